/*
 * Defines a protobuf message type for an ECDSA public key with four fields: a version, a nested
 * EcdsaParams message and the x and y coordinates. One default instance is built and handed to the
 * inherited u when the class loads, and newBuilder, parseFrom and parser all start from it. The
 * static setters write straight into a given instance, while the overridden h answers by operation
 * ordinal and creates the shared parser on first use.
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
 * Protobuf message holding an ECDSA public key: its version, its parameters
 * and the public point's x and y coordinates.
 */
public final class EcdsaPublicKey extends
        com.google.crypto.tink.shaded.protobuf.x_2<EcdsaPublicKey, EcdsaPublicKey.EcdsaPublicKeyBuilder> implements T_2 {
    public static final int PARAMS_FIELD_NUMBER = 2;
    public static final int VERSION_FIELD_NUMBER = 1;
    public static final int X_FIELD_NUMBER = 3;
    public static final int Y_FIELD_NUMBER = 4;
    private static final EcdsaPublicKey DEFAULT_INSTANCE;
    /**
     * Volatile so that a parser created under the lock in h is seen fully built by other threads.
     */
    private static volatile a0_2<EcdsaPublicKey> PARSER;

    static {
        EcdsaPublicKey ecdsaPublicKey = new EcdsaPublicKey();
        DEFAULT_INSTANCE = ecdsaPublicKey;
        u(EcdsaPublicKey.class, ecdsaPublicKey);
    }

    private int bitField0_;
    private EcdsaParams params_;
    private int version_;
    private i_2 xCoord_;
    private i_2 yCoord_;

    /**
     * Both coordinates start as the same i_2.b_4 value, so getXCoord and getYCoord never return
     * null on a fresh message.
     */
    public EcdsaPublicKey() {
        i_2 empty = i_2.b_4;
        this.xCoord_ = empty;
        this.yCoord_ = empty;
    }

    public static EcdsaPublicKey getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static EcdsaPublicKeyBuilder newBuilder() {
        return (EcdsaPublicKeyBuilder) DEFAULT_INSTANCE.g();
    }

    public static EcdsaPublicKey parseFrom(i_2 bytes, p_2 registry) throws A_2 {
        return s(DEFAULT_INSTANCE, bytes, registry);
    }

    /**
     * Sets bit 1 of bitField0_ to record that params is present; the coordinate setters below keep
     * no such bit.
     */
    public static void setParams(EcdsaPublicKey ecdsaPublicKey, EcdsaParams ecdsaParams) {
        ecdsaPublicKey.params_ = ecdsaParams;
        ecdsaPublicKey.bitField0_ |= 1;
    }

    public static void setXCoord(EcdsaPublicKey ecdsaPublicKey, i_2.f_2 x) {
        ecdsaPublicKey.xCoord_ = x;
    }

    public static void setYCoord(EcdsaPublicKey ecdsaPublicKey, i_2.f_2 y) {
        ecdsaPublicKey.yCoord_ = y;
    }

    /**
     * Falls back to the EcdsaParams default instance when params_ was never set, so callers need
     * no null check.
     */
    public final EcdsaParams getParams() {
        EcdsaParams ecdsaParams = this.params_;
        return ecdsaParams == null ? EcdsaParams.getDefaultInstance() : ecdsaParams;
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
        // Ordinal 0 gives the byte 1, 2 the field list, 3 a fresh message, 4 a builder, 5 the
        // default instance and 6 the parser; any other ordinal, 1 included, reaches throw null and
        // raises a NullPointerException.
        int i = operation.ordinal();
        if (i == 0) {
            return (byte) 1;
        }
        if (i == 2) {
            // The strings name the fields declared above, bitField0_ first, then version_ 1,
            // params_ 2, xCoord_ 3 and yCoord_ 4 in field-number order, so renaming a field means
            // changing its string here.
            return new e0_2(DEFAULT_INSTANCE, "", new Object[]{"bitField0_", "version_", "params_", "xCoord_", "yCoord_"});
        } else if (i == 3) {
            return new EcdsaPublicKey();
        } else {
            if (i == 4) {
                return new EcdsaPublicKeyBuilder();
            }
            if (i == 5) {
                return DEFAULT_INSTANCE;
            }
            if (i == 6) {
                // Double-checked locking: the unlocked read is cheap once PARSER is set, and the
                // second read inside the lock stops two threads from each creating a parser.
                a0_2<EcdsaPublicKey> parser = PARSER;
                if (parser == null) {
                    synchronized (EcdsaPublicKey.class) {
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

    public final i_2 getXCoord() {
        return this.xCoord_;
    }

    public final i_2 getYCoord() {
        return this.yCoord_;
    }

    public static EcdsaPublicKey newInstance() {
        return new EcdsaPublicKey();
    }

    public static a0_2<EcdsaPublicKey> parser() {
        return DEFAULT_INSTANCE.k();
    }

    public static final class EcdsaPublicKeyBuilder extends x_2.a_2<EcdsaPublicKey, EcdsaPublicKeyBuilder> implements T_2 {

        public EcdsaPublicKeyBuilder() {
            super(EcdsaPublicKey.getDefaultInstance());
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
