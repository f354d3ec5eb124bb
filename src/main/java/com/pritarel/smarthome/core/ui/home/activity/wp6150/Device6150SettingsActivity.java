/*
 * Settings screen for one 6150 device. It fills the humidify, anion-purify and battery-low
 * controls first from the launch extras and then from a server query, and saves them back on
 * request. It also handles renaming, deleting the device or leaving a share, and choosing the
 * offline save interval. It talks to other screens only through EventBus String[] events whose
 * first element is the event name: it posts requests and receives connection and interval results
 * in onEventMainThread. The widgets hold the humidify and PM2.5 values that get saved, while the
 * battery threshold is kept as text in mBatteryLowValue. All five server requests are bound to the
 * DESTROY event.
 */
package com.pritarel.smarthome.core.ui.home.activity.wp6150;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.SeekBar;

import com.bigkoo.pickerview.view.OptionsPickerView;
import com.trello.rxlifecycle3.android.ActivityEvent;
import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.bean.MostRecently6150SettingsBean;
import com.pritarel.smarthome.core.commons.base.BaseActivity;
import com.pritarel.smarthome.core.commons.network.DataResponse;
import com.pritarel.smarthome.core.commons.network.NetworkObserver;
import com.pritarel.smarthome.core.commons.network.RetrofitClient;
import com.pritarel.smarthome.core.commons.utils.NetworkUtils;
import com.pritarel.smarthome.core.commons.utils.RxSchedulers;
import com.pritarel.smarthome.core.commons.utils.SmartHomeUtils;
import com.pritarel.smarthome.core.databinding.FragmentDevice6150SettingsBinding;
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
import java.util.Locale;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * The lint suppression covers the switch on R.id values in onProgressChanged. The activity is its
 * own seek bar listener, and the humidify bar's progress is always kept 30 below the percentage it
 * shows.
 */
@SuppressLint("NonConstantResourceId")
public class Device6150SettingsActivity extends BaseActivity<FragmentDevice6150SettingsBinding> implements SeekBar.OnSeekBarChangeListener {

    /**
     * Record count used in the days estimate round(1500 / (DAY_MINUTE / interval) * 0.6).
     * DAY_MINUTE is a float, so 1440 / interval does not truncate. Example: interval 5 gives 288
     * per day, 1500 / 288 ≈ 5.21, × 0.6 ≈ 3.125, so 3 days. Interval 240 gives 6 per day, 250, ×
     * 0.6 = 150 days.
     */
    private static final int OFF_LINE_DATA_SAVE_MAX_TIMES = 1500;

    /**
     * 一天的分钟数
     */
    private static final float DAY_MINUTE = 24 * 60;

    /**
     * 设备名称、设备ID
     */
    private String mDeviceName, mDeviceId;

    /**
     * 电池低电量值
     */
    private String mBatteryLowValue = "11.6";

    /**
     * 离线数据保存间隔选择器
     */
    private OptionsPickerView<Integer> mOpvOffLineSaveInterval;

    /**
     * 离线数据保存间隔可选值（分钟）
     */
    private final List<Integer> mIntervalList = new ArrayList<>();

    /**
     * Interval the device last confirmed through the
     * SETTINGS_6150_SET_OFFLINE_SAVE_INTERVAL_RESULT event; it stays 0 until one arrives.
     */
    private int mInterval = 0;

    /**
     * Days estimate matching mInterval; it is written back to the labels when the picker is
     * cancelled after previewing other values.
     */
    private int mSaveDays = 0;

    /**
     * Read from the "mCarVol" extra. Above 18 it selects the 20–23.2 V battery-low range,
     * otherwise the 8–11.6 V range.
     */
    private float mCarVol;

    /**
     * Passed unchanged, with the device id, address and share id, to the single-device location
     * screen.
     */
    private String mHomeId;

    private String mDeviceMac;

    /**
     * 共享设备时的ID
     */
    private String mSharedId;

    /**
     * Posted after a successful save with six values in this order: isHumid, humidValue, isAnion,
     * pm25Value, isLowVoltage, lowVoltageValue.
     */
    public static final String DEVICE_6150_SETTINGS_CHANGE = "DEVICE_6150_SETTINGS_CHANGE";
    /**
     * 连接状态
     */
    private volatile boolean mDeviceConnectFlags = false;
    /**
     * Extra key for the connection state at launch; later changes arrive as connect and disconnect
     * events in onEventMainThread and overwrite it.
     */
    public static final String ARGUMENT_DEVICE_CONNECT_STATE = "argument_device_connect_state";

    @Override
    public FragmentDevice6150SettingsBinding createViewBinding() {
        return FragmentDevice6150SettingsBinding.inflate(getLayoutInflater());
    }

    @Override
    public int getTitleBarId() {
        return 0;
    }

    @Override
    protected boolean statusBarDarkFont() {
        return false;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // getExtras() is used without a null check, so the activity must be started with a Bundle.
        Bundle configData = getIntent().getExtras();
        mDeviceConnectFlags = configData.getBoolean(ARGUMENT_DEVICE_CONNECT_STATE, false);
        mDeviceId = configData.getString("deviceId");
        mDeviceName = configData.getString("btName");
        mCarVol = configData.getFloat("mCarVol");
        mHomeId = configData.getString("homeId");
        mDeviceMac = configData.getString("btAddress");
        mSharedId = configData.getString("sharedId");
        // A non-empty sharedId marks a shared device: the delete button turns into an exit-share
        // action and the sharing-management entry is hidden.
        if (!TextUtils.isEmpty(mSharedId)) {
            binding.tv6150SettingsDeleteDevice.setText(getString(R.string.exit_shared));
            getUiDelegate().hideView(binding.llSettingsDeviceShared);
        }
        binding.tv6150SettingsDeviceName.setText(mDeviceName);
    }

    @Override
    public void initView() {
        // Builds the interval picker and asks the device screen for the current interval before
        // any click can open the picker.
        initOfflineSaveIntervalDialog();
    }

    @SuppressLint({"CheckResult", "ClickableViewAccessibility"})
    @Override
    public void setListener() {
        // Paired with the unregister in onDestroy so the bus holds no reference to a destroyed
        // activity.
        EventBus.getDefault().register(this);
        rxClickById(R.id.ll_settings_device_shared)
                .subscribe(o -> {
                    // Sharing management needs the device id; without one the click does nothing.
                    if (!TextUtils.isEmpty(mDeviceId)) {
                        final Intent userManage = new Intent(getApplication(), SharedUserManageActivity.class);
                        userManage.putExtra("ACTIVITY_SHARED_USER_MANAGE_TITLE", mDeviceName);
                        userManage.putExtra("ACTIVITY_SHARED_USER_MANAGE_ID", mDeviceId);
                        startActivity(userManage);
                    }
                });
        binding.ll6150LocationManager.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final Bundle bundle = new Bundle();
                bundle.putString("homeId", mHomeId);
                bundle.putString("deviceId", mDeviceId);
                bundle.putString("btAddress", mDeviceMac);
                bundle.putString("sharedId", mSharedId);
                startActivity(SingleDeviceLocationActivity.class, bundle);
            }
        });
        // Returning true consumes the touch, so the save click subscribed below never fires while
        // disconnected or offline. Returning false lets normal click handling continue.
        binding.tv6150Save.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (!mDeviceConnectFlags) {
                    getUiDelegate().showToastDialog(getString(R.string.no_device_connected), ToastDialog.Type.WARN);
                    return true;
                } else if (!NetworkUtils.isNetworkAvailable(Device6150SettingsActivity.this)) {
                    getUiDelegate().showToastDialog(getString(R.string.check_your_net_state), ToastDialog.Type.ERROR);
                    return true;
                }
                return false;
            }
        });
        rxClickById(R.id.cv_6150_settings_device_name)
                .subscribe(o -> {
                    // Shared users may not rename; isNotSharedDevice has already shown the
                    // no-permission prompt when it returns false.
                    if (!isNotSharedDevice()) return;
                    new InputDialog.InputDialogBuilder(Device6150SettingsActivity.this).setTitle(getString(R.string.dialog_title_input_device_name))
                            .setContent(mDeviceName)
                            .setConfirmText(getString(R.string.dialog_confirm))
                            .setCancelText(getString(R.string.dialog_cancel))
                            .setListener(new InputDialog.InputDialogListener() {
                                @Override
                                public void onCancel(Dialog dialog) {
                                }

                                @Override
                                public void onConfirm(Dialog dialog, String token) {
                                    // An empty name is rejected with a warning and no request is
                                    // sent; a valid name is sent with an empty description.
                                    if (TextUtils.isEmpty(token)) {
                                        getUiDelegate().showToastDialog(getString(R.string.device_name_null), ToastDialog.Type.WARN);
                                        return;
                                    }
                                    // 更新设备名称
                                    if (!TextUtils.isEmpty(mDeviceId))
                                        updateEquipment(mDeviceId, token, "");
                                }
                            })
                            .show();
                });
        rxClickById(R.id.iv_6150_settings_back)
                .subscribe(o -> onBackPressed());
        rxClickById(R.id.tv_6150_save)
                .subscribe(o -> {
                    update6150PurifierEquipment();
                });
        // This click only posts the SETTINGS_6150_CORRECT event; any work is done by whatever
        // subscriber handles it.
        rxClickById(R.id.tv_6150_settings_device_correct)
                .subscribe(o -> {
                    EventBus.getDefault().post(new String[]{"Device6150Activity.SETTINGS_6150_CORRECT"});
                });
        rxClickById(R.id.tv_6150_settings_delete_device)
                .subscribe(o -> {
                    new ConfirmDialog.Builder(Device6150SettingsActivity.this).setTitle(getString(R.string.dialog_title_prompt))
                            .setContent(getString(R.string.confirm_delete_device))
                            .setConfirmText(getString(R.string.dialog_confirm))
                            .setCancelText(getString(R.string.dialog_cancel))
                            .setListener(new ConfirmDialog.ConfirmDialogListener() {
                                @Override
                                public void onConfirm(Dialog dialog) {
                                    // sharedId takes precedence: a shared device is left by
                                    // cancelling the share, never by deleting the equipment.
                                    if (!TextUtils.isEmpty(mSharedId)) {
                                        exitShared(mSharedId);
                                    } else if (!TextUtils.isEmpty(mDeviceId)) {
                                        deleteEquipment(mDeviceId);
                                    }
                                }

                                @Override
                                public void onCancel(Dialog dialog) {
                                }
                            })
                            .show();
                });
        rxClickById(R.id.tv_6150_settings_battery_low)
                .subscribe(o -> {
                    new InputDialog.InputDialogBuilder(Device6150SettingsActivity.this).setTitle(getString(R.string.dialog_title_input_device_battery_low))
                            .setContent(mBatteryLowValue)
                            .setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_NUMBER_FLAG_SIGNED)
                            .setConfirmText(getString(R.string.dialog_confirm))
                            .setCancelText(getString(R.string.dialog_cancel))
                            .setListener(new InputDialog.InputDialogListener() {
                                @Override
                                public void onCancel(Dialog dialog) {
                                    dialog.dismiss();
                                }

                                @Override
                                public void onConfirm(Dialog dialog, String batteryLow) {
                                    if (TextUtils.isEmpty(batteryLow)) {
                                        getUiDelegate().showToastDialog(getString(R.string.device_battery_low_null), ToastDialog.Type.WARN);
                                        return;
                                    }
                                    // The input type allows signs and decimals, but text such as
                                    // "-" or "." still fails to parse, so it is treated like empty
                                    // input.
                                    final float value;
                                    try {
                                        value = Float.parseFloat(batteryLow);
                                    } catch (NumberFormatException e) {
                                        getUiDelegate().showToastDialog(getString(R.string.device_battery_low_null), ToastDialog.Type.WARN);
                                        return;
                                    }
                                    String errStr = "";
                                    // Example: mCarVol 12.4 with input 12 falls outside 8–11.6, so
                                    // the 12 V range hint is shown. Input 10.5 would be accepted.
                                    if (mCarVol > 18f) {
                                        if (value < 20f || value > 23.2f) {
                                            errStr = getString(R.string.device_battery_24_range_hint);
                                        }
                                    } else {
                                        if (value < 8f || value > 11.6f) {
                                            errStr = getString(R.string.device_battery_12_range_hint);
                                        }
                                    }
                                    // An out-of-range value shows only a one-button prompt and
                                    // returns, so mBatteryLowValue and the label keep their old
                                    // values.
                                    if (!TextUtils.isEmpty(errStr)) {
                                        new ConfirmDialog.Builder(Device6150SettingsActivity.this)
                                                .setTitle(getString(R.string.dialog_title_prompt))
                                                .setContent(errStr)
                                                .setConfirmText(getString(R.string.dialog_confirm))
                                                .setCancelText("")
                                                .setListener(new ConfirmDialog.ConfirmDialogListener() {
                                                    @Override
                                                    public void onConfirm(Dialog dialog) {
                                                        dialog.dismiss();
                                                    }

                                                    @Override
                                                    public void onCancel(Dialog dialog) {
                                                        dialog.dismiss();
                                                    }
                                                })
                                                .show();
                                        return;
                                    }
                                    // The raw text is stored and later sent by
                                    // update6150PurifierEquipment, while the label shows one
                                    // decimal; for example "9" is stored but shown as "9.0 V".
                                    mBatteryLowValue = batteryLow;
                                    binding.tv6150SettingsBatteryLow.setText(
                                            String.format(Locale.ENGLISH, "%.1f", Float.parseFloat(batteryLow))
                                                    .concat(" ").concat("V"));
                                }
                            })
                            .show();
                });
        // Both bars report to onProgressChanged, which keeps their value labels in step while
        // dragging.
        binding.skb6150SettingsHumidify.setOnSeekBarChangeListener(this);
        binding.skb6150SettingsAnionPurify.setOnSeekBarChangeListener(this);
        // Fills the controls from the extras first; query6150PurifierEquipment at the end of this
        // method overwrites them when the server returns a result.
        setCurrentSettingData();
        rxClickById(R.id.cv_6150_settings_info)
                .subscribe(o -> {
                    // Forwards the complete launch extras to the info screen.
                    startActivity(DeviceTypeInfoActivity.class, getIntent().getExtras());
                });
        rxClickById(R.id.rl_6150_settings_save_interval)
                .subscribe(o -> {
                    // Preselects the confirmed interval. indexOf returns -1 when no list entry
                    // equals mInterval, for example while it is still 0.
                    mOpvOffLineSaveInterval.setSelectOptions(mIntervalList.indexOf(mInterval));
                    mOpvOffLineSaveInterval.show();
                });
        // Fired last, so its reply lands after the extras-based values are in place and replaces
        // them.
        query6150PurifierEquipment();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Receives every String[] event on the main thread. Element 0 is the name, later elements
     * carry data, and names not listed are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(String[] event) {
        switch (event[0]) {
            case "Device6150Activity.CONNECT_6150_DEVICE_SUCCESS":
                mDeviceConnectFlags = true;
                break;
            case "Device6150Activity.CONNECT_6150_DEVICE_FAILURE":
            case "Device6150Activity.DISCONNECT_6150_DEVICE":
                mDeviceConnectFlags = false;
                break;
            case "Device6150Activity.SETTINGS_6150_SET_OFFLINE_SAVE_INTERVAL_RESULT": {
                // event[1] must be an integer string, otherwise parseInt throws. Interval 10 gives
                // 144 per day, 1500 / 144 ≈ 10.42, × 0.6 ≈ 6.25, so 6 days. A 0 interval divides
                // to Infinity and yields 0 days rather than an exception.
                mInterval = Integer.parseInt(event[1]);
                final int days = Math.round(OFF_LINE_DATA_SAVE_MAX_TIMES / (DAY_MINUTE / mInterval) * 0.6f);
                mSaveDays = days;
                setSaveIntervalData(mInterval, days);
                break;
            }
        }
    }

    /**
     * 离线保存的时间间隔
     */
    private void initOfflineSaveIntervalDialog() {
        // The reply comes back as SETTINGS_6150_SET_OFFLINE_SAVE_INTERVAL_RESULT and is handled in
        // onEventMainThread.
        EventBus.getDefault().post(new String[]{"Device6150Activity.READ_6150_SET_OFFLINE_SAVE_INTERVAL"});
        // Clearing before refilling keeps entries from repeating when this runs again; the list
        // holds whatever SmartHomeUtils.rangeList(5, 240) returns.
        if (mIntervalList != null) {
            mIntervalList.clear();
            mIntervalList.addAll(SmartHomeUtils.rangeList(5, 240));
        }
        mOpvOffLineSaveInterval = new OptionsPickerBuilder(this,
                (options, option2, option3, v) -> {
                    final int interval = mIntervalList.get(options);
                    EventBus.getDefault().post(new String[]{"Device6150Activity.SETTINGS_6150_SET_OFFLINE_SAVE_INTERVAL", String.valueOf(interval)});
                })
                .addOnCancelClickListener(v -> setSaveIntervalData(mInterval, mSaveDays))
                .setOptionsSelectChangeListener((options1, options2, options3) -> {
                    // Scrolling previews the interval and its day estimate on the labels without
                    // touching mInterval; the cancel listener above restores the confirmed pair.
                    final int interval = mIntervalList.get(options1);
                    setSaveIntervalData(interval, Math.round(OFF_LINE_DATA_SAVE_MAX_TIMES
                            / (DAY_MINUTE / interval) * 0.6f));
                })
                .isAlphaGradient(true)
                .setOutSideCancelable(false)
                .setTitleText(getString(R.string.off_line_data_save_interval_time_title))
                .build();
        // The picker shows the Integer entries, and the selected option index maps back through
        // mIntervalList.get.
        mOpvOffLineSaveInterval.setPicker(mIntervalList);
    }

    /**
     * Returns true for an owned device. For a shared one it shows a no-permission prompt, whose
     * buttons do nothing extra, and returns false.
     */
    private boolean isNotSharedDevice() {
        if (!TextUtils.isEmpty(mSharedId)) {
            new ConfirmDialog.Builder(Device6150SettingsActivity.this).setTitle(getString(R.string.dialog_title_prompt))
                    .setContent(getString(R.string.shared_no_permission_tips))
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
     * Flags use "0" for on, so a switch is checked only when its extra is exactly "0". Missing
     * values default to 60 % humidity, 40 for PM2.5 and 11.6 V. Non-numeric humidity or PM2.5
     * extras make parseInt throw.
     */
    private void setCurrentSettingData() {
        final Bundle mConfigData = getIntent().getExtras();
        if (mConfigData == null) return;
        mConfigData.getString("id");
        final String isHumid = mConfigData.getString("isHumid");
        final String humidValue = mConfigData.getString("humidValue");
        final String isAnion = mConfigData.getString("isAnion");
        final String pm25Value = mConfigData.getString("pm25Value");
        final String isLowVoltage = mConfigData.getString("isLowVoltage");
        final String lowVoltageValue = mConfigData.getString("lowVoltageValue");
        binding.swb6150SettingsHumidify.setChecked(!TextUtils.isEmpty(isHumid) && "0".equals(isHumid));
        int value = Integer.parseInt(TextUtils.isEmpty(humidValue) ? "60" : humidValue);
        // Undoes the offset: 60 % is set as progress 30, and saving adds the 30 back.
        binding.skb6150SettingsHumidify.setProgress(value - 30);
        binding.tv6150SettingsHumidify.setText(String.valueOf(value).concat(getString(R.string.unit_humidity)));

        binding.swb6150SettingsAnionPurify.setChecked(!TextUtils.isEmpty(isAnion) && "0".equals(isAnion));
        value = Integer.parseInt(TextUtils.isEmpty(pm25Value) ? "40" : pm25Value);
        binding.skb6150SettingsAnionPurify.setProgress(value);
        binding.tv6150SettingsAnionPurify.setText(String.valueOf(value).concat(getString(R.string.unit_ugm3)));

        binding.swb6150SettingsBatteryLow.setChecked(!TextUtils.isEmpty(isLowVoltage) && "0".equals(isLowVoltage));
        // The English locale keeps a dot as the decimal mark, so "11" becomes "11.0" in the label
        // and in what is sent on save.
        mBatteryLowValue = TextUtils.isEmpty(lowVoltageValue) ? "11.6" : String.format(Locale.ENGLISH, "%.1f", Float.parseFloat(lowVoltageValue));
        binding.tv6150SettingsBatteryLow.setText(mBatteryLowValue.concat(" ").concat("V"));
    }

    /**
     * 设置设备日志存储间隔天数
     */
    private void setSaveIntervalData(int interval, int days) {
        // Only rewrites the two labels; callers decide whether the values are confirmed (fields)
        // or a picker preview.
        binding.tv6150SettingsSaveInterval.setText(getString(R.string.off_line_data_save_interval_time, String.valueOf(interval)));
        binding.tv6150SettingsSaveDays.setText(getString(R.string.can_store_data_for_about_seven_days, String.valueOf(days)));
    }

    private void query6150PurifierEquipment() {
        // Work runs on IO and the result is delivered on the main thread. A non-zero code or a
        // null result leaves the extras-based values showing. A missing or null flag here simply
        // leaves its switch unchecked.
        RetrofitClient.getApiService().queryPurifierEquipment(mDeviceId, getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new NetworkObserver<DataResponse<MostRecently6150SettingsBean>>(Device6150SettingsActivity.this, false) {
                    @Override
                    public void onSuccess(DataResponse<MostRecently6150SettingsBean> value) {
                        if (value.getRetCode() == 0 && value.getResult() != null) {
                            final MostRecently6150SettingsBean bean = value.getResult();
                            binding.swb6150SettingsHumidify.setChecked("0".equals(bean.getIsHumid()));
                            int shumValue = Integer.parseInt(TextUtils.isEmpty(bean.getHumidValue()) ? "60" : bean.getHumidValue());
                            binding.skb6150SettingsHumidify.setProgress(shumValue - 30);
                            binding.tv6150SettingsHumidify.setText(String.valueOf(shumValue).concat(getString(R.string.unit_humidity)));

                            binding.swb6150SettingsAnionPurify.setChecked("0".equals(bean.getIsAnion()));
                            shumValue = Integer.parseInt(TextUtils.isEmpty(bean.getPm25Value()) ? "40" : bean.getPm25Value());
                            binding.skb6150SettingsAnionPurify.setProgress(shumValue);
                            binding.tv6150SettingsAnionPurify.setText(String.valueOf(shumValue).concat(getString(R.string.unit_ugm3)));

                            binding.swb6150SettingsBatteryLow.setChecked("0".equals(bean.getIsLowVoltage()));
                            mBatteryLowValue = TextUtils.isEmpty(bean.getLowVoltageValue()) ? "11.6" : String.format(Locale.ENGLISH, "%.1f", Float.parseFloat(bean.getLowVoltageValue()));
                            binding.tv6150SettingsBatteryLow.setText(mBatteryLowValue.concat(" ").concat("V"));
                        }
                    }

                });
    }

    private void update6150PurifierEquipment() {
        // Values are read from the widgets at click time, so whatever the controls show is what
        // gets sent; "0" means on, as in the loading code.
        final Map<String, Object> params = new HashMap<>(3);
        params.put("id", mDeviceId);
        params.put("isHumid", binding.swb6150SettingsHumidify.isChecked() ? "0" : "1");
        // The +30 reverses the humidity bar offset: progress 25 is sent as 55.
        params.put("humidValue", binding.skb6150SettingsHumidify.getProgress() + 30);
        params.put("isAnion", binding.swb6150SettingsAnionPurify.isChecked() ? "0" : "1");
        params.put("pm25Value", binding.skb6150SettingsAnionPurify.getProgress());
        params.put("isLowVoltage", binding.swb6150SettingsBatteryLow.isChecked() ? "0" : "1");
        params.put("lowVoltageValue", mBatteryLowValue);
        RetrofitClient.getApiService()
                .updatePurifierEquipment(params, getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new NetworkObserver<DataResponse>(Device6150SettingsActivity.this, false) {
                    @Override
                    public void onSuccess(DataResponse value) {
                        // The broadcast re-reads the widgets, so it matches the sent values unless
                        // a control was moved while the request was running.
                        if (value.getRetCode() == 0) {
                            EventBus.getDefault().post(new String[]{DEVICE_6150_SETTINGS_CHANGE,
                                    binding.swb6150SettingsHumidify.isChecked() ? "0" : "1", String.valueOf(binding.skb6150SettingsHumidify.getProgress() + 30),
                                    binding.swb6150SettingsAnionPurify.isChecked() ? "0" : "1", String.valueOf(binding.skb6150SettingsAnionPurify.getProgress()),
                                    binding.swb6150SettingsBatteryLow.isChecked() ? "0" : "1", mBatteryLowValue});
                            getUiDelegate().showToastDialog(getString(R.string.delete_6150_set_success), ToastDialog.Type.FINISH);
                        } else {
                            getUiDelegate().showToastDialog(getString(R.string.update_failed), ToastDialog.Type.WARN);
                        }
                    }

                });
    }

    private void deleteEquipment(String id) {
        // Reply handling is in DeleteDeviceCallback, which shows the "deleting" dialog text and
        // goes home after success.
        RetrofitClient.getApiService()
                .deleteEquipment(id, getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new DeleteDeviceCallback(this, this, true, getString(R.string.deleting_device)));
    }

    private void exitShared(final String sharedId) {
        // On code 0 this posts the homepage refresh and closes this screen when the toast listener
        // fires, instead of navigating home as a delete does. Other codes show nothing.
        RetrofitClient.getApiService()
                .cancelShare2(sharedId, getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new NetworkObserver<DataResponse<JSONObject>>(Device6150SettingsActivity.this, true, getString(R.string.deleting_device)) {
                    @Override
                    public void onSuccess(DataResponse<JSONObject> value) {
                        if (value.getRetCode() == 0) {
                            EventBus.getDefault().post(new String[]{"HomepageFragment.REFRESH_HOMEPAGE_DATA"});
                            getUiDelegate().showToastDialog(getString(R.string.delete_device_success), ToastDialog.Type.FINISH,
                                    dialog -> finish());
                        }
                    }
                });
    }

    /**
     * 更新设备名称
     */
    private void updateEquipment(String id, final String name, String describe) {
        // mDeviceName and the label change only after return code 0, so a failed rename keeps the
        // old name. The new name is also posted for the device screen.
        final Map<String, Object> params = new HashMap<>(3);
        params.put("id", id);
        params.put("name", name);
        params.put("describe", describe);
        RetrofitClient.getApiService().updateEquipment(params, getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new NetworkObserver<DataResponse>(Device6150SettingsActivity.this, true, getString(R.string.updating_device)) {
                    @Override
                    public void onSuccess(DataResponse value) {
                        if (value.getRetCode() == 0) {
                            mDeviceName = name;
                            binding.tv6150SettingsDeviceName.setText(name);
                            EventBus.getDefault().post(new String[]{"Device6150Activity.SETTINGS_6150_UPDATE_DEVICE_NAME", name});
                            EventBus.getDefault().post(new String[]{"HomepageFragment.REFRESH_HOMEPAGE_DATA"});
                            getUiDelegate().showToastDialog(getString(R.string.update_device_success), ToastDialog.Type.FINISH);
                        }
                    }

                });
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Runs for drags and for setProgress calls alike. Humidify shows progress + 30 (progress
        // 20 shows 50), PM2.5 shows progress directly, and any other bar is ignored.
        switch (seekBar.getId()) {
            case R.id.skb_6150_settings_humidify:
                binding.tv6150SettingsHumidify.setText(String.valueOf(progress + 30).concat(getString(R.string.unit_humidity)));
                break;
            case R.id.skb_6150_settings_anion_purify:
                binding.tv6150SettingsAnionPurify.setText(String.valueOf(progress).concat(getString(R.string.unit_ugm3)));
                break;
            default:
                break;
        }
    }

    /**
     * Nothing to do on touch start or stop, because the labels already follow every progress
     * change in onProgressChanged.
     */
    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }
}
