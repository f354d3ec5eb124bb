/*
 * Loads and shows a paged list of records for one device, identified by the "btAddress" argument.
 * initView hands mDataList to the adapter, and initData reads the address and requests page 1. The
 * refresh layout's pull-to-refresh resets to page 1, while load-more requests mCurPage. Both paths
 * go through queryRecordsByDay, which posts page, type 1 and mac to the server. On success it
 * clears the list for page 1, appends any non-empty page, advances mCurPage and notifies the
 * adapter. Both refresh and load-more indicators are stopped whether the call succeeds or fails.
 */
package com.pritarel.smarthome.ui.home.fragment.wp3931;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.trello.rxlifecycle3.android.FragmentEvent;
import com.pritarel.smarthome.R;
import com.pritarel.smarthome.api.ApiService;
import com.pritarel.smarthome.bean.Query3931UvAnionRecordsBean;
import com.pritarel.smarthome.commons.base.BaseFragment;
import com.pritarel.smarthome.commons.network.ApiClient;
import com.pritarel.smarthome.commons.network.DataResponse;
import com.pritarel.smarthome.commons.network.ResponseObserver;
import com.pritarel.smarthome.constant.Constant;
import com.pritarel.smarthome.core.util.RxSchedulers;
import com.pritarel.smarthome.ui.home.adapter.Wp3931UvAnionRecordAdapter;
import com.pritarel.smarthome.view.recyclerView.AutoLoadRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @Description: 紫外灯消毒记录
 */
public class Device3931UvRecordFragment extends BaseFragment {

    @BindView(R.id.srl_device_3931_uv_anion_move_record)
    SmartRefreshLayout srlDevice3931UvRecord;
    @BindView(R.id.rv_device_3931_uv_anion_move_record)
    AutoLoadRecyclerView rvDevice3931UvRecord;

    private Wp3931UvAnionRecordAdapter mWp3931UvAnionRecordAdapter;

    /**
     * Next page to request, starting at 1; it only advances when a page returns at least one
     * record, so after an empty page the next load-more asks for the same page again.
     */
    private int mCurPage = 1;

    /**
     * The list given to the adapter in initView; it is only cleared and appended to, never
     * reassigned, so notifyDataSetChanged alone keeps the view in step.
     */
    private List<Query3931UvAnionRecordsBean.RecordsListBean> mDataList = new ArrayList<>();

    /**
     * Read from the "btAddress" argument in initData and sent to the server as "mac".
     */
    private String mBtAddress;

    /**
     * Going back to page 1 makes the success handler clear the old rows before adding the fresh
     * ones.
     */
    private void onRefresh(final RefreshLayout refreshLayout) {
        mCurPage = 1;
        queryRecordsByDay(mCurPage, mBtAddress, null);
    }

    /**
     * mCurPage already points one past the last page that returned data.
     */
    private void onLoadMore(final RefreshLayout refreshLayout) {
        queryRecordsByDay(mCurPage, mBtAddress, null);
    }

    /**
     * 实例化
     *
     * @param bundle
     * @return com.pritarel.smarthome.ui.home.fragment.wp3931.Device3931UvRecordFragment
     */
    public static Device3931UvRecordFragment newFragment(final Bundle bundle) {
        final Device3931UvRecordFragment device3931UvRecordFragment = new Device3931UvRecordFragment();
        device3931UvRecordFragment.setArguments(bundle);

        return device3931UvRecordFragment;
    }

    /**
     * Every caller in this class passes null for day, so the "day" key is never sent from here;
     * the map's initial capacity of 4 covers all four possible keys.
     */
    private void queryRecordsByDay(final int page, final String mac, final String day) {
        final Map<String, Object> map = new HashMap<>(4);

        map.put("page", page);
        map.put("type", 1);
        map.put("mac", mac);
        // An empty or null day is left out of the request rather than sent as a blank value.
        if (!TextUtils.isEmpty(day)) {
            map.put("day", day);
        }

        final ApiService apiService = ApiClient.createService(Constant.SERVER_URL, ApiService.class);
        // Work runs on the schedulers from RxSchedulers, and bindUntilEvent(DESTROY) drops the
        // subscription when the fragment is destroyed, so the callbacks below do not touch its
        // views after that.
        apiService.queryRecords(map)
                  .compose(RxSchedulers.applySchedulers())
                  .compose(bindUntilEvent(FragmentEvent.DESTROY))
                  .subscribe(new ResponseObserver<DataResponse<Query3931UvAnionRecordsBean>>(activity, false) {
                      @Override
                      public void onFailure(int code, String ret) {
                          super.onFailure(code, ret);
                          // One method serves both refresh and load-more without recording which
                          // started it, so both indicators are stopped.
                          srlDevice3931UvRecord.finishRefresh();
                          srlDevice3931UvRecord.finishLoadMore();
                      }

                      @Override
                      public void onSuccess(DataResponse<Query3931UvAnionRecordsBean> response) {
                          srlDevice3931UvRecord.finishRefresh();
                          srlDevice3931UvRecord.finishLoadMore();
                          // A non-zero retCode or a null result leaves the list and adapter
                          // untouched.
                          if (response.getRetCode() == 0) {
                              if (response.getResult() != null) {
                                  // Example: a pull-to-refresh sends page 1, so the list is
                                  // cleared; if 10 records come back, mCurPage becomes 2 and the
                                  // next load-more asks for page 2.
                                  final boolean isFirstPage = (page == 1);

                                  if (isFirstPage) {
                                      mDataList.clear();
                                  }

                                  final List<Query3931UvAnionRecordsBean.RecordsListBean> recordsList = response.getResult()
                                                                                                                .getRecordsList();
                                  // An empty first page shows a message and leaves the list empty;
                                  // an empty later page just adds nothing and keeps mCurPage where
                                  // it is.
                                  if (isEmpty(recordsList)) {
                                      if (isFirstPage) {
                                          getUiDelegate().showMessage(getString(R.string.records_list_null));
                                      }
                                  } else {
                                      ++mCurPage;
                                      mDataList.addAll(recordsList);
                                  }

                                  mWp3931UvAnionRecordAdapter.notifyDataSetChanged();

                              }
                          }
                      }
                  });
    }

    @Override
    public void initData(final Bundle bundle) {
        // Expects the fragment to have been built by newFragment with a non-null bundle; if
        // "btAddress" is absent, getString returns null and null is sent as mac.
        mBtAddress = getArguments().getString("btAddress");
        queryRecordsByDay(mCurPage, mBtAddress, null);
    }

    @Override
    public void initView() {
        rvDevice3931UvRecord.setLayoutManager(new LinearLayoutManager(activity));
        mWp3931UvAnionRecordAdapter = new Wp3931UvAnionRecordAdapter();
        rvDevice3931UvRecord.setAdapter(mWp3931UvAnionRecordAdapter);
        mWp3931UvAnionRecordAdapter.setData(mDataList);
    }

    @Override
    public void handleMessage(final Message msg) {

    }

    @Override
    @SuppressLint("CheckResult")
    public void setListener() {
        srlDevice3931UvRecord.setOnRefreshListener(refreshLayout -> {
            onRefresh(refreshLayout);
        });
        srlDevice3931UvRecord.setOnLoadMoreListener(refreshLayout -> {
            onLoadMore(refreshLayout);
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_device_3931_uv_anion_move_record;
    }

    @Override
    public int getTitleBarId() {
        return 0;
    }

}
