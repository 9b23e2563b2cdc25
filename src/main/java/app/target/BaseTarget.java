/*
 * Base for image load targets that stores the current Glide Request and always asks for
 * Integer.MIN_VALUE by Integer.MIN_VALUE, the value Glide uses for Target.SIZE_ORIGINAL. The
 * lifecycle callbacks and onLoadFailed do nothing, and subclasses supply load-start and result
 * handling.
 */
package app.target;

import com.bumptech.glide.request.Request;
import com.bumptech.glide.request.target.SizeReadyCallback;

import com.bumptech.glide.util.Util;

import android.graphics.drawable.Drawable;

public abstract class BaseTarget<T> implements Target<T> {
  public Request request;

  public BaseTarget() {
    // Both dimensions are set once here and are final, so getSize always reports the same pair.
    int SIZE_ORIGINAL = Integer.MIN_VALUE;
    // The guard fails construction, through IllegalArgumentException, if Util rejects the
    // sentinel pair.
    if (!Util.isValidDimensions(SIZE_ORIGINAL, SIZE_ORIGINAL)) {
      throw new IllegalArgumentException(
          "Width and height must both be > 0 or Target#SIZE_ORIGINAL, but given"
              + " width: "
              + SIZE_ORIGINAL
              + " and height: "
              + SIZE_ORIGINAL);
    }

    width  = SIZE_ORIGINAL;
    height = SIZE_ORIGINAL;
  }

  @Override
  public final Request getRequest() {
    return request;
  }

  @Override
  public final void setRequest(Request request) {
    this.request = request;
  }

  public final int width;
  public final int height;

  @Override
  public final void getSize(SizeReadyCallback cb) {
    // The callback is called at once with the stored width and height.
    cb.onSizeReady(width, height);
  }

  @Override public void onLoadFailed(Drawable errorDrawable) { }
  @Override public final void onDestroy() { }
  @Override public final void onStart() { }
  @Override public final void onStop() { }
}
