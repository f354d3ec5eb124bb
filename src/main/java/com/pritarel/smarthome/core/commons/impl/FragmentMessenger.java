/*
 * Forwards posts and messages for a fragment through a Handler that reaches the fragment only
 * through a WeakReference. Each received message is passed to BaseFragment.handleMessage while the
 * fragment is still reachable. The handler is final and never replaced. removeAllMessages empties
 * the queue and clears the reference but keeps the handler, so later messages find no fragment and
 * are dropped, while later posted Runnables still run. Unlike ActivityMessenger, there is no
 * finishing check.
 */
package com.pritarel.smarthome.core.commons.impl;

import android.os.Handler;
import android.os.Message;

import com.pritarel.smarthome.core.commons.base.BaseFragment;

import delegate.MessageHandler;

import java.lang.ref.WeakReference;

public class FragmentMessenger implements MessageHandler<Message> {
    /**
     * Public and final, so callers can use the Handler directly, for example for obtainMessage.
     */
    public final FragmentHandler handler;

    public FragmentMessenger(BaseFragment fragment) {
        handler = new FragmentHandler(fragment);
    }

    @Override
    public void removeCallbacks(Runnable r) {
        if (null == handler) return;
        handler.removeCallbacks(r);
    }

    @Override
    public void postAtTime(Runnable r, long uptimeMillis) {
        handler.postAtTime(r, uptimeMillis);
    }

    @Override
    public void post(Runnable r) {
        handler.post(r);
    }

    @Override
    public void postDelayed(Runnable r, long delay) {
        handler.postDelayed(r, delay);
    }

    @Override
    public void sendEmptyMessage(int what) {
        handler.sendEmptyMessage(what);
    }

    @Override
    public void sendEmptyMessageDelayed(int what, long delayMillis) {
        // Builds a Message that carries only what, then delays it like sendMessageDelayed.
        handler.sendMessageDelayed(handler.obtainMessage(what), delayMillis);
    }

    /**
     * 移除所有消息
     */
    @Override
    public void removeAllMessages() {
        if (handler != null) {
            // A null token removes every pending callback and message in the queue.
            handler.removeCallbacksAndMessages(null);
            handler.fragmentRef.clear();
        }

    }

    @Override
    public void dispatchMessage(Message msg) {
        // Always throws: delivery runs through FragmentHandler to the fragment instead.
        throw new RuntimeException("这个不能调用，要在本Fragment里面实现回调");
    }

    @Override
    public void sendMessage(Message msg) {
        handler.sendMessage(msg);
    }

    @Override
    public void sendMessageAtTime(Message msg, long uptimeMillis) {
        handler.sendMessageAtTime(msg, uptimeMillis);
    }

    @Override
    public void sendMessageDelayed(Message msg, long delayMillis) {
        handler.sendMessageDelayed(msg, delayMillis);
    }

    public static class FragmentHandler extends Handler {
        WeakReference<BaseFragment> fragmentRef;

        FragmentHandler(BaseFragment fragment) {
            fragmentRef = new WeakReference<>(fragment);
        }

        @Override
        public void handleMessage(Message msg) {
            // There is no lifecycle check, so any fragment that is still reachable gets the
            // message, whatever its state.
            if (fragmentRef.get() != null) {
                fragmentRef.get().handleMessage(msg);
            }
        }
    }
}
