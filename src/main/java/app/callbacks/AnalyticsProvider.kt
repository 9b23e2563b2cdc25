/*
 * Zero-argument function whose kind picks the result: kind 0 returns Vc_2.a on the target, and any
 * other kind returns the FirebaseAnalytics instance for the target's context.
 */
package app.callbacks

import com.google.firebase.analytics.FirebaseAnalytics
import com.inmobi.media.Vc_2

import analytics.Analytics

internal class AnalyticsProvider(
  private val target: Any,
  private val kind: Int,
) : () -> Any? {
  public override fun invoke(): Any? = when (kind) {
    0 -> Vc_2.a(target as Vc_2)
    else -> FirebaseAnalytics.getInstance((target as Analytics).context)
  }
}
