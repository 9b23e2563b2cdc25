package listeners

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View
import com.fenbevik.roulette.views.customs.RouletteViewCustom

/** The start button's touch listener: press and release go to [RouletteViewCustom.handleTouch]. */
class TouchListener(val viewCustom: RouletteViewCustom) : View.OnTouchListener {
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        RouletteViewCustom.handleTouch(viewCustom, event)
        return true
    }
}
