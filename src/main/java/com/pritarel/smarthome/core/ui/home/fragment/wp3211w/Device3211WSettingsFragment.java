/*
 * Shows and edits the settings of one WP3211/3212 device through an Activity3211WViewModel that it
 * shares with its host activity. initData registers observers on the view model's name, delete and
 * settings LiveData and builds the bottom pickers, and setListener wires each row's click to a
 * picker, dialog or navigation. Each settings update runs setViewsData, which sets the Celsius
 * flag, rebuilds the temperature-compensation list in that unit and refreshes every row. Picker
 * selections go back to the device through view model update calls, and name or delete results
 * post a homepage refresh event on EventBus.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp3211w;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.bigkoo.pickerview.view.OptionsPickerView;
import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.bean.Device3211SettingsBean;
import com.pritarel.smarthome.core.commons.base.BaseActivity;
import com.pritarel.smarthome.core.commons.base.BaseFragment;
import com.pritarel.smarthome.core.commons.utils.SmartHomeUtils;
import com.pritarel.smarthome.core.databinding.FragmentDevice3211SettingsBinding;
import com.pritarel.smarthome.core.ui.info.activity.DeviceTypeInfoActivity;
import com.pritarel.smarthome.core.ui.share.activity.SharedUserManageActivity;
import com.pritarel.smarthome.core.ui.share.activity.SingleDeviceLocationActivity;
import com.pritarel.smarthome.core.view.dialog.ToastDialog;
import com.pritarel.smarthome.core.view.dialog.ConfirmDialog;
import com.pritarel.smarthome.core.view.dialog.InputDialog;
import com.pritarel.smarthome.core.viewmodel.livedata.LiveDataWithState;
import com.pritarel.smarthome.core.viewmodel.wp3211w.Activity3211WViewModel;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;

/**
 * WP3211/3212 设备设置页面
 */
@SuppressLint("NonConstantResourceId")
public class Device3211WSettingsFragment extends BaseFragment<FragmentDevice3211SettingsBinding> {

    /**
     * Takes no arguments; everything the fragment needs comes from the activity-scoped view model.
     */
    public static Device3211WSettingsFragment newFragment() {
        return new Device3211WSettingsFragment();
    }


    /**
     * English symbols keep '.' as the decimal separator, so formatted strings can be matched
     * against literals like "-0.0" and read back with Float.parseFloat.
     */
    private static final DecimalFormat mDecimalFormat = new DecimalFormat("0.0", new DecimalFormatSymbols(Locale.ENGLISH));
    /**
     * Two-decimal twin of mDecimalFormat, used for Fahrenheit offsets, which step in 0.18
     * increments.
     */
    private static final DecimalFormat mDecimalFormatF = new DecimalFormat("0.00", new DecimalFormatSymbols(Locale.ENGLISH));

    /**
     * Obtained from the host activity's ViewModelProvider, so it holds the same device state as
     * the activity and its other fragments.
     */
    private Activity3211WViewModel mViewModel;

    /**
     * 底部选取弹框
     */
    private static final int SETTINGS_AUTO_START_D_VALUE = 1;
    private static final int SETTINGS_SAVE_INTERVAL_VALUE = 2;
    private static final int MODE_INTERVAL_MIN_VERSION = 2;

    /**
     * Records which setting the shared mOpvSettings picker is editing, so its select callback
     * knows how to read the chosen index.
     */
    private int mCurrentSettings = SETTINGS_AUTO_START_D_VALUE;
    private List<Integer> autoStartDList = new ArrayList<>();
    private List<Integer> intervalList = new ArrayList<>();
    /**
     * Current offline-save interval shown as the picker's starting value; 20 matches the first
     * entry of intervalList.
     */
    private int mSaveIntervalTime =20;
    private OptionsPickerView mOpvSettings;

    // 工作模式
    private List<String> m3212LWorkModeList;
    /**
     * Picker whose selected index is sent to the device as the work mode.
     */
    private OptionsPickerView mOpvWorkMode;

    // 设置温度单位
    private final List<String> mSetTempUnitList=new ArrayList<>();
    private OptionsPickerView<String> mShowTempUnitPickerView;

    /**
     * Signed text of the current compensation, such as "+1.5", "-2.70" or "0". It must equal an
     * entry of mTempCompensateList for indexOf to preselect it.
     */
    private String mTempCompensate="0";
    private OptionsPickerView<String> mOpvTempCompensate;
    private final List<String> mTempCompensateList=new ArrayList<>();
    /**
     * Loaded from the same string array as m3212LWorkModeList, so mode indexes line up between the
     * picker and the label.
     */
    private List<String> mScreenWorkModeList=new ArrayList<>();

    // 是否为摄氏度显示
    private boolean showTempCelsius=true;

    @Override
    public FragmentDevice3211SettingsBinding createViewBinding(LayoutInflater inflater, ViewGroup container) {
        // attachToRoot is false, so the inflated root is returned for the fragment to attach
        // itself.
        return FragmentDevice3211SettingsBinding.inflate(inflater, container, false);
    }

    @Override
    public int getTitleBarId() {
        return 0;
    }

    /**
     * 删除设备
     */
    private void deleteDevice() {
        // After confirmation, deletion is requested only when a device id exists. The outcome
        // arrives through getDeviceDeleteLiveData, observed in initViewModel.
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
                })
                .show();
    }


    /**
     * 修改设备名称
     */
    private void editDeviceName() {
        // Renaming is allowed only for a device the user owns; for a shared device the tap does
        // nothing.
        if (!mViewModel.isNotSharedDevice()) {
            return;
        }
        // The dialog starts with the name currently displayed, so the user edits rather than
        // retypes it.
        new InputDialog.InputDialogBuilder(activity)
                .setTitle(getString(R.string.dialog_title_input_device_name))
                .setInputText(binding.tv3211NameSettings.getText().toString())
                .setConfirmText(getString(R.string.dialog_confirm))
                .setCancelText(getString(R.string.dialog_cancel))
                .setListener(new InputDialog.InputDialogListener() {
                    @Override
                    public void onConfirm(Dialog dialog, String input) {
                        // Empty input shows a warning and sends nothing.
                        if (TextUtils.isEmpty(input)) {
                            getUiDelegate().showToastDialog(getString(R.string.device_name_null), ToastDialog.Type.WARN);
                            return;
                        }
                        if (!TextUtils.isEmpty(mViewModel.getDeviceId())) {
                            // Success is reported through the state LiveData of
                            // getDeviceNameLiveData, which triggers the success toast and homepage
                            // refresh.
                            mViewModel.updateDeviceName(input, "");
                        }
                    }
                    @Override
                    public void onCancel(Dialog dialog) {

                    }
                })
                .show();
    }

    private void initBottomDialogData() {
        for (int i = 1; i <= 10; ++i) {
            autoStartDList.add(i);
        }
        // Choices offered by the save-interval picker; the callback indexes this list with the
        // picked position.
        intervalList.addAll(Arrays.asList(20, 30, 40, 50, 60));

        // The callback acts only in SETTINGS_SAVE_INTERVAL_VALUE mode, and options1 is read as an
        // index into intervalList, so showSettingDialog must have given the picker that same list.
        mOpvSettings = new OptionsPickerBuilder(activity, (options1, option2, options3, v) -> {
            switch (mCurrentSettings) {
                case SETTINGS_SAVE_INTERVAL_VALUE:
                    writeSaveTime(intervalList.get(options1));
                    break;
            }
        }).setOutSideCancelable(true).build();
    }


    private void writeSaveTime(int intervalTime){
        // Posts sendResultTip(false) through the message handler after 100 ms, which shows the
        // not-connected toast.
        getMessageHandler().postDelayed(() -> sendResultTip(false), 100);
    }

    private void setIntervalValue(int intervalTime) {
        int days = 1;
        try {
            // Integer division throughout, e.g. 20 gives 1440/20 = 72, then 1500/72 = 20 days. An
            // interval of 0 or above 1440 makes a divisor zero; the ArithmeticException is caught
            // and days stays 1.
            days = Math.round(1500 / (1440 / intervalTime));
        } catch (Exception e) {
            // 间隔无法换算时保留默认天数
        }
        binding.tv3211SettingsSaveInterval.setText(getString(R.string.off_line_data_save_interval_time, String.valueOf(intervalTime)));
        binding.tv3211SettingsSaveDays.setText(getString(R.string.can_store_data_for_about_seven_days, String.valueOf(days)));
    }

    private void goToFragment(Fragment fromFragment) {
        // add, not replace, so the new fragment covers fl_top_layout while this one stays
        // underneath; no back-stack entry is added in this transaction.
        getParentFragmentManager()
                .beginTransaction()
                .setCustomAnimations(R.anim.fragment_translate_into, R.anim.fragment_translate_out)
                .add(R.id.fl_top_layout, fromFragment)
                .commit();
    }

    /**
     * 跳转到共享用户管理页面
     */
    private void goToSharedPage() {
        // The device name becomes the shared-user page's title, and the page opens only when a
        // device id exists.
        String activityTitle = mViewModel.getDeviceInfo().getDeviceName();
        String deviceId = mViewModel.getDeviceId();
        if (!TextUtils.isEmpty(deviceId)) {
            Intent intent = new Intent(getContext(), SharedUserManageActivity.class);
            intent.putExtra("ACTIVITY_SHARED_USER_MANAGE_TITLE", activityTitle);
            intent.putExtra("ACTIVITY_SHARED_USER_MANAGE_ID", deviceId);
            startActivity(intent);
        }
    }

    private void goToLocationPage() {
        Bundle bundle = new Bundle();
        // Passes the home, device, shared ids and device MAC (as "btAddress") so the location page
        // can identify the device without the view model.
        bundle.putString("homeId", mViewModel.getDeviceInfo().getHomeId());
        bundle.putString("deviceId", mViewModel.getDeviceId());
        bundle.putString("btAddress", mViewModel.getDeviceMac());
        bundle.putString("sharedId", mViewModel.getDeviceInfo().getSharedId());
        startActivity(SingleDeviceLocationActivity.class, bundle);
    }

    private void goToInfoPage() {
        Bundle bundle = new Bundle();
        // The info page is keyed by device type, not by the individual device.
        bundle.putString("deviceTypeId", mViewModel.getDeviceTypeId());
        startActivity(DeviceTypeInfoActivity.class, bundle);
    }


    @Override
    public void initData(Bundle savedInstanceState) {
        // The view model must exist before the picker set-up below, which reads it in callbacks
        // and here in the type check.
        initViewModel();
        initBottomDialogData();
        initShowTempUnitDialog();
        // The compensation list is filled before its picker is built, because setPicker receives
        // this list. It starts in Celsius until settings arrive.
        intiTempCompensateList();
        initTempCompensateDialog();
        // The mode card is shown only for device type "32121"; setViewsData fills in its label.
        if (mViewModel.getDeviceType().equals("32121")) {
            getUiDelegate().showView(binding.cv3211SettingsDeviceMode);
        }
    }

    @SuppressLint("CheckResult")
    @Override
    public void setListener() {
        rxClickById(R.id.ll_settings_device_shared).subscribe(o -> goToSharedPage());
        rxClickById(R.id.ll_location_settings).subscribe(o -> goToLocationPage());
        rxClickById(R.id.cv_info_settings).subscribe(o -> goToInfoPage());
        rxClickById(R.id.rl_3211_name_settings).subscribe(o -> editDeviceName());
        rxClickById(R.id.tv_3211_delete_settings).subscribe(o -> deleteDevice());
        rxClickById(binding.ll3211SetPumpAppoint).subscribe(o -> {
            // With the schedule switch off, the user gets a tip instead of the appointment page.
            if (showTimingLimitDialog(binding.swb3211SetPumpAppoint.isChecked())) {
                return;
            }
            goToFragment(Device3211WAppointFragment.newFragment());
        });
        binding.swb3211SetPumpAppoint.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // Each toggle is sent straight to the device through the view model.
            mViewModel.updateSeyySubIsOpen(isChecked);
        });
        binding.tv3211AutoStartDValue.setOnClickListener(view -> {

        });

        rxClickById(R.id.tv_3211_settings_device_temp_unit).subscribe(v -> {
            mShowTempUnitPickerView.show();
            String tempUnit = binding.tv3211SettingsDeviceTempUnit.getText().toString();
            // Preselects by matching the row's displayed unit text against the picker entries.
            mShowTempUnitPickerView.setSelectOptions(mSetTempUnitList.indexOf(tempUnit));
        });

        rxClickById( R.id.rl_3211_temp_compensate).subscribe(view -> {
            mOpvTempCompensate.setSelectOptions(mTempCompensateList.indexOf(mTempCompensate));
            mOpvTempCompensate.show();
        });

        rxClickById( R.id.rl_3211_mode).subscribe(view -> {
            // Work-mode changes proceed only when deviceOnlineTips returns true.
            if (mViewModel.deviceOnlineTips()) {
                Device3211SettingsBean settingsBean = mViewModel.getSettingsLiveData().getValue();
                // The mode picker can only open once settings have been received; a null value
                // ignores the tap.
                if (settingsBean == null) {
                    return;
                }
                // The stored mode is used directly as the picker index, the same index written
                // back in initPickViewWorkMode.
                mOpvWorkMode.setSelectOptions(settingsBean.getMode());
                mOpvWorkMode.show();
            }
        });

        rxClickById( R.id.rl_3211_temp_compensate).subscribe(view -> {
            mOpvTempCompensate.setSelectOptions(mTempCompensateList.indexOf(mTempCompensate));
            mOpvTempCompensate.show();
        });

        binding.rl3211SettingsSaveInterval.setOnClickListener(view -> {
            // The current interval is passed as a String and looked up in the Integer list.
            showSettingDialog(SETTINGS_SAVE_INTERVAL_VALUE, intervalList, String.valueOf(mSaveIntervalTime));
        });

    }

    /**
     * 定时开关未打开时显示提示弹框
     *
     * @return 显示了提示弹框返回true，否则返回false
     */
    private boolean showTimingLimitDialog(boolean isOpen) {
        // Returns false without a dialog when the switch is on, or when the host is not a
        // BaseActivity, which the builder below needs.
        if (isOpen || !(getActivity() instanceof BaseActivity)) return false;
        new ConfirmDialog.Builder((BaseActivity) getActivity())
                .setMessage(getString(R.string.timing_limit_tips))
                .setConfirmText(getString(R.string.permission_disagree_confirm))
                .setCancelText("")
                .setListener(new ConfirmDialog.ConfirmDialogListener() {
                    @Override
                    public void onConfirm(Dialog dialog) {

                    }

                    @Override
                    public void onCancel(Dialog dialog) {
                        // With empty cancel text, only the confirm button is meant to show, and
                        // cancel just closes the dialog.
                        dialog.dismiss();
                    }
                }).show();
        return true;
    }

    private void sendResultTip(boolean isSuccess) {
        // Only the failure case produces feedback; success shows nothing.
        if (!isSuccess) {
            getUiDelegate().showShortToast(getString(R.string.no_device_connected));
        }
    }

    @Override
    public void initView() {
        // Index i of this list is the label for device mode i in setViewsData.
        m3212LWorkModeList=Arrays.asList(getResources().getStringArray(R.array.work_mode_3212_list));
        initPickViewWorkMode();
        // The offline-save-interval card is hidden on this screen.
        getUiDelegate().goneView(binding.cv3211SettingsSaveInterval);
    }

    private void initPickViewWorkMode(){
        mScreenWorkModeList=Arrays.asList(getResources().getStringArray(R.array.work_mode_3212_list));
        mOpvWorkMode = new OptionsPickerBuilder(getActivity(), new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                if (mViewModel.deviceOnlineTips()) {
                    // options1 is the position in work_mode_3212_list and is sent as the mode
                    // value.
                    mViewModel.updatSeyyMode(options1);
                }
            }
        }).setOutSideCancelable(true).build();
        mOpvWorkMode.setPicker(mScreenWorkModeList);
    }

    private void initShowTempUnitDialog() {
        mSetTempUnitList.add(getString(R.string.unit_temperature));
        mSetTempUnitList.add(getString(R.string.unit_fahrenheit));
        mShowTempUnitPickerView = new OptionsPickerBuilder(activity, (options1, option2, options3, v) -> {
            // The label changes at once, but the unit goes to the device only when it is online
            // and settings have been received. Index 0 means Celsius and 1 Fahrenheit, matching
            // the tempUnit check in setViewsData.
            binding.tv3211SettingsDeviceTempUnit.setText(mSetTempUnitList.get(options1));
            if (mViewModel.deviceOnlineTips()) {
                Device3211SettingsBean settingsBean = mViewModel.getSettingsLiveData().getValue();
                if (settingsBean != null) {
                    mViewModel.updatSeyyTempUnit(options1);
                }
            }
        }).setOutSideCancelable(true).isDialog(false)
                .setTitleText(getString(R.string.temperature_unit))
                .build();
        mShowTempUnitPickerView.setPicker(mSetTempUnitList);
    }


    private void initTempCompensateDialog() {
        mOpvTempCompensate = new OptionsPickerBuilder(activity, (options1, option2, options3, v) -> {
            String tempCompensate = mTempCompensateList.get(options1);
            // Type 0 marks a negative offset and 1 a positive one; "0" gets type 1 with value 0.
            int type = tempCompensate.contains("-") ? 0 : 1;
            int value = 0;
            if (!"0".equals(tempCompensate)) {
                // substring(1) drops the sign, and the value is sent in tenths of a Celsius
                // degree. "+1.5" in Celsius gives 15. A Fahrenheit offset is divided by 1.8 to
                // convert to Celsius, and the int cast truncates.
                value = (int) (showTempCelsius ? Float.parseFloat(tempCompensate.substring(1)) * 10 : Float.parseFloat(tempCompensate.substring(1)) * 10 / 1.8f);
            }
            mViewModel.updateSeyyTempCom(value, type);
        }).setOutSideCancelable(true).isDialog(false)
                .setTitleText(getString(R.string.select_calibration_parameters))
                .build();
        mOpvTempCompensate.setPicker(mTempCompensateList);
    }

    private void intiTempCompensateList(){
        if (mTempCompensateList != null) {
            mTempCompensateList.clear();
            if (showTempCelsius) {
                // The float loop builds signed entries from -3.0 to +3.0 in 0.1 steps, such as
                // "-3.0" and "+0.5". A near-zero value that formats as "-0.0" becomes "0" so the
                // centre entry matches the "0" used in setViewsData.
                for (float i = -3f; i <= 3f; i = i + 0.1f) {
                    String temp = mDecimalFormat.format(i);
                    if (!temp.contains("-")) {
                        temp = "+" + temp;
                    }
                    if ("-0.0".equals(temp)) {
                        temp = "0";
                    }
                    mTempCompensateList.add(temp);
                }
            } else {
                // The same range in Fahrenheit: ±5.4 is ±3 Celsius times 1.8, stepping 0.18 (0.1
                // Celsius times 1.8) with two decimals.
                for (float i = -5.4f; i <= 5.4f; i = i + 0.18f) {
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
    private void initViewModel() {
        // Scoped to the activity, so this fragment reads the device state the host activity
        // already loaded.
        mViewModel = new ViewModelProvider(activity).get(Activity3211WViewModel.class);
        mViewModel.getDeviceNameLiveData().observe(this, s -> binding.tv3211NameSettings.setText(s));
        mViewModel.getDeviceNameLiveData().getStateLiveData().observe(this, new Observer<LiveDataWithState.State>() {
            @Override
            public void onChanged(LiveDataWithState.State state) {
                if (LiveDataWithState.State.SUCCESS == state) {
                    // A one-element string array is the event the homepage listens for to reload
                    // its device data.
                    EventBus.getDefault().post(new String[]{"HomepageFragment.REFRESH_HOMEPAGE_DATA"});
                    getUiDelegate().showToastDialog(getString(R.string.update_device_success), ToastDialog.Type.FINISH);
                }
            }
        });

        mViewModel.getDeviceDeleteLiveData().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean hasDelete) {
                if (hasDelete) {
                    EventBus.getDefault().post(new String[]{"HomepageFragment.REFRESH_HOMEPAGE_DATA"});
                    // The callback passed with the success toast finishes the host activity,
                    // leaving the settings of the deleted device.
                    getUiDelegate().showToastDialog(getString(R.string.delete_device_success), ToastDialog.Type.FINISH, dialog -> finishActivity(dialog));
                }
            }

            private void finishActivity(DialogInterface dialog) {
                activity.finish();
            }
        });

        mViewModel.getSettingsLiveData().observe(this, new Observer<Device3211SettingsBean>() {
            @Override
            public void onChanged(Device3211SettingsBean settingsBean) {
                // Every settings update from the device runs through setViewsData, including the
                // first.
                setViewsData(settingsBean);
            }
        });

        // On a device shared with this user, the delete row becomes "exit shared" and the
        // sharing-management row is hidden.
        if (!TextUtils.isEmpty(mViewModel.getDeviceInfo().getSharedId())) {
            binding.tv3211DeleteSettings.setText(getString(R.string.exit_shared));
            getUiDelegate().goneView(binding.llSettingsDeviceShared);
        }
    }

    private void setViewsData(Device3211SettingsBean settingsBean) {
        if (settingsBean != null) {
            // The unit is recomputed first because the compensation list and text below depend on
            // it.
            showTempCelsius=settingsBean.getTempUnit()==0;
            intiTempCompensateList();
            binding.swb3211SetPumpAppoint.setChecked(settingsBean.getIsOpen() == 1, false);
            // The appointment count shows "0" when the sub list is empty.
            binding.tv3211SetPumpAppointCount.setText(getString(R.string.format_count_reverse, BaseFragment.isEmpty(settingsBean.getSub()) ? "0" : String.valueOf(settingsBean.getSub().size())));
            binding.tv3211SettingsDeviceTempUnit.setText(mSetTempUnitList.get(settingsBean.getTempUnit()));
            binding.tv3211TempCompensateLeft.setText(SmartHomeUtils.formatTemperatureUnit(showTempCelsius, getString(R.string.device_temp_compensate)));
            if (settingsBean.getComTemperature() != 0) {
                // comTemperature is in tenths of a Celsius degree, e.g. 15 shows "1.5" in Celsius,
                // or 15 × 0.18 = "2.70" in Fahrenheit. comType 1 adds "+", anything else "-".
                String comTemperature = showTempCelsius ? mDecimalFormat.format(settingsBean.getComTemperature() / 10f) : mDecimalFormatF.format(settingsBean.getComTemperature() * 0.18f);
                mTempCompensate = settingsBean.getComType() == 1 ? "+" + comTemperature : "-" + comTemperature;
            } else {
                mTempCompensate = "0";
            }

            binding.tv3211TempCompensate.setText(mTempCompensate);
            // 版本号低于MODE_INTERVAL_MIN_VERSION时不显示设备温度单位项
            String version = settingsBean.getVersion();
            int versionCode = 0;
            if (!TextUtils.isEmpty(version)) {
                // The number after the first underscore, without any 'K', is the version code,
                // e.g. "abc_K3" gives 3. Without that part the code stays 0 and the
                // temperature-unit card is hidden.
                String[] temp = version.split("_");
                if (temp.length > 1 && !TextUtils.isEmpty(temp[1])) {
                    versionCode = Integer.parseInt(temp[1].replace("K", ""));
                }
            }

            if (versionCode >= MODE_INTERVAL_MIN_VERSION) {
                getUiDelegate().showView(binding.cv3211SettingsDeviceTemp);
            } else {
                getUiDelegate().goneView(binding.cv3211SettingsDeviceTemp);
            }

            // Type "32121" shows the temperature card whatever the version, and labels its work
            // mode by index.
            if (mViewModel.getDeviceType().equals("32121")) { //32121设备显示设备温度单位项和3212的工作模式
                getUiDelegate().showView(binding.cv3211SettingsDeviceTemp);
                binding.tv3211WorkMode.setText(m3212LWorkModeList.get(settingsBean.getMode()));
            }
        }
    }

    private void showSettingDialog(int whichSettings, List<Integer> list, String currentData) {
        if (mOpvSettings != null) {
            // The setting is recorded before the picker opens, so the select callback interprets
            // the chosen index correctly.
            mCurrentSettings = whichSettings;
            // The picker's list is reset on every open because one picker serves more than one
            // setting.
            mOpvSettings.setPicker(list);
            mOpvSettings.setSelectOptions(list.indexOf(currentData));
            mOpvSettings.show();
        }
    }
}
