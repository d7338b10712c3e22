package com.jalvorio.decoration

import android.os.Looper
import android.view.View
import androidx.appcompat.app.ActionBar
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jalvorio.decoration.activities.ImageDetailActivity
import com.jalvorio.decoration.activities.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.fakes.RoboMenuItem

@RunWith(RobolectricTestRunner::class)
class DesignsTest {
    companion object {
        @BeforeClass @JvmStatic fun backend() = startBackend()
    }

    @Test
    fun eachRoomTileOpensItsDesignsAndBackOrUpReturnsToTheGrid() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val tiles = listOf(
            Triple(R.id.paperView, R.string.bedroom_designs, "bedroom"),
            Triple(R.id.fabricView, R.string.living_room_designs, "living-room"),
            Triple(R.id.ribbonView, R.string.kitchen_designs, "kitchen"),
            Triple(R.id.forthView, R.string.drawing_designs, "drawing-room"),
            Triple(R.id.fifthView, R.string.kids_designs, "kids-room"),
            Triple(R.id.wallpaintView, R.string.wall_designs, "wall"))
        for ((index, tile) in tiles.withIndex()) {
            val (view, title, roomId) = tile
            activity.findViewById<View>(view).performClick()
            shadowOf(Looper.getMainLooper()).idle()
            val bar = activity.supportActionBar!!
            assertEquals(activity.getString(title), bar.title)
            assertTrue(bar.displayOptions and ActionBar.DISPLAY_HOME_AS_UP != 0)

            val list = activity.supportFragmentManager.findFragmentByTag("Designs")!!.view as RecyclerView
            waitUntil { list.adapter != null && list.childCount > 0 }
            assertEquals(2, (list.layoutManager as GridLayoutManager).spanCount)
            val images = imagesOf(list)
            assertTrue(images.isNotEmpty() && images.all { it.roomId == roomId })
            assertEquals(images.sortedByDescending { it.createdAt.toDate() }, images)
            list.getChildAt(0).performClick()
            val started = shadowOf(activity).nextStartedActivity
            assertEquals(ImageDetailActivity::class.java.name, started.component!!.className)
            assertEquals(roomId, started.getStringExtra("room_id"))

            if (index % 2 == 0) activity.onBackPressed() else activity.onOptionsItemSelected(RoboMenuItem(android.R.id.home))
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(activity.getString(R.string.app_name), bar.title)
            assertNotNull(activity.findViewById(R.id.paperView))
        }
    }
}
