/*
 * Gives every screen an AdMobHandler that is built in onCreate and told of resume, pause and
 * destroy in step with the screen, plus helpers for the action bar, the store page, sharing and a
 * confirm-before-exit dialog. Subclasses reach the handler through the protected field.
 */
package com.calvonex.weightlosstips.wazankamkrnykytotky;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

/**
 * Parent of every screen. Each screen gets its own AdMobHandler, which follows the screen's
 * resume, pause and destroy.
 */
public class BaseActivity extends AppCompatActivity {

     protected AdMobHandler adMobHandler;

     @Override
     protected void onCreate(Bundle bundle) {
          super.onCreate(bundle);
          // Built after super.onCreate, so a subclass that calls super first can use adMobHandler
          // in the rest of its own onCreate.
          adMobHandler = new AdMobHandler(this);
     }

     @Override
     protected void onResume() {
          super.onResume();
          // Resume runs after the screen's own resume, while pause and destroy run before the
          // screen's own, so the handler is only active while the screen is.
          adMobHandler.resume();
     }

     @Override
     protected void onPause() {
          adMobHandler.pause();
          super.onPause();
     }

     @Override
     protected void onDestroy() {
          adMobHandler.destroy();
          super.onDestroy();
     }

     protected void hideActionBar() {
          // Null when the theme gives the screen no action bar.
          if (getSupportActionBar() != null) {
               getSupportActionBar().hide();
          }
     }

     // Opens this app's page in the store.
     protected void promotionalAppView() {
          // If no app on the device handles the market scheme, startActivity throws
          // ActivityNotFoundException.
          startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName())));
     }

     protected void shareAppUrl() {
          Intent intent = new Intent(Intent.ACTION_SEND);
          intent.setType("text/plain");
          intent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=" + getPackageName());
          // The chooser lists apps that accept plain text and is titled with the btn_share string.
          startActivity(Intent.createChooser(intent, getString(R.string.btn_share)));
     }

     // Yes closes the screen, no only closes the dialog.
     protected void showAppExitDialog() {
          new AlertDialog.Builder(this)
                  .setMessage(R.string.exit_message)
                  .setPositiveButton(R.string.exit_yes, (dialog, which) -> finish())
                  .setNegativeButton(R.string.exit_no, null)
                  .show();
     }
}
