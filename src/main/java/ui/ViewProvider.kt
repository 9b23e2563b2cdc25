package ui

import android.view.View

/**
 * Interface for a class that provides an Android [View].
 *
 * @param T The type of the [View] that this class provides.
 */
interface ViewProvider<out T : View> {
  /**
   * Covariant, so a ViewProvider<Button> can be used where ViewProvider<View> is expected.
   */
  val view: T
}
