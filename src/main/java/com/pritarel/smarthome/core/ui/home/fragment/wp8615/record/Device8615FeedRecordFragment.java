/*
 * Shows a paginated list of feed records for one device, fetched from the backend by page number,
 * device address and a left/right type. initData reads the arguments set by newFragment and
 * schedules the first page request. initView hands mDataList to the adapter, and setListener wires
 * pull-to-refresh and load-more to further requests. Each successful response either replaces the
 * list (page 1) or extends it, and moves mCurPage on by one when records arrived, so the field
 * holds the page the next load-more will ask for.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp8615.record;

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

@SuppressLint("NonConstantResourceId")
public class Device8615FeedRecordFragment extends BaseFragment<FragmentDevice8601WifiWorkRecordBinding> {
    /**
     * Bundle key for the device address, written in newFragment and read back in initData.
     */
    private static final String ARG_MAC_8601_WIFI_WORK_RECORD = "ARG_MAC_8601_WIFI_WORK_RECORD";

    private static final String ARG_8606_LEFT_RIGHT_TYPE = "ARG_8606_LEFT_RIGHT_TYPE";
    /**
     * Next page to request. It starts at 1, is reset to 1 on pull-to-refresh, and only grows by
     * one after a page that returned records.
     */
    private int mCurPage = 1;
    private Device8621FeedRecordAdapter mAdapter;
    /**
     * Created in the constructor so it exists before initView gives it to the adapter. onSuccess
     * clears and appends to this same list object in place.
     */
    private List<Query8621FeedRecordsBean.RecordBean> mDataList;
    private String mBtAddress;
    private int mLeftRightType;

    /**
     * Puts the address and left/right type in the arguments Bundle, so initData can read them even
     * when the framework recreates the fragment through the no-arg constructor.
     */
    public static Device8615FeedRecordFragment newFragment(String mac, int leftRightType) {
        Bundle args = new Bundle();
        args.putString(ARG_MAC_8601_WIFI_WORK_RECORD, mac);
        args.putInt(ARG_8606_LEFT_RIGHT_TYPE, leftRightType);
        Device8615FeedRecordFragment fragment = new Device8615FeedRecordFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public Device8615FeedRecordFragment() {
        mDataList = new ArrayList<>();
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
            // If a key is absent, the address falls back to an empty string and the type to 0.
            // With no arguments at all, mBtAddress stays null.
            mBtAddress = getArguments().getString(ARG_MAC_8601_WIFI_WORK_RECORD, "");
            mLeftRightType = getArguments().getInt(ARG_8606_LEFT_RIGHT_TYPE, 0);
        }
        // The first page is not requested at once; it is posted through the base class's handler
        // to run 500 ms later.
        getMessageHandler().postDelayed(() -> queryRecordsByDay(mLeftRightType, mCurPage, mBtAddress), 500L);
    }

    @Override
    public void initView() {
        binding.rv8601WifiWorkRecord.setLayoutManager(new LinearLayoutManager(getActivity()));
        mAdapter = new Device8621FeedRecordAdapter();
        binding.rv8601WifiWorkRecord.setAdapter(mAdapter);
        mAdapter.setData(mDataList);
    }

    /**
     * 分页查询喂食记录
     *
     * @param type    左右类型
     * @param curPage 当前页
     * @param mac     设备mac
     */
    private void queryRecordsByDay(int type, int curPage, String mac) {
        // The request runs on an IO thread and delivers results on the main thread. The
        // subscription is disposed at fragment DESTROY, so these callbacks do not run against a
        // destroyed view.
        RetrofitClient.getApiService().queryBlywFeedRecords(type, curPage, mac, getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new NetworkObserver<DataResponse<Query8621FeedRecordsBean>>((BaseActivity) getActivity(), false) {

                    @Override
                    public void onBusinessError(int errorCode, String errorMsg) {
                        super.onBusinessError(errorCode, errorMsg);
                        // Both indicators are stopped because this one method serves both refresh
                        // and load-more, and either may be the one waiting.
                        binding.srl8601WifiWorkRecord.finishRefresh();
                        binding.srl8601WifiWorkRecord.finishLoadMore();
                    }

                    @Override
                    public void onSuccess(DataResponse<Query8621FeedRecordsBean> dataResponse) {
                        binding.srl8601WifiWorkRecord.finishRefresh();
                        binding.srl8601WifiWorkRecord.finishLoadMore();
                        if (dataResponse.getRetCode() == 0 && dataResponse.getResult() != null) {
                            // This tests the curPage argument captured for this request, not the
                            // mCurPage field, so the choice matches the page that was actually
                            // asked for.
                            boolean isFirstPage = curPage == 1;

                            if (isFirstPage) {
                                mDataList.clear();
                            }
                            List<Query8621FeedRecordsBean.RecordBean> recordBeanList = dataResponse.getResult().getRecordBeanList();

                            // Example: after a refresh, page 1 returns 10 records and mCurPage
                            // becomes 2. A load-more then asks for page 2. If page 2 is empty,
                            // mCurPage stays 2 and no toast shows, so the next load-more asks for
                            // page 2 again. The toast appears only when page 1 itself is empty,
                            // after the list has been cleared.
                            if (isEmpty(recordBeanList)) {
                                if (isFirstPage) {
                                    getUiDelegate().showShortToast(getString(R.string.records_list_null));
                                }
                            } else {
                                mCurPage++;
                                mDataList.addAll(recordBeanList);
                            }

                            // This runs for empty pages too, so a first page that cleared the list
                            // is redrawn.
                            mAdapter.notifyDataSetChanged();
                        }
                    }
                });
    }

    @Override
    public void setListener() {
        binding.srl8601WifiWorkRecord.setOnRefreshListener(refreshLayout -> {
            // Resetting before the call makes the response see curPage 1, which clears the old
            // rows instead of appending to them.
            mCurPage = 1;
            queryRecordsByDay(mLeftRightType, mCurPage, mBtAddress);
        });
        binding.srl8601WifiWorkRecord.setOnLoadMoreListener(refreshLayout -> queryRecordsByDay(mLeftRightType, mCurPage, mBtAddress));
    }

}
