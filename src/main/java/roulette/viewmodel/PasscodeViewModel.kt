/*
 * Keeps the passcode flow's state: the passcode loaded from preferences at construction, whether a
 * new one must be set, and two LiveData that RequestPasscodeJob fills.
 */
package roulette.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import analytics.PreferenceStore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class PasscodeViewModel(application: Application) : AndroidViewModel(application) {
    var passcode = ""
    var isNewPasscode = true
    val setPasscodeResult = MutableLiveData<Int>()
    val verifyResult = MutableLiveData<Int>()

    init {
        // A blank or missing stored passcode puts the model in set mode.
        passcode = PreferenceStore.factory.getInstance(application).prefs?.getString("KEY_PASSCODE_SETTING", "") ?: ""
        isNewPasscode = passcode.isBlank()
    }

    /**
     * Runs on IO, so results reach observers through postValue.
     */
    fun requestPasscode(passcode: String) {
        viewModelScope.launch(Dispatchers.IO) {
            RequestPasscodeJob(this@PasscodeViewModel, passcode).run()
        }
    }
}
