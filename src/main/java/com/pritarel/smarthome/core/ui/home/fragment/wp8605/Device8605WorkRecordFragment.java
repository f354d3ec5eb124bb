/*
 * Paged list of work records for one device, fetched by MAC and left/right type. initData reads
 * both from the arguments and requests page mCurPage, starting at 1. Each successful response
 * fills mDataList, the list given to the adapter in initView, then notifies the adapter.
 * Pull-to-refresh restarts at page 1, while load-more asks for mCurPage, which advances only after
 * a page that returned records.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp8605;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.trello.rxlifecycle3.android.FragmentEvent;
import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.bean.Query8681CommonRecordsBean;
import com.pritarel.smarthome.core.bean.QueryRecordsBaseBean;
import com.pritarel.smarthome.core.commons.base.BaseFragment;
import com.pritarel.smarthome.core.commons.network.DataResponse;
import com.pritarel.smarthome.core.commons.network.NetworkObserver;
import com.pritarel.smarthome.core.commons.network.RetrofitClient;
import com.pritarel.smarthome.core.commons.utils.RxSchedulers;
import com.pritarel.smarthome.core.databinding.FragmentDevice8601WifiWorkRecordBinding;
import com.pritarel.smarthome.core.ui.home.adapter.Wp8605WorkRecordsAdapter;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("NonConstantResourceId")
public class Device8605WorkRecordFragment extends BaseFragment<FragmentDevice8601WifiWorkRecordBinding> {
    private static final String ARG_MAC_8601_WIFI_WORK_RECORD = "ARG_MAC_8601_WIFI_WORK_RECORD";
    private static final String ARG_8606_LEFT_RIGHT_TYPE = "ARG_8606_LEFT_RIGHT_TYPE";
    private int mLeftRightType;
    /**
     * Next page to request. It starts at 1 and grows only when a response brings records.
     */
    private int mCurPage = 1;
    private String mBtAddress;
    private Wp8605WorkRecordsAdapter mAdapter;
    /**
     * Final, so the adapter keeps the same list while it is cleared and refilled.
     */
    private final List<Query8681CommonRecordsBean> mDataList = new ArrayList<>();

    public static Device8605WorkRecordFragment newFragment(final String mac, int rightLeftId) {
        Bundle args = new Bundle();
        args.putString(ARG_MAC_8601_WIFI_WORK_RECORD, mac);
        args.putInt(ARG_8606_LEFT_RIGHT_TYPE, rightLeftId);
        Device8605WorkRecordFragment fragment =
                new Device8605WorkRecordFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Runs the request on the io scheduler and delivers results on the main thread, disposing at
     * DESTROY. On a business error, both the refresh and load-more indicators are stopped.
     */
    private void queryRecordsByDay(int leftRightType,int page, String btAddress) {
        RetrofitClient.getApiService()
                .queryBllwRecords(leftRightType,page, btAddress, getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new NetworkObserver<DataResponse<QueryRecordsBaseBean<Query8681CommonRecordsBean>>>(activity, false) {
                    @Override
                    public void onBusinessError(int retCode, String retMsg) {
                        super.onBusinessError(retCode, retMsg);
                        binding.srl8601WifiWorkRecord.finishRefresh();
                        binding.srl8601WifiWorkRecord.finishLoadMore();
                    }

                    @Override
                    public void onSuccess(DataResponse<QueryRecordsBaseBean<Query8681CommonRecordsBean>> response) {
                        // Only a zero retCode with a result is handled. Other responses leave the
                        // list and the indicators as they are.
                        if (0 == response.getRetCode() && null != response.getResult()) {
                            binding.srl8601WifiWorkRecord.finishRefresh();
                            binding.srl8601WifiWorkRecord.finishLoadMore();

                            // True for page 1, which means a fresh load, so the list is cleared
                            // before the new records are added.
                            final boolean isLoadMore = 1 == page;
                            if (isLoadMore) {
                                mDataList.clear();
                            }
                            List<Query8681CommonRecordsBean> records =
                                    response.getResult().getRecordBeanList();
                            // An empty first page shows a toast. An empty later page does nothing
                            // and leaves mCurPage as it is. For example, page 1 returns 10 records
                            // and mCurPage becomes 2. If page 2 then comes back empty, the next
                            // load-more asks for page 2 again.
                            if (isEmpty(records)) {
                                if (isLoadMore) {
                                    getUiDelegate().showShortToast(getString(R.string.records_list_null));
                                }
                            } else {
                                mCurPage +=1;
                                mDataList.addAll(records);
                            }

                            mAdapter.notifyDataSetChanged();
                        }
                    }
                });
    }

    @Override
    public FragmentDevice8601WifiWorkRecordBinding createViewBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentDevice8601WifiWorkRecordBinding.inflate(inflater, container, false);
    }

    @Override
    public int getTitleBarId() {
        return 0;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        if (getArguments() != null) {
            // Defaults to an empty MAC when the key is absent.
            mBtAddress = getArguments().getString(ARG_MAC_8601_WIFI_WORK_RECORD, "");
            mLeftRightType = getArguments().getInt(ARG_8606_LEFT_RIGHT_TYPE, 0);
        }

        queryRecordsByDay(mLeftRightType,mCurPage, mBtAddress);
    }

    @Override
    public void initView() {
        binding.rv8601WifiWorkRecord.setLayoutManager(
                new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));

        mAdapter = new Wp8605WorkRecordsAdapter();
        binding.rv8601WifiWorkRecord.setAdapter(mAdapter);
        mAdapter.setData(mDataList);
    }

    @Override
    public void setListener() {
        binding.srl8601WifiWorkRecord.setOnRefreshListener(refreshLayout -> {
            // Reset before the request, so a successful refresh moves mCurPage from 1 to 2 and the
            // next load-more asks for page 2.
            mCurPage = 1;
            queryRecordsByDay(mLeftRightType,1, mBtAddress);
        });

        // Asks for whatever page mCurPage holds now; only a non-empty response moves it on.
        binding.srl8601WifiWorkRecord.setOnLoadMoreListener(refreshLayout ->
                queryRecordsByDay(mLeftRightType,mCurPage, mBtAddress)
        );
    }
}
