/*
 * Encodes a map entry as a nested message: key under the key descriptor (tag 1), value under the
 * value descriptor (tag 2). Through the protobuf writer, null or default parts are left out.
 */
package protobuf.encoding;

import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

import java.io.IOException;
import java.util.Map;

public final class MapEntryEncoder implements ObjectEncoder {
    public MapEntryEncoder() {
    }

    @Override
    public final void encode(Object obj, Object context) throws IOException {
        Map.Entry entry = (Map.Entry) obj;
        ObjectEncoderContext encoderContext = (ObjectEncoderContext) context;
        encoderContext.add(ProtobufWriter.KEY_DESCRIPTOR, entry.getKey());
        encoderContext.add(ProtobufWriter.VALUE_DESCRIPTOR, entry.getValue());
    }
}
