/*
 * Holds LiveData for one device screen: a single-start time as an Integer and a list of
 * Settings3918TimingBean timing entries. Neither has a value until a caller sets one. The getters
 * return the mutable objects themselves, so any holder can both observe and write them.
 */
package com.pritarel.smarthome.core.viewmodel.wp3918;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.pritarel.smarthome.core.bean.Settings3918TimingBean;

import java.util.List;

public class Activity3918ViewModel extends AndroidViewModel {

    private MutableLiveData<Integer> mSingleStartTime = new MutableLiveData<>(); // 单次开始时间
    private MutableLiveData<List<Settings3918TimingBean>> mAppointmentTimingData = new MutableLiveData<>(); // 预约定时数据

    public Activity3918ViewModel(@NonNull Application application) {
        super(application);
    }

    public MutableLiveData<List<Settings3918TimingBean>> getAppointmentTimingData() {
        return mAppointmentTimingData;
    }

    public MutableLiveData<Integer> getSingleStartTime() {
        return mSingleStartTime;
    }

}
