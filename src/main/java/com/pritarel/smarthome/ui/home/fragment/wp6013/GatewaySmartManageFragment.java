/*
 * Shows a gateway's groups in a pull-to-refresh list, and lets the user add a group by name or
 * switch all lamps of a group through server calls. initData reads homeId, the gateway address and
 * a status from the arguments, then loads page 1. queryMGroupList chains requests through every
 * page, merges the results into mDataList (the list the adapter shows) and refreshes the view once
 * at the end. Pull-to-refresh (when homeId is set), the REFRESH_GROUP_DATA event, a successful add
 * and a successful lamp command all reload from page 1. Lamp commands go out only when the status
 * argument was "0"; otherwise an offline-popup event is posted.
 */
package com.pritarel.smarthome.ui.home.fragment.wp6013;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.os.Bundle;
import android.os.Message;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.trello.rxlifecycle3.android.FragmentEvent;
import com.pritarel.smarthome.R;
import com.pritarel.smarthome.api.ApiService;
import com.pritarel.smarthome.bean.GatewayManageEquipmentListBean;
import com.pritarel.smarthome.bean.QueryMGroupListBean;
import com.pritarel.smarthome.commons.base.BaseFragment;
import com.pritarel.smarthome.commons.network.ApiClient;
import com.pritarel.smarthome.commons.network.DataResponse;
import com.pritarel.smarthome.commons.network.ResponseObserver;
import com.pritarel.smarthome.constant.Constant;
import com.pritarel.smarthome.library.util.RxSchedulers;
import com.pritarel.smarthome.ui.home.activity.wp6013.GwGroupDetailActivity;
import com.pritarel.smarthome.ui.home.adapter.GatewaySmartManageAdapter;
import com.pritarel.smarthome.view.dialog.InputDialog;
import com.pritarel.smarthome.view.dialog.ToastDialog;
import com.pritarel.smarthome.view.recyclerView.AutoLoadRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GatewaySmartManageFragment extends BaseFragment {
    /**
     * Event key posted as the first element of a String[] on the EventBus; on receipt this
     * fragment reloads from page 1.
     */
    public static final String REFRESH_GROUP_DATA = "GatewaySmartManageFragment.REFRESH_GROUP_DATA";
    @BindView(R.id.srl_info_6013_manage)
    SmartRefreshLayout srlInfo;
    @BindView(R.id.rv_info_6013_manage)
    AutoLoadRecyclerView rvInfo;
    private String homeId;
    private String mGatewayMac;
    /**
     * Set once in initData, true only when the status argument equals "0"; lampEquipment refuses
     * to send commands while it is false.
     */
    private boolean m24StatueOk;
    /**
     * Last page requested; queryMGroupList advances it while chaining pages, and every reload path
     * resets it to 1 first.
     */
    private int mCurPage = 1;
    private GatewaySmartManageAdapter smartManageAdapter;
    /**
     * The same list instance is handed to the adapter in initView, so changes made here appear
     * once notifyDataSetChanged is called.
     */
    private List<QueryMGroupListBean.MGroupListBean> mDataList = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.fragment_gateway_smart_manage;
    }

    @Override
    public int getTitleBarId() {
        return 0;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        Bundle args = getArguments();
        homeId = args.getString("homeId");
        mGatewayMac = args.getString("btAddress");
        String status = args.getString("status");
        // Any other status, including a missing one, marks the gateway offline and asks for the
        // offline popup right away.
        if (!TextUtils.isEmpty(status) && "0".equals(status)) {
            m24StatueOk = true;
        } else {
            m24StatueOk = false;
            EventBus.getDefault().post(new String[]{"Device6013Activity.SHOW_6013_OFFLINE_POP"});
        }
        queryMGroupList(homeId, mCurPage);
    }

    @Override
    public void initView() {
        rvInfo.setLayoutManager(new LinearLayoutManager(activity));
        smartManageAdapter = new GatewaySmartManageAdapter();
        smartManageAdapter.setData(mDataList);
        rvInfo.setAdapter(smartManageAdapter);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in setListener so the fragment stops receiving events after
        // it is destroyed.
        EventBus.getDefault().unregister(this);
    }

    @Override
    @SuppressLint("CheckResult")
    public void setListener() {
        EventBus.getDefault().register(this);
        srlInfo.setOnRefreshListener(this::onRefreshList);
        srlInfo.setOnLoadMoreListener(this::onLoadMoreList);
        smartManageAdapter.setOnItemListener(new GatewaySmartManageAdapter.OnItemListener() {
            @Override
            public void onItemClick(View view, int position) {
                if (position < 0 || position > mDataList.size() - 1 || isEmpty(mDataList))
                    return;
                Bundle bundle = getArguments();
                // Writes into the fragment's own arguments bundle, so the detail screen gets
                // homeId, btAddress and status plus the tapped group; the key is overwritten on
                // each tap. The bean is cast, so it must implement Parcelable.
                bundle.putParcelable("mGroupListBean", (Parcelable) mDataList.get(position));
                startActivity(GwGroupDetailActivity.class, bundle);
            }

            @Override
            public void onTurnOnClick(View view, int position) {
                if (position < 0 || position > mDataList.size() - 1)
                    return;
                QueryMGroupListBean.MGroupListBean groupListBean = mDataList.get(position);
                // equipmentCount arrives as a string; a count of 0 shows a warning instead of
                // sending a command.
                if (Integer.parseInt(groupListBean.getEquipmentCount()) > 0) {
                    List<GatewayManageEquipmentListBean> bindingGw = groupListBean.getEquipmentList();
                    // A positive count with an empty or missing equipment list returns silently.
                    if (isEmpty(bindingGw))
                        return;
                    StringBuilder sbMac = new StringBuilder();
                    Iterator<GatewayManageEquipmentListBean> iterator = bindingGw.iterator();
                    // Joins the MACs with "&" and no trailing separator: MACs A, B, C give
                    // "A&B&C", a single MAC gives "A".
                    while (iterator.hasNext()) {
                        GatewayManageEquipmentListBean bean = iterator.next();
                        sbMac.append(bean.getMac());
                        if (iterator.hasNext()) {
                            sbMac.append("&");
                        }
                    }
                    String macStr = sbMac.toString();
                    // The turn-on handler passes "0" as the switch value; the turn-off handler
                    // below passes "1".
                    lampEquipment("0", macStr);
                } else {
                    getUiDelegate().showToast(getString(R.string.device_6013_invalid_action_null_device), ToastDialog.Type.WARN);
                }
            }

            @Override
            public void onTurnOffClick(View view, int position) {
                if (position < 0 || position > mDataList.size() - 1)
                    return;
                QueryMGroupListBean.MGroupListBean groupListBean = mDataList.get(position);
                if (Integer.parseInt(groupListBean.getEquipmentCount()) > 0) {
                    List<GatewayManageEquipmentListBean> bindingGw = groupListBean.getEquipmentList();
                    if (isEmpty(bindingGw))
                        return;
                    StringBuilder sbMac = new StringBuilder();
                    Iterator<GatewayManageEquipmentListBean> iterator = bindingGw.iterator();
                    while (iterator.hasNext()) {
                        GatewayManageEquipmentListBean bean = iterator.next();
                        sbMac.append(bean.getMac());
                        if (iterator.hasNext()) {
                            sbMac.append("&");
                        }
                    }
                    String macStr = sbMac.toString();
                    lampEquipment("1", macStr);
                } else {
                    getUiDelegate().showToast(getString(R.string.device_6013_invalid_action_null_device), ToastDialog.Type.WARN);
                }
            }
        });
        // The add button opens the group-name dialog.
        rxClickById(R.id.tv_gateway_smart_manage_add).D5(this::showAddGroupDialog);
    }

    @Override
    public void handleMessage(Message msg) {}

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(String[] msgs) {
        String event = msgs[0];
        // Only REFRESH_GROUP_DATA is handled; any other first string is ignored. An empty array
        // would fail on msgs[0].
        switch (event) {
            case REFRESH_GROUP_DATA:
                mCurPage = 1;
                queryMGroupList(homeId, mCurPage);
                break;
        }
    }

    private void onRefreshList(RefreshLayout refreshLayout) {
        if (!TextUtils.isEmpty(homeId)) {
            mCurPage = 1;
            queryMGroupList(homeId, mCurPage);
        }
    }

    private void onLoadMoreList(RefreshLayout refreshLayout) {
        if (!TextUtils.isEmpty(homeId)) {
            // Requests mCurPage again, which after a full load equals the last page already
            // fetched; duplicate beans are dropped by the contains check in queryMGroupList.
            queryMGroupList(homeId, mCurPage);
        }
    }

    // Keeps requesting the following pages until the last one has been loaded
    private void queryMGroupList(String id, int page) {
        // The homeId, page and gateway address are sent together; the server's totalPage drives
        // how many further requests follow.
        Map<String, Object> map = new HashMap<>(2);
        map.put("id", id);
        map.put("page", page);
        map.put("gatewayMac", mGatewayMac);
        ApiClient.createService(Constant.SERVER_URL, ApiService.class)
                .queryMGroupList(map)
                .r0(RxSchedulers.applySchedulers())
                .r0(bindUntilEvent(FragmentEvent.DESTROY))
                .b(new ResponseObserver<DataResponse<QueryMGroupListBean>>(activity, false) {
                    @Override
                    public void onSuccess(DataResponse<QueryMGroupListBean> t) {
                        // Any other retCode leaves the list and the page counter untouched, but
                        // finishes both refresh indicators and shows the list as it stands.
                        if (t.getRetCode() == 0) {
                            // Only a page-1 response clears the list, so reloads replace the data
                            // while chained pages append to it.
                            if (page == 1) {
                                mDataList.clear();
                            }
                            QueryMGroupListBean result = t.getResult();
                            // A missing or non-positive totalPage ends loading with the list as it
                            // stands; for a page-1 reply with totalPage "0" that is an empty list.
                            if (result == null || result.getTotalPage() == null
                                    || Integer.parseInt(result.getTotalPage()) <= 0) {
                                srlInfo.finishLoadMore();
                                srlInfo.finishRefresh();
                                smartManageAdapter.notifyDataSetChanged();
                                return;
                            }
                            if (!isEmpty(result.getMGroupList())) {
                                for (QueryMGroupListBean.MGroupListBean bean : result.getMGroupList()) {
                                    // contains relies on the bean's equals, so a page that is
                                    // fetched twice adds nothing twice.
                                    if (!mDataList.contains(bean)) {
                                        mDataList.add(bean);
                                    }
                                }
                            }
                            // Compares mCurPage rather than page; with totalPage "3", a refresh
                            // fetches page 1, then 2, then 3. Only the last reply stops the
                            // indicators and notifies the adapter.
                            if (mCurPage < Integer.parseInt(result.getTotalPage())) {
                                mCurPage++;
                                queryMGroupList(id, mCurPage);
                            } else {
                                srlInfo.finishLoadMore();
                                srlInfo.finishRefresh();
                                smartManageAdapter.notifyDataSetChanged();
                            }
                        } else {
                            srlInfo.finishLoadMore();
                            srlInfo.finishRefresh();
                            smartManageAdapter.notifyDataSetChanged();
                        }
                    }
                });
    }

    private void showAddGroupDialog(Object unused) throws Exception {
        InputDialog.InputDialogBuilder builder = new InputDialog.InputDialogBuilder(activity);
        builder.setTitle(getString(R.string.tv_gateway_smart_manage_add_title))
                .setContent("").setConfirmText(getString(R.string.dialog_confirm)).setCancelText(getString(R.string.dialog_cancel))
                .setListener(new InputDialog.InputDialogListener() {
                    @Override
                    public void onConfirm(Dialog dialog, String content) {
                        // An empty name shows a warning and sends no request.
                        if (TextUtils.isEmpty(content)) {
                            getUiDelegate().showToast(getString(R.string.device_name_null), ToastDialog.Type.WARN);
                            return;
                        }
                        // An empty description is passed, so addMGroup never adds the "describe"
                        // key for this caller.
                        addMGroup(homeId, content, "");
                    }

                    @Override
                    public void onCancel(Dialog dialog) {

                    }
                }).show();
    }

    private void addMGroup(String homeId, String groupName, String groupDes) {
        Map<String, Object> map = new HashMap<>(3);
        map.put("homeId", homeId);
        map.put("name", groupName);
        map.put("gatewayMac", mGatewayMac);
        // The "describe" key is only sent when a description is given.
        if (!TextUtils.isEmpty(groupDes))
            map.put("describe", groupDes);
        ApiClient.createService(Constant.SERVER_URL, ApiService.class)
                .addMGroup(map)
                .r0(RxSchedulers.applySchedulers())
                .r0(bindUntilEvent(FragmentEvent.DESTROY))
                .b(new ResponseObserver<DataResponse>(activity, true, "...") {
                    @Override
                    public void onSuccess(DataResponse t) {
                        // On success the list reloads from page 1 so the new group appears; a
                        // non-zero retCode does nothing here.
                        if (t.getRetCode() == 0) {
                            getUiDelegate().showToast(getString(R.string.add_device_successfully), ToastDialog.Type.FINISH);
                            mCurPage = 1;
                            queryMGroupList(homeId, mCurPage);
                        }
                    }
                });
    }

    // Macs are joined with "&"; the gateway must be online to switch lamps
    private void lampEquipment(String turn, String macs) {
        // An empty MAC string sends nothing.
        if (TextUtils.isEmpty(macs))
            return;
        // While the gateway is marked offline, the popup event is posted again instead of calling
        // the server.
        if (!m24StatueOk) {
            EventBus.getDefault().post(new String[]{"Device6013Activity.SHOW_6013_OFFLINE_POP"});
            return;
        }
        ApiClient.createService(Constant.SERVER_URL, ApiService.class)
                .lampEquipment(turn, macs)
                .r0(RxSchedulers.applySchedulers())
                .r0(bindUntilEvent(FragmentEvent.DESTROY))
                .b(new ResponseObserver<DataResponse<DataResponse>>(activity, false) {
                    @Override
                    public void onSuccess(DataResponse<DataResponse> t) {
                        // A successful command reloads the groups from page 1 so their shown state
                        // is refreshed.
                        if (t.getRetCode() == 0) {
                            mCurPage = 1;
                            queryMGroupList(homeId, mCurPage);
                        }
                    }
                });
    }

    /**
     * Callers pass the bundle that initData later reads homeId, btAddress and status from.
     */
    public static GatewaySmartManageFragment newFragment(Bundle args) {
        GatewaySmartManageFragment fragment = new GatewaySmartManageFragment();
        fragment.setArguments(args);
        return fragment;
    }
}
