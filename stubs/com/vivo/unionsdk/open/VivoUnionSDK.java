// Stand-in for the vivo game SDK (no account service is rebuilt): login and exit are plain dialogs
// that the player answers, and the real-name check answers from the phone's maker.
package com.vivo.unionsdk.open;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.EditText;

import java.util.UUID;

public class VivoUnionSDK {
    private static final String TAG = "VivoUnionSDK";
    private static VivoAccountCallback accountCallback;

    public static void initSdk(Context context, String appId, boolean debug) {
        initSdk(context, appId, debug, new VivoConfigInfo());
    }

    public static void initSdk(Context context, String appId, boolean debug, VivoConfigInfo info) {
        // Only logs here; the context, the debug flag and the rest of info are ignored, unlike the
        // vivo SDK, which initializes itself here.
        Log.i(TAG, "initSdk " + appId + " passPrivacy=" + info.passPrivacy);
    }

    public static void registerAccountCallback(Activity activity, VivoAccountCallback callback) {
        accountCallback = callback;
    }

    /** A vivo-account dialog: 登录 logs in under the name typed, 取消 cancels. */
    public static void login(Activity activity) {
        EditText name = new EditText(activity);
        name.setHint("vivo账号");
        new AlertDialog.Builder(activity)
                .setTitle("vivo账号登录")
                .setView(name)
                .setPositiveButton("登录", (dialog, which) -> {
                    String user = name.getText().toString();
                    // The second and third arguments come from the typed name's hash and
                    // name-based UUID, so one name always gives the same values.
                    accountCallback.onVivoAccountLogin(user, Integer.toHexString(user.hashCode()),
                            UUID.nameUUIDFromBytes(user.getBytes()).toString());
                })
                .setNegativeButton("取消", (dialog, which) -> accountCallback.onVivoAccountLoginCancel())
                .setCancelable(false)
                .show();
    }

    /** 0 (already real-named) on a vivo phone, 5 (not a vivo phone) elsewhere. */
    public static void fillRealNameInfo(Activity activity, FillRealNameCallback callback) {
        int status = "vivo".equalsIgnoreCase(Build.MANUFACTURER) ? 0 : 5;
        new Handler(Looper.getMainLooper()).post(() -> callback.onRealNameStatus(status));
    }

    public static void exit(Activity activity, VivoExitCallback callback) {
        new AlertDialog.Builder(activity)
                .setTitle("退出游戏")
                .setMessage("确定要退出游戏吗？")
                .setPositiveButton("退出", (dialog, which) -> callback.onExitConfirm())
                .setNegativeButton("取消", (dialog, which) -> callback.onExitCancel())
                .setCancelable(false)
                .show();
    }
}
