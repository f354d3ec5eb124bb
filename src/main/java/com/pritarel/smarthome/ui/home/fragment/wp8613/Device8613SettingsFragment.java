/*
 * A settings screen for one device that reads its device, type and home IDs from the arguments and
 * shares the activity-scoped Activity8613ViewModel. It builds two pickers, then asks the view
 * model for the current settings when it is created and again each time it is shown. LiveData
 * observers copy the queried settings, name changes, deletion results and gateway status into the
 * views. User actions (switches, pickers, dialogs) call the view model's modify methods, and a
 * false return shows a "no device connected" toast. initData must run before setListener, because
 * setListener dereferences mViewModel and reads the pickers.
 */
package com.pritarel.smarthome.ui.home.fragment.wp8613;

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
import com.pritarel.smarthome.bean.Query8613SettingsBean;
import com.pritarel.smarthome.commons.base.BaseActivity;
import com.pritarel.smarthome.commons.base.BaseFragment;
import com.pritarel.smarthome.ui.home.activity.DeviceConnectTypeSelectActivity;
import com.pritarel.smarthome.ui.info.activity.DeviceTypeInfoActivity;
import com.pritarel.smarthome.ui.share.activity.SingleDeviceLocationActivity;
import com.pritarel.smarthome.view.SwitchButton;
import com.pritarel.smarthome.view.dialog.ToastDialog;
import com.pritarel.smarthome.view.dialog.InputDialog;
import com.pritarel.smarthome.view.dialog.ConfirmDialog;
import com.pritarel.smarthome.viewmodel.livedata.LiveDataWithState;
import com.pritarel.smarthome.viewmodel.wp8613.Activity8613ViewModel;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;

@SuppressLint("NonConstantResourceId")
public class Device8613SettingsFragment extends BaseFragment {

    @BindView(R.id.tv_8613_settings_device_name)
    TextView mTv8613SettingsDeviceName;
    @BindView(R.id.tv_8613_settings_delete_device)
    View mTv8613SettingsDeleteDevice;
    @BindView(R.id.cv_8613_settings_info)
    View mCv8613SettingsInfo;
    @BindView(R.id.tv_8613_settings_timing_work_num)
    TextView mTvTimingSettingCount;

    @BindView(R.id.tv_8613_settings_interval)
    TextView mTvSettingsIntervalTime;

    @BindView(R.id.ll_8613_interval)
    View mRl8613ComInterval;

    @BindView(R.id.swb_8613_total_setting_timing)
    SwitchButton mSwb8613TotalTiming;
    @BindView(R.id.tv_8613_settings_single_times)
    TextView mTvStartSingleTime;

    //连接外网
    @BindView(R.id.ll_8613_setting_connect_internet)
    View mLl8613SettingConnectInternet;
    @BindView(R.id.cv_8613_settings_interval)
    View mCv8613SettingsInterval;
    @BindView(R.id.ll_8613_location_manager)
    View mLl8613LocationManager;
    @BindView(R.id.swb_8613_single_times)
    SwitchButton mSwb8613SingleTimes;
    /**
     * Two-level hour/minute picker built in initStartLenTimeView; a selection is shown in minutes
     * and sent to the view model in seconds.
     */
    private OptionsPickerView mStartTimePickerView;

    public static final String ARGUMENT_DEVICE_TYPE_ID = "argument_device_type_id";
    public static final String ARGUMENT_DEVICE_ID = "argument_device_id";
    public static final String ARGUMENT_HOME_ID = "argument_home_id";

    /**
     * Hour labels for the first picker column, 25 entries from 0 to 24, each followed by the hour
     * unit string, so the index equals the hour.
     */
    private List<String> mItemOptions1 = new ArrayList<>();

    /**
     * Minute labels for each hour, one list per entry of mItemOptions1. Hour 0 starts at 1 minute
     * so a zero length cannot be picked, hours 1 to 23 run 0 to 59, and hour 24 offers only 0
     * minutes, capping the choice at 24 hours.
     */
    private List<List<String>> mItemOptions2 = new ArrayList<>();

    private Activity8613ViewModel mViewModel;
    private String mDeviceTypeId;
    private String mDeviceId;
    private String mHomeId;
    private OptionsPickerView<Integer> mSetComIntervalDialog;

    /**
     * Interval values 1 to 240, so each value's index is value minus one.
     */
    private final List<Integer> mSetComIntervalList = new ArrayList<>();


    /**
     * Stores the three IDs under the ARGUMENT_ keys that initData reads back, where a missing key
     * becomes an empty string.
     */
    public static Device8613SettingsFragment newFragment(String deviceId, String deviceTypeId, String homeId) {
        Bundle bundle = new Bundle();
        bundle.putString(ARGUMENT_DEVICE_TYPE_ID, deviceTypeId);
        bundle.putString(ARGUMENT_DEVICE_ID, deviceId);
        bundle.putString(ARGUMENT_HOME_ID, homeId);
        Device8613SettingsFragment fragment = new Device8613SettingsFragment();
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_device_8613_setting;
    }

    @Override
    public int getTitleBarId() {
        return 0;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Without arguments the ID fields stay null; TextUtils.isEmpty treats null mDeviceId as
        // empty, so delete and rename are then skipped.
        if (getArguments() != null) {
            mDeviceId = getArguments().getString(ARGUMENT_DEVICE_ID, "");
            mDeviceTypeId = getArguments().getString(ARGUMENT_DEVICE_TYPE_ID, "");
            mHomeId = getArguments().getString(ARGUMENT_HOME_ID, "");
        }
        // The view model is created first because readDeviceSettingArg calls it, and the query
        // result only reaches the views through the observer registered here.
        initViewModel();
        initPickViewRelative();
        initStartLenTimeView();
        readDeviceSettingArg();
    }

    @Override
    public void initView() {
        hideProductInfo(mCv8613SettingsInfo);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Re-queries the settings each time the fragment is shown again after being hidden.
        if (!hidden) {
            readDeviceSettingArg();
        }
    }

    @SuppressLint("CheckResult")
    @Override
    public void setListener() {
        mLl8613LocationManager.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // The location screen gets its IDs and Bluetooth address from the view model, not
                // from this fragment's arguments.
                bundle.putString("homeId", mViewModel.getDeviceInfo().getHomeId());
                bundle.putString("deviceId", mViewModel.getDeviceId());
                bundle.putString("btAddress", mViewModel.getDeviceMac());
                startActivity(SingleDeviceLocationActivity.class, bundle);
            }
        });
        rxClickById(R.id.ll_8613_setting_connect_internet)
                .subscribe(this::onConnectInternetClick);

        mCv8613SettingsInfo.setOnClickListener(this::onDeviceInfoClick);

        mTv8613SettingsDeleteDevice.setOnClickListener(this::onDeleteDeviceClick);

        mRl8613ComInterval.setOnClickListener(this::onIntervalClick);

        rxClickById(R.id.ll_8613_setting_preset_flowers)
                .subscribe(this::onPresetFlowersClick);

        rxClickById(R.id.ll_8613_setting_single_time)
                .subscribe(this::onSingleTimeClick);
        mSwb8613SingleTimes.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton buttonView, boolean isChecked) {
                // Sends 1 for on and 0 for off.
                sendResultTip(mViewModel.modifySingleTimeSwitch(isChecked ? 1 : 0));
            }
        });
        mSwb8613TotalTiming.setOnCheckedChangeListener(this::onTotalTimingChanged);
        rxClickById(R.id.rl_8613_setting_name)
                .subscribe(this::onNameClick);
        // Gateway status is observed here rather than in initViewModel, so the observer is only
        // registered after setListener runs.
        mViewModel.getDeviceGatewayStatusLiveData()
                .observe(this, this::updateViewByGatewayStatus);
    }

    @Override
    public void handleMessage(Message msg) {

    }

    //刷新设备状态
    private void updateViewByGatewayStatus(String status) {
        // Status "3" shows the connect-internet row and hides the interval card. Any other status
        // hides the row and shows the interval card only while isConnected() is false.
        if ("3".equals(status)) {
            mLl8613SettingConnectInternet.setVisibility(View.VISIBLE);
            mCv8613SettingsInterval.setVisibility(View.GONE);
        } else {
            if (mViewModel.isConnected()) {
                mCv8613SettingsInterval.setVisibility(View.GONE);
            } else {
                mCv8613SettingsInterval.setVisibility(View.VISIBLE);
            }
            mLl8613SettingConnectInternet.setVisibility(View.GONE);
        }
    }

    private void onSingleTimeClick(Object obj) throws Exception {
        mStartTimePickerView.show();
    }

    private void onTotalTimingChanged(SwitchButton buttonView, boolean isChecked) {
        sendResultTip(mViewModel.modifyTotalTimingSwitch(isChecked ? 1 : 0));
    }

    private void sendResultTip(boolean result) {
        // Only a false result is reported; a true result shows nothing.
        if (!result) {
            getUiDelegate().showToast(getString(R.string.no_device_connected));
        }
    }

    private void onPresetFlowersClick(Object obj) throws Exception {
        // The preset list opens only when the total timing switch is checked; otherwise the limit
        // dialog is shown instead.
        if (showTimingLimitDialog(mSwb8613TotalTiming.isChecked())) {
            return;
        }
        // The list fragment is added on top in the parent's fl_top_layout container instead of
        // replacing this one, so this fragment stays underneath.
        getParentFragmentManager()
                .beginTransaction()
                .setCustomAnimations(R.anim.fragment_translate_into, R.anim.fragment_translate_out)
                .add(R.id.fl_top_layout, Device8613TimingListFragment.newFragment())
                .commit();
    }

    //总定时未开启时弹出定时限制提示，已弹出时返回true
    private boolean showTimingLimitDialog(boolean arg) {
        // Returns true only when the dialog was actually shown, which needs the switch off and a
        // BaseActivity host. With any other host it returns false, and the caller navigates even
        // with the switch off.
        if (!arg) {
            if(getActivity() instanceof BaseActivity){
                BaseActivity activity =(BaseActivity) getActivity();
                // The dialog has an empty cancel text and a confirm handler that does nothing;
                // only onCancel dismisses it.
                new ConfirmDialog.ConfirmDialogBuilder(activity)
                        .setContent(getString(R.string.timing_limit_tips))
                        .setConfirmText(getString(R.string.permission_disagree_confirm))
                        .setCancelText("")
                        .setDialogListener(new ConfirmDialog.ConfirmDialogListener() {
                            @Override
                            public void onConfirm(Dialog dialog) {}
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

    private void readDeviceSettingArg() {
        mViewModel.queryWaterFlowersSettings();
    }


    private void onConnectInternetClick(Object obj) throws Exception {
        // Passes the device name, the type "8613", this fragment's home ID and an empty Bluetooth
        // address, then finishes the host activity.
        Bundle bundle = new Bundle();
        bundle.putString("childDeviceName", mViewModel.getDeviceInfo().getDeviceName());
        bundle.putString("deviceType", "8613");
        bundle.putString("homeId", mHomeId);
        bundle.putString("btAddress", "");
        startActivity(DeviceConnectTypeSelectActivity.class, bundle);
        activity.finish();
    }

    private void onNameClick(Object obj) throws Exception {
        editDeviceName();
    }

    private void onDeviceInfoClick(View v) {
        Bundle bundle = new Bundle();
        bundle.putString("deviceTypeId", mDeviceTypeId);
        startActivity(DeviceTypeInfoActivity.class, bundle);
    }

    private void onDeleteDeviceClick(View v) {
        deleteDevice();
    }

    private void onIntervalClick(View v) {
        // The picker is shown, then preselected from the displayed value. For example, the text
        // "30" gives indexOf(30) = 29, which is the entry for 30.
        mSetComIntervalDialog.show();
        String str = mTvSettingsIntervalTime.getText().toString();
        if (!TextUtils.isEmpty(str)) {
            mSetComIntervalDialog.setSelectOptions(mSetComIntervalList.indexOf(Integer.parseInt(str)));
        }
    }

    private void initPickViewRelative() {
        // Fills the list with 1 to 240 inclusive.
        for (int i = 1; i < 241; i++) {
            mSetComIntervalList.add(i);
        }
        mSetComIntervalDialog = new OptionsPickerBuilder(activity, this::onIntervalSelected)
                .c(true)
                .u(false)
                .I(" ")
                .build();
        mSetComIntervalDialog.setPicker(mSetComIntervalList);
    }


    private void initStartLenTimeView() {
        mStartTimePickerView = new OptionsPickerBuilder(getActivity(), new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // Example: options1 = 1 and option2 = 30 read "1" plus the hour unit and "30" plus
                // the minute unit, because hours from 1 up start at 0 minutes. Splitting on each
                // unit leaves "1" and "30", giving 5400 seconds for the device and 90 minutes for
                // the label.
                String thour = mItemOptions1.get(options1);
                String tmin = mItemOptions2.get(options1).get(option2);
                String hourUnit = getString(R.string.hour_unit);
                String minuteUnit = getString(R.string.minute_unit);
                String hour = thour.split(hourUnit)[0];
                String minute = tmin.split(minuteUnit)[0];
                int secondTime = Integer.parseInt(hour) * 60 * 60;
                secondTime += Integer.parseInt(minute) * 60;
                int minuteTime = Integer.parseInt(hour) * 60;
                minuteTime += Integer.parseInt(minute);
                // The label shows minutes while the device receives seconds;
                // setViewStatusByDeviceData divides the stored value by 60 to match.
                mTvStartSingleTime.setText(String.valueOf(minuteTime));
                sendResultTip(mViewModel.modifySingleTimeLength(secondTime));
            }
        })
                .c(true)
                .build();
        // Creates 25 hour labels, 0 through 24.
        for (int i = 0; i <= 24; i++) {
            String item = i + getString(R.string.hour_unit);
            mItemOptions1.add(item);
        }

        // Creates minute lists for hours 0 to 23; hour 0 leaves out 0 minutes.
        for (int i = 0; i < 24; i++) {
            List<String> options2Items = new ArrayList<>();
            int start_minute = i == 0 ? 1 : 0;
            for (int j = start_minute; j <= 59; j++) {
                options2Items.add(j + getString(R.string.minute_unit));
            }
            mItemOptions2.add(options2Items);
        }
        // The 25th list, for hour 24, holds only 0 minutes.
        List<String> options2Items = new ArrayList<>();
        options2Items.add("0" + getString(R.string.minute_unit));
        mItemOptions2.add(options2Items);
        // Both lists must have the same length (25), because options1 indexes mItemOptions2
        // directly in the selection handler.
        mStartTimePickerView.setPicker(mItemOptions1, mItemOptions2);
    }


    private void onIntervalSelected(int options1, int option2, int options3, View v) {
        // options1 is an index into mSetComIntervalList, so index 29 sends 30.
        mTvSettingsIntervalTime.setText(String.valueOf(mSetComIntervalList.get(options1)));
        sendResultTip(mViewModel.modifyConInterval(mSetComIntervalList.get(options1)));
    }

    private void initViewModel() {
        // Scoped to the host activity, so the host and any other fragment using the same provider
        // get the same instance and its LiveData.
        mViewModel = new ViewModelProvider(getActivity()).get(Activity8613ViewModel.class);

        mViewModel.getDeviceDeleteLiveData().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                // Only a true value acts: it posts the homepage refresh event and shows a dialog
                // whose callback finishes the activity.
                if (aBoolean) {
                    EventBus.getDefault().post(new String[]{"HomepageFragment.REFRESH_HOMEPAGE_DATA"});
                    getUiDelegate().showToastDialogWithListener(getString(R.string.delete_device_success), ToastDialog.Type.FINISH, dialog -> finishActivity(dialog));
                }
            }

            private void finishActivity(DialogInterface dialog) {
                activity.finish();
            }
        });
        // The name's state and its value are observed separately. A Success state refreshes the
        // homepage and shows a toast, while the value observer below updates the label.
        mViewModel.getDeviceNameLiveData().getStateLiveData().observe(this, new Observer<LiveDataWithState.State>() {
            @Override
            public void onChanged(LiveDataWithState.State state) {
                if (LiveDataWithState.State.Success == state) {
                    EventBus.getDefault().post(new String[]{"HomepageFragment.REFRESH_HOMEPAGE_DATA"});
                    getUiDelegate().showToastDialog(getString(R.string.update_device_success), ToastDialog.Type.FINISH);
                }
            }
        });
        mViewModel.getDeviceNameLiveData().observe(this, string -> setDeviceName(string));
        mViewModel.getQuerySettingLiveData().observe(this, settingsBean -> setViewStatusByDeviceData(settingsBean));
    }

    private void setViewStatusByDeviceData(Query8613SettingsBean settingsBean) {
        // A null bean leaves every view unchanged, and a null timing list leaves the count text
        // unchanged.
        if (settingsBean == null) {
            return;
        }
        if (settingsBean.getWaterFlowersList() != null) {
            int timingCount = settingsBean.getWaterFlowersList().size();
            mTvTimingSettingCount.setText(getString(R.string.format_count_reverse, String.valueOf(timingCount)));
        }
        mTvSettingsIntervalTime.setText(String.valueOf(settingsBean.getCommTime()));
        mSwb8613TotalTiming.setChecked(settingsBean.getTotalSwitchIsOpen() == 1, false);
        mSwb8613SingleTimes.setChecked(settingsBean.getStartTimeIsOpen() == 1, false);
        int singleStartTime = settingsBean.getSingleStartTime();
        // The stored time is in seconds. 5400 gives "90", while 90 gives 1.5 and is shown as
        // "1.50"; Locale.ENGLISH forces '.' as the decimal separator.
        if (singleStartTime % 60 == 0) {
            mTvStartSingleTime.setText(String.valueOf(singleStartTime / 60));
        } else {
            DecimalFormat decimalFormat = new DecimalFormat("0.00", new DecimalFormatSymbols(Locale.ENGLISH));
            mTvStartSingleTime.setText(decimalFormat.format(((float) singleStartTime / 60)));
        }
    }

    private void deleteDevice() {
        ConfirmDialog.ConfirmDialogListener confirmDialogListener = new ConfirmDialog.ConfirmDialogListener() {
            @Override
            public void onConfirm(Dialog dialog) {
                // The fragment's mDeviceId only gates the call; deleteEquipment takes no ID, and
                // its result arrives through getDeviceDeleteLiveData.
                if (!TextUtils.isEmpty(mDeviceId)) {
                    mViewModel.deleteEquipment();
                }
            }

            @Override
            public void onCancel(Dialog dialog) {

            }
        };
        new ConfirmDialog.ConfirmDialogBuilder(activity)
                .setTitle(getString(R.string.dialog_title_prompt))
                .setContent(getString(R.string.confirm_delete_device))
                .setConfirmText(getString(R.string.dialog_confirm))
                .setCancelText(getString(R.string.dialog_cancel))
                .setDialogListener(confirmDialogListener)
                .show();
    }

    private void setDeviceName(String deviceName) {
        mTv8613SettingsDeviceName.setText(deviceName);
    }

    private void editDeviceName() {
        // Prefills the dialog with the current label text. An empty name shows a warning, and a
        // non-empty name is sent with an empty second argument; the outcome arrives through the
        // name LiveData observers.
        new InputDialog.InputDialogBuilder(activity)
                .setTitle(getString(R.string.dialog_title_input_device_name))
                .setInputText(mTv8613SettingsDeviceName.getText().toString())
                .setConfirmText(getString(R.string.dialog_confirm))
                .setCancelText(getString(R.string.dialog_cancel))
                .setDialogListener(new InputDialog.InputDialogListener() {
                    @Override
                    public void onConfirm(Dialog dialog, String editName) {
                        if (TextUtils.isEmpty(editName)) {
                            getUiDelegate().showToastDialog(getString(R.string.device_name_null), ToastDialog.Type.WARN);
                        } else {
                            if (!TextUtils.isEmpty(mDeviceId)) {
                                mViewModel.updateDeviceName(editName, "");
                            }
                        }
                    }

                    @Override
                    public void onCancel(Dialog dialog) {

                    }
                })
                .show();
    }


}
