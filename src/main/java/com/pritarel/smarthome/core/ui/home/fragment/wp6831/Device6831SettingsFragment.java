/*
 * Settings screen for one device, backed by the Activity6831ViewModel that it shares with its host
 * activity. initData registers view-model observers, builds the save-interval and temperature-unit
 * pickers, and fills the interval labels with the first interval option; setListener then wires
 * rows to other activities, dialogs, pickers or stacked sub-fragments, and those handlers rely on
 * the view model and pickers that initData created. Commands sent through the view model return a
 * boolean, and false shows a "no device connected" toast. Results that arrive later come back
 * through LiveData observers, which refresh the labels or show dialogs.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp6831;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.bigkoo.pickerview.view.OptionsPickerView;
import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.bean.Query6831SettingsBean;
import com.pritarel.smarthome.core.commons.base.BaseActivity;
import com.pritarel.smarthome.core.commons.base.BaseFragment;
import com.pritarel.smarthome.core.commons.utils.SmartHomeUtils;
import com.pritarel.smarthome.core.databinding.FragmentDevice6831SettingsBinding;
import com.pritarel.smarthome.core.ui.info.activity.DeviceTypeInfoActivity;
import com.pritarel.smarthome.core.ui.share.activity.SharedUserManageActivity;
import com.pritarel.smarthome.core.ui.share.activity.SingleDeviceLocationActivity;
import com.pritarel.smarthome.core.view.dialog.ConfirmDialog;
import com.pritarel.smarthome.core.view.dialog.InputDialog;
import com.pritarel.smarthome.core.view.dialog.ToastDialog;
import com.pritarel.smarthome.core.viewmodel.wp6831.Activity6831ViewModel;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

@SuppressLint({"NonConstantResourceId"})
public class Device6831SettingsFragment extends BaseFragment<FragmentDevice6831SettingsBinding> {

    // Obtained from the activity-scoped provider, so it is the same instance the host activity and
    // the sub-fragments opened from here use.
    private Activity6831ViewModel mViewModel;

    /**
     * 保存数据的间隔列表
     */
    private final List<Integer> mIntervalList = new ArrayList<>();
    // Picker labels in fixed order, Celsius at index 0 and Fahrenheit at index 1; the picker index
    // is what decides the unit sent to the device.
    private final List<String> mSetTempUnitList = new ArrayList<>();
    // Built once in initOfflineSaveIntervalDialog over mIntervalList, so the picker index maps
    // straight to an interval value.
    private OptionsPickerView<Integer> mOpvOffLineSaveInterval;
    private OptionsPickerView<String> mShowTempUnitPickerView;

    @Override
    public FragmentDevice6831SettingsBinding createViewBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentDevice6831SettingsBinding.inflate(inflater, container, false);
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

        // Order matters: the interval list is only filled inside initOfflineSaveIntervalDialog, so
        // the get(0) call below must come after it or it would fail on an empty list.
        initViewModel();
        // 初始化弹框
        initOfflineSaveIntervalDialog();
        initShowTempUnitDialog();
        // 初始化默认离线存储时间
        handleSaveIntervalData(mIntervalList.get(0));
    }

    @Override
    @SuppressLint("CheckResult")
    public void setListener() {

        rxClickById(R.id.ll_settings_device_shared)
                .subscribe(unit -> {
                    // The shared-user screen is opened only when a device id exists; the device
                    // name is passed along as its title.
                    String title = mViewModel.getDeviceInfo().getDeviceName();
                    String id = mViewModel.getDeviceId();
                    if (!TextUtils.isEmpty(id)) {
                        Intent intent = new Intent(getContext(), SharedUserManageActivity.class);
                        intent.putExtra("ACTIVITY_SHARED_USER_MANAGE_TITLE", title);
                        intent.putExtra("ACTIVITY_SHARED_USER_MANAGE_ID", id);
                        startActivity(intent);
                    }
                });

        binding.ll6831LocationManager.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            // The location screen gets the shared owner as homeId and the sharedFrom value as
            // sharedId, along with the device id and MAC.
            bundle.putString("homeId", mViewModel.getDeviceInfo().getSharedOwner());
            bundle.putString("deviceId", mViewModel.getDeviceId());
            bundle.putString("btAddress", mViewModel.getDeviceMac());
            bundle.putString("sharedId", mViewModel.getDeviceInfo().getSharedFrom());
            startActivity(SingleDeviceLocationActivity.class, bundle);
        });

        binding.cv6831WifiSettingsInfo.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putString("deviceTypeId", mViewModel.getDeviceTypeId());
            startActivity(DeviceTypeInfoActivity.class, bundle);
        });

        binding.tv6831SettingsDelete.setOnClickListener(v -> deleteDevice());

        binding.tv6831SettingsDeviceName.setOnClickListener(v -> editDeviceName());

        rxClickById(R.id.rl_6831_settings_save_interval)
                .subscribe(unit -> {
                    Integer currentSaveInterval = mViewModel.getSaveIntervalTime();
                    // A stored interval that is not among the options falls back to the first
                    // option, so indexOf never returns -1 for the preselection.
                    if (!mIntervalList.contains(currentSaveInterval)) {
                        currentSaveInterval = mIntervalList.get(0);
                    }
                    mOpvOffLineSaveInterval.setSelectOptions(mIntervalList.indexOf(currentSaveInterval));
                    mOpvOffLineSaveInterval.show();
                });

        // Each sub-screen is stacked on top of this one through goToFragment, which also schedules
        // a settings refresh.
        binding.ll6831SettingsClock.setOnClickListener(v -> goToFragment(Device6831ClockListFragment.newFragment()));
        binding.ll6831SettingsTempUnit.setOnClickListener(v -> {
            mShowTempUnitPickerView.show();
            // The preselected option is found by matching the label currently shown against
            // mSetTempUnitList.
            String currentUnit = binding.tv6831SettingsTempUnit.getText().toString();
            mShowTempUnitPickerView.setSelectOptions(mSetTempUnitList.indexOf(currentUnit));
        });
        binding.ll6831SettingsScreen.setOnClickListener(v -> goToFragment(Device6831ScreenSettingsFragment.newFragment()));
        binding.ll6831SettingsAlarm.setOnClickListener(v -> goToFragment(Device6831AlarmSettingsFragment.newFragment()));

        // A false return only triggers the toast; whether calibration succeeded is reported by the
        // getCorrectLiveData observer set up in initViewModel.
        binding.tv6831Calibrate.setOnClickListener(v -> sendResultTip(mViewModel.correctDevice()));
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
                        // Deletion is requested only when a device id is present; on success the
                        // delete observer posts a homepage refresh and closes the activity.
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

    private void doSettingsData(Query6831SettingsBean settings) {

        // The unit label comes from the static Activity6831ViewModel.isCelsius() check, not from
        // the settings bean, while the interval does come from the bean.
        binding.tv6831SettingsTempUnit.setText(getShowTempUnit());
        handleSaveIntervalData(settings.getSaveIntervalTime());
    }

    private void editDeviceName() {
        // For shared devices the click does nothing, so only the owner can rename.
        if (mViewModel.isNotSharedDevice()) {
            new InputDialog.InputDialogBuilder(activity)
                    .setTitle(getString(R.string.dialog_title_input_device_name))
                    .setContent(binding.tv6831SettingsDeviceName.getText().toString())
                    .setConfirmText(getString(R.string.dialog_confirm))
                    .setCancelText(getString(R.string.dialog_cancel))
                    .setListener(new InputDialog.InputDialogListener() {
                        @Override
                        public void onCancel(Dialog dialog) {
                        }

                        @Override
                        public void onConfirm(Dialog dialog, String msg) {
                            // An empty name is rejected with a warning and no update is sent.
                            if (TextUtils.isEmpty(msg)) {
                                getUiDelegate().showToastDialog(getString(R.string.device_name_null), ToastDialog.Type.WARN);
                                return;
                            }
                            if (!TextUtils.isEmpty(mViewModel.getDeviceId())) {
                                mViewModel.updateDeviceName(msg, "");
                            }
                        }
                    }).show();
        }
    }

    private String getShowTempUnit() {
        if (Activity6831ViewModel.isCelsius()) {
            return getString(R.string.celsius);
        } else {
            return getString(R.string.fahrenheit);
        }
    }

    private void goToFragment(Fragment fragment) {
        // The settings request runs 300 ms after this call, on the message handler, alongside the
        // transaction below.
        getMessageHandler().postDelayed(() -> mViewModel.requestDeviceSettings(), 300);
        // add rather than replace keeps this fragment underneath in fl_top_layout, with slide-in
        // and slide-out animations.
        getParentFragmentManager().beginTransaction()
                .setCustomAnimations(R.anim.fragment_translate_into, R.anim.fragment_translate_out)
                .add(R.id.fl_top_layout, fragment)
                .commit();
    }

    private void handleSaveIntervalData(int saveIntervalTime) {
        // The estimate is float math: entries per day = 1440 / interval, and days = round(1500 /
        // entries per day).
        float maxSaveTime = 1500f;//最大只能保存1500条数据
        float oneDaySaveTime = 1440f;//一天的分钟数
        // Example: an interval of 10 gives 144 entries per day and round(10.42) = 10 days. An
        // interval of 2 gives 720 entries and round(2.08) = 2 days. A zero interval gives Infinity
        // here and so 0 days, with no exception.
        float currentDaySaveTime = oneDaySaveTime / saveIntervalTime;
        //得到对应的天数
        int beSavedDayNumber = Math.round(maxSaveTime / currentDaySaveTime);

        binding.tv6831SettingsSaveInterval.setText(getString(R.string.off_line_data_save_interval_time, String.valueOf(saveIntervalTime)));
        binding.tv6831SettingsSaveDays.setText(getString(R.string.can_store_data_for_about_seven_days, String.valueOf(beSavedDayNumber)));
    }

    private void initOfflineSaveIntervalDialog() {
        // The options are whatever SmartHomeUtils.rangeList(2, 240) returns; the first element is
        // the fallback used across this class.
        mIntervalList.addAll(SmartHomeUtils.rangeList(2, 240));
        // Confirming sends the chosen interval to the device; the labels already show that value
        // through the select-change listener below.
        mOpvOffLineSaveInterval = new OptionsPickerBuilder(activity, (options1, options2, options3, v) -> {
            int saveTime = mIntervalList.get(options1);
            sendResultTip(mViewModel.modifyIntervalTime(saveTime));
        }).addOnCancelClickListener(v -> {
            // Cancelling undoes the live preview: the select-change listener rewrote the labels
            // while scrolling, so they are reset to the stored interval, or to the first option if
            // it is not listed.
            Integer currentSaveInterval = mViewModel.getSaveIntervalTime();
            handleSaveIntervalData(!mIntervalList.contains(currentSaveInterval) ? mIntervalList.get(0) : currentSaveInterval);
        }).setOptionsSelectChangeListener((options1, options2, options3) -> handleSaveIntervalData(mIntervalList.get(options1))).isAlphaGradient(true).setOutSideCancelable(false).setTitleText(getString(R.string.off_line_data_save_interval_time_title)).build();
        mOpvOffLineSaveInterval.setPicker(mIntervalList);
    }

    private void initShowTempUnitDialog() {
        mSetTempUnitList.add(getString(R.string.celsius));
        mSetTempUnitList.add(getString(R.string.fahrenheit));
        mShowTempUnitPickerView = new OptionsPickerBuilder(activity, (options1, options2, options3, v) -> {
            // Index 0 (Celsius) sets unit to 1, and 1 ^ 1 sends 0; index 1 leaves unit at 0, and 0
            // ^ 1 sends 1.
            int unit = 0;
            if (options1 == 0) {
                unit = 1;
            }
            // 第一项(摄氏度)传0，其余传1
            sendResultTip(mViewModel.modifyTemperatureUnit(unit ^ 1));
        }).isAlphaGradient(true).setOutSideCancelable(false).setTitleText(getString(R.string.temperature_unit)).build();
        mShowTempUnitPickerView.setPicker(mSetTempUnitList);
    }

    private void initViewModel() {
        mViewModel = new ViewModelProvider(activity).get(Activity6831ViewModel.class);
        mViewModel.getDeviceNameLiveData().observe(this, name -> binding.tv6831SettingsDeviceName.setText(name));
        // On success a one-element String array is posted on the default EventBus, then a finish
        // toast is shown that closes the host activity when dismissed.
        mViewModel.getDeviceDeleteLiveData().observe(this, isDeleteSuccess -> {
            if (isDeleteSuccess) {
                EventBus.getDefault().post(new String[]{"HomepageFragment.REFRESH_HOMEPAGE_DATA"});
                getUiDelegate().showToastDialog(
                        getString(R.string.delete_device_success),
                        ToastDialog.Type.FINISH,
                        dialog -> activity.finish());
            }
        });
        // Null settings are ignored, so the labels keep the defaults set in initData.
        mViewModel.getSettingsLiveData().observe(this, res -> {
            if (res != null) {
                doSettingsData(res);
            }
        });
        mViewModel.getCorrectLiveData().observe(this, isSuccess -> {
            if (isSuccess) {
                // Success opens a confirm-only prompt whose message is formatted with the value
                // 20; failure shows a warning toast.
                new ConfirmDialog.Builder((BaseActivity) getActivity())
                        .setTitle(getString(R.string.dialog_title_prompt))
                        .setMessage(getString(R.string.correct_device_decs, String.valueOf(20)))
                        .setConfirmText(getString(R.string.dialog_confirm))
                        .setCancelText(null)
                        .show();
            } else {
                getUiDelegate().showToastDialog(getString(R.string.calibration_failed), ToastDialog.Type.WARN);
            }
        });

        // A non-empty sharedFrom marks a shared device: the delete action becomes "exit shared"
        // and the share-management row is hidden.
        if (!TextUtils.isEmpty(mViewModel.getDeviceInfo().getSharedFrom())) {
            binding.tv6831SettingsDelete.setText(getString(R.string.exit_shared));
            getUiDelegate().goneView(binding.llSettingsDeviceShared);
        }

        // Type 6835 hides calibration and 6832 shows it; any other type keeps the visibility set
        // in the layout.
        if ("6835".equals(mViewModel.getDeviceType())) {
            getUiDelegate().goneView(binding.cv6831Calibrate);
        } else if ("6832".equals(mViewModel.getDeviceType())) {
            getUiDelegate().showView(binding.cv6831Calibrate);
        }
    }

    public static Device6831SettingsFragment newFragment() {
        return new Device6831SettingsFragment();
    }

    private void sendResultTip(boolean result) {
        // A true result shows nothing, so only failed sends give feedback here.
        if (!result) {
            getUiDelegate().showShortToast(getString(R.string.no_device_connected));
        }
    }
}
