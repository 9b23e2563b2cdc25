/*
 * Resolves a data directory under root, made of a fixed subdirectory and then a subdirectory named
 * by the client id, and answers existence and deletion queries for file names inside it. Results
 * come back as Outcome or ValueOutcome objects that carry either success and a value, or an
 * ErrorInfo with the file path. Only SecurityException is caught and turned into such a result.
 * The directory is not created here; ResourceCache.initialize does that.
 */
package app.storage;

import app.error.ErrorCode;
import app.error.ErrorInfo;

import app.logging.ErrorContext;

import app.result.Outcome;
import app.result.ValueOutcome;

import java.io.File;

public final class FiveDirectory {
    public final File dataDir;
    public final ErrorContext logger;

    public FiveDirectory(File root, String fiveClientId, ErrorContext e) {
        File parent = new File(root, "com.five_corp");
        dataDir = new File(parent, fiveClientId);
        logger = e;
    }

    /**
     * Deletes the file identified by [fileName] in the Five data directory.
     */
    public final Outcome deleteFile(String fileName) {
        // Existence is checked first, so a missing file counts as already deleted and repeated
        // calls succeed. A failing existence check is passed on as this call's failure.
        ValueOutcome exists = fileExists(fileName);
        if (!exists.success) {
            return new Outcome(false, exists.error, null);
        }
        if (!((Boolean) exists.value).booleanValue()) {
            return new Outcome(true, null, null);
        }
        File file = new File(dataDir, fileName);
        try {
            // File.delete reports failure only by returning false, for example for a non-empty
            // directory, so false becomes FIVE_DIRECTORY_FILE_DELETE_FAILED.
            if (!file.delete()) {
                ErrorInfo error = new ErrorInfo(ErrorCode.FIVE_DIRECTORY_FILE_DELETE_FAILED, "File path: " + file.getAbsolutePath(), null);
                return new Outcome(false, error, null);
            }
            return new Outcome(true, null, null);
        } catch (SecurityException e) {
            ErrorInfo error2 = new ErrorInfo(ErrorCode.FIVE_DIRECTORY_FILE_DELETE_EXCEPTION, "File path: " + file.getAbsolutePath(), e);
            return new Outcome(false, error2, null);
        }
    }

    /**
     * Checks whether the file identified by [fileName] in the Five data directory exists.
     */
    public final ValueOutcome fileExists(String fileName) {
        File file = new File(dataDir, fileName);
        try {
            // The result is boxed as a Boolean in value, and callers read it only after checking
            // success.
            return new ValueOutcome(true, null, Boolean.valueOf(file.exists()));
        } catch (SecurityException e) {
            ErrorInfo error = new ErrorInfo(ErrorCode.FIVE_DIRECTORY_FILE_EXISTS_EXCEPTION, "File path: " + file.getAbsolutePath(), e);
            return new ValueOutcome(false, error, null);
        }
    }
}
