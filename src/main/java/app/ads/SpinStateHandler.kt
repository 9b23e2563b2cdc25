package app.ads

import com.fenbevik.roulette.views.MainActivity

class SpinStateHandler(
    private val activity: MainActivity
) : (Any?) -> Unit {
    override operator fun invoke(isSpinning: Any?) {
        // Expects a Boolean and throws ClassCastException for anything else.
        val spinning = isSpinning as Boolean;run {
            if (!spinning) {
                with(activity) {
                    with(binding) {
                        titleText.text = savedTimerText
                    }
                    fitTitleTextSize()
                    setLoadingVisibility(false)
                    resetSpinButton()
                }
            } else {
                activity.isClickEnabled = false
            }
            // The wheel always gets the new spin state, after the screen has been updated.
            activity.binding.rouletteView.setSpinState(spinning)
        }
    }
}
