/*
 * Drives the control screen for one device, hosting a realtime fragment and a settings fragment
 * that a bottom bar switches between, and opening a separate record screen. A view model built
 * from the device identity fields publishes home-page data, whose flags and temperatures decide
 * which dialogs appear: sensor abnormal, offline, lack of water, and high or low temperature
 * alarms. Species data feeds a selection dialog. Each dialog is built lazily, kept in a field and
 * reused while that field is non-null, and several confirm handlers null the field so the next
 * call builds a fresh one. A per-device "fill with water" reminder is posted two seconds after
 * start unless a preference records that it was finished.
 */
package com.pritarel.smarthome.core.ui.home.activity.wp8655c;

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
import com.pritarel.smarthome.core.commons.base.BaseActivity;
import com.pritarel.smarthome.core.commons.base.BaseDeviceActivity;
import com.pritarel.smarthome.core.commons.base.BaseDialog;
import com.pritarel.smarthome.core.commons.base.BaseFragment;
import com.pritarel.smarthome.core.commons.utils.CountdownUtils;
import com.pritarel.smarthome.core.commons.utils.PrefsUtils;
import com.pritarel.smarthome.core.ui.home.activity.apwifi.ResetDeviceActivity;
import com.pritarel.smarthome.core.ui.home.adapter.Device8651SelectSpeciesAdapter;
import com.pritarel.smarthome.core.ui.home.fragment.wp8655c.Device8655CRealtimeNewFragment;
import com.pritarel.smarthome.core.ui.home.fragment.wp8655c.Device8655CSettingsFragment;
import com.pritarel.smarthome.core.viewmodel.base.DeviceInfoModel;
import com.pritarel.smarthome.core.viewmodel.base.LastBaseViewModel;
import com.pritarel.smarthome.core.viewmodel.wp8655c.Activity8655cViewModel;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.List;

/**
 * @Describe 8655C控制页
 */
@SuppressLint("NonConstantResourceId")
public class Device8655CActivity extends BaseDeviceActivity {

    private Activity8655cViewModel mViewModel;
    private BaseDialog mLackWaterDialog;
    private BaseDialog mAllInWaterDialog;
    private long mShowLackWaterDialogTime;
    private BaseDialog mSelectSpeciesDialog;
    /**
     * Replaced on every species update and read by the selection dialog's skip and confirm
     * handlers and by the preselection loop.
     */
    private List<Device8651BlweSpeciesBean.RecordsListBean> mSpeciesList;
    private Device8651SelectSpeciesAdapter mSelectSpeciesAdapter;
    /**
     * Follows the latest home data, true when its temperature unit is 0, and is handed to the
     * record screen when that screen opens.
     */
    private boolean showTempCelsius = true;
    private BaseDialog mAbnormalDialog;


    @Override
    public void initFragment(Bundle savedInstanceState) {
        super.initFragment(savedInstanceState);

        // Both fragments are created, but only the realtime one is added and shown here, and index
        // 0 marks it as the current tab.
        BaseFragment realtimeFragment = Device8655CRealtimeNewFragment.newFragment();
        BaseFragment settingsFragment = Device8655CSettingsFragment.newFragment();
        mFragments = new BaseFragment[]{realtimeFragment, settingsFragment};

        getSupportFragmentManager().beginTransaction().add(R.id.fl_device, realtimeFragment)
                .show(realtimeFragment).commit();
        mFragmentIndex = 0;

        //放全水提醒
        if (!TextUtils.isEmpty(mDeviceMac)) {
            // The key is per device: "readAgreeTip_" followed by the MAC. It defaults to false, so
            // the reminder keeps appearing until its finish button stores true.
            boolean readAgreeTip = (Boolean) PrefsUtils.getDataPref(this,
                    "readAgreeTip_".concat(mDeviceMac), Boolean.FALSE);
            if (!readAgreeTip) {
                // The reminder is posted on the message handler, so the removeCallbacksAndMessages
                // call in onPause cancels it if the screen pauses within the two seconds.
                getMessageHandler().postDelayed(this::showPutAllInWaterDialog, 2000L);
            }
        }
    }

    @Override
    public void initViewModel() {
        DeviceInfoModel model = new DeviceInfoModel(mDeviceMac, mDeviceId, mDeviceTypeId, mDeviceName);
        model.setHomeId(mHomeId);
        model.setType(mType);
        model.setSharedId(mSharedId);
        mViewModel = new ViewModelProvider(this, new LastBaseViewModel.Factory(this, model))
                .get(Activity8655cViewModel.class);
        // Null data is ignored. The sensor-abnormal check, the high-temperature alarm and the
        // low-temperature alarm all share mAbnormalDialog. Its texts are set only when it is
        // created, so while one instance exists a later call keeps the first message.
        mViewModel.getHomePageDataLiveData().observe(this, property -> {
            if (property == null) return;
            //水温异常或缺水
            if (property.getIsAbnormal() == 1) {
                showAbnormalDialog(getString(R.string.sensor_abnormal), getString(R.string.sensor_abnormal_tip),
                        getString(R.string.dialog_confirm));
            }
            showTempCelsius = property.getTempUnit() == 0;
            // Runs on every update, so offline and lack-water dialogs close as soon as the data
            // clears their flags.
            showOfflineDialog(property.getEquipmentState() == 1);
            showLackWaterDialog(property.getIsExsiccosis() == 1);

            // An empty temperature reads as 0 and negatives are clamped to 0, so "-3.5" becomes
            // 0.0 while "26.4" stays 26.4.
            float tempCurrent = TextUtils.isEmpty(property.getTemperature()) ? 0 :
                    Math.max(Float.parseFloat(property.getTemperature()), 0F);//当前水温
            //检查是否有定温报警
            Device8651HomeDataBean.AlarmBean alarmBean = property.getAlarm();
            if (alarmBean != null) {
                double maxWaterTemp = Double.parseDouble(alarmBean.getHTem());//设置高温度
                double minWaterTemp = Double.parseDouble(alarmBean.getLTem());//设置低温度
                //高温度报警
                if (alarmBean.getIsOpenHTem() == 1 && tempCurrent >= maxWaterTemp) {
                    showAbnormalDialog(getString(R.string.reminder_of_high_water_temperature), getString(R.string.reminder_of_high_water_temperature_tip, String.valueOf(tempCurrent)),
                            getString(R.string.pop_txt_8215_sw_done));
                    return;
                }
                //低温度报警
                if (alarmBean.getIsOpenLTem() == 1 && tempCurrent <= minWaterTemp) {
                    showAbnormalDialog(getString(R.string.reminder_of_low_water_temperature), getString(R.string.reminder_of_low_water_temperature_tip, String.valueOf(tempCurrent)),
                            getString(R.string.pop_txt_8215_sw_done));
                    return;
                }
            }
        });
        mViewModel.getSpeciesDataLiveData().observe(this, data -> {
            //记录种类刷新
            mSpeciesList = data.getRecordsList();
            // The adapter exists only after the selection dialog has been built, so earlier lists
            // are picked up by setData when the dialog is created.
            if (!BaseActivity.isEmpty(mSpeciesList) && mSelectSpeciesAdapter != null) {
                mSelectSpeciesAdapter.setData(mSpeciesList);
            }
            // The flag is cleared before showing, so later species updates refresh the list
            // without reopening the dialog. Passing null leaves the adapter's current position
            // unchanged.
            if (mIsFirstAdd) {
                mIsFirstAdd = false;
                showSelectSpeciesDialog(null);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // showLackWaterDialog(false) with no dialog returns without creating one, so these calls
        // only dismiss dialogs that are visible.
        if (mAllInWaterDialog != null) {
            mAllInWaterDialog.dismiss();
        }
        showOfflineDialog(false);
        showLackWaterDialog(false);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Clears every pending message and callback on the handler, including the delayed water
        // reminder.
        getMessageHandler().removeCallbacksAndMessages(null);
    }

    @SuppressLint("CheckResult")
    @Override
    public void setListener() {
        rxClickById(R.id.rl_device_bottom_bar_realtime).subscribe(v -> {
            setCurrentTab(0);
        });

        // The record screen receives the MAC and the current unit flag as "btAddress" and
        // "showTempCelsius".
        rxClickById(R.id.rl_device_bottom_bar_record).subscribe(v -> {
            Bundle bundle = new Bundle();
            bundle.putString("btAddress", mDeviceMac);
            bundle.putBoolean("showTempCelsius", showTempCelsius);
            startActivity(Device8655CRecordActivity.class, bundle);
        });

        rxClickById(R.id.rl_device_bottom_bar_setting).subscribe(v -> {
            setCurrentTab(1);
        });

        // Back from the settings tab (index 1) returns to the realtime tab instead of closing the
        // screen.
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                if (Device8655CActivity.this.mFragmentIndex == 1) {
                    setCurrentTab(0);
                    return;
                }
                finish();
            }
        });
    }

    /**
     * A false call with no dialog is a no-op. A true call builds the dialog once and shows it if
     * it is hidden.
     */
    public void showLackWaterDialog(boolean show) {
        if (mLackWaterDialog == null) {
            if (show) {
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
                        LogUtils.error("showLackWaterDialog:" + e);
                    } finally {
                        // Nulling the field in finally, even if dismiss throws, makes the next
                        // true call build a new dialog rather than reuse this one.
                        mLackWaterDialog = null;
                    }
                });
            } else {
                return;
            }
        }

        // A false call while the dialog is visible dismisses it; a true call leaves it showing.
        if (mLackWaterDialog.isShowing()) {
            if (!show) {
                mLackWaterDialog.dismiss();
            }
            return;
        }
        // The dialog is displayed only when show is true.
        if (show) {
            mShowLackWaterDialogTime = System.currentTimeMillis();
            mLackWaterDialog.show();
        }
    }

    public void showOfflineDialog(boolean show) {
        // Delegates to the base overload with this device's icon. The click handler opens the
        // reset screen with this activity's extras, device type "8655", the name currently held by
        // the view model, and a flag.
        showOfflineDialog(show, R.mipmap.ic_device_8655, false, v -> {
            Bundle bundle = getIntent().getExtras();
            bundle.putString("deviceType", "8655");
            bundle.putString("btName", mViewModel.getDeviceNameLiveData().getValue());
            bundle.putBoolean("Device6013Activity.SHOW_6013_CHANGE_WIFI", true);
            startActivity(ResetDeviceActivity.class, bundle);
        });
    }

    public void showPutAllInWaterDialog() {
        if (mAllInWaterDialog == null) {
            mAllInWaterDialog = new BaseDialog.Builder<>(this)
                    .setContentView(R.layout.pop_8655_device_allin_water)
                    .setCancelable(false)
                    .create();
            // The back icon stays hidden and the finish button stays disabled until the countdown
            // emits 0.
            TextView tvBack = mAllInWaterDialog.findViewById(R.id.tv_8655_allin_water_back);
            View vFinish = mAllInWaterDialog.findViewById(R.id.bt_8655_allin_water_finish);
            View view = mAllInWaterDialog.findViewById(R.id.iv_8655_allin_water_back);

            getUiDelegate().goneView(view);
            vFinish.setEnabled(false);

            // Each emission shows as text such as "3 s". On 0 the text hides, the back icon
            // appears, and finish is enabled and recolored. bindUntilEvent ends the subscription
            // when the activity is destroyed.
            CountdownUtils.countdown(5)
                    .compose(bindUntilEvent(ActivityEvent.DESTROY))
                    .subscribe(new Observer<Integer>() {

                        @Override
                        public void onSubscribe(@NonNull Disposable d) {

                        }

                        @Override
                        public void onNext(@NonNull Integer integer) {
                            tvBack.setText(String.format("%d s", integer));

                            if (integer == 0) {
                                getUiDelegate().goneView(tvBack);
                                getUiDelegate().showView(view);
                                vFinish.setEnabled(true);
                                vFinish.setBackgroundColor(getColor(R.color.colorLoginBtnBtnPressed));
                            }
                        }

                        @Override
                        public void onError(@NonNull Throwable e) {

                        }

                        @Override
                        public void onComplete() {

                        }
                    });

            // Only finish stores the per-device flag. The back icon merely dismisses, so the
            // reminder returns on the next start.
            vFinish.setOnClickListener(v -> {
                mAllInWaterDialog.dismiss();
                PrefsUtils.putDataPref(this, "readAgreeTip_".concat(mDeviceMac), Boolean.TRUE);
            });

            view.setOnClickListener(v -> {
                mAllInWaterDialog.dismiss();
            });

        }

        // The finishing check stops the dialog from being shown on an activity that is closing,
        // for example when the delayed post fires late.
        if (!mAllInWaterDialog.isShowing() && !this.activity.isFinishing()) {
            mAllInWaterDialog.show();
        }

    }

    /**
     * The dialog is rebuilt after each dismissal, because dismissSelectSpeciesDialog nulls the
     * field, and the rebuilt dialog gets a new four-column adapter loaded with the current list.
     */
    public void showSelectSpeciesDialog(String speciesId) {
        if (mSelectSpeciesDialog == null) {
            mSelectSpeciesDialog = new BaseDialog.Builder<>(this)
                    .setContentView(R.layout.dialog_8651_select_species)
                    .setCancelable(false)
                    .create();
            TextView tvSkip = mSelectSpeciesDialog.findViewById(R.id.iv_8651_select_species_skip);
            RecyclerView rvSpecies = mSelectSpeciesDialog.findViewById(R.id.rv_8651_select_species);
            Button btnConfirm = mSelectSpeciesDialog.findViewById(R.id.btn_8651_select_species_confirm);
            rvSpecies.setLayoutManager(new GridLayoutManager(this, 4));
            mSelectSpeciesAdapter = new Device8651SelectSpeciesAdapter();
            rvSpecies.setAdapter(mSelectSpeciesAdapter);
            mSelectSpeciesAdapter.setData(mSpeciesList);
            mSelectSpeciesAdapter.setOnItemClickListener((v, position, data) -> {
                mSelectSpeciesAdapter.setCurPosition(position);
            });
            //跳过
            tvSkip.setOnClickListener(v -> {
                if (!BaseActivity.isEmpty(mSpeciesList)) {
                    Device8651BlweSpeciesBean.RecordsListBean bean = mSpeciesList.get(mSpeciesList.size() - 1);
                    mViewModel.updateBlwwSpecies(bean.getSpecies(), bean.getSpeciesTemp());
                }
                dismissSelectSpeciesDialog();
            });
            //确定
            btnConfirm.setOnClickListener(v -> {
                if (!BaseActivity.isEmpty(mSpeciesList)) {
                    Device8651BlweSpeciesBean.RecordsListBean bean = mSpeciesList.get(mSelectSpeciesAdapter.getCurPosition());
                    mViewModel.updateBlwwSpecies(bean.getSpecies(), bean.getSpeciesTemp());
                }
                dismissSelectSpeciesDialog();
            });
        }

        // Selects the first entry whose species equals the id. If there is no match, the adapter's
        // previous position is kept.
        if (!TextUtils.isEmpty(speciesId)) {
            //设置当前选中种类
            for (int i = 0; i < mSpeciesList.size(); i++) {
                if (speciesId.equals(mSpeciesList.get(i).getSpecies())) {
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
     * The finally block nulls the field even if dismiss throws, so the next show call starts from
     * a new dialog.
     */
    private void dismissSelectSpeciesDialog() {
        try {
            if (mSelectSpeciesDialog != null && mSelectSpeciesDialog.isShowing()) {
                mSelectSpeciesDialog.dismiss();
            }
        } catch (Exception e) {
            LogUtils.error("mSelectSpeciesDialog:" + e);
        } finally {
            mSelectSpeciesDialog = null;
        }
    }

    /**
     * Title, tip and button text are applied only when the dialog is created. The confirm handler
     * nulls the field so the next alarm builds a dialog with its own texts.
     */
    private void showAbnormalDialog(String title, String tip, String btnTip) {
        if (mAbnormalDialog == null) {
            mAbnormalDialog = new BaseDialog.Builder<>(this)
                    .setContentView(R.layout.dialog_abnormal_alarm)
                    .setCancelable(false)
                    .create();

            TextView tvTitle = mAbnormalDialog.findViewById(R.id.tv_abnormal_alarm_title);
            TextView tvTip = mAbnormalDialog.findViewById(R.id.tv_abnormal_alarm_tip);
            Button btnConfirm = mAbnormalDialog.findViewById(R.id.btn_abnormal_alarm_confirm);
            tvTitle.setText(title);
            tvTip.setText(tip);
            btnConfirm.setText(btnTip);
            btnConfirm.setOnClickListener(v -> {
                try {
                    if (mAbnormalDialog != null && mAbnormalDialog.isShowing()) {
                        mAbnormalDialog.dismiss();
                    }
                } catch (Exception e) {
                    LogUtils.error("showAbnormalDialog:" + e);
                } finally {
                    mAbnormalDialog = null;
                }
            });
        }

        if (!mAbnormalDialog.isShowing() && !this.activity.isFinishing()) {
            mAbnormalDialog.show();
        }
    }

}
