/*
 * Predicate that ignores kind and tests a DecisionSound. It returns true when the event is
 * consumed, the search mode is RANDOM or NONE, or the win type is not TypeWin.
 */
package app.callbacks



import com.fenbevik.roulette.common.DecisionSound
import com.fenbevik.roulette.common.DecisionSoundType
import com.fenbevik.roulette.common.SoundStatus
internal class PredicateDispatcher(
  private val kind: Int,
) : (Any?) -> Any? {
  public override fun invoke(p1: Any?): Any? = when (kind) {
    else -> run {
      val it = p1 as DecisionSound

      when {
        // Only a sound that passes all four checks yields false: not consumed, another search mode
        // and win type TypeWin.
        it.eventState.consumed == true -> true

        it.eventState.searchMode == SoundStatus.RANDOM -> true

        it.eventState.searchMode == SoundStatus.NONE -> true

        it.eventState.winType != DecisionSoundType.TypeWin -> true

        else -> false
      }
    }
  }

}
