/*
 * Exposes optional video lifecycle callbacks for native ad media. getVideoLifecycleCallbacks may
 * return null. Each callback method has an empty default body, so an implementer overrides only
 * the events it needs.
 */
package ad.sdk;

import org.jetbrains.annotations.Nullable;

public interface NativeAdMediaContent {
    @Nullable
    VideoLifecycleCallbacks getVideoLifecycleCallbacks();

    public interface VideoLifecycleCallbacks {
        default void onVideoEnd() {
        }

        default void onVideoMute(boolean muted) {
        }

        default void onVideoPause() {
        }

        default void onVideoPlay() {
        }

        default void onVideoStart() {
        }
    }
}
