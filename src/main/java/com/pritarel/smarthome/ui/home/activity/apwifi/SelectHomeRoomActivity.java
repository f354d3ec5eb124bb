/*
 * Lets the user choose a home and a room for a device being added over Wi-Fi, then forwards that
 * choice to SetDeviceNameActivity. Start-up reads the device type to pick a tip picture and pages
 * through the home list from the server. The home whose isDefault is 0 becomes current, and its
 * rooms are paged in the same way. Home and room taps update mHomeId, mRoomId and mRoomName, which
 * the query callbacks read and reset, and creating a room reloads the room list. If the next
 * screen returns RESULT_OK, this screen finishes too.
 */
package com.pritarel.smarthome.ui.home.activity.apwifi;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.trello.rxlifecycle3.android.ActivityEvent;
import com.pritarel.smarthome.R;
import com.pritarel.smarthome.api.ApiService;
import com.pritarel.smarthome.bean.QueryHomeListBean;
import com.pritarel.smarthome.bean.QueryRoomListBean;
import com.pritarel.smarthome.commons.base.BaseActivity;
import com.pritarel.smarthome.commons.network.ApiClient;
import com.pritarel.smarthome.commons.network.DataResponse;
import com.pritarel.smarthome.commons.network.ResponseObserver;
import com.pritarel.smarthome.constant.Constant;
import com.pritarel.smarthome.ui.home.adapter.SelectHomeAdapter;
import com.pritarel.smarthome.ui.home.adapter.SelectRoomAdapter;
import com.pritarel.smarthome.util.RxSchedulers;
import com.pritarel.smarthome.view.dialog.InputDialog;
import com.pritarel.smarthome.view.dialog.ToastDialog;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

@SuppressLint("NonConstantResourceId")
public class SelectHomeRoomActivity extends BaseActivity {
    /**
     * Request code that ties SetDeviceNameActivity's result back to onActivityResult, where
     * RESULT_OK closes this screen as well.
     */
    private static final int START_SET_DEVICE_REQUEST_CODE = 1001;

    @BindView(R.id.tv_select_home_room)
    TextView tvSelectHomeRoom;
    @BindView(R.id.iv_select_home_room)
    ImageView ivSelectHomeRoom;
    @BindView(R.id.fl_select_home_room_home)
    FrameLayout flSelectHomeRoomHome;
    @BindView(R.id.rv_select_home_room_home_list)
    RecyclerView rvSelectHomeRoomHomeList;
    @BindView(R.id.rv_select_home_room_room_list)
    RecyclerView rvSelectHomeRoomRoomList;
    @BindView(R.id.iv_select_home_device_type_tip)
    ImageView ivSelectHomeDeviceTypeTip;
    private SelectHomeAdapter mSelectHomeAdapter;
    private SelectRoomAdapter mSelectRoomAdapter;
    /**
     * Current home, set from the first home marked isDefault 0 or by a tap; queryRoomList compares
     * against it to drop replies for a home that is no longer selected.
     */
    private String mHomeId;
    /**
     * Chosen room; null means none has been tapped since the last home change or room page, and
     * goToSetDeviceName then falls back to the first room.
     */
    private String mRoomId;
    private String mRoomName;


    private String deviceType; //设备型号
    /**
     * Next home page to request; starts at 1 and grows by one for each non-empty page.
     */
    private int mHomeCurPage = 1;
    /**
     * Next room page; reset to 1 whenever a home is chosen or a room is created, then advanced in
     * queryRoomList.
     */
    private int mRoomCurPage = 1;
    /**
     * Lists shown by the two adapters; the query callbacks clear them on page 1, append later
     * pages and notify the adapter.
     */
    private List<QueryHomeListBean.HomeListBean> mHomeList = new ArrayList<>();
    private List<QueryRoomListBean.RoomListBean> mRoomList = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_select_home_room;
    }

    @Override
    public int getTitleBarId() {
        return 0;
    }

    @Override
    public void initData(Bundle bundle) {
        if (bundle == null) {
            // On a fresh start the type comes from the launching intent's extras, so the caller
            // must supply them; after recreation it comes from the bundle written in
            // onSaveInstanceState.
            deviceType = getIntent().getExtras().getString("deviceType", "");
        } else {
            deviceType = bundle.getString("deviceType", "");
        }
        // Known device types get their own tip picture; an empty or unlisted type gets the generic
        // room-selection picture.
        if ("6223".equals(deviceType)) {
            ivSelectHomeDeviceTypeTip.setImageResource(R.mipmap.pic_ap_reset_6223_device_01);
        } else if ("8580".equals(deviceType)) {
            ivSelectHomeDeviceTypeTip.setImageResource(R.mipmap.pic_device_8580);
        } else if ("8602".equals(deviceType)) {
            ivSelectHomeDeviceTypeTip.setImageResource(R.mipmap.pic_device_8601_wifi);
        }else if ("3911".equals(deviceType)) {
            ivSelectHomeDeviceTypeTip.setImageResource(R.mipmap.ic_device_3911_wifi);
        }else if ("3101".equals(deviceType)) {
            ivSelectHomeDeviceTypeTip.setImageResource(R.mipmap.ic_device_3101_wifi);
        }else if ("3102".equals(deviceType)) {
            ivSelectHomeDeviceTypeTip.setImageResource(R.mipmap.ic_device_3102_wifi);
        }
        else if ("6004".equals(deviceType)) {
            ivSelectHomeDeviceTypeTip.setImageResource(R.mipmap.ic_device_6003c);
        }else if ("3201".equals(deviceType)) {
            ivSelectHomeDeviceTypeTip.setImageResource(R.mipmap.ic_device_3201);
        }else if ("8621".equals(deviceType)) {
            ivSelectHomeDeviceTypeTip.setImageResource(R.mipmap.pic_device_8621_wifi);
        }
        else {
            ivSelectHomeDeviceTypeTip.setImageResource(R.mipmap.pic_ap_device_select_room);
        }
        // Requests home page 1; the callback then chains the following pages.
        queryHomeList(mHomeCurPage);
    }

    @Override
    public void initView() {
        // Both lists lay their items out in rows that wrap onto further lines.
        FlexboxLayoutManager llHomeSelect = new FlexboxLayoutManager(this);
        llHomeSelect.setFlexDirection(FlexDirection.ROW);
        llHomeSelect.setFlexWrap(FlexWrap.WRAP);
        rvSelectHomeRoomHomeList.setLayoutManager(llHomeSelect);
        mSelectHomeAdapter = new SelectHomeAdapter();
        rvSelectHomeRoomHomeList.setAdapter(mSelectHomeAdapter);
        // Each adapter is given the same list object that the query callbacks later clear, fill
        // and notify.
        mSelectHomeAdapter.setData(mHomeList);

        FlexboxLayoutManager llRoomSelect = new FlexboxLayoutManager(this);
        llRoomSelect.setFlexDirection(FlexDirection.ROW);
        llRoomSelect.setFlexWrap(FlexWrap.WRAP);
        rvSelectHomeRoomRoomList.setLayoutManager(llRoomSelect);
        mSelectRoomAdapter = new SelectRoomAdapter();
        rvSelectHomeRoomRoomList.setAdapter(mSelectRoomAdapter);
        mSelectRoomAdapter.setData(mRoomList);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            case START_SET_DEVICE_REQUEST_CODE:
                // Only RESULT_OK from the device-name screen closes this one; any other result
                // leaves the user here to choose again.
                if (RESULT_OK == resultCode) {
                    finish();
                }
            default:
                break;
        }
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        // Stored so that initData reads the device type from the bundle when the activity is
        // recreated.
        outState.putString("deviceType", deviceType);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void handleMessage(Message msg) {

    }

    @SuppressLint("CheckResult")
    @Override
    public void setListener() {
        // A tap on the header row toggles the home panel, a tap on the panel itself hides it, and
        // a home tap switches the current home.
        rxClickById(R.id.ll_select_home_room).D5(this::toggleHomeList);
        rxClickById(R.id.fl_select_home_room_home).D5(this::showHomeList);
        mSelectHomeAdapter.setOnItemClickListener(this::onHomeSelected);
        // The add item opens a room-name dialog, and a room tap records the chosen room.
        mSelectRoomAdapter.setOnItemClickListener(new SelectRoomAdapter.SelectRoomClickListener() {
            @Override
            public void onAddClick(View view) {
                new InputDialog.InputDialogBuilder(SelectHomeRoomActivity.this)
                        .setTitle(getString(R.string.dialog_title_input_new_room_name))
                        .setConfirmText(getString(R.string.dialog_create_new_room))
                        .setCancelText(getString(R.string.dialog_cancel))
                        .setListener(new InputDialog.InputDialogListener() {
                            @Override
                            public void onConfirm(Dialog dialog, String roomName) {
                                // An empty name only shows a warning; with no current home the
                                // name is dropped and no request is sent.
                                if (TextUtils.isEmpty(roomName)) {
                                    getUiDelegate().showToast(getString(R.string.room_name_null), ToastDialog.Type.WARN);
                                    return;
                                }
                                if (!TextUtils.isEmpty(mHomeId)) {
                                    addRoom(mHomeId, roomName);
                                }
                            }

                            @Override
                            public void onCancel(Dialog dialog) {

                            }
                        }).show();
            }

            @Override
            public void onRoomClick(View view, int position, QueryRoomListBean.RoomListBean roomBean) {
                // Moves the highlight to the tapped position, redraws the whole list, then stores
                // the id and name that goToSetDeviceName passes on.
                mSelectRoomAdapter.setCurPosition(position);
                mSelectRoomAdapter.notifyDataSetChanged();
                mRoomId = roomBean.getId();
                mRoomName = roomBean.getName();
            }
        });
        rxClickById(R.id.tv_select_home_room_next_step).D5(this::goToSetDeviceName);
    }

    private void toggleHomeList(Object o) throws Exception {
        // GONE means the panel is closed: opening it sets the down arrow, and closing it sets the
        // up arrow.
        if (flSelectHomeRoomHome.getVisibility() == View.GONE) {
            ivSelectHomeRoom.setImageDrawable(ContextCompat.getDrawable(this, R.mipmap.ic_add_gateway_device_select_home_down));
            getUiDelegate().visible(flSelectHomeRoomHome);
        } else {
            ivSelectHomeRoom.setImageDrawable(ContextCompat.getDrawable(this, R.mipmap.ic_add_gateway_device_select_home_up));
            getUiDelegate().gone(flSelectHomeRoomHome);
        }
    }

    /**
     * Hides the panel and sets the up arrow, the same closed state that toggleHomeList produces.
     */
    private void showHomeList(Object o) throws Exception {
        ivSelectHomeRoom.setImageDrawable(ContextCompat.getDrawable(this, R.mipmap.ic_add_gateway_device_select_home_up));
        getUiDelegate().gone(flSelectHomeRoomHome);
    }

    /**
     * Makes the tapped home current: it clears the room choice, marks every home 1 and the tapped
     * one 0 so that isDefault 0 means current, saves that on the server and reloads the rooms from
     * page 1.
     */
    private void onHomeSelected(View view, int position, QueryHomeListBean.HomeListBean homeBean) {
        mHomeId = homeBean.getId();
        mRoomId = null;
        mRoomName = null;
        tvSelectHomeRoom.setText(homeBean.getName());
        for (QueryHomeListBean.HomeListBean listBean : mHomeList) {
            listBean.setIsDefault(1);
        }
        homeBean.setIsDefault(0);
        mSelectHomeAdapter.notifyDataSetChanged();
        // Success only posts a homepage refresh; on failure the local marks stay as set here.
        updateHomeDefault(mHomeId, "0");

        mRoomCurPage = 1;
        queryRoomList(mHomeId, mRoomCurPage);
    }

    private void goToSetDeviceName(Object o) throws Exception {
        Bundle bundle = getIntent().getExtras();
        // If no room has been tapped but rooms exist, the first room is used, which is the
        // position queryRoomList highlights; with an empty room list, a null id and name are sent.
        if (TextUtils.isEmpty(mRoomId) && !isEmpty(mRoomList)) {
            mRoomId = mRoomList.get(0).getId();
            mRoomName = mRoomList.get(0).getName();
        }
        // The room fields are added to this screen's launch extras, so the next screen receives
        // them alongside everything passed in here.
        bundle.putString("roomName", mRoomName);
        bundle.putString("roomId", mRoomId);
        readyGoForResult(SetDeviceNameActivity.class, START_SET_DEVICE_REQUEST_CODE, bundle);
    }

    /**
     * Fetches one page of homes and, from its callback, the next page. Example: pages 1 and 2
     * return homes and page 3 is empty, so three requests run, mHomeCurPage ends at 3, and the
     * adapter is redrawn once, after page 3.
     */
    private void queryHomeList(int page) {
        ApiClient.create(Constant.SERVER_URL, ApiService.class)
                .getHomeList(String.valueOf(page))
                .r0(RxSchedulers.applySchedulers())
                .r0(bindUntilEvent(ActivityEvent.DESTROY))
                .b(new ResponseObserver<DataResponse<QueryHomeListBean>>(this, true) {

                    @Override
                    public void onResponse(DataResponse<QueryHomeListBean> tDataResponse) {
                        // A non-zero return code ends the chain and leaves the list as it was.
                        if (tDataResponse.getRetCode() != 0) {
                            return;
                        }

                        // Page 1 replaces the list; later pages append to it.
                        if (1 == page) {
                            mHomeList.clear();
                        }

                        List<QueryHomeListBean.HomeListBean> list = tDataResponse.getResult().getHomeList();
                        // An empty page ends the chain; this is the only place the adapter is
                        // notified, so homes appear once paging finishes.
                        if (isEmpty(list)) {
                            mSelectHomeAdapter.notifyDataSetChanged();
                            return;
                        }

                        mHomeList.addAll(list);

                        // The first home marked 0 on this page becomes the current
                        // home, and its rooms load from page 1.
                        for (QueryHomeListBean.HomeListBean homeBean : list) {
                            if (0 == homeBean.getIsDefault()) {
                                tvSelectHomeRoom.setText(homeBean.getName());
                                mHomeId = homeBean.getId();
                                mRoomCurPage = 1;
                                queryRoomList(homeBean.getId(), mRoomCurPage);
                                break;
                            }
                        }

                        // keep loading pages until an empty one comes back
                        mHomeCurPage++;
                        queryHomeList(mHomeCurPage);
                    }
                });
    }

    /**
     * Fetches one page of rooms for homeId and chains the next page in the same way. Example: page
     * 1 returns 4 rooms, so mRoomCurPage becomes 2 and page 2 is requested; an empty page 2 then
     * redraws the adapter with the 4 rooms.
     */
    private void queryRoomList(String homeId, int page) {
        final Map<String, Object> map = new HashMap<>(2);
        map.put("id", homeId);
        map.put("page", page);

        ApiClient.create(Constant.SERVER_URL, ApiService.class)
                .getRoomList(map)
                .r0(RxSchedulers.applySchedulers())
                .r0(bindUntilEvent(ActivityEvent.DESTROY))
                .b(new ResponseObserver<DataResponse<QueryRoomListBean>>(this, false) {
                    @Override
                    public void onResponse(DataResponse<QueryRoomListBean> tDataResponse) {
                        if (tDataResponse.getRetCode() != 0) {
                            return;
                        }
                        // Drops replies for a home the user has since left, so a slow chain cannot
                        // add its rooms to the new home's list; the dropped chain also stops here.
                        if (!TextUtils.equals(homeId, mHomeId)) {
                            return;
                        }
                        if (1 == page) {
                            // Page 1 replaces the rooms, so a home switch or a newly created room
                            // starts from a fresh list.
                            mRoomList.clear();
                        }

                        List<QueryRoomListBean.RoomListBean> list = tDataResponse.getResult().getRoomList();
                        if (isEmpty(list)) {
                            mSelectRoomAdapter.notifyDataSetChanged();
                            return;
                        }

                        mRoomCurPage++;
                        // Each non-empty page clears the room choice and highlights position 0, so
                        // a tap made while pages are still loading is undone and the first room
                        // becomes the default.
                        mRoomId = null;
                        mRoomName = null;
                        mSelectRoomAdapter.setCurPosition(0);
                        mRoomList.addAll(list);
                        queryRoomList(homeId, mRoomCurPage);
                    }
                });
    }

    /**
     * Sends the given home's default flag to the server; on success it calls EventBus.f().q with
     * the homepage refresh string.
     */
    private void updateHomeDefault(String homeId, String isDefault) {
        ApiClient.create(Constant.SERVER_URL, ApiService.class)
                .setDefaultHome(homeId, isDefault)
                .r0(RxSchedulers.applySchedulers())
                .r0(bindUntilEvent(ActivityEvent.DESTROY))
                .b(new ResponseObserver<DataResponse>(this, false) {

                    @Override
                    public void onResponse(DataResponse dataResponse) {
                        if (dataResponse.getRetCode() == 0) {
                            EventBus.f().q(new String[]{"HomepageFragment.REFRESH_HOMEPAGE_DATA"});
                        }
                    }
                });
    }

    /**
     * Creates a room named roomName under homeId; on success it shows a toast, posts the homepage
     * refresh and reloads the current home's rooms from page 1 so the new room appears.
     */
    private void addRoom(String homeId, String roomName) {
        final Map<String, Object> map = new HashMap<>(2);
        map.put("homeId", homeId);
        map.put("name", roomName);

        ApiClient.create(Constant.SERVER_URL, ApiService.class)
                .createRoom(map)
                .r0(RxSchedulers.applySchedulers())
                .r0(bindUntilEvent(ActivityEvent.DESTROY))
                .b(new ResponseObserver<DataResponse>(this, true, getString(R.string.creating_room)) {
                    @Override
                    public void onResponse(DataResponse dataResponse) {
                        if (dataResponse.getRetCode() != 0) {
                            return;
                        }

                        getUiDelegate().showToast(getString(R.string.create_room_successfully), ToastDialog.Type.FINISH);
                        EventBus.f().q(new String[]{"HomepageFragment.REFRESH_HOMEPAGE_DATA"});

                        // The reload uses mHomeId at reply time, which can differ from homeId if
                        // the user switched homes while the request was running.
                        if (!TextUtils.isEmpty(mHomeId)) {
                            mRoomCurPage = 1;
                            queryRoomList(mHomeId, mRoomCurPage);
                        }
                    }
                });
    }
}
