/*
 * Shows the groups a gateway manages for one home as a scrollable list and lets the user switch
 * each group's devices on or off. initData reads the home, gateway address, sharing id and status
 * from the arguments, treats the gateway as online only when status is "0", and starts loading
 * page 1. queryMGroupList then chains page after page into mDataList, which the adapter built in
 * initView displays. Pull-to-refresh, load-more, the REFRESH_GROUP_DATA event and each successful
 * switch command restart or continue that loading. The online flag gates switch commands, and a
 * non-empty sharing id blocks adding groups.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp6013;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.trello.rxlifecycle3.android.FragmentEvent;
import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.bean.GatewayManageEquipmentListBean;
import com.pritarel.smarthome.core.bean.QueryMGroupListBean;
import com.pritarel.smarthome.core.commons.base.BaseFragment;
import com.pritarel.smarthome.core.commons.network.DataResponse;
import com.pritarel.smarthome.core.commons.network.NetworkObserver;
import com.pritarel.smarthome.core.commons.network.RetrofitClient;
import com.pritarel.smarthome.core.commons.utils.RxSchedulers;
import com.pritarel.smarthome.core.databinding.FragmentGatewaySmartManageBinding;
import com.pritarel.smarthome.core.ui.home.activity.wp6013.AddGroupTypeActivity;
import com.pritarel.smarthome.core.ui.home.activity.wp6013.GwGroupDetailActivity;
import com.pritarel.smarthome.core.ui.home.adapter.GatewaySmartManageAdapter;
import com.pritarel.smarthome.core.view.dialog.ToastDialog;
import com.pritarel.smarthome.core.view.dialog.ConfirmDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONObject;

/**
 * Holds the paging position, list contents and gateway state that the listeners and request
 * callbacks share; the EventBus registration made in setListener is released in onDestroy.
 */
@SuppressLint("NonConstantResourceId")
public class GatewaySmartManageFragment extends BaseFragment<FragmentGatewaySmartManageBinding> {

    /**
     * Key matched against the first element of a posted String[] event; receiving it reloads the
     * list from page 1.
     */
    public static final String REFRESH_GROUP_DATA = "GatewaySmartManageFragment.REFRESH_GROUP_DATA";

    /**
     * Gateway address from the "btAddress" argument; it is sent as gatewayMac with every list
     * request and passed on when adding a group.
     */
    private String mGatewayMac;
    private String homeId;
    /**
     * Raw status argument; only the value "0" counts as online.
     */
    private String mStatus;
    /**
     * True only when mStatus is exactly "0"; while it is false, lampEquipment and
     * lamp8613Equipment post the offline popup event instead of sending commands.
     */
    private boolean m24StatueOk;

    //分页逻辑
    private int mCurPage = 1;
    /**
     * Non-empty when the home is shared with the user; the add button then only shows a notice,
     * and the id is forwarded to the group detail screen.
     */
    private String mSharedId;
    /**
     * Groups accumulated across all loaded pages; it is cleared only when a page-1 response
     * succeeds, and the adapter is refreshed from it with notifyDataSetChanged.
     */
    private final List<QueryMGroupListBean.MGroupListBean> mDataList = new ArrayList<>();
    private GatewaySmartManageAdapter smartManageAdapter;

    public GatewaySmartManageFragment() {
    }

    /**
     * Wraps the bundle as arguments; initData reads the keys "sharedId", "homeId", "btAddress" and
     * "status" from it.
     */
    public static GatewaySmartManageFragment newFragment(Bundle bundle) {
        GatewaySmartManageFragment fragment = new GatewaySmartManageFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public FragmentGatewaySmartManageBinding createViewBinding(LayoutInflater inflater, ViewGroup parent) {
        // Passing false leaves the inflated view unattached to parent, so the caller decides where
        // it is added.
        return FragmentGatewaySmartManageBinding.inflate(inflater, parent, false);
    }

    @Override
    public int getTitleBarId() {
        return 0;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Without arguments every field stays null, so m24StatueOk becomes false and the first
        // request is sent with a null home id.
        if (getArguments() != null) {
            Bundle bundle = getArguments();
            mSharedId = bundle.getString("sharedId");
            homeId = bundle.getString("homeId");
            mGatewayMac = bundle.getString("btAddress");
            mStatus = bundle.getString("status");
        }
        // For example, status "0" gives true, while "1", "" or null gives false.
        m24StatueOk = (!TextUtils.isEmpty(mStatus) && "0".equals(mStatus));
        // When offline at start, the offline-popup event is posted, but the list is still loaded
        // below.
        if (!m24StatueOk) {
            //离线状态
            EventBus.getDefault().post(new String[]{"Device6013Activity.SHOW_6013_OFFLINE_POP"});
        }
        // Starts at page 1, so a successful response also clears any earlier list contents.
        queryMGroupList(homeId, mCurPage);
    }

    @Override
    public void initView() {
        binding.rvInfo6013Manage.setLayoutManager(new LinearLayoutManager(activity));
        smartManageAdapter = new GatewaySmartManageAdapter();
        // The adapter is given mDataList, the same list that the request callbacks fill and clear.
        smartManageAdapter.setData(mDataList);
        binding.rvInfo6013Manage.setAdapter(smartManageAdapter);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in setListener, so the fragment stops receiving events once
        // it is destroyed.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(String[] event) {
        // Events with any other first element fall through to default and are ignored.
        switch (event[0]) {
            case REFRESH_GROUP_DATA:
                mCurPage = 1;
                queryMGroupList(homeId, mCurPage);
                break;
            default:
                break;
        }
    }

    @SuppressLint("CheckResult")
    @Override
    public void setListener() {
        // This registration is undone in onDestroy; REFRESH_GROUP_DATA events then reach
        // onEventMainThread on the main thread.
        EventBus.getDefault().register(this);
        // Pull-to-refresh restarts from page 1, but only when a home id is present.
        binding.srlInfo6013Manage.setOnRefreshListener(refreshLayout -> {
            if (!TextUtils.isEmpty(homeId)) {
                mCurPage = 1;
                queryMGroupList(homeId, mCurPage);
            }
        });

        // Load-more requests mCurPage again without resetting it. Because a completed load leaves
        // mCurPage at the last page, this fetches that page again, and queryMGroupList skips items
        // already in the list.
        binding.srlInfo6013Manage.setOnLoadMoreListener(refreshLayout -> {
            if (!TextUtils.isEmpty(homeId)) {
                queryMGroupList(homeId, mCurPage);
            }
        });

        smartManageAdapter.setOnItemListener(new GatewaySmartManageAdapter.SmartManageItemListener() {
            @Override
            public void onItemClick(View itemView, int position) {
                // The bounds check ignores positions outside mDataList, for example a click that
                // arrives after the list was cleared.
                if ((position >= 0) && (position <= (mDataList.size() - 1))) {
                    if (!BaseFragment.isEmpty(mDataList)) {
                        // Reuses the fragment's own arguments bundle, so the detail screen also
                        // receives homeId, btAddress and status along with the chosen group and
                        // sharedId. The added keys stay in the arguments afterwards.
                        Bundle mBundle = getArguments();
                        mBundle.putParcelable("mGroupListBean", mDataList.get(position));
                        mBundle.putString("sharedId", mSharedId);
                        startActivity(GwGroupDetailActivity.class, mBundle);
                    }
                }
            }

            @Override
            public void onTurnOnClick(View itemView, int position) {
                if ((position >= 0) && (position <= (mDataList.size() - 1))) {
                    QueryMGroupListBean.MGroupListBean groupListBean = mDataList.get(position);
                    // equipmentCount arrives as a string and decides whether the group has
                    // devices; a count of 0 shows the empty-group warning instead.
                    int equipmentCount = Integer.parseInt(groupListBean.getEquipmentCount());
                    if (equipmentCount > 0) {
                        List<GatewayManageEquipmentListBean> equipmentList = groupListBean.getEquipmentList();
                        // If the count is positive but the list is empty, nothing is sent and no
                        // message is shown.
                        if (!isEmpty(equipmentList)) {
                            // Joins the device MACs with "&" and adds no trailing separator; for
                            // example, MACs A, B and C become "A&B&C".
                            StringBuilder stringBuilder = new StringBuilder();
                            Iterator<GatewayManageEquipmentListBean> iterator = equipmentList.iterator();
                            while (iterator.hasNext()) {
                                GatewayManageEquipmentListBean listBean = iterator.next();
                                stringBuilder.append(listBean.getMac());
                                if (iterator.hasNext()) {
                                    stringBuilder.append("&");
                                }
                            }
                            String macStr = stringBuilder.toString();
                            // Group types "1", "3" and "4" use the lampEquipment request, and
                            // every other type goes through lamp8613Equipment; both are sent "0"
                            // here to switch on.
                            String typeId = groupListBean.getType();
                            //灯光类一组
                            if ("1".equals(typeId) || "3".equals(typeId) || "4".equals(typeId)) {
                                //开
                                lampEquipment("0", macStr);
                            } else {
                                //开
                                lamp8613Equipment("0", macStr);
                            }
                        }
                    } else {
                        getUiDelegate().showToastDialog(getString(R.string.device_6013_invalid_action_null_device), ToastDialog.Type.WARN);
                    }
                }
            }

            @Override
            public void onTurnOffClick(View itemView, int position) {
                // Follows the same flow as onTurnOnClick, but sends "1" to switch the group off.
                if ((position >= 0) && (position <= (mDataList.size() - 1))) {
                    QueryMGroupListBean.MGroupListBean groupListBean = mDataList.get(position);
                    int equipmentCount = Integer.parseInt(groupListBean.getEquipmentCount());
                    if (equipmentCount > 0) {
                        List<GatewayManageEquipmentListBean> equipmentList = groupListBean.getEquipmentList();
                        if (!isEmpty(equipmentList)) {
                            StringBuilder stringBuilder = new StringBuilder();
                            Iterator<GatewayManageEquipmentListBean> iterator = equipmentList.iterator();
                            while (iterator.hasNext()) {
                                GatewayManageEquipmentListBean listBean = iterator.next();
                                stringBuilder.append(listBean.getMac());
                                if (iterator.hasNext()) {
                                    stringBuilder.append("&");
                                }
                            }
                            String macStr = stringBuilder.toString();
                            String typeId = groupListBean.getType();
                            //灯光类一组
                            if ("1".equals(typeId) || "3".equals(typeId) || "4".equals(typeId)) {
                                //关
                                lampEquipment("1", macStr);
                            } else {
                                //关
                                lamp8613Equipment("1", macStr);
                            }
                        }
                    } else {
                        getUiDelegate().showToastDialog(getString(R.string.device_6013_invalid_action_null_device), ToastDialog.Type.WARN);
                    }
                }
            }
        });

        //添加
        rxClickById(R.id.tv_gateway_smart_manage_add).subscribe((Object view) -> {
            // A shared home cannot add groups. The dialog shows only a confirm button (the cancel
            // text is empty) whose listeners do nothing, and the return keeps the add screen from
            // opening.
            if (!TextUtils.isEmpty(mSharedId)) {
                new ConfirmDialog.Builder(activity)
                        .setTitle(getString(R.string.dialog_title_prompt))
                        .setMessage(getString(R.string.shared_no_permission_tips))
                        .setConfirmText(getString(R.string.pop_txt_8215_sw_done))
                        .setCancelText("")
                        .setListener(new ConfirmDialog.ConfirmDialogListener() {
                            @Override
                            public void onConfirm(Dialog dialog) {
                            }

                            @Override
                            public void onCancel(Dialog dialog) {
                            }
                        }).show();
                return;
            }
            // For a home that is not shared, the home id and gateway MAC are handed to the
            // group-type picker under its own key names.
            Bundle mBundle = new Bundle();
            mBundle.putString("ADD_GROUP_TYPE_PARAMS_HOME_ID", homeId);
            mBundle.putString("ADD_GROUP_TYPE_PARAMS_GATEWAY_MAC", mGatewayMac);
            startActivity(AddGroupTypeActivity.class, mBundle);
        });
    }

    /**
     * Fetches one page of groups and, on success, keeps requesting the next page until mCurPage
     * reaches the reported total, so one call loads every page. For example, with totalPage "3",
     * page 1 clears and fills the list and mCurPage becomes 2. Pages 2 and 3 follow, and only then
     * are the refresh and load-more indicators finished and the adapter notified.
     */
    private void queryMGroupList(String id, int page) {
        Map<String, Object> mapParams = new HashMap<>(3);
        mapParams.put("id", id);
        mapParams.put("page", page);
        mapParams.put("gatewayMac", mGatewayMac);
        // bindUntilEvent(DESTROY) ends the subscription when the fragment is destroyed, so later
        // responses are not delivered to these callbacks.
        RetrofitClient.getApiService().queryMGroupList(mapParams, getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new NetworkObserver<DataResponse<QueryMGroupListBean>>(activity, false) {
                    @Override
                    public void onSuccess(DataResponse<QueryMGroupListBean> result) {
                        // Only retCode 0 is handled here; other codes leave the list and
                        // indicators as they are.
                        if (result.getRetCode() == 0) {
                            // The page argument, not mCurPage, decides whether to clear, so only a
                            // page-1 response replaces the list.
                            if (page == 1) {
                                mDataList.clear();
                            }
                            QueryMGroupListBean value = result.getResult();
                            // A missing or zero totalPage skips adding items; the list then shows
                            // whatever remains, which is nothing after a page-1 response.
                            if ((value != null) && (value.getTotalPage() != null) && (Integer.parseInt(value.getTotalPage()) > 0)) {
                                if (!BaseFragment.isEmpty(value.getMGroupList())) {
                                    for (QueryMGroupListBean.MGroupListBean item : value.getMGroupList()) {
                                        // Skips items already present, which matters when
                                        // load-more fetches the last page again.
                                        if (!mDataList.contains(item)) {
                                            mDataList.add(item);
                                        }
                                    }
                                }
                                // Compares the field mCurPage, which the recursive calls advance,
                                // against the total.
                                if (mCurPage >= Integer.parseInt(value.getTotalPage())) {
                                    binding.srlInfo6013Manage.finishLoadMore();
                                    binding.srlInfo6013Manage.finishRefresh();
                                    smartManageAdapter.notifyDataSetChanged();
                                } else {
                                    mCurPage++;
                                    queryMGroupList(id, mCurPage);
                                }
                            } else {
                                binding.srlInfo6013Manage.finishLoadMore();
                                binding.srlInfo6013Manage.finishRefresh();
                                smartManageAdapter.notifyDataSetChanged();
                            }
                        }
                    }

                    @Override
                    public void onBusinessError(int retCode, String errorMessage) {
                        // A business error stops the paging chain at the current page; the
                        // indicators are still finished, and the list keeps whatever it already
                        // holds.
                        super.onBusinessError(retCode, errorMessage);
                        binding.srlInfo6013Manage.finishLoadMore();
                        binding.srlInfo6013Manage.finishRefresh();
                        // Shows the list as it stands, since earlier pages may have refilled it.
                        smartManageAdapter.notifyDataSetChanged();
                    }
                });
    }

    /**
     * Creates a named group on the gateway. The "describe" key is sent only when the description
     * is non-empty, and success shows a toast and reloads from page 1.
     */
    private void addMGroup(String homeId, String mName, String mDescription) {
        Map<String, Object> mapParams = new HashMap<>(4);
        mapParams.put("homeId", homeId);
        mapParams.put("name", mName);
        mapParams.put("gatewayMac", mGatewayMac);
        if (!TextUtils.isEmpty(mDescription)) {
            mapParams.put("describe", mDescription);
        }
        RetrofitClient.getApiService().addGroup(mapParams, getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new NetworkObserver<DataResponse>(activity, true, "...") {
                    @Override
                    public void onSuccess(DataResponse result) {
                        if (result.getRetCode() == 0) {
                            getUiDelegate().showToastDialog(getString(R.string.add_device_successfully), ToastDialog.Type.FINISH);
                            mCurPage = 1;
                            queryMGroupList(homeId, mCurPage);
                        }
                    }
                });
    }

    /**
     * Sends an on/off command for a lighting group, where type is "0" or "1" and macStr is the
     * "&"-joined device list. An empty macStr is dropped silently, and an offline gateway posts
     * the popup event instead of calling the server. A successful reply reloads the list from page
     * 1.
     */
    private void lampEquipment(String type, String macStr) {
        if (TextUtils.isEmpty(macStr)) {
            return;
        }
        if (!m24StatueOk) {
            EventBus.getDefault().post(new String[]{"Device6013Activity.SHOW_6013_OFFLINE_POP"});
            return;
        }
        RetrofitClient.getApiService().lampEquipment(type, macStr, getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new NetworkObserver<DataResponse<DataResponse>>(activity, false) {
                    @Override
                    public void onSuccess(DataResponse<DataResponse> result) {
                        if (result.getRetCode() == 0) {
                            mCurPage = 1;
                            queryMGroupList(homeId, mCurPage);
                        }
                    }
                });
    }

    /**
     * Uses the same guards and reload as lampEquipment, but calls the lamp8613Equipment endpoint,
     * which handles group types other than "1", "3" and "4".
     */
    private void lamp8613Equipment(String type, String macStr) {
        if (TextUtils.isEmpty(macStr)) {
            return;
        }
        if (!m24StatueOk) {
            EventBus.getDefault().post(new String[]{"Device6013Activity.SHOW_6013_OFFLINE_POP"});
            return;
        }
        RetrofitClient.getApiService().lamp8613Equipment(type, macStr, getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new NetworkObserver<DataResponse<JSONObject>>(activity, false) {
                    @Override
                    public void onSuccess(DataResponse<JSONObject> result) {
                        if (result.getRetCode() == 0) {
                            mCurPage = 1;
                            queryMGroupList(homeId, mCurPage);
                        }
                    }
                });
    }
}
