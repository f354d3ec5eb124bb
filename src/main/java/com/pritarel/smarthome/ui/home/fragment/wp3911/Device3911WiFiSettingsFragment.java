/*
 * A settings screen for one WiFi device that shares Activity3911WiFiViewModel with its host
 * activity, asks it for the device's settings and draws the returned Query3911SettingBean into two
 * switches, a timing count, a start-time value and a mode layout. Each user edit (power, timing
 * master switch, mode radios, start-time picker) changes the cached bean and sends it back through
 * its own update method. A successful update shows a dialog and queries again, which redraws every
 * control from the server's answer. If no bean has arrived yet, each of these edit handlers
 * queries again and shows a failure toast instead of sending. Renaming and deleting go through
 * dialogs, and the info and location screens open as activities with ids taken from the view
 * model.
 */
package com.pritarel.smarthome.ui.home.fragment.wp3911;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;

import c.a.a.d.a;
import c.a.a.f.e_2;
import c.a.a.h.b;

import com.pritarel.smarthome.R;
import com.pritarel.smarthome.bean.Query3911SettingBean;
import com.pritarel.smarthome.commons.base.BaseActivity;
import com.pritarel.smarthome.commons.base.BaseFragment;
import com.pritarel.smarthome.ui.info.activity.DeviceTypeInfoActivity;
import com.pritarel.smarthome.ui.share.activity.SingleDeviceLocationActivity;
import com.pritarel.smarthome.view.SwitchButton;
import com.pritarel.smarthome.view.dialog.ToastDialog;
import com.pritarel.smarthome.view.dialog.InputDialog;
import com.pritarel.smarthome.view.dialog.ConfirmDialog;
import com.pritarel.smarthome.viewmodel.livedata.LiveDataWithState;
import com.pritarel.smarthome.viewmodel.wp3911.Activity3911WiFiViewModel;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.c_2;

/**
 * The bound fields below are assigned by Device3911WiFiSettingsFragment_ViewBinding, so they are
 * usable only between binding and unbinding.
 */
@SuppressLint("NonConstantResourceId")
public class Device3911WiFiSettingsFragment extends BaseFragment {

    @BindView(R.id.swb_3911_wifi_open_shut_down)
    SwitchButton mSwbDeviceOpenShutDown;

    @BindView(R.id.tv_3911_wifi_settings_device_name)
    TextView mTv3911WiFiSettingsDeviceName;

    @BindView(R.id.tv_3911_wifi_settings_delete_device)
    View mTv3911WiFiSettingsDeleteDevice;


    @BindView(R.id.cv_3911_wifi_settings_info)
    View mCv3911WiFiSettingsInfo;

    @BindView(R.id.tv_3911_wifi_settings_timing_work_num)
    TextView mTvTimingSettingCount;

    @BindView(R.id.swb_3911_wifi_total_setting_timing)
    SwitchButton mSwb3911WiFiTotalTiming;

    @BindView(R.id.ll_3911_wifi_settings_single_times)
    View mCv3911WiFiSettingsSingleTimes;

    @BindView(R.id.tv_3911_wifi_settings_single_times)
    TextView mTvStartSingleTime;

    @BindView(R.id.cv_3911_wifi_settings_work_mode)
    View mCv3911WiFiSettingsWorkMode;

    @BindView(R.id.cv_3911_wifi_settings_reverse)
    View mCv3911WiFiSettingsReverse;

    @BindView(R.id.rb_3911_wifi_settings_manual_mode)
    RadioButton mRb3911WiFiSettingsManualMode;

    @BindView(R.id.rb_3911_wifi_settings_auto_mode)
    RadioButton mRb3911WiFiSettingsAutoMode;

    @BindView(R.id.ll_3911_location_manager)
    View mLl3911LocationManager;

    /**
     * 查询到的设备信息
     */
    private Query3911SettingBean mSettingBean;

    /**
     * 反转设置时间
     */
    private b<Integer> mStartTimeLengthPickerView;
    /**
     * 选择反转时间选项
     */
    private final List<Integer> mStartSecondsList = new ArrayList<>();

    /**
     * Taken from the host activity's ViewModelProvider, so it outlives this fragment and is the
     * same instance for anything else asking that activity's provider.
     */
    private Activity3911WiFiViewModel mViewModel;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_device_3911_wifi_setting;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The view model comes first: the picker's callback and every listener call mViewModel,
        // and initViewModel also issues the first settings query.
        initViewModel();
        initPickViewRelative();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Queries again each time the fragment is shown, so the controls are redrawn from the
        // server rather than from the bean cached before it was hidden.
        if (!hidden){
            mViewModel.querySterWifiEquipment();
        }
    }

    @Override
    @SuppressLint("CheckResult")
    public void setListener() {
        mLl3911LocationManager.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // The location screen gets home id, device id and MAC under these three keys, so
                // renaming a key changes what it receives.
                bundle.putString("homeId",mViewModel.getDeviceInfo().getHomeId());
                bundle.putString("deviceId",mViewModel.getDeviceId());
                bundle.putString("btAddress",mViewModel.getDeviceMac());
                startActivity(SingleDeviceLocationActivity.class, bundle);
            }
        });
        //设备信息
        mCv3911WiFiSettingsInfo.setOnClickListener(view -> onOpenDeviceTypeInfoClick(view));
        //删除设备
        mTv3911WiFiSettingsDeleteDevice.setOnClickListener(this::onDeleteDeviceClick);
        //设置设备名称
        mTv3911WiFiSettingsDeviceName.setOnClickListener(this::onDeviceNameClick);


        //设置定时条数
        rxClickById(mTvTimingSettingCount)
                .D5(view -> {
                    // With the timing master switch off, a tip dialog is shown and the list is not
                    // opened; only with the switch on does the list appear.
                    if (showTimingLimitDialog(mSwb3911WiFiTotalTiming.isSwitchChecked())) return;
                    FragmentManager fragmentManager = getParentFragmentManager();
                    FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                    // The list fragment is added on top of this one rather than replacing it, so
                    // this fragment and its cached bean stay in place underneath.
                    fragmentTransaction.setCustomAnimations(R.anim.fragment_translate_into, R.anim.fragment_translate_out).add(R.id.fl_top_layout, Device3911WiFiTimingListFragment.newFragment()).commit();
                });

        //手动模式
        mRb3911WiFiSettingsManualMode.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Code 0 is manual and 1 is auto, the same codes showOrHideModeLayout reads from
                // the bean.
                handleAutoAndManualMode(isChecked,0);
            }
        });

        //自动模式
        mRb3911WiFiSettingsAutoMode.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                handleAutoAndManualMode(isChecked,1);
            }
        });

        //单次启动时长
        mCv3911WiFiSettingsSingleTimes.setOnClickListener(view -> onSingleTimesClick(view));

        //定时总开关
        mSwb3911WiFiTotalTiming.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                if (mSettingBean != null) {
                    // 1 for on and 0 for off, matching setViewSettingsStatus, which treats only 1
                    // as on.
                    mSettingBean.setIsOpen(isChecked?1:0);
                    mViewModel.updateSterWifiIsOpen(mSettingBean);
                } else {
                    mViewModel.querySterWifiEquipment();
                    getUiDelegate().showToast(getString(R.string.update_failed));
                }
            }
        });
        //设备开关
        mSwbDeviceOpenShutDown.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                if (mSettingBean != null) {
                    // The power flag uses the same 1/0 coding, and the change is sent through the
                    // view model's power update rather than the generic one.
                    mSettingBean.setPower(isChecked?1:0);
                    mViewModel.updateSterPower(mSettingBean);
                } else {
                    mViewModel.querySterWifiEquipment();
                    getUiDelegate().showToast(getString(R.string.update_failed));
                }
            }
        });
    }

    @Override
    public int getTitleBarId() {
        return 0;
    }

    @Override
    public void handleMessage(Message msg) {

    }

    private void initViewModel() {
        mViewModel = new ViewModelProvider(activity).get(Activity3911WiFiViewModel.class);
        mViewModel.getDeviceNameLiveData().observe(this, deviceName -> {
            this.showDeviceName(deviceName);
        });
        // On a true delete result the activity is not closed at once; finishActivity runs only
        // when the success dialog is dismissed.
        mViewModel.getDeviceDeleteLiveData().observe(this, new Observer<Boolean>() {
            private void finishActivity(DialogInterface dialog) {
                activity.finish();
            }


            @Override
            public void onChanged(Boolean isDeleted) {
                if (isDeleted) {
                    c_2.f().q(new String[]{"HomepageFragment.REFRESH_HOMEPAGE_DATA"});
                    getUiDelegate().showToastDialogWithDismiss(getString(R.string.delete_device_success),
                            ToastDialog.Type.FINISH, this::finishActivity);
                }
            }
        });
        // Watches the state of the name LiveData rather than its value, so the success dialog
        // appears once the rename request reports Success. The tag passed below is the same one
        // sent after a delete.
        mViewModel.getDeviceNameLiveData().getStateLiveData().observe(this, new Observer<LiveDataWithState.State>() {
            @Override
            public void onChanged(LiveDataWithState.State state) {
                if (LiveDataWithState.State.Success == state) {
                    c_2.f().q(new String[]{"HomepageFragment.REFRESH_HOMEPAGE_DATA"});
                    getUiDelegate().showToastDialog(getString(R.string.update_device_success),
                            ToastDialog.Type.FINISH);
                }
            }
        });
        // Each query result passes through setViewSettingsStatus, which also replaces
        // mSettingBean, so later edits start from the newest server copy.
        mViewModel.getQuerySettingLiveData().observe(this, new Observer<Query3911SettingBean>() {
            @Override
            public void onChanged(Query3911SettingBean bean) {
                setViewSettingsStatus(bean);
            }
        });

        //属性更新
        mViewModel.getUpdateSettingLiveData().getStateLiveData().observe(this, new Observer<LiveDataWithState.State>() {
            @Override
            public void onChanged(LiveDataWithState.State state) {
                // On Success the settings are queried again so every control is redrawn from the
                // server. On Error no query follows, so the controls keep the user's choice until
                // the next query.
                if (LiveDataWithState.State.Success == state) {
                    getUiDelegate().showToastDialog(getString(R.string.update_device_success),
                            ToastDialog.Type.FINISH);
                    mViewModel.querySterWifiEquipment();
                } else if (LiveDataWithState.State.Error == state) {
                    getUiDelegate().showToastDialog(getString(R.string.update_failed),
                            ToastDialog.Type.WARN);

                }
            }
        });

        // Initial load, issued after all observers above are registered.
        mViewModel.querySterWifiEquipment();
    }

    /**
     * 设备开关和定时
     */
    private void setViewSettingsStatus(Query3911SettingBean mode) {
        // A null result is ignored, leaving both the controls and the previously cached bean as
        // they were.
        if (mode != null) {
            mSettingBean = mode;
            // Only the value 1 counts as on; 0 or any other number, such as 2, shows the switch as
            // off.
            boolean isOpen = mode.getIsOpen() == 1;
            mSwb3911WiFiTotalTiming.setChecked(isOpen,false);

            boolean isPower = mode.getPower() == 1;
            mSwbDeviceOpenShutDown.setChecked(isPower,false);

            int deviceCount = 0;
            // A null list counts as zero entries; a list of 3 timings fills the format string with
            // "3".
            if (mode.getSterWifiList() != null) {
                deviceCount = mode.getSterWifiList().size();
            }
            mTvTimingSettingCount.setText(getString(R.string.format_count_reverse, String.valueOf(deviceCount)));

            // Shown as the bare integer so that showStartLengthDialog can parse it back to find
            // the picker position.
            mTvStartSingleTime.setText(String.valueOf(mode.getStartTime()));

            // Mode 0 shows the single-start-time row; any other value shows the reverse panel.
            showOrHideModeLayout(mode.getMode());
        }

    }

    private void onOpenDeviceTypeInfoClick(View view) {
        Bundle sterWifi = new Bundle();
        sterWifi.putString("deviceTypeId", mViewModel.getDeviceTypeId());
        startActivity(DeviceTypeInfoActivity.class, sterWifi);
    }

    private void onDeleteDeviceClick(View v) {
        deleteDevice();
    }


    @SuppressLint("SetTextI18n")
    private void showDeviceName(String deviceName) {
        mTv3911WiFiSettingsDeviceName.setText(deviceName);
    }

    /**
     * 删除设备确认弹窗
     */
    private void deleteDevice() {
        new ConfirmDialog.ConfirmDialogBuilder(activity)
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
                        // Delete is requested only when a device id exists; the outcome comes back
                        // through the delete observer in initViewModel.
                        if (!TextUtils.isEmpty(mViewModel.getDeviceId())) {
                            mViewModel.deleteEquipment();
                        }
                    }
                }).show();
    }

    private void onDeviceNameClick(View v) {
        editDeviceName();
    }


    /**
     * 输入设备名称的方法
     */
    private void editDeviceName() {
        // 修改设备名称
        InputDialog.InputDialogBuilder builder = new InputDialog.InputDialogBuilder(activity)
                .setTitle(getString(R.string.dialog_title_input_device_name))
                .setContent(mTv3911WiFiSettingsDeviceName.getText().toString())
                .setConfirmText(getString(R.string.dialog_confirm))
                .setCancelText(getString(R.string.dialog_cancel));
        // The dialog opens filled with the current name. An empty entry only shows a warning, and
        // a non-empty one is sent only when a device id exists, with the result reported through
        // the name state observer.
        builder.setListener(new InputDialog.InputDialogListener() {
            @Override
            public void onConfirm(Dialog dialog, String content) {
                if (TextUtils.isEmpty(content)) {
                    getUiDelegate().showToastDialog(getString(R.string.device_name_null),
                        ToastDialog.Type.WARN);
                } else {
                    if (!TextUtils.isEmpty(mViewModel.getDeviceId())) {
                        mViewModel.updateDeviceName(content,"");
                    }
                }
            }

            @Override
            public void onCancel(Dialog dialog) {
            }
        }).show();
    }


    /**
     * 手动和自动模式点击事件
     */
    private void handleAutoAndManualMode(boolean isChecked,int mode) {
        // Checking one radio button also unchecks the other, which fires its listener with false;
        // ignoring false events sends exactly one update per switch.
        if (isChecked) {
            if (mSettingBean != null) {
                // The cached bean is changed in place before sending, so it holds the new mode
                // even if the request fails, until the next query replaces it.
                mSettingBean.setMode(mode);
                mViewModel.updateSterWifiMode(mSettingBean);
            } else {
                mViewModel.querySterWifiEquipment();
                getUiDelegate().showToast(getString(R.string.update_failed));
            }
        }
    }


    private void initPickViewRelative() {
        // 生成 1 到 240 的全部时间选项
        for (int s = 1; s <= 240; s++) {
            // Options run from 1 to 240, so index i holds i + 1; for example, 30 sits at index 29.
            mStartSecondsList.add(s);
        }
        mStartTimeLengthPickerView = new a(getActivity(), new e_2() {
            @Override
            public void a(int options1, int options2, int options3, View v) {
                // options1 is an index into mStartSecondsList: index 29 shows "30" and sends 30.
                // The text changes before the server replies, and it is redrawn by the re-query
                // after a successful update.
                mTvStartSingleTime.setText(mStartSecondsList.get(options1) + "");
                if (mSettingBean != null) {
                    mSettingBean.setStartTime(mStartSecondsList.get(options1));
                    mViewModel.updateSterWifiStartTime(mSettingBean);
                } else {
                    mViewModel.querySterWifiEquipment();
                    getUiDelegate().showToast(getString(R.string.update_failed));
                }
            }
        }).c(true).b();
        // The list given to the picker must be the same list the callback above indexes into, or
        // the chosen index and the sent value would differ.
        mStartTimeLengthPickerView.G(mStartSecondsList);
    }

    private void onSingleTimesClick(View v) {
        showStartLengthDialog();
    }

    /**
     * 根据模式切换显示的布局
     */
    private void showOrHideModeLayout(int mode) {
        if (mode == 0) {
            mCv3911WiFiSettingsSingleTimes.setVisibility(View.VISIBLE);
            mCv3911WiFiSettingsReverse.setVisibility(View.GONE);
            // The listener is removed before setChecked so that checking the button here does not
            // call handleAutoAndManualMode and send the server's own mode back as an update. An
            // identical listener is then attached again.
            mRb3911WiFiSettingsManualMode.setOnCheckedChangeListener(null);
            mRb3911WiFiSettingsManualMode.setChecked(true);
            mRb3911WiFiSettingsManualMode.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    handleAutoAndManualMode(isChecked,0);
                }
            });
        } else {
            mCv3911WiFiSettingsSingleTimes.setVisibility(View.GONE);
            mCv3911WiFiSettingsReverse.setVisibility(View.VISIBLE);
            // Same detach, check and reattach sequence for the auto button, with code 1.
            mRb3911WiFiSettingsAutoMode.setOnCheckedChangeListener(null);
            mRb3911WiFiSettingsAutoMode.setChecked(true);
            mRb3911WiFiSettingsAutoMode.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    handleAutoAndManualMode(isChecked,1);
                }
            });
        }
    }

    /**
     * 倒转时长选择确认弹窗
     */
    private void showStartLengthDialog() {
        // Empty text, text that is not a number, or a value outside 1 to 240 leaves the picker
        // where it was; only a value found in the list has its index handed to the picker.
        if (!TextUtils.isEmpty(mTvStartSingleTime.getText())) {
            try {
                int minutes = Integer.parseInt(mTvStartSingleTime.getText().toString());
                int position = mStartSecondsList.indexOf(minutes);
                if (position != -1) {
                    mStartTimeLengthPickerView.J(position);
                }
            } catch (NumberFormatException ignore) {

            }
        }
        mStartTimeLengthPickerView.x();
    }


    private boolean showTimingLimitDialog(boolean isChecked) {
        // Returns true, and shows the tip, only when the switch is off and the host is a
        // BaseActivity; with any other host it returns false and the list opens regardless of the
        // switch.
        if (!isChecked && getActivity() instanceof BaseActivity) {
            new ConfirmDialog.ConfirmDialogBuilder((BaseActivity) getActivity())
                    .setMessage(getString(R.string.timing_limit_tips))
                    .setConfirmText(getString(R.string.permission_disagree_confirm))
                    .setCancelText("")
                    .setListener(new ConfirmDialog.ConfirmDialogListener() {
                        @Override
                        public void onCancel(Dialog dialog) {
                            dialog.dismiss();
                        }

                        @Override
                        public void onConfirm(Dialog dialog) {

                        }
                    })
                    .show();
            return true;
        }
        return false;
    }

    private void updateSettingsToServer() {
        // Follows the same guard as the individual edit handlers: with no bean yet it queries
        // again and reports failure instead of sending.
        if (mSettingBean == null) {
            mViewModel.querySterWifiEquipment();
            getUiDelegate().showToast(getString(R.string.update_failed));
            return;
        }
        // Sends the whole cached bean through the general update rather than a single-field
        // update.
        mViewModel.updateSterWifiEquipment(mSettingBean);
    }

    /**
     * Takes no arguments; the device this screen shows comes from the activity-scoped view model.
     */
    public static Device3911WiFiSettingsFragment newFragment() {
        return new Device3911WiFiSettingsFragment();
    }
}
