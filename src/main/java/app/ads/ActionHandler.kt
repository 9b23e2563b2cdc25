/*
 * Function object that runs one of two actions on the wrapped activity, chosen by kind. Kind 0
 * takes a Float angle and animates MainActivity's roulette layout to that rotation over 2000 ms
 * with a decelerating curve, with a RotationEndListener as the animation listener. Any other kind
 * takes a Languages item for LanguageActivity, records its index and recolours the toolbar's right
 * button. For a real index it also stores the choice, broadcasts the change locally and applies
 * the language.
 */
package app.ads

import analytics.PreferenceStore
import com.fenbevik.roulette.common.Languages
import analytics.AppExtensions.resolveThemeAttribute
import android.content.Intent
import android.view.animation.DecelerateInterpolator
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.customs.RotationEndListener
import com.fenbevik.roulette.R
import com.fenbevik.roulette.views.MainActivity
import com.fenbevik.roulette.views.activities.settings.LanguageActivity

class ActionHandler(
    private val target: BaseActivity,
    private val kind: Int
) : (Any?) -> Unit {
    override operator fun invoke(arg: Any?) {
        when (kind) {
            // The casts throw if a caller pairs a kind with the wrong argument type or the wrong
            // activity.
            0 -> run {val degree = arg as Float;run {
                with((target as MainActivity).binding.rouletteViewCustom) {
                    binding.lnLayout.animate().rotation(degree).setDuration(2000)
                        .setInterpolator(DecelerateInterpolator())
                        .setListener(RotationEndListener(this))
                }
            }}
            else -> run {val item = arg as Languages;run {
                val position = item.index
                with(target as LanguageActivity) {
                    selectedPosition = position
                    binding.toolbar.setTextColorRightButton(resolveThemeAttribute(R.attr.themeToolbarColor, this))

                    // -1 means no language is chosen, so storing, broadcasting and applying run
                    // only for a real index; the toolbar colour changes either way.
                    if (selectedPosition != -1) {
                        PreferenceStore.Factory.getInstance(this).putValue(
                            selectedPosition,
                            "KEY_LANGUAGE_SETTING"
                        )

                        LocalBroadcastManager.getInstance(this)
                            .sendBroadcast(Intent("com.fenbevik.roulette.ACTION_CHANGE_LANGUAGE"))
                        applyLanguage(selectedPosition)
                    }

                }
            }}
        }
    }
}
