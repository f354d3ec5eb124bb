/*
 * Lets the user add a new picture-and-text record for a device, or edit an existing one. An
 * existing record arrives as a parcelable extra and puts the screen into edit mode; without it,
 * the device id is used to create a new record. Picking a photo runs through a source dialog, a
 * permission check with explanation or settings dialogs, and then a camera or gallery launcher
 * whose result is shown and kept in mUploadUri. Saving uploads any picked photo first, then sends
 * id, image URL and text to the update or create endpoint, and closes the screen on a zero return
 * code. The onCameraClick flag, set when a source is chosen, steers the permission check, the
 * request callback and the parsing of the picked result.
 */
package com.pritarel.smarthome.core.ui.home.activity.wp8683;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.hjq.permissions.XXPermissions;
import com.trello.rxlifecycle3.android.ActivityEvent;
import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.bean.Query8683CommonRecordsBean;
import com.pritarel.smarthome.core.commons.base.BaseActivity;
import com.pritarel.smarthome.core.commons.network.DataResponse;
import com.pritarel.smarthome.core.commons.network.NetworkObserver;
import com.pritarel.smarthome.core.commons.network.RetrofitClient;
import com.pritarel.smarthome.core.commons.utils.AppSettingsUtils;
import com.pritarel.smarthome.core.commons.utils.DensityUtils;
import com.pritarel.smarthome.core.commons.utils.FileUtils;
import com.pritarel.smarthome.core.commons.utils.PermissionCheckUtils;
import com.pritarel.smarthome.core.commons.utils.PhotoPicker;
import com.pritarel.smarthome.core.commons.utils.QiniuImageUploader;
import com.pritarel.smarthome.core.commons.utils.RxSchedulers;
import com.pritarel.smarthome.core.databinding.ActivityDevice8611SetGrowRecordBinding;
import com.pritarel.smarthome.core.ui.home.activity.PicDetailActivity;
import com.pritarel.smarthome.core.view.dialog.ConfirmDialog;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 添加/修改生长记录
 *
 */

@SuppressLint("NonConstantResourceId")
public class Device8683SetFishRecordActivity extends BaseActivity<ActivityDevice8611SetGrowRecordBinding> {
    /**
     * Key for the record being edited, in both the launching intent's extras and the saved state;
     * the device id travels separately under "deviceId".
     */
    public static final String PARAMS_8611_SET_GROW_RECORD_DEVICE_ID = "PARAMS_8611_SET_GROW_RECORD_DEVICE_ID";

    /**
     * The record being edited; null means this screen creates a new record, and every branch in
     * addGrowRecord and the click listeners tests this first.
     */
    private Query8683CommonRecordsBean mData;
    /**
     * Sent as the "id" of a newly created record; defaults to an empty string when the extra is
     * absent.
     */
    private String mDeviceId;

    /**
     * Runs the camera or gallery intent; its result sets mUploadUri.
     */
    private ActivityResultLauncher<Intent> mSelectPictureLauncher;

    /**
     * Requests the permissions from getReqPermission; its callback either opens the picker or
     * falls back to permissionDenied.
     */
    private ActivityResultLauncher<String[]> mPermissionLauncher;

    /**
     * True when the user chose the camera in the source dialog, false for the gallery; it stays at
     * the last choice until the dialog is used again.
     */
    private boolean onCameraClick = false;
    //拍照的路径
    private Uri mUploadUri;

    @Override
    public ActivityDevice8611SetGrowRecordBinding createViewBinding() {
        return ActivityDevice8611SetGrowRecordBinding.inflate(getLayoutInflater());
    }

    /**
     * getReqPermission lists only permissions still denied, so an empty array means everything is
     * granted and the picker opens at once. For the gallery, when PermissionCheckUtils reports
     * that storage permission is not required, the explanation dialog is skipped and the picker
     * opens even with READ_EXTERNAL_STORAGE denied.
     */
    public void checkPermissions() {
        final String[] reqPermissions = getReqPermission(onCameraClick);
        // 判断所申请的权限是否通过，读写文件时再检测限制读写情况
        if (reqPermissions.length > 0 && !XXPermissions.isGranted(this, reqPermissions)
                && (onCameraClick || !PermissionCheckUtils.isStoragePermissionNotRequired())) {
            // 弹出权限说明弹窗
            showPerExplainDialog();
            return;
        }
        permissionAgree();
    }

    @Override
    protected boolean statusBarDarkFont() {
        return false;
    }

    @Override
    public int getTitleBarId() {
        return 0;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // On a fresh start the record and device id come from the intent extras; after recreation
        // they come from the state written in onSaveInstanceState.
        if (savedInstanceState == null) {
            mData = getIntent().getExtras().getParcelable(PARAMS_8611_SET_GROW_RECORD_DEVICE_ID);
            mDeviceId = getIntent().getExtras().getString("deviceId", "");
        } else {
            mData = savedInstanceState.getParcelable(PARAMS_8611_SET_GROW_RECORD_DEVICE_ID);
            mDeviceId = savedInstanceState.getString("deviceId", "");
        }
        // The launchers are registered here, before setViews; androidx requires
        // registerForActivityResult to be called before the activity is started.
        initActivityLauncher();
        setViews(mData);
    }

    @Override
    public void initView() {

    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        // The record is written only when present, so a restored new-record screen reads null back
        // and stays in create mode.
        outState.putString("deviceId", mDeviceId);
        if (mData != null) {
            outState.putParcelable(PARAMS_8611_SET_GROW_RECORD_DEVICE_ID, mData);
        }
        super.onSaveInstanceState(outState);
    }

    @Override
    public void setListener() {
        binding.iv8611SetGrowRecordBack.setOnClickListener(view -> finish());
        binding.civ8611SetGrowRecordTakePic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With no stored picture and no picked photo, tapping the picture opens the picker.
                // Otherwise it opens the full view, preferring the newly picked photo over the
                // stored original.
                if (mUploadUri == null && (mData == null || mData.getPicBean() == null)) {
                    showSelectPhotoDialog();
                } else {
                    Bundle bundle = new Bundle();
                    String path;
                    if (mUploadUri != null) {
                        path = FileUtils.getPathFromUri(Device8683SetFishRecordActivity.this, mUploadUri);
                    } else {
                        path = mData.getPicBean().getOriginal();
                    }
                    bundle.putString("picPath", path);
                    startActivity(PicDetailActivity.class, bundle);
                }
            }
        });
        binding.tv8611SetGrowRecordTakePic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // In create mode with no photo picked yet, the text label does nothing and only
                // the picture opens the picker; once editing or after a pick, the label opens the
                // picker to replace the photo.
                if (mData == null && mUploadUri == null) {
                    return;
                }
                showSelectPhotoDialog();
            }
        });
        binding.btn8611SetGrowRecordSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                addGrowRecord();
            }
        });
    }

    /**
     * Validates and saves. The description must be non-empty. Editing a record that has a stored
     * original either uploads a newly picked photo first or reuses the original URL, then updates.
     * Creating requires a picked photo, which is uploaded and then saved. Every other combination
     * falls through to the prompt at the end.
     */
    private void addGrowRecord() {
        if (!TextUtils.isEmpty(binding.tet8611SetGrowRecordDec.getText())) {
            if (mData != null) {
                if (mData.getPicBean() != null && mData.getPicBean().getOriginal() != null) {
                    // A picked photo replaces the stored one, so it is uploaded and its returned
                    // URL is sent instead of the original.
                    if (mUploadUri != null) {
                        try {
                            getUiDelegate().showLoadingDialog();
                            // The loading dialog opened just above is dismissed on success, on
                            // upload failure and when uploadImage throws, so the screen is never
                            // left blocked.
                            QiniuImageUploader.uploadImage(mUploadUri, true, "img/air/user/", this, new QiniuImageUploader.UploadCallback() {
                                @Override
                                public void onUploadSuccess(String url) {
                                    getUiDelegate().dismissDialog();
                                    modifyGrowRecord(mData.getId(), url, binding.tet8611SetGrowRecordDec.getText().toString());
                                }

                                @Override
                                public void onUploadFailed() {
                                    getUiDelegate().dismissDialog();
                                    getUiDelegate().showShortToast(getString(R.string.operate_failed_try_again));
                                }
                            });
                        } catch (IOException e) {
                            getUiDelegate().dismissDialog();
                            getUiDelegate().showShortToast(getString(R.string.operate_failed_try_again));
                        }
                    } else {
                        // No new photo, so the stored original URL is sent unchanged and only the
                        // text may differ.
                        String url = mData.getPicBean().getOriginal();
                        modifyGrowRecord(mData.getId(), url, binding.tet8611SetGrowRecordDec.getText().toString());
                    }
                    // Returning here skips the prompt below; an edit whose record lacks a stored
                    // original does not reach this point.
                    return;
                }
            } else if (mUploadUri != null) {
                try {
                    getUiDelegate().showLoadingDialog();
                    QiniuImageUploader.uploadImage(mUploadUri, true, "img/air/user/", this, new QiniuImageUploader.UploadCallback() {
                        @Override
                        public void onUploadSuccess(String url) {
                            getUiDelegate().dismissDialog();
                            // A new record is keyed by the device id, not a record id.
                            saveGrowRecordToService(mDeviceId, url, binding.tet8611SetGrowRecordDec.getText().toString());
                        }

                        @Override
                        public void onUploadFailed() {
                            getUiDelegate().dismissDialog();
                            getUiDelegate().showShortToast(getString(R.string.operate_failed_try_again));
                        }
                    });
                } catch (IOException e) {
                    getUiDelegate().dismissDialog();
                    getUiDelegate().showShortToast(getString(R.string.operate_failed_try_again));
                }
                return;
            }
        }
        // Reached on an empty description, or in create mode without a picked photo.
        getUiDelegate().showShortToast(getString(R.string.please_complete_settings));
    }

    /**
     * Posts a new record for the device. The request is disposed on DESTROY, so a response
     * arriving after the screen closes is ignored. Only retCode 0 shows the toast and finishes;
     * other codes leave the screen open for another try.
     */
    private void saveGrowRecordToService(String deviceId, String imageUrl, String content) {
        Map<String, Object> params = new HashMap<>(3);
        params.put("id", deviceId);
        params.put("img", imageUrl);
        params.put("record", content);

        // Work is switched by RxSchedulers so that onSuccess touches views on the main thread.
        RetrofitClient.getService().saveBlbsPiscicultureRecord(params, getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new NetworkObserver<DataResponse>(this, false,
                        getString(R.string.settings_save) + "...") {
                    @Override
                    public void onSuccess(DataResponse data) {
                        if (data.getRetCode() == 0) {
                            getUiDelegate().showShortToast(getString(R.string.save_success));
                            Device8683SetFishRecordActivity.this.finish();
                        }
                    }
                });
    }

    /**
     * Same request shape as saveGrowRecordToService, but the "id" is the existing record's id and
     * the update endpoint is called; success shows the modify message and closes.
     */
    private void modifyGrowRecord(String id, String imageUrl, String content) {
        Map<String, Object> params = new HashMap<>(3);
        params.put("id", id);
        params.put("img", imageUrl);
        params.put("record", content);

        RetrofitClient.getService().updatePiscicultureRecord(params, getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new NetworkObserver<DataResponse>(this, false,
                        getString(R.string.settings_save) + "...") {
                    @Override
                    public void onSuccess(DataResponse data) {
                        if (data.getRetCode() == 0) {
                            getUiDelegate().showShortToast(getString(R.string.modify_success));
                            Device8683SetFishRecordActivity.this.finish();
                        }
                    }
                });
    }

    @NonNull
    private String[] getReqPermission(boolean onCameraClick) {
        List<String> reqPermissions = new ArrayList<>();
        if (onCameraClick) {
            if (ContextCompat.checkSelfPermission(Device8683SetFishRecordActivity.this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_DENIED) {
                reqPermissions.add(Manifest.permission.CAMERA);
            }
        } else {
            if (ContextCompat.checkSelfPermission(Device8683SetFishRecordActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_DENIED) {
                reqPermissions.add(Manifest.permission.READ_EXTERNAL_STORAGE);
            }
        }
        String[] reqPermission = new String[reqPermissions.size()];

        for (int i = 0; i < reqPermissions.size(); i++) {
            reqPermission[i] = reqPermissions.get(i);
        }
        return reqPermission;
    }

    /**
     * Opens the capture or pick intent for the current source; callers reach this only once the
     * needed permission is granted or not required.
     */
    private void permissionAgree() {
        if (onCameraClick) {
            mSelectPictureLauncher.launch(PhotoPicker.buildCaptureIntent());
        } else {
            mSelectPictureLauncher.launch(PhotoPicker.buildPickIntent(false));
        }
    }

    /**
     * Called after a request that did not return a grant. It first re-checks because the result
     * map may simply lack the key. It then uses the rationale flag to choose between asking again
     * and sending the user to app settings.
     */
    private void permissionDenied(java.util.List<String> permissions) {
        // 再次检查所需权限，已全部授予则直接继续
        String[] reqPermission = getReqPermission(onCameraClick);
        // For example, if the request was launched with an empty array, the result map is empty,
        // grant is null, and this check sends the user straight to the picker.
        if (reqPermission.length == 0) {
            permissionAgree();
            return;
        }
        // 判断用户是否点击不再提醒
        boolean hasNextRequest = false;
        // 遍历被拒绝的权限
        for (String requestPermission : reqPermission) {
            // 判断权限是否拒绝了并且勾选了`不再询问`选项
            if (ContextCompat.checkSelfPermission(this, requestPermission) == PackageManager.PERMISSION_DENIED) {
                // After a refusal, a false rationale flag means the system will no longer show the
                // prompt, so only the settings route remains.
                if (shouldShowRequestPermissionRationale(requestPermission)) {
                    hasNextRequest = true;
                    // 只要有一个权限没勾选
                    break;
                }
            }
        }
        // 当为false时，代表勾选了不再询问
        if (hasNextRequest) {
            // 弹窗说明后再次申请
            new ConfirmDialog.Builder(Device8683SetFishRecordActivity.this)
                    .setMessage(getString(R.string.recognize_plants_permission_des))
                    .setPositiveButton(getString(R.string.dialog_confirm))
                    .setCancelTextWithColor(getString(R.string.dialog_cancel), R.color.color_007aff)
                    .setListener(new ConfirmDialog.ConfirmDialogListener() {
                        @Override
                        public void onConfirm(Dialog dialog) {
                            // The array is rebuilt at confirm time, so a permission granted
                            // meanwhile is not requested again.
                            mPermissionLauncher.launch(getReqPermission(onCameraClick));
                        }

                        @Override
                        public void onCancel(Dialog dialog) {

                        }
                    })
                    .show();
        } else {
            // The permission can no longer be requested in-app, so this dialog offers the system
            // settings page instead.
            new ConfirmDialog.Builder(Device8683SetFishRecordActivity.this)
                    .setMessage(getString(R.string.go_recognize_plants_permission_set))
                    .setPositiveButton(getString(R.string.go_to_settings))
                    .setCancelTextWithColor(getString(R.string.dialog_cancel), R.color.color_007aff)
                    .setListener(new ConfirmDialog.ConfirmDialogListener() {
                        @Override
                        public void onConfirm(Dialog dialog) {
                            // 跳转到应用设置界面
                            AppSettingsUtils.openAppSettings(Device8683SetFishRecordActivity.this);
                        }

                        @Override
                        public void onCancel(Dialog dialog) {
                        }
                    })
                    .show();
        }
    }

    /**
     * Switches the screen into edit mode for an existing record: it shows the stored medium image
     * if there is one, relabels the photo text as an edit action and fills in the saved
     * description. With a null record the create-mode layout is left as it is.
     */
    private void setViews(Query8683CommonRecordsBean data) {
        if (data != null) {
            if (data.getPicBean() != null && !TextUtils.isEmpty(data.getPicBean().getMedium())) {
                // The disk cache is disabled, so the image is fetched again each time; the same
                // placeholder drawable is used while loading and on error.
                Glide.with(this).load(data.getPicBean().getMedium()).diskCacheStrategy(DiskCacheStrategy.NONE)
                        .placeholder(R.mipmap.paizhao)
                        .error(R.mipmap.paizhao)
                        .skipMemoryCache(false)
                        .into(binding.civ8611SetGrowRecordTakePic);
            }
            Drawable drawable = ContextCompat.getDrawable(this, R.mipmap.m_ic_edit_info);
            // setCompoundDrawables uses the drawable's current bounds, so they are set to 20dp
            // square first; without them the icon would not appear.
            drawable.setBounds(0, 0, DensityUtils.dp2px(this, 20), DensityUtils.dp2px(this, 20));
            binding.tv8611SetGrowRecordTakePic.setCompoundDrawables(drawable, null, null, null);
            binding.tv8611SetGrowRecordTakePic.setText(getString(R.string.edit));
            binding.tet8611SetGrowRecordDec.setText(data.getRecord());
        }
    }

    /**
     * The chosen source is stored in onCameraClick before checkPermissions, because every later
     * step of the flow reads that flag.
     */
    private void showSelectPhotoDialog() {
        new PhotoPicker(this).showPickDialog(new PhotoPicker.PhotoPickCallback() {
            @Override
            public void onSourceSelected(boolean fromCapture) {
                onCameraClick = fromCapture;
                checkPermissions();
            }
        });
    }

    /**
     * 显示权限说明窗口
     */
    private void showPerExplainDialog() {
        // Not cancelable, so the user must press confirm, which launches the request, or cancel,
        // which ends the flow without opening the picker.
        new ConfirmDialog.Builder(this).setTitle(getString(R.string.permission_disagree_title))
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
     * 注册权限申请和回调
     */
    private void initActivityLauncher() {
        // Only the result for the current source's permission is read: storage by default,
        // replaced by the camera entry when onCameraClick is true. A missing entry is treated like
        // a refusal and handed to permissionDenied, which re-checks the real state.
        mPermissionLauncher = registerForActivityResult(new ActivityResultContracts.RequestMultiplePermissions(), new ActivityResultCallback<Map<String, Boolean>>() {
            @Override
            public void onActivityResult(Map<String, Boolean> result) {
                Boolean grant;
                grant = result.get(Manifest.permission.READ_EXTERNAL_STORAGE);
                if (onCameraClick) {
                    grant = result.get(Manifest.permission.CAMERA);
                }
                if (grant != null) {
                    if (grant.equals(true)) {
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
                // A cancelled capture or pick leaves mUploadUri and the shown image unchanged.
                if (result.getResultCode() == RESULT_OK) {
                    // 获取从相机或者相册里面获取到的图片
                    Intent data = result.getData();
                    // The inverse of onCameraClick is passed so that PhotoPicker reads the result
                    // for the source that was actually used.
                    Uri uri = PhotoPicker.getResultUri(!onCameraClick, data);
                    if (uri != null) {
                        // The current image is used as the placeholder so it stays visible while
                        // the new one loads; loading is tied to the application context rather
                        // than the activity.
                        Glide.with(getApplication()).load(uri).diskCacheStrategy(DiskCacheStrategy.NONE)
                                .placeholder(binding.civ8611SetGrowRecordTakePic.getDrawable())
                                .skipMemoryCache(false)
                                .into(binding.civ8611SetGrowRecordTakePic);
                        // Stored only when a URI was obtained, so addGrowRecord then uploads this
                        // photo instead of reusing the stored original.
                        mUploadUri = uri;
                        Drawable drawable = ContextCompat.getDrawable(Device8683SetFishRecordActivity.this, R.mipmap.m_ic_edit_info);
                        drawable.setBounds(0, 0, DensityUtils.dp2px(Device8683SetFishRecordActivity.this, 20), DensityUtils.dp2px(Device8683SetFishRecordActivity.this, 20));
                        binding.tv8611SetGrowRecordTakePic.setCompoundDrawables(drawable, null, null, null);
                        binding.tv8611SetGrowRecordTakePic.setText(getString(R.string.edit));
                    }
                }
            }
        });
    }
}
