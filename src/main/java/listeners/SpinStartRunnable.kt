package listeners

import android.os.Handler
import android.os.Looper
import com.fenbevik.roulette.views.customs.RouletteViewCustom

/**
 * Closes the gap a deleted item leaves: every 2 ms the wheel widens by 5 degrees
 * (RouletteWheelView.updateSpin) until the deleted arc is covered, then the wheel is full again,
 * its items become the view's items and the start button is enabled.
 */
class SpinStartRunnable(
    val degreeDeleteItem: Float,
    val viewCustom: RouletteViewCustom,
    val startTime: Long
) : Runnable {
    private var closedDegree = 0f

    override fun run() {
        val wheelView = viewCustom.circleViewCustom ?: return
        if (closedDegree + 5f < degreeDeleteItem) {
            closedDegree += 5f
            wheelView.updateSpin(false)
            Handler(Looper.getMainLooper()).postDelayed(this, 2L)
        } else {
            wheelView.updateSpin(true)
            viewCustom.arrItemRouletteEntity = wheelView.getListItemCurrent()
            viewCustom.setEnabledButtonStart(true)
        }
    }
}
