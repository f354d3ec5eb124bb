/*
 * Device settings screen that shares its view model with the host activity. initData registers
 * observers that keep the name label current and react to delete and rename results. Both results
 * post a homepage refresh event and show a toast; a successful delete also closes the activity.
 * Click handlers either open other screens with the device's ids, or open dialogs that ask the
 * view model to delete or rename the device. When the device has a shared id, the delete button
 * reads as exit shared and the shared-user row is enabled.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp8608;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.bean.Query8608SettingBean;
import com.pritarel.smarthome.core.commons.base.BaseFragment;
import com.pritarel.smarthome.core.databinding.FragmentDevice8608SettingsBinding;
import com.pritarel.smarthome.core.ui.info.activity.DeviceTypeInfoActivity;
import com.pritarel.smarthome.core.ui.share.activity.SharedUserManageActivity;
import com.pritarel.smarthome.core.ui.share.activity.SingleDeviceLocationActivity;
import com.pritarel.smarthome.core.view.dialog.ToastDialog;
import com.pritarel.smarthome.core.view.dialog.InputDialog;
import com.pritarel.smarthome.core.view.dialog.ConfirmDialog;
import com.pritarel.smarthome.core.viewmodel.livedata.LiveDataWithState;
import com.pritarel.smarthome.core.viewmodel.wp8608.Activity8608ViewModel;

import org.greenrobot.eventbus.EventBus;

/**
 * 8608 设备设置fragment
 */
@SuppressLint("NonConstantResourceId")
public class Device8608SettingsFragment extends BaseFragment<FragmentDevice8608SettingsBinding> {

    /**
     * Assigned in initViewModel from the activity scope, so this fragment and its host activity
     * work on the same instance and the same device data.
     */
    Activity8608ViewModel mViewModel;

    @Override
    public FragmentDevice8608SettingsBinding createViewBinding(LayoutInflater inflater, ViewGroup parent) {
        return FragmentDevice8608SettingsBinding.inflate(inflater, parent, false);
    }

    /**
     * Attaches an empty argument bundle; this fragment reads no arguments and gets all device data
     * from the view model.
     */
    public static Device8608SettingsFragment newFragment() {
        Bundle bundle = new Bundle();
        Device8608SettingsFragment fragment = new Device8608SettingsFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    private void setViewSettingsStatus(Query8608SettingBean dataBean) {
    }

    /**
     * Opens the shared-user manager, using the device name as the title and passing the device id.
     * When the id is null or empty it returns without navigating, although the name has already
     * been read by then.
     */
    private void goToSharedDevice() {
        String deviceName = mViewModel.getDeviceInfo().getDeviceName();
        String deviceId = mViewModel.getDeviceId();

        if (TextUtils.isEmpty(deviceId)) {
            return;
        }
        Intent intent = new Intent(getContext(), SharedUserManageActivity.class);
        intent.putExtra("ACTIVITY_SHARED_USER_MANAGE_TITLE", deviceName);
        intent.putExtra("ACTIVITY_SHARED_USER_MANAGE_ID", deviceId);
        startActivity(intent);
    }

    /**
     * Deletion only starts when the user confirms and the device id is non-empty. The outcome is
     * not handled here but arrives through the delete LiveData observer in initViewModel.
     */
    private void deleteDevice() {
        new ConfirmDialog.Builder(activity)
                .setTitle(getString(R.string.dialog_title_prompt))
                .setMessage(getString(R.string.confirm_delete_device))
                .setConfirmText(getString(R.string.dialog_confirm))
                .setCancelText(getString(R.string.dialog_cancel))
                .setListener(new ConfirmDialog.ConfirmDialogListener() {
                    @Override
                    public void onConfirm(Dialog dialog) {
                        if (!TextUtils.isEmpty(mViewModel.getDeviceId())) {
                            mViewModel.deleteEquipment();
                        }
                    }

                    @Override
                    public void onCancel(Dialog dialog) {
                    }
                })
                .show();
    }

    private void initViewModel() {
        // Using the activity as the owner makes the provider return the activity's existing view
        // model instead of creating one for this fragment.
        mViewModel = new ViewModelProvider(activity).get(Activity8608ViewModel.class);
        // Rename results come back through this LiveData, so the label changes only after the view
        // model publishes the new name.
        mViewModel.getDeviceNameLiveData().observe(this, name -> {
            binding.tv8608WifiSettingsDeviceName.setText(name);
        });

        mViewModel.getDeviceDeleteLiveData().observe(this, new Observer<Boolean>() {
            private void finishActivity(DialogInterface dialogInterface) {
                activity.finish();
            }

            @Override
            public void onChanged(Boolean deleteSuccess) {
                // A false result is ignored. A true one posts the refresh event first, so the
                // homepage reloads its data, and then shows the toast, whose dismiss callback
                // finishes the host activity.
                if (deleteSuccess) {
                    EventBus.getDefault().post(new String[]{"HomepageFragment.REFRESH_HOMEPAGE_DATA"});
                    getUiDelegate().showToastDialog(getString(R.string.delete_device_success), ToastDialog.Type.FINISH, dialogInterface -> finishActivity(dialogInterface));
                }
            }
        });
        // Watches the request state of the name LiveData rather than its value. Only SUCCESS
        // triggers the homepage refresh event and the update toast.
        mViewModel.getDeviceNameLiveData().getStateLiveData().observe(this, new Observer<LiveDataWithState.State>() {
            @Override
            public void onChanged(LiveDataWithState.State state) {
                if (LiveDataWithState.State.SUCCESS == state) {
                    EventBus.getDefault().post(new String[]{"HomepageFragment.REFRESH_HOMEPAGE_DATA"});
                    getUiDelegate().showToastDialog(getString(R.string.update_device_success), ToastDialog.Type.FINISH);
                }
            }
        });
        mViewModel.getQuerySettingLiveData().observe(this, new Observer<Query8608SettingBean>() {
            @Override
            public void onChanged(Query8608SettingBean dataBean) {
                setViewSettingsStatus(dataBean);
            }
        });
        // Takes the same delete path as an owned device; only the label changes, and the
        // shared-user row becomes usable.
        if (!TextUtils.isEmpty(mViewModel.getDeviceInfo().getSharedId())) {
            binding.tv8608WifiSettingsDelete.setText(getString(R.string.exit_shared));
            getUiDelegate().enableView(binding.llSettingsDeviceShared);
        }
    }

    @Override
    public int getTitleBarId() {
        return 0;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Only wires the view model and its observers; the views are configured in initView.
        initViewModel();
    }

    @Override
    public void initView() {
        hideProductInfo(binding.cv8608WifiSettingsInfo);
        getUiDelegate().showView(binding.iv8606SettingBack);
        getUiDelegate().enableView(binding.cv8608SingleStart);
        getUiDelegate().enableView(binding.cv8608WifiSettingsReverse);
    }


    @SuppressLint("CheckResult")
    @Override
    public void setListener() {

        // The subscriptions returned by rxClickById are not kept, which is why the CheckResult
        // lint warning is suppressed on this method.
        rxClickById(binding.iv8606SettingBack).subscribe(unused -> activity.onBackPressed());

        rxClickById(R.id.ll_settings_device_shared).subscribe(unused -> goToSharedDevice());

        binding.ll8608LocationManager.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openLocationManager();
            }
        });
        // The type info screen receives only the device type id, under the key deviceTypeId.
        binding.cv8608WifiSettingsInfo.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putString("deviceTypeId", mViewModel.getDeviceTypeId());
            startActivity(DeviceTypeInfoActivity.class, bundle);
        });
        binding.tv8608WifiSettingsDelete.setOnClickListener(v -> deleteDevice());

        binding.tv8608WifiSettingsDeviceName.setOnClickListener(v -> editDeviceName());
    }


    private void editDeviceName() {
        // A shared device cannot be renamed: the method returns silently, with no dialog and no
        // message.
        if (!mViewModel.isNotSharedDevice()) {
            return;
        }
        // The input is prefilled with the label's current text, so confirming without edits
        // resends the existing name.
        new InputDialog.InputDialogBuilder(activity).setTitle(getString(R.string.dialog_title_input_device_name))
                .setContent(binding.tv8608WifiSettingsDeviceName.getText().toString())
                .setConfirmText(getString(R.string.dialog_confirm))
                .setCancelText(getString(R.string.dialog_cancel))
                .setListener(new InputDialog.InputDialogListener() {

                    @Override
                    public void onCancel(Dialog dialog) {

                    }

                    @Override
                    public void onConfirm(Dialog dialog, String content) {
                        // Empty input shows a warning toast and sends no request.
                        if (TextUtils.isEmpty(content)) {
                            getUiDelegate().showToastDialog(getString(R.string.device_name_null), ToastDialog.Type.WARN);
                            return;
                        }
                        // With an empty device id, confirming does nothing at all.
                        if (!TextUtils.isEmpty(mViewModel.getDeviceId())) {
                            mViewModel.updateDeviceName(content, "");
                        }
                    }
                }).show();
    }

    private void openLocationManager() {
        goToLocationManager();
    }

    /**
     * Packs the home id, device id, MAC address and shared id under fixed keys. binVersion is
     * added only when non-empty, so in that case the location screen sees the key as absent.
     */
    private void goToLocationManager() {
        Bundle bundle = new Bundle();
        bundle.putString("homeId", mViewModel.getDeviceInfo().getHomeId());
        bundle.putString("deviceId", mViewModel.getDeviceId());
        bundle.putString("btAddress", mViewModel.getDeviceMac());
        bundle.putString("sharedId", mViewModel.getDeviceInfo().getSharedId());
        if (!TextUtils.isEmpty(mViewModel.getBinVersion())) {
            bundle.putString("binVersion", mViewModel.getBinVersion());
        }
        startActivity(SingleDeviceLocationActivity.class, bundle);

    }

}
