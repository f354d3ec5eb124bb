/*
 * Settings screen for one device, which copies the device id, name, home id, MAC address and
 * shared id from its arguments into fields in initData. Every click handler reads those fields. A
 * non-empty shared id marks a device shared with this user: renaming is blocked with a notice, the
 * share-management row is hidden, and the delete action becomes leaving the share. Rename, delete
 * and leave-share each call RetrofitClient on the IO scheduler, observe on the main thread, and
 * stop when the fragment is destroyed. Only a return code of 0 counts as success, which posts
 * String-array EventBus events and shows a result toast; delete and leave-share also finish the
 * hosting activity once that toast is dismissed.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp6810;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.trello.rxlifecycle3.android.FragmentEvent;
import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.commons.base.BaseFragment;
import com.pritarel.smarthome.core.commons.network.DataResponse;
import com.pritarel.smarthome.core.commons.network.NetworkObserver;
import com.pritarel.smarthome.core.commons.network.RetrofitClient;
import com.pritarel.smarthome.core.commons.utils.RxSchedulers;
import com.pritarel.smarthome.core.databinding.FragmentDevice6810SettingsBinding;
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
 * The fields below are filled once from the argument bundle in initData and read afterwards by the
 * click handlers and network callbacks.
 */
@SuppressLint("NonConstantResourceId")
public class Device6810SettingsFragment extends BaseFragment<FragmentDevice6810SettingsBinding> {

    /**
     * Updated after a successful rename, so the rename dialog opened again is pre-filled with the
     * new name.
     */
    private String mDeviceName;
    private String mDeviceId;
    private String mHomeId;
    /**
     * Read from and forwarded under the "btAddress" key.
     */
    private String mDeviceMac;
    // 分享的Id
    private String mSharedId;

    /**
     * 创建对应的页面
     *
     * @return Fragment
     */
    public static Device6810SettingsFragment newFragment(Bundle bundle) {
        // The bundle must carry the keys read in initData ("deviceId", "btName", "homeId",
        // "btAddress", "sharedId"), because initData reads them without a null check on
        // getArguments().
        Device6810SettingsFragment fragment = new Device6810SettingsFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @NonNull
    @Override
    public FragmentDevice6810SettingsBinding createViewBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        // attachToRoot is false; only the inflated binding is returned here.
        return FragmentDevice6810SettingsBinding.inflate(inflater, container, false);
    }

    @Override
    public int getTitleBarId() {
        return 0;
    }

    @SuppressLint("CheckResult")
    @Override
    public void setListener() {

        // Opens sharing management only when a device id is known; for shared devices initData
        // hides this row altogether.
        rxClickById(R.id.ll_settings_device_shared)
                .subscribe(o -> {
                    if (!TextUtils.isEmpty(mDeviceId)) {
                        Intent intent = new Intent(getContext(), SharedUserManageActivity.class);
                        intent.putExtra("ACTIVITY_SHARED_USER_MANAGE_TITLE",
                                mDeviceName);
                        intent.putExtra("ACTIVITY_SHARED_USER_MANAGE_ID",
                                mDeviceId);
                        startActivity(intent);
                    }
                });

        // Passes the four ids under the same keys this fragment received them; sharedId may be
        // null for an owned device.
        binding.ll6810LocationManager.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("homeId", mHomeId);
                bundle.putString("deviceId", mDeviceId);
                bundle.putString("btAddress", mDeviceMac);
                bundle.putString("sharedId", mSharedId);
                startActivity(SingleDeviceLocationActivity.class, bundle);
            }
        });

        rxClickById(R.id.cv_6810_settings_device_name)
                .subscribe(o -> {

                    // For a shared device isNotSharedDevice has already shown a no-permission
                    // notice, so the handler just stops without offering a rename.
                    if (!isNotSharedDevice()) {
                        return;
                    }

                    InputDialog.InputDialogBuilder builder = new InputDialog.InputDialogBuilder(activity);
                    builder.setTitle(getString(R.string.dialog_title_input_device_name))
                            .setInputText(mDeviceName)
                            .setConfirmText(getString(R.string.dialog_confirm))
                            .setCancelText(getString(R.string.dialog_cancel))
                            .setListener(new InputDialog.InputDialogListener() {
                                @Override
                                public void onConfirm(Dialog dialog, String input) {
                                    // An empty name is rejected with a warning toast and no
                                    // request is sent.
                                    if (TextUtils.isEmpty(input)) {
                                        getUiDelegate().showToastDialog(getString(R.string.device_name_null), ToastDialog.Type.WARN);
                                        return;
                                    }
                                    if (!TextUtils.isEmpty(mDeviceId)) {
                                        // The description is always sent as an empty string from
                                        // this screen.
                                        updateEquipment(mDeviceId, input, "");
                                    }
                                }

                                @Override
                                public void onCancel(Dialog dialog) {
                                }

                            }).show();

                });

        rxClickById(R.id.cv_6810_settings_info)
                .subscribe(o -> {
                    // Forwards this fragment's own arguments unchanged as the info screen's
                    // extras.
                    startActivity(DeviceTypeInfoActivity.class, getArguments());
                });

        rxClickById(R.id.tv_6810_settings_delete_device)
                .subscribe(o -> {

                    ConfirmDialog.Builder builder = new ConfirmDialog.Builder(
                            activity);
                    builder.setTitle(getString(R.string.dialog_title_prompt))
                            .setMessage(getString(R.string.confirm_delete_device))
                            .setConfirmText(getString(R.string.dialog_confirm)).setCancelText(getString(R.string.dialog_cancel))
                            .setListener(new ConfirmDialog.ConfirmDialogListener() {
                                @Override
                                public void onConfirm(Dialog dialog) {
                                    // A shared device is never deleted from here: confirming
                                    // leaves the share, and the return keeps deleteEquipment from
                                    // also running.
                                    if (!TextUtils.isEmpty(mSharedId)) {
                                        exitShared(mSharedId);
                                        return;
                                    }
                                    if (!TextUtils.isEmpty(mDeviceId)) {
                                        deleteEquipment(mDeviceId);
                                    }
                                }

                                @Override
                                public void onCancel(Dialog dialog) {
                                }

                            }).show();
                });

    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Arguments must have been set, as newFragment does; any key that is absent leaves its
        // field null, and TextUtils.isEmpty treats that the same as an empty string.
        mDeviceId = getArguments().getString("deviceId");
        mDeviceName = getArguments().getString("btName");
        mHomeId = getArguments().getString("homeId");
        mDeviceMac = getArguments().getString("btAddress");
        mSharedId = getArguments().getString("sharedId");

        // Shared device: the delete button is relabelled as leaving the share, and the
        // share-management row is hidden.
        if (!TextUtils.isEmpty(mSharedId)) {
            binding.tv6810SettingsDeleteDevice.setText(getString(R.string.exit_shared));
            getUiDelegate().goneView(binding.llSettingsDeviceShared);
        }

        binding.tv6810SettingsDeviceName.setText(mDeviceName);
    }

    @Override
    public void initView() {
        hideProductInfo(binding.cv6810SettingsInfo);
    }

    /**
     * Returns true for an owned device. For a shared device it also shows a one-button notice (the
     * cancel text is empty) and returns false, so callers get the check and the user message in
     * one call.
     */
    private boolean isNotSharedDevice() {
        if (!TextUtils.isEmpty(mSharedId)) {
            ConfirmDialog.Builder builder = new ConfirmDialog.Builder(activity);
            builder.setTitle(getString(R.string.dialog_title_prompt))
                    .setMessage(getString(R.string.shared_no_permission_tips))
                    .setConfirmText(getString(R.string.pop_txt_8215_sw_done)).setCancelText("")
                    .setListener(new ConfirmDialog.ConfirmDialogListener() {
                        @Override
                        public void onConfirm(Dialog dialog) {
                        }

                        @Override
                        public void onCancel(Dialog dialog) {
                        }
                    }).show();
            return false;
        }
        return true;
    }

    /**
     * 删除设备
     */
    private void deleteEquipment(String mDeviceId) {
        // The parameter shadows the field of the same name; the caller passes the field's value.
        RetrofitClient.getApiService()
                .deleteEquipment(mDeviceId, getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new NetworkObserver<DataResponse>(activity, true, getString(R.string.deleting_device)) {
                    @Override
                    public void onSuccess(@NonNull DataResponse response) {
                        // Only return code 0 triggers the refresh event and the success toast; any
                        // other code produces no reaction in this method.
                        if (response.getRetCode() == 0) {
                            // The event payload is a String array whose first element names the
                            // receiver; this one asks the home page to reload its data.
                            EventBus.getDefault().post(new String[]{"HomepageFragment.REFRESH_HOMEPAGE_DATA"});
                            getUiDelegate().showToastDialog(getString(R.string.delete_device_success),
                                    ToastDialog.Type.FINISH, this::onDialogDismiss);
                        }
                    }

                    // The activity is finished only when the success toast closes, so the user
                    // sees the confirmation first.
                    private void onDialogDismiss(DialogInterface dialog) {
                        Device6810SettingsFragment.this.activity.finish();
                    }
                });
    }

    /**
     * Leaves a share using the shared id rather than the device id. Otherwise it mirrors
     * deleteEquipment, including the same progress and success strings and the same refresh event
     * and finish step.
     */
    private void exitShared(String mSharedId) {
        RetrofitClient.getApiService()
                .cancelShare2(mSharedId, getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new NetworkObserver<DataResponse<JSONObject>>(activity, true, getString(R.string.deleting_device)) {
                    @Override
                    public void onSuccess(@NonNull DataResponse<JSONObject> response) {
                        if (response.getRetCode() == 0) {
                            EventBus.getDefault().post(new String[]{"HomepageFragment.REFRESH_HOMEPAGE_DATA"});
                            getUiDelegate().showToastDialog(getString(R.string.delete_device_success),
                                    ToastDialog.Type.FINISH, this::onDialogDismiss);
                        }
                    }

                    private void onDialogDismiss(DialogInterface dialog) {
                        Device6810SettingsFragment.this.activity.finish();
                    }
                });
    }

    /**
     * 修改设备
     *
     * @param deviceId 设备ID
     * @param name     设备名称
     * @param describe 设备描述
     */
    private void updateEquipment(String deviceId, String name, String describe) {
        // Capacity 3 matches the three entries put below.
        Map<String, Object> map = new HashMap<>(3);
        map.put("id", deviceId);
        map.put("name", name);
        map.put("describe", describe);
        RetrofitClient.getApiService()
                .updateEquipment(map, getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new NetworkObserver<DataResponse>(activity, true, getString(R.string.updating_device)) {
                    @Override
                    public void onSuccess(@NonNull DataResponse response) {
                        if (response.getRetCode() == 0) {
                            // Local state and the title label change only after the server accepts
                            // the new name, so a failed request leaves the old name on screen.
                            mDeviceName = name;
                            binding.tv6810SettingsDeviceName.setText(name);
                            // The device activity receives the new name as the second array
                            // element; the home page separately gets a refresh request.
                            EventBus.getDefault().post(new String[]{"Device6810Activity.SETTINGS_6810_UPDATE_DEVICE_NAME", name});
                            EventBus.getDefault().post(new String[]{"HomepageFragment.REFRESH_HOMEPAGE_DATA"});
                            getUiDelegate().showToastDialog(getString(R.string.update_device_success), ToastDialog.Type.FINISH);
                        }
                    }
                });
    }
}
