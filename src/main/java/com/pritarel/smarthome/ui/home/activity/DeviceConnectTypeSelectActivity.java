/*
 * Lets the user pick one of their gateways before pairing a device whose type routes here, or
 * switch to Bluetooth scanning. initData either goes straight to the 8613 or 8215 reset screen
 * when the extras already carry btAddress, or it requests the user's gateway list. The list fills
 * mHomeList for the adapter and can be narrowed to the gateway whose MAC came in
 * INTENT_PARAMS_GATEWAY_MAC. Pull-to-refresh and load-more both repeat the same full request.
 * Choosing a gateway copies its name, MAC, id, type and room into the extras and opens the reset
 * screen for deviceType.
 */
package com.pritarel.smarthome.ui.home.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.trello.rxlifecycle3.android.ActivityEvent;
import com.pritarel.smarthome.R;
import com.pritarel.smarthome.api.ApiService;
import com.pritarel.smarthome.bean.QueryMyGatewayEquipmentListBean;
import com.pritarel.smarthome.commons.base.BaseActivity;
import com.pritarel.smarthome.commons.network.ApiClient;
import com.pritarel.smarthome.commons.network.DataResponse;
import com.pritarel.smarthome.commons.network.ResponseObserver;
import com.pritarel.smarthome.constant.Constant;
import com.pritarel.smarthome.lib.util.RxSchedulers;
import com.pritarel.smarthome.ui.home.activity.wp8215.ResetDevice8215Activity;
import com.pritarel.smarthome.ui.home.activity.wp8613.ResetDevice8613Activity;
import com.pritarel.smarthome.ui.home.adapter.QueryGatewayEquipmentDeviceListAdapter;
import com.pritarel.smarthome.view.recyclerView.AutoLoadRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 网关选择 蓝牙连接 或 GPRS GPRS连接 则搜索该网关下的设备 从中选择 蓝牙连接 则直接走蓝牙搜索
 */
@SuppressLint("NonConstantResourceId")
public class DeviceConnectTypeSelectActivity extends BaseActivity {

    /**
     * The field is never reassigned: initView passes this object to the adapter's setData, and the
     * query clears and refills it.
     */
    private List<QueryMyGatewayEquipmentListBean.EquipmentTypeListBean> mHomeList = new ArrayList<>();
    private QueryGatewayEquipmentDeviceListAdapter mDeviceListAdapter;

    @BindView(R.id.srl_gateway_8215)
    SmartRefreshLayout srlGateway8215;
    @BindView(R.id.alrv_gateway_8215)
    AutoLoadRecyclerView alrvGateway8215;
    @BindView(R.id.iv_gateway_selection_back)
    ImageView ivBack;
    @BindView(R.id.tv_add_device_with_bt)
    TextView tvAddDeviceWithBt;

    /**
     * The MAC of the one gateway to list. It is an empty string when the extra is absent, which
     * turns filtering off.
     */
    private String mGatewayMac;
    public static final String INTENT_PARAMS_GATEWAY_MAC = "INTENT_PARAMS_GATEWAY_MAC";

    private void onBackClick(View view) {
        finish();
    }

    /**
     * Passes the same extras on to the BLE scan screen, then leaves through onBackPressed.
     */
    private void onAddWithBtClick(View view) {
        startActivity(ScanBleDeviceActivity.class, getIntent().getExtras());
        onBackPressed();
    }

    private void onRefresh(RefreshLayout refreshLayout) {
        queryMyGatewayEquipmentList();
    }

    /**
     * Load-more sends the same request with no page value, and the query clears mHomeList first,
     * so it replaces the list instead of appending.
     */
    private void onLoadMore(RefreshLayout refreshLayout) {
        queryMyGatewayEquipmentList();
    }

    /** 点击网关设备 8215 8613 */
    private void onGatewayDeviceClick(View view, int position, QueryMyGatewayEquipmentListBean.EquipmentTypeListBean data) {
        Bundle bundle = getIntent().getExtras();
        String deviceType = bundle.getString("deviceType");
        bundle.putString("btName", data.getName());
        bundle.putString("btAddress", data.getMac());
        bundle.putString("deviceId", data.getId());
        bundle.putString("btType", data.getType());
        bundle.putString("roomName", data.getRoomName());
        switch (deviceType) {
            case "8613":
                startActivity(ResetDevice8613Activity.class, bundle);
                break;
            case "8215":
                startActivity(ResetDevice8215Activity.class, bundle);
                break;
            default:
                break;
        }
        finish();
    }

    /** 查询我的网关设备列表 */
    private void queryMyGatewayEquipmentList() {
        ApiClient.createService(Constant.SERVER_URL, ApiService.class)
                .getMyGatewayEquipmentList()
                .compose(RxSchedulers.ioToMain())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new ResponseObserver<DataResponse<QueryMyGatewayEquipmentListBean>>(this, false) {
                    @SuppressLint("NotifyDataSetChanged")
                    @Override
                    public void onSuccess(DataResponse<QueryMyGatewayEquipmentListBean> data) {
                        if (data.getRetCode() == 0) {
                            mHomeList.clear();
                            List<QueryMyGatewayEquipmentListBean.EquipmentTypeListBean> equipmentTypeList = data.getResult().getEquipmentTypeList();
                            if (!isEmpty(equipmentTypeList)) {
                                if (!TextUtils.isEmpty(mGatewayMac)) {
                                    for (QueryMyGatewayEquipmentListBean.EquipmentTypeListBean equipmentTypeListBean : equipmentTypeList) {
                                        if (mGatewayMac.equals(equipmentTypeListBean.getMac())) {
                                            mHomeList.add(equipmentTypeListBean);
                                            break;
                                        }
                                    }
                                } else {
                                    mHomeList.addAll(data.getResult().getEquipmentTypeList());
                                }
                            }
                            mDeviceListAdapter.notifyDataSetChanged();
                        }
                        // Both indicators stop after every response, with success true only for
                        // retCode 0, so a failed response does not leave them running.
                        srlGateway8215.finishRefresh(data.getRetCode() == 0);
                        srlGateway8215.finishLoadMore(data.getRetCode() == 0);
                    }
                });
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        Bundle bundle = getIntent().getExtras();
        mGatewayMac = bundle.getString(INTENT_PARAMS_GATEWAY_MAC, "");
        if (!TextUtils.isEmpty(bundle.getString("btAddress"))) {
            // 需要选某个设备绑定时 跳转到指定设备配网页面
            String deviceType = bundle.getString("deviceType");
            switch (deviceType) {
                case "8613":
                    startActivity(ResetDevice8613Activity.class, bundle);
                    break;
                case "8215":
                    startActivity(ResetDevice8215Activity.class, bundle);
                    break;
                default:
                    break;
            }
            finish();
        } else {
            queryMyGatewayEquipmentList();
        }
    }

    /**
     * Creates the adapter that setListener and the query callback use, so it has to run before
     * either of them.
     */
    @Override
    public void initView() {
        alrvGateway8215.setLayoutManager(new LinearLayoutManager(this));
        mDeviceListAdapter = new QueryGatewayEquipmentDeviceListAdapter();
        mDeviceListAdapter.setData(mHomeList);
        alrvGateway8215.setAdapter(mDeviceListAdapter);
    }

    @Override
    public void setListener() {
        ivBack.setOnClickListener(this::onBackClick);
        tvAddDeviceWithBt.setOnClickListener(this::onAddWithBtClick);
        srlGateway8215.setOnRefreshListener(this::onRefresh);
        srlGateway8215.setOnLoadMoreListener(this::onLoadMore);
        mDeviceListAdapter.setOnItemClickListener((view, position, data) -> onGatewayDeviceClick(view, position, data));
    }

    @Override
    public void handleMessage(Message msg) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_gateway_select_connect_type;
    }

    @Override
    public int getTitleBarId() {
        return 0;
    }

    @Override
    public void onRightClick(View view) {
        super.onRightClick(view);
    }
}
