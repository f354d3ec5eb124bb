/*
 * Edits one timed schedule for the left or right side of a device: its open time, its close time
 * and its weekly repeat, with add, update and delete. The bean in mData is shared by the two time
 * pickers, the repeat dialog and the save path, and it is the value that gets uploaded.
 * isWifiMode, read from the activity-scoped view model, picks one of two paths. The first path
 * calls the network service directly. The second goes through view-model methods whose LiveData
 * state this fragment observes. Before saving, each path checks the side's existing schedules for
 * a clash, and any clash opens a confirm dialog instead of saving.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp8606;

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
import com.pritarel.smarthome.core.commons.utils.RxSchedulers;
import com.pritarel.smarthome.core.commons.utils.DateUtils;
import com.pritarel.smarthome.core.commons.utils.SmartHomeUtils;
import com.pritarel.smarthome.core.databinding.FragmentDevice8601SetAppointBinding;
import com.pritarel.smarthome.core.ui.home.activity.TimeSettingsWeeklyRepetitonActivity;
import com.pritarel.smarthome.core.view.dialog.ToastDialog;
import com.pritarel.smarthome.core.view.dialog.ConfirmDialog;
import com.pritarel.smarthome.core.view.dialog.SelectRepetitionDialog;
import com.pritarel.smarthome.core.viewmodel.base.BaseGatewayViewModel;
import com.pritarel.smarthome.core.viewmodel.base.ScheduleUtils;
import com.pritarel.smarthome.core.viewmodel.livedata.LiveDataWithState;
import com.pritarel.smarthome.core.viewmodel.wp8606.Activity8606ViewModel;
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
 * 设置定时页面
 */
@SuppressLint("NonConstantResourceId")
public class Device8606SetAppointFragment extends BaseFragment<FragmentDevice8601SetAppointBinding> {
    /**
     * Obtained from the host activity's ViewModelProvider, so it is the same instance the activity
     * and its other fragments use; it supplies the schedule lists, the device id and the network
     * service.
     */
    private Activity8606ViewModel mViewModel;

    /**
     * 开启时间选择器的选中时间
     */
    private final Calendar mSelectDate = Calendar.getInstance();
    /**
     * 关闭时间选择器的选中时间
     */
    private final Calendar mSelectClosingDate = Calendar.getInstance();
    /**
     * Request code passed to readyGoForResult when opening the custom weekly-repeat screen, and
     * matched again in onActivityResult.
     */
    private static final int DEVICE_8601_TIME_SETTINGS_REQUEST_CODE = 33620;
    /**
     * Open time as "HH:mm", filled from mData in edit mode or from the open-time picker.
     */
    private String mOpenStartTime;
    /**
     * Close time as "HH:mm"; in edit mode it is derived from the open time plus the stored start
     * duration in minutes, otherwise the close-time picker sets it.
     */
    private String mCloseStartTime;
    /**
     * Bundle keys written by newFragment and read back in initData; both sides must use these same
     * constants.
     */
    private static final String DEVICE_8601_TIMING_SETTING_ARG = "device_8601_timing_setting_arg";
    private static final String ARG_8605_LEFT_RIGHT_TYPE = "ARG_8605_LEFT_RIGHT_TYPE";
    /**
     * 传进来的定时设置  用来区别是修改  还是添加定时
     */
    private AppointmentTimingBean mData;
    /**
     * 0-表示左侧
     * 1-表示右侧
     */
    private int mLeftRightType;
    /**
     * 日常 --> 定时选择器
     */
    private TimePickerView mTpvDailyAdd;
    /**
     * 关闭日期 --> 定时选择器
     */
    private TimePickerView mTpvClosingDate;
    /**
     * 判断是否是添加定时
     */
    private boolean isAdd;
    /**
     * Starts as true until initViewModel overwrites it. It selects the save and delete path and
     * the sentinel number given to a new entry ("-1" or "0").
     */
    private boolean isWifiMode = true;

    @Override
    public boolean monitorBackKey() {
        return true;
    }

    /**
     * Reads getArguments() rather than the passed bundle. Without arguments mData stays null and
     * the page opens in add mode. initViewModel must run before setViewsData, because setViewsData
     * reads isWifiMode to pick the new-entry sentinel.
     */
    @Override
    public void initData(Bundle arguments) {
        if (getArguments() != null) {
            mData = getArguments().getParcelable(DEVICE_8601_TIMING_SETTING_ARG);
            mLeftRightType = getArguments().getInt(ARG_8605_LEFT_RIGHT_TYPE);
        }
        initPickView();
        initViewModel();
        setViewsData();
    }

    @Override
    public void initView() {
    }

    @Override
    public FragmentDevice8601SetAppointBinding createViewBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentDevice8601SetAppointBinding.inflate(inflater, container, false);
    }

    @Override
    public int getTitleBarId() {
        return 0;
    }

    /**
     * Ends in backSelf, which detaches the state observers and removes this fragment.
     */
    @Override
    public void onBack() {
        backSelf();
    }

    @SuppressLint("CheckResult")
    @Override
    public void setListener() {
        //保存
        rxClickById(binding.tv8601WifiTimingSettingSave)
                .subscribe(unused -> {
                    // Saves only after settingOver confirms that the open, close and repeat fields
                    // have all been chosen; the mode then decides which save routine runs.
                    if (settingOver()) {
                        if (isWifiMode) {
                            saveReverse();
                        } else {
                            saveSettings();
                        }
                    }
                });

        //删除
        rxClickById(binding.tv8601WifiTimingSettingDelete)
                .subscribe(unused -> {
                    // The result observer is attached before the request is sent so its SUCCESS
                    // state is not missed. The delete button is hidden in add mode, so mData here
                    // carries a real number.
                    if (isWifiMode) {
                        addDeleteResultListener();
                        mViewModel.deleteBllwSub(mData.getNumber(), mLeftRightType);
                    } else if (mViewModel.deleteAppoint(Integer.parseInt(mData.getNumber()), mLeftRightType)) {
                        initDeleteAppointListener();
                    }
                });

        //返回
        binding.iv8601WifiTimingSettingBack.setOnClickListener(view -> backSelf());

        //startTime
        rxClickById(R.id.rl_8601_wifi_timing_settings_open_time)
                .subscribe(unused -> {
                    // Each picker opens on its last selected Calendar. Both start at the current
                    // time, because setViewsData does not copy the stored times into them.
                    mTpvDailyAdd.setDate(mSelectDate);
                    mTpvDailyAdd.show();
                });
        //closeTime
        rxClickById(R.id.rl_8601_wifi_timing_settings_start_length)
                .subscribe(unused -> {
                    mTpvClosingDate.setDate(mSelectClosingDate);
                    mTpvClosingDate.show();
                });

        //重复周期
        rxClickById(R.id.rl_8601_wifi_timing_settings_week)
                .subscribe(unused -> {
                    // Offers four choices. "Once" and "every day" write all-zero or all-one day
                    // flags at once. "Customize" opens the weekly screen pre-selected from mData's
                    // current week string. "Cancel" only closes the dialog.
                    new SelectRepetitionDialog.SelectRepetitionBuilder((BaseActivity) getActivity())
                            .setDismissOnClick(true)
                            .setListener((dialog, v) -> {
                                int viewId = v.getId();
                                if (viewId == R.id.bt_select_repetion_one) {
                                    // An all-zero week is stored as-is; both conflict checks treat
                                    // a zero week as every day when comparing.
                                    formatWeeklRepetionArray(new int[]{0, 0, 0, 0, 0, 0, 0});
                                } else if (viewId == R.id.bt_select_repetion_every_day) {
                                    formatWeeklRepetionArray(new int[]{1, 1, 1, 1, 1, 1, 1});
                                } else if (viewId == R.id.bt_select_repetion_customize) {
                                    Bundle bundle = new Bundle();
                                    bundle.putIntArray("slectWeeks", SmartHomeUtils.parseWeekFlags(mData.getWeek()));
                                    readyGoForResult(TimeSettingsWeeklyRepetitonActivity.class, DEVICE_8601_TIME_SETTINGS_REQUEST_CODE, bundle);
                                } else if (viewId == R.id.bt_select_repetion_cancel) {
                                    dialog.dismiss();
                                }
                            })
                            .show();
                });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the request code and a non-null intent are checked, not resultCode. A missing
        // "weekRepetionArray" extra passes null on to formatWeeklRepetionArray.
        if (requestCode == DEVICE_8601_TIME_SETTINGS_REQUEST_CODE && data != null) {
            int[] weekRepetionArray = data.getIntArrayExtra("weekRepetionArray");
            formatWeeklRepetionArray(weekRepetionArray);
        }
    }

    /**
     * Detaches this fragment's observers from the add/update and delete state LiveData, which live
     * on the activity-scoped view model and outlast this fragment. It then removes the fragment
     * with slide animations. Observers on the single-timing delete LiveData are handled in
     * addDeleteResultListener instead.
     */
    private void backSelf() {
        mViewModel.getAddUpdateAppointLiveData().getStateLiveData().removeObservers(this);
        mViewModel.getDeleteAppointLiveData().getStateLiveData().removeObservers(this);
        getParentFragmentManager().beginTransaction()
                .setCustomAnimations(R.anim.fragment_translate_into, R.anim.fragment_translate_out)
                .remove(Device8606SetAppointFragment.this).commit();
    }

    /**
     * Keeps mData's week string and the visible label in step. mData is non-null here because
     * setViewsData always creates it in add mode.
     */
    private void formatWeeklRepetionArray(int[] weekRepetionArray) {
        mData.setWeek(ScheduleUtils.weekBitsToString(weekRepetionArray));
        binding.tv8601WifiTimingSettingWeek.setText(SmartHomeUtils.getWeekdayNames(weekRepetionArray));
    }

    /**
     * Clears earlier observers first, so repeated delete taps do not stack observers that would
     * each show the toast and pop the page.
     */
    private void addDeleteResultListener() {
        mViewModel.getDeleteSingleTimingLiveData().getStateLiveData().removeObservers(this);
        mViewModel.getDeleteSingleTimingLiveData().getStateLiveData().observe(this, state -> {
            // Only SUCCESS reacts; after the toast is dismissed, the list is re-queried and the
            // page closes.
            if (LiveDataWithState.State.SUCCESS == state) {
                getUiDelegate().showToastDialog(getString(R.string.delete_room_successfully), ToastDialog.Type.FINISH, dialog -> {
                    //删除成功后查询列表
                    mViewModel.queryBllwEquipment();
                    backSelf();
                });
            }
        });
    }

    /**
     * Shows a progress dialog while loading. On success it closes the page after the toast; on
     * error it stays open with an error toast.
     */
    private void initDeleteAppointListener() {
        mViewModel.getDeleteAppointLiveData().getStateLiveData().observe(this, state -> {
            switch (state) {
                case LOADING:
                    getUiDelegate().showDialog(getString(R.string.moving_room_device));
                    break;
                case SUCCESS:
                    getUiDelegate().dismissDialog();
                    getUiDelegate().showToastDialog(getString(R.string.SETTINGS_1320_DELETE_TIMING_SUCCESS), ToastDialog.Type.FINISH, dialog -> onBack());
                    break;
                case ERROR:
                    getUiDelegate().dismissDialog();
                    getUiDelegate().showToastDialog(getString(R.string.SETTINGS_1320_DELETE_TIMING_FAIL), ToastDialog.Type.ERROR);
                    break;
            }
        });
    }

    /**
     * Queries the side's current list fresh from the server and assigns the new entry the highest
     * existing number plus one. It then posts the entry with type "0". Example: numbers "2", "7",
     * "3" sort to 2, 3, 7, giving new number "8"; an empty list gives "1".
     */
    private void addTimingToServer(AppointmentTimingBean data) {
        String loadingText = getString(R.string.moving_room_device);
        mViewModel.getNetworkService()
                .queryBllwEquipment(mViewModel.getDeviceId(), getHttpRequestTag())
                .flatMap(response -> {
                    if (response.getRetCode() == 0) {
                        Query8605SettingBean result = response.getResult();
                        // Side 0 reads the left list; any other value reads the right list.
                        List<AppointmentTimingBean> list = mLeftRightType == 0 ? result.getlBllw() : result.getrBllw();
                        String maxTimeNumber;
                        if (!isEmpty(list)) {
                            //升序
                            Collections.sort(list, (o1, o2) -> Integer.valueOf(Integer.parseInt(o1.getNumber()))
                                    .compareTo(Integer.parseInt(o2.getNumber())));
                            AppointmentTimingBean appointmentTimingBean = list.get(list.size() - 1);
                            maxTimeNumber = appointmentTimingBean.getNumber();
                        } else {
                            maxTimeNumber = "0";
                        }
                        int maxInt = Integer.parseInt(maxTimeNumber);
                        maxInt = maxInt + 1;
                        String number = String.valueOf(maxInt);
                        Map<String, Object> appointMap = getUploadServerTimingMap(data, number, true);
                        return mViewModel.getNetworkService().updateBllwSub(appointMap, getHttpRequestTag());
                    }
                    // When the query fails, a synthetic response with retCode -1 keeps the chain
                    // going without sending the update; onSuccess then ignores it.
                    DataResponse<JSONObject> response1 = new DataResponse<>();
                    response1.setRetCode(-1);
                    return Observable.just(response1);
                })
                .compose(RxSchedulers.applyIoMainObservable())
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new NetworkObserver<DataResponse<JSONObject>>((BaseActivity) getActivity(), true, loadingText) {
                    @Override
                    public void onSuccess(DataResponse<JSONObject> response) {
                        // Only retCode 0 counts as added. The list refresh and page close run once
                        // the success toast is dismissed.
                        if (response.getRetCode() == 0) {
                            getUiDelegate().showToastDialog(getString(R.string.SETTINGS_1320_ADD_TIMING_SUCCESS), ToastDialog.Type.FINISH, new DialogInterface.OnDismissListener() {
                                @Override
                                public void onDismiss(DialogInterface dialog) {
                                    //更新设备列表
                                    mViewModel.queryBllwEquipment();
                                    backSelf();
                                }
                            });
                        }
                    }
                });
    }

    /**
     * Builds the upload body, with "type" set to "0" for add or "1" for modify. Note that
     * "startTime" carries the start duration, not a clock time, while "openTime" and "endTime"
     * carry "HH:mm" values.
     */
    private Map<String, Object> getUploadServerTimingMap(AppointmentTimingBean data, String number, boolean isAdd8606) {
        Map<String, Object> map = new HashMap<>(9);
        map.put("id", mViewModel.getDeviceId());
        map.put("type", isAdd8606 ? "0" : "1");
        map.put("isOpen", data.getIsOpen());
        map.put("startTime", data.getStartDuration());
        map.put("openTime", data.getOpenTime());
        map.put("leftRightType", mLeftRightType);
        map.put("endTime", data.getEndTime());
        map.put("week", data.getWeek());
        map.put("number", number);
        return map;
    }

    /**
     * Keeps the entry's existing number and sends one update with type "0" switched to "1". On
     * retCode 0 it refreshes the list at once, then closes the page when the toast is dismissed.
     */
    private void modifyTimingToServer(AppointmentTimingBean data) {
        String loadingText = getString(R.string.moving_room_device);
        Map<String, Object> appointMap = getUploadServerTimingMap(data, data.getNumber(), false);
        mViewModel.getNetworkService().updateBllwSub(appointMap, getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new NetworkObserver<DataResponse<JSONObject>>((BaseActivity) getActivity(), true, loadingText) {
                    @Override
                    public void onSuccess(DataResponse<JSONObject> response) {
                        if (response.getRetCode() == 0) {
                            //更新设备列表
                            mViewModel.queryBllwEquipment();
                            getUiDelegate().showToastDialog(getString(R.string.update_home_successfully), ToastDialog.Type.FINISH, dialog -> closeAfterDismiss(dialog));
                        }
                    }

                    private void closeAfterDismiss(DialogInterface dialog) {
                        backSelf();
                    }
                });
    }

    /**
     * Passing null data opens the page in add mode. The int becomes mLeftRightType, where 0 means
     * left and 1 means right.
     */
    public static Device8606SetAppointFragment newFragment(AppointmentTimingBean data, int leftAndRightTareType) {
        Device8606SetAppointFragment fragment = new Device8606SetAppointFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable(DEVICE_8601_TIMING_SETTING_ARG, data);
        bundle.putInt(ARG_8605_LEFT_RIGHT_TYPE, leftAndRightTareType);
        fragment.setArguments(bundle);
        return fragment;
    }


    /**
     * Clash dialog for the view-model path; it reads the side's list from LiveData and returns
     * silently when that list is null or empty. The clashing number becomes its 1-based position
     * in the list, and the last match wins. Example: numbers ["3","5"] with a clash on "5" show
     * "2". An unmatched number is shown raw.
     */
    private void showTimingLimitDialog(String number) {
        List<AppointmentTimingBean> list;
        if (mLeftRightType == 0) {
            list = mViewModel.getAppointsLeftLiveData().getValue();
        } else {
            list = mViewModel.getAppointsRightLiveData().getValue();
        }
        if (list == null || isEmpty(list)) {
            return;
        }
        String timingNumber = number;
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getNumber().equals(number)) {
                timingNumber = String.valueOf(i + 1);
            }
        }
        // The empty cancel text leaves only the confirm action, which leaves the page through
        // onBack.
        new ConfirmDialog.Builder((BaseActivity) getActivity()).setContent(getString(R.string.timing_conflict_tips, timingNumber)).setConfirmText(getString(R.string.permission_disagree_confirm)).setCancelText("").setListener(new ConfirmDialog.ConfirmDialogListener() {
            @Override
            public void onConfirm(Dialog dialog) {
                onBack();
            }

            @Override
            public void onCancel(Dialog dialog) {
                dialog.dismiss();
            }
        }).show();
    }

    /**
     * 保存设置
     */
    private void saveReverse() {
        // "-1" is the wifi-mode sentinel set in setViewsData for a new entry. If timingLimit finds
        // a clash it has already shown the dialog, so nothing is sent.
        boolean isAdd = "-1".equals(mData.getNumber());
        if (timingLimit(mData, isAdd)) return;
        if (isAdd) {
            addTimingToServer(mData);
        } else {
            modifyTimingToServer(mData);
        }
    }


    private void saveSettings() {
        // "0" is the sentinel for a new entry outside wifi mode. The state observer is attached
        // only when addUpdateAppoint returns true.
        boolean isAdd = "0".equals(mData.getNumber());
        if (filterAppoint(mData, isAdd)) return;
        if (mViewModel.addUpdateAppoint(mData, mLeftRightType)) {
            initAddUpdateAppointListener();
        }
    }

    /**
     * set closeTimes
     *
     * @param openTime  开始时间
     * @param closeTime 关闭时间
     */
    private void setCloseTimeViews(String openTime, String closeTime) {
        // Only changes the label; mCloseStartTime keeps the plain "HH:mm". A difference of zero or
        // less from getDiffSeconds wraps the time in the next-day string, so a close time equal to
        // the open time also shows as next day.
        if (TextUtils.isEmpty(closeTime)) {
            return;
        }
        if (!TextUtils.isEmpty(openTime)) {
            //截止时间不在当天
            long differTime = DateUtils.getDiffSeconds(closeTime, openTime, "HH:mm");
            if (differTime <= 0) {
                closeTime = getString(R.string.next_day_placeholder, closeTime);
            }
        }
        binding.tv8601WifiTimingSettingsStartLength.setText(closeTime);
    }

    /**
     * setStartTimeLen
     */
    private void setStartTimeLen() {
        // Needs both times and a bean. It stores the close time as mData's end time and the
        // computed interval as its start duration, which setViewsData later reads back as minutes.
        if (TextUtils.isEmpty(mOpenStartTime) || TextUtils.isEmpty(mCloseStartTime)) {
            return;
        }
        if (mData == null) return;
        long differTime = Activity8613ViewModel.calculateStartEndTimeInterval(mOpenStartTime, mCloseStartTime);
        mData.setEndTime(mCloseStartTime);
        mData.setStartDuration(String.valueOf(differTime));
    }

    /**
     * setViewsData
     */
    private void setViewsData() {
        // Edit mode shows the stored open time and repeat, then derives and shows the close time
        // from the open time plus the start duration in minutes. Add mode creates a fresh bean
        // with isOpen "1" and the mode's sentinel number, and hides the delete button.
        try {
            if (mData != null) {
                isAdd = false;
                //初始化时显示时间
                binding.tv8601WifiTimeSettingsOpenTime.setText(mData.getOpenTime());
                binding.tv8601WifiTimingSettingWeek.setText(SmartHomeUtils.formatRepeatString(mData.getWeek()));
                mOpenStartTime = mData.getOpenTime();
                // A blank or non-numeric duration throws here. The empty catch then skips the
                // close-time setup, so mCloseStartTime stays null until the close picker is used.
                Integer startDurationInteger = Integer.parseInt(mData.getStartDuration());
                float format = startDurationInteger / 60.00f;
                mCloseStartTime = DateUtils.getTimeAfterMinutes(mOpenStartTime, startDurationInteger);
                setCloseTimeViews(mOpenStartTime, mCloseStartTime);
            } else {
                isAdd = true;
                mData = new AppointmentTimingBean();
                //默认是新增  就不用显示删除按钮
                binding.tv8601WifiTimingSettingDelete.setVisibility(View.GONE);
                //默认设置为开启
                mData.setIsOpen("1");
                // This sentinel must match the check in saveReverse ("-1") or saveSettings ("0").
                mData.setNumber(isWifiMode ? "-1" : "0");
            }
        } catch (NumberFormatException e) {
        }
    }

    /**
     * Checks the displayed texts, not mData. Any of the three labels still equal to the "please
     * select" string blocks the save with a toast.
     */
    private boolean settingOver() {
        String selText = getString(R.string.settings_please_select);
        String openText = binding.tv8601WifiTimeSettingsOpenTime.getText().toString();
        String endText = binding.tv8601WifiTimingSettingsStartLength.getText().toString();
        String weekText = binding.tv8601WifiTimingSettingWeek.getText().toString();
        if (selText.equals(openText) || selText.equals(endText) || selText.equals(weekText)) {
            getUiDelegate().showShortToast(getString(R.string.please_complete_settings));
            return false;
        }
        return true;
    }

    /**
     * initPickView
     */
    private void initPickView() {

        //daily picker
        mTpvDailyAdd = new TimePickerBuilder(getActivity(), (date, v) -> {
            // Updates the calendar, the "HH:mm" string, the label and mData's open time. It then
            // redraws the close label, since the next-day marker depends on the open time, and
            // recomputes the duration.
            mSelectDate.setTime(date);
            mOpenStartTime = DateUtils.formatDate(date, "HH:mm");
            binding.tv8601WifiTimeSettingsOpenTime.setText(mOpenStartTime);
            mData.setOpenTime(mOpenStartTime);
            //setCloseTimeViews
            setCloseTimeViews(mOpenStartTime, mCloseStartTime);
            //计算时间差赋值
            setStartTimeLen();
        }).setType(new boolean[]{false, false, false, true, true, false})
                .setLineSpacingMultiplier(2.0f)
                .isAlphaGradient(true).build();

        //closing data 关闭时间
        mTpvClosingDate = new TimePickerBuilder(getActivity(), (date, v) -> {
            // The close time reaches mData only through setStartTimeLen, which waits until an open
            // time is also known.
            mSelectClosingDate.setTime(date);
            mCloseStartTime = DateUtils.formatDate(date, "HH:mm");
            //setCloseTimeViews
            setCloseTimeViews(mOpenStartTime, mCloseStartTime);
            //计算时间差赋值
            setStartTimeLen();
        }).setType(new boolean[]{false, false, false, true, true, false})
                .setLineSpacingMultiplier(2.0f)
                .isAlphaGradient(true)
                .build();
    }

    private void initViewModel() {
        // Scoped to the activity, so lists loaded by the activity are visible here. isWifiMode is
        // read once and does not change afterwards.
        mViewModel = new ViewModelProvider(activity).get(Activity8606ViewModel.class);
        isWifiMode = mViewModel.isWifiModeDevice();
    }

    /**
     * Drives the view-model save. SUCCESS picks its message from the isAdd field set in
     * setViewsData and leaves the page at once, without waiting for the toast. ERROR reads the
     * integer value carried by the same LiveData.
     */
    private void initAddUpdateAppointListener() {
        mViewModel.getAddUpdateAppointLiveData().getStateLiveData().observe(this, state -> {
            switch (state) {
                case LOADING:
                    getUiDelegate().showDialog(getString(R.string.moving_room_device));
                    break;
                case SUCCESS:
                    getUiDelegate().dismissDialog();
                    String successStr = getString(isAdd ? R.string.SETTINGS_1320_ADD_TIMING_SUCCESS : R.string.update_home_successfully);
                    getUiDelegate().showToastDialog(successStr, ToastDialog.Type.FINISH);
                    onBack();
                    break;
                case ERROR:
                    getUiDelegate().dismissDialog();
                    //数据 0 表示是数量超过限制 其余 表示其余错误
                    LiveData<Integer> integerLiveData = mViewModel.getAddUpdateAppointLiveData();
                    // A null value shows no error toast, only the dismissed progress dialog.
                    if (integerLiveData != null && integerLiveData.getValue() != null) {
                        int number = integerLiveData.getValue();
                        String errorStr;
                        if (number == 0) {
                            errorStr = getString(R.string.appointment_timing_num_is_full);
                        } else {
                            errorStr = getString(R.string.operate_failed_try_again);
                        }
                        getUiDelegate().showToastDialog(errorStr, ToastDialog.Type.ERROR);
                    }
                    break;
            }
        });
    }

    /**
     * Clash check for the view-model path against the side's cached list; an empty list means no
     * clash. A zero week on either entry counts as all seven days. When editing, the entry with
     * the same number is skipped; when adding, every entry is compared. Example: current
     * Monday-only 08:00–09:00 against a one-off 08:30–10:00 share Monday. If isTimeRangeOverlap
     * reports overlap, the dialog shows and the method returns true.
     */
    public boolean filterAppoint(AppointmentTimingBean appointmentCurrent, boolean isAdd) {
        List<AppointmentTimingBean> appointments;
        if (mLeftRightType == 0) {
            appointments = mViewModel.getAppointsLeftLiveData().getValue();
        } else {
            appointments = mViewModel.getAppointsRightLiveData().getValue();
        }
        List<AppointmentTimingBean> appoint = new ArrayList<>();
        if (!isEmpty(appointments)) {
            appoint.addAll(appointments);
        }
        if (isEmpty(appoint)) {
            return false;
        }
        // Indexing weeks[i] by otherWeeks.length requires both flag arrays to have the same
        // length.
        int[] weeks = ScheduleUtils.parseWeekBits(appointmentCurrent.getWeek());
        if (ScheduleUtils.bitsToValue(weeks) == 0) {
            weeks = new int[]{1, 1, 1, 1, 1, 1, 1};
        }
        for (AppointmentTimingBean bean : appoint) {
            //跳过自己
            if (!isAdd && bean.getNumber().equals(appointmentCurrent.getNumber())) {
                continue;
            }
            int[] otherWeeks = ScheduleUtils.parseWeekBits(bean.getWeek());
            if (ScheduleUtils.bitsToValue(otherWeeks) == 0) {
                otherWeeks = new int[]{1, 1, 1, 1, 1, 1, 1};
            }
            for (int i = 0; i < otherWeeks.length; i++) {
                if (otherWeeks[i] == 1 && weeks[i] == 1
                        && ScheduleUtils.isTimeRangeOverlap(bean.getOpenTime(), bean.getEndTime(), appointmentCurrent.getOpenTime(), appointmentCurrent.getEndTime())) {
                    showTimingLimitDialog(bean.getNumber());
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Clash check for the wifi path against the last queried settings, not a fresh query. A
     * missing value or a missing list for the side means no clash. Each range is built from the
     * open time plus the start duration converted by conflictStartTimeToMin. The first day both
     * entries share where compareTimingTime reports a clash shows the dialog and returns true.
     */
    public boolean timingLimit(AppointmentTimingBean appointmentCurrent, boolean isAdd) {
        Query8605SettingBean value = mViewModel.getQuerySettingLiveData().getValue();
        if (value == null) {
            return false;
        }
        if (mLeftRightType == 0 && value.getlBllw() == null) {
            return false;
        }
        if (mLeftRightType == 1 && value.getrBllw() == null) {
            return false;
        }
        List<AppointmentTimingBean> appointments;
        if (mLeftRightType == 0) {
            appointments = value.getlBllw();
        } else {
            appointments = value.getrBllw();
        }
        if (appointments == null) {
            return false;
        }
        List<AppointmentTimingBean> appoint = new ArrayList<>(appointments);
        // Uses SmartHomeUtils flag parsing and arrayToWeek, while filterAppoint uses
        // ScheduleUtils; a zero result again means every day.
        int[] weeks = SmartHomeUtils.parseWeekFlags(appointmentCurrent.getWeek());
        if (BaseGatewayViewModel.arrayToWeek(weeks) == 0) {
            weeks = new int[]{1, 1, 1, 1, 1, 1, 1};
        }
        for (AppointmentTimingBean bean : appoint) {
            if (!isAdd && bean.getNumber().equals(appointmentCurrent.getNumber())) {//跳过自己 拦截，排除自己
                continue;
            }
            int[] otherWeeks = SmartHomeUtils.parseWeekFlags(bean.getWeek());
            if (BaseGatewayViewModel.arrayToWeek(otherWeeks) == 0) {
                otherWeeks = new int[]{1, 1, 1, 1, 1, 1, 1};
            }
            for (int i = 0; i < otherWeeks.length; i++) {
                // Only days set in both entries are compared.
                if (otherWeeks[i] != 1 || weeks[i] != 1) continue;
                // Integer.parseInt throws on a blank or non-numeric start duration in either bean.
                int startDurationMinutes = BaseGatewayViewModel.conflictStartTimeToMin(Integer.parseInt(bean.getStartDuration()));
                String[] timingBeginEndTime = BaseGatewayViewModel.getTimingBeginEndTime(bean.getOpenTime(), startDurationMinutes);
                int startDurationMinutes1 = BaseGatewayViewModel.conflictStartTimeToMin(Integer.parseInt(appointmentCurrent.getStartDuration()));
                String[] timingBeginEndTime1 = BaseGatewayViewModel.getTimingBeginEndTime(appointmentCurrent.getOpenTime(), startDurationMinutes1);
                // If either range cannot be built, that day is skipped rather than treated as a
                // clash.
                if (timingBeginEndTime != null && timingBeginEndTime1 != null) {
                    if (BaseGatewayViewModel.compareTimingTime(timingBeginEndTime[0], timingBeginEndTime[1], timingBeginEndTime1[0], timingBeginEndTime1[1])) {
                        showTimingLimitDialog(bean.getNumber(), appoint);
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Clash dialog for the wifi path; it maps the number to a 1-based position in the same list
     * that was checked, with the last match winning and the raw number shown if none matches. It
     * returns silently if the cached settings are gone or the list is empty.
     */
    private void showTimingLimitDialog(String timingNumber, List<AppointmentTimingBean> appoint) {
        if (mViewModel.getQuerySettingLiveData().getValue() == null || BaseFragment.isEmpty(appoint)) {
            return;
        }
        String position = timingNumber;
        for (int i = 0; i < appoint.size(); i++) {
            if (appoint.get(i).getNumber().equals(timingNumber)) {
                position = String.valueOf(i + 1);
            }
        }
        new ConfirmDialog.Builder((BaseActivity) getActivity())
                .setContent(getString(R.string.timing_conflict_tips, position))
                .setConfirmText(getString(R.string.permission_disagree_confirm))
                .setCancelText("")
                .setListener(new ConfirmDialog.ConfirmDialogListener() {
                    @Override
                    public void onConfirm(Dialog dialog) {
                        // Confirming leaves the page directly through backSelf.
                        backSelf();
                    }

                    @Override
                    public void onCancel(Dialog dialog) {
                        dialog.dismiss();
                    }
                }).show();

    }
}
