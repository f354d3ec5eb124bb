/*
 * Shows and edits one device's settings: its name, a single-run purification duration and a list
 * of timed reservations. initData reads deviceId, btName, homeId and btAddress from the arguments,
 * fills the 5 to 120 duration range, builds the duration picker and subscribes to the
 * activity-scoped Activity3918ViewModel, whose duration and reservation list drive the views.
 * Duration picks and reservation switch changes leave as String arrays handed to EventBus, each
 * led by a target key. Rename and delete go to ApiService and act only on retCode 0. initView must
 * create the adapter before setListener or a reservation update uses it.
 */
package com.pritarel.smarthome.ui.home.fragment.wp3918;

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
import com.pritarel.smarthome.bean.Settings3918TimingBean;
import com.pritarel.smarthome.commons.base.BaseFragment;
import com.pritarel.smarthome.commons.network.ApiClient;
import com.pritarel.smarthome.commons.network.DataResponse;
import com.pritarel.smarthome.commons.network.ResponseObserver;
import com.pritarel.smarthome.constant.Constant;
import com.pritarel.smarthome.lib.util.RxSchedulers;
import com.pritarel.smarthome.lib.util.WeekUtils;
import com.pritarel.smarthome.ui.home.activity.wp3918.Device3918TimeSettingsActivity;
import com.pritarel.smarthome.ui.home.adapter.Wp3918SettingsTimingAdapter;
import com.pritarel.smarthome.ui.info.activity.DeviceTypeInfoActivity;
import com.pritarel.smarthome.ui.share.activity.SingleDeviceLocationActivity;
import com.pritarel.smarthome.view.dialog.ConfirmDialog;
import com.pritarel.smarthome.view.dialog.InputDialog;
import com.pritarel.smarthome.view.dialog.ToastDialog;
import com.pritarel.smarthome.viewmodel.wp3918.Activity3918ViewModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

@SuppressLint("NonConstantResourceId")
public class Device3918SettingsFragment extends BaseFragment {

    /**
     * These five views are assigned by Device3918SettingsFragment_ViewBinding, so they stay
     * package-private and keep these exact names.
     */
    @BindView(R.id.tv_3918_settings_device_name)
    TextView tv3918SettingsDeviceName;
    @BindView(R.id.tv_3918_settings_single_start_time)
    TextView tv3918SettingsSingleStartTime;
    @BindView(R.id.rv_3918_settings_timing)
    RecyclerView rv3918SettingsTiming;
    /**
     * The info card is both passed to hideProductInfo in initView and given a click handler in
     * setListener.
     */
    @BindView(R.id.cv_3918_settings_info)
    View mCv3918SettingsInfo;
    @BindView(R.id.ll_3918_location_manager)
    View mLl3918LocationManager;

    /**
     * The four ids below come from the fragment arguments in initData; homeId and btAddress are
     * only forwarded to the location screen.
     */
    private String mHomeId;
    private String mDeviceId;
    private String mDeviceMac;
    private String mDeviceName;
    /**
     * Last known single-run duration, starting at the low end of the range; showDurationPicker
     * looks it up in mDurationList to preselect the picker.
     */
    private int mDuration = 5;

    /**
     * Built once in initDurationDialog and reused on every click of the duration card.
     */
    private b<Integer> mOpvSingleTimeStartUpDuration;
    /**
     * Maps a picker index back to minutes; onDurationSelected reads it with the chosen index.
     */
    private List<Integer> mDurationList = new ArrayList<>();

    private Wp3918SettingsTimingAdapter mWp3918SettingsTimingAdapter;
    /**
     * The list handed to the adapter in initView; setTimingData refills this same instance instead
     * of replacing it.
     */
    private List<Settings3918TimingBean> mDataList = new ArrayList<>();
    private Activity3918ViewModel mActivity3918ViewModel;

    /**
     * The bundle should carry deviceId, btName, homeId and btAddress, which initData reads;
     * onInfoClick forwards the whole bundle unchanged.
     */
    public static Device3918SettingsFragment newFragment(Bundle bundle) {
        Device3918SettingsFragment deviceSettingsFragment = new Device3918SettingsFragment();
        deviceSettingsFragment.setArguments(bundle);
        return deviceSettingsFragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_device_3918_settings;
    }

    @Override
    public int getTitleBarId() {
        return 0;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // getArguments() is null if newFragment was bypassed, and this call would then throw.
        mDeviceId = getArguments().getString("deviceId");
        mDeviceName = getArguments().getString("btName");
        mHomeId = getArguments().getString("homeId");
        mDeviceMac = getArguments().getString("btAddress");

        if (mDurationList != null) {
            // Clearing first stops the range from being appended twice if initData runs again.
            mDurationList.clear();
            mDurationList.addAll(WeekUtils.getRangeList(5, 120));// 净化时长可选范围 5~120
        }

        tv3918SettingsDeviceName.setText(mDeviceName);

        // Runs after mDurationList is filled, because initDurationDialog passes that list to the
        // picker.
        initDurationDialog();
        initViewModel();
    }

    @Override
    public void handleMessage(Message msg) {

    }

    @Override
    public void initView() {
        hideProductInfo(mCv3918SettingsInfo);

        rv3918SettingsTiming.setLayoutManager(new LinearLayoutManager(activity));
        mWp3918SettingsTimingAdapter = new Wp3918SettingsTimingAdapter();
        rv3918SettingsTiming.setAdapter(mWp3918SettingsTimingAdapter);
        // The adapter receives mDataList, which setTimingData later refills in place.
        mWp3918SettingsTimingAdapter.setData(mDataList);
    }

    @SuppressLint("CheckResult")
    @Override
    public void setListener() {
        // Opens the location screen with the same three ids this fragment received.
        mLl3918LocationManager.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putString("homeId", mHomeId);
            bundle.putString("deviceId", mDeviceId);
            bundle.putString("btAddress", mDeviceMac);

            startActivity(SingleDeviceLocationActivity.class, bundle);
        });
        rxClickById(R.id.cv_3918_settings_device_name).D5(this::showRenameDialog);
        rxClickById(R.id.cv_3918_settings_single_start_time).D5(this::showDurationPicker);
        // A tap opens the time editor in edit mode with the tapped item; onAddReservationClick
        // opens it with isEdit false and no item.
        mWp3918SettingsTimingAdapter.setOnItemClickListener(new Wp3918SettingsTimingAdapter.ItemClickListener() {
            @Override
            public void onItemClick(View view, int position, Settings3918TimingBean itemData) {
                Bundle bundle = new Bundle();
                bundle.putBoolean("isEdit", true);
                bundle.putParcelable("settingsTiming", itemData);

                startActivity(Device3918TimeSettingsActivity.class, bundle);
            }

            // The array repeats every field of the reservation and takes only the on/off flag from
            // isChecked, so the receiver gets the full entry: switching on item number "2" gives
            // key, "0", "2", "1", week, duration, hour, minute.
            @Override
            public void onSwitchChanged(View view, int position, Settings3918TimingBean itemData, boolean isChecked) {
                // EventBus 发送修改预约状态命令
                EventBus.getDefault().q(new String[]{"Device3918Activity.SETTINGS_3918_PURIFICATION_APPOINTMENT_TIMING",
                        "0", itemData.getNumber(), isChecked ? "1" : "0", itemData.getWeek(), itemData.getDuration(),
                        itemData.getHour(), itemData.getMinute()});
            }
        });
        rxClickById(R.id.tv_3918_settings_add_reservation).D5(this::onAddReservationClick);
        rxClickById(R.id.cv_3918_settings_info).D5(this::onInfoClick);
        rxClickById(R.id.tv_3918_settings_delete_device).D5(this::showDeleteConfirm);
    }

    /**
     * 初始化 净化时长的 OptionPicker
     */
    private void initDurationDialog() {
        // onDurationSelected is the confirm callback and turns the chosen index into minutes
        // through mDurationList.
        mOpvSingleTimeStartUpDuration = new c.a.a.d.a(activity, this::onDurationSelected)
                .c(true)
                .b();

        // Indices refer to positions in this list; if it runs 5, 6, 7 and so on, index 2 means 7
        // minutes.
        mOpvSingleTimeStartUpDuration.G(mDurationList);
    }

    /**
     * 净化时长调节的确定监听
     *
     * @param options1 1级
     * @param option2  2级
     * @param options3 3级
     * @param v        View
     */
    private void onDurationSelected(int options1, int option2, int options3, View v) {
        // 1 2 3 与 list中的索引一一对应
        int duration = mDurationList.get(options1);
        // 通过 EventBus 发送净化时长设置
        EventBus.getDefault().q(new String[]{"Device3918Activity.SETTINGS_3918_PURIFICATION_TIME", String.valueOf(duration)});
    }

    private void initViewModel() {
        // Scoped to the host activity, so this fragment shares one Activity3918ViewModel with the
        // activity and its other fragments.
        this.mActivity3918ViewModel = new ViewModelProvider(activity).get(Activity3918ViewModel.class);
        // Observed with this fragment's lifecycle; a duration picked in the picker shows here only
        // after the ViewModel emits it, since onDurationSelected does not change mDuration or the
        // text.
        mActivity3918ViewModel.getSingleStartTime().observe(this, this::setSingleStartDuration);
        mActivity3918ViewModel.getAppointmentTimingData().observe(this, this::setTimingData);
    }

    /**
     * 设置定时预约的数据
     *
     * @param list 要设置的数据
     */
    private void setTimingData(List<Settings3918TimingBean> list) {
        // Clears before the emptiness check so an empty update also empties the table.
        mDataList.clear();
        if (!BaseFragment.isEmpty(list)) {
            mDataList.addAll(list);
        }

        mWp3918SettingsTimingAdapter.notifyDataSetChanged();
    }

    /**
     * 设置单次开启时长
     *
     * @param duration 要设置的时长
     */
    private void setSingleStartDuration(Integer duration) {
        // Assigning to the int field unboxes duration, so a null value from the ViewModel would
        // throw here.
        mDuration = duration;
        tv3918SettingsSingleStartTime.setText(String.valueOf(duration));
    }

    /**
     * 显示重命名Dialog
     *
     * @param o 点击事件
     */
    private void showRenameDialog(Object o) throws Exception {
        // The input starts with the current name, which updateEquipment refreshes after a
        // successful rename.
        new InputDialog.InputDialogBuilder(activity)
                .setTitle(getString(R.string.dialog_title_input_device_name))
                .setInputText(mDeviceName)
                .setConfirmText(getString(R.string.dialog_confirm))
                .setCancelText(getString(R.string.dialog_cancel))
                .setListener(new InputDialog.InputDialogListener() {
                    @Override
                    public void onConfirm(Dialog dialog, String input) {
                        // Empty input only shows a warning; no request is sent.
                        if (TextUtils.isEmpty(input)) {
                            getUiDelegate().showToast(getString(R.string.device_name_null), ToastDialog.Type.WARN);
                            return;
                        }

                        // Without a device id the rename is silently dropped.
                        if (!TextUtils.isEmpty(mDeviceId)) {
                            // The description is sent as an empty string on every rename.
                            updateEquipment(mDeviceId, input, "");
                        }
                    }

                    @Override
                    public void onCancel(Dialog dialog) {

                    }
                }).show();
    }

    /**
     * 单次净化时长选择Dailog
     *
     * @param o 点击事件
     */
    private void showDurationPicker(Object o) throws Exception {
        // indexOf compares boxed values by equals, so with a list starting at 5 and mDuration 5
        // the preselected index is 0.
        mOpvSingleTimeStartUpDuration.J(mDurationList.indexOf(mDuration));
        mOpvSingleTimeStartUpDuration.x();
    }

    /**
     * 预约定时
     *
     * @param o 点击事件
     */
    private void onAddReservationClick(Object o) throws Exception {
        Bundle bundle = new Bundle();
        // No settingsTiming item is added, unlike the edit path in the item click listener.
        bundle.putBoolean("isEdit", false);

        startActivity(Device3918TimeSettingsActivity.class, bundle);
    }

    /**
     * 设备说明
     *
     * @param o 点击事件
     */
    private void onInfoClick(Object o) throws Exception {
        // Passes this fragment's own arguments, so the info screen gets the same device keys.
        startActivity(DeviceTypeInfoActivity.class, getArguments());
    }

    /**
     * 删除设备确认
     *
     * @param o 点击事件
     */
    private void showDeleteConfirm(Object o) throws Exception {
        new ConfirmDialog.ConfirmDialogBuilder(activity)
                .setTitle(getString(R.string.dialog_title_prompt))
                .setMessage(getString(R.string.confirm_delete_device))
                .setConfirmText(getString(R.string.dialog_confirm))
                .setCancelText(getString(R.string.dialog_cancel))
                .setListener(new ConfirmDialog.ConfirmDialogListener() {
                    @Override
                    public void onConfirm(Dialog dialog) {
                        // An empty device id makes confirm do nothing.
                        if (!TextUtils.isEmpty(mDeviceId)) {
                            deleteEquipment(mDeviceId);
                        }
                    }

                    @Override
                    public void onCancel(Dialog dialog) {

                    }
                }).show();
    }

    /**
     * 删除设备
     *
     * @param id 设备id
     */
    private void deleteEquipment(String id) {
        // The request is bound to the fragment's DESTROY event, so no result handling runs after
        // the fragment is destroyed.
        ApiClient.create(Constant.SERVER_URL, ApiService.class)
                .deleteEquipment(id)
                .r0(RxSchedulers.applySchedulers())
                .r0(bindUntilEvent(FragmentEvent.DESTROY))
                .b(new ResponseObserver<DataResponse>(activity, true, getString(R.string.deleting_device)) {
                    @Override
                    public void onResult(DataResponse response) {
                        // Only retCode 0 counts as success; any other code leaves the screen as it
                        // is.
                        if (response.getRetCode() == 0) {
                            EventBus.getDefault().q(new String[]{"HomepageFragment.REFRESH_HOMEPAGE_DATA"});
                            // Closing waits for the toast's listener, so the success message is
                            // shown before the page goes away.
                            getUiDelegate().showToastWithListener(getString(R.string.delete_device_success), ToastDialog.Type.FINISH,
                                    Device3918SettingsFragment.this::finishAfterDelete);
                        }
                    }
                });
    }

    /**
     * 删除成功后关闭页面
     *
     * @param ignore 忽略
     */
    private void finishAfterDelete(DialogInterface ignore) {
        // Finishes the host activity, not just this fragment, since the device no longer exists.
        activity.finish();
    }

    /**
     * 重命名设备
     *
     * @param id        设备id
     * @param name      设备名称
     * @param introduce 设备介绍
     */
    private void updateEquipment(String id, final String name, String introduce) {
        // Capacity 3 matches the three entries put below.
        Map<String, Object> params = new HashMap<>(3);
        params.put("id", id);
        params.put("name", name);
        // The description travels under the key describe.
        params.put("describe", introduce);

        ApiClient.create(Constant.SERVER_URL, ApiService.class)
                .updateEquipment(params)
                .r0(RxSchedulers.applySchedulers())
                .r0(bindUntilEvent(FragmentEvent.DESTROY))
                .b(new ResponseObserver<DataResponse>(activity, true, getString(R.string.updating_device)) {
                    @Override
                    public void onResult(DataResponse response) {
                        if (response.getRetCode() == 0) {
                            // Storing the new name keeps the next rename dialog prefilled with it.
                            mDeviceName = name;
                            tv3918SettingsDeviceName.setText(name);
                            // 发送事件，更新设备名称并刷新主页
                            EventBus.getDefault().q(new String[]{"Device3918Activity.SETTINGS_3918_UPDATE_DEVICE_NAME", name});
                            EventBus.getDefault().q(new String[]{"HomepageFragment.REFRESH_HOMEPAGE_DATA"});
                            getUiDelegate().showToast(getString(R.string.update_device_success), ToastDialog.Type.FINISH);
                        }
                    }
                });
    }
}
