package com.trello.rxlifecycle3.android;

import android.view.View;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.MainThreadDisposable;

/**
 * Observable source that emits the shared token b each time view a is detached from its window. It
 * never completes on its own.
 */
final class d_2 implements ObservableOnSubscribe<Object>
{
    static final Object b = new Object();
    final View a;

    public d_2(View view)
    {
        this.a = view;
    }

    @Override
    public void subscribe(final ObservableEmitter<Object> emitter) throws Exception
    {
        // Throws unless called on the main thread, because the attach listener has to be
        // registered there.
        MainThreadDisposable.verifyMainThread();

        final a_2 listener = new a_2(emitter);
        // The disposable is set before the listener is added, so disposing the emitter always
        // unregisters it.
        emitter.setDisposable(listener);

        a.addOnAttachStateChangeListener(listener);
    }

    // Emits the shared token when the view is detached; unregisters itself on dispose
    class a_2 extends MainThreadDisposable implements View.OnAttachStateChangeListener
    {
        final ObservableEmitter<Object> b;

        public a_2(ObservableEmitter<Object> emitter)
        {
            this.b = emitter;
        }

        @Override protected void onDispose()
        {
            d_2.this.a.removeOnAttachStateChangeListener(this);
        }

        @Override public void onViewAttachedToWindow(View view)
        {
        }

        @Override public void onViewDetachedFromWindow(View view)
        {
            b.onNext(d_2.b);
        }
    }
}
