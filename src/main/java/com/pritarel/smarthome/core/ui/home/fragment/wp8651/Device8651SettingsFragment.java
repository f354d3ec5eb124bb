/*
 * Runs a device settings screen that shows the device name, aquarium species, water-temperature
 * compensation and the high/low temperature alarms, all read from an activity-scoped view model,
 * and sends the user's edits back through it. initData binds the live-data observers first, then
 * fills the compensation option list, then builds the picker that uses that list. setListener
 * wires the clicks, switches and seek bars. The two alarm seek bars are kept so that low never
 * exceeds high, and each committed alarm edit resends all four alarm values together. Delete or
 * exit, naming, location, info and sharing actions open dialogs or other activities.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp8651;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.SeekBar;

import androidx.lifecycle.ViewModelProvider;

import com.bigkoo.pickerview.view.OptionsPickerView;
import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.bean.Device8651HomeDataBean;
import com.pritarel.smarthome.core.commons.base.BaseFragment;
import com.pritarel.smarthome.core.commons.utils.PrefsUtils;
import com.pritarel.smarthome.core.databinding.FragmentDevice8651SettingsBinding;
import com.pritarel.smarthome.core.ui.home.activity.wp8651.Device8651Activity;
import com.pritarel.smarthome.core.ui.info.activity.DeviceTypeInfoActivity;
import com.pritarel.smarthome.core.ui.share.activity.SharedUserManageActivity;
import com.pritarel.smarthome.core.ui.share.activity.SingleDeviceLocationActivity;
import com.pritarel.smarthome.core.view.dialog.ConfirmDialog;
import com.pritarel.smarthome.core.view.dialog.InputDialog;
import com.pritarel.smarthome.core.view.dialog.ToastDialog;
import com.pritarel.smarthome.core.viewmodel.wp8651.Activity8651ViewModel;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;

// 8651设置页面
public class Device8651SettingsFragment extends BaseFragment<FragmentDevice8651SettingsBinding> {
    /**
     * Formats to one decimal place with English symbols, so the decimal separator is always "." in
     * any locale; the option strings and mTempCompensate are compared as text and parsed with
     * Float.parseFloat, so their format must stay identical.
     */
    private static final DecimalFormat mDecimalFormat = new DecimalFormat("0.0", new DecimalFormatSymbols(Locale.ENGLISH));
    /**
     * The current compensation as shown on screen: "0", or a signed value such as "+1.5" or
     * "-0.3". It must match an entry of mTempCompensateList exactly so that indexOf can preselect
     * it in the picker.
     */
    private String mTempCompensate = "0";
    /**
     * Signed compensation options shown by the picker, rebuilt by intiTempCompensateList.
     */
    private final List<String> mTempCompensateList = new ArrayList<>();
    private OptionsPickerView<String> mOpvTempCompensate;

    private Activity8651ViewModel mViewModel;

    public static Device8651SettingsFragment newFragment() {
        return new Device8651SettingsFragment();
    }

    @Override
    public FragmentDevice8651SettingsBinding createViewBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentDevice8651SettingsBinding.inflate(inflater, container, false);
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
        // The list is filled before the picker is built, because initTempCompensateDialog passes
        // it to setPicker.
        intiTempCompensateList();
        initTempCompensateDialog();
    }

    private void initTempCompensateDialog() {
        mOpvTempCompensate = new OptionsPickerBuilder(activity, (options1, option2, options3, v) -> {
            // Converts the chosen text into tenths of a degree plus a sign flag. For example,
            // "-1.5" gives type 0 and "1.5" times 10 = 15, "+0.3" gives type 1 and 3, and "0"
            // gives value 0 with type 1 because it has no "-".
            String offset = mTempCompensateList.get(options1);
            int type = offset.contains("-") ? 0 : 1;
            int comTemperature = "0".equals(offset) ? 0 : (int) (Float.parseFloat(offset.substring(1)) * 10);
            mViewModel.updateBlweTempCom(comTemperature, type);
        }).setOutSideCancelable(true).isDialog(false).setTitleText(getString(R.string.select_calibration_parameters)).build();
        mOpvTempCompensate.setPicker(mTempCompensateList);
    }

    private void initViewModel() {
        mViewModel = new ViewModelProvider(activity).get(Activity8651ViewModel.class);
        // Shows the device name whenever the view model publishes it.
        mViewModel.getDeviceNameLiveData().observe(this, s -> {
                    binding.tv8651SettingsName.setText(s);
                }
        );
        mViewModel.getHomePageDataLiveData().observe(this, gwHomeDataBean -> {
            binding.tv8651FishClass.setText(gwHomeDataBean.getSpecies());
            if (gwHomeDataBean.getComTemperature() != 0) {
                // comTemperature is stored in tenths, so 15 with comType 1 becomes "+1.5" and with
                // any other type becomes "-1.5". This is the same format as the picker options, so
                // indexOf can find it later.
                String designatedValue = mDecimalFormat.format(gwHomeDataBean.getComTemperature() / 10f);
                if (gwHomeDataBean.getComType() == 1) {
                    // 正
                    mTempCompensate = "+" + designatedValue;
                } else {
                    // 负
                    mTempCompensate = "-" + designatedValue;
                }
            } else {
                // Zero is shown as plain "0", matching the list entry that replaced "-0.0".
                mTempCompensate = "0";
            }
            binding.tv8651TempCompensate.setText(mTempCompensate);
            // 报警参数
            Device8651HomeDataBean.AlarmBean alarmBean = gwHomeDataBean.getAlarm();
            // When the data has no alarm object, the alarm switches and bars keep their previous
            // state.
            if (alarmBean != null) {
                // 设置高温报警状态
                int mHTem = (int) Math.round(Double.parseDouble(alarmBean.getHTem()));
                binding.swb8651TempHigh.setChecked(alarmBean.getIsOpenHTem() == 1, false);
                binding.tv8651HighWaterTempAlarm.setText(getString(R.string.alarm_water_temperature, String.valueOf(mHTem)));
                binding.skb8651TempHigh.setProgress(mHTem);
                // 设置低温报警参数
                int mLTem = (int) Math.round(Double.parseDouble(alarmBean.getLTem()));
                binding.swb8651TempLow.setChecked(alarmBean.getIsOpenLTem() == 1, false);
                binding.tv8651LowWaterTempAlarm.setText(getString(R.string.alarm_water_temperature, String.valueOf(mLTem)));
                binding.skb8651TempLow.setProgress(mLTem);
            }
        });

        //监听删除结果
        mViewModel.getDeviceDeleteLiveData().observe(this, aBoolean -> {
            // A false result does nothing. On true, the home page is told to refresh through
            // EventBus, and a toast is shown that finishes the activity when it is dismissed.
            if (aBoolean) {
                //发送通知刷新首页
                EventBus.getDefault().post(new String[]{"HomepageFragment.REFRESH_HOMEPAGE_DATA"});

                getUiDelegate().showToastDialog(getString(R.string.delete_device_success), ToastDialog.Type.FINISH, dialog -> activity.finish());
            }
        });
        // A non-empty shared id means the device was shared to this user. The delete button then
        // reads as exit-shared and the shared-user row is hidden.
        if (!TextUtils.isEmpty(mViewModel.getDeviceInfo().getSharedId())) {
            binding.tvDelete8651Settings.setText(getString(R.string.exit_shared));
            getUiDelegate().goneView(binding.llSettingsDeviceShared);
        }
    }

    private void intiTempCompensateList() {
        if (mTempCompensateList != null) {
            // Clearing first keeps entries from doubling if initData runs again.
            mTempCompensateList.clear();
            //  最小温度补偿负数
            float mMinTempCompensate = -3f;
            //  最大温度补偿正数
            float mMaxTempCompensate = 3f;
            // Steps from -3 to 3 by a float 0.1, producing entries like "-3.0", "-2.9" … "+1.5".
            // Non-negative values get a "+" so that every entry is signed like mTempCompensate.
            for (float i = mMinTempCompensate; i <= mMaxTempCompensate; i = i + 0.1f) {
                String temp = mDecimalFormat.format(i);
                if (!temp.contains("-")) {
                    temp = "+" + temp;
                }
                // Accumulated float error can leave a value just below zero that formats as
                // "-0.0". It is mapped to "0" so it matches the zero text set by the observer.
                if ("-0.0".equals(temp)) {
                    temp = "0";
                }
                mTempCompensateList.add(temp);
            }
        }
    }

    @SuppressLint("CheckResult")
    @Override
    public void setListener() {
        // 编辑设备名称
        rxClickById(R.id.rl_8651_settings_name).subscribe(o -> editDeviceName());
        // 定位
        rxClickById(R.id.ll_location_settings).subscribe(o -> goToLocationPage());
        // 设备信息页面
        rxClickById(R.id.cv_info_settings).subscribe(o -> goToInfoPage());
        // 共享用户管理
        rxClickById(R.id.ll_settings_device_shared).subscribe(o -> goToSharedPage());
        // 选择水族池类别
        rxClickById(R.id.rl_8651_fish_class).subscribe(o -> {
            // While the device is offline, the activity shows its offline dialog instead of the
            // species chooser.
            if (!mViewModel.isOnline()) {
                ((Device8651Activity) getActivity()).showOfflineDialog(true);
                return;
            }
            // The currently shown species is passed on so the chooser can start from it.
            String species = binding.tv8651FishClass.getText().toString().trim();
            ((Device8651Activity) getActivity()).showSelectSpeciesDialog(species);
        });

        // 水温校正参数
        rxClickById(R.id.rl_8651_temp_compensate).subscribe(o -> {
            // 温度偏移补偿
            mOpvTempCompensate.setSelectOptions(mTempCompensateList.indexOf(mTempCompensate));
            // The entry selected just before is found by string equality with mTempCompensate, so
            // the picker opens at the value now on screen.
            mOpvTempCompensate.show();
        });

        // 高温报警开关监听
        binding.swb8651TempHigh.setOnCheckedChangeListener((buttonView, isChecked) -> updateBlweTempAlarm());
        // Lowers the high threshold by one, clamped to 0..50. At 0 the value does not change, so
        // nothing is sent.
        rxClickById(R.id.iv_8651_high_water_temp_alarm_sub).subscribe(o -> {
            int temperature = binding.skb8651TempHigh.getProgress();
            temperature = Math.min(Math.max(temperature - 1, 0), 50);
            int newTemperature = temperature;
            if (temperature != binding.skb8651TempHigh.getProgress()) {
                // 减
                binding.skb8651TempHigh.setProgress(newTemperature);
                // Keeps low ≤ high. For example, with high 20 and low 20, one tap sets both to 19,
                // and a single update carries both values.
                if (temperature < binding.skb8651TempLow.getProgress()) {
                    // 如果新的高温参数低于低温参数，同步下低温参数
                    binding.skb8651TempLow.setProgress(newTemperature);
                }
                // 更新
                updateBlweTempAlarm();
            }
        });
        // Raising the high threshold can never drop it below low, so no sync is needed. At 50 the
        // value does not change and nothing is sent.
        rxClickById(R.id.iv_8651_high_water_temp_alarm_add).subscribe(o -> {
            int temperature = binding.skb8651TempHigh.getProgress();
            temperature = Math.min(Math.max(temperature + 1, 0), 50);
            int newTemperature = temperature;
            if (temperature != binding.skb8651TempHigh.getProgress()) {
                // 不同，加
                binding.skb8651TempHigh.setProgress(newTemperature);
                // 更新
                updateBlweTempAlarm();
            }
        });
        binding.skb8651TempHigh.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            // Records whether the last progress change came from the user, so that
            // onStopTrackingTouch sends only after a real drag.
            boolean mIsTouch = false;

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                mIsTouch = fromUser;
                // The low bar is moved from code, so its own listener sees fromUser false and does
                // not cascade. Its new value goes out with the high bar's update when the drag
                // stops.
                if (fromUser && progress < binding.skb8651TempLow.getProgress()) {
                    // 如果新的高温参数低于低温参数，同步下低温参数
                    binding.skb8651TempLow.setProgress(progress);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // 停止滑动时更新
                if (mIsTouch) {
                    updateBlweTempAlarm();
                }
            }
        });
        //低温报警开关监听
        binding.swb8651TempLow.setOnCheckedChangeListener((buttonView, isChecked) -> updateBlweTempAlarm());
        // Lowering the low threshold cannot push it above high, so only the low bar changes; at 0
        // nothing is sent.
        rxClickById(R.id.iv_8651_low_water_temp_alarm_sub).subscribe(o -> {
            int temperature = binding.skb8651TempLow.getProgress();
            temperature = Math.min(Math.max(temperature - 1, 0), 50);
            int newTemperature = temperature;
            if (temperature != binding.skb8651TempLow.getProgress()) {
                // 减
                binding.skb8651TempLow.setProgress(newTemperature);
                // 更新
                updateBlweTempAlarm();
            }
        });
        rxClickById(R.id.iv_8651_low_water_temp_alarm_add).subscribe(o -> {
            int temperature = binding.skb8651TempLow.getProgress();
            temperature = Math.min(Math.max(temperature + 1, 0), 50);
            int newTemperature = temperature;
            if (temperature != binding.skb8651TempLow.getProgress()) {
                // 不同，加
                binding.skb8651TempLow.setProgress(newTemperature);
                // Raising low above high pulls high up with it. For example, with low 30 and high
                // 30, one tap gives 31 and 31.
                if (temperature > binding.skb8651TempHigh.getProgress()) {
                    // 如果新的低温温参数高于高温参数，同步下高温参数
                    binding.skb8651TempHigh.setProgress(newTemperature);
                }
                updateBlweTempAlarm();
            }
        });
        // Mirrors the high bar's listener: a user drag that passes the high bar drags it up, and
        // the update is sent once the touch ends.
        binding.skb8651TempLow.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            boolean mIsTouch = false;

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                mIsTouch = fromUser;
                if (fromUser && progress > binding.skb8651TempHigh.getProgress()) {
                    // 如果新的低温参数高于高温参数，同步下高温参数
                    binding.skb8651TempHigh.setProgress(progress);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // 停止滑动时更新
                if (mIsTouch) {
                    updateBlweTempAlarm();
                }
            }
        });

        // 删除设备
        rxClickById(R.id.tv_delete_8651_settings).subscribe(o -> deleteDevice());
    }


    /**
     * Switch states are sent as 1/0 and both bar positions as whole-number doubles. Each call
     * sends the complete alarm state, so a change to one control also resends the other three.
     */
    private void updateBlweTempAlarm() {
        int highSwitchStatus = binding.swb8651TempHigh.isChecked() ? 1 : 0;
        int lowSwitchStatus = binding.swb8651TempLow.isChecked() ? 1 : 0;
        double highTempAlarm = binding.skb8651TempHigh.getProgress();
        double lowTempAlarm = binding.skb8651TempLow.getProgress();
        mViewModel.updateBlweTempAlarm(highSwitchStatus, lowSwitchStatus, highTempAlarm, lowTempAlarm);
    }

    /*****************************************行为***********************************************/
    /* 编辑设备名称 */
    private void editDeviceName() {
        // Shared devices cannot be renamed here; the tap is ignored without any message.
        if (!mViewModel.isNotSharedDevice()) {
            return;
        }
        new InputDialog.InputDialogBuilder(this.activity)
                .setTitle(getString(R.string.dialog_title_input_device_name))
                .setContent(binding.tv8651SettingsName.getText().toString())
                .setConfirmText(getString(R.string.dialog_confirm))
                .setCancelText(getString(R.string.dialog_cancel))
                .setListener(new InputDialog.InputDialogListener() {
                    @Override
                    public void onCancel(Dialog dialog) {

                    }

                    @Override
                    public void onConfirm(Dialog dialog, String text) {
                        // An empty name only shows a warning and sends nothing.
                        if (TextUtils.isEmpty(text)) {
                            getUiDelegate().showToastDialog(getString(R.string.device_name_null), ToastDialog.Type.WARN);
                            return;
                        }
                        // The rename is sent only when a device id is known.
                        if (!TextUtils.isEmpty(mViewModel.getDeviceId())) {
                            // 更新设备名称
                            mViewModel.updateDeviceName(text, "");
                        }
                    }
                }).show();
    }

    /* 跳转设备信息页面 */
    private void goToInfoPage() {
        Bundle bundle = new Bundle();
        // The info page receives only the device type id, under the key "deviceTypeId".
        bundle.putString("deviceTypeId", mViewModel.getDeviceTypeId());
        startActivity(DeviceTypeInfoActivity.class, bundle);
    }

    /* 跳转定位页面 */
    private void goToLocationPage() {
        Bundle bundle = new Bundle();
        bundle.putString("homeId", mViewModel.getDeviceInfo().getHomeId());
        bundle.putString("deviceId", mViewModel.getDeviceId());
        bundle.putString("btAddress", mViewModel.getDeviceMac());
        bundle.putString("sharedId", mViewModel.getDeviceInfo().getSharedId());
        // Before any home data has arrived, the model is passed as an empty string instead of
        // being left out.
        Device8651HomeDataBean homePageData = mViewModel.getHomePageDataLiveData().getValue();
        if (homePageData != null) {
            bundle.putString("deviceModel", homePageData.getMaxKw());
        } else {
            bundle.putString("deviceModel", "");
        }
        startActivity(SingleDeviceLocationActivity.class, bundle);
    }

    /* 跳转管理共享用户页面 */
    private void goToSharedPage() {
        String title = mViewModel.getDeviceInfo().getDeviceName();
        String deviceId = mViewModel.getDeviceId();
        // Without a device id, the tap does nothing.
        if (!TextUtils.isEmpty(deviceId)) {
            Intent intent = new Intent(getContext(), SharedUserManageActivity.class);
            intent.putExtra("ACTIVITY_SHARED_USER_MANAGE_TITLE", title);
            intent.putExtra("ACTIVITY_SHARED_USER_MANAGE_ID", deviceId);
            startActivity(intent);
        }
    }

    /* 删除设备 */
    private void deleteDevice() {
        new ConfirmDialog.Builder(activity).setTitle(getString(R.string.dialog_title_prompt))
                .setMessage(getString(R.string.confirm_delete_device))
                .setConfirmText(getString(R.string.dialog_confirm))
                .setCancelText(getString(R.string.dialog_cancel))
                .setListener(new ConfirmDialog.ConfirmDialogListener() {
                    @Override
                    public void onCancel(Dialog dialog) {

                    }

                    @Override
                    public void onConfirm(Dialog dialog) {
                        String deviceId = mViewModel.getDeviceId();
                        // The delete request is sent only when a device id exists. Its result
                        // comes back through the delete live-data observer set up in
                        // initViewModel.
                        if (!TextUtils.isEmpty(deviceId)) {
                            mViewModel.deleteEquipment();
                        }
                        // 删除设备后清空任何提示记录
                        PrefsUtils.putDataPref(activity, "readAgreeTip_".concat(mViewModel.getDeviceMac()), Boolean.FALSE);
                    }
                }).show();
    }
}
