/*
 * Watches the passcode field and acts only after each edit; the other two TextWatcher callbacks
 * stay empty. The dot selection and the code request both follow the current text length.
 */
package callbacks

import android.text.Editable
import android.text.TextWatcher
import com.fenbevik.roulette.views.activities.settings.PasscodeActivity

/**
 * Passcode input: fills one dot per typed digit and sends the code once all digits are in.
 */
class PasscodeTextWatcher(private val activity: PasscodeActivity) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        val length = s?.length ?: 0
        val dots = activity.binding.llDotPasscodes
        for (i in 0 until dots.childCount) {
            // With 2 characters typed, dots 0 and 1 are selected and the rest cleared, so deleting
            // a digit unselects its dot.
            dots.getChildAt(i).isSelected = i < length
        }
        if (length == PASSCODE_LENGTH) {
            activity.viewModel?.requestPasscode(s.toString())
        }
    }

    companion object {
        const val PASSCODE_LENGTH = 4
    }
}
