/*
 * Lets the user name a new group, pick its type code and create it on the server for a given home
 * and gateway. initData restores the home id and gateway MAC. It then uses the MAC's leading
 * characters to decide which type options are visible and what the first option's code is.
 * Clicking an option icon updates mCurSelected through setSelectedStatus, and the name is typed
 * into an input dialog that fills the name TextView. Save rejects an empty name or one equal to
 * the add-group title string. Otherwise addMGroup posts the fields; on return code 0 it shows a
 * success toast, posts a refresh event on EventBus and finishes.
 */
package com.pritarel.smarthome.core.ui.home.activity.wp6013;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import androidx.annotation.NonNull;

import com.trello.rxlifecycle3.android.ActivityEvent;
import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.commons.base.BaseActivity;
import com.pritarel.smarthome.core.commons.network.DataResponse;
import com.pritarel.smarthome.core.commons.network.NetworkObserver;
import com.pritarel.smarthome.core.commons.network.RetrofitClient;
import com.pritarel.smarthome.core.commons.utils.RxSchedulers;
import com.pritarel.smarthome.core.databinding.ActivityAddGroupTypeBinding;
import com.pritarel.smarthome.core.view.dialog.InputDialog;
import com.pritarel.smarthome.core.view.dialog.ToastDialog;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

@SuppressLint("NonConstantResourceId")
public class AddGroupTypeActivity extends BaseActivity<ActivityAddGroupTypeBinding> {

    /**
     * These keys are used both for the intent extras and for the saved instance state.
     */
    public static final String ADD_GROUP_TYPE_PARAMS_HOME_ID = "ADD_GROUP_TYPE_PARAMS_HOME_ID";
    public static final String ADD_GROUP_TYPE_PARAMS_GATEWAY_MAC = "ADD_GROUP_TYPE_PARAMS_GATEWAY_MAC";

    private String mHomeId;
    private String mGatewayMac;

    /**
     * Not final: initData sets it to 4 for gateways other than 6013, so the first option sends
     * type 4 there.
     */
    private int SELECT_PHOTO_TYPE = 1;
    private final int SELECT_WATERING_TYPE = 2;
    private final int SELECT_8218_PHOTO = 3;
    /**
     * Type code sent as "type" when the group is created.
     */
    private int mCurSelected = SELECT_PHOTO_TYPE;

    @Override
    public ActivityAddGroupTypeBinding createViewBinding() {
        return ActivityAddGroupTypeBinding.inflate(getLayoutInflater());
    }

    private void addMGroup(String homeId, String groupName, String groupDes) {
        // The capacity is only an initial size; the map grows if the optional fifth entry is
        // added.
        Map<String, Object> map = new HashMap<>(4);
        map.put("homeId", homeId);
        map.put("name", groupName);
        map.put("type", mCurSelected);
        map.put("gatewayMac", mGatewayMac);
        // "describe" is sent only when it is not empty. The save button passes "", so the key is
        // left out there.
        if (!TextUtils.isEmpty(groupDes)) {
            map.put("describe", groupDes);
        }
        RetrofitClient.getApiService()
                .addGroup(map, getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new NetworkObserver<DataResponse>(this, true, getString(R.string.executing)) {

                    @Override
                    public void onSuccess(DataResponse response) {
                        // Any non-zero return code leaves the screen open and does nothing here.
                        if (response.getRetCode() == 0) {
                            getUiDelegate().showToastDialog(getString(R.string.add_device_successfully), ToastDialog.Type.FINISH);
                            // Posted as a one-element String array, the shape that String[]
                            // subscribers such as Device6013Activity.onEventMainThread switch on
                            // by its first element.
                            EventBus.getDefault().post(new String[]{"GatewaySmartManageFragment.REFRESH_GROUP_DATA"});
                            finish();
                        }
                    }

                });
    }

    private void setGroupName() {
        new InputDialog.InputDialogBuilder(this)
                .setTitle(getString(R.string.tv_gateway_smart_manage_add_title))
                .setContent("")
                .setConfirmText(getString(R.string.dialog_confirm))
                .setCancelText(getString(R.string.dialog_cancel))
                .setListener(new InputDialog.InputDialogListener() {
                    @Override
                    public void onConfirm(Dialog dialog, String content) {
                        // Empty input shows a warning and keeps the previous name.
                        if (TextUtils.isEmpty(content)) {
                            getUiDelegate().showToastDialog(getString(R.string.manage_group_name_not_empty), ToastDialog.Type.WARN);
                        } else {
                            binding.tvNameAddGroupType.setText(content);
                        }
                    }

                    @Override
                    public void onCancel(Dialog dialog) {
                    }
                }).show();
    }

    /**
     * Maps a type code to which of the three check icons is lit. Any code other than 2 or 3 lights
     * the first icon, so both 1 and 4 fall into default. Example: code 4 on a non-6013 gateway
     * lights ivChoose8215AddGroupType.
     */
    private void setSelectedStatus(int selectType) {
        mCurSelected = selectType;
        int photoSelected = R.mipmap.not_selected;
        int watering = R.mipmap.not_selected;
        int p8218 = R.mipmap.not_selected;
        switch (selectType) {
            case SELECT_WATERING_TYPE:
                watering = R.mipmap.ic_selected;
                break;
            case SELECT_8218_PHOTO:
                p8218 = R.mipmap.ic_selected;
                break;
            default:
                photoSelected = R.mipmap.ic_selected;
                break;
        }

        binding.ivChoose8215AddGroupType.setImageResource(photoSelected);
        binding.ivChoose8613AddGroupType.setImageResource(watering);
        binding.ivChoose8218AddGroupType.setImageResource(p8218);
    }

    @Override
    public int getTitleBarId() {
        return 0;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        if (savedInstanceState == null) {
            this.mHomeId = getIntent().getExtras().getString(ADD_GROUP_TYPE_PARAMS_HOME_ID);
            this.mGatewayMac = getIntent().getExtras().getString(ADD_GROUP_TYPE_PARAMS_GATEWAY_MAC);
        } else {
            this.mHomeId = savedInstanceState.getString(ADD_GROUP_TYPE_PARAMS_HOME_ID);
            this.mGatewayMac = savedInstanceState.getString(ADD_GROUP_TYPE_PARAMS_GATEWAY_MAC);
        }
        if (!TextUtils.isEmpty(mGatewayMac)) {
            // Needs a MAC of at least five characters. It takes the first five and drops the
            // colons, so "60:13:…" gives "6013".
            String deviceTypeId = mGatewayMac.substring(0, 5).replace(":", "");
            // A 6013 gateway keeps the first two options and hides the third. Any other prefix
            // changes the first option's code to 4 and hides the second option.
            if ("6013".equals(deviceTypeId)) {
                getUiDelegate().goneView(binding.llChoose8218AddGroupType);
            } else {
                SELECT_PHOTO_TYPE = 4;
                mCurSelected = 4;
                getUiDelegate().goneView(binding.llChoose8613AddGroupType);
            }
        }
        // Runs on every path, so the icons match mCurSelected even when the MAC is empty and the
        // code stays 1.
        setSelectedStatus(mCurSelected);
    }

    @Override
    public void initView() {

    }

    @SuppressLint("CheckResult")
    @Override
    public void setListener() {
        rxClickById(binding.ivBackAddGroupType).subscribe(o -> finish());

        rxClickById(binding.ivChoose8215AddGroupType).subscribe(o -> setSelectedStatus(SELECT_PHOTO_TYPE));
        rxClickById(binding.ivChoose8613AddGroupType).subscribe(o -> setSelectedStatus(SELECT_WATERING_TYPE));
        rxClickById(binding.ivChoose8218AddGroupType).subscribe(o -> setSelectedStatus(SELECT_8218_PHOTO));

        // The name row and the name text both open the same dialog.
        rxClickById(binding.rlNameAddGroupType).subscribe(o -> setGroupName());
        rxClickById(binding.tvNameAddGroupType).subscribe(o -> setGroupName());

        rxClickById(binding.btnSaveAddGroupType).subscribe(o -> {
            String groupName = binding.tvNameAddGroupType.getText().toString();
            String defaultGroupName = getString(R.string.tv_gateway_smart_manage_add_title);
            // The title string counts as no name, so save is refused until the user has typed a
            // real name.
            if (TextUtils.isEmpty(groupName) || defaultGroupName.equals(groupName)) {
                getUiDelegate().showToastDialog(getString(R.string.manage_group_name_not_empty), ToastDialog.Type.WARN);
            } else {
                addMGroup(mHomeId, groupName, "");
            }
        });

    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        // Written under the same keys that initData reads back after recreation.
        outState.putString(ADD_GROUP_TYPE_PARAMS_HOME_ID, mHomeId);
        outState.putString(ADD_GROUP_TYPE_PARAMS_GATEWAY_MAC, mGatewayMac);
        super.onSaveInstanceState(outState);
    }

}
