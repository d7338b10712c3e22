/*
 * Application subclass that the platform creates once per process, before any activity. It stores
 * itself in a static field, passes itself to BannerAdManager.INSTANCE.initializeAd, registers the
 * API, Cognito auth and S3 storage plugins with Amplify and configures it, then starts loading an
 * interstitial ad into a public field. MultiDex is installed in attachBaseContext, which runs
 * before onCreate. The interstitial field stays null until the asynchronous load succeeds, and is
 * set back to null if the load fails.
 */
package com.jalvorio.decoration;

import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.multidex.MultiDex;
import androidx.multidex.MultiDexApplication;

import com.amplifyframework.AmplifyException;
import com.amplifyframework.api.aws.AWSApiPlugin;
import com.amplifyframework.auth.cognito.AWSCognitoAuthPlugin;
import com.amplifyframework.core.Amplify;
import com.amplifyframework.storage.s3.AWSS3StoragePlugin;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.jalvorio.decoration.helpers.BannerAdManager;

public class GlobalClass extends MultiDexApplication {
    private static GlobalClass mInstance;
    public static long mLastClick = 0;
    public InterstitialAd mInterstitialAd;

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned first so that getInstance returns this object for any code that runs after this
        // point.
        mInstance = this;
        BannerAdManager.INSTANCE.initializeAd(this);

        // Amplify is configured here, before any screen exists, so that later Amplify.Storage
        // calls such as the pager's image downloads find it ready. A configuration failure is only
        // logged, and startup continues.
        initAWSAmplify();

        initializeInterstitial();
    }

    private void initAWSAmplify() {
        // Plugins have to be added before Amplify.configure, which reads the app's configuration
        // through the application context.
        try {
            Amplify.addPlugin(new AWSApiPlugin());
            Amplify.addPlugin(new AWSCognitoAuthPlugin());
            Amplify.addPlugin(new AWSS3StoragePlugin());
            Amplify.configure(getApplicationContext());
            Log.i("aws-tag", "Initialized Amplify");
        } catch (AmplifyException error) {
            Log.e("aws-tag", "Could not initialize Amplify", error);
        }
    }

    /**
     * Returns the instance recorded in onCreate, or null if it is called before onCreate has run.
     */
    public static synchronized GlobalClass getInstance() {

        return mInstance;
    }

    public void initializeInterstitial() {
        // The completion callback is empty, and the load below does not wait for initialization to
        // finish.
        MobileAds.initialize(this, initializationStatus -> {

        });
        AdRequest adRequest = new AdRequest.Builder().build();
        // The load is asynchronous and takes its ad unit id from the interstitial_id string
        // resource. Only one of the two callbacks below sets the field.
        InterstitialAd.load(this, getString(R.string.interstitial_id), adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                        // The mInterstitialAd reference will be null until
                        // an ad is loaded.
                        mInterstitialAd = interstitialAd;

                    }

                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        // Clearing the field means a failed load leaves no earlier ad in place.
                        mInterstitialAd = null;
                    }
                });
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        MultiDex.install(this);
    }

}
