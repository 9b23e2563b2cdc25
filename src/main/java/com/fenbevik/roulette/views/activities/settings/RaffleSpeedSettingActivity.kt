/*
 * Lists every RaffleSpeed value in a RecyclerView whose adapter receives this activity as its
 * click listener. onCreate first checks the two required views. It then reads from the intent
 * whether the default setting is being edited and the current setting as JSON. Finally it hands
 * both to RaffleSpeedAdapter and fills the adapter's speeds list.
 */
package com.fenbevik.roulette.views.activities.settings

import com.fenbevik.roulette.common.RaffleSpeed
import com.fenbevik.roulette.R
import androidx.viewbinding.ViewBindings
import com.google.gson.Gson
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ads.BaseActivity
import app.adapters.RaffleSpeedAdapter
import app.roulette.data.SettingRouletteEntity
import com.fenbevik.roulette.databinding.ActivityRaffleSpeedSettingBinding
import com.fenbevik.roulette.views.customs.ToolbarSettingCustom
import ui.ViewUtils
import roulette.viewmodel.MainViewModel

class RaffleSpeedSettingActivity : BaseActivity(), View.OnClickListener {
    private lateinit var binding: ActivityRaffleSpeedSettingBinding

    var isDefaultSetting = false
    var currentSetting: SettingRouletteEntity? = null

    var viewModel: MainViewModel? = null
    private val layoutManager: LinearLayoutManager = LinearLayoutManager(this)
    private var adapter: RaffleSpeedAdapter? = null
    val speedItems = ArrayList<RaffleSpeed>()

    var selectedPosition: Int = -1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val view = layoutInflater.inflate(R.layout.activity_raffle_speed_setting, null, false)
        // Bind the required child views; the first missing one is reported by its resource name
        var missingId = R.id.rcvRaffleSpeed
        val listView = ViewBindings.findChildViewById<View>(view, R.id.rcvRaffleSpeed) as RecyclerView?
        if (listView != null) {
            missingId = R.id.toolbar
            if ((ViewBindings.findChildViewById<View>(view, R.id.toolbar) as ToolbarSettingCustom?) != null) {
                val root = view as LinearLayout
                binding = ActivityRaffleSpeedSettingBinding.bind(root)
                setContentView(root)

                viewModel = MainViewModel(application, lifecycle)
                // A missing extra returns null, which makes this false.
                isDefaultSetting = intent.getStringExtra("KEY_RAFFLE_SPEED_EXTRA") == "DEFAULT_SETTING_VALUE_EXTRA"
                // An absent extra leaves currentSetting null; a string that is not valid JSON for
                // SettingRouletteEntity makes Gson throw here.
                currentSetting = intent?.getStringExtra(
                    "CURRENT_SETTING_VALUE_EXTRA"
                )?.let {
                    Gson().fromJson(it, SettingRouletteEntity::class.java)
                }

                ViewUtils.applyInsets(binding.root, 0, 0)
                ViewUtils.applyInsets(binding.rcvRaffleSpeed, 0, null)

                // Passed as both context and click listener; the flag and the setting must be read
                // before this line because the adapter receives them here.
                adapter = RaffleSpeedAdapter(this, this, isDefaultSetting, currentSetting)
                // One row per RaffleSpeed entry, in declaration order.
                speedItems.apply { RaffleSpeed.entries.forEach { add(it) } }

                binding.rcvRaffleSpeed.apply {
                    // Inside apply, a bare layoutManager means the RecyclerView's own property, so
                    // the qualified this reaches the activity's field; the same holds for adapter
                    // below.
                    layoutManager = this@RaffleSpeedSettingActivity.layoutManager
                    // Without an item animator, rows change in place with no animation.
                    itemAnimator = null
                    adapter = this@RaffleSpeedSettingActivity.adapter
                }
                adapter?.apply {
                    speeds = speedItems
                    // The full list is supplied at once, so a whole-set refresh redraws every row.
                    notifyDataSetChanged()
                }
                return
            }
        }
        // Names rcvRaffleSpeed or toolbar, whichever lookup failed first.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onViewSingleClickListener(v: View?) {

    }
}
