/*
 * Shows and edits the two radiation-dose alarms: a real-time dose-rate alarm and a cumulative dose
 * alarm, each with an on/off switch and a threshold. Settings come from an activity-scoped
 * Activity6632ViewModel. Each switch toggle or picker confirm changes the held setting bean and
 * sends it back through setSettings. A threshold is edited in a six-column wheel picker:
 * getFloatValueIntArray splits the current value into digits to preselect, and the picker callback
 * rebuilds the float from the chosen digits. The fragment also shows the running total dose from
 * the home-page data and can ask the view model to clear it.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp6632;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

import androidx.lifecycle.ViewModelProvider;

import com.pritarel.smarthome.core.R;

import com.pritarel.smarthome.core.commons.base.BaseFragment;
import com.pritarel.smarthome.core.databinding.FragmentDevice6632AlarmSettingsBinding;
import com.pritarel.smarthome.core.view.numcombineview.NumCombineBuilder;
import com.pritarel.smarthome.core.view.numcombineview.NumCombinePickerView;
import com.pritarel.smarthome.core.viewmodel.wp6632.Activity6632ViewModel;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * 功能描述:报警设置
 */
public class Device6632AlarmSettingsFragment extends BaseFragment<FragmentDevice6632AlarmSettingsBinding> {

    private Activity6632ViewModel mViewModel;

    /**
     * 保存参数的DataBean
     */
    private Activity6632ViewModel.Device6632SettingBean mSettingBean;

    /**
     * Two fixed decimals with English symbols, so the separator is a dot whatever the device
     * locale; 0.5 prints as "0.50".
     */
    private final DecimalFormat mDecimalFormat = new DecimalFormat("0.00", new DecimalFormatSymbols(Locale.ENGLISH));

    /**
     * Digit labels "0" to "9", filled in initView and shared by all five digit wheels of the
     * picker.
     */
    private List<String> mSingleUseTimeList = new ArrayList<>();

    /**
     * Kept in a field so onDestroy can dismiss a picker that is still showing.
     */
    private NumCombinePickerView mSetComIntervalDialog;

    @Override
    public FragmentDevice6632AlarmSettingsBinding createViewBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentDevice6632AlarmSettingsBinding.inflate(inflater, container, false);
    }

    @Override
    public int getTitleBarId() {
        return 0;
    }

    /**
     * Removes this fragment from the parent manager with slide animations; reached from the back
     * icon and from onBack.
     */
    private void backSelf() {
        getParentFragmentManager().beginTransaction()
                .setCustomAnimations(com.pritarel.smarthome.core.R.anim.fragment_translate_into, com.pritarel.smarthome.core.R.anim.fragment_translate_out)
                .remove(this)
                .commit();
    }

    @Override
    public void initData(Bundle paramBundle) {
        initViewModel();
    }

    /**
     * float数字切割成数组
     *
     * @param value 传入数字
     * @return 返回数组
     */
    private int[] getFloatValueIntArray(float value) {
        // Digits come from truncating int casts, so anything past the second decimal is dropped.
        // Example 12.5: hundreds 0, tens (int)(1.25 % 10) = 1, ones 2, first decimal (int)(125 %
        // 10) = 5, second decimal (int)(1250 % 10) = 0, giving {0,1,2,0,5,0}.
        int numeral100 = (int) (value / 100);// 百位
        int numeral10 = (int) ((value / 10) % 10);// 十位
        int numeral1 = (int) (value % 10);//个位
        int numeral1Decimal = (int) ((value * 10) % 10);//个位小数第 1 位
        int numeral2Decimal = (int) ((value * 100) % 10);//个位小数第 2 位
        // Slot 3 is a fixed 0 for the decimal-point column, which has no items, so the array
        // indices line up with the six picker columns.
        return new int[]{numeral100, numeral10, numeral1, 0, numeral1Decimal, numeral2Decimal};
    }

    private void initViewModel() {
        // Scoped to the activity, so this fragment shares the view model instance and its settings
        // with the activity's other fragments.
        mViewModel = new ViewModelProvider(activity).get(Activity6632ViewModel.class);
        mViewModel.getSettingPageDataLiveData().observe(this, this::setSettings);
        mViewModel.getHomePageDataLiveData().observe(this, device6632HomePageBean -> {
            // Totals of 1000 or more are divided by 1000 and shown with the larger unit string:
            // 1500 becomes "1.50" plus unit_mSvh. Smaller totals keep the μSv unit.
            if (device6632HomePageBean.getUsvCount() >= 1000f) {
                binding.tvSettingsCurTotalDose.setText(mDecimalFormat.format(device6632HomePageBean.getUsvCount() / 1000f).concat(getString(com.pritarel.smarthome.core.R.string.unit_mSvh)));
            } else {
                binding.tvSettingsCurTotalDose.setText(mDecimalFormat.format(device6632HomePageBean.getUsvCount()).concat(getString(com.pritarel.smarthome.core.R.string.unit_μSv)));
            }
        });

        // The current value is applied at once so the views are filled before the observer
        // delivers; setSettings ignores a null value.
        if (mViewModel.getSettingPageDataLiveData() != null) {
            setSettings(mViewModel.getSettingPageDataLiveData().getValue());
        }
    }

    public static Device6632AlarmSettingsFragment newFragment() {
        return new Device6632AlarmSettingsFragment();
    }

    @Override
    public boolean monitorBackKey() {
        return true;
    }

    @Override
    public void onBack() {
        backSelf();
    }

    /**
     * Keeps a reference to the bean the view model supplied; the listeners below change this same
     * object before pushing it back.
     */
    private void setSettings(Activity6632ViewModel.Device6632SettingBean device6632SettingBean) {
        if (device6632SettingBean != null) {
            mSettingBean = device6632SettingBean;
            // A stored flag of 1 means on; any other value shows the switch off.
            binding.sbSettingsAlarmCurSwitch.setChecked(mSettingBean.getRealTimeAlarmOpen() == 1, false);
            binding.tvSettingsAlarmCurDose.setText(mDecimalFormat.format(mSettingBean.getUsvHRealTimeAlarm()).concat(getString(com.pritarel.smarthome.core.R.string.unit_μSvh)));

            binding.sbSettingsAlarmTotalSwitch.setChecked(mSettingBean.getCountAlarmOpen() == 1, false);
            binding.tvSettingsAlarmTotalDose.setText(mDecimalFormat.format(mSettingBean.getUsvHCountAlarm()).concat(getString(com.pritarel.smarthome.core.R.string.unit_mSv)));

        }
    }

    @Override
    public void initView() {
        // Ten entries, "0" through "9", one per digit value.
        for (int i = 0; i < 10; i++) {
            mSingleUseTimeList.add(String.valueOf(i));
        }
    }


    @SuppressLint("CheckResult")
    @Override
    public void setListener() {
        // 返回
        rxClickById(com.pritarel.smarthome.core.R.id.iv_6632_realtime_back).subscribe(o -> backSelf());

        //当前剂量设置
        rxClickById(com.pritarel.smarthome.core.R.id.ll_settings_alarm_cur_dose).subscribe(o -> {
            // Clicks are ignored until settings have arrived, because the picker reads its start
            // value from mSettingBean.
            if (mSettingBean == null) {
                return;
            }
            // Type 0 edits the real-time alarm; any other type, here 1, edits the cumulative
            // alarm.
            showSetAlarmDoseDialog(0, getString(com.pritarel.smarthome.core.R.string.device_6632_settings_alarm_cur_dose));
        });
        //累计剂量设置
        rxClickById(com.pritarel.smarthome.core.R.id.ll_settings_alarm_total_dose).subscribe(o -> {
            if (mSettingBean == null) {
                return;
            }
            showSetAlarmDoseDialog(1, getString(com.pritarel.smarthome.core.R.string.device_6632_settings_alarm_total_dose));
        });

        //当前剂量开关
        binding.sbSettingsAlarmCurSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (mSettingBean != null) {
                // The switch state is stored as 1 or 0, and the whole bean is sent to the view
                // model.
                mSettingBean.setRealTimeAlarmOpen(isChecked ? 1 : 0);

                mViewModel.setSettings(mSettingBean);
            }
        });

        //累计剂量开关
        binding.sbSettingsAlarmTotalSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (mSettingBean != null) {
                mSettingBean.setCountAlarmOpen(isChecked ? 1 : 0);

                mViewModel.setSettings(mSettingBean);
            }
        });

        //累计剂量清零
        rxClickById(com.pritarel.smarthome.core.R.id.tv_settings_alarm_total_dose_zeroing).subscribe(o -> {
            // mViewModel is set in initData; clearing the total is left to the view model.
            if (mViewModel != null) {
                mViewModel.clearTotalDose();
            }
        });
    }

    /**
     * 配置报警剂量
     *
     * @param type  类型
     * @param title 标题
     */
    private void showSetAlarmDoseDialog(int type, String title) {
        // The callback rebuilds the threshold from the chosen digits and ignores column 4, the
        // decimal point. For example, options 0,1,2,_,5,0 give 10*1 + 2 + 5/10 = 12.5, the inverse
        // of getFloatValueIntArray.
        mSetComIntervalDialog = new NumCombineBuilder(activity, (options1, options2, options3, options4, options5, options6, v) -> {
            float value = 100 * options1 + 10 * options2 + options3 + options5 / 10f + options6 / 100f;

            logging.LogUtils.error(value + "---onOptionsSelect--->" + options1 + "--" + options2 + "--" + options3 + "--" + options4 + "--" + options5 + "--" + options6);
            if (type == 0) {
                //当前剂量报警设置
                mSettingBean.setUsvHRealTimeAlarm(value);
            } else {
                //累计剂量报警设置
                mSettingBean.setUsvHCountAlarm(value);
            }
            mViewModel.setSettings(mSettingBean);
        })
                .setAlphaGradient(true)
                .setShowCenterLabel(false)
                .setTitleText(title)
                .setDismissible(false)
                .setLineSpacing(2)
                .setLabels("", "", " ", ".", "", "")
                .build();
        // Column 4 gets null, so it shows only the "." label set above.
        mSetComIntervalDialog.setItems(mSingleUseTimeList,
                mSingleUseTimeList, mSingleUseTimeList,
                null,
                mSingleUseTimeList, mSingleUseTimeList);

        int[] values;
        if (type == 0) {
            //当前剂量
            values = getFloatValueIntArray(mSettingBean.getUsvHRealTimeAlarm());
        } else {
            //累计剂量
            values = getFloatValueIntArray(mSettingBean.getUsvHCountAlarm());
        }
        // Preselects the wheels on the stored threshold, so opening and confirming without changes
        // writes back the same value up to two decimals.
        mSetComIntervalDialog.setSelectedOptions6(values[0], values[1], values[2], values[3], values[4], values[5]);

        //底部弹出
        Dialog mDialog = mSetComIntervalDialog.getDialog();
        if (mDialog != null) {
            // Full-width layout params anchored to the bottom make the picker open as a bottom
            // sheet.
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);
            params.leftMargin = 0;
            params.rightMargin = 0;
            mSetComIntervalDialog.getDialogContainerLayout().setLayoutParams(params);
            Window window = mDialog.getWindow();
            if (window != null) {
                //修改动画样式
                window.setWindowAnimations(R.style.picker_view_slide_anim);
                //改成Bottom,底部显示
                window.setGravity(Gravity.BOTTOM);
                //设置Dialog外部的灰色区域的透明度
                window.setDimAmount(0.3f);
            }
        }
        // A new picker is built on each click and replaces the reference held in
        // mSetComIntervalDialog.
        mSetComIntervalDialog.show();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dismissing here keeps a picker that is still open from outliving the fragment; the field
        // is then cleared.
        if (mSetComIntervalDialog != null) {
            mSetComIntervalDialog.dismiss();
            mSetComIntervalDialog = null;
        }
    }
}
