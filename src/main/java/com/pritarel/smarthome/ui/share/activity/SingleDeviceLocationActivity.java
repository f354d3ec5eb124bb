/*
 * Shows one device's address and the home and room it is in, and opens a room-moving screen for
 * that device. The address, device id and home id come from intent extras on first creation, and
 * from saved state after recreation. onSaveInstanceState stores them under the same keys. initData
 * fills the address text and starts a network query for the home and room names. The location text
 * is written only when that call succeeds with both names present. Tapping the location row starts
 * MoveRoomActivity with the ids, and tapping back closes the screen.
 */
package com.pritarel.smarthome.ui.share.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.trello.rxlifecycle3.android.ActivityEvent;
import com.pritarel.smarthome.R;
import com.pritarel.smarthome.api.ApiService;
import com.pritarel.smarthome.bean.DeviceHomeRoomBean;
import com.pritarel.smarthome.commons.base.BaseActivity;
import com.pritarel.smarthome.commons.network.ApiClient;
import com.pritarel.smarthome.commons.network.DataResponse;
import com.pritarel.smarthome.commons.network.ResponseObserver;
import com.pritarel.smarthome.constant.Constant;
import com.pritarel.smarthome.ui.home.activity.MoveRoomActivity;
import com.pritarel.smarthome.utils.rx.RxSchedulers;

import androidx.annotation.NonNull;

@SuppressLint("NonConstantResourceId")
public class SingleDeviceLocationActivity extends BaseActivity {
    @BindView(R.id.iv_3single_device_location_back)
    ImageView mIvBack;
    @BindView(R.id.tv_device_mac)
    TextView mTvDeviceMac;
    @BindView(R.id.tv_location_and_room)
    TextView mTvLocationAndRoom;
    @BindView(R.id.ll_location_and_room)
    View mLlLocationAndRoom;

    /**
     * Each key names both the intent extra and the saved-state entry.
     */
    public static final String ARG_PARAM_DEVICE_MAC_KEY = "btAddress";
    public static final String ARG_PARAM_DEVICE_ID_KEY = "deviceId";
    public static final String ARG_PARAM_DEVICE_HOME_ID = "homeId";

    /**
     * These hold an empty string rather than null when the extra or saved value is missing,
     * because of the "" defaults in initData.
     */
    private String mDeviceId;
    private String mDeviceMac;
    private String mHomeId;

    @Override
    public void initData(Bundle savedInstanceState) {
        // A null bundle means first creation, so values come from the intent; otherwise the saved
        // copies are used.
        if (savedInstanceState == null) {
           mDeviceMac = getIntent().getExtras().getString(ARG_PARAM_DEVICE_MAC_KEY, "");
           mDeviceId = getIntent().getExtras().getString(ARG_PARAM_DEVICE_ID_KEY, "");
           mHomeId = getIntent().getExtras().getString(ARG_PARAM_DEVICE_HOME_ID, "");
        } else {
            mDeviceMac = savedInstanceState.getString(ARG_PARAM_DEVICE_MAC_KEY, "");
            mDeviceId = savedInstanceState.getString(ARG_PARAM_DEVICE_ID_KEY, "");
            mHomeId = savedInstanceState.getString(ARG_PARAM_DEVICE_HOME_ID, "");
        }
        mTvDeviceMac.setText(mDeviceMac);
        // An empty id makes the query return at once, which leaves the location text as the layout
        // set it.
        queryEquipmentHomeRoom(mDeviceId);
    }

    @Override
    public void initView() {

    }

    @Override
    public void setListener() {
        mLlLocationAndRoom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Without both a device id and a home id, the tap does nothing.
                if (TextUtils.isEmpty(mDeviceId) || TextUtils.isEmpty(mHomeId)) {
                    return;
                }
                Bundle bundle = new Bundle();
                // This literal key has the same text as ARG_PARAM_DEVICE_HOME_ID.
                bundle.putString("homeId", mHomeId);
                bundle.putString("connectDevicesId", mDeviceId);
                bundle.putString("firstDeviceRoomId", mDeviceId);
                startActivity(MoveRoomActivity.class, bundle);
            }
        });

        mIvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_single_device_location;
    }

    @Override
    public int getTitleBarId() {
        return 0;
    }

    @Override
    protected boolean statusBarDarkFont() {
        return false;
    }

    @Override
    public void handleMessage(Message msg) {

    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
         // Stored under the same keys that initData reads, so a recreated activity gets all three
         // values back.
         outState.putString(ARG_PARAM_DEVICE_MAC_KEY, mDeviceMac);
         outState.putString(ARG_PARAM_DEVICE_ID_KEY, mDeviceId);
         outState.putString(ARG_PARAM_DEVICE_HOME_ID, mHomeId);
        super.onSaveInstanceState(outState);
    }

    /**
     * describe:根据设备id查询所在家庭房间
     */
    private void queryEquipmentHomeRoom(String equipmentId) {
        // No request is made for an empty id.
        if (TextUtils.isEmpty(equipmentId)) {
            return;
        }

        String loadMsg = getString(R.string.moving_room_device);
        // bindUntilEvent(DESTROY) ends the subscription when the activity is destroyed, so no
        // result reaches its views after that.
        ApiClient.create(Constant.SERVER_URL, ApiService.class).queryEquipmentHomeRoom(equipmentId)
                .compose(RxSchedulers.ioToMain())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new ResponseObserver<DataResponse<DeviceHomeRoomBean>>(this,
                        false, loadMsg) {
                    @Override
                    public void onSuccess(DataResponse<DeviceHomeRoomBean> deviceHomeRoomBeanResponse) {
                        // A non-zero retCode leaves the text unchanged.
                        if (deviceHomeRoomBeanResponse.getRetCode() == 0) {
                            DeviceHomeRoomBean result = deviceHomeRoomBeanResponse.getResult();
                            String homeName = result.getHome();
                            String roomName = result.getRoom();
                            // Both names are required. For example, home "Home" with room ""
                            // returns here, while home "Home" with room "Kitchen" passes both
                            // names as the two format arguments of location_and_room.
                            if (TextUtils.isEmpty(homeName) || TextUtils.isEmpty(roomName)) {
                                return;
                            }
                            //填充文字
                            mTvLocationAndRoom.setText(
                                    getString(R.string.location_and_room, homeName, roomName));
                        }
                    }
                });
    }
}
