/*
 * Edits one timed schedule entry (start time, end time and weekday repeat) in either the pump list
 * or the filter list of a device, chosen by inputPortType 0 or 1. The entry arrives through
 * newFragment's arguments or saved state; a null entry starts a new one whose number "-1" later
 * selects the add path. The two time pickers write "HH:mm" strings into mData and the labels, and
 * the repeat dialog or the weekly repetition activity writes the week string. Saving checks that
 * no label still shows the placeholder, then checks for overlaps against the view model's cached
 * settings, then adds or modifies through the network service. After any successful add, modify or
 * delete, dismissing the success toast refreshes the view model's settings and removes this
 * fragment.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp8689w.outletsub;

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
import androidx.lifecycle.ViewModelProvider;

import com.bigkoo.pickerview.view.TimePickerView;
import com.trello.rxlifecycle3.android.FragmentEvent;
import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.bean.Device8621SettingsBean;
import com.pritarel.smarthome.core.bean.Device8621SettingsBean.PumpBean;
import com.pritarel.smarthome.core.bean.Device8686SettingsBean;
import com.pritarel.smarthome.core.commons.base.BaseActivity;
import com.pritarel.smarthome.core.commons.base.BaseFragment;
import com.pritarel.smarthome.core.commons.network.DataResponse;
import com.pritarel.smarthome.core.commons.network.NetworkObserver;
import com.pritarel.smarthome.core.commons.utils.DateUtils;
import com.pritarel.smarthome.core.commons.utils.RxSchedulers;
import com.pritarel.smarthome.core.databinding.FragmentDevice8621cSetAppointBinding;
import com.pritarel.smarthome.core.ui.home.activity.TimeSettingsWeeklyRepetitonActivity;
import com.pritarel.smarthome.core.view.dialog.ConfirmDialog;
import com.pritarel.smarthome.core.view.dialog.SelectRepetitionDialog;
import com.pritarel.smarthome.core.view.dialog.ToastDialog;
import com.pritarel.smarthome.core.viewmodel.base.ScheduleUtils;
import com.pritarel.smarthome.core.viewmodel.wp8689w.Activity8689wViewModel;

import androidx.annotation.NonNull;

import com.bigkoo.pickerview.builder.TimePickerBuilder;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * Uses the 8621c appointment layout binding; every label and click target below comes from that
 * layout.
 */
@SuppressLint("NonConstantResourceId")
public class Device8689wOutletSubSetAppointFragment extends BaseFragment<FragmentDevice8621cSetAppointBinding> {

    /**
     * Pickers for the start time and the end time, built once in initPickView and reused on every
     * click.
     */
    private TimePickerView mTpvDailyAdd, mTpvClosingDate;
    /**
     * Full "yyyy-MM-dd HH:mm:ss" strings of the last picked times; the entry itself stores only
     * the "HH:mm" forms.
     */
    private String mOpenTime, mEndTime;
    /**
     * Entry being edited; it is never null after setViews, and its number decides add ("-1") or
     * modify.
     */
    private PumpBean mData;
    private Activity8689wViewModel mViewModel;
    /**
     * Argument key used both by newFragment when writing and by initData when reading, so the two
     * stay consistent.
     */
    private static final String ARG_8686_SET_APPOINT = "ARG_8621P_SET_APPOINT";
    private static final String INPUT_PORT_TYPE = "INPUT_PORT_TYPE";
    /**
     * Request code for the weekly repetition activity, matched in onActivityResult.
     */
    private static final int REQ_CODE_8621P_SET_APPOINT = 0x8686;
    /**
     * Calendars that seed each picker's wheels, so a picker reopens at the stored or last picked
     * time.
     */
    private final Calendar mSelectDate = Calendar.getInstance(), mSelectClosingDate = Calendar.getInstance();
    /**
     * Selects the list: 0 for pump entries, 1 for filter entries; other values match no list
     * below.
     */
    private int inputPortType = 0;

    @Override
    public FragmentDevice8621cSetAppointBinding createViewBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentDevice8621cSetAppointBinding.inflate(inflater, container, false);
    }

    /**
     * Reduces a full timestamp to its "HH:mm" part, for example a value ending in 10:05:00 becomes
     * "10:05"; empty input returns null.
     */
    private String getShowTime(String time) {
        if (TextUtils.isEmpty(time)) {
            return null;
        }
        Date date = DateUtils.parseDate(time, "yyyy-MM-dd HH:mm:ss");
        return DateUtils.formatDate(date, "HH:mm");
    }



    /**
     * Both pickers show only the hour and minute wheels, because the type flags enable only the
     * fourth and fifth of year, month, day, hour, minute and second.
     */
    private void initPickView() {
        mTpvDailyAdd = new TimePickerBuilder(getActivity(), (date, v) -> {
            String time = DateUtils.formatDate(date, "yyyy-MM-dd HH:mm:ss");
            mOpenTime = time;
            String showTime = getShowTime(time);
            // The calendar is updated even when the start is rejected below, so the picker reopens
            // at the rejected time.
            mSelectDate.setTime(date);
            // A start equal to the end time only warns; start and label keep their old value.
            if (!TextUtils.isEmpty(mData.getEndTime()) && DateUtils.getDiffSeconds(mData.getEndTime(), showTime, "HH:mm") == 0) {
                // This call sees equal times and shows the conflict warning without changing the
                // end label.
                setEndTimeViews(showTime, mData.getEndTime());
                return;
            }
            binding.tv8621cOpenTime.setText(showTime);
            mData.setOpenTime(showTime);
            setEndTimeViews(showTime, mData.getEndTime());
        }).setType(new boolean[]{false, false, false, true, true, false}).setLineSpacingMultiplier(2.0f).isAlphaGradient(true).build();

        // Unlike the start picker, this one always updates its calendar and then lets
        // setEndTimeViews decide what the label shows.
        mTpvClosingDate = new TimePickerBuilder(getActivity(), (date, v) -> {
            String time = DateUtils.formatDate(date, "yyyy-MM-dd HH:mm:ss");
            mEndTime = time;
            String showTime = getShowTime(time);
            mSelectClosingDate.setTime(date);
            // The end time is stored only when there is no start yet or it differs from the start;
            // an equal end leaves the old end in mData.
            if (TextUtils.isEmpty(mData.getOpenTime()) || DateUtils.getDiffSeconds(showTime, mData.getOpenTime(), "HH:mm") != 0) {
                mData.setEndTime(showTime);
            }
            // With equal times this shows the conflict warning and keeps the old label; otherwise
            // it shows the new end, possibly in next-day form.
            setEndTimeViews(mData.getOpenTime(), showTime);
        }).setType(new boolean[]{false, false, false, true, true, false}).setLineSpacingMultiplier(2.0f).isAlphaGradient(true).build();
    }


    private void initViewModel() {
        // Scoped to the host activity, so this fragment shares its settings and device id with the
        // other screens of that activity.
        mViewModel = new ViewModelProvider(activity).get(Activity8689wViewModel.class);
    }

    @Override
    public int getTitleBarId() {
        return 0;
    }

    /**
     * Updates only the end label and never touches mData; an empty end time leaves the label as it
     * is.
     */
    private void setEndTimeViews(String openTime, String endTime) {
        if (TextUtils.isEmpty(endTime)) {
            return;
        }
        if (!TextUtils.isEmpty(openTime)) {
            // Equal times warn and return. A difference at or below zero, given with the end as
            // the first argument and the start as the second, formats the end into the
            // next_day_placeholder string. A positive difference shows the end unchanged.
            long seconds = DateUtils.getDiffSeconds(endTime, openTime, "HH:mm");
            if (seconds == 0) {
                getUiDelegate().showToastDialog(getString(R.string.start_and_end_time_conflict), ToastDialog.Type.WARN);
                return;
            } else if (seconds <= 0) {
                endTime = getString(R.string.next_day_placeholder, endTime);
            }
        }

        binding.tv8621cCloseTime.setText(endTime);
    }

    /**
     * Fills the labels and picker calendars from an existing entry, or prepares a blank entry for
     * adding.
     */
    private void setViews() {
        if (mData != null) {
            String openTime = mData.getOpenTime();
            String endTime = mData.getEndTime();

            // Run before the start label is set; equal stored times raise the conflict warning
            // here on first display.
            setEndTimeViews(openTime, endTime);
            binding.tv8621cOpenTime.setText(openTime);
            if (!TextUtils.isEmpty(mData.getWeek())) {
                binding.tv8621cRepeatTime.setText(ScheduleUtils.getWeekdaysTextFromString(mData.getWeek()));
            }
            if (!TextUtils.isEmpty(openTime)) {
                // Stored times must be "HH:mm" with numeric parts; any other form makes parseInt
                // or the index access throw.
                String[] openSplit = openTime.split(":");
                mSelectDate.set(Calendar.HOUR_OF_DAY, Integer.parseInt(openSplit[0]));
                mSelectDate.set(Calendar.MINUTE, Integer.parseInt(openSplit[1]));
            }

            if (!TextUtils.isEmpty(endTime)) {
                String[] closingSplit = endTime.split(":");
                mSelectClosingDate.set(Calendar.HOUR_OF_DAY, Integer.parseInt(closingSplit[0]));
                mSelectClosingDate.set(Calendar.MINUTE, Integer.parseInt(closingSplit[1]));
            }
        } else {
            // A new entry is not written to the labels, so isAllSettings relies on their initial
            // text to block saving before every field is chosen.
            mData = new PumpBean();
            // Nothing exists on the device yet, so delete is hidden; the delete handler would
            // otherwise send the "-1" number.
            binding.tv8621cTimeDelete.setVisibility(View.GONE);
            mData.setIsOpen("1");
            // "-1" is the add marker checked in saveSettings; addBlbjOutletSub replaces it with a
            // real number in the request.
            mData.setNumber("-1");
        }
    }

    @Override
    public void initView() {
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Saved state wins over arguments after recreation, so edits survive a configuration
        // change. Arguments must exist, so the fragment must be created through newFragment.
        if (savedInstanceState == null) {
            mData = getArguments().getParcelable(ARG_8686_SET_APPOINT);
            inputPortType = getArguments().getInt(INPUT_PORT_TYPE, 0);
        } else {
            mData = savedInstanceState.getParcelable("mData");
            inputPortType = savedInstanceState.getInt("inputPortType", 0);
        }
        // Pickers and view model come before setViews, which may create mData; the picker
        // callbacks read mData only when a time is picked.
        initPickView();
        initViewModel();
        setViews();
    }

    /**
     * Pass a null bean to add an entry; type 0 edits the pump list and 1 the filter list.
     */
    public static Device8689wOutletSubSetAppointFragment newFragment(PumpBean blbjRoomSettingBean, int type) {
        Device8689wOutletSubSetAppointFragment fragment = new Device8689wOutletSubSetAppointFragment();
        Bundle args = new Bundle();
        args.putInt(INPUT_PORT_TYPE, type);
        args.putParcelable(ARG_8686_SET_APPOINT, blbjRoomSettingBean);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    @SuppressLint("CheckResult")
    public void setListener() {
        // Save runs the placeholder check first, then the overlap check and the network request
        // inside saveSettings.
        rxClickById(binding.tv8621cTimingSettingSave).subscribe(o -> {
            if (!isAllSettings()) {
                return;
            }

            saveSettings();
        });

        rxClickById(binding.tv8621cTimeDelete).subscribe(o -> {
            // Deletes by the entry's device number and this fragment's list type.
            deleteBlbjOutletSub(mData.getNumber(), this.inputPortType);
        });

        rxClickById(binding.iv8621cTimingSettingBack)
                .subscribe(o -> ScheduleUtils.removeFragmentWithAnimation(this));

        rxClickById(binding.rl8621cOpenTime)
                .subscribe(o -> {
                    // Seeds the wheels from the calendar before showing, so the picker opens at
                    // the current choice.
                    mTpvDailyAdd.setDate(mSelectDate);
                    mTpvDailyAdd.show();
                });

        rxClickById(binding.rl8621cCloseTime)
                .subscribe(o -> {
                    mTpvClosingDate.setDate(mSelectClosingDate);
                    mTpvClosingDate.show();
                });

        rxClickById(binding.rl8621cRepeatTime)
                .subscribe(o ->
                        new SelectRepetitionDialog.SelectRepetitionBuilder((BaseActivity) getActivity())
                                .setDismissOnClick(true)
                                .setListener((dialog, view) -> {
                                    int id = view.getId();
                                    if (id == R.id.bt_select_repetion_one) {
                                        // All-zero bits produce a week value of 0; filterTiming
                                        // treats a 0 week as every day when it looks for
                                        // conflicts.
                                        int[] selectWeeks = {0, 0, 0, 0, 0, 0, 0};
                                        binding.tv8621cRepeatTime.setText(ScheduleUtils.buildWeekdaysText(selectWeeks));
                                        mData.setWeek(String.valueOf(ScheduleUtils.toWeekString(ScheduleUtils.reversedBitsToValue(selectWeeks))));
                                    } else if (id == R.id.bt_select_repetion_every_day) {
                                        int[] selectWeeks = {1, 1, 1, 1, 1, 1, 1};
                                        binding.tv8621cRepeatTime.setText(ScheduleUtils.buildWeekdaysText(selectWeeks));
                                        mData.setWeek(String.valueOf(ScheduleUtils.toWeekString(ScheduleUtils.reversedBitsToValue(selectWeeks))));
                                    } else if (id == R.id.bt_select_repetion_customize) {
                                        Bundle bundle = new Bundle();
                                        // Passes the current bits to the weekly activity under
                                        // "slectWeeks"; the activity's answer comes back in
                                        // onActivityResult under "weekRepetionArray".
                                        int[] weekSelecteArray = ScheduleUtils.parseWeekBits(mData.getWeek());
                                        bundle.putIntArray("slectWeeks", weekSelecteArray);
                                        readyGoForResult(TimeSettingsWeeklyRepetitonActivity.class, REQ_CODE_8621P_SET_APPOINT, bundle);
                                    } else if (id == R.id.bt_select_repetion_cancel) {
                                        dialog.dismiss();
                                    }
                                }).show());


    }

    /**
     * Blocks saving while the start, end or repeat label still shows the settings_please_select
     * text, and shows a short toast instead.
     */
    private boolean isAllSettings() {

        if (this.getString(R.string.settings_please_select).equals(binding.tv8621cOpenTime.getText().toString())
                || this.getString(R.string.settings_please_select).equals(binding.tv8621cCloseTime.getText().toString())
                || this.getString(R.string.settings_please_select).equals(binding.tv8621cRepeatTime.getText().toString())) {
            getUiDelegate().showShortToast(getString(R.string.please_complete_settings));
            return false;
        }
        return true;

    }

    /**
     * Back presses come to onBack, which closes the fragment the same way as the back icon.
     */
    @Override
    public boolean monitorBackKey() {
        return true;
    }

    @Override
    public void onBack() {
        ScheduleUtils.removeFragmentWithAnimation(this);
    }

    private void saveSettings() {
        // Stops before any request when filterTiming finds an overlap; its conflict dialog is then
        // the only feedback.
        boolean isAdd = "-1".equals(mData.getNumber());
        if (filterTiming(mData, isAdd)) {
            return;
        }
        updatePumpOrOxyAppoint(mData, isAdd);

    }

    public void updatePumpOrOxyAppoint(PumpBean appoint, boolean isAdd) {
        updatePumpSub(appoint, isAdd);
    }

    public void updatePumpSub(PumpBean appoint, boolean isAdd) {
        
        // The add path asks the device for a fresh number, while the modify path keeps the entry's
        // existing number.
        if (isAdd) {
            addBlbjOutletSub(appoint); // 添加
        } else {
            modifyBlbjOutletSub(appoint); //修改
        }
    }

    public void addBlbjOutletSub(PumpBean pumpBean) {
        // The request map is built before the query, and only its "number" field is filled in
        // after the query answers.
        Map<String, Object> requestBodyJson = mViewModel.createPumpAppointMap(pumpBean, inputPortType,true);

        mViewModel.getNetworkService().queryBlbjEquipment(mViewModel.getDeviceId(), getHttpRequestTag())
                .flatMap(blbjStatBeanDataResponse -> {
                    // The number is computed from settings fetched fresh from the device rather
                    // than the cached LiveData, so entries added elsewhere are counted.
                    if (blbjStatBeanDataResponse.getRetCode() == 0) {
                        Device8686SettingsBean settingsBean = blbjStatBeanDataResponse.getResult();
                        List<Device8621SettingsBean.PumpBean> list = null;
                        switch (inputPortType) {
                            case 0:
                                list = settingsBean.getPump();
                                break;
                            case 1:
                                list = settingsBean.getFilter();
                                break;
                        }
                        String newNumber;
                        // A null list, including any inputPortType other than 0 or 1, starts
                        // numbering at "0".
                        if (isEmpty(list)) {
                            newNumber = "0";
                        } else {
                            // Sorts the fetched list numerically and takes the largest number plus
                            // one; numbers 0, 2 and 5 give "6". A non-numeric number makes
                            // parseInt throw.
                            Collections.sort(list, (s1, s2) -> Integer.valueOf(Integer.parseInt(s1.getNumber())).compareTo(Integer.valueOf(Integer.parseInt(s2.getNumber()))));
                            Integer newNumberInt = Integer.parseInt(list.get(list.size() - 1).getNumber());
                            newNumber = String.valueOf(newNumberInt + 1);
                        }
                        requestBodyJson.put("number", newNumber);
                        return mViewModel.getNetworkService().updateBlbjOutletSub(requestBodyJson, getHttpRequestTag());
                    } else {
                        // A failed query becomes a response with code -1, so onSuccess returns
                        // early and no update is sent.
                        DataResponse<JSONObject> defaultDataResponse = new DataResponse<>();
                        defaultDataResponse.setRetCode(-1);
                        return Observable.just(defaultDataResponse);
                    }
                }).compose(RxSchedulers.applyIoMainObservable())
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new NetworkObserver<DataResponse<JSONObject>>((BaseActivity) getActivity(), true, getString(R.string.moving_room_device)) {
                    @Override
                    public void onSuccess(DataResponse<JSONObject> jsonObjectDataResponse) {
                        // Any non-zero code ends here without a toast, so the fragment stays open
                        // for another attempt.
                        if (jsonObjectDataResponse == null || jsonObjectDataResponse.getRetCode() != 0) {
                            return;
                        }

                        // The refresh and the close both wait until the user dismisses the success
                        // toast, in that order.
                        getUiDelegate().showToastDialog(getString(R.string.SETTINGS_1320_ADD_TIMING_SUCCESS), ToastDialog.Type.FINISH, new DialogInterface.OnDismissListener() {
                            @Override
                            public void onDismiss(DialogInterface dialog) {
                                mViewModel.queryBlbjEquipment();
                                ScheduleUtils.removeFragmentWithAnimation(Device8689wOutletSubSetAppointFragment.this);
                            }
                        });
                    }
                });
    }

    /**
     * outletSubType 0 - 水泵   1 - 滤芯
     */
    public void deleteBlbjOutletSub(String outletSubNo, int outletSubType) {
        

        // Sends the device id, entry number and list type, then uses the same toast, refresh and
        // close flow as a successful add.
        mViewModel.getNetworkService().deleteBlbjOutletSub(mViewModel.getDeviceId(), outletSubNo, outletSubType, getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new NetworkObserver<DataResponse<JSONObject>>((BaseActivity) getActivity(), true, getString(R.string.deleting_room)) {
                    @Override
                    public void onSuccess(DataResponse<JSONObject> jsonObjectDataResponse) {
                        if (jsonObjectDataResponse == null || jsonObjectDataResponse.getRetCode() != 0) {
                            return;
                        }

                        getUiDelegate().showToastDialog(getString(R.string.SETTINGS_1320_DELETE_TIMING_SUCCESS), ToastDialog.Type.FINISH, new DialogInterface.OnDismissListener() {
                            @Override
                            public void onDismiss(DialogInterface dialog) {
                                mViewModel.queryBlbjEquipment();
                                ScheduleUtils.removeFragmentWithAnimation(Device8689wOutletSubSetAppointFragment.this);
                            }
                        });
                    }
                });
    }

    public void modifyBlbjOutletSub(PumpBean pumpBean) {
        
        // The false flag marks an update of an existing entry, so the map carries mData's own
        // number.
        Map<String, Object> data = mViewModel.createPumpAppointMap(pumpBean, inputPortType,false);
        mViewModel.getNetworkService().updateBlbjOutletSub(data, getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new NetworkObserver<DataResponse<JSONObject>>((BaseActivity) getActivity(), true, getString(R.string.moving_room_device)) {
                    @Override
                    public void onSuccess(DataResponse<JSONObject> jsonObjectDataResponse) {
                        if (jsonObjectDataResponse == null || jsonObjectDataResponse.getRetCode() != 0) {
                            return;
                        }
                        getUiDelegate().showToastDialog(getString(R.string.settings_success), ToastDialog.Type.FINISH, new DialogInterface.OnDismissListener() {
                            @Override
                            public void onDismiss(DialogInterface dialog) {
                                mViewModel.queryBlbjEquipment();
                                ScheduleUtils.removeFragmentWithAnimation(Device8689wOutletSubSetAppointFragment.this);
                            }
                        });
                    }
                });
    }


    /**
     * Returns true after showing the conflict dialog when another entry in the same list shares a
     * weekday and overlaps in time. It returns false, letting the save go on, when there is no
     * cached settings value or the list is empty. The check uses the cached LiveData value, which
     * can be older than what the device holds.
     */
    public boolean filterTiming(PumpBean dailyAppoint, boolean isAdd) {
        Device8686SettingsBean settingsBean = mViewModel.getSettingsLiveData().getValue();
        if (settingsBean == null) {
            return false;
        }

        // Copies the chosen list so the cached settings object is not changed here.
        List<PumpBean> list = new ArrayList<>();
        switch (inputPortType) {
            case 0:
                if (!isEmpty(settingsBean.getPump())) {
                    list.addAll(settingsBean.getPump());
                }
                break;
            case 1:
                if (!isEmpty(settingsBean.getFilter())) {
                    list.addAll(settingsBean.getFilter());
                }
                break;
        }

        if (isEmpty(list)) {
            return false;
        }


        int[] selectWeeks = ScheduleUtils.parseWeekBits(dailyAppoint.getWeek());
        // A week value of 0 counts as every day, for the new entry here and for each stored entry
        // below.
        if (ScheduleUtils.reversedBitsToValue(selectWeeks) == 0) {
            selectWeeks = new int[]{1, 1, 1, 1, 1, 1, 1};
        }
        for (PumpBean appoint : list) {
            // When modifying, the entry is skipped by its own number so it cannot conflict with
            // itself.
            if (!isAdd && appoint.getNumber().equals(dailyAppoint.getNumber())) {
                continue;
            }
            int[] week = ScheduleUtils.parseWeekBits(appoint.getWeek());
            if (ScheduleUtils.reversedBitsToValue(week) == 0) {
                week = new int[]{1, 1, 1, 1, 1, 1, 1};
            }
            // The time check does not depend on the day, so the first weekday both entries share
            // decides the result for that entry.
            for (int i = 0; i < week.length; i++) {
                if (!(week[i] == 1 && selectWeeks[i] == 1)) {
                    continue;
                }

                if (ScheduleUtils.isTimeRangeOverlap(appoint.getOpenTime(), appoint.getEndTime(), dailyAppoint.getOpenTime(), dailyAppoint.getEndTime())) {
                    showTimingLimitDialog(appoint.getNumber(), list);
                    return true;
                }
            }
        }
        return false;
    }

    //显示定时冲突弹窗

    private void showTimingLimitDialog(String appointNo, List<PumpBean> list) {
        // Returning here shows nothing, yet filterTiming has already returned true, so the save
        // stops silently.
        Device8686SettingsBean settingsBean = mViewModel.getSettingsLiveData().getValue();
        if (settingsBean == null || isEmpty(list)) {
            return;
        }
        // Turns the device number into a 1-based position in the list for the message; with
        // numbers "0", "3" and "7", a clash with "3" shows as "2". If no number matches, the raw
        // number is shown.
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getNumber().equals(appointNo)) {
                appointNo = String.valueOf(i + 1);
                break;
            }
        }

        // Confirming closes the fragment and discards the unsaved edits; the cancel text is empty.
        new ConfirmDialog.Builder((BaseActivity) getActivity())
                .setMessage(getString(R.string.timing_conflict_tips, appointNo))
                .setConfirmText(getString(R.string.permission_disagree_confirm))
                .setCancelText("")
                .setListener(new ConfirmDialog.ConfirmDialogListener() {
                    @Override
                    public void onConfirm(Dialog dialog) {
                        ScheduleUtils.removeFragmentWithAnimation(Device8689wOutletSubSetAppointFragment.this);
                    }

                    @Override
                    public void onCancel(Dialog dialog) {
                        dialog.dismiss();
                    }
                }).show();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        // Keys match the ones initData reads when savedInstanceState is not null.
        outState.putParcelable("mData", mData);
        outState.putInt("inputPortType", inputPortType);
        super.onSaveInstanceState(outState);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == REQ_CODE_8621P_SET_APPOINT) {
            // A null result is ignored and the previous week stays in place.
            if (data == null) {
                return;
            }
            int[] selectWeeks = data.getIntArrayExtra("weekRepetionArray");
            binding.tv8621cRepeatTime.setText(ScheduleUtils.buildWeekdaysText(selectWeeks));
            // Writes the bits from the weekly activity as the entry's week string and updates the
            // repeat label to match.
            mData.setWeek(ScheduleUtils.toWeekString(ScheduleUtils.reversedBitsToValue(selectWeeks)));
        }
    }

}
