package com.applovin.impl

import roulette.viewmodel.MainViewModel

/**
 * App runnable (not an SDK's): last step of the blackout, 2000 ms after it starts, the stop state
 * (113). kind is the index the merged callers pass.
 */
class BlackoutStopRunnable(val viewModel: MainViewModel, val kind: Int) : Runnable {
    override fun run() {
        viewModel.blackoutStateLiveData.value = 113
    }
}
