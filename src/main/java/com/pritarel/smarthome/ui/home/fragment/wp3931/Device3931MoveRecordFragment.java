/*
 * Shows a paged list of records for one device, fetched from the server by the "btAddress"
 * argument. Only the page number and address are sent. initData requests page 1, pull-to-refresh
 * resets to page 1, and load-more asks for mCurPage. A successful reply with a zero code and a
 * result clears the list if it was for page 1, then appends the records and advances mCurPage. The
 * adapter bound in initView is notified after each such reply. The refresh layout's spinners stop
 * on every reply, failed or not.
 */
package com.pritarel.smarthome.ui.home.fragment.wp3931;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Message;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.trello.rxlifecycle3.android.FragmentEvent;
import com.pritarel.smarthome.R;
import com.pritarel.smarthome.api.ApiService;
import com.pritarel.smarthome.bean.Query3931MoveRecordsBean;
import com.pritarel.smarthome.commons.base.BaseFragment;
import com.pritarel.smarthome.commons.network.ApiClient;
import com.pritarel.smarthome.commons.network.DataResponse;
import com.pritarel.smarthome.commons.network.ResponseObserver;
import com.pritarel.smarthome.constant.Constant;
import com.pritarel.smarthome.lib.util.RxSchedulers;
import com.pritarel.smarthome.ui.home.adapter.Wp3931MoveRecordAdapter;
import com.pritarel.smarthome.view.recyclerView.AutoLoadRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Device3931MoveRecordFragment extends BaseFragment {

  @BindView(R.id.srl_device_3931_uv_anion_move_record)
  SmartRefreshLayout srlDevice3931MoveRecord;
  @BindView(R.id.rv_device_3931_uv_anion_move_record)
  AutoLoadRecyclerView rvDevice3931MoveRecord;
  private Wp3931MoveRecordAdapter mWp3931MoveRecordAdapter;
  private String mBtAddress;
  /**
   * Page the next load-more asks for. Advances by one only after a non-empty page, so a page that
   * came back empty is requested again.
   */
  private int mCurPage = 1;
  private List<Query3931MoveRecordsBean.ArrayBean> mDataList = new ArrayList<>();


  @Override
  public int getLayoutId() {
    return R.layout.fragment_device_3931_uv_anion_move_record;
  }

  @Override
  public int getTitleBarId() {
    return 0;
  }

  @Override
  public void handleMessage(Message msg) {

  }

  /**
   * Setting page 1 makes the callback clear the current rows before adding the reply's rows.
   */
  private void refreshRecords(RefreshLayout refreshLayout) {
    mCurPage = 1;
    queryRecordsByDay(mCurPage, mBtAddress);
  }

  private void loadMoreRecords(RefreshLayout refreshLayout) {
    queryRecordsByDay(mCurPage, mBtAddress);
  }

  public static Device3931MoveRecordFragment newFragment(Bundle bundle) {
    Device3931MoveRecordFragment device3931UvAnionRecordFragment = new Device3931MoveRecordFragment();
    device3931UvAnionRecordFragment.setArguments(bundle);
    return device3931UvAnionRecordFragment;
  }

  private void queryRecordsByDay(int page, String mac) {
    // Only page and mac are sent, with no type or day entries.
    Map<String, Object> param = new HashMap<>(2);
    param.put("page", page);
    param.put("mac", mac);
    ApiClient.createService(Constant.SERVER_URL, ApiService.class)
        .query3931MoveRecords(param)
        .r0(RxSchedulers.applySchedulers())
        .r0(bindUntilEvent(FragmentEvent.DESTROY))
        .b(new ResponseObserver<DataResponse<Query3931MoveRecordsBean>>(activity, false) {
          @Override
          public void onFailure(int retCode, String retMsg) {
            super.onFailure(retCode, retMsg);
            srlDevice3931MoveRecord.finishRefresh();
            srlDevice3931MoveRecord.finishLoadMore();
          }

          @Override
          public void onSuccess(DataResponse<Query3931MoveRecordsBean> response) {
            // The spinners stop before the return code is checked. A reply with a non-zero code or
            // a null result still ends the refresh but leaves the list unchanged.
            srlDevice3931MoveRecord.finishRefresh();
            srlDevice3931MoveRecord.finishLoadMore();
            if (response.getRetCode() == 0 && response.getResult() != null) {
              // Uses the page captured when the request was sent. Example: mCurPage is 3 after two
              // full pages. Refresh sends 1, the reply clears the list, adds its rows and sets
              // mCurPage to 2.
              boolean isFirstPage = page == 1;
              if (isFirstPage) {
                mDataList.clear();
              }
              Query3931MoveRecordsBean result = response.getResult();
              List<Query3931MoveRecordsBean.ArrayBean> recordsList = result
                  .getArray();
              // An empty first page shows a toast. An empty later page changes nothing and shows
              // no message.
              if (isEmpty(recordsList)) {
                if (isFirstPage) {
                  getUiDelegate().showToast(getString(R.string.records_list_null));
                }
              } else {
                mCurPage += 1;
                mDataList.addAll(recordsList);
              }
              // Also runs after an empty first page, so the cleared list is drawn empty.
              mWp3931MoveRecordAdapter.notifyDataSetChanged();
            }
          }
        });
  }

  @Override
  public void initData(Bundle bundle) {
    Bundle arguments = getArguments();
    // Expects arguments holding "btAddress", as newFragment supplies. The first reply needs the
    // adapter from initView.
    mBtAddress = arguments.getString("btAddress");
    queryRecordsByDay(mCurPage, mBtAddress);
  }

  @Override
  public void initView() {
    rvDevice3931MoveRecord.setLayoutManager(new LinearLayoutManager(activity));
    mWp3931MoveRecordAdapter = new Wp3931MoveRecordAdapter();
    rvDevice3931MoveRecord.setAdapter(mWp3931MoveRecordAdapter);
    // mDataList is never reassigned, so the callback's clear and addAll work on the same list
    // passed here.
    mWp3931MoveRecordAdapter.setData(mDataList);
  }

  @SuppressLint("CheckResult")
  @Override
  public void setListener() {
    // Both handlers ignore the layout argument. The spinners are stopped from the request
    // callbacks.
    srlDevice3931MoveRecord.setOnRefreshListener(this::refreshRecords);
    srlDevice3931MoveRecord.setOnLoadMoreListener(this::loadMoreRecords);
  }
}
