package com.fenbevik.roulette.views.activities

import Rb.p_2

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout

import androidx.activity.OnBackPressedCallback
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings

import app.adapters.ColorAdapter
import app.ads.BaseActivity
import app.callbacks.ColorSelectionHandler
import app.roulette.data.ItemRouletteEntity
import app.ui.binding.LinearListBinding
import utils.updatePadding

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.fenbevik.roulette.R
import com.fenbevik.roulette.views.customs.ToolbarSettingCustom

class ColorSelectionActivity : BaseActivity() {
    private var colorAdapter: ColorAdapter? = null
    private var colorItems = arrayListOf<ItemRouletteEntity>()
    private val selectedColors = arrayListOf<Int>()
    private var selectedIndex = -1
    private lateinit var binding: LinearListBinding
    private val gson = Gson()
    /**
     * The handler is built with this activity during construction, before onCreate runs.
     */
    private val colorClickListener = ColorSelectionHandler(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Inflate the layout and bind its required views
        val view = layoutInflater.inflate(2131558432, null, false)
        val listView = ViewBindings.findChildViewById<RecyclerView>(view, 2131362458)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131362458))
        ViewBindings.findChildViewById<ToolbarSettingCustom>(view, 2131362590)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131362590))
        binding = LinearListBinding(view as LinearLayout, listView)
        setContentView(binding.root)

        // Back is intercepted so that leaving this screen always reports a result.
        onBackPressedDispatcher.addCallback(
            this,
            backCallback
        )

        binding.listView.let {
            it.layoutManager = GridLayoutManager(this)

            colorAdapter = ColorAdapter(this, colorClickListener)
            it.adapter = colorAdapter
        }
        binding.root.updatePadding()
        // Lets rows scroll through the top padding instead of being clipped at it.
        binding.listView.clipToPadding = false
        binding.listView.updatePadding(
                top = resources.getDimensionPixelSize(R.dimen.brandPaddingSmall))

        // Called only after colorAdapter is assigned. If the adapter were still null, the let
        // block would skip every update.
        selectColorItem(extraColors, extraColorItems, extraColorIndex)
    }

    private val extraColors
        get() = p_2.E(resources.getIntArray(R.array.roulette_colors)) as ArrayList<Int>

    private val extraColorItems: ArrayList<ItemRouletteEntity>
        get() {
            val type = object : TypeToken<ArrayList<ItemRouletteEntity>>() {}.type
            return gson.fromJson<ArrayList<ItemRouletteEntity>>(intent.getStringExtra("LIST_COLOR_EXTRA"), type)
        }

    private val extraColorIndex
        get() = intent.getIntExtra("COLOR_SELECT_EXTRA", 0)

    override fun onViewSingleClickListener(vId: View?) {}

    private val backCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            finishWithResult()
        }
    }

    fun finishWithResult() {
        val i = Intent().apply {
            // The result goes back under the same key the index was read from.
            putExtra("COLOR_SELECT_EXTRA", selectedIndex)
        }
        setResult(Activity.RESULT_OK, i)
        // The callback is disabled so onBackPressed falls through to default handling instead of
        // calling finishWithResult again. It is re-enabled afterwards.
        backCallback.isEnabled = false
        onBackPressedDispatcher.onBackPressed()
        backCallback.isEnabled = true
    }

    private fun selectColorItem(colors: ArrayList<Int>, layoutItems: ArrayList<ItemRouletteEntity>,
                                selectedPosition: Int) {
        colorItems = layoutItems
        selectedIndex = selectedPosition

        // selectedColors is appended to without being cleared, so each call adds to the colors
        // already there.
        for (item in colorItems) {
            selectedColors.add(item.color)
        }

        colorAdapter?.let {
            it.colors = colors
            // selectedColor receives a position index, not a color value.
            it.selectedColor = selectedPosition
            it.listColorItem = selectedColors
            it.notifyDataSetChanged()
        }
    }

    companion object {
        const val DEFAULT_CODE = 0
    }
}
