/*
 * Shows a paged list of feeding records for one device, fetched from the server by its Bluetooth
 * address. newFragment stores the address and a left/right type in the arguments, and initData
 * reads them back and schedules the first request for page 1. setListener wires pull-to-refresh to
 * restart at page 1 and load-more to request the current page. Each successful response replaces
 * or extends mDataList, which the adapter built in initView displays, and advances mCurPage.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp8618.record;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.trello.rxlifecycle3.android.FragmentEvent;
import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.bean.Query8621FeedRecordsBean;
import com.pritarel.smarthome.core.commons.base.BaseActivity;
import com.pritarel.smarthome.core.commons.base.BaseFragment;
import com.pritarel.smarthome.core.commons.network.DataResponse;
import com.pritarel.smarthome.core.commons.network.NetworkObserver;
import com.pritarel.smarthome.core.commons.network.RetrofitClient;
import com.pritarel.smarthome.core.commons.utils.RxSchedulers;
import com.pritarel.smarthome.core.databinding.FragmentDevice8601WifiWorkRecordBinding;
import com.pritarel.smarthome.core.ui.home.adapter.Device8621FeedRecordAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 8618 喂食记录展示
 */
@SuppressLint("NonConstantResourceId")
public class Device8618FeedRecordFragment extends BaseFragment<FragmentDevice8601WifiWorkRecordBinding> {

    private static final String ARG_MAC_8601_WIFI_WORK_RECORD = "ARG_MAC_8601_WIFI_WORK_RECORD";
    private static final String ARG_8606_LEFT_RIGHT_TYPE = "ARG_8606_LEFT_RIGHT_TYPE";

    private String mBtAddress;
    private int mLeftRightType;
    /**
     * Next page to request, counted from 1. It only advances when a page comes back with records:
     * after page 1 returns rows it is 2, so load-more asks for page 2. An empty page leaves it
     * unchanged, so the next load-more asks for that same page again.
     */
    private int mCurPage = 1;
    /**
     * Records gathered across pages. The list is cleared only when a page-1 response succeeds, and
     * is changed in place so the adapter given it in initView can be refreshed.
     */
    private List<Query8621FeedRecordsBean.RecordBean> mDataList = new ArrayList<>();
    private Device8621FeedRecordAdapter mAdapter;

    /**
     * Packs the address and type into the argument bundle so initData can read them back,
     * including when the system recreates the fragment from its saved arguments.
     */
    public static Device8618FeedRecordFragment newFragment(String btAddress, int leftRightType) {
        Bundle args = new Bundle();
        args.putString(ARG_MAC_8601_WIFI_WORK_RECORD, btAddress);
        args.putInt(ARG_8606_LEFT_RIGHT_TYPE, leftRightType);
        Device8618FeedRecordFragment fragment = new Device8618FeedRecordFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getTitleBarId() {
        return 0;
    }

    @Override
    public FragmentDevice8601WifiWorkRecordBinding createViewBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentDevice8601WifiWorkRecordBinding.inflate(inflater, container, false);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Without arguments both fields keep their defaults, a null address and type 0. With
        // arguments, a missing address falls back to an empty string.
        if (getArguments() != null) {
            mBtAddress = getArguments().getString(ARG_MAC_8601_WIFI_WORK_RECORD, "");
            mLeftRightType = getArguments().getInt(ARG_8606_LEFT_RIGHT_TYPE, 0);
        }
        // The first page-1 query is deferred by 500 ms through the base class's message handler
        // rather than sent at once.
        getMessageHandler().postDelayed(() ->
                queryRecordsByDay(mLeftRightType, mCurPage, mBtAddress), 500L);
    }

    @Override
    public void initView() {
        binding.rv8601WifiWorkRecord.setLayoutManager(new LinearLayoutManager(getActivity()));
        mAdapter = new Device8621FeedRecordAdapter();
        binding.rv8601WifiWorkRecord.setAdapter(mAdapter);
        // Gives the adapter the same list field that the response handler clears and appends to.
        mAdapter.setData(mDataList);
    }

    @Override
    public void setListener() {

        binding.srl8601WifiWorkRecord.setOnRefreshListener(refreshLayout -> {
            // Refresh restarts paging. The old rows stay on screen until the page-1 response
            // clears and refills the list.
            mCurPage = 1;
            queryRecordsByDay(mLeftRightType, mCurPage, mBtAddress);
        });

        // Load-more requests mCurPage, which already points one past the last page that returned
        // records.
        binding.srl8601WifiWorkRecord.setOnLoadMoreListener(refreshLayout -> queryRecordsByDay(mLeftRightType, mCurPage, mBtAddress));
    }

    /**
     * Fetches one page and merges it into mDataList. The callback captures page, so first-page
     * handling follows the page that was asked for, not the value of mCurPage when the answer
     * arrives.
     */
    private void queryRecordsByDay(int leftRightType, int page, String btAddress) {
        RetrofitClient.getApiService()
                .queryBlybRecords(page, btAddress, getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new NetworkObserver<DataResponse<Query8621FeedRecordsBean>>((BaseActivity) getActivity(), false) {
                    @Override
                    public void onBusinessError(int retCode, String message) {
                        super.onBusinessError(retCode, message);
                        // Both indicators are stopped whichever gesture started the request, so
                        // the active one ends on a business error too.
                        binding.srl8601WifiWorkRecord.finishRefresh();
                        binding.srl8601WifiWorkRecord.finishLoadMore();
                    }

                    @Override
                    public void onSuccess(DataResponse<Query8621FeedRecordsBean> response) {
                        binding.srl8601WifiWorkRecord.finishRefresh();
                        binding.srl8601WifiWorkRecord.finishLoadMore();
                        // A non-zero code or a missing result leaves the list and mCurPage
                        // untouched. The indicators were already stopped above.
                        if (response.getRetCode() == 0 && response.getResult() != null) {
                            boolean isFirstPage = page == 1;
                            if (isFirstPage) {
                                mDataList.clear();
                            }
                            List<Query8621FeedRecordsBean.RecordBean> records = response.getResult().getRecordBeanList();
                            // An empty page 1 leaves the list cleared and shows a toast. An empty
                            // later page adds nothing and shows no message.
                            if (BaseFragment.isEmpty(records)) {
                                if (isFirstPage) {
                                    getUiDelegate().showShortToast(getString(R.string.records_list_null));
                                }
                            } else {
                                mCurPage++;
                                mDataList.addAll(records);
                            }

                            // Redraws the whole list after clearing or appending. mAdapter must
                            // already have been created by initView when a response arrives.
                            mAdapter.notifyDataSetChanged();
                        }
                    }
                });
    }

}
