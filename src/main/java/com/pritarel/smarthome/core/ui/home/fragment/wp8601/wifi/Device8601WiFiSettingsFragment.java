/*
 * Shows and edits the settings of one water valve device through a view model taken from the host
 * activity, so it shares state with that activity and its other screens. Queried settings arrive
 * through an observer, are kept in mSettingBean and are pushed into the switches and text views.
 * Each switch or input dialog then changes that same bean and sends it back through an update
 * call. When an update reports success or error the settings are queried again, so the views
 * return to whatever the query reports. Rename and delete go through dialogs and post a homepage
 * refresh event on success, and shared devices get a reduced set of actions.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp8601.wifi;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.bean.Query8601WiFiSettingBean;
import com.pritarel.smarthome.core.commons.base.BaseActivity;
import com.pritarel.smarthome.core.commons.base.BaseFragment;
import com.pritarel.smarthome.core.databinding.FragmentDevice8601WifiSettingsBinding;
import com.pritarel.smarthome.core.ui.info.activity.DeviceTypeInfoActivity;
import com.pritarel.smarthome.core.ui.share.activity.SharedUserManageActivity;
import com.pritarel.smarthome.core.ui.share.activity.SingleDeviceLocationActivity;
import com.pritarel.smarthome.core.view.SwitchButton;
import com.pritarel.smarthome.core.view.dialog.ToastDialog;
import com.pritarel.smarthome.core.view.dialog.InputDialog;
import com.pritarel.smarthome.core.view.dialog.ConfirmDialog;
import com.pritarel.smarthome.core.viewmodel.livedata.LiveDataWithState;
import com.pritarel.smarthome.core.viewmodel.wp8601.wifi.Activity8601WiFiViewModel;

import org.greenrobot.eventbus.EventBus;

/**
 * Description: 设备列表界面的阀控WiFi界面的设置界面
 */
@SuppressLint("NonConstantResourceId")
 public class Device8601WiFiSettingsFragment extends BaseFragment<FragmentDevice8601WifiSettingsBinding> {
    /**
     * Holds the settings sent with every update. It starts as an empty bean and is replaced only
     * by non-null query results in setViewSettingsStatus, so the null checks in the switch
     * listeners always pass in the shown code.
     */
    private Query8601WiFiSettingBean mSettingBean = new Query8601WiFiSettingBean();

    @Override
    public int getTitleBarId() {
        return 0;
    }

    @Override
    public FragmentDevice8601WifiSettingsBinding createViewBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentDevice8601WifiSettingsBinding.inflate(inflater, container, false);
    }

    public static Device8601WiFiSettingsFragment newFragment() {
        return new Device8601WiFiSettingsFragment();
    }

    /**
     * Assigned in initViewModel from the activity scope. Every listener and observer below reads
     * it, so it must be set before any of them fire.
     */
    Activity8601WiFiViewModel mViewModel;

    @Override
    public void initData(Bundle savedInstanceState) {

        initViewModel();
    }

    @Override
    public void initView() {
        hideProductInfo(binding.cv8601WifiSettingsInfo);
    }

    @Override
    @SuppressLint("CheckResult")
    public void setListener() {
        rxClickById(R.id.ll_settings_device_shared).subscribe(o->{
            goToSharedDevice();
        });
        binding.ll8601LocationManager.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goToLocationManager();
            }
        });

        // Passes the device type id to the info screen so it opens for this device's type.
        binding.cv8601WifiSettingsInfo.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putString("deviceTypeId", mViewModel.getDeviceTypeId());
            startActivity(DeviceTypeInfoActivity.class, bundle);
        });
        binding.swb8601WifiSettingsMaxWater.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                if (mSettingBean != null) {
                    mSettingBean.setIsAstrict(isChecked ? "1" : "0");
                    // Sends the limit currently shown in the value text together with the new
                    // on/off state, so toggling keeps the existing limit. For example, a shown 500
                    // with the switch turned on sends isAstrict 1 and value 500.
                    mSettingBean.setAstrictValue(Integer.parseInt(binding.tv8601WifiSettingsMaxValue.getText().toString()));
                    mViewModel.updateWatervalveAstrict(mSettingBean);
                }
            }
        });
        binding.tv8601WifiSettingsDelete.setOnClickListener(v -> deleteDevice());
        binding.tv8601WifiSettingsDeviceName.setOnClickListener(v -> editDeviceName());
        binding.ll8601WifiSettingMaxValue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showEditMaxWater();
            }
        });
        binding.ll8601WifiSettingReverse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opening the appointment list is refused while the timing switch is off, because
                // showTimingLimitDialog then shows a notice and returns true.
                if (!showTimingLimitDialog(binding.swb8601WifiTotalSettingTiming.isChecked())) {
                    // Refreshes the shared settings before the appointment screen opens.
                    mViewModel.queryWaterValveEquipment();
                    // Uses add rather than replace, so fragments already in fl_top_layout stay in
                    // place beneath the appointment screen while it slides in.
                    getParentFragmentManager()
                            .beginTransaction()
                            .setCustomAnimations(R.anim.fragment_translate_into, R.anim.fragment_translate_out)
                            .add(R.id.fl_top_layout, Device8601AppointsFragment.newFragment())
                            .commit();
                }
            }
        });

        // Changes only the isOpen flag; the rest of the last queried settings are sent along
        // unchanged.
        binding.swb8601WifiTotalSettingTiming.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                if (mSettingBean != null) {
                    mSettingBean.setIsOpen(isChecked ? "1" : "0");
                    mViewModel.updateWatervalveIsOpen(mSettingBean);
                }
            }
        });
        // The single-start switch stores its state as an int 1 or 0, unlike the string flags used
        // by the other two switches.
        binding.swb8601WifiSingleTimes.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                if (mSettingBean != null) {
                    mSettingBean.setStartTimeIsOpen(isChecked ? 1 : 0);
                    mViewModel.updateWaterValveStartTimeIsOpen(mSettingBean);
                }
            }
        });
        binding.ll8601WifiSettingsSingleTimes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showSingleTimesInput();
            }
        });
    }

    /**
     * 在嵌套fragment中，跳出当前 fragment 判断是否有定时开启
     */
    private boolean showTimingLimitDialog(boolean open) {
        // Returns true only when timing is off and the host is a BaseActivity, after showing the
        // notice. The confirm callback does nothing, and only cancel dismisses the dialog. With
        // timing on, or with any other host activity, it returns false and the caller opens the
        // appointment list.
        if (!open) {
            if (getActivity() instanceof BaseActivity) {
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
        }
        return false;
    }

    /**
     * Asks for confirmation only. The result of the delete comes back through the delete observer
     * set up in initViewModel, which closes the activity.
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
                        // Without a device id nothing is sent.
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
        // Renaming is allowed only when the view model reports the device is not shared; otherwise
        // the click is ignored without feedback.
        if (!mViewModel.isNotSharedDevice()) {
            return;
        }
        new InputDialog.InputDialogBuilder(activity)
                .setTitle(getString(R.string.dialog_title_input_device_name))
                .setContent(binding.tv8601WifiSettingsDeviceName.getText().toString())
                .setConfirmText(getString(R.string.dialog_confirm))
                .setCancelText(getString(R.string.dialog_cancel))
                .setListener(new InputDialog.InputDialogListener() {
                    @Override
                    public void onCancel(Dialog dialog) {
                    }

                    @Override
                    public void onConfirm(Dialog dialog, String text) {
                        // An empty name only shows a warning toast, and no update is sent.
                        if (TextUtils.isEmpty(text)) {
                            getUiDelegate().showToastDialog(getString(R.string.device_name_null), ToastDialog.Type.WARN);
                            return;
                        }
                        if (!TextUtils.isEmpty(mViewModel.getDeviceId())) {
                            //设置名字
                            mViewModel.updateDeviceName(text, "");
                        }
                    }
                }).show();
    }

    private void initViewModel() {
        // Scoped to the activity, not this fragment, so the device id, device info and LiveData
        // are the same ones the activity and its other fragments use.
        mViewModel = new ViewModelProvider(activity).get(Activity8601WiFiViewModel.class);
        mViewModel.getDeviceNameLiveData().observe(this, name -> {
            binding.tv8601WifiSettingsDeviceName.setText(name);
        });
        mViewModel.getDeviceDeleteLiveData().observe(this, new Observer<Boolean>() {
            // Passed to the success toast as its callback, so the activity finishes from that
            // callback rather than immediately on the delete result.
            private void finishOnDismiss(DialogInterface dialog) {
                activity.finish();
            }

            @Override
            public void onChanged(Boolean aBoolean) {
                if (aBoolean) {
                    // Posts the homepage refresh event as a one-element String array before the
                    // success toast.
                    EventBus.getDefault().post(new String[]{"HomepageFragment.REFRESH_HOMEPAGE_DATA"});
                    getUiDelegate().showToastDialog(getString(R.string.delete_device_success), ToastDialog.Type.FINISH, dialog -> this.finishOnDismiss(dialog));
                }
            }
        });
        // Watches the rename request state rather than the name value. The refresh event and
        // success toast follow a completed rename, while the name observer above only updates the
        // text.
        mViewModel.getDeviceNameLiveData().getStateLiveData().observe(this, new Observer<LiveDataWithState.State>() {
            @Override
            public void onChanged(LiveDataWithState.State state) {
                if (LiveDataWithState.State.SUCCESS == state) {
                    EventBus.getDefault().post(new String[]{"HomepageFragment.REFRESH_HOMEPAGE_DATA"});
                    getUiDelegate().showToastDialog(getString(R.string.update_device_success), ToastDialog.Type.FINISH);
                }
            }
        });

        // Every settings query result, including the ones rerun after updates, flows through here
        // into the views and mSettingBean.
        mViewModel.getQuerySettingLiveData().observe(this, new Observer<Query8601WiFiSettingBean>() {
            @Override
            public void onChanged(Query8601WiFiSettingBean querySettingBean) {
                setViewSettingsStatus(querySettingBean);
            }
        });
        // Both outcomes query the settings again. After an error, the local change shown on screen
        // is therefore replaced by the queried values.
        mViewModel.getUpdateSettingLiveData().getStateLiveData().observe(this, new Observer<LiveDataWithState.State>() {
            @Override
            public void onChanged(LiveDataWithState.State state) {
                if (LiveDataWithState.State.SUCCESS == state) {
                    getUiDelegate().showToastDialog(getString(R.string.update_device_success), ToastDialog.Type.FINISH);
                    mViewModel.queryWaterValveEquipment();
                } else if (LiveDataWithState.State.ERROR == state) {
                    mViewModel.queryWaterValveEquipment();
                    getUiDelegate().showToastDialog(getString(R.string.update_failed), ToastDialog.Type.ERROR);
                }

            }
        });
        // A non-empty sharedFrom marks a device shared to this user. The delete button then reads
        // as exit sharing, and the sharing entry is hidden.
        if (!TextUtils.isEmpty(mViewModel.getDeviceInfo().getSharedFrom())) {
            binding.tv8601WifiSettingsDelete.setText(getString(R.string.exit_shared));
            getUiDelegate().goneView(binding.llSettingsDeviceShared);
        }
    }

    private void setViewSettingsStatus(Query8601WiFiSettingBean querySettingBean) {
        // A null result is ignored, so the views and the bean keep their previous values.
        if (querySettingBean != null) {
            // The queried bean becomes the one that later edits change and send, so every update
            // carries all of its current fields.
            mSettingBean = querySettingBean;
            // Flags are strings compared with "1", so any other value, null included, leaves the
            // switch off.
            binding.swb8601WifiSettingsMaxWater.setChecked("1".equals(querySettingBean.getIsAstrict()), false);
            binding.tv8601WifiSettingsMaxValue.setText(String.valueOf(querySettingBean.getAstrictValue()));
            // The appointment count is the size of the valve list, or 0 when the list is absent.
            // With three entries, the reverse label is formatted with 3.
            int timingCount = querySettingBean.getWaterValveList() != null ? querySettingBean.getWaterValveList().size() : 0;
            binding.tv8601WifiSettingsSingleTimes.setText(String.valueOf(querySettingBean.getStartTime()));
            binding.swb8601WifiSingleTimes.setChecked(querySettingBean.getStartTimeIsOpen() != 0, false);
            binding.tv8601WifiSettingsReversCount.setText(getString(R.string.format_count_reverse, String.valueOf(timingCount)));
            binding.swb8601WifiTotalSettingTiming.setChecked("1".equals(querySettingBean.getIsOpen()), false);

        }
    }

    private void goToLocationManager() {
        Bundle bundle = new Bundle();
        // homeId is filled from the device's shared owner value and sharedId from sharedFrom,
        // alongside the device id and MAC.
        bundle.putString("homeId" , mViewModel.getDeviceInfo().getSharedOwner());
        bundle.putString("deviceId" , mViewModel.getDeviceId());
        bundle.putString("btAddress" , mViewModel.getDeviceMac());
        bundle.putString("sharedId", mViewModel.getDeviceInfo().getSharedFrom());
        startActivity(SingleDeviceLocationActivity.class, bundle);
    }

    private void goToSharedDevice() {
        String titlePrefix = mViewModel.getDeviceInfo().getDeviceName();
        String deviceId = mViewModel.getDeviceId();

        // Opens the sharing screen only when a device id is known, with the device name as the
        // screen title.
        if (!TextUtils.isEmpty(deviceId)) {
            Intent intent = new Intent(getContext(), SharedUserManageActivity.class);
            intent.putExtra("ACTIVITY_SHARED_USER_MANAGE_TITLE", titlePrefix);
            intent.putExtra("ACTIVITY_SHARED_USER_MANAGE_ID", deviceId);
            startActivity(intent);
        }
    }

    /**
     * 最高用水量
     */
    private void showEditMaxWater() {
        // Edits the daily maximum water amount in a numeric input dialog prefilled with the shown
        // value; the switch's current state is sent along with it.
        new InputDialog.InputDialogBuilder(activity)
                .setTitle(getString(R.string.every_day_max_use_water))
                .setContent(binding.tv8601WifiSettingsMaxValue.getText().toString())
                .setInputType(EditorInfo.TYPE_CLASS_NUMBER)
                .setConfirmText(getString(R.string.dialog_confirm))
                .setCancelText(getString(R.string.dialog_cancel))
                .setListener(new InputDialog.InputDialogListener() {
                    @Override
                    public void onCancel(Dialog dialog) {
                    }

                    @Override
                    public void onConfirm(Dialog dialog, String text) {
                        try {
                            // Text that is not an int, such as an empty entry or 99999999999
                            // beyond the int range, throws NumberFormatException. The exception is
                            // printed and no update is sent.
                            int value = Integer.parseInt(text);
                            mSettingBean.setAstrictValue(value);
                            mSettingBean.setIsAstrict(binding.swb8601WifiSettingsMaxWater.isChecked() ? "1" : "0");
                            mViewModel.updateWatervalveAstrict(mSettingBean);
                        } catch (NumberFormatException e) {
                            e.printStackTrace();
                        }
                    }
                }).show();
    }

    /**
     * 单次定时输入
     */
    private void showSingleTimesInput() {
        // Edits the single start time in a numeric input dialog prefilled with the shown value.
        new InputDialog.InputDialogBuilder(activity)
                .setTitle(getString(R.string.timing_disinfection_function_single_start_time_min))
                .setContent(binding.tv8601WifiSettingsSingleTimes.getText().toString())
                .setInputType(EditorInfo.TYPE_CLASS_NUMBER)
                .setConfirmText(getString(R.string.dialog_confirm))
                .setCancelText(getString(R.string.dialog_cancel))
                .setListener(new InputDialog.InputDialogListener() {
                    @Override
                    public void onCancel(Dialog dialog) {
                    }

                    @Override
                    public void onConfirm(Dialog dialog, String text) {
                        try {
                            // A parsed value goes into the bean and the whole bean is sent; the
                            // update observer then queries the settings again.
                            int value = Integer.parseInt(text);
                            mSettingBean.setStartTime(value);
                            mViewModel.updateWatervalveStartTime(mSettingBean);
                        } catch (NumberFormatException e) {
                            // non-numeric input is ignored
                        }
                    }
                }).show();
    }
}
