package app.callbacks

import com.fenbevik.roulette.views.WebViewActivity

/**
 * Observer of the web page title. Kind 0 (an InMobi SDK task, absent here) is not built.
 */
internal class TitleSetter(
  private val target: Any,
  private val kind: Int,
) : (Any?) -> Any? {
  override fun invoke(p1: Any?): Any? = when (kind) {
    else -> run {
      // p1 must be a non-null String. A null throws at the cast before the title is set.
      val title = p1 as String

      val ac = target as WebViewActivity

      ac.binding.toolbar.setTitleToolbar(title)
    }
  }
}
