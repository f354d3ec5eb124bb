/*
 * Forwards equipment requests for one device type to ApiService through ApiClient. Each method
 * returns a LiveDataWithState that the caller observes for the response.
 * update1320MedicineEquipment sends the timing list as JSON, and updateEquipment sends its fields
 * as a map.
 */
package com.pritarel.smarthome.viewmodel.wp1320;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;

import com.google.gson.JsonObject;
import com.pritarel.smarthome.bean.Query1320MedicineEquipmentBean;
import com.pritarel.smarthome.bean.Settings1320TimingBean;
import com.pritarel.smarthome.commons.network.ApiClient;
import com.pritarel.smarthome.commons.network.DataResponse;
import com.pritarel.smarthome.api.ApiService;
import com.pritarel.smarthome.library.util.GsonUtils;
import com.pritarel.smarthome.viewmodel.livedata.LiveDataWithState;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SettingFragment1320VModel extends AndroidViewModel {

    public SettingFragment1320VModel(@NonNull Application application) {
        super(application);
    }

    /**
     * 删除设备
     *
     * @param mac 设备Mac地址
     */
    public LiveDataWithState<DataResponse<JsonObject>> deleteEquipment(String mac) {
        // Builds an ApiService through ApiClient on each call and returns the request's LiveData
        // directly.
        return ApiClient.create(ApiService.class).deleteEquipment(mac);
    }

    public LiveDataWithState<DataResponse<Query1320MedicineEquipmentBean>> queryMedicineEquipment(String mac) {
        return ApiClient.create(ApiService.class).queryMedicineEquipment(mac);
    }

    public LiveDataWithState<DataResponse<JsonObject>> update1320MedicineEquipment(String mac, String switchValue, List<Settings1320TimingBean> timingList) {
        // Serializes the timing list into a JSON array string with the shared Gson; a null list
        // becomes "null".
        String gsonString = GsonUtils.getInstance().getGson().toJson(timingList);
        return ApiClient.create(ApiService.class).update1320MedicineEquipment(mac, switchValue, gsonString);
    }

    /**
     * @param name     修改后的设备名称
     * @param describe 修改后的设备描述
     */
    public LiveDataWithState<DataResponse<JsonObject>> updateEquipment(String mac, String name, String describe) {
        // Sized for the three entries put below.
        Map<String, Object> map = new HashMap<>(3);
        map.put("", mac);
        map.put("name", name);
        map.put("describe", describe);
        return ApiClient.create(ApiService.class).updateEquipment(map);
    }
}
