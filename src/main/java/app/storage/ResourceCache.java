/*
 * Keeps one ResourceEntry per resource name, keyed by NameEncoder.encode of CreativeKey.name, and
 * backs each entry with a uniquely named file in the FiveDirectory data directory. initialize
 * ensures the directory exists and deletes every file in it. Calling it after entries exist would
 * remove their files, so it belongs before the first getOrCreateEntry. getOrCreateEntry creates
 * entries lazily. It posts the file creation to a worker HandlerThread taken in turn from the
 * ThreadPool and keeps that Handler in the entry. removeStaleEntries drops unwanted entries and
 * posts a ReleaseTask to each one's Handler. entries is only read or changed while lock is held.
 */
package app.storage;

import app.error.ErrorCode;
import app.error.ErrorInfo;

import app.events.EventSink;

import app.logging.ErrorContext;
import app.logging.ErrorEvent;

import app.resource.ReleaseTask;
import app.resource.ResourceEntry;

import app.result.Outcome;
import app.result.ValueOutcome;

import app.text.NameEncoder;

import ad.response.CreativeKey;

import monitor.ThreadPool;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Cache of resource entries keyed by the encoded resource name, backed by files
 * in the Five data directory.
 */
public final class ResourceCache {

    /**
     * Guards entries. removeStaleEntries takes an entry's own lock only while already holding this
     * one, so the order is always cache lock first, then entry lock.
     */
    public final Object lock;
    /**
     * Raw map from the encoded resource name to its ResourceEntry; the casts at each use fix those
     * types.
     */
    public final HashMap entries;
    public final DirectoryHolder directoryHolder;
    public final FileNameHelper fileNameHelper;
    public final ThreadPool threadPool;
    public final ErrorContext logger;

    public ResourceCache(DirectoryHolder directoryHolder, FileNameHelper fileNameHelper, ThreadPool threadPool, ErrorContext logger) {
        lock = new Object();
        entries = new HashMap();
        this.directoryHolder = directoryHolder;
        this.fileNameHelper = fileNameHelper;
        this.threadPool = threadPool;
        this.logger = logger;
    }

    /**
     * Initializes the cache's data directory and deletes every file found in it.
     */
    public final Outcome initialize() {
        DirectoryHolder dirHolder = directoryHolder;
        File dataDir = dirHolder.directory.dataDir;
        Outcome yesto;
        try {
            // An existing directory is accepted as it is. Permissions are set only right after
            // mkdirs has created it.
            if (dataDir.exists()) {
                yesto = new Outcome(true, null, null);
            } else if (!dataDir.mkdirs()) {
                ErrorInfo error = new ErrorInfo(ErrorCode.FIVE_DIRECTORY_INITIALIZE_MKDIRS_FAILED, "Data directory path: " + dataDir.getAbsolutePath(), null);
                yesto = new Outcome(false, error, null);
            } else if (!dataDir.setReadable(true, false)) {
                ErrorInfo error2 = new ErrorInfo(ErrorCode.FIVE_DIRECTORY_INITIALIZE_SET_READABLE_FAILED, "Data directory path: " + dataDir.getAbsolutePath(), null);
                yesto = new Outcome(false, error2, null);
            } else if (!dataDir.setWritable(true, true)) {
                ErrorInfo error3 = new ErrorInfo(ErrorCode.FIVE_DIRECTORY_INITIALIZE_SET_WRITABLE_FAILED, "Data directory path: " + dataDir.getAbsolutePath(), null);
                yesto = new Outcome(false, error3, null);
            } else if (!dataDir.setExecutable(true, false)) {
                ErrorInfo error4 = new ErrorInfo(ErrorCode.FIVE_DIRECTORY_INITIALIZE_SET_EXECUTABLE_FAILED, "Data directory path: " + dataDir.getAbsolutePath(), null);
                yesto = new Outcome(false, error4, null);
            } else {
                yesto = new Outcome(true, null, null);
            }
        } catch (SecurityException e) {
            ErrorInfo error5 = new ErrorInfo(ErrorCode.FIVE_DIRECTORY_INITIALIZE_SECURITY_EXCEPTION, "Data directory path: " + dataDir.getAbsolutePath(), e);
            yesto = new Outcome(false, error5, null);
        }
        // Stop before listing when the directory could not be created or its permissions could not
        // be set.
        if (!yesto.success) {
            return yesto;
        }
        // List the files in the data directory.

        FiveDirectory directoryWrapper = dirHolder.directory;
        Object listResult;
        {
            File dir = directoryWrapper.dataDir;
            try {
                // Only direct children are listed. Their bare names are collected because
                // deleteFile resolves names against dataDir.
                File[] files = dir.listFiles();
                if (files == null) {
                    // listFiles gives null when the directory can't be read.
                    ErrorInfo error7 = new ErrorInfo(ErrorCode.FIVE_DIRECTORY_FILE_LIST_FILES_EXCEPTION, "Data directory path: " + dir.getAbsolutePath(), null);
                    listResult = new ValueOutcome(false, error7, null);
                } else {
                    ArrayList names = new ArrayList();
                    for (File f : files) {
                        names.add(f.getName());
                    }
                    listResult = new ValueOutcome(true, null, names);
                }
            } catch (SecurityException e) {
                ErrorInfo error6 = new ErrorInfo(ErrorCode.FIVE_DIRECTORY_FILE_LIST_FILES_EXCEPTION, "Data directory path: " + dir.getAbsolutePath(), e);
                listResult = new ValueOutcome(false, error6, null);
            }
        }
        ValueOutcome listFiles = (ValueOutcome) listResult;

        if (!listFiles.success) {
            return new Outcome(false, listFiles.error, null);
        }
        // Delete all found files.
        for (String name : (List<String>) listFiles.value) {
            FiveDirectory dir = directoryWrapper;
            // A failed delete, such as for a non-empty subdirectory, is logged and skipped.
            // initialize therefore still reports success when some files remain.
            Outcome delete = dir.deleteFile(name);
            if (!delete.success) {
                ((EventSink) logger.sink).submit(new ErrorEvent(5, null, null, ((ErrorInfo) delete.error).describe()));
            }
        }
        return new Outcome(true, null, null);
    }

    /**
     * Returns the entry for the given key, creating its empty data file on a worker thread if it is missing.
     */
    public final ResourceEntry getOrCreateEntry(CreativeKey key) {
        synchronized (lock) {
            Pattern extPattern = FileNameHelper.extensionPattern;
            // The key uses the encoded name alone, so two CreativeKeys with the same name share
            // one entry.
            String cacheKey = NameEncoder.encode(key.name);
            ResourceEntry entry = (ResourceEntry) entries.get(cacheKey);
            if (entry == null) {
                String safeName = NameEncoder.encode(key.name);
                // nextInt(1073741824) yields 0 to 0x3FFFFFFF, and %08X pads it to eight hex
                // digits. For example, 255 becomes 000000FF and the maximum becomes 3FFFFFFF, so
                // the first digit is always 0 to 3.
                int tail = fileNameHelper.random.nextInt(1073741824);
                Object[] args = new Object[] { tail };
                String hex = String.format("%08X", args);
                // The extension is matched on the raw name, not the encoded one. For clip.mp4 the
                // group is .mp4, for a.tar.gz it is only .gz, and a name with no
                // dot-and-word-characters ending gets no extension.
                Matcher m = FileNameHelper.extensionPattern.matcher(key.name);
                String ext = m.find() ? m.group(1) : "";
                StringBuilder sb = new StringBuilder();
                sb.append("res6=");
                sb.append(safeName);
                sb.append("=");
                sb.append(hex);
                sb.append(ext);
                // The file name has the form res6=<encoded name>=<8 hex digits><extension>. The
                // random part makes a clash with an earlier file for the same resource unlikely.
                String prefixed = sb.toString();
                FiveDirectory dir = directoryHolder.directory;
                ErrorContext dirLogger = dir.logger;
                AtomicWriteTarget target = new AtomicWriteTarget(dir, prefixed, dirLogger);

                // Pick the worker threads in turn.
                ThreadPool pool = threadPool;
                // Round robin: with three threads, index 0, 1 and 2 pick threads 0, 1 and 2. At
                // index 3 the else branch picks thread 0 and sets index to 1, so the cycle
                // repeats.
                int nextIdx = pool.index;
                ArrayList threads = pool.threads;
                Handler handler = null;
                Looper looper;
                if (nextIdx < threads.size()) {
                    HandlerThread next = (HandlerThread) threads.get(pool.index);
                    pool.index = pool.index + 1;
                    looper = next.getLooper();
                } else if (threads.isEmpty()) {
                    looper = null;
                } else {
                    HandlerThread fallback = (HandlerThread) threads.get(0);
                    pool.index = 1;
                    looper = fallback.getLooper();
                }
                // A Handler is built only when a looper was found.
                if (looper != null) {
                    handler = new Handler(looper);
                }
                // Execute the job on the worker Handler.
                handler.post(new AtomicFileWriteTask(target));
                // The entry keeps the same Handler, so work posted for it later, such as
                // ReleaseTask, runs on that thread after the file creation, because one Handler
                // runs its plain posts in order.
                ResourceEntry created = new ResourceEntry(handler, target);
                // The entry is returned at once, while the file is created asynchronously.
                entries.put(cacheKey, created);
                return created;
            }
            return entry;
        }
    }


    /**
     * Removes the entries whose keys are not in the given set and releases them.
     */
    public final void removeStaleEntries(HashSet keys) {
        // Names are encoded outside the lock into a set of encoded names, which compares directly
        // with the keys of entries.
        HashSet keyKeys = new HashSet();
        Iterator resKeysIter = keys.iterator();
        while (resKeysIter.hasNext()) {
            CreativeKey resKey = (CreativeKey) resKeysIter.next();
            Pattern extPattern = FileNameHelper.extensionPattern;
            keyKeys.add(NameEncoder.encode(resKey.name));
        }
        synchronized (this.lock) {
            Iterator it = entries.entrySet().iterator();
            while (it.hasNext()) {
                Map.Entry mapEntry = (Map.Entry) it.next();
                if (!keyKeys.contains(mapEntry.getKey())) {
                    ResourceEntry entry = (ResourceEntry) mapEntry.getValue();
                    boolean release = false;
                    // released is flipped under the entry's lock so only one caller posts the
                    // ReleaseTask. An entry already marked released is still removed from the map
                    // but is not posted again.
                    synchronized (entry.lock) {
                        if (!entry.released) {
                            entry.released = true;
                            release = true;
                        }
                    }
                    if (release) {
                        entry.handler.post(new ReleaseTask(entry));
                    }
                    // Removing through the iterator keeps the HashMap iteration from throwing
                    // ConcurrentModificationException.
                    it.remove();
                }
            }
        }
    }

}
