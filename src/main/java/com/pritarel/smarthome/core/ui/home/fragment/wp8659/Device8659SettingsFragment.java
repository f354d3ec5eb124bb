/*
 * Drives the settings screen for one device of this kind and binds it to an Activity8659ViewModel
 * shared with the host activity. initData gets that view model and registers observers that copy
 * the device name, the alarm thresholds, the temperature calibration and the appointment state
 * into the views. It then builds the calibration picker. setListener wires the click, switch and
 * seek-bar handlers, which send edits back through the view model. User edits keep the low alarm
 * at or below the high alarm, and every alarm edit resends both switches and both values together.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp8659;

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
import com.pritarel.smarthome.core.databinding.FragmentDevice8659SettingsBinding;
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

public class Device8659SettingsFragment extends BaseFragment<FragmentDevice8659SettingsBinding> {
    /**
     * English symbols keep the decimal separator a dot whatever the device locale, so the strings
     * built here can be parsed back by Float.parseFloat in the picker callback.
     */
    private static final DecimalFormat mDecimalFormat = new DecimalFormat("0.0", new DecimalFormatSymbols(Locale.ENGLISH));
    private Activity8659ViewModel mViewModel;

    private OptionsPickerView<String> mOpvTempCompensate;
    /**
     * Holds the calibration text currently shown, in the same form as the picker entries ("0",
     * "+1.5", "-0.3"), so it can be looked up in the list to preselect the picker.
     */
    private String mTempCompensate = "0";
    private final List<String> mTempCompensateList = new ArrayList<>();

    public static Device8659SettingsFragment newFragment() {
        return new Device8659SettingsFragment();
    }

    @Override
    public FragmentDevice8659SettingsBinding createViewBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentDevice8659SettingsBinding.inflate(inflater, container, false);
    }

    @Override
    public int getTitleBarId() {
        return 0;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The view model must exist before the picker callback can use it, and the list must be
        // filled before initTempCompensateDialog hands it to setPicker.
        initViewModel();
        intiTempCompensateList();
        initTempCompensateDialog();
    }

    private void initTempCompensateDialog() {
        mOpvTempCompensate = new OptionsPickerBuilder(activity,
                (options1, option2, options3, v) -> {
                    String tem = mTempCompensateList.get(options1);
                    int type = tem.contains("-") ? 0 : 1;
                    // For example, "-1.5" gives type 0, and substring(1) gives "1.5", so
                    // compensate is 15. "+2.3" gives type 1 and 23. "0" gives type 1 and 0,
                    // because it has no minus sign.
                    int compensate = "0".equals(tem) ? 0 : (int) (Float.parseFloat(tem.substring(1)) * 10);
                    mViewModel.updateBlwbTempCom(compensate, type);
                })
                .isAlphaGradient(true)
                .setOutSideCancelable(false)
                .setTitleText(getString(R.string.select_calibration_parameters))
                .build();
        mOpvTempCompensate.setPicker(mTempCompensateList);
    }

    /**
     * Fills the picker entries from -3.0 to +3.0 in 0.1 steps, written with an explicit sign so
     * that each entry matches the text built by the settings observer.
     */
    private void intiTempCompensateList() {
        if (mTempCompensateList != null) {
            mTempCompensateList.clear();
            // The float counter builds up rounding error, so the value near zero can be a tiny
            // negative number, which formats as "-0.0".
            for (float i = -3; i <= 3; i += 0.1F) {
                String s = mDecimalFormat.format(i);
                if (!s.contains("-")) {
                    s = "+" + s;
                }
                // Collapses that negative-zero text to "0". This matches the "0" the settings
                // observer shows when the compensation is zero.
                if ("-0.0".equals(s)) {
                    s = "0";
                }
                mTempCompensateList.add(s);
            }
        }
    }


    private void initViewModel() {
        // Scoped to the activity, so this fragment sees the same view model instance and data as
        // the rest of that activity.
        mViewModel = new ViewModelProvider(activity).get(Activity8659ViewModel.class);
        mViewModel.getDeviceNameLiveData().observe(this, name ->
                binding.tv8659SettingsName.setText(name));
        mViewModel.getHomePageDataLiveData().observe(this, new Observer<Device8659HomeDataBean>() {
            @Override
            public void onChanged(Device8659HomeDataBean bean) {
                Device8659HomeDataBean.AlarmBean alarm = bean.getAlarm();
                if (alarm != null) {
                    // Thresholds arrive as decimal strings and are rounded to whole degrees for
                    // the seek bar, so "35.6" shows as 36.
                    int hTem = (int) Math.round(Double.parseDouble(alarm.getHTem()));
                    binding.swb8659TempHigh.setChecked(alarm.getIsOpenHTem() == 1, false);
                    binding.tv8659HighTempAlarm.setText(getString(R.string.alarm_water_temperature, String.valueOf(hTem)));
                    // A programmatic setProgress reports fromUser as false to the drag listeners,
                    // so refreshing from server data does not send an update back.
                    binding.skb8659TempHigh.setProgress(hTem);
                    int lTem = (int) Math.round(Double.parseDouble(alarm.getLTem()));
                    binding.swb8659TempLow.setChecked(alarm.getIsOpenLTem() == 1, false);
                    binding.tv8659LowTempAlarm.setText(getString(R.string.alarm_water_temperature, String.valueOf(lTem)));
                    binding.skb8659TempLow.setProgress(lTem);
                }
            }
        });
        mViewModel.getSettingsDataLiveData().observe(this, bean -> {
            // Rebuilds the signed text from tenths plus a type flag. For example, comTemperature
            // 15 with comType 0 formats 1.5 and shows "-1.5", and with comType 1 it shows "+1.5".
            if (bean.getComTemperature() != 0) {
                String compensate = mDecimalFormat.format(bean.getComTemperature() / 10f);
                if (bean.getComType() == 1) {
                    mTempCompensate = "+" + compensate;
                } else {
                    mTempCompensate = "-" + compensate;
                }
            } else {
                mTempCompensate = "0";
            }
            binding.tv8659SettingsTempCompensate.setText(mTempCompensate);
            binding.swb8659SettingsAppoint.setChecked(bean.getIsOpen() == 1, false);
            List<AppointmentTimingBean> appointments = bean.getSub();
            // A null or empty appointment list shows a count of "0". Otherwise the list size is
            // shown.
            if (BaseFragment.isEmpty(appointments)) {
                binding.tv8659SettingsAppointCount.setText(getString(R.string.format_count_reverse, "0"));
            } else {
                binding.tv8659SettingsAppointCount.setText(getString(R.string.format_count_reverse, String.valueOf(appointments.size())));
            }
        });
        mViewModel.getDeviceDeleteLiveData().observe(this, state -> {
            // On a successful delete, other screens are told through EventBus to refresh the
            // homepage. The activity finishes when the toast dialog closes.
            if (state) {
                EventBus.getDefault().post(new String[]{"HomepageFragment.REFRESH_HOMEPAGE_DATA"});
                getUiDelegate().showToastDialog(getString(R.string.delete_device_success), ToastDialog.Type.FINISH,
                        dialog -> activity.finish());
            }
        });
        // 是共享设备
        if (!TextUtils.isEmpty(mViewModel.getDeviceInfo().getSharedId())) {
            // A non-empty shared id marks a device shared with this user, so the delete action
            // becomes "exit shared" and the share entry is hidden.
            binding.tv8659SettingsDelete.setText(getString(R.string.exit_shared));
            getUiDelegate().goneView(binding.llSettingsDeviceShared);
        }
    }

    @SuppressLint("CheckResult")
    @Override
    public void setListener() {
        // 修改设备名称
        rxClickById(R.id.rl_8659_settings_name).subscribe(unused -> editDeviceName());
        // 查看设备位置
        rxClickById(R.id.ll_location_settings).subscribe(unused -> goToLocationPage());
        // 查看设备信息
        rxClickById(R.id.cv_info_settings).subscribe(unused -> goToInfoPage());
        // 分享设备
        rxClickById(R.id.ll_settings_device_shared).subscribe(unused -> goToSharedPage());
        // 温度校准
        rxClickById(R.id.rl_8659_settings_temp_compensate).subscribe(unused -> {
            // Preselects the entry that matches the displayed calibration, so the picker opens on
            // the current value.
            mOpvTempCompensate.setSelectOptions(mTempCompensateList.indexOf(mTempCompensate));
            mOpvTempCompensate.show();
        });
        // 预约计划
        binding.swb8659SettingsAppoint.setOnCheckedChangeListener((buttonView, isChecked) ->
                mViewModel.updateBlwbSubIsOpen(isChecked ? 1 : 0));
        rxClickById(R.id.cv_8659_settings_appoint).subscribe(unused -> {
            // When the plan switch is off, a notice is shown and the appointment list is not
            // opened.
            if (showTimingLimitDialog(binding.swb8659SettingsAppoint.isChecked())) {
                return;
            }
            goToFragment(Device8659AppointsFragment.newFragment());
        });
        // 水温警报
        // 高温报警
        binding.swb8659TempHigh.setOnCheckedChangeListener((buttonView, isChecked) -> updateBlwbTempAlarm());
        // 数值-
        rxClickById(R.id.iv_8659_high_temp_alarm_sub).subscribe(unused -> {
            int defaultValue = binding.skb8659TempHigh.getProgress();
            // Clamps to the range 0..50. At 0, the result stays 0, equals the old value, and
            // nothing is sent.
            int currentValue = Math.min(Math.max(defaultValue - 1, 0), 50);
            if (defaultValue != currentValue) {
                binding.skb8659TempHigh.setProgress(currentValue);
                // Lowering the high threshold below the low one drags the low threshold down with
                // it, so low never ends above high.
                if (currentValue < binding.skb8659TempLow.getProgress()) {
                    binding.skb8659TempLow.setProgress(currentValue);
                }
                updateBlwbTempAlarm();
            }
        });
        // 数值+
        rxClickById(R.id.iv_8659_water_temp_alarm_add).subscribe(unused -> {
            int defaultValue = binding.skb8659TempHigh.getProgress();
            int currentValue = Math.min(Math.max(defaultValue + 1, 0), 50);
            if (defaultValue != currentValue) {
                binding.skb8659TempHigh.setProgress(currentValue);
                updateBlwbTempAlarm();
            }
        });
        // 拖动
        binding.skb8659TempHigh.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            // Remembers whether the latest change came from touch, so that releasing the bar sends
            // an update only after a user drag.
            boolean fromUser = false;

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                this.fromUser = fromUser;
                // While the user drags high below low, the low bar follows. That programmatic
                // change reaches the low bar's listener with fromUser false.
                if (fromUser && progress < binding.skb8659TempLow.getProgress()) {
                    binding.skb8659TempLow.setProgress(progress);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {}

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (fromUser) {
                    updateBlwbTempAlarm();
                }
            }
        });
        // 低温报警
        binding.swb8659TempLow.setOnCheckedChangeListener((buttonView, isChecked) -> updateBlwbTempAlarm());
        rxClickById(R.id.iv_8659_low_temp_alarm_sub).subscribe(unused -> {
            int defaultValue = binding.skb8659TempLow.getProgress();
            int currentValue = Math.min(Math.max(defaultValue - 1, 0), 50);
            if (defaultValue != currentValue) {
                binding.skb8659TempLow.setProgress(currentValue);
                updateBlwbTempAlarm();
            }
        });
        rxClickById(R.id.iv_8659_low_temp_alarm_add).subscribe(unused -> {
            int defaultValue = binding.skb8659TempLow.getProgress();
            int currentValue = Math.min(Math.max(defaultValue + 1, 0), 50);
            if (defaultValue != currentValue) {
                binding.skb8659TempLow.setProgress(currentValue);
                // Raising the low threshold above the high one pushes high up to the same value.
                if (currentValue > binding.skb8659TempHigh.getProgress()) {
                    binding.skb8659TempHigh.setProgress(currentValue);
                }
                updateBlwbTempAlarm();
            }
        });
        binding.skb8659TempLow.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            boolean fromUser = false;

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                this.fromUser = fromUser;
                // Mirror of the high bar: dragging low above high pulls high up to match.
                if (fromUser && progress > binding.skb8659TempHigh.getProgress()) {
                    binding.skb8659TempHigh.setProgress(progress);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {}

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (fromUser) {
                    updateBlwbTempAlarm();
                }
            }
        });

        // 删除设备
        rxClickById(R.id.tv_8659_settings_delete).subscribe(unused -> deleteDevice());
    }

    private void editDeviceName() {
        // Only a device the user owns can be renamed. For a shared device the tap does nothing.
        if (!mViewModel.isNotSharedDevice()) {
            return;
        }
        new InputDialog.InputDialogBuilder(activity)
                .setTitle(getString(R.string.dialog_title_input_device_name))
                .setInputText(binding.tv8659SettingsName.getText().toString())
                .setConfirmText(getString(R.string.dialog_confirm))
                .setCancelText(getString(R.string.dialog_cancel))
                .setListener(new InputDialog.InputDialogListener() {
                    @Override
                    public void onCancel(Dialog dialog) {

                    }

                    @Override
                    public void onConfirm(Dialog dialog, String deviceName) {
                        // An empty name is refused with a warning and the dialog result is
                        // dropped.
                        if (TextUtils.isEmpty(deviceName)) {
                            getUiDelegate().showToastDialog(getString(R.string.device_name_null), ToastDialog.Type.WARN);
                            return;
                        }
                        if (!TextUtils.isEmpty(mViewModel.getDeviceId())) {
                            mViewModel.updateDeviceName(deviceName, "");
                        }
                    }
                }).show();
    }

    private void goToFragment(Fragment fragment) {
        // Uses add, not replace, so this settings fragment stays underneath the appointment list
        // in the same container.
        getParentFragmentManager().beginTransaction().setCustomAnimations(R.anim.fragment_translate_into,
                R.anim.fragment_translate_out).add(R.id.fl_top_layout, fragment).commit();
    }

    private void goToInfoPage() {
        Bundle bundle = new Bundle();
        bundle.putString("deviceTypeId", mViewModel.getDeviceTypeId());
        startActivity(DeviceTypeInfoActivity.class, bundle);
    }

    private void goToLocationPage() {
        Bundle bundle = new Bundle();
        bundle.putString("homeId", mViewModel.getDeviceInfo().getHomeId());
        bundle.putString("deviceId", mViewModel.getDeviceId());
        bundle.putString("btAddress", mViewModel.getDeviceMac());
        // The shared id is passed along with the home, device and Bluetooth address, so the
        // location page can tell a shared device from an owned one.
        bundle.putString("sharedId", mViewModel.getDeviceInfo().getSharedId());
        startActivity(SingleDeviceLocationActivity.class, bundle);
    }

    private void goToSharedPage() {
        String deviceName = mViewModel.getDeviceInfo().getDeviceName();
        String deviceId = mViewModel.getDeviceId();
        // Without a device id the share management page is not opened.
        if (!TextUtils.isEmpty(deviceId)) {
            Intent intent = new Intent(getContext(), SharedUserManageActivity.class);
            intent.putExtra("ACTIVITY_SHARED_USER_MANAGE_TITLE", deviceName);
            intent.putExtra("ACTIVITY_SHARED_USER_MANAGE_ID", deviceId);
            startActivity(intent);
        }
    }

    private boolean showTimingLimitDialog(boolean isOpen) {
        // Shows the notice only when the plan is off and the host is a BaseActivity. If the host
        // is not a BaseActivity, false is returned and navigation goes ahead.
        if (!isOpen && getActivity() instanceof BaseActivity) {
            new ConfirmDialog.Builder((BaseActivity) getActivity())
                    .setMessage(getString(R.string.timing_limit_tips))
                    .setConfirmText(getString(R.string.permission_disagree_confirm))
                    .setCancelText("").setListener(new ConfirmDialog.ConfirmDialogListener() {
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

    private void deleteDevice() {
        new ConfirmDialog.Builder(activity)
                .setTitle(getString(R.string.dialog_title_prompt))
                .setMessage(getString(R.string.confirm_delete_device))
                .setConfirmText(getString(R.string.dialog_confirm))
                .setCancelText(getString(R.string.dialog_cancel))
                .setListener(new ConfirmDialog.ConfirmDialogListener() {
                    @Override
                    public void onConfirm(Dialog dialog) {
                        // 确认删除
                        if (!TextUtils.isEmpty(mViewModel.getDeviceId())) {
                            mViewModel.deleteEquipment();
                        }
                    }

                    @Override
                    public void onCancel(Dialog dialog) {

                    }
                }).show();
    }

    private void updateBlwbTempAlarm() {
        // Reads both switches and both bars every time, so one call sends the full alarm state
        // whichever control changed. Values are whole degrees passed as doubles.
        int hOpen = binding.swb8659TempHigh.isChecked() ? 1 : 0;
        int lOpen = binding.swb8659TempLow.isChecked() ? 1 : 0;
        double hTem = binding.skb8659TempHigh.getProgress();
        double lTem = binding.skb8659TempLow.getProgress();
        mViewModel.updateBlwbTempAlarm(hOpen, lOpen, hTem, lTem);
    }

}
