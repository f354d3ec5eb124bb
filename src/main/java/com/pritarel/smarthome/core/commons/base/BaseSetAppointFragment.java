/*
 * Edits or creates one timed schedule entry for a device in one of four modes: pump, feed, normal
 * on/off range, or light. The mode, the entry being edited (null when adding) and the lamp mode
 * names come from the arguments or from saved state. initData builds the pickers and then fills
 * the views through setViews, which creates a default entry when none was given. Pickers, the seek
 * bar, the repeat dialog and the weekday activity result all write straight into the shared mData
 * and its matching text view. On save, isAllSettings, filterTiming and an EventBus add-or-update
 * post run in that order, and the success strings that come back on the bus close the fragment.
 */
package com.pritarel.smarthome.core.commons.base;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import androidx.annotation.Nullable;

import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.bean.AppointmentTimingBean;
import com.pritarel.smarthome.core.bean.AppointsShowAndSetEvent;
import com.pritarel.smarthome.core.commons.utils.DateUtils;
import com.pritarel.smarthome.core.databinding.FragmentDevice8683cSetAppointBinding;
import com.pritarel.smarthome.core.ui.home.activity.TimeSettingsWeeklyRepetitonActivity;
import com.pritarel.smarthome.core.view.dialog.ConfirmDialog;
import com.pritarel.smarthome.core.view.dialog.SelectRepetitionDialog;
import com.pritarel.smarthome.core.view.dialog.ToastDialog;
import com.pritarel.smarthome.core.viewmodel.base.ScheduleUtils;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 日程编辑通用
 */
public class BaseSetAppointFragment extends BaseFragment<FragmentDevice8683cSetAppointBinding> {

    /**
     * Bundle key for the title text. onSaveInstanceState and initData also use it as the
     * saved-state key for the title.
     */
    public static final String ARG_8683C_SET_APPOINT_TITLE = "ARG_8683C_SET_APPOINT_TITLE";
    /**
     * Fixed at creation. It decides which rows are required, which clash rule filterTiming
     * applies, and whether the on/off choice is stored as isOpen or as mode.
     */
    private AppointsShowAndSetEvent.AppointsMode showAppointMode;
    /**
     * onActivityResult reacts only to this code, which the custom weekday activity is started
     * with.
     */
    private static final int REQ_CODE_8621P_SET_APPOINT = 34339;

    /**
     * 打开时间
     */
    private String mOpenTime;
    /**
     * 结束时间
     */
    private String mEndTime;
    /**
     * Entry being edited, shared by every picker callback. When it arrives null, setViews replaces
     * it with a default whose number "-1" marks it as new when saving.
     */
    private AppointmentTimingBean mData;
    private List<AppointmentTimingBean> appointmentTimingBeanList = new ArrayList<>();
    /**
     * Lamp mode names in display order. A name's list position plus one is the lampMode value
     * stored in the entry.
     */
    private ArrayList<String> lampModeNameList = new ArrayList<>();


    /**
     * 标题名称
     */
    private String title;

    /**
     * 每日添加
     */
    private TimePickerView mTpvDailyAdd;
    /**
     * 统一设置在什么时间关闭
     */
    private TimePickerView mTpvClosingDate;

    /**
     * Last chosen open and close times. They preset the time pickers each time one is reopened;
     * only hour and minute are set from the entry.
     */
    private final Calendar mSelectDate = Calendar.getInstance();
    private final Calendar mSelectClosingDate = Calendar.getInstance();

    private OptionsPickerView<String> mAppointModePickerView;
    private OptionsPickerView<String> mAppointColorModePickerView;
    /**
     * Filled by initPickView with off at index 0 and on at index 1. That index is what gets stored
     * in the entry, so the order must not change.
     */
    private final List<String> mAppointModeList = new ArrayList<>();
    private final List<String> mAppointColorModeList = new ArrayList<>();
    /**
     * Frequency picker over mFeedFreqList; the value it stores is the list element, not the picked
     * index.
     */
    private OptionsPickerView mOpvFeedFreq;
    private List<Integer> mFeedFreqList = new ArrayList<>();

    /**
     * Puts title, mode and entry in the arguments. data may be null to add a new entry. No lamp
     * mode names are passed, so this form suits modes without the colour picker.
     */
    public static BaseSetAppointFragment newFragment(String nameFragment, AppointsShowAndSetEvent.AppointsMode showAppointMode, AppointmentTimingBean data) {
        BaseSetAppointFragment fragment = new BaseSetAppointFragment();
        Bundle bundle = new Bundle();
        bundle.putString(ARG_8683C_SET_APPOINT_TITLE, nameFragment);
        bundle.putParcelable(ARG_8683C_SET_APPOINT_MODE, showAppointMode);
        bundle.putParcelable(ARG_8683C_SET_APPOINT, data);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Same as the other factory, but also passes the lamp mode names that fill the colour picker
     * in light mode.
     */
    public static BaseSetAppointFragment newFragment(String nameFragment, AppointsShowAndSetEvent.AppointsMode showAppointMode, AppointmentTimingBean data, ArrayList<String> lampModeNameList) {
        BaseSetAppointFragment fragment = new BaseSetAppointFragment();
        Bundle bundle = new Bundle();
        bundle.putString(ARG_8683C_SET_APPOINT_TITLE, nameFragment);
        bundle.putParcelable(ARG_8683C_SET_APPOINT_MODE, showAppointMode);
        bundle.putParcelable(ARG_8683C_SET_APPOINT, data);
        bundle.putStringArrayList(ARG_8683C_SET_APPOINT_NAME, lampModeNameList);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public FragmentDevice8683cSetAppointBinding createViewBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentDevice8683cSetAppointBinding.inflate(inflater, container, false);
    }

    @Override
    public int getTitleBarId() {
        return 0;
    }

    /**
     * 获得传递过来的数据
     */
    private static final String ARG_8683C_SET_APPOINT = "ARG_8683C_SET_APPOINT";
    /**
     * Argument keys read back in initData. They must stay equal to the keys written by the
     * factories.
     */
    private static final String ARG_8683C_SET_APPOINT_MODE = "ARG_8683C_SET_APPOINT_MODE";
    private static final String ARG_8683C_SET_APPOINT_NAME = "ARG_8683C_SET_APPOINT_NAME";

    /**
     * Cuts a "yyyy-MM-dd HH:mm:ss" stamp down to "HH:mm", so a stamp ending in 07:05:00 becomes
     * "07:05". Null or empty input gives null.
     */
    private String getShowTime(String Time) {
        // 设置时分
        if (TextUtils.isEmpty(Time)) {
            return null;
        }
        Date time = DateUtils.parseDate(Time, "yyyy-MM-dd HH:mm:ss");
        return DateUtils.formatDate(time, "HH:mm");
    }

    private void initPickView() {


        // On selection, the picked time is formatted and cut to HH:mm. If it equals the stored end
        // time, a warning is shown and nothing is changed. Otherwise the calendar, the label and
        // mData are updated, and the end label is redrawn because its next-day marking depends on
        // the start.
        mTpvDailyAdd = new TimePickerBuilder(getActivity(), (date, v) -> {// 选中事件回调
            // 设置时分
            mOpenTime = DateUtils.formatDate(date, "yyyy-MM-dd HH:mm:ss");
            String showTime = getShowTime(mOpenTime);
            // A difference of zero means both times fall on the same minute, which is not allowed
            // for a start and an end.
            if (!TextUtils.isEmpty(mData.getEndTime())
                    && DateUtils.getDiffSeconds(mData.getEndTime(), showTime, "HH:mm") == 0) {
                getUiDelegate().showToastDialog(getString(R.string.start_and_end_time_conflict), ToastDialog.Type.WARN);
                return;
            }
            mSelectDate.setTime(date);
            binding.tv8683cTimingOpenTime.setText(showTime);
            mData.setOpenTime(showTime);
            if (!TextUtils.isEmpty(mData.getEndTime())) {
                setEndTimeViews(showTime, mData.getEndTime());
            }
        }).setType(new boolean[]{
                false, false, false,
                true, true, false
        })// 只显示时、分
                .setLineSpacingMultiplier(2.0f)
                .isAlphaGradient(true)
                .build();


        // Unlike the open picker, this one always updates the calendar. It writes the end time
        // into mData only when the end differs from the open time, so a clashing pick leaves the
        // stored end unchanged while setEndTimeViews shows the warning.
        mTpvClosingDate = new TimePickerBuilder(getActivity(), (date, v) -> {// 选中事件回调
            // 设置时分
            mEndTime = DateUtils.formatDate(date, "yyyy-MM-dd HH:mm:ss");
            String showTime = getShowTime(mEndTime);
            mSelectClosingDate.setTime(date);
            String openTime = mData.getOpenTime();
            if (TextUtils.isEmpty(openTime) || DateUtils.getDiffSeconds(showTime, openTime, "HH:mm") != 0) {
                mData.setEndTime(showTime);
            }
            //是否合理
            setEndTimeViews(openTime, showTime);

        }).setType(new boolean[]{
                false, false, false,
                true, true, false
        })// 只显示时、分
                .setLineSpacingMultiplier(2.0f)
                .isAlphaGradient(true)
                .build();


        // Cleared first so that building the pickers again does not duplicate the two entries.
        mAppointModeList.clear();
        mAppointModeList.add(getString(R.string.turn_off));
        mAppointModeList.add(getString(R.string.turn_on));
        // Index 1 means on, which reveals the colour row. Light mode stores the index as the
        // string "0" or "1" in isOpen; every other mode stores it as the int mode.
        mAppointModePickerView = new OptionsPickerBuilder(activity, (options1, options2, options3, v) -> {
            // 返回的分别是三个级别的选中位置
            showColorAndBrightness(options1 == 1);

            binding.tv8683cTimingMode.setText(mAppointModeList.get(options1));
            if (showAppointMode == AppointsShowAndSetEvent.AppointsMode.APPOINTS_MODE_8683C_LIGHT) {
                mData.setIsOpen(String.valueOf(options1));
            } else {
                mData.setMode(options1);
            }
        }).isAlphaGradient(true).setOutSideCancelable(false).setTitleText(getString(R.string.txt_8683c_timer_mode)).build();

        mAppointModePickerView.setPicker(mAppointModeList);

        mAppointColorModeList.clear();
        // Stays empty when no lamp names were passed, leaving the colour picker with no options.
        if (!isEmpty(lampModeNameList)) {
            mAppointColorModeList.addAll(lampModeNameList);
        }
        mAppointColorModePickerView = new OptionsPickerBuilder(activity, (options1, options2, options3, v) -> {
            // 返回的分别是三个级别的选中位置
            binding.tv8683cTimingLampColor.setText(mAppointColorModeList.get(options1));
            // Stored one-based: picking the first name stores 1 and the third stores 3. setViews
            // subtracts one to map it back.
            mData.setLampMode(options1 + 1);
        }).isAlphaGradient(true).setOutSideCancelable(false).setTitleText(getString(R.string.txt_8683c_lamp_color)).build();

        mAppointColorModePickerView.setPicker(mAppointColorModeList);
        // 料杯剂量设置
        int maxFeedFreq = showAppointMode == AppointsShowAndSetEvent.AppointsMode.APPOINTS_MODE_8683C_FEED ? 3 : 31;
        for (int i = 1; i <= maxFeedFreq; i++) {
            mFeedFreqList.add(i);
        }
        mOpvFeedFreq = new OptionsPickerBuilder(getActivity(), new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // 返回的分别是三个级别的选中位置
                int tGear = mFeedFreqList.get(options1);
                binding.tv8683cTimingNum.setText(String.valueOf(tGear));
                mData.setFrequency(tGear);
            }
        }).isAlphaGradient(true).build();
        mOpvFeedFreq.setPicker(mFeedFreqList);
    }

    /**
     * 判断日程数据是否有误
     */
    private boolean isAllSettings() {
        // A row counts as unset while its label still shows the please-select text. Required rows
        // depend on the mode: pump needs open time, mode and repeat; feed needs open time, count
        // and repeat; normal needs open and end times and repeat; light also needs colour and
        // brightness. The first miss shows a toast and returns false.
        String pleaseSelect = getString(R.string.settings_please_select);
        switch (showAppointMode) {
            case APPOINTS_MODE_8683C_PUMP: {
                //打开时间
                if (pleaseSelect.equals(binding.tv8683cTimingOpenTime.getText().toString())
                        //工作模式
                        || pleaseSelect.equals(binding.tv8683cTimingMode.getText().toString())
                        //重复
                        || pleaseSelect.equals(binding.tv8683cTimingWeek.getText().toString())) {
                    getUiDelegate().showShortToast(getString(R.string.please_complete_settings));
                    return false;
                }
            }
            break;
            case APPOINTS_MODE_8683C_FEED: {
                //打开时间
                if (pleaseSelect.equals(binding.tv8683cTimingOpenTime.getText().toString())
                        //出料数量
                        || pleaseSelect.equals(binding.tv8683cTimingNum.getText().toString())
                        //重复
                        || pleaseSelect.equals(binding.tv8683cTimingWeek.getText().toString())) {
                    getUiDelegate().showShortToast(getString(R.string.please_complete_settings));
                    return false;
                }
            }
            break;
            case APPOINTS_MODE_NORMAL: {
                //打开时间
                if (pleaseSelect.equals(binding.tv8683cTimingOpenTime.getText().toString())
                        //结束时间
                        || pleaseSelect.equals(binding.tv8683cTimingEndTime.getText().toString())
                        //重复
                        || pleaseSelect.equals(binding.tv8683cTimingWeek.getText().toString())) {
                    getUiDelegate().showShortToast(getString(R.string.please_complete_settings));
                    return false;
                }
            }
            break;
            case APPOINTS_MODE_8683C_LIGHT: {
                //打开时间
                if (pleaseSelect.equals(binding.tv8683cTimingOpenTime.getText().toString())
                        //工作模式
                        || pleaseSelect.equals(binding.tv8683cTimingMode.getText().toString())
                        //灯光颜色
                        || pleaseSelect.equals(binding.tv8683cTimingLampColor.getText().toString())
                        //亮度
                        || pleaseSelect.equals(binding.tv8683cTimingLampBrightness.getText().toString())
                        //重复
                        || pleaseSelect.equals(binding.tv8683cTimingWeek.getText().toString())) {
                    getUiDelegate().showShortToast(getString(R.string.please_complete_settings));
                    return false;
                }
            }
            break;
        }
        return true;
    }

    /**
     * Does nothing when the end time is empty. With an open time present, equal minutes raise the
     * conflict warning and leave the label as it was. A negative difference is shown through the
     * next_day_placeholder string; when there is no open time, the end time is shown as is.
     */
    private void setEndTimeViews(String openTime, String endTime) {
        if (TextUtils.isEmpty(endTime)) {
            return;
        }
        if (!TextUtils.isEmpty(openTime)) {
            long offTimeMinuteDifference = DateUtils.getDiffSeconds(endTime, openTime, "HH:mm");
            if (offTimeMinuteDifference == 0) {
                getUiDelegate().showToastDialog(getString(R.string.start_and_end_time_conflict), ToastDialog.Type.WARN);
                return;
            }
            if (offTimeMinuteDifference <= 0) {
                endTime = getString(R.string.next_day_placeholder, endTime);
            }
        }
        binding.tv8683cTimingEndTime.setText(endTime);
    }


    /**
     * 日程详情页
     */
    private void setViews() {
        // Edit path: every label is filled from the stored entry so validation sees it as already
        // set.
        if (mData != null) {

            //设置开启时间
            String openTime = mData.getOpenTime();
            binding.tv8683cTimingOpenTime.setText(openTime);
            //工作模式
            if (showAppointMode == AppointsShowAndSetEvent.AppointsMode.APPOINTS_MODE_8683C_LIGHT) {
                // isOpen holds "0" or "1" and is used directly as an index into the off/on list.
                // Pump mode uses the int mode the same way; feed and normal leave the mode label
                // untouched.
                binding.tv8683cTimingMode.setText(mAppointModeList.get(Integer.parseInt(mData.getIsOpen())));
            } else if (showAppointMode == AppointsShowAndSetEvent.AppointsMode.APPOINTS_MODE_8683C_PUMP) {
                binding.tv8683cTimingMode.setText(mAppointModeList.get(mData.getMode()));
            }
            //设置时间及重复，

            if (!TextUtils.isEmpty(mData.getWeek())) {
                binding.tv8683cTimingWeek.setText(ScheduleUtils.getWeekdaysTextFromString(mData.getWeek()));
            }
            //自定义一天中的某个时间点定量喂料
            binding.tv8683cTimingNum.setText(String.valueOf(mData.getFrequency()));

            if (showAppointMode == AppointsShowAndSetEvent.AppointsMode.APPOINTS_MODE_8683C_LIGHT) {
                //灯光模式从1开始计数，转换为列表下标
                int modePosition = mData.getLampMode();
                if (modePosition > 0) {
                    modePosition = modePosition - 1;
                }
                binding.tv8683cTimingLampColor.setText(mAppointColorModeList.get(modePosition));
                binding.tv8683cTimingLampBrightness.setText(String.valueOf(mData.getLuminance()));
                binding.sb8683cLampBrightness.setProgress(mData.getLuminance());
                // Hides the colour and brightness rows again when the stored entry is off.
                showColorAndBrightness("1".equals(mData.getIsOpen()));
            }

            // The open time must be "HH:mm" here; any other shape makes the split or parseInt
            // throw.
            String[] timeOpens = openTime.split(":");
            mSelectDate.set(Calendar.HOUR_OF_DAY, Integer.parseInt(timeOpens[0]));
            mSelectDate.set(Calendar.MINUTE, Integer.parseInt(timeOpens[1]));

            if (!TextUtils.isEmpty(mData.getEndTime())) {
                String endTime = mData.getEndTime();
                setEndTimeViews(openTime, endTime);

                String[] timeCloses = endTime.split(":");
                mSelectClosingDate.set(Calendar.HOUR_OF_DAY, Integer.parseInt(timeCloses[0]));
                mSelectClosingDate.set(Calendar.MINUTE, Integer.parseInt(timeCloses[1]));
            }

            // An edited entry always gets the edit title, replacing the one passed in the
            // arguments.
            title = getString(R.string.edit);
            binding.tv8683cFeedSetAppointTitle.setText(title);
        } else {
            // Add path defaults: mode on, first lamp name, no weekdays selected, isOpen and
            // isOpenSub "1", and brightness 100. The delete row is hidden because there is nothing
            // to delete yet.
            mData = new AppointmentTimingBean();
            mData.setMode(1);
            binding.tv8683cTimingMode.setText(mAppointModeList.get(1));
            //选择的模式

            mData.setLampMode(1);
            if (!isEmpty(mAppointColorModeList)) {
                binding.tv8683cTimingLampColor.setText(mAppointColorModeList.get(0));
            }

            //不选中重复,默认是天天重复
            int[] selectWeek = {0, 0, 0, 0, 0, 0, 0};
            String showWeeks = ScheduleUtils.buildWeekdaysText(selectWeek);
            binding.tv8683cTimingWeek.setText(showWeeks);
            mData.setWeek(String.valueOf(ScheduleUtils.toWeekString(ScheduleUtils.reversedBitsToValue(selectWeek))));
            //添加的时候隐藏删除图标。
            binding.tv8683cFeedSetAppointDelete.setVisibility(View.GONE);

            mData.setIsOpen("1");
            mData.setIsOpenSub("1");
            mData.setLuminance(100);
            // "-1" is the marker the save handler uses to treat this entry as new rather than an
            // update.
            mData.setNumber("-1");
        }

    }

    /**
     * 灯光模式下：开启时显示颜色项，关闭时隐藏颜色和亮度项
     */
    private void showColorAndBrightness(boolean isShow) {
        // Outside light mode it returns at once, so those rows keep their layout visibility.
        if (AppointsShowAndSetEvent.AppointsMode.APPOINTS_MODE_8683C_LIGHT != showAppointMode) {
            return;
        }

        if (isShow) {
            getUiDelegate().showView(binding.line8683cTimingLampColor);
            getUiDelegate().showView(binding.rl8683cTimingLampColor);
        } else {
            getUiDelegate().goneView(binding.line8683cTimingLampColor);
            getUiDelegate().goneView(binding.rl8683cTimingLampColor);
            getUiDelegate().goneView(binding.line8683cTimingLampBrightness);
            getUiDelegate().goneView(binding.rl8683cTimingLampBrightness);
        }
    }

    private void showTimingLimitDialog(String number) {
        if (isEmpty(appointmentTimingBeanList)) {
            return;
        }
        // Turns the device-side number into its 1-based position in the list for the message. An
        // unmatched number is shown as it is.
        for (int i = 0; i < appointmentTimingBeanList.size(); i++) {
            if (appointmentTimingBeanList.get(i).getNumber().equals(number)) {
                number = String.valueOf(i + 1);
                break;
            }
        }
        // Confirming closes the editor without saving. The cancel text is blank, and cancel only
        // dismisses the dialog.
        new ConfirmDialog.Builder((BaseActivity) getActivity()).setMessage(getString(R.string.timing_conflict_tips, number)).setConfirmText(getString(R.string.permission_disagree_confirm)).setCancelText("").setListener(new ConfirmDialog.ConfirmDialogListener() {
            @Override
            public void onConfirm(Dialog dialog) {
                ScheduleUtils.removeFragmentWithAnimation(BaseSetAppointFragment.this);
            }

            @Override
            public void onCancel(Dialog dialog) {
                dialog.dismiss();

            }
        }).show();
    }

    /**
     * 日程冲突
     */
    public boolean filterTiming(AppointmentTimingBean appointmentTiming, boolean isAdd) {
        // Returns true and shows the conflict dialog for the first stored entry that clashes,
        // otherwise false. It iterates over a copy of the list. A weekday set whose value is 0 (no
        // day chosen) is treated as all seven days on both sides.
        if (isEmpty(appointmentTimingBeanList)) {
            return false;
        }
        List<AppointmentTimingBean> appointmentTimingBeans = new ArrayList<>(appointmentTimingBeanList);
        int[] weeks = ScheduleUtils.parseWeekBits(appointmentTiming.getWeek());
        if (ScheduleUtils.reversedBitsToValue(weeks) == 0) {
            weeks = new int[]{1, 1, 1, 1, 1, 1, 1};
        }

        for (AppointmentTimingBean bean : appointmentTimingBeans) {
            //编辑过滤自身,添加的时候
            if (!isAdd) {
                // When editing, the entry with the same number is the one being changed, so it is
                // skipped. When adding, every stored entry is checked.
                if (bean.getNumber().equals(appointmentTiming.getNumber())) {
                    continue;
                }
            }
            int[] tmpWeeks = ScheduleUtils.parseWeekBits(bean.getWeek());
            if (ScheduleUtils.reversedBitsToValue(tmpWeeks) == 0) {
                tmpWeeks = new int[]{1, 1, 1, 1, 1, 1, 1};
            }

            // The time check runs only when the two entries share at least one weekday. It runs
            // once, at the first shared day, because the times do not vary by day.
            for (int i = 0; i < tmpWeeks.length; i++) {
                int tmpWeek = tmpWeeks[i];
                if (tmpWeek == 1) {
                    if (weeks[i] != 1) {
                        continue;
                    }
                    //时间冲突
                    String star = bean.getOpenTime();
                    String close = appointmentTiming.getOpenTime();
                    // Pump entries clash only when their start strings are exactly equal.
                    if (showAppointMode == AppointsShowAndSetEvent.AppointsMode.APPOINTS_MODE_8683C_PUMP) {
                        if (star.equals(close)) {
                            showTimingLimitDialog(bean.getNumber());
                            return true;
                        }
                    } else if (showAppointMode == AppointsShowAndSetEvent.AppointsMode.APPOINTS_MODE_8683C_FEED) {
                        //每份按25秒估算占用的分钟数，至少1分钟
                        int second = bean.getFrequency() * 25;
                        // The division is between ints, so the minutes are floored before the
                        // cast. Frequency 3 gives 75 s, which is 1 minute; frequency 5 gives 125
                        // s, which is 2. A result of 0 is raised to 1.
                        float jarg = second / 60;
                        int minute = (int) jarg;
                        if (minute == 0) {
                            minute = minute + 1;
                        }
                        String timeCloseYes = bean.getOpenTime();
                        String minuteAgo[] = ScheduleUtils.getTimeSpan(timeCloseYes, minute);

                        String timeCloseToday = appointmentTiming.getOpenTime();
                        // Both spans use the stored entry's duration. If either span comes back
                        // null, that entry is not treated as a clash.
                        String minuteAfter[] = ScheduleUtils.getTimeSpan(timeCloseToday, minute);
                        if (minuteAgo != null && minuteAfter != null) {
                            boolean isConflict = ScheduleUtils.isTimeRangeOverlap(minuteAgo[0], minuteAgo[1], minuteAfter[0], minuteAfter[1]);
                            if (isConflict) {
                                showTimingLimitDialog(bean.getNumber());
                                return true;
                            }
                        }
                    } else if (showAppointMode == AppointsShowAndSetEvent.AppointsMode.APPOINTS_MODE_NORMAL) {
                        //普通开关这边是时间段
                        boolean idConflict = ScheduleUtils.isTimeRangeOverlap(star, bean.getEndTime(), close, appointmentTiming.getEndTime());
                        if (idConflict) {
                            showTimingLimitDialog(bean.getNumber());
                            return true;
                        }
                    }
                    // Leaves the weekday loop after the first shared day, whether or not a clash
                    // was found.
                    break;
                }
            }
        }
        return false;
    }

    @Override
    public boolean monitorBackKey() {
        return true;
    }

    @Override
    public void onBack() {
        // Back closes the editor without saving or posting anything.
        ScheduleUtils.removeFragmentWithAnimation(this);
    }

    @SuppressLint("CheckResult")
    @Override
    public void setListener() {
        //返回
        rxClickById(R.id.iv_8683c_feed_set_appoint_back).subscribe(o -> ScheduleUtils.removeFragmentWithAnimation(this));
        //保存
        rxClickById(R.id.tv_8683c_timing_save).subscribe(o -> {
            // Validation runs first, then the clash check. The fragment stays open after posting
            // and closes only when a success string arrives in onEventMainThread.
            if (isAllSettings()) {
                boolean isAdd = "-1".equals(mData.getNumber());
                if (!filterTiming(mData, isAdd)) {
                    EventBus.getDefault().post(new AppointsShowAndSetEvent(showAppointMode, "COMMAND_APPOINTS_ADD_OR_UPDATE", mData));
                }
            }
        });
        //删除
        rxClickById(binding.tv8683cFeedSetAppointDelete).subscribe(o -> {
            // Posts the current entry for deletion. This row is hidden when adding, so only
            // existing entries reach here.
            EventBus.getDefault().post(new AppointsShowAndSetEvent(showAppointMode, "COMMAND_APPOINTS_DELETE", mData));

        });

        //起始日期
        rxClickById(binding.rl8683cTimingOpenTime).subscribe(o -> {
            // Presets the wheels to the last chosen open time before showing them.
            mTpvDailyAdd.setDate(mSelectDate);
            mTpvDailyAdd.show();
        });
        //工作模式
        rxClickById(binding.rl8683cTimingMode).subscribe(o -> {
            mAppointModePickerView.show();
            String mode = binding.tv8683cTimingMode.getText().toString();
            // Preselects the option whose text matches the label; while the label still shows the
            // placeholder, indexOf gives -1.
            mAppointModePickerView.setSelectOptions(mAppointModeList.indexOf(mode));
        });

        //灯泡模式
        rxClickById(binding.rl8683cTimingLampColor).subscribe(o -> {
            mAppointColorModePickerView.show();
            String mode = binding.tv8683cTimingLampColor.getText().toString();
            mAppointColorModePickerView.setSelectOptions(mAppointColorModeList.indexOf(mode));
        });
        //放料数量
        rxClickById(binding.rl8683cTimingNum).subscribe(o -> {
            mOpvFeedFreq.show();
        });

        //结束日期
        rxClickById(binding.rl8683cTimingEndTime).subscribe(o -> {
            mTpvClosingDate.setDate(mSelectClosingDate);
            mTpvClosingDate.show();
        });
        //灯光亮度和是否开启操作
        binding.sb8683cLampBrightness.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                binding.tv8683cTimingLampBrightness.setText(String.valueOf(progress));
                mData.setLuminance(progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        //选择重复周
        rxClickById(binding.rl8683cTimingWeek).subscribe(o -> {
            // "Once" stores no weekdays and "every day" stores all seven. Custom opens the weekday
            // activity with the current bits, and the answer arrives in onActivityResult.
            new SelectRepetitionDialog.SelectRepetitionBuilder(((BaseActivity) getActivity())).setCancelable(true).setListener((dialog, selectTiemView) -> {
                int id = selectTiemView.getId();
                if (id == R.id.bt_select_repetion_one) {
                    int[] selectWeek = {0, 0, 0, 0, 0, 0, 0};
                    String showWeeks = ScheduleUtils.buildWeekdaysText(selectWeek);
                    binding.tv8683cTimingWeek.setText(showWeeks);
                    mData.setWeek(String.valueOf(ScheduleUtils.toWeekString(ScheduleUtils.reversedBitsToValue(selectWeek))));

                } else if (id == R.id.bt_select_repetion_every_day) {
                    int[] selectWeek = {1, 1, 1, 1, 1, 1, 1};
                    String showWeeks = ScheduleUtils.buildWeekdaysText(selectWeek);
                    binding.tv8683cTimingWeek.setText(showWeeks);
                    mData.setWeek(String.valueOf(ScheduleUtils.toWeekString(ScheduleUtils.reversedBitsToValue(selectWeek))));

                } else if (id == R.id.bt_select_repetion_customize) {
                    Bundle bundle = new Bundle();
                    int[] selectWeeks = ScheduleUtils.parseWeekBits(mData.getWeek());
                    // These extra keys are spelled as they are and must match what the weekday
                    // activity reads.
                    bundle.putIntArray("slectWeeks", selectWeeks);
                    bundle.putBoolean("REQUEST_DATA_SELECT_WEEK_WHITE_THEME", true);
                    readyGoForResult(TimeSettingsWeeklyRepetitonActivity.class, REQ_CODE_8621P_SET_APPOINT, bundle);
                } else if (id == R.id.bt_select_repetion_cancel) {
                    dialog.dismiss();
                }
            }).show();
        });
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode is not checked; any non-null result for this request replaces the weekdays
        // with the returned array.
        if (requestCode == REQ_CODE_8621P_SET_APPOINT) {
            if (data != null) {
                //选择自定义时间转台返回集合。
                int[] selectWeek = data.getIntArrayExtra("weekRepetionArray");
                binding.tv8683cTimingWeek.setText(ScheduleUtils.buildWeekdaysText(selectWeek));
                mData.setWeek(ScheduleUtils.toWeekString(ScheduleUtils.reversedBitsToValue(selectWeek)));
            }
        }

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Normal creation reads the arguments; otherwise the state is restored from the keys
        // written in onSaveInstanceState. Either way the title defaults to device_time_setting.
        if (getArguments() != null) {
            showAppointMode = getArguments().getParcelable(ARG_8683C_SET_APPOINT_MODE);
            mData = getArguments().getParcelable(ARG_8683C_SET_APPOINT);
            lampModeNameList = getArguments().getStringArrayList(ARG_8683C_SET_APPOINT_NAME);
            //增加标题
            title = getArguments().getString(ARG_8683C_SET_APPOINT_TITLE, getString(R.string.device_time_setting));
        } else {
            showAppointMode = savedInstanceState.getParcelable("showAppointMode");
            mData = savedInstanceState.getParcelable("mData");
            lampModeNameList = savedInstanceState.getStringArrayList("lampModeNameList");
            //增加标题
            title = savedInstanceState.getString(ARG_8683C_SET_APPOINT_TITLE, getString(R.string.device_time_setting));
        }

        //增加标题
        binding.tv8683cFeedSetAppointTitle.setText(title);

        // Must run before setViews, which reads the mode and colour lists this fills.
        initPickView();
        //喂料模式隐藏工作模式，显示出料数量
        switch (showAppointMode) {
            case APPOINTS_MODE_8683C_FEED:
                getUiDelegate().goneView(binding.rl8683cTimingMode);
                getUiDelegate().showView(binding.rl8683cTimingNum);
                break;
            case APPOINTS_MODE_8683C_LIGHT:
                showColorAndBrightness(true);
                break;
        }

        setViews();
    }


    @Override
    public void initView() {
        // Registration is needed for onEventMainThread to receive commands and is undone in
        // onDestroy.
        EventBus.getDefault().register(this);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Receives plain String events on the main thread. Either success command closes the editor,
     * and any other string is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(String command) {
        if (TextUtils.isEmpty(command)) {
            return;
        }
        if ("COMMAND_APPOINTS_DELETE_SUCCESS".equals(command)) {
            onBack();
        } else if ("COMMAND_APPOINTS_ADD_OR_UPDATE_SUCCESS".equals(command)) {
            onBack();
        }
    }

    @Override
    public void onSaveInstanceState(@androidx.annotation.NonNull Bundle outState) {
        // These keys must match the ones read in initData when there are no arguments.
        outState.putParcelable("showAppointMode", showAppointMode);
        outState.putParcelable("mData", mData);
        outState.putStringArrayList("lampModeNameList", lampModeNameList);
        //增加标题
        outState.putString(ARG_8683C_SET_APPOINT_TITLE, title);
        super.onSaveInstanceState(outState);
    }
}
