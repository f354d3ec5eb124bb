/*
 * Routes posts and messages for one activity through a Handler that reaches the activity only
 * through a WeakReference, so queued work does not keep the activity alive. Every send, post and
 * remove method forwards to the single ActivityHandler field after a null check. removeAllMessages
 * is one-way: it empties the queue and drops the handler, and nothing recreates it. Incoming
 * messages go to BaseActivity.handleMessage, not to dispatchMessage here.
 */
package com.pritarel.smarthome.core.commons.impl;

import android.os.Handler;
import android.os.Message;

import com.pritarel.smarthome.core.commons.base.BaseActivity;

import delegate.MessageHandler;

import java.lang.ref.WeakReference;

public class ActivityMessenger implements MessageHandler<Message> {
    /**
     * Set in the constructor and released only by removeAllMessages, so an instance cannot be
     * reused after teardown.
     */
    private ActivityHandler handler;

    public ActivityMessenger(BaseActivity activity) {
        // Handler() binds to the calling thread's Looper, so the messenger must be built on a
        // thread that has one, such as the main thread.
        handler = new ActivityHandler(activity);
    }

    @Override
    public void removeCallbacks(Runnable r) {
        if (null == handler) return;
        handler.removeCallbacks(r);
    }

    @Override
    public void postAtTime(Runnable r, long uptimeMillis) {
        if (null==handler) return;
        handler.postAtTime(r,uptimeMillis);
    }

    @Override
    public void post(Runnable r) {
        if (null == handler) return;
        handler.post(r);
    }

    @Override
    public void postDelayed(Runnable r, long delay) {
        if (null == handler) return;
        handler.postDelayed(r, delay);
    }

    @Override
    public void sendEmptyMessage(int what) {
        if (null == handler) return;
        handler.sendEmptyMessage(what);

    }

    @Override
    public void sendEmptyMessageDelayed(int what, long delayMillis) {
        if (null == handler) return;
        // obtainMessage takes a pooled Message with only what set, so this acts like
        // sendEmptyMessage with a delay.
        handler.sendMessageDelayed(handler.obtainMessage(what), delayMillis);
    }

    /**
     * 移除所有消息
     */
    @Override
    public void removeAllMessages() {
        if (handler != null) {
            // A null token removes every pending callback and message in this handler's queue,
            // whoever posted it.
            handler.removeCallbacksAndMessages(null);
            handler.activityRef.clear();
            // After this, the post and send methods return silently.
            handler = null;
        }
    }

    @Override
    public void dispatchMessage(Message msg) {
        // Always throws: delivery runs through ActivityHandler to the activity, so this entry
        // point is not meant to be called.
        throw new RuntimeException("这个这里不能调用，要在本Activity里面实现回调");
    }

    @Override
    public void sendMessage(Message msg) {
        if (null == handler) return;
        handler.sendMessage(msg);
    }

    @Override
    public void sendMessageAtTime(Message msg, long uptimeMillis) {
        if (null==handler) return;
        handler.sendMessageAtTime(msg,uptimeMillis);
    }

    @Override
    public void sendMessageDelayed(Message msg, long delayMillis) {
        if (null==handler) return;
        handler.sendMessageDelayed(msg,delayMillis);
    }

    /**
     * Static nested class, so it holds no hidden reference to the messenger and reaches the
     * activity only through the weak reference.
     */
    public static class ActivityHandler extends Handler {
        WeakReference<BaseActivity> activityRef;

        ActivityHandler(BaseActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            // Messages that arrive after the activity was collected or while it is finishing are
            // dropped without error.
            if (activityRef.get() != null && !activityRef.get().isFinishing()) {
                activityRef.get().handleMessage(msg);
            }
        }
    }
}
