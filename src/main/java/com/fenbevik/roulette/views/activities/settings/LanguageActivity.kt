/*
 * Shows the language list screen and localizes it to the saved choice. onCreate inflates the
 * layout, checks that the progress bar, list and toolbar exist, binds it, then calls applyLanguage
 * with the index stored under KEY_LANGUAGE_SETTING before it creates the list adapter.
 * applyLanguage turns that index into a Locale and builds a context for it, which sets the toolbar
 * title and is handed to the adapter once the adapter exists.
 */
package com.fenbevik.roulette.views.activities.settings

import com.fenbevik.roulette.common.Languages
import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import android.widget.ProgressBar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import analytics.PreferenceStore
import app.ads.ActionHandler
import app.ads.BaseActivity
import app.adapters.LanguageAdapter
import com.fenbevik.roulette.databinding.ActivityLanguageBinding
import com.fenbevik.roulette.R
import com.fenbevik.roulette.views.customs.ToolbarSettingCustom
import ui.ViewUtils
import java.util.Locale

class LanguageActivity : BaseActivity() {

    companion object {
        /**
         * Fallback index used when no preference is stored or the preference store yields null.
         */
        const val DEFAULT_POSITION = 0
    }

    lateinit var binding: ActivityLanguageBinding

    var selectedPosition: Int = -1

    private var adapter: LanguageAdapter? = null

    /**
     * Takes the tapped language: saves it, tells the other screens to recreate and applies it here.
     */
    private val itemClickListener = ActionHandler(this, 1)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val rootLayout = layoutInflater.inflate(R.layout.activity_language, null, false)
        val progressBar = rootLayout.findViewById<ProgressBar>(R.id.progress)
        val listView = rootLayout.findViewById<RecyclerView>(R.id.rv_list_language)
        val toolbar = rootLayout.findViewById<ToolbarSettingCustom>(R.id.toolbar)
        // Checking before bind lets the error name the exact missing resource; if only the toolbar
        // is absent, the when falls through to R.id.toolbar.
        if (progressBar == null || listView == null || toolbar == null) {
            // Report the first required view that is missing
            val missingViewId = when {
                progressBar == null -> R.id.progress
                listView == null -> R.id.rv_list_language
                else -> R.id.toolbar
            }
            val missingId = rootLayout.resources.getResourceName(missingViewId)
            throw NullPointerException("Missing required view with ID: $missingId")
        }
        // The cast requires the layout root to be a ConstraintLayout; any other root type throws
        // ClassCastException here.
        binding = ActivityLanguageBinding.bind(
            rootLayout as ConstraintLayout
        )
        setContentView(binding.root)
        // The adapter is still null at this point, so this first call only localizes the toolbar
        // title.
        applyLanguage(
            PreferenceStore.factory.get(this).prefs?.getInt(
                "KEY_LANGUAGE_SETTING", DEFAULT_POSITION
            ) ?: DEFAULT_POSITION
        )
        adapter = LanguageAdapter(this).apply {
            this.listener = itemClickListener
        }
        val layoutManager = LinearLayoutManager(this)
        binding.rvListLanguage.apply {
            this.layoutManager = layoutManager
            this.itemAnimator = null
            this.adapter = this@LanguageActivity.adapter
        }
        ViewUtils.applyInsets(binding.root, 0, 0)
        ViewUtils.applyInsets(binding.rvListLanguage, 0, null)
    }


    override fun onViewSingleClickListener(view: View?) {}

    override fun onOrientationChange() {
        // Reuses the title text already shown, so the right-button title matches it after an
        // orientation change.
        val textTitle = binding.toolbar.binding.tvTitleWrap.text.toString()
        binding.toolbar.setTitleRightButton(textTitle)
    }

    internal fun applyLanguage(position: Int) {
        val currentLocale = Languages.LanguageLookup.find(position)
        // For example, language "en" and country "US" give the locale en_US.
        val locale = Locale(currentLocale.language, currentLocale.country)
        // createConfigurationContext returns a separate context with this locale and leaves the
        // activity's own context unchanged.
        val config: Configuration = android.content.res.Configuration()
        config.setLocale(locale)
        val context: Context = this@LanguageActivity.createConfigurationContext(config)
        binding.toolbar.setTitleToolbar(context.getString(R.string.language_title))
        // Gives the adapter the localized context and redraws every row; this is skipped while the
        // adapter is null.
        adapter?.apply {
            this.context = context
            this.notifyDataSetChanged()
        }
    }

}
