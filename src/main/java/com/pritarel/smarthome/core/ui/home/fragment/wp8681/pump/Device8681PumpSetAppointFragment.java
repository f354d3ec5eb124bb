/*
 * Edits one scheduled on/off timer for one pump port of a device: it adds a new timer, or changes
 * or deletes an existing one. initData takes the timer bean and port type from the arguments or
 * the saved state, builds two hour-and-minute pickers and fills the labels. The pickers, the
 * repeat dialog and onActivityResult all write into the shared mData bean and update its labels.
 * Saving checks that all three labels are set, then tests the timer against the cached timers of
 * the same port for an overlap on any shared weekday. It then adds or updates the timer through
 * the network service of the activity-scoped view model. Each successful add, update or delete
 * shows a toast; closing the toast refreshes the view model's settings and removes the fragment.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp8681.pump;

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
import com.pritarel.smarthome.core.bean.Device8681SettingsBean;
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
import com.pritarel.smarthome.core.viewmodel.wp8681.Activity8681ViewModel;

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
 *
 * 设置定时点
 *
 * 当 inputPortType == 1 时设置 C口定时
 *
 * 当 inputPortType == 2 时设置 Oxy口定时
 *
 */
@SuppressLint("NonConstantResourceId")
public class Device8681PumpSetAppointFragment extends BaseFragment<FragmentDevice8621cSetAppointBinding> {

    /** 请求设置重复的时间范围  **/
    private static final int REQ_CODE_8621P_SET_APPOINT = 0x8623;

    /**
     * Bundle key under which newFragment stores the timer bean; initData reads it only on first
     * creation, since a recreated fragment restores the bean from the "mData" key instead.
     */
    private static final String ARG_8681_SET_APPOINT = "ARG_8621P_SET_APPOINT";

    /**
     * Bundle key for the port type; initData falls back to 2 when the key is absent.
     */
    private static final String INPUT_PORT_TYPE = "INPUT_PORT_TYPE";

    /**
     * Hour and minute preselected when the open-time picker is shown. setViews seeds it from the
     * stored "HH:mm" open time, and each pick updates it.
     */
    private final Calendar mSelectDate = Calendar.getInstance();

    /**
     * Same as mSelectDate but for the close-time picker, seeded from the stored end time.
     */
    private final Calendar mSelectClosingDate = Calendar.getInstance();

    /** 修改，添加时传递进来的这组设置值  **/
    private Device8621SettingsBean.PumpBean mData;

    /** 选取的打开时间  **/
    private String mOpenTime;

    /** 选取的关闭时间  **/
    private String mEndTime;

    /**
     * Picker for the open time; it calls back with a full Date that the callback reduces to
     * "HH:mm".
     */
    private TimePickerView mTpvDailyAdd;

    private TimePickerView mTpvClosingDate;

    /**
     * Obtained from the host activity, so it holds the cached device settings used by filterTiming
     * and the network service used by every save and delete.
     */
    private Activity8681ViewModel mViewModel;

    /**
     * Only 1 and 2 are handled. With any other value, saving and deleting both fall through their
     * switches and do nothing, and filterTiming finds no timers to compare.
     */
    private int inputPortType = 2;

    @Override
    public FragmentDevice8621cSetAppointBinding createViewBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentDevice8621cSetAppointBinding.inflate(inflater, container, false);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // A saved bundle exists only after recreation, and onSaveInstanceState writes the same two
        // keys. An in-progress edit held in mData therefore survives in place of the original
        // argument.
        if (null == savedInstanceState) {
            mData = getArguments().getParcelable(ARG_8681_SET_APPOINT);
            inputPortType = getArguments().getInt(INPUT_PORT_TYPE, 2);
        } else {
            //3.restore saved state
            mData = savedInstanceState.getParcelable("mData");
            inputPortType = savedInstanceState.getInt("inputPortType", 2);
        }
        //4.init open and close time pickers
        initPickView();
        //5.init view model
        initViewModel();
        //6.init views
        setViews();
    }

    @Override
    public void initView() {}

    @Override
    public int getTitleBarId() {
        return 0;
    }

    @Override
    public boolean monitorBackKey() {
        return true;
    }

    private void initPickView() {
        // 开启时间
        mTpvDailyAdd = new TimePickerBuilder(getActivity(), (date, v) -> {
            // The full timestamp is kept in mOpenTime, while only its "HH:mm" part goes into the
            // bean and label. For example, a picked time ending in "07:30:00" becomes "07:30".
            mOpenTime = DateUtils.formatDate(date, "yyyy-MM-dd HH:mm:ss");
            String showTime = getShowTime(mOpenTime);
            // The calendar moves before the conflict check, so a rejected pick still becomes the
            // time the picker reopens at.
            mSelectDate.setTime(date);
            // A start equal to the end time only warns; start and label keep their old value.
            if (!TextUtils.isEmpty(mData.getEndTime()) && DateUtils.getDiffSeconds(mData.getEndTime(), showTime, "HH:mm") == 0) {
                setEndTimeViews(showTime, mData.getEndTime());
                return;
            }
            // On an accepted pick, the bean and label change first. The close label is then
            // recomputed, because its next-day marker depends on the open time: with an open time
            // of 22:00 and a stored end of 06:00, the end label becomes the next-day form.
            binding.tv8621cOpenTime.setText(showTime);
            mData.setOpenTime(showTime);
            setEndTimeViews(showTime, mData.getEndTime());
        })
                .setType(new boolean[]{false, false, false, true, true, false})
                .setLineSpacingMultiplier(2.0F)
                .isAlphaGradient(true)
                .build();

        // 关闭设备时间
        mTpvClosingDate = new TimePickerBuilder(getActivity(), (date, v) -> {
            // The close-time picker mirrors the open-time picker. The calendar and mEndTime always
            // take the picked value, but the bean's end time changes only when there is no open
            // time yet or the two differ.
            mEndTime = DateUtils.formatDate(date, "yyyy-MM-dd HH:mm:ss");
            String showTime = getShowTime(mEndTime);
            mSelectClosingDate.setTime(date);
            if (TextUtils.isEmpty(mData.getOpenTime()) || DateUtils.getDiffSeconds(showTime, mData.getOpenTime(), "HH:mm") != 0) {
                mData.setEndTime(showTime);
            }
            // Always passes the bean's open time with the newly picked value, so an equal pick
            // reaches setEndTimeViews and triggers its warning.
            setEndTimeViews(mData.getOpenTime(), showTime);
        })
                .setType(new boolean[]{false, false, false, true, true, false})
                .setLineSpacingMultiplier(2.0F)
                .isAlphaGradient(true)
                .build();
    }

    private void initViewModel() {
        // Scoped to the activity, not the fragment, so the settings LiveData read here is the one
        // the activity and its other fragments share.
        mViewModel = new ViewModelProvider(activity).get(Activity8681ViewModel.class);
    }

    /**
     * 效验参数
     * 1.判断开关设备时间都设置了？
     */
    private boolean isAllSettings() {
        // Completeness is judged from the label texts, not from mData. Any of the open, close or
        // repeat labels still showing the "please select" string blocks saving with a toast.
        String unsetString = getString(R.string.settings_please_select);
        boolean notTimeUnsetted = !unsetString.equals(binding.tv8621cOpenTime.getText().toString())
                && !unsetString.equals(binding.tv8621cCloseTime.getText().toString())
                && !unsetString.equals(binding.tv8621cRepeatTime.getText().toString());
        if (!notTimeUnsetted) {
            getUiDelegate().showShortToast(getString(R.string.please_complete_settings));
            return false;
        }
        return true;
    }

    /**
     * Returns null for an empty input; otherwise the input must match "yyyy-MM-dd HH:mm:ss", and
     * only hour and minute are kept.
     */
    private String getShowTime(String fullTime) {
        if (TextUtils.isEmpty(fullTime)) {
            return null;
        }
        return DateUtils.formatDate(DateUtils.parseDate(fullTime, "yyyy-MM-dd HH:mm:ss"), "HH:mm");
    }

    /**
     * Passing a null bean means "add a new timer": setViews then creates a bean with number "-1"
     * and hides the delete button.
     */
    public static Device8681PumpSetAppointFragment newFragment(Device8621SettingsBean.PumpBean bean, int inputPortType) {
        Device8681PumpSetAppointFragment fragment = new Device8681PumpSetAppointFragment();
        Bundle args = new Bundle();
        args.putInt(INPUT_PORT_TYPE, inputPortType);
        args.putParcelable(ARG_8681_SET_APPOINT, bean);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    @SuppressLint("CheckResult")
    public void setListener() {
        //8.列表上面保存按钮
        rxClickById(binding.tv8621cTimingSettingSave)
                .subscribe(o -> {
                    // Validation runs first, so saveSettings and its conflict check only ever see
                    // a bean whose three labels have been filled.
                    if (isAllSettings()) {
                        saveSettings();
                    }
                });
        //9.定时点掉删除按钮
        rxClickById(binding.tv8621cTimeDelete)
                .subscribe(o -> {
                    // Deletes by the bean's number. The delete button is hidden when adding, so
                    // this path runs only for an existing timer.
                    switch (inputPortType) {
                        case 1:     //C口，删除 C口定时
                            deletePumpBlbyC(mData.getNumber());
                            break;
                        case 2:     //Oxy口，删除Oxy定时
                            deletePumpBlby(mData.getNumber());
                            break;
                    }
                });
        //10.返回按钮
        rxClickById(binding.iv8621cTimingSettingBack)
                .subscribe(o -> {
                    ScheduleUtils.removeFragmentWithAnimation(Device8681PumpSetAppointFragment.this);
                });
        //11.设置定时开启
        rxClickById(binding.rl8621cOpenTime)
                .subscribe(o -> {
                    // Reopens the picker at the last chosen or stored time rather than the current
                    // clock.
                    mTpvDailyAdd.setDate(mSelectDate);
                    mTpvDailyAdd.show();
                });
        //12.设置定时关闭
        rxClickById(binding.rl8621cCloseTime)
                .subscribe(o -> {
                    mTpvClosingDate.setDate(mSelectClosingDate);
                    mTpvClosingDate.show();
                });
        //13.定时时间设置
        rxClickById(binding.rl8621cRepeatTime)
                .subscribe(o -> {
                    new SelectRepetitionDialog.SelectRepetitionBuilder((BaseActivity) getActivity())
                            .setDismissOnClick(true)
                            .setListener((dialog, view) -> {
                                int id = view.getId();
                                // "Only once" is stored as all seven bits cleared and "every day"
                                // as all set; both go through reversedBitsToValue and toWeekString
                                // before being stored as the week string.
                                if (id == R.id.bt_select_repetion_one) {
                                    // 仅一次
                                    int[] oneTime = {0, 0, 0, 0, 0, 0, 0};
                                    binding.tv8621cRepeatTime.setText(ScheduleUtils.buildWeekdaysText(oneTime));
                                    mData.setWeek(String.valueOf(ScheduleUtils.toWeekString(ScheduleUtils.reversedBitsToValue(oneTime))));
                                } else if (id == R.id.bt_select_repetion_every_day) {
                                    // 每天
                                    int[] oneTime = {1, 1, 1, 1, 1, 1, 1};
                                    binding.tv8621cRepeatTime.setText(ScheduleUtils.buildWeekdaysText(oneTime));
                                    mData.setWeek(String.valueOf(ScheduleUtils.toWeekString(ScheduleUtils.reversedBitsToValue(oneTime))));
                                } else if (id == R.id.bt_select_repetion_customize) {
                                    // 自定义 星期几
                                    Bundle bundle = new Bundle();
                                    // The current week string is decoded to bits so that the
                                    // weekday screen opens with the existing choice; its result
                                    // returns through onActivityResult under
                                    // REQ_CODE_8621P_SET_APPOINT.
                                    bundle.putIntArray("slectWeeks", ScheduleUtils.parseWeekBits(mData.getWeek()));
                                    readyGoForResult(TimeSettingsWeeklyRepetitonActivity.class,
                                            REQ_CODE_8621P_SET_APPOINT,
                                            bundle);
                                } else if (id == R.id.bt_select_repetion_cancel) {
                                    dialog.dismiss();
                                }
                            })
                            .show();
                });
    }

    //7.set pump、oxy views
    private void setViews() {
        // An existing timer is shown from its stored "HH:mm" strings. Each string is split on ":"
        // to seed the picker calendars; for example, "06:45" sets hour 6 and minute 45. A value
        // without a colon or with non-digits throws here.
        if (null != mData) {
            String openTime = mData.getOpenTime();
            String endTime = mData.getEndTime();
            // The close label is set before the open label but uses the raw strings, so the
            // next-day marker appears immediately for a timer that runs past midnight.
            setEndTimeViews(openTime, endTime);
            binding.tv8621cOpenTime.setText(openTime);
            if (!TextUtils.isEmpty(mData.getWeek())) {
                binding.tv8621cRepeatTime.setText(ScheduleUtils.getWeekdaysTextFromString(mData.getWeek()));
            }
            if (!TextUtils.isEmpty(openTime)) {
                String[] openTimes = openTime.split(":");
                mSelectDate.set(Calendar.HOUR_OF_DAY, Integer.parseInt(openTimes[0]));
                mSelectDate.set(Calendar.MINUTE, Integer.parseInt(openTimes[1]));
            }
            if (!TextUtils.isEmpty(endTime)) {
                String[] endTimes = endTime.split(":");
                mSelectClosingDate.set(Calendar.HOUR_OF_DAY, Integer.parseInt(endTimes[0]));
                mSelectClosingDate.set(Calendar.MINUTE, Integer.parseInt(endTimes[1]));
            }
            return;
        }
        // A new timer starts enabled with number "-1". saveSettings reads that sentinel as "add",
        // and the real number is assigned only during the add request.
        mData = new Device8621SettingsBean.PumpBean();
        //新增定时时隐藏删除按钮
        binding.tv8621cTimeDelete.setVisibility(View.GONE);
        mData.setIsOpen("1");
        mData.setNumber("-1");
    }

    /**
     * Writes only the close label; mData always keeps the bare "HH:mm". When the end time is
     * empty, the label is left untouched.
     */
    private void setEndTimeViews(String openTime, String endTime) {
        if (TextUtils.isEmpty(endTime)) {
            return;
        }
        // 如果比开启时间小的话需要加一天 EndTime = EndTime + 1day
        if (!TextUtils.isEmpty(openTime)) {
            // Negative means the end time is earlier in the day than the open time. For example,
            // with an open time of 22:00 and an end of 06:00, the difference is negative, so the
            // label shows 06:00 in the next-day format; with 08:00 and 09:30, it shows plain
            // "09:30".
            long differ = DateUtils.getDiffSeconds(endTime, openTime, "HH:mm");
            // Equal open and close times only show a warning. The close label keeps its previous
            // text, and the close-time picker keeps the old close time in mData too.
            if (differ == 0) {
                getUiDelegate().showToastDialog(getString(R.string.start_and_end_time_conflict), ToastDialog.Type.WARN);
                return;
            } else if (differ <= 0) {
                endTime = getString(R.string.next_day_placeholder, endTime);
            }
        }
        binding.tv8621cCloseTime.setText(endTime);
    }

    /**
     * 保存， 是否有冲突的定时，新增或者更新定时点
     */
    private void saveSettings() {
        // The "-1" number set in setViews is the only marker of a new timer; every other number is
        // treated as an update of that timer.
        boolean isAdd = "-1".equals(mData.getNumber()); //新增
        //过滤 是否有冲突的定时
        if (filterTiming(mData, isAdd)) {
            return;
        }
        updatePumpOrOxyAppoint(mData, isAdd);
    }

    /**
     * Routes by port type: 1 goes to the C-port handlers and 2 to the Oxy-port handlers. Any other
     * value sends nothing and gives no feedback.
     */
    public void updatePumpOrOxyAppoint(Device8621SettingsBean.PumpBean bean, boolean isAdd) {
        switch (inputPortType) {
            case 1:     //C口
                //给C口定时
                updateBleyCPumpSub(bean, isAdd);
                break;
            case 2:     //Oxy口
                //给Oxy定时
                updatePumpSub(bean, isAdd);
                break;
        }
    }

    /**
     * 给C口新增或修改定时
     */
    public void updateBleyCPumpSub(Device8621SettingsBean.PumpBean bean, boolean isAdd) {
        // Picks add or modify for the C port; only the add path queries the device to assign a new
        // number.
        if (isAdd) {
            addCPumpSub(bean);
        } else {
            modifyCPumpSub(bean);
        }
    }

    /**
     * 给Oxy口新增或修改定时
     */
    public void updatePumpSub(Device8621SettingsBean.PumpBean bean, boolean isAdd) {
        // Oxy-port counterpart of updateBleyCPumpSub, with the same add and modify split.
        if (isAdd) {
            addPumpSub(bean);
        } else {
            modifyPumpSub(bean);
        }
    }

    //过滤 是否有冲突的定时
    public boolean filterTiming(Device8621SettingsBean.PumpBean bean, boolean isAdd) {
        // Conflicts are checked against the view model's cached settings, not a fresh query. With
        // no cached value, or no timers on this port, nothing can conflict and the method returns
        // false.
        Device8681SettingsBean value = mViewModel.getSettingsLiveData().getValue();
        if (null == value) {
            return false;
        }
        List<Device8621SettingsBean.PumpBean> subList = new ArrayList<>();
        if (this.inputPortType == 1)  {
            // C口
            if (!isEmpty(value.getPumpCList())) {
                subList.addAll(value.getPumpCList());
            }
        } else if (this.inputPortType == 2)  {
            // Oxy口
            if (!isEmpty(value.getPump())) {
                subList.addAll(value.getPump());
            }
        }
        if (isEmpty(subList)) {
            return false;
        }
        // A week with no day selected counts as every day, both for the edited timer and for each
        // existing one, so a one-time timer is compared on all seven days.
        int[] currWeeks = ScheduleUtils.parseWeekBits(bean.getWeek());
        if (ScheduleUtils.reversedBitsToValue(currWeeks) == 0) {
            // 没有选择星期按照全选处理
            currWeeks = new int[]{1, 1, 1, 1, 1, 1, 1};
        }
        for (Device8621SettingsBean.PumpBean sub : subList) {
            // 如果是更新的话 过滤掉自己
            if (isAdd || !sub.getNumber().equals(bean.getNumber())) {
                int[] selectWeeks = ScheduleUtils.parseWeekBits(sub.getWeek());
                if (ScheduleUtils.reversedBitsToValue(selectWeeks) == 0) {
                    // 没有选择星期按照全选处理
                    selectWeeks = new int[]{1, 1, 1, 1, 1, 1, 1};
                }
                // The first weekday both timers share whose time ranges overlap shows the dialog
                // and stops the search. For example, a Monday-to-Friday 08:00–09:00 timer against
                // an existing Monday 08:30–10:00 timer conflicts on Monday.
                for (int i = 0; i < selectWeeks.length; i++) {
                    if (selectWeeks[i] == 1 && currWeeks[i] == 1) {
                        if (ScheduleUtils.isTimeRangeOverlap(sub.getOpenTime(), sub.getEndTime(), bean.getOpenTime(), bean.getEndTime())) {
                            showTimingLimitDialog(sub.getNumber(), subList);
                            return true;
                        }
                    }
                }
            }
        }
        return false;
    }

    //时间有重叠时弹窗提示
    private void showTimingLimitDialog(String num, List<Device8621SettingsBean.PumpBean> subList) {
        // The dialog names the conflicting timer by its 1-based position in the list instead of
        // its stored number. For example, number "5" at index 2 is shown as "3"; if no entry
        // matches, the raw number is shown.
        if (null != mViewModel.getSettingsLiveData().getValue() && !isEmpty(subList)) {
            String number = num;
            for (int i = 0; i < subList.size(); i++) {
                Device8621SettingsBean.PumpBean bean = subList.get(i);
                if (bean.getNumber().equals(num)) {
                    number = String.valueOf(i + 1);
                }
            }
            new ConfirmDialog.Builder((BaseActivity) getActivity())
                    .setMessage(getString(R.string.timing_conflict_tips, number))
                    .setConfirmText(getString(R.string.permission_disagree_confirm))
                    .setCancelText("")
                    .setListener(new ConfirmDialog.ConfirmDialogListener() {
                        @Override
                        public void onConfirm(Dialog dialog) {
                            // Confirming discards the unsaved edit by closing the fragment.
                            ScheduleUtils.removeFragmentWithAnimation(Device8681PumpSetAppointFragment.this);
                        }

                        @Override
                        public void onCancel(Dialog dialog) {
                            dialog.dismiss();
                        }
                    })
                    .show();
        }
    }

    //new pump
    public void addPumpSub(Device8621SettingsBean.PumpBean bean) {
        // The request map is built before the query, and only the "number" entry is filled in once
        // the device list arrives.
        Map<String, Object> params = mViewModel.createPumpAppointMap(bean, true);
        mViewModel.getNetworkService()
                .queryBlbyEquipment(mViewModel.getDeviceId(), getHttpRequestTag())
                .flatMap(response -> {
                    if (response.getRetCode() == 0) {
                        List<Device8621SettingsBean.PumpBean> pump = response.getResult().getPump();
                        String number = "0";
                        if (!isEmpty(pump)) {
                            Collections.sort(pump, (o1, o2) ->
                                    Integer.valueOf(Integer.parseInt(o1.getNumber())).compareTo(Integer.parseInt(o2.getNumber())));
                            Device8621SettingsBean.PumpBean lastPump = pump.get(pump.size() - 1);
                            number = String.valueOf(Integer.parseInt(lastPump.getNumber()) + 1);
                        }
                        params.put("number", number);
                        return mViewModel.getNetworkService()
                                .updateBlbyPumpSub(params, getHttpRequestTag());
                    }
                    // A failed query is turned into a response with retCode -1, so onSuccess sees
                    // it and returns without showing the success toast.
                    DataResponse<JSONObject> failedResponse = new DataResponse<>();
                    failedResponse.setRetCode(-1);
                    return Observable.just(failedResponse);
                })
                .compose(RxSchedulers.applyIoMainObservable())
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new NetworkObserver<DataResponse<JSONObject>>((BaseActivity) getActivity(), true,
                        getString(R.string.moving_room_device)) {
                    @Override
                    public void onSuccess(DataResponse<JSONObject> response) {
                        // Refreshing the view model before leaving lets the screen underneath,
                        // which reads the same shared settings, show the new timer; the refresh
                        // waits until the toast is dismissed.
                        if (null == response || response.getRetCode() != 0) {
                            return;
                        }
                        //提示设置成功
                        getUiDelegate().showToastDialog(getString(R.string.SETTINGS_1320_ADD_TIMING_SUCCESS), ToastDialog.Type.FINISH, new DialogInterface.OnDismissListener() {
                            @Override
                            public void onDismiss(DialogInterface dialog) {
                                mViewModel.queryBlbyEquipment();
                                ScheduleUtils.removeFragmentWithAnimation(Device8681PumpSetAppointFragment.this);
                            }
                        });
                    }
                });
    }

    //edit pump
    public void modifyPumpSub(Device8621SettingsBean.PumpBean bean) {
        // An update keeps the bean's existing number and sends a single request, without querying
        // the device first.
        Map<String, Object> params = mViewModel.createPumpAppointMap(bean, false);
        mViewModel.getNetworkService()
                .updateBlbyPumpSub(params, getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new NetworkObserver<DataResponse<JSONObject>>((BaseActivity) getActivity(), true,
                        getString(R.string.moving_room_device)) {
                    @Override
                    public void onSuccess(DataResponse<JSONObject> response) {
                        if (null == response || response.getRetCode() != 0) {
                            return;
                        }
                        //提示设置成功
                        getUiDelegate().showToastDialog(getString(R.string.settings_success), ToastDialog.Type.FINISH, new DialogInterface.OnDismissListener() {
                            @Override
                            public void onDismiss(DialogInterface dialog) {
                                mViewModel.queryBlbyEquipment();
                                ScheduleUtils.removeFragmentWithAnimation(Device8681PumpSetAppointFragment.this);
                            }
                        });
                    }
                });
    }

    //new pumpC
    public void addCPumpSub(Device8621SettingsBean.PumpBean bean) {
        // Same flow as addPumpSub, but the next number is derived from the device's C-port timer
        // list, so numbering of the two ports is independent.
        Map<String, Object> params = mViewModel.createPumpAppointMap(bean, true);
        mViewModel.getNetworkService()
                .queryBlbyEquipment(mViewModel.getDeviceId(), getHttpRequestTag())
                .flatMap(response -> {
                    if (response.getRetCode() == 0) {
                        List<Device8621SettingsBean.PumpBean> pumpC = response.getResult().getPumpCList();
                        String number = "0";
                        if (!isEmpty(pumpC)) {
                            // For example, C-port numbers 1 and 3 give "4", and an empty or
                            // missing list gives "0".
                            Collections.sort(pumpC, (o1, o2) ->
                                    Integer.valueOf(Integer.parseInt(o1.getNumber())).compareTo(Integer.parseInt(o2.getNumber())));
                            Device8621SettingsBean.PumpBean lastPumpC = pumpC.get(pumpC.size() - 1);
                            number = String.valueOf(Integer.parseInt(lastPumpC.getNumber()) + 1);
                        }
                        params.put("number", number);
                        return mViewModel.getNetworkService()
                                .updateBlbyPumpSub(params, getHttpRequestTag());
                    }
                    // As in addPumpSub, a non-zero query code becomes retCode -1 so that no
                    // success toast is shown.
                    DataResponse<JSONObject> failedResponse = new DataResponse<>();
                    failedResponse.setRetCode(-1);
                    return Observable.just(failedResponse);
                })
                .compose(RxSchedulers.applyIoMainObservable())
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new NetworkObserver<DataResponse<JSONObject>>((BaseActivity) getActivity(), true,
                        getString(R.string.moving_room_device)) {
                    @Override
                    public void onSuccess(DataResponse<JSONObject> response) {
                        if (null == response || response.getRetCode() != 0) {
                            return;
                        }
                        //提示设置成功
                        getUiDelegate().showToastDialog(getString(R.string.SETTINGS_1320_ADD_TIMING_SUCCESS), ToastDialog.Type.FINISH, new DialogInterface.OnDismissListener() {
                            @Override
                            public void onDismiss(DialogInterface dialog) {
                                mViewModel.queryBlbyEquipment();
                                ScheduleUtils.removeFragmentWithAnimation(Device8681PumpSetAppointFragment.this);
                            }
                        });
                    }
                });
    }

    //edit pumpC
    public void modifyCPumpSub(Device8621SettingsBean.PumpBean bean) {
        // C-port update; like modifyPumpSub, it sends the bean with its stored number in a single
        // request.
        Map<String, Object> params = mViewModel.createPumpAppointMap(bean, false);
        mViewModel.getNetworkService()
                .updateBlbyPumpSub(params, getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new NetworkObserver<DataResponse<JSONObject>>((BaseActivity) getActivity(), true,
                        getString(R.string.moving_room_device)) {
                    @Override
                    public void onSuccess(DataResponse<JSONObject> response) {
                        if (null == response || response.getRetCode() != 0) {
                            return;
                        }
                        //提示设置成功
                        getUiDelegate().showToastDialog(getString(R.string.settings_success), ToastDialog.Type.FINISH, new DialogInterface.OnDismissListener() {
                            @Override
                            public void onDismiss(DialogInterface dialog) {
                                mViewModel.queryBlbyEquipment();
                                ScheduleUtils.removeFragmentWithAnimation(Device8681PumpSetAppointFragment.this);
                            }
                        });
                    }
                });
    }

    //delete pump
    public void deletePumpBlby(String number) {
        // Deletes the Oxy-port timer by the given number for the view model's current device.
        mViewModel.getNetworkService()
                .deletePumpBlby(mViewModel.getDeviceId(), number, getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new NetworkObserver<DataResponse<JSONObject>>((BaseActivity) getActivity(), true,
                        getString(R.string.deleting_room)) {
                    @Override
                    public void onSuccess(DataResponse<JSONObject> response) {
                        if (null == response || response.getRetCode() != 0) {
                            return;
                        }
                        //提示删除成功
                        getUiDelegate().showToastDialog(getString(R.string.SETTINGS_1320_DELETE_TIMING_SUCCESS), ToastDialog.Type.FINISH, new DialogInterface.OnDismissListener() {
                            @Override
                            public void onDismiss(DialogInterface dialog) {
                                // After deleting, the shared settings are re-queried so the list
                                // no longer shows the removed timer.
                                mViewModel.queryBlbyEquipment();
                                ScheduleUtils.removeFragmentWithAnimation(Device8681PumpSetAppointFragment.this);
                            }
                        });
                    }
                });
    }

    //delete pumpC
    public void deletePumpBlbyC(String number) {
        // C-port delete: it is called with the bean's number and reaches the device through the
        // same delete call as the Oxy path.
        mViewModel.getNetworkService()
                .deletePumpBlby(mViewModel.getDeviceId(), number, getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new NetworkObserver<DataResponse<JSONObject>>((BaseActivity) getActivity(), true,
                        getString(R.string.deleting_room)) {
                    @Override
                    public void onSuccess(DataResponse<JSONObject> response) {
                        if (null == response || response.getRetCode() != 0) {
                            return;
                        }
                        //提示删除成功
                        getUiDelegate().showToastDialog(getString(R.string.SETTINGS_1320_DELETE_TIMING_SUCCESS), ToastDialog.Type.FINISH, new DialogInterface.OnDismissListener() {
                            @Override
                            public void onDismiss(DialogInterface dialog) {
                                mViewModel.queryBlbyEquipment();
                                ScheduleUtils.removeFragmentWithAnimation(Device8681PumpSetAppointFragment.this);
                            }
                        });
                    }
                });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result carrying data for this request code is applied, whatever its result code. The
        // weekday bits are shown in the label and stored as the week string, in the same form as
        // the fixed choices.
        if (requestCode == REQ_CODE_8621P_SET_APPOINT && data != null) {
            // 自定义 星期几
            int[] weekRepetionArray = data.getIntArrayExtra("weekRepetionArray");
            binding.tv8621cRepeatTime.setText(ScheduleUtils.buildWeekdaysText(weekRepetionArray));
            mData.setWeek(ScheduleUtils.toWeekString(ScheduleUtils.reversedBitsToValue(weekRepetionArray)));
        }
    }

    @Override
    public void onBack() {
        // Leaves without saving, the same as the back button in the layout.
        ScheduleUtils.removeFragmentWithAnimation(Device8681PumpSetAppointFragment.this);
    }

    @Override
    public void onSaveInstanceState(@androidx.annotation.NonNull Bundle outState) {
        // Saving mData keeps edits made by the pickers and the repeat dialog, but not the picker
        // calendars or the full timestamps. After recreation, setViews re-seeds the calendars from
        // the bean's "HH:mm" strings.
        outState.putParcelable("mData", mData);
        outState.putInt("inputPortType", inputPortType);
        super.onSaveInstanceState(outState);
    }

}
