/*
 * Drives the settings screen for a 3201 device through an Activity3201ViewModel shared at activity
 * scope, so the child pages opened from here work on the same data. initData attaches observers
 * for the device name, the delete result and the settings bean, then asks for the settings. Each
 * bean that arrives sets the indicator switch, the countdown master switch and the timer count.
 * Taps open an activity with ids taken from the view model, stack a child fragment over this one
 * in fl_top_layout, open a confirm or input dialog, or send a control command through the view
 * model. The calibration and reset-filter dialogs are built on first use and reused afterwards.
 */
package com.pritarel.smarthome.ui.home.fragment.wp3201;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.pritarel.smarthome.R;
import com.pritarel.smarthome.bean.Query3201SettingsBean;
import com.pritarel.smarthome.commons.base.BaseActivity;
import com.pritarel.smarthome.commons.base.BaseDialog;
import com.pritarel.smarthome.commons.base.BaseFragment;
import com.pritarel.smarthome.ui.info.activity.DeviceTypeInfoActivity;
import com.pritarel.smarthome.ui.share.activity.SingleDeviceLocationActivity;
import com.pritarel.smarthome.view.SwitchButton;
import com.pritarel.smarthome.view.dialog.ConfirmDialog;
import com.pritarel.smarthome.view.dialog.InputDialog;
import com.pritarel.smarthome.view.dialog.ToastDialog;
import com.pritarel.smarthome.viewmodel.wp3201.Activity3201ViewModel;

import org.greenrobot.eventbus.EventBus;

/**
 * 3201设置页
 */
@SuppressLint("NonConstantResourceId")
public class Device3201SettingsFragment extends BaseFragment {

    /**
     * Each view field is filled by the constructor of Device3201SettingsFragment_ViewBinding from
     * the inflated layout and set back to null by its unbind, so none of them may be touched after
     * unbinding.
     */
    @BindView(R.id.rl_3201_settings_name)
    View mRl3201SettingsName;
    @BindView(R.id.tv_3201_settings_device_name)
    TextView mTv3201SettingsDeviceName;
    @BindView(R.id.ll_3201_location_manager)
    View mLl3201LocationManager;
    @BindView(R.id.cv_3201_settings_info)
    View mCv3201SettingsInfo;
    @BindView(R.id.tv_3201_settings_delete)
    TextView mTv3201SettingsDelete;
    @BindView(R.id.tv_3201_calibrate)
    TextView mTv3201Calibrate;
    @BindView(R.id.ll_3201_fan_self_starting)
    View mLl3201FanSelfStarting;
    @BindView(R.id.ll_3201_push_settings)
    View mLl3201PushSettings;
    @BindView(R.id.swb_3201_device_indicator)
    SwitchButton mSwb3201DeviceIndicator;
    @BindView(R.id.tv_3201_reset_filter)
    TextView mTv3201ResetFilter;
    @BindView(R.id.swb_3201_total_setting_timing)
    SwitchButton mSwb3201TotalSettingTiming;
    @BindView(R.id.tv_3201_reverse_count)
    TextView mTv3201ReverseCount;
    @BindView(R.id.ll_3201_go_timing)
    View mLl3201GoTiming;

    /**
     * Taken from the host activity's ViewModelProvider in initViewModel, so it is the same
     * instance that Device3201TimingListFragment obtains; it stays null until initData runs.
     */
    private Activity3201ViewModel mViewModel;
    // 校准弹框
    private BaseDialog mCalibrationDialog;

    // 重置滤芯弹框
    private BaseDialog mResetFilterDialog;

    /**
     * Creates the fragment with no arguments; everything it shows comes from the shared view
     * model.
     */
    public static Device3201SettingsFragment newFragment() {
        return new Device3201SettingsFragment();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // All LiveData observation and the first settings query happen here rather than in
        // initView.
        initViewModel();
    }

    @Override
    public void initView() {
    }

    @Override
    public void handleMessage(Message msg) {
    }

    /**
     * When the fragment is shown again it re-queries the settings; the answer arrives through the
     * settings-page observer and redraws the switches and count via doViewsBySettingsData. This
     * needs initData to have already set mViewModel.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            // 返回数据刷新界面
            mViewModel.querySettingsPageData();
        }
    }

    private void initViewModel() {
        // Scoping to the activity rather than to this fragment gives every fragment of the same
        // host activity one Activity3201ViewModel and one set of LiveData.
        mViewModel = new ViewModelProvider(activity).get(Activity3201ViewModel.class);
        // 显示设备名称
        mViewModel.getDeviceNameLiveData().observe(this, this::setDeviceNameText);

        // 删除设备后刷新
        mViewModel.getDeviceDeleteLiveData().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                // Only a true result acts; the callback passed with the FINISH toast then finishes
                // the host activity, so the page closes through the toast rather than at once.
                if (aBoolean) {
                    EventBus.getDefault().q(new String[]{"HomepageFragment.REFRESH_HOMEPAGE_DATA"});
                    getUiDelegate().showToastWithDismiss(getString(R.string.delete_device_success), ToastDialog.Type.FINISH, dialog -> finishActivity(dialog));
                }
            }

            // Ignores the dialog and only finishes the hosting activity, which also ends this
            // fragment.
            private void finishActivity(DialogInterface dialog){
                activity.finish();
            }
        });

        mViewModel.getSettingsPageLiveData().observe(this, new Observer<Query3201SettingsBean>() {
            @Override
            public void onChanged(Query3201SettingsBean bean) {
                doViewsBySettingsData(bean);
            }
        });

        // Issued after all three observers are attached, so the resulting bean reaches
        // doViewsBySettingsData.
        mViewModel.querySettingsPageData();
    }

    /**
     * Sets the indicator and countdown master switches and the count text from a settings bean; a
     * null bean leaves the views as they are.
     */
    private void doViewsBySettingsData(Query3201SettingsBean bean) {
        if (bean == null) {
            return;
        }

        // Only the value 1 means on, so any other lamp value, such as 0 or an unexpected code,
        // shows the switch off; the reverse switch below is read the same way.
        mSwb3201DeviceIndicator.setChecked(bean.getDeviceLamp() == 1, false);
        mSwb3201TotalSettingTiming.setChecked(bean.getReverseSwitch() == 1, false);

        // The count defaults to "0" when the bean has no timing list; a list of 3 timers yields
        // "3", which is then formatted into format_count_reverse.
        String count = "0";
        if (bean.getTimingList() != null) {
            count = String.valueOf(bean.getTimingList().size());
        }
        mTv3201ReverseCount.setText(getString(R.string.format_count_reverse, count));
    }

    /**
     * Wires every clickable row and both switches; each action goes to the view model, to another
     * activity, to a dialog or to a child fragment stacked by goToFragment.
     */
    @Override
    public void setListener() {
        // 位置管理-进入单设备位置页面
        mLl3201LocationManager.setOnClickListener(this::openLocationManager);

        // 产品信息-产品说明
        mCv3201SettingsInfo.setOnClickListener(this::openDeviceTypeInfo);

        // 删除设备
        mTv3201SettingsDelete.setOnClickListener(this::onDeleteClicked);

        // 编辑设备名称
        mRl3201SettingsName.setOnClickListener(this::onEditNameClicked);

        // 校准
        mTv3201Calibrate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passing true shows the dialog, creating it on first use.
                showCalibrationDialog(true);
            }
        });

        // 风机自启动
        mLl3201FanSelfStarting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 风机自启动
                goToFragment(Device3201SelfStartFragment.newFragment());
            }
        });

        // 推送设置
        mLl3201PushSettings.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 推送设置
                goToFragment(Device3201PushSettingsFragment.newFragment());
            }
        });

        // 设备指示灯
        mSwb3201DeviceIndicator.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton button, boolean isChecked) {
                // The switch state is sent as 1 or 0, the same encoding doViewsBySettingsData
                // reads back from getDeviceLamp.
                mViewModel.controlSettingsPageLamp(isChecked ? 1 : 0);
            }
        });

        // 重置滤芯
        mTv3201ResetFilter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showResetFilterDialog(true);
            }
        });

        // 倒计时总开关
        mSwb3201TotalSettingTiming.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton button, boolean isChecked) {
                // Encoded as 1 or 0 like the indicator, matching what getReverseSwitch is compared
                // against.
                mViewModel.controlSettingsReverseSwitch(isChecked ? 1 : 0);
            }
        });

        // 倒计时列表
        mLl3201GoTiming.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The list opens only when showTimingLimitDialog returns false; with the master
                // switch off and a BaseActivity host it shows a notice instead and returns true,
                // so the switch has to be turned on first.
                if (!showTimingLimitDialog(mSwb3201TotalSettingTiming.isChecked())) {
                    goToFragment(Device3201TimingListFragment.newFragment());
                }
            }
        });
    }

    /**
     * Adapts the click-listener signature to editDeviceName; the clicked view is ignored.
     */
    private void onEditNameClicked(View view) {
        editDeviceName();
    }

    /**
     * Adapts the click-listener signature to deleteDevice; the clicked view is ignored.
     */
    private void onDeleteClicked(View view) {
        deleteDevice();
    }

    /**
     * Opens the product description page, passing the device type id under the "deviceTypeId" key.
     */
    private void openDeviceTypeInfo(View view) {
        Bundle bundle = new Bundle();
        bundle.putString("deviceTypeId", mViewModel.getDeviceTypeId());
        startActivity(DeviceTypeInfoActivity.class, bundle);
    }

    /**
     * Opens the single-device location page with the home id, device id and device MAC under
     * "homeId", "deviceId" and "btAddress"; it relies on getDeviceInfo returning a non-null
     * object.
     */
    private void openLocationManager(View view) {
        Bundle bundle = new Bundle();
        bundle.putString("homeId", mViewModel.getDeviceInfo().getHomeId());
        bundle.putString("deviceId", mViewModel.getDeviceId());
        bundle.putString("btAddress", mViewModel.getDeviceMac());
        startActivity(SingleDeviceLocationActivity.class, bundle);
    }

    /**
     * 显示设备名称
     */
    private void setDeviceNameText(String name) {
        // Called by the device-name LiveData observer, which is the only code here that writes
        // this label.
        mTv3201SettingsDeviceName.setText(name);
    }

    /**
     * 修改设备名称
     */
    private void editDeviceName() {
        // The input starts with the name currently shown; confirming does not write the label
        // directly, which changes only through the name observer.
        new InputDialog.InputDialogBuilder(activity)
                .setTitle(getString(R.string.dialog_title_input_device_name))
                .setInputText(mTv3201SettingsDeviceName.getText().toString())
                .setConfirmText(getString(R.string.dialog_confirm))
                .setCancelText(getString(R.string.dialog_cancel))
                .setListener(new InputDialog.InputDialogListener() {
                    @Override
                    public void onCancel(Dialog dialog) {
                    }

                    @Override
                    public void onConfirm(Dialog dialog, String inputContent) {
                        // An empty entry shows a warning and returns without calling the view
                        // model.
                        if (TextUtils.isEmpty(inputContent)) {
                            getUiDelegate().showToast(getString(R.string.device_name_null), ToastDialog.Type.WARN);
                            return;
                        }
                        // Without a device id no rename is sent and nothing is shown to the user.
                        if (!TextUtils.isEmpty(mViewModel.getDeviceId())) {
                            mViewModel.updateDeviceName(inputContent, "");
                        }
                    }
                })
                .show();
    }

    /**
     * 删除设备
     */
    private void deleteDevice() {
        // The outcome of a confirmed delete is delivered later through the delete LiveData
        // observed in initViewModel, not returned here.
        new ConfirmDialog.ConfirmDialogBuilder(activity).setTitle(getString(R.string.dialog_title_prompt))
                .setMessage(getString(R.string.confirm_delete_device))
                .setConfirmText(getString(R.string.dialog_confirm))
                .setCancelText(getString(R.string.dialog_cancel))
                .setListener(new ConfirmDialog.ConfirmDialogListener() {
                    @Override
                    public void onCancel(Dialog dialog) {
                    }

                    @Override
                    public void onConfirm(Dialog dialog) {
                        // The delete request is sent only when a device id exists; otherwise
                        // confirming does nothing.
                        if (!TextUtils.isEmpty(mViewModel.getDeviceId())) {
                            mViewModel.deleteEquipment();
                        }
                    }
                }).show();
    }

    /**
     * 跳转到下一个Fragment
     * 在当前Fragment之上添加下一个Fragment
     *
     * @param fragment 下一个Fragment
     */
    private void goToFragment(Fragment fragment) {
        // Uses add rather than replace, so this fragment stays underneath in fl_top_layout and is
        // visible again once the child is removed; no back-stack entry is recorded, so the child
        // has to remove itself, as Device3201TimingListFragment does in backSelf.
        getParentFragmentManager().beginTransaction()
                .setCustomAnimations(R.anim.fragment_translate_into, R.anim.fragment_translate_out)
                .add(R.id.fl_top_layout, fragment)
                .commit();
    }

    /**
     * 展示校准弹框
     */
    private void showCalibrationDialog(boolean isShow) {
        // The dialog is created once and kept in the field, so later calls only show or dismiss
        // it; the offline-popup layout is reused with its picture, title, text and buttons
        // relabeled for calibration.
        if (mCalibrationDialog == null) {
            mCalibrationDialog = new BaseDialog.Builder<>(getContext())
                    .setContentView(R.layout.pop_8613_gateway_offline)
                    .setCancelable(false)
                    .create();
            // Because the dialog is not cancelable, the close icon and the two buttons found here
            // are the ways to dismiss it.
            Button bt_cancel = mCalibrationDialog.findViewById(R.id.bt_8613_offline_finish);
            View imv_close = mCalibrationDialog.findViewById(R.id.iv_8613_offline_back);
            Button bt_connectBt = mCalibrationDialog.findViewById(R.id.bt_8613_offline_connect_bt);
            ImageView iv_pic = mCalibrationDialog.findViewById(R.id.iv_8613_offline_tips);
            TextView tv_title = mCalibrationDialog.findViewById(R.id.tv_8613_offline_title);
            TextView tv_decs = mCalibrationDialog.findViewById(R.id.tv_8613_offline_decs);
            Glide.with(this).load(ResourcesCompat.getDrawable(getResources(), R.mipmap.ic_aim, null)).diskCacheStrategy(DiskCacheStrategy.b).into(iv_pic);
            bt_connectBt.setText(getString(R.string.calibrate_now));
            bt_cancel.setText(getString(R.string.calibrate_later));
            tv_title.setText(getString(R.string.sensor_calibration));
            tv_decs.setText(getString(R.string.calibrate_3201_decs));
            // The later button and the close icon only dismiss; neither sends anything to the
            // device.
            bt_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mCalibrationDialog != null) {
                        mCalibrationDialog.dismiss();
                    }
                }
            });
            imv_close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mCalibrationDialog != null) {
                        mCalibrationDialog.dismiss();
                    }
                }
            });
            // Dismisses first and then sends the calibration command, so the dialog closes
            // whatever the view model then does.
            bt_connectBt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mCalibrationDialog != null) {
                        mCalibrationDialog.dismiss();
                    }
                    // 下发校准指令
                    mViewModel.controlSettingsCalibrate();
                }
            });
        }
        // Any exception from show or dismiss is swallowed, so a failure just leaves the dialog in
        // its previous state.
        try {
            if (isShow) {
                mCalibrationDialog.show();
            } else {
                mCalibrationDialog.dismiss();
            }
        } catch (Exception e) {

        }
    }

    /**
     * 展示重置滤芯弹框
     */
    private void showResetFilterDialog(boolean isShow) {
        // Follows the same build-once pattern as the calibration dialog with the reset-filter
        // picture, title and text; its buttons keep the calibrate-now and calibrate-later labels.
        if (mResetFilterDialog == null) {
            mResetFilterDialog = new BaseDialog.Builder<>(getContext())
                    .setContentView(R.layout.pop_8613_gateway_offline)
                    .setCancelable(false)
                    .create();
            Button bt_cancel = mResetFilterDialog.findViewById(R.id.bt_8613_offline_finish);
            View imv_close = mResetFilterDialog.findViewById(R.id.iv_8613_offline_back);
            Button bt_connectBt = mResetFilterDialog.findViewById(R.id.bt_8613_offline_connect_bt);
            ImageView iv_pic = mResetFilterDialog.findViewById(R.id.iv_8613_offline_tips);
            TextView tv_title = mResetFilterDialog.findViewById(R.id.tv_8613_offline_title);
            TextView tv_decs = mResetFilterDialog.findViewById(R.id.tv_8613_offline_decs);
            Glide.with(this).load(ResourcesCompat.getDrawable(getResources(), R.mipmap.ic_reset_filter, null)).diskCacheStrategy(DiskCacheStrategy.b).into(iv_pic);
            bt_connectBt.setText(getString(R.string.calibrate_now));
            bt_cancel.setText(getString(R.string.calibrate_later));
            tv_title.setText(getString(R.string.reset_filter));
            tv_decs.setText(getString(R.string.reset_filter_decs));
            bt_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mResetFilterDialog != null) {
                        mResetFilterDialog.dismiss();
                    }
                }
            });
            imv_close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mResetFilterDialog != null) {
                        mResetFilterDialog.dismiss();
                    }
                }
            });
            // Dismisses and then sends the reset-filter command; the close icon and later button
            // only dismiss.
            bt_connectBt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mResetFilterDialog != null) {
                        mResetFilterDialog.dismiss();
                    }
                    // 下发重置滤芯指令
                    mViewModel.controlSettingsResetFilter();
                }
            });
        }
        // Exceptions from show or dismiss are ignored here as well.
        try {
            if (isShow) {
                mResetFilterDialog.show();
            } else {
                mResetFilterDialog.dismiss();
            }
        } catch (Exception e) {
        }
    }

    /**
     * Returns true only when it has shown the timing-limit notice, which needs isUp false and a
     * BaseActivity host; for example, the master switch off in a BaseActivity gives true and
     * blocks navigation, while the switch on gives false.
     */
    private boolean showTimingLimitDialog(boolean isUp){
        if (!isUp && getActivity() instanceof BaseActivity) {
            new ConfirmDialog.ConfirmDialogBuilder((BaseActivity) getActivity())
                    .setMessage(getString(R.string.timing_limit_tips))
                    .setConfirmText(getString(R.string.permission_disagree_confirm))
                    .setCancelText("")
                    .setListener(new ConfirmDialog.ConfirmDialogListener() {
                        // The cancel text is empty; only this callback dismisses the dialog, and
                        // the confirm callback does nothing.
                        @Override
                        public void onCancel(Dialog dialog) {
                            dialog.dismiss();
                        }

                        @Override
                        public void onConfirm(Dialog dialog) {
                        }
                    }).show();
            return true;
        }
        return false;
    }

    @Override
    public int getTitleBarId() {
        return 0;
    }

    @Override
    public int getLayoutId() {
        // This is the layout whose ids the ViewBinding class looks up.
        return R.layout.fragment_device_3201_settings;
    }
}
