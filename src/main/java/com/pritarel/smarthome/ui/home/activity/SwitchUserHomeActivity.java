/*
 * Shows the user's homes as a paged, pull-to-refresh list and lets a tap make one home the
 * default. The list lives in mHomeList, is filled by queryHomeList and is shown through the
 * adapter. EventBus messages from other screens, and from this one, edit the list or reload it.
 * Registration happens in setListener and is undone in onDestroy. A successful default change
 * marks the tapped row, refreshes the homepage and closes the screen after a short delay.
 */
package com.pritarel.smarthome.ui.home.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.trello.rxlifecycle3.android.ActivityEvent;
import com.pritarel.smarthome.AppContext;
import com.pritarel.smarthome.R;
import com.pritarel.smarthome.api.ApiService;
import com.pritarel.smarthome.bean.QueryHomeListBean;
import com.pritarel.smarthome.commons.base.BaseActivity;
import com.pritarel.smarthome.commons.network.ApiClient;
import com.pritarel.smarthome.commons.network.DataResponse;
import com.pritarel.smarthome.commons.network.ResponseObserver;
import com.pritarel.smarthome.constant.Constant;
import com.pritarel.smarthome.util.rx.RxSchedulers;
import com.pritarel.smarthome.ui.home.adapter.SwitchUserHomeAdapter;
import com.pritarel.smarthome.view.dialog.ToastDialog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class SwitchUserHomeActivity extends BaseActivity {

    public static final String REFRESH_SWITCH_USER_HOME_LIST = "SwitchUserHomeActivity.REFRESH_SWITCH_USER_HOME_LIST";

    @BindView(R.id.tv_switch_user_home_title)
    TextView tvSwitchUserHomeTitle;
    @BindView(R.id.srl_switch_user_home)
    SmartRefreshLayout srlSwitchUserHome;
    @BindView(R.id.rv_switch_user_home)
    RecyclerView rvSwitchUserHome;

    private SwitchUserHomeAdapter mSwitchUserHomeAdapter;

    /**
     * Next page to load; it advances only when a page comes back non-empty, so load-more requests
     * the same page again after an empty or failed one.
     */
    private int mCurPage = 1;

    private List<QueryHomeListBean.HomeListBean> mHomeList = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_switch_user_home;
    }

    @Override
    public int getTitleBarId() {
        // No title bar id is given; the layout's own title text and back view are set up in
        // initData and setListener instead.
        return 0;
    }

    @Override
    public void initData(Bundle bundle) {
        if (AppContext.getInstance() != null) {
            tvSwitchUserHomeTitle.setText(getString(R.string.switch_user_home));
        }
        // The first load uses mCurPage while it is still 1, so the list starts from a cleared
        // state.
        queryHomeList(mCurPage);
    }

    @Override
    public void initView() {
        rvSwitchUserHome.setLayoutManager(new LinearLayoutManager(this));
        mSwitchUserHomeAdapter = new SwitchUserHomeAdapter();
        // The adapter is given mHomeList, and the event handler below edits that list and then
        // notifies the adapter.
        mSwitchUserHomeAdapter.setData(mHomeList);
        rvSwitchUserHome.setAdapter(mSwitchUserHomeAdapter);
    }

    @Override
    public void handleMessage(Message message) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onEventMainThread(String[] eventArr) {
        // Index 0 names the event; for the delete, rename and default cases index 1 is a list
        // position as decimal text, and for rename index 2 is the new name.
        String event = eventArr[0];
        switch (event) {
            case "HomeListActivity.REFRESH_HOME_LIST_DELETE":
                mSwitchUserHomeAdapter.removeDataByPosition(Integer.parseInt(eventArr[1]));
                break;

            case "HomeListActivity.REFRESH_HOME_LIST_ADD":
            case "RoomManageActivity.REFRESH_ROOM_LIST_ADD":
            case "RoomManageActivity.REFRESH_ROOM_LIST_DELETE":
                // Adding homes or adding or removing rooms triggers a full reload from page 1
                // rather than a local edit.
                mCurPage = 1;
                queryHomeList(mCurPage);
                break;

            case "HomeListActivity.REFRESH_HOME_LIST_UPDATE_NAME":
                int updatePosition = Integer.parseInt(eventArr[1]);
                mHomeList.get(updatePosition).setName(eventArr[2]);
                mSwitchUserHomeAdapter.updateDataByPosition(updatePosition);
                break;

            case REFRESH_SWITCH_USER_HOME_LIST:
                if (!isEmpty(mHomeList)) {
                    // An isDefault of 0 marks the default home: every current 0 becomes 1, then
                    // the row at the posted position becomes 0. For example, with index 0 as
                    // default and index 2 tapped, index 0 ends at 1 and index 2 at 0.
                    for (QueryHomeListBean.HomeListBean bean : mHomeList) {
                        if (bean.getIsDefault() == 0) {
                            bean.setIsDefault(1);
                        }
                    }
                    mHomeList.get(Integer.parseInt(eventArr[1])).setIsDefault(0);
                    mSwitchUserHomeAdapter.notifyDataSetChanged();
                }
                break;
        }
    }

    @SuppressLint("CheckResult")
    @Override
    public void setListener() {
        // Registered here and unregistered in onDestroy, so events are handled only while this
        // screen exists.
        EventBus.getDefault().register(this);
        rxClickById(R.id.iv_switch_user_home_back).subscribe(event -> {
            onBackClick(event);
        });
        srlSwitchUserHome.setOnRefreshListener(this::onRefresh);
        srlSwitchUserHome.setOnLoadMoreListener(this::onLoadMore);
        // Relies on initView having already created the adapter.
        mSwitchUserHomeAdapter.setOnItemClickListener(new SwitchUserHomeAdapter.SwitchUserHomeItemClickListener() {
            @Override
            public void onItemClick(View view, int position, QueryHomeListBean.HomeListBean home) {
                // Sends 0, the value the event handler treats as default, for the tapped home.
                updateHomeDefault(home.getId(), "0", position);
            }

            @Override
            public void onManageClick(View view) {
                startActivity(HomeListActivity.class);
            }
        });
    }

    @Override
    protected boolean statusBarDarkFont() {
        return false;
    }

    private void onBackClick(Object event) throws Exception {
        finish();
    }

    private void onRefresh(RefreshLayout refreshLayout) {
        mCurPage = 1;
        queryHomeList(mCurPage);
    }

    private void onLoadMore(RefreshLayout refreshLayout) {
        // Reuses mCurPage, which already points past the last non-empty page.
        queryHomeList(mCurPage);
    }

    /**
     * 查询home列表
     */
    private void queryHomeList(int page) {
        ApiClient.create(Constant.SERVER_URL, ApiService.class).queryHomeList(String.valueOf(page)).compose(RxSchedulers.ioToMain()).compose(bindUntilEvent(ActivityEvent.DESTROY)).subscribe(new ResponseObserver<DataResponse<QueryHomeListBean>>(SwitchUserHomeActivity.this, false) {
            @Override
            public void onSuccess(DataResponse<QueryHomeListBean> response) {
                if (response.getRetCode() == 0) {
                    // Page 1 replaces the list; later pages append to it.
                    if (page == 1) {
                        mHomeList.clear();
                    }
                    if (!isEmpty(response.getResult().getHomeList())) {
                        mCurPage++;
                        mHomeList.addAll(response.getResult().getHomeList());
                    }
                    // Both the refresh and load-more indicators are ended, whichever one started
                    // the request.
                    mSwitchUserHomeAdapter.notifyDataSetChanged();
                    srlSwitchUserHome.finishRefresh(true);
                    srlSwitchUserHome.finishLoadMore(true);
                } else {
                    srlSwitchUserHome.finishRefresh(false);
                    srlSwitchUserHome.finishLoadMore(false);
                }
            }
        });
    }

    /**
     * 更新家庭默认状态
     */
    private void updateHomeDefault(String homeId, String isDefault, int position) {
        ApiClient.create(Constant.SERVER_URL, ApiService.class).updateHomeDefault(homeId, isDefault).compose(RxSchedulers.ioToMain()).compose(bindUntilEvent(ActivityEvent.DESTROY)).subscribe(new ResponseObserver<DataResponse>(SwitchUserHomeActivity.this, false) {
            @Override
            public void onSuccess(DataResponse response) {
                if (response.getRetCode() == 0) {
                    // This screen receives this event too, which updates the default markers
                    // before the toast appears.
                    EventBus.getDefault().post(new String[]{REFRESH_SWITCH_USER_HOME_LIST, String.valueOf(position)});
                    getUiDelegate().showToastWithListener(getString(R.string.switch_user_home_success), ToastDialog.Type.FINISH, dialog -> {
                        EventBus.getDefault().post(new String[]{"HomepageFragment.REFRESH_HOMEPAGE_DATA"});
                        // Waits 300 ms after the homepage refresh is posted before closing.
                        getMessageHandler().postDelayed(() -> {
                            finishActivity();
                        }, 300);
                    });
                }
            }
        });
    }

    private void finishActivity() {
        finish();
    }
}
