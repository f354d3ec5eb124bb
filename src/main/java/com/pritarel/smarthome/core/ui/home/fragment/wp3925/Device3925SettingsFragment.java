/*
 * Settings screen for a single device: it reads the device's ids, name and MAC from its arguments,
 * shows the name, the single-start duration and a list of appointment timings, and lets the user
 * rename, delete or leave a shared device. Duration and timing changes are not applied here but
 * posted as String arrays on the default EventBus, each led by a key string. The shown values come
 * back through LiveData on an Activity3925ViewModel scoped to the host activity. Network calls go
 * through RetrofitClient, run on the IO scheduler, deliver on main and are bound to fragment
 * destruction. initView must run before setListener, which uses the adapter it creates.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp3925;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bigkoo.pickerview.view.OptionsPickerView;
import com.trello.rxlifecycle3.android.FragmentEvent;
import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.bean.Settings3925TimingBean;
import com.pritarel.smarthome.core.commons.base.BaseFragment;
import com.pritarel.smarthome.core.commons.network.DataResponse;
import com.pritarel.smarthome.core.commons.network.NetworkObserver;
import com.pritarel.smarthome.core.commons.network.RetrofitClient;
import com.pritarel.smarthome.core.commons.utils.RxSchedulers;
import com.pritarel.smarthome.core.commons.utils.SmartHomeUtils;
import com.pritarel.smarthome.core.databinding.FragmentDevice3925SettingsBinding;
import com.pritarel.smarthome.core.ui.home.activity.wp3925.Device3925TimeSettingsActivity;
import com.pritarel.smarthome.core.ui.home.adapter.Wp3925SettingsTimingAdapter;
import com.pritarel.smarthome.core.ui.info.activity.DeviceTypeInfoActivity;
import com.pritarel.smarthome.core.ui.share.activity.SharedUserManageActivity;
import com.pritarel.smarthome.core.ui.share.activity.SingleDeviceLocationActivity;
import com.pritarel.smarthome.core.view.dialog.ConfirmDialog;
import com.pritarel.smarthome.core.view.dialog.InputDialog;
import com.pritarel.smarthome.core.view.dialog.SelectDurationDialog;
import com.pritarel.smarthome.core.view.dialog.ToastDialog;
import com.pritarel.smarthome.core.viewmodel.wp3925.Activity3925ViewModel;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

@SuppressLint("NonConstantResourceId")
public class Device3925SettingsFragment extends BaseFragment<FragmentDevice3925SettingsBinding> {

    /**
     * Last single-start mode from the view model, read by the time observer when it formats the
     * label, so the label only matches a mode that was delivered before the time.
     */
    private int mMode;
    /**
     * Last single-start duration from the view model, used to preselect the matching row of the
     * custom picker.
     */
    private int mDuration;
    /**
     * A non-empty value marks a device shared with this user: delete becomes leave, the share row
     * is hidden and renaming is refused.
     */
    private String mSharedId;
    private String mDeviceId;
    private String mHomeId;
    private String mDeviceMac;
    private String mDeviceName;
    /**
     * Built once in initDurationDialog over mDurationList, and reused for every custom selection.
     */
    private OptionsPickerView<Integer> mOpvSingleTimeStartUpDuration;
    private Activity3925ViewModel mActivity3925ViewModel;
    private Wp3925SettingsTimingAdapter mWp3925SettingsTimingAdapter;
    /**
     * Picker rows; the picker's option index maps straight into this list to get the posted
     * duration.
     */
    private List<Integer> mDurationList = new ArrayList<>();
    /**
     * Same instance handed to the adapter in initView, so the observer refills it in place and
     * only needs notifyDataSetChanged.
     */
    private List<Settings3925TimingBean> mDataList = new ArrayList<>();

    /**
     * The bundle must carry the keys read in initData.
     */
    public static Device3925SettingsFragment newFragment(Bundle bundle) {
        Device3925SettingsFragment settingsFragment = new Device3925SettingsFragment();
        settingsFragment.setArguments(bundle);
        return settingsFragment;
    }

    @Override
    public int getTitleBarId() {
        return 0;
    }

    @Override
    public FragmentDevice3925SettingsBinding createViewBinding(LayoutInflater layoutInflater, ViewGroup container) {
        return FragmentDevice3925SettingsBinding.inflate(layoutInflater, container, false);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // getArguments() is used without a null check, so the fragment must be created with a
        // bundle; a missing key yields null, which TextUtils.isEmpty treats as empty.
        mDeviceId = getArguments().getString("deviceId");
        mDeviceName = getArguments().getString("btName");
        mHomeId = getArguments().getString("homeId");
        mDeviceMac = getArguments().getString("btAddress");
        mSharedId = getArguments().getString("sharedId");
        // For a shared device the delete button is relabelled as leaving and share management is
        // hidden.
        if (!TextUtils.isEmpty(mSharedId)) {
            binding.tv3925SettingsDeleteDevice.setText(getString(R.string.exit_shared));
            getUiDelegate().goneView(binding.llSettingsDeviceShared);
        }
        // Clearing first keeps entries from doubling if initData runs again on the same instance.
        if (mDurationList != null) {
            mDurationList.clear();
            mDurationList.addAll(SmartHomeUtils.rangeList(19, 500));
        }
        binding.tv3925SettingsDeviceName.setText(mDeviceName);
        // The picker is built after the list is filled, since setPicker receives this list.
        initDurationDialog();
        initViewModel();
    }

    @Override
    public void initView() {
        hideProductInfo(binding.cv3925SettingsInfo);
        binding.rv3925SettingsTiming.setLayoutManager(new LinearLayoutManager(activity));
        mWp3925SettingsTimingAdapter = new Wp3925SettingsTimingAdapter();
        binding.rv3925SettingsTiming.setAdapter(mWp3925SettingsTimingAdapter);
        // Passes the shared mDataList so later in-place updates from the view model show up here.
        mWp3925SettingsTimingAdapter.setData(mDataList);
    }

    @SuppressLint("CheckResult")
    @Override
    public void setListener() {
        rxClickById(R.id.ll_settings_device_shared).subscribe(o -> {
            // Share management opens only when a device id is known.
            if (!TextUtils.isEmpty(mDeviceId)) {
                Intent intent = new Intent(getContext(), SharedUserManageActivity.class);
                intent.putExtra("ACTIVITY_SHARED_USER_MANAGE_TITLE", mDeviceName);
                intent.putExtra("ACTIVITY_SHARED_USER_MANAGE_ID", mDeviceId);
                startActivity(intent);
            }
        });
        // Location settings open for owned and shared devices alike; the shared id is passed on.
        binding.ll3925LocationManager.setOnClickListener(view -> {
            Bundle bundle = new Bundle();
            bundle.putString("homeId", mHomeId);
            bundle.putString("deviceId", mDeviceId);
            bundle.putString("btAddress", mDeviceMac);
            bundle.putString("sharedId", mSharedId);
            startActivity(SingleDeviceLocationActivity.class, bundle);
        });
        rxClickById(R.id.cv_3925_settings_device_name).subscribe(o -> {
            // For a shared device isNotSharedDevice shows a no-permission prompt and the rename
            // dialog never opens.
            if (!isNotSharedDevice()) return;
            new InputDialog.InputDialogBuilder(activity)
                    .setTitle(getString(R.string.dialog_title_input_device_name))
                    .setContent(mDeviceName)
                    .setConfirmText(getString(R.string.dialog_confirm))
                    .setCancelText(getString(R.string.dialog_cancel))
                    .setListener(new InputDialog.InputDialogListener() {
                        @Override
                        public void onCancel(Dialog dialog) {

                        }

                        @Override
                        public void onConfirm(Dialog dialog, String text) {
                            // An empty name is rejected with a warning and no request is sent.
                            if (TextUtils.isEmpty(text)) {
                                getUiDelegate().showToastDialog(getString(R.string.device_name_null),
                                        ToastDialog.Type.WARN);
                                return;
                            }
                            if (!TextUtils.isEmpty(mDeviceId)) {
                                // The description is always sent as an empty string.
                                updateEquipment(mDeviceId, text, "");
                            }
                        }
                    })
                    .show();
        });
        rxClickById(R.id.cv_3925_settings_single_start_time).subscribe(o -> {
            new SelectDurationDialog.SelectDurationBuilder(activity)
                    .setDismissOnClick(true)
                    .setListener((dialog, v) -> {
                        // duration stays 0 for the customize and cancel buttons, so no event is
                        // posted for them; the custom picker posts its own event when a row is
                        // chosen.
                        int duration = 0;
                        int mode = 0;
                        int vId = v.getId();
                        if (vId == R.id.bt_select_duration_19) {
                            duration = 19;
                            mode = 1;
                        } else if (vId == R.id.bt_select_duration_60) {
                            duration = 60;
                            mode = 2;
                        } else if (vId == R.id.bt_select_duration_180) {
                            duration = 180;
                            mode = 3;
                        } else if (vId == R.id.bt_select_duration_customize) {
                            // Preselects the row whose value equals the current duration.
                            mOpvSingleTimeStartUpDuration.setSelectOptions(mDurationList.indexOf(mDuration));
                            mOpvSingleTimeStartUpDuration.show();
                        } else if (vId == R.id.bt_select_duration_cancel) {
                            dialog.dismiss();
                        }
                        if (duration != 0) {
                            // The label is not changed here; it updates only when the view model
                            // emits. For example, tapping the 60 button posts {key, "60", "2"}.
                            EventBus.getDefault().post(new String[]{"Device3925Activity.SETTINGS_3925_DISINFECTION_TIME",
                                    String.valueOf(duration), String.valueOf(mode)});
                        }
                    })
                    .show();
        });
        mWp3925SettingsTimingAdapter.setOnItemClickListener(new Wp3925SettingsTimingAdapter.TimingItemClickListener() {
            @Override
            public void onStartTimeClick(View view, int position, Settings3925TimingBean item) {
                Bundle bundle = new Bundle();
                bundle.putBoolean("isEdit", true);
                // Editing passes the tapped bean to the time settings screen as a Parcelable.
                bundle.putParcelable("settingsTiming", item);
                startActivity(Device3925TimeSettingsActivity.class, bundle);
            }

            @Override
            public void onSwitchChanged(View view, int position, Settings3925TimingBean item, boolean isChecked) {
                // Payload order is key, "0", number, enabled flag ("1" or "0"), week, duration,
                // hour, minute, seconds; the list itself is only refreshed when the view model
                // emits new data.
                EventBus.getDefault().post(new String[]{"Device3925Activity.SETTINGS_3925_DISINFECTION_APPOINTMENT_TIMING",
                        "0", item.getNumber(), isChecked ? "1" : "0", item.getWeek(), item.getDuration(), item.getHour(), item.getMinute(), item.getSeconds()});
            }
        });
        rxClickById(R.id.tv_3925_settings_add_reservation).subscribe(o -> {
            Bundle bundle = new Bundle();
            // Adding a reservation opens the same screen with isEdit false and no bean.
            bundle.putBoolean("isEdit", false);
            startActivity(Device3925TimeSettingsActivity.class, bundle);
        });
        // Forwards this fragment's own arguments unchanged to the info screen.
        rxClickById(R.id.cv_3925_settings_info).subscribe(o -> startActivity(DeviceTypeInfoActivity.class, getArguments()));
        rxClickById(R.id.tv_3925_settings_delete_device).subscribe(o -> new ConfirmDialog.Builder(activity)
                .setTitle(getString(R.string.dialog_title_prompt))
                .setMessage(getString(R.string.confirm_delete_device))
                .setConfirmText(getString(R.string.dialog_confirm))
                .setCancelText(getString(R.string.dialog_cancel))
                .setListener(new ConfirmDialog.ConfirmDialogListener() {
                    @Override
                    public void onConfirm(Dialog dialog) {
                        // A shared device is only left, an owned one is deleted
                        if (!TextUtils.isEmpty(mSharedId)) {
                            exitShared(mSharedId);
                            return;
                        }
                        // An owned device without an id sends no request.
                        if (TextUtils.isEmpty(mDeviceId)) return;
                        deleteEquipment(mDeviceId);
                    }

                    @Override
                    public void onCancel(Dialog dialog) {

                    }
                }).show()
        );
    }

    private void initDurationDialog() {
        // Mode "4" marks a custom duration picked from the list
        mOpvSingleTimeStartUpDuration = new OptionsPickerBuilder(activity, (options1, option2, options3, v) -> EventBus.getDefault()
                .post(new String[]{"Device3925Activity.SETTINGS_3925_DISINFECTION_TIME",
                        String.valueOf(mDurationList.get(options1).intValue()), "4"}))
                .isAlphaGradient(true)
                .build();
        mOpvSingleTimeStartUpDuration.setPicker(mDurationList);
    }

    private void initViewModel() {
        // Scoping the provider to the host activity gives this fragment the same view model
        // instance the activity holds.
        mActivity3925ViewModel = new ViewModelProvider(activity).get(Activity3925ViewModel.class);
        // Observers use the fragment as lifecycle owner, so they stop delivering once it is
        // destroyed.
        mActivity3925ViewModel.getSingleStartMode().observe(this, mode -> mMode = mode);
        mActivity3925ViewModel.getSingleStartTime().observe(this, time -> {
            mDuration = time;
            showSingleStartTime(mDuration, mMode, binding.tv3925SettingsSingleStartTime);
        });
        mActivity3925ViewModel.getAppointmentTimingData().observe(this, dataList -> {
            mDataList.clear();
            // New data replaces the old list entirely; an empty result leaves no timings shown.
            if (!BaseFragment.isEmpty(dataList)) mDataList.addAll(dataList);
            mWp3925SettingsTimingAdapter.notifyDataSetChanged();
        });
    }

    // Modes 1-3 are the preset durations, mode 4 shows the custom duration itself
    private void showSingleStartTime(int duration, int mode, TextView tvDuration) {
        // Any mode outside 1 to 4, such as 0 before data arrives, leaves the label empty.
        String curDuration = "";
        switch (mode) {
            case 1:
                curDuration = getString(R.string.dialog_select_duration_19);
                break;
            case 2:
                curDuration = getString(R.string.dialog_select_duration_60);
                break;
            case 3:
                curDuration = getString(R.string.dialog_select_duration_180);
                break;
            case 4:
                // For example, duration 25 with mode 4 shows "25", while mode 2 shows the fixed
                // preset text regardless of duration.
                curDuration = String.valueOf(duration);
                break;
        }
        tvDuration.setText(curDuration);
    }

    /**
     * Returns true for an owned device; for a shared one shows a single-button prompt whose
     * listeners do nothing, then returns false.
     */
    private boolean isNotSharedDevice() {
        if (!TextUtils.isEmpty(mSharedId)) {
            new ConfirmDialog.Builder(activity)
                    .setTitle(getString(R.string.dialog_title_prompt))
                    .setMessage(getString(R.string.shared_no_permission_tips))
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

    private void updateEquipment(String equipmentId, String deviceName, String deviceDescribe) {
        // Capacity 3 matches the three keys put below.
        Map<String, Object> param = new HashMap<>(3);
        param.put("id", equipmentId);
        param.put("name", deviceName);
        param.put("describe", deviceDescribe);
        RetrofitClient.getApiService().updateEquipment(param, getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new NetworkObserver<DataResponse>(activity, true,
                        getString(R.string.updating_device)) {
                    @Override
                    public void onSuccess(DataResponse response) {
                        // Only retCode 0 updates the local name; other codes leave the field and
                        // label as they were.
                        if (response.getRetCode() == 0) {
                            mDeviceName = deviceName;
                            binding.tv3925SettingsDeviceName.setText(deviceName);

                            // Tells the host activity the new name and asks the homepage to reload
                            // its data.
                            EventBus.getDefault().post(new String[]{"Device3925Activity.SETTINGS_3925_UPDATE_DEVICE_NAME", deviceName});
                            EventBus.getDefault().post(new String[]{"HomepageFragment.REFRESH_HOMEPAGE_DATA"});
                            getUiDelegate().showToastDialog(getString(R.string.update_device_success),
                                    ToastDialog.Type.FINISH);
                        }
                    }
                });
    }

    private void deleteEquipment(String equipmentId) {
        // The same IO-to-main and destroy-bound chain as updateEquipment, with a deleting message.
        RetrofitClient.getApiService().deleteEquipment(equipmentId, getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new NetworkObserver<DataResponse>(activity, true, getString(R.string.deleting_device)) {
                    @Override
                    public void onSuccess(DataResponse response) {
                        // On retCode 0 the homepage is told to refresh, and the host activity is
                        // finished only when the success toast closes.
                        if (response.getRetCode() == 0) {
                            EventBus.getDefault().post(new String[]{"HomepageFragment.REFRESH_HOMEPAGE_DATA"});
                            getUiDelegate().showToastDialog(getString(R.string.delete_device_success),
                                    ToastDialog.Type.FINISH, this::finishActivity);
                        }
                    }

                    private void finishActivity(DialogInterface dialog) {
                        // Qualified with the outer class because this method lives in the
                        // anonymous observer.
                        Device3925SettingsFragment.this.activity.finish();
                    }
                });
    }

    private void exitShared(String equipmentId) {
        // Called with mSharedId, so the parameter holds the share id rather than the device id.
        RetrofitClient.getApiService().cancelShare2(equipmentId, getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new NetworkObserver<DataResponse<JSONObject>>(activity, true,
                        getString(R.string.deleting_device)) {
                    @Override
                    public void onSuccess(DataResponse<JSONObject> response) {
                        // Success follows the delete path: homepage refresh, then finish the host
                        // activity when the toast closes.
                        if (response.getRetCode() == 0) {
                            EventBus.getDefault().post(new String[]{"HomepageFragment.REFRESH_HOMEPAGE_DATA"});
                            getUiDelegate().showToastDialog(getString(R.string.delete_device_success),
                                    ToastDialog.Type.FINISH, this::finishActivity);
                        }
                    }

                    private void finishActivity(DialogInterface dialog) {
                        Device3925SettingsFragment.this.activity.finish();
                    }
                });
    }

}
