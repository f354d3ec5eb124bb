/*
 * Lets the user pick a home and a room for a device being added, then passes that choice on to the
 * device-naming step. initData reads the device type, shows a tip picture for it and starts a
 * paged home load. When a home reply contains the home flagged default, that home's rooms are
 * loaded the same paged way. Tapping a home makes it the default, both locally and on the server,
 * and reloads its rooms; tapping a room records it, and an input dialog can create a new room. The
 * next-step button forwards the screen's extras plus roomId and roomName to SetDeviceNameActivity,
 * and a RESULT_OK reply from that screen closes this one.
 */
package com.pritarel.smarthome.core.ui.home.activity.apwifi;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.trello.rxlifecycle3.android.ActivityEvent;
import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.bean.QueryHomeListBean;
import com.pritarel.smarthome.core.bean.QueryHomeListBean.HomeListBean;
import com.pritarel.smarthome.core.bean.QueryRoomListBean;
import com.pritarel.smarthome.core.bean.QueryRoomListBean.RoomListBean;
import com.pritarel.smarthome.core.commons.base.BaseActivity;
import com.pritarel.smarthome.core.commons.network.DataResponse;
import com.pritarel.smarthome.core.commons.network.NetworkObserver;
import com.pritarel.smarthome.core.commons.network.RetrofitClient;
import com.pritarel.smarthome.core.commons.utils.RxSchedulers;
import com.pritarel.smarthome.core.databinding.ActivitySelectHomeRoomBinding;
import com.pritarel.smarthome.core.ui.home.adapter.SelectHomeAdapter;
import com.pritarel.smarthome.core.ui.home.adapter.SelectRoomAdapter;
import com.pritarel.smarthome.core.view.dialog.InputDialog;
import com.pritarel.smarthome.core.view.dialog.ToastDialog;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * Desc:添加设备流程中的选择房间
 */
@SuppressLint("NonConstantResourceId")
public class SelectHomeRoomActivity extends BaseActivity<ActivitySelectHomeRoomBinding> {
    /**
     * Request code for SetDeviceNameActivity; onActivityResult checks it, so only that screen's
     * RESULT_OK finishes this one.
     */
    private static final int START_SET_DEVICE_REQUEST_CODE = 1001;
    /**
     * Next home page to request, starting at 1. Each non-empty reply increments it, so when the
     * chain ends it holds the number of the empty page that stopped it. For example, two full
     * pages followed by an empty one leave it at 3.
     */
    private int mHomeCurPage = 1;
    /**
     * Same kind of counter for the rooms of mHomeId; reset to 1 whenever a home is chosen or a
     * room is added, before queryRoomList is called.
     */
    private int mRoomCurPage = 1;
    /**
     * Selected home. It is set by the first default-flagged home found in a home page, or by a
     * tap; queryRoomList ignores replies whose home no longer equals it.
     */
    private String mHomeId;
    /**
     * Room chosen by a tap. It becomes null again whenever a room page loads, so the next-step
     * button then falls back to the first room in mRoomList.
     */
    private String mRoomId;
    private String mRoomName;
    /**
     * Read in initData from the launching extras or from saved state; it picks the tip picture and
     * is written back in onSaveInstanceState.
     */
    private String deviceType;
    /**
     * Given to the home adapter once in initView. queryHomeList and the home tap handler then
     * change it in place and only call notifyDataSetChanged.
     */
    private final List<HomeListBean> mHomeList = new ArrayList<>();
    /**
     * Same arrangement for rooms; queryRoomList clears and fills it.
     */
    private final List<RoomListBean> mRoomList = new ArrayList<>();
    private SelectHomeAdapter mSelectHomeAdapter;
    private SelectRoomAdapter mSelectRoomAdapter;

    @Override
    public ActivitySelectHomeRoomBinding createViewBinding() {
        return ActivitySelectHomeRoomBinding.inflate(getLayoutInflater());
    }

    @Override
    public int getTitleBarId() {
        return 0;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        //savedInstanceState为空,说明是第一次页面显示
        if (savedInstanceState == null) {
            // A missing deviceType falls back to the given default, which matches no case below.
            Bundle bundle = getIntent().getExtras();
            deviceType = bundle.getString("deviceType", "");
        } else {
            // After recreation, the type comes from the value stored by onSaveInstanceState.
            deviceType = savedInstanceState.getString("deviceType", "");
        }

        // Each case is an exact string match, and several types share one picture. For example,
        // "8681" and "86811" both show ic_device_8681, and "8626" reuses the picture of the "8625"
        // group.
        if ("6223".equals(deviceType) || "6224".equals(deviceType)) {
            binding.ivSelectHomeDeviceTypeTip.setImageResource(R.mipmap.pic_ap_reset_6223_device_01);
        } else if ("8580".equals(deviceType)) {
            binding.ivSelectHomeDeviceTypeTip.setImageResource(R.mipmap.pic_device_8580);
        } else if ("8602".equals(deviceType) || "86021".equals(deviceType)) {
            binding.ivSelectHomeDeviceTypeTip.setImageResource(R.mipmap.pic_device_8601_wifi);
        } else if ("3911".equals(deviceType)) {
            binding.ivSelectHomeDeviceTypeTip.setImageResource(R.mipmap.ic_device_3911_wifi);
        } else if ("8621".equals(deviceType) || "86211".equals(deviceType) || "86221".equals(deviceType) || "8622".equals(deviceType) || "8624".equals(deviceType) || "86241".equals(deviceType)) {
            binding.ivSelectHomeDeviceTypeTip.setImageResource(R.mipmap.pic_device_8621_wifi);
        } else if ("3101".equals(deviceType)) {
            binding.ivSelectHomeDeviceTypeTip.setImageResource(R.mipmap.ic_device_3101_wifi);
        } else if ("3102".equals(deviceType)) {
            binding.ivSelectHomeDeviceTypeTip.setImageResource(R.mipmap.ic_device_3102_wifi);
        } else if ("6004".equals(deviceType)) {
            binding.ivSelectHomeDeviceTypeTip.setImageResource(R.mipmap.ic_device_6003c);
        } else if ("3201".equals(deviceType)) {
            binding.ivSelectHomeDeviceTypeTip.setImageResource(R.mipmap.ic_device_3201);
        } else if ("8623".equals(deviceType) || "86231".equals(deviceType)) {
            binding.ivSelectHomeDeviceTypeTip.setImageResource(R.mipmap.pic_device_8621_wifi);
        } else if ("8625".equals(deviceType) || "86251".equals(deviceType) || "86252".equals(deviceType) || "86293".equals(deviceType)) {
            binding.ivSelectHomeDeviceTypeTip.setImageResource(R.mipmap.m_8625d_device);
        } else if ("8605".equals(deviceType)) {
            binding.ivSelectHomeDeviceTypeTip.setImageResource(R.mipmap.m_8605_device);
        } else if ("8661".equals(deviceType)) {
            binding.ivSelectHomeDeviceTypeTip.setImageResource(R.mipmap.m_8661_device);
        } else if ("8606".equals(deviceType)) {
            binding.ivSelectHomeDeviceTypeTip.setImageResource(R.mipmap.m_8606_device);
        } else if ("8608".equals(deviceType)) {
            binding.ivSelectHomeDeviceTypeTip.setImageResource(R.mipmap.m_8608_device);
        } else if ("3416".equals(deviceType)) {
            binding.ivSelectHomeDeviceTypeTip.setImageResource(R.mipmap.m_3516_device);
        } else if ("8651".equals(deviceType) || "86511".equals(deviceType)) {
            binding.ivSelectHomeDeviceTypeTip.setImageResource(R.mipmap.ic_8651_normal);
        } else if ("8653".equals(deviceType)) {
            binding.ivSelectHomeDeviceTypeTip.setImageResource(R.mipmap.ic_8653_normal);
        } else if ("8626".equals(deviceType)) {
            binding.ivSelectHomeDeviceTypeTip.setImageResource(R.mipmap.m_8625d_device);
        } else if ("8636".equals(deviceType)) {
            binding.ivSelectHomeDeviceTypeTip.setImageResource(R.mipmap.m_8636_device);
        } else if ("8629".equals(deviceType)) {
            binding.ivSelectHomeDeviceTypeTip.setImageResource(R.mipmap.m_8629_device);
        } else if ("3615".equals(deviceType)) {
            binding.ivSelectHomeDeviceTypeTip.setImageResource(R.mipmap.m_3615_device);
        } else if ("3211".equals(deviceType) || "32121".equals(deviceType) || "3212".equals(deviceType)) {
            binding.ivSelectHomeDeviceTypeTip.setImageResource(R.mipmap.m_3211_device);
        } else if ("86232".equals(deviceType)) {
            binding.ivSelectHomeDeviceTypeTip.setImageResource(R.mipmap.ic_device_8623);
        } else if ("86581".equals(deviceType)) {
            binding.ivSelectHomeDeviceTypeTip.setImageResource(R.mipmap.ic_device_8659);
        } else if ("86582".equals(deviceType) || "86585".equals(deviceType)) {
            binding.ivSelectHomeDeviceTypeTip.setImageResource(R.mipmap.ic_device_8658);
        } else if ("8655".equals(deviceType) || "86551".equals(deviceType)) {
            binding.ivSelectHomeDeviceTypeTip.setImageResource(R.mipmap.ic_device_8655);
        } else if ("86292".equals(deviceType)) {
            binding.ivSelectHomeDeviceTypeTip.setImageResource(R.mipmap.m_8629_device);
        } else if ("8681".equals(deviceType)) {
            binding.ivSelectHomeDeviceTypeTip.setImageResource(R.mipmap.ic_device_8681);
        } else if ("86811".equals(deviceType)) {
            binding.ivSelectHomeDeviceTypeTip.setImageResource(R.mipmap.ic_device_8681);
        } else if ("8686".equals(deviceType) || "86861".equals(deviceType)) {
            binding.ivSelectHomeDeviceTypeTip.setImageResource(R.mipmap.ic_device_8686);
        } else if ("86891".equals(deviceType)) {
            binding.ivSelectHomeDeviceTypeTip.setImageResource(R.mipmap.ic_device_8689);
        } else if ("86831".equals(deviceType)) {
            binding.ivSelectHomeDeviceTypeTip.setImageResource(R.mipmap.ic_device_8683);
        } else if ("86833".equals(deviceType)) {
            binding.ivSelectHomeDeviceTypeTip.setImageResource(R.mipmap.ic_device_8683c);
        } else if ("86131".equals(deviceType)) {
            binding.ivSelectHomeDeviceTypeTip.setImageResource(R.mipmap.ic_device_8613);
        } else if ("86132".equals(deviceType)) {
            binding.ivSelectHomeDeviceTypeTip.setImageResource(R.mipmap.ic_device_8613);
        } else if ("8618".equals(deviceType)) {
            binding.ivSelectHomeDeviceTypeTip.setImageResource(R.mipmap.ic_device_8618);
        } else if ("8616".equals(deviceType)) {
            binding.ivSelectHomeDeviceTypeTip.setImageResource(R.mipmap.ic_device_8618);
        } else if ("8615".equals(deviceType) || "86152".equals(deviceType) || "86151".equals(deviceType)) {
            binding.ivSelectHomeDeviceTypeTip.setImageResource(R.mipmap.ic_device_8615);
        } else {
            // Any type not listed gets the generic select-room picture.
            binding.ivSelectHomeDeviceTypeTip.setImageResource(R.mipmap.pic_ap_device_select_room);
        }
        // Starts the home load at page 1; rooms load only after a reply contains a default home.
        queryHomeList(mHomeCurPage);
    }

    @Override
    public void initView() {
        // Both lists use a row-wise wrapping flexbox layout, so items flow side by side and wrap
        // onto new lines.
        FlexboxLayoutManager homeManager = new FlexboxLayoutManager(this);
        homeManager.setFlexDirection(FlexDirection.ROW);
        homeManager.setFlexWrap(FlexWrap.WRAP);
        binding.rvSelectHomeRoomHomeList.setLayoutManager(homeManager);
        mSelectHomeAdapter = new SelectHomeAdapter();
        binding.rvSelectHomeRoomHomeList.setAdapter(mSelectHomeAdapter);
        mSelectHomeAdapter.setData(mHomeList);

        FlexboxLayoutManager roomManager = new FlexboxLayoutManager(this);
        roomManager.setFlexDirection(FlexDirection.ROW);
        roomManager.setFlexWrap(FlexWrap.WRAP);
        binding.rvSelectHomeRoomRoomList.setLayoutManager(roomManager);
        mSelectRoomAdapter = new SelectRoomAdapter();
        binding.rvSelectHomeRoomRoomList.setAdapter(mSelectRoomAdapter);
        mSelectRoomAdapter.setData(mRoomList);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK from the naming step closes this screen; any other result returns here
        // with the current choice kept.
        if (START_SET_DEVICE_REQUEST_CODE == requestCode) {
            if (RESULT_OK == resultCode) {
                finish();
            }
        }
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        // Only the device type is saved. The home and room lists, and the current selection, are
        // rebuilt by the new instance's initData.
        outState.putString("deviceType", deviceType);
        super.onSaveInstanceState(outState);
    }

    @SuppressLint("CheckResult")
    @Override
    public void setListener() {
        // Toggles the home drop-down; the arrow shows the "down" icon while the drop-down is open
        // and the "up" icon while it is closed.
        rxClickById(R.id.ll_select_home_room).subscribe(o -> {
            if (binding.flSelectHomeRoomHome.getVisibility() == View.GONE) {
                binding.ivSelectHomeRoom.setImageDrawable(ContextCompat.getDrawable(this, R.mipmap.ic_add_gateway_device_select_home_down));
                getUiDelegate().showView(binding.flSelectHomeRoomHome);
            } else {
                binding.ivSelectHomeRoom.setImageDrawable(ContextCompat.getDrawable(this, R.mipmap.ic_add_gateway_device_select_home_up));
                getUiDelegate().hideView(binding.flSelectHomeRoomHome);
            }
        });

        // A tap on the drop-down container closes it, with the same icon change as the toggle's
        // close branch.
        rxClickById(R.id.fl_select_home_room_home).subscribe(o -> {
            binding.ivSelectHomeRoom.setImageDrawable(ContextCompat.getDrawable(this, R.mipmap.ic_add_gateway_device_select_home_up));
            getUiDelegate().hideView(binding.flSelectHomeRoomHome);
        });

        // Uses the adapters built in initView, so initView must run before this method. The tapped
        // home becomes the only "0" (default) entry in the local list at once, before the server
        // answers updateHomeDefault.
        mSelectHomeAdapter.setOnItemClickListener((view, position, homeListBean) -> {
            mHomeId = homeListBean.getId();
            binding.tvSelectHomeRoom.setText(homeListBean.getName());
            for (HomeListBean bean : mHomeList) {
                bean.setIsDefault("1");
            }
            homeListBean.setIsDefault("0");
            mSelectHomeAdapter.notifyDataSetChanged();

            updateHomeDefault(mHomeId, "0");

            // Reset before the call so that queryRoomList's page 1 branch clears the previous
            // home's rooms and the room selection.
            mRoomCurPage = 1;
            queryRoomList(mHomeId, mRoomCurPage);
        });

        mSelectRoomAdapter.setOnItemClickListener(new SelectRoomAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position, RoomListBean roomListBean) {
                // setCurPosition controls the highlight; the id and name stored here are what the
                // next-step button sends.
                mSelectRoomAdapter.setCurPosition(position);
                mSelectRoomAdapter.notifyDataSetChanged();
                mRoomId = roomListBean.getId();
                mRoomName = roomListBean.getName();
            }

            @Override
            public void onAddClick(View view) {
                // Asks for a new room name; the cancel callback adds no behaviour of its own.
                new InputDialog.InputDialogBuilder(SelectHomeRoomActivity.this).setTitle(getString(R.string.dialog_title_input_new_room_name)).setConfirmText(getString(R.string.dialog_create_new_room)).setCancelText(getString(R.string.dialog_cancel)).setListener(new InputDialog.InputDialogListener() {
                    @Override
                    public void onCancel(Dialog dialog) {
                    }

                    @Override
                    public void onConfirm(Dialog dialog, String name) {
                        if (TextUtils.isEmpty(name)) {
                            getUiDelegate().showToastDialog(getString(R.string.room_name_null), ToastDialog.Type.WARN);
                            return;
                        }
                        // With no selected home there is nowhere to add the room, so the home list
                        // is requested again using the current mHomeCurPage.
                        if (!TextUtils.isEmpty(mHomeId)) {
                            addRoom(mHomeId, name);
                        } else {
                            queryHomeList(mHomeCurPage);
                        }
                    }
                }).show();
            }
        });

        rxClickById(R.id.tv_select_home_room_next_step, 1000L).subscribe(o -> {
            Bundle bundle = getIntent().getExtras();
            // An explicit tap wins. Otherwise the first room of the current home is used; with no
            // rooms at all the button warns, asks for homes again and stays on this screen.
            if (TextUtils.isEmpty(mRoomId)) {
                if (isEmpty(mRoomList)) {
                    getUiDelegate().showToastDialog(getString(R.string.room_name_null), ToastDialog.Type.WARN);
                    queryHomeList(mHomeCurPage);
                    return;
                } else {
                    // This matches the highlight, because queryRoomList sets the adapter's current
                    // position to 0 each time it clears mRoomId.
                    mRoomId = mRoomList.get(0).getId();
                    mRoomName = mRoomList.get(0).getName();
                }
            }
            // The extras this screen received, including deviceType, go to the next screen along
            // with the chosen room.
            bundle.putString("roomName", mRoomName);
            bundle.putString("roomId", mRoomId);
            readyGoForResult(SetDeviceNameActivity.class, START_SET_DEVICE_REQUEST_CODE, bundle);
        });
    }

    @Override
    protected boolean statusBarDarkFont() {
        return true;
    }

    /**
     * 添加房间接口
     **/
    private void addRoom(String homeId, String roomName) {
        Map<String, Object> paramsMap = new HashMap<>(2);
        paramsMap.put("homeId", homeId);
        paramsMap.put("name", roomName);
        // On retCode 0 this shows a toast, posts the home-page refresh event and reloads rooms
        // from page 1, which also clears the current room choice. Any other retCode changes
        // nothing here.
        RetrofitClient.getApiService().addRoom(paramsMap, getHttpRequestTag()).compose(RxSchedulers.applyIoMainObservable()).compose(bindUntilEvent(ActivityEvent.DESTROY)).subscribe(new NetworkObserver<DataResponse>(this, true, getString(R.string.creating_room)) {
            @Override
            public void onSuccess(DataResponse data) {
                if (data.getRetCode() == 0) {
                    getUiDelegate().showToastDialog(getString(R.string.create_room_successfully), ToastDialog.Type.FINISH);
                    //Note:添加房间成功发送刷新首页的事件
                    EventBus.getDefault().post(new String[]{"HomepageFragment.REFRESH_HOMEPAGE_DATA"});
                    // mHomeId is read when the reply arrives, so rooms reload for whichever home
                    // is selected at that moment.
                    if (!TextUtils.isEmpty(mHomeId)) {
                        mRoomCurPage = 1;
                        queryRoomList(mHomeId, mRoomCurPage);
                    }
                }
            }
        });
    }

    /**
     * 查询家庭列表接口
     **/
    private void queryHomeList(final int page) {
        // Pages are requested one after another: each non-empty reply appends its homes and asks
        // for the next page, and the first empty page ends the chain. For example, two pages of
        // homes cause requests for pages 1, 2 and 3. A non-zero retCode also stops the chain.
        RetrofitClient.getApiService().queryHomeList(String.valueOf(page), getHttpRequestTag()).compose(RxSchedulers.applyIoMainObservable()).compose(this.bindUntilEvent(ActivityEvent.DESTROY)).subscribe(new NetworkObserver<DataResponse<QueryHomeListBean>>(this, true) {
            @Override
            public void onSuccess(final DataResponse<QueryHomeListBean> data) {
                if (data.getRetCode() == 0) {
                    // Only page 1 clears the list, so a chain that starts at a later page appends
                    // to the homes already shown.
                    if (page == 1) {
                        mHomeList.clear();
                    }
                    final List<HomeListBean> homeList = data.getResult().getHomeList();
                    if (BaseActivity.isEmpty(homeList)) {
                        // The adapter is notified only here, when an empty page ends the chain;
                        // homes appended from earlier pages appear at that point.
                        mSelectHomeAdapter.notifyDataSetChanged();
                    } else {
                        mHomeList.addAll(homeList);
                        // Only this page is scanned. The first home on it marked "0" (default)
                        // sets the title and mHomeId and restarts its room list at page 1.
                        for (HomeListBean bean : homeList) {
                            if (bean.getIsDefault().equals("0")) {
                                binding.tvSelectHomeRoom.setText(bean.getName());
                                mHomeId = bean.getId();
                                mRoomCurPage = 1;
                                queryRoomList(mHomeId, mRoomCurPage);
                                break;
                            }
                        }
                        // Paging continues after a default home has been found, so homes on later
                        // pages are still appended.
                        ++mHomeCurPage;
                        queryHomeList(mHomeCurPage);
                    }
                }
            }
        });
    }

    /**
     * 查询房间列表接口
     *
     * @param page   页数，首页为1
     * @param homeId 家庭id
     **/
    private void queryRoomList(String homeId, final int page) {
        // The home id goes under "id", and the page is stored as an Integer under "page".
        final Map<String, Object> paramsMap = new HashMap<>(2);
        paramsMap.put("id", homeId);
        paramsMap.put("page", page);

        // Like the home list, this pages recursively until an empty page arrives. A response with
        // a non-zero retCode, or for a home no longer selected, stops the chain and leaves the
        // list as it is.
        RetrofitClient.getApiService().queryRoomList(paramsMap, getHttpRequestTag()).compose(RxSchedulers.applyIoMainObservable()).compose(this.bindUntilEvent(ActivityEvent.DESTROY)).subscribe(new NetworkObserver<DataResponse<QueryRoomListBean>>(this, false) {
            @Override
            public void onSuccess(final DataResponse<QueryRoomListBean> data) {
                // Comparing with mHomeId drops replies for a home the user has since left, so a
                // slow reply cannot mix the rooms of two homes.
                if (data.getRetCode() == 0 && TextUtils.equals(homeId, mHomeId)) {
                    if (page == 1) {
                        mRoomList.clear();
                        mRoomId = null;
                        mRoomName = null;
                    }
                    List<RoomListBean> roomList = data.getResult().getRoomList();
                    if (BaseActivity.isEmpty(roomList)) {
                        mSelectRoomAdapter.notifyDataSetChanged();
                    } else {
                        // Each non-empty page clears the room choice and puts the highlight at
                        // index 0. After paging, the first room is therefore shown as chosen while
                        // mRoomId stays null until a tap.
                        ++mRoomCurPage;
                        mRoomId = null;
                        mRoomName = null;
                        mSelectRoomAdapter.setCurPosition(0);
                        mRoomList.addAll(roomList);
                        // The next request uses the captured homeId, so the chain stays on its own
                        // home; once mHomeId changes, the check above ends it.
                        queryRoomList(homeId, mRoomCurPage);
                    }
                }
            }
        });
    }

    /**
     * 更新当前设置家庭为默认的接口，isDefault 0代表默认，1代表不是默认
     **/
    private void updateHomeDefault(String homeId, String isDefault) {
        // The only caller passes "0" for the tapped home. On retCode 0 this posts the home-page
        // refresh event; the caller has already set the local flags, and nothing here changes them
        // back if the request fails.
        RetrofitClient.getApiService().updateHomeDefault(homeId, isDefault, getHttpRequestTag()).compose(RxSchedulers.applyIoMainObservable()).compose(this.bindUntilEvent(ActivityEvent.DESTROY)).subscribe(new NetworkObserver<DataResponse>(this, false) {
            @Override
            public void onSuccess(final DataResponse data) {
                if (data.getRetCode() == 0) {
                    EventBus.getDefault().post(new String[]{"HomepageFragment.REFRESH_HOMEPAGE_DATA"});
                }
            }
        });
    }
}
