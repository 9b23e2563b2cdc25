/*
 * Contract for an image load target: it holds its request, reports a size through a callback,
 * receives load start, failure and result, and gets lifecycle events through LifecycleListener.
 */
package app.target;

import com.bumptech.glide.manager.LifecycleListener;

import com.bumptech.glide.request.Request;
import com.bumptech.glide.request.target.SizeReadyCallback;

import android.graphics.drawable.Drawable;

public interface Target<R> extends LifecycleListener {
  void setRequest(Request request);

  void getSize(SizeReadyCallback cb);

  void onLoadStarted(Drawable placeholder);

  void onLoadFailed(Drawable errorDrawable);

  void onResourceReady(Object resource);
  Request getRequest();
}
