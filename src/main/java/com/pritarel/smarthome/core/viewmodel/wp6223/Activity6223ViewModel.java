/*
 * Only carries a device name string in LiveData that screens both set and observe through the
 * getter.
 */
package com.pritarel.smarthome.core.viewmodel.wp6223;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

public class Activity6223ViewModel extends AndroidViewModel {

    /**
     * Empty until set, so observers see nothing before the first value.
     */
    private MutableLiveData<String> deviceName = new MutableLiveData<>();


    public Activity6223ViewModel(@NonNull Application application) {
        super(application);
    }

    public MutableLiveData<String> getDeviceName() {
        return deviceName;
    }
}
