/*
 * Only carries a Boolean water status in LiveData that screens both set and observe through the
 * getter.
 */
package com.pritarel.smarthome.core.viewmodel.wp6150;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

public class Activity6150ViewModel extends AndroidViewModel {

    /**
     * No initial value, so observers fire only after a first set.
     */
    private MutableLiveData<Boolean> waterStatusLiveData = new MutableLiveData<>();

    public Activity6150ViewModel(@NonNull Application application) {
        super(application);
    }

    public MutableLiveData<Boolean> getWaterStatusLiveData() {
        return waterStatusLiveData;
    }
}
