/*
 * Lets the user create a grow record for a device or edit an existing one; a record is a photo
 * plus a text description. The record (or null for a new one) and the device id come from the
 * intent or the saved state, and setViews fills the form from them. Choosing a camera or gallery
 * source sets onCameraClick, which then decides which permission is asked, which intent is
 * launched and how the result URI is read. Saving uploads a newly picked image through
 * QiniuImageUploader first, then calls the update or save API, and closes the screen when retCode
 * is 0.
 */
package com.pritarel.smarthome.core.ui.home.activity.wp8611;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.hjq.permissions.XXPermissions;
import com.trello.rxlifecycle3.android.ActivityEvent;
import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.bean.Query8611GrowRecordBean.RecordBean;
import com.pritarel.smarthome.core.commons.base.BaseActivity;
import com.pritarel.smarthome.core.commons.network.DataResponse;
import com.pritarel.smarthome.core.commons.network.NetworkObserver;
import com.pritarel.smarthome.core.commons.network.RetrofitClient;
import com.pritarel.smarthome.core.commons.utils.AppSettingsUtils;
import com.pritarel.smarthome.core.commons.utils.DensityUtils;
import com.pritarel.smarthome.core.commons.utils.FileUtils;
import com.pritarel.smarthome.core.commons.utils.ImageUtils;
import com.pritarel.smarthome.core.commons.utils.PermissionCheckUtils;
import com.pritarel.smarthome.core.commons.utils.PhotoPicker;
import com.pritarel.smarthome.core.commons.utils.QiniuImageUploader;
import com.pritarel.smarthome.core.commons.utils.RxSchedulers;
import com.pritarel.smarthome.core.databinding.ActivityDevice8611SetGrowRecordBinding;
import com.pritarel.smarthome.core.ui.home.activity.PicDetailActivity;
import com.pritarel.smarthome.core.view.dialog.ConfirmDialog;

import androidx.annotation.NonNull;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@SuppressLint("NonConstantResourceId")
public class Device8611SetGrowRecordActivity extends BaseActivity<ActivityDevice8611SetGrowRecordBinding> {
    /**
     * Key under which the RecordBean parcelable is read from the launch intent and written to
     * saved state; the device id travels separately under "deviceId".
     */
    public static final String PARAMS_8611_SET_GROW_RECORD_DEVICE_ID = "PARAMS_8611_SET_GROW_RECORD_DEVICE_ID";

    @Override
    public ActivityDevice8611SetGrowRecordBinding createViewBinding() {
        return ActivityDevice8611SetGrowRecordBinding.inflate(getLayoutInflater());
    }

    /**
     * Requests the permission array built by getReqPermission; its callback either continues to
     * the picker or goes to permissionDenied.
     */
    private ActivityResultLauncher<String[]> mPermissionLauncher;
    /**
     * Starts the camera-capture or gallery-pick intent; its callback previews the chosen image and
     * stores its URI.
     */
    private ActivityResultLauncher<Intent> mSelectPictureLauncher;
    /**
     * Existing record being edited, or null when a new record is being created; most branches in
     * addGrowRecord and the click handlers depend on it.
     */
    private RecordBean mData;
    /**
     * Set by the photo-source dialog and read later by the permission callback, checkPermissions,
     * getReqPermission and the picture callback, so all of them act on the same source.
     */
    private boolean onCameraClick = false;
    /**
     * Local image picked in this session and not yet uploaded; non-null means the picture has
     * changed and must be uploaded on save.
     */
    private Uri mUploadUri;
    /**
     * Sent as the "id" field when a new record is saved.
     */
    private String mDeviceId;

    @Override
    public int getTitleBarId() {
        return 0;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // A fresh launch reads from the intent extras, and a recreated activity reads from the
        // bundle written in onSaveInstanceState. mData ends up null when no record was stored, and
        // the device id defaults to "".
        if (savedInstanceState == null) {
            mData = getIntent().getExtras().getParcelable(PARAMS_8611_SET_GROW_RECORD_DEVICE_ID);
            mDeviceId = getIntent().getExtras().getString("deviceId", "");
        } else {
            mData = savedInstanceState.getParcelable(PARAMS_8611_SET_GROW_RECORD_DEVICE_ID);
            mDeviceId = savedInstanceState.getString("deviceId", "");
        }
        // registerForActivityResult must be called before the activity reaches STARTED, so the
        // launchers are created during initialization and not in the click handlers.
        initActivityLauncher();
        setViews(mData);
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        // Only the device id and the record are kept; mUploadUri and onCameraClick start over
        // after recreation.
        outState.putString("deviceId", mDeviceId);
        if (mData != null) {
            outState.putParcelable(PARAMS_8611_SET_GROW_RECORD_DEVICE_ID, mData);
        }
        super.onSaveInstanceState(outState);
    }

    private void initActivityLauncher() {
        // 申请权限
        mPermissionLauncher = registerForActivityResult(new ActivityResultContracts.RequestMultiplePermissions(),
                new ActivityResultCallback<Map<String, Boolean>>() {
                    @Override
                    public void onActivityResult(Map<String, Boolean> result) {
                        // The result map only has keys for the permissions that were requested, so
                        // the key is chosen by source. A missing key gives null and counts as
                        // denied. Example: in gallery mode, a result of {READ_EXTERNAL_STORAGE:
                        // true} leads to permissionAgree, which opens the gallery.
                        Boolean readGranted = result.get(Manifest.permission.READ_EXTERNAL_STORAGE);
                        if (onCameraClick) {
                            readGranted = result.get(Manifest.permission.CAMERA);
                        }
                        if (readGranted != null) {
                            boolean isGrandedForRead = readGranted.equals(Boolean.TRUE);
                            if (isGrandedForRead) {
                                permissionAgree();
                            } else {
                                // permissionDenied works out again which permissions are still
                                // denied and picks the dialog to show.
                                permissionDenied(Arrays.asList(getReqPermission(onCameraClick)));
                            }
                        } else {
                            permissionDenied(Arrays.asList(getReqPermission(onCameraClick)));
                        }
                    }
                });
        // 回调数据（相册相机拍照后）
        mSelectPictureLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                new ActivityResultCallback<ActivityResult>() {
                    @Override
                    public void onActivityResult(ActivityResult result) {
                        if (result.getResultCode() == Activity.RESULT_OK) {
                            // The first argument is true for a gallery pick and false for a camera
                            // capture, matching the source stored in onCameraClick.
                            Uri uri = PhotoPicker.getResultUri(!onCameraClick, result.getData());
                            if (uri != null) {
                                // The current drawable is used as the placeholder, so the old
                                // image stays visible until the new one is decoded; disk caching
                                // is off for this local URI.
                                Glide.with(getApplication())
                                        .load(uri)
                                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                                        .placeholder(binding.civ8611SetGrowRecordTakePic.getDrawable())
                                        .skipMemoryCache(false)
                                        .into(binding.civ8611SetGrowRecordTakePic);
                                // Storing the URI marks the picture as changed, so addGrowRecord
                                // uploads it and the picture tap shows this local file.
                                mUploadUri = uri;
                                // Switches the label to a 20dp edit icon and the edit text, the
                                // same way setViews does for an existing record. The label's click
                                // handler now opens the chooser because mUploadUri is set.
                                Drawable drawable = ContextCompat.getDrawable(Device8611SetGrowRecordActivity.this, R.mipmap.m_ic_edit_info);
                                drawable.setBounds(0, 0, DensityUtils.dp2px(Device8611SetGrowRecordActivity.this, 20f),
                                        DensityUtils.dp2px(Device8611SetGrowRecordActivity.this, 20f));
                                binding.tv8611SetGrowRecordTakePic.setCompoundDrawables(drawable, null, null, null);
                                binding.tv8611SetGrowRecordTakePic.setText(getString(R.string.edit));
                            }
                        }
                    }
                });
    }

    @Override
    public void initView() {
    }

    @SuppressLint("CheckResult")
    @Override
    public void setListener() {
        binding.iv8611SetGrowRecordBack.setOnClickListener(v -> finish());
        binding.civ8611SetGrowRecordTakePic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no picked image and no stored picture, tapping the picture opens the source
                // chooser. Otherwise it opens PicDetailActivity, showing the local path of a new
                // pick first and the stored original URL as the fallback.
                if (mUploadUri == null && (mData == null || mData.getPicBean() == null)) {
                    showSelectPhotoDialog();
                } else {
                    Bundle bundle = new Bundle();
                    String picPath;
                    if (mUploadUri != null) {
                        picPath = FileUtils.getPathFromUri(Device8611SetGrowRecordActivity.this, mUploadUri);
                    } else {
                        picPath = mData.getPicBean().getOriginal();
                    }
                    bundle.putString("picPath", picPath);
                    Device8611SetGrowRecordActivity.this.startActivity(PicDetailActivity.class, bundle);
                }
            }
        });
        binding.tv8611SetGrowRecordTakePic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The label does nothing until a record or a picked image exists; in create mode
                // the first photo is chosen by tapping the picture itself.
                if (mData == null && mUploadUri == null) {
                    return;
                }
                showSelectPhotoDialog();
            }
        });
        binding.btn8611SetGrowRecordSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addGrowRecord();
            }
        });
    }

    /**
     * Requires a non-empty description. For an existing record with an original picture, it
     * uploads a new image if one was picked and then updates, or else updates with the stored URL.
     * For a new record, a picked image is required; it is uploaded and then saved. Every other
     * case, such as empty text, an existing record without a picture, or a new record without an
     * image, falls through to the "complete settings" toast.
     */
    private void addGrowRecord() {
        // 有生长记录
        if (!TextUtils.isEmpty(binding.tet8611SetGrowRecordDec.getText())) {
            // 更新生长记录
            if (mData != null) {
                if (mData.getPicBean() != null && mData.getPicBean().getOriginal() != null) {
                    // 改变图片了
                    if (mUploadUri != null) {
                        try {
                            // Uploads under the "img/air/user/" prefix. The description is read
                            // again inside the callback, so the text sent is whatever the field
                            // holds when the upload finishes.
                            QiniuImageUploader.uploadImage(mUploadUri, true, "img/air/user/", this, new QiniuImageUploader.UploadCallback() {
                                @Override
                                public void onUploadSuccess(String remoteUrl) {
                                    modifyGrowRecord(mData.getId(), remoteUrl, binding.tet8611SetGrowRecordDec.getText().toString());
                                }

                                @Override
                                public void onUploadFailed() {
                                    getUiDelegate().showShortToast(getString(R.string.operate_failed_try_again));
                                }
                            });
                        } catch (IOException e) {
                            // A synchronous IOException from starting the upload gets the same
                            // toast as a failed upload.
                            getUiDelegate().showShortToast(getString(R.string.operate_failed_try_again));
                        }
                    } else {
                        // The picture was not changed, so the stored original URL is sent again
                        // with the new description.
                        String picUrl = mData.getPicBean().getOriginal();
                        modifyGrowRecord(mData.getId(), picUrl, binding.tet8611SetGrowRecordDec.getText().toString());
                    }
                    return;
                }
            } else {
                // 未有生长记录
                if (mUploadUri != null) {
                    try {
                        // A new record cannot be saved until its image has uploaded, because the
                        // returned remote URL is sent as "img".
                        QiniuImageUploader.uploadImage(mUploadUri, true, "img/air/user/", this, new QiniuImageUploader.UploadCallback() {
                            @Override
                            public void onUploadSuccess(String remoteUrl) {
                                //上传到服务端
                                saveGrowRecordToService(mDeviceId, remoteUrl, binding.tet8611SetGrowRecordDec.getText().toString());
                            }

                            @Override
                            public void onUploadFailed() {
                                getUiDelegate().showShortToast(getString(R.string.operate_failed_try_again));
                            }
                        });
                    } catch (IOException e) {
                        getUiDelegate().showShortToast(getString(R.string.operate_failed_try_again));
                    }
                    return;
                }
            }
        }
        // Reached by each path above that did not return, meaning a required input is missing.
        getUiDelegate().showShortToast(getString(R.string.please_complete_settings));
    }

    private void showSelectPhotoDialog() {
        // The chosen source is stored before the permission check, because the check and every
        // later callback read onCameraClick.
        PhotoPicker picker = new PhotoPicker(this);
        picker.showPickDialog(new PhotoPicker.PhotoPickCallback() {
            @Override
            public void onSourceSelected(boolean isFromCamera) {
                onCameraClick = isFromCamera;
                checkPermissions();
            }
        });
    }

    /**
     * getReqPermission lists only permissions that are still denied, so an empty array means the
     * picker can open at once. Otherwise the camera, or storage when PermissionCheckUtils says it
     * is required, first gets an explanation dialog. A gallery pick where storage is not required
     * goes straight to the picker.
     */
    public void checkPermissions() {
        String[] reqPermission = getReqPermission(onCameraClick);
        if (reqPermission.length <= 0) {
            permissionAgree();
            return;
        }
        if (!XXPermissions.isGranted(this, reqPermission)) {
            if (onCameraClick || !PermissionCheckUtils.isStoragePermissionNotRequired()) {
                showPerExplainDialog();
            } else {
                permissionAgree();
            }
        } else {
            permissionAgree();
        }
    }

    /**
     * If any still-denied permission has a rationale to show, the user can be asked again. If none
     * does, for example after a permanent denial, the only route left is the app settings page.
     */
    private void permissionDenied(List<String> permissions) {
        boolean isMult = false;
        String[] permission = getReqPermission(onCameraClick);
        if (permission.length <= 0) {
            permissionAgree();
            return;
        }
        // Stops at the first denied permission that has a rationale; one such permission is enough
        // to offer another request.
        for (String SinglePermission : permission) {
            if (ContextCompat.checkSelfPermission(this, SinglePermission) == PackageManager.PERMISSION_DENIED) {
                isMult = shouldShowRequestPermissionRationale(SinglePermission);
                if (isMult) {
                    break;
                }
            }
        }
        if (isMult) {
            new ConfirmDialog.Builder(this).setMessage(getString(R.string.recognize_plants_permission_des))
                    .setConfirmText(getString(R.string.dialog_confirm))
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
        } else {
            new ConfirmDialog.Builder(this).setMessage(getString(R.string.go_recognize_plants_permission_set))
                    .setConfirmText(getString(R.string.go_to_settings))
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

    private void showPerExplainDialog() {
        // Explains why the permission is needed before the system prompt appears. Confirming
        // launches the request, cancelling does nothing, and the dialog is built with
        // setCancelable(false).
        new ConfirmDialog.Builder(this)
                .setTitle(getString(R.string.permission_disagree_title))
                .setMessage(getString(R.string.recognize_plants_permission_des))
                .setConfirmText(getString(R.string.message_dialog_confirm))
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
                }).show();
    }

    /**
     * Both intents go through mSelectPictureLauncher, whose callback reads the URI according to
     * onCameraClick.
     */
    private void permissionAgree() {
        if (onCameraClick) {
            Intent intent = PhotoPicker.buildCaptureIntent();
            mSelectPictureLauncher.launch(intent);
        } else {
            Intent intent = PhotoPicker.buildPickIntent(false);
            mSelectPictureLauncher.launch(intent);
        }
    }

    /**
     * Returns at most one permission: CAMERA for the camera, or READ_EXTERNAL_STORAGE otherwise,
     * and only while it is currently denied. Example: gallery mode with storage already granted
     * gives an empty array.
     */
    private String[] getReqPermission(boolean isFromCamera) {
        List<String> permissions = new ArrayList<>();
        if (isFromCamera) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_DENIED) {
                permissions.add(Manifest.permission.CAMERA);
            }
        } else {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_DENIED) {
                permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE);
            }
        }
        String[] permission = new String[permissions.size()];
        for (int i = 0; i < permissions.size(); i++) {
            permission[i] = permissions.get(i);
        }
        return permission;
    }

    /**
     * Updates an existing record, identified by the record id, not the device id. The request runs
     * on the IO scheduler, is observed on the main thread and is disposed on DESTROY. The toast
     * and finish happen only for retCode 0; any other code leaves the screen open.
     */
    private void modifyGrowRecord(String recordId, String picUrl, String record) {
        Map<String, Object> maps = new HashMap<>(3);
        maps.put("id", recordId);
        maps.put("img", picUrl);
        maps.put("record", record);
        RetrofitClient.getApiService().updateHygrometerGrowthRecord(maps, getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new NetworkObserver<DataResponse>(Device8611SetGrowRecordActivity.this, false, getString(R.string.settings_save) + "...") {
                    @Override
                    public void onSuccess(DataResponse response) {
                        if (response.getRetCode() == 0) {
                            getUiDelegate().showShortToast(getString(R.string.modify_success));
                            finish();
                        }
                    }
                });
    }

    /**
     * Same request shape as modifyGrowRecord, but "id" carries the device id because the record
     * does not exist yet.
     */
    private void saveGrowRecordToService(String deviceId, String picUrl, String record) {
        Map<String, Object> maps = new HashMap<>(3);
        maps.put("id", deviceId);
        maps.put("img", picUrl);
        maps.put("record", record);
        RetrofitClient.getApiService().saveHygrometerGrowthRecord(maps, getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new NetworkObserver<DataResponse>(Device8611SetGrowRecordActivity.this, false
                        , getString(R.string.settings_save) + "...") {
                    @Override
                    public void onSuccess(DataResponse response) {
                        if (response.getRetCode() == 0) {
                            getUiDelegate().showShortToast(getString(R.string.save_success));
                            finish();
                        }
                    }
                });
    }

    /**
     * A null record leaves the empty create-mode form. The preview loads the medium-size image,
     * with the paizhao mipmap as placeholder and error image, while saving and full-screen viewing
     * use the original URL.
     */
    private void setViews(RecordBean recordBean) {
        if (recordBean != null) {
            if (recordBean.getPicBean() != null && !TextUtils.isEmpty(recordBean.getPicBean().getMedium())) {
                Glide.with(this).load(recordBean.getPicBean().getMedium())
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .placeholder(R.mipmap.paizhao)
                        .error(R.mipmap.paizhao)
                        .skipMemoryCache(false)
                        .into(binding.civ8611SetGrowRecordTakePic);
            }
            Drawable drawable = ContextCompat.getDrawable(Device8611SetGrowRecordActivity.this, R.mipmap.m_ic_edit_info);
            drawable.setBounds(0, 0, DensityUtils.dp2px(Device8611SetGrowRecordActivity.this, 20f),
                    DensityUtils.dp2px(Device8611SetGrowRecordActivity.this, 20f));
            binding.tv8611SetGrowRecordTakePic.setCompoundDrawables(drawable, null, null, null);
            binding.tv8611SetGrowRecordTakePic.setText(getString(R.string.edit));
            binding.tet8611SetGrowRecordDec.setText(recordBean.getRecord());
        }
    }

    /**
     * Returns null when the URI cannot be resolved to a file path; otherwise it decodes a scaled
     * bitmap from that path.
     */
    public Bitmap getBitmapFromUri(Activity context, Uri uri) {
        String imagePath = FileUtils.getPathFromUri(context, uri);
        if (TextUtils.isEmpty(imagePath)) {
            return null;
        }
        return ImageUtils.decodeScaledFile(imagePath);
    }

    @Override
    protected boolean statusBarDarkFont() {
        return false;
    }
}
