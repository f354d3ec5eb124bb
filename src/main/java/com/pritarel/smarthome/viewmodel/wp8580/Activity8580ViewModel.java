/*
 * Gives a device screen two network calls: one reads the mouse function settings and one sets a
 * single feature key to a value. Each passes getDeviceId() from BaseViewModel to the network
 * service and returns that call's result as is.
 */
package com.pritarel.smarthome.viewmodel.wp8580;

import com.pritarel.smarthome.bean.Device8580FunctionBean;
import com.pritarel.smarthome.commons.network.DataResponse;
import com.pritarel.smarthome.viewmodel.base.BaseViewModel;

import io.reactivex.z;

import org.json.JSONObject;

public class Activity8580ViewModel extends BaseViewModel {

    public Activity8580ViewModel(String wifiMac, String deviceType) {
        super(wifiMac, deviceType);
    }

    public z<DataResponse<Device8580FunctionBean>> queryMouseFunction() {
        return getNetworkService().queryMouseFunction(getDeviceId());
    }

    public z<DataResponse<JSONObject>> featureSetMouse(String keyFeature, String value) {
        return getNetworkService().featureSetMouse(getDeviceId(), keyFeature, value);
    }

}
