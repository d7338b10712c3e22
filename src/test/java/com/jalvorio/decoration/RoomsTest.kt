/*
 * Robolectric tests that run RoomsActivity against the local backend, which startBackend launches
 * once for the class and every test then shares. Each test builds and sets up the activity, then
 * idles the main looper through waitUntil until the asynchronous room query or the picture
 * downloads have posted their results, and only then reads rows, started intents, toasts or log
 * lines. Pictures are cached in the application's files dir under names such as room-bedroom.png,
 * and downloads counts how often each one was fetched. The screen size is fixed by the qualifiers
 * because the row check expects six laid-out children.
 */
package com.jalvorio.decoration

import android.content.ComponentName
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.amplifyframework.datastore.generated.model.Room
import com.google.android.material.navigation.NavigationView
import com.jalvorio.decoration.activities.RoomImagesActivity
import com.jalvorio.decoration.activities.RoomsActivity
import com.jalvorio.decoration.adapters.RoomViewHolder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.io.File

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class RoomsTest {
    companion object {
        /**
         * Runs before any test. BackendStandIn.start returns early when a server is already up, so
         * repeated calls keep one server.
         */
        @BeforeClass @JvmStatic fun backend() = startBackend()
    }

    private fun rows(activity: RoomsActivity): RecyclerView {
        val list = activity.findViewById<RecyclerView>(R.id.recyclerViewRooms)
        // RecyclerView counts only rows it has laid out, so this waits until all six are on
        // screen. waitUntil fails after 15 seconds.
        waitUntil { list.childCount == 6 }
        return list
    }

    @Test
    fun listsRoomsByNameWithTheirPictures() {
        // A picture already in the files dir is read from there, not downloaded again.
        val filesDir = RuntimeEnvironment.getApplication().filesDir
        // Seeding room-wall.png with the bytes of wall-1.png lets the test check below, by bitmap
        // width, that the Wall row shows this cached file.
        val cached = File(filesDir, "room-wall.png")
        File("stubs/backend/data/objects/designs/wall-1.png").copyTo(cached)
        val activity = Robolectric.buildActivity(RoomsActivity::class.java).setup().get()
        val list = rows(activity)
        assertEquals(View.GONE, activity.findViewById<ProgressBar>(R.id.progress).visibility)
        assertEquals(View.VISIBLE, list.visibility)
        val names = (0 until 6).map { list.getChildAt(it).findViewById<TextView>(R.id.roomName).text }
        // The rows must come in this alphabetical order, so position 2 is Kids Room and position 5
        // is Wall in the other tests.
        assertEquals(listOf("Bedroom", "Drawing Room", "Kids Room", "Kitchen", "Living Room", "Wall"), names)
        // Pictures arrive after the rows, so each row's drawable is polled until it holds a
        // bitmap.
        waitUntil("the pictures") {
            (0 until 6).all { (list.getChildAt(it).findViewById<ImageView>(R.id.background).drawable as? BitmapDrawable)?.bitmap != null }
        }
        // Bedroom had no cached file, so its download must have written one into the files dir.
        assertTrue(File(filesDir, "room-bedroom.png").exists())
        val wall = (list.getChildAt(5).findViewById<ImageView>(R.id.background).drawable as BitmapDrawable).bitmap
        assertEquals(BitmapFactory.decodeFile(cached.path).width, wall.width)
        assertEquals(96, (list.getChildAt(0).findViewById<ImageView>(R.id.background).drawable as BitmapDrawable).bitmap.width)
    }

    @Test
    fun tappingARoomOpensItsPictures() {
        val activity = Robolectric.buildActivity(RoomsActivity::class.java).setup().get()
        // Row 2 is Kids Room. Its click must start RoomImagesActivity with the shown name and the
        // room_id kids-room.
        rows(activity).getChildAt(2).performClick()

        val started = shadowOf(activity).nextStartedActivity
        assertEquals(RoomImagesActivity::class.java.name, started.component!!.className)
        assertEquals("Kids Room", started.getStringExtra("name"))
        assertEquals("kids-room", started.getStringExtra("room_id"))
    }

    @Test
    fun drawerSharesTheAppAndRatesIt() {
        val activity = Robolectric.buildActivity(RoomsActivity::class.java).setup().get()
        val menu = activity.findViewById<NavigationView>(R.id.navigation).menu
        val storePage = "https://play.google.com/store/apps/details?id=com.jalvorio.decoration"

        menu.performIdentifierAction(R.id.share, 0)
        // Each nextStartedActivity call takes one recorded intent off the queue, so later checks
        // see only intents started after it.
        val share = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_SEND, share.action)
        assertEquals("text/plain", share.type)
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT)!!.endsWith(storePage))

        // With no market app the web page opens.
        shadowOf(activity.application).checkActivities(true)
        // With checkActivities on, Robolectric throws ActivityNotFoundException for any intent
        // that nothing resolves. Only the web URL has a handler at this point, so rate_us must
        // fall back to the store page.
        handle(Intent(Intent.ACTION_VIEW, Uri.parse(storePage)), "browser")
        menu.performIdentifierAction(R.id.rate_us, 0)
        assertEquals(storePage, shadowOf(activity).nextStartedActivity.dataString)

        // Once a market handler is registered, rate_us opens the market URI instead of the web
        // page.
        handle(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.jalvorio.decoration")), "market")
        menu.performIdentifierAction(R.id.rate_us, 0)
        assertEquals("market://details?id=com.jalvorio.decoration", shadowOf(activity).nextStartedActivity.dataString)
    }

    /**
     * Registers a fake app named app that resolves intent, and adds its component so the resolved
     * activity also exists.
     */
    private fun handle(intent: Intent, app: String) {
        val info = ResolveInfo()
        info.activityInfo = ActivityInfo().apply { packageName = app; name = "$app.Main" }
        val packageManager = shadowOf(RuntimeEnvironment.getApplication().packageManager)
        packageManager.addResolveInfoForIntent(intent, info)
        packageManager.addActivityIfNotPresent(ComponentName(app, "$app.Main"))
    }

    @Test
    fun reboundRowKeepsTheNewRoomsPictureWhenTheOldDownloadEnds() {
        val activity = Robolectric.buildActivity(RoomsActivity::class.java).setup().get()
        val list = rows(activity)
        // Each first download must have finished exactly once, so a count of two later can only
        // come from the rebind.
        waitUntil("the pictures") { downloads("room-bedroom.png") == 1 && downloads("room-wall.png") == 1 }
        val rooms = itemsOf<Room>(list, "rooms")
        val holder = list.findViewHolderForAdapterPosition(0) as RoomViewHolder
        val background = holder.itemView.findViewById<ImageView>(R.id.background)
        // Removing the cached Bedroom file makes the next bind of rooms[0] start a fresh download.
        File(activity.filesDir, "room-bedroom.png").delete()
        holder.bind(rooms[0])
        // Rebinding the same holder to Wall mimics a recycled row. Wall is cached, and the
        // drawable is read at once, so its bitmap must already be set.
        holder.bind(rooms[5])
        val wall = (background.drawable as BitmapDrawable).bitmap
        waitUntil("the late download") { downloads("room-bedroom.png") == 2 }
        // When the late Bedroom download ends, it must not replace the Wall bitmap now on that
        // row.
        assertSame(wall, (background.drawable as BitmapDrawable).bitmap)
    }

    @Test
    fun backendDownHidesTheProgressBarAndSaysSo() = withBackend(null) {
        val activity = Robolectric.buildActivity(RoomsActivity::class.java).setup().get()
        toast("Unable to load rooms")
        // The failed rooms query must be logged under the aws-tag tag.
        assertTrue(logged("Query failure"))
        assertEquals(View.GONE, activity.findViewById<ProgressBar>(R.id.progress).visibility)
    }
}
