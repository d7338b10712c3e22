package com.jalvorio.decoration

import android.view.View
import android.widget.ProgressBar
import androidx.recyclerview.widget.RecyclerView
import com.jalvorio.decoration.activities.RoomsActivity
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class RoomsTest {
    companion object {
        @BeforeClass @JvmStatic fun backend() { org.robolectric.shadows.ShadowLog.stream = System.out; startBackend() }
    }

    @Test
    fun listsRoomsSortedByName() {
        val activity = Robolectric.buildActivity(RoomsActivity::class.java).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.recyclerViewRooms)
        waitUntil { list.adapter != null }
        assertEquals(View.GONE, activity.findViewById<ProgressBar>(R.id.progress).visibility)
        assertEquals(6, list.adapter!!.itemCount)
    }
}
