/*
 * Shows device categories in a vertical list beside a two-column grid of the devices in the
 * selected category. Both are filled from one category query to the server, whose response is
 * split into mCategoryList and mCategoryDeviceMap, keyed by category typeId. A category click
 * looks up its device list in that map and hands it to the grid. The doAddGateWayDevice flag, read
 * from saved state or the launching intent, narrows each category to the types in
 * Constant.DEVICE_CODES. A device click forwards the intent extras plus the device's type fields
 * to a pairing screen chosen by type code, then closes this screen, which also closes on two
 * EventBus messages.
 */
package com.pritarel.smarthome.ui.home.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Message;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.trello.rxlifecycle3.android.ActivityEvent;
import com.pritarel.smarthome.R;
import com.pritarel.smarthome.api.ApiService;
import com.pritarel.smarthome.bean.QueryAirTypeListBean;
import com.pritarel.smarthome.commons.base.BaseActivity;
import com.pritarel.smarthome.commons.network.ApiClient;
import com.pritarel.smarthome.commons.network.DataResponse;
import com.pritarel.smarthome.commons.network.ResponseObserver;
import com.pritarel.smarthome.constant.Constant;
import com.pritarel.smarthome.lib.util.RxSchedulers;
import com.pritarel.smarthome.ui.home.activity.apwifi.ResetDeviceActivity;
import com.pritarel.smarthome.ui.home.adapter.AddDeviceCategoryAdapter;
import com.pritarel.smarthome.ui.home.adapter.AddDeviceCategoryDeviceAdapter;

import e.b.a.d_2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 添加设备
 */
@SuppressLint("NonConstantResourceId")
public class AddDeviceActivity extends BaseActivity {
    /**
     * The field is never reassigned, so the object passed to the category adapter's setData in
     * initData is the same one that onSuccess clears and refills.
     */
    private List<QueryAirTypeListBean.AirTypeListBean> mCategoryList = new ArrayList<>();
    /**
     * Maps a category typeId to the devices shown for it in the grid. A category with an empty
     * subclass list gets no entry, and in gateway mode neither does one with no type in
     * Constant.DEVICE_CODES, so get returns null for such a category.
     */
    private Map<String, List<QueryAirTypeListBean.AirTypeListBean.SubclassBean>> mCategoryDeviceMap = new HashMap<>();

    @BindView(R.id.rv_add_device_category)
    RecyclerView rvAddDeviceCategory;
    @BindView(R.id.rv_add_device_category_device)
    RecyclerView rvAddDeviceCategoryDevice;

    private AddDeviceCategoryAdapter mAddDeviceCategoryAdapter;
    private AddDeviceCategoryDeviceAdapter mAddDeviceCategoryDeviceAdapter;

    /**
     * When true, only device types in Constant.DEVICE_CODES are listed; onSaveInstanceState keeps
     * it across recreation.
     */
    private boolean doAddGateWayDevice = false;
    /**
     * The same key is read from the launching intent's extras and written to the saved-state
     * bundle.
     */
    public static final String DO_ADD_GATEWAY_DEVICE = "AddDeviceActivity.DO_ADD_GATEWAY_DEVICE";

    /**
     * Saved state wins over the intent extras, and false is the default when neither has the key;
     * the flag is set before the query starts so onSuccess filters with the right value. The
     * request starts before the adapters below are assigned, and onSuccess uses both adapters, so
     * this order is only sound while the response arrives after initData returns.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            doAddGateWayDevice = savedInstanceState.getBoolean(DO_ADD_GATEWAY_DEVICE, false);
        } else {
            Bundle intentParams = getIntent().getExtras();
            doAddGateWayDevice = false;
            if (intentParams != null)
                doAddGateWayDevice = intentParams.getBoolean(DO_ADD_GATEWAY_DEVICE, false);
        }
        queryAirTypeList();
        rvAddDeviceCategory.setLayoutManager(new LinearLayoutManager(this));
        mAddDeviceCategoryAdapter = new AddDeviceCategoryAdapter(this);
        rvAddDeviceCategory.setAdapter(mAddDeviceCategoryAdapter);
        mAddDeviceCategoryAdapter.setData(mCategoryList);
        rvAddDeviceCategoryDevice.setLayoutManager(new GridLayoutManager(this, 2));
        mAddDeviceCategoryDeviceAdapter = new AddDeviceCategoryDeviceAdapter();
        rvAddDeviceCategoryDevice.setAdapter(mAddDeviceCategoryDeviceAdapter);
    }

    /** 点击类型 */
    @SuppressLint("NotifyDataSetChanged")
    private void onCategoryClick(View view, int position) {
        mAddDeviceCategoryAdapter.setCurPosition(position);
        mAddDeviceCategoryAdapter.notifyDataSetChanged();
        // Covers taps that arrive before the query has filled mCategoryList.
        if (!isEmpty(mCategoryList)) {
            mAddDeviceCategoryDeviceAdapter.setData(mCategoryDeviceMap.get(mCategoryList.get(position).getTypeId()));
            mAddDeviceCategoryDeviceAdapter.notifyDataSetChanged();
        }
    }

    /** 点击设备*/
    private void onDeviceClick(View view, QueryAirTypeListBean.AirTypeListBean.SubclassBean data) {
        Bundle bundle = getIntent().getExtras();
        if (bundle == null)
            bundle = new Bundle();
        bundle.putString("deviceTypeId", data.getTypeId());
        bundle.putString("deviceType", data.getType());
        bundle.putString("deviceTypeName", data.getTypeName());
        // The type code alone picks the next screen; any code not listed in a case goes to the BLE
        // scan screen.
        switch (data.getType()) {
            case "8580":
            case "3201":
            case "6223":
            case "3911":
            case "3101":
            case "6004":
            case "3102":
            case "8621":
            case "6013":
            case "8602":
                // WIFI 专用网关 走AP WIFI配网
                startActivity(ResetDeviceActivity.class, bundle);
                break;
                // 8215和8613走配网方式选择界面
            case "8215":
            case "8613":
                // DeviceConnectTypeSelectActivity reads deviceType from this bundle and handles
                // only these two codes.
                startActivity(DeviceConnectTypeSelectActivity.class, bundle);
                break;
            default:
                // 其他设备走WIFI配网与 走BLE搜索 蓝牙搜索中处理
                startActivity(ScanBleDeviceActivity.class, bundle);
                break;
        }
        finish();
    }

    /**
     * Fetches the category tree for the fixed argument and rebuilds both collections on success.
     * The subscription is bound to DESTROY, so no result is delivered after the activity is
     * destroyed.
     */
    private void queryAirTypeList() {
        ApiClient.createService(Constant.SERVER_URL, ApiService.class)
                .getAirTypeList("1001")
                .compose(RxSchedulers.ioToMain())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new ResponseObserver<DataResponse<QueryAirTypeListBean>>(this, false) {
                    @SuppressLint("NotifyDataSetChanged")
                    @Override
                    public void onSuccess(DataResponse<QueryAirTypeListBean> data) {
                        // A nonzero retCode or an empty category list leaves the previous
                        // categories and grid as they were.
                        if (data.getRetCode() == 0 && !isEmpty(data.getResult().getAirTypeList())) {
                            mCategoryList.clear();
                            mCategoryDeviceMap.clear();
                            mCategoryList.addAll(data.getResult().getAirTypeList());
                            for (QueryAirTypeListBean.AirTypeListBean airTypeListBean : mCategoryList) {
                                if (!isEmpty(airTypeListBean.getSubclass())) {
                                    // Gateway mode collects, per category typeId, only the
                                    // subclasses whose type is in Constant.DEVICE_CODES, creating
                                    // the list on the first match. Example: a category with
                                    // subclasses of types A and B where only A is listed maps to
                                    // [A]; with neither listed it gets no entry.
                                    if (doAddGateWayDevice) {
                                        // 如果当前添加设备 是网关设备连接时 则只显示网关设备 否则显示所有设备 只显示网关下联设备
                                        for (QueryAirTypeListBean.AirTypeListBean.SubclassBean subclassBean : airTypeListBean.getSubclass()) {
                                            if (Constant.DEVICE_CODES.contains(subclassBean.getType())) {
                                                if (!mCategoryDeviceMap.containsKey(airTypeListBean.getTypeId())) {
                                                    List<QueryAirTypeListBean.AirTypeListBean.SubclassBean> deviceList = new ArrayList<>();
                                                    deviceList.add(subclassBean);
                                                    mCategoryDeviceMap.put(airTypeListBean.getTypeId(), deviceList);
                                                } else {
                                                    mCategoryDeviceMap.get(airTypeListBean.getTypeId()).add(subclassBean);
                                                }
                                            }
                                        }
                                    } else {
                                        // 显示所有设备
                                        mCategoryDeviceMap.put(airTypeListBean.getTypeId(), airTypeListBean.getSubclass());
                                    }
                                }
                            }
                            // After each successful load the grid shows the devices of the first
                            // category.
                            mAddDeviceCategoryDeviceAdapter.setData(mCategoryDeviceMap.get(mCategoryList.get(0).getTypeId()));
                            mAddDeviceCategoryDeviceAdapter.notifyDataSetChanged();
                            mAddDeviceCategoryAdapter.notifyDataSetChanged();
                        }
                    }
                });
    }


    @Override
    protected boolean statusBarDarkFont() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_device;
    }

    @Override
    public int getTitleBarId() {
        return R.id.tb_add_device;
    }

    @Override
    public void initView() {

    }

    /**
     * Uses the adapters created in initData, so it works only once initData has run. The EventBus
     * registration here is paired with unregister in onDestroy.
     */
    @Override
    public void setListener() {
        EventBus.getDefault().register(this);
        mAddDeviceCategoryAdapter.setOnItemClickListener((view, position) -> onCategoryClick(view, position));
        mAddDeviceCategoryDeviceAdapter.setOnItemClickListener((view, data) -> onDeviceClick(view, data));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Receives String arrays posted on EventBus and runs on the main thread. Only message[0] is
     * read: the two listed values close this screen and anything else is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(String[] message) {
        switch (message[0]) {
            case "ScanBleDeviceSettingsActivity.SCAN_BLE_DEVICE_SETTINGS_FINISH":
            case "SetDeviceNameActivity.AP_WIFI_ACTIVITY_FINISH":
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void handleMessage(Message msg) {

    }

    /**
     * Saves the gateway flag so initData can restore it on recreation, where it takes precedence
     * over the intent extras.
     */
    @Override
    protected void onSaveInstanceState(@d_2 Bundle outState) {
        outState.putBoolean(DO_ADD_GATEWAY_DEVICE, doAddGateWayDevice);
        super.onSaveInstanceState(outState);
    }
}
