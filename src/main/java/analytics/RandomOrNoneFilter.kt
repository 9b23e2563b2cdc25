/*
 * Predicate for removeAll that matches flagged sounds and sounds whose mode is RANDOM or NONE.
 */
package analytics


import com.fenbevik.roulette.common.DecisionSound
import com.fenbevik.roulette.common.SoundStatus
class RandomOrNoneFilter: (DecisionSound) -> Boolean {
    override fun invoke(it: DecisionSound): Boolean {
        return it.state.flag == true
            || it.state.mode == SoundStatus.RANDOM
            || it.state.mode == SoundStatus.NONE
    }
}
