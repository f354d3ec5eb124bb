/*
 * Settings screen for one device that reads its state from an activity-scoped
 * Activity8631ViewModel and writes user changes back through it. initViewModel binds LiveData
 * observers that fill the views (name, delete result, settings bean), while setListener wires
 * clicks and switches to navigation, dialogs and view-model update calls. A picker of 1 to 60 and
 * the single-time switch both feed updateSingleSettings, which sends 60 times the shown number;
 * setViewsFromData reverses this by dividing by 60. The listeners use mViewModel and
 * mOpvSingleWorkPeriod, so initViewModel and initPickView must have run before any click arrives.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp8631;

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
import com.pritarel.smarthome.core.commons.base.BaseActivity;
import com.pritarel.smarthome.core.commons.base.BaseFragment;
import com.pritarel.smarthome.core.databinding.FragmentDevice8631SettingsBinding;
import com.pritarel.smarthome.core.ui.info.activity.DeviceTypeInfoActivity;
import com.pritarel.smarthome.core.ui.share.activity.SharedUserManageActivity;
import com.pritarel.smarthome.core.ui.share.activity.SingleDeviceLocationActivity;
import com.pritarel.smarthome.core.view.dialog.ConfirmDialog;
import com.pritarel.smarthome.core.view.dialog.InputDialog;
import com.pritarel.smarthome.core.view.dialog.ToastDialog;
import com.pritarel.smarthome.core.viewmodel.wp8631.Activity8631ViewModel;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

@SuppressLint("NonConstantResourceId")
public class Device8631SettingsFragment extends BaseFragment<FragmentDevice8631SettingsBinding> {

    /**
     * Obtained from the host activity's ViewModelProvider, so the same instance is shared with the
     * activity and any other fragment that asks it for Activity8631ViewModel.
     */
    private Activity8631ViewModel mViewModel;

    /**
     * Filled once by initPickView with every integer from SINGLE_WORK_TIME_MIN to
     * SINGLE_WORK_TIME_MAX; a picker index maps to value index + 1.
     */
    private final List<Integer> mSingleWorkPeriodList = new ArrayList<>();

    private OptionsPickerView<Integer> mOpvSingleWorkPeriod;

    /**
     * Inclusive bounds of the picker, giving 60 entries.
     */
    private final int SINGLE_WORK_TIME_MIN = 1;
    private final int SINGLE_WORK_TIME_MAX = 60;

    public static Device8631SettingsFragment newFragment() {
        return new Device8631SettingsFragment();
    }


    @Override
    public int getTitleBarId() {
        return 0;
    }

    @Override
    public FragmentDevice8631SettingsBinding createViewBinding(LayoutInflater inflater, ViewGroup viewGroup) {
        return FragmentDevice8631SettingsBinding.inflate(inflater, viewGroup, false);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        initViewModel();
    }

    @Override
    public void initView() {
        initPickView();
    }

    @Override
    @SuppressLint("CheckResult")
    public void setListener() {
        rxClickById(R.id.ll_location_settings).subscribe(view -> goToLocationPage());
        rxClickById(R.id.cv_info_settings).subscribe(view -> goToInfoPage());
        rxClickById(R.id.ll_settings_device_shared).subscribe(view -> goToSharedPage());
        rxClickById(R.id.rl_8631_name_settings).subscribe(view -> editDeviceName());
        rxClickById(R.id.tv_delete_8631_settings).subscribe(view -> deleteDevice());
        // Opening the picker needs initPickView to have built mOpvSingleWorkPeriod, otherwise this
        // throws a NullPointerException.
        rxClickById(R.id.ll_single_time_8631_settings).subscribe(view -> mOpvSingleWorkPeriod.show());
        // Toggling re-sends the current displayed time together with the new switch state.
        binding.swbSingleTime8631Settings.setOnCheckedChangeListener((switchButton, isChecked) -> updateSingleSettings());
        binding.swbTiming8631Setting.setOnCheckedChangeListener((switchButton, isChecked) -> {
            mViewModel.setAppointSwitch(isChecked);
        });
        // The timing-count row opens the appointment list only while the timing switch is on.
        rxClickById(binding.tvTimingCount8631Settings).subscribe(view -> handleAppointEvent());
    }

    private void goToLocationPage() {
        Bundle b = new Bundle();
        // The location page is given the home, device, Bluetooth address and shared ids taken from
        // the view model.
        b.putString("homeId", mViewModel.getDeviceInfo().getHomeId());
        b.putString("deviceId", mViewModel.getDeviceId());
        b.putString("btAddress", mViewModel.getDeviceMac());
        b.putString("sharedId", mViewModel.getDeviceInfo().getSharedId());
        startActivity(SingleDeviceLocationActivity.class, b);
    }

    private void goToInfoPage() {
        Bundle b = new Bundle();
        b.putString("deviceTypeId", mViewModel.getDeviceTypeId());
        startActivity(DeviceTypeInfoActivity.class, b);
    }

    private void goToSharedPage() {
        String deviceName = mViewModel.getDeviceInfo().getDeviceName();
        String deviceId = mViewModel.getDeviceId();
        // With no device id nothing opens.
        if (!TextUtils.isEmpty(deviceId)) {
            Intent sharedManageIntent = new Intent(getContext(), SharedUserManageActivity.class);
            sharedManageIntent.putExtra("ACTIVITY_SHARED_USER_MANAGE_TITLE", deviceName);
            sharedManageIntent.putExtra("ACTIVITY_SHARED_USER_MANAGE_ID", deviceId);
            startActivity(sharedManageIntent);
        }
    }

    private void initViewModel() {
        mViewModel = new ViewModelProvider(activity).get(Activity8631ViewModel.class);
        // Observers are tied to this fragment's lifecycle and update the views whenever the shared
        // view model publishes.
        mViewModel.getDeviceNameLiveData().observe(this, name -> binding.tvName8631Settings.setText(name));
        mViewModel.getDeviceDeleteLiveData().observe(this, isDeleted -> {
            // Only a true result reacts: the home page is told to refresh over EventBus, then the
            // activity closes once the success toast is dismissed.
            if (isDeleted) {
                EventBus.getDefault().post(new String[]{"HomepageFragment.REFRESH_HOMEPAGE_DATA"});
                getUiDelegate().showToastDialog(getString(R.string.delete_device_success), ToastDialog.Type.FINISH, dialog -> finishActivity(dialog));
            }
        });
        mViewModel.getSettingsLiveData().observe(this, bean -> setViewsFromData(bean));
        // A non-empty shared id marks a device shared with this user: the delete button becomes
        // "exit shared" and the shared-users row is hidden.
        if (!TextUtils.isEmpty(mViewModel.getDeviceInfo().getSharedId())) {
            binding.tvDelete8631Settings.setText(getString(R.string.exit_shared));
            getUiDelegate().goneView(binding.llSettingsDeviceShared);
        }
    }

    private void finishActivity(DialogInterface dialog) {
        activity.finish();
    }


    private void initPickView() {
        for (int i = SINGLE_WORK_TIME_MIN; i <= SINGLE_WORK_TIME_MAX; i++) {
            mSingleWorkPeriodList.add(i);
        }

        // The picker callback takes the first-column index, e.g. index 4 gives 5, which is shown
        // and immediately sent through updateSingleSettings.
        mOpvSingleWorkPeriod = new OptionsPickerBuilder(getActivity(), (options1, options2, options3, view) -> {
            int result = mSingleWorkPeriodList.get(options1);
            binding.tvSingleTime8631Settings.setText(String.valueOf(result));
            updateSingleSettings();
        }).isAlphaGradient(true).build();
        mOpvSingleWorkPeriod.setPicker(mSingleWorkPeriodList);
    }

    private void deleteDevice() {
        new ConfirmDialog.Builder(activity)
                .setTitle(this.getString(R.string.dialog_title_prompt))
                .setContent(this.getString(R.string.confirm_delete_device))
                .setConfirmText(this.getString(R.string.dialog_confirm))
                .setCancelText(this.getString(R.string.dialog_cancel))
                .setListener(new ConfirmDialog.ConfirmDialogListener() {
                    @Override
                    public void onConfirm(Dialog dialog) {
                        // Deletion runs only after confirmation and only with a device id; the
                        // outcome arrives through getDeviceDeleteLiveData.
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

    private void editDeviceName() {
        // Renaming is blocked for shared devices; the dialog opens pre-filled with the current
        // name.
        if (!mViewModel.isNotSharedDevice()) {
            return;
        }

        new InputDialog.InputDialogBuilder(activity)
                .setTitle(this.getString(R.string.dialog_title_input_device_name))
                .setInputText(binding.tvName8631Settings.getText().toString())
                .setConfirmText(this.getString(R.string.dialog_confirm))
                .setCancelText(this.getString(R.string.dialog_cancel))
                .setListener(new InputDialog.InputDialogListener() {
                    @Override
                    public void onConfirm(Dialog dialog, String text) {
                        // An empty name only shows a warning and leaves the dialog's listener
                        // without sending anything.
                        if (TextUtils.isEmpty(text)) {
                            getUiDelegate().showToastDialog(getString(R.string.device_name_null), ToastDialog.Type.WARN);
                            return;
                        }
                        if (!TextUtils.isEmpty(mViewModel.getDeviceId())) {
                            mViewModel.updateDeviceName(text, "");
                        }
                    }

                    @Override
                    public void onCancel(Dialog dialog) {

                    }
                })
                .show();
    }

    private void setViewsFromData(Activity8631ViewModel.SettingsBean bean) {
        // A null bean leaves the views as they are.
        if (bean == null) {
            return;
        }
        // A flag value of 1 means on; any other value turns the switch off.
        binding.swbTiming8631Setting.setChecked(bean.getAppointMaster() == 1, false);
        binding.tvTimingCount8631Settings.setText(getString(R.string.format_count_hours, String.valueOf(bean.getAppointCount())));
        binding.swbSingleTime8631Settings.setChecked(bean.getSingleOnOff() == 1, false);
        // Integer division: a stored 300 shows 5, and 59 would show 0.
        binding.tvSingleTime8631Settings.setText(String.valueOf(bean.getSingleWorkTime() / 60));
    }


    private void handleAppointEvent() {
        // When on, the appointments are requested before the list fragment opens, so it can show
        // them once they arrive.
        if (binding.swbTiming8631Setting.isChecked()) {
            mViewModel.readAppoint();
            goToFragment(Device8631AppointsFragment.newFragment());
        } else {
            // The returned flag is not used here.
            showTimingLimitDialog(false);
        }
    }

    private void goToFragment(Fragment fragment) {
        // The fragment is added over fl_top_layout rather than replacing it, so this settings
        // screen stays underneath and reappears when the new one is removed.
        getParentFragmentManager().beginTransaction()
                .setCustomAnimations(R.anim.fragment_translate_into, R.anim.fragment_translate_out)
                .add(R.id.fl_top_layout, fragment)
                .commit();
    }


    /**
     * Shows the timing-limit notice only when isCanAddDevice is false and the host is a
     * BaseActivity, returning true exactly when the dialog was shown.
     */
    private boolean showTimingLimitDialog(boolean isCanAddDevice) {
        if (!isCanAddDevice && getActivity() instanceof BaseActivity) {
            new ConfirmDialog.Builder((BaseActivity) getActivity())
                    .setContent(getString(R.string.timing_limit_tips))
                    .setConfirmText(getString(R.string.permission_disagree_confirm))
                    .setCancelText("")
                    .setListener(new ConfirmDialog.ConfirmDialogListener() {
                        @Override
                        public void onConfirm(Dialog dialog) {
                        }

                        @Override
                        public void onCancel(Dialog dialog) {
                            // Dismissing is done from the cancel callback; confirm leaves the
                            // dialog to ConfirmDialog's own handling.
                            dialog.dismiss();
                        }
                    })
                    .show();
            return true;
        }
        return false;
    }

    private void updateSingleSettings() {
        int minute;
        try {
            // The displayed number is multiplied by 60 before sending, e.g. "5" becomes 300.
            minute = 60 * Integer.parseInt(binding.tvSingleTime8631Settings.getText().toString());
        } catch (Exception e) {
            // Any non-numeric text falls back to 60, the value for a displayed 1.
            minute = 60;
        }
        mViewModel.settingsSingleStart(binding.swbSingleTime8631Settings.isChecked(), minute);
    }
}
