/*
 * Shows the live status of a device from an Activity3615ViewModel shared with the host activity.
 * The device name and home-page data LiveData drive the title, reading count, time, sensor state
 * and connection icon. Each data update can open or close three dialogs: the host's offline
 * dialog, a sensor-abnormal tip and an alarm tip. The tip dialogs are built on first show, and
 * closing one clears its field, so the next show builds a new one with current values. onPause
 * closes both tips, and the record and settings tabs pass their clicks to
 * Device3615Activity.changeUi.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp3615;

import logging.LogUtils;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;

import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.bean.Device3615HomeDataBean;
import com.pritarel.smarthome.core.commons.base.BaseDialog;
import com.pritarel.smarthome.core.commons.base.BaseFragment;
import com.pritarel.smarthome.core.commons.utils.DateUtils;
import com.pritarel.smarthome.core.databinding.FragmentDevice3615RealtimeBinding;
import com.pritarel.smarthome.core.ui.home.activity.apwifi.ResetDeviceActivity;
import com.pritarel.smarthome.core.ui.home.activity.wp3615.Device3615Activity;
import com.pritarel.smarthome.core.view.dialog.HighTempTipDialog;
import com.pritarel.smarthome.core.viewmodel.wp3615.Activity3615ViewModel;

public class Device3615RealTimeFragment extends BaseFragment<FragmentDevice3615RealtimeBinding> {

    /**
     * Today as "MM-dd", set in initView and compared in handleTime with the month-day part of the
     * server time.
     */
    private String todayStr;

    private BaseDialog mAlarmTipDialog;

    private BaseDialog mSensorAbnormalTipDialog;

    private Activity3615ViewModel mViewModel;

    @Override
    public FragmentDevice3615RealtimeBinding createViewBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentDevice3615RealtimeBinding.inflate(inflater, container, false);
    }

    @Override
    public int getTitleBarId() {
        return 0;
    }

    @SuppressLint("CheckResult")
    @Override
    public void setListener() {
        rxClickById(R.id.iv_3615_color_back).subscribe(v -> {
            if (getActivity() != null) {
                getActivity().finish();
            }
        });
        rxClickById(R.id.tv_3615_realtime_record).subscribe(v -> {
            ((Device3615Activity) getActivity()).changeUi(R.id.tv_3615_realtime_record);
        });
        rxClickById(R.id.tv_3615_realtime_settings).subscribe(v -> {
            ((Device3615Activity) getActivity()).changeUi(R.id.tv_3615_realtime_settings);
        });
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        initViewModel();
    }

    @Override
    public void initView() {
        // The "MM-dd" pattern matches the second part that handleTime gets by splitting the date,
        // so the two can be compared as strings.
        todayStr = DateUtils.formatNow("MM-dd");
        binding.tv3615RealtimeDate.setText(todayStr);
        binding.tv3615RealtimeTime.setText(DateUtils.formatNow("HH:mm"));
        // Until the first update arrives, the screen shows a count of 0 and the error state.
        binding.tv3615RealtimeNum.setText(getString(R.string.device_3615_realtime_check_num, 0));
        binding.tv3615RealtimeState.setText(getString(R.string.device_3615_realtime_state_error));
    }

    private void initViewModel() {
        // Scoped to the activity, so this fragment gets the same ViewModel instance the activity
        // gets from its provider.
        mViewModel = new ViewModelProvider(activity).get(Activity3615ViewModel.class);
        // Observing with this ties the observers to the fragment lifecycle.
        mViewModel.getDeviceNameLiveData().observe(this, s -> binding.tv3615ColorTitle.setText(s));
        mViewModel.getHomePageDataLiveData().observe(this, this::setRealtimeUi);
    }

    private void setRealtimeUi(Device3615HomeDataBean bean) {
        // A null update is ignored and the previous screen stays.
        if (bean == null) return;
        // An equipmentState of 0 counts as online and closes the offline dialog; any other value
        // opens it.
        doOnlineStatus(bean.getEquipmentState() == 0);
        doTexShow(bean);
        if (bean.getIsError() == 0) {
            binding.tv3615RealtimeState.setText(getString(R.string.device_3615_realtime_state_ok));
            dismissSensorAbnormalTipDialog();
        } else {
            binding.tv3615RealtimeState.setText(getString(R.string.device_3615_realtime_state_error));
            showSensorAbnormalTipDialog();
        }
        // The alarm opens only when the alarm flag is non-zero and the count has reached the
        // threshold. With alarmNumber 5, a count of 5 opens it and a count of 4 closes it.
        if (bean.getIsAlarm() != 0 && bean.getNumber() >= bean.getAlarmNumber()) {
            // The texts are set only when the dialog is built, so an alarm that is already open
            // keeps its first count and time until it is closed.
            showAlarmTipDialog(bean.getNumber(), bean.getTime());
        } else {
            dismissAlarmTipDialog();
        }
    }


    private void doTexShow(Device3615HomeDataBean bean) {
        if (bean == null) return;
        handleTime(bean.getTime());
        binding.tv3615RealtimeNum.setText(getString(R.string.device_3615_realtime_check_num, bean.getNumber()));
    }

    /**
     * Expects a value shaped like "YYYY-MM-DD hh:mm:ss". It needs a space, a dash before that
     * space and at least five characters after it, or the indexing below throws. An empty or null
     * string leaves the labels unchanged.
     */
    private void handleTime(String timeStr) {
        if (!TextUtils.isEmpty(timeStr)) {
            String[] curDate = timeStr.split(" ");
            String date = curDate[0];
            // The limit of 2 splits only at the first dash, so the second part keeps "MM-DD"
            // intact.
            String[] s = date.split("-", 2);
            String curDay = s[1];
            boolean isToday = todayStr.equals(curDay);
            // On today's date only the time is shown; on any other day the date label appears with
            // the month and day.
            binding.tv3615RealtimeDate.setVisibility(isToday ? View.GONE : View.VISIBLE);
            binding.tv3615RealtimeDate.setText(curDay);
            String curTime = curDate[1];
            // The first five characters keep the hours and minutes, "hh:mm".
            String showTime = curTime.substring(0, 5);
            binding.tv3615RealtimeTime.setText(showTime);
        }
    }

    private void doOnlineStatus(boolean isOnline) {
        if (isOnline) {
            showOfflineDialog(false);
            binding.iv3615ConnectState.setImageDrawable(ContextCompat.getDrawable(activity, R.mipmap.ic_bluetooth_connected));
        } else {
            showOfflineDialog(true);
            binding.iv3615ConnectState.setImageDrawable(ContextCompat.getDrawable(activity, R.mipmap.ic_bluetooth_not_connected));
        }
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    private void showOfflineDialog(boolean show) {
        if (activity == null) return;
        // The click handler adds the device type, name and a flag to the extras of the launching
        // intent and opens ResetDeviceActivity. That intent must carry extras, or getExtras gives
        // null and putString throws.
        activity.showOfflineDialog(show, R.mipmap.m_3615_device, true, v -> {
            Intent extraIntent = activity.getIntent();
            Bundle extraBundle = extraIntent.getExtras();
            extraBundle.putString("deviceType", "3615");
            extraBundle.putString("btName", mViewModel.getDeviceNameLiveData().getValue());
            extraBundle.putBoolean("Device6013Activity.SHOW_6013_CHANGE_WIFI", true);
            startActivity(ResetDeviceActivity.class, extraBundle);
        });
    }


    public void showAlarmTipDialog(int value, String time) {
        // Built only while the field is null, so the labels and listeners are set once per show
        // cycle.
        if (mAlarmTipDialog == null) {
            mAlarmTipDialog = new BaseDialog.Builder<>(activity)
                    .setContentView(R.layout.dialog_device_3615_alarm_tip)
                    .setCancelable(false)
                    .create();
            ImageView ivCancel = mAlarmTipDialog.findViewById(R.id.iv_alarm_cancel);
            Button btnCancel = mAlarmTipDialog.findViewById(R.id.btn_alarm_cancel);
            Button btnConfirm = mAlarmTipDialog.findViewById(R.id.btn_alarm_confirm);
            TextView tvNum = mAlarmTipDialog.findViewById(R.id.tv_alarm_num);
            TextView tvTime = mAlarmTipDialog.findViewById(R.id.tv_alarm_time);
            tvNum.setText(getString(R.string.device_3615_realtime_check_num, value));
            tvTime.setText(getString(R.string.dialog_3615_alarm_time, time));
            // All three controls only close the dialog, which also clears the field.
            ivCancel.setOnClickListener(v -> dismissAlarmTipDialog());
            btnCancel.setOnClickListener(v -> dismissAlarmTipDialog());
            btnConfirm.setOnClickListener(v -> dismissAlarmTipDialog());
        }
        // The isShowing check stops repeated updates from calling show again on an open dialog.
        if (!mAlarmTipDialog.isShowing()) mAlarmTipDialog.show();
    }

    private void dismissAlarmTipDialog() {
        // The finally block clears the field even if dismiss throws, so the next show builds a new
        // dialog.
        try {
            if (mAlarmTipDialog != null && mAlarmTipDialog.isShowing()) {
                mAlarmTipDialog.dismiss();
            }
        } catch (Exception e) {
            LogUtils.debug("dismissAlarmTipDialog:" + e.toString());
        } finally {
            mAlarmTipDialog = null;
        }
    }

    public void showSensorAbnormalTipDialog() {
        // Built lazily like the alarm tip; the title and text are fixed strings, so rebuilding
        // changes nothing but the instance.
        if (mSensorAbnormalTipDialog == null) {
            mSensorAbnormalTipDialog = new HighTempTipDialog.HighTempTipBuilder(activity)
                    .setTitle(getString(R.string.dialog_3615_sensor_error_title))
                    .setTip(getString(R.string.dialog_3615_sensor_error_content))
                    .setCancelable(false)
                    .create();
        }
        if (!mSensorAbnormalTipDialog.isShowing()) mSensorAbnormalTipDialog.show();
    }


    private void dismissSensorAbnormalTipDialog() {
        // Same pattern as the alarm: any exception is only logged, and the field is always reset.
        try {
            if (mSensorAbnormalTipDialog != null && mSensorAbnormalTipDialog.isShowing()) {
                mSensorAbnormalTipDialog.dismiss();
            }
        } catch (Exception e) {
            LogUtils.debug("dismissSensorAbnormalTipDialog:" + e.toString());
        } finally {
            mSensorAbnormalTipDialog = null;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Both tips close when the fragment pauses; the next data update opens them again if their
        // conditions still hold.
        dismissSensorAbnormalTipDialog();
        dismissAlarmTipDialog();
    }

    public static Device3615RealTimeFragment newFragment() {
        return new Device3615RealTimeFragment();
    }
}
