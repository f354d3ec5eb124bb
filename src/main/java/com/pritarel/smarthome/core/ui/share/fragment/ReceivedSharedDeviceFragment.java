/*
 * Shows the devices other users have shared with the current user, and lets the user accept or
 * leave each share. queryAcceptShare fills the adapter and toggles the empty-state layout. It runs
 * once from initData, again on pull-to-refresh, when a String[] event with the matching name
 * arrives on the default EventBus, and after a successful cancelShare. Row actions go one of two
 * ways: leaving sends the row's id to cancelShare, while agreeing builds a single-device confirm
 * bean and opens ApplyShareDialogFragment. The EventBus registration in setListener is paired with
 * the unregistration in onDestroy.
 */
package com.pritarel.smarthome.core.ui.share.fragment;

import android.annotation.SuppressLint;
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
import com.pritarel.smarthome.core.bean.HomepageShareConfirmBean;
import com.pritarel.smarthome.core.bean.ReceivedSharedDeviceBean;
import com.pritarel.smarthome.core.commons.base.BaseActivity;
import com.pritarel.smarthome.core.commons.base.BaseFragment;
import com.pritarel.smarthome.core.commons.network.DataResponse;
import com.pritarel.smarthome.core.commons.network.NetworkObserver;
import com.pritarel.smarthome.core.commons.network.RetrofitClient;
import com.pritarel.smarthome.core.commons.utils.RxSchedulers;
import com.pritarel.smarthome.core.databinding.FragmentReceivedSharedDeviceListBinding;
import com.pritarel.smarthome.core.ui.share.adapter.ReceivedSharedDeviceAdapter;
import com.pritarel.smarthome.core.view.dialog.ToastDialog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONObject;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

/**
 * 共享页-我接受的设备
 */
@SuppressLint("NonConstantResourceId")
public class ReceivedSharedDeviceFragment extends BaseFragment<FragmentReceivedSharedDeviceListBinding> {

    private ReceivedSharedDeviceAdapter mAdapter;  //我接受的设备适配器

    @Override
    public int getTitleBarId() {
        return 0;
    }

    @Override
    public FragmentReceivedSharedDeviceListBinding createViewBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentReceivedSharedDeviceListBinding.inflate(inflater, container, false);
    }

    /**
     * Loads the list once here rather than on every resume. Later reloads come only from
     * pull-to-refresh, the bus event or a successful cancel.
     */
    @Override
    public void initData(Bundle bundle) {
        // 查询我接受的设备
        queryAcceptShare();
    }

    @Override
    public void initView() {
        initAdapter();
    }

    @Override
    public void setListener() {
        // Registration happens here and is undone only in onDestroy. EventBus throws if the same
        // subscriber registers twice, so this must run at most once before onDestroy.
        EventBus.getDefault().register(this);
        // 设置 下拉刷新事件监听
        binding.srlReceivedSharedDevice.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                queryAcceptShare();
            }
        });
    }

    /**
     * EventBus matches subscribers by parameter type, so this receives every String[] posted to
     * the default bus, on the main thread. event[0] is read as the event name, so an empty array
     * throws ArrayIndexOutOfBoundsException and a null name throws NullPointerException in the
     * switch.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(String[] event) {
        String eventName = event[0];
        switch (eventName) {
            case "ApplyShareDialogFragment.CANCEL_OR_CONFIRM_SHARE":    // 接受用户 确认或取消共享后,刷新页面
               queryAcceptShare();
                break;

            // Any other event name is ignored and starts no query.
            default:
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Without this, the default bus keeps a reference to the destroyed fragment and keeps
        // calling onEventMainThread on it.
        EventBus.getDefault().unregister(this);
    }

    /**
     * 初始化适配器
     */
    private void initAdapter() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);

        mAdapter = new ReceivedSharedDeviceAdapter();
        binding.rvReceivedSharedDevice.setLayoutManager(layoutManager);
        binding.rvReceivedSharedDevice.setAdapter(mAdapter);
        mAdapter.setOnItemListener(new ReceivedSharedDeviceAdapter.OnSharedActionListener() {
            @Override
            public void onExitClick(View view, int position) {  // 退出
                // The row's id is what cancelShare sends to the server; rows that are null or have
                // an empty id are ignored.
                ReceivedSharedDeviceBean.AcceptShareList acceptShareList = mAdapter.getData().get(position);
                if (acceptShareList != null && !TextUtils.isEmpty(acceptShareList.getId())) {
                    //传给服务端的共享设备id
                    String id = acceptShareList.getId();
                    cancelShare(id);
                }
            }

            @Override
            public void onAgreeClick(View view, int position) {  // 同意
                // The row goes on as it is; goToShareConfirmPage copies its fields into the
                // confirm bean.
                ReceivedSharedDeviceBean.AcceptShareList acceptShareList = mAdapter.getData().get(position);
                goToShareConfirmPage(acceptShareList);
            }
        });
    }

    /**
     * 跳转到确认共享页面
     *
     * @param acceptShareListInfo 共享信息
     */
    private void goToShareConfirmPage(ReceivedSharedDeviceBean.AcceptShareList acceptShareListInfo) {
        // Wraps the single row into the bean the dialog takes: one EquipmentShareInfo holding the
        // picture, device name, sharer's user name and share id. isMulti is set to 0, and the list
        // is stored through setNotEquipmentShareList. Example: agreeing on one row yields a
        // one-element list carrying that row's id.
        HomepageShareConfirmBean shareConfirmBean = new HomepageShareConfirmBean();
        HomepageShareConfirmBean.EquipmentShareInfo equipmentShareInfo = new HomepageShareConfirmBean.EquipmentShareInfo();
        equipmentShareInfo.setPic(acceptShareListInfo.getPic());
        equipmentShareInfo.setEquipmentName(acceptShareListInfo.getEquipmentName());
        equipmentShareInfo.setUserName(acceptShareListInfo.getUserName());
        equipmentShareInfo.setId(acceptShareListInfo.getId());
        shareConfirmBean.setIsMulti(0);
        shareConfirmBean.setUserName(acceptShareListInfo.getUserName());
        List<HomepageShareConfirmBean.EquipmentShareInfo> equipmentShareInfos = new ArrayList<>();
        equipmentShareInfos.add(equipmentShareInfo);
        shareConfirmBean.setNotEquipmentShareList(equipmentShareInfos);
        ApplyShareDialogFragment applyShareDialogFragment = ApplyShareDialogFragment.newInstance(shareConfirmBean);
        // Nothing here waits for the dialog's result. The list reloads only when the matching bus
        // event arrives or the user refreshes.
        applyShareDialogFragment.show(getParentFragmentManager(), "ApplyShareDialogFragment");
    }

    /**
     * 我接受的设备
     */
    private void queryAcceptShare() {
        // The host activity must be a BaseActivity or the cast throws ClassCastException.
        // bindUntilEvent(DESTROY) disposes the subscription when the fragment is destroyed, so a
        // late response does not reach these callbacks.
        RetrofitClient.getApiService().queryAcceptedShares(this.getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .compose(this.bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new NetworkObserver<DataResponse<ReceivedSharedDeviceBean>>((BaseActivity) getActivity(), false, getString(R.string.searching)) {

                    @Override
                    public void onSuccess(DataResponse<ReceivedSharedDeviceBean> dataResponse) {
                        // 隐藏头部刷新布局
                        binding.srlReceivedSharedDevice.finishRefresh();
                        // The indicators stop before the result is checked. A non-zero retCode or
                        // a null result ends the spinner but leaves the list and empty view
                        // unchanged.
                        binding.srlReceivedSharedDevice.finishLoadMore();
                        if (dataResponse.getRetCode() == 0 && dataResponse.getResult() != null) {
                            List<ReceivedSharedDeviceBean.AcceptShareList> acceptShareList = dataResponse.getResult().getAcceptShareList();
                            // Example: two accepted shares replace the adapter data and hide the
                            // empty layout. An empty or null list clears the old data in place and
                            // shows the empty layout.
                            if (!isEmpty(acceptShareList)) {
                                mAdapter.setData(acceptShareList);
                                getUiDelegate().goneView(binding.llEmptyReceivedSharedDevice);
                            } else {
                                mAdapter.getData().clear();
                                getUiDelegate().showView(binding.llEmptyReceivedSharedDevice);
                            }
                                // Runs after both branches, so the RecyclerView redraws after
                                // either setData or the clear.
                                mAdapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onBusinessError(int code, String msg) {
                        // The indicators are stopped here too, so a failed pull-to-refresh does
                        // not leave the header spinning.
                        super.onBusinessError(code, msg);
                        // 隐藏头部刷新布局
                        binding.srlReceivedSharedDevice.finishRefresh();
                        binding.srlReceivedSharedDevice.finishLoadMore();
                    }
                });
    }

    /**
     * 取消共享
     */
    private void cancelShare(String sharedId) {
       // sharedId is the row's id taken in onExitClick; the observer setup follows
       // queryAcceptShare apart from its loading message.
       RetrofitClient.getApiService().cancelShare2(sharedId, this.getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .compose(this.bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new NetworkObserver<DataResponse<JSONObject>>((BaseActivity) getActivity(), false, getString(R.string.moving_room_device)) {

                    @Override
                    public void onSuccess(DataResponse<JSONObject> dataResponse) {
                        // Only retCode 0 counts as success: it shows the finishing toast dialog
                        // and reloads the list so it matches the server after the cancel. Any
                        // other code reaching onSuccess shows nothing.
                        if (dataResponse.getRetCode() == 0) {
                            getUiDelegate().showToastDialog(getString(R.string.operate_success), ToastDialog.Type.FINISH);
                            queryAcceptShare();
                        }
                    }

                    @Override
                    public void onBusinessError(int code, String msg) {
                        super.onBusinessError(code, msg);
                        // After the base handling in super, shows the retry toast dialog so the
                        // user knows the cancel did not go through.
                        getUiDelegate().showToastDialog(getString(R.string.operate_failed_try_again), ToastDialog.Type.ERROR);
                    }
                });
    }

    /**
     * Creates the fragment without arguments, since initData reads nothing from its bundle.
     */
    public static ReceivedSharedDeviceFragment newInstance() {
        return new ReceivedSharedDeviceFragment();
    }
    
}
