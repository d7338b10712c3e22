/*
 * Shows the images of one room in a swipeable pager, starting at the index passed in the launching
 * intent, and lets the user step through, save or share them. onCreate shows a spinner and queries
 * the Amplify API for the room's RoomImage records; the result, newest first, is stored in
 * roomImages on the UI thread before the pager is built, so every later handler reads that list by
 * the pager's current index. Page changes keep the previous and next buttons in step with the
 * position and may show an interstitial ad held by GlobalClass. Saving and sharing fetch the image
 * through Amplify Storage, swapping the controls for the spinner while the transfer runs.
 */
package com.jalvorio.decoration.activities

import android.Manifest
import android.content.Intent
import android.os.Bundle
import android.os.SystemClock
import android.util.DisplayMetrics
import android.view.View
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.FileProvider
import androidx.viewpager.widget.ViewPager
import com.amplifyframework.api.graphql.model.ModelQuery
import com.amplifyframework.core.Amplify
import com.amplifyframework.datastore.generated.model.RoomImage
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.karumi.dexter.Dexter
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionDeniedResponse
import com.karumi.dexter.listener.PermissionGrantedResponse
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.single.PermissionListener
import com.jalvorio.decoration.GlobalClass
import com.jalvorio.decoration.R
import com.jalvorio.decoration.adapters.RoomImagesPagerAdapter
import com.jalvorio.decoration.helpers.BannerAdManager
import com.jalvorio.decoration.utils.LogUtils
import java.io.File

class ImageDetailActivity : AppCompatActivity() {

    /**
     * Set in the query's success callback; the pager and the handlers that index this list by
     * position can only be reached after that, because the pager and buttons stay hidden until
     * then.
     */
    internal lateinit var roomImages: ArrayList<RoomImage>
    private lateinit var adView: AdView
    private var initialLayoutComplete = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_image_detail)
        // The pager and all buttons stay hidden until the room query returns and roomImages is
        // set, and stay hidden if it fails.
        showProgress()
        fetchRoomImages()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including the first one after onCreate, so the banner in
        // ad_view_container is requested again each time the activity returns to the foreground.
        BannerAdManager.loadAd(findViewById<FrameLayout>(R.id.ad_view_container))
    }

    /**
     * Counterpart of hideProgress; the download and share paths call it too, so while a transfer
     * runs the pager is gone and no button can start a second one or change the page.
     */
    private fun showProgress() {
        findViewById<ProgressBar>(R.id.progress).visibility = View.VISIBLE
        findViewById<ViewPager>(R.id.viewPager).visibility = View.GONE
        findViewById<FloatingActionButton>(R.id.previous).hide()
        findViewById<FloatingActionButton>(R.id.next).hide()
        findViewById<FloatingActionButton>(R.id.downloadButton).hide()
        findViewById<FloatingActionButton>(R.id.shareButton).hide()
    }

    private fun fetchRoomImages() {
        // Null if the launcher passed no room_id; the value goes into the filter unchanged.
        val roomId = intent.getStringExtra("room_id")
        // The query is asynchronous and its callbacks may run off the main thread, which is why
        // each outcome is handed to runOnUiThread before it touches views or roomImages.
        Amplify.API.query(
            "decorationAppApi",
            ModelQuery.list(
                RoomImage::class.java,
                RoomImage.ROOM_ID.contains(roomId)
            ),
            { response ->
                val images = ArrayList<RoomImage>()
                val result = response.data!!
                images.addAll(result)
                // Sorting puts the newest createdAt first, so image_index 0 means the most recent
                // upload; with zero or one image there is nothing to order and the sort is
                // skipped.
                if (images.size > 1) {
                    images.sortByDescending { it.createdAt.toDate() }
                }
                for (image in images) {
                    LogUtils.info("aws-tag", "Image Date: ${image.createdAt}")
                }
                runOnUiThread {
                    // Assigned before initViewPager, which hands this list to the adapter and
                    // reads its size.
                    roomImages = images
                    hideProgress()
                    initViewPager()
                }
            },
            { error ->
                LogUtils.error("aws-tag", "Query failure", error)
                runOnUiThread {
                    // With no images the pager and buttons stay hidden; only the spinner goes.
                    findViewById<ProgressBar>(R.id.progress).visibility = View.GONE
                    Toast.makeText(this, "Unable to load images", Toast.LENGTH_SHORT).show()
                }
            }
        )
    }

    /**
     * Shows all four buttons whatever the position; callers that care about the ends follow it
     * with showHideButtons, which hides previous or next again where needed.
     */
    internal fun hideProgress() {
        findViewById<ProgressBar>(R.id.progress).visibility = View.GONE
        findViewById<ViewPager>(R.id.viewPager).visibility = View.VISIBLE
        findViewById<FloatingActionButton>(R.id.previous).show()
        findViewById<FloatingActionButton>(R.id.next).show()
        findViewById<FloatingActionButton>(R.id.downloadButton).show()
        findViewById<FloatingActionButton>(R.id.shareButton).show()
    }

    internal fun initViewPager() {
        findViewById<ViewPager>(R.id.viewPager).adapter =
            RoomImagesPagerAdapter(this, roomImages)
        // Defaults to 0 when no index was passed. The listener is attached only after currentItem
        // is set, so no onPageSelected reaches it for the opening page: the buttons are set
        // directly below, and no interstitial is considered for that page.
        val imageIndex = intent.getIntExtra("image_index", 0)
        findViewById<ViewPager>(R.id.viewPager).currentItem = imageIndex
        showHideButtons(imageIndex, roomImages.size)
        findViewById<ViewPager>(R.id.viewPager).addOnPageChangeListener(object :
            ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {

            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {

            }

            override fun onPageSelected(position: Int) {
                // Runs for each selected page, whether it came from a swipe or from the previous
                // and next buttons setting currentItem.
                showHideButtons(position, roomImages.size)
                showInterstitial(position, this@ImageDetailActivity)
            }

        })
    }

    /**
     * Shows the shared interstitial when the selected page is a nonzero multiple of ten and more
     * than 5000 ms have passed since the last one. Example: reaching pages 10 and 20 within 3 s
     * shows the ad only at 10; reaching 20 at 6 s shows it again. Position 0 is excluded
     * explicitly because 0 % 10 is also 0. GlobalClass.mLastClick is static, so the gap counts
     * from whatever last updated it, not only from this screen.
     */
    private fun showInterstitial(position: Int, imageDetailActivity: ImageDetailActivity) {

        val gc =
            applicationContext as GlobalClass

        if (position != 0 && position % 10 == 0) // show ad on every tenth item
            if (gc.mInterstitialAd != null) {
                // elapsedRealtime counts from boot, including deep sleep, so changes to the wall
                // clock do not shorten or stretch the gap.
                if (SystemClock.elapsedRealtime() - GlobalClass.mLastClick > 5000)
                // flood prevention adding 5 secs gap b/w Ads
                {
                    gc.mInterstitialAd.show(imageDetailActivity)
                    GlobalClass.mLastClick = SystemClock.elapsedRealtime()
                }
            }


    }

    /**
     * Examples with size 5: position 4 hides next and shows previous, position 0 hides previous
     * and shows next, position 2 shows both. With size 1, position 0 is both the last and the
     * first page, so both buttons are hidden.
     */
    private fun showHideButtons(position: Int, size: Int) {
        // The last page hides next and shows previous unless it is also the first page; the first
        // page hides previous and shows next, so a button left hidden by another page comes back.
        if (position == size - 1) {
            findViewById<FloatingActionButton>(R.id.next).hide()
            if (position == 0) {
                findViewById<FloatingActionButton>(R.id.previous).hide()
            } else {
                findViewById<FloatingActionButton>(R.id.previous).show()
            }
        } else if (position == 0) {
            findViewById<FloatingActionButton>(R.id.previous).hide()
            findViewById<FloatingActionButton>(R.id.next).show()
        } else {
            findViewById<FloatingActionButton>(R.id.next).show()
            findViewById<FloatingActionButton>(R.id.previous).show()
        }
    }

    fun onBackButtonClick(view: View) {
        onBackPressed()
    }

    /**
     * Asks for WRITE_EXTERNAL_STORAGE through Dexter before saving; only a grant leads to
     * downloadImage, and a denial ends without any message.
     */
    fun onDownloadButtonClick(view: View) {
        Dexter.withContext(this).withPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            .withListener(object : PermissionListener {
                override fun onPermissionGranted(response: PermissionGrantedResponse?) {
                    downloadImage()
                }

                override fun onPermissionRationaleShouldBeShown(
                    permission: PermissionRequest?,
                    token: PermissionToken?
                ) {
                    // Continuing the request shows the system prompt again rather than explaining
                    // first; a null token leaves the request where it is.
                    token?.continuePermissionRequest()
                }

                override fun onPermissionDenied(response: PermissionDeniedResponse?) {}
            }).check()
    }

    private fun downloadImage() {
        try {
            // Uses the page now on screen; the adapter was built from this same list, so the pager
            // index matches a position in it.
            val roomImage =
                roomImages[findViewById<ViewPager>(R.id.viewPager).currentItem]
            // The path built from getFileName decides whether the image counts as saved; a file
            // already there skips the network call entirely.
            val downloadFile =
                File("${getExternalFilesDir(null)}/Modern Room Paint/${roomImage.getFileName()}")
            if (downloadFile.exists()) {
                Toast.makeText(this, "Image already downloaded", Toast.LENGTH_SHORT).show()
            } else {
                // Hides the controls for the transfer; both outcome callbacks restore them with
                // hideProgress and then showHideButtons, in that order, because hideProgress alone
                // would show previous and next even on the first or last page.
                showProgress()
                Amplify.Storage.downloadFile(
                    roomImage.getImageKey(),
                    downloadFile,
                    {
                        LogUtils.info("aws-tag", "Successfully downloaded: ${it.file.name}")
                        Toast.makeText(
                            this@ImageDetailActivity,
                            "Image saved to gallery",
                            Toast.LENGTH_SHORT
                        ).show()
                        hideProgress()
                        showHideButtons(
                            findViewById<ViewPager>(R.id.viewPager).currentItem,
                            roomImages.size
                        )
                    },
                    { error ->
                        hideProgress()
                        showHideButtons(
                            findViewById<ViewPager>(R.id.viewPager).currentItem,
                            roomImages.size
                        )
                        LogUtils.error("aws-tag", "Download Failure", error)
                        Toast.makeText(
                            this@ImageDetailActivity,
                            "Unable to save image",
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                )
            }
        } catch (e: Exception) {
            // Catches exceptions thrown while the image is looked up and the download request is
            // set up; a failure during the transfer itself is reported to the error callback above
            // instead.
            Toast.makeText(
                this,
                "Really sorry for inconvenience, unable to save image",
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    fun onShareButtonClick(view: View) {
        shareImage()
    }

    private fun shareImage() {
        try {
            val roomImage =
                roomImages[findViewById<ViewPager>(R.id.viewPager).currentItem]
            // Looks in the app's internal files directory, which is separate from the external one
            // downloadImage writes to, and shares a copy found there directly so repeat shares
            // skip the download.
            val imageFile =
                File(filesDir.absolutePath + "/Modern Room Paint/${roomImage.getFileName()}")
            if (imageFile.exists()) {
                launchShareIntent(imageFile)
            } else {
                showProgress()
                Amplify.Storage.downloadFile(
                    roomImage.getImageKey(),
                    imageFile,
                    {
                        LogUtils.info("aws-tag", "Successfully downloaded: ${it.file.name}")
                        // The chooser is started as soon as the file is written, before the
                        // controls come back.
                        launchShareIntent(imageFile)
                        hideProgress()
                        showHideButtons(
                            findViewById<ViewPager>(R.id.viewPager).currentItem,
                            roomImages.size
                        )
                    },
                    { error ->
                        hideProgress()
                        showHideButtons(
                            findViewById<ViewPager>(R.id.viewPager).currentItem,
                            roomImages.size
                        )
                        LogUtils.error("aws-tag", "Download Failure", error)
                        Toast.makeText(
                            this@ImageDetailActivity,
                            "Unable to share image",
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                )
            }
        } catch (e: Exception) {
            Toast.makeText(
                this,
                "Really sorry for inconvenience, unable to share image",
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    /**
     * FileProvider turns the file into a content URI under the authority packageName plus
     * ".fileprovider"; that authority must match a provider declared for the app and the file must
     * lie in one of its configured paths, or getUriForFile throws IllegalArgumentException.
     */
    private fun launchShareIntent(imageFile: File) {
        val intent = Intent(Intent.ACTION_SEND)
        intent.type = "image/*"
        intent.putExtra(
            Intent.EXTRA_STREAM,
            FileProvider.getUriForFile(this, "${packageName}.fileprovider", imageFile)
        )
        startActivity(Intent.createChooser(intent, "Share with..."))
    }

    fun onPreviousButtonClick(view: View) {
        // Previous and next are hidden at the ends, so the new index stays in range in normal use;
        // setting currentItem fires onPageSelected, which refreshes the buttons and may show the
        // interstitial.
        findViewById<ViewPager>(R.id.viewPager).currentItem =
            findViewById<ViewPager>(R.id.viewPager).currentItem - 1
    }

    fun onNextButtonClick(view: View) {
        findViewById<ViewPager>(R.id.viewPager).currentItem =
            findViewById<ViewPager>(R.id.viewPager).currentItem + 1
    }

    /**
     * Gives adView its unit id from resources and an adaptive size, starts the load, then attaches
     * a listener that shows the view on success and hides it on failure.
     */
    private fun loadBanner() {
        adView.adUnitId = getString(R.string.room_details_banner_id)
        adView.adSize = getAdSize()

        // Create an ad request.
        val adRequest = AdRequest.Builder().build()
        adView.loadAd(adRequest)

        // Set the adListener
        adView.adListener = object : AdListener() {
            override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                adView.visibility = View.GONE
                super.onAdFailedToLoad(loadAdError)
            }

            override fun onAdLoaded() {
                adView.visibility = View.VISIBLE
                super.onAdLoaded()
            }
        }
    }

    /**
     * Converts the container width from pixels to density-independent pixels, the unit the
     * adaptive banner call takes. Example: a 1080 px container at density 2.75 gives 1080 / 2.75 =
     * 392.7, truncated to 392.
     */
    private fun getAdSize(): AdSize {
        // Determine the screen width (less decorations) to use for the ad width.
        val display = windowManager.defaultDisplay
        val outMetrics = DisplayMetrics()
        display.getMetrics(outMetrics)

        val density = outMetrics.density

        var adWidthPixels = findViewById<FrameLayout>(R.id.ad_view_container).width.toFloat()

        // If the ad hasn't been laid out, default to the full screen width
        if (adWidthPixels == 0f) {
            adWidthPixels = outMetrics.widthPixels.toFloat()
        }

        val adWidth = (adWidthPixels / density).toInt()

        // Determine the anchored adaptive banner size for the current device/orientation,
        // assuming a full-width banner.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth)
    }
}
