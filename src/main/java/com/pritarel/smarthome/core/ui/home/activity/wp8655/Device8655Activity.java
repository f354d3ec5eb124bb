/*
 * Drives the home screen of one device model. It builds two tab fragments and shows the realtime
 * one, then reacts to each home-page update from the view model with modal dialogs for sensor
 * faults, going offline, lack of water, and high or low water temperature. Each dialog field is
 * built lazily on first show and then reused, while several confirm handlers null the field so the
 * next show rebuilds it. A first-visit tip is posted two seconds after setup unless a per-MAC
 * preference records that it was confirmed. Species data feeds a selection dialog whose choice is
 * sent back through the view model.
 */
package com.pritarel.smarthome.core.ui.home.activity.wp8655;

import logging.LogUtils;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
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
import com.pritarel.smarthome.core.ui.home.fragment.wp8655.Device8655RealtimeNewFragment;
import com.pritarel.smarthome.core.ui.home.fragment.wp8655.Device8655SettingsFragment;
import com.pritarel.smarthome.core.viewmodel.base.DeviceInfoModel;
import com.pritarel.smarthome.core.viewmodel.base.LastBaseViewModel;
import com.pritarel.smarthome.core.viewmodel.wp8651.Activity8651ViewModel;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.List;

@SuppressLint("NonConstantResourceId")
public class Device8655Activity extends BaseDeviceActivity {

    /**
     * 设备相关
     */
    private Activity8651ViewModel mViewModel;
    private BaseDialog mAllInWaterDialog;
    private BaseDialog mLackWaterDialog;
    private BaseDialog mAbnormalDialog;
    private Device8651SelectSpeciesAdapter mSelectSpeciesAdapter;
    /**
     * Replaced by every species update and read by the selection dialog and its buttons; it stays
     * null until the first update arrives.
     */
    private List<Device8651BlweSpeciesBean.RecordsListBean> mSpeciesList;
    private BaseDialog mSelectSpeciesDialog;
    // 缺水提示弹窗显示的时间
    private long mShowLackWaterDialogTime = 0;

    @Override
    public void initFragment(Bundle savedInstanceState) {
        super.initFragment(savedInstanceState);

        Device8655RealtimeNewFragment fragment = Device8655RealtimeNewFragment.newFragment();

        // Both tabs are listed, but only the realtime fragment is added here; index 0 below
        // matches it.
        mFragments = new BaseFragment[]{
                fragment,
                Device8655SettingsFragment.newFragment()
        };

        getSupportFragmentManager()
                .beginTransaction()
                .add(R.id.fl_device, fragment)
                .show(fragment)
                .commit();

        // The back handler reads this index to decide between returning to the realtime tab and
        // finishing.
        mFragmentIndex = 0;

        // The key is "readAgreeTip_" plus the MAC and becomes true only when the tip's confirm
        // button is pressed, so closing it another way brings it back on the next visit; an empty
        // MAC skips the tip entirely.
        if (!TextUtils.isEmpty(mDeviceMac)
                && !(boolean) PrefsUtils.getDataPref(this, "readAgreeTip_".concat(mDeviceMac), false)) {
            // 进来先显示一个提示弹窗
            getMessageHandler().postDelayed(this::showPutAllInWaterDialog, 2000);
        }
    }

    @Override
    public void initViewModel() {
        DeviceInfoModel deviceInfoModel = new DeviceInfoModel(mDeviceMac, mDeviceId, mDeviceTypeId, mDeviceName);
        deviceInfoModel.setHomeId(mHomeId);
        deviceInfoModel.setType(mType);
        deviceInfoModel.setSharedId(mSharedId);

        mViewModel = new ViewModelProvider(this, new LastBaseViewModel.Factory(this, deviceInfoModel))
                                .get(Activity8651ViewModel.class);

        // Runs on every home-page update, in this order: sensor fault, then the offline and
        // lack-water dialogs toggled to the current state, then the temperature alarms.
        mViewModel.getHomePageDataLiveData().observe(this, deviceInfoBean -> {
            if (deviceInfoBean != null) {
                // 传感器异常
                if (deviceInfoBean.getIsAbnormal() == 1) {
                    // The alarm dialog is shared, and its texts are set only when it is built, so
                    // while an earlier alarm is still open its wording stays.
                    showAbnormalDialog(getString(R.string.sensor_abnormal), getString(R.string.sensor_abnormal_tip), getString(R.string.dialog_confirm));
                }
                // 设备离线
                showOfflineDialog(deviceInfoBean.getEquipmentState() == 1);
                // 缺水处理
                showLackWaterDialog(deviceInfoBean.getIsExsiccosis() == 1);
                // 水温
                float temperature = TextUtils.isEmpty(deviceInfoBean.getTemperature()) ? 0 : Math.max(Float.parseFloat(deviceInfoBean.getTemperature()), 0);
                // 高水温提醒
                Device8651HomeDataBean.AlarmBean alarm = deviceInfoBean.getAlarm();
                // The temperature above is 0 for an empty string and clamps negatives to 0, so
                // "-2" reads as 0 and meets a low threshold of 0.
                if (alarm != null) {
                    // Both thresholds are parsed as doubles; a non-numeric string throws
                    // NumberFormatException inside the observer.
                    double hTem = Double.parseDouble(alarm.getHTem());
                    double lTem = Double.parseDouble(alarm.getLTem());
                    // The comparison is inclusive: with hTem 30, a reading of 30.0 raises the high
                    // alarm.
                    if (alarm.getIsOpenHTem() == 1 && temperature >= hTem) {
                        showAbnormalDialog(getString(R.string.reminder_of_high_water_temperature),
                                getString(R.string.reminder_of_high_water_temperature_tip, String.valueOf(temperature)),
                                getString(R.string.pop_txt_8215_sw_done));
                        // Leaving the observer here skips the low check, so at most one
                        // temperature alarm is raised per update.
                        return;
                    }
                    // 低水温提醒
                    if (alarm.getIsOpenLTem() == 1 && temperature <= lTem) {
                        showAbnormalDialog(getString(R.string.reminder_of_low_water_temperature),
                                getString(R.string.reminder_of_low_water_temperature_tip, String.valueOf(temperature)),
                                getString(R.string.pop_txt_8215_sw_done));
                    }
                }
            }
        });

        // The species bean itself is not null-checked; the adapter is refreshed only once the
        // dialog has created it.
        mViewModel.getSpeciesDataLiveData().observe(this, speciesBean -> {
            mSpeciesList = speciesBean.getRecordsList();
            if (!isEmpty(mSpeciesList) && mSelectSpeciesAdapter != null) {
                mSelectSpeciesAdapter.setData(mSpeciesList);
            }
            // The flag is cleared before showing, so the dialog opens automatically only once
            // while the flag is set.
            if (mIsFirstAdd) {
                mIsFirstAdd = false;
                showSelectSpeciesDialog(null);
            }
        });
    }

    @Override
    protected void onDestroy() {
        // The tip dialog is dismissed, and passing false closes the offline and lack-water dialogs
        // if they exist; the lack-water call returns at once when none was built.
        super.onDestroy();
        if (mAllInWaterDialog != null) {
            mAllInWaterDialog.dismiss();
        }
        showOfflineDialog(false);
        showLackWaterDialog(false);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Removes every posted callback, so a tip still waiting on its two-second delay is
        // dropped; the shown code posts it only from initFragment.
        getMessageHandler().removeCallbacksAndMessages(null);
    }

    @SuppressLint("CheckResult")
    @Override
    public void setListener() {
        rxClickById(R.id.rl_device_bottom_bar_realtime)
                .subscribe(unit -> setCurrentTab(0));

        // Records open in a separate activity, keyed by the MAC as "btAddress", instead of a tab.
        rxClickById(R.id.rl_device_bottom_bar_record)
                .subscribe(unit -> {
                    Bundle bundle = new Bundle();
                    bundle.putString("btAddress", mDeviceMac);
                    startActivity(Device8655RecordActivity.class, bundle);
                });

        rxClickById(R.id.rl_device_bottom_bar_setting)
                .subscribe(unit -> setCurrentTab(1));

        // Back from the settings tab returns to realtime rather than closing the screen.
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

    /**
     * 显示报警弹窗
     */
    private void showAbnormalDialog(String title, String tip, String btnText) {
        if (null == mAbnormalDialog) {
            mAbnormalDialog = new BaseDialog.Builder<>(this)
                    .setContentView(R.layout.dialog_abnormal_alarm)
                    .setCancelable(false)
                    .create();

            TextView tvTitle = mAbnormalDialog.findViewById(R.id.tv_abnormal_alarm_title);
            TextView tvTip = mAbnormalDialog.findViewById(R.id.tv_abnormal_alarm_tip);
            Button btnConfirm = mAbnormalDialog.findViewById(R.id.btn_abnormal_alarm_confirm);

            tvTitle.setText(title);
            tvTip.setText(tip);
            btnConfirm.setText(btnText);

            // Dismissing and nulling the field in finally means the next alarm rebuilds the dialog
            // with fresh texts, even if dismiss throws.
            btnConfirm.setOnClickListener(v -> {
                try {
                    if (mAbnormalDialog != null && mAbnormalDialog.isShowing()) {
                        mAbnormalDialog.dismiss();
                    }
                } catch (Exception e) {
                    LogUtils.debug("showAbnormalDialog:" + e);
                } finally {
                    mAbnormalDialog = null;
                }
            });
        }

        // Not shown on a finishing activity, and never twice.
        if (!mAbnormalDialog.isShowing() && !activity.isFinishing()) {
            mAbnormalDialog.show();
        }
    }

    /**
     * 显示缺水提示框
     *
     * @param showDialog 是否缺水
     */
    public void showLackWaterDialog(boolean showDialog) {
        // A false call with no dialog built does nothing, so no dialog is created just to stay
        // hidden.
        if (mLackWaterDialog == null && !showDialog) {
            return;
        }
        if (mLackWaterDialog == null) {
            mLackWaterDialog = new BaseDialog.Builder<>(this)
                    .setContentView(R.layout.dialog_8651_lack_water)
                    .setCancelable(false)
                    .create();

            Button btnConfirm = mLackWaterDialog.findViewById(R.id.btn_lack_water_confirm);

            btnConfirm.setOnClickListener(v -> {
                try {
                    if (mLackWaterDialog != null && mLackWaterDialog.isShowing()) {
                        mLackWaterDialog.dismiss();
                    }
                } catch (Exception e) {
                    LogUtils.debug("showLackWaterDialog:" + e);
                } finally {
                    // Confirm drops the instance, so the next lack-of-water report builds a new
                    // dialog.
                    mLackWaterDialog = null;
                }
            });
        }

        // A false call while the dialog is showing dismisses it; a true call leaves it showing.
        // That dismissal keeps the instance, unlike confirm, which drops it.
        if (mLackWaterDialog.isShowing()) {
            // A false call while showing dismisses but keeps the instance; a true call leaves it
            // showing.
            if (!showDialog) {
                mLackWaterDialog.dismiss();
            }
        } else {
            // The dialog is shown only when lack of water is reported.
            if (showDialog) {
                // Records when the dialog was shown, just before showing it.
                mShowLackWaterDialogTime = System.currentTimeMillis();
                mLackWaterDialog.show();
            }
        }
    }

    /**
     * Wraps the inherited overload with this model's icon and a click handler that opens the reset
     * flow.
     */
    public void showOfflineDialog(boolean showDialog) {
        showOfflineDialog(showDialog, R.mipmap.ic_device_8655, false, v -> {
            // The launching intent's extras are reused and extended with the model type, the
            // current device name and a flag for changing Wi-Fi.
            Bundle bundle = getIntent().getExtras();
            bundle.putString("deviceType", "8655");
            bundle.putString("btName", mViewModel.getDeviceNameLiveData().getValue());
            bundle.putBoolean("Device6013Activity.SHOW_6013_CHANGE_WIFI", true);
            startActivity(ResetDeviceActivity.class, bundle);
        });
    }

    /**
     * 显示全部放入水中的提示弹窗
     */
    public void showPutAllInWaterDialog() {
        if (null == mAllInWaterDialog) {
            mAllInWaterDialog = new BaseDialog.Builder<>(this)
                    .setContentView(R.layout.pop_8655_device_allin_water)
                    .setCancelable(false)
                    .create();

            TextView tvCountdown = mAllInWaterDialog.findViewById(R.id.tv_8655_allin_water_back);
            View btnConfirm = mAllInWaterDialog.findViewById(R.id.bt_8655_allin_water_finish);
            View ivClose = mAllInWaterDialog.findViewById(R.id.iv_8655_allin_water_back);
            // The close icon stays hidden until the countdown reaches 0.
            getUiDelegate().goneView(ivClose);

            // Confirm stays disabled during the countdown.
            btnConfirm.setEnabled(false);
            // 倒计时结束后才能确认或关闭
            CountdownUtils.countdown(5)
                    .compose(bindUntilEvent(ActivityEvent.DESTROY))
                    .subscribe(new Observer<Integer>() {
                        @Override
                        public void onSubscribe(@NonNull Disposable d) {

                        }

                        @Override
                        public void onNext(@NonNull Integer integer) {
                            // Emissions stop when the activity is destroyed because the stream is
                            // bound to DESTROY; each value is shown as "<n> s".
                            tvCountdown.setText(String.format("%d s", integer));
                            // At 0 the countdown text gives way to the close icon, and confirm is
                            // enabled and recoloured.
                            if (integer == 0) {
                                getUiDelegate().goneView(tvCountdown);
                                getUiDelegate().showView(ivClose);

                                btnConfirm.setEnabled(true);
                                btnConfirm.setBackgroundColor(getColor(R.color.colorLoginBtnBtnPressed));
                            }
                        }

                        @Override
                        public void onError(@NonNull Throwable e) {

                        }

                        @Override
                        public void onComplete() {

                        }
                    });

            // Only confirm writes the per-MAC preference that suppresses the tip on later visits.
            btnConfirm.setOnClickListener(v -> {
                mAllInWaterDialog.dismiss();
                PrefsUtils.putDataPref(this, "readAgreeTip_".concat(mDeviceMac), true);
            });

            // Close only dismisses; the instance is kept, so reopening it in this activity skips
            // the countdown.
            ivClose.setOnClickListener(v -> mAllInWaterDialog.dismiss());
        }

        if (!mAllInWaterDialog.isShowing() && !activity.isFinishing()) {
            mAllInWaterDialog.show();
        }
    }

    /**
     * 显示选择物种对话框
     *
     * @param speciesName 当前设备的物种名称
     */
    public void showSelectSpeciesDialog(String speciesName) {
        // Built once per instance; dismissSelectSpeciesDialog nulls the field, so each reopen
        // builds a new dialog and adapter.
        if (mSelectSpeciesDialog == null) {
            mSelectSpeciesDialog = new BaseDialog.Builder<>(this)
                    .setContentView(R.layout.dialog_8651_select_species)
                    .setCancelable(false)
                    .create();

            TextView ivSkip = mSelectSpeciesDialog.findViewById(R.id.iv_8651_select_species_skip);
            RecyclerView rvSpecies = mSelectSpeciesDialog.findViewById(R.id.rv_8651_select_species);
            Button btnConfirm = mSelectSpeciesDialog.findViewById(R.id.btn_8651_select_species_confirm);

            // Species are laid out four per row.
            rvSpecies.setLayoutManager(new GridLayoutManager(this, 4));
            mSelectSpeciesAdapter = new Device8651SelectSpeciesAdapter();
            rvSpecies.setAdapter(mSelectSpeciesAdapter);
            // The list may still be null here; later updates reach the adapter through the species
            // observer.
            mSelectSpeciesAdapter.setData(mSpeciesList);

            // Tapping only moves the selection; nothing is sent until confirm.
            mSelectSpeciesAdapter.setOnItemClickListener((view, position, bean) -> mSelectSpeciesAdapter.setCurPosition(position));

            ivSkip.setOnClickListener(v -> {
                if (!isEmpty(mSpeciesList)) {
                    // Skip sends the last species in the list, e.g. the 8th of 8.
                    Device8651BlweSpeciesBean.RecordsListBean bean = mSpeciesList.get(mSpeciesList.size() - 1);
                    mViewModel.updateBlweSpecies(bean.getSpecies(), bean.getSpeciesTemp());
                }
                dismissSelectSpeciesDialog();
            });

            btnConfirm.setOnClickListener(v -> {
                if (!isEmpty(mSpeciesList)) {
                    // Confirm sends the species at the adapter's current position.
                    Device8651BlweSpeciesBean.RecordsListBean bean = mSpeciesList.get(mSelectSpeciesAdapter.getCurPosition());
                    mViewModel.updateBlweSpecies(bean.getSpecies(), bean.getSpeciesTemp());
                }
                dismissSelectSpeciesDialog();
            });
        }
        // Preselects the first species whose name matches; with no match the previous position
        // stays.
        if (!TextUtils.isEmpty(speciesName)) {
            for (int i = 0; i < mSpeciesList.size(); i++) {
                if (speciesName.equals(mSpeciesList.get(i).getSpecies())) {
                    mSelectSpeciesAdapter.setCurPosition(i);
                    break;
                }
            }
        }

        if (!mSelectSpeciesDialog.isShowing()) {
            mSelectSpeciesDialog.show();
        }
    }

    /**
     * 销毁选择物种弹窗
     */
    private void dismissSelectSpeciesDialog() {
        // The field is nulled even when dismiss throws, so the next call rebuilds the dialog.
        try {
            if (mSelectSpeciesDialog != null && mSelectSpeciesDialog.isShowing()) {
                mSelectSpeciesDialog.dismiss();
            }
        } catch (Exception e) {
            LogUtils.debug("mSelectSpeciesDialog:" + e);
        } finally {
            mSelectSpeciesDialog = null;
        }
    }
}
