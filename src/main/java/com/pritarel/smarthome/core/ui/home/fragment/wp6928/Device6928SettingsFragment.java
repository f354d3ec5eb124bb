/*
 * Settings screen for one device whose device data and offline-work state live in an
 * Activity6928ViewModel scoped to the host activity. The fragment reads device ids from its
 * arguments, fills its views from the ViewModel's LiveData observers, and shows or hides the
 * timing list, the add button and the interval card from the offline switch and the mode radio
 * buttons. User changes to offline work are not written into the ViewModel here; they are posted
 * on EventBus as String arrays whose first element names the receiver and action, and they come
 * back through the observers. Renaming, deleting and leaving a share call the REST API directly,
 * then post EventBus refresh events.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp6928;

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
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bigkoo.pickerview.view.OptionsPickerView;
import com.trello.rxlifecycle3.android.FragmentEvent;
import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.bean.Settings6928TimingBean;
import com.pritarel.smarthome.core.commons.base.BaseFragment;
import com.pritarel.smarthome.core.commons.network.DataResponse;
import com.pritarel.smarthome.core.commons.network.NetworkObserver;
import com.pritarel.smarthome.core.commons.network.RetrofitClient;
import com.pritarel.smarthome.core.commons.utils.RxSchedulers;
import com.pritarel.smarthome.core.commons.utils.SmartHomeUtils;
import com.pritarel.smarthome.core.databinding.FragmentDevice6928SettingsBinding;
import com.pritarel.smarthome.core.ui.home.activity.wp6928.Device6928TimeSettingsActivity;
import com.pritarel.smarthome.core.ui.home.adapter.Wp6928SettingsTimingAdapter;
import com.pritarel.smarthome.core.ui.info.activity.DeviceTypeInfoActivity;
import com.pritarel.smarthome.core.ui.share.activity.SharedUserManageActivity;
import com.pritarel.smarthome.core.ui.share.activity.SingleDeviceLocationActivity;
import com.pritarel.smarthome.core.view.dialog.ConfirmDialog;
import com.pritarel.smarthome.core.view.dialog.InputDialog;
import com.pritarel.smarthome.core.view.dialog.ToastDialog;
import com.pritarel.smarthome.core.viewmodel.wp6928.Activity6928ViewModel;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * <p>des：6928 主页-设置</p>
 */
@SuppressLint("NonConstantResourceId")
public class Device6928SettingsFragment extends BaseFragment<FragmentDevice6928SettingsBinding> {
    // 离线工作间隔时间值可选项
    private List<Integer> mIntervalTimeList = new ArrayList<>();
    // 选择离线工作间隔时间
    private OptionsPickerView mOpvIntervalTime;
    // ViewModel
    private Activity6928ViewModel mActivity6928ViewModel;
    // 接收到的定时离线工作任务项数据集合
    private List<Settings6928TimingBean> mDataList = new ArrayList<>();
    /**
     * Created in initView and handed mDataList; the timing observer refills that list in place and
     * then calls notifyDataSetChanged on this adapter.
     */
    private Wp6928SettingsTimingAdapter mWp6928SettingsTimingAdapter;
    // 离线工作间隔时间
    private int mIntervalTime;
    // 设备id
    private String mDeviceId;
    // 设备名称
    private String mDeviceName;
    /**
     * Only passed on to SingleDeviceLocationActivity under "homeId".
     */
    private String mHomeId;
    // 设备MAC地址
    private String mDeviceMac;
    // 共享id
    private String mSharedId;

    @Override
    public int getTitleBarId() {
        return 0;
    }

    @Override
    public FragmentDevice6928SettingsBinding createViewBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentDevice6928SettingsBinding.inflate(inflater, container, false);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Requires non-null arguments, as supplied by newFragment; the keys read here are the ones
        // the other screens pass back out.
        mDeviceId = getArguments().getString("deviceId");
        mDeviceName = getArguments().getString("btName");
        mHomeId = getArguments().getString("homeId");
        mDeviceMac = getArguments().getString("btAddress");
        mSharedId = getArguments().getString("sharedId");
        // A non-empty sharedId marks a device shared to this user, so the delete button is
        // relabelled as leaving the share and the sharing entry is hidden.
        if (!TextUtils.isEmpty(mSharedId)) {
            binding.tv6928SettingsDeleteDevice.setText(getString(R.string.exit_shared));
            getUiDelegate().goneView(binding.llSettingsDeviceShared);
        }
        if (mIntervalTimeList != null) {
            mIntervalTimeList.clear();
            // The picker in showIntervalTimeDialog shows this list, and the chosen option index is
            // turned back into a value by indexing into it.
            mIntervalTimeList.addAll(SmartHomeUtils.rangeList(20, 120));
        }
        binding.tv6928SettingsDeviceName.setText(mDeviceName);
        // The timing observer registered here touches the adapter built in initView, so initView
        // must run before that observer first delivers.
        initViewModel();
    }

    @Override
    public void initView() {
        hideProductInfo(binding.cv6928SettingsInfo);
        binding.rv6928SettingsTiming.setLayoutManager(new LinearLayoutManager(activity));
        mWp6928SettingsTimingAdapter = new Wp6928SettingsTimingAdapter();
        binding.rv6928SettingsTiming.setAdapter(mWp6928SettingsTimingAdapter);
        mWp6928SettingsTimingAdapter.setData(mDataList);
    }

    @SuppressLint("CheckResult")
    @Override
    public void setListener() {
        // Opening the shared-user screen needs a device id, so the click does nothing when
        // deviceId is empty.
        rxClickById(R.id.ll_settings_device_shared).subscribe(o->{
            if (!TextUtils.isEmpty(mDeviceId)) {
                Intent intent = new Intent(getContext(), SharedUserManageActivity.class);
                intent.putExtra("ACTIVITY_SHARED_USER_MANAGE_TITLE", mDeviceName);
                intent.putExtra("ACTIVITY_SHARED_USER_MANAGE_ID", mDeviceId);
                startActivity(intent);
            }
        });
        binding.ll6928LocationManager.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("homeId", mHomeId);
                bundle.putString("deviceId", mDeviceId);
                bundle.putString("btAddress", mDeviceMac);
                bundle.putString("sharedId", mSharedId);
                startActivity(SingleDeviceLocationActivity.class, bundle);
            }
        });
        // Shared devices get the no-permission dialog from isNotSharedDevice instead of the rename
        // dialog.
        rxClickById(R.id.cv_6928_settings_device_name).subscribe(o -> {
            if (!isNotSharedDevice()) return;
            new InputDialog.InputDialogBuilder(activity).setTitle(getString(R.string.dialog_title_input_device_name))
                    .setInputText(mDeviceName)
                    .setConfirmText(getString(R.string.dialog_confirm))
                    .setCancelText(getString(R.string.dialog_cancel))
                    .setListener(new InputDialog.InputDialogListener() {
                        @Override
                        public void onCancel(Dialog dialog) {

                        }

                        @Override
                        public void onConfirm(Dialog dialog, String data) {
                            // An empty name shows a warning and sends no request; any other name
                            // goes to updateEquipment with an empty description.
                            if (TextUtils.isEmpty(data)) {
                                getUiDelegate().showToastDialog(getString(R.string.device_name_null), ToastDialog.Type.WARN);
                                return;
                            }
                            if (!TextUtils.isEmpty(mDeviceId)) updateEquipment(mDeviceId, data, "");
                        }
                    }).show();
        });
        // Visibility follows the checked state, including setChecked calls from the switch
        // observer; posting to the activity is done only by the click subscription below.
        binding.swb6928SettingsOfflineWork.setOnCheckedChangeListener((buttonView, isChecked) -> {
            showTimingRelativeViews(isChecked);
        });
        // Checking the timing mode hides the interval card at once, but the list and add button
        // are only re-laid out by showTimingRelativeViews.
        binding.rb6928SettingsModeTiming.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                getUiDelegate().goneView(binding.cv6928SettingsInterval);
            }
        });
        binding.rb6928SettingsModeInterval.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // The interval card is shown only while offline work is on, so switching mode with
            // offline work off leaves the card hidden.
            if (isChecked && binding.swb6928SettingsOfflineWork.isChecked()) {
                getUiDelegate().showView(binding.cv6928SettingsInterval);
            }
        });
        // Reads isChecked after the click has toggled the switch, so the posted flag is the new
        // state: "1" for on, "0" for off.
        rxClickById(R.id.swb_6928_settings_offline_work).subscribe(o -> {
            EventBus.getDefault().post(new String[]{"Device6928Activity.SETTINGS_6928_OFF_LINE_WORK_SWITCH", binding.swb6928SettingsOfflineWork.isChecked() ? "1" : "0"});
        });
        // Mode codes match the mode observer: "0" is timing, "1" is interval.
        rxClickById(binding.rb6928SettingsModeTiming).subscribe(o -> {
            EventBus.getDefault().post(new String[]{"Device6928Activity.SETTINGS_6928_OFF_LINE_WORK_MODE", "0"});
        });
        rxClickById(binding.rb6928SettingsModeInterval).subscribe(o -> {
            EventBus.getDefault().post(new String[]{"Device6928Activity.SETTINGS_6928_OFF_LINE_WORK_MODE", "1"});
        });
        rxClickById(R.id.cv_6928_settings_interval).subscribe(o -> {
            showIntervalTimeDialog();
        });
        mWp6928SettingsTimingAdapter.setOnItemClickListener(new Wp6928SettingsTimingAdapter.SettingsTimingListener() {
            @Override
            public void onSwitchChanged(View v, int position, Settings6928TimingBean timingBean, boolean isOn) {
                // Fields in order: key, "0", the task number, "1"/"0" for the new switch state,
                // then the task's week, duration, hour and minute, all taken from the bean as it
                // stands.
                EventBus.getDefault().post(new String[]{"Device6928Activity.SETTINGS_6928_OFF_LINE_WORK_TIMING", "0", timingBean.getNumber(), isOn ? "1" : "0",
                        timingBean.getWeek(), timingBean.getDuration(), timingBean.getHour(), timingBean.getMinute()});
            }

            @Override
            public void onStartTimeClick(View v, int position, Settings6928TimingBean timingBean) {
                // Editing passes the whole task as a Parcelable with isEdit true; adding a task
                // passes isEdit false and no task.
                Bundle bundle = new Bundle();
                bundle.putBoolean("isEdit", true);
                bundle.putParcelable("settingsTiming", timingBean);
                startActivity(Device6928TimeSettingsActivity.class, bundle);
            }
        });
        rxClickById(R.id.tv_6928_settings_add_timing).subscribe(o -> {
            // At most 24 timing tasks: with 24 items in mDataList the tap only shows the limit
            // toast with "24" filled in, and with 23 it opens the editor.
            if (mDataList.size() >= 24) {
                getUiDelegate().showShortToast(getString(R.string.reserve_count_limit_tip, String.valueOf(24)));
            } else {
                Bundle bundle = new Bundle();
                bundle.putBoolean("isEdit", false);
                startActivity(Device6928TimeSettingsActivity.class, bundle);
            }
        });
        rxClickById(R.id.cv_6928_settings_info).subscribe(o -> {
            // The fragment's own arguments are passed on unchanged, so the info screen gets the
            // same device keys.
            startActivity(DeviceTypeInfoActivity.class, getArguments());
        });
        rxClickById(R.id.tv_6928_settings_delete_device).subscribe(o -> {
            new ConfirmDialog.Builder(activity).setTitle(getString(R.string.dialog_title_prompt))
                    .setContent(getString(R.string.confirm_delete_device))
                    .setConfirmText(getString(R.string.dialog_confirm))
                    .setCancelText(getString(R.string.dialog_cancel))
                    .setListener(new ConfirmDialog.ConfirmDialogListener() {
                        @Override
                        public void onConfirm(Dialog dialog) {
                            // sharedId takes precedence: a shared device leaves the share through
                            // exitShared, otherwise the device is deleted by its id; with both ids
                            // empty the confirmation sends nothing.
                            if (!TextUtils.isEmpty(mSharedId)) {
                                exitShared(mSharedId);
                            } else if (!TextUtils.isEmpty(mDeviceId)) deleteEquipment(mDeviceId);
                        }

                        @Override
                        public void onCancel(Dialog dialog) {

                        }
                    }).show();
        });
    }

    /**
     * 共享的设备禁止某些操作
     *
     * @return true=正常、false=禁止
     */
    private boolean isNotSharedDevice() {
        // The cancel text is empty, so the notice offers only the confirm button, and both
        // callbacks do nothing.
        if (!TextUtils.isEmpty(mSharedId)) {
            new ConfirmDialog.Builder(activity).setTitle(getString(R.string.dialog_title_prompt))
                    .setContent(getString(R.string.shared_no_permission_tips))
                    .setConfirmText(getString(R.string.pop_txt_8215_sw_done))
                    .setCancelText("")
                    .setListener(new ConfirmDialog.ConfirmDialogListener() {
                        @Override
                        public void onConfirm(Dialog dialog) {
                        }

                        @Override
                        public void onCancel(Dialog dialog) {
                        }
                    }).show();
            return false;
        }
        return true;
    }

    private void initViewModel() {
        // The ViewModelProvider is built on the host activity, so this fragment sees the same
        // ViewModel instance as the activity that fills it.
        mActivity6928ViewModel = new ViewModelProvider(activity).get(Activity6928ViewModel.class);
        mActivity6928ViewModel.getOffLineWorkSwitchState().observe(this, result -> {
            // Only 1 counts as on; any other value, such as 0 or 2, leaves the switch off.
            binding.swb6928SettingsOfflineWork.setChecked(result == 1);
        });
        mActivity6928ViewModel.getOffLineWorkMode().observe(this, result -> {
            // 0 selects timing and every other value selects interval, so 2 also selects interval.
            if (result == 0) {
                binding.rb6928SettingsModeTiming.setChecked(true);
            } else {
                binding.rb6928SettingsModeInterval.setChecked(true);
            }
            // Called explicitly because checking a radio button only runs that button's own
            // listener, which handles the interval card but not the list and add button.
            showTimingRelativeViews(binding.swb6928SettingsOfflineWork.isChecked());
        });
        mActivity6928ViewModel.getOffLineWorkInterval().observe(this, result -> {
            // Kept so the picker can preselect the current value; it stays 0 until the first
            // interval arrives.
            mIntervalTime = result;
            binding.tv6928SettingsIntervalTime.setText(String.valueOf(mIntervalTime));
        });
        mActivity6928ViewModel.getOffLineWorkTimingData().observe(this, list -> {
            mDataList.clear();
            // An empty result still clears the list, so the adapter ends up showing no tasks.
            if (!isEmpty(list)) mDataList.addAll(list);
            mWp6928SettingsTimingAdapter.notifyDataSetChanged();
        });
    }

    /**
     * Factory that attaches args; initData reads deviceId, btName, homeId, btAddress and sharedId
     * from them.
     */
    public static Device6928SettingsFragment newFragment(Bundle args) {
        Device6928SettingsFragment fragment = new Device6928SettingsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    // 显示选择离线工作间隔时间可选弹窗
    private void showIntervalTimeDialog() {
        // A new picker is built on each tap; the callback maps the chosen index back through
        // mIntervalTimeList and posts that value as text.
        mOpvIntervalTime = new OptionsPickerBuilder(activity, (options1, options2, options3, v) -> {
            mIntervalTime = mIntervalTimeList.get(options1);
            EventBus.getDefault().post(new String[]{"Device6928Activity.SETTINGS_6928_OFF_LINE_WORK_INTERVAL", String.valueOf(mIntervalTime)});
        }).setSelectOptions(mIntervalTimeList.indexOf(mIntervalTime))
                .isAlphaGradient(true)
                .build();
        mOpvIntervalTime.setPicker(mIntervalTimeList);
        mOpvIntervalTime.show();
    }

    /**
     * 显示/隐藏定时离线工作相关视图
     *
     * @param display true=显示、false=隐藏
     */
    private void showTimingRelativeViews(boolean display) {
        // Starts by showing the list and add button, then the checked mode narrows it: interval
        // mode swaps them for the interval card, timing mode hides the card. With neither mode
        // checked the list stays shown and the card is left as it was.
        if (display) {
            getUiDelegate().showView(binding.rv6928SettingsTiming);
            getUiDelegate().showView(binding.tv6928SettingsAddTiming);
            if (binding.rb6928SettingsModeInterval.isChecked()) {
                getUiDelegate().showView(binding.cv6928SettingsInterval);
                getUiDelegate().goneView(binding.rv6928SettingsTiming);
                getUiDelegate().goneView(binding.tv6928SettingsAddTiming);
            } else if (binding.rb6928SettingsModeTiming.isChecked()) {
                getUiDelegate().goneView(binding.cv6928SettingsInterval);
            }
        } else {
            // Offline work off hides all three views, whatever the mode.
            getUiDelegate().goneView(binding.rv6928SettingsTiming);
            getUiDelegate().goneView(binding.tv6928SettingsAddTiming);
            getUiDelegate().goneView(binding.cv6928SettingsInterval);
        }
    }


    /**
     * 请求更新设备信息
     *
     * @param deviceId 设备id
     * @param name     设备名
     * @param describe 设备描述
     */
    private void updateEquipment(String deviceId, String name, String describe) {
        // Request body for the update call; describe is always "" from the rename dialog.
        Map<String, Object> map = new HashMap<>(3);
        map.put("id", deviceId);
        map.put("name", name);
        map.put("describe", describe);
        RetrofitClient.getApiService().updateEquipment(map, getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new NetworkObserver<DataResponse>(activity, true, getString(R.string.updating_device)) {
                    @Override
                    public void onSuccess(DataResponse response) {
                        // Only retCode 0 changes anything here: the local name, the label and both
                        // events are updated together, and any other code leaves them as they
                        // were.
                        if (response.getRetCode() == 0) {
                            mDeviceName = name;
                            binding.tv6928SettingsDeviceName.setText(mDeviceName);
                            // Tells the host activity the new name and asks the homepage to reload
                            // its device list.
                            EventBus.getDefault().post(new String[]{"Device6928Activity.SETTINGS_6928_UPDATE_DEVICE_NAME", mDeviceName});
                            EventBus.getDefault().post(new String[]{"HomepageFragment.REFRESH_HOMEPAGE_DATA"});
                            getUiDelegate().showToastDialog(getString(R.string.update_device_success), ToastDialog.Type.FINISH);
                        }
                    }
                });
    }

    /**
     * 请求删除设备
     *
     * @param equipId 设备ID
     */
    private void deleteEquipment(String equipId) {
        RetrofitClient.getApiService().deleteEquipment(equipId, getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new NetworkObserver<DataResponse>(activity, true, getString(R.string.deleting_device)) {
                    @Override
                    public void onSuccess(DataResponse response) {
                        // On retCode 0 the homepage is told to refresh, and the host activity is
                        // finished when the success toast dialog calls back.
                        if (response.getRetCode() == 0) {
                            EventBus.getDefault().post(new String[]{"HomepageFragment.REFRESH_HOMEPAGE_DATA"});
                            getUiDelegate().showToastDialog(getString(R.string.delete_device_success), ToastDialog.Type.FINISH, dialog -> finishActivity(dialog));
                        }
                    }

                    private void finishActivity(DialogInterface dialog) {
                        // Finishes the host activity, not just this fragment, since the device it
                        // shows is gone.
                        Device6928SettingsFragment.this.activity.finish();
                    }
                });
    }

    /**
     * 请求退出共享设备
     *
     * @param equipId 共享id
     */
    private void exitShared(String equipId) {
        // Receives the shared id, not the device id, as chosen in the delete confirmation.
        RetrofitClient.getApiService().cancelShare2(equipId, getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new NetworkObserver<DataResponse<JSONObject>>(activity, true, getString(R.string.deleting_device)) {
                    @Override
                    public void onSuccess(DataResponse<JSONObject> response) {
                        // Same success path as deleteEquipment: homepage refresh, success toast,
                        // and the activity is finished from the toast's callback.
                        if (response.getRetCode() == 0) {
                            EventBus.getDefault().post(new String[]{"HomepageFragment.REFRESH_HOMEPAGE_DATA"});
                            getUiDelegate().showToastDialog(getString(R.string.delete_device_success), ToastDialog.Type.FINISH, dialog -> finishActivity(dialog));
                        }
                    }

                    private void finishActivity(DialogInterface dialog) {
                        Device6928SettingsFragment.this.activity.finish();
                    }
                });
    }
}
