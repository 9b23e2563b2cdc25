package app.storage;

import android.os.Handler;
import android.util.Log;

import java.io.FileOutputStream;
import java.io.IOException;

import app.events.EventSink;

import app.logging.ErrorContext;
import app.logging.ErrorEvent;

import app.reporting.ErrorListener;

/**
 * File writer whose writes are run on a handler thread.
 * The output stream is opened lazily when the first data is written to the file.
 * <p>
 * When an I/O operation fails, the error is forwarded to the Error Listener
 * and the file writer is closed.
 */
public final class FileWriter {
    public final int truncateLength;
    public final String fileName;
    public final FiveDirectory directory;
    public final Handler handler;
    public final ErrorListener errorListener;
    public final ErrorContext logger;
    public boolean closed;
    public FileOutputStream stream;

    public FileWriter(
            int truncateLength,
            String fileName,
            FiveDirectory directory,
            Handler handler,
            ErrorListener errorListener,
            ErrorContext logger
    ) {
        this.truncateLength = truncateLength;
        this.fileName = fileName;
        this.directory = directory;
        this.handler = handler;
        this.errorListener = errorListener;
        this.logger = logger;
        this.closed = false;
        this.stream = null;
    }


    /**
     * Closes the output stream, if open, and marks the writer closed. Later calls do nothing.
     */
    public final void close() {
        if (closed) {
            return;
        }
        closed = true;
        FileOutputStream fileStream = stream;
        if (fileStream != null) {
            try {
                fileStream.close();
            } catch (IOException e) {

                ErrorContext loggerVar = logger;
                String details = e + " - " + Log.getStackTraceString(e);
                ErrorEvent event = new ErrorEvent(6, null, null, details);


                ((EventSink) loggerVar.sink).submit(event);
            }
            stream = null;
                return;

        }
    }
}
