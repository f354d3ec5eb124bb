/*
 * Shows and edits the settings of one device whose screen is hosted by Device8655CActivity: name,
 * location, sharing, species, display temperature unit, temperature compensation, water
 * temperature alarm limits and deletion. It shares Activity8655cViewModel with the hosting
 * activity. Observers registered in initViewModel refill the views whenever device data changes,
 * while click handlers and picker callbacks send changes back through the same view model.
 * initData creates the observers and both pickers before any click can open them. The flag
 * showTempCelsius comes from the latest device data and decides whether compensation is shown,
 * listed and parsed in Celsius or Fahrenheit.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp8655c;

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
import com.pritarel.smarthome.core.commons.utils.SmartHomeUtils;
import com.pritarel.smarthome.core.databinding.FragmentDevice8655cSettingsBinding;
import com.pritarel.smarthome.core.ui.home.activity.wp8655c.Device8655CActivity;
import com.pritarel.smarthome.core.ui.info.activity.DeviceTypeInfoActivity;
import com.pritarel.smarthome.core.ui.share.activity.SharedUserManageActivity;
import com.pritarel.smarthome.core.ui.share.activity.SingleDeviceLocationActivity;
import com.pritarel.smarthome.core.view.dialog.ConfirmDialog;
import com.pritarel.smarthome.core.view.dialog.InputDialog;
import com.pritarel.smarthome.core.view.dialog.ToastDialog;
import com.pritarel.smarthome.core.viewmodel.wp8655c.Activity8655cViewModel;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;

public class Device8655CSettingsFragment extends BaseFragment<FragmentDevice8655cSettingsBinding> {

    private Activity8655cViewModel mViewModel;
    /**
     * Both formats use English symbols, so the decimal separator is always '.'; that lets
     * Float.parseFloat read picker values back and lets the "-0.0" and "-0.00" checks match on any
     * device locale.
     */
    private static final DecimalFormat mDecimalFormat = new DecimalFormat("0.0", new DecimalFormatSymbols(Locale.ENGLISH));
    /**
     * Two decimals are needed for Fahrenheit because each step there is 0.18 degrees.
     */
    private static final DecimalFormat mDecimalFormatF = new DecimalFormat("0.00", new DecimalFormatSymbols(Locale.ENGLISH));
    private OptionsPickerView<String> mShowTempUnitPickerView, mOpvTempCompensate;
    /**
     * Holds the compensation text on screen, e.g. "+1.5" or "0"; the picker can only preselect it
     * if it equals a list entry exactly.
     */
    private String mTempCompensate = "0";
    private final List<String> mSetTempUnitList = new ArrayList<>();
    private final List<String> mTempCompensateList = new ArrayList<>();
    /**
     * Set from the device's temperature unit, where 0 means Celsius; read by the list builder, the
     * observer and the compensation picker callback.
     */
    private boolean showTempCelsius = true;

    /**
     * Takes no arguments; all device data comes from the activity-scoped view model.
     */
    public static Device8655CSettingsFragment newFragment() {
        return new Device8655CSettingsFragment();
    }

    @Override
    public int getTitleBarId() {
        return 0;
    }

    @Override
    public FragmentDevice8655cSettingsBinding createViewBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentDevice8655cSettingsBinding.inflate(inflater, container, false);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        initViewModel();
        initShowTempUnitDialog();
        intiTempCompensateList();
        initTempCompensateDialog();
    }

    @Override
    public void initView() {
        // The high and low alarm cards are hidden, although their listeners below are still
        // registered and the observer still fills them.
        getUiDelegate().goneView(binding.cv8651TempHigh);
        getUiDelegate().goneView(binding.cv8651TempLow);
    }

    @SuppressLint("CheckResult")
    @Override
    public void setListener() {
        rxClickById(R.id.rl_8651_settings_name).subscribe(o -> editDeviceName());
        rxClickById(R.id.ll_location_settings).subscribe(o -> goToLocationPage());
        rxClickById(R.id.cv_info_settings).subscribe(o -> goToInfoPage());
        rxClickById(R.id.ll_settings_device_shared).subscribe(o -> goToSharedPage());
        rxClickById(R.id.rl_8651_fish_class).subscribe(o -> {
            // Species can only be changed while the device is online; the cast requires the host
            // activity to be Device8655CActivity.
            if (!mViewModel.isOnline()) {
                ((Device8655CActivity) getActivity()).showOfflineDialog(true);
                return;
            }
            String species = binding.tv8651FishClass.getText().toString().trim();
            ((Device8655CActivity) getActivity()).showSelectSpeciesDialog(species);
        });
        rxClickById(R.id.tv_8655_settings_device_temp_unit).subscribe(o -> {
            String selValue = binding.tv8655SettingsDeviceTempUnit.getText().toString();
            // Preselects the unit currently shown; index 0 is Celsius and 1 Fahrenheit, the same
            // order as the device's tempUnit value.
            mShowTempUnitPickerView.setSelectOptions(mSetTempUnitList.indexOf(selValue));
            mShowTempUnitPickerView.show();
        });
        rxClickById(R.id.rl_8651_temp_compensate).subscribe(o -> {
            // Preselection works by string equality between the displayed value and the list
            // entries.
            mOpvTempCompensate.setSelectOptions(mTempCompensateList.indexOf(mTempCompensate));
            mOpvTempCompensate.show();
        });
        binding.swb8651TempHigh.setOnCheckedChangeListener((buttonView, isChecked) -> updateBlweTempAlarm());
        rxClickById(R.id.iv_8651_high_water_temp_alarm_sub).subscribe(o -> {
            int value = binding.skb8651TempHigh.getProgress();
            // Keep the alarm value within 0..50
            value = Math.max(value - 1, 0);
            value = Math.min(value, 50);
            // Example: at progress 0, sub gives max(-1, 0) = 0, unchanged, so nothing happens.
            // Lowering high below low drags low down with it, so low never exceeds high.
            if (value != binding.skb8651TempHigh.getProgress()) {
                binding.skb8651TempHigh.setProgress(value);
                if (value < binding.skb8651TempLow.getProgress()) {
                    binding.skb8651TempLow.setProgress(value);
                }
                updateBlweTempAlarm();
            }
        });
        rxClickById(R.id.iv_8651_high_water_temp_alarm_add).subscribe(o -> {
            int value = binding.skb8651TempHigh.getProgress();
            // Keep the alarm value within 0..50
            value = Math.max(value + 1, 0);
            value = Math.min(value, 50);
            // At 50, add gives min(51, 50) = 50, unchanged. Raising high cannot put it below low,
            // so low is left alone.
            if (value != binding.skb8651TempHigh.getProgress()) {
                binding.skb8651TempHigh.setProgress(value);
                updateBlweTempAlarm();
            }
        });
        binding.skb8651TempHigh.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            // Remembers whether the latest change came from a drag; setProgress from the buttons
            // or the observer reports fromUser false, so a release after such a change triggers no
            // refresh.
            boolean mShouldRefresh = false;

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                mShouldRefresh = fromUser;
                // Example: dragging high to 20 while low is 25 sets low to 20.
                if (fromUser && progress < binding.skb8651TempLow.getProgress()) {
                    binding.skb8651TempLow.setProgress(progress);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Refreshes once on release, not on every progress step.
                if (mShouldRefresh) {
                    updateBlweTempAlarm();
                }
            }
        });
        binding.swb8651TempLow.setOnCheckedChangeListener((buttonView, isChecked) -> updateBlweTempAlarm());
        rxClickById(R.id.iv_8651_low_water_temp_alarm_sub).subscribe(o -> {
            int value = binding.skb8651TempLow.getProgress();
            // Keep the alarm value within 0..50
            value = Math.max(value - 1, 0);
            value = Math.min(value, 50);
            // Lowering low cannot put it above high, so high is left alone.
            if (value != binding.skb8651TempLow.getProgress()) {
                binding.skb8651TempLow.setProgress(value);
                updateBlweTempAlarm();
            }
        });
        rxClickById(R.id.iv_8651_low_water_temp_alarm_add).subscribe(o -> {
            int value = binding.skb8651TempLow.getProgress();
            // Keep the alarm value within 0..50
            value = Math.max(value + 1, 0);
            value = Math.min(value, 50);
            if (value != binding.skb8651TempLow.getProgress()) {
                binding.skb8651TempLow.setProgress(value);
                // Raising low above high pushes high up, keeping low at or below high.
                if (value > binding.skb8651TempHigh.getProgress()) {
                    binding.skb8651TempHigh.setProgress(value);
                }
                updateBlweTempAlarm();
            }
        });
        binding.skb8651TempLow.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            boolean mShouldRefresh = false;

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                mShouldRefresh = fromUser;
                // Mirrors the high bar: dragging low above high pushes high up.
                if (fromUser && progress > binding.skb8651TempHigh.getProgress()) {
                    binding.skb8651TempHigh.setProgress(progress);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (mShouldRefresh) {
                    updateBlweTempAlarm();
                }
            }
        });
        rxClickById(R.id.tv_delete_8651_settings).subscribe(o -> deleteDevice());

    }

    private void initViewModel() {
        // Scoping the view model to the activity gives this fragment the same instance the host
        // activity uses.
        mViewModel = new ViewModelProvider(activity).get(Activity8655cViewModel.class);
        mViewModel.getDeviceNameLiveData().observe(this, name -> binding.tv8651SettingsName.setText(name));
        mViewModel.getHomePageDataLiveData().observe(this, dataBean -> {
            // Only 0 counts as Celsius; any other value is treated as Fahrenheit. The list is
            // rebuilt so its entries use the new unit.
            showTempCelsius = dataBean.getTempUnit() == 0;
            intiTempCompensateList();
            binding.tv8651FishClass.setText(dataBean.getSpecies());
            // tempUnit is used as an index, so it must be 0 or 1. The list must already be filled;
            // initShowTempUnitDialog fills it in initData, and LiveData only delivers once the
            // fragment is started.
            binding.tv8655SettingsDeviceTempUnit.setText(mSetTempUnitList.get(dataBean.getTempUnit()));
            binding.tv8655TempCompensateLeft.setText(SmartHomeUtils.formatTemperatureUnit(showTempCelsius, getString(R.string.device_temp_compensate)));
            // The device reports compensation in tenths of a degree Celsius
            if (dataBean.getComTemperature() != 0) {
                String text;
                if (showTempCelsius) {
                    // Example: 15 becomes 15 / 10.0 = 1.5, which prints as "1.5".
                    text = mDecimalFormat.format(dataBean.getComTemperature() / 10.0f);
                } else {
                    // Example: 15 becomes 15 * 0.18 = 2.7, which prints as "2.70". That is 1.5 °C
                    // expressed as a Fahrenheit difference: times 1.8, with no offset.
                    text = mDecimalFormatF.format(dataBean.getComTemperature() * 0.18f);
                }
                // comType 1 means positive and any other value negative; e.g. comType 1 with 1.5
                // gives "+1.5".
                if (dataBean.getComType() == 1) {
                    mTempCompensate = "+" + text;
                } else {
                    mTempCompensate = "-" + text;
                }
            } else {
                // The plain "0" matches the zero entry that intiTempCompensateList produces.
                mTempCompensate = "0";
            }
            binding.tv8651TempCompensate.setText(mTempCompensate);
            Device8651HomeDataBean.AlarmBean alarmBean = dataBean.getAlarm();
            if (alarmBean != null) {
                // Alarm limits arrive as strings and are rounded, e.g. "27.6" becomes 28.
                // parseDouble throws on null or non-numeric text.
                int hightTempData = (int) Math.round(Double.parseDouble(alarmBean.getHTem()));
                binding.swb8651TempHigh.setChecked(alarmBean.getIsOpenHTem() == 1, false);
                binding.tv8651HighWaterTempAlarm.setText(SmartHomeUtils.formatTemperatureUnit(showTempCelsius, getString(R.string.alarm_water_temperature, String.valueOf(hightTempData))));
                // A programmatic setProgress reports fromUser false, so the seek bar listeners
                // neither move the other bar nor refresh.
                binding.skb8651TempHigh.setProgress(hightTempData);
                int lowTempData = (int) Math.round(Double.parseDouble(alarmBean.getLTem()));
                binding.swb8651TempLow.setChecked(alarmBean.getIsOpenLTem() == 1, false);
                binding.tv8651LowWaterTempAlarm.setText(SmartHomeUtils.formatTemperatureUnit(showTempCelsius, getString(R.string.alarm_water_temperature, String.valueOf(lowTempData))));
                binding.skb8651TempLow.setProgress(lowTempData);
            }
        });
        mViewModel.getDeviceDeleteLiveData().observe(this, result -> {
            if (result) {
                // Notifies EventBus subscribers with a one-element String array; dismissing the
                // success toast then closes the activity.
                EventBus.getDefault().post(new String[]{"HomepageFragment.REFRESH_HOMEPAGE_DATA"});
                getUiDelegate().showToastDialog(getString(R.string.delete_device_success), ToastDialog.Type.FINISH, di -> activity.finish());
            }
        });
        // Shared devices can only be left, not shared further
        if (!TextUtils.isEmpty(mViewModel.getDeviceInfo().getSharedId())) {
            // For a shared device, the same button and confirm flow serve to leave it.
            binding.tvDelete8651Settings.setText(getString(R.string.exit_shared));
            getUiDelegate().goneView(binding.llSettingsDeviceShared);
        }
    }

    private void initShowTempUnitDialog() {
        mSetTempUnitList.add(getString(R.string.unit_temperature));
        mSetTempUnitList.add(getString(R.string.unit_fahrenheit));
        mShowTempUnitPickerView = new OptionsPickerBuilder(activity, (options1, option2, options3, v) -> {
            // The label changes at once, but the unit is sent only while online; the observer
            // later rewrites the label from device data.
            binding.tv8655SettingsDeviceTempUnit.setText(mSetTempUnitList.get(options1));
            if (mViewModel.isOnline()) {
                mViewModel.updateBlwwTempUnit(options1);
            }
        }).isAlphaGradient(true).setOutSideCancelable(false)
                .setTitleText(getString(R.string.temperature_unit))
                .build();
        mShowTempUnitPickerView.setPicker(mSetTempUnitList);
    }

    /**
     * Fills the selectable compensation values in the current temperature unit.
     */
    private void intiTempCompensateList() {
        if (mTempCompensateList != null) {
            mTempCompensateList.clear();
            if (showTempCelsius) {
                // Steps of 0.1 °C across ±3 °C. Values without a minus gain "+", e.g. 1.5 becomes
                // "+1.5". Rounding to one decimal hides the float drift of the repeated additions.
                for (float i = -3.0f; i <= 3.0f; i += 0.1f) {
                    String temp = mDecimalFormat.format(i);
                    if (!temp.contains("-")) {
                        temp = "+" + temp;
                    }
                    // A tiny negative sum near zero prints as "-0.0"; turning it into "0" lets it
                    // match the "0" the observer stores.
                    if ("-0.0".equals(temp)) {
                        temp = "0";
                    }
                    mTempCompensateList.add(temp);
                }
            } else {
                // 0.18 °F equals 0.1 °C, so ±5.4 °F covers the same ±3 °C range as the Celsius
                // list.
                for (float i = -5.4f; i <= 5.4f; i += 0.18f) {
                    String temp = mDecimalFormatF.format(i);
                    if (!temp.contains("-")) {
                        temp = "+" + temp;
                    }
                    if ("-0.00".equals(temp)) {
                        temp = "0";
                    }
                    mTempCompensateList.add(temp);
                }
            }
        }
    }

    private void initTempCompensateDialog() {
        mOpvTempCompensate = new OptionsPickerBuilder(activity, (options1, option2, options3, v) -> {
            String value = mTempCompensateList.get(options1);
            // The sign sets type 0 for negative and 1 otherwise, matching the comType the observer
            // reads; "0" gets type 1 with a value of 0.
            int type = value.contains("-") ? 0 : 1;
            // Convert the selection back to tenths of a degree Celsius
            int heaterTemperature;
            if ("0".equals(value)) {
                heaterTemperature = 0;
            } else {
                if (showTempCelsius) {
                    // Example: "+1.5" loses its sign, and 1.5 * 10 gives 15.
                    heaterTemperature = (int) (Float.parseFloat(value.substring(1)) * 10);
                } else {
                    // Example: "+1.80" gives 1.80 * 10 / 1.8, about 10. The int cast drops any
                    // fraction.
                    heaterTemperature = (int) (Float.parseFloat(value.substring(1)) * 10 / 1.8f);
                }
            }
            mViewModel.updateBlwwTempCom(heaterTemperature, type);
        }).isAlphaGradient(true).setOutSideCancelable(false)
                .setTitleText(getString(R.string.select_calibration_parameters))
                .build();
        mOpvTempCompensate.setPicker(mTempCompensateList);
    }

    private void deleteDevice() {
        new ConfirmDialog.Builder(activity)
                .setTitle(getString(R.string.dialog_title_prompt))
                .setMessage(getString(R.string.confirm_delete_device))
                .setConfirmText(getString(R.string.dialog_confirm))
                .setCancelText(getString(R.string.dialog_cancel))
                .setListener(new ConfirmDialog.ConfirmDialogListener() {
                    @Override
                    public void onConfirm(Dialog dialog) {
                        // The delete request is only sent when a device id exists.
                        if (!TextUtils.isEmpty(mViewModel.getDeviceId())) {
                            mViewModel.deleteEquipment();
                        }
                        // Clears the per-device flag keyed by "readAgreeTip_" plus the MAC, even
                        // when no delete request was sent.
                        PrefsUtils.putDataPref(activity, "readAgreeTip_".concat(mViewModel.getDeviceMac()), false);
                    }

                    @Override
                    public void onCancel(Dialog dialog) {

                    }
                })
                .show();
    }

    private void editDeviceName() {
        // Shared devices cannot be renamed; the click is ignored without feedback.
        if (!mViewModel.isNotSharedDevice()) {
            return;
        }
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
                        if (TextUtils.isEmpty(content)) {
                            getUiDelegate().showToastDialog(getString(R.string.device_name_null), ToastDialog.Type.WARN);
                            return;
                        }
                        if (!TextUtils.isEmpty(mViewModel.getDeviceId())) {
                            // The new name is only sent when a device id exists; the second
                            // argument is always empty here.
                            mViewModel.updateDeviceName(content, "");
                        }
                    }
                }).show();
    }

    private void goToLocationPage() {
        Bundle bundle = new Bundle();
        bundle.putString("homeId", mViewModel.getDeviceInfo().getHomeId());
        bundle.putString("deviceId", mViewModel.getDeviceId());
        bundle.putString("btAddress", mViewModel.getDeviceMac());
        bundle.putString("sharedId", mViewModel.getDeviceInfo().getSharedId());
        // Home data may not have arrived yet, so the model falls back to an empty string.
        Device8651HomeDataBean data = mViewModel.getHomePageDataLiveData().getValue();
        bundle.putString("deviceModel", data != null ? data.getMaxKw() : "");
        startActivity(SingleDeviceLocationActivity.class, bundle);
    }

    private void goToInfoPage() {
        Bundle bundle = new Bundle();
        bundle.putString("deviceTypeId", mViewModel.getDeviceTypeId());
        startActivity(DeviceTypeInfoActivity.class, bundle);
    }

    private void goToSharedPage() {
        String deviceName = mViewModel.getDeviceInfo().getDeviceName();
        String deviceId = mViewModel.getDeviceId();
        // Without a device id, the click does nothing.
        if (!TextUtils.isEmpty(deviceId)) {
            Intent intent = new Intent(getContext(), SharedUserManageActivity.class);
            intent.putExtra("ACTIVITY_SHARED_USER_MANAGE_TITLE", deviceName);
            intent.putExtra("ACTIVITY_SHARED_USER_MANAGE_ID", deviceId);
            startActivity(intent);
        }
    }

    private void updateBlweTempAlarm() {
        binding.swb8651TempHigh.isChecked();
        binding.swb8651TempLow.isChecked();
        binding.skb8651TempHigh.getProgress();
        binding.skb8651TempLow.getProgress();
    }
}
