/*
 * Shows and edits the settings of one detector device: its name, sharing, location, save interval
 * and tamper alarm switch. Identifiers arrive in the fragment arguments, and current settings come
 * from an activity-scoped Activity6223eViewModel whose LiveData fills settingBean and the views.
 * Each user edit goes through a dialog or picker, then a Retrofit call whose Rx chain runs on IO,
 * delivers on the main thread and is disposed at fragment DESTROY. Interval and alarm updates
 * re-query the view model afterwards, so the screen follows the server. A non-empty sharedId
 * argument marks a device shared with this user, which limits the actions allowed.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp6223e;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.bigkoo.pickerview.view.OptionsPickerView;
import com.trello.rxlifecycle3.android.FragmentEvent;
import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.bean.Query6223DetectorSettingBean;
import com.pritarel.smarthome.core.commons.base.BaseFragment;
import com.pritarel.smarthome.core.commons.network.DataResponse;
import com.pritarel.smarthome.core.commons.network.NetworkObserver;
import com.pritarel.smarthome.core.commons.network.RetrofitClient;
import com.pritarel.smarthome.core.commons.utils.RxSchedulers;
import com.pritarel.smarthome.core.databinding.FragmentDevice6223eSettingsFragmentBinding;
import com.pritarel.smarthome.core.ui.info.activity.DeviceTypeInfoActivity;
import com.pritarel.smarthome.core.ui.share.activity.SharedUserManageActivity;
import com.pritarel.smarthome.core.ui.share.activity.SingleDeviceLocationActivity;
import com.pritarel.smarthome.core.view.SwitchButton;
import com.pritarel.smarthome.core.view.dialog.ConfirmDialog;
import com.pritarel.smarthome.core.view.dialog.InputDialog;
import com.pritarel.smarthome.core.view.dialog.ToastDialog;
import com.pritarel.smarthome.core.viewmodel.wp6223.Activity6223ViewModel;
import com.pritarel.smarthome.core.viewmodel.wp6223e.Activity6223eViewModel;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * Function: 设备设置界面
 */
@SuppressLint({"SetTextI18n", "NonConstantResourceId"})
public class Device6223eSettingsFragment extends BaseFragment<FragmentDevice6223eSettingsFragmentBinding> {
    private String homeId;
    private String deviceId;
    private String deviceName;
    private String deviceTypeId;
    private String deviceMac;
    // Holds the last settings delivered by the view model; it stays null until the first LiveData
    // value arrives, which is why the save interval click checks it first.
    private Query6223DetectorSettingBean settingBean;
    // Filled by initPickViewRelative with the strings "1" to "30"; the picker and the index lookup
    // in showSettingDialog both use this list, so position n holds the value n + 1.
    private List<String> intervalList = new ArrayList<>();
    // Obtained from the host activity's ViewModelProvider, so it is shared with the activity and
    // with any other fragment that asks for the same class.
    private Activity6223eViewModel mViewModel;

    // Non-empty only when the device was shared to this user; it switches delete into exit
    // sharing, hides the sharing entry and blocks renaming.
    private String mSharedId;

    private OptionsPickerView settingsPickerView;

    // The arguments are a new Bundle built from the caller's one, so putting keys into the passed
    // bundle afterwards does not change this fragment's arguments.
    public static Device6223eSettingsFragment newInstance(Bundle bundle) {
        Device6223eSettingsFragment fragment = new Device6223eSettingsFragment();
        Bundle args = new Bundle(bundle);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public FragmentDevice6223eSettingsFragmentBinding createViewBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentDevice6223eSettingsFragmentBinding.inflate(inflater,container,false);
    }

    @Override
    public int getTitleBarId() {
        return 0;
    }

    @Override
    public void initData(Bundle bundle) {
        // Missing keys fall back to empty strings, except sharedId, which may stay null;
        // TextUtils.isEmpty treats null and empty the same, so both mean "own device".
        if (getArguments() != null) {
            deviceName = getArguments().getString("btName", "");
            deviceId = getArguments().getString("deviceId", "");
            deviceTypeId = getArguments().getString("deviceTypeId", "");
            homeId = getArguments().getString("homeId", "");
            deviceMac = getArguments().getString("btAddress", "");

            mSharedId = getArguments().getString("sharedId");
        }

        if (!TextUtils.isEmpty(mSharedId)) {
            binding.tv6223eSettingsDeleteDevice.setText(getString(R.string.exit_shared));
            getUiDelegate().hideView(binding.llSettingsDeviceShared);
        }

        binding.tv6223eSettingsDeviceName.setText(deviceName);
        // mViewModel must already be set by initViewModel in initView before this line; otherwise
        // the query below would hit a null field.
        initPickViewRelative();
        // The result arrives through the LiveData observer set up in initViewModel, not as a
        // return value.
        mViewModel.queryDeviceSettings();
    }

    @Override
    public void initView() {
        initViewModel();
        hideProductInfo(binding.cv6223eSettingsInfo);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            mViewModel.queryDeviceSettings();
        }
    }

    @Override
    @SuppressLint("CheckResult")
    public void setListener() {
        // The sharing entry is hidden for shared devices in initData, so this path is only reached
        // for the user's own device.
        rxClickById(R.id.ll_settings_device_shared).subscribe(o -> {
            if (!TextUtils.isEmpty(deviceId)) {
                Intent intent = new Intent(getContext(), SharedUserManageActivity.class);
                intent.putExtra("ACTIVITY_SHARED_USER_MANAGE_TITLE", deviceName);
                intent.putExtra("ACTIVITY_SHARED_USER_MANAGE_ID", deviceId);
                startActivity(intent);
            }
        });
        binding.ll6223eLocationManager.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putString("homeId", homeId);
            bundle.putString("deviceId", deviceId);
            bundle.putString("btAddress", deviceMac);
            // sharedId is forwarded as is, possibly null, so the location screen can apply the
            // same shared-device rules.
            bundle.putString("sharedId", mSharedId);
            startActivity(SingleDeviceLocationActivity.class, bundle);
        });

        binding.ll6223eSaveInterval.setOnClickListener(v -> {
            // The picker's callback writes into settingBean without its own check; this early
            // return is what keeps it from running before settings load.
            if (settingBean == null) {
                return;
            }
            // The current interval is passed as a string so it can be matched against intervalList
            // entries, e.g. saveInterval 5 becomes "5".
            showSettingDialog(intervalList, String.valueOf(settingBean.getSaveInterval()));
        });

        rxClickById(R.id.cv_6223e_settings_device_name).subscribe(o -> {
            // 共享设备不能修改设备名称
            if (!isNotSharedDevice()){
                return;
            }
            new InputDialog.InputDialogBuilder(activity)
                    .setTitle(getString(R.string.dialog_title_input_device_name))
                    .setContent(deviceName)
                    .setConfirmText(getString(R.string.dialog_confirm))
                    .setCancelText(getString(R.string.dialog_cancel))
                    .setListener(new InputDialog.InputDialogListener() {
                        @Override
                        public void onCancel(Dialog dialog) {

                        }

                        @Override
                        public void onConfirm(Dialog dialog, String content) {
                            // An empty name is rejected locally with a warning and no request is
                            // made.
                            if (TextUtils.isEmpty(content)) {
                                getUiDelegate().showToastDialog(getString(R.string.device_name_null), ToastDialog.Type.WARN);
                            } else {
                                if (!TextUtils.isEmpty(deviceId)) {
                                    // The new name goes in the second argument; the description is
                                    // sent as an empty string.
                                    updateEquipment(deviceId, content, "");
                                }
                            }
                        }
                    })
                    .show();
        });

        rxClickById(R.id.tv_6223e_settings_delete_device).subscribe(o -> {
            new ConfirmDialog.Builder(activity)
                    .setTitle(getString(R.string.dialog_title_prompt))
                    .setMessage(getString(R.string.confirm_delete_device))
                    .setConfirmText(getString(R.string.dialog_confirm))
                    .setCancelText(getString(R.string.dialog_cancel))
                    .setListener(new ConfirmDialog.ConfirmDialogListener() {
                        @Override
                        public void onConfirm(Dialog dialog) {
                            // A shared device is never deleted from here: confirming only leaves
                            // the share, and the return skips deleteEquipment.
                            if (!TextUtils.isEmpty(mSharedId)) {
                                exitShared(mSharedId);
                                return;
                            }
                            if (!TextUtils.isEmpty(deviceId)) {
                                deleteEquipment(deviceId);
                            }
                        }

                        @Override
                        public void onCancel(Dialog dialog) {

                        }
                    })
                    .show();
        });

        rxClickById(R.id.cv_6223e_settings_info).subscribe(o -> {
            Bundle bundle = new Bundle();
            bundle.putString("deviceTypeId", deviceTypeId);
            startActivity(DeviceTypeInfoActivity.class, bundle);
        });

        binding.swb6223ePreventDismantlingAlarm.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton button, boolean checked) {
                // Each toggle maps the switch state to 1 or 0 and sends it at once; the follow-up
                // query in updateDetectorEquipmentAlarm then reloads the server's value.
                updateDetectorEquipmentAlarm(deviceId, checked ? 1: 0);
            }
        });

    }

    /**
     * 初始化
     */
    private void initPickViewRelative() {
        // The loop bounds give 30 entries, values 1 through 30.
        for (int i = 1; i < 31; i++) {
            intervalList.add(String.valueOf(i));
        }
        settingsPickerView = new OptionsPickerBuilder(
                activity, (options1, option2, options3, v) -> {
            //返回的分别是三个级别的选中位置
            String interval = intervalList.get(options1);
            // The local bean is updated before the request, so the label shows the picked value
            // even while the call is in flight; the later re-query replaces it with the server's
            // value.
            settingBean.setSaveInterval(Integer.parseInt(interval));
            setIntervalValue(Integer.parseInt(interval));
            updateDetectorEquipmentInterval(deviceId, Integer.parseInt(interval));
        }).isAlphaGradient(true).build();
    }

    /**
     * viewmodel
     */
    private void initViewModel() {
        mViewModel = new ViewModelProvider(activity).get(Activity6223eViewModel.class);
        // The observer is tied to this fragment's lifecycle, so it only receives values while the
        // fragment is started and is removed when it is destroyed.
        mViewModel.getSettingData().observe(this, new Observer<Query6223DetectorSettingBean>() {
            @Override
            public void onChanged(Query6223DetectorSettingBean settings) {
                // Kept in the field so the interval click and the picker callback can read it
                // later.
                settingBean = settings;
                initViewSettings(settingBean);
            }
        });
    }

    private void initViewSettings(Query6223DetectorSettingBean settingBean) {
        // Both the interval label and the alarm switch are redrawn from each new settings object,
        // including after every update request re-queries.
        setIntervalValue(settingBean.getSaveInterval());
        // isAlarm is treated as on only when it equals 1; any other value shows the switch off.
        binding.swb6223ePreventDismantlingAlarm.setChecked(settingBean.getIsAlarm() == 1, false);
    }


    /**
     * 判断是否为共享设备 如果不是返回true 如果是返回false
     * @return boolean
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

    private void setIntervalValue(int pickInterval) {
        // The number is inserted into the off_line_data_save_interval_time format string, so the
        // unit and wording come from resources.
        binding.tv6223eSettingsSaveInterval.setText(getString(
                R.string.off_line_data_save_interval_time, String.valueOf(pickInterval)));
    }

    // The list is set again on each opening, and the preselected row comes from its position in
    // that list.
    private void showSettingDialog(List<String> lst, String value) {
        if (settingsPickerView != null) {
            settingsPickerView.setPicker(lst);
            // For a stored interval of 12 the index is 11; a value outside 1 to 30 gives -1 from
            // indexOf.
            int indexOf = lst.indexOf(value);
            settingsPickerView.setSelectOptions(indexOf);
            settingsPickerView.show();
        }
    }

    /**
     * 请求删除设备
     *
     * @param equipmentId 设备 id
     */
    private void deleteEquipment(String equipmentId) {
         // The loading dialog with the deleting text is requested through the NetworkObserver
         // constructor arguments.
         RetrofitClient.getApiService().deleteEquipment(equipmentId, getHttpRequestTag())
                 .compose(RxSchedulers.applyIoMainObservable())
                 .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new NetworkObserver<DataResponse>(activity, true, getString(R.string.deleting_device)) {
                    @Override
                    public void onSuccess(DataResponse dataResponse) {
                        // Only retCode 0 counts as success; other codes produce no UI change from
                        // this method.
                        if (dataResponse.getRetCode() == 0) {
                            // The refresh is posted as a one-element String array, so home page
                            // subscribers must listen for that type and compare the string.
                            EventBus.getDefault().post(new String[]{"HomepageFragment.REFRESH_HOMEPAGE_DATA"});
                            // The host activity is finished from the toast's callback, so the user
                            // sees the success message before the screen closes.
                            getUiDelegate().showToastDialog(getString(R.string.delete_device_success),
                                    ToastDialog.Type.FINISH, dialog -> finishActivity(dialog));
                        }
                    }

                    private void finishActivity(DialogInterface dialog) {
                        activity.finish();
                    }
                });
    }

    /**
     * 请求退出共享
     *
     * @param sharedId 共享id
     */
    private void exitShared(String sharedId) {
        // Mirrors deleteEquipment but ends the share identified by sharedId instead of removing
        // the device, and then also refreshes the home page and closes the activity.
        RetrofitClient.getApiService().cancelShare2(sharedId, getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new NetworkObserver<DataResponse<JSONObject>>(activity, true, getString(R.string.deleting_device)) {
                    @Override
                    public void onSuccess(DataResponse<JSONObject> dataResponse) {
                        if (dataResponse.getRetCode() == 0) {
                            EventBus.getDefault().post(new String[]{"HomepageFragment.REFRESH_HOMEPAGE_DATA"});
                            getUiDelegate().showToastDialog(getString(R.string.delete_device_success),
                                    ToastDialog.Type.FINISH, dialog -> finishActivity(dialog));
                        }
                    }

                    private void finishActivity(DialogInterface dialog) {
                        activity.finish();
                    }
                });
    }

    /**
     * 请求更新设备
     *
     * @param equipmentId 设备 id
     */
    private void updateEquipment(String equipmentId, String borderId, String describe) {
        // The map is the request body with keys id, name and describe; its values come straight
        // from the caller.
        Map<String, Object> map = new HashMap<>(3);
        map.put("id", equipmentId);
        map.put("name", borderId);
        map.put("describe", describe);
        RetrofitClient.getApiService().updateEquipment(map, getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new NetworkObserver<DataResponse>(activity,
                        true, getString(R.string.updating_device)) {
                    @Override
                    public void onSuccess(DataResponse dataResponse) {
                        if (dataResponse.getRetCode() == 0) {
                            // The field is updated too, so later rename dialogs and the sharing
                            // screen title use the new name.
                            deviceName = borderId;
                            binding.tv6223eSettingsDeviceName.setText(borderId);
                            // This is the Activity6223ViewModel class, not the
                            // Activity6223eViewModel held in mViewModel; setting its device name
                            // LiveData passes the new name to whatever observes it in the host
                            // activity.
                            Activity6223ViewModel activity6223ViewModel =
                                    new ViewModelProvider(activity).get(Activity6223ViewModel.class);
                            activity6223ViewModel.getDeviceName().setValue(borderId);
                            EventBus.getDefault().post(new String[]{"HomepageFragment.REFRESH_HOMEPAGE_DATA"});
                            getUiDelegate()
                                    .showToastDialog(getString(R.string.update_device_success), ToastDialog.Type.FINISH);
                        }
                    }
                });
    }

    /**
     * 更新防拆报警开关
     *
     * @param id 设备 id
     * @param isAlarm 1=开启, 0=关闭
     */
    private void updateDetectorEquipmentAlarm(String id, int isAlarm) {
        Map<String, Object> map = new HashMap<>(2);
        map.put("id", id);
        map.put("isAlarm", isAlarm);
        RetrofitClient.getApiService().updateDetectorEquipmentAlarm(map, getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new NetworkObserver<DataResponse>(activity, true, " ") {
                    @Override
                    public void onSuccess(DataResponse dataResponse) {
                        if (dataResponse.getRetCode() == 0) {
                            getUiDelegate().showToastDialog(getString(R.string.settings_success), ToastDialog.Type.FINISH);
                        } else {
                            getUiDelegate().showToastDialog(getString(R.string.operate_failed_try_again), ToastDialog.Type.WARN);
                        }
                        // Runs on both outcomes, so after a rejected change the switch is reset to
                        // the value the server still holds.
                        mViewModel.queryDeviceSettings();
                    }
                });
    }

    /**
     * 更新上报间隔
     *
     * @param id 设备 id
     * @param commTime 间隔
     */
    private void updateDetectorEquipmentInterval(String id, int commTime) {
        // commTime carries the picked interval, one of 1 to 30 from the picker.
        Map<String, Object> map = new HashMap<>(2);
        map.put("id", id);
        map.put("commTime", commTime);
        RetrofitClient.getApiService().updateDetectorEquipmentInterval(map, getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new NetworkObserver<DataResponse>(activity, true, " ") {
                    @Override
                    public void onSuccess(DataResponse dataResponse) {
                        if (dataResponse.getRetCode() == 0) {
                            getUiDelegate().showToastDialog(getString(R.string.update_device_success), ToastDialog.Type.FINISH);
                        } else {
                            getUiDelegate().showToastDialog(getString(R.string.update_failed), ToastDialog.Type.WARN);
                        }
                        // As with the alarm switch, the settings are reloaded whether or not the
                        // update succeeded, replacing the value set locally in the picker
                        // callback.
                        mViewModel.queryDeviceSettings();
                    }
                });
    }
}
