/*
 * Shows the app information screen: five setting rows in a content container, each wired to its
 * own click handler. onCreate inflates the layout and checks that every required child exists,
 * then binds it before calling super.onCreate and setting the content view. It then tints each
 * SettingItemColumn child of llContent from the theme, applies insets and attaches the handlers.
 * Each handler is given this activity and a number.
 */
package com.fenbevik.roulette.views.activities.settings

import analytics.AppExtensions
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import app.ads.BaseActivity
import androidx.viewbinding.ViewBindings
import callbacks.BackPressCallback
import clicks.FirstItemClickListener
import clicks.SecondItemClickListener
import com.fenbevik.roulette.R
import com.fenbevik.roulette.views.customs.SettingItemColumn
import com.fenbevik.roulette.views.customs.ToolbarSettingCustom
import com.moloco.sdk.internal.publisher.ShareAppOrMoneyNoteAction
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.compose.ReviewOrDiaryListingAction
import com.fenbevik.roulette.databinding.ActivityAppInfoBinding
import ui.ViewUtils

class AppInfoActivity : BaseActivity() {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    lateinit var binding: ActivityAppInfoBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        val view = layoutInflater.inflate(R.layout.activity_app_info, null, false)
        // Each missing view throws a NullPointerException naming its resource, so a broken layout
        // fails at launch with a clear message.
        val firstColumn = ViewBindings.findChildViewById<View>(view, R.id.clAnalysis) as SettingItemColumn?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.clAnalysis))
        val secondColumn = ViewBindings.findChildViewById<View>(view, R.id.clPrivacy) as SettingItemColumn?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.clPrivacy))
        val thirdColumn = ViewBindings.findChildViewById<View>(view, R.id.clReview) as SettingItemColumn?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.clReview))
        val fourthColumn = ViewBindings.findChildViewById<View>(view, R.id.clSendApp) as SettingItemColumn?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.clSendApp))
        val fifthColumn = ViewBindings.findChildViewById<View>(view, R.id.clTOS) as SettingItemColumn?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.clTOS))
        // bind takes this root, which has to be a ConstraintLayout.
        val rootLayout = view as ConstraintLayout
        val actionContainer = ViewBindings.findChildViewById<View>(view, R.id.llContent) as LinearLayout?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.llContent))
        ViewBindings.findChildViewById<View>(view, R.id.toolbar) as ToolbarSettingCustom?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.toolbar))
        binding = ActivityAppInfoBinding.bind(rootLayout)

        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        val childCount: Int = binding.llContent.childCount
        // getChildAt returns null for an index with no child, and the is check skips such an index
        // along with any child that is not a SettingItemColumn.
        for (i in 0..childCount) {
            val child = binding.llContent.getChildAt(i)
            if (child is SettingItemColumn) {
                // The background and value text colours come from theme attributes, so the rows
                // follow the active theme.
                child.setBackGroundColor(AppExtensions.resolveThemeAttribute(R.attr.custom_setting_background_color, this))
                child.setTextValueColor(AppExtensions.resolveThemeAttribute(R.attr.custom_setting_text_value_color, this))
            }
        }
        ViewUtils.applyInsets(binding.root, 0, 0)
        // llContent gets its own inset handling separate from the root.
        ViewUtils.applyInsets(binding.llContent, 0, null)
        // Each row gets its own handler; the number passed with this activity differs per row,
        // though the privacy and terms rows both receive 4.
        binding.clAnalysis.setOnItemClickListener(BackPressCallback(this@AppInfoActivity, 1))

        binding.clPrivacy.setOnItemClickListener(SecondItemClickListener(this@AppInfoActivity, 4))

        binding.clReview.setOnItemClickListener(ReviewOrDiaryListingAction(this@AppInfoActivity, 3))

        binding.clSendApp.setOnItemClickListener(ShareAppOrMoneyNoteAction(this@AppInfoActivity, 2))

        binding.clTOS.setOnItemClickListener(FirstItemClickListener(this@AppInfoActivity, 4))
    }

    override fun onViewSingleClickListener(view: View?) {
        //not implemented
    }
}
