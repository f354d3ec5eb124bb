/*
 * Lets the user pick a home and a room, then moves the devices named by the connectDevicesId extra
 * into that room. initData reads the start home id from the intent or from saved state. Only when
 * that id is non-empty does it create the view model and begin observing the paged home list. When
 * that list arrives, the matching home is highlighted and its rooms are loaded. Tapping a home
 * reloads the rooms, a non-empty room list preselects its first room, and tapping a room overrides
 * that choice. The complete button sends the move request, and a dialog can add a room to the
 * current home before the rooms are reloaded.
 */
package com.pritarel.smarthome.core.ui.home.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.paging.PagedList;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.trello.rxlifecycle3.android.ActivityEvent;
import com.pritarel.smarthome.core.AppContext;
import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.bean.QueryHomeListBean;
import com.pritarel.smarthome.core.bean.QueryRoomListBean;
import com.pritarel.smarthome.core.commons.base.BaseActivity;
import com.pritarel.smarthome.core.commons.network.DataResponse;
import com.pritarel.smarthome.core.commons.network.NetworkObserver;
import com.pritarel.smarthome.core.commons.network.RetrofitClient;
import com.pritarel.smarthome.core.commons.utils.RxSchedulers;
import com.pritarel.smarthome.core.databinding.ActivityMoveRoomLayoutBinding;
import com.pritarel.smarthome.core.repository.model.LoadStatus;
import com.pritarel.smarthome.core.ui.home.adapter.MovePlaceAdapter;
import com.pritarel.smarthome.core.ui.home.adapter.MoveRoomAdapter;
import com.pritarel.smarthome.core.view.dialog.InputDialog;
import com.pritarel.smarthome.core.view.dialog.ToastDialog;
import com.pritarel.smarthome.core.viewmodel.ActivityMoveRoomViewModel;

import result.LoadResult;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

/**
 * @Description: 移动房间页面
 */
@SuppressLint("NonConstantResourceId")
public class MoveRoomActivity extends BaseActivity<ActivityMoveRoomLayoutBinding> {
    /**
     * Created only when a start home id exists; otherwise it stays null, which the pull-to-refresh
     * handler checks before reloading.
     */
    private ActivityMoveRoomViewModel viewModel;
    /**
     * The same two keys serve for the launching intent's extras and for the saved instance state.
     */
    private static final String HOME_ID = "homeId";
    private static final String CONNECT_DEVICES_ID = "connectDevicesId";

    /**
     * Home to highlight when the home list arrives; this, not the home the user later taps, is
     * what survives recreation.
     */
    private String firstShowHomeId;
    /**
     * Home whose rooms are shown; used as the target for pull-to-refresh and for the add-room
     * dialog.
     */
    private String currentHomeId;
    /**
     * Empty means no room is chosen, and moveAirEquipment then refuses to send the request.
     */
    private String currentRoomId = "";
    /**
     * Passed unchanged to the move request; stays null if the activity was started without extras.
     */
    private String connectDeviceIds;
    private MovePlaceAdapter placeAdapter;
    private MoveRoomAdapter roomAdapter;
    /**
     * Kept so the previous home's observers can be detached before a new home's list is observed.
     */
    private LiveData<PagedList<QueryRoomListBean.RoomListBean>> roomPagedList;


    @Override
    public ActivityMoveRoomLayoutBinding createViewBinding() {
        return ActivityMoveRoomLayoutBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initView() {
        placeAdapter = new MovePlaceAdapter();
        roomAdapter = new MoveRoomAdapter();
        binding.recycleRoom.setAdapter(roomAdapter);
        binding.recyclePlace.setAdapter(placeAdapter);
        binding.recycleRoom.setLayoutManager(new LinearLayoutManager(MoveRoomActivity.this, RecyclerView.VERTICAL, false));
        binding.recyclePlace.setLayoutManager(new LinearLayoutManager(MoveRoomActivity.this, RecyclerView.HORIZONTAL, false));
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // A fresh start reads the intent extras, while recreation reads the saved bundle; missing
        // keys fall back to an empty string.
        if (savedInstanceState == null) {
            Bundle bundle = getIntent().getExtras();
            if (bundle != null) {
                connectDeviceIds = bundle.getString(CONNECT_DEVICES_ID, "");
                firstShowHomeId = bundle.getString(HOME_ID, "");
            }
        } else {
            firstShowHomeId = savedInstanceState.getString(HOME_ID, "");
            connectDeviceIds = savedInstanceState.getString(CONNECT_DEVICES_ID, "");
        }
        currentHomeId = firstShowHomeId;
        // A null or empty start id leaves viewModel null, so neither list is ever loaded.
        if (!TextUtils.isEmpty(firstShowHomeId)) {
            initViewModel();
            refreshPlaceAdapterData();
        }
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        // Only the start home is saved, so after recreation the selection returns to it and the
        // room choice is rebuilt from the reloaded list.
        outState.putString(HOME_ID, firstShowHomeId);
        outState.putString(CONNECT_DEVICES_ID, connectDeviceIds);
        super.onSaveInstanceState(outState);
    }

    @Override
    public int getTitleBarId() {
        return 0;
    }

    @Override
    protected boolean statusBarDarkFont() {
        return false;
    }

    @Override
    public void setListener() {
        binding.ivMoveRoomBack.setOnClickListener(v -> finish());
        // Sends whichever room is selected at the moment of the click.
        binding.tvMoveRoomComplete.setOnClickListener(v -> moveAirEquipment(currentRoomId, connectDeviceIds));
        binding.flRomeManageAdd.setOnClickListener(v -> showAddRoomInputDialog(currentHomeId));
        binding.srlMoveRoomInfo.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Without a view model there is nothing to reload, so the refresh spinner is ended
                // as failed at once.
                if (viewModel == null) {
                    refreshLayout.finishRefresh(false);
                    return;
                }
                refreshRoomAdapterData(currentHomeId);
            }
        });
        placeAdapter.setOnItemClickListener(new MovePlaceAdapter.MovePlaceItemClickListener() {
            @Override
            public void onItemClick(View v, int position, QueryHomeListBean.HomeListBean item) {
                // Switching home clears the room choice, so a room from the old home cannot be
                // sent; the new list's first room then sets it again.
                binding.recyclePlace.scrollToPosition(position);
                currentHomeId = item.getId();
                currentRoomId = "";
                refreshRoomAdapterData(item.getId());
            }
        });
        roomAdapter.setOnItemClickListener(new MoveRoomAdapter.RoomItemClickListener() {
            @Override
            public void onItemClick(View v, int position, QueryRoomListBean.RoomListBean item) {
                // The user's pick is replaced again whenever the room list is reloaded.
                currentRoomId = item.getId();
            }
        });
    }

    /**
     * 初始化ViewModel
     */
    private void initViewModel() {
        viewModel = new ViewModelProvider(this).get(ActivityMoveRoomViewModel.class);
    }

    @Override
    public void handleMessage(@NonNull Message msg) {
    }


    /**
     * 移动空调设备
     */
    private void moveAirEquipment(String currentRoomId, String connectDeviceIds) {
        // With no room selected, only a warning is shown and no request is made.
        if (TextUtils.isEmpty(currentRoomId)) {
            getUiDelegate().showToastDialog(AppContext.getInstance().getString(R.string.update_failed), ToastDialog.Type.WARN);
            return;
        }
        // The request runs on the io scheduler, delivers on the main thread and is disposed when
        // the activity is destroyed.
        RetrofitClient.getApiService()
                .moveEquipment(currentRoomId, connectDeviceIds, getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new NetworkObserver<DataResponse>(this, true, getString(R.string.moving_room_device)) {
                    @Override
                    public void onSuccess(DataResponse response) {
                        // A retCode of 0 is treated as success; any other code shows the generic
                        // failure warning.
                        if (response.getRetCode() == 0) {
                            getUiDelegate().showToastDialog(AppContext.getInstance().getString(R.string.move_room_device_successfully), ToastDialog.Type.FINISH);
                            // Posts a one-element string array on the default EventBus as a
                            // refresh signal.
                            EventBus.getDefault().post(new String[]{"HomepageFragment.REFRESH_HOMEPAGE_DATA"});
                            // The activity closes 500 ms later through the message handler, after
                            // the success toast has been shown.
                            getMessageHandler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    finish();
                                }
                            }, 500);
                        } else {
                            getUiDelegate().showToastDialog(AppContext.getInstance().getString(R.string.update_failed), ToastDialog.Type.WARN);
                        }
                    }
                });
    }

    /**
     * 刷新地理位置列表数据
     */
    private void refreshPlaceAdapterData() {
        // Clears the strip before observing; this method runs only once, from initData.
        placeAdapter.submitList(null);
        viewModel.getPlacePagedList().observe(this, new Observer<PagedList<QueryHomeListBean.HomeListBean>>() {
            @Override
            public void onChanged(PagedList<QueryHomeListBean.HomeListBean> homeListBeans) {
                placeAdapter.submitList(homeListBeans);
                if (!isEmpty(homeListBeans)) {
                    // Picks the start home in the list. With ids [a, b, c] and start id b, index 1
                    // is highlighted and b's rooms load. If the id is absent, -1 comes back and no
                    // rooms load. Each new PagedList repeats this step.
                    int position = setHomePosition(homeListBeans);
                    if (position != -1) {
                        refreshRoomAdapterData(homeListBeans.get(position).getId());
                    }
                }
            }
        });
    }

    /**
     * 刷新房间列表
     */
    private void refreshRoomAdapterData(String homeId) {
        // Detaches the previous home's list and load-result observers, so late pages from the old
        // home cannot overwrite the new one and observers do not pile up on repeated calls.
        roomAdapter.submitList(null);
        if (roomPagedList != null) {
            roomPagedList.removeObservers(this);
        }
        viewModel.getRoomLoadResult().removeObservers(this);
        // Asks the view model for a fresh LiveData for this home on every call.
        roomPagedList = viewModel.getRoomPagedList(homeId);
        roomPagedList.observe(this, new Observer<PagedList<QueryRoomListBean.RoomListBean>>() {
            @Override
            public void onChanged(PagedList<QueryRoomListBean.RoomListBean> roomListBeans) {
                roomAdapter.submitList(roomListBeans);
                if (!isEmpty(roomListBeans)) {
                    // A non-empty list always selects index 0, overriding any earlier tap,
                    // including after a room is added.
                    roomAdapter.setPosition(0);
                    currentRoomId = roomListBeans.get(0).getId();
                }
            }
        });
        viewModel.getRoomLoadResult().observe(this, new Observer<LoadResult>() {
            @Override
            public void onChanged(LoadResult loadResult) {
                // Failed ends the refresh as failed, and Loading changes nothing. Any other status
                // ends it as successful, with NotMore also marking that no more data exists.
                if (loadResult.getStatus() == LoadStatus.Failed) {
                    binding.srlMoveRoomInfo.finishRefresh(false);
                } else if (loadResult.getStatus() == LoadStatus.Loading) {
                } else {
                    if (loadResult.getStatus() == LoadStatus.NotMore) {
                        binding.srlMoveRoomInfo.setNoMoreData(true);
                    }
                    binding.srlMoveRoomInfo.finishRefresh();
                }
            }
        });
    }


    /**
     * 直接新增房间
     */
    private void showAddRoomInputDialog(final String homeId) {
        new InputDialog.InputDialogBuilder(this)
                .setTitle(getString(R.string.dialog_title_input_new_room_name))
                .setConfirmText(getString(R.string.dialog_create_new_room))
                .setCancelText(getString(R.string.dialog_cancel))
                .setListener(new InputDialog.InputDialogListener() {
                    @Override
                    public void onCancel(Dialog dialog) {

                    }

                    @Override
                    public void onConfirm(Dialog dialog, String text) {
                        // An empty name shows a warning and sends nothing.
                        if (TextUtils.isEmpty(text)) {
                            getUiDelegate().showToastDialog(AppContext.getInstance().getString(R.string.room_name_null), ToastDialog.Type.WARN);
                            return;
                        }
                        // The home id was captured when the dialog opened; if it is empty, the
                        // confirmation is silently ignored.
                        if (!TextUtils.isEmpty(homeId)) {
                            addRoom(homeId, text);
                        }
                    }
                })
                .show();
    }

    private void addRoom(String homeId, String name) {
        // Sized for the two request fields.
        Map<String, Object> params = new HashMap<String, Object>(2);
        params.put("homeId", homeId);
        params.put("name", name);
        RetrofitClient.getApiService()
                .addRoom(params, getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new NetworkObserver<DataResponse>(this, true, getString(R.string.creating_room)) {
                    @Override
                    public void onSuccess(DataResponse response) {
                        if (response.getRetCode() == 0) {
                            getUiDelegate().showToastDialog(AppContext.getInstance().getString(R.string.create_room_successfully), ToastDialog.Type.FINISH);
                            EventBus.getDefault().post(new String[]{"HomepageFragment.REFRESH_HOMEPAGE_DATA"});
                            // Reloads currentHomeId, which differs from the home the room was
                            // added to if the user switched homes while the request ran.
                            refreshRoomAdapterData(currentHomeId);
                        } else {
                            getUiDelegate().showToastDialog(AppContext.getInstance().getString(R.string.update_failed), ToastDialog.Type.WARN);
                        }
                    }
                });
    }

    /**
     * 设置地点显示
     */
    private int setHomePosition(List<QueryHomeListBean.HomeListBean> homeListBeans) {
        // The first home whose id equals firstShowHomeId is highlighted and scrolled to, and its
        // index is returned.
        if (!isEmpty(homeListBeans)) {
            for (int i = 0; i < homeListBeans.size(); i++) {
                if (firstShowHomeId.equals(homeListBeans.get(i).getId())) {
                    placeAdapter.setPosition(i);
                    binding.recyclePlace.scrollToPosition(i);
                    return i;
                }
            }
        }
        return -1;
    }


}
