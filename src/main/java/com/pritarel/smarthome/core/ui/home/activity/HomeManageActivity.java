/*
 * Shows one home's details and lets the user rename it, change its address, open its devices or
 * rooms, or delete it. initData reads the "position" and "homeId" extras and calls queryHomeOne,
 * which caches the server result in mQueryHomeOneBean and fills the views. Every click handler
 * reads that cache, so edits and navigation do nothing until a load has succeeded. Edits and
 * deletion call the API and, on retCode 0, update the cache and views and post String[] events
 * carrying mPosition. EventBus registration happens in setListener and is undone in onDestroy.
 */
package com.pritarel.smarthome.core.ui.home.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;

import com.trello.rxlifecycle3.android.ActivityEvent;
import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.bean.QueryHomeOneBean;
import com.pritarel.smarthome.core.commons.base.BaseActivity;
import com.pritarel.smarthome.core.commons.network.DataResponse;
import com.pritarel.smarthome.core.commons.network.NetworkObserver;
import com.pritarel.smarthome.core.commons.network.RetrofitClient;
import com.pritarel.smarthome.core.commons.utils.RxSchedulers;
import com.pritarel.smarthome.core.databinding.ActivityHomeManageBinding;
import com.pritarel.smarthome.core.view.dialog.ConfirmDialog;
import com.pritarel.smarthome.core.view.dialog.InputDialog;
import com.pritarel.smarthome.core.view.dialog.ToastDialog;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeManageActivity extends BaseActivity<ActivityHomeManageBinding> {

    /**
     * Home id from the intent extras, used for the first load and for reloads on the room-add
     * event; the edit and delete calls use the cached bean's id instead.
     */
    private String mHomeId;

    /**
     * Position passed in by the caller; it is not used locally and is only echoed back as a string
     * in each event this activity posts.
     */
    private int mPosition;

    /**
     * Null until a query returns retCode 0, and a later query with retCode 0 but a null result
     * resets it to null; the click handlers check it before using it.
     */
    private QueryHomeOneBean mQueryHomeOneBean;

    @Override
    public ActivityHomeManageBinding createViewBinding() {
        return ActivityHomeManageBinding.inflate(getLayoutInflater());
    }

    @Override
    protected boolean statusBarDarkFont() {
        return false;
    }

    @Override
    public int getTitleBarId() {
        return R.id.tb_home_manage;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The starting intent must carry extras: getExtras returns null without them, and getInt
        // gives 0 when "position" is absent.
        Bundle bundle = getIntent().getExtras();
        mPosition = bundle.getInt("position");
        mHomeId = bundle.getString("homeId");
        // The load is asynchronous, so the views stay empty and the cache stays null until
        // onSuccess runs.
        queryHomeOne(mHomeId);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in setListener, so this activity stops receiving events
        // once destroyed.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(String[] strings) {
        // Events are String arrays whose first element names the action; the meaning of the other
        // elements depends on the action, and any array shorter than one element would fail here.
        String action = strings[0];

        switch (action) {
            case "RoomManageActivity.REFRESH_ROOM_LIST_ADD":
                // Skips the reload when the "homeId" extra was missing or empty.
                if (!TextUtils.isEmpty(mHomeId)) {
                    queryHomeOne(mHomeId);
                }
                break;
            default:
                break;
        }
    }

    @SuppressLint("CheckResult")
    @Override
    public void setListener() {
        // Registered here rather than in initData; events posted before this call are not
        // delivered to this activity.
        EventBus.getDefault().register(this);
        // The subscription result is dropped, which is what the CheckResult suppression on this
        // method covers.
        rxClickById(R.id.rl_home_manage_name).subscribe(o -> {
            new InputDialog.InputDialogBuilder(this)
                    .setTitle(getString(R.string.dialog_title_input_home_name))
                    .setContent(mQueryHomeOneBean == null ? "" : mQueryHomeOneBean.getName())
                    .setConfirmText(getString(R.string.dialog_confirm))
                    .setCancelText(getString(R.string.dialog_cancel))
                    .setListener(new InputDialog.InputDialogListener() {
                        @Override
                        public void onCancel(Dialog dialog) {

                        }

                        @Override
                        public void onConfirm(Dialog dialog, String content) {
                            // An empty name is refused with a warning toast, and no request is
                            // sent.
                            if (TextUtils.isEmpty(content)) {
                                getUiDelegate().showToastDialog(getString(R.string.home_name_null), ToastDialog.Type.WARN);
                                return;
                            }
                            // If the home was never loaded, confirming does nothing.
                            if (mQueryHomeOneBean != null) {
                                updateHomeName(mQueryHomeOneBean.getId(), content);
                            }
                        }
                    }).show();
        });
        rxClickById(R.id.rl_home_manage_position).subscribe(o -> {
            new InputDialog.InputDialogBuilder(this)
                    .setTitle(getString(R.string.dialog_title_input_home_position))
                    .setContent(mQueryHomeOneBean == null ? "" : mQueryHomeOneBean.getAddress())
                    .setConfirmText(getString(R.string.dialog_confirm))
                    .setCancelText(getString(R.string.dialog_cancel))
                    .setListener(new InputDialog.InputDialogListener() {
                        @Override
                        public void onCancel(Dialog dialog) {

                        }

                        @Override
                        public void onConfirm(Dialog dialog, String content) {
                            if (TextUtils.isEmpty(content)) {
                                getUiDelegate().showToastDialog(getString(R.string.dialog_title_input_home_position_null), ToastDialog.Type.WARN);
                                return;
                            }
                            if (mQueryHomeOneBean != null) {
                                // The current cached name is sent along with the new address, so
                                // the update request carries both fields.
                                updateHomeAddress(mQueryHomeOneBean.getId(), mQueryHomeOneBean.getName(), content);
                            }
                        }
                    }).show();
        });
        rxClickById(R.id.rl_home_manage_device_num).subscribe(o -> {
            if (mQueryHomeOneBean != null) {
                Bundle bundle = new Bundle();
                // HomeDeviceActivity receives both the id and the name; the room screen below gets
                // only the id.
                bundle.putString("homeId", mQueryHomeOneBean.getId());
                bundle.putString("homeName", mQueryHomeOneBean.getName());
                startActivity(HomeDeviceActivity.class, bundle);
            }
        });
        rxClickById(R.id.rl_home_manage_room_manage).subscribe(o -> {
            if (mQueryHomeOneBean != null) {
                Bundle bundle = new Bundle();
                bundle.putString("homeId", mQueryHomeOneBean.getId());
                startActivity(RoomManageActivity.class, bundle);
            }
        });
        rxClickById(R.id.tv_home_manage_delete).subscribe(o -> {
            // Deletion runs only after the user confirms; cancelling does nothing.
            new ConfirmDialog.Builder(this).setTitle(getString(R.string.dialog_title_prompt)).setMessage(getString(R.string.dialog_message_delete_home))
                    .setConfirmText(getString(R.string.dialog_confirm))
                    .setCancelText(getString(R.string.dialog_cancel))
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
        });
    }

    /**
     * 删除房屋
     *
     * @param id
     */
    private void deleteHome(String id) {
        // The request runs on the IO scheduler, its result is delivered on the main thread, and it
        // is disposed at DESTROY, so no callback touches views after the activity is gone.
        RetrofitClient.getApiService().deleteHome(id, getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new NetworkObserver<DataResponse>(this, true, getString(R.string.deleting_home)) {

                    @Override
                    public void onSuccess(DataResponse dataResponse) {
                        // Only retCode 0 counts as success; any other code gets no UI feedback
                        // from this method.
                        if (dataResponse.getRetCode() == 0) {
                            // Position travels as a string; for example, position 2 posts
                            // {"HomeListActivity.REFRESH_HOME_LIST_DELETE", "2"}.
                            EventBus.getDefault().post(new String[]{"HomeListActivity.REFRESH_HOME_LIST_DELETE", String.valueOf(mPosition)});
                            // The toast takes a callback; when it fires, finishing is delayed a
                            // further 300 ms through the message handler.
                            getUiDelegate().showToastDialog(getString(R.string.delete_home_successfully), ToastDialog.Type.FINISH,
                                    dialog -> getMessageHandler().postDelayed(() -> finishActivity(), 300L));
                        }
                    }

                    private void finishActivity() {
                        // The qualified call targets the activity, not the anonymous observer it
                        // sits in.
                        HomeManageActivity.this.finish();
                    }
                });
    }

    /**
     * 查询房子详情
     *
     * @param id
     */
    private void queryHomeOne(String id) {
        RetrofitClient.getApiService().queryHomeOne(id, getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new NetworkObserver<DataResponse<QueryHomeOneBean>>(this, false) {

                    @Override
                    public void onSuccess(DataResponse<QueryHomeOneBean> queryHomeOneBeanDataResponse) {
                        if (queryHomeOneBeanDataResponse.getRetCode() == 0) {
                            // The cache is replaced by whatever the server returned, even null;
                            // the views are only updated when the result is non-null.
                            mQueryHomeOneBean = queryHomeOneBeanDataResponse.getResult();
                            if (mQueryHomeOneBean != null) {
                                binding.tvHomeManageName.setText(mQueryHomeOneBean.getName());
                                binding.tvHomeManagePosition.setText(mQueryHomeOneBean.getAddress());
                                // The equipment count is formatted into the room_equipment_count
                                // string resource rather than set as raw text.
                                binding.tvHomeManageDeviceCount.setText(getString(R.string.room_equipment_count,
                                        mQueryHomeOneBean.getEquipmentCount()));
                            }
                        }
                    }
                });
    }

    /**
     * 修改房子地址
     *
     * @param id
     * @param name
     * @param address
     */
    private void updateHomeAddress(String id, String name, String address) {
        // The keys id, name and address form the request body; updateHomeName builds the same map
        // without address.
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        map.put("name", name);
        map.put("address", address);
        RetrofitClient.getApiService().updateHome(map, getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new NetworkObserver<DataResponse>(this, true, getString(R.string.updating_home)) {
                    @Override
                    public void onSuccess(DataResponse dataResponse) {
                        if (dataResponse.getRetCode() == 0) {
                            getUiDelegate().showToastDialog(getString(R.string.update_home_successfully), ToastDialog.Type.FINISH);
                            if (mQueryHomeOneBean != null) {
                                // Cache and view are updated locally, without re-querying, so they
                                // reflect the edit even though no new data is fetched.
                                mQueryHomeOneBean.setAddress(address);
                                binding.tvHomeManagePosition.setText(address);
                            }
                            // For example, position 1 with address "X" posts
                            // {"HomeListActivity.REFRESH_HOME_LIST_UPDATE_ADDRESS", "1", "X"}.
                            EventBus.getDefault().post(new String[]{"HomeListActivity.REFRESH_HOME_LIST_UPDATE_ADDRESS", String.valueOf(mPosition), address});
                        }
                    }
                });
    }

    /**
     * 修改名称
     *
     * @param id
     * @param name
     */
    private void updateHomeName(String id, String name) {
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        map.put("name", name);
        // Same updateHome endpoint as the address change; only the map contents differ.
        RetrofitClient.getApiService().updateHome(map, getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new NetworkObserver<DataResponse>(this, true, getString(R.string.updating_home)) {

                    @Override
                    public void onSuccess(DataResponse dataResponse) {
                        if (dataResponse.getRetCode() == 0) {
                            getUiDelegate().showToastDialog(getString(R.string.update_home_successfully), ToastDialog.Type.FINISH);
                            if (mQueryHomeOneBean != null) {
                                // Keeps the cache in step, so a later address update sends the new
                                // name.
                                mQueryHomeOneBean.setName(name);
                                binding.tvHomeManageName.setText(name);
                            }
                            // Unlike the address event, this one also carries the home id as the
                            // fourth element.
                            EventBus.getDefault().post(new String[]{"HomeListActivity.REFRESH_HOME_LIST_UPDATE_NAME", String.valueOf(mPosition), name, id});
                        }
                    }
                });
    }
}
