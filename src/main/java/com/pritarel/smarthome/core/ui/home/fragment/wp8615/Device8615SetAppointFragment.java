/*
 * Lets the user edit one scheduled entry (open time, a frequency from 1 to 31 and a weekly repeat)
 * for the left or right side of a device, or create a new one when no entry is passed in. The
 * pickers and the repeat dialog write each choice straight into the entry bean. On save, the entry
 * is first checked against the side's other entries for conflicting time windows, and a conflict
 * dialog stops the save. Wi-Fi mode devices are saved and deleted through direct network calls
 * that report through toast dialogs, while other devices go through view model operations whose
 * LiveData state is observed. initViewModel must run before initViewStatus because the marker
 * number of a new entry depends on the mode.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp8615;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.trello.rxlifecycle3.android.FragmentEvent;
import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.bean.Device8621SettingsBean;
import com.pritarel.smarthome.core.bean.Query8615SettingBean;
import com.pritarel.smarthome.core.commons.base.BaseActivity;
import com.pritarel.smarthome.core.commons.base.BaseFragment;
import com.pritarel.smarthome.core.commons.network.DataResponse;
import com.pritarel.smarthome.core.commons.network.NetworkObserver;
import com.pritarel.smarthome.core.commons.utils.DateUtils;
import com.pritarel.smarthome.core.commons.utils.RxSchedulers;
import com.pritarel.smarthome.core.commons.utils.SmartHomeUtils;
import com.pritarel.smarthome.core.databinding.FragmentDevice8622SetAppointBinding;
import com.pritarel.smarthome.core.ui.home.activity.TimeSettingsWeeklyRepetitonActivity;
import com.pritarel.smarthome.core.view.dialog.ConfirmDialog;
import com.pritarel.smarthome.core.view.dialog.SelectRepetitionDialog;
import com.pritarel.smarthome.core.view.dialog.ToastDialog;
import com.pritarel.smarthome.core.viewmodel.base.BaseGatewayViewModel;
import com.pritarel.smarthome.core.viewmodel.base.ScheduleUtils;
import com.pritarel.smarthome.core.viewmodel.livedata.LiveDataWithState;
import com.pritarel.smarthome.core.viewmodel.wp8615.Activity8615ViewModel;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * 8615定时设置
 */
@SuppressLint("NonConstantResourceId")
public class Device8615SetAppointFragment extends BaseFragment<FragmentDevice8622SetAppointBinding> {

    /**
     * Bundle key for the entry bean handed to newFragment; when it is null, initViewStatus treats
     * the screen as creating a new entry.
     */
    private static final String DEVICE_8601_TIMING_SETTING_ARG = "device_8601_timing_setting_arg";

    /**
     * 预约的type
     * 0 左预约
     * 1 右预约
     */
    private static final String ARG_8615_LEFT_RIGHT_TYPE = "ARG_8615_LEFT_RIGHT_TYPE";

    /**
     * Request code that ties the custom weekly repetition activity's result back to
     * onActivityResult.
     */
    private static final int DEVICE_8615_TIME_SETTINGS_REQUEST_CODE = 33587;

    /**
     * Entry being edited, read from the arguments or created empty in initViewStatus. The pickers
     * and the repeat dialog write into it, and the save, delete and conflict checks all read from
     * it.
     */
    private Device8621SettingsBean.BleyBean mData;

    /**
     * Obtained through the host activity's ViewModelProvider, so this fragment shares the instance
     * held by that activity, including the side lists the conflict checks read.
     */
    private Activity8615ViewModel mViewModel;

    /**
     * Last time chosen in the time picker. It starts at the current time and is passed to the
     * picker on every open, so the picker reopens at the previous choice.
     */
    private final Calendar mSelectDate = Calendar.getInstance();

    private TimePickerView mTpvDailyAdd;

    /**
     * Options picker over mFeedFreqList; its first-column index maps directly to a list value.
     */
    private OptionsPickerView mOpvFeedFreq;

    /**
     * Filled once with 1 through 31 in initPickView, so index 0 is frequency 1 and index 30 is
     * frequency 31.
     */
    private List<Integer> mFeedFreqList = new ArrayList<>();

    /**
     * True when no entry was passed in; the add/update observer uses it to pick its success
     * message.
     */
    private boolean isAdd;

    /**
     * Defaults to true until initViewModel reads the real mode. It decides the new-entry marker
     * number, the save path and the delete path.
     */
    private boolean isWifiMode = true;

    /**
     * Side from the arguments: 0 selects the left lists and any other value the right lists in
     * every lookup here. It is also sent as leftRightType.
     */
    private int mLeftRightType;

    /**
     * 创建新实例
     */
    public static Device8615SetAppointFragment newFragment(Device8621SettingsBean.BleyBean data, int type) {
        // Packs the entry, which may be null for a new one, and the side into the arguments so
        // both come back when the fragment is recreated.
        Device8615SetAppointFragment fragment = new Device8615SetAppointFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable(DEVICE_8601_TIMING_SETTING_ARG, data);
        bundle.putInt(ARG_8615_LEFT_RIGHT_TYPE, type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getTitleBarId() {
        return 0;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Without arguments, mData stays null and the side stays 0, which initViewStatus handles
        // as a new left-side entry.
        if (null != getArguments()) {
            mData = getArguments().getParcelable(DEVICE_8601_TIMING_SETTING_ARG);
            mLeftRightType = getArguments().getInt(ARG_8615_LEFT_RIGHT_TYPE);
        }

        //初始化数据选择器
        initPickView();
        // Must precede initViewStatus, which reads isWifiMode to choose between the "-1" and "0"
        // markers of a new entry.
        initViewModel();
        initViewStatus();
    }

    @Override
    public FragmentDevice8622SetAppointBinding createViewBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentDevice8622SetAppointBinding.inflate(inflater, container, false);
    }

    @Override
    public void initView() {

    }

    @SuppressLint("CheckResult")
    @Override
    public void setListener() {
        binding.iv8621TimingBack.setOnClickListener(v -> backSelf());

        // Saves only when all three fields hold a chosen value. The mode then selects the direct
        // network path or the view model path, and each runs its own conflict check first.
        rxClickById(binding.tv8621TimingSave).subscribe(o -> {
            if (isAllSelectSettings()) {
                if (isWifiMode) {
                    saveReverse();
                } else {
                    saveSettings();
                }
            }
        });

        // The delete button is hidden for a new entry, so this runs only for an entry that was
        // passed in.
        rxClickById(binding.tv8621TimingDelete).subscribe(o -> {
            if (isWifiMode) {
                // The result observer is attached before the request is sent so its state change
                // is not missed.
                addDeleteResultListener();
                mViewModel.deleteBlywSub(mData.getNumber(), mLeftRightType);
            } else {
                // This path parses the number as an int and observes the delete state only when
                // deleteAppoint returns true.
                if (mViewModel.deleteAppoint(Integer.parseInt(mData.getNumber()), mLeftRightType)) {
                    initDeleteAppointListener();
                }
            }
        });

        rxClickById(binding.rl8621TimingOpenTime).subscribe(o -> {
            // Seeds the picker with the last chosen time rather than the entry's stored open time.
            mTpvDailyAdd.setDate(mSelectDate);
            mTpvDailyAdd.show();
        });

        rxClickById(binding.rl8621TimingFeedFreq).subscribe(o -> mOpvFeedFreq.show());

        // "Once" stores all-zero flags, which both conflict checks read as overlapping every day.
        // "Every day" stores all ones, "customize" opens the repetition activity, and "cancel"
        // only dismisses the dialog.
        rxClickById(binding.rl8621TimingWeek).subscribe(o -> new SelectRepetitionDialog.SelectRepetitionBuilder((BaseActivity) getActivity()).setDismissOnClick(true)
                .setListener((dialog, view) -> {
                    int id = view.getId();
                    if (id == R.id.bt_select_repetion_one) {
                        formatWeeklRepetionArray(new int[]{ 0, 0, 0, 0, 0, 0, 0 });
                    } else if (id == R.id.bt_select_repetion_every_day) {
                        formatWeeklRepetionArray(new int[]{ 1, 1, 1, 1, 1, 1, 1 });
                    } else if (id == R.id.bt_select_repetion_customize) {
                        Bundle bundle = new Bundle();
                        // The entry's current flags preselect days in the activity; the array it
                        // returns is applied in onActivityResult.
                        bundle.putIntArray("slectWeeks", SmartHomeUtils.parseWeekFlags(mData.getWeek()));
                        readyGoForResult(TimeSettingsWeeklyRepetitonActivity.class, DEVICE_8615_TIME_SETTINGS_REQUEST_CODE,
                                bundle);
                    } else if (id == R.id.bt_select_repetion_cancel) {
                        dialog.dismiss();
                    }
                }).show());
    }

    @Override
    public boolean monitorBackKey() {
        return true;
    }

    private void initDeleteAppointListener() {
        // Loading shows a progress dialog. Success closes the fragment from the toast's callback,
        // and error shows a failure toast and keeps the editor open.
        mViewModel.getDeleteAppointLiveData().getStateLiveData().observe(this, state -> {
            switch (state) {
                case LOADING:
                    getUiDelegate().showDialog(getString(R.string.moving_room_device));
                    break;
                case SUCCESS:
                    getUiDelegate().dismissDialog();
                    getUiDelegate().showToastDialog(getString(R.string.SETTINGS_1320_DELETE_TIMING_SUCCESS), ToastDialog.Type.FINISH,
                            dialog -> onBack());
                    break;
                case ERROR:
                    getUiDelegate().dismissDialog();
                    getUiDelegate().showToastDialog(getString(R.string.SETTINGS_1320_DELETE_TIMING_FAIL), ToastDialog.Type.ERROR);
                    break;
            }
        });
    }

    private void initAddUpdateAppointListener() {

        // Same state pattern for add and update, except that on success the fragment closes
        // immediately instead of waiting for the toast to be dismissed.
        mViewModel.getAddUpdateAppointLiveData().getStateLiveData().observe(this, state -> {
            switch (state) {
                case LOADING:
                    getUiDelegate().showDialog(getString(R.string.moving_room_device));
                    break;
                case SUCCESS:
                    getUiDelegate().dismissDialog();
                    String message = getString(
                            isAdd ? R.string.SETTINGS_1320_ADD_TIMING_SUCCESS : R.string.update_home_successfully);
                    getUiDelegate().showToastDialog(message, ToastDialog.Type.FINISH);
                    onBack();
                    break;
                case ERROR:
                    getUiDelegate().dismissDialog();
                    // On error, the LiveData's own value is read as an int status: 0 gives the
                    // "timings full" message and any other value a generic retry message. With no
                    // value, only the progress dialog is dismissed.
                    LiveData data = mViewModel.getAddUpdateAppointLiveData();
                    if (data != null && data.getValue() != null) {
                        int status = (int) data.getValue();
                        String msg = getString(
                                status == 0 ? R.string.appointment_timing_num_is_full : R.string.operate_failed_try_again);
                        getUiDelegate().showToastDialog(msg, ToastDialog.Type.ERROR);
                    }
                    break;
                default:
                    break;
            }
        });
    }

    private void addDeleteResultListener() {
        // Clears earlier observers first so repeated delete taps do not stack toasts. Only SUCCESS
        // is handled; closing that toast re-queries the device's entries and then removes the
        // fragment.
        mViewModel.getDeleteSingleTimingLiveData().getStateLiveData().removeObservers(this);
        mViewModel.getDeleteSingleTimingLiveData().getStateLiveData().observe(this, s -> {
            if (LiveDataWithState.State.SUCCESS == s) {
                getUiDelegate().showToastDialog(getString(R.string.delete_room_successfully), ToastDialog.Type.FINISH, dialog -> {
                    mViewModel.queryBlywEquipment();
                    backSelf();
                });
            }
        });
    }

    private void initViewModel() {
        // Activity scope makes this the same view model instance that holds the mode and the query
        // results.
        mViewModel = new ViewModelProvider(activity).get(Activity8615ViewModel.class);
        isWifiMode = mViewModel.isWifiModeDevice();
    }

    private void initPickView() {
        // The type flags follow the picker library's year, month, day, hour, minute, second order,
        // so only hours and minutes are shown. A choice of 7:05 is stored as "07:05" on screen and
        // in the entry.
        mTpvDailyAdd = new TimePickerBuilder(getActivity(), (date, v) -> {
            mSelectDate.setTime(date);
            String dailyStartTime = DateUtils.formatDate(date, "HH:mm");
            binding.tv8621TimingOpenTime.setText(dailyStartTime);
            mData.setOpenTime(dailyStartTime);
        }).setType(new boolean[]{ false, false, false, true, true, false }).setLineSpacingMultiplier(2.0f).isAlphaGradient(true).build();

        // Frequency options run from 1 to 31 inclusive.
        for (int i = 1; i <= 31; i++) {
            mFeedFreqList.add(i);
        }
        mOpvFeedFreq = new OptionsPickerBuilder(getActivity(), new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // options1 indexes the list directly, so index 4 yields frequency 5.
                int number = mFeedFreqList.get(options1);
                binding.tv8621TimingFeedFreq.setText(String.valueOf(number));
                mData.setFrequency(number);
            }
        }).isAlphaGradient(true).build();
        // The list is bound after build; without it the picker has no options.
        mOpvFeedFreq.setPicker(mFeedFreqList);
    }

    /**
     * Creates an entry over the network. It first queries the device's current entries to choose
     * the next number and only then sends the update with type "0".
     */
    public void addBleySub(final Device8621SettingsBean.BleyBean date) {

        final Map<String, Object> map = new HashMap<>(7);
        map.put("id", mViewModel.getDeviceId());
        map.put("leftRightType", mLeftRightType);
        map.put("type", "0");
        map.put("isOpen", date.getIsOpen());
        map.put("frequency", date.getFrequency());
        map.put("openTime", date.getOpenTime());
        map.put("week", date.getWeek());

        mViewModel.getNetworkService()
                .queryBlywEquipment(mViewModel.getDeviceId(), getHttpRequestTag())
                .flatMap(response -> {
                    // Only a query with retCode 0 goes on to the update request.
                    if (response.getRetCode() == 0) {
                        Query8615SettingBean result = response.getResult();
                        // Picks the requested side, sorts it ascending by numeric number in place,
                        // and takes the last number plus one. For example, "2", "5", "3" gives
                        // "6", and an empty side gives "0". Every number must parse as an int.
                        List<Device8621SettingsBean.BleyBean> data = mLeftRightType == 0 ? result.getlBlyw() : result.getrBlyw();
                        String number = "0";
                        boolean empty = BaseFragment.isEmpty(data);
                        if (!empty) {
                            Collections.sort(
                                    data, (bleyBean, t1) -> Integer.valueOf(Integer.parseInt(bleyBean.getNumber())).compareTo(Integer.parseInt(t1.getNumber())));
                            number = String.valueOf(Integer.parseInt(data.get(data.size() - 1).getNumber()) + 1);
                        }
                        map.put("number", number);
                        return mViewModel.getNetworkService().updateBlywSub(map, getHttpRequestTag());
                    } else {
                        // A failed query is turned into a synthetic response with code -1, so the
                        // chain completes without sending the update. The onSuccess below acts
                        // only on code 0, so it shows nothing for this response.
                        DataResponse<JSONObject> response1 = new DataResponse<>();
                        response1.setRetCode(-1);
                        return Observable.just(response1);
                    }
                })
                .compose(RxSchedulers.applyIoMainObservable())
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new NetworkObserver<DataResponse<JSONObject>>((BaseActivity) getActivity(),
                                                                 true, getString(R.string.moving_room_device)) {
                    @Override
                    public void onSuccess(DataResponse<JSONObject> data) {
                        // Only code 0 shows the success toast; closing it re-queries the entries
                        // and removes the fragment.
                        if (null != data) {
                            if (data.getRetCode() == 0) {
                                getUiDelegate().showToastDialog(getString(R.string.SETTINGS_1320_ADD_TIMING_SUCCESS),
                                                  ToastDialog.Type.FINISH,
                                                  dialog -> {
                                                      mViewModel.queryBlywEquipment();
                                                      backSelf();
                                                  });
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // After the base observer's own error handling, shows the add-failure
                        // toast and stays on the editor.
                        super.onError(e);
                        getUiDelegate().showToastDialog(getString(R.string.SETTINGS_1320_ADD_TIMING_FAIL),
                                          ToastDialog.Type.ERROR);
                    }
                });
    }

    /**
     * Updates an existing entry with the same fields as an add, but with type "1" and the entry's
     * own number, and without a prior query.
     */
    public void modifyBleySub(Device8621SettingsBean.BleyBean date) {
        Map<String, Object> map = new HashMap<>(8);
        map.put("id", mViewModel.getDeviceId());
        map.put("leftRightType", mLeftRightType);
        map.put("type", "1");
        map.put("isOpen", date.getIsOpen());
        map.put("frequency", date.getFrequency());
        map.put("openTime", date.getOpenTime());
        map.put("week", date.getWeek());
        map.put("number", date.getNumber());

        mViewModel.getNetworkService().updateBlywSub(map, getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new NetworkObserver<DataResponse<JSONObject>>((BaseActivity) getActivity(),
                                                                 true, getString(R.string.moving_room_device)) {
                    @Override
                    public void onSuccess(DataResponse<JSONObject> data) {
                        if (null != data) {
                            // On code 0, closing the toast re-queries the entries so the list
                            // reflects the update, and then removes the fragment.
                            if (data.getRetCode() == 0) {
                                getUiDelegate().showToastDialog(getString(R.string.update_device_success),
                                                  ToastDialog.Type.FINISH,
                                                  dialog -> {
                                                      mViewModel.queryBlywEquipment();
                                                      backSelf();
                                                  });
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        getUiDelegate().showToastDialog(getString(R.string.update_failed),
                                          ToastDialog.Type.ERROR);
                    }
                });
    }

    /**
     * Non-Wi-Fi save path: the "0" marker from initViewStatus means a new entry. The request is
     * sent only when there is no conflict, and the state observer is attached only when
     * addUpdateAppoint returns true.
     */
    private void saveSettings() {
        boolean isAdditional = "0".equals(mData.getNumber());
        boolean contrast = filterAppoint(mData, isAdditional);
        if (!contrast) {
            boolean timingLeftRight = mViewModel.addUpdateAppoint(mData, mLeftRightType);
            if (timingLeftRight) {
                initAddUpdateAppointListener();
            }
        }
    }

    /**
     * Non-Wi-Fi conflict check against the side list held in the view model. A null or empty list
     * becomes an empty copy, which yields false.
     */
    public boolean filterAppoint(Device8621SettingsBean.BleyBean data, boolean isAdditional) {
        List<Device8621SettingsBean.BleyBean> sideAppoints = mLeftRightType == 0 ? mViewModel.getAppointsLeftLiveData().getValue() :
                mViewModel.getAppointsRightLiveData().getValue();
        List<Device8621SettingsBean.BleyBean> lists = new ArrayList<>();
        if (!BaseFragment.isEmpty(sideAppoints)) {
            lists.addAll(sideAppoints);
        }
        boolean isContrast = false;
        boolean empty = BaseFragment.isEmpty(lists);
        if (!empty) {
            //本次设置的重复周
            int[] thisWeekRepeatsArray = ScheduleUtils.parseWeekBits(data.getWeek());
            long thisWeek = ScheduleUtils.reversedBitsToValue(thisWeekRepeatsArray);
            // An all-zero week (a one-time entry) is treated as every day, so it can conflict with
            // entries on any weekday.
            if (thisWeek == 0) {
                thisWeekRepeatsArray = new int[]{ 1, 1, 1, 1, 1, 1, 1 };
            }
            for (Device8621SettingsBean.BleyBean timingBean : lists) {
                // When editing, the entry's own stored copy is skipped by number. When adding,
                // every existing entry is compared.
                if (!isAdditional && timingBean.getNumber().equals(data.getNumber())) {
                    continue;
                }
                //正在遍历的定时的日期
                int[] everyDayRepeatsArray = ScheduleUtils.parseWeekBits(timingBean.getWeek());
                long everyDay = ScheduleUtils.reversedBitsToValue(everyDayRepeatsArray);
                if (everyDay == 0) {
                    everyDayRepeatsArray = new int[]{ 1, 1, 1, 1, 1, 1, 1 };
                }
                // Walks the weekdays by index and relies on both arrays sharing the same layout;
                // only a day set in both weeks reaches the time comparison.
                for (int i = 0; i < everyDayRepeatsArray.length; i++) {
                    //被循环定时存在的条件下
                    if (everyDayRepeatsArray[i] == 1) {
                        //如果预约的星期和循环定时的其中一天有相等的条件下 才有存在预约冲突的可能
                        if (thisWeekRepeatsArray[i] == 1) {
                            // Integer arithmetic: frequency 12 gives 300 / 60 = 5, and frequency 2
                            // gives 50 / 60 = 0, which is raised to 1.
                            int timingFrequency = timingBean.getFrequency() * 25 / 60;
                            if (timingFrequency == 0) {
                                timingFrequency += 1;
                            }
                            String openTime = timingBean.getOpenTime();
                            // The window is derived from the open time and length; a null window
                            // from either side skips the comparison for this day.
                            String[] originStartEndTime = BaseGatewayViewModel.getTimingBeginEndTime(openTime, timingFrequency);
                            // Each window is built with the length of its own entry.
                            int newFrequency = Math.max(1, data.getFrequency() * 25 / 60);
                            String[] newSetStartEndTime = BaseGatewayViewModel.getTimingBeginEndTime(data.getOpenTime(), newFrequency);
                            if (originStartEndTime != null && newSetStartEndTime != null) {
                                //判断两个时间段是否冲突
                                isContrast = BaseGatewayViewModel.compareTimingTime(originStartEndTime[0],
                                                                                    originStartEndTime[1],
                                                                                    newSetStartEndTime[0],
                                                                                    newSetStartEndTime[1]);
                                //如果操作的时间内和某个已经存在的时间产生冲突的情况下 提醒用户冲突
                                if (isContrast) {
                                    // The first conflict found shows the dialog and stops, so
                                    // later entries are not checked.
                                    showTimingLimitDialog(timingBean.getNumber());
                                    return true;
                                }
                            }
                        }
                    }
                }
            }
        }
        // This is reached only when no window conflicted, because a true result has already
        // returned.
        return isContrast;
    }

    /**
     * Names the conflicting entry by its 1-based position in the side list rather than its stored
     * number. For example, number "7" at index 2 shows as "3", and a number that is not found
     * shows as itself. An empty side list shows no dialog, but the caller has already stopped the
     * save.
     */
    private void showTimingLimitDialog(final String number) {
        List<Device8621SettingsBean.BleyBean> value;
        if (mLeftRightType == 0) {
            value = mViewModel.getAppointsLeftLiveData().getValue();
        } else {
            value = mViewModel.getAppointsRightLiveData().getValue();
        }

        if (value != null && !BaseFragment.isEmpty(value)) {
            String timing = number;
            for (int i = 0; i < value.size(); i++) {
                Device8621SettingsBean.BleyBean bleyBean = value.get(i);
                if (bleyBean.getNumber().equals(number)) {
                    timing = String.valueOf(i + 1);
                }
            }
            new ConfirmDialog.Builder((BaseActivity) getActivity()).setContent(getString(R.string.timing_conflict_tips,
                                                                                                                        timing))
                    .setConfirmText(getString(R.string.permission_disagree_confirm)).setCancelText("")
                    .setListener(new ConfirmDialog.ConfirmDialogListener() {
                        // Confirming leaves the editor without saving; the cancel button has empty
                        // text.
                        @Override
                        public void onConfirm(Dialog dialog) {
                            onBack();
                        }

                        @Override
                        public void onCancel(Dialog dialog) {
                            dialog.dismiss();
                        }
                    })
                    .show();
        }
    }

    /**
     * Wi-Fi save path: "-1" marks a new entry, which gets a number computed by addBleySub, while
     * an edit keeps its number through modifyBleySub.
     */
    private void saveReverse() {
        boolean isAdditional = "-1".equals(mData.getNumber());
        boolean contrast = filterTiming(mData, isAdditional);
        if (!contrast) {
            if (isAdditional) {
                addBleySub(mData);
            } else {
                modifyBleySub(mData);
            }
        }
    }

    /**
     * Wi-Fi conflict check against the latest query result. A missing result or a missing side
     * list counts as no conflict, so the save goes ahead.
     */
    public boolean filterTiming(Device8621SettingsBean.BleyBean data, boolean isAdditional) {

        Query8615SettingBean value = mViewModel.getQuerySettingLiveData().getValue();
        if (value == null) {
            return false;
        }
        if (mLeftRightType == 0 && value.getlBlyw() == null) {
            return false;
        }
        if (mLeftRightType == 1 && value.getrBlyw() == null) {
            return false;
        }
        List<Device8621SettingsBean.BleyBean> sideAppoints;
        if (mLeftRightType == 0) {
            sideAppoints = value.getlBlyw();
        } else {
            sideAppoints = value.getrBlyw();
        }
        if (sideAppoints == null) {
            return false;
        }

        // This snapshot is both iterated and passed to the dialog, so the position shown matches
        // the list that was checked.
        List<Device8621SettingsBean.BleyBean> timingBeanList = new ArrayList<>(sideAppoints);

        //本次设置的重复周
        int[] thisWeekRepeatsArrayOld = SmartHomeUtils.parseWeekFlags(data.getWeek());
        long thisWeek = BaseGatewayViewModel.arrayToWeek(thisWeekRepeatsArrayOld);
        int[] thisWeekRepeatsArray = thisWeekRepeatsArrayOld;
        // As in the other check, an all-zero week counts as every day.
        if (thisWeek == 0) {
            thisWeekRepeatsArray = new int[]{ 1, 1, 1, 1, 1, 1, 1 };
        }

        boolean timingConflictWarning = false;

        for (Device8621SettingsBean.BleyBean timingBean : timingBeanList) {
            // Skips the edited entry's own stored copy so it cannot conflict with itself.
            if (!isAdditional && timingBean.getNumber().equals(data.getNumber())) {
                continue;
            }
            //正在遍历的定时的日期
            int[] everyDayRepeatsArrayOld = SmartHomeUtils.parseWeekFlags(timingBean.getWeek());
            long everyDay = BaseGatewayViewModel.arrayToWeek(everyDayRepeatsArrayOld);
            int[] everyDayRepeatsArray = everyDayRepeatsArrayOld;
            if (everyDay == 0) {
                everyDayRepeatsArray = new int[]{ 1, 1, 1, 1, 1, 1, 1 };
            }
            // Only days set in both the existing entry's week and the new week go on to the window
            // comparison.
            for (int i = 0; i < everyDayRepeatsArray.length; i++) {
                //被循环定时存在的条件下
                if (everyDayRepeatsArray[i] == 1) {
                    //如果预约的星期和循环定时的其中一天有相等的条件下 才有存在预约冲突的可能
                    if (thisWeekRepeatsArray[i] == 1) {
                        // Integer arithmetic. For example, frequency 5 gives 2 and frequency 1
                        // gives 0, which is raised to 1. With the picker range 1..31 the result is
                        // 1..12. Each window below uses the length of its own entry.
                        int timingFrequency = timingBean.getFrequency() * 25 / 60;
                        if (timingFrequency == 0) {
                            timingFrequency += 1;
                        }
                        String openTime = timingBean.getOpenTime();
                        // A null window from getTimingBeginEndTime, for either side, skips this
                        // day.
                        String[] originStartEndTime = BaseGatewayViewModel.getTimingBeginEndTime(openTime, timingFrequency);
                        // The same length rule applied to the entry being saved; frequency 12
                        // gives 5.
                        int newFrequency = Math.max(1, data.getFrequency() * 25 / 60);
                        String[] newSetStartEndTime = BaseGatewayViewModel.getTimingBeginEndTime(data.getOpenTime(), newFrequency);

                        if (originStartEndTime != null && newSetStartEndTime != null) {
                            //判断两个时间段是否冲突
                            timingConflictWarning = BaseGatewayViewModel.compareTimingTime(originStartEndTime[0],
                                                                                           originStartEndTime[1],
                                                                                           newSetStartEndTime[0],
                                                                                           newSetStartEndTime[1]);
                            //如果操作的时间内和某个已经存在的时间产生冲突的情况下 提醒用户冲突
                            if (timingConflictWarning) {
                                // Stops at the first conflict and reports it by position in the
                                // same snapshot.
                                showTimingLimitDialog(timingBean.getNumber(), timingBeanList);
                                return true;
                            }
                        }
                    }
                }
            }
        }
        // No existing entry shares a day and a conflicting window.
        return false;
    }

    /**
     * Same position lookup as the other dialog, but it uses the list that was checked and shows
     * only while a query result is still held. Confirming removes the fragment.
     */
    private void showTimingLimitDialog(final String number, List<Device8621SettingsBean.BleyBean> timingBeanList) {
        if (null != mViewModel.getQuerySettingLiveData().getValue()) {
            boolean empty = BaseFragment.isEmpty(timingBeanList);
            if (!empty) {
                String timing = number;
                for (int i = 0; i < timingBeanList.size(); i++) {
                    Device8621SettingsBean.BleyBean bleyBean = timingBeanList.get(i);
                    if (bleyBean.getNumber().equals(number)) {
                        timing = String.valueOf(i + 1);
                    }
                }
                new ConfirmDialog.Builder((BaseActivity) getActivity()).setContent(getString(R.string.timing_conflict_tips,
                                                                                                                            timing))
                        .setConfirmText(getString(R.string.permission_disagree_confirm)).setCancelText("")
                        .setListener(new ConfirmDialog.ConfirmDialogListener() {
                            @Override
                            public void onConfirm(Dialog dialog) {
                                backSelf();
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
     * Editing fills the three fields from the entry, and a NumberFormatException while filling
     * them is swallowed, leaving the later fields unfilled. Creating starts from an empty bean.
     */
    private void initViewStatus() {

        if (null != mData) {
            //编辑状态下 数据存在的初始化
            try {
                isAdd = false;
                binding.tv8621TimingOpenTime.setText(mData.getOpenTime());
                binding.tv8621TimingWeek.setText(SmartHomeUtils.formatRepeatSummary(mData.getWeek()));
                binding.tv8621TimingFeedFreq.setText(String.valueOf(mData.getFrequency()));
            } catch (NumberFormatException ignore) {

            }

        } else {
            //新增状态下 所有信息都未选定
            isAdd = true;
            // Open time, frequency and week stay unset on a new bean until picked;
            // isAllSelectSettings blocks saving until then.
            mData = new Device8621SettingsBean.BleyBean();
            binding.tv8621TimingDelete.setVisibility(View.GONE);

            mData.setIsOpen("1");
            // Marker number that the save paths test: "-1" in Wi-Fi mode and "0" otherwise.
            mData.setNumber(isWifiMode ? "-1" : "0");
        }
    }

    /**
     * A field counts as chosen once its text differs from the "please select" string. Any unchosen
     * field shows a toast and returns false.
     */
    private boolean isAllSelectSettings() {
        String defaultString = getString(R.string.settings_please_select);
        boolean isSelect = !defaultString.equals(binding.tv8621TimingOpenTime.getText().toString())
                && !defaultString.equals(binding.tv8621TimingFeedFreq.getText().toString())
                && !defaultString.equals(binding.tv8621TimingWeek.getText().toString());
        if (!isSelect) {
            getUiDelegate().showShortToast(getString(R.string.please_complete_settings));
        }
        return isSelect;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == DEVICE_8615_TIME_SETTINGS_REQUEST_CODE) {
            if (data != null) {
                int[] week = data.getIntArrayExtra("weekRepetionArray");
                formatWeeklRepetionArray(week);
            }
        }
    }

    /**
     * Stores the encoded week string that the save and conflict checks read, and shows the weekday
     * names for the same array.
     */
    private void formatWeeklRepetionArray(int[] week) {
        mData.setWeek(ScheduleUtils.weekBitsToString(week));
        binding.tv8621TimingWeek.setText(SmartHomeUtils.getWeekdayNames(week));
    }

    @Override
    public void onBack() {
        // The back key and the non-Wi-Fi conflict dialog's confirm both come here.
        backSelf();
    }

    /**
     * Removes the add/update and delete state observers, then removes this fragment from the
     * parent manager with slide animations. The single-delete observer is left to the lifecycle to
     * remove.
     */
    private void backSelf() {
        mViewModel.getAddUpdateAppointLiveData().getStateLiveData().removeObservers(this);
        mViewModel.getDeleteAppointLiveData().getStateLiveData().removeObservers(this);
        getParentFragmentManager()
                .beginTransaction()
                .setCustomAnimations(R.anim.fragment_translate_into, R.anim.fragment_translate_out)
                .remove(this)
                .commit();

    }
}
