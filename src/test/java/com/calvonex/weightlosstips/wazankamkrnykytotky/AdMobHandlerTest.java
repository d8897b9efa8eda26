/*
 * Builds a SunnyContent screen with Robolectric and drives its adMobHandler. The request helper
 * asks for a rewarded or rewarded interstitial ad, checks that the loading dialog is up at once,
 * then runs everything posted to the main thread so the load, the show and the reward all finish
 * before it returns. Rewards go to a list owned by the test instance.
 */
package com.calvonex.weightlosstips.wazankamkrnykytotky;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;

import com.google.android.gms.ads.rewarded.RewardItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/** The rewarded ads of a screen's AdMobHandler: loading dialog, then the ad, then the reward. */
@RunWith(RobolectricTestRunner.class)
public class AdMobHandlerTest {

    /**
     * JUnit makes a new instance for each test, so the list starts empty in each one and the first
     * test can count 1, then 2.
     */
    private final List<RewardItem> rewards = new ArrayList<>();

    private Dialog request(boolean interstitial, String unitId) {
        AdMobHandler handler = Robolectric.buildActivity(SunnyContent.class).setup().get().adMobHandler;
        if (interstitial) {
            handler.requestRewardedInterstitialAd(unitId, rewards::add);
        } else {
            handler.requestRewardedAd(unitId, rewards::add);
        }
        // Read before idling, since the dialog has to appear synchronously with the request.
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading.isShowing());
        // Runs the posted load and show callbacks; the dialog should be gone after this.
        shadowOf(Looper.getMainLooper()).idle();
        return loading;
    }

    @Test
    public void rewardReachesListenerAfterLoading() {
        assertFalse(request(false, AdMobHandler.ADMOB_REWARDED_TEST_ID).isShowing());
        assertEquals(1, rewards.size());
        assertFalse(request(true, AdMobHandler.ADMOB_REWARDED_INTERSTITIAL_TEST_ID).isShowing());
        assertEquals(2, rewards.size());
    }

    @Test
    public void failedLoadClosesDialogWithoutReward() {
        // An empty unit id makes the load fail: the dialog must still close and no reward may
        // arrive.
        assertFalse(request(false, "").isShowing());
        assertTrue(rewards.isEmpty());
    }

    @Test
    public void sharedHandlerMovesToTheCallingActivity() {
        ActivityController<SunnyContent> first = Robolectric.buildActivity(SunnyContent.class).setup();
        // The shared handler is first bound to a screen that is then destroyed; the later call
        // must rebind it to the second screen.
        AdMobHandler.getInstance(first.get());
        first.destroy();
        SunnyContent second = Robolectric.buildActivity(SunnyContent.class).setup().get();
        assertSame(second, AdMobHandler.getInstance(second).getActivity());
    }
}
