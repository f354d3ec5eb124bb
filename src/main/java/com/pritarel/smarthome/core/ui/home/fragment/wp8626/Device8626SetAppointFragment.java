/*
 * Edits one scheduled entry of a device (an open time, an end time and a set of weekdays) and
 * sends it to the server as a new entry or as a change. The entry arrives as a parcelable
 * argument, and a missing one starts add mode, marked by the number "-1". Two hour-and-minute
 * pickers and a repeat dialog all write into that one bean, and the end-time label is rechecked
 * against the open time after each pick. Saving first checks that every label is set, then runs a
 * local overlap check against the entries held by the activity-scoped view model, and only then
 * dispatches on the view model's input port type (1, 2 or 3) to an add or modify request. A
 * successful add, modify or delete shows a toast; dismissing it starts a reload of the view
 * model's data and then removes this fragment.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp8626;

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
import com.pritarel.smarthome.core.bean.Device8626AppointsDataBean;
import com.pritarel.smarthome.core.bean.Device8626AppointsDataBean.AppointBean;
import com.pritarel.smarthome.core.commons.base.BaseActivity;
import com.pritarel.smarthome.core.commons.base.BaseFragment;
import com.pritarel.smarthome.core.commons.network.DataResponse;
import com.pritarel.smarthome.core.commons.network.NetworkObserver;
import com.pritarel.smarthome.core.commons.utils.RxSchedulers;
import com.pritarel.smarthome.core.commons.utils.DateUtils;
import com.pritarel.smarthome.core.databinding.FragmentDevice8626SetAppointBinding;
import com.pritarel.smarthome.core.ui.home.activity.TimeSettingsWeeklyRepetitonActivity;
import com.pritarel.smarthome.core.view.dialog.ToastDialog;
import com.pritarel.smarthome.core.view.dialog.ConfirmDialog;
import com.pritarel.smarthome.core.view.dialog.SelectRepetitionDialog;
import com.pritarel.smarthome.core.viewmodel.base.ScheduleUtils;
import com.pritarel.smarthome.core.viewmodel.wp8626.Activity8626ViewModel;

import com.bigkoo.pickerview.builder.TimePickerBuilder;

import io.reactivex.Observable;

import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

@SuppressLint("NonConstantResourceId")
public class Device8626SetAppointFragment extends BaseFragment<FragmentDevice8626SetAppointBinding> {


    /**
     * Bundle key under which newFragment stores the entry and initData reads it back.
     */
    private static final String ARG_8626_SET_APPOINT = "ARG_8626_SET_APPOINT";
    /**
     * Request code for the custom weekday activity started from the repeat dialog;
     * onActivityResult reacts only to this code.
     */
    private static final int REQ_CODE_8626_SET_APPOINT = 34342;
    /**
     * The entry under edit, shared by both pickers, the repeat dialog, the overlap check and every
     * request. A number of "-1" marks an entry not yet on the server. It is non-null once setViews
     * has run.
     */
    private Device8626AppointsDataBean.AppointBean mData;
    /**
     * Open-time and end-time pickers, built once in initPickView and reused on every click.
     */
    private TimePickerView mTpvDailyAdd, mTpvClosingDate;
    private Activity8626ViewModel mViewModel;
    /**
     * Picker positions. Each starts at the time this fragment was created and afterwards holds the
     * last pick, so reopening a picker shows that pick rather than the stored entry's time.
     */
    private final Calendar mSelectDate = Calendar.getInstance();
    private final Calendar mSelectClosingDate = Calendar.getInstance();
    /**
     * Last picks in full "yyyy-MM-dd HH:mm:ss" form; only the "HH:mm" part derived from them is
     * written into mData and the labels.
     */
    private String mEndTime, mOpenTime;


    @Override
    public FragmentDevice8626SetAppointBinding createViewBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentDevice8626SetAppointBinding.inflate(inflater, container, false);
    }

    /**
     * Cuts a full date-time string down to its "HH:mm" part, so a value whose time part is
     * 07:30:00 yields "07:30". Empty or null input gives null.
     */
    private String getShowTime(String targetTime) {
        if (TextUtils.isEmpty(targetTime)) {
            return null;
        }

        // This pattern matches the one the picker callbacks format with, so their strings parse
        // back here.
        Date date = DateUtils.parseDate(targetTime, "yyyy-MM-dd HH:mm:ss");
        return DateUtils.formatDate(date, "HH:mm");
    }

    /**
     * Builds both pickers with only the hour and minute columns shown. Each callback writes its
     * pick into mData and refreshes the end label through setEndTimeViews.
     */
    private void initPickView() {
        mTpvDailyAdd = new TimePickerBuilder(getActivity(), (date, v) -> {

            // mOpenTime and mSelectDate take the pick before the equality check below, so they
            // move even when the start is rejected.
            mOpenTime = DateUtils.formatDate(date, "yyyy-MM-dd HH:mm:ss");
            String showTime = getShowTime(mOpenTime);
            mSelectDate.setTime(date);
            // A start equal to the end time only warns; start and label keep their old value.
            if (!TextUtils.isEmpty(mData.getEndTime()) && DateUtils.getDiffSeconds(mData.getEndTime(), showTime, "HH:mm") == 0) {
                setEndTimeViews(showTime, mData.getEndTime());
                return;
            }
            // Only a start that differs from the stored end reaches here; the label and mData both
            // take the "HH:mm" form.
            binding.tv8626SetAppointOpenTime.setText(showTime);
            mData.setOpenTime(showTime);
            // The end label is recomputed because a new start can change whether the end shows the
            // next-day wording.
            setEndTimeViews(showTime, mData.getEndTime());

        }).setType(new boolean[]{false, false, false, true, true, false})
                .setLineSpacingMultiplier(2f).isAlphaGradient(true).build();

        // End-time picker. Unlike the open picker, it never writes the label directly and leaves
        // that to setEndTimeViews.
        mTpvClosingDate = new TimePickerBuilder(getActivity(), (date, v) -> {
            mEndTime = DateUtils.formatDate(date, "yyyy-MM-dd HH:mm:ss");
            String showTime = getShowTime(mEndTime);
            mSelectClosingDate.setTime(date);
            // The new end time is stored in mData before the check in setEndTimeViews runs,
            // unless it equals the open time.
            if (TextUtils.isEmpty(mData.getOpenTime()) || DateUtils.getDiffSeconds(showTime, mData.getOpenTime(), "HH:mm") != 0) {
                mData.setEndTime(showTime);
            }
            // Passing showTime rather than mData's end lets setEndTimeViews see a value equal to
            // the open time and warn, while the label keeps its previous text.
            setEndTimeViews(mData.getOpenTime(), showTime);
        }).setType(new boolean[]{false, false, false, true, true, false})
                .setLineSpacingMultiplier(2f).isAlphaGradient(true).build();
    }

    private void initViewModel() {
        // Scoped to the host activity, so this fragment shares the instance, with its appoint
        // data, device id and input port type, with other fragments of that activity.
        mViewModel = new ViewModelProvider(activity).get(Activity8626ViewModel.class);
    }

    /**
     * A label whose text still equals the please-select string counts as unset. The labels are
     * checked, not mData, so this passes only after the open, end and repeat labels have each been
     * given other text.
     */
    private boolean isAllSettings() {
        String defaultStr = getString(R.string.settings_please_select);
        if (defaultStr.equals(binding.tv8626SetAppointOpenTime.getText().toString())
                || defaultStr.equals(binding.tv8626SetAppointEndTime.getText().toString())
                || defaultStr.equals(binding.tv8626SetAppointRepeatTime.getText().toString())) {
            getUiDelegate().showShortToast(getString(R.string.please_complete_settings));
            return false;
        }
        return true;
    }

    @Override
    public void initView() {


    }

    /**
     * Passing null data yields add mode: getParcelable then returns null and setViews creates a
     * fresh entry.
     */
    public static Device8626SetAppointFragment newFragment(Device8626AppointsDataBean.AppointBean data) {
        Device8626SetAppointFragment fragment = new Device8626SetAppointFragment();
        Bundle args = new Bundle();
        args.putParcelable(ARG_8626_SET_APPOINT, data);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initData(Bundle savedInstanceState) {

        if (getArguments() != null) {
            // The entry must be read before setViews, which creates a new one only when this stays
            // null.
            mData = getArguments().getParcelable(ARG_8626_SET_APPOINT);
        }

        // Pickers and view model are built before setViews. setViews guarantees mData is non-null
        // before any listener from setListener can use it.
        initPickView();
        initViewModel();
        setViews();
    }

    private void saveSettings() {
        // "-1" is the number setViews gives a new entry; any other number names an entry already
        // on the server.
        boolean isAdd = "-1".equals(mData.getNumber());
        // filterTiming returns true only after it has shown a conflict dialog, and in that case no
        // request is sent.
        if (!filterTiming(mData, isAdd)) {
            updatePumpOrOxyAppoint(mData, isAdd);
        }
    }

    /**
     * Sets the end label from two "HH:mm" times. An empty end does nothing. An equal open time
     * shows a conflict warning and leaves the label as it was. A negative result of
     * getDiffSeconds(endTime, openTime) wraps endTime in the next-day string. With no open time,
     * the plain end time is shown.
     */
    private void setEndTimeViews(String openTime, String endTime) {
        if (TextUtils.isEmpty(endTime)) {
            return;
        }
        if (!TextUtils.isEmpty(openTime)) {
            long res = DateUtils.getDiffSeconds(endTime, openTime, "HH:mm");
            if (res == 0) {
                getUiDelegate().showToastDialog(getString(R.string.start_and_end_time_conflict), ToastDialog.Type.WARN);
                return;
            } else if (res <= 0) {
                endTime = getString(R.string.next_day_placeholder, endTime);
            }
        }

        binding.tv8626SetAppointEndTime.setText(endTime);
    }

    /**
     * Edit mode shows the stored times and weekdays. Add mode creates the entry, sets isOpen to
     * "1" and number to "-1", and hides delete because nothing exists on the server to remove yet.
     */
    private void setViews() {
        if (mData != null) {
            String openTime = mData.getOpenTime();
            // The end label goes through setEndTimeViews, so a stored range whose end comes before
            // its start gets the next-day wording. Stored equal times show the conflict warning on
            // opening.
            setEndTimeViews(openTime, mData.getEndTime());
            binding.tv8626SetAppointOpenTime.setText(openTime);

            // An empty week leaves the repeat label with its layout text.
            if (!TextUtils.isEmpty(mData.getWeek())) {
                binding.tv8626SetAppointRepeatTime.setText(ScheduleUtils.getWeekdaysTextFromString(mData.getWeek()));
            }
        } else {
            mData = new Device8626AppointsDataBean.AppointBean();
            binding.tv8626SetAppointTimeDelete.setVisibility(View.GONE);
            mData.setIsOpen("1");
            mData.setNumber("-1");
        }
    }

    /**
     * Names the clashing entry by its 1-based position in data rather than by its number. For
     * example, with numbers "3", "7" and "9", a clash with "7" is shown as 2. A number not found
     * in the list is shown as is. An empty list shows no dialog.
     */
    private void showTimingLimitDialog(String number, List<Device8626AppointsDataBean.AppointBean> data) {
        if (!BaseFragment.isEmpty(data)) {
            for (int i = 0; i < data.size(); i++) {
                if (data.get(i).getNumber().equals(number)) {
                    number = String.valueOf(i + 1);
                    break;
                }
            }

            new ConfirmDialog.Builder((BaseActivity) getActivity()).setContent(getString(R.string.timing_conflict_tips, number))
                    .setConfirmText(getString(R.string.permission_disagree_confirm))
                    .setCancelText("")
                    .setDialogListener(new ConfirmDialog.ConfirmDialogListener() {

                        @Override
                        public void onConfirm(Dialog dialog) {
                            // Confirming closes this editor, so the unsaved entry is dropped
                            // rather than corrected.
                            ScheduleUtils.removeFragmentWithAnimation(Device8626SetAppointFragment.this);


                        }

                        @Override
                        public void onCancel(Dialog dialog) {
                            dialog.dismiss();
                        }
                    }).show();

        }
    }

    /**
     * Add flow for port type 1. It queries the device's current entries, gives the new one the
     * next free number and posts it to updateBlelCPumpSub, the same endpoint modifyCPumpSub uses
     * for changes.
     */
    public void addCPumpSub(AppointBean item) {
        // createPumpAppointMap is called with true on add paths and false on modify paths.
        Map<String, Object> map = mViewModel.createPumpAppointMap(item, true);

        mViewModel.getNetworkService().queryAppointEquipment(mViewModel.getDeviceId(), getHttpRequestTag())
                .flatMap(data -> {
                    if (data.getRetCode() == 0) {
                        String number = "0";

                        List<AppointBean> pumpC = data.getResult().getPumpC();

                        if (!BaseFragment.isEmpty(pumpC)) {
                            // The numbers are compared as integers, so "0", "2", "10" sort with
                            // "10" last and the new number becomes "11"; a string sort would put
                            // "2" last. The sort reorders the list from the response in place.
                            Collections.sort(pumpC, (o1, o2) -> Integer.valueOf(Integer.parseInt(o1.getNumber())).compareTo(Integer.valueOf(Integer.parseInt(o2.getNumber()))));
                            String numbers = pumpC.get(pumpC.size() - 1).getNumber();
                            // The next number is the highest existing number plus one, or "0" when
                            // the list is empty. A number that is not an integer throws here.
                            number = String.valueOf(Integer.parseInt(numbers) + 1);
                        }
                        map.put("number", number);
                        return mViewModel.getNetworkService().updateBlelCPumpSub(map, getHttpRequestTag());
                    } else {
                        // A failed query emits a response with retCode -1 instead of making a
                        // second request. onSuccess below acts only on code 0, so no toast is
                        // shown and the editor stays open.
                        DataResponse<JSONObject> errorData = new DataResponse<>();
                        errorData.setRetCode(-1);
                        return Observable.just(errorData);
                    }
                })
                .compose(RxSchedulers.applyIoMainObservable())
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new NetworkObserver<DataResponse<JSONObject>>((BaseActivity) getActivity(), true, getString(R.string.moving_room_device)) {
                    @Override
                    public void onSuccess(DataResponse<JSONObject> result) {
                        if (result != null && result.getRetCode() == 0) {

                            getUiDelegate().showToastDialog(getString(R.string.SETTINGS_1320_ADD_TIMING_SUCCESS), ToastDialog.Type.FINISH, new DialogInterface.OnDismissListener() {
                                @Override
                                public void onDismiss(DialogInterface dialog) {
                                    // The reload is started before the editor is removed, so the
                                    // shared view model is asked for fresh data including this
                                    // change.
                                    mViewModel.queryBlelEquipment();
                                    ScheduleUtils.removeFragmentWithAnimation(Device8626SetAppointFragment.this);
                                }
                            });
                        }
                    }
                });
    }

    /**
     * Same add flow as addCPumpSub, using the sterilize list and the sterilize-lamp endpoint for
     * port type 3.
     */
    public void addGermicidal(AppointBean item) {
        Map<String, Object> map = mViewModel.createPumpAppointMap(item, true);

        mViewModel.getNetworkService().queryAppointEquipment(mViewModel.getDeviceId(), getHttpRequestTag())
                .flatMap(data -> {
                    if (data.getRetCode() == 0) {
                        String number = "0";
                        List<AppointBean> appoints = data.getResult().getSterilize();

                        if (!BaseFragment.isEmpty(appoints)) {
                            Collections.sort(appoints, (o1, o2) -> Integer.valueOf(Integer.parseInt(o1.getNumber())).compareTo(Integer.valueOf(Integer.parseInt(o2.getNumber()))));
                            String numbers = appoints.get(appoints.size() - 1).getNumber();
                            number = String.valueOf(Integer.parseInt(numbers) + 1);
                        }
                        map.put("number", number);
                        // Like the port type 1 flow, the same endpoint serves modifyGermicidal.
                        return mViewModel.getNetworkService().updateSterilizeLampSub(map, getHttpRequestTag());
                    } else {
                        DataResponse<JSONObject> errorData = new DataResponse<>();
                        errorData.setRetCode(-1);
                        return Observable.just(errorData);
                    }
                })
                .compose(RxSchedulers.applyIoMainObservable())
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new NetworkObserver<DataResponse<JSONObject>>((BaseActivity) getActivity(), true, getString(R.string.moving_room_device)) {
                    @Override
                    public void onSuccess(DataResponse<JSONObject> result) {
                        if (result != null && result.getRetCode() == 0) {

                            getUiDelegate().showToastDialog(getString(R.string.SETTINGS_1320_ADD_TIMING_SUCCESS), ToastDialog.Type.FINISH, new DialogInterface.OnDismissListener() {
                                @Override
                                public void onDismiss(DialogInterface dialog) {
                                    mViewModel.queryBlelEquipment();
                                    ScheduleUtils.removeFragmentWithAnimation(Device8626SetAppointFragment.this);
                                }
                            });
                        }
                    }
                });
    }

    /**
     * Same add flow as addCPumpSub, using the pump list and the pump subscription endpoint for
     * port type 2.
     */
    public void addPumpSub(AppointBean item) {
        Map<String, Object> map = mViewModel.createPumpAppointMap(item, true);

        mViewModel.getNetworkService().queryAppointEquipment(mViewModel.getDeviceId(), getHttpRequestTag())
                .flatMap(data -> {
                    if (data.getRetCode() == 0) {
                        String number = "0";

                        List<AppointBean> pump = data.getResult().getPump();

                        if (!BaseFragment.isEmpty(pump)) {
                            Collections.sort(pump, (o1, o2) -> Integer.valueOf(Integer.parseInt(o1.getNumber())).compareTo(Integer.valueOf(Integer.parseInt(o2.getNumber()))));
                            String numbers = pump.get(pump.size() - 1).getNumber();
                            number = String.valueOf(Integer.parseInt(numbers) + 1);
                        }
                        map.put("number", number);
                        return mViewModel.getNetworkService().updateBlelPumpSubscription(map, getHttpRequestTag());
                    } else {
                        DataResponse<JSONObject> errorData = new DataResponse<>();
                        errorData.setRetCode(-1);
                        return Observable.just(errorData);
                    }
                })
                .compose(RxSchedulers.applyIoMainObservable())
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new NetworkObserver<DataResponse<JSONObject>>((BaseActivity) getActivity(), true, getString(R.string.moving_room_device)) {
                    @Override
                    public void onSuccess(DataResponse<JSONObject> result) {
                        if (result != null && result.getRetCode() == 0) {

                            getUiDelegate().showToastDialog(getString(R.string.SETTINGS_1320_ADD_TIMING_SUCCESS), ToastDialog.Type.FINISH, new DialogInterface.OnDismissListener() {
                                @Override
                                public void onDismiss(DialogInterface dialog) {
                                    mViewModel.queryBlelEquipment();
                                    ScheduleUtils.removeFragmentWithAnimation(Device8626SetAppointFragment.this);
                                }
                            });
                        }
                    }
                });
    }


    /**
     * Deletes the entry with this number on the view model's device for port type 1. Success
     * refreshes the data and closes the editor like the add flows.
     */
    public void deleteBlelCPump(String number) {
        mViewModel.getNetworkService().deleteBlelCPump(mViewModel.getDeviceId(), number, getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new NetworkObserver<DataResponse<JSONObject>>((BaseActivity) getActivity(), true, getString(R.string.deleting_room)) {
                    @Override
                    public void onSuccess(DataResponse<JSONObject> result) {
                        if (result != null && result.getRetCode() == 0) {

                            getUiDelegate().showToastDialog(getString(R.string.SETTINGS_1320_DELETE_TIMING_SUCCESS), ToastDialog.Type.FINISH, new DialogInterface.OnDismissListener() {
                                @Override
                                public void onDismiss(DialogInterface dialog) {
                                    mViewModel.queryBlelEquipment();
                                    ScheduleUtils.removeFragmentWithAnimation(Device8626SetAppointFragment.this);

                                }
                            });

                        }
                    }


                });
    }

    /**
     * Port type 2 counterpart of deleteBlelCPump.
     */
    public void deleteBlelPump(String number) {
        mViewModel.getNetworkService().deleteBlelPump(mViewModel.getDeviceId(), number, getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new NetworkObserver<DataResponse<JSONObject>>((BaseActivity) getActivity(), true, getString(R.string.deleting_room)) {
                    @Override
                    public void onSuccess(DataResponse<JSONObject> result) {
                        if (result != null && result.getRetCode() == 0) {

                            getUiDelegate().showToastDialog(getString(R.string.SETTINGS_1320_DELETE_TIMING_SUCCESS), ToastDialog.Type.FINISH, new DialogInterface.OnDismissListener() {
                                @Override
                                public void onDismiss(DialogInterface dialog) {
                                    mViewModel.queryBlelEquipment();
                                    ScheduleUtils.removeFragmentWithAnimation(Device8626SetAppointFragment.this);

                                }
                            });

                        }
                    }

                });
    }

    /**
     * Port type 3 counterpart of deleteBlelCPump, using the sterilize-lamp endpoint.
     */
    public void deleteGermicidal(String number) {
        mViewModel.getNetworkService().deleteBlelSterilizeLamp(mViewModel.getDeviceId(), number, getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new NetworkObserver<DataResponse<JSONObject>>((BaseActivity) getActivity(), true, getString(R.string.deleting_room)) {
                    @Override
                    public void onSuccess(DataResponse<JSONObject> result) {
                        if (result != null && result.getRetCode() == 0) {

                            getUiDelegate().showToastDialog(getString(R.string.SETTINGS_1320_DELETE_TIMING_SUCCESS), ToastDialog.Type.FINISH, new DialogInterface.OnDismissListener() {
                                @Override
                                public void onDismiss(DialogInterface dialog) {
                                    mViewModel.queryBlelEquipment();
                                    ScheduleUtils.removeFragmentWithAnimation(Device8626SetAppointFragment.this);

                                }
                            });

                        }
                    }


                });
    }

    /**
     * Local overlap check against the entries cached in the view model for the current port type.
     * It returns true only when it finds a clash and shows the dialog. No cached data, an empty
     * list or a port type other than 1 to 3 returns false, so the save goes ahead.
     */
    public boolean filterTiming(Device8626AppointsDataBean.AppointBean item, boolean isAdd) {
        Device8626AppointsDataBean currentData = mViewModel.getAppointsDataLiveData().getValue();
        if (currentData == null) {
            return false;
        }

        List<AppointBean> appointBeans = null;

        switch (mViewModel.getInputPortType()) {
            case 1:
                appointBeans = currentData.getPumpC();
                break;
            case 2:
                appointBeans = currentData.getPump();
                break;
            case 3:
                appointBeans = currentData.getSterilize();
                break;
        }
        if (BaseFragment.isEmpty(appointBeans)) {
            return false;
        }

        int[] itemWeekList = ScheduleUtils.parseWeekBits(item.getWeek());
        // A week with no day set (value 0, which is what the "once" choice stores) is treated as
        // all seven days, so a one-time entry clashes with an overlapping entry on any weekday.
        if (ScheduleUtils.reversedBitsToValue(itemWeekList) == 0) {
            itemWeekList = new int[]{1, 1, 1, 1, 1, 1, 1};
        }

        for (Device8626AppointsDataBean.AppointBean bean : appointBeans) {
            // When editing, the entry's own stored copy is skipped by number so it cannot clash
            // with itself.
            if (!isAdd && bean.getNumber().equals(item.getNumber())) {
                continue;
            }

            int[] week = ScheduleUtils.parseWeekBits(bean.getWeek());
            if (ScheduleUtils.reversedBitsToValue(week) == 0) {
                week = new int[]{1, 1, 1, 1, 1, 1, 1};
            }
            // Two entries clash only if they share at least one day and isTimeRangeOverlap reports
            // an overlap of their times. The first clash ends the whole scan.
            for (int i = 0; i < week.length; i++) {
                if (week[i] == 1 && itemWeekList[i] == 1) {
                    if (ScheduleUtils.isTimeRangeOverlap(bean.getOpenTime(), bean.getEndTime(), item.getOpenTime(), item.getEndTime())) {
                        showTimingLimitDialog(bean.getNumber(), appointBeans);
                        return true;
                    }
                }
            }
        }
        return false;
    }


    /**
     * Modify flow for port type 1. It sends the entry with its existing number straight to the
     * update endpoint, without querying first.
     */
    public void modifyCPumpSub(Device8626AppointsDataBean.AppointBean item) {
        Map<String, Object> map = mViewModel.createPumpAppointMap(item, false);

        mViewModel.getNetworkService().updateBlelCPumpSub(map, getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new NetworkObserver<DataResponse<JSONObject>>((BaseActivity) getActivity(), true, getString(R.string.moving_room_device)) {
                    @Override
                    public void onSuccess(DataResponse<JSONObject> result) {
                        if (result != null && result.getRetCode() == 0) {

                            getUiDelegate().showToastDialog(getString(R.string.settings_success), ToastDialog.Type.FINISH, new DialogInterface.OnDismissListener() {
                                @Override
                                public void onDismiss(DialogInterface dialog) {
                                    mViewModel.queryBlelEquipment();
                                    ScheduleUtils.removeFragmentWithAnimation(Device8626SetAppointFragment.this);

                                }
                            });

                        }
                    }


                });
    }

    /**
     * Port type 3 counterpart of modifyCPumpSub.
     */
    public void modifyGermicidal(Device8626AppointsDataBean.AppointBean item) {
        Map<String, Object> map = mViewModel.createPumpAppointMap(item, false);

        mViewModel.getNetworkService().updateSterilizeLampSub(map, getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new NetworkObserver<DataResponse<JSONObject>>((BaseActivity) getActivity(), true, getString(R.string.moving_room_device)) {
                    @Override
                    public void onSuccess(DataResponse<JSONObject> result) {
                        if (result != null && result.getRetCode() == 0) {

                            getUiDelegate().showToastDialog(getString(R.string.settings_success), ToastDialog.Type.FINISH, new DialogInterface.OnDismissListener() {
                                @Override
                                public void onDismiss(DialogInterface dialog) {
                                    mViewModel.queryBlelEquipment();
                                    ScheduleUtils.removeFragmentWithAnimation(Device8626SetAppointFragment.this);

                                }
                            });

                        }
                    }


                });
    }

    /**
     * Port type 2 counterpart of modifyCPumpSub.
     */
    public void modifyPumpSub(Device8626AppointsDataBean.AppointBean item) {
        Map<String, Object> map = mViewModel.createPumpAppointMap(item, false);

        mViewModel.getNetworkService().updateBlelPumpSubscription(map, getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new NetworkObserver<DataResponse<JSONObject>>((BaseActivity) getActivity(), true, getString(R.string.moving_room_device)) {
                    @Override
                    public void onSuccess(DataResponse<JSONObject> result) {
                        if (result != null && result.getRetCode() == 0) {

                            getUiDelegate().showToastDialog(getString(R.string.settings_success), ToastDialog.Type.FINISH, new DialogInterface.OnDismissListener() {
                                @Override
                                public void onDismiss(DialogInterface dialog) {
                                    mViewModel.queryBlelEquipment();
                                    ScheduleUtils.removeFragmentWithAnimation(Device8626SetAppointFragment.this);

                                }
                            });

                        }
                    }


                });
    }

    /**
     * Chooses add or modify for port type 1. isAdd comes from the "-1" number check in
     * saveSettings.
     */
    public void updateBleyCPumpSub(AppointBean item, boolean isAdd) {

        if (isAdd) {
            addCPumpSub(item);
        } else {
            modifyCPumpSub(item);
        }
    }

    /**
     * Chooses add or modify for port type 3.
     */
    public void updateGermicidal(AppointBean item, boolean isAdd) {
        if (isAdd) {
            addGermicidal(item);
        } else {
            modifyGermicidal(item);
        }
    }

    public void updatePumpOrOxyAppoint(Device8626AppointsDataBean.AppointBean item, boolean isAdd) {

        // Port type 1 uses the pumpC list, 2 the pump list and 3 the sterilize list; any other
        // type sends nothing. This mapping must match the ones in filterTiming and the delete
        // listener.
        switch (mViewModel.getInputPortType()) {
            case 1:
                updateBleyCPumpSub(item, isAdd);
                break;
            case 2:
                updatePumpSub(item, isAdd);
                break;
            case 3:
                updateGermicidal(item, isAdd);
                break;
        }

    }

    /**
     * Chooses add or modify for port type 2.
     */
    public void updatePumpSub(AppointBean item, boolean isAdd) {

        if (isAdd) {
            addPumpSub(item);
        } else {
            modifyPumpSub(item);
        }
    }


    @Override
    public int getTitleBarId() {
        return 0;
    }

    @Override
    public boolean monitorBackKey() {
        return true;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the request code and a non-null intent are checked. The result array is read under
        // the key "weekRepetionArray".
        if (requestCode == REQ_CODE_8626_SET_APPOINT && data != null) {
            int[] weeks = data.getIntArrayExtra("weekRepetionArray");
            // The label and mData are set from the same array so they agree, and mData keeps the
            // weekdays as the week string.
            binding.tv8626SetAppointRepeatTime.setText(ScheduleUtils.buildWeekdaysText(weeks));
            mData.setWeek(ScheduleUtils.toWeekString(ScheduleUtils.reversedBitsToValue(weeks)));
        }
    }

    @Override
    public void onBack() {
        // Back closes the editor without saving; changes held only in mData are not sent.
        ScheduleUtils.removeFragmentWithAnimation(this);
    }

    @SuppressLint("CheckResult")
    @Override
    public void setListener() {

        rxClickById(binding.iv8626SetAppointBack)
                .subscribe(v -> ScheduleUtils.removeFragmentWithAnimation(Device8626SetAppointFragment.this));

        // Save runs the label check, then the overlap check in saveSettings, before any request.
        rxClickById(binding.tv8626SetAppointSave)
                .subscribe(v -> {
                    if (isAllSettings()) {
                        saveSettings();
                    }
                });

        // Delete uses mData's number. The button is hidden in add mode, so "-1" is not sent here
        // from the UI.
        rxClickById(binding.tv8626SetAppointTimeDelete)
                .subscribe(v -> {
                    switch (mViewModel.getInputPortType()) {
                        case 1:
                            deleteBlelCPump(mData.getNumber());
                            break;
                        case 2:
                            deleteBlelPump(mData.getNumber());
                            break;
                        case 3:
                            deleteGermicidal(mData.getNumber());
                            break;
                    }

                });

        rxClickById(binding.rl8626SetAppointOpenTime)
                .subscribe(v -> {
                    // Each picker opens at its last pick (or at the fragment's creation time), not
                    // at mData's stored time.
                    mTpvDailyAdd.setDate(mSelectDate);
                    mTpvDailyAdd.show();


                });
        rxClickById(binding.rl8626SetAppointEndTime)
                .subscribe(v -> {
                    mTpvClosingDate.setDate(mSelectClosingDate);
                    mTpvClosingDate.show();
                });

        rxClickById(binding.rl8626SetAppointRepeatTime)
                .subscribe(v -> new SelectRepetitionDialog.SelectRepetitionBuilder((BaseActivity) getActivity())
                        .setCancelable(true).setListener((dialog, view) -> {
                            int id = view.getId();
                            if (id == R.id.bt_select_repetion_one) {
                                // All zeros is the "once" choice; filterTiming treats it as every
                                // day when checking overlaps.
                                int[] weeks = new int[]{0, 0, 0, 0, 0, 0, 0};
                                binding.tv8626SetAppointRepeatTime.setText(ScheduleUtils.buildWeekdaysText(weeks));
                                mData.setWeek(String.valueOf(ScheduleUtils.toWeekString(ScheduleUtils.reversedBitsToValue(weeks))));

                            } else if (id == R.id.bt_select_repetion_every_day) {
                                int[] weeks = new int[]{1, 1, 1, 1, 1, 1, 1};
                                binding.tv8626SetAppointRepeatTime.setText(ScheduleUtils.buildWeekdaysText(weeks));
                                mData.setWeek(String.valueOf(ScheduleUtils.toWeekString(ScheduleUtils.reversedBitsToValue(weeks))));
                            } else if (id == R.id.bt_select_repetion_customize) {
                                //自定义
                                Bundle bundle = new Bundle();
                                // The current weekday bits are passed under "slectWeeks"; the
                                // chosen days come back through onActivityResult with
                                // REQ_CODE_8626_SET_APPOINT.
                                bundle.putIntArray("slectWeeks", ScheduleUtils.parseWeekBits(mData.getWeek()));
                                readyGoForResult(TimeSettingsWeeklyRepetitonActivity.class, REQ_CODE_8626_SET_APPOINT, bundle);
                            } else if (id == R.id.bt_select_repetion_cancel) {
                                dialog.dismiss();
                            }
                        }).show());
    }}
