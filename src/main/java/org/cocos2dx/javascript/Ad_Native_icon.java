/*
 * Shows a floating icon ad at a fixed screen position through one shared instance. init_ad records
 * the screen size in pixels. show_ad, on the UI thread, destroys any earlier icon and requests a
 * new one; the listener shows it at a position scaled from that size as soon as it is ready.
 * close_ad destroys the current icon. state becomes 2 when the icon shows and 0 when a load fails.
 */
package org.cocos2dx.javascript;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.icon.UnifiedVivoFloatIconAd;
import com.vivo.mobilead.unified.icon.UnifiedVivoFloatIconAdListener;

public class Ad_Native_icon  implements Ad_Interface{
    public static final String TAG = "qrj";
    /**
     * Only 2, set on show, and 0, set on failure, are used here.
     */
    int state = 0;
    static Ad_Native_icon _interface;
    Runnable _fail_event;
    Runnable _close_event;
    private UnifiedVivoFloatIconAd vivoFloatIconAd;
    /**
     * Filled by init_ad from the display metrics; both stay 0 until it runs, which places the icon
     * at (0, 0).
     */
    private static int screenWidth;
    private static int screenHeight;
    /**
     * Fractions of the screen size for the icon position: on a 1080 by 2340 screen, x 1.0 and y 0
     * give showAd (1080, 0), the top-right edge.
     */
    public static final float x = 1.0f;
    public static final float y = 0f;


    public static Ad_Native_icon get_interface()
    {
        if(_interface==null)
        {
            _interface = new Ad_Native_icon();
        }
        return _interface;
    }


    public void init_ad(AppActivity app)
    {
        if(get_ad_id() == null) return;

       // 获取屏幕宽高
        WindowManager wm = (WindowManager) app.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);
        screenWidth = outMetrics.widthPixels;
        screenHeight = outMetrics.heightPixels;
    }

    public void show_ad(AppActivity app)
    {
        if(get_ad_id() == null) return;

        app.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                showNativeIcon(app);
            }
        });
    }
    public void close_ad(AppActivity app)
    {
        if(get_ad_id() == null) return;

        app.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                hideNativeIcon();
            }
        });
    }

    public void set_fail_event(Runnable event)
    {
        _fail_event = event;
    }
    private void do_fail_event(){
        if (_fail_event != null)
        {
            _fail_event.run();
            _fail_event = null;
        }
    }

    public void set_close_event(Runnable event)
    {
        _close_event = event;
    }
    private void do_close_event(){
        if (_close_event != null)
        {
            _close_event.run();
            _close_event = null;
        }
    }

    public int get_state()
    {
        return state;
    }




    @Override
    public String get_ad_id() {
        return Mapplication.NATIVED_ICON;
    }

    public void showNativeIcon(AppActivity app){
        // An earlier icon is destroyed first, so each show makes a fresh request and this class
        // holds at most one icon object.
        if (vivoFloatIconAd != null) {
            vivoFloatIconAd.destroy();
            vivoFloatIconAd = null;
        }
        AdParams adParams = new AdParams.Builder(get_ad_id()).build();
        vivoFloatIconAd = new UnifiedVivoFloatIconAd(app, adParams, new UnifiedVivoFloatIconAdListener() {
            @Override
            public void onAdShow() {
                // A successful show drops the pending fail callback, so a later failure does not
                // run it.
                _fail_event = null;
                state = 2;
            }

            @Override
            public void onAdClose() {
                do_close_event();
            }

            @Override
            public void onAdFailed(@NonNull VivoAdError adError) {
                do_fail_event();
                state = 0;
            }

            @Override
            public void onAdReady() {
                // The icon is shown as soon as it loads; the ready state is never stored for
                // later.
                vivoFloatIconAd.showAd(app, (int) (screenWidth * x), (int) (screenHeight * y));

            }

            @Override
            public void onAdClick() {
            }
        });
        vivoFloatIconAd.loadAd();
    }

    public void hideNativeIcon(){
        // Nulling the reference lets repeated closes do nothing and a later show start fresh.
        if (vivoFloatIconAd != null) {
            vivoFloatIconAd.destroy();
            vivoFloatIconAd = null;
        }
    }
}
