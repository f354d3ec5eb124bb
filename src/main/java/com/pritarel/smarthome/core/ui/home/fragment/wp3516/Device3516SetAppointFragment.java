/*
 * Lets the user create, edit or delete one timed appointment of a device by picking an open time,
 * a close time and repeat days. An optional bean from the arguments sets the mode. With a bean,
 * its fields fill the views and it is edited in place. Without one, a fresh bean gets a sentinel
 * number: "-1" in Wi-Fi mode, "0" otherwise. The activity-scoped Activity3516ViewModel is shared
 * state: its Wi-Fi flag picks one of two save and delete paths, and its cached timer lists are
 * checked for overlapping times before anything is sent. Either path closes the fragment after
 * success.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp3516;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.TimePickerView;
import com.trello.rxlifecycle3.android.FragmentEvent;
import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.bean.AppointmentTimingBean;
import com.pritarel.smarthome.core.bean.Query3516SettingBean;
import com.pritarel.smarthome.core.commons.base.BaseActivity;
import com.pritarel.smarthome.core.commons.base.BaseFragment;
import com.pritarel.smarthome.core.commons.network.DataResponse;
import com.pritarel.smarthome.core.commons.network.NetworkObserver;
import com.pritarel.smarthome.core.commons.utils.RxSchedulers;
import com.pritarel.smarthome.core.commons.utils.DateUtils;
import com.pritarel.smarthome.core.commons.utils.SmartHomeUtils;
import com.pritarel.smarthome.core.databinding.FragmentDevice3516SetAppointBinding;
import com.pritarel.smarthome.core.ui.home.activity.TimeSettingsWeeklyRepetitonActivity;
import com.pritarel.smarthome.core.view.dialog.ToastDialog;
import com.pritarel.smarthome.core.view.dialog.ConfirmDialog;
import com.pritarel.smarthome.core.view.dialog.SelectRepetitionDialog;
import com.pritarel.smarthome.core.viewmodel.base.BaseGatewayViewModel;
import com.pritarel.smarthome.core.viewmodel.base.ScheduleUtils;
import com.pritarel.smarthome.core.viewmodel.livedata.LiveDataWithState;
import com.pritarel.smarthome.core.viewmodel.wp3516.Activity3516ViewModel;
import com.pritarel.smarthome.core.viewmodel.wp8613.Activity8613ViewModel;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

import org.json.JSONObject;

@SuppressLint("NonConstantResourceId")
public class Device3516SetAppointFragment extends BaseFragment<FragmentDevice3516SetAppointBinding> {

    /**
     * The appointment being edited. It is read from the arguments in initData or created in
     * setViewsData, then changed in place by the pickers and the week dialog before it is saved.
     */
    private AppointmentTimingBean mData;
    private TimePickerView mTpvDailyAdd, mTpvClosingDate;
    /**
     * The last date chosen in each picker, so reopening a picker starts at the previous choice.
     * Both start at the current time.
     */
    private final Calendar mSelectDate = Calendar.getInstance(), mSelectClosingDate = Calendar.getInstance();
    private Activity3516ViewModel mViewModel;
    /**
     * Open and close times as HH:mm strings. The close time reaches the bean only when
     * setStartTimeLen runs.
     */
    private String mOpenStartTime, mCloseStartTime;
    /**
     * Matches the result of the weekly repetition screen in onActivityResult.
     */
    private static final int DEVICE_3516_TIME_SETTINGS_REQUEST_CODE = 0x8354;
    /**
     * Set by setViewsData. Here it only picks the success message in initAddUpdateAppointListener;
     * saveReverse and saveSettings derive their own local add flag from the bean number.
     */
    private boolean isAdd;
    private static final String DEVICE_3516_TIMING_SETTING_ARG = "device_3516_timing_setting_arg";
    private static final String ARG_8605_LEFT_RIGHT_TYPE = "ARG_8605_LEFT_RIGHT_TYPE";

    /**
     * A null data bean makes the fragment open in add mode. The int is stored beside it under its
     * own key.
     */
    public static Device3516SetAppointFragment newFragment(AppointmentTimingBean data, int leftRightType) {
        Device3516SetAppointFragment device8610SetAppointFragment = new Device3516SetAppointFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable(DEVICE_3516_TIMING_SETTING_ARG, data);
        bundle.putInt(ARG_8605_LEFT_RIGHT_TYPE, leftRightType);
        device8610SetAppointFragment.setArguments(bundle);
        return device8610SetAppointFragment;
    }

    /**
     * True until initViewModel reads the view model's flag. It selects the save and delete paths
     * and the sentinel number given to a new bean.
     */
    private boolean isWifiMode = true;

    @Override
    public FragmentDevice3516SetAppointBinding createViewBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentDevice3516SetAppointBinding.inflate(inflater, container, false);
    }

    @Override
    public boolean monitorBackKey() {
        return true;
    }

    @Override
    public int getTitleBarId() {
        return 0;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        if (getArguments() != null) {
            mData = getArguments().getParcelable(DEVICE_3516_TIMING_SETTING_ARG);
        }
        initPickView();
        initViewModel();
        setViewsData();
    }

    private void initViewModel() {
        // Scoped to the host activity, so this fragment shares timer lists and request state with
        // the activity's other screens.
        mViewModel = new ViewModelProvider(activity).get(Activity3516ViewModel.class);
        isWifiMode = mViewModel.isWifiModeDevice();
    }

    private void setViewsData() {
        // A non-numeric start duration makes parseInt throw. The open time and week texts already
        // set stay, but the close time is neither computed nor shown.
        try {
            if (mData != null) {
                isAdd = false;
                binding.tv3516WifiTimeSettingsOpenTime.setText(mData.getOpenTime());
                binding.tv3516WifiTimingSettingsWeek.setText(SmartHomeUtils.formatRepeatSummary(mData.getWeek()));
                mOpenStartTime = mData.getOpenTime();
                // The stored duration is divided by 60 and passed as minutes. For example, "5400"
                // with open time "08:00" passes 90.0 minutes to DateUtils.getTimeAfterMinutes.
                int duration = Integer.parseInt(mData.getStartDuration());
                mCloseStartTime = DateUtils.getTimeAfterMinutes(mOpenStartTime, duration / 60f);
                setCloseTimeViews(mOpenStartTime, mCloseStartTime);
            } else {
                isAdd = true;
                mData = new AppointmentTimingBean();
                // A new appointment has nothing to delete, so the delete button is hidden.
                binding.tv3516WifiTimeSettingsDelete.setVisibility(View.GONE);
                mData.setIsOpen("1");
                // Number sentinels that saveReverse ("-1") and saveSettings ("0") later read to
                // tell an add from an update.
                mData.setNumber(isWifiMode ? "-1" : "0");
            }
        } catch (NumberFormatException ignored) {
        }
    }

    /**
     * Observers are detached from the two shared state LiveData objects first. This stops later
     * states from the activity-scoped view model from reaching this fragment after it is removed.
     */
    private void backSelf() {
        mViewModel.getAddUpdateAppointLiveData().getStateLiveData().removeObservers(this);
        mViewModel.getDeleteAppointLiveData().getStateLiveData().removeObservers(this);
        getParentFragmentManager().beginTransaction().setCustomAnimations(R.anim.fragment_translate_into, R.anim.fragment_translate_out)
                .remove(this).commit();
    }

    private void initPickView() {
        // The open-time picker shows only hour and minute columns (the type flags follow year,
        // month, day, hour, minute, second). A pick updates the text and the bean, then refreshes
        // the close label, because the next-day marker depends on the open time.
        mTpvDailyAdd = new TimePickerBuilder(getActivity(), (date, v) -> {
            mSelectDate.setTime(date);
            mOpenStartTime = DateUtils.formatDate(date, "HH:mm");
            binding.tv3516WifiTimeSettingsOpenTime.setText(mOpenStartTime);
            mData.setOpenTime(mOpenStartTime);
            setCloseTimeViews(mOpenStartTime, mCloseStartTime);
            setStartTimeLen();
        }).setType(new boolean[]{false, false, false, true, true, false}).setLineSpacingMultiplier(2.0F).isAlphaGradient(true).build();

        // The close-time picker does not write the bean itself. setStartTimeLen stores the end
        // time and duration once both times are known.
        mTpvClosingDate = new TimePickerBuilder(getActivity(), (date, v) -> {
            mSelectClosingDate.setTime(date);
            mCloseStartTime = DateUtils.formatDate(date, "HH:mm");
            setCloseTimeViews(mOpenStartTime, mCloseStartTime);
            setStartTimeLen();
        }).setType(new boolean[]{false, false, false, true, true, false}).setLineSpacingMultiplier(2.0F).isAlphaGradient(true).build();
    }

    /**
     * Runs only after both times have been picked or loaded. It stores the close time as the end
     * time and the computed interval as a decimal string in startDuration.
     */
    private void setStartTimeLen() {
        if (!TextUtils.isEmpty(mOpenStartTime) && !TextUtils.isEmpty(mCloseStartTime) && mData != null) {
            long startTimeLen = Activity8613ViewModel.calculateStartEndTimeInterval(mOpenStartTime, mCloseStartTime);
            mData.setEndTime(mCloseStartTime);
            mData.setStartDuration(String.valueOf(startTimeLen));
        }
    }

    private void setCloseTimeViews(String openTime, String closeTime) {
        // Until a close time exists, the close label keeps its initial text, which settingOver
        // then treats as not yet chosen.
        if (TextUtils.isEmpty(closeTime)) {
            return;
        }
        String timeTopic = closeTime;
        // When DateUtils.getDiffSeconds of the close and open times is zero or less, the close
        // time is wrapped in the next_day_placeholder string. Equal times count as next day too.
        if (!TextUtils.isEmpty(openTime) && DateUtils.getDiffSeconds(closeTime, openTime, "HH:mm") <= 0) {
            timeTopic = getString(R.string.next_day_placeholder, closeTime);
        }
        binding.tv3516WifiTimingSettingsStartLength.setText(timeTopic);
    }

    @Override
    public void initView() {
    }

    @Override
    @SuppressLint("CheckResult")
    public void setListener() {
        // Saving goes ahead only when all three fields have left their placeholder text. Wi-Fi
        // devices then post to the server directly, and the others go through the view model's
        // add/update call.
        rxClickById(binding.tv3516WifiTimingSettingSave)
                .subscribe(unused -> {
                    if (settingOver()) {
                        if (isWifiMode) {
                            saveReverse();
                        } else {
                            saveSettings();
                        }
                    }
                });

        rxClickById(binding.tv3516WifiTimeSettingsDelete)
                .subscribe(o -> {
                    if (!isWifiMode) {
                        // deleteAppoint reports whether a request was started. The state observer
                        // is attached only in that case.
                        if (mViewModel.deleteAppoint(Integer.parseInt(mData.getNumber()))) {
                            initDeleteAppointListener();
                        }
                    } else {
                        // The observer is attached before the delete request so a quick success is
                        // not missed.
                        addDeleteResultListener();
                        mViewModel.deleteSwylSub(mData);
                    }
                });

        binding.iv3516WifiTimingSettingBack.setOnClickListener(v -> backSelf());
        // Reopens the open-time picker at the last chosen time.
        rxClickById(R.id.rl_3516_wifi_timing_settings_open_time)
                .subscribe(o -> {
                    mTpvDailyAdd.setDate(mSelectDate);
                    mTpvDailyAdd.show();
                });
        rxClickById(R.id.rl_3516_wifi_timing_settings_start_length)
                .subscribe(unused -> {
                    mTpvClosingDate.setDate(mSelectClosingDate);
                    mTpvClosingDate.show();
                });

        // The repetition dialog sets the week directly for one-time (all zero) or every day (all
        // one). Customize opens a separate screen seeded with the current week flags, and its
        // result returns through onActivityResult.
        rxClickById(R.id.rl_3516_wifi_timing_settings_week)
                .subscribe(o -> new SelectRepetitionDialog.SelectRepetitionBuilder((BaseActivity) getActivity())
                        .setCancelable(true)
                        .setListener((dialog, v) -> {
                            int id = v.getId();
                            if (id == R.id.bt_select_repetion_one) {
                                formatWeeklRepetionArray(new int[]{0, 0, 0, 0, 0, 0, 0});
                            } else if (id == R.id.bt_select_repetion_every_day) {
                                formatWeeklRepetionArray(new int[]{1, 1, 1, 1, 1, 1, 1});
                            } else if (id == R.id.bt_select_repetion_customize) {
                                Bundle bundle = new Bundle();
                                bundle.putIntArray("slectWeeks", SmartHomeUtils.parseWeekFlags(mData.getWeek()));
                                readyGoForResult(TimeSettingsWeeklyRepetitonActivity.class, DEVICE_3516_TIME_SETTINGS_REQUEST_CODE, bundle);
                            } else if (id == R.id.bt_select_repetion_cancel) {
                                dialog.dismiss();
                            }
                        }).show());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only this fragment's request code with a result intent is handled. The chosen flags
        // arrive under "weekRepetionArray".
        if (requestCode == DEVICE_3516_TIME_SETTINGS_REQUEST_CODE && data != null) {
            int[] intArrayExtra = data.getIntArrayExtra("weekRepetionArray");
            formatWeeklRepetionArray(intArrayExtra);
        }
    }

    /**
     * Stores the seven day flags in the bean as a string and shows the weekday names. A one-time
     * selection of all zeros is saved the same way.
     */
    private void formatWeeklRepetionArray(int[] intArrayExtra) {
        mData.setWeek(ScheduleUtils.weekBitsToString(intArrayExtra));
        binding.tv3516WifiTimingSettingsWeek.setText(SmartHomeUtils.getWeekdayNames(intArrayExtra));
    }

    private void initAddUpdateAppointListener() {
        // Removing earlier observers first keeps repeated saves from stacking several handlers on
        // the same shared LiveData.
        mViewModel.getAddUpdateAppointLiveData().getStateLiveData().removeObservers(this);
        mViewModel.getAddUpdateAppointLiveData().getStateLiveData()
                .observe(this, state -> {
                    switch (state) {
                        case LOADING:
                            getUiDelegate().showDialog(getString(R.string.moving_room_device));
                            break;
                        case SUCCESS:
                            getUiDelegate().dismissDialog();
                            // The field isAdd, set in setViewsData, chooses between the add and
                            // update success texts.
                            String successMessage = getString(isAdd ? R.string.SETTINGS_1320_ADD_TIMING_SUCCESS : R.string.update_home_successfully);
                            getUiDelegate().showToastDialog(successMessage, ToastDialog.Type.FINISH);
                            onBack();
                            break;
                        case ERROR:
                            getUiDelegate().dismissDialog();
                            // On error the LiveData's integer value tells the reason: 0 means the
                            // appointment slots are full, and any other value shows a generic
                            // failure. With no value, no message is shown.
                            LiveData<Integer> addUpdateAppointLiveData = mViewModel.getAddUpdateAppointLiveData();
                            if (addUpdateAppointLiveData != null && addUpdateAppointLiveData.getValue() != null) {
                                int value = addUpdateAppointLiveData.getValue();
                                String message = value == 0 ? getString(R.string.appointment_timing_num_is_full) : getString(R.string.operate_failed_try_again);
                                getUiDelegate().showToastDialog(message, ToastDialog.Type.ERROR);
                            }
                            break;
                    }
                });
    }

    private void initDeleteAppointListener() {
        mViewModel.getDeleteAppointLiveData().getStateLiveData().removeObservers(this);
        mViewModel.getDeleteAppointLiveData().getStateLiveData()
                .observe(this, state -> {
                    switch (state) {
                        case LOADING:
                            getUiDelegate().showDialog(getString(R.string.moving_room_device));
                            break;
                        case SUCCESS:
                            getUiDelegate().dismissDialog();
                            // The fragment closes only after the success toast is dismissed.
                            getUiDelegate().showToastDialog(
                                    getString(R.string.SETTINGS_1320_DELETE_TIMING_SUCCESS),
                                    ToastDialog.Type.FINISH,
                                    dialogInterface -> onBack()
                            );
                            break;
                        case ERROR:
                            getUiDelegate().dismissDialog();
                            getUiDelegate().showToastDialog(getString(R.string.SETTINGS_1320_DELETE_TIMING_FAIL), ToastDialog.Type.ERROR);
                            break;
                    }
                });
    }

    @Override
    public void onBack() {
        backSelf();
    }

    private void saveReverse() {
        // A Wi-Fi bean still numbered "-1" has never been saved, so it is sent as a new timer.
        final boolean isAdd = "-1".equals(mData.getNumber());
        // A conflict with another timer shows a dialog and stops the save.
        if (timingLimit(mData, isAdd)) {
            return;
        }
        if (isAdd) {
            addTimingToServer(mData);
        } else {
            modifyTimingToServer(mData);
        }
    }

    private boolean settingOver() {
        // Each of the three labels starts with the "please select" text. If any still shows it
        // exactly, the save is refused with a toast.
        String string = getString(R.string.settings_please_select);
        if (string.equals(binding.tv3516WifiTimeSettingsOpenTime.getText().toString()) ||
                string.equals(binding.tv3516WifiTimingSettingsStartLength.getText().toString()) ||
                string.equals(binding.tv3516WifiTimingSettingsWeek.getText().toString())) {
            getUiDelegate().showShortToast(getString(R.string.please_complete_settings));
            return false;
        }
        return true;
    }

    /**
     * Checks the bean against the Wi-Fi timer list cached in the query-settings LiveData. It
     * returns true and shows the conflict dialog on the first other timer that shares a weekday
     * and whose time span overlaps. With no cached settings or list, it returns false.
     */
    public boolean timingLimit(AppointmentTimingBean currenBean, boolean isAddTiming) {
        Query3516SettingBean query3516SettingBean = mViewModel.getQuerySettingLiveData().getValue();
        if (query3516SettingBean != null && query3516SettingBean.getAir() != null) {
            // A copy is iterated, and the same copy is passed to the dialog to work out the
            // conflicting timer's position.
            List<AppointmentTimingBean> appointmentTimingList = new ArrayList<>(query3516SettingBean.getAir());
            int[] weeks = SmartHomeUtils.parseWeekFlags(currenBean.getWeek());
            //未选择日期时按每天比较
            if (BaseGatewayViewModel.arrayToWeek(weeks) == 0) {
                weeks = new int[]{1, 1, 1, 1, 1, 1, 1};
            }
            for (AppointmentTimingBean appointmentTimingBean : appointmentTimingList) {
                //修改定时器时，当遍历到自身时，不做比较
                if (!isAddTiming && appointmentTimingBean.getNumber().equals(currenBean.getNumber())) {
                    continue;
                }
                int timingWeeks[] = SmartHomeUtils.parseWeekFlags(appointmentTimingBean.getWeek());
                //未选择日期时按每天比较
                if (BaseGatewayViewModel.arrayToWeek(timingWeeks) == 0) {
                    timingWeeks = new int[]{1, 1, 1, 1, 1, 1, 1};
                }
                for (int i = 0; i < timingWeeks.length; i++) {
                    // Days are compared index by index. For example, a current bean with no days
                    // becomes every day, so a stored Monday-only timer shares index 0 if Monday is
                    // at index 0.
                    boolean sharedDay = timingWeeks[i] == 1 && weeks[i] == 1;
                    if (sharedDay) {
                        // Both durations go through conflictStartTimeToMin, and then each
                        // begin/end pair is built from its open time. If either pair comes back
                        // null, that day is not treated as a conflict.
                        int time = Integer.parseInt(appointmentTimingBean.getStartDuration());
                        int conflictMin = BaseGatewayViewModel.conflictStartTimeToMin(time);
                        String[] times = BaseGatewayViewModel.getTimingBeginEndTime(appointmentTimingBean.getOpenTime(), conflictMin);
                        int time2 = Integer.parseInt(currenBean.getStartDuration());
                        int conflictMin2 = BaseGatewayViewModel.conflictStartTimeToMin(time2);
                        String[] times2 = BaseGatewayViewModel.getTimingBeginEndTime(currenBean.getOpenTime(), conflictMin2);
                        if (times != null && times2 != null) {
                            boolean isConflict = BaseGatewayViewModel.compareTimingTime(times[0], times[1], times2[0], times2[1]);
                            if (isConflict) {
                                showTimingLimitDialog(appointmentTimingBean.getNumber(), appointmentTimingList);
                                return true;
                            }
                        }
                    }
                }
            }
        }
        return false;
    }

    /**
     * Shows the conflict dialog with the clashing timer's 1-based position in the list. If the
     * number is not found, the raw number is shown. Confirm closes this fragment, and the cancel
     * text is empty.
     */
    private void showTimingLimitDialog(String currentNumber, List<AppointmentTimingBean> appointmentTimingList) {
        Query3516SettingBean query3516SettingBean = mViewModel.getQuerySettingLiveData().getValue();
        if (query3516SettingBean == null) {
            return;
        }
        if (!isEmpty(appointmentTimingList)) {
            for (int i = 0; i < appointmentTimingList.size(); i++) {
                if (appointmentTimingList.get(i).getNumber().equals(currentNumber)) {
                    // For example, a clashing number found at index 2 is shown as "3".
                    currentNumber = String.valueOf(i + 1);
                    break;
                }
            }
            new ConfirmDialog.Builder((BaseActivity) getActivity())
                    .setContent(getString(R.string.timing_conflict_tips, currentNumber))
                    .setConfirmText(getString(R.string.permission_disagree_confirm))
                    .setCancelText("")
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

    }

    /**
     * The non-Wi-Fi conflict check works like timingLimit but uses the view model's appointment
     * list and compares open and end times directly with ScheduleUtils.isTimeRangeOverlap. It
     * returns true after showing the dialog on the first overlap.
     */
    public boolean filterAppoint(AppointmentTimingBean appointmentTimingBean, boolean isAdd) {
        List<AppointmentTimingBean> queriedAppoints = mViewModel.getAppointsLiveData().getValue();
        List<AppointmentTimingBean> appointmentTimingList = queriedAppoints == null ? new ArrayList<>() : new ArrayList<>(queriedAppoints);
        if (!isEmpty(appointmentTimingList)) {
            int[] currentDayBits = ScheduleUtils.parseWeekBits(appointmentTimingBean.getWeek());
            // A bean with no repeat days is treated as running every day, so it conflicts with any
            // overlapping timer on any day.
            if (ScheduleUtils.reversedBitsToValue(currentDayBits) == 0) {
                currentDayBits = new int[]{1, 1, 1, 1, 1, 1, 1};
            }
            for (AppointmentTimingBean timingBean : appointmentTimingList) {
                // When adding, every stored appointment is compared. When updating, the entry with
                // the same number as the bean is skipped.
                if (isAdd || !timingBean.getNumber().equals(appointmentTimingBean.getNumber())) {
                    int[] comparisonDayBits = ScheduleUtils.parseWeekBits(timingBean.getWeek());
                    if (ScheduleUtils.reversedBitsToValue(comparisonDayBits) == 0) {
                        comparisonDayBits = new int[]{1, 1, 1, 1, 1, 1, 1};
                    }
                    for (int i = 0; i < comparisonDayBits.length; i++) {
                        boolean isSameDay = comparisonDayBits[i] == 1 && currentDayBits[i] == 1;
                        if (isSameDay) {
                            boolean isTimeOverlap = ScheduleUtils.isTimeRangeOverlap(
                                    timingBean.getOpenTime(), timingBean.getEndTime(),
                                    appointmentTimingBean.getOpenTime(), appointmentTimingBean.getEndTime()
                            );
                            if (isTimeOverlap) {
                                showTimingLimitDialog(timingBean.getNumber());
                                return true;
                            }
                        }
                    }
                }
            }
        }
        return false;
    }

    /**
     * Same dialog as the list-based version, but the position is looked up in the view model's
     * appointment list as it is now.
     */
    private void showTimingLimitDialog(String currentNumber) {
        if (mViewModel.getAppointsLiveData().getValue() == null) {
            return;
        }
        List<AppointmentTimingBean> appointmentTimingList = mViewModel.getAppointsLiveData().getValue();
        if (!isEmpty(appointmentTimingList)) {
            for (int i = 0; i < appointmentTimingList.size(); i++) {
                AppointmentTimingBean timingBean = appointmentTimingList.get(i);
                if (timingBean.getNumber().equals(currentNumber)) {
                    currentNumber = String.valueOf(i + 1);
                    break;
                }
            }
            new ConfirmDialog.Builder((BaseActivity) getActivity())
                    .setContent(getString(R.string.timing_conflict_tips, currentNumber))
                    .setConfirmText(getString(R.string.permission_disagree_confirm))
                    .setCancelText("")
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
    }

    private void saveSettings() {
        // In non-Wi-Fi mode a new bean carries "0", which marks this save as an add.
        final boolean isAdd = "0".equals(mData.getNumber());
        if (filterAppoint(mData, isAdd)) {
            return;
        }
        // The state observer is attached only if the view model reports that the request was
        // started.
        if (mViewModel.addUpdateAppoint(mData)) {
            initAddUpdateAppointListener();
        }
    }

    /**
     * Only SUCCESS is handled here. When the toast is dismissed, the Wi-Fi device data is queried
     * again and the fragment closes.
     */
    private void addDeleteResultListener() {
        mViewModel.getDeleteSingleTimingLiveData().getStateLiveData().removeObservers(this);
        mViewModel.getDeleteSingleTimingLiveData().getStateLiveData()
                .observe(this, state -> {
                    if (LiveDataWithState.State.SUCCESS == state) {
                        getUiDelegate().showToastDialog(
                                getString(R.string.delete_room_successfully),
                                ToastDialog.Type.FINISH,
                                dialog -> {
                                    mViewModel.querySwylEquipment();
                                    backSelf();
                                });
                    }
                });
    }

    /**
     * Adds a Wi-Fi timer under the next free number. The request is bound to the fragment's
     * DESTROY event through RxLifecycle, so it is disposed if the fragment is destroyed first.
     */
    private void addTimingToServer(AppointmentTimingBean appointmentBean) {
        String tips = getString(R.string.moving_room_device);
        Query3516SettingBean query3516SettingBean = mViewModel.getQuerySettingLiveData().getValue();
        List<AppointmentTimingBean> appointmentTimingBeans = query3516SettingBean == null ? null : query3516SettingBean.getAir();
        String addNumber = "0";
        if (!isEmpty(appointmentTimingBeans)) {
            // Sorts the list returned by getAir numerically by number, so the last entry holds the
            // highest number.
            Collections.sort(appointmentTimingBeans, (o1, o2) -> Integer.valueOf(Integer.parseInt(o1.getNumber())).compareTo(Integer.parseInt(o2.getNumber())));
            addNumber = appointmentTimingBeans.get(appointmentTimingBeans.size() - 1).getNumber();
        }
        // The highest number plus one. For example, numbers 3, 1 and 2 give "4", and an empty or
        // missing list gives "1".
        addNumber = String.valueOf(Integer.parseInt(addNumber) + 1);
        // The third argument is "0" here and "1" in modifyTimingToServer, and it separates add
        // requests from update requests.
        mViewModel.getNetworkService().updateSwylSub(mViewModel.getUploadServerTimingMap(appointmentBean, addNumber, "0"), getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new NetworkObserver<DataResponse<JSONObject>>((BaseActivity) getActivity(), true, tips) {
                    @Override
                    public void onSuccess(DataResponse<JSONObject> response) {
                        // Only a return code of 0 counts as success. Other codes leave the screen
                        // open with no message from here.
                        if (response != null && response.getRetCode() == 0) {
                            // The homepage refresh is delayed by one second and posted through the
                            // message handler.
                            getMessageHandler().postDelayed(() -> refreshHomepage(), 1000L);
                            getUiDelegate().showToastDialog(getString(R.string.SETTINGS_1320_ADD_TIMING_SUCCESS), ToastDialog.Type.FINISH, new DialogInterface.OnDismissListener() {
                                @Override
                                public void onDismiss(DialogInterface dialog) {
                                    mViewModel.querySwylEquipment();
                                    // Removes the fragment only after the success toast is
                                    // dismissed, once the device data has been queried again.
                                    ScheduleUtils.removeFragmentWithAnimation(Device3516SetAppointFragment.this);
                                }
                            });
                        }
                    }

                    private void refreshHomepage() {
                        mViewModel.querySwylHomepage();
                    }
                });
    }

    /**
     * Updates an existing Wi-Fi timer under its own number, with the same lifecycle binding as the
     * add request.
     */
    private void modifyTimingToServer(AppointmentTimingBean appointmentBean) {
        String tips = getString(R.string.moving_room_device);
        mViewModel.getNetworkService().updateSwylSub(mViewModel.getUploadServerTimingMap(appointmentBean, appointmentBean.getNumber(), "1"), getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new NetworkObserver<DataResponse<JSONObject>>((BaseActivity) getActivity(), true, tips) {
                    @Override
                    public void onSuccess(DataResponse<JSONObject> vsonResponse) {
                        if (vsonResponse.getRetCode() == 0) {
                            // Device data is queried again right away, and the fragment closes
                            // when the success toast is dismissed.
                            mViewModel.querySwylEquipment();
                            getUiDelegate().showToastDialog(getString(R.string.update_home_successfully), ToastDialog.Type.FINISH, dialog -> backAfterDismiss(dialog));
                        }
                    }

                    private void backAfterDismiss(DialogInterface dialog) {
                        backSelf();
                    }
                });
    }
}
