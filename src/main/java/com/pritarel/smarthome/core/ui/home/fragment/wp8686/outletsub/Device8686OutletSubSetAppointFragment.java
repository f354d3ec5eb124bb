/*
 * Edits a single timed on/off schedule entry for one output port of a device, either creating a
 * new entry or changing or deleting an existing one. The entry travels in as a parcelable bean,
 * which initData reads or restores and setViews fills into the labels and picker calendars. The
 * two time pickers, the repeat dialog and the weekday activity result all write into that shared
 * bean. On save, the labels are checked for completeness and the entry is tested for overlaps
 * against the view model's cached list. It is then sent as an add (with a number computed from a
 * fresh server list) or as a modify; delete uses the entry's number directly.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp8686.outletsub;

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

import androidx.annotation.NonNull;

import com.bigkoo.pickerview.view.TimePickerView;
import com.trello.rxlifecycle3.android.FragmentEvent;
import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.bean.Device8621SettingsBean;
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
import com.pritarel.smarthome.core.viewmodel.wp8686.Activity8686ViewModel;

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
 * 控制插座创建或修改预约任务
 */
@SuppressLint("NonConstantResourceId")
public class Device8686OutletSubSetAppointFragment extends BaseFragment<FragmentDevice8621cSetAppointBinding> {

    /**
     * Picker for the start time; built in initPickView, which must run before setListener's click
     * handlers can show it.
     */
    private TimePickerView mTpvDailyAdd;
    private TimePickerView mTpvClosingDate;
    /**
     * Calendar the start picker opens at; seeded from the stored start time in setViews and
     * updated on every pick.
     */
    private final Calendar mSelectDate = Calendar.getInstance();
    private final Calendar mSelectClosingDate = Calendar.getInstance();
    private String mOpenTime;
    private String mEndTime;
    /**
     * Entry being edited, shared by both pickers, the repeat dialog, the activity result, save and
     * delete; for a new entry setViews creates it with number "-1".
     */
    private Device8621SettingsBean.PumpBean mData;
    private Activity8686ViewModel mViewModel;

    // 用于传递修改的数据，序列化
    private static final String ARG_8686_SET_APPOINT = "ARG_8621P_SET_APPOINT";
    /**
     * Request code that onActivityResult matches to recognise the return from the custom weekday
     * screen.
     */
    private static final int REQ_CODE_8621P_SET_APPOINT = 0x8686;
    private static final String INPUT_PORT_TYPE = "INPUT_PORT_TYPE";
    /**
     * Port index selecting which list of the settings bean this entry belongs to: 0 pump, 1
     * filter, 2 sterilizer lamp, 3 fan, following the switch statements below.
     */
    private int inputPortType = 0;

    /**
     * Packs the entry (null means create) and the port index into arguments, so they survive
     * fragment recreation through the framework.
     */
    public static Device8686OutletSubSetAppointFragment newFragment(Device8621SettingsBean.PumpBean data, int inputPort) {
        Device8686OutletSubSetAppointFragment fragment = new Device8686OutletSubSetAppointFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(INPUT_PORT_TYPE, inputPort);
        bundle.putParcelable(ARG_8686_SET_APPOINT, data);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public FragmentDevice8621cSetAppointBinding createViewBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentDevice8621cSetAppointBinding.inflate(inflater, container, false);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // A restored state takes precedence over the arguments; the keys must match those written
        // in onSaveInstanceState.
        if (savedInstanceState == null) {
            mData = getArguments().getParcelable(ARG_8686_SET_APPOINT);
            inputPortType = getArguments().getInt(INPUT_PORT_TYPE, 0);
        } else {
            mData = savedInstanceState.getParcelable("mData");
            inputPortType = savedInstanceState.getInt("inputPortType", 0);
        }
        // The pickers and view model are set up before setViews, which may replace a null mData
        // with a fresh entry for creation.
        initPickView();
        initViewModel();
        setViews();
    }

    @Override
    public void initView() {

    }

    @Override
    public int getTitleBarId() {
        return 0;
    }

    @Override
    public boolean monitorBackKey() {
        return true;
    }

    /**
     * The back key and the back icon both just remove this fragment; nothing is saved.
     */
    @Override
    public void onBack() {
        ScheduleUtils.removeFragmentWithAnimation(this);
    }

    @SuppressLint("CheckResult")
    @Override
    public void setListener() {
        // Saving runs only when every label has left its placeholder; saveSettings may still stop
        // on a schedule conflict.
        rxClickById(binding.tv8621cTimingSettingSave).subscribe(o -> {
            if (isAllSettings()) {
                saveSettings();
            }
        });

        // Uses the existing entry's number; the button is hidden for new entries, so "-1" is not
        // sent from here.
        rxClickById(binding.tv8621cTimeDelete).subscribe(o -> {
            deleteBlblOutletSub(mData.getNumber(), inputPortType);
        });

        rxClickById(binding.iv8621cTimingSettingBack).subscribe(o -> ScheduleUtils.removeFragmentWithAnimation(this));


        // Opens the picker at the last chosen or stored start time.
        rxClickById(binding.rl8621cOpenTime).subscribe(o -> {
            mTpvDailyAdd.setDate(mSelectDate);
            mTpvDailyAdd.show();
        });

        rxClickById(binding.rl8621cCloseTime).subscribe(o -> {
            mTpvClosingDate.setDate(mSelectClosingDate);
            mTpvClosingDate.show();
        });

        rxClickById(binding.rl8621cRepeatTime).subscribe(o -> {
            // Repeat choices: single and every-day set the weekdays directly, custom opens a
            // separate screen whose result arrives in onActivityResult.
            new SelectRepetitionDialog.SelectRepetitionBuilder((BaseActivity) getActivity())
                    .setDismissOnClick(true)
                    .setListener((dialog, view) -> {
                        if (view.getId() == R.id.bt_select_repetion_one) {
                            //单次
                            int[] weeks = {0, 0, 0, 0, 0, 0, 0};
                            // An all-zero weekday array marks a one-time run; filterTiming later
                            // treats it as every day when checking conflicts.
                            binding.tv8621cRepeatTime.setText(ScheduleUtils.buildWeekdaysText(weeks));

                            // Converts the weekday flags to the stored week string through
                            // ScheduleUtils, the same conversion the custom result uses.
                            mData.setWeek(String.valueOf(ScheduleUtils.toWeekString(ScheduleUtils.reversedBitsToValue(weeks))));

                        } else if (view.getId() == R.id.bt_select_repetion_every_day) {
                            //每天
                            int[] weeks = {1, 1, 1, 1, 1, 1, 1};
                            binding.tv8621cRepeatTime.setText(ScheduleUtils.buildWeekdaysText(weeks));
                            mData.setWeek(String.valueOf(ScheduleUtils.toWeekString(ScheduleUtils.reversedBitsToValue(weeks))));
                        } else if (view.getId() == R.id.bt_select_repetion_customize) {
                            // Passes the current weekday bits so the custom screen opens with them
                            // preselected.
                            Bundle bundle = new Bundle();
                            bundle.putIntArray("slectWeeks", ScheduleUtils.parseWeekBits(mData.getWeek()));
                            readyGoForResult(TimeSettingsWeeklyRepetitonActivity.class, REQ_CODE_8621P_SET_APPOINT, bundle);
                        } else if (view.getId() == R.id.bt_select_repetion_cancel) {
                            dialog.dismiss();
                        }
                    })
                    .show();
        });

    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the request code and a non-null intent are checked; the array is read under the key
        // the weekday screen returns.
        if (requestCode == REQ_CODE_8621P_SET_APPOINT && data != null) {
            //自定义
            int[] weekRepetonArray = data.getIntArrayExtra("weekRepetionArray");
            binding.tv8621cRepeatTime.setText(ScheduleUtils.buildWeekdaysText(weekRepetonArray));
            // Updates the label and the stored week string together, so what is shown matches what
            // is saved.
            mData.setWeek(ScheduleUtils.toWeekString(ScheduleUtils.reversedBitsToValue(weekRepetonArray)));
        }
    }


    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        // Keys here must stay in step with those read back in initData.
        outState.putParcelable("mData", mData);
        outState.putInt("inputPortType", inputPortType);
        super.onSaveInstanceState(outState);
    }

    private void setViews() {
        // A non-null entry means editing: its times and week fill the labels, and the parsed hours
        // and minutes seed the picker calendars.
        if (mData != null) {//修改
            String openTime = mData.getOpenTime();
            String closeTime = mData.getEndTime();
            setEndTimeViews(openTime, closeTime);
            binding.tv8621cOpenTime.setText(openTime);
            if (!TextUtils.isEmpty(mData.getWeek())) {
                binding.tv8621cRepeatTime.setText(ScheduleUtils.getWeekdaysTextFromString(mData.getWeek()));
            }

            // Times are expected as "HH:mm"; for "07:30", part[0] gives hour 7 and part[1] gives
            // minute 30.
            if (!TextUtils.isEmpty(openTime)) {
                String[] part = openTime.split(":");

                mSelectDate.set(Calendar.HOUR_OF_DAY, Integer.parseInt(part[0]));
                mSelectDate.set(Calendar.MINUTE, Integer.parseInt(part[1]));
            }
            if (!TextUtils.isEmpty(closeTime)) {
                String[] part2 = closeTime.split(":");

                mSelectClosingDate.set(Calendar.HOUR_OF_DAY, Integer.parseInt(part2[0]));
                mSelectClosingDate.set(Calendar.MINUTE, Integer.parseInt(part2[1]));
            }

        } else {
            // Create mode: a blank entry, switched on by default, with the delete button hidden.
            mData = new Device8621SettingsBean.PumpBean();
            binding.tv8621cTimeDelete.setVisibility(View.GONE);
            mData.setIsOpen("1");//默认开启
            // saveSettings relies on this "-1" to choose adding over modifying, and filterTiming
            // relies on it to compare against every existing entry.
            mData.setNumber("-1");//默认-1，表示新增
        }
    }


    /**
     * Shows the close-time label and returns early, leaving the label as it was, when the close
     * time is empty or equals the open time.
     */
    private void setEndTimeViews(String openTime, String closeTime) {
        if (TextUtils.isEmpty(closeTime)) {
            return;
        }

        if (!TextUtils.isEmpty(openTime)) {
            // Both times are compared as "HH:mm"; for example 08:00 and 08:00 give 0, which raises
            // the conflict warning instead of updating the label.
            long diffTime = DateUtils.getDiffSeconds(closeTime, openTime, "HH:mm");
            if (diffTime == 0) {
                getUiDelegate().showToastDialog(getString(R.string.start_and_end_time_conflict), ToastDialog.Type.WARN);
                return;
            } else if (diffTime <= 0) {
                // A negative difference is shown through the next-day string, since the close time
                // is then read as falling on the following day.
                closeTime = getString(R.string.next_day_placeholder, closeTime);
            }
        }

        binding.tv8621cCloseTime.setText(closeTime);

    }

    /**
     * Reduces a "yyyy-MM-dd HH:mm:ss" string to "HH:mm", the form stored in the bean; an empty
     * input gives null.
     */
    private String getShowTime(String time) {
        if (TextUtils.isEmpty(time)) {
            return null;
        }
        Date date = DateUtils.parseDate(time, "yyyy-MM-dd HH:mm:ss");
        return DateUtils.formatDate(date, "HH:mm");
    }

    private void initPickView() {
        // The pickers use the pickerview type flags year, month, day, hour, minute, second, so
        // only hours and minutes can be chosen.
        mTpvDailyAdd = new TimePickerBuilder(getActivity(), (date, v) -> {//选中事件回调
            String formatDate = DateUtils.formatDate(date, "yyyy-MM-dd HH:mm:ss");
            mOpenTime = formatDate;
            String showTime = getShowTime(formatDate);
            // The calendar is updated before the equality check, so after a rejected pick the
            // picker reopens at the rejected time.
            mSelectDate.setTime(date);
            // A start equal to the end time only warns; start and label keep their old value.
            if (!TextUtils.isEmpty(mData.getEndTime()) && DateUtils.getDiffSeconds(mData.getEndTime(), showTime, "HH:mm") == 0) {
                setEndTimeViews(showTime, mData.getEndTime());
                return;
            }
            binding.tv8621cOpenTime.setText(showTime);
            mData.setOpenTime(showTime);
            setEndTimeViews(showTime, mData.getEndTime());


        }).setType(new boolean[]{false, false, false, true, true, false})
                .setLineSpacingMultiplier(2.0f)
                .isAlphaGradient(true)
                .build();


        // Picker for the end time, following the same formatting path as the start picker.
        mTpvClosingDate = new TimePickerBuilder(getActivity(), (date, v) -> {//选中事件回调
            String formatDate = DateUtils.formatDate(date, "yyyy-MM-dd HH:mm:ss");

            mEndTime = formatDate;

            String showTime = getShowTime(formatDate);
            mSelectClosingDate.setTime(date);
            // The end time is stored unless it equals the start; in that case setEndTimeViews
            // warns and the label also keeps its old value.
            if (TextUtils.isEmpty(mData.getOpenTime()) || DateUtils.getDiffSeconds(showTime, mData.getOpenTime(), "HH:mm") != 0) {
                mData.setEndTime(showTime);
            }
            // Recomputes the label, adding the next-day form when the end time falls before the
            // start time.
            setEndTimeViews(mData.getOpenTime(), showTime);

        }).setType(new boolean[]{false, false, false, true, true, false})
                .setLineSpacingMultiplier(2.0f)
                .isAlphaGradient(true)
                .build();
    }

    private void initViewModel() {
        // Scoped to the host activity, so the cached settings list and device id are shared with
        // the other screens of that activity.
        mViewModel = new ViewModelProvider(activity).get(Activity8686ViewModel.class);
    }

    /**
     * A label still showing the "please select" text counts as unset; any one of the three blocks
     * the save with a toast.
     */
    private boolean isAllSettings() {
        String placeholder = getString(R.string.settings_please_select);
        if (placeholder.equals(binding.tv8621cOpenTime.getText().toString()) || placeholder.equals(binding.tv8621cCloseTime.getText().toString()) || placeholder.equals(binding.tv8621cRepeatTime.getText().toString())) {
            getUiDelegate().showShortToast(getString(R.string.please_complete_settings));
            return false;
        }
        return true;
    }


    private void saveSettings() {
        // True for entries created in setViews, whose number is still "-1".
        boolean operACreat = "-1".equals(mData.getNumber());
        // On conflict filterTiming has already shown its dialog, so the save simply stops.
        boolean openConflict = filterTiming(mData, operACreat);
        if (openConflict) //冲突了 直接返回
            return;

        updatePumpOrOxyAppoint(mData, operACreat);
    }


    // 水泵or氧气泵设置
    public void updatePumpOrOxyAppoint(Device8621SettingsBean.PumpBean data, boolean operACreat) {
        updatePumpSub(data, operACreat);
    }

    public void updatePumpSub(Device8621SettingsBean.PumpBean data, boolean operACreat) {
        if (operACreat) {
            addBlblOutletSub(data);
        } else {
            modifyBlblOutletSub(data);
        }
    }

    /**
     * Adds an entry by fetching the latest server list first, so the new number follows the
     * current highest number rather than the possibly outdated cache.
     */
    public void addBlblOutletSub(Device8621SettingsBean.PumpBean data) {
        Map<String, Object> map = mViewModel.createPumpAppointMap(data, inputPortType, true);
        mViewModel.getNetworkService().queryBlblEquipment(mViewModel.getDeviceId(), getHttpRequestTag())
                .flatMap(dataResponse -> {
                    // On a zero return code the number is derived and the update call is chained;
                    // otherwise a response with code -1 is emitted, which onSuccess ignores.
                    if (dataResponse.getRetCode() == 0) {
                        Device8686SettingsBean settingsBean = dataResponse.getResult();
                        List<Device8621SettingsBean.PumpBean> dataList = null;
                        switch (inputPortType) {
                            case 0:
                                dataList = settingsBean.getPump();
                                break;
                            case 1:
                                dataList = settingsBean.getFilter();
                                break;
                            case 2:
                                dataList = settingsBean.getSterilizerLamp();
                                break;
                            case 3:
                                dataList = settingsBean.getFan();
                                break;
                        }
                        // With no existing entries on this port, numbering starts at "0".
                        String number = "0";
                        if (!isEmpty(dataList)) {
                            // Sorted numerically, not as text: "0", "2", "10" sort as 0, 2, 10,
                            // the last is 10, and the new number becomes "11".
                            Collections.sort(dataList, (o1, o2) -> Integer.valueOf(Integer.parseInt(o1.getNumber())).compareTo(Integer.parseInt(o2.getNumber())));
                            Device8621SettingsBean.PumpBean pumpBean = dataList.get(dataList.size() - 1);
                            int pumpNum = Integer.parseInt(pumpBean.getNumber());
                            number = String.valueOf(pumpNum + 1);
                        }
                        // The number is added to the map built above with create set to true.
                        map.put("number", number);
                        return mViewModel.getNetworkService().updateBlblOutletSub(map, getHttpRequestTag());
                    } else {
                        DataResponse<JSONObject> error = new DataResponse<>();
                        error.setRetCode(-1);
                        return Observable.just(error);
                    }
                })
                .compose(RxSchedulers.applyIoMainObservable())
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new NetworkObserver<DataResponse<JSONObject>>((BaseActivity) getActivity(), true, getString(R.string.moving_room_device)) {
                    @Override
                    public void onSuccess(DataResponse<JSONObject> jsonObjectDataResponse) {
                        // Only a zero return code counts as success; the list is refreshed and the
                        // fragment closed after the toast dialog is dismissed.
                        if (jsonObjectDataResponse != null && jsonObjectDataResponse.getRetCode() == 0) {
                            getUiDelegate().showToastDialog(getString(R.string.SETTINGS_1320_ADD_TIMING_SUCCESS), ToastDialog.Type.FINISH, new DialogInterface.OnDismissListener() {
                                @Override
                                public void onDismiss(DialogInterface dialog) {
                                    // Refreshing the view model's settings lets the previous
                                    // screen and later conflict checks see the new entry.
                                    mViewModel.queryBlblEquipment();
                                    ScheduleUtils.removeFragmentWithAnimation(Device8686OutletSubSetAppointFragment.this);
                                }
                            });
                        }
                    }
                });
    }

    /**
     * Modifies an entry in place; the map is built with create set to false and no number is added
     * here.
     */
    public void modifyBlblOutletSub(Device8621SettingsBean.PumpBean data) {
        Map<String, Object> map = mViewModel.createPumpAppointMap(data, inputPortType, false);
        mViewModel.getNetworkService().updateBlblOutletSub(map, getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new NetworkObserver<DataResponse<JSONObject>>((BaseActivity) getActivity(), true, getString(R.string.moving_room_device)) {
                    @Override
                    public void onSuccess(DataResponse<JSONObject> jsonObjectDataResponse) {
                        if (jsonObjectDataResponse != null && jsonObjectDataResponse.getRetCode() == 0) {
                            getUiDelegate().showToastDialog(getString(R.string.settings_success), ToastDialog.Type.FINISH, new DialogInterface.OnDismissListener() {
                                @Override
                                public void onDismiss(DialogInterface dialog) {
                                    mViewModel.queryBlblEquipment();
                                    ScheduleUtils.removeFragmentWithAnimation(Device8686OutletSubSetAppointFragment.this);
                                }
                            });
                        }
                    }
                });
    }

    /**
     * Deletes by number and port index; on success it refreshes the shared list and closes the
     * fragment, the same way add and modify do.
     */
    public void deleteBlblOutletSub(String number, int inputPort) {
        mViewModel.getNetworkService().deleteOutletSub(mViewModel.getDeviceId(), number, inputPort, getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new NetworkObserver<DataResponse<JSONObject>>((BaseActivity) getActivity(), true, getString(R.string.deleting_room)) {
                    @Override
                    public void onSuccess(DataResponse<JSONObject> jsonObjectDataResponse) {
                        if (jsonObjectDataResponse != null && jsonObjectDataResponse.getRetCode() == 0) {
                            getUiDelegate().showToastDialog(getString(R.string.SETTINGS_1320_DELETE_TIMING_SUCCESS), ToastDialog.Type.FINISH, new DialogInterface.OnDismissListener() {
                                @Override
                                public void onDismiss(DialogInterface dialog) {
                                    mViewModel.queryBlblEquipment();
                                    ScheduleUtils.removeFragmentWithAnimation(Device8686OutletSubSetAppointFragment.this);
                                }
                            });
                        }
                    }
                });
    }

    /**
     * Returns true and shows a dialog when the entry overlaps another entry on the same port for a
     * shared weekday; if the settings have not been loaded it returns false and saving goes ahead
     * unchecked.
     */
    public boolean filterTiming(Device8621SettingsBean.PumpBean checkData, boolean operACreat) {
        Device8686SettingsBean settingsBean = mViewModel.getSettingsLiveData().getValue();
        // Copies the chosen port's list into a new list; an unknown port index leaves it empty and
        // no conflict is found.
        if (settingsBean == null) {
            return false;
        }
        List<Device8621SettingsBean.PumpBean> dataList = new ArrayList<>();
        switch (inputPortType) {
            case 0: {
                if (!isEmpty(settingsBean.getPump())) {
                    dataList.addAll(settingsBean.getPump());
                }
            }
            break;
            case 1: {
                if (!isEmpty(settingsBean.getFilter())) {
                    dataList.addAll(settingsBean.getFilter());
                }
            }
            break;
            case 2: {
                if (!isEmpty(settingsBean.getSterilizerLamp())) {
                    dataList.addAll(settingsBean.getSterilizerLamp());
                }
            }
            break;
            case 3: {
                if (!isEmpty(settingsBean.getFan())) {
                    dataList.addAll(settingsBean.getFan());
                }
            }
            break;
        }

        if (isEmpty(dataList)) {
            return false;
        }

        // A week with no days set is a one-time entry and is compared as if it ran every day, so
        // it can conflict with an entry on any weekday.
        int[] checkPackWeeks = ScheduleUtils.parseWeekBits(checkData.getWeek());
        if (ScheduleUtils.reversedBitsToValue(checkPackWeeks) == 0) {
            checkPackWeeks = new int[]{1, 1, 1, 1, 1, 1, 1};
        }
        for (Device8621SettingsBean.PumpBean packData : dataList) {
            // When editing, the entry's own stored copy is skipped by number; when creating, every
            // stored entry is compared.
            if (operACreat || !packData.getNumber().equals(checkData.getNumber())) {
                int[] weeks = ScheduleUtils.parseWeekBits(packData.getWeek());
                if (ScheduleUtils.reversedBitsToValue(weeks) == 0) {
                    weeks = new int[]{1, 1, 1, 1, 1, 1, 1};
                }
                // Days are compared index by index; the first shared day whose time ranges overlap
                // ends the search.
                for (int i = 0; i < weeks.length; i++) {
                    if (weeks[i] == 1 && checkPackWeeks[i] == 1) {
                        // 比对开关时段
                        if (ScheduleUtils.isTimeRangeOverlap(packData.getOpenTime(), packData.getEndTime(), checkData.getOpenTime(), checkData.getEndTime())) {
                            // Reports the first entry found to clash; later clashes are not looked
                            // for.
                            showTimingLimitDialog(packData.getNumber(), dataList);
                            return true;
                        }
                    }
                }
            }
        }
        return false;
    }

    /**
     * Turns the clashing entry's stored number into its 1-based position in the list, for example
     * the third item gives "3"; if no number matches, the stored number is shown as it is.
     */
    private void showTimingLimitDialog(String number, List<Device8621SettingsBean.PumpBean> dataList) {
        Device8686SettingsBean settingsBean = mViewModel.getSettingsLiveData().getValue();
        if (settingsBean == null || isEmpty(dataList)) return;

        // The position is taken from the list in its current order, which is the order the cache
        // supplied.
        for (int i = 0; i < dataList.size(); i++) {
            if (dataList.get(i).getNumber().equals(number)) {
                number = String.valueOf((i + 1));
                break;
            }
        }

        // The message shows the position of the clashing entry; no cancel text is set.
        new ConfirmDialog.Builder((BaseActivity) getActivity())
                .setContent(getString(R.string.timing_conflict_tips, number))
                .setConfirmText(getString(R.string.permission_disagree_confirm))
                .setCancelText("")
                .setListener(new ConfirmDialog.ConfirmDialogListener() {

                    @Override
                    public void onConfirm(Dialog dialog) {
                        // Confirming closes the whole editing fragment without saving, not only
                        // the dialog.
                        ScheduleUtils.removeFragmentWithAnimation(Device8686OutletSubSetAppointFragment.this);
                    }

                    @Override
                    public void onCancel(Dialog dialog) {
                        dialog.dismiss();
                    }
                }).show();

    }
}
