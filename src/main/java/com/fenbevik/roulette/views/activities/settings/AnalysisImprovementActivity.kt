/*
 * Shows the analysis settings screen, with a privacy policy row and a switch for sharing
 * analytics. onCreate inflates the layout and checks that the three required child views exist
 * before binding it. It then colours both rows from the theme and sets the switch from the stored
 * KEY_SHARE_ANALYTICS flag. Switch changes go to AnalyticsShareCallback, which is also given the
 * row, and taps on the privacy row go to AnalysisItemClickListener with the number 5.
 */
package com.fenbevik.roulette.views.activities.settings

import analytics.AppExtensions
import analytics.PreferenceStore
import android.os.Bundle
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.ads.BaseActivity
import androidx.viewbinding.ViewBindings
import clicks.AnalysisItemClickListener
import com.fenbevik.roulette.R
import com.fenbevik.roulette.views.customs.SettingItemColumn
import com.fenbevik.roulette.views.customs.ToolbarSettingCustom
import com.fenbevik.roulette.databinding.ActivityAnalysisImprovementBinding
import app.callbacks3.AnalyticsShareCallback
import ui.ViewUtils

class AnalysisImprovementActivity : BaseActivity() {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    lateinit var binding: ActivityAnalysisImprovementBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val view = layoutInflater.inflate(R.layout.activity_analysis_improvement, null, false)
        // Each lookup throws with the resource name when its view is missing, so a layout without
        // it fails here with a clear message rather than later in bind.
        val firstColumn = ViewBindings.findChildViewById<View>(view, R.id.cl_privacy_policy) as SettingItemColumn?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.cl_privacy_policy))
        val secondColumn = ViewBindings.findChildViewById<View>(view, R.id.cl_share_analysis) as SettingItemColumn?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.cl_share_analysis))
        ViewBindings.findChildViewById<View>(view, R.id.toolbar) as ToolbarSettingCustom?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.toolbar))
        // The inflated root has to be a ConstraintLayout for this cast to succeed.
        binding = ActivityAnalysisImprovementBinding.bind(view as ConstraintLayout)
        setContentView(binding.root)

        binding.clPrivacyPolicy.setBackGroundColor(AppExtensions.resolveThemeAttribute(R.attr.custom_setting_background_color, this))
        binding.clShareAnalysis.setBackGroundColor(AppExtensions.resolveThemeAttribute(R.attr.custom_setting_background_color, this))


        ViewUtils.applyInsets(binding.root, 0, 0)

        // Missing preferences and an unset key both read as false, so the switch starts off.
        var isChecked = PreferenceStore.factory
            .init(this).preferences?.getBoolean("KEY_SHARE_ANALYTICS", false) ?: false
        binding.clShareAnalysis.setSwitchChecked(isChecked)
        binding.clShareAnalysis.setSwipeCallback(AnalyticsShareCallback(this@AnalysisImprovementActivity, binding.clShareAnalysis))

        binding.clPrivacyPolicy.setOnItemClickListener(AnalysisItemClickListener(this@AnalysisImprovementActivity, 5))
    }

    override fun onViewSingleClickListener(view: View?) {
        //not implemented
    }
}
