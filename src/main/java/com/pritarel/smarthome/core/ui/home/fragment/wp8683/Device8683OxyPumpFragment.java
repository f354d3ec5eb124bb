/*
 * Settings screen for the 8683 device's auxiliary output. It lets the user pick the attached
 * accessory (oxygen pump, water pump or filter cartridge), toggle and open its schedules, and set
 * the oxygen pump's work mode with work and stop minutes. State comes from the activity-scoped
 * Activity8683ViewModel, whose settings LiveData drives setRelativeUi, and user changes are
 * written back through that same view model. Two wheel pickers are built once in initView: one for
 * the accessory type, and one shared by both minute fields, with showOpvType choosing which field
 * a pick lands in. Most device-bound actions first pass isOnLine, which shows the activity's
 * offline dialog instead of sending.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp8683;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.bigkoo.pickerview.view.OptionsPickerView;
import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.bean.Device8683SettingsBean;
import com.pritarel.smarthome.core.commons.base.BaseActivity;
import com.pritarel.smarthome.core.commons.base.BaseFragment;
import com.pritarel.smarthome.core.commons.utils.StatusBarUtils;
import com.pritarel.smarthome.core.databinding.FragmentDevice8683OxyPumpBinding;
import com.pritarel.smarthome.core.ui.home.activity.wp8683.Device8683Activity;
import com.pritarel.smarthome.core.ui.home.fragment.wp8683.appoints.Device8683AppointsFragment;
import com.pritarel.smarthome.core.view.dialog.ConfirmDialog;
import com.pritarel.smarthome.core.viewmodel.base.ScheduleUtils;
import com.pritarel.smarthome.core.viewmodel.wp8683.Activity8683ViewModel;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;

import java.util.ArrayList;
import java.util.List;

/**
 * 8683设备氧泵功能设置页面
 */
@SuppressLint("NonConstantResourceId")
public class Device8683OxyPumpFragment extends BaseFragment<FragmentDevice8683OxyPumpBinding> {
    /**
     * Obtained from the host activity's ViewModelProvider, so it holds the same settings and
     * connection state as the activity and anything else that requests it from that activity.
     */
    private Activity8683ViewModel mViewModel;
    private OptionsPickerView<String> mShowSwitchDevicePickerView;
    /**
     * One picker reused for the work and stop minute fields; its values come from
     * mAutoClosePeriodList.
     */
    private OptionsPickerView mOpvAutoCloseDuration;
    /**
     * Holds 1 to 30 in order, so a picker index always equals minutes minus one.
     */
    private final List<Integer> mAutoClosePeriodList = new ArrayList<>();
    private final int M_OUT_WORK_MIN = 0;
    private final int M_OUT_STOP_MIN = 1;
    /**
     * Decides which minute field the shared picker writes to; each click handler sets it before
     * calling show().
     */
    private int showOpvType = M_OUT_WORK_MIN;
    /**
     * Positions 0, 1 and 2 double as the accessory type codes sent to and read from the device, so
     * the order of the adds matters.
     */
    private final List<String> mSwitchDeviceList = new ArrayList<>();

    public static Device8683OxyPumpFragment newFragment() {
        return new Device8683OxyPumpFragment();
    }

    @Override
    public int getTitleBarId() {
        return 0;
    }

    @Override
    public boolean monitorBackKey() {
        return true;
    }

    @Override
    public FragmentDevice8683OxyPumpBinding createViewBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentDevice8683OxyPumpBinding.inflate(inflater, container, false);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        initViewModel();
    }

    @Override
    public void initView() {
        initSwitchDeviceDialog();
        initPickView();
    }

    /**
     * Falls back to 1 when the text is not an integer: "12" gives 12, empty text gives 1. The
     * result is both the minute value sent to the device and, minus one, a picker index.
     */
    private int getTxSetOxyAutoCloseDuration(TextView tvSetTime) {
        String value = tvSetTime.getText().toString();
        try {
            return Integer.parseInt(value);
        } catch (Exception e) {
            return 1;
        }
    }

    /**
     * Uses add rather than replace on fl_top_layout, so this fragment stays underneath the new
     * one.
     */
    private void goToFragment(Fragment fragment) {
        getParentFragmentManager().beginTransaction()
                .setCustomAnimations(R.anim.fragment_translate_into, R.anim.fragment_translate_out)
                .add(R.id.fl_top_layout, fragment)
                .commit();
    }

    private void initPickView() {
        // Produces 1 through 30; this list must not be refilled, or picker indexes would stop
        // matching minutes.
        for (int i = 1; i < 31; i++) {
            mAutoClosePeriodList.add(i);
        }
        // options1 is the list position, so position 4 yields 5 minutes.
        mOpvAutoCloseDuration = new OptionsPickerBuilder(getActivity(), (options1, option2, options3, v) -> {
            int autoCloseDuration = mAutoClosePeriodList.get(options1);
            switch (showOpvType) {
                case M_OUT_WORK_MIN:
                    binding.tv8683OxyPumpExternalPowerWorkTime.setText(String.valueOf(autoCloseDuration));
                    // Sends mode and both minute values together, re-reading the text just set
                    // above, so the picked value goes out along with the other field's current
                    // value.
                    mViewModel.updateBlByAirpumpMode(
                            binding.rb8683OxyPumppExternalPowerWorkModeMode1.isChecked() ? 1 : 0,
                            getTxSetOxyAutoCloseDuration(binding.tv8683OxyPumpExternalPowerWorkTime),
                            getTxSetOxyAutoCloseDuration(binding.tv8683OxyPumpExternalPowerStopTime)
                    );
                    break;
                case M_OUT_STOP_MIN:
                    binding.tv8683OxyPumpExternalPowerStopTime.setText(String.valueOf(autoCloseDuration));
                    // Same combined update as the work branch, now carrying the new stop minutes.
                    mViewModel.updateBlByAirpumpMode(
                            binding.rb8683OxyPumppExternalPowerWorkModeMode1.isChecked() ? 1 : 0,
                            getTxSetOxyAutoCloseDuration(binding.tv8683OxyPumpExternalPowerWorkTime),
                            getTxSetOxyAutoCloseDuration(binding.tv8683OxyPumpExternalPowerStopTime)
                    );
                    break;
            }
        }).isAlphaGradient(true).build();
        mOpvAutoCloseDuration.setPicker(mAutoClosePeriodList);
    }


    private void initSwitchDeviceDialog() {
        mSwitchDeviceList.add(getString(R.string.oxy_pump));
        mSwitchDeviceList.add(getString(R.string.water_pump));
        mSwitchDeviceList.add(getString(R.string.filter_cartridge));
        // A pick only takes effect while online; options1 is sent as the type code, matching
        // mSwitchDeviceList order.
        mShowSwitchDevicePickerView = new OptionsPickerBuilder(activity, (options1, options2, options3, v) -> {
            if (isOnLine()) {
                binding.tv8683OxyPumpTitle.setText(mSwitchDeviceList.get(options1));
                mViewModel.updateBlbsOtherDeviceType(options1);
            }
        }).isAlphaGradient(true).setOutSideCancelable(false).setTitleText(getString(R.string.switch_device_type)).build();
        mShowSwitchDevicePickerView.setPicker(mSwitchDeviceList);
    }

    private void initViewModel() {
        mViewModel = new ViewModelProvider(activity).get(Activity8683ViewModel.class);
        // Every settings update refreshes the schedule count, the switch and both type labels.
        mViewModel.getSettingsLiveData().observe(this, this::setRelativeUi);
    }

    private boolean isOnLine() {
        // Offline: the activity, cast to Device8683Activity, shows its offline dialog, and false
        // tells the caller to skip the action.
        if (!mViewModel.isConnected()) {
            ((Device8683Activity) getActivity()).showOfflineDialog(true);
            return false;
        }
        return true;
    }

    @Override
    public void onBack() {
        // Status bar style is reset before removal so the screen revealed below keeps a light
        // status bar.
        StatusBarUtils.setLightStatusBar(activity);
        ScheduleUtils.removeFragmentWithAnimation(this);
    }

    @SuppressLint({"CheckResult", "ClickableViewAccessibility"})
    @Override
    public void setListener() {
        rxClickById(R.id.iv_8683_oxy_pump_back).subscribe(v -> onBack());
        rxClickById(R.id.ll_8683_switch_device_type).subscribe(v -> {
            if (isOnLine()) {
                mShowSwitchDevicePickerView.show();
                // Preselects the wheel by matching the shown type label against mSwitchDeviceList.
                String currentDeviceType = binding.tv8683DeviceType.getText().toString();
                mShowSwitchDevicePickerView.setSelectOptions(mSwitchDeviceList.indexOf(currentDeviceType));
            }
        });

        // Fires on any change of the switch; the new open state is only sent while online.
        binding.swb8683WaterPumpTiming.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isOnLine()) {
                mViewModel.updateBlbsPumpIsOpen(isChecked);
            }
        });
        rxClickById(R.id.ll_8683_water_pump_timing).subscribe(v -> {
            // When the schedule switch is off, a notice is shown and navigation stops; otherwise
            // schedules are requested and the appointments screen is added on top.
            if (showTimingLimitDialog(binding.swb8683WaterPumpTiming.isChecked())) return;
            mViewModel.requestAppointsOther();
            goToFragment(Device8683AppointsFragment.newFragment());
        });

        // 冲氧器工作模式选择监听器
        binding.rg8683OxyPumppExternalPowerWorkMode.setOnCheckedChangeListener((group, checkedId) -> {
            // 仅用户点击切换时需要确认，代码切换只刷新显示
            if (binding.rb8683OxyPumppExternalPowerWorkModeMode1.isPressed() || binding.rb8683OxyPumppExternalPowerWorkModeMode2.isPressed()) {
                // Only user presses reach this dialog: confirm applies the new mode, cancel
                // reverts the radio group.
                new ConfirmDialog.Builder((BaseActivity) getActivity())
                        .setTitle(getString(R.string.dialog_title_prompt))
                        .setMessage(getString(R.string.feeding_time_mode_switch_tip))
                        .setConfirmText(getString(R.string.dialog_confirm)).setCancelText(getString(R.string.dialog_cancel))
                        .setListener(new ConfirmDialog.ConfirmDialogListener() {
                            @Override
                            public void onConfirm(Dialog dialog) {
                                // Work and stop time rows are visible only in mode 1, which is the
                                // mode sent as 1.
                                binding.rl8683OxyPumpExternalPowerWorkTime.setVisibility(checkedId == R.id.rb_8683_oxy_pumpp_external_power_work_mode_mode1 ? View.VISIBLE : View.GONE);
                                binding.rl8683OxyPumpExternalPowerStopTime.setVisibility(checkedId == R.id.rb_8683_oxy_pumpp_external_power_work_mode_mode1 ? View.VISIBLE : View.GONE);
                                if (isOnLine()) {
                                    mViewModel.updateBlByAirpumpMode(
                                            binding.rb8683OxyPumppExternalPowerWorkModeMode1.isChecked() ? 1 : 0,
                                            getTxSetOxyAutoCloseDuration(binding.tv8683OxyPumpExternalPowerWorkTime),
                                            getTxSetOxyAutoCloseDuration(binding.tv8683OxyPumpExternalPowerStopTime)
                                    );
                                }
                            }

                            @Override
                            public void onCancel(Dialog dialog) {
                                // Reverting with check() fires the group listener again, but no
                                // button is pressed then, so it takes the else branch and only
                                // updates row visibility without a second dialog.
                                if (checkedId == R.id.rb_8683_oxy_pumpp_external_power_work_mode_mode1) {
                                    binding.rg8683OxyPumppExternalPowerWorkMode.check(R.id.rb_8683_oxy_pumpp_external_power_work_mode_mode2);
                                } else {
                                    binding.rg8683OxyPumppExternalPowerWorkMode.check(R.id.rb_8683_oxy_pumpp_external_power_work_mode_mode1);
                                }
                            }
                        })
                        .show();
            } else {
                // Programmatic checks land here and only sync row visibility; nothing is sent to
                // the device.
                binding.rl8683OxyPumpExternalPowerWorkTime.setVisibility(checkedId == R.id.rb_8683_oxy_pumpp_external_power_work_mode_mode1 ? View.VISIBLE : View.GONE);
                binding.rl8683OxyPumpExternalPowerStopTime.setVisibility(checkedId == R.id.rb_8683_oxy_pumpp_external_power_work_mode_mode1 ? View.VISIBLE : View.GONE);
            }
        });

        rxClickById(R.id.rl_8683_oxy_pump_external_power_work_time).subscribe(v -> {
            showOpvType = M_OUT_WORK_MIN;
            // Preselects the current value: text "5" gives index 4, unparseable text gives index
            // 0.
            mOpvAutoCloseDuration.setSelectOptions(getTxSetOxyAutoCloseDuration(binding.tv8683OxyPumpExternalPowerWorkTime) - 1);
            mOpvAutoCloseDuration.show();
        });

        rxClickById(R.id.rl_8683_oxy_pump_external_power_stop_time).subscribe(v -> {
            // Stop-time counterpart of the handler above, pointing the shared picker at the stop
            // field.
            showOpvType = M_OUT_STOP_MIN;
            mOpvAutoCloseDuration.setSelectOptions(getTxSetOxyAutoCloseDuration(binding.tv8683OxyPumpExternalPowerStopTime) - 1);
            mOpvAutoCloseDuration.show();
        });
    }

    private void setRelativeUi(Device8683SettingsBean it) {
        // Null updates are ignored.
        if (null != it) {
            int otherDeviceAppointNum = it.getOtherDeviceAppointsNum();
            binding.tv8683WaterPumpTimingCount.setText(String.valueOf(otherDeviceAppointNum));
            binding.swb8683WaterPumpTiming.setChecked(it.getIsOtherDeviceSub() == 1, false);
            // getOtherDeviceType is used as an index into mSwitchDeviceList, so it must be 0 to 2
            // and the list must already be filled by initSwitchDeviceDialog.
            binding.tv8683DeviceType.setText(mSwitchDeviceList.get(it.getOtherDeviceType()));
            binding.tv8683OxyPumpTitle.setText(mSwitchDeviceList.get(it.getOtherDeviceType()));
        }
    }

    /**
     * Returns true, after showing a one-button notice, only when the switch is off and the
     * activity is a BaseActivity; callers treat true as "stop here".
     */
    private boolean showTimingLimitDialog(boolean isChecked) {
        if (!isChecked) {
            if (getActivity() instanceof BaseActivity) {
                new ConfirmDialog.Builder((BaseActivity) getActivity())
                        .setMessage(getString(R.string.timing_limit_tips))
                        .setConfirmText(getString(R.string.permission_disagree_confirm)).setCancelText("")
                        .setListener(new ConfirmDialog.ConfirmDialogListener() {
                            @Override
                            public void onConfirm(Dialog dialog) {
                            }

                            @Override
                            public void onCancel(Dialog dialog) {
                                // The cancel callback dismisses the dialog explicitly; the confirm
                                // callback adds no action of its own.
                                dialog.dismiss();
                            }
                        })
                        .show();
                return true;
            }
        }
        return false;
    }
}
