/*
 * Gson adapter that reads and writes java.sql.Time as twelve-hour text in the pattern hh:mm:ss a.
 * Its factory returns an adapter only when the requested raw type is exactly java.sql.Time. Each
 * adapter locks on itself around every use of its own SimpleDateFormat.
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
import java.sql.Time;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

public final class SqlTimeTypeAdapter extends TypeAdapter {
    public static final TypeAdapterFactory FACTORY = new TypeAdapterFactory() {
        @Override // com.google.gson.TypeAdapterFactory
        public final <T> TypeAdapter<T> create(Gson gson, TypeToken<T> typeToken) {
            if (typeToken.getRawType() == Time.class) {
                return new SqlTimeTypeAdapter();
            }
            return null;
        }
    };
    /**
     * hh is the hour from 1 to 12 and a is the AM/PM marker, so 13:05:09 is written as 01:05:09 PM
     * in an English locale; with no locale given, the marker text follows the default locale.
     */
    public final SimpleDateFormat format = new SimpleDateFormat("hh:mm:ss a");

    private SqlTimeTypeAdapter() {
    }

    @Override // com.google.gson.TypeAdapter
    public final Object read(JsonReader reader) throws IOException {
        if (reader.peek() == JsonToken.NULL) {
            reader.nextNull();
            return null;
        }
        String string = reader.nextString();
        Time time;
        synchronized (this) {
            TimeZone timeZone = this.format.getTimeZone();
            try {
                // Only time-of-day fields come from the text and the others take the format's
                // defaults; the result keeps the parsed millisecond value.
                time = new Time(this.format.parse(string).getTime());
            } catch (ParseException e) {
                // Any ParseException is rethrown as Gson's JsonSyntaxException with the text and
                // JSON path.
                throw new JsonSyntaxException("Failed parsing '" + string + "' as SQL Time; at path " + reader.getPath(), e);
            } finally {
                this.format.setTimeZone(timeZone);
            }
        }
        return time;
    }

    @Override // com.google.gson.TypeAdapter
    public final void write(JsonWriter out, Object value) throws IOException {
        Time time = (Time) value;
        String format;
        // A null value writes JSON null instead of a string.
        if (time == null) {
            out.nullValue();
            return;
        }
        synchronized (this) {
            format = this.format.format((Date) time);
        }
        out.value(format);
    }
}
