/*
 * Shows a paged list of lamp work records for the device address given to newFragment. initData
 * reads that address and requests page 1. Pull-to-refresh resets mCurPage to 1 and requests page 1
 * again, while load-more requests page mCurPage. A successful response clears mDataList when it
 * answers page 1, appends any records it carries, advances mCurPage and then notifies the adapter
 * that initView handed mDataList to.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp8626;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.trello.rxlifecycle3.android.FragmentEvent;
import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.bean.Query8626LightWorkRecordsBean;
import com.pritarel.smarthome.core.commons.base.BaseFragment;
import com.pritarel.smarthome.core.commons.network.DataResponse;
import com.pritarel.smarthome.core.commons.network.NetworkObserver;
import com.pritarel.smarthome.core.commons.network.RetrofitClient;
import com.pritarel.smarthome.core.commons.utils.RxSchedulers;
import com.pritarel.smarthome.core.databinding.FragmentDevice8626LightRecordBinding;
import com.pritarel.smarthome.core.ui.home.adapter.Wp8626LightWorkRecordAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 8626灯光一天中的作业记录
 */
@SuppressLint("NonConstantResourceId")
public class Device8626LightRecordFragment extends BaseFragment<FragmentDevice8626LightRecordBinding> {

    /**
     * Argument key under which newFragment stores the address and initData reads it back.
     */
    private static final String ARG_MAC_8626_LIGHT_RECORD = "ARG_MAC_8626_LIGHT_RECORD";

    private Wp8626LightWorkRecordAdapter mWp8626LightWorkRecordAdapter;
    private String mBtAddress;
    /**
     * Next page to request; it advances only when a page returns records, so after pages 1 and 2
     * arrive it is 3, and an empty page 3 leaves it at 3 for the next load-more.
     */
    private int mCurPage = 1;
    /**
     * Records from every page loaded so far, in arrival order; only a successful page-1 response
     * clears it.
     */
    private final List<Query8626LightWorkRecordsBean.RecordsListBean> mDataList = new ArrayList<>();

    @Override
    public FragmentDevice8626LightRecordBinding createViewBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentDevice8626LightRecordBinding.inflate(inflater, container, false);
    }

    /**
     * initData reads the address from the arguments set here, so the fragment is meant to be
     * created through this method.
     */
    public static Device8626LightRecordFragment newFragment(String curItem) {
        Bundle args = new Bundle();
        args.putString(ARG_MAC_8626_LIGHT_RECORD, curItem);
        Device8626LightRecordFragment fragment = new Device8626LightRecordFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getTitleBarId() {
        return 0;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        mBtAddress = getArguments().getString(ARG_MAC_8626_LIGHT_RECORD);
        queryRecordsByDay(mCurPage, mBtAddress);
    }

    @Override
    public void initView() {
        binding.rv8626LightRecord.setLayoutManager(new LinearLayoutManager(activity));
        mWp8626LightWorkRecordAdapter = new Wp8626LightWorkRecordAdapter();
        binding.rv8626LightRecord.setAdapter(mWp8626LightWorkRecordAdapter);
        // The adapter receives mDataList before any data arrives; later responses change mDataList
        // and then call notifyDataSetChanged.
        mWp8626LightWorkRecordAdapter.setData(mDataList);
    }

    @Override
    public void setListener() {
        binding.srl8626LightRecord.setOnRefreshListener(refreshLayout -> {
            // Reset so that once the page-1 response adds records, mCurPage becomes 2 and the next
            // load-more continues from there.
            mCurPage = 1;
            queryRecordsByDay(1, mBtAddress);
        });
        binding.srl8626LightRecord.setOnLoadMoreListener(refreshLayout -> queryRecordsByDay(mCurPage, mBtAddress));
    }

    /**
     * 查询当天的工作记录
     *
     * @param page 当前查询的页数
     */
    private void queryRecordsByDay(int page, String btAddress) {
        // The query carries only the page number under "page" and the device address under "mac".
        Map<String, Object> queryMap = new HashMap<>(2);
        queryMap.put("page", page);
        queryMap.put("mac", btAddress);
        // bindUntilEvent ends the subscription at the fragment's DESTROY event, so these callbacks
        // stop reaching binding after that.
        RetrofitClient.getApiService()
                .queryLampRecords(queryMap, getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new NetworkObserver<DataResponse<Query8626LightWorkRecordsBean>>(activity, false) {
                    @Override
                    public void onBusinessError(int code, String msg) {
                        super.onBusinessError(code, msg);
                        // Refresh and load-more share this callback, so both indicators are
                        // stopped whichever one started the request.
                        binding.srl8626LightRecord.finishRefresh();
                        binding.srl8626LightRecord.finishLoadMore();
                    }

                    @Override
                    public void onSuccess(DataResponse<Query8626LightWorkRecordsBean> objectDataResponse) {
                        binding.srl8626LightRecord.finishRefresh();
                        binding.srl8626LightRecord.finishLoadMore();
                        // A nonzero retCode or a null result leaves mDataList and mCurPage
                        // unchanged, with the indicators already stopped.
                        if (objectDataResponse.getRetCode() == 0
                                && objectDataResponse.getResult() != null) {
                            // Decides by the page this request asked for, captured by the
                            // callback, not by mCurPage, which other responses can change.
                            boolean isFirstPage = page == 1;
                            if (isFirstPage) {
                                mDataList.clear();
                            }
                            List<Query8626LightWorkRecordsBean.RecordsListBean> recordsList = objectDataResponse.getResult().getRecordsList();
                            // An empty first page shows a toast over the now-cleared list; an
                            // empty later page adds nothing and keeps mCurPage.
                            if (isEmpty(recordsList)) {
                                if (isFirstPage) {
                                    getUiDelegate().showShortToast(getString(R.string.records_list_null));
                                }
                            } else {
                                mCurPage++;
                                mDataList.addAll(recordsList);
                            }
                            mWp8626LightWorkRecordAdapter.notifyDataSetChanged();
                        }
                    }
                });
    }

}
