/*
 * Pages through the records that queryBelMaterialsShortageRecords returns for one device MAC and
 * shows them in a list. A pull-to-refresh resets paging to page 1 and replaces the rows; the first
 * load behaves the same way. Load-more fetches the page in mCurPage and appends it. The swipe
 * listeners and the network callback share mCurPage and mDataList, and the callback is the only
 * place that advances the page and edits the rows.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp8621b;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.trello.rxlifecycle3.android.FragmentEvent;
import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.bean.Query8621ShortRecordsBean;
import com.pritarel.smarthome.core.commons.base.BaseActivity;
import com.pritarel.smarthome.core.commons.base.BaseFragment;
import com.pritarel.smarthome.core.commons.network.DataResponse;
import com.pritarel.smarthome.core.commons.network.NetworkObserver;
import com.pritarel.smarthome.core.commons.network.RetrofitClient;
import com.pritarel.smarthome.core.commons.utils.RxSchedulers;
import com.pritarel.smarthome.core.databinding.FragmentDevice8621ShortRecordBinding;
import com.pritarel.smarthome.core.ui.home.adapter.Device8621ShortRecordAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>Title: Device8621ShortRecordFragment</p>
 */
@SuppressLint("NonConstantResourceId")
public class Device8621ShortRecordFragment extends BaseFragment<FragmentDevice8621ShortRecordBinding> {

    /**
     * Bundle key written by newFragment and read in initData; both must use this same constant.
     */
    private static final String ARG_MAC_8621_SHORT_RECORD = "ARG_MAC_8621_SHORT_RECORD";
    private String mDeviceMac;
    /**
     * Page number for the next request, starting at 1. It only grows after a non-empty reply, so
     * after an empty page the same page is asked for again on each load-more.
     */
    private int mCurPage = 1;
    private Device8621ShortRecordAdapter mAdapter;
    private List<Query8621ShortRecordsBean.RecordBean> mDataList = new ArrayList<>();

    @Override
    public FragmentDevice8621ShortRecordBinding createViewBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentDevice8621ShortRecordBinding.inflate(inflater, container, false);
    }

    @Override
    public int getTitleBarId() {
        return 0;
    }

    public static Device8621ShortRecordFragment newFragment(String deviceMac) {
        Bundle bundle = new Bundle();
        bundle.putString(ARG_MAC_8621_SHORT_RECORD, deviceMac);
        Device8621ShortRecordFragment fragment = new Device8621ShortRecordFragment();
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public void initData(Bundle savedInstanceState) {

        if (getArguments() != null) {
            // If the key is absent the MAC becomes an empty string, and if there are no arguments
            // it stays null; the query runs with it anyway.
            mDeviceMac = getArguments().getString(ARG_MAC_8621_SHORT_RECORD, "");
        }

        queryRecordsByDay(mCurPage, mDeviceMac);
    }

    @Override
    public void initView() {

        binding.rv8621WifiShortRecord.setLayoutManager(new LinearLayoutManager(getActivity()));
        mAdapter = new Device8621ShortRecordAdapter();
        binding.rv8621WifiShortRecord.setAdapter(mAdapter);
        // The adapter receives mDataList; rows added later show up after the callback calls
        // notifyDataSetChanged.
        mAdapter.setData(mDataList);
    }

    @Override
    public void setListener() {

        binding.srl8621WifiShortRecord.setOnRefreshListener(refreshLayout -> {

            // The reset must happen before the query so its reply is treated as page 1 and clears
            // the stale rows.
            mCurPage = 1;
            queryRecordsByDay(mCurPage, mDeviceMac);
        });

        binding.srl8621WifiShortRecord.setOnLoadMoreListener(refreshLayout -> queryRecordsByDay(mCurPage, mDeviceMac));
    }


    /**
     * 查询记录
     *
     * @param page
     */
    private void queryRecordsByDay(int page, String deviceMac) {

        // The cast requires a BaseActivity host. Binding the stream to DESTROY ends it when the
        // fragment is destroyed, so late replies never reach binding.
        RetrofitClient.getApiService().queryBelMaterialsShortageRecords(page, deviceMac, getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .compose(this.bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new NetworkObserver<DataResponse<Query8621ShortRecordsBean>>((BaseActivity) getActivity(), false) {
                    @Override
                    public void onSuccess(DataResponse<Query8621ShortRecordsBean> shortRecordsBeanDataResponse) {

                        // Stops both the refresh and the load-more indicator, since either gesture
                        // may have issued the request, before checking for retCode 0 and a
                        // non-null result.
                        binding.srl8621WifiShortRecord.finishRefresh();
                        binding.srl8621WifiShortRecord.finishLoadMore();
                        if (shortRecordsBeanDataResponse.getRetCode() == 0 && shortRecordsBeanDataResponse.getResult() != null) {
                            boolean isRefresh = page == 1;

                            if (isRefresh) {
                                mDataList.clear();
                            }

                            List<Query8621ShortRecordsBean.RecordBean> currentList
                                    = shortRecordsBeanDataResponse.getResult().getRecordBeanList();
                            if (isEmpty(currentList)) {
                                // A toast appears only when the first page is empty; an empty
                                // later page adds nothing and shows nothing.
                                if (isRefresh) {
                                    getUiDelegate().showShortToast(getString(R.string.records_list_null));
                                }
                            } else {
                                mCurPage++;
                                mDataList.addAll(currentList);
                            }
                            mAdapter.notifyDataSetChanged();
                        }

                    }

                    @Override
                    public void onBusinessError(int code, String message) {
                        super.onBusinessError(code, message);
                        // Errors skip onSuccess, so the indicators are stopped here after the base
                        // handling. The list and mCurPage stay as they were.
                        binding.srl8621WifiShortRecord.finishRefresh();
                        binding.srl8621WifiShortRecord.finishLoadMore();
                    }
                });
    }
}
