/*
 * Supplies the title, the right button text and the page address for a web view screen, chosen
 * from three fixed pages under a base address picked once from the selected locale. Callers pass a
 * screen key to setTitle and observe the LiveData fields it posts to.
 */
package com.fenbevik.roulette.viewmodels

import android.app.Application
import android.content.Context
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.fenbevik.roulette.R
import com.fenbevik.roulette.common.Languages
import analytics.AppExtensions
import app.ads.BaseActivity

class WebViewCommonViewModel(
    private val mContext: Context
) : AndroidViewModel(mContext.applicationContext as Application) {

    val titleWebView = MutableLiveData<String>("")
    val titleRightButton = MutableLiveData<String>()
    var url = MutableLiveData<String>()
    /**
     * Built once at construction. The selected locale's own language segment is used only when its
     * country equals Languages.JP's; every other country falls back to Languages.US's language.
     * The context must be the imported BaseActivity, or the cast fails here.
     */
    private var domain: String =
        "https://apps.example/simpleapps/roulette/android/" + if (AppExtensions.getSelectedLocale(mContext as BaseActivity).country == Languages.JP.country) {
            AppExtensions.getSelectedLocale(mContext as BaseActivity).language
        } else {
            Languages.US.language
        }

    val context: Context
        get() = mContext
    val helpUrl: String
        get() = "$domain/help.html"
    val termsUrl: String
        get() = "$domain/tos.html"

    fun setTitle(name: String) {
        // Keys not listed post nothing. Only the help screen sets titleRightButton, so the other
        // screens keep whatever value it already had.
        when (name) {
            "SCREEN_PRIVACY_POLICY_EXTRA" -> {
                titleWebView.postValue(mContext.getString(R.string.privacy_policy))
                url.postValue("$domain/policy.html")
            }
            "SCREEN_TERM_OF_USE_EXTRA" -> {
                titleWebView.postValue(mContext.getString(R.string.terms_of_use))
                url.postValue("$domain/tos.html")
            }
            "SCREEN_HELP_EXTRA" -> {
                titleRightButton.postValue(mContext.getString(R.string.contact))
                titleWebView.postValue(mContext.getString(R.string.help))
                url.postValue("$domain/help.html")
            }
        }
    }
}
