/*
 * Single-value context that the protobuf writer hands to value encoders: the writer sets field and
 * skipDefault and clears done before each use, and the first add call writes through the writer
 * under that field. The done flag makes any second add in the same round throw EncodingException.
 */
package protobuf.encoding;

import com.google.firebase.encoders.EncodingException;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ValueEncoderContext;

import java.io.IOException;

public final class EncoderContext implements ValueEncoderContext {
    public FieldDescriptor field;
    public boolean done = false;
    public boolean skipDefault = false;
    public final ProtobufWriter writer;

    public EncoderContext(ProtobufWriter protobufWriter) {
        this.writer = protobufWriter;
    }

    @Override
    public final ValueEncoderContext add(String str) throws IOException {
        if (!this.done) {
            this.done = true;
            this.writer.encodeValue(this.field, str, this.skipDefault);
            return this;
        }
        throw new EncodingException("Cannot encode a second value in the ValueEncoderContext");
    }

    @Override
    public final ValueEncoderContext add(boolean value) throws IOException {
        if (!this.done) {
            this.done = true;
            // Booleans become the int 1 or 0, so with skipDefault on, false is omitted.
            this.writer.encodeInt(this.field, value ? 1 : 0, this.skipDefault);
            return this;
        }
        throw new EncodingException("Cannot encode a second value in the ValueEncoderContext");
    }
}
