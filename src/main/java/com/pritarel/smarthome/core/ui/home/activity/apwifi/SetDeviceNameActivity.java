/*
 * Lets the user name a device found during AP Wi-Fi setup and registers it with the server.
 * initData reads the room id, MAC, device type and a localized default name from the launching
 * intent. It prefills the name field and picks a tip picture by type code. A confirm click passes
 * these to addGateway. With no room id, the same extras go to the room picker instead. Otherwise
 * the add-gateway request runs, and on return code 0 the home page is told to refresh and, after a
 * toast dialog, onDeviceAdded opens the type's next screen and closes this one.
 */
package com.pritarel.smarthome.core.ui.home.activity.apwifi;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;

import com.google.gson.JsonObject;
import com.trello.rxlifecycle3.android.ActivityEvent;
import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.commons.base.BaseActivity;
import com.pritarel.smarthome.core.commons.network.DataResponse;
import com.pritarel.smarthome.core.commons.network.NetworkObserver;
import com.pritarel.smarthome.core.commons.network.RetrofitClient;
import com.pritarel.smarthome.core.commons.utils.RxSchedulers;
import com.pritarel.smarthome.core.commons.utils.SmartHomeUtils;
import com.pritarel.smarthome.core.commons.utils.ButtonStateWatcher;
import com.pritarel.smarthome.core.constant.Constant;
import com.pritarel.smarthome.core.databinding.ActivitySetDeviceNameBinding;
import com.pritarel.smarthome.core.view.dialog.ToastDialog;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

@SuppressLint("NonConstantResourceId")
public class SetDeviceNameActivity extends BaseActivity<ActivitySetDeviceNameBinding> {

    /**
     * Room chosen earlier in the flow; null or empty sends the user to SelectHomeRoomActivity
     * instead of adding the device.
     */
    private String mRoomId;
    private String mMac;
    private String mDeviceType;
    /**
     * Default name shown in the field, read from the Chinese or English extra depending on the
     * device language.
     */
    private String mDeviceTypeName;
    /**
     * Kept from initView, where it ties the confirm button to the name field.
     */
    private ButtonStateWatcher mInputTextHelper;

    @Override
    public ActivitySetDeviceNameBinding createViewBinding() {
        return ActivitySetDeviceNameBinding.inflate(getLayoutInflater());
    }

    @Override
    protected boolean statusBarDarkFont() {
        return true;
    }

    @Override
    public int getTitleBarId() {
        return 0;
    }

    @Override
    public void initData(Bundle bundle) {
        // Extras are read once here into fields; addGateway and onDeviceAdded call
        // getIntent().getExtras() again for forwarding.
        Bundle extras = getIntent().getExtras();
        mRoomId = extras.getString("roomId");
        mMac = extras.getString("mac");
        mDeviceType = extras.getString("deviceType");
        // When SmartHomeUtils reports Chinese the key deviceTypeName is read, otherwise
        // deviceTypeNameEn; a missing key gives null and the field is left empty.
        mDeviceTypeName = extras.getString(SmartHomeUtils.isChineseLanguage() ? "deviceTypeName" : "deviceTypeNameEn");
        if (!TextUtils.isEmpty(mDeviceTypeName)) {
            binding.etSetDeviceName.setText(mDeviceTypeName);
            // Places the cursor after the prefilled text, so typing appends to it; a 6-character
            // name gives selection index 6.
            binding.etSetDeviceName.setSelection(mDeviceTypeName.length());
        }

        // The MAC label is left untouched when no MAC was passed.
        if (!TextUtils.isEmpty(mMac)) {
            binding.tvSetDeviceNameMac.setText("MAC:" + mMac);
        }

        //根据设备类型显示提示图片
        if ("6223".equals(mDeviceType) || "6224".equals(mDeviceType)) {
            binding.ivSetDeviceNameTip.setImageResource(R.mipmap.pic_ap_reset_6223_device_01);
        } else if ("8580".equals(mDeviceType)) {
            binding.ivSetDeviceNameTip.setImageResource(R.mipmap.pic_device_8580);
        } else if ("8602".equals(mDeviceType) || "86021".equals(mDeviceType)) {
            binding.ivSetDeviceNameTip.setImageResource(R.mipmap.pic_device_8601_wifi);
        } else if ("3911".equals(mDeviceType)) {
            binding.ivSetDeviceNameTip.setImageResource(R.mipmap.ic_device_3911_wifi);
        } else if ("8605".equals(mDeviceType)) {
            binding.ivSetDeviceNameTip.setImageResource(R.mipmap.m_8605_device);
        } else if ("8606".equals(mDeviceType)) {
            binding.ivSetDeviceNameTip.setImageResource(R.mipmap.m_8606_device);
        } else if ("8608".equals(mDeviceType)) {
            binding.ivSetDeviceNameTip.setImageResource(R.mipmap.m_8608_device);
        } else if ("3416".equals(mDeviceType)) {
            binding.ivSetDeviceNameTip.setImageResource(R.mipmap.m_3516_device);
        } else if ("3101".equals(mDeviceType)) {
            binding.ivSetDeviceNameTip.setImageResource(R.mipmap.ic_device_3101_wifi);
        } else if ("3102".equals(mDeviceType)) {
            binding.ivSetDeviceNameTip.setImageResource(R.mipmap.ic_device_3102_wifi);
        } else if ("6004".equals(mDeviceType)) {
            binding.ivSetDeviceNameTip.setImageResource(R.mipmap.ic_device_6003c);
        } else if ("3201".equals(mDeviceType)) {
            binding.ivSetDeviceNameTip.setImageResource(R.mipmap.ic_device_3201);
        } else if ("8621".equals(mDeviceType) || "86211".equals(mDeviceType)) {
            binding.ivSetDeviceNameTip.setImageResource(R.mipmap.pic_device_8621_wifi);
        } else if ("8622".equals(mDeviceType) || "86221".equals(mDeviceType)) {
            binding.ivSetDeviceNameTip.setImageResource(R.mipmap.pic_device_8621_wifi);
        } else if ("8624".equals(mDeviceType) || "86241".equals(mDeviceType)) {
            binding.ivSetDeviceNameTip.setImageResource(R.mipmap.pic_device_8621_wifi);
        } else if ("8623".equals(mDeviceType) || "86231".equals(mDeviceType)) {
            binding.ivSetDeviceNameTip.setImageResource(R.mipmap.pic_device_8621_wifi);
        } else if ("8625".equals(mDeviceType)) {
            binding.ivSetDeviceNameTip.setImageResource(R.mipmap.m_8625d_device);
        } else if ("86251".equals(mDeviceType)) {
            binding.ivSetDeviceNameTip.setImageResource(R.mipmap.m_8625d_device);
        } else if ("8661".equals(mDeviceType)) {
            binding.ivSetDeviceNameTip.setImageResource(R.mipmap.m_8661_device);
        } else if ("86252".equals(mDeviceType)) {
            binding.ivSetDeviceNameTip.setImageResource(R.mipmap.m_8625d_device);
        } else if ("86293".equals(mDeviceType)) {
            binding.ivSetDeviceNameTip.setImageResource(R.mipmap.m_8625d_device);
        } else if ("8651".equals(mDeviceType) || "86511".equals(mDeviceType)) {
            binding.ivSetDeviceNameTip.setImageResource(R.mipmap.ic_8651_normal);
        } else if ("8653".equals(mDeviceType)) {
            binding.ivSetDeviceNameTip.setImageResource(R.mipmap.ic_8653_normal);
        } else if ("8626".equals(mDeviceType)) {
            binding.ivSetDeviceNameTip.setImageResource(R.mipmap.m_8625d_device);
        }
        else if ("8636".equals(mDeviceType)) {
            binding.ivSetDeviceNameTip.setImageResource(R.mipmap.m_8636_device);
        }
        else if ("8629".equals(mDeviceType)) {
            binding.ivSetDeviceNameTip.setImageResource(R.mipmap.m_8629_device);
        }
        else if ("3615".equals(mDeviceType)) {
            binding.ivSetDeviceNameTip.setImageResource(R.mipmap.m_3615_device);
        }
        else if ("3211".equals(mDeviceType) || "32121".equals(mDeviceType) || "3212".equals(mDeviceType)) {
            binding.ivSetDeviceNameTip.setImageResource(R.mipmap.m_3211_device);
        }
        else if ("86232".equals(mDeviceType)) {
            binding.ivSetDeviceNameTip.setImageResource(R.mipmap.ic_device_8623);
        }
        else if ("86581".equals(mDeviceType)) {
            binding.ivSetDeviceNameTip.setImageResource(R.mipmap.ic_device_8659);
        }
        else if ("86582".equals(mDeviceType) || "86585".equals(mDeviceType)) {
            binding.ivSetDeviceNameTip.setImageResource(R.mipmap.ic_device_8658);
        } else if ("8655".equals(mDeviceType) || "86551".equals(mDeviceType)) {
            binding.ivSetDeviceNameTip.setImageResource(R.mipmap.ic_device_8655);
        } else if ("86292".equals(mDeviceType)) {
            binding.ivSetDeviceNameTip.setImageResource(R.mipmap.m_8629_device);
        } else if ("8681".equals(mDeviceType)) {
            binding.ivSetDeviceNameTip.setImageResource(R.mipmap.ic_device_8681);
        } else if ("86811".equals(mDeviceType)) {
            binding.ivSetDeviceNameTip.setImageResource(R.mipmap.ic_device_8681);
        } else if ("8686".equals(mDeviceType) || "86861".equals(mDeviceType)) {
            binding.ivSetDeviceNameTip.setImageResource(R.mipmap.ic_device_8686);
        } else if ("86891".equals(mDeviceType)) {
            binding.ivSetDeviceNameTip.setImageResource(R.mipmap.ic_device_8689);
        } else if ("86831".equals(mDeviceType)) {
            binding.ivSetDeviceNameTip.setImageResource(R.mipmap.ic_device_8683);
        } else if ("86833".equals(mDeviceType)) {
            binding.ivSetDeviceNameTip.setImageResource(R.mipmap.ic_device_8683c);
        } else if ("86131".equals(mDeviceType)) {
            binding.ivSetDeviceNameTip.setImageResource(R.mipmap.ic_device_8613);
        } else if ("86132".equals(mDeviceType)) {
            binding.ivSetDeviceNameTip.setImageResource(R.mipmap.ic_device_8613);
        } else if ("8618".equals(mDeviceType)) {
            binding.ivSetDeviceNameTip.setImageResource(R.mipmap.ic_device_8618);
        } else if ("8616".equals(mDeviceType)) {
            binding.ivSetDeviceNameTip.setImageResource(R.mipmap.ic_device_8618);
        } else if ("8615".equals(mDeviceType) || "86152".equals(mDeviceType) || "86151".equals(mDeviceType)) {
            binding.ivSetDeviceNameTip.setImageResource(R.mipmap.ic_device_8615);
        } else {
            // Any code not listed above, including null, shows the room-selection picture.
            binding.ivSetDeviceNameTip.setImageResource(R.mipmap.pic_ap_device_select_room);
        }
    }


    @Override
    public void initView() {
        // Needs the binding to exist; ButtonStateWatcher is given the confirm view and then bound
        // to the name EditText.
        mInputTextHelper = new ButtonStateWatcher(binding.tvSetDeviceNameConfirm);
        mInputTextHelper.bindEditTexts(binding.etSetDeviceName);
    }

    @SuppressLint("CheckResult")
    @Override
    public void setListener() {
        // The Disposable returned by subscribe is not kept, which is why CheckResult is suppressed
        // above.
        rxClickById(R.id.tv_set_device_name_confirm).subscribe(o -> {
            // The name is read at click time, so any edits to the prefilled text are what gets
            // sent.
            String deviceName = getEditTextString(binding.etSetDeviceName);
            addGateway(mRoomId, deviceName, mMac, mDeviceType);
        });
    }

    private void addGateway(String roomId, String name, String mac, String type) {
        // All current extras, including mac and deviceType, are forwarded, and this screen closes
        // so the picker carries the flow on.
        if (TextUtils.isEmpty(roomId)) {//未选择房间,进入选择房间界面
            startActivity(SelectHomeRoomActivity.class, getIntent().getExtras());
            finish();
        } else {
            // Capacity 4 matches the four keys put below, which are the request's roomId, name,
            // mac and type.
            Map<String, Object> params = new HashMap<>(4);
            params.put("roomId", roomId);
            params.put("name", name);
            params.put("mac", mac);
            params.put("type", type);
            // bindUntilEvent(ActivityEvent.DESTROY) disposes the request when the activity is
            // destroyed, so onSuccess does not run against a destroyed screen.
            RetrofitClient.getApiService().addGateway(params, getHttpRequestTag())
                    .compose(RxSchedulers.applyIoMainObservable())
                    .compose(bindUntilEvent(ActivityEvent.DESTROY))
                    .subscribe(new NetworkObserver<DataResponse<JsonObject>>(SetDeviceNameActivity.this, true, getString(R.string.ap_set_device_name_adding)) {
                        @Override
                        public void onSuccess(DataResponse<JsonObject> baseResult) {
                            // Only return code 0 counts as added; any other code ends here with no
                            // refresh or navigation in this method.
                            if (baseResult.getRetCode() == 0) {
                                //刷新首页数据
                                EventBus.getDefault().post(new String[]{"HomepageFragment.REFRESH_HOMEPAGE_DATA"});
                                // The refresh key above is posted as a one-element String array,
                                // so only subscribers taking String[] receive it and they must
                                // compare this exact text. The toast dialog's callback hands its
                                // dialog to onDeviceAdded, which does not use it.
                                getUiDelegate().showToastDialog(getString(R.string.ap_set_device_name_success), ToastDialog.Type.FINISH, dialog -> onDeviceAdded(name, baseResult, type, mac, dialog));
                            }
                        }
                    });
        }
    }

    /**
     * Builds the next screen's extras on top of the original intent extras, so keys such as roomId
     * pass through unchanged.
     */
    private void onDeviceAdded(String name, DataResponse<JsonObject> baseResult, String type, String mac, DialogInterface dialog) {
        Bundle bundle = getIntent().getExtras();
        // Name, MAC and type are each stored under two keys so screens reading either key find
        // them; status is always "0" here.
        bundle.putString("btName", name);
        bundle.putString("status", "0");
        // deviceId is added only when the response has a result with an id field; otherwise the
        // key is left absent.
        if (baseResult.getResult() != null && baseResult.getResult().get("id") != null) {
            bundle.putString("deviceId", baseResult.getResult().get("id").getAsString());
        }
        bundle.putString("deviceType", type);
        bundle.putString("deviceName", name);
        bundle.putString("deviceMac", mac);
        bundle.putString("btAddress", mac);
        bundle.putString("type", type);
        // Constant.getActivityClass picks the next screen from the type code; RESULT_OK then tells
        // the caller the device was added before this activity finishes.
        startActivity(Constant.getActivityClass(type), bundle);
        setResult(RESULT_OK);
        finish();
    }
}
