/*
 * Hosts the screen for one device. Its identity strings come from the launching intent or, after
 * recreation, from the saved bundle, and are then used to build two fragments and a view model for
 * the device address and type. The bottom bar switches between the realtime fragment (index 0) and
 * the settings fragment (index 1) by hiding and showing them, while the record button opens a
 * separate history activity. Live data from the view model drives the flow: a true connection
 * state syncs device time, a sync-time event clears or requests history depending on mFirstAdd,
 * and upload state shows or dismisses a blocking dialog.
 */
package com.pritarel.smarthome.ui.home.activity.wp6933;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;

import shared.log.core.Logger;

import com.pritarel.smarthome.R;
import com.pritarel.smarthome.commons.base.BaseDeviceActivity;
import com.pritarel.smarthome.commons.base.BaseDialog;
import com.pritarel.smarthome.commons.base.BaseFragment;
import com.pritarel.smarthome.ui.home.fragment.wp6933.Device6933RealtimeFragment;
import com.pritarel.smarthome.ui.home.fragment.wp6933.Device6933SettingsFragment;
import com.pritarel.smarthome.view.dialog.CommonDialog;
import com.pritarel.smarthome.viewmodel.livedata.LiveDataWithState;
import com.pritarel.smarthome.viewmodel.wp6933.Activity6933ViewModel;

import androidx.annotation.NonNull;

@SuppressLint("NonConstantResourceId")
public class Device6933Activity extends BaseDeviceActivity implements View.OnClickListener {

    private Activity6933ViewModel mViewModel;

    private String mDeviceName;
    private String mDeviceMac;
    private String mDeviceId;
    private String mDeviceTypeId;
    private String mType;
    private String mHomeId;

    /**
     * True when the device was just added. While true, a sync-time event clears history instead of
     * requesting it, and it drops to false once the clear-history live data reports true.
     */
    private boolean mFirstAdd = false;

    private BaseDialog mUploadDialog;

    @BindView(R.id.rl_device_bottom_bar_realtime)
    View realTimeView;
    @BindView(R.id.rl_device_bottom_bar_record)
    View recordView;
    @BindView(R.id.rl_device_bottom_bar_setting)
    View settingView;

    /**
     * Index 0 holds the realtime fragment and index 1 the settings fragment; mFragmentIndex names
     * the one currently shown and is set to 0 in initFragment.
     */
    private BaseFragment[] mFragments;
    private int mFragmentIndex;

    @Override
    protected String getDeviceMac() {
        return mDeviceMac;
    }

    @Override
    protected boolean statusBarDarkFont() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_device;
    }

    @Override
    public int getTitleBarId() {
        return 0;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // A fresh launch reads identity from the intent extras, and a recreated activity reads the
        // same keys from the bundle written in onSaveInstanceState, so both sets of keys must stay
        // in step.
        if (null == savedInstanceState) {
            mFirstAdd = getIntent().getExtras().getBoolean("isFirstAdd", false);
            mDeviceName = getIntent().getExtras().getString("btName", "");
            mDeviceMac = getIntent().getExtras().getString("btAddress", "");
            mDeviceId = getIntent().getExtras().getString("deviceId", "");
            mDeviceTypeId = getIntent().getExtras().getString("deviceTypeId", "");
            mType = getIntent().getExtras().getString("type", "");
            mHomeId = getIntent().getExtras().getString("homeId", "");
        } else {
            mFirstAdd = savedInstanceState.getBoolean("isFirstAdd", false);
            mDeviceName = savedInstanceState.getString("btName", "");
            mDeviceMac = savedInstanceState.getString("btAddress", "");
            mDeviceId = savedInstanceState.getString("deviceId", "");
            mDeviceTypeId = savedInstanceState.getString("deviceTypeId", "");
            mType = savedInstanceState.getString("type", "");
            mHomeId = savedInstanceState.getString("homeId", "");
        }

        // Runs after the fields are read because the settings fragment and the view model factory
        // both take them as arguments.
        initFragment(savedInstanceState);
        initViewModel();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result for request code 10086 reconnects, posted 800 ms later on the
        // activity's message handler rather than called directly.
        if (requestCode == 10086 && resultCode == RESULT_OK) {
            getMessageHandler().postDelayed(this::connectBleAfterResult, 800L);
        }
    }

    private void connectBleAfterResult() {
        mViewModel.connectBleDevice();
    }

    @Override
    public void handleMessage(Message msg) {

    }

    @Override
    public void onBackPressed() {
        // Back from the settings tab returns to the realtime tab instead of leaving the screen.
        if (mFragmentIndex == 1) {
            setCurrentTab(0);
        } else {
            super.onBackPressed();
        }
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_device_bottom_bar_realtime:
                setCurrentTab(0);
                break;
            case R.id.rl_device_bottom_bar_record:
                // Records open in their own activity, passing address and type under the same
                // extra keys this activity reads, so the current tab does not change.
                Intent intent = new Intent(this, Device6933HistoryRecordsActivity.class);
                intent.putExtra("btAddress", mDeviceMac);
                intent.putExtra("type", mType);
                startActivity(intent);
                break;
            case R.id.rl_device_bottom_bar_setting:
                setCurrentTab(1);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        // Writes exactly the keys initData reads back when the activity is recreated.
        outState.putBoolean("isFirstAdd", mFirstAdd);
        outState.putString("btAddress", mDeviceMac);
        outState.putString("btName", mDeviceName);
        outState.putString("deviceId", mDeviceId);
        outState.putString("deviceTypeId", mDeviceTypeId);
        outState.putString("type", mType);
        outState.putString("homeId", mHomeId);
        super.onSaveInstanceState(outState);
    }

    public void setCurrentTab(int index) {
        // Selecting the tab already shown does nothing, so the same fragment is never hidden and
        // re-shown in one transaction.
        if (index != mFragmentIndex) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.hide(mFragments[mFragmentIndex]);
            // Fragments are added on first show; the settings fragment enters the container the
            // first time tab 1 is selected and is afterwards only hidden and shown.
            if (!mFragments[index].isAdded()) {
                transaction.add(R.id.fl_device, mFragments[index]);
            }
            // The index is updated before commit; a commit exception is logged and swallowed
            // rather than crashing the screen.
            try {
                mFragmentIndex = index;
                transaction.show(mFragments[mFragmentIndex]).commit();
            } catch (Exception e) {
                Logger.error(e.toString());
            }
        }
    }

    @Override
    public void setListener() {
        realTimeView.setOnClickListener(this);
        recordView.setOnClickListener(this);
        settingView.setOnClickListener(this);
    }

    private void initFragment(Bundle savedInstanceState) {
        // After recreation the fragment manager restores the old fragments, so they are all
        // removed here and the freshly created pair below is the only set placed in the container.
        if (null != savedInstanceState) {
            if (getSupportFragmentManager().getFragments().size() > 0) {
                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                for (Fragment fragment : getSupportFragmentManager().getFragments()) {
                    transaction.remove(fragment);
                }
                transaction.commit();
            }
        }
        Device6933RealtimeFragment realtimeFragment = Device6933RealtimeFragment.newFragment();
        mFragments = new BaseFragment[]{
                realtimeFragment,
                Device6933SettingsFragment.newFragment(mDeviceId, mDeviceTypeId, mHomeId, mDeviceMac),};
        // Only the realtime fragment is added up front; settings waits for setCurrentTab(1).
        getSupportFragmentManager().beginTransaction()
                .add(R.id.fl_device, realtimeFragment)
                .show(realtimeFragment)
                .commit();
        mFragmentIndex = 0;
    }

    private void initViewModel() {
        // The factory hands this activity, the device address and the type to the view model, and
        // ViewModelProvider returns the same instance across configuration changes.
        mViewModel = new ViewModelProvider(this, new Activity6933ViewModel.Factory(this, mDeviceMac, mType))
                .get(Activity6933ViewModel.class);
        mViewModel.getDeviceNameLiveData().postValue(mDeviceName);
        // The Boolean value is not used; every sync-time emission leads to handleHistorySync.
        mViewModel.getSyncTimeLiveData().observe(this, this::handleHistorySync);
        mViewModel.getClearHistoryLiveData().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                if (aBoolean) {
                    mFirstAdd = false;
                }
            }
        });
        mViewModel.getUploadHistoryStateLiveData().getStateLiveData().observe(this, this::onUploadStateChanged);
        mViewModel.getCurrentBleConnectState().observe(this, this::syncTimeOnConnect);
        // The first connection attempt is delayed 800 ms through the message handler, the same
        // delay used after an activity result.
        getMessageHandler().postDelayed(this::connectBleOnStart, 800L);
    }

    private void connectBleOnStart() {
        mViewModel.connectBleDevice();
    }

    private void syncTimeOnConnect(Boolean connected) {
        // Time is synced on each report of a connected state; false does nothing.
        if (connected) {
            mViewModel.syncDeviceTime();
        }
    }

    private void handleHistorySync(Boolean aBoolean) {
        if (mFirstAdd) {
            mViewModel.clearHistoryDeviceInfo();
        } else {
            mViewModel.requestHistoryDeviceInfo();
        }
    }

    /**
     * Loading shows the dialog, Success hides it and shows a saved message, Error hides it
     * silently, and any other state is ignored.
     */
    private void onUploadStateChanged(LiveDataWithState.State state) {
        switch (state) {
            case Loading:
                showUploadDialog();
                break;
            case Success:
                dismissUploadDialog();
                getUiDelegate().showMessage(getString(R.string.history_record_saved_successfully));
                break;
            case Error:
                dismissUploadDialog();
                break;
        }
    }

    private void dismissUploadDialog() {
        if (null != mUploadDialog) {
            mUploadDialog.dismiss();
        }
    }

    private void showUploadDialog() {
        // The dialog is built once and reused, set not to close on an outside touch while staying
        // cancelable.
        if (null == mUploadDialog) {
            mUploadDialog = new CommonDialog.Builder(this)
                    .setMessage(getString(R.string.uploading_data_wait))
                    .create();
            mUploadDialog.setCanceledOnTouchOutside(false);
            mUploadDialog.setCancelable(true);
        }
        if (null != mUploadDialog) {
            mUploadDialog.show();
        }
    }
}
