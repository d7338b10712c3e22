package com.jalvorio.decoration

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.MobileAds
import com.jalvorio.decoration.activities.ImageDetailActivity
import com.jalvorio.decoration.activities.MainActivity
import com.jalvorio.decoration.activities.RoomImagesActivity
import com.jalvorio.decoration.helpers.BannerAdManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AdsTest {
    @After
    fun noFill() = MobileAds.setTestFill(false)

    private fun <T : AppCompatActivity> open(type: Class<T>): T {
        val activity = Robolectric.buildActivity(type, Intent(RuntimeEnvironment.getApplication(), type)
            .putExtra("room_id", "bedroom")).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    private fun container(activity: AppCompatActivity) = activity.findViewById<FrameLayout>(R.id.ad_view_container)

    @Test
    fun mainBannerShowsOnlyWhenAnAdLoads() {
        assertEquals(View.GONE, open(MainActivity::class.java).findViewById<AdView>(R.id.adView).visibility)
        MobileAds.setTestFill(true)
        assertEquals(View.VISIBLE, open(MainActivity::class.java).findViewById<AdView>(R.id.adView).visibility)
    }

    @Test
    fun sharedBannerMovesToTheScreenInFrontOnceLoaded() {
        assertEquals(0, container(open(RoomImagesActivity::class.java)).childCount)
        assertEquals(0, container(open(ImageDetailActivity::class.java)).childCount)

        MobileAds.setTestFill(true)
        BannerAdManager.initializeAd(RuntimeEnvironment.getApplication())
        shadowOf(Looper.getMainLooper()).idle()
        val images = open(RoomImagesActivity::class.java)
        val banner = container(images).getChildAt(0)
        assertTrue(banner is AdView)
        val detail = open(ImageDetailActivity::class.java)
        assertEquals(banner, container(detail).getChildAt(0))
        assertEquals(0, container(images).childCount)
    }
}
