/*
 * Holds one observable Boolean for the water status, which the owning screen reads and updates
 * through the getter.
 */
package com.pritarel.smarthome.viewmodel.wp6150;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

public class Activity6150ViewModel extends AndroidViewModel {
    private MutableLiveData<Boolean> waterStatusLiveData=new MutableLiveData<>();

    public Activity6150ViewModel(@NonNull Application application) {
        super(application);
    }


    public MutableLiveData<Boolean> getWaterStatusLiveData() {
        return waterStatusLiveData;
    }
}
