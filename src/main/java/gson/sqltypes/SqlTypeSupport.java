/*
 * Checks at class load whether java.sql.Date can be loaded. If it can, the class publishes two
 * date-type converters and the three SQL type adapter factories; if not, all of those fields are
 * null. A caller that uses them without checking sqlAvailable can get null.
 */
package gson.sqltypes;

import com.google.gson.internal.bind.DefaultDateTypeAdapter;

import com.google.gson.TypeAdapterFactory;

import java.sql.Date;
import java.sql.Timestamp;

public final class SqlTypeSupport {
    public static final boolean sqlAvailable;
    public static DefaultDateTypeAdapter.DateType dateFactory;
    public static DefaultDateTypeAdapter.DateType timestampFactory;
    public static TypeAdapterFactory sqlDateFactory;
    public static TypeAdapterFactory sqlTimeFactory;
    public static TypeAdapterFactory sqlTimestampFactory;

    static {
        boolean available = false;
        try {
            // Only whether the class loads is tested; the returned Class is not kept.
            Class.forName("java.sql.Date");
            available = true;
        } catch (ClassNotFoundException e) {
            // The java.sql types are not present on this platform.
        }
        sqlAvailable = available;
        if (available) {
            // Turns a parsed java.util.Date into a java.sql.Date by copying its millisecond value.
            dateFactory = new DefaultDateTypeAdapter.DateType(Date.class) {
                @Override
                public final java.util.Date deserialize(java.util.Date date) {
                    return new Date(date.getTime());
                }
            };
            // Same conversion for Timestamp; only getTime is copied, so no precision finer than a
            // millisecond is carried over.
            timestampFactory = new DefaultDateTypeAdapter.DateType(Timestamp.class) {
                @Override
                public final java.util.Date deserialize(java.util.Date date) {
                    return new Timestamp(date.getTime());
                }
            };
            // Each adapter class's single shared factory instance is reused here.
            sqlDateFactory = SqlDateTypeAdapter.FACTORY;
            sqlTimeFactory = SqlTimeTypeAdapter.FACTORY;
            sqlTimestampFactory = SqlTimestampTypeAdapter.FACTORY;
        } else {
            dateFactory = null;
            timestampFactory = null;
            sqlDateFactory = null;
            sqlTimeFactory = null;
            sqlTimestampFactory = null;
        }
    }
}
