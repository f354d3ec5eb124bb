/*
 * Shows and edits an air-pump settings screen whose state comes from the view model shared with
 * the host activity. initData gets that view model, watches its settings LiveData and registers a
 * lifecycle observer. Each settings bean is written into the durations, the outage switch and the
 * two mode radio groups by setRelativeUi. User edits go back through the view model's update
 * calls. One shared 1–30 picker serves four duration rows, and showOpvType records which row
 * opened it so the selection callback knows which text view and update call to use.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp8681.pump;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelProvider;

import com.bigkoo.pickerview.view.OptionsPickerView;
import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.bean.Device8681SettingsBean;
import com.pritarel.smarthome.core.commons.base.BaseActivity;
import com.pritarel.smarthome.core.commons.base.BaseFragment;
import com.pritarel.smarthome.core.commons.utils.StatusBarUtils;
import com.pritarel.smarthome.core.databinding.FragmentDevice8681OxyPumpBinding;
import com.pritarel.smarthome.core.ui.home.activity.wp8681.Device8681Activity;
import com.pritarel.smarthome.core.view.SwitchButton;
import com.pritarel.smarthome.core.view.dialog.ConfirmDialog;
import com.pritarel.smarthome.core.viewmodel.base.ScheduleUtils;
import com.pritarel.smarthome.core.viewmodel.wp8681.Activity8681ViewModel;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("NonConstantResourceId")
public class Device8681OxyPumpFragment extends BaseFragment<FragmentDevice8681OxyPumpBinding> {
    /**
     * Scoped to the host activity in initViewModel, so the settings LiveData and online state are
     * the activity's, shared with other fragments of that activity.
     */
    private Activity8681ViewModel mViewModel;
    /**
     * Built once in initPickView, which initView calls, and reused by all four duration rows.
     */
    private OptionsPickerView mOpvAutoCloseDuration;
    /**
     * Holds 1..30 in order, so a value v sits at index v - 1; the row click handlers rely on this
     * when they pass the shown value minus 1 to setSelectOptions.
     */
    private List<Integer> mAutoClosePeriodList = new ArrayList<>();

    /**
     * These four values are what showOpvType can hold. As final fields with constant initializers
     * they are constant variables, which lets the picker's switch use them as case labels.
     */
    private final int M_OUT_WORK_MIN = 0;
    private final int M_OUT_STOP_MIN = 1;
    private final int M_WORK_MIN = 2;
    private final int M_STOP_MIN = 3;
    /**
     * Written by a row's click handler just before the picker is shown, and read when a value is
     * picked.
     */
    private int showOpvType = 0; //0-市电工作 1-市电停止 2-工作 3-停止

    public static Device8681OxyPumpFragment newFragment() {
        return new Device8681OxyPumpFragment();
    }

    @Override
    public FragmentDevice8681OxyPumpBinding createViewBinding(LayoutInflater inflater, ViewGroup container) {
        // Passes false so the root is inflated with container's layout params but not attached to
        // it.
        return FragmentDevice8681OxyPumpBinding.inflate(inflater, container, false);
    }

    @Override
    public int getTitleBarId() {
        return 0;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The view model is obtained before the observer is added. The observer still null-checks
        // because it can also run before initData.
        initViewModel();
        getLifecycle().addObserver(mCurLifecycleObserver);
    }

    /**
     * Stops the activity's home-page polling while this fragment is resumed and starts it again
     * when the fragment pauses.
     */
    private LifecycleObserver mCurLifecycleObserver = new LifecycleEventObserver() {
        @Override
        public void onStateChanged(@NonNull final LifecycleOwner source, @NonNull final Lifecycle.Event event) {
            if (event == Lifecycle.Event.ON_RESUME) {
                if (mViewModel != null) {
                    mViewModel.stopIntervalHomePage();
                }
            }
            if (event == Lifecycle.Event.ON_PAUSE) {
                if (mViewModel != null) {
                    mViewModel.startIntervalHomePage();
                }
            }
        }
    };

    @Override
    public void initView() {
        initPickView();
    }

    @Override
    public boolean monitorBackKey() {
        // Returning true sends back presses to onBack instead of the default handling.
        return true;
    }

    @Override
    public void onBack() {
        // Restores a light status bar before this fragment is removed with its exit animation.
        StatusBarUtils.setLightStatusBar(activity);
        ScheduleUtils.removeFragmentWithAnimation(this);
    }

    /**
     * @noinspection unchecked
     */
    @Override
    @SuppressLint({"CheckResult", "ClickableViewAccessibility"})
    public void setListener() {
        // The back icon takes the same path as the back key.
        rxClickById(R.id.iv_8681_oxy_pump_back).subscribe(unit -> onBack());

        // isPressed separates user taps from programmatic checks. setRelativeUi and onCancel also
        // change the checked button and fire this listener, but with neither button pressed, so
        // those changes only update visibility and raise no dialog and no device update.
        binding.rg8681OxyPumpExPowerWorkMode.setOnCheckedChangeListener((group, checkedId) -> {
            if (binding.rb8681OxyPumpExternalPowerWorkModeMode1.isPressed() || binding.rb8681OxyPumpExternalPowerWorkModeMode2.isPressed()) {
                new ConfirmDialog.Builder((BaseActivity) getActivity()).setTitle(getString(R.string.dialog_title_prompt))
                        .setMessage(getString(R.string.feeding_time_mode_switch_tip))
                        .setConfirmText(getString(R.string.dialog_confirm))
                        .setCancelText(getString(R.string.dialog_cancel)).setListener(new ConfirmDialog.ConfirmDialogListener() {
                            @Override
                            public void onConfirm(Dialog dialog) {
                                // Mode 1 shows the external-power work and stop rows and mode 2
                                // hides both. Visibility changes even when the device is offline.
                                int vis = R.id.rb_8681_oxy_pump_external_power_work_mode_mode1 == checkedId ? View.VISIBLE : View.GONE;
                                binding.rl8681OxyPumpExPowerWorkTime.setVisibility(vis);
                                binding.rl8681OxyPumpExPowerStopTime.setVisibility(vis);
                                if (isOnLine()) {
                                    // Mode 1 is sent as 0 and any other as 1. If offline, isOnLine
                                    // shows the offline dialog and nothing is sent.
                                    mViewModel.updateBlByAirpumpMode(binding.rb8681OxyPumpExternalPowerWorkModeMode1.isChecked() ? 0 : 1);
                                }
                            }

                            @Override
                            public void onCancel(Dialog dialog) {
                                // Checks the other button to undo the tap. That check fires this
                                // listener again with nothing pressed, so the else branch restores
                                // the matching visibility.
                                if (checkedId == R.id.rb_8681_oxy_pump_external_power_work_mode_mode1) {
                                    binding.rg8681OxyPumpExPowerWorkMode.check(R.id.rb_8681_oxy_pump_external_power_work_mode_mode2);
                                } else {
                                    binding.rg8681OxyPumpExPowerWorkMode.check(R.id.rb_8681_oxy_pump_external_power_work_mode_mode1);
                                }
                            }
                        }).show();
            } else {
                int vis = R.id.rb_8681_oxy_pump_external_power_work_mode_mode1 == checkedId ? View.VISIBLE : View.GONE;
                binding.rl8681OxyPumpExPowerWorkTime.setVisibility(vis);
                binding.rl8681OxyPumpExPowerStopTime.setVisibility(vis);
            }
        });
        // Any change sends the whole outage set: the switch state, the mode as 0 or 1, and the
        // work and stop durations read back from their text views.
        binding.swb8681OxyPumpPowerOutage.setOnCheckedChangeListener((button, isChecked) -> {
            if (isOnLine()) {
                mViewModel.updateBlbyAirpumpOutage(isChecked,
                        binding.rb8681OxyPumpWorkModeMode1.isChecked() ? 0 : 1,
                        getTxSetOxyAutoCloseDuration(binding.tv8681OxyPumpWorkTime),
                        getTxSetOxyAutoCloseDuration(binding.tv8681OxyPumpStopTime));
            }
        });
        // If the text shows "5", index 4 is preselected and the picker opens on 5. Unparsable text
        // reads as 1, which is index 0.
        rxClickById(R.id.rl_8681_oxy_pump_ex_power_work_time).subscribe(unit -> {
            showOpvType = M_OUT_WORK_MIN;
            mOpvAutoCloseDuration.setSelectOptions(getTxSetOxyAutoCloseDuration(binding.tv8681OxyPumpExternalPowerWorkTime) - 1);
            mOpvAutoCloseDuration.show();
        });
        rxClickById(R.id.rl_8681_oxy_pump_ex_power_stop_time).subscribe(unit -> {
            showOpvType = M_OUT_STOP_MIN;
            mOpvAutoCloseDuration.setSelectOptions(getTxSetOxyAutoCloseDuration(binding.tv8681OxyPumpExternalPowerStopTime) - 1);
            mOpvAutoCloseDuration.show();
        });

        // Works like the external-power rows but for the outage work and stop durations.
        rxClickById(R.id.ll_8681_oxy_pump_work_time).subscribe(unit -> {
            showOpvType = M_WORK_MIN;
            mOpvAutoCloseDuration.setSelectOptions(getTxSetOxyAutoCloseDuration(binding.tv8681OxyPumpWorkTime) - 1);
            mOpvAutoCloseDuration.show();
        });
        rxClickById(R.id.ll_8681_oxy_pump_stop_time).subscribe(unit -> {
            showOpvType = M_STOP_MIN;
            mOpvAutoCloseDuration.setSelectOptions(getTxSetOxyAutoCloseDuration(binding.tv8681OxyPumpStopTime) - 1);
            mOpvAutoCloseDuration.show();
        });

        // Uses the same confirm-or-revert pattern as the external-power mode group, but toggles a
        // single settings block and sends the full outage set.
        binding.rg8681OxyPumpWorkMode.setOnCheckedChangeListener((group, checkedId) -> {
            if (binding.rb8681OxyPumpWorkModeMode1.isPressed() || binding.rb8681OxyPumpWorkModeMode2.isPressed()) {
                new ConfirmDialog.Builder((BaseActivity) getActivity()).setTitle(getString(R.string.dialog_title_prompt))
                        .setMessage(getString(R.string.feeding_time_mode_switch_tip))
                        .setConfirmText(getString(R.string.dialog_confirm))
                        .setCancelText(getString(R.string.dialog_cancel)).setListener(new ConfirmDialog.ConfirmDialogListener() {
                            @Override
                            public void onConfirm(Dialog dialog) {
                                int vis = (R.id.rb_8681_oxy_pump_work_mode_mode1 == checkedId) ? View.VISIBLE : View.GONE;
                                binding.llOxyPumpWorkModeMode1Settings.setVisibility(vis);
                                if (isOnLine()) {
                                    // The mode is read after the check has taken effect, so it
                                    // reflects the newly confirmed button.
                                    mViewModel.updateBlbyAirpumpOutage(binding.swb8681OxyPumpPowerOutage.isChecked(),
                                            binding.rb8681OxyPumpWorkModeMode1.isChecked() ? 0 : 1,
                                            getTxSetOxyAutoCloseDuration(binding.tv8681OxyPumpWorkTime),
                                            getTxSetOxyAutoCloseDuration(binding.tv8681OxyPumpStopTime));
                                }
                            }

                            @Override
                            public void onCancel(Dialog dialog) {
                                if (checkedId == R.id.rb_8681_oxy_pump_work_mode_mode1) {
                                    binding.rg8681OxyPumpWorkMode.check(R.id.rb_8681_oxy_pump_work_mode_mode2);
                                } else {
                                    binding.rg8681OxyPumpWorkMode.check(R.id.rb_8681_oxy_pump_work_mode_mode1);
                                }
                            }
                        }).show();
            } else {
                int vis = R.id.rb_8681_oxy_pump_work_mode_mode1 == checkedId ? View.VISIBLE : View.GONE;
                binding.llOxyPumpWorkModeMode1Settings.setVisibility(vis);
            }
        });
    }

    private void initPickView() {
        // Fills 30 entries, 1 through 30, in index order.
        for (int i = 1; i < 31; i++) {
            mAutoClosePeriodList.add(i);
        }
        mOpvAutoCloseDuration = new OptionsPickerBuilder(getActivity(), new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // Holds the picked value, options1 + 1; for example index 9 gives 10.
                Integer seconds = mAutoClosePeriodList.get(options1);
                switch (showOpvType) {
                    case M_OUT_WORK_MIN:
                        binding.tv8681OxyPumpExternalPowerWorkTime.setText(String.valueOf(seconds));
                        // Sends both external durations together. They are read back from the text
                        // views, so the value just set is included.
                        mViewModel.updateBlbyAirpump(
                                getTxSetOxyAutoCloseDuration(binding.tv8681OxyPumpExternalPowerWorkTime),
                                getTxSetOxyAutoCloseDuration(binding.tv8681OxyPumpExternalPowerStopTime));
                        break;
                    case M_OUT_STOP_MIN:
                        binding.tv8681OxyPumpExternalPowerStopTime.setText(String.valueOf(seconds));
                        mViewModel.updateBlbyAirpump(
                                getTxSetOxyAutoCloseDuration(binding.tv8681OxyPumpExternalPowerWorkTime),
                                getTxSetOxyAutoCloseDuration(binding.tv8681OxyPumpExternalPowerStopTime));
                        break;
                    case M_WORK_MIN:
                        binding.tv8681OxyPumpWorkTime.setText(String.valueOf(seconds));
                        // The outage cases send the switch, the mode and both durations, as the
                        // switch and mode listeners do.
                        mViewModel.updateBlbyAirpumpOutage(binding.swb8681OxyPumpPowerOutage.isChecked(),
                                binding.rb8681OxyPumpWorkModeMode1.isChecked() ? 0 : 1,
                                getTxSetOxyAutoCloseDuration(binding.tv8681OxyPumpWorkTime),
                                getTxSetOxyAutoCloseDuration(binding.tv8681OxyPumpStopTime));
                        break;
                    case M_STOP_MIN:
                        binding.tv8681OxyPumpStopTime.setText(String.valueOf(seconds));
                        mViewModel.updateBlbyAirpumpOutage(binding.swb8681OxyPumpPowerOutage.isChecked(),
                                binding.rb8681OxyPumpWorkModeMode1.isChecked() ? 0 : 1,
                                getTxSetOxyAutoCloseDuration(binding.tv8681OxyPumpWorkTime),
                                getTxSetOxyAutoCloseDuration(binding.tv8681OxyPumpStopTime));
                        break;
                }
            }
        }).isAlphaGradient(true).build();
        mOpvAutoCloseDuration.setPicker(mAutoClosePeriodList);
    }


    /**
     * Any failure to parse, such as empty or non-numeric text, returns 1, the lowest value the
     * picker offers.
     */
    private int getTxSetOxyAutoCloseDuration(TextView tv) {
        String txSettingCloseAfter = tv.getText().toString();
        try {
            return Integer.parseInt(txSettingCloseAfter);
        } catch (Exception e) {
            return 1;
        }
    }

    /**
     * A null bean leaves the screen unchanged.
     */
    private void setRelativeUi(Device8681SettingsBean deviceBean) {
        if (deviceBean != null) {
            binding.tv8681OxyPumpWorkTime.setText(String.valueOf(deviceBean.getOutageStartDuration()));
            binding.tv8681OxyPumpStopTime.setText(String.valueOf(deviceBean.getOutageEndDuration()));
            binding.tv8681OxyPumpExternalPowerWorkTime.setText(String.valueOf(deviceBean.getExternalStartDuration()));
            binding.tv8681OxyPumpExternalPowerStopTime.setText(String.valueOf(deviceBean.getExternalEndDuration()));
            // The switch is on only when getIsPumpC() equals 1.
            binding.swb8681OxyPumpPowerOutage.setChecked(deviceBean.getIsPumpC() == 1, false);
            ((RadioButton) binding.rg8681OxyPumpWorkMode.getChildAt(deviceBean.getModePumpC())).setChecked(true);
            ((RadioButton) binding.rg8681OxyPumpExPowerWorkMode.getChildAt(deviceBean.getModePumpCA())).setChecked(true);

            // Visibility follows the checked button ids after the checks above, not the raw bean
            // values, so the views match what the groups show.
            boolean isShowOxyWorkSettings = R.id.rb_8681_oxy_pump_work_mode_mode1 == binding.rg8681OxyPumpWorkMode.getCheckedRadioButtonId();
            boolean isShowExtraOxyWorkSettings = R.id.rb_8681_oxy_pump_external_power_work_mode_mode1 == binding.rg8681OxyPumpExPowerWorkMode.getCheckedRadioButtonId();
            binding.llOxyPumpWorkModeMode1Settings.setVisibility(isShowOxyWorkSettings ? View.VISIBLE : View.GONE);
            binding.rl8681OxyPumpExPowerWorkTime.setVisibility(isShowExtraOxyWorkSettings ? View.VISIBLE : View.GONE);
            binding.rl8681OxyPumpExPowerStopTime.setVisibility(isShowExtraOxyWorkSettings ? View.VISIBLE : View.GONE);
        }
    }

    private void initViewModel() {
        // Activity scope gives this fragment the same instance the activity and its other
        // fragments use.
        mViewModel = new ViewModelProvider(activity).get(Activity8681ViewModel.class);
        // Observes with the fragment as lifecycle owner, so updates stop when the fragment is
        // destroyed.
        mViewModel.getSettingsLiveData().observe(this, deviceBean -> {
            setRelativeUi(deviceBean);
        });
    }

    private boolean isOnLine() {
        // When the view model reports offline, this asks the host activity, cast to
        // Device8681Activity, to show its offline dialog and returns false so the caller skips the
        // update.
        if (!mViewModel.isOnline()) {
            ((Device8681Activity) getActivity()).showOfflineDialog(true);
            return false;
        }
        return true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes the observer added in initData.
        getLifecycle().removeObserver(mCurLifecycleObserver);
    }


}
