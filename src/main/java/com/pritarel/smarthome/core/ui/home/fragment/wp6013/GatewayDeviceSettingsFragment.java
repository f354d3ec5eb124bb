/*
 * Settings screen for a gateway device. It reads the gateway's name, id, MAC, home id and an
 * optional share id from the fragment arguments, shows the name, and wires taps to sharing,
 * location, info, rename and delete actions. A non-empty share id switches the screen into
 * share-recipient mode: the delete button turns into "exit share", the sharing entry is hidden,
 * renaming is refused with a notice, and confirming delete cancels the share instead. Deleting as
 * owner first re-queries the gateway's attached equipment and calls the delete endpoint only when
 * that list is empty. Every request runs on IO, delivers on the main thread and is dropped on
 * fragment DESTROY; successful changes post string-array events on the default EventBus.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp6013;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.trello.rxlifecycle3.android.FragmentEvent;
import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.bean.QueryMyGatewayEquipmentListBean;
import com.pritarel.smarthome.core.commons.base.BaseFragment;
import com.pritarel.smarthome.core.commons.network.DataResponse;
import com.pritarel.smarthome.core.commons.network.NetworkObserver;
import com.pritarel.smarthome.core.commons.network.RetrofitClient;
import com.pritarel.smarthome.core.commons.utils.RxSchedulers;
import com.pritarel.smarthome.core.databinding.FragmentDevice6013SettingsBinding;
import com.pritarel.smarthome.core.ui.info.activity.DeviceTypeInfoActivity;
import com.pritarel.smarthome.core.ui.share.activity.SharedUserManageActivity;
import com.pritarel.smarthome.core.ui.share.activity.SingleDeviceLocationActivity;
import com.pritarel.smarthome.core.view.dialog.ConfirmDialog;
import com.pritarel.smarthome.core.view.dialog.InputDialog;
import com.pritarel.smarthome.core.view.dialog.ToastDialog;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * 网关设备设置页面
 */
@SuppressLint("NonConstantResourceId")
public class GatewayDeviceSettingsFragment extends BaseFragment<FragmentDevice6013SettingsBinding> {


    /**
     * 网关设备名称
     */
    private String mGatewayName = "";
    /**
     * 网关地址
     */
    private String mGatewayMac = "";
    /**
     * 设备ID
     */
    private String mDeviceId = "";
    /**
     * 家庭ID
     */
    private String mHomeId = "";
    /**
     * 分享ID
     */
    private String mSharedId;
    /**
     * 是否允许删除网关设备
     */
    private boolean canDeleteGateway;

    @Override
    public int getTitleBarId() {
        return 0;
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    /**
     * Reads the arguments into the fields before adjusting the UI and starting the query, because
     * both steps depend on the share id and MAC taken from the bundle.
     */
    @Override
    public void initView() {
        hideProductInfo(binding.cv6013SettingsInfo);

        Bundle bundle = getArguments();
        // Without arguments the ids keep their empty-string defaults and mSharedId stays null, so
        // the sharing, rename and delete flows return early on their empty checks.
        if (bundle != null) {
            mSharedId = bundle.getString("sharedId");
            mGatewayName = bundle.getString("btName");
            mDeviceId = bundle.getString("deviceId");
            mGatewayMac = bundle.getString("btAddress");
            mHomeId = bundle.getString("homeId");
            binding.tvGatewaySmartManageSettingsDeviceName.setText(mGatewayName);
        }

        // TextUtils.isEmpty treats null and "" alike, so a missing "sharedId" key means owner
        // mode.
        if (!TextUtils.isEmpty(mSharedId)) {
            binding.tvGatewaySmartManageSettingsDeleteDevice.setText(getString(R.string.exit_shared));
            getUiDelegate().goneView(binding.llSettingsDeviceShared);
        }
        // The result only updates canDeleteGateway; the delete flow runs its own fresh query
        // rather than relying on this one.
        queryGatewayEquipmentList(mGatewayMac);
    }

    @SuppressLint("CheckResult")
    @Override
    public void setListener() {

        // Opens shared-user management, passing the gateway name as title and the device id; taps
        // are ignored while the device id is empty.
        rxClickById(R.id.ll_settings_device_shared).subscribe(v -> {
            if (TextUtils.isEmpty(mDeviceId)) {
                return;
            }
            Intent intent = new Intent(getContext(), SharedUserManageActivity.class);
            intent.putExtra("ACTIVITY_SHARED_USER_MANAGE_TITLE", mGatewayName);
            intent.putExtra("ACTIVITY_SHARED_USER_MANAGE_ID", mDeviceId);
            startActivity(intent);
        });

        // Forwards home id, device id, MAC and share id to the location screen; in owner mode the
        // share id is null and is stored as such in the bundle.
        binding.ll6013LocationManager.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putString("homeId", mHomeId);
            bundle.putString("deviceId", mDeviceId);
            bundle.putString("btAddress", mGatewayMac);
            bundle.putString("sharedId", mSharedId);
            startActivity(SingleDeviceLocationActivity.class, bundle);
        });

        rxClickById(R.id.cv_6013_settings_info).subscribe(v -> {
            // Hands the fragment's original arguments to the info screen unchanged.
            startActivity(DeviceTypeInfoActivity.class, getArguments());
        });

        // The confirm dialog decides the path: share recipients leave the share, owners go through
        // the equipment check before deletion; cancelling does nothing.
        rxClickById(R.id.tv_gateway_smart_manage_settings_delete_device).subscribe(v -> new ConfirmDialog.Builder(activity)
                .setTitle(getString(R.string.dialog_title_prompt))
                .setContent(getString(R.string.confirm_delete_device))
                .setConfirmText(getString(R.string.dialog_confirm))
                .setCancelText(getString(R.string.dialog_cancel))
                .setListener(new ConfirmDialog.ConfirmDialogListener() {
                    @Override
                    public void onConfirm(Dialog dialog) {
                        if (!TextUtils.isEmpty(mSharedId)) {
                            exitShared(mSharedId);
                            return;
                        }
                        queryAfterDeleteGateway(mGatewayMac, mDeviceId);
                    }

                    @Override
                    public void onCancel(Dialog dialog) {
                    }
                })
                .show());

        rxClickById(R.id.tv_gateway_smart_manage_settings_device_name).subscribe(v -> {
            // In shared mode isNotSharedDevice shows its own notice and returns false, so the
            // rename dialog never opens for a share recipient.
            if (!isNotSharedDevice()) {
                return;
            }
            new InputDialog.InputDialogBuilder(activity)
                    .setTitle(getString(R.string.dialog_title_input_device_name))
                    .setInputText(mGatewayName)
                    .setConfirmText(getString(R.string.dialog_confirm))
                    .setCancelText(getString(R.string.dialog_cancel))
                    .setListener(new InputDialog.InputDialogListener() {
                        @Override
                        public void onCancel(Dialog dialog) {
                        }

                        @Override
                        public void onConfirm(Dialog dialog, String content) {
                            // An empty name is rejected with a warning and no request is sent.
                            if (TextUtils.isEmpty(content)) {
                                getUiDelegate().showToastDialog(getString(R.string.device_name_null), ToastDialog.Type.WARN);
                                return;
                            }
                            if (!TextUtils.isEmpty(mDeviceId)) {
                                // Only the name is changed here; the description is always sent as
                                // an empty string.
                                updateEquipment(mDeviceId, content, "");
                            }
                        }
                    }).show();
        });
    }

    /**
     * Returns true in owner mode. In shared mode it shows a prompt with only a confirm button
     * (cancel text is empty) whose callbacks do nothing, then returns false, so callers must treat
     * false as "already handled".
     */
    private boolean isNotSharedDevice() {
        if (!TextUtils.isEmpty(mSharedId)) {
            new ConfirmDialog.Builder(activity)
                    .setTitle(getString(R.string.dialog_title_prompt))
                    .setContent(getString(R.string.shared_no_permission_tips))
                    .setConfirmText(getString(R.string.pop_txt_8215_sw_done))
                    .setCancelText("")
                    .setListener(new ConfirmDialog.ConfirmDialogListener() {
                        @Override
                        public void onConfirm(Dialog dialog) {
                        }

                        @Override
                        public void onCancel(Dialog dialog) {
                        }
                    })
                    .show();
            return false;
        }
        return true;
    }


    @Override
    public FragmentDevice6013SettingsBinding createViewBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentDevice6013SettingsBinding.inflate(inflater, container, false);
    }

    /**
     * Factory that attaches the bundle as arguments; the bundle should carry the keys read in
     * initView ("sharedId", "btName", "deviceId", "btAddress", "homeId").
     */
    public static GatewayDeviceSettingsFragment newFragment(Bundle bundle) {
        GatewayDeviceSettingsFragment fragment = new GatewayDeviceSettingsFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * 删除网关之前查询是否还有设备连接
     *
     * @param mac      网关mac
     * @param deviceId 网关设备id
     */
    private void queryAfterDeleteGateway(String mac, String deviceId) {
        // With no MAC the equipment list cannot be queried, so deletion is not attempted at all.
        if (TextUtils.isEmpty(mac)) {
            return;
        }
        RetrofitClient.getApiService().queryGatewayEquipmentList(mac, getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new NetworkObserver<DataResponse<QueryMyGatewayEquipmentListBean>>(activity, true, getString(R.string.deleting_device)) {
                    @Override
                    public void onSuccess(DataResponse<QueryMyGatewayEquipmentListBean> dataResponse) {
                        // Only a retCode of 0 moves on. A null result or an empty equipment type
                        // list counts as "nothing attached" and leads to deletion; for example, a
                        // list holding two types shows the error toast and the gateway is kept.
                        if (dataResponse.getRetCode() == 0) {
                            if (dataResponse.getResult() == null || BaseFragment.isEmpty(dataResponse.getResult().getEquipmentTypeList())) {
                                deleteGateway(deviceId);
                            } else {
                                getUiDelegate().showToastDialog(getString(R.string.txt_gw_delete_device_not_null), ToastDialog.Type.ERROR);
                            }
                        }
                    }
                });

    }

    /**
     * 查询此网关是否还有连接设备，并记录是否可以删除网关
     *
     * @param mac 网关mac
     */
    private void queryGatewayEquipmentList(String mac) {
        // Skips the request when no gateway MAC was supplied in the arguments.
        if (TextUtils.isEmpty(mGatewayMac)) {
            return;
        }
        RetrofitClient.getApiService().queryGatewayEquipmentList(mac, getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new NetworkObserver<DataResponse<QueryMyGatewayEquipmentListBean>>(activity, true) {
                    @Override
                    public void onSuccess(DataResponse<QueryMyGatewayEquipmentListBean> dataResponse) {
                        // The flag changes only on retCode 0; any other code leaves it at its
                        // previous value, which starts as false.
                        if (dataResponse.getRetCode() == 0) {
                            if (dataResponse.getResult() == null || BaseFragment.isEmpty(dataResponse.getResult().getEquipmentTypeList())) {
                                canDeleteGateway = true;
                            } else {
                                canDeleteGateway = false;
                            }
                        }
                    }
                });

    }

    /**
     * 删除网关
     *
     * @param deviceId 设备id
     */
    private void deleteGateway(String deviceId) {
        // Called only from queryAfterDeleteGateway after the attached-equipment list came back
        // empty.
        RetrofitClient.getApiService().deleteGateway(deviceId, getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new NetworkObserver<DataResponse>(activity, true, getString(R.string.deleting_device)) {
                    @Override
                    public void onSuccess(DataResponse dataResponse) {
                        // On success the homepage is told to refresh, then a finish-type toast is
                        // shown whose callback closes the hosting activity; other codes leave the
                        // screen open.
                        if (dataResponse.getRetCode() == 0) {
                            EventBus.getDefault().post(new String[]{"HomepageFragment.REFRESH_HOMEPAGE_DATA"});
                            getUiDelegate().showToastDialog(getString(R.string.delete_device_success), ToastDialog.Type.FINISH, dialog -> activity.finish());
                        }
                    }
                });
    }

    /**
     * 退出分享
     *
     * @param sharedId sharedId
     */
    private void exitShared(String sharedId) {
        // Cancels this user's share by share id instead of deleting the device, which share
        // recipients do not own.
        RetrofitClient.getApiService().cancelShare2(sharedId, getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new NetworkObserver<DataResponse<JSONObject>>(activity, true, getString(R.string.deleting_device)) {
                    @Override
                    public void onSuccess(DataResponse<JSONObject> dataResponse) {
                        if (dataResponse.getRetCode() == 0) {
                            // Same follow-up as a real deletion: refresh the homepage and close
                            // the activity through the toast callback.
                            EventBus.getDefault().post(new String[]{"HomepageFragment.REFRESH_HOMEPAGE_DATA"});
                            getUiDelegate().showToastDialog(getString(R.string.delete_device_success), ToastDialog.Type.FINISH, dialog -> activity.finish());
                        }
                    }
                });
    }

    /**
     * 修改设备信息
     *
     * @param deviceId    设备id
     * @param name        设备名称
     * @param description 设备描述
     */
    private void updateEquipment(String deviceId, String name, String description) {
        // Capacity 3 matches the three keys the update request sends.
        Map<String, Object> params = new HashMap<>(3);
        params.put("id", deviceId);
        params.put("name", name);
        params.put("describe", description);
        RetrofitClient.getApiService().updateEquipment(params, getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new NetworkObserver<DataResponse>(activity, true, getString(R.string.updating_device)) {
                    @Override
                    public void onSuccess(DataResponse dataResponse) {
                        // Local state is touched only after the server accepts the change, so a
                        // failed rename leaves the old name both on screen and as the prefill for
                        // the next rename dialog.
                        if (dataResponse.getRetCode() == 0) {
                            mGatewayName = name;
                            binding.tvGatewaySmartManageSettingsDeviceName.setText(name);
                            // The array's first element is the event tag and the second carries
                            // the new name for the listener.
                            EventBus.getDefault().post(new String[]{"Device6003Activity.SETTINGS_6003_UPDATE_DEVICE_NAME", name});
                            // Also asks the homepage to reload so its device list shows the new
                            // name.
                            EventBus.getDefault().post(new String[]{"HomepageFragment.REFRESH_HOMEPAGE_DATA"});
                            getUiDelegate().showToastDialog(getString(R.string.update_device_success), ToastDialog.Type.FINISH);
                        }
                    }
                });
    }
}
