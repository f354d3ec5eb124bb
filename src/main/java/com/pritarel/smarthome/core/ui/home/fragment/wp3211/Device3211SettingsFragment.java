/*
 * Settings screen for one device, working through a view model scoped to the host activity.
 * initData registers observers that fill the switches, name, appointment count and save-interval
 * text from settings and name data. It then builds a single options picker that is shared by two
 * settings. Taps and switch changes go to view-model calls or open other pages. showSettingDialog
 * records which setting is being edited in mCurrentSettings, and the picker callback reads that
 * field to send the chosen value to the right place.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp3211;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.bigkoo.pickerview.view.OptionsPickerView;
import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.bean.Device3210SettingsBean;
import com.pritarel.smarthome.core.commons.base.BaseActivity;
import com.pritarel.smarthome.core.commons.base.BaseFragment;
import com.pritarel.smarthome.core.databinding.FragmentDevice3211SettingsBinding;
import com.pritarel.smarthome.core.ui.info.activity.DeviceTypeInfoActivity;
import com.pritarel.smarthome.core.ui.share.activity.SharedUserManageActivity;
import com.pritarel.smarthome.core.ui.share.activity.SingleDeviceLocationActivity;
import com.pritarel.smarthome.core.view.dialog.ToastDialog;
import com.pritarel.smarthome.core.view.dialog.ConfirmDialog;
import com.pritarel.smarthome.core.view.dialog.InputDialog;
import com.pritarel.smarthome.core.viewmodel.livedata.LiveDataWithState;
import com.pritarel.smarthome.core.viewmodel.wp3211.Activity3211ViewModel;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

@SuppressLint("NonConstantResourceId")
public class Device3211SettingsFragment extends BaseFragment<FragmentDevice3211SettingsBinding> {

    /**
     * Selector values stored in mCurrentSettings; the picker callback switches on them to decide
     * which list and which write the chosen index belongs to.
     */
    private static final int SETTINGS_AUTO_START_D_VALUE = 1;
    private static final int SETTINGS_SAVE_INTERVAL_VALUE = 2;

    public static Device3211SettingsFragment newFragment() {
        return new Device3211SettingsFragment();
    }

    private Activity3211ViewModel mViewModel;
    private OptionsPickerView mOpvSettings;
    /**
     * Only showSettingDialog changes this, just before showing the picker, so the callback knows
     * which list its index refers to.
     */
    private int mCurrentSettings = SETTINGS_AUTO_START_D_VALUE;

    private List<Integer> autoStartDList = new ArrayList<>();
    private List<Integer> intervalList = new ArrayList<>();
    /**
     * Fallback until setViewsData copies the device's save interval here; used to preselect the
     * picker row.
     */
    private int mSaveIntervalTime = 20;

    @Override
    public int getTitleBarId() {
        return 0;
    }

    @Override
    public FragmentDevice3211SettingsBinding createViewBinding(LayoutInflater inflater, ViewGroup parent) {
        return FragmentDevice3211SettingsBinding.inflate(inflater, parent, false);
    }

    @Override
    public void initView() {
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Observers are registered before the picker is built; the picker callback relies on
        // mViewModel already being set.
        initViewModel();
        initBottomDialogData();
    }

    @Override
    @SuppressLint("CheckResult")
    public void setListener() {
        rxClickById(R.id.ll_settings_device_shared).subscribe(o -> goToSharedPage());
        rxClickById(R.id.ll_location_settings).subscribe(o -> goToLocationPage());
        rxClickById(R.id.cv_info_settings).subscribe(o -> goToInfoPage());
        rxClickById(R.id.rl_3211_name_settings).subscribe(o -> editDeviceName());
        rxClickById(R.id.tv_3211_delete_settings).subscribe(o -> deleteDevice());
        // The appointment page opens only when the appointment switch is on; otherwise
        // showTimingLimitDialog shows a notice and the click stops here.
        rxClickById(binding.ll3211SetPumpAppoint).subscribe(o -> {
            if (showTimingLimitDialog(binding.swb3211SetPumpAppoint.isChecked())) {
                return;
            }
            mViewModel.readAppoint();
            goToFragment(Device3211AppointFragment.newFragment());
        });

        binding.swb3211AutoCloseFan.setOnCheckedChangeListener((compoundButton, b) -> mViewModel.autoCloseFan(b));
        binding.swb3211AutoClosePump.setOnCheckedChangeListener((compoundButton, b) -> mViewModel.autoClosePump(b));
        binding.swb3211SetPumpAppoint.setOnCheckedChangeListener((compoundButton, b) -> mViewModel.setAppointSwitch(b));
        binding.tv3211AutoStartDValue.setOnClickListener(v -> {
        });
        // Opens the shared picker on the interval list, passing the current interval so its row
        // can be preselected.
        binding.rl3211SettingsSaveInterval.setOnClickListener(v -> showSettingDialog(SETTINGS_SAVE_INTERVAL_VALUE, intervalList, String.valueOf(mSaveIntervalTime)));
    }

    private void editDeviceName() {
        // Devices where isNotSharedDevice is false cannot be renamed, so no dialog is shown.
        if (!mViewModel.isNotSharedDevice()) return;
        new InputDialog.InputDialogBuilder(activity).setTitle(getString(R.string.dialog_title_input_device_name))
                .setInputText(binding.tv3211NameSettings.getText().toString())
                .setConfirmText(getString(R.string.dialog_confirm)).setCancelText(getString(R.string.dialog_cancel))
                .setListener(new InputDialog.InputDialogListener() {
                    @Override
                    public void onConfirm(Dialog dialog, String content) {
                        // An empty name is rejected with a warning and the dialog's input is not
                        // sent.
                        if (TextUtils.isEmpty(content)) {
                            getUiDelegate().showToastDialog(getString(R.string.device_name_null), ToastDialog.Type.WARN);
                            return;
                        }
                        // The rename is only requested when a device id is known.
                        if (!TextUtils.isEmpty(mViewModel.getDeviceId())) {
                            mViewModel.updateDeviceName(content, "");
                        }
                    }

                    @Override
                    public void onCancel(Dialog dialog) {

                    }
                }).show();
    }

    private void setViewsData(Device3210SettingsBean deviceSettingsBean) {
        if (deviceSettingsBean == null) return;
        // The device reports 0 for an enabled auto-close, so 0 maps to a checked switch;
        // appointMaster uses the opposite convention, with 1 meaning on.
        binding.swb3211AutoCloseFan.setChecked(deviceSettingsBean.getAutoCloseFan() == 0);
        binding.swb3211AutoClosePump.setChecked(deviceSettingsBean.getAutoClosePump() == 0);
        mSaveIntervalTime = deviceSettingsBean.getSaveIntervalValue();
        binding.swb3211SetPumpAppoint.setChecked(deviceSettingsBean.getAppointMaster() == 1, false);
        binding.tv3211SetPumpAppointCount.setText(getString(R.string.format_count_reverse, String.valueOf(deviceSettingsBean.getAppointCount())));
        setIntervalValue(mSaveIntervalTime);
    }

    private void setIntervalValue(int interval) {
        // Stays 1 if the division below throws, for example when interval is 0, or when it is
        // above 1440 so that intervalCount becomes 0.
        int tempInterval = 1;
        try {
            // Samples per day at this interval, then the number of days the stored data covers
            int intervalCount = 24 * 60 / interval;
            // Integer division truncates before Math.round sees the value. Interval 20 gives
            // 1440/20 = 72 and 1500/72 = 20; interval 60 gives 24 and 62.
            tempInterval = Math.round(1500 / intervalCount);
        } catch (Exception e) {
        }
        binding.tv3211SettingsSaveInterval.setText(getString(R.string.off_line_data_save_interval_time, String.valueOf(interval)));
        binding.tv3211SettingsSaveDays.setText(getString(R.string.can_store_data_for_about_seven_days, String.valueOf(tempInterval)));
    }

    private void initBottomDialogData() {
        // Auto-start choices run 1 to 10, and save intervals run 20 to 60 in steps of 10. options1
        // in the callback is an index into whichever list was last passed to setPicker.
        for (int i = 1; i <= 10; i++) {
            autoStartDList.add(i);
        }
        intervalList.addAll(Arrays.asList(20, 30, 40, 50, 60));
        mOpvSettings = new OptionsPickerBuilder(activity, (options1, options2, options3, v) -> {
            switch (mCurrentSettings) {
                case SETTINGS_AUTO_START_D_VALUE:
                    mViewModel.setTempDif(autoStartDList.get(options1));
                    break;
                case SETTINGS_SAVE_INTERVAL_VALUE:
                    writeSaveTime(intervalList.get(options1));
                    break;
            }
        }).setOutSideCancelable(true).build();
    }

    private void writeSaveTime(int interval) {
        // The picked interval is multiplied by 60 before it is written, so 30 becomes 1800; the
        // view model returns whether the command was sent.
        boolean isSend = mViewModel.writeSaveTime(interval * 60);
        // The send result is shown 100 ms later through the message handler rather than at once.
        getMessageHandler().postDelayed(() -> sendResultTip(isSend), 100);
    }

    private void showSettingDialog(int currentSettings, List<Integer> list, String current) {
        // Clicks before initBottomDialogData has built the picker do nothing.
        if (mOpvSettings != null) {
            mCurrentSettings = currentSettings;
            mOpvSettings.setPicker(list);
            // The current value is parsed back to an Integer to find its row; indexOf returns -1
            // when the device's value is not one of the list entries.
            mOpvSettings.setSelectOptions(list.indexOf(Integer.valueOf(current)));
            mOpvSettings.show();
        }
    }

    private void initViewModel() {
        // Scoping the view model to the activity lets this fragment share its state with other
        // fragments that request it from the same activity, such as the appointment fragment
        // opened after readAppoint.
        mViewModel = new ViewModelProvider(activity).get(Activity3211ViewModel.class);
        mViewModel.getDeviceNameLiveData().observe(this, s -> binding.tv3211NameSettings.setText(s));
        // After a successful rename, the homepage is told to refresh through an EventBus
        // string-array event, and a success toast is shown.
        mViewModel.getDeviceNameLiveData().getStateLiveData().observe(this, state -> {
            if (LiveDataWithState.State.SUCCESS == state) {
                EventBus.getDefault().post(new String[]{"HomepageFragment.REFRESH_HOMEPAGE_DATA"});
                getUiDelegate().showToastDialog(getString(R.string.update_device_success), ToastDialog.Type.FINISH);
            }
        });
        mViewModel.getDeviceDeleteLiveData().observe(this, s -> {
            if (s) {
                EventBus.getDefault().post(new String[]{"HomepageFragment.REFRESH_HOMEPAGE_DATA"});
                // The activity finishes only after the success toast is dismissed, through
                // finishActivity.
                getUiDelegate().showToastDialog(getString(R.string.delete_device_success), ToastDialog.Type.FINISH, this::finishActivity);
            }
        });
        mViewModel.getSettingsLiveData().observe(this, this::setViewsData);
        // A non-empty shared id means the device was shared to this user: delete becomes "exit
        // shared" and the sharing row is hidden.
        if (!TextUtils.isEmpty(mViewModel.getDeviceInfo().getSharedId())) {
            binding.tv3211DeleteSettings.setText(getString(R.string.exit_shared));
            getUiDelegate().hideView(binding.llSettingsDeviceShared);
        }
    }

    /**
     * Returns true when the notice was shown so the caller aborts. If the host is not a
     * BaseActivity, it returns false even with the switch off.
     */
    private boolean showTimingLimitDialog(boolean appointSwitch) {
        if (!appointSwitch && getActivity() instanceof BaseActivity) {
            new ConfirmDialog.Builder((BaseActivity) getActivity()).setMessage(getString(R.string.timing_limit_tips))
                    .setConfirmText(getString(R.string.permission_disagree_confirm)).setCancelText("")
                    .setListener(new ConfirmDialog.ConfirmDialogListener() {
                        @Override
                        public void onConfirm(Dialog dialog) {

                        }

                        @Override
                        public void onCancel(Dialog dialog) {
                            // Only the cancel path dismisses the dialog here; the cancel text is
                            // set empty.
                            dialog.dismiss();
                        }
                    }).show();
            return true;
        }
        return false;
    }

    /**
     * Takes a DialogInterface so it can be passed as the toast dialog's dismiss callback.
     */
    private void finishActivity(DialogInterface dialog) {
        activity.finish();
    }

    private void deleteDevice() {
        new ConfirmDialog.Builder(activity).setTitle(getString(R.string.dialog_title_prompt)).setMessage(getString(R.string.confirm_delete_device))
                .setConfirmText(getString(R.string.dialog_confirm)).setCancelText(getString(R.string.dialog_cancel)).setListener(new ConfirmDialog.ConfirmDialogListener() {
                    @Override
                    public void onConfirm(Dialog dialog) {
                        // Deletion is only requested when a device id is known; the result arrives
                        // through the delete live data observed in initViewModel.
                        if (!TextUtils.isEmpty(mViewModel.getDeviceId())) {
                            mViewModel.deleteEquipment();
                        }
                    }

                    @Override
                    public void onCancel(Dialog dialog) {

                    }
                }).show();
    }


    private void sendResultTip(boolean isSend) {
        // A toast appears only when the write was not sent; success is silent.
        if (!isSend)
            getUiDelegate().showShortToast(getString(R.string.no_device_connected));
    }

    private void goToInfoPage() {
        Bundle bundle = new Bundle();
        // The info page receives only the device type id.
        bundle.putString("deviceTypeId", mViewModel.getDeviceTypeId());
        startActivity(DeviceTypeInfoActivity.class, bundle);
    }

    private void goToLocationPage() {
        Bundle bundle = new Bundle();
        // The location page gets home, device, Bluetooth address and shared id, taken from both
        // the view model and its device info.
        bundle.putString("homeId", mViewModel.getDeviceInfo().getHomeId());
        bundle.putString("deviceId", mViewModel.getDeviceId());
        bundle.putString("btAddress", mViewModel.getDeviceMac());
        bundle.putString("sharedId", mViewModel.getDeviceInfo().getSharedId());
        startActivity(SingleDeviceLocationActivity.class, bundle);
    }

    private void goToSharedPage() {
        String nickName = mViewModel.getDeviceInfo().getDeviceName();
        String deviceId = mViewModel.getDeviceId();
        // With no device id, the share page is not opened.
        if (!TextUtils.isEmpty(deviceId)) {
            Intent intent = new Intent(getContext(), SharedUserManageActivity.class);
            intent.putExtra("ACTIVITY_SHARED_USER_MANAGE_TITLE", nickName);
            intent.putExtra("ACTIVITY_SHARED_USER_MANAGE_ID", deviceId);
            startActivity(intent);
        }
    }

    private void goToFragment(Fragment fragment) {
        // The fragment is added over fl_top_layout rather than replacing this one, so this
        // fragment and its observers stay alive underneath.
        getParentFragmentManager().beginTransaction().setCustomAnimations(R.anim.fragment_translate_into, R.anim.fragment_translate_out).add(R.id.fl_top_layout, fragment).commit();
    }
}
