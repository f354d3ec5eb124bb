/*
 * Shows the rooms of the current home as a paged vertical list. On start it reads a cached home id
 * from preferences and requests page 1. String-array EventBus events either switch the home, which
 * resets to page 1, or ask for the next page, and every request posts a finish event whether it
 * succeeds or fails. Page 1 requests also make a blocking fetch of the first page of shared
 * equipment inside the Rx chain and put it first as one synthetic room with no id. Item clicks
 * send that room to the shared-device screen. mCurPage moves forward only when a page returns
 * rooms.
 */
package com.pritarel.smarthome.core.ui.home.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.trello.rxlifecycle3.android.FragmentEvent;
import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.bean.QueryEquipmentListBean;
import com.pritarel.smarthome.core.bean.QueryRoomListBean;
import com.pritarel.smarthome.core.commons.base.BaseFragment;
import com.pritarel.smarthome.core.commons.network.DataResponse;
import com.pritarel.smarthome.core.commons.network.NetworkObserver;
import com.pritarel.smarthome.core.commons.network.RetrofitClient;
import com.pritarel.smarthome.core.commons.utils.RxSchedulers;
import com.pritarel.smarthome.core.commons.utils.PrefsUtils;
import com.pritarel.smarthome.core.databinding.FragmentHomepageRoomBinding;
import com.pritarel.smarthome.core.ui.home.activity.RoomDeviceActivity;
import com.pritarel.smarthome.core.ui.home.activity.RoomManageActivity;
import com.pritarel.smarthome.core.ui.home.adapter.HomepageRoomAdapter;
import com.pritarel.smarthome.core.ui.share.activity.SharedDeviceActivity;
import com.pritarel.smarthome.core.view.dialog.ToastDialog;

import app.air.api.AirApi;

import io.reactivex.Observable;

import androidx.annotation.Nullable;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.functions.Function;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Response;

/**
 * 首页-房间页面
 */
@SuppressLint("NonConstantResourceId")
public class HomepageRoomFragment extends BaseFragment<FragmentHomepageRoomBinding> {

    /**
     * Created in initData; setListener dereferences it, so setListener depends on initData having
     * run first.
     */
    private HomepageRoomAdapter mHomepageRoomAdapter;
    /**
     * 当前加载的页数
     */
    private int mCurPage = 1;
    /**
     * 数据集合
     */
    private final List<QueryRoomListBean.RoomListBean> mDataList = new ArrayList<>();
    /**
     * 家庭id
     */
    private String mHomeId;

    /**
     * The arguments bundle stays empty; the home id is not passed in but read from preferences in
     * initData.
     */
    public static HomepageRoomFragment newFragment() {
        HomepageRoomFragment fragment = new HomepageRoomFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public FragmentHomepageRoomBinding createViewBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentHomepageRoomBinding.inflate(inflater, container, false);
    }

    @Override
    public int getTitleBarId() {
        return 0;
    }

    /**
     * An empty cached id is still sent, because querySharedDeviceRoomList, unlike queryRoomList,
     * has no empty-id check.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        // 数据可能还没有返回，这里先获取本地缓存的家庭id
        mHomeId = (String) PrefsUtils.getDataPref(activity, "default_home_id", "");
        //获取当前家庭id的房间数据
        querySharedDeviceRoomList(mHomeId, mCurPage);

        LinearLayoutManager manager = new LinearLayoutManager(activity);
        binding.alrvHomepageRoom.setLayoutManager(manager);
        mHomepageRoomAdapter = new HomepageRoomAdapter();
        binding.alrvHomepageRoom.setAdapter(mHomepageRoomAdapter);
        // The adapter gets this list once; later loads clear and append to the same final list and
        // then call notifyDataSetChanged.
        mHomepageRoomAdapter.setData(mDataList);

        binding.alrvHomepageRoom.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // Each scroll event rechecks whether the list can still scroll down, to toggle
                // load-more on the host's refresh layout.
                slipBottomShowLoadMore(recyclerView);
            }
        });
    }

    @Override
    public void initView() {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in setListener; network results are separately dropped on
        // DESTROY through bindUntilEvent.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Events are String arrays keyed by the first element, which must be present and non-null for
     * the switch; the home-switch event also needs the new id at index 1.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(String[] event) {
        switch (event[0]) {
            case "HomepageFragment.REFRESH_HOMEPAGE_HOME_ID_NAME"://切换家庭id/name
                mHomeId = event[1];
                // Resetting to page 1 makes the success handler clear the previous home's rooms
                // before adding the new ones.
                mCurPage = 1;
                querySharedDeviceRoomList(mHomeId, mCurPage);
                break;
            case "HomepageFragment.ROOM_LOAD_MORE_DATA"://房间-开始加载更多数据
                // mCurPage already points to the next page, because success adds one after a
                // non-empty page. For example, after page 1 returns rooms it is 2, so page 2 is
                // requested; if page 2 comes back empty it stays 2, and the next event asks for
                // page 2 again.
                querySharedDeviceRoomList(mHomeId, mCurPage);
                break;
        }
    }

    @SuppressLint("CheckResult")
    @Override
    public void setListener() {
        // Registered here and unregistered in onDestroy, so events arrive only between these
        // calls.
        EventBus.getDefault().register(this);

        mHomepageRoomAdapter.setOnItemClickListener(new HomepageRoomAdapter.RoomItemClickListener() {
            @Override
            public void onItemClick(View view, int position, QueryRoomListBean.RoomListBean item) {
                if (item != null) {
                    Bundle bundle = new Bundle();
                    bundle.putString("homeId", mHomeId);
                    bundle.putString("roomName", item.getName());
                    // Rooms from the server carry an id and open the room's devices. The synthetic
                    // shared-device room from createRoomListShareEquipment never gets an id set,
                    // so it takes the else branch.
                    if (!TextUtils.isEmpty(item.getId())) {
                        //查看房间设备
                        bundle.putString("roomId", item.getId());
                        startActivity(RoomDeviceActivity.class, bundle);
                    } else {
                        //查看共享设备
                        startActivity(SharedDeviceActivity.class, bundle);
                    }
                }
            }

            @Override
            public void onManageClick(View v) {
                // Without a home id the manage screen is not opened; a warning toast is shown
                // instead.
                if (TextUtils.isEmpty(mHomeId)) {
                    getUiDelegate().showToastDialog(getString(R.string.add_home_or_selecte_default_home), ToastDialog.Type.WARN);
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putString("homeId", mHomeId);
                startActivity(RoomManageActivity.class, bundle);
            }
        });
    }

    /**
     * 查询所有房间的数据
     *
     * @param homeId 家庭id
     * @param page   页码
     */
    private void queryRoomList(String homeId, int page) {
        if (TextUtils.isEmpty(homeId)) {
            //当前家庭id为空，则不请求
            return;
        }
        // Here the page goes into the map as an int, while querySharedDeviceRoomList sends it as a
        // String.
        Map<String, Object> map = new HashMap<>(2);
        map.put("id", homeId);
        map.put("page", page);


        // bindUntilEvent(DESTROY) drops the response once the fragment is destroyed, so the
        // callbacks do not touch a dead adapter.
        RetrofitClient.getApiService().queryRoomList(map, getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new NetworkObserver<DataResponse<QueryRoomListBean>>(activity, false) {
                    @Override
                    public void onSuccess(DataResponse<QueryRoomListBean> response) {
                        if (response.getRetCode() == 0 && response.getResult() != null) {
                            EventBus.getDefault().post(new String[]{"HomepageFragment.REFRESH_OR_LOAD_MORE_FINISH"});
                            // Page 1 replaces the list; later pages append.
                            if (page == 1) {
                                mDataList.clear();
                            }
                            List<QueryRoomListBean.RoomListBean> roomListBeanList = response.getResult().getRoomList();
                            if (!isEmpty(roomListBeanList)) {
                                mCurPage += 1;// 请求成功，当前页码+1
                                mDataList.addAll(roomListBeanList);
                            }
                            //刷新recyclerView适配器
                            mHomepageRoomAdapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        EventBus.getDefault().post(new String[]{"HomepageFragment.REFRESH_OR_LOAD_MORE_FINISH"});
                    }
                });
    }

    //region 合并所有获取共享设备接口

    /**
     * 合并所有获取共享设备接口
     */
    private void querySharedDeviceRoomList(String homeId, int page) {
        // The home id and page are packed into one String array so the flatMap can build the
        // request map. The page therefore reaches the server as a String.
        Observable.just(new String[]{homeId, String.valueOf(page)})
                //第一个接口，获取所有房间并加到当前设备后面
                .flatMap(new Function<String[], Observable<DataResponse<QueryRoomListBean>>>() {
                    @Override
                    public Observable<DataResponse<QueryRoomListBean>> apply(@Nullable String[] hId_page) throws Exception {
                        String homeId = hId_page[0];
                        String page = hId_page[1];
                        Map<String, Object> map = new HashMap<>(2);
                        map.put("id", homeId);
                        map.put("page", page);
                        return RetrofitClient.getApiService().queryRoomList(map, getHttpRequestTag());
                    }
                })
                // 把共享设备作为房间合并到房间数据中
                .map(new Function<DataResponse<QueryRoomListBean>, DataResponse<QueryRoomListBean>>() {
                    @Override
                    public DataResponse<QueryRoomListBean> apply(@Nullable DataResponse<QueryRoomListBean> response) throws Exception {
                        // Uses the captured int parameter, not the String in the array. Only
                        // page-1 responses get the shared room, so it appears once at the top.
                        if (page != 1) {
                            // 共享设备房间只加在第一页的房间数据中
                            return response;
                        }
                        // A blocking request for shared-equipment page 1 only (start and end both
                        // 1). An IOException thrown here goes from the map step to onError, which
                        // fails the whole room load.
                        QueryEquipmentListBean queryEquipmentListBean = queryShareEquipmentRunnable(1, 1);
                        // A null result means the request failed or returned a non-zero retCode;
                        // in that case the rooms pass through without a shared room.
                        if (queryEquipmentListBean == null || isEmpty(queryEquipmentListBean.getEquipmentList())) {
                            //共享设备列表无数据无需将共享设备做为房间加进去
                            return response;
                        }

                        //请求成功后，手动加入共享设备的房间数据
                        //转化为房间数据
                        QueryRoomListBean queryRoomListBean = createRoomListShareEquipment(queryEquipmentListBean);

                        // The shared room is merged only when the room response succeeded and has
                        // a result; otherwise the fetched shared devices are dropped.
                        if (response.getRetCode() == 0) {
                            //房间数据
                            QueryRoomListBean serverRoomListBean = response.getResult();
                            if (serverRoomListBean != null) {
                                if (isEmpty(serverRoomListBean.getRoomList())) {
                                    serverRoomListBean.setRoomList(queryRoomListBean.getRoomList());
                                } else {
                                    // Inserting at index 0 puts the shared room first: server
                                    // rooms [Living room, Bedroom] become [Shared devices, Living
                                    // room, Bedroom].
                                    serverRoomListBean.getRoomList().addAll(0, queryRoomListBean.getRoomList());
                                }
                            }
                        }

                        return response;
                    }
                })
                .compose(RxSchedulers.applyIoMainObservable())
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new NetworkObserver<DataResponse<QueryRoomListBean>>(activity, false) {
                    @Override
                    public void onSuccess(DataResponse<QueryRoomListBean> response) {
                        if (response.getRetCode() == 0 && response.getResult() != null) {
                            // The finish event is posted for retCode 0 with a result, and on an
                            // error (a non-zero retCode arrives as one).
                            EventBus.getDefault().post(new String[]{"HomepageFragment.REFRESH_OR_LOAD_MORE_FINISH"});
                            if (page == 1) {
                                mDataList.clear();
                            }
                            List<QueryRoomListBean.RoomListBean> roomListBeanList = response.getResult().getRoomList();
                            // A page with no rooms leaves mCurPage unchanged, but on page 1 the
                            // list is still cleared, so an empty home shows nothing.
                            if (!isEmpty(roomListBeanList)) {
                                mCurPage += 1;// 请求成功，当前页码+1
                                mDataList.addAll(roomListBeanList);
                            }
                            //刷新recyclerView适配器
                            mHomepageRoomAdapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Posting the finish event here as well means its listener hears back even
                        // when the request fails.
                        EventBus.getDefault().post(new String[]{"HomepageFragment.REFRESH_OR_LOAD_MORE_FINISH"});
                    }
                });
    }

    /**
     * 将分享设备转化为房间（仅用于展示布局），分享设备接口只获取第一页的设备数据。
     *
     * @param queryEquipmentListBean 获取房间设备列表的接口返回的设备数据
     * @return 房间数据
     */
    private QueryRoomListBean createRoomListShareEquipment(QueryEquipmentListBean queryEquipmentListBean) {
        // The result wraps exactly one room, built from every shared device passed in.
        QueryRoomListBean queryRoomListBean = new QueryRoomListBean();
        // The paging and home fields are copied from the equipment result, which is the last
        // fetched page's bean.
        queryRoomListBean.setTotalPage(queryEquipmentListBean.getTotalPage());
        queryRoomListBean.setHomeId(queryEquipmentListBean.getHomeId());
        queryRoomListBean.setHomeName(queryEquipmentListBean.getHomeName());
        queryRoomListBean.setRoomList(new ArrayList<QueryRoomListBean.RoomListBean>());

        QueryRoomListBean.RoomListBean roomListBean = new QueryRoomListBean.RoomListBean();
        // The count is the size of the merged device list as text; for example, three shared
        // devices give "3".
        roomListBean.setEquipmentCount(String.valueOf(queryEquipmentListBean.getEquipmentList().size()));
        roomListBean.setName(getString(R.string.shared_device));
        roomListBean.setEquipmentTypeList(new ArrayList<QueryRoomListBean.RoomListBean.EquipmentTypeListBean>());
        queryRoomListBean.getRoomList().add(roomListBean);

        // Each shared device becomes one EquipmentTypeListBean entry, which copies its name,
        // status, type and all four picture sizes.
        for (QueryEquipmentListBean.EquipmentListBean bean : queryEquipmentListBean.getEquipmentList()) {

            QueryRoomListBean.RoomListBean.EquipmentTypeListBean typeBean = new QueryRoomListBean.RoomListBean.EquipmentTypeListBean();
            typeBean.setName(bean.getName());
            typeBean.setStatus(bean.getStatus());
            typeBean.setType(bean.getType());

            QueryRoomListBean.RoomListBean.EquipmentTypeListBean.PicBean picBean = new QueryRoomListBean.RoomListBean.EquipmentTypeListBean.PicBean();
            // Each device must carry a pic object. A null pic throws here, and inside the Rx map
            // step that ends in onError for the page-1 load.
            picBean.setSmall(bean.getPic().getSmall());
            picBean.setBig(bean.getPic().getBig());
            picBean.setMedium(bean.getPic().getMedium());
            picBean.setOriginal(bean.getPic().getOriginal());


            typeBean.setPic(picBean);
            roomListBean.getEquipmentTypeList().add(typeBean);
        }

        return queryRoomListBean;
    }

    /**
     * 同步查询起止页码之间的共享设备，并把所有设备合并到最后一页的数据上
     *
     * @param startPage 起始页码
     * @param endPage   结束页码
     * @return 最后一页的数据，任一页请求失败时为 null
     *
     * @throws IOException 请求执行失败
     */
    private QueryEquipmentListBean queryShareEquipmentRunnable(int startPage, final int endPage) throws IOException {
        // Collects devices across all requested pages; only the last page's bean receives the
        // combined list.
        List<QueryEquipmentListBean.EquipmentListBean> equipmentListBeans = new ArrayList<>();
        AirApi airApi = RetrofitClient.getApiService();

        QueryEquipmentListBean queryEquipmentListBeanResult = null;

        // If startPage is greater than endPage the loop never runs and null is returned.
        for (int page = startPage; page <= endPage; page++) {
            Map<String, Object> map = new HashMap<>(1);
            map.put("page", page);
            // execute() blocks the calling thread, so this must not run on the main thread; in
            // this class it is only called from the Rx map step.
            Response<DataResponse<QueryEquipmentListBean>> executeResp = airApi.queryShareEquipmentList2(map, getHttpRequestTag()).execute();

            if (executeResp.isSuccessful()) {
                DataResponse<QueryEquipmentListBean> queryEquipmentListBeanDataResponse = executeResp.body();
                if (queryEquipmentListBeanDataResponse != null && queryEquipmentListBeanDataResponse.getRetCode() == 0) {
                    // A retCode of 0 is expected to come with a non-null result, which is
                    // dereferenced here directly.
                    if (!isEmpty(queryEquipmentListBeanDataResponse.getResult().getEquipmentList())) {
                        equipmentListBeans.addAll(queryEquipmentListBeanDataResponse.getResult().getEquipmentList());
                    }
                    //循环次数看到最后一页，取出当前页的的 QueryEquipmentListBean 数据返回
                    if (page == endPage) {
                        // 这里取出当前页的 QueryEquipmentListBean 数据
                        queryEquipmentListBeanResult = queryEquipmentListBeanDataResponse.getResult();
                        // 这里把子线程下载到的所有数据放到最后一页的 QueryEquipmentListBean 上
                        queryEquipmentListBeanResult.setEquipmentList(equipmentListBeans);
                    }
                } else {
                    // A null body or a non-zero retCode stops the loop before endPage is reached.
                    // Any devices already collected are discarded and null is returned.
                    break;
                }

            } else {
                // An unsuccessful HTTP status ends the loop in the same way, so the method returns
                // non-null only when every page through endPage succeeded.
                break;
            }
        }

        return queryEquipmentListBeanResult;
    }
    //endregion

    /**
     * 滑动到底部触发显示加载更多视图. 并且不满一屏时,显示
     */
    private void slipBottomShowLoadMore(RecyclerView recyclerView) {
        // The refresh layout belongs to the host activity; if it is absent, scrolling changes
        // nothing.
        SmartRefreshLayout smartRefreshLayout = activity.findViewById(R.id.srl_homepage);
        // canScrollVertically(1) is false at the bottom and when the items do not fill the screen,
        // which enables load-more; scrolling back up disables it.
        if (smartRefreshLayout != null)
            smartRefreshLayout.setEnableLoadMore(!recyclerView.canScrollVertically(1));
    }

}
