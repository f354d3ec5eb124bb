/*
 * Drives the settings screen for an 8689 device, sharing the hosting activity's
 * Activity8689ViewModel so that LiveData from the view model fills in the name, temperature unit
 * and calibration rows. Clicks either open pickers and dialogs whose results are sent back through
 * view model calls, or launch other activities with the device's id, MAC and home data. initData
 * must run before the listeners fire, because every handler reads mViewModel. The unit and
 * calibration pickers are built over string lists that are filled first, and selections are mapped
 * back to the numeric values the device uses.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp8689;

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
import com.pritarel.smarthome.core.bean.Device8689SettingsBean;
import com.pritarel.smarthome.core.commons.base.BaseFragment;
import com.pritarel.smarthome.core.commons.utils.PrefsUtils;
import com.pritarel.smarthome.core.databinding.FragmentDevice8689SettingsBinding;
import com.pritarel.smarthome.core.ui.home.activity.wp8689.Device8689Activity;
import com.pritarel.smarthome.core.ui.home.activity.wp8689w.Device8689WifiOptionalSettingsActivity;
import com.pritarel.smarthome.core.ui.info.activity.DeviceTypeInfoActivity;
import com.pritarel.smarthome.core.ui.share.activity.SharedUserManageActivity;
import com.pritarel.smarthome.core.ui.share.activity.SingleDeviceLocationActivity;
import com.pritarel.smarthome.core.view.dialog.ConfirmDialog;
import com.pritarel.smarthome.core.view.dialog.InputDialog;
import com.pritarel.smarthome.core.view.dialog.ToastDialog;
import com.pritarel.smarthome.core.viewmodel.base.ScheduleUtils;
import com.pritarel.smarthome.core.viewmodel.wp8689.Activity8689ViewModel;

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
 * description: 8689 设置页
 */
@SuppressLint("NonConstantResourceId")
public class Device8689SettingsFragment extends BaseFragment<FragmentDevice8689SettingsBinding> {

    private OptionsPickerView<String> mShowTempUnitPickerView;
    /**
     * Index 0 is Celsius and index 1 is Fahrenheit, so a picker index doubles as the tempUnit
     * value stored in the bean and prefs.
     */
    private final List<String> mSetTempUnitList = new ArrayList<>();
    private Activity8689ViewModel mViewModel;
    /**
     * Latest bean from the settings LiveData; null until the first non-null emission, and the
     * optional and unit handlers check for that.
     */
    private Device8689SettingsBean mSettingsData;

    /**
     * The English locale keeps '.' as the decimal separator, so strings made here can be read back
     * by Float.parseFloat in the calibration picker.
     */
    private static final DecimalFormat mDecimalFormat = new DecimalFormat("0.0", new DecimalFormatSymbols(Locale.ENGLISH));
    /**
     * Held in the same "+x.x", "-x.x" or "0" form as the picker entries, so indexOf on the list
     * can preselect the current calibration.
     */
    private String mTempCompensate = "0";
    private OptionsPickerView<String> mOpvTempCompensate;
    private final List<String> mTempCompensateList = new ArrayList<>();

    public static Device8689SettingsFragment newFragment() {
        return new Device8689SettingsFragment();
    }

    @Override
    public int getTitleBarId() {
        return 0;
    }

    @Override
    public FragmentDevice8689SettingsBinding createViewBinding(LayoutInflater inflater, ViewGroup parent) {
        return FragmentDevice8689SettingsBinding.inflate(inflater, parent, false);
    }

    @Override
    public boolean monitorBackKey() {
        return true;
    }

    @Override
    public void initData(Bundle bundle) {
        initViewModel();
    }

    @Override
    public void initView() {
        intiTempCompensateList();
        initTempCompensateDialog();
        initShowTempUnitDialog();
    }

    @Override
    public void onBack() {
        ScheduleUtils.removeFragmentWithAnimation(this);
    }

    @SuppressLint({"CheckResult", "ClickableViewAccessibility"})
    @Override
    public void setListener() {
        // 返回
        rxClickById(R.id.iv_8689_settings_back).subscribe(unused -> activity.onBackPressed());
        // 名称
        rxClickById(R.id.rl_8689_settings_name).subscribe(unused -> editDeviceName());
        // 位置
        rxClickById(R.id.ll_settings_location).subscribe(unused -> goToLocationPage());
        // 信息
        rxClickById(R.id.cv_settings_info).subscribe(unused -> goToInfoPage());
        // 共享用户
        rxClickById(R.id.ll_settings_device_shared).subscribe(unused -> goToSharedPage());
        // 单位选择
        rxClickById(R.id.tv_8689_settings_device_temp_unit).subscribe(unused -> {
            // When offline, isOnLine shows the activity's offline dialog and the picker is not
            // opened.
            if (!isOnLine()) return;
            mShowTempUnitPickerView.show();
            String unit = binding.tv8689SettingsDeviceTempUnit.getText().toString();
            // Preselects the row whose text matches the displayed unit; this works because both
            // were taken from the same list.
            mShowTempUnitPickerView.setSelectOptions(mSetTempUnitList.indexOf(unit));
        });
        // 校准
        rxClickById(R.id.rl_8689_temp_compensate).subscribe(unused -> {
            mOpvTempCompensate.setSelectOptions(mTempCompensateList.indexOf(mTempCompensate));
            mOpvTempCompensate.show();
        });
        // Optional
        rxClickById(R.id.rl_8689_optional).subscribe(unused -> {
            if (mSettingsData != null) {
                // Stores false under the device MAC with a fixed suffix as the key, so the flag is
                // kept separately for each device.
                PrefsUtils.putDataPref(activity, mViewModel.getDeviceMac().concat("SP_8686_OPTIONAL_SELECT"), Boolean.FALSE);
                Bundle bundle = new Bundle();
                // The current accDisplay value is sent to the optional-settings page as an int
                // array built by ScheduleUtils.
                bundle.putIntArray("slectWeeks", ScheduleUtils.toWeekBits(mSettingsData.getAccDisplay()));
                bundle.putBoolean("is8689WS", true);

                // The request code must match the one checked in onActivityResult.
                readyGoForResult(Device8689WifiOptionalSettingsActivity.class, 33587, bundle);
            }
        });
        // 删除
        rxClickById(R.id.tv_8689_settings_delete).subscribe(unused -> deleteDevice());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result is handled whenever data comes back with this request code; resultCode is not
        // consulted.
        if (requestCode == 33587 && data != null) {
            final int[] intArrayExtra = data.getIntArrayExtra("mOptionalDeviceArray");
            // The returned array is turned back into one integer, the reverse of the toWeekBits
            // conversion used when launching.
            int accDisplay = ScheduleUtils.reversedBitsToValue(intArrayExtra);
            LogUtils.debug(accDisplay + "--array--00->>>" + Arrays.toString(intArrayExtra));
            // Caps the value at 31, the largest number that five bits can hold.
            if (accDisplay > 31) accDisplay = 31;
            // The value is cached in prefs under MAC plus a fixed key before the view model pushes
            // it to the device.
            PrefsUtils.saveObjectToPrefs(activity, mViewModel.getDeviceType(), mViewModel.getDeviceMac().concat("KEY_ACCDISPLAY"), accDisplay);
            mViewModel.updateBlbjHomepageAccDisplay(accDisplay);
        }
    }

    // <editor-fold defaultstate="collapsed" desc="初始化">

    private void initViewModel() {
        mViewModel = new ViewModelProvider(activity).get(Activity8689ViewModel.class);
        mViewModel.getDeviceNameLiveData().observe(this, name -> binding.tv8689SettingsName.setText(name));
        // Every emission goes through setRelativeUi, which also stores the bean in mSettingsData.
        mViewModel.getSettingsLiveData().observe(this, this::setRelativeUi);
        mViewModel.getDeviceDeleteLiveData().observe(this, d -> {
            // Only a true result triggers the homepage refresh event and the success toast, and
            // closing the toast finishes the activity.
            if (d) {
                EventBus.getDefault().post(new String[]{"HomepageFragment.REFRESH_HOMEPAGE_DATA"});
                getUiDelegate().showToastDialog(getString(R.string.delete_device_success), ToastDialog.Type.FINISH, dialog -> activity.finish());
            }
        });
        if (!TextUtils.isEmpty(mViewModel.getDeviceInfo().getSharedId())) {
            // 共享设备：显示退出共享，隐藏共享用户入口
            binding.tv8689SettingsDelete.setText(getString(R.string.exit_shared));
            getUiDelegate().hideView(binding.llSettingsDeviceShared);
        }

        // The optional-settings card is shown only for the 8689B variant.
        if (mViewModel.is8689B()) {
            find(R.id.cv_8689_optional).setVisibility(View.VISIBLE);
        }
    }

    private void initShowTempUnitDialog() {
        mSetTempUnitList.add(getString(R.string.celsius));
        mSetTempUnitList.add(getString(R.string.fahrenheit));
        mShowTempUnitPickerView = new OptionsPickerBuilder(activity, (options1, options2, options3, v) -> {
            // options1 is the unit index (0 or 1). It updates the cached bean, the label, the
            // per-device pref and the device, in that order.
            if (mSettingsData != null) mSettingsData.setTempUnit(options1);
            binding.tv8689SettingsDeviceTempUnit.setText(mSetTempUnitList.get(options1));
            PrefsUtils.saveObjectToPrefs(activity, mViewModel.getDeviceType(), mViewModel.getDeviceMac().concat("KEY_TEMPERATURE_UNIT"), options1);
            mViewModel.setTempUnit(options1);
            // 8686BS 接入泵时，同步设置蓝牙温度单位
            if (mViewModel.is8686BS() && mSettingsData != null && mSettingsData.getIsPlugDevPumpC() == 1) {
                mViewModel.setBleTempUnit(options1);
            }
        }).isAlphaGradient(true).isDialog(false).setTitleText(getString(R.string.temperature_unit)).build();
        mShowTempUnitPickerView.setPicker(mSetTempUnitList);
    }

    private void initTempCompensateDialog() {
        mOpvTempCompensate = new OptionsPickerBuilder(activity, (options1, option2, options3, v) -> {
            String s = mTempCompensateList.get(options1);
            // The sign selects the type: "-" gives 0 and anything else gives 1, including "0".
            int type = (s.contains("-")) ? 0 : 1;
            // Strips the sign and scales to tenths, so "+1.5" gives val 15 with type 1, "-0.3"
            // gives val 3 with type 0, and "0" gives 0 with type 1.
            int val = ("0".equals(s)) ? 0 : (int) (Float.parseFloat(s.substring(1)) * 10);
            mViewModel.updateBlbyTempCom(val, type);
        }).isAlphaGradient(true).isDialog(false).setTitleText(getString(R.string.select_calibration_parameters)).build();
        mOpvTempCompensate.setPicker(mTempCompensateList);
    }
    // </editor-fold>

    private void goToLocationPage() {
        Bundle bundle = new Bundle();
        bundle.putString("homeId", mViewModel.getDeviceInfo().getHomeId());
        bundle.putString("deviceId", mViewModel.getDeviceId());
        bundle.putString("btAddress", mViewModel.getDeviceMac());
        // binVersion is added only when the view model has a non-empty one.
        if (!TextUtils.isEmpty(mViewModel.getBinVersion())) {
            bundle.putString("binVersion", mViewModel.getBinVersion());
        }
        // sharedId is passed as is, even when empty, so the location page can tell shared devices
        // from owned ones.
        bundle.putString("sharedId", mViewModel.getDeviceInfo().getSharedId());
        startActivity(SingleDeviceLocationActivity.class, bundle);
    }

    private void goToInfoPage() {
        Bundle bundle = new Bundle();
        bundle.putString("deviceTypeId", mViewModel.getDeviceTypeId());
        startActivity(DeviceTypeInfoActivity.class, bundle);
    }

    private void goToSharedPage() {
        String title = mViewModel.getDeviceInfo().getDeviceName();
        String deviceId = mViewModel.getDeviceId();

        // Without a device id the shared-users page is not opened at all.
        if (!TextUtils.isEmpty(deviceId)) {
            Intent intent = new Intent(getContext(), SharedUserManageActivity.class);
            intent.putExtra("ACTIVITY_SHARED_USER_MANAGE_TITLE", title);
            intent.putExtra("ACTIVITY_SHARED_USER_MANAGE_ID", deviceId);
            startActivity(intent);
        }
    }

    private void deleteDevice() {
        ConfirmDialog.Builder builder = new ConfirmDialog.Builder(activity)
                .setTitle(getString(R.string.dialog_title_prompt)).setMessage(getString(R.string.confirm_delete_device))
                .setConfirmText(getString(R.string.dialog_confirm)).setCancelText(getString(R.string.dialog_cancel))
                .setListener(new ConfirmDialog.ConfirmDialogListener() {
                    @Override
                    public void onConfirm(Dialog dialog) {
                        // Deletion is requested only when a device id exists; the outcome comes
                        // back through the delete LiveData observed in initViewModel.
                        if (!TextUtils.isEmpty(mViewModel.getDeviceId())) {
                            mViewModel.deleteEquipment();
                        }
                    }

                    @Override
                    public void onCancel(Dialog dialog) {
                    }
                });
        builder.show();
    }

    private void editDeviceName() {
        // Renaming is not offered for shared devices.
        if (!mViewModel.isNotSharedDevice()) return;

        InputDialog.InputDialogBuilder builder = new InputDialog.InputDialogBuilder(activity)
                .setTitle(getString(R.string.dialog_title_input_device_name))
                .setInputText(binding.tv8689SettingsName.getText().toString())
                .setConfirmText(getString(R.string.dialog_confirm)).setCancelText(getString(R.string.dialog_cancel))
                .setListener(new InputDialog.InputDialogListener() {
                    @Override
                    public void onCancel(Dialog dialog) {
                    }

                    @Override
                    public void onConfirm(Dialog dialog, String inputText) {
                        // An empty name shows a warning. Otherwise the name is sent only when a
                        // device id exists and the device is connected, and isOnLine shows the
                        // offline dialog when it is not.
                        if (TextUtils.isEmpty(inputText)) {
                            getUiDelegate().showToastDialog(getString(R.string.device_name_null), ToastDialog.Type.WARN);
                        } else if (!TextUtils.isEmpty(mViewModel.getDeviceId()) && isOnLine()) {
                            mViewModel.updateDeviceName(inputText, "");
                        }
                    }
                });
        builder.show();
    }

    /**
     * Builds the calibration choices from -3.0 to +3.0 in steps of 0.1, formatted with one decimal
     * place. Positive values get a "+" prefix and a value that formats as "-0.0" becomes "0",
     * which matches the form used by setRelativeUi and the picker callback.
     */
    private void intiTempCompensateList() {
        if (mTempCompensateList != null) {
            mTempCompensateList.clear();
            // The float step builds up rounding error, which is why the values pass through the
            // formatter instead of being used directly.
            for (float i = -3; i <= 3.0; i += 0.1f) {
                String format = mDecimalFormat.format(i);
                if (!format.contains("-")) {
                    format = "+" + format;
                }
                if ("-0.0".equals(format)) {
                    format = "0";
                }
                mTempCompensateList.add(format);
            }
        }
    }

    /**
     * Assumes the hosting activity is a Device8689Activity, because the offline dialog is shown
     * through that cast.
     */
    private boolean isOnLine() {
        if (!mViewModel.isConnected()) {
            ((Device8689Activity) getActivity()).showOfflineDialog(true);
            return false;
        }
        return true;
    }

    /**
     * The temperature-unit label uses mSetTempUnitList, so that list must already be filled by
     * initShowTempUnitDialog when a bean arrives.
     */
    private void setRelativeUi(Device8689SettingsBean bean) {
        mSettingsData = bean;
        if (bean == null) return;
        binding.tv8689SettingsDeviceTempUnit.setText(mSetTempUnitList.get(bean.getTempUnit()));
        if (bean.getComTemperature() != 0) {
            // The device value is in tenths: comTemperature 15 with comType 1 becomes "+1.5", and
            // any other comType gives "-1.5".
            String s = mDecimalFormat.format(bean.getComTemperature() / (float) 10);
            if (bean.getComType() == 1) {
                mTempCompensate = "+" + s;
            } else {
                mTempCompensate = "-" + s;
            }
        } else {
            // A zero compensation shows as "0" without a sign, matching the entry the list uses
            // for zero.
            mTempCompensate = "0";
        }
        binding.tv8689TempCompensate.setText(mTempCompensate);
    }
}
