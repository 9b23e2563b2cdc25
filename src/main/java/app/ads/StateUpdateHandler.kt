/*
 * Function object with two modes chosen by kind. Kind 0 takes a code for MainActivity's blackout
 * overlay: 111 shows it and runs its transition forward over 1000 ms, 112 sets the wheel's
 * selectedIndex to idItemDeleted, redraws and reverses the transition, 113 hides it, and any other
 * code or null does nothing. Other kinds take a RouletteEntity list for ListRouletteActivity and
 * store it. The list's data is then loaded on the IO dispatcher, or, when the list is empty, the
 * selection is confirmed.
 */
package app.ads

import android.graphics.drawable.TransitionDrawable
import android.view.View
import app.roulette.data.RouletteEntity
import com.fenbevik.roulette.views.MainActivity
import com.fenbevik.roulette.views.activities.ListRouletteActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class StateUpdateHandler(
    private val target: BaseActivity,
    private val kind: Int
) : (Any?) -> Unit {
    override operator fun invoke(arg: Any?) {
        when (kind) {
            0 -> run {val anim = arg as Int?;run {
                with(target as MainActivity) {
                    with(binding) {
                        // The cast requires the overlay's background to be a TransitionDrawable,
                        // and it throws otherwise.
                        val transition = vBgEffectBlackout.background as TransitionDrawable
                        when (anim) {
                            111 -> {
                                vBgEffectBlackout.visibility = View.VISIBLE
                                transition.startTransition(1000)
                            }

                            112 -> {
                                rouletteViewCustom.run {
                                    circleViewCustom?.run {
                                        selectedIndex = rouletteViewCustom.idItemDeleted
                                        invalidate()
                                    }
                                }
                                transition.reverseTransition(1000)
                            }

                            113 -> vBgEffectBlackout.visibility = View.GONE

                            else -> {}
                        }
                    }
                }
            }}
            else -> run {val listData = arg as ArrayList<RouletteEntity>;run {
                val rouletteList = listData
                with(target as ListRouletteActivity) {
                    items = rouletteList
                    // While loading, the list is stored and nothing else runs; return@run leaves
                    // the inner block, which ends the handler.
                    if (isLoading) {
                        return@run
                    }
                    if (rouletteList.isNotEmpty()) {
                        // For a non-empty list, hasSelection is set only once the activity is
                        // initialized; an empty list always sets it before confirmSelection.
                        if (isInitialized) hasSelection = true
                        viewModel?.let { model ->
                            CoroutineScope(Dispatchers.IO).launch {
                                model.getDataRoulette(rouletteList)
                            }
                        }
                    } else {
                        hasSelection = true
                        confirmSelection()
                    }
                }
            }}
        }
    }
}
