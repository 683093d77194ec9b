/*
 * Checks the startup calls and the login, real-name and exit dialogs by reading the latest dialog
 * after each click. Every click is followed by idle(0), so a dialog opened by a button's handler
 * exists before the next read.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.KeyEvent;
import android.widget.EditText;

import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowToast;

public class PlatformTest extends GameTestBase {
    /**
     * Always the most recent dialog, so each read refers to whatever the last click opened.
     */
    private static AlertDialog dialog() {
        return (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
    }

    private static String title() {
        return shadowOf(dialog()).getTitle().toString();
    }

    private static void click(int button) {
        dialog().getButton(button).performClick();
        idle(0);
    }

    @Test
    public void game_sdk_starts_with_privacy_pass() {
        launch();
        // The game SDK start must be the first line under its tag, with the privacy pass set.
        assertEquals("initSdk YOUR_VIVO_APP_ID passPrivacy=true", log("VivoUnionSDK").get(0));
    }

    @Test
    public void ad_sdk_start_is_retried_until_the_network_is_back() {
        network(false);
        launch();
        // Each try is answered 500 ms after it is sent, so three failures within 1600 ms require
        // every retry to start within 50 ms of the previous failure.
        idle(1600);
        assertTrue(log("SDKInit").size() >= 3);
        assertTrue(log("SDKInit").get(0).startsWith("failed: "));
        assertFalse(log("SDKInit").contains("suceess"));
        network(true);
        // 1000 ms covers one more retry and its 500 ms answer.
        idle(1000);
        assertTrue(log("SDKInit").contains("suceess"));
    }

    @Test
    public void umeng_is_started_in_auto_page_mode() {
        launch();
        assertTrue(UMConfigure.getInitStatus());
        assertEquals(MobclickAgent.PageMode.AUTO, UMConfigure.AUTO_ACTIVITY_PAGE_COLLECTION);
    }

    @Test
    public void login_leads_to_real_name_check_on_a_vivo_phone() {
        ShadowBuild.setManufacturer("vivo");
        AppActivity activity = launch();
        assertEquals("vivo账号登录", title());
        ((EditText) shadowOf(dialog()).getView()).setText("player");
        // With a name entered, confirming leads straight to the real-name result toast.
        click(DialogInterface.BUTTON_POSITIVE);
        assertEquals("用户已实名制", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void real_name_check_finishes_the_game_off_vivo_phones() {
        ShadowBuild.setManufacturer("other");
        AppActivity activity = launch();
        // The name field is left empty here, yet confirming still reaches the real-name check,
        // which finishes the activity off vivo phones.
        click(DialogInterface.BUTTON_POSITIVE);
        assertEquals("非vivo手机不支持", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void cancelled_login_asks_again_until_logged_in() {
        launch();
        click(DialogInterface.BUTTON_NEGATIVE);
        assertEquals("请登录vivo账号，拒绝将退出游戏", shadowOf(dialog()).getMessage().toString());
        // The retry prompt cannot be cancelled, so only its buttons leave it.
        assertFalse(shadowOf(dialog()).isCancelable());
        click(DialogInterface.BUTTON_POSITIVE);
        assertEquals("vivo账号登录", title());
    }

    @Test
    public void back_key_asks_to_exit_and_only_confirm_finishes() {
        AppActivity activity = launch();
        // Down then up, as in a real key press, so the activity's own key handling reaches
        // onBackPressed.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertEquals("退出游戏", title());
        click(DialogInterface.BUTTON_NEGATIVE);
        assertFalse(activity.isFinishing());
        // Called directly the second time, since the first exit dialog is gone after the cancel.
        activity.onBackPressed();
        click(DialogInterface.BUTTON_POSITIVE);
        assertTrue(activity.isFinishing());
    }
}
