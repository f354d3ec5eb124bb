/*
 * Lets the user name a newly added gateway child device, then saves the name and opens the
 * device's own page. initData reads the id, type, MACs and a suggested name from the Intent, and
 * the next button triggers onConfirmClick, which validates the name and calls updateEquipment. On
 * success a refresh event is posted and, once the toast is dismissed, DeviceLauncher picks the
 * target activity from the device type and startDeviceActivity hands the extras on before this
 * page finishes.
 */
package com.pritarel.smarthome.ui.home.activity.gwadddevice;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.trello.rxlifecycle3.android.ActivityEvent;
import com.pritarel.smarthome.R;
import com.pritarel.smarthome.api.ApiService;
import com.pritarel.smarthome.commons.base.BaseActivity;
import com.pritarel.smarthome.commons.network.ApiClient;
import com.pritarel.smarthome.commons.network.DataResponse;
import com.pritarel.smarthome.commons.network.ResponseObserver;
import com.pritarel.smarthome.constant.Constant;
import com.pritarel.smarthome.ui.home.activity.wp8215.Device8215Activity;
import com.pritarel.smarthome.ui.home.activity.wp8613.Device8613Activity;
import com.pritarel.smarthome.util.RxSchedulers;
import com.pritarel.smarthome.view.dialog.ToastDialog;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

@SuppressLint("NonConstantResourceId")
public class GatewayRenameDeviceActivity extends BaseActivity {
    public static final String REFRESH_ROOM_LIST_ADD = "RoomManageActivity.REFRESH_ROOM_LIST_ADD";

    @BindView(R.id.tv_gateway_rename_device_mac)
    TextView tvRenameDeviceMac;
    @BindView(R.id.et_gateway_rename_device_name)
    EditText etRenameDevice;
    @BindView(R.id.rl_gateway_rename_tip)
    View mRlGatewayRenameTip;
    @BindView(R.id.iv_gateway_rename_tip)
    ImageView mIvGatewayRenameTip;

    private String deviceId;
    private String deviceName;
    private String deviceType;
    private String deviceMac;
    private String gateWayMac;

    @Override
    public int getLayoutId() {
        return R.layout.activity_gateway_rename_device;
    }

    @Override
    public int getTitleBarId() {
        return 0;
    }

    @Override
    public void initView() {
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        Bundle result = getIntent().getExtras();
        // Without extras every device field stays null; handleViewsByDeviceType still runs and
        // changes nothing.
        if (result != null) {
            deviceId = result.getString("deviceId");
            deviceType = result.getString("deviceType");
            deviceMac = result.getString("deviceMac");
            gateWayMac = result.getString("gateWayMac");
            deviceName = result.getString("childDeviceName");

            // The MAC label and the prefilled name are only set when there is text for them; the
            // cursor is put after the last character of the name.
            if (!TextUtils.isEmpty(deviceMac)) {
                tvRenameDeviceMac.setText("MAC:" + deviceMac);
            }
            if (!TextUtils.isEmpty(deviceName)) {
                etRenameDevice.setText(deviceName);
                etRenameDevice.setSelection(deviceName.length());
            }
        }
        handleViewsByDeviceType(deviceType);
    }

    private void handleViewsByDeviceType(String deviceType) {
        // Only type "8613" swaps the tip layout for the working image; a null or other type keeps
        // the layout's default views.
        if ("8613".equals(deviceType)) {
            mRlGatewayRenameTip.setVisibility(View.GONE);
            mIvGatewayRenameTip.setVisibility(View.VISIBLE);
            mIvGatewayRenameTip.setImageResource(R.mipmap.ic_device_8613_working);
        }
    }

    @Override
    @SuppressLint("CheckResult")
    public void setListener() {
        // The returned Disposable is not kept, hence the suppressed CheckResult warning; each
        // click calls onConfirmClick.
        rxClickById(R.id.tv_gateway_rename_device_next).subscribe(this::onConfirmClick);
    }

    @Override
    public void handleMessage(Message msg) {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    private void onConfirmClick(Object ignore) throws Exception {
        // Trimming rejects a name of spaces only and, for example, turns "  Lamp " into "Lamp";
        // the field is overwritten so the launcher later gets the edited name.
        deviceName = etRenameDevice.getText().toString().trim();
        if (!TextUtils.isEmpty(deviceName)) {
            // The description is always sent as an empty string.
            updateEquipment(deviceId, deviceName, "");
        } else {
            getUiDelegate().showToast(getString(R.string.device_name_null), ToastDialog.Type.ERROR);
        }
    }

    /**
     * 更新设备信息
     */
    private void updateEquipment(String deviceId, String name, String describe) {
        // The request carries exactly the three keys id, name and describe.
        Map<String, Object> args = new HashMap<>(3);
        args.put("id", deviceId);
        args.put("name", name);
        args.put("describe", describe);
        ApiClient.create(Constant.SERVER_URL, ApiService.class)
                .updateEquipment(args)
                .compose(RxSchedulers.applySchedulers())
                .compose(this.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new ResponseObserver<DataResponse>(this, true, getString(R.string.updating_device)) {
                    @Override
                    public void onResponse(DataResponse result) {
                        // Only retCode 0 posts the refresh event and shows the success toast; any
                        // other code does nothing here.
                        if (result.getRetCode() == 0) {
                            // 刷新首页信息
                            EventBus.getDefault().post(new String[]{"HomepageFragment.REFRESH_HOMEPAGE_DATA"});
                            getUiDelegate().showToastWithDismiss(getString(R.string.add_device_successfully), ToastDialog.Type.FINISH, dialog -> {
                                // The enum constant is found by name, so type "8215" maps to
                                // DEVICE_8215 and "8613" to DEVICE_8613; any other type makes
                                // valueOf throw IllegalArgumentException.
                                DeviceLauncher.valueOf("DEVICE_".concat(GatewayRenameDeviceActivity.this.deviceType)).startDevice(GatewayRenameDeviceActivity.this.deviceId, GatewayRenameDeviceActivity.this.deviceType, GatewayRenameDeviceActivity.this.deviceName, GatewayRenameDeviceActivity.this.deviceMac, GatewayRenameDeviceActivity.this.gateWayMac, GatewayRenameDeviceActivity.this);
                            });
                        }
                    }
                });
    }

    /**
     * Builds the next page's extras from this page's extras and then overwrites the device keys,
     * so the given values win over same-named incoming keys; activity must be non-null.
     */
    public static void startDeviceActivity(String deviceId, String deviceType, String deviceName, String deviceMac, String gateWayMac, BaseActivity activity, Class<?> clazz) {
        Bundle bundle = new Bundle();
        if (activity != null) {
            if (activity.getIntent().getExtras() != null) {
                bundle.putAll(activity.getIntent().getExtras());
            }
        }
        bundle.putString("deviceId", deviceId);
        // The target pages read the type as "deviceTypeName", the MAC as "btAddress" and the name
        // as "btName", not under the keys this page received them with.
        bundle.putString("deviceTypeName", deviceType);
        bundle.putString("btAddress", deviceMac);
        bundle.putString("btName", deviceName);
        bundle.putString("gateWayMac", gateWayMac);
        // This page finishes after starting the device page, so back navigation skips it.
        activity.startActivity(clazz, bundle);
        activity.finish();
    }

    /**
     * Common signature that each DeviceLauncher constant implements, so the success handler can
     * launch any supported type through one call.
     */
    interface DeviceStarter {
        void startDevice(String deviceId, String deviceType, String deviceName, String deviceMac, String gateWayMac, BaseActivity activity);
    }

    /**
     * One constant per supported device type, each opening its own activity through
     * startDeviceActivity; a new type needs a constant named "DEVICE_" plus its type text.
     */
    enum DeviceLauncher implements DeviceStarter {
        DEVICE_8215 {
            @Override
            public void startDevice(String deviceId, String deviceType, String deviceName, String deviceMac, String gateWayMac, BaseActivity activity) {
                startDeviceActivity(deviceId, deviceType, deviceName, deviceMac, gateWayMac, activity, Device8215Activity.class);
            }
        },
        DEVICE_8613 {
            @Override
            public void startDevice(String deviceId, String deviceType, String deviceName, String deviceMac, String gateWayMac, BaseActivity activity) {
                startDeviceActivity(deviceId, deviceType, deviceName, deviceMac, gateWayMac, activity, Device8613Activity.class);
            }
        }
    }
}
