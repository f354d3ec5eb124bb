/*
 * Holds the device name as observable LiveData that the screen reads and sets through the getter.
 */
package com.pritarel.smarthome.viewmodel.wp6223;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

public class Activity6223ViewModel extends AndroidViewModel {
    private MutableLiveData<String> deviceName=new MutableLiveData<>();

    public Activity6223ViewModel(@NonNull Application application) {
        super(application);
    }


    public MutableLiveData<String> getDeviceName() {
        return deviceName;
    }
}
