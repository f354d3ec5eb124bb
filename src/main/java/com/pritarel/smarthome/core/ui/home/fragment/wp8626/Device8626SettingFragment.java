/*
 * Shows device settings and turns taps into view-model calls or new screens, all through the
 * Activity8626ViewModel shared with the host activity. Observers fill in the name and the
 * temperature compensation label, and a delete-result observer posts a refresh event and then
 * finishes the activity. The compensation picker is built once in initData from a list of signed
 * strings. Its selection is converted back to a tenths value plus a sign flag for
 * updateBlelTempCom. The same strings link both directions: the observer's label is looked up in
 * that list to preselect the picker.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp8626;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;

import com.bigkoo.pickerview.view.OptionsPickerView;
import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.commons.base.BaseFragment;
import com.pritarel.smarthome.core.databinding.FragmentDevice8626SettingsBinding;
import com.pritarel.smarthome.core.ui.info.activity.DeviceTypeInfoActivity;
import com.pritarel.smarthome.core.ui.share.activity.SharedUserManageActivity;
import com.pritarel.smarthome.core.ui.share.activity.SingleDeviceLocationActivity;
import com.pritarel.smarthome.core.view.dialog.ConfirmDialog;
import com.pritarel.smarthome.core.view.dialog.InputDialog;
import com.pritarel.smarthome.core.view.dialog.ToastDialog;
import com.pritarel.smarthome.core.viewmodel.wp8626.Activity8626ViewModel;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;

/**
 * 设置页面
 */
@SuppressLint("NonConstantResourceId")
public class Device8626SettingFragment extends BaseFragment<FragmentDevice8626SettingsBinding> {

    /**
     * Pattern "0.0" with English symbols writes a dot as the separator, which Float.parseFloat in
     * the picker callback needs; a locale with a decimal comma would give "1,5" instead.
     */
    private static final DecimalFormat mDecimalFormat = new DecimalFormat("0.0", new DecimalFormatSymbols(Locale.ENGLISH));
    private Activity8626ViewModel mViewModel;
    private OptionsPickerView<String> mOpvTempCompensate;
    /**
     * Last label shown for the compensation, in the same form as the list entries ("+1.5", "-0.3"
     * or "0"), so indexOf can find it when the picker opens.
     */
    private String mTempCompensate = "0";
    /**
     * Picker options in ascending order; a position here is the option index the picker callback
     * reports.
     */
    private final List<String> mTempCompensateList = new ArrayList<>();

    @Override
    public FragmentDevice8626SettingsBinding createViewBinding(LayoutInflater inflater, ViewGroup parent) {
        return FragmentDevice8626SettingsBinding.inflate(inflater, parent, false);
    }

    public static Device8626SettingFragment newFragment() {
        return new Device8626SettingFragment();
    }

    @Override
    public int getTitleBarId() {
        return 0;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        initViewModel();
        // The list must be filled before initTempCompensateDialog, because setPicker hands it to
        // the picker.
        intiTempCompensateList();
        initTempCompensateDialog();
    }

    private void initViewModel() {
        mViewModel = new ViewModelProvider(activity).get(Activity8626ViewModel.class);

        mViewModel.getDeviceNameLiveData().observe(this, s -> binding.tv8626SettingsName.setText(s));

        mViewModel.getHomePageDataLiveData().observe(this, bean -> {
            // comTemperature is in tenths of a degree and comType picks the sign: 15 with comType
            // 1 gives "+1.5", 15 with any other type gives "-1.5", and 0 gives "0" whatever the
            // type.
            if (bean.getComTemperature() != 0) {
                String diffTemperature = mDecimalFormat.format(bean.getComTemperature() / 10.0f);
                if (bean.getComType() == 1) {
                    mTempCompensate = "+".concat(diffTemperature);
                } else {
                    mTempCompensate = "-".concat(diffTemperature);
                }
            } else {
                mTempCompensate = "0";
            }
            binding.tv8626TempCompensate.setText(mTempCompensate);
        });
        // deleteEquipment reports back here; on true the homepage refresh event is posted first,
        // then a toast whose dismissal finishes the activity.
        mViewModel.getDeviceDeleteLiveData().observe(this, aBoolean -> {
            if (aBoolean) {
                EventBus.getDefault().post(new String[]{"HomepageFragment.REFRESH_HOMEPAGE_DATA"});
                getUiDelegate().showToastDialog(getString(R.string.delete_device_success), ToastDialog.Type.FINISH, dialog -> activity.finish());
            }
        });

        // A non-empty sharedId marks a device shared with this user, so the delete button becomes
        // exit-shared and the share management row is hidden.
        if (!TextUtils.isEmpty(mViewModel.getDeviceInfo().getSharedId())) {
            binding.tv8626SettingsDelete.setText(getString(R.string.exit_shared));
            getUiDelegate().goneView(binding.llSettingsDeviceShared);
        }
    }

    private void intiTempCompensateList() {
        if (null != mTempCompensateList) {
            mTempCompensateList.clear();
            // Steps from -3.0 towards 3.0 by 0.1 in float; formatting to one decimal rounds off
            // the accumulated float error, so a value near -0.5 prints "-0.5" and one near 1.2
            // becomes "+1.2" once the plus sign is added.
            for (float i = -3.0f; i <= 3.0f; i += 0.1f) {
                String temp = mDecimalFormat.format(i);
                if (!temp.contains("-")) {
                    temp = "+".concat(temp);
                }
                // A value just below zero formats as "-0.0"; it is stored as plain "0", which both
                // the callback and the observer treat as zero.
                if ("-0.0".equals(temp)) {
                    temp = "0";
                }
                mTempCompensateList.add(temp);
            }
        }
    }

    private void initTempCompensateDialog() {
        // Maps the chosen label back to device units: "-0.3" gives type 0 and temp 3, "+1.5" gives
        // type 1 and temp 15 (the float times 10, truncated to int), and "0" gives type 1 and temp
        // 0.
        mOpvTempCompensate = new OptionsPickerBuilder(activity, (options1, option2, options3, view) -> {
            String compensate = mTempCompensateList.get(options1);
            int type = compensate.contains("-") ? 0 : 1;
            int temp = "0".equals(compensate) ? 0 : (int) (Float.parseFloat(compensate.substring(1)) * 10);
            mViewModel.updateBlelTempCom(temp, type);
        }).setOutSideCancelable(true).isAlphaGradient(false)
                .setTitleText(getString(R.string.select_calibration_parameters))
                .build();

        mOpvTempCompensate.setPicker(mTempCompensateList);
    }

    @Override
    @SuppressLint("CheckResult")
    public void setListener() {
        // 点击修改设备名称
        rxClickById(R.id.rl_8626_settings_name).subscribe(o -> editDeviceName());
        rxClickById(R.id.ll_settings_location).subscribe(o -> goToLocationPage());
        rxClickById(R.id.cv_settings_info).subscribe(o -> goToInfoPage());
        rxClickById(R.id.ll_settings_device_shared).subscribe(o -> goToSharedPage());

        rxClickById(R.id.rl_8626_temp_compensate).subscribe(o -> {
            // Preselects the entry equal to the current label; a match is found only while the
            // observer formats values exactly as the list does.
            mOpvTempCompensate.setSelectOptions(mTempCompensateList.indexOf(mTempCompensate));
            mOpvTempCompensate.show();
        });

        // 点击删除设备
        rxClickById(R.id.tv_8626_settings_delete).subscribe(o -> deleteDevice());
    }

    /**
     * 修改设备名称
     */
    private void editDeviceName() {
        // Renaming is skipped unless the view model reports that the device is not a shared one.
        if (!mViewModel.isNotSharedDevice()) return;
        new InputDialog.InputDialogBuilder(activity)
                .setTitle(getString(R.string.dialog_title_input_device_name))
                .setContent(binding.tv8626SettingsName.getText().toString())
                .setConfirmText(getString(R.string.dialog_confirm))
                .setCancelText(getString(R.string.dialog_cancel))
                .setListener(new InputDialog.InputDialogListener() {
                    @Override
                    public void onCancel(Dialog dialog) {
                        //空实现
                    }

                    @Override
                    public void onConfirm(Dialog dialog, String text) {
                        // An empty name is rejected with a warning and nothing is sent; a name is
                        // sent only when a device id is known.
                        if (TextUtils.isEmpty(text)) {
                            getUiDelegate().showToastDialog(getString(R.string.device_name_null), ToastDialog.Type.WARN);
                            return;
                        }
                        if (!TextUtils.isEmpty(mViewModel.getDeviceId())) {
                            mViewModel.updateDeviceName(text, "");
                        }
                    }
                }).show();
    }

    /**
     * 设备位置
     */
    private void goToLocationPage() {
        // Passes the home id, device id, Bluetooth address and shared id to the location page;
        // sharedId can be empty for a device that is not shared.
        Bundle bundle = new Bundle();
        bundle.putString("homeId", mViewModel.getDeviceInfo().getHomeId());
        bundle.putString("deviceId", mViewModel.getDeviceId());
        bundle.putString("btAddress", mViewModel.getDeviceMac());
        bundle.putString("sharedId", mViewModel.getDeviceInfo().getSharedId());
        startActivity(SingleDeviceLocationActivity.class, bundle);
    }

    /**
     * 查看产品说明
     */
    private void goToInfoPage() {
        Bundle bundle = new Bundle();
        bundle.putString("deviceTypeId", mViewModel.getDeviceTypeId());
        startActivity(DeviceTypeInfoActivity.class, bundle);
    }

    /**
     * 共享管理
     */
    private void goToSharedPage() {
        String deviceName = mViewModel.getDeviceInfo().getDeviceName();
        String deviceId = mViewModel.getDeviceId();
        // Share management opens only with a non-empty device id, and the device name goes along
        // as the page title extra.
        if (!TextUtils.isEmpty(deviceId)) {
            Intent intent = new Intent(getContext(), SharedUserManageActivity.class);
            intent.putExtra("ACTIVITY_SHARED_USER_MANAGE_TITLE", deviceName);
            intent.putExtra("ACTIVITY_SHARED_USER_MANAGE_ID", deviceId);
            startActivity(intent);
        }
    }

    /**
     * 删除设备
     */
    private void deleteDevice() {
        new ConfirmDialog.Builder(activity)
                .setTitle(getString(R.string.dialog_title_prompt))
                .setMessage(getString(R.string.confirm_delete_device))
                .setConfirmText(getString(R.string.dialog_confirm))
                .setCancelText(getString(R.string.dialog_cancel))
                .setListener(new ConfirmDialog.ConfirmDialogListener() {
                    @Override
                    public void onConfirm(Dialog dialog) {
                        // The result is not handled here; it arrives through
                        // getDeviceDeleteLiveData, which initViewModel observes.
                        if (!TextUtils.isEmpty(mViewModel.getDeviceId())) {
                            mViewModel.deleteEquipment();
                        }
                    }

                    @Override
                    public void onCancel(Dialog dialog) {
                        //空实现
                    }
                }).show();
    }
}
