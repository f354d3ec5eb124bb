/*
 * Holds a UV start-time integer and a UV timing list as LiveData. It reuses the
 * Settings3931TimingBean type rather than a type of its own. Both holders are created in the
 * constructor and shared through their getters.
 */
package com.pritarel.smarthome.viewmodel.wp3932;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.pritarel.smarthome.bean.Settings3931TimingBean;

import java.util.List;

public class Activity3932ViewModel  extends AndroidViewModel {

    private MutableLiveData<Integer> mUvSingleStartTime;

    private MutableLiveData<List<Settings3931TimingBean>> mUvTimingData;

    public Activity3932ViewModel(@NonNull Application application) {
        super(application);
        // Neither holder has a value until a caller sets one through its getter.
        mUvSingleStartTime = new MutableLiveData<>();
        mUvTimingData = new MutableLiveData<>();
    }

    public MutableLiveData<Integer> getUvSingleStartTime() {
        return mUvSingleStartTime;
    }

    public MutableLiveData<List<Settings3931TimingBean>> getUvTimingData() {
        return mUvTimingData;
    }
}
