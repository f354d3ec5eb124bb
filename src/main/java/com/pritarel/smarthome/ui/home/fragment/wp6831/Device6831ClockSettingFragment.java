/*
 * Edits one alarm-clock timing entry of a device and sends the change to the server. The fragment
 * is given a ClockBean, or builds a new one numbered 0 when none is passed. Name, open time and
 * repeat days are edited through dialogs and a result-returning activity, and each writes both its
 * label and mCurrentData. Save and delete first hand a clone to the activity-shared
 * Activity6831ViewModel. Only when that call returns true does the fragment observe the view
 * model's modify-timing LiveData, whose code then drives a server add, update or delete request. A
 * retCode 0 reply shows a toast and removes the fragment.
 */
package com.pritarel.smarthome.ui.home.fragment.wp6831;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;

import c.a.a.d.b;
import c.a.a.h.c_2;

import com.trello.rxlifecycle3.android.FragmentEvent;
import com.pritarel.smarthome.R;
import com.pritarel.smarthome.api.ApiService;
import com.pritarel.smarthome.bean.Query6831SettingsBean;
import com.pritarel.smarthome.commons.base.BaseActivity;
import com.pritarel.smarthome.commons.base.BaseFragment;
import com.pritarel.smarthome.commons.network.ApiClient;
import com.pritarel.smarthome.commons.network.DataResponse;
import com.pritarel.smarthome.commons.network.ResponseObserver;
import com.pritarel.smarthome.constant.Constant;
import com.pritarel.smarthome.util.common.DateUtils;
import com.pritarel.smarthome.util.common.NetworkUtils;
import com.pritarel.smarthome.util.common.RxSchedulers;
import com.pritarel.smarthome.util.common.ToastUtils;
import com.pritarel.smarthome.util.common.WeekUtils;
import com.pritarel.smarthome.ui.home.activity.TimeSettingsWeeklyRepetitonActivity;
import com.pritarel.smarthome.view.dialog.ToastDialog;
import com.pritarel.smarthome.view.dialog.ConfirmDialog;
import com.pritarel.smarthome.view.dialog.InputDialog;
import com.pritarel.smarthome.view.dialog.RepeatDialog;
import com.pritarel.smarthome.viewmodel.base.BaseGatewayViewModel;
import com.pritarel.smarthome.viewmodel.wp6831.Activity6831ViewModel;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * 闹钟定时
 */
@SuppressLint("NonConstantResourceId")
public class Device6831ClockSettingFragment extends BaseFragment {

    @BindView(R.id.iv_6831_a_c_settings_back)
    ImageView mIv6831ACBack;
    @BindView(R.id.tv_6831_a_c_settings_save)
    TextView mTv6831ACSettingSave;
    @BindView(R.id.rl_6831_a_c_settings_name)
    View mRl6831ACSettingsName;
    @BindView(R.id.tv_6831_a_c_settings_name)
    TextView mTv6831ACSettingName;
    @BindView(R.id.rl_6831_a_c_settings_week)
    View mRl6831ACSettingsWeek;
    @BindView(R.id.tv_6831_a_c_settings_week)
    TextView mTv6831ACSettingWeek;
    @BindView(R.id.tv_6831_a_c_settings_delete)
    TextView mTv6831ACSettingDelete;
    @BindView(R.id.rl_6831_a_c_settings_open_time)
    View mRl6831ACSettingsOpenTime;

    /**
     * Key under which newFragment stores the ClockBean and initData reads it back.
     */
    private static final String DEVICE_6831_TIMING_SETTING_ARG = "DEVICE_6831_TIMING_SETTING_ARG";
    /**
     * Passed to readyGoForResult for the custom week screen and matched again in onActivityResult.
     */
    private static final int DEVICE_6831_TIMING_REQUEST_CODE = 2103;
    @BindView(R.id.tv_6831_a_c_settings_open_time)
    TextView mTv6831ACSettingsOpenTime;
    /**
     * Built in initPickViewRelative, whose callback feeds updateOpenTime; onOpenTimeClick uses it.
     */
    private c_2 mTpvDailyAdd;

    /**
     * Starts at the current time and is overwritten on every pick, so each later open is seeded
     * with the last chosen time.
     */
    private final Calendar mSelectDate = Calendar.getInstance();
    /**
     * The bean every editor writes into; after initData it is never null, because initViewByData
     * creates one when no argument was given.
     */
    private Query6831SettingsBean.ClockBean mCurrentData;
    /**
     * 6831 viewModel
     */
    private Activity6831ViewModel mViewModel;

    /**
     * Passing null gives new-alarm mode: initViewByData then creates a blank bean and hides
     * delete.
     */
    public static Device6831ClockSettingFragment newFragment(Query6831SettingsBean.ClockBean clockBean) {
        Device6831ClockSettingFragment fragment = new Device6831ClockSettingFragment();
        Bundle args = new Bundle();
        args.putParcelable(DEVICE_6831_TIMING_SETTING_ARG, clockBean);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getTitleBarId() {
        return 0;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_device_6831_timing_settings;
    }

    @Override
    public void initData(Bundle bundle) {
        if (getArguments() != null) {
            mCurrentData = getArguments().getParcelable(DEVICE_6831_TIMING_SETTING_ARG);
        }
        initViewModel();
        initPickViewRelative();
        initViewByData();
    }

    @Override
    public boolean monitorBackKey() {
        return true;
    }

    @Override
    public void onBack() {
        // Back key and back arrow both remove the fragment without saving anything.
        backSelf();
    }

    @Override
    public void handleMessage(Message message) {

    }

    @Override
    public void initView() {

    }

    @Override
    public void setListener() {
        mIv6831ACBack.setOnClickListener(this::onBackClick);
        mTv6831ACSettingSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a network nothing else is checked; a toast is shown and the save stops.
                if (!NetworkUtils.isNetworkAvailable(getActivity())) {
                    ToastUtils.showToast(getActivity(), getString(R.string.check_your_net_state));
                    return;
                }
                // Stops while the time or week label still shows the placeholder text.
                if (!isAllSelectSettings()) return;
                // 编号为 0 表示新增的闹钟
                boolean isNewClock = mCurrentData.getNumber() == 0;
                // When a saved entry clashes, a dialog is shown and no request is made.
                if (modifyTimingConflictFilter(mCurrentData, isNewClock)) return;
                // The view model gets the copy from copyTimingData. The observer is registered
                // only on a true return; a false return makes sendResultTip show the no-device
                // toast.
                boolean requestSuccess = mViewModel.modifyAlarmClockTiming(copyTimingData());
                if (requestSuccess) {
                    addModifyObserver();
                }
                sendResultTip(requestSuccess);
            }
        });
        mRl6831ACSettingsOpenTime.setOnClickListener(this::onOpenTimeClick);
        mRl6831ACSettingsName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editDeviceName();
            }
        });
        mTv6831ACSettingDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Delete uses the same pattern as save, but without the network, completeness or
                // conflict checks.
                boolean requestSuccess = mViewModel.deleteAlarmClockTiming(copyTimingData());
                if (requestSuccess) {
                    addModifyObserver();
                }
                sendResultTip(requestSuccess);
            }
        });
        mRl6831ACSettingsWeek.setOnClickListener(this::onWeekClick);
    }

    /**
     * 修改闹钟定时返回
     */
    private void addModifyObserver() {
        // Old observers are dropped first; otherwise repeated saves would stack observers, and
        // each would fire its own server request.
        mViewModel.getModifyTimingLiveData().removeObservers(this);
        mViewModel.getModifyTimingLiveData().observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer value) {
                // 大于 0: 新增的编号; -2: 修改; -3: 删除
                if (value > 0) {
                    // The new number is stored before the request, so both the "number" param and
                    // any default name use it. For example, a value of 3 sends number 3 with type
                    // 0.
                    mCurrentData.setNumber(value);
                    updateClockEquipment(mCurrentData, true);
                } else if (value == -2) {
                    // -2 goes through modifyClockEquipment, which asks the server whether the
                    // entry exists before choosing add or update. Values of 0, -1 or below -3 are
                    // ignored.
                    modifyClockEquipment();
                } else if (value == -3) {
                    deleteClockEquipment(mCurrentData);
                }
            }
        });
    }

    /**
     * 修改或添加闹钟定时
     */
    public void updateClockEquipment(Query6831SettingsBean.ClockBean itemBean, boolean isAddOperation) {
        // isAddOperation picks the "type" param: 0 for add, 1 for update.
        String loadText = getString(R.string.uploading_data_wait);
        if (TextUtils.isEmpty(itemBean.getName())) {
            // An empty name is replaced by the default string filled with the number, for example
            // "3". The bean itself is changed, so mCurrentData changes too when it is passed.
            itemBean.setName(getString(R.string.alarm_default_name, String.valueOf(itemBean.getNumber())));
        }
        Map<String, Object> params = new HashMap<>();
        params.put("id", mViewModel.getDeviceId());
        params.put("isOpen", itemBean.getIsOpen());
        params.put("type", isAddOperation ? 0 : 1);
        params.put("number", itemBean.getNumber());
        params.put("name", itemBean.getName());
        params.put("openTime", itemBean.getOpenTime());
        params.put("week", itemBean.getServerWeek());
        // bindUntilEvent(DESTROY) ends the subscription when the fragment is destroyed, so no
        // callback touches a dead fragment.
        ApiClient.createService(Constant.SERVER_URL, ApiService.class).updateClockTiming(
                        params)
                .r0(RxSchedulers.applySchedulers())
                .r0(this.bindUntilEvent(FragmentEvent.DESTROY))
                .b(new ResponseObserver<DataResponse<JSONObject>>((BaseActivity) getActivity(), true, loadText) {
                    @Override
                    public void onSuccess(DataResponse<JSONObject> result) {
                        int resultCode = result.getRetCode();
                        // Only retCode 0 is handled here; any other code leaves the fragment open
                        // and shows no toast from this method.
                        if (resultCode == 0) {
                            if (isAddOperation) {
                                getUiDelegate().showToast(getString(R.string.SETTINGS_1320_ADD_TIMING_SUCCESS));
                            } else {
                                getUiDelegate().showToast(getString(R.string.update_home_successfully));
                            }
                            // Device settings are requested again before removal.
                            // getSettingsLiveData, which the conflict filter reads, comes from the
                            // same view model.
                            mViewModel.requestDeviceSettings();
                            backSelf();
                        }
                    }
                });
    }

    public void modifyClockEquipment() {
        // The clone is taken before the query. If cloning failed, no request is made.
        Query6831SettingsBean.ClockBean cloneBean = copyTimingData();
        if (cloneBean == null) return;
        String loadText = getString(R.string.uploading_data_wait);
        ApiClient.createService(Constant.SERVER_URL, ApiService.class).query6831Settings(mViewModel.getDeviceId())
                .r0(RxSchedulers.applySchedulers())
                .r0(this.bindUntilEvent(FragmentEvent.DESTROY))
                .b(new ResponseObserver<DataResponse<Query6831SettingsBean>>((BaseActivity) getActivity(), true, loadText) {
                    @Override
                    public void onSuccess(DataResponse<Query6831SettingsBean> result) {
                        int resultCode = result.getRetCode();
                        // The default is add. It stays add when the result or its list is null or
                        // empty. A non-zero retCode forces update.
                        boolean isAddOperation = true;
                        if (resultCode == 0) {
                            if (result.getResult() != null) {
                                List<Query6831SettingsBean.ClockBean> deviceList = result.getResult().getClockBeanList();
                                if (!BaseFragment.isEmpty(deviceList)) {
                                    // With a non-empty list, contains (ClockBean.equals) decides:
                                    // a matching entry means update (type 1), no match means add
                                    // (type 0).
                                    isAddOperation = !deviceList.contains(cloneBean);
                                }
                            }
                        } else {
                            isAddOperation = false;
                        }
                        updateClockEquipment(cloneBean, isAddOperation);
                    }
                });
    }

    /**
     * The server deletes by device id and the entry number sent as a string.
     */
    public void deleteClockEquipment(Query6831SettingsBean.ClockBean itemBean) {
        String loadText = getString(R.string.uploading_data_wait);
        ApiClient.createService(Constant.SERVER_URL, ApiService.class).deleteClockTiming(mViewModel.getDeviceId(), String.valueOf(itemBean.getNumber()))
                .r0(RxSchedulers.applySchedulers())
                .r0(this.bindUntilEvent(FragmentEvent.DESTROY))
                .b(new ResponseObserver<DataResponse<JSONObject>>((BaseActivity) getActivity(), true, loadText) {
                    @Override
                    public void onSuccess(DataResponse<JSONObject> result) {
                        int resultCode = result.getRetCode();
                        if (resultCode == 0) {
                            getUiDelegate().showToast(getString(R.string.SETTINGS_1320_DELETE_TIMING_SUCCESS));
                            backSelf();
                        }
                    }
                });
    }

    /**
     * Returns null when clone throws. Only modifyClockEquipment checks for that; the view model
     * calls receive the value as is.
     */
    private Query6831SettingsBean.ClockBean copyTimingData() {
        Query6831SettingsBean.ClockBean clockBean;
        try {
            clockBean = mCurrentData.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
        return clockBean;
    }

    /**
     * 发送操作结果提示
     */
    private void sendResultTip(boolean modifyTimingSuccess) {
        // Success shows nothing here; feedback comes later from the server reply handlers.
        if (!modifyTimingSuccess) {
            getUiDelegate().showToast(getString(R.string.no_device_connected));
        }
    }

    /**
     * Called from the back arrow, the back key, successful server replies and the conflict
     * dialog's confirm. It removes this fragment through the parent manager with slide animations.
     */
    private void backSelf() {
        getParentFragmentManager().beginTransaction()
                .setCustomAnimations(R.anim.fragment_translate_into, R.anim.fragment_translate_out)
                .remove(this)
                .commit();
    }

    private void editDeviceName() {
        // A null name is shown as an empty field. Confirming an empty name warns and keeps the old
        // name.
        String timingName = mCurrentData.getName();
        if (TextUtils.isEmpty(timingName)) {
            timingName = "";
        }
        new InputDialog.InputDialogBuilder(activity)
                .setTitle(getString(R.string.input_alarm_clock_name))
                .setContent(timingName)
                .setConfirmText(getString(R.string.dialog_confirm))
                .setCancelText(getString(R.string.dialog_cancel))
                .setListener(new InputDialog.InputDialogListener() {
                    @Override
                    public void onConfirm(Dialog dialog, String name) {
                        if (TextUtils.isEmpty(name)) {
                            getUiDelegate().showTypedToast(getString(R.string.device_name_null), ToastDialog.Type.WARN);
                        } else {
                            mTv6831ACSettingName.setText(name);
                            mCurrentData.setName(name);
                        }
                    }

                    @Override
                    public void onCancel(Dialog dialog) {

                    }
                }).show();
    }

    /**
     * Only the time and week labels are checked against the placeholder; an empty name is allowed
     * because updateClockEquipment fills a default.
     */
    private boolean isAllSelectSettings() {
        String pleaseSelect = getString(R.string.settings_please_select);
        String pleasEnter = getString(R.string.ppointment_reminder_function_input);
        if (pleaseSelect.equals(mTv6831ACSettingsOpenTime.getText().toString())
                || pleaseSelect.equals(mTv6831ACSettingWeek.getText().toString())) {
            getUiDelegate().showToast(getString(R.string.please_complete_settings));
            return false;
        }
        return true;
    }

    /**
     * 点击星期
     */
    private void onWeekClick(View v) {
        // Every button click in the dialog is routed to onRepeatSelected.
        new RepeatDialog.Builder((BaseActivity) getActivity()).setCancelable(true)
                .setOnItemClickListener((dialog, view) -> onRepeatSelected(dialog, view)).show();
    }

    /**
     * Week Selected
     */
    private void onRepeatSelected(Dialog dialog, View view) {
        // Each preset sets the label from the array, copies that label text into week, and derives
        // serverWeek through arrayToWeekValue and then weekValueToServerWeek.
        switch (view.getId()) {
            case R.id.bt_select_repetion_one:
                // All zeros means no day chosen; modifyTimingConflictFilter treats that as every
                // day.
                int[] weekOneArrayData = new int[]{0, 0, 0, 0, 0, 0, 0};
                mTv6831ACSettingWeek.setText(WeekUtils.arrayToWeekText(weekOneArrayData));
                mCurrentData.setWeek(mTv6831ACSettingWeek.getText().toString());
                mCurrentData.setServerWeek(WeekUtils.weekValueToServerWeek(WeekUtils.arrayToWeekValue(weekOneArrayData)));
                break;
            case R.id.bt_select_repetion_every_day:
                int[] weekArrayData = new int[]{1, 1, 1, 1, 1, 1, 1};
                mTv6831ACSettingWeek.setText(WeekUtils.arrayToWeekText(weekArrayData));
                mCurrentData.setWeek(mTv6831ACSettingWeek.getText().toString());
                mCurrentData.setServerWeek(WeekUtils.weekValueToServerWeek(WeekUtils.arrayToWeekValue(weekArrayData)));
                break;
            case R.id.bt_select_repetion_customize:
                Bundle weekBundle = new Bundle();
                // The current server week is sent as an array under "slectWeeks". The chosen days
                // come back through onActivityResult.
                weekBundle.putIntArray("slectWeeks", WeekUtils.serverWeekToArray(mCurrentData.getServerWeek()));
                readyGoForResult(TimeSettingsWeeklyRepetitonActivity.class, DEVICE_6831_TIMING_REQUEST_CODE, weekBundle);
                break;
            case R.id.bt_select_repetion_cancel:
                dialog.dismiss();
                break;
            default:
                break;
        }
    }

    /**
     * 选择开启时间
     */
    private void onOpenTimeClick(View v) {
        // mSelectDate is handed to mTpvDailyAdd before x() is called on it.
        mTpvDailyAdd.I(mSelectDate);
        mTpvDailyAdd.x();
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode is not checked: any returned intent for this request code is applied, read
        // from the "weekRepetionArray" extra.
        if (requestCode == DEVICE_6831_TIMING_REQUEST_CODE && data != null) {
            int[] weekArrayData = data.getIntArrayExtra("weekRepetionArray");
            mTv6831ACSettingWeek.setText(WeekUtils.arrayToWeekText(weekArrayData));
            mCurrentData.setWeek(mTv6831ACSettingWeek.getText().toString());
            mCurrentData.setServerWeek(WeekUtils.weekValueToServerWeek(WeekUtils.arrayToWeekValue(weekArrayData)));
        }
    }

    /**
     * 初始化时间选择器（时、分）
     */
    private void initPickViewRelative() {

        // The lambda forwards each chosen Date to updateOpenTime; the chained calls end with b(),
        // whose result is stored as mTpvDailyAdd.
        mTpvDailyAdd = new b(getActivity(), (date, v) -> {
            updateOpenTime(date, v);
        })
                .J(new boolean[]{false, false, false, true, true, false})
                .t(2.0f)
                .c(true)
                .b();
    }

    private void updateOpenTime(Date date, View v) {
        // Keeping the date lets the next open start at this time.
        mSelectDate.setTime(date);
        // The conflict filter compares open times with equals, so a saved entry matches only when
        // written the same way, for example "07:30".
        String dateText = DateUtils.formatDate(date, "HH:mm");
        mTv6831ACSettingsOpenTime.setText(dateText);
        mCurrentData.setOpenTime(dateText);
    }

    private void initViewByData() {
        if (mCurrentData != null) {
            mTv6831ACSettingsOpenTime.setText(mCurrentData.getOpenTime());
            mTv6831ACSettingName.setText(mCurrentData.getName());
            mTv6831ACSettingWeek.setText(mCurrentData.getWeek());
        } else {
            // Number 0 is what the save handler reads as a new clock; isOpen "1" is sent with the
            // add request.
            mCurrentData = new Query6831SettingsBean.ClockBean();
            mTv6831ACSettingDelete.setVisibility(View.GONE);
            mCurrentData.setIsOpen("1");
            mCurrentData.setNumber(0);
        }
    }

    private void initViewModel() {
        // Scoped to the activity, so the instance and its LiveData are shared with anything else
        // that gets Activity6831ViewModel from that activity.
        mViewModel = new ViewModelProvider(activity).get(Activity6831ViewModel.class);
    }


    private void onBackClick(View v) {
        backSelf();
    }

    /**
     * Returns true after showing a dialog when a saved entry shares at least one day and an equal
     * open time. No cached settings or list means no conflict. When adding, every entry is
     * compared; when editing, the entry with the same number is skipped. For example, current
     * {0,1,0,0,0,0,0} against saved {0,1,1,0,0,0,0} at the same time matches at index 1.
     */
    public boolean modifyTimingConflictFilter(Query6831SettingsBean.ClockBean itemBean, boolean isAddOperation) {
        Query6831SettingsBean deviceSettingBean = mViewModel.getSettingsLiveData().getValue();

        if (deviceSettingBean == null || deviceSettingBean.getClockBeanList() == null)
            return false;

        // The loop runs over a copy of the cached list.
        List<Query6831SettingsBean.ClockBean> timingList = new ArrayList<>(deviceSettingBean.getClockBeanList());

        // 未选择星期时按每天处理
        int[] currentWeeks = WeekUtils.serverWeekToArray(itemBean.getServerWeek());
        if (BaseGatewayViewModel.arrayToWeek(currentWeeks) == 0) {
            currentWeeks = new int[]{1, 1, 1, 1, 1, 1, 1};
        }
        for (Query6831SettingsBean.ClockBean saved : timingList) {
            if (isAddOperation || saved.getNumber() != itemBean.getNumber()) {
                int[] targetWeeks = WeekUtils.serverWeekToArray(saved.getServerWeek());
                // An empty saved week also counts as every day, matching the current side.
                if (BaseGatewayViewModel.arrayToWeek(targetWeeks) == 0) {
                    targetWeeks = new int[]{1, 1, 1, 1, 1, 1, 1};
                }
                for (int tagetIndex = 0; tagetIndex < targetWeeks.length; tagetIndex++) {
                    if (targetWeeks[tagetIndex] == 1 && currentWeeks[tagetIndex] == 1
                            && saved.getOpenTime().equals(itemBean.getOpenTime())) {
                        showTimingLimitDialog(saved.getNumber());
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Shows the clashing entry's 1-based list position, or the raw number if none matches. For
     * example, numbers [5, 9] with a clash on 9 show "2"; with duplicate numbers the last match
     * wins.
     */
    private void showTimingLimitDialog(int number) {
        if (mViewModel.getSettingsLiveData().getValue() != null) {
            List<Query6831SettingsBean.ClockBean> clockBeanList = mViewModel.getSettingsLiveData().getValue().getClockBeanList();
            if (BaseFragment.isEmpty(clockBeanList)) return;
            int position = number;
            for (int index = 0; index < clockBeanList.size(); index++) {
                if (clockBeanList.get(index).getNumber() == number) {
                    position = index + 1;
                }
            }
            // The cancel text is empty. Confirm removes this fragment; cancel only dismisses the
            // dialog.
            new ConfirmDialog.ConfirmDialogBuilder((BaseActivity) getActivity())
                    .setContent(getString(R.string.timing_conflict_tips, String.valueOf(position)))
                    .setConfirmText(getString(R.string.permission_disagree_confirm))
                    .setCancelText("")
                    .setListener(new ConfirmDialog.ConfirmDialogListener() {

                        @Override
                        public void onCancel(Dialog dialog) {
                            dialog.dismiss();
                        }

                        @Override
                        public void onConfirm(Dialog dialog) {
                            backSelf();
                        }
                    }).show();
        }
    }


}
