/*
 * Orders files by the first fifteen characters of their names, ascending, which for event files is
 * the zero-padded counter. A name shorter than fifteen characters makes substring throw
 * StringIndexOutOfBoundsException.
 */
package crashlytics.persistence;

import java.io.File;
import java.util.Comparator;

public final class FileNamePrefixComparator implements Comparator {
    @Override  // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        File file = (File) obj;
        File file2 = (File) obj2;
        return file.getName().substring(0, CrashEventStore.PREFIX_LENGTH).compareTo(file2.getName().substring(0, CrashEventStore.PREFIX_LENGTH));
    }
}
