/*
 * Hosts a device screen whose realtime and settings fragments share one container, and drives the
 * Bluetooth session through Activity1215ViewModel. initView reads the intent extras and reuses
 * fragments that the fragment manager restored by tag, creating them only when none are found;
 * setCurrentTab then swaps them with hide and show. initData builds the view model from the
 * address that initView stored, so initView must run first. A successful connection triggers a
 * device time sync. Each sync either clears history (only on the first sync after adding a device)
 * or reads it, and the upload state of that history opens and closes a progress dialog.
 */
package com.pritarel.smarthome.ui.home.activity.wp1215;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import c.f.b.a;

import com.pritarel.smarthome.R;
import com.pritarel.smarthome.commons.base.BaseDeviceActivity;
import com.pritarel.smarthome.commons.base.BaseDialog;
import com.pritarel.smarthome.commons.base.BaseFragment;
import com.pritarel.smarthome.ui.home.fragment.wp1215.Device1215RealtimeFragment;
import com.pritarel.smarthome.ui.home.fragment.wp1215.Device1215SettingsFragment;
import com.pritarel.smarthome.view.dialog.CommonDialog;
import com.pritarel.smarthome.viewmodel.livedata.LiveDataWithState;
import com.pritarel.smarthome.viewmodel.wp1215.Activity1215ViewModel;

public class Device1215Activity extends BaseDeviceActivity {

    /**
     * Set from the "isFirstAdd" extra and cleared by the first time-sync callback, so history is
     * cleared only once per launch of a newly added device.
     */
    private boolean mIsFirstAdd = false;
    /**
     * Read from the "btAddress" extra in initView; it is passed to the view model factory and
     * returned by getDeviceMac.
     */
    private String mBtAddress = "";

    /**
     * Index 0 is the realtime fragment and index 1 is the settings fragment, matching the indices
     * given to setCurrentTab.
     */
    private BaseFragment[] mFragments;
    /**
     * Index of the visible fragment; onBackPressed uses it to decide between switching tabs and
     * leaving.
     */
    private int mFragmentIndex;

    private Activity1215ViewModel activity1215ViewModel;

    /**
     * Arms the upload dialog: it is reset to true before every history read and cleared by the
     * first Loading state, so one read shows the dialog once even if Loading arrives repeatedly.
     */
    private boolean firstUploadHistoryFlags = true;
    private BaseDialog mUploadDialog;

    @Override
    protected String getDeviceMac() {
        return mBtAddress;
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
    protected boolean statusBarDarkFont() {
        return true;
    }

    @Override
    public void initView() {
        Bundle mBundle = getIntent().getExtras();
        mIsFirstAdd = mBundle.getBoolean("isFirstAdd", false);
        mBtAddress = mBundle.getString("btAddress");
        String deviceId = mBundle.getString("deviceId", "");
        String btName = mBundle.getString("btName", "");
        String deviceTypeId = mBundle.getString("deviceTypeId", "");
        String homeId = getIntent().getExtras().getString("homeId", "");

        // Fragments restored after recreation keep their class-name tag, so looking them up here
        // avoids stacking a second copy in the container.
        Device1215RealtimeFragment mRealtimeFragment = (Device1215RealtimeFragment) getSupportFragmentManager()
                .findFragmentByTag(Device1215RealtimeFragment.class.getName());
        if (mRealtimeFragment == null) {
            mRealtimeFragment = Device1215RealtimeFragment.newInstance(btName);
        }
        Device1215SettingsFragment mSettingsFragment = (Device1215SettingsFragment) getSupportFragmentManager()
                .findFragmentByTag(Device1215SettingsFragment.class.getName());
        if (mSettingsFragment == null) {
            mSettingsFragment = Device1215SettingsFragment.newInstance(deviceId, btName, deviceTypeId, homeId,mBtAddress);
        }

        mFragments = new BaseFragment[]{mRealtimeFragment, mSettingsFragment};

        // Only the realtime fragment is added up front; the settings fragment is added lazily by
        // setCurrentTab under the same class-name tag.
        if (!mRealtimeFragment.isAdded()) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fl_device, mRealtimeFragment, Device1215RealtimeFragment.class.getName()).show(mRealtimeFragment)
                    .commit();
        }

        // After recreation, a restored and visible settings fragment gives index 1; otherwise the
        // realtime tab (0) is current.
        mFragmentIndex = mSettingsFragment.isAdded() && !mSettingsFragment.isHidden() ? 1 : 0;
    }


    @Override
    public void initData(Bundle savedInstanceState) {
        initViewModels();
    }

    private void reconnectBle() {
        activity1215ViewModel.connectBle();
    }

    private void reconnectBleAfterResult() {
        activity1215ViewModel.connectBle();
    }

    /**
     * The finally block nulls the dialog even if dismiss throws, so showUploadDialog builds a new
     * one next time.
     */
    private void dismissUploadDialog() {
        try {
            if (mUploadDialog != null && mUploadDialog.isShowing()) {
                mUploadDialog.dismiss();
            }
        } catch (Exception e) {
            a.k("dismissUploadDialog:" + e.toString());
        } finally {
            mUploadDialog = null;
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reconnect once the screen started with request code 10086 returns successfully
        if (requestCode == 10086 && resultCode == Activity.RESULT_OK) {
            // The reconnect goes through the message handler 800 ms after the result arrives
            // instead of running right away.
            getMessageHandler().postDelayed(Device1215Activity.this::reconnectBleAfterResult, 800);
        }
    }

    @Override
    public void onBackPressed() {
        // Back from the settings tab returns to the realtime tab; only from the realtime tab does
        // it leave the activity.
        if (mFragmentIndex == 1) {
            setCurrentTab(0);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    @SuppressLint("CheckResult")
    public void setListener() {
        // The subscriptions returned here are not kept, which is why CheckResult is suppressed.
        rxClickById(R.id.rl_device_bottom_bar_realtime)
                .subscribe(this::showRealtimeTab);

        rxClickById(R.id.rl_device_bottom_bar_record)
                .subscribe(this::startHistoryActivity);

        rxClickById(R.id.rl_device_bottom_bar_setting)
                .subscribe(this::showSettingsTab);

    }


    private void showRealtimeTab(Object o) throws Exception {
        setCurrentTab(0);
    }

    private void startHistoryActivity(Object o) throws Exception {
        // The record button opens a separate activity rather than a tab, passing this activity's
        // extras unchanged; mFragmentIndex is not touched.
        Bundle bundle = this.getIntent().getExtras();
        startActivity(Device1215HistoryActivity.class, bundle);
    }

    private void showSettingsTab(Object o) throws Exception {
        setCurrentTab(1);
    }

    /**
     * Does nothing when index is already current. Otherwise it hides the current fragment, adds
     * the target if needed under its class-name tag, and shows it. mFragmentIndex is assigned
     * before commit, and an exception from commit is caught and passed to a.k.
     */
    public void setCurrentTab(int index) {
        if (index != mFragmentIndex) {
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            ft.hide(mFragments[mFragmentIndex]);
            if (!mFragments[index].isAdded()) {
                ft.add(R.id.fl_device, mFragments[index], mFragments[index].getClass().getName());
            }

            try {
                mFragmentIndex = index;
                ft.show(mFragments[index]).commit();
            } catch (Exception e) {
                a.k(e.toString());
            }
        }
    }

    @Override
    public void handleMessage(Message msg) {

    }

    private void initViewModels() {
        // ViewModelProvider scopes the instance to this activity, and the factory hands it this
        // activity and the Bluetooth address.
        activity1215ViewModel = new ViewModelProvider(this, new Activity1215ViewModel.Factory(this, mBtAddress))
                .get(Activity1215ViewModel.class);

        activity1215ViewModel.getSyncDeviceTimeLiveData().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean value) {
                // First sync after adding the device clears history instead of reading it;
                // clearing the flag makes every later sync read history.
                if (mIsFirstAdd) {
                    getMessageHandler().postDelayed(this::clearHistoryInfo, 100);
                    mIsFirstAdd = false;
                } else {
                    // Re-arms the upload dialog before each read so this read can show it once.
                    firstUploadHistoryFlags = true;
                    getMessageHandler().postDelayed(this::readHistoryInfo, 100);
                }
            }


            private void clearHistoryInfo() {
                activity1215ViewModel.clearHistoryDeviceInfo();
            }

            private void readHistoryInfo() {
                activity1215ViewModel.readHistoryDeviceInfo();
            }
        });


        activity1215ViewModel.getConnectBleStatusLiveData().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean value) {
                // Only a true status starts the time sync 100 ms later; a false status does
                // nothing here.
                if (value) {
                    getMessageHandler().postDelayed(this::syncDeviceTime, 100);
                }
            }

            private void syncDeviceTime() {
                activity1215ViewModel.syncDeviceTime();
            }
        });

        activity1215ViewModel.getUploadHistoryFlagsLiveData()
                .getStateLiveData()
                .observe(this, new Observer<LiveDataWithState.State>() {
                    @Override
                    public void onChanged(LiveDataWithState.State state) {
                        switch (state) {
                            case Success:
                                dismissUploadDialog();
                                // Success closes the dialog and shows a saved toast, while Error
                                // only closes it.
                                getUiDelegate().showToast(Device1215Activity.this.getString(R.string.history_record_saved_successfully));
                                break;
                            case Error:
                                dismissUploadDialog();
                                break;
                            case Loading:
                                if (firstUploadHistoryFlags) {
                                    firstUploadHistoryFlags = false;
                                    showUploadDialog();
                                }

                                break;
                        }
                    }
                });
        // The first connect attempt is posted 800 ms later, after all observers above are
        // attached.
        getMessageHandler().postDelayed(Device1215Activity.this::reconnectBle, 800);
    }

    private void showUploadDialog() {
        // No dialog is built or shown while the activity is finishing.
        if (!isFinishing()) {
            // One dialog instance is reused until dismissUploadDialog nulls it; the back key can
            // cancel it, but an outside touch cannot.
            if (mUploadDialog == null) {
                mUploadDialog = new CommonDialog.Builder(this)
                        .setMessage(getString(R.string.uploading_data_wait))
                        .create();
                mUploadDialog.setCanceledOnTouchOutside(false);
                mUploadDialog.setCancelable(true);
            }
            if (mUploadDialog != null && !mUploadDialog.isShowing()) {
                mUploadDialog.show();
            }
        }

    }
}
