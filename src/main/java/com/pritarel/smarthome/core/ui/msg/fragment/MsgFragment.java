/*
 * Shows the user's messages as a paged list under two tabs, where the tab position is the read
 * state sent to the server (0 unread, 1 read). Tab changes, pull-to-refresh and load-more all go
 * through queryMessage, which replaces or extends mDataList and then tells the adapter to redraw.
 * mCurPage is shared by these paths: it is reset to 1 before a fresh query and advanced only when
 * a page comes back non-empty. Tapping a message first marks it read on the server if its flag is
 * "0", which reloads page 1, then routes by message type to a device screen or a web page.
 */
package com.pritarel.smarthome.core.ui.msg.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.material.tabs.TabLayout;
import com.trello.rxlifecycle3.android.FragmentEvent;
import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.bean.MsgBean;
import com.pritarel.smarthome.core.commons.base.BaseFragment;
import com.pritarel.smarthome.core.commons.network.DataResponse;
import com.pritarel.smarthome.core.commons.network.NetworkObserver;
import com.pritarel.smarthome.core.commons.network.RetrofitClient;
import com.pritarel.smarthome.core.commons.utils.RxSchedulers;
import com.pritarel.smarthome.core.constant.Constant;
import com.pritarel.smarthome.core.databinding.FragmentMsgBinding;
import com.pritarel.smarthome.core.ui.msg.adapter.MsgAdapter;
import com.pritarel.smarthome.core.ui.webview.WebviewActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MsgFragment extends BaseFragment<FragmentMsgBinding> {

    private MsgAdapter mMsgAdapter;
    private int mState = 0;// 0表示未读，1表示已读
    /**
     * Next page to request. An empty response leaves it unchanged, so the next load-more asks for
     * the same page again.
     */
    private int mCurPage = 1;
    /**
     * Tab order must match the state values, because onTabSelected uses the tab position directly
     * as mState.
     */
    private final List<String> mTblTitleList = new ArrayList<>();
    /**
     * This is the list handed to the adapter in initView; queryMessage changes it in place and
     * then calls notifyDataSetChanged.
     */
    private final List<MsgBean.MsgListBean> mDataList = new ArrayList<>();

    @Override
    public FragmentMsgBinding createViewBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentMsgBinding.inflate(inflater, container, false);
    }

    @Override
    public int getTitleBarId() {
        return 0;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        mTblTitleList.clear();
        mTblTitleList.add(getString(R.string.tab_msg_no_read));
        mTblTitleList.add(getString(R.string.tab_msg_read));
        for (String name : mTblTitleList) {
            TabLayout.Tab tab = binding.tblMsg.newTab();
            tab.setText(name);
            binding.tblMsg.addTab(tab);
        }
        // The refresh fires the listener installed in setListener, which loads page 1 for the
        // current state; no query is issued directly from here.
        binding.srlMsg.autoRefresh(1);
    }

    @Override
    public void initView() {
        binding.rvMsg.setLayoutManager(new LinearLayoutManager(activity));
        mMsgAdapter = new MsgAdapter();
        mMsgAdapter.setData(mDataList);
        binding.rvMsg.setAdapter(mMsgAdapter);
    }

    @Override
    public void setListener() {
        binding.tblMsg.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Restarting at page 1 makes onSuccess clear the list, so results from the other
                // tab are replaced rather than appended.
                mCurPage = 1;
                mState = tab.getPosition();
                queryMessage(mState, mCurPage);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        binding.srlMsg.setOnRefreshListener(refreshLayout -> {
            mCurPage = 1;
            // The literal 1 is the page that triggers clearing in onSuccess.
            queryMessage(mState, 1);
        });
        // Load-more uses mCurPage as left by the last non-empty response.
        binding.srlMsg.setOnLoadMoreListener(refreshLayout -> queryMessage(mState, mCurPage));
        mMsgAdapter.setOnItemClickListener((view, position, data) -> {
            String status = data.getRead();
            // A flag of "0" marks an unread message; the read request runs in the background while
            // the navigation below proceeds without waiting for it.
            if ("0".equals(status)) {
                readMessage(data.getId());
            }
            String msgType = data.getType();
            if (TextUtils.isEmpty(msgType)) {
                return;
            }
            // Device message types open a device screen, 1001 opens the message url in a web view,
            // 1002 goes to handleMsg1002, and any other type does nothing.
            switch (msgType) {
                case "2001":
                case "2002":
                case "2003":
                case "2004":
                case "2005":
                case "2006":
                case "2007":
                case "3001":
                case "3002":
                case "3003":
                    handleMsg(data);
                    break;
                case "1001":
                    handleMsg1001(data.getUrl());
                    break;
                case "1002":
                    handleMsg1002(data.getPage());
                    break;
                default:
                    break;
            }
        });
    }

    /**
     * Opens the activity that Constant.getActivityClass maps the device type to. The type name is
     * passed as both deviceTypeName and btName, and the MAC as both btAddress and deviceMac.
     * Returns without navigating if the message has no equipment or its type is empty.
     */
    private void handleMsg(MsgBean.MsgListBean data) {
        if (data == null) {
            return;
        }
        MsgBean.MsgListBean.EquipmenBean equipmen = data.getEquipmen();
        if (equipmen == null || TextUtils.isEmpty(equipmen.getType())) {
            return;
        }
        Class aClass = Constant.getActivityClass(equipmen.getType());
        Bundle bundle = new Bundle();
        bundle.putString("deviceId", equipmen.getId());
        bundle.putString("deviceTypeName", equipmen.getTypeName());
        bundle.putString("btName", equipmen.getTypeName());
        bundle.putString("btType", equipmen.getType());
        bundle.putString("btAddress", equipmen.getMac());
        bundle.putString("deviceMac", equipmen.getMac());
        String mac = equipmen.getGatewayMac();
        // A null or empty gateway MAC is replaced by the literal text "gateWayMac", so this extra
        // is never empty.
        mac = TextUtils.isEmpty(mac) ? "gateWayMac" : mac;
        bundle.putString("gateWayMac", mac);
        startActivity(aClass, bundle);
    }

    /**
     * Opens WebviewActivity with a fixed title and the message url, passing the url as it is, even
     * if it is empty.
     */
    private void handleMsg1001(String url) {
        Bundle bundle = new Bundle();
        bundle.putString("title", "通知");
        bundle.putString("url", url);
        startActivity(WebviewActivity.class, bundle);
    }

    private void handleMsg1002(String page) {
        if (TextUtils.isEmpty(page)) {
            return;
        }
        int anInt = Integer.parseInt(page);
    }

    public static MsgFragment newFragment() {
        MsgFragment fragment = new MsgFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Asks for one page of messages in the given read state. Example: after page 1 came back
     * non-empty, mCurPage is 2. Load-more then requests page 2; ten items are appended and
     * mCurPage becomes 3. An empty page instead shows a toast and mCurPage stays 2.
     */
    private void queryMessage(int read, int page) {
        Map<String, Object> map = new HashMap<>(2);
        map.put("read", read);
        map.put("page", page);
        RetrofitClient.getApiService()
                .queryMessage(map, getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new NetworkObserver<DataResponse<MsgBean>>(activity, false) {
                    @Override
                    public void onSuccess(DataResponse<MsgBean> data) {
                        if (data.getRetCode() == 0) {
                            binding.srlMsg.finishRefresh();
                            binding.srlMsg.finishLoadMore();
                            // The list is cleared only once a successful response arrives, so the
                            // old items stay on screen until the new first page replaces them.
                            if (page == 1) {
                                mDataList.clear();
                            }
                            List<MsgBean.MsgListBean> msgList = data.getResult().getMsgList();
                            if (!BaseFragment.isEmpty(msgList)) {
                                mCurPage++;
                                mDataList.addAll(msgList);
                            } else {
                                getUiDelegate().showShortToast(getString(R.string.no_new_msg));
                            }
                            mMsgAdapter.notifyDataSetChanged();
                        }
                    }

                    // On a business error, both indicators are stopped and the list is left
                    // unchanged.
                    @Override
                    public void onBusinessError(int retCode, String errorMessage) {
                        super.onBusinessError(retCode, errorMessage);
                        binding.srlMsg.finishRefresh();
                        binding.srlMsg.finishLoadMore();
                    }
                });
    }

    /**
     * Marks one message read on the server; on success it reloads page 1 of the current tab so the
     * list shows the new read state.
     */
    private void readMessage(String msgId) {
        RetrofitClient.getApiService()
                .readMessage(msgId, getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new NetworkObserver<DataResponse>(activity, false) {
                    @Override
                    public void onSuccess(DataResponse script) {
                        if (script.getRetCode() == 0) {
                            mCurPage = 1;
                            queryMessage(mState, mCurPage);
                        }
                    }
                });
    }

}
