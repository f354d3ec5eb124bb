/*
 * Edits one appointment timing for the 8631 device, or creates one when no bean is passed in, and
 * saves or deletes it through the activity-scoped Activity8631ViewModel. Two hour-and-minute
 * pickers set the open and end times, and from these the duration in seconds is written into the
 * bean; the repetition dialog or the weekly-repetition activity fills in the week string. Saving
 * first checks that every row was picked, then checks for overlaps with the timings held in the
 * ViewModel's appointment list, and only then calls setAppoint. A state observer then shows
 * progress, an error or success, and on success removes the fragment.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp8631;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import com.bigkoo.pickerview.view.TimePickerView;
import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.bean.AppointmentTimingBean;
import com.pritarel.smarthome.core.commons.base.BaseActivity;
import com.pritarel.smarthome.core.commons.base.BaseFragment;
import com.pritarel.smarthome.core.commons.utils.DateUtils;
import com.pritarel.smarthome.core.databinding.Fragment8631SetAppointBinding;
import com.pritarel.smarthome.core.ui.home.activity.TimeSettingsWeeklyRepetitonActivity;
import com.pritarel.smarthome.core.view.dialog.ConfirmDialog;
import com.pritarel.smarthome.core.view.dialog.SelectRepetitionDialog;
import com.pritarel.smarthome.core.view.dialog.ToastDialog;
import com.pritarel.smarthome.core.viewmodel.base.ScheduleUtils;
import com.pritarel.smarthome.core.viewmodel.wp8631.Activity8631ViewModel;

import com.bigkoo.pickerview.builder.TimePickerBuilder;

import java.util.Calendar;
import java.util.List;

/**
 * 8631预约定时设置Fragment
 */
@SuppressLint("NonConstantResourceId")
public class Device8631SetAppointFragment extends BaseFragment<Fragment8631SetAppointBinding> {

    /**
     * Bundle key that newFragment writes and initData reads, so the two must stay equal.
     */
    private static final String ARG_8631_SET_APPOINT = "ARG_8631_SET_APPOINT";
    /**
     * Links the customize launch in the repetition dialog with the result check in
     * onActivityResult.
     */
    private static final int REQUEST_CODE_8631_SET_APPOINT = 8631;
    private Activity8631ViewModel mViewModel;
    private TimePickerView mTpvDailyAdd;
    private TimePickerView mTpvClosingDate;
    /**
     * Last open time picked, starting at the current time; it is passed back to the picker so that
     * reopening it shows the previous choice.
     */
    private final Calendar mSelectDate = Calendar.getInstance();//获取系统的日期
    private final Calendar mSelectClosingDate = Calendar.getInstance();//获取系统的日期
    /**
     * Plain HH:mm end time, kept without the next-day label so that setDeviceStartLen can still
     * parse it when only the open time changes later.
     */
    private String mEndTime;
    /**
     * Bean being edited; the pickers and week choices write into it directly, and setViews creates
     * it in add mode.
     */
    private AppointmentTimingBean mData;
    /**
     * Set by setViews: true when no bean was passed in; it picks the success message after a save.
     */
    private boolean isAdd;

    /**
     * A null data argument is allowed and leads setViews into add mode.
     */
    public static Device8631SetAppointFragment newFragment(AppointmentTimingBean data) {
        Device8631SetAppointFragment fragment = new Device8631SetAppointFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable(ARG_8631_SET_APPOINT, data);
        fragment.setArguments(bundle);
        return fragment;

    }

    @Override
    public Fragment8631SetAppointBinding createViewBinding(LayoutInflater inflater, ViewGroup container) {
        return Fragment8631SetAppointBinding.inflate(inflater, container, false);
    }

    @Override
    public int getTitleBarId() {
        return 0;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The ViewModel must be obtained before setViews, because setViews fills the rows from
        // mData.
        if (getArguments() != null) {
            mData = getArguments().getParcelable(ARG_8631_SET_APPOINT);
        }
        initViewModel();
        setViews();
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
        backSelf();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Takes the week array from the customize activity, shows it as text and stores it in the
        // bean as the week string; without a returned Intent nothing changes.
        if (requestCode == REQUEST_CODE_8631_SET_APPOINT && data != null) {
            int[] weekArr = data.getIntArrayExtra("weekRepetionArray");
            binding.tvWeek8631SetAppoint.setText(ScheduleUtils.buildWeekdaysText(weekArr));
            mData.setWeek(ScheduleUtils.weekBitsToString(weekArr));
        }
    }

    @SuppressLint("CheckResult")
    @Override
    public void setListener() {
        // The number is parsed as an int for the delete call, and the observer is attached only
        // when deleteAppoint reports that the request was accepted.
        rxClickById(R.id.tv_delete_8631_set_appoint)
                .subscribe(o -> {
                    if (mViewModel.deleteAppoint(Integer.parseInt(mData.getNumber()))) {
                        addDeleteAppointListener();
                    }
                });
        rxClickById(binding.ivBack8631SetAppoint)
                .subscribe(o -> backSelf());
        // Each picker is reset to the last chosen time before it is shown.
        rxClickById(binding.rlCloseTime8631SetAppoint)
                .subscribe(o -> {
                    mTpvClosingDate.setDate(mSelectClosingDate);
                    mTpvClosingDate.show();
                });
        rxClickById(binding.rlOpenTime8631SetAppoint)
                .subscribe(o -> {
                    mTpvDailyAdd.setDate(mSelectDate);
                    mTpvDailyAdd.show();
                });

        rxClickById(binding.tvSave8631SetAppoint)
                .subscribe(o -> saveAppoint());
        // Two fixed choices set the seven day flags all to 0 or all to 1; the third opens the
        // weekly activity, seeded with the current week bits, for a result.
        rxClickById(R.id.rl_week_8631_set_appoint)
                .subscribe(o -> {
                    new SelectRepetitionDialog.SelectRepetitionBuilder((BaseActivity) getActivity())
                            .setDismissOnClick(true)
                            .setListener((dialog, view) -> {
                                int id = view.getId();
                                if (id == R.id.bt_select_repetion_one) {
                                    // An all-zero week is later treated by appointFilter as every
                                    // day when it looks for conflicts.
                                    int[] weekArr = new int[]{0, 0, 0, 0, 0, 0, 0};
                                    binding.tvWeek8631SetAppoint.setText(ScheduleUtils.buildWeekdaysText(weekArr));
                                    mData.setWeek(ScheduleUtils.weekBitsToString(weekArr));
                                } else if (id == R.id.bt_select_repetion_every_day) {
                                    int[] weekArr = new int[]{1, 1, 1, 1, 1, 1, 1};
                                    binding.tvWeek8631SetAppoint.setText(ScheduleUtils.buildWeekdaysText(weekArr));
                                    mData.setWeek(ScheduleUtils.weekBitsToString(weekArr));
                                } else if (id == R.id.bt_select_repetion_customize) {
                                    Bundle bundle = new Bundle();
                                    bundle.putIntArray("slectWeeks", ScheduleUtils.parseWeekBits(mData.getWeek()));
                                    readyGoForResult(TimeSettingsWeeklyRepetitonActivity.class, REQUEST_CODE_8631_SET_APPOINT, bundle);
                                } else if (id == R.id.bt_select_repetion_cancel) {
                                    dialog.dismiss();
                                }
                            })
                            .show();
                });
    }

    /**
     * A row whose text still equals the settings_please_select string counts as unset; any unset
     * row shows a toast and blocks the save.
     */
    private boolean isAllSelectSettings() {
        String noSetting = getString(R.string.settings_please_select);
        boolean isSetting = noSetting.equals(binding.tvOpenTime8631SetAppoint.getText().toString())
                || noSetting.equals(binding.tvStartLen8631SetAppoint.getText().toString())
                || noSetting.equals(binding.tvWeek8631SetAppoint.getText().toString());
        if (isSetting) {
            getUiDelegate().showShortToast(getString(R.string.please_complete_settings));
            return false;
        }
        return true;
    }

    private void setViews() {
        // Edit mode fills the open time and week rows and derives the end label from the open time
        // plus the stored duration in seconds.
        if (mData != null) {
            isAdd = false;
            binding.tvOpenTime8631SetAppoint.setText(mData.getOpenTime());
            binding.tvWeek8631SetAppoint.setText(ScheduleUtils.getWeekdaysTextFromString(mData.getWeek()));
            setViewEndTime(mData.getOpenTime(), Integer.parseInt(mData.getStartDuration()));
        } else {
            isAdd = true;
            mData = new AppointmentTimingBean();
            binding.tvDelete8631SetAppoint.setVisibility(View.GONE);
            mData.setIsOpen("1");
            // New beans get number "0", which saveAppoint reads as add mode in the conflict check;
            // they are also enabled ("1") by default.
            mData.setNumber("0");
        }
    }

    private void addSetAppointListener() {
        // Old observers are removed first so that repeated save taps do not stack duplicate
        // handlers on the shared LiveData.
        mViewModel.getSetAppointStatusLiveData().getStateLiveData().removeObservers(this);
        mViewModel.getSetAppointStatusLiveData().getStateLiveData()
                .observe(this, status -> {
                    switch (status) {
                        case ERROR:
                            getUiDelegate().dismissDialog();
                            // On error, the integer value of the status LiveData picks the
                            // message: 0 means the timing slots are full, and any other value
                            // gives a generic retry message.
                            LiveData<Integer> appointRet = mViewModel.getSetAppointStatusLiveData();
                            if (appointRet != null && appointRet.getValue() != null) {
                                int msg = appointRet.getValue();
                                String setAppointResult = "";
                                if (msg == 0) {
                                    setAppointResult = getString(R.string.appointment_timing_num_is_full);
                                } else {
                                    setAppointResult = getString(R.string.operate_failed_try_again);
                                }
                                getUiDelegate().showToastDialog(setAppointResult, ToastDialog.Type.ERROR);
                            }
                            break;
                        case SUCCESS:
                            getUiDelegate().dismissDialog();
                            String setAppointSuccess = "";
                            if (isAdd) {
                                setAppointSuccess = getString(R.string.SETTINGS_1320_ADD_TIMING_SUCCESS);
                            } else {
                                setAppointSuccess = getString(R.string.update_home_successfully);
                            }
                            getUiDelegate().showToastDialog(setAppointSuccess, ToastDialog.Type.FINISH);
                            backSelf();
                            break;
                        case LOADING:
                            getUiDelegate().showDialog(getString(R.string.moving_room_device));
                            break;
                        default:
                            break;
                    }
                });
    }

    /**
     * Same pattern as the save observer: clear the observers, then re-observe, so that one tap
     * yields one toast.
     */
    private void addDeleteAppointListener() {
        mViewModel.getDeleteAppointStatusLiveData().getStateLiveData().removeObservers(this);
        mViewModel.getDeleteAppointStatusLiveData().getStateLiveData().observe(this, (state) -> {
            switch (state) {
                case LOADING:
                    getUiDelegate().showDialog(getString(R.string.moving_room_device));
                    break;
                case SUCCESS:
                    getUiDelegate().dismissDialog();
                    getUiDelegate().showToastDialog(getString(R.string.SETTINGS_1320_DELETE_TIMING_SUCCESS), ToastDialog.Type.FINISH);
                    backSelf();
                    break;
                case ERROR:
                    getUiDelegate().dismissDialog();
                    getUiDelegate().showToastDialog(getString(R.string.SETTINGS_1320_DELETE_TIMING_FAIL), ToastDialog.Type.ERROR);
                    break;
                default:
                    break;
            }

        });
    }

    private void backSelf() {
        // The observers are dropped before the fragment is removed, so a later state change on the
        // activity-scoped ViewModel does not reach this fragment again.
        mViewModel.getSetAppointStatusLiveData().getStateLiveData().removeObservers(this);
        mViewModel.getDeleteAppointStatusLiveData().getStateLiveData().removeObservers(this);
        // Removes only this fragment, with slide animations, leaving the host activity in place.
        getParentFragmentManager().beginTransaction()
                .setCustomAnimations(R.anim.fragment_translate_into, R.anim.fragment_translate_out)
                .remove(this).commit();
    }

    /**
     * 初始化选择View
     */
    private void initPickView() {
        // The flag array turns on only the hour and minute wheels of the picker library. A pick
        // stores the time in the bean and recomputes the duration against the end time already
        // kept.
        mTpvDailyAdd = new TimePickerBuilder(getActivity(), (date, v) -> {
            mSelectDate.setTime(date);
            String openTime = DateUtils.formatDate(date, "HH:mm");
            binding.tvOpenTime8631SetAppoint.setText(openTime);
            mData.setOpenTime(openTime);
            setDeviceStartLen(openTime, mEndTime);
        }).setType(new boolean[]{false, false, false, true, true, false})
                .setLineSpacingMultiplier(2.0f)
                .isAlphaGradient(true).build();

        // The end time is not stored in the bean itself; it only updates the label and, through
        // setDeviceStartLen, the duration.
        mTpvClosingDate = new TimePickerBuilder(getActivity(), (date, v) -> {
            mSelectClosingDate.setTime(date);
            String endTime = DateUtils.formatDate(date, "HH:mm");
            String openTime = mData.getOpenTime();
            setViewEndTime(openTime, endTime);
            setDeviceStartLen(openTime, endTime);
        }).setType(new boolean[]{false, false, false, true, true, false})
                .setLineSpacingMultiplier(2.0f)
                .isAlphaGradient(true).build();
    }

    private void initViewModel() {
        // Scoped to the host activity, so the appointment list and status LiveData are shared with
        // the activity and its other fragments.
        mViewModel = new ViewModelProvider(activity).get(Activity8631ViewModel.class);
    }

    /**
     * Labels an end time picked directly: when an open time exists and the difference is zero or
     * negative, the end is shown with the next-day placeholder, which matches the wrap in
     * setDeviceStartLen.
     */
    private void setViewEndTime(String onOpenTime, String onEndTime) {
        if (TextUtils.isEmpty(onEndTime)) {
            return;
        }
        mEndTime = onEndTime;
        long diff = 0;
        if (!TextUtils.isEmpty(onOpenTime)) {
            diff = DateUtils.getDiffSeconds(onEndTime, onOpenTime, "HH:mm");
        }
        if (!TextUtils.isEmpty(onOpenTime) && diff <= 0) {
            onEndTime = getString(R.string.next_day_placeholder, onEndTime);
        }
        binding.tvStartLen8631SetAppoint.setText(onEndTime);
    }

    /**
     * Derives the end from a stored duration. With open 20:00 (72000 s) and 14400 s, the total is
     * 86400, which wraps to 0 and is shown as next-day 00:00. Only one day is subtracted.
     */
    private void setViewEndTime(String onOpenTime, int duration) {
        if (TextUtils.isEmpty(onOpenTime)) {
            return;
        }
        int mTimeZone = 0;
        int secs = ScheduleUtils.timeStringToSeconds(onOpenTime);
        int totalSecs = duration + secs;
        if (totalSecs >= 86400) {//超过一天
            totalSecs = totalSecs - 86400;
            mTimeZone = 1;
        }
        String endTime = ScheduleUtils.formatDuration(totalSecs);
        // If formatDuration returns HH:mm:ss, the seconds are dropped so that the label and
        // mEndTime stay HH:mm.
        String[] arr = endTime.split(":");
        if (arr.length == 3) {
            endTime = arr[0] + ":" + arr[1];
        }
        mEndTime = endTime;
        if (mTimeZone != 0) {
            endTime = getString(R.string.next_day_placeholder, endTime);
        }
        binding.tvStartLen8631SetAppoint.setText(endTime);
    }

    private void saveAppoint() {
        if (!isAllSelectSettings()) {
            return;
        }
        // This local flag comes from the bean number, not from the field; new beans carry "0", so
        // no existing entry is skipped in the conflict check.
        boolean isAdd = "0".equals(mData.getNumber());
        if (appointFilter(mData, isAdd)) {
            return;
        }
        // The status observer is attached only when setAppoint accepts the request.
        if (mViewModel.setAppoint(mData)) {
            addSetAppointListener();
        }
    }

    /**
     * Stores end minus open in seconds as the start duration. An end at or before the open time is
     * pushed one day later: 22:00 (79200) to 06:00 (21600) becomes 108000 − 79200 = 28800. Equal
     * times give a full 86400.
     */
    private void setDeviceStartLen(String openTime, String endTime) {
        if (TextUtils.isEmpty(openTime) || TextUtils.isEmpty(endTime)) {
            return;
        }
        long diff = 0;
        int secs = ScheduleUtils.timeStringToSeconds(openTime);
        int endSecs = ScheduleUtils.timeStringToSeconds(endTime);
        if (endSecs <= secs) {
            endSecs = endSecs + 24 * 3600;
        }
        diff = endSecs - secs;
        mData.setStartDuration(String.valueOf(diff));
    }

    /**
     * Replaces the stored number with its 1-based position in the list for the message, so numbers
     * 3, 5, 7 with a conflict on 5 show 2; if none matches, the raw number stays. Confirm leaves
     * the fragment without saving, and cancel only closes the dialog.
     */
    private void showTimingLimitDialog(String number) {
        List<AppointmentTimingBean> list = mViewModel.getAppointLiveData().getValue();
        if (BaseFragment.isEmpty(list)) {
            return;
        }
        for (int index = 0; index < list.size(); index++) {
            if (list.get(index).getNumber().equals(number)) {
                number = String.valueOf(index + 1);
                break;
            }
        }
        new ConfirmDialog.Builder((BaseActivity) getActivity())
                .setMessage(getString(R.string.timing_conflict_tips, number))
                .setPositiveText(getString(R.string.permission_disagree_confirm))
                .setTitle("")
                .setListener(new ConfirmDialog.ConfirmDialogListener() {
                    @Override
                    public void onConfirm(Dialog dialog) {
                        backSelf();
                    }

                    @Override
                    public void onCancel(Dialog dialog) {
                        dialog.dismiss();
                    }
                }).show();
    }

    /**
     * Returns true, after showing the conflict dialog, at the first existing timing that overlaps
     * on a shared day; an empty or missing list means there is no conflict.
     */
    public boolean appointFilter(AppointmentTimingBean timing, boolean isAdd) {
        //检查与已有定时的时间冲突
        List<AppointmentTimingBean> listTiming = mViewModel.getAppointLiveData().getValue();
        if (BaseFragment.isEmpty(listTiming)) {
            return false;
        }
        int[] newWeeks = ScheduleUtils.parseWeekBits(timing.getWeek());
        long betweenNew = ScheduleUtils.reversedBitsToValue(newWeeks);
        // A week value of 0 (no day flagged) is checked as if every day were set, so that one-off
        // timings still collide.
        if (betweenNew == 0) {
            newWeeks = new int[]{1, 1, 1, 1, 1, 1, 1};
        }
        for (AppointmentTimingBean timing1 : listTiming) {
            // When editing, the entry with the same number is the timing itself and is skipped;
            // when adding, every entry is compared.
            if (isAdd || !timing1.getNumber().equals(timing.getNumber())) {
                int[] weeksOld = ScheduleUtils.parseWeekBits(timing1.getWeek());
                long betweenOld = ScheduleUtils.reversedBitsToValue(weeksOld);
                if (betweenOld == 0) {
                    weeksOld = new int[]{1, 1, 1, 1, 1, 1, 1};
                }
                for (int i = 0; i < weeksOld.length; i++) {
                    //存在旧设置定时启用，并且这个星期有新的设置
                    if (weeksOld[i] == 1 && newWeeks[i] == 1) {
                        // Durations are stored in seconds and truncated to whole minutes for
                        // getTimeSpan, so 5430 s becomes 90 minutes.
                        int spanTime = (int) (Float.parseFloat(timing1.getStartDuration()) / 60.0F);
                        String[] oldTimeSpan = ScheduleUtils.getTimeSpan(timing1.getOpenTime(), spanTime);
                        spanTime = (int) (Float.parseFloat(timing.getStartDuration()) / 60.0F);
                        String[] newTimeSpan = ScheduleUtils.getTimeSpan(timing.getOpenTime(), spanTime);
                        // A span that getTimeSpan cannot build is skipped for that day rather than
                        // counted as a conflict.
                        if (oldTimeSpan == null || newTimeSpan == null) {
                            continue;
                        }
                        boolean isInSpan = ScheduleUtils.isTimeRangeOverlap(oldTimeSpan[0], oldTimeSpan[1],
                                newTimeSpan[0], newTimeSpan[1]);
                        // The save is aborted here; saveAppoint returns on a true result without
                        // calling setAppoint.
                        if (isInSpan) {
                            showTimingLimitDialog(timing1.getNumber());
                            return true;
                        }
                    }
                }
            }
        }
        return false;
    }
}
