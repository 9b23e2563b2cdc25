package app.serialization



import com.fenbevik.roulette.common.BackgroundMusic
import com.fenbevik.roulette.common.SoundStatus
// kind selects which of the combined function bodies runs.
class ModuleLambda(val kind: Int) : (Any?) -> Any? {
    /**
     * Any kind other than 0 takes the last branch, so arg must then be a
     * BackgroundMusic or the cast fails.
     */
    override fun invoke(arg: Any?): Any? {
        when (kind) {
            0 -> throw NullPointerException()
            else -> {
                val it = arg as BackgroundMusic
                val state = it.state
                // True when enabled, or when the search mode is RANDOM or NONE.
                return state.enabled == true || state.searchMode == SoundStatus.RANDOM || state.searchMode == SoundStatus.NONE
            }
        }
    }
}
