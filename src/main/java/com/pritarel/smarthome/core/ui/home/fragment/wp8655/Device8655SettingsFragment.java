/*
 * Runs a device's settings screen. It shares the host activity's view model, shows that model's
 * name, species, temperature compensation and alarm data, and turns taps into view model calls or
 * page navigation. The high and low alarm seek bars keep low ≤ high: each control that moves one
 * bar past the other drags the other along. Every alarm change reports both switches and both
 * thresholds together through updateBlweTempAlarm. The click handlers use mViewModel and
 * mOpvTempCompensate, which exist only once initData has run.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp8655;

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
import com.pritarel.smarthome.core.ui.home.activity.wp8655.Device8655Activity;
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

/**
 * 设置
 */
public class Device8655SettingsFragment extends BaseFragment<FragmentDevice8651SettingsBinding> {
    /**
     * Obtained from a ViewModelProvider scoped to the host activity, so its state is shared with
     * the activity rather than owned by this fragment.
     */
    private Activity8651ViewModel mViewModel;

    /**
     * Current compensation in label form, e.g. "+1.5", "-0.3" or "0". This is the same form as the
     * picker entries, so indexOf can find it when the picker opens.
     */
    private String mTempCompensate = "0";
    private OptionsPickerView<String> mOpvTempCompensate;
    /**
     * Picker entries in display order; the option index the picker returns is an index into this
     * list.
     */
    private final List<String> mTempCompensateList = new ArrayList<>();
    /**
     * English symbols force '.' as the decimal separator, so labels match the list entries and
     * Float.parseFloat can read them back whatever the device locale.
     */
    private static final DecimalFormat mDecimalFormat = new DecimalFormat("0.0", new DecimalFormatSymbols(Locale.ENGLISH));

    @Override
    public FragmentDevice8651SettingsBinding createViewBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentDevice8651SettingsBinding.inflate(inflater, container, false);
    }

    @Override
    public void initView() {

    }

    @SuppressLint("CheckResult")
    @Override
    public void setListener() {
        // 设备名称编辑
        rxClickById(R.id.rl_8651_settings_name).subscribe(o -> editDeviceName());
        // 定位
        rxClickById(R.id.ll_location_settings).subscribe(o -> goToLocationPage());
        // 选择鱼的种类
        rxClickById(R.id.rl_8651_fish_class).subscribe(o -> {
            // Choosing a species is refused while the device is offline; the host activity shows
            // its offline dialog instead.
            if (!mViewModel.isOnline()) {
                ((Device8655Activity)getActivity()).showOfflineDialog(true);
                return;
            }
            String species = binding.tv8651FishClass.getText().toString().trim();
            ((Device8655Activity)getActivity()).showSelectSpeciesDialog(species);
        });
        // 温度补偿
        rxClickById(R.id.rl_8651_temp_compensate).subscribe(o -> {
            // Preselects the current value; indexOf gives -1 when mTempCompensate is not among the
            // list entries.
            mOpvTempCompensate.setSelectOptions(mTempCompensateList.indexOf(mTempCompensate));
            mOpvTempCompensate.show();
        });
        // 高温度报警
        binding.swb8651TempHigh.setOnCheckedChangeListener((buttonView, isChecked) -> updateBlweTempAlarm());
        rxClickById(R.id.iv_8651_high_water_temp_alarm_sub).subscribe(o -> {
            int progress = binding.skb8651TempHigh.getProgress();
            // Lowers by one, clamped to 0..50; at 0 the result equals the old progress, so nothing
            // is changed or reported.
            int newProgress = Math.min(Math.max(progress - 1, 0), 50);
            if (progress != newProgress) {
                binding.skb8651TempHigh.setProgress(newProgress);
                // Lowering the high threshold below the low one pulls the low threshold down with
                // it, so the report never has low > high.
                if (newProgress < binding.skb8651TempLow.getProgress()) {
                    binding.skb8651TempLow.setProgress(newProgress);
                }
                updateBlweTempAlarm();
            }
        });
        rxClickById(R.id.iv_8651_high_water_temp_alarm_add).subscribe(o -> {
            int progress = binding.skb8651TempHigh.getProgress();
            // Raises by one, capped at 50; raising high cannot break low ≤ high, so the low bar is
            // left alone.
            int newProgress = Math.min(Math.max(progress + 1, 0), 50);
            if (progress != newProgress) {
                binding.skb8651TempHigh.setProgress(newProgress);
                updateBlweTempAlarm();
            }
        });
        binding.skb8651TempHigh.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            // Records whether the latest change came from a touch. A programmatic setProgress
            // (live data, the +/- buttons, the other bar) sets it false, so only real drags are
            // reported on release.
            boolean fromUser = false;

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                this.fromUser = fromUser;
                // A drag below the low threshold pulls the low bar down. That setProgress is
                // programmatic, so the low bar's own listener does not report it separately.
                if (fromUser && progress < binding.skb8651TempLow.getProgress()) {
                    binding.skb8651TempLow.setProgress(progress);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Reports once when the finger lifts, not on every intermediate progress step.
                if (fromUser) updateBlweTempAlarm();
            }
        });
        // 低温度报警
        binding.swb8651TempLow.setOnCheckedChangeListener((buttonView, isChecked) -> updateBlweTempAlarm());
        rxClickById(R.id.iv_8651_low_water_temp_alarm_sub).subscribe(o -> {
            int progress = binding.skb8651TempLow.getProgress();
            // Lowers by one with the same 0..50 clamp. Lowering low cannot break low ≤ high, so
            // high is not touched.
            int newProgress = Math.min(Math.max(progress - 1, 0), 50);
            if (progress != newProgress) {
                binding.skb8651TempLow.setProgress(newProgress);
                updateBlweTempAlarm();
            }
        });
        rxClickById(R.id.iv_8651_low_water_temp_alarm_add).subscribe(o -> {
            int progress = binding.skb8651TempLow.getProgress();
            int newProgress = Math.min(Math.max(progress + 1, 0), 50);
            if (progress != newProgress) {
                binding.skb8651TempLow.setProgress(newProgress);
                // Raising low above high pushes high up to the same value, e.g. low 30 → 31 with
                // high 30 makes high 31.
                if (newProgress > binding.skb8651TempHigh.getProgress()) {
                    binding.skb8651TempHigh.setProgress(newProgress);
                }
                updateBlweTempAlarm();
            }
        });
        binding.skb8651TempLow.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            boolean fromUser = false;

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                this.fromUser = fromUser;
                // Mirrors the high bar: dragging low above high pushes high up so the pair stays
                // ordered.
                if(fromUser && progress > binding.skb8651TempHigh.getProgress()) {
                    binding.skb8651TempHigh.setProgress(progress);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if(fromUser) updateBlweTempAlarm();
            }
        });
        // 信息
        rxClickById(R.id.cv_info_settings).subscribe(o -> goToInfoPage());
        // 分享
        rxClickById(R.id.ll_settings_device_shared).subscribe(o -> goToSharedPage());
        // 删除设备
        rxClickById(R.id.tv_delete_8651_settings).subscribe(o -> deleteDevice());
    }

    /**
     * 编辑设备名称
     */
    private void editDeviceName() {
        // Renaming is only possible for devices that are not shared; for a shared device the tap
        // does nothing.
        if (!mViewModel.isNotSharedDevice()) return;
        new InputDialog.InputDialogBuilder(activity)
                .setTitle(getString(R.string.dialog_title_input_device_name))
                .setContent(binding.tv8651SettingsName.getText().toString())
                .setConfirmText(getString(R.string.dialog_confirm))
                .setCancelText(getString(R.string.dialog_cancel))
                .setListener(new InputDialog.InputDialogListener() {
                    @Override
                    public void onCancel(Dialog dialog) {

                    }

                    @Override
                    public void onConfirm(Dialog dialog, String content) {
                        // An empty name shows a warning and sends no request.
                        if (TextUtils.isEmpty(content)) {
                            getUiDelegate().showToastDialog(getString(R.string.device_name_null), ToastDialog.Type.WARN);
                            return;
                        }
                        // The rename is sent only when a device id is known; the second argument
                        // is passed as an empty string.
                        if (!TextUtils.isEmpty(mViewModel.getDeviceId())) {
                            mViewModel.updateDeviceName(content, "");
                        }
                    }
                }).show();
    }

    /**
     * 跳转到定位页面
     */
    private void goToLocationPage() {
        Bundle bundle = new Bundle();
        bundle.putString("homeId", mViewModel.getDeviceInfo().getHomeId());
        bundle.putString("deviceId", mViewModel.getDeviceId());
        bundle.putString("btAddress", mViewModel.getDeviceMac());
        bundle.putString("sharedId", mViewModel.getDeviceInfo().getSharedId());
        // Home page data may not have arrived yet, in which case the deviceModel extra is an empty
        // string.
        Device8651HomeDataBean homeDataBean = mViewModel.getHomePageDataLiveData().getValue();
        bundle.putString("deviceModel", homeDataBean != null ? homeDataBean.getMaxKw() : "");
        startActivity(SingleDeviceLocationActivity.class, bundle);
    }

    /**
     * 跳转到设备信息
     */
    private void goToInfoPage() {
        Bundle bundle = new Bundle();
        bundle.putString("deviceTypeId", mViewModel.getDeviceTypeId());
        startActivity(DeviceTypeInfoActivity.class, bundle);
    }

    /**
     * 跳转到分享页面
     */
    private void goToSharedPage() {
        String title = mViewModel.getDeviceInfo().getDeviceName();
        String id = mViewModel.getDeviceId();
        // The sharing page is opened only with a non-empty device id; otherwise the tap does
        // nothing.
        if (!TextUtils.isEmpty(id)) {
            Intent intent = new Intent(getContext(), SharedUserManageActivity.class);
            intent.putExtra("ACTIVITY_SHARED_USER_MANAGE_TITLE", title);
            intent.putExtra("ACTIVITY_SHARED_USER_MANAGE_ID", id);
            startActivity(intent);
        }

    }

    /**
     * 删除设备的弹窗
     */
    private void deleteDevice() {
        new ConfirmDialog.Builder(activity)
                .setTitle(getString(R.string.dialog_title_prompt))
                .setMessage(getString(R.string.confirm_delete_device))
                .setPositiveText(getString(R.string.dialog_confirm))
                .setNegativeText(getString(R.string.dialog_cancel))
                .setListener(new ConfirmDialog.ConfirmDialogListener() {
                    @Override
                    public void onConfirm(Dialog dialog) {
                        // Deletion is requested only when a device id exists, but the stored flag
                        // below is reset either way.
                        if (!TextUtils.isEmpty(mViewModel.getDeviceId())) {
                            mViewModel.deleteEquipment();
                        }

                        // Resets the per-device preference whose key is "readAgreeTip_" followed
                        // by the device MAC.
                        PrefsUtils.putDataPref(activity, "readAgreeTip_".concat(mViewModel.getDeviceMac()), false);
                    }

                    @Override
                    public void onCancel(Dialog dialog) {

                    }
                })
                .show();
    }

    // 初始化页面数据
    @Override
    public void initData(Bundle bundle) {
        // The list must be filled before the picker is built, because initTempCompensateDialog
        // hands it to setPicker.
        initViewModel();
        intiTempCompensateList();
        initTempCompensateDialog();
    }

    private void initViewModel() {
        mViewModel = new ViewModelProvider(activity).get(Activity8651ViewModel.class);
        // Observers are tied to this fragment's lifecycle, so updates stop when it is destroyed.
        mViewModel.getDeviceNameLiveData().observe(this, s -> binding.tv8651SettingsName.setText(s));
        mViewModel.getHomePageDataLiveData().observe(this, homeDataBean -> {
            // 鱼的类型
            binding.tv8651FishClass.setText(homeDataBean.getSpecies());
            // 温度补偿
            if (homeDataBean.getComTemperature() != 0) {
                // comTemperature is an unsigned count of tenths of a degree, and comType 1 means
                // plus while any other value means minus. For example, 15 with type 1 gives
                // "+1.5", and 3 with type 0 gives "-0.3". Zero always gives "0", whatever comType
                // is.
                String tempCompensate = mDecimalFormat.format(homeDataBean.getComTemperature() / 10f);
                if (homeDataBean.getComType() == 1) {
                    mTempCompensate = "+" + tempCompensate;
                } else {
                    mTempCompensate = "-" + tempCompensate;
                }
            } else {
                mTempCompensate = "0";
            }
            binding.tv8651TempCompensate.setText(mTempCompensate);
            // 报警
            Device8651HomeDataBean.AlarmBean alarmDataBean = homeDataBean.getAlarm();
            if (alarmDataBean != null) {
                // Thresholds arrive as decimal strings and are rounded to whole degrees, e.g.
                // "25.6" → 26. That number is used both as the label text and as the seek bar
                // progress.
                int highWaterTempAlarm = (int) Math.round(Double.parseDouble(alarmDataBean.getHTem()));
                binding.swb8651TempHigh.setChecked(alarmDataBean.getIsOpenHTem() == 1, false);
                binding.tv8651HighWaterTempAlarm.setText(getString(R.string.alarm_water_temperature, String.valueOf(highWaterTempAlarm)));
                // This setProgress is programmatic, so the seek bar listener sees fromUser false
                // and does not send the value back.
                binding.skb8651TempHigh.setProgress(highWaterTempAlarm);
                int lowWaterTempAlarm = (int) Math.round(Double.parseDouble(alarmDataBean.getLTem()));
                binding.swb8651TempLow.setChecked(alarmDataBean.getIsOpenLTem() == 1, false);
                binding.tv8651LowWaterTempAlarm.setText(getString(R.string.alarm_water_temperature, String.valueOf(lowWaterTempAlarm)));
                binding.skb8651TempLow.setProgress(lowWaterTempAlarm);
            }
        });
        // On a successful delete, a refresh event is posted to the default EventBus, and the
        // activity finishes when the success toast dialog ends.
        mViewModel.getDeviceDeleteLiveData().observe(this, isSuccess -> {
            if (isSuccess) {
                // 刷新首页数据
                EventBus.getDefault().post(new String[]{"HomepageFragment.REFRESH_HOMEPAGE_DATA"});
                getUiDelegate().showToastDialog(getString(R.string.delete_device_success), ToastDialog.Type.FINISH, dialog -> activity.finish());
            }
        });

        // For a shared device, the delete button becomes "exit shared" and the sharing row is
        // shown.
        if (!TextUtils.isEmpty(mViewModel.getDeviceInfo().getSharedId())) {
            binding.tvDelete8651Settings.setText(getString(R.string.exit_shared));
            getUiDelegate().showView(binding.llSettingsDeviceShared);
        }
    }

    private void intiTempCompensateList() {
        if (mTempCompensateList != null) {
            mTempCompensateList.clear();
            // Steps from -3.0 upward by 0.1. Each float is formatted to one decimal, so drift from
            // the repeated addition does not appear in the labels.
            for (float tempCompensate = -3.0f;
                 tempCompensate <= 3.0f;
                 tempCompensate += 0.1f) {
                String temp = mDecimalFormat.format(tempCompensate);
                // Negative labels keep their sign and the rest get a "+", which matches the form
                // of mTempCompensate.
                if (temp.contains("-")) {
                    mTempCompensateList.add(temp);
                } else {
                    mTempCompensateList.add("+" + temp);
                }
                // An entry that formats as "-0.0" is replaced by "0", the label used for no
                // compensation.
                if ("-0.0".equals(temp)) {
                    mTempCompensateList.set(mTempCompensateList.size() - 1, "0");
                }
            }
        }
    }

    private void initTempCompensateDialog() {
        mOpvTempCompensate = new OptionsPickerBuilder(activity, (options1, options2, options3, v) -> {
            // Turns the label back into device units: the sign becomes the type (0 minus, 1 plus)
            // and the magnitude becomes tenths, e.g. "-1.5" → type 0, value 15. "0" sends value 0
            // with type 1.
            String setTemp = mTempCompensateList.get(options1);
            int tempCompensateType = setTemp.contains("-") ? 0 : 1;
            int tempCompensate = (int) ("0".equals(setTemp) ? 0 : Float.parseFloat(setTemp.substring(1)) * 10);
            mViewModel.updateBlweTempCom(tempCompensate, tempCompensateType);
        }).isAlphaGradient(true).setOutSideCancelable(false).setTitleText(getString(R.string.select_calibration_parameters)).build();
        mOpvTempCompensate.setPicker(mTempCompensateList);
    }

    private void updateBlweTempAlarm() {
        // 上报温度报警
        boolean isOpenHTem = binding.swb8651TempHigh.isChecked();
        boolean isOpenLTem = binding.swb8651TempLow.isChecked();
        // Progress values are whole degrees, widened to double. Both switch states and both
        // thresholds are always sent together, even when only one changed.
        double tempHigh = binding.skb8651TempHigh.getProgress();
        double tempLow = binding.skb8651TempLow.getProgress();
        mViewModel.updateBlweTempAlarm(isOpenHTem ? 1 : 0, isOpenLTem ? 1 : 0, tempHigh, tempLow);
    }

    /**
     * Factory used in place of the constructor; it passes no arguments, so initData gets whatever
     * bundle the base class supplies.
     */
    public static Device8655SettingsFragment newFragment() {
        return new Device8655SettingsFragment();
    }

    @Override
    public int getTitleBarId() {
        return 0;
    }
}
