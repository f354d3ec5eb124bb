/*
 * Wraps the device API calls for the settings screen. Each method returns the LiveDataWithState
 * from the API service, so the caller observes the result instead of blocking. Every request
 * carries the device activity's simple name as its tag.
 */
package com.pritarel.smarthome.core.viewmodel.wp1320;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;

import com.google.gson.JsonObject;
import com.pritarel.smarthome.core.bean.Query1320MedicineEquipmentBean;
import com.pritarel.smarthome.core.bean.Settings1320TimingBean;
import com.pritarel.smarthome.core.commons.network.DataResponse;
import com.pritarel.smarthome.core.commons.network.RetrofitClient;
import com.pritarel.smarthome.core.commons.utils.GsonUtils;
import com.pritarel.smarthome.core.ui.home.activity.wp1320.Device1320Activity;
import com.pritarel.smarthome.core.viewmodel.livedata.LiveDataWithState;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SettingFragment1320VModel extends AndroidViewModel {

    public SettingFragment1320VModel(@NonNull Application application) {
        super(application);
    }

    private String getHttpRequestTag() {
        return Device1320Activity.class.getSimpleName();
    }

    public LiveDataWithState<DataResponse<JsonObject>> deleteEquipment(String id) {
        return RetrofitClient.getApiService().deleteEquipmentLiveData(id, getHttpRequestTag());
    }

    public LiveDataWithState<DataResponse<JsonObject>> updateEquipment(String device_id, String nick_name, String describe) {
        // Capacity 3 matches the three keys sent: id, name and describe.
        Map<String, Object> params = new HashMap<>(3);
        params.put("id", device_id);
        params.put("name", nick_name);
        params.put("describe", describe);
        return RetrofitClient.getApiService().updateEquipmentLiveData(params, getHttpRequestTag());
    }

    public LiveDataWithState<DataResponse<Query1320MedicineEquipmentBean>> queryMedicineEquipment(String device_id) {
        return RetrofitClient.getApiService().queryMedicineEquipment(device_id, getHttpRequestTag());
    }

    public LiveDataWithState<DataResponse<JsonObject>> update1320MedicineEquipment(String device_id, String nick_name, List<Settings1320TimingBean> timing) {
        // The timing list is sent as one JSON string produced by Gson, not as separate fields.
        return RetrofitClient.getApiService().updateMedicineEquipment2(device_id, nick_name, GsonUtils.getInstance().getGson().toJson(timing), getHttpRequestTag());
    }
}
