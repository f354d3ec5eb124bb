/*
 * Settings screen for one device. initData reads the ids from the arguments, binds to the view
 * model shared with the host activity, builds the interval and single-run pickers, and requests
 * the device settings. Observers on that view model fill the labels and switches and react to
 * delete and rename results. User edits in the pickers and switches go back through view-model
 * calls that return a boolean, and false shows a "no device connected" toast. setListener uses
 * mViewModel and mSetComIntervalDialog, so initData must run before it.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp8613;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;

import com.bigkoo.pickerview.view.OptionsPickerView;
import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.bean.Query8613SettingsBean;
import com.pritarel.smarthome.core.commons.base.BaseActivity;
import com.pritarel.smarthome.core.commons.base.BaseFragment;
import com.pritarel.smarthome.core.databinding.FragmentDevice8613SettingBinding;
import com.pritarel.smarthome.core.ui.home.activity.DeviceConnectTypeSelectActivity;
import com.pritarel.smarthome.core.ui.info.activity.DeviceTypeInfoActivity;
import com.pritarel.smarthome.core.ui.share.activity.SharedUserManageActivity;
import com.pritarel.smarthome.core.ui.share.activity.SingleDeviceLocationActivity;
import com.pritarel.smarthome.core.view.SwitchButton;
import com.pritarel.smarthome.core.view.dialog.ConfirmDialog;
import com.pritarel.smarthome.core.view.dialog.InputDialog;
import com.pritarel.smarthome.core.view.dialog.ToastDialog;
import com.pritarel.smarthome.core.viewmodel.livedata.LiveDataWithState;
import com.pritarel.smarthome.core.viewmodel.wp8613.Activity8613ViewModel;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

import org.greenrobot.eventbus.EventBus;

/**
 * Built through newFragment, which stores the device, type and home ids in the arguments that
 * initData reads back.
 */
@SuppressLint({"NonConstantResourceId"})
public class Device8613SettingsFragment extends BaseFragment<FragmentDevice8613SettingBinding> {

    // newFragment writes these keys and initData reads them, so the two must stay in step.
    public static final String ARGUMENT_HOME_ID = "argument_home_id";
    public static final String ARGUMENT_DEVICE_ID = "argument_device_id";
    public static final String ARGUMENT_DEVICE_TYPE_ID = "argument_device_type_id";

    // Each id stays null if the fragment has no arguments, and is "" when its key is missing.
    private String mDeviceId;
    private String mDeviceTypeId;
    private String mHomeId;

    // Scoped to the host activity, so device info and settings state are shared with other
    // fragments of that activity.
    private Activity8613ViewModel mViewModel;
    //通讯间隔
    private OptionsPickerView<Integer> mSetComIntervalDialog;
    //单次定时
    private OptionsPickerView mStartTimePickerView;

    // The hour labels are "0" to "24" plus the hour unit, so 25 entries, and they are parallel to
    // mItemOptions2, which holds one minute list per hour index.
    private final List<String> mItemOptions1 = new ArrayList<>();//小时
    private final List<List<String>> mItemOptions2 = new ArrayList<>();//分钟
    // Holds the values 1 to 240, so a value v sits at index v-1.
    private final List<Integer> mSetComIntervalList = new ArrayList<>();

    @Override
    public int getTitleBarId() {
        return 0;
    }

    @Override
    public FragmentDevice8613SettingBinding createViewBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentDevice8613SettingBinding.inflate(inflater, container, false);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Bundle.getString returns the default "" when a key is absent or maps to null.
        if (getArguments() != null) {
            mDeviceId = getArguments().getString(ARGUMENT_DEVICE_ID, "");
            mDeviceTypeId = getArguments().getString(ARGUMENT_DEVICE_TYPE_ID, "");
            mHomeId = getArguments().getString(ARGUMENT_HOME_ID, "");
        }
        // Observers are registered before the settings query, and setListener relies on the view
        // model and pickers created here.
        initViewModel();
        initPickViewRelative();
        initStartLenTimeView();

        readDeviceSettingArg();
    }

    @Override
    public void initView() {
        hideProductInfo(binding.cv8613SettingsInfo);
    }

    @SuppressLint("CheckResult")
    @Override
    public void setListener() {
        rxClickById(binding.ll8613LocationManager).subscribe(o -> {
            goToLocationPage();
        });

        rxClickById(R.id.ll_settings_device_shared).subscribe(o -> {
            goToSharedPage();
        });

        rxClickById(R.id.ll_8613_setting_connect_internet).subscribe(o -> {
            goToGetNetPage();
        });

        // 产品信息
        binding.cv8613SettingsInfo.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putString("deviceTypeId", mDeviceTypeId);
            startActivity(DeviceTypeInfoActivity.class, bundle);
        });

        // 删除设备
        binding.tv8613SettingsDeleteDevice.setOnClickListener(v -> {
            deleteDevice();
        });

        // The picker is opened first and then preselected from the label text, for example "30"
        // selects index 29.
        binding.ll8613Interval.setOnClickListener(v -> {
            mSetComIntervalDialog.show();
            String selected = binding.tv8613SettingsInterval.getText().toString();
            if (!TextUtils.isEmpty(selected)) {
                mSetComIntervalDialog.setSelectOptions(mSetComIntervalList.indexOf(Integer.parseInt(selected)));
            }
        });

        rxClickById(R.id.ll_8613_setting_preset_flowers).subscribe(o -> {
            // When the total timing switch is off, a notice is shown and the timing list is not
            // opened.
            if (showTimingLimitDialog(binding.swb8613TotalSettingTiming.isChecked())) return;
            //展示界面
            getParentFragmentManager().beginTransaction().setCustomAnimations(R.anim.fragment_translate_into, R.anim.fragment_translate_out)
                    .add(R.id.fl_top_layout, Device8613TimingListFragment.newFragment()).commit();
        });

        rxClickById(R.id.ll_8613_setting_single_time).subscribe(o -> mStartTimePickerView.show());

        binding.swb8613SingleTimes.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                // The switch state is sent as 1 or 0, and a false result means the command could
                // not be sent.
                sendResultTip(mViewModel.modifySingleTimeSwitch(isChecked ? 1 : 0));
            }
        });
        binding.swb8613SettingLeakWaterClosePump.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                mViewModel.updateWaterflowersPumpIsOpen(isChecked ? 1 : 0);
            }
        });
        binding.swb8613TotalSettingTiming.setOnCheckedChangeListener((SwitchButton view, boolean isChecked) -> sendResultTip(mViewModel.modifyTotalTimingSwitch(isChecked ? 1 : 0)));

        rxClickById(R.id.rl_8613_setting_name).subscribe(unused -> editDeviceName());

        // Gateway state "3" shows the connect-internet row and hides the interval card. Any other
        // state hides the connect row and shows the interval card only while the device is not
        // connected.
        mViewModel.getDeviceGatewayStatusLiveData().observe(this, state -> {
            if ("3".equals(state)) {
                binding.ll8613SettingConnectInternet.setVisibility(View.VISIBLE);
                binding.cv8613SettingsInterval.setVisibility(View.GONE);
                return;
            }

            if (mViewModel.isConnected()) {
                binding.cv8613SettingsInterval.setVisibility(View.GONE);
            } else {
                binding.cv8613SettingsInterval.setVisibility(View.VISIBLE);
            }

            binding.ll8613SettingConnectInternet.setVisibility(View.GONE);
        });
    }

    //初始化ViewModel
    private void initViewModel() {
        // getActivity() must be non-null here, so this runs only while the fragment is attached.
        mViewModel = new ViewModelProvider(getActivity()).get(Activity8613ViewModel.class);

        // After a successful delete, the home page is told to refresh through EventBus, and the
        // host activity closes when the toast dialog finishes.
        mViewModel.getDeviceDeleteLiveData().observe(this, aBoolean -> {
            if (aBoolean) {
                EventBus.getDefault().post(new String[]{"HomepageFragment.REFRESH_HOMEPAGE_DATA"});
                getUiDelegate().showToastDialog(getString(R.string.delete_device_success), ToastDialog.Type.FINISH, dialog -> finishActivity(dialog));
            }
        });

        // Watches the request state, not the value, so the success toast and refresh event follow
        // only a completed rename.
        mViewModel.getDeviceNameLiveData().getStateLiveData().observe(this, state -> {
            if (LiveDataWithState.State.SUCCESS == state) {
                EventBus.getDefault().post(new String[]{"HomepageFragment.REFRESH_HOMEPAGE_DATA"});
                getUiDelegate().showToastDialog(getString(R.string.update_device_success), ToastDialog.Type.FINISH);  //修改设备名称成功后，前一个页面的设备列表随之改变
            }
        });

        mViewModel.getDeviceNameLiveData().observe(this, newName -> binding.tv8613SettingsDeviceName.setText(newName));

        mViewModel.getQuerySettingLiveData().observe(this, this::setViewStatusByDeviceData);

        // Parent id "86131" uses the water-use label, hides the connect and interval rows and
        // shows the leak pump card. Every other type does the reverse.
        if ("86131".equals(mViewModel.getDeviceInfo().getParentId())) {
            binding.tv8613SettingPresetFlowers.setText(getString(R.string.appointment_use_water));
            getUiDelegate().hideView(binding.ll8613SettingConnectInternet);
            getUiDelegate().hideView(binding.ll8613Interval);
            getUiDelegate().showView(binding.cv8613SettingLeakWaterClosePump);
        } else {
            binding.tv8613SettingPresetFlowers.setText(getString(R.string.appointment_water_the_flowers));
            getUiDelegate().hideView(binding.cv8613SettingLeakWaterClosePump);
            getUiDelegate().showView(binding.ll8613SettingConnectInternet);
            getUiDelegate().showView(binding.ll8613Interval);
        }
        // For a device shared from someone else, delete becomes "exit shared" and the share
        // management row is hidden.
        if (!TextUtils.isEmpty(mViewModel.getDeviceInfo().getSharedFrom())) {
            binding.tv8613SettingsDeleteDevice.setText(getString(R.string.exit_shared));
            getUiDelegate().hideView(binding.llSettingsDeviceShared);
        }
    }

    // 初始化轮训间隔弹窗数据
    private void initPickViewRelative() {
        // The loop gives 240 entries, 1 to 240.
        for (int i = 1; i < 241; i++) {
            mSetComIntervalList.add(i);
        }
        // The chosen value is written to the label before it is sent, so the label changes even
        // when the send fails.
        mSetComIntervalDialog = new OptionsPickerBuilder(activity, (options1, option2, options3, v) -> {
            binding.tv8613SettingsInterval.setText(String.valueOf(mSetComIntervalList.get(options1)));
            sendResultTip(mViewModel.modifyConInterval(mSetComIntervalList.get(options1)));
        }).isAlphaGradient(true).setOutSideCancelable(false).setTitleText(" ").build();
        mSetComIntervalDialog.setPicker(mSetComIntervalList);
    }

    /*单次定时选择时间--------------------------------------*/
    private void initStartLenTimeView() {
        mStartTimePickerView = new OptionsPickerBuilder(getActivity(), new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // options2 indexes the minute list of the chosen hour, so the same index can mean
                // a different minute under hour 0.
                String itemOption1 = mItemOptions1.get(options1);
                String itemOption2 = mItemOptions2.get(options1).get(options2);
                String chineseHour = getString(R.string.hour_unit);
                String chineseMin = getString(R.string.minute_unit);
                // The numeric part is taken by splitting on the localized unit text.
                String numberHour = itemOption1.split(chineseHour)[0];
                String numberMin = itemOption2.split(chineseMin)[0];
                // For example, "1" hour and "30" minutes give 1*3600 + 30*60 = 5400 seconds, shown
                // as 90 minutes.
                int timeS = Integer.parseInt(numberHour) * 60 * 60 + Integer.parseInt(numberMin) * 60;
                int timeMin = timeS / 60;
                binding.tv8613SettingsSingleTimes.setText(String.valueOf(timeMin));
                boolean result = mViewModel.modifySingleTimeLength(timeS);
                sendResultTip(result);
            }
        }).isAlphaGradient(true).build();
        //设置小时
        for (int i = 0; i <= 24; i++) {
            mItemOptions1.add(i + getString(R.string.hour_unit));
        }
        //设置分钟
        for (int i = 0; i < 24; i++) {
            List<String> optionMins = new ArrayList<>();
            int startIndex = i == 0 ? 1 : 0;//0小时时分钟从1开始
            for (int j = startIndex; j <= 59; j++) {
                optionMins.add(j + getString(R.string.minute_unit));
            }
            mItemOptions2.add(optionMins);
        }
        //添加24：0
        List<String> optionMins = new ArrayList<>();
        optionMins.add(0 + getString(R.string.minute_unit));
        mItemOptions2.add(optionMins);
        // 二级联动效果
        mStartTimePickerView.setPicker(mItemOptions1, mItemOptions2);
    }

    //通过数据的变化来设置view的状态
    private void setViewStatusByDeviceData(Query8613SettingsBean bean) {
        // A null result leaves the views unchanged.
        if (bean == null) return;
        if (bean.getWaterFlowersList() != null) {
            // The timing count is shown only when the list exists, so a null list keeps the
            // previous text.
            binding.tv8613SettingsTimingWorkNum.setText(getString(R.string.format_count_reverse, String.valueOf(bean.getWaterFlowersList().size())));
        }
        binding.tv8613SettingsInterval.setText(String.valueOf(bean.getCommTime()));
        binding.swb8613TotalSettingTiming.setChecked(bean.getTotalSwitchIsOpen() == 1,false);
        binding.swb8613SingleTimes.setChecked(bean.getStartTimeIsOpen() == 1,false);
        // The single run time is stored in seconds and shown in minutes. Whole minutes print as an
        // integer, for example 120 gives "2". Anything else prints two decimals, for example 90
        // gives "1.50".
        int startTime = bean.getSingleStartTime();
        if (startTime % 60 == 0) {
            binding.tv8613SettingsSingleTimes.setText(String.valueOf(startTime / 60));
        } else {
            // Locale.ENGLISH keeps the decimal separator a dot whatever the device locale.
            NumberFormat decimalFormat = new DecimalFormat("0.00", new DecimalFormatSymbols(Locale.ENGLISH));
            binding.tv8613SettingsSingleTimes.setText(decimalFormat.format(startTime / 60f));
        }
        binding.swb8613SettingLeakWaterClosePump.setChecked(1 == bean.getIsPump(),false);
    }

    /**
     * 删除设备
     */
    private void deleteDevice() {
        // The delete request is sent only from the confirm button, and its result arrives through
        // the delete observer in initViewModel.
        new ConfirmDialog.Builder(activity)
                .setTitle(getString(R.string.dialog_title_prompt))
                .setMessage(getString(R.string.confirm_delete_device))
                .setConfirmText(getString(R.string.dialog_confirm))
                .setCancelText(getString(R.string.dialog_cancel))
                .setListener(new ConfirmDialog.ConfirmDialogListener() {
                    @Override
                    public void onConfirm(Dialog dialog) {
                        // With an empty device id, confirming does nothing.
                        if (!TextUtils.isEmpty(mDeviceId))
                            mViewModel.deleteEquipment();
                    }

                    @Override
                    public void onCancel(Dialog dialog) {

                    }
                }).show();
    }

    /**
     * 修改设备名
     */
    private void editDeviceName() {
        // Shared devices cannot be renamed, so the tap is ignored with no message.
        if (!mViewModel.isNotSharedDevice()) {
            return;
        }
        // The dialog starts with the current name, and an empty confirmation shows a warning
        // without sending.
        new InputDialog.InputDialogBuilder(activity)
                .setTitle(getString(R.string.dialog_title_input_device_name))
                .setInputText(binding.tv8613SettingsDeviceName.getText().toString())
                .setConfirmText(getString(R.string.dialog_confirm))
                .setCancelText(getString(R.string.dialog_cancel))
                .setListener(new InputDialog.InputDialogListener() {
                    @Override
                    public void onCancel(Dialog dialog) {

                    }

                    @Override
                    public void onConfirm(Dialog dialog, String input) {
                        if (TextUtils.isEmpty(input)) {
                            getUiDelegate().showToastDialog(
                                    getString(R.string.device_name_null), ToastDialog.Type.WARN);
                        } else {
                            if (!TextUtils.isEmpty(mDeviceId))
                                mViewModel.updateDeviceName(input, "");
                        }
                    }
                })
                .show();
    }

    // 跳转共享详情
    private void goToSharedPage() {
        // The share page opens only when the view model has a device id.
        String deviceName = mViewModel.getDeviceInfo().getDeviceName();
        String sharedDeviceId = mViewModel.getDeviceId();
        if (!TextUtils.isEmpty(sharedDeviceId)) {
            Intent intent = new Intent(getContext(), SharedUserManageActivity.class);
            intent.putExtra("ACTIVITY_SHARED_USER_MANAGE_TITLE", deviceName);
            intent.putExtra("ACTIVITY_SHARED_USER_MANAGE_ID", sharedDeviceId);
            startActivity(intent);
        }
    }

    // 跳转位置管理
    private void goToLocationPage() {
        Bundle bundle = new Bundle();
        // The location page receives the shared owner as its home id and the shared-from value as
        // its shared id.
        bundle.putString("homeId", mViewModel.getDeviceInfo().getSharedOwner());
        bundle.putString("deviceId", mViewModel.getDeviceId());
        bundle.putString("btAddress", mViewModel.getDeviceMac());
        bundle.putString("sharedId", mViewModel.getDeviceInfo().getSharedFrom());
        startActivity(SingleDeviceLocationActivity.class, bundle);
    }

    //跳转到设备联网方式选择
    private void goToGetNetPage() {
        // The host activity is closed after the connection-type page is started, so the user does
        // not return to this settings screen.
        Bundle bundle = new Bundle();
        bundle.putString("childDeviceName", mViewModel.getDeviceInfo().getDeviceName());
        bundle.putString("deviceType", mViewModel.getDeviceInfo().getParentId());
        bundle.putString("homeId", mHomeId);
        // An empty Bluetooth address is passed.
        bundle.putString("btAddress", "");
        startActivity(DeviceConnectTypeSelectActivity.class, bundle);
        activity.finish();
    }

    // Matches the dialog callback shape used by the delete-success toast and ignores its argument.
    private void finishActivity(DialogInterface dialogInterface) {
        activity.finish();
    }

    // Returns true only when timing is off and the host is a BaseActivity, after showing the
    // notice, and the caller then stops. In any other case it returns false and the caller goes
    // on.
    private boolean showTimingLimitDialog(boolean timingOpen) {
        if (!timingOpen) {
            if (getActivity() instanceof BaseActivity) {
                final String userPrivacy = getString(R.string.timing_limit_tips);
                new ConfirmDialog.Builder((BaseActivity) getActivity())
                        .setMessage(userPrivacy)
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

    // Creates the fragment with the three ids that initData reads back.
    public static Device8613SettingsFragment newFragment(String deviceId, String deviceTypeId, String homeId) {
        Bundle args = new Bundle();
        args.putString(ARGUMENT_DEVICE_TYPE_ID, deviceTypeId);
        args.putString(ARGUMENT_DEVICE_ID, deviceId);
        args.putString(ARGUMENT_HOME_ID, homeId);
        Device8613SettingsFragment fragment = new Device8613SettingsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    // The query result arrives through the query-settings observer, which calls
    // setViewStatusByDeviceData.
    private void readDeviceSettingArg() {//读取8613设置
        //查询定时设置
        mViewModel.queryWaterFlowersSettings();
    }

    // A false result from a view-model send shows the not-connected toast, and true shows nothing.
    private void sendResultTip(boolean sendResult) {
        if (!sendResult) {
            getUiDelegate().showShortToast(getString(R.string.no_device_connected));
        }
    }
}
