/*
 * Shows an interstitial ad on demand through one shared instance. Each show_ad, on the UI thread,
 * builds a new interstitial, starts its load and sets state to 1. The listener shows the ad as
 * soon as it is ready and sets state to 2 once it is on screen. A failure runs the fail callback
 * and a close runs the close callback, and each sets state back to 0. init_ad and close_ad do
 * nothing.
 */
package org.cocos2dx.javascript;

import android.util.Log;

import com.vivo.mobilead.interstitial.InterstitialAdParams;
import com.vivo.mobilead.interstitial.VivoInterstitialAd;
import com.vivo.mobilead.listener.IAdListener;
import com.vivo.mobilead.model.VivoAdError;

public class Ad_interst implements Ad_Interface{
    private static final String TAG = "qrj";
    /**
     * 0 when idle, 1 after a load request is issued, 2 while the ad is on screen.
     */
    int state = 0;
    static Ad_interst _interface;
    Runnable _fail_event;
    Runnable _close_event;

    private VivoInterstitialAd mVivoInterstialAd;

    public static Ad_interst get_interface() {
        if (_interface == null) {
            _interface = new Ad_interst();
        }
        return _interface;
    }


    @Override
    public void init_ad(AppActivity app) {
    }

    @Override
    public void show_ad(AppActivity app) {
        if (get_ad_id() == null) {
            return;
        }

        app.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                showVivoInstAD(app);
            }
        });
    }

    @Override
    public void close_ad(AppActivity app) {
    }

    @Override
    public void set_fail_event(Runnable event) {
        _fail_event = event;
    }

    private void do_fail_event() {
        if (_fail_event != null) {
            _fail_event.run();
            _fail_event = null;
        }
    }

    @Override
    public void set_close_event(Runnable event) {
        _close_event = event;
    }

    private void do_close_event() {
        if (_close_event != null) {
            _close_event.run();
            _close_event = null;
        }
    }

    @Override
    public int get_state() {
        return state;
    }


    private void showVivoInstAD(AppActivity mainActivity) {
        InterstitialAdParams.Builder builder = new InterstitialAdParams.Builder(get_ad_id()); // 1.广告位ID
        InterstitialAdParams adParams = builder.build(); // 6.广告参数设置生效

        // Each show builds a new ad object and replaces the previous reference.
        // The listener shows its own ad, held in ad[0].
        final VivoInterstitialAd[] ad = new VivoInterstitialAd[1];
        mVivoInterstialAd = ad[0] = new VivoInterstitialAd(mainActivity, adParams, new IAdListener() {
            @Override
            public void onAdReady() {
                ad[0].showAd();
            }

            @Override
            public void onAdShow() {
                // A successful show drops the pending fail callback, so it will not run for a
                // later failure unless it is set again.
                _fail_event = null;
                state = 2;
            }

            @Override
            public void onAdFailed(VivoAdError vivoAdError) {
                Log.e("test", "vivoAdError " + vivoAdError.getErrorMsg());
                do_fail_event();
                // State is reset after the callback runs, so a fail callback that reads get_state
                // still sees the earlier value, such as 1.
                state = 0;
            }

            @Override
            public void onAdClick() {

            }

            @Override
            public void onAdClosed() {
                // Likewise, the close callback still sees state 2, because the reset comes after
                // it.
                do_close_event();
                state = 0;
            }
        });
        mVivoInterstialAd.load();
        // Marks a request in flight until one of the listener callbacks sets 2 or 0.
        state = 1;
    }

    /**
     * @return the give ad id
     */
    @Override
    public String get_ad_id() {
        return Mapplication.INTERST_ID;
    }
}
