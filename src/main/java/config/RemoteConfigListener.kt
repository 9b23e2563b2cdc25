package config

import analytics.PreferenceStore
import com.fenbevik.roulette.views.RouletteApplication
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.remoteconfig.FirebaseRemoteConfig

/**
 * Runs when fetchAndActivate completes. After a failed fetch the active values are the defaults
 * of res/xml/remote_config_defaults.xml. The paywall switch is kept in the preferences, where
 * getPaywallActivity reads it.
 */
class RemoteConfigListener(val remoteConfig: FirebaseRemoteConfig, val app: RouletteApplication) : OnCompleteListener<Boolean> {
    override fun onComplete(task: Task<Boolean>) {
        PreferenceStore.factory.getInstance(app)
            .putValue(remoteConfig.getBoolean("is_show_new_paywall_ui"), "KEY_IS_SHOW_NEW_PAYWALL_UI")
    }
}
