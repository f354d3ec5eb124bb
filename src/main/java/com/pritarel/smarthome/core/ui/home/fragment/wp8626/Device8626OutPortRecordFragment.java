/*
 * Shows a paged list of work records for one device address in a swipe-refresh RecyclerView. The
 * factory stores the address in the fragment arguments, initData reads it and requests page 1, and
 * the refresh and load-more listeners request further pages. Each response stops both refresh
 * indicators. A page 1 response clears the list, a non-empty page is appended and advances the
 * page counter, and then the adapter is redrawn.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp8626;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.trello.rxlifecycle3.android.FragmentEvent;
import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.bean.Query8626WorkRecordsBean;
import com.pritarel.smarthome.core.commons.base.BaseFragment;
import com.pritarel.smarthome.core.commons.network.DataResponse;
import com.pritarel.smarthome.core.commons.network.NetworkObserver;
import com.pritarel.smarthome.core.commons.network.RetrofitClient;
import com.pritarel.smarthome.core.commons.utils.RxSchedulers;
import com.pritarel.smarthome.core.databinding.FragmentDevice8626OutPortRecordBinding;
import com.pritarel.smarthome.core.ui.home.adapter.Wp8626WorkRecordAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@SuppressLint("NonConstantResourceId")
public class Device8626OutPortRecordFragment extends BaseFragment<FragmentDevice8626OutPortRecordBinding> {

    private static final String ARG_MAC_8626_OUTLET_RECORD = "ARG_MAC_8626_OUTLET_RECORD";

    private String mBtAddress;
    /**
     * Next page to request. It starts at 1 and is reset to 1 on refresh, and it is incremented
     * only after a non-empty page arrives, so an empty or failed load-more asks for the same page
     * again.
     */
    private int mCurPage = 1;

    private Wp8626WorkRecordAdapter mWp8626WorkRecordAdapter;

    private final List<Query8626WorkRecordsBean.RecordsListBean> mDataList = new ArrayList<>();

    @Override
    public FragmentDevice8626OutPortRecordBinding createViewBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentDevice8626OutPortRecordBinding.inflate(inflater, container, false);
    }

    public static Device8626OutPortRecordFragment newFragment(String btAddress) {
        Bundle bundle = new Bundle();
        bundle.putString(ARG_MAC_8626_OUTLET_RECORD, btAddress);

        Device8626OutPortRecordFragment fragment = new Device8626OutPortRecordFragment();
        fragment.setArguments(bundle);
        return fragment;

    }

    @Override
    public int getTitleBarId() { return 0; }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Requires the fragment to have been built through newFragment, since the address is only
        // ever placed in the arguments there.
        mBtAddress = getArguments().getString(ARG_MAC_8626_OUTLET_RECORD);

        queryRecordsByDay(mCurPage, mBtAddress);
    }

    @Override
    public void initView() {
        binding.rv8626OutletRecord.setLayoutManager(new LinearLayoutManager(activity));

        mWp8626WorkRecordAdapter = new Wp8626WorkRecordAdapter();
        binding.rv8626OutletRecord.setAdapter(mWp8626WorkRecordAdapter);

        mWp8626WorkRecordAdapter.setData(mDataList);
    }

    @Override
    public void setListener() {
        binding.srl8626OutletRecord.setOnRefreshListener(refreshLayout -> {
            // Refresh restarts at page 1 so the success handler clears the old rows before adding
            // the new ones.
            mCurPage = 1;
            queryRecordsByDay(mCurPage, mBtAddress);
        });
        binding.srl8626OutletRecord.setOnLoadMoreListener(refreshLayout -> {
            // Load more reuses mCurPage, which already points one past the last non-empty page
            // received.
            queryRecordsByDay(mCurPage, mBtAddress);
        });
    }

    private void queryRecordsByDay(int page, String btAddress) {
        Map<String, Object> params = new HashMap<>(2);
        params.put("page", page);
        params.put("mac", btAddress);
        RetrofitClient.getApiService().queryBlelSterilizeRecords(params, getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new NetworkObserver<DataResponse<Query8626WorkRecordsBean>>(activity, false) {
                    @Override
                    public void onBusinessError(int retCode, String jsonResult) {
                        super.onBusinessError(retCode, jsonResult);
                        // Both indicators are stopped because the handler does not know whether a
                        // refresh or a load-more started the request.
                        binding.srl8626OutletRecord.finishRefresh();
                        binding.srl8626OutletRecord.finishLoadMore();
                    }

                    @Override
                    public void onSuccess(DataResponse<Query8626WorkRecordsBean> t) {
                        binding.srl8626OutletRecord.finishRefresh();
                        binding.srl8626OutletRecord.finishLoadMore();
                        // The indicators are stopped before this check, so a non-zero retCode or a
                        // missing result still ends the spinner while leaving the list untouched.
                        if (t.getRetCode() != 0 || t.getResult() == null) {
                            return;
                        }

                        // Uses the page that was requested, captured by the callback, rather than
                        // mCurPage. For example, a refresh requests page 1, and a reply with 10
                        // records clears the list, adds the 10 and sets mCurPage to 2.
                        final boolean isFirstPage = (page == 1);
                        if (isFirstPage) {
                            mDataList.clear();
                        }
                        final List<Query8626WorkRecordsBean.RecordsListBean> recordsList = t.getResult().getRecordsList();
                        // An empty first page clears the list and shows a toast, while an empty
                        // later page leaves the list and counter as they were.
                        if (isEmpty(recordsList)) {
                            if (isFirstPage) {
                                getUiDelegate().showShortToast(getString(R.string.records_list_null));
                            }
                        } else {
                            mCurPage += 1;
                            mDataList.addAll(recordsList);
                        }
                        // A full redraw also covers the case where page 1 cleared the list and
                        // added nothing.
                        mWp8626WorkRecordAdapter.notifyDataSetChanged();
                    }
                });
    }
}
