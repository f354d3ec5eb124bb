/*
 * Holds one process-wide Boolean LiveData, reached through getInstance, whose setValue and
 * postValue are public so any caller can publish the flag.
 */
package com.pritarel.smarthome.core.viewmodel.livedata;

import androidx.lifecycle.LiveData;

public class UserInteractionLiveData extends LiveData<Boolean> {

    @Override
    public void postValue(Boolean value) {
        super.postValue(value);
    }

    @Override
    public void setValue(Boolean value) {
        super.setValue(value);
    }

    private static UserInteractionLiveData sUserInteractionLiveData;

    public static UserInteractionLiveData getInstance() {
        // The second null check inside the lock means two threads that both pass the first check
        // still create only one instance.
        if (sUserInteractionLiveData != null) {
            return sUserInteractionLiveData;
        } else {
            synchronized (UserInteractionLiveData.class) {
                if (sUserInteractionLiveData == null) {
                    sUserInteractionLiveData = new UserInteractionLiveData();
                }
            }
        }
        return sUserInteractionLiveData;
    }
}
