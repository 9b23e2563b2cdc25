package com.fenbevik.roulette

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.startup.InitializationProvider
import com.fenbevik.roulette.views.MainActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.io.FileOutputStream

/**
 * Not a unit test (the name does not match Surefire's patterns): run by ScreenLauncher. Boots the
 * application (RouletteApplication, from the manifest) and MainActivity through its lifecycle, lays
 * out the window, prints the visible texts and writes a PNG of the screen.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
class ScreenCapture {
    @Test
    fun capture() {
        // The host's part that Robolectric leaves out: Android creates the manifest's androidx.startup
        // provider at the process start, which starts ProcessLifecycleOwner (the passcode gate and
        // app-open ads follow it).
        Robolectric.setupContentProvider(InitializationProvider::class.java, "com.fenbevik.roulette.androidx-startup")
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()
        val deadline = System.currentTimeMillis() + 5000
        // The roulette loads off the main thread; its observer fills rouletteData or the empty state.
        while (activity.viewModel?.roulette?.isInitialized != true && System.currentTimeMillis() < deadline) {
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idle()
        }
        val root = activity.window.decorView
        val w = 1080
        val h = 1920
        root.measure(
            View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY)
        )
        root.layout(0, 0, w, h)
        shadowOf(Looper.getMainLooper()).idle()
        val bmp = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bmp))
        shadowOf(Looper.getMainLooper()).idle()
        println("Application: " + activity.application.javaClass.name)
        println("Activity: " + activity.javaClass.name)
        printTexts(root)
        root.draw(Canvas(bmp))
        val out = File(System.getProperty("screenshot", "target/screen.png"))
        out.parentFile?.mkdirs()
        FileOutputStream(out).use { bmp.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screenshot: " + out.absolutePath + " (" + out.length() + " bytes)")
    }

    private fun printTexts(v: View) {
        if (v.visibility != View.VISIBLE) return
        if (v is TextView && v.text.isNotEmpty()) println("  [" + v.javaClass.simpleName + "] " + v.text)
        if (v is ViewGroup) for (i in 0 until v.childCount) printTexts(v.getChildAt(i))
    }
}
