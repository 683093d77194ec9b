/*
 * Checks the state right after launch: the SDKs have started, the login dialog is shown, and the
 * banner and native overlay are laid out but hidden.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.evnelin.llqj.vivo.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

public class StartTest extends GameTestBase {
    @Test
    public void launch_starts_sdks_login_and_lays_the_ads() {
        AppActivity activity = launch();
        // 1000 ms is enough for the 500 ms answer to the ad SDK start.
        idle(1000);

        assertTrue(log("VivoUnionSDK").contains("initSdk YOUR_VIVO_APP_ID passPrivacy=true"));
        assertTrue(log("SDKInit").contains("suceess"));
        assertEquals("vivo账号登录", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());

        ViewGroup content = activity.findViewById(android.R.id.content);
        LinearLayout banner = (LinearLayout) content.getChildAt(1);
        // GONE before any show, while AdsTest sees INVISIBLE after close_ad.
        assertEquals(View.GONE, banner.getVisibility());
        assertEquals(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL,
                ((FrameLayout.LayoutParams) banner.getLayoutParams()).gravity);
        // Child 2, the overlay, wraps fl_container, where the native interstitial is placed.
        View overlay = content.getChildAt(2);
        assertEquals(View.INVISIBLE, overlay.getVisibility());
        assertEquals(overlay, ((View) activity.findViewById(R.id.fl_container)).getParent());
    }
}
