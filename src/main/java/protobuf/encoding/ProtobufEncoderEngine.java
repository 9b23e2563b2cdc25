/*
 * Entry point that encodes a ProtoMessage into a byte stream using registries of object and value
 * encoders plus a fallback. Each encode call builds a fresh ProtobufWriter over the given stream
 * and those registries, then hands the message to the object encoder registered for ProtoMessage.
 * The writer then recurses into nested fields by looking up the same maps.
 */
package protobuf.encoding;

import com.google.firebase.encoders.EncodingException;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ValueEncoder;
import com.google.firebase.encoders.config.EncoderConfig;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.Charset;
import java.util.HashMap;

import message.ProtoMessage;
import util.ErrorMessages;

public final class ProtobufEncoderEngine {
    public final RendererViewFactory fallbackEncoder;
    public final HashMap<Class<?>, ObjectEncoder> objectEncoders;
    public final HashMap<Class<?>, ValueEncoder<?>> valueEncoders;

    public ProtobufEncoderEngine(HashMap objectEncoders, HashMap valueEncoders, RendererViewFactory fallbackEncoder) {
        this.objectEncoders = objectEncoders;
        this.valueEncoders = valueEncoders;
        this.fallbackEncoder = fallbackEncoder;
    }

    public final void encode(ProtoMessage message, ByteArrayOutputStream byteArrayOutputStream) throws IOException {
        Charset charset = ProtobufWriter.UTF_8;
        HashMap<Class<?>, ValueEncoder<?>> valueEncoders = this.valueEncoders;
        HashMap<Class<?>, ObjectEncoder> objectEncoders = this.objectEncoders;
        RendererViewFactory fallbackEncoder = this.fallbackEncoder;
        ProtobufWriter protobufWriter = new ProtobufWriter(byteArrayOutputStream, objectEncoders, valueEncoders, fallbackEncoder);
        // Lookup is by the ProtoMessage class itself, not the message's runtime class; with no
        // entry, EncodingException is thrown and nothing is written.
        ObjectEncoder objectEncoder = objectEncoders.get(ProtoMessage.class);
        if (objectEncoder != null) {
            objectEncoder.encode(message, protobufWriter);
            return;
        }
        throw new EncodingException(ErrorMessages.forClass(ProtoMessage.class, "No encoder for "));
    }

    public static final class Builder implements EncoderConfig<Builder> {
        public static final RendererViewFactory DEFAULT_CONFIG = new RendererViewFactory();
    }
}
