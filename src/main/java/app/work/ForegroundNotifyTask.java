/*
 * Runnable that, when run, calls notify with the stored id and Notification on the e field of the
 * given SystemForegroundService. All three values are captured at construction, so the call can
 * happen later on another thread.
 */
package app.work;

import android.app.Notification;

import androidx.work.impl.foreground.SystemForegroundService;

/**
 * Displays/updates a notification on behalf of the SystemForegroundService.
 */
public final class ForegroundNotifyTask implements Runnable {
    public final SystemForegroundService service;
    public final int notificationId;
    public final Notification notification;

    public ForegroundNotifyTask(SystemForegroundService a, int a1, Notification a2) {
        service = a;
        this.notificationId = a1;
        this.notification = a2;
    }

    @Override
    public final void run() {
        SystemForegroundService service = this.service;
        service.e.notify(notificationId, notification);
    }
}
