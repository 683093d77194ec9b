/*
 * Connects the game to the vivo union SDK, the vivo ad SDK and Umeng analytics, and requires a
 * vivo account login and a real-name check before play. The static init methods set up the SDKs
 * with the application context. onInit registers an account callback and starts a login. A
 * successful login leads to the real-name check, while a logout or cancel shows a dialog that
 * either retries the login or ends the process. onExit hands the exit prompt to the union SDK, and
 * the instance methods all run on one lazily created Platform.
 */
package org.cocos2dx.javascript;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.util.Log;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.evnelin.llqj.vivo.R;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.vivo.mobilead.manager.VInitCallback;
import com.vivo.mobilead.manager.VivoAdManager;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.util.VOpenLog;
import com.vivo.unionsdk.open.FillRealNameCallback;
import com.vivo.unionsdk.open.VivoAccountCallback;
import com.vivo.unionsdk.open.VivoConfigInfo;
import com.vivo.unionsdk.open.VivoExitCallback;
import com.vivo.unionsdk.open.VivoUnionSDK;

public class Platform {

    /**
     * Created on first use by getInstance and then shared by onInit and onExit.
     */
    private static Platform instance;

    //核心SDK
    public static void init_game_core() {
        VivoConfigInfo configInfo = new VivoConfigInfo();
        // Privacy consent is marked as passed in the config before initSdk receives it.
        configInfo.setPassPrivacy(true);
        VivoUnionSDK.initSdk(Mapplication.getInstance(), Mapplication.APP_ID, false, configInfo);
    }

    //广告SDK，初始化失败时重试
    public static void init_game_ad() {
        // The result arrives through the callback rather than as a return value.
        VivoAdManager.getInstance().init(Mapplication.getInstance(), "YOUR_VIVO_AD_MEDIA_ID", new VInitCallback() {
            @Override
            public void suceess() {
                VOpenLog.d("SDKInit", "suceess");
            }

            @Override
            public void failed(@NonNull VivoAdError error) {
                VOpenLog.e("SDKInit", "failed: " + error.toString());
                // Failure calls init_game_ad again straight away, with no delay or attempt count,
                // so it repeats until success is reported.
                init_game_ad();
            }
        });
        VOpenLog.setEnableLog(true);
    }

    //umeng
    public static void init_um() {
        // preInit runs first, then the policy grant is submitted as accepted, then the full init
        // runs, and each call passes the same key and channel string.
        UMConfigure.preInit(Mapplication.getInstance(),"YOUR_UMENG_APPKEY","huawei");
        // 同意隐私协议
        UMConfigure.submitPolicyGrantResult(Mapplication.getInstance(), true);
        // 初始化友盟
        UMConfigure.init(Mapplication.getInstance(), "YOUR_UMENG_APPKEY", "huawei", UMConfigure.DEVICE_TYPE_PHONE, "");
        // 选用AUTO页面采集模式
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
    }


    /**
     * Takes the main activity, initialises the SDK before the account callback is registered, and
     * starts the login last.
     */
    public static void onInit(Activity activity) {
        Platform.getInstance().init_vivo(activity);
        Platform.getInstance().setLoginListion(activity);
    }

    public static void onExit(Activity activity) {
        Platform.getInstance().close_yindao(activity);
    }


    public static void moreGame(Activity activity) {

    }


    /**
     * Creates the instance on the first call and returns that same one afterwards, with no
     * locking.
     */
    public static Platform getInstance() {
        if(instance == null) {
            instance = new Platform();
        }
        return instance;
    }

    /**
     * The activity parameter is unused, and the SDK is initialised with the application context.
     */
    private void init_vivo(Activity activity){
        VivoUnionSDK.initSdk(Mapplication.getInstance(),
                Mapplication.APP_ID,false);
    }

    private void setLoginListion(Activity mainActivity) {
        // Registered before the login call below, so the login result reaches these handlers.
        VivoUnionSDK.registerAccountCallback(mainActivity, new VivoAccountCallback() {
            @Override
            public void onVivoAccountLogin(String username,String openid ,String authtoke) {
                //登录成功
                fillRealName(mainActivity);
                // Logs the three values joined with no separator.
                Log.d("test","onVivoAccountLogin: "+username+openid+authtoke);
            }
            @Override
            public void onVivoAccountLogout(int code) {
                Log.d("test","onVivoAccountLogout: "+ code);
                // A logout sends the player back to the login-or-quit dialog.
                showLoginTips(mainActivity);
            }
            @Override
            public void onVivoAccountLoginCancel() {
                // 取消登录操作的回调
                showLoginTips(mainActivity);
            }
        });
        VivoUnionSDK.login(mainActivity);
    }

    private void showLoginTips(Activity mainActivity) {
        // The dialog is not cancelable, so the player must pick login or quit. A login that is
        // cancelled again comes back through the registered callback and shows this dialog once
        // more.
        new AlertDialog.Builder(mainActivity)
                .setIcon(R.mipmap.ic_launcher)
                .setTitle("提示")
                .setMessage("请登录vivo账号，拒绝将退出游戏")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        VivoUnionSDK.login(mainActivity);
                    }
                })
                .setNegativeButton("拒绝", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        mainActivity.finish();
                        // Runs after finishing the activity and ends the whole process.
                        System.exit(0);
                    }
                })
                .setCancelable(false)
                .create()
                .show();
    }

    public void fillRealName(Activity acti){
        // Statuses 0 and 1 only show a toast so play continues, statuses 2 to 5 also finish the
        // activity, and any other value does nothing.
        VivoUnionSDK.fillRealNameInfo(acti, new FillRealNameCallback() {
            @Override
            public void onRealNameStatus(int status) {
                /**
                 * 返回玩家实名制验证结果
                 */
                switch (status) {
                    case 0:
                        //status:0, 提示玩家已经实名制
                        Toast.makeText(acti,"用户已实名制",Toast.LENGTH_SHORT).show();
                        break;
                    case 1:
                        //status:1, 提示玩家实名制成功
                        Toast.makeText(acti,"实名制成功",Toast.LENGTH_SHORT).show();
                        break;
                    case 2:
                        //status:2, 提示玩家实名制失败并关闭游戏
                        Toast.makeText(acti,"实名制失败",Toast.LENGTH_SHORT).show();
                        // Closes only the activity, and unlike the quit button in showLoginTips it
                        // does not exit the process.
                        acti.finish();
                        break;
                    case 3:
                        //status:3，提示实名状态未知并关闭游戏
                        Toast.makeText(acti,"实名状态未知",Toast.LENGTH_SHORT).show();
                        acti.finish();
                        break;
                    case 4:
                        //status:4，提示更新vivo服务安全插件并关闭游戏
                        Toast.makeText(acti,"apk版本不支持，请去应用商店更新vivo服务安全插件",Toast.LENGTH_SHORT).show();
                        acti.finish();
                        break;
                    case 5:
                        //status:5，提示非vivo手机不支持并关闭游戏
                        Toast.makeText(acti,"非vivo手机不支持",Toast.LENGTH_SHORT).show();
                        acti.finish();
                        break;
                    default:
                        break;
                }
            }
        });
    }

    public void close_yindao(Activity acti) {
        // Confirming the SDK exit prompt finishes the activity, and cancelling leaves it running
        // because onExitCancel is empty.
        VivoUnionSDK.exit(acti,new VivoExitCallback() {
            @Override
            public void onExitConfirm() {
                //退出游戏
                acti.finish();
            }

            @Override
            public void onExitCancel() {

            }

        });
    }


}
