/*
 * A settings screen for one 8683 device, shown as a fragment over its host activity and backed by
 * the activity-scoped Activity8683ViewModel. LiveData from that view model fills in the name, the
 * temperature unit and the calibration offset, and clicks open dialogs, pickers or other pages.
 * Changes that need the device (unit, name) are gated by isOnLine, which asks the host activity to
 * show its offline dialog when the view model reports no connection. The calibration picker and
 * the on-screen value share one string form, a sign plus one decimal, or "0", so the current value
 * can be found in the picker list by indexOf.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp8683;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;

import com.bigkoo.pickerview.view.OptionsPickerView;
import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.bean.Device8683SettingsBean;
import com.pritarel.smarthome.core.commons.base.BaseFragment;
import com.pritarel.smarthome.core.databinding.FragmentDevice8683SettingsBinding;
import com.pritarel.smarthome.core.ui.home.activity.wp8683.Device8683Activity;
import com.pritarel.smarthome.core.ui.info.activity.DeviceTypeInfoActivity;
import com.pritarel.smarthome.core.ui.share.activity.SharedUserManageActivity;
import com.pritarel.smarthome.core.ui.share.activity.SingleDeviceLocationActivity;
import com.pritarel.smarthome.core.view.dialog.ConfirmDialog;
import com.pritarel.smarthome.core.view.dialog.InputDialog;
import com.pritarel.smarthome.core.view.dialog.ToastDialog;
import com.pritarel.smarthome.core.viewmodel.base.ScheduleUtils;
import com.pritarel.smarthome.core.viewmodel.wp8683.Activity8683ViewModel;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;

/**
 * @describe 8683设备设置页面
 */
@SuppressLint("NonConstantResourceId")
public class Device8683SettingsFragment extends BaseFragment<FragmentDevice8683SettingsBinding> {

    private Activity8683ViewModel mViewModel;

    /**
     * The English symbols force a dot as the decimal separator whatever the device locale, which
     * the picker callback relies on when it strips the sign and calls Float.parseFloat.
     */
    private static final DecimalFormat mDecimalFormat = new DecimalFormat("0.0", new DecimalFormatSymbols(Locale.ENGLISH));

    private OptionsPickerView<String> mOpvTempCompensate;
    private OptionsPickerView<String> mShowTempUnitPickerView;

    /**
     * Holds the two unit labels in picker order, so a position (0 or 1) is both the value sent to
     * the device and the index used to show the stored unit.
     */
    private final List<String> mSetTempUnitList = new ArrayList<>();

    /**
     * Current calibration in the same text form as the picker entries, e.g. "+1.5", "-0.3" or "0",
     * and kept in step with the device by setRelativeUi.
     */
    private String mTempCompensate = "0";
    private final List<String> mTempCompensateList = new ArrayList<>();

    private Device8683SettingsBean mSettingsData;

    public static Device8683SettingsFragment newFragment() {
        return new Device8683SettingsFragment();
    }

    @Override
    public FragmentDevice8683SettingsBinding createViewBinding(LayoutInflater inflater, ViewGroup viewGroup) {
        return FragmentDevice8683SettingsBinding.inflate(inflater, viewGroup, false);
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
        intiTempCompensateList();
        initTempCompensateDialog();
        initShowTempUnitDialog();
    }

    @Override
    public boolean monitorBackKey() {
        return true;
    }

    @Override
    public void onBack() {
        ScheduleUtils.removeFragmentWithAnimation(this);
    }

    @SuppressLint({"CheckResult", "ClickableViewAccessibility"})
    @Override
    public void setListener() {
        // 退出按钮.
        rxClickById(R.id.iv_8683_settings_back).subscribe(o -> activity.onBackPressed());
        // 编辑设备名称
        rxClickById(R.id.rl_8683_settings_name).subscribe(o -> editDeviceName());
        // 设备位置信息.
        rxClickById(R.id.ll_settings_location).subscribe(o -> goToLocationPage());
        // 设备产品信息.
        rxClickById(R.id.cv_settings_info).subscribe(o -> goToInfoPage());
        // 共享用户管理.
        rxClickById(R.id.ll_settings_device_shared).subscribe(o -> goToSharedPage());
        // 设置设备温度显示.
        rxClickById(R.id.tv_8683_settings_device_temp_unit).subscribe(o -> {
            // Offline taps show the offline dialog instead of the picker.
            if (isOnLine()){
                mShowTempUnitPickerView.show();
                String string = binding.tv8683SettingsDeviceTempUnit.getText().toString();
                // Preselects the row whose label equals the unit text currently shown.
                mShowTempUnitPickerView.setSelectOptions(mSetTempUnitList.indexOf(string));
            }
        });
        // 设备温度校准.
        rxClickById(R.id.rl_8683_temp_compensate).subscribe(o -> {
            // Looks up the stored offset string in the list so the picker opens on the current
            // calibration.
            mOpvTempCompensate.setSelectOptions(mTempCompensateList.indexOf(mTempCompensate));
            mOpvTempCompensate.show();
        });
        // 删除或退出设备.
        rxClickById(R.id.tv_8683_settings_delete).subscribe(o -> deleteDevice());
    }

    /**
     * 删除或退出设备.
     */
    private void deleteDevice(){
        new ConfirmDialog.Builder(activity)
                .setTitle(getString(R.string.dialog_title_prompt))
                .setMessage(getString(R.string.confirm_delete_device))
                .setConfirmText(getString(R.string.dialog_confirm))
                .setCancelText(getString(R.string.dialog_cancel))
                .setListener(new ConfirmDialog.ConfirmDialogListener() {
                    @Override
                    public void onConfirm(Dialog dialog) {
                        // Deletion is only requested when the view model has a device id; success
                        // is reported through getDeviceDeleteLiveData, not here.
                        if (!TextUtils.isEmpty(mViewModel.getDeviceId())){
                            mViewModel.deleteEquipment();
                        }
                    }

                    @Override
                    public void onCancel(Dialog dialog) {
                    }
                })
                .show();
    }

    /**
     * 修改设备名称.
     */
    private void editDeviceName() {
        // Devices reached through sharing cannot be renamed, so the dialog is not opened for them.
        if (!mViewModel.isNotSharedDevice()) {
            return;
        }
        new InputDialog.InputDialogBuilder(activity)
                .setTitle(getString(R.string.dialog_title_input_device_name))
                .setInputText(binding.tv8683SettingsName.getText().toString())
                .setConfirmText(getString(R.string.dialog_confirm))
                .setCancelText(getString(R.string.dialog_cancel))
                .setListener(new InputDialog.InputDialogListener() {
                    @Override
                    public void onCancel(Dialog dialog) {
                    }

                    @Override
                    public void onConfirm(Dialog dialog, final String content) {
                        // An empty name is rejected with a warning toast and the dialog callback
                        // returns without contacting the device.
                        if (TextUtils.isEmpty(content)) {
                            getUiDelegate().showToastDialog(getString(R.string.device_name_null), ToastDialog.Type.WARN);
                            return;
                        }
                        if (!TextUtils.isEmpty(mViewModel.getDeviceId())) {
                            if (isOnLine()){
                                // The second argument is passed as an empty string.
                                mViewModel.updateDeviceName(content, "");
                            }
                        }
                    }
                })
                .show();
    }

    /**
     * 跳转到详情页面.
     */
    private void goToInfoPage() {
        Bundle bundle = new Bundle();
        bundle.putString("deviceTypeId", mViewModel.getDeviceTypeId());
        startActivity(DeviceTypeInfoActivity.class, bundle);
    }

    /**
     * 跳转到位置页面.
     */
    private void goToLocationPage() {
        Bundle bundle = new Bundle();
        // Home id, device id, MAC address and shared id are always passed, and binVersion only
        // when the view model has one.
        bundle.putString("homeId", mViewModel.getDeviceInfo().getHomeId());
        bundle.putString("deviceId", mViewModel.getDeviceId());
        bundle.putString("btAddress", mViewModel.getDeviceMac());
        if (!TextUtils.isEmpty(mViewModel.getBinVersion())) {
            bundle.putString("binVersion", mViewModel.getBinVersion());
        }
        bundle.putString("sharedId", mViewModel.getDeviceInfo().getSharedId());
        startActivity(SingleDeviceLocationActivity.class, bundle);
    }

    /**
     * 跳转到共享管理页面.
     */
    private void goToSharedPage() {
        String deviceName = mViewModel.getDeviceInfo().getDeviceName();
        String deviceId = mViewModel.getDeviceId();
        // Without a device id the shared-user page is not opened.
        if (!TextUtils.isEmpty(deviceId)) {
            Intent intent = new Intent(getContext(), SharedUserManageActivity.class);
            intent.putExtra("ACTIVITY_SHARED_USER_MANAGE_TITLE", deviceName);
            intent.putExtra("ACTIVITY_SHARED_USER_MANAGE_ID", deviceId);
            startActivity(intent);
        }
    }

    /**
     * 温度单位显示设置对话框.
     */
    private void initShowTempUnitDialog() {
        // Labels are added in Celsius, Fahrenheit order, which fixes the meaning of the picker
        // index.
        mSetTempUnitList.add(getString(R.string.unit_temperature));
        mSetTempUnitList.add(getString(R.string.unit_fahrenheit));
        mShowTempUnitPickerView = new OptionsPickerBuilder(activity, (options1, option2, options3, v) -> {
            if (isOnLine()) {
                // The chosen row index itself is sent as the unit value.
                mViewModel.setBleTempUnit(options1);
            }
        }).isAlphaGradient(true).setOutSideCancelable(false).setTitleText(getString(R.string.temperature_unit)).build();
        mShowTempUnitPickerView.setPicker(mSetTempUnitList);
    }

    /**
     * 初始化温度校验选择器.
     */
    private void initTempCompensateDialog() {
        // 校验温度.
        mOpvTempCompensate = new OptionsPickerBuilder(activity, (options1, option2, options3, v) -> {
            // Converts a label into a tenths-of-a-degree magnitude plus a direction flag: "-1.5"
            // gives comType 0 and temp 15, "+2.0" gives comType 1 and temp 20, and "0" gives
            // comType 1 and temp 0.
            String tempValue = mTempCompensateList.get(options1);
            int comType = 1;
            if (tempValue.contains("-")) {
                comType = 0;
            }
            int temp = 0;
            if (!"0".equals(tempValue)) {
                // substring(1) drops the leading sign before parsing, which is why the zero entry,
                // having no sign, is handled separately.
                temp = (int) (Float.parseFloat(tempValue.substring(1)) * 10.0f);
            }
            // 校验温度.
            mViewModel.updateBlbyTempCom(temp, comType);
        }).isAlphaGradient(true).setOutSideCancelable(false).setTitleText(getString(R.string.select_calibration_parameters)).build();
        mOpvTempCompensate.setPicker(mTempCompensateList);
    }

    /**
     * 初始化ViewModel业务操作.
     */
    private void initViewModel() {
        // Using the activity as owner gives the same view model instance the host activity holds,
        // so device state is shared with it.
        mViewModel = new ViewModelProvider(activity).get(Activity8683ViewModel.class);
        mViewModel.getDeviceNameLiveData().observe(this, name -> binding.tv8683SettingsName.setText(name));
        mViewModel.getSettingsLiveData().observe(this, this::setRelativeUi);
        mViewModel.getDeviceDeleteLiveData().observe(this,aBoolean -> {
            if (aBoolean){
                // Other screens can refresh the home page after the removal, and the host activity
                // closes when the success toast is dismissed.
                EventBus.getDefault().post(new String[]{"HomepageFragment.REFRESH_HOMEPAGE_DATA"});
                getUiDelegate().showToastDialog(getString(R.string.delete_device_success), ToastDialog.Type.FINISH,dialog -> activity.finish());
            }
        });
        // 如果从共享列表过来的，显示退出共享.
        if (!TextUtils.isEmpty(mViewModel.getDeviceInfo().getSharedId())) {
            binding.tv8683SettingsDelete.setText(getString(R.string.exit_shared));
            getUiDelegate().showView(binding.llSettingsDeviceShared);
        }
    }

    /**
     * 初始化温度校准集合.
     */
    private void intiTempCompensateList() {
        // Clearing first keeps the list from doubling if initView runs again.
        if (mTempCompensateList != null) {
            mTempCompensateList.clear();
            // Steps from -3.0 to 3 in 0.1 increments; non-negative values get a "+" prefix, so 0.3
            // is listed as "+0.3" and -0.5 as "-0.5".
            for (float temp = -3f; temp <= 3; temp = temp + 0.1f) {
                String format = mDecimalFormat.format(temp);
                if (!format.contains("-")) {
                    format = "+" + format;
                }
                // Float accumulation can land just below zero, which formats as "-0.0"; it is
                // stored as "0" so it matches the zero form used by setRelativeUi.
                if ("-0.0".equals(format)) {
                    format = "0";
                }
                mTempCompensateList.add(format);
            }
        }
    }

    /**
     * 设置相关View.
     */
    private void setRelativeUi(Device8683SettingsBean settingsData) {
        mSettingsData = settingsData;
        // A null settings value leaves the screen unchanged.
        if (mSettingsData == null){
            return;
        }
        // 温度单位.
        if (mSettingsData.isShowTempUnit()) {
            // The unit row is only ever made visible here, never hidden again.
            find(R.id.rl_8683_settings_device_temp_unit).setVisibility(View.VISIBLE);
        }
        // getTempUnit is used directly as a list index, so it must be 0 or 1.
        binding.tv8683SettingsDeviceTempUnit.setText(mSetTempUnitList.get(mSettingsData.getTempUnit()));
        // 温度校准.
        if (mSettingsData.getComTemperature() != 0) {
            // The device stores tenths of a degree: 15 becomes "1.5", then "+1.5" when comType is
            // 1 and "-1.5" otherwise, matching the picker's labels.
            String value = mDecimalFormat.format((float) mSettingsData.getComTemperature() / 10);
            if (mSettingsData.getComType() == 1) {
                mTempCompensate = "+" + value;
            } else {
                mTempCompensate = "-" + value;
            }
        } else {
            mTempCompensate = "0";
        }
        binding.tv8683TempCompensate.setText(mTempCompensate);
    }

    /**
     * 检测设备是否离线，离线提示.
     */
    private boolean isOnLine() {
        // The cast assumes this fragment is always hosted by Device8683Activity.
        if (!mViewModel.isConnected()) {
            ((Device8683Activity) getActivity()).showOfflineDialog(true);
            return false;
        }
        return true;
    }
}
