/*
 * Lets the user create or edit one appointment timing for a device, setting an open time, a close
 * time and the weekdays it repeats, then save or delete it. The timing bean and a left/right type
 * arrive through the arguments, and a missing bean starts a new timing. The time pickers and the
 * weekday dialog write into that bean. setStartTimeLen keeps its end time and start duration in
 * step with the two picked times. The activity-scoped Activity8605ViewModel reports whether the
 * device is in wifi mode, and that picks one of two paths. Wifi mode checks conflicts against the
 * queried setting list and saves through the network service, while the other mode checks against
 * the appoints list and observes ViewModel state LiveData.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp8605;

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
import com.pritarel.smarthome.core.bean.Query8605SettingBean;
import com.pritarel.smarthome.core.commons.base.BaseActivity;
import com.pritarel.smarthome.core.commons.base.BaseFragment;
import com.pritarel.smarthome.core.commons.network.DataResponse;
import com.pritarel.smarthome.core.commons.network.NetworkObserver;
import com.pritarel.smarthome.core.commons.utils.DateUtils;
import com.pritarel.smarthome.core.commons.utils.RxSchedulers;
import com.pritarel.smarthome.core.commons.utils.SmartHomeUtils;
import com.pritarel.smarthome.core.databinding.FragmentDevice8601SetAppointBinding;
import com.pritarel.smarthome.core.ui.home.activity.TimeSettingsWeeklyRepetitonActivity;
import com.pritarel.smarthome.core.view.dialog.ConfirmDialog;
import com.pritarel.smarthome.core.view.dialog.SelectRepetitionDialog;
import com.pritarel.smarthome.core.view.dialog.ToastDialog;
import com.pritarel.smarthome.core.viewmodel.base.BaseGatewayViewModel;
import com.pritarel.smarthome.core.viewmodel.base.ScheduleUtils;
import com.pritarel.smarthome.core.viewmodel.livedata.LiveDataWithState;
import com.pritarel.smarthome.core.viewmodel.wp8605.Activity8605ViewModel;
import com.pritarel.smarthome.core.viewmodel.wp8613.Activity8613ViewModel;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * Fragment whose save and delete paths branch on isWifiMode, and which leaves by removing itself
 * from the parent fragment manager instead of popping a back stack.
 */
@SuppressLint("NonConstantResourceId")
public class Device8605SetAppointFragment extends BaseFragment<FragmentDevice8601SetAppointBinding> {

    /**
     * Argument key written by newFragment and read in initData.
     */
    private static final String DEVICE_8601_TIMING_SETTING_ARG = "device_8601_timing_setting_arg";
    private static final String ARG_8605_LEFT_RIGHT_TYPE = "ARG_8605_LEFT_RIGHT_TYPE";

    /**
     * Timing being edited; setViewsData replaces a null argument with a fresh bean, so after
     * initData it is non-null and every picker and week choice writes into it.
     */
    private AppointmentTimingBean mData;
    private Activity8605ViewModel mViewModel;
    /**
     * Request code that onActivityResult matches for the custom weekly repetition screen.
     */
    private static final int DEVICE_8601_TIME_SETTINGS_REQUEST_CODE = 33620;

    /**
     * Last picked open time, handed back to the picker so it reopens at the previous choice; it
     * starts at the current time.
     */
    private final Calendar mSelectDate = Calendar.getInstance();
    private final Calendar mSelectClosingDate = Calendar.getInstance();

    /**
     * Two separate pickers, so the open and close selections keep their own state.
     */
    private TimePickerView mTpvDailyAdd;
    private TimePickerView mTpvClosingDate;

    /**
     * Both strings use the "HH:mm" format; when editing, the close time is derived from the open
     * time plus the stored start duration.
     */
    private String mOpenStartTime;
    private String mCloseStartTime;

    /**
     * Overwritten from the ViewModel in initViewModel; it selects the save path, the delete path
     * and the number given to a new bean.
     */
    private boolean isWifiMode = true;
    /**
     * True only when no bean was passed in; read by the add/update state observer to choose the
     * success text.
     */
    private boolean isAdd;
    /**
     * Passed unchanged to the ViewModel calls and the upload map.
     */
    private int mLeftRightType;


    /**
     * Bundles the timing bean, which may be null for a new timing, and the left/right type as
     * arguments; these are the only inputs initData reads.
     */
    public static Device8605SetAppointFragment newFragment(AppointmentTimingBean timingBean, int currentSelectLeftRightType) {
        Device8605SetAppointFragment fragment = new Device8605SetAppointFragment();
        Bundle args = new Bundle();
        args.putParcelable(DEVICE_8601_TIMING_SETTING_ARG, timingBean);
        args.putInt(ARG_8605_LEFT_RIGHT_TYPE, currentSelectLeftRightType);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getTitleBarId() {
        return 0;
    }

    @Override
    public FragmentDevice8601SetAppointBinding createViewBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentDevice8601SetAppointBinding.inflate(inflater, container, false);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Without arguments mData stays null and the screen opens as a new timing.
        if (getArguments() != null) {
            mData = getArguments().getParcelable(DEVICE_8601_TIMING_SETTING_ARG);
            mLeftRightType = getArguments().getInt(ARG_8605_LEFT_RIGHT_TYPE);
        }
        // Order matters here: setViewsData reads isWifiMode to pick the new bean's number, so
        // initViewModel must run first.
        initPickView();
        initViewModel();
        setViewsData();
    }

    @Override
    public void initView() {

    }

    private void initPickView() {
        // Open-time callback stores the date for the next reopen and writes the "HH:mm" text to
        // the label and to mData. It then refreshes the close label, since the next-day marker
        // depends on both times, and recomputes the duration.
        mTpvDailyAdd = new TimePickerBuilder(getActivity(), (date, v) -> {
            mSelectDate.setTime(date);
            mOpenStartTime = DateUtils.formatDate(date, "HH:mm");
            binding.tv8601WifiTimeSettingsOpenTime.setText(mOpenStartTime);
            mData.setOpenTime(mOpenStartTime);
            setCloseTimeViews(mOpenStartTime, mCloseStartTime);
            setStartTimeLen();
        })
                .setType(new boolean[]{false, false, false, true, true, false})
                .setLineSpacingMultiplier(2.0f)
                .isAlphaGradient(true)
                .build();
        // The close time is not written to mData here; setStartTimeLen stores it as the end time
        // together with the interval.
        mTpvClosingDate = new TimePickerBuilder(getActivity(), (date, v) -> {
            mSelectClosingDate.setTime(date);
            mCloseStartTime = DateUtils.formatDate(date, "HH:mm");
            setCloseTimeViews(mOpenStartTime, mCloseStartTime);
            setStartTimeLen();
        })
                .setType(new boolean[]{false, false, false, true, true, false})
                .setLineSpacingMultiplier(2.0f)
                .isAlphaGradient(true)
                .build();
    }

    private void initViewModel() {
        // Scoped to the host activity, so this fragment works on the same ViewModel instance as
        // the rest of that activity.
        mViewModel = new ViewModelProvider(activity).get(Activity8605ViewModel.class);
        isWifiMode = mViewModel.isWifiModeDevice();
    }

    /**
     * Shows the close time on the start-length label. It uses the next_day_placeholder format when
     * getDiffSeconds(close, open) is zero or less, so equal times such as 08:00 and 08:00 show as
     * the next day.
     */
    private void setCloseTimeViews(String mOpenStartTime, String mCloseStartTime) {
        // While no close time is chosen the label is left as it is, and settingOver still sees its
        // prompt.
        if (TextUtils.isEmpty(mCloseStartTime)) return;

        String closeDateTex = mCloseStartTime;
        if (!TextUtils.isEmpty(mOpenStartTime) && DateUtils.getDiffSeconds(mCloseStartTime, mOpenStartTime, "HH:mm") <= 0) {
            closeDateTex = getString(R.string.next_day_placeholder, mCloseStartTime);
        }
        binding.tv8601WifiTimingSettingsStartLength.setText(closeDateTex);
    }

    @Override
    public boolean monitorBackKey() {
        return true;
    }

    @Override
    public void onBack() {
        backSelf();
    }

    @Override
    @SuppressLint("CheckResult")
    public void setListener() {
        // Save settings
        rxClickById(binding.tv8601WifiTimingSettingSave)
                .subscribe(o -> {
                    // Nothing is saved until all three labels have moved off the "please select"
                    // text.
                    if (settingOver()) {
                        // Wifi mode saves through the network service after timingLimit; otherwise
                        // saveSettings goes through filterAppoint and addUpdateAppoint.
                        if (isWifiMode) {
                            saveReverse();
                        } else {
                            saveSettings();
                        }
                    }
                });

        rxClickById(binding.tv8601WifiTimingSettingDelete)
                .subscribe(o -> {
                    if (isWifiMode) {
                        // The result observer is registered before the delete request, so an early
                        // result is not missed.
                        addDeleteResultListener();
                        mViewModel.deleteBllwSub(mData.getNumber(), mLeftRightType);
                    } else {
                        // Here the number must parse as an int. The delete button is hidden for
                        // new beans, so only existing numbers reach this line, and the observer is
                        // attached only when the ViewModel accepts the request.
                        if (mViewModel.deleteAppoint(Integer.parseInt(mData.getNumber()), mLeftRightType)) {
                            initDeleteAppointListener();
                        }
                    }
                });

        // Back
        binding.iv8601WifiTimingSettingBack.setOnClickListener(v -> backSelf());

        // Select start time
        rxClickById(R.id.rl_8601_wifi_timing_settings_open_time)
                .subscribe(o -> {
                    // Reopens at the last picked time rather than the current time.
                    mTpvDailyAdd.setDate(mSelectDate);
                    mTpvDailyAdd.show();
                });

        // Select close time
        rxClickById(R.id.rl_8601_wifi_timing_settings_start_length)
                .subscribe(o -> {
                    mTpvClosingDate.setDate(mSelectClosingDate);
                    mTpvClosingDate.show();
                });

        // Device week frequency
        rxClickById(R.id.rl_8601_wifi_timing_settings_week).subscribe(o -> new SelectRepetitionDialog.SelectRepetitionBuilder((BaseActivity) getActivity())
                .setCancelable(true)
                .setListener((dialog, view) -> {
                    // "One time" stores all zero flags and "every day" all ones. "Customize" opens
                    // the weekly screen with the current flags, and its result comes back through
                    // onActivityResult.
                    int buttonId = view.getId();
                    if (buttonId == R.id.bt_select_repetion_one) {
                        formatWeeklRepetionArray(new int[]{0, 0, 0, 0, 0, 0, 0});
                    } else if (buttonId == R.id.bt_select_repetion_every_day) {
                        formatWeeklRepetionArray(new int[]{1, 1, 1, 1, 1, 1, 1});
                    } else if (buttonId == R.id.bt_select_repetion_customize) {
                        Bundle bundle = new Bundle();
                        // Current flags come from parsing mData's week string, so the weekly
                        // screen starts with the days already chosen.
                        bundle.putIntArray("slectWeeks", SmartHomeUtils.parseWeekFlags(mData.getWeek()));
                        readyGoForResult(TimeSettingsWeeklyRepetitonActivity.class, DEVICE_8601_TIME_SETTINGS_REQUEST_CODE, bundle);
                    } else if (buttonId == R.id.bt_select_repetion_cancel) {
                        dialog.dismiss();
                    }
                }).show());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the request code and a non-null intent are checked, not the result code; the
        // returned array replaces the week.
        if (requestCode == DEVICE_8601_TIME_SETTINGS_REQUEST_CODE && data != null) {
            int[] weekRepetionArray = data.getIntArrayExtra("weekRepetionArray");
            formatWeeklRepetionArray(weekRepetionArray);
        }
    }

    private boolean settingOver() {
        String tips = getString(R.string.settings_please_select);
        // Fails if any one of the three labels still equals the prompt. For example, with times
        // chosen but no week, this shows the toast and returns false.
        boolean isOver = !(tips.equals(binding.tv8601WifiTimeSettingsOpenTime.getText().toString())
                || tips.equals(binding.tv8601WifiTimingSettingsStartLength.getText().toString())
                || tips.equals(binding.tv8601WifiTimingSettingWeek.getText().toString()));
        if (!isOver) {
            getUiDelegate().showShortToast(getString(R.string.please_complete_settings));
        }
        return isOver;
    }

    /**
     * Add timing setting
     */
    private void addTimingToServer(AppointmentTimingBean bean) {
        // Progress text passed to the NetworkObserver while the request runs.
        String msg = getString(R.string.moving_room_device);
        // Queries the current list first so the new timing can take the next number. For example,
        // numbers 3, 1 and 7 sort to 1, 3, 7 and "8" is uploaded; an empty list uploads "1".
        mViewModel.getNetworkService().queryBllwEquipment(mViewModel.getDeviceId(), getHttpRequestTag())
                .flatMap(response -> {
                    if (response.getRetCode() == 0) {
                        Query8605SettingBean result = response.getResult();
                        String maxNumber = "0";
                        List<AppointmentTimingBean> lBllw = result.getlBllw();
                        if (!isEmpty(lBllw)) {
                            // Compares parsed integers, so "10" sorts after "9" as a string sort
                            // would not; the sort reorders the response's own list.
                            Collections.sort(lBllw, (o1, o2) -> Integer.valueOf(Integer.parseInt(o1.getNumber()))
                                    .compareTo(Integer.valueOf(Integer.parseInt(o2.getNumber()))));
                            maxNumber = lBllw.get(lBllw.size() - 1).getNumber();
                        }
                        String upNumber = String.valueOf(Integer.parseInt(maxNumber) + 1);
                        Map<String, Object> parameter = getUploadServerTimingMap(bean, upNumber, true);
                        return mViewModel.getNetworkService().updateBllwSub(parameter, getHttpRequestTag());
                    }
                    // A failed query becomes a response with code -1, so the chain still completes
                    // and onSuccess skips its success branch.
                    DataResponse<JSONObject> dataResponse = new DataResponse<>();
                    dataResponse.setRetCode(-1);
                    return Observable.just(dataResponse);
                })
                .compose(RxSchedulers.applyIoMainObservable())
                .compose(this.bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new NetworkObserver<DataResponse<JSONObject>>((BaseActivity) getActivity(), true, msg) {
                    @Override
                    public void onSuccess(DataResponse<JSONObject> response) {
                        if (response != null && response.getRetCode() == 0) {
                            getUiDelegate().showToastDialog(
                                    getString(R.string.SETTINGS_1320_ADD_TIMING_SUCCESS),
                                    ToastDialog.Type.FINISH,
                                    new DialogInterface.OnDismissListener() {
                                        @Override
                                        public void onDismiss(DialogInterface dialog) {
                                            // Refreshes the ViewModel's list only after the
                                            // success dialog is dismissed, then closes this
                                            // screen.
                                            mViewModel.queryBllwEquipment();
                                            backSelf();
                                        }
                                    });
                        }
                    }
                });
    }

    /**
     * Modify timing setting
     */
    private void modifyTimingToServer(AppointmentTimingBean bean) {
        String msg = getString(R.string.moving_room_device);
        // Modifying keeps the bean's own number and sends type "1".
        Map<String, Object> parameter = getUploadServerTimingMap(bean, bean.getNumber(), false);
        mViewModel.getNetworkService().updateBllwSub(parameter, getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .compose(this.bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new NetworkObserver<DataResponse<JSONObject>>((BaseActivity) getActivity(), true, msg) {
                    @Override
                    public void onSuccess(DataResponse<JSONObject> response) {
                        if (response.getRetCode() == 0) {
                            mViewModel.queryBllwEquipment();
                            getUiDelegate().showToastDialog(getString(R.string.update_home_successfully), ToastDialog.Type.FINISH,
                                    dialog -> backSelf());
                        }
                    }
                });
    }

    /**
     * Builds the update body. Type is "0" for add and "1" for modify, and the "startTime" key
     * carries the bean's start duration, not a clock time. The capacity of 9 matches the nine
     * entries put.
     */
    private Map<String, Object> getUploadServerTimingMap(AppointmentTimingBean bean, String number, boolean isAdd) {
        Map<String, Object> parameter = new HashMap<>(9);
        parameter.put("id", mViewModel.getDeviceId());
        parameter.put("type", isAdd ? "0" : "1");
        parameter.put("isOpen", bean.getIsOpen());
        parameter.put("startTime", bean.getStartDuration());
        parameter.put("openTime", bean.getOpenTime());
        parameter.put("leftRightType", mLeftRightType);
        parameter.put("endTime", bean.getEndTime());
        parameter.put("week", bean.getWeek());
        // 当前编号
        parameter.put("number", number);
        return parameter;
    }

    private void saveReverse() {
        // "-1" is the number setViewsData gives a new bean in wifi mode.
        boolean isAdd = "-1".equals(mData.getNumber());
        // A conflict shows its dialog inside timingLimit, and the save stops here.
        if (timingLimit(mData, isAdd)) return;

        if (isAdd) {
            addTimingToServer(mData);
        } else {
            modifyTimingToServer(mData);
        }
    }

    private void backSelf() {
        // Observers this fragment added are removed before it leaves, so later state changes in
        // the shared ViewModel don't call back into it.
        mViewModel.getAddUpdateAppointLiveData().getStateLiveData().removeObservers(this);
        mViewModel.getDeleteAppointLiveData().getStateLiveData().removeObservers(this);
        getParentFragmentManager().beginTransaction().setCustomAnimations(
                R.anim.fragment_translate_into, R.anim.fragment_translate_out)
                .remove(this)
                .commit();
    }


    /**
     * Returns true and shows a dialog when editTiming overlaps any stored timing on a shared
     * weekday, treating an empty week as every day. In modify mode the timing with the same number
     * is skipped, so it is not compared with itself. Each range comes from the open time and the
     * start duration converted by conflictStartTimeToMin. The check is skipped, and the result is
     * false, when the setting LiveData has no value or no list.
     */
    public boolean timingLimit(AppointmentTimingBean editTiming, boolean isAdd) {
        Query8605SettingBean value = mViewModel.getQuerySettingLiveData().getValue();
        if (value != null && value.getlBllw() != null) {
            // Works on a copy, so the stored list is not touched; the copy is also what the dialog
            // searches for the position.
            List<AppointmentTimingBean> timingBeans = new ArrayList<>(value.getlBllw());
            int[] week = SmartHomeUtils.parseWeekFlags(editTiming.getWeek());
            // 未选择星期时视为每天重复
            if (BaseGatewayViewModel.arrayToWeek(week) == 0) {
                week = new int[]{1, 1, 1, 1, 1, 1, 1};
            }
            for (AppointmentTimingBean everyAppointmentBean : timingBeans) {
                // 新增不过滤编号,否则,就直接进行时间条件判断.
                if (!isAdd && everyAppointmentBean.getNumber().equals(editTiming.getNumber())) {
                    continue;
                }
                int[] every = SmartHomeUtils.parseWeekFlags(everyAppointmentBean.getWeek());
                if (BaseGatewayViewModel.arrayToWeek(every) == 0) {
                    every = new int[]{1, 1, 1, 1, 1, 1, 1};
                }
                for (int i = 0; i < every.length; i++) {
                    // The first shared weekday leads to the time comparison; for example, an edit
                    // for Monday against a stored Monday and Tuesday timing matches at Monday.
                    if (every[i] == 1 && week[i] == 1) {
                        int batchStartDuration = BaseGatewayViewModel.conflictStartTimeToMin(Integer.parseInt(everyAppointmentBean.getStartDuration()));
                        String[] startAndEndTime = BaseGatewayViewModel.getTimingBeginEndTime(everyAppointmentBean.getOpenTime(), batchStartDuration);
                        int editStartDuration = BaseGatewayViewModel.conflictStartTimeToMin(Integer.parseInt(editTiming.getStartDuration()));
                        String[] timingTime = BaseGatewayViewModel.getTimingBeginEndTime(editTiming.getOpenTime(), editStartDuration);
                        // 满足限制条件
                        if (startAndEndTime != null && timingTime != null && BaseGatewayViewModel.compareTimingTime(
                                startAndEndTime[0], startAndEndTime[1], timingTime[0], timingTime[1])) {
                            showTimingLimitDialog(everyAppointmentBean.getNumber(), timingBeans);
                            return true;
                        }
                    }
                }
            }
        }
        return false;
    }

    /**
     * 过滤冲突的计时
     */
    public boolean filterAppoint(AppointmentTimingBean bean, boolean isAdd) {
        List<AppointmentTimingBean> value =
                new ArrayList<>(mViewModel.getAppointsLiveData().getValue());
        if (!isEmpty(value)) {
            int[] week = ScheduleUtils.parseWeekBits(bean.getWeek());
            // 未选择星期时视为每天重复
            if (ScheduleUtils.bitsToValue(week) == 0) {
                week = new int[]{1, 1, 1, 1, 1, 1, 1};
            }
            for (AppointmentTimingBean appointmentTimingBean : value) {
                // 新增不过滤编号,否则,就直接进行时间条件判断.
                if (!isAdd && appointmentTimingBean.getNumber().equals(bean.getNumber())) {
                    continue;
                }
                int[] otherWeek = ScheduleUtils.parseWeekBits(appointmentTimingBean.getWeek());
                if (ScheduleUtils.bitsToValue(otherWeek) == 0) {
                    otherWeek = new int[]{1, 1, 1, 1, 1, 1, 1};
                }
                for (int i = 0; i < otherWeek.length; i++) {
                    if (otherWeek[i] == 1 && week[i] == 1
                            && ScheduleUtils.isTimeRangeOverlap(
                                    appointmentTimingBean.getOpenTime(), appointmentTimingBean.getEndTime(),
                                    bean.getOpenTime(), bean.getEndTime())) {
                        showTimingLimitDialog(appointmentTimingBean.getNumber());
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * The conflict message shows the conflicting timing's 1-based position in the list instead of
     * its number. For example, numbers ["4","9"] with conflict "9" show "2", and a number not
     * found is shown as is. Confirm closes this screen; the empty cancel text is set in place of a
     * label.
     */
    private void showTimingLimitDialog(String currentNumber, List<AppointmentTimingBean> timingBeans) {
        Query8605SettingBean value = mViewModel.getQuerySettingLiveData().getValue();
        // No dialog is shown without setting data or an empty list, though timingLimit still
        // returns true.
        if (value == null || isEmpty(timingBeans)) return;

        String newCurrentNumber = currentNumber;
        for (int i = 0; i < timingBeans.size(); i++) {
            if (timingBeans.get(i).getNumber().equals(currentNumber)) {
                newCurrentNumber = String.valueOf(i + 1);
            }
        }
        ConfirmDialog.Builder builder = new ConfirmDialog.Builder((BaseActivity) getActivity())
                .setContent(getString(R.string.timing_conflict_tips, newCurrentNumber))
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
                });
        builder.show();
    }

    /**
     * Same dialog, with the position taken from the appoints LiveData list that filterAppoint
     * used.
     */
    private void showTimingLimitDialog(String currentNumber) {
        List<AppointmentTimingBean> timingBeans = mViewModel.getAppointsLiveData().getValue();
        if (mViewModel.getAppointsLiveData().getValue() == null) return;
        if (!isEmpty(timingBeans)) {
            String newCurrentNumber = currentNumber;
            for (int i = 0; i < timingBeans.size(); i++) {
                if (timingBeans.get(i).getNumber().equals(currentNumber)) {
                    newCurrentNumber = String.valueOf(i + 1);
                }
            }
            ConfirmDialog.Builder builder =
                    new ConfirmDialog.Builder((BaseActivity) getActivity())
                            .setContent(getString(R.string.timing_conflict_tips, newCurrentNumber))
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
                            });
            builder.show();
        }
    }

    private void saveSettings() {
        // "0" is the number setViewsData gives a new bean outside wifi mode.
        boolean isAdd = "0".equals(mData.getNumber());
        if (filterAppoint(mData, isAdd)) return;

        // 可以提交
        if (mViewModel.addUpdateAppoint(mData, mLeftRightType)) {
            initAddUpdateAppointListener();
        }
    }

    /**
     * 监听新增/修改计时的结果
     */
    private void initAddUpdateAppointListener() {
        // LOADING shows progress. SUCCESS shows add or update text, chosen by the isAdd field, and
        // then calls onBack. ERROR reads the integer value of the same LiveData: 0 maps to the
        // "timing number is full" text, while -1 and any other value map to the retry text. A null
        // value shows no message.
        mViewModel.getAddUpdateAppointLiveData().getStateLiveData()
                .observe(this, state -> {
                    String resultTips;
                    ToastDialog.Type type;
                    switch (state) {
                        case LOADING:
                            getUiDelegate().showDialog(getString(R.string.moving_room_device));
                            break;
                        case SUCCESS:
                            getUiDelegate().dismissDialog();
                            resultTips = getString(
                                    isAdd ? R.string.SETTINGS_1320_ADD_TIMING_SUCCESS : R.string.update_home_successfully
                                    );
                            type = ToastDialog.Type.FINISH;
                            getUiDelegate().showToastDialog(resultTips, type);
                            onBack();
                            break;
                        case ERROR:
                            getUiDelegate().dismissDialog();
                            LiveData<Integer> addUpdateAppointLiveData = mViewModel.getAddUpdateAppointLiveData();
                            if (addUpdateAppointLiveData != null && addUpdateAppointLiveData.getValue() != null) {
                                if (addUpdateAppointLiveData.getValue() == -1) {
                                    resultTips = getString(R.string.operate_failed_try_again);
                                } else if (addUpdateAppointLiveData.getValue() == 0) {
                                    resultTips = getString(R.string.appointment_timing_num_is_full);
                                } else {
                                    resultTips = getString(R.string.operate_failed_try_again);
                                }
                                type = ToastDialog.Type.ERROR;
                                getUiDelegate().showToastDialog(resultTips, type);
                            }
                            break;

                        default:
                            break;
                    }
                });
    }

    /**
     * Success leaves the screen only after its toast dialog is dismissed; an error keeps the user
     * here with a failure toast.
     */
    private void initDeleteAppointListener() {
        mViewModel.getDeleteAppointLiveData().getStateLiveData()
                .observe(this, state -> {
                    switch (state) {
                        case LOADING:
                            getUiDelegate().showDialog(getString(R.string.moving_room_device));
                            break;
                        case SUCCESS:
                            getUiDelegate().dismissDialog();
                            getUiDelegate().showToastDialog(getString(R.string.SETTINGS_1320_DELETE_TIMING_SUCCESS),
                                    ToastDialog.Type.FINISH, dialog -> onBack());
                            break;
                        case ERROR:
                            getUiDelegate().dismissDialog();
                            getUiDelegate().showToastDialog(getString(R.string.SETTINGS_1320_DELETE_TIMING_FAIL),
                                    ToastDialog.Type.ERROR);
                            break;
                        default:
                            break;
                    }
                });

    }

    private void addDeleteResultListener() {
        // 删除计时结果监听
        mViewModel.getDeleteSingleTimingLiveData().getStateLiveData().removeObservers(this);
        mViewModel.getDeleteSingleTimingLiveData().getStateLiveData().observe(this, state -> {
            // Only SUCCESS is handled; loading and error states produce no UI here.
            if (LiveDataWithState.State.SUCCESS == state) {
                getUiDelegate().showToastDialog(getString(R.string.delete_room_successfully), ToastDialog.Type.FINISH,
                        dialog -> {
                            mViewModel.queryBllwEquipment();
                            backSelf();
                        });
            }
        });
    }

    private void setViewsData() {
        // If the stored start duration is not numeric, the exception is dropped after the open
        // time and week are already shown, leaving the close time unset.
        try {
            if (mData != null) {
                // Existing timing: the open-time and week labels are filled, and the close time is
                // derived from the open time with getTimeAfterMinutes and the parsed duration.
                isAdd = false;
                binding.tv8601WifiTimeSettingsOpenTime.setText(mData.getOpenTime());
                binding.tv8601WifiTimingSettingWeek.setText(SmartHomeUtils.formatRepeatString(mData.getWeek()));
                mOpenStartTime = mData.getOpenTime();
                int startDuration = Integer.parseInt(mData.getStartDuration());
                mCloseStartTime = DateUtils.getTimeAfterMinutes(mOpenStartTime, startDuration);
                setCloseTimeViews(mOpenStartTime, mCloseStartTime);
            } else {
                // 初始化显示
                isAdd = true;
                // New timing: it starts enabled with isOpen "1", and the delete button is hidden.
                // The number sentinel depends on the mode and is what saveReverse and saveSettings
                // test to tell add from modify.
                mData = new AppointmentTimingBean();
                binding.tv8601WifiTimingSettingDelete.setVisibility(View.GONE);
                mData.setIsOpen("1");
                mData.setNumber(isWifiMode ? "-1" : "0");
            }
        } catch (NumberFormatException ignore) {
        }
    }

    /**
     * Format week frequency array into string and update view
     */
    private void formatWeeklRepetionArray(int[] weekRepetionArray) {
        // Stores the flags as the bean's week string and shows the weekday names on the label.
        mData.setWeek(ScheduleUtils.weekBitsToString(weekRepetionArray));
        binding.tv8601WifiTimingSettingWeek.setText(SmartHomeUtils.getWeekdayNames(weekRepetionArray));
    }

    /**
     * Set end time and start duration from the selected times
     */
    private void setStartTimeLen() {
        // Both pickers call this, so once both times exist mData's end time and start duration
        // always match the latest pair; until then they are left as they were.
        if (!TextUtils.isEmpty(mOpenStartTime)
                && !TextUtils.isEmpty(mCloseStartTime)
                && mData != null) {
            long dateLen = Activity8613ViewModel.calculateStartEndTimeInterval(mOpenStartTime, mCloseStartTime);
            mData.setEndTime(mCloseStartTime);
            mData.setStartDuration(String.valueOf(dateLen));
        }
    }
}
