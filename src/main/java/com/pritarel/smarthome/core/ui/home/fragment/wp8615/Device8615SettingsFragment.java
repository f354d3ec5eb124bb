/*
 * Shows and edits the settings of one device: its name, sharing, location, product info, deletion,
 * water-change period and the feeding-time mode. All data comes from an Activity8615ViewModel
 * shared with the host activity. The fragment watches its LiveData to refresh the views, and user
 * actions call back into the view model. The last query result is kept in mSettingsData. Until
 * that result arrives, the interval screen and the timing switch do nothing. The interval and
 * appointment screens are added on top of this fragment in fl_top_layout.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp8615;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.bigkoo.pickerview.view.OptionsPickerView;
import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.bean.Device8621SettingsBean;
import com.pritarel.smarthome.core.bean.Query8615SettingBean;
import com.pritarel.smarthome.core.commons.base.BaseActivity;
import com.pritarel.smarthome.core.commons.base.BaseFragment;
import com.pritarel.smarthome.core.commons.utils.StatusBarUtils;
import com.pritarel.smarthome.core.commons.utils.SmartHomeUtils;
import com.pritarel.smarthome.core.databinding.FragmentDevice8615SettingsBinding;
import com.pritarel.smarthome.core.ui.info.activity.DeviceTypeInfoActivity;
import com.pritarel.smarthome.core.ui.share.activity.SharedUserManageActivity;
import com.pritarel.smarthome.core.ui.share.activity.SingleDeviceLocationActivity;
import com.pritarel.smarthome.core.view.SwitchButton;
import com.pritarel.smarthome.core.view.dialog.ConfirmDialog;
import com.pritarel.smarthome.core.view.dialog.InputDialog;
import com.pritarel.smarthome.core.view.dialog.ToastDialog;
import com.pritarel.smarthome.core.viewmodel.livedata.LiveDataWithState;
import com.pritarel.smarthome.core.viewmodel.wp8615.Activity8615ViewModel;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 设备设置
 */
@SuppressLint("NonConstantResourceId")
public class Device8615SettingsFragment extends BaseFragment<FragmentDevice8615SettingsBinding> {
    /**
     * Scoped to the host activity in initViewModel, so sibling fragments of that activity see the
     * same device and LiveData.
     */
    Activity8615ViewModel mViewModel;
    /**
     * Picks which side's fields are read and written: 0 uses the l-prefixed getters and setters,
     * any other value uses the r-prefixed ones.
     */
    private int mLeftRightType;
    /**
     * The value last chosen in the water-change picker. It is null until the first pick, so
     * showSettingDialog's indexOf then returns -1.
     */
    private String mChangeWaterPeriod;
    //换水周期
    private final List<String> mChangeWaterPeriodList = new ArrayList<>();
    /**
     * Built once in initPickView. showSettingDialog checks it for null before using it.
     */
    private OptionsPickerView mOpvSettings;
    /**
     * Set only by setViewSettingsStatus, and only for 8615S devices. The interval and timing
     * listeners skip their work while it is null. The timing switch edits this same object before
     * sending it.
     */
    private Query8615SettingBean mSettingsData;

    @Override
    public FragmentDevice8615SettingsBinding createViewBinding(LayoutInflater inflater
            , ViewGroup container) {
        return FragmentDevice8615SettingsBinding.inflate(inflater, container, false);
    }

    /**
     * Asks for confirmation before deleting. The result comes back through the delete LiveData
     * observed in initViewModel, which posts the refresh event and then finishes the activity.
     */
    private void deleteDevice() {
        new ConfirmDialog.Builder(activity)
                .setTitle(getString(R.string.dialog_title_prompt))
                .setMessage(getString(R.string.confirm_delete_device))
                .setPositiveButton(getString(R.string.dialog_confirm))
                .setNegativeButton(getString(R.string.dialog_cancel))
                .setListener(new ConfirmDialog.ConfirmDialogListener() {
                    @Override
                    public void onConfirm(Dialog dialog) {
                        // With an empty device id, confirming just closes the dialog and sends
                        // nothing.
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

    /**
     * Renaming is only open for devices that are not shared in. For shared devices the tap on the
     * name is ignored.
     */
    private void editDeviceName() {
        if (!mViewModel.isNotSharedDevice()) {
            return;
        }
        // The input is prefilled with the name currently shown, which the name LiveData observer
        // keeps up to date.
        new InputDialog.InputDialogBuilder(activity)
                .setTitle(getString(R.string.dialog_title_input_device_name))
                .setContent(binding.tv8615WifiSettingsDeviceName.getText().toString())
                .setConfirmText(getString(R.string.dialog_confirm))
                .setCancelText(getString(R.string.dialog_cancel))
                .setListener(new InputDialog.InputDialogListener() {
                    @Override
                    public void onCancel(Dialog dialog) {

                    }

                    @Override
                    public void onConfirm(Dialog dialog, String content) {
                        // An empty name is rejected with a warning and the dialog result is
                        // dropped.
                        if (TextUtils.isEmpty(content)) {
                            getUiDelegate().showToastDialog(getString(R.string.device_name_null), ToastDialog.Type.WARN);
                            return;
                        }
                        if (!TextUtils.isEmpty(mViewModel.getDeviceId())) {
                            // Success is reported by the state observer on the name LiveData, not
                            // here.
                            mViewModel.updateDeviceName(content, "");
                        }
                    }
                })
                .show();
    }

    /**
     * Reads the period back from its label. For example, text "15" gives 15, while empty or
     * non-numeric text gives 0 instead of throwing.
     */
    private int getChangeTxViewPeriod() {
        String changePeriod = binding.tv8621pChangePeriod.getText().toString();
        try {
            return Integer.parseInt(changePeriod);
        } catch (Exception ignored) {
            return 0;
        }
    }

    /**
     * Adds the screen over fl_top_layout rather than replacing it, so this fragment and its
     * observers stay alive underneath. The light status bar is cleared first, before the new
     * screen slides in.
     */
    private void goToFragment(Fragment fragmentTo) {
        StatusBarUtils.clearLightStatusBar(activity);
        getParentFragmentManager()
                .beginTransaction()
                .setCustomAnimations(R.anim.fragment_translate_into,
                        R.anim.fragment_translate_out)
                .add(R.id.fl_top_layout, fragmentTo)
                .commit();
    }

    private void goToLocationManager() {
        Bundle bundle = new Bundle();
        bundle.putString("homeId", mViewModel.getDeviceInfo().getHomeId());
        bundle.putString("deviceId", mViewModel.getDeviceId());
        bundle.putString("btAddress", mViewModel.getDeviceMac());
        bundle.putString("sharedId", mViewModel.getDeviceInfo().getSharedId());
        startActivity(SingleDeviceLocationActivity.class, bundle);
    }

    /**
     * The value named deviceName is the device id, and it is what the next screen gets as its id.
     * Without an id nothing opens.
     */
    private void goToSharedDevice() {
        String deviceTitle = mViewModel.getDeviceInfo().getDeviceName();
        String deviceName = mViewModel.getDeviceId();
        if (TextUtils.isEmpty(deviceName)) {
            return;
        }
        Intent intent = new Intent(getContext(), SharedUserManageActivity.class);
        intent.putExtra("ACTIVITY_SHARED_USER_MANAGE_TITLE", deviceTitle);
        intent.putExtra("ACTIVITY_SHARED_USER_MANAGE_ID", deviceName);
        startActivity(intent);
    }

    /**
     * Fills the period list with "1" through "60". A pick at index options1 maps to value
     * options1+1: index 14 gives "15", which is shown and sent as 15.
     */
    private void initPickView() {
        for (int i = 1; i < 61; i++) {
            mChangeWaterPeriodList.add(i + "");
        }
        mOpvSettings = new OptionsPickerBuilder(getActivity(), (options1, option2, options3, v) -> {
            //返回的分别是三个级别的选中位置
            mChangeWaterPeriod = mChangeWaterPeriodList.get(options1);
            binding.tv8621pChangePeriod.setText(mChangeWaterPeriod);
            mViewModel.updateBlywPeriod(Integer.parseInt(mChangeWaterPeriod));
        }).isAlphaGradient(true).build();

    }

    /**
     * Wires every LiveData this screen reacts to. It also adjusts the layout for the device type
     * and for shared devices once, at setup.
     */
    private void initViewModel() {
        mViewModel = new ViewModelProvider(activity).get(Activity8615ViewModel.class);
        mViewModel.getDeviceNameLiveData().observe(this, name -> binding.tv8615WifiSettingsDeviceName.setText(name));
        mViewModel.getQuerySettingLiveData().observe(this, this::setViewSettingsStatus);
        mViewModel.getDeviceDeleteLiveData().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                // Only a true value counts. The activity closes only after the success toast is
                // dismissed, so the user sees the message first.
                if (aBoolean) {
                    EventBus.getDefault().post(new String[]{"HomepageFragment.REFRESH_HOMEPAGE_DATA"});
                    getUiDelegate().showToastDialog(getString(R.string.delete_device_success), ToastDialog.Type.FINISH,
                            dialog -> finishOnDismiss(dialog));
                }
            }

            private void finishOnDismiss(DialogInterface dialog) {
                activity.finish();
            }
        });
        mViewModel.getDeviceNameLiveData().getStateLiveData().observe(this, new Observer<LiveDataWithState.State>() {
            @Override
            public void onChanged(LiveDataWithState.State state) {
                // Any SUCCESS state of the name update refreshes the home page and confirms with a
                // toast. Other states are ignored.
                if (LiveDataWithState.State.SUCCESS == state) {
                    EventBus.getDefault().post(new String[]{"HomepageFragment.REFRESH_HOMEPAGE_DATA"});
                    getUiDelegate().showToastDialog(getString(R.string.update_device_success), ToastDialog.Type.FINISH);
                }
            }
        });
        // The time-mode card is shown only for 8615S devices, the same check that
        // setViewSettingsStatus requires before it binds anything.
        if (mViewModel.is8615S()) {
            getUiDelegate().showView(binding.cv8621WifiSettingsTimeMode);
        }
        // A non-empty shared id marks a device shared with this user. Delete then reads as exit
        // sharing, and managing shared users is disabled.
        if (!TextUtils.isEmpty(mViewModel.getDeviceInfo().getSharedId())) {
            binding.tv8615WifiSettingsDelete.setText(getString(R.string.exit_shared));
            getUiDelegate().disableView(binding.llSettingsDeviceShared);
        }
    }

    public static Device8615SettingsFragment newFragment() {
        return new Device8615SettingsFragment();
    }

    /**
     * Binds one query result to the views for the current side. Null data or a non-8615S device
     * leaves the views untouched and mSettingsData unchanged.
     */
    private void setViewSettingsStatus(Query8615SettingBean data) {
        if (data == null) {
            return;
        }
        if (!mViewModel.is8615S()) {
            return;
        }
        mSettingsData = data;
        if (mLeftRightType == 0) {
            // 约便数量
            int lBlywSize = mViewModel.isWifiModeDevice() ? (data.getlBlyw() != null ? data.getlBlyw().size() : 0) : data.getlAppointNum();
            binding.tv8615WifiSettingsReverseCount.setText(getString(R.string.format_count_reverse, String.valueOf(lBlywSize)));
            binding.swb8615WifiTotalSettingTiming.setChecked("1".equals(data.getlIsOpen()), false);
        } else {
            int rBlywSize = mViewModel.isWifiModeDevice() ? (data.getrBlyw() != null ? data.getrBlyw().size() : 0) : data.getrAppointNum();
            binding.tv8615WifiSettingsReverseCount.setText(getString(R.string.format_count_reverse, String.valueOf(rBlywSize)));
            binding.swb8615WifiTotalSettingTiming.setChecked("1".equals(data.getrIsOpen()), false);
        }
        // Mode 1 means interval feeding. Any other value selects the appointment mode.
        boolean isInterval = (mLeftRightType == 0 ? data.getlMode() == 1 : data.getrMode() == 1);
        if (isInterval) {
            binding.rb8621WifiSettingsTimeMode.check(R.id.rb_8621_wifi_settings_time_mode1);
        } else {
            binding.rb8621WifiSettingsTimeMode.check(R.id.rb_8621_wifi_settings_time_mode2);
        }
        // Exactly one of the interval and appointment cards is visible, matching the radio choice.
        binding.cv8621WifiSettingsInterval.setVisibility(isInterval ? View.VISIBLE : View.GONE);
        binding.cv8615WifiSettingsReverse.setVisibility(isInterval ? View.GONE : View.VISIBLE);
        Device8621SettingsBean.IntervalBean intervalBean = (mLeftRightType == 0 ? data.getlInterval() : data.getrInterval());
        // Without interval data, all three interval labels show the prompt text and the interval
        // switch keeps its previous state.
        if (intervalBean == null) {
            binding.tv8621WifiSettingsIntervalTime.setText(R.string.settings_please_select);
            binding.tv8621WifiSettingsIntervalFre.setText(R.string.settings_please_select);
            binding.tv8621WifiSettingsIntervalDuration.setText(R.string.settings_please_select);
            return;
        }
        binding.sb8621WifiSettingsInterval.setChecked("1".equals(intervalBean.getIsOpen()), false);
        binding.tv8621WifiSettingsIntervalTime.setText(intervalBean.getOpenTime());
        binding.tv8621WifiSettingsIntervalFre.setText(intervalBean.getFrequency());
        // The duration must be numeric text, because it goes through Long.parseLong before being
        // formatted as days, hours and minutes.
        if (!TextUtils.isEmpty(intervalBean.getDuration())) {
            binding.tv8621WifiSettingsIntervalDuration.setText(SmartHomeUtils.formatDurationDhm(Long.parseLong(intervalBean.getDuration()), getContext()));
        } else {
            binding.tv8621WifiSettingsIntervalDuration.setText(R.string.settings_please_select);
        }
    }

    /**
     * Reloads the picker each time with the given list and preselects the index of defaultValue in
     * it.
     */
    private void showSettingDialog(List<String> list, String defaultValue) {
        if (mOpvSettings != null) {
            //选项1
            mOpvSettings.setPicker(list);
            mOpvSettings.setSelectOptions(list.indexOf(defaultValue));
            mOpvSettings.show();
        }
    }

    /**
     * 定时限制提示
     *
     * @param isChecked 是否选中定时
     * @return 是否弹出了提示
     */
    private boolean showTimingLimitDialog(boolean isChecked) {
        // The tip appears only when the timing switch is off and the host is a BaseActivity. A
        // true result tells the caller to stop.
        if (!isChecked && getActivity() instanceof BaseActivity) {
            new ConfirmDialog.Builder((BaseActivity<?>) getActivity())
                    .setMessage(getString(R.string.timing_limit_tips))
                    .setPositiveButton(getString(R.string.permission_disagree_confirm))
                    .setNegativeButton("")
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
        return false;
    }

    @Override
    public int getTitleBarId() {
        return 0;
    }

    @Override
    public void initData(Bundle bundle) {
        initViewModel();
    }

    @Override
    public void initView() {
        initPickView();
        // The product info card is passed to hideProductInfo during setup, and the appointment
        // card is disabled until the data allows it.
        hideProductInfo(binding.cv8615WifiSettingsInfo);
        getUiDelegate().disableView(binding.cv8615WifiSettingsReverse);
    }

    @SuppressLint("CheckResult")
    @Override
    public void setListener() {
        // The shared-user row is the view that initViewModel disables for shared devices.
        rxClickById(R.id.ll_settings_device_shared)
                .subscribe(data -> goToSharedDevice());
        binding.ll8615LocationManager.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goToLocationManager();
            }
        });
        binding.cv8615WifiSettingsInfo.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putString("deviceTypeId", mViewModel.getDeviceTypeId());
            startActivity(DeviceTypeInfoActivity.class, bundle);
        });
        binding.rb8621WifiSettingsTimeMode.setOnCheckedChangeListener((group, checkedId) -> {
            // isPressed separates a user tap from check() calls made in code, such as in
            // setViewSettingsStatus or the cancel revert below. Only a tap asks for confirmation
            // and sends the new mode.
            if (binding.rb8621WifiSettingsTimeMode1.isPressed()
                    || binding.rb8621WifiSettingsTimeMode2.isPressed()) {
                new ConfirmDialog.Builder((BaseActivity<?>) getActivity())
                        .setTitle(getString(R.string.dialog_title_prompt))
                        .setMessage(getString(R.string.feeding_time_mode_switch_tip))
                        .setPositiveButton(getString(R.string.dialog_confirm))
                        .setNegativeButton(getString(R.string.dialog_cancel))
                        .setListener(new ConfirmDialog.ConfirmDialogListener() {
                            @Override
                            public void onConfirm(Dialog dialog) {
                                boolean isInterval = R.id.rb_8621_wifi_settings_time_mode1 == checkedId;
                                binding.cv8621WifiSettingsInterval.setVisibility(isInterval ? View.VISIBLE : View.GONE);
                                binding.cv8615WifiSettingsReverse.setVisibility(isInterval ? View.GONE : View.VISIBLE);
                                // The mode is sent only after confirmation, and the views are
                                // switched at the same time.
                                mViewModel.updateBleyMode(mLeftRightType, isInterval);
                            }

                            @Override
                            public void onCancel(Dialog dialog) {
                                // Cancelling checks the other button again. That fires this
                                // listener once more without a pressed button, so it only restores
                                // the card visibility.
                                if (checkedId == R.id.rb_8621_wifi_settings_time_mode1) {
                                    binding.rb8621WifiSettingsTimeMode.check(R.id.rb_8621_wifi_settings_time_mode2);
                                } else {
                                    binding.rb8621WifiSettingsTimeMode.check(R.id.rb_8621_wifi_settings_time_mode1);
                                }
                            }
                        })
                        .show();
                return;
            }
            // Programmatic changes only sync card visibility and never send anything to the
            // device.
            boolean isInterval = R.id.rb_8621_wifi_settings_time_mode1 == checkedId;
            binding.cv8621WifiSettingsInterval.setVisibility(isInterval ? View.VISIBLE : View.GONE);
            binding.cv8615WifiSettingsReverse.setVisibility(isInterval ? View.GONE : View.VISIBLE);
        });
        // Returning true consumes every touch, so the switch never toggles by hand. Lifting the
        // finger opens the interval editor instead, with the current side's interval data.
        binding.sb8621WifiSettingsInterval.setOnTouchListener((view, motionEvent) -> {
            if (motionEvent.getAction() == MotionEvent.ACTION_UP && mSettingsData != null) {
                goToFragment(Device8615SetIntervalFragment.newFragment(mLeftRightType,
                        mLeftRightType == 0 ? mSettingsData.getlInterval() : mSettingsData.getrInterval()));
            }
            return true;
        });
        // Tapping the card opens the same interval editor as the switch, and also needs loaded
        // data.
        rxClickById(binding.cv8621WifiSettingsInterval)
                .subscribe(data -> {
                    if (mSettingsData != null) {
                        goToFragment(Device8615SetIntervalFragment.newFragment(mLeftRightType,
                                mLeftRightType == 0 ? mSettingsData.getlInterval() : mSettingsData.getrInterval()));
                    }
                });
        binding.swb8615WifiTotalSettingTiming.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                // The flag is written as "1" or "0" into the held bean, and the whole bean is
                // sent. Changes before the first query result are not sent.
                if (mSettingsData != null) {
                    if (mLeftRightType == 0) {
                        mSettingsData.setlIsOpen(isChecked ? "1" : "0");
                    } else {
                        mSettingsData.setrIsOpen(isChecked ? "1" : "0");
                    }
                    mViewModel.updateBlywFeedIsOpen(mSettingsData, mLeftRightType);
                }
            }
        });
        binding.ll8615WifiSettingReverse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 定时限制检查
                if (showTimingLimitDialog(binding.swb8615WifiTotalSettingTiming.isChecked())) {
                    return;
                }
                // The query is sent before the appointment screen is added, so the new screen can
                // show fresh data from the shared view model.
                mViewModel.queryBlywEquipment();
                getParentFragmentManager().beginTransaction()
                        .setCustomAnimations(R.anim.fragment_translate_into,
                                R.anim.fragment_translate_out)
                        .add(R.id.fl_top_layout, Device8615AppointsFragment.newFragment(mLeftRightType))
                        .commit();
            }
        });

        binding.tv8615WifiSettingsDelete.setOnClickListener(v -> deleteDevice());
        binding.tv8615WifiSettingsDeviceName.setOnClickListener(v -> editDeviceName());

        // The picker opens with the last chosen period preselected. Before any pick that value is
        // null.
        rxClickById(binding.ll8621pChangeWater)
                .subscribe(data -> showSettingDialog(mChangeWaterPeriodList, mChangeWaterPeriod));
    }
}
