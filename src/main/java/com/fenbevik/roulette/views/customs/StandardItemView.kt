/*
 * Inflates the card layout, checks that its icon, subtitle and title views exist, wraps them in a
 * CardBinding and adds the inflated root as a child of this LinearLayout. It then fills the
 * binding from the attributes in R.styleable.StandardItemView. If a required view is missing it
 * throws, naming that view.
 */
package com.fenbevik.roulette.views.customs

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import app.ui.binding.CardBinding

import com.fenbevik.roulette.R

class StandardItemView: LinearLayout {
    private lateinit var binding: CardBinding
    constructor(context: Context, attributeSet: AttributeSet?): super(context, attributeSet) {
        if (attributeSet != null) {
            val root: View =
                LayoutInflater.from(getContext()).inflate(R.layout.card, null, false) as View
            // Updated before each lookup, so when a lookup returns null it already holds that
            // view's id for the exception message.
            var missingId = R.id.iconImage
            val iconImage: View? = root.findViewById(missingId)
            if (iconImage != null) {
                missingId = R.id.subtitleText
                val subtitleText: View? = root.findViewById(missingId)
                if (subtitleText != null) {
                    missingId = R.id.titleText
                    val titleText: View? = root.findViewById(missingId)
                    if (titleText != null) {
                        // Each cast throws ClassCastException if the layout declares a different
                        // view type for that id.
                        binding = CardBinding(
                            root as LinearLayout,
                            iconImage as ImageView ,
                            subtitleText as TextView,
                            titleText as TextView
                        )
                        // The root was inflated without a parent, so its XML layout params are
                        // dropped and it gets this LinearLayout's defaults.
                        addView(root)
                        val obtainStyledAttributes: TypedArray =
                            context.obtainStyledAttributes(attributeSet, R.styleable.StandardItemView)
                        // The finally block recycles the TypedArray both on the normal return and
                        // if bindAttributes throws.
                        try {
                            bindAttributes(obtainStyledAttributes)
                            return
                        } finally {
                            obtainStyledAttributes.recycle()
                        }
                    }
                }
            }
            // Reached only when a lookup returned null; with a null AttributeSet the constructor
            // neither binds nor throws, leaving binding unset.
            throw NullPointerException(
                "Missing required view with ID: " + root.getResources()
                    .getResourceName(missingId)
            )
        }
    }

    /**
     * The indices are positions in R.styleable.StandardItemView. An unset attribute yields null,
     * which clears the image or text.
     */
    private fun bindAttributes(typedArray: TypedArray) {
        this.binding.titleImage.setImageDrawable(typedArray.getDrawable(2))
        this.binding.titleText2.setText(typedArray.getString(1))
        this.binding.titleText.setText(typedArray.getString(0))
    }
}
