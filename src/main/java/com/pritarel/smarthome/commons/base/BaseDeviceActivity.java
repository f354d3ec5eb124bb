/*
 * Device screen base that, once the base setup has run, asks the server for a start advertisement
 * keyed by the subclass's device MAC. When a usable one comes back, it opens AdvertisementActivity
 * with the advertisement in a bundle. The status bar uses light font.
 */
package com.pritarel.smarthome.commons.base;

import android.os.Bundle;
import android.text.TextUtils;

import com.trello.rxlifecycle3.android.ActivityEvent;
import com.pritarel.smarthome.api.ApiService;
import com.pritarel.smarthome.bean.AdvertisementBean;
import com.pritarel.smarthome.commons.network.ApiClient;
import com.pritarel.smarthome.commons.network.DataResponse;
import com.pritarel.smarthome.commons.network.ResponseObserver;
import com.pritarel.smarthome.constant.Constant;
import com.pritarel.smarthome.core.util.RxSchedulers;
import com.pritarel.smarthome.ui.home.activity.AdvertisementActivity;

/**
 * 设备页面基类：启动时根据设备 Mac 查询设备开机广告
 */
public abstract class BaseDeviceActivity extends BaseActivity {

    @Override
    protected boolean statusBarDarkFont() {
        // Light status bar font, unlike the base default.
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The base setup, including the init hooks, finishes before getDeviceMac is called for the
        // query.
        super.onCreate(savedInstanceState);
        //查询设备开机广告
        queryEquipmentStartAdvertisement(getDeviceMac());
    }

    protected abstract String getDeviceMac();

    /**
     * 根据Mac地址查询设备开机广告
     */
    private void queryEquipmentStartAdvertisement(String deviceMac) {
        // RxSchedulers.ioToMain() and the DESTROY binding are passed to r0, so the response is not
        // delivered after the activity is destroyed.
        ApiClient.create(Constant.SERVER_URL, ApiService.class)
                .getStartAdvertisement(deviceMac)
                .r0(RxSchedulers.ioToMain())
                .r0(bindUntilEvent(ActivityEvent.DESTROY))
                .b(new ResponseObserver<DataResponse<AdvertisementBean>>(this,false) {

                    @Override
                    public void onSuccess(DataResponse<AdvertisementBean> response) {
                        // Only retCode 0 with a result that has a non-empty id and a non-null
                        // image opens the advertisement. Any other response does nothing.
                        if (response.getRetCode() == 0) {
                            AdvertisementBean result = response.getResult();
                            if (result != null && !TextUtils.isEmpty(result.getId()) && result.getImg() != null) {
                                Bundle bundle = new Bundle();
                                bundle.putParcelable("advertisement",result);
                                // leave() is called on the delegate before the advertisement
                                // screen starts.
                                getUiDelegate().leave();
                                startActivity(AdvertisementActivity.class,bundle);
                            }
                        }
                    }
                });
    }
}
