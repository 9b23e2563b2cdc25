/*
 * Runs passcode entry in one of two modes, fixed when the view model is built: registration when
 * no passcode is saved in preferences, and login against the saved one otherwise. Each entry goes
 * through requestPasscode, which waits 200 ms on the IO dispatcher and then posts one of the
 * companion result codes to that mode's LiveData. Registration needs two matching entries before
 * the passcode is written back under the same key.
 */
package com.fenbevik.roulette.viewmodels

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.fenbevik.roulette.common.PrefUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class PasscodeViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * In login mode this holds the saved passcode. In registration mode it holds the first entry
     * until the confirming entry is checked.
     */
    private var passcode: String = ""
    private var isRegister: Boolean = true

    init {
        passcode =
            PrefUtils.getInstance(getApplication()).getValue("KEY_PASSCODE_SETTING", "")
        // The mode is decided only here, so saving a passcode later does not move this instance to
        // login.
        isRegister = passcode.isBlank()
    }

    val resultRegisterPasscode = MutableLiveData<Int>()
    val resultLoginPasscode = MutableLiveData<Int>()

    fun requestPasscode(passcode: String) {
        // Results below use postValue because this coroutine runs on the IO dispatcher, not the
        // main thread.
        viewModelScope.launch(Dispatchers.IO) {
            delay(200)
            if (isRegister) {
                registerPasscode(passcode)
            } else {
                login(passcode)
            }
        }
    }

    private suspend fun login(passcode: String) {
        if (this.passcode == passcode) {
            resultLoginPasscode.postValue(CONFIRM_SUCCESS_PASSCODE)
        } else {
            resultLoginPasscode.postValue(CONFIRM_FAIL_PASSCODE)
        }
    }

    private suspend fun registerPasscode(passcode: String) {
        if (this.passcode.isBlank()) {
            this.passcode = passcode
            resultRegisterPasscode.postValue(ENTERED_PASSCODE_FIRST_TIME)
        } else {
            if (this.passcode == passcode) {
                resultRegisterPasscode.postValue(CONFIRM_SUCCESS_PASSCODE)
                PrefUtils.getInstance(getApplication())
                    .putValue("KEY_PASSCODE_SETTING", this.passcode)
            } else {
                resultRegisterPasscode.postValue(CONFIRM_FAIL_PASSCODE)
                // Clearing the first entry makes the next call start registration over instead of
                // comparing again.
                this.passcode = ""
            }
        }
    }

    companion object {
        const val ENTERED_PASSCODE_FIRST_TIME = 11111
        const val CONFIRM_SUCCESS_PASSCODE = 88888
        const val CONFIRM_FAIL_PASSCODE = 444444
    }
}
