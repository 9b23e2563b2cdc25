package com.fenbevik.roulette.views.activities

import app.adapters.RouletteListAdapter
import analytics.AnalyticsScreen
import analytics.AppExtensions
import analytics.PreferenceStore
import android.content.Intent
import android.os.Bundle
import android.os.SystemClock
import android.view.View
import android.widget.LinearLayout
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.roulette.listeners.RouletteCopyHandler
import app.ads.BaseActivity
import bindings.ViewFinder
import com.fenbevik.roulette.R
import com.fenbevik.roulette.views.customs.ToolbarSettingCustom
import app.ui.binding.ToolbarLinearBinding
import handlers.RouletteItemClickHandler
import handlers.RouletteItemMoveHandler
import java.util.Collections
import json.GsonHelper
import app.roulette.data.RouletteEntity
import ui.ViewUtils
import roulette.viewmodel.AddRouletteViewModel

/**
 * Lists the saved roulettes with drag-to-reorder. items is the working list and originalItems is
 * the last loaded snapshot, so the order is written back only when the two differ.
 */
class ListRouletteActivity : BaseActivity() {

    companion object {
        const val DEFAULT_POSITION = 0
    }

    lateinit var binding: ToolbarLinearBinding

    var viewModel: AddRouletteViewModel? = null
    var adapter: RouletteListAdapter? = null
    /**
     * -1 means no roulette is selected. The value is persisted under
     * "KEY_ID_ROULETTE_CURRENT_SELECTED".
     */
    var selectedId: Long = -1
    var items = ArrayList<RouletteEntity>()
    var selectedItem: RouletteEntity? = null
    var hasSelection = false

    val originalItems = ArrayList<RouletteEntity>()
    var dataChanged = false
    var isLoading = false
    var isInitialized = false
    val emptyItem = RouletteEntity()
    var lastClickTime: Long = 0

    val itemClickListener = RouletteItemClickHandler(this)

    val itemLongClickListener = object : RouletteCopyHandler {
        override fun onItemLongClick(view: RecyclerView.ViewHolder?, position: Int) {
            // Long presses are ignored while a load is pending or when there is nothing to select.
            if (isLoading || items.isEmpty()) {
                return
            }
            adapter?.toggleSelection(position)
        }
    }

    val backPressCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            confirmSelection()
        }
    }

    /**
     * Resolves the selection in this order: the held item, then the item whose id matches
     * selectedId, then the first item, and finally -1 when the list is empty. It then persists the
     * selection, saves the order if it changed, and returns the selected item as JSON.
     */
    fun confirmSelection() {
        if (hasSelection) {
            dataChanged = false
            adapter?.reindexItems()

            // Pick a selection when none is held
            if (selectedItem == null) {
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
                // A held item wins over the stored id, so selectedId is resynced from it.
                selectedId = selectedItem?.id ?: -1
            }
            PreferenceStore.factory.init(this).putValue(selectedId, "KEY_ID_ROULETTE_CURRENT_SELECTED")
            adapter?.reindexItems()
            // ArrayList equality compares elements in order. A drag that ends in the loaded order
            // therefore skips the write.
            if (originalItems != items) {
                viewModel?.updateAllRoulette(items)
            }
            intent.putExtra("RESULT_MAIN_ACTIVITY", GsonHelper().toJson(selectedItem))
            setResult(RESULT_OK, intent)
        }
        // The callback is disabled before dispatching so the dispatcher falls through to the
        // default back handling instead of calling confirmSelection again. It is re-enabled
        // afterwards so later back presses still route here.
        backPressCallback.isEnabled = false
        onBackPressedDispatcher.onBackPressed()
        backPressCallback.isEnabled = true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val view = layoutInflater.inflate(2131558436, null, false)
        val listView = ViewFinder.findChildViewById(2131362459, view) as RecyclerView?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131362459))
        val toolbar = ViewFinder.findChildViewById(2131362590, view) as ToolbarSettingCustom?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131362590))
        binding = ToolbarLinearBinding(view as LinearLayout, listView, toolbar)
        setContentView(binding.root)
        onBackPressedDispatcher.addCallback(this, backPressCallback)
        viewModel = AddRouletteViewModel(application).apply {
            roulettes?.observe(this@ListRouletteActivity, ::observerInsertedRoulette)
            rouletteList?.observe(this@ListRouletteActivity, ::setList)
            updateSuccess?.observe(this@ListRouletteActivity, ::observerUpdatedRoulette)
            duplicateSuccess?.observe(this@ListRouletteActivity, ::observerDuplicatedRoulette)
            insertedId?.observe(this@ListRouletteActivity, ::observerDeletedRoulette)
        }
        binding.toolbar.setBackgroundColor(AppExtensions.resolveThemeAttribute(R.attr.custom_setting_theme_background_color, this))
        ViewUtils.applyInsets(binding.root, 0, 0, 487)
        ViewUtils.applyInsets(binding.listView, 0, null, 497)

        // Falls back to -1 when the key is absent or preferences is null.
        selectedId = PreferenceStore.factory.init(this).preferences
            ?.getLong("KEY_ID_ROULETTE_CURRENT_SELECTED", -1L) ?: -1L
        //setup drag and drop
        val layoutManager: RecyclerView.LayoutManager = LinearLayoutManager(this)
        binding.listView.layoutManager = layoutManager
        adapter = RouletteListAdapter(this, itemClickListener, itemLongClickListener, itemMoveListener)
        binding.listView.adapter = adapter
        val callback: ItemTouchHelper.Callback = touchCallback
        val touchHelper = ItemTouchHelper(callback)
        touchHelper.attachToRecyclerView(binding.listView)

        //setup add item listener
        binding.toolbar.setOnImgAddClick {
            // Taps within CLICK_DELAY of the last accepted tap are dropped. elapsedRealtime is
            // monotonic, so changing the wall clock cannot block or unblock taps.
            if (SystemClock.elapsedRealtime() - lastClickTime < CLICK_DELAY) {
                return@setOnImgAddClick
            }
            lastClickTime = SystemClock.elapsedRealtime()
            val intent = Intent(this@ListRouletteActivity, AddRouletteActivity::class.java)
            activityResultLauncher.launch(intent)
        }
        lazyDelegate.trackScreen(AnalyticsScreen.roulette_list)
    }

    val itemMoveListener = RouletteItemMoveHandler(this)

    val touchCallback: ItemTouchHelper.Callback = object : ItemTouchHelper.Callback() {
        override fun getMovementFlags(
            recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder,
        ): Int {
            // Drag is allowed in all four directions. Swipe flags are 0, so onSwiped is never
            // called.
            val dragFlags = ItemTouchHelper.UP or ItemTouchHelper.DOWN or ItemTouchHelper.START or ItemTouchHelper.END
            return makeMovementFlags(dragFlags, 0)
        }

        override fun onMove(
            recyclerView: RecyclerView,
            viewHolder: RecyclerView.ViewHolder,
            target: RecyclerView.ViewHolder,
        ): Boolean {
            adapter?.apply {
                // The backing list is swapped before notifyItemMoved so the moved row matches its
                // data.
                val fromPosition: Int = viewHolder.adapterPosition
                val toPosition: Int = target.adapterPosition
                Collections.swap(items, fromPosition, toPosition)
                notifyItemMoved(fromPosition, toPosition)
            }
            // Marks the order dirty so onStop persists it.
            dataChanged = true
            return true
        }

        override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
            //not implemented
        }
    }

    /**
     * An id of -1 means nothing was deleted. If the deleted roulette was selected, the selection
     * is cleared and persisted before the adapter removes the row.
     */
    private fun observerDeletedRoulette(id: Long) {
        if (id != -1L) {
            if (id == selectedId) {
                selectedItem = emptyItem
                selectedId = -1
                PreferenceStore.factory.init(this).putValue(selectedId, "KEY_ID_ROULETTE_CURRENT_SELECTED")
            }
            adapter?.restoreDeletedItem(id) {
                PreferenceStore.factory.init(this@ListRouletteActivity).putValue(selectedId, "KEY_ID_ROULETTE_CURRENT_SELECTED")
            }
        }
    }

    private fun observerUpdatedRoulette(isSuccess: Boolean) {
        if (isSuccess) {
            //getting from view model
            viewModel?.getRouletteList()
        }
    }

    private fun observerDuplicatedRoulette(item: RouletteEntity?) {
        item?.let {
            adapter?.insertItem(it) {
                // The copy becomes the stored selection only when nothing is selected.
                if (selectedId == -1L) {
                    PreferenceStore.factory.init(this@ListRouletteActivity).putValue(item.id, "KEY_ID_ROULETTE_CURRENT_SELECTED")
                }
            }
            dataChanged = true
        }
    }

    private fun observerInsertedRoulette(item: RouletteEntity?) {
        item?.let {
            adapter?.insertItem(it) {
                if (selectedId == -1L) {
                    selectedId = item.id
                    PreferenceStore.factory.init(this@ListRouletteActivity).putValue(selectedId, "KEY_ID_ROULETTE_CURRENT_SELECTED")
                }
                dataChanged = true
            }
        }
    }

    /**
     * Replaces both the snapshot and the working list; a null list leaves both empty. If the
     * stored id is not found, the selection falls back to the first item, or to -1 when the list
     * is empty.
     */
    private fun setList(listItems: List<RouletteEntity>?) {
        isLoading = false

        originalItems.clear()
        listItems?.let {
            originalItems.addAll(it)
        }
        items.clear()
        listItems?.let {
            items.addAll(listItems)
        }

        selectedItem = items.firstOrNull { it.id == selectedId }
        if (selectedItem == null) {
            selectedId = if (items.isEmpty()) {
                -1
            } else {
                selectedItem = items.first()
                selectedItem!!.id
            }
        }
        // Until isInitialized is set, the placeholder row is not added and the adapter is not
        // notified.
        if (!isInitialized) {
            return
        }

        items.add(0, emptyItem)

        if (items.isEmpty()) {
            PreferenceStore.factory.init(this).putValue(selectedId, "KEY_ID_ROULETTE_CURRENT_SELECTED")
        }
        adapter?.notifyChanged()
    }

    override fun onStop() {
        // The flag is cleared after saving so a later stop without further changes does not write
        // again.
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

    override fun refreshUi() {
        binding.listView.adapter = adapter
    }

    /**
     * This is registered as a property initializer because the Activity Result API requires
     * registration before the activity reaches STARTED.
     */
    val activityResultLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == RESULT_LOAD_ALL_ROULETTE) {
            viewModel?.getRouletteList()
        } else if (result.resultCode == RESULT_DELETE_ROULETTE) {
            result.data?.extras?.let {
                // The id defaults to -1 when the extra is missing. A -1 result is then ignored by
                // observerDeletedRoulette.
                val id = it.getLong(EXTRA_ROULETTE_ID, -1)
                viewModel?.deleteRoulette(id)
            }
        } else if (result.resultCode == RESULT_ADD_ROULETTE) {
            // The fetched roulette arrives through observerInsertedRoulette.
            viewModel?.getInsertedRoulette(GOT_LAST_ITEM)
        }
    }
}
