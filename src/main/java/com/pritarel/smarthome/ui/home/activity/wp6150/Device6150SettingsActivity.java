/*
 * Settings screen for one device: it shows humidify, anion and low-voltage settings, lets the user
 * edit them with switches, seek bars and input dialogs, and saves them through ApiService. It also
 * renames or deletes the device and opens the location and info screens. Values come first from
 * the intent extras and then from the server query, which overwrites them when it succeeds. Other
 * screens are coordinated through EventBus String[] messages whose first element names the
 * message. Those messages set mDeviceConnectFlags, which gates saving, and carry the offline save
 * interval read from and written to the device.
 */
package com.pritarel.smarthome.ui.home.activity.wp6150;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.os.Bundle;
import android.os.Message;
import android.text.InputType;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;

import c.a.a.h.b;

import com.trello.rxlifecycle3.android.ActivityEvent;
import com.pritarel.smarthome.MainActivity;
import com.pritarel.smarthome.R;
import com.pritarel.smarthome.api.ApiService;
import com.pritarel.smarthome.bean.MostRecently6150SettingsBean;
import com.pritarel.smarthome.commons.base.BaseActivity;
import com.pritarel.smarthome.commons.network.ApiClient;
import com.pritarel.smarthome.commons.network.DataResponse;
import com.pritarel.smarthome.commons.network.ResponseObserver;
import com.pritarel.smarthome.constant.Constant;
import com.pritarel.smarthome.core.util.NetworkUtils;
import com.pritarel.smarthome.core.util.RxSchedulers;
import com.pritarel.smarthome.core.util.WeekUtils;
import com.pritarel.smarthome.ui.info.activity.DeviceTypeInfoActivity;
import com.pritarel.smarthome.ui.share.activity.SingleDeviceLocationActivity;
import com.pritarel.smarthome.view.SwitchButton;
import com.pritarel.smarthome.view.dialog.ConfirmDialog;
import com.pritarel.smarthome.view.dialog.InputDialog;
import com.pritarel.smarthome.view.dialog.ToastDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 6150设置界面
 */

@SuppressLint("NonConstantResourceId")
public class Device6150SettingsActivity extends BaseActivity implements SeekBar.OnSeekBarChangeListener {
    public static final String DEVICE_6150_SETTINGS_CHANGE = "DEVICE_6150_SETTINGS_CHANGE";//修改6150设置
    @BindView(R.id.tv_6150_settings_device_name)
    TextView tv6150SettingsDeviceName;//设置名称控件
    @BindView(R.id.swb_6150_settings_humidify)
    SwitchButton swbHumidify;//加湿
    @BindView(R.id.skb_6150_settings_humidify)
    SeekBar skbHumidify;//加湿控件
    @BindView(R.id.swb_6150_settings_anion_purify)
    SwitchButton swbAnionPurify;//净化
    @BindView(R.id.skb_6150_settings_anion_purify)
    SeekBar skbAnionPurify;//净化控件
    @BindView(R.id.tv_6150_settings_battery_low)
    TextView tvBatteryLow;//低电压控件
    @BindView(R.id.ll_6150_location_manager)
    View mLl6150LocationManager;//车辆定位控件
    @BindView(R.id.tv_6150_save)
    TextView saveTv;//保存
    @BindView(R.id.swb_6150_settings_battery_low)
    SwitchButton swbBatteryLow;
    @BindView(R.id.tv_6150_settings_humidify)
    TextView tvHumidify;
    @BindView(R.id.tv_6150_settings_anion_purify)
    TextView tvAnionPurify;
    @BindView(R.id.tv_6150_settings_save_days)
    TextView tv6150SettingsSaveDays;
    @BindView(R.id.tv_6150_settings_save_interval)
    TextView tv6150SettingsSaveInterval;
    private static final float DAY_MINUTE = 24f * 60f;//一天的分钟
    /**
     * Used with DAY_MINUTE in the save-days formula: days = round(1500 / (1440 / interval) * 0.6),
     * so a shorter interval gives fewer days.
     */
    private static final int OFF_LINE_DATA_SAVE_MAX_TIMES = 60 * 25;//离线数据条数
    private String mDeviceId;
    private String mDeviceName;
    private float mCarVol;
    /**
     * Holds the low-voltage threshold as text. It is shown with a " V" suffix and sent unchanged
     * as lowVoltageValue on save. It is also the fallback when the extras or the server give no
     * value.
     */
    private String mBatteryLowValue = "11.6";
    /**
     * Built in initOfflineSaveIntervalDialog and stays null until then; onSaveIntervalClick uses
     * it.
     */
    private b<Integer> mOpvOffLineSaveInterval;
    /**
     * Filled from WeekUtils.getNumberList(5, 240); picker option indexes are looked up in this
     * list.
     */
    private List<Integer> mIntervalList = new ArrayList<>(); // 存放的离线数据间隔

    /**
     * Stays 0 until a SETTINGS_6150_SET_OFFLINE_SAVE_INTERVAL_RESULT message arrives, and only
     * that handler changes it. mSaveDays is derived from it at the same moment.
     */
    private int mInterval = 0;
    private int mSaveDays = 0;
    /**
     * Extras key that tells this screen whether the device was already connected when it opened.
     */
    public final static String ARGUMENT_DEVICE_CONNECT_STATE = "argument_device_connect_state";
    /**
     * Written by bus events on the main thread and read by the save button's touch listener; while
     * false, saving is blocked.
     */
    private volatile boolean mDeviceConnectFlags = false;
    private String mHomeId;
    private String mDeviceMac;


    @Override
    public void initData(Bundle savedInstanceState) {
        Bundle bundle = getIntent().getExtras();
        // A missing key counts as not connected, so saving stays blocked until a
        // CONNECT_6150_DEVICE_SUCCESS message arrives.
        mDeviceConnectFlags = bundle.getBoolean(ARGUMENT_DEVICE_CONNECT_STATE, false);
        mDeviceId = bundle.getString("deviceId");
        mDeviceName = bundle.getString("btName");
        // Car voltage; onBatteryLowClick uses it to choose between the 12 V and 24 V threshold
        // ranges.
        mCarVol = bundle.getFloat("mCarVol");
        mHomeId = bundle.getString("homeId");
        mDeviceMac = bundle.getString("btAddress");
        tv6150SettingsDeviceName.setText(mDeviceName);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_device_6150_settings;
    }

    @Override
    public int getTitleBarId() {
        return 0;
    }

    @Override
    public void initView() {
        // Also posts the request to read the current interval, so the reply can fill the interval
        // labels.
        initOfflineSaveIntervalDialog();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in setListener, so no bus messages reach this screen after
        // it is destroyed.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void handleMessage(Message msg) {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(String[] event) {
        // This subscriber receives every String[] posted on the default bus, including the ones
        // this screen posts itself, such as DEVICE_6150_SETTINGS_CHANGE. Those fall through to
        // default.
        switch (event[0]) {
            case "Device6150Activity.CONNECT_6150_DEVICE_SUCCESS"://连接6150成功
                mDeviceConnectFlags = true;
                break;
            case "Device6150Activity.SETTINGS_6150_SET_OFFLINE_SAVE_INTERVAL_RESULT"://设置离线数据间隔
                // The payload is the interval in minutes; a non-numeric value makes parseInt
                // throw.
                mInterval = Integer.parseInt(event[1]);
                // The division is in float, so an interval of 0 gives 1440/0 = Infinity and 0 days
                // rather than an exception.
                mSaveDays = Math.round(OFF_LINE_DATA_SAVE_MAX_TIMES / (DAY_MINUTE / mInterval) * 0.6f);
                setSaveIntervalData(mInterval, mSaveDays);
                break;
            // A failed connection and a disconnect both end in the same not-connected state.
            case "Device6150Activity.CONNECT_6150_DEVICE_FAILURE":
            case "Device6150Activity.DISCONNECT_6150_DEVICE":
                //断开6150连接
                mDeviceConnectFlags = false;
                break;
            default:
                break;
        }
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        switch (seekBar.getId()) {
            case R.id.skb_6150_settings_humidify://加湿
                // The humidity bar is offset by 30, so progress 30 is shown as 60 with the
                // humidity unit. Saving adds the same 30 back.
                tvHumidify.setText(String.valueOf(progress + 30).concat(getString(R.string.unit_humidity)));
                break;
            case R.id.skb_6150_settings_anion_purify://负离子
                // The anion bar has no offset; progress is shown directly with the µg/m³ unit.
                tvAnionPurify.setText(String.valueOf(progress).concat(getString(R.string.unit_ugm3)));
                break;
            default:
                break;
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
//         useless
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
//        useless
    }

    @SuppressLint({"CheckResult", "ClickableViewAccessibility"})
    @Override
    public void setListener() {
        EventBus.getDefault().register(this);
        // Passes the same homeId, deviceId and btAddress that this screen received in its extras.
        mLl6150LocationManager.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("homeId", mHomeId);
                bundle.putString("deviceId", mDeviceId);
                bundle.putString("btAddress", mDeviceMac);
                startActivity(SingleDeviceLocationActivity.class, bundle);
            }
        });

        // Returning true consumes the touch, so the save click handler never runs when the device
        // is offline or the network is down. Returning false lets the touch through to the normal
        // click.
        saveTv.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (!mDeviceConnectFlags) {
                    getUiDelegate().showToast(getString(R.string.no_device_connected), ToastDialog.Type.WARN);
                    return true;
                }
                if (!NetworkUtils.isNetworkAvailable(Device6150SettingsActivity.this)) {
                    getUiDelegate().showToast(getString(R.string.check_your_net_state), ToastDialog.Type.ERROR);
                    return true;
                }
                return false;
            }
        });
        // Each view id's click stream from rxClickById is given the handler method for that view.
        rxClickById(R.id.cv_6150_settings_device_name)
                .D5(this::onDeviceNameClick);
        rxClickById(R.id.iv_6150_settings_back)
                .D5(this::onBackClick);
        rxClickById(R.id.tv_6150_save)
                .D5(this::onSaveClick);
        rxClickById(R.id.tv_6150_settings_device_correct)
                .D5(o -> EventBus.getDefault().post(new String[]{"Device6150Activity.SETTINGS_6150_CORRECT"}));
        rxClickById(R.id.tv_6150_settings_delete_device)
                .D5(this::onDeleteDeviceClick);
        rxClickById(R.id.tv_6150_settings_battery_low)
                .D5(this::onBatteryLowClick);
        // The listeners are attached before setCurrentSettingData. When that method's setProgress
        // calls change a value, onProgressChanged rewrites the labels too.
        skbHumidify.setOnSeekBarChangeListener(this);
        skbAnionPurify.setOnSeekBarChangeListener(this);
        // Fills the widgets from the extras first; the server query below overwrites them if it
        // succeeds.
        setCurrentSettingData();

        rxClickById(R.id.cv_6150_settings_info)
                .D5(this::onInfoClick);
        rxClickById(R.id.rl_6150_settings_save_interval).
                D5(this::onSaveIntervalClick);
        query6150PurifierEquipment();
    }

    /**
     * 查询最新的6150设置
     */
    private void query6150PurifierEquipment() {
        ApiClient.create(Constant.SERVER_URL, ApiService.class)
                .query6150PurifierEquipment(mDeviceId)
                .r0(RxSchedulers.applySchedulers())
                .r0(bindUntilEvent(ActivityEvent.DESTROY))
                .b(new ResponseObserver<DataResponse<MostRecently6150SettingsBean>>(this, false) {
                    @Override
                    public void onSuccess(DataResponse<MostRecently6150SettingsBean> response) {
                        // On a non-zero retCode or a null result nothing changes, so the values
                        // from the extras stay on screen.
                        if (response.getRetCode() == 0 && response.getResult() != null) {
                            MostRecently6150SettingsBean result = response.getResult();
                            //加湿
                            swbHumidify.setChecked("0".equals(result.getIsHumid()));
                            // A missing value falls back to 60. For example, "55" becomes progress
                            // 25. A non-integer such as "55.5" makes parseInt throw.
                            int humidValue = Integer.parseInt(TextUtils.isEmpty(result.getHumidValue()) ? "60" : result.getHumidValue()) - 30;
                            skbHumidify.setProgress(humidValue);
                            tvHumidify.setText((humidValue + 30) + getString(R.string.unit_humidity));
                            //负离子
                            swbAnionPurify.setChecked("0".equals(result.getIsAnion()));
                            // A missing value falls back to 40 and is used as progress as is.
                            int anionValue = Integer.parseInt(TextUtils.isEmpty(result.getPm25Value()) ? "40" : result.getPm25Value());
                            skbAnionPurify.setProgress(anionValue);
                            tvAnionPurify.setText(anionValue + getString(R.string.unit_ugm3));
                            //低电压
                            swbBatteryLow.setChecked("0".equals(result.getIsLowVoltage()));
                            // Reformats to one decimal with Locale.ENGLISH, so "11" becomes "11.0"
                            // with a dot separator whatever the device locale.
                            mBatteryLowValue = TextUtils.isEmpty(result.getLowVoltageValue()) ? "11.6" : String.format(Locale.ENGLISH, "%.1f", Float.valueOf(result.getLowVoltageValue()));
                            tvBatteryLow.setText(mBatteryLowValue.concat(" ").concat("V"));
                        }
                    }
                });
    }

    /**
     * 设置当前设置数据
     */
    private void setCurrentSettingData() {
        Bundle bundle = getIntent().getExtras();
        // With no extras the widgets keep their layout defaults until the server query answers.
        if (bundle == null) {
            return;
        }
        // The id is read but not used; requests use mDeviceId from initData instead.
        bundle.getString("id");//6150对应设备的id
        String isHumid = bundle.getString("isHumid");//是否加湿（0是，1否）
        String humidValue = bundle.getString("humidValue");//加湿的值
        String isAnion = bundle.getString("isAnion");//是否负离子（0是，1否）
        String pm25Value = bundle.getString("pm25Value");//负离子的值
        String isLowVoltage = bundle.getString("isLowVoltage");//是否低电压（0是，1否）
        String lowVoltageValue = bundle.getString("lowVoltageValue");//低电压的值
        // A null or empty flag leaves the switch off, the same as "1".
        swbHumidify.setChecked(!TextUtils.isEmpty(isHumid) && "0".equals(isHumid));
        // The default 60 is stored as progress 30 because of the 30 offset.
        int humidValueInt = TextUtils.isEmpty(humidValue) ? 60 - 30 : Integer.parseInt(humidValue) - 30;
        skbHumidify.setProgress(humidValueInt);
        tvHumidify.setText((humidValueInt + 30) + getString(R.string.unit_humidity));

        swbAnionPurify.setChecked(!TextUtils.isEmpty(isAnion) && "0".equals(isAnion));
        int pm25ValueInt = TextUtils.isEmpty(pm25Value) ? 40 : Integer.parseInt(pm25Value);
        skbAnionPurify.setProgress(pm25ValueInt);
        tvAnionPurify.setText(pm25ValueInt + getString(R.string.unit_ugm3));
        swbBatteryLow.setChecked(!TextUtils.isEmpty(isLowVoltage) && "0".equals(isLowVoltage));
        // Same one-decimal formatting as the server path, so both sources show the threshold the
        // same way.
        mBatteryLowValue = TextUtils.isEmpty(lowVoltageValue) ? "11.6" : String.format(Locale.ENGLISH, "%.1f", Float.valueOf(lowVoltageValue));
        tvBatteryLow.setText(mBatteryLowValue.concat(" ").concat("V"));
    }


    /**
     * 点击保存
     */
    private void onSaveClick(Object o) {
        update6150PurifierEquipment();
    }

    /**
     * 更新6150空气净化器设备
     */
    private void update6150PurifierEquipment() {
        // Holds seven entries; 3 is only the starting capacity and the map grows as needed.
        Map<String, Object> map = new HashMap<>(3);
        map.put("id", mDeviceId);
        // Inverts the reading mapping: checked is sent as "0" and unchecked as "1".
        map.put("isHumid", swbHumidify.isChecked() ? "0" : "1");//加湿状态
        map.put("humidValue", skbHumidify.getProgress() + 30);//加湿值
        map.put("isAnion", swbAnionPurify.isChecked() ? "0" : "1");//负离子状态
        map.put("pm25Value", skbAnionPurify.getProgress());//pm2.5值
        // Written with a negation but gives the same mapping as the other two switches: checked is
        // "0".
        map.put("isLowVoltage", !swbBatteryLow.isChecked() ? "1" : "0");//低冗余电压状态
        // Sent as the stored text, which may be the raw dialog input, for example "10" rather than
        // "10.0".
        map.put("lowVoltageValue", mBatteryLowValue);//低冗余电压值

        ApiClient.create(Constant.SERVER_URL, ApiService.class)
                .update6150PurifierEquipment(map)
                .r0(RxSchedulers.applySchedulers())
                .r0(bindUntilEvent(ActivityEvent.DESTROY))
                .b(new ResponseObserver<DataResponse>(this, false) {
                    @Override
                    public void onSuccess(DataResponse response) {
                        // Only retCode 0 notifies the other screens; any other code shows the
                        // update-failed warning.
                        if (response.getRetCode() == 0) {
                            // Payload order after the tag is isHumid, humidValue, isAnion,
                            // pm25Value, isLowVoltage, lowVoltageValue. The values are read again
                            // from the widgets when the response arrives, not when the request was
                            // sent.
                            EventBus.getDefault().post(new String[]{DEVICE_6150_SETTINGS_CHANGE
                                    , swbHumidify.isChecked() ? "0" : "1"
                                    , String.valueOf(skbHumidify.getProgress() + 30)
                                    , swbAnionPurify.isChecked() ? "0" : "1"
                                    , String.valueOf(skbAnionPurify.getProgress())
                                    , !swbBatteryLow.isChecked() ? "1" : "0"
                                    , mBatteryLowValue});
                            getUiDelegate().showToast(getString(R.string.delete_6150_set_success), ToastDialog.Type.FINISH);
                        } else {
                            getUiDelegate().showToast(getString(R.string.update_failed), ToastDialog.Type.WARN);
                        }
                    }
                });
    }

    /**
     * 点击信息按钮
     */
    private void onInfoClick(Object o) {
        // Forwards this screen's extras unchanged to the info screen.
        startActivity(DeviceTypeInfoActivity.class, getIntent().getExtras());
    }

    /**
     * 点击设备名称，进行修改
     */
    private void onDeviceNameClick(Object o) {
        new InputDialog.InputDialogBuilder(this)
                .setTitle(getString(R.string.dialog_title_input_device_name))
                .setContent(mDeviceName)
                .setConfirmText(getString(R.string.dialog_confirm))
                .setCancelText(getString(R.string.dialog_cancel))
                .setListener(new InputDialog.InputDialogListener() {
                    @Override
                    public void onConfirm(Dialog dialog, String inputText) {
                        // An empty name is rejected; whitespace-only input is not, because
                        // TextUtils.isEmpty does not trim.
                        if (TextUtils.isEmpty(inputText)) {
                            getUiDelegate().showToast(getString(R.string.device_name_null), ToastDialog.Type.WARN);
                            return;
                        }
                        // Without a device id the dialog closes with no request sent.
                        if (!TextUtils.isEmpty(mDeviceId)) {
                            updateEquipment(mDeviceId, inputText, "");
                        }
                    }

                    @Override
                    public void onCancel(Dialog dialog) {
                    }
                }).show();

    }


    /**
     * The rename path always passes "" as des, so each rename sends an empty describe value.
     */
    private void updateEquipment(String equipmentId, String equipmentName, String des) {
        Map<String, Object> map = new HashMap<>(3);
        map.put("id", equipmentId);
        map.put("name", equipmentName);
        map.put("describe", des);
        ApiClient.create(Constant.SERVER_URL, ApiService.class)
                .updateEquipment(map)
                .r0(RxSchedulers.applySchedulers())
                .r0(bindUntilEvent(ActivityEvent.DESTROY))
                .b(new ResponseObserver<DataResponse>(this, true, getString(R.string.updating_device)) {
                    @Override
                    public void onSuccess(DataResponse response) {
                        // Updating mDeviceName makes the next rename dialog start with the new
                        // name. The two messages tell the device screen and the homepage to
                        // refresh.
                        if (response.getRetCode() == 0) {
                            mDeviceName = equipmentName;
                            tv6150SettingsDeviceName.setText(equipmentName);
                            EventBus.getDefault().post(new String[]{"Device6150Activity.SETTINGS_6150_UPDATE_DEVICE_NAME", equipmentName});
                            EventBus.getDefault().post(new String[]{"HomepageFragment.REFRESH_HOMEPAGE_DATA"});
                            getUiDelegate().showToast(getString(R.string.update_device_success), ToastDialog.Type.FINISH);
                        }
                    }
                });
    }


    /**
     * 点击删除设备
     */
    private void onDeleteDeviceClick(Object o) {
        new ConfirmDialog.ConfirmDialogBuilder(this)
                .setTitle(getString(R.string.dialog_title_prompt))
                .setMessage(getString(R.string.confirm_delete_device))
                .setConfirmText(getString(R.string.dialog_confirm))
                .setCancelText(getString(R.string.dialog_cancel))
                .setListener(new ConfirmDialog.ConfirmDialogListener() {
                    @Override
                    public void onConfirm(Dialog dialog) {
                        // With no device id nothing is deleted and no message is shown.
                        if (!TextUtils.isEmpty(mDeviceId)) {
                            deleteEquipment(mDeviceId);//调接口删除设备
                        }
                    }

                    @Override
                    public void onCancel(Dialog dialog) {

                    }
                })
                .show();
    }

    /**
     * 点击低冗余电压
     */
    private void onBatteryLowClick(Object o) {
        new InputDialog.InputDialogBuilder(this)
                .setTitle(getString(R.string.dialog_title_input_device_battery_low))
                .setContent(mBatteryLowValue)
                .setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_SIGNED | InputType.TYPE_NUMBER_FLAG_DECIMAL)
                .setConfirmText(getString(R.string.dialog_confirm))
                .setCancelText(getString(R.string.dialog_cancel))
                .setListener(new InputDialog.InputDialogListener() {
                    @Override
                    public void onConfirm(Dialog dialog, String inputText) {
                        if (TextUtils.isEmpty(inputText)) {
                            getUiDelegate().showToast(getString(R.string.device_battery_low_null), ToastDialog.Type.WARN);
                            return;
                        }
                        float batteryLow;
                        // Unparseable input becomes 0, which is below both ranges, so it always
                        // gets the range hint.
                        try {
                            batteryLow = Float.parseFloat(inputText);
                        } catch (NumberFormatException e) {
                            // 无法解析的输入按超出范围处理
                            batteryLow = 0f;
                        }
                        String tip = "";
                        // A car voltage above 18 uses the 24 V range of 20 to 23.2. For example,
                        // 24.5 uses that range, while 12.6 uses the 12 V range of 8 to 11.6. The
                        // bounds are inclusive.
                        if (mCarVol > 18f) {//24V
                            if (batteryLow < 20f || batteryLow > 23.2f) {
                                tip = getString(R.string.device_battery_24_range_hint);
                            }
                        } else {
                            if (batteryLow < 8f || batteryLow > 11.6f) {
                                tip = getString(R.string.device_battery_12_range_hint);
                            }
                        }
                        // Out-of-range input shows the hint and returns, leaving mBatteryLowValue
                        // and the label unchanged.
                        if (!TextUtils.isEmpty(tip)) {
                            new ConfirmDialog.ConfirmDialogBuilder(Device6150SettingsActivity.this)
                                    .setTitle(getString(R.string.dialog_title_prompt))
                                    .setMessage(tip)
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
                        // Stores the raw text but displays it formatted. For example, input "10"
                        // is stored as "10", shown as "10.0 V", and sent as "10" on the next save.
                        mBatteryLowValue = inputText;
                        tvBatteryLow.setText(String.format(Locale.ENGLISH, "%.1f", Float.valueOf(inputText)).concat(" ").concat("V"));
                    }

                    @Override
                    public void onCancel(Dialog dialog) {
                        dialog.dismiss();
                    }
                }).show();
    }

    private void deleteEquipment(String equipmentId) {
        ApiClient.create(Constant.SERVER_URL, ApiService.class)
                .deleteEquipment(equipmentId)
                .r0(RxSchedulers.applySchedulers())
                .r0(bindUntilEvent(ActivityEvent.DESTROY))
                .b(new ResponseObserver<DataResponse>(this, true, getString(R.string.deleting_device)) {
                    @Override
                    public void onSuccess(DataResponse response) {
                        if (response.getRetCode() == 0) {
                            EventBus.getDefault().post(new String[]{"HomepageFragment.REFRESH_HOMEPAGE_DATA"});
                            EventBus.getDefault().post(new String[]{"Device6150Activity.SETTINGS_6150_DELETE_DEVICE"});
                            // The toast listener runs the code below; it waits 600 ms on the
                            // message handler and then starts MainActivity.
                            getUiDelegate().showToastWithListener(getString(R.string.delete_device_success), ToastDialog.Type.FINISH
                                    , dialog -> {
                                        getMessageHandler().postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                startActivity(MainActivity.class);
                                            }
                                        }, 600L);
                                    });
                        }
                    }
                });
    }

    private void onBackClick(Object o) {
        onBackPressed();
    }

    /**
     * 初始化离线保存间隔时间选择器
     */
    private void initOfflineSaveIntervalDialog() {
        // Asks another subscriber to read the device's interval. The answer arrives as the RESULT
        // message handled in onEventMainThread.
        EventBus.getDefault().post(new String[]{"Device6150Activity.READ_6150_SET_OFFLINE_SAVE_INTERVAL"});
        if (mIntervalList != null) {
            mIntervalList.clear();
            mIntervalList.addAll(WeekUtils.getNumberList(5, 240));
        }

        // The four-argument callback goes to onSaveIntervalConfirmed, the View callback to
        // refreshSaveIntervalData, and the three-argument callback to onSaveIntervalPicked.
        mOpvOffLineSaveInterval = new c.a.a.d.a(this, (v1, option2, option3, v) -> {
            onSaveIntervalConfirmed(v1, option2, option3, v);
        })
                .a(v -> {
                    refreshSaveIntervalData(v);
                })
                .t((v1, option2, option3) -> {
                    onSaveIntervalPicked(v1, option2, option3);
                })
                .c(true)
                .u(false)
                .I(getString(R.string.off_line_data_save_interval_time_title))
                .b();

        // Passes the interval list built above, so option indexes in the callbacks refer to
        // mIntervalList.
        mOpvOffLineSaveInterval.G(mIntervalList);
    }

    private void refreshSaveIntervalData(View v) {
        // Restores the labels from the last interval reported by the device, replacing any preview
        // shown by onSaveIntervalPicked.
        setSaveIntervalData(mInterval, mSaveDays);
    }

    /**
     * 点击用户设置离线数据保存间隔
     */
    private void onSaveIntervalClick(Object o) {
        // indexOf returns -1 when mInterval is not in the list, for example 0 before the device's
        // reply.
        mOpvOffLineSaveInterval.J(mIntervalList.indexOf(mInterval));
        mOpvOffLineSaveInterval.x();
    }

    /**
     * 保存间隔时选择数据
     */
    private void onSaveIntervalPicked(int option1, int option2, int option3) {
        // Only the first option index is used, as an index into mIntervalList; the other two are
        // ignored.
        int interval = mIntervalList.get(option1);
        // Preview only; mInterval is unchanged. For example, interval 10 gives 1440/10 = 144, then
        // 1500/144 ≈ 10.42, then × 0.6 = 6.25, which rounds to 6 days. Interval 240 gives 150
        // days.
        int days = Math.round(OFF_LINE_DATA_SAVE_MAX_TIMES / (DAY_MINUTE / interval) * 0.6f);
        setSaveIntervalData(interval, days);
    }

    /**
     * 设置保存间隔数据
     */
    private void setSaveIntervalData(int interval, int days) {
        // The interval and day count go as string arguments into the format resources.
        tv6150SettingsSaveInterval.setText(getString(R.string.off_line_data_save_interval_time, String.valueOf(interval)));
        tv6150SettingsSaveDays.setText(getString(R.string.can_store_data_for_about_seven_days, String.valueOf(days)));
    }

    /**
     * 点击保存间隔
     */
    private void onSaveIntervalConfirmed(int option1, int option2, int option3, View v) {
        int interval = mIntervalList.get(option1);
        // Only sends the request; the labels and mInterval change when the device replies with the
        // RESULT message.
        EventBus.getDefault().post(new String[]{"Device6150Activity.SETTINGS_6150_SET_OFFLINE_SAVE_INTERVAL", String.valueOf(interval)});
    }
}
