/*
 * Wraps a LiveData value with a second observable that carries a load state, starting at IDLE. The
 * post* helpers go through changeState, which uses postValue and may run on any thread. The set*
 * helpers go through setState, which uses setValue and so must run on the main thread. Both paths
 * record lastState so a repeated state is dropped.
 */
package com.pritarel.smarthome.core.viewmodel.livedata;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

/**
 * 该类拓展的方法 主要是用于保存LiveData的状态
 * 如View层可以设置或者获取该LiveData当前的状态。
 *
 */
public class LiveDataWithState<T> extends LiveData<T> {

    public enum State {
        IDLE,
        SUCCESS,
        LOADING,
        ERROR
    }

    private MutableLiveData<State> stateLiveData = new MutableLiveData<>();

    /**
     * volatile so a state requested on one thread is seen by changeState called on another, even
     * before the posted value is delivered.
     */
    private volatile State lastState;

    public LiveDataWithState() {
        // Posted rather than set so the constructor may run off the main thread; observers receive
        // IDLE once the main thread delivers it.
        changeState(State.IDLE);
    }

    public void changeState(State state) {
        // Repeating the last requested state is skipped so observers are not told twice. The check
        // reads the last requested value, including one still waiting to be posted.
        if (state != lastState) {
            lastState = state;
            stateLiveData.postValue(state);
        }
    }

    public LiveData<State> getStateLiveData() {
        return stateLiveData;
    }

    public void postError() {
        changeState(State.ERROR);
    }

    public void postLoading() {
        changeState(State.LOADING);
    }

    public void postSuccess() {
        changeState(State.SUCCESS);
    }

    @Override
    public void postValue(T value) {
        super.postValue(value);
    }

    public void setError() {
        setState(State.ERROR);
    }

    public void setLoading() {
        setState(State.LOADING);
    }

    public void setState(State state) {
        // Compares with the delivered value, not lastState, so a state still pending from
        // postValue cannot block setting it directly; lastState is kept in step for later
        // changeState calls.
        if (state != stateLiveData.getValue()) {
            lastState = state;
            stateLiveData.setValue(state);
        }
    }

    public void setSuccess() {
        setState(State.SUCCESS);
    }

    @Override
    public void setValue(T value) {
        // Overridden only to make LiveData's protected setValue public.
        super.setValue(value);
    }

}
