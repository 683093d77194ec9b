// Stand-in for the Cocos2d-x engine's Java-to-script bridge: there is no JS engine, so it logs the line.
package org.cocos2dx.lib;

import android.util.Log;

public class Cocos2dxJavascriptJavaBridge {
    /**
     * Only logs the script, unlike Cocos2d-x, which runs it in its JavaScript engine.
     */
    public static void evalString(String value) {
        Log.i("Cocos2dxJavascriptJavaBridge", "evalString: " + value);
    }
}
