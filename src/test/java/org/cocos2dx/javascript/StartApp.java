/*
 * A single test that starts the activity, lets two seconds of fake time pass, and prints the view
 * tree of the content view and then of the latest dialog for a person to read; it asserts nothing.
 * It does not extend GameTestBase, so no singleton or log reset is done.
 */
package org.cocos2dx.javascript;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;

/**
 * Starts the app under Robolectric as on a vivo phone, and prints the log and what the screen
 * shows: mvn -B test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test
    public void start() {
        // Sends log lines to standard output as they are written.
        ShadowLog.stream = System.out;
        ShadowBuild.setManufacturer("vivo");
        AppActivity activity = Robolectric.setupActivity(AppActivity.class);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        System.out.println("== screen ==");
        print(activity.findViewById(android.R.id.content), "");
        System.out.println("== dialog ==");
        print(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "");
    }

    /**
     * Prints one line per view: the class name, a GONE or INVISIBLE mark, and any quoted text,
     * indented two spaces per level. A visible TextView prints as TextView "text".
     */
    private static void print(View view, String indent) {
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        String shown = view.getVisibility() == View.VISIBLE ? "" : view.getVisibility() == View.GONE ? " GONE" : " INVISIBLE";
        System.out.println(indent + view.getClass().getSimpleName() + shown + text);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent + "  ");
            }
        }
    }
}
