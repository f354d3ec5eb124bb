/*
 * Edits one wp8683 appointment timer (start time, end time and weekday repeat) and saves or
 * deletes it through the activity-scoped Activity8683ViewModel. initData reads the bean passed by
 * newFragment, builds the two time pickers, gets the view model and fills the views; a null bean
 * starts add mode with a fresh bean numbered "0". Picker callbacks and the repeat dialog write
 * straight into mData and keep mOpenTime, mEndTime and the stored start duration in step. Saving
 * first rejects any overlap with another stored timer on a shared weekday, then observes the
 * add/update state to report the result.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp8683.appoints;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import com.bigkoo.pickerview.view.TimePickerView;
import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.bean.AppointmentTimingBean;
import com.pritarel.smarthome.core.bean.Device8683AppointBean;
import com.pritarel.smarthome.core.commons.base.BaseActivity;
import com.pritarel.smarthome.core.commons.base.BaseFragment;
import com.pritarel.smarthome.core.commons.utils.DateUtils;
import com.pritarel.smarthome.core.commons.utils.SmartHomeUtils;
import com.pritarel.smarthome.core.databinding.FragmentDevice8626SetAppointBinding;
import com.pritarel.smarthome.core.ui.home.activity.TimeSettingsWeeklyRepetitonActivity;
import com.pritarel.smarthome.core.view.dialog.ConfirmDialog;
import com.pritarel.smarthome.core.view.dialog.SelectRepetitionDialog;
import com.pritarel.smarthome.core.view.dialog.ToastDialog;
import com.pritarel.smarthome.core.viewmodel.base.ScheduleUtils;
import com.pritarel.smarthome.core.viewmodel.livedata.LiveDataWithState;
import com.pritarel.smarthome.core.viewmodel.wp8613.Activity8613ViewModel;
import com.pritarel.smarthome.core.viewmodel.wp8683.Activity8683ViewModel;

import com.bigkoo.pickerview.builder.TimePickerBuilder;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Objects;

/**
 * 添加定时
 */
public class Device8683SetAppointFragment extends BaseFragment<FragmentDevice8626SetAppointBinding> {
    /**
     * Bundle key under which newFragment stores the bean and initData reads it back.
     */
    private static final String ARG_8626_SET_APPOINT = "ARG_8626_SET_APPOINT";
    private TimePickerView mTpvDailyAdd;
    private TimePickerView mTpvClosingDate;
    /**
     * Hold the times last chosen in each picker so the picker reopens at them; setViews seeds both
     * from an edited bean's start time and its derived end time.
     */
    private final Calendar mSelectDate = Calendar.getInstance();
    private final Calendar mSelectClosingDate = Calendar.getInstance();
    private Activity8683ViewModel mViewModel;
    /**
     * The bean being edited; pickers, the repeat choice, save and delete all read or write it, so
     * it is non-null from setViews on.
     */
    private AppointmentTimingBean mData;
    /**
     * HH:mm strings that feed setModelStartLen; after each end pick mEndTime is reset to the end
     * time stored on mData.
     */
    private String mOpenTime;
    private String mEndTime;


    public static Device8683SetAppointFragment newFragment(AppointmentTimingBean data) {
        Device8683SetAppointFragment fragment = new Device8683SetAppointFragment();
        Bundle bundle = new Bundle();
        // data may be null, which setViews treats as add mode.
        bundle.putParcelable(ARG_8626_SET_APPOINT, data);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public FragmentDevice8626SetAppointBinding createViewBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        return FragmentDevice8626SetAppointBinding.inflate(inflater, container, false);
    }

    @Override
    public int getTitleBarId() {
        return 0;
    }


    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // mData is read before the pickers and views are set up, because setViews decides between
        // add and edit from it.
        if (getArguments() != null) {
            mData = getArguments().getParcelable(ARG_8626_SET_APPOINT);
        }
        initPickView();
        initViewModel();
        setViews();
    }


    @Override
    public void initView() {
    }

    @Override
    public boolean monitorBackKey() {
        return true;
    }

    @Override
    public void onBack() {
        ScheduleUtils.removeFragmentWithAnimation(this);
    }

    @SuppressLint("CheckResult")
    @Override
    public void setListener() {
        rxClickById(binding.iv8626SetAppointBack)
                .subscribe(empty -> ScheduleUtils.removeFragmentWithAnimation(this));

        rxClickById(binding.tv8626SetAppointSave)
                .subscribe(empty -> {
                    // Save proceeds only when none of the three labels still shows the
                    // please-select text.
                    if (isAllSettings()) saveSettings();
                });

        rxClickById(binding.tv8626SetAppointTimeDelete)
                .subscribe(empty -> {
                    // The delete result is observed only when deleteAppointOtherDevice returns
                    // true; the delete button is hidden in add mode, so mData here carries a
                    // stored number.
                    if (mViewModel.deleteAppointOtherDevice(Integer.parseInt(mData.getNumber()))) {
                        initDeleteAppointListener();
                    }
                });
        rxClickById(binding.rl8626SetAppointOpenTime)
                .subscribe(empty -> {
                    // The picker reopens at the last chosen start time.
                    mTpvDailyAdd.setDate(mSelectDate);
                    mTpvDailyAdd.show();
                });
        rxClickById(binding.rl8626SetAppointEndTime)
                .subscribe(empty -> {
                    mTpvClosingDate.setDate(mSelectClosingDate);
                    mTpvClosingDate.show();
                });
        rxClickById(binding.rl8626SetAppointRepeatTime)
                .subscribe(empty -> new SelectRepetitionDialog.SelectRepetitionBuilder((BaseActivity) getActivity())
                        .setDismissOnClick(true)
                        .setListener((dialog, view) -> {
                            // "Once" sets all seven flags to 0 and "every day" sets all seven to
                            // 1; customize opens the weekly repetition activity with the current
                            // week flags, and its result arrives in onActivityResult.
                            int id = view.getId();
                            int[] weeks;
                            if (id == R.id.bt_select_repetion_one) {
                                weeks = new int[]{0, 0, 0, 0, 0, 0, 0};
                                formatWeeklRepetionArray(weeks);
                            } else if (id == R.id.bt_select_repetion_every_day) {
                                weeks = new int[]{1, 1, 1, 1, 1, 1, 1};
                                formatWeeklRepetionArray(weeks);
                            } else if (id == R.id.bt_select_repetion_customize) {
                                Bundle bundle = new Bundle();
                                bundle.putIntArray("slectWeeks", ScheduleUtils.parseWeekBits(mData.getWeek()));
                                readyGoForResult(TimeSettingsWeeklyRepetitonActivity.class, REQ_CODE_8626_SET_APPOINT, bundle);
                            } else if (id == R.id.bt_select_repetion_cancel) {
                                dialog.dismiss();
                            }
                        }).show());
    }

    private static final int REQ_CODE_8626_SET_APPOINT = 34342;

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Flags returned under weekRepetionArray go through the same path as the dialog's fixed
        // choices.
        if (requestCode == REQ_CODE_8626_SET_APPOINT && data != null) {
            int[] weekRepetionArray = data.getIntArrayExtra("weekRepetionArray");
            formatWeeklRepetionArray(weekRepetionArray);
        }
    }


    private void formatWeeklRepetionArray(int[] weekRepetionArray) {
        // Stores the flags as the week string on mData, which filterAppoint parses back, and shows
        // their weekday names.
        mData.setWeek(ScheduleUtils.weekBitsToString(weekRepetionArray));
        binding.tv8626SetAppointRepeatTime.setText(SmartHomeUtils.getWeekdayNames(weekRepetionArray));
    }


    // 校验设置是否都完整
    private boolean isAllSettings() {
        final String pleaseSelect = getString(R.string.settings_please_select);
        // Checks the label text, not mData, so a field counts as unset while its label shows the
        // please-select string.
        if (pleaseSelect.equals(binding.tv8626SetAppointOpenTime.getText().toString())
                || pleaseSelect.equals(binding.tv8626SetAppointEndTime.getText().toString())
                || pleaseSelect.equals(binding.tv8626SetAppointRepeatTime.getText().toString())) {
            getUiDelegate().showShortToast(getString(R.string.please_complete_settings));
            return false;
        }
        return true;
    }

    /**
     * 选择器
     */
    private void initPickView() {
        // Start-time picker with only hour and minute columns, as set by the setType flags.
        mTpvDailyAdd = new TimePickerBuilder(getActivity(), (date, v) -> {
            String openTime = DateUtils.formatDate(date, "HH:mm");
            // A start equal to the end time only warns; start and label keep their old value.
            if (!TextUtils.isEmpty(mData.getEndTime()) && DateUtils.getDiffSeconds(mData.getEndTime(), openTime, "HH:mm") == 0) {
                // Called only to raise the conflict warning: equal times make setEndTimeViews warn
                // and return.
                setEndTimeViews(openTime, mData.getEndTime());
                return;
            }
            mOpenTime = openTime;
            // An accepted start time goes into the calendar, the label and the bean, and then the
            // end label and the duration are refreshed against it.
            mSelectDate.setTime(date);
            binding.tv8626SetAppointOpenTime.setText(mOpenTime);

            mData.setOpenTime(mOpenTime);
            setEndTimeViews(mOpenTime, mData.getEndTime());
            setModelStartLen();
        })
                .setType(new boolean[]{false, false, false, true, true, false})
                .setLineSpacingMultiplier(2f)
                .isAlphaGradient(true)
                .build();

        // End-time picker with the same hour and minute layout as the start picker.
        mTpvClosingDate = new TimePickerBuilder(getActivity(), (date, v) -> {
            mEndTime = DateUtils.formatDate(date, "HH:mm");
            mSelectClosingDate.setTime(date);
            // The end time is stored only when there is no start time yet or it differs from the
            // start; for example start 08:00 with end 08:00 leaves the stored end unchanged and
            // setEndTimeViews warns.
            if (TextUtils.isEmpty(mData.getOpenTime()) || DateUtils.getDiffSeconds(mEndTime, mData.getOpenTime(), "HH:mm") != 0) {
                mData.setEndTime(mEndTime);
            }
            setEndTimeViews(mData.getOpenTime(), mEndTime);
            // A rejected end time is not kept, so the duration still follows the stored end time.
            mEndTime = mData.getEndTime();
            setModelStartLen();
        })
                .setType(new boolean[]{false, false, false, true, true, false})
                .setLineSpacingMultiplier(2f)
                .isAlphaGradient(true)
                .build();

    }

    /**
     * True when setViews started without a bean; the add/update observer picks its success text
     * from it.
     */
    private boolean isAdd;

    // 初始化数据
    private void setViews() {
        if (mData != null) {
            isAdd = false;
            // Edit mode: the end time shown is derived from startDuration rather than read from
            // the bean's end time.
            mOpenTime = mData.getOpenTime();
            mEndTime = mData.getEndTime();
            binding.tv8626SetAppointOpenTime.setText(mOpenTime);
            if (!TextUtils.isEmpty(mData.getWeek()))
                binding.tv8626SetAppointRepeatTime.setText(ScheduleUtils.getWeekdaysTextFromString(mData.getWeek()));
            // startDuration is parsed as an int and divided by 60 as a float before
            // getTimeAfterMinutes, so 90 gives 1.5; a duration that is not numeric throws
            // NumberFormatException.
            int duration = Integer.parseInt(mData.getStartDuration());
            mEndTime = DateUtils.getTimeAfterMinutes(mOpenTime, ((float)duration)/60);
            setEndTimeViews(mOpenTime, mEndTime);
            // The HH:mm parts seed the picker calendars so they open at the edited times; a time
            // without a colon throws ArrayIndexOutOfBoundsException.
            String[] startTime = mOpenTime.split(":");
            mSelectDate.set(Calendar.HOUR_OF_DAY, Integer.parseInt(startTime[0]));
            mSelectDate.set(Calendar.MINUTE, Integer.parseInt(startTime[1]));
            String[] endTime = mEndTime.split(":");
            mSelectClosingDate.set(Calendar.HOUR_OF_DAY, Integer.parseInt(endTime[0]));
            mSelectClosingDate.set(Calendar.MINUTE, Integer.parseInt(endTime[1]));
        } else {
            isAdd = true;
            // Add mode: a new bean that is switched on and numbered "0", which saveSettings reads
            // as an add; the delete button is hidden.
            mData = new AppointmentTimingBean();
            binding.tv8626SetAppointTimeDelete.setVisibility(View.GONE);
            mData.setIsOpen("1");
            mData.setNumber("0");
        }
    }

    /**
     * 设置endTime相关View
     *
     * @param startTime 定时开始时间
     * @param sourceEndTime 定时结束时间
     */
    private void setEndTimeViews(String startTime, String sourceEndTime) {
        // Nothing is shown until an end time exists.
        if (TextUtils.isEmpty(sourceEndTime)) {
            return;
        }
        String endTimeAfterIntervalMinutes = sourceEndTime;
        if (!TextUtils.isEmpty(startTime)) {
            long diffEndTimeAndStartTime = DateUtils.getDiffSeconds(sourceEndTime, startTime, "HH:mm");
            // Equal start and end times only warn and leave the end label as it was.
            if (diffEndTimeAndStartTime == 0) {
                getUiDelegate().showToastDialog(getString(R.string.start_and_end_time_conflict), ToastDialog.Type.WARN);
                return;
            }

            // Since zero has already returned, this is a negative getDiffSeconds(end, start), and
            // the end time is shown through the next_day_placeholder string.
            if (diffEndTimeAndStartTime <= 0) {
                endTimeAfterIntervalMinutes = getString(R.string.next_day_placeholder, sourceEndTime);
            }
        }
        binding.tv8626SetAppointEndTime.setText(endTimeAfterIntervalMinutes);
    }

    private void initViewModel() {
        mViewModel = new ViewModelProvider(activity).get(Activity8683ViewModel.class);
    }

    /**
     * 保存设置
     */
    private void saveSettings() {
        // Number "0" marks a new bean, so filterAppoint compares it against every stored timer
        // without skipping any.
        boolean isAdd = ("0".equals(mData.getNumber()));
        final boolean hasConflict = filterAppoint(mData, isAdd);
        if (!hasConflict) {
            // The result observer is attached only when addUpdateAppointOtherDevice returns true.
            if (mViewModel.addUpdateAppointOtherDevice(mData)) {
                initAddUpdateAppointListener();
            }
        }
    }

    public boolean filterAppoint(AppointmentTimingBean appoint, boolean isAdd) {
        // Reads the list the list screen observes, and a null value throws NullPointerException;
        // the loop works on a copy of it.
        final List<AppointmentTimingBean> rules = Objects.requireNonNull(mViewModel.getAppointsOtherLiveData().getValue());
        List<AppointmentTimingBean> activeRules = new ArrayList<>(rules);
        if (!isEmpty(activeRules)) {
            int[] dayOfWeek = ScheduleUtils.parseWeekBits(appoint.getWeek());
            // Week flags that evaluate to zero are treated as all seven days, both for this timer
            // and for each stored one.
            if (ScheduleUtils.reversedBitsToValue(dayOfWeek) == 0){
                dayOfWeek = new int[] {1,1,1,1,1,1,1};
            }
            for (AppointmentTimingBean timingRule : activeRules) {
                // When editing, the stored entry with the same number is this timer itself and is
                // skipped.
                if (!isAdd && timingRule.getNumber().equals(appoint.getNumber())) {
                    continue;
                }
                int[] weeks = ScheduleUtils.parseWeekBits(timingRule.getWeek());
                if (ScheduleUtils.reversedBitsToValue(weeks) == 0){
                    weeks = new int[] {1,1,1,1,1,1,1};
                }
                // The first weekday set in both whose ranges overlap per isTimeRangeOverlap shows
                // the conflict dialog, and returning true blocks the save.
                for (int i =0; i < weeks.length; i++) {
                    if (weeks[i] == 1 && dayOfWeek[i] == 1) {
                        if (ScheduleUtils.isTimeRangeOverlap(timingRule.getOpenTime(), timingRule.getEndTime(),appoint.getOpenTime(),appoint.getEndTime() ) ) {
                            showTimingLimitDialog(timingRule.getNumber());
                            return true;
                        }
                    }
                }
            }
        }
        return false;
    }
    /**
     * 定时添加结果
     */
    private void  initAddUpdateAppointListener() {
        // Earlier observers are removed first, so repeated saves don't stack callbacks on the same
        // state LiveData.
        mViewModel.getAddUpdateAppointOtherLiveData().getStateLiveData().removeObservers(this);
        mViewModel.getAddUpdateAppointOtherLiveData().getStateLiveData()
                .observe(this, state -> {
                    switch (state) {
                        case LOADING:
                            getUiDelegate().showDialog(getString(R.string.moving_room_device));
                            break;
                        case SUCCESS:
                            getUiDelegate().dismissDialog();
                            // The success text follows the isAdd field, then onBack removes this
                            // screen.
                            String tipText = getString(isAdd ? R.string.SETTINGS_1320_ADD_TIMING_SUCCESS : R.string.update_home_successfully);
                            getUiDelegate().showToastDialog(tipText, ToastDialog.Type.FINISH);
                            onBack();
                            break;
                        case ERROR:
                            getUiDelegate().dismissDialog();
                            // The LiveData's Integer value is the error code: 0 shows the
                            // timer-full message and any other value the generic failure; with no
                            // value no toast is shown.
                            LiveData<Integer> liveData = mViewModel.getAddUpdateAppointOtherLiveData();
                            if (liveData != null && liveData.getValue(  ) != null) {
                                int errorCode = liveData.getValue();
                                tipText = getString(errorCode == 0 ? R.string.appointment_timing_num_is_full : R.string.operate_failed_try_again);
                                getUiDelegate().showToastDialog(tipText, ToastDialog.Type.ERROR);
                            }
                            break;
                    }
                });
    }
    /**
     * 删除定时结果
     */
    private void initDeleteAppointListener() {
        // Uses the same remove-then-observe pattern as the add/update observer.
        mViewModel.getDeleteAppointOtherLiveData().getStateLiveData().removeObservers(this);
        mViewModel.getDeleteAppointOtherLiveData().getStateLiveData()
                .observe(this, state -> {
                    switch (state) {
                        case LOADING:
                            getUiDelegate().showDialog(getString(R.string.moving_room_device));
                            break;
                        case SUCCESS:
                            getUiDelegate().dismissDialog();
                            // On delete success the screen closes only when the toast dialog calls
                            // back.
                            getUiDelegate().showToastDialog(getString(R.string.SETTINGS_1320_DELETE_TIMING_SUCCESS), ToastDialog.Type.FINISH, dialog -> onBack());
                            break;
                        case ERROR:
                            getUiDelegate().dismissDialog();
                            getUiDelegate().showToastDialog(getString(R.string.SETTINGS_1320_DELETE_TIMING_FAIL), ToastDialog.Type.ERROR);
                            break;
                    }
                });
    }

    /**
     * 设置与定时的时间间隔
     */
    private void setModelStartLen() {
        // Needs both HH:mm times; the interval from calculateStartEndTimeInterval is stored as
        // startDuration text, which setViews later divides by 60.
        if (!TextUtils.isEmpty(mOpenTime) && !TextUtils.isEmpty(mEndTime) && mData != null) {
            long startToEndInternal = Activity8613ViewModel.calculateStartEndTimeInterval(mOpenTime, mEndTime);
            mData.setStartDuration(String.valueOf(startToEndInternal));
        }
    }

    /**
     * Maps the conflicting number to its 1-based position in getAppointsLiveData's list for the
     * message, and keeps the raw number if nothing matches; nothing is shown when that list is
     * null or empty.
     */
    private void showTimingLimitDialog(String timeNumber) {
        if (mViewModel.getAppointsLiveData().getValue()!= null){
            List<Device8683AppointBean> lightAppointRules = mViewModel.getAppointsLiveData().getValue();
            if (!isEmpty(lightAppointRules)){
                for(int i = 0; i < lightAppointRules.size(); i++){
                    if (lightAppointRules.get(i).getNumber().equals(timeNumber)){
                        timeNumber = String.valueOf(i+1);
                        break;
                    }
                }

                new ConfirmDialog.Builder((BaseActivity) getActivity())
                        .setMessage(getString(R.string.timing_conflict_tips,timeNumber))
                        .setConfirmText(getString(R.string.permission_disagree_confirm))
                        .setCancelText("")
                        .setListener(new ConfirmDialog.ConfirmDialogListener() {
                            @Override
                            public void onConfirm(Dialog dialog) {
                                // Confirming removes this screen without saving the edits.
                                ScheduleUtils.removeFragmentWithAnimation(Device8683SetAppointFragment.this);
                            }

                            @Override
                            public void onCancel(Dialog dialog) {
                                dialog.dismiss();
                            }
                        })
                        .show();
            }
        }
    }
}
