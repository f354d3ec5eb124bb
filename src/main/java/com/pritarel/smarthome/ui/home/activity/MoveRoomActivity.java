/*
 * Lets the user pick a home and then a room to move the given devices into, or create a new room
 * in the home on screen. The home id and device ids come from the intent extras, or from the saved
 * state after recreation; with no home id, neither the view model nor the lists are loaded.
 * Tapping a home reloads the room list for it, and the first room of each loaded list is selected
 * automatically. The Complete button sends the selected room and the device ids to the server,
 * then refreshes the homepage and finishes. currentHomeId and currentRoomId carry the selection
 * between the list callbacks and the button handlers.
 */
package com.pritarel.smarthome.ui.home.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.paging.PagedList;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.trello.rxlifecycle3.android.ActivityEvent;
import com.pritarel.smarthome.AppContext;
import com.pritarel.smarthome.R;
import com.pritarel.smarthome.api.ApiService;
import com.pritarel.smarthome.bean.QueryHomeListBean;
import com.pritarel.smarthome.bean.QueryRoomListBean;
import com.pritarel.smarthome.commons.base.BaseActivity;
import com.pritarel.smarthome.commons.network.ApiClient;
import com.pritarel.smarthome.commons.network.DataResponse;
import com.pritarel.smarthome.commons.network.ResponseObserver;
import com.pritarel.smarthome.constant.Constant;
import com.pritarel.smarthome.utils.rx.RxSchedulers;
import com.pritarel.smarthome.repository.model.LoadResult;
import com.pritarel.smarthome.repository.model.LoadStatus;
import com.pritarel.smarthome.ui.home.adapter.MovePlaceAdapter;
import com.pritarel.smarthome.ui.home.adapter.MoveRoomAdapter;
import com.pritarel.smarthome.view.dialog.InputDialog;
import com.pritarel.smarthome.view.dialog.ToastDialog;
import com.pritarel.smarthome.viewmodel.ActivityMoveRoomViewModel;

import e.b.a.d_2;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

@SuppressLint("NonConstantResourceId")
public class MoveRoomActivity extends BaseActivity {
    /**
     * Created only when a home id is present and null otherwise, which the pull-to-refresh handler
     * checks.
     */
    private ActivityMoveRoomViewModel viewModel;

    /**
     * 地点列表
     */
    @BindView(R.id.recycle_place)
    RecyclerView recyclerViewPlace;
    /**
     * 房间列表
     */
    @BindView(R.id.recycle_room)
    RecyclerView recyclerViewRoom;

    @BindView(R.id.tv_move_room_complete)
    TextView tvComplete;

    /**
     * 滑动刷新layout
     */
    @BindView(R.id.srl_move_room_info)
    SmartRefreshLayout smartRefreshLayout;

    /**
     * 添加房间view
     */
    @BindView(R.id.fl_rome_manage_add)
    View addRoomView;

    @BindView(R.id.iv_move_room_back)
    ImageView ivBack;

    /**
     * 被移动家电Id
     */
    private String connectDeviceIds;
    /**
     * 上个页面显示的homeId
     */
    private String firstShowHomeId;
    /**
     * 当前展示的homeId
     */
    private String currentHomeId;
    /**
     * 当前选择的roomId
     */
    private String currentRoomId = "";

    /**
     * 地点列表适配器
     */
    private MovePlaceAdapter placeAdapter;
    /**
     * 房间列表适配器
     */
    private MoveRoomAdapter roomAdapter;
    /**
     * 当前观察的房间列表
     */
    private LiveData<PagedList<QueryRoomListBean.RoomListBean>> roomPagedList;


    @Override
    protected boolean statusBarDarkFont() {
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_move_room_layout;
    }

    @Override
    public int getTitleBarId() {
        return 0;
    }

    @Override
    public void handleMessage(Message msg) {

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Extras are read only on a fresh start. After recreation the saved state is used, because
        // onSaveInstanceState stores both ids under the same keys as the extras.
        if (savedInstanceState == null) {
            Bundle bundle = getIntent().getExtras();
            if (bundle != null) {
                connectDeviceIds = bundle.getString("connectDevicesId", "");
                firstShowHomeId = bundle.getString("homeId","");
            }
        } else {
            firstShowHomeId = savedInstanceState.getString("homeId","");
            connectDeviceIds = savedInstanceState.getString("connectDevicesId","");
        }
        this.currentHomeId = firstShowHomeId;

        // Without a home id nothing is loaded and viewModel stays null.
        if(!TextUtils.isEmpty(currentHomeId)){
            initViewModel();
            refreshPlaceAdapterData();
        }
    }

    @Override
    public void initView() {
        placeAdapter = new MovePlaceAdapter();
        roomAdapter = new MoveRoomAdapter();

        recyclerViewRoom.setAdapter(roomAdapter);
        recyclerViewPlace.setAdapter(placeAdapter);

        // Rooms scroll vertically and homes horizontally.
        recyclerViewRoom.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        recyclerViewPlace.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
    }

    @Override
    protected void onSaveInstanceState(@d_2 Bundle outState) {
        // Only the caller's home and the device ids are saved, not the tapped home or room, so
        // after recreation the screen returns to the caller's home.
        outState.putString("homeId", firstShowHomeId);
        outState.putString("connectDevicesId", connectDeviceIds);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void setListener() {
        ivBack.setOnClickListener(this::onBackClick);
        tvComplete.setOnClickListener(this::onCompleteClick);
        addRoomView.setOnClickListener(this::onAddRoomClick);
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // With no view model there is nothing to reload, so the refresh indicator is
                // closed at once.
                if (viewModel == null) {
                    smartRefreshLayout.finishRefresh();
                    return;
                }
                // Reloads the rooms of the home now shown, which may be one the user tapped.
                refreshRoomAdapterData(currentHomeId);
            }
        });
        placeAdapter.setOnItemClickListener(new MovePlaceAdapter.PlaceClickListener() {
            @Override
            public void onPlaceClick(View view, int position, QueryHomeListBean.HomeListBean placeBean) {
                // currentHomeId is set before the reload, so later pull-refresh and add-room
                // target the newly tapped home. currentRoomId is cleared until the new room list
                // arrives non-empty.
                recyclerViewPlace.scrollToPosition(position);
                currentHomeId = placeBean.getId();
                currentRoomId = "";
                refreshRoomAdapterData(placeBean.getId());
            }
        });
        roomAdapter.setOnItemClickListener(new MoveRoomAdapter.RoomClickListener() {
            @Override
            public void onRoomClick(View view, int position, QueryRoomListBean.RoomListBean roomBean) {
                // The choice is only recorded here; nothing is sent until Complete is tapped.
                currentRoomId = roomBean.getId();
            }
        });
    }

    private void onBackClick(View view) {
        finish();
    }

    private void onCompleteClick(View view) {
        moveAirEquipment(currentRoomId, connectDeviceIds);
    }

    private void onAddRoomClick(View view) {
        showAddRoomInputDialog(currentHomeId);
    }

    /**
     * 初始化ViewModel
     */
    private void initViewModel() {
        // A ViewModelProvider scoped to this activity returns the same view model after a
        // configuration change.
        viewModel = new ViewModelProvider(this).get(ActivityMoveRoomViewModel.class);
    }

    /**
     * 移动家电到目标房间
     *
     * @param targetRoomId     目标房间id
     * @param moveEquipmentIds 需要移动家电id
     */
    private void moveAirEquipment(String targetRoomId, String moveEquipmentIds) {
        // An empty selection, for example a home that has no rooms, shows a failure toast and
        // sends nothing.
        if(TextUtils.isEmpty(targetRoomId)){
            getUiDelegate().showToast(AppContext.getInstance().getString(R.string.update_failed),ToastDialog.Type.WARN);
            return;
        }
        ApiClient.create(Constant.SERVER_URL, ApiService.class)
                .moveRoomDevices(targetRoomId, moveEquipmentIds)
                .compose(RxSchedulers.applySchedulers())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new ResponseObserver<DataResponse>(this, true, getString(R.string.moving_room_device)) {
                    @Override
                    public void onSuccess(DataResponse response) {
                        if (response.getRetCode() == 0) {
                            getUiDelegate().showToast(AppContext.getInstance().getString(R.string.move_room_device_successfully), ToastDialog.Type.FINISH);
                            // Asks the homepage to reload so that it shows the devices in their
                            // new room.
                            EventBus.getDefault().post(new String[]{"HomepageFragment.REFRESH_HOMEPAGE_DATA"});
                            // The screen finishes 500 ms after success through the message
                            // handler.
                            getMessageHandler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    finish();
                                }
                            }, 500);
                        }else {
                            // A non-zero retCode shows a failure toast and keeps the screen open.
                            getUiDelegate().showToast(AppContext.getInstance().getString(R.string.update_failed),ToastDialog.Type.WARN);
                        }
                    }
                });
    }

    /**
     * 刷新地点列表
     */
    private void refreshPlaceAdapterData() {
        /*
          第一步：提交null数据到adapter进行清空显示
         */
        placeAdapter.submitList(null);
        /*
         第二步：获取最新数据,并传递新的数据进adapter
         */
        viewModel.getPlacePagedList().observe(this, new Observer<PagedList<QueryHomeListBean.HomeListBean>>() {
            @Override
            public void onChanged(PagedList<QueryHomeListBean.HomeListBean> listBeans) {
                placeAdapter.submitList(listBeans);
                // Each time homes arrive, the caller's home is selected and its rooms are loaded.
                // If that home is not in the list, no room list is loaded.
                if (!isEmpty(listBeans)) {
                    int position = setHomePosition(listBeans);
                    if (position != -1) {
                        refreshRoomAdapterData(listBeans.get(position).getId());
                    }
                }
            }
        });
    }

    private void refreshRoomAdapterData(String homeId) {
        /*
          第一步：提交null数据到adapter进行清空显示
         */
        roomAdapter.submitList(null);
        // Observers on the previous home's room list and load status are removed first, so results
        // for the old home cannot replace the new list or close the refresh indicator.
        if (roomPagedList != null) {
            roomPagedList.removeObservers(this);
        }
        viewModel.getRoomLoadResult().removeObservers(this);
        /*
         第二步：获取最新数据,并传递新的数据进adapter
         */
        roomPagedList = viewModel.getRoomPagedList(homeId);
        roomPagedList.observe(this, new Observer<PagedList<QueryRoomListBean.RoomListBean>>() {
            @Override
            public void onChanged(PagedList<QueryRoomListBean.RoomListBean> roomListBeans) {
                roomAdapter.submitList(roomListBeans);
                // Each non-empty list selects its first room as the move target, replacing any
                // earlier tap.
                if (!BaseActivity.isEmpty(roomListBeans)) {
                    /*
                     这里默认选择第一个房间
                     */
                    roomAdapter.setPosition(0);
                    currentRoomId = roomListBeans.get(0).getId();
                }
            }
        });
        viewModel.getRoomLoadResult().observe(this, new Observer<LoadResult>() {
            @Override
            public void onChanged(LoadResult loadResult) {
                // Failed closes the refresh as unsuccessful and Loading is ignored. Any other
                // status closes it as successful, and NotMore also marks that no more pages
                // follow.
                if (loadResult.getStatus() == LoadStatus.Failed) {
                    smartRefreshLayout.finishRefresh(false);
                } else if (loadResult.getStatus() != LoadStatus.Loading) {
                    if (loadResult.getStatus() == LoadStatus.NotMore) {
                        smartRefreshLayout.setNoMoreData(true);
                    }
                    smartRefreshLayout.finishRefresh();
                }
            }
        });
    }

    /**
     * 根据第一次传进来的homeId设置房间列表的地址列表的位置
     *
     * @param homeListBeans 地点列表
     * @return 匹配的位置，未找到返回-1
     */
    private int setHomePosition(List<QueryHomeListBean.HomeListBean> homeListBeans) {
        // Matches against firstShowHomeId, not currentHomeId. For ids [a, b, c] with
        // firstShowHomeId b, item 1 is highlighted and scrolled to, and 1 is returned.
        if (!BaseActivity.isEmpty(homeListBeans)) {
            for (int i = 0; i < homeListBeans.size(); i++) {
                if (firstShowHomeId.equals(homeListBeans.get(i).getId())) {
                    placeAdapter.setPosition(i);
                    recyclerViewPlace.scrollToPosition(i);
                    return i;
                }
            }
        }
        return -1;
    }


    private void addRoom(String homeId, String roomName) {
        // The body has exactly two entries, homeId and name.
        Map<String, Object> map = new HashMap<>(2);
        map.put("homeId", homeId);
        map.put("name", roomName);

        ApiClient.create(Constant.SERVER_URL, ApiService.class)
                .addRoom(map)
                .compose(RxSchedulers.applySchedulers())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new ResponseObserver<DataResponse>(this, true, getString(R.string.creating_room)) {
                    @Override
                    public void onSuccess(DataResponse response) {


                        if (response.getRetCode() == 0) {
                            getUiDelegate().showToast(AppContext.getInstance().getString(R.string.create_room_successfully), ToastDialog.Type.FINISH);
                            EventBus.getDefault().post(new String[]{"HomepageFragment.REFRESH_HOMEPAGE_DATA"});
                            // Reloads the shown home's rooms so the new room appears; the first
                            // room is then selected again.
                            refreshRoomAdapterData(currentHomeId);
                        } else {
                            getUiDelegate().showToast(AppContext.getInstance().getString(R.string.update_failed), ToastDialog.Type.WARN);
                        }
                    }
                });
    }

    private void showAddRoomInputDialog(String homeId) {

        new InputDialog.InputDialogBuilder(this)
                .setTitle(getString(R.string.dialog_title_input_new_room_name))
                .setPositiveButton(getString(R.string.dialog_create_new_room))
                .setNegativeButton(getString(R.string.dialog_cancel))
                .setInputListener(new InputDialog.InputDialogListener() {
                    @Override
                    public void onConfirm(Dialog dialog, String text) {
                        if (TextUtils.isEmpty(text)) {
                            getUiDelegate().showToast(AppContext.getInstance().getString(R.string.room_name_null), ToastDialog.Type.WARN);
                            return;
                        }
                        // With an empty home id the entered name is dropped without a request.
                        if (!TextUtils.isEmpty(homeId)) {
                            addRoom(homeId, text);
                        }
                    }

                    @Override
                    public void onCancel(Dialog dialog) {

                    }
                }).show();
    }
}
