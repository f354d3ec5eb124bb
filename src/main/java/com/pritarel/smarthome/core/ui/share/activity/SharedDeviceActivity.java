/*
 * Lists the devices of a shared room in a two-column grid, loads them page by page from the server
 * and switches lights from the grid. initData reads the room name and home id and starts a polling
 * timer, initView binds the adapter to mDataList, and setListener wires EventBus, pull-to-refresh,
 * load-more and item clicks. setListener uses the adapter that initView creates, so initView has
 * to run first. Every reload ends in queryEquipmentList, whose success handler is the only place
 * that clears or fills mDataList and advances mCurPage. The timer and the EventBus registration
 * are released in onDestroy.
 */
package com.pritarel.smarthome.core.ui.share.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.trello.rxlifecycle3.android.ActivityEvent;
import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.bean.QueryEquipmentListBean;
import com.pritarel.smarthome.core.commons.base.BaseActivity;
import com.pritarel.smarthome.core.commons.network.DataResponse;
import com.pritarel.smarthome.core.commons.network.NetworkObserver;
import com.pritarel.smarthome.core.commons.network.RetrofitClient;
import com.pritarel.smarthome.core.commons.utils.RxSchedulers;
import com.pritarel.smarthome.core.constant.Constant;
import com.pritarel.smarthome.core.databinding.ActivitySharedDeviceBinding;
import com.pritarel.smarthome.core.ui.home.adapter.RoomDeviceAdapter;
import com.pritarel.smarthome.core.view.dialog.ToastDialog;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Shows a room's shared devices in a two-column grid. The list reloads every 10 seconds while no
 * later page is loaded, on pull-to-refresh, on load-more and on an EventBus broadcast. mCurPage is
 * the next page to request: every refresh path resets it to 1 before querying, and it only
 * advances when a page returns devices.
 */
@SuppressLint("NonConstantResourceId")
public class SharedDeviceActivity extends BaseActivity<ActivitySharedDeviceBinding> {


    // 当前页数
    private int mCurPage = 1;
    // 获取设备的定时器
    private Disposable mQueryEquipmentListDisposable;
    // 房间名称
    private String mRoomName;
    // 家庭id
    private String mHomeId;
    // 设备集合
    private final List<QueryEquipmentListBean.EquipmentListBean> mDataList = new ArrayList<>();
    /**
     * Created in initView over mDataList; queryEquipmentList changes that list and then calls
     * notifyDataSetChanged on this adapter.
     */
    private RoomDeviceAdapter mRoomDeviceAdapter;


    @Override
    public ActivitySharedDeviceBinding createViewBinding() {
        return ActivitySharedDeviceBinding.inflate(getLayoutInflater());
    }

    /**
     * This title bar receives the room name in initData.
     */
    @Override
    public int getTitleBarId() {
        return R.id.tb_shared_device;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        if (savedInstanceState == null) {
            // On first launch both values come from the intent extras; after recreation they come
            // from the keys written in onSaveInstanceState.
            Bundle bundle = getIntent().getExtras();
            mRoomName = bundle.getString("roomName");
            mHomeId = bundle.getString("homeId");
        } else {
            mRoomName = savedInstanceState.getString("roomName");
            mHomeId = savedInstanceState.getString("homeId");
        }
        binding.tbSharedDevice.setTitle(mRoomName);

        // A delay of 0 makes the first tick fire at once, so page 1 loads as soon as the screen
        // opens, then again at 10, 20, 30 seconds and so on.
        intervalGetRealTimeData(0, 10, TimeUnit.SECONDS);
    }

    @Override
    public void initView() {
        GridLayoutManager layoutManager = new GridLayoutManager(this, 2);
        binding.rvSharedDevice.setLayoutManager(layoutManager);
        mRoomDeviceAdapter = new RoomDeviceAdapter();
        binding.rvSharedDevice.setAdapter(mRoomDeviceAdapter);
        // Hands the adapter mDataList, the list that queryEquipmentList clears and refills before
        // it calls notifyDataSetChanged.
        mRoomDeviceAdapter.setData(mDataList);
    }

    /**
     * 间隔获取实时数据
     */
    public void intervalGetRealTimeData(long delay, long period, TimeUnit unit) {
        // Disposing any earlier timer first keeps only one poll running, so calling this again
        // restarts the schedule instead of doubling the requests.
        if (mQueryEquipmentListDisposable != null) {
            mQueryEquipmentListDisposable.dispose();
            mQueryEquipmentListDisposable = null;
        }

        // bindUntilEvent ends the interval when the activity is destroyed, so ticks stop along
        // with the screen.
        mQueryEquipmentListDisposable = Observable.interval(delay, period, unit)
                .compose(RxSchedulers.applyIoMainObservable())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(aLong -> {
                    // Each tick reloads from page 1, which clears the list, but ticks are skipped
                    // once load-more has added later pages, so those pages stay.
                    if (mCurPage > 2) {
                        // mCurPage is 2 right after page 1 returned devices, so polling goes on;
                        // it reaches 3 only once a load-more page has also returned devices.
                        return;
                    }
                    mCurPage = 1;
                    queryEquipmentList(mCurPage);
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        stopDisposable(mQueryEquipmentListDisposable);
        // Balances the register call in setListener so EventBus stops delivering events to this
        // instance.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onEventMainThread(String[] tag) {
        // Only the first element of the array is checked; this tag reloads from page 1, the same
        // way pull-to-refresh does.
        if ("HomepageFragment.REFRESH_HOMEPAGE_DATA".equals(tag[0])) {
            mCurPage = 1;
            queryEquipmentList(mCurPage);
        }
    }

    @Override
    protected boolean statusBarDarkFont() {
        return false;
    }

    @Override
    protected void onSaveInstanceState(@androidx.annotation.NonNull Bundle outState) {
        // Writes the two keys that initData reads back when the activity is recreated.
        outState.putString("roomName", mRoomName);
        outState.putString("homeId", mHomeId);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void setListener() {
        EventBus.getDefault().register(this);
        binding.srlSharedDevice.setOnRefreshListener(refreshLayout -> {
            // Resetting to 1 makes the result replace the list instead of appending to it.
            mCurPage = 1;
            queryEquipmentList(mCurPage);
        });

        // Load-more asks for mCurPage, which already points past the last page that returned
        // devices; if that page comes back empty, mCurPage stays put and the next load-more asks
        // for the same page again.
        binding.srlSharedDevice.setOnLoadMoreListener((refreshLayout) -> queryEquipmentList(mCurPage));

        mRoomDeviceAdapter.setOnItemClickListener(new RoomDeviceAdapter.RoomDeviceClickListener() {

            /**
             * 打开灯
             */
            @Override
            public void onLightOn(View view, int position, QueryEquipmentListBean.EquipmentListBean result) {
                // Clicks whose position lies outside 0 to size-1 of mDataList are ignored.
                if (position >= 0 && position <= mDataList.size() - 1) {
                    // 1：离线
                    if ("1".equals(result.getStatus())) {
                        getUiDelegate().showToastDialog(getString(R.string.device_is_off), ToastDialog.Type.ERROR);
                        return;
                    }

                    // Status "0" is sent to switch the light on; lampEquipment chooses the toast
                    // from the same value.
                    lampEquipment("0", result.getMac());
                }
            }

            /**
             * 关闭灯
             */
            @Override
            public void onLightOff(View view, int position, QueryEquipmentListBean.EquipmentListBean result) {
                if ("1".equals(result.getStatus())) {
                    getUiDelegate().showToastDialog(getString(R.string.device_is_off), ToastDialog.Type.ERROR);
                    return;
                }

                // Status "1" is sent to switch the light off.
                lampEquipment("1", result.getMac());
            }

            /**
             * 点击item
             */
            @Override
            public void onItemClick(View view, int position, QueryEquipmentListBean.EquipmentListBean result) {
                // The target screen is chosen from the device type, and the device's fields are
                // copied into the bundle for it.
                Class activityClass = Constant.getDeviceActivityClass(result.getType());
                Bundle bundle = new Bundle();
                bundle.putString("deviceId", result.getId());
                bundle.putString("homeId", mHomeId);
                bundle.putString("deviceTypeName", result.getTypeName());
                bundle.putString("deviceTypeId", result.getTypeId());
                bundle.putString("roomName", result.getRoomName());
                bundle.putString("btName", result.getName());
                bundle.putString("btType", result.getType());
                bundle.putString("btAddress", result.getMac());
                bundle.putString("deviceMac", result.getMac());
                bundle.putString("status", result.getStatus());
                // The gateway MAC is added only when the status is non-empty and not "3";
                // otherwise the key is left out of the bundle.
                if (!TextUtils.isEmpty(result.getStatus()) && !"3".equals(result.getStatus())) {
                    bundle.putString("gateWayMac", result.getGatewayMac());
                }
                bundle.putString("temperature", result.getTemperature());
                bundle.putString("humidity", result.getHumidity());
                bundle.putString("battery", result.getBattery());
                bundle.putString("level", result.getLevel());
                bundle.putString("type", result.getType());
                // 分享设备ID
                bundle.putString("sharedId", result.getSharedId());
                startActivity(activityClass, bundle);
            }
        });
    }

    /**
     * 控制灯光
     */
    private void lampEquipment(String lightStatus, String mac) {
        // A null or empty MAC sends no request.
        if (TextUtils.isEmpty(mac)) {
            return;
        }

        RetrofitClient.getApiService()
                .lampEquipment(lightStatus,mac,getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new NetworkObserver<DataResponse<DataResponse>>(this, false) {
                    @Override
                    public void onSuccess(DataResponse<DataResponse> response) {
                        // After a successful switch the list is reloaded from page 1 so the grid
                        // shows the new state, then a toast names the action that was taken.
                        if (response.getRetCode() == 0) {
                            mCurPage = 1;
                            queryEquipmentList(mCurPage);
                            if ("0".equals(lightStatus)) {
                                getUiDelegate().showToastDialog(getString(R.string.turn_on_back_light), ToastDialog.Type.FINISH);
                            } else {
                                getUiDelegate().showToastDialog(getString(R.string.turn_off_back_light), ToastDialog.Type.FINISH);
                            }
                        }
                    }
                });
    }


    /**
     * 分页获取设备
     *
     * @param page 页码
     */
    private void queryEquipmentList(int page) {
        // Capacity 1 fits the single page parameter.
        Map<String, Object> params = new HashMap<>(1);
        params.put("page", page);

        RetrofitClient.getApiService()
                .queryEquipmentList(params, getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new NetworkObserver<DataResponse<QueryEquipmentListBean>>(this, false) {
                    @Override
                    public void onSuccess(DataResponse<QueryEquipmentListBean> response) {
                        if (response.getRetCode() == 0) {
                            // Page 1 replaces the list and any other page appends to it.
                            if (page == 1) {
                                mDataList.clear();
                            }
                            if (!isEmpty(response.getResult().getEquipmentList())) {
                                // The page counter moves only when devices came back: page 1 with
                                // devices sets mCurPage to 2, while an empty page 1 leaves it at 1
                                // with an empty list.
                                mCurPage++;
                                mDataList.addAll(response.getResult().getEquipmentList());
                            }

                            mRoomDeviceAdapter.notifyDataSetChanged();
                            // Both indicators are finished whichever one started the request.
                            binding.srlSharedDevice.finishRefresh(true);
                            binding.srlSharedDevice.finishLoadMore(true);
                        }
                    }

                    @Override
                    public void onBusinessError(int retCode, String errorMessage) {
                        super.onBusinessError(retCode, errorMessage);
                        // On a business error the indicators stop without the success flag and the
                        // list stays as it was.
                        binding.srlSharedDevice.finishRefresh();
                        binding.srlSharedDevice.finishLoadMore();
                    }
                });
    }
}
