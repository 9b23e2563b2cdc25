package com.fenbevik.roulette.views.activities.settings

import android.app.UiModeManager
import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.Switch
import app.ads.BaseActivity
import app.callbacks3.DarkModeCheckedListener
import app.callbacks3.FollowSystemDarkModeListener
import com.fenbevik.roulette.views.customs.ToolbarSettingCustom
import analytics.PreferenceStore
import androidx.viewbinding.ViewBindings
import com.fenbevik.roulette.databinding.ActivityThemeBinding
import com.fenbevik.roulette.extensions.setColor
import ui.ViewUtils

/** Theme Settings */
class ThemeActivity : BaseActivity() {
    lateinit var binding: ActivityThemeBinding

    /** View Overrides */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val view = layoutInflater.inflate(2131558446, null, false)
        fun missingView(id: Int) =
            NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        // Both separators are required for the binding. A missing one fails here with its resource
        // name.
        val separator = ViewBindings.findChildViewById<View>(view, 2131362060)
            ?: throw missingView(2131362060)
        val secondSeparator = ViewBindings.findChildViewById<View>(view, 2131362059)
            ?: throw missingView(2131362059)
        if ((ViewBindings.findChildViewById<View>(view, 2131362269) as LinearLayout?) == null) {
            throw missingView(2131362269)
        }
        if ((ViewBindings.findChildViewById<View>(view, 2131362270) as LinearLayout?) == null) {
            throw missingView(2131362270)
        }
        val darkModeSwitch = ViewBindings.findChildViewById<View>(view, 2131362543) as Switch?
            ?: throw missingView(2131362543)
        val followSystemSwitch = ViewBindings.findChildViewById<View>(view, 2131362544) as Switch?
            ?: throw missingView(2131362544)
        if ((ViewBindings.findChildViewById<View>(view, 2131362589) as ToolbarSettingCustom?) == null) {
            throw missingView(2131362589)
        }
        val root = view as LinearLayout
        binding = ActivityThemeBinding.bind(root)
        setContentView(root)

        binding.swFollowSys.setColor()
        binding.swDarkMode.setColor()
        // The switch reflects the night bits of the current configuration, not a stored
        // preference. The mask removes the UI mode type bits before comparing.
        binding.swDarkMode.isChecked =
            (resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) ==
                    Configuration.UI_MODE_NIGHT_YES
        // If the key is absent or prefs is null, this defaults to true, so the theme follows the
        // system.
        binding.swFollowSys.isChecked =
            PreferenceStore.factory.getInstance(this)
                .prefs?.getBoolean(
                    "KEY_DARK_MODE_FOLLOW_SYS",
                    true
                ) ?: true
        // Apply Window Insets
        ViewUtils.applyInsets(binding.root, 0, 0)

        // Listeners are attached only after the initial isChecked values are set. Setting those
        // values therefore does not fire the handlers.
        binding.swFollowSys.setOnCheckedChangeListener(
            FollowSystemDarkModeListener(
                this
            )
        )

        binding.swDarkMode.setOnCheckedChangeListener(
            DarkModeCheckedListener(
                this
            )
        )
    }

    /** Click Listener Overrides */
    override fun onViewSingleClickListener(v: View?) {
    }

    /** Helper functions */
    companion object {
        const val DEFAULT_INDEX = 0

        @JvmStatic
        fun isDarkModeOn(context: Context): Boolean {
            // This reads the UiModeManager night mode, not the resource configuration used in
            // onCreate. Any mode other than MODE_NIGHT_YES, including auto, returns false.
            val uiModeManager =
                context.getSystemService(Context.UI_MODE_SERVICE) as UiModeManager
            return uiModeManager.nightMode == UiModeManager.MODE_NIGHT_YES
        }
    }
}
