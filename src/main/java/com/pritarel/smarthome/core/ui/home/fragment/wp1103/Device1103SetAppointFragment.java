/*
 * Screen for creating or editing one device appointment: a start time, an end time and a weekly
 * repeat pattern, all held in an AppointmentTimingBean. initData takes the bean from the
 * arguments, and a null bean means a new one with number "0". The two time pickers write the start
 * time and the run length in seconds into that bean, and the repeat dialog or the weekly activity
 * writes its week bits. On save the labels are checked and the bean is compared with the other
 * appointments in the activity-scoped Activity1103ViewModel for shared days and overlapping times;
 * only then is it sent through setAppoint, whose state LiveData is observed to report the result
 * and leave. Deletion follows the same observe-then-leave path, and backSelf drops both observers
 * before removing the fragment.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp1103;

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
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import com.bigkoo.pickerview.view.TimePickerView;
import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.bean.AppointmentTimingBean;
import com.pritarel.smarthome.core.commons.base.BaseActivity;
import com.pritarel.smarthome.core.commons.base.BaseFragment;
import com.pritarel.smarthome.core.commons.utils.DateUtils;
import com.pritarel.smarthome.core.databinding.FragmentDevice1103SetAppointBinding;
import com.pritarel.smarthome.core.ui.home.activity.TimeSettingsWeeklyRepetitonActivity;
import com.pritarel.smarthome.core.view.dialog.ConfirmDialog;
import com.pritarel.smarthome.core.view.dialog.SelectRepetitionDialog;
import com.pritarel.smarthome.core.view.dialog.ToastDialog;
import com.pritarel.smarthome.core.viewmodel.base.ScheduleUtils;
import com.pritarel.smarthome.core.viewmodel.livedata.LiveDataWithState;
import com.pritarel.smarthome.core.viewmodel.wp1103.Activity1103ViewModel;

import com.bigkoo.pickerview.builder.TimePickerBuilder;

import java.util.Calendar;
import java.util.List;

/**
 * 设备 预约 设置页面
 */
@SuppressLint("NonConstantResourceId")
public class Device1103SetAppointFragment extends BaseFragment<FragmentDevice1103SetAppointBinding> {
    /**
     * Bundle key under which newFragment stores the bean and initData reads it back.
     */
    private static final String ARG_1103_SET_APPOINT = "ARG_1103_SET_APPOINT";
    /**
     * Request code for the weekly repetition activity; onActivityResult only reacts to this code.
     */
    private static final int REQUEST_CODE_1103_SET_APPOINT = 1103;

    /**
     * Last time chosen in the start-time picker, passed back to it on reopen so it opens on the
     * previous choice; it starts at the current time.
     */
    private final Calendar mSelectDate = Calendar.getInstance();
    /**
     * Last time chosen in the end-time picker, used the same way as mSelectDate.
     */
    private final Calendar mSelectClosingDate = Calendar.getInstance();

    /**
     * Scoped to the hosting activity, so the appointment list read by appointFilter and the status
     * LiveData come from that activity-level instance.
     */
    private Activity1103ViewModel mViewModel;

    /**
     * 每日添加 时间选择器
     */
    private TimePickerView mTpvDailyAdd;

    /**
     * 关闭时间 选择器
     */
    private TimePickerView mTpvClosingDate;

    /**
     * 定时信息
     */
    private AppointmentTimingBean mData;

    /**
     * 是否是 添加
     */
    private boolean isAdd ;

    /**
     * 设置 view 结束时间
     *
     * @param openTime 开启时间
     * @param endTime  结束时间
     */
    private void setViewEndTime(String openTime, String endTime) {
        // An empty end time leaves both mEndTime and the label unchanged.
        if (TextUtils.isEmpty(endTime)) {
            return;
        }
        // The plain HH:mm value is stored before any next-day wrapper is added, because
        // setDeviceStartLen parses mEndTime again when the start time changes.
        this.mEndTime = endTime;
        //是否跨天
        if (!TextUtils.isEmpty(openTime) && DateUtils.getDiffSeconds(endTime, openTime, "HH:mm") <= 0) {
            // A difference of zero or less between the two HH:mm values is shown with the next-day
            // placeholder; equal start and end times land here too.
            endTime = getString(R.string.next_day_placeholder, endTime);
        }
        binding.tvStartLen1103SetAppoint.setText(endTime);
    }

    /**
     * 结束时间
     */
    private String mEndTime;

    @Override
    public FragmentDevice1103SetAppointBinding createViewBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentDevice1103SetAppointBinding.inflate(inflater, container, false);
    }

    /**
     * 设置 view 结束时间
     *
     * @param openTime             开启时间
     * @param startLength 运行时长（秒）
     */
    private void setViewEndTime(String openTime, int startLength) {
        // Without a start time no end can be derived, so the label keeps its current text.
        if (TextUtils.isEmpty(openTime)) {
            return;
        }

        // These locals all carry seconds; the 86400 bound below is one day in seconds.
        int startLengthMinutes = startLength ;

        // 使用外部工具类：将开启时间转换为秒数
        int openTimeMinutes = ScheduleUtils.timeStringToSeconds(openTime);

        // 计算结束时间（跨天问题）
        int endTimeMinutes = openTimeMinutes + startLengthMinutes;

        // 判断是否跨天
        boolean isNextDay = endTimeMinutes >= 86400;
        // Example: start 22:30 is 81000 s; adding 7200 s gives 88200, which reaches 86400, so 1800
        // s (00:30) is kept and shown as next day.
        if (isNextDay) {
            endTimeMinutes -= 86400;
        }

        // 使用外部工具类：将秒数格式化为时间字符串
        String endTime = ScheduleUtils.formatDuration(endTimeMinutes);
        // formatDuration can return three colon-separated fields; only hour and minute are kept so
        // mEndTime matches the HH:mm form the pickers produce and setDeviceStartLen parses.
        String[] parts = endTime.split(":");
        if (parts.length == 3) {
            endTime = parts[0] + ":" + parts[1]; // 只保留小时和分钟
        }

        this.mEndTime = endTime;

        // 根据跨天状态显示不同的文本
        String displayText = isNextDay ? getString(R.string.next_day_placeholder, endTime) : endTime;
        binding.tvStartLen1103SetAppoint.setText(displayText);
    }

    private void addDeleteAppointListener() {
        LiveDataWithState<Integer> stateLiveData = mViewModel.getDeleteAppointStatusLiveData();
        // Earlier observers are removed first, so pressing delete again does not stack observers
        // and repeat the toast and exit.
        stateLiveData.getStateLiveData().removeObservers(this);
        stateLiveData.getStateLiveData().observe(this, state -> {
            switch (state) {
                case LOADING:
                    getUiDelegate().showDialog(getString(R.string.moving_room_device));
                    break;
                case SUCCESS:
                    getUiDelegate().dismissDialog();
                    String resetSuccess = getString(R.string.SETTINGS_1320_DELETE_TIMING_SUCCESS);
                    getUiDelegate().showToastDialog(resetSuccess, ToastDialog.Type.FINISH);
                    // Success closes the page through backSelf, which also removes this observer.
                    backSelf();
                    break;
                case ERROR:
                    // On error the page stays open so the user can try again.
                    getUiDelegate().dismissDialog();
                    String resetError = getString(R.string.SETTINGS_1320_DELETE_TIMING_FAIL);
                    getUiDelegate().showToastDialog(resetError, ToastDialog.Type.ERROR);
                    break;
            }
        });
    }

    private void addSetAppointListener() {
        LiveDataWithState<Integer> stateLiveData = mViewModel.getSetAppointStatusLiveData();
        // Removed before observing for the same reason as in addDeleteAppointListener: repeated
        // saves must not stack observers.
        stateLiveData.getStateLiveData().removeObservers(this);
        stateLiveData.getStateLiveData().observe(this, state -> {
            switch (state) {
                case LOADING:
                    getUiDelegate().showDialog(getString(R.string.moving_room_device));
                    break;
                case SUCCESS:
                    getUiDelegate().dismissDialog();
                    // 预约定时设置成功
                    String resetSuccess = isAdd ? getString(R.string.SETTINGS_1320_ADD_TIMING_SUCCESS) : getString(R.string.update_home_successfully);
                    getUiDelegate().showToastDialog(resetSuccess, ToastDialog.Type.FINISH);
                    backSelf();
                    break;
                case ERROR:
                    getUiDelegate().dismissDialog();
                    // 预约定时设置失败
                    LiveData<Integer> setAppointStatusLiveData = mViewModel.getSetAppointStatusLiveData();

                    // The error kind is read from the LiveData's own value, not from the state: 0
                    // selects the full-slots message, any other value the generic failure, and a
                    // null value shows no toast.
                    if (setAppointStatusLiveData != null && setAppointStatusLiveData.getValue() != null) {
                        Integer error = setAppointStatusLiveData.getValue();
                        String resetError = "";
                        if (error == 0) {
                            resetError = getString(R.string.appointment_timing_num_is_full);
                        } else {
                            resetError = getString(R.string.operate_failed_try_again);
                        }
                        getUiDelegate().showToastDialog(resetError, ToastDialog.Type.ERROR);
                    }
                    break;
            }
        });
    }

    /**
     * 返回 退出预约
     */
    private void backSelf() {
        // Both status observers are removed so that later state changes are no longer delivered to
        // this fragment after it leaves.
        LiveDataWithState<Integer> stateLiveData = mViewModel.getSetAppointStatusLiveData();
        //消除观察
        stateLiveData.getStateLiveData().removeObservers(this);
        LiveDataWithState<Integer> deleteAppointStatusLiveData = mViewModel.getDeleteAppointStatusLiveData();
        //消除观察
        deleteAppointStatusLiveData.getStateLiveData().removeObservers(this);
        // The fragment removes itself from its parent's manager with the slide animations rather
        // than popping a back stack entry.
        FragmentManager fragmentManager = getParentFragmentManager();
        fragmentManager
                .beginTransaction()
                .setCustomAnimations(R.anim.fragment_translate_into,R.anim.fragment_translate_out)
                .remove(this)
                .commit();
    }

    /**
     * 初始化选择器控件
     */
    private void initPickView() {
        //创建每日添加选择器
        mTpvDailyAdd = new TimePickerBuilder(getActivity(), (date, v) -> {
            // Remembered so the picker reopens on this time.
            mSelectDate.setTime(date);

            // setType enables only the hour and minute columns, so the picked Date is reduced to
            // HH:mm and its date part is ignored.
            String openTime = DateUtils.formatDate(date, "HH:mm");
            binding.tvOpenTime1103SetAppoint.setText(openTime);
            // The start time goes into the bean at once, then the run length is recomputed against
            // the last end time; before any end is picked on a new bean mEndTime is null and
            // setDeviceStartLen changes nothing.
            this.mData.setOpenTime(openTime);
            setDeviceStartLen(openTime, this.mEndTime);
        })
                .setType(new boolean[]{false, false, false, true, true, false})
                .setLineSpacingMultiplier(2)
                .isAlphaGradient(true)
                .build();

        //创建 结束时间 选择器
        mTpvClosingDate = new TimePickerBuilder(getActivity(), (date, v) -> {
            mSelectClosingDate.setTime(date);
            String selectDate = DateUtils.formatDate(date, "HH:mm");

            // 从开启时间到结束时间计算运行时长
            String openTime = this.mData.getOpenTime();
            // setViewEndTime runs first because it stores selectDate in mEndTime; the run length
            // is then the wrapped difference, so picking 06:00 after a 22:00 start stores 28800
            // seconds.
            setViewEndTime(openTime, selectDate);
            //保存运行时长的秒数
            this.setDeviceStartLen(openTime, selectDate);

        })
                .setType(new boolean[]{false, false, false, true, true, false})
                .setLineSpacingMultiplier(2)
                .isAlphaGradient(true)
                .build();
    }

    private void initViewModel() {
        mViewModel = new ViewModelProvider(activity).get(Activity1103ViewModel.class);
    }

    /**
     * 是否所有的设置已经选择 对未选择进行提示
     */
    private boolean isAllSelectSettings() {
        // 检查所有选择器的文本是否已更改
        String plussSelect = getString(R.string.settings_please_select);
        // A label still showing the please-select text means that field was never set; start time,
        // end time and repeat pattern are all required.
        if (plussSelect.equals(binding.tvOpenTime1103SetAppoint.getText().toString())
                || plussSelect.equals(binding.tvStartLen1103SetAppoint.getText().toString())
                || plussSelect.equals(binding.tvWeek1103SetAppoint.getText().toString())
        ) {
            getUiDelegate().showShortToast(getString(R.string.please_complete_settings));
            return false;
        }
        return true;
    }

    /**
     * 点击确定保存
     */
    private void saveAppoint() {
        if (!isAllSelectSettings()) {
            return;
        }
        // New beans carry number "0" (see setViews), so this is the add case; when editing,
        // appointFilter must skip the bean's own stored entry.
        boolean add = "0".equals(this.mData.getNumber());
        // appointFilter returns true when it found a conflict and already showed the dialog;
        // saving goes on only otherwise, and the status observer is attached only if setAppoint
        // accepted the request.
        if (!appointFilter(mData, add)) {
            if (mViewModel.setAppoint(this.mData)) {
                addSetAppointListener();
            }
        }
    }

    /**
     * 新建 预约定时 页面
     */
    public static Device1103SetAppointFragment newFragment(AppointmentTimingBean appointmentTimingBean) {
        // Passing null gives add mode, because setViews treats a missing bean as new.
        Device1103SetAppointFragment fragment = new Device1103SetAppointFragment();
        Bundle args = new Bundle();
        args.putParcelable(ARG_1103_SET_APPOINT, appointmentTimingBean);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * 设置 开窗时长
     * @param openTime 开启时间
     * @param endTime  结束时间
     */
    private void setDeviceStartLen(String openTime,String endTime) {
        // Both ends are required; with either missing the bean's duration is left as it was.
        if(TextUtils.isEmpty(openTime) || TextUtils.isEmpty(endTime)){
            return;
        }

        // 将开启时间和结束时间转换为秒数（使用ScheduleUtils）
        int openTimeSeconds = ScheduleUtils.timeStringToSeconds(openTime);
        int endTimeSeconds = ScheduleUtils.timeStringToSeconds(endTime);

        // 计算时间差（秒）
        // 如果结束时间不大于开启时间，说明跨天了，需要加上24小时
        int diffSeconds = endTimeSeconds - openTimeSeconds;
        // An end at or before the start wraps to the next day: 22:00 (79200 s) to 06:00 (21600 s)
        // gives -57600, plus 86400 is 28800 s; equal times give a full 86400 s.
        if (diffSeconds <= 0) {
            diffSeconds += 24 * 3600; // 跨天，+86400秒
        }

        // 运行时长以秒保存
        int totalMinutes = diffSeconds;

        // Stored as a decimal string of seconds; setViews reads it back with Integer.parseInt and
        // appointFilter with Float.parseFloat.
        this.mData.setStartDuration(String.valueOf(totalMinutes));
    }

    private void setViews() {

        // A bean from the arguments means editing: its fields fill the labels and the end time is
        // rebuilt from start plus duration, which requires getStartDuration to hold an integer
        // string.
        if (null != this.mData) {
            this.isAdd = false;
            binding.tvOpenTime1103SetAppoint.setText(this.mData.getOpenTime());
            // 使用外部工具类：解析星期位数组并转换为星期文本
            binding.tvWeek1103SetAppoint.setText(ScheduleUtils.getWeekdaysTextFromString(this.mData.getWeek()));
            setViewEndTime(this.mData.getOpenTime(), Integer.parseInt(this.mData.getStartDuration()));

        } else {
            // Without a bean a new enabled one is made with number "0" marking it unsaved, and the
            // delete button is hidden.
            this.isAdd = true;
            this.mData = new AppointmentTimingBean();
            binding.tvDelete1103SetAppoint.setVisibility(View.GONE);
            this.mData.setIsOpen("1");
            this.mData.setNumber("0");
        }

    }

    private void showTimingLimitDialog(String number) {
        // The list order gives the position shown to the user: the stored number is replaced by
        // its 1-based index, so the third entry shows 3; if no entry matches, the stored number is
        // shown unchanged.
        List<AppointmentTimingBean> value = mViewModel.getAppointLiveData().getValue();
        if (BaseFragment.isEmpty(value)) {
            return;
        }
        for (int i = 0; i < value.size(); i++) {
            AppointmentTimingBean bean = value.get(i);
            if (bean.getNumber().equals(number)) {
                number = String.valueOf(i + 1);
                break;
            }
        }
        // 创建确认对话框
        new ConfirmDialog.Builder((BaseActivity) getActivity())
                .setContent(getString(R.string.timing_conflict_tips, number))
                .setConfirmText(getString(R.string.permission_disagree_confirm))
                .setCancelText("")
                .setListener(new ConfirmDialog.ConfirmDialogListener() {
                    // Confirming leaves the page without saving; the cancel text is set empty.
                    @Override
                    public void onConfirm(Dialog dialog) {
                        // 用户点击“确定”后的操作
                        backSelf();
                    }

                    @Override
                    public void onCancel(Dialog dialog) {
                        // 用户点击“取消”后的操作
                        dialog.dismiss();
                    }
                }).show();
    }
    /**
     * Returns true on the first overlap found, after showing the dialog, and false when the list
     * is empty or nothing overlaps, so only a false result lets saveAppoint continue.
     */
    public boolean appointFilter(AppointmentTimingBean myData, boolean add) {
        List<AppointmentTimingBean> value = this.mViewModel.getAppointLiveData().getValue();
        if (BaseFragment.isEmpty(value)) {
            return false;
        }

        // 获取当前设置的星期数组
        int[] weeks = ScheduleUtils.parseWeekBits(myData.getWeek());
        // A pattern with no bits set is a one-time appointment; for this check it counts as every
        // day, so it conflicts with any entry whose times overlap.
        if (ScheduleUtils.reversedBitsToValue(weeks) == 0) {
            weeks = new int[]{1, 1, 1, 1, 1, 1, 1}; // 默认全选
        }

        // When editing, the entry with the same number is the bean's own stored copy and is
        // skipped.
        for (AppointmentTimingBean appointmentTimingBean : value) {
            // 编辑时跳过自己
            if (!add && appointmentTimingBean.getNumber().equals(myData.getNumber())) {
                continue;
            }
            // 获取当前预约的 星期数组
            int[] otherWeeks = ScheduleUtils.parseWeekBits(appointmentTimingBean.getWeek());
            if (ScheduleUtils.reversedBitsToValue(otherWeeks) == 0) {
                otherWeeks = new int[]{1, 1, 1, 1, 1, 1, 1}; // 默认选择全部
            }
            // 判断是否有重叠的星期
            for (int i = 0; i < otherWeeks.length; i++) {
                int otherDay = otherWeeks[i];
                // Only days set in both patterns matter; the two arrays are compared index by
                // index.
                if (otherDay == 1 && weeks[i] == 1) {
                    // 如果有任何一天重叠，进一步检查时间是否冲突
                    int otherDuration = (int)(Float.parseFloat(appointmentTimingBean.getStartDuration()) / 60);
                    String[] otherSpan = ScheduleUtils.getTimeSpan(appointmentTimingBean.getOpenTime(), otherDuration);

                    int myDuration = (int)(Float.parseFloat(myData.getStartDuration()) / 60);
                    String[] mySpan = ScheduleUtils.getTimeSpan(myData.getOpenTime(), myDuration);

                    // A null span from getTimeSpan counts as no conflict for that pair of days.
                    if (otherSpan != null && mySpan != null &&
                            ScheduleUtils.isTimeRangeOverlap(otherSpan[0], otherSpan[1], mySpan[0], mySpan[1])) {
                        showTimingLimitDialog(appointmentTimingBean.getNumber());
                        return true;
                    }
                }
            }
        }
        return false;
    }
    @Override
    public int getTitleBarId() {
        return 0;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        //通过界面来
        if (getArguments() != null) {
            // mData stays null when no bean was passed; setViews then switches to add mode.
            mData = getArguments().getParcelable(ARG_1103_SET_APPOINT);
        }
        initViewModel();

        setViews();
    }

    @Override
    public void initView() {
        // The pickers are built once here; the click handlers in setListener only set their date
        // and show them.
        initPickView();
    }

    @Override
    public boolean monitorBackKey() {
        return true;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result without data leaves the week pattern and its label unchanged.
        if (requestCode == REQUEST_CODE_1103_SET_APPOINT && data != null) {
            int[] weekData = data.getIntArrayExtra("weekRepetionArray");
            binding.tvWeek1103SetAppoint.setText(ScheduleUtils.buildWeekdaysText(weekData));
            // The returned per-day array is turned into label text and into the bean's string form
            // with weekBitsToString.
            this.mData.setWeek(ScheduleUtils.weekBitsToString(weekData));
        }
    }

    @Override
    public void onBack() {
        // The back key exits the same way as the back icon, dropping both observers first.
        backSelf();
    }

    @SuppressLint("CheckResult")
    @Override
    public void setListener() {
        //删除预约
        rxClickById(binding.tvDelete1103SetAppoint)
                .subscribe(v -> {
                    //添加删除监听
                    boolean isOk = mViewModel.deleteAppoint(Integer.parseInt(mData.getNumber()));
                    // Observation starts only when deleteAppoint accepts the request; the number
                    // is parsed as an int, and the button is hidden for new beans.
                    if (isOk) {
                        addDeleteAppointListener();
                    }
                });

        //返回监听
        rxClickById(binding.ivBack1103SetAppoint)
                .subscribe(v -> backSelf());

        rxClickById(binding.rlCloseTime1103SetAppoint)
                .subscribe(v -> {
                    // Reopening starts from the last picked end time, or the current time before
                    // any pick.
                    mTpvClosingDate.setDate(mSelectClosingDate);
                    mTpvClosingDate.show();
                });

        rxClickById(binding.rlOpenTime1103SetAppoint)
                .subscribe(v -> {
                    mTpvDailyAdd.setDate(mSelectDate);
                    mTpvDailyAdd.show();
                });

        rxClickById(binding.tvSave1103SetAppoint).subscribe(v ->{
                saveAppoint();
        });

        // In the repeat dialog, once stores all zeros, every day stores all ones, and customize
        // opens the weekly activity with the current bits under "slectWeeks", its answer arriving
        // in onActivityResult.
        rxClickById(R.id.rl_week_1103_set_appoint).subscribe(v -> {
            new SelectRepetitionDialog.SelectRepetitionBuilder((BaseActivity) getActivity())
                            .setDismissOnClick(true)
                            .setListener((dialog, view) -> {
                                int id = view.getId();
                                if (id == R.id.bt_select_repetion_one) {
                                    // 只选一次
                                    int[] flagArray = new int[]{0, 0, 0, 0, 0, 0, 0};
                                    binding.tvWeek1103SetAppoint.setText(ScheduleUtils.buildWeekdaysText(flagArray));
                                    mData.setWeek(ScheduleUtils.weekBitsToString(flagArray));

                                } else if (id == R.id.bt_select_repetion_every_day) {
                                    // 每天
                                    int[] flagArray = new int[]{1, 1, 1, 1, 1, 1, 1};
                                    binding.tvWeek1103SetAppoint.setText(ScheduleUtils.buildWeekdaysText(flagArray));
                                    mData.setWeek(ScheduleUtils.weekBitsToString(flagArray));

                                } else if (id == R.id.bt_select_repetion_customize) {
                                    // 自定义
                                    Bundle bundle = new Bundle();
                                    bundle.putIntArray("slectWeeks", ScheduleUtils.parseWeekBits(mData.getWeek()));
                                    readyGoForResult(TimeSettingsWeeklyRepetitonActivity.class, REQUEST_CODE_1103_SET_APPOINT, bundle);
                                } else if (id == R.id.bt_select_repetion_cancel) {
                                    dialog.dismiss();
                                }
                            })
                    .show();
        });

    }

}
