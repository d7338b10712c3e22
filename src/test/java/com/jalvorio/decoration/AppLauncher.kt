package com.jalvorio.decoration

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * Starts the app as a phone would, under Robolectric: the backend stand-in with its data folder
 * (-Dbackend.data), the application, then the launcher RoomsActivity or the activity that
 * -Dactivity names. Once the screen has loaded it prints the texts shown and saves a screenshot
 * to -Dscreenshot (screen.png). It is no test: README says how to run it.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp")
class AppLauncher {

    @Test
    fun start() {
        startBackend()
        val name = System.getProperty("activity", "RoomsActivity")
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName("com.jalvorio.decoration.activities.$name") as Class<Activity>
        val activity = Robolectric.buildActivity(type).setup().get()
        val root = activity.window.decorView
        waitUntil { shown(root).none { it is ProgressBar } }
        // The pictures come after the list.
        val pictures = System.currentTimeMillis() + 1_500
        waitUntil { System.currentTimeMillis() > pictures }

        shown(root).filterIsInstance<TextView>().filter { it.text.isNotEmpty() }.forEach { println(it.text) }
        val screenshot = File(System.getProperty("screenshot", "screen.png")).absoluteFile
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        screenshot.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screenshot: $screenshot")
    }

    /** The view and its descendants that are on the screen. */
    private fun shown(view: View): List<View> = if (!view.isShown || !view.getGlobalVisibleRect(Rect())) emptyList() else
        listOf(view) + ((view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { shown(group.getChildAt(it)) } } ?: emptyList())
}
