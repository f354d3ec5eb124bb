/*
 * Settings screen for a WP3210 device. It reads the device state from an Activity3210ViewModel
 * shared with the host activity and writes the user's changes back through it. initData gets the
 * view model and attaches its LiveData observers, then builds one options picker that serves two
 * numeric settings. setListener routes clicks to dialogs, other activities or the appointment
 * fragment. Each settings bean from the view model refreshes the switches, the appointment count
 * and the save-interval text, while a successful rename or delete posts a homepage-refresh event
 * and shows a toast.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp3210;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.bigkoo.pickerview.view.OptionsPickerView;
import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.bean.Device3210SettingsBean;
import com.pritarel.smarthome.core.commons.base.BaseActivity;
import com.pritarel.smarthome.core.commons.base.BaseFragment;
import com.pritarel.smarthome.core.databinding.FragmentDevice3210SettingsBinding;
import com.pritarel.smarthome.core.ui.info.activity.DeviceTypeInfoActivity;
import com.pritarel.smarthome.core.ui.share.activity.SharedUserManageActivity;
import com.pritarel.smarthome.core.ui.share.activity.SingleDeviceLocationActivity;
import com.pritarel.smarthome.core.view.dialog.ConfirmDialog;
import com.pritarel.smarthome.core.view.dialog.InputDialog;
import com.pritarel.smarthome.core.view.dialog.ToastDialog;
import com.pritarel.smarthome.core.viewmodel.livedata.LiveDataWithState;
import com.pritarel.smarthome.core.viewmodel.wp3210.Activity3210ViewModel;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * WP3210设备设置页面
 */
@SuppressLint("NonConstantResourceId")
public class Device3210SettingsFragment extends BaseFragment<FragmentDevice3210SettingsBinding> {

    // 设备自启停 保存间隔时间
    private static final int SETTINGS_AUTO_START_D_VALUE = 1, SETTINGS_SAVE_INTERVAL_VALUE = 2;

    public static Device3210SettingsFragment newFragment() {
        return new Device3210SettingsFragment();
    }

    private Activity3210ViewModel mViewModel;

    private OptionsPickerView mOpvSettings;

    /**
     * mCurrentSettings tells the shared picker's callback which setting is being edited;
     * showSettingDialog sets it before showing the picker. mSaveIntervalTime holds minutes, starts
     * at 20 and is replaced by each settings bean.
     */
    private int mCurrentSettings = SETTINGS_AUTO_START_D_VALUE,
    //保存间隔时间，单位：分钟
    mSaveIntervalTime = 20;

    /**
     * Picker choices filled in initBottomDialogData: autoStartDList gets 1 to 10, intervalList
     * gets 20, 30, 40, 50 and 60 minutes.
     */
    private List<Integer> autoStartDList = new ArrayList<>(), intervalList = new ArrayList<>();

    @Override
    public FragmentDevice3210SettingsBinding createViewBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentDevice3210SettingsBinding.inflate(inflater, container, false);
    }

    /**
     * Asks for confirmation first. On confirm, the view model deletes only when a device id is
     * present, and the outcome arrives through the delete LiveData observed in initViewModel.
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

    private void editDeviceName() {
        // Renaming is offered only when the view model reports the device is not shared; otherwise
        // the click does nothing.
        if (!mViewModel.isNotSharedDevice()) {
            return;
        }
        new InputDialog.InputDialogBuilder(activity)
                .setTitle(getString(R.string.dialog_title_input_device_name))
                .setContent(binding.tv3210NameSettings.getText().toString())
                .setConfirmText(getString(R.string.dialog_confirm))
                .setCancelText(getString(R.string.dialog_cancel))
                .setListener(new InputDialog.InputDialogListener() {
                    @Override
                    public void onCancel(Dialog dialog) {
                    }

                    @Override
                    public void onConfirm(Dialog dialog, String content) {
                        // An empty name shows a warning and keeps the old name. A non-empty name
                        // goes to the view model with an empty second argument, and success is
                        // reported by the name state observer.
                        if (TextUtils.isEmpty(content)) {
                            getUiDelegate().showToastDialog(getString(R.string.device_name_null), ToastDialog.Type.WARN);
                            return;
                        }
                        if (!TextUtils.isEmpty(mViewModel.getDeviceId())) {
                            mViewModel.updateDeviceName(content, "");
                        }
                    }
                })
                .show();
    }

    private void goToFragment(Fragment fragment) {
        // Adds the fragment in fl_top_layout of the parent manager instead of replacing, so this
        // screen stays underneath it.
        getParentFragmentManager().beginTransaction().setCustomAnimations(R.anim.fragment_translate_into, R.anim.fragment_translate_out).add(R.id.fl_top_layout, fragment).commit();
    }

    private void goToInfoPage() {
        Bundle bundle = new Bundle();
        bundle.putString("deviceTypeId", mViewModel.getDeviceTypeId());
        startActivity(DeviceTypeInfoActivity.class, bundle);
    }

    private void goToLocationPage() {
        Bundle bundle = new Bundle();
        // Home and shared ids come from getDeviceInfo, which is called on directly here; the
        // device id and Bluetooth address come from the view model.
        bundle.putString("homeId", mViewModel.getDeviceInfo().getHomeId());
        bundle.putString("deviceId", mViewModel.getDeviceId());
        bundle.putString("btAddress", mViewModel.getDeviceMac());
        bundle.putString("sharedId", mViewModel.getDeviceInfo().getSharedId());
        startActivity(SingleDeviceLocationActivity.class, bundle);
    }

    private void goToSharedPage() {
        String deviceName = mViewModel.getDeviceInfo().getDeviceName();
        String deviceId = mViewModel.getDeviceId();
        // Opens shared-user management only when a device id exists, passing the device name as
        // the title.
        if (!TextUtils.isEmpty(deviceId)) {
            Intent intent = new Intent(getContext(), SharedUserManageActivity.class);
            intent.putExtra("ACTIVITY_SHARED_USER_MANAGE_TITLE", deviceName);
            intent.putExtra("ACTIVITY_SHARED_USER_MANAGE_ID", deviceId);
            startActivity(intent);
        }
    }

    @Override
    public int getTitleBarId() {
        return 0;
    }

    private void initBottomDialogData() {

        for (int i = 1; i <= 10; i++) {
            autoStartDList.add(i);
        }

        intervalList.addAll(Arrays.asList(20, 30, 40, 50, 60));

        // One picker serves both settings. options1 indexes whichever list showSettingDialog last
        // loaded, and mCurrentSettings decides whether the value goes to setTempDif or is written
        // as a save interval. For example, index 2 of intervalList writes 40 minutes.
        mOpvSettings = new OptionsPickerBuilder(activity, (options1, options2, options3, v) -> {
            switch (mCurrentSettings) {
                case SETTINGS_AUTO_START_D_VALUE:
                    mViewModel.setTempDif(autoStartDList.get(options1));
                    break;

                case SETTINGS_SAVE_INTERVAL_VALUE:
                    writeSaveTime(intervalList.get(options1));
                    break;

                default:
                    break;
            }
        }).isAlphaGradient(true).build();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Observers are attached first; then the picker and its choice lists are built.
        initViewModel();
        initBottomDialogData();
    }

    @Override
    public void initView() {

    }

    private void initViewModel() {
        mViewModel = new ViewModelProvider(activity).get(Activity3210ViewModel.class);

        // Observers are bound to this fragment, so they stop receiving updates once it is
        // destroyed.
        mViewModel.getDeviceNameLiveData().observe(this, name -> binding.tv3210NameSettings.setText(name));

        mViewModel.getDeviceNameLiveData().getStateLiveData().observe(this, state -> {
            // Only a SUCCESS state reacts; any other state is ignored here.
            if (LiveDataWithState.State.SUCCESS == state) {
                // 刷新首页
                EventBus.getDefault().post(new String[]{"HomepageFragment.REFRESH_HOMEPAGE_DATA"});
                getUiDelegate().showToastDialog(getString(R.string.update_device_success), ToastDialog.Type.FINISH);
            }
        });

        // A true result refreshes the homepage, and the toast's callback then finishes the
        // activity; false does nothing.
        mViewModel.getDeviceDeleteLiveData().observe(this, isDelete -> {
            if (isDelete) {
                // 刷新首页
                EventBus.getDefault().post(new String[]{"HomepageFragment.REFRESH_HOMEPAGE_DATA"});
                getUiDelegate().showToastDialog(getString(R.string.delete_device_success), ToastDialog.Type.FINISH, dialog -> activity.finish());
            }
        });

        mViewModel.getSettingsLiveData().observe(this, this::setViewsData);

        // A non-empty shared id marks a device shared with this user: the delete button becomes
        // exit-shared and the sharing entry is hidden.
        if (!TextUtils.isEmpty(mViewModel.getDeviceInfo().getSharedId())) {
            binding.tv3210DeleteSettings.setText(getString(R.string.exit_shared));
            getUiDelegate().hideView(binding.llSettingsDeviceShared);
        }
    }

    @Override
    @SuppressLint("CheckResult")
    public void setListener() {
        rxClickById(R.id.ll_settings_device_shared).subscribe(unit -> goToSharedPage());
        rxClickById(R.id.ll_location_settings).subscribe(unit -> goToLocationPage());
        rxClickById(R.id.cv_info_settings).subscribe(unit -> goToInfoPage());
        rxClickById(R.id.rl_3210_name_settings).subscribe(unit -> editDeviceName());
        rxClickById(R.id.tv_3210_delete_settings).subscribe(unit -> deleteDevice());

        rxClickById(binding.ll3210SetPumpAppoint).subscribe(unit -> {
            // While the appointment switch is off, the limit dialog appears and the appointment
            // page is not opened. The page opens when the switch is on, or when the host is not a
            // BaseActivity.
            if (showTimingLimitDialog(binding.swb3210SetPumpAppoint.isChecked())) {
                return;
            }
            mViewModel.readAppoint();
            goToFragment(Device3210AppointFragment.newFragment());
        });

        // Each toggle of these switches is passed straight to the view model.
        binding.swb3210AutoCloseFan.setOnCheckedChangeListener((buttonView, isChecked) -> mViewModel.autoCloseFan(isChecked));
        binding.swb3210AutoClosePump.setOnCheckedChangeListener((buttonView, isChecked) -> mViewModel.autoClosePump(isChecked));

        binding.swb3210SetPumpAppoint.setOnCheckedChangeListener((buttonView, isChecked) -> {
            mViewModel.setAppointSwitch(isChecked);
        });

        binding.tv3210AutoStartDValue.setOnClickListener(v -> {});

        // Opens the picker on intervalList with the current minutes preselected by text match.
        binding.rl3210SettingsSaveInterval.setOnClickListener(view -> showSettingDialog(SETTINGS_SAVE_INTERVAL_VALUE, intervalList, String.valueOf(mSaveIntervalTime)));
    }

    private void sendResultTip(boolean result) {
        // Only a failed write shows a toast; success is silent.
        if (!result) {
            getUiDelegate().showShortToast(getString(R.string.no_device_connected));
        }
    }

    private void setIntervalValue(int saveIntervalValue) {
        int storageTotalTimeWithDays = 1;
        try {
            // Integer division throughout. For 20 minutes, 1440 / 20 = 72 and 1500 / 72 = 20. For
            // 60 minutes, 1440 / 60 = 24 and 1500 / 24 = 62. A value of 0, or one above 1440 that
            // makes the inner quotient 0, throws ArithmeticException, which is caught and leaves
            // the result at 1.
            storageTotalTimeWithDays = Math.round(1500 / (1440 / saveIntervalValue));
        } catch (Exception ignored) {
        }

        binding.tv3210SettingsSaveInterval.setText(getString(R.string.off_line_data_save_interval_time, String.valueOf(saveIntervalValue)));
        binding.tv3210SettingsSaveDays.setText(getString(R.string.can_store_data_for_about_seven_days, String.valueOf(storageTotalTimeWithDays)));
    }

    private void setViewsData(Device3210SettingsBean bean) {
        // A null bean leaves every view as it was.
        if (bean == null) {
            return;
        }

        //管阀自关是否为0
        binding.swb3210AutoCloseFan.setChecked(bean.getAutoCloseFan() == 0);

        //水泵自关是否为0
        binding.swb3210AutoClosePump.setChecked(bean.getAutoClosePump() == 0);

        //保存间隔
        mSaveIntervalTime = bean.getSaveIntervalValue();

        //预约开关
        binding.swb3210SetPumpAppoint.setChecked(bean.getAppointMaster() == 1, false);

        //预约设置条数
        binding.tv3210SetPumpAppointCount.setText(getString(R.string.format_count_reverse, String.valueOf(bean.getAppointCount())));

        //保存间隔时间
        setIntervalValue(mSaveIntervalTime);
    }

    private void showSettingDialog(int page, List<Integer> list, String currentRealValue) {
        if (mOpvSettings == null) {
            return;
        }
        // Setting mCurrentSettings before showing tells the shared callback which list options1
        // indexes.
        mCurrentSettings = page;
        mOpvSettings.setPicker(list);
        // the list holds numbers, so the current value is matched by its text
        int selectedIndex = -1;
        // selectedIndex stays -1 when no entry matches, for example a save interval of 25, which
        // is not in intervalList.
        for (int i = 0; i < list.size(); i++) {
            if (String.valueOf(list.get(i)).equals(currentRealValue)) {
                selectedIndex = i;
                break;
            }
        }
        mOpvSettings.setSelectOptions(selectedIndex);
        mOpvSettings.show();
    }

    private boolean showTimingLimitDialog(boolean isChecked) {
        // Returns true only when the switch is off and the host is a BaseActivity, after showing
        // an information dialog whose cancel callback dismisses it. The caller stops when this
        // returns true.
        if (!isChecked) {
            if (getActivity() instanceof BaseActivity) {
                // 定时达到数量上限解释
                new ConfirmDialog.Builder((BaseActivity) getActivity())
                        .setMessage(getString(R.string.timing_limit_tips))
                        .setConfirmText(getString(R.string.permission_disagree_confirm))
                        .setCancelText("")
                        .setListener(new ConfirmDialog.ConfirmDialogListener() {
                            @Override
                            public void onConfirm(Dialog dialog) {
                            }

                            @Override
                            public void onCancel(Dialog dialog) {
                                dialog.dismiss();
                            }
                        })
                        .show();
                return true;
            }
        }
        return false;
    }

    private void writeSaveTime(int saveTimeMinutes) {
        // Minutes are multiplied by 60 before writing, so 20 becomes 1200. The tip is posted 100
        // ms later on the message handler, using the result already returned.
        boolean result = mViewModel.writeSaveTime(saveTimeMinutes * 60);
        getMessageHandler().postDelayed(() -> sendResultTip(result), 100);
    }

}
