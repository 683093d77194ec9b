// Stand-in for the vivo ad SDK's interstitial: a placeholder in a dialog that the player closes.
package com.vivo.mobilead.interstitial;

import android.app.Activity;
import android.app.AlertDialog;
import android.graphics.Color;

import com.vivo.mobilead.AdRequest;
import com.vivo.mobilead.listener.IAdListener;
import com.vivo.mobilead.model.VivoAdError;

/**
 * Params are ignored here, unlike the SDK, where the position ID chooses which ad is requested.
 */
public class VivoInterstitialAd {
    private final Activity activity;
    private final IAdListener listener;

    public VivoInterstitialAd(Activity activity, InterstitialAdParams params, IAdListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    public void load() {
        AdRequest.send(activity, this, listener::onAdReady,
                () -> listener.onAdFailed(new VivoAdError(AdRequest.NO_NETWORK, AdRequest.NO_NETWORK_MSG)));
    }

    public void showAd() {
        new AlertDialog.Builder(activity)
                .setView(AdRequest.placeholder(activity, "插屏广告", Color.rgb(0xd0, 0x6a, 0x10)))
                .setNegativeButton("关闭", null)
                .setOnDismissListener(dialog -> listener.onAdClosed())
                .show();
        listener.onAdShow();
    }
}
