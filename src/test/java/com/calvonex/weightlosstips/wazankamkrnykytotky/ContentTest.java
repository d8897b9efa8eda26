/*
 * Tests the contents list and the paged screen it opens, taking the expected values from the app's
 * own assets: the lines of contents.txt for the rows and the images under files for the pages,
 * compared by their pixel at (1, 1). Touches are built as MotionEvents and sent to the pager to
 * pinch and drag, and virtual time runs one second after each step. The interstitial test tells
 * loads from shows by which log tag gains an entry.
 */
package com.calvonex.weightlosstips.wazankamkrnykytotky;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** The contents list, the pages it opens, their zoom, and the interstitial on the way. */
@RunWith(RobolectricTestRunner.class)
public class ContentTest {

    /**
     * Lines are trimmed, so each row has to equal its line without surrounding spaces.
     */
    private static List<String> lines(SunnyContent content) throws Exception {
        List<String> lines = new ArrayList<>();
        BufferedReader reader = new BufferedReader(new InputStreamReader(content.getAssets().open("contents.txt")));
        for (String line; (line = reader.readLine()) != null; ) {
            lines.add(line.trim());
        }
        return lines;
    }

    private static void idle() {
        // One second of virtual time lets posted tasks and short animations finish.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /**
     * The page screen is built from the intent the tap started, so it gets the extras the list put
     * in it.
     */
    private static SunnyContentData page(int row) {
        SunnyContent content = Robolectric.buildActivity(SunnyContent.class).setup().get();
        shadowOf((ListView) content.findViewById(R.id.lvContent)).performItemClick(row);
        Intent intent = shadowOf(content).getNextStartedActivity();
        return Robolectric.buildActivity(SunnyContentData.class, intent).setup().get();
    }

    // The page view that the pager shows now.
    private static SunnyImageView shown(SunnyViewPager pager) {
        for (int i = 0; i < pager.getChildCount(); i++) {
            // The child whose left edge equals the pager's scroll offset is on screen; for example
            // with a width of 480 the third page sits at 960 and shows when scrollX is 960.
            if (pager.getChildAt(i).getLeft() == pager.getScrollX()) {
                return (SunnyImageView) pager.getChildAt(i);
            }
        }
        // Also reached while the pager is between two pages.
        throw new AssertionError("no page shown");
    }

    // Waits for Glide, which loads off the main thread, to show the expected pixel in place of
    // the placeholder; returns the pixel shown last.
    private static int shownPixel(SunnyViewPager pager, int expected) throws InterruptedException {
        int pixel = 0;
        // At most 100 rounds of 50 ms, so about 5 s of real time, ending early once the expected
        // pixel shows.
        for (int i = 0; i < 100 && pixel != expected; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            // Any drawable that is not a BitmapDrawable, such as the placeholder, is skipped and
            // the loop goes on.
            if (shown(pager).getDrawable() instanceof BitmapDrawable) {
                pixel = ((BitmapDrawable) shown(pager).getDrawable()).getBitmap().getPixel(1, 1);
            }
        }
        return pixel;
    }

    private static int filePixel(SunnyContentData data, int i) throws Exception {
        // Decodes the i-th name that the asset listing of files returns.
        return BitmapFactory.decodeStream(data.getAssets().open("files/" + data.getAssets().list("files")[i])).getPixel(1, 1);
    }

    @Test
    public void listHasRowPerLineTitleAndBanner() throws Exception {
        SunnyContent content = Robolectric.buildActivity(SunnyContent.class).setup().get();
        ListView list = content.findViewById(R.id.lvContent);
        List<String> lines = lines(content);
        // One row per line, each row holding the same text as its line and in the same order.
        assertEquals(lines.size(), list.getAdapter().getCount());
        for (int i = 0; i < lines.size(); i++) {
            assertEquals(lines.get(i), list.getAdapter().getItem(i));
        }
        assertEquals(content.getString(R.string.main_button_title), ((TextView) content.findViewById(R.id.tvTitle)).getText().toString());
        LinearLayout adLayout = content.findViewById(R.id.adLayout);
        // The banner must be the first child of the ad layout.
        assertTrue(adLayout.getChildAt(0) instanceof AdView);
    }

    @Test
    public void tappingRowOpensItsPage() throws Exception {
        SunnyContentData data = page(1);
        int expected = filePixel(data, 1);
        // Makes sure the pixel tells this page apart from another, so a match cannot be chance.
        assertNotEquals(expected, filePixel(data, 3));
        assertEquals(expected, shownPixel(data.findViewById(R.id.psPager), expected));
    }

    private static MotionEvent event(long down, int action, float[] xs, float y) {
        // One properties and coords entry per finger; pointer ids run from 0 and every finger is
        // at the same y.
        MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[xs.length];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[xs.length];
        for (int i = 0; i < xs.length; i++) {
            properties[i] = new MotionEvent.PointerProperties();
            properties[i].id = i;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = xs[i];
            coords[i].y = y;
        }
        // All events of a gesture share down as their down time and get the current time as event
        // time; meta state, buttons, device, edge flags, source and flags are 0, with a precision
        // of 1.
        return MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, xs.length, properties, coords, 0, 0, 1, 1, 0, 0, 0, 0);
    }

    // Two fingers at 100 px apart spread to 300 px around the pager's centre.
    private static void pinch(View pager) {
        float c = pager.getWidth() / 2f, y = pager.getHeight() / 2f;
        long down = SystemClock.uptimeMillis();
        pager.dispatchTouchEvent(event(down, MotionEvent.ACTION_DOWN, new float[]{c - 50}, y));
        // The pointer index 1 in the high bits of the action marks the second finger touching
        // down.
        pager.dispatchTouchEvent(event(down, MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), new float[]{c - 50, c + 50}, y));
        // The span grows by 20 px a step from 120 to 300 px, three times the starting 100 px; the
        // pauses give the events rising times.
        for (int d = 60; d <= 150; d += 10) {
            SystemClock.sleep(10);
            pager.dispatchTouchEvent(event(down, MotionEvent.ACTION_MOVE, new float[]{c - d, c + d}, y));
        }
        // The second finger lifts first, then the last one.
        pager.dispatchTouchEvent(event(down, MotionEvent.ACTION_POINTER_UP | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), new float[]{c - 150, c + 150}, y));
        pager.dispatchTouchEvent(event(down, MotionEvent.ACTION_UP, new float[]{c - 150}, y));
        idle();
    }

    // One finger from the centre, dx to the right (negative: to the left) in steps of 10 px.
    private static void drag(View pager, int dx) {
        float x = pager.getWidth() / 2f, y = pager.getHeight() / 2f;
        long down = SystemClock.uptimeMillis();
        pager.dispatchTouchEvent(event(down, MotionEvent.ACTION_DOWN, new float[]{x}, y));
        // For dx of 100 this sends ten moves, each 10 px further from the start.
        for (int d = 10; d <= Math.abs(dx); d += 10) {
            SystemClock.sleep(10);
            pager.dispatchTouchEvent(event(down, MotionEvent.ACTION_MOVE, new float[]{x + Math.signum(dx) * d}, y));
        }
        pager.dispatchTouchEvent(event(down, MotionEvent.ACTION_UP, new float[]{x + dx}, y));
        idle();
        // Robolectric draws no frames here: finish the pager's settling as drawing would.
        pager.computeScroll();
        pager.computeScroll();
    }

    @Test
    public void zoomedPageTakesDragsUntilItsEdge() {
        SunnyViewPager pager = page(1).findViewById(R.id.psPager);
        int item = pager.getCurrentItem();
        SunnyImageView image = shown(pager);
        pinch(pager);
        // Once zoomed around the centre, part of the image lies past both edges.
        assertTrue(image.canScrollHorizontallyFroyo(-1));
        assertTrue(image.canScrollHorizontallyFroyo(1));
        // Two 100 px drags to the right move the image and leave the pager on the same page.
        drag(pager, 100);
        assertEquals(item, pager.getCurrentItem());
        drag(pager, 100);
        assertEquals(item, pager.getCurrentItem());
        // At its left edge the image gives the drag to the pager.
        drag(pager, 200);
        assertEquals(item - 1, pager.getCurrentItem());
        // At 1x a drag swipes.
        drag(pager, -200);
        assertEquals(item, pager.getCurrentItem());
    }

    // With ads that load at once and close as soon as shown: taps 1, 4, 7 load an ad, taps 2, 5, 8
    // show it, taps 3, 6 only count.
    @Test
    public void everyThirdTapLoadsInterstitialAndNextShowsIt() throws Exception {
        // Clears the ad held by the shared singleton, so ads left by earlier tests cannot change
        // the pattern.
        java.lang.reflect.Field loaded = AdMobInterstitialManager.class.getDeclaredField("mInterstitialAd");
        loaded.setAccessible(true);
        loaded.set(AdMobInterstitialManager.getInstance(), null);
        SunnyContent content = Robolectric.buildActivity(SunnyContent.class).setup().get();
        ListView list = content.findViewById(R.id.lvContent);
        StringBuilder seen = new StringBuilder();
        for (int tap = 1; tap <= 8; tap++) {
            // Counts before the tap: a new entry under AdMobInterstitialManager means a load, a
            // new one under Ads means a show, neither gives '-'. A load is checked first, so a tap
            // that does both reads as 'L'.
            int loads = ShadowLog.getLogsForTag("AdMobInterstitialManager").size();
            int shows = ShadowLog.getLogsForTag("Ads").size();
            shadowOf(list).performItemClick(0);
            idle();
            seen.append(ShadowLog.getLogsForTag("AdMobInterstitialManager").size() > loads ? 'L'
                    : ShadowLog.getLogsForTag("Ads").size() > shows ? 'S' : '-');
        }
        assertEquals("LS-LS-LS", seen.toString());
    }
}
