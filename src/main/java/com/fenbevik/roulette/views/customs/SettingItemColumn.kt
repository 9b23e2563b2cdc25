/*
 * Builds a settings row by inflating layout_item_setting into this LinearLayout and configuring
 * its title, value text, icon and switch from the XML attributes given to the view. The
 * constructor first looks up each required child; if all are found it binds them, reads the styled
 * attributes once into the flag fields, and routes container clicks and switch changes to the two
 * nullable callbacks. Otherwise it throws, naming the first view not found. The public setters act
 * on that binding afterwards, so they need an instance built with a non-null AttributeSet.
 */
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

import com.fenbevik.roulette.databinding.LayoutItemSettingBinding

import com.fenbevik.roulette.R

import com.fenbevik.roulette.extensions.setColor

class SettingItemColumn : LinearLayout {
    /**
     * Assigned only inside the constructor when an AttributeSet is given; touching it otherwise
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: LayoutItemSettingBinding
    /**
     * These flags are read from the XML attributes once, at construction, and are not re-read
     * later.
     */
    private var noBackground: Boolean = false
    private var iconAsBackground: Boolean = false
    private var showIcon: Boolean = false
    private var showSwitch: Boolean = false
    private var touchStartTime: Long = -1L
    /**
     * Both callbacks are invoked through safe calls, so events that arrive before a callback is
     * set do nothing, and setting a new callback replaces the old one.
     */
    private var onItemClickListener: (() -> Unit)? = null
    private var swipeCallback: ((Boolean) -> Unit)? = null

    fun setOnItemClickListener(listener: () -> Unit) {
        onItemClickListener = listener
    }

    fun setSwipeCallback(callback: (Boolean) -> Unit) {
        swipeCallback = callback
    }

    constructor(context: Context, attributeSet: AttributeSet?) : super(context, attributeSet) {
        if (attributeSet != null) {
            // With a null parent the inflated root's XML layout params are not applied; addView
            // below gives it this LinearLayout's default params instead.
            val root = LayoutInflater.from(getContext()).inflate(R.layout.layout_item_setting, null, false) as View
            // Starts at the first view looked up; each else branch below overwrites it with the id
            // whose lookup returned null, so the exception names that view.
            var missingId = R.id.dividerItem
            val backGroundFrame = root.findViewById<View>(missingId)
            if (backGroundFrame != null) {
                val selectedIconId = R.id.ivItem
                val selectedIcon = root.findViewById<ImageView >(selectedIconId)
                if (selectedIcon != null) {
                    val switchContainerId = R.id.llContainer
                    val switchContainer = root.findViewById<LinearLayout>(switchContainerId)
                    if (switchContainer != null) {
                        val switchItemId = R.id.swEnabled
                        val switchItem = root.findViewById<Switch>(switchItemId)
                        if (switchItem != null) {
                            val textColumnId = R.id.tvTitle
                            val textColumn = root.findViewById<TextView>(textColumnId)
                            if (textColumn != null) {
                                val valueTextId = R.id.tvValue
                                val valueText = root.findViewById<TextView>(valueTextId)
                                if (valueText != null) {
                                    // Throws ClassCastException if the layout's root is not a
                                    // ConstraintLayout.
                                    val constraintRoot = root as ConstraintLayout
                                    binding = LayoutItemSettingBinding.bind(constraintRoot)
                                    // Vertical, so the row gets the full width (added to a
                                    // horizontal row it would wrap its 0dp children to nothing).
                                    orientation = VERTICAL
                                    addView(constraintRoot)

                                    // The indices below are positions in
                                    // R.styleable.SettingItemColumn and must match that array's
                                    // order.
                                    val obtainStyledAttributes = context.obtainStyledAttributes(attributeSet, R.styleable.SettingItemColumn)
                                    val title = obtainStyledAttributes.getString(3)
                                    val value = obtainStyledAttributes.getString(6)
                                    noBackground = obtainStyledAttributes.getBoolean(0, false)
                                    showIcon = obtainStyledAttributes.getBoolean(4, false)
                                    showSwitch = obtainStyledAttributes.getBoolean(5, false)
                                    iconAsBackground = obtainStyledAttributes.getBoolean(2, false)

                                    binding.tvTitle.text = title
                                    binding.tvValue.text = value

                                    if (noBackground) {
                                        binding.ivItem.setBackgroundResource(0)
                                    }

                                    if (showIcon) {
                                        binding.ivItem.visibility = View.VISIBLE
                                        // Index 1 is the icon drawable; if it is unset the icon
                                        // stays visible with whatever the layout itself provides.
                                        val drawable = obtainStyledAttributes.getDrawable(1)
                                        if (drawable != null) {
                                            // As a background the drawable is left untinted; as
                                            // the image it gets a color filter from
                                            // resolveThemeAttribute for R.attr.textColor.
                                            if (iconAsBackground) {
                                                binding.ivItem.background = drawable
                                            } else {
                                                binding.ivItem.setImageDrawable(drawable)
                                                binding.ivItem
                                                    .setColorFilter(resolveThemeAttribute(R.attr.textColor, context))
                                            }
                                        }
                                    } else {
                                        binding.ivItem.visibility = View.GONE
                                    }

                                    if (showSwitch) {
                                        binding.swEnabled.visibility = View.VISIBLE
                                        // INVISIBLE rather than GONE keeps the value text's space
                                        // in the layout while the switch is shown.
                                        binding.tvValue.visibility = View.INVISIBLE
                                        switchItem.setColor()
                                        // Fires for user toggles and also for setSwitchChecked,
                                        // whenever the checked state actually changes.
                                        binding.swEnabled.setOnCheckedChangeListener { _, isChecked ->
                                            swipeCallback?.invoke(isChecked)
                                        }
                                    } else {
                                        binding.swEnabled.visibility = View.GONE
                                        binding.tvValue.visibility = View.VISIBLE
                                    }

                                    // The listener sits on the container, so clicks count only on
                                    // that container and stop once setEnable(false) disables it.
                                    binding.llContainer.setOnClickListener { onItemClickListener?.invoke() }
                                    // 4 = right-to-left, 3 = left-to-right
                                    val textDirection = if (context.isRtlLayout) 4 else 3
                                    binding.tvValue.textDirection = textDirection
                                    // Must come after every read, including the drawable read
                                    // inside the icon branch.
                                    obtainStyledAttributes.recycle()
                                    // Returning here is what skips the exception below; only a
                                    // failed lookup falls through to it.
                                    return
                                } else {
                                    missingId = R.id.tvValue
                                }
                            } else {
                                missingId = R.id.tvTitle
                            }
                        } else {
                            missingId = R.id.swEnabled
                        }
                    } else {
                        missingId = R.id.llContainer
                    }
                } else {
                    missingId = R.id.ivItem
                }
            } else {
                missingId = R.id.dividerItem
            }

            // Reached only when some lookup returned null; with a null AttributeSet neither this
            // nor the binding happens.
            throw NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(missingId))
        }
    }

    /**
     * Set the background color of setting item column
     */
    fun setBackGroundColor(color: Int) {
        // Replaces the container's background with a plain color, dropping any drawable background
        // it had.
        binding.llContainer.setBackgroundColor(color)
    }

    /**
     * Enable or disable the choice
     */
    fun setEnable(isEnabled: Boolean) {
        // Only the container's enabled state and the two text alphas change; the switch and icon
        // stay as they are. For example, setEnable(false) leaves both texts at 0.5 alpha.
        binding.llContainer.isEnabled = isEnabled
        val titleAlphaValue = if (isEnabled) 1.0f else 0.5f
        binding.tvTitle.alpha = titleAlphaValue
        val valueAlphaValue = if (isEnabled) 1.0f else 0.5f
        binding.tvValue.alpha = valueAlphaValue
    }

    /**
     * change the checked state of the switch
     */
    fun setSwitchChecked(isChecked: Boolean) {
        // Changing the state here triggers the listener set in the constructor, so swipeCallback
        // runs as for a user toggle.
        binding.swEnabled.setChecked(isChecked)
    }

    /**
     * set the value text color
     */
    fun setTextValueColor(color: Int) {
        binding.tvValue.setTextColor(color)
    }

    /**
     * set the title text
     */
    fun setTitle(value: String) {
        binding.tvTitle.text = value
    }

    /**
     * set the value text
     */
    fun setValue(value: String) {
        binding.tvValue.text = value
    }

    companion object {
        const val missingViewId = 0
    }
}
