package app.serialization

import H0.E_2
import H0.H_2
import analytics.BackgroundMusicOption
import analytics.SearchMode

// kind selects which of the combined function bodies runs.
class ModuleLambda(val kind: Int) : (Any?) -> Any? {
    /**
     * Any kind other than 0 or 1 takes the last branch, so arg must then be a
     * BackgroundMusicOption or the cast fails.
     */
    override fun invoke(arg: Any?): Any? {
        when (kind) {
            0 -> throw NullPointerException()
            1 -> {
                val it = arg as H_2
                E_2.a(it, "countdown_timer_text")
                E_2.c(it, "countdown_timer_text")
                return Unit
            }
            else -> {
                val it = arg as BackgroundMusicOption
                val state = it.state
                // True when enabled, or when the search mode is RANDOM or NONE.
                return state.enabled == true || state.searchMode == SearchMode.RANDOM || state.searchMode == SearchMode.NONE
            }
        }
    }
}
