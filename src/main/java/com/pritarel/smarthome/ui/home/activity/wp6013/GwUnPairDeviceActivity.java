/*
 * Shows a group's devices in a paged two-column grid fetched from the server, lets the user tick
 * devices, and on "done" sends the ticked ids to be added to the group. initData reads the group
 * and the gateway address from the intent extras and loads page 1. Pull-to-refresh goes back to
 * page 1 and load-more asks for the next page, both only once a group id is known. Fetched devices
 * gather in mDataList, which is given to the adapter in initView and followed by
 * notifyDataSetChanged after each load. Ticks reported by the adapter keep mMoveDevice current,
 * and a successful add ends in a dialog that finishes the activity.
 */
package com.pritarel.smarthome.ui.home.activity.wp6013;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import butterknife.BindView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.trello.rxlifecycle3.android.ActivityEvent;
import com.pritarel.smarthome.R;
import com.pritarel.smarthome.api.ApiService;
import com.pritarel.smarthome.bean.GatewayManageEquipmentListBean;
import com.pritarel.smarthome.bean.QueryMGroupEquipmentListBean;
import com.pritarel.smarthome.bean.QueryMGroupListBean;
import com.pritarel.smarthome.commons.base.BaseActivity;
import com.pritarel.smarthome.commons.network.ApiClient;
import com.pritarel.smarthome.commons.network.DataResponse;
import com.pritarel.smarthome.commons.network.ResponseObserver;
import com.pritarel.smarthome.constant.Constant;
import com.pritarel.smarthome.core.util.RxSchedulers;
import com.pritarel.smarthome.ui.home.adapter.GatewayManageUnPairDeviceAdapter;
import com.pritarel.smarthome.view.dialog.ToastDialog;
import com.pritarel.smarthome.view.recyclerView.AutoLoadRecyclerView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 未配对设备
 */
public class GwUnPairDeviceActivity extends BaseActivity {

    @BindView(R.id.srl_gtw_manage_unpair_device)
    SmartRefreshLayout srlInfo;
    @BindView(R.id.alrcv_gtw_manage_unpair_device)
    AutoLoadRecyclerView rvInfo;

    /**
     * Created in initView; setListener registers the tick callback on it, so it must exist by
     * then.
     */
    private GatewayManageUnPairDeviceAdapter smartManageAdapter;

    // 当前页数
    private int mCurPage = 1;

    // 设备数据
    private List<GatewayManageEquipmentListBean> mDataList = new ArrayList<>();
    // 待移动的设备
    private List<GatewayManageEquipmentListBean> mMoveDevice = new ArrayList<>();

    /**
     * Both start empty; an empty mGroupId leaves refresh and load-more doing nothing, and
     * mGatewayMac is sent with every list query.
     */
    private String mGroupId = "", mGatewayMac = "";

    @Override
    public void initData(Bundle savedInstanceState) {
        Bundle bundle = getIntent().getExtras();
        // Without a group bean under "mGroupListBean" no first load happens and mGroupId stays
        // empty, so later gestures fetch nothing either.
        QueryMGroupListBean.MGroupListBean mGroupListBean = bundle.getParcelable("mGroupListBean");
        mGatewayMac = bundle.getString("btAddress");
        if (mGroupListBean != null) {
            mGroupId = mGroupListBean.getId();
            queryMGroupEquipmentList(mGroupId, mCurPage);
        }
    }

    @Override
    public void initView() {
        // Two columns per row.
        rvInfo.setLayoutManager(new GridLayoutManager(this, 2));
        smartManageAdapter = new GatewayManageUnPairDeviceAdapter(false);
        smartManageAdapter.setData(mDataList);
        rvInfo.setAdapter(smartManageAdapter);
    }

    @SuppressLint("CheckResult")
    @Override
    public void setListener() {
        rxClickById(R.id.tv_gtw_manage_unpair_device_done).D5(this::moveSelectedDevices);

        // 下拉刷新
        srlInfo.setOnRefreshListener(this::refreshEquipmentList);
        // 上拉加载
        srlInfo.setOnLoadMoreListener(this::loadMoreEquipmentList);

        smartManageAdapter.setOnItemListener(new GatewayManageUnPairDeviceAdapter.OnUnPairDeviceActionListener() {
            @Override
            public void onItemClick(View v, GatewayManageEquipmentListBean unpairDeviceInfo) {

            }

            @Override
            public void onItemCheckChanged(View v, boolean isAdd, GatewayManageEquipmentListBean unpairDeviceInfo) {
                // add appends even if the device is already present, and remove drops only the
                // first equal entry, so the list follows the order of the ticks.
                if (isAdd) {
                    mMoveDevice.add(unpairDeviceInfo);
                } else {
                    mMoveDevice.remove(unpairDeviceInfo);
                }
            }

            @Override
            public void onItemLongClick(View v, GatewayManageEquipmentListBean unpairDeviceInfo) {

            }
        });
    }

    @Override
    public void handleMessage(Message msg) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_gateway_manage_unpair_device;
    }

    @Override
    public int getTitleBarId() {
        return R.id.tb_gtw_manage_unpair_device;
    }

    @Override
    protected boolean statusBarDarkFont() {
        return false;
    }

    /**
     * 移动选中的设备到该组
     */
    private void moveSelectedDevices(Object o) throws Exception {
        // Joins the selected ids with "&": ids 5, 9 and 12 become "5&9&12"; the separator is added
        // only when another element follows, so there is no trailing "&".
        StringBuilder stringBuilder = new StringBuilder();
        for (Iterator<GatewayManageEquipmentListBean> iterator = mMoveDevice.iterator(); iterator.hasNext(); ) {
            GatewayManageEquipmentListBean equipmentListBean = iterator.next();
            stringBuilder.append(equipmentListBean.getId());
            if (iterator.hasNext()) {
                stringBuilder.append("&");
            }
        }

        String mGroupIdList = stringBuilder.toString();
        // With nothing ticked the joined string is empty, and addMGroupEquipment returns before
        // any request.
        addMGroupEquipment(mGroupId, mGroupIdList);
    }

    /**
     * 将设备添加到该组
     */
    private void addMGroupEquipment(String mGroupId, String mGroupIdList) {
        // Guards against an empty selection, so no server call is made for zero devices.
        if (TextUtils.isEmpty(mGroupIdList)) {
            return;
        }

        // bindUntilEvent(ActivityEvent.DESTROY) ties the request to the activity's life, so a
        // reply arriving after destruction is not handled here.
        ApiClient.createService(Constant.SERVER_URL, ApiService.class)
                .addMGroupEquipment(mGroupId, mGroupIdList)
                .r0(RxSchedulers.applySchedulers())
                .r0(bindUntilEvent(ActivityEvent.DESTROY))
                .b(new ResponseObserver<DataResponse>(GwUnPairDeviceActivity.this, true, getString(R.string.moving_room_device)) {
                    @Override
                    public void onSuccess(DataResponse data) {
                        // Only retCode 0 counts as success; any other code leaves the screen open
                        // with no dialog.
                        if (data.getRetCode() == 0) {
                            EventBus.getDefault().q(new String[]{"GatewaySmartManageFragment.REFRESH_GROUP_DATA"});
                            EventBus.getDefault().q(mMoveDevice);

                            // Shows a FINISH toast dialog whose callback closes the activity
                            // through finishOnDialog.
                            getUiDelegate().showToastDialog(
                                    getString(R.string.move_room_device_successfully),
                                    ToastDialog.Type.FINISH,
                                    v -> finishOnDialog(v));
                        }
                    }
                });
    }

    /**
     * The dialog argument only matches the callback shape; this just calls finish().
     */
    private void finishOnDialog(DialogInterface dialog) {
        finish();
    }

    /**
     * 刷新操作
     */
    private void refreshEquipmentList(RefreshLayout refreshLayout) {
        if (!TextUtils.isEmpty(mGroupId)) {
            // Resetting to 1 makes the list query clear mDataList before adding, so the grid is
            // rebuilt from the first page.
            mCurPage = 1;
            queryMGroupEquipmentList(mGroupId, mCurPage);
        }
    }

    /**
     * 加载更多的设备数据
     */
    private void loadMoreEquipmentList(RefreshLayout refreshLayout) {
        if (!TextUtils.isEmpty(mGroupId)) {
            // mCurPage advances before the request is sent: from 1 the query asks for page 2, and
            // mCurPage stays 2 whatever the reply.
            queryMGroupEquipmentList(mGroupId, ++mCurPage);
        }
    }

    /**
     * 获取群组设备列表
     */
    private void queryMGroupEquipmentList(String mGroupId, int page) {

        // The page number goes as a string, together with the group id and the gateway address.
        ApiClient.createService(Constant.SERVER_URL, ApiService.class)
                .queryMGroupEquipmentList(mGroupId, String.valueOf(page), mGatewayMac)
                .r0(RxSchedulers.applySchedulers())
                .r0(bindUntilEvent(ActivityEvent.DESTROY))
                .b(new ResponseObserver<DataResponse<QueryMGroupEquipmentListBean>>(GwUnPairDeviceActivity.this, false) {
                    @Override
                    public void onSuccess(DataResponse<QueryMGroupEquipmentListBean> data) {
                        if (data.getRetCode() == 0) {
                            // Page 1 replaces the list while later pages append: after pages 1 to
                            // 3 are loaded, a refresh clears them and shows page 1 only.
                            if (page == 1) {
                                mDataList.clear();
                            }

                            QueryMGroupEquipmentListBean result = data.getResult();
                            // A null result or an empty device list adds nothing, but the
                            // indicators below are still stopped.
                            if (result != null && !BaseActivity.isEmpty(result.getEquipmentList())) {
                                mDataList.addAll(result.getEquipmentList());
                            }

                            // Both are called whichever gesture started the load, so the active
                            // indicator stops either way.
                            srlInfo.finishLoadMore();
                            srlInfo.finishRefresh();
                            smartManageAdapter.notifyDataSetChanged();
                        }
                    }
                });
    }


}
