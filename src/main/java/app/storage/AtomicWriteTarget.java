/*
 * Fixed bundle of the directory, file name and logger that AtomicFileWriteTask needs.
 * ResourceCache also keeps it in each ResourceEntry.
 */
package app.storage;

import app.logging.ErrorContext;

public final class AtomicWriteTarget {
    public final FiveDirectory directory; // from DirectoryHolder
    public final String fileName;         // file name
    public final ErrorContext logger;     // logger

    public AtomicWriteTarget(FiveDirectory directory, String fileName, ErrorContext logger) {
        this.directory = directory;
        this.fileName = fileName;
        this.logger = logger;
    }
}
