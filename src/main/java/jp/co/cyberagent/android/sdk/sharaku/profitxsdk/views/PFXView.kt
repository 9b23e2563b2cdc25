/*
 * Provides a LinearLayout base for views holding medium, tag and page IDs. It also has a helper
 * that turns a layout's XML attributes into a HashMapEX keyed by attribute name.
 */
package jp.co.cyberagent.android.sdk.sharaku.profitxsdk.views

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import jp.co.cyberagent.android.sdk.sharaku.profitxsdk.libraries.adtechstudio.HashMapEX

open class PFXView : LinearLayout {

    companion object {
        const val PROFITX_TAGID = "profitx_tagid"
        const val PROFITX_MEDIUMID = "profitx_mediumid"
        const val PROFITX_PAGEID = "profitx_pageid"

        /**
         * Returns null when no attribute set is given. Otherwise it keeps only attributes with no
         * value under the same name in the Android namespace. For example, android:layout_width is
         * skipped, while profitx_tagid="123" is stored as profitx_tagid → "123". A repeated name
         * keeps the last value read.
         */
        internal fun createMapFromAttributeSet(attrSet: AttributeSet?): HashMapEX? {
            if (attrSet == null) {
                return null
            }
            val hashMap = HashMapEX()
            for (i in 0 until attrSet.attributeCount) {
                if (attrSet.getAttributeValue("http://schemas.android.com/apk/res/android", attrSet.getAttributeName(i)) == null) {
                    val name = attrSet.getAttributeName(i) as String
                    val value = attrSet.getAttributeValue(i) as String
                    hashMap[name] = value
                }
            }
            return hashMap
        }
    }

    /**
     * The mediumID applied to this PFXView
     */
    internal var mMediumId: String? = null
    /**
     * The tagID applied to this PFXView
     */
    internal var mTagId: String? = null
    /**
     * The pageID applied to this PFXView
     */
    internal var mPageId: String? = null

    /**
     * Only this (Context, AttributeSet?) constructor is declared, so code that builds the view
     * itself must pass attrs or null.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

}
