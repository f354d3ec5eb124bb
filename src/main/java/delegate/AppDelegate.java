/*
 * Only onCreate and onDestroy must be written by an implementer; onAppForeground and
 * onAppBackground need overriding only when a delegate reacts to the whole app changing state.
 */
package delegate;

/**
 * Lifecycle hooks an activity hands on to (BaseActivity.appDelegate): its own creation and
 * destruction, and the whole app moving to the foreground (first activity started) or to the
 * background (last activity stopped). The app hooks have empty defaults.
 */
public interface AppDelegate {

    void onCreate();

    void onDestroy();

    default void onAppForeground() {
    }

    default void onAppBackground() {
    }
}
