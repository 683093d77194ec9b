/*
 * Plays a rewarded video on each show_ad and reports the result to the script side through
 * AppActivity.callJs_video_end. Every show builds a new video ad on the UI thread, loads it, and
 * starts playback from the listener once it loads. The listener reports true when the reward is
 * verified. Failure, error, network error or a close without a reward report false. A per-listener
 * flag keeps a verified reward from being followed by a false report from the close and error
 * handlers.
 */
package org.cocos2dx.javascript;

import android.util.Log;
import android.widget.Toast;

import com.vivo.ad.video.VideoAdListener;
import com.vivo.mobilead.video.VideoAdParams;
import com.vivo.mobilead.video.VivoVideoAd;

public class Ad_RewardVideo  implements Ad_Interface{
    public static final String TAG = "qrj";
    static Ad_RewardVideo _interface;
    Runnable _fail_event = null;
    Runnable _close_event = null;
    /**
     * Never changed here, so get_state returns 0.
     */
    int state = 0;
    public static Ad_RewardVideo get_interface()
    {
        if(_interface==null)
        {
            _interface = new Ad_RewardVideo();
        }
        return _interface;
    }


    public  String get_ad_id()
    {
        return  Mapplication.VIDEO_ID;
    }

    public void init_ad(AppActivity app)
    {

    }
    public void show_ad(AppActivity app)
    {
        if(get_ad_id() == null) return;

        // The SDK objects are created and shown on the UI thread.
        app.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                showVivoVideo(app);
            }
        });
    }
    public void close_ad(AppActivity app)
    {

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
    public void do_close_event(){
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

    private VivoVideoAd mVivoVideoAd;

    private void showVivoVideo(AppActivity mainActivity) {
        VideoAdParams.Builder builder = new VideoAdParams.Builder(get_ad_id());
        // The listener shows its own ad, held in ad[0], which a later show_ad may replace in mVivoVideoAd.
        final VivoVideoAd[] ad = new VivoVideoAd[1];
        mVivoVideoAd = ad[0] = new VivoVideoAd(mainActivity, builder.build(), new VideoAdListener() {
            // Set once the reward is verified; close and error handlers then skip their false
            // report, so the script gets exactly one true for that video.
            boolean is_revard_verify = false;

            @Override
            public void onAdLoad() {
                // Playback starts as soon as the ad loads; nothing is preloaded between calls.
                ad[0].showAd(mainActivity);
            }

            @Override
            public void onAdFailed(String s) {
                Log.e("test", "video onAdFailed " + s);
                // Shows a long toast and reports no reward; this handler does not check
                // is_revard_verify.
                Toast.makeText(mainActivity,"暂无广告", Toast.LENGTH_LONG).show();
                AppActivity.callJs_video_end(false);
            }

            @Override
            public void onVideoCached() {

            }

            @Override
            public void onVideoStart() {

            }

            @Override
            public void onVideoCompletion() {
                Log.e("test", "video onVideoCompletion ");
            }

            public void onVideoClose(int position){
                Log.e("test", "video onVideoClose "+position);
                // Example: the user quits halfway, no reward was verified, so the script receives
                // false once.
                if(!is_revard_verify)
                    AppActivity.callJs_video_end(false);
            }

            public void onVideoCloseAfterComplete(){
                Log.e("test", "video onVideoCloseAfterComplete ");
                if(!is_revard_verify)
                    AppActivity.callJs_video_end(false);
            }

            public void onVideoError(String s){
                Log.e("test", "video onVideoError "+s);
                if(!is_revard_verify)
                    AppActivity.callJs_video_end(false);
            }

            public void onNetError(String s){
                Log.e("test", "video onNetError "+s);
                if(!is_revard_verify)
                    AppActivity.callJs_video_end(false);
            }

            public void onRewardVerify(){
                is_revard_verify = true;
                // Success is reported at verification time, before the video is closed.
                AppActivity.callJs_video_end(true);
            }

            public void onFrequency(){
            }

            public void onRequestLimit(){
            }
        });

        mVivoVideoAd.loadAd();
    }
}
