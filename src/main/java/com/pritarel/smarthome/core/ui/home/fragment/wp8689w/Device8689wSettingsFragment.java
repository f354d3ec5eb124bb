/*
 * Shows and edits the settings of one device: name, location, info, sharing, temperature unit,
 * temperature compensation, the optional display page and deletion. It shares one ViewModel with
 * its host activity. Settings arrive through that ViewModel's LiveData into setRelativeUi, which
 * stores mSettingsData and mTempCompensate; the click handlers and pickers read these fields, and
 * user choices go back out through the ViewModel's update methods. The optional display page
 * returns its result through onActivityResult. setRelativeUi looks up mSetTempUnitList by
 * position, so that list must be filled before the first settings arrive.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp8689w;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.bigkoo.pickerview.view.OptionsPickerView;
import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.bean.Device8686SettingsBean;
import com.pritarel.smarthome.core.commons.base.BaseFragment;
import com.pritarel.smarthome.core.commons.utils.PrefsUtils;
import com.pritarel.smarthome.core.databinding.FragmentDevice8689wSettingsBinding;
import com.pritarel.smarthome.core.ui.home.activity.wp8689w.Device8689WifiActivity;
import com.pritarel.smarthome.core.ui.home.activity.wp8689w.Device8689WifiOptionalSettingsActivity;
import com.pritarel.smarthome.core.ui.info.activity.DeviceTypeInfoActivity;
import com.pritarel.smarthome.core.ui.share.activity.SharedUserManageActivity;
import com.pritarel.smarthome.core.ui.share.activity.SingleDeviceLocationActivity;
import com.pritarel.smarthome.core.view.dialog.ConfirmDialog;
import com.pritarel.smarthome.core.view.dialog.InputDialog;
import com.pritarel.smarthome.core.view.dialog.ToastDialog;
import com.pritarel.smarthome.core.viewmodel.base.ScheduleUtils;
import com.pritarel.smarthome.core.viewmodel.wp8689w.Activity8689wViewModel;

import logging.LogUtils;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;

@SuppressLint("NonConstantResourceId")
public class Device8689wSettingsFragment extends BaseFragment<FragmentDevice8689wSettingsBinding> {
    /**
     * Passed to readyGoForResult when the optional display page is opened, and matched in
     * onActivityResult so that only that page's result is handled.
     */
    public static final int DEVICE_8686_OPTIONAL_SETTINGS_REQUEST_CODE = 33587;
    private static final String DEVICE_8686_OPTIONAL_SETTING_ARG = "device_8686_optional_setting_arg";

    public static Device8689wSettingsFragment newFragment() {
        return new Device8689wSettingsFragment();
    }

    @Override
    public FragmentDevice8689wSettingsBinding createViewBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentDevice8689wSettingsBinding.inflate(inflater, container, false);
    }

    @Override
    public int getTitleBarId() {
        return 0;
    }

    /**
     * Holds two labels whose positions are the unit codes: position 0 is the first label and
     * position 1 the Fahrenheit label. The same position is read from and written to the settings
     * bean.
     */
    private final List<String> mSetTempUnitList = new ArrayList<>();
    private OptionsPickerView<String> mShowTempUnitPickerView;

    private Device8686SettingsBean mSettingsData;
    /**
     * English symbols keep the decimal separator a dot in every locale. Labels built with this
     * format are later passed to Float.parseFloat and compared with "-0.0". For example, 15 / 10f
     * is formatted as "1.5".
     */
    private static final DecimalFormat mDecimalFormat = new DecimalFormat("0.0", new DecimalFormatSymbols(Locale.ENGLISH));

    /**
     * Holds the compensation label shown on screen, such as "+1.5", "-0.3" or "0". It is also
     * looked up in mTempCompensateList to preselect the picker row, and stays "0" until settings
     * arrive.
     */
    private String mTempCompensate = "0";
    private OptionsPickerView<String> mOpvTempCompensate;
    private final List<String> mTempCompensateList = new ArrayList<>();

    private Activity8689wViewModel mViewModel;

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case DEVICE_8686_OPTIONAL_SETTINGS_REQUEST_CODE:
                if (data != null) {
                    // The returned bit array is folded into one integer. Any value above 31 is
                    // clamped to 31 before it is sent to the device.
                    int[] array = data.getIntArrayExtra("mOptionalDeviceArray");
                    int accDisplay = ScheduleUtils.bitsToValue(array);
                    LogUtils.debug(accDisplay + "--array--00->>>" + Arrays.toString(array));
                    if (accDisplay > 31) {
                        accDisplay = 31;
                    }
                    mViewModel.updateBlbjHomepageAccDisplay(accDisplay);
                }
                break;
            default:
                //do nothing
        }
    }

    @SuppressLint({"CheckResult", "ClickableViewAccessibility"})
    @Override
    public void setListener() {
        rxClickById(R.id.iv_8689w_settings_back).subscribe(o -> activity.onBackPressed());
        rxClickById(R.id.rl_8689w_settings_name).subscribe(o -> editDeviceName());
        rxClickById(R.id.ll_settings_location).subscribe(o -> goToLocationPage());
        rxClickById(R.id.cv_settings_info).subscribe(unused -> goToInfoPage());
        rxClickById(R.id.ll_settings_device_shared).subscribe(o -> goToSharedPage());

        rxClickById(R.id.rl_8689w_settings_device_temp_unit).subscribe(unused -> {
            // The unit picker opens only when the device is online. Otherwise isOnLine shows the
            // offline dialog and nothing else happens.
            if (isOnLine()) {
                mShowTempUnitPickerView.show();
                final String tempUnit = binding.tv8689wSettingsDeviceTempUnit.getText().toString();
                // Preselects the row whose label equals the unit text currently on screen.
                mShowTempUnitPickerView.setSelectOptions(mSetTempUnitList.indexOf(tempUnit));
            }
        });
        rxClickById(R.id.rl_8689w_temp_compensate).subscribe(unused -> {
            // Unlike the unit picker, this picker opens without an online check. Its preselection
            // comes from mTempCompensate.
            mOpvTempCompensate.setSelectOptions(mTempCompensateList.indexOf(mTempCompensate));
            mOpvTempCompensate.show();
        });

        rxClickById(R.id.rl_8689w_optional).subscribe(unused -> {//自定义显示界面
            // Does nothing until settings have loaded, because the page needs the current
            // accDisplay value.
            if (mSettingsData != null) {

                // Prefixing the key with the device MAC keeps this flag separate for each device.
                PrefsUtils.putDataPref(activity, mViewModel.getDeviceMac().concat("SP_8686_OPTIONAL_SELECT"), Boolean.FALSE);

                Bundle bundle = new Bundle();
                // The current accDisplay is expanded into a 7-element bit array for the page. The
                // edited array returns in onActivityResult.
                bundle.putIntArray("slectWeeks", ScheduleUtils.toBinaryBits7(mSettingsData.getAccDisplay()));
                bundle.putBoolean("is8689WS", mViewModel.is8689WS());
                readyGoForResult(Device8689WifiOptionalSettingsActivity.class, DEVICE_8686_OPTIONAL_SETTINGS_REQUEST_CODE, bundle);
            }
        });
        rxClickById(R.id.tv_8689w_settings_delete).subscribe(o -> deleteDevice());
    }

    @Override
    public void onBack() {
        ScheduleUtils.removeFragmentWithAnimation(this);
    }

    @Override
    public boolean monitorBackKey() {
        return true;
    }

    @Override
    public void initView() {
        initShowTempUnitDialog();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        initViewModel();
        intiTempCompensateList();
        initTempCompensateDialog();
    }

    @Deprecated
    private void initShowTempUnitDialog() {
        mSetTempUnitList.clear();
        mSetTempUnitList.add(getString(R.string.unit_temperature));
        mSetTempUnitList.add(getString(R.string.unit_fahrenheit));
        // options1 is the chosen row, 0 or 1. The local bean and the label are updated even when
        // offline, but the value is sent to the device through the single-argument
        // updateBlbjTempCom only when online.
        mShowTempUnitPickerView = new OptionsPickerBuilder(activity, (options1, option2, options3, v) -> {
            //返回的分别是三个级别的选中位置
            if (mSettingsData != null) mSettingsData.setTempUnit(options1);
            binding.tv8689wSettingsDeviceTempUnit.setText(mSetTempUnitList.get(options1));
            if (isOnLine()) mViewModel.updateBlbjTempCom(options1);
        }).isAlphaGradient(true).setOutSideCancelable(false).setTitleText(getString(R.string.temperature_unit)).build();
        mShowTempUnitPickerView.setPicker(mSetTempUnitList);
    }

    private void initTempCompensateDialog() {
        mOpvTempCompensate = new OptionsPickerBuilder(activity, (options1, option2, options3, v) -> {
            String s = mTempCompensateList.get(options1);
            // Labels without a minus sign, that is "+x" and "0", give type 1; negative labels give
            // type 0.
            final int comType = !s.contains("-") ? 1 : 0;
            int temp;
            if ("0".equals(s)) {
                temp = 0;
            } else {
                // Drops the sign character and converts to tenths. For example, "-1.5" becomes
                // "1.5", then 15, and is sent with type 0.
                temp = (int) (Float.parseFloat(s.substring(1)) * 10);
            }
            mViewModel.updateBlbjTempCom(temp, comType);
        }).isAlphaGradient(true).setOutSideCancelable(false).setTitleText(getString(R.string.select_calibration_parameters)).build();
        mOpvTempCompensate.setPicker(mTempCompensateList);
    }

    private void initViewModel() {
        // Scoping the ViewModel to the activity gives this fragment the same instance, and so the
        // same device, as its host.
        mViewModel = new ViewModelProvider(activity).get(Activity8689wViewModel.class);
        mViewModel.getDeviceNameLiveData().observe(this, s -> binding.tv8689wSettingsName.setText(s));
        mViewModel.getSettingsLiveData().observe(this, this::setRelativeUi);
        mViewModel.getDeviceDeleteLiveData().observe(this, isDeleted -> {
            if (isDeleted) {
                // Sends a String array event through EventBus so that any subscriber can refresh
                // its home page data.
                EventBus.getDefault().post(new String[]{"HomepageFragment.REFRESH_HOMEPAGE_DATA"});
                // The activity closes only once the success toast is dismissed.
                getUiDelegate().showToastDialog(getString(R.string.delete_device_success), ToastDialog.Type.FINISH, dialog -> activity.finish());
            }
        });

        // A non-empty sharedId marks a device shared with this user. The delete button then reads
        // as exit-shared and the sharing row becomes visible.
        if (!TextUtils.isEmpty(mViewModel.getDeviceInfo().getSharedId())) {
            binding.tv8689wSettingsDelete.setText(getString(R.string.exit_shared));
            getUiDelegate().showView(binding.llSettingsDeviceShared);
        }
    }

    private void setRelativeUi(Device8686SettingsBean deviceSettings) {
        mSettingsData = deviceSettings;
        if (mSettingsData == null) return;
        // The unit code is used directly as a list position, so a code outside 0..1 would throw.
        binding.tv8689wSettingsDeviceTempUnit.setText(mSetTempUnitList.get(deviceSettings.getTempUnit()));

        // comTemperature is in tenths and its sign lives in comType. For example, 15 with type 1
        // becomes "+1.5" and with type 0 becomes "-1.5". Zero becomes "0", matching the zero entry
        // of the picker list.
        if (deviceSettings.getComTemperature() != 0) {
            final String content = mDecimalFormat.format(deviceSettings.getComTemperature() / 10f);
            if (mSettingsData.getComType() == 1) //正
                mTempCompensate = "+" + content;
            else
                mTempCompensate = "-" + content;//负
        } else
            mTempCompensate = "0";
        binding.tv8689wTempCompensate.setText(mTempCompensate);
    }

    private void intiTempCompensateList() {
        if (mTempCompensateList != null) {
            mTempCompensateList.clear();
            // Builds labels from -3 to 3 in 0.1 steps, formatted to one decimal. Non-negative
            // values get a "+" so they match what setRelativeUi shows. Because float steps drift,
            // a value near zero can format as "-0.0"; that label is turned into "0".
            for (float i = -3f; i <= 3f; i += 0.1f) {
                String s = mDecimalFormat.format(i);
                if (!s.contains("-"))
                    s = "+" + s;
                if ("-0.0".equals(s))
                    s = "0";
                mTempCompensateList.add(s);
            }
        }
    }

    private void deleteDevice() {//删除设备
        new ConfirmDialog.Builder(activity).setTitle(getString(R.string.dialog_title_prompt))
                .setMessage(getString(R.string.confirm_delete_device)).setPositiveText(getString(R.string.dialog_confirm))
                .setNegativeText(getString(R.string.dialog_cancel)).setListener(new ConfirmDialog.ConfirmDialogListener() {
                    @Override
                    public void onConfirm(Dialog dialog) {
                        // Deletion runs only when a device id is known. Its outcome arrives
                        // through the delete LiveData observed in initViewModel.
                        if (!TextUtils.isEmpty(mViewModel.getDeviceId())) {
                            mViewModel.deleteEquipment();
                        }
                    }

                    @Override
                    public void onCancel(Dialog dialog) {

                    }
                }).show();
    }

    private void editDeviceName() {
        // Returns silently for shared devices, so only the owner can rename.
        if (!mViewModel.isNotSharedDevice())
            return;

        new InputDialog.InputDialogBuilder(activity).setTitle(getString(R.string.dialog_title_input_device_name))
                .setInputText(binding.tv8689wSettingsName.getText().toString())
                .setConfirmText(getString(R.string.dialog_confirm)).setCancelText(getString(R.string.dialog_cancel))
                .setListener(new InputDialog.InputDialogListener() {
                    @Override
                    public void onConfirm(Dialog dialog, String content) {
                        // An empty name only shows a warning. A non-empty one is sent only when a
                        // device id exists and the device is online.
                        if (TextUtils.isEmpty(content)) {
                            getUiDelegate().showToastDialog(getString(R.string.device_name_null), ToastDialog.Type.WARN);
                        } else {
                            if (!TextUtils.isEmpty(mViewModel.getDeviceId()) && isOnLine()) {
                                mViewModel.updateDeviceName(content, "");
                            }
                        }
                    }

                    @Override
                    public void onCancel(Dialog dialog) {

                    }
                }).show();
    }

    private void goToInfoPage() {
        Bundle bundle = new Bundle();
        bundle.putString("deviceTypeId", mViewModel.getDeviceTypeId());
        startActivity(DeviceTypeInfoActivity.class, bundle);
    }

    private void goToLocationPage() {
        Bundle bundle = new Bundle();
        bundle.putString("homeId", mViewModel.getDeviceInfo().getHomeId());
        bundle.putString("deviceId", mViewModel.getDeviceId());
        bundle.putString("btAddress", mViewModel.getDeviceMac());
        // sharedId is passed as is, so it is empty for a device the user owns.
        bundle.putString("sharedId", mViewModel.getDeviceInfo().getSharedId());
        startActivity(SingleDeviceLocationActivity.class, bundle);
    }

    private void goToSharedPage() {
        //Activity中设置标题
        final String title = mViewModel.getDeviceInfo().getDeviceName();
        final String deviceId = mViewModel.getDeviceId();
        // Without a device id the sharing page is not opened.
        if (!TextUtils.isEmpty(deviceId)) {
            Intent intent = new Intent(getContext(), SharedUserManageActivity.class);
            intent.putExtra("ACTIVITY_SHARED_USER_MANAGE_TITLE", title);
            intent.putExtra("ACTIVITY_SHARED_USER_MANAGE_ID", deviceId);
            startActivity(intent);
        }
    }

    /**
     * Besides reporting the state, this shows the offline dialog when offline. It casts the host
     * to Device8689WifiActivity, so this fragment works only inside that activity.
     */
    private boolean isOnLine() {
        if (!mViewModel.isOnline()) {
            ((Device8689WifiActivity) getActivity()).showOfflineDialog(true);
            return false;
        }
        return true;
    }
}
