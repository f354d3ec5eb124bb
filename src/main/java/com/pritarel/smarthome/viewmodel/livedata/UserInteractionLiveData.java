/*
 * Holds one process-wide Boolean LiveData, reached through getInstance, whose overrides make
 * postValue and setValue public so any caller can publish a value.
 */
package com.pritarel.smarthome.viewmodel.livedata;

import androidx.lifecycle.LiveData;

public class UserInteractionLiveData extends LiveData<Boolean> {

    private static UserInteractionLiveData sUserInteractionLiveData = null;

    public static UserInteractionLiveData getInstance() {
        // A null result falls through to the class lock, where the second check keeps two callers
        // that both saw null from each creating an instance.
        if (sUserInteractionLiveData != null) {
            return sUserInteractionLiveData;
        }
        synchronized (UserInteractionLiveData.class) {
            if (sUserInteractionLiveData == null) {
                sUserInteractionLiveData = new UserInteractionLiveData();
            }
        }
        return sUserInteractionLiveData;
    }

    @Override
    public void postValue(Boolean value) {
        super.postValue(value);
    }

    @Override
    public void setValue(Boolean value) {
        super.setValue(value);
    }


}
