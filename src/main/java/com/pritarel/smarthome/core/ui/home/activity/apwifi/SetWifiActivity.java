/*
 * Collects the Wi-Fi name and password a device will be provisioned with, then hands them to the
 * next provisioning page. Each time the page resumes, the lifecycle observer fills the name field
 * with the phone's current SSID and any stored password, then starts a Wi-Fi scan. The scan
 * results reach the LiveData observer set up in initData, which shows or hides the 5 GHz warning.
 * The next-step click reads that warning's visibility to decide whether to ask for confirmation;
 * goToNetStep then picks the next page from deviceType and the intent's deviceMac extra. An
 * EventBus string event closes the page when the later flow finishes.
 */
package com.pritarel.smarthome.core.ui.home.activity.apwifi;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.net.wifi.ScanResult;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.commons.base.BaseActivity;
import com.pritarel.smarthome.core.commons.utils.ButtonStateWatcher;
import com.pritarel.smarthome.core.commons.utils.PrefsUtils;
import com.pritarel.smarthome.core.commons.utils.SmartHomeUtils;
import com.pritarel.smarthome.core.databinding.ActivitySetWifiBinding;
import com.pritarel.smarthome.core.view.dialog.ConfirmDialog;
import com.pritarel.smarthome.core.viewmodel.livedata.WiFiScanLiveData;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Wi-Fi 配置页：填写 SSID 和密码后，根据设备类型进入下一步配网页面。
 */
@SuppressLint("NonConstantResourceId")
public class SetWifiActivity extends BaseActivity<ActivitySetWifiBinding> {

    private static final int START_NETWORK_SETTING_REQUEST_CODE = 0x5026;

    private ButtonStateWatcher mInputTextHelper;

    private String deviceType;

    /**
     * Runs showCurWiFi on every ON_RESUME, so returning to this page refreshes the name, password
     * and scan each time. It is added in initData and removed in onDestroy.
     */
    private final LifecycleObserver mCurLifecycleObserver = new LifecycleEventObserver() {
        @Override
        public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
            if (event == Lifecycle.Event.ON_RESUME) {
                showCurWiFi();
            }
        }
    };

    @Override
    public ActivitySetWifiBinding createViewBinding() {
        return ActivitySetWifiBinding.inflate(getLayoutInflater());
    }

    @Override
    public int getTitleBarId() {
        return R.id.tb_set_wifi;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // On a fresh start deviceType comes from the launching intent; after recreation it comes
        // from the state saved in onSaveInstanceState. The empty-string default keeps it non-null
        // for the equals checks in goToNetStep.
        if (null == savedInstanceState) {
            Bundle bundle = getIntent().getExtras();
            deviceType = bundle.getString("deviceType", "");
        } else {
            deviceType = savedInstanceState.getString("deviceType", "");
        }

        getLifecycle().addObserver(mCurLifecycleObserver);

        // Delivery is bound to this activity's lifecycle. A null or empty scan list leaves the
        // warning's visibility as it was.
        WiFiScanLiveData.getInstance(this).observe(this, list -> {
            if (list != null && list.size() > 0) {
                String nowWifiName = SmartHomeUtils.getWifiSsid(this);

                //判断 wifi 只考虑同名的情况
                ArrayList<ScanResult> results = new ArrayList<>(list);

                // When no entry with the current name is on 2.4 GHz, the loop falls through. The
                // warning then depends only on the SSID text looking like a 5 GHz name, or on the
                // current connection being 5 GHz.
                for (ScanResult scanResult : results) {
                    String wifiName = scanResult.SSID;
                    boolean is2gHz = SmartHomeUtils.is2GHz(
                            scanResult.frequency);
                    // A same-name 2.4 GHz entry wins over the checks below. If the phone is on
                    // "Home" and the scan lists "Home" on both 2.4 GHz and 5 GHz, the warning is
                    // hidden and the lambda returns here.
                    if (nowWifiName.equals(wifiName) && is2gHz) {
                        binding.tvSetWifiNotSupport5g.setVisibility(View.GONE);
                        return;
                    }
                }

                //判断是否是5G
                if (SmartHomeUtils.isFiveGName(
                        nowWifiName) || SmartHomeUtils.isConnectedTo5GHz(this)) {
                    binding.tvSetWifiNotSupport5g.setVisibility(View.VISIBLE);
                } else {
                    binding.tvSetWifiNotSupport5g.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    public void initView() {

        // Only the SSID field is passed to the watcher for the next-step button; the password
        // field is not bound to it.
        mInputTextHelper = new ButtonStateWatcher(binding.tvSetWifiNextStep);
        mInputTextHelper.bindEditTexts(binding.atvSetWifiName);

        // Starts the password field hidden, using the exact type value that the toggle in
        // setListener compares against.
        binding.atvSetWifiPd.setInputType(
                InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
    }

    /**
     * 回到当前页时刷新已连接热点，并重新扫描 Wi-Fi。
     */
    private void showCurWiFi() {
        String wifiName = SmartHomeUtils.getWifiSsid(this);
        // An empty SSID, or one containing "unknown ssid", shows the error view and leaves the
        // fields untouched. The scan at the end still starts either way.
        if (TextUtils.isEmpty(wifiName) || wifiName.contains("unknown ssid")) {
            getUiDelegate().showView(binding.tvSetWifiError);

        } else {
            binding.atvSetWifiName.setText(wifiName);
            // Places the cursor after the filled text, for example at position 4 for "Home".
            binding.atvSetWifiName.setSelection(wifiName.length());

            //从存储中获取 密码，如果之前连接过的话
            String wifiPwd = PrefsUtils.getApWifiPassword(getApplication(), wifiName);
            // A password is filled only when one is stored for this SSID, so for an unknown
            // network the field keeps whatever the user typed.
            if (!TextUtils.isEmpty(wifiPwd)) {
                binding.atvSetWifiPd.setText(wifiPwd);
                binding.atvSetWifiPd.setSelection(wifiPwd.length());
            }
        }

        // Triggers the scan whose results reach the observer registered in initData, which then
        // updates the 5 GHz warning.
        WiFiScanLiveData.getInstance(this).startScanWiFi();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        getLifecycle().removeObserver(mCurLifecycleObserver);
    }

    /**
     * 收到配网流程结束事件时关闭当前页面。
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(String[] strings) {
        // Only the first element is read. Any other first string is ignored and the page stays
        // open.
        if ("SetDeviceNameActivity.AP_WIFI_ACTIVITY_FINISH".equals(strings[0])) {
            finish();
        }
    }

    /**
     * 保存设备类型，以便页面重建后恢复。
     */
    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        // Stores deviceType before calling super, so it is in the bundle that initData reads after
        // recreation.
        outState.putString("deviceType", deviceType);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected boolean statusBarDarkFont() {
        return true;
    }

    @SuppressLint("CheckResult")
    @Override
    public void setListener() {

        rxClickById(R.id.iv_set_wifi_hide_pd).subscribe(o -> {
            // The cursor position is saved first because changing the input type can move it; it
            // is put back after the switch.
            int selection = binding.atvSetWifiPd.getSelectionStart();
            // Any type other than exactly text-plus-password counts as visible. One tap therefore
            // hides the password and the next shows it, with the icon swapped to match.
            if (binding.atvSetWifiPd.getInputType() != (InputType.TYPE_CLASS_TEXT
                    | InputType.TYPE_TEXT_VARIATION_PASSWORD)) {
                binding.atvSetWifiPd.setInputType(
                        InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                binding.ivSetWifiHidePd.setImageDrawable(
                        ContextCompat.getDrawable(this, R.mipmap.ic_pwd_hide));
            } else {
                binding.atvSetWifiPd.setInputType(
                        InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                binding.ivSetWifiHidePd.setImageDrawable(
                        ContextCompat.getDrawable(this, R.mipmap.ic_pwd_show));
            }
            binding.atvSetWifiPd.setSelection(selection);
        });

        rxClickById(R.id.tv_set_wifi_next_step).subscribe(o -> {
            // The warning's visibility, as last set by the scan observer, decides the path. When
            // it is shown, the user must confirm before moving on; cancelling leaves them on this
            // page.
            if (binding.tvSetWifiNotSupport5g.getVisibility() == View.VISIBLE) {
                new ConfirmDialog.Builder(this).setMessage(getString(R.string.ap_network_not_support_5g_tip2))
                                               .setConfirmText(getString(R.string.message_dialog_confirm))
                                               .setCancelTextWithColor(getString(R.string.dialog_cancel), R.color.color_007aff)
                                               .setListener(new ConfirmDialog.ConfirmDialogListener() {
                                                   @Override
                                                   public void onConfirm(Dialog dialog) {
                                                       goToNetStep();
                                                   }

                                                   @Override
                                                   public void onCancel(Dialog dialog) {
                                                       //表示取消
                                                   }
                                               }).show();
            } else {
                goToNetStep();
            }
        });
    }

    /**
     * 根据设备类型和是否携带设备 MAC 进入下一步配网页面。
     */
    private void goToNetStep() {
        // Adds the SSID, the password and a combined "[netconfig] ssid:... passwd:..." string to
        // the intent's extras. The next page receives everything this page was given plus these
        // three values.
        final String ssid = getEditTextString(binding.atvSetWifiName);
        final String psw = getEditTextString(binding.atvSetWifiPd);
        @SuppressLint("DefaultLocale") final String selInfo =
            String.format("[netconfig] ssid:%s passwd:%s", ssid, psw);
        Bundle b = getIntent().getExtras();
        b.putString("wifiSsidPwd", selInfo);
        b.putString("wifiSSid", ssid);
        b.putString("wifiPwd", psw);

        // For a type in this list, a non-empty deviceMac extra leads to BleApNetActivity and an
        // empty or missing one leads to SelectDeviceWifiActivity. For example, "8625" with a MAC
        // goes to BleApNetActivity and without one to SelectDeviceWifiActivity. Every other type,
        // including the empty default, goes to SelectDeviceWifiActivity.
        if (deviceType.equals("6224") || deviceType.equals("86221") || deviceType.equals("8625") || deviceType.equals("86251")
                || deviceType.equals("8661") || deviceType.equals("86252") || deviceType.equals("86293")
                || deviceType.equals("8651") || deviceType.equals("86511") || deviceType.equals("8653")
                || deviceType.equals("8626")
                || deviceType.equals("8636") || deviceType.equals("8629") || deviceType.equals("3615")
                || deviceType.equals("3211") || deviceType.equals("3212") || deviceType.equals("32121")
                || deviceType.equals("86211") || deviceType.equals("86241") || deviceType.equals("86231")
                || deviceType.equals("86021")
                || deviceType.equals("8605") || deviceType.equals("8606") || deviceType.equals("8608")
                || deviceType.equals("3416") || deviceType.equals("86232") || deviceType.equals("86581")
                || deviceType.equals("86582") || deviceType.equals("86585") || deviceType.equals("8655")
                || deviceType.equals("86551") || deviceType.equals("8681") || deviceType.equals("86811")
                || deviceType.equals("8686") || deviceType.equals("86891") || deviceType.equals("86831")
                || deviceType.equals("86833") || deviceType.equals("86131") || deviceType.equals("86132")
                || deviceType.equals("8615") || deviceType.equals("8618") || deviceType.equals("8616")
                || deviceType.equals("86292")) {
            if (TextUtils.isEmpty(getIntent().getStringExtra("deviceMac"))) {
                startActivity(SelectDeviceWifiActivity.class, b);
            } else {
                startActivity(BleApNetActivity.class, b);
            }

        } else {
            startActivity(SelectDeviceWifiActivity.class, b);
        }
    }
}
