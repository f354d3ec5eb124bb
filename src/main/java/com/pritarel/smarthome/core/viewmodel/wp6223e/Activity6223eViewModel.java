/*
 * Holds a device name and the device's detector settings as LiveData. queryDeviceSettings fetches
 * the settings over the network for the device given to the base class and posts them. The
 * realtime and history hooks required by LastBaseViewModel return no data.
 */
package com.pritarel.smarthome.core.viewmodel.wp6223e;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.pritarel.smarthome.core.bean.Query6223DetectorSettingBean;
import com.pritarel.smarthome.core.commons.base.BaseActivity;
import com.pritarel.smarthome.core.commons.network.DataResponse;
import com.pritarel.smarthome.core.commons.network.NetworkObserver;
import com.pritarel.smarthome.core.commons.utils.RxSchedulers;
import com.pritarel.smarthome.core.viewmodel.base.DeviceInfoModel;
import com.pritarel.smarthome.core.viewmodel.base.LastBaseViewModel;

public class Activity6223eViewModel extends LastBaseViewModel<Object> {
    private MutableLiveData<String> deviceName = new MutableLiveData<>();

    private MutableLiveData<Query6223DetectorSettingBean> settingData = new MutableLiveData<>();

    public Activity6223eViewModel(@NonNull BaseActivity baseActivity, DeviceInfoModel device) {
        super(baseActivity, device);
    }

    public MutableLiveData<String> getDeviceName() {
        return deviceName;
    }

    public MutableLiveData<Query6223DetectorSettingBean> getSettingData() {
        return settingData;
    }

    /**
     * 查询设备设置数据
     */
    public void queryDeviceSettings() {
        // Uses the base class's device id and request tag, and the compose step applies the shared
        // scheduler transformer before subscribing.
        getNetworkService().queryDetectorEquipment(getDeviceId(), getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .subscribe(new NetworkObserver<DataResponse<Query6223DetectorSettingBean>>(getBaseActivity(), false, "") {
                    @Override
                    public void onSuccess(DataResponse<Query6223DetectorSettingBean> data) {
                        Query6223DetectorSettingBean settingBean = new Query6223DetectorSettingBean();
                        // A failing retCode or a null result still posts a value, a new empty
                        // bean, so observers always hear back on a success callback.
                        if (data.getRetCode() == 0 && data.getResult() != null) {
                            settingBean = data.getResult();
                        }
                        // postValue queues the update to the main thread, so it works whichever
                        // thread the callback runs on.
                        getSettingData().postValue(settingBean);
                    }
                });
    }

    @Override
    public boolean computeSaveTime(Object data) {
        return false;
    }

    @Override
    public Object instructDataToRealtimeData(String[] dataList) {
        return null;
    }

    @Override
    public void historyDataReply(String[] dataList) {

    }
}
