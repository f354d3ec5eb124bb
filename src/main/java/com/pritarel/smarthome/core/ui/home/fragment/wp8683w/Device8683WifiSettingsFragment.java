/*
 * A settings screen for one Wi-Fi device that shows its name, temperature unit and temperature
 * compensation, and opens its location, type-info and sharing pages. Data comes from an
 * activity-scoped view model: LiveData feeds the name label, and setRelativeUi receives a settings
 * bean that it caches and turns into label text. The two option pickers send the user's choices
 * back through the same view model. Labels and picker entries are built with the same text rules,
 * so the current label can be looked up in a picker list to preselect it. setRelativeUi reads
 * mSetTempUnitList by index, so initShowTempUnitDialog must have filled that list before settings
 * arrive.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp8683w;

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
import com.pritarel.smarthome.core.bean.Device8683WifiSettingsBean;
import com.pritarel.smarthome.core.commons.base.BaseFragment;
import com.pritarel.smarthome.core.databinding.FragmentDevice8683SettingsBinding;
import com.pritarel.smarthome.core.ui.home.activity.wp8683w.Device8683WifiActivity;
import com.pritarel.smarthome.core.ui.info.activity.DeviceTypeInfoActivity;
import com.pritarel.smarthome.core.ui.share.activity.SharedUserManageActivity;
import com.pritarel.smarthome.core.ui.share.activity.SingleDeviceLocationActivity;
import com.pritarel.smarthome.core.view.dialog.ToastDialog;
import com.pritarel.smarthome.core.view.dialog.ConfirmDialog;
import com.pritarel.smarthome.core.view.dialog.InputDialog;
import com.pritarel.smarthome.core.viewmodel.base.ScheduleUtils;
import com.pritarel.smarthome.core.viewmodel.wp8683w.Activity8683WifiViewModel;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;

/**
 * 8683设备设置
 */
@SuppressLint("NonConstantResourceId")
public class Device8683WifiSettingsFragment extends BaseFragment<FragmentDevice8683SettingsBinding> {

    /**
     * Uses one decimal place and English symbols, so the separator is always '.', which
     * Float.parseFloat in the compensation picker relies on and which keeps list entries equal to
     * the label text.
     */
    private static final DecimalFormat mDecimalFormat = new DecimalFormat("0.0", new DecimalFormatSymbols(Locale.ENGLISH));
    /**
     * A position in this list is the temperature unit code: index 0 is the unit_temperature string
     * and index 1 is the Fahrenheit string.
     */
    private final List<String> mSetTempUnitList = new ArrayList<>();
    private Activity8683WifiViewModel mViewModel;
    /**
     * The last bean delivered by the view model, or null; the unit picker also writes its choice
     * into it.
     */
    private Device8683WifiSettingsBean mSettingsData;
    private OptionsPickerView<String> mShowTempUnitPickerView;
    /**
     * Formatted like the entries of mTempCompensateList ("0", "+1.5", "-0.3"), so indexOf can find
     * the current value when the picker opens.
     */
    private String mTempCompensate = "0";
    private final List<String> mTempCompensateList = new ArrayList<>();
    private OptionsPickerView<String> mOpvTempCompensate;

    /**
     * 加载根布局
     */
    @Override
    public FragmentDevice8683SettingsBinding createViewBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentDevice8683SettingsBinding.inflate(inflater, container, false);
    }

    /**
     * 删除设备
     */
    private void deleteDevice() {
        // Deletion is only requested after confirmation and with a non-empty device id; the result
        // arrives through the delete LiveData observed in initViewModel.
        new ConfirmDialog.Builder(activity)
                .setTitle(getString(R.string.dialog_title_prompt))
                .setMessage(getString(R.string.confirm_delete_device))
                .setConfirmText(getString(R.string.dialog_confirm))
                .setCancelText(getString(R.string.dialog_cancel))
                .setListener(new ConfirmDialog.ConfirmDialogListener() {
                    @Override
                    public void onConfirm(Dialog dialog) {
                        if (!TextUtils.isEmpty(mViewModel.getDeviceId())) {
                            mViewModel.deleteEquipment();
                        }
                    }

                    @Override
                    public void onCancel(Dialog dialog) {

                    }
                }).show();
    }

    /***
     * 设备名称修改设置
     */
    private void editDeviceName() {
        // Renaming is silently ignored for shared devices.
        if (!mViewModel.isNotSharedDevice()) return;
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
                    public void onConfirm(Dialog dialog, String input) {
                        // An empty name is rejected with a warning toast and no request is sent.
                        if (TextUtils.isEmpty(input)) {
                            getUiDelegate().showToastDialog(getString(R.string.device_name_null), ToastDialog.Type.WARN);
                            return;
                        }
                        // The rename is sent only when a device id exists and the device is
                        // online; otherwise isOnLine shows the offline dialog.
                        if (mViewModel.getDeviceId() != null && !TextUtils.isEmpty(mViewModel.getDeviceId())) {
                            if (isOnLine())
                                mViewModel.updateDeviceName(input, "");
                        }
                    }
                }).show();
    }

    /***
     *
     * 跳转到信息页面
     */
    private void goToInfoPage() {
        Bundle bundle = new Bundle();
        bundle.putString("deviceTypeId", mViewModel.getDeviceTypeId());
        startActivity(DeviceTypeInfoActivity.class, bundle);
    }

    /***
     * 跳转设备位置页面
     */
    private void goToLocationPage() {
        // Passes the device's home, id, MAC address and shared id to the location page.
        Bundle bundle = new Bundle();
        bundle.putString("homeId", mViewModel.getDeviceInfo().getHomeId());
        bundle.putString("deviceId", mViewModel.getDeviceId());
        bundle.putString("btAddress", mViewModel.getDeviceMac());
        bundle.putString("sharedId", mViewModel.getDeviceInfo().getSharedId());
        startActivity(SingleDeviceLocationActivity.class, bundle);
    }

    /***
     * 跳转共享用户管理页面
     */
    private void goToSharedPage() {
        String deviceName = mViewModel.getDeviceInfo().getDeviceName();
        String id = mViewModel.getDeviceId();
        // Without a device id the tap does nothing.
        if (!TextUtils.isEmpty(id)) {
            Intent intent = new Intent(getContext(), SharedUserManageActivity.class);
            intent.putExtra("ACTIVITY_SHARED_USER_MANAGE_TITLE", deviceName);
            intent.putExtra("ACTIVITY_SHARED_USER_MANAGE_ID", id);
            startActivity(intent);
        }
    }

    /**
     * 温度单位选择弹框
     */
    private void initShowTempUnitDialog() {

        // The order of these adds defines the unit codes that setRelativeUi and the picker
        // callback use as indexes.
        mSetTempUnitList.add(getString(R.string.unit_temperature));
        mSetTempUnitList.add(getString(R.string.unit_fahrenheit));
        // The cached bean and the label take the chosen index before the online check, so they
        // change even when the update is not sent.
        mShowTempUnitPickerView = new OptionsPickerBuilder(activity, (options1, options2, options3, v) -> {
            if (mSettingsData != null)
                mSettingsData.setTempUnit(options1);
            binding.tv8683SettingsDeviceTempUnit.setText(mSetTempUnitList.get(options1));
            if (isOnLine())
                mViewModel.updateBlblTempCom(options1);
        }).isAlphaGradient(true).setOutSideCancelable(false).setTitleText(getString(R.string.temperature_unit)).build();
        mShowTempUnitPickerView.setPicker(mSetTempUnitList);
    }

    /***
     * 添加温度补偿参数弹框
     */
    private void initTempCompensateDialog() {
        // Turns the chosen text into a sign flag and a tenths value. For example, "-1.5" gives
        // comType 0 and value 15, and "+1.5" gives comType 1 and value 15.
        mOpvTempCompensate = new OptionsPickerBuilder(activity, (option1, option2, option3, v) -> {
            String temp = mTempCompensateList.get(option1);
            // comType: 1 为正补偿，0 为负补偿；数值按 0.1 度放大 10 倍发送
            int comType = !temp.contains("-") ? 1 : 0;
            // "0" is handled on its own because dropping its first character would leave an empty
            // string for parseFloat.
            int value = "0".equals(temp) ? 0 : (int) (Float.parseFloat(temp.substring(1)) * 10);
            mViewModel.updateBlblTempCom(value, comType);
        }).isAlphaGradient(true).setOutSideCancelable(false).setTitleText(getString(R.string.select_calibration_parameters)).build();
        mOpvTempCompensate.setPicker(mTempCompensateList);
    }

    /**
     * 绑定ViewModel
     */
    private void initViewModel() {
        // Scoped to the activity, so this fragment shares one view model instance with its host
        // activity.
        mViewModel = new ViewModelProvider(activity).get(Activity8683WifiViewModel.class);
        mViewModel.getDeviceNameLiveData().observe(this, s -> binding.tv8683SettingsName.setText(s));
        mViewModel.getSettingsLiveData().observe(this, this::setRelativeUi);
        mViewModel.getDeviceDeleteLiveData().observe(this, aBoolean -> {
            if (aBoolean) {
                // Posts a refresh event for the home page, then shows a finish toast whose
                // dismissal closes the activity.
                EventBus.getDefault().post(new String[]{"HomepageFragment.REFRESH_HOMEPAGE_DATA"});
                getUiDelegate().showToastDialog(getString(R.string.delete_device_success), ToastDialog.Type.FINISH, dialogInterface -> activity.finish());
            }
        });
        // A non-empty shared id marks a device shared with this user: the delete button becomes
        // "exit shared" and the sharing entry is hidden, but the same deleteDevice flow runs.
        if (!TextUtils.isEmpty(mViewModel.getDeviceInfo().getSharedId())) {
            binding.tv8683SettingsDelete.setText(getString(R.string.exit_shared));
            getUiDelegate().goneView(binding.llSettingsDeviceShared);

        }
    }

    /**
     * 温度补偿参数list
     */
    private void intiTempCompensateList() {
        // Builds the picker entries from -3.0 to +3.0 in 0.1 steps, with a "+" on non-negative
        // values, e.g. "-3.0", "-0.1", "0", "+0.1".
        if (mTempCompensateList != null) {
            mTempCompensateList.clear();
            // The float counter picks up rounding drift, and formatting to one decimal hides it in
            // the displayed text.
            for (float i = -3; i <= 3; i += 0.1F) {
                String value = mDecimalFormat.format(i);
                if (!value.contains("-")) {
                    value = "+" + value;
                }
                // -0.0 显示为 0
                if ("-0.0".equals(value)) {
                    value = "0";
                }
                mTempCompensateList.add(value);
            }
        }
    }

    /***
     * 是否在线
     */
    private boolean isOnLine() {
        // Offline shows the host activity's offline dialog and returns false; the cast requires
        // the host to be Device8683WifiActivity.
        if (!mViewModel.isOnline()) {
            ((Device8683WifiActivity) getActivity()).showOfflineDialog(true);
            return false;
        }
        return true;
    }

    public static Device8683WifiSettingsFragment newFragment() {
        return new Device8683WifiSettingsFragment();
    }

    /***
     * 设置相关UI
     */
    private void setRelativeUi(Device8683WifiSettingsBean bean) {
        // Cached before the null check, so a null bean also clears the cached settings.
        mSettingsData = bean;
        if (bean == null) return;
        binding.tv8683SettingsDeviceTempUnit.setText(mSetTempUnitList.get(bean.getTempUnit()));
        // Compensation is stored in tenths with a separate sign flag: 15 with comType 1 shows
        // "+1.5" and with any other type "-1.5"; zero shows "0" whatever the type.
        if (bean.getComTemperature() != 0) {
            String value = mDecimalFormat.format(bean.getComTemperature() / 10.0f);
            if (bean.getComType() == 1) {
                mTempCompensate = ("+" + value);
            } else {
                mTempCompensate = "-" + value;
            }
        } else {
            mTempCompensate = "0";
        }
        binding.tv8683TempCompensate.setText(mTempCompensate);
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
        // Makes the temperature unit row visible.
        find(R.id.rl_8683_settings_device_temp_unit).setVisibility(View.VISIBLE);
        // The list must be filled before initTempCompensateDialog hands it to the picker.
        intiTempCompensateList();
        initTempCompensateDialog();
        initShowTempUnitDialog();
    }

    @Override
    public boolean monitorBackKey() {
        // Opts this fragment into back-key handling; onBack then removes it with an animation.
        return true;
    }

    @Override
    public void onBack() {
        ScheduleUtils.removeFragmentWithAnimation(this);
    }

    @Override
    @SuppressLint({"CheckResult", "ClickableViewAccessibility"})
    public void setListener() {
        rxClickById(R.id.iv_8683_settings_back).subscribe(o -> activity.onBackPressed());

        rxClickById(R.id.rl_8683_settings_name).subscribe(o -> editDeviceName());

        rxClickById(R.id.ll_settings_location).subscribe(o -> goToLocationPage());

        rxClickById(R.id.cv_settings_info).subscribe(o -> goToInfoPage());

        rxClickById(R.id.ll_settings_device_shared).subscribe(o -> goToSharedPage());

        // The unit picker opens only when online and preselects the entry that matches the current
        // label text.
        rxClickById(R.id.tv_8683_settings_device_temp_unit).subscribe(o -> {
            if (isOnLine()) {
                mShowTempUnitPickerView.show();
                String temUnit = binding.tv8683SettingsDeviceTempUnit.getText().toString();
                mShowTempUnitPickerView.setSelectOptions(mSetTempUnitList.indexOf(temUnit));
            }
        });

        // This picker opens without an online check and preselects the entry equal to
        // mTempCompensate.
        rxClickById(R.id.rl_8683_temp_compensate).subscribe(o -> {
            mOpvTempCompensate.setSelectOptions(mTempCompensateList.indexOf(mTempCompensate));
            mOpvTempCompensate.show();
        });
        // Starts either deletion or leaving the share, depending on how initViewModel labelled the
        // button.
        rxClickById(R.id.tv_8683_settings_delete).subscribe(o -> deleteDevice());

    }
}
