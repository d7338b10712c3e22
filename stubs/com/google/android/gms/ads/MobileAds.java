// Stand-in for Google's Mobile Ads SDK, which is not served at a version that fits: no ad network
// is reached. A load answers "no fill", later on the main thread as the SDK does; only a test's
// own call to setTestFill(true) makes loads succeed.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class MobileAds {
    private static boolean testFill = false;

    public static void initialize(Context context) {
    }

    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        post(() -> listener.onInitializationComplete(new InitializationStatus()));
    }

    /** For tests only: whether the loads that follow are filled. */
    public static void setTestFill(boolean fill) {
        testFill = fill;
    }

    /** Answers a banner's or an interstitial's load. */
    public static void deliverLoad(Runnable onLoaded, OnFailed onFailed) {
        boolean fill = testFill;
        post(() -> {
            if (fill) {
                onLoaded.run();
            } else {
                onFailed.onFailed(new LoadAdError(3, "No fill.", "com.google.android.gms.ads"));
            }
        });
    }

    private static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    public interface OnFailed {
        void onFailed(LoadAdError error);
    }
}
