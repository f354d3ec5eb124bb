/*
 * Lets the user pick the room for a device being added through a gateway, then hands off to the
 * rename screen. initData reads homeId, roomName and deviceType from the launching intent, shows
 * the default room name, and starts loading rooms page by page into mRoomList for the adapter.
 * Tapping a room stores its index in selectRoomPosition. The next button then either forwards
 * straight on when the chosen room is the default one, or first asks the server to move the
 * device. Adding a room through the input dialog creates it on the server, posts refresh events
 * and reloads the list from page one, and every network call is bound to the activity's DESTROY
 * event.
 */
package com.pritarel.smarthome.ui.home.activity.gwadddevice;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.trello.rxlifecycle3.android.ActivityEvent;
import com.pritarel.smarthome.R;
import com.pritarel.smarthome.api.ApiService;
import com.pritarel.smarthome.bean.QueryRoomListBean;
import com.pritarel.smarthome.commons.base.BaseActivity;
import com.pritarel.smarthome.commons.network.ApiClient;
import com.pritarel.smarthome.commons.network.DataResponse;
import com.pritarel.smarthome.commons.network.ResponseObserver;
import com.pritarel.smarthome.constant.Constant;
import com.pritarel.smarthome.ui.home.adapter.SelectRoomAdapter;
import com.pritarel.smarthome.util.rx.RxSchedulers;
import com.pritarel.smarthome.view.dialog.InputDialog;
import com.pritarel.smarthome.view.dialog.ToastDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

@SuppressLint("NonConstantResourceId")
public class GatewayRoomSelectActivity extends BaseActivity {
    @BindView(R.id.tv_gateway_room_name)
    TextView tvDefaultRoomName;
    @BindView(R.id.rcv_gateway_room_name)
    RecyclerView rvRoomManage;
    @BindView(R.id.rl_gateway_room_tip)
    View mRlGatewayRoomTip;
    @BindView(R.id.iv_gateway_room_tip)
    ImageView mIvGatewayRoomTip;
    /**
     * Posted on EventBus, wrapped in a String array next to the homepage refresh key, after a room
     * is created or the device is moved.
     */
    public static final String REFRESH_ROOM_LIST_ADD = "RoomManageActivity.REFRESH_ROOM_LIST_ADD";
    /**
     * Next page to request; queryRoomList advances it on each non-empty page and addRoom resets it
     * to 1.
     */
    private int mRoomCurPage = 1;
    private String mHomeId;
    private String mDefaultRoomName;
    /**
     * Replaced by the intent's deviceType whenever extras exist, so this default only survives
     * when the activity starts without extras.
     */
    private String mDeviceType = "8215";
    private SelectRoomAdapter mSelectRoomAdapter;
    /**
     * Rooms gathered across all fetched pages; submitRoomSelection and moveAirEquipment read it at
     * selectRoomPosition.
     */
    private List<QueryRoomListBean.RoomListBean> mRoomList = new ArrayList<>();
    /**
     * Index into mRoomList of the highlighted room, set both by taps and by queryRoomList.
     */
    private int selectRoomPosition = 0;

    @Override
    public int getLayoutId() {
        return R.layout.activity_gateway_room_select;
    }

    @Override
    public int getTitleBarId() {
        return 0;
    }

    @Override
    public void initView() {
        initRecyclerView();
    }

    private void initRecyclerView() {
        // Rows that wrap, so room items flow left to right and continue on the next line when a
        // row fills.
        FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(this);
        flexboxLayoutManager.setFlexDirection(FlexDirection.ROW);
        flexboxLayoutManager.setFlexWrap(FlexWrap.WRAP);
        rvRoomManage.setLayoutManager(flexboxLayoutManager);
        mSelectRoomAdapter = new SelectRoomAdapter();
        rvRoomManage.setAdapter(mSelectRoomAdapter);
        mSelectRoomAdapter.setData(mRoomList);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            mHomeId = bundle.getString("homeId");
            mDefaultRoomName = bundle.getString("roomName");
            mDeviceType = bundle.getString("deviceType");
            // Without a home id neither the default name nor the list is loaded, so mRoomList
            // stays empty and the next button does nothing.
            if (!TextUtils.isEmpty(mHomeId)) {
                tvDefaultRoomName.setText(mDefaultRoomName);
                queryRoomList(mHomeId, mRoomCurPage);
            }
        }
        // Runs even when there are no extras, in which case the type is still the field's default.
        handleViewsByDeviceType(mDeviceType);
    }

    @Override
    public void handleMessage(Message msg) {
    }

    @SuppressLint("CheckResult")
    @Override
    public void setListener() {
        rxClickById(R.id.tv_gateway_room_select_next).subscribe(o -> submitRoomSelection(o));
        mSelectRoomAdapter.setOnItemClickListener(new SelectRoomAdapter.SelectRoomClickListener() {
            @Override
            public void onAddClick(View view) {
                new InputDialog.InputDialogBuilder(GatewayRoomSelectActivity.this)
                        .setTitle(getString(R.string.dialog_title_input_new_room_name))
                        .setConfirmText(getString(R.string.dialog_create_new_room))
                        .setCancelText(getString(R.string.dialog_cancel))
                        .setListener(new InputDialog.InputDialogListener() {
                            @Override
                            public void onConfirm(Dialog dialog, String inputContent) {
                                // Blank input only shows a warning; no request is sent.
                                if (TextUtils.isEmpty(inputContent)) {
                                    getUiDelegate().showToast(getString(R.string.room_name_null), ToastDialog.Type.WARN);
                                    return;
                                }
                                if (!TextUtils.isEmpty(mHomeId)) {
                                    addRoom(mHomeId, inputContent);
                                }
                            }

                            @Override
                            public void onCancel(Dialog dialog) {

                            }
                        }).show();

            }

            @Override
            public void onRoomClick(View view, int position, QueryRoomListBean.RoomListBean roomBean) {
                // Both the old and new highlighted items change, so the whole list is rebound; the
                // index is kept for the next button.
                mSelectRoomAdapter.setCurPosition(position);
                mSelectRoomAdapter.notifyDataSetChanged();
                selectRoomPosition = position;
            }
        });
    }

    /**
     * If the selected room has the same name as the default room, no move request is sent.
     * Otherwise the device is moved first. Both paths read mRoomList at selectRoomPosition, so
     * nothing happens while the list is empty.
     */
    private void submitRoomSelection(Object o) throws Exception {
        if (mRoomList.isEmpty()) {
            return;
        }
        // The TextUtils check keeps a null default name away from equals, and rooms are matched by
        // name, not by id.
        if (!TextUtils.isEmpty(mDefaultRoomName) && mDefaultRoomName.equals(mRoomList.get(selectRoomPosition).getName())) {
            // getExtras() returns a copy, so the same bundle must be passed on
            Bundle extras = getIntent().getExtras();
            extras.putString("roomName", mDefaultRoomName);
            startActivity(GatewayRenameDeviceActivity.class, extras);
            finish();
        } else {
            // The target is the selected room's id; the device id comes from the launching
            // intent's extras.
            moveAirEquipment(mRoomList.get(selectRoomPosition).getId(), getIntent().getExtras().getString("deviceId"));
        }
    }

    private void addRoom(String homeId, String content) {
        // Capacity 2 fits the two keys put below.
        Map<String, Object> roomMap = new HashMap<>(2);
        roomMap.put("homeId", homeId);
        roomMap.put("name", content);

        ApiClient.create(Constant.SERVER_URL, ApiService.class)
                .createRoom(roomMap)
                .compose(RxSchedulers.ioMain())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new ResponseObserver<DataResponse>(this, true, getString(R.string.creating_room)) {
                    @Override
                    public void onResponse(DataResponse response) {
                        // Only retCode 0 counts as success; any other code leaves the list as it
                        // is.
                        if (response.getRetCode() == 0) {
                            getUiDelegate().showToast(getString(R.string.create_room_successfully), ToastDialog.Type.FINISH);
                            EventBus.getDefault().post(new String[]{"HomepageFragment.REFRESH_HOMEPAGE_DATA"});
                            EventBus.getDefault().post(new String[]{REFRESH_ROOM_LIST_ADD});
                            // Reload from page one so the new room appears, because a page 1
                            // response clears mRoomList before refilling it.
                            mRoomCurPage = 1;
                            queryRoomList(mHomeId, mRoomCurPage);
                        }
                    }
                });
    }


    /**
     * 将设备移入所选房间
     */
    private void moveAirEquipment(String roomId, String deviceId) {
        ApiClient.create(Constant.SERVER_URL, ApiService.class)
                .moveDeviceToRoom(roomId, deviceId)
                .compose(RxSchedulers.ioMain())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new ResponseObserver<DataResponse>(this, true, getString(R.string.moving_room_device)) {
                    @Override
                    public void onResponse(DataResponse response) {
                        if (response.getRetCode() == 0) {
                            EventBus.getDefault().post(new String[]{"HomepageFragment.REFRESH_HOMEPAGE_DATA"});
                            EventBus.getDefault().post(new String[]{REFRESH_ROOM_LIST_ADD});
                            Bundle extras = getIntent().getExtras();
                            // The chosen room becomes the new default, and its name replaces
                            // roomName in the extras passed on to the rename screen.
                            mDefaultRoomName = mRoomList.get(selectRoomPosition).getName();
                            extras.putString("roomName", mRoomList.get(selectRoomPosition).getName());
                            startActivity(GatewayRenameDeviceActivity.class, extras);
                            finish();
                        }
                    }
                });
    }

    @Override
    public void onRightClick(View view) {
        super.onRightClick(view);
    }


    private void queryRoomList(String homeId, int page) {
        Map<String, Object> params = new HashMap<>(2);
        // The home id is sent under the key "id", with a 1-based page number.
        params.put("id", homeId);
        params.put("page", page);
        ApiClient.create(Constant.SERVER_URL, ApiService.class)
                .queryRoomList(params)
                .compose(RxSchedulers.ioMain())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new ResponseObserver<DataResponse<QueryRoomListBean>>(this, false) {
                    @Override
                    public void onResponse(DataResponse<QueryRoomListBean> response) {
                        if (response.getRetCode() == 0) {
                            // page is this call's own argument, not mRoomCurPage, so only the
                            // first request of a load clears the old rooms.
                            if (page == 1) {
                                mRoomList.clear();
                            }
                            List<QueryRoomListBean.RoomListBean> roomList = response.getResult().getRoomList();
                            // An empty page ends the paging chain, so the gathered list is final
                            // and the default room is looked up by name. Example: pages 1 and 2
                            // return 3 and 2 rooms and page 3 returns none; mRoomList then holds
                            // 5, and a default matching the fourth item sets selectRoomPosition to
                            // 3. If nothing matches, the index stays where the last non-empty page
                            // left it.
                            if (BaseActivity.isEmpty(roomList)) {
                                if (!TextUtils.isEmpty(mDefaultRoomName)) {
                                    for (int i = 0; i < mRoomList.size(); i++) {
                                        // The first room with a matching name wins because of the
                                        // break.
                                        if (mDefaultRoomName.equals(mRoomList.get(i).getName())) {
                                            mSelectRoomAdapter.setCurPosition(i);
                                            selectRoomPosition = i;
                                            break;
                                        }
                                    }
                                }
                                mSelectRoomAdapter.notifyDataSetChanged();
                            } else {
                                // Each non-empty page advances the page, resets the highlight to
                                // the first room, appends its rooms and fetches the next page at
                                // once, so the adapter is only notified after the last page.
                                mRoomCurPage += 1;
                                mSelectRoomAdapter.setCurPosition(0);
                                selectRoomPosition = 0;
                                mRoomList.addAll(roomList);
                                queryRoomList(homeId, mRoomCurPage);
                            }
                        }
                    }
                });
    }

    private void handleViewsByDeviceType(String mDeviceType) {
        // Only this device type hides the tip row and shows the device image instead; all other
        // types, null included, keep the layout as inflated.
        if ("8613".equals(mDeviceType)) {
            mRlGatewayRoomTip.setVisibility(View.GONE);
            mIvGatewayRoomTip.setVisibility(View.VISIBLE);
            mIvGatewayRoomTip.setImageResource(R.mipmap.ic_device_8613_working);
        }
    }

    @Override
    protected void onDestroy() {
        // Pending requests need no cleanup here because each one is bound to the DESTROY event.
        super.onDestroy();
    }

}
