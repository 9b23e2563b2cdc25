package com.fenbevik.roulette.views.activities.settings

import analytics.AppExtensions
import analytics.PreferenceStore
import android.os.Bundle
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.ads.BaseActivity
import bindings.ViewFinder
import clicks.AnalysisItemClickListener
import com.fenbevik.roulette.R
import com.fenbevik.roulette.views.customs.SettingItemColumn
import com.fenbevik.roulette.views.customs.ToolbarSettingCustom
import app.ui.binding.PairSettingsBinding
import app.callbacks3.AnalyticsShareCallback
import ui.ViewUtils

/**
 * Settings screen with two rows. The second row is a switch backed by "KEY_SHARE_ANALYTICS".
 */
class AnalysisImprovementActivity : BaseActivity() {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    lateinit var binding: PairSettingsBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val view = layoutInflater.inflate(2131558429, null, false)
        val firstColumn = ViewFinder.findChildViewById(2131361994, view) as SettingItemColumn?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131361994))
        val secondColumn = ViewFinder.findChildViewById(2131362000, view) as SettingItemColumn?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131362000))
        // The toolbar is looked up only so that a missing view fails fast with its resource name;
        // the result is not kept.
        ViewFinder.findChildViewById(2131362589, view) as ToolbarSettingCustom?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131362589))
        binding = PairSettingsBinding(view as ConstraintLayout, firstColumn, secondColumn)
        setContentView(binding.root)

        binding.firstColumn.setBackGroundColor(AppExtensions.resolveThemeAttribute(R.attr.custom_setting_background_color, this))
        binding.secondColumn.setBackGroundColor(AppExtensions.resolveThemeAttribute(R.attr.custom_setting_background_color, this))


        ViewUtils.applyInsets(binding.root, 0, 0, 487)

        // Defaults to false when the key is absent or preferences is null, so the switch starts
        // off.
        var isChecked = PreferenceStore.factory
            .init(this).preferences?.getBoolean("KEY_SHARE_ANALYTICS", false) ?: false
        binding.secondColumn.setSwitchChecked(isChecked)
        // The callback receives the column itself so it can read or reset the switch state.
        binding.secondColumn.setSwipeCallback(AnalyticsShareCallback(this@AnalysisImprovementActivity, binding.secondColumn))

        binding.firstColumn.setOnItemClickListener(AnalysisItemClickListener(this@AnalysisImprovementActivity, 5))
    }

    override fun onViewSingleClickListener(view: View?) {
        //not implemented
    }
}
