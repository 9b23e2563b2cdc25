/*
 * Kind 0 restores a TextRange from a [start, end] list; any other kind reports whether a
 * DecisionSound's settings pass the rule noted on that branch.
 */
package app.text



import com.fenbevik.roulette.common.DecisionSound
import com.fenbevik.roulette.common.DecisionSoundType
import com.fenbevik.roulette.common.SoundStatus
class MixedLambda(val kind: Int) : (Any?) -> Any? {
    override fun invoke(arg: Any?): Any? {
        when (kind) {
            0 -> {
                val pair = arg as List<Any>
                val start = (pair[0] as Int?)!!
                val end = (pair[1] as Int?)!!
                // For [2, 5] the packed value is (2 shl 32) or 5; a null element throws, and a
                // negative one makes packRange throw IllegalArgumentException.
                return TextRange(
                    TextRangeUtils.packRange(start, end)
                )
            }
            else -> {
                val settings = (arg as DecisionSound).settings
                // False only when enabled is not true, mode is neither RANDOM nor NONE, and the
                // binding is TypeFunny.
                return settings.enabled == true ||
                        settings.mode == SoundStatus.RANDOM ||
                        settings.mode == SoundStatus.NONE ||
                        settings.binding != DecisionSoundType.TypeFunny
            }
        }
    }
}
