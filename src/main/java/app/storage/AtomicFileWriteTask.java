/*
 * Creates one empty file, named by an AtomicWriteTarget, on whatever thread runs this task. A temp
 * file is made in the same data directory, written with zero bytes, flushed and synced, then
 * renamed onto the target name and made readable by everyone. Each failure simply ends the run,
 * and nothing is returned or thrown to the caller.
 */
package app.storage;

import android.util.Log;

import app.error.ErrorCode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Creates an empty file atomically by:
 * - Writing to a temp file in the same directory first and syncing it, then renaming it to the target.
 * - Making the target file readable by everyone.
 */
public final class AtomicFileWriteTask implements Runnable {
    public final AtomicWriteTarget target;

    public AtomicFileWriteTask(AtomicWriteTarget t1) {
        target = t1;
    }

    @Override
    public final void run() {
        File dst = new File(target.directory.dataDir, target.fileName);
        FileOutputStream stream = null;
        try {
                // The temp file goes in the target's own directory so renameTo stays within one
                // file system. Its name is "tmp", then a random part, then ".tmp".
                File temp = File.createTempFile("tmp", null, target.directory.dataDir);
                stream = new FileOutputStream(temp);
                stream.write(new byte[0]);
                stream.flush();
                // Syncing forces the data to storage before the rename, so the target name never
                // points at unsynced content.
                stream.getFD().sync();
                // If the rename fails, the readability step is skipped.
                if (!temp.renameTo(dst)) {
                    ErrorCode assertion = ErrorCode.ASSERTION_ERROR;
                    new StringBuilder("File path: ").append(dst.getAbsolutePath());
                    return;
                }
                if (!dst.setReadable(true, false)) {
                    ErrorCode assertion = ErrorCode.ASSERTION_ERROR;
                    new StringBuilder("File path: ").append(dst.getAbsolutePath());
                    return;
                }

        } catch (SecurityException | IOException e) {
            ErrorCode assertion = ErrorCode.ASSERTION_ERROR;
            new StringBuilder("File path: ").append(dst.getAbsolutePath());
        } finally {
            // stream is still null when createTempFile or the FileOutputStream constructor threw,
            // and then there is nothing to close.
            if (stream != null) {
                try {
                    stream.close();
                } catch (IOException e) {
                    Log.getStackTraceString(e);
                }
            }
        }
    }
}
