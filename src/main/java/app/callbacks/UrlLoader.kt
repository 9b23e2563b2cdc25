package app.callbacks

import com.fenbevik.roulette.views.WebViewActivity

/**
 * Observer of the web page URL. Kind 0 (an InMobi SDK task, absent here) is not built.
 */
internal class UrlLoader(
  private val target: Any,
  private val kind: Int,
) : (Any?) -> Any? {

  public override fun invoke(p1: Any?): Any? = when (kind) {
    else -> run {
      val t = p1 as String?

      val ac = target as WebViewActivity

      // A null URL is passed straight to loadUrl.
      ac.binding.webView.loadUrl(t)
    }
  }
}
