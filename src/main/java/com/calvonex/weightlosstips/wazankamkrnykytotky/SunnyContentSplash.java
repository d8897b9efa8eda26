/*
 * Shows the sunny_splash layout full screen for two seconds, then replaces itself with SunnyMenu
 * unless back was pressed meanwhile.
 */
package com.calvonex.weightlosstips.wazankamkrnykytotky;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.WindowManager;

public class SunnyContentSplash extends BaseActivity implements Runnable {

     /**
      * Delay in milliseconds for postDelayed.
      */
     private static final int SPLASH_DURATION = 2000;
     /**
      * Written by onBackPressed and read by run, both on the main thread.
      */
     private boolean mIsBackButtonPressed;

     @Override
     protected void onCreate(Bundle bundle) {
          super.onCreate(bundle);
          getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                  WindowManager.LayoutParams.FLAG_FULLSCREEN);
          hideActionBar();
          setContentView(R.layout.sunny_splash);
          new Handler().postDelayed(this, SPLASH_DURATION);
     }

     public void run() {
          // The posted callback is never removed, so this check is what stops the menu from
          // opening after back has already closed the splash.
          if (!this.mIsBackButtonPressed) {
               // Finishing first keeps the splash off the back stack, so back from the menu does
               // not return here.
               finish();
               startActivity(new Intent(this, SunnyMenu.class));
          }
     }

     @Override
     public void onBackPressed() {
          mIsBackButtonPressed = true;
          super.onBackPressed();
     }
}
