/*
 * Shows one room's name and device count, lets the user rename it, and lets them pick devices,
 * grouped by home, to move into this room. The room bean and its row position arrive as extras
 * from RoomManageActivity; initData fills the labels and requests the home list with the room's
 * ID, and parseMoveHomeData adds a header plus a device list for each home that has devices.
 * Selections accumulate in mMoveDeviceId until the title bar's right button joins them with "&"
 * and sends the move, after which the screen closes once the success toast is dismissed. Rename
 * and move both post EventBus string arrays that RoomManageActivity and a homepage key use to
 * refresh.
 */
package com.pritarel.smarthome.core.ui.home.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.trello.rxlifecycle3.android.ActivityEvent;
import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.bean.QueryMoveHomeListBean;
import com.pritarel.smarthome.core.bean.QueryRoomListBean;
import com.pritarel.smarthome.core.commons.base.BaseActivity;
import com.pritarel.smarthome.core.commons.network.DataResponse;
import com.pritarel.smarthome.core.commons.network.NetworkObserver;
import com.pritarel.smarthome.core.commons.network.RetrofitClient;
import com.pritarel.smarthome.core.commons.utils.RxSchedulers;
import com.pritarel.smarthome.core.databinding.ActivityRoomSettingsBinding;
import com.pritarel.smarthome.core.ui.home.adapter.RoomSettingsAdapter;
import com.pritarel.smarthome.core.view.dialog.InputDialog;
import com.pritarel.smarthome.core.view.dialog.ToastDialog;
import com.pritarel.smarthome.core.view.recyclerView.AutoLoadRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import logging.LogUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * 房间设置界面
 */
public class RoomSettingsActivity extends BaseActivity<ActivityRoomSettingsBinding> {

    private static final String TAG = "RoomSettingsActivity";
    /**
     * The room passed in from the list; a successful rename also updates its name here.
     */
    private QueryRoomListBean.RoomListBean mRoomListBean;
    private List<QueryMoveHomeListBean.HomeListBean> mHomeList = new ArrayList<>();
    /**
     * Equipment IDs currently selected across all device lists; a selection adds the ID, a
     * deselection removes its first occurrence.
     */
    private List<String> mMoveDeviceId = new ArrayList<>();
    /**
     * Row index of this room in RoomManageActivity's list, echoed in the update event;
     * Bundle.getInt gives 0 if the extra is missing.
     */
    private int mPosition;

    @Override
    public ActivityRoomSettingsBinding createViewBinding() {
        return ActivityRoomSettingsBinding.inflate(getLayoutInflater());
    }

    @Override
    public int getTitleBarId() {
        return R.id.tb_room_settings;
    }

    @Override
    public void initData(Bundle bundle) {
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            mPosition = extras.getInt("position");
            mRoomListBean = extras.getParcelable("roomListBean");
            // Without a room bean the labels stay unset and no home list is requested.
            if (mRoomListBean != null) {
                binding.tvRoomSettingsName.setText(mRoomListBean.getName());

                // The equipment count is formatted into the device-count string resource.
                binding.tvRoomSettingsDeviceCount.setText(getString(R.string.user_room_settings_device_count,
                        mRoomListBean.getEquipmentCount()));

                queryMoveHomeList(mRoomListBean.getId());
            }
        }
    }

    @Override
    public void initView() {
    }

    /**
     * 获取可移动到的房屋列表
     */
    private void queryMoveHomeList(String homeId) {
        RetrofitClient.getApiService().queryMoveHomeList(homeId, getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new NetworkObserver<DataResponse<QueryMoveHomeListBean>>(this, false) {
                    @Override
                    public void onSuccess(DataResponse<QueryMoveHomeListBean> response) {
                        if (response.getRetCode() == 0) {
                            // The list is cleared first, but parseMoveHomeData only appends views
                            // to llRoomSettingsDevice; here it runs once per request made from
                            // initData.
                            mHomeList.clear();
                            if (!isEmpty(response.getResult().getHomeList())) {
                                mHomeList.addAll(response.getResult().getHomeList());
                                parseMoveHomeData(mHomeList);
                            }
                        }
                    }
                });
    }

    /**
     * 移动房间
     *
     * @param roomId          房间ID
     * @param homeEquipmentId 设备ID（多个用&分隔）
     */
    private void moveAirEquipment(String roomId, String homeEquipmentId) {
        // homeEquipmentId is the "&"-joined ID string built in onRightClick.
        LogUtils.debug(TAG, "MoveDeviceId:" + homeEquipmentId);

        RetrofitClient.getApiService().moveEquipment(roomId, homeEquipmentId, getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new NetworkObserver<DataResponse>(this, true, getString(R.string.moving_room_device)) {
                    @Override
                    public void onSuccess(DataResponse response) {
                        if (response.getRetCode() == 0) {
                            // On success the activity finishes when the toast is dismissed, and
                            // REFRESH_ROOM_LIST_ADD makes RoomManageActivity reload its list from
                            // page 1.
                            getUiDelegate().showToastDialog(getString(R.string.move_room_device_successfully),
                                    ToastDialog.Type.FINISH,
                                    dialogInterface -> finishOnDismiss(dialogInterface));
                            EventBus.getDefault().post(new String[]{"HomepageFragment.REFRESH_HOMEPAGE_DATA"});
                            EventBus.getDefault().post(new String[]{RoomManageActivity.REFRESH_ROOM_LIST_ADD});
                        }
                    }

                    private void finishOnDismiss(DialogInterface dialogInterface) {
                        finish();
                    }
                });
    }

    /**
     * 房间移动数据解析
     *
     * @param data 数据对象 HomeListBean集合
     */
    private void parseMoveHomeData(List<QueryMoveHomeListBean.HomeListBean> data) {
        // Homes whose equipment list is empty get neither a header nor a list; every other home
        // gets a header view followed by its own RecyclerView.
        for (QueryMoveHomeListBean.HomeListBean curHomeListBean : data) {
            if (!isEmpty(curHomeListBean.getEquipmentList())) {
                //创建房屋菜单头布局
                View headerView = LayoutInflater.from(this).inflate(R.layout.layout_move_home_header_view, null, false);
                TextView homeName = headerView.findViewById(R.id.tv_move_home_header_view_name);
                homeName.setText(curHomeListBean.getHomeName());
                binding.llRoomSettingsDevice.addView(headerView);

                //创建房屋下的空调设备列表
                AutoLoadRecyclerView autoLoadRecyclerView = new AutoLoadRecyclerView(this);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                // Margins are in pixels, so the 60 bottom gap below each home's list does not
                // scale with screen density.
                layoutParams.setMargins(0, 0, 0, 60);
                autoLoadRecyclerView.setLayoutParams(layoutParams);
                autoLoadRecyclerView.setLayoutManager(new LinearLayoutManager(this));
                autoLoadRecyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
                autoLoadRecyclerView.setBackgroundColor(ContextCompat.getColor(this, R.color.white));
                RoomSettingsAdapter roomSettingsAdapter = new RoomSettingsAdapter();
                roomSettingsAdapter.setData(curHomeListBean.getEquipmentList());
                autoLoadRecyclerView.setAdapter(roomSettingsAdapter);
                binding.llRoomSettingsDevice.addView(autoLoadRecyclerView);

                //识别列表项选中状态，拼接ID
                roomSettingsAdapter.setOnItemClickListener((view, isSelect, equipment) -> {
                    if(isSelect) {
                        mMoveDeviceId.add(equipment.getEquipmentId());
                    } else {
                        mMoveDeviceId.remove(equipment.getEquipmentId());
                    }
                });
            }
        }
    }

    /**
     * 更新房间名
     *
     * @param roomId   房间ID
     * @param newRName 房间新名称
     */
    private void updateRoom(String roomId, String newRName) {
        // Request body: "id" is the room ID and "name" the new name.
        Map<String, Object> request = new HashMap<>(2);
        request.put("id", roomId);
        request.put("name", newRName);

        RetrofitClient.getApiService().updateRoom(request, getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new NetworkObserver<DataResponse>(this, true, getString(R.string.updating_room)) {
                    @Override
                    public void onSuccess(DataResponse response) {
                        // Updates the local bean and label, then posts the key, position and name
                        // in the order RoomManageActivity's handler reads them: elements 1 and 2.
                        if (response.getRetCode() == 0) {
                            getUiDelegate().showToastDialog(getString(R.string.update_room_successfully), ToastDialog.Type.FINISH);
                            if (mRoomListBean != null) {
                                mRoomListBean.setName(newRName);
                                binding.tvRoomSettingsName.setText(newRName);
                            }
                            EventBus.getDefault().post(new String[]{RoomManageActivity.REFRESH_ROOM_LIST_UPDATE, String.valueOf(mPosition), newRName});
                            EventBus.getDefault().post(new String[]{"HomepageFragment.REFRESH_HOMEPAGE_DATA"});
                        }
                    }
                });
    }

    @Override
    @SuppressLint("CheckResult")
    public void setListener() {
        //点击修改房间名
        rxClickById(R.id.rl_room_settings_name).subscribe(unit -> {
            // The dialog starts filled with the current room name; an empty entry only shows a
            // warning.
            new InputDialog.InputDialogBuilder(this)
                    .setTitle(getString(R.string.dialog_title_input_room_name))
                    .setInputText(mRoomListBean.getName())
                    .setConfirmText(getString(R.string.dialog_confirm))
                    .setCancelText(getString(R.string.dialog_cancel))
                    .setListener(new InputDialog.InputDialogListener() {
                        @Override
                        public void onConfirm(Dialog dialog, String text) {
                            if (TextUtils.isEmpty(text)) {
                                getUiDelegate().showToastDialog(getString(R.string.room_name_null), ToastDialog.Type.WARN);
                                return;
                            }
                            if (mRoomListBean != null) {
                                updateRoom(mRoomListBean.getId(), text);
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
        // With nothing selected a warning is shown and no request is sent.
        if (isEmpty(mMoveDeviceId)) {
            getUiDelegate().showToastDialog(getString(R.string.move_room_device_null), ToastDialog.Type.WARN);
            return;
        }
        StringBuilder stringBuilder = new StringBuilder();
        Iterator<String> iterator = mMoveDeviceId.iterator();
        // Joins the IDs with "&" and no trailing separator: IDs a, b and c give "a&b&c", and a
        // single ID is sent as is.
        while (iterator.hasNext()) {
            stringBuilder.append(iterator.next());
            if (iterator.hasNext()) {
                stringBuilder.append("&");
            }
        }
        String moveDeviceId = stringBuilder.toString();
        moveAirEquipment(mRoomListBean.getId(), moveDeviceId);
    }

    @Override
    protected boolean statusBarDarkFont() {
        return false;
    }

}
