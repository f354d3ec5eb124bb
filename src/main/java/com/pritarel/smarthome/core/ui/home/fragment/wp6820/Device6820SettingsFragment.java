/*
 * Settings screen for the device held by an Activity6820ViewModel that is shared with the host
 * activity. It edits the device name, the offline data save interval (with an estimated storage
 * span), sharing, location, type info and deletion. The fragment observes the view model's name,
 * interval and delete LiveData, and calls its write methods from dialogs and click handlers. The
 * interval picker previews each scrolled value in the text views and commits only on confirm,
 * through modifySaveIntervalTime. On cancel it restores the view model's last read value, which is
 * read again whenever the fragment is shown.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp6820;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.bigkoo.pickerview.view.OptionsPickerView;
import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.commons.base.BaseFragment;
import com.pritarel.smarthome.core.commons.utils.SmartHomeUtils;
import com.pritarel.smarthome.core.databinding.FragmentDevice6820SettingsBinding;
import com.pritarel.smarthome.core.ui.info.activity.DeviceTypeInfoActivity;
import com.pritarel.smarthome.core.ui.share.activity.SharedUserManageActivity;
import com.pritarel.smarthome.core.ui.share.activity.SingleDeviceLocationActivity;
import com.pritarel.smarthome.core.view.dialog.ConfirmDialog;
import com.pritarel.smarthome.core.view.dialog.InputDialog;
import com.pritarel.smarthome.core.view.dialog.ToastDialog;
import com.pritarel.smarthome.core.viewmodel.wp6820.Activity6820ViewModel;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 6820设置界面
 */
@SuppressLint("NonConstantResourceId")
public class Device6820SettingsFragment extends BaseFragment<FragmentDevice6820SettingsBinding> {

    /**
     * Obtained from the activity's ViewModelProvider, so this fragment and its host activity see
     * the same device state.
     */
    private Activity6820ViewModel mViewModel;
    /**
     * Built once in initOfflineSaveIntervalDialog and reused for every click on the interval row.
     */
    private OptionsPickerView<Integer> mOpvOffLineSaveInterval;

    /**
     * Picker options filled from SmartHomeUtils.rangeList(1, 60); index 0 is the fallback value
     * wherever the view model has no usable interval.
     */
    private final List<Integer> mIntervalList = new ArrayList<>();

    @Override
    public FragmentDevice6820SettingsBinding createViewBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentDevice6820SettingsBinding.inflate(inflater, container, false);
    }

    public static Device6820SettingsFragment newFragment() {
        return new Device6820SettingsFragment();
    }

    @Override
    public int getTitleBarId() {
        return 0;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        initViewModel();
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
                        // With no device id there is nothing to delete, so confirming does nothing
                        // and the dialog just closes.
                        if (!TextUtils.isEmpty(mViewModel.getDeviceId())) {
                            mViewModel.deleteEquipment();
                        }
                    }

                    @Override
                    public void onCancel(Dialog dialog) {

                    }
                }).show();
    }

    @Override
    public void initView() {
        initOfflineSaveIntervalDialog();
        // Shows the first option until readSaveIntervalTime delivers the real value through the
        // LiveData observer.
        handleSaveIntervalData(mIntervalList.get(0));
    }

    /**
     * 初始化离线数据保存弹出框
     */
    private void initOfflineSaveIntervalDialog() {
        mIntervalList.addAll(SmartHomeUtils.rangeList(1, 60));
        // The confirm callback maps the selected index back to its interval and sends it to the
        // device; the displayed text then follows the view model's LiveData.
        mOpvOffLineSaveInterval = new OptionsPickerBuilder(activity, (options1, option2, options3, v) -> modifySaveIntervalTime(mIntervalList.get(options1)))
                .addOnCancelClickListener(v -> {
                    // Scrolling has already overwritten the text views, so cancelling redraws them
                    // from the last value the view model holds, or from the first option if that
                    // value is null or not in the list.
                    Integer intervalTime = mViewModel.getSaveIntervalTimeLiveData().getValue();
                    if (intervalTime == null || !(mIntervalList.contains(intervalTime))) {
                        intervalTime = mIntervalList.get(0);
                    }
                    handleSaveIntervalData(intervalTime);
                })
                .setOptionsSelectChangeListener((options1, option2, options3) -> handleSaveIntervalData(mIntervalList.get(options1)))
                .isAlphaGradient(true)
                .setOutSideCancelable(false)
                .setTitleText(getString(R.string.off_line_data_save_interval_time_title))
                .build();

        // Gives the picker its single column of options; the indexes reported by the listeners
        // above are positions in mIntervalList.
        mOpvOffLineSaveInterval.setPicker(mIntervalList);
    }

    /**
     * 处理保存间隔时间数据
     *
     * @param intervalTime 间隔时间
     */
    private void handleSaveIntervalData(int intervalTime) {
        // Readings per day are 60*24 divided by the interval, and 25*60 is divided by that count
        // and rounded. For example, interval 10 gives 1440/10 = 144 and 1500/144 ≈ 10.4, so 10;
        // interval 60 gives 24 and 62.5, which rounds to 63.
        int saveDays = Math.round(25 * 60f / (60 * 24f / intervalTime));
        binding.tv6820SettingsSaveInterval.setText(getString(R.string.off_line_data_save_interval_time, String.valueOf(intervalTime)));
        binding.tv6820SettingsSaveDays.setText(getString(R.string.can_store_data_for_about_seven_days, String.valueOf(saveDays)));
    }

    private void modifySaveIntervalTime(int intervalTime) {
        // A false return means the write could not be sent; the text views keep the previewed
        // value until the LiveData or a cancel redraws them.
        if (!mViewModel.modifySaveIntervalTime(intervalTime)) {
            getUiDelegate().showShortToast(getString(R.string.no_device_connected));
        }
    }

    /**
     * 编辑设备名称
     */
    private void editDeviceName() {
        // Devices shared from another user cannot be renamed, so the dialog is not shown for them.
        if (!mViewModel.isNotSharedDevice()) {
            return;
        }
        new InputDialog.InputDialogBuilder(activity)
                .setTitle(getString(R.string.dialog_title_input_device_name))
                .setInputText(binding.tv6820SettingsDeviceName.getText().toString())
                .setConfirmText(getString(R.string.dialog_confirm))
                .setCancelText(getString(R.string.dialog_cancel))
                .setListener(new InputDialog.InputDialogListener() {
                    @Override
                    public void onCancel(Dialog dialog) {

                    }

                    @Override
                    public void onConfirm(Dialog dialog, String text) {
                        // An empty name is rejected with a warning, and the dialog listener does
                        // not reopen the input.
                        if (TextUtils.isEmpty(text)) {
                            getUiDelegate().showToastDialog(getString(R.string.device_name_null), ToastDialog.Type.WARN);
                        } else {
                            if (!TextUtils.isEmpty(mViewModel.getDeviceId())) {
                                // The view model performs the rename; the new name reaches the
                                // title view through getDeviceNameLiveData.
                                mViewModel.updateDeviceName(text, "");
                            }
                        }
                    }
                }).show();
    }

    @Override
    @SuppressLint("CheckResult")
    public void setListener() {
        // 共享设备
        rxClickById(R.id.ll_settings_device_shared).subscribe(unused -> {
            String deviceName = mViewModel.getDeviceInfo().getDeviceName();
            String deviceId = mViewModel.getDeviceId();
            // Opening the shared-user screen needs a device id; without one the click is ignored.
            if (!TextUtils.isEmpty(deviceId)) {
                Intent intent = new Intent(getContext(), SharedUserManageActivity.class);
                intent.putExtra("ACTIVITY_SHARED_USER_MANAGE_TITLE", deviceName);
                intent.putExtra("ACTIVITY_SHARED_USER_MANAGE_ID", deviceId);
                startActivity(intent);
            }
        });
        // 设备位置管理
        binding.ll6820LocationManager.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // The location screen receives owner, device id, MAC and shared-from values
                // straight from the view model; any of them may be null.
                bundle.putString("homeId", mViewModel.getDeviceInfo().getSharedOwner());
                bundle.putString("deviceId", mViewModel.getDeviceId());
                bundle.putString("btAddress", mViewModel.getDeviceMac());
                bundle.putString("sharedId", mViewModel.getDeviceInfo().getSharedFrom());
                startActivity(SingleDeviceLocationActivity.class, bundle);
            }
        });

        // 设备信息
        binding.cv6820SettingsInfo.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putString("deviceTypeId", mViewModel.getDeviceTypeId());
            startActivity(DeviceTypeInfoActivity.class, bundle);
        });

        // 删除设备
        binding.tv6820SettingsDeleteDevice.setOnClickListener(v -> deleteDevice());

        // 设备名称
        binding.tv6820SettingsDeviceName.setOnClickListener(v -> editDeviceName());

        rxClickById(R.id.rl_6820_settings_save_interval)
                .subscribe(v -> {
                    Integer intervalTime = mViewModel.getSaveIntervalTimeLiveData().getValue();
                    // Same fallback as the cancel handler, so that indexOf below never returns -1.
                    if (intervalTime == null || !(mIntervalList.contains(intervalTime))) {
                        intervalTime = mIntervalList.get(0);
                    }
                    // Positions the picker on the current value before showing it, so that
                    // confirming without scrolling writes the same interval back.
                    mOpvOffLineSaveInterval.setSelectOptions(mIntervalList.indexOf(intervalTime));
                    mOpvOffLineSaveInterval.show();
                });
    }

    private void initViewModel() {
        mViewModel = new ViewModelProvider(activity).get(Activity6820ViewModel.class);
        mViewModel.getDeviceNameLiveData().observe(this, deviceName -> binding.tv6820SettingsDeviceName.setText(deviceName));
        mViewModel.getSaveIntervalTimeLiveData().observe(this, this::handleSaveIntervalData);
        // Only a true value acts: the homepage is told to refresh through EventBus, and the
        // activity finishes once the success dialog is dismissed.
        mViewModel.getDeviceDeleteLiveData().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                if (aBoolean) {
                    EventBus.getDefault().post(new String[]{"HomepageFragment.REFRESH_HOMEPAGE_DATA"});
                    getUiDelegate().showToastDialog(getString(R.string.delete_device_success), ToastDialog.Type.FINISH, dialog -> activity.finish());
                }
            }
        });
        // A non-empty shared-from value marks a shared device: the delete button becomes "exit
        // shared" and the share entry is hidden.
        if (!TextUtils.isEmpty(mViewModel.getDeviceInfo().getSharedFrom())) {
            binding.tv6820SettingsDeleteDevice.setText(getString(R.string.exit_shared));
            getUiDelegate().hideView(binding.llSettingsDeviceShared);
        }
        // 读取保存间隔时间。
        mViewModel.readSaveIntervalTime();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Re-reads the interval each time the fragment becomes visible again, so that a change
        // made while it was hidden is shown.
        if (!hidden) {
            mViewModel.readSaveIntervalTime();
        }
    }
}
