/*
 * Loads the device's movement records page by page and shows them in a list with pull-to-refresh
 * and load-more. The request sends only the page and the MAC read from the arguments. Refresh
 * resets mCurPage to 1, and load-more requests the current mCurPage. mCurPage advances only after
 * a page that returned records. Responses edit mDataList, the list the adapter holds, in place and
 * then notify the adapter.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp3931;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.trello.rxlifecycle3.android.FragmentEvent;
import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.bean.Query3931MoveRecordsBean;
import com.pritarel.smarthome.core.commons.base.BaseFragment;
import com.pritarel.smarthome.core.commons.network.DataResponse;
import com.pritarel.smarthome.core.commons.network.NetworkObserver;
import com.pritarel.smarthome.core.commons.network.RetrofitClient;
import com.pritarel.smarthome.core.commons.utils.RxSchedulers;
import com.pritarel.smarthome.core.databinding.FragmentDevice3931UvAnionMoveRecordBinding;
import com.pritarel.smarthome.core.ui.home.adapter.Wp3931MoveRecordAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * * description: 3931 移动记录
 */
public class Device3931MoveRecordFragment extends BaseFragment<FragmentDevice3931UvAnionMoveRecordBinding> {

    /**
     * Read once from the "btAddress" argument and sent as "mac" with every request.
     */
    private String                          mBtAddress;
    /**
     * Next page to load. It starts at 1, is reset by refresh and is raised only after a non-empty
     * page.
     */
    private int                             mCurPage;
    private Wp3931MoveRecordAdapter         mWp3931MoveRecordAdapter;
    /**
     * The adapter shares this instance, so it is cleared and appended to rather than replaced.
     */
    private List<Query3931MoveRecordsBean.ArrayBean> mDataList;

    public Device3931MoveRecordFragment() {
        mCurPage = 1;
        mDataList = new ArrayList<>();
    }

    @Override
    public FragmentDevice3931UvAnionMoveRecordBinding createViewBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentDevice3931UvAnionMoveRecordBinding.inflate(inflater, container, false);
    }

    public static Device3931MoveRecordFragment newFragment(Bundle bundle) {
        Device3931MoveRecordFragment fragment = new Device3931MoveRecordFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getTitleBarId() {
        return 0;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        Bundle arguments = getArguments();
        // getArguments() is null when no bundle was set, so the fragment must be created with one
        // containing "btAddress".
        mBtAddress = arguments.getString("btAddress");
        queryRecordsByDay(mCurPage, mBtAddress);
    }

    @Override
    public void initView() {
        binding.rvDevice3931UvAnionMoveRecord.setLayoutManager(new LinearLayoutManager(activity));
        mWp3931MoveRecordAdapter = new Wp3931MoveRecordAdapter();
        binding.rvDevice3931UvAnionMoveRecord.setAdapter(mWp3931MoveRecordAdapter);
        mWp3931MoveRecordAdapter.setData(mDataList);
    }

    @SuppressLint("CheckResult")
    @Override
    public void setListener() {
        // 下拉刷新
        binding.srlDevice3931UvAnionMoveRecord.setOnRefreshListener(refreshLayout -> {
            // Setting page 1 first makes the callback clear the old rows before adding the fresh
            // ones.
            mCurPage = 1;
            queryRecordsByDay(mCurPage, mBtAddress);
        });
        // 上拉加载
        binding.srlDevice3931UvAnionMoveRecord.setOnLoadMoreListener(refreshLayout ->
                queryRecordsByDay(mCurPage, mBtAddress));
    }

    /**
     * 查询移动记录
     *
     * @param page 当前页数
     * @param mac  设备mac地址
     */
    private void queryRecordsByDay(int page, String mac) {
        // Sized for the two keys it ever holds.
        Map<String, Object> params = new HashMap<>(2);
        params.put("page", page);
        params.put("mac", mac);
        // bindUntilEvent(DESTROY) drops the subscription once the fragment is destroyed, so
        // callbacks do not run after that.
        RetrofitClient.getApiService()
                .queryTootMoveListNew(params, getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new NetworkObserver<DataResponse<Query3931MoveRecordsBean>>(activity, false) {
                    @Override
                    public void onSuccess(DataResponse<Query3931MoveRecordsBean> response) {
                        // Stopping both indicators before the retCode check covers the success
                        // path and the early return alike.
                        binding.srlDevice3931UvAnionMoveRecord.finishRefresh();
                        binding.srlDevice3931UvAnionMoveRecord.finishLoadMore();
                        // A failed retCode or a null result leaves the rows and mCurPage
                        // unchanged.
                        if (response.getRetCode() != 0
                                || response.getResult() == null){
                            return;
                        }
                        // Compares the requested page, not mCurPage, because mCurPage may already
                        // differ by the time the response arrives.
                        boolean isFirstPage = page == 1;
                        if (isFirstPage) {
                            mDataList.clear();
                        }
                        List<Query3931MoveRecordsBean.ArrayBean> array =
                                response.getResult().getArray();
                        // An empty first page leaves the list cleared and shows a toast. An empty
                        // later page keeps mCurPage, so the next load-more asks for the same page
                        // again.
                        if (isEmpty(array)) {
                            if (isFirstPage) {
                                getUiDelegate().showShortToast(getString(R.string.records_list_null));
                            }
                        } else {
                            // For example, a non-empty page 2 moves mCurPage to 3 for the next
                            // load-more.
                            mCurPage++;
                            mDataList.addAll(array);
                        }
                        mWp3931MoveRecordAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onBusinessError(int code, String message) {
                        // After the base handling, both indicators are closed, and the data and
                        // page stay as they were.
                        super.onBusinessError(code, message);
                        binding.srlDevice3931UvAnionMoveRecord.finishRefresh();
                        binding.srlDevice3931UvAnionMoveRecord.finishLoadMore();
                    }
                });
    }
}
