/*
 * Settings screen for a single device that shares an Activity8686ViewModel with its host activity.
 * LiveData from the view model fills the name, temperature-unit and temperature-compensation rows,
 * and the user's choices go back through the view model's update calls. initData sets up the
 * view-model observers and the compensation picker, initView builds the temperature-unit picker,
 * and setListener wires each row's click to a dialog, a picker or another screen. Writes to the
 * device are gated by isOnLine, which asks the host Device8686Activity to show its offline dialog.
 * The result of a delete arrives through LiveData, after which the homepage is told to refresh
 * over EventBus and the activity closes.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp8686;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.bigkoo.pickerview.view.OptionsPickerView;
import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.bean.Device8686SettingsBean;
import com.pritarel.smarthome.core.commons.base.BaseFragment;
import com.pritarel.smarthome.core.commons.utils.PrefsUtils;
import com.pritarel.smarthome.core.databinding.FragmentDevice8686SettingsBinding;
import com.pritarel.smarthome.core.ui.home.activity.wp8686.Device8686Activity;
import com.pritarel.smarthome.core.ui.home.activity.wp8686.Device8686OptionalSettingsActivity;
import com.pritarel.smarthome.core.ui.info.activity.DeviceTypeInfoActivity;
import com.pritarel.smarthome.core.ui.share.activity.SharedUserManageActivity;
import com.pritarel.smarthome.core.ui.share.activity.SingleDeviceLocationActivity;
import com.pritarel.smarthome.core.view.dialog.ConfirmDialog;
import com.pritarel.smarthome.core.view.dialog.InputDialog;
import com.pritarel.smarthome.core.view.dialog.ToastDialog;
import com.pritarel.smarthome.core.viewmodel.base.ScheduleUtils;
import com.pritarel.smarthome.core.viewmodel.wp8686.Activity8686ViewModel;

import logging.LogUtils;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;

/**
 * 8686设置
 */
@SuppressLint("NonConstantResourceId")
public class Device8686SettingsFragment extends BaseFragment<FragmentDevice8686SettingsBinding> {
    private static final String DEVICE_8686_OPTIONAL_SETTING_ARG = "device_8686_optional_setting_arg";
    /**
     * Request code for the optional-settings screen; onActivityResult matches on it to read the
     * selection that screen returns.
     */
    public static final int DEVICE_8686_OPTIONAL_SETTINGS_REQUEST_CODE = 0x8333;
    private OptionsPickerView<String> mShowTempUnitPickerView;
    /**
     * Last bean delivered by the settings LiveData. It is null until the first delivery, and the
     * optional-settings click does nothing while it is null.
     */
    private Device8686SettingsBean mSettingsData;
    /**
     * Labels for the unit picker. Index 0 is R.string.unit_temperature and index 1 is
     * R.string.unit_fahrenheit, and that index is the value stored as the bean's temp unit and
     * sent to the device.
     */
    private final List<String> mSetTempUnitList = new ArrayList<>();
    private Activity8686ViewModel mViewModel;
    /**
     * English symbols keep the decimal separator a dot, so strings formatted here can be read back
     * by Float.parseFloat in the compensation picker.
     */
    private static final DecimalFormat mDecimalFormat = new DecimalFormat("0.0", new DecimalFormatSymbols(Locale.ENGLISH));
    /**
     * Compensation text currently shown, such as "+1.5", "-1.5" or "0". It preselects the picker
     * entry by string equality, so it must be built in the same form as the list entries.
     */
    private String mTempCompensate = "0";
    private OptionsPickerView<String> mOpvTempCompensate;
    /**
     * Picker entries from -3.0 to +3.0 in tenths, stored as signed strings.
     */
    private final List<String> mTempCompensateList = new ArrayList<>();

    @Override
    public FragmentDevice8686SettingsBinding createViewBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentDevice8686SettingsBinding.inflate(inflater, container, false);
    }


    /**
     * Asks for confirmation before deleting. The outcome is not handled here; it arrives through
     * the delete LiveData observed in initViewModel.
     */
    private void deleteDevice() {
        new ConfirmDialog.Builder(activity)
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
                        if (!TextUtils.isEmpty(mViewModel.getDeviceId()))
                            mViewModel.deleteEquipment();
                    }
                }).show();
    }

    /**
     * 编辑设备名称
     */

    private void editDeviceName() {
        // Only non-shared devices can be renamed; for a shared device the row click does nothing.
        if (!mViewModel.isNotSharedDevice()) return;
        new InputDialog.InputDialogBuilder(activity)
                .setTitle(getString(R.string.dialog_title_input_device_name))
                .setInputText(binding.tv8686SettingsName.getText().toString())
                .setConfirmText(getString(R.string.dialog_confirm))
                .setCancelText(getString(R.string.dialog_cancel))
                .setListener(new InputDialog.InputDialogListener() {
                    @Override
                    public void onCancel(Dialog dialog) {

                    }

                    @Override
                    public void onConfirm(Dialog dialog, String data) {
                        // An empty name is rejected with a warning and nothing is sent.
                        if (TextUtils.isEmpty(data)) {
                            getUiDelegate().showToastDialog(getString(R.string.device_name_null), ToastDialog.Type.WARN);
                            return;
                        }
                        if (!TextUtils.isEmpty(mViewModel.getDeviceId())) {
                            // The new name is sent only when a device id exists and the device is
                            // online. The label itself is updated later by the name LiveData.
                            if (isOnLine()) {
                                mViewModel.updateDeviceName(data, "");
                            }
                        }
                    }

                }).show();

    }

    /**
     * 设备信息
     */
    private void goToInfoPage() {
        // DeviceTypeInfoActivity receives the type id under the "deviceTypeId" key.
        Bundle bundle = new Bundle();
        bundle.putString("deviceTypeId", mViewModel.getDeviceTypeId());
        startActivity(DeviceTypeInfoActivity.class, bundle);
    }

    /**
     * 单个设备地址分享
     */
    private void goToLocationPage() {
        // Passes the home id, device id, Bluetooth address and shared id so the location screen
        // can act on this one device.
        Bundle bundle = new Bundle();
        bundle.putString("homeId", mViewModel.getDeviceInfo().getHomeId());
        bundle.putString("deviceId", mViewModel.getDeviceId());
        bundle.putString("btAddress", mViewModel.getDeviceMac());
        bundle.putString("sharedId", mViewModel.getDeviceInfo().getSharedId());
        startActivity(SingleDeviceLocationActivity.class, bundle);
    }

    /**
     * 分享设备
     */
    private void goToSharedPage() {
        String deviceName = mViewModel.getDeviceInfo().getDeviceName();
        String id = mViewModel.getDeviceId();
        // Nothing opens when the view model has no device id.
        if (!TextUtils.isEmpty(id)) {
            Intent intent = new Intent(getContext(), SharedUserManageActivity.class);
            intent.putExtra("ACTIVITY_SHARED_USER_MANAGE_TITLE", deviceName);
            intent.putExtra("ACTIVITY_SHARED_USER_MANAGE_ID", id);
            startActivity(intent);

        }
    }

    @Override
    public int getTitleBarId() {
        return 0;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        initViewModel();
        intiTempCompensateList();
        initTempCompensateDialog();
    }

    @Override
    public void initView() {
        initShowTempUnitDialog();
    }


    private void initShowTempUnitDialog() {
        // Clearing first keeps the two labels from being appended again if initView runs more than
        // once.
        mSetTempUnitList.clear();
        mSetTempUnitList.add(getString(R.string.unit_temperature));
        mSetTempUnitList.add(getString(R.string.unit_fahrenheit));
        // The chosen index is cached in the bean and shown at once. Only the device write depends
        // on the online check, so a choice made offline still changes the label.
        mShowTempUnitPickerView = new OptionsPickerBuilder(activity, (options1, option2, options3, v) -> {
            if (mSettingsData != null) {
                mSettingsData.setTempUnit(options1);
            }
            binding.tv8686SettingsDeviceTempUnit.setText(mSetTempUnitList.get(options1));
            if (isOnLine()) {
                mViewModel.updateBlblTempCom(options1);
            }
        })
                .isAlphaGradient(true)
                .setOutSideCancelable(false)
                .setTitleText(getString(R.string.temperature_unit))
                .build();
        mShowTempUnitPickerView.setPicker(mSetTempUnitList);
    }

    private void initViewModel() {
        // Scoped to the activity, so the fragment gets the same view-model instance and data as
        // its host.
        mViewModel = new ViewModelProvider(activity).get(Activity8686ViewModel.class);
        mViewModel.getDeviceNameLiveData().observe(this, name -> binding.tv8686SettingsName.setText(name));
        mViewModel.getSettingsLiveData().observe(this, this::setRelativeUi);
        // On a successful delete, this posts a homepage refresh request over EventBus and closes
        // the host activity when the success toast is dismissed.
        mViewModel.getDeviceDeleteLiveData().observe(this, aBoolean -> {
            if (aBoolean) {
                EventBus.getDefault().post(new String[]{"HomepageFragment.REFRESH_HOMEPAGE_DATA"});
                getUiDelegate().showToastDialog(getString(R.string.delete_device_success), ToastDialog.Type.FINISH,
                        dialog -> activity.finish());
            }
        });
        // A non-empty shared id marks a device shared with this user. The delete button then reads
        // "exit shared" and the sharing row is hidden.
        if (!TextUtils.isEmpty(mViewModel.getDeviceInfo().getSharedId())) {
            binding.tv8686SettingsDelete.setText(getString(R.string.exit_shared));
            getUiDelegate().goneView(binding.llSettingsDeviceShared);
        }
    }

    private boolean isOnLine() {
        // The cast requires the host activity to be a Device8686Activity.
        if (!mViewModel.isOnline()) {
            ((Device8686Activity) getActivity()).showOfflineDialog(true);
            return false;
        }
        return true;
    }

    public static Device8686SettingsFragment newFragment() {
        return new Device8686SettingsFragment();
    }

    @Override
    public boolean monitorBackKey() {
        return true;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case DEVICE_8686_OPTIONAL_SETTINGS_REQUEST_CODE:
                if (data == null) break;
                int[] weeks = data.getIntArrayExtra("mOptionalDeviceArray");
                // The returned bit array is packed into one value and capped at 0b11111 (31); a
                // packed value of 39 would be sent as 31.
                int value = ScheduleUtils.bitsToValue(weeks);
                LogUtils.debug(value + "--array--00->>>" + Arrays.toString(weeks));
                value = value > 0b11111 ? 0b11111 : value;
                mViewModel.updateBlblHomepageAccDisplay(value);
                break;
        }
    }

    @Override
    public void onBack() {
        ScheduleUtils.removeFragmentWithAnimation(this);
    }

    private void initTempCompensateDialog() {
        mOpvTempCompensate = new OptionsPickerBuilder(activity, (option1, options2, options3, v) -> {
            String data = mTempCompensateList.get(option1);
            // Sign and magnitude are sent separately: type 0 for a negative entry and 1 otherwise,
            // with the magnitude in tenths of a degree. For example, "-1.5" gives type 0 and 15,
            // "+2.0" gives type 1 and 20, and "0" gives 0 with type 1.
            int comType = data.contains("-") ? 0 : 1;
            int comTemperature = "0".equals(data) ? 0 : (int) (Float.parseFloat(data.substring(1)) * 10.0F);
            mViewModel.updateBlblTempCom(comTemperature, comType);
        })
                .isAlphaGradient(true)
                .setOutSideCancelable(false)
                .setTitleText(getString(R.string.select_calibration_parameters))
                .build();

        mOpvTempCompensate.setPicker(mTempCompensateList);
    }

    @SuppressLint({"CheckResult", "ClickableViewAccessibility"})
    @Override
    public void setListener() {
        rxClickById(R.id.iv_8686_settings_back).subscribe(obj -> activity.onBackPressed());
        rxClickById(R.id.rl_8686_settings_name).subscribe(obj -> editDeviceName());
        rxClickById(R.id.ll_settings_location).subscribe(obj -> goToLocationPage());
        rxClickById(R.id.cv_settings_info).subscribe(obj -> goToInfoPage());
        rxClickById(R.id.ll_settings_device_shared).subscribe(obj -> goToSharedPage());
        // Offline taps do nothing here. Otherwise the picker opens on the entry whose label
        // matches the current unit text.
        rxClickById(R.id.rl_8686_settings_device_temp_unit).subscribe(obj -> {
            if (isOnLine()) {
                mShowTempUnitPickerView.show();
                String tempUnit = binding.tv8686SettingsDeviceTempUnit.getText().toString();
                mShowTempUnitPickerView.setSelectOptions(mSetTempUnitList.indexOf(tempUnit));
            }
        });
        rxClickById(R.id.rl_8686_temp_compensate).subscribe(obj -> {
            // Preselects the entry by matching the shown compensation string against the list.
            // This picker opens without an online check.
            mOpvTempCompensate.setSelectOptions(mTempCompensateList.indexOf(mTempCompensate));
            mOpvTempCompensate.show();
        });
        rxClickById(R.id.rl_8686_optional).subscribe(obj -> {
            if (mSettingsData == null) return;
            // Stores false under a key built from the device MAC plus a fixed suffix before
            // opening the optional-settings screen.
            PrefsUtils.putDataPref(activity, mViewModel.getDeviceMac().concat("SP_8686_OPTIONAL_SELECT"), Boolean.FALSE);
            Bundle bundle = new Bundle();
            // The current acc display value is expanded into a 7-element bit array for the other
            // screen, whose selection comes back through onActivityResult.
            bundle.putIntArray("slectWeeks", ScheduleUtils.toBinaryBits7(mSettingsData.getAccDisplay()));
            readyGoForResult(Device8686OptionalSettingsActivity.class, DEVICE_8686_OPTIONAL_SETTINGS_REQUEST_CODE, bundle);

        });
        rxClickById(R.id.tv_8686_settings_delete).subscribe(obj -> deleteDevice());
    }

    private void setRelativeUi(Device8686SettingsBean bean) {
        mSettingsData = bean;
        if (mSettingsData == null) return;
        // The unit row is shown only when the view model reports the device as after A07. The
        // stored temp unit is used directly as an index into the two labels, so it must be 0 or 1.
        if (mViewModel.is8686AfterA07()) {
            binding.tv8686SettingsDeviceTempUnit.setText(mSetTempUnitList.get(mSettingsData.getTempUnit()));
            find(R.id.rl_8686_settings_device_temp_unit).setVisibility(View.VISIBLE);
            find(R.id.line_8686_settings_device_temp_unit).setVisibility(View.VISIBLE);
        }
        // Rebuilds the signed text from tenths. A comTemperature of 15 with comType 1 gives
        // "+1.5", and with any other type gives "-1.5"; zero gives "0" whatever the type.
        if (bean.getComTemperature() != 0) {
            String comZoom = mDecimalFormat.format(bean.getComTemperature() / 10.0F);
            if (bean.getComType() == 1)
                mTempCompensate = "+" + comZoom;
            else
                mTempCompensate = "-" + comZoom;
        } else
            mTempCompensate = "0";
        binding.tv8686TempCompensate.setText(mTempCompensate);
    }

    private void intiTempCompensateList() {
        if (mTempCompensateList != null) {
            mTempCompensateList.clear();
            // The loop steps by adding floats, so each value is formatted to one decimal before
            // use. Entries without a minus get a "+" prefix, and an entry that formats as "-0.0"
            // becomes "0", the same string setRelativeUi uses for no compensation.
            for (float i = -3.0f; i <= 3.0f; i += 0.1f) {
                String s = mDecimalFormat.format(i);
                if (!s.contains("-")) s = "+" + s;
                if ("-0.0".equals(s)) s = "0";
                mTempCompensateList.add(s);
            }
        }
    }
}
