/*
 * Lets the user choose or create the room for a device being added through a gateway, then hands
 * over to the rename screen. The home's rooms are fetched page by page into mRoomList, which feeds
 * the adapter. When the last page arrives, the room named in the extras is preselected. Tapping a
 * room keeps the adapter's position and selectRoomPosition equal. The next button goes straight on
 * if that room is the current one, or else first asks the server to move the device there.
 * Creating a room posts it, then reloads every page from the first.
 */
package com.pritarel.smarthome.core.ui.home.activity.gwadddevice;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.trello.rxlifecycle3.android.ActivityEvent;
import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.bean.QueryRoomListBean;
import com.pritarel.smarthome.core.commons.base.BaseActivity;
import com.pritarel.smarthome.core.commons.network.DataResponse;
import com.pritarel.smarthome.core.commons.network.NetworkObserver;
import com.pritarel.smarthome.core.commons.network.RetrofitClient;
import com.pritarel.smarthome.core.commons.utils.RxSchedulers;
import com.pritarel.smarthome.core.databinding.ActivityGatewayRoomSelectBinding;
import com.pritarel.smarthome.core.ui.home.adapter.SelectRoomAdapter;
import com.pritarel.smarthome.core.view.dialog.InputDialog;
import com.pritarel.smarthome.core.view.dialog.ToastDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

@SuppressLint("NonConstantResourceId")
public class GatewayRoomSelectActivity extends BaseActivity<ActivityGatewayRoomSelectBinding> {

    /**
     * Next page to request; queryRoomList advances it after each non-empty page, and addRoom
     * resets it to 1.
     */
    private int mRoomCurPage = 1;
    /**
     * Name of the room the device is treated as already being in; while it matches the selected
     * room, next skips the move request.
     */
    private String mDefaultRoomName;
    private String mHomeId;
    /**
     * Overwritten from the extras whenever they exist, so the 8215 default holds only when the
     * activity starts without extras.
     */
    private String mDeviceType = "8215";
    public static final String REFRESH_ROOM_LIST_ADD = "RoomManageActivity.REFRESH_ROOM_LIST_ADD";
    /**
     * Collects every room loaded so far across pages; it is cleared only when a page-1 response
     * arrives.
     */
    private List<QueryRoomListBean.RoomListBean> mRoomList = new ArrayList<>();
    private SelectRoomAdapter mSelectRoomAdapter;
    /**
     * Index into mRoomList of the chosen room, kept equal to the adapter's current position;
     * starts at the first room.
     */
    private int selectRoomPosition = 0;

    @Override
    public ActivityGatewayRoomSelectBinding createViewBinding() {
        return ActivityGatewayRoomSelectBinding.inflate(getLayoutInflater());
    }

    @Override
    public int getTitleBarId() {
        return 0;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        Bundle extras = this.getIntent().getExtras();
        if (extras != null) {
            mHomeId = extras.getString("homeId");
            mDefaultRoomName = extras.getString("roomName");
            mDeviceType = extras.getString("deviceType");

            // Without a home id no rooms are loaded, so the list stays empty and the next button
            // does nothing.
            if (!TextUtils.isEmpty(mHomeId)) {
                binding.tvGatewayRoomName.setText(mDefaultRoomName);
                queryRoomList(mHomeId, mRoomCurPage);
            }
        }
        // Also called without extras, when mDeviceType keeps 8215, which matches no branch and
        // changes no view.
        handleViewsByDeviceType(mDeviceType);
    }

    /**
     * Only 8613, 8611 and 8218 hide the tip layout and show a type picture; any other or null type
     * leaves both views untouched.
     */
    private void handleViewsByDeviceType(String deviceType) {
        if ("8613".equals(deviceType)) {
            binding.rlGatewayRoomTip.setVisibility(View.GONE);
            binding.ivGatewayRoomTip.setVisibility(View.VISIBLE);
            binding.ivGatewayRoomTip.setImageResource(R.mipmap.ic_device_8613_working);
        } else if ("8611".equals(deviceType)) {
            binding.rlGatewayRoomTip.setVisibility(View.GONE);
            binding.ivGatewayRoomTip.setVisibility(View.VISIBLE);
            binding.ivGatewayRoomTip.setImageResource(R.mipmap.m_ic_ap_reset_8611_on);
        } else if ("8218".equals(deviceType)) {
            binding.rlGatewayRoomTip.setVisibility(View.GONE);
            binding.ivGatewayRoomTip.setVisibility(View.VISIBLE);
            binding.ivGatewayRoomTip.setImageResource(R.mipmap.ic_device_8218);
        }
    }

    @Override
    public void initView() {
        initRecyclerView();
    }

    @Override
    protected boolean statusBarDarkFont() {
        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onRightClick(View v) {
        super.onRightClick(v);

    }

    @SuppressLint("CheckResult")
    @Override
    public void setListener() {
        rxClickById(R.id.tv_gateway_room_select_next).subscribe(o -> {
            // With nothing loaded there is no room to pick, and get on an empty list would throw.
            if (mRoomList.isEmpty()) {
                return;
            }
            // When the chosen room is already the device's room, no move request is sent; an empty
            // default name always takes the move path.
            if (!TextUtils.isEmpty(mDefaultRoomName) && mDefaultRoomName.equals(mRoomList.get(selectRoomPosition).getName())) {
                // getExtras() returns a copy, so keep the one that gets the room name
                Bundle extras = getIntent().getExtras();
                extras.putString("roomName", mDefaultRoomName);
                startActivity(GatewayRenameDeviceActivity.class, extras);
                finish();
            } else {
                // Sends the chosen room's id first and the device id from the extras second; the
                // rename screen opens only after this succeeds.
                moveAirEquipment(mRoomList.get(selectRoomPosition).getId(), getIntent().getExtras().getString("deviceId"));
            }
        });

        mSelectRoomAdapter.setOnItemClickListener(new SelectRoomAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position, QueryRoomListBean.RoomListBean roomListBean) {
                // A full redraw, so both the previously selected item and the new one refresh
                // their state.
                mSelectRoomAdapter.setCurPosition(position);
                mSelectRoomAdapter.notifyDataSetChanged();
                selectRoomPosition = position;
            }

            @Override
            public void onAddClick(View view) {
                new InputDialog.InputDialogBuilder(GatewayRoomSelectActivity.this)
                        .setTitle(getString(R.string.dialog_title_input_new_room_name))
                        .setConfirmText(getString(R.string.dialog_create_new_room))
                        .setCancelText(getString(R.string.dialog_cancel))
                        .setListener(new InputDialog.InputDialogListener() {
                            @Override
                            public void onCancel(Dialog dialog) {
                            }

                            @Override
                            public void onConfirm(Dialog dialog, String roomName) {
                                // An empty name only shows a warning; with no home id a confirmed
                                // name is ignored.
                                if (TextUtils.isEmpty(roomName)) {
                                    getUiDelegate().showToastDialog(getString(R.string.room_name_null), ToastDialog.Type.WARN);
                                } else {
                                    if (!TextUtils.isEmpty(mHomeId)) {
                                        addRoom(mHomeId, roomName);
                                    }
                                }
                            }
                        }).show();
            }
        });
    }

    private void moveAirEquipment(String id, String deviceId) {
        RetrofitClient.getApiService().moveEquipment(id, deviceId, this.getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new NetworkObserver<DataResponse>(this, true, getString(R.string.moving_room_device)) {
                    @Override
                    public void onSuccess(DataResponse response) {
                        if (response.getRetCode() == 0) {
                            // Updated only once the move succeeds, so a later tap on the same
                            // room goes straight to renaming without moving again.
                            mDefaultRoomName = mRoomList.get(selectRoomPosition).getName();
                            // Tells home-page and room-list listeners to reload, each event being
                            // a String array holding its key.
                            EventBus.getDefault().post(new String[]{"HomepageFragment.REFRESH_HOMEPAGE_DATA"});
                            EventBus.getDefault().post(new String[]{REFRESH_ROOM_LIST_ADD});
                            Bundle extras = getIntent().getExtras();
                            // Carries the newly chosen room name on to the rename screen in place
                            // of the old one.
                            extras.putString("roomName", mRoomList.get(selectRoomPosition).getName());
                            startActivity(GatewayRenameDeviceActivity.class, extras);
                            finish();
                        }
                    }
                });
    }

    private void addRoom(String homeId, String roomName) {
        Map<String, Object> map = new HashMap<>(2);
        map.put("homeId", homeId);
        map.put("name", roomName);

        RetrofitClient.getApiService().addRoom(map, this.getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new NetworkObserver<DataResponse>(this, true, getString(R.string.creating_room)) {
                    @Override
                    public void onSuccess(DataResponse response) {
                        if (response.getRetCode() == 0) {
                            getUiDelegate().showToastDialog(getString(R.string.create_room_successfully), ToastDialog.Type.FINISH);
                            EventBus.getDefault().post(new String[]{"HomepageFragment.REFRESH_HOMEPAGE_DATA"});
                            EventBus.getDefault().post(new String[]{REFRESH_ROOM_LIST_ADD});
                            // Restarting at page 1 clears the list and reloads it in full,
                            // including the new room. The selection then returns to the default
                            // room, not the new one.
                            mRoomCurPage = 1;
                            queryRoomList(mHomeId, mRoomCurPage);
                        }
                    }
                });
    }

    /**
     * Row direction with wrapping lays the room items out left to right, starting a new line when
     * a row is full.
     */
    private void initRecyclerView() {
        FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(this);
        flexboxLayoutManager.setFlexDirection(FlexDirection.ROW);
        flexboxLayoutManager.setFlexWrap(FlexWrap.WRAP);
        binding.rcvGatewayRoomName.setLayoutManager(flexboxLayoutManager);
        mSelectRoomAdapter = new SelectRoomAdapter();
        binding.rcvGatewayRoomName.setAdapter(mSelectRoomAdapter);
        // Given the still-empty mRoomList; queryRoomList fills that list later and calls
        // notifyDataSetChanged once loading ends.
        mSelectRoomAdapter.setData(mRoomList);
    }

    /**
     * Loads one page and, if it has rooms, appends them and requests the next, so the chain stops
     * at the first empty page. With rooms on pages 1 and 2, page 1 clears and adds, page 2 adds,
     * and the empty page 3 triggers the default-room search and one redraw. A non-zero return code
     * ends the chain with whatever was added and no redraw.
     */
    private void queryRoomList(String homeId, int page) {
        Map<String, Object> map = new HashMap<>(2);
        map.put("id", homeId);
        map.put("page", page);

        RetrofitClient.getApiService().queryRoomList(map, this.getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new NetworkObserver<DataResponse<QueryRoomListBean>>(this, false) {
                    @Override
                    public void onSuccess(DataResponse<QueryRoomListBean> response) {
                        if (response.getRetCode() == 0) {
                            // Checks the page argument rather than the field, so only the first
                            // response of a chain clears old rooms.
                            if (page == 1) {
                                mRoomList.clear();
                            }
                            List<QueryRoomListBean.RoomListBean> roomList = response.getResult().getRoomList();
                            if (BaseActivity.isEmpty(roomList)) {
                                // all pages loaded: select the default room if present
                                if (!TextUtils.isEmpty(mDefaultRoomName)) {
                                    // The first name match wins; if none matches, the selection
                                    // stays at index 0, as set while pages loaded.
                                    for (int i = 0; i < mRoomList.size(); i++) {
                                        if (mDefaultRoomName.equals(mRoomList.get(i).getName())) {
                                            mSelectRoomAdapter.setCurPosition(i);
                                            selectRoomPosition = i;
                                            break;
                                        }
                                    }
                                }
                                mSelectRoomAdapter.notifyDataSetChanged();
                            } else {
                                mRoomCurPage++;
                                // Reset on every non-empty page so an index from an earlier load
                                // cannot point past the list; the final empty page may then move
                                // it to the default room.
                                mSelectRoomAdapter.setCurPosition(0);
                                selectRoomPosition = 0;
                                mRoomList.addAll(roomList);
                                queryRoomList(homeId, mRoomCurPage);
                            }
                        }
                    }
                });
    }
}
