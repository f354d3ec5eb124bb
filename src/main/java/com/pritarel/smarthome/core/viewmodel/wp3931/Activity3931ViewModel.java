/*
 * Groups the LiveData for a device with several functions. The UV and anion functions each have a
 * single-start time and a list of timing entries, and both lists use Settings3931TimingBean as the
 * element type. Alongside these sit an anion on/off Integer and a TVOC working interval. No value
 * is set in this class. Each getter returns its field directly, so whoever holds the ViewModel can
 * post to or observe that same holder. The spelling of getAinonOpen differs from the other anion
 * getters, and callers must use it as written.
 */
package com.pritarel.smarthome.core.viewmodel.wp3931;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.pritarel.smarthome.core.bean.Settings3931TimingBean;

import java.util.List;

public class Activity3931ViewModel extends AndroidViewModel {

    private MutableLiveData<Integer> mUvSingleStartTime = new MutableLiveData<>(); // uv单次开始时间数据
    private MutableLiveData<List<Settings3931TimingBean>> mUvTimingData = new MutableLiveData<>(); // uv预约定时数据
    private MutableLiveData<Integer> mAinonOpen = new MutableLiveData<>(); // 离子开启/关闭数据
    private MutableLiveData<Integer> mAnionSingleStartTime = new MutableLiveData<>(); // 离子单次开始时间数据
    private MutableLiveData<List<Settings3931TimingBean>> mAnionTimingData = new MutableLiveData<>(); // 离子定时数据
    private MutableLiveData<Integer> mTvocWorkingInterval = new MutableLiveData<>(); // tvoc工作时间间隔

    public Activity3931ViewModel(@NonNull Application application) {
        super(application);
    }

    public MutableLiveData<Integer> getAinonOpen() {
        return mAinonOpen;
    }

    public MutableLiveData<Integer> getAnionSingleStartTime() {
        return mAnionSingleStartTime;
    }

    public MutableLiveData<List<Settings3931TimingBean>> getAnionTimingData() {
        return mAnionTimingData;
    }

    public MutableLiveData<Integer> getTvocWorkingInterval() {
        return mTvocWorkingInterval;
    }

    public MutableLiveData<Integer> getUvSingleStartTime() {
        return mUvSingleStartTime;
    }

    public MutableLiveData<List<Settings3931TimingBean>> getUvTimingData() {
        return mUvTimingData;
    }

}
