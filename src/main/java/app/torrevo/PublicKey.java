/*
 * Defines a protobuf message type for a public key with two fields, a version numbered 1 and raw
 * key bytes numbered 2. A default instance built at class load is the starting point for
 * newBuilder, parseFrom and parser, setKeyValue writes straight into a given instance, and h
 * answers the base class by operation ordinal, creating the parser on first request.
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
 * Protobuf message holding a public key: its version and the raw key value.
 */
public final class PublicKey extends x_2<PublicKey, PublicKey.PublicKeyBuilder> implements T_2 {
    public static final int KEY_VALUE_FIELD_NUMBER = 2;
    public static final int VERSION_FIELD_NUMBER = 1;
    private static final PublicKey DEFAULT_INSTANCE;
    private static volatile a0_2<PublicKey> PARSER;

    static {
        PublicKey publicKey = new PublicKey();
        DEFAULT_INSTANCE = publicKey;
        u(PublicKey.class, publicKey);
    }

    /**
     * Begins as i_2.b_4, so a fresh message never returns null from getKeyValue.
     */
    private i_2 keyValue_ = i_2.b_4;
    private int version_;

    public PublicKey() {
    }

    public static PublicKey getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static PublicKeyBuilder newBuilder() {
        return (PublicKeyBuilder) DEFAULT_INSTANCE.g();
    }

    public static PublicKey parseFrom(i_2 bytes, p_2 registry) throws A_2 {
        return s(DEFAULT_INSTANCE, bytes, registry);
    }

    public static void setKeyValue(PublicKey publicKey, i_2.f_2 keyValue) {
        publicKey.keyValue_ = keyValue;
    }

    public final i_2 getKeyValue() {
        return this.keyValue_;
    }

    public final int getVersion() {
        return this.version_;
    }

    @Override
    public final x_2 getDefaultInstanceForType() {
        return j();
    }

    @Override
    public final Object h(x_2.f_2 operation) {
        // Ordinals 0, 2, 3, 4, 5 and 6 are handled; any other, 1 included, reaches throw null and
        // raises a NullPointerException.
        int i = operation.ordinal();
        if (i == 0) {
            return (byte) 1;
        }
        if (i == 2) {
            // Strings name version_ and keyValue_ in field-number order; renaming either field
            // means changing its string here.
            return new e0_2(DEFAULT_INSTANCE, "", new Object[]{"version_", "keyValue_"});
        } else if (i == 3) {
            return new PublicKey();
        } else {
            if (i == 4) {
                return new PublicKeyBuilder();
            }
            if (i == 5) {
                return DEFAULT_INSTANCE;
            }
            if (i == 6) {
                // Checked again under the class lock so racing first callers share one parser.
                a0_2<PublicKey> parser = PARSER;
                if (parser == null) {
                    synchronized (PublicKey.class) {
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

    /**
     * Returns a separate new message each call, whereas getDefaultInstance always returns the one
     * shared instance.
     */
    public static PublicKey newInstance() {
        return new PublicKey();
    }

    public static a0_2<PublicKey> parser() {
        return DEFAULT_INSTANCE.k();
    }

    public static final class PublicKeyBuilder extends x_2.a_2<PublicKey, PublicKeyBuilder> implements T_2 {

        public PublicKeyBuilder() {
            super(PublicKey.getDefaultInstance());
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
