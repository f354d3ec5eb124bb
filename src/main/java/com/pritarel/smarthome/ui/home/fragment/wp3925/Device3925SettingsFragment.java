/*
 * Drives the settings screen of one device. It reads the device id, name, address and home id from
 * the fragment arguments, shows and edits the name, the single-start duration and a list of timed
 * reservations, and offers location, info and delete actions. Duration and reservation edits are
 * not sent from here; they are posted on EventBus as String arrays whose first element names the
 * event. The displayed mode, duration and reservation list come back through an
 * Activity3925ViewModel shared with the host activity. Rename and delete call ApiService directly
 * and, on retCode 0, post a homepage refresh event.
 */
package com.pritarel.smarthome.ui.home.fragment.wp3925;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import c.a.a.h.b;

import com.trello.rxlifecycle3.android.FragmentEvent;
import com.pritarel.smarthome.R;
import com.pritarel.smarthome.api.ApiService;
import com.pritarel.smarthome.bean.Settings3925TimingBean;
import com.pritarel.smarthome.commons.base.BaseFragment;
import com.pritarel.smarthome.commons.network.ApiClient;
import com.pritarel.smarthome.commons.network.DataResponse;
import com.pritarel.smarthome.commons.network.ResponseObserver;
import com.pritarel.smarthome.constant.Constant;
import com.pritarel.smarthome.lib.util.RxSchedulers;
import com.pritarel.smarthome.lib.util.WeekUtils;
import com.pritarel.smarthome.ui.home.activity.wp3925.Device3925TimeSettingsActivity;
import com.pritarel.smarthome.ui.home.adapter.Wp3925SettingsTimingAdapter;
import com.pritarel.smarthome.ui.info.activity.DeviceTypeInfoActivity;
import com.pritarel.smarthome.ui.share.activity.SingleDeviceLocationActivity;
import com.pritarel.smarthome.view.dialog.ConfirmDialog;
import com.pritarel.smarthome.view.dialog.InputDialog;
import com.pritarel.smarthome.view.dialog.SelectDurationDialog;
import com.pritarel.smarthome.view.dialog.ToastDialog;
import com.pritarel.smarthome.viewmodel.wp3925.Activity3925ViewModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

@SuppressLint("NonConstantResourceId")
public class Device3925SettingsFragment extends BaseFragment {

    /**
     * Filled in initData from the argument keys deviceId, btName, btAddress and homeId.
     */
    private String mDeviceId;
    private String mDeviceName;
    private String mDeviceMac;
    private String mHomeId;

    @BindView(R.id.tv_3925_settings_device_name)
    TextView tv3925SettingsDeviceName;
    @BindView(R.id.tv_3925_settings_single_start_time)
    TextView tv3925SettingsSingleStartTime;
    @BindView(R.id.rv_3925_settings_timing)
    RecyclerView rv3925SettingsTiming;
    @BindView(R.id.cv_3925_settings_info)
    View mCv3925SettingsInfo;
    @BindView(R.id.ll_3925_location_manager)
    View mLl3925LocationManager;

    private Activity3925ViewModel mActivity3925ViewModel;

    /**
     * Values offered for a custom duration; a selected index is mapped back to its value through
     * this list.
     */
    private List<Integer> mDurationList = new ArrayList<>();
    private b<Integer> mOpvSingleTimeStartUpDuration;
    private Wp3925SettingsTimingAdapter mWp3925SettingsTimingAdapter;
    private List<Settings3925TimingBean> mDataList = new ArrayList<>();

    /**
     * Latest duration and mode from the view model; mMode decides how mDuration is labelled, and
     * mDuration is looked up in mDurationList when the custom choice is opened.
     */
    private int mDuration;
    private int mMode;

    @Override
    public int getTitleBarId() {
        return 0;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_device_3925_settings;
    }

    @Override
    public void initData(Bundle bundle) {
        // Arguments are assumed to be set, as newFragment does; getArguments() would otherwise be
        // null here.
        mDeviceId = getArguments().getString("deviceId");
        mDeviceName = getArguments().getString("btName");
        mHomeId = getArguments().getString("homeId");
        mDeviceMac = getArguments().getString("btAddress");
        if (mDurationList != null) {
            mDurationList.clear();
            // Cleared first so that repeated initData calls do not append the range twice.
            mDurationList.addAll(WeekUtils.getRangeList(19,500));
        }
        tv3925SettingsDeviceName.setText(mDeviceName);
        // Built once here and reused on every custom-duration click.
        initDurationDialog();
        initViewModel();
    }

    private void initDurationDialog() {
        // The callback maps options1 back into mDurationList and posts that value with mode "4",
        // unlike the presets, which use modes 1 to 3.
        mOpvSingleTimeStartUpDuration = new c.a.a.d.a(activity, (options1, option2, options3, v) -> {
            // 返回的分别是三个级别的选中位置
            int optionsDurationValue = mDurationList.get(options1);
            // mode 4: custom duration
            EventBus.getDefault().post(new String[]{"Device3925Activity.SETTINGS_3925_DISINFECTION_TIME", String.valueOf(optionsDurationValue), "4"});
        })
                .c(true)
                .b();

        mOpvSingleTimeStartUpDuration.G(mDurationList);
    }

    @Override
    public void initView() {
        hideProductInfo(mCv3925SettingsInfo);
        //预约时间设置
        rv3925SettingsTiming.setLayoutManager(new LinearLayoutManager(activity));
        mWp3925SettingsTimingAdapter = new Wp3925SettingsTimingAdapter();
        rv3925SettingsTiming.setAdapter(mWp3925SettingsTimingAdapter);
        mWp3925SettingsTimingAdapter.setData(mDataList);
    }

    private void initViewModel() {
        // Scoped to the activity, not the fragment, so this fragment sees the same LiveData the
        // host activity updates; each observer is bound to the fragment's lifecycle.
        mActivity3925ViewModel = new ViewModelProvider(activity).get(Activity3925ViewModel.class);

        mActivity3925ViewModel.getSingleStartMode().observe(this, this::setMode);

        mActivity3925ViewModel.getSingleStartTime().observe(this, this::setDuration);

        mActivity3925ViewModel.getAppointmentTimingData().observe(this, this::refreshTimingList);

    }

    @SuppressLint("CheckResult")
    @Override
    public void setListener() {
        // The location screen gets homeId, deviceId and btAddress but not the device name.
        mLl3925LocationManager.setOnClickListener(view -> {
            Bundle bundle = new Bundle();
            bundle.putString("homeId", mHomeId);
            bundle.putString("deviceId", mDeviceId);
            bundle.putString("btAddress", mDeviceMac);
            startActivity(SingleDeviceLocationActivity.class, bundle);
        });

        rxClickById(R.id.cv_3925_settings_device_name).subscribe(this::showDeviceNameDialog);

        rxClickById(R.id.cv_3925_settings_single_start_time).subscribe(this::showSingleStartTimeDialog);

        mWp3925SettingsTimingAdapter.setOnItemClickListener(new Wp3925SettingsTimingAdapter.ItemClickListener() {
            @Override
            public void onItemClick(View view, int position, Settings3925TimingBean settings3925TimingBean) {
                Bundle bundle = new Bundle();
                // Editing passes the tapped bean as a Parcelable with isEdit true; adding a
                // reservation sends isEdit false and no bean.
                bundle.putBoolean("isEdit", true);
                bundle.putParcelable("settingsTiming", settings3925TimingBean);
                startActivity(Device3925TimeSettingsActivity.class, bundle);
            }

            @Override
            public void onSwitchChanged(View view, int position, Settings3925TimingBean settings3925TimingBean, boolean isChecked) {
                // Toggling re-sends the whole entry: key, "0", number, "1" if enabled else "0",
                // then week, duration, hour, minute and seconds. These fields are told apart only
                // by their position in the array, so the order must stay as it is.
                EventBus.getDefault().post(new String[]{"Device3925Activity.SETTINGS_3925_DISINFECTION_APPOINTMENT_TIMING",
                        "0",settings3925TimingBean.getNumber(),
                        isChecked ? "1" : "0",
                        settings3925TimingBean.getWeek(),
                        settings3925TimingBean.getDuration(),
                        settings3925TimingBean.getHour(),
                        settings3925TimingBean.getMinute(),
                        settings3925TimingBean.getSeconds()
                });
            }
        });

        rxClickById(R.id.tv_3925_settings_add_reservation).subscribe(this::openAddReservation);

        rxClickById(R.id.cv_3925_settings_info).subscribe(this::openDeviceInfo);

        rxClickById(R.id.tv_3925_settings_delete_device).subscribe(this::showDeleteDeviceDialog);
    }

    private void showSingleStartTimeDialog(Object o) throws Exception {
        // A new dialog is built on every click, and all its buttons are routed to
        // onDurationDialogClick.
        new SelectDurationDialog.Builder(activity)
                .setCancelable(true)
                .setOnViewClickListener((dialog, view) -> {
                    onDurationDialogClick(dialog, view);
                }).show();
    }

    private void onDurationDialogClick(Dialog dialog, View view) {
        int singleDuration = 0;
        int singleMode = 0;
        // Presets pair a duration with a mode: 19 gives mode 1, 60 gives mode 2 and 180 gives mode
        // 3. Customize and cancel leave singleDuration at 0, so nothing is posted for them here; a
        // custom value is posted later from the callback set up in initDurationDialog.
        switch (view.getId()) {
            case R.id.bt_select_duration_19:
                singleDuration = 19;
                singleMode = 1;
                break;
            case R.id.bt_select_duration_60:
                singleDuration = 60;
                singleMode = 2;
                break;
            case R.id.bt_select_duration_180:
                singleDuration = 180;
                singleMode = 3;
                break;
            case R.id.bt_select_duration_customize:
                // mDurationList.indexOf(mDuration) gives the list position of the duration
                // currently shown.
                mOpvSingleTimeStartUpDuration.J(mDurationList.indexOf(mDuration));
                mOpvSingleTimeStartUpDuration.x();
                break;
            case R.id.bt_select_duration_cancel:
                dialog.dismiss();
                break;
        }
        if (singleDuration != 0) {
            EventBus.getDefault().post(new String[]{"Device3925Activity.SETTINGS_3925_DISINFECTION_TIME", String.valueOf(singleDuration), String.valueOf(singleMode)});
        }
    }

    private void openDeviceInfo(Object o) throws Exception {
        // Forwards the fragment's own arguments unchanged, so the info screen receives the same
        // four keys.
        startActivity(DeviceTypeInfoActivity.class,getArguments());
    }

    private void openAddReservation(Object o) throws Exception {
        Bundle bundle = new Bundle();
        bundle.putBoolean("isEdit", false);
        startActivity(Device3925TimeSettingsActivity.class, bundle);
    }

    private void refreshTimingList(List<Settings3925TimingBean> beans) {
        // Refills mDataList in place instead of replacing it, so the list handed to setData in
        // initView stays the same object; an empty result clears the list.
        mDataList.clear();
        if (!isEmpty(beans)) {
            mDataList.addAll(beans);
        }
        mWp3925SettingsTimingAdapter.notifyDataSetChanged();
    }

    @Override
    public void handleMessage(Message message) {

    }

    private void showDeleteDeviceDialog(Object o) throws Exception {
        new ConfirmDialog.ConfirmDialogBuilder(activity)
                .setTitle(getString(R.string.dialog_title_prompt))
                .setMessage(getString(R.string.confirm_delete_device))
                .setConfirmText(getString(R.string.dialog_confirm))
                .setCancelText(getString(R.string.dialog_cancel))
                .setListener(new ConfirmDialog.ConfirmDialogListener() {
                    @Override
                    public void onConfirm(Dialog dialog) {
                        // Confirm does nothing when mDeviceId is empty.
                        if (!TextUtils.isEmpty(mDeviceId)) {
                            deleteEquipment(mDeviceId);
                        }
                    }

                    @Override
                    public void onCancel(Dialog dialog) {

                    }
                })
                .show();
    }

    private void deleteEquipment(String deviceId) {
        // bindUntilEvent(DESTROY) disposes the request if the fragment is destroyed first, so
        // onSuccess does not run against a dead view.
        ApiClient.create(Constant.SERVER_URL, ApiService.class)
                .deleteEquipment(deviceId)
                .compose(RxSchedulers.applySchedulers())
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new ResponseObserver<DataResponse>(activity, true, getString(R.string.deleting_device)) {
                    @Override
                    public void onSuccess(DataResponse dataResponse) {
                        // Only retCode 0 counts as a deletion. The homepage is told to refresh,
                        // and closing the host activity is deferred to the toast's listener
                        // instead of happening at once.
                        if (dataResponse.getRetCode() == 0) {
                            EventBus.getDefault().post(new String[]{"HomepageFragment.REFRESH_HOMEPAGE_DATA"});
                            getUiDelegate().showToastWithListener(getString(R.string.delete_device_success),
                                    ToastDialog.Type.FINISH,
                                    dialog -> finishAfterDelete(dialog));
                        }
                    }
                });
    }

    private void finishAfterDelete(DialogInterface dialog) {
        activity.finish();
    }

    private void showDeviceNameDialog(Object o) throws Exception {
        new InputDialog.InputDialogBuilder(activity)
                .setTitle(getString(R.string.dialog_title_input_device_name))
                .setInputText(mDeviceName)
                .setConfirmText(getString(R.string.dialog_confirm))
                .setCancelText(getString(R.string.dialog_cancel))
                .setListener(new InputDialog.InputDialogListener() {
                    @Override
                    public void onConfirm(Dialog dialog, String inputText) {
                        // Empty input shows a warning and sends nothing; a missing device id skips
                        // the request without any message.
                        if (TextUtils.isEmpty(inputText)) {
                            getUiDelegate().showToast(getString(R.string.device_name_null), ToastDialog.Type.WARN);
                            return;
                        }
                        if (!TextUtils.isEmpty(mDeviceId)) {
                            updateEquipment(mDeviceId, inputText, "");
                        }
                    }

                    @Override
                    public void onCancel(Dialog dialog) {

                    }
                })
                .show();
    }

    private void updateEquipment(String deviceId, String deviceName, String deviceType) {
        // The id, name and describe keys make up the whole request body; the rename path passes an
        // empty describe.
        Map<String, Object> map = new HashMap<>(3);
        map.put("id", deviceId);
        map.put("name", deviceName);
        map.put("describe", deviceType);
        ApiClient.create(Constant.SERVER_URL, ApiService.class)
                .updateEquipment(map)
                .compose(RxSchedulers.applySchedulers())
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new ResponseObserver<DataResponse>(activity, true, getString(R.string.updating_device)) {
                    @Override
                    public void onSuccess(DataResponse dataResponse) {
                        if (dataResponse.getRetCode() == 0) {
                            // The stored name, the label and the next dialog's prefill change only
                            // after the server accepts the rename; then the host activity and the
                            // homepage are notified by event.
                            mDeviceName = deviceName;
                            tv3925SettingsDeviceName.setText(deviceName);
                            EventBus.getDefault().post(new String[]{"Device3925Activity.SETTINGS_3925_UPDATE_DEVICE_NAME", deviceName});
                            EventBus.getDefault().post(new String[]{"HomepageFragment.REFRESH_HOMEPAGE_DATA"});
                            getUiDelegate().showToast(getString(R.string.update_device_success), ToastDialog.Type.FINISH);
                        }
                    }
                });
    }

    /**
     * Modes 1 to 3 show preset text and mode 4 shows the raw number, so duration 45 with mode 4
     * shows "45". Mode 0 and any other value give an empty label.
     */
    private void showSingleStartTime(int duration, int mode, TextView textView) {
        String name = "";
        switch (mode) {
            case 0:
                break;
            case 1:
                name = getString(R.string.dialog_select_duration_19);
                break;
            case 2:
                name = getString(R.string.dialog_select_duration_60);

                break;
            case 3:
                name = getString(R.string.dialog_select_duration_180);

                break;
            case 4:
                name = String.valueOf(duration);
                break;
        }
        textView.setText(name);
    }

    /**
     * Attaches the bundle that initData and openDeviceInfo read, so it must carry deviceId,
     * btName, homeId and btAddress.
     */
    public static Device3925SettingsFragment newFragment(Bundle bundle) {
        Device3925SettingsFragment fragment = new Device3925SettingsFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Redraws the label with whatever mode is stored at that moment.
     */
    private void setDuration(Integer integer) {
        mDuration = integer;
        showSingleStartTime(mDuration, mMode, tv3925SettingsSingleStartTime);
    }

    /**
     * Only stores the mode; the label is not redrawn until the next duration arrives through
     * setDuration.
     */
    private void setMode(Integer integer) {
        mMode = integer;
    }
}
