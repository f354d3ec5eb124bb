/*
 * Screen for adding, editing or deleting one appointment timing of the 8601 Wi-Fi water valve. The
 * timing is an AppointmentTimingBean passed as an argument, or an empty one numbered "-1" to mark
 * a new entry. Two hour-minute pickers set the open and close times; each pick writes the bean's
 * open time and a start duration in minutes derived from the interval between the two. The repeat
 * dialog or the weekly activity result writes the week flags. Saving first checks that no label
 * still shows the placeholder, then checks cached timings from the shared activity view model for
 * an overlap on a shared weekday, and only then sends an add or modify request. After a successful
 * save or delete the fragment asks the view model to reload the valve list and removes itself from
 * the parent fragment manager.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp8601.wifi;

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

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.TimePickerView;
import com.trello.rxlifecycle3.android.FragmentEvent;
import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.bean.AppointmentTimingBean;
import com.pritarel.smarthome.core.bean.Query8601WiFiSettingBean;
import com.pritarel.smarthome.core.commons.base.BaseActivity;
import com.pritarel.smarthome.core.commons.base.BaseFragment;
import com.pritarel.smarthome.core.commons.network.DataResponse;
import com.pritarel.smarthome.core.commons.network.NetworkObserver;
import com.pritarel.smarthome.core.commons.utils.RxSchedulers;
import com.pritarel.smarthome.core.commons.utils.DateUtils;
import com.pritarel.smarthome.core.commons.utils.SmartHomeUtils;
import com.pritarel.smarthome.core.databinding.FragmentDevice8601SetAppointBinding;
import com.pritarel.smarthome.core.ui.home.activity.TimeSettingsWeeklyRepetitonActivity;
import com.pritarel.smarthome.core.view.dialog.ToastDialog;
import com.pritarel.smarthome.core.view.dialog.ConfirmDialog;
import com.pritarel.smarthome.core.view.dialog.SelectRepetitionDialog;
import com.pritarel.smarthome.core.viewmodel.base.BaseGatewayViewModel;
import com.pritarel.smarthome.core.viewmodel.livedata.LiveDataWithState;
import com.pritarel.smarthome.core.viewmodel.wp8601.wifi.Activity8601WiFiViewModel;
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
 * 8601预约定时设置
 */
@SuppressLint("NonConstantResourceId")
public class Device8601SetAppointFragment extends BaseFragment<FragmentDevice8601SetAppointBinding> {

    /**
     * Bundle key under which newFragment stores the timing bean and initData reads it back; both
     * must use this same key.
     */
    private static final String DEVICE_8601_TIMING_SETTING_ARG = "device_8601_timing_setting_arg";
    /**
     * Request code used when launching the weekly repetition activity; onActivityResult only reads
     * the week array for a result carrying this code.
     */
    private static final int DEVICE_8601_TIME_SETTINGS_REQUEST_CODE = 0x8354;

    /**
     * Pickers for the open time and the close time; both are built in initPickView and show only
     * hours and minutes.
     */
    private TimePickerView mTpvDailyAdd, mTpvClosingDate;

    /**
     * Last time chosen in each picker, used to preset the picker when it is reopened; both start
     * at the current time and change only in the picker callbacks.
     */
    private final Calendar mSelectDate = Calendar.getInstance();
    private final Calendar mSelectClosingDate = Calendar.getInstance();

    /**
     * Open and close times as "HH:mm" strings; in edit mode the close time is derived from the
     * open time plus the stored duration, and both must be non-empty before a duration is
     * computed.
     */
    private String mOpenStartTime, mCloseStartTime;

    private Activity8601WiFiViewModel mViewModel;
    /**
     * Timing being edited; a number of "-1" marks a new entry that saveReverse sends as an add.
     */
    private AppointmentTimingBean mData;

    @Override
    public FragmentDevice8601SetAppointBinding createViewBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentDevice8601SetAppointBinding.inflate(inflater, container, false);
    }

    @Override
    public int getTitleBarId() {
        return 0;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        if (getArguments() != null) {
            mData = getArguments().getParcelable(DEVICE_8601_TIMING_SETTING_ARG);
        }
        initPickView();
        initViewModel();
        setViewsData();
    }

    private void initViewModel() {
        // Scoped to the host activity, so this fragment shares the device id, the cached timing
        // list and the delete state with other users of that activity's view model.
        mViewModel = new ViewModelProvider(activity).get(Activity8601WiFiViewModel.class);
    }

    @Override
    public boolean monitorBackKey() {
        // Returning true routes the back key to onBack, which removes only this fragment.
        return true;
    }

    @Override
    public void onBack() {
        backSelf();
    }

    @SuppressLint("CheckResult")
    @Override
    public void setListener() {
        // 保存
        rxClickById(binding.tv8601WifiTimingSettingSave).subscribe(ignored -> {
            // settingOver only checks the displayed texts; saveReverse then runs the overlap check
            // before any request is made.
            if (settingOver()) {
                saveReverse();
            }
        });

        // 删除
        rxClickById(binding.tv8601WifiTimingSettingDelete).subscribe(ignored -> {
            // The delete button is hidden for a new entry in setViewsData, so this runs only for a
            // timing that already has a server number.
            mViewModel.deleteTimeWaterValve(mData.getNumber());
            // The result arrives through the view model's delete state rather than a callback, and
            // is handled by the observer registered here.
            addDeleteResultListener();
        });

        // 返回
        binding.iv8601WifiTimingSettingBack.setOnClickListener(v -> backSelf());

        // 选择时间
        rxClickById(R.id.rl_8601_wifi_timing_settings_open_time).subscribe(ignored -> {
            mTpvDailyAdd.setDate(mSelectDate);
            mTpvDailyAdd.show();
        });

        rxClickById(R.id.rl_8601_wifi_timing_settings_start_length).subscribe(ignored -> {
            mTpvClosingDate.setDate(mSelectClosingDate);
            mTpvClosingDate.show();
        });

        // 选择重复
        rxClickById(R.id.rl_8601_wifi_timing_settings_week)
                .subscribe(v -> new SelectRepetitionDialog.SelectRepetitionBuilder(((BaseActivity) getActivity())).setCancelable(true)
                        .setListener((dialog, v1) -> {
                            int[] weekRepetionArray;
                            int resId = v1.getId();
                            if (resId == R.id.bt_select_repetion_one) {
                                // "Once" clears all seven day flags; timingLimit treats an
                                // all-zero week as every day when checking overlaps.
                                weekRepetionArray = new int[]{0, 0, 0, 0, 0, 0, 0};
                                binding.tv8601WifiTimingSettingWeek.setText(SmartHomeUtils.getWeekdayNames(weekRepetionArray));
                                mData.setWeek(String.valueOf(SmartHomeUtils.weekFlagsToString(SmartHomeUtils.flagsToInt(weekRepetionArray))));
                            } else if (resId == R.id.bt_select_repetion_every_day) {
                                // Every day sets all seven flags; the bean keeps the week as the
                                // string built from the packed flags, while the label shows the
                                // day names.
                                weekRepetionArray = new int[]{1, 1, 1, 1, 1, 1, 1};
                                binding.tv8601WifiTimingSettingWeek.setText(SmartHomeUtils.getWeekdayNames(weekRepetionArray));
                                mData.setWeek(String.valueOf(SmartHomeUtils.weekFlagsToString(SmartHomeUtils.flagsToInt(weekRepetionArray))));
                            } else if (resId == R.id.bt_select_repetion_customize) {
                                Bundle bundle = new Bundle();
                                // The current flags preset the custom selection; the chosen array
                                // comes back in onActivityResult under "weekRepetionArray".
                                bundle.putIntArray("slectWeeks", SmartHomeUtils.parseWeekFlags(mData.getWeek()));
                                readyGoForResult(TimeSettingsWeeklyRepetitonActivity.class, DEVICE_8601_TIME_SETTINGS_REQUEST_CODE, bundle);
                            } else if (resId == R.id.bt_select_repetion_cancel) {
                                dialog.dismiss();
                            }
                        }).show());
    }

    /**
     * 删除结果回调
     */
    private void addDeleteResultListener() {
        // Removing earlier observers first keeps repeated delete clicks from stacking observers
        // that would each show the toast and close the fragment.
        mViewModel.getDeleteSingleTimingLiveData().getStateLiveData().removeObservers(this);
        mViewModel.getDeleteSingleTimingLiveData().getStateLiveData().observe(this, state -> {
            // Only SUCCESS is handled; other states show nothing here.
            if (LiveDataWithState.State.SUCCESS == state) {
                getUiDelegate().showToastDialog(getString(R.string.delete_room_successfully), ToastDialog.Type.FINISH, dialog -> {
                    // The list is reloaded when the toast is dismissed, just before this fragment
                    // is removed.
                    mViewModel.queryWaterValveEquipment();
                    backSelf();
                });
            }
        });
    }

    /**
     * 返回上级目录
     */
    private void backSelf() {
        // Removing this fragment from the parent manager with slide animations is the single exit
        // path, used by back, the back icon, delete, save and the conflict dialog.
        getParentFragmentManager().beginTransaction().setCustomAnimations(R.anim.fragment_translate_into, R.anim.fragment_translate_out).remove(this).commit();
    }

    private void initPickView() {
        // 开启时间
        mTpvDailyAdd = new TimePickerBuilder(getActivity(), (date, v) -> {//选中事件回调
            // 设置默认选中的时间
            mSelectDate.setTime(date);
            // "HH:mm" is the same format setViewsData reads from the bean and setCloseTimeViews
            // passes to the diff helper.
            mOpenStartTime = DateUtils.formatDate(date, "HH:mm");
            binding.tv8601WifiTimeSettingsOpenTime.setText(mOpenStartTime);
            // The open time goes into the bean at once, while the close time is kept only as a
            // string and reaches the bean as a duration through setStartTimeLen.
            mData.setOpenTime(mOpenStartTime);
            // The close label is redrawn because a new open time can move the close time to or
            // from the next day.
            setCloseTimeViews(mOpenStartTime, mCloseStartTime);
            setStartTimeLen();
        }).setType(new boolean[]{false, false, false, true, true, false}).setLineSpacingMultiplier(2f).isAlphaGradient(true).build(); //年月日时分秒的显示与否

        // 关闭时间
        mTpvClosingDate = new TimePickerBuilder(getActivity(), (date, v) -> {//选中事件回调
            // 设置默认选中的时间
            mSelectClosingDate.setTime(date);
            // Unlike the open time, this is not written to the bean; only the duration derived
            // from it is saved.
            mCloseStartTime = DateUtils.formatDate(date, "HH:mm");
            setCloseTimeViews(mOpenStartTime, mCloseStartTime);
            setStartTimeLen();
        }).setType(new boolean[]{false, false, false, true, true, false}).setLineSpacingMultiplier(2f).isAlphaGradient(true).build(); //年月日时分秒的显示与否

    }

    /**
     * 根据 start 和 end时间来设置结束时间描述
     *
     * @param mStartTime 启动时间:17:12
     * @param mEndTime   结束时间:17:13
     */
    private void setCloseTimeViews(String mStartTime, String mEndTime) {
        if (TextUtils.isEmpty(mEndTime)) {
            return;
        }

        // A difference of zero or less marks the end as next day, e.g. open 22:00 with close
        // 06:00, or equal times; with no open time yet the plain close time is shown.
        boolean nextDay = !TextUtils.isEmpty(mStartTime) && DateUtils.getDiffSeconds(mEndTime, mStartTime, "HH:mm") <= 0;

        String message = nextDay ? getString(R.string.next_day_placeholder, mEndTime) : mEndTime;
        binding.tv8601WifiTimingSettingsStartLength.setText(message);
    }

    /**
     * 设置开启时长（分钟）
     */
    private void setStartTimeLen() {
        // Returns without change until both times have been picked or derived.
        if (TextUtils.isEmpty(mOpenStartTime) || TextUtils.isEmpty(mCloseStartTime) || mData == null) {
            return;
        }
        // The interval helper of the 8613 view model is reused; integer division by 60 below
        // stores whole minutes, as this method's doc states, dropping any remainder, e.g. 5430
        // becomes 90.
        long startTimeLen = Activity8613ViewModel.calculateStartEndTimeInterval(mOpenStartTime, mCloseStartTime);

        startTimeLen /= 60;
        mData.setStartDuration(String.valueOf(startTimeLen));
    }

    /**
     * 根据接口数据设置界面值
     */
    private void setViewsData() {
        try {
            if (mData != null) {
                // In edit mode the labels come from the bean; the open time is also copied to
                // mOpenStartTime so later close-time picks can compute a duration.
                binding.tv8601WifiTimeSettingsOpenTime.setText(mData.getOpenTime());
                binding.tv8601WifiTimingSettingWeek.setText(SmartHomeUtils.formatRepeatSummary(mData.getWeek()));
                mOpenStartTime = mData.getOpenTime();
                // A non-numeric duration throws NumberFormatException, caught below, which leaves
                // the close time and its label unset.
                int time = Integer.parseInt(mData.getStartDuration());
                // The bean keeps no close time, so it is rebuilt from the stored open time and the
                // duration in minutes.
                mCloseStartTime = DateUtils.getTimeAfterMinutes(mOpenStartTime, time);
                setCloseTimeViews(mOpenStartTime, mCloseStartTime);
            } else {
                // No bean means add mode: delete is hidden, the timing starts enabled with "1",
                // and "-1" is the number saveReverse checks to choose an add.
                mData = new AppointmentTimingBean();
                binding.tv8601WifiTimingSettingDelete.setVisibility(View.GONE);
                mData.setIsOpen("1");
                mData.setNumber("-1");
            }
        } catch (NumberFormatException ignored) {
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result code is not checked, so any returned intent under this request code updates
        // the week.
        if (requestCode == DEVICE_8601_TIME_SETTINGS_REQUEST_CODE && data != null) {
            int[] weekRepetionArray = data.getIntArrayExtra("weekRepetionArray");
            binding.tv8601WifiTimingSettingWeek.setText(SmartHomeUtils.getWeekdayNames(weekRepetionArray));
            // Same flags-to-string conversion as the repeat dialog, so the bean's week format does
            // not depend on where the days were chosen.
            mData.setWeek(String.valueOf(SmartHomeUtils.weekFlagsToString(SmartHomeUtils.flagsToInt(weekRepetionArray))));
        }
    }

    /**
     * Passing null opens the screen in add mode, since setViewsData then creates an empty bean.
     */
    public static Device8601SetAppointFragment newFragment(AppointmentTimingBean timingBean) {
        Device8601SetAppointFragment fragment = new Device8601SetAppointFragment();
        Bundle arg = new Bundle();
        arg.putParcelable(DEVICE_8601_TIMING_SETTING_ARG, timingBean);
        fragment.setArguments(arg);
        return fragment;
    }

    private void saveReverse() {
        String number = mData.getNumber();
        boolean add = "-1".equals(number); // 判断是否需要添加
        // timingLimit shows its own conflict dialog, so the save stops here without another
        // message.
        if (timingLimit(mData, add)) {
            return;
        }

        if (add) {
            addTimingToServer(mData);
        } else {
            modifyTimingToServer(mData);
        }
    }

    /**
     * 添加定时
     *
     * @param bean 编辑添加或编辑数据
     */
    private void addTimingToServer(AppointmentTimingBean bean) {

        String loadingTip = getString(R.string.moving_room_device);
        // The valve list is queried from the server first, and the new number is derived from it
        // inside flatMap, so the save request waits for that query.
        mViewModel.getNetworkService()
                .queryWaterValveEquipment(mViewModel.getDeviceId(), getHttpRequestTag())
                .flatMap(response -> {
                    if (response.getRetCode() == 0) {
                        String number;
                        List<AppointmentTimingBean> waterValveList = response.getResult().getWaterValveList();
                        if (!isEmpty(waterValveList)) {
                            // Numbers are compared as integers so "10" sorts after "9"; a
                            // non-numeric number throws and fails the chain.
                            Collections.sort(waterValveList, (o1, o2) -> {
                                int serial1 = Integer.parseInt(o1.getNumber());
                                int serial2 = Integer.parseInt(o2.getNumber());
                                return ((Integer) serial1).compareTo(serial2);
                            });
                            // After sorting, the last entry holds the largest number and the new
                            // one is one more, e.g. numbers 1, 3 and 2 give 4, while an empty list
                            // gives 1.
                            number = waterValveList.get(waterValveList.size() - 1).getNumber();
                        } else {
                            number = "0";
                        }

                        int i = Integer.parseInt(number);
                        i++;
                        number = String.valueOf(i);

                        return mViewModel.getNetworkService().setWatervalveSubscription(getUploadServerTimingMap(bean, number, true), getHttpRequestTag());
                    } else {
                        // A failed query becomes a response with code -1, so onSuccess skips it
                        // and no save request is sent.
                        DataResponse<JSONObject> responseError = new DataResponse<>();
                        responseError.setRetCode(-1);
                        return Observable.just(responseError);
                    }

                }).compose(RxSchedulers.applyIoMainObservable())
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new NetworkObserver<DataResponse<JSONObject>>(((BaseActivity) getActivity()), true, loadingTip) {
                    @Override
                    public void onSuccess(DataResponse<JSONObject> response) {
                        // Only code 0 counts as success; other codes show nothing here.
                        if (response.getRetCode() == 0) {
                            getUiDelegate().showToastDialog(
                                    getString(R.string.SETTINGS_1320_ADD_TIMING_SUCCESS),
                                    ToastDialog.Type.FINISH,
                                    new DialogInterface.OnDismissListener() {
                                        @Override
                                        public void onDismiss(DialogInterface dialog) {
                                            // Reloading on dismissal lets the previous screen pick
                                            // up the new entry; the static helpers reach the
                                            // fragment's private members from this anonymous
                                            // listener.
                                            getViewModel(Device8601SetAppointFragment.this).queryWaterValveEquipment();
                                            closeFragment(Device8601SetAppointFragment.this);
                                        }
                                    });
                        }
                    }
                });
    }

    /**
     * @Description 修改定时
     * @return void 无
     */
    private void modifyTimingToServer(AppointmentTimingBean bean) {
        String loadingTip = getString(R.string.moving_room_device);
        // The existing number is kept so the request targets that entry, and type "1" in the map
        // marks it as a modify.
        mViewModel.getNetworkService()
                .setWatervalveSubscription(getUploadServerTimingMap(bean, bean.getNumber(), false), getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new NetworkObserver<DataResponse<JSONObject>>(((BaseActivity) getActivity()), true, loadingTip) {
                    @Override
                    public void onSuccess(DataResponse<JSONObject> response) {
                        if (response.getRetCode() == 0) {
                            // Here the reload starts before the toast is shown, whereas the add
                            // path reloads only after dismissal.
                            getViewModel(Device8601SetAppointFragment.this).queryWaterValveEquipment();
                            getUiDelegate().showToastDialog(
                                    getString(R.string.update_home_successfully),
                                    ToastDialog.Type.FINISH,
                                    dialog -> onDialogDismissed(dialog));
                        }
                    }

                    private void onDialogDismissed(DialogInterface dialog) {
                        closeFragment(Device8601SetAppointFragment.this);
                    }
                });
    }

    private Map<String, Object> getUploadServerTimingMap(AppointmentTimingBean bean, String number, boolean add) {
        // Capacity 7 matches the seven keys put below.
        Map<String, Object> map = new HashMap<>(7);
        map.put("id", mViewModel.getDeviceId());
        // "0" requests an add and "1" a modify of the entry with the given number.
        map.put("type", add ? "0" : "1");
        map.put("isOpen", bean.getIsOpen());
        // The "startTime" key carries the duration in minutes from the bean, while "openTime"
        // carries the "HH:mm" start.
        map.put("startTime", bean.getStartDuration());
        map.put("openTime", bean.getOpenTime());
        map.put("week", bean.getWeek());
        map.put("number", number);
        return map;
    }

    private boolean settingOver() {
        String tips = getString(R.string.settings_please_select);
        // Completeness is judged from label texts: any label still equal to the "please select"
        // string means that field was never set.
        String startTime = binding.tv8601WifiTimeSettingsOpenTime.getText().toString();
        String length = binding.tv8601WifiTimingSettingsStartLength.getText().toString();
        String week = binding.tv8601WifiTimingSettingWeek.getText().toString();

        if (tips.equals(startTime) || tips.equals(length) || tips.equals(week)) {
            getUiDelegate().showShortToast(getString(R.string.please_complete_settings));
            return false;
        }

        return true;
    }

    public boolean timingLimit(AppointmentTimingBean periodBean, boolean addPeriod) {
        // The check uses the list cached in the view model; with no cached list the save goes
        // ahead without any overlap check.
        Query8601WiFiSettingBean settingBean = mViewModel.getQuerySettingLiveData().getValue();
        if (settingBean == null || settingBean.getWaterValveList() == null) {
            return false;
        }

        List<AppointmentTimingBean> periodBeans = new ArrayList<>(settingBean.getWaterValveList());
        int[] timeWeeks = SmartHomeUtils.parseWeekFlags(periodBean.getWeek());

        // A week with no day set is a one-time timing; treating it as every day makes it conflict
        // with any entry whose time overlaps, whatever that entry's days.
        if (BaseGatewayViewModel.arrayToWeek(timeWeeks) == 0) {
            timeWeeks = new int[]{1, 1, 1, 1, 1, 1, 1};
        }

        for (AppointmentTimingBean otherBean : periodBeans) {
            if (!addPeriod) {
                // When editing, the entry with the same number is the stored version of this
                // timing and is skipped so it cannot conflict with itself.
                if (otherBean.getNumber().equals(periodBean.getNumber())) {
                    continue;
                }

            }
            int[] otherWeeks = SmartHomeUtils.parseWeekFlags(otherBean.getWeek());
            if (BaseGatewayViewModel.arrayToWeek(otherWeeks) == 0) {
                otherWeeks = new int[]{1, 1, 1, 1, 1, 1, 1};
            }

            // Days are compared by index; the begin and end times do not depend on the day, so
            // every shared day gives the same result, and one overlap ends the whole check.
            for (int i = 0; i < otherWeeks.length; i++) {
                if (otherWeeks[i] == 1 && timeWeeks[i] == 1) {
                    // Durations are parsed as integers here, so a non-numeric stored duration
                    // throws.
                    String[] mainTime = BaseGatewayViewModel.getTimingBeginEndTime(otherBean.getOpenTime(), Integer.parseInt(otherBean.getStartDuration()));
                    String[] addTime = BaseGatewayViewModel.getTimingBeginEndTime(periodBean.getOpenTime(), Integer.parseInt(periodBean.getStartDuration()));
                    // Entries whose times cannot be turned into a begin and end are skipped rather
                    // than treated as conflicts.
                    if (mainTime == null || addTime == null) {
                        continue;
                    }

                    if (BaseGatewayViewModel.compareTimingTime(mainTime[0], mainTime[1], addTime[0], addTime[1])) {
                        showTimingLimitDialog(otherBean.getNumber());
                        return true;
                    }
                }
            }
        }

        return false;
    }

    private void showTimingLimitDialog(String number) {
        if (mViewModel.getQuerySettingLiveData().getValue() == null) {
            return;
        }

        List<AppointmentTimingBean> periodBeans = mViewModel.getQuerySettingLiveData().getValue().getWaterValveList();
        if (isEmpty(periodBeans)) {
            return;
        }

        // The server number is replaced by the entry's 1-based position in the cached list, e.g.
        // numbers 3, 5 and 9 with a conflict on 5 show "2"; if nothing matches, the raw number is
        // shown.
        for (int i = 0; i < periodBeans.size(); i++) {
            if (periodBeans.get(i).getNumber().equals(number)) {
                number = String.valueOf(i + 1);
                break;
            }
        }
        // Cancel text is empty; confirm closes the whole screen without saving, while cancel only
        // closes the dialog.
        new ConfirmDialog.Builder(((BaseActivity) getActivity()))
                .setMessage(getString(R.string.timing_conflict_tips, number))
                .setConfirmText(getString(R.string.permission_disagree_confirm)).setCancelText("")
                .setListener(new ConfirmDialog.ConfirmDialogListener() {
                    @Override
                    public void onConfirm(Dialog dialog) {
                        closeFragment(Device8601SetAppointFragment.this);
                    }

                    @Override
                    public void onCancel(Dialog dialog) {
                        dialog.dismiss();
                    }
                }).show();
    }

    /**
     * Static helpers give the anonymous observers and listeners access to the private backSelf and
     * mViewModel of the given fragment.
     */
    static void closeFragment(Device8601SetAppointFragment fragment) {
        fragment.backSelf();
    }

    static Activity8601WiFiViewModel getViewModel(Device8601SetAppointFragment fragment) {
        return fragment.mViewModel;
    }
}
