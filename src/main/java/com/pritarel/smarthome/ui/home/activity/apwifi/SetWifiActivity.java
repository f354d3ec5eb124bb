/*
 * Collects the WiFi name and password a device will be set up with and passes them on to device
 * selection. initData prefills the current SSID, any saved password for it and a 5 GHz notice, or
 * shows an error view when no SSID is readable. initView hands both fields to InputTextHelper and
 * masks the password. setListener registers with EventBus, which onDestroy undoes, and wires the
 * eye icon and next-step clicks. The activity finishes itself when a matching finish event
 * arrives.
 */
package com.pritarel.smarthome.ui.home.activity.apwifi;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Message;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.pritarel.smarthome.R;
import com.pritarel.smarthome.commons.base.BaseActivity;
import com.pritarel.smarthome.lib.util.InputTextHelper;
import com.pritarel.smarthome.lib.util.SpUtils;
import com.pritarel.smarthome.lib.util.WeekUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@SuppressLint("NonConstantResourceId")
public class SetWifiActivity extends BaseActivity {

    @BindView(R.id.tv_set_wifi_error)
    TextView tvSetWifiError;
    @BindView(R.id.atv_set_wifi_name)
    AutoCompleteTextView atvSetWifiName;
    @BindView(R.id.atv_set_wifi_pwd)
    AutoCompleteTextView atvSetWifiPwd;
    @BindView(R.id.iv_set_wifi_hide_pwd)
    ImageView ivSetWifiHidePwd;
    @BindView(R.id.tv_set_wifi_next_step)
    TextView tvSetWifiNextStep;
    @BindView(R.id.tv_set_wifi_not_support_5g)
    TextView tvSetWifiNotSupport5g;

    private InputTextHelper mInputTextHelper;

    @Override
    public int getLayoutId() {
        return R.layout.activity_set_wifi;
    }

    @Override
    public int getTitleBarId() {
        return R.id.tb_set_wifi;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        String ssid = WeekUtils.getCurrentSsid(this);
        // A null or empty SSID, or one containing "unknown ssid", counts as no network; the error
        // view is shown and nothing is prefilled.
        if (!TextUtils.isEmpty(ssid) && !ssid.contains("unknown ssid")) {
            atvSetWifiName.setText(ssid);
            // Puts the cursor after the prefilled text; for a 4-letter SSID it lands at index 4.
            atvSetWifiName.setSelection(ssid.length());

            // Saved passwords are looked up by SSID, so only a network with a stored entry gets
            // one.
            String password = SpUtils.getWifiPassword(getApplication(), ssid);
            if (!TextUtils.isEmpty(password)) {
                atvSetWifiPwd.setText(password);
                atvSetWifiPwd.setSelection(password.length());
            }

            // The notice shows only when WeekUtils.is5GHz reports true for this SSID and is hidden
            // otherwise.
            if (WeekUtils.is5GHz(ssid)) {
                tvSetWifiNotSupport5g.setVisibility(View.VISIBLE);
            } else {
                tvSetWifiNotSupport5g.setVisibility(View.GONE);
            }
        } else {
            getUiDelegate().showError(tvSetWifiError);
        }
    }

    @Override
    public void handleMessage(Message msg) {

    }

    @Override
    public void initView() {
        mInputTextHelper = new InputTextHelper(tvSetWifiNextStep);
        mInputTextHelper.bindEditTexts(atvSetWifiName, atvSetWifiPwd);

        // Starts masked, using exactly the flag combination that togglePasswordVisibility compares
        // against.
        atvSetWifiPwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in setListener, so this activity does not stay subscribed
        // after it is destroyed.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(String[] strEvents) {
        // Only index 0 is checked; any other event, such as the homepage refresh posted by
        // SetDeviceNameActivity, is ignored.
        if ("SetDeviceNameActivity.AP_WIFI_ACTIVITY_FINISH".equals(strEvents[0])) {
            finish();
        }
    }

    @SuppressLint("CheckResult")
    @Override
    public void setListener() {
        // Registration is done here and undone in onDestroy, so the two calls must stay paired.
        EventBus.getDefault().register(this);
        rxClickById(R.id.iv_set_wifi_hide_pwd)
                .subscribe(this::togglePasswordVisibility);
        rxClickById(R.id.tv_set_wifi_next_step)
                .subscribe(this::onNextClick);
    }

    private void togglePasswordVisibility(Object o) throws Exception {
        // The cursor position is saved before the input type changes and restored afterwards.
        int index = atvSetWifiPwd.getSelectionStart();
        // Any type other than this exact masked combination counts as visible, so that branch
        // masks the field and shows the hide icon. Otherwise the field switches to
        // visible-password text and shows the show icon.
        if (atvSetWifiPwd.getInputType() != (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD)) {
            atvSetWifiPwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            ivSetWifiHidePwd.setImageDrawable(ContextCompat.getDrawable(this, R.mipmap.ic_pwd_hide));
        } else {
            atvSetWifiPwd.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD | InputType.TYPE_CLASS_TEXT);
            ivSetWifiHidePwd.setImageDrawable(ContextCompat.getDrawable(this, R.mipmap.ic_pwd_show));
        }
        atvSetWifiPwd.setSelection(index);
    }

    private void onNextClick(Object o) throws Exception {
        String ssid = getEditTextString(atvSetWifiName);
        String wifipwd = getEditTextString(atvSetWifiPwd);
        // Builds on this screen's launch extras, so whatever the caller passed in goes on to
        // SelectDeviceWifiActivity as well.
        Bundle bundle = getIntent().getExtras();
        // Puts both values into one line; for example, ssid Home and password abc123 give
        // "[netconfig] ssid:Home passwd:abc123". The two values are also stored under separate
        // keys below.
        bundle.putString("wifiSsidPwd", String.format("[netconfig] ssid:%s passwd:%s", ssid, wifipwd));
        bundle.putString("wifiSSid", ssid);
        bundle.putString("wifiPwd", wifipwd);
        startActivity(SelectDeviceWifiActivity.class, bundle);
    }

}
