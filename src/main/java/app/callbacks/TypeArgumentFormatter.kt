/*
 * Function that, for kind 0, passes an i6_2 to m1_2.a on the target, and otherwise renders a
 * KTypeProjection as type-argument text.
 */
package app.callbacks

import com.inmobi.media.i6_2
import com.inmobi.media.m1_2

import kotlin.jvm.internal.M_2
import kotlin.reflect.KTypeProjection
import kotlin.reflect.KVariance

internal class TypeArgumentFormatter(
  private val target: Any,
  private val kind: Int,
) : (Any?) -> Any? {
  public override fun invoke(p1: Any?): Any? = when (kind) {
    0 -> m1_2.a(target as m1_2, p1 as i6_2)
    else -> run {
      val it = p1 as KTypeProjection

      target as M_2

      // A null variance marks the star projection, which prints as "*". Otherwise INVARIANT gives
      // the bare type text, and IN or OUT prefixes "in " or "out ".
      if (it.variance == null) "*" else {
        val type = it.type

        // The text comes from a(true) when the type is an M_2; otherwise, or when that returns
        // null, the type's toString is used.
        val s = if (type is M_2) {
          type
        } else {
          null
        }?.a(true) ?: it.type.toString()

        when (it.variance!!) {
          KVariance.INVARIANT -> s
          KVariance.IN -> "in $s"
          KVariance.OUT -> "out $s"
        }
      }
    }
  }
}
