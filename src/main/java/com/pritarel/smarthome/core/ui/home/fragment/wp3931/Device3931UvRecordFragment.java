/*
 * Loads and shows a paged list of device records from the server, using the Bluetooth address
 * passed in the "btAddress" argument as the "mac" parameter. initView binds the adapter to
 * mDataList, and initData requests the first page. Pull-to-refresh resets mCurPage to 1 and asks
 * again, while load-more asks for mCurPage. Each response clears the list when it answers page 1,
 * appends any records it holds, advances mCurPage, and then notifies the adapter. Requests run off
 * the main thread and are dropped when the fragment is destroyed.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp3931;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.trello.rxlifecycle3.android.FragmentEvent;
import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.bean.Query3931UvAnionRecordsBean;
import com.pritarel.smarthome.core.commons.base.BaseFragment;
import com.pritarel.smarthome.core.commons.network.DataResponse;
import com.pritarel.smarthome.core.commons.network.NetworkObserver;
import com.pritarel.smarthome.core.commons.network.RetrofitClient;
import com.pritarel.smarthome.core.commons.utils.RxSchedulers;
import com.pritarel.smarthome.core.databinding.FragmentDevice3931UvAnionMoveRecordBinding;
import com.pritarel.smarthome.core.ui.home.adapter.Wp3931UvAnionRecordAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Device3931UvRecordFragment extends BaseFragment<FragmentDevice3931UvAnionMoveRecordBinding> {

    private String mBtAddress;

    /**
     * Next page to ask for. It moves forward only when a page comes back with records, so an empty
     * page leaves it unchanged and the next load-more asks for that same page again.
     */
    private int mCurPage = 1;
    /**
     * The adapter is given this same list through setData, so it is changed in place and then the
     * adapter is notified, never replaced.
     */
    private List<Query3931UvAnionRecordsBean.RecordsListBean> mDataList = new ArrayList<>();
    private Wp3931UvAnionRecordAdapter mWp3931UvAnionRecordAdapter;

    @Override
    public FragmentDevice3931UvAnionMoveRecordBinding createViewBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentDevice3931UvAnionMoveRecordBinding.inflate(inflater, container,false);
    }

    public static Device3931UvRecordFragment newFragment(Bundle bundle) {
        Device3931UvRecordFragment fragment = new Device3931UvRecordFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * desc:查询紫外线消毒记录
     */
    private void queryRecordsByDay(int page, String mac, String day) {

        // "type" is always 1, and "day" is sent only when non-empty. Every caller here passes
        // null, so no day filter is ever sent.
        Map<String, Object> map = new HashMap<>(4);
        map.put("page", page);
        map.put("type", 1);
        map.put("mac", mac);
        if (!TextUtils.isEmpty(day)) {
            map.put("day", day);
        }

        // The IO-to-main scheduling lets the callbacks touch views, and binding until DESTROY
        // stops them from running once the fragment is gone.
        RetrofitClient.getApiService().queryTootStartRecords(map, getHttpRequestTag()).compose(RxSchedulers.applyIoMainObservable())
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new NetworkObserver<DataResponse<Query3931UvAnionRecordsBean>>(activity, false) {
                    @Override
                    public void onBusinessError(int retCode, String msg) {
                        // Both spinners are stopped because refresh and load-more share this
                        // method and it does not record which gesture started it.
                        super.onBusinessError(retCode, msg);
                        binding.srlDevice3931UvAnionMoveRecord.finishRefresh();
                        binding.srlDevice3931UvAnionMoveRecord.finishLoadMore();
                    }

                    @Override
                    public void onSuccess(DataResponse<Query3931UvAnionRecordsBean> response) {
                        binding.srlDevice3931UvAnionMoveRecord.finishRefresh();
                        binding.srlDevice3931UvAnionMoveRecord.finishLoadMore();
                        // Example: page 1 returns 10 records, so the list is cleared and refilled
                        // and mCurPage becomes 2. A load-more then asks for page 2, and if that
                        // page is empty there is no toast, the list is unchanged and mCurPage
                        // stays 2.
                        if (response.getRetCode() == 0 && response.getResult() != null) {
                            boolean isFirstPage = (page == 1);
                            if (isFirstPage) {
                                mDataList.clear();
                            }

                            Query3931UvAnionRecordsBean queryUvAnionRecordsBean = response.getResult();
                            List<Query3931UvAnionRecordsBean.RecordsListBean> recordsList = queryUvAnionRecordsBean.getRecordsList();
                            if (BaseFragment.isEmpty(recordsList)) {
                                if (isFirstPage) {
                                    getUiDelegate().showShortToast(getString(R.string.records_list_null));
                                }
                            } else {
                                ++mCurPage;
                                mDataList.addAll(recordsList);
                            }

                            // Notifies even when nothing was added, so that clearing the list on
                            // an empty first page still shows an empty list.
                            mWp3931UvAnionRecordAdapter.notifyDataSetChanged();
                        }
                    }
                });
    }

    @Override
    public int getTitleBarId() {
        return 0;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Relies on arguments set through newFragment. mCurPage is still 1 here, so this loads the
        // first page.
        mBtAddress = getArguments().getString("btAddress");
        queryRecordsByDay(mCurPage, mBtAddress, null);
    }

    @Override
    public void initView() {
        binding.rvDevice3931UvAnionMoveRecord.setLayoutManager(new LinearLayoutManager(activity));
        mWp3931UvAnionRecordAdapter = new Wp3931UvAnionRecordAdapter();
        binding.rvDevice3931UvAnionMoveRecord.setAdapter(mWp3931UvAnionRecordAdapter);
        mWp3931UvAnionRecordAdapter.setData(mDataList);
    }

    @SuppressLint("CheckResult")
    @Override
    public void setListener() {

        binding.srlDevice3931UvAnionMoveRecord.setOnRefreshListener(refreshLayout -> {
            // The reset must come before the request, because the response only clears the old
            // list when it answers page 1.
            mCurPage = 1;
            queryRecordsByDay(mCurPage, mBtAddress, null);
        });

        binding.srlDevice3931UvAnionMoveRecord.setOnLoadMoreListener(refreshLayout -> queryRecordsByDay(mCurPage, mBtAddress, null));

    }
}
