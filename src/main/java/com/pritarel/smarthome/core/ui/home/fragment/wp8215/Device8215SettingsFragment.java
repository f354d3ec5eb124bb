package com.pritarel.smarthome.core.ui.home.fragment.wp8215;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.SeekBar;

import com.bigkoo.pickerview.view.OptionsPickerView;
import com.google.gson.JsonObject;
import com.trello.rxlifecycle3.android.FragmentEvent;
import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.bean.QueryPhotoEquipmentBean;
import com.pritarel.smarthome.core.commons.base.BaseFragment;
import com.pritarel.smarthome.core.commons.network.DataResponse;
import com.pritarel.smarthome.core.commons.network.NetworkObserver;
import com.pritarel.smarthome.core.commons.network.RetrofitClient;
import com.pritarel.smarthome.core.commons.utils.GsonUtils;
import com.pritarel.smarthome.core.commons.utils.PrefsUtils;
import com.pritarel.smarthome.core.commons.utils.RxSchedulers;
import com.pritarel.smarthome.core.constant.Constant;
import com.pritarel.smarthome.core.databinding.FragmentDevicePhotoFramesSettingsBinding;
import com.pritarel.smarthome.core.ui.home.activity.DeviceConnectTypeSelectActivity;
import com.pritarel.smarthome.core.ui.home.activity.wp8215.Device8215Activity;
import com.pritarel.smarthome.core.ui.info.activity.DeviceTypeInfoActivity;
import com.pritarel.smarthome.core.ui.share.activity.SharedUserManageActivity;
import com.pritarel.smarthome.core.ui.share.activity.SingleDeviceLocationActivity;
import com.pritarel.smarthome.core.view.dialog.ConfirmDialog;
import com.pritarel.smarthome.core.view.dialog.InputDialog;
import com.pritarel.smarthome.core.view.dialog.ToastDialog;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * Expects its arguments bundle to carry the keys read in initView ("deviceId", "gateWayMac",
 * "btName", "homeId", "btAddress", "sharedId", "deviceCanDelete"), so it is built through
 * newFragment with that bundle.
 */
@SuppressLint("NonConstantResourceId")
public class Device8215SettingsFragment extends BaseFragment<FragmentDevicePhotoFramesSettingsBinding> {
    /**
     * Posted as the only element of a String[] event when the back icon is tapped.
     */
    public static final String ON_BACK_PRESSED_8215_SETTING = "ON_BACK_PRESSED_8215_SETTING";
    /**
     * Record capacity used for the day estimate days = round(1500 / (1440 / interval)); at a
     * 5-minute interval 1440 / 5 = 288 records per day and 1500 / 288 ≈ 5.21, which rounds to 5
     * days.
     */
    private static final int OFF_LINE_DATA_SAVE_MAX_TIMES = 1500;
    // 模块会存的 1440 分钟的数据量 1 天
    private static final float DAY_MINUTE = 1440;
    /**
     * Server id from the "deviceId" argument; it also forms the suffix of the preferences key that
     * holds the offline-save interval.
     */
    private String mDeviceId;
    /**
     * Only checked in Bluetooth mode: with no gateway MAC the communication-time picker is
     * refused.
     */
    private String mGateWayMac;
    /**
     * Name shown at the top; replaced after a confirmed rename and sent as "name" in each settings
     * update.
     */
    private String mBtName;
    // 家庭 id
    private String mHomeId;
    // 设备地址
    private String mDeviceMac;
    /**
     * Null until the activity sends FINISH_SETTINGS data; after a successful save its fields are
     * overwritten with the edited values and it is posted back to the activity as JSON.
     */
    private QueryPhotoEquipmentBean queryPhotoEquipmentSettingsBean;
    // 设备是否支持删除
    private boolean mDeviceCanDelete = true;
    // 设备共享 id
    private String mSharedId;

    /**
     * True when the server query returned status "0"; in 2.4 mode it decides between saving
     * directly and asking the activity to show its offline pop-up, and when false an
     * offline-interval reply triggers a save.
     */
    private boolean m24StatueOk;

    /**
     * Set by Save in BT_2_4 mode; the next communication-time reply from the activity clears it
     * and calls updatePhotoEquipment, so one Save tap produces at most one server update.
     */
    private boolean mSetCommTimeWith24StatueNg;

    /**
     * 模块单次开机时间采样间隔
     */
    private OptionsPickerView mOpvSingleTimeStartUpDuration;
    /**
     * Holds 1..240 after initView, so picker index i stands for value i + 1.
     */
    private List<Integer> mSingleTimeStartUpTimeList = new ArrayList<>();

    /**
     * "0" means the alarm is on (switch checked) and "1" off; these strings are sent to the server
     * unchanged.
     */
    private String isHumAlarm = "0";
    private String isHighTemAlarm = "0";
    private String isLowTemAlarm = "0";
    private String isMoveAlarm = "0";

    /**
     * Defaults until device data arrives; the humidity value is the seek-bar progress plus 30, the
     * temperature values equal the progress.
     */
    private String humAlarmValue = "40";
    private String highTemAlarmValue = "40";
    private String lowTemAlarmValue = "5";

    /**
     * Unit suffixes appended to the displayed thresholds, loaded in initView.
     */
    private String unitTemp;
    private String unitHum;

    /**
     * Shown in tvPhotoSettingsDistance and sent as "commTime"; the picker limits it to 1..240.
     */
    private int commTime = 1;

    /**
     * operate for Off-line data save interval
     */
    private OptionsPickerView mOpvOffLineSaveInterval;

    // 保存数据采样间隔
    private int mInterval = 1;
    // 保存天数
    private int mSaveDays = 0;

    /**
     * Offline-save interval choices 1..240; the day estimate divides 1440 minutes by the chosen
     * value, so these are minutes.
     */
    private List<Integer> mIntervalList = new ArrayList<>();

    @Override
    public FragmentDevicePhotoFramesSettingsBinding createViewBinding(LayoutInflater inflater, ViewGroup parent) {
        return FragmentDevicePhotoFramesSettingsBinding.inflate(inflater, parent, false);
    }

    @Override
    public int getTitleBarId() {
        return 0;
    }

    /**
     * Uses the name read in initView, shows the current communication time, and outside Bluetooth
     * mode asks the activity for stored data over the EventBus, then runs the server status query
     * 200 ms later on the message handler.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        if (!TextUtils.isEmpty(mBtName)) {
            binding.tvPhotoSettingsDeviceName.setText(mBtName);
        }

        binding.tvPhotoSettingsDistance.setText(String.valueOf(commTime));
        // 2.4 数据查询
        if (Device8215Activity.vsonDeviceConnectType != Constant.VSON_DEVICE_CONNECT_TYPE.TYPE_BT) {
            EventBus.getDefault().post(new String[]{"Device8215Activity.SETTINGS_8215_QEQUEST_DATA"});

            getMessageHandler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    queryEquipmentOne(mDeviceId);
                }
            }, 200);
        }
    }

    /**
     * An empty id shows an error toast and sends no request; otherwise the result sets m24StatueOk
     * and refreshes the controls.
     */
    private void queryEquipmentOne(String id) {
        if (TextUtils.isEmpty(id)) {
            getUiDelegate().showToastDialog("查询设备失败，id错误", ToastDialog.Type.ERROR);
            return;
        }
        RetrofitClient.getApiService().queryEquipmentOne(id, getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new NetworkObserver<DataResponse<JsonObject>>(activity, false) {
                    @Override
                    public void onSuccess(DataResponse<JsonObject> response) {
                        if (response.getRetCode() == 0 && response.getResult() != null) {
                            JsonObject jo = response.getResult();
                            // A result without an "id" member leaves m24StatueOk unchanged and
                            // skips the control refresh.
                            if (jo.get("id") == null) {
                                return;
                            }
                            String status = jo.get("status").getAsString();

                            // Only the exact string "0" counts as OK; any other status clears the
                            // flag, and both branches refresh the controls.
                            if ("0".equals(status)) {
                                m24StatueOk = true;
                                setButtonEnable();
                            } else {
                                m24StatueOk = false;
                                setButtonEnable();
                            }
                        }
                    }
                });
    }

    /**
     * In Bluetooth mode only the Wi-Fi card is shown; in every other mode the four alarm switches
     * and three seek bars are enabled. It runs from initView, after the status query and after the
     * activity reports a connection.
     */
    private void setButtonEnable() {
        if (Device8215Activity.vsonDeviceConnectType == Constant.VSON_DEVICE_CONNECT_TYPE.TYPE_BT) {
            binding.cvPhotoSettingsDeviceWifi.setVisibility(View.VISIBLE);
        } else {
            binding.swbSettingsHumidification.setEnabled(true);
            binding.swbSettingsHighTemperature.setEnabled(true);
            binding.swbSettingsLowerTemperature.setEnabled(true);
            binding.swbSettingsMoveReport.setEnabled(true);

            binding.skbSettingsHumidification.setEnabled(true);
            binding.skbSettingsHighTemperature.setEnabled(true);
            binding.skbSettingsLowerTemperature.setEnabled(true);
        }
    }

    @Override
    public void initView() {
        // Loads unit strings, reads the arguments, adapts the layout for shared devices, fills
        // both picker lists and restores the offline-save interval from preferences.
        unitTemp = getResources().getString((R.string.unit_temperature));
        unitHum = getResources().getString((R.string.unit_humidity));
        hideProductInfo(binding.cv8215SettingsInfo);
        EventBus.getDefault().register(this);

        mDeviceId = getArguments().getString("deviceId");
        mGateWayMac = getArguments().getString("gateWayMac");
        mBtName = getArguments().getString("btName");
        mHomeId = getArguments().getString("homeId");
        mDeviceMac = getArguments().getString("btAddress");
        mSharedId = getArguments().getString("sharedId");
        mDeviceCanDelete = getArguments().getBoolean("deviceCanDelete", true);

        // For a shared device the delete button becomes "exit shared" and the share-manager row is
        // hidden; the delete confirm checks mSharedId again to choose exitShared over
        // deleteEquipment.
        if (!TextUtils.isEmpty(mSharedId)) {
            // 共享处理
            binding.tv8215SettingsDeleteDevice.setText(getString(R.string.exit_shared));
            getUiDelegate().hideView(binding.llSettingsDeviceShared);
        }

        if (mSingleTimeStartUpTimeList != null) {
            mSingleTimeStartUpTimeList.clear();
            // The loop stops before 241, so the list holds 1..240.
            for (int i = 1; i < 241; i++) {
                mSingleTimeStartUpTimeList.add(i);
            }
        }

        if (mIntervalList != null) {
            mIntervalList.clear();
            mIntervalList.addAll(getOffLineSaveIntervalData());
        }

        // The key is "8215_offline_save_record_interval" plus the device id, so each device keeps
        // its own interval; with nothing stored it falls back to 5.
        mInterval = (int) PrefsUtils.getDataPref(activity, "8215_offline_save_record_interval".concat(mDeviceId), 5);
        // Float division is used because DAY_MINUTE is a float; for an interval of 1, 1500 / 1440
        // ≈ 1.04 rounds to 1 day, for 240, 1440 / 240 = 6 and 1500 / 6 gives 250 days.
        mSaveDays = Math.round(OFF_LINE_DATA_SAVE_MAX_TIMES / (DAY_MINUTE / mInterval));
        setSaveIntervalData(mInterval, mSaveDays);
        setButtonEnable();
    }

    /**
     * Builds a fresh list of 1..240 inclusive, the same range as the communication-time list.
     */
    private List<Integer> getOffLineSaveIntervalData() {
        List<Integer> list = new ArrayList<>();
        for (int i = 1; i <= 240; i++) {
            list.add(i);
        }
        return list;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initView.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(String[] cmdValue) {
        // The first array element is the command key; the cases that use cmdValue[1] read their
        // payload from it.
        switch (cmdValue[0]) {
            case "Device8215Activity.CONNECT_8215_DEVICE_SUCCESS":
                setButtonEnable();
                break;
            // Adopts the communication time the activity reports; an empty or missing payload is
            // ignored.
            case "Device8215Activity.SETTINGS_PHOTO_COMMUN_INSTANCE_INTERVAL":
                if (cmdValue.length > 1 && !TextUtils.isEmpty(cmdValue[1])) {
                    commTime = Integer.parseInt(cmdValue[1]);
                    binding.tvPhotoSettingsDistance.setText(cmdValue[1]);

                    // Completes a save that Save started in BT_2_4 mode, once the device side has
                    // answered with the time.
                    if (mSetCommTimeWith24StatueNg) {
                        mSetCommTimeWith24StatueNg = false;
                        updatePhotoEquipment();
                    }
                }
                break;
            case "Device8215Activity.SETTINGS_8215_REQUEST_OFFLINE_SAVE_INTERVAL":
                // Example: a reply of 10 gives 1440 / 10 = 144 records per day and 1500 / 144 ≈
                // 10.42, shown as 10 days.
                mInterval = Integer.parseInt(cmdValue[1]);
                mSaveDays = Math.round(OFF_LINE_DATA_SAVE_MAX_TIMES / (DAY_MINUTE / mInterval));
                setSaveIntervalData(mInterval, mSaveDays);
                // When the 2.4 status is not OK the new interval is pushed to the server at once,
                // together with all other current settings.
                if (!m24StatueOk) {
                    updatePhotoEquipment();
                }
                break;
            case "Device8215Activity.FINISH_SETTINGS_8215_QEQUEST_DATA":
                // cmdValue[1] holds the device data as JSON; it is kept for the post-save update
                // and applied to the controls.
                queryPhotoEquipmentSettingsBean = GsonUtils.getInstance().getGson().fromJson(cmdValue[1], QueryPhotoEquipmentBean.class);
                initSwb(queryPhotoEquipmentSettingsBean);
                break;
            default:
                break;
        }
    }

    /**
     * A null bean changes nothing; each field is copied only when non-empty (or non-null for
     * commTime), so missing fields keep their current value.
     */
    private void initSwb(QueryPhotoEquipmentBean queryBean) {
        if (queryBean == null) {
            return;
        }

        if (!TextUtils.isEmpty(queryBean.getIsHumAlarm())) {
            isHumAlarm = queryBean.getIsHumAlarm();
            // The switch is checked when the flag parses to 0, matching the listener that stores
            // "0" for checked.
            binding.swbSettingsHumidification.setChecked(Integer.parseInt(isHumAlarm) == 0);
        }

        if (!TextUtils.isEmpty(queryBean.getHumAlarmValue())) {
            humAlarmValue = queryBean.getHumAlarmValue();
            if (!TextUtils.isEmpty(humAlarmValue)) {
                // Reverses the +30 offset of the humidity seek bar; a stored value of 40 sets
                // progress 10.
                binding.skbSettingsHumidification.setProgress(Integer.parseInt(humAlarmValue) - 30);
                binding.tvSettingsHumidification.setText(humAlarmValue.concat(unitHum));
            }

        }

        if (!TextUtils.isEmpty(queryBean.getIsHighTemAlarm())) {
            isHighTemAlarm = queryBean.getIsHighTemAlarm();
            binding.swbSettingsHighTemperature.setChecked(Integer.parseInt(isHighTemAlarm) == 0);
        }

        if (!TextUtils.isEmpty(queryBean.getHighTemAlarmValue())) {
            highTemAlarmValue = queryBean.getHighTemAlarmValue();
            if (!TextUtils.isEmpty(highTemAlarmValue)) {
                // Temperature thresholds map one to one onto seek-bar progress.
                binding.skbSettingsHighTemperature.setProgress(Integer.parseInt(highTemAlarmValue));
                binding.tvSettingsHighTemperature.setText(highTemAlarmValue.concat(unitTemp));
            }
        }

        if (!TextUtils.isEmpty(queryBean.getIsLowTemAlarm())) {
            isLowTemAlarm = queryBean.getIsLowTemAlarm();
            binding.swbSettingsLowerTemperature.setChecked(Integer.parseInt(isLowTemAlarm) == 0);
        }

        if (!TextUtils.isEmpty(queryBean.getLowTemAlarmValue())) {
            lowTemAlarmValue = queryBean.getLowTemAlarmValue();
            if (!TextUtils.isEmpty(lowTemAlarmValue)) {
                binding.skbSettingsLowerTemperature.setProgress(Integer.parseInt(lowTemAlarmValue));
                binding.tvSettingsLowerTemperature.setText(lowTemAlarmValue.concat(unitTemp));
            }
        }

        if (!TextUtils.isEmpty(queryBean.getIsMoveAlarm())) {
            isMoveAlarm = queryBean.getIsMoveAlarm();
            binding.swbSettingsMoveReport.setChecked(Integer.parseInt(isMoveAlarm) == 0);
        }

        if (queryBean.getCommTime() != null) {
            commTime = queryBean.getCommTime();
            binding.tvPhotoSettingsDistance.setText(String.valueOf(commTime));
        }

        // The same per-device interval is reread after the device data arrives, with the same
        // 5-minute fallback as in initView.
        mInterval = (int) PrefsUtils.getDataPref(activity, "8215_offline_save_record_interval".concat(mDeviceId), 5);
        mSaveDays = Math.round(OFF_LINE_DATA_SAVE_MAX_TIMES / (DAY_MINUTE / mInterval));
        setSaveIntervalData(mInterval, mSaveDays);
    }

    /**
     * In Bluetooth mode every touch on the alarm switches and seek bars shows a notice instead of
     * changing the control.
     */
    @SuppressLint("ClickableViewAccessibility")
    private void initBtnSettingTip() {
        // 设置点按下的事件
        View.OnTouchListener listener = new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // 1.非蓝牙状态，可以更改参数；
                // 2.蓝牙状态，提示用户不能更改
                if (Device8215Activity.vsonDeviceConnectType == Constant.VSON_DEVICE_CONNECT_TYPE.TYPE_BT) {
                    getUiDelegate().showToastDialog(getString(R.string.blutooth_can_not_change_set), ToastDialog.Type.FINISH);
                    // Returning true consumes the touch so the control keeps its state; returning
                    // false lets the normal handling run.
                    return true;
                }
                return false;
            }
        };

        binding.swbSettingsHumidification.setOnTouchListener(listener);
        binding.swbSettingsHighTemperature.setOnTouchListener(listener);
        binding.swbSettingsLowerTemperature.setOnTouchListener(listener);
        binding.swbSettingsMoveReport.setOnTouchListener(listener);

        binding.skbSettingsHumidification.setOnTouchListener(listener);
        binding.skbSettingsHighTemperature.setOnTouchListener(listener);
        binding.skbSettingsLowerTemperature.setOnTouchListener(listener);
    }

    @SuppressLint("CheckResult")
    @Override
    public void setListener() {
        // Touch guards are attached before the change listeners below.
        initBtnSettingTip();
        // Opens the shared-user manager with the device name and id; an empty id does nothing.
        rxClickById(R.id.ll_settings_device_shared).subscribe(o -> {
            String deviceName = mBtName;
            String iotId = mDeviceId;

            if (TextUtils.isEmpty(iotId)) {
                return;
            }

            Intent intent = new Intent(getContext(), SharedUserManageActivity.class);
            intent.putExtra("ACTIVITY_SHARED_USER_MANAGE_TITLE", deviceName);
            intent.putExtra("ACTIVITY_SHARED_USER_MANAGE_ID", iotId);
            startActivity(intent);
        });

        // Passes the home id, device id, Bluetooth address and shared id on to the location
        // screen.
        binding.ll8215LocationManager.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                bundle.putString("homeId", mHomeId);
                bundle.putString("deviceId", mDeviceId);
                bundle.putString("btAddress", mDeviceMac);
                bundle.putString("sharedId", mSharedId);
                startActivity(SingleDeviceLocationActivity.class, bundle);
            }
        });

        rxClickById(R.id.iv_8215_settings_back).subscribe(o -> EventBus.getDefault().post(new String[]{ON_BACK_PRESSED_8215_SETTING}));

        // In Bluetooth mode the picker opens only when a gateway MAC is known; other modes always
        // open it.
        rxClickById(R.id.rl_photo_setting_times).subscribe(o -> {
            if (Device8215Activity.vsonDeviceConnectType == Constant.VSON_DEVICE_CONNECT_TYPE.TYPE_BT) {
                if (TextUtils.isEmpty(mGateWayMac)) {
                    getUiDelegate().showToastDialog(getString(R.string.blutooth_can_not_change_set), ToastDialog.Type.FINISH);
                    return;
                }
            }

            showSingleTimeDurationDialog();
        });

        rxClickById(R.id.rl_8215_settings_save_interval).subscribe(o -> {
            showOffLineSaveIntervalDialog();
        });


        // Reuses this fragment's own arguments bundle, adds the name, type "8215" and an empty
        // address, starts the connection-type selection and then finishes the host activity.
        rxClickById(R.id.cv_photo_settings_device_wifi).subscribe(o -> {

            Bundle bundle = getArguments();
            bundle.putString("childDeviceName", mBtName);
            bundle.putString("deviceType", "8215");
            bundle.putString("btAddress", "");
            startActivity(DeviceConnectTypeSelectActivity.class, bundle);
            Device8215SettingsFragment.this.activity.finish();
        });

        rxClickById(R.id.cv_photo_settings_device_name).subscribe(o -> {
            // Shared devices get the no-permission notice and cannot be renamed.
            if (!isNotSharedDevice()) {
                return;
            }


            new InputDialog.InputDialogBuilder(activity)
                    .setTitle(getString(R.string.dialog_title_input_device_name))
                    .setInputText(mBtName)
                    .setConfirmText(getString(R.string.dialog_confirm))
                    .setCancelText(getString(R.string.dialog_cancel))
                    .setListener(new InputDialog.InputDialogListener() {
                        @Override
                        public void onConfirm(Dialog dialog, String value) {
                            // TextUtils.isEmpty rejects only null or zero-length input, so a name
                            // of spaces is accepted.
                            if (TextUtils.isEmpty(value)) {
                                getUiDelegate().showToastDialog(getString(R.string.device_name_null), ToastDialog.Type.WARN);
                                return;
                            }
                            // The local name and label change even when there is no device id; the
                            // server is updated only when an id exists.
                            mBtName = value;
                            binding.tvPhotoSettingsDeviceName.setText(value);

                            if (!TextUtils.isEmpty(mDeviceId)) {
                                updateEquipment(mDeviceId, value, "");
                            }
                        }

                        @Override
                        public void onCancel(Dialog dialog) {

                        }
                    })
                    .show();
        });

        rxClickById(R.id.tv_8215_settings_delete_device).subscribe(o -> {
            new ConfirmDialog.Builder(activity)
                    .setTitle(getString(R.string.dialog_title_prompt))
                    .setMessage(getString(R.string.confirm_delete_device))
                    .setConfirmText(getString(R.string.dialog_confirm))
                    .setCancelText(getString(R.string.dialog_cancel))
                    .setListener(new ConfirmDialog.ConfirmDialogListener() {
                        @Override
                        public void onConfirm(Dialog dialog) {
                            // Without delete permission only a notice is shown; its empty cancel
                            // text leaves just the confirm button.
                            if (!mDeviceCanDelete) {
                                new ConfirmDialog.Builder(activity)
                                        .setTitle(getString(R.string.dialog_title_prompt))
                                        .setMessage(getString(R.string.shared_no_permission_tips))
                                        .setConfirmText(getString(R.string.pop_txt_8215_sw_done))
                                        .setCancelText("")
                                        .setListener(new ConfirmDialog.ConfirmDialogListener() {
                                            @Override
                                            public void onConfirm(Dialog dialog) {
                                            }

                                            @Override
                                            public void onCancel(Dialog dialog) {
                                            }
                                        })
                                        .show();
                            } else {
                                if (TextUtils.isEmpty(mSharedId)) {
                                    // delete device
                                    if (!TextUtils.isEmpty(mDeviceId)) {
                                        deleteEquipment(mDeviceId);
                                    }
                                } else {
                                    // exit shared
                                    exitShared(mSharedId);
                                }
                            }
                        }

                        @Override
                        public void onCancel(Dialog dialog) {
                        }
                    })
                    .show();
        });

        // These listeners only store the flags; nothing is sent until Save.
        binding.swbSettingsHumidification.setOnCheckedChangeListener((buttonView, isChecked) -> {
            isHumAlarm = isChecked ? "0" : "1";
        });

        binding.swbSettingsHighTemperature.setOnCheckedChangeListener((buttonView, isChecked) -> {
            isHighTemAlarm = isChecked ? "0" : "1";
        });

        binding.swbSettingsLowerTemperature.setOnCheckedChangeListener((buttonView, isChecked) -> {
            isLowTemAlarm = isChecked ? "0" : "1";
        });

        binding.swbSettingsMoveReport.setOnCheckedChangeListener((buttonView, isChecked) -> {
            isMoveAlarm = isChecked ? "0" : "1";
        });

        // Displays progress + 30, so progress 0 reads 30 and progress 10 reads 40.
        binding.skbSettingsHumidification.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                humAlarmValue = String.valueOf(progress + 30);
                binding.tvSettingsHumidification.setText(humAlarmValue.concat(unitHum));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        binding.skbSettingsHighTemperature.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                highTemAlarmValue = String.valueOf(progress);
                binding.tvSettingsHighTemperature.setText(highTemAlarmValue.concat(unitTemp));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        binding.skbSettingsLowerTemperature.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                lowTemAlarmValue = String.valueOf(progress);
                binding.tvSettingsLowerTemperature.setText(lowTemAlarmValue.concat(unitTemp));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        // Branches on the activity's connection type: 2.4 saves when the status is OK or else asks
        // the activity to show its offline pop-up; Bluetooth shows the success toast without any
        // request; BT_2_4 marks a pending save and asks the activity to apply the communication
        // time first. Other types do nothing.
        binding.tv8215Save.setOnClickListener(v -> {
            if (Device8215Activity.vsonDeviceConnectType == Constant.VSON_DEVICE_CONNECT_TYPE.TYPE_2_4) {
                if (m24StatueOk) {
                    updatePhotoEquipment();
                } else {
                    EventBus.getDefault().post(new String[]{"Device8215Activity.SHOW_8215_OFFLINE_POP"});
                }
            } else if (Device8215Activity.vsonDeviceConnectType == Constant.VSON_DEVICE_CONNECT_TYPE.TYPE_BT) {
                getUiDelegate().showToastDialog(getString(R.string.update_device_success), ToastDialog.Type.FINISH);
            } else if (Device8215Activity.vsonDeviceConnectType == Constant.VSON_DEVICE_CONNECT_TYPE.TYPE_BT_2_4) {
                mSetCommTimeWith24StatueNg = true;
                EventBus.getDefault().post(new String[]{"DevicePhotoFramesActivity.SET_PHOTO_COMMUN_DISTANCE", String.valueOf(commTime)});
            }
        });

        // Hands this fragment's full arguments bundle to the device-type info screen.
        rxClickById(R.id.cv_8215_settings_info).subscribe(o -> {
            startActivity(DeviceTypeInfoActivity.class, getArguments());
        });
    }

    /**
     * Returns true for an unshared device; for a shared one it shows the no-permission notice and
     * returns false.
     */
    private boolean isNotSharedDevice() {
        if (!TextUtils.isEmpty(mSharedId)) {
            new ConfirmDialog.Builder(activity)
                    .setTitle(getString(R.string.dialog_title_prompt))
                    .setMessage(getString(R.string.shared_no_permission_tips))
                    .setConfirmText(getString(R.string.pop_txt_8215_sw_done))
                    .setCancelText("")
                    .setListener(new ConfirmDialog.ConfirmDialogListener() {
                        @Override
                        public void onConfirm(Dialog dialog) {

                        }

                        @Override
                        public void onCancel(Dialog dialog) {

                        }
                    })
                    .show();
            return false;
        }
        return true;
    }


    /**
     * 显示单次开机时长列表
     */
    private void showSingleTimeDurationDialog() {
        // Builds a new picker on each call; choosing a value updates commTime and its label, and
        // outside 2.4 mode also posts the value to the activity, while in 2.4 mode it waits for
        // Save.
        Dialog dialog = (mOpvSingleTimeStartUpDuration = new OptionsPickerBuilder(getActivity(), (options1, options2, options3, v) -> {
            String value = String.valueOf(mSingleTimeStartUpTimeList.get(options1));
            commTime = mSingleTimeStartUpTimeList.get(options1);
            binding.tvPhotoSettingsDistance.setText(value);

            if (Device8215Activity.vsonDeviceConnectType != Constant.VSON_DEVICE_CONNECT_TYPE.TYPE_2_4) {
                EventBus.getDefault().post(new String[]{"DevicePhotoFramesActivity.SET_PHOTO_COMMUN_DISTANCE", String.valueOf(commTime)});
            }
        }).isAlphaGradient(true).build()).getDialog();

        if (dialog != null) {
            // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so the picker spans the full width and
            // sits at the bottom.
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(-1, -2, Gravity.BOTTOM);
            params.leftMargin = 0;
            params.rightMargin = 0;
            mOpvSingleTimeStartUpDuration.getDialogContainerLayout().setLayoutParams(params);

            Window dialogWindow = dialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);
                dialogWindow.setGravity(Gravity.BOTTOM);
                dialogWindow.setDimAmount(0.3f);
            }
        }

        mOpvSingleTimeStartUpDuration.setPicker(mSingleTimeStartUpTimeList);
        // Preselects the current value, clamped to index 0; commTime 120 selects index 119 showing
        // 120.
        mOpvSingleTimeStartUpDuration.setSelectOptions(commTime - 1 > -1 ? commTime - 1 : 0);
        mOpvSingleTimeStartUpDuration.show();
    }

    /***
     * 保存间隔，天数提示
     */
    private void setSaveIntervalData(int interval, int days) {
        // Both labels are filled by format strings with the interval and day count as text.
        binding.tv8215SettingsSaveInterval.setText(getString(R.string.off_line_data_save_interval_time, String.valueOf(interval)));
        binding.tv8215SettingsSaveDays.setText(getString(R.string.can_store_data_for_about_seven_days, String.valueOf(days)));
    }

    private void showOffLineSaveIntervalDialog() {
        // Scrolling previews the interval and day count, confirming outside 2.4 mode posts the
        // choice to the activity (the reply event then stores it), confirming in 2.4 mode stores
        // it in mInterval only, leaving mSaveDays as it was, and cancelling restores the labels.
        Dialog dialog = (mOpvOffLineSaveInterval = new OptionsPickerBuilder(activity, (options1, options2, options3, v) -> {
            // 选中项：setInterval
            if (Device8215Activity.vsonDeviceConnectType != Constant.VSON_DEVICE_CONNECT_TYPE.TYPE_2_4) {
                // 蓝牙发命令
                EventBus.getDefault().post(new String[]{"Device8215Activity.SETTINGS_8215_SET_OFFLINE_SAVE_INTERVAL",
                        String.valueOf(mIntervalList.get(options1))});
            } else {
                mInterval = mIntervalList.get(options1);
            }
        }).addOnCancelClickListener(v -> {
            // Undoes the scroll preview using the stored interval and day count.
            setSaveIntervalData(mInterval, mSaveDays);
        }).setOptionsSelectChangeListener((options1, options2, options3) -> {
            // 滑动滚动条，刷新数据
            int interval = mIntervalList.get(options1);
            // Example: scrolling to 30 gives 1440 / 30 = 48 records per day and 1500 / 48 = 31.25,
            // previewed as 31 days.
            setSaveIntervalData(interval, Math.round(OFF_LINE_DATA_SAVE_MAX_TIMES / (DAY_MINUTE / interval)));
        }).isAlphaGradient(true).setOutSideCancelable(false).setTitleText(getString(R.string.off_line_data_save_interval_time_title)).build()).getDialog();

        if (dialog != null) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(-1, -2, Gravity.BOTTOM);
            params.leftMargin = 0;
            params.rightMargin = 0;
            mOpvOffLineSaveInterval.getDialogContainerLayout().setLayoutParams(params);

            Window dialogWindow = dialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);
                dialogWindow.setGravity(Gravity.BOTTOM);
                dialogWindow.setDimAmount(0.3f);
            }
        }

        mOpvOffLineSaveInterval.setPicker(mIntervalList);
        // The picker always opens on the first entry, 1, not on the current interval.
        mOpvOffLineSaveInterval.setSelectOptions(0);
        mOpvOffLineSaveInterval.show();
    }

    /**
     * shared
     */
    private void exitShared(String sharedId) {
        // On retCode 0 it refreshes the homepage and shows a success toast whose dismissal
        // finishes the host activity; other codes produce no action here.
        RetrofitClient.getApiService().cancelShare2(sharedId, getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new NetworkObserver<DataResponse<JSONObject>>(activity, true,
                        getString(R.string.deleting_device)) {
                    @Override
                    public void onSuccess(DataResponse<JSONObject> response) {
                        if (response.getRetCode() == 0) {
                            EventBus.getDefault().post(new String[]{"HomepageFragment.REFRESH_HOMEPAGE_DATA"});
                            getUiDelegate().showToastDialog(getString(R.string.delete_device_success),
                                    ToastDialog.Type.FINISH,
                                    this::finishActivity);

                        }
                    }

                    private void finishActivity(DialogInterface dialog) {
                        activity.finish();
                    }
                });
    }

    /**
     * Sends only id, name and describe; on success it tells the activity the new name and asks the
     * homepage to refresh.
     */
    private void updateEquipment(String id, final String name, String describe) {
        Map<String, Object> params = new HashMap<>(3);
        params.put("id", id);
        params.put("name", name);
        params.put("describe", describe);
        RetrofitClient.getApiService().updateEquipment(params, getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new NetworkObserver<DataResponse>(activity, true,
                        getString(R.string.updating_device)) {
                    @Override
                    public void onSuccess(DataResponse response) {
                        if (response.getRetCode() == 0) {
                            EventBus.getDefault().post(new String[]{"Device8215Activity.SETTINGS_8215_UPDATE_DEVICE_NAME", name});
                            EventBus.getDefault().post(new String[]{"HomepageFragment.REFRESH_HOMEPAGE_DATA"});
                            getUiDelegate().showToastDialog(getString(R.string.update_device_success), ToastDialog.Type.FINISH);
                        }
                    }
                });
    }

    private void updatePhotoEquipment() {
        // Equal thresholds are allowed: low 5 and high 40 pass, low 45 and high 40 only show a
        // toast and send nothing.
        if (Integer.parseInt(lowTemAlarmValue) > Integer.parseInt(highTemAlarmValue)) {
            getUiDelegate().showShortToast("低温报警值不能高于高温报警值");
        } else {
            // All alarm fields travel as strings; commTime and the offline interval are converted
            // with String.valueOf.
            Map<String, Object> params = new HashMap<>(10);
            params.put("id", mDeviceId);
            params.put("name", mBtName);

            params.put("isHumAlarm", isHumAlarm);
            params.put("humAlarmValue", humAlarmValue);

            params.put("isHighTemAlarm", isHighTemAlarm);
            params.put("highTemAlarmValue", highTemAlarmValue);

            params.put("isLowTemAlarm", isLowTemAlarm);
            params.put("lowTemAlarmValue", lowTemAlarmValue);

            params.put("isMoveAlarm", isMoveAlarm);
            params.put("commTime", String.valueOf(commTime));

            // The offline-save interval is sent as "offlineSavingTime".
            params.put("offlineSavingTime", String.valueOf(mInterval));

            RetrofitClient.getApiService().updatePhotoEquipment(params, getHttpRequestTag())
                    .compose(RxSchedulers.applyIoMainObservable())
                    .compose(bindUntilEvent(FragmentEvent.DESTROY))
                    .subscribe(new NetworkObserver<DataResponse>(activity, true,
                            getString(R.string.updating_device)) {
                        @Override
                        public void onSuccess(DataResponse response) {
                            if (response.getRetCode() == 0) {
                                // The cached bean is updated and re-posted only if the activity's
                                // data has arrived; the success toast shows either way.
                                if (queryPhotoEquipmentSettingsBean != null) {
                                    queryPhotoEquipmentSettingsBean.setName(mBtName);
                                    queryPhotoEquipmentSettingsBean.setIsHumAlarm(isHumAlarm);
                                    queryPhotoEquipmentSettingsBean.setHumAlarmValue(humAlarmValue);
                                    queryPhotoEquipmentSettingsBean.setIsHighTemAlarm(isHighTemAlarm);
                                    queryPhotoEquipmentSettingsBean.setHighTemAlarmValue(highTemAlarmValue);
                                    queryPhotoEquipmentSettingsBean.setIsLowTemAlarm(isLowTemAlarm);
                                    queryPhotoEquipmentSettingsBean.setLowTemAlarmValue(lowTemAlarmValue);
                                    queryPhotoEquipmentSettingsBean.setIsMoveAlarm(isMoveAlarm);

                                    queryPhotoEquipmentSettingsBean.setCommTime(commTime);

                                    EventBus.getDefault().post(new String[]{"Device8215Activity.UPDATE_SETTINGS_8215_DATA",
                                            GsonUtils.getInstance().getGson().toJson(queryPhotoEquipmentSettingsBean)});
                                }

                                getUiDelegate().showToastDialog(getString(R.string.update_device_success), ToastDialog.Type.FINISH);
                            }
                        }
                    });
        }

    }

    /**
     * On retCode 0 it refreshes the homepage and shows a toast whose dismissal finishes the host
     * activity.
     */
    private void deleteEquipment(String id) {
        RetrofitClient.getApiService().deleteEquipment(id, getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new NetworkObserver<DataResponse>(activity, true,
                        getString(R.string.deleting_device)) {
                    @Override
                    public void onSuccess(DataResponse response) {
                        if (response.getRetCode() == 0) {
                            EventBus.getDefault().post(new String[]{"HomepageFragment.REFRESH_HOMEPAGE_DATA"});
                            getUiDelegate().showToastDialog(getString(R.string.delete_device_success),
                                    ToastDialog.Type.FINISH,
                                    this::finishActivity);
                        }
                    }

                    private void finishActivity(DialogInterface dialog) {
                        activity.finish();
                    }
                });
    }

    /**
     * The bundle becomes the fragment arguments that initView reads.
     */
    public static Device8215SettingsFragment newFragment(Bundle args) {
        Device8215SettingsFragment fragment = new Device8215SettingsFragment();
        fragment.setArguments(args);
        return fragment;
    }
}
