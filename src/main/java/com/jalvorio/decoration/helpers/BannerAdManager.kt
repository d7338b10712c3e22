/*
 * Keeps one banner AdView for the whole process, built and requested in initializeAd and moved
 * into whatever container loadAd is given. mAdLoaded is set by the ad listener callbacks, and
 * loadAd does nothing while it is false, so a container passed before the ad has arrived stays
 * empty and the call is not retried. The banner is sized as an anchored adaptive ad as wide as the
 * display.
 */
package com.jalvorio.decoration.helpers

import android.content.Context
import android.util.DisplayMetrics
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.WindowManager
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.MobileAds
import com.jalvorio.decoration.R

object BannerAdManager {

    private lateinit var adView: AdView
    /**
     * Written only by the listener callbacks: true after a successful load, false again after a
     * failed one.
     */
    private var mAdLoaded = false

    /**
     * Initialize Ad
     * @param context :Context for which initialize
     */
    fun initializeAd(context: Context) {
        MobileAds.initialize(context)
        adView = AdView(context)
        adView.adUnitId = context.getString(R.string.room_banner_id)
        // A width of 0f makes getAdSize use the full display width.
        adView.setAdSize(getAdSize(context, 0f))
        val adRequest = AdRequest.Builder().build()
        adView.loadAd(adRequest)
        adView.adListener = object : AdListener() {
            override fun onAdLoaded() {
                super.onAdLoaded()
                mAdLoaded = true
            }

            override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                super.onAdFailedToLoad(loadAdError)
                mAdLoaded = false
            }
        }
    }

    /**
     * Loads Ad
     * @param adContainer : Container in which the add shall be loaded
     */
    fun loadAd(adContainer: ViewGroup) {
        if (mAdLoaded) {
            // A view can have only one parent, and addView throws IllegalStateException otherwise,
            // so the banner is first detached from any earlier container.
            if (adView.parent != null) {
                (adView.parent as ViewGroup).removeView(adView)
            }
            adContainer.addView(adView)
            var initialLayoutComplete = false
            adContainer.viewTreeObserver
                .addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                    override fun onGlobalLayout() {
                        if (!initialLayoutComplete) {
                            initialLayoutComplete = true
                        }
                        // Each call adds its own listener, so it removes itself after the first layout.
                        adContainer.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    }
                })
        }
    }

    private fun getAdSize(
        context: Context,
        width: Float
    ): AdSize {
        // Determine the screen width (less decorations) to use for the ad width.
        val windowManager =
            context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val display = windowManager.defaultDisplay
        val outMetrics = DisplayMetrics()
        display.getMetrics(outMetrics)
        val density = outMetrics.density
        var adWidthPixels = width
        // Zero means no width was given; any other value is taken as pixels.
        if (adWidthPixels == 0f) {
            adWidthPixels = outMetrics.widthPixels.toFloat()
        }
        // Converts pixels to dp and truncates: 1080 px at density 2.75 gives 392.
        val adWidth = (adWidthPixels / density).toInt()
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(context, adWidth)
    }
}
