/*
 * Reacts to a spin-state Boolean for MainActivity. While spinning it disables clicks. Once stopped
 * it restores the saved timer text, refits the title, hides loading, resets the spin button and
 * re-enables clicks. In both cases the state is then forwarded to the roulette view.
 */
package app.ads

import com.fenbevik.roulette.views.MainActivity

class SpinStateHandler(
    private val activity: MainActivity
) : (Any?) -> Unit {
    override operator fun invoke(isSpinning: Any?) {
        val spinning = isSpinning as Boolean;run {
            if (!spinning) {
                with(activity) {
                    with(binding) {
                        tvRes.text = savedTimerText
                    }
                    fitTitleTextSize()
                    setLoadingVisibility(false)
                    resetSpinButton()
                    // The header buttons work again once the spin has ended.
                    isClickEnabled = true
                }
            } else {
                activity.isClickEnabled = false
            }
            activity.binding.rouletteViewCustom.setSpinState(spinning)
        }
    }
}
