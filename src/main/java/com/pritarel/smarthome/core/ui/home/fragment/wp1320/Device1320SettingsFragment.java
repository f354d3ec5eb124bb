/*
 * Runs the settings screen for one 1320 device: it reads the device identifiers from the fragment
 * arguments, loads the push switch and timing list from the server, and shows them in a
 * RecyclerView. It talks to the host activity in two ways, String-array EventBus events and the
 * activity-scoped Activity1320ViewModel whose settings data drives later list updates. The order
 * matters: the server query fills mDataList and only then posts the request-parameter event, so
 * later settings emissions can copy names over from that list. A non-empty shared id switches the
 * screen to shared mode: delete becomes exit-share, the share row is hidden, and renaming is
 * refused.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp1320;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.JsonObject;
import com.trello.rxlifecycle3.android.FragmentEvent;
import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.bean.Query1320MedicineEquipmentBean;
import com.pritarel.smarthome.core.bean.Settings1320TimingBean;
import com.pritarel.smarthome.core.commons.base.BaseFragment;
import com.pritarel.smarthome.core.commons.network.DataResponse;
import com.pritarel.smarthome.core.commons.network.NetworkObserver;
import com.pritarel.smarthome.core.commons.network.RetrofitClient;
import com.pritarel.smarthome.core.commons.utils.RxSchedulers;
import com.pritarel.smarthome.core.commons.utils.SmartHomeUtils;
import com.pritarel.smarthome.core.databinding.FragmentDevice1320SettingsBinding;
import com.pritarel.smarthome.core.ui.home.activity.wp1320.Device1320TimeSettingsActivity;
import com.pritarel.smarthome.core.ui.home.adapter.Wp1320SettingsTimingAdapter;
import com.pritarel.smarthome.core.ui.info.activity.DeviceTypeInfoActivity;
import com.pritarel.smarthome.core.ui.share.activity.SharedUserManageActivity;
import com.pritarel.smarthome.core.ui.share.activity.SingleDeviceLocationActivity;
import com.pritarel.smarthome.core.view.SwitchButton;
import com.pritarel.smarthome.core.view.dialog.ToastDialog;
import com.pritarel.smarthome.core.view.dialog.ConfirmDialog;
import com.pritarel.smarthome.core.view.dialog.InputDialog;
import com.pritarel.smarthome.core.viewmodel.livedata.LiveDataWithState;
import com.pritarel.smarthome.core.viewmodel.wp1320.Activity1320ViewModel;
import com.pritarel.smarthome.core.viewmodel.wp1320.SettingFragment1320VModel;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONObject;

/**
 * 1320设备设置 Fragment
 */
@SuppressLint("NonConstantResourceId")
public class Device1320SettingsFragment extends BaseFragment<FragmentDevice1320SettingsBinding> {
    private Wp1320SettingsTimingAdapter mWp1320SettingsTimingAdapter;
    /**
     * The adapter is given this same list instance in initView, so it must only be changed in
     * place (clear, addAll, setName), never reassigned, or the adapter would keep showing the old
     * list.
     */
    private List<Settings1320TimingBean> mDataList = new ArrayList<>();
    private String mSharedId;
    private String mDeviceId;
    private String mDeviceName;
    private String mHomeId;
    private String mDeviceMac;
    /**
     * True until the first emission from the activity's settings LiveData arrives; that first
     * emission is dropped without touching the list or the server.
     */
    private boolean firstEnter = true;
    /**
     * Holds the name taken from the last add-timing event; it is given to any incoming timing bean
     * that has no equal entry in mDataList.
     */
    private String addSettingName = "";

    private SettingFragment1320VModel settingFragment1320VModel;

    /**
     * The bundle is expected to carry the keys deviceId, btName, homeId, btAddress and sharedId,
     * which initData reads; the same bundle is later passed on to the product-info screen.
     */
    public static Device1320SettingsFragment newFragment(Bundle bundle) {
        Device1320SettingsFragment pureAirSettingsFragment = new Device1320SettingsFragment();
        pureAirSettingsFragment.setArguments(bundle);
        return pureAirSettingsFragment;
    }

    @Override
    public FragmentDevice1320SettingsBinding createViewBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentDevice1320SettingsBinding.inflate(inflater, container, false);
    }

    @Override
    public int getTitleBarId() {
        return 0;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // getArguments() is dereferenced directly, so the fragment must be created with a bundle,
        // as newFragment does, or this throws a NullPointerException.
        mDeviceId = this.getArguments().getString("deviceId");
        mDeviceName = this.getArguments().getString("btName");
        mHomeId = this.getArguments().getString("homeId");
        mDeviceMac = this.getArguments().getString("btAddress");
        mSharedId = this.getArguments().getString("sharedId");
        // A non-empty sharedId marks the device as shared with this user: the delete button is
        // relabelled to exit-share and the shared-user management row is hidden.
        if (!TextUtils.isEmpty(mSharedId)) {
            binding.tv1320SettingsDeleteDevice.setText(getString(R.string.exit_shared));
            getUiDelegate().hideView(binding.llSettingsDeviceShared);
        }
        binding.tv1320SettingsDeviceName.setText(mDeviceName);

        // The timing-result request is sent to the activity 200 ms later on the fragment's message
        // handler, not at once, and before the view model observers are attached below.
        getMessageHandler().postDelayed(() -> EventBus.getDefault().post(new String[]{"Device1320Activity.SETTINGS_1320_PURIFICATION_TIMING_RESULT"}), 200L);
        initViewModel();
    }

    @Override
    public void initView() {
        hideProductInfo(binding.cv1320SettingsInfo);

        // The adapter is bound to mDataList, which starts empty and is filled later by
        // notifySettingDataChanges.
        binding.rv1320SettingsPushTiming.setLayoutManager(new LinearLayoutManager(activity));
        mWp1320SettingsTimingAdapter = new Wp1320SettingsTimingAdapter();
        binding.rv1320SettingsPushTiming.setAdapter(mWp1320SettingsTimingAdapter);
        mWp1320SettingsTimingAdapter.setData(mDataList);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call at the top of setListener, so the String[] events stop
        // arriving once the fragment is destroyed.
        EventBus.getDefault().unregister(this);
    }

    private void initViewModel() {
        // This view model is scoped to the fragment, while the one below is taken from the
        // activity's provider, so both the fragment and its host activity see the same
        // Activity1320ViewModel.
        settingFragment1320VModel = new ViewModelProvider(this).get(SettingFragment1320VModel.class);

        ViewModelProvider viewModelProvider = new ViewModelProvider(activity);
        Activity1320ViewModel activity1320ViewModel = viewModelProvider.get(Activity1320ViewModel.class);
        activity1320ViewModel.getSettingsData().observe(this, new Observer<List<Settings1320TimingBean>>() {
            @Override
            public void onChanged(List<Settings1320TimingBean> settings1320TimingBeans) {
                // LiveData can hand an observer its current value as soon as it subscribes; this
                // flag skips that first delivery, and only later emissions rewrite the list and
                // the server data.
                if (!firstEnter) {
                    // Names are carried over by the bean's equals: if mDataList holds A named
                    // "Morning" and the new list is [A', B] with A' equal to A, A' becomes
                    // "Morning" and B takes addSettingName.
                    for (Settings1320TimingBean data : settings1320TimingBeans) {
                        if (mDataList.contains(data)) {
                            data.setName(mDataList.get(mDataList.indexOf(data)).getName());
                        } else {
                            data.setName(addSettingName);
                        }
                    }
                    notifySettingDataChanges(settings1320TimingBeans);
                    // Every later emission is sent in full to the server, together with the push
                    // switch's current state as "1" or "0".
                    updateMedicineEquipment(mDeviceId, binding.swb3918SettingsPushTiming.isChecked()?"1":"0", settings1320TimingBeans);
                } else {
                    firstEnter = false;
                }
            }
        });

        // Starts the server query that fills the switch and the list; its result then asks the
        // activity for device parameters.
        queryMedicineSetting();
    }

    /**
     * 是否是共享设备->true:非共享设备 false:是共享设备
     */
    private boolean isNotSharedDevice() {
        if (!TextUtils.isEmpty(mSharedId)) {
            new ConfirmDialog.Builder(activity)
                    .setTitle(getString(R.string.dialog_title_prompt))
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
                    })
                    .show();
            return false;
        }
        return true;
    }

    private void pushSwitchStatusSettings(String status) {
        // Only the exact string "1" turns the switch on; null or any other value turns it off.
        boolean switchStatus = "1".equals(status);
        binding.swb3918SettingsPushTiming.setChecked(switchStatus, false);
    }

    private void notifySettingDataChanges(List<Settings1320TimingBean> list) {
        // A null list is ignored and leaves the current rows as they are, while an empty list
        // clears them.
        if (list == null) {
            return;
        }

        mDataList.clear();
        // The incoming list is copied through castList to typed beans, then written into the
        // adapter's own list instance in place.
        List<Settings1320TimingBean> csastList = SmartHomeUtils.castList(list, Settings1320TimingBean.class);
        mDataList.addAll(csastList);
        mWp1320SettingsTimingAdapter.notifyDataSetChanged();
    }


    /**
     * 更新设备
     *
     * @param deviceId 设备id
     */
    private void updateEquipment(String deviceId, String asserHubImei, String sub) {
        // Each call observes a new LiveData from the view model; the name, the title text and the
        // events change only when the server returns retCode 0.
        settingFragment1320VModel.updateEquipment(deviceId, asserHubImei, sub).observe(this, new Observer<DataResponse<JsonObject>>() {
            @Override
            public void onChanged(DataResponse<JsonObject> dataResponse) {
                if(dataResponse.getRetCode() == 0 ){
                    mDeviceName = asserHubImei;
                    binding.tv1320SettingsDeviceName.setText(asserHubImei);
                    // Tells the host activity the new name, then asks the homepage to reload so
                    // its device list shows the new name too.
                    EventBus.getDefault().post(new String[]{"Device1320Activity.SETTINGS_1320_UPDATE_DEVICE_NAME", asserHubImei});
                    EventBus.getDefault().post(new String[]{"HomepageFragment.REFRESH_HOMEPAGE_DATA"});
                    getUiDelegate().showToastDialog(getString(R.string.update_device_success), ToastDialog.Type.FINISH);
                }
            }
        });
    }
    private void queryMedicineSetting(){
        settingFragment1320VModel.queryMedicineEquipment(mDeviceId).observe(this, new Observer<DataResponse<Query1320MedicineEquipmentBean>>() {
            @Override
            public void onChanged(DataResponse<Query1320MedicineEquipmentBean> dataResponse) {
                // A response without a result leaves the switch, the list and the activity
                // untouched, and the parameter request is not sent.
                if(dataResponse.getResult() == null){
                    return;
                }
                pushSwitchStatusSettings(dataResponse.getResult().getIsPush());
                notifySettingDataChanges(dataResponse.getResult().getMedicine());
                // Posted only after mDataList is filled, so the settings emission that follows can
                // copy each timing's name over from the current rows.
                EventBus.getDefault().post(new String[]{"Device1320Activity.SETTINGS_1320_REQUEST_PARAMETER"});
            }
        });
    }

    private void updateMedicineEquipment(String deviceId, String isPush, List<Settings1320TimingBean> data) {
        LiveDataWithState<DataResponse<JsonObject>> state = settingFragment1320VModel.update1320MedicineEquipment(deviceId, isPush, data);
        // The state LiveData drives the progress dialog: LOADING shows it only while the fragment
        // is visible, and any other state dismisses it.
        state.getStateLiveData().observe(this, new Observer<LiveDataWithState.State>() {
            @Override
            public void onChanged(LiveDataWithState.State state) {
                if(LiveDataWithState.State.LOADING == state){
                    if(!isHidden()){
                        activity.getUiDelegate().showDialog(getString(R.string.executing));
                    }
                }else {
                    activity.getUiDelegate().dismissDialog();
                }
            }
        });

        state.observe(this, new Observer<DataResponse<JsonObject>>() {
            @Override
            public void onChanged(DataResponse<JsonObject> dataResponse) {

            }
        });
    }

    /**
     * 退出共享
     *
     * @param sharedId 共享id
     */
    private void exitShared(String sharedId) {
        // The request runs on an IO thread with results on the main thread, is disposed when the
        // fragment reaches DESTROY, and NetworkObserver is given the deleting-device text for its
        // progress display.
        RetrofitClient.getApiService().cancelShare2(sharedId, getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new NetworkObserver<DataResponse<JSONObject>>(activity, true, getString(R.string.deleting_device)) {
                    @Override
                    public void onSuccess(DataResponse<JSONObject> result) {
                        // Only retCode 0 counts as success: the homepage is refreshed and the
                        // activity finishes when the toast dialog closes.
                        if (result.getRetCode() == 0) {
                            EventBus.getDefault().post(new String[]{"HomepageFragment.REFRESH_HOMEPAGE_DATA"});
                            getUiDelegate().showToastDialog(getString(R.string.delete_device_success), ToastDialog.Type.FINISH, dialog -> activity.finish());
                        }
                    }
                });
    }

    /**
     * 删除设备
     *
     * @param deviceId 设备id
     */
    private void deleteEquipment(String deviceId) {
        // The same success path as exitShared, but for devices this user owns, going through the
        // fragment's view model and not a direct Retrofit call.
        settingFragment1320VModel.deleteEquipment(deviceId).observe(this, new Observer<DataResponse<JsonObject>>() {
            @Override
            public void onChanged(DataResponse<JsonObject> dataResponse) {
                if (dataResponse.getRetCode() == 0 ) {
                    EventBus.getDefault().post(new String[]{"HomepageFragment.REFRESH_HOMEPAGE_DATA"});
                    getUiDelegate().showToastDialog(getString(R.string.delete_device_success), ToastDialog.Type.FINISH, dialog -> activity.finish());
                }
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(String[] args) {
        // args[0] picks the event; events with other keys fall through and are ignored. The
        // indexes read below must exist, or an ArrayIndexOutOfBoundsException is thrown.
        switch (args[0]) {
            case "Device1320Activity.SP_SETTINGS_PURIFICATION_TIMING_PUSH_SWB"://更新推送状态
                // The switch is turned on only when a second element exists and equals "0"; a
                // missing element or any other value turns it off.
                if (args.length > 1 && "0".equals(args[1])) {
                    binding.swb3918SettingsPushTiming.setChecked(true);
                } else {
                    binding.swb3918SettingsPushTiming.setChecked(false);
                }
                break;
            case "Device1320Activity.SETTINGS_1320_ADD_PURIFICATION_TIMING":
                // Needs at least five elements; only the name is kept here, and it is applied when
                // the next settings emission brings in a bean that mDataList does not yet contain.
                addSettingName = args[4];
                break;
            case "Device1320Activity.SETTINGS_1320_EDIT_PURIFICATION_TIMING":
                // Finds rows whose number equals args[1] and sets their name from args[6], which
                // needs seven elements; the adapter is not notified, so the next emission carries
                // the names forward.
                for (Settings1320TimingBean data : mDataList) {
                    if (data.getNumber().equals(args[1])) {
                        data.setName(args[6]);
                    }
                }
                break;
        }

    }

    @SuppressLint("CheckResult")
    @Override
    public void setListener() {
        // Registration happens here and not in initData, so the events posted from initData arrive
        // only if setListener runs before the 200 ms delay ends.
        EventBus.getDefault().register(this);

        rxClickById(R.id.ll_settings_device_shared).subscribe(o -> {
            // Without a device id there is nothing to manage, so the click is ignored.
            if (TextUtils.isEmpty(mDeviceId)) {
                return;
            }
            Intent intent = new Intent(getContext(), SharedUserManageActivity.class);
            intent.putExtra("ACTIVITY_SHARED_USER_MANAGE_TITLE", mDeviceName);
            intent.putExtra("ACTIVITY_SHARED_USER_MANAGE_ID", mDeviceId);
            startActivity(intent);
        });

        binding.ll1320LocationManager.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes on the same identifiers this fragment received, including a possibly null
                // sharedId.
                Bundle bundle = new Bundle();
                bundle.putString("homeId", mHomeId);
                bundle.putString("deviceId", mDeviceId);
                bundle.putString("btAddress", mDeviceMac);
                bundle.putString("sharedId", mSharedId);
                startActivity(SingleDeviceLocationActivity.class, bundle);
            }
        });

        rxClickById(R.id.tv_1320_settings_add_reservation).subscribe(o -> {
            Bundle bundle = new Bundle();
            // An empty bean with isEdit false opens the time editor in add mode; the result comes
            // back through the add-timing event and the activity's settings data.
            bundle.putParcelable("settingsTiming", new Settings1320TimingBean());
            bundle.putBoolean("isEdit", false);
            startActivity(Device1320TimeSettingsActivity.class, bundle);
        });

        rxClickById(R.id.cv_1320_settings_device_name).subscribe(o -> {
            // Shared devices cannot be renamed; the guard shows its own dialog, so the click just
            // returns.
            if (!isNotSharedDevice()) {
                return;
            }
            new InputDialog.InputDialogBuilder(activity)
                    .setTitle(getString(R.string.dialog_title_input_device_name))
                    .setInputText(mDeviceName)
                    .setConfirmText(getString(R.string.dialog_confirm))
                    .setCancelText(getString(R.string.dialog_cancel))
                    .setListener(new InputDialog.InputDialogListener() {
                        @Override
                        public void onCancel(Dialog dialog) {

                        }

                        @Override
                        public void onConfirm(Dialog dialog, String value) {
                            // An empty name shows a warning and keeps the old name; otherwise the
                            // rename is sent only when a device id is known.
                            if (TextUtils.isEmpty(value)) {
                                getUiDelegate().showToastDialog(getString(R.string.device_name_null), ToastDialog.Type.WARN);
                                return;
                            }
                            if (!TextUtils.isEmpty(mDeviceId)) {//更新设备名称
                                updateEquipment(mDeviceId, value, "");
                            }

                        }
                    })
                    .show();
        });
        //产品信息
        rxClickById(R.id.cv_1320_settings_info).subscribe(o -> {
            // Hands the fragment's own argument bundle straight to the product-info screen.
            startActivity(DeviceTypeInfoActivity.class, getArguments());
        });

        rxClickById(R.id.tv_1320_settings_delete_device).subscribe(o -> {
            new ConfirmDialog.Builder(activity)
                    .setTitle(getString(R.string.dialog_title_prompt))
                    .setContent(getString(R.string.confirm_delete_device))
                    .setConfirmText(getString(R.string.dialog_confirm))
                    .setCancelText(getString(R.string.dialog_cancel))
                    .setListener(new ConfirmDialog.ConfirmDialogListener() {
                        @Override
                        public void onConfirm(Dialog dialog) {
                            //如果是共享设备，退出共享 ->退出当前关联设备共享
                            if (!TextUtils.isEmpty(mSharedId)) {
                                exitShared(mSharedId);
                                return;
                            }
                            if (!TextUtils.isEmpty(mDeviceId)) {
                                deleteEquipment(mDeviceId);
                            }
                        }

                        @Override
                        public void onCancel(Dialog dialog) {

                        }
                    }).show();
        });

        binding.swb3918SettingsPushTiming.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean checked) {
                // Sends the whole current list with the switch's new state, so the server always
                // receives the full timing set, not only the flag.
                updateMedicineEquipment(mDeviceId, binding.swb3918SettingsPushTiming.isChecked()?"1":"0", mDataList);
            }
        });

        mWp1320SettingsTimingAdapter.setOnItemClickListener(new Wp1320SettingsTimingAdapter.SettingsTimingClickListener() {
            @Override
            public void onSwitchChanged(View view, int position, Settings1320TimingBean settingsTiming, boolean checked) {
                // openTime must have the form "HH:MM": for "07:30", hours[0] is "07" and hours[1]
                // is "30"; a value without a colon throws an ArrayIndexOutOfBoundsException on
                // hours[1].
                String[] hours = settingsTiming.getOpenTime().split(":");
                // The event carries, in order, the timing number, "1" or "0" for on or off, the
                // week value, the hour and the minute; the activity sends it on to the device.
                EventBus.getDefault().post(new String[]{"Device1320Activity.SETTINGS_1320_OPEN_CLOSE_PURIFICATION_TIMING", settingsTiming.getNumber(), (checked? "1" : "0"), settingsTiming.getWeek(), hours[0], hours[1]});
            }

            @Override
            public void onStartTimeClick(View view, int position, Settings1320TimingBean settingsTiming) {
                Bundle bundle = new Bundle();
                // The tapped bean itself is passed with isEdit true, so the time editor opens in
                // edit mode for that timing.
                bundle.putBoolean("isEdit", true);
                bundle.putParcelable("settingsTiming", settingsTiming);
                startActivity(Device1320TimeSettingsActivity.class, bundle);
            }
        });

    }
}
