/*
 * Abstract AdRequester that passes a null tag to its parent and sets requesterType to a fixed
 * constant string in its only constructor.
 */
package ad.sdk;

import com.google.android.gms.common.annotation.KeepForSdk;

@KeepForSdk
public abstract class TypedRequester<T extends TypedRequester<T>> extends AdRequester<T> {
    public final String requesterType;

    public TypedRequester() {
        super((String) null);
        this.requesterType = "requester_type_6";
    }
}
