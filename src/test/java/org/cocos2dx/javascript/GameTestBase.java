/*
 * Gives every test a fresh start and shared helpers: ad singletons and the log are cleared before
 * each test, and time moves only when idle advances the main looper. Script output is read back
 * from the log, so a check must follow the idle that delivers its event.
 */
package org.cocos2dx.javascript;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** Starts AppActivity as Android does, with fresh ad singletons, and reads what reached the script. */
@RunWith(RobolectricTestRunner.class)
public abstract class GameTestBase {
    @Before
    public void freshAds() {
        // Clearing the static _interface fields keeps ads and their state from an earlier test's
        // activity out of this one.
        Ad_banner._interface = null;
        Ad_interst._interface = null;
        Ad_Native_Interst._interface = null;
        Ad_Native_icon._interface = null;
        Ad_RewardVideo._interface = null;
        // js() and log() read the whole log, so without this the counts would include earlier
        // tests.
        ShadowLog.clear();
    }

    static AppActivity launch() {
        return Robolectric.setupActivity(AppActivity.class);
    }

    static void idle(long ms) {
        // Runs the main-looper tasks due within ms of fake time; idle(0) runs only those already
        // due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    static void network(boolean on) {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes every AdRequest answer a failure.
        shadowOf(cm).setActiveNetworkInfo(on ? ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED) : null);
    }

    /** Lines of the given tag in the log. */
    static List<String> log(String tag) {
        List<String> lines = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            lines.add(item.msg);
        }
        return lines;
    }

    /** Lines of script that the engine bridge was given. */
    static List<String> js() {
        List<String> lines = new ArrayList<>();
        for (String line : log("Cocos2dxJavascriptJavaBridge")) {
            // Turns a logged line such as evalString: on_ad_close(1) into on_ad_close(1).
            lines.add(line.replace("evalString: ", ""));
        }
        return lines;
    }
}
