/*
 * Keeps the media store and media cache as lazy singletons built by variant 1 of their factories.
 * getMediaStore creates the store on its first call and returns that instance on every later call.
 */
package com.moloco.sdk.service_locator;

import org.jetbrains.annotations.NotNull;

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.MediaStore;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class MediaLocator {
   @NotNull
   public static final Lazy mediaStore$delegate = LazyKt.lazy(new providers.MediaStoreFactory(1));
   @NotNull
   public static final Lazy mediaCache$delegate = LazyKt.lazy(new providers.MediaCacheFactory(1));

   @NotNull
   public static MediaStore getMediaStore() {
      return (MediaStore)mediaStore$delegate.getValue();
   }
}
