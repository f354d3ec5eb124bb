/*
 * Shows and edits the settings of one device inside its host activity: the name, the over-clock
 * and light-appointment switches, the appointment count, location, type info, sharing and
 * deletion. All state lives in a view model taken from the host activity, so this fragment shares
 * it with the activity's other fragments. LiveData observers push the name, the delete result and
 * the settings bean into the views. Switch changes, dialog confirms and clicks call back into the
 * view model or open other screens. The appointment list is pushed as another fragment onto the
 * activity's container.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp8629;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.bean.Device8629SettingsBean;
import com.pritarel.smarthome.core.commons.base.BaseActivity;
import com.pritarel.smarthome.core.commons.base.BaseFragment;
import com.pritarel.smarthome.core.databinding.FragmentDevice8629SettingsBinding;
import com.pritarel.smarthome.core.ui.home.activity.wp8629.Device8629Activity;
import com.pritarel.smarthome.core.ui.info.activity.DeviceTypeInfoActivity;
import com.pritarel.smarthome.core.ui.share.activity.SharedUserManageActivity;
import com.pritarel.smarthome.core.ui.share.activity.SingleDeviceLocationActivity;
import com.pritarel.smarthome.core.view.SwitchButton;
import com.pritarel.smarthome.core.view.dialog.ToastDialog;
import com.pritarel.smarthome.core.view.dialog.InputDialog;
import com.pritarel.smarthome.core.view.dialog.ConfirmDialog;
import com.pritarel.smarthome.core.viewmodel.wp8629.Activity8629ViewModel;

import org.greenrobot.eventbus.EventBus;

public class Device8629SettingsFragment extends BaseFragment<FragmentDevice8629SettingsBinding> {

    private Activity8629ViewModel mViewModel;

    public static Device8629SettingsFragment newFragment() {
        return new Device8629SettingsFragment();
    }

    @Override
    public int getTitleBarId() {
        return 0;
    }

    @Override
    public FragmentDevice8629SettingsBinding createViewBinding(LayoutInflater inflater, ViewGroup parent) {
        return FragmentDevice8629SettingsBinding.inflate(inflater, parent, false);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        initViewModel();
    }

    @Override
    public void initView() {
        // The label shows the over-clock description resource wrapped in parentheses.
        binding.tv8629SettingsOverClock.setText("(" + getString(R.string.device_8629_over_clock_content) + ")");
    }

    @Override
    @SuppressLint("CheckResult")
    public void setListener() {
        // The cast requires the host activity to be a Device8629Activity; any other host would
        // throw ClassCastException on this click.
        rxClickById(R.id.iv_8629_settings_back).subscribe(o -> ((Device8629Activity) getActivity()).back());
        rxClickById(R.id.rl_8629_settings_name).subscribe(o -> editDeviceName());
        rxClickById(R.id.ll_settings_location).subscribe(o -> goToLocationPage());
        rxClickById(R.id.cv_settings_info).subscribe(o -> goToInfoPage());
        rxClickById(R.id.ll_settings_device_shared).subscribe(o -> goToSharedPage());
        rxClickById(R.id.tv_8629_settings_delete).subscribe(o -> deleteDevice());
        // The appointment list opens only while the appointment switch is on; when it is off,
        // showTimingLimitDialog shows a notice and returns true, so navigation stops here.
        rxClickById(R.id.ll_8629_settings_light_appoint).subscribe(o -> {
            if (showTimingLimitDialog(binding.swb8629SettingsLightAppoint.isChecked())) {
                return;
            }
            goToFragment(Device8629AppointsFragment.newInstance());
        });
        // Each user toggle is sent straight to the view model; both branches pass the same value
        // as isChecked.
        binding.swb8629SettingsOverClock.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                if (isChecked) {
                    mViewModel.updateBlejOverclock(true);
                } else {
                    mViewModel.updateBlejOverclock(false);
                }
            }
        });
        binding.swb8629SettingsLightAppoint.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                mViewModel.updateBlejSubIsOpen(isChecked);
            }
        });
    }

    private void initViewModel() {
        // Scoping the view model to the activity rather than this fragment gives every fragment of
        // the activity the same instance and data.
        mViewModel = new ViewModelProvider(activity).get(Activity8629ViewModel.class);
        mViewModel.getDeviceNameLiveData().observe(this, name -> binding.tv8629SettingsName.setText(name));
        // A false value is ignored; on success, a refresh event is posted for the homepage, then a
        // finish-type toast closes the activity from its callback.
        mViewModel.getDeviceDeleteLiveData().observe(this, delete -> {
            if (delete) {
                EventBus.getDefault().post(new String[]{"HomepageFragment.REFRESH_HOMEPAGE_DATA"});
                getUiDelegate().showToastDialog(getString(R.string.delete_device_success), ToastDialog.Type.FINISH, dialog -> activity.finish());
            }
        });
        mViewModel.getSettingsLiveData().observe(this, new Observer<Device8629SettingsBean>() {
            @Override
            public void onChanged(Device8629SettingsBean device8629SettingsBean) {
                setRelativeUi(device8629SettingsBean);
            }
        });
        // A non-empty shared id marks a device shared to this user, so the delete button becomes
        // "exit shared" and the sharing entry is hidden.
        if (!TextUtils.isEmpty(mViewModel.getDeviceInfo().getSharedId())) {
            binding.tv8629SettingsDelete.setText(getString(R.string.exit_shared));
            getUiDelegate().goneView(binding.llSettingsDeviceShared);
        }
    }

    private void setRelativeUi(Device8629SettingsBean deviceSettingsBean) {
        if (deviceSettingsBean == null) return;
        // A null sub list counts as zero appointments.
        int subCount = deviceSettingsBean.getSub() != null ? deviceSettingsBean.getSub().size() : 0;
        // Both flags are integers where only 1 means on; any other value leaves the switch
        // unchecked.
        binding.swb8629SettingsOverClock.setChecked(deviceSettingsBean.getOverclock() == 1, false);
        binding.swb8629SettingsLightAppoint.setChecked(deviceSettingsBean.getIsOpen() == 1, false);
        binding.tv8629SettingsLightAppointCount.setText(getString(R.string.format_count_reverse, String.valueOf(subCount)));
    }

    private void editDeviceName() {
        // Renaming is only offered for devices that are not shared; otherwise the tap does
        // nothing.
        if (!mViewModel.isNotSharedDevice()) {
            return;
        }
        // The dialog is prefilled with the name currently shown, which comes from the name
        // LiveData.
        new InputDialog.InputDialogBuilder(activity)
                .setTitle(getString(R.string.dialog_title_input_device_name))
                .setInputText(binding.tv8629SettingsName.getText().toString())
                .setConfirmText(getString(R.string.dialog_confirm))
                .setCancelText(getString(R.string.dialog_cancel))
                .setListener(new InputDialog.InputDialogListener() {
                    @Override
                    public void onCancel(Dialog dialog) {
                    }

                    @Override
                    public void onConfirm(Dialog dialog, String inputText) {
                        // Empty input shows a warning and sends nothing.
                        if (TextUtils.isEmpty(inputText)) {
                            getUiDelegate().showToastDialog(getString(R.string.device_name_null), ToastDialog.Type.WARN);
                            return;
                        }
                        // The rename is sent only when a device id is known, with an empty string
                        // as the second argument; the new name reaches the screen later through
                        // the name observer.
                        if (!TextUtils.isEmpty(mViewModel.getDeviceId())) {
                            mViewModel.updateDeviceName(inputText, "");
                        }
                    }
                })
                .show();
    }

    /**
     * Passes the home id, device id, MAC address and shared id under plain string keys.
     */
    private void goToLocationPage() {
        Bundle bundle = new Bundle();
        bundle.putString("homeId", mViewModel.getDeviceInfo().getHomeId());
        bundle.putString("deviceId", mViewModel.getDeviceId());
        bundle.putString("btAddress", mViewModel.getDeviceMac());
        bundle.putString("sharedId", mViewModel.getDeviceInfo().getSharedId());
        startActivity(SingleDeviceLocationActivity.class, bundle);
    }

    private void goToInfoPage() {
        Bundle bundle = new Bundle();
        bundle.putString("deviceTypeId", mViewModel.getDeviceTypeId());
        startActivity(DeviceTypeInfoActivity.class, bundle);
    }

    /**
     * Nothing opens when the device id is empty; the device name becomes the page title.
     */
    private void goToSharedPage() {
        String title = mViewModel.getDeviceInfo().getDeviceName();
        String id = mViewModel.getDeviceId();
        if (!TextUtils.isEmpty(id)) {
            Intent intent = new Intent(getContext(), SharedUserManageActivity.class);
            intent.putExtra("ACTIVITY_SHARED_USER_MANAGE_TITLE", title);
            intent.putExtra("ACTIVITY_SHARED_USER_MANAGE_ID", id);
            startActivity(intent);
        }
    }

    /**
     * Deletion runs only after the user confirms and when a device id exists; its outcome arrives
     * through the delete LiveData observer in initViewModel.
     */
    private void deleteDevice() {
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
     * Returns true only when it has shown the blocking notice: the switch is off and the host is a
     * BaseActivity. If the host is not a BaseActivity, it returns false and navigation goes ahead
     * even with the switch off. The cancel text is set empty, and only cancel dismisses the dialog
     * explicitly.
     */
    private boolean showTimingLimitDialog(boolean isOpen) {
        if (!isOpen && (getActivity() instanceof BaseActivity)) {
            new ConfirmDialog.Builder((BaseActivity) getActivity())
                    .setMessage(getString(R.string.timing_limit_tips))
                    .setConfirmText(getString(R.string.permission_disagree_confirm)).setCancelText("")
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
     * add rather than replace keeps this settings fragment under the new one in fl_device_8629,
     * and no back-stack entry is recorded in this transaction.
     */
    private void goToFragment(Fragment fragment) {
        getParentFragmentManager().beginTransaction()
                .setCustomAnimations(R.anim.fragment_translate_into, R.anim.fragment_translate_out)
                .add(R.id.fl_device_8629, fragment)
                .commit();
    }
}
