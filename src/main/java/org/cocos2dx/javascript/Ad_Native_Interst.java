/*
 * Shows a full-screen native express ad as an interstitial through one shared instance. init_ad
 * inflates a hidden overlay and starts a delayed background load, whose listener stores the ready
 * view in ad_data. show_ad and close_ad post to the UI thread. There a show either puts the stored
 * view into the overlay or runs the fail callback, and either way it starts loading the next ad.
 * state reads 0 when no ad is on screen and 2 while the overlay shows one. init_ad must run before
 * any show or close, since both use the overlay views it creates.
 */
package org.cocos2dx.javascript;

import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import com.evnelin.llqj.vivo.R;
import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.base.callback.MediaListener;
import com.vivo.mobilead.unified.nativead.UnifiedVivoNativeExpressAd;
import com.vivo.mobilead.unified.nativead.UnifiedVivoNativeExpressAdListener;
import com.vivo.mobilead.unified.nativead.VivoNativeExpressView;

public class Ad_Native_Interst  implements Ad_Interface{
    public static final String TAG = "qrj";
    /**
     * Only 0 and 2 are set here: show_native sets 2 after displaying an ad, and close_native or an
     * empty show set 0.
     */
    int state = 0;
    /**
     * Created on the first get_interface call; every caller shares this one instance, so ad_data,
     * state and the callbacks are shared as well.
     */
    static Ad_Native_Interst _interface;
    /**
     * Each callback runs at most once per set call, because do_fail_event and do_close_event clear
     * it after running it.
     */
    Runnable _fail_event;
    Runnable _close_event;
    private View ad_layout_root = null;
    private FrameLayout nativeExpressContainer;  //原生模版广告容器
    /**
     * Ready view from the latest successful load; show_native sets it back to null after
     * displaying it, so each loaded ad is shown once.
     */
    private VivoNativeExpressView ad_data;
    /**
     * Non-null while a delayed load is pending; load_native_interst returns early then, so two
     * loads are not queued at once.
     */
    private Thread _load_ad_thread = null;

    public static Ad_Native_Interst get_interface()
    {
        if(_interface==null)
        {
            _interface = new Ad_Native_Interst();
        }
        return _interface;
    }


    public void init_ad(AppActivity app)
    {
        // A null id turns every public entry point of this class into a no-op.
        if(get_ad_id() == null) return;

        // The layout must exist before any show, because show_native and close_native write to
        // ad_layout_root and nativeExpressContainer.
        init_layout(app);
        load_native_interst(app);
    }

    public void show_ad(AppActivity app)
    {
        if(get_ad_id() == null) return;
        app.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                show_native(app);
            }
        });
    }
    public void close_ad(AppActivity app)
    {
        if(get_ad_id() == null) return;
        app.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                close_native(app);
            }
        });
    }

    public void set_fail_event(Runnable event)
    {
        _fail_event = event;
    }
    private void do_fail_event(){
        Log.v(TAG,"do_fail_event!!!");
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
        Log.v(TAG,"do_close_event!!!");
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

    public void init_layout(AppActivity app)
    {
        // Inflated with no parent and added over the whole activity content; after this only its
        // visibility changes.
        ad_layout_root = app.getLayoutInflater().inflate(R.layout.activity_native_express, null);
        FrameLayout.LayoutParams rootParams = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT);
        app.addContentView(ad_layout_root, rootParams);

        // Looked up on the activity after addContentView, so the container inside the attached
        // overlay can be found.
        nativeExpressContainer = app.findViewById(R.id.fl_container);

        ad_layout_root.setVisibility(View.INVISIBLE);
    }
    public  String get_ad_id()
    {
        return  Mapplication.NATIVED_INSTERST;
    }
    // Loads the next ad on a background thread after a short delay; only one load runs at a time
    private   synchronized  void  load_native_interst(AppActivity app){
        if(_load_ad_thread != null) return;
        _load_ad_thread = new Thread() {
            @Override
            public void run() {
                try {
                    Thread.sleep(1 * 1000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                LoadVivoNativeExpressAd(app);
                // Cleared once the request is issued, not when its result arrives, so a later call
                // can schedule another delayed load.
                _load_ad_thread = null;
            }
        };
        _load_ad_thread.start();
    }
    private void LoadVivoNativeExpressAd(AppActivity app)
    {
        AdParams.Builder adParamsBuilder = new AdParams.Builder(get_ad_id());
        adParamsBuilder.setVideoPolicy(2);

        UnifiedVivoNativeExpressAd unifiedVivoNativeExpressAd = new UnifiedVivoNativeExpressAd(app, adParamsBuilder.build(), new UnifiedVivoNativeExpressAdListener() {
           // Each load creates its own listener, so _data holds only the view from this request,
           // and that is the view onAdFailed and onAdClose destroy.
           private VivoNativeExpressView _data;
            @Override
            public void onAdReady(VivoNativeExpressView nativeExpressView) {
                Log.i("test", "onAdReady................");
                // A null view counts as a failed load and schedules another one.
                if(nativeExpressView!=null) {
                    ad_data = nativeExpressView;
                    _data = nativeExpressView;
                }
                else
                    load_native_interst(app);
            }
            @Override
            public void onAdFailed(VivoAdError vivoAdError) {
                Log.i("test", "onAdFailed................"+vivoAdError.getMsg()+"---"+ vivoAdError.getCode());
                if(_data!=null) {
                    _data.destroy();
                    _data = null;
                }
                // Every failure schedules one more load after the one-second delay, so failures
                // keep retrying at least a second apart.
                load_native_interst(app);
            }

            @Override
            public void onAdClick(VivoNativeExpressView vivoNativeExpressView) {
            }

            @Override
            public void onAdShow(VivoNativeExpressView vivoNativeExpressView) {
            }

            @Override
            public void onAdClose(VivoNativeExpressView vivoNativeExpressView) {
                // The close callback runs before the overlay is hidden; close_native also resets
                // state to 0.
                do_close_event();
                close_native(app);
                if(_data!=null) {
                    _data.destroy();
                    _data = null;
                }
            }
        });
        unifiedVivoNativeExpressAd.loadAd();
    }



    private  void  display_NativeAD(VivoNativeExpressView nativeExpressView){
        if(nativeExpressView==null) return;
        nativeExpressView.setMediaListener(new MediaListener() {
            @Override
            public void onVideoStart() {
            }

            @Override
            public void onVideoPause() {
            }

            @Override
            public void onVideoPlay() {
            }

            @Override
            public void onVideoCompletion() {
            }

            @Override
            public void onVideoError(VivoAdError vivoAdError) {
                Log.i("test", "onVideoError................"+vivoAdError.getMsg());
            }

            @Override
            public void onVideoCached() {
            }
        });

        // Clears any earlier view so the container holds only the ad being shown.
        nativeExpressContainer.removeAllViews();
        nativeExpressContainer.addView(nativeExpressView, new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT));
    }

    private void  show_native(AppActivity app){
        // No ad is loaded yet: the caller is told through the fail callback, and a new load
        // starts.
        if(ad_data==null)
        {
            do_fail_event();
            state = 0;
            load_native_interst(app);
        }
        else
        {
            display_NativeAD(ad_data);
            ad_layout_root.setVisibility(View.VISIBLE);
            // The ad is used up here; the next show needs the load started on the next line to
            // finish, which takes at least one second.
            ad_data = null;
            load_native_interst(app);
            state = 2;
            // Once a show succeeds the pending fail callback is dropped, so a later empty show
            // does not run it.
            _fail_event = null;
        }
    }

    /**
     * Also called from the listener's onAdClose, so it runs on both the script close path and the
     * SDK close path.
     */
    private void  close_native(AppActivity app){
        state = 0;
        nativeExpressContainer.removeAllViews();
        ad_layout_root.setVisibility(View.INVISIBLE);
    }

}
