/*
 * Settings screen for a 3928 device, covering name, single-run duration, timed appointments,
 * location, product info and deletion. Changes meant for the device itself, such as a picked
 * duration or an appointment switched on or off, are posted as String[] events over EventBus;
 * rename and delete call ApiService directly and then post refresh events. The duration label and
 * the appointment list are filled only by observers on an Activity3928ViewModel obtained with the
 * activity as owner, so the screen changes when that model publishes values, not when the user
 * picks them. setListener attaches to the adapter created in initView, so initView must run first.
 */
package com.pritarel.smarthome.ui.home.fragment.wp3928;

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

import c.a.a.d.a;
import c.a.a.h.b;

import com.trello.rxlifecycle3.android.FragmentEvent;
import com.pritarel.smarthome.R;
import com.pritarel.smarthome.api.ApiService;
import com.pritarel.smarthome.bean.Settings3928TimingBean;
import com.pritarel.smarthome.commons.base.BaseFragment;
import com.pritarel.smarthome.commons.network.ApiClient;
import com.pritarel.smarthome.commons.network.DataResponse;
import com.pritarel.smarthome.commons.network.ResponseObserver;
import com.pritarel.smarthome.constant.Constant;
import com.pritarel.smarthome.library.util.RxSchedulers;
import com.pritarel.smarthome.library.util.WeekUtils;
import com.pritarel.smarthome.ui.home.activity.wp3928.Device3928TimeSettingsActivity;
import com.pritarel.smarthome.ui.home.adapter.Wp3928SettingsTimingAdapter;
import com.pritarel.smarthome.ui.info.activity.DeviceTypeInfoActivity;
import com.pritarel.smarthome.ui.share.activity.SingleDeviceLocationActivity;
import com.pritarel.smarthome.view.dialog.ConfirmDialog;
import com.pritarel.smarthome.view.dialog.InputDialog;
import com.pritarel.smarthome.view.dialog.ToastDialog;
import com.pritarel.smarthome.viewmodel.wp3928.Activity3928ViewModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

@SuppressLint("NonConstantResourceId")
public class Device3928SettingsFragment extends BaseFragment {
    @BindView(R.id.tv_3928_settings_device_name)
    TextView tv3928SettingsDeviceName;
    @BindView(R.id.tv_3928_settings_single_start_time)
    TextView tv3928SettingsSingleStartTime;
    @BindView(R.id.rv_3928_settings_timing)
    RecyclerView rv3928SettingsTiming;
    @BindView(R.id.ll_3928_location_manager)
    View mLl3928LocationManager;
    @BindView(R.id.cv_3928_settings_info)
    View mCv3928SettingsInfo;
    private String mHomeId;
    private String mDeviceId;
    private String mDeviceMac;
    private Wp3928SettingsTimingAdapter mWp3928SettingsTimingAdapter;
    private String mDeviceName;
    /**
     * Created in initDurationDialog, which initData calls, so showDurationPicker depends on
     * initData having run.
     */
    private b<Integer> mOpvSingleTimeStartUpDuration;
    /**
     * Starts at 0 and is written only by setSingleStartTime when the view model publishes a value.
     */
    private int mDuration = 0;
    /**
     * Filled in initData before initDurationDialog passes it on; onDurationSelected reads the
     * chosen value from it by position.
     */
    private List<Integer> mDurationList = new ArrayList<>();
    /**
     * Given to the adapter in initView, then emptied and refilled by updateTimingList, which also
     * notifies the adapter.
     */
    private List<Settings3928TimingBean> mDataList = new ArrayList<>();
    private Activity3928ViewModel mActivity3928ViewModel;

    public static Device3928SettingsFragment newFragment(Bundle bundle) {
        Device3928SettingsFragment fragment = new Device3928SettingsFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // All four keys come from the bundle passed to newFragment; openDeviceInfo later forwards
        // the same arguments unchanged.
        mDeviceId = getArguments().getString("deviceId");
        mDeviceName = getArguments().getString("btName");
        mHomeId = getArguments().getString("homeId");
        mDeviceMac = getArguments().getString("btAddress");

        if (mDurationList != null) {
            mDurationList.clear();
            List<Integer> durationList = WeekUtils.getNumberList(2, 60);
            mDurationList.addAll(durationList);
        }
        tv3928SettingsDeviceName.setText(mDeviceName);
        //初始化单次开启时间
        initDurationDialog();
        initViewModel();
    }

    @Override
    public void initView() {
        hideProductInfo(mCv3928SettingsInfo);
        rv3928SettingsTiming.setLayoutManager(new LinearLayoutManager(activity));
        mWp3928SettingsTimingAdapter = new Wp3928SettingsTimingAdapter();
        rv3928SettingsTiming.setAdapter(mWp3928SettingsTimingAdapter);
        mWp3928SettingsTimingAdapter.setData(mDataList);
    }

    @Override
    @SuppressLint("CheckResult")
    public void setListener() {
        //设备位置
        mLl3928LocationManager.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle mBundle = new Bundle();
                mBundle.putString("homeId", mHomeId);
                mBundle.putString("deviceId", mDeviceId);
                mBundle.putString("btAddress", mDeviceMac);
                startActivity(SingleDeviceLocationActivity.class, mBundle);
            }
        });
        //设备名称
        rxClickById(R.id.cv_3928_settings_device_name).subscribe(o -> showDeviceNameDialog(o));
        //单次开启时间
        rxClickById(R.id.cv_3928_settings_single_start_time).subscribe(o -> showDurationPicker(o));
        //时控开关条目点击，开启、关闭
        mWp3928SettingsTimingAdapter.setOnItemClickListener(new Wp3928SettingsTimingAdapter.OnItemClickListener() {
            @Override
            public void onItemCheckChanged(View view, int position, Settings3928TimingBean data, boolean isChecked) {
                // Element order is the contract with the receiver: event name, "0", number,
                // enabled flag "1"/"0", week, duration, hour, minute.
                EventBus.getDefault().post(new String[]{"Device3928Activity.SETTINGS_3928_DISINFECTION_APPOINTMENT_TIMING",
                        "0", data.getNumber(), isChecked ? "1" : "0",
                        data.getWeek(), data.getDuration(), data.getHour(),
                        data.getMinute()});
            }

            @Override
            public void onItemClick(View view, int position, Settings3928TimingBean data) {
                // Edit mode sends the tapped bean as a parcelable with isEdit=true;
                // openAddReservation sends isEdit=false and no bean.
                Bundle bundle=new Bundle();
                bundle.putBoolean("isEdit",true);
                bundle.putParcelable("settingsTiming",data);
                startActivity(Device3928TimeSettingsActivity.class,bundle);
            }
        });
        //添加预约
        rxClickById(R.id.tv_3928_settings_add_reservation).subscribe(o -> openAddReservation(o));
        //产品信息
        rxClickById(R.id.cv_3928_settings_info).subscribe(o -> openDeviceInfo(o));
        //删除产品
        rxClickById(R.id.tv_3928_settings_delete_device).subscribe(o -> showDeleteDialog(o));
    }

    /**
     * Empty input shows a warning and leaves the dialog's listener; non-empty input is sent only
     * when mDeviceId is non-empty, otherwise it is ignored without feedback.
     */
    private void showDeviceNameDialog(Object o) throws Exception {
        InputDialog.InputDialogBuilder inputDialogBuilder = new InputDialog.InputDialogBuilder(activity)
                .setTitle(getString(R.string.dialog_title_input_device_name))
                .setInputText(mDeviceName)
                .setConfirmText(getString(R.string.dialog_confirm))
                .setCancelText(getString(R.string.dialog_cancel))
                .setListener(new InputDialog.InputDialogListener() {
                    @Override
                    public void onConfirm(Dialog dialog, String input) {
                        if (TextUtils.isEmpty(input)) {
                            getUiDelegate().showToast(getString(R.string.device_name_null), ToastDialog.Type.WARN);
                            return;
                        }
                        if (!TextUtils.isEmpty(mDeviceId)) {
                            updateEquipment(mDeviceId, input, "");
                        }
                    }

                    @Override
                    public void onCancel(Dialog dialog) {

                    }
                });
        inputDialogBuilder.show();
    }

    /**
     * Only a retCode of 0 changes anything. It then updates the stored name and label, posts the
     * rename event that the realtime fragment uses to update its title, posts a homepage refresh
     * and shows a toast. Any other code leaves the screen as it was.
     */
    private void updateEquipment(String deviceId, String name, String describe) {
        // Sized for exactly the three entries put below; describe is sent as an empty string from
        // the name dialog.
        Map<String, Object> params = new HashMap<>(3);
        params.put("id", deviceId);
        params.put("name", name);
        params.put("describe", describe);
        ApiClient.create(Constant.SERVER_URL, ApiService.class)
                .updateEquipment(params)
                .compose(RxSchedulers.applySchedulers())
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new ResponseObserver<DataResponse>(activity, true,
                        getString(R.string.updating_device)) {
                    @Override
                    public void onSuccess(DataResponse dataResponse) {
                        if (dataResponse.getRetCode() == 0) {
                            mDeviceName = name;
                            tv3928SettingsDeviceName.setText(name);
                            EventBus.getDefault().post(new String[]{"Device3928Activity.SETTINGS_3928_UPDATE_DEVICE_NAME", name});
                            EventBus.getDefault().post(new String[]{"HomepageFragment.REFRESH_HOMEPAGE_DATA"});
                            getUiDelegate().showToast(getString(R.string.update_device_success), ToastDialog.Type.FINISH);
                        }
                    }
                });
    }

    private void showDurationPicker(Object o) throws Exception {
        // Passes the position of the current mDuration in mDurationList; indexOf returns -1 when
        // the value is absent, for example while mDuration is still its initial 0 and the list
        // does not contain 0.
        mOpvSingleTimeStartUpDuration.J(mDurationList.indexOf(mDuration));
        mOpvSingleTimeStartUpDuration.x();
    }

    private void initViewModel() {
        // Using the activity as owner gives this fragment the same model instance the host
        // activity uses.
        mActivity3928ViewModel = new ViewModelProvider(activity).get(Activity3928ViewModel.class);
        //单次开启时长监听
        mActivity3928ViewModel.getSingleStartTime().observe(this, this::setSingleStartTime);
        //预约定时数据监听
        mActivity3928ViewModel.getAppointmentTimingData().observe(this, this::updateTimingList);
    }

    /**
     * Clears first so the list holds exactly the latest data; when isEmpty(data) reports empty,
     * the list stays empty and the adapter is still notified.
     */
    private void updateTimingList(List<Settings3928TimingBean> data) {
        mDataList.clear();
        if (!isEmpty(data)) {
            mDataList.addAll(data);
        }
        mWp3928SettingsTimingAdapter.notifyDataSetChanged();
    }

    /**
     * The only writer of mDuration: a picker selection is posted to the bus, and the label changes
     * only after the view model publishes the new value. A null Integer throws on unboxing.
     */
    private void setSingleStartTime(Integer duration) {
        mDuration = duration;
        tv3928SettingsSingleStartTime.setText(String.valueOf(mDuration));
    }

    private void showDeleteDialog(Object o) throws Exception {
        ConfirmDialog.ConfirmDialogBuilder confirmDialogBuilder = new ConfirmDialog.ConfirmDialogBuilder(activity)
                .setTitle(getString(R.string.dialog_title_prompt))
                .setMessage(getString(R.string.confirm_delete_device))
                .setConfirmText(getString(R.string.dialog_confirm))
                .setCancelText(getString(R.string.dialog_cancel))
                .setListener(new ConfirmDialog.ConfirmDialogListener() {
                    @Override
                    public void onConfirm(Dialog dialog) {
                        if (!TextUtils.isEmpty(mDeviceId)) {
                            deleteEquipment(mDeviceId);
                        }
                    }

                    @Override
                    public void onCancel(Dialog dialog) {

                    }
                });
        confirmDialogBuilder.show();
    }

    /**
     * On retCode 0 it posts a homepage refresh and finishes the host activity once the success
     * toast is dismissed; any other code keeps the screen open.
     */
    private void deleteEquipment(String deviceId) {
        ApiClient.create(Constant.SERVER_URL, ApiService.class)
                .deleteEquipment(deviceId)
                .compose(RxSchedulers.applySchedulers())
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new ResponseObserver<DataResponse>(activity, true,
                        getString(R.string.deleting_device)) {
                    @Override
                    public void onSuccess(DataResponse dataResponse) {
                        if (dataResponse.getRetCode() == 0) {
                            EventBus.getDefault().post(new String[]{"HomepageFragment.REFRESH_HOMEPAGE_DATA"});
                            getUiDelegate().showToastWithDismiss(getString(R.string.delete_device_success), ToastDialog.Type.FINISH, dialog -> finishAfterDelete(dialog));
                        }
                    }

                    private void finishAfterDelete(DialogInterface dialog) {
                        Device3928SettingsFragment.this.activity.finish();
                    }
                });
    }

    private void openDeviceInfo(Object o) throws Exception {
        // Forwards this fragment's own arguments, so the info screen receives the same deviceId,
        // btName, homeId and btAddress.
        startActivity(DeviceTypeInfoActivity.class, getArguments());
    }

    private void openAddReservation(Object o) throws Exception {
        Bundle bundle = new Bundle();
        bundle.putBoolean("isEdit", false);
        startActivity(Device3928TimeSettingsActivity.class,bundle);
    }

    private void initDurationDialog() {
        // 初始化时长选择器
        mOpvSingleTimeStartUpDuration = new a(activity, (options1, option2, options3, v) -> {
            onDurationSelected(options1, option2, options3, v);
        }).c(true).b();

        //绑定自定义的数据源
        mOpvSingleTimeStartUpDuration.G(mDurationList);
    }

    /**
     * options1 is the position of the chosen item and selects the value to post; the value is sent
     * as a decimal string.
     */
    private void onDurationSelected(int options1, int option2, int options3, View v) {
        int duration = mDurationList.get(options1);
        EventBus.getDefault().post(new String[]{"Device3928Activity.SETTINGS_3928_DISINFECTION_TIME", String.valueOf(duration)});
    }

    @Override
    public void handleMessage(Message msg) {

    }

    @Override
    public int getTitleBarId() {
        return 0;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_device_3928_settings;
    }
}
