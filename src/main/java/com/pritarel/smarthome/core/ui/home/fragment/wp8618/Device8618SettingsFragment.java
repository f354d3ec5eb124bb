/*
 * Shows and edits the settings of one feeding device, backed by an Activity8618ViewModel shared
 * with the host activity. initData registers LiveData observers, initView builds the 1–60
 * water-change picker and hides some cards, and setListener wires the controls. Each home-data
 * emission is cached in device8618HomeDataBean and redrawn by setViewSettingsStatus; the mode and
 * total-switch handlers later send that cached bean back through the ViewModel. Sub-pages open
 * either as activities or as fragments added over fl_top_layout, and delete and rename results
 * come back through observers that post a homepage refresh event.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp8618;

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
import com.pritarel.smarthome.core.bean.Device8618HomeDataBean;
import com.pritarel.smarthome.core.commons.base.BaseActivity;
import com.pritarel.smarthome.core.commons.base.BaseFragment;
import com.pritarel.smarthome.core.commons.utils.StatusBarUtils;
import com.pritarel.smarthome.core.commons.utils.SmartHomeUtils;
import com.pritarel.smarthome.core.databinding.FragmentDevice8618SettingsBinding;
import com.pritarel.smarthome.core.ui.info.activity.DeviceTypeInfoActivity;
import com.pritarel.smarthome.core.ui.share.activity.SharedUserManageActivity;
import com.pritarel.smarthome.core.ui.share.activity.SingleDeviceLocationActivity;
import com.pritarel.smarthome.core.view.SwitchButton;
import com.pritarel.smarthome.core.view.dialog.ToastDialog;
import com.pritarel.smarthome.core.view.dialog.ConfirmDialog;
import com.pritarel.smarthome.core.view.dialog.InputDialog;
import com.pritarel.smarthome.core.viewmodel.livedata.LiveDataWithState;
import com.pritarel.smarthome.core.viewmodel.wp8618.Activity8618ViewModel;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

@SuppressLint("NonConstantResourceId")
public class Device8618SettingsFragment extends BaseFragment<FragmentDevice8618SettingsBinding> {
    /**
     * Last non-null home data received; stays null until the first emission, so the total switch
     * sends nothing before then.
     */
    private Device8618HomeDataBean device8618HomeDataBean;
    /**
     * Passed to the interval and appointment fragments and to the ViewModel; the reservation count
     * and total switch are only read and written when it is 0.
     */
    private int mLeftRightType;
    /**
     * Holds the strings "1" to "60", filled by initPickView; a picker index maps to entry index +
     * 1 days.
     */
    private final List<String> mChangeWaterPeriodList = new ArrayList<>();
    /**
     * Last value picked, null until the first pick; it preselects that entry when the picker is
     * reopened.
     */
    private String mChangeWaterPeriod;
    private OptionsPickerView mOpvSettings;
    Activity8618ViewModel mViewModel;

    @Override
    public FragmentDevice8618SettingsBinding createViewBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentDevice8618SettingsBinding.inflate(inflater, container, false);
    }

    @Override
    public int getTitleBarId() {

        return 0;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Observers must exist before data arrives, so the ViewModel is set up here rather than in
        // initView.
        initViewModel();
    }

    @Override
    public void initView() {
        initPickView();
        hideProductInfo(binding.cv8618WifiSettingsInfo);
        // The reservation card starts gone; setViewSettingsStatus or the mode toggle shows it once
        // mode 2 is known.
        getUiDelegate().goneView(binding.cv8618WifiSettingsReverse);
    }

    @SuppressLint("CheckResult")
    @Override
    public void setListener() {
        rxClickById(R.id.ll_settings_device_shared).subscribe((o) -> {
            goToSharedDevice();
        });
        binding.ll8618LocationManager.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goToLocationManager();
            }
        });
        // 进入设备简介页
        binding.cv8618WifiSettingsInfo.setOnClickListener(view1 -> {
            Bundle bundle = new Bundle();
            bundle.putString("deviceTypeId", mViewModel.getDeviceTypeId());
            startActivity(DeviceTypeInfoActivity.class, bundle);
        });
        //模式1和模式2
        binding.rb8621WifiSettingsTimeMode.setOnCheckedChangeListener((group, checkedId) -> {
            // isPressed tells a user tap apart from the check() calls in setViewSettingsStatus and
            // onCancel, which skip the dialog and only reach the visibility update below.
            if (binding.rb8621WifiSettingsTimeMode1.isPressed() || binding.rb8621WifiSettingsTimeMode2.isPressed()) {
                new ConfirmDialog.Builder(((BaseActivity) getActivity()))
                        .setTitle(getString(R.string.dialog_title_prompt))
                        .setMessage(getString(R.string.feeding_time_mode_switch_tip))
                        .setPositiveButton(getString(R.string.dialog_confirm))
                        .setNegativeButton(getString(R.string.dialog_cancel))
                        .setListener(new ConfirmDialog.ConfirmDialogListener() {
                            @Override
                            public void onConfirm(Dialog dialog) {
                                // Mode 1 shows the interval card and hides the reservation card;
                                // mode 2 does the reverse, and the ViewModel gets the choice
                                // together with the cached bean.
                                boolean isMode1 = R.id.rb_8621_wifi_settings_time_mode1 == checkedId;
                                binding.cv8621WifiSettingsInterval.setVisibility(isMode1 ? View.VISIBLE : View.GONE);
                                binding.cv8618WifiSettingsReverse.setVisibility(isMode1 ? View.GONE : View.VISIBLE);
                                mViewModel.updateBleyMode(isMode1, device8618HomeDataBean);
                            }

                            @Override
                            public void onCancel(Dialog dialog) {
                                // Restores the previous selection by checking the other button;
                                // that programmatic check runs the listener again but only updates
                                // visibility.
                                if (R.id.rb_8621_wifi_settings_time_mode1 == checkedId) {
                                    binding.rb8621WifiSettingsTimeMode.check(R.id.rb_8621_wifi_settings_time_mode2);
                                } else {
                                    binding.rb8621WifiSettingsTimeMode.check(R.id.rb_8621_wifi_settings_time_mode1);
                                }
                            }
                        }).show();
                return;
            }
            // Non-user change (data refresh or cancel revert): keep card visibility in step with
            // the checked mode without contacting the device.
            boolean isMode1 = R.id.rb_8621_wifi_settings_time_mode1 == checkedId;
            binding.cv8621WifiSettingsInterval.setVisibility(isMode1 ? View.VISIBLE : View.GONE);
            binding.cv8618WifiSettingsReverse.setVisibility(isMode1 ? View.GONE : View.VISIBLE);
        });

        // 喂去间隔模式
        binding.sb8621WifiSettingsInterval.setOnTouchListener((view, motionEvent) -> {
            if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                goToFragment(Device8618SetIntervalFragment.newFragment(mLeftRightType));
            }
            return true;
        });
        // The whole interval card opens the same editor as its switch.
        rxClickById(binding.cv8621WifiSettingsInterval).subscribe(v ->
                goToFragment(Device8618SetIntervalFragment.newFragment(mLeftRightType))
        );

        // 总开关，定时喂食
        binding.swb8618WifiTotalSettingTiming.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                // Without home data there is no bean to send, so the toggle only changes the UI.
                if (null != device8618HomeDataBean) {
                    if (mLeftRightType == 0) {
                        // Only type 0 writes isOpenSub onto the bean before it is sent; for other
                        // types the bean goes out unchanged.
                        device8618HomeDataBean.setIsOpenSub(isChecked ? 1 : 0);
                    }
                    mViewModel.updateBlybFeedIsOpen(device8618HomeDataBean, mLeftRightType);
                }
            }
        });

        // 预约喂食
        binding.ll8618WifiSettingReverse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With the total switch off a notice is shown instead of opening the page; see
                // showTimingLimitDialog for the case where no notice can be shown.
                if (showTimingLimitDialog(binding.swb8618WifiTotalSettingTiming.isChecked())) {
                    return;
                }
                // Starts a device query before the appointment list fragment is added, so that
                // page can observe fresh data.
                mViewModel.queryBlybEquipment();
                getParentFragmentManager().beginTransaction()
                        .setCustomAnimations(R.anim.fragment_translate_into, R.anim.fragment_translate_out)
                        .add(R.id.fl_top_layout, Device8618AppointsFragment.newFragment(mLeftRightType))
                        .commit();

            }
        });

        // 删除设备;
        binding.tv8618WifiSettingsDelete.setOnClickListener(v -> deleteDevice());
        // 编辑设备名
        binding.tv8618WifiSettingsDeviceName.setOnClickListener(v -> editDeviceName());
        //换水周期
        rxClickById(binding.ll8621pChangeWater).subscribe(v -> {
            showSettingDialog(mChangeWaterPeriodList, mChangeWaterPeriod);
        });
    }

    /**
     * 删除设备的提示信息
     */
    private void deleteDevice() {
        // Confirmation is required first; the result arrives in the delete observer set up in
        // initViewModel, not here.
        new ConfirmDialog.Builder(activity)
                .setTitle(getString(R.string.dialog_title_prompt))
                .setMessage(getString(R.string.confirm_delete_device))
                .setPositiveButton(getString(R.string.dialog_confirm))
                .setNegativeButton(getString(R.string.dialog_cancel))
                .setListener(new ConfirmDialog.ConfirmDialogListener() {
                    @Override
                    public void onConfirm(Dialog dialog) {
                        // Without a device id no request is sent and the dialog simply closes.
                        if (!TextUtils.isEmpty(mViewModel.getDeviceId())) {
                            mViewModel.deleteEquipment();
                        }
                    }

                    @Override
                    public void onCancel(Dialog dialog) {

                    }
                }).show();
    }

    /**
     * 编辑设备的名称
     */
    private void editDeviceName() {
        // Shared devices cannot be renamed, so the tap is ignored for them.
        if (!mViewModel.isNotSharedDevice()) {
            return;
        }
        // The input starts with the name currently shown.
        new InputDialog.InputDialogBuilder(activity)
                .setTitle(getString(R.string.dialog_title_input_device_name))
                .setContent(binding.tv8618WifiSettingsDeviceName.getText().toString())
                .setConfirmText(getString(R.string.dialog_confirm))
                .setCancelText(getString(R.string.dialog_cancel))
                .setListener(new InputDialog.InputDialogListener() {
                    @Override
                    public void onConfirm(Dialog dialog, String content) {
                        // An empty name is rejected with a warning toast and nothing is sent.
                        if (TextUtils.isEmpty(content)) {
                            getUiDelegate().showToastDialog(getString(R.string.device_name_null),
                                    ToastDialog.Type.WARN);
                            return;
                        }
                        if (!TextUtils.isEmpty(mViewModel.getDeviceId())) {
                            // The new name reaches the screen through the device-name LiveData and
                            // the success toast through its state LiveData, both observed in
                            // initViewModel.
                            mViewModel.updateDeviceName(content, "");
                        }
                    }

                    @Override
                    public void onCancel(Dialog dialog) {

                    }
                }).show();
    }

    public static Device8618SettingsFragment newFragment() {
        return new Device8618SettingsFragment();
    }

    private void goToFragment(Fragment fragment) {
        //先清空白底状态栏
        StatusBarUtils.clearLightStatusBar(activity);
        // add, not replace, keeps this fragment underneath so closing the child returns here.
        getParentFragmentManager().beginTransaction()
                .setCustomAnimations(R.anim.fragment_translate_into, R.anim.fragment_translate_out)
                .add(R.id.fl_top_layout, fragment)
                .commit();
    }

    /**
     * 进入设备定位
     */
    private void goToLocationManager() {
        Bundle bundle = new Bundle();
        // The location page receives homeId, deviceId, btAddress and sharedId, read from the
        // ViewModel at tap time.
        bundle.putString("homeId", mViewModel.getDeviceInfo().getHomeId());
        bundle.putString("deviceId", mViewModel.getDeviceId());
        bundle.putString("btAddress", mViewModel.getDeviceMac());
        bundle.putString("sharedId", mViewModel.getDeviceInfo().getSharedId());
        startActivity(SingleDeviceLocationActivity.class, bundle);
    }

    /**
     * 去共享设备功能
     */
    private void goToSharedDevice() {
        String name = mViewModel.getDeviceInfo().getDeviceName();
        String deviceId = mViewModel.getDeviceId();
        // Sharing needs a device id; without one the tap does nothing.
        if (TextUtils.isEmpty(deviceId)) {
            return;
        }
        Intent intent = new Intent(getContext(), SharedUserManageActivity.class);
        intent.putExtra("ACTIVITY_SHARED_USER_MANAGE_TITLE", name);
        intent.putExtra("ACTIVITY_SHARED_USER_MANAGE_ID", deviceId);
        startActivity(intent);
    }

    private void initPickView() {
        // Fills the list with "1" to "60", one entry per day of the change-water period.
        for (int i = 1; i < 60 + 1; i++) {
            mChangeWaterPeriodList.add(i + "");
        }
        mOpvSettings = new OptionsPickerBuilder(getActivity(), (options1, options2, options3, v) -> {
            //返回的分别是三个级别的选中位置
            mChangeWaterPeriod = mChangeWaterPeriodList.get(options1);
            binding.tv8621pChangePeriod.setText(mChangeWaterPeriod);
            mViewModel.updateBlybPeriod(Integer.parseInt(mChangeWaterPeriod), 1);
        }).isAlphaGradient(true).build();
    }

    //<editor-fold desc="ViewModel设置">
    private void initViewModel() {
        // Scoping to the activity shares this ViewModel, and the device it holds, with the host
        // activity and its other fragments.
        mViewModel = new ViewModelProvider(activity).get(Activity8618ViewModel.class);

        // Device name updates, from load or rename, always refresh the header text.
        mViewModel.getDeviceNameLiveData().observe(this, deviceName ->
                binding.tv8618WifiSettingsDeviceName.setText(deviceName)
        );
        mViewModel.getHomePageDataLiveData().observe(this, dataBean -> {
            setViewSettingsStatus(dataBean);
        });

        mViewModel.getDeviceDeleteLiveData().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                // Only true reacts; after posting the refresh event, closing the success toast
                // finishes the activity.
                if (aBoolean) {
                    //发布设备删除的消息通知刷新列表
                    EventBus.getDefault().post(new String[]{"HomepageFragment.REFRESH_HOMEPAGE_DATA"});
                    getUiDelegate().showToastDialog(getString(R.string.delete_device_success),
                            ToastDialog.Type.FINISH,
                            (dialog) -> finishActivity(dialog));
                }
            }

            private void finishActivity(DialogInterface dialog) {
                activity.finish();
            }
        });
        // Watches the rename request state; SUCCESS triggers a homepage refresh and a success
        // toast.
        mViewModel.getDeviceNameLiveData().getStateLiveData().observe(this, o -> {
            if (LiveDataWithState.State.SUCCESS == o) {
                EventBus.getDefault().post(new String[]{"HomepageFragment.REFRESH_HOMEPAGE_DATA"});
                getUiDelegate().showToastDialog(getString(R.string.update_device_success),
                        ToastDialog.Type.FINISH);
            }
        });
        getUiDelegate().hideView(binding.cv8621WifiSettingsTimeMode);
        // A non-empty sharedId means the device was shared to this user: delete becomes exit
        // shared and the share row is removed.
        if (!TextUtils.isEmpty(mViewModel.getDeviceInfo().getSharedId())) {
            binding.tv8618WifiSettingsDelete.setText(getString(R.string.exit_shared));
            getUiDelegate().goneView(binding.llSettingsDeviceShared);
        }
    }

    /**
     * 设置设备的状态数据
     */
    private void setViewSettingsStatus(Device8618HomeDataBean deviceFeedingTimpBean) {
        // A null emission is ignored, so the previous bean and views stay as they were.
        if (null != deviceFeedingTimpBean) {
            this.device8618HomeDataBean = deviceFeedingTimpBean;
            int tagTimeStatus = deviceFeedingTimpBean.getNumberSub();
            // Reservation count and total switch reflect the sub-schedule fields only when the
            // type is 0.
            if (mLeftRightType == 0) {
                binding.tv8618WifiSettingsReverseCount.setText(getString(R.string.format_count_reverse, String.valueOf(tagTimeStatus)));
                binding.swb8618WifiTotalSettingTiming.setChecked(deviceFeedingTimpBean.getIsOpenSub() == 1, false);
            }
            // Any mode value other than 1 is shown as mode 2; the check() calls here run the radio
            // listener without a user press.
            boolean timeMode1 = deviceFeedingTimpBean.getMode() == 1;
            if (timeMode1) {
                binding.rb8621WifiSettingsTimeMode.check(R.id.rb_8621_wifi_settings_time_mode1);
            } else {
                binding.rb8621WifiSettingsTimeMode.check(R.id.rb_8621_wifi_settings_time_mode2);
            }
            binding.cv8621WifiSettingsInterval.setVisibility(timeMode1 ? View.VISIBLE : View.GONE);
            binding.cv8618WifiSettingsReverse.setVisibility(timeMode1 ? View.GONE : View.VISIBLE);

            // No start time means no interval plan yet: all three interval fields show the
            // placeholder and the interval switch is left untouched.
            if (TextUtils.isEmpty(deviceFeedingTimpBean.getStartTime())) {
                binding.tv8621WifiSettingsIntervalTime.setText(R.string.settings_please_select);
                binding.tv8621WifiSettingsIntervalFre.setText(R.string.settings_please_select);
                binding.tv8621WifiSettingsIntervalDuration.setText(R.string.settings_please_select);
                return;
            } else {
                binding.sb8621WifiSettingsInterval.setChecked(deviceFeedingTimpBean.getIsOpen() == 1, false);
                binding.tv8621WifiSettingsIntervalTime.setText(deviceFeedingTimpBean.getStartTime());
                binding.tv8621WifiSettingsIntervalFre.setText(String.valueOf(deviceFeedingTimpBean.getFrequency()));
                if (!TextUtils.isEmpty(deviceFeedingTimpBean.getTime())) {
                    // getTime must hold a number; Long.parseLong throws NumberFormatException on
                    // anything else, and the value is then formatted as days, hours and minutes.
                    binding.tv8621WifiSettingsIntervalDuration.setText(SmartHomeUtils.formatDurationDhm(Long.parseLong(deviceFeedingTimpBean.getTime()), getContext()));
                } else {
                    binding.tv8621WifiSettingsIntervalDuration.setText(R.string.settings_please_select);
                }
            }
        }
    }

    /**
     * 显示OptionView
     */
    private void showSettingDialog(List<String> list, String value) {
        // The picker is built in initView; before then the tap does nothing.
        if (mOpvSettings != null) {
            mOpvSettings.setPicker(list);
            // indexOf gives -1 when value is null or not in the list, as on the first open.
            mOpvSettings.setSelectOptions(list.indexOf(value));
            mOpvSettings.show();
        }
    }


    /**
     * Returns true only when a notice was shown, that is, when timing is off and the host is a
     * BaseActivity; otherwise it returns false and the caller goes on, even with timing off.
     */
    private boolean showTimingLimitDialog(boolean isOpen) {
        if (!isOpen && getActivity() instanceof BaseActivity) {
            // A single-button notice: the negative text is empty, and cancelling just dismisses
            // it.
            new ConfirmDialog.Builder(((BaseActivity) getActivity()))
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
                    }).show();
            return true;
        }
        return false;
    }


}
