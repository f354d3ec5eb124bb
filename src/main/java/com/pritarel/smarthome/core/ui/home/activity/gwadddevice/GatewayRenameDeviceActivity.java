/*
 * Lets the user name a device just added through a gateway, then saves the name and opens that
 * device's own screen. initData fills the name box from the intent extras and picks a picture for
 * the device type. Tapping next trims the typed name, stores it in deviceName and sends it with
 * the device id in an update request. On return code 0 a home-page refresh event is posted and a
 * success dialog is shown. That dialog's callback looks up the DeviceTarget constant for the type,
 * which starts the type's activity and finishes this one.
 */
package com.pritarel.smarthome.core.ui.home.activity.gwadddevice;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.trello.rxlifecycle3.android.ActivityEvent;
import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.commons.base.BaseActivity;
import com.pritarel.smarthome.core.commons.network.DataResponse;
import com.pritarel.smarthome.core.commons.network.NetworkObserver;
import com.pritarel.smarthome.core.commons.network.RetrofitClient;
import com.pritarel.smarthome.core.commons.utils.RxSchedulers;
import com.pritarel.smarthome.core.databinding.ActivityGatewayRenameDeviceBinding;
import com.pritarel.smarthome.core.constant.Constant;
import com.pritarel.smarthome.core.view.dialog.ToastDialog;

import org.greenrobot.eventbus.EventBus;

import java.text.MessageFormat;
import java.util.HashMap;
import java.util.Map;

@SuppressLint("NonConstantResourceId")
public class GatewayRenameDeviceActivity extends BaseActivity<ActivityGatewayRenameDeviceBinding> {
    public static final String REFRESH_ROOM_LIST_ADD = "RoomManageActivity.REFRESH_ROOM_LIST_ADD";
    /**
     * Filled from the extras in initData, and all five are handed on to the device screen after a
     * successful update. deviceName is replaced by the trimmed box text on each next tap.
     */
    private String deviceId, deviceName, deviceType, deviceMac, gateWayMac;

    @Override
    public ActivityGatewayRenameDeviceBinding createViewBinding() {
        return ActivityGatewayRenameDeviceBinding.inflate(getLayoutInflater());
    }

    @Override
    public int getTitleBarId() {
        return 0;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        Bundle extras = this.getIntent().getExtras();
        if (extras != null) {
            deviceId = extras.getString("deviceId");
            deviceType = extras.getString("deviceType");
            deviceMac = extras.getString("deviceMac");
            gateWayMac = extras.getString("gateWayMac");
            // Read from a key unlike the field's name; a non-empty value here wins over the type
            // name below as the text put in the box.
            deviceName = extras.getString("childDeviceName");
            String aName = extras.getString("deviceTypeName");

            if (!TextUtils.isEmpty(deviceMac)) {
                binding.tvGatewayRenameDeviceMac.setText(MessageFormat.format("{0}{1}", "MAC:", deviceMac));
            }

            if (!TextUtils.isEmpty(deviceName)) {
                aName = deviceName;
            }

            if (!TextUtils.isEmpty(aName)) {
                binding.etGatewayRenameDeviceName.setText(aName);
                // Puts the cursor after the last character so the user can keep typing from the
                // end.
                binding.etGatewayRenameDeviceName.setSelection(aName.length());
            }
        }
        // Runs even without extras. deviceType is then null, and because each check calls equals
        // on the literal, no branch matches and nothing throws.
        handleViewsByDeviceType(deviceType);
    }

    /**
     * Only 8613, 8611 and 8218 swap the tip layout for a type picture; any other or null type
     * leaves both views as the layout defines them.
     */
    private void handleViewsByDeviceType(String deviceType) {
        if ("8613".equals(deviceType)) {
            binding.rlGatewayRenameTip.setVisibility(View.GONE);
            binding.ivGatewayRenameTip.setVisibility(View.VISIBLE);
            binding.ivGatewayRenameTip.setImageResource(R.mipmap.ic_device_8613_working);
        } else if ("8611".equals(deviceType)) {
            binding.rlGatewayRenameTip.setVisibility(View.GONE);
            binding.ivGatewayRenameTip.setVisibility(View.VISIBLE);
            binding.ivGatewayRenameTip.setImageResource(R.mipmap.m_ic_ap_reset_8611_on);
        } else if ("8218".equals(deviceType)) {
            binding.rlGatewayRenameTip.setVisibility(View.GONE);
            binding.ivGatewayRenameTip.setVisibility(View.VISIBLE);
            binding.ivGatewayRenameTip.setImageResource(R.mipmap.ic_device_8218);
        }
    }

    @Override
    public void initView() {
    }

    @Override
    protected boolean statusBarDarkFont() {
        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @SuppressLint("CheckResult")
    @Override
    public void setListener() {
        rxClickById(R.id.tv_gateway_rename_device_next).subscribe(o -> {
            // The assignment sits inside the condition, so deviceName holds the trimmed text even
            // when it is empty. For example, "  Lamp " becomes "Lamp" and is sent, while "   "
            // becomes "" and only the error dialog shows.
            if (!TextUtils.isEmpty(deviceName = binding.etGatewayRenameDeviceName.getText().toString().trim())) {
                updateEquipment(deviceId, deviceName, "");
                return;
            }
            getUiDelegate().showToastDialog(getString(R.string.device_name_null), ToastDialog.Type.ERROR);
        });
    }

    private void updateEquipment(String id, String name, String describe) {
        // Sized for its three keys; the click handler always passes an empty describe.
        Map<String, Object> map = new HashMap<>(3);
        map.put("id", id);
        map.put("name", name);
        map.put("describe", describe);

        RetrofitClient.getApiService().updateEquipment(map, getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new NetworkObserver<DataResponse>(this, true, this.getString(R.string.updating_device)) {
                    private void openTargetDevice(DialogInterface dialog) {
                        // Builds the constant name from the type code, so 8613 gives DEVICE_8613.
                        // valueOf throws IllegalArgumentException for a code with no constant, and
                        // concat throws NullPointerException on a null type. Arguments go in by
                        // position, so deviceType, deviceName and deviceMac fill the
                        // deviceTypeName, btName and btAddress slots.
                        DeviceTarget
                                .valueOf("DEVICE_".concat(deviceType))
                                .openDevice(deviceId, deviceType, deviceName, deviceMac, gateWayMac, GatewayRenameDeviceActivity.this);
                    }

                    @Override
                    public void onSuccess(DataResponse response) {
                        // Any other return code does nothing here, and the user stays on this
                        // screen with the typed name.
                        if (response.getRetCode() == 0) {
                            EventBus.getDefault().post(new String[]{"HomepageFragment.REFRESH_HOMEPAGE_DATA"});
                            // Navigation waits for the dialog's callback rather than starting
                            // right after the event is posted.
                            getUiDelegate().showToastDialog(getString(R.string.add_device_successfully), ToastDialog.Type.FINISH, dialog -> openTargetDevice(dialog));
                        }
                    }
                });
    }

    /**
     * The bundle starts as a copy of every extra the caller received, so keys passed along the add
     * flow survive. The five named keys are then overwritten, and the caller is finished after
     * tClass is started.
     */
    public static void startDeviceActivity(String deviceId, String deviceTypeName, String btName, String btAddress, String gateWayMac, BaseActivity activity, Class<?> tClass) {
        Bundle bundle = new Bundle();
        if (activity != null && activity.getIntent().getExtras() != null) {
            bundle.putAll(activity.getIntent().getExtras());
        }
        bundle.putString("deviceId", deviceId);
        bundle.putString("deviceTypeName", deviceTypeName);
        bundle.putString("btAddress", btAddress);
        bundle.putString("btName", btName);
        bundle.putString("gateWayMac", gateWayMac);
        activity.startActivity(tClass, bundle);
        activity.finish();
    }

    interface DeviceOpener {
        void openDevice(String deviceId, String deviceTypeName, String btName, String btAddress, String gateWayMac, BaseActivity activity);
    }

    /**
     * Each constant's name must be DEVICE_ followed by a type code for openTargetDevice to find
     * it, and passes that code to Constant.getActivityClass to choose the screen. The five codes
     * covered are 8218, 8215, 8613, 8611 and 8216.
     */
    enum DeviceTarget implements DeviceOpener {
        //8218
        DEVICE_8218() {
            @Override
            public void openDevice(String deviceId, String deviceTypeName, String btName, String btAddress, String gateWayMac, BaseActivity activity) {
                GatewayRenameDeviceActivity.startDeviceActivity(deviceId, deviceTypeName, btName, btAddress, gateWayMac, activity, Constant.getActivityClass("8218"));
            }
        },
        DEVICE_8215() {
            @Override
            public void openDevice(String deviceId, String deviceTypeName, String btName, String btAddress, String gateWayMac, BaseActivity activity) {
                GatewayRenameDeviceActivity.startDeviceActivity(deviceId, deviceTypeName, btName, btAddress, gateWayMac, activity, Constant.getActivityClass("8215"));
            }
        },
        DEVICE_8613() {
            @Override
            public void openDevice(String deviceId, String deviceTypeName, String btName, String btAddress, String gateWayMac, BaseActivity activity) {
                GatewayRenameDeviceActivity.startDeviceActivity(deviceId, deviceTypeName, btName, btAddress, gateWayMac, activity, Constant.getActivityClass("8613"));
            }
        },
        DEVICE_8611() {
            @Override
            public void openDevice(String deviceId, String deviceTypeName, String btName, String btAddress, String gateWayMac, BaseActivity activity) {
                GatewayRenameDeviceActivity.startDeviceActivity(deviceId, deviceTypeName, btName, btAddress, gateWayMac, activity, Constant.getActivityClass("8611"));
            }
        },
        DEVICE_8216() {
            @Override
            public void openDevice(String deviceId, String deviceTypeName, String btName, String btAddress, String gateWayMac, BaseActivity activity) {
                GatewayRenameDeviceActivity.startDeviceActivity(deviceId, deviceTypeName, btName, btAddress, gateWayMac, activity, Constant.getActivityClass("8216"));
            }
        }
    }
}
