/*
 * Edits or adds one timed entry of a device's pump schedule: an open time, an end time and a set
 * of repeat weekdays. initData reads the entry bean from the arguments, or creates a new one
 * numbered "-1", then builds two hour/minute pickers and fills the labels. The picker callbacks,
 * the repetition dialog and onActivityResult all write into that same bean and its labels. On save
 * the code checks that every label is set, then filterTiming rejects overlaps, then
 * updatePumpOrOxyAppoint sends an add or modify request for the pump list or the C-pump list,
 * chosen by the activity view model's isOxyAppointPage. Each successful add, modify or delete
 * shows a toast, and dismissing it refreshes the view model and removes the fragment.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp8621c;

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
import com.pritarel.smarthome.core.databinding.FragmentDevice8621cSetAppointBinding;
import com.pritarel.smarthome.core.ui.home.activity.TimeSettingsWeeklyRepetitonActivity;
import com.pritarel.smarthome.core.view.dialog.ConfirmDialog;
import com.pritarel.smarthome.core.view.dialog.SelectRepetitionDialog;
import com.pritarel.smarthome.core.view.dialog.ToastDialog;
import com.pritarel.smarthome.core.viewmodel.base.ScheduleUtils;
import com.pritarel.smarthome.core.viewmodel.wp8621c.Activity8621cViewModel;

import com.bigkoo.pickerview.builder.TimePickerBuilder;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * The fragment's state is a single bean, mData. Network calls go through the activity-scoped
 * Activity8621cViewModel, and every subscription is bound to FragmentEvent.DESTROY.
 */
@SuppressLint("NonConstantResourceId")
public class Device8621cSetAppointFragment extends BaseFragment<FragmentDevice8621cSetAppointBinding> {
    /**
     * Request code for TimeSettingsWeeklyRepetitonActivity; onActivityResult only handles results
     * that carry this code.
     */
    private static final int REQ_CODE_8621P_SET_APPOINT = 34339;
    /**
     * Bundle key under which newFragment stores the bean and initData reads it back.
     */
    private static final String ARG_8621C_SET_APPOINT = "ARG_8621P_SET_APPOINT";
    /**
     * The entry being edited, sent as-is on save. A number of "-1" marks a new entry, and
     * saveSettings reads that to choose add or modify. Open and end times are kept as "HH:mm"
     * strings.
     */
    private Device8621SettingsBean.PumpBean mData;
    /**
     * Picker for the open time; its callback checks the pick against the bean's end time.
     */
    private TimePickerView mTpvDailyAdd;
    /**
     * Picker for the end time; its callback stores the pick only when it differs from the bean's
     * open time.
     */
    private TimePickerView mTpvClosingDate;
    /**
     * Full "yyyy-MM-dd HH:mm:ss" text of the last open-time pick, used only to derive the HH:mm
     * label text.
     */
    private String mOpenTime;
    private String mEndTime;
    private Activity8621cViewModel mViewModel;
    /**
     * Last accepted open-time pick, so reopening the picker starts there; until a pick is accepted
     * it holds the fragment's creation time.
     */
    private final Calendar mSelectDate = Calendar.getInstance();
    /**
     * Last end-time pick; unlike mSelectDate it is updated even when the pick equals the open
     * time.
     */
    private final Calendar mSelectClosingDate = Calendar.getInstance();

    @Override
    public FragmentDevice8621cSetAppointBinding createViewBinding(LayoutInflater inflater, ViewGroup container) {
        // attachToRoot is false so the fragment machinery adds the view to the container itself.
        return FragmentDevice8621cSetAppointBinding.inflate(inflater, container, false);
    }

    /**
     * Parses a full timestamp and keeps only hour and minute, e.g. a value whose time part is
     * 08:30:00 becomes "08:30". Empty or null input returns null.
     */
    private String getShowTime(String timeString) {
        if (TextUtils.isEmpty(timeString)) {
            return null;
        }
        Date date = DateUtils.parseDate(timeString, "yyyy-MM-dd HH:mm:ss");
        return DateUtils.formatDate(date, "HH:mm");
    }

    @Override
    public int getTitleBarId() {
        return 0;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // With no arguments mData stays null, and setViews then builds a new entry.
        if (getArguments() != null) {
            mData = getArguments().getParcelable(ARG_8621C_SET_APPOINT);
        }
        // Pickers and view model are set up before setViews, which reads mData after it has been
        // taken from the arguments.
        initPickView();
        initViewModel();
        setViews();
    }

    private void initPickView() {
        mTpvDailyAdd =
                new TimePickerBuilder(getActivity(), (date, view) -> {
                    mOpenTime = DateUtils.formatDate(date, "yyyy-MM-dd HH:mm:ss");
                    String showTime = getShowTime(mOpenTime);
                    if (!TextUtils.isEmpty(mData.getEndTime())
                            && DateUtils.getDiffSeconds(mData.getEndTime(), showTime, "HH:mm") == 0) {
                        getUiDelegate().showToastDialog(getString(R.string.start_and_end_time_conflict), ToastDialog.Type.WARN);
                        return;
                    }
                    // Only an accepted pick reaches this point. It updates the calendar, the label
                    // and the bean, then recomputes the close label, because the next-day form of
                    // that label depends on the start time.
                    mSelectDate.setTime(date);
                    binding.tv8621cOpenTime.setText(showTime);
                    mData.setOpenTime(showTime);
                    setEndTimeViews(showTime, mData.getEndTime());
                }).setType(new boolean[]{false, false, false, true, true, false})
                        .setLineSpacingMultiplier(2.0f).isAlphaGradient(true)
                        .build();
        mTpvClosingDate =
                new TimePickerBuilder(getActivity(), (date, view) -> {
                    mEndTime = DateUtils.formatDate(date, "yyyy-MM-dd HH:mm:ss");
                    String showTime = getShowTime(mEndTime);
                    mSelectClosingDate.setTime(date);
                    // An empty open time allows any end time; otherwise an end equal to the open
                    // time leaves the old end time in the bean.
                    if (TextUtils.isEmpty(mData.getOpenTime()) || DateUtils.getDiffSeconds(showTime, mData.getOpenTime(), "HH:mm") != 0) {
                        mData.setEndTime(showTime);
                    }
                    setEndTimeViews(mData.getOpenTime(), showTime);
                }).setType(new boolean[]{false, false, false, true, true, false})
                        .setLineSpacingMultiplier(2.0f).isAlphaGradient(true)
                        .build();
    }

    @Override
    public void initView() {

    }

    private void initViewModel() {
        // The view model is taken from the host activity, so its settings live data and device id
        // are shared with the screen that opened this fragment.
        mViewModel = new ViewModelProvider(activity).get(Activity8621cViewModel.class);
    }

    @Override
    public boolean monitorBackKey() {
        return true;
    }

    /**
     * A label counts as unset while its text equals the settings_please_select string. The open,
     * close and repeat labels all have to differ from it, or a toast is shown and false is
     * returned.
     */
    private boolean isAllSettings() {
        final String selectPleaseTips = getString(R.string.settings_please_select);
        final boolean isStartTime = !selectPleaseTips.equals(binding.tv8621cOpenTime.getText().toString());
        final boolean isClosingTime = !selectPleaseTips.equals(binding.tv8621cCloseTime.getText().toString());

        if (!isStartTime
                || !isClosingTime
                || selectPleaseTips.equals(binding.tv8621cRepeatTime.getText().toString())) {
            getUiDelegate().showShortToast(getString(R.string.please_complete_settings));
            return false;
        }
        return true;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQ_CODE_8621P_SET_APPOINT && data != null) {
            final int[] selectWee = data.getIntArrayExtra("weekRepetionArray");
            binding.tv8621cRepeatTime.setText(ScheduleUtils.buildWeekdaysText(selectWee));
            mData.setWeek(ScheduleUtils.toWeekString(ScheduleUtils.reversedBitsToValue(selectWee)));
        }
    }

    @Override
    public void onBack() {
        // Back press leaves the same way as the back icon, with the removal animation.
        ScheduleUtils.removeFragmentWithAnimation(this);
    }

    @SuppressLint("CheckResult")
    @Override
    public void setListener() {
        // Save runs only after isAllSettings passes; saveSettings may still stop on a time
        // overlap.
        rxClickById(binding.tv8621cTimingSettingSave).subscribe(view -> {
            if (isAllSettings()) {
                saveSettings();
            }
        });
        // The delete button is hidden for new entries in setViews, so the number sent here belongs
        // to an existing entry. The page type picks the C or plain delete call.
        rxClickById(binding.tv8621cTimeDelete).subscribe(view -> {
            if (mViewModel.isOxyAppointPage()) {
                deletePumpBleyC(mData.getNumber());
            } else {
                deletePumpBley(mData.getNumber());
            }
        });
        rxClickById(binding.iv8621cTimingSettingBack).subscribe(view -> ScheduleUtils.removeFragmentWithAnimation(this));
        // Each picker reopens on its last remembered selection.
        rxClickById(binding.rl8621cOpenTime).subscribe(view -> {
            mTpvDailyAdd.setDate(mSelectDate);
            mTpvDailyAdd.show();
        });
        rxClickById(binding.rl8621cCloseTime).subscribe(view -> {
            mTpvClosingDate.setDate(mSelectClosingDate);
            mTpvClosingDate.show();
        });
        // Repetition dialog. "Once" stores all-zero bits, "every day" stores all-one bits, and
        // "customize" opens the weekly activity seeded with the current bits, whose answer arrives
        // in onActivityResult. filterTiming treats an all-zero week as every day.
        rxClickById(binding.rl8621cRepeatTime).subscribe(view -> new SelectRepetitionDialog.SelectRepetitionBuilder((BaseActivity) getActivity()).setDismissOnClick(true).setListener((dialog, view1) -> {
            final int id = view1.getId();
            if (id == R.id.bt_select_repetion_cancel) {
                dialog.dismiss();
            } else if (id == R.id.bt_select_repetion_one) {
                final int[] selectWeeks = new int[]{0, 0, 0, 0, 0, 0, 0};
                binding.tv8621cRepeatTime.setText(ScheduleUtils.buildWeekdaysText(selectWeeks));
                mData.setWeek(String.valueOf(ScheduleUtils.toWeekString(ScheduleUtils.reversedBitsToValue(selectWeeks))));
            } else if (id == R.id.bt_select_repetion_every_day) {
                final int[] selectWeeks = new int[]{1, 1, 1, 1, 1, 1, 1};
                binding.tv8621cRepeatTime.setText(ScheduleUtils.buildWeekdaysText(selectWeeks));
                mData.setWeek(String.valueOf(ScheduleUtils.toWeekString(ScheduleUtils.reversedBitsToValue(selectWeeks))));
            } else if (id == R.id.bt_select_repetion_customize) {
                Bundle bundle = new Bundle();
                // The bean's current week string is parsed back into bits so the weekly activity
                // opens with the current choice selected.
                final int[] selectWeekArray = ScheduleUtils.parseWeekBits(mData.getWeek());
                bundle.putIntArray("slectWeeks", selectWeekArray);
                readyGoForResult(TimeSettingsWeeklyRepetitonActivity.class, REQ_CODE_8621P_SET_APPOINT, bundle);
            }
        }).show());
    }

    /**
     * Used inside flatMap on the device query response. If retCode is 0, the C-pump list is sorted
     * numerically in place and the new number is the highest existing number plus one; for example
     * numbers "0","3","1" sort to 0,1,3 and give "4". An empty list gives "0". Any other retCode
     * yields a synthetic response with retCode -1, so the observer shows no success toast. A
     * non-numeric number makes parseInt throw, and flatMap delivers that as an error.
     */
    private ObservableSource<DataResponse<JSONObject>> createAddCPumpRequest(Map<String, Object> param, DataResponse rep) throws Exception {
        if (rep.getRetCode() == 0) {
            String number = "0";
            List<Device8621SettingsBean.PumpBean> pumpList = ((Device8621SettingsBean) rep.getResult()).getPumpCList();
            if (!isEmpty(pumpList)) {
                Collections.sort(pumpList, (pumpBean1, pumpBean2) -> Integer.valueOf(Integer.parseInt(pumpBean1.getNumber())).compareTo(Integer.parseInt(pumpBean2.getNumber())));
                int num = Integer.parseInt(pumpList.get(pumpList.size() - 1).getNumber());
                number = String.valueOf(num + 1);
            }
            param.put("number", number);
            return mViewModel.getNetworkService().updateBleyCPumpSub(param, getHttpRequestTag());
        }
        final DataResponse<JSONObject> errorResponse = new DataResponse<>();
        errorResponse.setRetCode(-1);
        return Observable.just(errorResponse);
    }


    /**
     * Same numbering rule as createAddCPumpRequest, but it reads getPumpList and sends the request
     * through updateBleyPumpSub.
     */
    private ObservableSource<DataResponse<JSONObject>> createAddPumpRequest(Map<String, Object> param, DataResponse rep) throws Exception {
        if (rep.getRetCode() == 0) {
            String number = "0";
            List<Device8621SettingsBean.PumpBean> pumpList = ((Device8621SettingsBean) rep.getResult()).getPumpList();
            if (!isEmpty(pumpList)) {
                Collections.sort(pumpList, (pumpBean1, pumpBean2) -> Integer.valueOf(Integer.parseInt(pumpBean1.getNumber())).compareTo(Integer.parseInt(pumpBean2.getNumber())));
                int num = Integer.parseInt(pumpList.get(pumpList.size() - 1).getNumber());
                number = String.valueOf(num + 1);
            }
            param.put("number", number);
            return mViewModel.getNetworkService().updateBleyPumpSub(param, getHttpRequestTag());
        }
        final DataResponse<JSONObject> errorResponse = new DataResponse<>();
        errorResponse.setRetCode(-1);
        return Observable.just(errorResponse);
    }

    /**
     * Passing null leaves getParcelable returning null, so the fragment opens in add mode.
     */
    public static Device8621cSetAppointFragment newFragment(Device8621SettingsBean.PumpBean data) {
        Device8621cSetAppointFragment fragment = new Device8621cSetAppointFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable(ARG_8621C_SET_APPOINT, data);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Lets the anonymous dismiss listeners reach the view model through an explicit fragment
     * reference.
     */
    static Activity8621cViewModel getFragmentViewModel(Device8621cSetAppointFragment fragment) {
        return fragment.mViewModel;
    }

    /**
     * The "-1" number set by setViews marks a new entry. A detected overlap has already shown its
     * dialog inside filterTiming, so nothing is sent.
     */
    private void saveSettings() {
        boolean isAdd = "-1".equals(mData.getNumber());
        if (filterTiming(mData, isAdd)) {
            return;
        }
        updatePumpOrOxyAppoint(mData, isAdd);
    }

    /**
     * Writes only the close label; the bean keeps the plain HH:mm end time. An empty end leaves
     * the label untouched. A negative getDiffSeconds(endTime, startTime) wraps the end time in the
     * next_day_placeholder string, for example showing "06:30" inside that text instead of alone.
     * A missing start shows the end time unchanged.
     */
    private void setEndTimeViews(String startTime, String endTime) {
        if (TextUtils.isEmpty(endTime)) {
            return;
        }

        if (!TextUtils.isEmpty(startTime)) {
            // Equal start and end times are refused with a warning. The close label is left as it
            // was, and the end-time picker keeps the bean's old end time too.
            if (DateUtils.getDiffSeconds(endTime, startTime, "HH:mm") == 0) {
                String showTips = getString(R.string.start_and_end_time_conflict);
                getUiDelegate().showToastDialog(showTips, ToastDialog.Type.WARN);
                return;
            } else if (DateUtils.getDiffSeconds(endTime, startTime, "HH:mm") <= 0) {
                endTime = getString(R.string.next_day_placeholder, endTime);
            }
        }
        binding.tv8621cCloseTime.setText(endTime);
    }

    /**
     * An existing entry fills its labels from the bean, and an empty week leaves the repeat label
     * as it is. A new entry gets isOpen "1" and the "-1" number sentinel, and its delete button is
     * hidden.
     */
    private void setViews() {
        if (mData != null) {
            String openTime = mData.getOpenTime();
            setEndTimeViews(openTime, mData.getEndTime());
            binding.tv8621cOpenTime.setText(openTime);
            if (!TextUtils.isEmpty(mData.getWeek())) {
                binding.tv8621cRepeatTime.setText(ScheduleUtils.getWeekdaysTextFromString(mData.getWeek()));
            }
        } else {
            // 新增时间段
            mData = new Device8621SettingsBean.PumpBean();
            binding.tv8621cTimeDelete.setVisibility(View.GONE);
            mData.setIsOpen("1");
            mData.setNumber("-1");
        }
    }

    /**
     * First re-queries the device with queryLampEquipment3, so the new number comes from the
     * server's current C-pump list rather than the cached live data. The request runs off the main
     * thread and delivers its result on the main thread. The map is built with the add flag set to
     * true.
     */
    public void addCPumpSub(Device8621SettingsBean.PumpBean param) {
        Map<String, Object> addMap = mViewModel.createPumpAppointMap(param, true);
        mViewModel.getNetworkService().queryLampEquipment3(mViewModel.getDeviceId(), getHttpRequestTag())
                .flatMap(rep -> createAddCPumpRequest(addMap, rep))
                .compose(RxSchedulers.applyIoMainObservable()).compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new NetworkObserver<DataResponse<JSONObject>>((BaseActivity) getActivity(), true, getString(R.string.moving_room_device)) {
                    @Override
                    public void onSuccess(DataResponse<JSONObject> result) {
                        if (result != null && result.getRetCode() == 0) {
                            getUiDelegate().showToastDialog(getString(R.string.SETTINGS_1320_ADD_TIMING_SUCCESS),
                                    ToastDialog.Type.FINISH, new DialogInterface.OnDismissListener() {
                                        @Override
                                        public void onDismiss(DialogInterface dialog) {
                                            // Re-querying before removal lets the list screen that
                                            // shares the view model show the new entry.
                                            getFragmentViewModel(Device8621cSetAppointFragment.this).queryBleyEquipment();
                                            ScheduleUtils.removeFragmentWithAnimation(Device8621cSetAppointFragment.this);
                                        }
                                    });
                        }
                    }
                });
    }

    /**
     * Same flow as addCPumpSub, but numbering comes from the plain pump list and the request goes
     * through updateBleyPumpSub.
     */
    public void addPumpSub(Device8621SettingsBean.PumpBean param) {
        Map<String, Object> addMap = mViewModel.createPumpAppointMap(param, true);
        mViewModel.getNetworkService().queryLampEquipment3(mViewModel.getDeviceId(), getHttpRequestTag())
                .flatMap(rep -> createAddPumpRequest(addMap, rep))
                .compose(RxSchedulers.applyIoMainObservable()).compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new NetworkObserver<DataResponse<JSONObject>>((BaseActivity) getActivity(), true, getString(R.string.moving_room_device)) {
                    @Override
                    public void onSuccess(DataResponse<JSONObject> result) {
                        if (result != null && result.getRetCode() == 0) {
                            getUiDelegate().showToastDialog(getString(R.string.SETTINGS_1320_ADD_TIMING_SUCCESS),
                                    ToastDialog.Type.FINISH, new DialogInterface.OnDismissListener() {
                                        @Override
                                        public void onDismiss(DialogInterface dialog) {
                                            getFragmentViewModel(Device8621cSetAppointFragment.this).queryBleyEquipment();
                                            ScheduleUtils.removeFragmentWithAnimation(Device8621cSetAppointFragment.this);
                                        }
                                    });
                        }
                    }
                });
    }

    /**
     * Deletes the plain-list entry with this number; a non-zero retCode shows nothing here.
     */
    public void deletePumpBley(String number) {
        mViewModel.getNetworkService().deletePumpBley(mViewModel.getDeviceId(), number, getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable()).compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new NetworkObserver<DataResponse<JSONObject>>((BaseActivity) getActivity(), true, getString(R.string.deleting_room)) {
                    @Override
                    public void onSuccess(DataResponse<JSONObject> result) {
                        if (result != null && result.getRetCode() == 0) {
                            getUiDelegate().showToastDialog(getString(R.string.SETTINGS_1320_DELETE_TIMING_SUCCESS),
                                    ToastDialog.Type.FINISH, new DialogInterface.OnDismissListener() {
                                        @Override
                                        public void onDismiss(DialogInterface dialog) {
                                            getFragmentViewModel(Device8621cSetAppointFragment.this).queryBleyEquipment();
                                            ScheduleUtils.removeFragmentWithAnimation(Device8621cSetAppointFragment.this);
                                        }
                                    });
                        }
                    }
                });
    }

    /**
     * C-list counterpart of deletePumpBley, using deletePumpBleyC.
     */
    public void deletePumpBleyC(String number) {
        mViewModel.getNetworkService().deletePumpBleyC(mViewModel.getDeviceId(), number, getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable()).compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new NetworkObserver<DataResponse<JSONObject>>((BaseActivity) getActivity(), true, getString(R.string.deleting_room)) {
                    @Override
                    public void onSuccess(DataResponse<JSONObject> result) {
                        if (result != null && result.getRetCode() == 0) {
                            getUiDelegate().showToastDialog(getString(R.string.SETTINGS_1320_DELETE_TIMING_SUCCESS),
                                    ToastDialog.Type.FINISH, new DialogInterface.OnDismissListener() {
                                        @Override
                                        public void onDismiss(DialogInterface dialog) {
                                            getFragmentViewModel(Device8621cSetAppointFragment.this).queryBleyEquipment();
                                            ScheduleUtils.removeFragmentWithAnimation(Device8621cSetAppointFragment.this);
                                        }
                                    });
                        }
                    }
                });
    }

    /**
     * 时段重复提示框
     */
    private void showTimingLimitDialog(String tips) {
        // Turns the conflicting entry's number into its 1-based position in getPumpList for the
        // message; for example numbers "0","2","5" with conflict "2" show "2", which is index 1
        // plus 1. If no number matches, the raw number is shown. The dialog appears only when the
        // live data and that list are non-empty. Confirm removes this fragment, and cancel only
        // closes the dialog.
        if (mViewModel.getSettingsLiveData().getValue() != null) {
            List<Device8621SettingsBean.PumpBean> pumpList = mViewModel.getSettingsLiveData().getValue().getPumpList();
            if (!isEmpty(pumpList)) {
                for (int i = 0; i < pumpList.size(); i++) {
                    if (pumpList.get(i).getNumber().equals(tips)) {
                        tips = String.valueOf(i + 1);
                        break;
                    }
                }
                new ConfirmDialog.Builder((BaseActivity) getActivity())
                        .setMessage(getString(R.string.timing_conflict_tips, tips))
                        .setPositiveButton(getString(R.string.permission_disagree_confirm))
                        .setTitle("")
                        .setListener(new ConfirmDialog.ConfirmDialogListener() {
                            @Override
                            public void onConfirm(Dialog dialog) {
                                ScheduleUtils.removeFragmentWithAnimation(Device8621cSetAppointFragment.this);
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

    /**
     * 相同时段无法重复 判断该时段是否重复
     */
    public boolean filterTiming(Device8621SettingsBean.PumpBean data, boolean isAdd) {
        // Returns true, after showing the conflict dialog, at the first saved entry whose weekdays
        // share at least one day with the edited entry and whose time range
        // ScheduleUtils.isTimeRangeOverlap reports as overlapping. An all-zero week on either side
        // counts as every day. When editing, the entry with the same number is skipped so it does
        // not conflict with itself. If the live data is null or the chosen list is empty, there is
        // no check and the result is false.
        Device8621SettingsBean device8621SettingsBean = mViewModel.getSettingsLiveData().getValue();
        if (device8621SettingsBean != null) {
            final List<Device8621SettingsBean.PumpBean> mDatas = new ArrayList<>();
            if (mViewModel.isOxyAppointPage()) {
                if (!isEmpty(device8621SettingsBean.getPumpCList())) {
                    mDatas.addAll(device8621SettingsBean.getPumpCList());
                }
            } else {
                if (!isEmpty(device8621SettingsBean.getPumpList())) {
                    mDatas.addAll(device8621SettingsBean.getPumpList());
                }
            }
            if (!isEmpty(mDatas)) {
                int[] currWeekArray = ScheduleUtils.parseWeekBits(data.getWeek());
                int currWeekValue = ScheduleUtils.reversedBitsToValue(currWeekArray);
                if (currWeekValue == 0) {
                    // For example, a once-only edited entry (value 0) becomes all ones, so it
                    // conflicts with any saved entry that has at least one weekday set and an
                    // overlapping time range.
                    currWeekArray = new int[]{1, 1, 1, 1, 1, 1, 1};
                }
                for (Device8621SettingsBean.PumpBean bean : mDatas) {
                    if (!isAdd && bean.getNumber().equals(data.getNumber())) {
                        continue;
                    }
                    int[] weekArray = ScheduleUtils.parseWeekBits(bean.getWeek());
                    int weekValue = ScheduleUtils.reversedBitsToValue(weekArray);
                    if (weekValue == 0) {
                        weekArray = new int[]{1, 1, 1, 1, 1, 1, 1};
                    }
                    for (int i = 0; i < weekArray.length; i++) {
                        if (weekArray[i] == 1 && currWeekArray[i] == 1 && ScheduleUtils.isTimeRangeOverlap(bean.getOpenTime(), bean.getEndTime(), data.getOpenTime(), data.getEndTime())) {
                            showTimingLimitDialog(bean.getNumber());
                            return true;
                        }
                    }
                }
            }
        }
        return false;
    }

    public void modifyCPumpSub(Device8621SettingsBean.PumpBean param) {
        // Modify sends the existing number as-is, with the map's add flag set to false, so no
        // device query is needed first.
        Map<String, Object> updataMap = mViewModel.createPumpAppointMap(param, false);
        mViewModel.getNetworkService().updateBleyCPumpSub(updataMap, getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable()).compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new NetworkObserver<DataResponse<JSONObject>>((BaseActivity) getActivity(), true, getString(R.string.moving_room_device)) {
                    @Override
                    public void onSuccess(DataResponse<JSONObject> result) {
                        if (result != null && result.getRetCode() == 0) {
                            getUiDelegate().showToastDialog(getString(R.string.settings_success),
                                    ToastDialog.Type.FINISH, new DialogInterface.OnDismissListener() {
                                        @Override
                                        public void onDismiss(DialogInterface dialog) {
                                            getFragmentViewModel(Device8621cSetAppointFragment.this).queryBleyEquipment();
                                            ScheduleUtils.removeFragmentWithAnimation(Device8621cSetAppointFragment.this);
                                        }
                                    });
                        }
                    }
                });
    }

    public void modifyPumpSub(Device8621SettingsBean.PumpBean param) {
        // Plain-list counterpart of modifyCPumpSub, sent through updateBleyPumpSub.
        Map<String, Object> updataMap = mViewModel.createPumpAppointMap(param, false);
        mViewModel.getNetworkService().updateBleyPumpSub(updataMap, getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable()).compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new NetworkObserver<DataResponse<JSONObject>>((BaseActivity) getActivity(), true, getString(R.string.moving_room_device)) {
                    @Override
                    public void onSuccess(DataResponse<JSONObject> result) {
                        if (result != null && result.getRetCode() == 0) {
                            getUiDelegate().showToastDialog(getString(R.string.settings_success),
                                    ToastDialog.Type.FINISH, new DialogInterface.OnDismissListener() {
                                        @Override
                                        public void onDismiss(DialogInterface dialog) {
                                            getFragmentViewModel(Device8621cSetAppointFragment.this).queryBleyEquipment();
                                            ScheduleUtils.removeFragmentWithAnimation(Device8621cSetAppointFragment.this);
                                        }
                                    });
                        }
                    }
                });
    }

    /**
     * The page type from the shared view model picks the C-pump or plain pump calls, and isAdd
     * then picks add or modify.
     */
    public void updatePumpOrOxyAppoint(Device8621SettingsBean.PumpBean bean, boolean isAdd) {
        if (mViewModel.isOxyAppointPage()) {
            updateBleyCPumpSub(bean, isAdd);
        } else {
            updatePumpSub(bean, isAdd);
        }

    }

    public void updateBleyCPumpSub(Device8621SettingsBean.PumpBean param, boolean isAdd) {
        // Add requests number the entry from the device's current C list; modify requests reuse
        // the bean's number.
        if (isAdd) {
            addCPumpSub(param);
        } else {
            modifyCPumpSub(param);
        }
    }

    public void updatePumpSub(Device8621SettingsBean.PumpBean param, boolean isAdd) {
        // Same add/modify split as updateBleyCPumpSub, for the plain pump list.
        if (isAdd) {
            addPumpSub(param);
        } else {
            modifyPumpSub(param);
        }
    }
}
