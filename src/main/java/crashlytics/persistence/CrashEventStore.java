/*
 * Stores crash event files on disk and lists stored reports and sessions. persistEvent turns an
 * event into JSON and writes it into the session's directory. The file name comes from a counter
 * kept by each store instance. It then deletes the lowest-numbered event files until the session
 * is back within the configured maximum. listSortedFiles and listSessionIds read the directories
 * held by the FileStore and return names in reverse order, with priority reports ahead of ordinary
 * ones. readFile and writeFile handle UTF-8 text, and deleteFiles removes a batch of files.
 */
package crashlytics.persistence;

import core.PersistenceHelper;

import model.CrashReport;

import adapter.ReportJsonSerializer;

import android.util.Log;

import settings.SettingsProvider;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.NavigableSet;
import java.util.TreeSet;
import java.util.concurrent.atomic.AtomicInteger;

public final class CrashEventStore {
    /**
     * Equals the length of "event" plus the ten-digit counter written by persistEvent (5 + 10 =
     * 15). FileNamePrefixComparator therefore compares only that part and ignores the optional
     * trailing underscore.
     */
    public static final int PREFIX_LENGTH;
    public static final ReportJsonSerializer serializer;
    public static final SortComparator fileSorter;
    public static final Charset UTF_8 = Charset.forName("UTF-8");
    public static final SessionIdDescendingComparator sessionComparator;
    /**
     * Atomic and shared by every call on this instance, so concurrent persistEvent calls each get
     * a distinct number; it starts at 0 for each new store.
     */
    public final AtomicInteger eventCounter = new AtomicInteger(0);
    public final FileStore fileStore;
    public final SettingsProvider settingsProvider;
    public final PersistenceHelper persistenceHelper;

    static {
        PREFIX_LENGTH = 15;
        serializer = new ReportJsonSerializer();
        fileSorter = new SortComparator(0);
        sessionComparator = new SessionIdDescendingComparator();
    }

    public CrashEventStore(FileStore fileStore, SettingsProvider settingsProvider, PersistenceHelper persistenceHelper) {
        this.fileStore = fileStore;
        this.settingsProvider = settingsProvider;
        this.persistenceHelper = persistenceHelper;
    }

    /**
     * Each element must be a File, or the cast throws ClassCastException; the boolean returned by
     * delete is not checked.
     */
    public static void deleteFiles(List list) {
        Iterator it = list.iterator();
        while (it.hasNext()) {
            ((File) it.next()).delete();
        }
    }

    /**
     * Reads the whole file into memory in 8 KB chunks and decodes it as UTF-8; try-with-resources
     * closes the stream even when a read throws.
     */
    public static String readFile(File file) throws IOException {
        byte[] buffer = new byte[8192];
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        try (FileInputStream fileInputStream = new FileInputStream(file)) {
            while (true) {
                int read = fileInputStream.read(buffer);
                if (read <= 0) {
                    return new String(byteArrayOutputStream.toByteArray(), UTF_8);
                }
                byteArrayOutputStream.write(buffer, 0, read);
            }
        }
    }

    /**
     * Replaces any existing content, because FileOutputStream opens without append; text is
     * encoded as UTF-8.
     */
    public static void writeFile(File file, String content) throws IOException {
        try (OutputStreamWriter outputStreamWriter = new OutputStreamWriter(new FileOutputStream(file), UTF_8)) {
            outputStreamWriter.write(content);
        }
    }

    /**
     * Priority and extra-priority files are merged and sorted together by name, descending.
     * Ordinary report files are sorted the same way and appended after them, so every priority
     * file comes before every ordinary one. Example: priority names b, a and report name z give b,
     * a, z.
     */
    public final ArrayList listSortedFiles() {
        ArrayList arrayList = new ArrayList();
        FileStore store = this.fileStore;
        arrayList.addAll(FileStore.toList(store.priorityReportsDir.listFiles()));
        arrayList.addAll(FileStore.toList(store.extraPriorityReportsDir.listFiles()));
        SortComparator sortComparator = fileSorter;
        Collections.sort(arrayList, sortComparator);
        List reportFiles = FileStore.toList(store.reportsDir.listFiles());
        Collections.sort(reportFiles, sortComparator);
        arrayList.addAll(reportFiles);
        return arrayList;
    }

    /**
     * Session directory names in reverse lexicographic order: for names s1, s3, s2 the set
     * iterates s3, s2, s1.
     */
    public final NavigableSet listSessionIds() {
        return new TreeSet(FileStore.toList(this.fileStore.sessionsDir.list())).descendingSet();
    }

    public final void persistEvent(CrashReport.Session.Event event, String sessionId, boolean withSuffix) {
        FileStore store = this.fileStore;
        // Read on every call, so a changed setting applies to the next persisted event.
        int maxEvents = this.settingsProvider.getSettings().sessionData.maxEventsPerSession;
        serializer.getClass();
        String serialized = ReportJsonSerializer.JSON_ENCODER.encode(event);
        Object[] objArr = new Object[1];
        objArr[0] = Integer.valueOf(this.eventCounter.getAndIncrement());
        // Zero-pads the counter to ten digits. Counter 7 gives event0000000007, or
        // event0000000007_ when withSuffix is true.
        String format = String.format(Locale.US, "%010d", objArr);
        StringBuilder sb = new StringBuilder("event");
        sb.append(format);
        sb.append(withSuffix ? "_" : "");
        String fileName = sb.toString();
        // A failed write is only logged, so the trimming below still runs.
        try {
            writeFile(store.getSessionFile(sessionId, fileName), serialized);
        } catch (IOException e) {
            Log.w("FirebaseCrashlytics", "Could not persist event for session " + sessionId, e);
        }
        EventFileFilter eventFileFilter = new EventFileFilter();
        store.getClass();
        // Rebuilds the session directory path from sessionsDir and the id; mkdirs creates it if
        // missing so there is a directory to list.
        File file = new File(store.sessionsDir, sessionId);
        file.mkdirs();
        List eventFiles = FileStore.toList(file.listFiles(eventFileFilter));
        // Trim the session's event files down to the configured limit, oldest first.
        Collections.sort(eventFiles, new FileNamePrefixComparator());
        // Deletes from the front of the ascending list until size equals maxEvents. For example, 5
        // files with a limit of 3 lose the two lowest-numbered ones, and a limit of 0 or less
        // removes all of them.
        int size = eventFiles.size();
        Iterator it = eventFiles.iterator();
        while (it.hasNext() && size > maxEvents) {
            FileStore.deleteFile((File) it.next());
            size--;
        }
    }
}
