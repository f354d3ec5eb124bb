/*
 * Settings screen for one device model, reading and writing device state through a view model
 * scoped to the host activity. initData attaches the LiveData observers before asking the view
 * model to query settings, so the reply reaches the bound views. Either settings stream replaces
 * mSettingsBean. The switch listener, the save-interval picker and the picker's callback then read
 * and update that bean. Confirmed edits go back through the view model, and a successful delete
 * posts a homepage refresh event and finishes the activity.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp8216;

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
import com.pritarel.smarthome.core.commons.base.BaseActivity;
import com.pritarel.smarthome.core.commons.base.BaseFragment;
import com.pritarel.smarthome.core.constant.Constant;
import com.pritarel.smarthome.core.databinding.FragmentDevice8216SettingsBinding;
import com.pritarel.smarthome.core.ui.info.activity.DeviceTypeInfoActivity;
import com.pritarel.smarthome.core.ui.share.activity.SharedUserManageActivity;
import com.pritarel.smarthome.core.ui.share.activity.SingleDeviceLocationActivity;
import com.pritarel.smarthome.core.view.dialog.ConfirmDialog;
import com.pritarel.smarthome.core.view.dialog.InputDialog;
import com.pritarel.smarthome.core.view.dialog.ToastDialog;
import com.pritarel.smarthome.core.viewmodel.wp8216.Activity8216ViewModel;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * desc: 8216设备设置
 */
public class Device8216SettingsFragment extends BaseFragment<FragmentDevice8216SettingsBinding> {
    /**
     * Obtained from the host activity's ViewModelProvider, so other fragments of that activity get
     * the same instance and LiveData.
     */
    private Activity8216ViewModel mViewModel;
    /**
     * Picker labels "1" to "240"; a label's row index is its value minus one, e.g. index 4 holds
     * "5".
     */
    private final List<String> mSaveIntervalList = new ArrayList<>();
    /**
     * Built in initView and null before that, which showSaveIntervalPickerView checks.
     */
    private OptionsPickerView mSaveIntervalPickerView;
    /**
     * Current settings; stays null until a settings emission arrives, so click handlers that need
     * it check for null first.
     */
    private Activity8216ViewModel.SettingsBean mSettingsBean;

    public static Device8216SettingsFragment newFragment() {
        return new Device8216SettingsFragment();
    }

    @Override
    public FragmentDevice8216SettingsBinding createViewBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentDevice8216SettingsBinding.inflate(inflater, container, false);
    }

    @Override
    public int getTitleBarId() {
        return 0;
    }


    /**
     * Observers are registered before the query is sent so that its results have somewhere to
     * land.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        initViewModel();
        readDeviceSettingArg();
    }

    @Override
    public void initView() {
        initSaveIntervalPickerView();
    }

    private void initSaveIntervalPickerView() {
        for (int i = 1; i <= 240; i++) {
            mSaveIntervalList.add(String.valueOf(i));
        }

        // On a pick, the label at row options1 is parsed, stored in mSettingsBean and shown, then
        // sent by one of two calls chosen by connect type: TYPE_2_4 uses updatePhotoEquipment, any
        // other type uses setSaveIntervalTime. The picker is opened only after the click handler's
        // null check on mSettingsBean, so the bean is set by the time this callback runs.
        mSaveIntervalPickerView = new OptionsPickerBuilder(activity, (options1, option2, options3, v) -> {
            String saveInterval = mSaveIntervalList.get(options1);
            mSettingsBean.setSaveIntervalValue(Integer.parseInt(saveInterval));
            setIntervalValue(Integer.parseInt(saveInterval));

            if (mViewModel.getDeviceConnectType() == Constant.VSON_DEVICE_CONNECT_TYPE.TYPE_2_4) {
                mViewModel.updatePhotoEquipment(mSettingsBean.getSaveIntervalValue());
            } else {
                mViewModel.setSaveIntervalTime(mSettingsBean.getSaveIntervalValue());
            }

        })
                .isAlphaGradient(true)
                .build();

        mSaveIntervalPickerView.setPicker(mSaveIntervalList);
    }

    private void initViewModel() {
        mViewModel = new ViewModelProvider(activity).get(Activity8216ViewModel.class);

        mViewModel.getDeviceNameLiveData().observe(this, s -> binding.tv8216SettingsName.setText(s));

        // Builds a new SettingsBean from raw fields: the appointment count is the size of
        // getBeywSub() and is left at the bean's default when that is empty. The interval is
        // parsed from the getOfflineSavingTime() string only when that string is non-empty. The
        // master flag copies getIsSub().
        mViewModel.getSettingsLiveData().observe(this, settingsBean -> {
            if (settingsBean != null) {
                mSettingsBean = new Activity8216ViewModel.SettingsBean();
                if (!isEmpty(settingsBean.getBeywSub())) {
                    mSettingsBean.setAppointCount(settingsBean.getBeywSub().size());
                }

                if (!TextUtils.isEmpty(settingsBean.getOfflineSavingTime())) {
                    mSettingsBean.setSaveIntervalValue(Integer.parseInt(settingsBean.getOfflineSavingTime()));
                }

                mSettingsBean.setAppointMaster(settingsBean.getIsSub());

                // The switch shows on only when the master flag equals 1; any other value shows it
                // off.
                binding.swb8216SettingsAppoint.setChecked(mSettingsBean.getAppointMaster() == 1);
                binding.tv8216SettingsAppointCount.setText(getString(R.string.format_count_reverse, String.valueOf(mSettingsBean.getAppointCount())));
                setIntervalValue(mSettingsBean.getSaveIntervalValue());
            }

        });

        // Unlike the stream above, this bean is adopted as-is, so mSettingsBean becomes the
        // emitted object itself and later edits change that same object.
        mViewModel.getBleSettingsLiveData().observe(this, settingsBean -> {
            if (settingsBean != null) {
                mSettingsBean = settingsBean;
                binding.swb8216SettingsAppoint.setChecked(settingsBean.getAppointMaster() == 1);
                binding.tv8216SettingsAppointCount.setText(getString(R.string.format_count_reverse, String.valueOf(settingsBean.getAppointCount())));
                setIntervalValue(settingsBean.getSaveIntervalValue());
            }
        });

        // A null list counts as zero appointments.
        mViewModel.getAppointLiveData().observe(this, appointBeans -> {
            int appointCount = appointBeans == null ? 0 : appointBeans.size();
            binding.tv8216SettingsAppointCount.setText(getString(R.string.format_count_reverse, String.valueOf(appointCount)));
        });

        // After posting the refresh event, the FINISH toast closes the host activity from its
        // callback.
        mViewModel.getDeviceDeleteLiveData().observe(this, deleted -> {
            if (deleted) {
                EventBus.getDefault().post(new String[]{"HomepageFragment.REFRESH_HOMEPAGE_DATA"});
                getUiDelegate().showToastDialog(getString(R.string.delete_device_success), ToastDialog.Type.FINISH, dialog -> activity.finish());
            }
        });

        // 设备分享进入后，只能退出分享
        if (!TextUtils.isEmpty(mViewModel.getDeviceInfo().getSharedId())) {
            binding.tv8216SettingsDelete.setText(getString(R.string.exit_shared));
            getUiDelegate().hideView(binding.llSettingsDeviceShared);
        }
    }

    /**
     * Shows the interval and an estimated number of days of storage, computed entirely with
     * integer division.
     */
    private void setIntervalValue(int intervalValue) {
        int day = 1;
        // Example: interval 5 gives 1440/5 = 288, then 1500/288 = 5 days; interval 7 gives 205,
        // then 7; interval 240 gives 6, then 250. Any interval above 1440 also makes the inner
        // quotient 0, so the catch keeps day at 1 there as well. Math.round receives an
        // already-truncated int, so it does not change the value.
        try {
            // 间隔为0时除零异常，保持默认值
            day = Math.round(1500 / (1440 / intervalValue));
        } catch (Exception ignored) {
        }

        binding.tv8216SettingsSaveInterval.setText(getString(R.string.off_line_data_save_interval_time, String.valueOf(intervalValue)));
        binding.tv8216SettingsSaveDays.setText(getString(R.string.can_store_data_for_about_seven_days, String.valueOf(day)));
    }

    /**
     * Only triggers the query; the results arrive through the observers registered in
     * initViewModel.
     */
    private void readDeviceSettingArg() {
        mViewModel.queryPhotoEquipment();
    }

    @Override
    @SuppressLint("CheckResult")
    public void setListener() {
        rxClickById(R.id.rl_8216_settings_name).subscribe(o -> editDeviceName());

        rxClickById(R.id.ll_location_settings).subscribe(o -> goToLocationPage());

        rxClickById(R.id.cv_info_settings).subscribe(o -> goToInfoPage());

        rxClickById(R.id.ll_settings_device_shared).subscribe(o -> goToSharedPage());

        // Records the new state locally once settings have loaded, and always sends it to the view
        // model as 1 or 0.
        binding.swb8216SettingsAppoint.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (mSettingsBean != null) {
                mSettingsBean.setAppointMaster(isChecked ? 1 : 0);
            }

            mViewModel.setAppointMainSwitch(isChecked ? 1 : 0);
        });

        // The appointments list opens only when the switch is on; otherwise showTimingLimitDialog
        // may show a notice and block navigation.
        rxClickById(R.id.ll_8216_settings_appoint).subscribe(o -> {
            if (showTimingLimitDialog(binding.swb8216SettingsAppoint.isChecked())) {
                return;
            }

            goToFragment(Device8216AppointsFragment.newFragment());
        });

        // Ignored until settings have loaded, because the picker preselects the current value.
        rxClickById(R.id.rl_8216_settings_save_interval).subscribe(o -> {
            if (mSettingsBean != null) {
                showSaveIntervalPickerView(mSettingsBean.getSaveIntervalValue());
            }
        });

        rxClickById(R.id.tv_8216_settings_delete).subscribe(o -> deleteDevice());
    }

    /**
     * Returns true after showing the dialog only when isNormal is false and the host is a
     * BaseActivity. Otherwise it returns false and the caller proceeds, even with the switch off
     * when the host is some other activity. The dialog's cancel label is empty, its confirm
     * callback does nothing, and cancel dismisses it.
     */
    private boolean showTimingLimitDialog(boolean isNormal) {
        if (!isNormal && getActivity() instanceof BaseActivity) {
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
                            dialog.dismiss();
                        }
                    })
                    .show();
            return true;
        }

        return false;
    }

    /**
     * indexOf maps a value back to its row, e.g. 30 to index 29; a value outside 1–240 gives -1.
     */
    private void showSaveIntervalPickerView(int intervalTime) {
        if (mSaveIntervalPickerView != null) {
            mSaveIntervalPickerView.setSelectOptions(mSaveIntervalList.indexOf(String.valueOf(intervalTime)));
            mSaveIntervalPickerView.show();
        }
    }

    /**
     * Confirming asks the view model to delete only when a device id is present; the outcome comes
     * back through getDeviceDeleteLiveData.
     */
    private void deleteDevice() {
        new ConfirmDialog.Builder(activity).setTitle(getString(R.string.dialog_title_prompt))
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
     * Shared devices cannot be renamed. The dialog is prefilled with the displayed name, rejects
     * empty input with a warning, and passes the new name with an empty second argument only when
     * a device id exists.
     */
    private void editDeviceName() {
        if (!mViewModel.isNotSharedDevice()) {
            return;
        }

        new InputDialog.InputDialogBuilder(activity).setTitle(getString(R.string.dialog_title_input_device_name))
                .setContent(binding.tv8216SettingsName.getText().toString())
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
                        } else {
                            if (!TextUtils.isEmpty(mViewModel.getDeviceId())) {
                                mViewModel.updateDeviceName(content, "");
                            }
                        }

                    }
                })
                .show();
    }

    private void goToInfoPage() {
        Bundle bundle = new Bundle();
        bundle.putString("deviceTypeId", mViewModel.getDeviceTypeId());
        startActivity(DeviceTypeInfoActivity.class, bundle);
    }

    /**
     * Passes the home, device, MAC and shared ids under string keys, with an empty device model.
     */
    private void goToLocationPage() {
        Bundle bundle = new Bundle();
        bundle.putString("homeId", mViewModel.getDeviceInfo().getHomeId());
        bundle.putString("deviceId", mViewModel.getDeviceId());
        bundle.putString("btAddress", mViewModel.getDeviceMac());
        bundle.putString("sharedId", mViewModel.getDeviceInfo().getSharedId());
        bundle.putString("deviceModel", "");
        startActivity(SingleDeviceLocationActivity.class, bundle);
    }

    /**
     * Does nothing when the device id is empty; the device name is used as the screen title extra.
     */
    private void goToSharedPage() {
        String deviceName = mViewModel.getDeviceInfo().getDeviceName();
        String deviceId = mViewModel.getDeviceId();
        if (!TextUtils.isEmpty(deviceId)) {
            Intent intent = new Intent(getContext(), SharedUserManageActivity.class);
            intent.putExtra("ACTIVITY_SHARED_USER_MANAGE_TITLE", deviceName);
            intent.putExtra("ACTIVITY_SHARED_USER_MANAGE_ID", deviceId);
            startActivity(intent);
        }
    }

    /**
     * Adds the fragment over this one in fl_top_layout with slide animations, without creating a
     * back-stack entry.
     */
    private void goToFragment(Fragment fragment) {
        getParentFragmentManager()
                .beginTransaction()
                .setCustomAnimations(R.anim.fragment_translate_into, R.anim.fragment_translate_out)
                .add(R.id.fl_top_layout, fragment)
                .commit();
    }

}
