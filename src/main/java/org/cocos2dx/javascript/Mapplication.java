/*
 * Application subclass that keeps a static reference to itself and holds the SDK and ad slot id
 * constants that the ad classes read through their get_ad_id methods.
 */
package org.cocos2dx.javascript;

import android.app.Application;

public class Mapplication extends Application {
    /**
     * Each ad class returns one of these constants from get_ad_id; its public methods return early
     * only when that id is null.
     */
    public static final  String  GAME_ID = "YOUR_VIVO_GAME_ID";
    public static final  String  APP_ID = "YOUR_VIVO_APP_ID";

    public static final  String  UM_ID = "YOUR_UMENG_APP_KEY";           //友盟统计平台
    //广告id
    public static final  String BANNER_ID = "YOUR_BANNER_AD_ID"; //banner 广告id
    public static final  String INTERST_ID = "YOUR_INTERSTITIAL_AD_ID";//插屏id
    public static final  String VIDEO_ID = "YOUR_VIDEO_AD_ID"; //视频id
    public static final  String KAIPING_ID = "YOUR_SPLASH_AD_ID";//开屏id
    public  static final String NATIVED_BANNER_ID = "";
    public static final  String NATIVED_INSTERST = "YOUR_NATIVE_INTERSTITIAL_AD_ID";
    public static final  String NATIVED_ICON = "YOUR_NATIVE_ICON_AD_ID";
    private static Mapplication instance;
    @Override
    public void onCreate() {
        super.onCreate();
        // Set when the platform calls onCreate; until then getInstance returns null.
        instance = this;
    }
    public static Mapplication getInstance() {
        return instance;
    }
}
