/*
 * Holds only the UV single-start time and the UV timing list for a device screen, and reuses
 * Settings3931TimingBean as the list element type. Neither holder gets a value here. The getters
 * expose the mutable fields directly for observing and posting.
 */
package com.pritarel.smarthome.core.viewmodel.wp3932;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.pritarel.smarthome.core.bean.Settings3931TimingBean;

import java.util.List;

public class Activity3932ViewModel extends AndroidViewModel {

    private MutableLiveData<Integer> mUvSingleStartTime = new MutableLiveData<>(); // uv单次开始时间数据
    private MutableLiveData<List<Settings3931TimingBean>> mUvTimingData = new MutableLiveData<>(); // uv预约定时数据

    public Activity3932ViewModel(@NonNull Application application) {
        super(application);
    }

    public MutableLiveData<Integer> getUvSingleStartTime() {
        return mUvSingleStartTime;
    }

    public MutableLiveData<List<Settings3931TimingBean>> getUvTimingData() {
        return mUvTimingData;
    }
}
