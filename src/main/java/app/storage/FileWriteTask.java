/*
 * Appends one chunk, the first length bytes of data, to the FileWriter's file. An open stream on
 * the writer is reused. Otherwise, unless the writer is closed, the file is opened in append mode,
 * stored on the writer and cut to truncateLength before the first write. Every failure becomes an
 * ErrorInfo that is sent to the writer's errorListener, and then writer.close() is called.
 */
package app.storage;

import app.error.ErrorCode;
import app.error.ErrorInfo;

import app.result.ValueOutcome;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;

/**
 * Writes a chunk of data through a FileWriter, opening its output stream on first use.
 */
public final class FileWriteTask implements Runnable {
    public final FileWriter writer;
    public final byte[] data;
    public final int length;

    public FileWriteTask(FileWriter a1, byte[] bytes, int saver) {

        writer = a1;
        data = bytes;
        length = saver;
    }

    @Override
    public final void run() {
        ValueOutcome result;
        // Later chunks take this branch and skip the open and the truncate, so truncation happens
        // only once per writer.
        if (writer.stream != null) {
            result = new ValueOutcome(true, null, writer.stream);
        } else if (writer.closed) {
            ErrorInfo error = new ErrorInfo(ErrorCode.FILE_WRITER_ALREADY_CLOSED, null, null);
            result = new ValueOutcome(false, error, null);
        } else {
            String fileName = writer.fileName;
            FiveDirectory dirWrapper = writer.directory;
            ValueOutcome streamResult;
            try {
                // The true argument opens the file for appending. A missing directory or a path
                // that cannot be opened shows up as FileNotFoundException.
                FileOutputStream fos = new FileOutputStream(new File(dirWrapper.dataDir, fileName), true);
                streamResult = new ValueOutcome(true, null, fos);
            } catch (FileNotFoundException e) {
                ErrorInfo fnf = new ErrorInfo(ErrorCode.FIVE_DIRECTORY_OPEN_OUTPUT_STREAM_FILE_NOT_FOUND, null, e);
                streamResult = new ValueOutcome(false, fnf, null);
            }
            if (!streamResult.success) {
                result = new ValueOutcome(false, streamResult.error, null);
            } else {
                FileOutputStream stream = (FileOutputStream) streamResult.value;
                // The stream is stored before truncating so that, if truncate fails,
                // writer.close() still closes it.
                writer.stream = stream;
                FileChannel channel = stream.getChannel();
                try {
                    // truncate only shrinks a file. With truncateLength 100, a 250-byte file is
                    // cut to 100 bytes and the chunk is appended at offset 100. A 60-byte file is
                    // left as it is, and the chunk lands at offset 60.
                    channel.truncate(writer.truncateLength);
                    result = new ValueOutcome(true, null, writer.stream);
                } catch (IOException e) {
                    ErrorInfo truncateError = new ErrorInfo(ErrorCode.FILE_WRITER_FILE_OUTPUT_STREAM_TRUNCATE_ERROR, null, e);
                    result = new ValueOutcome(false, truncateError, null);
                }
            }
        }
        // On any failure, report the error and close the writer.
        if (result.success) {
            try {
                ((FileOutputStream) result.value).write(data, 0, length);
            } catch (IOException e) {
                ErrorInfo writeError = new ErrorInfo(ErrorCode.FILE_WRITER_FILE_OUTPUT_STREAM_WRITE_ERROR, null, null);
                writer.errorListener.onError(writeError);
                writer.close();
            }
            return;
        }
        writer.errorListener.onError(result.error);
        writer.close();
    }
}
