/*
 * Runs once per process before any activity. It sets up the AdMob helper, the app-open manager and
 * the interstitial singleton with its unit id string resource.
 */
package com.calvonex.weightlosstips.wazankamkrnykytotky;

import android.app.Application;

public class WeightLossTips extends Application {

     String[] FAInterstitialIds = {"YOUR_PLACEMENT_ID_1", "YOUR_PLACEMENT_ID_2"};

     @Override
     public void onCreate() {
          super.onCreate();

          AdMobHandler.init(this, "YOUR_TEST_DEVICE_ID");
          AppOpenManager.init(this);

          AdMobInterstitialManager.getInstance().init(getString(R.string.sunny_interstitial_id));
     }
}
