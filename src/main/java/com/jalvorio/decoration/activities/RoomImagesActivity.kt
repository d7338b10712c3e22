/*
 * Shows the images of one room, newest first, in a two-column grid under a toolbar titled from the
 * launching intent. onCreate shows the progress state, sets up the toolbar, then starts an Amplify
 * API query filtered by the "room_id" extra. The success callback sorts the results and moves to
 * the UI thread to build the adapter and reveal the grid. A banner is requested through
 * BannerAdManager on each resume, and getAdSize derives an adaptive banner width from the ad
 * container.
 */
package com.jalvorio.decoration.activities

import android.os.Build
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.MenuItem
import android.view.View
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.amplifyframework.api.graphql.model.ModelQuery
import com.amplifyframework.core.Amplify
import com.amplifyframework.datastore.generated.model.RoomImage
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError
import com.google.android.material.appbar.MaterialToolbar
import com.jalvorio.decoration.R
import com.jalvorio.decoration.adapters.RoomImageAdapter
import com.jalvorio.decoration.helpers.BannerAdManager
import com.jalvorio.decoration.utils.LogUtils

class RoomImagesActivity : AppCompatActivity() {

    private lateinit var adView: AdView
    private var initialLayoutComplete = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_room_images)

        // The grid stays hidden until the query returns; on error the progress bar goes and a
        // toast says so.
        showProgress()
        updateToolbar()

        fetchRoomImages()
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, not just after creation, so coming back to the screen asks
        // BannerAdManager for a banner in the ad_view_container frame again.
        BannerAdManager.loadAd(findViewById(R.id.ad_view_container))
    }



    /**
     * showProgress and hideProgress set the progress bar and the grid to opposite visibilities, so
     * only one of the two shows at a time.
     */
    private fun showProgress() {
        findViewById<ProgressBar>(R.id.progress).visibility = View.VISIBLE
        findViewById<RecyclerView>(R.id.recyclerViewRoomImages).visibility = View.GONE
    }

    fun hideProgress() {
        findViewById<ProgressBar>(R.id.progress).visibility = View.GONE
        findViewById<RecyclerView>(R.id.recyclerViewRoomImages).visibility = View.VISIBLE
    }


    private fun updateToolbar() {
        setSupportActionBar(findViewById(R.id.topAppBarRoomImages))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.title = intent.getStringExtra("name")

        // transitionName exists from API 21, hence the version check. The loop tags only the first
        // TextView child of the toolbar, which holds the title set above, with the shared
        // title_transition name; the break stops it there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            var i = 0
            val numChildren: Int = findViewById<MaterialToolbar>(R.id.topAppBarRoomImages).childCount
            while (i < numChildren) {
                val v: View =  findViewById<MaterialToolbar>(R.id.topAppBarRoomImages).getChildAt(i)
                if (v is TextView) {
                    v.transitionName = getString(R.string.title_transition)
                    break
                }
                i++
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The Up arrow enabled in updateToolbar arrives as android.R.id.home and acts like Back;
        // the superclass result is still returned for every item.
        if (item.itemId == android.R.id.home) {
            onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }


    private fun fetchRoomImages() {
        // The filter uses contains, so any ROOM_ID that includes this value as a substring
        // matches, not only an exact match.
        val id = intent.getStringExtra("room_id")
        Amplify.API.query("decorationAppApi",
            ModelQuery.list(RoomImage::class.java, RoomImage.ROOM_ID.contains(id)),
            { response ->
                val images: ArrayList<RoomImage> = ArrayList<RoomImage>()

                for (roomImage in response.data) {
                    images.add(roomImage)
                }
                // Newest first: dates of three, one and two days ago come out as one, two, three
                // days ago.
                if (images.size > 1) {
                    images.sortByDescending { it.createdAt.toDate() }
                }

                for (image: RoomImage in images)
                    LogUtils.info("aws-tag", "Image Date: ${image.createdAt}")

                // Amplify runs this callback off the main thread, so adapter setup and visibility
                // changes are posted with runOnUiThread.
                runOnUiThread {
                    initAdapter(images)
                    hideProgress()
                }
            },
            { error ->
                LogUtils.error("aws-tag", "Query failure", error)
                // The progress bar is hidden on failure too, leaving an empty grid behind the
                // toast.
                runOnUiThread {
                    hideProgress()
                    Toast.makeText(this, "Unable to load images", Toast.LENGTH_SHORT).show()
                }
            }
        )
    }

    fun initAdapter(roomImages: ArrayList<RoomImage>) {
        findViewById<RecyclerView>(R.id.recyclerViewRoomImages).setHasFixedSize(true)
        findViewById<RecyclerView>(R.id.recyclerViewRoomImages).layoutManager = GridLayoutManager(applicationContext, 2)

        val adapter = RoomImageAdapter(roomImages)
        findViewById<RecyclerView>(R.id.recyclerViewRoomImages).adapter = adapter
        // The cache size equals the list length, so with 7 images all 7 item views stay cached
        // instead of being rebound when scrolled back into view.
        findViewById<RecyclerView>(R.id.recyclerViewRoomImages).setItemViewCacheSize(roomImages.size)
    }

    private fun loadBanner() {
        adView.adUnitId = getString(R.string.room_banner_id)
        adView.adSize = getAdSize()

        val adRequest = AdRequest.Builder().build()

        adView.loadAd(adRequest)

        adView.adListener = object : AdListener() {
            override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                super.onAdFailedToLoad(loadAdError)
                adView.visibility = View.GONE
            }

            override fun onAdLoaded() {
                super.onAdLoaded()
                adView.visibility = View.VISIBLE
            }
        }
    }

    /**
     * The adaptive banner API takes a width in dp, so pixels are divided by density: 1080 pixels
     * at density 2.75 gives 392 dp, and the height suits the current orientation.
     */
    private fun getAdSize(): AdSize {
        // Determine the screen width (less decorations) to use for the ad width.
        val display = windowManager.defaultDisplay
        val outMetrics = DisplayMetrics()
        display.getMetrics(outMetrics)

        val density = outMetrics.density

        val container: FrameLayout = findViewById(R.id.ad_view_container)
        var adWidthPixels = container.width.toFloat()

        // If the ad hasn't been laid out, default to the full screen width.
        if (adWidthPixels == 0f) {
            adWidthPixels = outMetrics.widthPixels.toFloat()
        }

        val adWidth = (adWidthPixels / density).toInt()
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth)
    }
}
