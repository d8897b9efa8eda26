/*
 * Keeps one app-wide count of started activities and shows an app-open ad when that count rises
 * from zero after having fallen to zero before. The ad is loaded as soon as init runs, kept in
 * appOpenAd, and loaded again after each dismissal or whenever a show finds no ad ready. The load
 * callbacks, showAd and the lifecycle callbacks all share appOpenAd and run on the main thread.
 * Each init call makes a new manager and registers one more set of callbacks.
 */
package com.calvonex.weightlosstips.wazankamkrnykytotky;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

/**
 * Shows an app-open ad when the app comes back to the foreground: when one of its activities
 * starts after all of them had stopped. Not on the app's first start.
 */
public class AppOpenManager implements Application.ActivityLifecycleCallbacks {

    private static final String TAG = "AppOpenManager";
    private final Application application;
    private AppOpenAd appOpenAd;
    /**
     * Activities between onStart and onStop; zero means no screen of the app is visible.
     */
    private int startedActivities;
    /**
     * Set the first time the count falls to zero and never cleared, so the first launch shows
     * nothing and each later return from zero shows an ad.
     */
    private boolean wasInBackground;

    /**
     * Private, so instances come only from init, which registers them.
     */
    private AppOpenManager(Application application) {
        this.application = application;
    }

    public static void init(Application application) {
        AppOpenManager appOpenManager = new AppOpenManager(application);
        application.registerActivityLifecycleCallbacks(appOpenManager);
        // Loading at once gives the ad time to arrive before the first return to the foreground.
        appOpenManager.loadAd();
    }

    private void loadAd() {
        AppOpenAd.load(application, application.getString(R.string.app_open_id), new AdRequest.Builder().build(),
                new AppOpenAd.AppOpenAdLoadCallback() {
                    @Override
                    public void onAdLoaded(AppOpenAd ad) {
                        // Replaces any ad held before; it is kept until it has been shown and
                        // dismissed.
                        appOpenAd = ad;
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        // appOpenAd stays as it was, so the next showAd that finds it null starts
                        // another load.
                        Log.d(TAG, "Failed to load: " + loadAdError.getMessage());
                    }
                });
    }

    // With no ad loaded nothing shows and a load starts.
    private void showAd(Activity activity) {
        if (appOpenAd == null) {
            loadAd();
            return;
        }
        appOpenAd.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                // Cleared before reloading so a dismissed ad is never shown twice.
                appOpenAd = null;
                loadAd();
            }
        });
        appOpenAd.show(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
        // The old count is compared before the increment: from 0 with wasInBackground true the ad
        // shows and the count becomes 1. When one screen opens another, the new one starts before
        // the old one stops, so the count goes 1, 2, 1 and never meets this case.
        if (startedActivities++ == 0 && wasInBackground) {
            showAd(activity);
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        // Only the drop to zero marks the background; leaving one screen for another inside the
        // app does not.
        if (--startedActivities == 0) {
            wasInBackground = true;
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
