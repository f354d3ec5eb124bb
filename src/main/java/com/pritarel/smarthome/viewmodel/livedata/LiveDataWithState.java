/*
 * Pairs a LiveData value with a second LiveData that carries an Idle, Loading, Success or Error
 * state, so one holder reports both a result and its progress. The post methods dedupe against the
 * last requested state and may run on any thread. The set methods dedupe against the stored state
 * and, like LiveData.setValue, need the main thread.
 */
package com.pritarel.smarthome.viewmodel.livedata;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

public class LiveDataWithState<T> extends LiveData<T> {

    private MutableLiveData<State> stateLiveData;

    /**
     * Written by both changeState and setState, so a post is skipped when it repeats a state that
     * was just set directly.
     */
    private volatile State lastState;

    public LiveDataWithState() {
        stateLiveData = new MutableLiveData<>();
        // lastState starts as null, so this first Idle is always posted.
        changeState(State.Idle);
    }

    /**
     * Callable from any thread. A state equal to the one last requested is skipped, so observers are
     * not told it again.
     */
    public void changeState(State state) {
        State value = lastState;
        if (state != value) {
            lastState = state;
            stateLiveData.postValue(state);
        }
    }

    public LiveData<State> getStateLiveData() {
        return stateLiveData;
    }

    public void postError() {
        changeState(State.Error);
    }

    public void postLoading() {
        changeState(State.Loading);
    }

    public void postSuccess() {
        changeState(State.Success);
    }

    @Override
    public void postValue(T value) {
        super.postValue(value);
    }

    public void setError() {
        setState(State.Error);
    }

    public void setLoading() {
        setState(State.Loading);
    }

    public void setState(State state) {
        State value = stateLiveData.getValue();
        if (state != value) {
            lastState = state;
            stateLiveData.setValue(state);
        }
    }

    public void setSuccess() {
        setState(State.Success);
    }

    @Override
    public void setValue(T value) {
        super.setValue(value);
    }

    public enum State {
        Idle,
        Success,
        Loading,
        Error
    }

}
