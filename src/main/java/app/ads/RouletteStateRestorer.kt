/*
 * Hands a loaded RouletteEntity to MainActivity and sets up the wheel. On the first call after
 * recreation it restores the wheel from a Gson JSON RouletteState saved in the Bundle. If that
 * state's setting differs from the view's current setting, the view is reset instead of restored.
 * A restore passes the saved sweep and start angles to setupRoulette, while a fresh start uses 0
 * and -90 degrees.
 */
package app.ads

import android.os.Bundle
import app.roulette.data.RouletteEntity
import com.google.gson.Gson
import com.fenbevik.roulette.models.RouletteState
import com.fenbevik.roulette.views.MainActivity

class RouletteStateRestorer(
    private val activity: MainActivity,
    private val savedInstanceState: Bundle?
) : (Any?) -> Unit {
    override operator fun invoke(entity: Any?) {
        val re = entity as RouletteEntity?;run {
            activity.rouletteData = re
            var startAngle = -90f
            var sweepAngle = 0f
            // The initialized flag makes the restore run only once; later calls, and calls with no
            // Bundle, take the plain branch at the bottom.
            if (savedInstanceState != null && !activity.initialized) {
                // getString returns the given default when the key is absent, so a missing state
                // falls through to loading items from the entity.
                val json = savedInstanceState.getString("KEY_ROULETTE_STATE", "")
                if (json.length > 0) {
                    val parsed = Gson().fromJson(json, RouletteState::class.java)
                    val rouletteState = parsed as RouletteState
                    val restoredSetting = rouletteState.settingEntity
                    // The saved entity replaces the one just assigned from the argument.
                    activity.rouletteData = rouletteState.rouletteEntity
                    val existingSetting = activity.binding.rouletteViewCustom.mSettingRoulette
                    // If theme changed, trigger reset to create a new wheel view
                    if (existingSetting != null && restoredSetting != null && restoredSetting != existingSetting) {
                        activity.resetRouletteView()
                    } else {
                        activity.binding.rouletteViewCustom.setValueWithRouletteState(rouletteState)
                        activity.binding.tvRes.text = rouletteState.tvRes
                        activity.fitTitleTextSize()
                        // The loading indicator is shown only when the saved rotation is exactly
                        // zero.
                        activity.setLoadingVisibility(rouletteState.rotate == 0f)
                        sweepAngle = rouletteState.degreeStartFirstItem
                        startAngle = rouletteState.mStartTemplate
                        rouletteState.countRotating?.let {
                            activity.viewModel?.spinIndex = it.toInt()
                        }
                        // The spin button text is refreshed only when the saved reset label is
                        // non-blank, using the separately saved KEY_RESET_STATE flag, which reads
                        // as false when absent.
                        if (!rouletteState.tvReset.isBlank()) {
                            val isReset = savedInstanceState.getBoolean(
                                "KEY_RESET_STATE"
                            )
                            activity.updateSpinButtonText(isReset)
                        }
                    }
                } else {
                    re?.let { entity ->
                        if (entity.items?.isNotEmpty() == true) {
                            activity.binding.rouletteViewCustom.arrItemRouletteEntity =
                                activity.rouletteData?.items ?: arrayListOf()
                        }
                    }
                }
                // Runs after either restore outcome, including after resetRouletteView, and before
                // the flag is set.
                activity.setupRoulette(sweepAngle, startAngle)
                activity.initialized = true
            } else {
                // Items are copied into the view only when the entity has at least one; a null or
                // empty list leaves the view's list unchanged.
                re?.let { entity ->
                    if (entity.items?.isNotEmpty() == true) {
                        activity.binding.rouletteViewCustom.arrItemRouletteEntity =
                            re.items ?: arrayListOf()
                    }
                }
                activity.setupRoulette(0f, -90f)
            }
        }
    }
}
