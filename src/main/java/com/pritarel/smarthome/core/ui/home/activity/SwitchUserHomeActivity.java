/*
 * Shows a paged, pull-to-refresh list of the user's homes and lets a tap make one of them the
 * default home. queryHomeList fetches one page into mHomeList, the list handed to the adapter in
 * initView, and mCurPage advances only when a page comes back non-empty. A tap calls
 * updateHomeDefault. On success it posts a String[] event that this same activity receives in
 * onEventMainThread to move the default mark, then shows a toast and closes. The activity stays
 * registered on EventBus from setListener until onDestroy, and reacts to home and room list events
 * from other screens by reloading, removing or renaming rows.
 */
package com.pritarel.smarthome.core.ui.home.activity;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.trello.rxlifecycle3.android.ActivityEvent;
import com.pritarel.smarthome.core.LoginManager;
import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.bean.QueryHomeListBean;
import com.pritarel.smarthome.core.commons.base.BaseActivity;
import com.pritarel.smarthome.core.commons.network.DataResponse;
import com.pritarel.smarthome.core.commons.network.NetworkObserver;
import com.pritarel.smarthome.core.commons.network.RetrofitClient;
import com.pritarel.smarthome.core.commons.utils.RxSchedulers;
import com.pritarel.smarthome.core.databinding.ActivitySwitchUserHomeBinding;
import com.pritarel.smarthome.core.ui.home.adapter.SwitchUserHomeAdapter;
import com.pritarel.smarthome.core.view.dialog.ToastDialog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 显示当前用户所拥有的家庭
 */
public class SwitchUserHomeActivity extends BaseActivity<ActivitySwitchUserHomeBinding> {
    /**
     * Next page to request, starting at 1. Refresh resets it and each non-empty page adds one, so
     * once page 1 loads with items it is 2 and load-more asks for page 2.
     */
    private int mCurPage = 1;
    /**
     * Backing list given to the adapter. queryHomeList clears it on page 1 and appends later
     * pages, and onEventMainThread edits its entries in place.
     */
    private List<QueryHomeListBean.HomeListBean> mHomeList = new ArrayList<>();
    private SwitchUserHomeAdapter mSwitchUserHomeAdapter;
    /**
     * Event key placed in s[0] of the String[] posted after a successful default change; s[1]
     * carries the chosen row position as a decimal string.
     */
    public static final String REFRESH_SWITCH_USER_HOME_LIST = "SwitchUserHomeActivity.REFRESH_SWITCH_USER_HOME_LIST";

    @Override
    public ActivitySwitchUserHomeBinding createViewBinding() {
        return ActivitySwitchUserHomeBinding.inflate(getLayoutInflater());
    }

    @Override
    protected boolean statusBarDarkFont() {
        return false;
    }

    @Override
    public int getTitleBarId() {
        return 0;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        if (LoginManager.getInstance().getLoginBean() != null) {
            binding.tvSwitchUserHomeTitle.setText(getString(R.string.switch_user_home));
        }
        queryHomeList(mCurPage);
    }

    @Override
    public void initView() {
        binding.rvSwitchUserHome.setLayoutManager(new LinearLayoutManager(this));
        mSwitchUserHomeAdapter = new SwitchUserHomeAdapter();
        mSwitchUserHomeAdapter.setData(mHomeList);
        binding.rvSwitchUserHome.setAdapter(mSwitchUserHomeAdapter);
    }

    @Override
    @SuppressLint("CheckResult")
    public void setListener() {
        // This registration pairs with the unregister in onDestroy. Without it, the default-change
        // event this activity posts to itself would never reach onEventMainThread.
        EventBus.getDefault().register(this);
        rxClickById(R.id.iv_switch_user_home_back)
                .subscribe(unit -> finish());

        binding.srlSwitchUserHome.setOnRefreshListener(refreshLayout -> {
            mCurPage = 1;
            queryHomeList(mCurPage);
        });
        // Load-more reuses mCurPage, which already points past the last non-empty page. After an
        // empty page the counter is not advanced, so the next load-more asks for that same page
        // again.
        binding.srlSwitchUserHome.setOnLoadMoreListener(refreshLayout -> {
            queryHomeList(mCurPage);
        });

        mSwitchUserHomeAdapter.setOnItemClickListener(new SwitchUserHomeAdapter.HomeItemClickListener() {
            @Override
            public void onItemClick(View view, int position, QueryHomeListBean.HomeListBean homeListBean) {
                // "0" is the value this screen uses as the default mark, matching how
                // onEventMainThread flips the entries.
                updateHomeDefault(homeListBean.getId(), "0", position);
            }

            @Override
            public void onManageClick(View view) {
                startActivity(HomeListActivity.class);
            }
        });
    }


    /**
     * 家庭列表
     */
    private void queryHomeList(int page) {
        RetrofitClient.getApiService().queryHomeList(String.valueOf(page), getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new NetworkObserver<DataResponse<QueryHomeListBean>>(this, false) {
                    @Override
                    public void onSuccess(DataResponse<QueryHomeListBean> response) {
                        if (response.getRetCode() == 0) {
                            // A page-1 result replaces the list instead of appending to it, so
                            // pulling to refresh does not duplicate rows.
                            if (page == 1) {
                                mHomeList.clear();
                            }
                            if (!isEmpty(response.getResult().getHomeList())) {
                                mCurPage++;
                                mHomeList.addAll(response.getResult().getHomeList());
                            }
                            mSwitchUserHomeAdapter.notifyDataSetChanged();
                            binding.srlSwitchUserHome.finishRefresh(true);
                            binding.srlSwitchUserHome.finishLoadMore(true);
                        }
                    }

                    @Override
                    public void onError(Throwable error) {
                        super.onError(error);
                        // Both indicators are closed as failed because the same method serves
                        // refresh and load-more and does not record which one started the request.
                        binding.srlSwitchUserHome.finishRefresh(false);
                        binding.srlSwitchUserHome.finishLoadMore(false);
                    }
                });
    }

    /**
     * 修改当前选择家庭
     */
    private void updateHomeDefault(String id, String isDefault, int position) {
        RetrofitClient.getApiService().updateHomeDefault(id, isDefault, getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new NetworkObserver<DataResponse>(this, false) {
                    @Override
                    public void onSuccess(DataResponse response) {
                        if (response.getRetCode() == 0) {
                            // The list is not edited here. The position is posted to EventBus so
                            // the change goes through onEventMainThread like the other list
                            // events.
                            EventBus.getDefault().post(new String[]{REFRESH_SWITCH_USER_HOME_LIST, String.valueOf(position)});
                            getUiDelegate().showToastDialog(getString(R.string.switch_user_home_success), ToastDialog.Type.FINISH, d -> finishAfterDelay(d));
                        }
                    }

                    private void finishAfterDelay(DialogInterface d) {
                        EventBus.getDefault().post(new String[]{"HomepageFragment.REFRESH_HOMEPAGE_DATA"});
                        // Runs from the toast dialog callback. It posts the homepage refresh event
                        // first, then closes this screen 300 ms later on the message handler.
                        getMessageHandler().postDelayed(() -> finishActivity(), 300);
                    }

                    private void finishActivity() {
                        finish();
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(SwitchUserHomeActivity.this);
    }

    @Subscribe
    public void onEventMainThread(String[] s) {
        // s[0] is the event key. s[1] is read as a row position and s[2] as a new name, only by
        // the cases that need them.
        switch (s[0]) {
            case REFRESH_SWITCH_USER_HOME_LIST:
                // Clears the old default by turning every "0" into "1", then marks the row at
                // s[1]. For example, with rows [0,1,1] and s[1]="2", the result is [1,1,0].
                if (!isEmpty(mHomeList)) {
                    for (QueryHomeListBean.HomeListBean homeListBean : mHomeList) {
                        if (homeListBean.getIsDefault().equals("0")) {
                            homeListBean.setIsDefault("1");
                        }
                    }
                    mHomeList.get(Integer.parseInt(s[1])).setIsDefault("0");
                    mSwitchUserHomeAdapter.notifyDataSetChanged();
                }
                break;
            case "HomeListActivity.REFRESH_HOME_LIST_ADD":
                // Adding a home reloads from page 1, so the page counter and the list restart
                // together; the room events below do the same.
                mCurPage = 1;
                queryHomeList(1);
                break;
            case "HomeListActivity.REFRESH_HOME_LIST_DELETE":
                mSwitchUserHomeAdapter.removeDataByPosition(Integer.parseInt(s[1]));
                break;
            case "HomeListActivity.REFRESH_HOME_LIST_UPDATE_NAME":
                int position = Integer.parseInt(s[1]);
                mHomeList.get(position).setName(s[2]);
                mSwitchUserHomeAdapter.updateDataByPosition(position);
                break;
            case "RoomManageActivity.REFRESH_ROOM_LIST_ADD":
            case "RoomManageActivity.REFRESH_ROOM_LIST_DELETE":
                mCurPage = 1;
                queryHomeList(1);
                break;
        }
    }
}
