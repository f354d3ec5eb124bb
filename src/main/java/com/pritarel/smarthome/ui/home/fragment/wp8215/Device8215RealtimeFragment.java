/*
 * Shows one 8215 device's live readings (temperature, humidity, battery, light state and
 * brightness) around a user-chosen frame photo, and lets the user change that photo and the light.
 * initData seeds the fields and views from the fragment arguments and stored preferences, after
 * which String[] EventBus messages keep the same fields and views current. Light commands go one
 * of two ways, chosen by Device8215Activity.vsonDeviceConnectType: in TYPE_2_4 mode they are
 * server API calls gated by m24StatueOk, otherwise they are SET_PHOTO_LIGHT EventBus posts. A new
 * photo runs picker, then crop, then a local copy and reload, with each step handed on through
 * onActivityResult.
 */
package com.pritarel.smarthome.ui.home.fragment.wp8215;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Message;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import butterknife.BindString;
import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.trello.rxlifecycle3.android.FragmentEvent;
import com.pritarel.smarthome.R;
import com.pritarel.smarthome.api.ApiService;
import com.pritarel.smarthome.commons.base.BaseActivity;
import com.pritarel.smarthome.commons.base.BaseFragment;
import com.pritarel.smarthome.commons.network.ApiClient;
import com.pritarel.smarthome.commons.network.DataResponse;
import com.pritarel.smarthome.commons.network.ResponseObserver;
import com.pritarel.smarthome.constant.Constant;
import com.pritarel.smarthome.lib.util.FileUtils;
import com.pritarel.smarthome.lib.util.ImageLoader;
import com.pritarel.smarthome.lib.util.RxSchedulers;
import com.pritarel.smarthome.lib.util.SpUtils;
import com.pritarel.smarthome.lib.util.UriUtils;
import com.pritarel.smarthome.ui.home.activity.wp8215.Device8215Activity;
import com.pritarel.smarthome.view.AvatarSizeFilter;
import com.pritarel.smarthome.view.dialog.ToastDialog;
import com.yalantis.ucrop.UCrop;
import com.yalantis.ucrop.UCropActivity;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.m.f_2;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import common.utils.log.Logger;

@SuppressLint("NonConstantResourceId")
public class Device8215RealtimeFragment extends BaseFragment {

    private static final String TAG = Device8215RealtimeFragment.class.getSimpleName();

    @BindView(R.id.tv_photo_realtime_temperature)
    TextView tvPhotoRealtimeTemperature;
    @BindView(R.id.tv_photo_realtime_humidity)
    TextView tvPhotoRealtimeHumidity;
    @BindView(R.id.tv_photo_realtime_title)
    TextView tvPhotoRealtimeTitle;
    @BindView(R.id.iv_photo_frames)
    ImageView ivPhotoFrames;
    @BindView(R.id.iv_photo_frames_battery)
    ImageView ivPhotoFramesBattery;
    @BindView(R.id.seekbar)
    SeekBar seekbar;
    @BindView(R.id.iv_photo_connect_state)
    ImageView ivPhotoConnectState;
    @BindView(R.id.iv_photo_light)
    ImageView ivPhotoLight;
    @BindView(R.id.fl_root_alpha)
    FrameLayout rootFrameCover;
    @BindView(R.id.tv_smart_manage_turnon)
    TextView tvPhotoTurnOn;
    @BindView(R.id.tv_smart_manage_turnoff)
    TextView tvPhotoTurnOff;

    @BindString(R.string.unit_temperature)
    String unitTemp;
    @BindString(R.string.unit_humidity)
    String unitHum;

    private static final int LINE_CHART_VIEW_XAXIS_NUM = 31;
    /**
     * Request code that onActivityResult matches to tell a picker result from a UCrop result.
     */
    private static final int REQUEST_CODE_CHOOSE_AVATAR = 1;

    /**
     * Preference key for the frame photo stored per device id and read back by SpUtils.loadImage
     * in initData.
     */
    public static final String DEVICE_8215_PHOTO_FRAME = "Device8215RealtimeFragment.device_8215photo_frame";
    /**
     * Preference key under which the brightness (0–100) is stored per device id as a string,
     * written on every seek bar change.
     */
    private static final String DEVICE_8215_PHOTO_LIGHT = "Device8215RealtimeFragment.device_8215photo_light";
    private String mDeviceId, mBtName;
    private String mRecordDate;
    /**
     * English symbols force a '.' decimal separator whatever the device locale, so "23.46" formats
     * as "23.5".
     */
    private DecimalFormat mDecimalFormat1 = new DecimalFormat("0.0", new DecimalFormatSymbols(Locale.ENGLISH));
    private DecimalFormat mDecimalFormat2 = new DecimalFormat("0.000", new DecimalFormatSymbols(Locale.ENGLISH));
    /**
     * Pads each hour or minute to two digits for getRecordDate: 5 becomes "05".
     */
    private DecimalFormat mDecimalFormat = new DecimalFormat("00");
    /**
     * Hold already formatted one-decimal strings; initData overwrites them with the raw argument
     * values, which may be null or unformatted.
     */
    private String mHumidityValue = "0.0", mTemperatureValue = "0.0";
    private int mProgress = 0;
    private String mBtAddress, gateWayMac;
    /**
     * Gates both 2.4 server calls: while false, lampEquipment and updateEquipmentBrightness only
     * post SHOW_8215_OFFLINE_POP. It becomes true from status "0" in the arguments or on a connect
     * success in TYPE_2_4 mode.
     */
    private boolean m24StatueOk;
    /**
     * Reused by getRecordDate on every call instead of allocating; this is only safe because its
     * caller runs on the main thread.
     */
    private StringBuilder mDateSb = new StringBuilder();
    private String mAvatarPath;
    private Bitmap mainBitmap;
    /**
     * Full screen size in pixels, captured in initView; onActivityResult uses a quarter of each as
     * the decode size for the cropped photo.
     */
    private int imageWidth, imageHeight;

    /**
     * Re-parses both stored strings through BigDecimal before formatting, so a non-numeric value
     * throws NumberFormatException, while null or empty skips that view.
     */
    private void refreshTemperatureHumidity() {
        //温度
        if(!TextUtils.isEmpty(mTemperatureValue)){
            tvPhotoRealtimeTemperature.setText(mDecimalFormat1.format(new BigDecimal(mTemperatureValue)).concat(unitTemp));
        }
        //湿度
        if(!TextUtils.isEmpty(mHumidityValue)){
            tvPhotoRealtimeHumidity.setText(mDecimalFormat1.format(new BigDecimal(mHumidityValue)).concat(unitHum));
        }
    }

    private void chooseAvatarPic() {
        //检查权限和内存卡
        if (AndPermission.v(this, Manifest.permission.CAMERA) && AndPermission.v(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) && Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            // Passes the picker AvatarSizeFilter(320, 320, 5 * 1024 * 1024 = 5,242,880) and
            // returns its result under REQUEST_CODE_CHOOSE_AVATAR. The capture authority
            // packageName + ".fileProvider" must match the FileProvider declared for the app.
            Matisse.from(this)
                    // 选择图像
                    .choose(MimeType.ofImage(), false)
                    // 主题
                    .theme(R.style.Matisse_Dracula)
                    .q(true)
                    .e(true)
                    .c(true)
                    .captureStrategy(new CaptureStrategy(false, activity.getPackageName() + ".fileProvider"))
                    .j(1)
                    .addFilter(new AvatarSizeFilter(320, 320, 5 * 1024 * 1024))
                    .gridExpectedSize(getResources().getDimensionPixelSize(R.dimen.dp_120))
                    .m(-1)
                    // 缩略图的比例
                    .thumbnailScale(0.85f)
                    // 应用程序的图像加载引擎
                    .imageEngine(new com.zhihu.matisse.e.b.a())
                    .forResult(REQUEST_CODE_CHOOSE_AVATAR);
        } else {
            // Only starts a permission request; the picker is not opened here, so the user has to
            // tap the frame again after granting.
            AndPermission.A(this)
                    .d()
                    .e(f_2.a.b, f_2.a.k)
                    .start();
        }
    }

    /**
     * Tests run in order, and each later match overwrites the icon, so the last true test wins. 65
     * passes < 100 and < 80, giving ic_battery_3. 255 shows ic_battery_usb. Values above 100 other
     * than 255 leave the icon unchanged, and negatives end on ic_battery_0.
     */
    private void initBattery(int battery) {
        if (battery == 255) {
            ivPhotoFramesBattery.setImageDrawable(getResources().getDrawable(R.mipmap.ic_battery_usb));
        }
        if (battery == 100) {
            ivPhotoFramesBattery.setImageDrawable(getResources().getDrawable(R.mipmap.ic_battery_5));
        }

        if (battery < 100) {
            ivPhotoFramesBattery.setImageDrawable(getResources().getDrawable(R.mipmap.ic_battery_4));
        }

        if (battery < 80) {
            ivPhotoFramesBattery.setImageDrawable(getResources().getDrawable(R.mipmap.ic_battery_3));
        }

        if (battery < 60) {
            ivPhotoFramesBattery.setImageDrawable(getResources().getDrawable(R.mipmap.ic_battery_2));
        }

        if (battery < 40) {
            ivPhotoFramesBattery.setImageDrawable(getResources().getDrawable(R.mipmap.ic_battery_1));
        }

        if (battery < 20) {
            ivPhotoFramesBattery.setImageDrawable(getResources().getDrawable(R.mipmap.ic_battery_0));
        }
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_device_photo_frames;
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void initData(Bundle savedInstanceState) {
        Bundle arguments = getArguments();
        // Expects non-null arguments carrying the keys built by the caller of newFragment; every
        // value may be absent.
        mDeviceId = arguments.getString("deviceId");
        mBtAddress = arguments.getString("btAddress");
        gateWayMac = arguments.getString("gateWayMac");
        mBtName = arguments.getString("btName");
        mHumidityValue = arguments.getString("humidity");
        mTemperatureValue = arguments.getString("temperature");

        // Without a gateway MAC the flag is left at false here, so 2.4 light commands stay blocked
        // until a connect success event sets it.
        if(!TextUtils.isEmpty(gateWayMac)){
            String status = arguments.getString("status");
            if (!TextUtils.isEmpty(status) && "0".equals(status)) {
                m24StatueOk = true;
            }else{
                m24StatueOk = false;
            }
        }

        if (!TextUtils.isEmpty(mBtName)) {
            tvPhotoRealtimeTitle.setText(mBtName);
        }

        if (!TextUtils.isEmpty(mTemperatureValue)) {
            tvPhotoRealtimeTemperature.setText(mDecimalFormat1.format(new BigDecimal(mTemperatureValue)).concat(unitTemp));
        }

        if (!TextUtils.isEmpty(mHumidityValue)) {
            tvPhotoRealtimeHumidity.setText(mDecimalFormat1.format(new BigDecimal(mHumidityValue)).concat(unitHum));
        }

        seekbar.setMax(100);

        if (!TextUtils.isEmpty(mDeviceId)) {
            // Shows the photo saved earlier for this device under DEVICE_8215_PHOTO_FRAME.
            SpUtils.loadImage(activity, DEVICE_8215_PHOTO_FRAME, mDeviceId, null, null, ivPhotoFrames);

            // The stored brightness is read back with Integer.parseInt, so only the digit strings
            // written by the seek bar listener are expected.
            String light = (String) SpUtils.get(activity, DEVICE_8215_PHOTO_LIGHT, mDeviceId, "");
            if (!TextUtils.isEmpty(light)) {
                mProgress = Integer.parseInt(light);
            }

            // Battery and light level come from the arguments only outside Bluetooth mode; in
            // Bluetooth mode they arrive through REALTIME events.
            if (Device8215Activity.vsonDeviceConnectType != Constant.VSON_DEVICE_CONNECT_TYPE.TYPE_BT) {
                String battery = arguments.getString("battery");
                String level = arguments.getString("level");
                if (!TextUtils.isEmpty(battery)) {
                    initBattery(Integer.parseInt(battery));
                }

                if (!TextUtils.isEmpty(level)) {
                    // Any level above zero counts as on: the dimming cover is hidden and the lit
                    // icon shown.
                    if (Integer.parseInt(level) > 0) {
                        rootFrameCover.setVisibility(View.GONE);
                        ivPhotoLight.setImageDrawable(getResources().getDrawable(R.mipmap.turnon_white));
                    } else {
                        rootFrameCover.setVisibility(View.VISIBLE);
                        ivPhotoLight.setImageDrawable(getResources().getDrawable(R.mipmap.turnoff));
                    }
                }
            }
            // Restores the stored brightness, or 0 if none was stored.
            seekbar.setProgress(mProgress);
        }
    }

    @Override
    public void initView() {
        //获得屏幕尺寸
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        // For example, 1080×2340 gives a crop decode of 270×585 in onActivityResult.
        imageWidth = displayMetrics.widthPixels;
        imageHeight = displayMetrics.heightPixels;
    }

    @Override
    public void handleMessage(Message msg) {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == REQUEST_CODE_CHOOSE_AVATAR && resultCode == Activity.RESULT_OK) {

            // Only the first URI is used.
            List<Uri> uris = Matisse.obtainResult(data);
            if (isEmpty(uris)){
                return;
            }

            //处理图片地址，得到照片
            Uri selectedUri = uris.get(0);

            //安卓10以后获取到的uri 是 content类型的路径 可以到另外一个方法把路径处理成 file类型的路径 然后获取到照片
            if (Build.VERSION.SDK_INT >= 29 && !Environment.isExternalStorageLegacy()) {
                String path = FileUtils.getPath(activity, selectedUri);
                // Takes the text after the last '/', so ".../IMG_1.jpg" yields "IMG_1.jpg" as the
                // copy's name.
                String fileName = path.substring(path.lastIndexOf("/") + 1);
                File file = FileUtils.uriToFile(selectedUri, Environment.DIRECTORY_PICTURES, fileName, activity);
                selectedUri = Uri.fromFile(file);
            }
            startCrop(selectedUri);

        } else if (requestCode == UCrop.REQUEST_CROP && resultCode == Activity.RESULT_OK) {
            // Converts UCrop's output URI to a path, used both for the per-device copy and for the
            // Glide load.
            mAvatarPath = UriUtils.getFilePath(activity, UCrop.getOutput(data));
            if (!TextUtils.isEmpty(mDeviceId) && !TextUtils.isEmpty(mAvatarPath)) {
                saveBitmapToAppFile(mAvatarPath, mDeviceId);
            }

            // Both caches are skipped because every crop writes the same user_avatar.jpg, so a
            // cached decode would show the previous photo.
            Glide.with(activity).asBitmap().skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE).load(mAvatarPath).override(imageWidth / 4, imageHeight / 4).into(new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                    mainBitmap = resource;
                    ivPhotoFrames.setImageBitmap(mainBitmap);
                }
            });

            // Tells the home page to reload so it picks up the new photo.
            EventBus.getDefault().post(new String[]{"HomepageFragment.REFRESH_HOMEPAGE_DATA"});

        } else if (UCrop.RESULT_ERROR == resultCode) {
            // RESULT_ERROR is checked without a request code, so any such result only logs and
            // shows the crop error toast.
            Logger.error(TAG, "UCrop Error:" + UCrop.getError(data));
            getUiDelegate().showToast(getString(R.string.ucrop_error), ToastDialog.Type.WARN);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Balances the register call in setListener.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public int getTitleBarId() {
        return 0;
    }

    /**
     * The bundle must hold the argument keys that initData reads, such as deviceId and btAddress.
     */
    public static Device8215RealtimeFragment newFragment(Bundle bundle) {
        Device8215RealtimeFragment fragment = new Device8215RealtimeFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Ignores its argument and shows mBtName, so the caller must assign mBtName first.
     */
    private void setTitleData(String name) {
        activity.runOnUiThread(() -> {
            refreshTitle();
        });
    }
    
    /**
     * Marshals to the UI thread; on the main thread runOnUiThread runs the load immediately.
     */
    private void setFramePhotoData(String avatarPath) {
        activity.runOnUiThread(() -> {
            loadFramePhoto(avatarPath);
        });
    }

    /**
     * Shows whatever mTemperatureValue and mHumidityValue hold at the moment the runnable
     * executes.
     */
    private void setDeviceData() {
        activity.runOnUiThread(() -> {
            refreshTemperatureHumidity();
        });
    }

    /**
     * Clears the title when the name is empty, unlike initData, which leaves the layout text.
     */
    private void refreshTitle(){
        if (!TextUtils.isEmpty(mBtName)) {
            tvPhotoRealtimeTitle.setText(mBtName);
        } else {
            tvPhotoRealtimeTitle.setText("");
        }
    }

    /**
     * An empty path leaves the current photo in place.
     */
    private void loadFramePhoto(String avatarPath){
        if (!TextUtils.isEmpty(avatarPath)) {
            ImageLoader.load(getActivity(), avatarPath, ivPhotoFrames);
        }
    }
    
    /**
     * Copies the cropped file to FileUtils.getAppFilePath(title) on an IO thread; here title is
     * the device id. The subscription is dropped when the fragment is destroyed.
     */
    private void saveBitmapToAppFile(String avatarPath, String title) {
        Observable.just("").map(new Function<String, Boolean>() {
            @Override
            public Boolean apply(@NonNull String s) throws Exception {
                InputStream is = new FileInputStream(avatarPath);
                File file = new File(FileUtils.getAppFilePath(title));
                FileUtils.copyFile(is, file);
                return true;
            }
        }).compose(RxSchedulers.ioMain()).compose(bindUntilEvent(FragmentEvent.DESTROY)).subscribe(new ResponseObserver<Boolean>(((BaseActivity) getActivity()), true) {
            @Override
            public void onSuccess(Boolean bln) {

            }

        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(String[] messages) {

        // messages[0] is the command name; every other slot is a payload whose meaning depends on
        // that command.
        if (messages == null) return;
        switch (messages[0]) {

            case "Device8215Activity.CONNECT_8215_DEVICE_SUCCESS":
                getUiDelegate().showToast(getString(R.string.ble_device_is_connect_success), ToastDialog.Type.FINISH);
                ivPhotoConnectState.setImageDrawable(ContextCompat.getDrawable(activity, R.mipmap.ic_bluetooth_connected));
                // Only in 2.4 mode does a connect success unblock the server light calls.
                if (Device8215Activity.vsonDeviceConnectType == Constant.VSON_DEVICE_CONNECT_TYPE.TYPE_2_4) {
                    m24StatueOk = true;
                }
                // A second element, when present and non-empty, renames the title.
                if (messages.length > 1 && !TextUtils.isEmpty(messages[1])) {
                    mBtName = messages[1];
                    if (!TextUtils.isEmpty(mBtName)) {
                        tvPhotoRealtimeTitle.setText(mBtName);
                    }
                }
                break;

            case "Device8215Activity.DISCONNECT_8215_DEVICE":
                ivPhotoConnectState.setImageDrawable(ContextCompat.getDrawable(activity, R.mipmap.ic_bluetooth_not_connected));
                getUiDelegate().showToast(getString(R.string.ble_device_is_disconnected), ToastDialog.Type.WARN);
                break;

            case "Device8215Activity.CONNECT_8215_DEVICE_FAILURE":
                ivPhotoConnectState.setImageDrawable(ContextCompat.getDrawable(activity, R.mipmap.ic_bluetooth_not_connected));
                getUiDelegate().showToast(getString(R.string.ble_device_is_connect_failure), ToastDialog.Type.WARN);
                break;

            case "Device8215Activity.REALTIME_8215_DATA": {//8215设备实时温湿度数据

                // Two hex byte strings are joined and read as tenths: "01" + "0F" = 0x010F = 271,
                // which becomes "27.1".
                mTemperatureValue = mDecimalFormat1.format(Integer.parseInt(messages[6].concat(messages[7]), 16) / 10f);
                mHumidityValue = mDecimalFormat1.format(Integer.parseInt(messages[8].concat(messages[9]), 16) / 10f);
                // Slot 10 is the brightness in hex; 0 shows the off icon and the dimming cover,
                // and any other value shows the lit icon.
                if (messages.length > 10 && !TextUtils.isEmpty(messages[10])) {
                    mProgress = Integer.parseInt(messages[10], 16); // light
                    if (Integer.parseInt(messages[10], 16) == 0) {
                        ivPhotoLight.setImageDrawable(getResources().getDrawable(R.mipmap.turnoff));
                        rootFrameCover.setVisibility(View.VISIBLE);
                    } else {
                        ivPhotoLight.setImageDrawable(getResources().getDrawable(R.mipmap.turnon_white));
                        rootFrameCover.setVisibility(View.GONE);
                    }
                }

                setDeviceData();
                // Slot 12 is the hex battery level passed to initBattery, so "FF" gives 255 and
                // the USB icon.
                if (messages.length > 12) {
                    initBattery(Integer.parseInt(messages[12], 16));
                }
                break;
            }

            case "Device8215Activity.REALTIME_8215_DATA_INTERVAL": {
                mTemperatureValue = mDecimalFormat1.format(Integer.parseInt(messages[6].concat(messages[7]), 16) / 10f);
                mHumidityValue = mDecimalFormat1.format(Integer.parseInt(messages[8].concat(messages[9]), 16) / 10f);
                // Slots 4 and 5 carry the record time in hex; see getRecordDate.
                mRecordDate = getRecordDate(messages);

                if (messages.length > 10 && !TextUtils.isEmpty(messages[10])) {
                    mProgress = Integer.parseInt(messages[10], 16);
                    if (Integer.parseInt(messages[10], 16) == 0) {
                        ivPhotoLight.setImageDrawable(getResources().getDrawable(R.mipmap.turnoff));
                        rootFrameCover.setVisibility(View.VISIBLE);
                    } else {
                        ivPhotoLight.setImageDrawable(getResources().getDrawable(R.mipmap.turnon_white));
                        rootFrameCover.setVisibility(View.GONE);
                    }
                }
                setDeviceData();
                if (messages.length > 12) {
                    initBattery(Integer.parseInt(messages[12], 16));
                }
                break;
            }

            case "Device8215Activity.QUERY_8215_MOST_RECENTLY_DETAIL_RECORDS": {//查询8215设备最近一条详细温湿度数据
                // Slots 1 and 2 are decimal strings here, not hex, and slot 4 is a battery that
                // may carry a fraction, truncated by the int cast.
                if (messages.length > 3) {
                    if (!TextUtils.isEmpty(messages[1])) {
                        mTemperatureValue = mDecimalFormat1.format(new BigDecimal(messages[1]));
                    }
                    if (!TextUtils.isEmpty(messages[2])) {
                        mHumidityValue = mDecimalFormat1.format(new BigDecimal(messages[2]));
                    }
                    if (messages.length > 4 && !TextUtils.isEmpty(messages[4])) {
                        initBattery((int) Float.parseFloat(messages[4]));
                    }
                }
            }
            // falls through to refresh the displayed values

            case "Device6810Activity.QUERY_8215_TODAY_RECORDS": {//查询8215设备今日的全部的温湿度数据
                // Reached both directly and by fall-through from the detail-record case, so both
                // end by redrawing the stored readings.
                setDeviceData();
                break;
            }

            case "DevicePhotoFramesActivity.SET_FRAMES_PHOTO": {//缓存头像地址
                // Slot 1 is the photo path, which is kept and then loaded.
                mAvatarPath = messages[1];
                setFramePhotoData(mAvatarPath);
                break;
            }
            case "Device8215Activity.SETTINGS_8215_UPDATE_DEVICE_NAME": // 修改设备名称
                mBtName = messages[1];
                setTitleData(mBtName);
                break;
            case "Device8215Activity.SETTINGS_8215_REQUEST_OFFLINE_SAVE_LIGHT":

                // Slot 1 is decimal here, not hex; it updates only the icon and cover, not the
                // seek bar position.
                mProgress = Integer.parseInt(messages[1]);
                if (Integer.parseInt(messages[1]) == 0) {
                    ivPhotoLight.setImageDrawable(getResources().getDrawable(R.mipmap.turnoff));
                } else {
                    ivPhotoLight.setImageDrawable(getResources().getDrawable(R.mipmap.turnon_white));
                }
                if (mProgress == 0) {
                    rootFrameCover.setVisibility(View.VISIBLE);
                } else {
                    rootFrameCover.setVisibility(View.GONE);
                }
                break;

        }
    }


    @Override
    @SuppressLint("CheckResult")
    public void setListener() {

        // Registration pairs with the unregister in onDestroy; events posted before it are not
        // received.
        EventBus.getDefault().register(this);

        rxClickById(R.id.iv_photo_frames).subscribe(this::onFramePhotoClick);

        rxClickById(R.id.iv_8215_realtime_back).subscribe(this::onBackClick);

        // A tap on the connection icon only asks the activity, over EventBus, to reconnect.
        rxClickById(R.id.iv_photo_connect_state, 1000).subscribe(o -> EventBus.getDefault().post(new String[]{"Device8215Activity.RE_CONNECT_8215_DEVICE"}));
        rxClickById(R.id.tv_smart_manage_turnon).subscribe(this::onTurnOnClick);
        rxClickById(R.id.tv_smart_manage_turnoff).subscribe(this::onTurnOffClick);

        seekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Every change is stored, including programmatic ones, and before any mode check.
                SpUtils.put(activity, Device8215RealtimeFragment.DEVICE_8215_PHOTO_LIGHT, mDeviceId, String.valueOf(progress));
                mProgress = progress;
                if (Device8215Activity.vsonDeviceConnectType != Constant.VSON_DEVICE_CONNECT_TYPE.TYPE_2_4) {
                    // Outside 2.4 mode the first change is consumed silently and each later one
                    // posts SET_PHOTO_LIGHT. In 2.4 mode the flag is never read or cleared.
                    if (doNeedSetProgress)
                        doNeedSetProgress = false;
                    else {
                        String msgStr[] = {"DevicePhotoFramesActivity.SET_PHOTO_LIGHT", String.valueOf(progress)};
                        EventBus.getDefault().post(msgStr);
                    }
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                Logger.debug(TAG, "onStartTrackingTouch=");
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                Logger.debug(TAG, "onStopTrackingTouch=");
                // In 2.4 mode brightness goes to the server once per drag, on release, not on each
                // step.
                if (Device8215Activity.vsonDeviceConnectType == Constant.VSON_DEVICE_CONNECT_TYPE.TYPE_2_4) {
                    updateEquipmentBrightness(mDeviceId, String.valueOf(seekBar.getProgress()));
                }
            }
        });
    }

    private void onFramePhotoClick(Object o) throws Exception {
        chooseAvatarPic();
    }

    private void onBackClick(Object o) throws Exception {
        activity.finish();
    }

    private void onTurnOnClick(Object o) throws Exception {
        if (Device8215Activity.vsonDeviceConnectType != Constant.VSON_DEVICE_CONNECT_TYPE.TYPE_2_4) {
            mProgress = seekbar.getProgress();
            // Turning on outside 2.4 mode sends the fixed value 255, not the seek bar value saved
            // in mProgress.
            String msgStr[] = {"DevicePhotoFramesActivity.SET_PHOTO_LIGHT", String.valueOf(255)};
            EventBus.getDefault().post(msgStr);
        } else {
            // Judging by onSuccess, state "0" switches the lamp on and "1" switches it off.
            lampEquipment("0", mBtAddress);
        }
    }

    private void lampEquipment(String state, String btAddress) {
        // Returns without a request while the gateway status is not ok; the activity decides what
        // the offline popup shows.
        if(!m24StatueOk){
            EventBus.getDefault().post(new String[]{"Device8215Activity.SHOW_8215_OFFLINE_POP"});
            return;
        }
        ApiClient.create(Constant.SERVER_URL, ApiService.class).switchLamp(state, btAddress).compose(RxSchedulers.<DataResponse<DataResponse>>ioMain()).compose(bindUntilEvent(FragmentEvent.DESTROY)).subscribe(new ResponseObserver<DataResponse<DataResponse>>(activity, false) {
            @Override
            public void onSuccess(DataResponse<DataResponse> response) {
                // The view changes only when retCode is 0, so a failed call leaves the previous
                // on/off display.
                if (response.getRetCode() == 0) {
                    if ("0".equals(state)) {
                        rootFrameCover.setVisibility(View.GONE);
                        ivPhotoLight.setImageDrawable(getResources().getDrawable(R.mipmap.turnon_white));
                    } else {
                        rootFrameCover.setVisibility(View.VISIBLE);
                        ivPhotoLight.setImageDrawable(getResources().getDrawable(R.mipmap.turnoff));
                    }

                    // Asks the home page to refresh 2000 ms after a successful switch.
                    getMessageHandler().runDelayed(new Runnable() {
                        @Override
                        public void run() {
                            EventBus.getDefault().post(new String[]{"HomepageFragment.REFRESH_HOMEPAGE_DATA"});
                        }
                    }, 2000);
                }
            }
        });
    }

    private void onTurnOffClick(Object o) throws Exception {
        if (Device8215Activity.vsonDeviceConnectType != Constant.VSON_DEVICE_CONNECT_TYPE.TYPE_2_4) {
            String msgStr[] = {"DevicePhotoFramesActivity.SET_PHOTO_LIGHT", String.valueOf(0)};
            EventBus.getDefault().post(msgStr);
        } else {
            // Sends "1", which onSuccess treats as off.
            lampEquipment("1", mBtAddress);
        }
    }

    // the first progress change after start is not sent to the device
    private boolean doNeedSetProgress = true;

    /**
     * Crops to a fixed 4:3 ratio and writes the result to user_avatar.jpg in the app's external
     * Pictures folder, overwriting any earlier crop.
     */
    private void startCrop(@NonNull Uri uri) {
        int themeOfWhiteColor;
        int themeOfBlackColor;
        int transparentColor;
        themeOfWhiteColor = ContextCompat.getColor(activity, R.color.white);
        themeOfBlackColor = ContextCompat.getColor(activity, R.color.black);
        transparentColor = ContextCompat.getColor(activity, R.color.transparent);

        UCrop.Options options = new UCrop.Options();
        UCrop uCrop = UCrop.of(uri, Uri.fromFile(new File(activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "user_avatar.jpg")));
        uCrop.withAspectRatio(4, 3);
        // UCrop takes gestures per tab as scale, rotate, aspect ratio, so here rotation is
        // disabled while scaling is allowed.
        options.setAllowedGestures(UCropActivity.ALL, UCropActivity.NONE, UCropActivity.ALL);
        //标题栏标题
        options.setToolbarTitle(getString(R.string.ucrop_pic));
        //设置网格线宽度
        options.setCropGridStrokeWidth(2);
        options.setCropFrameStrokeWidth(5);
        //缩放图片允许最大倍数
        options.setMaxScaleMultiplier(3);
        // Hiding the bottom controls leaves only gestures for adjusting the crop.
        options.setHideBottomControls(true);
        options.setShowCropGrid(true);
        options.setShowCropFrame(true);
        //标题栏图标icon的颜色
        options.setToolbarWidgetColor(themeOfWhiteColor);
        options.setDimmedLayerColor(transparentColor);
        //标题栏背景色
        options.setToolbarColor(themeOfBlackColor);
        //状态栏背景色
        options.setStatusBarColor(themeOfBlackColor);
        //修改裁切框族的颜色
        options.setCropGridColor(themeOfWhiteColor);
        options.setCropFrameColor(themeOfWhiteColor);
        uCrop.withOptions(options);
        // The result arrives with request code UCrop.REQUEST_CROP, which onActivityResult handles.
        uCrop.start(activity);
    }

    //跟新设备亮度
    private void updateEquipmentBrightness(String equipmentId, String lightness) {
        // Same offline guard as lampEquipment.
        if(!m24StatueOk){
            EventBus.getDefault().post(new String[]{"Device8215Activity.SHOW_8215_OFFLINE_POP"});
            return;
        }
        ApiClient.create(Constant.SERVER_URL, ApiService.class).updateEquipmentBrightness(equipmentId, lightness).compose(RxSchedulers.<DataResponse<DataResponse>>ioMain()).compose(bindUntilEvent(FragmentEvent.DESTROY)).subscribe(new ResponseObserver<DataResponse<DataResponse>>(activity, false) {
            @Override
            public void onSuccess(DataResponse<DataResponse> response) {
                if (response.getRetCode() == 0) {
                    // lightness must be a decimal integer string; any value above zero shows the
                    // light as on once retCode is 0.
                    if (Integer.parseInt(lightness) > 0) {
                        rootFrameCover.setVisibility(View.GONE);
                        ivPhotoLight.setImageDrawable(getResources().getDrawable(R.mipmap.turnon_white));
                    } else {
                        rootFrameCover.setVisibility(View.VISIBLE);
                        ivPhotoLight.setImageDrawable(getResources().getDrawable(R.mipmap.turnoff));
                    }
                }
            }
        });
    }

    /**
     * Builds "HH:MM" from hex slots 4 and 5: "0A" and "05" give "10:05".
     */
    private String getRecordDate(String[] messages) {

        // Clears the shared builder so a previous date is not left in front of the new one.
        mDateSb.delete(0, mDateSb.length());

        String s = messages[4], m = messages[5];
        mDateSb.append(mDecimalFormat.format(Long.valueOf(s, 16))).append(":").append((mDecimalFormat.format(Long.valueOf(m, 16))));

        return mDateSb.toString();
    }

}
