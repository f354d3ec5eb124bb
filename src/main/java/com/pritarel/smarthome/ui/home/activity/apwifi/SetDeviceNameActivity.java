/*
 * Lets the user name a newly connected device and registers it with the backend. initData reads
 * room id, MAC and device type from the launching intent's extras and picks an illustration by
 * type. initView hands the confirm view and name field to InputTextHelper, and setListener sends
 * confirm clicks into addGateway. When the response's return code is 0, it posts a homepage
 * refresh over EventBus and shows a finishing toast. When that toast's dialog callback fires, it
 * opens the screen for that device type with the new device id, sets RESULT_OK and finishes.
 */
package com.pritarel.smarthome.ui.home.activity.apwifi;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.JsonObject;
import com.trello.rxlifecycle3.android.ActivityEvent;
import com.pritarel.smarthome.R;
import com.pritarel.smarthome.api.ApiService;
import com.pritarel.smarthome.commons.base.BaseActivity;
import com.pritarel.smarthome.commons.network.ApiClient;
import com.pritarel.smarthome.commons.network.DataResponse;
import com.pritarel.smarthome.commons.network.ResponseObserver;
import com.pritarel.smarthome.constant.Constant;
import com.pritarel.smarthome.lib.util.InputTextHelper;
import com.pritarel.smarthome.lib.util.RxSchedulers;
import com.pritarel.smarthome.ui.home.activity.wp3101or3102.Device3101And3102Activity;
import com.pritarel.smarthome.ui.home.activity.wp3201.Device3201Activity;
import com.pritarel.smarthome.ui.home.activity.wp3911.Device3911WiFiActivity;
import com.pritarel.smarthome.ui.home.activity.wp6003c.Device6003cActivity;
import com.pritarel.smarthome.ui.home.activity.wp6013.Device6013Activity;
import com.pritarel.smarthome.ui.home.activity.wp6223.Device6223Activity;
import com.pritarel.smarthome.ui.home.activity.wp8580.Device8580Activity;
import com.pritarel.smarthome.ui.home.activity.wp8601.wifi.Device8601WiFiActivity;
import com.pritarel.smarthome.ui.home.activity.wp8621.Device8621WiFiActivity;
import com.pritarel.smarthome.view.dialog.ToastDialog;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

@SuppressLint("NonConstantResourceId")
public class SetDeviceNameActivity extends BaseActivity {

    @BindView(R.id.tv_set_device_name_mac)
    TextView tvSetDeviceNameMac;
    @BindView(R.id.et_set_device_name)
    EditText etSetDeviceName;
    @BindView(R.id.tv_set_device_name_confirm)
    TextView tvSetDeviceNameConfirm;
    @BindView(R.id.iv_set_device_name_tip)
    ImageView ivSetDeviceNameTip;

    private InputTextHelper mInputTextHelper;
    /**
     * Room, MAC and type are set once in initData and sent unchanged in the add-device request;
     * mDeviceType also chooses the tip image.
     */
    private String mRoomId;
    private String mMac;
    private String mDeviceType;

    @Override
    public int getLayoutId() {
        return R.layout.activity_set_device_name;
    }

    @Override
    public int getTitleBarId() {
        // Returns 0 rather than a view id, unlike SetWifiActivity, which returns R.id.tb_set_wifi.
        return 0;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // getExtras is dereferenced at once, so the launching intent must carry extras; a missing
        // key just leaves its field null.
        Bundle bundle = getIntent().getExtras();
        mRoomId = bundle.getString("roomId");
        mMac = bundle.getString("mac");
        mDeviceType = bundle.getString("deviceType");
        // The MAC label is filled only when a MAC was passed; for example, mac "AABB" shows
        // "MAC:AABB".
        if (!TextUtils.isEmpty(mMac)) {
            tvSetDeviceNameMac.setText("MAC:".concat(mMac));
        }

        // Each comparison puts the literal first, so a null type falls through to the default
        // room-selection image instead of throwing. Any type not listed here, including "6013",
        // also gets that default.
        if ("6223".equals(mDeviceType)) {
            ivSetDeviceNameTip.setImageResource(R.mipmap.pic_ap_reset_6223_device_01);
        } else if ("8580".equals(mDeviceType)) {
            ivSetDeviceNameTip.setImageResource(R.mipmap.pic_device_8580);
        } else if ("8602".equals(mDeviceType)) {
            ivSetDeviceNameTip.setImageResource(R.mipmap.pic_device_8601_wifi);
        } else if ("3911".equals(mDeviceType)) {
            ivSetDeviceNameTip.setImageResource(R.mipmap.ic_device_3911_wifi);
        } else if ("3101".equals(mDeviceType)) {
            ivSetDeviceNameTip.setImageResource(R.mipmap.ic_device_3101_wifi);
        } else if ("3102".equals(mDeviceType)) {
            ivSetDeviceNameTip.setImageResource(R.mipmap.ic_device_3102_wifi);
        } else if ("6004".equals(mDeviceType)) {
            ivSetDeviceNameTip.setImageResource(R.mipmap.ic_device_6003c);
        } else if ("3201".equals(mDeviceType)) {
            ivSetDeviceNameTip.setImageResource(R.mipmap.ic_device_3201);
        } else if ("8621".equals(mDeviceType)) {
            ivSetDeviceNameTip.setImageResource(R.mipmap.pic_device_8621_wifi);
        } else {
            ivSetDeviceNameTip.setImageResource(R.mipmap.pic_ap_device_select_room);
        }
    }

    @Override
    public void handleMessage(Message msg) {

    }

    @Override
    public void initView() {
        // InputTextHelper is given the confirm view and the single name field to watch.
        mInputTextHelper = new InputTextHelper(tvSetDeviceNameConfirm);
        mInputTextHelper.bindEditTexts(etSetDeviceName);
    }

    @SuppressLint("CheckResult")
    @Override
    public void setListener() {
        // Each click on the confirm view runs onConfirmClick; the returned subscription is not
        // kept, which is why CheckResult is suppressed.
        rxClickById(R.id.tv_set_device_name_confirm)
                .subscribe(this::onConfirmClick);
    }

    private void onConfirmClick(Object o) throws Exception {
        // The name is read at click time and sent with the room, MAC and type stored by initData.
        final String name = getEditTextString(etSetDeviceName);
        addGateway(mRoomId, name, mMac, mDeviceType);
    }

    private void addGateway(String roomId, String name, String mac, final String type) {
        // The capacity of 4 matches the four keys put below. HashMap accepts null values, so a
        // missing roomId still goes in as a key mapped to null.
        Map<String, Object> params = new HashMap<>(4);
        params.put("roomId", roomId);
        params.put("name", name);
        params.put("mac", mac);
        params.put("type", type);
        // bindUntilEvent(DESTROY) ends the request when the activity is destroyed, so no callback
        // runs after that point.
        ApiClient.create(Constant.BASE_URL, ApiService.class)
                .addDevice(params)
                .compose(RxSchedulers.ioToMain())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new ResponseObserver<DataResponse<JsonObject>>(this, true, getString(R.string.ap_set_device_name_adding)) {
                    @Override
                    public void onSuccess(DataResponse<JsonObject> response) {
                        // Only a return code of 0 counts as success; any other code does nothing
                        // here and leaves the screen open.
                        if (response.getRetCode() == 0) {
                            // The event is a one-element String array, the same shape
                            // SetWifiActivity.onEventMainThread reads at index 0.
                            EventBus.getDefault().post(new String[]{"HomepageFragment.REFRESH_HOMEPAGE_DATA"});
                            // Navigation waits for the toast's dialog callback, so the device
                            // screen opens and this activity finishes only once that callback
                            // fires. Name, type and mac are captured from addGateway's parameters.
                            getUiDelegate().showToast(getString(R.string.ap_set_device_name_success), ToastDialog.Type.FINISH, dialog -> openDeviceActivity(name, response, type, mac, dialog));
                        }
                    }

                    private void openDeviceActivity(final String name, DataResponse<JsonObject> response, final String deviceType, String mac, DialogInterface dialog) {
                        // Starts from this screen's launch extras, so keys such as roomId and mac
                        // travel on to the device screen next to the keys added below.
                        Bundle bundle = getIntent().getExtras();
                        bundle.putString("btName", name);
                        bundle.putString("status", "0");
                        // deviceId is set only when the result has an id member. For example, a
                        // result of {"id":12} gives "12", while a null result leaves deviceId
                        // unset.
                        if (response.getResult() != null && response.getResult().get("id") != null) {
                            bundle.putString("deviceId", response.getResult().get("id").getAsString());
                        }
                        bundle.putString("deviceType", deviceType);
                        bundle.putString("deviceName", name);
                        bundle.putString("deviceMac", mac);
                        bundle.putString("btAddress", mac);
                        // Maps type codes to device screens; for example, "6004" opens the 6003c
                        // screen and "8602" the 8601 WiFi screen. A type with no match starts
                        // nothing, but the result is still set and the activity still finishes.
                        if ("6223".equals(deviceType)) {
                            startActivity(Device6223Activity.class, bundle);
                        } else if ("6013".equals(deviceType)) {
                            startActivity(Device6013Activity.class, bundle);
                        } else if ("8580".equals(deviceType)) {
                            startActivity(Device8580Activity.class, bundle);
                        } else if ("8602".equals(deviceType)) {
                            startActivity(Device8601WiFiActivity.class, bundle);
                        } else if ("3911".equals(deviceType)) {
                            startActivity(Device3911WiFiActivity.class, bundle);
                        } else if ("3101".equals(mDeviceType)
                                || "3102".equals(mDeviceType)) {
                            startActivity(Device3101And3102Activity.class, bundle);
                        } else if ("6004".equals(deviceType)) {
                            startActivity(Device6003cActivity.class, bundle);
                        } else if ("3201".equals(deviceType)) {
                            startActivity(Device3201Activity.class, bundle);
                        } else if ("8621".equals(deviceType)) {
                            startActivity(Device8621WiFiActivity.class, bundle);
                        }

                        // RESULT_OK reports the addition to the caller, and finish runs after
                        // startActivity so the new screen takes this one's place.
                        setResult(RESULT_OK);
                        finish();
                    }
                });
    }

}
