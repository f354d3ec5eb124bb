/*
 * Shows and edits the output settings of one device: a settings bean from the activity's view
 * model fills the switches and number fields. It also decides which of three output cards is
 * visible: "1" oxygen pump, "0" feeding pump, "2" light. User edits go back out through the view
 * model's update methods, and the screen is redrawn only when the LiveData emits a new bean. One
 * options picker serves two settings, and mCurrentSettings records which of them a pick belongs
 * to. initPickView must run before showSettingDialog; otherwise the picker is null and the dialog
 * silently never opens.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp8621p;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.bigkoo.pickerview.view.OptionsPickerView;
import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.bean.Device8621SettingsBean;
import com.pritarel.smarthome.core.commons.base.BaseActivity;
import com.pritarel.smarthome.core.commons.base.BaseFragment;
import com.pritarel.smarthome.core.databinding.FragmentDevice8621pOutputTypeBinding;
import com.pritarel.smarthome.core.view.dialog.ConfirmDialog;
import com.pritarel.smarthome.core.view.dialog.PumpOutputTypeDialog;
import com.pritarel.smarthome.core.viewmodel.base.ScheduleUtils;
import com.pritarel.smarthome.core.viewmodel.wp8621p.Activity8621pViewModel;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;

import java.util.ArrayList;
import java.util.List;

public class Device8621pOutputTypeFragment extends BaseFragment<FragmentDevice8621pOutputTypeBinding> {
    /**
     * Identifiers only: they tell the shared picker's callback which field and which view model
     * call a pick is for.
     */
    private static final int SETTINGS_OXY_START_STOP_WORK = 5;
    private static final int SETTINGS_CLOSE_PUMP_PERIOD = 7;
    /**
     * Written by showSettingDialog just before the picker opens and read back in the picker
     * callback.
     */
    private int mCurrentSettings = SETTINGS_OXY_START_STOP_WORK;

    private OptionsPickerView mOpvSettings;
    private List<String> mDeviceOxyStartStopList = new ArrayList<>();
    /**
     * Holds the last picked value. Until the first pick it is null, so indexOf gives -1 when the
     * picker preselects.
     */
    private String mOxyStartStop;

    private final List<String> mChangeWaterPeriodList = new ArrayList<>();
    private final List<String> mClosePumpPeriodList = new ArrayList<>();
    private String mClosePumpPeriod;

    private Activity8621pViewModel mViewModel;

    @NonNull
    @Override
    public FragmentDevice8621pOutputTypeBinding createViewBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        return FragmentDevice8621pOutputTypeBinding.inflate(inflater, container, false);
    }

    /**
     * Any type string other than "0", "1" or "2" leaves the card visibility as it was but still
     * shows the oxygen pump title and tips. Only the light type clears instance, which hides the
     * auto-close row, its time row and both background views.
     */
    private void changeDeviceTypeLayout(String type) {
        String typeStr = getString(R.string.oxy_pump);
        String tips = getString(R.string.feeding_auto_close_oxy_pump);
        boolean instance = true;
        if ("1".equals(type)) {
            binding.ll8621pOxy.setVisibility(View.VISIBLE);
            binding.cv8621pAppoint.setVisibility(View.GONE);
            binding.cv8621pLightAppoint.setVisibility(View.GONE);

        } else if ("0".equals(type)) {
            binding.ll8621pOxy.setVisibility(View.GONE);
            binding.cv8621pAppoint.setVisibility(View.VISIBLE);
            binding.cv8621pLightAppoint.setVisibility(View.GONE);
            typeStr = getString(R.string.water_pump);
            tips = getString(R.string.feeding_pump_close);
        } else if ("2".equals(type)) {
            binding.ll8621pOxy.setVisibility(View.GONE);
            binding.cv8621pAppoint.setVisibility(View.GONE);
            binding.cv8621pLightAppoint.setVisibility(View.VISIBLE);
            typeStr = getString(R.string.light);
            tips = getString(R.string.feeding_auto_close_light);
            instance = false;
        }

        binding.tv8621pOutputType.setText(typeStr);
        binding.tv8621pOutputTypeDes.setText(tips);
        if (instance) {
            binding.rl8621pOutputType.setVisibility(View.VISIBLE);
            binding.ll8621pOutputTypeTime.setVisibility(View.VISIBLE);
            binding.v8621pSettingBg1.setVisibility(View.VISIBLE);
            binding.v8621pSettingBg2.setVisibility(View.VISIBLE);
        } else {
            binding.rl8621pOutputType.setVisibility(View.GONE);
            binding.ll8621pOutputTypeTime.setVisibility(View.GONE);
            binding.v8621pSettingBg1.setVisibility(View.GONE);
            binding.v8621pSettingBg2.setVisibility(View.GONE);
        }

    }

    /**
     * Reads the close duration back from the text view rather than a field. Empty or non-numeric
     * text yields 0, for example "" gives 0 and "12" gives 12.
     */
    private int getCloseTxViewDuration() {
        String closePump = binding.tv8621pOutputTypeTime.getText().toString();
        int closePumpTime = 0;
        try {
            closePumpTime = Integer.parseInt(closePump);
        } catch (Exception ignored) {
        }
        return closePumpTime;
    }

    /**
     * Reverses changeDeviceTypeLayout by looking at which card is visible. If neither the oxygen
     * nor the light card is visible, including before any bean arrives, the result is 0.
     */
    private int getCurOutputType() {
        int type = 0;
        if (binding.ll8621pOxy.getVisibility() == View.VISIBLE) {
            type = 1;
        } else if (binding.cv8621pLightAppoint.getVisibility() == View.VISIBLE) {
            type = 2;
        }
        return type;
    }

    /**
     * Same parsing as getCloseTxViewDuration, for the oxygen stop time; unparsable text yields 0.
     */
    private int getOxyStopWorkDuration() {
        String oxyStopWork = binding.tv8621pOxyWorkStopTime.getText().toString();
        int oxyStopWorkTime = 0;
        try {
            oxyStopWorkTime = Integer.parseInt(oxyStopWork);
        } catch (Exception ignored) {
        }
        return oxyStopWorkTime;
    }

    /**
     * Adds rather than replaces the fragment, so this screen stays underneath the new one.
     */
    private void goToFragment(Fragment fragment) {
        getParentFragmentManager()
                .beginTransaction()
                .setCustomAnimations(R.anim.fragment_translate_into, R.anim.fragment_translate_out)
                .add(R.id.fl_top_layout, fragment)
                .commit();
    }

    /**
     * Builds the option lists: 1 to 60, 5 to 60 (56 entries) and 1 to 30. The picker returns
     * options1 as an index into whichever list was last set, so oxygen index 0 means "5" minutes.
     */
    private void initPickView() {
        for (int i = 1; i < 61; i++) {
            mChangeWaterPeriodList.add(i + "");
        }
        for (int i = 5; i <= 60; i++) {
            mDeviceOxyStartStopList.add(i + "");
        }
        for (int i = 1; i < 31; i++) {
            mClosePumpPeriodList.add(i + "");
        }
        mOpvSettings = new OptionsPickerBuilder(getActivity(), (options1, option2, option3, v) -> {
            switch (mCurrentSettings) {
                case SETTINGS_OXY_START_STOP_WORK:
                    mOxyStartStop = mDeviceOxyStartStopList.get(options1);
                    // The text is set before the update call because getOxyStopWorkDuration parses
                    // the value back out of this view.
                    binding.tv8621pOxyWorkStopTime.setText(mOxyStartStop);
                    mViewModel.updateBleyEquipmentOutage(binding.swb8621pOxyInterval.isChecked(), getOxyStopWorkDuration());
                    break;
                case SETTINGS_CLOSE_PUMP_PERIOD:
                    mClosePumpPeriod = mClosePumpPeriodList.get(options1);
                    // Same ordering as above: getCloseTxViewDuration reads this text, so it must
                    // be set first.
                    binding.tv8621pOutputTypeTime.setText(String.valueOf(mClosePumpPeriod));
                    mViewModel.updateBleyEquipmentPump(binding.swb8621pOutputType.isChecked(), getCloseTxViewDuration());
                    break;
            }
        }).isAlphaGradient(true).build();

    }

    private void initViewModel() {
        // Scoped to the host activity, so this fragment gets the activity's view model instance
        // and not one of its own.
        mViewModel = new ViewModelProvider(activity).get(Activity8621pViewModel.class);
        mViewModel.getSettingsLiveData().observe(this, bean -> setRelativeUi(bean));
    }

    public static Device8621pOutputTypeFragment newFragment() {
        return new Device8621pOutputTypeFragment();
    }

    private void setOutputDeviceData(Device8621SettingsBean bean) {
        // The type is turned into a string so it can be matched against the same literals as
        // changeDeviceTypeLayout. A null pump list counts as zero timers.
        String type = bean.getType() + "";
        boolean isOpen = bean.getIsPump() == 1;
        int timerNum = 0;
        if (bean.getPumpList() != null) {
            timerNum = bean.getPumpList().size();
        }
        String format = getString(R.string.format_count_reverse, String.valueOf(timerNum));
        // Only the switch and count of the card matching the type are touched; the other two keep
        // whatever they showed before.
        if ("1".equals(type)) {    //增氧泵
            binding.swb8621pOxyAppoint.setChecked(isOpen, false);
            binding.tv8621pOxyAppoint.setText(format);
        } else if ("0".equals(type)) {     //投料泵
            binding.swb8621pPumpTiming.setChecked(isOpen, false);
            binding.tv8621pPumpTimingCount.setText(format);
        } else if ("2".equals(type)) {   //灯光
            binding.swb8621pLightAppoint.setChecked(isOpen, false);
            binding.tv8621pLightAppoint.setText(format);
        }
    }

    /**
     * A null bean is ignored and the screen keeps its old values. A flag counts as on only when it
     * equals 1; any other value is off.
     */
    private void setRelativeUi(Device8621SettingsBean bean) {
        if (bean == null) {
            return;
        }
        boolean isClosePump = bean.getIsClosePump() == 1;
        binding.swb8621pOutputType.setChecked(isClosePump, false);
        binding.tv8621pOutputTypeTime.setText(String.valueOf(bean.getDuration()));

        setOutputDeviceData(bean);

        // Runs after setOutputDeviceData, so the card that becomes visible already has its switch
        // and count set.
        changeDeviceTypeLayout(String.valueOf(bean.getType()));

        boolean isCloseOutage = bean.getIsCloseOutage() == 1;
        binding.swb8621pOxyInterval.setChecked(isCloseOutage, false);
        binding.tv8621pOxyWorkStopTime.setText(String.valueOf(bean.getOutageDuration()));
    }

    /**
     * Does nothing if the picker was never built. The list replaces the picker's options on every
     * call, so the same picker can hold 56 or 30 entries.
     */
    private void showSettingDialog(int settingType, List<String> list, String data) {
        if (mOpvSettings != null) {
            mCurrentSettings = settingType;
            mOpvSettings.setPicker(list);
            mOpvSettings.setSelectOptions(list.indexOf(data));
            mOpvSettings.show();
        }
    }

    /**
     * Returns true, after showing a notice, only when the timing switch is off and the host is a
     * BaseActivity. Callers use true to skip navigation; in every other case it returns false and
     * navigation goes ahead.
     */
    private boolean showTimingLimitDialog(boolean isOpen) {
        if (!isOpen) {
            if (getActivity() instanceof BaseActivity) {
                new ConfirmDialog.Builder((BaseActivity) getActivity())
                        .setMessage(getString(R.string.timing_limit_tips))
                        .setConfirmText(getString(R.string.permission_disagree_confirm))
                        .setCancelText("")
                        .setListener(new ConfirmDialog.ConfirmDialogListener() {
                            @Override
                            public void onCancel(Dialog dialog) {

                            }

                            @Override
                            public void onConfirm(Dialog dialog) {
                                dialog.dismiss();
                            }
                        }).show();
                return true;
            }
        }
        return false;
    }

    @Override
    public int getTitleBarId() {
        return 0;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        initViewModel();
    }

    @Override
    public void initView() {
        initPickView();
    }

    @Override
    public boolean monitorBackKey() {
        return true;
    }

    @Override
    public void onBack() {
        // Removes this fragment with the same animation as the back button in setListener.
        ScheduleUtils.removeFragmentWithAnimation(this);
    }

    @SuppressLint("CheckResult")
    @Override
    public void setListener() {
        rxClickById(R.id.tv_8621p_output_type_back)
                .subscribe(o -> ScheduleUtils.removeFragmentWithAnimation(Device8621pOutputTypeFragment.this));
        rxClickById(R.id.ll_8621p_output_type)
                .subscribe(o -> {
                    // The dialog opens on the type currently shown. The chosen type goes only to
                    // the view model, and the cards change when the updated bean comes back
                    // through the LiveData.
                    new PumpOutputTypeDialog.PumpOutputTypeBuilder(activity)
                            .setSelectedType(getCurOutputType())
                            .setListener((dialog, newType) -> {
                                mViewModel.updateBleyEquipmentType(newType);
                            })
                            .show();
                });
        // All three timing switches send the same call, updateBleyPumpIsOpen, and only one of
        // their cards is visible at a time.
        binding.swb8621pPumpTiming.setOnCheckedChangeListener((buttonView, isChecked) -> {
            mViewModel.updateBleyPumpIsOpen(isChecked);
        });
        rxClickById(R.id.ll_8621p_output_type_time)
                .subscribe(o -> showSettingDialog(SETTINGS_CLOSE_PUMP_PERIOD, mClosePumpPeriodList, mClosePumpPeriod));

        binding.swb8621pOxyAppoint.setOnCheckedChangeListener((buttonView, isChecked) -> {
            mViewModel.updateBleyPumpIsOpen(isChecked);
        });
        binding.swb8621pLightAppoint.setOnCheckedChangeListener((buttonView, isChecked) -> {
            mViewModel.updateBleyPumpIsOpen(isChecked);
        });
        // Sends the new switch state together with the stop time currently shown, so toggling does
        // not change the duration.
        binding.swb8621pOxyInterval.setOnCheckedChangeListener((buttonView, isChecked) -> {
            int runTime = getOxyStopWorkDuration();
            mViewModel.updateBleyEquipmentOutage(isChecked, runTime);
        });
        // Same pattern for the auto-close switch: its state goes out with the close time parsed
        // from the text view.
        binding.swb8621pOutputType.setOnCheckedChangeListener((buttonView, isChecked) -> {
            int closePumpTime = getCloseTxViewDuration();
            mViewModel.updateBleyEquipmentPump(isChecked, closePumpTime);
        });
        rxClickById(R.id.ll_8621p_oxy_work_stop_time)
                .subscribe(o -> showSettingDialog(SETTINGS_OXY_START_STOP_WORK, mDeviceOxyStartStopList, mOxyStartStop));
        // The feeding pump, light and oxygen timing entries all open the same appointments screen,
        // each blocked by the notice while its own switch is off.
        rxClickById(binding.ll8621pPumpTiming)
                .subscribe(o -> {
                    if (showTimingLimitDialog(binding.swb8621pPumpTiming.isChecked())) return;
                    goToFragment(Device8621pAppointsFragment.newFragment());
                });

        rxClickById(R.id.ll_8621p_light_appoint)
                .subscribe(o -> {
                    if (showTimingLimitDialog(binding.swb8621pLightAppoint.isChecked())) return;
                    goToFragment(Device8621pAppointsFragment.newFragment());
                });
        rxClickById(R.id.ll_8621p_oxy_appoint)
                .subscribe(o -> {
                    if (showTimingLimitDialog(binding.swb8621pOxyAppoint.isChecked())) return;
                    goToFragment(Device8621pAppointsFragment.newFragment());
                });
    }
}
