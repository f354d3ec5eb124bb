/*
 * Shows the devices of one room in a two-column grid and reloads the whole list from page 1 up to
 * the page the user has scrolled to. Each reload first asks the server for the page count with a
 * blocking call. It then builds one request per page for the room's own devices, and for shared
 * devices too when every own page fits, and zips the replies into one list that replaces the
 * adapter data. A timer running between resume and pause, pull-to-refresh, load-more and an
 * EventBus command all feed the same reload, and the isRefreshing flag drops a new reload while
 * one is in flight.
 */
package com.pritarel.smarthome.core.ui.home.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.reflect.TypeToken;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.trello.rxlifecycle3.android.ActivityEvent;
import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.bean.QueryEquipmentListBean;
import com.pritarel.smarthome.core.commons.base.BaseActivity;
import com.pritarel.smarthome.core.commons.network.DataResponse;
import com.pritarel.smarthome.core.commons.network.NetworkObserver;
import com.pritarel.smarthome.core.commons.network.RetrofitClient;
import com.pritarel.smarthome.core.commons.utils.RxSchedulers;
import com.pritarel.smarthome.core.commons.utils.GsonUtils;
import com.pritarel.smarthome.core.constant.Constant;
import com.pritarel.smarthome.core.databinding.ActivityRoomDeviceBinding;
import com.pritarel.smarthome.core.ui.home.adapter.RoomDeviceAdapter;
import com.pritarel.smarthome.core.view.dialog.ToastDialog;

import app.air.api.AirApi;

import io.reactivex.disposables.Disposable;
import io.reactivex.Observable;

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

import retrofit2.Response;

/**
 * 房间设备界面
 *
 */
@SuppressLint("NonConstantResourceId")
public class RoomDeviceActivity extends BaseActivity<ActivityRoomDeviceBinding> {

    /**
     * 房间id
     */
    private String mRoomId;

    /**
     * 房间名字
     */
    private String mRoomName;

    /**
     * 家庭id
     */
    private String mHomeId;

    /**
     * Read by getLastPositionInfo to turn the last visible item into a page number.
     */
    private GridLayoutManager gridLayoutManager;
    private RoomDeviceAdapter mRoomDeviceAdapter;

    /**
     * Handed to the adapter once in initView; reloads clear and refill this same instance instead
     * of replacing it, so the adapter keeps seeing the current contents.
     */
    List<QueryEquipmentListBean.EquipmentListBean> mDataList = new ArrayList<>();

    /**
     * Last visible adapter position, rewritten on every scroll callback.
     */
    private int lastItemPosition = 0;
    private int lastItemOffset = 0;
    /**
     * Highest page a reload asks for. It starts at 2, so the first reload fetches pages 1 and 2
     * before any scrolling has happened.
     */
    private volatile int lastPage = 2;
    /**
     * Items per page assumed when a list position is converted to a page number.
     */
    private final int pageCount = 20;
    /**
     * Set true in onSubscribe and false on complete or error. It is volatile so the unsynchronized
     * read in doQueryEquipmentList sees writes made through changeRefreshing.
     */
    private volatile boolean isRefreshing = false;

    /**
     * The polling subscription; intervalGetRealTimeData replaces it and the pause event disposes
     * it.
     */
    private Disposable mQueryEquipmentListDisposable;
    /**
     * Starts polling on resume, with a reload at once and then every 10 seconds, and stops it on
     * pause, so the list only polls while the screen is in the foreground.
     */
    private final LifecycleObserver mCurLifecycleObserver = new LifecycleEventObserver() {
        @Override
        public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
            if (event == Lifecycle.Event.ON_RESUME) {
                intervalGetRealTimeData(0L, 10L, TimeUnit.SECONDS);
            }
            if (event == Lifecycle.Event.ON_PAUSE) {
                stopDisposable(mQueryEquipmentListDisposable);
            }
        }
    };

    private synchronized void changeRefreshing(boolean refreshing) {
        this.isRefreshing = refreshing;
    }

    /**
     * Makes a blocking call, so it must run off the main thread. Example: with 5 own pages and
     * minPage 1, maxPage 3, only own pages 1 to 3 are requested. With 2 own pages and maxPage 3,
     * own pages 1 to 2 are requested and then shared pages 1 to N. A page count that is not a
     * number makes parseInt throw, and that exception reaches onError.
     */
    private Observable<DataResponse<QueryEquipmentListBean>>[] createQueryRequest(int minPage, int maxPage) throws IOException {
        Observable<DataResponse<QueryEquipmentListBean>>[] deviceListArray;
        // 需要先知道当前到底有多少设备
        String totalPageText = queryEquipmentRunnable(1, 1).getTotalPage();
        // 总页数
        int pageTotal = Integer.parseInt(totalPageText);
        List<Observable<DataResponse<QueryEquipmentListBean>>> requestList = new ArrayList<>();
        // Own pages are capped at the smaller of maxPage and the server total. A total of 0 still
        // requests page 1.
        if (pageTotal <= maxPage) {
            if (pageTotal == 0) {
                requestList.addAll(Arrays.asList(getRequestArray(1, 1, false)));
            } else {
                requestList.addAll(Arrays.asList(getRequestArray(minPage, pageTotal, false)));
            }
        } else {
            requestList.addAll(Arrays.asList(getRequestArray(minPage, maxPage, false)));
        }
        // Shared devices are added only when all own pages are already included, so they always
        // come after the last own page in the merged list.
        if (pageTotal <= maxPage) {
            String shareTotalPageText = queryShareEquipmentRunnable(1, 1).getTotalPage();
            // 总页数
            int sharePageTotal = Integer.parseInt(shareTotalPageText);
            if (sharePageTotal > 0) {
                requestList.addAll(Arrays.asList(getRequestArray(1, sharePageTotal, true)));
            }
        }
        // zipArray takes an array of sources, so the list is copied into an unchecked generic
        // array.
        deviceListArray = new Observable[requestList.size()];
        for (int i = 0; i < requestList.size(); i++) {
            deviceListArray[i] = requestList.get(i);
        }
        return deviceListArray;
    }

    /**
     * The flag is checked here and set in onSubscribe during subscribe, so a second call made
     * after this one has subscribed returns at once.
     */
    private void doQueryEquipmentList(int minPage, int maxPage) {
        if (isRefreshing) {
            return;
        }
        // Wrapping the page range in just and flatMap makes createQueryRequest and its blocking
        // calls run inside the stream when it is subscribed. Their exceptions then reach onError.
        Observable.just(new int[]{minPage, maxPage}).flatMap(new Function<int[], Observable<DataResponse<QueryEquipmentListBean>>>() {
            @Override
            public Observable<DataResponse<QueryEquipmentListBean>> apply(@Nullable int[] minAndMaxPage) throws Exception {
                int minPage = minAndMaxPage[0];
                int maxPage = minAndMaxPage[1];
                Observable<DataResponse<QueryEquipmentListBean>>[] deviceListArray = createQueryRequest(minPage, maxPage);
                // Emits once, after each page request has produced its reply. With delayError
                // true, a failing request still ends the stream in onError, but only after the
                // other sources are allowed to run.
                return Observable.zipArray(new Function<Object[], DataResponse<QueryEquipmentListBean>>() {
                    @Override
                    public DataResponse<QueryEquipmentListBean> apply(Object[] objects) throws Exception {
                        DataResponse<QueryEquipmentListBean> dataResponse = new DataResponse<>();
                        // A retCode of -1 marks that nothing was merged; onSuccess ignores such a
                        // response.
                        dataResponse.setRetCode(-1);
                        List<QueryEquipmentListBean.EquipmentListBean> equipmentListBeanList = new ArrayList<>();
                        if (null != objects && objects.length > 0) {
                            int index = 0;
                            QueryEquipmentListBean resultBean = null;
                            for (Object object : objects) {
                                // Each zipped reply is turned into text and parsed again with Gson
                                // as a DataResponse.
                                String jsonInfo = object.toString();
                                dataResponse = GsonUtils.getInstance().getGson().fromJson(jsonInfo, new TypeToken<DataResponse<QueryEquipmentListBean>>() {
                                }.getType());
                                // The first reply, the lowest own page, supplies the result object
                                // whose fields are kept. Its list is later replaced by the merged
                                // one.
                                if (0 == index) {
                                    resultBean = dataResponse.getResult();
                                }
                                QueryEquipmentListBean queryEquipmentListBean = dataResponse.getResult();
                                if (!isEmpty(queryEquipmentListBean.getEquipmentList())) {
                                    equipmentListBeanList.addAll(queryEquipmentListBean.getEquipmentList());
                                }
                                index++;
                            }
                            // The merged order is own pages ascending, then shared pages
                            // ascending.
                            resultBean.setEquipmentList(equipmentListBeanList);
                            // dataResponse is now the last parsed reply, so its code is forced to
                            // 0 and its result swapped for the merged bean.
                            dataResponse.setRetCode(0);
                            dataResponse.setResult(resultBean);
                        }
                        return dataResponse;
                    }
                }, true, deviceListArray.length, deviceListArray);
            }
        }).compose(RxSchedulers.applyIoMainObservable()).compose(bindUntilEvent(ActivityEvent.DESTROY)).subscribe(new NetworkObserver<DataResponse<QueryEquipmentListBean>>(this, false) {
            @Override
            public void onSuccess(DataResponse<QueryEquipmentListBean> dataResponse) {
                // Only a merged response, with code 0, replaces the grid contents.
                if (dataResponse.getRetCode() == 0) {
                    QueryEquipmentListBean equipmentListBean = dataResponse.getResult();
                    queryEquipmentListResult(equipmentListBean);
                }
            }

            @Override
            public void onComplete() {
                super.onComplete();
                changeRefreshing(false);
                // This activity's own onEventMainThread also receives this event but falls to the
                // default case.
                EventBus.getDefault().post(new String[]{"HomepageFragment.REFRESH_OR_LOAD_MORE_FINISH"});
            }

            @Override
            public void onError(@Nullable Throwable e) {
                super.onError(e);
                e.printStackTrace();
                changeRefreshing(false);
                // On failure both indicators are stopped with a failed state; on success
                // queryEquipmentListResult stops them.
                binding.srlRoomDevice.finishRefresh(false);
                binding.srlRoomDevice.finishLoadMore(false);
                EventBus.getDefault().post(new String[]{"HomepageFragment.REFRESH_OR_LOAD_MORE_FINISH"});
            }

            @Override
            public void onSubscribe(@Nullable Disposable disposable) {
                super.onSubscribe(disposable);
                // From here until complete or error, further reload requests return without doing
                // anything.
                changeRefreshing(true);
            }
        });
    }

    /**
     * 记录最后可见条目的位置和偏移，并据此计算需要刷新的页数
     */
    private void getLastPositionInfo() {
        // When the list is empty this is -1, and Java division gives -1 / 20 = 0, so lastPage
        // becomes 2.
        lastItemPosition = gridLayoutManager.findLastVisibleItemPosition();
        // There may be no view for the position, so the offset then falls back to 0.
        View lastView = gridLayoutManager.findViewByPosition(lastItemPosition);
        if (null != lastView) {
            lastItemOffset = lastView.getTop();
        } else {
            lastItemOffset = 0;
        }
        // Example: position 45 gives 45 / 20 + 2 = 4, so a reload covers pages 1 to 4. That is one
        // page past page 3, the page holding items 40 to 59.
        lastPage = lastItemPosition / pageCount + 2;
    }

    /**
     * Returns one request per page from startPage to endPage inclusive; for example, 2 to 4 gives
     * three requests. The requests are only built here and sent when the zip subscribes to them.
     * startPage 0 is accepted.
     */
    private Observable<DataResponse<QueryEquipmentListBean>>[] getRequestArray(int startPage, int endPage, boolean isShare) {
        if (startPage < 0) {
            throw new IndexOutOfBoundsException("startPage = " + startPage);
        }
        if (startPage > endPage) {
            throw new IllegalArgumentException("startPage(" + startPage + ") > endPage(" + endPage + ")");
        }
        Observable<DataResponse<QueryEquipmentListBean>>[] requestArray;
        AirApi apiService = RetrofitClient.getApiService();
        requestArray = new Observable[endPage - startPage + 1];
        int index = 0;
        for (int i = startPage; i <= endPage; i++, index++) {
            // Each request carries its own page number and the room id.
            Map<String, Object> paramMap = new HashMap<>(1);
            paramMap.put("page", i);
            paramMap.put("roomId", mRoomId);
            if (isShare) {
                requestArray[index] = apiService.queryShareEquipmentList(paramMap, getHttpRequestTag());
            } else {
                requestArray[index] = apiService.queryEquipmentList(paramMap, getHttpRequestTag());
            }
        }
        return requestArray;
    }

    /**
     * onLightOn passes "0" and onLightOff passes "1", and the success toast is chosen to match. An
     * empty mac sends nothing.
     */
    private void lampEquipment(String value, String mac) {
        if (TextUtils.isEmpty(mac)) {
            return;
        }
        AirApi apiService = RetrofitClient.getApiService();
        Observable<DataResponse<DataResponse>> observable = apiService.lampEquipment(value, mac, getHttpRequestTag());
        observable.compose(RxSchedulers.applyIoMainObservable()).compose(bindUntilEvent(ActivityEvent.DESTROY)).subscribe(new NetworkObserver<DataResponse<DataResponse>>(this, false) {
            @Override
            public void onSuccess(DataResponse<DataResponse> dataResponse) {
                if (dataResponse.getRetCode() == 0) {
                    // Reloads the current page range so the grid shows the new state.
                    refreshCurrentData();
                    if ("0".equals(value)) {
                        getUiDelegate().showToastDialog(getString(R.string.turn_on_back_light), ToastDialog.Type.FINISH);
                    } else {
                        getUiDelegate().showToastDialog(getString(R.string.turn_off_back_light), ToastDialog.Type.FINISH);
                    }
                }
            }
        });
    }

    /**
     * A null bean leaves the list and both indicators as they are. Otherwise the contents are
     * replaced and both refresh and load-more finish as successful.
     */
    private synchronized void queryEquipmentListResult(QueryEquipmentListBean equipmentListBean) {
        if (null != equipmentListBean) {
            List<QueryEquipmentListBean.EquipmentListBean> equipmentList = equipmentListBean.getEquipmentList();
            mDataList.clear();
            if (!isEmpty(equipmentList)) {
                mDataList.addAll(equipmentList);
            }
            mRoomDeviceAdapter.notifyDataSetChanged();
            binding.srlRoomDevice.finishRefresh(true);
            binding.srlRoomDevice.finishLoadMore(true);
        }
    }

    /**
     * Fetches pages startPageIndex to endPageIndex one after another with blocking execute calls.
     * It returns the last page's result carrying the lists of every page fetched. An unsuccessful
     * HTTP status, an empty body or a nonzero code stops the loop, and the method then returns
     * null unless the end page was already handled. createQueryRequest calls it with (1, 1) only
     * to read the page total.
     */
    private QueryEquipmentListBean queryEquipmentRunnable(int startPageIndex, int endPageIndex) throws IOException {
        QueryEquipmentListBean queryEquipmentListBean = null;
        List<QueryEquipmentListBean.EquipmentListBean> tempEquipmentList = new ArrayList<>();
        AirApi apiService = RetrofitClient.getApiService();
        int position = startPageIndex;
        while (position <= endPageIndex) {
            Map<String, Object> paramMap = new HashMap<>(1);
            paramMap.put("roomId", mRoomId);
            paramMap.put("page", position);
            Response<DataResponse<QueryEquipmentListBean>> response = apiService.queryEquipmentList2(paramMap, getHttpRequestTag()).execute();
            if (response.isSuccessful()) {
                DataResponse<QueryEquipmentListBean> data = response.body();
                if (null != data) {
                    if (data.getRetCode() == 0) {
                        if (!isEmpty(data.getResult().getEquipmentList())) {
                            tempEquipmentList.addAll(data.getResult().getEquipmentList());
                        }
                        if (position == endPageIndex) {
                            queryEquipmentListBean = data.getResult();
                            queryEquipmentListBean.setEquipmentList(tempEquipmentList);
                        }
                    } else {
                        break;
                    }
                } else {
                    break;
                }
            } else {
                break;
            }
            position++;
        }
        return queryEquipmentListBean;
    }

    /**
     * Same paging and stop rules as queryEquipmentRunnable, but against the shared-device
     * endpoint.
     */
    private QueryEquipmentListBean queryShareEquipmentRunnable(int startPageIndex, int endPageIndex) throws IOException {
        QueryEquipmentListBean queryEquipmentListBean = null;
        List<QueryEquipmentListBean.EquipmentListBean> tempEquipmentList = new ArrayList<>();
        AirApi apiService = RetrofitClient.getApiService();
        int position = startPageIndex;
        while (position <= endPageIndex) {
            Map<String, Object> paramMap = new HashMap<>(1);
            paramMap.put("roomId", mRoomId);
            paramMap.put("page", position);
            Response<DataResponse<QueryEquipmentListBean>> response = apiService.queryShareEquipmentList2(paramMap, getHttpRequestTag()).execute();
            if (response.isSuccessful()) {
                DataResponse<QueryEquipmentListBean> data = response.body();
                if (null != data) {
                    if (data.getRetCode() == 0) {
                        if (!isEmpty(data.getResult().getEquipmentList())) {
                            tempEquipmentList.addAll(data.getResult().getEquipmentList());
                        }
                        if (position == endPageIndex) {
                            queryEquipmentListBean = data.getResult();
                            queryEquipmentListBean.setEquipmentList(tempEquipmentList);
                        }
                    } else {
                        break;
                    }
                } else {
                    break;
                }
            } else {
                break;
            }
            position++;
        }
        return queryEquipmentListBean;
    }

    /**
     * Refreshes every page up to lastPage, so the items already loaded are rebuilt instead of
     * appended.
     */
    private void refreshCurrentData() {
        doQueryEquipmentList(1, lastPage);
    }

    /**
     * Load-more asks for one page beyond lastPage, which grows the list by one page.
     */
    private void refreshNextData() {
        doQueryEquipmentList(1, lastPage + 1);
    }

    private void slipBottomShowLoadMore(RecyclerView recyclerView) {
        // The layout is looked up by id here. The load-more switch is flipped on each scroll
        // event.
        SmartRefreshLayout smartRefreshLayout = findViewById(R.id.srl_room_device);
        if (null != smartRefreshLayout) {
            // canScrollVertically(1)为false表示已经滚动到底部，此时才允许上拉加载更多
            smartRefreshLayout.setEnableLoadMore(!recyclerView.canScrollVertically(1));
        }
    }

    @Override
    public ActivityRoomDeviceBinding createViewBinding() {
        return ActivityRoomDeviceBinding.inflate(getLayoutInflater());
    }

    @Override
    public int getTitleBarId() {
        return R.id.tb_room_device;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Registered here so lifecycle events can start and stop polling.
        getLifecycle().addObserver(mCurLifecycleObserver);
        Bundle bundle = getIntent().getExtras();
        // The extras are read without a null check. The listeners and the event handler skip
        // reloads while mRoomId is empty.
        mRoomId = bundle.getString("roomId");
        mRoomName = bundle.getString("roomName");
        mHomeId = bundle.getString("homeId");
        binding.tbRoomDevice.setTitle(mRoomName);
    }

    @Override
    public void initView() {
        // 给recyclerview设置管理器
        gridLayoutManager = new GridLayoutManager(this, 2);
        // Two columns, so each grid row shows two devices.
        binding.rvRoomDevice.setLayoutManager(gridLayoutManager);
        // 创建适配器
        mRoomDeviceAdapter = new RoomDeviceAdapter();
        // 给recyclerview设置适配器
        binding.rvRoomDevice.setAdapter(mRoomDeviceAdapter);
        // 设置数据
        mRoomDeviceAdapter.setData(mDataList);
        // 添加滑动事件监听
        binding.rvRoomDevice.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                // Both scroll callbacks refresh lastPage so the next reload covers what is on
                // screen.
                getLastPositionInfo();
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                getLastPositionInfo();
                // Load-more is allowed only once the list cannot scroll further down.
                slipBottomShowLoadMore(recyclerView);
            }
        });
    }

    /**
     * 定时获取实时数据
     */
    public void intervalGetRealTimeData(long initTime, long intervalTime, TimeUnit timeUnit) {
        // The previous timer is stopped first so repeated resumes do not stack timers.
        stopDisposable(mQueryEquipmentListDisposable);
        // Each tick calls refreshCurrentData. A tick that arrives while a reload is in flight is
        // dropped by the isRefreshing check.
        mQueryEquipmentListDisposable = Observable.interval(initTime, intervalTime, timeUnit)
                .compose(RxSchedulers.applyIoMainObservable())
                .compose(bindUntilEvent(ActivityEvent.DESTROY)).subscribe(aLong -> refreshCurrentData());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in setListener.
        EventBus.getDefault().unregister(this);
        getLifecycle().removeObserver(mCurLifecycleObserver);
    }

    @Subscribe
    public void onEventMainThread(String[] command) {
        // Only the refresh command acts; every other command is ignored, including the finish
        // event this class posts.
        switch (command[0]) {
            case "HomepageFragment.REFRESH_HOMEPAGE_DATA":
                if (!TextUtils.isEmpty(mRoomId)) {
                    refreshCurrentData();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void setListener() {
        // Registered once here and unregistered in onDestroy.
        EventBus.getDefault().register(this);
        // 下拉刷新、上拉加载更多监听
        binding.srlRoomDevice.setOnRefreshListener(refreshLayout -> {
            if (!TextUtils.isEmpty(mRoomId)) {
                refreshCurrentData();
            }
        });
        binding.srlRoomDevice.setOnLoadMoreListener(refreshLayout -> {
            if (!TextUtils.isEmpty(mRoomId)) {
                refreshNextData();
            }
        });
        mRoomDeviceAdapter.setOnItemClickListener(new RoomDeviceAdapter.RoomDeviceClickListener() {
            @Override
            public void onLightOn(View view, int position, QueryEquipmentListBean.EquipmentListBean bean) {
                // A position outside the current list is ignored.
                if (position < 0 || position > mDataList.size() - 1) {
                    return;
                }
                // A status of "1" shows the device-off toast and sends no lamp command; onLightOff
                // applies the same check.
                if ("1".equals(bean.getStatus())) {
                    getUiDelegate().showToastDialog(getString(R.string.device_is_off), ToastDialog.Type.ERROR);
                } else {
                    lampEquipment("0", bean.getMac());
                }
            }

            @Override
            public void onLightOff(View view, int position, QueryEquipmentListBean.EquipmentListBean bean) {
                if ("1".equals(bean.getStatus())) {
                    getUiDelegate().showToastDialog(getString(R.string.device_is_off), ToastDialog.Type.ERROR);
                } else {
                    lampEquipment("1", bean.getMac());
                }
            }

            @Override
            public void onItemClick(View view, int position, QueryEquipmentListBean.EquipmentListBean bean) {
                // The detail screen class is chosen from the device type.
                Class activityClass = Constant.getActivityClass(bean.getType());
                Bundle bundle = new Bundle();
                bundle.putString("deviceId", bean.getId());
                bundle.putString("homeId", mHomeId);
                bundle.putString("deviceTypeName", bean.getTypeName());
                bundle.putString("deviceTypeId", bean.getTypeId());
                bundle.putString("roomName", bean.getRoomName());
                bundle.putString("btName", bean.getName());
                bundle.putString("btType", bean.getType());
                bundle.putString("btAddress", bean.getMac());
                // The mac is passed under both the btAddress and deviceMac keys.
                bundle.putString("deviceMac", bean.getMac());
                bundle.putString("status", bean.getStatus());
                // The gateway mac is passed only when the status is non-empty and not "3".
                if (!TextUtils.isEmpty(bean.getStatus()) && !"3".equals(bean.getStatus())) {
                    bundle.putString("gateWayMac", bean.getGatewayMac());
                }
                bundle.putString("temperature", bean.getTemperature());
                bundle.putString("humidity", bean.getHumidity());
                bundle.putString("battery", bean.getBattery());
                bundle.putString("level", bean.getLevel());
                bundle.putString("type", bean.getType());
                startActivity(activityClass, bundle);
            }
        });
    }

    @Override
    protected boolean statusBarDarkFont() {
        return false;
    }

}
