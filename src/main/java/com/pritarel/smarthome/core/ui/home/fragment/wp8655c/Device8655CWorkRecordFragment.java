/*
 * Loads a device's work records from the server one page at a time and shows them in a list with
 * pull-to-refresh and load-more. initView gives the adapter the shared mDataList, and initData
 * reads the "btAddress" argument and requests page 1. The refresh listener resets to page 1, and
 * the load-more listener requests mCurPage. Each successful response clears the list when it is
 * page 1, appends any records, advances mCurPage only when records arrived, and then notifies the
 * adapter.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp8655c;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.trello.rxlifecycle3.android.FragmentEvent;
import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.bean.Query8651WorkRecordsBean;
import com.pritarel.smarthome.core.commons.base.BaseFragment;
import com.pritarel.smarthome.core.commons.network.DataResponse;
import com.pritarel.smarthome.core.commons.network.NetworkObserver;
import com.pritarel.smarthome.core.commons.network.RetrofitClient;
import com.pritarel.smarthome.core.commons.utils.RxSchedulers;
import com.pritarel.smarthome.core.databinding.FragmentDevice8651WorkRecordBinding;
import com.pritarel.smarthome.core.ui.home.adapter.Wp8651WorkRecordAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Device8655CWorkRecordFragment extends BaseFragment<FragmentDevice8651WorkRecordBinding> {

    /**
     * Created in initView and bound to mDataList, which it then reads in place.
     */
    private Wp8651WorkRecordAdapter mWp8651WorkRecordAdapter;
    /**
     * Next page to request: starts at 1, goes back to 1 on refresh, and goes up only after a
     * non-empty page. For example, after pages 1 and 2 load it is 3, and an empty page 3 leaves it
     * at 3, so the next load-more asks for page 3 again.
     */
    private int mCurPage = 1;
    /**
     * The same list instance is handed to the adapter, so it is changed in place and the adapter
     * is notified rather than given a new list.
     */
    private final List<Query8651WorkRecordsBean.RecordsListBean> mDataList = new ArrayList<>();
    /**
     * Read from the "btAddress" argument and sent to the server as the "mac" parameter.
     */
    private String mBtAddress;

    @Override
    public FragmentDevice8651WorkRecordBinding createViewBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentDevice8651WorkRecordBinding.inflate(inflater, container, false);
    }

    /**
     * The bundle must contain "btAddress", because initData reads it from the arguments.
     */
    public static Device8655CWorkRecordFragment newFragment(Bundle bundle) {
        Device8655CWorkRecordFragment fragment = new Device8655CWorkRecordFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * 分页查询设备的工作记录
     */
    private void queryRecordsByDay(int page, String mac){

        Map<String, Object> paramsMap = new HashMap<>(2);
        paramsMap.put("page", page);
        paramsMap.put("mac", mac);

        // bindUntilEvent(DESTROY) disposes the request when the fragment is destroyed, so late
        // responses do not reach the binding.
        RetrofitClient.getApiService().queryWorkRecords(paramsMap, getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable()).compose(bindUntilEvent(FragmentEvent.DESTROY)).subscribe(new NetworkObserver<DataResponse<Query8651WorkRecordsBean>>(activity,  false) {
            @Override
            public void onBusinessError(int retCode, String retMsg) {
                super.onBusinessError(retCode, retMsg);
                // Both indicators are stopped because the same callback serves refresh and
                // load-more requests.
                binding.srlDevice8651WorkRecord.finishRefresh();
                binding.srlDevice8651WorkRecord.finishLoadMore();
            }

            @Override
            public void onSuccess(DataResponse<Query8651WorkRecordsBean> response) {
                binding.srlDevice8651WorkRecord.finishRefresh();
                binding.srlDevice8651WorkRecord.finishLoadMore();
                // A non-zero retCode or a null result leaves the list and page counter unchanged;
                // only the indicators stop.
                if (response.getRetCode() == 0 && response.getResult() != null) {
                    // Uses the page this request was sent with, not mCurPage, which may have
                    // changed since.
                    boolean isFirstPage = page == 1;
                    if (isFirstPage) {
                        mDataList.clear();
                    }

                    List<Query8651WorkRecordsBean.RecordsListBean> list = response.getResult().getRecordsList();

                    if (isEmpty(list)) {
                        // Only an empty first page shows the toast; an empty later page just ends
                        // load-more quietly.
                        if (isFirstPage) {
                            getUiDelegate().showShortToast(getString(R.string.records_list_null));
                        }
                    } else {
                        mCurPage++;
                        mDataList.addAll(list);
                    }
                    mWp8651WorkRecordAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    @Override
    public int getTitleBarId() {
        return 0;
    }

    @Override
    public void initData(Bundle bundle) {
        mBtAddress = getArguments().getString("btAddress");
        // mCurPage is still 1 here, so this loads the first page.
        queryRecordsByDay(mCurPage, mBtAddress);
    }

    @Override
    public void initView() {
        binding.rvDevice8651WorkRecordInfo.setLayoutManager(new LinearLayoutManager(activity));
        mWp8651WorkRecordAdapter = new Wp8651WorkRecordAdapter();
        binding.rvDevice8651WorkRecordInfo.setAdapter(mWp8651WorkRecordAdapter);
        mWp8651WorkRecordAdapter.setData(mDataList);
    }

    @SuppressLint("CheckResult")
    @Override
    public void setListener() {
        binding.srlDevice8651WorkRecord.setOnRefreshListener(refreshLayout -> {
            // Resetting first makes the response count as page 1, which clears the old rows before
            // new ones are added.
            mCurPage = 1;
            queryRecordsByDay(mCurPage,mBtAddress);
        });

        binding.srlDevice8651WorkRecord.setOnLoadMoreListener(refreshLayout -> queryRecordsByDay(mCurPage,mBtAddress));
    }
}
