/*
 * Backs the settings screen of one device, built from the arguments given to newFragment: device
 * id, name, Bluetooth address, home id and an optional shared id. A non-empty shared id puts the
 * screen in shared mode. In that mode renaming is refused, the sharing row is hidden and delete
 * becomes leaving the share. Requests the host activity must act on go out as String arrays on the
 * default EventBus: calibration, the offline save interval and the new name. The current interval
 * comes back through the activity-scoped Activity6003ViewModel. Rename, delete and leave-share
 * calls go through RetrofitClient and act only on a return code of 0.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp6003;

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
import com.pritarel.smarthome.core.databinding.FragmentDevice6003SettingsBinding;
import com.pritarel.smarthome.core.ui.info.activity.DeviceTypeInfoActivity;
import com.pritarel.smarthome.core.ui.share.activity.SharedUserManageActivity;
import com.pritarel.smarthome.core.ui.share.activity.SingleDeviceLocationActivity;
import com.pritarel.smarthome.core.view.dialog.ToastDialog;
import com.pritarel.smarthome.core.view.dialog.ConfirmDialog;
import com.pritarel.smarthome.core.view.dialog.InputDialog;
import com.pritarel.smarthome.core.viewmodel.wp6003.Activity6003ViewModel;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * 6003设备的设置
 */
@SuppressLint("NonConstantResourceId")
public class Device6003SettingsFragment extends BaseFragment<FragmentDevice6003SettingsBinding> {

    /**
     * Number of records the device can keep offline; the estimated storage days shown to the user
     * are derived from it and the chosen interval.
     */
    private static final int OFF_LINE_DATA_SAVE_MAX_TIMES = 1500;
    /**
     * Interval in minutes last reported by the view model; it stays 0 until that LiveData delivers
     * a value, and a cancelled picker restores the labels from it.
     */
    private int mInterval = 0;
    /**
     * Days matching mInterval, kept so a cancelled picker can put the previous text back after its
     * live preview changed it.
     */
    private int mSaveDays = 0;
    /**
     * Values offered by the interval picker; a picker index is turned back into a value through
     * this list, so the two must stay in the same order.
     */
    private List<Integer> mIntervalList = new ArrayList<>();
    private OptionsPickerView<Integer> mOpvOffLineSaveInterval;
    private Activity6003ViewModel mActivity6003ViewModel;
    private String mDeviceId;
    private String mDeviceName;
    private String mDeviceMac;
    /**
     * Declared as float so that dividing it by an int interval is done in floating point rather
     * than truncated.
     */
    private static final float DAY_MINUTE = 24 * 60;
    private String mHomeId;
    private String mSharedId;
    private OptionsPickerView<String> mSetShowTempUnitPickerView;
    /**
     * Order matters: index 0 is Celsius and index 1 Fahrenheit, and the picker callback in
     * initShowTempUnitRelative relies on that.
     */
    private List<String> mSetTempUnitList = new ArrayList<>();

    @Override
    public int getTitleBarId() {
        return 0;
    }

    @Override
    public FragmentDevice6003SettingsBinding createViewBinding(LayoutInflater inflater, ViewGroup parent) {
        return FragmentDevice6003SettingsBinding.inflate(inflater, parent, false);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        mDeviceId = getArguments().getString("deviceId");
        mDeviceName = getArguments().getString("btName");
        mDeviceMac = getArguments().getString("btAddress");
        mHomeId = getArguments().getString("homeId");
        mSharedId = getArguments().getString("sharedId");
        // Shared mode: the delete button becomes "exit shared" and the sharing row is hidden,
        // because only the owner manages shared users.
        if (!android.text.TextUtils.isEmpty(mSharedId)) {
            binding.tv6003SettingsDeleteDevice.setText(getString(R.string.exit_shared));
            getUiDelegate().goneView(binding.llSettingsDeviceShared);
        }
        // Clearing first keeps the list from holding the values twice if initData runs again on
        // the same instance.
        if (mIntervalList != null) {
            mIntervalList.clear();
            mIntervalList.addAll(SmartHomeUtils.rangeList(5, 240));
        }
        binding.tv6003SettingsDeviceName.setText(mDeviceName);
        initOffLineSaveIntervalDialog();
        // initViewModel must run before initShowTempUnitRelative, because that method calls
        // setTempUnitView, which posts to mActivity6003ViewModel.
        initViewModel();
        initShowTempUnitRelative();
    }

    @Override
    public void initView() {
        hideProductInfo(binding.cv6003SettingsInfo);

    }

    @SuppressLint("CheckResult")
    @Override
    public void setListener() {
        // Opens the shared-user manager only when a device id is present, passing the name as
        // title and the id as key.
        rxClickById(R.id.ll_settings_device_shared).subscribe(o -> {
            if (!android.text.TextUtils.isEmpty(mDeviceId)) {
                Intent intent = new Intent(getContext(), SharedUserManageActivity.class);
                intent.putExtra("ACTIVITY_SHARED_USER_MANAGE_TITLE", mDeviceName);
                intent.putExtra("ACTIVITY_SHARED_USER_MANAGE_ID", mDeviceId);
                startActivity(intent);
            }
        });

        binding.ll6003LocationManager.setOnClickListener(new View.OnClickListener() {
            
            @Override
            public void onClick(View v) {
                // The shared id is passed along so the location screen also knows whether the
                // device is shared.
                Bundle bundle = new Bundle();
                bundle.putString("homeId", mHomeId);
                bundle.putString("deviceId", mDeviceId);
                bundle.putString("btAddress", mDeviceMac);
                bundle.putString("sharedId", mSharedId);
                startActivity(SingleDeviceLocationActivity.class, bundle);
            }
        });

        rxClickById(R.id.cv_6003_settings_device_name).subscribe(o -> {
            // For a shared device isNotSharedDevice shows a no-permission dialog and the click
            // ends here.
            if (!isNotSharedDevice()) return;
            // 修改设备名称
            new InputDialog.InputDialogBuilder(activity)
                    .setTitle(getString(R.string.dialog_title_input_device_name))
                    .setContent(mDeviceName)
                    .setConfirmText(getString(R.string.dialog_confirm))
                    .setCancelText(getString(R.string.dialog_cancel))
                    .setListener(new InputDialog.InputDialogListener() {
                        @Override
                        public void onConfirm(Dialog dialog, String inputContent) {
                            // An empty name is rejected with a warning and nothing is sent to the
                            // server.
                            if (TextUtils.isEmpty(inputContent)) {
                                getUiDelegate().showToastDialog(getString(R.string.device_name_null),
                                        ToastDialog.Type.WARN);
                                return;
                            }
                            if (!TextUtils.isEmpty(mDeviceId)) {
                                // The description is sent as an empty string; only the name is
                                // edited here.
                                updateEquipment(mDeviceId, inputContent, "");
                            }
                        }

                        @Override
                        public void onCancel(Dialog dialog) {

                        }
                    }).show();
        });
        rxClickById(R.id.tv_6003_settings_calibration).subscribe(o -> {
            // The fragment only signals; whoever subscribes to this EventBus message performs the
            // calibration.
            EventBus.getDefault().post(new String[]{"Device6003Activity.SETTINGS_6003_CORRECT"});
        });

        rxClickById(R.id.rl_6003_settings_save_interval).subscribe(o -> {
            // Preselects the row holding the current interval before showing the picker.
            mOpvOffLineSaveInterval.setSelectOptions(mIntervalList.indexOf(mInterval));
            mOpvOffLineSaveInterval.show();
        });

        // Forwards the fragment's own arguments unchanged to the product info screen.
        rxClickById(R.id.cv_6003_settings_info).subscribe(o -> startActivity(DeviceTypeInfoActivity.class, getArguments()));
        rxClickById(R.id.tv_6003_settings_delete_device).subscribe(o -> {
            new ConfirmDialog.Builder(activity)
                    .setTitle(getString(R.string.dialog_title_prompt))
                    .setMessage(getString(R.string.confirm_delete_device))
                    .setConfirmText(getString(R.string.dialog_confirm))
                    .setCancelText(getString(R.string.dialog_cancel))
                    .setListener(new ConfirmDialog.ConfirmDialogListener() {
                        @Override
                        public void onConfirm(Dialog dialog) {
                            // In shared mode the user only leaves the share; otherwise the device
                            // itself is deleted on the server.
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
                    }).show();
        });

        // 设置温度单位
        rxClickById(R.id.tv_6003_settings_temp_unit).subscribe(o -> {
            // The selected row comes from the current label text, which setTempUnitView always
            // sets to one of the two list entries.
            mSetShowTempUnitPickerView.show();
            mSetShowTempUnitPickerView.setSelectOptions(mSetTempUnitList.indexOf(binding.tv6003SettingsTempUnit.getText().toString()));
        });
    }

    /**
     * Returns true for a device that is not shared; otherwise it shows an informational dialog,
     * with empty cancel text and callbacks that do nothing, and returns false.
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
        }
        return true;
    }

    /**
     * 初始化离线数据存储间隔对话框
     */
    private void initOffLineSaveIntervalDialog() {
        // Confirming only posts the selected interval to the activity; mInterval and mSaveDays
        // change later, when the view model reports the new value.
        mOpvOffLineSaveInterval = new OptionsPickerBuilder(activity, (options1, option2, options3, v) -> {
            //返回的分别是三个级别的选中位置
            int selectedInterval = mIntervalList.get(options1);
            EventBus.getDefault().post(new String[]{"Device6003Activity.SETTINGS_6003_SET_OFFLINE_SAVE_INTERVAL",
                    String.valueOf(selectedInterval)});

        })
                .addOnCancelClickListener(v -> setSaveIntervalData(mInterval, mSaveDays))
                .setOptionsSelectChangeListener((options1, options2, options3) -> {
                    // While the user scrolls, the labels preview the highlighted interval; the
                    // cancel listener above puts back the text for mInterval and mSaveDays.
                    int selectedInterval = mIntervalList.get(options1);
                    // Records per day are DAY_MINUTE / interval, and days are capacity divided by
                    // that. For 10 minutes: 1440 / 10 = 144 a day, 1500 / 144 ≈ 10.42, rounded to
                    // 10 days. For 240 minutes: 6 a day, 250 days.
                    int saveDays = Math.round(OFF_LINE_DATA_SAVE_MAX_TIMES / (DAY_MINUTE / selectedInterval));
                    setSaveIntervalData(selectedInterval, saveDays);
                })
                .setOutSideCancelable(true)
                .isDialog(false)
                .setTitleText(getString(R.string.off_line_data_save_interval_time_title))
                .build();

        // Binds the interval list as the picker's single column.
        mOpvOffLineSaveInterval.setPicker(mIntervalList);

    }

    private void initViewModel() {
        // Scoped to the activity, so this fragment shares the same instance, and its LiveData,
        // with the host activity.
        mActivity6003ViewModel = new ViewModelProvider(activity).get(Activity6003ViewModel.class);
        mActivity6003ViewModel.getOfflineSaveRecordInterval().observe(this, integer -> {
            this.mInterval = integer;
            // 计算可存储天数
            int saveDays = Math.round(OFF_LINE_DATA_SAVE_MAX_TIMES / (DAY_MINUTE / integer));
            this.mSaveDays = saveDays;
            setSaveIntervalData(mInterval, saveDays);
        });
    }

    /**
     * The parameter mSaveDays shadows the field; only the argument is shown, so callers can
     * display preview values without storing them.
     */
    private void setSaveIntervalData(int interval, int mSaveDays) {

        binding.tv6003SettingsSaveInterval.setText(getString(R.string.off_line_data_save_interval_time, String.valueOf(interval)));
        binding.tv6003SettingsSaveDays.setText(getString(R.string.can_store_data_for_about_seven_days, String.valueOf(mSaveDays)));
    }

    /**
     * bindUntilEvent(DESTROY) ends the subscription when the fragment is destroyed, so no result
     * touches a view that is gone; the observer shows a loading text meanwhile.
     */
    private void deleteEquipment(String id) {
        RetrofitClient
                .getApiService()
                .deleteEquipment(id, getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new NetworkObserver<DataResponse>(activity, true,
                        getString(R.string.deleting_device)) {

                    @Override
                    public void onSuccess(DataResponse response) {
                        // Non-zero return codes are ignored by this callback.
                        if (response.getRetCode() == 0) {
                            // The homepage is told to refresh before the toast, and the activity
                            // finishes only after the toast dialog is dismissed.
                            EventBus.getDefault().post(new String[]{"HomepageFragment.REFRESH_HOMEPAGE_DATA"});
                            getUiDelegate().showToastDialog(getString(R.string.delete_device_success), ToastDialog.Type.FINISH,
                                    this::finishActivity);
                        }
                    }


                    private void finishActivity(DialogInterface dialog) {
                        Device6003SettingsFragment.this.activity.finish();
                    }
                });
    }

    /**
     * Same flow as deleteEquipment, but it calls cancelShare2 with the shared id, so only this
     * user's access is removed.
     */
    private void exitShared(String id) {
        RetrofitClient
                .getApiService()
                .cancelShare2(id, getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new NetworkObserver<DataResponse<JSONObject>>(activity, true,
                        getString(R.string.deleting_device)) {
                    @Override
                    public void onSuccess(DataResponse<JSONObject> response) {
                        if (response.getRetCode() == 0) {
                            EventBus.getDefault().post(new String[]{"HomepageFragment.REFRESH_HOMEPAGE_DATA"});
                            getUiDelegate().showToastDialog(getString(R.string.delete_device_success), ToastDialog.Type.FINISH,
                                    this::finishActivity);
                        }
                    }

                    private void finishActivity(DialogInterface dialog) {
                        Device6003SettingsFragment.this.activity.finish();
                    }
                });
    }

    private void updateEquipment(String id, String name, String describe) {
        // Sized for the three keys sent to updateEquipment.
        Map<String, Object> params = new HashMap<>(3);
        params.put("id", id);
        params.put("name", name);
        params.put("describe", describe);
        RetrofitClient
                .getApiService()
                .updateEquipment(params, getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new NetworkObserver<DataResponse>(activity, true, getString(R.string.updating_device)) {
                    @Override
                    public void onSuccess(DataResponse response) {
                        if (response.getRetCode() == 0) {
                            // The stored name changes only on success, so the next rename dialog
                            // starts from the name the server accepted.
                            mDeviceName = name;
                            binding.tv6003SettingsDeviceName.setText(name);
                            // Tells the host activity the new name, then has the homepage reload
                            // its list.
                            EventBus.getDefault().post(new String[]{"Device6003Activity.SETTINGS_6003_UPDATE_DEVICE_NAME", name});
                            EventBus.getDefault().post(new String[]{"HomepageFragment.REFRESH_HOMEPAGE_DATA"});
                            getUiDelegate().showToastDialog(getString(R.string.update_device_success), ToastDialog.Type.FINISH);
                        }
                    }
                });
    }

    private void initShowTempUnitRelative() {
        mSetTempUnitList.add(getString(R.string.celsius));
        mSetTempUnitList.add(getString(R.string.fahrenheit));

        mSetShowTempUnitPickerView = new OptionsPickerBuilder(activity, (options1, options2, options3, v) -> {
            // Row 0 is Celsius; any other row is treated as Fahrenheit.
            boolean isUnitOfCelsius = (options1 == 0);
            setTempUnitView(isUnitOfCelsius);
        })
                .setOutSideCancelable(true)
                .isDialog(false)
                .setTitleText(getString(R.string.temperature_unit))
                .build();

        mSetShowTempUnitPickerView.setPicker(mSetTempUnitList);

        // Applies the unit stored for this device address. setTempUnitView therefore runs on every
        // creation, saving the value again, posting it and refreshing the homepage.
        boolean tempUnit = Activity6003ViewModel.getTempUnit(getActivity(), mDeviceMac);
        setTempUnitView(tempUnit);
    }

    private void setTempUnitView(boolean isUnitOfCelsius) {
        // Saves the unit per device address before notifying. postValue delivers to observers on
        // the main thread later, not during this call.
        Activity6003ViewModel.setTempUnit(getActivity(), mDeviceMac, isUnitOfCelsius);
        mActivity6003ViewModel.getTempUnitChangeLiveData().postValue(isUnitOfCelsius);
        if (isUnitOfCelsius) {
            binding.tv6003SettingsTempUnit.setText(getString(R.string.celsius));
        } else {
            binding.tv6003SettingsTempUnit.setText(getString(R.string.fahrenheit));
        }
        EventBus.getDefault().post(new String[]{"HomepageFragment.REFRESH_HOMEPAGE_DATA"});

    }

    /**
     * Factory method; the bundle must carry the keys initData reads, since initData takes every
     * value from getArguments().
     */
    public static Device6003SettingsFragment newFragment(Bundle bundle) {
        Device6003SettingsFragment deviceSettingsFragment = new Device6003SettingsFragment();
        deviceSettingsFragment.setArguments(bundle);
        return deviceSettingsFragment;
    }

}
