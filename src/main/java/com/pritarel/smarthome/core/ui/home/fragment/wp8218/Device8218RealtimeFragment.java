/*
 * Drives the realtime control screen for an 8218 device. It mirrors values from an activity-scoped
 * view model (name, gateway status, brightness level, lamp and backlight state, battery) into the
 * bound views, and it sends user actions such as brightness, lamp on/off and status queries back
 * through the same view model. It also lets the user replace the device's photo frame: the picker
 * dialog records camera or gallery in onCameraClick, then a permission check with optional
 * explanation dialogs runs before capture or pick. The result is cropped to 4:3 with UCrop, and
 * the cropped file is copied to a per-device path and reloaded into the frame. Offline and
 * low-battery states use two lazily built dialogs that are reused across updates. The launchers
 * are registered in initView and mViewModel is bound in initData, and most click handlers depend
 * on both.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp8218;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.hjq.permissions.XXPermissions;
import com.trello.rxlifecycle3.android.FragmentEvent;
import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.bean.Query8218HomeBean;
import com.pritarel.smarthome.core.commons.base.BaseActivity;
import com.pritarel.smarthome.core.commons.base.BaseDialog;
import com.pritarel.smarthome.core.commons.base.BaseFragment;
import com.pritarel.smarthome.core.commons.network.NetworkObserver;
import com.pritarel.smarthome.core.commons.utils.RxSchedulers;
import com.pritarel.smarthome.core.commons.utils.FileUtils;
import com.pritarel.smarthome.core.commons.utils.AppSettingsUtils;
import com.pritarel.smarthome.core.commons.utils.PhotoPicker;
import com.pritarel.smarthome.core.commons.utils.PermissionCheckUtils;
import com.pritarel.smarthome.core.databinding.FragmentDevice8218RealtimeBinding;
import com.pritarel.smarthome.core.ui.home.activity.DeviceConnectTypeSelectActivity;
import com.pritarel.smarthome.core.view.dialog.TipDialog;
import com.pritarel.smarthome.core.view.dialog.ConfirmDialog;
import com.pritarel.smarthome.core.viewmodel.wp8218.Activity8218ViewModel;
import com.xw.repo.BubbleSeekBar;
import com.yalantis.ucrop.UCrop;
import com.yalantis.ucrop.UCropActivity;

import io.reactivex.Observable;

import io.reactivex.annotations.NonNull;

import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import io.reactivex.functions.Function;

/**
 * 8218实时
 */
@SuppressLint("NonConstantResourceId")
public class Device8218RealtimeFragment extends BaseFragment<FragmentDevice8218RealtimeBinding> {
    /**
     * Obtained from the host activity's ViewModelProvider, so it is the same instance the activity
     * and any sibling fragment get. It is assigned only in initViewModel.
     */
    private Activity8218ViewModel mViewModel;
    /**
     * Built on the first gateway status update and kept; later updates only show or dismiss it.
     */
    private BaseDialog offlineDialog;

    private BaseDialog mLowPowerTipDialog;
    /**
     * Wall-clock milliseconds of the last low-power dialog dismissal. It starts at 0, so the first
     * empty-battery report always passes the 30-minute gate in showLowPowerDialog.
     */
    private long mLowPowerShowTimestamp;
    /**
     * Indexed directly by the battery value from the home data. Indexes 0 to 5 pick ic_battery_0
     * to ic_battery_5, 6 picks ic_battery_usb and 7 picks ic_battery_5 again. setBatteryIcon
     * ignores any value outside 0..7.
     */
    private final int[] mBatteryPowerIcon = {
            R.mipmap.ic_battery_0,
            R.mipmap.ic_battery_1,
            R.mipmap.ic_battery_2,
            R.mipmap.ic_battery_3,
            R.mipmap.ic_battery_4,
            R.mipmap.ic_battery_5,
            R.mipmap.ic_battery_usb,
            R.mipmap.ic_battery_5,
    };
    @Override
    public FragmentDevice8218RealtimeBinding createViewBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentDevice8218RealtimeBinding.inflate(inflater, container, false);
    }
    @Override
    public int getTitleBarId() {
        return 0;
    }

    @Override
    public void initView()  {
        // registerForActivityResult must be called before the fragment is started, so the three
        // launchers are created here rather than when a button is pressed.
        initActivityLauncher();
    }

    @Override
    @SuppressLint("CheckResult")
    public void setListener() {
        // Finishes the whole host activity, not just this fragment.
        binding.iv8218RealtimeBack.setOnClickListener(view -> {
            if (getActivity() != null) {
                getActivity().finish();
            }
        });
        // Re-queries the gateway. The answer comes back through getDeviceGatewayStatusLiveData
        // into setOnlineStatus.
        binding.iv8218RealtimeConnectState.setOnClickListener(view -> mViewModel.queryGatewayEquipmentStatus());
        binding.iv8218RealtimePhotoFrames.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showSelectPhotoDialog();
            }
        });
        // Brightness is sent once per gesture, on finger lift, rather than on every progress tick.
        binding.sb8218RealtimeLight.setOnProgressChangedListener(new BubbleSeekBar.OnProgressChangedListener() {
            // Set from the fromUser flag that onProgressChanged reports. getProgressOnActionUp
            // sends brightness only when the latest onProgressChanged call came from the user, so
            // progress set by setLevelStatus is not sent back to the device.
            private boolean userDragging;
            @Override
            public void onProgressChanged(BubbleSeekBar bubbleSeekBar, int progress, float v, boolean fromUser) {
                this.userDragging = fromUser;

            }

            @Override
            public void getProgressOnActionUp(BubbleSeekBar bubbleSeekBar, int progress, float v) {
                if (!userDragging) {
                    return;
                }
                userDragging = false;
                mViewModel.updateEquipmentBrightness(String.valueOf(progress));
            }

            @Override
            public void getProgressOnFinally(BubbleSeekBar bubbleSeekBar, int progress, float v, boolean b10) {

            }
        });

        // Turn on sends "0" and turn off sends "1". The lamp observer in initViewModel likewise
        // treats 0 as the on state, with the turn-on icon shown and the overlay hidden.
        rxClickById(binding.tv8218RealtimeTurnOn).subscribe(o1 -> mViewModel.lampEquipment("0"));
        rxClickById(binding.tv8218RealtimeTurnOff).subscribe(o1 -> mViewModel.lampEquipment("1"));
    }
    @Override
    public void initData(Bundle savedInstanceState) {
        initViewModel();
    }

    private void initViewModel() {
        mViewModel = new ViewModelProvider(activity).get(Activity8218ViewModel.class);
        // Each observer is tied to this fragment's lifecycle, so updates stop once the fragment is
        // destroyed.
        mViewModel.getDeviceNameLiveData().observe(this, s -> binding.tv8218RealtimeTitle.setText(s));
        mViewModel.getDeviceGatewayStatusLiveData().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String status) {
                setOnlineStatus(status);
            }
        });
        mViewModel.getHomeLevelLiveData().observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer level) {
                setLevelStatus(level);
            }
        });
        mViewModel.getHomeLampLiveData().observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer lampState) {
                // A value of 0 hides the fl8218RealtimeAlpha overlay and shows the turn-on icon.
                // Any other value shows the overlay and the turn-off icon.
                if (lampState == 0) {
                    binding.fl8218RealtimeAlpha.setVisibility(View.GONE);
                    setGlideResId(binding.iv8218RealtimeLightSwitch, R.mipmap.turnon_white);
                } else {
                    binding.fl8218RealtimeAlpha.setVisibility(View.VISIBLE);
                    setGlideResId(binding.iv8218RealtimeLightSwitch, R.mipmap.turnoff);
                }
            }
        });
        mViewModel.getHomePageDataLiveData().observe(this, new Observer<Query8218HomeBean>() {
            @Override
            public void onChanged(Query8218HomeBean data) {
                // One home-page payload updates battery, slider and backlight together. The
                // backlight uses 1 for its on state, while the lamp LiveData uses 0.
                setBatteryIcon(data.getBattery());
                setLevelStatus(data.getLevel());
                setBacklightOff(data.getBackLightOnOff());
            }
        });
        // Shows the photo already saved for this device id, if any. The same call runs again after
        // a new crop is saved.
        FileUtils.loadLocalImage(activity, binding.iv8218RealtimePhotoFrames, mViewModel.getDeviceId());
    }


    public static Device8218RealtimeFragment newFragment() {
        return new Device8218RealtimeFragment();
    }


    /**
     * Shared by the picker, permission and result callbacks: true for the camera path, false for
     * the gallery path. showSelectPhotoDialog sets it before checkPermissions, and it is read
     * again when each result returns.
     */
    private boolean onCameraClick = false;
    private ActivityResultLauncher<String[]> mPermissionLauncher;

    private ActivityResultLauncher<Intent> mSelectPictureLauncher;
    private ActivityResultLauncher<Intent> mCropPictureLauncher;

    /**
     * Returns only the permissions not yet granted: CAMERA for the camera path,
     * READ_EXTERNAL_STORAGE for the gallery path. An empty array means nothing needs
     * to be requested.
     */
    private String[] getReqPermission(boolean onCameraClick) {
        // For example, on the camera path with CAMERA already granted, the list stays empty and
        // the returned array has length 0. checkPermissions treats that as permission to continue.
        List<String> permissionList = new ArrayList<>();
        if (onCameraClick) {
            if (ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA) == PackageManager.PERMISSION_DENIED) {
                permissionList.add(Manifest.permission.CAMERA);
            }
        } else {
            if (ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_DENIED) {
                permissionList.add(Manifest.permission.READ_EXTERNAL_STORAGE);
            }
        }
        String[] permissionArrays = new String[permissionList.size()];
        for (int i = 0; i < permissionList.size(); i++) {
            permissionArrays[i] = permissionList.get(i);
        }
        return permissionArrays;
    }
    private void initActivityLauncher() {
        mPermissionLauncher = registerForActivityResult(new ActivityResultContracts.RequestMultiplePermissions(), new ActivityResultCallback<Map<String, Boolean>>() {
            @Override
            public void onActivityResult(Map<String, Boolean> result) {
                // The result map holds only the requested permissions, so the key is chosen by
                // path. A missing key gives null, for example when the request array was empty.
                // That case goes to permissionDenied, which re-checks and opens the picker if
                // nothing is missing.
                Boolean storage = result.get(Manifest.permission.READ_EXTERNAL_STORAGE);
                if (onCameraClick) {
                    storage = result.get(Manifest.permission.CAMERA);
                }
                if (storage != null) {
                    if (storage.equals(true)) {
                        permissionAgree();
                    } else {
                        permissionDenied(Arrays.asList(getReqPermission(onCameraClick)));
                    }
                } else {
                    permissionDenied(Arrays.asList(getReqPermission(onCameraClick)));
                }
            }
        });
        mSelectPictureLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
            @Override
            public void onActivityResult(ActivityResult result) {
                // A cancelled capture or pick returns here without cropping.
                if (result.getResultCode() != Activity.RESULT_OK) {
                    return;
                }
                // The first argument tells PhotoPicker whether the result came from the gallery
                // pick intent (true) or from camera capture (false).
                Uri resultUri = PhotoPicker.getResultUri(!onCameraClick, result.getData());
                if (resultUri != null) {
                    startCrop(resultUri);
                }
            }
        });
        mCropPictureLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
            @Override
            public void onActivityResult(ActivityResult result) {
                // UCrop.getOutput reads the output Uri from the result Intent, so a null Intent
                // returns early.
                if (result.getResultCode() != Activity.RESULT_OK || result.getData() == null) {
                    return;
                }
                Uri resultUri = UCrop.getOutput(result.getData());
                // The crop output becomes a file path that is copied under the device id, so each
                // device keeps its own frame photo.
                String photoPath = FileUtils.getPathFromUri(activity, resultUri);
                saveBitmapToAppFile(photoPath, mViewModel.getDeviceId());
            }
        });
    }

    /**
     * Entry point after the picker choice. If nothing is missing, or on the gallery path when
     * PermissionCheckUtils reports storage permission as not required, the picker opens at once.
     * Otherwise the explanation dialog comes first, and only its confirm button requests
     * permissions.
     */
    public void checkPermissions() {
        String[] reqPermissions = getReqPermission(onCameraClick);
        if (reqPermissions.length > 0) {
            if (!XXPermissions.isGranted(activity, reqPermissions)) {
                if (onCameraClick || !PermissionCheckUtils.isStoragePermissionNotRequired()) {
                    showPerExplainDialog();
                } else {
                    permissionAgree();
                }
            } else {
                permissionAgree();
            }
        } else {
            permissionAgree();
        }
    }

    /**
     * Copies the cropped file into FileUtils.getPhotoPath(pid) inside the Rx map step, under the
     * schedulers supplied by RxSchedulers. bindUntilEvent(DESTROY) disposes the chain when the
     * fragment is destroyed. onSuccess reloads the frame image from the new copy.
     */
    private void saveBitmapToAppFile(String photoPath, String pid) {
        // The emitted empty string only triggers the chain; map ignores it.
        Observable.just("")
                .map(new Function<String, Boolean>() {
                    @Override
                    public Boolean apply(@NonNull String s) throws Exception {
                        FileUtils.writeStreamToFile(new FileInputStream(photoPath),
                                new File(FileUtils.getPhotoPath(pid)));
                        return true;
                    }
                })
                .compose(RxSchedulers.<Boolean> applyIoMainObservable())
                .compose(this.<Boolean> bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new NetworkObserver<Boolean>(((BaseActivity) getActivity()), true) {
                    @Override
                    public void onSuccess(Boolean data) {
                        FileUtils.loadLocalImage(activity, binding.iv8218RealtimePhotoFrames, mViewModel.getDeviceId());
                    }
                });
    }

    /**
     * Both paths go through mSelectPictureLauncher, so its callback uses onCameraClick to decide
     * how to read the result.
     */
    private void permissionAgree() {
        if (onCameraClick) {
            mSelectPictureLauncher.launch(PhotoPicker.buildCaptureIntent());
        } else {
            mSelectPictureLauncher.launch(PhotoPicker.buildPickIntent(false));
        }
    }

    private void permissionDenied(List<String> strings) {
        // Recomputes what is still missing. If nothing is, the picker opens directly.
        String[] req = getReqPermission(onCameraClick);
        if (req.length == 0) {
            permissionAgree();
            return;
        }
        boolean permissionDenied = false;
        for (String perm : req) {
            if (ContextCompat.checkSelfPermission(activity, perm) == PackageManager.PERMISSION_DENIED) {
                if (shouldShowRequestPermissionRationale(perm)){
                    permissionDenied = true;
                    break;
                }
            }
        }
        // shouldShowRequestPermissionRationale is false when a permission was denied with "don't
        // ask again" or never asked. If at least one denied permission still offers a rationale,
        // the dialog requests again. Otherwise it sends the user to the app settings screen.
        if (permissionDenied){
            new ConfirmDialog.Builder(activity)
                    .setMessage(getString(R.string.recognize_plants_permission_des))
                    .setPositiveButton(getString(R.string.dialog_confirm))
                    .setCancelTextWithColor(getString(R.string.dialog_cancel), R.color.color_007aff)
                    .setListener(new ConfirmDialog.ConfirmDialogListener() {
                        @Override
                        public void onConfirm(Dialog dialog) {
                            mPermissionLauncher.launch(getReqPermission(onCameraClick));
                        }

                        @Override
                        public void onCancel(Dialog dialog) {

                        }
                    })
                    .show();
        }else {
            // Open the application details to go to the permission page
            new ConfirmDialog.Builder(activity)
                    .setMessage(getString(R.string.go_recognize_plants_permission_set))
                    .setPositiveButton(getString(R.string.go_to_settings))
                    .setCancelTextWithColor(getString(R.string.dialog_cancel), R.color.color_007aff)
                    .setListener(new ConfirmDialog.ConfirmDialogListener() {
                        @Override
                        public void onConfirm(Dialog dialog) {
                            AppSettingsUtils.openAppSettings(activity);
                        }
                        @Override
                        public void onCancel(Dialog dialog) {
                        }
                    })
                    .show();
        }
    }

    /**
     * Display selection photo dialog
     */
    private void showSelectPhotoDialog() {
        PhotoPicker photoPicker = new PhotoPicker(activity);
        // The chosen source arrives in this callback. It is stored in onCameraClick before
        // checkPermissions so every later step can branch on it.
        photoPicker.showPickDialog(cameraClick -> {
            onCameraClick = cameraClick;
            checkPermissions();
        });
    }

    /**
     * Crop output always goes to the same user_avatar.jpg in the app's external Pictures
     * directory, so each crop overwrites the last one. saveBitmapToAppFile makes the per-device
     * copy afterwards. As applied below, white colors the toolbar widgets, grid and frame,
     * transparent colors the dimmed layer, and black colors the toolbar.
     */
    private void startCrop(Uri uri) {
        int dimmedColor = ContextCompat.getColor(activity, R.color.white);
        int activeControlsWidgetColor = ContextCompat.getColor(activity, R.color.black);
        int toolbarColor = ContextCompat.getColor(activity, R.color.transparent);
        UCrop.Options options = new UCrop.Options();
        UCrop uCrop = UCrop.of(uri, Uri.fromFile(new File(activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "user_avatar.jpg")));
        // Crop aspect ratio 4:3
        uCrop.withAspectRatio(4, 3);
        // Allowed gestures
        options.setAllowedGestures(UCropActivity.ALL, UCropActivity.NONE, UCropActivity.ALL);
        // Header title
        options.setToolbarTitle(getString(R.string.ucrop_pic));
        // Bounding grid line width
        options.setCropGridStrokeWidth(2);
        // Bounding frame stroke width
        options.setCropFrameStrokeWidth(5);
        // Limits zoom inside the crop view to three times.
        options.setMaxScaleMultiplier(3f);
        // Whether to hide the controls at the bottom
        options.setHideBottomControls(true);
        // Whether to show grid lines
        options.setShowCropGrid(true);
        // Whether to display bounding borders
        options.setShowCropFrame(true);
        // toolbar widgets color
        options.setToolbarWidgetColor(dimmedColor);
        // Color of the area outside the crop frame
        options.setDimmedLayerColor(toolbarColor);
        // The toolbar background is black, from activeControlsWidgetColor.
        options.setToolbarColor(activeControlsWidgetColor);
        // grid line color
        options.setCropGridColor(dimmedColor);
        // bounding borders color
        options.setCropFrameColor(dimmedColor);
        uCrop.withOptions(options);
        // Launch the crop screen
        mCropPictureLauncher.launch(uCrop.getIntent(activity));
    }

    /**
     * Explains why the permission is needed before requesting it
     */
    private void showPerExplainDialog() {
        // setCancelable(false) keeps the dialog open until a button is pressed. Cancel does
        // nothing, so the photo flow ends there.
        new ConfirmDialog.Builder(activity)
                .setTitle(getString(R.string.permission_disagree_title))
                .setMessage(getString(R.string.recognize_plants_permission_des))
                .setPositiveButton(getString(R.string.message_dialog_confirm))
                .setCancelable(false)
                .setCancelTextWithColor(getString(R.string.dialog_cancel), R.color.color_007aff)
                .setListener(new ConfirmDialog.ConfirmDialogListener() {
                    @Override
                    public void onConfirm(Dialog dialog) {
                        mPermissionLauncher.launch(getReqPermission(onCameraClick));
                    }

                    @Override
                    public void onCancel(Dialog dialog) {

                    }
                })
                .show();
    }

    /**
     * For example, battery 0 sets ic_battery_0 and calls showLowPowerDialog. Battery 3 sets
     * ic_battery_3 and dismisses the low-power dialog if it is showing. Battery 8 or -1 changes
     * nothing.
     */
    private void setBatteryIcon(int battery) {
        if (battery > -1 && battery < mBatteryPowerIcon.length) {
            setGlideResId(binding.iv8218RealtimeBattery, mBatteryPowerIcon[battery]);
            if (battery == 0) {
                showLowPowerDialog();
            } else if (mLowPowerTipDialog != null && mLowPowerTipDialog.isShowing()) {
                mLowPowerTipDialog.dismiss();
            }
        }
    }

    private void setGlideResId(ImageView imageView, int resId) {
        // Loads the drawable through Glide with the view's current image as placeholder, so the
        // old icon stays visible until the new one is set. Disk caching is turned off.
        Drawable drawable = ResourcesCompat.getDrawable(this.getResources(), resId, null);
        Glide.with(this).load(drawable)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .placeholder(imageView.getDrawable())
                .skipMemoryCache(false)
                .into(imageView);
    }

    private void setLevelStatus(int level) {
        // Negative levels leave the slider unchanged. A programmatic setProgress reports fromUser
        // false to the slider listener, so the value is not sent back.
        if (level >= 0) {
            binding.sb8218RealtimeLight.setProgress(level);
        }
    }
    /**
     * 设置背光开关状态
     */
    private void setBacklightOff(int backLightOnOff) {
        // A value of 1 shows the turn-on icon and hides the overlay. Every other value shows the
        // turn-off icon and the overlay.
        if (backLightOnOff == 1) {
            setGlideResId(binding.iv8218RealtimeLightSwitch, R.mipmap.turnon_white);
            binding.fl8218RealtimeAlpha.setVisibility(View.GONE);
        } else {
            setGlideResId(binding.iv8218RealtimeLightSwitch, R.mipmap.turnoff);
            binding.fl8218RealtimeAlpha.setVisibility(View.VISIBLE);
        }
    }

    private void setOnlineStatus(String status) {
        // Only the exact string "0" counts as connected. Any other value, null included, shows the
        // offline dialog and the not-connected icon.
        if ("0".equals(status)) {
            showOfflineDialog(false);
            setGlideResId(binding.iv8218RealtimeConnectState, R.mipmap.ic_bluetooth_connected);
        } else {
            showOfflineDialog(true);
            setGlideResId(binding.iv8218RealtimeConnectState, R.mipmap.ic_bluetooth_not_connected);
        }
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    private void showOfflineDialog(boolean isShow) {
        // The dialog and its listeners are built once; later calls only show or dismiss it. Each
        // view is looked up by id and null-checked, so a layout without one of these views simply
        // skips that setup.
        if (offlineDialog == null) {
            offlineDialog = new BaseDialog.Builder<>(getContext())
                    .setContentView(R.layout.pop_8613_gateway_offline)
                    .setCancelable(false)
                    .create();
            View confirmButton = offlineDialog.findViewById(R.id.bt_8613_offline_finish);
            View backButton = offlineDialog.findViewById(R.id.iv_8613_offline_back);
            View connectBtn = offlineDialog.findViewById(R.id.bt_8613_offline_connect_bt);
            ImageView imageView = offlineDialog.findViewById(R.id.iv_8613_offline_tips);
            if (connectBtn != null) {
                connectBtn.setVisibility(View.INVISIBLE);
            }
            if (imageView != null) {
                setGlideResId(imageView, R.mipmap.ic_device_8218);
            }
            if (confirmButton != null) {
                confirmButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Dismisses the dialog and opens DeviceConnectTypeSelectActivity with the
                        // device name, type "8218", home id and an empty Bluetooth address. It
                        // then finishes the host activity.
                        offlineDialog.dismiss();
                        Bundle bundle = new Bundle();
                        bundle.putString("childDeviceName", mViewModel.getDeviceInfo().getDeviceName());
                        bundle.putString("deviceType", "8218");
                        bundle.putString("homeId", mViewModel.getDeviceInfo().getHomeId());
                        bundle.putString("btAddress", "");
                        startActivity(DeviceConnectTypeSelectActivity.class, bundle);
                        showOfflineDialog(false);
                        activity.finish();
                    }
                });
            }
            if (backButton != null) {
                backButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        offlineDialog.dismiss();
                    }
                });
            }
        }

        // Any exception from show or dismiss is caught and not rethrown.
        try {
            if (isShow) {
                offlineDialog.show();
            } else {
                offlineDialog.dismiss();

            }
        } catch (Exception e) {
        }

    }

    /**
     * 低电量提示
     */
    private void showLowPowerDialog() {
        // Built once. Its dismiss listener records the time, which starts the 30-minute quiet
        // period.
        if (mLowPowerTipDialog == null) {
            mLowPowerTipDialog = new TipDialog.Builder(activity).setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    mLowPowerShowTimestamp = System.currentTimeMillis();
                }
            }).build();
            TextView tvLowPowerTip = mLowPowerTipDialog.findViewById(R.id.tv_low_power_tip);
            if (tvLowPowerTip != null){
                tvLowPowerTip.setText(getString(R.string.lower_power_normal_des));
            }
        }
        // 30 * 60 * 1000 is 1,800,000 ms. Example: dismissed at time t, battery 0 reported again
        // ten minutes later gives a gap of 600,000, which is not above the limit, so the dialog
        // stays hidden. After 31 minutes it shows again.
        if (System.currentTimeMillis() - mLowPowerShowTimestamp > 30 * 60 * 1000) {
            mLowPowerTipDialog.show();
        } else {
            mLowPowerTipDialog.dismiss();
        }
    }
}
