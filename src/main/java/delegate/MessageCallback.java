/*
 * Implemented by the screens; each message sent through their handler arrives here.
 */
package delegate;

import android.os.Message;

/**
 * Receives the messages sent through a screen's MessageHandler (BaseActivity, BaseFragment).
 */
public interface MessageCallback {

    void handleMessage(Message msg);
}
