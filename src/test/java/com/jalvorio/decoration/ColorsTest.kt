package com.jalvorio.decoration

import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Looper
import android.view.View
import android.widget.ListView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.google.android.material.navigation.NavigationView
import com.google.android.material.tabs.TabLayout
import com.jalvorio.decoration.activities.ColorsListActivity
import com.jalvorio.decoration.activities.MainActivity
import com.jalvorio.decoration.activities.RoomsActivity
import com.jalvorio.decoration.constants.AppConstants
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ColorsTest {

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun assertTabs(activity: Activity) {
        val tabs = activity.findViewById<TabLayout>(R.id.tabs)
        assertEquals(AppConstants.tabTitles.toList(), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })
    }

    @Test
    fun colourTileOpensTheTabsAndBackReturnsToTheGrid() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        activity.findViewById<View>(R.id.colorView).performClick()
        idle()
        assertTabs(activity)
        activity.onBackPressed()
        idle()
        assertNull(activity.findViewById(R.id.tabs))
        assertNotNull(activity.findViewById(R.id.paperView))
    }

    @Test
    fun drawerColorsOpensTheSameTabs() {
        val rooms = Robolectric.buildActivity(RoomsActivity::class.java).setup().get()
        rooms.findViewById<NavigationView>(R.id.navigation).menu.performIdentifierAction(R.id.colors, 0)
        val started = shadowOf(rooms).nextStartedActivity
        assertEquals(ColorsListActivity::class.java.name, started.component!!.className)
        assertTabs(Robolectric.buildActivity(ColorsListActivity::class.java, started).setup().get())
    }

    @Test
    fun eachTabListsItsRoomsColours() {
        val activity = Robolectric.buildActivity(ColorsListActivity::class.java).setup().get()
        val pager = activity.findViewById<ViewPager>(R.id.pager)
        val counts = listOf(36, 42, 31, 36, 37)
        val firsts = listOf("Ash Grey" to "#EEEEEE", "White" to "#F6F6F1", "Peach Goddess" to "#E8C7B0",
            "White" to "#F6F6F1", "Summer Pink" to "#EDC5B9")
        for (tab in 0 until 5) {
            pager.currentItem = tab
            idle()
            val list = (pager.adapter!!.instantiateItem(pager, tab) as Fragment).view as ListView
            assertEquals(counts[tab], list.adapter.count)
            val row = list.adapter.getView(0, null, list)
            val (name, hex) = firsts[tab]
            assertEquals("$name     $hex", row.findViewById<TextView>(R.id.tv_color_name).text)
            assertEquals(Color.parseColor(hex), (row.findViewById<View>(R.id.view).background as ColorDrawable).color)
        }
    }
}
