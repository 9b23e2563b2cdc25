package com.applovin.impl.sdk

import com.fenbevik.roulette.R
import roulette.viewmodel.MainViewModel

/**
 * App runnable (not an SDK's): 500 ms after a fake shift the wheel turns back to the real result;
 * -1001 marks the fake shift as done. kind is the index the merged callers pass.
 */
class FakeShiftReturnRunnable(val viewModel: MainViewModel, val kind: Int) : Runnable {
    override fun run() {
        viewModel.effectDegreeLiveData.value = viewModel.targetDegree
        viewModel.targetAngle = -1001f
        viewModel.rouletteSoundHelper.startSound(R.raw.ese_back_roulette_short, false)
    }
}
