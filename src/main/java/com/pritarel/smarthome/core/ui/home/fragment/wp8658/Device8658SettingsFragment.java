/*
 * Device settings screen that reads and writes device state through an Activity8659ViewModel
 * shared with the host activity. LiveData observers fill the name, the high and low water
 * temperature alarms, the temperature compensation, the appointment switch and count, and react to
 * a finished delete. User input goes back through view model update calls. initData builds the
 * view model first, then the compensation list, then the picker that is filled from that list. The
 * alarm controls keep the low alarm value at or below the high one.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp8658;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.SeekBar;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.bigkoo.pickerview.view.OptionsPickerView;
import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.bean.AppointmentTimingBean;
import com.pritarel.smarthome.core.bean.Device8659HomeDataBean;
import com.pritarel.smarthome.core.commons.base.BaseActivity;
import com.pritarel.smarthome.core.commons.base.BaseFragment;
import com.pritarel.smarthome.core.databinding.FragmentDevice8658SettingsBinding;
import com.pritarel.smarthome.core.ui.home.fragment.wp8659.Device8659AppointsFragment;
import com.pritarel.smarthome.core.ui.info.activity.DeviceTypeInfoActivity;
import com.pritarel.smarthome.core.ui.share.activity.SharedUserManageActivity;
import com.pritarel.smarthome.core.ui.share.activity.SingleDeviceLocationActivity;
import com.pritarel.smarthome.core.view.dialog.ConfirmDialog;
import com.pritarel.smarthome.core.view.dialog.InputDialog;
import com.pritarel.smarthome.core.view.dialog.ToastDialog;
import com.pritarel.smarthome.core.viewmodel.wp8659.Activity8659ViewModel;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;

/**
 * 设备设置页面
 */
public class Device8658SettingsFragment extends BaseFragment<FragmentDevice8658SettingsBinding> {
    /**
     * Taken from the activity's ViewModelProvider, so other fragments of the same activity see the
     * same instance and LiveData.
     */
    private Activity8659ViewModel mViewModel;
    private OptionsPickerView<String> mOpvTempCompensate;
    /**
     * English symbols force '.' as the decimal separator, which the picker callback relies on when
     * it calls Float.parseFloat on list entries.
     */
    private static final DecimalFormat mDecimalFormat = new DecimalFormat("0.0", new DecimalFormatSymbols(Locale.ENGLISH));
    /**
     * Picker entries from -3.0 to about +3.0 in 0.1 steps, formatted as "-1.5", "0" or "+1.5";
     * list indexes are the picker option indexes.
     */
    private final List<String> mTempCompensateList = new ArrayList<>();
    /**
     * Current compensation text in the same format as the list entries, so indexOf can find it
     * when the picker opens.
     */
    private String mTempCompensate = "0";

    public static Device8658SettingsFragment newFragment() {
        return new Device8658SettingsFragment();
    }

    @Override
    public int getTitleBarId() {
        return 0;
    }

    @Override
    public FragmentDevice8658SettingsBinding createViewBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentDevice8658SettingsBinding.inflate(inflater, container, false);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Order matters: the picker built in initTempCompensateDialog takes its options from the
        // list filled just before it, and the observers need mViewModel.
        initViewModel();
        intiTempCompensateList();
        initTempCompensateDialog();
    }

    @Override
    public void initView() {

    }

    @SuppressLint("CheckResult")
    @Override
    public void setListener() {
        rxClickById(R.id.rl_8658_settings_name).subscribe(o -> editDeviceName());
        rxClickById(R.id.ll_location_settings).subscribe(o -> goToLocationPage());
        rxClickById(R.id.cv_info_settings).subscribe(o -> goToInfoPage());
        rxClickById(R.id.ll_settings_device_shared).subscribe(o -> goToSharedPage());
        rxClickById(R.id.rl_8658_settings_temp_compensate).subscribe(o -> {
            // Preselects the entry equal to the last value received from the settings LiveData
            // before showing the picker.
            mOpvTempCompensate.setSelectOptions(mTempCompensateList.indexOf(mTempCompensate));
            mOpvTempCompensate.show();
        });
        binding.swb8658SettingsAppoint.setOnCheckedChangeListener(
                (buttonView, isChecked) -> mViewModel.updateBlwbSubIsOpen(isChecked ? 1 : 0));
        rxClickById(R.id.cv_8658_settings_appoint).subscribe(o -> {
            // When the appointment switch is off, a tips dialog is shown instead and navigation
            // stops.
            if (showTimingLimitDialog(binding.swb8658SettingsAppoint.isChecked())) return;
            goToFragment(Device8659AppointsFragment.newFragment());
        });
        // 高温报警
        binding.swb8658TempHigh.setOnCheckedChangeListener((buttonView, isChecked) -> updateBlwbTempAlarm());
        rxClickById(R.id.iv_8658_high_water_temp_alarm_sub).subscribe(o -> {
            int oldProgress = binding.skb8658TempHigh.getProgress();
            // Clamps to 0..50. For example, at progress 0 the result is max(-1, 0) = 0, equal to
            // the old value, so nothing is sent.
            int newProgress = Math.min(Math.max(oldProgress - 1, 0), 50);
            if (oldProgress != newProgress) {
                binding.skb8658TempHigh.setProgress(newProgress);
                // 低于低温报警的进度时，低温报警随之下调
                if (newProgress < binding.skb8658TempLow.getProgress()) {
                    binding.skb8658TempLow.setProgress(newProgress);
                }
                updateBlwbTempAlarm();
            }
        });
        rxClickById(R.id.iv_8658_high_water_temp_alarm_add).subscribe(o -> {
            int oldProgress = binding.skb8658TempHigh.getProgress();
            int newProgress = Math.min(Math.max(oldProgress + 1, 0), 50);
            if (oldProgress != newProgress) {
                binding.skb8658TempHigh.setProgress(newProgress);
                updateBlwbTempAlarm();
            }
        });
        binding.skb8658TempHigh.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            // Holds the fromUser flag of the latest progress change, so onStopTrackingTouch only
            // sends an update after a drag by the user.
            boolean fromUser = false;

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                this.fromUser = fromUser;
                // Pushes the low bar down with the high bar during a drag. setProgress called from
                // code reports fromUser as false to listeners.
                if (fromUser && progress < binding.skb8658TempLow.getProgress()) {
                    binding.skb8658TempLow.setProgress(progress);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Sends all four alarm values once, when the drag ends, instead of on every
                // progress step.
                if (fromUser) {
                    updateBlwbTempAlarm();
                }
            }
        });

        // 低温报警
        binding.swb8658TempLow.setOnCheckedChangeListener((buttonView, isChecked) -> updateBlwbTempAlarm());
        rxClickById(R.id.iv_8658_low_water_temp_alarm_sub).subscribe(o -> {
            int oldProgress = binding.skb8658TempLow.getProgress();
            int newProgress = Math.min(Math.max(oldProgress - 1, 0), 50);
            if (oldProgress != newProgress) {
                // Lowering the low value cannot break low ≤ high, so the high bar is left alone
                // here.
                binding.skb8658TempLow.setProgress(newProgress);
                updateBlwbTempAlarm();
            }
        });
        rxClickById(R.id.iv_8658_low_water_temp_alarm_add).subscribe(o -> {
            int oldProgress = binding.skb8658TempLow.getProgress();
            int newProgress = Math.min(Math.max(oldProgress + 1, 0), 50);
            if (oldProgress != newProgress) {
                binding.skb8658TempLow.setProgress(newProgress);
                // Raising low past high raises high to match, for example low 30 → 31 with high 30
                // makes both 31.
                if (newProgress > binding.skb8658TempHigh.getProgress()) {
                    binding.skb8658TempHigh.setProgress(newProgress);
                }
                updateBlwbTempAlarm();
            }
        });
        binding.skb8658TempLow.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            boolean fromUser = false;

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                this.fromUser = fromUser;
                // Mirror of the high bar rule: dragging low above high drags high up with it.
                if (fromUser && progress > binding.skb8658TempHigh.getProgress()) {
                    binding.skb8658TempHigh.setProgress(progress);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (fromUser) {
                    updateBlwbTempAlarm();
                }
            }
        });
        rxClickById(R.id.tv_8658_settings_delete).subscribe(o -> deleteDevice());
    }

    /**
     * Adds the fragment on top of fl_top_layout instead of replacing, so this settings fragment
     * stays underneath.
     */
    private void goToFragment(Fragment fragment) {
        getParentFragmentManager().beginTransaction()
                .setCustomAnimations(R.anim.fragment_translate_into, R.anim.fragment_translate_out)
                .add(R.id.fl_top_layout, fragment)
                .commit();
    }

    /**
     * 跳转到设备定位页面
     */
    private void goToLocationPage() {
        Bundle bundle = new Bundle();
        bundle.putString("homeId", mViewModel.getDeviceInfo().getHomeId());
        bundle.putString("deviceId", mViewModel.getDeviceId());
        bundle.putString("btAddress", mViewModel.getDeviceMac());
        bundle.putString("sharedId", mViewModel.getDeviceInfo().getSharedId());
        startActivity(SingleDeviceLocationActivity.class, bundle);
    }

    /**
     * 跳转到共享用户管理页面
     */
    private void goToSharedPage() {
        String name = mViewModel.getDeviceInfo().getDeviceName();
        String deviceId = mViewModel.getDeviceId();
        // Nothing opens without a device id.
        if (!TextUtils.isEmpty(deviceId)) {
            Intent intent = new Intent(getContext(), SharedUserManageActivity.class);
            intent.putExtra("ACTIVITY_SHARED_USER_MANAGE_TITLE", name);
            intent.putExtra("ACTIVITY_SHARED_USER_MANAGE_ID", deviceId);
            startActivity(intent);
        }
    }

    /**
     * 跳转到设备介绍页面
     */
    private void goToInfoPage() {
        Bundle bundle = new Bundle();
        bundle.putString("deviceTypeId", mViewModel.getDeviceTypeId());
        startActivity(DeviceTypeInfoActivity.class, bundle);
    }

    /**
     * 删除设备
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
                        // Sends the delete request only when there is a device id. The result
                        // arrives through getDeviceDeleteLiveData.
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
     * 修改设备名称
     */
    private void editDeviceName() {
        // Returns early for shared devices, so only a device that is not shared can be renamed.
        if (!mViewModel.isNotSharedDevice()) return;
        new InputDialog.InputDialogBuilder(activity)
                .setTitle(getString(R.string.dialog_title_input_device_name))
                .setContent(binding.tv8658SettingsName.getText().toString())
                .setConfirmText(getString(R.string.dialog_confirm))
                .setCancelText(getString(R.string.dialog_cancel))
                .setListener(new InputDialog.InputDialogListener() {
                    @Override
                    public void onCancel(Dialog dialog) {
                    }

                    @Override
                    public void onConfirm(Dialog dialog, String content) {
                        // An empty name shows a warning toast and sends nothing.
                        if (TextUtils.isEmpty(content)) {
                            getUiDelegate().showToastDialog(getString(R.string.device_name_null), ToastDialog.Type.WARN);
                            return;
                        }
                        if (!TextUtils.isEmpty(mViewModel.getDeviceId()))
                            mViewModel.updateDeviceName(content, "");
                    }
                })
                .show();
    }

    /**
     * 更新水温报警设置
     */
    private void updateBlwbTempAlarm() {
        // Collects the state of both switches and both bars and sends all of them together, so a
        // change to any single control resends the full alarm setting.
        int isOpenHTem = binding.swb8658TempHigh.isChecked() ? 1 : 0;
        int isOpenLTem = binding.swb8658TempLow.isChecked() ? 1 : 0;
        // Bar progress is sent as the temperature value itself, in whole units from 0 to 50.
        double hTem = binding.skb8658TempHigh.getProgress();
        double lTem = binding.skb8658TempLow.getProgress();
        mViewModel.updateBlwbTempAlarm(isOpenHTem, isOpenLTem, hTem, lTem);
    }

    private void initViewModel() {
        mViewModel = new ViewModelProvider(activity).get(Activity8659ViewModel.class);
        // 监听设备名称
        mViewModel.getDeviceNameLiveData().observe(this, s -> binding.tv8658SettingsName.setText(s));

        mViewModel.getHomePageDataLiveData().observe(this, (Observer<Device8659HomeDataBean>) homeDataBean -> {
            // Nothing on the screen changes when the home data has no alarm.
            Device8659HomeDataBean.AlarmBean alarm = homeDataBean.getAlarm();
            if (alarm != null) {
                // 高温报警
                int hightTem = (int) Math.round(Double.parseDouble(alarm.getHTem()));
                binding.swb8658TempHigh.setChecked(alarm.getIsOpenHTem() == 1, false);
                binding.tv8658HighWaterTempAlarm.setText(getString(R.string.alarm_water_temperature, String.valueOf(hightTem)));
                // A progress set here from code reaches the bar listeners with fromUser false, so
                // this refresh does not send an update back.
                binding.skb8658TempHigh.setProgress(hightTem);
                // 低温报警
                int lowTem = (int) Math.round(Double.parseDouble(alarm.getLTem()));
                binding.swb8658TempLow.setChecked(alarm.getIsOpenLTem() == 1, false);
                binding.tv8658LowWaterTempAlarm.setText(getString(R.string.alarm_water_temperature, String.valueOf(lowTem)));
                binding.skb8658TempLow.setProgress(lowTem);
            }
        });
        mViewModel.getSettingsDataLiveData().observe(this, settingsBean -> {
            // comTemperature holds tenths and comType 1 means positive. For example, 15 with type
            // 1 gives "+1.5", and 15 with another type gives "-1.5"; 0 gives "0".
            if (settingsBean.getComTemperature() != 0) {
                String temp = mDecimalFormat.format((float) settingsBean.getComTemperature() / 10);
                if (settingsBean.getComType() == 1) {
                    mTempCompensate = "+" + temp;
                } else {
                    mTempCompensate = "-" + temp;
                }
            } else {
                mTempCompensate = "0";
            }
            binding.tv8658SettingsTempCompensate.setText(mTempCompensate);
            binding.swb8658SettingsAppoint.setChecked(settingsBean.getIsOpen() == 1, false);
            List<AppointmentTimingBean> sub = settingsBean.getSub();
            // An empty appointment list shows a count of "0".
            if (isEmpty(sub)) {
                binding.tv8658SettingsAppointCount.setText(getString(R.string.format_count_reverse, "0"));
            } else {
                binding.tv8658SettingsAppointCount.setText(getString(R.string.format_count_reverse, String.valueOf(sub.size())));
            }
        });
        // 删除设备之后关闭页面
        mViewModel.getDeviceDeleteLiveData().observe(this, isOK -> {
            if (isOK) {
                // Asks the home page to reload through EventBus, then finishes the activity once
                // the success toast is done.
                EventBus.getDefault().post(new String[]{"HomepageFragment.REFRESH_HOMEPAGE_DATA"});
                getUiDelegate().showToastDialog(getString(R.string.delete_device_success), ToastDialog.Type.FINISH, dialog -> activity.finish());
            }
        });
        // 共享设备：删除改为退出共享，并隐藏共享管理入口
        if (!TextUtils.isEmpty(mViewModel.getDeviceInfo().getSharedId())) {
            // For a shared device, the delete button is relabelled to exit sharing and the sharing
            // management entry is hidden.
            binding.tv8658SettingsDelete.setText(getString(R.string.exit_shared));
            getUiDelegate().goneView(binding.llSettingsDeviceShared);
        }
    }

    /**
     * 初始化补偿温度列表
     */
    private void intiTempCompensateList() {
        if (mTempCompensateList != null) {
            mTempCompensateList.clear();
            // Float steps of 0.1 carry rounding error, so values near zero can format as "-0.0".
            // Those are turned into "0" to match the settings observer's text for no compensation.
            float temp = -3f;
            for (; temp <= 3; temp += 0.1f) {
                String value = mDecimalFormat.format(temp);
                if (!value.contains("-")) {
                    // Positive values get an explicit "+", so every entry except "0" starts with a
                    // sign character.
                    value = "+" + value;
                }
                if ("-0.0".equals(value)) {
                    value = "0";
                }
                mTempCompensateList.add(value);
            }
        }
    }

    /**
     * 初始化温度补偿选择列表
     */
    private void initTempCompensateDialog() {
        mOpvTempCompensate = new OptionsPickerBuilder(activity, (options1, option2, option3, v) -> {
            // Maps the chosen entry back to tenths and a sign. For example, "-1.5" gives substring
            // "1.5", then 15 with type 0, and "+1.5" gives 15 with type 1.
            String temp = mTempCompensateList.get(options1);
            boolean positive = !temp.contains("-");
            // "0" has no sign character to strip, so it is handled separately as 0.
            int temperature = "0".equals(temp) ? 0 : (int) (Float.parseFloat(temp.substring(1)) * 10);
            mViewModel.updateBlwbTempCom(temperature, positive ? 1 : 0);
        }).isAlphaGradient(true).setOutSideCancelable(false).setTitleText(getString(R.string.select_calibration_parameters)).build();
        // Options come from the list built in intiTempCompensateList.
        mOpvTempCompensate.setPicker(mTempCompensateList);
    }

    private boolean showTimingLimitDialog(boolean isOpen) {
        // Shows the timing tips dialog only when appointments are switched off and the host is a
        // BaseActivity, and returns true so the caller skips opening the appointment list.
        if (!isOpen && getActivity() instanceof BaseActivity) {
            new ConfirmDialog.Builder((BaseActivity) getActivity())
                    .setMessage(getString(R.string.timing_limit_tips))
                    .setConfirmText(getString(R.string.permission_disagree_confirm)).setCancelText("")
                    .setListener(new ConfirmDialog.ConfirmDialogListener() {
                        @Override
                        public void onConfirm(Dialog dialog) {
                        }

                        @Override
                        public void onCancel(Dialog dialog) {
                            // Cancel dismisses the dialog itself, while the confirm callback does
                            // nothing here.
                            dialog.dismiss();
                        }
                    }).show();
            // true tells the click handler to stop, and false lets it open the appointment
            // fragment.
            return true;
        }
        return false;
    }
}
