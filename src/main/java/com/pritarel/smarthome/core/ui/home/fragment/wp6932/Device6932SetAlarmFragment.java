/*
 * Edits a device's alarm parameters: an on/off switch, a threshold slider, an alarm duration and
 * an alarm tone. Current values come from the activity-scoped Activity6932ViewModel: readSettings
 * is requested, and its LiveData fills the views through setViewByData. Duration and tone are kept
 * as their display labels and chosen in one shared options picker, with mCurrentSettings saying
 * which of the two a pick belongs to. Saving turns the views and labels back into codes 0-2 and
 * hands an AlarmParamsBean to the ViewModel. Back, by arrow or key, removes the fragment with a
 * slide animation.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp6932;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.bigkoo.pickerview.view.OptionsPickerView;
import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.commons.base.BaseFragment;
import com.pritarel.smarthome.core.databinding.FragmentDevice6932SetAlarmBinding;
import com.pritarel.smarthome.core.viewmodel.wp6932.Activity6932ViewModel;
import com.xw.repo.BubbleSeekBar;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

/**
 * ================================================
 * 报警设置的 Fragment
 * ================================================
 */
@SuppressLint("NonConstantResourceId")
public class Device6932SetAlarmFragment extends BaseFragment<FragmentDevice6932SetAlarmBinding> {
    /**
     * Says which setting the shared picker is editing, which decides where the picked index is
     * written in initSettingsDialog.
     */
    private static final int SETTINGS_DURATION = 0;
    private static final int SETTINGS_TONE = 1;

    private Activity6932ViewModel mViewModel;
    private OptionsPickerView mOpvSettings;

    /**
     * These hold label strings, not codes; saveAlarmSettings maps them back to codes by comparing
     * them with the same string resources.
     */
    private String mDuration;
    private String mTone;
    private int mCurrentSettings = SETTINGS_DURATION;
    private List<String> mDurationItemList;
    private List<String> mToneItemList;

    /**
     * 保留两位小数
     * e.g. 1.2 会变成 1.20
     */
    private DecimalFormat mDecimalFormat1 = new DecimalFormat("0.00", new DecimalFormatSymbols(Locale.ENGLISH));

    @Override
    public FragmentDevice6932SetAlarmBinding createViewBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentDevice6932SetAlarmBinding.inflate(inflater, container, false);
    }

    /**
     * 返回
     */
    private void backSelf() {
        // Removing this fragment from the parent manager is how both the back arrow and the back
        // key close the screen.
        getParentFragmentManager().beginTransaction()
                .setCustomAnimations(R.anim.fragment_translate_into, R.anim.fragment_translate_out)
                .remove(this)
                .commit();
    }

    /**
     * 初始化 设置弹窗
     */
    private void initSettingsDialog() {
        // options1 indexes the list that showSettingDialog passed to setPicker, which is the same
        // list read here for the setting in mCurrentSettings, so index and list agree. Only the
        // field and its text change here; nothing is sent until save.
        mOpvSettings = new OptionsPickerBuilder(getActivity(), (options1, option2, options3, v) -> {
            switch (mCurrentSettings) {
                case SETTINGS_DURATION:
                    mDuration = mDurationItemList.get(options1);
                    binding.tv6932AlarmSettingsDuration.setText(mDuration);
                    break;
                case SETTINGS_TONE:
                    mTone = mToneItemList.get(options1);
                    binding.tv6932AlarmSettingsTone.setText(mTone);
                    break;
            }
        }).isAlphaGradient(true).build();
    }

    private void initViewModel() {
        // Scoped to the activity, so the settings are shared with the activity and its other
        // fragments.
        mViewModel = new ViewModelProvider(activity).get(Activity6932ViewModel.class);
        // Observed with this fragment as lifecycle owner and registered before readSettings is
        // called, so the loaded values reach setViewByData.
        mViewModel.getSettingPageDataLiveData().observe(this, new Observer<Activity6932ViewModel.SettingsData>() {
            @Override
            public void onChanged(Activity6932ViewModel.SettingsData settingsData) {
                setViewByData(settingsData);
            }
        });
        mViewModel.readSettings();
    }

    /**
     * 保存设置好的参数
     */
    private void saveAlarmSettings() {
        // The switch state becomes 1 or 0, mirroring setViewByData, which checks the switch only
        // for 1.
        int first = binding.swb6932AlarmSettingsOpen.isChecked() ? 1 : 0;
        // The raw slider progress is saved; the label shows it divided by 100, so 125 is shown as
        // 1.25.
        int second = binding.bsk6932AlarmSettingsThreshold.getProgress();
        int third = 0;
        // A label that matches none of the three, such as the settings_normal label set for an
        // unknown code, leaves third at 0.
        if (getString(R.string.settings_one_seconds).equals(mDuration)) {
            third = 0;
        } else if (getString(R.string.settings_thirty_seconds).equals(mDuration)) {
            third = 1;
        } else if (getString(R.string.settings_one_minute).equals(mDuration)) {
            third = 2;
        }
        int fourth = 0;
        if (getString(R.string.settings_tone_one).equals(mTone)) {
            fourth = 0;
        } else if (getString(R.string.settings_tone_two).equals(mTone)) {
            fourth = 1;
        } else if (getString(R.string.settings_tone_three).equals(mTone)) {
            fourth = 2;
        }
        Activity6932ViewModel.SettingsData.AlarmParamsBean newAlarmParams = new Activity6932ViewModel.SettingsData.AlarmParamsBean();
        newAlarmParams.setFirstThreshold(first);
        newAlarmParams.setSecondThreshold(second);
        newAlarmParams.setThirdThreshold(third);
        newAlarmParams.setFourthThreshold(fourth);
        mViewModel.setAlarmParams(newAlarmParams);
    }

    /**
     * 设置 报警时长
     *
     * @param duration 时长的码
     */
    private void setAlarmDuration(int duration) {
        // Codes 0, 1 and 2 map to the same three labels that saveAlarmSettings checks. Any other
        // code shows the settings_normal label, which is not in mDurationItemList.
        switch (duration) {
            case 0:
                mDuration = getString(R.string.settings_one_seconds);
                break;
            case 1:
                mDuration = getString(R.string.settings_thirty_seconds);
                break;
            case 2:
                mDuration = getString(R.string.settings_one_minute);
                break;
            default:
                mDuration = getString(R.string.settings_normal);
                break;

        }
        binding.tv6932AlarmSettingsDuration.setText(mDuration);
    }

    /**
     * 设置 报警提示音
     *
     * @param tone 报警响的码
     */
    private void setAlarmTone(int tone) {
        // Unknown codes fall back to the first tone, so saving after reading one writes 0.
        switch (tone) {
            case 1:
                mTone = getString(R.string.settings_tone_two);
                break;
            case 2:
                mTone = getString(R.string.settings_tone_three);
                break;
            case 0:
            default:
                mTone = getString(R.string.settings_tone_one);
                break;

        }
        binding.tv6932AlarmSettingsTone.setText(mTone);
    }

    /**
     * 用 LiveData 里的数据 设置 View
     *
     * @param settingsData LiveData 里存的数据
     */
    private void setViewByData(Activity6932ViewModel.SettingsData settingsData) {
        // alarmParams is used without a check, so the data must carry it.
        if (settingsData == null) return;
        Activity6932ViewModel.SettingsData.AlarmParamsBean alarmParams = settingsData.getAlarmParams();
        binding.swb6932AlarmSettingsOpen.setChecked(alarmParams.getFirstThreshold() == 1, false);
        binding.bsk6932AlarmSettingsThreshold.setProgress(alarmParams.getSecondThreshold());
        // The label is set directly here as well, for example 50 shows as 0.50.
        binding.tv6932AlarmSettingsThresholdValue.setText(mDecimalFormat1.format(alarmParams.getSecondThreshold() / 100f));
        setAlarmDuration(alarmParams.getThirdThreshold());
        setAlarmTone(alarmParams.getFourthThreshold());
    }

    /**
     * 显示设置弹窗
     *
     * @param settingType 设置类型 {@link #SETTINGS_DURATION} or {@link #SETTINGS_TONE}
     * @param items       要添加到 Picker view 里的数据
     * @param target      默认设置的位置的设置名字
     */
    private void showSettingDialog(int settingType, List<String> items, String target) {
        // Set before show so that the pick callback writes to the right field.
        mCurrentSettings = settingType;
        mOpvSettings.setPicker(items);
        // indexOf gives -1 when target is not in the list, for example the settings_normal label,
        // or a null label before any data has arrived.
        mOpvSettings.setSelectOptions(items.indexOf(target));
        mOpvSettings.show();
    }

    @Override
    public int getTitleBarId() {
        return 0;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        initViewModel();
    }

    @Override
    public void initView() {
        // The same resources in the same order as codes 0-2 in setAlarmDuration and
        // saveAlarmSettings, so a list index equals its code.
        mDurationItemList = Arrays.asList(getString(R.string.settings_one_seconds),
                getString(R.string.settings_thirty_seconds),
                getString(R.string.settings_one_minute));
        mToneItemList = Arrays.asList(getString(R.string.settings_tone_one),
                getString(R.string.settings_tone_two),
                getString(R.string.settings_tone_three));
        // 初始化设置弹窗
        initSettingsDialog();
    }

    @Override
    public boolean monitorBackKey() {
        return true;
    }

    @Override
    public void onBack() {
        backSelf();
    }

    @SuppressLint("CheckResult")
    @Override
    public void setListener() {
        // 返回
        rxClickById(binding.ivBack6932SetSensor).subscribe(o -> backSelf());
        // 保存 报警参数
        rxClickById(R.id.tv_save_6932_set_sensor).subscribe(o -> {
            saveAlarmSettings();
        });
        // 报警开关
        rxClickById(R.id.rl_6932_alarm_settings_open).subscribe(o -> {
            // Tapping anywhere on the row toggles the switch; the state is only sent when the user
            // saves.
            binding.swb6932AlarmSettingsOpen.setChecked(!binding.swb6932AlarmSettingsOpen.isChecked());
        });
        // 报警阈值 监听
        binding.bsk6932AlarmSettingsThreshold.setOnProgressChangedListener(new BubbleSeekBar.OnProgressChangedListener() {
            @Override
            public void onProgressChanged(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat, boolean fromUser) {
                // Keeps the label in step with the slider using the same divide-by-100 format.
                binding.tv6932AlarmSettingsThresholdValue.setText(mDecimalFormat1.format(progress / 100f));
            }

            @Override
            public void getProgressOnActionUp(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat) {
            }

            @Override
            public void getProgressOnFinally(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat, boolean fromUser) {
            }
        });
        // 报警时长
        rxClickById(R.id.rl_6932_alarm_settings_duration).subscribe(o -> {
            // The picker opens on the label currently shown.
            showSettingDialog(SETTINGS_DURATION, mDurationItemList, mDuration);
        });
        // 报警音
        rxClickById(R.id.rl_6932_alarm_settings_tone).subscribe(o -> {
            showSettingDialog(SETTINGS_TONE, mToneItemList, mTone);
        });
    }

    public static Device6932SetAlarmFragment newInstance() {
        return new Device6932SetAlarmFragment();
    }
}
