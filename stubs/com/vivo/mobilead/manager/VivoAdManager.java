// Stand-in for the vivo ad SDK's start: it succeeds when the device has a connected network.
package com.vivo.mobilead.manager;

import android.content.Context;

import com.vivo.mobilead.AdRequest;
import com.vivo.mobilead.unified.base.VivoAdError;

public class VivoAdManager {
    private static final VivoAdManager INSTANCE = new VivoAdManager();

    public static VivoAdManager getInstance() {
        return INSTANCE;
    }

    public void init(Context context, String mediaId, VInitCallback callback) {
        AdRequest.send(context, this, callback::suceess,
                () -> callback.failed(new VivoAdError(AdRequest.NO_NETWORK, AdRequest.NO_NETWORK_MSG)));
    }
}
