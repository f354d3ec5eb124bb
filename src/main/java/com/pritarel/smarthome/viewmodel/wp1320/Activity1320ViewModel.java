/*
 * Holds a list of Settings1320TimingBean in a LiveDataWithState that screens both update and
 * observe through getSettingsData; this class itself never fills the list.
 */
package com.pritarel.smarthome.viewmodel.wp1320;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;

import com.pritarel.smarthome.bean.Settings1320TimingBean;
import com.pritarel.smarthome.viewmodel.livedata.LiveDataWithState;

import java.util.List;

public class Activity1320ViewModel extends AndroidViewModel {

    private LiveDataWithState<List<Settings1320TimingBean>> settingsData = new LiveDataWithState<>();

    public Activity1320ViewModel(@NonNull Application application) {
        super(application);
    }

    public LiveDataWithState<List<Settings1320TimingBean>> getSettingsData() {
        return settingsData;
    }
}
