/*
 * Shows the rooms of one home in a paged pull-to-refresh list that can be put into an edit mode,
 * reordered by dragging, and grown or shrunk by adding or deleting rooms. The home ID comes from
 * the intent; initData loads page 1, and the refresh and load-more listeners fetch further pages
 * into mDataList, which the adapter displays. Add and delete requests do not edit the list
 * themselves: on success they post String[] events on EventBus, and onEventMainThread reloads or
 * removes rows; RoomSettingsActivity posts the rename event handled the same way. setListener uses
 * the adapter built in initRecyclerView, so it must run after initView, and its EventBus
 * registration is undone in onDestroy.
 */
package com.pritarel.smarthome.core.ui.home.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.trello.rxlifecycle3.android.ActivityEvent;
import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.bean.QueryRoomListBean;
import com.pritarel.smarthome.core.commons.base.BaseActivity;
import com.pritarel.smarthome.core.commons.network.DataResponse;
import com.pritarel.smarthome.core.commons.network.NetworkObserver;
import com.pritarel.smarthome.core.commons.network.RetrofitClient;
import com.pritarel.smarthome.core.commons.utils.RxSchedulers;
import com.pritarel.smarthome.core.databinding.ActivityRoomManageBinding;
import com.pritarel.smarthome.core.ui.home.adapter.roomManage.ItemTouchCallback;
import com.pritarel.smarthome.core.ui.home.adapter.roomManage.RoomManageAdapter;
import com.pritarel.smarthome.core.view.dialog.ConfirmDialog;
import com.pritarel.smarthome.core.view.dialog.InputDialog;
import com.pritarel.smarthome.core.view.dialog.ToastDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 房间管理界面
 */
public class RoomManageActivity extends BaseActivity<ActivityRoomManageBinding> {

    /**
     * Each key is element 0 of a String[] event; delete and update events carry the row position
     * as element 1, and update carries the new room name as element 2.
     */
    public static final String REFRESH_ROOM_LIST_UPDATE = "RoomManageActivity.REFRESH_ROOM_LIST_UPDATE";    //刷新房间列表——更新房间
    public static final String REFRESH_ROOM_LIST_DELETE = "RoomManageActivity.REFRESH_ROOM_LIST_DELETE";    //刷新房间列表——删除房间
    public static final String REFRESH_ROOM_LIST_ADD = "RoomManageActivity.REFRESH_ROOM_LIST_ADD";          //刷新房间列表——添加房间

    private RoomManageAdapter mRoomManageAdapter;
    private ItemTouchHelper mItemTouchHelper;

    private String mHomeId;             //上一级传递的房屋ID
    /**
     * Incremented only in queryRoomList's onSuccess when a page brings rooms, and reset to 1 on
     * refresh and on the add event. Example: after pages 1 and 2 load it is 3; if page 3 comes
     * back empty it stays 3, so the next load-more asks for page 3 again.
     */
    private int mCurPage = 1;           //房间列表请求当前页（上拉加载到最后一页时不增加）
    /**
     * Handed to the adapter in initRecyclerView; queryRoomList fills it before
     * notifyDataSetChanged, and the click and update handlers index into it by adapter position.
     */
    private List<QueryRoomListBean.RoomListBean> mDataList = new ArrayList<>();

    @Override
    public ActivityRoomManageBinding createViewBinding() {
        return ActivityRoomManageBinding.inflate(getLayoutInflater());
    }

    @Override
    public int getTitleBarId() {
        return R.id.tb_room_manage;
    }

    @Override
    public void initData(Bundle bundle) {
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            mHomeId = extras.getString("homeId");
            // Without a non-empty homeId no request is made here or in any listener, so the list
            // stays empty.
            if (!TextUtils.isEmpty(mHomeId)) {
                queryRoomList(mHomeId, mCurPage);
            }
        }
    }

    @Override
    public void initView() {
        initRecyclerView();
    }

    /**
     * 初始化RecyclerView
     */
    private void initRecyclerView() {
        //创建LinearLayoutManager 对象，这里使用 LinearLayoutManager 是线性显示，类似于 ListView
        binding.rvRoomManage.setLayoutManager(new LinearLayoutManager(this));
        //创建并设置Adapter
        mRoomManageAdapter = new RoomManageAdapter();
        mRoomManageAdapter.setData(mDataList);
        binding.rvRoomManage.setAdapter(mRoomManageAdapter);
        //设置拖拽排序
        mItemTouchHelper = new ItemTouchHelper(new ItemTouchCallback(new ItemTouchCallback.TouchListener() {
            @Override
            public boolean canDrop(RecyclerView.ViewHolder target, @NonNull RecyclerView.ViewHolder current) {
                // A row can only be dropped onto a row of the same view type.
                return target.getItemViewType() == current.getItemViewType();
            }

            @Override
            public void onMove(int srcPosition, int targetPosition) {
                mRoomManageAdapter.move(srcPosition, targetPosition);
            }
        }));
        //设置 ItemTouchHelper 关联 RecyclerView
        mItemTouchHelper.attachToRecyclerView(binding.rvRoomManage);
    }

    @Override
    @SuppressLint("CheckResult")
    public void setListener() {
        //注册EventBus
        EventBus.getDefault().register(this);
        //刷新监听
        binding.srlRoomManage.setOnRefreshListener(refreshLayout -> {
            if (!TextUtils.isEmpty(mHomeId)) {
                // Resetting to page 1 makes onSuccess clear mDataList before adding, so a refresh
                // replaces the list instead of appending to it.
                mCurPage = 1;
                queryRoomList(mHomeId, mCurPage);
            }
        });
        //加载监听
        binding.srlRoomManage.setOnLoadMoreListener(refreshLayout -> {
            if (!TextUtils.isEmpty(mHomeId)) {
                // The page is not advanced here; onSuccess does it only after a non-empty page
                // arrives.
                queryRoomList(mHomeId, mCurPage);
            }
        });
        //列表项点击监听
        mRoomManageAdapter.setOnItemListener(new RoomManageAdapter.OnItemListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Outside edit mode a tap opens the room's settings; the position is passed along
                // so the later update event can find this row.
                if (!mRoomManageAdapter.getIsEdit()) {
                    if (!isEmpty(mDataList)) {
                        Bundle bundle = new Bundle();
                        bundle.putInt("position", position);
                        bundle.putParcelable("roomListBean", mDataList.get(position));
                        startActivity(RoomSettingsActivity.class, bundle);
                    }
                }
            }

            @Override
            public void onDeleteClick(View view, int position) {
                // The position captured at tap time is used on confirm both to pick the room ID
                // and, through deleteRoom, to name the row to remove.
                new ConfirmDialog.Builder(RoomManageActivity.this)
                        .setTitle(getString(R.string.dialog_title_prompt))
                        .setMessage(getString(R.string.dialog_message_delete_room))
                        .setPositiveText(getString(R.string.dialog_confirm))
                        .setNegativeText(getString(R.string.dialog_cancel))
                        .setListener(new ConfirmDialog.ConfirmDialogListener() {
                            @Override
                            public void onConfirm(Dialog dialog) {
                                if (!isEmpty(mDataList)) {
                                    deleteRoom(mDataList.get(position).getId(), position);
                                }
                            }

                            @Override
                            public void onCancel(Dialog dialog) {

                            }
                        })
                        .show();
            }

            @Override
            public void onSortTouch(RoomManageAdapter.ViewHolder viewHolder) {
                // Drags start from the row's sort handle through this callback rather than from a
                // long press on the whole row.
                mItemTouchHelper.startDrag(viewHolder);
            }
        });
        //点击增加房间
        rxClickById(R.id.ll_room_manage_add).subscribe(unit -> {
            // An empty name only shows a warning and sends nothing; a name is sent only when a
            // home ID is known.
            new InputDialog.InputDialogBuilder(this)
                    .setTitle(getString(R.string.dialog_title_input_new_room_name))
                    .setConfirmText(getString(R.string.dialog_create_new_room))
                    .setCancelText(getString(R.string.dialog_cancel))
                    .setListener(new InputDialog.InputDialogListener() {
                        @Override
                        public void onConfirm(Dialog dialog, String text) {
                            if (TextUtils.isEmpty(text)) {
                                getUiDelegate().showToastDialog(getString(R.string.room_name_null), ToastDialog.Type.WARN);
                                return;
                            }
                            if (!TextUtils.isEmpty(mHomeId)) {
                                addRoom(mHomeId, text);
                            }
                        }

                        @Override
                        public void onCancel(Dialog dialog) {
                        }
                    }).show();
        });
    }

    @Override
    public void onRightClick(View view) {
        // Flips edit mode. While editing, refresh and load-more are off, so no page reload
        // replaces the list while rows are dragged or deleted; the right title switches between
        // the edit and complete labels, and every row is rebound for the new mode.
        if (mRoomManageAdapter.getIsEdit()) {
            binding.srlRoomManage.setEnableRefresh(true);
            binding.srlRoomManage.setEnableLoadMore(true);
            mRoomManageAdapter.setIsEdit(false);
            binding.tbRoomManage.setRightTitle(getString(R.string.user_room_manage_edit));
        } else {
            binding.srlRoomManage.setEnableRefresh(false);
            binding.srlRoomManage.setEnableLoadMore(false);
            mRoomManageAdapter.setIsEdit(true);
            binding.tbRoomManage.setRightTitle(getString(R.string.user_room_manage_complete));
        }
        mRoomManageAdapter.notifyDataSetChanged();
    }

    @Override
    protected boolean statusBarDarkFont() {
        return false;
    }

    /**
     * 获取房间列表
     *
     * @param homeId  房屋ID
     * @param curPage 请求当前页
     */
    private void queryRoomList(String homeId, int curPage) {
        // Request body: "id" is the home ID and "page" the page number.
        Map<String, Object> request = new HashMap<>(2);
        request.put("id", homeId);
        request.put("page", curPage);

        RetrofitClient.getApiService().queryRoomList(request, getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new NetworkObserver<DataResponse<QueryRoomListBean>>(this, false) {
                    @Override
                    public void onSuccess(DataResponse<QueryRoomListBean> response) {
                        if (response.getRetCode() == 0) {
                            // Page 1 clears the list first. Both finishRefresh and finishLoadMore
                            // run because the same callback serves both gestures.
                            if (curPage == 1) {
                                mDataList.clear();
                            }
                            if (!isEmpty(response.getResult().getRoomList())) {
                                ++mCurPage;
                                mDataList.addAll(response.getResult().getRoomList());
                            }
                            mRoomManageAdapter.notifyDataSetChanged();
                            binding.srlRoomManage.finishRefresh(true);
                            binding.srlRoomManage.finishLoadMore(true);
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable error) {
                        // A non-zero return code arrives here as a NetworkException.
                        super.onError(error);
                        // Stops both indicators with a failure result, since the request may have
                        // come from either gesture.
                        binding.srlRoomManage.finishRefresh(false);
                        binding.srlRoomManage.finishLoadMore(false);
                    }
                });
    }

    /**
     * 增加房间
     *
     * @param homeId   房屋ID
     * @param newRName 房间名
     */
    private void addRoom(String homeId, String newRName) {
        Map<String, Object> request = new HashMap<>(2);
        request.put("homeId", homeId);
        request.put("name", newRName);

        RetrofitClient.getApiService().addRoom(request, getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new NetworkObserver<DataResponse>(this, true, getString(R.string.creating_room)) {
                    @Override
                    public void onSuccess(DataResponse response) {
                        // Success posts a homepage refresh and REFRESH_ROOM_LIST_ADD; this
                        // activity's own handler then reloads the list from page 1.
                        if (response.getRetCode() == 0) {
                            getUiDelegate().showToastDialog(getString(R.string.create_room_successfully), ToastDialog.Type.FINISH);
                            EventBus.getDefault().post(new String[]{"HomepageFragment.REFRESH_HOMEPAGE_DATA"});
                            EventBus.getDefault().post(new String[]{REFRESH_ROOM_LIST_ADD});
                        }
                    }
                });
    }

    /**
     * 删除房间
     *
     * @param roomId   房间ID
     * @param position 房间在列表中的位置
     */
    private void deleteRoom(String roomId, int position) {
        RetrofitClient.getApiService().deleteRoom(roomId, getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new NetworkObserver<DataResponse>(this, true, getString(R.string.deleting_room)) {
                    @Override
                    public void onSuccess(DataResponse response) {
                        // The delete event carries the position as text; onEventMainThread parses
                        // it back and removes that row from the adapter without a new request.
                        if (response.getRetCode() == 0) {
                            getUiDelegate().showToastDialog(getString(R.string.delete_room_successfully), ToastDialog.Type.FINISH);
                            EventBus.getDefault().post(new String[]{"HomepageFragment.REFRESH_HOMEPAGE_DATA"});
                            EventBus.getDefault().post(new String[]{REFRESH_ROOM_LIST_DELETE, String.valueOf(position)});
                        }
                    }
                });
    }

    //处理EventBus总线
    @Subscribe
    public void onEventMainThread(String[] messageArray) {
        // Element 0 selects the action; any other key, such as the homepage refresh, matches no
        // case and is ignored.
        switch (messageArray[0]) {
            case REFRESH_ROOM_LIST_ADD:
                if (!TextUtils.isEmpty(mHomeId)) {
                    mCurPage = 1;
                    queryRoomList(mHomeId, mCurPage);
                }
                break;
            case REFRESH_ROOM_LIST_DELETE: {
                int deletePosition = Integer.parseInt(messageArray[1]);
                mRoomManageAdapter.removeDataByPosition(deletePosition);
            }
            break;
            case REFRESH_ROOM_LIST_UPDATE: {
                int updatePosition = Integer.parseInt(messageArray[1]);
                // Relies on the position from RoomSettingsActivity still pointing at the same
                // room; the name is set on the list item, then only that row is refreshed.
                QueryRoomListBean.RoomListBean roomListBean = mDataList.get(updatePosition);
                roomListBean.setName(messageArray[2]);
                mRoomManageAdapter.updateDataByPosition(updatePosition);
            }
            break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Leaves the adapter out of edit mode, then unregisters the subscriber that setListener
        // registered.
        mRoomManageAdapter.setIsEdit(false);
        //解绑EventBus
        EventBus.getDefault().unregister(this);
    }

}
