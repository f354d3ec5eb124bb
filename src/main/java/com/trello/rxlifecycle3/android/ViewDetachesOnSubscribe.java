/*
 * Turns a View's detach events into an Observable source. Each subscriber gets its own
 * EmitterListener, which is both the attach-state listener on the view and the Disposable of the
 * emitter. Every detach pushes the shared SIGNAL downstream, and disposing the subscription
 * removes the listener from the view again. Subscribing is allowed only on the main thread.
 */
package com.trello.rxlifecycle3.android;

import android.view.View;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.MainThreadDisposable;

/**
 * Observable source that emits the shared SIGNAL each time the view is detached from its window.
 * It never completes on its own.
 */
final class ViewDetachesOnSubscribe implements ObservableOnSubscribe<Object>
{
    /**
     * One shared instance, so downstream can compare by identity; it carries no data.
     */
    static final Object SIGNAL = new Object();
    /**
     * The view observed by every subscription made from this source.
     */
    final View view;

    public ViewDetachesOnSubscribe(View view)
    {
        this.view = view;
    }

    @Override
    public void subscribe(final ObservableEmitter<Object> emitter) throws Exception
    {
        // Throws unless called on the main thread, because the attach listener has to be
        // registered there.
        MainThreadDisposable.verifyMainThread();

        // A new listener per subscribe call, so several subscribers to one view each hold their
        // own registration.
        final EmitterListener listener = new EmitterListener(emitter);
        // The disposable is set before the listener is added, so disposing the emitter always
        // unregisters it.
        emitter.setDisposable(listener);

        // Registered last; a detach that happened before this call is not reported.
        view.addOnAttachStateChangeListener(listener);
    }

    // Emits the shared SIGNAL when the view is detached; unregisters itself on dispose
    class EmitterListener extends MainThreadDisposable implements View.OnAttachStateChangeListener
    {
        final ObservableEmitter<Object> emitter;

        public EmitterListener(ObservableEmitter<Object> emitter)
        {
            this.emitter = emitter;
        }

        /**
         * MainThreadDisposable runs this on the main thread even when dispose is called from
         * elsewhere, where the listener may be removed.
         */
        @Override protected void onDispose()
        {
            ViewDetachesOnSubscribe.this.view.removeOnAttachStateChangeListener(this);
        }

        /**
         * Attach events are ignored, so a view that is attached again and later detached emits
         * SIGNAL again.
         */
        @Override public void onViewAttachedToWindow(View view)
        {
        }

        @Override public void onViewDetachedFromWindow(View view)
        {
            // Emits without completing, so the stream stays open for later detaches until it is
            // disposed.
            emitter.onNext(SIGNAL);
        }
    }
}
