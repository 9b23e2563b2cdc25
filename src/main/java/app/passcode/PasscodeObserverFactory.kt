package app.passcode

import android.app.Activity
import androidx.lifecycle.Observer
import com.fenbevik.roulette.R
import com.fenbevik.roulette.extensions.hideKeyBoard
import com.fenbevik.roulette.views.activities.settings.PasscodeActivity

/**
 * Result of setting a new passcode (typed twice): 11111 asks for the second entry, 88888 saved it
 * and closes the screen with RESULT_OK, 444444 (no match) starts over.
 */
class PasscodeObserverFactory(private val target: Any, private val kind: Int) : Observer<Int> {
    override fun onChanged(value: Int) {
        val activity = target as PasscodeActivity
        when (value) {
            11111 -> {
                activity.binding.tvMessage.text = activity.getString(R.string.passcode_enter_again)
                activity.binding.edtPasscode.setText("")
            }
            88888 -> {
                activity.binding.edtPasscode.hideKeyBoard()
                activity.setResult(Activity.RESULT_OK)
                activity.finish()
            }
            444444 -> {
                activity.binding.tvMessage.text = activity.getString(R.string.passcode_not_match)
                activity.binding.edtPasscode.setText("")
            }
        }
    }
}
