/*
 * Provides the settings screen for one air monitor device. It loads the device's alarm settings
 * from the server into a single Query6223DetectorSettingBean, mirrors them into switches, seek
 * bars and labels, lets the user edit them, and posts the whole bean back on save. The device
 * identity arrives through the arguments built by newInstance and read in initData, which then
 * starts the first query. The query repeats whenever the fragment is shown again and replaces
 * settingBean. Every switch and seek-bar listener writes into settingBean and does nothing while
 * it is null, and each lower-limit bar is held at or below its upper bar when a drag ends.
 */
package com.pritarel.smarthome.ui.home.fragment.wp6223;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;

import c.a.a.h.b;

import com.trello.rxlifecycle3.android.FragmentEvent;
import com.pritarel.smarthome.R;
import com.pritarel.smarthome.api.ApiService;
import com.pritarel.smarthome.bean.Query6223DetectorSettingBean;
import com.pritarel.smarthome.commons.base.BaseFragment;
import com.pritarel.smarthome.commons.network.ApiClient;
import com.pritarel.smarthome.commons.network.DataResponse;
import com.pritarel.smarthome.commons.network.ResponseObserver;
import com.pritarel.smarthome.constant.Constant;
import com.pritarel.smarthome.ui.info.activity.DeviceTypeInfoActivity;
import com.pritarel.smarthome.ui.share.activity.SingleDeviceLocationActivity;
import com.pritarel.smarthome.util.rx.RxSchedulers;
import com.pritarel.smarthome.view.SwitchButton;
import com.pritarel.smarthome.view.dialog.ConfirmDialog;
import com.pritarel.smarthome.view.dialog.InputDialog;
import com.pritarel.smarthome.view.dialog.ToastDialog;
import com.pritarel.smarthome.viewmodel.wp6223.Activity6223ViewModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 描述:  6223空气监测仪设置
 */
@SuppressLint({"SetTextI18n", "NonConstantResourceId"})
public class Device6223SettingsFragment extends BaseFragment {
    // Argument keys that newInstance uses to pack the device identity and initData uses to read it
    // back. The home id and MAC keys are public; the other three are private.
    public static final String ARGUMENT_DEVICE_HOME_ID = "argument_device_home_id";
    public static final String ARGUMENT_DEVICE_MAC = "argument_device_mac";
    private static final String ARGUMENT_DEVICE_NAME = "argument_device_name";
    private static final String ARGUMENT_DEVICE_ID = "argument_device_id";
    private static final String ARGUMENT_DEVICE_TYPE_ID = "argument_device_type_id";
    @BindView(R.id.tv_6150_settings_device_name)
    TextView tvDeviceName;
    @BindView(R.id.tv_6223_save)
    TextView tvSave;

    @BindView(R.id.swb_6223_fire_alarm)
    SwitchButton swb6223FireAlarm;
    @BindView(R.id.swb_6223_temp_alarm)
    SwitchButton swb6223TempAlarm;
    @BindView(R.id.swb_6223_pm_25_alarm)
    SwitchButton swb6223Pm25Alarm;
    @BindView(R.id.swb_6223_co2_alarm)
    SwitchButton swb6223Co2Alarm;
    @BindView(R.id.swb_6223_humidify_alarm)
    SwitchButton swbHumidifyAlarm;

    @BindView(R.id.swb_6223_temp_alarm_low)
    SwitchButton swb6223TempAlarmLow;
    @BindView(R.id.swb_6223_pm_25_alarm_low)
    SwitchButton swb6223PAlarmLow;
    @BindView(R.id.swb_6223_co2_alarm_low)
    SwitchButton swb6223Co2AlarmLow;
    @BindView(R.id.swb_6223_humidify_alarm_low)
    SwitchButton swb6223HumidifyAlarmLow;

    @BindView(R.id.iv_6223_settings_back)
    ImageView ivBack;

    @BindView(R.id.tv_6223_temp_value_tip)
    TextView tvTempValueTip;
    @BindView(R.id.tv_6223_pm_25_value_tip)
    TextView tvPM25ValueTip;
    @BindView(R.id.tv_6223_co2_value_tip)
    TextView tvCo2ValueTip;
    @BindView(R.id.tv_6223_humidify_value_tip)
    TextView tvHumidifyValueTip;

    @BindView(R.id.tv_6223_temp_value_tip_low)
    TextView tv6223TempValueTipLow;
    @BindView(R.id.tv_6223_pm_25_value_tip_low)
    TextView tv6223PmValueTipLow;
    @BindView(R.id.tv_6223_co2_value_tip_low)
    TextView tv6223Co2ValueTipLow;
    @BindView(R.id.tv_6223_humidify_value_tip_low)
    TextView tv6223HumidifyValueTipLow;

    @BindView(R.id.tv_6223_settings_save_interval)
    TextView tv6223SettingsSaveInterval;

    @BindView(R.id.skb_6223_temp)
    SeekBar skbTemp;
    @BindView(R.id.skb_6223_pm_25)
    SeekBar skbPm25;
    @BindView(R.id.skb_6223_co2)
    SeekBar skbCo2;
    @BindView(R.id.skb_6223_humidify)
    SeekBar skbHumidify;

    @BindView(R.id.skb_6223_temp_low)
    SeekBar skb6223TempLow;
    @BindView(R.id.skb_6223_pm_25_low)
    SeekBar skb6223PmLow;
    @BindView(R.id.skb_6223_co2_low)
    SeekBar skb6223Co2Low;
    @BindView(R.id.skb_6223_humidify_low)
    SeekBar skb6223HumidifyLow;

    @BindView(R.id.ll_6223_location_manager)
    View mLl6223LocationManager;
    @BindView(R.id.cv_6150_settings_info)
    View mCv6150SettingsInfo;
    @BindView(R.id.ll_6223_save_interval)
    View ll6223SaveInterval;

    // Device identity copied from the arguments in initData. Each field falls back to an empty
    // string when its key is absent, and all stay null if the fragment has no arguments at all.
    // deviceName is also replaced after a successful rename.
    private String deviceName;
    private String deviceId;
    private String deviceTypeId;
    private String homeId, deviceMac;

    // Holds every editable setting and is what saveSettings sends. It is null until the first
    // query response arrives, which is why each listener and handler returns early on null. Each
    // later query replaces it wholesale, so unsaved edits are dropped.
    private Query6223DetectorSettingBean settingBean;
    // Filled by initPickViewRelative with the strings "1" to "30". A picked position indexes into
    // it, so position 0 means an interval of 1.
    private List<String> intervalList = new ArrayList<>();
    // Built once in initPickViewRelative with onIntervalSelected as its selection callback;
    // showSettingDialog checks it for null before use.
    private b settingsPickerView;

    // Lower CO2 switch: a checked switch is stored as "0" and an unchecked one as "1", the same
    // encoding that isZero reads back in initViewSettings.
    private void updateUnderCo2Push(SwitchButton switchButton, boolean isChecked) {
        if (settingBean == null) return;
        settingBean.setIsUnderCo2Push(isChecked ? "0" : "1");
    }

    // Lower humidity switch, using the same checked-to-"0" encoding.
    private void updateUnderHumPush(SwitchButton switchButton, boolean isChecked) {
        if (settingBean == null) return;
        settingBean.setIsUnderHumPush(isChecked ? "0" : "1");
    }

    /**
     * 保存 设置
     */
    private void saveSettings(View v) {
        // Nothing is sent before the first query has produced a bean. The request carries the bean
        // exactly as edited so far, with no further checks here.
        if (settingBean == null) return;
        updateDetectorEquipment(deviceId, settingBean);
    }

    // Only the first-level position is used. For example, options1 = 4 picks "5" from
    // intervalList, so saveInterval becomes 5 and the label is refreshed with 5. There is no null
    // check on settingBean here; showSettingDialog, the only opener of the picker, is reached only
    // through showIntervalPicker, which does check.
    private void onIntervalSelected(int options1, int option2, int options3, View v) {
        //返回的分别是三个级别的选中位置
        String interval = intervalList.get(options1);
        settingBean.setSaveInterval(Integer.parseInt(interval));
        setIntervalValue(Integer.parseInt(interval));
    }

    /**
     * 删除设备
     */
    private void deleteEquipment(String id) {
        // The request is tied to the fragment's DESTROY event through bindUntilEvent. Only retCode
        // 0 counts as success; this method reacts to no other code.
        ApiClient.create(Constant.SERVER_URL, ApiService.class)
                .deleteEquipment(id)
                .r0(RxSchedulers.applySchedulers())
                .r0(bindUntilEvent(FragmentEvent.DESTROY))
                .b(new ResponseObserver<DataResponse>(activity, true, getString(R.string.deleting_device)) {
                    @Override
                    public void onSuccess(DataResponse response) {
                        if (response.getRetCode() == 0) {
                            // Posts a refresh event on EventBus. The listener passed with the
                            // toast then finishes the host activity, so the settings screen closes
                            // after a delete.
                            EventBus.getDefault().post(new String[]{"HomepageFragment.REFRESH_HOMEPAGE_DATA"});
                            getUiDelegate().showToastWithListener(getString(R.string.delete_device_success),
                                    ToastDialog.Type.FINISH, dialogInterface -> finishActivity(dialogInterface));
                        }
                    }

                    private void finishActivity(DialogInterface d) {
                        Device6223SettingsFragment.this.activity.finish();
                    }
                });
    }

    // The fire alarm flag is numeric rather than a string: checked stores 0 and unchecked stores
    // 1, which still matches the "0" test in initViewSettings after String.valueOf.
    private void updateAlarmPush(SwitchButton switchButton, boolean isChecked) {
        if (settingBean == null) return;
        settingBean.setIsAlarmPush(!isChecked ? 1 : 0);
    }

    // Upper temperature switch: checked stores "0", unchecked stores "1".
    private void updateTempPush(SwitchButton switchButton, boolean isChecked) {
        if (settingBean == null) return;
        settingBean.setIsTemPush(isChecked ? "0" : "1");
    }

    // Called when either CO2 bar stops moving, with the upper bar first and the lower bar second.
    // If the lower bar was above the upper one, it has just been pulled down to the upper
    // position. That setProgress is not from the user, so the lower bar's listener ignores it; the
    // lower value and its label are therefore copied from the upper value here. Example: upper at
    // 1000 ppm (progress 600) and lower dragged to 1100 ppm (progress 700) leaves the lower bar at
    // 600 and underCo2AlarmValue at 1000.
    private void handleCo2Progress(SeekBar seekBar, SeekBar bar) {
        if (handleLowSeekBarProgress(seekBar, bar) || settingBean == null) return;
        tv6223Co2ValueTipLow.setText(settingBean.getCo2AlarmValue() + getString(R.string.unit_ppm));
        settingBean.setUnderCo2AlarmValue(settingBean.getCo2AlarmValue());
    }

    // Same clamp as handleCo2Progress, for humidity, whose value equals the progress.
    private void handleHumidifyProgress(SeekBar seekBar, SeekBar bar) {
        if (handleLowSeekBarProgress(seekBar, bar) || settingBean == null) return;
        tv6223HumidifyValueTipLow.setText(settingBean.getHumAlarmValue() + getString(R.string.unit_humidity));
        settingBean.setUnderHumAlarmValue(settingBean.getHumAlarmValue());
    }

    /**
     * 下限不超过上限时返回 true；否则把下限拉到上限位置并返回 false
     */
    private boolean handleLowSeekBarProgress(SeekBar seekBar, SeekBar bar) {
        // Compares raw progress, not converted values. This works because both bars of each pair
        // use the same offset: −10 for temperature, +400 for CO2, and none for PM2.5 and humidity.
        // The clamp happens even when settingBean is null, since callers test the bean only
        // afterwards.
        if (bar.getProgress() > seekBar.getProgress()) {
            bar.setProgress(seekBar.getProgress());
            return false;
        }
        return true;
    }

    // Same clamp for PM2.5; its value equals the progress, so the lower value becomes the upper
    // PM2.5 value.
    private void handlePm25Progress(SeekBar seekBar, SeekBar bar) {
        if (handleLowSeekBarProgress(seekBar, bar) || settingBean == null) return;
        tv6223PmValueTipLow.setText(settingBean.getPm25AlarmValue() + getString(R.string.unit_ugm3));
        settingBean.setUnderPm25AlarmValue(settingBean.getPm25AlarmValue());
    }

    // Same clamp for temperature. For example, an upper limit of 30 (progress 40) with the lower
    // bar left at progress 45 (35) ends with the lower bar at 40 and underTemAlarmValue at 30.
    private void handleTempSeekProgress(SeekBar seekBar, SeekBar bar) {
        if (handleLowSeekBarProgress(seekBar, bar) || settingBean == null) return;
        tv6223TempValueTipLow.setText(settingBean.getTemAlarmValue() + getString(R.string.unit_temperature));
        settingBean.setUnderTemAlarmValue(settingBean.getTemAlarmValue());
    }

    // Passes the current interval as text so it can be matched against intervalList entries; for
    // example, 10 becomes "10" at position 9.
    private void showIntervalPicker(View v) {
        if (settingBean == null) return;
        showSettingDialog(intervalList, String.valueOf(settingBean.getSaveInterval()));
    }

    private void initPickViewRelative() {
        // Builds entries "1" through "30", since i runs from 1 while below 31.
        for (int i = 1; i < 31; i++) {
            intervalList.add(String.valueOf(i));
        }
        // The lambda forwards the picker's three level positions and view to onIntervalSelected.
        settingsPickerView = new c.a.a.d.a(activity, (options1, option2, options3, v) -> onIntervalSelected(options1, option2, options3, v))
                .c(true).b();
    }

    // Copies one bean into every control. It runs after each query, so all controls show the
    // server state, or the values of a freshly constructed bean when the query failed.
    private void initViewSettings(Query6223DetectorSettingBean bean) {
        // Each flag is turned into text and tested against "0". A flag of 0 or "0" checks the
        // switch; anything else, including null (which becomes "null"), leaves it unchecked.
        swb6223FireAlarm.setChecked(isZero(String.valueOf(bean.getIsAlarmPush())), false);
        swb6223TempAlarm.setChecked(isZero(String.valueOf(bean.getIsTemPush())), false);
        swb6223Pm25Alarm.setChecked(isZero(String.valueOf(bean.getIsPm25Push())), false);
        swb6223Co2Alarm.setChecked(isZero(String.valueOf(bean.getIsCo2Push())), false);
        swbHumidifyAlarm.setChecked(isZero(String.valueOf(bean.getIsHumPush())), false);

        swb6223Co2AlarmLow.setChecked(isZero(String.valueOf(bean.getIsUnderCo2Push())), false);
        swb6223TempAlarmLow.setChecked(isZero(String.valueOf(bean.getIsUnderTemPush())), false);
        swb6223HumidifyAlarmLow.setChecked(isZero(String.valueOf(bean.getIsUnderHumPush())), false);
        swb6223PAlarmLow.setChecked(isZero(String.valueOf(bean.getIsUnderPm25Push())), false);

        // 进度与数值的换算与拖动时一致：温度 = 进度 - 10，CO2 = 进度 + 400
        skbTemp.setProgress((int) bean.getTemAlarmValue() + 10);
        // PM2.5 and humidity values equal the progress. Values are cast to int first, so any
        // fraction is dropped. For example, a temperature of 25 sets progress 35, and a CO2 value
        // of 1000 sets progress 600.
        skbPm25.setProgress((int) bean.getPm25AlarmValue());
        skbCo2.setProgress((int) bean.getCo2AlarmValue() - 400);
        skbHumidify.setProgress((int) bean.getHumAlarmValue());

        // Lower bars use the same offsets as their upper partners, which handleLowSeekBarProgress
        // relies on when it compares progress directly. These setProgress calls are not from the
        // user, so the bar listeners leave settingBean alone.
        skb6223Co2Low.setProgress((int) bean.getUnderCo2AlarmValue() - 400);
        skb6223PmLow.setProgress((int) bean.getUnderPm25AlarmValue());
        skb6223HumidifyLow.setProgress((int) bean.getUnderHumAlarmValue());
        skb6223TempLow.setProgress((int) bean.getUnderTemAlarmValue() + 10);

        // Labels show the bean values directly, not the int-cast progress, followed by the unit
        // string.
        tvTempValueTip.setText(bean.getTemAlarmValue() + getString(R.string.unit_temperature));
        tvPM25ValueTip.setText(bean.getPm25AlarmValue() + getString(R.string.unit_ugm3));
        tvCo2ValueTip.setText(bean.getCo2AlarmValue() + getString(R.string.unit_ppm));
        tvHumidifyValueTip.setText(bean.getHumAlarmValue() + getString(R.string.unit_humidity));

        tv6223HumidifyValueTipLow.setText(bean.getUnderHumAlarmValue() + getString(R.string.unit_humidity));
        tv6223PmValueTipLow.setText(bean.getUnderPm25AlarmValue() + getString(R.string.unit_ugm3));
        tv6223TempValueTipLow.setText(bean.getUnderTemAlarmValue() + getString(R.string.unit_temperature));
        tv6223Co2ValueTipLow.setText(bean.getUnderCo2AlarmValue() + getString(R.string.unit_ppm));
        // Only refreshes the interval label; saveInterval is already in the bean.
        setIntervalValue(bean.getSaveInterval());
    }

    // True only for the exact text "0".
    private boolean isZero(String condition) {
        if ("0".equals(condition)) {
            return true;
        }
        return false;
    }

    /**
     * 显示重命名对话框
     */
    private void showRenameDialog(Object o) throws Exception {
        new InputDialog.InputDialogBuilder(activity)
                .setTitle(getString(R.string.dialog_title_input_device_name))
                .setContent(deviceName)
                .setConfirmText(getString(R.string.dialog_confirm))
                .setCancelText(getString(R.string.dialog_cancel))
                .setListener(new InputDialog.InputDialogListener() {
                    @Override
                    public void onConfirm(Dialog dialog, String content) {
                        // An empty name is rejected with a warning and no request is made. When no
                        // device id is known, confirming does nothing.
                        if (TextUtils.isEmpty(content)) {
                            getUiDelegate().showToast(getString(R.string.device_name_null), ToastDialog.Type.WARN);
                            return;
                        }
                        if (!TextUtils.isEmpty(deviceId)) {
                            // The description is sent as an empty string alongside the new name.
                            updateEquipment(deviceId, content, "");
                        }
                    }

                    @Override
                    public void onCancel(Dialog dialog) {

                    }
                }).show();
    }

    /**
     * 显示删除对话框
     */
    private void showDeleteDialog(Object o) throws Exception {
        new ConfirmDialog.ConfirmDialogBuilder(activity)
                .setTitle(getString(R.string.dialog_title_prompt))
                .setMessage(getString(R.string.confirm_delete_device))
                .setConfirmText(getString(R.string.dialog_confirm))
                .setCancelText(getString(R.string.dialog_cancel))
                .setListener(new ConfirmDialog.ConfirmDialogListener() {
                    @Override
                    public void onConfirm(Dialog dialog) {
                        // Deletion is requested only when a device id came in through the
                        // arguments.
                        if (!TextUtils.isEmpty(deviceId)) {
                            deleteEquipment(deviceId);
                        }
                    }

                    @Override
                    public void onCancel(Dialog dialog) {

                    }
                })
                .show();
    }

    // Stores the five values under the argument keys. initData reads them back under the same
    // keys, falling back to empty strings for any that are missing.
    public static Device6223SettingsFragment newInstance(String deviceId, String deviceName, String deviceTypeId,
                                                         String homeId, String deviceMac) {
        Bundle args = new Bundle();
        args.putString(ARGUMENT_DEVICE_TYPE_ID, deviceTypeId);
        args.putString(ARGUMENT_DEVICE_ID, deviceId);
        args.putString(ARGUMENT_DEVICE_NAME, deviceName);
        args.putString(ARGUMENT_DEVICE_HOME_ID, homeId);
        args.putString(ARGUMENT_DEVICE_MAC, deviceMac);

        Device6223SettingsFragment fragment = new Device6223SettingsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * 跳转到品类详情
     */
    private void openDeviceTypeInfo(Object o) throws Exception {
        // The category screen receives only the device type id, under the key "deviceTypeId".
        Bundle bundle = new Bundle();
        bundle.putString("deviceTypeId", deviceTypeId);
        startActivity(DeviceTypeInfoActivity.class, bundle);
    }

    @Override
    public int getTitleBarId() {
        return 0;
    }

    @Override
    public void initData(Bundle bundle) {
        // Arguments are read first because the name label and the first settings query both need
        // them. The picker is built here, once, before the query starts.
        if (getArguments() != null) {
            deviceName = getArguments().getString(ARGUMENT_DEVICE_NAME, "");
            deviceId = getArguments().getString(ARGUMENT_DEVICE_ID, "");
            deviceTypeId = getArguments().getString(ARGUMENT_DEVICE_TYPE_ID, "");
            homeId = getArguments().getString(ARGUMENT_DEVICE_HOME_ID, "");
            deviceMac = getArguments().getString(ARGUMENT_DEVICE_MAC, "");
        }
        tvDeviceName.setText(deviceName);
        initPickViewRelative();
        queryDeviceSettings(deviceId);
    }

    @Override
    public void initView() {
        // The product info card is passed to hideProductInfo; its click handler is still
        // registered in setListener.
        hideProductInfo(mCv6150SettingsInfo);
    }

    @Override
    public void handleMessage(Message msg) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_device_6223_settings_fragment;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Re-queries each time the fragment becomes visible again. settingBean and all controls
        // are reset to the server state, so edits made before it was hidden and not saved are
        // discarded.
        if (hidden == false) {
            queryDeviceSettings(deviceId);
        }

    }

    @Override
    @SuppressLint("CheckResult")
    public void setListener() {
        // The location screen gets the home id, the device id and the MAC, the last under the key
        // "btAddress".
        mLl6223LocationManager.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("homeId", homeId);
                bundle.putString("deviceId", deviceId);
                bundle.putString("btAddress", deviceMac);
                startActivity(SingleDeviceLocationActivity.class, bundle);
            }
        });
        // The five upper switches write their flags straight into settingBean on each change;
        // nothing reaches the server until Save.
        swb6223FireAlarm.setOnCheckedChangeListener((switchButton, b) -> updateAlarmPush(switchButton, b));
        swb6223TempAlarm.setOnCheckedChangeListener((switchButton, b) -> updateTempPush(switchButton, b));
        swb6223Pm25Alarm.setOnCheckedChangeListener((switchButton, b) -> updatePm25Push(switchButton, b));
        swb6223Co2Alarm.setOnCheckedChangeListener((switchButton, b) -> updateCo2Push(switchButton, b));
        swbHumidifyAlarm.setOnCheckedChangeListener((switchButton, b) -> updateHumPush(switchButton, b));

        // 下限监听
        swb6223TempAlarmLow.setOnCheckedChangeListener((switchButton, b) -> updateUnderTempPush(switchButton, b));
        // Lower switches use the same checked-to-"0" encoding as the upper ones.
        swb6223PAlarmLow.setOnCheckedChangeListener((switchButton, b) -> updateUnderPm25Push(switchButton, b));
        swb6223Co2AlarmLow.setOnCheckedChangeListener((switchButton, b) -> updateUnderCo2Push(switchButton, b));
        swb6223HumidifyAlarmLow.setOnCheckedChangeListener((switchButton, b) -> updateUnderHumPush(switchButton, b));
        // Upper bars update the bean and label only for user drags, so programmatic setProgress
        // from initViewSettings or from a clamp is ignored. The lower-limit check runs once, when
        // the drag ends, with this bar as the upper argument.
        skbCo2.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (fromUser && settingBean != null) {
                    // The CO2 range starts at 400: progress 0 is 400 ppm and progress 600 is 1000
                    // ppm.
                    settingBean.setCo2AlarmValue(progress + 400);
                    tvCo2ValueTip.setText(settingBean.getCo2AlarmValue() + getString(R.string.unit_ppm));
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                handleCo2Progress(seekBar, skb6223Co2Low);
            }
        });
        skbHumidify.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (fromUser && settingBean != null) {
                    // The humidity value equals the progress.
                    settingBean.setHumAlarmValue(progress);
                    tvHumidifyValueTip.setText(settingBean.getHumAlarmValue() + getString(R.string.unit_humidity));
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                handleHumidifyProgress(seekBar, skb6223HumidifyLow);
            }
        });
        skbTemp.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (fromUser && settingBean != null) {
                    // Temperature is offset by −10, so progress 0 means −10 and progress 35 means
                    // 25.
                    settingBean.setTemAlarmValue(progress - 10);
                    tvTempValueTip.setText(settingBean.getTemAlarmValue() + getString(R.string.unit_temperature));
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                handleTempSeekProgress(seekBar, skb6223TempLow);
            }
        });
        skbPm25.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (fromUser && settingBean != null) {
                    // The PM2.5 value equals the progress.
                    settingBean.setPm25AlarmValue(progress);
                    tvPM25ValueTip.setText(settingBean.getPm25AlarmValue() + getString(R.string.unit_ugm3));
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                handlePm25Progress(seekBar, skb6223PmLow);
            }
        });
        // Lower bars mirror their upper partners with the same conversions. When a drag ends, the
        // pair is checked with the upper bar passed first, so a lower value above the upper one is
        // pulled back down.
        skb6223TempLow.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean b) {
                if (b && settingBean != null) {
                    // Same −10 offset as the upper temperature bar, keeping the raw progress of
                    // the two bars comparable.
                    settingBean.setUnderTemAlarmValue(progress-10);
                    tv6223TempValueTipLow.setText(settingBean.getUnderTemAlarmValue() + getString(R.string.unit_temperature));
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                handleTempSeekProgress(skbTemp, seekBar);
            }
        });
        skb6223PmLow.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean b) {
                if (b && settingBean != null) {
                    settingBean.setUnderPm25AlarmValue(progress);
                    tv6223PmValueTipLow.setText(settingBean.getUnderPm25AlarmValue() + getString(R.string.unit_ugm3));
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                handlePm25Progress(skbPm25, seekBar);
            }
        });
        skb6223Co2Low.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean b) {
                if (b && settingBean != null) {
                    // Same +400 offset as the upper CO2 bar, keeping the raw progress of the two
                    // bars comparable.
                    settingBean.setUnderCo2AlarmValue(progress+400);
                    tv6223Co2ValueTipLow.setText(settingBean.getUnderCo2AlarmValue() + getString(R.string.unit_ppm));
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                handleCo2Progress(skbCo2, seekBar);
            }
        });
        skb6223HumidifyLow.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean b) {
                if (b && settingBean != null) {
                    settingBean.setUnderHumAlarmValue(progress);
                    tv6223HumidifyValueTipLow.setText(settingBean.getUnderHumAlarmValue() + getString(R.string.unit_humidity));
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                handleHumidifyProgress(skbHumidify, seekBar);
            }
        });
        // Save sends the whole bean; the interval row opens the picker.
        tvSave.setOnClickListener(v -> saveSettings(v));
        ll6223SaveInterval.setOnClickListener(v -> showIntervalPicker(v));
        // Rename, delete and category-info clicks are routed through rxClickById to the dialog and
        // navigation handlers.
        rxClickById(R.id.cv_6223_settings_device_name).D5(o -> showRenameDialog(o));
        rxClickById(R.id.tv_6150_settings_delete_device).D5(o -> showDeleteDialog(o));
        rxClickById(R.id.cv_6150_settings_info).D5(o -> openDeviceTypeInfo(o));
    }

    // Upper PM2.5 switch: checked stores "0", unchecked stores "1".
    private void updatePm25Push(SwitchButton switchButton, boolean isChecked) {
        if (settingBean == null) return;
        settingBean.setIsPm25Push(isChecked ? "0" : "1");
    }

    /**
     * 查询设备设置
     */
    private void queryDeviceSettings(String attr) {
        // The device id is the query argument. The subscription is bound to the fragment's DESTROY
        // event, so a response arriving after destruction is not delivered to onSuccess.
        ApiClient.create(Constant.SERVER_URL, ApiService.class)
                .query6223DetectorSetting(attr)
                .r0(RxSchedulers.applySchedulers())
                .r0(bindUntilEvent(FragmentEvent.DESTROY))
                .b(new ResponseObserver<DataResponse<Query6223DetectorSettingBean>>(activity, true, "") {
                    @Override
                    public void onSuccess(DataResponse<Query6223DetectorSettingBean> response) {
                        // A non-zero code or an empty result still yields a bean, a freshly
                        // constructed one. The screen is therefore filled, and settingBean stops
                        // being null, which enables the listeners and Save.
                        if (response.getRetCode() == 0 && response.getResult() != null) {
                            settingBean = response.getResult();
                        } else {
                            settingBean = new Query6223DetectorSettingBean();
                        }
                        initViewSettings(settingBean);
                    }
                });
    }

    // Upper CO2 switch: checked stores "0", unchecked stores "1".
    private void updateCo2Push(SwitchButton switchButton, boolean isChecked) {
        if (settingBean == null) return;
        settingBean.setIsCo2Push(isChecked ? "0" : "1");
    }

    private void setIntervalValue(int values) {
        try {
            Math.round(1500 / (1440 / values));
        } catch (Exception e) {
        }
        // The label is formatted from a string resource with the interval as its argument; for
        // example, 5 is passed as "5".
        tv6223SettingsSaveInterval.setText(getString(R.string.off_line_data_save_interval_time, String.valueOf(values)));
    }

    /**
     * 展示选择器
     */
    private void showSettingDialog(List<String> values, String selectedValue) {
        // indexOf matches the text form of the current interval. An interval outside 1 to 30 gives
        // −1, and that is the position passed on.
        if (settingsPickerView != null) {
            settingsPickerView.G(values);
            settingsPickerView.J(values.indexOf(selectedValue));
            settingsPickerView.x();
        }
    }

    // Upper humidity switch: checked stores "0", unchecked stores "1".
    private void updateHumPush(SwitchButton switchButton, boolean isChecked) {
        if (settingBean == null) return;
        settingBean.setIsHumPush(isChecked ? "0" : "1");
    }

    /**
     * 修改检测仪设备信息
     */
    private void updateDetectorEquipment(String deviceId, Query6223DetectorSettingBean settingBean) {
        // Builds the request from the id plus every field the screen edits: ten upper-limit and
        // interval entries, then eight lower-limit entries, nineteen keys in all. Values go in
        // exactly as the bean holds them.
        Map<String, Object> map = new HashMap<>();
        map.put("id", deviceId);
        map.put("isAlarmPush", settingBean.getIsAlarmPush());
        map.put("isTemPush", settingBean.getIsTemPush());
        map.put("temAlarmValue", settingBean.getTemAlarmValue());
        map.put("isPm25Push", settingBean.getIsPm25Push());
        map.put("pm25AlarmValue", settingBean.getPm25AlarmValue());
        map.put("isCo2Push", settingBean.getIsCo2Push());
        map.put("co2AlarmValue", settingBean.getCo2AlarmValue());
        map.put("isHumPush", settingBean.getIsHumPush());
        map.put("humAlarmValue", settingBean.getHumAlarmValue());
        map.put("saveInterval", settingBean.getSaveInterval());
        // 添加下限数据
        map.put("isUnderTemPush", settingBean.getIsUnderTemPush());
        map.put("isUnderCo2Push", settingBean.getIsUnderCo2Push());
        map.put("isUnderPm25Push", settingBean.getIsUnderPm25Push());
        map.put("isUnderHumPush", settingBean.getIsUnderHumPush());
        map.put("underTemAlarmValue", settingBean.getUnderTemAlarmValue());
        map.put("underPm25AlarmValue", settingBean.getUnderPm25AlarmValue());
        map.put("underCo2AlarmValue", settingBean.getUnderCo2AlarmValue());
        map.put("underHumAlarmValue", settingBean.getUnderHumAlarmValue());

        ApiClient.create(Constant.SERVER_URL, ApiService.class)
                .updateDetectorEquipment(map)
                .r0(RxSchedulers.applySchedulers())
                .r0(bindUntilEvent(FragmentEvent.DESTROY))
                .b(new ResponseObserver<DataResponse>(activity, true, " ") {
                    @Override
                    public void onSuccess(DataResponse response) {
                        // Success and failure both show a toast. Unlike rename and delete, no
                        // refresh event is posted.
                        if (response.getRetCode() == 0) {
                            getUiDelegate().showToast(getString(R.string.update_device_success), ToastDialog.Type.FINISH);
                        } else {
                            getUiDelegate().showToast(getString(R.string.update_failed), ToastDialog.Type.WARN);
                        }
                    }
                });
    }

    /**
     * 修改设备信息
     */
    private void updateEquipment(String id, String name, String describe) {
        // Only id, name and describe are sent, so a rename leaves the detector settings untouched.
        Map<String, Object> map = new HashMap<>(3);
        map.put("id", id);
        map.put("name", name);
        map.put("describe", describe);
        ApiClient.create(Constant.SERVER_URL, ApiService.class)
                .updateEquipment(map)
                .r0(RxSchedulers.applySchedulers())
                .r0(bindUntilEvent(FragmentEvent.DESTROY))
                .b(new ResponseObserver<DataResponse>(activity, true, getString(R.string.updating_device)) {
                    @Override
                    public void onSuccess(DataResponse response) {
                        if (response.getRetCode() == 0) {
                            // On success the new name is applied locally in three places: the
                            // field (which prefills the next rename dialog), the label, and the
                            // host activity's Activity6223ViewModel, whose observers receive it.
                            // The refresh event is then posted. A non-zero code leaves the old
                            // name everywhere.
                            deviceName = name;
                            tvDeviceName.setText(deviceName);
                            ViewModelProviders.of(getActivity()).get(Activity6223ViewModel.class).getDeviceName().setValue(deviceName);
                            EventBus.getDefault().post(new String[]{"HomepageFragment.REFRESH_HOMEPAGE_DATA"});
                            getUiDelegate().showToast(getString(R.string.update_device_success), ToastDialog.Type.FINISH);
                        }
                    }
                });
    }

    // Lower temperature switch, using the same checked-to-"0" encoding.
    private void updateUnderTempPush(SwitchButton switchButton, boolean isChecked) {
        if (settingBean == null) return;
        settingBean.setIsUnderTemPush(isChecked ? "0" : "1");
    }

    // Lower PM2.5 switch, using the same checked-to-"0" encoding.
    private void updateUnderPm25Push(SwitchButton switchButton, boolean isChecked) {
        if (settingBean == null) return;
        settingBean.setIsUnderPm25Push(isChecked ? "0" : "1");
    }
}
