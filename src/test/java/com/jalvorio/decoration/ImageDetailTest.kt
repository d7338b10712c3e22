package com.jalvorio.decoration

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Matrix
import android.net.Uri
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.viewpager.widget.ViewPager
import com.google.android.gms.ads.MobileAds
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.jalvorio.decoration.activities.ImageDetailActivity
import com.jalvorio.decoration.helpers.TouchImageView
import com.karumi.dexter.DexterActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class ImageDetailTest {
    companion object {
        @BeforeClass @JvmStatic fun backend() = startBackend()
    }

    private lateinit var activity: ImageDetailActivity
    private val pager get() = activity.findViewById<ViewPager>(R.id.viewPager)

    private fun open(roomId: String, index: Int) {
        start(roomId, index)
        waitUntil { pager.adapter != null }
    }

    private fun start(roomId: String, index: Int) {
        activity = Robolectric.buildActivity(ImageDetailActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), ImageDetailActivity::class.java)
                .putExtra("room_id", roomId).putExtra("image_index", index)).setup().get()
    }

    private fun button(id: Int) = activity.findViewById<FloatingActionButton>(id)

    @Test
    fun opensAtTheIndexAndEachPageShowsItsPicture() {
        open("bedroom", 1)
        assertEquals(1, pager.currentItem)
        waitUntil("the pictures") {
            (0 until pager.childCount).all { pager.getChildAt(it).findViewById<ImageView>(R.id.imageView).drawable != null }
        }
        assertEquals(3, pager.childCount)
        for (name in listOf("bedroom-1.png", "bedroom-2.png", "bedroom-3.png")) {
            assertTrue(File(activity.filesDir, "download/$name").exists())
        }
    }

    @Test
    fun backendDownHidesTheSpinnerAndSaysSo() = withBackend(null) {
        start("bedroom", 0)
        toast("Unable to load images")
        assertEquals(View.GONE, activity.findViewById<ProgressBar>(R.id.progress).visibility)
        assertTrue(button(R.id.next).isOrWillBeHidden && button(R.id.shareButton).isOrWillBeHidden)
    }

    @Test
    fun nextAndPreviousMoveOnePageAndHideAtTheEnds() {
        open("bedroom", 0)
        assertTrue(button(R.id.previous).isOrWillBeHidden)
        button(R.id.next).performClick()
        assertEquals(1, pager.currentItem)
        assertTrue(button(R.id.previous).isOrWillBeShown && button(R.id.next).isOrWillBeShown)
        button(R.id.next).performClick()
        assertEquals(2, pager.currentItem)
        assertTrue(button(R.id.next).isOrWillBeHidden && button(R.id.previous).isOrWillBeShown)
        button(R.id.previous).performClick()
        assertEquals(1, pager.currentItem)

        // From one end straight to the other, the button that the first end hid comes back.
        pager.currentItem = 0
        pager.currentItem = 2
        assertTrue(button(R.id.previous).isOrWillBeShown && button(R.id.next).isOrWillBeHidden)
        pager.currentItem = 0
        assertTrue(button(R.id.next).isOrWillBeShown && button(R.id.previous).isOrWillBeHidden)
    }

    @Test
    fun interstitialShowsOnEveryTenthPageOnceLoadedAtMostOnceIn5Seconds() {
        open("wall", 0)
        val app = activity.application as GlobalClass
        val main = shadowOf(Looper.getMainLooper())
        GlobalClass.mLastClick = 0
        main.idleFor(Duration.ofSeconds(10))
        pager.currentItem = 10
        assertEquals(0, GlobalClass.mLastClick)

        MobileAds.setTestFill(true)
        try {
            app.initializeInterstitial()
            waitUntil("the interstitial") { app.mInterstitialAd != null }
            pager.currentItem = 0
            pager.currentItem = 9
            assertEquals(0, GlobalClass.mLastClick)
            pager.currentItem = 10
            val shown = GlobalClass.mLastClick
            assertTrue(shown > 0)
            main.idleFor(Duration.ofSeconds(4))
            pager.currentItem = 20
            assertEquals(shown, GlobalClass.mLastClick)
            main.idleFor(Duration.ofSeconds(2))
            pager.currentItem = 19
            pager.currentItem = 20
            assertTrue(GlobalClass.mLastClick > shown)
        } finally {
            MobileAds.setTestFill(false)
        }
    }

    /** Taps download and lets Dexter's own activity check the permission. */
    private fun download(grant: Boolean?) {
        button(R.id.downloadButton).performClick()
        val check = Robolectric.buildActivity(DexterActivity::class.java,
            shadowOf(activity.application).nextStartedActivity).setup().get()
        if (grant == false) {
            val request = shadowOf(check).lastRequestedPermission
            check.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                intArrayOf(PackageManager.PERMISSION_DENIED))
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun downloadSavesThePictureOnceTheStoragePermissionIsGranted() {
        open("bedroom", 0)
        val saved = File(activity.getExternalFilesDir(null), "Modern Room Paint/bedroom-3.png")
        download(grant = false)
        assertNull(ShadowToast.getLatestToast())
        assertFalse(saved.exists())

        shadowOf(activity.application).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        download(grant = true)
        toast("Image saved to gallery")
        assertTrue(saved.exists())
        download(grant = true)
        toast("Image already downloaded")

        withBackend(null) {
            button(R.id.next).performClick()
            download(grant = true)
            toast("Unable to save image")
        }
    }

    @Test
    fun shareDownloadsThePictureAndOpensTheChooser() {
        open("bedroom", 0)
        button(R.id.shareButton).performClick()
        waitUntil("the chooser") { shadowOf(activity).peekNextStartedActivity() != null }
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        assertEquals("Share with...", chooser.getCharSequenceExtra(Intent.EXTRA_TITLE))
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Uri.parse("content://com.jalvorio.decoration.fileprovider/images/bedroom-3.png"),
            send.getParcelableExtra<Uri>(Intent.EXTRA_STREAM))
        assertTrue(File(activity.filesDir, "Modern Room Paint/bedroom-3.png").exists())

        withBackend(null) {
            button(R.id.next).performClick()
            button(R.id.shareButton).performClick()
            toast("Unable to share image")
        }
    }

    @Test
    fun backControlClosesTheScreen() {
        open("bedroom", 0)
        val back = ArrayList<View>()
        activity.window.decorView.findViewsWithText(back, "Back", View.FIND_VIEWS_WITH_TEXT)
        back.single().performClick()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun pinchZoomsThePicture() {
        open("bedroom", 0)
        val image = pager.getChildAt(0).findViewById<TouchImageView>(R.id.imageView)
        waitUntil("the picture") { image.drawable != null && image.width > 0 }
        val fitted = scaleOf(image)

        touch(image, MotionEvent.ACTION_DOWN, 60f)
        touch(image, MotionEvent.ACTION_POINTER_DOWN or (1 shl MotionEvent.ACTION_POINTER_INDEX_SHIFT), 60f, 260f)
        touch(image, MotionEvent.ACTION_MOVE, 10f, 310f)
        touch(image, MotionEvent.ACTION_MOVE, -40f, 360f)

        assertEquals(ImageView.ScaleType.MATRIX, image.scaleType)
        assertTrue(scaleOf(image) > fitted)
    }

    private fun scaleOf(image: ImageView) = FloatArray(9).also { image.imageMatrix.getValues(it) }[Matrix.MSCALE_X]

    private fun touch(view: View, action: Int, vararg xs: Float) {
        val properties = xs.indices.map { MotionEvent.PointerProperties().apply { id = it; toolType = MotionEvent.TOOL_TYPE_FINGER } }
        val coords = xs.map { MotionEvent.PointerCoords().apply { x = it; y = 100f; pressure = 1f; size = 1f } }
        val now = SystemClock.uptimeMillis()
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, xs.size, properties.toTypedArray(),
            coords.toTypedArray(), 0, 0, 1f, 1f, 0, 0, 0, 0))
    }
}
