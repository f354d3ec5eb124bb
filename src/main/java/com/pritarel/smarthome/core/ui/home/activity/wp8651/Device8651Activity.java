/*
 * Runs a device home screen: two tab fragments (index 0 realtime, index 1 settings), a button that
 * opens the record screen, and a set of dialogs driven by view-model data. Home-page updates can
 * raise sensor-abnormal, offline, lack-of-water and high or low water-temperature dialogs, and
 * also schedule a query for today's record. Species updates feed a select-species dialog, and its
 * choice is sent back through the view model. Each dialog is built on first use and kept in a
 * field; three of them are set to null on dismiss, so the next show builds a fresh one. A
 * placement tip with a countdown appears 2 s after start until the user acknowledges it for this
 * MAC.
 */
package com.pritarel.smarthome.core.ui.home.activity.wp8651;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;

import com.trello.rxlifecycle3.android.ActivityEvent;
import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.bean.Device8651BlweSpeciesBean;
import com.pritarel.smarthome.core.bean.Device8651HomeDataBean;
import com.pritarel.smarthome.core.commons.base.BaseDeviceActivity;
import com.pritarel.smarthome.core.commons.base.BaseDialog;
import com.pritarel.smarthome.core.commons.base.BaseFragment;
import com.pritarel.smarthome.core.commons.utils.CountdownUtils;
import com.pritarel.smarthome.core.commons.utils.PrefsUtils;
import com.pritarel.smarthome.core.ui.home.activity.apwifi.ResetDeviceActivity;
import com.pritarel.smarthome.core.ui.home.adapter.Device8651SelectSpeciesAdapter;
import com.pritarel.smarthome.core.ui.home.fragment.wp8651.Device8651RealtimeNewFragment;
import com.pritarel.smarthome.core.ui.home.fragment.wp8651.Device8651SettingsFragment;
import com.pritarel.smarthome.core.viewmodel.base.DeviceInfoModel;
import com.pritarel.smarthome.core.viewmodel.base.LastBaseViewModel;
import com.pritarel.smarthome.core.viewmodel.wp8651.Activity8651ViewModel;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import logging.LogUtils;

import java.util.List;

@SuppressLint("NonConstantResourceId")
public class Device8651Activity extends BaseDeviceActivity {

    /**
     * Stops the lack-water dialog from reopening on each data update while the dry flag stays at
     * 1. dismissLackWaterDialog clears it, so a later report with the flag set shows the dialog
     * again.
     */
    private boolean mIsShowedLackWaterDialog = false;

    /**
     * The select-species, abnormal and lack-water dialogs are nulled when dismissed.
     * mAllInWaterDialog is only dismissed, never nulled, so one instance serves the whole
     * activity.
     */
    private BaseDialog mSelectSpeciesDialog, mAbnormalDialog, mAllInWaterDialog, mLackWaterDialog;

    private Device8651SelectSpeciesAdapter mSelectSpeciesAdapter;
    /**
     * Latest list from the species LiveData. The select-species dialog reads it for its adapter
     * and for the record that skip or confirm sends.
     */
    private List<Device8651BlweSpeciesBean.RecordsListBean> mSpeciesList;

    private Activity8651ViewModel mViewModel;

    @Override
    public void initViewModel() {
        // The device identity and context are handed to the factory so the view model works
        // against this device.
        DeviceInfoModel deviceInfoModel = new DeviceInfoModel(mDeviceMac, mDeviceId, mDeviceTypeId, mDeviceName);
        deviceInfoModel.setHomeId(mHomeId);
        deviceInfoModel.setType(mType);
        deviceInfoModel.setSharedId(mSharedId);
        mViewModel = new ViewModelProvider(this, new LastBaseViewModel.Factory(this, deviceInfoModel)).get(Activity8651ViewModel.class);
        mViewModel.getHomePageDataLiveData().observe(this, result -> {
            if (result == null) return;
            // Every non-null update posts queryTodayRecord 300 ms later on the message handler.
            // onPause clears that handler, so a query still pending when the screen pauses is
            // dropped.
            getMessageHandler().postDelayed(() -> {
                mViewModel.queryTodayRecord();
            }, 300L);
            // Only the value 1 counts for each flag. Because every dialog is shown only when it is
            // not already showing, repeated updates do not stack copies.
            if (result.getIsAbnormal() == 1) {
                showAbnormalDialog(getString(R.string.sensor_abnormal), getString(R.string.sensor_abnormal_tip), getString(R.string.dialog_confirm));
            }
            if (result.getEquipmentState() == 1) {
                showOfflineDialog(true);
            }
            if (result.getIsExsiccosis() == 1 && !mIsShowedLackWaterDialog) {
                mIsShowedLackWaterDialog = true;
                showLackWaterDialog();
            }

            // An empty temperature leaves 0, and negative readings clamp to 0. For example, "-2.5"
            // gives 0 and "28.4" gives 28.4. A string Float.parseFloat cannot read throws
            // NumberFormatException out of the observer.
            float mInTemp = 0;
            if (!TextUtils.isEmpty(result.getTemperature())) {
                mInTemp = Math.max(Float.parseFloat(result.getTemperature()), 0);
            }
            Device8651HomeDataBean.AlarmBean alarm = result.getAlarm();
            if (alarm != null) {
                // Both thresholds are parsed whenever an alarm object is present, even if neither
                // alarm is switched on.
                double hTem = Double.parseDouble(alarm.getHTem());
                double lTem = Double.parseDouble(alarm.getLTem());
                // 高温报警弹窗
                if (alarm.getIsOpenHTem() == 1 && mInTemp >= hTem) {
                    String msg = getString(R.string.reminder_of_high_water_temperature_tip, String.valueOf(mInTemp));
                    showAbnormalDialog(getString(R.string.reminder_of_high_water_temperature), msg, getString(R.string.pop_txt_8215_sw_done));
                    // Both comparisons include the threshold, so with hTem 30 a reading of 30
                    // raises the high alarm. Returning here skips the low check. Both alarms share
                    // mAbnormalDialog with the sensor-abnormal dialog.
                    return;
                }
                // 低温报警弹窗
                if (alarm.getIsOpenLTem() == 1 && mInTemp <= lTem) {
                    String msg = getString(R.string.reminder_of_low_water_temperature_tip, String.valueOf(mInTemp));
                    showAbnormalDialog(getString(R.string.reminder_of_low_water_temperature), msg, getString(R.string.pop_txt_8215_sw_done));
                }
            }
        });

        // The adapter exists only once the select-species dialog has been built. Before that, the
        // list is only stored and is handed to the adapter when the dialog is created.
        mViewModel.getSpeciesDataLiveData().observe(this, result -> {
            mSpeciesList = result.getRecordsList();
            if (!isEmpty(mSpeciesList) && mSelectSpeciesAdapter != null) {
                mSelectSpeciesAdapter.setData(mSpeciesList);
            }
            if (mIsFirstAdd) {// 首次添加后弹出选择物种弹窗
                mIsFirstAdd = false;
                showSelectSpeciesDialog(null);
            }
        });
    }

    @Override
    public void initFragment(Bundle savedInstanceState) {
        super.initFragment(savedInstanceState);
        // The array positions are the tab indexes used by the bottom bar and the back handler.
        // Only fragment0 is attached here.
        BaseFragment fragment0 = Device8651RealtimeNewFragment.newFragment();
        BaseFragment fragment2 = Device8651SettingsFragment.newFragment();
        mFragments = new BaseFragment[]{fragment0, fragment2};
        getSupportFragmentManager()
                .beginTransaction()
                .add(R.id.fl_device, fragment0)
                .show(fragment0)
                .commit();
        mFragmentIndex = 0;
        if (!TextUtils.isEmpty(mDeviceMac)) {
            // The preference key is "readAgreeTip_" plus the MAC, with false as the default. The
            // finish button of the tip dialog stores true, which stops later launches from posting
            // it. The post goes through the message handler, so leaving the screen within 2 s
            // cancels it.
            Boolean aBoolean = (Boolean) PrefsUtils.getDataPref(this, "readAgreeTip_".concat(mDeviceMac), Boolean.FALSE);
            if (!aBoolean) {
                getMessageHandler().postDelayed(this::showPutAllInWaterDialog, 2000L);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismisses the cached dialogs and then hides the offline dialog through the base class,
        // using the false argument.
        if (mAllInWaterDialog != null) {
            mAllInWaterDialog.dismiss();
        }
        if (mLackWaterDialog != null) {
            mLackWaterDialog.dismiss();
        }
        showOfflineDialog(false);
    }

    @Override
    public void onPause() {
        super.onPause();
        // A null token removes every pending runnable on this handler, including the delayed
        // record queries and the delayed tip dialog.
        getMessageHandler().removeCallbacksAndMessages(null);
    }

    @Override
    @SuppressLint("CheckResult")
    public void setListener() {
        rxClickById(R.id.rl_device_bottom_bar_realtime).subscribe(v -> {
            setCurrentTab(0);
        });
        rxClickById(R.id.rl_device_bottom_bar_record).subscribe(v -> {
            // The record screen receives the MAC under "btAddress", and both of its fragments get
            // that bundle.
            Bundle bundle = new Bundle();
            bundle.putString("btAddress", mDeviceMac);
            startActivity(Device8651RecordActivity.class, bundle);
        });
        rxClickById(R.id.rl_device_bottom_bar_setting).subscribe(v -> setCurrentTab(1));
        // Back from the settings tab (index 1) returns to the realtime tab. From any other index,
        // back finishes the activity.
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                if (mFragmentIndex == 1) {
                    setCurrentTab(0);
                } else {
                    finish();
                }
            }
        });
    }

    private void showAbnormalDialog(String title, String msg, String confirm) {
        // Title, message and button text are set only when the dialog is built. A call while a
        // cached dialog still exists shows it with its earlier text. Confirm nulls the field, so
        // the next call uses the new text.
        if (mAbnormalDialog == null) {
            mAbnormalDialog = new BaseDialog.Builder<>(this)
                    .setContentView(R.layout.dialog_abnormal_alarm)
                    .setCancelable(false)
                    .create();
            TextView tvAbnormalTitle = mAbnormalDialog.findViewById(R.id.tv_abnormal_alarm_title);
            TextView tvAbnormalTip = mAbnormalDialog.findViewById(R.id.tv_abnormal_alarm_tip);
            Button btnAbnormalConfirm = mAbnormalDialog.findViewById(R.id.btn_abnormal_alarm_confirm);
            tvAbnormalTitle.setText(title);
            tvAbnormalTip.setText(msg);
            btnAbnormalConfirm.setText(confirm);
            btnAbnormalConfirm.setOnClickListener(v -> dismissAbnormalDialog());
        }
        if (!mAbnormalDialog.isShowing()) {
            mAbnormalDialog.show();
        }
    }

    public void showLackWaterDialog() {
        if (mLackWaterDialog == null) {
            mLackWaterDialog = new BaseDialog.Builder<>(this)
                    .setContentView(R.layout.dialog_8651_lack_water)
                    .setCancelable(false)
                    .create();
            // Confirm goes through dismissLackWaterDialog, which also clears
            // mIsShowedLackWaterDialog.
            Button btnLackWater = mLackWaterDialog.findViewById(R.id.btn_lack_water_confirm);
            btnLackWater.setOnClickListener(view -> dismissLackWaterDialog());
        }
        if (!mLackWaterDialog.isShowing()) {
            mLackWaterDialog.show();
        }
    }

    public void showOfflineDialog(boolean isShow) {
        // The retry action reopens ResetDeviceActivity. It passes the launching intent's extras
        // plus the device type, the current device name from LiveData and a boolean flag.
        super.showOfflineDialog(isShow, R.mipmap.ic_8651_normal, false, v -> {
            Bundle bundle = getIntent().getExtras();
            bundle.putString("deviceType", mViewModel.getDeviceType());
            bundle.putString("btName", mViewModel.getDeviceNameLiveData().getValue());
            bundle.putBoolean("Device6013Activity.SHOW_6013_CHANGE_WIFI", true);
            startActivity(ResetDeviceActivity.class, bundle);
        });
    }

    public void showPutAllInWaterDialog() {
        // The close icon is hidden and the finish button disabled until the countdown emits 0.
        // Each value is shown as "N s". The countdown starts when the dialog is built, not when it
        // is shown, and it is bound to DESTROY so it stops with the activity.
        if (mAllInWaterDialog == null) {
            mAllInWaterDialog = new BaseDialog.Builder<>(this)
                    .setContentView(R.layout.pop_8655_device_allin_water)
                    .setCancelable(false)
                    .create();
            TextView tvAllInWaterBack = mAllInWaterDialog.findViewById(R.id.tv_8655_allin_water_back);
            View btAllInWaterFinish = mAllInWaterDialog.findViewById(R.id.bt_8655_allin_water_finish);
            View ivAllInWaterClose = mAllInWaterDialog.findViewById(R.id.iv_8655_allin_water_back);
            ImageView ivAllInWaterImg = mAllInWaterDialog.findViewById(R.id.iv_8655_allin_water_img);
            ivAllInWaterImg.setImageResource(R.mipmap.ic_8651_all_in_water);
            getUiDelegate().goneView(ivAllInWaterClose);
            btAllInWaterFinish.setEnabled(false);
            CountdownUtils.countdown(5).compose(bindUntilEvent(ActivityEvent.DESTROY))
                    .subscribe(new Observer<Integer>() {
                        @Override
                        public void onSubscribe(@NonNull Disposable d) {
                        }

                        @Override
                        public void onNext(@NonNull Integer integer) {
                            tvAllInWaterBack.setText(String.format("%d s", integer));
                            if (integer == 0) {
                                getUiDelegate().goneView(tvAllInWaterBack);
                                getUiDelegate().showView(ivAllInWaterClose);
                                btAllInWaterFinish.setEnabled(true);
                                btAllInWaterFinish.setBackgroundColor(getColor(R.color.colorLoginBtnBtnPressed));
                            }
                        }

                        @Override
                        public void onError(@NonNull Throwable e) {

                        }

                        @Override
                        public void onComplete() {

                        }
                    });
            // Finish stores the acknowledgement under the per-MAC key. Close only dismisses, so
            // the tip returns on the next launch.
            btAllInWaterFinish.setOnClickListener(view -> {
                mAllInWaterDialog.dismiss();
                PrefsUtils.putDataPref(this, "readAgreeTip_".concat(mDeviceMac), true);
            });
            ivAllInWaterClose.setOnClickListener(view -> mAllInWaterDialog.dismiss());
        }
        // This method also runs from a delayed post, so the finishing check keeps it from showing
        // on a closing activity.
        if (!mAllInWaterDialog.isShowing() && !activity.isFinishing()) {
            mAllInWaterDialog.show();
        }
    }

    /**
     * 显示选择物种弹窗
     *
     * @param species 物种
     */
    public void showSelectSpeciesDialog(String species) {
        // The dialog holds a 4-column grid. Tapping an item only moves the adapter's current
        // position. Skip sends the last list entry, and confirm sends the entry at the current
        // position. Both then dismiss, which nulls the dialog, so the next call builds a new
        // dialog and a new adapter.
        if (mSelectSpeciesDialog == null) {
            mSelectSpeciesDialog = new BaseDialog.Builder<>(this)
                    .setContentView(R.layout.dialog_8651_select_species)
                    .setCancelable(false)
                    .create();
            TextView ivSkip = mSelectSpeciesDialog.findViewById(R.id.iv_8651_select_species_skip);
            RecyclerView rvSelectSpecies = mSelectSpeciesDialog.findViewById(R.id.rv_8651_select_species);
            Button btnSelectSpeciesConfirm = mSelectSpeciesDialog.findViewById(R.id.btn_8651_select_species_confirm);
            rvSelectSpecies.setLayoutManager(new GridLayoutManager(this, 4));
            mSelectSpeciesAdapter = new Device8651SelectSpeciesAdapter();
            rvSelectSpecies.setAdapter(mSelectSpeciesAdapter);
            mSelectSpeciesAdapter.setData(mSpeciesList);
            mSelectSpeciesAdapter.setOnItemClickListener((itemView, position, model) -> {
                mSelectSpeciesAdapter.setCurPosition(position);
            });
            ivSkip.setOnClickListener(view -> {
                if (!isEmpty(mSpeciesList)) {
                    Device8651BlweSpeciesBean.RecordsListBean bean = mSpeciesList.get(mSpeciesList.size() - 1);
                    mViewModel.updateBlweSpecies(bean.getSpecies(), bean.getSpeciesTemp());
                }
                dismissSelectSpeciesDialog();
            });
            btnSelectSpeciesConfirm.setOnClickListener(v -> {
                if (!isEmpty(mSpeciesList)) {
                    Device8651BlweSpeciesBean.RecordsListBean bean = mSpeciesList.get(mSelectSpeciesAdapter.getCurPosition());
                    mViewModel.updateBlweSpecies(bean.getSpecies(), bean.getSpeciesTemp());
                }
                dismissSelectSpeciesDialog();
            });
        }
        // A non-empty species preselects the first entry whose species matches exactly. A null or
        // empty value, or no match, leaves the adapter's existing position.
        if (!TextUtils.isEmpty(species)) {
            for (int i = 0; i < mSpeciesList.size(); i++) {
                if (species.equals(mSpeciesList.get(i).getSpecies())) {
                    mSelectSpeciesAdapter.setCurPosition(i);
                    break;
                }
            }
        }
        if (!mSelectSpeciesDialog.isShowing()) {
            mSelectSpeciesDialog.show();
        }
    }

    private void dismissSelectSpeciesDialog() {
        try {
            if (mSelectSpeciesDialog != null && mSelectSpeciesDialog.isShowing()) {
                mSelectSpeciesDialog.dismiss();
            }
        } catch (Exception e) {
            LogUtils.error("mSelectSpeciesDialog:" + e);
        } finally {
            // The field is nulled in finally even if dismiss throws, so the next show always
            // builds a new dialog.
            mSelectSpeciesDialog = null;
        }
    }

    private void dismissAbnormalDialog() {
        try {
            if (mAbnormalDialog != null && mAbnormalDialog.isShowing()) {
                mAbnormalDialog.dismiss();
            }
        } catch (Exception e) {
            LogUtils.error("showAbnormalDialog:" + e);
        } finally {
            mAbnormalDialog = null;
        }
    }

    private void dismissLackWaterDialog() {
        try {
            if (mLackWaterDialog != null && mLackWaterDialog.isShowing()) {
                mLackWaterDialog.dismiss();
            }
            // The flag is reset only when dismissing did not throw, but the dialog field is
            // cleared either way.
            mIsShowedLackWaterDialog = false;
        } catch (Exception e) {
            LogUtils.error("showLackWaterDialog:" + e);
        } finally {
            mLackWaterDialog = null;
        }
    }
}
