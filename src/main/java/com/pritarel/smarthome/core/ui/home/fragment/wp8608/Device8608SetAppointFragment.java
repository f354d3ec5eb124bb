/*
 * Edits one device schedule entry: it creates a new one, or changes or deletes the entry passed in
 * the arguments, and keeps every user choice in the single AppointmentTimingBean held in mData.
 * Two time pickers set the open and close times. A repetition dialog, or a result from the weekly
 * repetition activity, sets the week flags, and each change is written into mData before saving.
 * On save, the activity-scoped Activity8608ViewModel decides the path: in wifi mode the entry is
 * checked for conflicts against the queried settings list and sent through updateBllbSub;
 * otherwise it is checked against the local appointment list and handed to addUpdateAppoint, whose
 * state LiveData is then observed. initData must build the pickers, the view model and the view
 * data in that order, because setViewsData reads isWifiMode to choose the new-entry number that
 * the save paths later test.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp8608;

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
import com.pritarel.smarthome.core.bean.Query8608SettingBean;
import com.pritarel.smarthome.core.commons.base.BaseActivity;
import com.pritarel.smarthome.core.commons.base.BaseFragment;
import com.pritarel.smarthome.core.commons.network.DataResponse;
import com.pritarel.smarthome.core.commons.network.NetworkObserver;
import com.pritarel.smarthome.core.commons.utils.RxSchedulers;
import com.pritarel.smarthome.core.commons.utils.DateUtils;
import com.pritarel.smarthome.core.commons.utils.SmartHomeUtils;
import com.pritarel.smarthome.core.databinding.FragmentDevice8608SetAppointBinding;
import com.pritarel.smarthome.core.ui.home.activity.TimeSettingsWeeklyRepetitonActivity;
import com.pritarel.smarthome.core.view.dialog.ToastDialog;
import com.pritarel.smarthome.core.view.dialog.ConfirmDialog;
import com.pritarel.smarthome.core.view.dialog.SelectRepetitionDialog;
import com.pritarel.smarthome.core.viewmodel.base.BaseGatewayViewModel;
import com.pritarel.smarthome.core.viewmodel.base.ScheduleUtils;
import com.pritarel.smarthome.core.viewmodel.livedata.LiveDataWithState;
import com.pritarel.smarthome.core.viewmodel.wp8608.Activity8608ViewModel;
import com.pritarel.smarthome.core.viewmodel.wp8613.Activity8613ViewModel;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Objects;

import org.json.JSONObject;

/**
 * 设置添加/编辑预约
 */
@SuppressLint("NonConstantResourceId")
public class Device8608SetAppointFragment extends BaseFragment<FragmentDevice8608SetAppointBinding> {

    /**
     * Argument key under which newFragment stores the schedule entry; initData reads it back, and
     * a missing or null entry puts the screen in add mode.
     */
    private final static String DEVICE_8608_TIMING_SETTING_ARG = "device_8608_timing_setting_arg";
    private static final String ARG_8605_LEFT_RIGHT_TYPE = "ARG_8605_LEFT_RIGHT_TYPE";
    /**
     * Request code for the weekly repetition activity; onActivityResult applies a result only when
     * it carries this code.
     */
    private static final int DEVICE_8608_TIME_SETTINGS_REQUEST_CODE = 33620;

    /**
     * Open-time picker; its callback updates mSelectDate, mOpenStartTime, the open label and
     * mData, then recomputes the close label and the duration.
     */
    private TimePickerView mTpvDailyAdd;
    private TimePickerView mTpvClosingDate;
    /**
     * Last picked open time, used to seed the picker each time it is shown; it starts at the
     * current time, even in edit mode.
     */
    private final Calendar mSelectDate = Calendar.getInstance();
    /**
     * Last picked close time, used the same way to seed the close picker.
     */
    private final Calendar mSelectClosingDate = Calendar.getInstance();
    /**
     * Obtained with the host activity as owner, so any other code that uses this view model with
     * the same activity sees the same lists and LiveData.
     */
    private Activity8608ViewModel mViewModel;
    /**
     * True when no entry arrived in the arguments; in the non-wifi path it picks the add or the
     * update success text.
     */
    private boolean isAdd;
    /**
     * Entry being edited; setViewsData creates it when it is absent, so it is non-null for every
     * handler that runs after initData.
     */
    private AppointmentTimingBean mData;
    /**
     * Open and close times as HH:mm strings; setStartTimeLen writes a duration only once both are
     * set.
     */
    private String mOpenStartTime;
    private String mCloseStartTime;
    /**
     * Stays true until initViewModel replaces it with the view model's answer.
     */
    private boolean isWifiMode = true;

    /**
     * 创建实例
     *
     * @param building       预约数据
     * @param mLeftRightType 左右类型
     */
    static public Device8608SetAppointFragment newFragment(AppointmentTimingBean building, int mLeftRightType) {
        Device8608SetAppointFragment thisFragment = new Device8608SetAppointFragment();
        Bundle bundle = new Bundle();
        // The entry travels as a Parcelable and the left/right type as an int; passing null for
        // the entry opens the screen in add mode.
        bundle.putParcelable(DEVICE_8608_TIMING_SETTING_ARG, building);
        bundle.putInt(ARG_8605_LEFT_RIGHT_TYPE, mLeftRightType);
        thisFragment.setArguments(bundle);
        return thisFragment;
    }

    @Override
    public int getTitleBarId() {
        return 0;
    }


    @Override
    public FragmentDevice8608SetAppointBinding createViewBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentDevice8608SetAppointBinding.inflate(inflater, container, false);
    }

    @Override
    public boolean monitorBackKey() {
        return true;
    }

    @Override
    public void initData(Bundle savedInstanceState) {

        // Without arguments mData stays null, and setViewsData then treats the screen as add mode.
        if (getArguments() != null) {
            mData = getArguments().getParcelable(DEVICE_8608_TIMING_SETTING_ARG);
        }
        initPickView();
        // Must run before setViewsData, which reads isWifiMode to choose the new-entry number.
        initViewModel();
        setViewsData();

    }

    /**
     * 格式化重复周数组
     *
     * @param weeklRepetionArray
     */
    private void formatWeeklRepetionArray(int[] weeklRepetionArray) {
        // Stores the flags as the encoded week string in mData and shows their weekday names; the
        // save checks later decode mData.getWeek(), not the label.
        mData.setWeek(ScheduleUtils.weekBitsToString(weeklRepetionArray));
        binding.tv8608WifiTimingSettingsWeek.setText(SmartHomeUtils.getWeekdayNames(weeklRepetionArray));
    }

    @Override
    public void initView() {

    }

    @Override
    @SuppressLint("CheckResult")
    public void setListener() {
        // Save runs only when no label still shows its please-select hint; the mode then chooses
        // the server upload or the local view model update.
        rxClickById(binding.tv8608WifiTimingSettingSave).subscribe(v -> {
            if (settingOver()) {
                if (isWifiMode) {
                    saveReverse();
                } else {
                    saveSettings();
                }
            }
        });
        rxClickById(binding.tv8608WifiTimeSettingsDelete).subscribe(v -> {
            // In wifi mode the delete-state observer is attached before the delete request is
            // issued, so it is in place when that request changes state.
            if (isWifiMode) {
                addDeleteResultListener();
                mViewModel.deleteBllbSub(mData);
            } else {
                // The entry number is parsed as an int index, and a non-numeric number throws
                // here; the state observer is attached only when deleteAppoint returns true.
                int mSettingIndex = Integer.parseInt(mData.getNumber());
                boolean result = mViewModel.deleteAppoint(mSettingIndex);
                if (result) {
                    initDeleteAppointListener();
                }
            }
        });
        binding.iv8608WifiTimingSettingBack.setOnClickListener(view -> backSelf());
        rxClickById(R.id.rl_8608_wifi_timing_settings_open_time).subscribe(v -> {
            // Each picker is reset to the last chosen time before it is shown.
            mTpvDailyAdd.setDate(mSelectDate);
            mTpvDailyAdd.show();
        });
        rxClickById(R.id.rl_8608_wifi_timing_settings_start_length).subscribe(v -> {
            mTpvClosingDate.setDate(mSelectClosingDate);
            mTpvClosingDate.show();
        });
        rxClickById(R.id.rl_8608_wifi_timing_settings_week).subscribe(v -> {

            SelectRepetitionDialog.SelectRepetitionBuilder selectRepetitionBuilder = new SelectRepetitionDialog.SelectRepetitionBuilder((BaseActivity) getActivity())
                    .setCancelable(true);
            selectRepetitionBuilder.setListener((dialog, viewId) -> {
                switch (viewId.getId()) {
                    case R.id.bt_select_repetion_one: {
                        // All-zero flags mean no repeat day; both conflict checks treat such an
                        // entry as covering all seven days.
                        int[] weeklRepetionArray = {0, 0, 0, 0, 0, 0, 0};
                        formatWeeklRepetionArray(weeklRepetionArray);
                        break;
                    }
                    case R.id.bt_select_repetion_every_day: {
                        int[] weeklRepetionArray = {1, 1, 1, 1, 1, 1, 1};
                        formatWeeklRepetionArray(weeklRepetionArray);
                        break;
                    }
                    case R.id.bt_select_repetion_customize: {
                        Bundle bundle = new Bundle();
                        String mWeekData = mData.getWeek();
                        // The current week string is decoded into flags and passed under
                        // slectWeeks; the chosen array comes back through onActivityResult.
                        int[] slectWeeks = SmartHomeUtils.parseWeekFlags(mWeekData);
                        bundle.putIntArray("slectWeeks", slectWeeks);
                        readyGoForResult(TimeSettingsWeeklyRepetitonActivity.class, DEVICE_8608_TIME_SETTINGS_REQUEST_CODE, bundle);
                        break;
                    }
                    case R.id.bt_select_repetion_cancel: {
                        dialog.dismiss();
                        break;
                    }
                }
            }).show();
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Any result code is accepted as long as an intent came back; the flags are read from its
        // weekRepetionArray extra.
        if (requestCode == DEVICE_8608_TIME_SETTINGS_REQUEST_CODE && data != null) {
            int[] weeklRepetionArray = data.getIntArrayExtra("weekRepetionArray");

            formatWeeklRepetionArray(weeklRepetionArray);

        }
    }

    /**
     * 初始化视图模型
     */
    private void initViewModel() {
        mViewModel = new ViewModelProvider(activity).get(Activity8608ViewModel.class);
        // Read once here; later handlers use this cached value to choose between the server path
        // and the local path.
        isWifiMode = mViewModel.isWifiModeDevice();
    }

    /**
     * Builds both pickers with only the hour and minute wheels enabled (the six flags go year,
     * month, day, hour, minute, second), so only the time of day of the returned Date is used.
     */
    private void initPickView() {
        //添加时间
        mTpvDailyAdd = new TimePickerBuilder(getActivity(), (date, v) -> {
            mSelectDate.setTime(date);
            // mData receives the open time at once, while the end time and duration are refreshed
            // through setStartTimeLen from both stored strings.
            mOpenStartTime = DateUtils.formatDate(date, "HH:mm");
            binding.tv8608WifiTimeSettingsOpenTime.setText(mOpenStartTime);
            mData.setOpenTime(mOpenStartTime);
            setCloseTimeViews(mOpenStartTime, mCloseStartTime);
            setStartTimeLen();
        }).setType(new boolean[]{false, false, false, true, true, false}).setLineSpacingMultiplier(2f).isAlphaGradient(true).build();
        //关闭时间
        mTpvClosingDate = new TimePickerBuilder(getActivity(), (date, v) -> {
            mSelectClosingDate.setTime(date);
            // Unlike the open picker, this callback does not set the close label directly:
            // setCloseTimeViews formats it and adds the next-day marker when needed.
            mCloseStartTime = DateUtils.formatDate(date, "HH:mm");
            setCloseTimeViews(mOpenStartTime, mCloseStartTime);
            setStartTimeLen();
        }).setType(new boolean[]{false, false, false, true, true, false}).setLineSpacingMultiplier(2f).isAlphaGradient(true).build();
    }


    /**
     * 设置视图数据
     */
    private void setViewsData() {
        try {
            if (mData != null) {
                isAdd = false;
                binding.tv8608WifiTimeSettingsOpenTime.setText(mData.getOpenTime());
                // The week label is built from the stored week string, so an edited entry shows
                // its saved repetition.
                binding.tv8608WifiTimingSettingsWeek.setText(SmartHomeUtils.formatRepeatString(mData.getWeek()));
                mOpenStartTime = mData.getOpenTime();
                // startDuration is read as a number of minutes added to the open time, for example
                // open 08:00 with 90 gives a close time of 09:30; a non-numeric value throws, and
                // the catch leaves mCloseStartTime and the close label unset.
                int timeLen = Integer.parseInt(mData.getStartDuration());
                float totalTime = (float) timeLen / 60f;
                mCloseStartTime = DateUtils.getTimeAfterMinutes(mOpenStartTime, timeLen);
                setCloseTimeViews(mOpenStartTime, mCloseStartTime);
            } else {
                isAdd = true;
                mData = new AppointmentTimingBean();
                // A new entry has nothing to delete, so the delete button is hidden.
                binding.tv8608WifiTimeSettingsDelete.setVisibility(View.GONE);
                mData.setIsOpen("1");
                // Marker numbers: saveReverse treats "-1" as an unsaved entry and saveSettings
                // treats "0" as one, matching the mode chosen here.
                mData.setNumber(isWifiMode ? "-1" : "0");
            }
        } catch (NumberFormatException ignore) {
        }

    }

    /**
     * 检查设置是否完整
     */
    private boolean settingOver() {
        String mPleaseSelectHint = getString(R.string.settings_please_select);
        String mStartTime = binding.tv8608WifiTimeSettingsOpenTime.getText().toString();
        String mEndTime = binding.tv8608WifiTimingSettingsStartLength.getText().toString();
        String mWeek = binding.tv8608WifiTimingSettingsWeek.getText().toString();

        // Validation compares each label's text with the please-select hint, so any label still
        // showing it blocks saving with a toast.
        if (mPleaseSelectHint.equals(mStartTime) || mPleaseSelectHint.equals(mEndTime) || mPleaseSelectHint.equals(mWeek)) {

            getUiDelegate().showShortToast(getString(R.string.please_complete_settings));
            return false;
        }
        return true;
    }

    /**
     * 设置关闭时间视图
     *
     * @param openTime  打开时间
     * @param closeTime 闭合时间
     */
    private void setCloseTimeViews(String openTime, String closeTime) {
        // Without a close time nothing is shown; without an open time the close time is shown as
        // it is.
        if (TextUtils.isEmpty(closeTime)) return;

        if (!TextUtils.isEmpty(openTime)) {
            long diffTime = DateUtils.getDiffSeconds(closeTime, openTime, "HH:mm");
            // A difference of zero or less, equal times included, makes the close time appear
            // through the next-day template.
            if (diffTime <= 0) {
                closeTime = getString(R.string.next_day_placeholder, closeTime);
            }
        }
        binding.tv8608WifiTimingSettingsStartLength.setText(closeTime);
    }

    /**
     * 保存反向
     */
    private void saveReverse() {
        // The wifi path marks a not-yet-saved entry with the number "-1", set in setViewsData.
        boolean isAddNew = "-1".equals(mData.getNumber());
        // A conflict shows the conflict dialog and stops the save.
        if (timingLimit(mData, isAddNew)) return;
        if (isAddNew) {
            addTimingToServer(mData);
        } else {
            modifyTimingToServer(mData);
        }
    }

    /**
     * 设置开始时长(结束时间-开始时间)
     */
    private void setStartTimeLen() {
        // Needs both times and an entry; otherwise mData keeps its previous end time and duration.
        if (TextUtils.isEmpty(mOpenStartTime) || TextUtils.isEmpty(mCloseStartTime) || mData == null) return;
        long timeLen = Activity8613ViewModel.calculateStartEndTimeInterval(mOpenStartTime, mCloseStartTime);
        mData.setEndTime(mCloseStartTime);
        // Stored as a string; setViewsData and timingLimit parse it back with Integer.parseInt,
        // and setViewsData treats it as minutes.
        mData.setStartDuration(String.valueOf(timeLen));
    }

    /**
     * 保存设置
     */
    private void saveSettings() {
        // The non-wifi path marks a not-yet-saved entry with the number "0".
        boolean isAddNew = "0".equals(mData.getNumber());
        if (filterAppoint(mData, isAddNew)) return;
        // The add/update state observer is attached only when the view model accepts the request.
        boolean result = mViewModel.addUpdateAppoint(mData);
        if (result) {
            initAddUpdateAppointListener();
        }
    }


    @Override
    public void onBack() {
        backSelf();
    }

    /**
     * 返回自个儿
     */
    private void backSelf() {
        // Detaches the add/update and delete state observers, so later states from the shared view
        // model no longer reach this fragment once it leaves.
        mViewModel.getAddUpdateAppointLiveData().getStateLiveData().removeObservers(this);
        mViewModel.getDeleteAppointLiveData().getStateLiveData().removeObservers(this);
        getParentFragmentManager()
                .beginTransaction()
                .setCustomAnimations(R.anim.fragment_translate_into, R.anim.fragment_translate_out)
                .remove(this)
                .commit();
    }


    /**
     * 网络添加计时至服务器
     *
     * @param data 数据
     */
    @SuppressLint("CheckResult")
    private void addTimingToServer(AppointmentTimingBean data) {
        String hint = getString(R.string.moving_room_device);
        // The new number is one above the highest stored number: numbers 3, 1, 2 sort to 1, 2, 3
        // and give 4, and a missing or empty list gives 1.
        Query8608SettingBean query8608SettingBean = mViewModel.getQuerySettingLiveData().getValue();
        List<AppointmentTimingBean> mAir = query8608SettingBean == null ? null : query8608SettingBean.getAir();
        String mNumber = "0";
        if (!BaseFragment.isEmpty(mAir)) {
            // Sorts in place the list held by the settings LiveData value, so that list stays
            // reordered; a non-numeric number throws in the comparator.
            Collections.sort(mAir, (o1, o2) -> Integer.valueOf(Integer.parseInt(o1.getNumber())).compareTo(Integer.parseInt(o2.getNumber())));
            mNumber = mAir.get(mAir.size() - 1).getNumber();
        }
        int mNumberInt = Integer.parseInt(mNumber);
        int index = mNumberInt + 1;

        // The third map argument is "0" here for an add and "1" in modifyTimingToServer for a
        // change; bindUntilEvent drops the response once the fragment is destroyed.
        mViewModel.getNetworkService()
                .updateBllbSub(mViewModel.getUploadServerTimingMap(data, String.valueOf(index), "0"), getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new NetworkObserver<DataResponse<JSONObject>>((BaseActivity) getActivity(), true, hint) {

                    private void refreshHomepage() {
                        mViewModel.queryBllbHomepage();
                    }

                    @Override
                    public void onSuccess(DataResponse<JSONObject> dataResponse) {
                        if (dataResponse != null) {
                            // This observer handles only retCode 0: the homepage query is posted
                            // one second later, and when the success dialog closes the equipment
                            // list is queried again and the fragment is removed with animation.
                            if (dataResponse.getRetCode() == 0) {
                                getMessageHandler().postDelayed(this::refreshHomepage, 1000L);
                                getUiDelegate().showToastDialog(getString(R.string.SETTINGS_1320_ADD_TIMING_SUCCESS), ToastDialog.Type.FINISH, new DialogInterface.OnDismissListener() {
                                    @Override
                                    public void onDismiss(DialogInterface dialog) {
                                        mViewModel.queryBllbEquipment();
                                        ScheduleUtils.removeFragmentWithAnimation(Device8608SetAppointFragment.this);
                                    }

                                });
                            }
                        }
                    }
                });
    }

    /**
     * 网络修改计时到服务器
     *
     * @param data 数据
     */
    @SuppressLint("CheckResult")
    private void modifyTimingToServer(AppointmentTimingBean data) {
        String hint = getString(R.string.moving_room_device);
        // Sends the entry's own number with flag "1", unlike the add path, which computes a fresh
        // number and sends "0".
        mViewModel.getNetworkService()
                .updateBllbSub(mViewModel.getUploadServerTimingMap(data, data.getNumber(), "1"), getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new NetworkObserver<DataResponse<JSONObject>>((BaseActivity) getActivity(), true, hint) {

                    private void closeOnDismiss(DialogInterface dialog) {
                        backSelf();
                    }

                    @Override
                    public void onSuccess(DataResponse<JSONObject> dataResponse) {
                        int code = dataResponse.getRetCode();
                        // On retCode 0 the equipment list is queried again at once, and backSelf
                        // runs when the success dialog is dismissed.
                        if (code == 0) {
                            mViewModel.queryBllbEquipment();
                            getUiDelegate().showToastDialog(getString(R.string.update_home_successfully), ToastDialog.Type.FINISH, dialog -> closeOnDismiss(dialog));
                        }
                    }
                });
    }

    /**
     * 过滤器计时
     *
     * @param data         数据
     * @param isAddAppoint 是否为新增预约
     * @return boolean
     */
    public boolean filterAppoint(AppointmentTimingBean data, boolean isAddAppoint) {
        List<AppointmentTimingBean> appointmentTimingEntityList = mViewModel.getAppointsLiveData().getValue();
        // requireNonNull throws when the appointment LiveData has no value yet; the loop runs over
        // a copy of the list.
        List<AppointmentTimingBean> mCurrentList = new ArrayList<>(Objects.requireNonNull(appointmentTimingEntityList));
        if (!BaseFragment.isEmpty(mCurrentList)) {
            int[] appointWeekArray = ScheduleUtils.parseWeekBits(data.getWeek());
            // An entry with no repeat day counts as daily, so a one-time entry conflicts with any
            // entry whose hours overlap on any day; for example 0000000 against 0100000 share
            // index 1 after this expansion.
            if (ScheduleUtils.bitsToValue(appointWeekArray) == 0) {
                appointWeekArray = new int[]{1, 1, 1, 1, 1, 1, 1};
            }
            for (AppointmentTimingBean appoint : mCurrentList) {
                // When adding, every stored entry is compared; when editing, the stored entry with
                // the same number is skipped, so the entry is not compared with its own old
                // version.
                if (isAddAppoint || !appoint.getNumber().equals(data.getNumber())) {
                    int[] weekArray = ScheduleUtils.parseWeekBits(appoint.getWeek());
                    if (ScheduleUtils.bitsToValue(weekArray) == 0) {
                        weekArray = new int[]{1, 1, 1, 1, 1, 1, 1};
                    }
                    for (int i = 0; i < weekArray.length; i++) {
                        if (weekArray[i] == 1 && appointWeekArray[i] == 1) {
                            // The first shared day on which isTimeRangeOverlap reports overlapping
                            // open and end times stops the check and shows the conflict dialog.
                            if (ScheduleUtils.isTimeRangeOverlap(appoint.getOpenTime(), appoint.getEndTime(), data.getOpenTime(), data.getEndTime())) {
                                showTimingLimitDialog(appoint.getNumber());
                                return true;
                            }
                        }
                    }
                }
            }
        }
        return false;
    }

    private void showTimingLimitDialog(String limitNumber) {
        if (mViewModel.getAppointsLiveData().getValue() == null) return;
        List<AppointmentTimingBean> list = mViewModel.getAppointsLiveData().getValue();
        if (BaseFragment.isEmpty(list)) return;
        for (int i = 0; i < list.size(); i++) {
            // The dialog names the conflicting entry by its 1-based position in the list, not by
            // its number: numbers 2, 5, 7 with a clash on 5 show 2; if the number is not found,
            // the raw number is shown.
            if (list.get(i).getNumber().equals(limitNumber)) {
                limitNumber = String.valueOf(i + 1);
                break;
            }
        }
        new ConfirmDialog.Builder((BaseActivity) getActivity())
                .setContent(getString(R.string.timing_conflict_tips, limitNumber))
                .setConfirmText(getString(R.string.permission_disagree_confirm))
                .setCancelText("")
                .setListener(new ConfirmDialog.ConfirmDialogListener() {
                    @Override
                    public void onConfirm(Dialog dialog) {
                        // Confirming leaves the editor without saving; cancelling only closes the
                        // dialog and keeps the edits.
                        backSelf();
                    }

                    @Override
                    public void onCancel(Dialog dialog) {
                        dialog.dismiss();
                    }
                }).show();
    }

    /**
     * 初始化添加更新预约侦听器
     */
    private void initAddUpdateAppointListener() {
        // Attached after each accepted addUpdateAppoint; the observer follows this fragment's
        // lifecycle and is also removed in backSelf.
        mViewModel.getAddUpdateAppointLiveData().getStateLiveData().observe(this, state -> {
            switch (state) {
                case LOADING: {
                    getUiDelegate().showDialog(getString(R.string.moving_room_device));
                    break;
                }
                case SUCCESS: {
                    getUiDelegate().dismissDialog();
                    String hint = getString(isAdd ? R.string.SETTINGS_1320_ADD_TIMING_SUCCESS : R.string.update_home_successfully);
                    getUiDelegate().showToastDialog(hint, ToastDialog.Type.FINISH);
                    // The screen closes right after the success dialog is shown, not when that
                    // dialog is dismissed.
                    onBack();
                    break;
                }
                case ERROR: {
                    getUiDelegate().dismissDialog();
                    LiveData<Integer> resultLiveData = mViewModel.getAddUpdateAppointLiveData();
                    // The Integer value of the same LiveData picks the message: 0 gives the
                    // appointment-count-full text, any other value a generic failure, and no value
                    // gives no message.
                    if (resultLiveData != null && resultLiveData.getValue() != null) {
                        int result = resultLiveData.getValue();
                        String code = result == 0 ? getString(R.string.appointment_timing_num_is_full)
                                : getString(R.string.operate_failed_try_again);
                        getUiDelegate().showToastDialog(code, ToastDialog.Type.ERROR);
                    }
                    break;
                }
            }
        });
    }

    /**
     * 初始化删除预约侦听器
     */
    private void initDeleteAppointListener() {
        // Attached only after deleteAppoint accepted the request; it shows progress, then either
        // the success or the failure dialog.
        mViewModel.getDeleteAppointLiveData().getStateLiveData().observe(this, state -> {
            switch (state) {
                case LOADING: {
                    getUiDelegate().showDialog(getString(R.string.moving_room_device));
                    break;
                }
                case SUCCESS: {
                    getUiDelegate().dismissDialog();
                    String hint = getString(R.string.SETTINGS_1320_DELETE_TIMING_SUCCESS);
                    // Unlike the add/update path, the screen closes only when the success dialog
                    // is dismissed.
                    getUiDelegate().showToastDialog(hint, ToastDialog.Type.FINISH, dialog -> onBack());
                    break;
                }
                case ERROR: {
                    getUiDelegate().dismissDialog();
                    String hint = getString(R.string.SETTINGS_1320_DELETE_TIMING_FAIL);
                    getUiDelegate().showToastDialog(hint, ToastDialog.Type.ERROR);
                    break;
                }
            }
        });
    }

    /**
     * 计时限制
     *
     * @param data         数据
     * @param isAddAppoint 是否为新增预约
     * @return boolean
     */
    public boolean timingLimit(AppointmentTimingBean data, boolean isAddAppoint) {
        Query8608SettingBean setting = mViewModel.getQuerySettingLiveData().getValue();
        // With no settings or no list there is nothing to compare, so the save goes ahead.
        if (setting == null || setting.getAir() == null) {
            return false;
        }
        List<AppointmentTimingBean> appointTimerList = new ArrayList<>(setting.getAir());
        // Decodes with SmartHomeUtils.parseWeekFlags and BaseGatewayViewModel.arrayToWeek rather
        // than the ScheduleUtils helpers of filterAppoint, and also widens a no-repeat entry to
        // all seven days.
        int[] appointWeekArray = SmartHomeUtils.parseWeekFlags(data.getWeek());
        if (BaseGatewayViewModel.arrayToWeek(appointWeekArray) == 0) {
            appointWeekArray = new int[]{1, 1, 1, 1, 1, 1, 1};
        }
        for (AppointmentTimingBean appoint : appointTimerList) {
            // When editing, the stored entry with the same number is skipped; when adding, all
            // stored entries are compared.
            if (isAddAppoint || !appoint.getNumber().equals(data.getNumber())) {
                int[] weekArray = SmartHomeUtils.parseWeekFlags(appoint.getWeek());
                if (BaseGatewayViewModel.arrayToWeek(weekArray) == 0) {
                    weekArray = new int[]{1, 1, 1, 1, 1, 1, 1};
                }
                for (int i = 0; i < weekArray.length; i++) {
                    if (weekArray[i] == 1 && appointWeekArray[i] == 1) {
                        // Each side's startDuration goes through conflictStartTimeToMin and then
                        // getTimingBeginEndTime to give begin and end strings; parseInt throws if
                        // either duration is not numeric.
                        int timerBegin = Integer.parseInt(appoint.getStartDuration());
                        int timerEndInt = BaseGatewayViewModel.conflictStartTimeToMin(timerBegin);
                        String[] timer = BaseGatewayViewModel.getTimingBeginEndTime(appoint.getOpenTime(), timerEndInt);
                        int timingOpenTime = Integer.parseInt(data.getStartDuration());
                        int timingEndTime = BaseGatewayViewModel.conflictStartTimeToMin(timingOpenTime);
                        String[] timingSetting = BaseGatewayViewModel.getTimingBeginEndTime(data.getOpenTime(), timingEndTime);
                        // A null pair from getTimingBeginEndTime skips that day without reporting
                        // a conflict.
                        if (timer != null && timingSetting != null) {
                            boolean result = BaseGatewayViewModel.compareTimingTime(timer[0], timer[1], timingSetting[0], timingSetting[1]);
                            if (result) {
                                // Passes the copied list so the position shown matches the list
                                // just checked.
                                showTimingLimitDialog(appoint.getNumber(), appointTimerList);
                                return true;
                            }
                        }
                    }
                }
            }
        }
        return false;
    }

    private void showTimingLimitDialog(String limitNumber, List<AppointmentTimingBean> appointTimerList) {
        if (mViewModel.getQuerySettingLiveData().getValue() == null || BaseFragment.isEmpty(appointTimerList))
            return;
        for (int i = 0; i < appointTimerList.size(); i++) {
            if (appointTimerList.get(i).getNumber().equals(limitNumber)) {
                // Converts the conflicting number into its 1-based position in the given list; an
                // unmatched number is shown unchanged.
                limitNumber = String.valueOf(i + 1);
                break;
            }
        }
        new ConfirmDialog.Builder((BaseActivity) getActivity())
                .setContent(getString(R.string.timing_conflict_tips, limitNumber))
                .setConfirmText(getString(R.string.permission_disagree_confirm))
                .setCancelText("").setListener(new ConfirmDialog.ConfirmDialogListener() {
                    @Override
                    public void onConfirm(Dialog dialog) {
                        // Confirming leaves the editor without saving; cancelling keeps the user
                        // on it with the edits intact.
                        backSelf();
                    }

                    @Override
                    public void onCancel(Dialog dialog) {
                        dialog.dismiss();
                    }
                })
                .show();
    }

    /**
     * 添加删除结果侦听器
     */
    private void addDeleteResultListener() {
        // Drops any earlier observer first, so repeated delete taps leave a single observer in
        // place.
        mViewModel.getDeleteSingleTimingLiveData().getStateLiveData().removeObservers(this);
        mViewModel.getDeleteSingleTimingLiveData().getStateLiveData().observe(this, state -> {
            // Only SUCCESS is handled here; after the dialog closes, the equipment list is queried
            // again before the screen leaves.
            if (LiveDataWithState.State.SUCCESS == state) {
                getUiDelegate().showToastDialog(getString(R.string.delete_room_successfully),
                        ToastDialog.Type.FINISH, dialog -> {
                            mViewModel.queryBllbEquipment();
                            backSelf();
                        });
            }
        });
    }
}
