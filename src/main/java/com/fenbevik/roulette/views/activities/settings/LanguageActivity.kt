package com.fenbevik.roulette.views.activities.settings

import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import android.widget.ProgressBar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import analytics.Language
import analytics.PreferenceStore
import app.ads.ActionHandler
import app.ads.BaseActivity
import app.adapters.LanguageAdapter
import app.ui.binding.ToolbarListBinding
import com.fenbevik.roulette.R
import com.fenbevik.roulette.views.customs.ToolbarSettingCustom
import utils.applyInsets
import java.util.Locale

class LanguageActivity : BaseActivity() {

    companion object {
        const val DEFAULT_POSITION = 0
    }

    private lateinit var binding: ToolbarListBinding

    /**
     * -1 matches no position, so the first click in this screen always applies and saves, even if
     * it repeats the stored choice.
     */
    private var selectedPosition: Int = -1

    private var adapter: LanguageAdapter? = null

    private val itemClickListener = object : ActionHandler<Int>(this) {
        override fun handler(data: Int?) {
            if (selectedPosition != data) {
                // A null position falls back to DEFAULT_POSITION; a repeat click on the current
                // position does nothing.
                selectedPosition = data ?: DEFAULT_POSITION
                applyLanguage(selectedPosition)
                // If prefs is null the language still changes on screen but is not saved.
                PreferenceStore.factory.get(this@LanguageActivity).prefs?.edit()
                    ?.putInt("KEY_LANGUAGE_SETTING", selectedPosition)
                    ?.apply()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val rootLayout = layoutInflater.inflate(R.layout.layout_toolbar_list, null, false)
        val progressBar = rootLayout.findViewById<ProgressBar>(R.id.progressBar)
        val listView = rootLayout.findViewById<RecyclerView>(R.id.listView)
        val toolbar = rootLayout.findViewById<ToolbarSettingCustom>(R.id.toolbar)
        if (progressBar == null || listView == null || toolbar == null) {
            // Report the first required view that is missing
            val missingViewId = when {
                progressBar == null -> R.id.progressBar
                listView == null -> R.id.listView
                else -> R.id.toolbar
            }
            val missingId = rootLayout.resources.getResourceName(missingViewId)
            throw NullPointerException("Missing required view with ID: $missingId")
        }
        // Throws ClassCastException if the layout's root is not a ConstraintLayout.
        binding = ToolbarListBinding(
            rootLayout as ConstraintLayout,
            listView,
            toolbar
        )
        setContentView(binding.root)
        // The adapter is still null here, so this call only sets the toolbar title.
        applyLanguage(
            PreferenceStore.factory.get(this).prefs?.getInt(
                "KEY_LANGUAGE_SETTING", DEFAULT_POSITION
            ) ?: DEFAULT_POSITION
        )
        adapter = LanguageAdapter(this).apply {
            this.listener = itemClickListener
        }
        val layoutManager = LinearLayoutManager(this)
        binding.listView.apply {
            this.layoutManager = layoutManager
            // Without an animator, no change animation runs when every row rebinds.
            this.itemAnimator = null
            this.adapter = this@LanguageActivity.adapter
        }
        binding.root.applyInsets(top = 0, bottom = 0)
        binding.listView.applyInsets(top = 0, color = null)
    }


    override fun onViewSingleClickListener(view: View?) {}

    override fun onOrientationChange() {
        val textTitle = binding.toolbar.binding.titleText.text.toString()
        binding.toolbar.setTitleRightButton(textTitle)
    }

    internal fun applyLanguage(position: Int) {
        val currentLocale = Language.LanguageLookup.find(position)
        val locale = Locale(currentLocale.language, currentLocale.country)
        val config: Configuration = android.content.res.Configuration()
        config.setLocale(locale)
        // This builds a separate context; the activity's own resources keep their locale, and only
        // strings read through this context change.
        val context: Context = this@LanguageActivity.createConfigurationContext(config)
        binding.toolbar.setTitleToolbar(context.getString(R.string.language_title))
        adapter?.apply {
            this.context = context
            this.notifyDataSetChanged()
        }
    }

}
