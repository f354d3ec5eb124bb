/*
 * Shows and edits a device's screen-off time range, screen brightness and screen switch, all held
 * by an activity-scoped view model. Settings arrive through the view model's LiveData and fill
 * three views: a time-range label, a brightness label and a switch. The brightness picker and the
 * start/end time picker update their labels live while scrolling, restore them on cancel, and send
 * the chosen value through the view model on confirm. Toggling the switch sends the range read
 * back from the label together with the new state. Any send that returns false shows a short
 * toast.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp6831;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.bigkoo.pickerview.view.OptionsPickerView;
import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.bean.Query6831SettingsBean;
import com.pritarel.smarthome.core.commons.base.BaseFragment;
import com.pritarel.smarthome.core.commons.utils.DateUtils;
import com.pritarel.smarthome.core.commons.utils.SmartHomeUtils;
import com.pritarel.smarthome.core.databinding.FragmentDevice6831ScreenSettingsBinding;
import com.pritarel.smarthome.core.view.StartEndTimePicker;
import com.pritarel.smarthome.core.view.StartEndTimePicker.StartEndTimePickerBuilder;
import com.pritarel.smarthome.core.view.SwitchButton;
import com.pritarel.smarthome.core.viewmodel.wp6831.Activity6831ViewModel;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * @Desc 屏幕时间段、亮度设置页面
 */
@SuppressLint("NonConstantResourceId")
public class Device6831ScreenSettingsFragment extends BaseFragment<FragmentDevice6831ScreenSettingsBinding> {

    /**
     * Scoped to the hosting activity, so this fragment reads and writes the same settings as
     * anything else in that activity.
     */
    private Activity6831ViewModel mViewModel;
    /**
     * Brightness values as shown to the user; the device value is one lower, so shown value =
     * stored value + 1.
     */
    private final List<Integer> mScreenBrightList = new ArrayList<>();
    private OptionsPickerView<Integer> mOpvScreenBright;
    private StartEndTimePicker mPeriodTimePicker;
    /**
     * Start of the last confirmed range, used to preset the picker when it reopens; holds the
     * current time until a range is confirmed.
     */
    private final Calendar mSelectStartDate = Calendar.getInstance();
    private final Calendar mSelectEndDate = Calendar.getInstance();
    /**
     * The period label as it stood when the picker opened, put back if the picker is cancelled.
     */
    private CharSequence mConfirmedTimeText;


    @Override
    public FragmentDevice6831ScreenSettingsBinding createViewBinding(LayoutInflater inflater, ViewGroup viewGroup) {
        return FragmentDevice6831ScreenSettingsBinding.inflate(inflater, viewGroup, false);
    }

    /**
     * Closes the screen by removing this fragment from its parent manager, with slide animations;
     * used by both the back icon and the back key.
     */
    private void backSelf() {
        getParentFragmentManager().beginTransaction()
                .setCustomAnimations(R.anim.fragment_translate_into, R.anim.fragment_translate_out)
                .remove(this)
                .commit();
    }


    /**
     * Appends ":00" so "HH:mm" input fits the "HH:mm:ss" pattern, then returns true only when the
     * first time is strictly earlier. For example, "08:30" and "22:00" give true. Equal times or a
     * parse failure give false.
     */
    private boolean doCompareStartEndTime(String content1, String content2) {
        try {
            content1 = content1 + ":00";
            content2 = content2 + ":00";
            long mills1 = DateUtils.parseTimeMillis(content1, "HH:mm:ss");
            long mills2 = DateUtils.parseTimeMillis(content2, "HH:mm:ss");
            return mills1 < mills2;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    private void doScreenSettingsData(Query6831SettingsBean bean) {
        String screenTime = getString(R.string.shutdown_screen_time_scope, bean.getScreenStartTime(), bean.getScreenEndTime());
        binding.tv6831ScreenSettingsTime.setText(screenTime);
        // The device value counts from 0, so a stored 2 is shown as "3".
        binding.tv6831ScreenSettingsBright.setText(String.valueOf(bean.getScreenBright() + 1));
        binding.swb6831ScreenSettings.setChecked(bean.getScreenSwitch() == 1,false);
    }

    private void initScreenBrightDialog() {
        // Fills the options from SmartHomeUtils.rangeList(1, 5) before the picker is built,
        // because setPicker and every listener below index into this list.
        mScreenBrightList.addAll(SmartHomeUtils.rangeList(1, 5));
        mOpvScreenBright = new OptionsPickerBuilder(activity, (option1, option2, options3, v) -> {
            // option1 is a row index; its shown value minus 1 turns it back into the device's
            // 0-based value. For example, with options 1..5, row 2 shows 3 and sends 2.
            int selectIndex = mScreenBrightList.get(option1) - 1;
            boolean modifyScreenBright = mViewModel.modifyScreenBright(selectIndex);
            sendResultTip(modifyScreenBright);
        }).addOnCancelClickListener(v -> {
            // 取消时恢复显示当前亮度（设备亮度从0开始）
            Integer screenBright = mViewModel.getScreenBright();
            if (screenBright != null) {
                screenBright += 1;
            }
            if (!mScreenBrightList.contains(screenBright)) {
                screenBright = mScreenBrightList.get(0);
            }
            binding.tv6831ScreenSettingsBright.setText(String.valueOf(screenBright));
        }).setOptionsSelectChangeListener((options1, option2, options3) -> {
            // Previews the value in the label while the wheel scrolls; confirm sends it, cancel
            // restores the stored one.
            int selectValue = mScreenBrightList.get(options1);
            binding.tv6831ScreenSettingsBright.setText(String.valueOf(selectValue));
        }).setOutSideCancelable(true).setOutSideCancelable(false).setTitleText(getString(R.string.bright_settings)).build();
        mOpvScreenBright.setPicker(mScreenBrightList);
    }

    private void initStartEndTimeView() {
        mPeriodTimePicker = new StartEndTimePickerBuilder(getActivity())
                .setTitleText(getString(R.string.select_time_length))
                //仅显示时、分
                .setTypeFlags(new boolean[]{false, false, false, true, true, false})
                .setCyclic(true)
                .setItemsVisibleCount(5)
                .setLineSpacingMultiplier(2.0f)
                .setOutsideCancelable(true)
                .setRangeListener(new StartEndTimePicker.OnTimeRangeListener() {
                    @Override
                    public void onRangeSelected(Date startDate, Date endDate) {
                        // Kept so the next opening of the picker starts from this confirmed range.
                        mSelectStartDate.setTime(startDate);
                        mSelectEndDate.setTime(endDate);
                        String startTime = DateUtils.formatDate(startDate, "HH:mm");
                        String endTime = DateUtils.formatDate(endDate, "HH:mm");
                        String screenTime = getString(R.string.shutdown_screen_time_scope, startTime, endTime);
                        binding.tv6831ScreenSettingsTime.setText(screenTime);
                        // Sends the new range together with the switch's current state, so the
                        // on/off setting is not changed by editing times.
                        boolean modifyScreenTime = mViewModel.modifyScreenTime(binding.swb6831ScreenSettings.isChecked(), startTime, endTime);
                        sendResultTip(modifyScreenTime);
                    }

                    @Override
                    public void onRangeChanged(Date startDate, Date endDate) {
                        String startTime = DateUtils.formatDate(startDate, "HH:mm");
                        String endTime = DateUtils.formatDate(endDate, "HH:mm");
                        String screenTime = getString(R.string.shutdown_screen_time_scope, startTime, endTime);
                        binding.tv6831ScreenSettingsTime.setText(screenTime);
                    }
                }).setCancelListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Null until the time row has been clicked once, in which case the label
                        // is left as it is.
                        if (mConfirmedTimeText != null) {
                            binding.tv6831ScreenSettingsTime.setText(mConfirmedTimeText);
                        }
                    }
                }).build();
        // Re-lays the picker as a full-width panel at the bottom with a slide animation and a 0.3
        // dim behind it.
        Dialog customDialog = mPeriodTimePicker.getDialog();
        if (customDialog != null) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
            params.leftMargin = 0;
            params.rightMargin = 0;
            mPeriodTimePicker.getDialogContainerLayout().setLayoutParams(params);
            Window dialogWindow = customDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);
                dialogWindow.setGravity(Gravity.BOTTOM);
                dialogWindow.setDimAmount(0.3f);
            }
        }
    }

    private void initViewModel() {
        mViewModel = new ViewModelProvider(activity).get(Activity6831ViewModel.class);
        LiveData<Query6831SettingsBean> settingsLiveData = mViewModel.getSettingsLiveData();
        // Observes with this fragment as lifecycle owner and ignores null values, so the views
        // change only when real settings arrive.
        settingsLiveData.observe(this, new Observer<Query6831SettingsBean>() {
            @Override
            public void onChanged(Query6831SettingsBean query6831SettingsBean) {
                if (query6831SettingsBean != null) {
                    doScreenSettingsData(query6831SettingsBean);
                }
            }
        });
    }

    public static Device6831ScreenSettingsFragment newFragment() {
        return new Device6831ScreenSettingsFragment();
    }

    /**
     * Reads the range back from the label, so it depends on the shutdown_screen_time_scope string
     * putting "~" between the two times. For example, "08:00~22:00" splits into "08:00" and
     * "22:00". With fewer than two parts nothing is sent and no toast appears.
     */
    private void modifyScreenBrightSwitch(boolean isChecked){
        CharSequence content = binding.tv6831ScreenSettingsTime.getText();
        if(!TextUtils.isEmpty(content)){
            String[] split = content.toString().split("~");
            if(split.length >= 2){
                String startTime = split[0];
                String endTime = split[1];
                boolean modifyScreenTime = mViewModel.modifyScreenTime(isChecked, startTime, endTime);
                sendResultTip(modifyScreenTime);
            }
        }
    }

    /**
     * Only failure is reported; a false result from the view model is shown as no device being
     * connected.
     */
    private void sendResultTip(boolean isSuccess){
        if(!isSuccess){
            getUiDelegate().showShortToast(getString(R.string.no_device_connected));
        }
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
        // The view model is obtained first because the picker callbacks and the click listeners
        // all call it.
        initViewModel();
        initScreenBrightDialog();
        initStartEndTimeView();
    }

    @Override
    public void setListener() {
        binding.iv6831ScreenSettingsBack.setOnClickListener(v -> backSelf());

        binding.rl6831ScreenSettingsBright.setOnClickListener(v -> {
            // Turns the 0-based stored value into a picker value, falls back to the first option
            // when it is out of range, and preselects that row before showing.
            Integer screenBright = mViewModel.getScreenBright();
            screenBright += 1;
            if (!mScreenBrightList.contains(screenBright)) {
                screenBright = mScreenBrightList.get(0);
            }
            int findIndex = mScreenBrightList.indexOf(screenBright);
            mOpvScreenBright.setSelectOptions(findIndex);
            mOpvScreenBright.show();
        });

        binding.rl6831ScreenSettingsTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Presets the picker with the last confirmed range and snapshots the label so that
                // cancel can restore it.
                mPeriodTimePicker.setStartDate(mSelectStartDate);
                mPeriodTimePicker.setEndDate(mSelectEndDate);
                mConfirmedTimeText = binding.tv6831ScreenSettingsTime.getText().toString();
                mPeriodTimePicker.show();
            }
        });

        binding.swb6831ScreenSettings.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                // Re-sends the range currently shown in the label with the new on/off state.
                modifyScreenBrightSwitch(isChecked);
            }
        });
    }

    @Override
    public boolean monitorBackKey() {
        // Returning true routes the back key to onBack, which closes this fragment the same way as
        // the back icon.
        return true;
    }

    @Override
    public void onBack() {
        backSelf();
    }
}
