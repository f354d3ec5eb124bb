/*
 * Holds four MutableLiveData slots for one screen: three integers (a switch state, a mode and an
 * interval) and a list of Settings6928TimingBean entries. The class only hands out the same
 * instances through its getters and never writes to them, so each stays unset until a caller posts
 * a value, and every observer sees whatever any caller posts.
 */
package com.pritarel.smarthome.core.viewmodel.wp6928;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.pritarel.smarthome.core.bean.Settings6928TimingBean;

import java.util.List;

public class Activity6928ViewModel extends AndroidViewModel {

    private MutableLiveData<Integer> mOffLineWorkSwitchState = new MutableLiveData<>();
    private MutableLiveData<Integer> mOffLineWorkMode = new MutableLiveData<>();
    private MutableLiveData<Integer> mOffLineWorkInterval = new MutableLiveData<>();
    private MutableLiveData<List<Settings6928TimingBean>> mOffLineWorkTimingData = new MutableLiveData<>();

    public Activity6928ViewModel(@NonNull Application application) {
        super(application);
    }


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
