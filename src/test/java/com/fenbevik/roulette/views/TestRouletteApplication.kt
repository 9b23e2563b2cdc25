package com.fenbevik.roulette.views

import android.content.Intent
import android.content.pm.PackageManager
import com.google.android.gms.measurement.AppMeasurementService
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/**
 * The Application under Robolectric, which picks a Test-prefixed subclass of the manifest's one by
 * itself, doing what a device does and Robolectric doesn't: the permissions the manifest asks for are
 * granted, as at install (RevenueCat refuses to be configured without INTERNET), and a bind to the
 * manifest's measurement service reaches it (Firebase Analytics' local measurement runs there).
 */
class TestRouletteApplication : RouletteApplication() {
    override fun onCreate() {
        val asked = packageManager.getPackageInfo(packageName, PackageManager.GET_PERMISSIONS).requestedPermissions
        shadowOf(this).grantPermissions(*asked.orEmpty())
        val start = Intent("com.google.android.gms.measurement.START").setClass(this, AppMeasurementService::class.java)
        shadowOf(this).setComponentNameAndServiceForBindServiceForIntent(start, start.component,
            Robolectric.setupService(AppMeasurementService::class.java).onBind(start))
        super.onCreate()
    }
}
