// Stand-in for the vivo ad SDK's reward video: a placeholder in a dialog that "plays" for
// VIDEO_MS on the main looper's clock; the player may close it before or after the end.
package com.vivo.mobilead.video;

import android.app.Activity;
import android.app.AlertDialog;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.vivo.ad.video.VideoAdListener;
import com.vivo.mobilead.AdRequest;

/**
 * Params are ignored here, unlike the SDK, where the position ID chooses the ad.
 */
public class VivoVideoAd {
    /**
     * A fixed play time in this stub, whereas the SDK's videos run for their own length.
     */
    public static final long VIDEO_MS = 15000;
    private final Activity activity;
    private final VideoAdListener listener;
    private boolean completed;

    public VivoVideoAd(Activity activity, VideoAdParams params, VideoAdListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    public void loadAd() {
        AdRequest.send(activity, this, listener::onAdLoad, () -> listener.onAdFailed(AdRequest.NO_NETWORK_MSG));
    }

    public void showAd(Activity activity) {
        Handler handler = new Handler(Looper.getMainLooper());
        Runnable end = () -> {
            completed = true;
            listener.onVideoCompletion();
            listener.onRewardVerify();
        };
        long start = SystemClock.uptimeMillis();
        new AlertDialog.Builder(activity)
                .setView(AdRequest.placeholder(activity, "视频广告", Color.rgb(0x8b, 0x1a, 0x1a)))
                .setNegativeButton("关闭", null)
                .setOnDismissListener(dialog -> {
                    handler.removeCallbacks(end);
                    if (completed) listener.onVideoCloseAfterComplete();
                    else listener.onVideoClose((int) (SystemClock.uptimeMillis() - start));
                })
                .show();
        listener.onVideoStart();
        handler.postDelayed(end, VIDEO_MS);
    }
}
