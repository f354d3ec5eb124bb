/*
 * Shows the devices attached to one gateway in a two-column paged list, and lets the user switch a
 * device's lamp on or off, open that device's own screen, or go to the add-device screen. The
 * fragment arguments, read in initData, supply the gateway MAC, home id and shared-project id. The
 * adapter created in initView is where setListener attaches its click callbacks. Resuming the
 * fragment, pull-to-refresh and a successful lamp command each reset mCurPage to 1 and reload,
 * while load-more reuses mCurPage. A non-empty shared id blocks adding devices and marks opened
 * devices as not deletable.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp6013;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;

import com.trello.rxlifecycle3.android.FragmentEvent;
import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.bean.QueryMyGatewayEquipmentListBean;
import com.pritarel.smarthome.core.commons.base.BaseActivity;
import com.pritarel.smarthome.core.commons.base.BaseFragment;
import com.pritarel.smarthome.core.commons.network.DataResponse;
import com.pritarel.smarthome.core.commons.network.NetworkObserver;
import com.pritarel.smarthome.core.commons.network.RetrofitClient;
import com.pritarel.smarthome.core.commons.utils.RxSchedulers;
import com.pritarel.smarthome.core.constant.Constant;
import com.pritarel.smarthome.core.databinding.ActivityGatewayHomepageBinding;
import com.pritarel.smarthome.core.ui.home.activity.AddDeviceActivity;
import com.pritarel.smarthome.core.ui.home.adapter.GatewayHomePageDeviceAdapter;
import com.pritarel.smarthome.core.view.dialog.ToastDialog;
import com.pritarel.smarthome.core.view.dialog.ConfirmDialog;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("NonConstantResourceId")
public class GatewayDeviceListFragment extends BaseFragment<ActivityGatewayHomepageBinding> {

    /**
     * Next page number to request. It starts at 1, is reset to 1 for a full reload and grows by
     * one after each page that contains devices; after pages 1 and 2 both return devices, a
     * load-more asks for page 3.
     */
    private int mCurPage = 1;
    private GatewayHomePageDeviceAdapter mRoomDeviceAdapter;
    /**
     * This is the same list instance handed to the adapter in initView, so results are cleared or
     * appended in place rather than assigned; a new list here would leave the adapter showing the
     * old one.
     */
    List<QueryMyGatewayEquipmentListBean.EquipmentTypeListBean> mDataList = new ArrayList<>();
    private String homeId;
    private String mSharedId; //共享项目id
    private String mGatewayName; //网关名
    /**
     * Every list query is skipped while this is empty.
     */
    private String mGatewayMac; //网关mac

    @Override
    public ActivityGatewayHomepageBinding createViewBinding(LayoutInflater inflater, ViewGroup container) {
        return ActivityGatewayHomepageBinding.inflate(inflater, container, false);
    }

    /**
     * 如果是共享的项目，是没有权添加设备的
     *
     * @return boolean
     */
    private boolean isNotSharedDevice(){
        // Any non-empty shared id shows this prompt and returns false. Both listener callbacks do
        // nothing, so the dialog only informs the user.
        if (!TextUtils.isEmpty(mSharedId)) {
            new ConfirmDialog.Builder(activity)
                    .setTitle(getString(R.string.dialog_title_prompt))
                    .setMessage(getString(R.string.shared_no_permission_tips))
                    .setConfirmText(getString(R.string.pop_txt_8215_sw_done))
                    .setCancelText("")
                    .setListener(new ConfirmDialog.ConfirmDialogListener() {
                        @Override
                        public void onConfirm(Dialog dialog) {
                            //doNothing
                        }

                        @Override
                        public void onCancel(Dialog dialog) {
                            //doNothing
                        }
                    }).show();
            return false;
        }
        return true;
    }

    /**
     * Setting the arguments here makes them available to initData, which reads the gateway and
     * project values from this bundle.
     */
    public static GatewayDeviceListFragment newFragment(Bundle bundle) {
        GatewayDeviceListFragment fragment=new GatewayDeviceListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getTitleBarId() {
        return 0;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        if (getArguments() != null) {
            // Without arguments all four fields stay null, and no device list is ever requested
            // because the MAC is empty.
            mSharedId = getArguments().getString("sharedId");
            homeId = getArguments().getString("homeId");
            mGatewayName = getArguments().getString("btName");
            mGatewayMac = getArguments().getString("btAddress");
        }
    }

    @Override
    public void initView() {
        GridLayoutManager gridLayoutManager = new GridLayoutManager(activity, 2);
        binding.rvGatewayHomepageAdd.setLayoutManager(gridLayoutManager);
        mRoomDeviceAdapter = new GatewayHomePageDeviceAdapter();
        binding.rvGatewayHomepageAdd.setAdapter(mRoomDeviceAdapter);
        mRoomDeviceAdapter.setData(mDataList);
    }

    @SuppressLint("CheckResult")
    @Override
    public void setListener() {
        // Both the empty-state button and the bottom button run the same shared-project check and
        // add flow.
        rxClickById(R.id.tv_gateway_homepage_add).subscribe(o -> addChildDevice());
        rxClickById(R.id.tv_bottom_add_child_device).subscribe(o -> addChildDevice());

        //刷新
        binding.srlGatewayHomepageAdd.setOnRefreshListener(refreshLayout -> {
            if (!TextUtils.isEmpty(mGatewayMac)){
                // Restarting at page 1 makes a successful response clear the list before filling
                // it.
                mCurPage = 1;
                queryGatewayEquipmentList(mCurPage, mGatewayMac);
            }
        });

        //加载更多
        binding.srlGatewayHomepageAdd.setOnLoadMoreListener(refreshLayout -> {
            if (!TextUtils.isEmpty(mGatewayMac)){
                // mCurPage already holds the next unread page, so it is sent unchanged.
                queryGatewayEquipmentList(mCurPage, mGatewayMac);
            }
        });

        mRoomDeviceAdapter.setOnItemClickListener(new GatewayHomePageDeviceAdapter.DeviceItemListener() {

            @Override
            public void onItemClick(View view, int position, QueryMyGatewayEquipmentListBean.EquipmentTypeListBean equipmentInfo) {
                // The target screen is chosen from the device type. The bundle carries the device
                // MAC and the gateway MAC, and it repeats type and MAC values under several keys.
                Class<?> activity = Constant.getActivityClass(equipmentInfo.getType());
                Bundle bundle = new Bundle();
                bundle.putString("deviceId", equipmentInfo.getId());
                bundle.putString("deviceTypeName", equipmentInfo.getType());
                bundle.putString("roomName", equipmentInfo.getRoomName());
                bundle.putString("btName", equipmentInfo.getName());
                bundle.putString("btType", equipmentInfo.getType());
                bundle.putString("btAddress", equipmentInfo.getMac());
                bundle.putString("deviceMac",equipmentInfo.getMac());
                bundle.putString("gateWayMac", mGatewayMac);
                bundle.putString("temperature", equipmentInfo.getTemperature());
                bundle.putString("humidity", equipmentInfo.getHumidity());
                bundle.putString("type", equipmentInfo.getType());
                // The flag is only written for shared projects; for own projects the key is left
                // absent.
                if (!TextUtils.isEmpty(mSharedId)) {
                    bundle.putBoolean("deviceCanDelete", false);
                }
                startActivity(activity, bundle);
            }

            @Override
            public void onTurnOffClick(View v, int position, QueryMyGatewayEquipmentListBean.EquipmentTypeListBean equipmentInfo) {
                // A status of "1" shows an error toast and sends no command. Otherwise off sends
                // "1" and on sends "0".
                if ("1".equals(equipmentInfo.getStatus())) {
                    getUiDelegate().showToastDialog(getString(R.string.device_is_off), ToastDialog.Type.ERROR);
                } else {
                    lampEquipment("1", equipmentInfo.getMac());
                }
            }

            @Override
            public void onTurnOnClick(View v, int position, QueryMyGatewayEquipmentListBean.EquipmentTypeListBean equipmentInfo) {
                if ("1".equals(equipmentInfo.getStatus())) {
                    getUiDelegate().showToastDialog(getString(R.string.device_is_off), ToastDialog.Type.ERROR);
                } else {
                    lampEquipment("0", equipmentInfo.getMac());
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on every resume makes the list reflect changes made on a device screen or the
        // add screen.
        if (!TextUtils.isEmpty(mGatewayMac)){
            mCurPage = 1;
            queryGatewayEquipmentList(mCurPage,mGatewayMac);
        }
    }

    /**
     * 灯光开关
     *
     * @param state
     * @param equipmentMac
     */
    private void lampEquipment(String state, String equipmentMac) {
        // With an empty MAC no request is sent and no feedback is shown.
        if (TextUtils.isEmpty(equipmentMac)) {
            return;
        }
        RetrofitClient.getApiService().lampEquipment(state,equipmentMac,getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new NetworkObserver<DataResponse<DataResponse>>((BaseActivity) getActivity(), false) {
                    @Override
                    public void onSuccess(DataResponse<DataResponse> data) {
                        // Only retCode 0 reloads the list and shows the result toast; other codes
                        // show nothing here.
                        if (data.getRetCode() == 0) {
                            mCurPage = 1;
                            queryGatewayEquipmentList(mCurPage,mGatewayMac);
                            // "0" is the on command, matching onTurnOnClick.
                            if ("0".equals(state)) { //开
                                getUiDelegate().showToastDialog(getString(R.string.turn_on_back_light), ToastDialog.Type.FINISH);
                            } else { //关
                                getUiDelegate().showToastDialog(getString(R.string.turn_off_back_light), ToastDialog.Type.FINISH);
                            }
                        }
                    }
                });
    }

    /**
     * 获取网关下所有设备信息
     *
     * @param curPage
     * @param gatewayMac
     */
    private void queryGatewayEquipmentList(int curPage, String gatewayMac) {
        // The field, not the parameter, is checked; all callers pass the field itself.
        if (TextUtils.isEmpty(mGatewayMac)) {
            return;
        }
        RetrofitClient.getApiService().queryGatewayEquipmentList(curPage,gatewayMac,getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new NetworkObserver<DataResponse<QueryMyGatewayEquipmentListBean>>(activity, false) {
            @Override
            public void onBusinessError(int errorCode, String msg) {
                super.onBusinessError(errorCode, msg);
                // Both refresh and load-more are finished on a business error so the layout does
                // not keep spinning, whichever gesture started the request.
                binding.srlGatewayHomepageAdd.finishRefresh();
                binding.srlGatewayHomepageAdd.finishLoadMore();
            }

            @Override
            public void onSuccess(DataResponse<QueryMyGatewayEquipmentListBean> data) {
                binding.srlGatewayHomepageAdd.finishRefresh();
                binding.srlGatewayHomepageAdd.finishLoadMore();
                if (data.getRetCode() == 0 && data.getResult() != null) {
                    // curPage is the value captured when this request was sent, so a page-1
                    // response still counts as a refresh even if mCurPage changed in the meantime.
                    boolean isRefresh = curPage == 1;
                    if (isRefresh) {
                        mDataList.clear();
                    }
                    // An empty page shows the empty card only on refresh. On load-more the
                    // existing list stays and mCurPage does not advance, so the next load-more
                    // asks for the same page again.
                    if (BaseFragment.isEmpty(data.getResult().getEquipmentTypeList())) { //还没有设备
                        if (isRefresh) {
                            binding.cvGatewayHomepageAdd.setVisibility(View.VISIBLE);
                            binding.flDeviceListParent.setVisibility(View.GONE);
                        }
                    } else { //设备列表
                        // Advancing only after devices arrive keeps mCurPage pointing at the first
                        // page not yet shown.
                        mCurPage++;
                        mDataList.addAll(data.getResult().getEquipmentTypeList()); //这里添加所有的设备到集合
                        binding.cvGatewayHomepageAdd.setVisibility(View.GONE);
                        binding.flDeviceListParent.setVisibility(View.VISIBLE);
                    }
                    // Called on every successful response, so a refresh that cleared the list also
                    // updates the view.
                    mRoomDeviceAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * （点击按钮）添加网关下的设备
     */
    public void addChildDevice() {
        //这里先判断是不是共享的项目
        if (isNotSharedDevice()) {
            //跳转添加设备界面
            Bundle bundle = getArguments();
            // The fragment's own argument bundle is modified and forwarded. The host activity is
            // then finished, so the add screen replaces it, and resuming later rebuilds the list.
            if (bundle != null) {
                bundle.putString("homeId", homeId);
                bundle.putBoolean("AddDeviceActivity.DO_ADD_GATEWAY_DEVICE", true);
                startActivity(AddDeviceActivity.class, bundle);
                activity.finish();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
