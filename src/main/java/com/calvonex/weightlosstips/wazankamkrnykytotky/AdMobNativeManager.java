package com.calvonex.weightlosstips.wazankamkrnykytotky;

import android.app.Activity;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.nativead.NativeAdView;

/**
 * Loads one native ad and shows it in a container, in place of what the container held. A failed
 * load leaves the container as it was.
 */
public class AdMobNativeManager {
    public static final String NATIVE_TEST_ID = "ca-app-pub-3940256099942544/2247696110";

    /**
     * @param testAds true uses the native test unit instead of nativeId
     */
    public static void showNativeAd(Activity activity, FrameLayout container, String nativeId, boolean testAds) {
        AdLoader adLoader = new AdLoader.Builder(activity, testAds ? NATIVE_TEST_ID : nativeId)
                .forNativeAd(nativeAd -> {
                    NativeAdView adView = (NativeAdView) LayoutInflater.from(activity)
                            .inflate(R.layout.native_ad, container, false);
                    TextView headline = adView.findViewById(R.id.ad_headline);
                    headline.setText(nativeAd.getHeadline());
                    adView.setHeadlineView(headline);
                    adView.setNativeAd(nativeAd);
                    container.removeAllViews();
                    container.addView(adView);
                })
                .build();
        adLoader.loadAd(new AdRequest.Builder().build());
    }
}
