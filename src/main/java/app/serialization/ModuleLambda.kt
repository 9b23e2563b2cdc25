package app.serialization

import analytics.BackgroundMusicOption
import analytics.SearchMode

// kind selects which of the combined function bodies runs.
class ModuleLambda(val kind: Int) : (Any?) -> Any? {
    /**
     * Any kind other than 0 takes the last branch, so arg must then be a
     * BackgroundMusicOption or the cast fails.
     */
    override fun invoke(arg: Any?): Any? {
        when (kind) {
            0 -> throw NullPointerException()
            else -> {
                val it = arg as BackgroundMusicOption
                val state = it.state
                // True when enabled, or when the search mode is RANDOM or NONE.
                return state.enabled == true || state.searchMode == SearchMode.RANDOM || state.searchMode == SearchMode.NONE
            }
        }
    }
}
