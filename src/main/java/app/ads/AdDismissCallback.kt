package app.ads

import analytics.MainThreadPoster
import com.fenbevik.roulette.views.MainActivity
import y7.b_2

class AdDismissCallback(val activity: MainActivity) : b_2 {
    override fun b() {
        activity.adHelper = null
        // The next ad is loaded with showAd false, so it waits instead of appearing.
        MainThreadPoster.instance.post(UiTask(activity, false))
    }
}
