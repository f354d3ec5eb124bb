/*
 * Mirrors Handler's post and send methods with a generic message type; the one default method maps
 * Handler's null-token removal onto removeAllMessages.
 */
package delegate;

/**
 * A screen's android.os.Handler, as BaseActivity.getMessageHandler() and
 * BaseFragment.getMessageHandler() hand it out (ActivityMessenger, FragmentMessenger): runnables
 * and messages posted through it run on the main thread, messages reach the screen's
 * handleMessage, and removeAllMessages drops everything still queued (called when the screen is
 * destroyed). The names are android.os.Handler's.
 *
 * @param <T> the message type (android.os.Message)
 */
public interface MessageHandler<T> {

    void post(Runnable r);

    void postDelayed(Runnable r, long delayMillis);

    /**
     * In Handler's terms, postAtTime and sendMessageAtTime take an absolute time on the
     * SystemClock.uptimeMillis clock, while the Delayed forms take a delay counted from now.
     */
    void postAtTime(Runnable r, long uptimeMillis);

    void removeCallbacks(Runnable r);

    void sendEmptyMessage(int what);

    void sendEmptyMessageDelayed(int what, long delayMillis);

    void sendMessage(T msg);

    void sendMessageAtTime(T msg, long uptimeMillis);

    void sendMessageDelayed(T msg, long delayMillis);

    /**
     * In Handler's terms, dispatchMessage delivers the message at once on the calling thread
     * instead of queueing it.
     */
    void dispatchMessage(T msg);

    /** Removes every queued runnable and message. */
    void removeAllMessages();

    /**
     * Handler's own form of removeAllMessages: a null token removes everything queued. (The
     * messengers post no tokens, so any other token finds nothing to remove.)
     */
    default void removeCallbacksAndMessages(Object token) {
        if (token == null) {
            removeAllMessages();
        }
    }
}
