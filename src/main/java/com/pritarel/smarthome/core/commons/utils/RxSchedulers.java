/*
 * Supplies reusable transformers that make an Observable or Flowable subscribe on the io scheduler
 * and deliver items on the Android main thread; callers apply them with compose, as the countdown
 * does. Each call creates a new transformer, typed at the call site, e.g.
 * RxSchedulers.<Long>applyIoMainObservable().
 */
package com.pritarel.smarthome.core.commons.utils;

import io.reactivex.Flowable;
import io.reactivex.FlowableTransformer;
import io.reactivex.Observable;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/***
 * Rx RxSchedulers线程调度器
 */
public class RxSchedulers {

    /**
     * Observable 调度变换：在后台线程订阅，在主线程接收结果
     */

    public static <T> ObservableTransformer<T, T> applyIoMainObservable() {
        return new ObservableTransformer<T, T>() {
            @Override
            public Observable<T> apply(Observable<T> upstream) {
                // observeOn comes after subscribeOn, so downstream operators and subscribers run
                // on the main thread.
                return upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
            }
        };
    }

    /**
     * Flowable 调度变换：在后台线程订阅，在主线程接收结果
     */
    public static <T> FlowableTransformer<T, T> applyIoMainFlowable() {
        return new FlowableTransformer<T, T>() {
            @Override
            public Flowable<T> apply(Flowable<T> upstream) {
                return upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
            }
        };
    }
}
