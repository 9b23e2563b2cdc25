package tasks

import com.fenbevik.roulette.R
import roulette.viewmodel.MainViewModel

/**
 * Second step of the blackout, 1000 ms after it starts: the swap state (112) and its sound. kind
 * is the index the merged callers pass.
 */
class RefreshItem(val viewModel: MainViewModel, val kind: Int) : Runnable {
    override fun run() {
        viewModel.blackoutStateLiveData.value = 112
        viewModel.rouletteSoundHelper.startSound(R.raw.ese_afterblackout, false)
    }
}
