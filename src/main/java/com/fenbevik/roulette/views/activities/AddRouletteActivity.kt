/*
 * Lets the user create a new roulette or edit an existing one as a title plus a list of coloured
 * items, saves it through AddRouletteViewModel and hands it back to the caller as JSON. onCreate
 * picks the mode from the EVENT_EDIT extra, wires the LiveData observers, and either loads the
 * stored items or seeds two default ones. Edits live in items, while oldItems and originalRoulette
 * hold the starting state that confirmChanges compares against, and deletedItems holds items to
 * remove on save. Tapping save writes through the view model on IO coroutines, and a later
 * loadingState emission calls finishWithResult, which sets the result and closes the screen.
 * Select mode turns on drag reordering through ItemTouchHelper.
 */
package com.fenbevik.roulette.views.activities

import android.os.Bundle
import android.os.Handler
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager

import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.gson.Gson as GsonHelper
import com.google.gson.reflect.TypeToken
import com.fenbevik.roulette.R

import java.util.ArrayList
import java.util.Collections

import kotlin.math.abs

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import app.ads.BaseActivity
import app.callbacks.DismissCallback
import app.roulette.data.ItemRouletteEntity
import app.roulette.data.RouletteEntity
import app.roulette.data.SettingRouletteEntity
import app.roulette.listeners.ActivityInsetsListener
import app.roulette.listeners.BackPressHandler
import app.roulette.listeners.ColorResultHandler
import app.roulette.listeners.EditorActionHandler
import app.roulette.listeners.ItemClickHandler
import app.roulette.listeners.SaveRouletteCallback
import ui.ViewUtils
import analytics.AnalyticsEvent
import analytics.AnalyticsScreen
import analytics.AppExtensions
import com.fenbevik.roulette.common.BackgroundMusic
import com.fenbevik.roulette.common.DecisionSound
import analytics.PlanConstants
import analytics.PreferenceStore
import com.fenbevik.roulette.common.SpecialEffect
import analytics.PremiumKey
import analytics.showConfirmDialog
import roulette.viewmodel.AddRouletteViewModel
import app.state.ResultHandler
import com.fenbevik.roulette.databinding.ActivityAddRouletteBinding
import com.fenbevik.roulette.views.activities.adapter.AddRouletteAdapter

/**
 * Also serves as its own touch listener for the background layout and the list, so a press outside
 * the inputs drops focus.
 */
class AddRouletteActivity : BaseActivity(), View.OnTouchListener {

    companion object {
        /**
         * Index given to the first seeded item; the second gets defaultIndex + 1, and
         * selectedIndex starts two past it.
         */
        const val defaultIndex = 0
        /**
         * Result extra under which finishWithResult returns the saved roulette as JSON.
         */
        const val RESULT_MAIN_ACTIVITY = "RESULT_MAIN_ACTIVITY"
        /**
         * Intent extra carrying the roulette to edit as JSON; without it the screen opens in
         * create mode.
         */
        const val EVENT_EDIT = "EVENT_EDIT"
        const val ADD_ROULETTE_KEY = "ADD_ROULETTE_KEY"
        const val KEY_MODE_STATE = "KEY_MODE_STATE"
        /**
         * Bundle keys for the item lists, which are stored as JSON strings, and for the
         * select-mode flag, shared by onSaveInstanceState and onRestoreInstanceState.
         */
        const val KEY_LIST_ITEM_ROULETTE_SATE = "KEY_LIST_ITEM_ROULETTE_SATE"
        const val KEY_LIST_OLD_ITEM_ROULETTE_SATE = "KEY_LIST_OLD_ITEM_ROULETTE_SATE"
        const val KEY_LIST_ITEM_DELETE_SATE = "KEY_LIST_ITEM_DELETE_SATE"
        private const val KEY_IS_SHOW_DIALOG = "KEY_IS_SHOW_DIALOG"
        private const val KEY_SAVE_FOCUS_APP_STATUS = "KEY_SAVE_FOCUS_APP_STATUS"
    }

    lateinit var binding: ActivityAddRouletteBinding
    var adapter: AddRouletteAdapter? = null
    /**
     * Working list of items; the adapter receives it through setList, and save writes it out.
     */
    var items = ArrayList<ItemRouletteEntity>()
    /**
     * Items to delete on save; it survives recreation, and its members are left out of the
     * non-deleted list passed to updateItemRouletteJob.
     */
    var deletedItems = ArrayList<ItemRouletteEntity>()
    var colors = ArrayList<Int>()
    /**
     * Palette index for the next added item; it starts at 2 because colors[0] and colors[1] go to
     * the two seeded items.
     */
    var selectedIndex = defaultIndex + 2
    var viewModel: AddRouletteViewModel? = null
    val gson = GsonHelper()
    var rouletteId = 0L

    var currentRoulette: RouletteEntity? = null
    var isEditMode = false
    var counter: Int = 0
    var gravity: Int = 0
    /**
     * The roulette returned in finishWithResult; it stays null until save, so a finish before that
     * sets no result.
     */
    var updatedRoulette: RouletteEntity? = null
    var defaultSettings: SettingRouletteEntity? = null
    /**
     * Only its title is filled, as the baseline that confirmChanges compares against.
     */
    val originalRoulette = RouletteEntity()
    /**
     * Snapshot of the items at start, compared with items to detect unsaved changes.
     */
    var oldItems = ArrayList<ItemRouletteEntity>()
    var itemTouchHelper: ItemTouchHelper? = null
    var isSelectMode = false
    var isDialogShown = false
    var shouldSaveFocus = true
    var isFirstCreate = true
    var bottomPadding = 0
    /**
     * The item whose colour is being chosen in ColorSelectionActivity.
     */
    var colorItemPosition = -1
    private val handle = Handler()
    /**
     * Drag-only callback that allows up and down moves and no swipe directions; updateModeUi
     * attaches it to the list only in select mode.
     */
    val itemTouchCallback = object : ItemTouchHelper.SimpleCallback(ItemTouchHelper.UP or ItemTouchHelper.DOWN, 0) {
        override fun onMove(
            recyclerView: RecyclerView,
            viewHolder: RecyclerView.ViewHolder,
            target: RecyclerView.ViewHolder
        ): Boolean {
            // Layout position 0 is not in mListItem, so it can neither move nor be a target; every
            // other position p maps to mListItem index p - 1. Dragging row 3 onto row 2 swaps list
            // indices 2 and 1.
            if (viewHolder.layoutPosition == 0 || target.layoutPosition == 0) return false
            adapter?.let {
                val from = viewHolder.layoutPosition
                val to = target.layoutPosition

                Collections.swap(it.mListItem, from - 1, to - 1)

                val fromHolder =
                    recyclerView.findViewHolderForLayoutPosition(from) as AddRouletteAdapter.ViewHolder
                val toHolder =
                    recyclerView.findViewHolderForLayoutPosition(to) as AddRouletteAdapter.ViewHolder

                // Swap the row input ids so the focus order follows the new positions
                val tempId = fromHolder.inputName.id

                fromHolder.inputName.id = toHolder.inputName.id
                // Each input's next-focus target is the id one above its own, so the keyboard's
                // next action keeps walking down the rows.
                fromHolder.inputName.nextFocusDownId = fromHolder.inputName.id + 1

                toHolder.inputName.id = tempId
                toHolder.inputName.nextFocusDownId = toHolder.inputName.id + 1

                // Notified with layout positions, not list indices, so the view moves the same
                // rows the swap changed.
                it.notifyItemMoved(from, to)
            }
            // Returning true tells ItemTouchHelper the move was applied.
            return true
        }

        override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {}
    }

    /**
     * Shared by every adapter created here, including the fresh ones built in updateModeUi.
     */
    val adapterListener = ItemClickHandler(this)

    /**
     * Registered as a field initializer so it exists before the activity starts; results go to
     * ColorResultHandler.
     */
    val resultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ColorResultHandler(this))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAddRouletteBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Back presses go to BackPressHandler rather than finishing directly.
        onBackPressedDispatcher.addCallback(this, BackPressHandler(this))
        viewModel = AddRouletteViewModel(application)
        viewModel?.rouletteItems?.observe(this, ResultHandler(this, 2)::invoke)
        viewModel?.insertSuccess?.observe(this, SaveRouletteCallback(this))
        viewModel?.roulettes?.observe(this) { }
        viewModel?.insertedId?.observe(this) {
            // The new roulette's id, which its items, its setting and the result are saved under.
            rouletteId = it
            updatedRoulette?.id = it
        }
        // Any loadingState value finishes the screen, so this observer is what closes the activity
        // after a save.
        viewModel?.loadingState?.observe(this) { finishWithResult() }
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        adapter = AddRouletteAdapter(this, adapterListener)
        binding.recyclerView.adapter = adapter
        // With clipToPadding off, the bottom padding set in select mode lets the last rows scroll
        // clear of the bottom edge while rows still draw into that space.
        binding.recyclerView.clipToPadding = false
        itemTouchHelper = ItemTouchHelper(itemTouchCallback)
        binding.tvSave.layoutParams.width = AppExtensions.getSnackbarWidth(this)
        binding.recyclerView.setPadding(0, 0, 0, 0)
        val layoutParams = binding.tvSave.layoutParams as ViewGroup.MarginLayoutParams
        // The margin before insets are applied, handed to the insets listener as its base.
        val originalMargin = layoutParams.bottomMargin
        ViewCompat.setOnApplyWindowInsetsListener(
            window.decorView,
            ActivityInsetsListener(this, layoutParams, originalMargin)
        )
        colors = getResources().getIntArray(R.array.roulette_colors).toCollection(ArrayList())
        // Gson returns null for a null JSON string, so an absent extra leaves currentRoulette null
        // and takes the create branch below.
        val eventEdit = intent.getStringExtra(EVENT_EDIT)
        currentRoulette = gson.fromJson(eventEdit, RouletteEntity::class.java)
        gravity = if (AppExtensions.isDarkMode(this)) Gravity.TOP else Gravity.TOP or Gravity.CENTER_HORIZONTAL
        currentRoulette?.let {
            binding.layoutTitleToolbar.tvInput.setText(it.title)
            binding.layoutTitleToolbar.tvInput.setSelection(it.title.length)
            rouletteId = it.id
            val id = rouletteId
            viewModel?.let { vm ->
                CoroutineScope(Dispatchers.IO).launch {
                    vm.getDataItemRouletteById(id)
                }
            }
            isEditMode = true
        } ?: run {
            currentRoulette = RouletteEntity()
            // The first-create flag is read and then cleared once; only on later creations does
            // the title take focus at once.
            isFirstCreate = PreferenceStore.getInstance(this).prefs
                ?.getBoolean("KEY_FIRST_CREATE_NEW_ROULETTE", true) ?: true
            if (isFirstCreate) {
                PreferenceStore.getInstance(this).putValue(false, "KEY_FIRST_CREATE_NEW_ROULETTE")
            } else {
                binding.layoutTitleToolbar.tvInput.requestFocus()
            }
            // Seeds two items with the first two palette colours and the indexes 0 and 1;
            // rouletteId is still 0 at this point.
            items.add(ItemRouletteEntity(colors[0], defaultIndex, rouletteId))
            items.add(ItemRouletteEntity(colors[1], defaultIndex + 1, rouletteId))
            // Copies each item so that later edits to items don't change the baseline
            // confirmChanges compares with.
            oldItems = ArrayList(items.map { it.copy() })
            adapter?.setList(items, false)
        }
        // A string template, so a null title is stored as the text null rather than as a null
        // value.
        originalRoulette.title = "${currentRoulette?.title}"

        // Defaults for a new roulette's settings come from preferences, each falling back to a
        // fixed value when prefs is null or the key is unset.
        val defaultMusic = PreferenceStore.getInstance(this).prefs
            ?.getInt("KEY_BACKGROUND_MUSIC_DEFAULT", BackgroundMusic.DrumRoll1.ordinal)
            ?: BackgroundMusic.DrumRoll1.ordinal

        val defaultDecision = PreferenceStore.getInstance(this).prefs
            ?.getInt("KEY_DECISION_SOUND_DEFAULT", DecisionSound.SFX1.ordinal)
            ?: DecisionSound.SFX1.ordinal

        val defaultSpeed = PreferenceStore.getInstance(this).prefs
            ?.getInt("KEY_RAFFLE_SPEED_DEFAULT", 3) ?: 3

        val defaultEffects = PreferenceStore.getInstance(this).prefs
            ?.getInt("KEY_SPECIAL_EFFECTS_DEFAULT", SpecialEffect.Shift1Before.ordinal)
            ?: SpecialEffect.Shift1Before.ordinal
        val defaultFrequency =
            PreferenceStore.getInstance(this).prefs?.getInt(
                "KEY_EFFECT_FREQUENCY_DEFAULT",
                0
            ) ?: 0
        val defaultRemove =
            PreferenceStore.getInstance(this).prefs?.getBoolean(
                "KEY_REMOVE_ONCE_CHOSEN_DEFAULT",
                false
            ) ?: false
        val defaultTap = PreferenceStore.getInstance(this).prefs?.getBoolean(
            "KEY_TAP_TO_STOP_DEFAULT",
            false
        ) ?: false

        // Id 0 here, so the setting carries no roulette id yet.
        defaultSettings = SettingRouletteEntity(
            0L,
            defaultSpeed,
            defaultMusic,
            defaultDecision,
            defaultEffects,
            defaultFrequency,
            defaultRemove,
            defaultTap
        )
        binding.tvSave.setOnClickListener(this)
        binding.layoutTitleToolbar.imgBack.setOnClickListener(this)
        binding.layoutTitleToolbar.tvMode.setOnClickListener(this)
        binding.imgAddItem.setOnClickListener(this)
        binding.ctLayout.setOnTouchListener(this)
        binding.recyclerView.setOnTouchListener(this)
        binding.layoutTitleToolbar.tvInput.setOnEditorActionListener(EditorActionHandler(this))
        // The screen view is logged only when the starting title is non-empty.
        if (!currentRoulette?.title.isNullOrEmpty()) {
            lazyDelegate.logScreenView(AnalyticsScreen.roulette_editor)
        }
    }

    override fun onPause() {
        super.onPause()
        // After a pause these controls are visible again, unless select mode hides them.
        val visibility = if (isSelectMode) View.GONE else View.VISIBLE
        binding.tvSave.visibility = visibility
        binding.imgAddItem.visibility = visibility
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        // The TypeToken keeps the element type, so Gson builds ItemRouletteEntity objects rather
        // than maps.
        val type = object : TypeToken<ArrayList<ItemRouletteEntity>>() {}.type
        items =
            GsonHelper().fromJson(
                savedInstanceState.getString(KEY_LIST_ITEM_ROULETTE_SATE),
                TypeToken.get(type)
            ) as ArrayList<ItemRouletteEntity>
        oldItems =
            GsonHelper().fromJson(
                savedInstanceState.getString(KEY_LIST_OLD_ITEM_ROULETTE_SATE),
                TypeToken.get(type)
            ) as ArrayList<ItemRouletteEntity>
        deletedItems =
            GsonHelper().fromJson(
                savedInstanceState.getString(KEY_LIST_ITEM_DELETE_SATE),
                TypeToken.get(type)
            ) as ArrayList<ItemRouletteEntity>
        // Resumes the palette just after the last item's colour; if that colour is not in colors,
        // indexOf gives -1 and the count restarts at 0. Expects at least one restored item,
        // because last() throws on an empty list.
        selectedIndex = colors.indexOf(items.last().color) + 1
        adapter?.setList(items, false)
        isSelectMode = savedInstanceState.getBoolean(KEY_MODE_STATE)
        shouldSaveFocus = savedInstanceState.getBoolean(KEY_SAVE_FOCUS_APP_STATUS)
        // Rebuilds the mode UI from the restored flag before the dialog can reopen.
        updateModeUi()
        isDialogShown = savedInstanceState.getBoolean(KEY_IS_SHOW_DIALOG, false)
        if (isDialogShown) {
            showDiscardDialog()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // All three lists are written as JSON strings under the keys that onRestoreInstanceState
        // reads back.
        outState.putString(KEY_LIST_ITEM_ROULETTE_SATE, GsonHelper().toJson(items))
        outState.putString(KEY_LIST_OLD_ITEM_ROULETTE_SATE, GsonHelper().toJson(oldItems))
        outState.putString(KEY_LIST_ITEM_DELETE_SATE, GsonHelper().toJson(deletedItems))
        outState.putBoolean(KEY_MODE_STATE, isSelectMode)
        outState.putBoolean(KEY_IS_SHOW_DIALOG, isDialogShown)
        outState.putBoolean(KEY_SAVE_FOCUS_APP_STATUS, shouldSaveFocus)
        super.onSaveInstanceState(outState)
    }

    override fun onTopResumedActivityChanged(isTopResumedActivity: Boolean) {
        super.onTopResumedActivityChanged(isTopResumedActivity)
        // Records whether this window is the top resumed one; the flag is saved and restored with
        // the rest of the state.
        shouldSaveFocus = isTopResumedActivity
    }

    override fun onTouch(p0: View?, p1: MotionEvent?): Boolean {
        when (p0) {
            binding.ctLayout, binding.recyclerView -> {
                // Only the initial press clears focus from the title and the rows.
                if (p1?.action == MotionEvent.ACTION_DOWN) {
                    binding.layoutTitleToolbar.tvInput.clearFocus()
                    adapter?.clearFocus(p0)
                }
                // Returning false leaves the event unconsumed, so the list still scrolls.
                return false
            }

            else -> {
                return false
            }
        }
    }

    override fun onViewSingleClickListener(view: View?) {
        when (view) {
            binding.layoutTitleToolbar.imgBack -> {
                // Finishes at once if nothing changed; otherwise it asks through the discard
                // dialog.
                confirmChanges()
                binding.layoutTitleToolbar.tvInput.clearFocus()
                adapter?.clearFocus(view)
            }

            binding.layoutTitleToolbar.tvMode -> {
                // Switches between editing and select mode; updateModeUi then swaps the adapter,
                // the drag support and the padding to match.
                isSelectMode = !isSelectMode
                binding.layoutTitleToolbar.tvInput.clearFocus()
                updateModeUi()
                val visibility = if (isSelectMode) View.GONE else View.VISIBLE
                binding.tvSave.visibility = visibility
                binding.imgAddItem.visibility = visibility
            }

            binding.imgAddItem -> {
                // The new item takes the next colour of the palette, starting over after the last.
                items.add(ItemRouletteEntity(colors[selectedIndex % colors.size], items.size, rouletteId))
                selectedIndex++
                adapter?.notifyItemInserted(items.size)
                binding.recyclerView.scrollToPosition(items.size)
            }

            binding.tvSave -> {
                // Disabled so that no item can be added while the save is in flight.
                binding.imgAddItem.isEnabled = false
                // Renumbers indexItem from the adapter list order, so drags made in select mode
                // become the stored order.
                adapter?.mListItem?.forEachIndexed { index, baseItem ->
                    baseItem.indexItem = index
                }
                var titleRoulette = binding.layoutTitleToolbar.tvInput.text.toString()
                if (titleRoulette.isEmpty()) {
                    titleRoulette = getString(R.string.title_default_roulette)
                }
                currentRoulette?.title = titleRoulette
                // In edit mode, items are split by isNewItem, and both lists go with deletedItems
                // to updateItemRouletteJob before the roulette row is updated. The two writes run
                // on separate IO coroutines with no ordering between them.
                if (isEditMode) {
                    val listUpdate = ArrayList<ItemRouletteEntity>()
                    for (item in items) {
                        if (item.isNewItem) {
                            listUpdate.add(item)
                        }
                    }
                    val listInsert = ArrayList<ItemRouletteEntity>()
                    for (item in items) {
                        if (!item.isNewItem && !deletedItems.contains(item)) {
                            listInsert.add(item)
                        }
                    }
                    viewModel?.let { vm ->
                        val listDelete = deletedItems
                        CoroutineScope(Dispatchers.IO).launch {
                            vm.updateItemRouletteJob(listInsert, listUpdate, listDelete)
                        }
                    }
                    currentRoulette?.let { roulette ->
                        viewModel?.let { vm ->
                            CoroutineScope(Dispatchers.IO).launch {
                                vm.updateRouletteJob(roulette)
                            }
                        }
                        // Kept so that finishWithResult can return the edited roulette with its
                        // current items.
                        updatedRoulette = roulette
                        roulette.items = items
                    }
                } else {
                    lazyDelegate.logEventName("first_tap_done_new_roulette")
                    // In create mode rouletteId is still 0 here; the insertedId observer sets the
                    // new id.
                    currentRoulette?.id = rouletteId
                    // A new entity built from the title to serve as the result; its id comes from
                    // the insertedId observer or from the copy at the end of this branch.
                    updatedRoulette = RouletteEntity(titleRoulette)
                    updatedRoulette?.items = items
                    currentRoulette?.let { roulette ->
                        viewModel?.let { vm ->
                            CoroutineScope(Dispatchers.IO).launch {
                                vm.insertNewRouletteCoroutine(roulette)
                            }
                        }
                    }
                    // Counts created roulettes and stops once the count passes the last value of
                    // PlanConstants.retryDelays. If that value were 3, the stored count would go
                    // 1, 2, 3, 4 and then stay at 4. abs makes a negative stored value count up
                    // from its magnitude.
                    var count = PreferenceStore.getInstance(this).prefs?.getInt(
                        "KEY_COUNT_CREATE_ROULETTE",
                        0
                    ) ?: 0
                    if (abs(count) <= PlanConstants.retryDelays.last()) {
                        count = abs(count) + 1
                        PreferenceStore.getInstance(this)
                            .putValue(count, "KEY_COUNT_CREATE_ROULETTE")
                    }
                }
                if (isEditMode) {
                    lazyDelegate.logEvent(
                        AnalyticsEvent.roulette_edited,
                        Bundle().apply {
                            putString("item_count", items.size.toString())
                        })
                } else {
                    lazyDelegate.logEvent(
                        AnalyticsEvent.roulette_created,
                        Bundle().apply {
                            putBoolean("is_first", isFirstCreate)
                            putString("item_count", items.size.toString())
                        }
                    )
                    // The loaded roulettes plus the one being saved; this gives 0 + 1 if the list
                    // has not loaded.
                    val rouletteCount = viewModel?.roulettes?.value?.size ?: 0
                    lazyDelegate.setUserProperty(PremiumKey.roulette_count, rouletteCount + 1)
                }
                // In create mode this copies the id set above.
                updatedRoulette?.let { roulette ->
                    roulette.id = currentRoulette?.id!!
                }
            }
        }
    }

    /**
     * Recomputes the save button width after rotation, the same way onCreate does.
     */
    override fun onOrientationChange() {
        binding.tvSave.layoutParams.width = AppExtensions.getSnackbarWidth(this)
    }

    /**
     * Applies isSelectMode to the title input, the bottom controls, the adapter, the drag support
     * and the list spacing.
     */
    fun updateModeUi() {
        binding.layoutTitleToolbar.tvInput.isEnabled = !isSelectMode
        val visibility = if (isSelectMode) View.GONE else View.VISIBLE
        binding.tvSave.visibility = visibility
        binding.imgAddItem.visibility = visibility
        if (!isSelectMode) {
            // Leaving select mode swaps in a new adapter, gives it items with the flag set to
            // true, and detaches the drag helper.
            adapter = AddRouletteAdapter(
                this,
                adapterListener
            )
            binding.recyclerView.adapter = adapter
            adapter?.setList(items, true)
            binding.layoutTitleToolbar.tvMode.text = getString(R.string.editing_mode)
            itemTouchHelper?.attachToRecyclerView(null)
            binding.recyclerView.setPadding(0, 0, 0, 0)
        } else {
            binding.layoutTitleToolbar.tvMode.text = getString(R.string.sub_editing_mode)
            itemTouchHelper?.attachToRecyclerView(binding.recyclerView)
            // This also clears any row left swiped from before.
            adapter?.notifyModeChange(isSelectMode)
            // Entering select mode hides the soft keyboard, since the title input is disabled
            // there.
            val inputMethodManager = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
            inputMethodManager.hideSoftInputFromWindow(binding.recyclerView.windowToken, 0)
            // bottomPadding applies only in select mode; normal mode resets the padding to 0.
            binding.recyclerView.setPadding(0, 0, 0, bottomPadding)
        }

        val params = binding.recyclerView.layoutParams as ViewGroup.MarginLayoutParams
        // The margin works opposite to the padding: 0 in select mode and space_14 otherwise.
        params.bottomMargin =
            if (isSelectMode) 0 else resources.getDimensionPixelSize(R.dimen.space_14)
        binding.recyclerView.layoutParams = params
    }

    /**
     * Writes the typed title into currentRoulette first, then checks for unsaved changes.
     */
    fun confirmChanges() {
        val titleRoulette = binding.layoutTitleToolbar.tvInput.text.toString()
        currentRoulette?.title = titleRoulette
        // ArrayList equality compares items in order using each item's equals, so a reorder or an
        // edited field counts as a change.
        val isChanged =
            items != oldItems || currentRoulette?.title != originalRoulette.title
        // Stored so that the dialog reopens after recreation.
        isDialogShown = isChanged
        if (isChanged) {
            showDiscardDialog()
        } else {
            ViewUtils.hideKeyboard(binding.root)
            ViewUtils.finishWithAnimation(this)
        }
    }

    /**
     * Called from the loadingState observer once a save completes.
     */
    fun finishWithResult() {
        updatedRoulette?.let { roulette ->
            intent.putExtra(RESULT_MAIN_ACTIVITY, gson.toJson(roulette))
            intent.putExtra(ADD_ROULETTE_KEY, -1)
            setResult(RESULT_OK, intent)
            // The saved roulette also becomes the selected one in preferences.
            PreferenceStore.getInstance(this)
                .putValue(roulette.id, "KEY_ID_ROULETTE_CURRENT_SELECTED")
        }
        ViewUtils.hideKeyboard(binding.root)
        ViewUtils.finishWithAnimation(this)
    }

    fun showDiscardDialog() {
        // The title depends on whether an existing roulette is being edited or a new one is being
        // created.
        val titleDialog =
            if (isEditMode) getString(R.string.editing_confirm_title) else getString(
                R.string.new_roulette_confirm_title
            )
        val body = getString(R.string.editing_confirm_body)
        val button = getString(R.string.other_dialog_positive)
        val callback = DismissCallback(this)
        // The empty lambda and DismissCallback are the dialog's two actions.
        this.showConfirmDialog(titleDialog, body, button, {}, callback)
    }

}
