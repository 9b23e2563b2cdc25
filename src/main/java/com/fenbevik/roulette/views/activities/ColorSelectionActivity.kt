/*
 * Displays the palette from the roulette_colors array in a seven-column grid, marks the colours
 * used by the roulette items passed as JSON, and highlights the entry given by
 * "COLOR_SELECT_EXTRA". selectedIndex is a public var, so code outside this class can change it.
 * Whatever value it holds when back is pressed is returned as the result under the same extra key.
 */
package com.fenbevik.roulette.views.activities

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.activity.OnBackPressedCallback
import androidx.recyclerview.widget.GridLayoutManager
import androidx.core.view.updatePadding

import app.adapters.ColorAdapter
import app.ads.BaseActivity
import app.callbacks.ColorSelectionHandler
import app.roulette.data.ItemRouletteEntity

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.fenbevik.roulette.R
import com.fenbevik.roulette.databinding.ActivityColorSelectionBinding

class ColorSelectionActivity : BaseActivity() {
    private var colorAdapter: ColorAdapter? = null
    private var colorItems = arrayListOf<ItemRouletteEntity>()
    private val selectedColors = arrayListOf<Int>()
    /**
     * -1 is only the value before onCreate, where it is replaced by the extra or by its default of
     * 0.
     */
    var selectedIndex = -1
    private lateinit var binding: ActivityColorSelectionBinding
    private val gson = Gson()
    private val colorClickListener = ColorSelectionHandler(this, 1)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityColorSelectionBinding.inflate(layoutInflater)
        setContentView(binding.root)

        onBackPressedDispatcher.addCallback(
            this,
            backCallback
        )

        binding.rvListColor.let {
            it.layoutManager = GridLayoutManager(this, 7)

            colorAdapter = ColorAdapter(this, colorClickListener)
            it.adapter = colorAdapter
        }
        binding.root.updatePadding()
        binding.rvListColor.clipToPadding = false
        binding.rvListColor.updatePadding(
                top = resources.getDimensionPixelSize(R.dimen.brandPaddingSmall))

        // This must follow adapter creation, because selectColorItem configures the adapter
        // through a null-safe call and would silently do nothing without it.
        selectColorItem(extraColors, extraColorItems, extraColorIndex)
    }

    /**
     * These getters re-read resources and the intent on each access instead of caching the values.
     */
    private val extraColors
        get() = resources.getIntArray(R.array.roulette_colors).toCollection(ArrayList())

    private val extraColorItems: ArrayList<ItemRouletteEntity>
        get() {
            // The TypeToken carries the full generic list type to Gson, which cannot recover it
            // from a class reference because of type erasure.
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

    /**
     * The callback is disabled before dispatching back, so the dispatcher falls through to the
     * default finish. While enabled, it would call handleOnBackPressed again and loop.
     */
    fun finishWithResult() {
        val i = Intent().apply {
            putExtra("COLOR_SELECT_EXTRA", selectedIndex)
        }
        setResult(Activity.RESULT_OK, i)
        backCallback.isEnabled = false
        onBackPressedDispatcher.onBackPressed()
        backCallback.isEnabled = true
    }

    private fun selectColorItem(colors: ArrayList<Int>, layoutItems: ArrayList<ItemRouletteEntity>,
                                selectedPosition: Int) {
        colorItems = layoutItems
        selectedIndex = selectedPosition

        // selectedColors is only appended to, so each call adds every item's colour again,
        // including repeated colours.
        for (item in colorItems) {
            selectedColors.add(item.color)
        }

        colorAdapter?.let {
            it.colors = colors
            // The extra holds the clicked item's colour, which the adapter matches by value.
            it.selectedColor = selectedPosition
            it.checkedColors = selectedColors
            // The whole grid is rebound, because the palette, the selection and the checked
            // colours can all change together.
            it.notifyDataSetChanged()
        }
    }

    companion object {
        const val DEFAULT_CODE = 0
    }
}
