// Stand-in helper for the vivo ad SDK (not one of its classes): no ad service is rebuilt. Every
// request is answered on the main looper after a short network delay: filled when the device has a
// connected network, else failed.
package com.vivo.mobilead;

import android.content.Context;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.Gravity;
import android.widget.TextView;

public final class AdRequest {
    public static final long DELAY_MS = 500;
    public static final int NO_NETWORK = 40001;
    public static final String NO_NETWORK_MSG = "no connected network";
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static void send(Context context, Object ad, Runnable filled, Runnable failed) {
        NetworkInfo info = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE))
                .getActiveNetworkInfo();
        boolean online = info != null && info.isConnected();
        Log.i("VivoAd", ad.getClass().getSimpleName() + (online ? " filled" : " failed: " + NO_NETWORK_MSG));
        MAIN.postDelayed(online ? filled : failed, ad, DELAY_MS);
    }

    /** Drops the answers still due to this ad. */
    public static void cancel(Object ad) {
        MAIN.removeCallbacksAndMessages(ad);
    }

    /** The placeholder that stands for an ad's picture: a solid block with a word on it. */
    public static TextView placeholder(Context context, String text, int color) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextColor(Color.WHITE);
        view.setBackgroundColor(color);
        view.setGravity(Gravity.CENTER);
        view.setPadding(24, 24, 24, 24);
        return view;
    }
}
