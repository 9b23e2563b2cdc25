package app.storage;

import java.util.Random;
import java.util.regex.Pattern;

/**
 * Utility for generating safe, non-conflicting file names
 * for cached resources, preserving the original file extension.
 */
public final class FileNameHelper {
    public static final Pattern extensionPattern = Pattern.compile("(\\.\\w+)$");
    public final Random random;

    public FileNameHelper(Random rand) {
        random = rand;
    }
}
