/*
 * Abstract AdRequester that forwards a tag string to its parent and is marked with KeepForSdk.
 */
package ad.sdk;

import com.google.android.gms.common.annotation.KeepForSdk;

@KeepForSdk
public abstract class BaseRequester<T extends BaseRequester<T>> extends AdRequester<T> {
    public BaseRequester(String tag) {
        super(tag);
    }
}
