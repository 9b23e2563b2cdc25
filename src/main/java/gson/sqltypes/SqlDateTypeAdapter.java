/*
 * Gson adapter that reads and writes java.sql.Date as text in the pattern MMM d, yyyy. FACTORY
 * creates a new adapter only for that exact type. Each adapter owns one SimpleDateFormat and locks
 * on itself around every use of it, because SimpleDateFormat is not thread-safe. JSON null maps to
 * Java null in both directions.
 */
package gson.sqltypes;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.sql.Date;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.TimeZone;

public final class SqlDateTypeAdapter extends TypeAdapter {
    public static final TypeAdapterFactory FACTORY = new TypeAdapterFactory() {
        @Override // com.google.gson.TypeAdapterFactory
        public final <T> TypeAdapter<T> create(Gson gson, TypeToken<T> typeToken) {
            if (typeToken.getRawType() == Date.class) {
                return new SqlDateTypeAdapter();
            }
            // Returning null tells Gson this factory does not handle the type, so Gson tries the
            // next factory; subclasses do not match because the raw type must be equal.
            return null;
        }
    };
    /**
     * Built without a locale, so month abbreviations follow the default locale; d is not padded,
     * so the fifth day prints as 5.
     */
    public final SimpleDateFormat format = new SimpleDateFormat("MMM d, yyyy");

    private SqlDateTypeAdapter() {
    }

    @Override // com.google.gson.TypeAdapter
    public final Object read(JsonReader reader) throws IOException {
        if (reader.peek() == JsonToken.NULL) {
            reader.nextNull();
            return null;
        }
        String string = reader.nextString();
        Date date;
        synchronized (this) {
            TimeZone timeZone = this.format.getTimeZone();
            try {
                // parse reads from the start of the string and can leave trailing text unread; the
                // parsed millisecond value is copied into a java.sql.Date.
                date = new Date(this.format.parse(string).getTime());
            } catch (ParseException e) {
                // The message carries the raw text and the JSON path, which locate the bad value.
                throw new JsonSyntaxException("Failed parsing '" + string + "' as SQL Date; at path " + reader.getPath(), e);
            } finally {
                this.format.setTimeZone(timeZone);
            }
        }
        return date;
    }

    @Override // com.google.gson.TypeAdapter
    public final void write(JsonWriter out, Object value) throws IOException {
        Date date = (Date) value;
        String format;
        if (date == null) {
            out.nullValue();
            return;
        }
        synchronized (this) {
            // The cast selects the general java.util.Date format method; the result is written as
            // a JSON string.
            format = this.format.format((java.util.Date) date);
        }
        out.value(format);
    }
}
