/*
 * Lets the user create or edit one alarm-clock entry for a device, then pushes it to the device
 * and the server. initData takes the ClockBean argument, or builds a new one with number 0, and
 * fills the labels. The time picker, name dialog and repeat dialog each write straight into that
 * bean. On save the code checks the network, checks that time and week are filled in, and looks
 * for clashes with the ViewModel's cached list. It then hands a clone to the shared ViewModel and
 * listens on its modify LiveData, whose code chooses an add, update or delete request. A
 * successful server reply removes the fragment.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp6831;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.TimePickerView;
import com.trello.rxlifecycle3.android.FragmentEvent;
import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.bean.Query6831SettingsBean;
import com.pritarel.smarthome.core.commons.base.BaseActivity;
import com.pritarel.smarthome.core.commons.base.BaseFragment;
import com.pritarel.smarthome.core.commons.network.DataResponse;
import com.pritarel.smarthome.core.commons.network.NetworkObserver;
import com.pritarel.smarthome.core.commons.network.RetrofitClient;
import com.pritarel.smarthome.core.commons.utils.DateUtils;
import com.pritarel.smarthome.core.commons.utils.NetworkUtils;
import com.pritarel.smarthome.core.commons.utils.RxSchedulers;
import com.pritarel.smarthome.core.commons.utils.SmartHomeUtils;
import com.pritarel.smarthome.core.commons.utils.ToastUtils;
import com.pritarel.smarthome.core.databinding.FragmentDevice6831TimingSettingsBinding;
import com.pritarel.smarthome.core.ui.home.activity.TimeSettingsWeeklyRepetitonActivity;
import com.pritarel.smarthome.core.view.dialog.ConfirmDialog;
import com.pritarel.smarthome.core.view.dialog.InputDialog;
import com.pritarel.smarthome.core.view.dialog.SelectRepetitionDialog;
import com.pritarel.smarthome.core.view.dialog.ToastDialog;
import com.pritarel.smarthome.core.viewmodel.base.BaseGatewayViewModel;
import com.pritarel.smarthome.core.viewmodel.wp6831.Activity6831ViewModel;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * mCurrentData is the single working bean that every edit handler mutates; the ViewModel and
 * server calls get clones of it, except the add and delete paths in addModifyObserver, which pass
 * mCurrentData itself.
 */
@SuppressLint("NonConstantResourceId")
public class Device6831ClockSettingFragment extends BaseFragment<FragmentDevice6831TimingSettingsBinding> {


    /**
     * Bundle key for the Parcelable ClockBean; newFragment writes it and initData reads it.
     */
    private static final String DEVICE_6831_TIMING_SETTING_ARG = "DEVICE_6831_TIMING_SETTING_ARG";

    /**
     * Request code for the weekly-repetition screen; onActivityResult handles only this code.
     */
    private static final int DEVICE_6831_TIMING_REQUEST_CODE = 2103;
    /**
     * Holds the last picked time so the picker reopens on it; it starts at the current time.
     */
    private final Calendar mSelectDate = Calendar.getInstance();

    private Activity6831ViewModel mViewModel;

    /**
     * Stays null until initData runs; after initViewByData it is never null, because a missing
     * argument is replaced by a fresh bean.
     */
    private Query6831SettingsBean.ClockBean mCurrentData;

    private TimePickerView mTpvDailyAdd;

    /**
     * A null timingSetting is allowed and makes the screen act as "add new alarm".
     */
    public static Device6831ClockSettingFragment newFragment(Query6831SettingsBean.ClockBean timingSetting) {
        Device6831ClockSettingFragment settingFragment = new Device6831ClockSettingFragment();
        Bundle bundleArgs = new Bundle();
        bundleArgs.putParcelable(DEVICE_6831_TIMING_SETTING_ARG, timingSetting);
        settingFragment.setArguments(bundleArgs);
        return settingFragment;
    }


    @Override
    public int getTitleBarId() {
        return 0;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The argument must be read before initViewByData, which uses its absence to enter add
        // mode. initViewModel must run before any handler touches mViewModel.
        if (getArguments() != null) {
            mCurrentData = getArguments().getParcelable(DEVICE_6831_TIMING_SETTING_ARG);
        }
        initViewModel();
        initPickViewRelative();
        initViewByData();
    }


    @Override
    public void initView() {
    }

    @Override
    public void setListener() {
        binding.iv6831ACSettingsBack.setOnClickListener(v -> backSelf());

        // 应用
        binding.tv6831ACSettingsSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checked first so that no device command or server request is started while
                // offline.
                if (!NetworkUtils.isNetworkAvailable(getActivity())) {
                    ToastUtils.showLongToast(getActivity(), getString(R.string.check_your_net_state));
                    return;
                }

                if (isAllSelectSettings()) {
                    // Number 0 marks a new alarm, so every cached alarm is compared. A clash shows
                    // a dialog, and nothing is sent.
                    if (!modifyTimingConflictFilter(mCurrentData, mCurrentData.getNumber() == 0)) {
                        // The clone gives the ViewModel a snapshot. Only a true result registers
                        // the observer that drives the server request; false shows the "no device
                        // connected" toast.
                        boolean result = mViewModel.modifyAlarmClockTiming(copyTimingData());
                        if(result){
                            addModifyObserver();
                        }
                        sendResultTip(result);
                    }
                }
            }
        });

        // 开启时间
        binding.rl6831ACSettingsOpenTime.setOnClickListener(v -> {
            // setDate before show, so the picker opens on the previously chosen time rather than
            // the current time.
            mTpvDailyAdd.setDate(mSelectDate);
            mTpvDailyAdd.show();
        });

        // 开关名称
        binding.rl6831ACSettingsName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editDeviceName();
            }
        });

        // 删除
        binding.tv6831ACSettingsDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Deletion has no network check or confirmation; like save, it goes through the
                // ViewModel and the modify observer.
                boolean result = mViewModel.deleteAlarmClockTiming(copyTimingData());
                if(result){
                    addModifyObserver();
                }
                sendResultTip(result);
            }
        });

        // 选择星期几
        binding.rl6831ACSettingsWeek.setOnClickListener(v -> new SelectRepetitionDialog.SelectRepetitionBuilder((BaseActivity) getActivity())
                .setCancelable(true)
                .setListener((dialog, v1) -> {
                    if (v1.getId() == R.id.bt_select_repetion_one) {
                        // All zeros means no repeat day; the display text and the server string
                        // are both derived from the same flags.
                        int times[] = new int[]{0, 0, 0, 0, 0, 0, 0};
                        binding.tv6831ACSettingsWeek.setText(SmartHomeUtils.getWeekdayNames(times));
                        mCurrentData.setWeek(binding.tv6831ACSettingsWeek.getText().toString());
                        mCurrentData.setServerWeek(SmartHomeUtils.weekFlagsToString(SmartHomeUtils.flagsToInt(times)));
                    } else if (v1.getId() == R.id.bt_select_repetion_every_day) {
                        int times[] = new int[]{1, 1, 1, 1, 1, 1, 1};
                        binding.tv6831ACSettingsWeek.setText(SmartHomeUtils.getWeekdayNames(times));
                        mCurrentData.setWeek(binding.tv6831ACSettingsWeek.getText().toString());
                        mCurrentData.setServerWeek(SmartHomeUtils.weekFlagsToString(SmartHomeUtils.flagsToInt(times)));
                    } else if (v1.getId() == R.id.bt_select_repetion_customize) {
                        Bundle bundle = new Bundle();
                        // The key "slectWeeks" must match what the repetition activity reads; the
                        // current flags are passed so it opens with them preselected.
                        bundle.putIntArray("slectWeeks", SmartHomeUtils.parseWeekFlags(mCurrentData.getServerWeek()));
                        readyGoForResult(TimeSettingsWeeklyRepetitonActivity.class, DEVICE_6831_TIMING_REQUEST_CODE, bundle);
                    } else if (v1.getId() == R.id.bt_select_repetion_cancel) {
                        dialog.dismiss();
                    }
                })
                .show());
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
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode is not checked, so any non-null result Intent updates the week label and the
        // bean.
        if (requestCode == DEVICE_6831_TIMING_REQUEST_CODE && data != null) {
            int[] weekRepetionArray = data.getIntArrayExtra("weekRepetionArray");
            binding.tv6831ACSettingsWeek.setText(SmartHomeUtils.getWeekdayNames(weekRepetionArray));
            // The label text is kept as the display week, while serverWeek holds the encoded flags
            // used for requests and conflict checks.
            mCurrentData.setWeek(binding.tv6831ACSettingsWeek.getText().toString());
            mCurrentData.setServerWeek(SmartHomeUtils.weekFlagsToString(SmartHomeUtils.flagsToInt(weekRepetionArray)));
        }
    }

    @Override
    public FragmentDevice6831TimingSettingsBinding createViewBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentDevice6831TimingSettingsBinding.inflate(inflater, container, false);
    }

    private void backSelf() {
        // Closes the editor by removing this fragment with a slide animation instead of popping a
        // back stack.
        getParentFragmentManager().beginTransaction()
                .setCustomAnimations(R.anim.fragment_translate_into, R.anim.fragment_translate_out)
                .remove(this)
                .commit();
    }


    private void initViewModel() {
        // Scoped to the host activity, so the settings list and the modify LiveData are shared
        // with the activity and its other fragments.
        mViewModel = new ViewModelProvider(activity).get(Activity6831ViewModel.class);
    }


    private void initPickViewRelative() {
        // The callback keeps the full Date in mSelectDate and stores only the "HH:mm" text; for
        // example, 7:05 becomes "07:05" in both the label and the bean.
        mTpvDailyAdd = new TimePickerBuilder(getActivity(), (date, v) -> {
            // 只选择时、分
            mSelectDate.setTime(date);
            String time = DateUtils.formatDate(date, "HH:mm");
            binding.tv6831ACSettingsOpenTime.setText(time);
            mCurrentData.setOpenTime(time);
        }).setType(new boolean[]{false, false, false, true, true, false})
                .setLineSpacingMultiplier(2.0F)
                .isAlphaGradient(true)
                .build();
    }

    private void initViewByData() {
        if (mCurrentData != null) {
            binding.tv6831ACSettingsOpenTime.setText(mCurrentData.getOpenTime());
            binding.tv6831ACSettingsName.setText(mCurrentData.getName());
            binding.tv6831ACSettingsWeek.setText(mCurrentData.getWeek());
        } else {
            // In add mode the time and week labels keep their layout text, so isAllSelectSettings
            // blocks saving until both are chosen. The delete button is hidden, and the alarm is
            // enabled with isOpen "1".
            mCurrentData = new Query6831SettingsBean.ClockBean();
            binding.tv6831ACSettingsDelete.setVisibility(View.GONE);
            mCurrentData.setIsOpen("1");
            mCurrentData.setNumber(0);//新增
        }
    }

    private Query6831SettingsBean.ClockBean copyTimingData() {
        // Returns null if cloning fails; modifyClockEquipment skips its request in that case.
        try {
            return mCurrentData.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    private boolean isAllSelectSettings() {
        String settingsPleaseSelect = getString(R.string.settings_please_select);
        String ppointment_reminder_function_input = getString(R.string.ppointment_reminder_function_input);
        // Completeness is judged by whether a label still shows the placeholder text. The name is
        // not checked, because updateClockEquipment supplies a default name.
        if (settingsPleaseSelect.equals(binding.tv6831ACSettingsOpenTime.getText().toString()) ||
                settingsPleaseSelect.equals(binding.tv6831ACSettingsWeek.getText().toString())) {
            getUiDelegate().showShortToast(getString(R.string.please_complete_settings));
            return false;
        }
        return true;
    }

    /**
     * Sends add or update to the server with type 0 for isAdd and 1 otherwise. A blank name is
     * replaced in the passed bean by the default name formatted with the alarm number; for
     * example, number 3 fills the template with "3".
     */
    public void updateClockEquipment(Query6831SettingsBean.ClockBean clockBean, boolean isAdd) {
        String title = getString(R.string.uploading_data_wait);
        if (TextUtils.isEmpty(clockBean.getName())) {
            clockBean.setName(getString(R.string.alarm_default_name, String.valueOf(clockBean.getNumber())));
        }
        Map<String, Object> dataMap = new HashMap<>();
        dataMap.put("id", mViewModel.getDeviceId());
        dataMap.put("isOpen", clockBean.getIsOpen());
        dataMap.put("type", isAdd ? 0 : 1);
        dataMap.put("number", clockBean.getNumber());
        dataMap.put("name", clockBean.getName());
        dataMap.put("openTime", clockBean.getOpenTime());
        dataMap.put("week", clockBean.getServerWeek());
        // Runs through the project's scheduler transformer and is disposed when the fragment is
        // destroyed, so a late reply cannot touch a dead view.
        RetrofitClient.getApiService().updateLbsyClockEquipment(dataMap, getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new NetworkObserver<DataResponse<JSONObject>>((BaseActivity) getActivity(), true, title) {
                    @Override
                    public void onSuccess(DataResponse<JSONObject> response) {
                        // Only retCode 0 shows a toast and closes the screen; any other code
                        // leaves the editor open.
                        if (response.getRetCode() == 0) {
                            if (isAdd) {
                                getUiDelegate().showShortToast(getString(R.string.SETTINGS_1320_ADD_TIMING_SUCCESS));
                            } else {
                                getUiDelegate().showShortToast(getString(R.string.update_home_successfully));
                            }
                            backSelf();
                        }
                    }
                });
    }

    /**
     * Fetches the device's current settings before deciding the request type. isUpdate is passed
     * as updateClockEquipment's isAdd, so true sends type 0 with the add toast, and false sends
     * type 1.
     */
    public void modifyClockEquipment() {
        Query6831SettingsBean.ClockBean clockBean = copyTimingData();
        if(clockBean!=null){
            String title = getString(R.string.uploading_data_wait);
            RetrofitClient.getApiService().queryLbsyEquipmentSettings(mViewModel.getDeviceId(), getHttpRequestTag())
                    .compose(RxSchedulers.applyIoMainObservable())
                    .compose(bindUntilEvent(FragmentEvent.DESTROY))
                    .subscribe(new NetworkObserver<DataResponse<Query6831SettingsBean>>((BaseActivity) getActivity(), true, title) {
                        @Override
                        public void onSuccess(DataResponse<Query6831SettingsBean> response) {
                            // 请求失败或列表中已有该闹钟时按修改提交
                            boolean isUpdate = true;
                            if (response.getRetCode() == 0) {
                                if (response.getResult() != null) {
                                    List<Query6831SettingsBean.ClockBean> clockBeanList = response.getResult().getClockBeanList();
                                    if (!BaseFragment.isEmpty(clockBeanList)) {
                                        // Whether the clone counts as already present depends on
                                        // ClockBean's equals.
                                        if (clockBeanList.contains(clockBean)) {
                                            isUpdate = false;
                                        }
                                    }
                                }
                            } else {
                                isUpdate = false;
                            }
                            updateClockEquipment(clockBean, isUpdate);
                        }
                    });
        }
    }
    private void addModifyObserver() {
        // Earlier observers are removed first; otherwise each further save or delete would add
        // another observer, and one LiveData change would fire duplicate requests.
        mViewModel.getModifyTimingLiveData().removeObservers(this);
        mViewModel.getModifyTimingLiveData().observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer number) {
                // A positive value is the alarm number to store and add; -2 triggers the
                // query-then-submit path; -3 deletes. Any other value is ignored.
                if (number > 0) {
                    mCurrentData.setNumber(number);
                    updateClockEquipment(mCurrentData, true);
                } else if (number == -2) {
                    modifyClockEquipment();
                } else if (number == -3) {
                    deleteClockEquipment(mCurrentData);
                }
            }
        });
    }

    /**
     * Deletes on the server by device id and alarm number, sending the number as a string.
     */
    public void deleteClockEquipment(Query6831SettingsBean.ClockBean clockBean) {
        String title = getString(R.string.uploading_data_wait);
        String id = mViewModel.getDeviceId();
        String number = String.valueOf(clockBean.getNumber());
        RetrofitClient.getApiService().deleteAlarm(id, number, getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new NetworkObserver<DataResponse<JSONObject>>((BaseActivity) getActivity(), true, title) {
                    @Override
                    public void onSuccess(DataResponse<JSONObject> response) {
                        if (response.getRetCode() == 0) {
                            getUiDelegate().showShortToast(getString(R.string.SETTINGS_1320_DELETE_TIMING_SUCCESS));
                            backSelf();
                        }
                    }
                });
    }


    private void sendResultTip(boolean result) {
        // False means the ViewModel did not send the command, which is reported as no connected
        // device.
        if (!result) {
            getUiDelegate().showShortToast(getString(R.string.no_device_connected));
        }
    }

    private void editDeviceName() {
        String name = mCurrentData.getName();

        // A null name becomes an empty prefill for the input dialog.
        if (TextUtils.isEmpty(name)) {
            name = "";
        }

        new InputDialog.InputDialogBuilder(activity)
                .setTitle(getString(R.string.input_alarm_clock_name))
                .setContent(name)
                .setConfirmText(getString(R.string.dialog_confirm))
                .setCancelText(getString(R.string.dialog_cancel))
                .setListener(new InputDialog.InputDialogListener() {
                    @Override
                    public void onCancel(Dialog dialog) {

                    }

                    @Override
                    public void onConfirm(Dialog dialog, String text) {
                        // An empty entry shows a warning and leaves both the label and the bean
                        // unchanged.
                        if (TextUtils.isEmpty(text)) {
                            getUiDelegate().showToastDialog(getString(R.string.device_name_null), ToastDialog.Type.WARN);
                            return;
                        }
                        binding.tv6831ACSettingsName.setText(text);
                        mCurrentData.setName(text);
                    }
                })
                .show();
    }

    /**
     * Returns true and shows a dialog when any other cached alarm has the same open time and
     * shares at least one weekday. A week with no days set counts as all seven days. For example,
     * a new Monday-only 07:00 alarm clashes with an existing one-time 07:00 alarm, because the
     * latter is widened to every day. Without a cached list it returns false.
     */
    public boolean modifyTimingConflictFilter(Query6831SettingsBean.ClockBean mTimeSettingsWether, boolean isNewly) {
        Query6831SettingsBean settingsBean = mViewModel.getSettingsLiveData().getValue();
        if (settingsBean != null && settingsBean.getClockBeanList() != null) {
            List<Query6831SettingsBean.ClockBean> mPeriodList = new ArrayList<>(settingsBean.getClockBeanList());
            int targetWeek[] = SmartHomeUtils.parseWeekFlags(mTimeSettingsWether.getServerWeek());
            if(BaseGatewayViewModel.arrayToWeek(targetWeek)==0){
                targetWeek = new int[]{1,1,1,1,1,1,1};
            }
            for (Query6831SettingsBean.ClockBean clockBean : mPeriodList) {
                // When editing, the alarm is skipped against its own entry by number; a new alarm
                // is checked against all entries.
                if (isNewly || clockBean.getNumber() != mTimeSettingsWether.getNumber()) {
                    int week[] = SmartHomeUtils.parseWeekFlags(clockBean.getServerWeek());
                    if(BaseGatewayViewModel.arrayToWeek(week)==0){
                        week = new int[]{1,1,1,1,1,1,1};
                    }
                    for (int j = 0; j < week.length; j++) {
                        // Times are compared as exact strings, so both sides must use the same
                        // "HH:mm" form.
                        if (week[j] == 1 && (targetWeek[j] == 1) && clockBean.getOpenTime().equals(mTimeSettingsWether.getOpenTime())) {
                            showTimingLimitDialog(clockBean.getNumber());
                            return true;
                        }
                    }
                }
            }
        }
        return false;
    }

    //定时时间段有冲突的情况
    private void showTimingLimitDialog(int number) {
        // Converts the clashing alarm number to its 1-based position in the cached list for
        // display; for example, number 5 at index 1 is shown as 2. If no entry matches, the raw
        // number is shown.
        if (mViewModel.getSettingsLiveData().getValue() != null) {
            List<Query6831SettingsBean.ClockBean> timingList = mViewModel.getSettingsLiveData().getValue().getClockBeanList();
            if (!BaseFragment.isEmpty(timingList)) {
                for (int i = 0; i < timingList.size(); i++) {
                    if (timingList.get(i).getNumber() == number) {
                        number = i + 1;
                    }
                }

                new ConfirmDialog.Builder((BaseActivity) getActivity())
                        .setContent(getString(R.string.timing_conflict_tips, String.valueOf(number)))
                        .setConfirmText(getString(R.string.permission_disagree_confirm))
                        .setCancelText("")
                        .setListener(new ConfirmDialog.ConfirmDialogListener() {
                            @Override
                            public void onConfirm(Dialog dialog) {
                                // Confirming the clash closes the whole editor, and unsaved edits
                                // are dropped.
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
}
