/*
 * Keeps three LiveData holders for a screen: an integer start time, an integer start mode and a
 * list of timing beans. Each is created once in the constructor, and the getters hand out those
 * same objects, so writers and observers meet on one instance.
 */
package com.pritarel.smarthome.viewmodel.wp3925;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.pritarel.smarthome.bean.Settings3925TimingBean;

import java.util.List;

public class Activity3925ViewModel extends AndroidViewModel {

    private MutableLiveData<Integer> mSingleStartTime;

    /**
     * Created empty like its siblings, so observers get no callback until a value is set.
     */
    private MutableLiveData<Integer> mSingleStartMode;
    private MutableLiveData<List<Settings3925TimingBean>> mAppointmentTimingData;

    public Activity3925ViewModel(@NonNull Application application) {
        super(application);
        mSingleStartTime = new MutableLiveData<>();
        mSingleStartMode = new MutableLiveData<>();
        mAppointmentTimingData = new MutableLiveData<>();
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
