/*
 * Edits one pump timing entry for a device: its open time, its end time and the weekdays it
 * repeats on. It either creates a new entry or changes an existing one. newFragment stores the
 * entry in the arguments, and initData reads it back, builds the two time pickers, takes the
 * activity-scoped view model and fills the labels; a missing entry starts add mode, marked by
 * number "-1". Pickers, the repeat dialog and the weekly repetition activity write into mData and
 * the labels. Save checks that every label is set and that no weekday and time range clashes with
 * other entries, then sends an add or modify request. A successful add, modify or delete refreshes
 * the view model once its toast is dismissed and removes this fragment.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp8625d;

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
import com.pritarel.smarthome.core.commons.base.BaseActivity;
import com.pritarel.smarthome.core.commons.base.BaseFragment;
import com.pritarel.smarthome.core.commons.network.DataResponse;
import com.pritarel.smarthome.core.commons.network.NetworkObserver;
import com.pritarel.smarthome.core.commons.utils.DateUtils;
import com.pritarel.smarthome.core.commons.utils.RxSchedulers;
import com.pritarel.smarthome.core.databinding.FragmentDevice8621pSetAppointBinding;
import com.pritarel.smarthome.core.ui.home.activity.TimeSettingsWeeklyRepetitonActivity;
import com.pritarel.smarthome.core.view.dialog.ConfirmDialog;
import com.pritarel.smarthome.core.view.dialog.SelectRepetitionDialog;
import com.pritarel.smarthome.core.view.dialog.ToastDialog;
import com.pritarel.smarthome.core.viewmodel.base.ScheduleUtils;
import com.pritarel.smarthome.core.viewmodel.wp8625d.Activity8625dViewModel;

import com.bigkoo.pickerview.builder.TimePickerBuilder;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

@SuppressLint("NonConstantResourceId")
public class Device8625dSetAppointFragment extends BaseFragment<FragmentDevice8621pSetAppointBinding> {

    /**
     * Request code for the weekly repetition activity; onActivityResult only accepts results
     * carrying this code.
     */
    private static final int REQ_CODE_8625D_SET_APPOINT = 0x00008625;

    /**
     * Picker for the open time. It is built in initPickView, which initData calls, and opened from
     * the open-time row.
     */
    private TimePickerView mTpvDailyAdd;
    private TimePickerView mTpvClosingDate;
    /**
     * Last accepted open time, so the picker reopens on it; starts at the current time. It is not
     * updated when a pick is rejected for matching the end time.
     */
    private final Calendar mSelectDate = Calendar.getInstance();
    /**
     * Last picked close time. Unlike mSelectDate, it is updated on every pick, even one that mData
     * rejects.
     */
    private final Calendar mSelectClosingDate = Calendar.getInstance();
    /**
     * Full "yyyy-MM-dd HH:mm:ss" text of the last open pick; only its HH:mm part reaches mData and
     * the label.
     */
    private String mOpenTime;
    private String mEndTime;
    private Activity8625dViewModel mViewModel;
    /**
     * The timing being edited. Times written here by the pickers are "HH:mm" strings, and setViews
     * replaces a null entry with a new one.
     */
    private Device8621SettingsBean.PumpBean mData;


    /**
     * Bundle key under which newFragment stores the entry and initData reads it back.
     */
    private static final String ARG_8625D_SET_APPOINT = "ARG_8621P_SET_APPOINT";
    /**
     * Passing null makes setViews build a fresh entry, which puts the screen in add mode.
     */
    public static Device8625dSetAppointFragment newFragment(Device8621SettingsBean.PumpBean device) {
        Device8625dSetAppointFragment fragment = new Device8625dSetAppointFragment();
        Bundle args = new Bundle();
        args.putParcelable(ARG_8625D_SET_APPOINT, device);
        fragment.setArguments(args);
        return fragment;
    }
    @Override
    public FragmentDevice8621pSetAppointBinding createViewBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentDevice8621pSetAppointBinding.inflate(inflater, container, false);
    }

    /**
     * Parses a full timestamp and keeps only hours and minutes, so 08:30:00 on any day becomes
     * "08:30". Empty or null input gives null.
     */
    private String getShowTime(String date) {
        if (TextUtils.isEmpty(date)) {
            return null;
        } else {
            Date d = DateUtils.parseDate(date, "yyyy-MM-dd HH:mm:ss");
            return DateUtils.formatDate(d, "HH:mm");
        }
    }

    private void initPickView() {
        // Open-time callback. If the new open time equals the stored end time, it warns and
        // returns before touching mData, the label or mSelectDate. Otherwise it stores the time
        // and redraws the close label against the new start.
        mTpvDailyAdd = new TimePickerBuilder(getActivity(), (date, v) -> {
            mOpenTime = DateUtils.formatDate(date, "yyyy-MM-dd HH:mm:ss");
            String showTime = getShowTime(mOpenTime);
            if (!TextUtils.isEmpty(mData.getEndTime())
                    && DateUtils.getDiffSeconds(mData.getEndTime(), showTime, "HH:mm") == 0) {
                getUiDelegate().showToastDialog(getString(R.string.start_and_end_time_conflict), ToastDialog.Type.WARN);
                return;
            }
            mSelectDate.setTime(date);
            binding.tv8621PumpOpenTime.setText(showTime);
            mData.setOpenTime(showTime);
            setEndTimeViews(showTime, mData.getEndTime());
        }).setType(new boolean[]{false, false, false, true, true, false}).setLineSpacingMultiplier(2f).isAlphaGradient(true).build();
        // Close-time callback. The close calendar is always updated, but mData keeps its old end
        // time when the pick equals the open time; setEndTimeViews then shows the conflict
        // warning.
        mTpvClosingDate = new TimePickerBuilder(getActivity(), (date, v) -> {
            mEndTime = DateUtils.formatDate(date, "yyyy-MM-dd HH:mm:ss");
            String showTime = getShowTime(mEndTime);
            mSelectClosingDate.setTime(date);
            // With no open time set yet, there is nothing to conflict with, so the end time is
            // stored unchanged.
            if (TextUtils.isEmpty(mData.getOpenTime()) || DateUtils.getDiffSeconds(showTime, mData.getOpenTime(), "HH:mm") != 0) {
                mData.setEndTime(showTime);
            }
            setEndTimeViews(mData.getOpenTime(), showTime);
        }).setType(new boolean[]{false, false, false, true, true, false}).setLineSpacingMultiplier(2f).isAlphaGradient(true).build();
    }

    @Override
    public void initView() {
    }

    @Override
    public int getTitleBarId() {
        return 0;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The arguments must be read before setViews, which decides between add and edit mode from
        // whether mData is null. The picker callbacks read mData only when fired, so they can be
        // built first.
        if (getArguments() != null) {
            mData = getArguments().getParcelable(ARG_8625D_SET_APPOINT);
        }
        initPickView();
        initViewModel();
        setViews();
    }

    private void initViewModel() {
        // Scoped to the host activity, so the device id, the cached settings list and the refresh
        // call are shared with the activity's other screens.
        mViewModel = new ViewModelProvider(activity).get(Activity8625dViewModel.class);
    }

    @SuppressLint("CheckResult")
    @Override
    public void setListener() {
        rxClickById(binding.tv8621PumpTimingSettingSave).subscribe(x -> {
            // Saving goes ahead only when all three labels have moved off the "please select"
            // text.
            if (isAllSettings()) {
                saveSettings();
            }
        });
        rxClickById(binding.tv8621PumpTimeDelete).subscribe(x -> {
            // Deletes by the entry's number; in add mode the delete button is hidden, so the "-1"
            // marker is not sent from here.
            deletePumpBley(mData.getNumber());
        });
        rxClickById(binding.iv8621PumpTimingSettingBack).subscribe(x ->
                ScheduleUtils.removeFragmentWithAnimation(this));
        rxClickById(binding.rl8621PumpOpenTime).subscribe(x -> {
            // Each picker opens on its last selection, or on the current time before any pick.
            mTpvDailyAdd.setDate(mSelectDate);
            mTpvDailyAdd.show();
        });
        rxClickById(binding.rl8621PumpCloseTime).subscribe(x -> {
            mTpvClosingDate.setDate(mSelectClosingDate);
            mTpvClosingDate.show();
        });
        rxClickById(binding.rl8621PumpRepeatTime).subscribe(x -> {
            new SelectRepetitionDialog.SelectRepetitionBuilder((BaseActivity) getActivity())
                    .setDismissOnClick(true)
                    .setListener((dialog, view) -> {
                        // "Once" stores an all-zero week. filterTiming treats an all-zero week as
                        // every day when checking conflicts.
                        if (view.getId() == R.id.bt_select_repetion_one) {
                            int[] weeknum = {0, 0, 0, 0, 0, 0, 0};
                            binding.tv8621PumpRepeatTime.setText(ScheduleUtils.buildWeekdaysText(weeknum));
                            mData.setWeek(String.valueOf(ScheduleUtils.toWeekString(ScheduleUtils.reversedBitsToValue(weeknum))));
                        } else if (view.getId() == R.id.bt_select_repetion_every_day) {
                            int[] weeknum = {1, 1, 1, 1, 1, 1, 1};
                            binding.tv8621PumpRepeatTime.setText(ScheduleUtils.buildWeekdaysText(weeknum));
                            mData.setWeek(String.valueOf(ScheduleUtils.toWeekString(ScheduleUtils.reversedBitsToValue(weeknum))));
                        } else if (view.getId() == R.id.bt_select_repetion_customize) {
                            // The current week bits go to the repetition activity under
                            // "slectWeeks"; its answer arrives in onActivityResult.
                            Bundle args = new Bundle();
                            args.putIntArray("slectWeeks", ScheduleUtils.parseWeekBits(mData.getWeek()));
                            readyGoForResult(TimeSettingsWeeklyRepetitonActivity.class, REQ_CODE_8625D_SET_APPOINT, args);
                        } else if (view.getId() == R.id.bt_select_repetion_cancel) {
                            dialog.dismiss();
                        }
                    }).show();
        });
    }

    private boolean isAllSettings() {
        String selectedTxt = getString(R.string.settings_please_select);
        // A field counts as unset while its label still shows the settings_please_select string,
        // so the labels, not mData, decide completeness.
        if (selectedTxt.equals(binding.tv8621PumpOpenTime.getText().toString())
                || selectedTxt.equals(binding.tv8621PumpCloseTime.getText().toString())
                || selectedTxt.equals(binding.tv8621PumpRepeatTime.getText().toString())) {
            getUiDelegate().showShortToast(getString(R.string.please_complete_settings));
            return false;
        } else {

            return true;
        }
    }


    private void setViews() {
        // Edit mode: the close label is computed before the open label is set, and the repeat
        // label is left alone when the week string is empty.
        if(mData != null){
            String startTime = mData.getOpenTime();
            setEndTimeViews(startTime, mData.getEndTime());
            binding.tv8621PumpOpenTime.setText(startTime);
            if(!TextUtils.isEmpty(mData.getWeek())){
                binding.tv8621PumpRepeatTime.setText(ScheduleUtils.getWeekdaysTextFromString(mData.getWeek()));
            }
        }else{
            // 新增定时，编号用 -1 标记
            mData = new Device8621SettingsBean.PumpBean();
            // Add mode: the new entry starts switched on ("1"), and number "-1" tells saveSettings
            // to add rather than modify.
            binding.tv8621PumpTimeDelete.setVisibility(View.GONE);
            mData.setIsOpen("1");
            mData.setNumber("-1");
        }
    }

    /**
     * Draws the close label. It does nothing without an end time, shows the end time as is without
     * a start, and otherwise compares the two as HH:mm values.
     */
    private void setEndTimeViews(String startTime, String endTime) {
        if (TextUtils.isEmpty(endTime)) {
            return;
        }
        if (TextUtils.isEmpty(startTime)) {
            binding.tv8621PumpCloseTime.setText(endTime);
        } else {
            long diffSeconds = DateUtils.getDiffSeconds(endTime, startTime, "HH:mm");
            // Equal start and end only warn. The close label is left unchanged, and the close-time
            // picker keeps the old end time in mData too.
            if (diffSeconds == 0) {
                getUiDelegate().showToastDialog(getString(R.string.start_and_end_time_conflict), ToastDialog.Type.WARN);
            } else {
                // Only a negative difference reaches this branch, because zero was handled above.
                // The end time is then wrapped in the next_day_placeholder format string before
                // display.
                if (diffSeconds <= 0) {
                    endTime = getString(R.string.next_day_placeholder, endTime);
                }
                binding.tv8621PumpCloseTime.setText(endTime);
            }
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(requestCode == REQ_CODE_8625D_SET_APPOINT){
            // Any result code is accepted as long as data comes back. A return with no data leaves
            // the week and its label as they were.
            if(data != null){
                int[] weeknum = data.getIntArrayExtra("weekRepetionArray");
                binding.tv8621PumpRepeatTime.setText(ScheduleUtils.buildWeekdaysText(weeknum));
                mData.setWeek(ScheduleUtils.toWeekString(ScheduleUtils.reversedBitsToValue(weeknum)));
            }
        }
    }

    @Override
    public boolean monitorBackKey() {
        return true;
    }

    @Override
    public void onBack() {
        // Back-key handling removes this fragment with the same animation as the title-bar back
        // icon.
        ScheduleUtils.removeFragmentWithAnimation(this);
    }


    /**
     * 保存设置
     */
    private void saveSettings() {
        // "-1" is the marker that setViews gives a new entry; any other number is an existing
        // entry to modify.
        boolean isAdd = "-1".equals(mData.getNumber());
        // filterTiming already shows the conflict dialog itself, so this method only has to stop.
        if (filterTiming(mData, isAdd)) {
            return;
        }
        if (isAdd) {
            addPumpSub(mData);
        } else {
            modifyPumpSub(mData);
        }
    }

    /**
     * 添加定时
     */
    public void addPumpSub(Device8621SettingsBean.PumpBean data) {
        // Type "0" marks an add. The number is left out here because it can only be worked out
        // after the fresh query below.
        Map<String, Object> body = new HashMap<>(7);
        body.put("id", mViewModel.getDeviceId());
        body.put("type", "0");
        body.put("isOpen", data.getIsOpen());
        body.put("endTime", data.getEndTime());
        body.put("openTime", data.getOpenTime());
        body.put("week", data.getWeek());
        // Re-queries the device's entries and uses the highest existing number plus one, or "0"
        // when there are none. For example, numbers 0, 5 and 2 sort to 0, 2, 5 and give "6".
        // Integer.parseInt on a non-numeric number throws, ending the stream with an error.
        mViewModel.getNetworkService().queryLampEquipment3(mViewModel.getDeviceId(), getHttpRequestTag())
                .flatMap(x -> {
                    if (x.getRetCode() == 0) {
                        String number = "0";
                        List<Device8621SettingsBean.PumpBean> infos = x.getResult().getPumpList();
                        if (!isEmpty(infos)) {
                            Collections.sort(infos, (o, n) -> Integer.valueOf(Integer.parseInt(o.getNumber()))
                                    .compareTo(Integer.valueOf(Integer.parseInt(n.getNumber()))));
                            number = String.valueOf(Integer.parseInt(infos.get(infos.size() - 1).getNumber()) + 1);
                        }
                        body.put("number", number);
                        return mViewModel.getNetworkService().updateBleyPumpSub(body, getHttpRequestTag());
                    }
                    // A failed query becomes a synthetic response with retCode -1, so onSuccess
                    // shows no success toast and the fragment stays open.
                    DataResponse<JSONObject> response = new DataResponse<>();
                    response.setRetCode(-1);
                    return Observable.just(response);
                }).compose(RxSchedulers.applyIoMainObservable())
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new NetworkObserver<DataResponse<JSONObject>>((BaseActivity) getActivity(), true, getString(R.string.moving_room_device)) {
                    @Override
                    public void onSuccess(DataResponse<JSONObject> response) {
                        if (response == null) {
                            return;
                        }
                        // Only retCode 0 counts as success; the refresh and the fragment removal
                        // wait until the toast is dismissed.
                        if (response.getRetCode() == 0) {
                            getUiDelegate().showToastDialog(getString(R.string.SETTINGS_1320_ADD_TIMING_SUCCESS),
                                    ToastDialog.Type.FINISH, new DialogInterface.OnDismissListener() {
                                        @Override
                                        public void onDismiss(DialogInterface dialog) {
                                            mViewModel.queryBleyEquipment();
                                            ScheduleUtils.removeFragmentWithAnimation(Device8625dSetAppointFragment.this);
                                        }
                                    });
                        }
                    }
                });
    }

    /**
     * Sends the same fields as an add, but with type "1" and the entry's own number, and with no
     * re-query.
     */
    public void modifyPumpSub(Device8621SettingsBean.PumpBean data) {
        Map<String, Object> body = new HashMap<>(7);
        body.put("id", mViewModel.getDeviceId());
        body.put("type", "1");
        body.put("isOpen", data.getIsOpen());
        body.put("endTime", data.getEndTime());
        body.put("openTime", data.getOpenTime());
        body.put("week", data.getWeek());
        body.put("number", data.getNumber());
        mViewModel.getNetworkService().updateBleyPumpSub(body, getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new NetworkObserver<DataResponse<JSONObject>>((BaseActivity) getActivity(), true, getString(R.string.moving_room_device)) {
                    @Override
                    public void onSuccess(DataResponse<JSONObject> response) {
                        if (response == null) {
                            return;
                        }
                        if (response.getRetCode() == 0) {
                            getUiDelegate().showToastDialog(getString(R.string.update_device_success),
                                    ToastDialog.Type.FINISH, new DialogInterface.OnDismissListener() {
                                        @Override
                                        public void onDismiss(DialogInterface dialog) {
                                            mViewModel.queryBleyEquipment();
                                            ScheduleUtils.removeFragmentWithAnimation(Device8625dSetAppointFragment.this);
                                        }
                                    });
                        }
                    }
                });
    }

    /**
     * Deletes the entry with the given number on the view model's device and reports success the
     * same way as add and modify.
     */
    public void deletePumpBley(String number) {
        mViewModel.getNetworkService().deletePumpBley(mViewModel.getDeviceId(), number, getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new NetworkObserver<DataResponse<JSONObject>>((BaseActivity) getActivity(), true, getString(R.string.deleting_room)) {
                    @Override
                    public void onSuccess(DataResponse<JSONObject> response) {
                        if (response == null) {
                            return;
                        }
                        if (response.getRetCode() == 0) {
                            getUiDelegate().showToastDialog(getString(R.string.SETTINGS_1320_DELETE_TIMING_SUCCESS),
                                    ToastDialog.Type.FINISH, new DialogInterface.OnDismissListener() {
                                        @Override
                                        public void onDismiss(DialogInterface dialog) {
                                            mViewModel.queryBleyEquipment();
                                            ScheduleUtils.removeFragmentWithAnimation(Device8625dSetAppointFragment.this);
                                        }
                                    });
                        }
                    }
                });
    }


    /**
     * 过滤冲突定时
     */
    public boolean filterTiming(Device8621SettingsBean.PumpBean data, boolean isAdd) {
        Device8621SettingsBean settingsBean = mViewModel.getSettingsLiveData().getValue();
        if (settingsBean != null && settingsBean.getPumpList() != null) {
            List<Device8621SettingsBean.PumpBean> pumpTimings = new ArrayList<>(settingsBean.getPumpList());
            int[] week = ScheduleUtils.parseWeekBits(data.getWeek());
            // 未选择重复日期时按每天处理
            if (ScheduleUtils.reversedBitsToValue(week) == 0) {
                week = new int[]{1, 1, 1, 1, 1, 1, 1};
            }
            for (Device8621SettingsBean.PumpBean timing : pumpTimings) {
                // When editing, the entry's own stored copy is skipped by number, so it cannot
                // conflict with itself.
                if (!isAdd) {
                    if (timing.getNumber().equals(data.getNumber())) {
                        continue;
                    }
                }
                int[] timingWeek = ScheduleUtils.parseWeekBits(timing.getWeek());
                if (ScheduleUtils.reversedBitsToValue(timingWeek) == 0) {
                    timingWeek = new int[]{1, 1, 1, 1, 1, 1, 1};
                }
                for (int i = 0; i < timingWeek.length; i++) {
                    // Overlap is tested once per shared day, and the first conflict found stops
                    // the whole check.
                    if (timingWeek[i] == 1 && week[i] == 1) {
                        boolean isOverlap = ScheduleUtils.isTimeRangeOverlap(timing.getOpenTime(), timing.getEndTime(), data.getOpenTime(), data.getEndTime());
                        if (isOverlap) {
                            showTimingLimitDialog(timing.getNumber());
                            return true;
                        }
                    }
                }
            }
        }
        return false;
    }

    /**
     * 添加定时包含冲突
     */
    private void showTimingLimitDialog(String timingName) {
        // Shows the clashing entry by its 1-based position in the cached list rather than its
        // number; if the number is not in the list, the raw number is shown instead.
        if (mViewModel.getSettingsLiveData().getValue() != null) {
            List<Device8621SettingsBean.PumpBean> settings = mViewModel.getSettingsLiveData().getValue().getPumpList();
            if (!BaseFragment.isEmpty(settings)) {
                for (int i = 0; i < settings.size(); i++) {
                    if (settings.get(i).getNumber().equals(timingName)) {
                        timingName = String.valueOf(i + 1);
                        break;
                    }
                }
                new ConfirmDialog.Builder((BaseActivity) getActivity())
                        .setContent(getString(R.string.timing_conflict_tips, timingName))
                        .setConfirmText(getString(R.string.permission_disagree_confirm))
                        .setCancelText("")
                        .setListener(new ConfirmDialog.ConfirmDialogListener() {
                            @Override
                            public void onConfirm(Dialog dialog) {
                                // Confirming closes the editor without saving. The cancel label is
                                // set to empty text.
                                ScheduleUtils.removeFragmentWithAnimation(Device8625dSetAppointFragment.this);
                            }

                            @Override
                            public void onCancel(Dialog dialog) {
                                dialog.dismiss();
                            }
                        }).show();
            }
        }
    }

}
