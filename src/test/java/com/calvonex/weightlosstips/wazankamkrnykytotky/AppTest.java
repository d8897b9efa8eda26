/*
 * Runs the app's screens under Robolectric on its paused main looper, moving virtual time forward
 * to check timed steps to the exact moment. Buttons are checked through the next intent the screen
 * started, dialogs through the latest one shown, the native ad through the views it fills, and
 * app-open ads by counting log entries under the tag Ads.
 */
package com.calvonex.weightlosstips.wazankamkrnykytotky;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.android.gms.ads.nativead.NativeAdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;

/** The launch, the menu and its buttons, Back, and the ads that the app shows on its own. */
@RunWith(RobolectricTestRunner.class)
public class AppTest {

    /**
     * Advances the simulated clock by millis and runs every task that falls due; no real time
     * passes.
     */
    private static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private static SunnyMenu menu() {
        SunnyMenu menu = Robolectric.buildActivity(SunnyMenu.class).setup().get();
        // Runs posted work, such as the native ad load, so the menu is complete when returned.
        shadowOf(Looper.getMainLooper()).idle();
        return menu;
    }

    @Test
    public void splashOpensMenuAfterTwoSecondsUnlessBackWasPressed() {
        // Checks that the manifest's application class is the one in use.
        assertTrue(RuntimeEnvironment.getApplication() instanceof WeightLossTips);
        SunnyContentSplash splash = Robolectric.buildActivity(SunnyContentSplash.class).setup().get();
        // 1900 ms then 100 ms more: nothing may start before 2000 ms, and the menu must start at
        // 2000.
        idleFor(1900);
        assertNull(shadowOf(splash).getNextStartedActivity());
        idleFor(100);
        assertEquals(SunnyMenu.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());

        // A second splash left with Back before its 2 s must start nothing when the time runs out.
        SunnyContentSplash left = Robolectric.buildActivity(SunnyContentSplash.class).setup().get();
        left.onBackPressed();
        idleFor(2000);
        assertNull(shadowOf(left).getNextStartedActivity());
    }

    @Test
    public void menuSplashDialogClosesAfterFiveSeconds() {
        menu();
        // The latest dialog after building the menu is its splash dialog.
        Dialog splash = ShadowDialog.getLatestDialog();
        idleFor(4900);
        assertTrue(splash.isShowing());
        idleFor(100);
        assertFalse(splash.isShowing());
    }

    @Test
    public void menuShowsNativeAdHeadline() {
        FrameLayout container = menu().findViewById(R.id.native_ad_container);
        // A single child shows that the ad view replaced whatever the container held.
        assertEquals(1, container.getChildCount());
        assertTrue(container.getChildAt(0) instanceof NativeAdView);
        // A non-empty headline shows that the loaded ad's text was bound into the view.
        assertFalse(((TextView) container.findViewById(R.id.ad_headline)).getText().toString().isEmpty());
    }

    @Test
    public void rateOpensStorePage() {
        SunnyMenu menu = menu();
        menu.findViewById(R.id.btnRate).performClick();
        Intent intent = shadowOf(menu).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("market://details?id=" + menu.getPackageName(), intent.getDataString());
    }

    @Test
    public void shareOffersAppLinkInChooser() {
        SunnyMenu menu = menu();
        menu.findViewById(R.id.btnShare).performClick();
        Intent chooser = shadowOf(menu).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser carries the real send intent under EXTRA_INTENT.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertEquals("https://play.google.com/store/apps/details?id=" + menu.getPackageName(),
                send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void backAsksBeforeExit() {
        SunnyMenu menu = menu();
        menu.onBackPressed();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // No dismisses the dialog and must leave the menu open.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertFalse(menu.isFinishing());

        menu.onBackPressed();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(menu.isFinishing());
    }

    @Test
    public void appOpenAdShowsOnReturnToForegroundOnly() {
        ActivityController<SunnyMenu> controller = Robolectric.buildActivity(SunnyMenu.class).setup();
        // The first start of the app: no ad may be logged after a second.
        idleFor(1000);
        assertTrue(ShadowLog.getLogsForTag("Ads").isEmpty());
        // Stopping the only screen brings the count of started screens to zero; starting it again
        // is a return to the foreground.
        controller.pause().stop();
        controller.restart().start().resume();
        idleFor(1000);
        // Exactly one entry: one ad for one return, shown over the screen that came back.
        assertEquals(1, ShadowLog.getLogsForTag("Ads").size());
        assertEquals("show AppOpenAd over SunnyMenu", ShadowLog.getLogsForTag("Ads").get(0).msg);
    }
}
