/*
 * Adds two network calls to the device plumbing inherited from LastBaseViewModel: one reads the
 * device's mouse function settings and one writes a single feature value. Each is returned as an
 * RxJava Observable that does nothing until the caller subscribes. The base-class data hooks
 * return no data here.
 */
package com.pritarel.smarthome.core.viewmodel.wp8580;

import androidx.annotation.NonNull;

import com.pritarel.smarthome.core.bean.Device8580FunctionBean;
import com.pritarel.smarthome.core.bean.Device8580SettingBean;
import com.pritarel.smarthome.core.commons.base.BaseActivity;
import com.pritarel.smarthome.core.commons.network.DataResponse;
import com.pritarel.smarthome.core.viewmodel.base.DeviceInfoModel;
import com.pritarel.smarthome.core.viewmodel.base.LastBaseViewModel;

import io.reactivex.Observable;

import org.json.JSONObject;

public class Activity8580ViewModel extends LastBaseViewModel<Device8580SettingBean> {

    public Activity8580ViewModel(@NonNull BaseActivity activity, DeviceInfoModel deviceInfoModel) {
        super(activity, deviceInfoModel);
    }

    @Override
    public Device8580SettingBean instructDataToRealtimeData(String[] strings) {
        return null;
    }

    @Override
    public boolean computeSaveTime(Device8580SettingBean device8580SettingBean) {
        return false;
    }

    @Override
    public void historyDataReply(String[] strings){

    }

    /**
     * Sends the current device id and this view model's HTTP request tag, and types the response
     * body as Device8580FunctionBean.
     */
    public Observable<DataResponse<Device8580FunctionBean>> queryMouseFunction(){
        return getNetworkService().queryMouseFunction(getDeviceId(),getHttpRequestTag());
    }

    /**
     * func and value are passed to setFeature unchanged, so the caller chooses both the feature
     * key and its value's format.
     */
    public Observable<DataResponse<JSONObject>> featureSetMouse(String func,String value){
        return getNetworkService().setFeature(getDeviceId(),func,value,getHttpRequestTag());
    }
}
