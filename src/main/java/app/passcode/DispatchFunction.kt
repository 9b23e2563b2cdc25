package app.passcode

import app.selection.Selector
import app.util.ViewUtils
import com.fenbevik.roulette.R
import com.fenbevik.roulette.views.RouletteApplication
import com.fenbevik.roulette.views.activities.settings.PasscodeActivity

// Shared callback; type picks which handler runs on the target.
class DispatchFunction(private val target: Any, private val type: Int) : (Any?) -> Any? {
    override fun invoke(arg: Any?): Any? {
        return when (type) {
            0 -> (target as Collection<*>).contains(arg)
            1 -> (target as Selector).select(arg as Int)
            else -> {
                // Any type other than 0 or 1 lands here, so the target must be a PasscodeActivity
                // or the cast throws ClassCastException.
                val activity = target as PasscodeActivity
                // A null or unmatched passcode changes nothing and still returns Unit.
                val passcode = arg as Int?
                if (passcode == 444444) {
                    activity.binding.messageText.text =
                            activity.resources.getString(R.string.incorrect_passcode)
                    activity.binding.passcodeInput.setText("")
                } else if (passcode == 88888) {
                    ViewUtils.hideKeyboard(activity.binding.passcodeInput)

                    val app = activity.application
                    (app as? RouletteApplication)?.let { rouletteApp ->
                        if (rouletteApp.isAppOpenEnabled) {
                            rouletteApp.readyState.j(true)
                            // Clearing the flag after signalling means a later match skips
                            // readyState.j(true).
                            rouletteApp.isAppOpenEnabled = false
                        }
                    }
                    activity.finish()
                }
                Unit
            }
        }
    }
}
