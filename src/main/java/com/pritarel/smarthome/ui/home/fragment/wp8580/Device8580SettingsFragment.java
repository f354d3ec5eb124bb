/*
 * Settings screen for one device: it shows the device name, a timing-work switch with the number
 * of timing entries, and actions to rename, sync time, delete, open type info, open location
 * management and open the timing list. initData reads the home id and MAC from the arguments, gets
 * the view model scoped to the host activity, then fetches settings from the server. The reply
 * fills the switch and count and is kept in mDevice8580SettingBean, which the switch listener
 * needs before it can send changes. Rename and delete go through the view model, while settings
 * reads, updates and time sync call ApiService directly; each request is bound to the fragment's
 * DESTROY event.
 */
package com.pritarel.smarthome.ui.home.fragment.wp8580;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;

import com.trello.rxlifecycle3.android.FragmentEvent;
import com.pritarel.smarthome.AppContext;
import com.pritarel.smarthome.R;
import com.pritarel.smarthome.api.ApiService;
import com.pritarel.smarthome.bean.Device8580SettingBean;
import com.pritarel.smarthome.commons.base.BaseActivity;
import com.pritarel.smarthome.commons.base.BaseFragment;
import com.pritarel.smarthome.commons.network.ApiClient;
import com.pritarel.smarthome.commons.network.DataResponse;
import com.pritarel.smarthome.commons.network.ResponseObserver;
import com.pritarel.smarthome.constant.Constant;
import com.pritarel.smarthome.lib.utils.GsonUtils;
import com.pritarel.smarthome.lib.utils.RxSchedulers;
import com.pritarel.smarthome.ui.home.activity.wp8580.Device8580TimingActivity;
import com.pritarel.smarthome.ui.info.activity.DeviceTypeInfoActivity;
import com.pritarel.smarthome.ui.share.activity.SingleDeviceLocationActivity;
import com.pritarel.smarthome.view.SwitchButton;
import com.pritarel.smarthome.view.dialog.ConfirmDialog;
import com.pritarel.smarthome.view.dialog.InputDialog;
import com.pritarel.smarthome.view.dialog.ToastDialog;
import com.pritarel.smarthome.viewmodel.wp8580.Activity8580ViewModel;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

@SuppressLint("NonConstantResourceId")
public class Device8580SettingsFragment extends BaseFragment {

    /**
     * Argument keys written by newFragment and read back in initData.
     */
    public static final String ARGUMENT_DEVICE_HOME_ID = "argument_device_home_id";
    public static final String ARGUMENT_DEVICE_MAC = "argument_device_mac";

    @BindView(R.id.tv_8580_settings_device_name)
    TextView tv8580SettingsDeviceName;
    @BindView(R.id.swb_8580_settings_timing_work)
    SwitchButton swb8580SettingsTimingWork;
    @BindView(R.id.tv_8580_settings_timing_work_num)
    TextView tv8580SettingsTimingWorkNum;
    @BindView(R.id.tv_8580_sync_time)
    TextView tv8580SyncDeviceTime;
    @BindView(R.id.cv_8580_settings_info)
    View mCv8580SettingsInfo;
    @BindView(R.id.ll_8580_location_manager)
    View mLl8580LocationManager;

    /**
     * Shared with the host activity; it supplies the device id, device type id and the name
     * LiveData that drives the name label.
     */
    private Activity8580ViewModel mActivity8580ViewModel;
    private String homeId, deviceMac;

    /**
     * Observer target for the view model's name LiveData, so any setValue on that LiveData,
     * including a successful rename, updates the label.
     */
    private void setDeviceName(String str) {
        tv8580SettingsDeviceName.setText(str);
    }

    /**
     * Opens an input dialog prefilled with the current name; an empty entry shows a warning and
     * sends nothing.
     */
    private void onEditNameClick(Object ignore) throws Exception {
        new InputDialog.InputDialogBuilder(activity)
                .setTitle(getString(R.string.dialog_title_input_device_name))
                .setContent(mActivity8580ViewModel.getDeviceNameLiveData().getValue())
                .setPositiveButton(getString(R.string.dialog_confirm))
                .setNegativeButton(getString(R.string.dialog_cancel))
                .setListener(new InputDialog.InputDialogListener() {
                    @Override
                    public void onConfirm(Dialog dialog, String content) {
                        if (TextUtils.isEmpty(content)) {
                            getUiDelegate().showToast(getString(R.string.device_name_null), ToastDialog.Type.WARN);
                            return;
                        }
                        // The name in LiveData changes only after the server returns retCode 0, so
                        // a failed request leaves the label unchanged.
                        mActivity8580ViewModel.updateDeviceName(content, "")
                                .compose(RxSchedulers.ioToMain())
                                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                                .subscribe(new ResponseObserver<DataResponse>(activity, true, getString(R.string.updating_device)) {
                                    @Override
                                    public void onSuccess(DataResponse response) {
                                        if (response.getRetCode() == 0) {
                                            mActivity8580ViewModel.getDeviceNameLiveData().setValue(content);
                                            // Asks the homepage, through EventBus, to reload so
                                            // the new name also appears there.
                                            EventBus.getDefault().post(new String[]{"HomepageFragment.REFRESH_HOMEPAGE_DATA"});
                                            getUiDelegate().showToast(getString(R.string.update_device_success), ToastDialog.Type.FINISH);
                                        }
                                    }
                                });
                    }

                    @Override
                    public void onCancel(Dialog dialog) {

                    }
                })
                .show();

    }

    /**
     * When the switch is off, the hint dialog is shown instead of opening the timing list.
     */
    private void onTimingClick(Object ignore) throws Exception {
        if (showTimingLimitDialog(swb8580SettingsTimingWork.isChecked())) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("deviceId", mActivity8580ViewModel.getDeviceId());
        startActivity(Device8580TimingActivity.class, bundle);
    }

    private void onInfoClick(Object ignore) throws Exception {
        Bundle bundle = new Bundle();
        bundle.putString("deviceTypeId", mActivity8580ViewModel.getDeviceTypeId());
        startActivity(DeviceTypeInfoActivity.class, bundle);
    }

    private void initViewModel() {
        // Using the activity as owner gives the same view model instance the activity and sibling
        // fragments use.
        mActivity8580ViewModel = new ViewModelProvider(activity).get(Activity8580ViewModel.class);
        mActivity8580ViewModel.getDeviceNameLiveData().observe(this, this::setDeviceName);
    }

    /**
     * Deletion happens only after the user confirms; on retCode 0 the homepage is told to refresh
     * and the host activity is finished from the toast callback.
     */
    private void onDeleteClick(Object ignore) throws Exception {
        new ConfirmDialog.ConfirmDialogBuilder(activity)
                .setTitle(getString(R.string.dialog_title_prompt))
                .setMessage(getString(R.string.confirm_delete_device))
                .setPositiveButton(getString(R.string.dialog_confirm))
                .setNegativeButton(getString(R.string.dialog_cancel))
                .setListener(new ConfirmDialog.ConfirmDialogListener() {
                    @Override
                    public void onConfirm(Dialog dialog) {
                        mActivity8580ViewModel.deleteEquipment()
                                .compose(RxSchedulers.ioToMain())
                                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                                .subscribe(new ResponseObserver<DataResponse>(activity, true, getString(R.string.updating_device)) {

                                    @Override
                                    public void onSuccess(DataResponse response) {
                                        if (response.getRetCode() == 0) {
                                            EventBus.getDefault().post(new String[]{"HomepageFragment.REFRESH_HOMEPAGE_DATA"});
                                            getUiDelegate().showToastWithCallback(getString(R.string.delete_device_success), ToastDialog.Type.FINISH, di -> finishActivity(di));
                                        }
                                    }

                                    private void finishActivity(DialogInterface di) {
                                        activity.finish();
                                    }
                                });
                    }

                    @Override
                    public void onCancel(Dialog dialog) {

                    }
                })
                .show();
    }

    /**
     * Factory that packs the home id and MAC into arguments so they survive fragment re-creation.
     */
    public static Device8580SettingsFragment newFragment(String homeId, String deviceMac) {
        Bundle bundle = new Bundle();
        bundle.putString(ARGUMENT_DEVICE_HOME_ID, homeId);
        bundle.putString(ARGUMENT_DEVICE_MAC, deviceMac);
        Device8580SettingsFragment fragment = new Device8580SettingsFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Fetches settings for a non-empty device id; on retCode 0 the bean is stored and the switch
     * and count are redrawn. Any other code leaves the screen as it was.
     */
    private void queryMouseEquipment(String deviceId) {
        if (TextUtils.isEmpty(deviceId)) return;
        ApiClient.create(Constant.SERVER_URL, ApiService.class).getDeviceSetting(deviceId)
                .compose(RxSchedulers.ioToMain())
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new ResponseObserver<DataResponse<Device8580SettingBean>>(activity, false) {
                    @Override
                    public void onSuccess(DataResponse<Device8580SettingBean> response) {
                        if (response.getRetCode() == 0) {
                            mDevice8580SettingBean = response.getResult();
                            updateViewBySetting(response.getResult());
                        }
                    }
                });
    }

    /**
     * Latest settings from the server; null until the first successful query, and while null,
     * switch changes send no update.
     */
    private Device8580SettingBean mDevice8580SettingBean;

    /**
     * Shows a hint and returns true when timing work is switched off.
     */
    private boolean showTimingLimitDialog(boolean isChecked) {
        // Returns true only when the switch is unchecked and the host is a BaseActivity; with any
        // other host it returns false and the caller goes on to open the timing list.
        if (!isChecked && getActivity() instanceof BaseActivity) {
            new ConfirmDialog.ConfirmDialogBuilder((BaseActivity) getActivity())
                    .setMessage(getString(R.string.timing_limit_tips))
                    .setPositiveButton(getString(R.string.permission_disagree_confirm))
                    .setNegativeButton("")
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
     * Sends a time sync request for the device and shows a success message on retCode 0; an empty
     * id sends nothing.
     */
    private void syncDeviceTime(String deviceId) {
        if (TextUtils.isEmpty(deviceId)) return;
        ApiClient.create(Constant.SERVER_URL, ApiService.class).syncTime(deviceId)
                .compose(RxSchedulers.ioToMain())
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new ResponseObserver<DataResponse<JSONObject>>(activity, true, " ") {
                    @Override
                    public void onSuccess(DataResponse<JSONObject> response) {
                        if (response.getRetCode() == 0) {
                            getUiDelegate().showMessage(AppContext.getInstance().getString(R.string.sync_success));
                        }
                    }
                });
    }


    /**
     * Sends the main switch flag together with the current timing list, serialised to JSON with
     * Gson, then re-queries on retCode 0 so the screen shows what the server saved.
     */
    private void updateMouseEquipment(String deviceId, int flag, List<Device8580SettingBean.Setting8580TimingBean> timerList) {
        ApiClient.create(Constant.SERVER_URL, ApiService.class).updateSetting(deviceId, flag, GsonUtils.getInstance().getGson().toJson(timerList))
                .compose(RxSchedulers.ioToMain())
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new ResponseObserver<DataResponse<JSONObject>>(activity, true, " ") {
                    @Override
                    public void onSuccess(DataResponse<JSONObject> response) {
                        if (response.getRetCode() == 0) {
                            queryMouseEquipment(deviceId);
                        }
                    }
                });
    }


    private void updateViewBySetting(Device8580SettingBean bean) {
        mDevice8580SettingBean = bean;
        // a main switch value of 0 means timing work is on
        swb8580SettingsTimingWork.setChecked(bean.getMainSwitch() == 0, false);
        // Three timing entries show as "3" in the count format; with no entries the count shows
        // "0".
        if (!isEmpty(bean.getTimingList())) {
            tv8580SettingsTimingWorkNum.setText(getString(R.string.format_count_reverse, String.valueOf(bean.getTimingList().size())));
        } else {
            tv8580SettingsTimingWorkNum.setText(getString(R.string.format_count_reverse, "0"));
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_device_8580_settings;
    }

    @Override
    public int getTitleBarId() {
        return 0;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Without arguments, homeId and deviceMac stay null; with arguments, a missing key becomes
        // an empty string.
        if (getArguments() != null) {
            homeId = getArguments().getString(ARGUMENT_DEVICE_HOME_ID, "");
            deviceMac = getArguments().getString(ARGUMENT_DEVICE_MAC, "");
        }
        // Must run before the query, because the device id comes from the view model.
        initViewModel();
        queryMouseEquipment(mActivity8580ViewModel.getDeviceId());
    }

    @Override
    public void initView() {
        hideProductInfo(mCv8580SettingsInfo);
    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Re-queries each time the fragment becomes visible again, so changes made on other
        // screens show up.
        if (!hidden) {
            queryMouseEquipment(mActivity8580ViewModel.getDeviceId());
        }
    }

    @Override
    @SuppressLint("CheckResult")
    public void setListener() {
        // Passes the home id, device id and MAC (as "btAddress") to the location screen.
        mLl8580LocationManager.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("homeId", homeId);
                bundle.putString("deviceId", mActivity8580ViewModel.getDeviceId());
                bundle.putString("btAddress", deviceMac);
                startActivity(SingleDeviceLocationActivity.class, bundle);
            }
        });

        rxClickById(R.id.cv_8580_settings_device_name).subscribe(o -> onEditNameClick(o));

        rxClickById(R.id.rl_8580_settings_timing_work).subscribe(o -> onTimingClick(o));

        rxClickById(R.id.cv_8580_settings_info).subscribe(o -> onInfoClick(o));

        tv8580SyncDeviceTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                syncDeviceTime(mActivity8580ViewModel.getDeviceId());
            }
        });

        // Turning the switch on sends flag 0 and turning it off sends flag 1, along with the
        // stored timing list unchanged.
        swb8580SettingsTimingWork.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                if (mDevice8580SettingBean != null) {
                    updateMouseEquipment(mActivity8580ViewModel.getDeviceId(), !isChecked ? 1 : 0, mDevice8580SettingBean.getTimingList());
                }
            }
        });

        rxClickById(R.id.tv_8580_settings_delete_device).subscribe(o -> onDeleteClick(o));

    }

    @Override
    public void handleMessage(Message msg) {

    }
}
