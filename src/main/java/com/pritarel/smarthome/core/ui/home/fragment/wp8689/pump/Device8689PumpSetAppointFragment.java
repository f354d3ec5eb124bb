/*
 * Edits a single pump appointment: an open time, an end time and a weekly repeat. It edits an
 * existing bean, or a new one if none was passed in. Two hour-minute pickers write into mData and
 * the labels, and each accepted pick recomputes the run duration from mOpenTime and mEndTime.
 * Saving first checks that every label has left its "please select" placeholder. It then checks
 * for overlaps with the other appointments in the shared view model's list, sends the add or
 * update, and watches that request's state LiveData. Deleting works the same way, and a successful
 * request closes the form. mData and the device type come from the arguments on first creation and
 * from saved state after recreation.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp8689.pump;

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
import com.pritarel.smarthome.core.bean.Device8683AppointBean;
import com.pritarel.smarthome.core.commons.base.BaseActivity;
import com.pritarel.smarthome.core.commons.base.BaseFragment;
import com.pritarel.smarthome.core.commons.utils.DateUtils;
import com.pritarel.smarthome.core.commons.utils.SmartHomeUtils;
import com.pritarel.smarthome.core.databinding.FragmentDevice8621cSetAppointBinding;
import com.pritarel.smarthome.core.ui.home.activity.TimeSettingsWeeklyRepetitonActivity;
import com.pritarel.smarthome.core.view.dialog.ConfirmDialog;
import com.pritarel.smarthome.core.view.dialog.SelectRepetitionDialog;
import com.pritarel.smarthome.core.view.dialog.ToastDialog;
import com.pritarel.smarthome.core.viewmodel.base.ScheduleUtils;
import com.pritarel.smarthome.core.viewmodel.wp8613.Activity8613ViewModel;
import com.pritarel.smarthome.core.viewmodel.wp8689.Activity8689ViewModel;

import com.bigkoo.pickerview.builder.TimePickerBuilder;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Objects;

import androidx.annotation.NonNull;

@SuppressLint("NonConstantResourceId")
public class Device8689PumpSetAppointFragment extends BaseFragment<FragmentDevice8621cSetAppointBinding> {

    /**
     * Matches the weekly-repetition activity's result in onActivityResult.
     */
    private final static int REQ_CODE_8689P_SET_APPOINT = 34441;
    private final static String ARG_8681_SET_APPOINT = "ARG_8689P_SET_APPOINT";
    /**
     * Working copies of the chosen times that setModelStartLen reads. mEndTime can differ briefly
     * from mData's end time while an end pick is checked.
     */
    private String mOpenTime, mEndTime;
    //时分选择器
    private TimePickerView mTpvDailyAdd, mTpvClosingDate;
    //Date
    private final Calendar mSelectDate = Calendar.getInstance();
    private final Calendar mSelectClosingDate = Calendar.getInstance();
    private AppointmentTimingBean mData;
    /**
     * True when no bean was passed in; it picks the success text after saving.
     */
    private boolean isAdd;
    /**
     * Ensure each state observer is registered only once, even when save or delete is tapped
     * again.
     */
    private boolean mDeleteObserved, mAddUpdateObserved;

    public static Device8689PumpSetAppointFragment newFragment(AppointmentTimingBean appointmentTiming,
                                                               int deviceType) {
        Device8689PumpSetAppointFragment fragment = new Device8689PumpSetAppointFragment();
        Bundle args = new Bundle();
        // A null bean is allowed and makes setViews create a new appointment.
        args.putParcelable(ARG_8681_SET_APPOINT, appointmentTiming);
        args.putInt("DEVICE_8686_DEVICE_TYPE", deviceType);
        fragment.setArguments(args);
        return fragment;
    }

    private Activity8689ViewModel mViewModel;

    private int mDeviceType = 0;

    @Override
    public FragmentDevice8621cSetAppointBinding createViewBinding(LayoutInflater inflater,
                                                                  ViewGroup container) {
        return FragmentDevice8621cSetAppointBinding.inflate(inflater, container, false);
    }

    @Override
    public int getTitleBarId() {
        return 0;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The first creation reads the arguments; after recreation the values come from the keys
        // written in onSaveInstanceState, including any unsaved edits to mData.
        if (savedInstanceState == null) {
            mData = getArguments().getParcelable(ARG_8681_SET_APPOINT);
            mDeviceType = getArguments().getInt("DEVICE_8686_DEVICE_TYPE", 0);
        } else {
            mData = savedInstanceState.getParcelable("mData");
            mDeviceType = savedInstanceState.getInt("mDeviceType", 0);
        }
        initPickView();
        initViewModel();
        setViews();
    }

    @Override
    public void initView() {

    }

    private void initViewModel() {
        mViewModel = new ViewModelProvider(activity).get(Activity8689ViewModel.class);
    }

    @Override
    @SuppressLint("CheckResult")
    public void setListener() {
        rxClickById(binding.tv8621cTimingSettingSave).subscribe(v -> {
            if (isAllSettings()) saveSettings();
        });
        rxClickById(binding.tv8621cTimeDelete).subscribe(v -> {
            // Delete is hidden in add mode, so mData here is an existing appointment with a
            // numeric number. The observer is attached only when the view model returns true.
            if (mViewModel.deleteAppointOtherDevice(Integer.parseInt(mData.getNumber()), mDeviceType))
                initDeleteAppointListener();
        });
        rxClickById(binding.iv8621cTimingSettingBack).subscribe(a -> ScheduleUtils.removeFragmentWithAnimation(this));

        // 打开时间
        rxClickById(binding.rl8621cOpenTime).subscribe(a -> {
            // Starts the picker on the last accepted open time.
            mTpvDailyAdd.setDate(mSelectDate);
            mTpvDailyAdd.show();
        });
        // 关闭时间
        rxClickById(binding.rl8621cCloseTime).subscribe(a -> {
            mTpvClosingDate.setDate(mSelectClosingDate);
            mTpvClosingDate.show();
        });

        //重复日期选择
        rxClickById(binding.rl8621cRepeatTime).subscribe(v -> {
            new SelectRepetitionDialog.SelectRepetitionBuilder((BaseActivity) getActivity())
                    .setDismissOnClick(true)
                    .setListener((dialog, views) -> {
                        int id = views.getId();
                        if (id == R.id.bt_select_repetion_one) {
                            // All zeros means no repeat day and all ones means every day; each of
                            // the seven entries is one weekday flag.
                            formatWeeklRepetionArray(new int[]{0, 0, 0, 0, 0, 0, 0});
                        } else if (id == R.id.bt_select_repetion_every_day) {
                            formatWeeklRepetionArray(new int[]{1, 1, 1, 1, 1, 1, 1});
                        } else if (id == R.id.bt_select_repetion_customize) {
                            Bundle bundle = new Bundle();
                            // Preselects the current days in the repetition activity; its answer
                            // arrives in onActivityResult under the request code above.
                            bundle.putIntArray("slectWeeks", ScheduleUtils.parseWeekBits(mData.getWeek()));
                            readyGoForResult(TimeSettingsWeeklyRepetitonActivity.class, REQ_CODE_8689P_SET_APPOINT, bundle);
                        } else if (id == R.id.bt_select_repetion_cancel) {
                            dialog.dismiss();
                        }
                    })
                    .show();
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other request codes and a null intent are ignored; the result code is not checked.
        if (requestCode != REQ_CODE_8689P_SET_APPOINT || data == null) {
            return;
        }
        int[] weekRepetionArray = data.getIntArrayExtra("weekRepetionArray");
        formatWeeklRepetionArray(weekRepetionArray);
    }

    private void formatWeeklRepetionArray(int[] weekRepetionArray) {
        // Stores the flags as the bean's week string and shows the weekday names.
        mData.setWeek(ScheduleUtils.weekBitsToString(weekRepetionArray));
        binding.tv8621cRepeatTime.setText(SmartHomeUtils.getWeekdayNames(weekRepetionArray));
    }

    private void initPickView() {
        /*
         * 每天添加中的开关时间
         * 依次为年、月、日、时、分、秒（每天添加中只需要时分）
         */
        mTpvDailyAdd = new TimePickerBuilder(getActivity(), (date, v) -> {
            String openTime = DateUtils.formatDate(date, "HH:mm");
            // A start equal to the end time only warns; start and label keep their old value.
            if (!TextUtils.isEmpty(mData.getEndTime()) && DateUtils.getDiffSeconds(mData.getEndTime(), openTime, "HH:mm") == 0) {
                setEndTimeViews(openTime, mData.getEndTime());
                return;
            }
            // An accepted open time updates the working copy, the calendar, the label and the
            // bean. The end label is then re-evaluated, so it gains the next-day marker if the end
            // is now earlier, and the duration is recomputed.
            mOpenTime = openTime;
            mSelectDate.setTime(date);
            binding.tv8621cOpenTime.setText(mOpenTime);
            mData.setOpenTime(mOpenTime);
            setEndTimeViews(mOpenTime, mData.getEndTime());
            setModelStartLen();
        })
                .setType(new boolean[]{false, false, false, true, true, false})
                .setLineSpacingMultiplier(2)
                .isAlphaGradient(true)
                .build();

        mTpvClosingDate = new TimePickerBuilder(getActivity(), (date, v) -> {
            // The end-time picker applies the same check from the other side. For example, with
            // open 22:00 a pick of 06:00 is stored and shown with the next-day marker. A pick of
            // 22:00 is not stored, and setEndTimeViews warns instead.
            mEndTime = DateUtils.formatDate(date, "HH:mm");
            mSelectClosingDate.setTime(date);
            if (TextUtils.isEmpty(mData.getOpenTime()) || DateUtils.getDiffSeconds(mEndTime, mData.getOpenTime(), "HH:mm") != 0) {
                mData.setEndTime(mEndTime);
            }
            setEndTimeViews(mData.getOpenTime(), mEndTime);
            // A rejected end time is not kept, so the duration still follows the stored end time.
            mEndTime = mData.getEndTime();
            setModelStartLen();
        }).setType(new boolean[]{false, false, false, true, true, false})
                .setLineSpacingMultiplier(2)
                .isAlphaGradient(true)
                .build();
    }

    private void setViews() {
        if (null != mData) {
            // Edit mode: the form starts from the passed appointment's values.
            isAdd = false;
            mOpenTime = mData.getOpenTime();
            mEndTime = mData.getEndTime();
            binding.tv8621cOpenTime.setText(mOpenTime);
            if (!TextUtils.isEmpty(mData.getWeek()))
                binding.tv8621cRepeatTime.setText(ScheduleUtils.getWeekdaysTextFromString(mData.getWeek()));

            // The duration is stored only once both times are picked.
            if (TextUtils.isEmpty(mData.getStartDuration())) return;
            // Duration is parsed as an int and divided by 60 to get minutes, so it is kept in
            // seconds; for example, 5400 puts the end 90 minutes after the open time.
            int runTime = Integer.parseInt(mData.getStartDuration());
            // The end time shown is rebuilt from the open time plus the duration, not read from
            // the bean's end time.
            mEndTime = DateUtils.getTimeAfterMinutes(mOpenTime, runTime / (60f));
            setEndTimeViews(mOpenTime, mEndTime);
            // Seeds both calendars from "HH:mm" strings so the pickers open on the stored times; a
            // string without a colon would throw here.
            String[] openTimeParts = mOpenTime.split(":");
            mSelectDate.set(Calendar.HOUR_OF_DAY, Integer.parseInt(openTimeParts[0]));
            mSelectDate.set(Calendar.MINUTE, Integer.parseInt(openTimeParts[1]));
            String[] endTimeParts = mEndTime.split(":");
            mSelectClosingDate.set(Calendar.HOUR_OF_DAY, Integer.parseInt(endTimeParts[0]));
            mSelectClosingDate.set(Calendar.MINUTE, Integer.parseInt(endTimeParts[1]));
        } else {
            isAdd = true;
            // Add mode: number "0" marks a new appointment, and saveSettings and filterAppoint
            // rely on that. The new bean starts switched on.
            mData = new AppointmentTimingBean();
            binding.tv8621cTimeDelete.setVisibility(View.GONE);
            mData.setIsOpen("1");
            mData.setNumber("0");
        }
    }

    /**
     * Sets the end label, checking it against the open time when there is one. An empty end time
     * leaves the label untouched.
     */
    private void setEndTimeViews(String openTimeString, String endTimeString) {
        if (TextUtils.isEmpty(endTimeString)) return;
        if (!TextUtils.isEmpty(openTimeString)) {
            // A difference of zero means equal times; a negative difference, such as end 06:00
            // with open 22:00, is shown with the next-day label.
            long interval = DateUtils.getDiffSeconds(endTimeString, openTimeString, "HH:mm");
            if (interval == 0) {
                // The function returns before setting the label, so the previous end text stays.
                getUiDelegate().showToastDialog(getString(R.string.start_and_end_time_conflict), ToastDialog.Type.WARN);
                return;
            } else if (interval <= 0) {
                endTimeString = getString(R.string.next_day_placeholder, endTimeString);
            }
        }
        binding.tv8621cCloseTime.setText(endTimeString);
    }

    private void setModelStartLen() {
        // Needs both working times and a bean. Until both are picked, no duration is stored.
        if (TextUtils.isEmpty(mOpenTime) || TextUtils.isEmpty(mEndTime) || null == mData) return;
        long runTime = Activity8613ViewModel.calculateStartEndTimeInterval(mOpenTime, mEndTime);
        mData.setStartDuration(String.valueOf(runTime));
    }

    //保存设置
    private void saveSettings() {
        // This local shadows the field and is derived from the number, since "0" marks a new
        // appointment.
        boolean isAdd = "0".equals(mData.getNumber());
        // filterAppoint returns true when it found a conflict and showed the dialog, and then
        // nothing is sent.
        if (filterAppoint(mData, isAdd)) return;
        // The result observer is attached only when the view model accepts the request.
        if (mViewModel.addUpdateAppointOtherDevice(mData, mDeviceType)) initAddUpdateAppointListener();
    }

    @Override
    public boolean monitorBackKey() {
        return true;
    }

    @Override
    public void onBack() {
        ScheduleUtils.removeFragmentWithAnimation(this);
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        // Saved so that edits not yet sent survive recreation.
        outState.putParcelable("mData", mData);
        outState.putInt("mDeviceType", mDeviceType);
        super.onSaveInstanceState(outState);
    }

    private void initDeleteAppointListener() {
        if (mDeleteObserved) return;
        mDeleteObserved = true;
        // LOADING shows a progress dialog. SUCCESS confirms and closes the form. ERROR shows a
        // message and keeps the form open so the user can retry.
        mViewModel.getDeleteAppointOtherLiveData().getStateLiveData().observe(this, state -> {
            switch (state) {
                case LOADING:
                    getUiDelegate().showDialog(getString(R.string.moving_room_device));
                    break;
                case SUCCESS:
                    getUiDelegate().dismissDialog();
                    getUiDelegate().showToastDialog(getString(R.string.SETTINGS_1320_DELETE_TIMING_SUCCESS), ToastDialog.Type.FINISH);
                    onBack();
                    break;
                case ERROR:
                    getUiDelegate().dismissDialog();
                    getUiDelegate().showToastDialog(getString(R.string.SETTINGS_1320_DELETE_TIMING_FAIL), ToastDialog.Type.ERROR);
                    break;
            }

        });
    }

    private void initAddUpdateAppointListener() {
        if (mAddUpdateObserved) return;
        mAddUpdateObserved = true;
        mViewModel.getAddUpdateAppointOtherLiveData().getStateLiveData().observe(this, state -> {
            switch (state) {
                case LOADING:
                    getUiDelegate().showDialog(getString(R.string.moving_room_device));
                    break;
                case SUCCESS:
                    getUiDelegate().dismissDialog();
                    // Uses the field set in setViews, not the local in saveSettings.
                    String text = getString(isAdd ? R.string.SETTINGS_1320_ADD_TIMING_SUCCESS :
                            R.string.update_home_successfully);
                    getUiDelegate().showToastDialog(text, ToastDialog.Type.FINISH);
                    onBack();
                    break;
                case ERROR:
                    getUiDelegate().dismissDialog();
                    // On error the integer held by this LiveData selects the message. A value of 0
                    // gives the "appointments full" text and any other value the generic retry
                    // text. With no value, only the progress dialog is dismissed.
                    LiveData<Integer> appointLiveData =
                            mViewModel.getAddUpdateAppointOtherLiveData();
                    if (appointLiveData != null && appointLiveData.getValue() != null) {
                        int result = appointLiveData.getValue();
                        String msg = getString(result == 0 ? R.string.appointment_timing_num_is_full :
                                R.string.operate_failed_try_again);
                        getUiDelegate().showToastDialog(msg, ToastDialog.Type.ERROR);
                    }
                    break;
            }
        });
    }

    private boolean isAllSettings() {
        // A label still equal to the "please select" text counts as unset.
        String settingPleaseSelect = getString(R.string.settings_please_select);
        if (settingPleaseSelect.equals(binding.tv8621cOpenTime.getText().toString()) ||
                settingPleaseSelect.equals(binding.tv8621cCloseTime.getText().toString()) ||
                settingPleaseSelect.equals(binding.tv8621cRepeatTime.getText().toString())) {
            getUiDelegate().showShortToast(getString(R.string.please_complete_settings));
            return false;
        } else {
            return true;
        }
    }

    /**
     * Returns true if the appointment overlaps another one on a shared repeat day. requireNonNull
     * throws if the list was never loaded.
     */
    public boolean filterAppoint(AppointmentTimingBean appointment, boolean add) {
        List<AppointmentTimingBean> appointBeans =
                mViewModel.getAppointsOtherLiveData().getValue();
        List<AppointmentTimingBean> hasBeans = new ArrayList<>(Objects.requireNonNull(appointBeans));

        if (!isEmpty(hasBeans)) {
            // An appointment with no repeat days is treated as every day, for itself and for each
            // existing item.
            int[] currentRepeatedIndex = ScheduleUtils.parseWeekBits(appointment.getWeek());
            //未选择重复日期时视为每天
            if (ScheduleUtils.reversedBitsToValue(currentRepeatedIndex) == 0) currentRepeatedIndex =
                    new int[]{1, 1, 1, 1, 1, 1, 1};

            for (AppointmentTimingBean itemData : hasBeans) {
                // An update skips its own entry by number. An add compares against every entry.
                if (!add && itemData.getNumber().equals(appointment.getNumber())) {
                    continue;
                }
                int[] itemRepeatedIndex = ScheduleUtils.parseWeekBits(itemData.getWeek());
                //未选择重复日期时视为每天
                if (ScheduleUtils.reversedBitsToValue(itemRepeatedIndex) == 0) itemRepeatedIndex =
                        new int[]{1, 1, 1, 1, 1, 1, 1};
                // Only days flagged in both appointments are checked. The time check does not
                // depend on the day, so the first shared day decides. For example, Mon-Fri
                // 08:00-09:00 against Sat-Sun 08:30-10:00 shares no day and does not conflict.
                for (int i = 0; i < itemRepeatedIndex.length; i++) {
                    if (itemRepeatedIndex[i] != 1 || currentRepeatedIndex[i] != 1) {
                        continue;
                    }
                    boolean isTimeRepetition =
                            ScheduleUtils.isTimeRangeOverlap(itemData.getOpenTime(), itemData.getEndTime(),
                                    appointment.getOpenTime(), appointment.getEndTime());
                    if (isTimeRepetition) {
                        showTimingLimitDialog(itemData.getNumber());
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Maps the conflicting appointment's number to its 1-based position in the list for the
     * message. The list fragment sorts this same list by number, so the position matches the row
     * shown there. If no match is found, the raw number is shown.
     */
    private void showTimingLimitDialog(String number) {
        if (null == mViewModel.getAppointsOtherLiveData().getValue()) return;
        List<AppointmentTimingBean> appointmentTimings =
                mViewModel.getAppointsOtherLiveData().getValue();
        if (isEmpty(appointmentTimings)) return;
        for (int index = 0; index < appointmentTimings.size(); index++) {
            AppointmentTimingBean item = appointmentTimings.get(index);
            if (item.getNumber().equals(number)) {
                number = String.valueOf(index + 1);
                break;
            }
        }

        // The dialog has only a confirm button, since the cancel text is empty. Confirming closes
        // the whole form and discards the edits.
        new ConfirmDialog.Builder((BaseActivity) getActivity())
                .setMessage(getString(R.string.timing_conflict_tips, number))
                .setConfirmText(getString(R.string.permission_disagree_confirm))
                .setCancelText("")
                .setListener(new ConfirmDialog.ConfirmDialogListener() {

                    @Override
                    public void onConfirm(Dialog dialog) {
                        ScheduleUtils.removeFragmentWithAnimation(Device8689PumpSetAppointFragment.this);
                    }

                    @Override
                    public void onCancel(Dialog dialog) {
                        dialog.dismiss();
                    }
                })
                .show();
    }
}
