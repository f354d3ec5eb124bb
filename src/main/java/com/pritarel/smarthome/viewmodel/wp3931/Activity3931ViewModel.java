/*
 * Groups six LiveData holders for a screen with three features. UV and anion each get a start-time
 * integer and a list of Settings3931TimingBean. A further integer flag and a TVOC interval integer
 * complete the set. Every holder is created in the constructor and reached only through its
 * getter, so values set by one caller are seen by every observer of that same holder.
 */
package com.pritarel.smarthome.viewmodel.wp3931;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.pritarel.smarthome.bean.Settings3931TimingBean;

import java.util.List;

public class Activity3931ViewModel extends AndroidViewModel {

    private MutableLiveData<Integer> mUvSingleStartTime;
    private MutableLiveData<List<Settings3931TimingBean>> mUvTimingData;

    private MutableLiveData<Integer> mAinonOpen;

    private MutableLiveData<Integer> mAnionSingleStartTime;
    /**
     * This is a separate holder from mUvTimingData even though both carry Settings3931TimingBean
     * lists, so a value posted to one never reaches observers of the other.
     */
    private MutableLiveData<List<Settings3931TimingBean>> mAnionTimingData;

    private MutableLiveData<Integer> mTvocWorkingInterval;

    /**
     * All six holders are created here and never reassigned, so every getter returns a non-null
     * object for the ViewModel's lifetime.
     */
    public Activity3931ViewModel(@NonNull Application application) {
        super(application);
        mUvSingleStartTime = new MutableLiveData<>();
        mUvTimingData = new MutableLiveData<>();
        mAinonOpen = new MutableLiveData<>();
        mAnionSingleStartTime = new MutableLiveData<>();
        mAnionTimingData = new MutableLiveData<>();
        mTvocWorkingInterval = new MutableLiveData<>();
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
