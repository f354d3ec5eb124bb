/*
 * Settings screen for one gateway: it shows and renames the gateway, opens its info and location
 * screens, and deletes it. initView reads the name, device ID, MAC and home ID from the arguments
 * and also fires a device-list query. Deletion takes two steps: after confirmation,
 * queryAfterDeleteGateway fetches the gateway's child devices again and calls deleteGateway only
 * when none remain. A successful rename or delete posts String-array events on EventBus so other
 * screens refresh.
 */
package com.pritarel.smarthome.ui.home.fragment.wp6013;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.trello.rxlifecycle3.android.FragmentEvent;
import com.pritarel.smarthome.R;
import com.pritarel.smarthome.api.ApiService;
import com.pritarel.smarthome.bean.QueryMyGatewayEquipmentListBean;
import com.pritarel.smarthome.commons.base.BaseFragment;
import com.pritarel.smarthome.commons.network.ApiClient;
import com.pritarel.smarthome.commons.network.DataResponse;
import com.pritarel.smarthome.commons.network.ResponseObserver;
import com.pritarel.smarthome.constant.Constant;
import com.pritarel.smarthome.lib.rx.RxSchedulers;
import com.pritarel.smarthome.ui.info.activity.DeviceTypeInfoActivity;
import com.pritarel.smarthome.ui.share.activity.SingleDeviceLocationActivity;
import com.pritarel.smarthome.view.dialog.ConfirmDialog;
import com.pritarel.smarthome.view.dialog.InputDialog;
import com.pritarel.smarthome.view.dialog.ToastDialog;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

@SuppressLint( "NonConstantResourceId" )
public class GatewayDeviceSettingsFragment extends BaseFragment {

    @BindView( R.id.tv_gateway_smart_manage_settings_device_name )
    TextView mGatewayNameTv;
    @BindView(R.id.cv_6013_settings_info)
    View mCv6013SettingsInfo;
    @BindView(R.id.ll_6013_location_manager)
    View mLl6013LocationManager;

    /**
     * These start as empty strings, but initView overwrites them with getArguments().getString,
     * which can leave them null when a key is missing; the TextUtils.isEmpty checks treat null and
     * empty alike.
     */
    private String mGatewayName = "", mGatewayMac = "", mDeviceId = "",mHomeId = "";
    private boolean canDeleteGateway;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_device_6013_settings;
    }

    @Override
    public int getTitleBarId() {
        return 0;
    }

    @Override
    public void initData( Bundle mBundle ) {

    }

    @Override
    public void initView() {
        hideProductInfo(mCv6013SettingsInfo);
        // Requires arguments set through newFragment; if getArguments() returned null, this line
        // would throw.
        mGatewayName = getArguments().getString( "btName" );
        mDeviceId = getArguments().getString( "deviceId" );
        mGatewayMac = getArguments().getString( "btAddress" );
        mHomeId = getArguments().getString("homeId");
        mGatewayNameTv.setText( mGatewayName );
        queryGatewayEquipmentList( mGatewayMac );
    }

    @Override
    public void handleMessage( Message msg ) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @SuppressLint( "CheckResult" )
    @Override
    public void setListener() {

        // The location screen gets a new bundle with only homeId, deviceId and btAddress, while
        // the info screen receives the whole arguments bundle.
        mLl6013LocationManager.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("homeId",mHomeId);
                bundle.putString("deviceId",mDeviceId);
                bundle.putString("btAddress",mGatewayMac);
                startActivity(SingleDeviceLocationActivity.class,bundle);
            }
        });

        rxClickById( R.id.cv_6013_settings_info )
                .subscribe( this::onSettingsInfoClicked );

        rxClickById( R.id.tv_gateway_smart_manage_settings_delete_device )
                .subscribe( this::showDeleteDialog );

        rxClickById( R.id.tv_gateway_smart_manage_settings_device_name )
                .subscribe( this::showNameInputDialog );

    }

    private void onSettingsInfoClicked( Object o ) throws Exception {
        startActivity(DeviceTypeInfoActivity.class, getArguments());
    }

    private void deleteGateway( String gwMac ) {
        ApiClient.create( Constant.SERVER_URL, ApiService.class )
                .deleteEquipment( gwMac )
                .compose( RxSchedulers.applySchedulers() )
                .compose( bindUntilEvent( FragmentEvent.DESTROY ) )
                .subscribe( new ResponseObserver<DataResponse>( activity, true, getString( R.string.deleting_device ) ) {

                    @Override
                    public void onSuccess( DataResponse data ) {
                        if( data.getRetCode() == 0 ) {
                            // Posts a one-element String array carrying the refresh key before the
                            // toast appears, so listeners refresh even if the toast is never
                            // dismissed.
                            EventBus.getDefault().post( new String[]{"HomepageFragment.REFRESH_HOMEPAGE_DATA"} );
                            // The host activity is finished only from the toast's dismiss
                            // listener, so the success message is seen first.
                            getUiDelegate()
                                    .showToastWithListener( getString( R.string.delete_device_success ), ToastDialog.Type.FINISH,
                                            dialog -> {
                                                GatewayDeviceSettingsFragment.this.activity.finish();
                                            } );
                        }
                    }
                } );
    }

    private void showDeleteDialog( Object o ) throws Exception {
        new ConfirmDialog.ConfirmDialogBuilder( activity )
                .setTitle( getString( R.string.dialog_title_prompt ) )
                .setMessage( getString( R.string.confirm_delete_device ) )
                .setConfirmText( getString( R.string.dialog_confirm ) )
                .setCancelText( getString( R.string.dialog_cancel ) )
                .setConfirmListener( new ConfirmDialog.ConfirmDialogListener() {
                    @Override
                    public void onConfirm( Dialog dialog ) {
                        // Confirming does not delete directly; it first checks for child devices
                        // again through queryAfterDeleteGateway.
                        queryAfterDeleteGateway( mGatewayMac, mDeviceId );
                    }

                    @Override
                    public void onCancel( Dialog dialog ) {

                    }
                } )
                .show();
    }

    private void showNameInputDialog( Object o ) throws Exception {
        new InputDialog.InputDialogBuilder( activity )
                .setTitle( getString( R.string.dialog_title_input_device_name ) )
                .setDefaultText( mGatewayName )
                .setConfirmText( getString( R.string.dialog_confirm ) )
                .setCancelText( getString( R.string.dialog_cancel ) )
                .setInputListener( new InputDialog.InputDialogListener() {
                    @Override
                    public void onConfirm( Dialog dialog, String input ) {
                        // Empty input shows a warning and sends nothing; a non-empty name is sent
                        // only when a device ID is known.
                        if( TextUtils.isEmpty( input ) ) {
                            getUiDelegate().showToast( getString( R.string.device_name_null ), ToastDialog.Type.WARN );
                            return;
                        }
                        if( !TextUtils.isEmpty( mDeviceId ) ) {
                            // describe is sent as an empty string alongside the new name.
                            updateEquipment( mDeviceId, input, "" );
                        }
                    }

                    @Override
                    public void onCancel( Dialog dialog ) {

                    }
                } )
                .show();
    }

    /**
     * Factory that stores the bundle as arguments; initView reads btName, deviceId, btAddress and
     * homeId from it, and the info screen receives it unchanged.
     */
    public static GatewayDeviceSettingsFragment newFragment( Bundle bundle ) {
        GatewayDeviceSettingsFragment fragment = new GatewayDeviceSettingsFragment();
        fragment.setArguments( bundle );
        return fragment;
    }

    private void queryAfterDeleteGateway( String gwMac, String deviceId ) {
        // With no MAC there is no check and therefore no deletion.
        if( TextUtils.isEmpty( gwMac ) ) {
            return;
        }
        ApiClient.create( Constant.SERVER_URL, ApiService.class )
                .queryMyGatewayEquipmentList( gwMac )
                .compose( RxSchedulers.applySchedulers() )
                .compose( bindUntilEvent( FragmentEvent.DESTROY ) )
                .subscribe( new ResponseObserver<DataResponse<QueryMyGatewayEquipmentListBean>>( activity, true, getString( R.string.deleting_device ) ) {

                    @Override
                    public void onSuccess( DataResponse<QueryMyGatewayEquipmentListBean> data ) {
                        // Example: a response with 2 child devices gives the error toast and no
                        // deletion, while a null result or an empty list goes on to deleteGateway
                        // with the device ID; a non-zero retCode does nothing.
                        if( data.getRetCode() == 0 ) {
                            // a gateway that still has child devices must not be deleted
                            if( (data.getResult() != null) && !isEmpty( data.getResult().getEquipmentTypeList() ) ) {
                                getUiDelegate().showToast( getString( R.string.txt_gw_delete_device_not_null ), ToastDialog.Type.ERROR );
                            } else {
                                deleteGateway( deviceId );
                            }
                        }
                    }
                } );
    }

    private void queryGatewayEquipmentList( String gwMac ) {
        if( TextUtils.isEmpty( mGatewayMac ) ) {
            return;
        }
        ApiClient.create( Constant.SERVER_URL, ApiService.class )
                .queryMyGatewayEquipmentList( gwMac )
                .compose( RxSchedulers.applySchedulers() )
                .compose( bindUntilEvent( FragmentEvent.DESTROY ) )
                .subscribe( new ResponseObserver<DataResponse<QueryMyGatewayEquipmentListBean>>( activity, true ) {
                    @Override
                    public void onSuccess( DataResponse<QueryMyGatewayEquipmentListBean> data ) {
                        if( data.getRetCode() == 0 ) {
                            if( (data.getResult() != null) && !isEmpty( data.getResult().getEquipmentTypeList() ) ) {
                                canDeleteGateway = false;
                            } else {
                                canDeleteGateway = true;
                            }
                        }
                    }
                } );
    }

    private void updateEquipment( String id, String name, String describe ) {
        // Request body with the keys id, name and describe.
        Map<String, Object> map = new HashMap<>( 3 );
        map.put( "id", id );
        map.put( "name", name );
        map.put( "describe", describe );
        ApiClient.create( Constant.SERVER_URL, ApiService.class )
                .updateEquipment( map )
                .compose( RxSchedulers.applySchedulers() )
                .compose( bindUntilEvent( FragmentEvent.DESTROY ) )
                .subscribe( new ResponseObserver<DataResponse>( activity, true, getString( R.string.updating_device ) ) {
                    @Override
                    public void onSuccess( DataResponse data ) {
                        if( data.getRetCode() == 0 ) {
                            // The local name and label change only after the server accepts the
                            // rename with retCode 0, so a failed request leaves the old name on
                            // screen and as the input dialog's default.
                            mGatewayName = name;
                            mGatewayNameTv.setText( mGatewayName );
                            // The rename event carries the new name as its second array element;
                            // the homepage refresh event follows it.
                            EventBus.getDefault().post( new String[]{"Device6003Activity.SETTINGS_6003_UPDATE_DEVICE_NAME", name} );
                            EventBus.getDefault().post( new String[]{"HomepageFragment.REFRESH_HOMEPAGE_DATA"} );
                            getUiDelegate()
                                    .showToast( getString( R.string.update_device_success ), ToastDialog.Type.FINISH );
                        }
                    }
                } );
    }
}
