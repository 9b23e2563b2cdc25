package gson.sqltypes;

import json.GsonHelper;
import json.JsonSyntaxException;
import json.PremiumPlan;
import json.PurchaseStatus;

import jsonstream.JsonReader;
import jsonstream.JsonToken;
import jsonstream.JsonWriter;

import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.sql.Time;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

/**
 * Reads and writes java.sql.Time as "hh:mm:ss a" text, a 12-hour clock with an AM/PM marker.
 * Parsed values keep no date beyond the epoch day.
 */
public final class SqlTimeTypeAdapter extends PremiumPlan {
    public static final PurchaseStatus FACTORY = new PurchaseStatus() {
        @Override // json.PurchaseStatus
        public final <T> PremiumPlan<T> create(GsonHelper gson, TypeToken<T> typeToken) {
            // Returns null for any other raw type.
            if (typeToken.getRawType() == Time.class) {
                return new SqlTimeTypeAdapter();
            }
            return null;
        }
    };
    public final SimpleDateFormat format = new SimpleDateFormat("hh:mm:ss a");

    private SqlTimeTypeAdapter() {
    }

    @Override // json.PremiumPlan
    public final Object read(JsonReader reader) throws IOException {
        if (reader.peek() == JsonToken.NULL) {
            reader.nextNull();
            return null;
        }
        String string = reader.nextString();
        Time time;
        // SimpleDateFormat is not thread-safe, so parsing and formatting share this lock.
        synchronized (this) {
            TimeZone timeZone = this.format.getTimeZone();
            try {
                time = new Time(this.format.parse(string).getTime());
            } catch (ParseException e) {
                // Unparseable text becomes a JsonSyntaxException that carries the JSON path.
                throw new JsonSyntaxException("Failed parsing '" + string + "' as SQL Time; at path " + reader.getPath(), e);
            } finally {
                // Restores the zone in case parsing changed it on the shared format.
                this.format.setTimeZone(timeZone);
            }
        }
        return time;
    }

    @Override // json.PremiumPlan
    public final void write(JsonWriter out, Object value) throws IOException {
        Time time = (Time) value;
        String format;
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
