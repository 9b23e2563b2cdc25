/*
 * Defines a protobuf message type with a single integer field, version, numbered 1. A default
 * instance is built when the class loads and serves parseFrom and the builders, while h answers
 * the base class by operation ordinal and creates the parser lazily.
 */
package app.torrevo;

import com.google.crypto.tink.shaded.protobuf.A_2;
import com.google.crypto.tink.shaded.protobuf.T_2;
import com.google.crypto.tink.shaded.protobuf.a0_2;
import com.google.crypto.tink.shaded.protobuf.e0_2;
import com.google.crypto.tink.shaded.protobuf.i_2;
import com.google.crypto.tink.shaded.protobuf.p_2;
import com.google.crypto.tink.shaded.protobuf.x_2;

/**
 * Protobuf message carrying only a version number.
 */
public final class KeyFormat extends com.google.crypto.tink.shaded.protobuf.x_2<KeyFormat, KeyFormat.KeyFormatBuilder> implements T_2 {
    private static final KeyFormat DEFAULT_INSTANCE;
    private static volatile a0_2<KeyFormat> PARSER;
    public static final int VERSION_FIELD_NUMBER = 1;

    static {
        KeyFormat keyFormat = new KeyFormat();
        DEFAULT_INSTANCE = keyFormat;
        u(KeyFormat.class, keyFormat);
    }

    /**
     * Stays 0 on a new instance, since the constructor assigns nothing.
     */
    private int version_;

    public static KeyFormat getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static KeyFormat parseFrom(i_2 bytes, p_2 registry) throws A_2 {
        return s(DEFAULT_INSTANCE, bytes, registry);
    }

    @Override
    public final x_2 getDefaultInstanceForType() {
        return j();
    }

    @Override
    public final Object h(x_2.f_2 operation) {
        int i = operation.ordinal();
        // Ordinals 0, 2, 3, 4, 5 and 6 each get an answer; any other, 1 included, hits throw null
        // and raises a NullPointerException.
        if (i == 0) {
            return (byte) 1;
        }
        if (i == 2) {
            // The one string names the version_ field declared above; renaming that field means
            // changing it here.
            return new e0_2(DEFAULT_INSTANCE, "", new Object[]{"version_"});
        } else if (i == 3) {
            return new KeyFormat();
        } else {
            if (i == 4) {
                // Unlike the other key messages, this builder receives the default instance
                // through its constructor argument.
                return new KeyFormatBuilder(DEFAULT_INSTANCE);
            }
            if (i == 5) {
                return DEFAULT_INSTANCE;
            }
            if (i == 6) {
                // Checked again inside the lock so that two threads racing here still create only
                // one parser.
                a0_2<KeyFormat> parser = PARSER;
                if (parser == null) {
                    synchronized (KeyFormat.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new x_2.b_2<>();
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            } else {
                throw null;
            }
        }
    }

    @Override
    public final x_2.a_2 newBuilderForType() {
        return q();
    }

    public final int getVersion() {
        return this.version_;
    }

    public KeyFormat() {
    }

    public static final class KeyFormatBuilder extends x_2.a_2<KeyFormat, KeyFormatBuilder> implements T_2 {
        public KeyFormatBuilder(x_2 message) {
            super(message);
        }

        @Override
        public final x_2 buildPartial() {
            return d();
        }

        @Override
        public final x_2 getDefaultInstanceForType() {
            return a;
        }
    }
}
