/*
 * Shows one device's live temperature, humidity, battery and light state next to a user-chosen
 * frame photo, and lets the user switch or dim the light. Device data arrives as String[] EventBus
 * messages whose first slot picks the case; readings are kept in fields and redrawn through
 * setDeviceData. On 2.4 links, light commands go out as HTTP requests gated by m24StatueOk; on
 * other links they are posted as EventBus messages instead. Picking a photo runs a chain of
 * permission check, picker launcher, UCrop, then onActivityResult, which copies the crop to a
 * per-device file and shows a scaled bitmap. initView must register the result launchers before
 * that chain can start, and the EventBus registration made in setListener is undone in onDestroy.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp8215;

import logging.LogUtils;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.hjq.permissions.XXPermissions;
import com.trello.rxlifecycle3.android.FragmentEvent;
import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.commons.base.BaseActivity;
import com.pritarel.smarthome.core.commons.base.BaseFragment;
import com.pritarel.smarthome.core.commons.network.DataResponse;
import com.pritarel.smarthome.core.commons.network.NetworkObserver;
import com.pritarel.smarthome.core.commons.network.RetrofitClient;
import com.pritarel.smarthome.core.commons.utils.AppSettingsUtils;
import com.pritarel.smarthome.core.commons.utils.ImageLoader;
import com.pritarel.smarthome.core.commons.utils.FileUtils;
import com.pritarel.smarthome.core.commons.utils.PermissionCheckUtils;
import com.pritarel.smarthome.core.commons.utils.PhotoPicker;
import com.pritarel.smarthome.core.commons.utils.PrefsUtils;
import com.pritarel.smarthome.core.commons.utils.RxSchedulers;
import com.pritarel.smarthome.core.constant.Constant;
import com.pritarel.smarthome.core.databinding.FragmentDevicePhotoFramesBinding;
import com.pritarel.smarthome.core.ui.home.activity.wp8215.Device8215Activity;
import com.pritarel.smarthome.core.view.dialog.ConfirmDialog;
import com.pritarel.smarthome.core.view.dialog.ToastDialog;
import com.yalantis.ucrop.UCrop;
import com.yalantis.ucrop.UCropActivity;

import io.reactivex.Observable;

import java.io.File;
import java.io.FileInputStream;
import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import io.reactivex.functions.Function;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@SuppressLint("NonConstantResourceId")
public class Device8215RealtimeFragment extends BaseFragment<FragmentDevicePhotoFramesBinding> {


    /**
     * English symbols make the output always use '.' as the decimal separator, which lets
     * setDeviceData feed the formatted text back into BigDecimal; e.g. 23.46 becomes "23.5".
     */
    private DecimalFormat mDecimalFormat1 = new DecimalFormat("0.0", new DecimalFormatSymbols(Locale.ENGLISH));
    private DecimalFormat mDecimalFormat2 = new DecimalFormat("0.000", new DecimalFormatSymbols(Locale.ENGLISH));
    /**
     * Pads to at least two digits for the hour:minute text built in getRecordDate, e.g. 5 becomes
     * "05".
     */
    private DecimalFormat mDecimalFormat = new DecimalFormat("00");
    /**
     * Reused buffer for getRecordDate, cleared at the start of each call so no earlier date
     * remains in it.
     */
    private StringBuilder mDateSb = new StringBuilder();

    /**
     * Readings are kept as decimal text with one fraction digit and rendered with a unit by
     * setDeviceData; they become null if the arguments lack the keys, and setDeviceData then skips
     * them.
     */
    private String mHumidityValue = "0.0";
    private String mTemperatureValue = "0.0";
    private String mRecordDate;
    /**
     * mDeviceId keys the stored photo and brightness prefs and is sent as the tag of the
     * brightness request; mBtAddress is passed to lampEquipment.
     */
    private String mDeviceId;
    private String mBtAddress;
    /**
     * Last known light level, taken from the seek bar, the stored pref or device messages.
     */
    private int mProgress = 0;

    /**
     * Latest frame image source: a file path from the crop result or the value delivered by
     * SET_FRAMES_PHOTO.
     */
    private String mAvatarPath;
    private Bitmap mainBitmap;

    /**
     * True when the picker's camera option was chosen, false for the gallery; it selects which
     * permission getReqPermission checks and which intent permissionAgree launches, so it must be
     * set before checkPermissions runs.
     */
    private boolean onCameraClick = false;
    private ActivityResultLauncher<String[]> mPermissionLauncher;
    private ActivityResultLauncher<Intent> mSelectPictureLauncher;
    private final static String TAG = "Device8215RealtimeFragment";
    /**
     * Screen size in pixels from initView; onActivityResult loads the cropped image at a quarter
     * of each.
     */
    private int imageWidth;
    private int imageHeight;
    /**
     * Pref group under which the frame photo is loaded per device id.
     */
    public final static String DEVICE_8215_PHOTO_FRAME = "Device8215RealtimeFragment.device_8215photo_frame";
    /**
     * Pref group storing each device's last seek bar progress as a string.
     */
    private final static String DEVICE_8215_PHOTO_LIGHT = "Device8215RealtimeFragment.device_8215photo_light";
    /**
     * False when the arguments report status "3", and set true by a connect-success message on a
     * 2.4 link. While it is false, both HTTP light calls send nothing and post
     * SHOW_8215_OFFLINE_POP instead.
     */
    private boolean m24StatueOk;
    private String gateWayMac;
    private String unitTemp;
    private String unitHum;
    private String mBtName;
    /**
     * Makes the first seek bar change on a non-2.4 link update state without posting
     * SET_PHOTO_LIGHT; later changes are posted.
     */
    private boolean doNeedSetProgress = true;

    @Override
    public FragmentDevicePhotoFramesBinding createViewBinding(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        return FragmentDevicePhotoFramesBinding.inflate(layoutInflater, viewGroup, false);
    }

    @Override
    public int getTitleBarId() {
        return 0;
    }

    @Override
    public void initView() {
        // Unit strings are read here because initData and setDeviceData append them to the
        // readings.
        unitTemp = getResources().getString(R.string.unit_temperature);
        unitHum = getResources().getString(R.string.unit_humidity);
        DisplayMetrics dm = getResources().getDisplayMetrics();
        imageWidth = dm.widthPixels;
        imageHeight = dm.heightPixels;
        // Launchers are registered during view setup because AndroidX only allows
        // registerForActivityResult before the fragment is started.
        initActivityLauncher();
    }

    private String getRecordDate(String[] params) {
        // Hours and minutes come from hex strings in slots 4 and 5, each padded to two digits;
        // e.g. "0A" and "05" give "10:05". A non-hex entry throws NumberFormatException.
        mDateSb.delete(0, mDateSb.length());
        mDateSb.append(mDecimalFormat.format(Long.valueOf(params[4], 16))).append(":").append(mDecimalFormat.format(Long.valueOf(params[5], 16)));
        return mDateSb.toString();
    }


    @Override
    @SuppressLint("CheckResult")
    public void setListener() {
        // Registration lets onEventMainThread receive device messages; onDestroy unregisters.
        EventBus.getDefault().register(this);
        rxClickById(R.id.iv_photo_frames).subscribe(event -> {
            //设置相框的图片
            showSelectPhotoDialog();
        });
        rxClickById(R.id.iv_8215_realtime_back).subscribe(event -> {
            activity.finish();
        });
        // Tapping the connection icon does not reconnect here; it posts RE_CONNECT_8215_DEVICE for
        // whichever subscriber handles that message.
        rxClickById(R.id.iv_photo_connect_state, 1000L).subscribe(event ->
                EventBus.getDefault().post(new String[]{"Device8215Activity.RE_CONNECT_8215_DEVICE"})
        );
        rxClickById(R.id.tv_smart_manage_turnon).subscribe(event -> {
            // On non-2.4 links, turning on posts full level 255 over EventBus and keeps the seek
            // bar value in mProgress; on 2.4 links it calls lampEquipment with "0", which means on
            // there.
            if (Device8215Activity.vsonDeviceConnectType != Constant.VSON_DEVICE_CONNECT_TYPE.TYPE_2_4) {
                mProgress = binding.seekbar.getProgress();
                EventBus.getDefault().post(new String[]{"DevicePhotoFramesActivity.SET_PHOTO_LIGHT", String.valueOf(255)});
            }else {
                lampEquipment("0", mBtAddress);
            }
        });
        rxClickById(R.id.tv_smart_manage_turnoff).subscribe(event -> {
            // Turning off posts level 0 over EventBus, or calls lampEquipment with "1" on 2.4
            // links.
            if (Device8215Activity.vsonDeviceConnectType != Constant.VSON_DEVICE_CONNECT_TYPE.TYPE_2_4) {
                EventBus.getDefault().post(new String[]{"DevicePhotoFramesActivity.SET_PHOTO_LIGHT", String.valueOf(0)});
            }else {
                lampEquipment("1",mBtAddress);
            }
        });

        binding.seekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Every change, from the user or from code, is saved per device so that initData
                // can restore it.
                PrefsUtils.putPref(activity, DEVICE_8215_PHOTO_LIGHT, mDeviceId, progress + "");
                mProgress = progress;
                // On non-2.4 links each change after the first is posted at once, so one drag
                // sends many SET_PHOTO_LIGHT messages; 2.4 links wait for onStopTrackingTouch
                // instead.
                if (Device8215Activity.vsonDeviceConnectType != Constant.VSON_DEVICE_CONNECT_TYPE.TYPE_2_4) {
                    if (doNeedSetProgress) {
                        doNeedSetProgress = false;
                    } else {
                        EventBus.getDefault().post(new String[]{"DevicePhotoFramesActivity.SET_PHOTO_LIGHT", String.valueOf(progress)});
                    }
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                LogUtils.debug(TAG, "onStartTrackingTouch=");
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                LogUtils.debug(TAG, "onStopTrackingTouch=");
                if (Device8215Activity.vsonDeviceConnectType == Constant.VSON_DEVICE_CONNECT_TYPE.TYPE_2_4) {
                    // On 2.4 links only the final position is sent once the drag ends, as one HTTP
                    // request tagged with mDeviceId.
                    updateEquipmentBrightness(mDeviceId,String.valueOf(seekBar.getProgress()));
                }
            }
        });
    }/**渐变色灯备，打开或关闭调光请求*/
    /**
     * Status "0" switches the light on and any other value switches it off. The UI changes only
     * when the server answers with retCode 0, so a rejected request leaves the icon and overlay as
     * they were. When the device is offline, nothing is sent and the offline popup is requested
     * instead.
     */
    private void lampEquipment(String status, String address){
        if (!m24StatueOk) {
            EventBus.getDefault().post(new String[]{"Device8215Activity.SHOW_8215_OFFLINE_POP"});
            return;
        }
        RetrofitClient.getApiService()
                .lampEquipment(status,address,getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .compose(this.bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new NetworkObserver<DataResponse<DataResponse>>(activity,false) {
                    @Override
                    public void onSuccess(DataResponse<DataResponse> dataResponse) {
                        if (dataResponse.getRetCode() == 0) {
                            if ("0".equals(status)) {
                                //开灯操作
                                binding.flRootAlpha.setVisibility(View.GONE);
                                binding.ivPhotoLight.setImageDrawable(getResources().getDrawable(R.mipmap.turnon_white));
                            } else {
                                //关灯操作
                                binding.flRootAlpha.setVisibility(View.VISIBLE);
                                binding.ivPhotoLight.setImageDrawable(getResources().getDrawable(R.mipmap.turnoff));
                            }
                            // The homepage refresh is posted two seconds later through the message
                            // handler rather than at once.
                            getMessageHandler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    EventBus.getDefault().post(new String[]{"HomepageFragment.REFRESH_HOMEPAGE_DATA"});
                                }
                            }, 2000L);

                        }
                    }
                });
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void initData(Bundle savedInstanceState) {
        // Arguments must be set, e.g. through newFragment. The keys read here are deviceId,
        // btAddress, gateWayMac, btName, humidity, temperature and status, plus battery and level
        // for non-Bluetooth links.
        Bundle  bundle = getArguments();
        mDeviceId = bundle.getString("deviceId");
        mBtAddress = bundle.getString("btAddress");
        gateWayMac = bundle.getString("gateWayMac");
        mBtName = bundle.getString("btName");
        mHumidityValue = bundle.getString("humidity");
        mTemperatureValue = bundle.getString("temperature");
        String statusStr = bundle.getString("status");
        // Only status "3" marks the device offline; a null or any other status counts as online.
        m24StatueOk = !"3".equals(statusStr);

        String batteryStr = null;
        String levelStr = null;
        if (!TextUtils.isEmpty(mBtName)) {
            binding.tvPhotoRealtimeTitle.setText(mBtName);
        }
        if (!TextUtils.isEmpty(mTemperatureValue)) {
            // Bundle readings are reformatted to one decimal, e.g. "23.46" shows as "23.5" plus
            // the unit; a non-numeric value makes BigDecimal throw.
            binding.tvPhotoRealtimeTemperature.setText(mDecimalFormat1.format(new BigDecimal(mTemperatureValue)).concat(unitTemp));
        }
        if (!TextUtils.isEmpty(mHumidityValue)) {
            binding.tvPhotoRealtimeHumidity.setText(mDecimalFormat1.format(new BigDecimal(mHumidityValue)).concat(unitHum));
        }
        // The seek bar scale is 0–100, so a larger restored value is clamped by SeekBar.
        binding.seekbar.setMax(100);
        //设置相框的图片
        if (!TextUtils.isEmpty(mDeviceId)) {//根据设备id获取缓存的相框图片
            // The stored photo and brightness are restored only when a device id is present.
            PrefsUtils.loadDevicePhoto(activity, DEVICE_8215_PHOTO_FRAME, mDeviceId, null, null, binding.ivPhotoFrames);
            String photoLight = (String) PrefsUtils.getPref(activity,DEVICE_8215_PHOTO_LIGHT, mDeviceId, "");
            if (!TextUtils.isEmpty(photoLight)) {
                mProgress = Integer.parseInt(photoLight);
            }
            // Battery and light level come from the arguments only when the link is not plain
            // Bluetooth; otherwise only incoming messages set them.
            if (Device8215Activity.vsonDeviceConnectType != Constant.VSON_DEVICE_CONNECT_TYPE.TYPE_BT) {
                batteryStr = bundle.getString("battery");
                levelStr = bundle.getString("level");
                if (!TextUtils.isEmpty(batteryStr)) {
                    initBattery(Integer.parseInt(batteryStr));
                }
                if (!TextUtils.isEmpty(levelStr)) {
                    // A level above zero counts as on; zero or below counts as off.
                    if (Integer.parseInt(levelStr) > 0) {//根据灯的等级判断灯的状态
                        binding.flRootAlpha.setVisibility(View.GONE);
                        binding.ivPhotoLight.setImageDrawable(getResources().getDrawable(R.mipmap.turnon_white));
                    } else {
                        binding.flRootAlpha.setVisibility(View.VISIBLE);
                        binding.ivPhotoLight.setImageDrawable(getResources().getDrawable(R.mipmap.turnoff));
                    }
                }
            }

            // If this call changes the value, it triggers onProgressChanged, which saves the pref
            // again; on non-2.4 links that first change is the one doNeedSetProgress skips.
            binding.seekbar.setProgress(mProgress);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(String[] message) {
        // Each message is a String[] with its type in slot 0. The index reads below assume each
        // type carries the slots it uses, so a shorter array throws
        // ArrayIndexOutOfBoundsException.
        if (message == null) return;
        String type = message[0];
        switch (type) {
            case "Device8215Activity.REALTIME_8215_DATA"://实时数据返回
                // Temperature and humidity are two hex bytes each, in slots 6–7 and 8–9, joined
                // and divided by ten; e.g. "01" and "0F" give 0x010F = 271, shown as "27.1".
                mTemperatureValue = mDecimalFormat1.format((Integer.parseInt(message[6].concat(message[7]), 16)) / 10f);
                mHumidityValue = mDecimalFormat1.format((Integer.parseInt(message[8].concat(message[9]), 16)) / 10f);
                if (message.length > 10 && !TextUtils.isEmpty(message[10])) {//灯光的亮度
                    // Slot 10 is the brightness in hex, with zero meaning off; slot 12, when
                    // present, is the battery percent in hex, e.g. "4B" = 75.
                    mProgress = Integer.parseInt(message[10], 16);
                    if (Integer.parseInt(message[10], 16) == 0) {
                        binding.ivPhotoLight.setImageDrawable(getResources().getDrawable(R.mipmap.turnoff));
                        binding.flRootAlpha.setVisibility(View.VISIBLE);
                    } else {
                        binding.ivPhotoLight.setImageDrawable(getResources().getDrawable(R.mipmap.turnon_white));
                        binding.flRootAlpha.setVisibility(View.GONE);
                    }
                }
                setDeviceData();
                //电量指数
                if (message.length > 12) {
                    initBattery(Integer.parseInt(message[12], 16));
                }
                break;
            case "Device8215Activity.SETTINGS_8215_REQUEST_OFFLINE_SAVE_LIGHT"://设置离线下的灯光返回
                // In this message the level is decimal text, not hex as in the realtime cases.
                mProgress = Integer.parseInt(message[1]);
                if (Integer.parseInt(message[1]) == 0) {
                    binding.ivPhotoLight.setImageDrawable(getResources().getDrawable(R.mipmap.turnoff));
                } else {
                    binding.ivPhotoLight.setImageDrawable(getResources().getDrawable(R.mipmap.turnon_white));
                }
                if (mProgress == 0) {//根据灯的等级判断灯的状态
                    binding.flRootAlpha.setVisibility(View.VISIBLE);
                } else {
                    binding.flRootAlpha.setVisibility(View.GONE);
                }
                break;
            case "Device8215Activity.REALTIME_8215_DATA_INTERVAL": //蓝牙请求温湿度时间间隔数据
                // Same layout as REALTIME_8215_DATA, plus a record time taken from slots 4 and 5.
                mTemperatureValue = mDecimalFormat1.format((Integer.parseInt(message[6].concat(message[7]), 16)) / 10f);
                mHumidityValue = mDecimalFormat1.format((Integer.parseInt(message[8].concat(message[9]), 16)) / 10f);
                mRecordDate = getRecordDate(message);
                if (message.length > 10 && !TextUtils.isEmpty(message[10])) {//灯光的亮度
                    mProgress = Integer.parseInt(message[10], 16);
                    if (Integer.parseInt(message[10], 16) == 0) {
                        binding.ivPhotoLight.setImageDrawable(getResources().getDrawable(R.mipmap.turnoff));
                        binding.flRootAlpha.setVisibility(View.VISIBLE);
                    } else {
                        binding.ivPhotoLight.setImageDrawable(getResources().getDrawable(R.mipmap.turnon_white));
                        binding.flRootAlpha.setVisibility(View.GONE);
                    }
                }
                setDeviceData();
                if (message.length > 12) {
                    initBattery(Integer.parseInt(message[12], 16));
                }
                break;
            case "Device6810Activity.QUERY_8215_TODAY_RECORDS":
                // Only redraws the stored readings; the message content is not read.
                setDeviceData();
                break;
            case "Device8215Activity.CONNECT_8215_DEVICE_SUCCESS"://设备连接成功
                getUiDelegate().showToastDialog(getString(R.string.ble_device_is_connect_success), ToastDialog.Type.FINISH);
                binding.ivPhotoConnectState.setImageDrawable(ContextCompat.getDrawable(activity, R.mipmap.ic_bluetooth_connected));
                // A successful connect clears the offline state only on 2.4 links; slot 1, if
                // present, carries a new device name.
                if (Device8215Activity.vsonDeviceConnectType == Constant.VSON_DEVICE_CONNECT_TYPE.TYPE_2_4) {
                    m24StatueOk = true;
                }
                if (message.length > 1 && !TextUtils.isEmpty(message[1])) {
                    mBtName = message[1];
                    if (!TextUtils.isEmpty(mBtName)) {
                        binding.tvPhotoRealtimeTitle.setText(mBtName);
                    }
                }
                break;
            case "Device8215Activity.QUERY_8215_MOST_RECENTLY_DETAIL_RECORDS"://最近一条详细记录返回
                // Readings here are decimal text, and slots 1 and 2 are read only when there are
                // at least four entries. The battery in slot 4 may be fractional and is truncated,
                // e.g. "87.9" becomes 87.
                if (message.length > 3) {
                    if (!TextUtils.isEmpty(message[1])) {
                        mTemperatureValue = mDecimalFormat1.format(new BigDecimal(message[1]));
                    }
                    if (!TextUtils.isEmpty(message[2])) {
                        mHumidityValue = mDecimalFormat1.format(new BigDecimal(message[2]));
                    }
                    if (message.length > 4 && !TextUtils.isEmpty(message[4])) {
                        initBattery((int) Float.parseFloat(message[4]));
                    }
                }
                setDeviceData();
                break;
            case "Device8215Activity.DISCONNECT_8215_DEVICE"://设备断开连接
                binding.ivPhotoConnectState.setImageDrawable(ContextCompat.getDrawable(activity, R.mipmap.ic_bluetooth_not_connected));
                getUiDelegate().showToastDialog(getString(R.string.ble_device_is_disconnected), ToastDialog.Type.WARN);
                break;
            case "Device8215Activity.CONNECT_8215_DEVICE_FAILURE":
                binding.ivPhotoConnectState.setImageDrawable(ContextCompat.getDrawable(activity, R.mipmap.ic_bluetooth_not_connected));
                getUiDelegate().showToastDialog(getString(R.string.ble_device_is_connect_failure), ToastDialog.Type.WARN);
                break;
            case "DevicePhotoFramesActivity.SET_FRAMES_PHOTO"://设置相框的图片返回
                // Slot 1 is passed to ImageLoader as the image source; an empty value leaves the
                // photo unchanged.
                mAvatarPath = message[1];
                setFramePhotoData(mAvatarPath);
                break;
            case "Device8215Activity.SETTINGS_8215_UPDATE_DEVICE_NAME"://8215 蓝牙 修改设备名称返回
                mBtName = message[1];
                // setTitleData reads mBtName, which is assigned just before.
                setTitleData(mBtName);
                break;
        }
    }

    private void setTitleData(String btName) {
        activity.runOnUiThread(() -> {
            // Shows mBtName, or clears the title when it is null or empty.
            if (!TextUtils.isEmpty(mBtName)) {
                binding.tvPhotoRealtimeTitle.setText(mBtName);
            } else {
                binding.tvPhotoRealtimeTitle.setText("");
            }
        });
    }


    private void setDeviceData() {
        activity.runOnUiThread(() -> {
            // Values are parsed again with BigDecimal and reformatted, so they must already be
            // plain decimal text such as "27.1"; runOnUiThread lets callers on other threads use
            // this method.
            if (!TextUtils.isEmpty(mTemperatureValue)) {
                binding.tvPhotoRealtimeTemperature.setText(mDecimalFormat1.format(new BigDecimal(mTemperatureValue)).concat(unitTemp));
            }
            if (!TextUtils.isEmpty(mHumidityValue)) {
                binding.tvPhotoRealtimeHumidity.setText(mDecimalFormat1.format(new BigDecimal(mHumidityValue)).concat(unitHum));
            }
        });
    }

    private void setFramePhotoData(String albumId) {
        activity.runOnUiThread(() -> {
            // A null or empty source is ignored, so the current frame photo stays.
            if (!TextUtils.isEmpty(albumId)) {
                //设置相框的图片
                ImageLoader.loadImage(getActivity(), albumId, binding.ivPhotoFrames);
            }
        });
    }

    /**
     * 根据电量设置电池Drawable背景
     */
    private void initBattery(int percent) {
        // Checks run from high to low and later matches overwrite the icon, so the last matching
        // band wins. 255 gives the USB icon, 100 level 5, 80–99 level 4, 60–79 level 3, 40–59
        // level 2, 20–39 level 1 and below 20 level 0. For example, 50 passes <100, <80 and <60
        // and ends on level 2. Values 101–254 and above 255 match nothing and keep the previous
        // icon.
        if (percent == 255) {
            binding.ivPhotoFramesBattery.setImageDrawable(getResources().getDrawable(R.mipmap.ic_battery_usb));
        }
        if (percent == 100) {
            binding.ivPhotoFramesBattery.setImageDrawable(getResources().getDrawable(R.mipmap.ic_battery_5));
        }
        if (percent < 100) {
            binding.ivPhotoFramesBattery.setImageDrawable(getResources().getDrawable(R.mipmap.ic_battery_4));
        }
        if (percent < 80) {
            binding.ivPhotoFramesBattery.setImageDrawable(getResources().getDrawable(R.mipmap.ic_battery_3));
        }
        if (percent < 60) {
            binding.ivPhotoFramesBattery.setImageDrawable(getResources().getDrawable(R.mipmap.ic_battery_2));
        }
        if (percent < 40) {
            binding.ivPhotoFramesBattery.setImageDrawable(getResources().getDrawable(R.mipmap.ic_battery_1));
        }
        if (percent < 20) {
            binding.ivPhotoFramesBattery.setImageDrawable(getResources().getDrawable(R.mipmap.ic_battery_0));
        }
    }

    private void showSelectPhotoDialog() {
        PhotoPicker picker = new PhotoPicker(activity);
        // The picker callback reports whether the camera option was chosen; that choice is stored
        // before checkPermissions, so the whole permission flow uses it.
        picker.showPickDialog((isCameraClick) -> {
            //区分相册和相机
            onCameraClick = isCameraClick;
            checkPermissions();  //检查权限是否已经通过，通过就进行操作
        });
    }

    /**
     * 必要权限
     * 拍照需要相机权限，从相册选择需要存储权限
     */
    private String[] getReqPermission(boolean onCameraClick) {
        // Returns only the permission still missing for the chosen source: camera for capture,
        // read storage for the gallery. An empty array means nothing needs asking.
        List<String> permissions = new ArrayList<>();
        if (onCameraClick) {
            //检查权限，若没有权限，就添加到被拒绝的权限列表
            if (ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA) == PackageManager.PERMISSION_DENIED) {
                permissions.add(Manifest.permission.CAMERA);
            }
        } else {
            if (ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_DENIED) {
                permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE);
            }
        }
        String[] array = new String[permissions.size()];
        for (int i = 0; i < permissions.size(); i++) {
            array[i] = permissions.get(i);
        }
        return array;
    }

    /**
     * 申请动态权限(同意权限，进行操作)
     */
    private void permissionAgree() {
        // Starts the capture or gallery intent through mSelectPictureLauncher, whose callback
        // passes the picked image to startCrop.
        if (onCameraClick) {
            mSelectPictureLauncher.launch(PhotoPicker.buildCaptureIntent());
        } else {
            mSelectPictureLauncher.launch(PhotoPicker.buildPickIntent(false));
        }
    }
/**
 * 通知用户当前权限的作用
 */
    private void permissionDenied(List<String> denyList) {
        // The check starts again from the current state; if the permission has since been granted,
        // the flow goes straight to the picker.
        String[] reqPermission = getReqPermission(onCameraClick);
        if (reqPermission.length == 0) {
            //所有权限都通过直接调用
            permissionAgree();
        } else {
            //检查是否有已拒绝的权限，并且权限不仅仅指的是勾选的"不再提醒"
            boolean alreadyDeny = false;
            for (String permission : reqPermission) {
                if (ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_DENIED) {
                    // After a denial, true means the system will still show the request, which
                    // leads to an explanation and a new request; false leads to the settings
                    // dialog.
                    alreadyDeny = shouldShowRequestPermissionRationale(permission);
                    if (alreadyDeny) {
                        break;
                    }
                }
            }
            if (alreadyDeny) {
                //用户拒绝了我们的敏感权限，继续弹窗
                new ConfirmDialog.Builder(activity)
                        .setMessage(getString(R.string.recognize_plants_permission_des))
                        .setConfirmText(getString(R.string.dialog_confirm))
                        .setCancelTextWithColor(getString(R.string.dialog_cancel), R.color.color_007aff)
                        .setListener(new ConfirmDialog.ConfirmDialogListener() {
                            @Override
                            public void onConfirm(Dialog ConfirmDialog) {
                                // Requests again through the same launcher, so its callback
                                // repeats this decision.
                                mPermissionLauncher.launch(getReqPermission(onCameraClick));
                            }

                            @Override
                            public void onCancel(Dialog ConfirmDialog) {

                            }
                        }).show();
            } else {
                //用户勾选了不再提示，需要到设置中申请
                new ConfirmDialog.Builder(activity)
                        .setMessage(getString(R.string.go_recognize_plants_permission_set))
                        .setConfirmText(getString(R.string.go_to_settings))
                        .setCancelTextWithColor(getString(R.string.dialog_cancel), R.color.color_007aff)
                        .setListener(new ConfirmDialog.ConfirmDialogListener() {
                            @Override
                            public void onConfirm(Dialog ConfirmDialog) {
                                // Only opens the app settings; no result is awaited, so the user
                                // has to tap the photo again after granting.
                                AppSettingsUtils.openAppSettings(activity);
                            }

                            @Override
                            public void onCancel(Dialog ConfirmDialog) {

                            }
                        }).show();
            }
        }
    }

    public void checkPermissions() {
        // Order of outcomes: with nothing missing, go to the picker. With only the gallery
        // permission missing and PermissionCheckUtils saying storage is not required, go to the
        // picker without asking. Otherwise, show an explanation dialog that leads to the request.
        String[] permissions = getReqPermission(onCameraClick);
        if (permissions.length > 0) {
            if (!XXPermissions.isGranted(activity, permissions)) {
                if (!onCameraClick) {
                    // 判断是否需要动态申请本地存储权限
                    if (PermissionCheckUtils.isStoragePermissionNotRequired()) {
                        //当前不需要存储权限，可以直接跳到使用界面
                        permissionAgree();
                        return;
                    }
                }
                //拒绝过敏感权限，在此处进行敏感说明
                showPerExplainDialog();
                return;
            }
        }
        // Reached when no permission is missing or when XXPermissions reports them all granted.
        permissionAgree();
    }

    /**
     * 显示敏感权限获取失败的说明弹窗(权限申请失败提示)
     */
    private void showPerExplainDialog() {
        // Confirm starts the system request through mPermissionLauncher; cancel ends the flow
        // without opening the picker.
        String message = getString(R.string.recognize_plants_permission_des);
        new ConfirmDialog.Builder(activity)
                .setTitle(getString(R.string.permission_disagree_title))
                .setMessage(message)
                .setConfirmText(getString(R.string.message_dialog_confirm))
                .setCancelable(false)
                .setCancelTextWithColor(getString(R.string.dialog_cancel), R.color.color_007aff)
                .setListener(new ConfirmDialog.ConfirmDialogListener() {
                    @Override
                    public void onConfirm(Dialog ConfirmDialog) {
                        mPermissionLauncher.launch(getReqPermission(onCameraClick));
                    }

                    @Override
                    public void onCancel(Dialog ConfirmDialog) {

                    }
                }).show();
    }

    private void initActivityLauncher() {
        mPermissionLauncher = registerForActivityResult(
                //请求多个权限
                new ActivityResultContracts.RequestMultiplePermissions(), new ActivityResultCallback<Map<String, Boolean>>() {
                    @Override
                    public void onActivityResult(Map<String, Boolean> result) {
                        // Reads the result for the permission that matches the chosen source; a
                        // null entry means that permission was not in the result and is treated
                        // like a denial.
                        Boolean granted = result.get(Manifest.permission.READ_EXTERNAL_STORAGE);
                        if (onCameraClick) {
                            granted = result.get(Manifest.permission.CAMERA);
                        }
                        if (granted != null) {    //仅仅校验是否为null，可判断是否再次请求权限
                            if (granted.equals(Boolean.TRUE)) {
                                permissionAgree();
                            } else {
                                permissionDenied(Arrays.asList(getReqPermission(onCameraClick)));
                            }
                        } else {
                            permissionDenied(Arrays.asList(getReqPermission(onCameraClick)));
                        }
                    }
                });
        mSelectPictureLauncher = registerForActivityResult(  //activity跳转---从启动的Activity中取出数据
                new ActivityResultContracts.StartActivityForResult(),
                new ActivityResultCallback<ActivityResult>() {
                    @Override
                    public void onActivityResult(ActivityResult result) {
                        // Cancelled picks are ignored; getResultUri is told whether the result
                        // came from the gallery, and a null uri ends the flow without notice.
                        if (result.getResultCode() == Activity.RESULT_OK) {
                            Uri uri = PhotoPicker.getResultUri(!onCameraClick, result.getData());
                            if (uri != null) {
                                startCrop(uri);
                            }
                        }
                    }
                });
    }

    /**
     * 8215 设备 调节灯光亮度
     */
    private void updateEquipmentBrightness(String tag,String lightness) {
        // Uses the same offline gate as lampEquipment. lightness is the seek bar value as decimal
        // text; on retCode 0, a value above zero shows the light as on and zero shows it as off.
        if (!m24StatueOk) {
            EventBus.getDefault().post(new String[]{"Device8215Activity.SHOW_8215_OFFLINE_POP"});
            return;
        }
        RetrofitClient.getApiService()
                .updateEquipmentBrightness(tag,lightness,getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .compose(this.bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new NetworkObserver<DataResponse<DataResponse>>(activity,false) {
                    @Override
                    public void onSuccess(DataResponse<DataResponse> dataResponse) {
                        if (dataResponse.getRetCode() == 0) {
                            if (Integer.parseInt(lightness) > 0) {
                                binding.flRootAlpha.setVisibility(View.GONE);
                                binding.ivPhotoLight.setImageDrawable(getResources().getDrawable(R.mipmap.turnon_white));
                            } else {
                                binding.flRootAlpha.setVisibility(View.VISIBLE);
                                binding.ivPhotoLight.setImageDrawable(getResources().getDrawable(R.mipmap.turnoff));
                            }
                        }
                    }
                });

    }
//跳转UCrop的页面
    private void startCrop(Uri uri) {
        // Output always goes to user_avatar.jpg in the app's external pictures directory, so each
        // crop replaces the previous file; the per-device copy is made later in onActivityResult.
        int toolbarColor = ContextCompat.getColor(activity, R.color.white);
        int statusBarColor = ContextCompat.getColor(activity, R.color.black);
        int activeWidgetColor = ContextCompat.getColor(activity, R.color.transparent);
        UCrop.Options options = new UCrop.Options();
        UCrop crop = UCrop.of(uri, Uri.fromFile(new File(activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "user_avatar.jpg")));
        //剪裁比例
        crop.withAspectRatio(4, 3);
        options.setAllowedGestures(UCropActivity.ALL, UCropActivity.NONE, UCropActivity.ALL);
        options.setToolbarTitle(getString(R.string.ucrop_pic));
        options.setCropGridStrokeWidth(2);
        options.setCropFrameStrokeWidth(5);
        options.setMaxScaleMultiplier(3);
        options.setHideBottomControls(true);
        options.setShowCropGrid(true);
        options.setShowCropFrame(true);
        options.setToolbarWidgetColor(toolbarColor);
        options.setDimmedLayerColor(activeWidgetColor);
        options.setToolbarColor(statusBarColor);
        options.setCropGridColor(toolbarColor);
        options.setCropFrameColor(toolbarColor);
        crop.withOptions(options);
        // Started against the host activity with UCrop.REQUEST_CROP, the request code that
        // onActivityResult checks.
        crop.start(activity);
    }
/**接收UCrop页面返回的结果*/
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == UCrop.REQUEST_CROP && resultCode == Activity.RESULT_OK) {
            // Turns the UCrop output uri into a file path; the copy runs only when both a device
            // id and a path exist.
            mAvatarPath = FileUtils.getPathFromUri(activity, UCrop.getOutput(data));
            if (!TextUtils.isEmpty(
                    mDeviceId) && !TextUtils.isEmpty(mAvatarPath)) {
                //复制的app缓存的相框中去了
                saveBitmapToAppFile(mAvatarPath, mDeviceId);
            }
            // Memory and disk caches are skipped because the crop path is reused, so a cached
            // earlier crop could otherwise be shown. The bitmap is bounded to a quarter of the
            // screen, e.g. 1080×2400 becomes 270×600.
            com.bumptech.glide.RequestBuilder options = (com.bumptech.glide.RequestBuilder) ((com.bumptech.glide.RequestBuilder) com.bumptech.glide.Glide.with(activity)
                    .asBitmap()
                    .skipMemoryCache(true))
                    .diskCacheStrategy(DiskCacheStrategy.NONE);
            ((com.bumptech.glide.RequestBuilder) options.load(mAvatarPath).override((imageWidth / 4), (imageHeight / 4))).into(new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                    mainBitmap = resource;
                    binding.ivPhotoFrames.setImageBitmap(mainBitmap);
                }
            });
            //刷新主页的数据
            EventBus.getDefault().post(new String[]{"HomepageFragment.REFRESH_HOMEPAGE_DATA"});
        } else if (UCrop.RESULT_ERROR == resultCode) {
            // On a UCrop error the cause is logged and a warning shown; other results, such as a
            // cancel, do nothing.
            LogUtils.error(TAG, "UCrop Error:" + UCrop.getError(data));
            getUiDelegate().showToastDialog(getString(R.string.ucrop_error), ToastDialog.Type.WARN);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in setListener; without it EventBus would keep a reference
        // to the destroyed fragment.
        EventBus.getDefault().unregister(this);
    }
/**
 * 复制的app缓存的相框中去了
 */
    private void saveBitmapToAppFile(String path, String deviceId) {
        /**
         * 使用map把input(String)转换为output(Boolean)并分发下去
         */
        Observable.just("").map(new Function<String, Boolean>() {
            // The empty item only triggers map. The copy from the crop file to
            // FileUtils.getPhotoPath(deviceId) happens in apply, scheduled by
            // applyIoMainObservable like the network calls and bound to fragment destroy. A
            // missing source file throws FileNotFoundException, which goes to NetworkObserver's
            // error path; success needs no further action.
            @Override
            public Boolean apply(String s) throws Exception {
                FileInputStream inputStream = new FileInputStream(path);
                File outputFile = new File(FileUtils.getPhotoPath(deviceId));
                FileUtils.writeStreamToFile(inputStream, outputFile);
                return true;
            }
        }).compose(RxSchedulers.applyIoMainObservable())
                .compose(this.bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new NetworkObserver<Boolean>((BaseActivity) this.getActivity(), true) {
                    @Override
                    public void onSuccess(Boolean s) {

                    }
                });
    }

    /**
     * The bundle holds the device keys read in initView (the activity passes its extras).
     */
    public static Device8215RealtimeFragment newFragment(Bundle args) {
        // The arguments set here are what initData reads, so the fragment must be built through
        // this method or getArguments returns null.
        Device8215RealtimeFragment fragment = new Device8215RealtimeFragment();
        fragment.setArguments(args);
        return fragment;
    }
}
