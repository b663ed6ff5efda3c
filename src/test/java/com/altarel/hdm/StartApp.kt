package com.altarel.hdm

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.altarel.hdm.TestHost.shown
import com.altarel.hdm.ui.new_home.NewHomeFragment
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The start command (README), not a test: the server stand-in, then AppActivity through the real
 * Application and Hilt component, for the data file's first customer on a phone at Seoul Station,
 * until the home screen shows.
 * Saves target/screenshots/home.png and prints what the screen shows.
 *
 *     mvn -B test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class StartApp {

    @Test
    fun start() {
        // a phone that allows location and stands at Seoul Station
        NewHome.setUp()
        val activity = TestHost.launch(System.getProperty("hdm.uid", "HDM0001")).get()
        TestHost.idleUntil(20_000) { (activity.shown() as? NewHomeFragment)?.binding?.tvStartAddress?.text?.isNotEmpty() == true }
        // a moment for the map, the banners and the pop-ups that follow
        val settle = System.currentTimeMillis() + 1500
        TestHost.idleUntil { System.currentTimeMillis() > settle }

        val root = activity.window.decorView
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY))
        root.layout(0, 0, 720, 1280)
        val bitmap = Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val file = File("target/screenshots/home.png").apply { parentFile.mkdirs() }
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }

        println("Screen: ${activity.shown()?.javaClass?.simpleName}, screenshot: ${file.absolutePath}")
        printTexts(root)
    }

    private fun printTexts(view: View) {
        if (!view.isShown) return
        if (view is TextView && view.text.isNotBlank()) println("  " + view.text.toString().replace('\n', ' '))
        if (view is ViewGroup) for (i in 0 until view.childCount) printTexts(view.getChildAt(i))
    }
}
