/*
 * Shows the saved roulettes in a reorderable list, lets the user pick one as the current roulette
 * and returns that pick to the caller. onCreate wires the view model's live data to observers,
 * restores the stored current id from preferences and attaches drag support. Drags reorder the
 * list and set dataChanged. Leaving through back or a long press runs confirmSelection, which
 * settles the selection, stores its id, saves a changed order and puts the pick into the result.
 * onStop saves a changed order that nothing else has saved, and a roulette saved in the editor
 * triggers a reload and becomes the selection.
 */
package com.fenbevik.roulette.views.activities

import app.adapters.RouletteListAdapter
import analytics.AnalyticsScreen
import analytics.AppExtensions
import analytics.PreferenceStore
import android.content.Intent
import android.os.Bundle
import android.os.SystemClock
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ads.BaseActivity
import com.fenbevik.roulette.R
import com.fenbevik.roulette.databinding.ActivityListRouletteBinding
import handlers.RouletteItemClickHandler
import handlers.RouletteItemMoveHandler
import java.util.Collections
import com.google.gson.Gson as GsonHelper
import app.roulette.data.RouletteEntity
import ui.ViewUtils
import roulette.viewmodel.AddRouletteViewModel
import app.ads.StateUpdateHandler
import app.callbacks.ResultDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ListRouletteActivity : BaseActivity() {

    companion object {
        const val DEFAULT_POSITION = 0
        const val CLICK_DELAY = 1000L
    }

    lateinit var binding: ActivityListRouletteBinding

    var viewModel: AddRouletteViewModel? = null
    var adapter: RouletteListAdapter? = null
    /**
     * Id of the current roulette, with -1 meaning none; onCreate, confirmSelection and the
     * launcher callback all use the same preferences key for it.
     */
    var selectedId: Long = -1
    var items = ArrayList<RouletteEntity>()
    var selectedItem: RouletteEntity? = null
    /**
     * Set by a long press or by a saved roulette coming back; confirmSelection stores an id and
     * sets a result only while this is true.
     */
    var hasSelection = false

    /**
     * Compared with items before saving: updateAllRoulette runs only when the two lists are not
     * equal element by element.
     */
    val originalItems = ArrayList<RouletteEntity>()
    /**
     * Set by a drag or a successful duplicate; onStop saves the order only while it is true, and
     * both save paths reset it.
     */
    var dataChanged = false
    var isLoading = false
    var isInitialized = false
    val emptyItem = RouletteEntity()
    /**
     * elapsedRealtime of the last accepted add tap; taps within CLICK_DELAY of it are dropped.
     */
    var lastAddClickTime: Long = 0
    /**
     * The roulette last duplicated, whose setting the copy gets once its id is known.
     */
    var copiedRouletteId = -1L

    val itemClickListener = RouletteItemClickHandler(this)

    val itemLongClickListener = object : (RouletteEntity) -> Unit {
        override fun invoke(item: RouletteEntity) {
            // Taps are ignored while a load is pending or when there is nothing to select.
            if (isLoading || items.isEmpty()) {
                return
            }
            // The tapped roulette becomes the current one and the list closes.
            selectedItem = item
            hasSelection = true
            confirmSelection()
        }
    }

    val backPressCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            confirmSelection()
        }
    }

    /**
     * Settles which roulette is current, then leaves through the back dispatcher; without a
     * selection it only goes back and sets no result.
     */
    fun confirmSelection() {
        if (hasSelection) {
            dataChanged = false
            adapter?.reindexItems()

            // Pick a selection when none is held
            if (selectedItem == null) {
                // A stored id that is still in the list keeps its item; otherwise the first item
                // is taken, so selectedId 7 with items of ids 3 and 5 gives 3, and an empty list
                // gives -1 and leaves selectedItem null.
                if (items.find { it.id == selectedId } == null) {
                    if (items.isEmpty()) {
                        selectedId = -1
                    } else {
                        selectedId = items.first().id
                        selectedItem = items.first()
                    }
                } else {
                    selectedItem = items.find { it.id == selectedId }
                }
            } else {
                selectedId = selectedItem?.id ?: -1
            }
            // Stored so that the next onCreate reads the same current roulette.
            PreferenceStore.factory.init(this).putValue(selectedId, "KEY_ID_ROULETTE_CURRENT_SELECTED")
            adapter?.reindexItems()
            if (originalItems != items) {
                viewModel?.updateAllRoulette(items)
            }
            // The chosen roulette goes back as JSON under RESULT_MAIN_ACTIVITY in this activity's
            // own intent.
            intent.putExtra("RESULT_MAIN_ACTIVITY", GsonHelper().toJson(selectedItem))
            setResult(RESULT_OK, intent)
        }
        // The callback is switched off around the dispatch so the press reaches the default
        // handling, which finishes the activity, instead of calling confirmSelection again; it is
        // switched back on afterwards.
        backPressCallback.isEnabled = false
        onBackPressedDispatcher.onBackPressed()
        backPressCallback.isEnabled = true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityListRouletteBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Registered with this activity as lifecycle owner, so the dispatcher drops it when the
        // activity is destroyed.
        onBackPressedDispatcher.addCallback(this, backPressCallback)
        viewModel = AddRouletteViewModel(application).apply {
            roulettes?.observe(this@ListRouletteActivity, StateUpdateHandler(this@ListRouletteActivity, 1)::invoke)
            rouletteList?.observe(this@ListRouletteActivity, ResultDispatcher(this@ListRouletteActivity, 2)::invoke)
            updateSuccess?.observe(this@ListRouletteActivity, ::observerUpdatedRoulette)
            duplicateSuccess?.observe(this@ListRouletteActivity, ::observerDuplicatedRoulette)
            insertedId?.observe(this@ListRouletteActivity, ::observerCopiedRoulette)
        }
        binding.toolbarSetting.setBackgroundColor(AppExtensions.resolveThemeAttribute(R.attr.custom_setting_theme_background_color, this))
        ViewUtils.applyInsets(binding.root, 0, 0)
        ViewUtils.applyInsets(binding.rvListRoulette, 0, null)

        selectedId = PreferenceStore.factory.init(this).preferences
            ?.getLong("KEY_ID_ROULETTE_CURRENT_SELECTED", -1L) ?: -1L
        //setup drag and drop
        val layoutManager: RecyclerView.LayoutManager = LinearLayoutManager(this)
        binding.rvListRoulette.layoutManager = layoutManager
        adapter = RouletteListAdapter(this, itemClickListener, itemLongClickListener, itemMoveListener)
        binding.rvListRoulette.adapter = adapter
        val callback: ItemTouchHelper.Callback = touchCallback
        val touchHelper = ItemTouchHelper(callback)
        touchHelper.attachToRecyclerView(binding.rvListRoulette)

        //setup add item listener
        binding.toolbarSetting.setOnImgAddClick {
            // With the last accepted tap at 4500 ms and now at 5000 ms, the 500 ms gap is under
            // CLICK_DELAY and the tap is dropped.
            if (SystemClock.elapsedRealtime() - lastAddClickTime < CLICK_DELAY) {
                return@setOnImgAddClick
            }
            lastAddClickTime = SystemClock.elapsedRealtime()
            val intent = Intent(this@ListRouletteActivity, AddRouletteActivity::class.java)
            activityResultLauncher.launch(intent)
        }
        lazyDelegate.trackScreen(AnalyticsScreen.roulette_list)
    }

    /**
     * Property initializers run at construction in declaration order, so this exists before
     * onCreate passes it to the adapter even though it is declared after onCreate.
     */
    val itemMoveListener = RouletteItemMoveHandler(this)

    val touchCallback: ItemTouchHelper.Callback = object : ItemTouchHelper.Callback() {
        override fun getMovementFlags(
            recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder,
        ): Int {
            val dragFlags = ItemTouchHelper.UP or ItemTouchHelper.DOWN or ItemTouchHelper.START or ItemTouchHelper.END
            // Rows can be dragged in all four directions; passing 0 as the swipe flags turns
            // swiping off, so onSwiped is never reached.
            return makeMovementFlags(dragFlags, 0)
        }

        override fun onMove(
            recyclerView: RecyclerView,
            viewHolder: RecyclerView.ViewHolder,
            target: RecyclerView.ViewHolder,
        ): Boolean {
            adapter?.apply {
                val fromPosition: Int = viewHolder.adapterPosition
                val toPosition: Int = target.adapterPosition
                // Each step of a drag swaps two positions, and the adapter is told of the move so
                // the rows animate without a full rebind.
                Collections.swap(items, fromPosition, toPosition)
                notifyItemMoved(fromPosition, toPosition)
            }
            // Marks the order for saving in onStop or confirmSelection.
            dataChanged = true
            return true
        }

        override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
            //not implemented
        }
    }

    /**
     * The duplicate's id: the copy gets the setting of the roulette it was copied from.
     */
    private fun observerCopiedRoulette(id: Long) {
        // Read before the coroutine starts, so the copy is paired with the source roulette held
        // when the id arrives; the settings copy then runs on the IO dispatcher, off the main
        // thread.
        val oldId = copiedRouletteId
        viewModel?.let { model ->
            CoroutineScope(Dispatchers.IO).launch {
                model.cloneSettingFromOldRoulette(oldId, id)
            }
        }
    }

    /**
     * After a successful update the roulettes are read again, so the observers receive the stored
     * state.
     */
    private fun observerUpdatedRoulette(isSuccess: Boolean) {
        if (isSuccess) {
            //getting from view model
            viewModel?.getRouletteList()
        }
    }

    private fun observerDuplicatedRoulette(isSuccess: Boolean) {
        // The list shows the copy once the roulettes are read again; its order is saved on stop.
        if (isSuccess) {
            dataChanged = true
        }
    }

    /**
     * Saves a pending reorder when the activity leaves the screen without going through
     * confirmSelection, reindexing the items first.
     */
    override fun onStop() {
        if (dataChanged) {
            adapter?.reindexItems()
            if (originalItems != items) {
                viewModel?.updateAllRoulette(items)
            }
            dataChanged = false
        }
        super.onStop()
    }

    override fun onViewSingleClickListener(view: View?) {
    }

    /**
     * Setting the adapter again makes the RecyclerView drop its current rows and bind them anew.
     */
    fun refreshUi() {
        binding.rvListRoulette.adapter = adapter
    }

    /**
     * Registered as a field so that registration happens during construction, because the result
     * API requires it before the activity is started.
     */
    val activityResultLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        // A saved roulette comes back with RESULT_OK: its items are read again. The editor stored
        // it as the current roulette, so the list takes it as its selection and hands it back.
        if (result.resultCode == RESULT_OK) {
            selectedId = PreferenceStore.factory.init(this).preferences
                ?.getLong("KEY_ID_ROULETTE_CURRENT_SELECTED", -1L) ?: -1L
            hasSelection = true
            viewModel?.getRouletteList()
        }
    }
}
