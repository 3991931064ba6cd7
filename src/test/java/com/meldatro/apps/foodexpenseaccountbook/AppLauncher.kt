package com.meldatro.apps.foodexpenseaccountbook

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * Starts the app as a tap on its icon does (README: `mvn test -Dtest=AppLauncher`), prints the
 * texts that show and writes target/screen.png. `-Dshare.text=...` starts it from shared text.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppLauncher {
    @Test
    fun start() {
        val intent = AppHost.launcherIntent()
        // Without the property, the plain launcher intent is used.
        System.getProperty("share.text")?.let {
            intent.setAction(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, it)
        }
        val activity = AppHost.launch(intent)
        println("== ${activity.javaClass.simpleName}")
        AppHost.shownTexts(activity).forEach { println(it) }
        val root = activity.window.decorView
        // w360dp-h640dp at xhdpi, twice the base density, is a 720 by 1280 pixel screen.
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        // PNG is lossless, so the quality of 100 has no effect.
        File("target/screen.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("== screen: target/screen.png")
    }
}
