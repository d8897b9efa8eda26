/*
 * Throttles interstitial loads with a counter: init stores the ad unit and sets the counter to the
 * threshold of 2, so the first load attempt goes through. showInterstitial shows a loaded ad; when
 * autoLoad is true, it calls loadInterstitial after the ad is dismissed or when nothing is loaded.
 * A successful load resets the counter to 0, and each later call below the threshold adds 1.
 * Trace: a shown ad is dismissed (counter 1), the next call has no ad (counter 2), and the call
 * after that starts a load.
 */
package com.calvonex.weightlosstips.wazankamkrnykytotky;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public class AdMobInterstitialManager {
    public static final String INTERSTITIAL_TEST_ID = "ca-app-pub-3940256099942544/1033173712";
    public static final String INTERSTITIAL_VIDEO_TEST_ID = "ca-app-pub-3940256099942544/8691691433";
    private static AdMobInterstitialManager adMobInterstitialManager;
    /**
     * Threshold the counter must equal before a load request is sent.
     */
    private final int interstitialCounter = 2;
    /**
     * Static, so the count is shared by every instance, not only the singleton.
     */
    private static int adCounter;

    private String mAdUnitId;
    private InterstitialAd mInterstitialAd;

    public AdMobInterstitialManager() {
    }

    public static AdMobInterstitialManager getInstance() {

        if (adMobInterstitialManager == null) {
            adMobInterstitialManager = new AdMobInterstitialManager();
        }
        return adMobInterstitialManager;
    }

    public void init(String adUnitId) {
        this.mAdUnitId = adUnitId;
        adCounter = interstitialCounter;
    }

    private void loadInterstitial(Context activityContext) {
        if (adCounter == interstitialCounter) {

            if (mAdUnitId != null) {
                InterstitialAd.load(activityContext, mAdUnitId, getAdRequest(), new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd interstitialAd) {
                        super.onAdLoaded(interstitialAd);
                        showLogMessage(interstitialAd.getResponseInfo().toString());
                        mInterstitialAd = interstitialAd;
                        // Resets the count so that the next two calls after this ad skip loading.
                        adCounter = 0;
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        super.onAdFailedToLoad(loadAdError);
                        // A failed load leaves the counter at the threshold, so the next call
                        // retries at once.
                        showLogMessage("Failed to load: " + loadAdError.getMessage());
                    }
                });
            } else {
                // Without an ad unit id, the counter is pinned at the threshold and no load is
                // ever sent.
                adCounter++;
                if (adCounter > interstitialCounter) {
                    adCounter = interstitialCounter;
                }
            }
        } else {
            adCounter++;
            // Clamps the counter so it never exceeds the threshold, whatever number of calls
            // arrives.
            if (adCounter > interstitialCounter) {
                adCounter = interstitialCounter;
            }
        }
    }

    /**
     * activityContext must be an Activity, because show casts it.
     */
    public void showInterstitial(Context activityContext, boolean autoLoad) {
        if (mInterstitialAd != null) {
            mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                @Override
                public void onAdDismissedFullScreenContent() {
                    super.onAdDismissedFullScreenContent();
                    mInterstitialAd = null;
                    if(autoLoad){
                        loadInterstitial(activityContext);
                    }
                }

                @Override
                public void onAdFailedToShowFullScreenContent(AdError error) {
                    super.onAdFailedToShowFullScreenContent(error);
                    // A failed show clears the ad but does not reload; only dismissal triggers
                    // autoLoad.
                    mInterstitialAd = null;
                }
            });

            mInterstitialAd.show((Activity) activityContext);
        } else {
            if(autoLoad){
                loadInterstitial(activityContext);
            }
        }
    }


    private AdRequest getAdRequest() {
        return new AdRequest.Builder().build();
    }

    private void showLogMessage(String msg) {
        Log.d(getClass().getSimpleName(), msg);
    }
}
