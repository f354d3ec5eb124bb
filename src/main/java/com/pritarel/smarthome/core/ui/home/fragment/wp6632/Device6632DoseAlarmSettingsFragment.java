/*
 * Edits one dose-alarm threshold, either the real-time dose rate or the cumulative dose, chosen by
 * an int argument passed to newFragment. initData reads that type, then takes the current settings
 * bean once from the activity-scoped Activity6632ViewModel and shows it as text and on a seek bar
 * limited to 1–100. Moving the bar only updates the text. The confirm button writes the bar's
 * whole-number value into the bean, sends it to the view model and closes the fragment.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp6632;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;

import com.pritarel.smarthome.core.commons.base.BaseFragment;
import com.pritarel.smarthome.core.databinding.FragmentDevice6632DoseAlarmSettingsBinding;
import com.pritarel.smarthome.core.view.SeekStripeView;
import com.pritarel.smarthome.core.viewmodel.wp6632.Activity6632ViewModel;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

/**
 * 功能描述:报警设置
 */
public class Device6632DoseAlarmSettingsFragment extends BaseFragment<FragmentDevice6632DoseAlarmSettingsBinding> {

    /**
     * 剂量报警类型，由 newFragment 传入，默认 123
     */
    public static final String DEVICE_6632_DOSE_ALARM_TYPE = "device_6632_dose_alarm_type";

    /**
     * 当前剂量
     */
    public static final int DEVICE_6632_DOSE_ALARM_TYPE_REAL = 123;

    /**
     * 累计剂量
     */
    public static final int DEVICE_6632_DOSE_ALARM_TYPE_COUNT = 124;

    /**
     * 剂量报警类型
     */
    private boolean mDoseAlarmTypeReal;

    private Activity6632ViewModel mViewModel;

    /**
     * 保存参数的DataBean
     */
    private Activity6632ViewModel.Device6632SettingBean mSettingBean;

    private final DecimalFormat mDecimalFormat = new DecimalFormat("0.00", new DecimalFormatSymbols(Locale.ENGLISH));

    @Override
    public FragmentDevice6632DoseAlarmSettingsBinding createViewBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentDevice6632DoseAlarmSettingsBinding.inflate(inflater, container, false);
    }

    @Override
    public int getTitleBarId() {
        return 0;
    }

    /**
     * Removes this fragment from the parent manager with slide animations; used by the back icon,
     * onBack and the confirm button.
     */
    private void backSelf() {
        getParentFragmentManager().beginTransaction()
                .setCustomAnimations(com.pritarel.smarthome.core.R.anim.fragment_translate_into, com.pritarel.smarthome.core.R.anim.fragment_translate_out)
                .remove(this)
                .commit();
    }

    @Override
    public void initData(Bundle paramBundle) {
        // With no arguments at all, the flag stays false and the cumulative alarm is shown. With
        // arguments but no type key, the default 123 selects real-time. Any other value, such as
        // 124, selects cumulative.
        if (getArguments() != null) {
            mDoseAlarmTypeReal = (getArguments().getInt(DEVICE_6632_DOSE_ALARM_TYPE, DEVICE_6632_DOSE_ALARM_TYPE_REAL) == DEVICE_6632_DOSE_ALARM_TYPE_REAL);
        }
        initViewModel();
    }

    private void initViewModel() {
        mViewModel = new ViewModelProvider(activity).get(Activity6632ViewModel.class);
        // Settings are read once here and not observed, so later changes in the view model do not
        // refresh this screen.
        if (mViewModel.getSettingPageDataLiveData() != null) {
            setSettings(mViewModel.getSettingPageDataLiveData().getValue());
        }
    }

    /**
     * Pass DEVICE_6632_DOSE_ALARM_TYPE_REAL or DEVICE_6632_DOSE_ALARM_TYPE_COUNT; only REAL is
     * tested for, and every other value is treated as cumulative.
     */
    public static Device6632DoseAlarmSettingsFragment newFragment(int doseAlarmType) {
        Bundle bundle = new Bundle();
        bundle.putInt(DEVICE_6632_DOSE_ALARM_TYPE, doseAlarmType);

        Device6632DoseAlarmSettingsFragment fragment = new Device6632DoseAlarmSettingsFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public boolean monitorBackKey() {
        return true;
    }

    @Override
    public void onBack() {
        backSelf();
    }

    private void setSettings(Activity6632ViewModel.Device6632SettingBean device6632SettingBean) {
        if (device6632SettingBean != null) {
            // This stored reference is the object the confirm button later changes.
            mSettingBean = device6632SettingBean;
            if (mDoseAlarmTypeReal) {
                //当前剂量
                binding.tv6632DoseAlarmTitle.setText(getString(com.pritarel.smarthome.core.R.string.device_6632_settings_dose_alarm_real));
                binding.tv6632DoseAlarmValue.setText(mDecimalFormat.format(mSettingBean.getUsvHRealTimeAlarm()).concat(getString(com.pritarel.smarthome.core.R.string.unit_μSvh)));
                binding.ssv6632DoseAlarmValue.setUnit(getString(com.pritarel.smarthome.core.R.string.unit_μSvh));
                // Both alarm types use the same 1 to 100 range and differ only in title, unit
                // string and which bean value seeds the bar.
                binding.ssv6632DoseAlarmValue.setProgressRange(1, 100);
                binding.ssv6632DoseAlarmValue.setProgress(mSettingBean.getUsvHRealTimeAlarm());

            } else {
                //累计剂量
                binding.tv6632DoseAlarmTitle.setText(getString(com.pritarel.smarthome.core.R.string.device_6632_settings_dose_alarm_dose_total));
                binding.tv6632DoseAlarmValue.setText(mDecimalFormat.format(mSettingBean.getUsvHCountAlarm()).concat(getString(com.pritarel.smarthome.core.R.string.unit_mSv)));
                binding.ssv6632DoseAlarmValue.setUnit(getString(com.pritarel.smarthome.core.R.string.unit_mSv));
                binding.ssv6632DoseAlarmValue.setProgressRange(1, 100);
                binding.ssv6632DoseAlarmValue.setProgress(mSettingBean.getUsvHCountAlarm());
            }
        }
    }

    @Override
    public void initView() {

    }

    @SuppressLint("CheckResult")
    @Override
    public void setListener() {
        // 返回
        rxClickById(com.pritarel.smarthome.core.R.id.iv_6632_dose_alarm_back).subscribe(o -> backSelf());
        binding.ssv6632DoseAlarmValue.setOnProgressChangeListener(new SeekStripeView.OnProgressChangeListener() {
            @Override
            public void onProgressChanged(SeekStripeView seekStripeView, int progress, boolean fromUser) {
                // Uses hard-coded units and the raw integer, so 40 shows as "40μSv/h" or "40mSv",
                // without the two decimals used in setSettings.
                binding.tv6632DoseAlarmValue.setText(String.format(mDoseAlarmTypeReal ? "%s\u03bcSv/h" : "%smSv", progress));
            }

            @Override
            public void onStartTrackingTouch(SeekStripeView seekStripeView) {

            }

            @Override
            public void onStopTrackingTouch(SeekStripeView seekStripeView) {

            }
        });
        rxClickById(com.pritarel.smarthome.core.R.id.btn_6632_dose_alarm_value).subscribe(o -> {
            // getProgress yields an int, so the saved threshold is a whole number and any fraction
            // in the stored value is not kept.
            int progress = binding.ssv6632DoseAlarmValue.getProgress();
            // Without settings the click does nothing and the fragment stays open.
            if (mSettingBean != null) {
                if (mDoseAlarmTypeReal) {
                    mSettingBean.setUsvHRealTimeAlarm(progress);
                } else {
                    mSettingBean.setUsvHCountAlarm(progress);
                }
                mViewModel.setSettings(mSettingBean);
                // Closes only after the bean has been handed to the view model.
                backSelf();
            }
        });
    }

}
