/*
 * Shows and edits the settings of one of two pumps, oxygen or filter, picked by an int argument
 * and kept across recreation in the saved state. Settings come from the activity-scoped view model
 * through LiveData, and setRelativeUi copies the chosen pump's fields into the switches and text
 * views. User edits go back through view model update calls, and only after isOnLine passes. The
 * auto-close period is chosen from a 1 to 30 picker and then shown in a text view, and the
 * auto-close switch later reads that text back as the period. Tapping the timing row opens the
 * appointments fragment unless the timing switch is off.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp8689.pump;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.bigkoo.pickerview.view.OptionsPickerView;
import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.bean.Device8689SettingsBean;
import com.pritarel.smarthome.core.commons.base.BaseActivity;
import com.pritarel.smarthome.core.commons.base.BaseFragment;
import com.pritarel.smarthome.core.commons.utils.StatusBarUtils;
import com.pritarel.smarthome.core.databinding.FragmentDevice8689WaterPumpBinding;
import com.pritarel.smarthome.core.ui.home.activity.wp8689.Device8689Activity;
import com.pritarel.smarthome.core.view.dialog.ConfirmDialog;
import com.pritarel.smarthome.core.viewmodel.base.ScheduleUtils;
import com.pritarel.smarthome.core.viewmodel.wp8689.Activity8689ViewModel;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页水泵、氧气泵设置
 */
@SuppressLint("NonConstantResourceId")
public class Device8689WaterPumpFragment extends BaseFragment<FragmentDevice8689WaterPumpBinding> {

    /**
     * Argument key for the pump kind; newFragment writes it and initData reads it on first
     * creation.
     */
    public static final String DEVICE_8686_DEVICE_TYPE = "DEVICE_8686_DEVICE_TYPE";

    /**
     * Filter pump kind; with this kind updateFeedAutoClose gets true as its last argument.
     */
    public static final int DEVICE_8686_TYPE_FILTER = 0;

    /**
     * Oxygen pump kind, also the default when no value is found.
     */
    public static final int DEVICE_8686_TYPE_OXY = 1;

    private OptionsPickerView mOpvClosePumpPeriod;

    /**
     * Picker options 1 to 30, so picker index i stands for value i + 1.
     */
    private List<Integer> mClosePumpPeriodList = new ArrayList<>();

    private Activity8689ViewModel mViewModel;

    /**
     * A value other than 0 or 1 leaves the title unset and the timing count at 0.
     */
    private int mDeviceType = DEVICE_8686_TYPE_OXY;

    @Override
    public FragmentDevice8689WaterPumpBinding createViewBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentDevice8689WaterPumpBinding.inflate(inflater, container, false);
    }

    @Override
    public int getTitleBarId() {
        return 0;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // getArguments() is null unless arguments were set, for example through newFragment, and
        // this line would then throw.
        if (savedInstanceState == null) {
            mDeviceType = getArguments().getInt(DEVICE_8686_DEVICE_TYPE, DEVICE_8686_TYPE_OXY);
        } else {
            // After recreation, the value stored by onSaveInstanceState is used instead of the
            // arguments.
            mDeviceType = savedInstanceState.getInt("mDeviceType", DEVICE_8686_TYPE_OXY);
        }
        if (mDeviceType == DEVICE_8686_TYPE_OXY) {
            binding.tv8689WaterPumpTitle.setText(getString(R.string.oxy_pump));
        } else if (mDeviceType == DEVICE_8686_TYPE_FILTER) {
            binding.tv8689WaterPumpTitle.setText(getString(R.string.water_pump));
        }
        binding.tv8689SettingsWaterPumpAutoClose.setText(getString(R.string.feeding_auto_close));
        initViewModel();
    }

    @Override
    public void initView() {
        initPickView();
    }

    @Override
    public boolean monitorBackKey() {
        // Returning true sends the back key to onBack.
        return true;
    }

    @Override
    public void onBack() {
        StatusBarUtils.setLightStatusBar(activity);
        ScheduleUtils.removeFragmentWithAnimation(this);
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        outState.putInt("mDeviceType", mDeviceType);
        super.onSaveInstanceState(outState);
    }

    /**
     * 读取文本框中的时间间隔，无法解析时返回0
     */
    private int getPumpTxViewPeriod(TextView period) {
        // 0 is not in the 1 to 30 list, so indexOf gives -1 for text that doesn't parse.
        int pumpPeriod = 0;

        String periodStr = period.getText().toString();

        try {
            // For example "15" gives 15, while empty or non-numeric text leaves 0.
            pumpPeriod = Integer.parseInt(periodStr);
        } catch (Exception ignored) {
        }

        return pumpPeriod;
    }

    /**
     * 前往fragment
     */
    private void goToFragment(Fragment fragment) {
        // add, unlike replace, keeps this fragment in place beneath the new one in fl_top_layout.
        getParentFragmentManager()
                .beginTransaction()
                .setCustomAnimations(R.anim.fragment_translate_into, R.anim.fragment_translate_out)
                .add(R.id.fl_top_layout, fragment)
                .commit();
    }

    /**
     * 加载滤水泵时间间隔选择栏
     */
    private void initPickView() {
        for (int i = 1; i < 31; i++) {
            mClosePumpPeriodList.add(i);
        }

        mOpvClosePumpPeriod = new OptionsPickerBuilder(getActivity(), new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int option1, int option2, int option3, View v) {
                // option1 is an index, so index 4 gives the value 5.
                int targetValue = mClosePumpPeriodList.get(option1);
                binding.tv8689SettingsWaterPumpAutoCloseTime.setText(String.valueOf(targetValue));
                // The text changes even when offline, but the value is sent only when connected.
                if (isOnLine()) {
                    // Sends the current auto-close switch state together with the new period.
                    mViewModel.updateFeedAutoClose(binding.swb8689SettingsWaterPumpAutoClose.isChecked(), targetValue, mDeviceType == DEVICE_8686_TYPE_FILTER);
                }
            }
        }).isAlphaGradient(true).build();
        mOpvClosePumpPeriod.setPicker(mClosePumpPeriodList);
    }

    /**
     * 初始化ViewModel
     */
    private void initViewModel() {
        // Scoped to the host activity, so other fragments that ask the same provider share this
        // instance.
        mViewModel = new ViewModelProvider(activity).get(Activity8689ViewModel.class);
        mViewModel.getSettingsLiveData().observe(this, this::setRelativeUi);
        // The result comes back through the LiveData observed above.
        mViewModel.requestDeviceSettings();
    }

    /**
     * 判断设备是否在线
     */
    private boolean isOnLine() {
        // When disconnected, shows the offline dialog; the host must be a Device8689Activity or
        // the cast throws ClassCastException.
        if (mViewModel.isConnected()) {
            return true;
        }
        ((Device8689Activity) getActivity()).showOfflineDialog(true);
        return false;
    }

    /**
     * 更新设置页面信息
     */
    private void setRelativeUi(Device8689SettingsBean bean) {
        int timingCount = 0;
        // The oxygen pump uses the PumpC fields and the filter pump the Pump fields, the same
        // mapping used by the timing switch listener. A flag counts as on only when it equals 1.
        if (mDeviceType == DEVICE_8686_TYPE_OXY) {
            timingCount = bean.getPumpCAppointsNum();
            binding.swb8689WaterPumpTiming.setChecked(bean.getIsPumpCSub() == 1, false);
            binding.swb8689SettingsWaterPumpAutoClose.setChecked(bean.getIsClosePumpC() == 1, false);
            binding.tv8689SettingsWaterPumpAutoCloseTime.setText(String.valueOf(bean.getDurationClosePumpC()));
        } else if (mDeviceType == DEVICE_8686_TYPE_FILTER) {
            timingCount = bean.getPumpAppointsNum();
            binding.swb8689WaterPumpTiming.setChecked(bean.getIsPumpSub() == 1, false);
            binding.swb8689SettingsWaterPumpAutoClose.setChecked(bean.getIsClosePump() == 1, false);
            binding.tv8689SettingsWaterPumpAutoCloseTime.setText(String.valueOf(bean.getDurationClosePump()));
        }

        binding.tv8689WaterPumpTimingCount.setText(String.valueOf(timingCount));
    }

    /**
     * 定时开关未开启时弹框提示定时限制，返回是否已弹框
     */
    private boolean showTimingLimitDialog(boolean isSub) {
        // Shows the dialog only when the timing switch is off and the host is a BaseActivity;
        // otherwise it returns false and the caller goes on.
        if (!isSub && getActivity() instanceof BaseActivity) {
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

            // true tells the caller to stop before opening the appointments page.
            return true;
        }

        return false;
    }

    @SuppressLint({"CheckResult", "ClickableViewAccessibility"})
    @Override
    public void setListener() {
        rxClickById(R.id.iv_8689_water_pump_back).subscribe(o -> onBack());

        binding.swb8689WaterPumpTiming.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (!isOnLine()) {
                return;
            }

            if (mDeviceType == DEVICE_8686_TYPE_OXY) {
                mViewModel.updateBlbsPumpCIsOpen(isChecked);
            } else if (mDeviceType == DEVICE_8686_TYPE_FILTER) {
                mViewModel.updateBlbsPumpIsOpen(isChecked);
            }
        });

        rxClickById(R.id.ll_8689_water_pump_timing).subscribe(o -> {
            boolean isSub = binding.swb8689WaterPumpTiming.isChecked();
            if (showTimingLimitDialog(isSub)) {
                return;
            }
            // Asks for this pump's appointments before opening the page that lists them.
            mViewModel.requestPumpAppointsOther(mDeviceType);
            goToFragment(Device8689PumpAppointsFragment.newFragment(mDeviceType));
        });

        rxClickById(binding.ll8689SettingsWaterPumpAutoCloseTime).subscribe(o -> {
            if (!isOnLine()) {
                return;
            }

            mOpvClosePumpPeriod.show();

            // For example the text "10" selects index 9.
            int periodIndex = mClosePumpPeriodList.indexOf(getPumpTxViewPeriod(binding.tv8689SettingsWaterPumpAutoCloseTime));
            mOpvClosePumpPeriod.setSelectOptions(periodIndex);
        });

        binding.swb8689SettingsWaterPumpAutoClose.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (!isOnLine()) {
                return;
            }

            // Text that doesn't parse sends a period of 0.
            mViewModel.updateFeedAutoClose(isChecked, getPumpTxViewPeriod(binding.tv8689SettingsWaterPumpAutoCloseTime),
                    mDeviceType == DEVICE_8686_TYPE_FILTER);
        });
    }

    public static Device8689WaterPumpFragment newFragment(int deviceType) {
        Bundle args = new Bundle();
        args.putInt(DEVICE_8686_DEVICE_TYPE, deviceType);
        Device8689WaterPumpFragment fragment = new Device8689WaterPumpFragment();
        fragment.setArguments(args);
        return fragment;
    }

}
