/*
 * Settings screen for the CO2 device: it shows and edits the device name, opens type info and
 * location management, deletes the device, and chooses the offline save interval. It shares the
 * activity-scoped Activity6820ViewModel with the realtime fragment, observing the name, interval
 * and delete results. Interval choices come from a picker built in initOfflineSaveIntervalDialog,
 * which fills mIntervalList and must run before anything reads that list. handleSaveIntervalData
 * turns each shown interval into an estimated number of storable days.
 */
package com.pritarel.smarthome.ui.home.fragment.wp6820;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;

import c.a.a.h.b;

import com.pritarel.smarthome.R;
import com.pritarel.smarthome.commons.base.BaseFragment;
import com.pritarel.smarthome.lib.utils.WeekUtils;
import com.pritarel.smarthome.ui.info.activity.DeviceTypeInfoActivity;
import com.pritarel.smarthome.ui.share.activity.SingleDeviceLocationActivity;
import com.pritarel.smarthome.view.dialog.ConfirmDialog;
import com.pritarel.smarthome.view.dialog.InputDialog;
import com.pritarel.smarthome.view.dialog.ToastDialog;
import com.pritarel.smarthome.viewmodel.wp6820.Activity6820ViewModel;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.c_2;

@SuppressLint("NonConstantResourceId")
public class Device6820SettingsFragment extends BaseFragment {
    @BindView(R.id.cv_6820_settings_info)
    View mCv6820SettingsInfo;
    @BindView(R.id.tv_6820_settings_delete_device)
    TextView mTv6820SettingsDelete;
    @BindView(R.id.tv_6820_settings_device_name)
    TextView mTv6820SettingsDeviceName;
    @BindView(R.id.tv_6820_settings_save_interval)
    TextView mTv6820SettingsSaveInterval;
    @BindView(R.id.tv_6820_settings_save_days)
    TextView mTv6820SettingsSaveDays;
    @BindView(R.id.tv_6820_calibrate)
    TextView mTv6820Calibrate;
    @BindView(R.id.ll_6820_location_manager)
    View mLl6820LocationManager;

    /**
     * Filled in initOfflineSaveIntervalDialog. The picker's option indices map directly onto this
     * list.
     */
    private final List<Integer> mIntervalList = new ArrayList<>();
    private Activity6820ViewModel mViewModel;
    private b<Integer> mOpvOffLineSaveInterval;


    public static Device6820SettingsFragment newFragment() {
        return new Device6820SettingsFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_device_6820_settings;
    }

    @Override
    public int getTitleBarId() {
        return 0;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        initViewModel();
    }

    @Override
    public void initView() {
        // The order matters: the list stays empty until the line above fills it, so get(0) would
        // throw if the two lines were swapped.
        initOfflineSaveIntervalDialog();
        handleSaveIntervalData(mIntervalList.get(0));
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Rereads the interval from the device each time the fragment becomes visible again, so
        // the labels match the device.
        if (!hidden) {
            mViewModel.readSaveIntervalTime();
        }
    }

    @Override
    @SuppressLint("CheckResult")
    public void setListener() {
        // 跳转定位管理页面
        mLl6820LocationManager.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // Passes the home id, device id and Bluetooth address under these keys.
                bundle.putString("homeId", mViewModel.getDeviceInfo().getHomeId());
                bundle.putString("deviceId", mViewModel.getDeviceId());
                bundle.putString("btAddress",mViewModel.getDeviceMac());
                startActivity(SingleDeviceLocationActivity.class, bundle);
            }
        });
        mCv6820SettingsInfo.setOnClickListener(this::onInfoClick);
        mTv6820SettingsDelete.setOnClickListener(this::onDeleteClick);
        mTv6820SettingsDeviceName.setOnClickListener(this::onDeviceNameClick);
        rxClickById(R.id.rl_6820_settings_save_interval).D5(this::onSaveIntervalClick);
    }

    @Override
    public void handleMessage(Message msg) {

    }

    private void initViewModel() {
        mViewModel = new ViewModelProvider(activity).get(Activity6820ViewModel.class);
        mViewModel.getDeviceNameLiveData().observe(this, this::setDeviceName);
        mViewModel.getSaveIntervalTimeLiveData().observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer time) {
                handleSaveIntervalData(time);
            }
        });
        mViewModel.getDeviceDeleteLiveData().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean deleteResult) {
                // Only a true result acts. The homepage refresh key is passed on first, then a
                // finish-type toast dialog closes the activity from its callback.
                if (deleteResult) {
                    // 通知首页刷新数据
                    c_2.f().q(new String[]{"HomepageFragment.REFRESH_HOMEPAGE_DATA"});
                    getUiDelegate().showToastDialogWithCallback(getString(R.string.delete_device_success),
                            ToastDialog.Type.FINISH, this::finishActivity);
                }
            }

            private void finishActivity(DialogInterface di) {
                activity.finish();
            }
        });
        // 从设备读取间隔时间
        mViewModel.readSaveIntervalTime();
    }

    private void initOfflineSaveIntervalDialog() {
        // 初始化dialog中所需要的数据集
        mIntervalList.addAll(WeekUtils.createNumberList(1, 60));
        // The selection lambda forwards to onSaveIntervalSelected, and the next two method
        // references feed onIntervalDialogReset and onIntervalScrolled.
        mOpvOffLineSaveInterval = new c.a.a.d.a(activity, (options1, options2, options3, v) ->
                onSaveIntervalSelected(options1, options2, options3, v))
                .a(this::onIntervalDialogReset)
                .t(this::onIntervalScrolled)
                .c(true)
                .u(false)
                .I(getString(R.string.off_line_data_save_interval_time_title))
                .b();
        // 给下拉框设置数据
        mOpvOffLineSaveInterval.G(mIntervalList);
    }

    private void onInfoClick(View view) {
        Bundle bundle = new Bundle();
        bundle.putString("deviceTypeId", mViewModel.getDeviceTypeId());
        startActivity(DeviceTypeInfoActivity.class, bundle);
    }

    private void onDeleteClick(View view) {
        deleteDevice();
    }

    private void deleteDevice() {
        new ConfirmDialog.ConfirmDialogBuilder(activity)
                .setTitle(getString(R.string.dialog_title_prompt))
                .setMessage(getString(R.string.confirm_delete_device))
                .setConfirmText(getString(R.string.dialog_confirm))
                .setCancelText(getString(R.string.dialog_cancel))
                .setListener(new ConfirmDialog.ConfirmDialogListener() {
                    @Override
                    public void onCancel(Dialog dialog) {

                    }

                    @Override
                    public void onConfirm(Dialog dialog) {
                        // Deletion is requested only when the view model holds a device id. The
                        // outcome arrives through the delete LiveData observer.
                        String id = mViewModel.getDeviceId();
                        if (!TextUtils.isEmpty(id)) {
                            mViewModel.deleteEquipment();
                        }
                    }
                }).show();
    }

    private void onDeviceNameClick(View view) {
        editDeviceName();
    }

    private void editDeviceName() {
        new InputDialog.InputDialogBuilder(activity)
                .setTitle(getString(R.string.dialog_title_input_device_name))
                .setInputText(mTv6820SettingsDeviceName.getText().toString())
                .setConfirmText(getString(R.string.dialog_confirm))
                .setCancelText(getString(R.string.dialog_cancel))
                .setListener(new InputDialog.InputDialogListener() {
                    @Override
                    public void onCancel(Dialog dialog) {

                    }

                    @Override
                    public void onConfirm(Dialog dialog, String data) {
                        // An empty name is rejected with a warning, and nothing more is done for
                        // that confirm.
                        if (TextUtils.isEmpty(data)) {
                            getUiDelegate().showToastDialog(getString(R.string.device_name_null), ToastDialog.Type.WARN);
                            return;
                        }
                        String id = mViewModel.getDeviceId();
                        if (!TextUtils.isEmpty(id)) {
                            mViewModel.updateDeviceName(data, "");
                        }
                    }
                }).show();
    }

    private void setDeviceName(String name) {
        mTv6820SettingsDeviceName.setText(name);
    }

    private void onSaveIntervalClick(Object unused) throws Exception {
        // Starts the picker on the current interval. A null value, or one not in the list, falls
        // back to the first entry, so indexOf never returns -1 here.
        Integer time = mViewModel.getSaveIntervalTimeLiveData().getValue();
        if (time == null || !mIntervalList.contains(time)) {
            time = mIntervalList.get(0);
        }
        mOpvOffLineSaveInterval.J(mIntervalList.indexOf(time));
        mOpvOffLineSaveInterval.x();
    }

    private void onIntervalScrolled(int options1, int options2, int options3) {
        // Only previews the day estimate while the user scrolls. Nothing is written to the device.
        Integer time = mIntervalList.get(options1);
        handleSaveIntervalData(time);
    }

    private void onIntervalDialogReset(View it) {
        // Puts the labels back to the last stored interval, undoing any scroll preview.
        Integer time = mViewModel.getSaveIntervalTimeLiveData().getValue();
        if (time == null || !mIntervalList.contains(time)) {
            time = mIntervalList.get(0);
        }
        handleSaveIntervalData(time);
    }

    private void onSaveIntervalSelected(int options1, int options2, int options3, View v) {
        // Sends the confirmed choice to the device. The labels are not changed here.
        Integer time = mIntervalList.get(options1);
        modifySaveIntervalTime(time);
    }

    private void modifySaveIntervalTime(int interval) {
        // A false result means the view model did not send the change, and the user is told that
        // no device is connected.
        boolean result = mViewModel.modifySaveIntervalTime(interval);
        if (!result) {
            getUiDelegate().toast(getString(R.string.no_device_connected));
        }
    }

    private void handleSaveIntervalData(int interval) {
        // 可存储天数 = 1500 / 每天记录数（1440分钟 / 间隔）
        float multiple = 1500f / (1440f / interval);
        int count = Math.round(multiple); // 取整
        // 更新UI
        mTv6820SettingsSaveInterval.setText(getString(R.string.off_line_data_save_interval_time, String.valueOf(interval)));
        mTv6820SettingsSaveDays.setText(getString(R.string.can_store_data_for_about_seven_days, String.valueOf(count)));
    }

}
