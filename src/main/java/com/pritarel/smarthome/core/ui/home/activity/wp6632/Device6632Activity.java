/*
 * Hosts one device's screen with a realtime tab and a settings tab, and reacts to what the view
 * model reports over the Bluetooth session. Device fields held by the base activity go into a
 * DeviceInfoModel, which seeds the view model through its factory. Observers then drive the UI: a
 * time sync starts either a history read or a factory reset after 500 ms, upload states toggle a
 * blocking loading dialog and post a refresh key on EventBus, and alarm records open a modal
 * dose-alarm dialog. The record tab opens Device6632RecordActivity, while the back key returns
 * from settings before it closes the screen.
 */
package com.pritarel.smarthome.core.ui.home.activity.wp6632;

import logging.LogUtils;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.lifecycle.ViewModelProvider;

import com.pritarel.smarthome.core.AppContext;
import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.bean.Table6632AlarmDoseRecord;
import com.pritarel.smarthome.core.commons.base.BaseDeviceActivity;
import com.pritarel.smarthome.core.commons.base.BaseDialog;
import com.pritarel.smarthome.core.commons.base.BaseFragment;
import com.pritarel.smarthome.core.ui.home.fragment.wp6632.Device6632RealtimeFragment;
import com.pritarel.smarthome.core.ui.home.fragment.wp6632.Device6632SettingsFragment;
import com.pritarel.smarthome.core.viewmodel.base.DeviceInfoModel;
import com.pritarel.smarthome.core.viewmodel.base.LastBaseViewModel;
import com.pritarel.smarthome.core.viewmodel.wp6632.Activity6632ViewModel;

import org.greenrobot.eventbus.EventBus;

/**
 * 6632-家用个人辐新仪
 *
 */
@SuppressLint("NonConstantResourceId")
public class Device6632Activity extends BaseDeviceActivity {

    /**
     * Created in initViewModel; the record-tab and settings-tab click handlers both call into it.
     */
    private Activity6632ViewModel mViewModel;
    //剂量报警
    private BaseDialog mDoseAlarmDialog;

    // 刷新计量历史记录
    public static final String REFRESH_6632_MEASURE_HISTORY = "REFRESH_6632_MEASURE_HISTORY";
    // 刷新报警历史记录
    public static final String REFRESH_6632_ALARM_HISTORY = "REFRESH_6632_ALARM_HISTORY";

    /**
     * Safe to call at any time, including when no dialog exists or it is already closed. Any
     * exception from dismiss is only logged.
     */
    private void dismissDoseAlarmDialog() {
        try {
            if (mDoseAlarmDialog != null && mDoseAlarmDialog.isShowing()) {
                mDoseAlarmDialog.dismiss();
            }
        } catch (Exception e) {
            LogUtils.error("mDoseAlarmDialog:" + e);
        } finally {
            // Clearing the field in finally, even when dismiss throws, makes the next alarm build
            // a fresh dialog with fresh click listeners.
            mDoseAlarmDialog = null;
        }
    }

    /**
     * Builds the dialog only when the field is null, then rewrites both texts on every alarm. A
     * second alarm that arrives while the dialog is visible just updates the text in place.
     */
    private void showDoseAlarmDialog(Table6632AlarmDoseRecord record) {
        if (mDoseAlarmDialog == null) {
            mDoseAlarmDialog = new BaseDialog.Builder<>(this)
                    .setContentView(R.layout.dialog_6632_dose_alarm)
                    .setCancelable(false).create();
            ImageView ivClose = mDoseAlarmDialog.findViewById(R.id.iv_dose_alarm_close);
            Button btnConfirm = mDoseAlarmDialog.findViewById(R.id.btn_dose_alarm_confirm);
            ivClose.setOnClickListener(v -> dismissDoseAlarmDialog());
            btnConfirm.setOnClickListener(v -> dismissDoseAlarmDialog());
        }
        TextView tvDoseAlarm = mDoseAlarmDialog.findViewById(R.id.tv_dose_alarm);
        TextView tvDoseAlarmTip = mDoseAlarmDialog.findViewById(R.id.tv_dose_alarm_tip);
        // Only type 0 counts as instantaneous; any other type takes the total branch. Example:
        // type 1 with value 12.5 shows the total-dose title and fills the tip with "12.5".
        if (record.getType() == 0) {
            // 瞬时报警
            tvDoseAlarm.setText(getString(R.string.device_6632_record_instantaneous_dose_alarm));
            tvDoseAlarmTip.setText(getString(R.string.device_6632_record_instantaneous_dose_alarm_tip, String.valueOf(record.getValue())));
        } else {
            // 累计报警
            tvDoseAlarm.setText(getString(R.string.device_6632_record_total_dose_alarm));
            tvDoseAlarmTip.setText(getString(R.string.device_6632_record_total_dose_alarm_tip, String.valueOf(record.getValue())));
        }
        // Guards against calling show on a dialog that is already visible.
        if (!mDoseAlarmDialog.isShowing()) {
            mDoseAlarmDialog.show();
        }
    }

    @Override
    public void initFragment(Bundle savedInstanceState) {
        // The base setup runs before this class assigns mFragments and mFragmentIndex.
        super.initFragment(savedInstanceState);
        BaseFragment deviceFragment = Device6632RealtimeFragment.newFragment();
        BaseFragment settingFragment = Device6632SettingsFragment.newFragment();
        // Index 0 is realtime and index 1 is settings, matching setCurrentTab(0/1) and the back
        // handler. Only the realtime fragment is added here.
        mFragments = new BaseFragment[]{deviceFragment, settingFragment};
        getSupportFragmentManager().beginTransaction().add(R.id.fl_device, deviceFragment).show(deviceFragment).commit();
        mFragmentIndex = 0;
    }

    @Override
    public void initViewModel() {
        DeviceInfoModel deviceModel = new DeviceInfoModel(mDeviceMac, mDeviceId, mDeviceTypeId, mDeviceName);
        deviceModel.setHomeId(mHomeId);
        deviceModel.setType(mType);
        deviceModel.setSharedId(mSharedId);
        // The factory passes the device model to the view model; the provider is scoped to this
        // activity, so it returns the same instance across configuration changes.
        mViewModel = new ViewModelProvider(this, new LastBaseViewModel.Factory(this, deviceModel)).get(Activity6632ViewModel.class);
        //同步时间
        mViewModel.getSyncTimeLiveData().observe(this, aBoolean -> {
            // If the device is not newly added and debug mode is off, history is read starting
            // from 0. Otherwise the device is reset to factory state. Both paths wait 500 ms on
            // the message handler.
            if (!mIsFirstAdd && !AppContext.debugMode) {
                // 非第一次添加，且不是调试模式
                getMessageHandler().postDelayed(() -> {
                    // 延时500毫秒后，读取历史记录
                    mViewModel.readHistory(0);
                }, 500);
            } else {
                // 第一次添加，或者调试模式
                getMessageHandler().postDelayed(() -> mViewModel.resetFactory(), 500);
            }
        });
        //清除数据
        mViewModel.getClearHistoryLiveData().observe(this, aBoolean -> {
            // 清除后设置为非首次添加数据
            if (aBoolean) {
                // After a successful clear, later sync-time events take the history-read branch
                // instead of resetting.
                mIsFirstAdd = false;
            }
        });
        // 上报主记录数据
        mViewModel.getMainMeasureRecordUploadLiveData().getStateLiveData().observe(this, state -> {
            // LOADING opens a blocking dialog, ERROR only closes it, and SUCCESS also shows a
            // toast and posts the measure-history refresh key. Any other state is ignored.
            switch (state) {
                case LOADING:
                    // 显示加载过提示
                    getUiDelegate().showDialog(getString(R.string.uploading_data_wait));
                    break;
                case ERROR:
                    // 隐藏Loading提示
                    getUiDelegate().dismissDialog();
                    break;
                case SUCCESS:
                    // 隐藏Loading提示并且提示上传成功
                    getUiDelegate().dismissDialog();
                    getUiDelegate().showShortToast(getString(R.string.work_record_upload_success));
                    EventBus.getDefault().post(REFRESH_6632_MEASURE_HISTORY);
                    break;
            }
        });
        //上报报警记录
        mViewModel.getAlarmDoseRecordUploadLiveData().getStateLiveData().observe(this, state -> {
            // Same state handling as the measure upload, except that success posts the
            // alarm-history refresh key.
            switch (state) {
                case LOADING:
                    // 显示加载过提示
                    getUiDelegate().showDialog(getString(R.string.uploading_data_wait));
                    break;
                case ERROR:
                    // 隐藏Loading提示
                    getUiDelegate().dismissDialog();
                    break;
                case SUCCESS:
                    // 隐藏Loading提示并且提示上传成功
                    getUiDelegate().dismissDialog();
                    getUiDelegate().showShortToast(getString(R.string.work_record_upload_success));
                    EventBus.getDefault().post(REFRESH_6632_ALARM_HISTORY);
                    break;
            }
        });
        // 实时计量，报警检测
        mViewModel.getAlarmLiveData().observe(this, this::showDoseAlarmDialog);
    }

    @SuppressLint("CheckResult")
    @Override
    public void setListener() {
        // 实时计量标签
        rxClickById(R.id.rl_device_bottom_bar_realtime).subscribe(o -> setCurrentTab(0));
        // 记录标签
        rxClickById(R.id.rl_device_bottom_bar_record).subscribe(o -> {
            // Opens a separate activity instead of switching fragments, so mFragmentIndex is
            // unchanged. Device6632RecordActivity passes this bundle unchanged to each of its
            // record fragments.
            Bundle bundle = new Bundle();
            bundle.putString("btAddress", mDeviceMac);
            // Converts the view model's current dose unit into the type code the server expects.
            bundle.putInt("unitType", mViewModel.changeDoseTypeToServerType());
            startActivity(Device6632RecordActivity.class, bundle);
        });
        // 设置标签
        rxClickById(R.id.rl_device_bottom_bar_setting).subscribe(o -> {
            // Requests fresh settings before showing tab 1.
            mViewModel.readSettings();
            setCurrentTab(1);
        });
        //处理物理返回按键
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                // From settings (index 1), back returns to realtime; from realtime, it closes the
                // screen.
                if (mFragmentIndex == 1) {
                    setCurrentTab(0);
                } else {
                    finish();
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Makes sure the dialog does not outlive the activity's window.
        dismissDoseAlarmDialog();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Closes the dialog whenever the screen is left, so an alarm received later builds a new
        // one.
        dismissDoseAlarmDialog();
    }
}
