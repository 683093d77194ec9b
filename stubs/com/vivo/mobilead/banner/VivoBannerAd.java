// Stand-in for the vivo ad SDK's banner: its view is filled with a placeholder once the request is.
package com.vivo.mobilead.banner;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.widget.FrameLayout;

import com.vivo.mobilead.AdRequest;
import com.vivo.mobilead.listener.IAdListener;
import com.vivo.mobilead.model.VivoAdError;

public class VivoBannerAd {
    private final FrameLayout adView;

    public VivoBannerAd(Activity activity, BannerAdParams params, IAdListener listener) {
        adView = new FrameLayout(activity);
        AdRequest.send(activity, this, () -> {
            adView.addView(AdRequest.placeholder(activity, "广告 banner", Color.rgb(0x1e, 0x5a, 0xc8)));
            listener.onAdReady();
            listener.onAdShow();
        }, () -> listener.onAdFailed(new VivoAdError(AdRequest.NO_NETWORK, AdRequest.NO_NETWORK_MSG)));
    }

    public View getAdView() {
        return adView;
    }
}
