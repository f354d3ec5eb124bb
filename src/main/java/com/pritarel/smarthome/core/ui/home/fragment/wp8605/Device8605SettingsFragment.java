/*
 * Settings screen for one device that shows and edits its timing settings, name and sharing
 * through a view model it shares with the host activity. initData reads the left/right type from
 * the arguments, then initViewModel wires LiveData observers that push the device name, the delete
 * result, the rename state and the queried settings bean into the views. Switch toggles and the
 * single-time input change the cached mSettingBean and send the whole bean back through the view
 * model together with mLeftRightType. Each settings bean that arrives replaces that cache, so
 * later edits build on the latest query result.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp8605;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.bean.Query8605SettingBean;
import com.pritarel.smarthome.core.commons.base.BaseActivity;
import com.pritarel.smarthome.core.commons.base.BaseFragment;
import com.pritarel.smarthome.core.databinding.FragmentDevice8605SettingsBinding;
import com.pritarel.smarthome.core.ui.info.activity.DeviceTypeInfoActivity;
import com.pritarel.smarthome.core.ui.share.activity.SharedUserManageActivity;
import com.pritarel.smarthome.core.ui.share.activity.SingleDeviceLocationActivity;
import com.pritarel.smarthome.core.view.SwitchButton;
import com.pritarel.smarthome.core.view.dialog.ConfirmDialog;
import com.pritarel.smarthome.core.view.dialog.InputDialog;
import com.pritarel.smarthome.core.view.dialog.ToastDialog;
import com.pritarel.smarthome.core.viewmodel.livedata.LiveDataWithState;
import com.pritarel.smarthome.core.viewmodel.wp8605.Activity8605ViewModel;

import org.greenrobot.eventbus.EventBus;

@SuppressLint("NonConstantResourceId")
public class Device8605SettingsFragment extends BaseFragment<FragmentDevice8605SettingsBinding> {
    /**
     * Bundle key for the left/right type; newFragment writes it and initData reads it.
     */
    private static final String ARG_8605_LEFT_RIGHT_TYPE = "ARG_8605_LEFT_RIGHT_TYPE";

    /**
     * Obtained with the activity as owner, so sibling fragments of the same activity get this same
     * instance and its LiveData.
     */
    Activity8605ViewModel mViewModel;
    /**
     * Starts as an empty bean so the switch and input handlers have an object to change before the
     * first query result arrives. setViewSettingsStatus replaces it with each non-null result.
     */
    private Query8605SettingBean mSettingBean = new Query8605SettingBean();
    /**
     * Read from the arguments in initData, with 0 when the key is absent. It is passed with every
     * settings update.
     */
    private int mLeftRightType;

    /**
     * Keeps the type in the fragment arguments rather than a field, so it is restored when the
     * system recreates the fragment.
     */
    public static Device8605SettingsFragment newFragment(int leftRightType) {
        Bundle args = new Bundle();
        args.putInt(ARG_8605_LEFT_RIGHT_TYPE, leftRightType);
        Device8605SettingsFragment fragment = new Device8605SettingsFragment();
        fragment.setArguments(args);
        return fragment;
    }


    /**
     * Asks for confirmation first. On confirm, deletion is requested only when a device id exists.
     * The outcome comes back through the delete LiveData observed in initViewModel.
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
                }).show();
    }


    /**
     * Returns at once for shared devices, so their name cannot be edited here. The dialog is
     * prefilled with the shown name. Empty input only shows a warning, and the new name reaches
     * the screen through the name LiveData observer.
     */
    private void editDeviceName() {
        if (!mViewModel.isNotSharedDevice()) {
            return;
        }
        new InputDialog.InputDialogBuilder(activity)
                .setTitle(getString(R.string.dialog_title_input_device_name))
                .setInputText(binding.tv8605WifiSettingsDeviceName.getText().toString())
                .setConfirmText(getString(R.string.dialog_confirm))
                .setCancelText(getString(R.string.dialog_cancel))
                .setListener(new InputDialog.InputDialogListener() {
                    @Override
                    public void onCancel(Dialog dialog) {

                    }

                    @Override
                    public void onConfirm(Dialog dialog, String text) {
                        if (!TextUtils.isEmpty(text)) {
                            if (!TextUtils.isEmpty(mViewModel.getDeviceId())) {
                                mViewModel.updateDeviceName(text, "");
                            }
                        } else {
                            getUiDelegate().showToastDialog(getString(R.string.device_name_null), ToastDialog.Type.WARN);
                        }
                    }
                }).show();
    }

    /**
     * The device MAC is passed under the "btAddress" key, next to the home, device and shared ids.
     */
    private void goToLocationManager() {
        Bundle bundle = new Bundle();
        bundle.putString("homeId", mViewModel.getDeviceInfo().getHomeId());
        bundle.putString("deviceId", mViewModel.getDeviceId());
        bundle.putString("btAddress", mViewModel.getDeviceMac());
        bundle.putString("sharedId", mViewModel.getDeviceInfo().getSharedId());
        startActivity(SingleDeviceLocationActivity.class, bundle);
    }


    /**
     * Nothing opens when the device id is empty.
     */
    private void goToSharedDevice() {
        String devName = mViewModel.getDeviceInfo().getDeviceName();
        String deviceId = mViewModel.getDeviceId();
        if (!TextUtils.isEmpty(deviceId)) {
            Intent intent = new Intent(getContext(), SharedUserManageActivity.class);
            intent.putExtra("ACTIVITY_SHARED_USER_MANAGE_TITLE", devName);
            intent.putExtra("ACTIVITY_SHARED_USER_MANAGE_ID", deviceId);
            startActivity(intent);
        }
    }

    /**
     * Every observer uses this fragment as lifecycle owner, so callbacks stop when the fragment is
     * destroyed. Reading the device info at the end needs the view model to already hold it.
     */
    private void initViewModel() {
        mViewModel = new ViewModelProvider(activity)
                .get(Activity8605ViewModel.class);

        mViewModel.getDeviceNameLiveData().observe(this, name ->
                binding.tv8605WifiSettingsDeviceName.setText(name)
        );

        mViewModel.getDeviceDeleteLiveData().observe(this, new Observer<Boolean>() {
            // Passed to the success toast as its callback, so the activity closes only when that
            // callback runs, not at once.
            private void finishActivity(DialogInterface dialog) {
                activity.finish();
            }

            @Override
            public void onChanged(Boolean deleted) {
                if (deleted) {
                    // Posts a one-element string array on the default EventBus as the signal for
                    // subscribers to reload homepage data.
                    EventBus.getDefault().post(new String[]{"HomepageFragment.REFRESH_HOMEPAGE_DATA"});
                    getUiDelegate().showToastDialog(
                            getString(R.string.delete_device_success),
                            ToastDialog.Type.FINISH,
                            this::finishActivity);
                }
            }
        });

        // Rename success is taken from the state LiveData, not from the name value. A name set any
        // other way therefore updates the text without showing the success toast.
        mViewModel.getDeviceNameLiveData().getStateLiveData().observe(this, new Observer<LiveDataWithState.State>() {
            @Override
            public void onChanged(LiveDataWithState.State state) {
                if (LiveDataWithState.State.SUCCESS == state) {
                    EventBus.getDefault().post(new String[]{"HomepageFragment.REFRESH_HOMEPAGE_DATA"});
                    getUiDelegate().showToastDialog(
                            getString(R.string.update_device_success),
                            ToastDialog.Type.FINISH);
                }
            }
        });
        mViewModel.getQuerySettingLiveData().observe(this, new Observer<Query8605SettingBean>() {
            @Override
            public void onChanged(Query8605SettingBean bean) {
                setViewSettingsStatus(bean);
            }
        });
        //非自己的设备
        if (!TextUtils.isEmpty(mViewModel.getDeviceInfo().getSharedId())) {
            // For a shared device the delete entry is relabelled to the exit-sharing text and the
            // sharing entry is hidden. Tapping it still runs deleteDevice.
            binding.tv8605WifiSettingsDelete.setText(getString(R.string.exit_shared));
            getUiDelegate().hideView(binding.llSettingsDeviceShared);
        }
    }

    /**
     * A null bean is ignored and the previous cache and views stay. The appointment count depends
     * on the mode. Wi-Fi devices count the list entries, 0 when the list is null, and other
     * devices use the count field. For example, a Wi-Fi device with 3 entries shows "3" in the
     * reverse-count text.
     */
    private void setViewSettingsStatus(Query8605SettingBean bean) {
        if (null != bean) {
            mSettingBean = bean;
            int appointNum = 0;
            if (mViewModel.isWifiModeDevice()) {
                appointNum = null == bean.getlBllw() ? 0 : bean.getlBllw().size();
            } else {
                appointNum = bean.getlAppointNum();
            }
            //一次性定时
            binding.tv8605WifiSettingsSingleTimes.setText(String.valueOf(bean.getlStartTime()));
            // Any non-zero flag counts as on, so 2 also checks the switch.
            binding.swb8605WifiSingleTimes.setChecked(0 != bean.getlStartTimeIsOpen(), false);
            //反转预约
            binding.tv8605WifiSettingsReverseCount
                    .setText(getString(R.string.format_count_reverse, String.valueOf(appointNum)));
            //总开关
            binding.swb8605WifiTotalSettingTiming.setChecked("1".equals(bean.getlIsOpen()), false);
        }
    }

    /**
     * Numeric input prefilled with the shown value. On confirm, values below 1 are raised to 1, so
     * "0" sends 1. Empty text or a number too large for int throws NumberFormatException and is
     * dropped, so no update is sent.
     */
    private void showSingleTimesInput() {
        new InputDialog.InputDialogBuilder(activity)
                .setTitle(getString(R.string.timing_disinfection_function_single_start_time_min))
                .setInputText(binding.tv8605WifiSettingsSingleTimes.getText().toString())
                .setInputType(InputType.TYPE_CLASS_NUMBER)
                .setConfirmText(getString(R.string.dialog_confirm))
                .setCancelText(getString(R.string.dialog_cancel))
                .setListener(new InputDialog.InputDialogListener() {
                    @Override
                    public void onCancel(Dialog dialog) {

                    }

                    @Override
                    public void onConfirm(Dialog dialog, String text) {
                        try {
                            int time = Integer.parseInt(text);
                            if (1 > time) {
                                time = 1;
                            }
                            mSettingBean.setlStartTime(time);
                            mViewModel.updateBllwStartTime(mSettingBean, mLeftRightType);

                        } catch (NumberFormatException e) {

                        }
                    }
                }).show();
    }

    /**
     * Returns true only when it showed the limit dialog, telling the caller to stop. It returns
     * false, with no dialog, when the given switch is on or the host is not a BaseActivity. The
     * cancel text is empty, and cancel just dismisses.
     */
    private boolean showTimingLimitDialog(boolean isSingleTimesOpen) {
        if (isSingleTimesOpen || !(getActivity() instanceof BaseActivity)) {
            return false;
        }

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
                }).show();

        return true;
    }

    @Override
    public FragmentDevice8605SettingsBinding createViewBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentDevice8605SettingsBinding.inflate(inflater, container, false);
    }

    @Override
    public int getTitleBarId() {
        return 0;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // With no arguments, mLeftRightType keeps its default of 0.
        if (getArguments() != null) {
            mLeftRightType = getArguments().getInt(ARG_8605_LEFT_RIGHT_TYPE, 0);
        }

        // Runs after the type is read so the observers and later updates see it.
        initViewModel();
    }

    @Override
    public void initView() {
        hideProductInfo(binding.cv8605WifiSettingsInfo);
    }

    @SuppressLint("CheckResult")
    @Override
    public void setListener() {
        rxClickById(R.id.ll_settings_device_shared).subscribe(o ->
                goToSharedDevice()
        );

        binding.ll8605LocationManager.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goToLocationManager();
            }
        });

        binding.cv8605WifiSettingsInfo.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putString("deviceTypeId", mViewModel.getDeviceTypeId());
            startActivity(DeviceTypeInfoActivity.class, bundle);
        });

        binding.tv8605WifiSettingsDelete.setOnClickListener(v -> deleteDevice());

        binding.tv8605WifiSettingsDeviceName.setOnClickListener(v -> editDeviceName());
        binding.ll8605WifiSettingReverse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The appointment list opens only while the total timing switch is on. Otherwise
                // the limit dialog shows and nothing is queried.
                if (showTimingLimitDialog(binding.swb8605WifiTotalSettingTiming.isChecked())) {
                    return;
                }
                // The query starts before the child fragment is added, so it loads while that
                // fragment animates in. add() rather than replace() keeps this fragment under the
                // new one in fl_top_layout, and the child gets the fixed argument 0.
                mViewModel.queryBllwEquipment();
                getParentFragmentManager()
                        .beginTransaction()
                        .setCustomAnimations(R.anim.fragment_translate_into,
                                R.anim.fragment_translate_out)
                        .add(R.id.fl_top_layout,
                                Device8605AppointsFragment.newFragment(0))
                        .commit();
            }
        });

        // Stores the state as the string "1" or "0", the same form that setViewSettingsStatus
        // compares with "1", and sends the whole bean.
        binding.swb8605WifiTotalSettingTiming.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                if (null != mSettingBean) {
                    mSettingBean.setlIsOpen(isChecked ? "1" : "0");
                    mViewModel.updateBllwSubIsOpen(mSettingBean, mLeftRightType);
                }
            }
        });
        // Stores the flag as int 1 or 0 and uses the same update call as the time input, so the
        // time and its on-flag are sent together.
        binding.swb8605WifiSingleTimes.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                if (null != mSettingBean) {
                    mSettingBean.setlStartTimeIsOpen(isChecked ? 1 : 0);
                    mViewModel.updateBllwStartTime(mSettingBean, mLeftRightType);
                }
            }
        });
        binding.ll8605WifiSettingsSingleTimes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                showSingleTimesInput();
            }
        });
    }
}
