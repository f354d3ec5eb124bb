/*
 * Shows the child devices of one gateway in a two-column grid and lets the user open a device,
 * switch its backlight on or off, or start adding devices. initData reads the gateway MAC, name
 * and home ID from the arguments. Every reload goes through queryGatewayEquipmentList, which is
 * called from onResume, pull-to-refresh, load-more and a successful backlight command. The adapter
 * gets mDataList once in initView, so each reload refills that same list and then calls
 * notifyDataSetChanged. Adding a device passes the arguments to AddDeviceActivity and finishes the
 * host activity.
 */
package com.pritarel.smarthome.ui.home.fragment.wp6013;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.GridLayoutManager;

import butterknife.BindView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.trello.rxlifecycle3.android.FragmentEvent;
import com.pritarel.smarthome.R;
import com.pritarel.smarthome.api.ApiService;
import com.pritarel.smarthome.bean.QueryMyGatewayEquipmentListBean;
import com.pritarel.smarthome.commons.base.BaseActivity;
import com.pritarel.smarthome.commons.base.BaseFragment;
import com.pritarel.smarthome.commons.network.ApiClient;
import com.pritarel.smarthome.commons.network.DataResponse;
import com.pritarel.smarthome.commons.network.ResponseObserver;
import com.pritarel.smarthome.constant.Constant;
import com.pritarel.smarthome.lib.rx.RxSchedulers;
import com.pritarel.smarthome.ui.home.activity.AddDeviceActivity;
import com.pritarel.smarthome.ui.home.adapter.GatewayHomePageDeviceAdapter;
import com.pritarel.smarthome.view.dialog.ToastDialog;
import com.pritarel.smarthome.view.recyclerView.AutoLoadRecyclerView;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("NonConstantResourceId")
public class GatewayDeviceListFragment extends BaseFragment {

    /**
     * Shown when the query returns an empty device list and hidden otherwise; flDeviceListParent
     * always gets the opposite visibility.
     */
    @BindView( R.id.cv_gateway_homepage_add )
    CardView cvRoomDevice;
    /**
     * Handles both pull-to-refresh and load-more; both end in queryGatewayEquipmentList, whose
     * success callback stops both indicators.
     */
    @BindView( R.id.srl_gateway_homepage_add )
    SmartRefreshLayout srlRoomDevice;
    @BindView( R.id.rv_gateway_homepage_add )
    AutoLoadRecyclerView rvRoomDevice;
    @BindView( R.id.fl_device_list_parent )
    View flDeviceListParent;

    private GatewayHomePageDeviceAdapter mRoomDeviceAdapter;

    private String mGatewayName, mGatewayMac, homeId;
    private int mCurPage = 1;
    /**
     * Handed to the adapter in initView; reloads clear and refill this same instance before
     * calling notifyDataSetChanged.
     */
    List<QueryMyGatewayEquipmentListBean.EquipmentTypeListBean> mDataList = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_gateway_homepage;
    }

    @Override
    public int getTitleBarId() {
        return 0;
    }

    @Override
    public void initData( Bundle mBundle ) {
        // Requires arguments to have been set, for example through newFragment; with none,
        // getArguments returns null and this line throws NullPointerException.
        Bundle arguments = getArguments();
        homeId = arguments.getString( "homeId" );
        mGatewayName = arguments.getString( "btName" );
        mGatewayMac = arguments.getString( "btAddress" );
    }

    @Override
    public void initView() {

        GridLayoutManager gridLayoutManager = new GridLayoutManager( activity, 2 );
        rvRoomDevice.setLayoutManager( gridLayoutManager );

        mRoomDeviceAdapter = new GatewayHomePageDeviceAdapter();
        rvRoomDevice.setAdapter( mRoomDeviceAdapter );

        mRoomDeviceAdapter.setData( mDataList );
    }

    @Override
    public void handleMessage( Message msg ) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume, so changes made in a device screen or the add flow show up on
        // return; nothing is fetched when no MAC was passed.
        if( !TextUtils.isEmpty( mGatewayMac ) ) {
            mCurPage = 1;
            queryGatewayEquipmentList( mGatewayMac );
        }
    }

    @SuppressLint( "CheckResult" )
    @Override
    public void setListener() {

        // The header add button and the bottom add-child button below both lead to the same
        // addChildDevice flow.
        rxClickById( R.id.tv_gateway_homepage_add )
                .subscribe( this::onAddDeviceClicked );

        rxClickById( R.id.tv_bottom_add_child_device )
                .subscribe( this::onAddChildDeviceClicked );

        srlRoomDevice.setOnRefreshListener( refreshLayout -> onRefresh( refreshLayout ) );

        srlRoomDevice.setOnLoadMoreListener( refreshLayout -> onLoadMore( refreshLayout ) );

        // Tapping an item opens a device screen; the two backlight buttons send lamp commands for
        // that item's MAC.
        mRoomDeviceAdapter.setOnItemClickListener( new GatewayHomePageDeviceAdapter.OnRoomDeviceActionListener() {
            @Override
            public void onItemClick( View view, int position, QueryMyGatewayEquipmentListBean.EquipmentTypeListBean data ) {
                // The device type picks the target activity, and the same type string is also
                // passed under deviceTypeName, btType and type.
                Class<?> mTargetClass = Constant.getDeviceActivityClass( data.getType() );
                Bundle mBundle = new Bundle();
                mBundle.putString( "deviceId", data.getId() );
                mBundle.putString( "deviceTypeName", data.getType() );
                mBundle.putString( "roomName", data.getRoomName() );
                mBundle.putString( "btName", data.getName() );
                mBundle.putString( "btType", data.getType() );
                mBundle.putString( "btAddress", data.getMac() );
                // Passes this gateway's MAC next to the device's own MAC (btAddress), so the
                // opened screen gets both.
                mBundle.putString( "gateWayMac", mGatewayMac );
                mBundle.putString("temperature", data.getTemperature());
                mBundle.putString("humidity", data.getHumidity());
                mBundle.putString("type",data.getType());
                startActivity( mTargetClass, mBundle );
            }

            @Override
            public void onBackLightOn( View view, int position, QueryMyGatewayEquipmentListBean.EquipmentTypeListBean data ) {
                // A status of "1" blocks the command and shows the device_is_off error toast
                // instead of calling lampEquipment.
                if ("1".equals(data.getStatus())){
                    getUiDelegate().showToast(getString(R.string.device_is_off), ToastDialog.Type.ERROR);
                }else {
                    // The on button sends "0", matching lampEquipment's type convention; the off
                    // button below sends "1".
                    lampEquipment( "0" ,data.getMac());
                }
            }

            @Override
            public void onBackLightOff( View view, int position, QueryMyGatewayEquipmentListBean.EquipmentTypeListBean data ) {
                if ("1".equals(data.getStatus())){
                    getUiDelegate().showToast(getString(R.string.device_is_off), ToastDialog.Type.ERROR);
                }else {
                    lampEquipment( "1" ,data.getMac());
                }
            }
        } );
    }

    private void onAddDeviceClicked( Object o ) throws Exception {
        addChildDevice();
    }

    private void onAddChildDeviceClicked( Object o ) throws Exception {
        addChildDevice();
    }

    /**
     * Pull-to-refresh resets mCurPage to 1 and reloads the list.
     */
    private void onRefresh( RefreshLayout refreshLayout ) {
        if( !TextUtils.isEmpty( mGatewayMac ) ) {
            mCurPage = 1;
            queryGatewayEquipmentList( mGatewayMac );
        }
    }

    /**
     * Load-more issues the same query as refresh but does not reset mCurPage.
     */
    private void onLoadMore( RefreshLayout refreshLayout ) {
        if( !TextUtils.isEmpty( mGatewayMac ) ) {
            queryGatewayEquipmentList( mGatewayMac );
        }
    }

    /**
     * 控制屏幕灯
     * @param type 0为开,1为关
     */
    private void lampEquipment(String type,String gwMac){
        // Without a MAC no request is made and no toast appears.
        if (TextUtils.isEmpty(gwMac))
            return;
        ApiClient.create( Constant.SERVER_URL, ApiService.class )
                .lampEquipment( type, gwMac )
                .compose( RxSchedulers.applySchedulers() )
                .compose(bindUntilEvent( FragmentEvent.DESTROY ) )
                .subscribe( new ResponseObserver<DataResponse<DataResponse>>( (BaseActivity)getActivity(), false ) {
                    @Override
                    public void onSuccess( DataResponse<DataResponse> data) {
                        // On retCode 0 the list is reloaded so the shown backlight state follows
                        // the server, then a toast confirms on or off according to type; any other
                        // code does nothing here.
                        if (data.getRetCode() == 0){
                            mCurPage = 1;
                            queryGatewayEquipmentList( mGatewayMac );
                            if ("0".equals(type)){
                                getUiDelegate()
                                        .showToast( getString( R.string.turn_on_back_light ), ToastDialog.Type.FINISH );
                            }else {
                                getUiDelegate()
                                        .showToast( getString( R.string.turn_off_back_light ), ToastDialog.Type.FINISH );

                            }
                        }
                    }
                } );
    }

    /**
     * Factory that attaches the bundle as arguments; initData reads homeId, btName and btAddress
     * from it.
     */
    public static GatewayDeviceListFragment newFragment(Bundle bundle){
        GatewayDeviceListFragment fragment = new GatewayDeviceListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    private void queryGatewayEquipmentList( String gwMac ) {
        if( TextUtils.isEmpty( mGatewayMac ) ) {
            return;
        }
        ApiClient.create( Constant.SERVER_URL, ApiService.class )
                .queryMyGatewayEquipmentList( gwMac )
                .compose( RxSchedulers.applySchedulers() )
                .compose( bindUntilEvent( FragmentEvent.DESTROY ) )
                .subscribe( new ResponseObserver<DataResponse<QueryMyGatewayEquipmentListBean>>( activity, false ) {
                    @Override
                    public void onSuccess( DataResponse<QueryMyGatewayEquipmentListBean> data ) {
                        // Both indicators are stopped before the retCode check because this one
                        // callback serves both refresh and load-more, and either may be spinning.
                        srlRoomDevice.finishRefresh( true );
                        srlRoomDevice.finishLoadMore( true );
                        // Views change only on retCode 0.
                        if( data.getRetCode() == 0 ) {
                            // Example: a response with 3 devices clears the list, adds the 3,
                            // hides the add card and shows the list container; an empty list
                            // instead flips those two views and leaves mDataList as it was.
                            if( !isEmpty( data.getResult().getEquipmentTypeList() ) ) {
                                mDataList.clear();
                                mDataList.addAll( data.getResult().getEquipmentTypeList() );
                                cvRoomDevice.setVisibility( View.GONE );
                                flDeviceListParent.setVisibility( View.VISIBLE );
                            } else {
                                cvRoomDevice.setVisibility( View.VISIBLE );
                                flDeviceListParent.setVisibility( View.GONE );
                            }
                            mRoomDeviceAdapter.notifyDataSetChanged();

                        }
                    }
                } );
    }

    /**
     * Reuses the fragment's own arguments bundle and adds homeId and the DO_ADD_GATEWAY_DEVICE
     * flag, so AddDeviceActivity also receives btName and btAddress; the host activity is finished
     * right after the start, so this screen does not stay behind it.
     */
    public void addChildDevice() {
        Bundle bundle = getArguments();
        bundle.putString( "homeId", homeId );
        bundle.putBoolean( "AddDeviceActivity.DO_ADD_GATEWAY_DEVICE", true );
        startActivity( AddDeviceActivity.class, bundle);
        activity.finish();
    }
}
