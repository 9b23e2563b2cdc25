/*
 * Runnable holding three untyped values whose meaning depends on the id: id 0 casts them to a web
 * asset cache config, a Bo and a Context for Bo.a, and any other id casts them to m1_2, cl and an
 * InMobiAdRequestStatus for cl.a.
 */
package app.callbacks;

import android.content.Context;

import com.inmobi.ads.InMobiAdRequestStatus;
import com.inmobi.media.Bo;
import com.inmobi.media.cl;
import com.inmobi.media.core.config.models.AdConfig;
import com.inmobi.media.m1_2;

public final class CacheWarmupRunnable implements Runnable {
    public final int $id;
    public final Object first;
    public final Object second;
    public final Object third;

    public CacheWarmupRunnable(Object runtime, Object options, Object availabilityResult, int id) {
        this.$id = id;
        this.first = runtime;
        this.second = options;
        this.third = availabilityResult;
    }

    @Override
    public final void run() {
        // The casts happen only in the chosen branch, so a wrong type fails with
        // ClassCastException when run() executes, not when the runnable is built.
        switch (this.$id) {
            case 0:
                Bo.a((AdConfig.WebAssetCacheConfig) this.first, (Bo) this.second, (Context) this.third);
                return;
            default:
                cl.a((m1_2) this.first, (cl) this.second, (InMobiAdRequestStatus) this.third);
                return;
        }
    }
}
