/*
 * Holds two LiveData holders for a screen: an integer start time and a list of timing beans. Both
 * are created once in the constructor, and the getters only hand out those same objects, so
 * writers and observers share one instance.
 */
package com.pritarel.smarthome.viewmodel.wp3918;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.pritarel.smarthome.bean.Settings3918TimingBean;

import java.util.List;

public class Activity3918ViewModel extends AndroidViewModel {

    private MutableLiveData<Integer> mSingleStartTime;
    private MutableLiveData<List<Settings3918TimingBean>> mAppointmentTimingData;

    public Activity3918ViewModel(@NonNull Application application) {
        super(application);
        mSingleStartTime = new MutableLiveData<>();
        mAppointmentTimingData = new MutableLiveData<>();
    }

    /**
     * Returns the same holder on every call; it has no value until some caller sets one.
     */
    public MutableLiveData<List<Settings3918TimingBean>> getAppointmentTimingData() {
        return mAppointmentTimingData;
    }

    public MutableLiveData<Integer> getSingleStartTime() {
        return mSingleStartTime;
    }
}
