/*
 * Settings screen for the same device, sharing the activity-scoped Activity3912ViewModel with the
 * realtime screen. initData subscribes to the device name, the rename state, the delete result and
 * the settings LiveData, reads the settings once, and builds a 1 to 60 picker for the single start
 * time. The settings are read again each time the fragment is shown. Rename, delete, start time,
 * the overall timing switch, the timing list, device info and location are handled through the
 * view model or by starting another screen. Commands that return false are reported by
 * sendResultTip as no device connected.
 */
package com.pritarel.smarthome.ui.home.fragment.wp3912;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;

import com.pritarel.smarthome.R;
import com.pritarel.smarthome.bean.Query3912SettingBean;
import com.pritarel.smarthome.commons.base.BaseActivity;
import com.pritarel.smarthome.commons.base.BaseFragment;
import com.pritarel.smarthome.ui.info.activity.DeviceTypeInfoActivity;
import com.pritarel.smarthome.ui.share.activity.SingleDeviceLocationActivity;
import com.pritarel.smarthome.view.SwitchButton;
import com.pritarel.smarthome.view.dialog.ToastDialog;
import com.pritarel.smarthome.view.dialog.InputDialog;
import com.pritarel.smarthome.view.dialog.ConfirmDialog;
import com.pritarel.smarthome.viewmodel.livedata.LiveDataWithState;
import com.pritarel.smarthome.viewmodel.wp3912.Activity3912ViewModel;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

@SuppressLint("NonConstantResourceId")
public class Device3912SettingsFragment extends BaseFragment {

    @BindView(R.id.tv_3912_settings_device_name)
    TextView mTv3912SettingsDeviceName;

    @BindView(R.id.cv_3912_settings_single_times)
    View mCv3912SettingsSingleTimes;
    @BindView(R.id.cv_3912_settings_info)
    View mCv3912SettingsInfo;
    @BindView(R.id.tv_3912_settings_timing_work_num)
    TextView mTvTimingSettingCount;
    @BindView(R.id.tv_3912_settings_single_times)
    TextView mTvStartSingleTime;
    @BindView(R.id.cv_3912_settings_reverse)
    View mCv3912SettingsReverse;

    @BindView(R.id.swb_3912_total_setting_timing)
    SwitchButton mSwb3912TotalTiming;
    @BindView(R.id.tv_3912_settings_delete_device)
    View mTv3912SettingsDeleteDevice;

    @BindView(R.id.ll_3912_location_manager)
    View mLl3911LocationManager;

    private Activity3912ViewModel mViewModel;

    /**
     * Holds the values 1 to 60 in order, so picker index i stands for the value i+1. It is filled
     * by initPickViewRelative.
     */
    private final List<Integer> mStartSecondsList = new ArrayList<>();
    private OptionsPickerView<Integer> mStartTimeLengthPickerView;

    public static Device3912SettingsFragment newFragment() {
        return new Device3912SettingsFragment();
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        initViewModel();
        initPickViewRelative();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // The settings are re-read each time the fragment becomes visible again, so the views
        // follow the device's current settings rather than the first read.
        if (!hidden) {
            mViewModel.readDeviceSettings();
        }
    }

    @SuppressLint("CheckResult")
    @Override
    public void setListener() {
        mLl3911LocationManager.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                // SingleDeviceLocationActivity receives the home id, device id and device MAC
                // under these keys. getDeviceInfo must return non-null at this point.
                bundle.putString("homeId",mViewModel.getDeviceInfo().getHomeId());
                bundle.putString("deviceId",mViewModel.getDeviceId());
                bundle.putString("btAddress",mViewModel.getDeviceMac());
                startActivity(SingleDeviceLocationActivity.class,bundle);
            }
        });
        mCv3912SettingsInfo.setOnClickListener(this::onDeviceInfoClick);
        mTv3912SettingsDeleteDevice.setOnClickListener(this::onDeleteDeviceClick);
        mTv3912SettingsDeviceName.setOnClickListener(this::onDeviceNameClick);
        rxClickById(mTvTimingSettingCount).D5(this::onTimingClick);
        mCv3912SettingsSingleTimes.setOnClickListener(this::onSingleTimesClick);
        // Each toggle sends the new state to the view model, and a false result shows the
        // no-device toast.
        mSwb3912TotalTiming.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton sb, boolean b) {
                sendResultTip(mViewModel.controlTimingTotalSwitch(b));
            }
        });
    }

    @Override
    public void handleMessage(Message msg) {

    }

    private void showDeviceName(String deviceName) {
        mTv3912SettingsDeviceName.setText(deviceName);
    }

    private void editDeviceName() {
        // The dialog is prefilled with the shown name. Empty input is rejected with a warning, and
        // a rename is sent only when the view model has a device id.
        InputDialog.InputDialogBuilder builder = new InputDialog.InputDialogBuilder(activity);
        builder.setInputTitle(getString(R.string.dialog_title_input_device_name))
                .setInputText(mTv3912SettingsDeviceName.getText().toString())
                .setConfirmText(getString(R.string.dialog_confirm))
                .setCancelText(getString(R.string.dialog_cancel))
                .setInputListener(new InputDialog.BaseInputDialogListener() {
                    @Override
                    public void onConfirm(Dialog dialog, String deviceName) {
                        if (TextUtils.isEmpty(deviceName)) {
                            getUiDelegate().showToastDialog(getString(R.string.device_name_null), ToastDialog.Type.WARN);
                            return;
                        }
                        if (!TextUtils.isEmpty(mViewModel.getDeviceId())) {
                            mViewModel.updateDeviceName(deviceName, "");
                        }
                    }

                    @Override
                    public void onCancel(Dialog dialog) {

                    }
                })
                .show();
    }

    /**
     * Reacts to the state LiveData of the device name, and only Success leads to the homepage
     * refresh call and the success dialog.
     */
    private void onDeviceNameUpdated(LiveDataWithState.State state) {
        if (LiveDataWithState.State.Success == state) {
            EventBus.getDefault().q(new String[]{"HomepageFragment.REFRESH_HOMEPAGE_DATA"});
            getUiDelegate().showToastDialog(getString(R.string.update_device_success), ToastDialog.Type.FINISH);
        }
    }

    private void deleteDevice() {
        ConfirmDialog.ConfirmDialogBuilder builder = new ConfirmDialog.ConfirmDialogBuilder(activity);
        builder.setTitle(getString(R.string.dialog_title_prompt))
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

    private void onDeviceDeleted(Boolean success) {
        // The unboxed result must not be null. On success, the activity finishes only after the
        // toast dialog calls back through onDeleteConfirmed.
        if (success) {
            EventBus.getDefault().q(new String[]{"HomepageFragment.REFRESH_HOMEPAGE_DATA"});
            getUiDelegate().showToastDialogWithCallback(getString(R.string.delete_device_success), ToastDialog.Type.FINISH, this::onDeleteConfirmed);
        }
    }

    private void onTimingClick(Object ign) throws Exception {
        // With the overall timing switch off, the limit dialog is shown and the timing list does
        // not open.
        if (showTimingLimitDialog(mSwb3912TotalTiming.isSwitchChecked())) {
            return;
        }
        // The timing list is added into fl_top_layout of the parent fragment manager with slide
        // animations. It is added on top of the current content rather than replacing it, and no
        // back stack entry is made.
        getParentFragmentManager().beginTransaction()
                .setCustomAnimations(R.anim.fragment_translate_into, R.anim.fragment_translate_out)
                .add(R.id.fl_top_layout, Device3912TimingListFragment.newFragment())
                .commit();
    }

    private void onSingleTimesClick(View v) {
        showStartLengthDialog();
    }


    private void onDeleteConfirmed(DialogInterface dialog) {
        activity.finish();
    }

    private void onDeleteDeviceClick(View v) {
        deleteDevice();
    }

    private void onDeviceNameClick(View v) {
        editDeviceName();
    }

    private void onDeviceInfoClick(View v) {
        Bundle bundle = new Bundle();
        bundle.putString("deviceTypeId", mViewModel.getDeviceTypeId());
        startActivity(DeviceTypeInfoActivity.class, bundle);
    }

    private void initPickViewRelative() {
        // Filled once per initData call; the picker takes this same list as its options.
        for (int i = 1; i <= 60; i++) {
            mStartSecondsList.add(i);
        }

        mStartTimeLengthPickerView = new OptionsPickerBuilder(getActivity(), new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // The text is set before the command is sent, so it shows the picked value even
                // when the command fails. For example, index 9 writes "10" and sends 10.
                mTvStartSingleTime.setText(String.valueOf(mStartSecondsList.get(options1)));
                sendResultTip(mViewModel.controlOzoneStartTime(mStartSecondsList.get(options1)));
            }
        })
                .c(true)
                .build();
        mStartTimeLengthPickerView.setPicker(mStartSecondsList);
    }

    private void initViewModel() {
        mViewModel = new ViewModelProvider(activity).get(Activity3912ViewModel.class);
        mViewModel.getDeviceNameLiveData().observe(this, this::showDeviceName);

        mViewModel.getDeviceDeleteLiveData().observe(this, this::onDeviceDeleted);

        mViewModel.getDeviceNameLiveData().getStateLiveData().observe(this, this::onDeviceNameUpdated);

        mViewModel.getSettingsLiveData().observe(this, new Observer<Query3912SettingBean>() {

            private void applySettings(Query3912SettingBean info) {
                setViewStatusBySettings(info);
            }

            @Override
            public void onChanged(Query3912SettingBean info) {
                // Applying the settings is deferred through the message handler instead of
                // touching the views inside onChanged.
                getMessageHandler().runTask(() -> applySettings(info));
            }
        });

        mViewModel.readDeviceSettings();
    }


    // 总定时开关关闭时弹出定时上限提示，已弹出则返回 true
    private boolean showTimingLimitDialog(boolean isSwitchOpen) {
        // Returning false lets onTimingClick go on to open the list. This happens when the switch
        // is on, or when the host is not a BaseActivity, in which case no dialog can be built.
        if (isSwitchOpen || !(getActivity() instanceof BaseActivity)) {
            return false;
        }
        new ConfirmDialog.ConfirmDialogBuilder((BaseActivity) getActivity())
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
        // Returning true tells the caller that the dialog was shown and that it must stop.
        return true;
    }

    private void sendResultTip(boolean success) {
        if (!success) {
            getUiDelegate().showToast(getString(R.string.no_device_connected));
        }
    }

    private void setViewStatusBySettings(Query3912SettingBean info) {
        // A null bean leaves all views as they are.
        if (info == null) {
            return;
        }
        mTvStartSingleTime.setText(String.valueOf(info.getStartTime()));
        // A nonzero isOpen shows the switch as checked.
        mSwb3912TotalTiming.setChecked(info.getIsOpen() != 0, false);
        // The count shown is the number of entries in getTimingList, which must be non-null.
        mTvTimingSettingCount.setText(getString(R.string.format_count_reverse, String.valueOf(info.getTimingList().size())));
    }

    private void showStartLengthDialog() {
        // The picker row matching the shown value is preselected. For example, "15" gives
        // indexOf(15) = 14. Text that is not a number, or lies outside 1 to 60, keeps the previous
        // selection.
        if (!TextUtils.isEmpty(mTvStartSingleTime.getText())) {
            int index;
            try {
                index = mStartSecondsList.indexOf(Integer.parseInt(mTvStartSingleTime.getText().toString()));
                if (index != -1) {
                    mStartTimeLengthPickerView.setSelectOptions(index);
                }
            } catch (NumberFormatException e) {
            }
        }
        mStartTimeLengthPickerView.x();
    }

    @Override
    public int getTitleBarId() {
        return 0;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_device_3912_settings;
    }
}
