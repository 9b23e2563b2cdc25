package app.ads

import android.content.Intent
import android.os.Handler

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.gms.tasks.Tasks
import com.google.android.play.core.common.PlayCoreDialogWrapperActivity
import com.fenbevik.roulette.views.MainActivity

import w9.K_2
import w9.w_2

/**
 * Serves two paths: apply uses owner as w_2 and host as ca.a_2, while onComplete uses owner as
 * f8.f_2 and host as MainActivity.
 */
class ReviewFlowListener(val owner: Any, val host: Any) : OnCompleteListener<Any>, tb.c_2 {
    override fun apply(impressions: Any): Any {
        val stored = impressions as ca.b_2
        val client = owner as w_2
        // The new value is the stored one plus host, and the result is chained after the write of
        // it.
        val builder = ca.b_2.f(stored)
        builder.a(host as ca.a_2)
        val updated = builder.build()
        val write = K_2(client.a, updated)
        return yb.d_2(write).b(w6.c_2(client, updated))
    }

    override fun onComplete(task: Task<Any>) {
        // A failed request shows nothing.
        if (!task.isSuccessful) return
        val reviewInfo = task.result as f8.b_2
        val manager = owner as f8.f_2
        // When reviewInfo.b() holds, no flow activity is started.
        if (reviewInfo.b()) {
            Tasks.forResult<Any>(null)
            return
        }
        val activity = host as MainActivity
        val flow = Intent(activity, PlayCoreDialogWrapperActivity::class.java)
        flow.putExtra("confirmation_intent", reviewInfo.a())
        flow.putExtra("window_flags", activity.window.decorView.windowSystemUiVisibility)
        val source = TaskCompletionSource<Any>()
        val handler: Handler = manager.b
        // The receiver gets the manager's handler and the completion source.
        val resultReceiver = f8.e_2(handler, source)
        flow.putExtra("result_receiver", resultReceiver)
        activity.startActivity(flow)
        source.task
    }
}
