/*
 * Holds LiveData for one device screen: a single-start time, a single-start mode and a list of
 * Settings3925TimingBean timing entries. All three start with no value. The getters hand out the
 * mutable objects themselves, so screens read and write the same shared instances through this
 * ViewModel.
 */
package com.pritarel.smarthome.core.viewmodel.wp3925;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.pritarel.smarthome.core.bean.Settings3925TimingBean;

import java.util.List;

public class Activity3925ViewModel extends AndroidViewModel {

    private MutableLiveData<Integer> mSingleStartTime = new MutableLiveData<>(); // 单次开始时间
    private MutableLiveData<Integer> mSingleStartMode = new MutableLiveData<>(); // 单次开始模式
    private MutableLiveData<List<Settings3925TimingBean>> mAppointmentTimingData = new MutableLiveData<>(); // 预约定时数据

    public Activity3925ViewModel(@NonNull Application application) {
        super(application);
    }

    public MutableLiveData<List<Settings3925TimingBean>> getAppointmentTimingData() {
        return mAppointmentTimingData;
    }

    public MutableLiveData<Integer> getSingleStartMode() {
        return mSingleStartMode;
    }

    public MutableLiveData<Integer> getSingleStartTime() {
        return mSingleStartTime;
    }

}
