/*
 * Settings screen for one device. It shows the device name, lets the user rename or delete the
 * device through the server API, and opens the alarm, sensor, location and device-info screens. It
 * also lets the user pick values for screen-off time, shutdown time, measuring speed, screen
 * brightness and factory settings. initData reads the device identity from the fragment arguments,
 * builds the five option lists, and creates one shared selector, mOpvSettings, that serves all
 * five pickers. A row click records the setting being edited in mCurrentSettings; the selector's
 * callback then reads mCurrentSettings to decide which field and label get the chosen entry.
 * Rename and delete each pass through a dialog before any request is sent, and only a response
 * with retCode 0 changes anything on screen.
 */
package com.pritarel.smarthome.ui.home.fragment.wp6932;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import c.a.a.h.b;

import com.trello.rxlifecycle3.android.FragmentEvent;
import com.pritarel.smarthome.R;
import com.pritarel.smarthome.api.ApiService;
import com.pritarel.smarthome.commons.base.BaseFragment;
import com.pritarel.smarthome.commons.network.ApiClient;
import com.pritarel.smarthome.commons.network.DataResponse;
import com.pritarel.smarthome.commons.network.ResponseObserver;
import com.pritarel.smarthome.constant.Constant;
import com.pritarel.smarthome.ui.home.activity.wp6932.Device6932AlarmSettingsActivity;
import com.pritarel.smarthome.ui.home.activity.wp6932.Device6932SensorSettingsActivity;
import com.pritarel.smarthome.ui.info.activity.DeviceTypeInfoActivity;
import com.pritarel.smarthome.ui.share.activity.SingleDeviceLocationActivity;
import com.pritarel.smarthome.util.RxSchedulers;
import com.pritarel.smarthome.view.dialog.ConfirmDialog;
import com.pritarel.smarthome.view.dialog.InputDialog;
import com.pritarel.smarthome.view.dialog.ToastDialog;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.c_2;

/**
 * 6932设置页面
 */
@SuppressLint("NonConstantResourceId")
public class Device6932SettingsFragment extends BaseFragment {

    /**
     * Filled in by Device6932SettingsFragment_ViewBinding from these same ids. These fields stay
     * null until that binding runs and are set back to null by its unbind.
     */
    @BindView(R.id.tv_6932_settings_device_name)
    TextView tv6932SettingsDeviceName;

    @BindView(R.id.tv_6932_settings_tvoc_calibration)
    TextView tv6932SettingsTvocCalibration;

    @BindView(R.id.tv_6932_settings_screen_off_time)
    TextView tv6932SettingsScreenOffTime;

    @BindView(R.id.tv_6932_settings_shutdown_time)
    TextView tv6932SettingsShutdownTime;

    @BindView(R.id.tv_6932_settings_measuring_speed)
    TextView tv6932SettingsMeasuringSpeed;

    @BindView(R.id.tv_6932_settings_screen_brightness)
    TextView tv6932SettingsScreenBrightness;

    @BindView(R.id.tv_6932_settings_factory_settings)
    TextView tv6932SettingsFactorySettings;

    @BindView(R.id.cv_6932_settings_info)
    View mCv6932SettingsInfo;

    @BindView(R.id.ll_6932_location_manager)
    View mLl6932LocationManager;

    // 关闭屏幕时间
    private static final int SETTINGS_SCREEN_OFF_TIME = 0;
    // 关机时间
    private static final int SETTINGS_SHUTDOWN_TIME = 1;
    // 测量速度
    private static final int SETTINGS_MEASERING_SPEED = 2;
    // 屏幕亮度
    private static final int SETTINGS_SCREEN_BRIGHTNESS = 3;
    // 出厂设置
    private static final int SETTINGS_FACTORY = 4;

    /**
     * Device identity that initData reads from the arguments under the keys deviceId, btName,
     * homeId and btAddress. An absent key leaves its field null, and mDeviceName is also replaced
     * after a successful rename.
     */
    private String mDeviceId;
    private String mHomeId;
    private String mDeviceName;
    private String mDeviceMac;

    /**
     * Each setting keeps a fixed list of choices plus the entry currently chosen from it. The
     * chosen strings start null and only applySelectedOption sets them, so the first time a picker
     * opens, its selected value is not in the list.
     */
    private List<String> mScreenOffTimeItemList;
    private String mScreenOffTime;

    private List<String> mShutdownTimeItemList;
    private String mShutdownTime;

    private List<String> mMeasuringSpeedItemList;
    private String mMeasuringSpeed;

    private List<String> mScreenBrightnessItemList;
    private String mScreenBrightness;

    private List<String> mFactoryItemList;
    private String mFactory;

    /**
     * One selector instance shared by all five settings. mCurrentSettings tracks separately which
     * setting it is editing, and showSettingDialog updates that field before each use.
     */
    private b mOpvSettings;
    private int mCurrentSettings = SETTINGS_SCREEN_OFF_TIME;

    /**
     * The bundle becomes the arguments that initData reads and that openDeviceInfo later forwards
     * unchanged.
     */
    public static Device6932SettingsFragment newFragment(Bundle bundle) {
        Device6932SettingsFragment fragment = new Device6932SettingsFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void handleMessage(Message msg) {

    }

    @Override
    public int getTitleBarId() {
        return 0;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_device_6932_settings;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // getArguments() is used directly, so the fragment must be created with a bundle, as
        // newFragment does.
        mDeviceId = getArguments().getString("deviceId");
        mDeviceName = getArguments().getString("btName");
        mHomeId = getArguments().getString("homeId");
        mDeviceMac = getArguments().getString("btAddress");

        // Arrays.asList gives fixed-size lists, and a list position is the index that the selector
        // reports back as options1. For example, index 3 of the shutdown list is "300", and its
        // last entry is the localized "never" text.
        mScreenOffTimeItemList = Arrays.asList("1", "10", "30", getString(R.string.settings_never));
        mShutdownTimeItemList = Arrays.asList("15", "30", "120", "300", getString(R.string.settings_never));
        mMeasuringSpeedItemList = Arrays.asList(getString(R.string.settings_normal), getString(R.string.settings_fast), getString(R.string.settings_slow));
        mScreenBrightnessItemList = Arrays.asList("100%", "75%", "50%", "25%", getString(R.string.settings_automatic));
        mFactoryItemList = Arrays.asList(getString(R.string.settings_current), getString(R.string.settings_restore_factory));

        tv6932SettingsDeviceName.setText(mDeviceName);

        // 初始化设置选项框
        initSettingsDialog();
    }

    @Override
    public void initView() {
        hideProductInfo(mCv6932SettingsInfo);
    }

    @Override
    @SuppressLint("CheckResult")
    public void setListener() {
        // The location screen receives only homeId, deviceId and btAddress, not the full argument
        // bundle that openDeviceInfo passes on.
        mLl6932LocationManager.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putString("homeId", mHomeId);
            bundle.putString("deviceId", mDeviceId);
            bundle.putString("btAddress", mDeviceMac);
            startActivity(SingleDeviceLocationActivity.class, bundle);
        });

        // Each remaining clickable id is paired with the method referenced beside it. Those
        // methods accept the click payload as an Object and ignore it.
        rxClickById(R.id.cv_6932_settings_device_name)
                .D5(this::showDeviceNameDialog);

        rxClickById(R.id.tv_6932_settings_alarm)
                .D5(this::openAlarmSettings);

        rxClickById(R.id.tv_6932_settings_sensor)
                .D5(this::openSensorSettings);

        rxClickById(R.id.rl_6932_settings_screen_off_time)
                .D5(this::onScreenOffTimeClick);

        rxClickById(R.id.rl_6932_settings_shutdown_time)
                .D5(this::onShutdownTimeClick);

        rxClickById(R.id.rl_6932_settings_measuring_speed)
                .D5(this::onMeasuringSpeedClick);

        rxClickById(R.id.rl_6932_settings_screen_brightness)
                .D5(this::onScreenBrightnessClick);

        rxClickById(R.id.rl_6932_settings_factory_settings)
                .D5(this::onFactorySettingsClick);

        rxClickById(R.id.cv_6932_settings_info)
                .D5(this::openDeviceInfo);

        rxClickById(R.id.tv_6932_settings_delete_device)
                .D5(this::confirmDeleteDevice);
    }

    /**
     * 显示设置选择框
     *
     * @param settings 设置索引
     * @param items    数据列表
     * @param selected 默认选中值
     */
    private void showSettingDialog(int settings, List<String> items, String selected) {
        // Does nothing while the selector has not been created yet, as before initData runs.
        if (mOpvSettings != null) {
            // Must be set before the shared selector is reused, because applySelectedOption reads
            // it to route the chosen index to the right list and label.
            mCurrentSettings = settings;
            mOpvSettings.G(items);
            // indexOf returns -1 when selected is null or not among items, as on the first opening
            // of any picker. After "50%" was picked for brightness, it returns 2.
            mOpvSettings.J(items.indexOf(selected));
            mOpvSettings.x();
        }
    }

    /**
     * 初始化设置选项框
     */
    private void initSettingsDialog() {
        // Built once against the host activity. The lambda forwards all four callback arguments to
        // applySelectedOption.
        mOpvSettings = new c.a.a.d.a(activity, (options1, options2, options3, v) -> applySelectedOption(options1, options2, options3, v))
                .c(true)
                .b();
    }

    /**
     * 应用所选设置
     */
    private void applySelectedOption(int options1, int options2, int options3, View v) {
        // Only options1 is used, as an index into the list of the setting that showSettingDialog
        // recorded; options2, options3 and v are ignored. For example, with mCurrentSettings at
        // SETTINGS_SHUTDOWN_TIME and options1 at 2, mShutdownTime becomes "120" and the shutdown
        // label shows "120".
        switch (mCurrentSettings) {
            case SETTINGS_SCREEN_OFF_TIME:
                // The chosen string is stored as well as shown, so the next opening of this picker
                // can preselect it.
                mScreenOffTime = mScreenOffTimeItemList.get(options1);
                tv6932SettingsScreenOffTime.setText(mScreenOffTime);
                break;

            case SETTINGS_SHUTDOWN_TIME:
                mShutdownTime = mShutdownTimeItemList.get(options1);
                tv6932SettingsShutdownTime.setText(mShutdownTime);
                break;

            case SETTINGS_MEASERING_SPEED:
                mMeasuringSpeed = mMeasuringSpeedItemList.get(options1);
                tv6932SettingsMeasuringSpeed.setText(mMeasuringSpeed);
                break;

            case SETTINGS_SCREEN_BRIGHTNESS:
                mScreenBrightness = mScreenBrightnessItemList.get(options1);
                tv6932SettingsScreenBrightness.setText(mScreenBrightness);
                break;

            case SETTINGS_FACTORY:
                mFactory = mFactoryItemList.get(options1);
                tv6932SettingsFactorySettings.setText(mFactory);
                break;

            // Any other value of mCurrentSettings changes nothing.
            default:
                break;
        }
    }

    /**
     * 显示传感器设置页面
     */
    private void openSensorSettings(Object o) throws Exception {
        // Only the activity class is passed, so this screen gets none of the device arguments.
        startActivity(Device6932SensorSettingsActivity.class);
    }

    /**
     * 显示报警设置页面
     */
    private void openAlarmSettings(Object o) throws Exception {
        startActivity(Device6932AlarmSettingsActivity.class);
    }

    /**
     * 关闭屏幕时间
     */
    private void onScreenOffTimeClick(Object o) throws Exception {
        showSettingDialog(SETTINGS_SCREEN_OFF_TIME, mScreenOffTimeItemList, mScreenOffTime);
    }

    /**
     * 关机时间
     */
    private void onShutdownTimeClick(Object o) throws Exception {
        showSettingDialog(SETTINGS_SHUTDOWN_TIME, mShutdownTimeItemList, mShutdownTime);
    }

    /**
     * 跳转到商品信息
     */
    private void openDeviceInfo(Object o) throws Exception {
        // Forwards the fragment's whole argument bundle, so the info screen sees the same
        // deviceId, btName, homeId and btAddress keys.
        startActivity(DeviceTypeInfoActivity.class, getArguments());
    }

    /**
     * 测量速度
     */
    private void onMeasuringSpeedClick(Object o) throws Exception {
        showSettingDialog(SETTINGS_MEASERING_SPEED, mMeasuringSpeedItemList, mMeasuringSpeed);
    }

    /**
     * 屏幕亮度
     */
    private void onScreenBrightnessClick(Object o) throws Exception {
        showSettingDialog(SETTINGS_SCREEN_BRIGHTNESS, mScreenBrightnessItemList, mScreenBrightness);
    }

    /**
     * 出厂设置
     */
    private void onFactorySettingsClick(Object o) throws Exception {
        showSettingDialog(SETTINGS_FACTORY, mFactoryItemList, mFactory);
    }

    /**
     * 显示修改设备名称弹框
     */
    private void showDeviceNameDialog(Object o) throws Exception {
        // The input starts with the current name, which updateEquipment replaces only after a
        // successful rename.
        new InputDialog.InputDialogBuilder(activity)
                .setTitle(getString(R.string.dialog_title_input_device_name))
                .setInputText(mDeviceName)
                .setConfirmText(getString(R.string.dialog_confirm))
                .setCancelText(getString(R.string.dialog_cancel))
                .setListener(new InputDialog.InputDialogListener() {
                    @Override
                    public void onConfirm(Dialog dialog, String value) {
                        // An empty name shows a warning and sends nothing.
                        if (TextUtils.isEmpty(value)) {
                            getUiDelegate().showToast(
                                    getString(R.string.device_name_null), ToastDialog.Type.WARN);
                            return;
                        }

                        // The request also needs a device id; without one, confirming does
                        // nothing. The description is always sent as an empty string from here.
                        if (!TextUtils.isEmpty(mDeviceId)) {
                            updateEquipment(mDeviceId, value, "");
                        }
                    }

                    @Override
                    public void onCancel(Dialog dialog) {
                    }
                })
                .show();
    }

    /**
     * 确认删除设备
     */
    private void confirmDeleteDevice(Object o) throws Exception {
        new ConfirmDialog.ConfirmDialogBuilder(activity)
                .setTitle(getString(R.string.dialog_title_prompt))
                .setMessage(getString(R.string.confirm_delete_device))
                .setConfirmText(getString(R.string.dialog_confirm))
                .setCancelText(getString(R.string.dialog_cancel))
                .setListener(new ConfirmDialog.ConfirmDialogListener() {
                    @Override
                    public void onConfirm(Dialog dialog) {
                        // Deletion is requested only after the user confirms, and only when a
                        // device id is known.
                        if (!TextUtils.isEmpty(mDeviceId)) {
                            deleteEquipment(mDeviceId);
                        }
                    }

                    @Override
                    public void onCancel(Dialog dialog) {
                    }
                })
                .show();
    }

    /**
     * 更新设备
     */
    private void updateEquipment(String id, String name, String describe) {
        // The request body carries the three keys id, name and describe.
        Map<String, Object> map = new HashMap<>(3);
        map.put("id", id);
        map.put("name", name);
        map.put("describe", describe);
        // bindUntilEvent(FragmentEvent.DESTROY) ties the request to the fragment's lifetime, so
        // its result is not delivered into views of a destroyed fragment.
        ApiClient.create(Constant.SERVER_URL, ApiService.class)
                .updateEquipment(map)
                .r0(RxSchedulers.applySchedulers())
                .r0(bindUntilEvent(FragmentEvent.DESTROY))
                .b(new ResponseObserver<DataResponse>(activity, true, getString(R.string.updating_device)) {
                    @Override
                    public void onSuccess(DataResponse dataResponse) {
                        // Only retCode 0 counts as success. On any other code, the old name stays
                        // on the label and is prefilled in the next rename dialog.
                        if (dataResponse.getRetCode() == 0) {
                            mDeviceName = name;
                            tv6932SettingsDeviceName.setText(name);
                        }
                    }
                });
    }

    /**
     * 删除设备
     */
    private void deleteEquipment(String id) {
        // Sends the device id to the delete endpoint, tied to the fragment's lifetime in the same
        // way as updateEquipment.
        ApiClient.create(Constant.SERVER_URL, ApiService.class)
                .deleteEquipment(id)
                .r0(RxSchedulers.applySchedulers())
                .r0(bindUntilEvent(FragmentEvent.DESTROY))
                .b(
                        new ResponseObserver<DataResponse>(activity, true, getString(R.string.deleting_device)) {
                            @Override
                            public void onSuccess(DataResponse dataResponse) {
                                // Any retCode other than 0 leaves the screen open with no message
                                // from this method. On success, the event is posted first, then a
                                // finish-type toast is shown whose listener closes the host
                                // activity, so the screen closes only once that toast calls back.
                                if (dataResponse.getRetCode() == 0) {
                                    // 刷新首页
                                    c_2.f().q(new String[]{"HomepageFragment.REFRESH_HOMEPAGE_DATA"});
                                    Device6932SettingsFragment.this.getUiDelegate().showToastWithListener(
                                            Device6932SettingsFragment.this.getString(R.string.delete_device_success),
                                            ToastDialog.Type.FINISH,
                                            dialog -> finishActivity(dialog)
                                    );
                                }
                            }

                            // Ignores the dialog argument and finishes the activity that hosts
                            // this fragment, which leaves the settings screen.
                            private void finishActivity(DialogInterface dialogInterface) {
                                Device6932SettingsFragment.this.activity.finish();
                            }
                        });
    }
}
