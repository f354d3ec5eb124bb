/*
 * Lets the user create or edit one scheduled on/off timing for a device: pick an open time, a
 * close time and the weekdays it repeats, then save or delete it through the activity-scoped
 * Activity3210ViewModel. Passing a bean to newFragment selects edit mode; without one, setViews
 * builds a fresh bean with number "0" and defaults, which saveAppoint later reads as an add.
 * Picker callbacks write the chosen HH:mm strings into the bean and recompute its duration, while
 * the weekday dialog and onActivityResult write its week string. Before saving, appointFilter
 * compares the bean with the view model's stored list and blocks overlaps. Request results arrive
 * through LiveData observers that close the fragment on success.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp3210;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;

import com.bigkoo.pickerview.view.TimePickerView;
import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.bean.AppointmentTimingBean;
import com.pritarel.smarthome.core.commons.base.BaseActivity;
import com.pritarel.smarthome.core.commons.base.BaseFragment;
import com.pritarel.smarthome.core.commons.utils.DateUtils;
import com.pritarel.smarthome.core.databinding.Fragment3210SetAppointBinding;
import com.pritarel.smarthome.core.ui.home.activity.TimeSettingsWeeklyRepetitonActivity;
import com.pritarel.smarthome.core.view.dialog.ConfirmDialog;
import com.pritarel.smarthome.core.view.dialog.SelectRepetitionDialog;
import com.pritarel.smarthome.core.view.dialog.ToastDialog;
import com.pritarel.smarthome.core.viewmodel.base.ScheduleUtils;
import com.pritarel.smarthome.core.viewmodel.wp3210.Activity3210ViewModel;
import com.pritarel.smarthome.core.viewmodel.wp8613.Activity8613ViewModel;

import com.bigkoo.pickerview.builder.TimePickerBuilder;

import java.util.Calendar;
import java.util.List;

/**
 * 类描述：定时目的：定时时间设置
 */
@SuppressLint("NonConstantResourceId")
public class Device3210SetAppointFragment extends BaseFragment<Fragment3210SetAppointBinding> {
    // 私有常量
    private static final int REQUEST_CODE_3210_SET_APPOINT = 0x3931; // 设置预约请求码
    /**
     * Bundle key under which newFragment stores the bean and initArguments reads it back.
     */
    private static final String ARG_PARAMS_3210_SET_APPOINT = "ARG_PARAMS_3210_SET_APPOINT"; // 3210定时参数

    /**
     * Set once by setViews: true when no bean was passed. Only the save-success message reads it;
     * saveAppoint decides add versus edit on its own from the bean's number.
     */
    private boolean isAdd; // 是否添加预约

    // 成员变量
    private TimePickerView mTpvDailyAdd,mTpvClosingDate; // 时间选择控件
    /**
     * Clock strings in HH:mm form; both must be non-empty before setModelStartLen can derive a
     * duration.
     */
    private String mOpenStartTime,mCloseStartTime; // 开机开始时间  关机开始时间
    /**
     * Keep the last picked times so each picker reopens on its previous selection; until a pick
     * they hold the moment the fragment was created, even in edit mode.
     */
    private final Calendar mSelectDate = Calendar.getInstance(),mSelectClosingDate = Calendar.getInstance(); // 选择日期
    /**
     * The bean being edited; after setViews it is never null, and every picker, weekday choice and
     * save goes through it.
     */
    private AppointmentTimingBean mData; // 数据
    /**
     * Obtained from the activity's provider, so it is shared with the activity and holds the
     * stored appointment list used for conflict checks.
     */
    private Activity3210ViewModel mViewModel; // 视图模型

    /**
     * A null bean opens the page in add mode, a non-null one in edit mode.
     */
    public static Device3210SetAppointFragment newFragment(AppointmentTimingBean data) {
        Device3210SetAppointFragment fragment = new Device3210SetAppointFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable(ARG_PARAMS_3210_SET_APPOINT, data);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public Fragment3210SetAppointBinding createViewBinding(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        return Fragment3210SetAppointBinding.inflate(layoutInflater, viewGroup, false);
    }

    @Override
    public void initView() {

    }

    /**
     * Order matters: arguments must be read before setViews chooses the mode, and setViews must
     * run before any picker callback, since those write into mData.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        initArguments(); // 初始化参数
        initViewModel(); // 初始化视图模型
        initPickView(); // 初始化选择视图
        setViews(); // 设置视图
    }

    /**
     * 初始化参数
     */
    private void initArguments() {
        if (getArguments() != null) {
            mData = getArguments().getParcelable(ARG_PARAMS_3210_SET_APPOINT); // 获取设备预约数据
        }
    }

    /**
     * 初始化视图模型
     */
    private void initViewModel() {
        mViewModel = new ViewModelProvider(activity).get(Activity3210ViewModel.class);
    }

    /**
     * 初始化选择视图
     */
    private void initPickView() {
        // 起始选择
        mTpvDailyAdd = new TimePickerBuilder(getActivity(), (date, v) -> {
            // Open-time pick: remember the Calendar, show and store the HH:mm text, then redraw
            // the close label, since its next-day wording depends on both ends, and recompute the
            // duration. The type flags show only the hour and minute columns.
            mSelectDate.setTime(date);
            mOpenStartTime = DateUtils.formatDate(date, "HH:mm");
            binding.tvOpenTime3210SetAppoint.setText(mOpenStartTime);
            mData.setOpenTime(mOpenStartTime);
            setCloseTimeViews(mOpenStartTime,mCloseStartTime);
            setModelStartLen();
        }).setType(new boolean[]{false, false, false, true, true, false}).setLineSpacingMultiplier(2).isDialog(true).build();
        // 结束选择
        mTpvClosingDate = new TimePickerBuilder(getActivity(), (date, v) -> {
            // Close-time pick mirrors the open one but leaves the close label to
            // setCloseTimeViews, which may add next-day wording; the bean gets the plain HH:mm as
            // its end time.
            mSelectClosingDate.setTime(date);
            mCloseStartTime = DateUtils.formatDate(date, "HH:mm");
            mData.setEndTime(mCloseStartTime);
            setCloseTimeViews(mOpenStartTime,mCloseStartTime);
            setModelStartLen();
        }).setType(new boolean[]{false, false, false, true, true, false}).setLineSpacingMultiplier(2).isDialog(true).build();

    }

    /**
     * 设置视图
     */
    private void setViews() {
        // 判断是否编辑模式
        if (mData != null) {
            // Edit mode: the close time is rebuilt from the open time plus startDuration, which
            // must parse as a whole number here. Example: open "22:00" with duration "90" passes
            // 90 / 60.0f = 1.5 to DateUtils.getTimeAfterMinutes.
            isAdd = false;
            binding.tvOpenTime3210SetAppoint.setText(mData.getOpenTime());
            binding.tvWeek3210SetAppoint.setText(ScheduleUtils.getWeekdaysTextFromString(mData.getWeek()));
            mOpenStartTime = mData.getOpenTime();
            int open = Integer.parseInt(mData.getStartDuration());
            mCloseStartTime = DateUtils.getTimeAfterMinutes( mOpenStartTime,(open / 60.0f));
            setCloseTimeViews(mOpenStartTime,mCloseStartTime);
        } else {
            // Add mode: number "0" marks an unsaved timing (saveAppoint checks it), delete is
            // hidden because nothing is stored yet, and startDuration "0.5" stays until both times
            // are picked.
            isAdd = true;
            mData = new AppointmentTimingBean();
            binding.tvDelete3210SetAppoint.setVisibility(View.GONE);
            mData.setIsOpen("1");
            mData.setNumber("0");
            mData.setStartDuration("0.5");
        }
    }

    /**
     * 设置停止时间显示
     */
    private void setCloseTimeViews(String startTime, String endTime){
        // Nothing to show until a close time exists; the open time alone is optional.
        if (TextUtils.isEmpty(endTime)) {
            return;
        }
        String displayEndTime = endTime;
        if (!TextUtils.isEmpty(startTime)){
            // A zero or negative difference means the close time is not later than the open time
            // on the clock, so it is shown with the next-day text; e.g. open 08:00 and close 08:00
            // give 0 and display as next day.
            long diffSeconds = DateUtils.getDiffSeconds(endTime, startTime, "HH:mm");
            if (diffSeconds <= 0){
                displayEndTime = getString(R.string.next_day_placeholder,endTime);
            }
        }
        binding.tvEndTime3210SetAppoint.setText(displayEndTime);
    }

    /**
     * 设置监听器
     */
    @SuppressLint("CheckResult")
    @Override
    public void setListener() {
        // 删除预约
        rxClickById(R.id.tv_delete_3210_set_appoint)
                .subscribe(obj -> {
                    // The observer is attached only when the view model accepts the request;
                    // LiveData hands a new observer its current value, so a state already posted
                    // during the call is still delivered.
                    if (mViewModel.deleteAppoint(Integer.parseInt(mData.getNumber()))) {
                        addDeleteAppointListener();
                    }
                });
        // 返回按钮
        rxClickById(binding.ivBack3210SetAppoint).subscribe(obj -> backSelf());
        // 开始时间
        rxClickById(binding.rlOpenTime3210SetAppoint).subscribe(obj -> {
            mTpvDailyAdd.setDate(mSelectDate);
            mTpvDailyAdd.show();
        });
        // 结束时间
        rxClickById(binding.rlEndTime3210SetAppoint).subscribe(obj -> {
            mTpvClosingDate.setDate(mSelectClosingDate);
            mTpvClosingDate.show();
        });
        // 保存事件
        rxClickById(binding.tvSave3210SetAppoint).subscribe(obj -> saveAppoint());
        // 星期重复
        rxClickById(R.id.rl_week_3210_set_appoint).subscribe( obj -> new SelectRepetitionDialog.SelectRepetitionBuilder(((BaseActivity) getActivity()))
                .setDismissOnClick(true)
                .setListener((dialog, v) -> {
                    int viewId = v.getId();
                    // "Once" stores all seven flags as 0, which appointFilter treats as every day
                    // when checking conflicts; "every day" stores all seven as 1.
                    if (viewId == R.id.bt_select_repetion_one) {
                        int[] week = new int[]{0, 0, 0, 0, 0, 0, 0};
                        binding.tvWeek3210SetAppoint.setText(ScheduleUtils.buildWeekdaysText(week));
                        mData.setWeek(ScheduleUtils.weekBitsToString(week));
                    } else if (viewId == R.id.bt_select_repetion_every_day) {
                        int[] list = new int[]{1, 1, 1, 1, 1, 1, 1};
                        binding.tvWeek3210SetAppoint.setText(ScheduleUtils.buildWeekdaysText(list));
                        mData.setWeek(ScheduleUtils.weekBitsToString(list));
                    } else if (viewId == R.id.bt_select_repetion_customize) {
                        Bundle repetionBundle = new Bundle();
                        // The current week bits go to the weekly-repetition screen under
                        // "slectWeeks"; its choice comes back in onActivityResult, matched by
                        // REQUEST_CODE_3210_SET_APPOINT.
                        repetionBundle.putIntArray("slectWeeks", ScheduleUtils.parseWeekBits(mData.getWeek()));
                        readyGoForResult(TimeSettingsWeeklyRepetitonActivity.class, REQUEST_CODE_3210_SET_APPOINT, repetionBundle);
                    } else if (viewId == R.id.bt_select_repetion_cancel) {
                        dialog.dismiss();
                    }
                }).show()
        );
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the request code and a non-null intent are checked, not resultCode; the returned
        // "weekRepetionArray" replaces both the label and the bean's week string.
        if (requestCode == REQUEST_CODE_3210_SET_APPOINT && data != null) {
            int[] weekRepetion = data.getIntArrayExtra("weekRepetionArray");
            binding.tvWeek3210SetAppoint.setText(ScheduleUtils.buildWeekdaysText(weekRepetion));
            mData.setWeek(ScheduleUtils.weekBitsToString(weekRepetion));
        }
    }

    @Override
    public int getTitleBarId() {
        return 0;
    }

    @Override
    public void onBack() {
        backSelf();
    }

    @Override
    public boolean monitorBackKey() {
        // Returning true routes the back key to onBack, which closes this fragment the same way as
        // the back button.
        return true;
    }

    /**
     * 关闭自身
     */
    private void backSelf() {
        // The view model outlives this fragment, so both observers are removed before it leaves.
        mViewModel.getSetAppointStatusLiveData().getStateLiveData().removeObservers(this);
        mViewModel.getDeleteAppointStatusLiveData().getStateLiveData().removeObservers(this);
        // Removing itself from the parent manager with the slide animations returns to the
        // previous page.
        FragmentManager fragmentManager = getParentFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.setCustomAnimations(R.anim.fragment_translate_into, R.anim.fragment_translate_out);
        transaction.remove(this).commit();
    }

    /**
     * 添加删除预约监听器
     */
    private void addDeleteAppointListener() {
        // Clearing earlier observers first keeps repeated delete taps from stacking observers that
        // would each show the result toast and close the page.
        mViewModel.getDeleteAppointStatusLiveData().getStateLiveData().removeObservers(this);
        mViewModel.getDeleteAppointStatusLiveData().getStateLiveData().observe(this, state -> {
            switch (state) {
                // On success the progress dialog closes, a finish toast shows and the page closes;
                // states not listed in the switch cause no UI change.
                case SUCCESS:
                    getUiDelegate().dismissDialog();
                    getUiDelegate().showToastDialog(getString(R.string.SETTINGS_1320_DELETE_TIMING_SUCCESS), ToastDialog.Type.FINISH);
                    backSelf();
                    break;
                case LOADING:
                    getUiDelegate().showDialog(getString(R.string.moving_room_device));
                    break;
                case ERROR:
                    getUiDelegate().dismissDialog();
                    getUiDelegate().showToastDialog(getString(R.string.SETTINGS_1320_DELETE_TIMING_FAIL), ToastDialog.Type.ERROR);
                    break;
            }
        });
    }

    /**
     * 添加设置预约监听器
     */
    private void addSetAppointListener() {
        // Same clearing as for delete, so each save has only one observer.
        mViewModel.getSetAppointStatusLiveData().getStateLiveData().removeObservers(this);
        mViewModel.getSetAppointStatusLiveData().getStateLiveData().observe(this, state -> {
            switch (state) {
                case SUCCESS:
                    getUiDelegate().dismissDialog();
                    // Uses the isAdd field set by setViews, not saveAppoint's local flag.
                    String success = getString(isAdd ? R.string.SETTINGS_1320_ADD_TIMING_SUCCESS : R.string.update_home_successfully);
                    getUiDelegate().showToastDialog(success, ToastDialog.Type.FINISH);
                    backSelf();
                    break;
                case LOADING:
                    getUiDelegate().showDialog(getString(R.string.moving_room_device));
                    break;
                case ERROR:
                    getUiDelegate().dismissDialog();
                    // The set-appoint wrapper carries an integer status beside its state; it is
                    // read only on error to pick the message.
                    int setAppointStatus = mViewModel.getSetAppointStatusLiveData().getValue();
                    // 状态为0表示预约定时已达上限
                    String error = getString(setAppointStatus == 0 ? R.string.appointment_timing_num_is_full : R.string.operate_failed_try_again);
                    getUiDelegate().showToastDialog(error, ToastDialog.Type.ERROR);
                    break;
            }
        });
    }

    /**
     * 判断是否所有设置项均已选择
     */
    private boolean isAllSelectSettings() {
        String lackSettings = getString(R.string.settings_please_select);
        // A field still showing the "please select" text counts as unset, so the check depends on
        // the labels, not on the bean; a close label with next-day wording never matches.
        boolean isStart = lackSettings.equals(binding.tvOpenTime3210SetAppoint.getText().toString());
        boolean isEnd = lackSettings.equals(binding.tvEndTime3210SetAppoint.getText().toString());
        boolean isWeek = lackSettings.equals(binding.tvWeek3210SetAppoint.getText().toString());
        if (isStart || isEnd || isWeek) {
            getUiDelegate().showShortToast(getString(com.pritarel.smarthome.core.R.string.please_complete_settings));
            return false;
        }
        return true;
    }

    /**
     * 保存预约
     */
    private void saveAppoint() {
        if (!isAllSelectSettings()) {
            return;
        }

        // This local flag shadows the field: a bean whose number is "0" has not been saved, so
        // appointFilter must not skip any stored entry as itself.
        boolean isAdd = "0".equals(mData.getNumber());
        if (appointFilter(mData,isAdd)) {
            return;
        }

        // setAppoint returning false means no request went out, so no observer is attached.
        if (mViewModel.setAppoint(mData)) {
            addSetAppointListener();
        }
    }

    /**
     * 预约过滤器
     *
     * @param isAdd                 设置过滤是添加还是修改
     */
    public boolean appointFilter(AppointmentTimingBean appointmentTimingBean, boolean isAdd) {
        List<AppointmentTimingBean> list = mViewModel.getAppointLiveData().getValue();
        // With no stored list or an empty one, nothing can conflict.
        if (isEmpty(list)) {
            return false;
        }
        int[] week = ScheduleUtils.parseWeekBits(appointmentTimingBean.getWeek());
        // An all-zero week (the "once" choice) is widened to all seven days, so a one-time timing
        // is checked against every weekday.
        if (ScheduleUtils.reversedBitsToValue(week) == 0){
            week = new int[]{1,1,1,1,1,1,1};
        }
        // 查找当前编辑时间是否与其他闹钟时间段重合
        for (int j = 0; j < list.size(); j++) {
            // When editing, the stored copy with the same number is skipped so the bean is not
            // compared with itself.
            if (!isAdd && list.get(j).getNumber().equals(appointmentTimingBean.getNumber())) {
                continue;
            }
            int[] weekRe = ScheduleUtils.parseWeekBits(list.get(j).getWeek());
            if (ScheduleUtils.reversedBitsToValue(weekRe) == 0){
                weekRe = new int[]{1,1,1,1,1,1,1};
            }
            // Index k of weekRe is also used on week, so week must be at least as long. The spans
            // do not depend on k, so a pair conflicts as soon as they share any day and their
            // spans overlap.
            for (int k = 0; k < weekRe.length; k++) {
                if (weekRe[k] == 1 && week[k] == 1){
                    // Durations are parsed as float, truncated to whole minutes, then passed
                    // divided by 60; e.g. "90" gives 1.5 and "0.5" gives 0. A null span from
                    // getTimeSpan never counts as an overlap.
                    int originDuration = (int)Float.parseFloat(list.get(j).getStartDuration());
                    String[] originTimeSpan = ScheduleUtils.getTimeSpan(list.get(j).getOpenTime(),originDuration / 60.0F);
                    int currentDuration = (int)Float.parseFloat(appointmentTimingBean.getStartDuration());
                    String[] currentTimeSpan = ScheduleUtils.getTimeSpan(appointmentTimingBean.getOpenTime(), currentDuration / 60.0F);
                    if (null != originTimeSpan && null != currentTimeSpan && ScheduleUtils.isTimeRangeOverlap(originTimeSpan[0], originTimeSpan[1], currentTimeSpan[0], currentTimeSpan[1])) {
                        // The dialog names the clashing entry; returning true makes saveAppoint
                        // stop before any request.
                        showTimingLimitDialog(list.get(j).getNumber());
                        return true;
                    }
                }
            }
        }
        return false;
    }

    // 显示定时冲突提示对话框
    private void showTimingLimitDialog(String numberStr) {
        List<AppointmentTimingBean> list = mViewModel.getAppointLiveData().getValue();
        if (isEmpty(list)) {
            return;
        }
        for (int i = 0; i < list.size(); i++) {
            // The stored number is replaced by the entry's 1-based position in the list, e.g. the
            // third entry shows as 3; if none matches, the raw number is shown.
            if (list.get(i).getNumber().equals(numberStr)) {
                numberStr = String.valueOf(i + 1);
                break;
            }
        }
        new ConfirmDialog.Builder((BaseActivity) getActivity())
                .setMessage(getString(R.string.timing_conflict_tips, numberStr))
                .setConfirmText(getString(R.string.permission_disagree_confirm))
                .setCancelText("")
                .setListener(new ConfirmDialog.ConfirmDialogListener() {
                    @Override
                    public void onConfirm(Dialog dialog) {
                        // Confirming the conflict notice leaves the page without saving.
                        backSelf();
                    }

                    @Override
                    public void onCancel(Dialog dialog) {
                        dialog.dismiss();
                    }
                }).show();
    }

    /**
     * 设置模式的启动时长
     */
    private void setModelStartLen() {
        // 判断是否可以计算出时间长度
        if (!TextUtils.isEmpty(mOpenStartTime) && !TextUtils.isEmpty(mCloseStartTime) && mData != null) {
            // Reached only after a pick once both times exist; the interval between the two HH:mm
            // strings comes from Activity8613ViewModel's static helper and is stored as
            // startDuration text, which appointFilter and edit mode later parse.
            long minute = Activity8613ViewModel.calculateStartEndTimeInterval(mOpenStartTime, mCloseStartTime);
            mData.setStartDuration(String.valueOf(minute));
        }
    }
}
