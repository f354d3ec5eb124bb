/*
 * Shows the reset instructions for one device type, then lets the user move on to Wi‑Fi setup only
 * after location permissions and, where required, the location service are in place. initData
 * reads the device type from the launching intent, or from saved state after recreation, and
 * setDeviceImgText picks the title, tip text and frame animation for it. The next-step button,
 * enabled only while the confirm checkbox is ticked, runs checkPermissions. That call either
 * explains and requests the missing permissions or goes straight to permissionAgree, sends denials
 * through permissionDenied, and runs again after the user returns from location settings.
 * permissionAgree opens SetWifiActivity with this screen's own extras, and an EventBus
 * subscription registered in setListener and removed in onDestroy lets another screen close this
 * one.
 */
package com.pritarel.smarthome.core.ui.home.activity.apwifi;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;


import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.commons.base.BaseActivity;
import com.pritarel.smarthome.core.commons.utils.AppSettingsUtils;
import com.pritarel.smarthome.core.commons.utils.SmartHomeUtils;
import com.pritarel.smarthome.core.databinding.ActivityResetDeviceBinding;
import com.pritarel.smarthome.core.ui.webview.WebviewActivity;
import com.pritarel.smarthome.core.view.dialog.ConfirmDialog;
import com.pritarel.smarthome.core.view.dialog.PermissionTipsDialog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 描述：重置设备
 */
@SuppressLint("NonConstantResourceId")
public class ResetDeviceActivity extends BaseActivity<ActivityResetDeviceBinding> {
    /**
     * Key that selects the texts and animation in setDeviceImgText. It is read in initData from
     * intent extras or saved state, defaults to an empty string when the key is absent, and is
     * written back in onSaveInstanceState so the same key survives recreation.
     */
    private String deviceType;
    /**
     * Frame animation chosen by setDeviceImgText and started there; onDestroy stops it and clears
     * the reference. Null checks guard it because ContextCompat.getDrawable may return null.
     */
    private AnimationDrawable mAnimationDrawable;

    @Override
    public ActivityResetDeviceBinding createViewBinding() {
        return ActivityResetDeviceBinding.inflate(getLayoutInflater());
    }

    @Override
    public int getTitleBarId() {
        return R.id.tb_reset_device;
    }

    @Override
    protected boolean statusBarDarkFont() {
        return true;
    }

    /**
     * Left empty: the views are filled in initData and the listeners are wired in setListener.
     */
    @Override
    public void initView() {

    }

    @Override
    @SuppressLint("UseCompatLoadingForDrawables")
    public void initData(Bundle savedInstanceState) {
        // A null bundle means a fresh launch, so the key comes from the launching intent, which
        // must carry extras. The "" default sends an intent without "deviceType" to the generic
        // else branch of setDeviceImgText.
        if (savedInstanceState == null) {
           deviceType=  getIntent().getExtras().getString("deviceType","");
        } else {
            //刷新恢复时页面时保存
            deviceType=  savedInstanceState.getString("deviceType","");
        }
        // Runs on both paths, so the texts and animation are rebuilt from the stored key after a
        // configuration change as well as on first launch.
        setDeviceImgText(deviceType);
    }

    @Override
    @SuppressLint("CheckResult")
    public void setListener() {
        // Paired with the unregister in onDestroy. EventBus refuses a second registration of the
        // same subscriber, so this must run once per activity instance.
        EventBus.getDefault().register(this);
        // The next-step button's enabled state follows every change of the confirm checkbox, so
        // the permission flow can only start once the user has confirmed the reset.
        binding.cbResetDeviceConfirm.setOnCheckedChangeListener((buttonView, isChecked) ->
                binding.tvResetDeviceNextStep.setEnabled(isChecked));
        // Each click emitted by the base class's click stream starts the permission gate from the
        // top; nothing is cached between clicks.
        rxClickById(R.id.tv_reset_device_next_step).subscribe(o -> checkPermissions());
    }

    //图片动画，文字介绍
    private void setDeviceImgText(String deviceID) {
        // Exact string comparisons in a fixed order, and the first match wins. Each branch sets
        // the title, the tip and the animation. Several keys share a branch or share resources:
        // "86211" matches the "8621"/"86211" branch, and "8622", "8624" and "86241" land on the
        // same text and animation. Any key not listed, including "", reaches the final else. A new
        // key must be added as its own branch before that else, or it silently gets the generic
        // screen.
        if ("6223".equals(deviceID)) {
            binding.tvResetDeviceOperateTip.setText(getString(R.string.ap_wifi_reset_device_6223_tip));
            binding.deviceTypeTv.setText(R.string.ap_wifi_reset_device_6223_title);
            // The cast assumes the drawable resource is a frame animation; any other drawable type
            // here would throw ClassCastException when the screen opens.
            mAnimationDrawable = (AnimationDrawable) getResources().getDrawable(R.drawable.ap_device_6223_reset_animation);
        } else if ("6224".equals(deviceID)) {
            // Same tip and animation as the "6223" branch; only the title string differs.
            binding.tvResetDeviceOperateTip.setText(getString(R.string.ap_wifi_reset_device_6223_tip));
            binding.deviceTypeTv.setText(R.string.ap_wifi_reset_device_6223e_title);
            mAnimationDrawable = (AnimationDrawable) getResources().getDrawable(R.drawable.ap_device_6223_reset_animation);
        } else if ("8580".equals(deviceID)) {
            binding.deviceTypeTv.setText(getString(R.string.device_8580_name));
            binding.tvResetDeviceOperateTip.setText(getString(R.string.ap_wifi_reset_device_8580_tip));
            mAnimationDrawable = (AnimationDrawable) getResources().getDrawable(R.drawable.ap_device_8580_reset_animation);
        } else if ("8602".equals(deviceID)) {
            binding.deviceTypeTv.setText(getString(R.string.device_8601_wifi_name));
            binding.tvResetDeviceOperateTip.setText(getString(R.string.ap_wifi_reset_device_8601_tips));
            mAnimationDrawable = (AnimationDrawable) getResources().getDrawable(R.drawable.ap_device_8601_wifi_reset_animation);
        } else if ("86021".equals(deviceID)) {
            binding.deviceTypeTv.setText(getString(R.string.device_8601B_wifi_name));
            binding.tvResetDeviceOperateTip.setText(getString(R.string.ap_wifi_reset_device_8601_tips));
            mAnimationDrawable = (AnimationDrawable) getResources().getDrawable(R.drawable.ap_device_8601_wifi_reset_animation);
        } else if ("8605".equals(deviceID)) {
            binding.deviceTypeTv.setText(getString(R.string.device_8601B_wifi_name));
            binding.tvResetDeviceOperateTip.setText(getString(R.string.ap_wifi_reset_device_860506_tips));
            mAnimationDrawable = (AnimationDrawable) getResources().getDrawable(R.drawable.ap_device_8605_reset_animation);
        } else if ("8606".equals(deviceID)) {
            binding.deviceTypeTv.setText(getString(R.string.device_8601B_wifi_name));
            binding.tvResetDeviceOperateTip.setText(getString(R.string.ap_wifi_reset_device_860506_tips));
            mAnimationDrawable = (AnimationDrawable) getResources().getDrawable(R.drawable.ap_device_8606_reset_animation);
        } else if ("8608".equals(deviceID)) {
            binding.deviceTypeTv.setText(getString(R.string.device_8608_wifi_name));
            binding.tvResetDeviceOperateTip.setText(getString(R.string.ap_wifi_reset_device_8608_tips));
            mAnimationDrawable = (AnimationDrawable) getResources().getDrawable(R.drawable.ap_device_8608_reset_animation);
        } else if ("3416".equals(deviceID)) {
            binding.deviceTypeTv.setText(getString(R.string.device_3516_wifi_name));
            binding.tvResetDeviceOperateTip.setText(getString(R.string.ap_wifi_reset_device_3516_tips));
            mAnimationDrawable = (AnimationDrawable) getResources().getDrawable(R.drawable.ap_device_3516_reset_animation);
        } else if ("3911".equals(deviceID)) {
            binding.deviceTypeTv.setText(getString(R.string.device_3911_wifi_name));
            binding.tvResetDeviceOperateTip.setText(getString(R.string.ap_wifi_reset_device_3911_tips));
            mAnimationDrawable = (AnimationDrawable) getResources().getDrawable(R.drawable.ap_device_3911_wifi_reset_animation);
        } else if ("3102".equals(deviceID)) {
            binding.deviceTypeTv.setText(getString(R.string.device_3102_wifi_name));
            binding.tvResetDeviceOperateTip.setText(getString(R.string.ap_wifi_reset_device_3101_3102_tips));
            mAnimationDrawable = (AnimationDrawable) getResources().getDrawable(R.drawable.ap_device_3102_wifi_reset_animation);
        } else if ("3101".equals(deviceID)) {
            binding.deviceTypeTv.setText(getString(R.string.device_3101_wifi_name));
            binding.tvResetDeviceOperateTip.setText(getString(R.string.ap_wifi_reset_device_3101_3102_tips));
            mAnimationDrawable = (AnimationDrawable) getResources().getDrawable(R.drawable.ap_device_3101_wifi_reset_animation);
        } else if ("6004".equals(deviceID)) {
            binding.tvResetDeviceOperateTip.setText(getString(R.string.ap_wifi_reset_device_6003c_tips));
            binding.deviceTypeTv.setText(R.string.device_6003c_wifi_name);
            mAnimationDrawable = (AnimationDrawable) getResources().getDrawable(R.drawable.ap_reset_device_animation);
        } else if ("3201".equals(deviceID)) {
            binding.deviceTypeTv.setText(getString(R.string.device_3201_name));
            binding.tvResetDeviceOperateTip.setText(getString(R.string.ap_wifi_reset_device_3201_tips));
            mAnimationDrawable = (AnimationDrawable) getResources().getDrawable(R.drawable.ap_device_3201_reset_anim);
        } else if ("8621".equals(deviceID) || "86211".equals(deviceID)) {
            binding.deviceTypeTv.setText(getString(R.string.device_8621_name));
            binding.tvResetDeviceOperateTip.setText(getString(R.string.ap_wifi_reset_device_8621_tips));
            mAnimationDrawable = (AnimationDrawable) getResources().getDrawable(R.drawable.ap_device_8621_wifi_reset_anim);
        } else if ("8622".equals(deviceID) || "86221".equals(deviceID)) {
            binding.deviceTypeTv.setText(getString(R.string.device_8621_name));
            binding.tvResetDeviceOperateTip.setText(getString(R.string.ap_wifi_reset_device_8621_tips));
            mAnimationDrawable = (AnimationDrawable) getResources().getDrawable(R.drawable.ap_device_8621_wifi_reset_anim);
        } else if ("86241".equals(deviceID)) {
            binding.deviceTypeTv.setText(getString(R.string.device_8621_name));
            binding.tvResetDeviceOperateTip.setText(getString(R.string.ap_wifi_reset_device_8621_tips));
            mAnimationDrawable = (AnimationDrawable) getResources().getDrawable(R.drawable.ap_device_8621_wifi_reset_anim);
        } else if ("8624".equals(deviceID)) {
            binding.deviceTypeTv.setText(getString(R.string.device_8621_name));
            binding.tvResetDeviceOperateTip.setText(getString(R.string.ap_wifi_reset_device_8621_tips));
            mAnimationDrawable = (AnimationDrawable) getResources().getDrawable(R.drawable.ap_device_8621_wifi_reset_anim);
        } else if ("8623".equals(deviceID) || "86231".equals(deviceID)) {
            binding.deviceTypeTv.setText(getString(R.string.device_8621_name));
            binding.tvResetDeviceOperateTip.setText(getString(R.string.ap_wifi_reset_device_8621_tips));
            mAnimationDrawable = (AnimationDrawable) getResources().getDrawable(R.drawable.ap_device_8621_wifi_reset_anim);
        } else if ("8625".equals(deviceID)) {
            binding.deviceTypeTv.setText(getString(R.string.device_8625_name));
            binding.tvResetDeviceOperateTip.setText(getString(R.string.ap_wifi_reset_device_8625d_tips));
            mAnimationDrawable = (AnimationDrawable) getResources().getDrawable(R.drawable.ap_device_8625d_wifi_reset_anim);
        }else if ("86251".equals(deviceID)) {
            binding.deviceTypeTv.setText(getString(R.string.device_8625_d_name));
            binding.tvResetDeviceOperateTip.setText(getString(R.string.ap_wifi_reset_device_8625d_tips));
            mAnimationDrawable = (AnimationDrawable) getResources().getDrawable(R.drawable.ap_device_8625d_wifi_reset_anim);
        }else if ("8661".equals(deviceID)) {
            binding.deviceTypeTv.setText(getString(R.string.device_8661_name));
            binding.tvResetDeviceOperateTip.setText(getString(R.string.ap_wifi_reset_device_8661_tips));
            mAnimationDrawable = (AnimationDrawable) getResources().getDrawable(R.drawable.ap_device_8661_wifi_reset_anim);
        }else if ("86252".equals(deviceID)) {
            binding.deviceTypeTv.setText(getString(R.string.device_8625_l_name));
            binding.tvResetDeviceOperateTip.setText(getString(R.string.ap_wifi_reset_device_8625d_tips));
            mAnimationDrawable = (AnimationDrawable) getResources().getDrawable(R.drawable.ap_device_8625d_wifi_reset_anim);
        }else if ("86293".equals(deviceID)) {
            binding.deviceTypeTv.setText(getString(R.string.device_8625_l_name));
            binding.tvResetDeviceOperateTip.setText(getString(R.string.ap_wifi_reset_device_8625d_tips));
            mAnimationDrawable = (AnimationDrawable) getResources().getDrawable(R.drawable.ap_device_8625d_wifi_reset_anim);
        } else if ("8651".equals(deviceID) || "86511".equals(deviceID)) {
            binding.deviceTypeTv.setText(getString(R.string.device_8651_name));
            binding.tvResetDeviceOperateTip.setText(getString(R.string.ap_wifi_reset_device_8625d_tips));
            // This and the other ContextCompat.getDrawable branches apply the activity theme and
            // may yield null, which is why the start below is guarded.
            mAnimationDrawable = (AnimationDrawable) ContextCompat.getDrawable(this,R.drawable.ap_device_8651_wifi_reset_anim);
        } else if ("8653".equals(deviceID)) {
            binding.deviceTypeTv.setText(getString(R.string.device_8653_name));
            binding.tvResetDeviceOperateTip.setText(getString(R.string.ap_wifi_reset_device_8625d_tips));
            mAnimationDrawable = (AnimationDrawable) ContextCompat.getDrawable(this,R.drawable.ap_device_8651_wifi_reset_anim);
        } else if ("8626".equals(deviceID)) {
            binding.deviceTypeTv.setText(getString(R.string.intelligent_control_box));
            binding.tvResetDeviceOperateTip.setText(getString(R.string.ap_wifi_reset_device_8625d_tips));
            mAnimationDrawable = (AnimationDrawable) getResources().getDrawable(R.drawable.ap_device_8625d_wifi_reset_anim);
        } else if ("8636".equals(deviceID)) {
            binding.deviceTypeTv.setText(getString(R.string.device_8636_d_name));
            binding.tvResetDeviceOperateTip.setText(getString(R.string.ap_wifi_reset_device_8636_tips));
            mAnimationDrawable = (AnimationDrawable) getResources().getDrawable(R.drawable.ap_device_8636_wifi_reset_anim);
        } else if ("8629".equals(deviceID)) {
            binding.deviceTypeTv.setText(getString(R.string.device_8629_wifi_name));
            binding.tvResetDeviceOperateTip.setText(getString(R.string.ap_wifi_reset_device_8661_tips));
            mAnimationDrawable = (AnimationDrawable) getResources().getDrawable(R.drawable.ap_device_8661_wifi_reset_anim);
        }else if ("3615".equals(deviceID)) {
            binding.deviceTypeTv.setText(getString(R.string.device_3615_wifi_name));
            binding.tvResetDeviceOperateTip.setText(getString(R.string.ap_wifi_reset_device_3615_tips));
            mAnimationDrawable = (AnimationDrawable) getResources().getDrawable(R.drawable.ap_device_3615_wifi_reset_anim);
        } else if ("3211".equals(deviceID) || "3212".equals(deviceID)) {
            binding.deviceTypeTv.setText(getString(R.string.device_3211_wifi_name));
            binding.tvResetDeviceOperateTip.setText(getString(R.string.ap_wifi_reset_device_3211_tips));
            mAnimationDrawable = (AnimationDrawable) getResources().getDrawable(R.drawable.ap_device_3211_reset_anim);
        }else if ("32121".equals(deviceID)) {
            binding.deviceTypeTv.setText(getString(R.string.device_3212_wifi_name));
            binding.tvResetDeviceOperateTip.setText(getString(R.string.ap_wifi_reset_device_3212_tips));
            mAnimationDrawable = (AnimationDrawable) getResources().getDrawable(R.drawable.ap_device_3212_reset_anim);
        }else if ("86232".equals(deviceID)) {
            binding.tvResetDeviceOperateTip.setText(getString(R.string.ap_wifi_reset_device_8621_tips));
            binding.deviceTypeTv.setText(getString(R.string.device_86232_wifi_name));
            mAnimationDrawable = (AnimationDrawable) ContextCompat.getDrawable(this,R.drawable.ap_device_8623_reset_anim);
        } else if ("86581".equals(deviceID)) {
            binding.deviceTypeTv.setText(getString(R.string.device_8658_wifi_name));
            binding.tvResetDeviceOperateTip.setText(getString(R.string.ap_wifi_reset_device_8625d_tips));
            mAnimationDrawable = (AnimationDrawable) ContextCompat.getDrawable(this,R.drawable.ap_device_8659_wifi_reset_anim);
        } else if ("86582".equals(deviceID) || "86585".equals(deviceID)) {
            binding.deviceTypeTv.setText(getString(R.string.device_8658_wifi_name));
            binding.tvResetDeviceOperateTip.setText(getString(R.string.ap_wifi_reset_device_8625d_tips));
            mAnimationDrawable = (AnimationDrawable) ContextCompat.getDrawable(this,R.drawable.ap_device_8651_wifi_reset_anim);
        }  else if ("8655".equals(deviceID) || "86551".equals(deviceID)) {
            binding.deviceTypeTv.setText(getString(R.string.device_8655_name));
            binding.tvResetDeviceOperateTip.setText(getString(R.string.ap_wifi_reset_device_8625d_tips));
            mAnimationDrawable = (AnimationDrawable) ContextCompat.getDrawable(this,R.drawable.ap_device_8651_wifi_reset_anim);
        } else if ("86292".equals(deviceID)) {
            binding.deviceTypeTv.setText(getString(R.string.device_8629s_wifi_name));
            binding.tvResetDeviceOperateTip.setText(getString(R.string.ap_wifi_reset_device_8661_tips));
            mAnimationDrawable = (AnimationDrawable) getResources().getDrawable(R.drawable.ap_device_8661_wifi_reset_anim);
        } else if ("8681".equals(deviceID)) {
            binding.deviceTypeTv.setText(getString(R.string.device_8681_wifi_name));
            binding.tvResetDeviceOperateTip.setText(getString(R.string.ap_wifi_reset_device_8681_tips));
            mAnimationDrawable = (AnimationDrawable) getResources().getDrawable(R.drawable.ap_device_8681_wifi_reset_anim);
        }else if ("86811".equals(deviceID)) {
            binding.deviceTypeTv.setText(getString(R.string.device_8681_wifi_name));
            binding.tvResetDeviceOperateTip.setText(getString(R.string.ap_wifi_reset_device_8681_tips));
            mAnimationDrawable = (AnimationDrawable) getResources().getDrawable(R.drawable.ap_device_8681_wifi_reset_anim);
        } else if ("8686".equals(deviceID)) {
            binding.deviceTypeTv.setText(getString(R.string.device_8686_wifi_name));
            binding.tvResetDeviceOperateTip.setText(getString(R.string.ap_wifi_reset_device_8686_tips));
            mAnimationDrawable = (AnimationDrawable) getResources().getDrawable(R.drawable.ap_device_8686_wifi_reset_anim);
        } else if ("86891".equals(deviceID)) {
            binding.deviceTypeTv.setText(getString(R.string.device_8689_wifi_name));
            binding.tvResetDeviceOperateTip.setText(getString(R.string.ap_wifi_reset_device_8689_tips));
            mAnimationDrawable = (AnimationDrawable) getResources().getDrawable(R.drawable.ap_device_8689_wifi_reset_anim);
        } else if ("86831".equals(deviceID)) {
            binding.deviceTypeTv.setText(getString(R.string.device_8683_wifi_name));
            binding.tvResetDeviceOperateTip.setText(getString(R.string.ap_wifi_reset_device_8683_tips));
            mAnimationDrawable = (AnimationDrawable) getResources().getDrawable(R.drawable.ap_device_8683_wifi_reset_anim);
        } else if ("86833".equals(deviceID)) {
            binding.deviceTypeTv.setText(getString(R.string.device_8683c_wifi_name));
            binding.tvResetDeviceOperateTip.setText(getString(R.string.ap_wifi_reset_device_8683_tips));
            mAnimationDrawable = (AnimationDrawable) getResources().getDrawable(R.drawable.ap_device_8683c_wifi_reset_anim);
        }  else if ("86131".equals(deviceID)) {
            binding.deviceTypeTv.setText(getString(R.string.ap_wifi_reset_device_8613_name));
            binding.tvResetDeviceOperateTip.setText(getString(R.string.ap_wifi_reset_device_8613w_tip));
            mAnimationDrawable = (AnimationDrawable) getResources().getDrawable(R.drawable.ap_device_8613w_wifi_reset_anim);
        } else if ("86132".equals(deviceID)) {
            binding.deviceTypeTv.setText(getString(R.string.ap_wifi_reset_device_8613_name));
            binding.tvResetDeviceOperateTip.setText(getString(R.string.ap_wifi_reset_device_8613w_tip));
            mAnimationDrawable = (AnimationDrawable) getResources().getDrawable(R.drawable.ap_device_8613w_wifi_reset_anim);
        } else if ("8615".equals(deviceID)) {
            binding.deviceTypeTv.setText(getString(R.string.ap_wifi_reset_device_8615_name));
            binding.tvResetDeviceOperateTip.setText(getString(R.string.ap_wifi_reset_device_8615_tip));
            mAnimationDrawable = (AnimationDrawable) getResources().getDrawable(R.drawable.ap_device_8615_wifi_reset_anim);
        } else if ("8618".equals(deviceID)) {
            binding.deviceTypeTv.setText(getString(R.string.ap_wifi_reset_device_8618_name));
            binding.tvResetDeviceOperateTip.setText(getString(R.string.ap_wifi_reset_device_8618_tip));
            mAnimationDrawable = (AnimationDrawable) getResources().getDrawable(R.drawable.ap_device_8618_wifi_reset_anim);
        } else if ("8616".equals(deviceID)) {
            binding.deviceTypeTv.setText(getString(R.string.ap_wifi_reset_device_8618_name));
            binding.tvResetDeviceOperateTip.setText(getString(R.string.ap_wifi_reset_device_8618_tip));
            mAnimationDrawable = (AnimationDrawable) getResources().getDrawable(R.drawable.ap_device_8618_wifi_reset_anim);
        } else {
            // Generic fallback for any key not listed above, so the screen always shows some
            // title, tip and animation.
            binding.tvResetDeviceOperateTip.setText(getString(R.string.ap_wifi_reset_device_tip));
            binding.deviceTypeTv.setText(getString(R.string.ap_wifi_reset_device_name));
            mAnimationDrawable = (AnimationDrawable) ContextCompat.getDrawable(this,R.drawable.ap_reset_device_animation);
        }
        // Only a non-null drawable is attached and started. If it is null, the image view keeps
        // whatever the layout set.
        if (mAnimationDrawable != null) {
            binding.ivResetDevicePic.setImageDrawable(mAnimationDrawable);
            mAnimationDrawable.start();
        }
    }


    /**
     * Returns the location permissions still denied, with fine always checked before coarse. Each
     * call reads the live grant state, so callers see grants made since the last call. Example:
     * fine granted and coarse denied gives a one-element array holding ACCESS_COARSE_LOCATION;
     * both granted gives an empty array.
     */
    private String[] getReqPermission(){
        //定位权限
        List<String> permissionList = new ArrayList<>();
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_DENIED) {
            permissionList.add(Manifest.permission.ACCESS_FINE_LOCATION);
        }
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_DENIED) {
            permissionList.add(Manifest.permission.ACCESS_COARSE_LOCATION);
        }

        // Copies the list in order into an array sized exactly to it, so an empty list yields a
        // zero-length array rather than null.
        String[] permissions = new String[permissionList.size()];
        for (int i = 0; i < permissionList.size(); i++) {
            permissions[i] = permissionList.get(i);
        }
        return permissions;
    }

    /**
     * Final step of the gate. If AppSettingsUtils says this device needs the location service and
     * it is off, the user is sent to the system location settings. Otherwise Wi‑Fi setup opens.
     */
    private void permissionAgree(){
        // Both conditions must hold for the settings dialog to appear; if the location service is
        // not needed, or is already on, the flow goes straight on to Wi‑Fi setup.
        if(AppSettingsUtils.needsLocationService(activity) && !SmartHomeUtils.isLocationEnabled(this)){
            final ConfirmDialog.Builder builder = new ConfirmDialog.Builder(this);
            builder.setMessage(getString(R.string.get_wifi_info_need_gps_open_msg))
                    .setConfirmText(getString(R.string.go_to_settings))
                    .setCancelTextWithColor(getString(R.string.dialog_cancel), R.color.color_007aff)
                    .setListener(new ConfirmDialog.ConfirmDialogListener() {
                @Override
                public void onConfirm(Dialog dialog) {
                    Intent locationIntent = new Intent(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                    // Request code 1001 is the one onActivityResult watches. Coming back from the
                    // settings screen re-runs checkPermissions, so the whole gate is checked again
                    // rather than assuming the service is now on.
                    startActivityForResult(locationIntent, 1001);
                }

                // Cancelling closes the dialog and leaves the user on this screen; nothing is
                // retried until the next-step button is tapped again.
                @Override
                public void onCancel(Dialog dialog) {

                }
            }).show();
        } else {
            // Passes on the same extras this activity was started with, including "deviceType", so
            // the next screen receives identical input.
            startActivity(SetWifiActivity.class, getIntent().getExtras());
        }
    }


    /**
     * Handles a denial from the permission request. It recomputes the denied set itself instead of
     * using the passed list, so it acts on the current state. If nothing is denied any more it
     * moves on. Otherwise it chooses between offering another request and sending the user to the
     * app's settings page.
     */
    private void permissionDenied(List<String> permissions){
        String[] requestedPermissions = getReqPermission();
        if(requestedPermissions.length == 0){
            permissionAgree();
            return;
        }

        // Becomes true as soon as one denied permission may still be requested with a rationale,
        // and the loop stops there. Example: fine denied with rationale false and coarse denied
        // with rationale true gives true after the second pass.
        boolean isShowRequestRationale = false;
        for (String permission: requestedPermissions) {
            if(ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_DENIED){
                // Android returns false here once the user has chosen not to be asked again. Since
                // this runs only after a denial, false means only the app settings page can grant
                // it.
                isShowRequestRationale = shouldShowRequestPermissionRationale(permission);
                if(isShowRequestRationale){
                    break;
                }
            }
        }
        // One message serves both dialogs below; only the confirm text and action differ.
        String msgContent = getString(R.string.get_Wifi_info_need_location_msg);  //通用的权限请求打开位置权限

        if (isShowRequestRationale) { //禁止后，可以再次请求
            ConfirmDialog.Builder builder = new ConfirmDialog.Builder(this);
            builder.setMessage(msgContent)
                    .setConfirmText(getString(R.string.dialog_confirm))
                    .setCancelTextWithColor(getString(R.string.dialog_cancel), R.color.color_007aff)
                    .setListener(new ConfirmDialog.ConfirmDialogListener() {
                        @Override
                        public void onConfirm(Dialog dialog) {
                            // Asks again only for the permissions still denied. The lambda
                            // proceeds through permissionAgree only once all of them are granted.
                            XXPermissions.with(ResetDeviceActivity.this)
                                    .permission(getReqPermission())
                                    .request((list, b) -> {
                                        if (b) {
                                            permissionAgree();
                                        }
                                    });
                        }

                        @Override
                        public void onCancel(Dialog dialog) {

                        }
                    }).show();
        } else {

            //否则，禁止提醒后，需要手动设置
            ConfirmDialog.Builder builder = new ConfirmDialog.Builder(this);
            builder.setMessage(msgContent).setConfirmText(getString(R.string.go_to_settings))
                    .setCancelTextWithColor(getString(R.string.dialog_cancel), R.color.color_007aff)
                    .setListener(new ConfirmDialog.ConfirmDialogListener() {
                        @Override
                        public void onConfirm(Dialog dialog) {
                            // Opened with a plain start, not for a result, so coming back from app
                            // settings does not re-run the check. The user must tap next step
                            // again.
                            AppSettingsUtils.openAppSettings(ResetDeviceActivity.this);
                        }

                        @Override
                        public void onCancel(Dialog dialog) {
                        }
                    }).show();
        }
    }

    /**
     * Explains why location access is needed before the system prompt appears. Confirming requests
     * the currently denied permissions. Full grant leads to permissionAgree and any denial to
     * permissionDenied, while the link opens the explanation page in WebviewActivity.
     */
    private void showReqPermissionDialog(){
        PermissionTipsDialog.PermissionTipsBuilder builder = new PermissionTipsDialog.PermissionTipsBuilder(this)
                .setTitle(getString(R.string.message_dialog_title))
                .setMessage(getString(R.string.wifi_scan_need_permission));
        String link = "https://developer.android.google.cn/guide/topics/connectivity/wifi-scan";
        if(SmartHomeUtils.isChineseLanguage()){
            link = "https://developer.android.google.cn/guide/topics/connectivity/wifi-scan";
        }
        // The link text is shown in the dialog, and tapping it goes to onLinkClick below rather
        // than to any handler inside the dialog.
        builder.setLinkText(link).setLinkDesc(getString(R.string.know_detail_click_link))
                .setIconRes(R.mipmap.ic_wifi_scan_api)
                .setConfirmText(getString(R.string.go_to_settings))
                .setCancelText(getString(R.string.dialog_cancel))
                .setListener(new PermissionTipsDialog.PermissionTipsListener() {
                    @Override
                    public void onConfirm(Dialog dialog) {
                        // Requests only what getReqPermission reports as denied at confirm time,
                        // so a permission granted while the dialog was open is not asked for
                        // again.
                        XXPermissions.with(ResetDeviceActivity.this)
                                .permission(getReqPermission())
                                .request(new OnPermissionCallback() {
                            @Override
                            public void onGranted(@NonNull List<String> permissions, boolean allGranted) {
                                // Moves on only when every requested permission was granted; a
                                // partial grant does not open Wi‑Fi setup from here.
                                if (allGranted) {
                                    permissionAgree();
                                }
                            }

                            @Override
                            public void onDenied(@NonNull List<String> permissions, boolean doNotAskAgain) {
                                // Every denial goes through permissionDenied, which decides
                                // between asking again and sending the user to settings.
                                permissionDenied(permissions);
                            }
                        });
                    }

                    @Override
                    public void onCancel(Dialog dialog) {

                    }

                    @Override
                    public void onLinkClick(Dialog dialog) {
                        // The page address goes to WebviewActivity under the "url" extra.
                        // FLAG_ACTIVITY_SINGLE_TOP reuses that activity if it is already on top of
                        // the task instead of stacking another copy.
                        Intent intent = new Intent(ResetDeviceActivity.this, WebviewActivity.class);
                        Bundle bundle = new Bundle();
                        String url = "";
                        if(SmartHomeUtils.isChineseLanguage()){
                            url = "https://developer.android.google.cn/guide/topics/connectivity/wifi-scan";
                        } else {
                            url = "https://developer.android.google.cn/guide/topics/connectivity/wifi-scan";
                        }
                        bundle.putString("url",url);
                        intent.putExtras(bundle);
                        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                        startActivity(intent);
                    }
                }).show();
    }

    /**
     * Entry point of the gate, reached from the next-step button and after returning from location
     * settings. The explanation dialog appears only when something is still denied. Example: both
     * permissions granted gives a zero-length array, so permissionAgree runs directly and either
     * shows the location-service dialog or opens Wi‑Fi setup.
     */
    public void checkPermissions(){
        String[] permissions = getReqPermission();
        // The length test comes first, so an empty array never reaches the library check and
        // always falls through to permissionAgree.
        if(permissions.length > 0 && !XXPermissions.isGranted(this,permissions)){
            showReqPermissionDialog();
        } else {
            permissionAgree();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the location-settings return (code 1001) is handled. The result code is ignored
        // because checkPermissions re-reads the permission and location state itself.
        if(requestCode == 1001){
            checkPermissions();
        }
    }

    @Override
    protected void onDestroy() {
        // Stops the frame animation and drops the reference so nothing keeps running or stays
        // referenced after the screen is gone.
        super.onDestroy();
        if (mAnimationDrawable != null) {
            mAnimationDrawable.stop();
            mAnimationDrawable = null;
        }
        // Matches the registration in setListener; without it, EventBus would keep delivering
        // events to a destroyed activity.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        // Stored before calling super so the key is part of the saved bundle; initData reads it
        // back when savedInstanceState is non-null.
        outState.putString("deviceType", deviceType);
        super.onSaveInstanceState(outState);
    }

    /**
     * Delivered on the main thread for any posted String[]. Only the first element is compared, so
     * a posted array must have at least one element. On a match this screen closes, which lets a
     * later step in the flow remove it from the back stack.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(String[] event) {
        if ("SetDeviceNameActivity.AP_WIFI_ACTIVITY_FINISH".equals(event[0])) {
            finish();
        }
    }
}
