/*
 * Shows the devices of one home in a two-column grid and lets the user switch a device's light or
 * open its detail screen. The home id and name arrive in the launching intent's extras. A
 * repeating timer, pull-to-refresh and load-more all call queryHomeDevice. That method fills the
 * shared mDataList and the shared page counter mCurPage. The timer reads mCurPage to decide
 * whether a tick reloads page 1 or is skipped, so the counter links polling and paging. Light
 * switches go through lampEquipment, which sends the new status and the device MAC and reports
 * success with a toast.
 */
package com.pritarel.smarthome.core.ui.home.activity;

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
import com.pritarel.smarthome.core.databinding.ActivityHomeDeviceBinding;
import com.pritarel.smarthome.core.ui.home.adapter.HomepageDeviceAdapter;
import com.pritarel.smarthome.core.view.dialog.ToastDialog;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class HomeDeviceActivity extends BaseActivity<ActivityHomeDeviceBinding> {

    /**
     * Both are read from the intent extras in initData; mHomeId goes into every list query and
     * mHomeName becomes the toolbar title.
     */
    private String mHomeId, mHomeName;

    // 当前页数
    private int mCurPage = 1;

    /**
     * Rows shown in the grid; the same list object is given to the adapter once, and
     * queryHomeDevice clears it for page 1, appends later pages, then notifies the adapter.
     */
    private final List<QueryEquipmentListBean.EquipmentListBean> mDataList = new ArrayList<>();

    // 实时获取数据
    private Disposable mQueryEquipmentListDisposable;

    private HomepageDeviceAdapter mHomepageDeviceAdapter;

    @Override
    public ActivityHomeDeviceBinding createViewBinding() {
        return ActivityHomeDeviceBinding.inflate(getLayoutInflater());
    }

    @Override
    public int getTitleBarId() {
        return R.id.tb_home_device;
    }

    @Override
    public void initData(Bundle bundle) {
        Bundle extras = getIntent().getExtras();
        mHomeId = extras.getString("homeId");
        mHomeName = extras.getString("homeName");
        binding.tbHomeDevice.setTitle(mHomeName);

        // Polling starts here with zero initial delay, so the first page-1 load comes from the
        // timer rather than a separate call, and it repeats every 10 seconds.
        intervalGetRealTimeData(0, 10, TimeUnit.SECONDS);

        GridLayoutManager layoutManager = new GridLayoutManager(this, 2);
        binding.rvHomeDevice.setLayoutManager(layoutManager);

        mHomepageDeviceAdapter = new HomepageDeviceAdapter();
        binding.rvHomeDevice.setAdapter(mHomepageDeviceAdapter);
        mHomepageDeviceAdapter.setData(mDataList);
    }

    @Override
    public void initView() {
    }

    /**
     * 定时实时获取数据
     */
    public void intervalGetRealTimeData(long initialDelay, long delay, TimeUnit unit) {
        // Disposing any earlier subscription first means a second call replaces the timer instead
        // of running two timers side by side.
        if (mQueryEquipmentListDisposable != null) {
            mQueryEquipmentListDisposable.dispose();
            mQueryEquipmentListDisposable = null;
        }

        // The tick stream is bound to the DESTROY event and also disposed in onDestroy, so polling
        // stops with the activity.
        mQueryEquipmentListDisposable = Observable.interval(initialDelay, delay, unit)
                .compose(RxSchedulers.applyIoMainObservable())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(aLong -> {
                    // Every tick goes back to page 1 and rebuilds the list from the first page, but
                    // ticks are skipped once load-more has added later pages, so those pages stay.
                    if (mCurPage > 2) {
                        return;
                    }
                    mCurPage = 1;
                    queryHomeDevice(mHomeId, mCurPage);
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        stopDisposable(mQueryEquipmentListDisposable);
    }

    @Override
    public void setListener() {
        // Resetting to page 1 makes the response clear mDataList, so a refresh replaces the list
        // instead of appending to it.
        binding.srlHomeDevice.setOnRefreshListener(refreshLayout -> {
            mCurPage = 1;
            queryHomeDevice(mHomeId, mCurPage);
        });

        // Load-more asks for mCurPage as it stands: after page 1 returned items it is 2, so this
        // fetches page 2; an empty page leaves mCurPage unchanged, so the next load-more asks for
        // the same page again.
        binding.srlHomeDevice.setOnLoadMoreListener(refreshLayout -> queryHomeDevice(mHomeId, mCurPage));

        mHomepageDeviceAdapter.setOnItemClickListener(new HomepageDeviceAdapter.DeviceItemClickListener() {
            @Override
            public void onLightOn(View view, int position, QueryEquipmentListBean.EquipmentListBean bean) {
                // The position must index an existing row of mDataList before the bean is used.
                if (position < 0 || position > mDataList.size() - 1)
                    return;
                // A status of "1" is handled as a device that is off, so only an error toast is
                // shown and no request is sent.
                if ("1".equals(bean.getStatus())) {
                    getUiDelegate().showToastDialog(getString(R.string.device_is_off), ToastDialog.Type.ERROR);
                    return;
                }

                // "0" is sent to turn the light on and onLightOff sends "1"; lampEquipment uses
                // the same string to pick its success toast.
                lampEquipment("0", bean.getMac());
            }

            @Override
            public void onLightOff(View view, int position, QueryEquipmentListBean.EquipmentListBean bean) {
                if ("1".equals(bean.getStatus())) {
                    getUiDelegate().showToastDialog(getString(R.string.device_is_off), ToastDialog.Type.ERROR);
                    return;
                }

                lampEquipment("1", bean.getMac());
            }

            @Override
            public void onItemClick(View view, int position, QueryEquipmentListBean.EquipmentListBean bean) {
                // The target activity is chosen from the device type, and the bundle carries the
                // row's fields; the MAC is stored under both btAddress and deviceMac.
                Class<?> cls = Constant.getActivityClass(bean.getType());
                Bundle mBundle = new Bundle();
                mBundle.putString("deviceId", bean.getId());
                mBundle.putString("deviceTypeName", bean.getTypeName());
                mBundle.putString("deviceTypeId", bean.getTypeId());
                mBundle.putString("roomName", bean.getRoomName());
                mBundle.putString("btName", bean.getName());
                mBundle.putString("btType", bean.getType());
                mBundle.putString("btAddress", bean.getMac());
                mBundle.putString("deviceMac", bean.getMac());
                mBundle.putString("gateWayMac", bean.getGatewayMac());
                mBundle.putString("temperature", bean.getTemperature());
                mBundle.putString("humidity", bean.getHumidity());
                startActivity(cls, mBundle);
            }
        });
    }

    @Override
    protected boolean statusBarDarkFont() {
        return false;
    }

    private void queryHomeDevice(String homeId, int page) {
        Map<String, Object> params = new HashMap<>(2);
        params.put("homeId", homeId);
        params.put("page", page);

        RetrofitClient.getApi()
                .queryEquipmentList(params, getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new NetworkObserver<DataResponse<QueryEquipmentListBean>>(this, false) {
                    @Override
                    public void onSuccess(DataResponse<QueryEquipmentListBean> queryEquipmentListBeanDataResponse) {
                        // Only a retCode of 0 touches the list and ends the refresh and load-more
                        // indicators.
                        if (queryEquipmentListBeanDataResponse.getRetCode() == 0) {
                            binding.srlHomeDevice.finishRefresh();
                            binding.srlHomeDevice.finishLoadMore();

                            // The page argument, not mCurPage, decides clearing, so a refresh or
                            // poll tick for page 1 replaces the list while later pages append.
                            if (page == 1) {
                                mDataList.clear();
                            }
                            List<QueryEquipmentListBean.EquipmentListBean> equipmentList = queryEquipmentListBeanDataResponse.getResult().getEquipmentList();
                            // mCurPage goes up by one per non-empty page: a refresh sets it to 1,
                            // a page-1 reply with items makes it 2, and a page-2 reply makes it 3,
                            // after which poll ticks are skipped.
                            if (!BaseActivity.isEmpty(equipmentList)) {
                                mCurPage = mCurPage + 1;
                                mDataList.addAll(equipmentList);
                            }
                            mHomepageDeviceAdapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onError(Throwable error) {
                        super.onError(error);
                        // Passing false ends both indicators in their failed state, so the layout
                        // can be pulled again.
                        binding.srlHomeDevice.finishRefresh(false);
                        binding.srlHomeDevice.finishLoadMore(false);
                    }
                });
    }

    private void lampEquipment(String status, String mac) {
        // A null or empty MAC sends no request and shows nothing.
        if (TextUtils.isEmpty(mac)) {
            return;
        }

        RetrofitClient.getApi()
                .lampEquipment(status, mac, getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new NetworkObserver<DataResponse<DataResponse>>(this, false) {
                    @Override
                    public void onSuccess(DataResponse<DataResponse> dataResponseDataResponse) {
                        if (dataResponseDataResponse.getRetCode() == 0) {
                            // The status sent with the request picks the toast: "0" reports the
                            // light turned on, any other value reports it turned off.
                            if ("0".equals(status)) {
                                getUiDelegate().showToastDialog(getString(R.string.turn_on_back_light), ToastDialog.Type.FINISH);
                            } else {
                                getUiDelegate().showToastDialog(getString(R.string.turn_off_back_light), ToastDialog.Type.FINISH);
                            }
                        }
                    }
                });
    }
}
