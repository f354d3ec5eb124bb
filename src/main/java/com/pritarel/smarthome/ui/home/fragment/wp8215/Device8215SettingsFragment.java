/*
 * Settings screen that loads a device's alarm switches, thresholds, reporting value and
 * offline-storage interval, lets the user edit them, and then saves them to the server or passes
 * them to Device8215Activity, depending on Device8215Activity.vsonDeviceConnectType. Coordination
 * with the activity runs through String-array EventBus messages whose first element names the
 * event: initData asks for the stored settings, and onEventMainThread receives them together with
 * the replies to interval and comm-time requests. Edits are kept in fields that the listeners
 * update and that updatePhotoEquipment sends in one request. Whether that request goes out at once
 * depends on m24StatueOk, which queryEquipmentOne sets from the server status, and on
 * mSetCommTimeWith24StatueNg in the combined Bluetooth and 2.4 mode. In plain Bluetooth mode the
 * alarm controls swallow touches and show a toast instead.
 */
package com.pritarel.smarthome.ui.home.fragment.wp8215;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.BindString;
import butterknife.BindView;

import c.a.a.d.a;
import c.a.a.h.b;

import com.google.gson.JsonObject;
import com.trello.rxlifecycle3.android.FragmentEvent;
import com.pritarel.smarthome.R;
import com.pritarel.smarthome.api.ApiService;
import com.pritarel.smarthome.bean.QueryPhotoEquipmentBean;
import com.pritarel.smarthome.commons.base.BaseFragment;
import com.pritarel.smarthome.commons.network.ApiClient;
import com.pritarel.smarthome.commons.network.DataResponse;
import com.pritarel.smarthome.commons.network.ResponseObserver;
import com.pritarel.smarthome.constant.Constant;
import com.pritarel.smarthome.lib.util.GsonUtils;
import com.pritarel.smarthome.lib.util.RxSchedulers;
import com.pritarel.smarthome.lib.util.SpUtils;
import com.pritarel.smarthome.ui.home.activity.DeviceConnectTypeSelectActivity;
import com.pritarel.smarthome.ui.home.activity.wp8215.Device8215Activity;
import com.pritarel.smarthome.ui.info.activity.DeviceTypeInfoActivity;
import com.pritarel.smarthome.ui.share.activity.SingleDeviceLocationActivity;
import com.pritarel.smarthome.view.SwitchButton;
import com.pritarel.smarthome.view.dialog.ConfirmDialog;
import com.pritarel.smarthome.view.dialog.InputDialog;
import com.pritarel.smarthome.view.dialog.ToastDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@SuppressLint("NonConstantResourceId")
public class Device8215SettingsFragment extends BaseFragment {
    /**
     * Event key sent as the only element of a message when the back icon wired in setListener is
     * clicked.
     */
    public static final String ON_BACK_PRESSED_8215_SETTING = "ON_BACK_PRESSED_8215_SETTING";
    /**
     * Minutes in a day. Dividing it by the interval gives the number of records per day, which the
     * save-days estimates divide into OFF_LINE_DATA_SAVE_MAX_TIMES.
     */
    private final static float DAY_MINUTE = 24 * 60f;
    /**
     * Record capacity behind every save-days estimate. For example, an interval of 10 gives 1440 /
     * 10 = 144 records a day, and 1500 / 144 = 10.4 rounds to 10 days.
     */
    private final static int OFF_LINE_DATA_SAVE_MAX_TIMES = 1500;
    @BindView(R.id.cv_photo_settings_device_wifi)
    CardView cvPhotoSettingDeviceWifi;
    @BindView(R.id.tv_photo_settings_device_name)
    TextView tvPhotoSettingDeviceName;
    @BindView(R.id.tv_photo_settings_distance)
    TextView tvPhotoSettingDistance;
    @BindView(R.id.tv_8215_save)
    TextView tvSave;
    @BindView(R.id.skb_settings_humidification)
    SeekBar skbHumidification;
    @BindView(R.id.skb_settings_high_temperature)
    SeekBar skbHighTemperature;
    @BindView(R.id.skb_settings_lower_temperature)
    SeekBar skbLowerTemperature;
    @BindView(R.id.swb_settings_humidification)
    SwitchButton swbHumidification;
    @BindView(R.id.swb_settings_high_temperature)
    SwitchButton swbHighTemperature;
    @BindView(R.id.swb_settings_lower_temperature)
    SwitchButton swbLowerTemperature;
    @BindView(R.id.swb_settings_move_report)
    SwitchButton swbSetMoveReport;
    @BindView(R.id.tv_settings_humidification)
    TextView tvSettingHumidification;
    @BindView(R.id.tv_settings_high_temperature)
    TextView tvSettingHighTemperature;
    @BindView(R.id.tv_settings_lower_temperature)
    TextView tvSettingLowerTemperature;
    @BindString(R.string.unit_temperature)
    String unitTemp;
    @BindString(R.string.unit_humidity)
    String unitHum;

    @BindView(R.id.ll_8215_location_manager)
    View mLl8215LocationManager;
    @BindView(R.id.tv_8215_settings_save_interval)
    TextView tv8215SettingsSaveInterval;
    @BindView(R.id.tv_8215_settings_save_days)
    TextView tv8215SettingsSaveDays;
    @BindView(R.id.cv_8215_settings_info)
    View mCv8215SettingsInfo;
    /**
     * 选择器
     */
    private b mOpvSingleTimeStartUpDuration;
    /**
     * Filled with 1..240 in initView, so index i holds value i + 1; onCommTimePicked and
     * showSingleTimeDurationDialog both rely on that mapping.
     */
    private List<Integer> mSingleTimeStartUpTimeList = new ArrayList<>();
    /**
     * 离线数据保存间隔选择器
     */
    private b mOpvOffLineSaveInterval;

    /**
     * Parsed from the activity's FINISH_SETTINGS_8215_QEQUEST_DATA message. After a successful
     * save its fields are overwritten with the edited values and it is sent back as JSON, so it
     * stays null if that message never arrives.
     */
    private QueryPhotoEquipmentBean queryPhotoEquipmentSettingsBean;


    private String mDeviceId;
    private String mBtName;
    private String mGateWayMac;
    /**
     * Alarm flags are the strings "0" and "1": "0" goes with a checked switch in initSwb and in
     * the check listeners. These defaults are used until initSwb replaces them.
     */
    private String isHumAlarm = "0";
    private String isHighTemAlarm = "0";
    private String isLowTemAlarm = "0";
    private String isMoveAlarm = "0";
    /**
     * Threshold values are kept as decimal strings because they are shown with a unit suffix and
     * sent as they are. Only the humidity slider is offset: its progress is the value minus 30.
     */
    private String humAlarmValue = "40";
    private String highTemAlarmValue = "40";
    private String lowTemAlarmValue = "5";
    /**
     * Reporting value shown in tvPhotoSettingDistance. It is 1-based, matching
     * mSingleTimeStartUpTimeList.
     */
    private int commTime = 1;
    /**
     * 离线数据保存时间间隔
     */
    private int mInterval = 1;
    /**
     * 可存储离线数据预计天数
     */
    private int mSaveDays = 0;
    private String mHomeId;
    private String mDeviceMac;
    /**
     * True only after queryEquipmentOne sees status "0". It decides whether Save in 2.4 mode sends
     * directly, and whether an interval reply in onEventMainThread triggers a save.
     */
    private boolean m24StatueOk;
    /**
     * Set by Save in the combined Bluetooth and 2.4 mode and cleared by the first comm-time reply
     * that carries a value; that reply then calls updatePhotoEquipment.
     */
    private boolean mSetCommTimeWith24StatueNg;


    /**
     * Puts back the text for the committed mInterval and mSaveDays, dropping any preview that
     * onIntervalPicked wrote.
     */
    private void resetSaveInterval(View view) {
        setSaveIntervalData(mInterval, mSaveDays);
    }

    /**
     * Offline-interval choices 1..240, filled from getOffLineSaveIntervalData in initView.
     */
    private List<Integer> mIntervalList = new ArrayList<>();

    /**
     * Only previews the choice, because mInterval is not changed here. For example, index 29 is
     * value 30, giving 1440 / 30 = 48 records a day, and 1500 / 48 = 31.25 rounds to 31 days.
     */
    private void onIntervalPicked(int options1, int option2, int options3) {
        int value = mIntervalList.get(options1);
        float minute = DAY_MINUTE / value;
        int maxIntervalSave = Math.round(OFF_LINE_DATA_SAVE_MAX_TIMES / minute);
        setSaveIntervalData(value, maxIntervalSave);
    }

    /**
     * The index maps to the value index + 1. In 2.4 mode the value is only stored until Save sends
     * it with the other settings; in every other mode a SET_PHOTO_COMMUN_DISTANCE message with the
     * value is sent right away.
     */
    private void onCommTimePicked(int options1, int options2, int options3, View v) {
        commTime = mSingleTimeStartUpTimeList.get(options1);
        tvPhotoSettingDistance.setText(String.valueOf(commTime));
        if (Device8215Activity.vsonDeviceConnectType != Constant.VSON_DEVICE_CONNECT_TYPE.TYPE_2_4) {
            EventBus.getDefault().q(
                    new String[]{"DevicePhotoFramesActivity.SET_PHOTO_COMMUN_DISTANCE", String.valueOf(commTime)}
            );
        }
    }

    /**
     * In Bluetooth mode without a gateway MAC the value cannot be changed, so only a toast is
     * shown. Bluetooth with a gateway, and every other mode, opens the picker.
     */
    private void onCommTimeClicked(Object o) throws Exception {
        if (Device8215Activity.vsonDeviceConnectType == Constant.VSON_DEVICE_CONNECT_TYPE.TYPE_BT &&
                TextUtils.isEmpty(mGateWayMac)) {
            getUiDelegate().showToast(getString(R.string.blutooth_can_not_change_set), ToastDialog.Type.FINISH);
            return;
        }
        showSingleTimeDurationDialog();
    }

    /**
     * The request is bound to the fragment's DESTROY event. On retCode 0 the homepage refresh
     * message is sent and the host activity finishes once the success toast is dismissed; any
     * other code does nothing here.
     */
    private void deleteEquipment(String id) {
        ApiClient.create(Constant.SERVER_URL, ApiService.class).deleteEquipment(id)
                .r0(RxSchedulers.applySchedulers())
                .r0(bindUntilEvent(FragmentEvent.DESTROY))
                .b(new ResponseObserver<DataResponse>(activity, true, getString(R.string.deleting_device)) {
                    @Override
                    public void onResponse(DataResponse response) {
                        if (response.getRetCode() == 0) {
                            EventBus.getDefault().q(new String[]{"HomepageFragment.REFRESH_HOMEPAGE_DATA"});
                            getUiDelegate().showToastWithDismiss(getString(R.string.delete_device_success), ToastDialog.Type.FINISH,
                                    dialog -> finishActivity(dialog));
                        }
                    }

                    // Finishes the host activity, which closes this screen along with it.
                    private void finishActivity(DialogInterface dialog) {
                        Device8215SettingsFragment.this.activity.finish();
                    }
                });
    }

    /**
     * Save behaves differently in each mode. In 2.4 mode it uploads only when the server reported
     * the device online, and otherwise asks the activity to show its offline popup. In Bluetooth
     * mode it shows a success toast without sending anything. In combined mode it sends the
     * comm-time message first and saves when the reply arrives in onEventMainThread.
     */
    private void onSaveClicked(View view) {
        if (Device8215Activity.vsonDeviceConnectType == Constant.VSON_DEVICE_CONNECT_TYPE.TYPE_2_4) {
            if (m24StatueOk) {
                updatePhotoEquipment();
            } else {
                EventBus.getDefault().q(new String[]{"Device8215Activity.SHOW_8215_OFFLINE_POP"});
            }
        } else if (Device8215Activity.vsonDeviceConnectType == Constant.VSON_DEVICE_CONNECT_TYPE.TYPE_BT) {
            getUiDelegate().showToast(getString(R.string.update_device_success), ToastDialog.Type.FINISH);
        } else if (Device8215Activity.vsonDeviceConnectType == Constant.VSON_DEVICE_CONNECT_TYPE.TYPE_BT_2_4) {
            // The flag is set before the message is sent, so the comm-time reply is treated as the
            // trigger for updatePhotoEquipment.
            mSetCommTimeWith24StatueNg = true;
            EventBus.getDefault().q(
                    new String[]{"DevicePhotoFramesActivity.SET_PHOTO_COMMUN_DISTANCE", String.valueOf(commTime)}
            );
        }
    }

    /**
     * Returns a new list holding 1 through 240 inclusive, 240 entries.
     */
    private List<Integer> getOffLineSaveIntervalData() {
        List<Integer> list = new ArrayList<>();
        for (int i = 1; i <= 240; i++) {
            list.add(i);
        }
        return list;
    }

    /**
     * Forwards this fragment's own arguments unchanged to the info screen.
     */
    private void onDeviceInfoClicked(Object o) throws Exception {
        startActivity(DeviceTypeInfoActivity.class, getArguments());
    }

    @SuppressLint("ClickableViewAccessibility")
    private void initBtnSettingTip() {
        // Returning true in Bluetooth mode consumes the touch, so the switch or seek bar never
        // reacts and only the toast appears. Returning false in other modes lets the view handle
        // the touch normally.
        View.OnTouchListener onTouchListener = new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (Device8215Activity.vsonDeviceConnectType == Constant.VSON_DEVICE_CONNECT_TYPE.TYPE_BT) {
                    getUiDelegate().
                            showToast(getString(R.string.blutooth_can_not_change_set), ToastDialog.Type.FINISH);
                    return true;
                }
                return false;
            }
        };
        swbHumidification.setOnTouchListener(onTouchListener);
        swbHighTemperature.setOnTouchListener(onTouchListener);
        swbLowerTemperature.setOnTouchListener(onTouchListener);
        swbSetMoveReport.setOnTouchListener(onTouchListener);
        skbHumidification.setOnTouchListener(onTouchListener);
        skbHighTemperature.setOnTouchListener(onTouchListener);
        skbLowerTemperature.setOnTouchListener(onTouchListener);
    }

    /**
     * Fills the alarm switches, seek bars and intervals from the device settings.
     */
    private void initSwb(QueryPhotoEquipmentBean device) {

        // A null bean leaves every field and control as it was, including the offline-interval
        // text.
        if (device == null) return;

        // An empty flag keeps the previous field value and switch state. A non-empty one must
        // parse as an integer, and only "0" checks the switch.
        if (!TextUtils.isEmpty(device.getIsHumAlarm())) {
            isHumAlarm = device.getIsHumAlarm();
            swbHumidification.setChecked(Integer.parseInt(isHumAlarm) == 0);
        }
        if (!TextUtils.isEmpty(device.getHumAlarmValue()) &&
                !TextUtils.isEmpty(humAlarmValue = device.getHumAlarmValue())) {
            // Inverse of the humidity slider listener: for example, "60" becomes progress 30, and
            // the listener turns progress 30 back into "60".
            int progress = Integer.parseInt(humAlarmValue) - 30;
            skbHumidification.setProgress(progress);
            tvSettingHumidification.setText(humAlarmValue.concat(unitHum));
        }

        if (!TextUtils.isEmpty(device.getIsHighTemAlarm())) {
            isHighTemAlarm = device.getIsHighTemAlarm();
            swbHighTemperature.setChecked(Integer.parseInt(isHighTemAlarm) == 0);
        }
        if (!TextUtils.isEmpty(device.getHighTemAlarmValue()) &&
                !TextUtils.isEmpty(highTemAlarmValue = device.getHighTemAlarmValue())) {
            // Temperature thresholds use the value directly as progress, with no offset.
            int progress = Integer.parseInt(highTemAlarmValue);
            skbHighTemperature.setProgress(progress);
            tvSettingHighTemperature.setText(highTemAlarmValue.concat(unitTemp));
        }

        if (!TextUtils.isEmpty(device.getIsLowTemAlarm())) {
            isLowTemAlarm = device.getIsLowTemAlarm();
            swbLowerTemperature.setChecked(Integer.parseInt(isLowTemAlarm) == 0);
        }
        if (!TextUtils.isEmpty(device.getLowTemAlarmValue()) &&
                !TextUtils.isEmpty(lowTemAlarmValue = device.getLowTemAlarmValue())) {
            int progress = Integer.parseInt(lowTemAlarmValue);
            skbLowerTemperature.setProgress(progress);
            tvSettingLowerTemperature.setText(lowTemAlarmValue.concat(unitTemp));
        }

        if (!TextUtils.isEmpty(device.getIsMoveAlarm())) {
            isMoveAlarm = device.getIsMoveAlarm();
            swbSetMoveReport.setChecked(Integer.parseInt(isMoveAlarm) == 0);
        }

        // A null commTime keeps the current value and text.
        if (device.getCommTime() != null) {
            commTime = device.getCommTime();
            tvPhotoSettingDistance.setText(String.valueOf(commTime));
        }

        // With nothing stored, 5 is used, as in initView: 288 records a day, and 1500 / 288 = 5.2
        // rounds to 5 days.
        mInterval = (Integer) SpUtils.get(activity,
                "8215_offline_save_record_interval".concat(mDeviceId), 5);
        float minute = DAY_MINUTE / mInterval;
        mSaveDays = Math.round(OFF_LINE_DATA_SAVE_MAX_TIMES / minute);
        setSaveIntervalData(mInterval, mSaveDays);

    }

    /**
     * 离线数据保持间隔设置
     */
    private void onSaveIntervalClicked(Object o) throws Exception {
        showOffLineSaveIntervalDialog();
    }

    /**
     * Adds the name, type and an empty btAddress to the fragment's own arguments bundle and passes
     * that bundle on. This screen's activity is then finished, so it does not stay behind the
     * connect-type screen.
     */
    private void onWifiSettingClicked(Object o) throws Exception {
        Bundle arguments = getArguments();
        arguments.putString("childDeviceName", mBtName);
        arguments.putString("deviceType", "8215");
        arguments.putString("btAddress", "");
        startActivity(DeviceConnectTypeSelectActivity.class, arguments);
        activity.finish();
    }

    /**
     * The name is changed locally before the server call, so the text updates even when mDeviceId
     * is empty and nothing is sent. An empty entry is rejected with a warning toast and keeps the
     * old name.
     */
    private void onDeviceNameClicked(Object o) throws Exception {
        new InputDialog.InputDialogBuilder(activity)
                .setTitle(getString(R.string.dialog_title_input_device_name))
                .setContent(mBtName)
                .setConfirmText(getString(R.string.dialog_confirm))
                .setCancelText(getString(R.string.dialog_cancel))
                .setListener(new InputDialog.InputDialogListener() {
                    @Override
                    public void onConfirm(Dialog dialog, String content) {
                        if (TextUtils.isEmpty(content)) {
                            getUiDelegate().showToast(getString(R.string.device_name_null), ToastDialog.Type.WARN);
                            return;
                        }
                        mBtName = content;
                        tvPhotoSettingDeviceName.setText(content);
                        if (!TextUtils.isEmpty(mDeviceId)) {
                            updateEquipment(mDeviceId, content, "");
                        }
                    }

                    @Override
                    public void onCancel(Dialog dialog) {

                    }
                }).show();
    }

    /**
     * Device8215SettingsFragment reads deviceId, gateWayMac, btName, homeId and btAddress from
     * this bundle in initView.
     */
    public static Device8215SettingsFragment newFragment(Bundle bundle) {
        Device8215SettingsFragment fragment = new Device8215SettingsFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Deletion runs only after confirmation and only when a device id is known; cancelling does
     * nothing.
     */
    private void onDeleteDeviceClicked(Object o) throws Exception {
        new ConfirmDialog.ConfirmDialogBuilder(activity)
                .setTitle(getString(R.string.dialog_title_prompt))
                .setMessage(getString(R.string.confirm_delete_device))
                .setConfirmText(getString(R.string.dialog_confirm))
                .setCancelText(getString(R.string.dialog_cancel))
                .setListener(new ConfirmDialog.ConfirmDialogListener() {
                    @Override
                    public void onConfirm(Dialog dialog) {
                        if (!TextUtils.isEmpty(mDeviceId)) {
                            deleteEquipment(mDeviceId);
                        }
                    }

                    @Override
                    public void onCancel(Dialog dialog) {

                    }
                }).show();
    }

    /**
     * An empty id shows an error toast and sends no request. A result without an "id" or a
     * non-zero retCode leaves m24StatueOk unchanged. Otherwise status "0" sets it true, any other
     * status sets it false, and setButtonEnable runs in both cases.
     */
    private void queryEquipmentOne(String deviceId) {

        if (TextUtils.isEmpty(deviceId)) {
            getUiDelegate().showToast("查询设备失败，id错误", ToastDialog.Type.ERROR);
            return;
        }

        ApiClient.create(Constant.SERVER_URL, ApiService.class).queryEquipmentOne(deviceId)
                .r0(RxSchedulers.applySchedulers())
                .r0(bindUntilEvent(FragmentEvent.DESTROY))
                .b(new ResponseObserver<DataResponse<JsonObject>>(activity, false) {
                    @Override
                    public void onResponse(DataResponse<JsonObject> response) {
                        if (response.getRetCode() == 0) {
                            if (response.getResult() != null && response.getResult().get("id") != null) {
                                String status = response.getResult().get("status").getAsString();
                                if ("0".equals(status)) {
                                    m24StatueOk = true;
                                    setButtonEnable();
                                } else {
                                    m24StatueOk = false;
                                    setButtonEnable();
                                }
                            }
                        }
                    }
                });
    }

    /**
     * Checked maps to "0" and unchecked to "1", the same mapping initSwb reads back. The other
     * three switch handlers below follow the same rule.
     */
    private void onHumAlarmChecked(SwitchButton view, boolean isChecked) {
        isHumAlarm = isChecked ? "0" : "1";
    }

    /**
     * Bluetooth mode only shows the Wi-Fi card and leaves the alarm controls as they are. Every
     * other mode enables all seven alarm controls. Nothing here ever disables a control.
     */
    private void setButtonEnable() {
        if (Device8215Activity.vsonDeviceConnectType == Constant.VSON_DEVICE_CONNECT_TYPE.TYPE_BT) {
            cvPhotoSettingDeviceWifi.setVisibility(View.VISIBLE);
        } else {
            swbHumidification.setEnabled(true);
            swbHighTemperature.setEnabled(true);
            swbLowerTemperature.setEnabled(true);
            swbSetMoveReport.setEnabled(true);
            skbHumidification.setEnabled(true);
            skbHighTemperature.setEnabled(true);
            skbLowerTemperature.setEnabled(true);
        }
    }

    /**
     * Writes the interval and the estimated day count into their two format strings; both callers
     * pass numbers computed as in initView.
     */
    private void setSaveIntervalData(int interval, int intervalSave) {
        tv8215SettingsSaveInterval.setText(getString(R.string.off_line_data_save_interval_time, String.valueOf(interval)));
        tv8215SettingsSaveDays.setText(getString(R.string.can_store_data_for_about_seven_days, String.valueOf(intervalSave)));
    }

    /**
     * 离线数据保持间隔选择器
     */
    private void showOffLineSaveIntervalDialog() {

        mOpvOffLineSaveInterval = new a(activity, (options1, option2, options3, v) -> {
            //返回的分别是三个级别的选中位置
            onOfflineIntervalPicked(options1, option2, options3, v);
        }).a(view -> {
            resetSaveInterval(view);
        }).t((options1, option2, options3) -> {
            onIntervalPicked(options1, option2, options3);
        }).c(true)
                .u(false)
                .I(getString(R.string.off_line_data_save_interval_time_title))
                .b();
        Dialog dialog = mOpvOffLineSaveInterval.j();
        if (dialog != null) {
            // Full-width, bottom-aligned layout with zero side margins for the picker content.
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);
            params.leftMargin = 0;
            params.rightMargin = 0;
            mOpvOffLineSaveInterval.k().setLayoutParams(params);
            Window dialogWindow = dialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);//修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
                dialogWindow.setDimAmount(0.3f);
            }
        }

        // Index 0 is passed, the entry for value 1, regardless of the current mInterval.
        mOpvOffLineSaveInterval.G(mIntervalList);
        mOpvOffLineSaveInterval.J(0);
        mOpvOffLineSaveInterval.x();
    }

    /**
     * Same layout and window setup as showOffLineSaveIntervalDialog, but with a single listener
     * and the comm-time list.
     */
    private void showSingleTimeDurationDialog() {
        mOpvSingleTimeStartUpDuration = new a(getActivity(), (options1, option2, options3, v) -> {
            //返回的分别是三个级别的选中位置
            onCommTimePicked(options1, option2, options3, v);
        }).c(true)
                .b();
        Dialog dialog = mOpvSingleTimeStartUpDuration.j();
        if (dialog != null) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);
            params.leftMargin = 0;
            params.rightMargin = 0;
            mOpvSingleTimeStartUpDuration.k().setLayoutParams(params);
            Window dialogWindow = dialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);//修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
                dialogWindow.setDimAmount(0.3f);
            }
        }

        mOpvSingleTimeStartUpDuration.G(mSingleTimeStartUpTimeList);
        // Turns the 1-based commTime into a list index: for example, 10 becomes 9. A commTime
        // below 1 falls back to index 0.
        mOpvSingleTimeStartUpDuration.J(commTime - 1 > -1 ? commTime - 1 : 0);
        mOpvSingleTimeStartUpDuration.x();


    }

    private void onHighTemAlarmChecked(SwitchButton view, boolean isChecked) {
        isHighTemAlarm = isChecked ? "0" : "1";
    }

    /**
     * Sends only id, name and describe; onDeviceNameClicked passes an empty describe. On retCode 0
     * the activity receives the new name, the homepage is asked to refresh, and a success toast is
     * shown.
     */
    private void updateEquipment(String deviceId, String deviceName, String describe) {
        Map<String, Object> map = new HashMap<>(3);
        map.put("id", deviceId);
        map.put("name", deviceName);
        map.put("describe", describe);
        ApiClient.create(Constant.SERVER_URL, ApiService.class)
                .updateEquipment(map)
                .r0(RxSchedulers.applySchedulers())
                .r0(bindUntilEvent(FragmentEvent.DESTROY))
                .b(new ResponseObserver<DataResponse>(activity, true, getString(R.string.updating_device)) {
                    @Override
                    public void onResponse(DataResponse response) {
                        if (response.getRetCode() == 0) {

                            EventBus.getDefault().q(new String[]{"Device8215Activity.SETTINGS_8215_UPDATE_DEVICE_NAME", deviceName});

                            EventBus.getDefault().q(new String[]{"HomepageFragment.REFRESH_HOMEPAGE_DATA"});
                            getUiDelegate().showToast(getString(R.string.update_device_success), ToastDialog.Type.FINISH);
                        }
                    }
                });
    }

    /**
     * Thresholds are compared as integers. For example, low "5" and high "40" pass, while low "45"
     * and high "40" show the message and send nothing; equal values are allowed.
     */
    private void updatePhotoEquipment() {


        if (Integer.parseInt(lowTemAlarmValue) > Integer.parseInt(highTemAlarmValue)) {
            getUiDelegate().showMessage("低温报警值不能高于高温报警值");
            return;
        }

        // Eleven entries are added; 10 is only the map's initial capacity.
        Map<String, Object> map = new HashMap<>(10);
        map.put("id", mDeviceId);
        map.put("name", mBtName);
        map.put("isHumAlarm", isHumAlarm);
        map.put("humAlarmValue", humAlarmValue);
        map.put("isHighTemAlarm", isHighTemAlarm);
        map.put("highTemAlarmValue", highTemAlarmValue);
        map.put("isLowTemAlarm", isLowTemAlarm);
        map.put("lowTemAlarmValue", lowTemAlarmValue);
        map.put("isMoveAlarm", isMoveAlarm);
        map.put("commTime", String.valueOf(commTime));
        // offlineSavingTime carries mInterval, which in 2.4 mode onOfflineIntervalPicked sets and
        // otherwise the activity's interval reply sets.
        map.put("offlineSavingTime", String.valueOf(mInterval));

        ApiClient.create(Constant.SERVER_URL, ApiService.class)
                .updatePhotoEquipment(map)
                .r0(RxSchedulers.applySchedulers())
                .r0(bindUntilEvent(FragmentEvent.DESTROY))
                .b(new ResponseObserver<DataResponse>(activity, true, getString(R.string.updating_device)) {
                    @Override
                    public void onResponse(DataResponse response) {
                        if (response.getRetCode() == 0) {

                            // The bean is null when the activity never sent its settings; then
                            // only the toast is shown.
                            if (null != queryPhotoEquipmentSettingsBean) {
                                queryPhotoEquipmentSettingsBean.setName(mBtName);
                                queryPhotoEquipmentSettingsBean.setIsHumAlarm(isHumAlarm);
                                queryPhotoEquipmentSettingsBean.setHumAlarmValue(humAlarmValue);
                                queryPhotoEquipmentSettingsBean.setIsHighTemAlarm(isHighTemAlarm);
                                queryPhotoEquipmentSettingsBean.setHighTemAlarmValue(highTemAlarmValue);
                                queryPhotoEquipmentSettingsBean.setIsLowTemAlarm(isLowTemAlarm);
                                queryPhotoEquipmentSettingsBean.setLowTemAlarmValue(lowTemAlarmValue);
                                queryPhotoEquipmentSettingsBean.setIsMoveAlarm(isMoveAlarm);
                                queryPhotoEquipmentSettingsBean.setCommTime(commTime);

                                // The whole bean is serialized with the shared Gson so the
                                // activity can replace its copy of the settings.
                                EventBus.getDefault().q(new String[]{"Device8215Activity.UPDATE_SETTINGS_8215_DATA", GsonUtils.getInstance().getGson().toJson(queryPhotoEquipmentSettingsBean)});
                            }

                            getUiDelegate().showToast(getString(R.string.update_device_success), ToastDialog.Type.FINISH);
                        }
                    }
                });
    }

    private void onLowTemAlarmChecked(SwitchButton view, boolean isChecked) {
        isLowTemAlarm = isChecked ? "0" : "1";

    }

    private void onMoveAlarmChecked(SwitchButton view, boolean isChecked) {
        isMoveAlarm = isChecked ? "0" : "1";
    }

    /**
     * In 2.4 mode the choice is only stored in mInterval, to be sent with the next Save. Other
     * modes pass it to the activity, whose reply to SETTINGS_8215_REQUEST_OFFLINE_SAVE_INTERVAL in
     * onEventMainThread updates mInterval and the text.
     */
    private void onOfflineIntervalPicked(int options1, int option2, int options3, View v) {
        if (Device8215Activity.vsonDeviceConnectType == Constant.VSON_DEVICE_CONNECT_TYPE.TYPE_2_4) {
            mInterval = mIntervalList.get(options1);
        } else {
            int interval = mIntervalList.get(options1);
            EventBus.getDefault().q(new String[]{"Device8215Activity.SETTINGS_8215_SET_OFFLINE_SAVE_INTERVAL",
                    String.valueOf(interval)});
        }
    }

    @Override
    public int getTitleBarId() {
        return 0;
    }

    @Override
    public void handleMessage(Message msg) {

    }

    /**
     * In Bluetooth mode only the name and comm time are shown. Otherwise the activity is asked for
     * the stored settings, which arrive as FINISH_SETTINGS_8215_QEQUEST_DATA, and after 200 ms the
     * server status is queried for m24StatueOk.
     */
    @Override
    public void initData(Bundle bundle) {
        if (!TextUtils.isEmpty(mBtName)) {
            tvPhotoSettingDeviceName.setText(mBtName);
        }
        tvPhotoSettingDistance.setText(String.valueOf(commTime));
        if (Device8215Activity.vsonDeviceConnectType != Constant.VSON_DEVICE_CONNECT_TYPE.TYPE_BT) {
            EventBus.getDefault().q(new String[]{"Device8215Activity.SETTINGS_8215_QEQUEST_DATA"});
            getMessageHandler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    queryEquipmentOne(mDeviceId);
                }
            }, 200);
        }
    }

    @Override
    public void initView() {
        hideProductInfo(mCv8215SettingsInfo);
        EventBus.getDefault().v(this);
        Bundle arguments = getArguments();
        mDeviceId = arguments.getString("deviceId");
        mGateWayMac = arguments.getString("gateWayMac");
        mBtName = arguments.getString("btName");
        mHomeId = getArguments().getString("homeId");
        mDeviceMac = getArguments().getString("btAddress");
        // Both lists are cleared before filling so a repeated initView does not add duplicate
        // entries.
        if (mSingleTimeStartUpTimeList != null) {
            mSingleTimeStartUpTimeList.clear();
            for (int i = 1; i < 241; i++) {
                mSingleTimeStartUpTimeList.add(i);
            }
        }

        if (mIntervalList != null) {
            mIntervalList.clear();
            mIntervalList.addAll(getOffLineSaveIntervalData());
        }


        // The stored interval is read with the device id as key suffix, defaulting to 5, the same
        // as in initSwb.
        mInterval = (Integer) SpUtils.get(activity,
                "8215_offline_save_record_interval".concat(mDeviceId), 5);
        float minute = DAY_MINUTE / mInterval;
        mSaveDays = Math.round(OFF_LINE_DATA_SAVE_MAX_TIMES / minute);

        setSaveIntervalData(mInterval, mSaveDays);
        // Runs before the server status is known, so the controls are enabled right away in
        // non-Bluetooth modes.
        setButtonEnable();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_device_photo_frames_settings;
    }

    /**
     * The EventBus call here pairs with the one on this fragment made in initView.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().A(this);
    }

    /**
     * ThreadMode.MAIN delivers these messages on the main thread, so the handlers can update views
     * directly. params[0] is the event key.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(String[] params) {
        String eventType = params[0];
        switch (eventType) {
            // The activity's reply with the applied interval: the estimate is recomputed as in
            // initView. When the server has not reported the device online, this reply also
            // uploads all settings.
            case "Device8215Activity.SETTINGS_8215_REQUEST_OFFLINE_SAVE_INTERVAL":

                mInterval = Integer.parseInt(params[1]);
                float minute = DAY_MINUTE / mInterval;
                mSaveDays = Math.round(OFF_LINE_DATA_SAVE_MAX_TIMES / minute);
                setSaveIntervalData(mInterval, mSaveDays);

                if (!m24StatueOk) updatePhotoEquipment();
                break;
            case "Device8215Activity.CONNECT_8215_DEVICE_SUCCESS":
                setButtonEnable();
                break;
            // A reply without a value is ignored. A value is shown as it is and also parsed into
            // commTime, and when Save set the pending flag it is cleared before uploading so only
            // one save follows.
            case "Device8215Activity.SETTINGS_PHOTO_COMMUN_INSTANCE_INTERVAL":
                if (params.length > 1 && !TextUtils.isEmpty(params[1])) {
                    commTime = Integer.parseInt(params[1]);
                    tvPhotoSettingDistance.setText(params[1]);
                    if (mSetCommTimeWith24StatueNg) {
                        mSetCommTimeWith24StatueNg = false;
                        updatePhotoEquipment();
                    }
                }
                break;
            // params[1] is the JSON of the stored settings; it is kept for later saves and applied
            // to the controls.
            case "Device8215Activity.FINISH_SETTINGS_8215_QEQUEST_DATA":
                queryPhotoEquipmentSettingsBean =
                        GsonUtils.getInstance().getGson().fromJson(params[1], QueryPhotoEquipmentBean.class);
                initSwb(queryPhotoEquipmentSettingsBean);
                break;
            default:
                break;

        }
    }


    /**
     * Check listeners keep the flag fields in step with the switches, and the three seek bar
     * listeners rewrite the threshold strings and labels on every change.
     */
    @SuppressLint("CheckResult")
    @Override
    public void setListener() {
        initBtnSettingTip();
        // Opens the location screen with the home id, device id and Bluetooth address read in
        // initView.
        mLl8215LocationManager.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("homeId", mHomeId);
                bundle.putString("deviceId", mDeviceId);
                bundle.putString("btAddress", mDeviceMac);
                startActivity(SingleDeviceLocationActivity.class, bundle);
            }
        });

        rxClickById(R.id.iv_8215_settings_back).D5(unused -> {
            EventBus.getDefault().q(new String[]{ON_BACK_PRESSED_8215_SETTING});
        });
        rxClickById(R.id.rl_photo_setting_times).D5(this::onCommTimeClicked);
        rxClickById(R.id.rl_8215_settings_save_interval).D5(this::onSaveIntervalClicked);
        rxClickById(R.id.cv_photo_settings_device_wifi).D5(this::onWifiSettingClicked);
        rxClickById(R.id.cv_photo_settings_device_name).D5(this::onDeviceNameClicked);
        rxClickById(R.id.tv_8215_settings_delete_device).D5(this::onDeleteDeviceClicked);

        swbHumidification.setOnCheckedChangeListener(this::onHumAlarmChecked);
        swbHighTemperature.setOnCheckedChangeListener(this::onHighTemAlarmChecked);
        swbLowerTemperature.setOnCheckedChangeListener(this::onLowTemAlarmChecked);
        swbSetMoveReport.setOnCheckedChangeListener(this::onMoveAlarmChecked);

        // Humidity progress is offset by 30, so progress 0 stores "30" and progress 30 stores
        // "60". This also fires when initSwb sets the progress, which rewrites the same value.
        skbHumidification.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                humAlarmValue = String.valueOf(progress + 30);
                tvSettingHumidification.setText(humAlarmValue.concat(unitHum));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        // High-temperature progress is stored as it is, with no offset.
        skbHighTemperature.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                highTemAlarmValue = String.valueOf(progress);
                tvSettingHighTemperature.setText(highTemAlarmValue.concat(unitTemp));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        // Low-temperature progress is stored as it is; updatePhotoEquipment checks it against the
        // high value.
        skbLowerTemperature.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                lowTemAlarmValue = String.valueOf(progress);
                tvSettingLowerTemperature.setText(lowTemAlarmValue.concat(unitTemp));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        // Save runs the mode-dependent flow in onSaveClicked.
        tvSave.setOnClickListener(v -> {
            onSaveClicked(v);
        });

        rxClickById(R.id.cv_8215_settings_info).D5(this::onDeviceInfoClicked);
    }
}
