/*
 * Builds and holds the one FiveDirectory for a base directory and client id, and ResourceCache
 * reads it.
 */
package app.storage;

import app.logging.ErrorContext;

import java.io.File;

public final class DirectoryHolder {
    public final FiveDirectory directory;

    public DirectoryHolder(File baseDir, String clientId, ErrorContext logger) {
        directory = new FiveDirectory(baseDir, clientId, logger);
    }
}
