/*
 * Shows the devices of one home in a two-column grid and lets the user open a device screen or
 * switch a device's light. initData reads the home id and name from the launching intent, then
 * starts a poll that fires at once and every 10 seconds. Each tick, each pull-to-refresh and each
 * load-more ends in queryHomeDevice, which shares mCurPage and mDataList with them. The adapter
 * renders mDataList and reports item and light-button clicks back through setListener, and light
 * clicks end in lampEquipment. Every network and timer subscription is bound to the activity's
 * DESTROY event.
 */
package com.pritarel.smarthome.ui.home.activity;

import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import butterknife.BindView;

import com.hjq.bar.TitleBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.trello.rxlifecycle3.android.ActivityEvent;
import com.pritarel.smarthome.R;
import com.pritarel.smarthome.api.ApiService;
import com.pritarel.smarthome.bean.QueryEquipmentListBean;
import com.pritarel.smarthome.commons.base.BaseActivity;
import com.pritarel.smarthome.commons.network.ApiClient;
import com.pritarel.smarthome.commons.network.DataResponse;
import com.pritarel.smarthome.commons.network.ResponseObserver;
import com.pritarel.smarthome.constant.Constant;
import com.pritarel.smarthome.lib.util.RxSchedulers;
import com.pritarel.smarthome.ui.home.adapter.HomepageDeviceAdapter;
import com.pritarel.smarthome.view.dialog.ToastDialog;
import com.pritarel.smarthome.view.recyclerView.AutoLoadRecyclerView;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class HomeDeviceActivity extends BaseActivity {

    @BindView(R.id.tb_home_device)
    TitleBar tbHomeDevice;
    @BindView(R.id.srl_home_device)
    SmartRefreshLayout srlHomeDevice;
    @BindView(R.id.rv_home_device)
    AutoLoadRecyclerView rvHomeDevice;

    private HomepageDeviceAdapter mHomepageDeviceAdapter;

    private String mHomeId;
    private String mHomeName;

    /**
     * Next page for load-more to request. Callers reset it to 1 before reloading, and each
     * non-empty reply advances it by one, so after page 1 returns devices it holds 2.
     */
    private int mCurPage = 1;
    /**
     * List passed to the adapter in initData; queryHomeDevice clears and appends to this same
     * instance before calling notifyDataSetChanged.
     */
    private List<QueryEquipmentListBean.EquipmentListBean> mDataList = new ArrayList<>();
    /**
     * Handle of the polling subscription, kept so intervalGetRealTimeData can cancel an earlier
     * poll before starting another.
     */
    private Disposable mQueryEquipmentListDisposable; //间隔获取设备列表数据

    /**
     * Called on every timer tick, and the tick count is ignored. It always reloads page 1, so the
     * reply replaces the list with page 1 and drops any pages that load-more appended. The throws
     * clause lets it serve as an RxJava Consumer.
     */
    private void pollDeviceList(Long passedTimes) throws Exception {
        mCurPage = 1;
        queryHomeDevice(mHomeId, 1);
    }

    /**
     * 刷新数据
     *
     * @param refreshLayout
     */
    private void refreshDeviceList(RefreshLayout refreshLayout) {
        mCurPage = 1;
        queryHomeDevice(mHomeId, mCurPage);
    }

    /**
     * 加载更多数据
     *
     * @param refreshLayout
     */
    private void loadMoreDeviceList(RefreshLayout refreshLayout) {
        // Uses mCurPage without changing it; only a non-empty reply in queryHomeDevice advances
        // it.
        queryHomeDevice(mHomeId, mCurPage);

    }

    /**
     * 控制灯
     *
     * @param status 是否开灯
     */
    private void lampEquipment(String status, String btMac) {
        // A blank MAC gives no device to address, so no request is sent and no toast appears.
        if(TextUtils.isEmpty(btMac)){
            return;
        }
        ApiClient.create(Constant.SERVER_URL, ApiService.class).lampEquipment(status, btMac)
                .compose(RxSchedulers.applySchedulers())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new ResponseObserver<DataResponse<DataResponse>>(this, false) {
                    @Override
                    public void onSuccess(DataResponse<DataResponse> response) {
                        // Nothing is shown for a non-zero retCode. Status "0" is what
                        // onLightOnClick sends and picks the turn_on_back_light message; any other
                        // status, such as the "1" from onLightOffClick, picks turn_off_back_light.
                        if(0 == response.getRetCode()){
                            if("0".equals(status)){
                                getUiDelegate().showToast(getString(R.string.turn_on_back_light), ToastDialog.Type.FINISH);
                            }else{
                                getUiDelegate().showToast(getString(R.string.turn_off_back_light), ToastDialog.Type.FINISH);
                            }
                        }
                    }
                });
    }

    /**
     * 查询家庭设备列表
     */
    private void queryHomeDevice(String homeId, final int page) {
        // homeId and page are the only two request fields, and the map is sized for them.
        Map<String, Object> params = new HashMap<>(2);
        params.put("homeId", homeId);
        params.put("page", page);
        ApiClient.create(Constant.SERVER_URL, ApiService.class).queryEquipmentList(params)
                .compose(RxSchedulers.applySchedulers())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new ResponseObserver<DataResponse<QueryEquipmentListBean>>(this, false) {
                    @Override
                    public void onSuccess(DataResponse<QueryEquipmentListBean> response) {
                        // All handling waits for retCode 0; on any other code the refresh and
                        // load-more indicators are not finished here.
                        if (0 == response.getRetCode()) {
                            srlHomeDevice.finishRefresh();
                            srlHomeDevice.finishLoadMore();
                            // A page-1 reply replaces the list instead of appending, which is how
                            // both pull-to-refresh and the 10-second poll resync it.
                            if(page == 1){
                                mDataList.clear();
                            }
                            List<QueryEquipmentListBean.EquipmentListBean> equipmentList = response.getResult().getEquipmentList();
                            // An empty page leaves mCurPage unchanged. For example, if page 3
                            // comes back empty, the next load-more asks for page 3 again.
                            if(!isEmpty(equipmentList)){
                                mCurPage ++;
                                mDataList.addAll(equipmentList);
                            }
                            mHomepageDeviceAdapter.notifyDataSetChanged();
                        }
                    }
                });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_home_device;
    }

    @Override
    public int getTitleBarId() {
        return R.id.tb_home_device;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData(Bundle extras) {
        Bundle arguments = getIntent().getExtras();
        // Requires extras holding homeId and homeName; getExtras() returns null when the intent
        // carries none, and this line would then throw.
        mHomeId = arguments.getString("homeId");
        mHomeName = arguments.getString("homeName");
        tbHomeDevice.setTitle(mHomeName);

        //开始间隔获取设备列表数据
        intervalGetRealTimeData(0, 10, TimeUnit.SECONDS);

        //RecyclerView
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
        // The poll started just above fires with zero delay and then every 10 seconds, and it is
        // the only initial load of the grid.
        rvHomeDevice.setLayoutManager(gridLayoutManager);
        mHomepageDeviceAdapter = new HomepageDeviceAdapter();
        rvHomeDevice.setAdapter(mHomepageDeviceAdapter);
        // The adapter gets the same list instance that queryHomeDevice later clears and fills.
        mHomepageDeviceAdapter.setData(mDataList);
    }

    /**
     * Restarts the poll. Any earlier subscription is disposed first, so only one timer drives
     * queries, and the new one also stops at DESTROY.
     */
    public void intervalGetRealTimeData(long initialDelay, long period, TimeUnit timeUnit) {
        if (mQueryEquipmentListDisposable != null) {
            mQueryEquipmentListDisposable.dispose();
            mQueryEquipmentListDisposable = null;
        }
        mQueryEquipmentListDisposable = Observable.interval(initialDelay, period, timeUnit)
                .compose(RxSchedulers.applySchedulers())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(passedTimes -> pollDeviceList(passedTimes));
    }


    @Override
    public void setListener() {
        srlHomeDevice.setOnRefreshListener(refreshLayout -> refreshDeviceList(refreshLayout));
        srlHomeDevice.setOnLoadMoreListener(refreshLayout -> loadMoreDeviceList(refreshLayout));
        mHomepageDeviceAdapter.setOnItemClickListener(new HomepageDeviceAdapter.OnDeviceItemClickListener() {
            @Override
            public void onItemClick(View view, int position, QueryEquipmentListBean.EquipmentListBean equipmentListBean) {
                // The device type decides which activity opens. Every row field the device screen
                // needs is copied into string extras, with the MAC under btAddress.
                Class deviceActivityClass = Constant.getDeviceActivityClass(equipmentListBean.getType());

                Bundle arguments = new Bundle();
                arguments.putString("deviceId", equipmentListBean.getId());
                arguments.putString("deviceTypeName", equipmentListBean.getTypeName());
                arguments.putString("deviceTypeId", equipmentListBean.getTypeId());
                arguments.putString("roomName", equipmentListBean.getRoomName());
                arguments.putString("btName", equipmentListBean.getName());
                arguments.putString("btType", equipmentListBean.getType());
                arguments.putString("btAddress", equipmentListBean.getMac());
                arguments.putString("gateWayMac", equipmentListBean.getGatewayMac());
                arguments.putString("temperature", equipmentListBean.getTemperature());
                arguments.putString("humidity", equipmentListBean.getHumidity());
                startActivity(deviceActivityClass, arguments);
            }

            @Override
            public void onLightOnClick(View view, int position, QueryEquipmentListBean.EquipmentListBean equipmentListBean) {
                // Only positions inside mDataList (0 to size minus 1) are handled; clicks at any
                // other position do nothing.
                if(position >= 0 && position <= mDataList.size() - 1){
                    String status = equipmentListBean.getStatus();
                    // A status of "1" shows the device_is_off error and sends no command.
                    // Otherwise "0" is sent, which lampEquipment reports with the turn-on message.
                    if("1".equals(status)){
                        getUiDelegate().showToast(getString(R.string.device_is_off), ToastDialog.Type.ERROR);
                    }else{
                        lampEquipment("0", equipmentListBean.getMac());
                    }
                }
            }

            @Override
            public void onLightOffClick(View view, int position, QueryEquipmentListBean.EquipmentListBean equipmentListBean) {
                String status = equipmentListBean.getStatus();
                // Same status check as the light-on handler, but it sends "1". Unlike that
                // handler, the position is not checked against mDataList.
                if("1".equals(status)){
                    getUiDelegate().showToast(getString(R.string.device_is_off), ToastDialog.Type.ERROR);
                }else {
                    lampEquipment("1", equipmentListBean.getMac());
                }
            }
        });
    }

    @Override
    public void handleMessage(Message message) {

    }

    @Override
    protected boolean statusBarDarkFont() {
        return false;
    }
}
