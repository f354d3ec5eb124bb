/*
 * Shows the devices the current user shares with others, and opens the user management screen for
 * a device when its row is tapped. queryMyShare loads the list each time the fragment resumes and
 * again on every pull-to-refresh. Both paths end in the same callback, which fills the adapter
 * created in initAdapter and shows or hides the empty-state layout. That callback writes to
 * mAdapter, so initAdapter must have run before the first response arrives. A tap reads the row
 * from the adapter's current data and passes its name and id to SharedUserManageActivity.
 */
package com.pritarel.smarthome.core.ui.share.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.trello.rxlifecycle3.android.FragmentEvent;
import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.bean.MySharedDeviceBean;
import com.pritarel.smarthome.core.commons.base.BaseActivity;
import com.pritarel.smarthome.core.commons.base.BaseFragment;
import com.pritarel.smarthome.core.commons.network.DataResponse;
import com.pritarel.smarthome.core.commons.network.NetworkObserver;
import com.pritarel.smarthome.core.commons.network.RetrofitClient;
import com.pritarel.smarthome.core.commons.utils.RxSchedulers;
import com.pritarel.smarthome.core.databinding.FragmentMySharedDeviceListBinding;
import com.pritarel.smarthome.core.ui.share.activity.SharedUserManageActivity;
import com.pritarel.smarthome.core.ui.share.adapter.MySharedDeviceAdapter;

import java.util.List;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

/**
 * 共享页-我共享的设备
 */
@SuppressLint("NonConstantResourceId")
public class MySharedDeviceFragment extends BaseFragment<FragmentMySharedDeviceListBinding> {

    //<editor-fold desc="成员变量">

    private MySharedDeviceAdapter mAdapter;  //我共享的设备适配器

    @Override
    public int getTitleBarId() {
        return 0;
    }

    @Override
    public FragmentMySharedDeviceListBinding createViewBinding(LayoutInflater inflater, ViewGroup container) {
        // Inflated with attachToParent false, because for a fragment the container attaches the
        // returned root view itself.
        return FragmentMySharedDeviceListBinding.inflate(inflater, container, false);
    }

    /**
     * Reads no arguments and starts no query; the list loads in onResume instead.
     */
    @Override
    public void initData(Bundle bundle) {
        
    }

    @Override
    public void initView() {
        initAdapter();
    }

    @Override
    public void setListener() {
        // 设置 下拉刷新事件监听
        binding.srlMySharedDevice.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                queryMyShare();
            }
        });
    }

    @Override
    public void onResume() {
        // Runs on every resume, including the return from SharedUserManageActivity, so the list
        // reflects changes made there without a manual refresh.
        super.onResume();
        // 查询我共享的设备
        queryMyShare();
    }

    /**
     * 初始化适配器
     */
    private void initAdapter() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);

        mAdapter = new MySharedDeviceAdapter();
        binding.rvMySharedDevice.setLayoutManager(layoutManager);
        binding.rvMySharedDevice.setAdapter(mAdapter);
        mAdapter.setListener(new MySharedDeviceAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // position indexes the adapter's current data list, so it is only valid while that
                // list is the one the clicked row was bound from.
                MySharedDeviceBean.MyShareList myShareDevice = mAdapter.getData().get(position);
                if (myShareDevice != null) {
                    // 共享设备的名称
                    String equipmentName = myShareDevice.getEquipmentName();
                    //共享设备id
                    String equipmentId = myShareDevice.getEquipmentId();
                    // A row without an equipment id opens nothing; the name is passed as the title
                    // even when it is null or empty.
                    if (!TextUtils.isEmpty(equipmentId)) {
                        Intent intent = new Intent(getContext(), SharedUserManageActivity.class);
                        intent.putExtra("ACTIVITY_SHARED_USER_MANAGE_TITLE", equipmentName);
                        intent.putExtra("ACTIVITY_SHARED_USER_MANAGE_ID", equipmentId);
                        startActivity(intent);
                    }
                }
            }
        });
    }

    /**
     * 查询我共享的设备
     */
    private void queryMyShare() {
        // The host activity is cast to BaseActivity for the observer, so a host of any other type
        // makes the cast throw ClassCastException. bindUntilEvent(DESTROY) disposes the
        // subscription when the fragment is destroyed, so a response that arrives later does not
        // reach these callbacks.
        RetrofitClient.getApiService().queryMyShare(this.getHttpRequestTag())
                      .compose(RxSchedulers.applyIoMainObservable())
                      .compose(this.bindUntilEvent(FragmentEvent.DESTROY))
                      .subscribe(new NetworkObserver<DataResponse<MySharedDeviceBean>>((BaseActivity) getActivity(), false, getString(R.string.searching)) {

                          @Override
                          public void onSuccess(DataResponse<MySharedDeviceBean> dataResponse) {
                              // 隐藏头部刷新布局
                              binding.srlMySharedDevice.finishRefresh();
                              // Both indicators stop before the result is checked. A non-zero
                              // retCode or a null result still ends the spinner, and leaves the
                              // current list and empty view as they were.
                              binding.srlMySharedDevice.finishLoadMore();
                              if (dataResponse.getRetCode() == 0 && dataResponse.getResult() != null) {
                                  List<MySharedDeviceBean.MyShareList> myShareList = dataResponse.getResult().getMyShareList();
                                  // Example: a response with three entries replaces the adapter
                                  // data and hides the empty layout. An empty or null list clears
                                  // the existing data in place and shows the empty layout instead.
                                  if (!isEmpty(myShareList)) {
                                      mAdapter.setData(myShareList);
                                      getUiDelegate().goneView(binding.llEmptyMySharedDevice);
                                  } else {
                                      mAdapter.getData().clear();
                                      getUiDelegate().showView(binding.llEmptyMySharedDevice);
                                  }
                                  // Called after both branches, so the RecyclerView redraws after
                                  // either setData or the in-place clear.
                                  mAdapter.notifyDataSetChanged();
                              }
                          }

                          @Override
                          public void onBusinessError(int code, String msg) {
                              // The indicators are stopped here too; otherwise a failed
                              // pull-to-refresh would leave the header spinning.
                              super.onBusinessError(code, msg);
                              // 隐藏头部刷新布局
                              binding.srlMySharedDevice.finishRefresh();
                              binding.srlMySharedDevice.finishLoadMore();
                          }
                      });
    }

    /**
     * Creates the fragment without an arguments bundle, which fits initData reading nothing.
     */
    public static MySharedDeviceFragment newInstance() {
        return new MySharedDeviceFragment();
    }
    
}
