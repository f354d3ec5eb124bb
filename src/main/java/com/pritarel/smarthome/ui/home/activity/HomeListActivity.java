/*
 * Lists the user's homes in pages and keeps that list in step with changes made here or on other
 * screens. initData loads page 1, and pull-to-refresh and load-more call queryHomeList with the
 * shared mCurPage, which fills mHomeList in place for the adapter. Tapping the add row opens a
 * name dialog whose confirm path calls addHome. A successful add posts an EventBus event that this
 * activity itself receives and answers by reloading page 1. onEventMainThread applies add, delete,
 * rename and address changes by list position.
 */
package com.pritarel.smarthome.ui.home.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.trello.rxlifecycle3.android.ActivityEvent;
import com.pritarel.smarthome.R;
import com.pritarel.smarthome.api.ApiService;
import com.pritarel.smarthome.bean.QueryHomeListBean;
import com.pritarel.smarthome.commons.base.BaseActivity;
import com.pritarel.smarthome.commons.network.ApiClient;
import com.pritarel.smarthome.commons.network.DataResponse;
import com.pritarel.smarthome.commons.network.ResponseObserver;
import com.pritarel.smarthome.constant.Constant;
import com.pritarel.smarthome.lib.util.RxSchedulers;
import com.pritarel.smarthome.lib.util.SpUtils;
import com.pritarel.smarthome.ui.home.adapter.HomeListAdapter;
import com.pritarel.smarthome.view.dialog.ToastDialog;
import com.pritarel.smarthome.view.dialog.input.InputDialogBuilder;
import com.pritarel.smarthome.view.dialog.input.InputDialogListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 家庭列表
 */
public class HomeListActivity extends BaseActivity {

    /**
     * Tags posted as the first element of a String[] EventBus event. The delete and update tags
     * expect the home's position as the second element, and the update tags expect the new value
     * as the third.
     */
    public static final String REFRESH_HOME_LIST_ADD = "HomeListActivity.REFRESH_HOME_LIST_ADD";
    public static final String REFRESH_HOME_LIST_DELETE = "HomeListActivity.REFRESH_HOME_LIST_DELETE";
    public static final String REFRESH_HOME_LIST_UPDATE_NAME = "HomeListActivity.REFRESH_HOME_LIST_UPDATE_NAME";
    public static final String REFRESH_HOME_LIST_UPDATE_ADDRESS = "HomeListActivity.REFRESH_HOME_LIST_UPDATE_ADDRESS";

    @BindView(R.id.srl_home_list)
    SmartRefreshLayout srlHomeList;
    @BindView(R.id.rv_home_list)
    RecyclerView rvHomeList;

    private HomeListAdapter mHomeListAdapter;

    /**
     * Next page for load-more. It starts at 1, so initData loads page 1, and each non-empty reply
     * adds one.
     */
    private int mCurPage = 1;
    private List<QueryHomeListBean.HomeListBean> mHomeList = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_home_list;
    }

    @Override
    public int getTitleBarId() {
        return R.id.tb_home_list;
    }

    @Override
    public void initView() {
        rvHomeList.setLayoutManager(new LinearLayoutManager(this));
        mHomeListAdapter = new HomeListAdapter();
        // The adapter receives mHomeList itself; queryHomeList and the update events mutate that
        // list and then notify the adapter.
        mHomeListAdapter.setData(mHomeList);
        rvHomeList.setAdapter(mHomeListAdapter);
    }

    @Override
    public void initData(Bundle extras) {
        queryHomeList(mCurPage);
    }

    /**
     * 刷新数据
     *
     * @param refreshLayout
     */
    private void refreshHomeList(RefreshLayout refreshLayout) {
        mCurPage = 1;
        queryHomeList(mCurPage);

    }

    /**
     * 加载更多数据
     *
     * @param refreshLayout
     */
    private void loadMoreHomeList(RefreshLayout refreshLayout) {
        // mCurPage is not advanced here. An empty reply leaves it unchanged, so the next load-more
        // requests the same page again.
        queryHomeList(mCurPage);
    }

    /**
     * 进入家庭管理页面
     *
     * @param view
     * @param position
     * @param homeListBean
     */
    private void openHomeManage(View view, int position, QueryHomeListBean.HomeListBean homeListBean) {
        Bundle arguments = new Bundle();
        // The row position is passed along with the home id; the delete and update events handled
        // below locate a row by such a position.
        arguments.putInt("position", position);
        arguments.putString("homeId", homeListBean.getId());
        startActivity(HomeManageActivity.class, arguments);
    }

    /**
     * 弹出创建家庭dialog
     *
     * @param obj
     */
    private void showCreateHomeDialog(Object obj) throws Exception {
        new InputDialogBuilder(this)
                .setTitle(getString(R.string.dialog_title_input_new_home_name))
                .setConfirmText(getString(R.string.dialog_create_new_home))
                .setCancelText(getString(R.string.dialog_cancel))
                .setListener(new InputDialogListener() {
                    @Override
                    public void onConfirm(Dialog dialog, String content) {
                        // An empty name only shows a warning and sends no request.
                        if (TextUtils.isEmpty(content)) {
                            getUiDelegate().showToast(getString(R.string.home_name_null), ToastDialog.Type.WARN);
                        } else {
                            // Address and coordinates are read from stored preferences and turned
                            // into strings with String.valueOf before being sent with the new
                            // name.
                            String address = String.valueOf(SpUtils.get(HomeListActivity.this, "location_address", ""));
                            String longitude = String.valueOf(SpUtils.get(HomeListActivity.this, "location_longitude", ""));
                            String latitude = String.valueOf(SpUtils.get(HomeListActivity.this, "location_latitude", ""));
                            addHome(content, address, longitude, latitude);
                        }
                    }

                    @Override
                    public void onCancel(Dialog dialog) {

                    }
                })
                .show();
    }

    private void addHome(String homeName, String homeAddress, String longitude, String latitude) {
        // Five request fields, with describe always sent as an empty string.
        Map<String, Object> params = new HashMap<>(5);
        params.put("name", homeName);
        params.put("address", homeAddress);
        params.put("longitude", longitude);
        params.put("latitude", latitude);
        params.put("describe", "");
        ApiClient.create(Constant.SERVER_URL, ApiService.class).addHome(params)
                .compose(RxSchedulers.applySchedulers())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new ResponseObserver<DataResponse>(this, true, getString(R.string.creating_home)) {
                    @Override
                    public void onSuccess(DataResponse response) {
                        if (0 == response.getRetCode()) {
                            getUiDelegate().showToast(getString(R.string.create_home_successfully), ToastDialog.Type.FINISH);
                            // The list is not touched here. The posted event comes back to
                            // onEventMainThread, which reloads from page 1 so the new home
                            // appears.
                            EventBus.getDefault().post(new String[]{REFRESH_HOME_LIST_ADD});
                        }
                    }
                });
    }

    /**
     * 查询家庭列表
     */
    private void queryHomeList(final int page) {
        ApiClient.create(Constant.SERVER_URL, ApiService.class).queryHomeList(String.valueOf(page))
                .compose(RxSchedulers.applySchedulers())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new ResponseObserver<DataResponse<QueryHomeListBean>>(this, false) {
                    @Override
                    public void onSuccess(DataResponse<QueryHomeListBean> response) {
                        if (0 == response.getRetCode()) {
                            // A page-1 reply replaces the list, which is how refresh and every
                            // event-driven reload resync it.
                            if(page == 1){
                                mHomeList.clear();
                            }
                            List<QueryHomeListBean.HomeListBean> homeList = response.getResult().getHomeList();
                            if(!isEmpty(homeList)){
                                mCurPage++;
                                mHomeList.addAll(response.getResult().getHomeList());
                            }
                            mHomeListAdapter.notifyDataSetChanged();
                            // Indicators finish with success on retCode 0 and with failure
                            // otherwise, so the refresh and load-more spinners stop either way.
                            srlHomeList.finishRefresh(true);
                            srlHomeList.finishLoadMore(true);
                        } else {
                            srlHomeList.finishRefresh(false);
                            srlHomeList.finishLoadMore(false);
                        }
                    }
                });
    }

    @Override
    public void handleMessage(Message message) {

    }

    @Override
    @SuppressLint("CheckResult")
    public void setListener() {
        // This registration is paired with the unregister in onDestroy, which stops events from
        // reaching a destroyed activity.
        EventBus.getDefault().register(this);
        srlHomeList.setOnRefreshListener(refreshLayout -> refreshHomeList(refreshLayout));
        srlHomeList.setOnLoadMoreListener(refreshLayout -> loadMoreHomeList(refreshLayout));
        mHomeListAdapter.setOnItemClickListener(
                (view, position, homeListBean) -> openHomeManage(view, position, homeListBean));
        // Clicks on the add row stream into showCreateHomeDialog. The returned subscription is not
        // kept, which is why this method suppresses CheckResult.
        rxClickById(R.id.ll_home_list_add)
                .subscribe(obj -> showCreateHomeDialog(obj));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }


    @Subscribe
    public void onEventMainThread(String[] contents) {
        String refreshType = contents[0];
        switch (refreshType) {
            // The room-add case has no break, so it falls through to the room-delete case, and
            // both reload homes from page 1.
            case "RoomManageActivity.REFRESH_ROOM_LIST_ADD":
                //添加房间
            case "RoomManageActivity.REFRESH_ROOM_LIST_DELETE":
                //删除房间
                mCurPage = 1;
                queryHomeList(mCurPage);
                break;
            case REFRESH_HOME_LIST_ADD:
                //添加家庭
                mCurPage = 1;
                queryHomeList(mCurPage);
                break;
            case REFRESH_HOME_LIST_DELETE:
                //删除家庭
                int position = Integer.parseInt(contents[1]);
                // contents[1] is parsed as the row index, a non-number throws
                // NumberFormatException, and the adapter then drops that row.
                mHomeListAdapter.removeDataByPosition(position);
                break;
            case REFRESH_HOME_LIST_UPDATE_NAME:
                //修改家庭名称
                position = Integer.parseInt(contents[1]);
                // For example, contents {REFRESH_HOME_LIST_UPDATE_NAME, "2", "Kitchen"} renames
                // the third home and refreshes only that row; an index outside mHomeList throws.
                mHomeList.get(position).setName(contents[2]);
                mHomeListAdapter.updateDataByPosition(position);
                break;
            case REFRESH_HOME_LIST_UPDATE_ADDRESS:
                //修改家庭地址
                position = Integer.parseInt(contents[1]);
                mHomeList.get(position).setAddress(contents[2]);
                mHomeListAdapter.updateDataByPosition(position);
                break;
            default:
                break;
        }
    }

    @Override
    protected boolean statusBarDarkFont() {
        return false;
    }
}
