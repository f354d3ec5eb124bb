/*
 * Shows a device's list of timed entries and saves every add, edit or switch toggle by sending the
 * whole list back to the server. initData reads the device id and calls queryMouseEquipment, which
 * fills mDataList and mDevice8580SettingBean. Tapping an item or the add button opens
 * Device8580TimeSettingsActivity for a result. The returned entry, or an item's toggled switch,
 * goes to updateOneTimeSetting, which merges it into a copy of the list and passes the copy to
 * updateMouseEquipment. mDataList is replaced only after the server answers with retCode 0, and
 * the adapter created in initView must exist before any query result arrives.
 */
package com.pritarel.smarthome.core.ui.home.activity.wp8580;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.trello.rxlifecycle3.android.ActivityEvent;
import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.bean.Device8580SettingBean;
import com.pritarel.smarthome.core.commons.base.BaseActivity;
import com.pritarel.smarthome.core.commons.network.DataResponse;
import com.pritarel.smarthome.core.commons.network.NetworkObserver;
import com.pritarel.smarthome.core.commons.network.RetrofitClient;
import com.pritarel.smarthome.core.commons.utils.RxSchedulers;
import com.pritarel.smarthome.core.commons.utils.GsonUtils;
import com.pritarel.smarthome.core.databinding.ActivityDevice8580TimingBinding;
import com.pritarel.smarthome.core.ui.home.adapter.Wp8580SettingTimingAdapter;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class Device8580TimingActivity extends BaseActivity<ActivityDevice8580TimingBinding> {

    /**
     * One request code serves both the edit and add flows, so onActivityResult handles their
     * results the same way.
     */
    public static final int REQ_CODE_TIME_SETTING = 0x88;
    /**
     * Extras keys for the intent sent to Device8580TimeSettingsActivity; DEVICE_8580_SETTING_BEAN
     * is also the key read from the returned result intent.
     */
    public static final String DEVICE_8580_EDIT_TIMING = "device_8580_edit_timing";
    public static final String DEVICE_8580_SETTING_BEAN = "device_8580_setting_bean";
    public static final String DEVICE_8580_ID = "device_8580_id";

    private String mDeviceId;
    private Wp8580SettingTimingAdapter mWp8580SettingsTimingAdapter;
    /**
     * Local mirror of the server's timing list, handed to the adapter by setData;
     * updateMouseEquipment refills it and calls only notifyDataSetChanged, without calling setData
     * again.
     */
    private List<Device8580SettingBean.Setting8580TimingBean> mDataList = new ArrayList<>();
    /**
     * Null until a query succeeds, and updateOneTimeSetting does nothing while it is null; its
     * main switch value is resent with every update.
     */
    private Device8580SettingBean mDevice8580SettingBean;

    @Override
    public ActivityDevice8580TimingBinding createViewBinding() {
        return ActivityDevice8580TimingBinding.inflate(getLayoutInflater());
    }

    /**
     * 查询设备设置及定时列表
     */
    private void queryMouseEquipment(String deviceId) {
        // An empty id sends no request, so the list stays empty.
        if (TextUtils.isEmpty(deviceId)) {
            return;
        }

        // bindUntilEvent(DESTROY) ends the subscription when the activity is destroyed, so a late
        // response does not touch a destroyed screen.
        RetrofitClient.getApiService().queryMouseEquipment(deviceId,getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new NetworkObserver<DataResponse<Device8580SettingBean>>(this, true) {
                    @Override
                    public void onSuccess(DataResponse<Device8580SettingBean> data) {
                        // Only retCode 0 is applied; any other code leaves the shown list
                        // unchanged.
                        if (data.getRetCode()== 0) {
                            // The list is cleared before adding, so a refresh replaces the old
                            // entries instead of appending; a null result or null timing list
                            // leaves the list empty.
                            mDataList.clear();
                            mDevice8580SettingBean = data.getResult();
                            if (mDevice8580SettingBean != null && mDevice8580SettingBean.getTimingList() != null) {
                                mDataList.addAll(mDevice8580SettingBean.getTimingList());
                            }
                            mWp8580SettingsTimingAdapter.setData(mDataList);
                            mWp8580SettingsTimingAdapter.notifyDataSetChanged();
                        }
                    }
                });

    }

    /**
     * Serializes the whole timing list to JSON with Gson and sends it together with the main
     * switch value as isOpen; a failed save leaves mDataList as it was.
     */
    private void updateMouseEquipment(String deviceId, int isOpen, List<Device8580SettingBean.Setting8580TimingBean> timingList) {

        RetrofitClient.getApiService().updateMouseEquipment(deviceId, isOpen, GsonUtils.getInstance().getGson().toJson(timingList),getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new NetworkObserver<DataResponse<JSONObject>>(this, true, " ") {
                    @Override
                    public void onSuccess(DataResponse<JSONObject> wp8580DeviceDataDataResponse) {
                        if (wp8580DeviceDataDataResponse.getRetCode()== 0) {
                            mDataList.clear();
                            // timingList is the merged copy from updateOneTimeSetting, so the list
                            // now matches what the server accepted.
                            mDataList.addAll(timingList);
                            mWp8580SettingsTimingAdapter.notifyDataSetChanged();
                        }
                    }
                });
    }

    /**
     * 更新一条数据
     */
    private void updateOneTimeSetting(Device8580SettingBean.Setting8580TimingBean oneTimeSetting) {
        if (mDevice8580SettingBean == null || oneTimeSetting == null) {
            return;
        }
        // The merge works on a copy, so mDataList keeps showing the server state until the save
        // succeeds.
        List<Device8580SettingBean.Setting8580TimingBean> tempList = new ArrayList<>(mDataList);
        if (mDataList.size() > 0) {
            for (int i = 0; i < mDataList.size(); i++) {
                Device8580SettingBean.Setting8580TimingBean device8580SettingBean = mDataList.get(i);

                // Entries are matched by number. With numbers [1,2,3] and incoming number 2, index
                // 1 is replaced. With incoming number 5 there is no match, so at i=2, the last
                // index, the entry is appended, giving 4 entries; break stops the append branch
                // from running after a match.
                if (oneTimeSetting.getNumber() == device8580SettingBean.getNumber()) {
                    tempList.set(i, oneTimeSetting);
                    break;
                } else if (i == mDataList.size() - 1) {
                    tempList.add(oneTimeSetting);
                }
            }
        } else {
            // The loop does not run on an empty list, so the first entry is added here.
            tempList.add(oneTimeSetting);
        }
        updateMouseEquipment(mDeviceId, mDevice8580SettingBean.getMainSwitch(), tempList);
    }

    @Override
    public int getTitleBarId() {

        return R.id.tb_8580_timing;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

        // A fresh start reads "deviceId" from the intent extras; after recreation it comes from
        // the state saved in onSaveInstanceState.
        if (savedInstanceState == null) {
            Bundle bundle = getIntent().getExtras();
            mDeviceId = bundle.getString("deviceId", "");
        } else {
            mDeviceId = savedInstanceState.getString("deviceId", "");
        }
        queryMouseEquipment(mDeviceId);
    }

    @Override
    public void initView() {
        binding.rv8580Timing.setLayoutManager(new LinearLayoutManager(this));
        mWp8580SettingsTimingAdapter = new Wp8580SettingTimingAdapter();
        binding.rv8580Timing.setAdapter(mWp8580SettingsTimingAdapter);
        mWp8580SettingsTimingAdapter.setOnItemClickListener(new Wp8580SettingTimingAdapter.TimingListener() {

            @Override
            public void onItemClick(View view, int position, Device8580SettingBean.Setting8580TimingBean model) {

                Bundle bundle = new Bundle();
                // Edit mode: the flag is true and the tapped model is passed along.
                bundle.putBoolean(DEVICE_8580_EDIT_TIMING, true);
                bundle.putParcelable(DEVICE_8580_SETTING_BEAN, model);
                bundle.putString(DEVICE_8580_ID, mDeviceId);
                Intent intent = new Intent(Device8580TimingActivity.this, Device8580TimeSettingsActivity.class);
                intent.putExtras(bundle);
                startActivityForResult(intent, REQ_CODE_TIME_SETTING);
            }

            @Override
            public void onSwitchChanged(View view, int position, Device8580SettingBean.Setting8580TimingBean model, boolean isOriginOpen) {
                // A Gson round trip makes a deep copy, so the item held in mDataList keeps its old
                // isOpen until the server confirms. For example, isOriginOpen true gives isOpen 0
                // on the copy.
                Device8580SettingBean.Setting8580TimingBean copy = GsonUtils.getInstance().getGson().fromJson(
                        GsonUtils.getInstance().getGson().toJson(model), Device8580SettingBean.Setting8580TimingBean.class);
                copy.setIsOpen(isOriginOpen ? 0 : 1);
                updateOneTimeSetting(copy);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQ_CODE_TIME_SETTING && resultCode == RESULT_OK) {

            if (data != null) {
                // If the extra is missing, timingBean is null and updateOneTimeSetting returns
                // without a request; a null result intent triggers a full re-query instead.
                Device8580SettingBean.Setting8580TimingBean timingBean = data.getParcelableExtra(DEVICE_8580_SETTING_BEAN);
                updateOneTimeSetting(timingBean);
            } else {
                queryMouseEquipment(mDeviceId);
            }
        }
    }

    /**
     * 保存设备ID，以便页面重建时恢复
     */
    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        outState.putString("deviceId", mDeviceId);
        super.onSaveInstanceState(outState);
    }

    @SuppressLint("CheckResult")
    @Override
    public void setListener() {
        rxClickById(R.id.tv_8580_timing_add_reservation).subscribe((id) -> {


            // Adding is limited to 12 entries, counted on the local list.
            if (mDataList.size() >= 12) {
                getUiDelegate().showShortToast(getString(R.string.reserve_count_limit_tip, String.valueOf(12)));
                return;
            }

            Bundle bundle = new Bundle();
            // Add mode: the flag is false and a new blank entry is passed in place of an existing
            // model.
            bundle.putBoolean(DEVICE_8580_EDIT_TIMING, false);
            bundle.putString(DEVICE_8580_ID, mDeviceId);
            bundle.putParcelable(DEVICE_8580_SETTING_BEAN, new Device8580SettingBean.Setting8580TimingBean());
            Intent intent = new Intent(this, Device8580TimeSettingsActivity.class);
            intent.putExtras(bundle);
            startActivityForResult(intent, REQ_CODE_TIME_SETTING);
        });
    }
}
