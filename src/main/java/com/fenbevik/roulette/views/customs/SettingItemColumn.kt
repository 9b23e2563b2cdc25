package com.fenbevik.roulette.views.customs

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Switch
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import analytics.isRtlLayout
import analytics.AppExtensions.resolveThemeAttribute

import app.ui.binding.SettingItemColumnBinding

import com.fenbevik.roulette.R

import resources.Styleable

import widgets.prepareSwitch

/**
 * A settings row with a title, a value text, an optional icon and an optional switch. The switch
 * takes the value text's place.
 */
class SettingItemColumn : LinearLayout {
    private lateinit var binding: SettingItemColumnBinding
    private var noBackground: Boolean = false
    private var iconAsBackground: Boolean = false
    private var showIcon: Boolean = false
    private var showSwitch: Boolean = false
    private var touchStartTime: Long = -1L
    var onItemClickListener: (() -> Unit)? = null
    var swipeCallback: ((Boolean) -> Unit)? = null

    /**
     * Views are inflated only when attributeSet is non-null. Otherwise binding stays
     * uninitialized, and any setter below throws UninitializedPropertyAccessException.
     */
    constructor(context: Context, attributeSet: AttributeSet?) : super(context, attributeSet) {
        if (attributeSet != null) {
            val root = LayoutInflater.from(getContext()).inflate(R.layout.setting_item_column, null, false) as View
            // missingId ends up holding the first lookup that failed. The success path returns
            // before the throw, so the throw is reached only when a view is missing.
            var missingId = R.id.backGroundFrame
            val backGroundFrame = root.findViewById<View>(missingId)
            if (backGroundFrame != null) {
                val selectedIconId = R.id.selectedIcon
                val selectedIcon = root.findViewById<ImageView >(selectedIconId)
                if (selectedIcon != null) {
                    val switchContainerId = R.id.switchContainer
                    val switchContainer = root.findViewById<LinearLayout>(switchContainerId)
                    if (switchContainer != null) {
                        val switchItemId = R.id.switchItem
                        val switchItem = root.findViewById<Switch>(switchItemId)
                        if (switchItem != null) {
                            val textColumnId = R.id.textColumn
                            val textColumn = root.findViewById<TextView>(textColumnId)
                            if (textColumn != null) {
                                val valueTextId = R.id.valueText
                                val valueText = root.findViewById<TextView>(valueTextId)
                                if (valueText != null) {
                                    // This throws ClassCastException if the layout's root is not a
                                    // ConstraintLayout.
                                    val constraintRoot = root as ConstraintLayout
                                    binding = SettingItemColumnBinding(
                                        constraintRoot,
                                        backGroundFrame,
                                        selectedIcon,
                                        switchContainer,
                                        switchItem,
                                        textColumn,
                                        valueText
                                    )
                                    addView(constraintRoot)

                                    // The indices below are positions in
                                    // Styleable.settingItemColumn and must match that array's
                                    // order.
                                    val obtainStyledAttributes = context.obtainStyledAttributes(attributeSet, Styleable.settingItemColumn)
                                    val title = obtainStyledAttributes.getString(3)
                                    val value = obtainStyledAttributes.getString(6)
                                    noBackground = obtainStyledAttributes.getBoolean(0, false)
                                    showIcon = obtainStyledAttributes.getBoolean(4, false)
                                    showSwitch = obtainStyledAttributes.getBoolean(5, false)
                                    iconAsBackground = obtainStyledAttributes.getBoolean(2, false)

                                    binding.textColumn.text = title
                                    binding.valueText.text = value

                                    if (noBackground) {
                                        // Resource 0 clears the icon's background.
                                        binding.selectedIcon.setBackgroundResource(0)
                                    }

                                    if (showIcon) {
                                        binding.selectedIcon.visibility = View.VISIBLE
                                        // The drawable is read only when the icon is shown. A null
                                        // drawable leaves the icon visible but unchanged.
                                        val drawable = obtainStyledAttributes.getDrawable(1)
                                        if (drawable != null) {
                                            // As a background the drawable is left untinted. As an
                                            // image it is tinted with the theme's textColor.
                                            if (iconAsBackground) {
                                                binding.selectedIcon.background = drawable
                                            } else {
                                                binding.selectedIcon.setImageDrawable(drawable)
                                                binding.selectedIcon
                                                    .setColorFilter(resolveThemeAttribute(R.attr.textColor, context))
                                            }
                                        }
                                    } else {
                                        binding.selectedIcon.visibility = View.GONE
                                    }

                                    if (showSwitch) {
                                        binding.switchItem.visibility = View.VISIBLE
                                        // INVISIBLE rather than GONE, so the value text keeps its
                                        // layout space while the switch is shown.
                                        binding.valueText.visibility = View.INVISIBLE
                                        switchItem.prepareSwitch()
                                        // swipeCallback is read when the state changes, so it may
                                        // be assigned after construction.
                                        binding.switchItem.setOnCheckedChangeListener { _, isChecked ->
                                            swipeCallback?.invoke(isChecked)
                                        }
                                    } else {
                                        binding.switchItem.visibility = View.GONE
                                        binding.valueText.visibility = View.VISIBLE
                                    }

                                    // onItemClickListener is read at click time, so it may be set
                                    // after construction.
                                    binding.switchContainer.setOnClickListener { onItemClickListener?.invoke() }
                                    // 4 = right-to-left, 3 = left-to-right
                                    val textDirection = if (context.isRtlLayout()) 4 else 3
                                    // Only the value text follows the layout direction.
                                    binding.valueText.textDirection = textDirection
                                    obtainStyledAttributes.recycle()
                                    return
                                } else {
                                    missingId = R.id.valueText
                                }
                            } else {
                                missingId = R.id.textColumn
                            }
                        } else {
                            missingId = R.id.switchItem
                        }
                    } else {
                        missingId = R.id.switchContainer
                    }
                } else {
                    missingId = R.id.selectedIcon
                }
            } else {
                missingId = R.id.backGroundFrame
            }

            throw NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(missingId))
        }
    }

    /**
     * Set the background color of setting item column
     */
    fun setBackGroundColor(color: Int) {
        binding.switchContainer.setBackgroundColor(color)
    }

    /**
     * Enable or disable the choice
     */
    fun setEnable(isEnabled: Boolean) {
        // Disabling the container stops its click listener. The switch's own enabled state is not
        // touched here.
        binding.switchContainer.isEnabled = isEnabled
        // Half alpha dims the title and value while the row is disabled.
        val titleAlphaValue = if (isEnabled) 1.0f else 0.5f
        binding.textColumn.alpha = titleAlphaValue
        val valueAlphaValue = if (isEnabled) 1.0f else 0.5f
        binding.valueText.alpha = valueAlphaValue
    }

    /**
     * change the checked state of the switch
     */
    fun setSwitchChecked(isChecked: Boolean) {
        // If this changes the state, the checked-change listener fires and calls swipeCallback.
        binding.switchItem.setChecked(isChecked)
    }

    /**
     * set the value text color
     */
    fun setTextValueColor(color: Int) {
        binding.valueText.setTextColor(color)
    }

    /**
     * set the title text
     */
    fun setTitle(value: String) {
        binding.textColumn.text = value
    }

    /**
     * set the value text
     */
    fun setValue(value: String) {
        binding.valueText.text = value
    }

    companion object {
        const val missingViewId = 0
    }
}
