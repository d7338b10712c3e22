// Stand-in for the Mobile Ads SDK's banner view (see MobileAds): it works in a layout and from
// code; a filled load shows a plain bar with the word "Ad".
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

public class AdView extends FrameLayout {
    private String adUnitId;
    private AdSize adSize;
    private AdListener adListener;

    public AdView(Context context) {
        super(context);
    }

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public AdSize getAdSize() {
        return adSize;
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public AdListener getAdListener() {
        return adListener;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    /**
     * The Mobile Ads SDK throws IllegalStateException when the ad size or ad unit ID is unset
     * before loadAd. This stub loads anyway and falls back to a height of 50 dp.
     */
    public void loadAd(AdRequest adRequest) {
        MobileAds.deliverLoad(() -> {
            if (getChildCount() == 0) {
                TextView bar = new TextView(getContext());
                bar.setText("Ad");
                bar.setGravity(Gravity.CENTER);
                bar.setBackgroundColor(Color.LTGRAY);
                bar.setTextColor(Color.BLACK);
                float density = getResources().getDisplayMetrics().density;
                int height = adSize == null ? 50 : adSize.getHeight();
                addView(bar, new LayoutParams(LayoutParams.MATCH_PARENT, (int) (height * density)));
            }
            if (adListener != null) {
                adListener.onAdLoaded();
            }
        }, error -> {
            if (adListener != null) {
                adListener.onAdFailedToLoad(error);
            }
        });
    }
}
