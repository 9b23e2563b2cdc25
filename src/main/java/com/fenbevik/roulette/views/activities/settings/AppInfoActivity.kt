package com.fenbevik.roulette.views.activities.settings

import analytics.AppExtensions
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import app.ads.BaseActivity
import bindings.ViewFinder
import callbacks.BackPressCallback
import clicks.FirstItemClickListener
import clicks.SecondItemClickListener
import com.fenbevik.roulette.R
import com.fenbevik.roulette.views.customs.SettingItemColumn
import com.fenbevik.roulette.views.customs.ToolbarSettingCustom
import com.moloco.sdk.internal.publisher.h_2
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.compose.f0_2
import app.ui.binding.SettingsPanelBinding
import ui.ViewUtils

/**
 * Information screen whose five rows each open their own click target. Theme colours are applied
 * to the rows inside actionContainer.
 */
class AppInfoActivity : BaseActivity() {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    lateinit var binding: SettingsPanelBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        // The views are inflated and bound before super.onCreate; setContentView still runs after
        // it.
        val view = layoutInflater.inflate(2131558430, null, false)
        val firstColumn = ViewFinder.findChildViewById(2131361968, view) as SettingItemColumn?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131361968))
        val secondColumn = ViewFinder.findChildViewById(2131361972, view) as SettingItemColumn?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131361972))
        val thirdColumn = ViewFinder.findChildViewById(2131361973, view) as SettingItemColumn?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131361973))
        val fourthColumn = ViewFinder.findChildViewById(2131361974, view) as SettingItemColumn?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131361974))
        val fifthColumn = ViewFinder.findChildViewById(2131361976, view) as SettingItemColumn?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131361976))
        val rootLayout = view as ConstraintLayout
        val actionContainer = ViewFinder.findChildViewById(2131362271, view) as LinearLayout?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131362271))
        // Looked up only to fail fast with the resource name when the toolbar is missing.
        ViewFinder.findChildViewById(2131362589, view) as ToolbarSettingCustom?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131362589))
        binding = SettingsPanelBinding(rootLayout, firstColumn, secondColumn, thirdColumn, fourthColumn, fifthColumn, actionContainer)

        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        val childCount: Int = binding.actionContainer.childCount
        for (i in 0..childCount) {
            val child = binding.actionContainer.getChildAt(i)
            // Only SettingItemColumn children are themed; any other child type is left unchanged.
            if (child is SettingItemColumn) {
                child.setBackGroundColor(AppExtensions.resolveThemeAttribute(R.attr.custom_setting_background_color, this))
                child.setTextValueColor(AppExtensions.resolveThemeAttribute(R.attr.custom_setting_text_value_color, this))
            }
        }
        ViewUtils.applyInsets(binding.root, 0, 0, 487)
        // actionContainer gets its own inset handling separate from the root.
        ViewUtils.applyInsets(binding.actionContainer, 0, null, 497)
        binding.firstColumn.setOnItemClickListener(BackPressCallback(this@AppInfoActivity, 1))

        binding.secondColumn.setOnItemClickListener(SecondItemClickListener(this@AppInfoActivity, 4))

        binding.thirdColumn.setOnItemClickListener(f0_2(this@AppInfoActivity, 3))

        binding.fourthColumn.setOnItemClickListener(h_2(this@AppInfoActivity, 2))

        binding.fifthColumn.setOnItemClickListener(FirstItemClickListener(this@AppInfoActivity, 4))
    }

    override fun onViewSingleClickListener(view: View?) {
        //not implemented
    }
}
