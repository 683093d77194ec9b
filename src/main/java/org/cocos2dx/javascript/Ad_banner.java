/*
 * Shows a banner ad fixed at the bottom centre of the screen through one shared instance. init_ad
 * adds a wrap-content container over the activity content, creates the banner with a 30-second
 * refresh and attaches its view straight away, then hides the container. show_ad and close_ad only
 * toggle that container's visibility on the UI thread; they never create or reload the banner. A
 * load failure reported by the SDK runs the fail callback once. state is never changed here and
 * stays 0.
 */
package org.cocos2dx.javascript;

import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.vivo.mobilead.banner.BannerAdParams;
import com.vivo.mobilead.banner.VivoBannerAd;
import com.vivo.mobilead.listener.IAdListener;
import com.vivo.mobilead.model.VivoAdError;

public class Ad_banner implements  Ad_Interface{
    private static final String TAG = "qrj";
    int state = 0;
    static Ad_banner _interface;
    Runnable _fail_event;
    Runnable _close_event;

    /**
     * Created in initVivoBanner; it stays null until init_ad runs, and while it is null show and
     * close do nothing.
     */
    private LinearLayout adMiniLayout;
    private VivoBannerAd mBottomVivoBannerAd;
    public static Ad_banner get_interface()
    {
        if(_interface==null)
        {
            _interface = new Ad_banner();
        }
        return _interface;
    }


    @Override
    public void init_ad(AppActivity app) {
        if (get_ad_id() == null) {
            return;
        }
        initVivoBanner(app);
    }

    @Override
    public void show_ad(AppActivity app) {
        if (get_ad_id() == null) {
            return;
        }

        app.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                show_banner();
            }
        });
    }

    @Override
    public void close_ad(AppActivity app) {
        if (get_ad_id() == null) {
            return;
        }

        app.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                close_banner();
            }
        });
    }

    @Override
    public void set_fail_event(Runnable event) {
        _fail_event = event;
    }

    public void do_fail_event() {
        if (_fail_event != null) {
            _fail_event.run();
            _fail_event = null;
        }
    }

    @Override
    public void set_close_event(Runnable event) {
        _close_event = event;
    }

    public void do_close_event() {
        if (_close_event != null) {
            _close_event.run();
            _close_event = null;
        }
    }

    @Override
    public int get_state() {
        return state;
    }


    private void initVivoBanner(AppActivity app) {

        adMiniLayout = new LinearLayout(app);
        adMiniLayout.setOrientation(LinearLayout.VERTICAL);
        // Wrap-content size, pinned to the bottom centre over the activity content by the gravity
        // set next.
        FrameLayout.LayoutParams miniParam = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT);
        miniParam.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;

        app.addContentView(adMiniLayout, miniParam);

        BannerAdParams.Builder builder = new BannerAdParams.Builder(get_ad_id()); // 1.广告位置ID
        builder.setRefreshIntervalSeconds(30); // 3.广告30s刷新
        BannerAdParams adParams = builder.build(); // 7.广告参数设置生效
        mBottomVivoBannerAd =
                new VivoBannerAd(app, adParams, new IAdListener() {
                    @Override
                    public void onAdShow() {
                        Log.d("test", "onAdShow: Bottom");
                    }

                    @Override
                    public void onAdFailed(VivoAdError vivoAdError) {
                        Log.d("test", "reason: Bottom" +
                         vivoAdError);
                        // Runs the fail callback if one is set and then clears it, so a second
                        // failure runs nothing until it is set again.
                        do_fail_event();
                    }

                    @Override
                    public void onAdReady() {
                        Log.d("test", "onAdReady: Bottom");
                    }

                    @Override
                    public void onAdClick() {
                        Log.d("test", "onAdClick: Bottom");
                    }

                    @Override
                    public void onAdClosed() {
                        Log.d("test", "onAdClosed: Bottom");
                    }
                });
        // The banner view is attached at init, before any show, so showing only changes
        // visibility.
        View bottomADView = mBottomVivoBannerAd.getAdView();
        adMiniLayout.addView(bottomADView);

        // GONE at start, so the container takes no layout space until first shown.
        adMiniLayout.setVisibility(View.GONE);
    }

    private void show_banner() {
        if (adMiniLayout != null)
            adMiniLayout.setVisibility(View.VISIBLE);
    }

    private void close_banner() {
        // INVISIBLE, unlike the GONE used at init, keeps the container's layout size while it is
        // hidden.
        if (adMiniLayout != null)
            adMiniLayout.setVisibility(View.INVISIBLE);
    }


    @Override
    public String get_ad_id() {
        return Mapplication.BANNER_ID;
    }
}
