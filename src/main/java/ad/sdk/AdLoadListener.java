/*
 * Callback for a failed ad load; the error argument is annotated nullable, so it may be null.
 */
package ad.sdk;

import org.jetbrains.annotations.Nullable;

public interface AdLoadListener {
    void onAdFailedToLoad(@Nullable AdLoadError adError);
}
