package actions

import com.fenbevik.roulette.common.BackgroundMusic
import roulette.viewmodel.MainViewModel

/**
 * Posted 1500 ms into a spins-again effect: the background music, cut by the effect's sound,
 * starts again. kind is the index the merged callers pass.
 */
class SpinsAgainRunnable(val viewModel: MainViewModel, val kind: Int) : Runnable {
    override fun run() {
        viewModel.rouletteSoundHelper.startSound(
            BackgroundMusic.values()[viewModel.backgroundSound].sound.rawRes!!, true
        )
    }
}
