/*
 * Drives the settings screen of a 6831 device by reading and writing settings through an
 * Activity6831ViewModel and showing its LiveData in the bound views. initData creates the view
 * model observers first, then fills the interval and unit lists, then shows the first interval
 * until settings arrive. setListener wires each row to a dialog, a list chooser, a sub-fragment or
 * another activity. Changes go out through view model calls whose boolean result feeds
 * sendResultTip, while rename, delete, settings and calibration results come back through the
 * observers.
 */
package com.pritarel.smarthome.ui.home.fragment.wp6831;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;

import c.a.a.h.b;

import com.pritarel.smarthome.R;
import com.pritarel.smarthome.bean.Query6831SettingsBean;
import com.pritarel.smarthome.commons.base.BaseActivity;
import com.pritarel.smarthome.commons.base.BaseFragment;
import com.pritarel.smarthome.lib.util.WeekUtils;
import com.pritarel.smarthome.ui.info.activity.DeviceTypeInfoActivity;
import com.pritarel.smarthome.ui.share.activity.SingleDeviceLocationActivity;
import com.pritarel.smarthome.view.dialog.ConfirmDialog;
import com.pritarel.smarthome.view.dialog.InputDialog;
import com.pritarel.smarthome.view.dialog.ToastDialog;
import com.pritarel.smarthome.viewmodel.wp6831.Activity6831ViewModel;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.c_2;

@SuppressLint("NonConstantResourceId")
public class Device6831SettingsFragment extends BaseFragment {
    @BindView(R.id.cv_6831_settings_device_name)
    View mCv6831SettingsDeviceName;
    @BindView(R.id.cv_6831_wifi_settings_info)
    View mCv6831SettingsInfo;

    @BindView(R.id.tv_6831_settings_device_name)
    TextView mTv6831SettingsDeviceName;
    @BindView(R.id.tv_6831_settings_delete)
    View mTv6831SettingsDelete;
    @BindView(R.id.ll_6831_settings_clock)
    View mLl6831SettingsClock;
    @BindView(R.id.ll_6831_settings_alarm)
    View mLl6831SettingsAlarm;
    @BindView(R.id.ll_6831_location_manager)
    View mLl6831LocationManager;

    @BindView(R.id.ll_6831_settings_temp_unit)
    View mLl6831SettingsTempUnit;
    @BindView(R.id.tV_6831_settings_temp_unit)
    TextView mTv6831SettingTempUnit;
    @BindView(R.id.ll_6831_settings_screen)
    View mLl6831SettingScreen;

    @BindView(R.id.tv_6831_settings_save_interval)
    TextView mTv6820SettingsSaveInterval;
    @BindView(R.id.tv_6831_settings_save_days)
    TextView mTv6820SettingsSaveDays;
    @BindView(R.id.tv_6831_calibrate)
    TextView mTv6831Calibrate;

    private Activity6831ViewModel mViewModel;
    /**
     * Built once in initOfflineSaveIntervalDialog and loaded with mIntervalList, so the options1
     * its callbacks receive is an index into that list.
     */
    private b<Integer> mOpvOffLineSaveInterval;
    /**
     * Filled once from WeekUtils.range(2, 240); index 0 is the fallback interval whenever the view
     * model has none or one that is not in the list.
     */
    private final List<Integer> mIntervalList = new ArrayList<>();
    private b<String> mShowTempUnitPickerView;
    /**
     * Holds the Celsius string, then the Fahrenheit string, so index 0 means Celsius and 1 means
     * Fahrenheit in onTempUnitPicked and in the unit row's click handler.
     */
    private final List<String> mSetTempUnitList = new ArrayList<>();

    /**
     * Passed to the builder's t(...) call; unlike onSaveIntervalPicked, it only rewrites the
     * interval and days text and sends nothing to the device.
     */
    private void onSaveIntervalSelected(int options1, int options2, int options3) {
        Integer intervalTime = mIntervalList.get(options1);

        handleSaveIntervalData(intervalTime);
    }

    /**
     * Asks for confirmation before deleting; the outcome is not handled here but arrives through
     * getDeviceDeleteLiveData in onDeviceDeleted.
     */
    private void deleteDevice() {
        new ConfirmDialog.ConfirmDialogBuilder(activity)
                .setTitle(getString(R.string.dialog_title_prompt))
                .setMessage(getString(R.string.confirm_delete_device))
                .setPositiveText(getString(R.string.dialog_confirm))
                .setNegativeText(getString(R.string.dialog_cancel))
                .setListener(new ConfirmDialog.ConfirmDialogListener() {
                    @Override
                    public void onConfirm(Dialog dialog) {
                        // Without a device id, confirming does nothing and no result is posted
                        // back.
                        if (!TextUtils.isEmpty(mViewModel.getDeviceId())) {
                            mViewModel.deleteEquipment();
                        }
                    }

                    @Override
                    public void onCancel(Dialog dialog) {

                    }
                }).show();
    }

    /**
     * Called only with non-null beans from the settings observer; the unit label comes from the
     * static Activity6831ViewModel.isCelsius, and only the interval comes from the bean.
     */
    private void doSettingsData(Query6831SettingsBean settingsBean) {
        mTv6831SettingTempUnit.setText(getShowTempUnit());
        handleSaveIntervalData(settingsBean.getSaveIntervalTime());
    }

    /**
     * If modifyIntervalTime returns false, the no-device toast is shown; the displayed text is not
     * changed here.
     */
    private void onSaveIntervalPicked(int options1, int options2, int options3, View view) {
        int intervalTime = mIntervalList.get(options1);
        sendResultTip(mViewModel.modifyIntervalTime(intervalTime));
    }

    /**
     * Prefills the dialog with the name currently shown; the new name comes back through
     * getDeviceNameLiveData into showDeviceName.
     */
    private void editDeviceName() {
        new InputDialog.InputDialogBuilder(activity)
                .setTitle(getString(R.string.dialog_title_input_device_name))
                .setDefaultText(mTv6831SettingsDeviceName.getText().toString())
                .setPositiveText(getString(R.string.dialog_confirm))
                .setNegativeText(getString(R.string.dialog_cancel))
                .setListener(new InputDialog.InputDialogListener() {
                    @Override
                    public void onConfirm(Dialog dialog, String text) {
                        // An empty name is rejected with a warning before the view model is
                        // called.
                        if (TextUtils.isEmpty(text)) {
                            getUiDelegate().showToastDialog(getString(R.string.device_name_null), ToastDialog.Type.WARN);
                            return;
                        }

                        if (!TextUtils.isEmpty(mViewModel.getDeviceId())) {
                            // From this screen the second argument is always an empty string.
                            mViewModel.updateDeviceName(text, "");
                        }
                    }

                    @Override
                    public void onCancel(Dialog dialog) {

                    }
                }).show();
    }

    /**
     * Resets the displayed interval to the view model's saved value, falling back to the first
     * list entry when that value is null or not in mIntervalList.
     */
    private void refreshSaveInterval(View view) {
        Integer saveIntervalTime = mViewModel.getSaveIntervalTime();

        if (saveIntervalTime == null || !mIntervalList.contains(saveIntervalTime)) {
            saveIntervalTime = mIntervalList.get(0);
        }

        handleSaveIntervalData(saveIntervalTime);
    }

    private String getShowTempUnit() {
        boolean isCelsius = Activity6831ViewModel.isCelsius();
        return isCelsius ? getString(R.string.celsius) : getString(R.string.fahrenheit);
    }

    /**
     * Adds the given fragment into fl_top_layout of the parent manager with the translate
     * animations, rather than replacing anything, so this fragment stays in place underneath it.
     */
    private void goToFragment(Fragment fragment) {
        getParentFragmentManager().beginTransaction().setCustomAnimations(R.anim.fragment_translate_into, R.anim.fragment_translate_out).add(R.id.fl_top_layout, fragment).commit();
    }

    /**
     * Works out days as 1500 × intervalTime / 1440, rounded: 10 minutes gives 1500 / 144 = 10.42,
     * shown as 10 days, and 240 gives 1500 / 6 = 250; an intervalTime of 0 divides to infinity and
     * gives 0 days instead of throwing.
     */
    private void handleSaveIntervalData(int intervalTime) {
        // days of offline storage: 1500 records, one record every intervalTime minutes
        int days = Math.round(1500.0f / (1440.0f / intervalTime));

        mTv6820SettingsSaveInterval.setText(getString(R.string.off_line_data_save_interval_time, String.valueOf(intervalTime)));
        mTv6820SettingsSaveDays.setText(getString(R.string.can_store_data_for_about_seven_days, String.valueOf(days)));
    }

    private void onTempUnitPicked(int options1, int options2, int options3, View view) {
        // Index 0 (Celsius) gives tempUnit 1 and sends 1 ^ 1 = 0, and index 1 (Fahrenheit) gives 0
        // and sends 1, so for the two entries the value sent equals the chosen index.
        int tempUnit = options1 == 0 ? 1 : 0;
        sendResultTip(mViewModel.modifyTemperatureUnit(tempUnit ^ 1));
    }

    /**
     * Must run before anything reads mIntervalList.get(0), which initData does right after it.
     */
    private void initOfflineSaveIntervalDialog() {
        mIntervalList.addAll(WeekUtils.range(2, 240));
        // The builder wires onSaveIntervalPicked, refreshSaveInterval and onSaveIntervalSelected
        // as callbacks; the G call after it hands over mIntervalList, whose order defines the
        // indexes those callbacks receive.
        mOpvOffLineSaveInterval = new c.a.a.d.a(activity, (options1, options2, options3, view) -> onSaveIntervalPicked(options1, options2, options3, view))
                .a(this::refreshSaveInterval)
                .t((options1, options2, options3) -> onSaveIntervalSelected(options1, options2, options3))
                .c(true)
                .u(false)
                .I(getString(R.string.off_line_data_save_interval_time_title))
                .b();
        mOpvOffLineSaveInterval.G(mIntervalList);
    }

    /**
     * The order Celsius then Fahrenheit matches the index mapping in onTempUnitPicked and the
     * label lookup in setListener.
     */
    private void initShowTempUnitDialog() {
        mSetTempUnitList.add(getString(R.string.celsius));
        mSetTempUnitList.add(getString(R.string.fahrenheit));
        mShowTempUnitPickerView = new c.a.a.d.a(activity, (options1, options2, options3, view) -> onTempUnitPicked(options1, options2, options3, view))
                .c(true)
                .u(false)
                .I(getString(R.string.temperature_unit))
                .b();

        mShowTempUnitPickerView.G(mSetTempUnitList);
    }

    private void initViewModel() {
        // Obtained from the host activity's ViewModelProvider, so every fragment of that activity
        // that asks for Activity6831ViewModel shares this instance and its state.
        mViewModel = new ViewModelProvider(activity).get(Activity6831ViewModel.class);
        // Observers use this fragment as lifecycle owner, so LiveData stops delivering to them
        // once it is destroyed.
        mViewModel.getDeviceNameLiveData().observe(this, name -> showDeviceName(name));
        mViewModel.getDeviceDeleteLiveData().observe(this, deleted -> onDeviceDeleted(deleted));
        mViewModel.getSettingsLiveData().observe(this, new Observer<Query6831SettingsBean>() {
            @Override
            public void onChanged(Query6831SettingsBean settingsBean) {
                // Null settings are skipped, which leaves the placeholder interval from initData
                // on screen.
                if (settingsBean != null) {
                    doSettingsData(settingsBean);
                }
            }
        });

        mViewModel.getCorrectLiveData().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean correctSucceed) {
                // True shows a prompt with no negative button and a message formatted with 20;
                // false shows a calibration-failed warning.
                if (correctSucceed) {
                    new ConfirmDialog.ConfirmDialogBuilder((BaseActivity) getActivity())
                            .setTitle(getString(R.string.dialog_title_prompt))
                            .setMessage(getString(R.string.correct_device_decs, String.valueOf(20)))
                            .setPositiveText(getString(R.string.dialog_confirm))
                            .setNegativeText(null)
                            .show();
                } else {
                    getUiDelegate().showToastDialog(getString(R.string.calibration_failed), ToastDialog.Type.WARN);
                }
            }
        });
    }

    private void showDeviceName(String name) {
        mTv6831SettingsDeviceName.setText(name);
    }

    /**
     * On true, hands the string "HomepageFragment.REFRESH_HOMEPAGE_DATA" to c_2.f().q(...) and
     * shows a finish-type toast whose listener calls finishActivity to close the host activity;
     * false changes nothing.
     */
    private void onDeviceDeleted(Boolean deleted) {
        if (deleted) {
            c_2.f().q(new String[]{"HomepageFragment.REFRESH_HOMEPAGE_DATA"});
            getUiDelegate().showToastDialogWithListener(getString(R.string.delete_device_success), ToastDialog.Type.FINISH, dialog -> finishActivity(dialog));
        }
    }

    public static Device6831SettingsFragment newFragment() {
        return new Device6831SettingsFragment();
    }

    private void finishActivity(DialogInterface dialog) {
        activity.finish();
    }

    /**
     * Passes the home id, device id and getDeviceMac value to SingleDeviceLocationActivity under
     * the keys homeId, deviceId and btAddress.
     */
    private void openLocationManager(View view) {
        Bundle bundle = new Bundle();

        bundle.putString("homeId", mViewModel.getDeviceInfo().getHomeId());
        bundle.putString("deviceId", mViewModel.getDeviceId());
        bundle.putString("btAddress", mViewModel.getDeviceMac());
        startActivity(SingleDeviceLocationActivity.class, bundle);
    }

    private void openDeviceTypeInfo(View view) {
        Bundle bundle = new Bundle();
        bundle.putString("deviceTypeId", mViewModel.getDeviceTypeId());
        startActivity(DeviceTypeInfoActivity.class, bundle);
    }

    /**
     * Reports only failure: false shows the no-device-connected toast, and true shows nothing,
     * leaving any feedback to the observers.
     */
    private void sendResultTip(boolean success) {
        if (!success) {
            getUiDelegate().showToast(getString(R.string.no_device_connected));
        }
    }

    private void onDeleteClick(View view) {
        deleteDevice();
    }

    private void onDeviceNameClick(View view) {
        editDeviceName();
    }

    /**
     * Uses the same fallback as refreshSaveInterval, which guarantees indexOf never returns -1,
     * then passes that index to J before calling x.
     */
    private void onSaveIntervalClick(Object o) throws Exception {
        Integer saveIntervalTime = mViewModel.getSaveIntervalTime();

        if (saveIntervalTime == null || !mIntervalList.contains(saveIntervalTime)) {
            saveIntervalTime = mIntervalList.get(0);
        }

        mOpvOffLineSaveInterval.J(mIntervalList.indexOf(saveIntervalTime));
        mOpvOffLineSaveInterval.x();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_device_6831_settings;
    }

    @Override
    public int getTitleBarId() {
        return 0;
    }

    @Override
    public void initView() {

    }

    /**
     * Order matters: the view model must exist before its observers, and mIntervalList must be
     * filled before get(0) supplies the placeholder interval.
     */
    @Override
    public void initData(Bundle bundle) {
        initViewModel();
        initOfflineSaveIntervalDialog();
        initShowTempUnitDialog();

        Integer intervalTime = mIntervalList.get(0);
        handleSaveIntervalData(intervalTime);
    }

    @Override
    @SuppressLint("CheckResult")
    public void setListener() {
        mLl6831LocationManager.setOnClickListener(view -> openLocationManager(view));
        mCv6831SettingsInfo.setOnClickListener(view -> openDeviceTypeInfo(view));
        mTv6831SettingsDelete.setOnClickListener(view -> onDeleteClick(view));
        mTv6831SettingsDeviceName.setOnClickListener(view -> onDeviceNameClick(view));
        // This row goes through rxClickById instead of a plain listener, so its handler
        // onSaveIntervalClick may throw a checked exception.
        rxClickById(R.id.rl_6831_settings_save_interval).D5(event -> onSaveIntervalClick(event));



        // The clock, screen and alarm rows each open a sub-fragment through goToFragment, which
        // adds it over this one.
        mLl6831SettingsClock.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goToFragment(Device6831ClockListFragment.newFragment());
            }
        });
        mLl6831SettingsTempUnit.setOnClickListener(new  View.OnClickListener() {

            @Override
            public void onClick(View v) {
                mShowTempUnitPickerView.x();
                // The label is matched against mSetTempUnitList, whose entries are the same
                // strings getShowTempUnit writes, so once settings have arrived the index is 0 for
                // Celsius or 1 for Fahrenheit; here J runs after x, the reverse of
                // onSaveIntervalClick.
                String showTempUnit = mTv6831SettingTempUnit.getText().toString();
                mShowTempUnitPickerView.J(mSetTempUnitList.indexOf(showTempUnit));
            }
        });



        mLl6831SettingScreen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goToFragment(Device6831ScreenSettingsFragment.newFragment());
            }
        });
        mLl6831SettingsAlarm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goToFragment(Device6831AlarmSettingsFragment.newFragment());
            }
        });

        mTv6831Calibrate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Starts calibration; its outcome comes back through getCorrectLiveData in
                // initViewModel.
                sendResultTip(mViewModel.correctDevice());
            }
        });
    }

    @Override
    public void handleMessage(Message msg) {

    }
}
