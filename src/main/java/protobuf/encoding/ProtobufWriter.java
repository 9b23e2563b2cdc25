/*
 * Writes objects in protobuf wire format to an output stream, acting as the ObjectEncoderContext
 * that registered encoders call back into. Each field is a varint key of tag << 3 | wire type, the
 * tag coming from the field's RefreshItem config, followed by its payload. encodeValue dispatches
 * on runtime type; nested messages go through encodeNested, which swaps the shared output field to
 * run the encoder twice, first into a counting stream for the length prefix, then into the real
 * output.
 */
package protobuf.encoding;

import com.google.firebase.encoders.Encoder;
import com.google.firebase.encoders.EncodingException;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.ValueEncoder;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.Charset;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public final class ProtobufWriter implements ObjectEncoderContext {
    /**
     * Descriptors for map entries: tag 1 for the key and tag 2 for the value, matching what
     * MapEntryEncoder writes.
     */
    public static final FieldDescriptor KEY_DESCRIPTOR = new FieldDescriptor("key", Collections.unmodifiableMap(new HashMap(Collections.singletonMap(RefreshItem.class, new ProtobufConfig(1)))));
    public static final MapEntryEncoder MAP_ENCODER = new MapEntryEncoder();
    public static final Charset UTF_8 = Charset.forName("UTF-8");
    public static final FieldDescriptor VALUE_DESCRIPTOR = new FieldDescriptor("value", Collections.unmodifiableMap(new HashMap(Collections.singletonMap(RefreshItem.class, new ProtobufConfig(2)))));
    public final HashMap<Class<?>, ObjectEncoder> objectEncoders;
    public OutputStream output;
    public final RendererViewFactory fallbackEncoder;
    public final HashMap<Class<?>, ValueEncoder<?>> valueEncoders;
    /**
     * One reusable context for all value encoders; encodeValue resets it before each use.
     */
    public final EncoderContext valueContext = new EncoderContext(this);

    public ProtobufWriter(ByteArrayOutputStream output, HashMap<Class<?>, ObjectEncoder> objectEncoders, HashMap<Class<?>, ValueEncoder<?>> valueEncoders, RendererViewFactory fallbackEncoder) {
        this.output = output;
        this.objectEncoders = objectEncoders;
        this.valueEncoders = valueEncoders;
        this.fallbackEncoder = fallbackEncoder;
    }

    /**
     * Reads the tag from the field's RefreshItem entry in field.b; a field without one cannot be
     * written, so this throws.
     */
    public static int tagFor(FieldDescriptor field) {
        RefreshItem refreshItem = (RefreshItem) field.b.get(RefreshItem.class);
        if (refreshItem != null) {
            return ((ProtobufConfig) refreshItem).tag;
        }
        throw new EncodingException("Field has no @Protobuf config");
    }

    @Override
    public final ObjectEncoderContext add(FieldDescriptor field, double value) throws IOException {
        encodeDouble(field, value, true);
        return this;
    }

    @Override
    public final ObjectEncoderContext add(FieldDescriptor field, long value) throws IOException {
        // Zero longs are always skipped; others use wire type 0, e.g. tag 3 and value 5 give key
        // byte 24 then 5.
        if (value != 0) {
            RefreshItem refreshItem = (RefreshItem) field.b.get(RefreshItem.class);
            if (refreshItem != null) {
                writeVarint32(((ProtobufConfig) refreshItem).tag << 3);
                writeVarint64(value);
            } else {
                throw new EncodingException("Field has no @Protobuf config");
            }
        }
        return this;
    }

    @Override
    public final ObjectEncoderContext add(FieldDescriptor field, int value) throws IOException {
        encodeInt(field, value, true);
        return this;
    }

    @Override
    public final ObjectEncoderContext add(FieldDescriptor field, boolean value) throws IOException {
        encodeInt(field, value ? 1 : 0, true);
        return this;
    }

    @Override
    public final ObjectEncoderContext add(FieldDescriptor field, Object obj) throws IOException {
        encodeValue(field, obj, true);
        return this;
    }

    public final void encodeDouble(FieldDescriptor field, double value, boolean skipDefault) throws IOException {
        // Wire type 1: the key, then the eight little-endian bytes of the double; with skipDefault
        // a value of 0.0 writes nothing.
        if (!skipDefault || value != 0.0d) {
            writeVarint32((tagFor(field) << 3) | 1);
            this.output.write(ByteBuffer.allocate(8).order(ByteOrder.LITTLE_ENDIAN).putDouble(value).array());
        }
    }

    public final void encodeInt(FieldDescriptor field, int value, boolean skipDefault) throws IOException {
        // With skipDefault a zero int writes nothing; otherwise the key uses wire type 0 and the
        // value goes through writeVarint32, so a negative int takes five bytes.
        if (skipDefault && value == 0) {
            return;
        }
        RefreshItem refreshItem = (RefreshItem) field.b.get(RefreshItem.class);
        if (refreshItem != null) {
            writeVarint32(((ProtobufConfig) refreshItem).tag << 3);
            writeVarint32(value);
            return;
        }
        throw new EncodingException("Field has no @Protobuf config");
    }

    public final void encodeValue(FieldDescriptor field, Object obj, boolean skipDefault) throws IOException {
        // Null values are never written, whatever skipDefault says.
        if (obj == null) {
            return;
        }
        if (obj instanceof CharSequence) {
            CharSequence charSequence = (CharSequence) obj;
            // Strings use wire type 2: key, UTF-8 byte length, bytes. With tag 1, "hi" gives 10,
            // 2, then its two bytes.
            if (!skipDefault || charSequence.length() != 0) {
                writeVarint32((tagFor(field) << 3) | 2);
                byte[] bytes = charSequence.toString().getBytes(UTF_8);
                writeVarint32(bytes.length);
                this.output.write(bytes);
                return;
            }
            return;
        }
        if (obj instanceof Collection) {
            // Each element is written as a repeated field under the same tag with skipDefault off,
            // so zeros and empty strings inside a collection are kept; an empty collection writes
            // nothing.
            for (Object element : (Collection) obj) {
                encodeValue(field, element, false);
            }
        } else if (obj instanceof Map) {
            // Each map entry becomes a nested key/value message under the map's tag, written even
            // when empty.
            for (Map.Entry entry : (Set<Map.Entry>) ((Map) obj).entrySet()) {
                encodeNested(MAP_ENCODER, field, entry, false);
            }
        } else if (obj instanceof Double) {
            encodeDouble(field, ((Double) obj).doubleValue(), skipDefault);
        } else if (obj instanceof Float) {
            float floatValue = ((Float) obj).floatValue();
            if (!skipDefault || floatValue != 0.0f) {
                // Wire type 5: four little-endian bytes.
                writeVarint32((tagFor(field) << 3) | 5);
                this.output.write(ByteBuffer.allocate(4).order(ByteOrder.LITTLE_ENDIAN).putFloat(floatValue).array());
            }
        } else if (obj instanceof Number) {
            // Other numbers, such as Integer or Long, are widened to long and written as wire type
            // 0 varints.
            long longValue = ((Number) obj).longValue();
            if (!skipDefault || longValue != 0) {
                RefreshItem refreshItem = (RefreshItem) field.b.get(RefreshItem.class);
                if (refreshItem != null) {
                    writeVarint32(((ProtobufConfig) refreshItem).tag << 3);
                    writeVarint64(longValue);
                    return;
                }
                throw new EncodingException("Field has no @Protobuf config");
            }
        } else if (obj instanceof Boolean) {
            encodeInt(field, ((Boolean) obj).booleanValue() ? 1 : 0, skipDefault);
        } else if (obj instanceof byte[]) {
            byte[] byteArray = (byte[]) obj;
            if (!skipDefault || byteArray.length != 0) {
                writeVarint32((tagFor(field) << 3) | 2);
                writeVarint32(byteArray.length);
                this.output.write(byteArray);
            }
        } else {
            // Registered encoders are found by exact runtime class, so a subclass needs its own
            // entry; object encoders win over value encoders.
            ObjectEncoder objectEncoder = this.objectEncoders.get(obj.getClass());
            if (objectEncoder != null) {
                encodeNested(objectEncoder, field, obj, skipDefault);
                return;
            }
            ValueEncoder<?> valueEncoder = this.valueEncoders.get(obj.getClass());
            if (valueEncoder != null) {
                EncoderContext encoderContext = this.valueContext;
                // Resetting done, field and skipDefault lets the shared context accept exactly one
                // value for this field.
                encoderContext.done = false;
                encoderContext.field = field;
                encoderContext.skipDefault = skipDefault;
                ((Encoder) valueEncoder).encode(obj, encoderContext);
            } else if (obj instanceof NumberedEnum) {
                // Enums are written with skipDefault forced on, so number 0 or ordinal 0 is always
                // omitted.
                encodeInt(field, ((NumberedEnum) obj).getNumber(), true);
            } else if (obj instanceof Enum) {
                encodeInt(field, ((Enum) obj).ordinal(), true);
            } else {
                // Anything unmatched goes to the fallback encoder as a nested message.
                encodeNested(this.fallbackEncoder, field, obj, skipDefault);
            }
        }
    }

    public final void encodeNested(ObjectEncoder objectEncoder, FieldDescriptor field, Object obj, boolean skipDefault) throws IOException {
        // A first pass into a counting stream measures the length that prefixes the nested message.
        ByteCountingStream byteCountingStream = new ByteCountingStream();
        byteCountingStream.count = 0;
        long length;
        try {
            OutputStream outputStream = this.output;
            // Output is swapped so the encoder's calls back into this writer land in the counter;
            // finally restores it even if encoding throws.
            this.output = byteCountingStream;
            try {
                objectEncoder.encode(obj, this);
            } finally {
                this.output = outputStream;
            }
            length = byteCountingStream.count;
        } catch (Throwable error) {
            // On failure the counter is closed and any close error is attached as suppressed, so
            // the encoding error is the one rethrown.
            try {
                byteCountingStream.close();
            } catch (Throwable closeError) {
                error.addSuppressed(closeError);
            }
            throw error;
        }
        byteCountingStream.close();
        // With skipDefault an empty nested message is omitted. Otherwise the encoder runs a second
        // time, now into the real output, so it must produce the same bytes on both passes.
        if (!skipDefault || length != 0) {
            writeVarint32((tagFor(field) << 3) | 2);
            writeVarint64(length);
            objectEncoder.encode(obj, this);
        }
    }

    public final void writeVarint32(int value) throws IOException {
        // Emits seven bits per byte, low group first, setting the high bit while more follow; e.g.
        // 300 becomes 172 then 2.
        while ((value & -128) != 0) {
            this.output.write((value & 127) | 128);
            value >>>= 7;
        }
        this.output.write(value & 127);
    }

    public final void writeVarint64(long value) throws IOException {
        // Same scheme for longs; a negative long takes ten bytes because the unsigned shift
        // carries the sign bits down.
        while (((-128) & value) != 0) {
            this.output.write((((int) value) & 127) | 128);
            value >>>= 7;
        }
        this.output.write(((int) value) & 127);
    }
}
