/*
 * Drives the settings screen of one device. It reads the device identity from the fragment
 * arguments, fills three lists of pickable integers, and mirrors the device's current values from
 * an activity-scoped Activity3931ViewModel into the views. User changes are not sent from here:
 * they are posted on EventBus as String arrays whose first element names the command, for the host
 * activity to handle. Renaming, deleting and leaving a share call the REST API directly and
 * broadcast a homepage refresh on success. One bottom picker is shared by all three numeric
 * settings, and mCurrentSettings records which setting the open picker edits.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp3931;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;

import com.bigkoo.pickerview.view.OptionsPickerView;
import com.trello.rxlifecycle3.android.FragmentEvent;
import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.commons.base.BaseFragment;
import com.pritarel.smarthome.core.commons.network.DataResponse;
import com.pritarel.smarthome.core.commons.network.NetworkObserver;
import com.pritarel.smarthome.core.commons.network.RetrofitClient;
import com.pritarel.smarthome.core.commons.utils.RxSchedulers;
import com.pritarel.smarthome.core.commons.utils.SmartHomeUtils;
import com.pritarel.smarthome.core.databinding.FragmentDevice3931SettingsBinding;
import com.pritarel.smarthome.core.ui.home.activity.wp3931.Device3931Activity;
import com.pritarel.smarthome.core.ui.info.activity.DeviceTypeInfoActivity;
import com.pritarel.smarthome.core.ui.share.activity.SharedUserManageActivity;
import com.pritarel.smarthome.core.ui.share.activity.SingleDeviceLocationActivity;
import com.pritarel.smarthome.core.view.dialog.ConfirmDialog;
import com.pritarel.smarthome.core.view.dialog.InputDialog;
import com.pritarel.smarthome.core.view.dialog.ToastDialog;
import com.pritarel.smarthome.core.viewmodel.wp3931.Activity3931ViewModel;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * 3931设备设置
 */
@SuppressLint("NonConstantResourceId")
public class Device3931SettingsFragment extends BaseFragment<FragmentDevice3931SettingsBinding> {

    /**
     * Selector codes stored in mCurrentSettings; each one picks the list read and the command
     * posted in the picker's confirm callback.
     */
    private static final int SETTINGS_UV_SINGLE_TIME_DURATION = 0;
    private static final int SETTINGS_ANION_SINGLE_TIME_DURATION = 1;
    private static final int SETTINGS_TVOC_WORKING_INTERVAL = 2;

    /**
     * Set by showSettingDialog just before the picker opens and read back when the user confirms,
     * so it must always match the list last passed to setPicker.
     */
    private int mCurrentSettings = 0;

    // 当前选中的紫外线单次时间
    private int mUvSingleStartTime;
    // 当前选中的负离子单次时间
    private int mAnionSingleStartTime;
    // 当前选中的TVOC工作间隔
    private int mTvocWorkingInterval;

    /**
     * Filled in initData from SmartHomeUtils.rangeList, and indexed by the picker's selected
     * position; the entries are the values sent to the device.
     */
    private List<Integer> mUvSingleTimeDurationList = new ArrayList<>();
    private List<Integer> mAnionSingleTimeDurationList = new ArrayList<>();
    private List<Integer> mTvocWorkingIntervalList = new ArrayList<>();

    /**
     * Built once in initSettingsDialog; showSettingDialog does nothing while it is still null.
     */
    private OptionsPickerView<Integer> mOpvSettings;
    /**
     * Obtained with the activity as owner, so this fragment shares the instance, and the values it
     * holds, with the host activity.
     */
    private Activity3931ViewModel mActivity3931ViewModel;

    /**
     * Copied from the fragment arguments in initData; a non-empty mSharedId marks the device as
     * shared with the current user.
     */
    private String mDeviceId;
    private String mDeviceName;
    private String mHomeId;
    private String mDeviceMac;
    private String mSharedId;

    @Override
    public FragmentDevice3931SettingsBinding createViewBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentDevice3931SettingsBinding.inflate(inflater, container, false);
    }

    /**
     * Stores the bundle as the fragment arguments; initData reads the keys deviceId, btName,
     * homeId, btAddress and sharedId from it.
     */
    public static Device3931SettingsFragment newFragment(Bundle bundle) {
        Device3931SettingsFragment fragment = new Device3931SettingsFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getTitleBarId() {
        return 0;
    }

    @Override
    public void initData(Bundle bundle) {
        mDeviceId = getArguments().getString("deviceId");
        mDeviceName = getArguments().getString("btName");
        mHomeId = getArguments().getString("homeId");
        mDeviceMac = getArguments().getString("btAddress");
        mSharedId = getArguments().getString("sharedId");
        // For a shared device the delete button becomes "exit shared" and the share-management row
        // is hidden, because only the owner manages sharing.
        if (!TextUtils.isEmpty(mSharedId)) {
            binding.tv3931SettingsDeleteDevice.setText(getString(R.string.exit_shared));
            getUiDelegate().goneView(binding.llSettingsDeviceShared);
        }
        // Clearing before addAll keeps the lists free of duplicates if initData runs again on the
        // same instance.
        if (mUvSingleTimeDurationList != null) {
            mUvSingleTimeDurationList.clear();
            mUvSingleTimeDurationList.addAll(SmartHomeUtils.rangeList(10, 30));
        }
        if (mAnionSingleTimeDurationList != null) {
            mAnionSingleTimeDurationList.clear();
            mAnionSingleTimeDurationList.addAll(SmartHomeUtils.rangeList(5, 30));
        }
        if (mTvocWorkingIntervalList != null) {
            mTvocWorkingIntervalList.clear();
            mTvocWorkingIntervalList.addAll(SmartHomeUtils.rangeList(1, 10));
        }

        // Shows the name passed in the arguments; updateEquipment replaces it after a successful
        // rename.
        binding.tv3931SettingsDeviceName.setText(mDeviceName);

        // The picker is created before the ViewModel observers are attached, so it exists by the
        // time any list row can be clicked.
        initSettingsDialog();
        initViewModel();
    }

    @Override
    public void initView() {
        hideProductInfo(binding.cv3931SettingsInfo);
    }

    @SuppressLint("CheckResult")
    @Override
    public void setListener() {
        // Opens the shared-user manager only when a device id is known; the device name serves as
        // its title.
        rxClickById(R.id.ll_settings_device_shared).subscribe(clickConsumer -> {
            if (!TextUtils.isEmpty(mDeviceId)) {
                Intent intent = new Intent(getContext(), SharedUserManageActivity.class);
                intent.putExtra("ACTIVITY_SHARED_USER_MANAGE_TITLE", mDeviceName);
                intent.putExtra("ACTIVITY_SHARED_USER_MANAGE_ID", mDeviceId);
                startActivity(intent);
            }
        });

        //定位管理
        binding.ll3931LocationManager.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // sharedId is forwarded even when it is null or empty, so the location screen can
                // tell owned devices from shared ones.
                Bundle bundle = new Bundle();
                bundle.putString("homeId", mHomeId);
                bundle.putString("deviceId", mDeviceId);
                bundle.putString("btAddress", mDeviceMac);
                bundle.putString("sharedId", mSharedId);
                startActivity(SingleDeviceLocationActivity.class, bundle);
            }
        });

        rxClickById(R.id.cv_3931_settings_device_name).subscribe(clickConsumer -> {
            // Shared users may not rename: isNotSharedDevice shows the no-permission dialog and
            // this handler stops.
            if (!isNotSharedDevice()) return;
            new InputDialog.InputDialogBuilder(activity)
                    .setTitle(getString(R.string.dialog_title_input_device_name))
                    .setInputText(mDeviceName)
                    .setConfirmText(getString(R.string.dialog_confirm))
                    .setCancelText(getString(R.string.dialog_cancel))
                    .setListener(new InputDialog.InputDialogListener() {

                        @Override
                        public void onCancel(Dialog dialog) {
                        }

                        @Override
                        public void onConfirm(Dialog dialog, String inputResult) {
                            // An empty name triggers a warning toast and no request is sent.
                            if (TextUtils.isEmpty(inputResult)) {
                                getUiDelegate()
                                        .showToastDialog(
                                                getString(R.string.device_name_null),
                                                ToastDialog.Type.WARN);
                                return;
                            }
                            // The description is sent as an empty string, so a rename also writes
                            // an empty describe field.
                            if (!TextUtils.isEmpty(mDeviceId)) {
                                updateEquipment(mDeviceId, inputResult, "");
                            }
                        }
                    })
                    .show();
        });
        // TVOC calibration is only requested here; the host activity receives the command and
        // carries it out.
        rxClickById(R.id.tv_3931_settings_tvoc_calibration).subscribe(clickConsumer -> {
            EventBus.getDefault().post(new String[]{"Device3931Activity.SETTINGS_3931_CORRECT_TVOC"});
        });
        rxClickById(R.id.rl_3931_settings_uv_disinfection_duration).subscribe(clickConsumer -> {
            showSettingDialog(SETTINGS_UV_SINGLE_TIME_DURATION, mUvSingleTimeDurationList, mUvSingleStartTime);
        });
        // Sends "0" when the switch reads checked at click time and "1" otherwise; the ViewModel
        // observer uses the same mapping, showing the switch as checked when the value is 0.
        rxClickById(R.id.swb_3931_settings_anion_purification_open).subscribe(clickConsumer -> {
            EventBus.getDefault().post(new String[]{
                    "Device3931Activity.SETTINGS_3931_ANION_OPEN",
                    binding.swb3931SettingsAnionPurificationOpen.isChecked() ? "0" : "1"
            });
        });
        rxClickById(R.id.rl_3931_settings_anion_purification_duration).subscribe(clickConsumer -> {
            showSettingDialog(SETTINGS_ANION_SINGLE_TIME_DURATION, mAnionSingleTimeDurationList, mAnionSingleStartTime);
        });
        // Casts the host to Device3931Activity, so this fragment works only inside that activity.
        rxClickById(R.id.tv_appointment_uv_disinfection_function).subscribe(clickConsumer -> {
            ((Device3931Activity) activity).showUvOrAnionFragment(2);
        });
        rxClickById(R.id.tv_reserve_anion_purification_function).subscribe(clickConsumer -> {
            ((Device3931Activity) activity).showUvOrAnionFragment(3);
        });
        // The fragment's own arguments are passed unchanged to the device-type info screen.
        rxClickById(R.id.cv_3931_settings_info).subscribe(clickConsumer -> {
            startActivity(DeviceTypeInfoActivity.class, getArguments());
        });
        rxClickById(R.id.rl_3931_settings_tvoc_working_interval).subscribe(clickConsumer -> {
            showSettingDialog(SETTINGS_TVOC_WORKING_INTERVAL, mTvocWorkingIntervalList, mTvocWorkingInterval);
        });
        // After confirmation, a shared device leaves the share through exitShared, and an owned
        // device is deleted only when its id is non-empty.
        rxClickById(R.id.tv_3931_settings_delete_device).subscribe(clickConsumer -> {
            new ConfirmDialog.Builder(activity)
                    .setTitle(getString(R.string.dialog_title_prompt))
                    .setMessage(getString(R.string.confirm_delete_device))
                    .setConfirmText(getString(R.string.dialog_confirm))
                    .setCancelText(getString(R.string.dialog_cancel))
                    .setListener(new ConfirmDialog.ConfirmDialogListener() {
                        @Override
                        public void onConfirm(Dialog dialog) {
                            if (!TextUtils.isEmpty(mSharedId)) {
                                exitShared(mSharedId);
                            } else {
                                if (!TextUtils.isEmpty(mDeviceId)) {
                                    deleteEquipment(mDeviceId);
                                }
                            }
                        }

                        @Override
                        public void onCancel(Dialog dialog) {
                        }
                    })
                    .show();
        });
    }

    /**
     * Returns true for an owned device. For a shared one it shows a one-button notice; the empty
     * cancel text passed to the builder is meant to leave no cancel choice. Both listener
     * callbacks are empty, so dismissing the notice has no further effect.
     */
    private boolean isNotSharedDevice() {
        if (!TextUtils.isEmpty(mSharedId)) {
            new ConfirmDialog.Builder(activity)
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
                    })
                    .show();
            return false;
        } else {
            return true;
        }
    }

    /**
     * 初始化ViewModel
     */
    private void initViewModel() {
        // Using the activity, not this fragment, as the provider owner is what lets the values set
        // by the host activity reach these observers.
        mActivity3931ViewModel = new ViewModelProvider(activity).get(Activity3931ViewModel.class);

        // The assignment inside String.valueOf caches the value and shows it in one step. For
        // example, 15 from the ViewModel sets mUvSingleStartTime to 15 and the text to "15", and
        // the picker later opens on the index of 15 in the UV list.
        mActivity3931ViewModel.getUvSingleStartTime().observe(this, uvTime -> {
            binding.tv3931SettingsUvDisinfectionDuration.setText(String.valueOf(mUvSingleStartTime = uvTime));
        });
        mActivity3931ViewModel.getAinonOpen().observe(this, open -> {
            // 0 means the anion function is on, the same mapping the switch click uses when it
            // sends "0" or "1".
            binding.swb3931SettingsAnionPurificationOpen.setChecked(open == 0);
        });
        mActivity3931ViewModel.getAnionSingleStartTime().observe(this, time -> {
            binding.tv3931SettingsAnionPurificationDuration.setText(String.valueOf(mAnionSingleStartTime = time));
        });
        // The interval is cached the same way and formatted through a string resource rather than
        // shown as a bare number.
        mActivity3931ViewModel.getTvocWorkingInterval().observe(this, interval -> {
            binding.tv3931SettingsTvocWorkingInterval.setText(
                    getString(
                            R.string.settings_tvoc_working_interval_frequency,
                            String.valueOf(mTvocWorkingInterval = interval)));
        });
    }

    /**
     * 初始化底部picker
     */
    private void initSettingsDialog() {
        // The confirm callback's options1 is a position in the list most recently given to
        // setPicker. mCurrentSettings selects the list to read it from, so both must come from the
        // same showSettingDialog call.
        mOpvSettings = new OptionsPickerBuilder(activity, (options1, op2, op3, v) -> {
                    // Example: with the TVOC list open and the third entry chosen, options1 is 2,
                    // and mTvocWorkingIntervalList.get(2) is posted as a String after the TVOC
                    // interval command name. A code with no matching case posts nothing.
                    switch (mCurrentSettings) {
                        case SETTINGS_UV_SINGLE_TIME_DURATION:
                            EventBus.getDefault().post(new String[]{
                                    "Device3931Activity.SETTINGS_3931_UV_SINGLE_TIME_DURATION",
                                    String.valueOf(mUvSingleTimeDurationList.get(options1))
                            });
                            break;
                        case SETTINGS_ANION_SINGLE_TIME_DURATION:
                            EventBus.getDefault().post(new String[]{
                                    "Device3931Activity.SETTINGS_3931_ANION_SINGLE_TIME_DURATION",
                                    String.valueOf(mAnionSingleTimeDurationList.get(options1))
                            });
                            break;
                        case SETTINGS_TVOC_WORKING_INTERVAL:
                            EventBus.getDefault().post(new String[]{
                                    "Device3931Activity.SETTINGS_3931_TVOC_WORKING_INTERVAL",
                                    String.valueOf(mTvocWorkingIntervalList.get(options1))
                            });
                            break;
                    }
                }
        )
                .isAlphaGradient(true)
                .build();
    }

    /**
     * 显示底部选择器
     */
    private void showSettingDialog(int settings, List<Integer> showData, int currentValue) {
        // Setting the selector, the data, and the initial position before show() keeps the confirm
        // callback in step with the list being displayed.
        if (mOpvSettings != null) {
            mCurrentSettings = settings;
            mOpvSettings.setPicker(showData);
            // The picker opens on the device's current value. If that value is not in the list,
            // indexOf returns -1, and -1 is passed on as is.
            mOpvSettings.setSelectOptions(showData.indexOf(currentValue));
            mOpvSettings.show();
        }
    }

    /**
     * 删除设备
     */
    private void deleteEquipment(String deviceId) {
        // bindUntilEvent(DESTROY) disposes the request when the fragment is destroyed, so the
        // success callback cannot touch the binding or the activity after that.
        RetrofitClient
                .getApiService()
                .deleteEquipment(deviceId, getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new NetworkObserver<DataResponse>(activity, true,
                        getString(R.string.deleting_device)) {
                    @Override
                    public void onSuccess(DataResponse response) {
                        // Only retCode 0 counts as success; for any other code this handler does
                        // nothing and the page stays open.
                        if (response.getRetCode() == 0) {
                            EventBus.getDefault().post(new String[]{"HomepageFragment.REFRESH_HOMEPAGE_DATA"});
                            Device3931SettingsFragment.this.getUiDelegate()
                                    .showToastDialog(
                                            Device3931SettingsFragment.this.getString(R.string.delete_device_success),
                                            ToastDialog.Type.FINISH,
                                            (dialog) -> {
                                                // The host activity is finished only from the
                                                // toast's callback, so the success message is seen
                                                // before the page closes.
                                                finishAfterToast(dialog);
                                            });
                        }
                    }

                    /** Toast结束后关闭页面 */
                    private void finishAfterToast(DialogInterface dialog) {
                        // Finishes the whole host activity, not just this fragment, because the
                        // device it shows no longer exists for this user.
                        Device3931SettingsFragment.this.activity.finish();
                    }
                });
    }

    /**
     * 退出共享
     */
    private void exitShared(String sharedId) {
        // The request is keyed by the share id, not the device id, and removes only this user's
        // access to the device.
        RetrofitClient
                .getApiService()
                .cancelShare2(sharedId, getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new NetworkObserver<DataResponse<JSONObject>>(activity, true, getString(R.string.deleting_device)) {
                    @Override
                    public void onSuccess(DataResponse<JSONObject> response) {
                        // On success it does the same as a delete: a homepage refresh, a success
                        // toast, then the activity closes.
                        if (response.getRetCode() == 0) {
                            EventBus.getDefault().post(new String[]{"HomepageFragment.REFRESH_HOMEPAGE_DATA"});
                            Device3931SettingsFragment.this.getUiDelegate()
                                    .showToastDialog(
                                            Device3931SettingsFragment.this.getString(R.string.delete_device_success),
                                            ToastDialog.Type.FINISH,
                                            (dialog) -> {
                                                finishAfterToast(dialog);
                                            });
                        }
                    }

                    /** Toast结束后关闭页面 */
                    private void finishAfterToast(DialogInterface dialog) {
                        Device3931SettingsFragment.this.activity.finish();
                    }
                });
    }

    /**
     * 更新设备名称等信息
     */
    private void updateEquipment(final String deviceId, final String name, String describe) {
        // The capacity of 3 matches the three fields put into the map below.
        Map<String, Object> parameters = new HashMap<>(3);
        parameters.put("id", deviceId);
        parameters.put("name", name);
        parameters.put("describe", describe);
        RetrofitClient.getApiService().updateEquipment(parameters, getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new NetworkObserver<DataResponse>(activity, true, getString(R.string.updating_device)) {
                    @Override
                    public void onSuccess(DataResponse response) {
                        // The local name is updated only after the server accepts the change, so a
                        // failed request leaves the old name on screen and in mDeviceName.
                        if (response.getRetCode() == 0) {
                            // 修改成功
                            mDeviceName = name;
                            Device3931SettingsFragment.this.binding.tv3931SettingsDeviceName.setText(name);
                            // The new name is broadcast so the host activity can update its own
                            // copy, and the homepage is told to reload its device data.
                            EventBus.getDefault().post(new String[]{
                                    "Device3931Activity.SETTINGS_3931_UPDATE_DEVICE_NAME",
                                    name
                            });
                            EventBus.getDefault().post(new String[]{"HomepageFragment.REFRESH_HOMEPAGE_DATA"});
                            Device3931SettingsFragment.this.getUiDelegate().showToastDialog(
                                    Device3931SettingsFragment.this.getString(R.string.update_device_success),
                                    ToastDialog.Type.FINISH);
                        }
                    }
                });
    }
}
