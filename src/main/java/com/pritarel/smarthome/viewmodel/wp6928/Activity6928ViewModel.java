/*
 * Holds four observable values for an offline-work screen: a switch state, a mode and an interval
 * as integers, and a list of timing entries. The ViewModel starts all four empty and has no logic
 * of its own. Each getter hands out the MutableLiveData itself, so the code holding the ViewModel
 * both writes values into these holders and observes them.
 */
package com.pritarel.smarthome.viewmodel.wp6928;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.pritarel.smarthome.bean.Settings6928TimingBean;

import java.util.List;

public class Activity6928ViewModel extends AndroidViewModel {
    private MutableLiveData<Integer> mOffLineWorkSwitchState = new MutableLiveData<>();
    private MutableLiveData<Integer> mOffLineWorkMode = new MutableLiveData<>();
    private MutableLiveData<Integer> mOffLineWorkInterval = new MutableLiveData<>();
    private MutableLiveData<List<Settings6928TimingBean>> mOffLineWorkTimingData = new MutableLiveData<>();
    public Activity6928ViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Returns the writable holder rather than a read-only LiveData view, so callers can set or
     * post new values directly.
     */
    public MutableLiveData<Integer> getOffLineWorkInterval() {
        return mOffLineWorkInterval;
    }

    public MutableLiveData<Integer> getOffLineWorkMode() {
        return mOffLineWorkMode;
    }

    public MutableLiveData<Integer> getOffLineWorkSwitchState() {
        return mOffLineWorkSwitchState;
    }

    public MutableLiveData<List<Settings6928TimingBean>> getOffLineWorkTimingData() {
        return mOffLineWorkTimingData;
    }
}
