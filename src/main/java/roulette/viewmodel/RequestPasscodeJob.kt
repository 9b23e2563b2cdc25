/*
 * Handles one passcode entry after a 200 ms delay and posts a result code to the view model. In
 * set mode, the first entry is kept in memory, a matching second entry is saved to preferences,
 * and a mismatch clears it so the next entry starts over. Otherwise, the entry is compared with
 * the saved passcode.
 */
package roulette.viewmodel

import android.app.Application
import analytics.PreferenceStore
import kotlinx.coroutines.delay

class RequestPasscodeJob(private val viewModel: PasscodeViewModel, private val passcode: String) {
    suspend fun run() {
        delay(200)
        viewModel.run {
            if (isNewPasscode) {
                if (this.passcode.isBlank()) {
                    this.passcode = this@RequestPasscodeJob.passcode
                    setPasscodeResult.postValue(11111)
                } else {
                    if (this.passcode == this@RequestPasscodeJob.passcode) {
                        setPasscodeResult.postValue(88888)
                        PreferenceStore.factory.getInstance(getApplication<Application>())
                            .putValue(this.passcode, "KEY_PASSCODE_SETTING")
                    } else {
                        setPasscodeResult.postValue(444444)
                        this.passcode = ""
                    }
                }
            } else {
                verifyResult.postValue(if (this.passcode == this@RequestPasscodeJob.passcode) {
                    88888
                } else {
                    444444
                })
            }
        }

    }
}
