/*
 * Emits a countdown from the given number of seconds down to 0, one value per second with the
 * first at once, observed on the main thread; negative input counts from 0.
 */
package com.pritarel.smarthome.core.commons.utils;

import io.reactivex.functions.Function;
import io.reactivex.Observable;

import java.util.concurrent.TimeUnit;

public class CountdownUtils {
    public static Observable<Integer> countdown(int second) {
        if (second < 0) second = 0;
        final int start = second;
        return Observable.interval(0L, 1L, TimeUnit.SECONDS)
                .compose(RxSchedulers.<Long>applyIoMainObservable())
                .map(new Function<Long, Integer>() {
                    @Override
                    public Integer apply(Long aLong) {
                        // For 3, ticks 0 to 3 map to 3, 2, 1 and 0, and take stops after those
                        // four values.
                        return start - aLong.intValue();
                    }
                })
                .take(second + 1);
    }
}
