package com.applovin.impl.sdk

import roulette.viewmodel.MainViewModel

/**
 * App runnable (not an SDK's): 1000 ms after a spin ends the start button is enabled again. kind
 * is the index the merged callers pass.
 */
class StartButtonEnableRunnable(val viewModel: MainViewModel, val kind: Int) : Runnable {
    override fun run() {
        viewModel.enableButtonStartLiveData.value = true
    }
}
