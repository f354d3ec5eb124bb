/*
 * Shows a paged list of records for one device, fetched from the server by the device address
 * found in the fragment arguments. initData reads "btAddress" and asks for page 1. Pull-to-refresh
 * resets the page to 1, and load-more asks for whatever page mCurPage holds. A successful response
 * for page 1 clears the list first. Any records are then appended, mCurPage is advanced and the
 * adapter set up in initView is notified. The refresh layout stops its spinners on failure, or on
 * a zero return code with a result.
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
import com.pritarel.smarthome.lib.util.RxSchedulers;
import com.pritarel.smarthome.ui.home.adapter.Wp3931UvAnionRecordAdapter;
import com.pritarel.smarthome.view.recyclerView.AutoLoadRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Device3931AnionRecordFragment extends BaseFragment {

  @BindView(R.id.srl_device_3931_uv_anion_move_record)
  SmartRefreshLayout srlDevice3931AnionRecord;
  @BindView(R.id.rv_device_3931_uv_anion_move_record)
  AutoLoadRecyclerView rvDevice3931AnionRecord;
  private Wp3931UvAnionRecordAdapter mWp3931UvAnionRecordAdapter;
  private String mBtAddress;
  /**
   * Next page to request. Starts at 1 and grows only when a page comes back non-empty, so after an
   * empty page the next load-more asks for the same page again.
   */
  private int mCurPage = 1;
  private List<Query3931UvAnionRecordsBean.RecordsListBean> mDataList = new ArrayList<>();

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
   * Resetting to 1 makes the success callback treat the reply as a first page, so old rows are
   * cleared before new ones are added.
   */
  private void refreshRecords(RefreshLayout refreshLayout) {
    mCurPage = 1;
    queryRecordsByDay(mCurPage, mBtAddress, null);
  }

  private void loadMoreRecords(RefreshLayout refreshLayout) {
    queryRecordsByDay(mCurPage, mBtAddress, null);
  }

  public static Device3931AnionRecordFragment newFragment(Bundle bundle) {
    Device3931AnionRecordFragment device3931UvAnionRecordFragment = new Device3931AnionRecordFragment();
    device3931UvAnionRecordFragment.setArguments(bundle);
    return device3931UvAnionRecordFragment;
  }

  /**
   * type is always 0. day is added only when non-empty, and each call in this class passes null,
   * so the map holds page, type and mac.
   */
  private void queryRecordsByDay(int page, String mac, String day) {
    Map<String, Object> param = new HashMap<>(4);
    param.put("page", page);
    param.put("type", 0);
    param.put("mac", mac);
    if (!TextUtils.isEmpty(day)) {
      param.put("day", day);
    }
    ApiClient.createService(Constant.SERVER_URL, ApiService.class)
        .query3931UvAnionRecords(param)
        .r0(RxSchedulers.applySchedulers())
        .r0(bindUntilEvent(FragmentEvent.DESTROY))
        .b(new ResponseObserver<DataResponse<Query3931UvAnionRecordsBean>>(activity, false) {
          @Override
          public void onFailure(int retCode, String retMsg) {
            super.onFailure(retCode, retMsg);
            srlDevice3931AnionRecord.finishRefresh();
            srlDevice3931AnionRecord.finishLoadMore();
          }

          @Override
          public void onSuccess(DataResponse<Query3931UvAnionRecordsBean> response) {
            if (response.getRetCode() == 0 && response.getResult() != null) {
              srlDevice3931AnionRecord.finishRefresh();
              srlDevice3931AnionRecord.finishLoadMore();
              // Compares the page this request was sent with, captured from the parameter, rather
              // than mCurPage. Example: refresh sends page 1, and a reply of 20 rows clears the
              // list, adds them and sets mCurPage to 2. Load-more then sends 2; an empty reply
              // adds nothing, shows no toast and leaves mCurPage at 2.
              boolean isFirstPage = page == 1;
              if (isFirstPage) {
                mDataList.clear();
              }
              Query3931UvAnionRecordsBean result = response.getResult();
              List<Query3931UvAnionRecordsBean.RecordsListBean> recordsList = result
                  .getRecordsList();
              // Only an empty first page shows the toast. An empty later page leaves the rows
              // already shown as they were.
              if (isEmpty(recordsList)) {
                if (isFirstPage) {
                  getUiDelegate().showToast(getString(R.string.records_list_null));
                }
              } else {
                mCurPage += 1;
                mDataList.addAll(recordsList);
              }
              // Runs even when nothing was added, so a first page that came back empty still
              // clears the visible list.
              mWp3931UvAnionRecordAdapter.notifyDataSetChanged();
            }
          }
        });
  }

  @Override
  public void initData(Bundle bundle) {
    Bundle arguments = getArguments();
    // Expects arguments holding a "btAddress" string, as set through newFragment.
    mBtAddress = arguments.getString("btAddress");
    // The success callback calls the adapter, so initView must have created it before this reply
    // arrives.
    queryRecordsByDay(mCurPage, mBtAddress, null);
  }

  @Override
  public void initView() {
    rvDevice3931AnionRecord.setLayoutManager(new LinearLayoutManager(activity));
    mWp3931UvAnionRecordAdapter = new Wp3931UvAnionRecordAdapter();
    rvDevice3931AnionRecord.setAdapter(mWp3931UvAnionRecordAdapter);
    // mDataList is never reassigned. The clear and addAll calls in the callback therefore act on
    // the same list instance passed here.
    mWp3931UvAnionRecordAdapter.setData(mDataList);
  }

  @SuppressLint("CheckResult")
  @Override
  public void setListener() {
    // Both handlers ignore the layout they receive. Its spinners are stopped from the request
    // callbacks instead.
    srlDevice3931AnionRecord.setOnRefreshListener(this::refreshRecords);
    srlDevice3931AnionRecord.setOnLoadMoreListener(this::loadMoreRecords);
  }
}
