/*
 * One-argument function that dispatches on kind. Kind 0 passes a JSONObject to d6_2.a, kind 1
 * compares set entries against today's date from the DailyStats target and returns null, and any
 * other kind passes the argument to the target's g.
 */
package app.callbacks

import com.inmobi.media.d6_2

import stats.DailyStats

import org.json.JSONObject

internal class ConfigDispatcher(
  private val target: Any,
  private val kind: Int,
) : (Any?) -> Any? {

  public override fun invoke(p1: Any?): Any? = when (kind) {
    0 -> d6_2.a(target as d6_2, p1 as JSONObject)
    1 -> run {
      val ctx = p1 as J1.b_2

      val prefs = target as DailyStats

      var total = 0L

      // Keep only today's value in each set entry and count the entries that had it.
      for ((key, value) in ctx.a()) {
        if (
          value !is Set<*>
        ) {
          continue
        }

        val k = key as J1.f_2.a_2

        val set = value as Set<String>

        val currentDate = prefs.formatDate(System.currentTimeMillis())

        if (set.contains(currentDate)) {
          ctx.d(
            k,
            setOf(currentDate),
          )

          total++
        } else {
          ctx.c(
            k,
          )
        }
      }

      val key = DailyStats.COUNT_KEY

      // A zero total calls c with COUNT_KEY rather than passing 0 to d, the same pair of calls the
      // loop uses for dropped and kept entries. For example, three set entries of which two
      // contain today's date give a total of 2.
      if (total == 0L) {
        ctx.c(
          key,
        )
      } else {
        ctx.d(
          key,
          total,
        )
      }

      null
    }
    else -> run {
      val it = p1 as p3.e_2

      val prefs = target as p3.u_2

      prefs.g(
        it,
      )
    }
  }
}
