/*
 * Holds two LiveData holders, an integer start time and a list of timing beans. Both are created
 * in the constructor and only exposed through getters, so every caller works on the same
 * instances.
 */
package com.pritarel.smarthome.viewmodel.wp3928;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.pritarel.smarthome.bean.Settings3928TimingBean;

import java.util.List;

public class Activity3928ViewModel extends AndroidViewModel {

    private MutableLiveData<Integer> mSingleStartTime;

    private MutableLiveData<List<Settings3928TimingBean>> mAppointmentTimingData;

    public Activity3928ViewModel(@NonNull Application application) {
        super(application);
        // Both holders start with no value, and this class itself never sets one.
        mSingleStartTime = new MutableLiveData<>();
        mAppointmentTimingData = new MutableLiveData<>();
    }

    public MutableLiveData<List<Settings3928TimingBean>> getAppointmentTimingData() {
        return mAppointmentTimingData;
    }

    public MutableLiveData<Integer> getSingleStartTime() {
        return mSingleStartTime;
    }
}
