package app.callbacks

import com.inmobi.media.Ah
import com.inmobi.media.nh
import com.fenbevik.roulette.views.WebViewActivity

internal class UrlLoader(
  private val target: Any,
  private val kind: Int,
) : (Any?) -> Any? {

  public override fun invoke(p1: Any?): Any? = when (kind) {
    0 -> Ah.a(target as Ah, p1 as nh)
    else -> run {
      val t = p1 as String?

      val ac = target as WebViewActivity

      // A null URL is passed straight to loadUrl. kind 0 instead delegates to Ah.a.
      ac.binding.webView.loadUrl(t)
    }
  }
}
