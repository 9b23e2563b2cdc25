package app.text

import analytics.openPlayStoreListing
import android.app.Activity

/** Opens this app's store page (the rating prompt's "yes"). kind is the index the merged callers pass. */
class ActivityAction(val activity: Activity, val kind: Int) : () -> Unit {
    override fun invoke() {
        activity.openPlayStoreListing(activity.packageName)
    }
}
