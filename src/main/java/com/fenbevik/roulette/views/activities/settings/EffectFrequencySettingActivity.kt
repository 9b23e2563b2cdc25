/*
 * Presents the effect frequency choices as a list for editing either a default or a specific
 * roulette's setting. onCreate requires the list and toolbar views, binds the LinearLayout root,
 * and reads the default flag and a Gson-encoded SettingRouletteEntity from the intent. It then
 * attaches EffectFrequencyAdapter and gives it a list of all enum constants.
 */
package com.fenbevik.roulette.views.activities.settings

import com.fenbevik.roulette.common.EffectPercentageFrequency
import com.fenbevik.roulette.R
import com.google.gson.Gson
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ads.BaseActivity
import app.adapters.EffectFrequencyAdapter
import app.roulette.data.SettingRouletteEntity
import com.fenbevik.roulette.databinding.ActivityEffectFrequencySettingBinding
import androidx.viewbinding.ViewBindings
import roulette.viewmodel.MainViewModel
import ui.ViewUtils
import com.fenbevik.roulette.views.customs.ToolbarSettingCustom

/**
 * Lists every EffectPercentageFrequency option; isDefaultSetting and currentSetting are handed to the
 * adapter.
 */
@Suppress("NAME_SHADOWING")
class EffectFrequencySettingActivity : BaseActivity() {
    var viewModel: MainViewModel? = null
    lateinit var binding: ActivityEffectFrequencySettingBinding
    internal var adapter: EffectFrequencyAdapter? = null
    var isDefaultSetting = false
    var selectedEffect = -1
    var currentSetting: SettingRouletteEntity? = null
    private val rightEntries: MutableList<String> = mutableListOf()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val view = layoutInflater.inflate(R.layout.activity_effect_frequency_setting, null, false)
        // Id reported when a required view is missing from the layout
        var missingId = R.id.rcvEffectFrequency
        val recyclerView = ViewBindings.findChildViewById<View>(view, R.id.rcvEffectFrequency) as RecyclerView?
        if (recyclerView != null) {
            // missingId moves forward before each lookup, so the throw at the end names the first
            // absent view.
            missingId = R.id.toolbar
            if (ViewBindings.findChildViewById<View>(view, R.id.toolbar) as ToolbarSettingCustom? != null) {
                val layout = view as LinearLayout
                binding = ActivityEffectFrequencySettingBinding.bind(layout)
                setContentView(layout)

                viewModel = MainViewModel(application, lifecycle)
                isDefaultSetting =
                    intent.getStringExtra("KEY_EFFECT_FREQUENCY_EXTRA") == "DEFAULT_SETTING_VALUE_EXTRA"

                val data = intent?.getStringExtra("CURRENT_SETTING_VALUE_EXTRA")
                // Null when no setting was passed; malformed JSON makes Gson throw
                // JsonSyntaxException.
                currentSetting = data?.run {
                    Gson().fromJson(
                        data,
                        SettingRouletteEntity::class.java,
                    )
                }

                ViewUtils.applyInsets(binding.root, 0, 0)
                ViewUtils.applyInsets(binding.rcvEffectFrequency, 0, null)

                adapter =
                    EffectFrequencyAdapter(
                        this,
                        this,
                        isDefaultSetting,
                        currentSetting,
                    )

                binding.rcvEffectFrequency.adapter = adapter
                binding.rcvEffectFrequency.layoutManager = LinearLayoutManager(this)
                // With no item animator, notifyDataSetChanged redraws rows without change
                // animations.
                binding.rcvEffectFrequency.itemAnimator = null

                val values = EffectPercentageFrequency.values()
                val newList = ArrayList<EffectPercentageFrequency>()
                // values() returns a new array on each call; its constants are copied into an
                // ArrayList in enum order for the adapter.
                newList.addAll(values)
                adapter?.run {
                    effectFrequencies = newList
                    // Needed because the list is assigned after the adapter is attached to the
                    // RecyclerView.
                    notifyDataSetChanged()
                }
                return
            }
        }
        // Reached only when a lookup returned null; the message carries the resource name of
        // missingId.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onViewSingleClickListener(view: View?) {
    }
}
