/*
 * Lists the calls AppActivity makes on each ad; AdsTest expects get_state to give 1 while loading,
 * 2 while shown, and 0 otherwise.
 */
package org.cocos2dx.javascript;

/**
 * What each ad class does for AppActivity, which the script reaches through its static calls.
 */
public interface Ad_Interface {
    void init_ad(AppActivity app);

    void show_ad(AppActivity app);

    void close_ad(AppActivity app);

    void set_fail_event(Runnable event);

    void set_close_event(Runnable event);

    int get_state();

    String get_ad_id();
}
