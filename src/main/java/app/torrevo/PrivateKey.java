/*
 * Defines a protobuf message type for a private key: a version, the raw key bytes and a nested
 * PublicKey message. A default instance built at class load backs newBuilder, parseFrom and
 * parser. The static setters write fields directly into a given instance, and only the public-key
 * setter records presence in bitField0_.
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
 * Protobuf message holding a private key: its version, the raw key value and
 * a copy of the matching public key.
 */
public final class PrivateKey extends x_2<PrivateKey, PrivateKey.PrivateKeyBuilder> implements T_2 {
    public static final int KEY_VALUE_FIELD_NUMBER = 2;
    public static final int PUBLIC_KEY_FIELD_NUMBER = 3;
    public static final int VERSION_FIELD_NUMBER = 1;
    private static final PrivateKey DEFAULT_INSTANCE;
    private static volatile a0_2<PrivateKey> PARSER;

    static {
        PrivateKey privateKey = new PrivateKey();
        DEFAULT_INSTANCE = privateKey;
        u(PrivateKey.class, privateKey);
    }

    /**
     * Bit 1 is turned on by setPublicKey to show that publicKey_ holds a value.
     */
    private int bitField0_;
    /**
     * Starts as i_2.b_4, so getKeyValue never returns null before setKeyValue runs.
     */
    private i_2 keyValue_ = i_2.b_4;
    private PublicKey publicKey_;
    private int version_;

    public PrivateKey() {
    }

    public static PrivateKey getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static PrivateKeyBuilder newBuilder() {
        return (PrivateKeyBuilder) DEFAULT_INSTANCE.g();
    }

    public static PrivateKey parseFrom(i_2 bytes, p_2 registry) throws A_2 {
        return s(DEFAULT_INSTANCE, bytes, registry);
    }

    /**
     * Stores the bytes without touching bitField0_, unlike setPublicKey.
     */
    public static void setKeyValue(PrivateKey privateKey, i_2.f_2 keyValue) {
        privateKey.keyValue_ = keyValue;
    }

    public static void setPublicKey(PrivateKey privateKey, PublicKey key) {
        privateKey.publicKey_ = key;
        privateKey.bitField0_ |= 1;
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
        // Ordinals 0, 2, 3, 4, 5 and 6 are answered; any other, 1 included, reaches throw null and
        // raises a NullPointerException.
        int i = operation.ordinal();
        if (i == 0) {
            return (byte) 1;
        }
        if (i == 2) {
            // Strings follow the declared field names: bitField0_, then version_ 1, keyValue_ 2
            // and publicKey_ 3 in field-number order; a renamed field needs its string changed
            // here.
            return new e0_2(DEFAULT_INSTANCE, "", new Object[]{"bitField0_", "version_", "keyValue_", "publicKey_"});
        } else if (i == 3) {
            return new PrivateKey();
        } else {
            if (i == 4) {
                return new PrivateKeyBuilder();
            }
            if (i == 5) {
                return DEFAULT_INSTANCE;
            }
            if (i == 6) {
                // Double-checked locking: the second read under the class lock keeps concurrent
                // first callers from each creating a parser.
                a0_2<PrivateKey> parser = PARSER;
                if (parser == null) {
                    synchronized (PrivateKey.class) {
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
     * Returns the PublicKey default instance instead of null when no public key was set.
     */
    public final PublicKey getPublicKey() {
        PublicKey key = this.publicKey_;
        return key == null ? PublicKey.getDefaultInstance() : key;
    }

    public final i_2 getKeyValue() {
        return this.keyValue_;
    }

    public static a0_2<PrivateKey> parser() {
        return DEFAULT_INSTANCE.k();
    }

    public static final class PrivateKeyBuilder extends x_2.a_2<PrivateKey, PrivateKeyBuilder> implements T_2 {

        public PrivateKeyBuilder() {
            super(PrivateKey.getDefaultInstance());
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
