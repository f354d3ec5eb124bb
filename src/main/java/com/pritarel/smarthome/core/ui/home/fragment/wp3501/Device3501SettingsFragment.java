/*
 * Shows and edits the alarm thresholds, save interval and name of one device, and runs its
 * altitude calibration. Settings come from an activity-scoped ViewModel through LiveData and fill
 * the switches and seek bars. Each user change is written back through a ViewModel write call that
 * returns whether it was sent; false raises a "no device connected" toast. Calibration first
 * checks location permissions, then prompts, then waits for state LiveData that drives a progress
 * dialog, a success toast or a manual-entry dialog. Rename, delete and leave-share go over network
 * calls and post a homepage refresh on EventBus.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp3501;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;

import com.bigkoo.pickerview.view.OptionsPickerView;
import com.hjq.permissions.XXPermissions;
import com.trello.rxlifecycle3.android.FragmentEvent;
import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.bean.Device3501SettingBean;
import com.pritarel.smarthome.core.commons.base.BaseDialog;
import com.pritarel.smarthome.core.commons.base.BaseFragment;
import com.pritarel.smarthome.core.commons.network.DataResponse;
import com.pritarel.smarthome.core.commons.network.NetworkObserver;
import com.pritarel.smarthome.core.commons.network.RetrofitClient;
import com.pritarel.smarthome.core.commons.utils.RxSchedulers;
import com.pritarel.smarthome.core.commons.utils.AppSettingsUtils;
import com.pritarel.smarthome.core.databinding.FragmentDevice3501SettingsBinding;
import com.pritarel.smarthome.core.ui.info.activity.DeviceTypeInfoActivity;
import com.pritarel.smarthome.core.ui.share.activity.SharedUserManageActivity;
import com.pritarel.smarthome.core.ui.share.activity.SingleDeviceLocationActivity;
import com.pritarel.smarthome.core.view.SwitchButton;
import com.pritarel.smarthome.core.view.dialog.ConfirmDialog;
import com.pritarel.smarthome.core.view.dialog.InputDialog;
import com.pritarel.smarthome.core.view.dialog.ToastDialog;
import com.pritarel.smarthome.core.viewmodel.wp3501.Activity3501ViewModel;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * Each threshold seek bar stores an offset from its minimum: oxygen adds 50, low pressure 400,
 * high pressure 1100, high altitude 1001 and low altitude 0. The same base must be used when the
 * bar is filled, when its tip text is drawn and when the value is written, or the device and the
 * screen will disagree.
 */
@SuppressLint("NonConstantResourceId")
public class Device3501SettingsFragment extends BaseFragment<FragmentDevice3501SettingsBinding> {
    /**
     * Obtained from the hosting activity's ViewModelProvider, so it is the same instance the
     * activity and its other fragments see.
     */
    private Activity3501ViewModel viewModel;

    /**
     * Starts as an empty bean so the save-interval picker has a value before the first read; each
     * non-null settings emission replaces it.
     */
    private Device3501SettingBean settingModel = new Device3501SettingBean();
    /**
     * Filled with the strings "1" to "60" by initBottomDialogData; picker row indexes map straight
     * into it.
     */
    private List<String> intervalList = new ArrayList<>();
    /**
     * Built once in initBottomDialogData; showSettingDialog installs the list each time it opens
     * it.
     */
    private OptionsPickerView settingsPickerView;
    private String deviceId;
    private String homeId;
    private String deviceMac;
    private String deviceTypeId;
    /**
     * A non-empty value marks the device as shared to this user: delete becomes leave-share, the
     * shared-user entry is hidden and renaming is refused.
     */
    private String mSharedId;
    /**
     * Created lazily on the first calibration failure and reused for later failures, so its
     * listeners are attached only once.
     */
    private BaseDialog correctFailedDialog;
    /**
     * Registered in initView, and launched later from the permission dialogs;
     * registerForActivityResult must run before the fragment is started.
     */
    private ActivityResultLauncher<String[]> mPermissionLauncher;

    /**
     * The arguments are copied into a new Bundle, so later changes to the caller's Bundle don't
     * reach the fragment.
     */
    public static Device3501SettingsFragment newFragment(Bundle args) {
        Device3501SettingsFragment fragment = new Device3501SettingsFragment();
        Bundle bundle = new Bundle(args);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getTitleBarId() {
        return 0;
    }

    @Override
    public FragmentDevice3501SettingsBinding createViewBinding(LayoutInflater inflater, ViewGroup viewGroup) {
        return FragmentDevice3501SettingsBinding.inflate(inflater, viewGroup, false);
    }

    @Override
    public void initData(Bundle data) {
        if (getArguments() != null) {
            deviceId = getArguments().getString("deviceId", "");
            deviceTypeId = getArguments().getString("deviceTypeId", "");
            homeId = getArguments().getString("homeId", "");
            deviceMac = getArguments().getString("btAddress", "");
            mSharedId = getArguments().getString("sharedId");
        }

        // A shared device shows "exit shared" on the delete button, and the entry for managing
        // shared users is hidden.
        if (!TextUtils.isEmpty(mSharedId)) {
            binding.tv3501SettingsDeleteDevice.setText(getString(R.string.exit_shared));
            getUiDelegate().hideView(binding.llSettingsDeviceShared);
        }

        // Observers are attached, and the first settings read is started, before the picker is
        // built.
        initViewModelRelative();
        initBottomDialogData();
    }

    @SuppressLint("CheckResult")
    @Override
    public void setListener() {
        this.rxClickById(R.id.ll_settings_device_shared).subscribe(unit -> {
            // The title is whatever name the LiveData holds at this moment, which may still be
            // null if the name has not loaded.
            if (!TextUtils.isEmpty(deviceId)) {
                Intent intent = new Intent(getContext(), SharedUserManageActivity.class);
                intent.putExtra("ACTIVITY_SHARED_USER_MANAGE_TITLE", viewModel.getDeviceNameLiveData().getValue());
                intent.putExtra("ACTIVITY_SHARED_USER_MANAGE_ID", deviceId);
                startActivity(intent);
            }
        });
        binding.ll3501LocationManager.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle args = new Bundle();
                args.putString("homeId", homeId);
                args.putString("deviceId", deviceId);
                args.putString("btAddress", deviceMac);
                args.putString("sharedId", mSharedId);
                startActivity(SingleDeviceLocationActivity.class, args);
            }
        });
        binding.tv3501Calibrate.setOnClickListener(v -> {
            checkPermissions();
        });
        binding.cv3501SettingsInfo.setOnClickListener(view -> {
            Bundle args = new Bundle();
            args.putString("deviceTypeId", deviceTypeId);
            startActivity(DeviceTypeInfoActivity.class, args);
        });
        binding.cv3501SettingsDeviceName.setOnClickListener(view -> editDeviceName());
        binding.tv3501SettingsDeleteDevice.setOnClickListener(view -> deleteDevice());
        // Toggling a switch writes the new on/off state together with the bar's current position,
        // so the threshold value is sent again unchanged.
        binding.sb3501OxygentLow.setOnCheckedChangeListener((buttonView, isChecked) -> {
            oxyLowSetting(isChecked, binding.seekBar3501OxyLow.getProgress());
        });
        // isUserChange records whether the last progress change came from a drag. If the user
        // touches the bar without moving it, onProgressChanged doesn't run and the flag stays
        // false, so nothing is written on release. The flag is reset after each write.
        binding.seekBar3501OxyLow.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            boolean isUserChange = false;

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean isUserOperate) {
                isUserChange = isUserOperate;
                // The tip text follows every change, including programmatic ones from
                // setViewBySettingModel or compareSeekBarProgress.
                setOxySeekBarTipValue(binding.tv3501OxyLowTipValue, progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (isUserChange) {
                    // The low bar must not pass the high bar. If it does, the high bar is raised
                    // to match, the low value is written at once and the raised high value 100 ms
                    // later. Example: low is dragged to 150 while high is at 120, so high moves to
                    // 150, low is written as 200 and then high as 200.
                    boolean isValid = compareSeekBarProgress(binding.seekBar3501OxyHigh, binding.seekBar3501OxyLow, false);
                    if (!isValid) {
                        getMessageHandler().postDelayed(() -> oxyHighSetting(binding.sb3501OxyHigh.isChecked(), seekBar.getProgress()), 100);
                    }
                    oxyLowSetting(binding.sb3501OxygentLow.isChecked(), seekBar.getProgress());
                    isUserChange = false;
                }
            }
        });
        binding.sb3501OxyHigh.setOnCheckedChangeListener((buttonView, isChecked) -> {
            oxyHighSetting(isChecked, binding.seekBar3501OxyHigh.getProgress());
        });
        binding.seekBar3501OxyHigh.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            boolean isUserChange = false;

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean isUserOperate) {
                isUserChange = isUserOperate;
                setOxySeekBarTipValue(binding.tv3501OxyHighTipValue, progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (isUserChange) {
                    // Mirror of the low-bar case: dragging high below low pulls low down to match,
                    // and low is rewritten 100 ms after the high write. Both bars then hold the
                    // high bar's progress, which is why seekBar is used for both values.
                    boolean isValid = compareSeekBarProgress(binding.seekBar3501OxyHigh, binding.seekBar3501OxyLow, true);
                    if (!isValid) {
                        getMessageHandler().postDelayed(() -> oxyLowSetting(binding.sb3501OxygentLow.isChecked(), seekBar.getProgress()), 100);
                    }
                    oxyHighSetting(binding.sb3501OxyHigh.isChecked(), seekBar.getProgress());
                    isUserChange = false;
                }
            }
        });
        // The altitude bars are not checked against each other, unlike the oxygen bars, because
        // their ranges start at different bases (0 and 1001).
        binding.sb3501AltitudeLow.setOnCheckedChangeListener((buttonView, isChecked) -> {
            altitudeLowSetting(isChecked, binding.seekBar3501AltitudeLow.getProgress());
        });
        binding.seekBar3501AltitudeLow.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            boolean isUserChange = false;

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean isUserOperate) {
                isUserChange = isUserOperate;
                setAltitudeSeekBarTipValue(binding.tv3501AltitudeLowTipValue, progress, 0);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (isUserChange) {
                    altitudeLowSetting(binding.sb3501AltitudeLow.isChecked(), seekBar.getProgress());
                    isUserChange = false;
                }
            }
        });
        binding.sb3501AltitudeHigh.setOnCheckedChangeListener((buttonView, isChecked) -> {
            altitudeHighSetting(isChecked, binding.seekBar3501AltitudeHigh.getProgress());
        });
        binding.seekBar3501AltitudeHigh.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            boolean isUserChange = false;

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean isUserOperate) {
                isUserChange = isUserOperate;
                // The high-altitude tip adds 1001, so progress 0 shows 1001 and progress 6999
                // shows 8000.
                setAltitudeSeekBarTipValue(binding.tv3501AltitudeHighTipValue, progress, 1001);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (isUserChange) {
                    altitudeHighSetting(binding.sb3501AltitudeHigh.isChecked(), seekBar.getProgress());
                    isUserChange = false;
                }
            }
        });
        binding.sb3501AirPressureLow.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton sb, boolean isChecked) {
                airPressureLowSetting(isChecked, binding.seekBar3501AirPressureLow.getProgress());
            }
        });
        binding.seekBar3501AirPressureLow.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            boolean isUserChange = false;

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean isUserOperate) {
                isUserChange = isUserOperate;
                // The low-pressure tip adds 400; the high-pressure listener below uses 1100.
                setAirPressureTipValue(binding.tv3501AirPressureLowTipValue, progress, 400);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (isUserChange) {
                    airPressureLowSetting(binding.sb3501AirPressureLow.isChecked(), seekBar.getProgress());
                    isUserChange = false;
                }
            }
        });
        binding.sb3501AirPressureHigh.setOnCheckedChangeListener((buttonView, isChecked) -> {
            airPressureHighSetting(isChecked, binding.seekBar3501AirPressureHigh.getProgress());
        });
        binding.seekBar3501AirPressureHigh.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            boolean isUserChange = false;

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean isUserOperate) {
                isUserChange = isUserOperate;
                setAirPressureTipValue(binding.tv3501AirPressureHighTipValue, progress, 1100);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (isUserChange) {
                    airPressureHighSetting(binding.sb3501AirPressureHigh.isChecked(), seekBar.getProgress());
                    isUserChange = false;
                }
            }
        });
        // The current save interval is preselected by matching its string in intervalList. A value
        // outside 1 to 60 gives index -1.
        binding.rl3501SettingsSaveInterval.setOnClickListener(view -> showSettingDialog(intervalList, String.valueOf(settingModel.getSaveIntervalValue())));
    }

    @Override
    public void initView() {
        // The launcher must be registered here, during view setup, because registering it later,
        // when the calibrate button is tapped, is not allowed.
        hideProductInfo(binding.cv3501SettingsInfo);
        initActivityLauncher();
    }

    private void initActivityLauncher() {
        mPermissionLauncher = registerForActivityResult(new ActivityResultContracts.RequestMultiplePermissions(), new ActivityResultCallback<Map<String, Boolean>>() {
            // Calibration continues only if both location permissions are true. A missing key, as
            // when only one permission was still ungranted and requested, routes through
            // permissionDenied, which re-checks and continues to calibration if nothing is still
            // missing.
            @Override
            public void onActivityResult(Map<String, Boolean> result) {
                Boolean coarseGranted = result.get(Manifest.permission.ACCESS_COARSE_LOCATION);
                Boolean fineGranted = result.get(Manifest.permission.ACCESS_FINE_LOCATION);
                if (coarseGranted == null || fineGranted == null) {
                    permissionDenied(Arrays.asList(getReqPermission()));
                    return;
                }
                if (coarseGranted.equals(Boolean.TRUE) && fineGranted.equals(Boolean.TRUE)) {
                    permissionAgree();
                } else {
                    permissionDenied(Arrays.asList(getReqPermission()));
                }
            }
        });
    }

    /**
     * getReqPermission lists only ungranted permissions, so the check effectively asks whether any
     * are still missing. If any are, an explanation dialog runs before the system request;
     * otherwise the calibration prompt opens directly.
     */
    public void checkPermissions() {
        String[] perArray = getReqPermission();
        if (perArray.length > 0 && !XXPermissions.isGranted(activity, perArray)) {
            showPerExplainDialog();
            return;
        }
        permissionAgree();
    }

    /**
     * 校准按钮响应的动作
     */
    private void permissionAgree() {
        showCorrectDialog();
    }

    /**
     * 权限未同意的情况
     */
    private void permissionDenied(List<String> deniedList) {
        // The permissions are re-read rather than trusting deniedList; if all of them have been
        // granted in the meantime, calibration goes ahead.
        String[] arr = getReqPermission();
        if (arr.length == 0) {
            permissionAgree();
            return;
        }
        // shouldShowRequestPermissionRationale is true for a permission the user denied without
        // choosing "don't ask again", so asking again can still show the system prompt. The loop
        // stops at the first such permission.
        boolean hasRejectPer = false;
        for (String per : arr) {
            if (ContextCompat.checkSelfPermission(activity, per) == PackageManager.PERMISSION_DENIED) {
                hasRejectPer = shouldShowRequestPermissionRationale(per);
                if (hasRejectPer) {
                    break;
                }
            }
        }
        // A repeatable denial gets a dialog that requests again. Otherwise the system would not
        // prompt any more, so the only offer is to open the app's settings page.
        if (hasRejectPer) {
            new ConfirmDialog.Builder(activity)
                    .setMessage(getString(R.string.altitude_need_location_msg))
                    .setPositiveText(getString(R.string.dialog_confirm))
                    .setCancelTextWithColor(getString(R.string.dialog_cancel),R.color.color_007aff)
                    .setListener(new ConfirmDialog.ConfirmDialogListener() {
                        @Override
                        public void onConfirm(Dialog dialog) {
                            mPermissionLauncher.launch(getReqPermission());
                        }

                        @Override
                        public void onCancel(Dialog dialog) {

                        }
                    }).show();
        } else {
            new ConfirmDialog.Builder(activity)
                    .setMessage(getString(R.string.altitude_need_location_msg))
                    .setPositiveText(getString(R.string.go_to_settings))
                    .setCancelTextWithColor(getString(R.string.dialog_cancel),R.color.color_007aff)
                    .setListener(new ConfirmDialog.ConfirmDialogListener() {
                        @Override
                        public void onConfirm(Dialog dialog) {
                            AppSettingsUtils.openAppSettings(activity);
                        }

                        @Override
                        public void onCancel(Dialog dialog) {

                        }
                    }).show();

        }
    }

    /**
     * Not cancelable from outside the dialog. Confirm requests only the permissions that are
     * missing at that moment.
     */
    private void showPerExplainDialog() {
        new ConfirmDialog.Builder(activity)
                .setTitle(getString(R.string.permission_disagree_title))
                .setMessage(getString(R.string.altitude_need_location_msg))
                .setPositiveText(getString(R.string.message_dialog_confirm))
                .setCancelable(false)
                .setCancelTextWithColor(getString(R.string.dialog_cancel),R.color.color_007aff)
                .setListener(new ConfirmDialog.ConfirmDialogListener() {
                    @Override
                    public void onConfirm(Dialog dialog) {
                        mPermissionLauncher.launch(getReqPermission());
                    }

                    @Override
                    public void onCancel(Dialog dialog) {

                    }
                }).show();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Settings are read again each time a hide/show transaction makes this fragment visible,
        // so changes made elsewhere appear.
        if (!hidden) {
            readDeviceSetting();
        }
    }

    /**
     * 初始化底部弹窗数据项
     */
    private void initBottomDialogData() {
        // The picker's row index maps straight to the interval: row 0 is 1 and row 59 is 60.
        for (int i = 1; i <= 60; i++) {
            intervalList.add(String.valueOf(i));
        }
        settingsPickerView = new OptionsPickerBuilder(activity, (option1, option2, option3, view) -> {
            // option1 is the selected row; its string is parsed back to the interval and written
            // to the device.
            int interval = Integer.parseInt(intervalList.get(option1));
            writeSaveTime(interval);
        }).isAlphaGradient(true).build();

    }

    private void initViewModelRelative() {
        // getActivity() must be non-null here, so initData has to run while the fragment is
        // attached.
        viewModel = new ViewModelProvider(getActivity()).get(Activity3501ViewModel.class);
        //监听获取设备名称结果
        viewModel.getDeviceNameLiveData().observe(this, name -> binding.tv3501SettingsDeviceName.setText(name));
        //监听获取设备设置结果
        viewModel.getSettingModelLiveData().observe(this, settingModel -> {
            // The observer parameter hides the field. The emitted bean is stamped with this
            // fragment's deviceId and the current name before it replaces the field and redraws
            // the views.
            if (settingModel != null) {
                settingModel.setDeviceId(deviceId);
                settingModel.setDeviceName(viewModel.getDeviceNameLiveData().getValue());
                this.settingModel = settingModel;
                setViewBySettingModel(settingModel);
                saveSettingToServer(settingModel);
            }
        });
        // LOADING shows a blocking progress dialog. ERROR swaps it for the manual-altitude dialog,
        // and SUCCESS swaps it for a toast. These states come only from calibration started in
        // showCorrectDialog or the manual entry.
        viewModel.getCorrectAltitudeLiveData().getStateLiveData().observe(this, loadState-> {
            switch (loadState) {
                case LOADING:
                    getUiDelegate().showDialog(getString(R.string.altitude_calibration));
                    break;
                case ERROR:
                    getUiDelegate().dismissDialog();
                    showAltitudeFailedDialog(true);
                    break;
                case SUCCESS:
                    getUiDelegate().dismissDialog();
                    getUiDelegate().showShortToast(getString(R.string.calibration_success));
                    break;
            }
        });
        //读取设置
        readDeviceSetting();

    }

    private void saveSettingToServer(Device3501SettingBean data) {
    }

    /**
     * 获取硬件设置信息
     */
    private void readDeviceSetting() {
        // The result is not returned here; it arrives through getSettingModelLiveData, observed in
        // initViewModelRelative.
        viewModel.readDeviceSettings();
    }

    private void showSettingDialog(List<String> list, String showData) {
        // Null only if initBottomDialogData hasn't run; the tap is then ignored.
        if (settingsPickerView != null) {
            settingsPickerView.setPicker(list);
            settingsPickerView.setSelectOptions(list.indexOf(showData));
            settingsPickerView.show();
        }
    }

    /**
     * 氧气预报警低设置
     *
     * @param isOpen    开启
     * @param delta     和 50 的差值
     */
    private void oxyLowSetting(boolean isOpen, int delta) {
        // Example: progress 160 is written as 210 and shown as 21.0 by setOxySeekBarTipValue. A
        // false return from the ViewModel means nothing was sent, and sendResultTip shows the
        // toast.
        sendResultTip(viewModel.writeOxyLowSetting(isOpen ? 1 : 0, delta + 50));
    }

    /**
     * 氧气预报警高设置
     *
     * @param isOpen    开启
     * @param delta     和 50 的差值
     */
    private void oxyHighSetting(boolean isOpen, int delta) {
        sendResultTip(viewModel.writeOxyHighSetting(isOpen ? 1 : 0, delta + 50));
    }

    /**
     * 设置气压高度低报警设置
     *
     * @param isOpen    开启
     * @param data      和 400 的差值
     */
    private void airPressureLowSetting(boolean isOpen, int data) {
        // The bar's range 0 to 400 maps to 400 to 800, matching the clamp in
        // setViewBySettingModel.
        sendResultTip(viewModel.writeAirPressureLowSetting(isOpen ? 1 : 0, data + 400));
    }

    /**
     * 设置气压高度高报警设置
     *
     * @param isOpen    开启
     * @param data      和 1100 的差值
     */
    private void airPressureHighSetting(boolean isOpen, int data) {
        // The bar's range 0 to 400 maps to 1100 to 1500.
        sendResultTip(viewModel.writeAirPressureHighSetting(isOpen ? 1 : 0, data + 1100));
    }

    /**
     * 保存海拔低设置
     *
     * @param isOpen    开启
     * @param data      海拔
     */
    private void altitudeLowSetting(boolean isOpen, int data) {
        // Low altitude has no base offset, so the bar position is written as is.
        sendResultTip(viewModel.writeAltitudeLowSetting(isOpen ? 1 : 0, data));
    }

    /**
     * 保存海拔高设置
     *
     * @param isOpen    开启
     * @param data      和 1001 的差值
     */
    private void altitudeHighSetting(boolean isOpen, int data) {
        // The bar's range 0 to 6999 maps to 1001 to 8000; progress 499 writes 1500.
        sendResultTip(viewModel.writeAltitudeHighSetting(isOpen ? 1 : 0, data + 1001));
    }

    /**
     * 写入保存时间
     *
     * @param time 时长
     */
    private void writeSaveTime(int time) {
        // The send result is taken at once, but any failure toast is shown 100 ms later.
        boolean isSend = viewModel.writeSaveTime(time);
        getMessageHandler().postDelayed(() -> sendResultTip(isSend), 100);
    }

    private void setAltitudeSeekBarTipValue(TextView textView, int data, int altitudeMinInterval) {
        // Example: the high-altitude bar at progress 500 with base 1001 shows 1501.
        textView.setText(getString(R.string.unit_meter_placehold, String.valueOf(data + altitudeMinInterval)));
    }

    private void setAirPressureTipValue(TextView textView, int data, int airPressureLowMin) {
        textView.setText(getString(R.string.unit_pressure_placehold, String.valueOf(data + airPressureLowMin)));
    }

    private void setOxySeekBarTipValue(TextView textView, int data) {
        // Float division of the stored value by ten: progress 0 shows 5.0, and progress 200 shows
        // 25.0.
        textView.setText(getString(R.string.unit_precent_placehold, String.valueOf((data + 50) / 10f)));
    }

    private void setIntervalValue(int value) {
        int saveDays = 1;
        try {
            // Integer division happens before Math.round, so the result is already truncated.
            // Example: 10 gives 1440/10 = 144, then 1500/144 = 10. A value of 0, or one above
            // 1440, makes the inner divisor zero; the ArithmeticException is swallowed and
            // saveDays stays 1.
            saveDays = Math.round(1500 / (1440 / value));
        } catch (Exception ignored) {
        }
        binding.tv3501SettingsSaveInterval.setText(getString(R.string.off_line_data_save_interval_time, String.valueOf(value)));
        binding.tv3501SettingsSaveDays.setText(getString(R.string.can_store_data_for_about_seven_days, String.valueOf(saveDays)));
    }

    /**
     * Returns true when min ≤ max. Otherwise the bar that was not moved is set to the moved bar's
     * progress and false is returned. That setProgress reaches the other bar's listener with
     * fromUser false, so only its tip text updates, and the caller writes the adjusted value
     * itself.
     */
    private boolean compareSeekBarProgress(SeekBar seekBarMax, SeekBar seekBarMin, boolean isMaxChange) {
        if (seekBarMin.getProgress() <= seekBarMax.getProgress()) {
            return true;
        } else {
            if (isMaxChange) {
                seekBarMin.setProgress(seekBarMax.getProgress());
            } else {
                seekBarMax.setProgress(seekBarMin.getProgress());
            }
        }
        return false;
    }

    /**
     * 设置视图
     *
     * @param data 设置数据
     */
    private void setViewBySettingModel(Device3501SettingBean data) {
        // A nonzero switch field means on.
        binding.sb3501OxygentLow.setChecked(data.getOxyThresholdLowSwitch() != 0, false);
        binding.sb3501OxyHigh.setChecked(data.getOxyThresholdHighSwitch() != 0, false);
        binding.sb3501AirPressureLow.setChecked(data.getaPThresholdLowSwitch() != 0, false);
        binding.sb3501AirPressureHigh.setChecked(data.getaPThresholdHighSwitch() != 0, false);
        binding.sb3501AltitudeLow.setChecked(data.getAltitudeThresholdLowSwitch() != 0, false);
        binding.sb3501AltitudeHigh.setChecked(data.getAltitudeThresholdHighSwitch() != 0, false);
        // Device values are clamped to 50 to 250 before the base is removed. Example: 300 gives
        // progress 200, 120 gives 70, and 30 gives 0.
        if (data.getOxyThresholdLowValue() <= 50) {
            binding.seekBar3501OxyLow.setProgress(0);
        } else if (data.getOxyThresholdLowValue() >= 250) {
            binding.seekBar3501OxyLow.setProgress(200);
        } else {
            binding.seekBar3501OxyLow.setProgress(data.getOxyThresholdLowValue() - 50);
        }
        setOxySeekBarTipValue(binding.tv3501OxyLowTipValue, binding.seekBar3501OxyLow.getProgress());

        if (data.getOxyThresholdHighValue() <= 50) {
            binding.seekBar3501OxyHigh.setProgress(0);
        } else if (data.getOxyThresholdHighValue() >= 250) {
            binding.seekBar3501OxyHigh.setProgress(200);
        } else {
            binding.seekBar3501OxyHigh.setProgress(data.getOxyThresholdHighValue() - 50);
        }
        setOxySeekBarTipValue(binding.tv3501OxyHighTipValue, binding.seekBar3501OxyHigh.getProgress());

        // Low pressure is clamped to 400 to 800, which is progress 0 to 400.
        if (data.getaPThresholdLowValue() <= 400) {
            binding.seekBar3501AirPressureLow.setProgress(0);
        } else if (data.getaPThresholdLowValue() >= 800) {
            binding.seekBar3501AirPressureLow.setProgress(400);
        } else {
            binding.seekBar3501AirPressureLow.setProgress(data.getaPThresholdLowValue() - 400);
        }
        setAirPressureTipValue(binding.tv3501AirPressureLowTipValue, binding.seekBar3501AirPressureLow.getProgress(), 400);

        // High pressure is clamped to 1100 to 1500, which is progress 0 to 400.
        if (data.getaPThresholdHighValue() <= 1100) {
            binding.seekBar3501AirPressureHigh.setProgress(0);
        } else if (data.getaPThresholdHighValue() >= 1500) {
            binding.seekBar3501AirPressureHigh.setProgress(400);
        } else {
            binding.seekBar3501AirPressureHigh.setProgress(data.getaPThresholdHighValue() - 1100);
        }
        setAirPressureTipValue(binding.tv3501AirPressureHighTipValue, binding.seekBar3501AirPressureHigh.getProgress(), 1100);

        // Set without a clamp here; SeekBar itself limits progress to its own range.
        binding.seekBar3501AltitudeLow.setProgress(data.getAltitudeThresholdLowValue());
        setAltitudeSeekBarTipValue(binding.tv3501AltitudeLowTipValue, binding.seekBar3501AltitudeLow.getProgress(), 0);

        // High altitude is clamped to 1001 to 8000, which is progress 0 to 6999.
        if (data.getAltitudeThresholdHighValue() <= 1001) {
            binding.seekBar3501AltitudeHigh.setProgress(0);
        } else if (data.getAltitudeThresholdHighValue() >= 8000) {
            binding.seekBar3501AltitudeHigh.setProgress(6999);
        } else {
            binding.seekBar3501AltitudeHigh.setProgress(data.getAltitudeThresholdHighValue() - 1001);
        }
        setAltitudeSeekBarTipValue(binding.tv3501AltitudeHighTipValue, binding.seekBar3501AltitudeHigh.getProgress(), 1001);
        // The save interval is only shown as text here; it is changed through the picker.
        setIntervalValue(data.getSaveIntervalValue());
    }

    private void editDeviceName() {
        // A shared device gets a no-permission prompt and the rename dialog never opens.
        if (!isNotSharedDevice()) {
            return;
        }

        new InputDialog.InputDialogBuilder(activity)
                .setTitle(getString(R.string.dialog_title_input_device_name))
                .setInputText(binding.tv3501SettingsDeviceName.getText().toString())
                .setConfirmText(getString(R.string.dialog_confirm))
                .setCancelText(getString(R.string.dialog_cancel))
                .setListener(new InputDialog.InputDialogListener() {
                    @Override
                    public void onConfirm(Dialog dialog, String content) {
                        // An empty name only raises a warning; an empty deviceId silently skips
                        // the request.
                        if (TextUtils.isEmpty(content)) {
                            getUiDelegate().showToastDialog(getString(R.string.device_name_null), ToastDialog.Type.WARN);
                            return;
                        }

                        if (TextUtils.isEmpty(deviceId)) {
                            return;
                        }

                        // The request is disposed when the fragment is destroyed. Only retCode 0
                        // counts as success: it updates the name LiveData, whose observer
                        // refreshes the title, and posts the homepage refresh key.
                        viewModel.updateDeviceName(deviceId, content, "")
                                .compose(RxSchedulers.applyIoMainObservable())
                                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                                .subscribe(new NetworkObserver<DataResponse>(activity, true, getString(R.string.updating_device)) {
                                    @Override
                                    public void onSuccess(DataResponse entity) {
                                        if (entity.getRetCode() == 0) {
                                            viewModel.getDeviceNameLiveData().setValue(content);
                                            EventBus.getDefault().post(new String[]{"HomepageFragment.REFRESH_HOMEPAGE_DATA"});
                                            getUiDelegate().showToastDialog(getString(R.string.update_device_success), ToastDialog.Type.FINISH);
                                        }
                                    }
                                });
                    }

                    @Override
                    public void onCancel(Dialog dialog) {
                    }
                })
                .show();
    }

    private boolean isNotSharedDevice() {
        // Returns false and shows a prompt with only a confirm button when the device is shared,
        // and true otherwise.
        if (!TextUtils.isEmpty(mSharedId)) {
            new ConfirmDialog.Builder(activity)
                    .setTitle(getString(R.string.dialog_title_prompt))
                    .setMessage(getString(R.string.shared_no_permission_tips))
                    .setPositiveText(getString(R.string.pop_txt_8215_sw_done))
                    .setNegativeText("")
                    .setListener(new ConfirmDialog.ConfirmDialogListener() {
                        @Override
                        public void onConfirm(Dialog dialog) {

                        }

                        @Override
                        public void onCancel(Dialog dialog) {

                        }
                    }).show();
            return false;
        }
        return true;
    }

    private void deleteDevice() {
        // One confirmation covers both cases: for a shared device it leaves the share, otherwise
        // it deletes the device from the account.
        new ConfirmDialog.Builder(activity)
                .setTitle(getString(R.string.dialog_title_prompt))
                .setMessage(getString(R.string.confirm_delete_device))
                .setPositiveText(getString(R.string.dialog_confirm))
                .setNegativeText(getString(R.string.dialog_cancel))
                .setListener(new ConfirmDialog.ConfirmDialogListener() {
                    @Override
                    public void onConfirm(Dialog dialog) {
                        if (!TextUtils.isEmpty(mSharedId)) {
                            exitShared(mSharedId);
                            return;
                        }

                        if (TextUtils.isEmpty(deviceId)) {
                            return;
                        }

                        // On retCode 0, the ViewModel's deleteAllRecords runs, the homepage is
                        // told to refresh, and the success toast gets a callback that finishes the
                        // hosting activity.
                        viewModel.deleteEquipment(deviceId)
                                .compose(RxSchedulers.applyIoMainObservable())
                                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                                .subscribe(new NetworkObserver<DataResponse>(activity, true, getString(R.string.updating_device)) {
                                    @Override
                                    public void onSuccess(DataResponse entity) {
                                        if (entity.getRetCode() == 0) {
                                            viewModel.deleteAllRecords();
                                            EventBus.getDefault().post(new String[]{"HomepageFragment.REFRESH_HOMEPAGE_DATA"});
                                            getUiDelegate().showToastDialog(getString(R.string.delete_device_success), ToastDialog.Type.FINISH, dialog -> finishActivity(dialog));
                                        }
                                    }
                                });
                    }

                    private void finishActivity(DialogInterface dialog) {
                        activity.finish();
                    }

                    @Override
                    public void onCancel(Dialog dialog) {

                    }
                })
                .show();
    }

    private void exitShared(String accountShareId) {
        // Removes this user's share by its share id rather than the device id, and on success
        // refreshes the homepage and closes the activity the same way deleting does.
        RetrofitClient.getApiService().cancelShare2(accountShareId, getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new NetworkObserver<DataResponse<JSONObject>>(activity, true, getString(R.string.deleting_device)) {
                    @Override
                    public void onSuccess(DataResponse<JSONObject> entity) {
                        if (entity.getRetCode() == 0) {
                            EventBus.getDefault().post(new String[]{"HomepageFragment.REFRESH_HOMEPAGE_DATA"});
                            getUiDelegate().showToastDialog(getString(R.string.delete_device_success), ToastDialog.Type.FINISH, dialog -> finishActivity(dialog));
                        }
                    }

                    private void finishActivity(DialogInterface dialog) {
                        activity.finish();
                    }
                });
    }

    /**
     * Only failure is reported. A successful send shows nothing here, because results, where any,
     * come back through LiveData.
     */
    private void sendResultTip(boolean isSend) {
        if (!isSend) {
            getUiDelegate().showShortToast(getString(R.string.no_device_connected));
        }
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    private void showAltitudeFailedDialog(boolean isShow) {
        // The view lookups are null-checked, so a layout without one of these controls just leaves
        // that action out.
        if (correctFailedDialog == null) {
            correctFailedDialog = new BaseDialog.Builder<>(getContext())
                    .setContentView(R.layout.pop_altitude_correct_failed)
                    .setCancelable(true)
                    .create();
            View btnToCorrect = correctFailedDialog.findViewById(R.id.btn_pop_altitude_correct_manual);
            View btnNext = correctFailedDialog.findViewById(R.id.tv_pop_altitude_correct_again);
            View btnClose = correctFailedDialog.findViewById(R.id.iv_pop_altitude_correct_close);
            EditText etAltitude = (EditText) correctFailedDialog.findViewById(R.id.et_pop_altitude_correct);
            if (btnToCorrect != null) {
                btnToCorrect.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Empty or unparsable input keeps the dialog open with a warning. Otherwise
                        // the dialog closes before the typed altitude is written.
                        String altitude = etAltitude.getText().toString();
                        if (!TextUtils.isEmpty(altitude)) {
                            int value;
                            try {
                                value = Integer.parseInt(altitude);
                            } catch (NumberFormatException e) {
                                getUiDelegate().showToastDialog(getString(R.string.input_altitude), ToastDialog.Type.WARN);
                                return;
                            }
                            correctFailedDialog.dismiss();
                            // The typed number is sent as is; progress and result come back
                            // through the calibration state observer.
                            viewModel.WriteCorrectAltitudeSetting(value);
                        } else {
                            getUiDelegate().showToastDialog(getString(R.string.input_altitude), ToastDialog.Type.WARN);
                        }
                    }
                });
            }
            if (btnNext != null) {
                btnNext.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Retry goes straight to the calibration prompt without checking
                        // permissions again.
                        correctFailedDialog.dismiss();
                        showCorrectDialog();
                    }
                });
            }
            if (btnClose != null) {
                btnClose.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        correctFailedDialog.dismiss();
                    }
                });
            }

        }
        // false dismisses the cached dialog, which is only possible once it has been created.
        if (isShow) {
            correctFailedDialog.show();
        } else {
            correctFailedDialog.dismiss();
        }
    }

    /**
     * Returns the location permissions that are not yet granted, fine before coarse. -1 is
     * PackageManager.PERMISSION_DENIED; an empty array means both are granted.
     */
    private String[] getReqPermission() {
        List<String> reqList = new ArrayList<>();
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION) == -1) {
            reqList.add(Manifest.permission.ACCESS_FINE_LOCATION);
        }
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_COARSE_LOCATION) == -1) {
            reqList.add(Manifest.permission.ACCESS_COARSE_LOCATION);
        }
        String[] result = new String[reqList.size()];
        for (int i = 0; i < reqList.size(); i++) {
            result[i] = reqList.get(i);
        }
        return result;
    }

    /**
     * Confirm starts calibration through the ViewModel. Its boolean only says whether the command
     * was sent; the outcome arrives through the calibration state LiveData.
     */
    private void showCorrectDialog() {
        new ConfirmDialog.Builder(activity)
                .setTitle(getString(R.string.dialog_title_prompt))
                .setMessage(getString(R.string.altitude_correct_tips))
                .setPositiveText(getString(R.string.click_calibration))
                .setCancelable(true)
                .setNegativeText("")
                .setListener(new ConfirmDialog.ConfirmDialogListener() {
                    @Override
                    public void onConfirm(Dialog dialog) {
                        boolean isSend = viewModel.correctAltitude();
                        sendResultTip(isSend);

                    }

                    @Override
                    public void onCancel(Dialog dialog) {

                    }
                })
                .show();
    }
}
