/*
 * Shows a device's grow records in a paged list with pull-to-refresh and load-more, and opens an
 * editor screen either empty or for a tapped record. The device id travels in the fragment
 * arguments: newFragment writes it and initData reads it back. Every resume or pull-to-refresh
 * resets to page 1 and queries the server, and each non-empty page moves mCurPage forward so
 * load-more asks for the next one. Results accumulate in mDataList, which the adapter holds by
 * reference, so the list is changed in place and followed by notifyDataSetChanged.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp8611;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.trello.rxlifecycle3.android.FragmentEvent;
import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.bean.Query8611GrowRecordBean;
import com.pritarel.smarthome.core.commons.base.BaseActivity;
import com.pritarel.smarthome.core.commons.base.BaseFragment;
import com.pritarel.smarthome.core.commons.network.DataResponse;
import com.pritarel.smarthome.core.commons.network.NetworkObserver;
import com.pritarel.smarthome.core.commons.network.RetrofitClient;
import com.pritarel.smarthome.core.commons.utils.RxSchedulers;
import com.pritarel.smarthome.core.databinding.FragmentDevice8611GrowRecordsBinding;
import com.pritarel.smarthome.core.ui.home.activity.wp8611.Device8611SetGrowRecordActivity;
import com.pritarel.smarthome.core.ui.home.adapter.Device8611GrowRecordAdapter;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("NonConstantResourceId")
public class Device8611GrowRecordsFragment extends BaseFragment<FragmentDevice8611GrowRecordsBinding> {
    private static final String ARG_8611_GROW_RECORD_ID = "ARG_8611_GROW_RECORD_ID";

    private Device8611GrowRecordAdapter mAdapter;
    private String mDeviceId;
    /**
     * Next page to request, counted from 1; it is raised only after a page returns records, so an
     * empty page is asked for again on the next load-more.
     */
    private int mCurPage = 1;
    /**
     * Handed to the adapter once in initView, so it is cleared and refilled rather than replaced,
     * keeping the adapter on the same list.
     */
    private final List<Query8611GrowRecordBean.RecordBean> mDataList = new ArrayList<>();

    /**
     * Stores the device id in the arguments bundle, where it survives fragment re-creation and is
     * read back in initData.
     */
    public static Device8611GrowRecordsFragment newFragment(String deviceId) {
        Device8611GrowRecordsFragment fragment = new Device8611GrowRecordsFragment();
        Bundle bundle = new Bundle();
        bundle.putString(ARG_8611_GROW_RECORD_ID, deviceId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public FragmentDevice8611GrowRecordsBinding createViewBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentDevice8611GrowRecordsBinding.inflate(inflater, container, false);
    }

    /**
     * Delivers results on the main thread and drops the subscription when the fragment is
     * destroyed, so the callbacks never run against a destroyed binding.
     */
    private void queryHyGrRecordList(int pageNum, String deviceId) {
        RetrofitClient.getApiService().queryHyGrRecordList(pageNum, deviceId, getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new NetworkObserver<DataResponse<Query8611GrowRecordBean>>((BaseActivity) getActivity(),false) {
                    @Override
                    public void onBusinessError(int retCode, String message) {
                        super.onBusinessError(retCode, message);
                        // Both indicators are stopped whichever gesture started the request, so
                        // neither spinner stays on after a business error.
                        binding.srl8611GrowRecords.finishRefresh();
                        binding.srl8611GrowRecords.finishLoadMore();
                    }

                    @Override
                    public void onSuccess(DataResponse<Query8611GrowRecordBean> response) {
                        binding.srl8611GrowRecords.finishRefresh();
                        binding.srl8611GrowRecords.finishLoadMore();
                        // A non-zero retCode or a missing result leaves the current list and page
                        // counter unchanged.
                        if (response.getRetCode() != 0 || response.getResult() == null) {
                            return;
                        }

                        // Example: a refresh asks for page 1 and clears the old rows; if it
                        // returns 10 records mCurPage becomes 2, and the next load-more appends
                        // page 2 below them.
                        boolean isFirstPage = pageNum == 1;
                        if (isFirstPage) {
                            mDataList.clear();
                        }

                        List<Query8611GrowRecordBean.RecordBean> recordBeanList = response.getResult().getRecordBeanList();
                        if (isEmpty(recordBeanList)) {
                            // The empty toast is shown only for page 1; an empty later page just
                            // adds nothing and leaves mCurPage where it was.
                            if (isFirstPage) {
                                getUiDelegate().showShortToast(getString(R.string.grow_record_empty));
                            }
                        } else {
                            mCurPage++;
                            mDataList.addAll(recordBeanList);
                        }

                        mAdapter.notifyDataSetChanged();
                    }
                });
    }

    private void refreshFirstData() {
        mCurPage = 1;
        queryHyGrRecordList(mCurPage, mDeviceId);
    }

    @Override
    public int getTitleBarId() {
        return 0;
    }

    @Override
    public void initData(Bundle bundle) {
        if (getArguments() != null) {
            mDeviceId = getArguments().getString(ARG_8611_GROW_RECORD_ID, "");
        }
    }

    @Override
    public void initView() {
        binding.rv8611GrowRecords.setLayoutManager(new LinearLayoutManager(getActivity()));
        mAdapter = new Device8611GrowRecordAdapter(new Device8611GrowRecordAdapter.ItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Ignores a position past the end of the current list, for instance a click
                // delivered after a refresh has cleared it.
                if (mDataList.size() > position) {
                    Bundle bundle = new Bundle();
                    bundle.putString("deviceId", mDeviceId);
                    // The tapped record goes to the editor as a Parcelable, while the add button
                    // below sends only the device id, so the editor opens empty.
                    bundle.putParcelable("PARAMS_8611_SET_GROW_RECORD_DEVICE_ID", (Parcelable) mDataList.get(position));
                    Intent intent = new Intent(activity, Device8611SetGrowRecordActivity.class);
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
            }
        });
        binding.rv8611GrowRecords.setAdapter(mAdapter);
        mAdapter.setData(mDataList);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-fetches from page 1 each time the fragment returns to the foreground, such as after
        // the editor activity closes.
        refreshFirstData();
    }

    @Override
    public void setListener() {
        binding.srl8611GrowRecords.setOnRefreshListener(refreshLayout -> refreshFirstData());
        // Load-more requests whatever page mCurPage currently points to, which the success
        // callback advances.
        binding.srl8611GrowRecords.setOnLoadMoreListener(refreshLayout -> queryHyGrRecordList(mCurPage, mDeviceId));
        binding.btn8611GrowRecordsAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("deviceId", mDeviceId);
                Intent intent = new Intent(activity, Device8611SetGrowRecordActivity.class);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
    }
}
