/*
 * Shows details for one device (mDeviceMac, model, home and room, and version) and lets the user
 * open the room-moving screen for it. The six string fields come from the launching intent's
 * extras on a fresh start, or from the saved state after recreation. onSaveInstanceState writes
 * them back under the same keys, so both paths must stay in step. initData fills the static rows
 * and starts a network query whose success callback fills the location and version rows. The
 * location row's click handler consults isNotSharedDevice, which for a shared device also shows a
 * prompt and blocks navigation.
 */
package com.pritarel.smarthome.core.ui.share.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import com.trello.rxlifecycle3.android.ActivityEvent;
import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.bean.DeviceHomeRoomBean;
import com.pritarel.smarthome.core.commons.base.BaseActivity;
import com.pritarel.smarthome.core.commons.network.DataResponse;
import com.pritarel.smarthome.core.commons.network.NetworkObserver;
import com.pritarel.smarthome.core.commons.network.RetrofitClient;
import com.pritarel.smarthome.core.commons.utils.RxSchedulers;
import com.pritarel.smarthome.core.databinding.ActivitySingleDeviceLocationBinding;
import com.pritarel.smarthome.core.ui.home.activity.MoveRoomActivity;
import com.pritarel.smarthome.core.view.dialog.ConfirmDialog;

@SuppressLint("NonConstantResourceId")
public class SingleDeviceLocationActivity extends BaseActivity<ActivitySingleDeviceLocationBinding> {
    /**
     * Keys used both for the intent extras and for the saved instance state. A launching screen
     * must use these same keys, and any key that is missing is read as an empty string.
     */
    public static final String ARG_PARAM_DEVICE_MAC_KEY = "btAddress";
    public static final String ARG_PARAM_DEVICE_ID_KEY = "deviceId";
    public static final String ARG_PARAM_DEVICE_MODEL_KEY = "deviceModel";
    public static final String ARG_PARAM_DEVICE_HOME_ID = "homeId";
    public static final String ARG_PARAM_DEVICE_SHARED_ID = "sharedId";
    public static final String ARG_PARAM_DEVICE_BIN_VERSION = "binVersion";

    private String mDeviceMac;
    private String mDeviceId;
    private String mDeviceModel;
    private String mHomeId;
    private String mSharedId;
    private String mBinVersion;

    @Override
    public ActivitySingleDeviceLocationBinding createViewBinding() {
        return ActivitySingleDeviceLocationBinding.inflate(getLayoutInflater());
    }

    @Override
    public int getTitleBarId() {
        return 0;
    }

    @Override
    protected boolean statusBarDarkFont() {
        return false;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // A null bundle means a fresh start, so values come from the intent; after recreation they
        // come from what onSaveInstanceState stored. Either way an absent key becomes an empty
        // string, never null.
        if (savedInstanceState == null) {
            mDeviceMac = getIntent().getExtras().getString(ARG_PARAM_DEVICE_MAC_KEY, "");
            mDeviceId = getIntent().getExtras().getString(ARG_PARAM_DEVICE_ID_KEY, "");
            mDeviceModel = getIntent().getExtras().getString(ARG_PARAM_DEVICE_MODEL_KEY, "");
            mHomeId = getIntent().getExtras().getString(ARG_PARAM_DEVICE_HOME_ID, "");
            mSharedId = getIntent().getExtras().getString(ARG_PARAM_DEVICE_SHARED_ID, "");
            mBinVersion = getIntent().getExtras().getString(ARG_PARAM_DEVICE_BIN_VERSION, "");
        } else {
            mDeviceMac = savedInstanceState.getString(ARG_PARAM_DEVICE_MAC_KEY, "");
            mDeviceId = savedInstanceState.getString(ARG_PARAM_DEVICE_ID_KEY, "");
            mDeviceModel = savedInstanceState.getString(ARG_PARAM_DEVICE_MODEL_KEY, "");
            mHomeId = savedInstanceState.getString(ARG_PARAM_DEVICE_HOME_ID, "");
            mSharedId = savedInstanceState.getString(ARG_PARAM_DEVICE_SHARED_ID, "");
            mBinVersion = savedInstanceState.getString(ARG_PARAM_DEVICE_BIN_VERSION, "");
        }
        binding.tvDeviceMac.setText(mDeviceMac);
        // An empty device id skips the query, so the location and version rows stay as the layout
        // defines them.
        queryEquipmentHomeRoom(mDeviceId);
        // The model divider and row are made visible only when a model was supplied; otherwise
        // they keep their layout state.
        if (!TextUtils.isEmpty(mDeviceModel)) {
            binding.vLineModel.setVisibility(View.VISIBLE);
            binding.llDeviceModel.setVisibility(View.VISIBLE);
            binding.tvDeviceModel.setText(mDeviceModel);
        }
    }

    @Override
    public void initView() {

    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        // Writes exactly the keys initData reads back, so adding a field means handling it in both
        // places.
        outState.putString(ARG_PARAM_DEVICE_MAC_KEY, mDeviceMac);
        outState.putString(ARG_PARAM_DEVICE_ID_KEY, mDeviceId);
        outState.putString(ARG_PARAM_DEVICE_MODEL_KEY, mDeviceModel);
        outState.putString(ARG_PARAM_DEVICE_HOME_ID, mHomeId);
        outState.putString(ARG_PARAM_DEVICE_SHARED_ID, mSharedId);
        outState.putString(ARG_PARAM_DEVICE_BIN_VERSION, mBinVersion);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void setListener() {
        binding.llLocationAndRoom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // For a shared device the check itself shows the no-permission dialog, so the
                // click ends here without navigating.
                if (!isNotSharedDevice()) {
                    return;
                }
                // The next screen needs both ids, so if either is empty the click does nothing.
                if (TextUtils.isEmpty(mDeviceId) || TextUtils.isEmpty(mHomeId)) return;
                //移动房间
                Bundle bundle = new Bundle();
                bundle.putString("homeId", mHomeId);
                bundle.putString("connectDevicesId", mDeviceId);
                // The device id is passed under both keys.
                bundle.putString("firstDeviceRoomId", mDeviceId);
                startActivity(MoveRoomActivity.class, bundle);
            }
        });
        binding.iv3singleDeviceLocationBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * 判断设备是否是从分享中添加而来的
     */
    private boolean isNotSharedDevice() {
        // A non-empty shared id marks the device as shared. In that case the prompt dialog is
        // shown with listeners that do nothing, and false is returned. Calling this method
        // therefore has a visible effect whenever the device is shared, not only a return value.
        if (!TextUtils.isEmpty(mSharedId)) {
            ConfirmDialog.Builder dialogBuilder = new ConfirmDialog.Builder(this)
                    .setTitle(getString(R.string.dialog_title_prompt))
                    .setMessage(getString(R.string.shared_no_permission_tips))
                    .setConfirmText(getString(R.string.pop_txt_8215_sw_done))
                    .setCancelText("")
                    .setListener(new ConfirmDialog.ConfirmDialogListener() {
                        @Override
                        public void onConfirm(Dialog dialog) {

                        }

                        @Override
                        public void onCancel(Dialog dialog) {

                        }
                    });
            dialogBuilder.show();
            return false;
        }
        return true;
    }

    private void queryEquipmentHomeRoom(String deviceId) {
        if (TextUtils.isEmpty(deviceId)) return;
        String message = getString(R.string.moving_room_device);
        RetrofitClient.getApiService().queryEquipmentHomeRoom(deviceId, getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .compose(this.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new NetworkObserver<DataResponse<DeviceHomeRoomBean>>(this, false, message) {
                    @Override
                    public void onSuccess(DataResponse<DeviceHomeRoomBean> response) {
                        // The screen is updated only when the return code is zero and a result is
                        // present. Anything else leaves every row unchanged, including the version
                        // row even when mBinVersion was supplied.
                        if (response.getRetCode() == 0 && response.getResult() != null) {
                            DeviceHomeRoomBean deviceHomeRoomBean = response.getResult();
                            String homeName = deviceHomeRoomBean.getHome();
                            String roomName = deviceHomeRoomBean.getRoom();
                            String equipmenVersion = deviceHomeRoomBean.getEquipmenVersion();

                            // Home and room are shown together or not at all. If either is empty,
                            // the row keeps its previous text.
                            if (!TextUtils.isEmpty(homeName) && !TextUtils.isEmpty(roomName)) {
                                binding.tvLocationAndRoom.setText(getString(R.string.location_and_room, homeName, roomName));
                            }
                            // The server's version takes precedence, and the intent's mBinVersion
                            // is only a fallback when the server sent none. If both are empty the
                            // version row stays hidden.
                            if (TextUtils.isEmpty(equipmenVersion) && !TextUtils.isEmpty(mBinVersion)) {
                                equipmenVersion = mBinVersion;
                            }
                            if (!TextUtils.isEmpty(equipmenVersion)) {
                                binding.vLineVersion.setVisibility(View.VISIBLE);
                                binding.llDeviceVersion.setVisibility(View.VISIBLE);
                                binding.tvDeviceVersion.setText(equipmenVersion);
                            }
                        }
                    }
                });
    }
}
