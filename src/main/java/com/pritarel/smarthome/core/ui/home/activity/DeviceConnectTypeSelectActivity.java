/*
 * Lets the user pick the gateway through which a host device of type mDeviceType is reset and
 * added. The device type, Bluetooth address and gateway mac come from the intent extras or from
 * saved state. If a Bluetooth address is present, the page forwards straight to the reset screen
 * for that type and closes. Otherwise it fetches the user's gateways and keeps either the one with
 * the given mac or those whose type the host supports. Tapping a gateway copies its details into
 * the extras and opens the matching reset screen. mHomeList is shared with the adapter built in
 * initView, so each query refills it in place and notifies.
 */
package com.pritarel.smarthome.core.ui.home.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.trello.rxlifecycle3.android.ActivityEvent;
import com.pritarel.smarthome.core.bean.QueryMyGatewayEquipmentListBean;
import com.pritarel.smarthome.core.commons.base.BaseActivity;
import com.pritarel.smarthome.core.commons.network.DataResponse;
import com.pritarel.smarthome.core.commons.network.NetworkObserver;
import com.pritarel.smarthome.core.commons.network.RetrofitClient;
import com.pritarel.smarthome.core.commons.utils.RxSchedulers;
import com.pritarel.smarthome.core.databinding.ActivityGatewaySelectConnectTypeBinding;
import com.pritarel.smarthome.core.ui.home.activity.wp8215.ResetDevice8215Activity;
import com.pritarel.smarthome.core.ui.home.activity.wp8218.ResetDevice8218Activity;
import com.pritarel.smarthome.core.ui.home.activity.wp8611.ResetDevice8611Activity;
import com.pritarel.smarthome.core.ui.home.activity.wp8613.ResetDevice8613Activity;
import com.pritarel.smarthome.core.ui.home.adapter.QueryGatewayEquipmentDeviceListAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import logging.LogUtils;

/**
 * @Description: 已添加的主机网关选择界面
 */
@SuppressLint("NonConstantResourceId")
public class DeviceConnectTypeSelectActivity extends BaseActivity<ActivityGatewaySelectConnectTypeBinding> {
    private String mDeviceType; //主机类型
    private String mGatewayMac;  //绑定网关的mac
    /**
     * The original extras, kept for saved state and forwarded unchanged in the Bluetooth shortcut.
     */
    private Bundle bundle;
    public static final String INTENT_PARAMS_GATEWAY_MAC = "INTENT_PARAMS_GATEWAY_MAC";
    private QueryGatewayEquipmentDeviceListAdapter mDeviceListAdapter;
    /**
     * Handed to the adapter once; later queries clear and refill it rather than replacing it.
     */
    private final List<QueryMyGatewayEquipmentListBean.EquipmentTypeListBean> mHomeList = new ArrayList<>();
    private String btAddress; //蓝牙地址
    /**
     * Stays null when the device type is empty or unlisted, and then every gateway is shown.
     */
    private List<String> supportGateWayType;


    @Override
    public void initData(Bundle savedInstanceState) {
        // Restored values take priority over the intent; the keys match onSaveInstanceState.
        if (savedInstanceState != null) {
            mDeviceType = savedInstanceState.getString("mDeviceType");
            mGatewayMac = savedInstanceState.getString("mGatewayMac");
            btAddress = savedInstanceState.getString("btAddress");
            this.bundle = savedInstanceState.getBundle("bundle");
        } else {
            this.bundle = getIntent().getExtras();
            if (this.bundle != null) {
                mDeviceType = this.bundle.getString("deviceType");
                btAddress = this.bundle.getString("btAddress");
                // Defaults to "" so a missing mac means no mac filter.
                mGatewayMac = this.bundle.getString(INTENT_PARAMS_GATEWAY_MAC, "");
            }
        }

        if("8611".equals(mDeviceType)||"8218".equals(mDeviceType)){//8611 和 8218 隐藏蓝牙添加入口
            binding.tvAddDeviceWithBt.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(btAddress)) {      //如果有蓝牙地址，直接跳转，不查询网关设备。
            // "8216" shares the 8215 reset screen; an unlisted type opens nothing, but the page
            // still closes.
            switch (mDeviceType) {
                case "8216":
                case "8215":
                    startActivity(ResetDevice8215Activity.class, bundle);
                    break;
                case "8613":
                    startActivity(ResetDevice8613Activity.class, bundle);
                    break;
                case "8218":
                    startActivity(ResetDevice8218Activity.class, bundle);
                    break;
                case "8611":
                    startActivity(ResetDevice8611Activity.class, bundle);
                    break;
            }
            // Closing and returning here skips the gateway query entirely.
            finish();
            return;
        }
        if (!TextUtils.isEmpty(mDeviceType)) {      //根据不同的主机判断不同的网关
            // Maps the host type to gateway types, e.g. "8216" gives ["6015"], so a gateway of
            // type "6013" is filtered out and logged.
            switch (mDeviceType) {
                case "8215":
                    supportGateWayType = Collections.singletonList("6013");
                    break;
                case "8613":
                    supportGateWayType = Collections.singletonList("6013");
                    break;
                case "8216":
                case "8218":
                    supportGateWayType = Collections.singletonList("6015");
                    break;
                case "8611":
                    supportGateWayType = Collections.singletonList("6013");
                    break;
            }
        }
        queryMyGatewayEquipmentList();
    }

    private void queryMyGatewayEquipmentList() {
        // bindUntilEvent(DESTROY) disposes the request when the page is destroyed, so a late
        // response never touches the views.
        RetrofitClient.getApiService().queryMyGatewayEquipmentList(getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .doOnError(throwable -> {
                    binding.srlGateway8215.finishRefresh(false);
                    binding.srlGateway8215.finishLoadMore(false);
                })
                .subscribe(new NetworkObserver<DataResponse<QueryMyGatewayEquipmentListBean>>(this, false) {
                    @Override
                    public void onSuccess(DataResponse<QueryMyGatewayEquipmentListBean> response) {
                        // A non-zero retCode arrives as an error instead, and doOnError finishes
                        // both refresh indicators as failed.
                        if (response.getRetCode() == 0) {
                            // Cleared before checking the result, so an empty gateway list also
                            // empties the screen.
                            mHomeList.clear();
                            List<QueryMyGatewayEquipmentListBean.EquipmentTypeListBean> equipmentTypeList = response.getResult().getEquipmentTypeList();
                            if (!BaseActivity.isEmpty(equipmentTypeList)) {
                                // The mac filter wins over the type filter: at most one gateway,
                                // the first with that mac, is shown, whatever its type.
                                if (!TextUtils.isEmpty(mGatewayMac)) {    //如果有绑定网关mac,就刷出他的选择界面
                                    for (QueryMyGatewayEquipmentListBean.EquipmentTypeListBean item : equipmentTypeList) {
                                        if (mGatewayMac.equals(item.getMac())) {
                                            mHomeList.add(item);
                                            break;
                                        }
                                    }
                                } else {
                                    for (QueryMyGatewayEquipmentListBean.EquipmentTypeListBean item : equipmentTypeList) {
                                        if (!BaseActivity.isEmpty(supportGateWayType)) {
                                            if (supportGateWayType.contains(item.getType())) {//网关类型是否支持
                                                mHomeList.add(item);
                                            } else {
                                                LogUtils.debug("网关不支持这个类型，网关：" + item.getType() + ",mDeviceType:" + mDeviceType);
                                            }
                                        } else {
                                            mHomeList.add(item);
                                        }
                                    }
                                }
                            }
                            // Both indicators are finished because refresh and load-more run the
                            // same query.
                            mDeviceListAdapter.notifyDataSetChanged();
                            binding.srlGateway8215.finishRefresh(true);
                            binding.srlGateway8215.finishLoadMore(true);
                        }
                    }
                });
    }

    @Override
    public void initView() {
        binding.alrvGateway8215.setLayoutManager(new LinearLayoutManager(this));
        mDeviceListAdapter = new QueryGatewayEquipmentDeviceListAdapter();
        mDeviceListAdapter.setData(mHomeList);
        binding.alrvGateway8215.setAdapter(mDeviceListAdapter);
    }

    @Override
    public void setListener() {
        binding.ivGatewaySelectionBack.setOnClickListener(view -> finish());

        binding.tvAddDeviceWithBt.setOnClickListener(view -> {
            startActivity(ScanBleDeviceActivity.class, getIntent().getExtras());
            // Starts the scan page and then leaves this one.
            onBackPressed();
        });
        // Load-more reruns the full query and replaces the list rather than appending a page.
        binding.srlGateway8215.setOnRefreshListener(refreshLayout -> queryMyGatewayEquipmentList());

        binding.srlGateway8215.setOnLoadMoreListener(refreshLayout -> queryMyGatewayEquipmentList());

        mDeviceListAdapter.setOnItemClickListener((view, position, bean) -> {

            Bundle extras = getIntent().getExtras();
            String deviceType = extras.getString("deviceType");
            extras.putString("btName",bean.getName());
            // The gateway mac is passed under the "btAddress" key, so the reset screen receives
            // the gateway's mac as its Bluetooth address.
            extras.putString("btAddress",bean.getMac());
            extras.putString("deviceId",bean.getId());//网关的id。
            extras.putString("btType",bean.getType());//网关的type。
            extras.putString("roomName",bean.getRoomName());
            // The type is read again from the intent extras rather than from mDeviceType; e.g.
            // "8613" opens ResetDevice8613Activity.
            switch (deviceType) {
                case "8216":
                case "8215":
                    startActivity(ResetDevice8215Activity.class, extras);
                    break;
                case "8613":
                    startActivity(ResetDevice8613Activity.class, extras);
                    break;
                case "8218":
                    startActivity(ResetDevice8218Activity.class, extras);
                    break;
                case "8611":
                    startActivity(ResetDevice8611Activity.class, extras);
                    break;
                default:
                    break;
            }
            finish();
        });

    }

    @Override
    public void onRightClick(View view) {
        super.onRightClick(view);
    }

    @Override
    public ActivityGatewaySelectConnectTypeBinding createViewBinding() {
        return ActivityGatewaySelectConnectTypeBinding.inflate(getLayoutInflater());
    }

    @Override
    public int getTitleBarId() {
        return 0;
    }

    @Override
    protected boolean statusBarDarkFont() {
        return true;
    }

    @Override
    protected void onSaveInstanceState(@androidx.annotation.NonNull Bundle outState) {
        // Saves the four values restored at the top of initData when the activity is recreated.
        outState.putString("mDeviceType", mDeviceType);
        outState.putString("mGatewayMac", mGatewayMac);
        outState.putString("btAddress", btAddress);
        outState.putBundle("bundle",bundle);
        super.onSaveInstanceState(outState);
    }
}
