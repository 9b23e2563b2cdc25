package app.callbacks

import analytics.SearchMode
import analytics.SpinMode
import analytics.WinType

internal class PredicateDispatcher(
  private val kind: Int,
) : (Any?) -> Any? {
  public override fun invoke(p1: Any?): Any? = when (kind) {
    else -> run {
      val it = p1 as SpinMode

      // Returns false only for an unconsumed event whose search mode is neither RANDOM nor NONE
      // and whose win type is TypeWin. A null consumed counts as unconsumed.
      when {
        it.eventState.consumed == true -> true

        it.eventState.searchMode == SearchMode.RANDOM -> true

        it.eventState.searchMode == SearchMode.NONE -> true

        it.eventState.winType != WinType.TypeWin -> true

        else -> false
      }
    }
  }

}
