/*
 * Settings screen for one kind of device: it shows the device name and a low-humidity alarm (an
 * on/off switch plus a percentage threshold) and lets the user rename, delete or leave, and open
 * related pages. It reads and writes through a view model shared with the host activity. Three
 * LiveData streams feed it: the name, a delete result and the setting data. The switch and the
 * seek bar each send the alarm flag and the threshold together in one view model call, so the
 * device always gets a matching pair.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp8611;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.bean.Query8611SettingBean;
import com.pritarel.smarthome.core.commons.base.BaseFragment;
import com.pritarel.smarthome.core.databinding.FragmentDevice8611SettingsBinding;
import com.pritarel.smarthome.core.ui.home.activity.wp8611.Device8611IntelControlActivity;
import com.pritarel.smarthome.core.ui.home.activity.wp8611.Device8611RecognizePlantsActivity;
import com.pritarel.smarthome.core.ui.info.activity.DeviceTypeInfoActivity;
import com.pritarel.smarthome.core.ui.share.activity.SharedUserManageActivity;
import com.pritarel.smarthome.core.ui.share.activity.SingleDeviceLocationActivity;
import com.pritarel.smarthome.core.view.SwitchButton;
import com.pritarel.smarthome.core.view.dialog.ToastDialog;
import com.pritarel.smarthome.core.view.dialog.InputDialog;
import com.pritarel.smarthome.core.view.dialog.ConfirmDialog;
import com.pritarel.smarthome.core.viewmodel.wp8611.Activity8611ViewModel;
import com.xw.repo.BubbleSeekBar;

import java.text.MessageFormat;

import org.greenrobot.eventbus.EventBus;

@SuppressLint("NonConstantResourceId")
public class Device8611SettingsFragment extends BaseFragment<FragmentDevice8611SettingsBinding> {

    /**
     * Assigned in initData; the click and change handlers registered in setListener read it, so it
     * must be set before any user input arrives.
     */
    private Activity8611ViewModel mViewModel;

    public static Device8611SettingsFragment newFragment() {
        return new Device8611SettingsFragment();
    }

    @Override
    public FragmentDevice8611SettingsBinding createViewBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentDevice8611SettingsBinding.inflate(inflater, container, false);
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
    }

    private void initViewModel() {
        // Scoping the provider to the activity returns the activity's existing instance, so the
        // device id, MAC and info already held there are visible to this fragment.
        mViewModel = new ViewModelProvider(getActivity()).get(Activity8611ViewModel.class);
        mViewModel.getDeviceNameLiveData().observe(this, deviceName -> binding.tv8611SettingsDeviceName.setText(deviceName));
        mViewModel.getDeviceDeleteLiveData().observe(this, new Observer<Boolean>() {

            // Passed as the toast's callback; it ignores the dialog and closes the whole host
            // activity, since the device no longer exists.
            private void finishAfterDelete(DialogInterface dialog) {
                activity.finish();
            }

            @Override
            public void onChanged(Boolean isDelete) {
                // Only a true result acts; false leaves the screen as it is.
                if (isDelete) {
                    // 刷新首页数据
                    EventBus.getDefault().post(new String[]{"HomepageFragment.REFRESH_HOMEPAGE_DATA"});
                    // The FINISH toast runs finishAfterDelete, so the page closes only after the
                    // success message is handled.
                    getUiDelegate().showToastDialog(getString(R.string.delete_device_success), ToastDialog.Type.FINISH, this::finishAfterDelete);
                }
            }
        });
        mViewModel.getSettingPageDataLiveData().observe(this, new Observer<Query8611SettingBean>() {
            @Override
            public void onChanged(Query8611SettingBean bean) {
                setViews(bean);
            }
        });
        // 是否是分享的设备
        if (!TextUtils.isEmpty(mViewModel.getDeviceInfo().getSharedFrom())) {
            // A shared device reuses the same button and the same deleteDevice handler; only the
            // label changes to the exit-sharing text.
            binding.tv8611SettingsDeleteDevice.setText(getString(R.string.exit_shared));
            getUiDelegate().showView(binding.llSettingsDeviceShared);
        }
    }

    private void setViews(Query8611SettingBean bean) {
        if (bean == null) {
            return;
        }
        // Empty fields keep these defaults, so a bean with no alarm data shows the switch off and
        // the threshold at 0%.
        boolean humidityLow = false;
        if (!TextUtils.isEmpty(bean.getIsHumAlarm())) {
            // Only the string "1" turns the alarm on; "0" or any other number leaves it off.
            humidityLow = Integer.parseInt(bean.getIsHumAlarm()) == 1 ? true : false;
        }
        int lowHumidity = 0;
        if (!TextUtils.isEmpty(bean.getHumAlarmValue())) {
            // The cast truncates toward zero, e.g. "35.8" becomes 35, which then drives the seek
            // bar, the switch label and the "35%" text.
            lowHumidity = (int) Float.parseFloat(bean.getHumAlarmValue());
        }
        binding.bsk8611SettingsThreshold.setProgress(lowHumidity);
        binding.sb8611HumidityLow.setChecked(humidityLow, false);
        binding.tv8611SettingsThresholdValue.setText(MessageFormat.format("{0}%", lowHumidity));
    }

    /**
     * The Disposables returned by subscribe are not kept, hence the suppressed lint check.
     */
    @SuppressLint("CheckResult")
    @Override
    public void setListener() {
        rxClickById(R.id.ll_location_settings).subscribe(o -> goToLocationPage());
        rxClickById(R.id.cv_info_settings).subscribe(o -> goToInfoPage());
        rxClickById(R.id.ll_settings_device_shared).subscribe(o -> goToSharedPage());
        rxClickById(binding.cv8611SettingsDeviceName).subscribe(o -> editDeviceName());
        rxClickById(binding.tv8611SettingsDeleteDevice).subscribe(o -> deleteDevice());
        // Open the intelligent control page
        rxClickById(binding.cv8611SettingsIntelligent).subscribe(o -> {
            Bundle bundle = new Bundle();
            // The device MAC is passed under the key "btAddress".
            bundle.putString("deviceId", mViewModel.getDeviceId());
            bundle.putString("btAddress", mViewModel.getDeviceMac());
            Intent intent = new Intent(activity, Device8611IntelControlActivity.class);
            intent.putExtras(bundle);
            startActivity(intent);
        });
        // Open the plant recognition page
        rxClickById(R.id.cv_8611_settings_plant_set).subscribe(o -> {
            Bundle bundle = new Bundle();
            bundle.putString("deviceId", mViewModel.getDeviceId());
            Intent intent = new Intent(activity, Device8611RecognizePlantsActivity.class);
            intent.putExtras(bundle);
            startActivity(intent);
        });
        binding.sb8611HumidityLow.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton buttonView, boolean isChecked) {
                // Toggling sends the new flag (1 on, 0 off) together with whatever threshold the
                // seek bar shows now, e.g. on at 40 sends (1, "40").
                int start = isChecked ? 1 : 0;
                mViewModel.updateHyHumidityOperation(start, String.valueOf(binding.bsk8611SettingsThreshold.getProgress()) );
            }
        });

        binding.bsk8611SettingsThreshold.setOnProgressChangedListener(new BubbleSeekBar.OnProgressChangedListener() {
            // Remembers whether the latest progress change came from a touch, so the action-up
            // callback knows whether to send an update.
            private boolean fromUser;

            @Override
            public void onProgressChanged(final BubbleSeekBar bubbleSeekBar, int progress, float progressFloat, boolean fromUser) {
                this.fromUser = fromUser;
                if (fromUser) {
                    // Only drags update the label live; values set in code are labelled by
                    // setViews itself.
                    binding.tv8611SettingsThresholdValue.setText(MessageFormat.format("{0}%", String.valueOf(progress)));
                }
            }

            @Override
            public void getProgressOnFinally(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat, boolean fromUser) { }

            @Override
            public void getProgressOnActionUp(final BubbleSeekBar bubbleSeekBar, int progress, float progressFloat) {
                if (fromUser) {
                    // Cleared so that a later action-up with no drag before it sends nothing.
                    fromUser = false;
                    // The new threshold goes out paired with the switch's current state, e.g.
                    // switch off and released at 55 sends (0, "55").
                    int start = binding.sb8611HumidityLow.isChecked() ? 1 : 0;
                    mViewModel.updateHyHumidityOperation(start, String.valueOf(progress));
                }
            }
        });
    }

    private void editDeviceName() {
        // Shared devices cannot be renamed; the tap is ignored with no message.
        if (!mViewModel.isNotSharedDevice()) {
            return;
        }
        new InputDialog.InputDialogBuilder(activity)
                .setTitle(getString(R.string.dialog_title_input_device_name))
                .setContent(binding.tv8611SettingsDeviceName.getText().toString())
                .setConfirmText(getString(R.string.dialog_confirm))
                .setCancelText(getString(R.string.dialog_cancel))
                .setListener(new InputDialog.InputDialogListener() {
                    @Override
                    public void onCancel(Dialog dialog) {
                    }

                    @Override
                    public void onConfirm(Dialog dialog, String content) {
                        // Only a zero-length name is rejected; a name made only of spaces passes
                        // this check.
                        if (TextUtils.isEmpty(content)) {
                            getUiDelegate().showToastDialog(getString(R.string.device_name_null), ToastDialog.Type.WARN);
                            return;
                        }
                        if (!TextUtils.isEmpty(mViewModel.getDeviceId())) {
                            // The label is not changed here; it changes only through the
                            // device-name LiveData observed in initViewModel.
                            mViewModel.updateDeviceName(content, "");
                        }
                    }
                }).show();
    }

    private void deleteDevice() {
        new ConfirmDialog.Builder(activity)
                .setTitle(getString(R.string.dialog_title_prompt))
                .setMessage(getString(R.string.confirm_delete_device))
                .setConfirmText(getString(R.string.dialog_confirm))
                .setCancelText(getString(R.string.dialog_cancel))
                .setListener(new ConfirmDialog.ConfirmDialogListener() {
                    @Override
                    public void onCancel(Dialog dialog) {
                    }

                    @Override
                    public void onConfirm(Dialog dialog) {
                        // The outcome comes back through the delete LiveData observer, which shows
                        // the toast and closes the activity.
                        if (!TextUtils.isEmpty(mViewModel.getDeviceId())) {
                            mViewModel.deleteEquipment();
                        }
                    }
                }).show();
    }



    private void goToInfoPage() {
        Bundle bundle = new Bundle();
        // The info page is keyed by device type id, not by this device's id.
        bundle.putString("deviceTypeId", mViewModel.getDeviceTypeId());
        startActivity(DeviceTypeInfoActivity.class, bundle);
    }

    private void goToSharedPage() {
        // The page title comes from the stored device info, not from the name label on screen.
        String title = mViewModel.getDeviceInfo().getDeviceName();
        String id = mViewModel.getDeviceId();
        // Without a device id the tap does nothing.
        if (!TextUtils.isEmpty(id)) {
            Intent intent = new Intent(getContext(), SharedUserManageActivity.class);
            intent.putExtra("ACTIVITY_SHARED_USER_MANAGE_TITLE", title);
            intent.putExtra("ACTIVITY_SHARED_USER_MANAGE_ID", id);
            startActivity(intent);
        }
    }


    private void goToLocationPage() {
        Bundle bundle = new Bundle();
        // homeId takes the device info's shared-owner value and sharedId its shared-from value, so
        // the location page gets the sharing details along with the device id and MAC.
        bundle.putString("homeId", mViewModel.getDeviceInfo().getSharedOwner());
        bundle.putString("deviceId", mViewModel.getDeviceId());
        bundle.putString("btAddress", mViewModel.getDeviceMac());
        bundle.putString("sharedId", mViewModel.getDeviceInfo().getSharedFrom());
        startActivity(SingleDeviceLocationActivity.class, bundle);
    }


}
