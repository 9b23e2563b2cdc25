/*
 * Static wrapper that passes an int state to DnsOptions.Builder.setPersistHostCache.
 */
package app.callbacks;

import android.net.http.DnsOptions;

public final class DnsOptionsHelper {
    public static void setPersistHostCache(DnsOptions.Builder builder, int state) {
        builder.setPersistHostCache(state);
    }
}
