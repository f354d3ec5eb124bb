/*
 * Shows and edits a 6851 device's alarm threshold and alarm switch. On data setup it takes the
 * view model shared by the host activity, observes its settings-page data and asks it to read the
 * settings. Each emitted value is clamped and written into the seek bar, the threshold label and
 * the switch. Save sends the switch state and the raw seek-bar progress back to the view model,
 * and back actions remove the fragment with slide animations.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp6851;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.commons.base.BaseFragment;
import com.pritarel.smarthome.core.databinding.FragmentDevice6851SetAlarmBinding;
import com.pritarel.smarthome.core.viewmodel.wp6851.Activity6851ViewModel;
import com.xw.repo.BubbleSeekBar;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

/**
 * 6851设备：报警设置页面
 */
@SuppressLint("NonConstantResourceId")
public class Device6851SetAlarmFragment extends BaseFragment<FragmentDevice6851SetAlarmBinding> {


    private Activity6851ViewModel mViewModel;
    /**
     * The English symbols force a dot as the decimal separator on any device locale, so the label
     * reads 0.15 rather than 0,15.
     */
    private DecimalFormat decimalFormat = new DecimalFormat("0.00", new DecimalFormatSymbols(Locale.ENGLISH));

    public static Device6851SetAlarmFragment newInstance() {
        return new Device6851SetAlarmFragment();
    }



    @Override
    public FragmentDevice6851SetAlarmBinding createViewBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentDevice6851SetAlarmBinding.inflate(inflater, container, false);
    }

    @Override
    public int getTitleBarId() {
        return 0;
    }

    @Override
    public void initView() {
    }

    @Override
    public void initData(Bundle bundle) {
        initViewModel();
    }

    @Override
    public boolean monitorBackKey() {
        return true;
    }

    @Override
    public void onBack() {
        backSelf();
    }

    @Override
    @SuppressLint("CheckResult")
    public void setListener() {
        rxClickById(R.id.iv_back_6851_set_alarm)
                .subscribe(unit -> backSelf());
        // The raw integer progress is saved, not the divided value shown in the label: progress
        // 150 is sent as 150.
        rxClickById(R.id.tv_6815_set_alarm_save)
                .subscribe(unit -> mViewModel.setAlarmValue(binding.swb6851AlarmSettingsOpen.isChecked(),
                        binding.bsk6851AlarmSettingsThreshold.getProgress()));
        // Tapping anywhere on the row toggles the switch, just as tapping the switch itself would.
        rxClickById(R.id.rl_6851_alarm_settings_open)
                .subscribe(unit -> {
                    binding.swb6851AlarmSettingsOpen.setChecked(!binding.swb6851AlarmSettingsOpen.isChecked());
                });
        binding.bsk6851AlarmSettingsThreshold.setOnProgressChangedListener(new BubbleSeekBar.OnProgressChangedListener() {
            @Override
            public void onProgressChanged(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat, boolean fromUser) {
                // Progress is in thousandths of the displayed unit: progress 150 becomes 0.15 and
                // is printed with two decimals, followed by the unit string.
                String progressString = decimalFormat.format(((float) progress) / 1000) + getString(R.string.unit_mgm3);
                binding.tv6851AlarmSettingsThresholdValue.setText(progressString);
            }

            @Override
            public void getProgressOnActionUp(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat) {

            }

            @Override
            public void getProgressOnFinally(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat, boolean fromUser) {

            }
        });
    }

    private void backSelf() {
        getParentFragmentManager()
                .beginTransaction()
                // 动画效果
                .setCustomAnimations(R.anim.fragment_translate_into, R.anim.fragment_translate_out)
                .remove(this)
                .commit();
    }

    private void initViewModel() {
        // The view model is scoped to the activity, so it is the same instance anything else in
        // that activity gets for Activity6851ViewModel.
        mViewModel = new ViewModelProvider(getActivity()).get(Activity6851ViewModel.class);
        mViewModel.getSettingPageDataLiveData().observe(this, new Observer<Activity6851ViewModel.SettingPageData>() {
            @Override
            public void onChanged(Activity6851ViewModel.SettingPageData settingPageData) {
                setViewByData(settingPageData);
            }
        });
        // The read is requested after the observer is registered, so the data it loads reaches
        // setViewByData.
        mViewModel.readSettings();
    }

    private void setViewByData(Activity6851ViewModel.SettingPageData settingPageData) {
        if (settingPageData == null) return;
        int progress = settingPageData.getAlarmValue();
        // Values are clamped to 80..300 for display only: 50 shows as 80 (0.08) and 420 as 300
        // (0.30), and the view model's data is left unchanged.
        if(progress > 300){
            progress = 300;
        }else if (progress < 80){
            progress = 80;
        }
        binding.bsk6851AlarmSettingsThreshold.setProgress(progress);
        String progressString = decimalFormat.format(((float) progress) / 1000) + getString(R.string.unit_mgm3);
        binding.tv6851AlarmSettingsThresholdValue.setText(progressString);
        // Only an enabled value of exactly 1 turns the switch on; any other value turns it off.
        binding.swb6851AlarmSettingsOpen.setChecked(
                settingPageData.getAlarmEnabled() == 1, false);
    }
}
