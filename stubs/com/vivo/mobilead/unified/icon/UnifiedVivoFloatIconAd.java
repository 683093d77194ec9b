// Stand-in for the vivo ad SDK's float icon: a placeholder added over the activity at x, y.
package com.vivo.mobilead.unified.icon;

import android.app.Activity;
import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.vivo.mobilead.AdRequest;
import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;

/**
 * Params are ignored here, unlike the SDK, where the position ID chooses which ad is requested.
 */
public class UnifiedVivoFloatIconAd {
    private final Activity activity;
    private final UnifiedVivoFloatIconAdListener listener;
    private TextView icon;

    public UnifiedVivoFloatIconAd(Activity activity, AdParams params, UnifiedVivoFloatIconAdListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    public void loadAd() {
        AdRequest.send(activity, this, listener::onAdReady,
                () -> listener.onAdFailed(new VivoAdError(AdRequest.NO_NETWORK, AdRequest.NO_NETWORK_MSG)));
    }

    public void showAd(Activity activity, int x, int y) {
        icon = AdRequest.placeholder(activity, "图标", Color.rgb(0x1b, 0x7a, 0x3a));
        activity.addContentView(icon, new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT));
        icon.setX(x);
        icon.setY(y);
        listener.onAdShow();
    }

    /** Removes the icon; a load still under way is not answered. */
    public void destroy() {
        AdRequest.cancel(this);
        if (icon != null) ((ViewGroup) icon.getParent()).removeView(icon);
    }
}
