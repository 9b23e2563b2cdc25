/*
 * Base for activities. It passes the base context through getContextHasBeenChangedLocale, drops
 * clicks that come too close together, recreates itself on the ACTION_CHANGE_LANGUAGE broadcast
 * and reports orientation switches to subclasses. Subclasses set this as their click listener and
 * receive accepted clicks through onViewSingleClickListener.
 */
package com.fenbevik.roulette.views

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.google.android.material.snackbar.Snackbar
import com.fenbevik.roulette.R
import com.fenbevik.roulette.common.getContextHasBeenChangedLocale
import com.fenbevik.roulette.common.getLayoutSnackBar

abstract class BaseActivity : AppCompatActivity(), View.OnClickListener {

    private var localBroadcastManager: LocalBroadcastManager? = null
    private var orientation = 0
    var snackBar: Snackbar? = null
    private var clickTime : Long = -1L

    override fun attachBaseContext(newBase: Context?) {
        super.attachBaseContext(newBase?.getContextHasBeenChangedLocale())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        orientation = resources.configuration.orientation
    }

    abstract fun onViewSingleClickListener(view: View)

    private val receiverChangeLanguage: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            recreate()
        }
    }

    /**
     * The receiver is registered in onStop and removed in onResume, so only a stopped activity
     * listens. A broadcast sent meanwhile recreates it before it is shown again.
     */
    private fun initReceiverChangeLanguage() {
        localBroadcastManager = LocalBroadcastManager.getInstance(this)
        localBroadcastManager?.registerReceiver(
            receiverChangeLanguage,
            IntentFilter("com.fenbevik.roulette.ACTION_CHANGE_LANGUAGE")
        )
    }

    override fun onPause() {
        super.onPause()
        overridePendingTransition(0, R.anim.exit_animation)
    }

    override fun onResume() {
        super.onResume()
        localBroadcastManager?.unregisterReceiver(receiverChangeLanguage)
    }

    override fun onStop() {
        super.onStop()
        initReceiverChangeLanguage()
    }

    override fun onDestroy() {
        super.onDestroy()
        localBroadcastManager?.unregisterReceiver(receiverChangeLanguage)
    }

    override fun onClick(v: View) {
        // The first click always passes, since clickTime starts at -1. clickTime is updated even
        // for ignored clicks, so taps at 0, 300 and 600 ms deliver only the first: each tap is
        // compared with the previous tap, not with the last accepted one.
        if (clickTime + 500 <= System.currentTimeMillis()) {
            onViewSingleClickListener(v)
        }
        clickTime = System.currentTimeMillis()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Only a real orientation switch runs the hook and calls getLayoutSnackBar on any held
        // snackbar. Other configuration changes pass through unchanged.
        if (orientation != newConfig.orientation) {
            orientation = newConfig.orientation
            onChangeOrientation()
            snackBar?.getLayoutSnackBar()
        }
    }

    /**
     * Empty by default. Subclasses override it to react after the orientation has changed.
     */
    open fun onChangeOrientation() {
    }
}
