/*
 * Starts the platform services and the five ad objects in onCreate, then lets the script drive
 * each ad through static calls indexed by kind. Outcomes return as script strings evaluated on the
 * GL thread. The static app and ads are set only in onCreate and shared by every static call, so a
 * call before it finds them null.
 */
package org.cocos2dx.javascript;

import android.os.Bundle;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

/**
 * The game's activity: starts the SDKs, the login and the ads, and gives the script static calls
 * for the ads, by kind: 0 banner, 1 interstitial, 2 native interstitial, 3 float icon, 4 video.
 */
public class AppActivity extends Cocos2dxActivity {
    private static AppActivity app;
    private static Ad_Interface[] ads;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        app = this;
        Platform.init_game_core();
        Platform.init_game_ad();
        Platform.init_um();
        Platform.onInit(this);
        // Array order fixes the kind numbers, and a kind outside 0 to 4 throws
        // ArrayIndexOutOfBoundsException in every static call.
        ads = new Ad_Interface[]{Ad_banner.get_interface(), Ad_interst.get_interface(),
                Ad_Native_Interst.get_interface(), Ad_Native_icon.get_interface(), Ad_RewardVideo.get_interface()};
        for (Ad_Interface ad : ads) {
            ad.init_ad(this);
        }
    }

    @Override
    public void onBackPressed() {
        // super is never called, so the back key by itself does not finish the activity.
        Platform.onExit(this);
    }

    public static void show_ad(int kind) {
        Ad_Interface ad = ads[kind];
        // Both events are rebound on every show, so for kind 1 the script hears on_ad_fail(1) or
        // on_ad_close(1).
        ad.set_fail_event(js_event("on_ad_fail(" + kind + ")"));
        ad.set_close_event(js_event("on_ad_close(" + kind + ")"));
        ad.show_ad(app);
    }

    public static void close_ad(int kind) {
        ads[kind].close_ad(app);
    }

    public static int get_ad_state(int kind) {
        return ads[kind].get_state();
    }

    public static void callJs_video_end(boolean ok) {
        js_event("on_video_end(" + ok + ")").run();
    }

    private static Runnable js_event(final String js) {
        return new Runnable() {
            @Override
            public void run() {
                app.runOnGLThread(new Runnable() {
                    @Override
                    public void run() {
                        Cocos2dxJavascriptJavaBridge.evalString(js);
                    }
                });
            }
        };
    }
}
