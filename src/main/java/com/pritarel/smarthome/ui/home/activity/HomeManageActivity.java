/*
 * Shows one home's name, address and device count, and lets the user rename it, change its
 * address, open its devices or rooms, or delete it. initData reads the list position and home id
 * from the intent extras and loads the home from the server. The returned bean is kept in
 * mQueryHomeOneBean, and every click action reads it, so actions that need the home do nothing
 * until that load has succeeded. Successful edits patch the bean and labels locally and post a
 * String array event carrying mPosition, so the home list can change that one row. The activity
 * registers on the EventBus in setListener, unregisters in onDestroy, and reloads the home when a
 * room is added on the room screen.
 */
package com.pritarel.smarthome.ui.home.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;

import com.trello.rxlifecycle3.android.ActivityEvent;
import com.pritarel.smarthome.R;
import com.pritarel.smarthome.api.ApiService;
import com.pritarel.smarthome.bean.QueryHomeOneBean;
import com.pritarel.smarthome.commons.base.BaseActivity;
import com.pritarel.smarthome.commons.network.ApiClient;
import com.pritarel.smarthome.commons.network.DataResponse;
import com.pritarel.smarthome.commons.network.ResponseObserver;
import com.pritarel.smarthome.constant.Constant;
import com.pritarel.smarthome.utils.rx.RxSchedulers;
import com.pritarel.smarthome.view.dialog.ConfirmDialog;
import com.pritarel.smarthome.view.dialog.InputDialog;
import com.pritarel.smarthome.view.dialog.ToastDialog;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 家庭管理界面
 */
public class HomeManageActivity extends BaseActivity {
    @BindView(R.id.tv_home_manage_name)
    TextView tvHomeManageName;
    @BindView(R.id.tv_home_manage_position)
    TextView tvHomeManagePosition;
    @BindView(R.id.tv_home_manage_device_count)
    TextView tvHomeManageDeviceCount;

    /**
     * Last home loaded by queryHomeOne. It is null until the first successful load, and it is
     * patched in place after a name or address update so that later dialogs prefill the new value.
     */
    private QueryHomeOneBean mQueryHomeOneBean;
    /**
     * Home id from the intent extras. It is used only for loading and for the reload after a
     * room-added event; edits and deletion take the id from the loaded bean instead.
     */
    private String mHomeId;
    /**
     * Row index of this home on the list screen, sent as a string in every update and delete
     * event. Bundle.getInt gives 0 when the extra is absent.
     */
    private int mPosition;

    @Override
    protected boolean statusBarDarkFont() {
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_home_manage;
    }

    @Override
    public int getTitleBarId() {

        return R.id.tb_home_manage;
    }

    @Override
    public void handleMessage(Message msg) {

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        Bundle argument = getIntent().getExtras();
        mPosition = argument.getInt("position");
        mHomeId = argument.getString("homeId");
        queryHomeOne(mHomeId);
    }

    @Override
    public void initView() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Undoes the register call in setListener, so the bus stops holding and delivering to this
        // destroyed activity.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(String[] type) {
        // Events are String arrays whose first element names the action. Only the room-added
        // action is handled; any other tag falls through the switch and is ignored.
        switch (type[0]) {
            case "RoomManageActivity.REFRESH_ROOM_LIST_ADD":
                // With no home id from the extras there is nothing to reload.
                if (TextUtils.isEmpty(mHomeId)) {
                    break;
                }
                //房间管理界面添加房间成功,刷新home详情
                queryHomeOne(mHomeId);
                break;
        }

    }

    @SuppressLint("CheckResult")
    @Override
    public void setListener() {
        // Registering here is what lets onEventMainThread receive the room-added event.
        EventBus.getDefault().register(this);
        //修改名称
        rxClickById(R.id.rl_home_manage_name)
                .subscribe(this::showEditHomeNameDialog);
        //修改地址
        rxClickById(R.id.rl_home_manage_position)
                .subscribe(this::showEditHomeAddressDialog);
        //家庭设备界面
        rxClickById(R.id.rl_home_manage_device_num)
                .subscribe(this::openHomeDevices);
        //房间管理界面
        rxClickById(R.id.rl_home_manage_room_manage)
                .subscribe(this::openRoomManage);
        //删除家庭
        rxClickById(R.id.tv_home_manage_delete)
                .subscribe(this::showDeleteHomeDialog);

    }

    private void showDeleteHomeDialog(Object o) throws Exception {
        // Deletion is requested only after the user confirms, and only if the home has loaded;
        // cancelling does nothing.
        new ConfirmDialog.ConfirmDialogBuilder(this)
                .setTitle(getString(R.string.dialog_title_prompt))
                .setMessage(getString(R.string.dialog_message_delete_home))
                .setPositiveButton(getString(R.string.dialog_confirm))
                .setNegativeButton(getString(R.string.dialog_cancel))
                .setListener(new ConfirmDialog.ConfirmDialogListener() {
                    @Override
                    public void onConfirm(Dialog dialog) {
                        if (mQueryHomeOneBean != null) {
                            deleteHome(mQueryHomeOneBean.getId());
                        }
                    }

                    @Override
                    public void onCancel(Dialog dialog) {

                    }
                }).show();
    }

    private void openRoomManage(Object o) throws Exception {
        // The click is ignored until queryHomeOne has filled the bean.
        if (mQueryHomeOneBean != null) {
            Bundle bundle = new Bundle();
            bundle.putString("homeId",mQueryHomeOneBean.getId());
            startActivity(RoomManageActivity.class,bundle);
        }
    }

    private void openHomeDevices(Object o) throws Exception {
        // The device screen gets both the id and the display name from the loaded bean.
        if (mQueryHomeOneBean != null) {
            Bundle bundle = new Bundle();
            bundle.putString("homeId", mQueryHomeOneBean.getId());
            bundle.putString("homeName",mQueryHomeOneBean.getName());
            startActivity(HomeDeviceActivity.class, bundle);
        }
    }

    private void showEditHomeAddressDialog(Object o) throws Exception {
        new InputDialog.InputDialogBuilder(this)
                .setTitle(getString(R.string.dialog_title_input_home_position))
                .setInputText(mQueryHomeOneBean != null ? mQueryHomeOneBean.getAddress() : "")
                .setPositiveButton(getString(R.string.dialog_confirm))
                .setNegativeButton(getString(R.string.dialog_cancel))
                .setInputListener(new InputDialog.InputDialogListener() {
                    @Override
                    public void onConfirm(Dialog dialog, String text) {
                        // An empty address is rejected with a warning and no request is sent.
                        if (TextUtils.isEmpty(text)) {
                            getUiDelegate().showToast(getString(R.string.dialog_title_input_home_position_null), ToastDialog.Type.WARN);
                            return;

                        }
                        if (mQueryHomeOneBean != null) {
                            // The update request needs the name as well, so the current name is
                            // sent unchanged next to the new address.
                            updateHomeAddress(mQueryHomeOneBean.getId(), mQueryHomeOneBean.getName(), text);
                        }
                    }

                    @Override
                    public void onCancel(Dialog dialog) {

                    }
                }).show();
    }

    private void showEditHomeNameDialog(Object o) throws Exception {
        new InputDialog.InputDialogBuilder(this)
                .setTitle(getString(R.string.dialog_title_input_home_name))
                .setInputText(mQueryHomeOneBean != null ? mQueryHomeOneBean.getName() : "")
                .setPositiveButton(getString(R.string.dialog_confirm))
                .setNegativeButton(getString(R.string.dialog_cancel))
                .setInputListener(new InputDialog.InputDialogListener() {
                    @Override
                    public void onConfirm(Dialog dialog, String text) {
                        // An empty name is rejected with a warning and no request is sent.
                        if (TextUtils.isEmpty(text)) {
                            getUiDelegate().showToast(getString(R.string.home_name_null), ToastDialog.Type.WARN);
                            return;
                        }
                        if (mQueryHomeOneBean != null) {
                            updateHomeName(mQueryHomeOneBean.getId(), text);
                        }
                    }

                    @Override
                    public void onCancel(Dialog dialog) {

                    }
                }).show();
    }

    private void deleteHome(String homeId) {
        // A non-zero retCode leaves the screen open, and this method shows no message for it.
        ApiClient.create(Constant.SERVER_URL, ApiService.class)
                .deleteHome(homeId)
                .compose(RxSchedulers.applySchedulers())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new ResponseObserver<DataResponse>(this, true, getString(R.string.deleting_home)) {
                    @Override
                    public void onSuccess(DataResponse response) {
                        if (response.getRetCode() == 0) {
                            // Tells the home list to remove the row at mPosition before this
                            // screen closes.
                            EventBus.getDefault()
                                    .post(new String[]{"HomeListActivity.REFRESH_HOME_LIST_DELETE", String.valueOf(mPosition)});
                            // The screen closes only when the success toast calls back, and then
                            // after a further delay.
                            getUiDelegate().showToastAndThen(getString(R.string.delete_home_successfully), ToastDialog.Type.FINISH, dialog -> scheduleFinishActivity(dialog));
                        }
                    }

                    private void scheduleFinishActivity(DialogInterface dialog) {
                        // Finishes 300 ms later through the activity's message handler.
                        getMessageHandler().postDelayed(()->finishActivity(), 300);
                    }

                    private void finishActivity(){
                        HomeManageActivity.this.finish();
                    }
                });

    }

    private void queryHomeOne(String homeId) {
        // bindUntilEvent(DESTROY) disposes the request when the activity is destroyed, so the
        // labels are never written after that.
        ApiClient.create(Constant.SERVER_URL, ApiService.class)
                .queryHomeOne(homeId)
                .compose(RxSchedulers.applySchedulers())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new ResponseObserver<DataResponse<QueryHomeOneBean>>(this, false) {
                    @Override
                    public void onSuccess(DataResponse<QueryHomeOneBean> response) {
                        if (response.getRetCode() == 0) {
                            // The bean is replaced even when the result is null; in that case the
                            // labels keep their old text and the click actions stay inactive.
                            mQueryHomeOneBean = response.getResult();
                            if (mQueryHomeOneBean != null) {
                                tvHomeManageName.setText(mQueryHomeOneBean.getName());
                                tvHomeManagePosition.setText(mQueryHomeOneBean.getAddress());
                                // The count is formatted into the room_equipment_count string
                                // resource.
                                tvHomeManageDeviceCount.setText(getString(R.string.room_equipment_count, mQueryHomeOneBean.getEquipmentCount()));
                            }
                        }
                    }
                });
    }

    private void updateHomeAddress(String homeId, String homeName, String address) {
        // The body carries the id, the unchanged name and the new address.
        Map<String, Object> map = new HashMap<>();
        map.put("id", homeId);
        map.put("name", homeName);
        map.put("address", address);
        ApiClient.create(Constant.SERVER_URL, ApiService.class)
                .updateHome(map)
                .compose(RxSchedulers.applySchedulers())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new ResponseObserver<DataResponse>(this, true, getString(R.string.updating_home)) {
                    @Override
                    public void onSuccess(DataResponse response) {
                        if (response.getRetCode() == 0) {
                            getUiDelegate().showToast(getString(R.string.update_home_successfully), ToastDialog.Type.FINISH);
                            if (mQueryHomeOneBean != null) {
                                // The local bean and label are patched instead of reloading the
                                // home from the server.
                                mQueryHomeOneBean.setAddress(address);
                                tvHomeManagePosition.setText(address);
                            }
                            // The event carries the tag, the row position and the new address.
                            EventBus.getDefault()
                                    .post(new String[]{"HomeListActivity.REFRESH_HOME_LIST_UPDATE_ADDRESS", String.valueOf(mPosition), address});
                        }
                    }
                });
    }

    private void updateHomeName(String homeId, String homeName) {
        // Renaming sends only the id and the new name.
        Map<String, Object> map = new HashMap<>();
        map.put("id", homeId);
        map.put("name", homeName);
        ApiClient.create(Constant.SERVER_URL, ApiService.class)
                .updateHome(map)
                .compose(RxSchedulers.applySchedulers())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new ResponseObserver<DataResponse>(this, true, getString(R.string.updating_home)) {
                    @Override
                    public void onSuccess(DataResponse response) {
                        if (response.getRetCode() == 0) {
                            getUiDelegate().showToast(getString(R.string.update_home_successfully), ToastDialog.Type.FINISH);
                            if (mQueryHomeOneBean != null) {
                                mQueryHomeOneBean.setName(homeName);
                                tvHomeManageName.setText(homeName);
                            }
                            // The name event carries the home id as a fourth element, after the
                            // position and the new name.
                            EventBus.getDefault()
                                    .post(new String[]{"HomeListActivity.REFRESH_HOME_LIST_UPDATE_NAME", String.valueOf(mPosition), homeName, homeId});

                        }
                    }
                });
    }

}
