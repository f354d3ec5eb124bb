/*
 * Shows the rooms of the current home as a paged list and keeps the list in step with the home
 * page through EventBus string-array messages, where element 0 is a key. initData reads the home
 * id from preferences key "default_home_id", requests page 1 and attaches the adapter, which
 * shares mDataList. Later pages are requested only when a "HomepageFragment.ROOM_LOAD_MORE_DATA"
 * message arrives, and a home change message reloads from page 1. Each successful response passes
 * "HomepageFragment.REFRESH_OR_LOAD_MORE_FINISH" to EventBus.f().q. The hosting activity's
 * SmartRefreshLayout allows load-more only while this list is scrolled to its bottom.
 */
package com.pritarel.smarthome.ui.home.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.trello.rxlifecycle3.android.FragmentEvent;
import com.pritarel.smarthome.R;
import com.pritarel.smarthome.api.ApiService;
import com.pritarel.smarthome.bean.QueryRoomListBean;
import com.pritarel.smarthome.commons.base.BaseFragment;
import com.pritarel.smarthome.commons.network.ApiClient;
import com.pritarel.smarthome.commons.network.DataResponse;
import com.pritarel.smarthome.commons.network.ResponseObserver;
import com.pritarel.smarthome.constant.Constant;
import com.pritarel.smarthome.util.common.RxSchedulers;
import com.pritarel.smarthome.util.common.SpUtils;
import com.pritarel.smarthome.ui.home.activity.RoomDeviceActivity;
import com.pritarel.smarthome.ui.home.activity.RoomManageActivity;
import com.pritarel.smarthome.ui.home.adapter.HomepageRoomAdapter;
import com.pritarel.smarthome.view.dialog.ToastDialog;
import com.pritarel.smarthome.view.recyclerView.AutoLoadRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 首页 - 房间列表界面
 **/
@SuppressLint("NonConstantResourceId")
public class HomepageRoomFragment extends BaseFragment {

    /**
     * Assigned by HomepageRoomFragment_ViewBinding and set back to null by its unbind.
     */
    @BindView(R.id.alrv_homepage_room)
    AutoLoadRecyclerView alrvHomepageRoom;

    /**
     * 房间列表当前的页数
     */
    private int mCurPage = 1;
    /**
     * 用来存储房间列表数据集合
     */
    private final List<QueryRoomListBean.RoomListBean> mDataList = new ArrayList<>();
    /**
     * Created in initData and given mDataList, so every change to mDataList must be followed by
     * notifyDataSetChanged on this adapter.
     */
    private HomepageRoomAdapter mHomepageRoomAdapter;
    /**
     * Empty when no default home is stored, in which case queryRoomList sends nothing and the
     * manage button shows a warning.
     */
    private String mHomeId;

    /**
     * The bundle is empty; the home id comes from preferences and events, not from arguments.
     */
    public static HomepageRoomFragment newFragment() {
        HomepageRoomFragment homepageRoomFragment = new HomepageRoomFragment();
        Bundle bundle = new Bundle();
        homepageRoomFragment.setArguments(bundle);
        return homepageRoomFragment;
    }

    /**
     * mCurPage is the next page to ask for and grows only when a page brings rooms. Example: the
     * page 1 reply holds rooms, so mCurPage becomes 2 and the next load-more asks for page 2; if
     * page 2 comes back empty, mCurPage stays 2 and the following load-more asks for page 2 again.
     */
    private void queryRoomList(String homeId, int page) {
        // With no home id no request is made, so no finish message is sent either.
        if (TextUtils.isEmpty(homeId)) {
            return;
        }

        Map<String, Object> params = new HashMap<>(2);
        params.put("id", homeId);
        params.put("page", page);

        // bindUntilEvent(FragmentEvent.DESTROY) ends the stream when the fragment is destroyed, so
        // a late reply does not touch the cleared list or adapter.
        ApiClient.create(Constant.SERVER_URL, ApiService.class).queryRoomList(params)
                .r0(RxSchedulers.ioToMain())
                .r0(bindUntilEvent(FragmentEvent.DESTROY))
                .b(new ResponseObserver<DataResponse<QueryRoomListBean>>(activity, false) {
                    @Override
                    public void onSuccess(DataResponse<QueryRoomListBean> response) {
                        // A non-zero code or a null result changes nothing and sends no finish
                        // message.
                        if (response.getRetCode() == 0) {
                            // 刷新成功
                            QueryRoomListBean data = response.getResult();
                            if (data != null) {
                                // Sent once the result is present, whether or not it holds any
                                // rooms.
                                EventBus.f().q(new String[]{"HomepageFragment.REFRESH_OR_LOAD_MORE_FINISH"});

                                // Page 1 replaces the list; any other page appends to it.
                                if (page == 1) {
                                    mDataList.clear();
                                }

                                List<QueryRoomListBean.RoomListBean> roomList = data.getRoomList();
                                if (!BaseFragment.isEmpty(roomList)) {
                                    // 改变当前的页数
                                    mCurPage++;
                                    mDataList.addAll(roomList);
                                }
                                // 刷新房间列表
                                mHomepageRoomAdapter.notifyDataSetChanged();
                            }
                        }
                    }
                });
    }

    /**
     * canScrollVertically(1) is false once the list cannot move further down, so load-more is
     * switched on only at the bottom and off again on any scroll that leaves it. Nothing happens
     * if the activity has no srl_homepage view.
     */
    private void slipBottomShowLoadMore(RecyclerView recyclerView) {
        SmartRefreshLayout smartRefreshLayout = activity.findViewById(R.id.srl_homepage);
        if (smartRefreshLayout != null) {
            // 列表已滑动到底部时才开启加载更多
            smartRefreshLayout.setEnableLoadMore(!recyclerView.canScrollVertically(1));
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_homepage_room;
    }

    @Override
    public int getTitleBarId() {
        return 0;
    }

    @Override
    public void initView() {

    }

    /**
     * The request starts before the adapter exists; its reply is handled in a later callback,
     * which uses mHomepageRoomAdapter after the lines below have set it.
     */
    @Override
    public void initData(Bundle bundle) {
        mHomeId = (String) SpUtils.get(activity, "default_home_id", "");
        queryRoomList(mHomeId, mCurPage);

        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        alrvHomepageRoom.setLayoutManager(layoutManager);
        mHomepageRoomAdapter = new HomepageRoomAdapter();
        alrvHomepageRoom.setAdapter(mHomepageRoomAdapter);
        mHomepageRoomAdapter.setData(mDataList);

        // Re-evaluated on every scroll, so the refresh layout's load-more state follows the list
        // position.
        alrvHomepageRoom.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                slipBottomShowLoadMore(recyclerView);
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the EventBus.f().v(this) call in setListener.
        EventBus.f().A(this);
    }

    /**
     * A home change message must carry the new home id in element 1; unknown keys are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(String[] message) {
        String key = message[0];
        switch (key) {
            case "HomepageFragment.REFRESH_HOMEPAGE_HOME_ID_NAME":
                mHomeId = message[1];
                // Resetting here keeps a later load-more from asking for a page of the old home's
                // numbering.
                mCurPage = 1;
                queryRoomList(mHomeId, 1);
                break;
            case "HomepageFragment.ROOM_LOAD_MORE_DATA":
                queryRoomList(mHomeId, mCurPage);
                break;
        }
    }

    @Override
    public void handleMessage(Message msg) {

    }

    /**
     * Uses mHomepageRoomAdapter, so it depends on initData having run first.
     */
    @Override
    @SuppressLint("CheckResult")
    public void setListener() {
        EventBus.f().v(this);

        mHomepageRoomAdapter.setOnItemClickListener(new HomepageRoomAdapter.HomepageRoomClickListener() {
            @Override
            public void onManageClick(View view) {
                if (TextUtils.isEmpty(mHomeId)) {
                    getUiDelegate().showToastWithType(getString(R.string.add_home_or_selecte_default_home), ToastDialog.Type.WARN);
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putString("homeId", mHomeId);
                    startActivity(RoomManageActivity.class, bundle);
                }
            }

            @Override
            public void onItemClick(View view, int position, QueryRoomListBean.RoomListBean roomBean) {
                // Rooms with no id are ignored, so RoomDeviceActivity always receives a non-empty
                // roomId.
                if (roomBean != null && !TextUtils.isEmpty(roomBean.getId())) {
                    Bundle bundle = new Bundle();
                    bundle.putString("homeId", mHomeId);
                    bundle.putString("roomId", roomBean.getId());
                    bundle.putString("roomName", roomBean.getName());
                    startActivity(RoomDeviceActivity.class, bundle);
                }
            }
        });
    }

}
