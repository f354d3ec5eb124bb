package com.pritarel.smarthome.ui.home.activity.wp6013;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import c.f.b.a;

import com.google.android.material.tabs.TabLayout;
import com.pritarel.smarthome.R;
import com.pritarel.smarthome.commons.base.BaseActivity;
import com.pritarel.smarthome.commons.base.BaseDialog;
import com.pritarel.smarthome.commons.base.BaseFragment;
import com.pritarel.smarthome.ui.home.activity.apwifi.ResetDeviceActivity;
import com.pritarel.smarthome.ui.home.fragment.wp6013.GatewayDeviceListFragment;
import com.pritarel.smarthome.ui.home.fragment.wp6013.GatewayDeviceSettingsFragment;
import com.pritarel.smarthome.ui.home.fragment.wp6013.GatewaySmartManageFragment;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class Device6013Activity extends BaseActivity {

    private BaseFragment[] mFragments;
    private int mFragmentIndex;
    private List<String> mTblTitleList = new ArrayList<>();
    private int mCurType = 0;
    private BaseDialog offlineDialog;

    @BindView(R.id.tbl_gateway_smart_manage)
    TabLayout tblInfo;

    public static final String SHOW_6013_OFFLINE_POP = "Device6013Activity.SHOW_6013_OFFLINE_POP";
    public static final String SHOW_6013_CHANGE_WIFI = "Device6013Activity.SHOW_6013_CHANGE_WIFI";

    @Override
    public void initData(Bundle bundle) {
        // Tab positions must follow the order of mFragments in initView: 0 manage, 1 device list,
        // 2 settings. Clearing first keeps a repeat call from doubling the title list.
        mTblTitleList.clear();
        mTblTitleList.add(getString(R.string.home_device_manage));
        mTblTitleList.add(getString(R.string.home_device));
        mTblTitleList.add(getString(R.string.home_device_setting));
        for (String title : mTblTitleList) {
            TabLayout.Tab newTab = tblInfo.newTab();
            newTab.setText(title);
            tblInfo.addTab(newTab);
        }
    }

    @Override
    public void initView() {
        //初始化fragment
        Bundle extras = getIntent().getExtras();
        GatewaySmartManageFragment smartManageFragment = GatewaySmartManageFragment.newFragment(extras);
        GatewayDeviceListFragment deviceListFragment = GatewayDeviceListFragment.newFragment(extras);
        GatewayDeviceSettingsFragment deviceSettingsFragment = GatewayDeviceSettingsFragment.newFragment(extras);
        mFragments = new BaseFragment[]{smartManageFragment, deviceListFragment, deviceSettingsFragment};
        FragmentTransaction initTransaction = getSupportFragmentManager().beginTransaction();
        for (Fragment restored : getSupportFragmentManager().getFragments()) {
            if (restored != null && restored.getId() == R.id.fl_gateway_smart_manage) {
                initTransaction.remove(restored);
            }
        }
        initTransaction
                .add(R.id.fl_gateway_smart_manage, smartManageFragment)
                .show(smartManageFragment)
                .commit();
        mFragmentIndex = 0;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(String[] event) {
        String s = event[0];
        // event[0] must be non-null, since a switch on a null String throws. Keys other than the
        // offline one are ignored.
        switch (s) {
            case SHOW_6013_OFFLINE_POP://下线弹窗
                showOfflineDialog(true);
                break;
        }
    }

    @Override
    public int getTitleBarId() {
        return 0;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_gateway_smart_manage;
    }

    @SuppressLint("CheckResult")
    @Override
    public void setListener() {
        // Registered here and unregistered in onDestroy. onEventMainThread needs this registration
        // to get the offline event.
        EventBus.getDefault().register(this);
        tblInfo.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                mCurType = tab.getPosition();
                setCurrentFragment(mCurType);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        rxClickById(R.id.iv_gateway_smart_manage_back)
                .subscribe(this::handleBackClick);

    }

    @Override
    public void handleMessage(Message msg) {
    }

    @Override
    protected boolean statusBarDarkFont() {
        return false;
    }

    /**
     * 处理返回事件
     *
     * @param o Object
     */
    private void handleBackClick(Object o) throws Exception {
        onBackPressed();
    }

    /**
     * 切换显示的Fragment
     *
     * @param targetIndex 目标Fragment下标
     */
    private void setCurrentFragment(int targetIndex) {
        // Reselecting the visible tab does nothing.
        if (targetIndex == mFragmentIndex) {
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // 1.隐藏曾经的Fragment
        transaction.hide(mFragments[mFragmentIndex]);
        // 2. 判断Fragment是否添加
        if (!mFragments[targetIndex].isAdded()) {
            // Only the first fragment is added in initView. The others are added on their first
            // selection and afterwards only hidden and shown, so their state survives tab
            // switches.
            transaction.add(R.id.fl_gateway_smart_manage, mFragments[targetIndex]);
        }
        try {
            // The index moves before commit, so it already points at the target even if commit
            // throws. Any exception is caught here and passed to a.k.
            mFragmentIndex = targetIndex;
            // 3.显示需要显示的Fragment
            transaction.show(mFragments[targetIndex]).commit();
        } catch (Exception e) {
            a.k(e.toString());
        }
    }

    private void showOfflineDialog(boolean isShow) {
        if (offlineDialog == null) {
            // Built once and reused. It is not cancelable, so only the back icon, the finish
            // button or the link close it.
            offlineDialog = new BaseDialog.Builder<>(this)
                    .setContentView(R.layout.pop_6013_device_offline)
                    .setCancelable(false)
                    .create();

            TextView tvOfflineMsg = (TextView) offlineDialog.findViewById(R.id.tv_6013_offline_msg);
            View btnFinish = offlineDialog.findViewById(R.id.bt_6013_offline_finish);
            View ivBack = offlineDialog.findViewById(R.id.iv_6013_offline_back);
            String offlineMsg = getString(R.string.pop_6013_offline_msg);
            String changeConnectedDevice = getString(R.string.pop_6013_offline_msg_span);
            // The span text must occur inside the message. indexOf returns -1 otherwise, and
            // setSpan rejects the negative start.
            int startIndex = offlineMsg.indexOf(changeConnectedDevice);
            int endIndex = startIndex + changeConnectedDevice.length();

            SpannableString ss = new SpannableString(offlineMsg);
            ss.setSpan(new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    if (offlineDialog != null) {
                        offlineDialog.dismiss();
                    }
                    //切换wifi
                    Bundle extras = getIntent().getExtras();
                    // Assumes the launching intent carried extras. The reset screen gets them plus
                    // the device type and the change-Wi-Fi flag.
                    extras.putString("deviceType", "6013");
                    extras.putBoolean(SHOW_6013_CHANGE_WIFI, true);
                    startActivity(ResetDeviceActivity.class, extras);
                }

                @Override
                public void updateDrawState(@NonNull TextPaint paint) {
                    paint.setColor(Color.parseColor("#007aff"));
                }
            }, startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            // A ClickableSpan only receives taps with LinkMovementMethod. The transparent
            // highlight hides the tap background.
            tvOfflineMsg.setMovementMethod(LinkMovementMethod.getInstance());
            tvOfflineMsg.setHighlightColor(Color.parseColor("#00000000"));
            tvOfflineMsg.setText(ss);

            btnFinish.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Finish closes the whole device screen, while the back icon only dismisses
                    // the dialog.
                    finish();
                }
            });

            ivBack.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    offlineDialog.dismiss();
                }
            });
        }
        if (isShow) {
            offlineDialog.show();
        } else {
            offlineDialog.dismiss();
        }
    }

}
