/*
 * Runtime instance of the RefreshItem annotation carrying a field tag; the writer's descriptors
 * store one per field and the writer reads its tag to build each key.
 */
package protobuf.encoding;

import java.lang.annotation.Annotation;

public final class ProtobufConfig implements RefreshItem {
    public final int tag;

    public ProtobufConfig(int i) {
        this.tag = i;
    }

    public Class<? extends Annotation> annotationType() {
        return RefreshItem.class;
    }

    /**
     * Two instances are equal when their tags match; the int encoding is DEFAULT on both sides, so
     * that part of the comparison always holds.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RefreshItem)) {
            return false;
        }
        ProtobufConfig protobufConfig = (ProtobufConfig) ((RefreshItem) obj);
        if (this.tag == protobufConfig.tag && RefreshItem.IntEncoding.DEFAULT.equals(RefreshItem.IntEncoding.DEFAULT)) {
            return true;
        }
        return false;
    }

    public int hashCode() {
        return ((this.tag ^ 14552422) + (RefreshItem.IntEncoding.DEFAULT.hashCode() ^ 2041407134) + 0);
    }

    public String toString() {
        return "@com.google.firebase.encoders.proto.Protobuf(tag=" + this.tag + "intEncoding=" + RefreshItem.IntEncoding.DEFAULT + ')';
    }
}
