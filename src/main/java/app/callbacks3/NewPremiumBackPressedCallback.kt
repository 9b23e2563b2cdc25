package app.callbacks3

import androidx.activity.OnBackPressedCallback
import app.callbacks.CloseClickListener
import com.fenbevik.roulette.views.activities.settings.NewPremiumActivity

/**
 * Back on the new premium screen closes it as its close button does.
 */
class NewPremiumBackPressedCallback(private val activity: NewPremiumActivity) : OnBackPressedCallback(true) {
    override fun handleOnBackPressed() {
        CloseClickListener(activity, 1).invoke()
    }
}
