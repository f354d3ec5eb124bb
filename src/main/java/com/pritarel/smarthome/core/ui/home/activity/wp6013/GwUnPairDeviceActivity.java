/*
 * Lists equipment for a gateway address and the chosen group's type in a two-column grid, and adds
 * the ticked items to that group. initData reads the group and gateway address from the intent,
 * maps the group type to a query type and a device type code, and loads the list into mDataList,
 * which the adapter shares. Tick changes collect items in mMoveDevice. The done button joins their
 * ids with '&' and sends them with the group id and device type. On success the activity posts
 * EventBus events and shows a dialog whose dismissal finishes the activity.
 */
package com.pritarel.smarthome.core.ui.home.activity.wp6013;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.trello.rxlifecycle3.android.ActivityEvent;
import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.bean.GatewayManageEquipmentListBean;
import com.pritarel.smarthome.core.bean.QueryMGroupEquipmentListBean;
import com.pritarel.smarthome.core.bean.QueryMGroupListBean;
import com.pritarel.smarthome.core.commons.base.BaseActivity;
import com.pritarel.smarthome.core.commons.network.DataResponse;
import com.pritarel.smarthome.core.commons.network.NetworkObserver;
import com.pritarel.smarthome.core.commons.network.RetrofitClient;
import com.pritarel.smarthome.core.commons.utils.RxSchedulers;
import com.pritarel.smarthome.core.databinding.ActivityGatewayManageUnpairDeviceBinding;
import com.pritarel.smarthome.core.ui.home.adapter.GatewayManageUnPairDeviceAdapter;
import com.pritarel.smarthome.core.view.dialog.ToastDialog;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 设备管理 未配对设备
 */
public class GwUnPairDeviceActivity extends BaseActivity<ActivityGatewayManageUnpairDeviceBinding> {

    /**
     * Page number the paged query overload treats as the first page: a response for this page
     * clears mDataList before appending, and any other page number appends.
     */
    private final int mCurPage = 1;
    /**
     * Handed to the adapter in initView; network callbacks clear and refill this same instance,
     * then call notifyDataSetChanged.
     */
    private final List<GatewayManageEquipmentListBean> mDataList = new ArrayList<>();

    /**
     * Items the user has ticked, in tick order; their ids are joined for the request, and the list
     * itself is posted on EventBus after a successful add.
     */
    private final List<GatewayManageEquipmentListBean> mMoveDevice = new ArrayList<>();
    private GatewayManageUnPairDeviceAdapter smartManageAdapter;

    /**
     * Stays empty when no group arrives in the extras, which also keeps both swipe gestures from
     * querying.
     */
    private String mGroupId = "";
    private int mDeviceType = 1;
    private String mGatewayMac = "";
    private String mMacType;

    @Override
    public ActivityGatewayManageUnpairDeviceBinding createViewBinding() {
        return ActivityGatewayManageUnpairDeviceBinding.inflate(getLayoutInflater());
    }

    @Override
    public int getTitleBarId() {
        return R.id.tb_gtw_manage_unpair_device;
    }

    @Override
    public void initData(Bundle bundle) {
        Bundle extras = getIntent().getExtras();
        // Without a group the method stops after reading the gateway address, so no type is mapped
        // and no initial query is sent.
        QueryMGroupListBean.MGroupListBean mGroupListBean = extras.getParcelable("mGroupListBean");
        mGatewayMac = extras.getString("btAddress");
        if (mGroupListBean == null) {
            return;
        }
        mGroupId = mGroupListBean.getId();

        // Maps the group type to a query type and a device type code: for example type "3" gives
        // "8218" and 3, while any unlisted or null type falls to the else branch with "8215" and
        // 1.
        if ("2".equals(mGroupListBean.getType())) {
            mMacType = "8613";
            mDeviceType = 2;
        } else if ("4".equals(mGroupListBean.getType())) {
            mMacType = "8216";
            mDeviceType = 4;
        } else if ("3".equals(mGroupListBean.getType())) {
            mMacType = "8218";
            mDeviceType = 3;
        } else {
            mMacType = "8215";
            mDeviceType = 1;
        }
        queryMGroupEquipmentList(mMacType, mGatewayMac);
    }

    @Override
    public void initView() {
        binding.alrcvGtwManageUnpairDevice.setLayoutManager(new GridLayoutManager(this, 2));
        smartManageAdapter = new GatewayManageUnPairDeviceAdapter(false);
        smartManageAdapter.setData(mDataList);
        binding.alrcvGtwManageUnpairDevice.setAdapter(smartManageAdapter);
    }

    @Override
    @SuppressLint("CheckResult")
    public void setListener() {
        // Joins the ticked ids with '&' in tick order, with no trailing separator: ids 12, 15 and
        // 20 give "12&15&20". With nothing ticked the string is empty, and addMGroupEquipment
        // sends nothing.
        rxClickById(R.id.tv_gtw_manage_unpair_device_done).subscribe(obj -> {
            StringBuilder sb = new StringBuilder();
            Iterator<GatewayManageEquipmentListBean> iterator = mMoveDevice.iterator();
            while (iterator.hasNext()) {
                sb.append(iterator.next().getId());
                if (iterator.hasNext()) {
                    sb.append("&");
                }
            }
            String equipmentIds = sb.toString();
            addMGroupEquipment(mGroupId, mDeviceType, equipmentIds);
        });

        // Refresh and load-more both issue the same full, unpaged query, which replaces the whole
        // list rather than appending a page.
        binding.srlGtwManageUnpairDevice.setOnRefreshListener(refreshLayout -> {
            if (!TextUtils.isEmpty(mGroupId)) {
                queryMGroupEquipmentList(mMacType, mGatewayMac);
            }
        });

        binding.srlGtwManageUnpairDevice.setOnLoadMoreListener(refreshLayout -> {
            if (!TextUtils.isEmpty(mGroupId)) {
                queryMGroupEquipmentList(mMacType, mGatewayMac);
            }
        });
        // Needs initView to have created smartManageAdapter already. Only check changes are
        // handled; item and delete clicks do nothing.
        smartManageAdapter.setOnItemListener(new GatewayManageUnPairDeviceAdapter.UnPairItemListener() {
            @Override
            public void onItemClick(View v, GatewayManageEquipmentListBean bean) {

            }

            @Override
            public void onDeleteClick(View v, GatewayManageEquipmentListBean item) {

            }

            @Override
            public void onCheckedChange(View v, boolean isChecked, GatewayManageEquipmentListBean item) {
                if (isChecked) {
                    mMoveDevice.add(item);
                } else {
                    // List.remove drops the first entry equal to the item, so the list keeps the
                    // remaining ticks in their original order.
                    mMoveDevice.remove(item);
                }
            }
        });
    }

    @Override
    protected boolean statusBarDarkFont() {
        return false;
    }

    /**
     * Fetches the whole list in one request; RxLifecycle's bindUntilEvent(DESTROY) disposes the
     * subscription when the activity is destroyed, so no callback runs after that.
     */
    private void queryMGroupEquipmentList(String deviceType, String gatewayMac) {
        RetrofitClient.getApiService().queryMGroupEquipmentList(deviceType, gatewayMac, getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new NetworkObserver<DataResponse<QueryMGroupEquipmentListBean>>(this, false) {

                    @Override
                    public void onSuccess(DataResponse<QueryMGroupEquipmentListBean> dataResponse) {
                        // Any other retCode leaves the list unchanged; onBusinessError ends the
                        // refresh and load-more indicators.
                        if (dataResponse.getRetCode() == 0) {
                            // Clearing first means a successful reply with a null result or no
                            // equipment empties the grid.
                            mDataList.clear();
                            QueryMGroupEquipmentListBean result = dataResponse.getResult();
                            if (result != null && !isEmpty(result.getEquipmentList())) {
                                mDataList.addAll(result.getEquipmentList());
                            }
                            // Both indicators are ended because this one query answers either
                            // gesture.
                            binding.srlGtwManageUnpairDevice.finishLoadMore();
                            binding.srlGtwManageUnpairDevice.finishRefresh();
                            smartManageAdapter.notifyDataSetChanged();

                        }
                    }

                    @Override
                    public void onBusinessError(int retCode, String errorMessage) {
                        // After the base handling, the indicators are stopped so a failed request
                        // does not leave the spinner running.
                        super.onBusinessError(retCode, errorMessage);
                        binding.srlGtwManageUnpairDevice.finishLoadMore();
                        binding.srlGtwManageUnpairDevice.finishRefresh();
                    }
                });
    }

    /**
     * Paged variant that sends curPage as a string along with mGatewayMac.
     */
    private void queryMGroupEquipmentList(String deviceType, int curPage) {
        RetrofitClient.getApiService().queryMGroupEquipmentList(deviceType, String.valueOf(curPage), mGatewayMac, getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new NetworkObserver<DataResponse<QueryMGroupEquipmentListBean>>(this, false) {

                    @Override
                    public void onSuccess(DataResponse<QueryMGroupEquipmentListBean> dataResponse) {
                        if (dataResponse.getRetCode() == 0) {

                            // For example curPage 1 clears and refills the list, while curPage 2
                            // keeps page 1's items and adds the new ones after them.
                            if (curPage == mCurPage) {
                                mDataList.clear();
                            }

                            QueryMGroupEquipmentListBean result = dataResponse.getResult();
                            if (result != null && !isEmpty(result.getEquipmentList())) {
                                mDataList.addAll(result.getEquipmentList());
                            }
                            binding.srlGtwManageUnpairDevice.finishLoadMore();
                            binding.srlGtwManageUnpairDevice.finishRefresh();
                            smartManageAdapter.notifyDataSetChanged();

                        }
                    }

                    @Override
                    public void onBusinessError(int retCode, String errorMessage) {
                        super.onBusinessError(retCode, errorMessage);
                        binding.srlGtwManageUnpairDevice.finishLoadMore();
                        binding.srlGtwManageUnpairDevice.finishRefresh();
                    }
                });
    }

    /**
     * Adds the '&'-joined equipment ids to the group under the device type; an empty id string
     * returns before any request is made.
     */
    private void addMGroupEquipment(String groupId, int deviceType, String equipmentId) {
        if (TextUtils.isEmpty(equipmentId)) {
            return;
        }
        RetrofitClient.getApiService().addMGroupEquipment(groupId, deviceType, equipmentId, getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new NetworkObserver<DataResponse>(this, true, getString(R.string.moving_room_device)) {

                    @Override
                    public void onSuccess(DataResponse dataResponse) {
                        if (dataResponse.getRetCode() == 0) {
                            // Subscribers first get a String[] whose first element is this refresh
                            // key, then the mMoveDevice list instance itself, before the
                            // completion dialog opens.
                            EventBus.getDefault().post(new String[]{"GatewaySmartManageFragment.REFRESH_GROUP_DATA"});
                            EventBus.getDefault().post(mMoveDevice);
                            getUiDelegate().showToastDialog(getString(R.string.move_room_device_successfully),
                                    ToastDialog.Type.FINISH, this::onDialogDismissed);

                        }
                    }

                    // Inside the anonymous observer, this refers to the observer, so the activity
                    // is named explicitly to finish it.
                    private void onDialogDismissed(DialogInterface dialog) {
                        GwUnPairDeviceActivity.this.finish();
                    }
                });
    }

}
