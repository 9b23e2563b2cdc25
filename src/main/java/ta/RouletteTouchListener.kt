package ta

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View
import com.fenbevik.roulette.views.customs.RouletteViewCustom

/** The wheel's touch listener: a tap on the turning wheel stops it when tap to stop is on. */
class RouletteTouchListener(val rouletteView: RouletteViewCustom) : View.OnTouchListener {
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_UP) {
            rouletteView.resumeSlowDown()
        }
        return true
    }
}
