package config

import analytics.PreferenceStore
import com.fenbevik.roulette.views.RouletteApplication
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.remoteconfig.FirebaseRemoteConfig

/**
 * Runs when fetchAndActivate completes. After a successful fetch the paywall switch is kept in the
 * preferences, where getPaywallActivity reads it; after a failed one the stored value stays.
 */
class RemoteConfigListener(val remoteConfig: FirebaseRemoteConfig, val app: RouletteApplication) : OnCompleteListener<Boolean> {
    override fun onComplete(task: Task<Boolean>) {
        if (task.isSuccessful) {
            PreferenceStore.factory.getInstance(app)
                .putValue(remoteConfig.getBoolean("is_show_new_paywall_ui"), "KEY_IS_SHOW_NEW_PAYWALL_UI")
        }
    }
}
