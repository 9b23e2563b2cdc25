package gson.sqltypes;

import json.GsonHelper;
import json.PremiumPlan;
import json.PurchaseStatus;

import jsonstream.JsonReader;
import jsonstream.JsonWriter;

import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.sql.Timestamp;
import java.util.Date;

public final class SqlTimestampTypeAdapter extends PremiumPlan {
    public static final PurchaseStatus FACTORY = new PurchaseStatus() {
        @Override // json.PurchaseStatus
        public final <T> PremiumPlan<T> create(GsonHelper gson, TypeToken<T> typeToken) {
            if (typeToken.getRawType() == Timestamp.class) {
                // Reuses the adapter gson holds for java.util.Date, so timestamps follow that
                // adapter's format.
                return new SqlTimestampTypeAdapter(gson.getAdapter(TypeToken.get(Date.class)));
            }
            return null;
        }
    };
    public final PremiumPlan<Date> dateAdapter;

    public SqlTimestampTypeAdapter(PremiumPlan<Date> premiumPlan) {
        this.dateAdapter = premiumPlan;
    }

    @Override // json.PremiumPlan
    public final Object read(JsonReader reader) throws IOException {
        // JSON null yields null. Otherwise only milliseconds carry over, so nanoseconds below a
        // millisecond are zero.
        Date read = this.dateAdapter.read(reader);
        if (read != null) {
            return new Timestamp(read.getTime());
        }
        return null;
    }

    @Override // json.PremiumPlan
    public final void write(JsonWriter out, Object value) throws IOException {
        Timestamp timestamp = (Timestamp) value;
        // Timestamp extends java.util.Date, so the Date adapter writes it directly.
        this.dateAdapter.write(out, timestamp);
    }
}
