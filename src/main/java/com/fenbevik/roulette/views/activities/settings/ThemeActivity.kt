/*
 * Lets the user turn dark mode on or off and choose whether it follows the system. onCreate checks
 * the layout and sets both switches from the applied configuration and the stored preference. It
 * attaches their listeners only afterwards, so setting the starting state does not fire them.
 * isDarkModeOn reads the system night mode from UiModeManager instead of this activity's
 * configuration.
 */
package com.fenbevik.roulette.views.activities.settings

import com.fenbevik.roulette.R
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

        val view = layoutInflater.inflate(R.layout.activity_theme, null, false)
        fun missingView(id: Int) =
            NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        // Both dividers are looked up only so that a missing one fails here with its resource
        // name.
        val separator = ViewBindings.findChildViewById<View>(view, R.id.divider_dark_mode)
            ?: throw missingView(R.id.divider_dark_mode)
        val secondSeparator = ViewBindings.findChildViewById<View>(view, R.id.dividerItem)
            ?: throw missingView(R.id.dividerItem)
        if ((ViewBindings.findChildViewById<View>(view, R.id.llContainer) as LinearLayout?) == null) {
            throw missingView(R.id.llContainer)
        }
        if ((ViewBindings.findChildViewById<View>(view, R.id.llContainer_dark_mode) as LinearLayout?) == null) {
            throw missingView(R.id.llContainer_dark_mode)
        }
        val darkModeSwitch = ViewBindings.findChildViewById<View>(view, R.id.sw_dark_mode) as Switch?
            ?: throw missingView(R.id.sw_dark_mode)
        val followSystemSwitch = ViewBindings.findChildViewById<View>(view, R.id.sw_follow_sys) as Switch?
            ?: throw missingView(R.id.sw_follow_sys)
        if ((ViewBindings.findChildViewById<View>(view, R.id.toolbar) as ToolbarSettingCustom?) == null) {
            throw missingView(R.id.toolbar)
        }
        val root = view as LinearLayout
        binding = ActivityThemeBinding.bind(root)
        setContentView(root)

        binding.swFollowSys.setColor()
        binding.swDarkMode.setColor()
        // Shows whether night resources are actually applied right now, not whatever value was
        // stored.
        binding.swDarkMode.isChecked =
            (resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) ==
                    Configuration.UI_MODE_NIGHT_YES
        // Defaults to following the system when the key is unset or the preferences object is
        // null.
        binding.swFollowSys.isChecked =
            PreferenceStore.factory.getInstance(this)
                .prefs?.getBoolean(
                    "KEY_DARK_MODE_FOLLOW_SYS",
                    true
                ) ?: true
        // Apply Window Insets
        ViewUtils.applyInsets(binding.root, 0, 0)

        // Listeners are added after isChecked is set, so only user changes reach them.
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

        /**
         * Only MODE_NIGHT_YES counts as on, so auto or custom night modes return false even when
         * the UI is dark.
         */
        @JvmStatic
        fun isDarkModeOn(context: Context): Boolean {
            val uiModeManager =
                context.getSystemService(Context.UI_MODE_SERVICE) as UiModeManager
            return uiModeManager.nightMode == UiModeManager.MODE_NIGHT_YES
        }
    }
}
