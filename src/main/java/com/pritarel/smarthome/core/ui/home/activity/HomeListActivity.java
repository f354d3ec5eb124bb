/*
 * Lists the user's homes with paging, opens a home's management screen on tap, and creates new
 * homes from a name dialog. queryHomeList loads one page into mHomeList and advances mCurPage,
 * just as the device screen does. A String[] subscriber on the default EventBus keeps the list in
 * step: the first element is an action code, and later elements carry a position and a new value.
 * The bus is registered in setListener and unregistered in onDestroy. After a successful create,
 * addHome posts the add code, and this activity's own subscriber answers it by reloading page 1.
 */
package com.pritarel.smarthome.core.ui.home.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.trello.rxlifecycle3.android.ActivityEvent;
import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.bean.QueryHomeListBean;
import com.pritarel.smarthome.core.commons.base.BaseActivity;
import com.pritarel.smarthome.core.commons.network.DataResponse;
import com.pritarel.smarthome.core.commons.network.NetworkObserver;
import com.pritarel.smarthome.core.commons.network.RetrofitClient;
import com.pritarel.smarthome.core.commons.utils.PrefsUtils;
import com.pritarel.smarthome.core.commons.utils.RxSchedulers;
import com.pritarel.smarthome.core.databinding.ActivityHomeListBinding;
import com.pritarel.smarthome.core.ui.home.adapter.HomeListAdapter;
import com.pritarel.smarthome.core.view.dialog.InputDialog;
import com.pritarel.smarthome.core.view.dialog.ToastDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class HomeListActivity extends BaseActivity<ActivityHomeListBinding> {

    /**
     * These strings are the action codes placed in element 0 of String[] events that
     * onEventMainThread reads.
     */
    public static final String REFRESH_HOME_LIST_DELETE = "HomeListActivity.REFRESH_HOME_LIST_DELETE";
    public static final String REFRESH_HOME_LIST_ADD = "HomeListActivity.REFRESH_HOME_LIST_ADD";
    public static final String REFRESH_HOME_LIST_UPDATE_NAME = "HomeListActivity.REFRESH_HOME_LIST_UPDATE_NAME";
    public static final String REFRESH_HOME_LIST_UPDATE_ADDRESS = "HomeListActivity.REFRESH_HOME_LIST_UPDATE_ADDRESS";
    
    // 当前页数
    private int mCurPage = 1;
    
    // 家庭列表适配器
    private HomeListAdapter mHomeListAdapter;
    
    /**
     * The list given to the adapter; event handlers change rows in it by position.
     */
    private List<QueryHomeListBean.HomeListBean> mHomeList = new ArrayList<>();
    
    @Override
    public ActivityHomeListBinding createViewBinding() {
        return ActivityHomeListBinding.inflate(getLayoutInflater());
    }

    @Override
    public int getTitleBarId() {
        return R.id.tb_home_list;
    }

    @Override
    public void initData(Bundle bundle) {
        // Loads the first page when the screen starts; refresh and load-more later reuse
        // queryHomeList.
        queryHomeList(mCurPage);
    }

    @Override
    public void initView() {
        binding.rvHomeList.setLayoutManager(new LinearLayoutManager(this));
        mHomeListAdapter = new HomeListAdapter();
        mHomeListAdapter.setData(mHomeList);
        binding.rvHomeList.setAdapter(mHomeListAdapter);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in setListener so the destroyed activity no longer receives
        // events.
        EventBus.getDefault().unregister(this);
    }

    private void queryHomeList(int currPage) {
        // The page number is sent as a string.
        RetrofitClient.getApi()
                .queryHomeList(String.valueOf(currPage), getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(
                        new NetworkObserver<DataResponse<QueryHomeListBean>>(this, false) {
                            @Override
                            public void onSuccess(DataResponse<QueryHomeListBean> homeListBeanBaseResult) {
                                if (homeListBeanBaseResult.getRetCode() == 0) {
                                    // A request for page 1 clears the list first, so a reload
                                    // replaces the rows instead of adding duplicates.
                                    if (currPage == 1) {
                                        mHomeList.clear();
                                    }
                                    // Only a non-empty page advances mCurPage; for example, after
                                    // a reset to 1, a reply with homes makes it 2, so the next
                                    // load-more asks for page 2.
                                    if (!BaseActivity.isEmpty(homeListBeanBaseResult.getResult().getHomeList())) {
                                        mCurPage = mCurPage + 1;
                                        mHomeList.addAll(homeListBeanBaseResult.getResult().getHomeList());
                                    }
                                    mHomeListAdapter.notifyDataSetChanged();
                                    // Both indicators are ended as successful after the adapter is
                                    // notified; a non-zero retCode leaves them unchanged.
                                    binding.srlHomeList.finishRefresh(true);
                                    binding.srlHomeList.finishLoadMore(true);
                                }
                            }

                            @Override
                            public void onError(Throwable error) {
                                super.onError(error);
                                binding.srlHomeList.finishRefresh(false);
                                binding.srlHomeList.finishLoadMore(false);
                            }
                        });
    }

    /**
     * With no threadMode given, EventBus delivers on the posting thread, and every String[] posted
     * to the default bus reaches this method, with params[0] as the code.
     */
    @Subscribe
    public void onEventMainThread(String[] params) {
        String code = params[0];
        int position;
        switch (code) {
            case HomeListActivity.REFRESH_HOME_LIST_ADD:
            // Adding or deleting a room uses these literal codes and reloads the home list from
            // page 1, just like adding a home.
            case "RoomManageActivity.REFRESH_ROOM_LIST_ADD":
            case "RoomManageActivity.REFRESH_ROOM_LIST_DELETE":
                mCurPage = 1;
                queryHomeList(mCurPage);
                break;

            case HomeListActivity.REFRESH_HOME_LIST_UPDATE_NAME:
                // Element 1 is the row position and element 2 the new value; for example
                // {REFRESH_HOME_LIST_UPDATE_NAME, "2", "Cottage"} renames the third row and
                // redraws only that row.
                position = Integer.parseInt(params[1]);
                mHomeList.get(position).setName(params[2]);
                mHomeListAdapter.updateDataByPosition(position);
                break;

            case HomeListActivity.REFRESH_HOME_LIST_UPDATE_ADDRESS:
                position = Integer.parseInt(params[1]);
                mHomeList.get(position).setAddress(params[2]);
                mHomeListAdapter.updateDataByPosition(position);
                break;

            case HomeListActivity.REFRESH_HOME_LIST_DELETE:
                int removedPosition = Integer.parseInt(params[1]);
                // Removal goes through the adapter at the given position; codes not listed in the
                // switch are ignored.
                mHomeListAdapter.removeDataByPosition(removedPosition);
                break;
        }
    }
    
    /**
     * Lint's CheckResult is suppressed because the Disposable returned by the click subscription
     * below is not kept.
     */
    @SuppressLint("CheckResult")
    @Override
    public void setListener() {
        // Registering here, before any request can post the add code, lets this activity receive
        // its own refresh event.
        EventBus.getDefault().register(this);

        binding.srlHomeList.setOnRefreshListener(refreshLayout -> {
            mCurPage = 1;
            queryHomeList(mCurPage);
        });

        binding.srlHomeList.setOnLoadMoreListener(refreshLayout -> {
            queryHomeList(mCurPage);
        });

        // The tapped row's position and home id are passed to HomeManageActivity in the bundle.
        mHomeListAdapter.setOnItemClickListener(
                (view, position, bean) -> {
                    Bundle bundle = new Bundle();
                    bundle.putInt("position", position);
                    bundle.putString("homeId", bean.getId());
                    startActivity(HomeManageActivity.class, bundle);
                });

        rxClickById(R.id.ll_home_list_add).subscribe(o -> {
            new InputDialog
                    .InputDialogBuilder(this)
                    .setTitle(getString(R.string.dialog_title_input_new_home_name))
                    .setConfirmText(getString(R.string.dialog_create_new_home))
                    .setCancelText(getString(R.string.dialog_cancel))
                    .setListener(new InputDialog.InputDialogListener() {
                        @Override
                        public void onCancel(Dialog dialog) {

                        }

                        @Override
                        public void onConfirm(Dialog dialog, String content) {
                            // An empty name shows a warning and keeps the dialog's input from
                            // being sent.
                            if (TextUtils.isEmpty(content)) {
                                getUiDelegate().showToastDialog(getString(R.string.home_name_null), ToastDialog.Type.WARN);
                                return;
                            }

                            // The address and coordinates come from saved preferences, defaulting
                            // to "", and String.valueOf turns each stored value into the text sent
                            // to addHome.
                            String homeAddress = String.valueOf(PrefsUtils.getDataPref(HomeListActivity.this, "location_address", ""));
                            String homeLongitude = String.valueOf(PrefsUtils.getDataPref(HomeListActivity.this, "location_longitude", ""));
                            String homeLatitude = String.valueOf(PrefsUtils.getDataPref(HomeListActivity.this, "location_latitude", ""));
                            addHome(content, homeAddress, homeLongitude, homeLatitude);
                        }
                    })
                    .show();
        });
    }

    @Override
    protected boolean statusBarDarkFont() {
        return false;
    }

    private void addHome(String homeName, String homeAddress, String homeLongitude, String homeLatitude) {
        // Five request fields; describe is always sent as an empty string.
        Map<String, Object> params = new HashMap<>(5);
        params.put("name", homeName);
        params.put("address", homeAddress);
        params.put("longitude", homeLongitude);
        params.put("latitude", homeLatitude);
        params.put("describe", "");

        // On retCode 0 a success toast is shown and the add code is posted, which reloads this
        // list from page 1.
        RetrofitClient.getApi()
                .addHome(params, getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new NetworkObserver<DataResponse>(this, true, getString(R.string.creating_home)) {
                    @Override
                    public void onSuccess(DataResponse dataResponse) {
                        if (dataResponse.getRetCode() == 0) {
                            getUiDelegate().showToastDialog(getString(R.string.create_home_successfully), ToastDialog.Type.FINISH);
                            EventBus.getDefault().post(new String[]{HomeListActivity.REFRESH_HOME_LIST_ADD});
                        }
                    }
                });
    }
}
