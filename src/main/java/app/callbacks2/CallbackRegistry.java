/*
 * Declares adding a listener paired with an Executor, and removing a listener by its
 * EventCallback.
 */
package app.callbacks2;

import java.util.concurrent.Executor;

import events.EventCallback;

public interface CallbackRegistry {
  void addListener(Executor executor, DisposableWebViewEffect disposableWebViewEffect);
  void removeListener(EventCallback callback);
}
