package app.customs

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import com.fenbevik.roulette.views.customs.RouletteViewCustom

/** Ends an effect's rotation (shift, fake shift) the way the spin's own rotation ends. */
class RotationEndListener(val rouletteView: RouletteViewCustom) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        // cancelAllAnimation suppresses every end-of-spin callback, as for the spin itself.
        if (!rouletteView.cancelAllAnimation) {
            RouletteViewCustom.onSpinFinished(rouletteView)
        }
    }
}
