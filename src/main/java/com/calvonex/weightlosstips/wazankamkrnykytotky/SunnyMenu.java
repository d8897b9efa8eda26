/*
 * Home screen with three buttons in one shared Nastaleeq typeface and a native ad. onButtonClick
 * picks the action from the clicked view's id: the content list, rating, or sharing. No click
 * listener is set in this class. Back opens an exit dialog instead of closing the screen.
 */
package com.calvonex.weightlosstips.wazankamkrnykytotky;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

public class SunnyMenu extends BaseActivity {

     private final String FOLDER_NAME = "files";

     @Override
     protected void onCreate(Bundle bundle) {
          super.onCreate(bundle);

          adMobHandler.showSplash(R.layout.sunny_splash);

          setContentView(R.layout.sunny_home_menu);

          // One Typeface instance is created and shared by all three buttons.
          Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/Nafees Nastaleeq v1.02.ttf");
          ((Button) findViewById(R.id.btnMain)).setTypeface(typeface);
          ((Button) findViewById(R.id.btnRate)).setTypeface(typeface);
          ((Button) findViewById(R.id.btnShare)).setTypeface(typeface);

          AdMobNativeManager.showNativeAd(this, findViewById(R.id.native_ad_container),
                  getString(R.string.native_ad_id), false);
     }

     public void onButtonClick(View view) {
          // An id with no matching case falls through and does nothing.
          switch (view.getId()) {
               case R.id.btnMain:
                    startActivity(new Intent(SunnyMenu.this, SunnyContent.class));
                    break;
               case R.id.btnRate:
                    promotionalAppView();
                    break;
               case R.id.btnShare:
                    shareAppUrl();
                    break;
          }
     }

     @Override
     public void onBackPressed() {
          // super is not called, so back never finishes the activity directly here.
          showAppExitDialog();
     }
}
