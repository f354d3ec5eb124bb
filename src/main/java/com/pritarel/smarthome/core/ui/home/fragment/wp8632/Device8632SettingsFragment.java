/*
 * Settings screen for one device: it shows the device's stored settings and sends the user's edits
 * back through an Activity8631ViewModel shared with the hosting activity. initViewModel subscribes
 * to the name, delete-result and settings LiveData. Each settings bean is cached and copied into
 * the switches and text views by setViewsFromData. initView builds three number pickers from fixed
 * integer ranges, and setListener wires clicks and switches to view model calls. Sound-related
 * edits change the cached bean, so they do nothing until the first bean has arrived. Sub-pages are
 * added as fragments on top of this one inside fl_top_layout.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp8632;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.bigkoo.pickerview.view.OptionsPickerView;
import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.commons.base.BaseActivity;
import com.pritarel.smarthome.core.commons.base.BaseFragment;
import com.pritarel.smarthome.core.databinding.FragmentDevice8632SettingsBinding;
import com.pritarel.smarthome.core.ui.home.fragment.wp8631.Device8631AppointsFragment;
import com.pritarel.smarthome.core.ui.info.activity.DeviceTypeInfoActivity;
import com.pritarel.smarthome.core.ui.share.activity.SharedUserManageActivity;
import com.pritarel.smarthome.core.ui.share.activity.SingleDeviceLocationActivity;
import com.pritarel.smarthome.core.view.SwitchButton;
import com.pritarel.smarthome.core.view.dialog.ConfirmDialog;
import com.pritarel.smarthome.core.view.dialog.InputDialog;
import com.pritarel.smarthome.core.view.dialog.ToastDialog;
import com.pritarel.smarthome.core.viewmodel.wp8631.Activity8631ViewModel;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 8632 设置页面
 */
@SuppressLint("NonConstantResourceId")
public class Device8632SettingsFragment extends BaseFragment<FragmentDevice8632SettingsBinding> {
    /**
     * Obtained with the activity as owner, so other fragments of the same activity that ask for
     * Activity8631ViewModel get this same instance and its data.
     */
    private Activity8631ViewModel mViewModel;

    /**
     * Latest bean from the settings LiveData. It is null until the first emission, and the sound
     * switch and the interval and volume pickers skip their updates while it is null.
     */
    private Activity8631ViewModel.SettingsBean mDevice8631SettingBean;

    /**
     * 单次使用的取值范围
     */
    private final int SINGLE_WORK_TIME_MIN = 1;
    /**
     * The shown single-use value is the device's single work time divided by 60, and
     * updateSingleSettings multiplies it back by 60.
     */
    private final int SINGLE_WORK_TIME_MAX = 60;
    /**
     * Built in initSingleWorkPickView; the click handler null-checks it before calling show.
     */
    private OptionsPickerView mOpvSingleWorkPeriod;
    /**
     * Filled with 1..60 in order, so picker position n selects value n+1.
     */
    private final List<Integer> mSingleWorkPeriodList = new ArrayList<>();

    /**
     * 提示声音间隔范围
     */
    private final int SOUND_INTERVAL_MIN = 1;
    /**
     * Interval values are shown and sent as picked, with no unit conversion.
     */
    private final int SOUND_INTERVAL_MAX = 60;
    private OptionsPickerView mOpvSoundInterval;
    /**
     * Filled with 1..60; the picker position indexes this list directly.
     */
    private final List<Integer> mSoundIntervalList = new ArrayList<>();

    /**
     * 音量范围
     */
    private final int SOUND_VOLUME_MIN = 1;
    /**
     * Volume steps 1 to 5 are sent to setSoundVolume as picked.
     */
    private final int SOUND_VOLUME_MAX = 5;
    private OptionsPickerView mOpvSoundVolume;
    /**
     * Filled with 1..5; for example, picker position 2 gives volume 3.
     */
    private final List<Integer> mSoundVolumeList = new ArrayList<>();

    @Override
    public FragmentDevice8632SettingsBinding createViewBinding(LayoutInflater inflater, ViewGroup container) {
        // Inflated with attachToRoot false, so this call does not add the view to the container.
        return FragmentDevice8632SettingsBinding.inflate(inflater, container, false);
    }

    @Override
    public int getTitleBarId() {
        return 0;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Only sets up the view model and its observers; views are filled later, when the settings
        // LiveData emits.
        initViewModel();
    }

    @Override
    public void initView() {
        // 单次使用的取值范围
        initSingleWorkPickView();
        // 提示声音间隔范围
        initSoundIntervalPickView();
        // 音量范围
        initSoundVolumePickView();
    }

    /**
     * 删除设备
     */
    private void deleteDevice() {
        // The device is deleted only on confirm. The outcome comes back through
        // getDeviceDeleteLiveData, which is observed in initViewModel.
        new ConfirmDialog.Builder(activity)
                .setTitle(getString(R.string.dialog_title_prompt))
                .setMessage(getString(R.string.confirm_delete_device))
                .setConfirmText(getString(R.string.dialog_confirm))
                .setCancelText(getString(R.string.dialog_cancel))
                .setListener(new ConfirmDialog.ConfirmDialogListener() {
                    @Override
                    public void onConfirm(Dialog dialog) {
                        // With no device id there is nothing to delete, so confirming does
                        // nothing.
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
     * 修改设备名称
     */
    private void editDeviceName() {
        // Renaming is offered only when isNotSharedDevice is true; for other devices the click is
        // ignored.
        if (!mViewModel.isNotSharedDevice()) {
            return;
        }
        // The dialog is pre-filled with the name currently displayed, not with a value read from
        // the view model.
        new InputDialog.InputDialogBuilder(activity)
                .setTitle(getString(R.string.dialog_title_input_device_name))
                .setInputText(binding.tvName8632Settings.getText().toString())
                .setConfirmText(getString(R.string.dialog_confirm))
                .setCancelText(getString(R.string.dialog_cancel))
                .setListener(new InputDialog.InputDialogListener() {
                    @Override
                    public void onCancel(Dialog dialog) {

                    }

                    @Override
                    public void onConfirm(Dialog dialog, String text) {
                        // An empty name shows a warning toast and is not sent.
                        if (TextUtils.isEmpty(text)) {
                            getUiDelegate().showToastDialog(getString(R.string.device_name_null), ToastDialog.Type.WARN);
                            return;
                        }
                        if (!TextUtils.isEmpty(mViewModel.getDeviceId())) {
                            // The new name is not written to the view here; it reaches
                            // tvName8632Settings through the device-name LiveData observer.
                            mViewModel.updateDeviceName(text, "");
                        }
                    }
                })
                .show();

    }

    /**
     * Uses add rather than replace, so this fragment stays underneath; no back-stack entry is
     * recorded here.
     */
    private void goToFragment(Fragment fragment) {
        getParentFragmentManager()
                .beginTransaction()
                .setCustomAnimations(R.anim.fragment_translate_into, R.anim.fragment_translate_out)
                .add(R.id.fl_top_layout, fragment)
                .commit();
    }

    /**
     * 跳转至产品简介页
     */
    private void goToInfoPage() {
        Bundle bundle = new Bundle();
        // The info page receives only the device type id.
        bundle.putString("deviceTypeId", mViewModel.getDeviceTypeId());
        startActivity(DeviceTypeInfoActivity.class, bundle);
    }

    private void goToLocationPage() {
        Bundle bundle = new Bundle();
        // The location page receives the home id, device id, MAC address and shared id, all read
        // from the view model.
        bundle.putString("homeId", mViewModel.getDeviceInfo().getHomeId());
        bundle.putString("deviceId", mViewModel.getDeviceId());
        bundle.putString("btAddress", mViewModel.getDeviceMac());
        bundle.putString("sharedId", mViewModel.getDeviceInfo().getSharedId());
        startActivity(SingleDeviceLocationActivity.class, bundle);
    }

    /**
     * 跳转至共享用户页
     */
    private void goToSharedPage() {
        String deviceName = mViewModel.getDeviceInfo().getDeviceName();
        String deviceId = mViewModel.getDeviceId();

        // Navigation is skipped when there is no device id; the name may still be empty.
        if (!TextUtils.isEmpty(deviceId)) {
            Intent intent = new Intent(getContext(), SharedUserManageActivity.class);
            intent.putExtra("ACTIVITY_SHARED_USER_MANAGE_TITLE", deviceName);
            intent.putExtra("ACTIVITY_SHARED_USER_MANAGE_ID", deviceId);
            startActivity(intent);
        }
    }

    /**
     * 处理定时事件
     */
    private void handleAppointEvent() {
        // The appointment list opens only while the timing switch is on. Otherwise a tip dialog is
        // shown and nothing else happens.
        if (!binding.swb8632TimingSetting.isChecked()) {
            showTimingLimitDialog(false);
            return;
        }
        // Asks the view model to read the appointments before the list fragment is added over this
        // screen.
        mViewModel.readAppoint();
        goToFragment(Device8631AppointsFragment.newFragment());
    }

    /**
     * 单次使用设置  取值范围
     */
    private void initSingleWorkPickView() {
        // The range is inclusive at both ends, giving 60 entries.
        for (int i = SINGLE_WORK_TIME_MIN; i <= SINGLE_WORK_TIME_MAX; i++) {
            mSingleWorkPeriodList.add(i);
        }
        mOpvSingleWorkPeriod = new OptionsPickerBuilder(getActivity(),
                (options1, options2, options3, v) -> {
                    // The picked value is written into the text view first, because
                    // updateSingleSettings reads the period back from that text.
                    int msg = mSingleWorkPeriodList.get(options1);
                    binding.tv8632SingleTimeSettings.setText(String.valueOf(msg));
                    updateSingleSettings();
                })
                .isAlphaGradient(true)
                .build();
        mOpvSingleWorkPeriod.setPicker(mSingleWorkPeriodList);
    }

    /**
     * 提示声音  间隔时间  取值范围
     */
    private void initSoundIntervalPickView() {
        for (int i = SOUND_INTERVAL_MIN; i <= SOUND_INTERVAL_MAX; i++) {
            mSoundIntervalList.add(i);
        }
        mOpvSoundInterval = new OptionsPickerBuilder(getActivity(),
                (options1, options2, options3, v) -> {
                    // For example, picker position 9 gives an interval of 10.
                    int msg = mSoundIntervalList.get(options1);
                    binding.tv8632SettingsSoundInterval.setText(String.valueOf(msg));

                    if (mDevice8631SettingBean != null) {
                        // The cached bean is changed in place and then sent whole via setSound, so
                        // the sound switch and the interval go out together.
                        mDevice8631SettingBean.setSoundIntervalTime(msg);
                        mViewModel.setSound(mDevice8631SettingBean);
                    }
                })
                .isAlphaGradient(true)
                .build();
        mOpvSoundInterval.setPicker(mSoundIntervalList);
    }

    /**
     * 音量大小  取值范围
     */
    private void initSoundVolumePickView() {
        for (int i = SOUND_VOLUME_MIN; i <= SOUND_VOLUME_MAX; i++) {
            mSoundVolumeList.add(i);
        }
        mOpvSoundVolume = new OptionsPickerBuilder(getActivity(),
                (options1, options2, options3, v) -> {
                    // For example, picker position 0 gives volume 1.
                    int msg = mSoundVolumeList.get(options1);
                    binding.tv8632SettingsSoundVolume.setText(String.valueOf(msg));

                    if (mDevice8631SettingBean != null) {
                        // The cached bean is updated only locally; just the volume number is sent
                        // to the view model.
                        mDevice8631SettingBean.setSoundVolume(msg);
                        mViewModel.setSoundVolume(msg);
                    }
                })
                .isAlphaGradient(true)
                .build();
        mOpvSoundVolume.setPicker(mSoundVolumeList);
    }

    private void initViewModel() {
        // Scoped to the activity, so LiveData already holding values will deliver them to the new
        // observers right away.
        mViewModel = new ViewModelProvider(activity).get(Activity8631ViewModel.class);
        mViewModel.getDeviceNameLiveData().observe(this, name -> binding.tvName8632Settings.setText(name));
        mViewModel.getDeviceDeleteLiveData().observe(this, new Observer<Boolean>() {
            // The dialog argument is unused; closing the toast finishes the whole host activity.
            private void finishPage(DialogInterface dialog) {
                activity.finish();
            }

            @Override
            public void onChanged(Boolean success) {
                // A false result does nothing: no toast and no navigation.
                if (success) {
                    // 通知首页刷新数据
                    EventBus.getDefault().post(new String[]{"HomepageFragment.REFRESH_HOMEPAGE_DATA"});
                    // 关闭界面
                    getUiDelegate().showToastDialog(getString(R.string.delete_device_success),
                            ToastDialog.Type.FINISH,
                            dialog -> finishPage(dialog));
                }
            }
        });

        // The bean is cached before the views are refreshed, so later sound edits build on the
        // most recent device state.
        mViewModel.getSettingsLiveData().observe(this, bean -> {
            this.mDevice8631SettingBean = bean;
            setViewsFromData(bean);
        });

        // A non-empty sharedId marks a device shared with this user: delete becomes "exit shared"
        // and the sharing row is hidden.
        if (!TextUtils.isEmpty(mViewModel.getDeviceInfo().getSharedId())) {
            binding.tv8632DeleteSettings.setText(getString(R.string.exit_shared));
            getUiDelegate().goneView(binding.llSettingsDeviceShared);
        }
    }

    /**
     * Takes no arguments; all device data comes from the activity-scoped view model.
     */
    public static Device8632SettingsFragment newFragment() {
        return new Device8632SettingsFragment();
    }

    @Override
    @SuppressLint("CheckResult")
    public void setListener() {
        // 位置
        rxClickById(R.id.ll_location_settings).subscribe(o -> goToLocationPage());
        // 产品简介
        rxClickById(R.id.cv_info_settings).subscribe(o -> goToInfoPage());
        // 共享用户
        rxClickById(R.id.ll_settings_device_shared).subscribe(o -> goToSharedPage());
        // 名称
        rxClickById(R.id.rl_8632_name_settings).subscribe(o -> editDeviceName());
        // 删除设备
        rxClickById(R.id.tv_8632_delete_settings).subscribe(o -> deleteDevice());
        // 单次使用
        rxClickById(R.id.ll_8632_single_time_settings).subscribe(o -> {
            // The picker is null-checked because it is created in initView, separately from this
            // wiring.
            if (null != mOpvSingleWorkPeriod) {
                mOpvSingleWorkPeriod.show();
            }
        });
        // Any toggle sends both the switch state and the period parsed from the displayed
        // single-use text.
        binding.swbSingleTime8632Settings.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                updateSingleSettings();
            }
        });
        // 定时设定
        binding.swb8632TimingSetting.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                // The new state is sent straight to the view model; the tip dialog is tied only to
                // clicks on the count text.
                mViewModel.setAppointSwitch(isChecked);
            }
        });
        // Registered by view reference, whereas the other clicks use resource ids.
        rxClickById(binding.tv8632TimingCountSettings).subscribe(o -> handleAppointEvent());
        // 提示声音
        binding.swb8632SettingMakeSound.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (mDevice8631SettingBean != null) {
                // The device encodes on as 1 and off as 0.
                mDevice8631SettingBean.setSoundMaster((isChecked) ? 1 : 0);
                mViewModel.setSound(mDevice8631SettingBean);
            }
        });
        rxClickById(R.id.ll_8632_setting_sound_list).subscribe(o -> {
            // Opens the sound selection page above this one, using the same add transaction as the
            // appointment list.
            goToFragment(Device8632SelectSound.newFragment());
        });
        // The interval and volume pickers are opened on click, and their selection callbacks send
        // the change.
        rxClickById(R.id.ll_8632_setting_sound_interval).subscribe(o -> {
            if (null != mOpvSoundInterval) {
                mOpvSoundInterval.show();
            }
        });
        rxClickById(R.id.ll_8632_setting_sound_volume).subscribe(o -> {
            if (null != mOpvSoundVolume) {
                mOpvSoundVolume.show();
            }
        });
    }

    /**
     * Flags are compared with 1, so any other stored value shows as off. The false second argument
     * is passed to every setChecked call here.
     */
    private void setViewsFromData(Activity8631ViewModel.SettingsBean bean) {
        if (bean == null) return;

        binding.swb8632TimingSetting.setChecked(bean.getAppointMaster() == 1, false);
        // The appointment count is formatted as a string into the format_count_hours resource.
        binding.tv8632TimingCountSettings.setText(getString(R.string.format_count_hours,
                String.valueOf(bean.getAppointCount())));
        binding.swbSingleTime8632Settings.setChecked(bean.getSingleOnOff() == 1, false);
        // Integer division: a stored 300 shows 5, and a stored 90 shows 1.
        binding.tv8632SingleTimeSettings.setText(String.valueOf(bean.getSingleWorkTime() / 60));
        binding.swb8632SettingMakeSound.setChecked(bean.getSoundMaster() == 1, false);
        binding.tv8632SettingsSoundInterval.setText(String.valueOf(bean.getSoundIntervalTime()));
        binding.tv8632SettingsSoundVolume.setText(String.valueOf(bean.getSoundVolume()));
    }

    /**
     * 目标状态为关闭时弹出定时限制提示框
     *
     * @param targetState 预计的最终状态
     * @return 弹出了提示框则为 true
     */
    private boolean showTimingLimitDialog(boolean targetState) {
        // Only a target state of false can show the dialog. It also requires the host to be a
        // BaseActivity, and the method returns true only in that case.
        if (!targetState) {
            if (getActivity() instanceof BaseActivity) {
                // A single-button prompt: the cancel text is empty, confirm does nothing, and
                // cancel dismisses the dialog.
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
                        }).show();
                return true;
            }
        }
        return false;
    }

    /**
     * Converts the displayed value back to the device unit: text "5" gives 5 × 60 = 300.
     */
    private void updateSingleSettings() {
        // Stays 60 when parsing fails, for example on empty text, which is the same as picker
        // value 1.
        int period = 60;
        try {
            String str = binding.tv8632SingleTimeSettings.getText().toString();
            period *= Integer.parseInt(str);
        } catch (Exception e) {
            // 解析失败时使用默认时长
        }
        // Sends the on/off state together with the period, so a change to either always resends
        // both.
        mViewModel.settingsSingleStart(binding.swbSingleTime8632Settings.isChecked(), period);
    }

}
