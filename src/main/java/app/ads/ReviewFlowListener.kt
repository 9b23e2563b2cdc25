package app.ads

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import com.fenbevik.roulette.views.MainActivity

/**
 * Ends the OS review request: owner is the ReviewManager and host the MainActivity the review flow
 * runs over.
 */
class ReviewFlowListener(val owner: Any, val host: Any) : OnCompleteListener<ReviewInfo> {
    override fun onComplete(task: Task<ReviewInfo>) {
        // A failed request shows nothing.
        if (!task.isSuccessful) return
        val manager = owner as ReviewManager
        val activity = host as MainActivity
        manager.launchReviewFlow(activity, task.result)
    }
}
