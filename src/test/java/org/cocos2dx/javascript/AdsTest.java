/*
 * Drives each ad kind only through AppActivity's static calls, then checks the views placed,
 * get_ad_state and the script lines counted by js(). Load answers wait on the main looper, so each
 * test moves fake time with idle before reading an outcome. Counts of exactly one catch an event
 * reported twice.
 */
package org.cocos2dx.javascript;

import static java.util.Collections.frequency;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;

import com.evnelin.llqj.vivo.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The five ads as the script reaches them: kinds 0 banner, 1 interstitial, 2 native, 3 icon, 4 video. */
public class AdsTest extends GameTestBase {
    /**
     * Over AdRequest.DELAY_MS (500 ms), so one idle(LOAD_MS) delivers a single load answer.
     */
    private static final long LOAD_MS = 600;

    @Test
    public void banner_shows_and_closes() {
        AppActivity activity = launch();
        // Child 1 of the content view is where StartTest finds the banner laid out.
        View banner = ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(1);
        AppActivity.show_ad(0);
        assertEquals(View.VISIBLE, banner.getVisibility());
        AppActivity.close_ad(0);
        assertEquals(View.INVISIBLE, banner.getVisibility());
    }

    @Test
    public void interstitial_loads_shows_and_reports_close_once() {
        launch();
        AppActivity.show_ad(1);
        // State is 1 right after show because the load answer is still 500 ms away.
        assertEquals(1, AppActivity.get_ad_state(1));
        idle(LOAD_MS);
        assertEquals(2, AppActivity.get_ad_state(1));
        Dialog ad = ShadowDialog.getLatestDialog();
        assertTrue(ad.isShowing());
        ad.dismiss();
        // Dialog delivers its dismiss listener as a looper message, so idle(0) is needed before
        // the close is seen.
        idle(0);
        assertEquals(0, AppActivity.get_ad_state(1));
        assertEquals(1, frequency(js(), "on_ad_close(1)"));
        assertEquals(0, frequency(js(), "on_ad_fail(1)"));
    }

    @Test
    public void interstitial_and_icon_without_network_report_fail_once() {
        launch();
        // With no active network, every load is answered with a failure after the same delay, and
        // the ad returns to state 0.
        network(false);
        AppActivity.show_ad(1);
        AppActivity.show_ad(3);
        idle(LOAD_MS);
        assertEquals(0, AppActivity.get_ad_state(1));
        assertEquals(0, AppActivity.get_ad_state(3));
        assertEquals(1, frequency(js(), "on_ad_fail(1)"));
        assertEquals(1, frequency(js(), "on_ad_fail(3)"));
    }

    @Test
    public void native_interstitial_shows_the_preloaded_ad_and_closes_itself() throws InterruptedException {
        AppActivity activity = launch();
        AppActivity.show_ad(2);
        // The first show fails at once because the preload started at launch has not been answered
        // yet.
        assertEquals(1, frequency(js(), "on_ad_fail(2)"));
        Thread.sleep(1500);
        idle(LOAD_MS);

        AppActivity.show_ad(2);
        ViewGroup container = activity.findViewById(R.id.fl_container);
        View overlay = (View) container.getParent();
        assertEquals(1, container.getChildCount());
        assertEquals(View.VISIBLE, overlay.getVisibility());
        assertEquals(2, AppActivity.get_ad_state(2));
        // Showing again while shown adds no second ad and reports a second fail.
        AppActivity.show_ad(2);
        assertEquals(2, frequency(js(), "on_ad_fail(2)"));

        ((ViewGroup) container.getChildAt(0)).getChildAt(1).performClick();
        // Child 1 of the ad view is its close control. No idle runs before these checks, so the
        // close is reported during the click itself.
        assertEquals(1, frequency(js(), "on_ad_close(2)"));
        assertEquals(View.INVISIBLE, overlay.getVisibility());
        assertEquals(0, container.getChildCount());
        assertEquals(0, AppActivity.get_ad_state(2));
    }

    @Test
    public void float_icon_is_placed_by_screen_fraction_and_closed() {
        AppActivity activity = launch();
        AppActivity.show_ad(3);
        idle(LOAD_MS);
        ViewGroup content = activity.findViewById(android.R.id.content);
        View icon = content.getChildAt(content.getChildCount() - 1);
        // The expected position is the display size times the fraction fields x and y, compared
        // with zero tolerance.
        assertEquals(activity.getResources().getDisplayMetrics().widthPixels * Ad_Native_icon.x, icon.getX(), 0);
        assertEquals(activity.getResources().getDisplayMetrics().heightPixels * Ad_Native_icon.y, icon.getY(), 0);
        assertEquals(2, AppActivity.get_ad_state(3));
        AppActivity.close_ad(3);
        assertNull(icon.getParent());
        // Closing the icon through close_ad sends no script event at all.
        assertTrue(js().isEmpty());
    }

    @Test
    public void video_watched_to_the_end_rewards_once() {
        launch();
        AppActivity.show_ad(4);
        // Passes the load and the full 15000 ms of play, so the end fires before the dismiss.
        idle(LOAD_MS + 15000);
        ShadowDialog.getLatestDialog().dismiss();
        idle(0);
        assertEquals(1, frequency(js(), "on_video_end(true)"));
        assertEquals(0, frequency(js(), "on_video_end(false)"));
    }

    @Test
    public void video_closed_early_or_not_loaded_gives_false() {
        launch();
        AppActivity.show_ad(4);
        // Dismissed 5000 ms into the play. The later idle(15000) shows that the cancelled end
        // never rewards.
        idle(LOAD_MS + 5000);
        ShadowDialog.getLatestDialog().dismiss();
        idle(15000);
        assertEquals(1, frequency(js(), "on_video_end(false)"));

        // Offline, the video fails to load, which must show a toast and still answer false.
        network(false);
        AppActivity.show_ad(4);
        idle(LOAD_MS);
        assertEquals("暂无广告", ShadowToast.getTextOfLatestToast());
        assertEquals(2, frequency(js(), "on_video_end(false)"));
        assertEquals(0, frequency(js(), "on_video_end(true)"));
    }
}
