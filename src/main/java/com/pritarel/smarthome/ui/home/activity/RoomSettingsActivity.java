/*
 * Settings screen for one room, opened with "position" and "roomListBean" extras. It shows the
 * room's name and device count, and fetches, by room id, a list of homes with their devices. For
 * each home with devices it builds a header and a checkable device list. Checked device ids
 * collect in mMoveDeviceId, and the right title button sends them in one request to move those
 * devices into this room. Tapping the name row opens a rename dialog. After each successful
 * change, events are posted on EventBus so RoomManageActivity and the homepage key can refresh.
 */
package com.pritarel.smarthome.ui.home.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.trello.rxlifecycle3.android.ActivityEvent;
import com.pritarel.smarthome.R;
import com.pritarel.smarthome.api.ApiService;
import com.pritarel.smarthome.bean.QueryMoveHomeListBean;
import com.pritarel.smarthome.bean.QueryRoomListBean;
import com.pritarel.smarthome.commons.base.BaseActivity;
import com.pritarel.smarthome.commons.network.ApiClient;
import com.pritarel.smarthome.commons.network.DataResponse;
import com.pritarel.smarthome.commons.network.ResponseObserver;
import com.pritarel.smarthome.constant.Constant;
import com.pritarel.smarthome.util.rx.RxSchedulers;
import com.pritarel.smarthome.ui.home.adapter.RoomSettingsAdapter;
import com.pritarel.smarthome.view.dialog.InputDialog;
import com.pritarel.smarthome.view.dialog.ToastDialog;
import com.pritarel.smarthome.view.recyclerView.AutoLoadRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import common.utils.log.Logger;

public class RoomSettingsActivity extends BaseActivity {

    private static final String TAG = RoomSettingsActivity.class.getSimpleName();
    @BindView(R.id.tv_room_settings_name)
    TextView tvRoomSettingsName;
    @BindView(R.id.tv_room_settings_device_count)
    TextView tvRoomSettingsDeviceCount;
    @BindView(R.id.ll_room_settings_device)
    LinearLayout llRoomSettingsDevice;

    /**
     * Row index of this room in RoomManageActivity's list, sent back unchanged in the UPDATE
     * event.
     */
    private int mPosition;
    private QueryRoomListBean.RoomListBean mRoomListBean;
    private List<QueryMoveHomeListBean.HomeListBean> mHomeList = new ArrayList<>();
    /**
     * Ids of the devices currently checked: added on check and removed on uncheck.
     */
    private List<String> mMoveDeviceId = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_room_settings;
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
            // When the room bean is absent, nothing is shown and the device list is not fetched.
            mRoomListBean = extras.getParcelable("roomListBean");
            if (mRoomListBean != null) {
                tvRoomSettingsName.setText(mRoomListBean.getName());
                tvRoomSettingsDeviceCount.setText(getString(R.string.user_room_settings_device_count, mRoomListBean.getEquipmentCount()));
                queryMoveHomeList(mRoomListBean.getId());
            }
        }
    }

    @Override
    public void initView() {

    }

    /**
     * @param id 房间ID
     */
    private void queryMoveHomeList(String id) {
        ApiClient.create(Constant.BASE_URL, ApiService.class).queryMoveHomeList(id)
                .compose(RxSchedulers.io_main())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new ResponseObserver<DataResponse<QueryMoveHomeListBean>>(this, false) {

                    @Override
                    public void onSuccess(DataResponse<QueryMoveHomeListBean> response) {
                        if (0 == response.getRetCode()) {
                            // The cached list is replaced only when retCode is 0. On any other
                            // code the screen is left as it was.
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
     * For each home with devices, a header with the home name is appended and then a device list
     * under it, giving header, list, header, list, and so on. Homes with no devices are skipped
     * entirely. The views are added to what is already in llRoomSettingsDevice without clearing
     * it.
     */
    private void parseMoveHomeData(List<QueryMoveHomeListBean.HomeListBean> homeList) {
        for (QueryMoveHomeListBean.HomeListBean bean : homeList) {
            if (!isEmpty(bean.getEquipmentList())) {
                View headerView = LayoutInflater.from(this).inflate(R.layout.layout_move_home_header_view, null, false);
                TextView textView = headerView.findViewById(R.id.tv_move_home_header_view_name);
                textView.setText(bean.getHomeName());
                llRoomSettingsDevice.addView(headerView);
                AutoLoadRecyclerView recyclerView = new AutoLoadRecyclerView(this);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                // 60 px of bottom margin separates each home's list from the next header.
                params.setMargins(0, 0, 0, 60);
                recyclerView.setLayoutParams(params);
                recyclerView.setLayoutManager(new LinearLayoutManager(this));
                recyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
                recyclerView.setBackgroundColor(ContextCompat.getColor(this, R.color.white));
                RoomSettingsAdapter roomSettingsAdapter = new RoomSettingsAdapter();
                roomSettingsAdapter.setData(bean.getEquipmentList());
                recyclerView.setAdapter(roomSettingsAdapter);
                llRoomSettingsDevice.addView(recyclerView);
                // Every adapter reports to the same handler, so checks across all homes collect in
                // one mMoveDeviceId list.
                roomSettingsAdapter.setOnItemClickListener((view, isChecked, equipmentListBean) -> onEquipmentCheckChanged(view, isChecked, equipmentListBean));
            }
        }
    }

    private void onEquipmentCheckChanged(View view, boolean isChecked, QueryMoveHomeListBean.HomeListBean.EquipmentListBean equipmentListBean) {
        if (isChecked) {
            mMoveDeviceId.add(equipmentListBean.getEquipmentId());
        } else {
            // remove(Object) drops one matching id, so a check followed by an uncheck leaves the
            // list as it was.
            mMoveDeviceId.remove(equipmentListBean.getEquipmentId());
        }
    }

    @SuppressLint("CheckResult")
    @Override
    public void setListener() {
        rxClickById(R.id.rl_room_settings_name).subscribe(o -> {
            new InputDialog.InputDialogBuilder(RoomSettingsActivity.this)
                    .setTitle(getString(R.string.dialog_title_input_room_name))
                    .setDefaultText(mRoomListBean.getName())
                    .setPositiveButton(getString(R.string.dialog_confirm))
                    .setNegativeButton(getString(R.string.dialog_cancel))
                    .setInputListener(new InputDialog.InputDialogListener() {
                        @Override
                        public void onConfirm(Dialog dialog, String content) {
                            if (TextUtils.isEmpty(content)) {
                                getUiDelegate().showToast(getString(R.string.room_name_null), ToastDialog.Type.WARN);
                            } else {
                                if (mRoomListBean != null) {
                                    updateRoom(mRoomListBean.getId(), content);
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
     * 当修改房间名字时要通知RoomManageActivity更新数据，避免修改名称后列表没有修改
     * @param id id
     * @param roomName name
     */
    private void updateRoom(String id, String roomName) {
        Map<String, Object> params = new HashMap<>(2);
        params.put("id", id);
        params.put("name", roomName);
        ApiClient.create(Constant.BASE_URL, ApiService.class).updateRoom(params)
                .compose(RxSchedulers.io_main())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new ResponseObserver<DataResponse>(this, true, getString(R.string.updating_room)) {

                    @Override
                    public void onSuccess(DataResponse response) {
                        if (0 == response.getRetCode()) {
                            getUiDelegate().showToast(getString(R.string.update_room_successfully), ToastDialog.Type.FINISH);
                            if (mRoomListBean != null) {
                                // The local bean and label are updated only after the server
                                // accepts the new name.
                                mRoomListBean.setName(roomName);
                                tvRoomSettingsName.setText(roomName);
                            }
                            // The UPDATE event carries mPosition and the new name as strings, and
                            // RoomManageActivity renames its row at that index.
                            EventBus.getDefault().post(new String[]{RoomManageActivity.REFRESH_ROOM_LIST_UPDATE, String.valueOf(mPosition), roomName});
                            EventBus.getDefault().post(new String[]{"HomepageFragment.REFRESH_HOMEPAGE_DATA"});
                        }
                    }
                });
    }

    /**
     * 保存：将选中的设备移动到该房间
     */
    @Override
    public void onRightClick(View v) {
        if (isEmpty(mMoveDeviceId)) {
            getUiDelegate().showToast(getString(R.string.move_room_device_null), ToastDialog.Type.WARN);
        } else {
            // Joins the ids with "&" and no trailing separator. For example, ["a","b","c"] becomes
            // "a&b&c", and ["a"] becomes "a".
            StringBuilder builder = new StringBuilder();
            for (Iterator<String> it = mMoveDeviceId.iterator(); it.hasNext();) {
                builder.append(it.next());
                if (it.hasNext()) {
                    builder.append("&");
                }
            }
            String movedDeviceId = builder.toString();

            // The target room is the one this screen was opened with.
            moveAirEquipment(mRoomListBean.getId(), movedDeviceId);
        }
    }

    private void moveAirEquipment(String id, String equipmentIds) {
        Logger.debug(TAG, "MoveDeviceId:" + equipmentIds);
        ApiClient.create(Constant.BASE_URL, ApiService.class).moveEquipment(id, equipmentIds)
                .compose(RxSchedulers.io_main())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new ResponseObserver<DataResponse>(this, true, getString(R.string.moving_room_device)) {

                    @Override
                    public void onSuccess(DataResponse response) {
                        if (0 == response.getRetCode()) {
                            // The toast is given a listener that finishes this activity, returning
                            // the user to the room list.
                            getUiDelegate().showToastWithListener(getString(R.string.move_room_device_successfully), ToastDialog.Type.FINISH,
                                    dialog -> finishActivity(dialog));
                            EventBus.getDefault().post(new String[]{"HomepageFragment.REFRESH_HOMEPAGE_DATA"});
                            // The ADD key is reused here, so RoomManageActivity reloads its list
                            // from page 1.
                            EventBus.getDefault().post(new String[]{RoomManageActivity.REFRESH_ROOM_LIST_ADD});
                        }
                    }

                    private void finishActivity(DialogInterface dialog) {
                        RoomSettingsActivity.this.finish();
                    }
                });
    }

    @Override
    public void handleMessage(Message msg) {

    }

    @Override
    protected boolean statusBarDarkFont() {
        return false;
    }
}
