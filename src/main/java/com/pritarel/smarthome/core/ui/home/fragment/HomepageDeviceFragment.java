/*
 * Shows the current home's devices in a two-column grid, keeps that list fresh, and handles
 * per-device actions plus a multi-select edit mode. While the fragment is resumed, an Rx interval
 * calls refreshCurrentData every 10 seconds. That reloads own-device pages 1 to lastPage, adds
 * shared-device pages once the own list is fully covered, zips the replies into one bean and
 * passes it to queryEquipmentListResult, which refills mDataList. lastPage follows the scroll
 * position. EventBus string-array events, whose first element is the event name, trigger refreshes
 * and load-more from the host and from this fragment itself after deletes and renames. Edit mode
 * pauses polling and collapses the app bar; a gateway timer follows UserInteractionLiveData; and a
 * countdown dialog with an animation runs after switching certain device types.
 */
package com.pritarel.smarthome.core.ui.home.fragment;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.gson.reflect.TypeToken;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.trello.rxlifecycle3.android.FragmentEvent;
import com.pritarel.smarthome.core.LoginManager;
import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.bean.QueryEquipmentListBean;
import com.pritarel.smarthome.core.bean.Records1222Table;
import com.pritarel.smarthome.core.bean.Records3501Table;
import com.pritarel.smarthome.core.commons.base.BaseDialog;
import com.pritarel.smarthome.core.commons.base.BaseFragment;
import com.pritarel.smarthome.core.commons.network.DataResponse;
import com.pritarel.smarthome.core.commons.network.NetworkObserver;
import com.pritarel.smarthome.core.commons.network.RetrofitClient;
import com.pritarel.smarthome.core.commons.utils.CountdownUtils;
import com.pritarel.smarthome.core.commons.utils.GsonUtils;
import com.pritarel.smarthome.core.commons.utils.PrefsUtils;
import com.pritarel.smarthome.core.commons.utils.RxSchedulers;
import com.pritarel.smarthome.core.constant.Constant;
import com.pritarel.smarthome.core.databinding.FragmentHomepageDeviceBinding;
import com.pritarel.smarthome.core.greenDao.Records1222TableDao;
import com.pritarel.smarthome.core.greenDao.Records3501TableDao;
import com.pritarel.smarthome.core.ui.home.activity.AddDeviceActivity;
import com.pritarel.smarthome.core.ui.home.activity.MoveRoomActivity;
import com.pritarel.smarthome.core.ui.home.adapter.EditableHomepageDeviceAdapter;
import com.pritarel.smarthome.core.ui.login.activity.LoginActivity;
import com.pritarel.smarthome.core.ui.share.activity.SharedSearchUserActivity;
import com.pritarel.smarthome.core.view.TextRoundProgress;
import com.pritarel.smarthome.core.view.dialog.ConfirmDialog;
import com.pritarel.smarthome.core.view.dialog.InputDialog;
import com.pritarel.smarthome.core.view.dialog.ToastDialog;
import com.pritarel.smarthome.core.viewmodel.base.ActivityBleBaseViewModel;
import com.pritarel.smarthome.core.viewmodel.livedata.UserInteractionLiveData;

import app.air.api.AirApi;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import androidx.annotation.Nullable;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import io.reactivex.functions.Function;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

import retrofit2.Response;

/**
 * 首页设备列表
 */
@SuppressLint("NonConstantResourceId")
public class HomepageDeviceFragment extends BaseFragment<FragmentHomepageDeviceBinding> {
    /**
     * 刷新标记
     */
    private volatile boolean isRefreshing = false;

    /**
     * Two-column layout manager. It is also used to read the last visible position and to restore
     * that position after each reload.
     */
    private GridLayoutManager gridLayoutManager;
    /**
     * Backing list for the adapter. It is refilled in place only by queryEquipmentListResult, so
     * any item the user taps came from a received reply, and mQueryEquipmentListBean is already
     * set by then.
     */
    private final List<QueryEquipmentListBean.EquipmentListBean> mDataList = new ArrayList<>();
    private EditableHomepageDeviceAdapter mHomepageDeviceAdapter;

    /**
     * Polling subscription. It is stopped on pause and when edit mode starts, and
     * intervalGetRealTimeData replaces it, so at most one poll runs at a time.
     */
    private Disposable mQueryEquipmentListDisposable;
    /**
     * Five-minute gateway timer. It is set to null whenever it is disposed, so later checks can
     * tell whether one is active.
     */
    private Disposable mUpdateGatewayTimeDisposable;
    /**
     * 用户交互订阅者
     */
    private Observer<Boolean> mUserInteractionObserver = null;
    /**
     * Set from the gateway count of each list reply. Both the interval tick and the
     * user-interaction observer check it before doing any gateway work.
     */
    private volatile boolean hasGatewayCount = false;//网关数量大于0
    /**
     * When false, the user-interaction observer also calls updateGatewayTime("0") on each
     * interaction while gateways exist.
     */
    private volatile boolean gatewaySettingZero = false;//网关的时间入参是0


    /**
     * Latest merged list reply. Its home id is used by the add button, item clicks and the move
     * action.
     */
    private QueryEquipmentListBean mQueryEquipmentListBean;
    /**
     * Index and top offset of the last visible item. They are saved on scroll and restored with
     * scrollToPositionWithOffset after each reload, so polling does not make the list jump.
     */
    private int lastItemPosition = 0;
    private int lastItemOffset = 0;
    /**
     * Highest page to reload, derived in getLastPositionInfo. It starts at 1, so the first poll
     * fetches page 1 only.
     */
    private volatile int lastPage = 1;
    /**
     * Page size assumed when turning an item index into a page number.
     */
    private final int pageCount = 20;
    /**
     * Page totals from the last replies: totalPage comes from replies whose first item has no
     * sharedId, shareTotalPage from the rest. createQueryRequest uses both to cap the requested
     * range; starting at 1, the first query asks for page 1 of each.
     */
    private int totalPage = 1;
    private int shareTotalPage = 1;

    private BaseDialog mFeedDialog;
    private ObjectAnimator mFeedAnimator;
    /**
     * Countdown subscription. A non-null value means a countdown is running, which stops
     * updateAirIsOpen from starting another one.
     */
    Disposable mFeedCountDisposable;
    /**
     * Countdown length handed to startFeedCountTime after a successful switch on the listed device
     * types.
     */
    private final int FEED_MIN_INTERVAL = 20;

    /**
     * Ties polling to visibility. On resume it reinstalls the back-key handler and starts polling
     * at once (delay 0, period 10 s); on pause it stops polling, so a hidden fragment sends no
     * list requests.
     */
    private final LifecycleObserver mCurLifecycleObserver = new LifecycleEventObserver() {
        @Override
        public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
            if (event == Lifecycle.Event.ON_RESUME) {
                //监听返回键事件
                initBackKeyListener();
                intervalGetRealTimeData(0, 10, TimeUnit.SECONDS);
            }
            if (event == Lifecycle.Event.ON_PAUSE) {
                //解除dispose订阅
                stopDisposable(mQueryEquipmentListDisposable);
            }
        }
    };

    @Override
    public FragmentHomepageDeviceBinding createViewBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentHomepageDeviceBinding.inflate(inflater,container,false);
    }

    public static HomepageDeviceFragment newFragment() {
        HomepageDeviceFragment fragment = new HomepageDeviceFragment();
        // The arguments bundle is empty; no parameters are passed in.
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getTitleBarId() {
        return 0;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Registered here so the first ON_RESUME starts polling; onDestroy removes it again.
        getLifecycle().addObserver(mCurLifecycleObserver);
        gridLayoutManager = new GridLayoutManager(activity, 2);
        binding.alrvHomepageDevice.setLayoutManager(gridLayoutManager);
        mHomepageDeviceAdapter = new EditableHomepageDeviceAdapter(activity);
        binding.alrvHomepageDevice.setAdapter(mHomepageDeviceAdapter);
        // The adapter is given mDataList once here. Later updates change that list and call
        // notifyDataSetChanged instead of setting data again.
        mHomepageDeviceAdapter.setData(mDataList);

        // Both scroll callbacks refresh the saved position, so lastPage tracks what is visible;
        // onScrolled also toggles load-more at the bottom.
        binding.alrvHomepageDevice.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                getLastPositionInfo();
                slipBottomShowLoadMore(recyclerView);
            }

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                getLastPositionInfo();
            }
        });

        // Starts observing user interaction for the gateway timer; the observer stays registered
        // until onDestroy removes it.
        initUpdateGatewayTime();
    }

    @Override
    public void initView() {
    }

    private void getLastPositionInfo() {
        lastItemPosition = gridLayoutManager.findLastVisibleItemPosition();//可见范围最后一个索引
        // The view can be null when the position is not laid out; an offset of 0 then puts that
        // item at the top on restore.
        View view = gridLayoutManager.findViewByPosition(lastItemPosition);
        if (view != null) {
            lastItemOffset = view.getTop();
        } else {
            lastItemOffset = 0;
        }
        // Turns the last visible index into the page after the visible one. Index 25 gives 25 / 20
        // + 2 = 3, so a refresh reloads pages 1 to 3. With nothing visible the index is -1,
        // integer division gives 0, and lastPage becomes 2.
        lastPage = lastItemPosition / pageCount + 2;
    }

    /**
     * 滑动到最后一个，开放允许加载更多，不超过一页可见区域，就隐藏加载更多。
     */
    private void slipBottomShowLoadMore(RecyclerView recyclerView) {
        // The refresh layout belongs to the host activity and is looked up each time.
        // canScrollVertically(1) is false only at the bottom, so load-more is enabled there, and
        // also when the content is shorter than the screen.
        SmartRefreshLayout refreshLayout = activity.findViewById(R.id.srl_homepage);
        if (refreshLayout != null) {
            refreshLayout.setEnableLoadMore(!recyclerView.canScrollVertically(1));
        }
    }

    @Override
    @SuppressLint("CheckResult")
    public void setListener() {
        // Pairs with the unregister in onDestroy. Without this, onEventMainThread receives neither
        // load-more nor refresh events.
        EventBus.getDefault().register(HomepageDeviceFragment.this);

        rxClickById(R.id.tv_homepage_device_add).subscribe(v -> {
            // Without a login, the task is cleared and this activity finished, so pressing back
            // does not return here.
            if (LoginManager.getInstance().getLoginBean() == null) {
                //未登录去登录页
                Intent intent = new Intent(activity, LoginActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                activity.finish();
                return;
            }
            // Adding a device needs a home id from the latest reply. Before the first reply, or
            // with an empty home id, only a warning is shown.
            if (mQueryEquipmentListBean == null || TextUtils.isEmpty(mQueryEquipmentListBean.getHomeId())) {
                getUiDelegate().showToastDialog(getString(R.string.add_home_or_selecte_default_home), ToastDialog.Type.WARN);
                return;
            }
            Bundle bundle = new Bundle();
            bundle.putString("homeId", mQueryEquipmentListBean.getHomeId());
            startActivity(AddDeviceActivity.class, bundle);
        });

        mHomepageDeviceAdapter.setOnItemClickListener(new EditableHomepageDeviceAdapter.OnItemClickListener() {
            @Override
            public void onLightOn(View view, int position, QueryEquipmentListBean.EquipmentListBean bean) {
                // Ignores positions outside the current list. A status of "1" shows the
                // device_is_off message and sends no command.
                if (position < 0 || position > mDataList.size() - 1) return;
                if ("1".equals(bean.getStatus())) {
                    getUiDelegate().showToastDialog(getString(R.string.device_is_off), ToastDialog.Type.ERROR);
                    return;
                }
                // "0" is sent for light on and "1" for light off, matching the toast lampEquipment
                // picks afterwards.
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
            public void onItemClick(View view, int position, QueryEquipmentListBean.EquipmentListBean data) {
                // Types with no mapped activity are ignored. Every value is passed as a string,
                // and the MAC goes under both btAddress and deviceMac.
                Class clazz = Constant.getActivityClass(data.getType());
                if (clazz == null) return;
                Bundle bundle = new Bundle();
                bundle.putString("homeId", mQueryEquipmentListBean.getHomeId());//设备所属家id
                bundle.putString("deviceId", data.getId());//设备id
                bundle.putString("deviceTypeName", data.getTypeName());//型号名
                bundle.putString("deviceTypeId", data.getTypeId());//设备型号id
                bundle.putString("roomName", data.getRoomName());//房间名
                bundle.putString("btName", data.getName());//设备名
                bundle.putString("btType", data.getType());//设备类型值
                bundle.putString("btAddress", data.getMac());//设备地址
                bundle.putString("deviceMac", data.getMac());//设备地址
                bundle.putString("status", data.getStatus());//设备状态
                // The gateway MAC is added only when the status is non-empty and not "3".
                if (!TextUtils.isEmpty(data.getStatus())
                        && !"3".equals(data.getStatus())) {
                    bundle.putString("gateWayMac", data.getGatewayMac());//网关地址
                }
                bundle.putString("temperature", data.getTemperature());//温度
                bundle.putString("humidity", data.getHumidity());//湿度
                bundle.putString("battery", data.getBattery());//电量
                bundle.putString("level", data.getLevel());
                bundle.putString("type", data.getType());//设备类型，用于解析目标页面
                bundle.putString("sharedId", data.getSharedId());//分享id
                startActivity(clazz, bundle);
            }

            @Override
            public void onSwitchClick(View view, int position, QueryEquipmentListBean.EquipmentListBean bean) {
                // Whether this toggles or always switches on depends on the device type; see
                // updateAirIsOpen.
                updateAirIsOpen(bean);
            }
        });

        initMultiSelectOperate();
    }

    public void intervalGetRealTimeData(long initialDelay, long period, TimeUnit timeUnit) {
        // Disposes any previous interval first, so calling this on each resume or after leaving
        // edit mode never stacks timers. Each tick goes through refreshCurrentData, which skips
        // while a query is in flight; the subscription also ends on DESTROY.
        stopDisposable(mQueryEquipmentListDisposable);
        mQueryEquipmentListDisposable =
                Observable.interval(initialDelay, period, timeUnit)
                        .compose(RxSchedulers.applyIoMainObservable())
                        .compose(bindUntilEvent(FragmentEvent.DESTROY))
                        .subscribe(aLong -> refreshCurrentData());
    }

    private void deleteSelectDevices(List<QueryEquipmentListBean.EquipmentListBean> data) {
        // Own and shared devices are removed through different endpoints, so the selection is
        // split first. Both blocking calls then run inside flatMap, and their outcomes are merged
        // into one synthetic response.
        Observable.just(data)
                .flatMap(list -> {
                    //拆分为被分享的设备和自己的设备
                    List<QueryEquipmentListBean.EquipmentListBean> sharedList = new ArrayList<>();
                    List<QueryEquipmentListBean.EquipmentListBean> ownList = new ArrayList<>();
                    for (QueryEquipmentListBean.EquipmentListBean item : list) {
                        // An item with a non-empty sharedId was shared to this user; its share is
                        // dropped rather than the device being deleted.
                        if (!TextUtils.isEmpty(item.getSharedId())) {
                            sharedList.add(item);
                            continue;
                        }
                        ownList.add(item);
                    }
                    String sharedIds = "";
                    String ownIds;
                    if (!isEmpty(ownList)) {
                        ownIds = connectDeviceId(ownList);
                    } else {
                        ownIds = "";
                    }
                    if (!isEmpty(sharedList)) {
                        sharedIds = connectDeviceId(sharedList);
                    }
                    boolean ownDeleted;
                    if (!TextUtils.isEmpty(ownIds)) {
                        // Local BLE records are cleared only after the own-device deletion
                        // succeeded. A side with no items counts as success.
                        ownDeleted = deleteEquipmentRunnable(ownIds);
                        if (ownDeleted) {
                            //清除解绑设备的蓝牙通信记录
                            clearLocalDeviceBleData(ownList);
                        }
                    } else {
                        ownDeleted = true;
                    }
                    // isSuccessful reflects only the HTTP status, not the retCode inside the body.
                    boolean sharedDeleted = !TextUtils.isEmpty(sharedIds) ? deleteShareEquipmentRunnable(sharedIds) : true;
                    DataResponse<JSONObject> response = new DataResponse<>();
                    // retCode is 0 only when both sides succeeded. For example, own deletion ok
                    // but share removal failed gives -1, and onSuccess then does nothing.
                    if (ownDeleted && sharedDeleted) {
                        response.setRetCode(0);
                    } else {
                        response.setRetCode(-1);
                    }
                    return Observable.just(response);
                })
                .compose(RxSchedulers.applyIoMainObservable())
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new NetworkObserver<DataResponse<JSONObject>>(activity, true, getString(R.string.deleting_device)) {
                    @Override
                    public void onSuccess(DataResponse<JSONObject> response) {
                        if (response.getRetCode() == 0) {
                            // On success the selection is cleared, and the refresh event, which
                            // this fragment also receives, reloads the list.
                            mHomepageDeviceAdapter.clearAllSelect();
                            EventBus.getDefault().post(new String[]{"HomepageFragment.REFRESH_HOMEPAGE_DATA"});
                            getUiDelegate().showToastDialog(getString(R.string.delete_device_success), ToastDialog.Type.FINISH, dialog -> {
                            });
                        }
                    }
                });
    }

    /**
     * 清除解绑设备的蓝牙通信记录
     */
    private void clearLocalDeviceBleData(List<QueryEquipmentListBean.EquipmentListBean> data) {
        // Only types "3501" and "1222" have local record tables; other types are skipped. Each
        // call passes the table class, the MAC, the MAC column name and a key prefix for that
        // type.
        for (QueryEquipmentListBean.EquipmentListBean item : data) {
            if ("3501".equals(item.getType())) {
                ActivityBleBaseViewModel.clearDeviceTableRecords(Records3501Table.class, item.getMac(), Records3501TableDao.Properties.Mac.columnName, "3501_last_record_save_time_");
            } else if ("1222".equals(item.getType())) {
                ActivityBleBaseViewModel.clearDeviceTableRecords(Records1222Table.class, item.getMac(), Records1222TableDao.Properties.Mac.columnName, "1222_last_record_save_time_");
            }
        }
    }

    private boolean deleteEquipmentRunnable(String connectDeviceId) throws IOException {
        // Calls execute() synchronously, so it has to run off the main thread; here it is called
        // only from the flatMap in deleteSelectDevices. An IOException ends up in that chain's
        // onError.
        return RetrofitClient.getApiService().deleteEquipment2(connectDeviceId, getHttpRequestTag()).execute().isSuccessful();
    }

    private boolean deleteShareEquipmentRunnable(String connectDeviceId) throws IOException {
        // Same blocking pattern as deleteEquipmentRunnable, but it removes shares, keyed by shared
        // id.
        return RetrofitClient.getApiService().dropShare(connectDeviceId, getHttpRequestTag()).execute().isSuccessful();
    }

    /**
     * 拼接设备id，以&分隔
     */
    private String connectDeviceId(List<QueryEquipmentListBean.EquipmentListBean> data) {
        // Uses the sharedId when present and the id otherwise, joined by "&". Ids A, B, C give
        // "A&B&C"; one item gives "A"; an empty list gives "".
        StringBuilder stringBuilder = new StringBuilder();
        for (int i = 0; i < data.size(); i++) {
            String id;
            QueryEquipmentListBean.EquipmentListBean equipmentListBean = data.get(i);
            if (!TextUtils.isEmpty(equipmentListBean.getSharedId())) {
                id = equipmentListBean.getSharedId();
            } else {
                id = equipmentListBean.getId();
            }
            stringBuilder.append(id);
            if (i < data.size() - 1) {
                stringBuilder.append("&");
            }
        }
        return stringBuilder.toString();
    }

    private void deleteEquipments(List<QueryEquipmentListBean.EquipmentListBean> data) {
        // Deletes all given items in one request without splitting out shared items, though
        // connectDeviceId still uses their sharedId. BLE records are cleared only when retCode is
        // 0.
        RetrofitClient.getApiService().deleteEquipmentList(connectDeviceId(data), getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new NetworkObserver<DataResponse<JSONObject>>(activity, true, getString(R.string.deleting_device)) {
                    @Override
                    public void onSuccess(DataResponse<JSONObject> response) {
                        if (response.getRetCode() == 0) {
                            //清除解绑设备的蓝牙通信记录
                            clearLocalDeviceBleData(data);
                            mHomepageDeviceAdapter.clearAllSelect();
                            EventBus.getDefault().post(new String[]{"HomepageFragment.REFRESH_HOMEPAGE_DATA"});
                            getUiDelegate().showToastDialog(getString(R.string.delete_device_success), ToastDialog.Type.FINISH, dialog -> {
                            });
                        }
                    }
                });
    }

    private synchronized void changeRefreshing(boolean refreshing) {
        // Written under the lock; the field is volatile, so the unsynchronized read in
        // doQueryEquipmentList sees the latest value.
        isRefreshing = refreshing;
    }

    /**
     * 查询设备列表接口刷新
     */
    private void doQueryEquipmentList(int startPage, final int endPage) {
        // Skips while a query is in flight, so a poll tick, a refresh event and a load-more cannot
        // overlap. The flag is set in onSubscribe and cleared in onError and onComplete.
        if (isRefreshing) return;
        Observable.just(new int[]{startPage, endPage}).flatMap(new Function<int[], Observable<DataResponse<QueryEquipmentListBean>>>() {
            @Override
            public Observable<DataResponse<QueryEquipmentListBean>> apply(@Nullable int[] ints) throws Exception {
                int fromPage = ints[0], toPage = ints[1];
                // The requests are built inside flatMap, so they use totalPage and shareTotalPage
                // as they stand when the query starts.
                final Observable<DataResponse<QueryEquipmentListBean>>[] requestArray = createQueryRequest(fromPage, toPage);
                // zipArray waits for one reply from every request and passes them in request
                // order. delayError is true, and the buffer size equals the request count.
                return Observable.zipArray(new Function<Object[], DataResponse<QueryEquipmentListBean>>() {
                    @Override
                    public DataResponse<QueryEquipmentListBean> apply(Object[] objects) throws Exception {
                        DataResponse<QueryEquipmentListBean> response = new DataResponse<>();
                        // The response starts at -1 and becomes 0 only when replies arrived, so an
                        // empty reply array is never reported as success.
                        response.setRetCode(-1);
                        List<QueryEquipmentListBean.EquipmentListBean> resultData = new ArrayList<>();
                        QueryEquipmentListBean result = null;
                        if (objects != null && objects.length > 0) {
                            for (int i = 0; i < objects.length; i++) {
                                // Each zipped element is turned into its string form and parsed
                                // back into a DataResponse with Gson.
                                String object = objects[i].toString();
                                response =
                                        GsonUtils.getInstance().
                                                getGson().
                                                fromJson(object, new TypeToken<DataResponse<QueryEquipmentListBean>>() {
                                                }.getType());

                                //首个结果作为返回对象
                                if (i == 0) {
                                    // The first reply supplies the bean, including home id and
                                    // gateway count. Later replies only add their equipment lists,
                                    // appended in request order.
                                    result = response.getResult();
                                }
                                QueryEquipmentListBean item = response.getResult();
                                // A page without items adds nothing and leaves the page totals
                                // unchanged.
                                if (isEmpty(item.getEquipmentList())) {
                                    continue;
                                }
                                resultData.addAll(item.getEquipmentList());
                                // A missing totalPage is read as 1.
                                int pageTotal = TextUtils.isEmpty(item.getTotalPage()) ? 1 : Integer.parseInt(item.getTotalPage());

                                // The first item on the page decides which counter gets the total:
                                // with a sharedId it updates shareTotalPage, without one
                                // totalPage.
                                boolean isShared = TextUtils.isEmpty(item.getEquipmentList().get(0).getSharedId());

                                if (!isShared) {
                                    shareTotalPage = pageTotal;
                                } else {
                                    totalPage = pageTotal;
                                }
                            }
                            // The merged list replaces the first reply's list, so own pages come
                            // before shared pages.
                            result.setEquipmentList(resultData);

                            response.setRetCode(0);
                            response.setResult(result);
                        }
                        return response;
                    }
                }, true, requestArray.length, requestArray);
            }
        }).compose(RxSchedulers.applyIoMainObservable())
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new NetworkObserver<DataResponse<QueryEquipmentListBean>>(activity, false) {
                    @Override
                    public void onSuccess(DataResponse<QueryEquipmentListBean> data) {
                        if (data.getRetCode() == 0) {
                            // Only a merged reply with retCode 0 updates the screen.
                            queryEquipmentListResult(data.getResult());
                        }
                    }

                    @Override
                    public void onError(@Nullable Throwable e) {
                        super.onError(e);
                        e.printStackTrace();
                        // Both error and completion clear the flag and post the finish event, so
                        // the next poll can run.
                        changeRefreshing(false);
                        EventBus.getDefault().post(new String[]{"HomepageFragment.REFRESH_OR_LOAD_MORE_FINISH"});
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        changeRefreshing(false);
                        EventBus.getDefault().post(new String[]{"HomepageFragment.REFRESH_OR_LOAD_MORE_FINISH"});
                    }

                    @Override
                    public void onSubscribe(@Nullable Disposable d) {
                        super.onSubscribe(d);
                        // Marks the query as running at subscription time, before any request goes
                        // out.
                        changeRefreshing(true);
                    }
                });
    }


    private Observable<DataResponse<QueryEquipmentListBean>>[] createQueryRequest(int startPage, int endPage) throws IOException {
        List<Observable<DataResponse<QueryEquipmentListBean>>> requestArray = new ArrayList<>();
        // Own pages run from startPage up to the smaller of endPage and totalPage. Shared pages 1
        // to shareTotalPage are added only when totalPage is at most endPage, i.e. when the own
        // list is fully covered. Example: totalPage 3 and endPage 2 give own pages 1 and 2 only;
        // totalPage 2 and endPage 3 give own pages 1 and 2 plus every shared page.
        if (totalPage <= endPage) {
            Observable<DataResponse<QueryEquipmentListBean>>[] array = getRequestArray(startPage, totalPage, false);
            requestArray.addAll(Arrays.asList(array));
        } else {
            Observable<DataResponse<QueryEquipmentListBean>>[] array = getRequestArray(startPage, endPage, false);
            requestArray.addAll(Arrays.asList(array));
        }

        if (totalPage <= endPage) {
            Observable<DataResponse<QueryEquipmentListBean>>[] shareEquipment = getRequestArray(1, shareTotalPage, true);
            requestArray.addAll(Arrays.asList(shareEquipment));
        }
        // Copies the list into a raw array, because a generic array cannot be created directly.
        Observable<DataResponse<QueryEquipmentListBean>>[] observables = new Observable[requestArray.size()];
        for (int i = 0; i < requestArray.size(); i++) {
            observables[i] = requestArray.get(i);
        }
        return observables;
    }

    private Observable<DataResponse<QueryEquipmentListBean>>[] getRequestArray(int startPage, int endPage, boolean isShared) {
        // A range with startPage above endPage, such as a totalPage of 0, throws. Because this
        // runs inside flatMap, the exception reaches the observer's onError.
        if (startPage < 0) throw new IndexOutOfBoundsException("startPage = " + startPage);
        if (startPage > endPage)
            throw new IllegalArgumentException("startPage(" + startPage + ") > endPage(" + endPage + ")");
        int i = 0;
        AirApi apiService = RetrofitClient.getApiService();
        // One request per page: a range of 1 to 3 gives three requests with "page" set to 1, 2 and
        // 3. They are only built here and run when zipArray subscribes to them.
        Observable<DataResponse<QueryEquipmentListBean>>[] array = new Observable[endPage - startPage + 1];
        while (startPage <= endPage) {
            Map<String, Object> map = new HashMap<>(1);
            map.put("page", startPage);
            if (isShared) {
                array[i++] = apiService.queryShareEquipmentList(map, getHttpRequestTag());
            } else {
                array[i++] = apiService.queryEquipmentList(map, getHttpRequestTag());
            }
            startPage++;
        }
        return array;
    }

    private QueryEquipmentListBean queryEquipmentRunnable(int startPage, int endPage) throws IOException {
        // Blocking page loop: pages are fetched one by one and their items accumulated, and the
        // last page's bean is returned carrying the merged list. For pages 1 to 3, that is page
        // 3's bean with all items.
        QueryEquipmentListBean result = null;
        List<QueryEquipmentListBean.EquipmentListBean> equipmentListBeans = new ArrayList<>();
        while (startPage <= endPage) {
            Map<String, Object> map = new HashMap<>(1);
            map.put("page", startPage);

            Response<DataResponse<QueryEquipmentListBean>> response =
                    RetrofitClient.getApiService().queryEquipmentList2(map, getHttpRequestTag()).execute();
            // An HTTP failure, a null body or a non-zero retCode stops the loop, and result then
            // stays null unless the last page was already reached. A startPage above endPage also
            // returns null.
            if (response.isSuccessful()) {
                DataResponse<QueryEquipmentListBean> body = response.body();
                if (body == null) break;

                if (body.getRetCode() == 0) {
                    //成功
                    //当前页缓存数据
                    if (!isEmpty(body.getResult().getEquipmentList()))
                        equipmentListBeans.addAll(body.getResult().getEquipmentList());
                    if (startPage == endPage) {
                        result = body.getResult();
                        result.setEquipmentList(equipmentListBeans);
                    }
                } else {
                    //业务错误 break;
                    break;
                }
            } else {
                break;
            }
            startPage++;
        }
        return result;
    }

    private QueryEquipmentListBean queryShareEquipmentRunnable(int startPage, int endPage) throws IOException {
        // Same loop as queryEquipmentRunnable, but against the shared-device endpoint.
        QueryEquipmentListBean result = null;
        List<QueryEquipmentListBean.EquipmentListBean> equipmentListBeans = new ArrayList<>();
        while (startPage <= endPage) {
            Map<String, Object> map = new HashMap<>(1);
            map.put("page", startPage);

            Response<DataResponse<QueryEquipmentListBean>> response =
                    RetrofitClient.getApiService().queryShareEquipmentList2(map, getHttpRequestTag()).execute();
            if (response.isSuccessful()) {
                DataResponse<QueryEquipmentListBean> body = response.body();
                if (body == null) break;

                if (body.getRetCode() == 0) {
                    //成功
                    //当前页缓存数据
                    if (!isEmpty(body.getResult().getEquipmentList()))
                        equipmentListBeans.addAll(body.getResult().getEquipmentList());
                    if (startPage == endPage) {
                        result = body.getResult();
                        result.setEquipmentList(equipmentListBeans);
                    }
                } else {
                    //业务错误 break;
                    break;
                }
            } else {
                break;
            }
            startPage++;
        }
        return result;
    }

    /**
     * @param data 查询设备列表数据
     */
    private synchronized void queryEquipmentListResult(QueryEquipmentListBean data) {
        // Null data leaves the screen unchanged.
        if (data != null) {
            mQueryEquipmentListBean = data;

            String gatewayCount = data.getGatewayCount();//网关数量
            // A count that is non-empty and not "0" means gateways exist. Each such reply restarts
            // the five-minute timer, so with 10-second polling it fires only after five minutes
            // without such a reply. Without gateways the timer is stopped.
            if (!TextUtils.isEmpty(gatewayCount) && !gatewayCount.equals("0")) {
                hasGatewayCount = true;
                intervalUpdateGateWayTime(5, 5, TimeUnit.MINUTES);
            } else {
                hasGatewayCount = false;
                if (mUpdateGatewayTimeDisposable != null) {
                    mUpdateGatewayTimeDisposable.dispose();
                    mUpdateGatewayTimeDisposable = null;
                }
            }

            List<QueryEquipmentListBean.EquipmentListBean> equipmentList = data.getEquipmentList();
            // Refilled in place; a null or empty list leaves mDataList empty.
            mDataList.clear();
            if (!isEmpty(equipmentList)) {
                mDataList.addAll(equipmentList);
            }

            //设备列表为空
            if (isEmpty(mDataList)) {
                // An empty list leaves edit mode and shows the add card; otherwise the card is
                // hidden.
                mHomepageDeviceAdapter.showEditableView(false);
                getUiDelegate().showView(binding.cvHomepageDeviceAdd);
            } else {
                getUiDelegate().goneView(binding.cvHomepageDeviceAdd);
            }

            mHomepageDeviceAdapter.notifyDataSetChanged();
            // Puts the saved last item back at its saved top offset, so the user keeps their place
            // after a full reload.
            gridLayoutManager.scrollToPositionWithOffset(lastItemPosition, lastItemOffset);


            //数据的家id，name；
            String queryHomeId = mQueryEquipmentListBean.getHomeId();
            String queryHomeName = mQueryEquipmentListBean.getHomeName();
            // An empty home id is stored as "" under default_home_id. A real id is stored and also
            // posted, together with the home name, as REFRESH_HOMEPAGE_HOME_ID_NAME.
            if (TextUtils.isEmpty(queryHomeId)) {
                //默认家：为""
                PrefsUtils.putDataPref(activity, "default_home_id", "");
            } else {
                //默认家：有id
                PrefsUtils.putDataPref(activity, "default_home_id", queryHomeId);
                EventBus.getDefault().post(new String[]{"HomepageFragment.REFRESH_HOMEPAGE_HOME_ID_NAME", queryHomeId, queryHomeName});
            }
        }
    }

    private void initUpdateGatewayTime() {
        mUserInteractionObserver = new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                // On interaction with gateways present, the five-minute timer restarts. Any other
                // value, including false, stops the timer.
                if (aBoolean && hasGatewayCount) {
                    intervalUpdateGateWayTime(5, 5, TimeUnit.MINUTES);
                    if (!gatewaySettingZero) updateGatewayTime("0");
                } else {
                    if (mUpdateGatewayTimeDisposable != null) {
                        mUpdateGatewayTimeDisposable.dispose();
                        mUpdateGatewayTimeDisposable = null;
                    }
                }
            }
        };
        // observeForever ignores the lifecycle, so onDestroy must remove this observer.
        UserInteractionLiveData.getInstance().observeForever(mUserInteractionObserver);
    }

    private void intervalUpdateGateWayTime(long initialDelay, long period, TimeUnit timeUnit) {
        // Replaces any running timer, so only one exists.
        if (mUpdateGatewayTimeDisposable != null) {
            mUpdateGatewayTimeDisposable.dispose();
            mUpdateGatewayTimeDisposable = null;
        }
        mUpdateGatewayTimeDisposable =
                Observable.interval(initialDelay, period, timeUnit)
                        .compose(RxSchedulers.applyIoMainObservable())
                        .compose(bindUntilEvent(FragmentEvent.DESTROY))
                        .subscribe(aLong -> {
                            // Rechecks hasGatewayCount on each tick, since later replies may have
                            // changed it.
                            if (hasGatewayCount) updateGatewayTime("1");
                        });
    }

    @Deprecated
    private void updateGatewayTime(String isOnline) {
        TextUtils.isEmpty(isOnline);
    }

    private void selectDeleteEquipmentsBtnClick(List<QueryEquipmentListBean.EquipmentListBean> mySelect) {
        // Deletion starts only on confirm and only with a non-empty selection; cancel does
        // nothing.
        new ConfirmDialog
                .Builder(activity)
                .setTitle(getString(R.string.dialog_title_prompt))
                .setMessage(getString(R.string.confirm_delete_device))
                .setConfirmText(getString(R.string.dialog_confirm))
                .setCancelText(getString(R.string.dialog_cancel))
                .setListener(new ConfirmDialog.ConfirmDialogListener() {
                    @Override
                    public void onConfirm(Dialog dialog) {
                        if (!isEmpty(mySelect)) {
                            deleteSelectDevices(mySelect);
                        }
                    }

                    @Override
                    public void onCancel(Dialog dialog) {
                        //取消按钮
                    }
                })
                .show();
    }

    private void hideShowAppbarLayout(boolean isShow) {
        // Both views belong to the host activity and may be missing, so each is checked before
        // use.
        View appBarLayout = activity.findViewById(R.id.abl_homepage);
        View refreshLayout = activity.findViewById(R.id.srl_homepage);
        // Pull-to-refresh is disabled while the bar is hidden, so a refresh gesture cannot fire
        // during edit mode.
        if (refreshLayout != null) refreshLayout.setEnabled(isShow);
        if (appBarLayout instanceof AppBarLayout) {
            View child = ((AppBarLayout) appBarLayout).getChildAt(0);
            // Takes the app bar's first child: height 0 collapses it and WRAP_CONTENT restores it.
            AppBarLayout.LayoutParams layoutParams = ((AppBarLayout.LayoutParams) child.getLayoutParams());
            if (isShow) {
                layoutParams.height = LinearLayout.LayoutParams.WRAP_CONTENT;
            } else {
                layoutParams.height = 0;
            }
            child.setLayoutParams(layoutParams);
        }
    }

    private void selectMoveEquipmentsBtnClick() {
        Bundle extras = new Bundle();
        // Needs at least one selected item, since get(0) is read. The value put under
        // firstDeviceRoomId is the first selected item's getId().
        extras.putString("homeId", mQueryEquipmentListBean.getHomeId());
        extras.putString("connectDevicesId", connectDeviceId(mHomepageDeviceAdapter.getSelectData()));
        extras.putString("firstDeviceRoomId", mHomepageDeviceAdapter.getSelectData().get(0).getId());
        startActivity(MoveRoomActivity.class, extras);
    }

    private void selectRenameBtnClick(QueryEquipmentListBean.EquipmentListBean equipment) {
        new InputDialog.InputDialogBuilder(activity)
                .setTitle(getString(R.string.dialog_title_input_device_name))
                .setInputText(equipment.getName())
                .setConfirmText(getString(R.string.dialog_confirm))
                .setCancelText(getString(R.string.dialog_cancel))
                .setListener(new InputDialog.InputDialogListener() {

                    @Override
                    public void onCancel(Dialog dialog) {
                        //取消按钮
                    }

                    @Override
                    public void onConfirm(Dialog dialog, String text) {
                        //确认按钮
                        if (TextUtils.isEmpty(text)) {
                            // An empty name is rejected with a warning. Otherwise the rename is
                            // sent, with an empty describe, only when the item has an id.
                            getUiDelegate().showToastDialog(getString(R.string.device_name_null), ToastDialog.Type.WARN);
                            return;
                        }
                        if (!TextUtils.isEmpty(equipment.getId()))
                            updateEquipment(equipment.getId(), text, "");

                    }
                })
                .show();
    }

    private void lampEquipment(String onoff, String mac) {
        // Without a MAC no request is sent.
        if (TextUtils.isEmpty(mac)) {
            return;
        }
        RetrofitClient.getApiService().lampEquipment(onoff, mac, getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new NetworkObserver<DataResponse<DataResponse>>(activity, false) {
                    @Override
                    public void onSuccess(DataResponse<DataResponse> data) {
                        if (data.getRetCode() == 0) {

                            DialogInterface.OnDismissListener listener = new DialogInterface.OnDismissListener() {
                                @Override
                                public void onDismiss(DialogInterface dialog) {
                                    refreshCurrentData();
                                }
                            };

                            // The toast appears one second after success, and dismissing it calls
                            // refreshCurrentData so the list shows the new state.
                            getMessageHandler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    if ("0".equals(onoff)) {
                                        getUiDelegate().showToastDialog(getString(R.string.turn_on_back_light), ToastDialog.Type.FINISH, listener);
                                    } else {
                                        getUiDelegate().showToastDialog(getString(R.string.turn_off_back_light), ToastDialog.Type.FINISH, listener);
                                    }
                                }
                            }, 1000);
                        }
                    }
                });
    }

    /**
     * 开启/关闭设备开关
     */
    private void updateAirIsOpen(QueryEquipmentListBean.EquipmentListBean itemData) {
        // Defaults to 1.
        int isOpen = 1;
        if (itemData == null) return;
        String type = itemData.getType();
        boolean isAirDevice;
        // For the listed type codes isOpen stays 1, so the request always sends 1. For other types
        // a positive onoff sends 0: onoff "1" sends 0, while "0" or empty sends 1.
        switch (type) {
            case "8616":
            case "8618":
            case "8621":
            case "8622":
            case "8623":
            case "8624":
            case "86211":
            case "86221":
            case "86231":
            case "86232":
            case "86241":
                isAirDevice = true;
                break;
            default:
                isAirDevice = false;
                break;
        }
        if (!isAirDevice) {
            String onoff = itemData.getOnoff();
            if (!TextUtils.isEmpty(onoff) && Integer.parseInt(onoff) > 0) {
                isOpen = 0;
            }
        }

        // Copied into an effectively final local so the anonymous observer can read it.
        boolean finalIsAirDevice = isAirDevice;
        AirApi apiService = RetrofitClient.getApiService();
        apiService.updateAirOpen(isOpen, itemData.getId(), getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new NetworkObserver<DataResponse<DataResponse>>(activity, false) {
                    @Override
                    public void onSuccess(DataResponse<DataResponse> data) {
                        if (data.getRetCode() == 0) {

                            DialogInterface.OnDismissListener listener = new DialogInterface.OnDismissListener() {
                                @Override
                                public void onDismiss(DialogInterface dialog) {
                                    refreshCurrentData();
                                }
                            };

                            // Listed types get the progress dialog and the animation; a countdown
                            // starts only if none is running, so repeated taps keep the first one.
                            // Other types get a delayed toast whose dismissal refreshes the list.
                            if (finalIsAirDevice) {
                                if (mFeedCountDisposable == null) {
                                    startFeedCountTime(FEED_MIN_INTERVAL);
                                }
                                showFeedDialog(true, -1);
                                startFeedAnim(binding.cvHomepageDeviceAdd);
                            } else {
                                getMessageHandler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        getUiDelegate().showToastDialog(getString(R.string.operate_success), ToastDialog.Type.FINISH, listener);
                                    }
                                }, 1000);
                            }
                        }
                    }
                });
    }

    private void updateEquipment(String id, String name, String describe) {
        // describe is sent as given; the rename dialog passes "".
        Map<String, Object> requestBody = new HashMap<>(3);
        requestBody.put("id", id);
        requestBody.put("name", name);
        requestBody.put("describe", describe);

        RetrofitClient.getApiService().updateEquipment(requestBody, getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new NetworkObserver<DataResponse>(activity, true, getString(R.string.updating_device)) {
                    @Override
                    public void onSuccess(DataResponse data) {
                        if (data.getRetCode() == 0) {
                            // Posts the refresh event, which this fragment also handles, then
                            // shows a toast.
                            EventBus.getDefault().post(new String[]{"HomepageFragment.REFRESH_HOMEPAGE_DATA"});
                            getUiDelegate().showToastDialog(getString(R.string.update_device_success), ToastDialog.Type.FINISH);
                        }
                    }
                });
    }

    private void refreshCurrentData() {
        // Always starts from page 1, so the whole visible range is replaced: with lastPage 3,
        // pages 1 to 3 are reloaded.
        doQueryEquipmentList(1, lastPage);
    }

    private void refreshNextData() {
        // One page more than refreshCurrentData: with lastPage 3, pages 1 to 4 are loaded.
        doQueryEquipmentList(1, lastPage + 1);
    }

    private void initMultiSelectOperate() {
        mHomepageDeviceAdapter.setOnEditListener(new EditableHomepageDeviceAdapter.OnEditListener<QueryEquipmentListBean.EquipmentListBean>() {
            @Override
            public void onItemCheckChanged(View view, QueryEquipmentListBean.EquipmentListBean data, int position, boolean check) {

            }

            @Override
            public void onEditableChanged(boolean isEdited) {
                // Entering edit mode hides the app bar and stops polling, so the list cannot be
                // refilled under the selection. Leaving edit mode restarts polling at once.
                hideShowAppbarLayout(!isEdited);
                if (isEdited) {
                    stopDisposable(mQueryEquipmentListDisposable);
                } else {
                    intervalGetRealTimeData(0, 10, TimeUnit.SECONDS);
                }
            }

            @Override
            public void onDeleteClick() {
                selectDeleteEquipmentsBtnClick(mHomepageDeviceAdapter.getSelectData());
            }

            // The room picker opens immediately with the current selection, and edit mode ends 500
            // ms later.
            @Override
            public void onMoveClick() {
                //立刻移动过去
                selectMoveEquipmentsBtnClick();
                //延时消失
                getMessageHandler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        dismissEditableView();
                    }
                }, 500);
            }

            @Override
            public void onRenameClick() {
                // Renames the first selected item, so a selection must exist.
                List<QueryEquipmentListBean.EquipmentListBean> data = mHomepageDeviceAdapter.getSelectData();
                QueryEquipmentListBean.EquipmentListBean equipment = data.get(0);
                selectRenameBtnClick(equipment);
            }

            @Override
            public void onShareClick() {
                // Passes a copy of the selection as a parcelable list, then leaves edit mode 500
                // ms after launching.
                List<QueryEquipmentListBean.EquipmentListBean> mySelect = mHomepageDeviceAdapter.getSelectData();
                if (isEmpty(mySelect)) return;
                Bundle extras = new Bundle();
                extras.putParcelableArrayList("SHARED_SEARCH_USER_PARAM", new ArrayList<>(mySelect));
                startActivity(SharedSearchUserActivity.class, extras);
                getMessageHandler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        dismissEditableViewAfterShare();
                    }
                }, 500);
            }

            @Override
            public void onSelectComplete() {
                mHomepageDeviceAdapter.showEditableView(false);
            }

            private void dismissEditableView() {
                mHomepageDeviceAdapter.showEditableView(false);
            }

            private void dismissEditableViewAfterShare() {
                mHomepageDeviceAdapter.showEditableView(false);
            }
        });
    }

    /**
     * 返回键逻辑
     */
    private void initBackKeyListener() {
        // Key events reach only the focused view, so the root is made focusable and focused again
        // on each resume.
        getView().setFocusableInTouchMode(true);
        getView().requestFocus();
        getView().setOnKeyListener((view, i, keyEvent) -> {
            // In edit mode, back only leaves edit mode and consumes the key. In every other case
            // the handler returns false, so the host handles back.
            if (keyEvent.getAction() == KeyEvent.ACTION_DOWN && i == KeyEvent.KEYCODE_BACK) {
                if (mHomepageDeviceAdapter != null && mHomepageDeviceAdapter.isEditableState()) {
                    mHomepageDeviceAdapter.showEditableView(false);
                    return true;
                }
            }
            return false;
        });
    }

    private void startFeedAnim(View view) {
        // Stops any previous animator. The new one slides the view left by its own width and back,
        // one second each way, without end; a view not yet laid out has width 0 and does not move.
        stopFeedAnim();
        mFeedAnimator = ObjectAnimator.ofFloat(view, "translationX", 0, -(view.getWidth()));
        mFeedAnimator.setDuration(1000);
        mFeedAnimator.setRepeatCount(ValueAnimator.INFINITE);
        mFeedAnimator.setRepeatMode(ValueAnimator.REVERSE);
        mFeedAnimator.setInterpolator(new LinearInterpolator());
        if (!mFeedAnimator.isRunning() && !mFeedAnimator.isStarted()) {
            mFeedAnimator.start();
        }
    }

    private void stopFeedAnim() {
        if (mFeedAnimator != null) {
            // Cancels, resets the values and ends the animator, then drops it so the next start
            // builds a fresh one.
            mFeedAnimator.cancel();
            mFeedAnimator.setFloatValues(0);
            mFeedAnimator.end();
            mFeedAnimator = null;
        }
    }

    private void stopFeedCountTime() {
        if (mFeedCountDisposable != null) {
            mFeedCountDisposable.dispose();
            mFeedCountDisposable = null;
        }
    }

    private void showFeedDialog(boolean visible, int progressValue) {
        if (mFeedDialog == null) {
            // Built once and reused. It is not cancelable, so only its button or the end of the
            // countdown closes it.
            mFeedDialog = new BaseDialog.Builder<>(getContext())
                    .setContentView(R.layout.pop_progress_tips)
                    .setCancelable(false)
                    .create();
            TextView tvDecTips = mFeedDialog.findViewById(R.id.tv_dec_progress_tips);
            View btnNext = mFeedDialog.findViewById(R.id.btn_progress_tips);
            if (tvDecTips != null) {
                tvDecTips.setText(getString(R.string.feeding_operating));
            }
            if (btnNext != null) {
                btnNext.setOnClickListener(view -> {
                    if (mFeedDialog != null) {
                        mFeedDialog.dismiss();
                    }
                });
            }
        }
        // Progress is set only for positive values; -1 or 0 shows or hides the dialog without
        // touching the bar.
        if (progressValue > 0) {
            TextRoundProgress textRoundProgress = mFeedDialog.findViewById(R.id.trp_progress_tips);
            if (textRoundProgress != null) {
                textRoundProgress.setProgress(progressValue);
            }
        }
        if (visible) {
            mFeedDialog.show();
        } else {
            mFeedDialog.dismiss();
        }
    }

    private void startFeedCountTime(final int futuresSecond) {
        // Only one countdown runs at a time; a negative length starts none.
        if (mFeedCountDisposable != null) {
            mFeedCountDisposable.dispose();
            mFeedCountDisposable = null;
        }
        if (futuresSecond < 0) return;
        CountdownUtils.countdown(futuresSecond)
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new io.reactivex.Observer<Integer>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Stored at subscription time, so stopFeedCountTime and updateAirIsOpen
                        // can see that a countdown is running.
                        mFeedCountDisposable = d;
                    }

                    @Override
                    public void onNext(Integer integer) {
                        if (mFeedDialog != null) {
                            // The fraction done is 1 - value / length. With a length of 20, a
                            // value of 15 gives 0.25, and the bar shows 25.
                            float progress = 1.0f - integer * 1.0f / futuresSecond;
                            TextRoundProgress textRoundProgress = mFeedDialog.findViewById(R.id.trp_progress_tips);
                            textRoundProgress.setProgress((int) (progress * 100));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                        // At the end the animation stops, the countdown reference is cleared so
                        // the next switch can start a new one, and the dialog closes.
                        stopFeedAnim();
                        stopFeedCountTime();
                        showFeedDialog(false, 0);
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Undoes the registrations made in setListener, initData and initUpdateGatewayTime: the
        // EventBus subscription, the lifecycle observer and the forever LiveData observer.
        EventBus.getDefault().unregister(HomepageDeviceFragment.this);

        getLifecycle().removeObserver(mCurLifecycleObserver);
        UserInteractionLiveData.getInstance().removeObserver(mUserInteractionObserver);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(String[] messages) {
        // The first element names the event. Load-more asks for one page beyond lastPage, a
        // refresh reloads the current range, and any other name is ignored.
        String eventName = messages[0];
        switch (eventName) {
            case "HomepageFragment.DEVICE_LOAD_MORE_DATA":
                //加载更多
                refreshNextData();
                break;
            case "HomepageFragment.REFRESH_HOMEPAGE_DATA":
                //刷新当前数据
                refreshCurrentData();
                break;
            default:
                break;
        }
    }
}
