/*
 * Shows and edits the settings of one device: its name, sharing, location, four pressure and
 * altitude alarms with their switches, the offline storage interval, altitude calibration and
 * removal. Values come from the activity-scoped Activity1222ViewModel through LiveData, and
 * setViewData copies them into switches, seek bars and labels. User changes go back out through
 * the ViewModel's write methods, whose boolean result sendResultTip turns into a toast when it is
 * false. Calibration first passes a location-permission chain (checkPermissions, the result
 * launcher, permissionDenied) before showCorrectDialog, and the ViewModel's calibration state
 * drives the loading, success and failure dialogs. A non-empty sharedId puts the fragment in
 * shared mode, where delete becomes leaving the share and renaming is blocked.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp1222;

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
import com.pritarel.smarthome.core.bean.Device1222SettingBean;
import com.pritarel.smarthome.core.commons.base.BaseDialog;
import com.pritarel.smarthome.core.commons.base.BaseFragment;
import com.pritarel.smarthome.core.commons.network.DataResponse;
import com.pritarel.smarthome.core.commons.network.NetworkObserver;
import com.pritarel.smarthome.core.commons.network.RetrofitClient;
import com.pritarel.smarthome.core.commons.utils.AppSettingsUtils;
import com.pritarel.smarthome.core.commons.utils.RxSchedulers;
import com.pritarel.smarthome.core.databinding.FragmentDevice1222SettingsBinding;
import com.pritarel.smarthome.core.ui.info.activity.DeviceTypeInfoActivity;
import com.pritarel.smarthome.core.ui.share.activity.SharedUserManageActivity;
import com.pritarel.smarthome.core.ui.share.activity.SingleDeviceLocationActivity;
import com.pritarel.smarthome.core.view.dialog.ConfirmDialog;
import com.pritarel.smarthome.core.view.dialog.InputDialog;
import com.pritarel.smarthome.core.view.dialog.ToastDialog;
import com.pritarel.smarthome.core.viewmodel.livedata.LiveDataWithState;
import com.pritarel.smarthome.core.viewmodel.wp1222.Activity1222ViewModel;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

@SuppressLint("NonConstantResourceId")
public class Device1222SettingsFragment extends BaseFragment<FragmentDevice1222SettingsBinding> {

    private String deviceId; // 设备ID
    private String deviceTypeId; // 设备类型ID
    private String homeId; // 家庭ID
    private String deviceMac; // 设备Mac地址
    /**
     * Obtained in initViewModelRelative from the host activity's ViewModelProvider, so it is
     * shared with other fragments of the same activity. It must be set before readDeviceSetting or
     * any listener runs.
     */
    private Activity1222ViewModel viewModel;
    /**
     * Built on the first calibration failure and then reused, so its listeners are wired only
     * once.
     */
    private BaseDialog correctFailedDialog;

    /**
     * Filled with the strings "1" to "60" by initBottomDialogData. The picker's selected row
     * indexes into this list to give the minutes.
     */
    private List<String> intervalList = new ArrayList<>();

    /**
     * Replaced by each non-null snapshot from the settings LiveData; until then it is a fresh
     * bean. Its interval is what the picker preselects.
     */
    private Device1222SettingBean settingModel = new Device1222SettingBean();

    /**
     * Stays null until initBottomDialogData builds it, and showSettingDialog does nothing while it
     * is null.
     */
    private OptionsPickerView settingsPickerView;

    private String mSharedId;//共享ID

    /***
     * 添加Fragment
     */
    public static Device1222SettingsFragment newFragment(Bundle args) {
        Device1222SettingsFragment fragment = new Device1222SettingsFragment();
        // Copies the passed bundle into a new one, so later changes to the caller's bundle do not
        // reach the fragment's arguments. The keys read in initData are deviceId, deviceTypeId,
        // homeId, btAddress and sharedId.
        args = new Bundle(args);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public FragmentDevice1222SettingsBinding createViewBinding(LayoutInflater inflater, ViewGroup container) {
        // attachToParent is false because the fragment framework attaches the returned root view
        // itself.
        return FragmentDevice1222SettingsBinding.inflate(inflater, container, false);
    }

    @Override
    public int getTitleBarId() {
        return 0;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Missing string arguments default to empty strings, except sharedId, which stays null
        // when absent. Every later shared check uses TextUtils.isEmpty, so null and empty both
        // mean not shared.
        if (getArguments() != null) {
            deviceId = getArguments().getString("deviceId", "");
            deviceTypeId = getArguments().getString("deviceTypeId", "");
            homeId = getArguments().getString("homeId", "");
            deviceMac = getArguments().getString("btAddress", "");
            mSharedId = getArguments().getString("sharedId");
        }

        // In shared mode the delete button becomes the exit-share action and the sharing entry is
        // hidden; deleteDevice then routes to exitShared.
        if (!TextUtils.isEmpty(mSharedId)) {
            binding.tv1222SettingsDeleteDevice.setText(getString(R.string.exit_shared));
            getUiDelegate().hideView(binding.llSettingsDeviceShared);
        }

        // initViewModelRelative attaches the observers and ends by requesting a settings read, so
        // the observers are in place before any result can arrive.
        initViewModelRelative();
        initBottomDialogData();
    }

    @Override
    public void initView() {
        // 隐藏产品信息入口
        hideProductInfo(binding.cv1222SettingsInfo);
        // registerForActivityResult must run before the fragment is started, so the launcher is
        // registered here and not when the calibrate button is tapped.
        initActivityLauncher();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Re-reads the device settings each time the fragment is shown again after being hidden,
        // so the views pick up fresh values. Hiding the fragment does nothing.
        if (!hidden)
            readDeviceSetting();
    }

    @SuppressLint("CheckResult")
    @Override
    public void setListener() {
        // 进入设备共享
        rxClickById(R.id.ll_settings_device_shared).subscribe(v -> {
            // The shared-user screen gets the current name from the ViewModel as its title, plus
            // the device id. Nothing opens if the id is empty.
            if (!TextUtils.isEmpty(deviceId)) {
                Intent intent = new Intent(getContext(), SharedUserManageActivity.class);
                intent.putExtra("ACTIVITY_SHARED_USER_MANAGE_TITLE", viewModel.getDeviceNameLiveData().getValue());
                intent.putExtra("ACTIVITY_SHARED_USER_MANAGE_ID", deviceId);
                startActivity(intent);
            }
        });

        // 进入位置管理
        binding.ll1222LocationManager.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Forwards the same identifiers the fragment received, including sharedId even
                // when it is null.
                Bundle bundle = new Bundle();
                bundle.putString("homeId", homeId);
                bundle.putString("deviceId", deviceId);
                bundle.putString("btAddress", deviceMac);
                bundle.putString("sharedId", mSharedId);
                startActivity(SingleDeviceLocationActivity.class, bundle);
            }
        });

        // 点击校准高度
        binding.tv1222Calibrate.setOnClickListener(v -> {

            // checkPermissions either asks for location access first or goes straight to the
            // calibration prompt.
            checkPermissions();
        });

        //跳转到说明书
        binding.cv1222SettingsInfo.setOnClickListener(view -> {
            Bundle bundle = new Bundle();
            bundle.putString("deviceTypeId", deviceTypeId);
            startActivity(DeviceTypeInfoActivity.class, bundle);
        });

        // 编辑设备名称
        binding.cv1222SettingsDeviceName.setOnClickListener(v -> {
            editDeviceName();
        });

        // 删除设备
        binding.tv1222SettingsDeleteDevice.setOnClickListener(v -> {

            // deleteDevice asks for confirmation before sending any request.
            deleteDevice();
        });

        // 低高度报警开关
        binding.sb1222AltitudeLow.setOnCheckedChangeListener((buttonView, isChecked) -> {

            // Toggling a switch writes its alarm at once with the bar's current progress, so
            // switch state and threshold are always sent together.
            altitudeLowSetting(isChecked, binding.seekBar1222AltitudeLow.getProgress());
        });

        // 低高度报警seekbar
        binding.seekBar1222AltitudeLow.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            // Records whether the last progress change came from the user. Changes made by
            // setViewData, or by compareSeekBarProgress moving this bar, arrive with fromUser
            // false and clear the flag, so they never trigger a write.
            boolean userChanged = false;

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

                // The label is updated on every change, so it follows the thumb while dragging,
                // even though nothing is written until the touch ends.
                userChanged = fromUser;
                setAltitudeSeekBarTipValue(binding.tv1222AltitudeLowTipValue, progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

                // A touch that ends without a user-made move writes nothing.
                if (!userChanged) {
                    return;
                }

                // When the low bar is dragged above the high one, compareSeekBarProgress raises
                // the high bar to match and returns false. The high alarm is then written with the
                // same value 100 ms later, separating the two writes. Example: high is at 120 and
                // low is dragged to 150, so high moves to 150, low is written with 150 now and
                // high with 150 after the delay.
                if (!compareSeekBarProgress(binding.seekBar1222AltitudeHigh, binding.seekBar1222AltitudeLow, false))
                    getMessageHandler().postDelayed(() -> altitudeHighSetting(binding.sb1222AltitudeHigh.isChecked(), seekBar.getProgress()),
                            100L);

                // The moved bar's own alarm is always written, whether or not the pair needed
                // adjusting.
                altitudeLowSetting(binding.sb1222AltitudeLow.isChecked(), seekBar.getProgress());
                userChanged = false;
            }
        });

        // 高高度报警开关
        binding.sb1222AltitudeHigh.setOnCheckedChangeListener((buttonView, isChecked) -> {

            altitudeHighSetting(isChecked, binding.seekBar1222AltitudeHigh.getProgress());
        });

        // 高高度报警seekbar
        binding.seekBar1222AltitudeHigh.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            // Same guard as the low altitude bar.
            boolean userChanged = false;

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

                userChanged = fromUser;
                setAltitudeSeekBarTipValue(binding.tv1222AltitudeHighTipValue, progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

                if (!userChanged) {
                    return;
                }

                // Mirror of the low bar. When the high bar is dragged below the low one, the low
                // bar is lowered to match and its alarm is rewritten 100 ms later with the high
                // bar's value. Example: low is at 80 and high is dragged to 50, so low becomes 50
                // and both alarms end at 50.
                if (!compareSeekBarProgress(binding.seekBar1222AltitudeHigh, binding.seekBar1222AltitudeLow, true))
                    getMessageHandler().postDelayed(() -> altitudeLowSetting(binding.sb1222AltitudeLow.isChecked(), seekBar.getProgress()),
                            100L);

                altitudeHighSetting(binding.sb1222AltitudeHigh.isChecked(), seekBar.getProgress());
                userChanged = false;
            }
        });

        // 低气压报警开关
        binding.sb1222AirPressureLow.setOnCheckedChangeListener((buttonView, isChecked) -> {

            airPressureLowSetting(isChecked, binding.seekBar1222AirPressureLow.getProgress());
        });

        // 低气压报警seekbar
        binding.seekBar1222AirPressureLow.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            // Same guard; the pressure bars repeat the altitude pattern, with progress offset by
            // 300.
            boolean userChanged = false;

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

                userChanged = fromUser;
                setAirPressureTipValue(binding.tv1222AirPressureLowTipValue, progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

                if (!userChanged) {
                    return;
                }

                // Keeps low pressure at or below high pressure, writing the raised high threshold
                // 100 ms later. Example: low dragged to progress 500 over a high of 400 moves high
                // to 500, and both are written as 800.
                if (!compareSeekBarProgress(binding.seekBar1222AirPressureHigh, binding.seekBar1222AirPressureLow, false))
                    getMessageHandler().postDelayed(() -> airPressureHighSetting(binding.sb1222AirPressureHigh.isChecked(), seekBar.getProgress()),
                            100L);

                airPressureLowSetting(binding.sb1222AirPressureLow.isChecked(), seekBar.getProgress());
                userChanged = false;
            }
        });

        // 高气压报警开关
        binding.sb1222AirPressureHigh.setOnCheckedChangeListener((buttonView, isChecked) -> {

            airPressureHighSetting(isChecked, binding.seekBar1222AirPressureHigh.getProgress());
        });

        // 高气压报警seekbar
        binding.seekBar1222AirPressureHigh.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            boolean userChanged = false;

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

                userChanged = fromUser;
                setAirPressureTipValue(binding.tv1222AirPressureHighTipValue, progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

                if (!userChanged) {
                    return;
                }

                // Lowers the low pressure bar to the high bar's progress when needed and rewrites
                // that alarm after 100 ms.
                if (!compareSeekBarProgress(binding.seekBar1222AirPressureHigh, binding.seekBar1222AirPressureLow, true))
                    getMessageHandler().postDelayed(() -> airPressureLowSetting(binding.sb1222AirPressureLow.isChecked(), seekBar.getProgress()),
                            100L);

                airPressureHighSetting(binding.sb1222AirPressureHigh.isChecked(), seekBar.getProgress());
                userChanged = false;
            }
        });

        // 离线数据储存间隔时间
        binding.rl1222SettingsSaveInterval.setOnClickListener(v -> {

            // Opens the 1 to 60 picker, preselected on the interval from the last settings
            // snapshot.
            showSettingDialog(intervalList, String.valueOf(settingModel.getSaveIntervalValue()));
        });

    }

    /**
     * 校准高度
     */
    public void checkPermissions() {

        // 检测定位权限
        String[] permission = getReqPermission();
        // getReqPermission lists only the location permissions still denied. An empty array means
        // both are held, and calibration proceeds without any dialog.
        if (permission.length > 0 && !XXPermissions.isGranted(activity, permission)) {
            showPerExplainDialog();
            return;
        }
        permissionAgree();
    }

    // 申请权限launcher
    private ActivityResultLauncher<String[]> mPermissionLauncher;

    private void initActivityLauncher() {
        // The contract returns a map from each requested permission to whether it was granted.
        mPermissionLauncher = registerForActivityResult(new ActivityResultContracts.RequestMultiplePermissions(), new ActivityResultCallback<Map<String, Boolean>>() {
            @Override
            public void onActivityResult(Map<String, Boolean> result) {

                // Both location entries must be present and true. A missing entry counts as not
                // granted and leads to permissionDenied.
                Boolean measurePermission = result.get(Manifest.permission.ACCESS_COARSE_LOCATION);
                Boolean locationPermission = result.get(Manifest.permission.ACCESS_FINE_LOCATION);
                // 精确定位和大致定位权限都必须通过，才视为允许定位权限
                if (measurePermission != null && locationPermission != null && measurePermission.equals(true) && locationPermission.equals(true)) {

                    // 通过了权限
                    permissionAgree();
                } else {

                    // 定位权限不通过
                    permissionDenied(Arrays.asList(getReqPermission()));
                }

            }
        });
    }

    /**
     * 权限通过后的处理
     */
    private void permissionAgree() {

        // 弹窗提示校准
        showCorrectDialog();
    }

    // 没有获取到权限的回调
    private void permissionDenied(List<String> permissions) {

        // 有这个权限才去申请权限
        String[] permission = getReqPermission();
        // Re-checks the current state. If both permissions are held by now, calibration continues
        // as if they were granted.
        if (permission.length == 0) {

            permissionAgree();
            return;
        }

        // 定位权限是否需要向用户说明
        boolean isForbidLocation = false;

        // Stops at the first denied permission for which the system still allows a rationale,
        // which means a new request can still show the system prompt.
        for (String per : permission) {

            if (ContextCompat.checkSelfPermission(activity, per) == PackageManager.PERMISSION_DENIED) {
                isForbidLocation = shouldShowRequestPermissionRationale(per);
                if (isForbidLocation) {
                    break;
                }

            }
        }

        // When a rationale is possible, the confirm button asks again through the launcher.
        // Otherwise Android will not show the prompt again, so the else branch offers the app's
        // system settings page instead.
        if (isForbidLocation) {

            // 申请定位权限
            String title = getString(R.string.altitude_need_location_msg);
            new ConfirmDialog.Builder(activity)
                    .setContent(title)
                    .setConfirmText(getString(R.string.dialog_confirm))
                    .setCancelTextWithColor(getString(R.string.dialog_cancel), R.color.color_007aff)
                    .setListener(new ConfirmDialog.ConfirmDialogListener() {
                        @Override
                        public void onCancel(Dialog dialog) {

                        }

                        @Override
                        public void onConfirm(Dialog dialog) {

                            // 申请定位权限
                            mPermissionLauncher.launch(getReqPermission());
                        }
                    })
                    .show();
        } else {

            String title = getString(R.string.altitude_need_location_msg);
            new ConfirmDialog.Builder(activity)
                    .setContent(title)
                    .setConfirmText(getString(R.string.go_to_settings))
                    .setCancelTextWithColor(getString(R.string.dialog_cancel), R.color.color_007aff)
                    .setListener(new ConfirmDialog.ConfirmDialogListener() {
                        @Override
                        public void onCancel(Dialog dialog) {

                        }

                        @Override
                        public void onConfirm(Dialog dialog) {

                            // Location access then has to be granted by hand. The return from
                            // settings is not observed here, so calibration must be started again
                            // afterwards.
                            AppSettingsUtils.openAppSettings(activity);
                        }
                    })
                    .show();
        }

    }

    // 获取需要申请的权限
    private String[] getReqPermission() {

        // Fine location is added before coarse, so when both are denied the array is {FINE,
        // COARSE}. The array is rebuilt on every call and reflects the current grant state.
        List<String> permissionList = new ArrayList<String>();
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_DENIED) {
            permissionList.add(Manifest.permission.ACCESS_FINE_LOCATION);
        }

        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_DENIED) {
            permissionList.add(Manifest.permission.ACCESS_COARSE_LOCATION);
        }

        String[] permissions = new String[permissionList.size()];
        for (int i = 0; i < permissionList.size(); i ++) {
            permissions[i] = permissionList.get(i);
        }
        return permissions;
    }

    /**
     * 初始化底部滑块弹窗
     */
    private void initBottomDialogData() {

        // Minutes from 1 to 60 as strings, with index i holding the value i + 1.
        for (int i = 1; i <= 60; i++) {

            intervalList.add(String.valueOf(i));
        }

        settingsPickerView = new OptionsPickerBuilder(activity, (option1, option2, option3, v) -> {

            // option1 is the chosen row. For example, row 9 parses to 10 minutes, which goes
            // straight to writeSaveTime.
            int interval = Integer.parseInt(intervalList.get(option1));
            // 这块需要写入保存间隔时间
            writeSaveTime(interval);
        }).isAlphaGradient(true).build();
    }

    /**
     * 初始化ViewModel及相关状态提示
     */
    private void initViewModelRelative() {

        // Scoping to the activity lets every fragment of the host share this ViewModel instance
        // and its LiveData.
        viewModel = new ViewModelProvider(getActivity()).get(Activity1222ViewModel.class);

        // The name label follows the ViewModel's name LiveData, which editDeviceName also updates
        // after a successful rename.
        viewModel.getDeviceNameLiveData().observe(this, s -> binding.tv1222SettingsDeviceName.setText(s));
        viewModel.getSettingModelLiveData().observe(this, model -> {

            // Null snapshots are ignored, leaving the views and settingModel as they were.
            if (model != null) {

                // 保存视图数据
                model.setDeviceId(deviceId);
                // Each snapshot is stamped with this fragment's device id and the current name
                // before it becomes settingModel and drives setViewData.
                model.setDeviceName(viewModel.getDeviceNameLiveData().getValue());
                settingModel = model;
                setViewData(model);
                saveSettingToServer(model);
            }

        });

        // The calibration outcome comes back through this state LiveData. LOADING shows a progress
        // dialog, SUCCESS dismisses it with a toast, and ERROR dismisses it and opens the failure
        // dialog.
        viewModel.getCorrectAltitudeLiveData().getStateLiveData().observe(this, state -> {
            switch (state) {
                case ERROR:

                    getUiDelegate().dismissDialog();
                    showAltitudeFailedDialog(true);
                    break;
                case SUCCESS:

                    getUiDelegate().dismissDialog();
                    getUiDelegate().showShortToast(getString(R.string.calibration_success));
                    break;
                case LOADING:

                    getUiDelegate().showDialog(getString(R.string.altitude_calibration));
                    break;
            }
        });

        // First settings request; the result arrives through the settings observer above.
        readDeviceSetting();
    }

    /**
     * 设置视图变化
     *
     * @param settingModel SettingModel
     */
    private void setViewData(Device1222SettingBean settingModel) {

        // 低气压开关
        binding.sb1222AirPressureLow.setChecked(settingModel.getAirThresholdLowSwitch() != 0, false);
        // 高气压开关
        binding.sb1222AirPressureHigh.setChecked(settingModel.getAirThresholdHighSwitch() != 0, false);
        // 低高度开关
        binding.sb1222AltitudeLow.setChecked(settingModel.getAltitudeThresholdLowSwitch() != 0, false);
        // 高高度开关
        binding.sb1222AltitudeHigh.setChecked(settingModel.getAltitudeThresholdHighSwitch() != 0, false);

        // 高低气压的seekbar上面的文字用text view做，不是用seekbar自带的

        // 低气压阈值的范围是：300 ~ 1200， seekbar的区间是0 ~ 900， 所以需要做一个转换
        if (settingModel.getAirThresholdLowValue() <= 300) {

            // 取最小值0
            binding.seekBar1222AirPressureLow.setProgress(0);
        } else if (settingModel.getAirThresholdLowValue() >= 1200) {

            // 取最大值900
            binding.seekBar1222AirPressureLow.setProgress(900);
        } else {

            // 做下转换
            binding.seekBar1222AirPressureLow.setProgress(settingModel.getAirThresholdLowValue() - 300);
        }

        // 更新视图
        setAirPressureTipValue(binding.tv1222AirPressureLowTipValue, binding.seekBar1222AirPressureLow.getProgress());

        // 高气压阈值的范围是：300 ~ 1200， seekbar的区间是0 ~ 900， 所以需要做一个转换
        if (settingModel.getAirThresholdHighValue() <= 300) {

            // 取最小值0
            binding.seekBar1222AirPressureHigh.setProgress(0);
        } else if (settingModel.getAirThresholdHighValue() >= 1200) {

            // 取最大值900
            binding.seekBar1222AirPressureHigh.setProgress(900);
        } else {

            // 做下转换
            binding.seekBar1222AirPressureHigh.setProgress(settingModel.getAirThresholdHighValue() - 300);
        }

        // Example of the pressure conversion: a stored high threshold of 1013 gives progress 713,
        // and the label shows 1013 again. A stored 250 is clamped to progress 0 and shows 300.
        setAirPressureTipValue(binding.tv1222AirPressureHighTipValue, binding.seekBar1222AirPressureHigh.getProgress());

        // Altitude thresholds are used as progress directly, with no offset or clamping in this
        // method.
        binding.seekBar1222AltitudeLow.setProgress(settingModel.getAltitudeThresholdLowValue());

        setAltitudeSeekBarTipValue(binding.tv1222AltitudeLowTipValue, binding.seekBar1222AltitudeLow.getProgress());

        binding.seekBar1222AltitudeHigh.setProgress(settingModel.getAltitudeThresholdHighValue());

        setAltitudeSeekBarTipValue(binding.tv1222AltitudeHighTipValue, binding.seekBar1222AltitudeHigh.getProgress());


        // 设置间隔时间及储存天数
        setIntervalValue(settingModel.getSaveIntervalValue());
    }

    // seekbar和textview的值更新
    private void setAirPressureTipValue(TextView textView, int progress) {

        // 由于气压阈值与seekbar的值有区间转换，seekbar的区间是0-900，
        // 而气压的值为300-1200，所以需要加上300
        textView.setText(getString(R.string.unit_pressure_placehold, String.valueOf(progress + 300)));
    }

    /**
     * Altitude progress is shown unchanged in the meter format string.
     */
    private void setAltitudeSeekBarTipValue(TextView textView, int progress) {

        textView.setText(getString(R.string.unit_meter_placehold, String.valueOf(progress)));
    }

    /**
     * Treats firstBar as the high bar and secondBar as the low bar. It returns true and touches
     * nothing when low ≤ high, equal values included; otherwise it makes the two equal and returns
     * false. firstBigger says which bar the user moved: true means the high bar moved, so low is
     * pulled down to it; false means low moved, so high is pushed up.
     */
    private boolean compareSeekBarProgress(SeekBar firstBar, SeekBar secondBar, boolean firstBigger) {

        // 返回的布尔值是判断两者处于一个合理的大小值
        if (secondBar.getProgress() > firstBar.getProgress()) {

            if (firstBigger) {
                secondBar.setProgress(firstBar.getProgress());
            } else {
                firstBar.setProgress(secondBar.getProgress());
            }

            // false tells the caller that the other bar changed and its alarm must be rewritten.
            return false;
        }

        return true;
    }

    private void saveSettingToServer(Device1222SettingBean model) {

    }

    /**
     * 设备设置弹窗
     *
     * @param listDataArray List<String>
     * @param item          String
     */
    private void showSettingDialog(List<String> listDataArray, String item) {

        if (settingsPickerView != null) {

            // The list is reset on every call, so the same picker can serve any list.
            settingsPickerView.setPicker(listDataArray);
            // Preselects the row whose text equals item. For a current interval of 5 that is index
            // 4.
            settingsPickerView.setSelectOptions(listDataArray.indexOf(item));
            settingsPickerView.show();
        }

    }

    // 设置离线储存数据时间间隔及天数
    private void setIntervalValue(int intervalMin) {

        // 1 is kept when the division below throws.
        int savaDay = 1;

        try {
            // Uses integer arithmetic only. 1440 / intervalMin is the number of intervals in a
            // 1440-minute day, and 1500 divided by that is the day figure. Examples: 10 min gives
            // 144 and then 10; 60 min gives 24 and then 62; 1 min gives 1440 and then 1. An
            // interval of 0 throws ArithmeticException, caught below, so the figure stays 1.
            // Math.round receives an already truncated int.
            savaDay = Math.round(1500 / (1440 / intervalMin));
        } catch (Exception ignored) {

        }

        // Both labels are format strings, filled with the interval minutes and the day figure.
        binding.tv1222SettingsSaveInterval.setText(getString(R.string.off_line_data_save_interval_time, String.valueOf(intervalMin)));
        binding.tv1222SettingsSaveDays.setText(getString(R.string.can_store_data_for_about_seven_days, String.valueOf(savaDay)));
    }

    /**
     * 读取设备设置
     */
    private void readDeviceSetting() {

        // The read returns asynchronously through the settings LiveData observed in
        // initViewModelRelative.
        viewModel.readDeviceSettings();
    }

    /**
     * 更新设备名称
     */
    private void editDeviceName() {

        // Shared devices cannot be renamed. isNotSharedDevice has already shown the notice when it
        // returns false.
        if (!isNotSharedDevice()) {
            return;
        }

        InputDialog.InputDialogBuilder editDialog = new InputDialog.InputDialogBuilder(activity)
                .setTitle(getString(R.string.dialog_title_input_device_name))
                .setInputText(binding.tv1222SettingsDeviceName.getText().toString())
                .setConfirmText(getString(R.string.dialog_confirm)).setCancelText(getString(R.string.dialog_cancel))
                .setListener(new InputDialog.InputDialogListener() {
                    @Override
                    public void onCancel(Dialog dialog) {

                    }

                    @Override
                    public void onConfirm(Dialog dialog, String editText) {

                        // An empty name only shows a warning. With an empty device id nothing
                        // happens at all.
                        if (TextUtils.isEmpty(editText)) {
                            // 设备名称为空，弹窗提示
                            getUiDelegate().showToastDialog(getString(R.string.device_name_null), ToastDialog.Type.WARN);
                        } else if (!TextUtils.isEmpty(deviceId)) {
                            // Runs on IO and delivers on the main thread, and the subscription is
                            // disposed when the fragment is destroyed.
                            viewModel.updateDeviceName(deviceId, editText, "")
                                    .compose(RxSchedulers.applyIoMainObservable())
                                    .compose(bindUntilEvent(FragmentEvent.DESTROY))
                                    .subscribe(new NetworkObserver<DataResponse>(activity, true, getString(R.string.updating_device)) {

                                        @Override
                                        public void onSuccess(DataResponse dataResponse) {

                                            // Only retCode 0 counts as success; other codes change
                                            // nothing here.
                                            if (dataResponse.getRetCode() == 0) {

                                                // Setting the LiveData refreshes the name label
                                                // through the observer. The String[] event then asks
                                                // the homepage to reload its data.
                                                viewModel.getDeviceNameLiveData().setValue(editText);
                                                // 通知主页数据刷新
                                                EventBus.getDefault().post(new String[]{"HomepageFragment.REFRESH_HOMEPAGE_DATA"});
                                                getUiDelegate().showToastDialog(getString(R.string.update_device_success), ToastDialog.Type.FINISH);
                                            }
                                        }
                                    });
                        }

                    }
                });

        editDialog.show();
    }

    /**
     * 删除设备
     */
    private void deleteDevice() {

        // Confirming either leaves the share (shared mode) or deletes the device.
        new ConfirmDialog.Builder(activity)
                .setTitle(getString(R.string.dialog_title_prompt))
                .setContent(getString(R.string.confirm_delete_device))
                .setConfirmText(getString(R.string.dialog_confirm))
                .setCancelText(getString(R.string.dialog_cancel))
                .setListener(new ConfirmDialog.ConfirmDialogListener() {
                    @Override
                    public void onCancel(Dialog dialog) {

                    }

                    @Override
                    public void onConfirm(Dialog dialog) {

                        // 判断是否存在共享设备
                        if (!TextUtils.isEmpty(mSharedId)) {

                            exitShared(mSharedId);
                        } else {

                            // 判断当前设备Id有没有，为空也不往下走
                            if (TextUtils.isEmpty(deviceId)) {

                                return;
                            }

                            // Deletion by device id; an empty id makes the confirm do nothing.
                            viewModel.deleteEquipment(deviceId)
                                    .compose(RxSchedulers.applyIoMainObservable())
                                    .compose(bindUntilEvent(FragmentEvent.DESTROY))
                                    .subscribe(new NetworkObserver<DataResponse>(activity, true, getString(R.string.updating_device)) {

                                        // 关闭当前页面
                                        private void finishActivity(DialogInterface dialog) {

                                            activity.finish();
                                        }

                                        @Override
                                        public void onSuccess(DataResponse dataResponse) {

                                            // On retCode 0 the local records are cleared, the
                                            // homepage refresh event is posted, and the activity
                                            // closes once the success toast dialog is dismissed.
                                            if (dataResponse.getRetCode() == 0) {

                                                // 删除记录
                                                viewModel.deleteAllRecords();

                                                EventBus.getDefault().post(new String[]{"HomepageFragment.REFRESH_HOMEPAGE_DATA"});

                                                // finishActivity runs from the toast dialog's
                                                // dismiss callback, so the host activity stays open
                                                // until the toast is gone.
                                                getUiDelegate().showToastDialog(getString(R.string.delete_device_success), ToastDialog.Type.FINISH, dialog -> {
                                                    finishActivity(dialog);
                                                });
                                            }

                                        }
                                    });
                        }
                    }
                }).show();
    }

    private void exitShared(String id) {

        // Cancels the share identified by sharedId. Success is handled like deletion, but local
        // records are not cleared.
        RetrofitClient.getApiService().cancelShare2(id, getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new NetworkObserver<DataResponse<JSONObject>>(activity, true, getString(R.string.deleting_device)) {

                    // 关闭当前页面
                    private void finishActivity(DialogInterface dialog) {

                        activity.finish();
                    }

                    @Override
                    public void onSuccess(DataResponse<JSONObject> dataResponse) {

                        if (dataResponse.getRetCode() == 0) {

                            EventBus.getDefault().post(new String[]{"HomepageFragment.REFRESH_HOMEPAGE_DATA"});

                            getUiDelegate().showToastDialog(getString(R.string.delete_device_success), ToastDialog.Type.FINISH, dialog -> {
                                finishActivity(dialog);
                            });
                        }

                    }
                });
    }

    /**
     * The write result is captured now, while its toast appears 100 ms later.
     */
    private void writeSaveTime(int interval) {

        boolean errInfo = viewModel.writeSaveTime(interval);
        // 延迟提示写入结果
        getMessageHandler().postDelayed(() -> {

            sendResultTip(errInfo);
        }, 100L);
    }

    /**
     * 气压高报警
     * @param enable 是否使能
     * @param progress 高气压阈值
     */
    private void airPressureHighSetting(boolean enable, int progress) {

        // Progress 0 to 900 is converted back to the 300 to 1200 pressure value, so progress 713
        // writes 1013. The switch is sent as 1 or 0.
        sendResultTip(viewModel.writeAirPressureHighSetting(enable ? 1 : 0, progress + 300));
    }

    /**
     * 气压低报警
     * @param enable 是否使能
     * @param progress 低气压阈值
     */
    private void airPressureLowSetting(boolean enable, int progress) {

        // Same conversion for the low pressure alarm.
        sendResultTip(viewModel.writeAirPressureLowSetting(enable ? 1 : 0, progress + 300));
    }

    /**
     * 高度高报警
     * @param enable 是否使能
     * @param progress 高度高阈值
     */
    private void altitudeHighSetting(boolean enable, int progress) {

        // Altitude progress is written unchanged as the threshold.
        sendResultTip(viewModel.writeAltitudeHighSetting(enable ? 1 : 0, progress));
    }

    /**
     * 高度低报警
     * @param enable 是否使能
     * @param progress 高度低阈值
     */
    private void altitudeLowSetting(boolean enable, int progress) {

        sendResultTip(viewModel.writeAltitudeLowSetting(enable ? 1 : 0, progress));
    }

    private void sendResultTip(boolean state) {

        // Stays silent when the ViewModel write returned true. Only false shows the
        // no_device_connected message.
        if (state)
            return;

        getUiDelegate().showShortToast(getString(R.string.no_device_connected));
    }

    /**
     * 弹窗提示可以进行校准
     */
    private void showCorrectDialog() {

        // Reached after the permission check and from the failure dialog's retry button. The
        // cancel text is empty, so only the calibration button is offered.
        new ConfirmDialog.Builder(activity)
                .setTitle(getString(R.string.dialog_title_prompt))
                .setContent(getString(R.string.altitude_correct_tips))
                .setConfirmText(getString(R.string.click_calibration))
                .setCancelable(true)
                // 去掉取消
                .setCancelText("")
                .setListener(new ConfirmDialog.ConfirmDialogListener() {
                    @Override
                    public void onCancel(Dialog dialog) {

                    }

                    @Override
                    public void onConfirm(Dialog dialog) {

                        // Only a false return is reported here. The calibration result itself
                        // arrives later through the state LiveData.
                        sendResultTip(viewModel.correctAltitude());
                    }
                }).show();
    }

    /**
     * 权限解释弹窗
     */
    private void showPerExplainDialog() {

        // 1. 弹出弹窗提示查看权限说明
        new ConfirmDialog.Builder(activity)
                .setTitle(getString(R.string.permission_disagree_title))
                .setContent(getString(R.string.altitude_need_location_msg))
                .setConfirmText(getString(R.string.message_dialog_confirm))
                .setCancelable(false)
                .setCancelTextWithColor(getString(R.string.dialog_cancel), R.color.color_007aff)
                .setListener(new ConfirmDialog.ConfirmDialogListener() {
                    @Override
                    public void onCancel(Dialog dialog) {

                    }

                    @Override
                    public void onConfirm(Dialog dialog) {

                        // 申请定位权限
                        mPermissionLauncher.launch(getReqPermission());
                    }
                }).show();

    }

    /**
     * 弹窗提示高度校准失败
     */
    @SuppressLint("UseCompatLoadingForDrawables")
    private void showAltitudeFailedDialog(boolean isShow) {

        // The dialog and its listeners are created once; later calls only show or dismiss it.
        if (correctFailedDialog == null) {


            // 通过自定义内容配置布局参数
            correctFailedDialog = new BaseDialog.Builder<>(getContext())
                    .setContentView(R.layout.pop_altitude_correct_failed)
                    .setCancelable(true)
                    .create();

            View manualCorrect = correctFailedDialog.findViewById(R.id.btn_pop_altitude_correct_manual);
            View againCorrect = correctFailedDialog.findViewById(R.id.tv_pop_altitude_correct_again);
            View dialogClose = correctFailedDialog.findViewById(R.id.iv_pop_altitude_correct_close);
            EditText inputAltitude = correctFailedDialog.findViewById(R.id.et_pop_altitude_correct);

            // Each view lookup may return null, so a listener is attached only when its view
            // exists.
            if (manualCorrect != null) {

                manualCorrect.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // 输入高度校准
                        String altitude = inputAltitude.getText().toString();
                        // An empty field keeps the dialog open and shows a warning.
                        if (TextUtils.isEmpty(altitude)) {

                            getUiDelegate().showToastDialog(getString(R.string.input_altitude), ToastDialog.Type.WARN);
                            return;
                        }

                        // 直接关闭弹窗
                        correctFailedDialog.dismiss();

                        // The entered text is parsed as an integer altitude and sent through the
                        // ViewModel's manual calibration write.
                        int altitudeInt = Integer.parseInt(altitude);
                        viewModel.writeCorrectAltitudeSetting(altitudeInt);
                    }
                });
            }

            if (againCorrect != null) {

                // Retry closes this dialog and returns to the calibration prompt without repeating
                // the permission check.
                againCorrect.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // 重新弹出校准弹窗
                        correctFailedDialog.dismiss();
                        showCorrectDialog();
                    }
                });
            }

            if (dialogClose != null) {

                dialogClose.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        correctFailedDialog.dismiss();
                    }
                });
            }

        }


        // false dismisses an existing dialog instead; the error observer always passes true.
        if (isShow)
            correctFailedDialog.show();
        else correctFailedDialog.dismiss();
    }

    /**
     * 非共享设备，能处理非共享模块业务
     */
    private boolean isNotSharedDevice() {

        // Returns false for shared devices after showing a one-button notice whose confirm does
        // nothing more. Devices that are not shared get true with no dialog.
        if (!TextUtils.isEmpty(mSharedId)) {

            new ConfirmDialog.Builder(activity)
                    .setTitle(getString(R.string.dialog_title_prompt))
                    .setContent(getString(R.string.shared_no_permission_tips))
                    .setConfirmText(getString(R.string.pop_txt_8215_sw_done))
                    .setCancelText("")
                    .setListener(new ConfirmDialog.ConfirmDialogListener() {
                        @Override
                        public void onCancel(Dialog dialog) {

                        }

                        @Override
                        public void onConfirm(Dialog dialog) {


                        }
                    }).show();

            return false;
        } else {

            return true;
        }
    }

}
