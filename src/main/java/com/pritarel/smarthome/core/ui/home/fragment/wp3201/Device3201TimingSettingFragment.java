/*
 * Edits one timing entry (open time, close time and weekly repetition) that the hosting activity's
 * Activity3201ViewModel saves or deletes. newFragment stores the bean in the arguments, and
 * initData reads it back. When there is no bean, setViews creates a new one whose number is "-1",
 * which later marks the save as an add. The two hour/minute pickers and the repetition dialog
 * write into mTimingData and the labels together. Saving checks the labels, then checks the other
 * timings in the ViewModel's settings page data for a clash, and only then observes the add or
 * update result and sends the request; a true result removes the fragment.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp3201;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.bigkoo.pickerview.view.TimePickerView;
import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.bean.AppointmentTiming2Bean;
import com.pritarel.smarthome.core.bean.Query3201SettingsBean;
import com.pritarel.smarthome.core.commons.base.BaseActivity;
import com.pritarel.smarthome.core.commons.base.BaseFragment;
import com.pritarel.smarthome.core.commons.utils.DateUtils;
import com.pritarel.smarthome.core.commons.utils.SmartHomeUtils;
import com.pritarel.smarthome.core.databinding.FragmentDevice3201TimingSettingsBinding;
import com.pritarel.smarthome.core.ui.home.activity.TimeSettingsWeeklyRepetitonActivity;
import com.pritarel.smarthome.core.view.dialog.ConfirmDialog;
import com.pritarel.smarthome.core.view.dialog.SelectRepetitionDialog;
import com.pritarel.smarthome.core.viewmodel.base.BaseGatewayViewModel;
import com.pritarel.smarthome.core.viewmodel.wp3201.Activity3201ViewModel;

import com.bigkoo.pickerview.builder.TimePickerBuilder;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 定时设置
 */
@SuppressLint("NonConstantResourceId")
public class Device3201TimingSettingFragment extends BaseFragment<FragmentDevice3201TimingSettingsBinding> {

    /**
     * Key under which newFragment stores the timing bean and initData reads it back.
     */
    private static final String BUNDLE_PARAMS_KEY_3201_TIMING = "BUNDLE_PARAMS_KEY_3201_TIMING";

    /**
     * Request code for the weekly repetition screen; onActivityResult acts only on results that
     * carry it.
     */
    private static final int DEVICE_3201_TIME_SETTINGS_RQ_CODE = 2103;

    /**
     * Taken from the activity-scoped ViewModelProvider, so it is shared with the activity; it also
     * supplies the settings page list that the conflict check reads.
     */
    private Activity3201ViewModel mViewModel;

    /**
     * 定时时间选择
     */
    private Calendar mSelectDate = Calendar.getInstance();

    /**
     * 关闭时间选择
     */
    private final Calendar mSelectClosingDate = Calendar.getInstance();

    /**
     * The timing being edited; the pickers, repetition choices, save and delete all read and write
     * this one object, which setViews creates when no bean was passed in.
     */
    private AppointmentTiming2Bean mTimingData;

    /**
     * Close-time picker; its callback stores the chosen "HH:mm" as the end time and redraws the
     * close label.
     */
    private TimePickerView mTpvClosingDate;

    /**
     * Open-time picker; its callback stores the chosen "HH:mm" as the open time and sets the open
     * label.
     */
    private TimePickerView mTpvDailyAdd;

    /**
     * 开启时间滚动结果
     */
    private String mOpenStartTime;

    /**
     * 结束时间滚动结果
     */
    private String mCloseStartTime;

    @Override
    public FragmentDevice3201TimingSettingsBinding createViewBinding(LayoutInflater inflater, ViewGroup container) {
        // attachToParent is false because the fragment framework attaches the returned root view
        // itself.
        return FragmentDevice3201TimingSettingsBinding.inflate(inflater, container, false);
    }

    /**
     * The observer removes itself on its first callback, so it handles exactly one delete result;
     * true closes the screen and false leaves it open.
     */
    private void addDeleteTimingListener() {
        if (mViewModel != null) {
            mViewModel.getDeleteTimingLiveData().observe(this, new Observer<Boolean>() {
                @Override
                public void onChanged(Boolean isDelete) {
                    mViewModel.getDeleteTimingLiveData().removeObserver(this);
                    if (isDelete) {
                        backSelf();
                    }
                }
            });
        }
    }

    /**
     * Same one-shot pattern as the delete listener, but it watches the add or the update LiveData
     * according to isAdd, which must match the flag given to updateTimingSettings.
     */
    private void addTimingResultListener(boolean isAdd) {
        if (mViewModel != null) {
            if (isAdd) {
                mViewModel.getAddTimingLiveData().observe(this, new Observer<Boolean>() {
                    @Override
                    public void onChanged(Boolean isAdd) {
                        mViewModel.getAddTimingLiveData().removeObserver(this);
                        if (isAdd) {
                            backSelf();
                        }
                    }
                });
            } else {
                mViewModel.getUpdateTimingLiveData().observe(this, new Observer<Boolean>() {
                    @Override
                    public void onChanged(Boolean isUpdate) {
                        mViewModel.getUpdateTimingLiveData().removeObserver(this);
                        if (isUpdate) {
                            backSelf();
                        }
                    }
                });
            }
        }
    }

    /**
     * Removes this fragment from the parent manager with the slide animations; back, a successful
     * save or delete, and confirming the conflict dialog all end here.
     */
    private void backSelf() {
        getParentFragmentManager().beginTransaction()
                .setCustomAnimations(R.anim.fragment_translate_into,
                        R.anim.fragment_translate_out)
                .remove(Device3201TimingSettingFragment.this)
                .commit();
    }

    /**
     * Cuts a full "yyyy-MM-dd HH:mm:ss" string down to its time part, e.g. a value ending in
     * 07:30:00 becomes "07:30"; empty input gives null.
     */
    private String getShowTime(String time){
        if (TextUtils.isEmpty(time)) return null;
        Date date = DateUtils.parseDate(time, "yyyy-MM-dd HH:mm:ss");
        return DateUtils.formatDate(date, "HH:mm");
    }

    /**
     * Both pickers enable only the fourth and fifth columns of the setType flags, hour and minute,
     * so the date part of the picked Date carries no meaning.
     */
    private void initPickView() {
        mTpvDailyAdd = new TimePickerBuilder(getActivity(), (date, v) -> {
            // The Date is formatted in full and then cut back to "HH:mm", so mTimingData always
            // holds bare hour:minute strings.
            mOpenStartTime = DateUtils.formatDate(date, "yyyy-MM-dd HH:mm:ss");
            String showTime = getShowTime(mOpenStartTime);
            // Remembered so that reopening the picker starts from the last choice.
            mSelectDate.setTime(date);
            binding.tv3201OpenTime.setText(showTime);
            mTimingData.setOpenTime(showTime);
            // The close label is redrawn because a new open time can change whether the close time
            // reads as the next day.
            setCloseTimeViews(showTime, mTimingData.getEndTime());
        })
                .setType(new boolean[]{false, false, false, true
                        , true, false})
                .setLineSpacingMultiplier(2)
                .isAlphaGradient(true)
                .build();
        mTpvClosingDate = new TimePickerBuilder(getActivity(), (date, v) -> {
            mCloseStartTime = DateUtils.formatDate(date, "yyyy-MM-dd HH:mm:ss");
            String showTime = getShowTime(mCloseStartTime);
            mSelectClosingDate.setTime(date);
            mTimingData.setEndTime(showTime);
            // The close label is set only through setCloseTimeViews, which adds the next-day
            // wording when needed.
            setCloseTimeViews(mTimingData.getOpenTime(),showTime);
        })
                .setType(new boolean[]{false, false, false, true
                        , true, false})
                .setLineSpacingMultiplier(2)
                .isAlphaGradient(true)
                .build();
    }

    private void initViewModel(){
        // Scoped to the activity, so it sees the same settings page data the activity loaded.
        mViewModel = new ViewModelProvider(activity).get(Activity3201ViewModel.class);
    }

    @Override
    public int getTitleBarId() {
        return 0;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Missing arguments or a null bean both lead to the add path in setViews.
        if (getArguments() != null){
            mTimingData = getArguments().getParcelable(BUNDLE_PARAMS_KEY_3201_TIMING);
        }
        initViewModel();
        initPickView();
        // Runs after the pickers are built; the click handlers need both the pickers and a
        // non-null mTimingData.
        setViews();
    }

    @Override
    public void initView() {

    }

    /**
     * 校验所有设置项
     */
    private boolean isAllSelectSettings(){
        // A setting counts as unset while its label still equals the "please select" text; the
        // check reads the labels, not mTimingData.
        String placolder = getString(R.string.settings_please_select);
        if (placolder.equals(binding.tv3201OpenTime.getText().toString()) ||
                placolder.equals(binding.tv3201CloseTime.getText().toString()) ||
                placolder.equals(binding.tv3201RepeatTime.getText().toString())){
            getUiDelegate().showShortToast(getString(R.string.please_complete_settings));
            return false;
        }
        return true;
    }

    /**
     * Passing null opens the screen for a new timing, because setViews then builds a fresh bean.
     */
    public static Device3201TimingSettingFragment newFragment(AppointmentTiming2Bean bean) {
        Device3201TimingSettingFragment fragment = new Device3201TimingSettingFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable(BUNDLE_PARAMS_KEY_3201_TIMING, bean);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public boolean monitorBackKey() {
        return true;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The returned flag array sets both the repeat label and the week string stored on
        // mTimingData.
        if (requestCode == DEVICE_3201_TIME_SETTINGS_RQ_CODE && data != null) {
            int[] weeksArray = data.getIntArrayExtra("weekRepetionArray");
            binding.tv3201RepeatTime.setText(SmartHomeUtils.getWeekdayNames(weeksArray));
            mTimingData.setWeek(SmartHomeUtils.weekFlagsToString(SmartHomeUtils.flagsToInt(weeksArray)));
        }
    }

    @Override
    public void onBack() {
        // A hardware back press closes the screen the same way as the back icon.
        backSelf();
    }

    /**
     * 保存定时
     */
    private void saveTimingSettings(){
        if (isAllSelectSettings()){
            // A number of "-1" is the marker setViews gives a new timing, so the save becomes an
            // add; any other number updates that existing entry.
            boolean isAdd = "-1".equals(mTimingData.getNumber());
            // A conflict stops the save before any observer is registered or any request is sent.
            if (!conflictFilter(mTimingData, isAdd)) {
                addTimingResultListener(isAdd);
                mViewModel.updateTimingSettings(mTimingData, isAdd);
            }
        }
    }

    @Override
    public void setListener() {
        binding.iv3201TimingSettingBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                backSelf();
            }
        });
        binding.tv3201TimingSettingSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveTimingSettings();
            }
        });
        binding.tv3201TimeDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The delete request goes out first, and its result is then picked up by the
                // one-shot observer.
                mViewModel.deleteTimingSettings(mTimingData);
                addDeleteTimingListener();

            }
        });
        binding.rl3201OpenTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picker is seeded with the last chosen time; before any choice this is the
                // current time from Calendar.getInstance.
                mTpvDailyAdd.setDate(mSelectDate);
                mTpvDailyAdd.show();
            }
        });
        binding.rl3201CloseTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mTpvClosingDate.setDate(mSelectClosingDate);
                mTpvClosingDate.show();
            }
        });
        // "Once" writes all-zero flags, "every day" writes all-one flags, "customize" opens the
        // weekly screen, and only "cancel" dismisses the dialog here.
        binding.rl3201RepeatTime.setOnClickListener(v -> {
            new SelectRepetitionDialog.SelectRepetitionBuilder((BaseActivity) getActivity())
                    .setCancelable(true)
                    .setListener((dialog, viewId) -> {
                        if (viewId.getId() == R.id.bt_select_repetion_one) {/*单次*/
                            // Seven zero flags mean a single run; conflictFilter compares such a
                            // timing against every day.
                            int[] selectweeks = {0, 0, 0, 0, 0, 0, 0};
                            binding.tv3201RepeatTime.setText(SmartHomeUtils.getWeekdayNames(selectweeks));
                            mTimingData.setWeek(SmartHomeUtils.weekFlagsToString(SmartHomeUtils.flagsToInt(selectweeks)));
                            return;
                        }

                        if (viewId.getId() == R.id.bt_select_repetion_every_day) {/*每天*/
                            int[] selectweeks = {1, 1, 1, 1, 1, 1, 1};
                            binding.tv3201RepeatTime.setText(SmartHomeUtils.getWeekdayNames(selectweeks));
                            mTimingData.setWeek(SmartHomeUtils.weekFlagsToString(SmartHomeUtils.flagsToInt(selectweeks)));
                            return;
                        }

                        if (viewId.getId() == R.id.bt_select_repetion_customize) {/*自定义*/
                            Bundle bundle = new Bundle();
                            // The weekly screen opens with the timing's current flags
                            // pre-selected.
                            bundle.putIntArray("slectWeeks", SmartHomeUtils.parseWeekFlags(mTimingData.getWeek()));
                            readyGoForResult(TimeSettingsWeeklyRepetitonActivity.class,
                                    DEVICE_3201_TIME_SETTINGS_RQ_CODE,
                                    bundle);
                            return;
                        }

                        if (viewId.getId() == R.id.bt_select_repetion_cancel) {/*取消*/
                            dialog.dismiss();
                        }
                    })
                    .show();
        });
    }

    /**
     * 设置关闭时间显示，如果结束时间不晚于开始时间，那么显示为第二天关闭
     */
    private void setCloseTimeViews(String openTime,String endTime){
        // Without an end time the close label is left untouched.
        if (TextUtils.isEmpty(endTime)) return;
        if (!TextUtils.isEmpty(openTime)) {
            // A result of zero or less means the end is not after the open time, e.g. open 22:00
            // and end 06:00, so the label shows the next-day wording; equal times also count as
            // the next day.
            long diffSeconds = DateUtils.getDiffSeconds(endTime, openTime, "HH:mm");
            if (diffSeconds <= 0) {
                endTime = getString(R.string.next_day_placeholder, endTime);
            }
        }
        binding.tv3201CloseTime.setText(endTime);
    }

    private void setViews(){
        // Edit path: the labels are filled from the existing bean, and the repeat label only when
        // a week string exists.
        if (mTimingData != null){
            String openTime = mTimingData.getOpenTime();
            setCloseTimeViews(openTime,mTimingData.getEndTime());
            binding.tv3201OpenTime.setText(openTime);
            if (!TextUtils.isEmpty(mTimingData.getWeek())){
                String revisedTimer = SmartHomeUtils.formatRepeatSummary(mTimingData.getWeek());
                binding.tv3201RepeatTime.setText(revisedTimer);
            }
        }else {
            // Add path: the delete button is hidden and the new timing starts enabled with "1".
            mTimingData = new AppointmentTiming2Bean();
            //新增
            binding.tv3201TimeDelete.setVisibility(View.GONE);
            mTimingData.setIsOpen("1");
            //默认新增时间序号为 -1
            mTimingData.setNumber("-1");
        }
    }

    /**
     * 提示定时冲突
     */
    private void showTimingLimitDialog(String timeNumber){
        // Turns the clashing timing's number into its 1-based position in the settings list, e.g.
        // the third entry shows "3"; if no entry matches, the raw number is shown. The dialog
        // appears only when the list is non-empty, and confirming it closes this screen.
        Query3201SettingsBean value = null;
        if (mViewModel.getSettingsPageLiveData().getValue() != null){
            value = mViewModel.getSettingsPageLiveData().getValue();
            List<AppointmentTiming2Bean> list = value.getTimingList();
            if (!BaseFragment.isEmpty(list)){
                for (int i = 0; i < list.size(); i++) {
                    if (list.get(i).getNumber().equals(timeNumber)) {
                        //获取冲突定时的次序
                        timeNumber = String.valueOf(i + 1);
                        break;
                    }
                }
                new ConfirmDialog.Builder((BaseActivity) getActivity())
                        .setMessage(getString(R.string.timing_conflict_tips, timeNumber))
                        .setConfirmText(getString(R.string.permission_disagree_confirm))
                        .setCancelText("")
                        .setListener(new ConfirmDialog.ConfirmDialogListener() {
                            @Override
                            public void onConfirm(Dialog confirmDialog) {
                                backSelf();
                            }

                            @Override
                            public void onCancel(Dialog confirmDialog) {
                                confirmDialog.dismiss();
                            }
                        })
                        .show();
            }
        }
    }

    /**
     * 是否有冲突的定时，需要提示
     */
    public boolean conflictFilter(AppointmentTiming2Bean bean, boolean isAdd) {
        // Returns false when there is no settings page data or no list, so the save then goes
        // ahead unchecked. Otherwise the first other timing that shares a day and makes
        // compareTimingTime return true shows the dialog and stops the save.
        boolean isConflict = false;
        Query3201SettingsBean value = mViewModel.getSettingsPageLiveData().getValue();
        if (value == null) return false;
        List<AppointmentTiming2Bean> timingList = value.getTimingList();
        if (timingList == null) return false;

        List<AppointmentTiming2Bean> beans = new ArrayList<>(timingList);
        int[] week1 = SmartHomeUtils.parseWeekFlags(bean.getWeek());
        // A single-run timing is treated as running every day, so a one-off timing is checked, for
        // example, against a Monday-only timing on Monday.
        if (BaseGatewayViewModel.arrayToWeek(week1) == 0) {
            //如果是单次要带上去比较
            week1 = new int[]{1, 1, 1, 1, 1, 1, 1};
        }
        for (AppointmentTiming2Bean appointmentTiming : beans) {
            // When updating, the entry with the same number is the stored copy of this timing and
            // is skipped; a new timing's "-1" matches nothing, so nothing is skipped.
            if (!isAdd && appointmentTiming.getNumber().equals(bean.getNumber())) continue;//自己跳出
            int[] week2 = SmartHomeUtils.parseWeekFlags(appointmentTiming.getWeek());
            if (BaseGatewayViewModel.arrayToWeek(week2) == 0) {
                //如果是单次要带上去比较
                week2 = new int[]{1, 1, 1, 1, 1, 1, 1};
            }
            // The days are compared by index, so both flag arrays must use the same day order.
            for (int i = 0; i < week2.length; i++) {//遍历每一天
                if (week2[i] == 1 && week1[i] == 1){//当天存在单次或每天循环定时
                    if (BaseGatewayViewModel.compareTimingTime(appointmentTiming.getOpenTime(), appointmentTiming.getEndTime(), bean.getOpenTime(), bean.getEndTime())){
                        showTimingLimitDialog(appointmentTiming.getNumber());
                        return true;
                    }
                }
            }
        }
        return isConflict;
    }
}
