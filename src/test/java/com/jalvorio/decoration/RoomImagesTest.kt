package com.jalvorio.decoration

import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jalvorio.decoration.activities.ImageDetailActivity
import com.jalvorio.decoration.activities.RoomImagesActivity
import com.jalvorio.decoration.adapters.RoomImageViewHolder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.fakes.RoboMenuItem
import java.io.File
import java.nio.file.Files

@RunWith(RobolectricTestRunner::class)
class RoomImagesTest {
    companion object {
        @BeforeClass @JvmStatic fun backend() = startBackend()
    }

    private fun open(roomId: String) = Robolectric.buildActivity(RoomImagesActivity::class.java,
        Intent(RuntimeEnvironment.getApplication(), RoomImagesActivity::class.java)
            .putExtra("name", "Bedroom").putExtra("room_id", roomId)).setup().get()

    private fun pictures(activity: RoomImagesActivity): RecyclerView {
        val list = activity.findViewById<RecyclerView>(R.id.recyclerViewRoomImages)
        waitUntil { list.adapter != null && list.childCount == list.adapter!!.itemCount }
        return list
    }

    @Test
    fun showsTheRoomsPicturesNewestFirstInTwoColumns() {
        val activity = open("bedroom")
        val list = pictures(activity)

        assertEquals("Bedroom", activity.supportActionBar!!.title)
        assertEquals(2, (list.layoutManager as GridLayoutManager).spanCount)
        assertEquals(listOf("bedroom-3", "bedroom-2", "bedroom-1"), imagesOf(list).map { it.id })
        // A thumbnail is downloaded under "thumb-<fileName>", else the picture under its fileName.
        val filesDir = activity.filesDir
        waitUntil("the thumbnails") {
            listOf("thumb-bedroom-3.png", "bedroom-2.png", "thumb-bedroom-1.png").all { File(filesDir, it).exists() }
        }
        assertFalse(File(filesDir, "bedroom-3.png").exists())
    }

    @Test
    fun tappingAPictureOpensItAndUpGoesBack() {
        val activity = open("bedroom")
        pictures(activity).getChildAt(1).performClick()

        val started = shadowOf(activity).nextStartedActivity
        assertEquals(ImageDetailActivity::class.java.name, started.component!!.className)
        assertEquals("bedroom", started.getStringExtra("room_id"))
        assertEquals(1, started.getIntExtra("image_index", -1))

        activity.onOptionsItemSelected(RoboMenuItem(android.R.id.home))
        assertTrue(activity.isFinishing)
    }

    @Test
    fun missingPictureKeepsThePlaceholderAndLogsTheFailure() {
        val data = Files.createTempDirectory("backend").toFile()
        File(data, "roomImages.json").writeText("""[{"id": "gone-1", "roomId": "gone", "fileName": "gone-1.png",
            "imageKey": "designs/gone-1.png", "createdAt": "2026-01-02T10:00:00.000Z"}]""")
        withBackend(data) {
            val activity = open("gone")
            val list = pictures(activity)
            waitUntil("the failure") { logged("Download Failure") }
            assertFalse(File(activity.filesDir, "gone-1.png").exists())
            waitUntil("the placeholder") { list.getChildAt(0).findViewById<ImageView>(R.id.image).drawable != null }
        }
    }

    @Test
    fun reboundRowLoadsOnlyItsNewPictureWhenTheOldDownloadEnds() {
        val activity = open("bedroom")
        val list = pictures(activity)
        waitUntil("the thumbnails") { downloads("thumb-bedroom-3.png") == 1 && downloads("bedroom-2.png") == 1 }
        val holder = list.findViewHolderForAdapterPosition(0) as RoomImageViewHolder
        File(activity.filesDir, "thumb-bedroom-3.png").delete()
        holder.bind(imagesOf(list)[0])
        holder.bind(imagesOf(list)[1])
        waitUntil("the late download") { downloads("thumb-bedroom-3.png") == 2 }
        // Glide keeps the view's last request in this tag; its model is the file loaded last.
        val request = holder.itemView.findViewById<ImageView>(R.id.image).getTag(R.id.glide_custom_view_target_tag)
        val model = request.javaClass.getDeclaredField("model").apply { isAccessible = true }.get(request)
        assertEquals(File(activity.filesDir, "bedroom-2.png"), model)
    }

    @Test
    fun backendDownHidesTheProgressBarAndSaysSo() = withBackend(null) {
        val activity = open("bedroom")
        toast("Unable to load images")
        assertTrue(logged("Query failure"))
        assertEquals(View.GONE, activity.findViewById<ProgressBar>(R.id.progress).visibility)
    }
}
