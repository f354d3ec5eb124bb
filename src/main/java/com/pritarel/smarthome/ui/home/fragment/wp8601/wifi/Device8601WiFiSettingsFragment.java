/*
 * Shows and edits the settings of an 8601 WiFi device through a view model shared with the host
 * activity. initViewModel registers observers and then queries the settings. Each query result
 * becomes mSettingBean and is written into the switches and labels. Switch changes and input
 * dialogs change fields on that same bean and send it back through an update call. Success or
 * failure of an update triggers a fresh query, so the screen always ends up showing what the
 * device reports. Rename and delete go through confirm or input dialogs; a successful delete posts
 * a homepage refresh event and closes the activity.
 */
package com.pritarel.smarthome.ui.home.fragment.wp8601.wifi;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Message;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;

import com.pritarel.smarthome.R;
import com.pritarel.smarthome.bean.Query8601WiFiSettingBean;
import com.pritarel.smarthome.commons.base.BaseActivity;
import com.pritarel.smarthome.commons.base.BaseFragment;
import com.pritarel.smarthome.ui.info.activity.DeviceTypeInfoActivity;
import com.pritarel.smarthome.ui.share.activity.SingleDeviceLocationActivity;
import com.pritarel.smarthome.view.SwitchButton;
import com.pritarel.smarthome.view.dialog.ConfirmDialog;
import com.pritarel.smarthome.view.dialog.InputDialog;
import com.pritarel.smarthome.view.dialog.ToastDialog;
import com.pritarel.smarthome.viewmodel.livedata.LiveDataWithState;
import com.pritarel.smarthome.viewmodel.wp8601.wifi.Activity8601WiFiViewModel;

import org.greenrobot.eventbus.EventBus;

/**
 * 8601 设置
 */
@SuppressLint("NonConstantResourceId")
public class Device8601WiFiSettingsFragment extends BaseFragment {
    /**
     * Obtained with the activity as owner, so every fragment in the same activity that asks for
     * this class gets the same instance and the same LiveData.
     */
    Activity8601WiFiViewModel mViewModel;
    /**
     * Starts as an empty bean so listeners have an object to modify before the first query
     * returns. setViewSettingsStatus replaces it with each non-null query result, and every update
     * call sends this object after changing one or two of its fields.
     */
    private Query8601WiFiSettingBean mSettingBean = new Query8601WiFiSettingBean();

    @BindView(R.id.tv_8601_wifi_settings_delete)
    View mTv8601WiFiSettingsDelete;
    @BindView(R.id.tv_8601_wifi_settings_device_name)
    TextView mTv8601WiFiSettingsDeviceName;
    @BindView(R.id.ll_8601_location_manager)
    View mLl8601LocationManager;
    @BindView(R.id.ll_8601_wifi_setting_max_value)
    View mLl8601WiFiSettingMaxValue;
    @BindView(R.id.tv_8601_wifi_settings_max_value)
    TextView mTv8601WiFiSettingsMaxValue;
    @BindView(R.id.ll_8601_wifi_setting_reverse)
    View mLl8601WiFiSettingReverse;
    @BindView(R.id.tv_8601_wifi_settings_reverse_count)
    TextView mTv8601WiFiSettingReverseCount;
    @BindView(R.id.swb_8601_wifi_setting_max_water)
    SwitchButton mSwb8601WiFiSettingsMaxWater;
    @BindView(R.id.ll_8601_wifi_settings_single_times)
    View mLl8601WiFiSettingsSingleTimes;
    @BindView(R.id.tv_8601_wifi_settings_single_times)
    TextView mTv8601WiFiSettingsSingleTimes;
    @BindView(R.id.swb_8601_wifi_single_times)
    SwitchButton mSwb8601WiFiSingleTimes;
    @BindView(R.id.swb_8601_wifi_total_setting_timing)
    SwitchButton mSb8601WiFiTotalTiming;
    @BindView(R.id.cv_8601_wifi_settings_info)
    View mCv8601WiFiSettingsInfo;

    /**
     * 显示设备名称
     */
    private void showDeviceName(String deviceName) {
        mTv8601WiFiSettingsDeviceName.setText(deviceName);
    }


    @Override
    public void initData(Bundle savedInstanceState) {
        initViewModel();
    }

    @Override
    public void initView() {
        hideProductInfo(mCv8601WiFiSettingsInfo);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Re-queries whenever the fragment becomes visible again, so changes made elsewhere, such
        // as in the timing list added above it, show up here.
        if (!hidden) {
            mViewModel.queryWaterValveEquipment();
        }
    }

    /**
     * 删除
     */
    private void deleteDevice() {
        new ConfirmDialog.ConfirmDialogBuilder(activity)
                .setTitle(getString(R.string.dialog_title_prompt))
                .setContent(getString(R.string.confirm_delete_device))
                .setPositiveText(getString(R.string.dialog_confirm))
                .setNegativeText(getString(R.string.dialog_cancel))
                .setListener(new ConfirmDialog.ConfirmDialogListener() {
                    @Override
                    public void onConfirm(Dialog dialog) {
                        // The delete request is only sent when the view model has a non-empty
                        // device id; otherwise confirming just closes the dialog.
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

    @Override
    public void setListener() {
        //位置管理
        mLl8601LocationManager.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                // The location screen receives the home id, device id and MAC under the keys
                // "homeId", "deviceId" and "btAddress".
                bundle.putString("homeId", mViewModel.getDeviceInfo().getHomeId());
                bundle.putString("deviceId", mViewModel.getDeviceId());
                bundle.putString("btAddress", mViewModel.getDeviceMac());
                startActivity(SingleDeviceLocationActivity.class, bundle);
            }
        });
        //产品信息
        mCv8601WiFiSettingsInfo.setOnClickListener(this::openDeviceTypeInfo);
        mSwb8601WiFiSettingsMaxWater.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                if (mSettingBean != null){
                    mSettingBean.setIsAstrict((isChecked ? "1" : "0"));
                    // Sends the limit currently shown in the label along with the new on/off flag,
                    // so toggling the switch keeps the existing daily limit.
                    mSettingBean.setAstrictValue(Integer.parseInt(mTv8601WiFiSettingsMaxValue.getText().toString()));
                    mViewModel.updateWatervalveAstrict(mSettingBean);
                }
            }
        });
        mTv8601WiFiSettingsDelete.setOnClickListener(this::onDeleteClick);
        mTv8601WiFiSettingsDeviceName.setOnClickListener(this::onDeviceNameClick);
        mLl8601WiFiSettingMaxValue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showEditMaxWater();
            }
        });

        mLl8601WiFiSettingReverse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // If the timing switch is off, a notice is shown and the timing list is not
                // opened.
                if (showTimingLimitDialog(mSb8601WiFiTotalTiming.isChecked()))
                    return;
                //跳转到开启Fragment
                getParentFragmentManager()
                        .beginTransaction()
                        .setCustomAnimations(R.anim.fragment_translate_into, R.anim.fragment_translate_out)
                        .add(R.id.fl_top_layout, Device8601WiFiTimingListFragment.newFragment())
                        .commit();
            }
        });
        mSb8601WiFiTotalTiming.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                if (mSettingBean != null){
                    mSettingBean.setIsOpen((isChecked ? "1" : "0"));
                    mViewModel.updateWatervalveIsOpen(mSettingBean);
                }
            }
        });

        mSwb8601WiFiSingleTimes.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                if (mSettingBean != null){
                    // This flag is stored as an int 1 or 0, while the limit and timing flags use
                    // the strings "1" and "0".
                    mSettingBean.setStartTimeIsOpen((isChecked ? 1 : 0));
                    mViewModel.updateWaterValveStartTimeIsOpen(mSettingBean);
                }
            }
        });
        mLl8601WiFiSettingsSingleTimes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showSingleTimesInput();
            }
        });
    }

    private void onDeleteClick(View view) {
        deleteDevice();
    }

    private void openDeviceTypeInfo(View view) {
        Bundle bundle = new Bundle();
        bundle.putString("deviceTypeId", mViewModel.getDeviceTypeId());
        startActivity(DeviceTypeInfoActivity.class, bundle);
    }

    private void onDeviceNameClick(View view) {
        editDeviceName();
    }

    /**
     * 编辑设备名称
     */
    private void editDeviceName() {
        new InputDialog.InputDialogBuilder(activity)
                .setTitle(getString(R.string.dialog_title_input_device_name))
                .setDefaultText(mTv8601WiFiSettingsDeviceName.getText().toString())
                .setPositiveText(getString(R.string.dialog_confirm))
                .setNegativeText(getString(R.string.dialog_cancel))
                .setListener(new InputDialog.InputDialogListener() {
                    @Override
                    public void onConfirm(Dialog dialog, String content) {
                        // An empty name is rejected with a warning toast and nothing is sent.
                        if (TextUtils.isEmpty(content)) {
                            getUiDelegate().showToastDialog(getString(R.string.device_name_null), ToastDialog.Type.WARN);
                            return;
                        }

                        if (!TextUtils.isEmpty(mViewModel.getDeviceId())) {
                            // The new name appears through the device-name LiveData observed in
                            // initViewModel, not by setting the label here.
                            mViewModel.updateDeviceName(content, "");
                        }

                    }

                    @Override
                    public void onCancel(Dialog dialog) {

                    }
                })
                .show();
    }

    private void initViewModel() {
        mViewModel = new ViewModelProvider(activity).get(Activity8601WiFiViewModel.class);
        //修改设备名称
        mViewModel.getDeviceNameLiveData().observe(this, this::showDeviceName);
        mViewModel.getDeviceDeleteLiveData().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                // Only a true value acts: it asks the homepage to refresh, and the activity is
                // finished once the success toast is dismissed.
                if (aBoolean) {
                    EventBus.getDefault().post(new String[]{"HomepageFragment.REFRESH_HOMEPAGE_DATA"});
                    getUiDelegate().showToastDialogWithDismiss(getString(R.string.delete_device_success), ToastDialog.Type.FINISH, this::finishActivity);
                }
            }

            private void finishActivity(DialogInterface dialog) {
                activity.finish();
            }
        });
        // Watches the request state of the rename; on success the homepage is told to refresh and
        // a success toast is shown.
        mViewModel.getDeviceNameLiveData().getStateLiveData().observe(this, new Observer<LiveDataWithState.State>() {
            @Override
            public void onChanged(LiveDataWithState.State state) {
                if (LiveDataWithState.State.Success == state) {
                    EventBus.getDefault().post(new String[]{"HomepageFragment.REFRESH_HOMEPAGE_DATA"});
                    getUiDelegate().showToastDialog(getString(R.string.update_device_success), ToastDialog.Type.FINISH);
                }
            }
        });
        //查询8601WiFi设置信息
        mViewModel.getQuerySettingLiveData().observe(this, new Observer<Query8601WiFiSettingBean>() {
            @Override
            public void onChanged(Query8601WiFiSettingBean query8601WiFiSettingBean) {
                setViewSettingsStatus(query8601WiFiSettingBean);
            }
        });

        // The bean was already changed before the request, so both outcomes re-query. Example:
        // switching the limit on sets isAstrict to "1"; if the update fails, the query returns "0"
        // and the switch is set back to off.
        mViewModel.getUpdateSettingLiveData().getStateLiveData().observe(this, new Observer<LiveDataWithState.State>() {
            @Override
            public void onChanged(LiveDataWithState.State state) {
                if (LiveDataWithState.State.Success == state) {
                    getUiDelegate().showToastDialog(getString(R.string.update_device_success), ToastDialog.Type.FINISH);
                    mViewModel.queryWaterValveEquipment();
                } else if (LiveDataWithState.State.Error == state) {
                    mViewModel.queryWaterValveEquipment();
                    getUiDelegate().showToastDialog(getString(R.string.update_failed), ToastDialog.Type.ERROR);
                }
            }
        });
        // Runs after every observer above is registered, so the first query result reaches
        // setViewSettingsStatus.
        mViewModel.queryWaterValveEquipment();
    }

    public static Device8601WiFiSettingsFragment newFragment() {
        return new Device8601WiFiSettingsFragment();
    }


    /**
     * A null result is ignored, leaving the previous bean and views as they were.
     */
    private void setViewSettingsStatus(Query8601WiFiSettingBean settingBean) {
        if (settingBean != null) {
            mSettingBean = settingBean;
            //限量设置
            mSwb8601WiFiSettingsMaxWater.setChecked("1".equals(settingBean.getIsAstrict()), false);
            mTv8601WiFiSettingsMaxValue.setText(String.valueOf(settingBean.getAstrictValue()));
            // A null timing list counts as zero entries. Example: three entries produce
            // format_count_reverse filled with "3".
            int count = settingBean.getWaterValveList() != null ? settingBean.getWaterValveList().size() : 0;
            mTv8601WiFiSettingsSingleTimes.setText(String.valueOf(settingBean.getStartTime()));
            // Any nonzero start-time flag shows the switch on.
            mSwb8601WiFiSingleTimes.setChecked(settingBean.getStartTimeIsOpen() !=0, false);

            mTv8601WiFiSettingReverseCount.setText(getString(R.string.format_count_reverse, String.valueOf(count)));
            //定时列表
            mSb8601WiFiTotalTiming.setChecked("1".equals(settingBean.getIsOpen()), false);
        }
    }

    @Override
    public void handleMessage(Message msg) {

    }

    /**
     * Pre-fills the dialog with the limit currently shown and restricts input to digits.
     */
    private void showEditMaxWater() {
        new InputDialog.InputDialogBuilder(activity)
                .setTitle(getString(R.string.every_day_max_use_water))
                .setDefaultText(mTv8601WiFiSettingsMaxValue.getText().toString())
                .setInputType(InputType.TYPE_CLASS_NUMBER)
                .setPositiveText(getString(R.string.dialog_confirm))
                .setNegativeText(getString(R.string.dialog_cancel))
                .setListener(new InputDialog.InputDialogListener() {
                    @Override
                    public void onConfirm(Dialog dialog, String content) {
                        try {
                            // Input that does not parse, such as an empty field or a value beyond
                            // int range like "3000000000", is caught and logged, and no update is
                            // sent.
                            int maxWater = Integer.parseInt(content);
                            mSettingBean.setAstrictValue(maxWater);
                            // The limit switch's current state is sent with the new value, so
                            // editing the number does not turn the limit on or off.
                            mSettingBean.setIsAstrict((mSwb8601WiFiSettingsMaxWater.isChecked() ? "1" : "0"));
                            mViewModel.updateWatervalveAstrict(mSettingBean);
                        } catch (NumberFormatException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onCancel(Dialog dialog) {

                    }
                }).show();
    }

    private void showSingleTimesInput() {
        new InputDialog.InputDialogBuilder(activity)
                .setTitle(getString(R.string.timing_disinfection_function_single_start_time_min))
                .setDefaultText(mTv8601WiFiSettingsSingleTimes.getText().toString())
                .setInputType(InputType.TYPE_CLASS_NUMBER)
                .setPositiveText(getString(R.string.dialog_confirm))
                .setNegativeText(getString(R.string.dialog_cancel))
                .setListener(new InputDialog.InputDialogListener() {
                    @Override
                    public void onConfirm(Dialog dialog, String content) {
                        try {
                            // A value that fails to parse is silently dropped: the bean is not
                            // changed and no request is made.
                            int singleTime = Integer.parseInt(content);
                            mSettingBean.setStartTime(singleTime);
                            mViewModel.updateWatervalveStartTime(mSettingBean);
                        } catch (NumberFormatException e) {

                        }
                    }

                    @Override
                    public void onCancel(Dialog dialog) {

                    }
                }).show();
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_device_8601_wifi_settings;
    }

    @Override
    public int getTitleBarId() {
        return 0;
    }

    private boolean showTimingLimitDialog(boolean currentChecked) {
        //如果定时开关关闭，则弹窗
        if(!currentChecked && getActivity() instanceof BaseActivity) {
            new ConfirmDialog.ConfirmDialogBuilder(((BaseActivity) getActivity()))
                    .setContent(getString(R.string.timing_limit_tips))
                    .setPositiveText(getString(R.string.permission_disagree_confirm))
                    .setNegativeText("")
                    .setListener(new ConfirmDialog.ConfirmDialogListener() {
                        // The single button in this dialog dismisses it; the onConfirm callback
                        // below does nothing.
                        @Override
                        public void onCancel(Dialog dialog) {
                            dialog.dismiss();
                        }
                        @Override
                        public void onConfirm(Dialog dialog) {
                        }
                    })
                    .show();
            // Returning true tells the click handler to stop before opening the timing list.
            return true;
        }
        return false;
    }
}
