/*
 * Runnable that, when run, calls cancel with the stored notification id on the e field of the
 * given SystemForegroundService. Both values are captured at construction for that later run.
 */
package app.work;

import androidx.work.impl.foreground.SystemForegroundService;

/**
 * Cancels a foreground notification on behalf of the SystemForegroundService.
 */
public final class ForegroundCancelTask implements Runnable {

    public final SystemForegroundService service;
    public final int notificationId;

    public ForegroundCancelTask(SystemForegroundService a, int a1) {
        service = a;
        notificationId = a1;
    }

    @Override
    public final void run() {
        SystemForegroundService service = this.service;
        service.e.cancel(notificationId);
    }
}
