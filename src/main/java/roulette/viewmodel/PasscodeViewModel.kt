package roulette.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import analytics.PreferenceStore

class PasscodeViewModel(application: Application) : AndroidViewModel(application) {
    var passcode = ""
    var isNewPasscode = true
    val setPasscodeResult = MutableLiveData<Int>()
    val verifyResult = MutableLiveData<Int>()

    /**
     * A blank stored value, including missing preferences, selects set-new mode. Otherwise entries
     * are verified against it.
     */
    init {
        passcode = PreferenceStore.getInstance(application).prefs?.getString("KEY_PASSCODE_SETTING", "") ?: ""
        isNewPasscode = passcode.isBlank()
    }
}
