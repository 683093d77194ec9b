// Stand-in for the Cocos2d-x engine's activity: no engine is rebuilt, only what the game shell calls.
package org.cocos2dx.lib;

import android.app.Activity;
import android.os.Bundle;
import android.widget.FrameLayout;

/**
 * An Activity whose content is a plain FrameLayout standing for the game's surface. There is no GL
 * thread: runOnGLThread runs the task on the UI thread.
 */
public class Cocos2dxActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(new FrameLayout(this));
    }

    /**
     * Cocos2d-x queues this task on its GL render thread instead.
     */
    public void runOnGLThread(Runnable task) {
        runOnUiThread(task);
    }
}
