/*
 * Shows a paged list of water records for one device, fetched from a remote API using the device
 * MAC passed in the fragment arguments. initData reads the MAC and loads the first page,
 * pull-to-refresh resets the page counter to 1, and load-more requests whatever page the counter
 * holds. Each response fills one shared list that the adapter was given in initView, so
 * notifyDataSetChanged shows new rows without handing over a new list.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp8621b;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.trello.rxlifecycle3.android.FragmentEvent;
import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.bean.Query8621WaterRecordsBean;
import com.pritarel.smarthome.core.commons.base.BaseActivity;
import com.pritarel.smarthome.core.commons.base.BaseFragment;
import com.pritarel.smarthome.core.commons.network.DataResponse;
import com.pritarel.smarthome.core.commons.network.NetworkObserver;
import com.pritarel.smarthome.core.commons.network.RetrofitClient;
import com.pritarel.smarthome.core.commons.utils.RxSchedulers;
import com.pritarel.smarthome.core.databinding.FragmentDevice8621WaterRecordBinding;
import com.pritarel.smarthome.core.ui.home.adapter.Device8621WaterRecordAdapter;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("NonConstantResourceId")
public class Device8621WaterRecordFragment extends BaseFragment<FragmentDevice8621WaterRecordBinding> {

    private static final String ARG_MAC_8621_WATER_RECORD = "ARG_MAC_8621_WATER_RECORD";
    private Device8621WaterRecordAdapter mAdapter;
    /**
     * Holds the next page to request. It starts at 1, is reset to 1 on refresh and only advances
     * after a page that returned records.
     */
    private int mCurPage = 1;
    private String mDeviceMac;
    /**
     * The adapter keeps this same instance, so it is cleared and appended in place; reassigning it
     * would leave the adapter showing the old list.
     */
    private List<Query8621WaterRecordsBean.RecordBean> mDataList = new ArrayList<>();

    @Override
    public FragmentDevice8621WaterRecordBinding createViewBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentDevice8621WaterRecordBinding.inflate(inflater, container, false);
    }

    /**
     * The MAC goes into the arguments bundle so initData can read it back, including after the
     * fragment is recreated.
     */
    public static Device8621WaterRecordFragment newFragment(String macAdd) {
        Bundle args = new Bundle();
        args.putString(ARG_MAC_8621_WATER_RECORD, macAdd);

        Device8621WaterRecordFragment fragment = new Device8621WaterRecordFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Fetches one page on the IO scheduler, delivers the result on the main thread, and drops the
     * subscription when the fragment is destroyed.
     */
    private void queryRecordsByDay(int page, String mac) {

        RetrofitClient.getApiService()
                .queryBleyChangeWaterRecords(page, mac, getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new NetworkObserver<DataResponse<Query8621WaterRecordsBean>>(((BaseActivity) getActivity()), false) {

                    @Override
                    public void onBusinessError(int code, String message) {
                        super.onBusinessError(code, message);
                        // Both calls run whichever gesture started the request, so the active
                        // refresh or load-more spinner stops on an error as well.
                        binding.srl8621WifiWaterRecord.finishRefresh();
                        binding.srl8621WifiWaterRecord.finishLoadMore();
                    }

                    @Override
                    public void onSuccess(DataResponse<Query8621WaterRecordsBean> response) {
                        binding.srl8621WifiWaterRecord.finishRefresh();
                        binding.srl8621WifiWaterRecord.finishLoadMore();
                        // A nonzero retCode or a null result leaves the list unchanged; the
                        // spinners were already stopped above.
                        if (response.getRetCode() == 0 && response.getResult() != null) {
                            // With pages 1 to 3 loaded the counter is 4; a refresh asks for page
                            // 1, clears the old rows, refills them, and leaves the counter at 2.
                            boolean isFirstPage = page == 1;
                            if (isFirstPage) {
                                mDataList.clear();
                            }
                            List<Query8621WaterRecordsBean.RecordBean> recordBeanList = response.getResult().getRecordBeanList();
                            if (isEmpty(recordBeanList)) {
                                if (isFirstPage) {
                                    // An empty later page only ends the load-more. The counter
                                    // stays put, so the next load-more asks for the same page
                                    // again.
                                    getUiDelegate().showShortToast(getString(R.string.records_list_null));
                                }
                            } else {
                                // advance to the next page only when this one returned records
                                mCurPage++;
                                mDataList.addAll(recordBeanList);
                            }
                            mAdapter.notifyDataSetChanged();
                        }
                    }
                });
    }

    @Override
    public void initData(Bundle bundle) {
        if (getArguments() != null) {
            // If the key is missing the MAC falls back to an empty string; if there are no
            // arguments at all, mDeviceMac stays null and is still sent.
            mDeviceMac = getArguments().getString(ARG_MAC_8621_WATER_RECORD,"");
        }
        queryRecordsByDay(mCurPage,mDeviceMac);
    }

    @Override
    public int getTitleBarId() {
        return 0;
    }

    @Override
    public void initView() {
        binding.rv8621WifiWaterRecord.setLayoutManager(new LinearLayoutManager(getActivity()));
        mAdapter = new Device8621WaterRecordAdapter();
        binding.rv8621WifiWaterRecord.setAdapter(mAdapter);
        mAdapter.setData(mDataList);
    }

    @Override
    public void setListener() {
        binding.srl8621WifiWaterRecord.setOnRefreshListener(refreshLayout -> {
            mCurPage = 1;
            queryRecordsByDay(mCurPage, mDeviceMac);
        });
        // No reset here: mCurPage already points just past the last page that returned records.
        binding.srl8621WifiWaterRecord.setOnLoadMoreListener(refreshLayout -> queryRecordsByDay(mCurPage, mDeviceMac));
    }
}
