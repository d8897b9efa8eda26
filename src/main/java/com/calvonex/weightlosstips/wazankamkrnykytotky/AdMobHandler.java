/*
 * Wraps Google Mobile Ads for one Activity: banners in three sizes, rewarded and
 * rewarded-interstitial ads, and a timed splash dialog. The static init starts the SDK for the
 * application. getInstance keeps one handler bound to the current activity, and that activity
 * forwards pause, resume and destroy to the handler's banner view. Each request method shows a
 * non-cancelable progress dialog, loads the ad and dismisses the dialog; on success it shows the
 * ad at once through the matching show method. When testAds is true, every ad unit id passed in is
 * replaced by the matching test constant.
 */
package com.calvonex.weightlosstips.wazankamkrnykytotky;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Toast;

import com.facebook.ads.AdSettings;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.initialization.AdapterStatus;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAdLoadCallback;

import java.util.Map;

public class AdMobHandler {
    public static final String ADMOB_BANNER_TEST_ID = "ca-app-pub-3940256099942544/6300978111";
    public static final String ADMOB_REWARDED_INTERSTITIAL_TEST_ID = "ca-app-pub-3940256099942544/5354046379";
    public static final String ADMOB_REWARDED_TEST_ID = "ca-app-pub-3940256099942544/5224354917";
    /**
     * Delay in milliseconds passed to Handler.postDelayed in showSplash before the splash dialog
     * is dismissed.
     */
    private static final int SPLASH_DURATION = 5000; // 5 seconds
    /**
     * Shared handler; getInstance replaces it whenever a different activity asks for it.
     */
    private static AdMobHandler adMobHandler;
    public static String TAG = "AdMobHandler";
    /**
     * Read by loadAdView and both request methods. For every AdView size, including the large
     * banner and the rectangle, the banner test id is substituted.
     */
    private boolean testAds = false;
    private Activity mActivity;
    /**
     * Holds only the most recently created AdView, so pause, resume and destroy act on that one
     * alone.
     */
    private AdView mAdView;
    /**
     * Holds a loaded ad until it is shown; the show callback clears it, so each loaded ad is shown
     * at most once.
     */
    private RewardedInterstitialAd mRewardedInterstitialAd;
    private RewardedAd mRewardedAd;

    public AdMobHandler(Activity activity) {
        this.mActivity = activity;
        // Every new handler starts with test mode off, so setTestAds must be called again after
        // getInstance switches activities.
        setTestAds(false);
    }

    /**
     * Delegates with a fixed device id, which the two-argument overload ignores.
     */
    public static void init(Application application) {
        init(application, "ABCDEF012345");
    }

    /**
     * @param application
     * @param testDeviceId currently not used
     */
    public static void init(Application application, String testDeviceId) {
        // Initialization runs asynchronously; the callback only logs each adapter's description
        // and latency.
        MobileAds.initialize(application, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {

                Log.d(TAG, initializationStatus.toString());

                Map<String, AdapterStatus> statusMap = initializationStatus.getAdapterStatusMap();
                for (String adapterClass : statusMap.keySet()) {
                    AdapterStatus status = statusMap.get(adapterClass);
                    Log.d("MyApp", String.format("Adapter name: %s, Description: %s, Latency: %d", adapterClass, status.getDescription(), status.getLatency()));
                }
            }
        });

    }

    /**
     * Each call must pass an Activity, or the cast throws ClassCastException. A call from another
     * activity replaces the handler, so dialogs and ads never attach to an earlier activity.
     */
    public static AdMobHandler getInstance(Context context) {

        // Compares by reference. The same activity keeps its handler and any loaded ads, while a
        // different one gets a fresh handler with nothing loaded.
        if (adMobHandler == null || adMobHandler.mActivity != context) {
            adMobHandler = new AdMobHandler((Activity) context);
        }

        return adMobHandler;
    }

    public Activity getActivity() {
        return mActivity;
    }

    /**
     * @param flag this is for test mode
     */
    public void setTestAds(boolean flag) {

        this.testAds = flag;
        if (flag) {
            // Registers a fixed device with the Facebook Audience Network settings. Passing false
            // later does not remove it.
            AdSettings.addTestDevice("5ab4f9c5-150e-4963-93c6-37855b00b25d");
        }
    }

    public void destroy() {
        if (mAdView != null) {
            mAdView.destroy();
        }
    }

    public void pause() {
        if (mAdView != null) {
            mAdView.pause();
        }
    }

    public void resume() {

        if (mAdView != null) {
            mAdView.resume();
        }
    }

    private AdSize getFullWidthAdaptiveSize() {
        // Converts the screen width to dp for the adaptive size: 1080 px at density 2.625 gives
        // 411.4, truncated to 411 dp by the cast. The SDK then picks the banner height for that
        // width.
        Display display = mActivity.getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;
        int adWidth = (int) (widthPixels / density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(mActivity, adWidth);
    }

    public void showBanner(ViewGroup container, String bannerId) {
        loadAdView(container, bannerId, getFullWidthAdaptiveSize());
    }

    public void showLargeBanner(ViewGroup container, String bannerId) {
        loadAdView(container, bannerId, AdSize.LARGE_BANNER);
    }

    public void showRectangle(ViewGroup container, String largeRectangleId) {
        loadAdView(container, largeRectangleId, AdSize.MEDIUM_RECTANGLE);
    }

    private void loadAdView(ViewGroup container, String adUnitId, AdSize adSize) {

        // The container is sized only while a network is connected; offline it keeps its layout
        // height. getLayoutParams must not be null, so the container needs layout params first.
        // Example: MEDIUM_RECTANGLE is 250 dp tall, so at density 2.0 the height becomes 500 px.
        if (isNetworkAvailable()) {
            container.getLayoutParams().height = dpToPx(adSize.getHeight());
        }

        // Each call creates a new AdView and adds it without removing earlier ones, so repeated
        // calls on one container stack several ads.
        mAdView = new AdView(mActivity);
        mAdView.setAdSize(adSize);
        mAdView.setAdUnitId(testAds ? ADMOB_BANNER_TEST_ID : adUnitId);
        container.addView(mAdView);
        AdRequest adRequest = getAdRequest();
        mAdView.loadAd(adRequest);
    }

    private void showToastMessage(String msg) {
        Toast.makeText(mActivity, msg, Toast.LENGTH_SHORT).show();
    }

    private void showLogMessage(String msg) {
        Log.d(TAG, msg);
    }

    private AdRequest getAdRequest() {
        return new AdRequest.Builder().build();
    }

    public void requestRewardedInterstitialAd(String rewardedId, final OnUserEarnedRewardListener onUserEarnedRewardListener) {
        // Not cancelable, so the user waits until one of the load callbacks dismisses it.
        final ProgressDialog loadingDialog = new ProgressDialog(mActivity);
        loadingDialog.setMessage("loading...");
        loadingDialog.setCancelable(false);
        loadingDialog.show();
        RewardedInterstitialAd.load(mActivity, testAds ? ADMOB_REWARDED_INTERSTITIAL_TEST_ID : rewardedId, getAdRequest(), new RewardedInterstitialAdLoadCallback() {
            @Override
            public void onAdFailedToLoad(LoadAdError adError) {
                super.onAdFailedToLoad(adError);
                loadingDialog.dismiss();
            }

            @Override
            public void onAdLoaded(RewardedInterstitialAd ad) {
                super.onAdLoaded(ad);
                mRewardedInterstitialAd = ad;
                loadingDialog.dismiss();
                // Shows the ad as soon as it loads, so a loaded ad is never kept for a later call.
                showRewardedInterstitialAd(onUserEarnedRewardListener);
            }

        });
    }

    /**
     * Does nothing when no ad is loaded. The callback is attached before show so that showing
     * clears the field.
     */
    public void showRewardedInterstitialAd(OnUserEarnedRewardListener onUserEarnedRewardListener) {
        if (mRewardedInterstitialAd != null) {

            mRewardedInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                @Override
                public void onAdShowedFullScreenContent() {
                    // Cleared when the ad appears rather than when it is dismissed, so a second
                    // show call during display does nothing.
                    mRewardedInterstitialAd = null;
                }

                @Override
                public void onAdFailedToShowFullScreenContent(AdError adError) {
                }

                @Override
                public void onAdDismissedFullScreenContent() {
                }
            });
            mRewardedInterstitialAd.show(mActivity, onUserEarnedRewardListener);
        }
    }

    public void requestRewardedAd(String rewardedId, final OnUserEarnedRewardListener onUserEarnedRewardListener) {
        final ProgressDialog loadingDialog = new ProgressDialog(mActivity);
        loadingDialog.setMessage("loading...");
        loadingDialog.setCancelable(false);
        loadingDialog.show();
        RewardedAd.load(mActivity, testAds ? ADMOB_REWARDED_TEST_ID : rewardedId, getAdRequest(), new RewardedAdLoadCallback() {
            @Override
            public void onAdFailedToLoad(LoadAdError adError) {
                // Failure clears any earlier ad, unlike the rewarded-interstitial path, which
                // leaves its field unchanged.
                mRewardedAd = null;
                loadingDialog.dismiss();
            }

            @Override
            public void onAdLoaded(RewardedAd ad) {
                mRewardedAd = ad;
                loadingDialog.dismiss();
                showRewardedAd(onUserEarnedRewardListener);

            }

        });
    }

    /**
     * Same pattern as showRewardedInterstitialAd: no-op when nothing is loaded, and cleared once
     * shown.
     */
    public void showRewardedAd(OnUserEarnedRewardListener onUserEarnedRewardListener) {
        if (mRewardedAd != null) {

            mRewardedAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                @Override
                public void onAdShowedFullScreenContent() {
                    mRewardedAd = null;
                }

                @Override
                public void onAdFailedToShowFullScreenContent(AdError adError) {
                }

                @Override
                public void onAdDismissedFullScreenContent() {
                }
            });
            mRewardedAd.show(mActivity, onUserEarnedRewardListener);
        }
    }

    public void showSplash(int resourceId) {
        // Inflated without a parent, so the XML root's layout params are not applied; the window
        // attributes below make the dialog full screen.
        View splashScreenView = LayoutInflater.from(mActivity).inflate(resourceId, null);
        final Dialog splashDialog = new Dialog(mActivity, android.R.style.Theme_Translucent_NoTitleBar);

        // set the layout of the dialog
        WindowManager.LayoutParams wmlp = splashDialog.getWindow().getAttributes();
        wmlp.gravity = Gravity.CENTER;
        // Clears the dim flag so the content behind the translucent dialog is not darkened.
        wmlp.flags &= ~WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        wmlp.width = WindowManager.LayoutParams.MATCH_PARENT;
        wmlp.height = WindowManager.LayoutParams.MATCH_PARENT;
        wmlp.windowAnimations = android.R.style.Animation_Toast;
        splashDialog.setContentView(splashScreenView);
        splashDialog.setCancelable(false);

        // dialog should not be interacted with until it hides
        splashDialog.show();

        // hide the dialog screen after 5 seconds
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                dismissDialog(splashDialog);
            }
        }, SPLASH_DURATION);
    }

    /**
     * Truncates toward zero: 50 dp at density 1.5 gives 75 px, and 33 dp at 1.5 gives 49 px.
     */
    private int dpToPx(int dp) {
        float density = mActivity.getResources().getDisplayMetrics().density;
        return (int) (dp * density);
    }

    private void dismissDialog(Dialog dialog) {

        // isDestroyed exists only from API 17 (JELLY_BEAN_MR1); older versions fall back to
        // isFinishing. Either check stops dismiss from running against a window that is already
        // gone.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            if (mActivity.isDestroyed())
                return;
        } else {
            if (mActivity.isFinishing())
                return;
        }

        if (dialog != null) {
            if (dialog.isShowing())
                dialog.dismiss();
        }
    }

    private boolean isNetworkAvailable() {

        ConnectivityManager cm = (ConnectivityManager) mActivity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo returns null when there is no active network, which the null check
        // turns into false.
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        //return true if network connection is there else return false
        return netInfo != null && netInfo.isConnected();
    }
}
