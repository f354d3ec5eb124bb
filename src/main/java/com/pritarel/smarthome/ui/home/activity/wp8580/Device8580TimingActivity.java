/*
 * Shows the saved timings of one 8580 device in a list, opens the timing editor to add or change
 * an entry, and writes the changes back to the server. The device id arrives in the launching
 * intent or in saved state and drives queryMouseEquipment, which fills mDataList and the adapter.
 * Edits come back through onActivityResult or the row switch into updateOneTimeSetting, which
 * merges one entry into a copy of the list and sends the whole list with updateMouseEquipment.
 * mDataList is replaced only after the server returns code 0, so until then it keeps the last
 * accepted list.
 */
package com.pritarel.smarthome.ui.home.activity.wp8580;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.trello.rxlifecycle3.android.ActivityEvent;
import com.pritarel.smarthome.R;
import com.pritarel.smarthome.api.ApiService;
import com.pritarel.smarthome.bean.Device8580SettingBean;
import com.pritarel.smarthome.commons.base.BaseActivity;
import com.pritarel.smarthome.commons.network.ApiClient;
import com.pritarel.smarthome.commons.network.DataResponse;
import com.pritarel.smarthome.commons.network.ResponseObserver;
import com.pritarel.smarthome.constant.Constant;
import com.pritarel.smarthome.lib.util.GsonUtils;
import com.pritarel.smarthome.lib.util.RxSchedulers;
import com.pritarel.smarthome.ui.home.adapter.Wp8580SettingTimingAdapter;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class Device8580TimingActivity extends BaseActivity {

    /**
     * Request code for the timing editor; onActivityResult acts only on results carrying this
     * code.
     */
    public static final int REQ_CODE_TIME_SETTING = 0x88;
    /**
     * Extra keys shared with Device8580TimeSettingsActivity: the edit flag (false for a new entry,
     * true for an existing row), the timing bean, which also comes back in the result, and the
     * device id.
     */
    public static final String DEVICE_8580_EDIT_TIMING = "device_8580_edit_timing";
    public static final String DEVICE_8580_SETTING_BEAN = "device_8580_setting_bean";
    public static final String DEVICE_8580_ID = "device_8580_id";

    @BindView(R.id.rv_8580_timing)
    RecyclerView rv8580Timing;

    private String mDeviceId;
    private Device8580SettingBean mDevice8580SettingBean;
    /**
     * Timings last accepted by the server; it is the list both the 12-entry limit and the merge in
     * updateOneTimeSetting read.
     */
    private List<Device8580SettingBean.Setting8580TimingBean> mDataList = new ArrayList<>();
    private Wp8580SettingTimingAdapter mWp8580SettingsTimingAdapter;


    /**
     * With 12 or more timings it stops before opening the editor and formats the
     * reserve_count_limit_tip string with 12; otherwise it opens the editor with an empty timing
     * bean in add mode.
     */
    private void addTiming(Object o) {
        if (mDataList.size() >= 12) {
            getUiDelegate().d(getString(R.string.reserve_count_limit_tip, String.valueOf(12)));
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putBoolean(DEVICE_8580_EDIT_TIMING,false);
        bundle.putString(DEVICE_8580_ID,mDeviceId);
        bundle.putParcelable(DEVICE_8580_SETTING_BEAN,new Device8580SettingBean.Setting8580TimingBean());
        Intent intent = new Intent(this, Device8580TimeSettingsActivity.class);
        intent.putExtras(bundle);
        startActivityForResult(intent,REQ_CODE_TIME_SETTING);
    }

    /**
     * An empty id skips the request. The response callback uses the adapter built in initView, so
     * initView must have run before a response arrives.
     */
    private void queryMouseEquipment(String deviceId){
        if(TextUtils.isEmpty(deviceId)){
            return;
        }
        ApiClient.create(Constant.SERVER_URL , ApiService.class)
                .queryMouseEquipment(deviceId)
                .r0(RxSchedulers.applySchedulers())
                .r0(bindUntilEvent(ActivityEvent.DESTROY))
                .b(new ResponseObserver<DataResponse<Device8580SettingBean>>(this,true) {
                    @Override
                    public void onResult(DataResponse<Device8580SettingBean> response) {
                        // A non-zero code leaves the current list and adapter as they were. On
                        // success a null result or null timing list leaves the list empty.
                        if (response.getRetCode() == 0) {
                            mDataList.clear();
                            mDevice8580SettingBean = response.getResult();
                            if(mDevice8580SettingBean!=null && mDevice8580SettingBean.getTimingList()!=null){
                                mDataList.addAll(mDevice8580SettingBean.getTimingList());
                            }
                            mWp8580SettingsTimingAdapter.setData(mDataList);
                            mWp8580SettingsTimingAdapter.notifyDataSetChanged();
                        }
                    }
                });
    }

    /**
     * The whole list is serialized to JSON with Gson and sent with the main switch, so each call
     * replaces every timing stored for the device.
     */
    private void updateMouseEquipment(String deviceId, int mainSwitch, List<Device8580SettingBean.Setting8580TimingBean>data){
        ApiClient.create(Constant.SERVER_URL , ApiService.class)
                .updateMouseEquipment(deviceId,mainSwitch,GsonUtils.getInstance().getGson().toJson(data))
                .r0(RxSchedulers.applySchedulers())
                .r0(bindUntilEvent(ActivityEvent.DESTROY))
                .b(new ResponseObserver<DataResponse<JSONObject>>(this,true," ") {
                    @Override
                    public void onResult(DataResponse<JSONObject> response) {
                        // Only after a zero code does mDataList take the sent list; otherwise the
                        // screen keeps the previous list.
                        if (response.getRetCode() == 0) {
                            mDataList.clear();
                            mDataList.addAll(data);
                            mWp8580SettingsTimingAdapter.notifyDataSetChanged();
                        }
                    }
                });
    }

    /**
     * Replaces the entry whose number matches, or appends it if none matches, working on a copy so
     * mDataList is untouched until the server accepts. Example: numbers [1, 2, 3] with an incoming
     * number 2 replace index 1; an incoming 5 matches nothing and is added when i reaches 2, the
     * last index. Nothing is sent before the first query has stored mDevice8580SettingBean, whose
     * main switch goes with the request.
     */
    private void updateOneTimeSetting(Device8580SettingBean.Setting8580TimingBean device8580SettingBean){
        if(mDevice8580SettingBean==null || device8580SettingBean==null){
            return;
        }
        List<Device8580SettingBean.Setting8580TimingBean> data = new ArrayList<>(mDataList);
        if(mDataList.size()>0){
           for (int i = 0; i < mDataList.size(); i++) {
               Device8580SettingBean.Setting8580TimingBean timing = mDataList.get(i);
                if(device8580SettingBean.getNumber() == timing.getNumber()){
                    data.set(i,device8580SettingBean);
                    break;
                }else{
                    if(i==mDataList.size()-1){
                        data.add(device8580SettingBean);
                    }
                }
            }
        }else {
            data.add(device8580SettingBean);
        }
        updateMouseEquipment(mDeviceId,mDevice8580SettingBean.getMainSwitch(),data);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The id is read from the intent on first start and from the "deviceId" key that
        // onSaveInstanceState writes after recreation.
        if(savedInstanceState==null){
            Bundle bundle = getIntent().getExtras();
            mDeviceId = bundle.getString("deviceId", "");
        }else{
            mDeviceId = savedInstanceState.getString("deviceId","");
        }
        queryMouseEquipment(mDeviceId);
    }

    @Override
    public void initView() {
        rv8580Timing.setLayoutManager(new LinearLayoutManager(this));
        mWp8580SettingsTimingAdapter = new Wp8580SettingTimingAdapter();
        rv8580Timing.setAdapter(mWp8580SettingsTimingAdapter);
        mWp8580SettingsTimingAdapter.setOnItemClickListener(new Wp8580SettingTimingAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position, Device8580SettingBean.Setting8580TimingBean entity) {
                Bundle bundle = new Bundle();
                bundle.putBoolean(DEVICE_8580_EDIT_TIMING,true);
                bundle.putParcelable(DEVICE_8580_SETTING_BEAN,entity);
                bundle.putString(DEVICE_8580_ID,mDeviceId);
                Intent intent = new Intent(Device8580TimingActivity.this, Device8580TimeSettingsActivity.class);
                intent.putExtras(bundle);
                startActivityForResult(intent,REQ_CODE_TIME_SETTING);
            }

            @Override
            public void onSwitchChanged(View view, int position, Device8580SettingBean.Setting8580TimingBean entity, boolean isChecked) {
                // A checked switch stores 0 in isOpen and an unchecked one stores 1; the change is
                // pushed at once as a one-entry update.
                entity.setIsOpen(isChecked? 0: 1);
                updateOneTimeSetting(entity);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(requestCode == REQ_CODE_TIME_SETTING){
            // A cancelled editor changes nothing. An OK result without data triggers a fresh query
            // instead of a merge.
            if(resultCode == RESULT_OK){
               if(data!=null){
                   //来自于定时设置页面的更新数据
                   updateOneTimeSetting(data.getParcelableExtra(DEVICE_8580_SETTING_BEAN));
               }else{
                   queryMouseEquipment(mDeviceId);
               }
            }
        }
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        outState.putString("deviceId",mDeviceId);
        super.onSaveInstanceState(outState);
    }

    @Override
    @SuppressLint("CheckResult")
    public void setListener() {
        rxClickById(R.id.tv_8580_timing_add_reservation)
                .D5(this::addTiming);
    }

    @Override
    public void handleMessage(Message msg) {

    }

    @Override
    public int getTitleBarId() {
        return R.id.tb_8580_timing;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_device_8580_timing;
    }
}
