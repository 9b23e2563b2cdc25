package app.passcode

import com.fenbevik.roulette.R
import com.fenbevik.roulette.extensions.hideKeyBoard
import com.fenbevik.roulette.views.RouletteApplication
import com.fenbevik.roulette.views.activities.settings.PasscodeActivity

// Shared callback; type picks which handler runs on the target.
class DispatchFunction(private val target: Any, private val type: Int) : (Any?) -> Any? {
    override fun invoke(arg: Any?): Any? {
        return when (type) {
            0 -> (target as Collection<*>).contains(arg)
            else -> {
                // Any type other than 0 lands here, so the target must be a PasscodeActivity
                // or the cast throws ClassCastException.
                val activity = target as PasscodeActivity
                // A null or unmatched passcode changes nothing and still returns Unit.
                val passcode = arg as Int?
                if (passcode == 444444) {
                    activity.binding.tvMessage.text =
                            activity.resources.getString(R.string.incorrect_passcode)
                    activity.binding.edtPasscode.setText("")
                } else if (passcode == 88888) {
                    activity.binding.edtPasscode.hideKeyBoard()

                    val app = activity.application
                    (app as? RouletteApplication)?.let { rouletteApp ->
                        if (rouletteApp.isAppOpenEnabled) {
                            rouletteApp.readyState.value = true
                            // Clearing the flag after signalling means a later match skips
                            // readyState.value = true.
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
