package app.files;

import checks.Conditions;
import collect.ArraySets;
import collect.ReadOnlySet;
import errors.ThrowableUtils;
import text.Messages;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Objects;

/** Static methods for operating with files. */
public final class FileUtils {

    /** Ensures that the given file's parent directories exist. */
    public static void ensureParentDirectories(File file) throws IOException {
        // Canonicalising first gives a relative name such as "a.txt" a real parent; on the raw
        // path, getParentFile() would return null and the check would be skipped.
        Objects.requireNonNull(file);
        File parent = file.getCanonicalFile().getParentFile();
        if (parent != null) {
            // The result of mkdirs() is ignored because it is also false when the directory
            // already exists. The isDirectory() test below decides success in both cases.
            parent.mkdirs();
            if (!(parent.isDirectory())) {
                throw new IOException(Messages.prefixed(file, "Unable to create parent directories of "));
            }
        }
    }

    /**
     * Moves a file from one path to another. If renaming fails, the contents of the first file are
     * copied to the second file and the first file is deleted; if that deletion fails, the copy is
     * deleted as well.
     *
     * @param from the source file
     * @param to the destination file
     */
    public static void moveFile(File from, File to) throws IOException {
        Objects.requireNonNull(from);
        Objects.requireNonNull(to);
        Conditions.checkArgument(!from.equals(to), "Source %s and destination %s must be different", from, to);

        // A plain rename is tried first. The copy-and-delete path runs only when renameTo reports
        // false, for example across file systems.
        if (!from.renameTo(to)) {
            Conditions.checkArgument(!from.equals(to), "Source %s and destination %s must be different", from, to);
            // The mode set is built from an empty array, so APPEND is absent and the destination
            // is truncated before the copy.
            ReadOnlySet modes = ArraySets.copyOf(new WriteMode[0]);
            ResourceCloser closer = new ResourceCloser(ResourceCloser.SUPPRESSOR);
            try {
                FileInputStream in = new FileInputStream(from);
                // Resources are pushed to the front, so they close in reverse order: the output
                // stream closes before the input stream.
                closer.stack.addFirst(in);
                FileOutputStream out = new FileOutputStream(to, modes.contains(WriteMode.APPEND));
                closer.stack.addFirst(out);
                StreamCopier.copy(in, out);
            } catch (Throwable e) {
                try {
                    // The original failure is recorded so that exceptions thrown while closing are
                    // attached to it rather than replacing it.
                    closer.thrown = e;
                    Object marker = ThrowableUtils.MARKER;
                    // IOExceptions are rethrown unchanged and unchecked throwables pass through as
                    // they are. Any other checked throwable is wrapped in RuntimeException.
                    if (!IOException.class.isInstance(e)) {
                        ThrowableUtils.throwIfUnchecked(e);
                        throw new RuntimeException(e);
                    }
                    throw IOException.class.cast(e);
                } finally {
                    closer.close();
                }
            }
            // Streams are closed before the source is deleted, so a failed flush or close on the
            // destination stops the move with the source still in place.
            closer.close();
            // If the source cannot be deleted, the copy is removed so that only one file remains.
            // If that removal also fails, both files stay and the error names the destination.
            if (!from.delete()) {
                if (!to.delete()) {
                    throw new IOException(Messages.prefixed(to, "Unable to delete "));
                }
                throw new IOException(Messages.prefixed(from, "Unable to delete "));
            }
        }
    }

    /**
     * Overwrites a file with the contents of a byte array.
     *
     * @param to the destination file
     * @param from the source bytes
     */
    public static void writeBytes(File to, byte[] from) throws IOException {
        // With no write modes the file is overwritten, never appended to. An empty array leaves an
        // empty file.
        WriteMode[] modeArray = new WriteMode[0];
        Objects.requireNonNull(to);
        ReadOnlySet modes = ArraySets.copyOf(modeArray);
        Objects.requireNonNull(from);
        ResourceCloser closer = new ResourceCloser(ResourceCloser.SUPPRESSOR);
        try {
            OutputStream stream = new FileOutputStream(to, modes.contains(WriteMode.APPEND));
            closer.stack.addFirst(stream);
            stream.write(from);
            stream.flush();
        } catch (Throwable e) {
            try {
                closer.thrown = e;
                Object marker = ThrowableUtils.MARKER;
                if (!IOException.class.isInstance(e)) {
                    ThrowableUtils.throwIfUnchecked(e);
                    throw new RuntimeException(e);
                }
                throw IOException.class.cast(e);
            } finally {
                closer.close();
            }
        }
        // Closing on the success path surfaces close failures as IOException.
        closer.close();
    }
}
