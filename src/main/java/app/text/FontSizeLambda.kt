/*
 * Returns whether a DecisionSound's settings.mode is RANDOM or NONE; the kind is ignored because
 * the only branch is else.
 */
package app.text



import com.fenbevik.roulette.common.DecisionSound
import com.fenbevik.roulette.common.SoundStatus
class FontSizeLambda(val kind: Int) : (Any?) -> Any? {
    override fun invoke(param: Any?): Any {
        when (kind) {
            else -> {
                return (param as DecisionSound).settings.mode in listOf(
                    SoundStatus.RANDOM,
                    SoundStatus.NONE
                )
            }
        }
    }
}
