package app.callbacks

import com.inmobi.media.Kc_2
import com.inmobi.media.N2_2
import com.fenbevik.roulette.views.WebViewActivity

internal class TitleSetter(
  private val target: Any,
  private val kind: Int,
) : (Any?) -> Any? {
  override fun invoke(p1: Any?): Any? = when (kind) {
    0 -> run {
      val res = target as IntArray
      val it = p1 as N2_2

      Kc_2.a(res, it)
    }
    else -> run {
      // p1 must be a non-null String. A null throws at the cast before the title is set.
      val title = p1 as String

      val ac = target as WebViewActivity

      ac.binding.toolbar.setTitleToolbar(title)
    }
  }
}
