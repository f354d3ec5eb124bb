/*
 * Lists the rooms of one home, whose id arrives in the "homeId" extra, as a paged list with
 * pull-to-refresh and load-more, and lets the user open, reorder, delete and add rooms. Server
 * calls go through ApiClient, and their results reach the list only when retCode is 0. Add and
 * delete do not edit the list directly. They post String[] events on EventBus, and this activity
 * receives those events in onEventMainThread and reloads or patches the list. RoomSettingsActivity
 * posts the update event back here with the position it was opened with. EventBus registration
 * happens in setListener and is undone in onDestroy.
 */
package com.pritarel.smarthome.ui.home.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.hjq.bar.TitleBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.trello.rxlifecycle3.android.ActivityEvent;
import com.pritarel.smarthome.R;
import com.pritarel.smarthome.api.ApiService;
import com.pritarel.smarthome.bean.QueryRoomListBean;
import com.pritarel.smarthome.commons.base.BaseActivity;
import com.pritarel.smarthome.commons.network.ApiClient;
import com.pritarel.smarthome.commons.network.DataResponse;
import com.pritarel.smarthome.commons.network.ResponseObserver;
import com.pritarel.smarthome.constant.Constant;
import com.pritarel.smarthome.util.rx.RxSchedulers;
import com.pritarel.smarthome.ui.home.adapter.roomManage.ItemTouchCallback;
import com.pritarel.smarthome.ui.home.adapter.roomManage.RoomManageAdapter;
import com.pritarel.smarthome.view.dialog.ConfirmDialog;
import com.pritarel.smarthome.view.dialog.InputDialog;
import com.pritarel.smarthome.view.dialog.ToastDialog;
import com.pritarel.smarthome.view.recyclerView.AutoLoadRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class RoomManageActivity extends BaseActivity {

    /**
     * Event keys go in element 0 of a String[] posted on EventBus. ADD carries nothing else,
     * DELETE adds the row position as a decimal string, and UPDATE adds the position and then the
     * new name.
     */
    public static final String REFRESH_ROOM_LIST_ADD = "RoomManageActivity.REFRESH_ROOM_LIST_ADD";
    public static final String REFRESH_ROOM_LIST_DELETE = "RoomManageActivity.REFRESH_ROOM_LIST_DELETE";
    public static final String REFRESH_ROOM_LIST_UPDATE = "RoomManageActivity.REFRESH_ROOM_LIST_UPDATE";
    @BindView(R.id.tb_room_manage)
    TitleBar tbRoomManage;
    @BindView(R.id.srl_room_manage)
    SmartRefreshLayout srlRoomManage;
    @BindView(R.id.rv_room_manage)
    AutoLoadRecyclerView rvRoomManage;
    @BindView(R.id.ll_room_manage_add)
    LinearLayout llRoomManageAdd;

    private String mHomeId;
    /**
     * Next page to request. Refresh and the ADD event reset it to 1, and it grows by one only
     * after a successful, non-empty page.
     */
    private int mCurPage = 1;
    private ItemTouchHelper mItemTouchHelper;
    private RoomManageAdapter mRoomManageAdapter;
    /**
     * Backing list for the adapter. Pages are appended to it, and it is cleared only when a page-1
     * response arrives.
     */
    private List<QueryRoomListBean.RoomListBean> mDataList = new ArrayList<>();


    @Override
    public int getLayoutId() {
        return R.layout.activity_room_manage;
    }

    @Override
    public int getTitleBarId() {
        return R.id.tb_room_manage;
    }

    @Override
    public void initData(Bundle bundle) {
        // Without a non-empty homeId no list is loaded, and refresh, load-more and add all do
        // nothing because each of them checks mHomeId first.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            mHomeId = extras.getString("homeId");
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
     * 初始化房间列表及拖拽排序
     */
    private void initRecyclerView() {
        rvRoomManage.setLayoutManager(new LinearLayoutManager(this));
        mRoomManageAdapter = new RoomManageAdapter();
        mRoomManageAdapter.setData(mDataList);
        rvRoomManage.setAdapter(mRoomManageAdapter);
        // Drag-to-reorder. The callback's listener reports whether two rows share a view type and
        // forwards each step of a drag to the adapter. The drag itself is started by hand from
        // onSortDrag, not by a long press in this class.
        mItemTouchHelper = new ItemTouchHelper(new ItemTouchCallback(new ItemTouchCallback.ItemTouchListener() {

            @Override
            public boolean isSameViewType(RecyclerView.ViewHolder source, @NonNull RecyclerView.ViewHolder target) {
                return source.getItemViewType() == target.getItemViewType();
            }

            @Override
            public void onItemMove(int sourcePosition, int targetPosition) {
                // Moves the row within the adapter only. No server request is made for the new
                // order here.
                mRoomManageAdapter.move(sourcePosition, targetPosition);
            }
        }));
        // Must run after the adapter is set and before setListener, because onSortDrag calls
        // startDrag on this helper.
        mItemTouchHelper.attachToRecyclerView(rvRoomManage);
    }

    /**
     * 网络请求：房间列表
     * @param id houseId
     * @param page page
     */
    private void queryRoomList(String id, final int page) {
        Map<String, Object> params = new HashMap<>(2);
        params.put("id", id);
        params.put("page", page);
        ApiClient.create(Constant.BASE_URL, ApiService.class).queryRoomList(params)
                .compose(RxSchedulers.io_main())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new ResponseObserver<DataResponse<QueryRoomListBean>>(this, false) {

                    @Override
                    public void onSuccess(DataResponse<QueryRoomListBean> response) {
                        // Example: refresh sets page 1, and a reply with 8 rooms clears the list,
                        // adds the 8 rooms and sets mCurPage to 2. A later reply for page 2 with
                        // no rooms adds nothing and leaves mCurPage at 2, so the next load-more
                        // asks for page 2 again.
                        if (0 == response.getRetCode()) {
                            // The clear happens on arrival rather than when refresh starts, so the
                            // old rows stay visible until the new first page replaces them.
                            if (page == 1) {
                                mDataList.clear();
                            }
                            // This assumes getResult() is non-null whenever retCode is 0.
                            if (!isEmpty(response.getResult().getRoomList())) {
                                mCurPage++;
                                mDataList.addAll(response.getResult().getRoomList());
                            }
                            mRoomManageAdapter.notifyDataSetChanged();
                        }
                        // Both indicators are closed because one callback serves both refresh
                        // and load-more. On a non-zero retCode they are closed as failed.
                        srlRoomManage.finishRefresh(0 == response.getRetCode());
                        srlRoomManage.finishLoadMore(0 == response.getRetCode());
                    }
                });
    }

    /**
     * 下拉刷新
     */
    private void onRoomListRefresh(RefreshLayout refreshLayout) {
        // Restarts paging from the first page. The list is cleared later, in onSuccess, when page
        // 1 comes back.
        if (!TextUtils.isEmpty(mHomeId)) {
            mCurPage = 1;
            queryRoomList(mHomeId, mCurPage);
        }
    }

    /**
     * 上拉加载更多
     */
    private void onRoomListLoadMore(RefreshLayout refreshLayout) {
        if (!TextUtils.isEmpty(mHomeId)) {
            // Requests the page after the last non-empty one loaded.
            queryRoomList(mHomeId, mCurPage);
        }
    }

    /**
     * 删除房间
     */
    private void deleteRoom(String id, int position) {
        ApiClient.create(Constant.BASE_URL, ApiService.class).deleteRoom(id)
                .compose(RxSchedulers.io_main())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new ResponseObserver<DataResponse>(this, true, getString(R.string.deleting_room)) {
                    @Override
                    public void onSuccess(DataResponse response) {
                        // The row is not removed here. The DELETE event below is handled by
                        // onEventMainThread, which removes the row at the captured position.
                        if (0 == response.getRetCode()) {
                            getUiDelegate().showToast(getString(R.string.delete_room_successfully), ToastDialog.Type.FINISH);
                            EventBus.getDefault().post(new String[]{"HomepageFragment.REFRESH_HOMEPAGE_DATA"});
                            EventBus.getDefault().post(new String[]{REFRESH_ROOM_LIST_DELETE, String.valueOf(position)});
                        }
                    }
                });
    }

    /**
     * 设置监听：刷新、加载更多、房间点击/拖拽/删除，以及弹框填写房间名字创建房间
     */
    @SuppressLint("CheckResult")
    @Override
    public void setListener() {
        // Registers for the String[] events handled in onEventMainThread. The matching unregister
        // is in onDestroy.
        EventBus.getDefault().register(this);
        srlRoomManage.setOnRefreshListener(this::onRoomListRefresh);
        srlRoomManage.setOnLoadMoreListener(this::onRoomListLoadMore);
        mRoomManageAdapter.setOnItemListener(new RoomManageAdapter.OnRoomItemListener() {
            @Override
            public void onItemViewClick(View view, int position) {
                // Clicks open room settings only outside edit mode, so taps during editing do not
                // navigate.
                if (!mRoomManageAdapter.getIsEdit() && !isEmpty(mDataList)) {
                    Bundle bundle = new Bundle();
                    // RoomSettingsActivity sends this position back in REFRESH_ROOM_LIST_UPDATE to
                    // find the row to rename.
                    bundle.putInt("position", position);
                    bundle.putParcelable("roomListBean", mDataList.get(position));
                    startActivity(RoomSettingsActivity.class, bundle);
                }
            }

            @Override
            public void onSortDrag(RoomManageAdapter.ViewHolder viewHolder) {
                // Begins a drag of the touched row through the ItemTouchHelper set up in
                // initRecyclerView.
                mItemTouchHelper.startDrag(viewHolder);
            }

            @Override
            public void onDeleteClick(View view, final int position) {
                new ConfirmDialog.ConfirmDialogBuilder(RoomManageActivity.this)
                        .setTitle(getString(R.string.dialog_title_prompt))
                        .setMessage(getString(R.string.dialog_message_delete_room))
                        .setPositiveButton(getString(R.string.dialog_confirm))
                        .setNegativeButton(getString(R.string.dialog_cancel))
                        .setConfirmListener(new ConfirmDialog.ConfirmDialogListener() {

                            @Override
                            public void onConfirm(Dialog dialog) {
                                // Uses the position captured when the delete control was tapped,
                                // so both the id sent and the row later removed come from that
                                // position.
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
        });
        rxClickById(R.id.ll_room_manage_add).subscribe(o -> {
            new InputDialog.InputDialogBuilder(RoomManageActivity.this)
                    .setTitle(getString(R.string.dialog_title_input_new_room_name))
                    .setPositiveButton(getString(R.string.dialog_create_new_room))
                    .setNegativeButton(getString(R.string.dialog_cancel))
                    .setInputListener(new InputDialog.InputDialogListener() {
                        @Override
                        public void onConfirm(Dialog dialog, String content) {
                            // An empty name only shows a warning, and no request is made.
                            if (TextUtils.isEmpty(content)) {
                                getUiDelegate().showToast(getString(R.string.room_name_null), ToastDialog.Type.WARN);
                            } else {
                                if (!TextUtils.isEmpty(mHomeId)) {
                                    addRoom(mHomeId, content);
                                }
                            }
                        }

                        @Override
                        public void onCancel(Dialog dialog) {

                        }
                    }).show();
        });
    }

    /**
     * 网络请求：新增房间
     * @param homeId homeId
     * @param roomName roomName
     */
    private void addRoom(String homeId, String roomName) {
        Map<String, Object> params = new HashMap<>(2);
        params.put("homeId", homeId);
        params.put("name", roomName);
        ApiClient.create(Constant.BASE_URL, ApiService.class).createRoom(params)
                .compose(RxSchedulers.io_main())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new ResponseObserver<DataResponse>(this, true, getString(R.string.creating_room)) {
                    @Override
                    public void onSuccess(DataResponse response) {
                        if (0 == response.getRetCode()) {
                            getUiDelegate().showToast(getString(R.string.create_room_successfully), ToastDialog.Type.FINISH);
                            EventBus.getDefault().post(new String[]{"HomepageFragment.REFRESH_HOMEPAGE_DATA"});
                            // The new room is not inserted locally. This event makes
                            // onEventMainThread reload from page 1.
                            EventBus.getDefault().post(new String[]{REFRESH_ROOM_LIST_ADD});
                        }
                    }
                });
    }

    /**
     * 编辑/保存
     */
    @Override
    public void onRightClick(View v) {
        // Toggles edit mode. While editing, refresh and load-more are disabled so the list is not
        // reloaded during reorder or delete, and the right title switches between the edit and
        // complete labels.
        if (mRoomManageAdapter.getIsEdit()) {
            srlRoomManage.setEnableRefresh(true);
            srlRoomManage.setEnableLoadMore(true);
            mRoomManageAdapter.setIsEdit(false);
            tbRoomManage.setRightTitle(getString(R.string.user_room_manage_edit));
        } else {
            srlRoomManage.setEnableRefresh(false);
            srlRoomManage.setEnableLoadMore(false);
            mRoomManageAdapter.setIsEdit(true);
            tbRoomManage.setRightTitle(getString(R.string.user_room_manage_complete));
        }
        // A full rebind makes every visible row pick up the new edit state.
        mRoomManageAdapter.notifyDataSetChanged();
    }

    @Override
    public void handleMessage(Message msg) {

    }

    @Override
    protected boolean statusBarDarkFont() {
        return false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the adapter's edit flag as the screen goes away.
        mRoomManageAdapter.setIsEdit(false);
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onEventMainThread(String[] stringEvent) {
        // Dispatches on element 0, and keys that match no case, such as the homepage event, are
        // ignored. For DELETE and UPDATE, element 1 must be a decimal int, or Integer.parseInt
        // throws NumberFormatException.
        String event = stringEvent[0];
        switch (event) {
            case REFRESH_ROOM_LIST_ADD:
                if (!TextUtils.isEmpty(mHomeId)) {
                    mCurPage = 1;
                    queryRoomList(mHomeId, mCurPage);
                }
                break;
            case REFRESH_ROOM_LIST_DELETE:
                int deletedPosition = Integer.parseInt(stringEvent[1]);
                // Removes the row locally instead of reloading, so the loaded pages and mCurPage
                // stay as they are.
                mRoomManageAdapter.removeDataByPosition(deletedPosition);
                break;
            case REFRESH_ROOM_LIST_UPDATE:
                int position = Integer.parseInt(stringEvent[1]);
                // Element 2 is the new name. Only the item at that position is renamed and
                // rebound.
                mDataList.get(position).setName(stringEvent[2]);
                mRoomManageAdapter.updateDataByPosition(position);
                break;
        }
    }
}
