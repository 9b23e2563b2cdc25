/*
 * Extension helpers for Android views and paints: tint switches and dim text from theme
 * attributes, shrink or truncate text until its measured width fits, change a paint's size when
 * text is taller than an arc length, show or hide the soft keyboard, and finish an activity after
 * a delay. The text helpers share the Rect-measuring checks below and change the paint's textSize
 * in place, so callers keep seeing the new size afterwards.
 */
package com.fenbevik.roulette.extensions

import android.app.Activity
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Rect
import android.os.Handler
import android.os.Looper
import android.text.TextPaint
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Switch
import android.widget.TextView
import androidx.core.graphics.ColorUtils
import com.fenbevik.roulette.R
import analytics.resolveThemeAttribute
import kotlin.math.PI

fun Switch.setColor(){
    // A ColorStateList uses the first state set that matches, and the empty set matches every
    // state, so it must stay last as the fallback.
    val states = arrayOf(
        intArrayOf(android.R.attr.state_checked),
        intArrayOf()
    )

    val thumbColors = intArrayOf(
        this.context.resolveThemeAttribute(R.attr.colorThumbSwitchButton),
        this.context.resolveThemeAttribute(R.attr.colorTrackSwitchButton)
    )

    val thumbTintList = ColorStateList(states, thumbColors)

    val thumbStates = arrayOf(
        intArrayOf(android.R.attr.state_checked),
        intArrayOf()
    )

    val trackColors = intArrayOf(
        this.context.resolveThemeAttribute(R.attr.colorThumbSwitchButton),
        this.context.resolveThemeAttribute(R.attr.colorTrackSwitchButton)
    )

    val trackTintList = ColorStateList(thumbStates, trackColors)

    val thumbDrawable = thumbDrawable
    thumbDrawable.setTintList(thumbTintList)

    val trackDrawable = trackDrawable
    trackDrawable.setTintList(trackTintList)
}

fun TextView.setEnable(enable: Boolean) {
    val colorTitle = this.context.resolveThemeAttribute(R.attr.colorTitle)
    val color = this.context.resolveThemeAttribute(R.attr.colorBackgroundPremium)

    if (enable) {
        this.setTextColor(colorTitle)
    } else {
        // A ratio of 0.5 mixes the title color and the premium background color equally, so
        // disabled text fades halfway toward the background.
        this.setTextColor(ColorUtils.blendARGB(colorTitle, color, 0.5f))
    }
    this.isEnabled = enable
}

/**
 * Returns the string unchanged if it fits at the current size or at textSizeReplace; otherwise it
 * drops trailing characters one at a time until the text fits, which can leave an empty string.
 */
fun TextPaint.modifyTextSizeWithWidthText(string: String, maxWidth: Float, textSizeReplace: Float): String {
    val rect = Rect()
    this.getTextBounds(string, 0, string.length, rect)
    if (isCanDrawWithWidth(maxWidth, rect)) {
        return string
    } else {
        this.textSize = textSizeReplace
        this.getTextBounds(string, 0, string.length, rect)
        if (isCanDrawWithWidth(maxWidth, rect)) {
            return string
        } else {
            var nameFinal = string
            while (nameFinal.isNotEmpty()) {
                // rect still holds the bounds from the previous measurement, so each pass tests
                // the most recently shortened string.
                if (isCanDrawWithWidth(maxWidth, rect)) {
                    break
                } else {
                    nameFinal = nameFinal.substring(0, nameFinal.length - 1)
                    this.getTextBounds(nameFinal, 0, nameFinal.length, rect)
                }
            }
            return nameFinal
        }
    }
}

/**
 * The comparison is strict: with maxWidth 100 and bounds 100 wide, the text counts as too wide.
 */
fun isCanDrawWithWidth(maxWidth: Float, rect: Rect): Boolean {
    return maxWidth > rect.right - rect.left
}

fun isCanDrawWithHeight(heightCanDraw: Float, rect: Rect): Boolean {
    return heightCanDraw > rect.bottom - rect.top
}

fun TextPaint.modifyTextSizeWithHeightText(
    string: String,
    maxWidth: Float,
    corner: Float,
    textSizeReplace: Float
) {
    val rect = Rect()
    this.getTextBounds(string, 0, string.length, rect)
    // Arc length for the given radius and angle in degrees
    if (!isCanDrawWithHeight(
            ((maxWidth * PI * corner) / 180).toFloat(),
            rect
        )
    ) {
        // Example: maxWidth 100 and corner 90 give 100·π·90/180 ≈ 157.1, so text taller than 157.1
        // switches to textSizeReplace.
        this.textSize = textSizeReplace
    }
}

fun View.showKeyBoard() {
    // Request focus and show soft keyboard automatically
    requestFocus()
    this.context.getSystemService(Context.INPUT_METHOD_SERVICE).apply {
        (this as InputMethodManager).showSoftInput(this@showKeyBoard, InputMethodManager.SHOW_IMPLICIT)
    }
}

fun View.hideKeyBoard() {
    this.context.getSystemService(Context.INPUT_METHOD_SERVICE).apply {
        (this as InputMethodManager).hideSoftInputFromWindow(windowToken, 0)
    }
}

fun Activity.delayFinish() {
    // Posting to the main looper lets this be called from any thread, and finish runs about 200 ms
    // later.
    Handler(Looper.getMainLooper()).postDelayed({
        finish()
    }, 200)
}
