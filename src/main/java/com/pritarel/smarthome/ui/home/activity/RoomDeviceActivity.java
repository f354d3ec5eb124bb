/*
 * Shows the devices of one room in a two-column grid and keeps the list current by polling the
 * server. The room id, home id and room name come from the launching intent. A 10-second interval
 * timer, pull-to-refresh, an EventBus refresh event and a successful lamp command each reload page
 * 1, while load-more requests the next page. All of these go through queryEquipmentList, which
 * replaces or extends mDataList, notifies the adapter and advances the shared page counter
 * mCurPage. Tapping a device opens a screen chosen by its type, and the lamp buttons send on or
 * off commands.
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
import com.pritarel.smarthome.ui.home.adapter.RoomDeviceAdapter;
import com.pritarel.smarthome.util.rx.RxSchedulers;
import com.pritarel.smarthome.view.dialog.ToastDialog;
import com.pritarel.smarthome.view.recyclerView.AutoLoadRecyclerView;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class RoomDeviceActivity extends BaseActivity {

    @BindView(R.id.tb_room_device)
    TitleBar tbRoomDevice;
    @BindView(R.id.srl_room_device)
    SmartRefreshLayout srlRoomDevice;
    @BindView(R.id.rv_room_device)
    AutoLoadRecyclerView rvRoomDevice;
    private RoomDeviceAdapter mRoomDeviceAdapter;
    private String mHomeId;
    /**
     * Next page to request; reset to 1 before a full reload and advanced only when a page returns
     * devices.
     */
    private int mCurPage = 1;
    /**
     * List handed to the adapter; cleared on page-1 responses and appended to on later pages.
     */
    List<QueryEquipmentListBean.EquipmentListBean> mDataList = new ArrayList<>();
    private String mRoomId;
    private String mRoomName;
    /**
     * Kept so that restarting polling can dispose the earlier timer, leaving at most one running.
     */
    private Disposable mQueryEquipmentListDisposable;

    @Override
    protected boolean statusBarDarkFont() {
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_room_device;
    }

    @Override
    public int getTitleBarId() {
        return R.id.tb_room_device;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        Bundle bundle = getIntent().getExtras();
        mRoomId = bundle.getString("roomId");
        mRoomName = bundle.getString("roomName");
        mHomeId = bundle.getString("homeId");
        tbRoomDevice.setTitle(mRoomName);

        // Starts polling at once (delay 0) and then every 10 seconds, e.g. ticks at 0s, 10s and
        // 20s, each reloading page 1.
        intervalGetRealTimeData(0, 10, TimeUnit.SECONDS);
    }

    /**
     * Interval tick handler; the tick count is ignored, and each tick drops paging progress by
     * reloading from page 1.
     */
    private void refreshEquipmentList(Long aLong) throws Exception {
        mCurPage = 1;
        queryEquipmentList(mRoomId, mCurPage);
    }

    @Override
    public void initView() {
        GridLayoutManager layoutManager = new GridLayoutManager(this, 2);
        rvRoomDevice.setLayoutManager(layoutManager);
        mRoomDeviceAdapter = new RoomDeviceAdapter();
        rvRoomDevice.setAdapter(mRoomDeviceAdapter);
        mRoomDeviceAdapter.setData(mDataList);
    }

    public void intervalGetRealTimeData(long initialDelay, long period, TimeUnit unit) {
        // Disposing any previous subscription before creating a new one keeps two timers from
        // sending duplicate queries.
        if (mQueryEquipmentListDisposable != null) {
            mQueryEquipmentListDisposable.dispose();
            mQueryEquipmentListDisposable = null;
        }

        // bindUntilEvent(DESTROY) ends the subscription when the activity is destroyed, so the
        // timer stops with it.
        mQueryEquipmentListDisposable = Observable.interval(initialDelay, period, unit)
                .compose(RxSchedulers.applySchedulers())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(this::refreshEquipmentList);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the registration done in setListener, so the bus drops its reference to this
        // activity.
        org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
    }

    @Override
    public void handleMessage(Message message) {

    }

    @Subscribe
    public void onEventMainThread(String[] params) {
        // The first element of the array names the event; any other key is ignored.
        switch (params[0]) {
            case "HomepageFragment.REFRESH_HOMEPAGE_DATA":
                // Without a room id there is nothing to query, so the event is dropped.
                if (!TextUtils.isEmpty(mRoomId)) {
                    mCurPage = 1;
                    queryEquipmentList(mRoomId, mCurPage);
                }
                break;
        }
    }

    @Override
    public void setListener() {
        org.greenrobot.eventbus.EventBus.getDefault().register(this);
        srlRoomDevice.setOnRefreshListener(this::onRefresh);
        srlRoomDevice.setOnLoadMoreListener(this::onLoadMore);

        mRoomDeviceAdapter.setOnItemClickListener(new RoomDeviceAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position, QueryEquipmentListBean.EquipmentListBean equipmentListBean) {
                // The target screen is chosen from the device type through Constant; the bundle
                // then copies the device's fields for that screen.
                Class cls = Constant.getDeviceActivityClass(equipmentListBean.getType());
                Bundle bundle = new Bundle();
                bundle.putString("deviceId", equipmentListBean.getId());
                bundle.putString("homeId", mHomeId);
                bundle.putString("deviceTypeName", equipmentListBean.getTypeName());
                bundle.putString("deviceTypeId", equipmentListBean.getTypeId());
                bundle.putString("roomName", equipmentListBean.getRoomName());
                bundle.putString("btName", equipmentListBean.getName());
                bundle.putString("btType", equipmentListBean.getType());
                bundle.putString("btAddress", equipmentListBean.getMac());
                bundle.putString("status", equipmentListBean.getStatus());
                // The gateway MAC is passed only when a status is set and it is not "3": status
                // "2" includes it, while status "3" or an empty status leaves it out.
                if (!TextUtils.isEmpty(equipmentListBean.getStatus()) && !"3".equals(equipmentListBean.getStatus())) {
                    bundle.putString("gateWayMac", equipmentListBean.getGatewayMac());
                }
                bundle.putString("temperature", equipmentListBean.getTemperature());
                bundle.putString("humidity", equipmentListBean.getHumidity());
                bundle.putString("battery", equipmentListBean.getBattery());
                bundle.putString("level", equipmentListBean.getLevel());
                bundle.putString("type", equipmentListBean.getType());
                startActivity(cls, bundle);
            }

            @Override
            public void onLightOffClick(View view, int position, QueryEquipmentListBean.EquipmentListBean child) {
                // Status "1" is treated as an off device, so the command is refused with the
                // device_is_off toast instead of being sent.
                if ("1".equals(child.getStatus())) {
                    getUiDelegate().showToast(getString(R.string.device_is_off), ToastDialog.Type.ERROR);
                    return;
                }

                // The off button sends status "1" for the device's MAC address.
                lampEquipment("1", child.getMac());
            }

            @Override
            public void onLightOnClick(View view, int position, QueryEquipmentListBean.EquipmentListBean child) {
                // Clicks whose position lies outside the current list are ignored; e.g. with 4
                // items, any position below 0 or above 3 returns.
                if (position < 0 || position > mDataList.size() - 1) {
                    return;
                }

                if ("1".equals(child.getStatus())) {
                    getUiDelegate().showToast(getString(R.string.device_is_off), ToastDialog.Type.ERROR);
                    return;
                }

                // The on button sends status "0", and lampEquipment maps that value back to the
                // matching success toast.
                lampEquipment("0", child.getMac());
            }
        });
    }

    private void onRefresh(RefreshLayout refreshLayout) {
        if (!TextUtils.isEmpty(mRoomId)) {
            mCurPage = 1;
            queryEquipmentList(mRoomId, mCurPage);
        }
    }

    private void onLoadMore(RefreshLayout refreshLayout) {
        if (!TextUtils.isEmpty(mRoomId)) {
            // Load-more reuses mCurPage, which already points past the last page that returned
            // devices.
            queryEquipmentList(mRoomId, mCurPage);
        }
    }

    private void lampEquipment(String status, String mac) {
        if (TextUtils.isEmpty(mac))
            return;

        ApiClient.createService(Constant.SERVER_URL, ApiService.class).lampEquipment(status, mac)
                .compose(RxSchedulers.applySchedulers()).compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new ResponseObserver<DataResponse<DataResponse>>(this, false) {

                    @Override
                    public void onSuccess(DataResponse<DataResponse> baseResponse) {
                        // Only a zero return code counts as success. Page 1 is then reloaded so
                        // the grid shows the new state, and the toast wording depends on whether
                        // "0" (on) or "1" (off) was sent.
                        if (baseResponse.getRetCode() == 0) {
                            mCurPage = 1;
                            queryEquipmentList(mRoomId, mCurPage);
                            if ("0".equals(status)) {
                                getUiDelegate().showToast(getString(R.string.turn_on_back_light), ToastDialog.Type.FINISH);
                            } else {
                                getUiDelegate().showToast(getString(R.string.turn_off_back_light), ToastDialog.Type.FINISH);
                            }
                        }
                    }
                });
    }

    private void queryEquipmentList(String roomId, int page) {
        Map<String, Object> map = new HashMap<>(2);
        map.put("roomId", roomId);
        map.put("page", page);
        ApiClient.createService(Constant.SERVER_URL, ApiService.class).queryEquipmentList(map)
                .compose(RxSchedulers.applySchedulers()).compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new ResponseObserver<DataResponse<QueryEquipmentListBean>>(this, false) {

                    @Override
                    public void onSuccess(DataResponse<QueryEquipmentListBean> baseResponse) {
                        if (baseResponse.getRetCode() == 0) {
                            // Page 1 replaces the list; later pages append to it.
                            if (page == 1) {
                                mDataList.clear();
                            }
                            // mCurPage advances only when the page held devices: loading page 1
                            // with items sets it to 2, while an empty page leaves it unchanged, so
                            // the next load-more asks for the same page again.
                            if (!isEmpty(baseResponse.getResult().getEquipmentList())) {
                                mCurPage++;
                                mDataList.addAll(baseResponse.getResult().getEquipmentList());
                            }
                            mRoomDeviceAdapter.notifyDataSetChanged();
                            // Both the refresh indicator and the load-more indicator are closed
                            // here, whichever gesture started the query.
                            srlRoomDevice.finishRefresh(true);
                            srlRoomDevice.finishLoadMore(true);
                        }
                    }
                });
    }
}
