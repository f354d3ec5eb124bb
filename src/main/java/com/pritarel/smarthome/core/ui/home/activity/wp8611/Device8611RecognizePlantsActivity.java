/*
 * Lets the user photograph or pick a plant image, recognizes the plant from it, and shows the top
 * match's name and description in editable fields, with all matches in a horizontal list that can
 * be tapped to refill the fields. On start it loads the device's stored plant name, description
 * and image using the device id from the intent or saved state. Choosing camera or gallery sets
 * onCameraClick, which the permission checks, the picker launch and the result callbacks read
 * afterwards. Saving uploads a newly chosen image first, then sends name, image URL and
 * description to the server, and closes the screen on success.
 */
package com.pritarel.smarthome.core.ui.home.activity.wp8611;

import logging.LogUtils;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.hjq.permissions.XXPermissions;
import com.trello.rxlifecycle3.android.ActivityEvent;
import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.bean.BaiDuPlantsResultBean;
import com.pritarel.smarthome.core.bean.Query8611PlantsImgBean;
import com.pritarel.smarthome.core.commons.base.BaseActivity;
import com.pritarel.smarthome.core.commons.base.BaseDialog;
import com.pritarel.smarthome.core.commons.network.DataResponse;
import com.pritarel.smarthome.core.commons.network.NetworkObserver;
import com.pritarel.smarthome.core.commons.network.RetrofitClient;
import com.pritarel.smarthome.core.commons.utils.AppSettingsUtils;
import com.pritarel.smarthome.core.commons.utils.FileUtils;
import com.pritarel.smarthome.core.commons.utils.ImageLoader;
import com.pritarel.smarthome.core.commons.utils.ImageUtils;
import com.pritarel.smarthome.core.commons.utils.PermissionCheckUtils;
import com.pritarel.smarthome.core.commons.utils.PhotoPicker;
import com.pritarel.smarthome.core.commons.utils.PlantRecognizer;
import com.pritarel.smarthome.core.commons.utils.QiniuImageUploader;
import com.pritarel.smarthome.core.commons.utils.RxSchedulers;
import com.pritarel.smarthome.core.databinding.ActivityRecognizePlantsLayoutBinding;
import com.pritarel.smarthome.core.ui.home.adapter.Device8611RecognizeAdapter;
import com.pritarel.smarthome.core.view.dialog.ConfirmDialog;
import com.pritarel.smarthome.core.view.dialog.ToastDialog;

import de.hdodenhof.circleimageview.CircleImageView;

import io.reactivex.Observable;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import io.reactivex.functions.Function;

/**
 * 8611--识别植物
 */
@SuppressLint("NonConstantResourceId")
public class Device8611RecognizePlantsActivity extends BaseActivity<ActivityRecognizePlantsLayoutBinding> {

    /**
     * Last image handed to recognition; when non-null, saving uploads this image instead of
     * reusing the stored one.
     */
    private Uri mPlantsUri;
    private String mDeviceId;
    /**
     * Built lazily and set back to null when its button is pressed, so the next failure builds a
     * new dialog showing the current image.
     */
    private BaseDialog mRecognizeFailDialog;
    /**
     * True when the user chose the camera and false for the gallery; it decides which permission
     * is checked and which picker intent is launched.
     */
    private boolean onCameraClick = false;
    private ActivityResultLauncher<String[]> mPermissionLauncher;
    private ActivityResultLauncher<Intent> mSelectPictureLauncher;
    private Device8611RecognizeAdapter mAdapter;
    /**
     * Plant record loaded from the server; its original image URL is what gets saved when no new
     * photo was taken.
     */
    private Query8611PlantsImgBean mCurPlantsImgBean;

    /**
     * 获取权限
     */
    private String[] getReqPermission(boolean isCamera) {
        // Only permissions still denied are collected, so an empty array means nothing needs to be
        // requested for the chosen source.
        List<String> permissionsList = new ArrayList<>();
        if (isCamera) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_DENIED) {
                permissionsList.add(Manifest.permission.CAMERA);
            }
        } else {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_DENIED) {
                permissionsList.add(Manifest.permission.READ_EXTERNAL_STORAGE);
            }
        }
        String[] permissions = new String[permissionsList.size()];
        for (int i = 0; i < permissionsList.size(); i++) {
            permissions[i] = permissionsList.get(i);
        }
        return permissions;
    }

    private void initActivityLauncher() {
        // Both launchers are registered once here, and the permission and picker steps use these
        // fields, so they must not run before this method.
        mPermissionLauncher = registerForActivityResult(new ActivityResultContracts.RequestMultiplePermissions(), new ActivityResultCallback<Map<String, Boolean>>() {
            @Override
            public void onActivityResult(Map<String, Boolean> result) {
                // The result map holds only the permissions that were requested, so the entry for
                // the chosen source may be absent and come back null.
                Boolean isStorage = result.get(Manifest.permission.READ_EXTERNAL_STORAGE);
                if (onCameraClick) {
                    isStorage = result.get(Manifest.permission.CAMERA);
                }
                if (isStorage != null) {
                    if (isStorage.equals(true)) {
                        permissionAgree();
                    } else {
                        permissionDenied(Arrays.asList(getReqPermission(onCameraClick)));
                    }
                } else {
                    // A null entry also goes through permissionDenied, which re-checks and opens
                    // the picker directly if nothing is actually missing.
                    permissionDenied(Arrays.asList(getReqPermission(onCameraClick)));
                }
            }
        });

        mSelectPictureLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
            @Override
            public void onActivityResult(ActivityResult result) {
                // A cancelled picker or a null uri leaves the screen and the last recognized uri
                // unchanged.
                if (result.getResultCode() == Activity.RESULT_OK) {
                    Uri uri = PhotoPicker.getResultUri(!onCameraClick, result.getData());
                    if (uri != null) {
                        // The current drawable is kept as placeholder so the old picture stays
                        // visible until the new one has loaded.
                        Glide.with(getApplication())
                                .load(uri)
                                .diskCacheStrategy(DiskCacheStrategy.NONE)
                                .placeholder(binding.iv8611PlantsBack.getDrawable())
                                .skipMemoryCache(false)
                                .into(binding.iv8611PlantsBack);
                        // Recognition starts as soon as an image is chosen, and this uri becomes
                        // the one a later save uploads.
                        startRecognizePlants(uri);
                    }
                }
            }
        });
    }

    /**
     * 打开相机或相册
     */
    private void permissionAgree() {
        // Both sources go through the same launcher, so a single result callback handles camera
        // and gallery images.
        if (onCameraClick) {
            mSelectPictureLauncher.launch(PhotoPicker.buildCaptureIntent());
        } else {
            mSelectPictureLauncher.launch(PhotoPicker.buildPickIntent(false));
        }
    }

    /**
     * 检查权限
     */
    public void checkPermissions() {
        // With no missing permission the picker opens at once; otherwise the explanation dialog is
        // shown before any system request.
        String[] reqPermission = getReqPermission(onCameraClick);
        boolean permissionResult = true;
        if (reqPermission.length > 0) {
            if (onCameraClick) {
                permissionResult = XXPermissions.isGranted(this, reqPermission);
            }
            // When PermissionCheckUtils reports that storage permission is not required, a failed
            // check here is ignored instead of blocking the picker.
            boolean storageResult = XXPermissions.isGranted(this, reqPermission);
            if (!storageResult && PermissionCheckUtils.isStoragePermissionNotRequired()) {
                storageResult = true;
            }
            // 有一个为否就检查权限
            if (!permissionResult || !storageResult) {
                // The system request is only made from the explanation dialog's confirm button,
                // never directly from here.
                showPerExplainDialog();
                return;
            }
        }
        permissionAgree();
    }

    /**
     * 显示权限说明弹窗
     */
    private void showPerExplainDialog() {
        // The dialog cannot be dismissed by tapping outside, so the user must choose; cancelling
        // leaves permissions untouched and opens nothing.
        new ConfirmDialog.Builder(this)
                .setTitle(getString(R.string.permission_disagree_title))
                .setMessage(getString(R.string.recognize_plants_permission_des))
                .setPositiveText(getString(R.string.message_dialog_confirm))
                .setCancelable(false)
                .setCancelTextWithColor(getString(R.string.dialog_cancel), R.color.color_007aff)
                .setListener(new ConfirmDialog.ConfirmDialogListener() {
                    @Override
                    public void onCancel(Dialog dialog) {

                    }

                    /**
                     * 权限说明弹窗的确定是重新申请权限
                     */
                    @Override
                    public void onConfirm(Dialog dialog) {
                        // The missing permissions are recomputed at confirm time in case they
                        // changed while the dialog was open.
                        mPermissionLauncher.launch(getReqPermission(onCameraClick));
                    }
                }).show();
    }

    private void permissionDenied(List<String> deniedList) {
        // Missing permissions are re-read from the system; if none remain, the picker opens as if
        // the request had succeeded.
        String[] reqPermission = getReqPermission(onCameraClick);
        if (reqPermission.length == 0) {
            permissionAgree();
            return;
        }
        // Ends up true when some still-denied permission should show a rationale, which means
        // asking again can still bring up the system prompt.
        boolean granted = false;
        for (int i = 0; i < reqPermission.length; i++) {
            String permission = reqPermission[i];
            if (ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_DENIED) {
                granted = shouldShowRequestPermissionRationale(permission);
                // One permission that can still be asked is enough to choose the ask-again dialog,
                // so the loop stops there.
                if (granted) {
                    break;
                }
            }
        }
        // Without a rationale the system will not prompt again, as after a "don't ask again"
        // denial, so the user is sent to the app settings instead.
        if (granted) {
            new ConfirmDialog.Builder(this)
                    .setMessage(getString(R.string.recognize_plants_permission_des))
                    .setPositiveText(getString(R.string.dialog_confirm))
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
        } else {
            new ConfirmDialog.Builder(this)
                    .setMessage(getString(R.string.go_recognize_plants_permission_set))
                    .setPositiveText(getString(R.string.go_to_settings))
                    .setCancelTextWithColor(getString(R.string.dialog_cancel), R.color.color_007aff)
                    .setListener(new ConfirmDialog.ConfirmDialogListener() {
                        @Override
                        public void onConfirm(Dialog dialog) {
                            AppSettingsUtils.openAppSettings(activity);
                        }

                        @Override
                        public void onCancel(Dialog dialog) {

                        }
                    }).show();
        }
    }

    private void initAdapter() {
        // The list scrolls horizontally and starts without data; recognition results fill it
        // later.
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);;
        mAdapter = new Device8611RecognizeAdapter(null);
        binding.rv8611OtherPlants.setLayoutManager(mLayoutManager);
        binding.rv8611OtherPlants.setAdapter(mAdapter);
        // Tapping an entry only replaces the name and description fields; the image and the uri
        // that will be uploaded stay as they are.
        mAdapter.setOnItemListener(new Device8611RecognizeAdapter.OnItemListener() {
            @Override
            public void onItemClick(View view, int position) {
                BaiDuPlantsResultBean.ResultBean data = mAdapter.getPositionData(position);
                if (data != null) {
                    binding.et8611PlantsName.setText(data.getName());
                    binding.et8611PlantsDec.setText(data.getBaike_info().getDescription());
                }
            }
        });
    }

    private void showSelectPhotoDialog() {
        // The choice is stored before checking permissions because checkPermissions and the
        // launcher callbacks read onCameraClick, not a parameter.
        new PhotoPicker(this).showPickDialog(new PhotoPicker.PhotoPickCallback() {

            @Override
            public void onSourceSelected(boolean isCamera) {
                onCameraClick = isCamera;
                checkPermissions();
            }
        });
    }

    public Bitmap getBitmapFromUri(Activity context, Uri uri) {
        // Returns null when the uri cannot be resolved to a file path, which recognition treats as
        // a failure; otherwise the file is decoded scaled by ImageUtils.
        String filePath = FileUtils.getPathFromUri(context, uri);

        if (TextUtils.isEmpty(filePath)) {
            return null;
        }

        return ImageUtils.decodeScaledFile(filePath);
    }

    private void startRecognizePlants(Uri uri) {
        mPlantsUri = uri;
        // The single empty item only triggers the stream; the decode and recognition run inside
        // map, and the transformer chooses the threads used.
        Observable.just("").map(new Function<String, DataResponse<BaiDuPlantsResultBean>>() {
            @Override
            public DataResponse<BaiDuPlantsResultBean> apply(@Nullable String s) throws Exception {
                DataResponse<BaiDuPlantsResultBean> response = new DataResponse<>();
                Bitmap bitmap = getBitmapFromUri(Device8611RecognizePlantsActivity.this, uri);
                if (bitmap != null) {
                    // Code 0 means a bitmap was decoded, and the recognizer's result may still be
                    // null; code -1 means no bitmap, and onSuccess then shows nothing because the
                    // result is null.
                    response.setRetCode(0);
                    BaiDuPlantsResultBean recognize = PlantRecognizer.recognize(bitmap);
                    response.setResult(recognize);
                } else {
                    response.setRetCode(-1);
                }
                return response;
            }
        }).compose(RxSchedulers.applyIoMainObservable())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new NetworkObserver<DataResponse<BaiDuPlantsResultBean>>(this, true, getString(R.string.recognize_plants_ing)) {

                    @Override
                    public void onSuccess(DataResponse<BaiDuPlantsResultBean> response) {
                        if (response != null && response.getResult() != null) {
                            List<BaiDuPlantsResultBean.ResultBean> result = response.getResult().getResult();
                            if (!BaseActivity.isEmpty(result)) {
                                // The first entry is taken as the best match; if its name or
                                // description is empty, the fail dialog is shown and the fields
                                // keep their previous text.
                                BaiDuPlantsResultBean.ResultBean resultBean = result.get(0);
                                if (!TextUtils.isEmpty(resultBean.getName()) && !TextUtils.isEmpty(resultBean.getBaike_info().getDescription())) {
                                    binding.et8611PlantsName.setText(resultBean.getName());
                                    binding.et8611PlantsDec.setText(resultBean.getBaike_info().getDescription());
                                } else {
                                    showRecognizeFailDialog();
                                }
                                // The list receives every result, the first included, even when
                                // the first one failed the name and description check.
                                mAdapter.setData(result);
                                mAdapter.notifyDataSetChanged();
                            }
                        }
                    }
                });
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
    public ActivityRecognizePlantsLayoutBinding createViewBinding() {
        return ActivityRecognizePlantsLayoutBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initView() {
        initAdapter();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // On first creation the id comes from the intent extras; after recreation it comes from
        // the saved state, and both default to an empty string.
        if (savedInstanceState == null) {
            mDeviceId = getIntent().getExtras().getString("deviceId", "");
        } else {
            mDeviceId = savedInstanceState.getString("deviceId", "");
        }
        // Launchers are registered before the stored record is queried; an empty id makes that
        // query return without a request.
        initActivityLauncher();
        queryHygrometerImg(mDeviceId);
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        // Keeping the id lets a recreated activity query and save against the same device.
        outState.putString("deviceId", mDeviceId);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void setListener() {
        // The capture button and the background image both open the same source dialog.
        binding.civ8611TakePicture.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showSelectPhotoDialog();
            }
        });
        binding.iv8611PlantsBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showSelectPhotoDialog();
            }
        });

        binding.tb8611Plants.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        binding.tv8611PlantsSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                saveRecognizePlants();
            }
        });
    }

    private void queryHygrometerImg(String deviceId) {
        // Without a device id there is nothing to look up, and the fields keep the text from the
        // layout.
        if (TextUtils.isEmpty(deviceId)) {
            return;
        }
        String loadingText = getString(R.string.moving_room_device);
        RetrofitClient.getApiService()
                .queryHygrometerImage(deviceId, getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new NetworkObserver<DataResponse<Query8611PlantsImgBean>>(this, false, loadingText) {

                    @Override
                    public void onSuccess(DataResponse<Query8611PlantsImgBean> response) {
                        // Only a return code of 0 with a result fills the screen; any other
                        // response leaves the fields and image unchanged.
                        if (response.getRetCode() == 0 && response.getResult() != null) {
                            // Kept so a save without a new photo can reuse the stored original
                            // image URL.
                            mCurPlantsImgBean = response.getResult();
                            binding.et8611PlantsName.setText(mCurPlantsImgBean.getName());
                            binding.et8611PlantsDec.setText(mCurPlantsImgBean.getEncyclopedicInformation());
                            if (mCurPlantsImgBean.getImg() != null && !TextUtils.isEmpty(mCurPlantsImgBean.getImg().getMedium())) {
                                // The medium-size image is shown, while saving uses the
                                // original-size URL from the same record.
                                ImageLoader.loadImageIntoDrawable(Device8611RecognizePlantsActivity.this, mCurPlantsImgBean.getImg().getMedium(), binding.iv8611PlantsBack, R.mipmap.pic_placeholder, R.mipmap.pic_placeholder);
                            }
                        }
                    }

                });
    }

    /**
     * 保存识别结果
     */
    private void saveRecognizePlants() {
        // An empty name does nothing, with no message, so a record is never saved without a name.
        if (!TextUtils.isEmpty(binding.et8611PlantsName.getText())) {
            String name = binding.et8611PlantsName.getText().toString();
            // Defaults to an empty string when no stored record or original image URL exists, and
            // that is what gets saved without a new photo.
            String img = "";
            if (mCurPlantsImgBean != null && mCurPlantsImgBean.getImg() != null && mCurPlantsImgBean.getImg().getOriginal() != null) {
                img = mCurPlantsImgBean.getImg().getOriginal();
            }
            String encyclopedia = "";
            if (!TextUtils.isEmpty(binding.et8611PlantsDec.getText())) {
                encyclopedia = binding.et8611PlantsDec.getText().toString();
            }
            // A recognized photo takes priority over the stored image; only without one is the
            // stored URL resent.
            if (mPlantsUri != null) {
                try {
                    // Copied into a local that is never reassigned so the anonymous callback can
                    // capture it.
                    String finalEncyclopedia = encyclopedia;
                    // The save request is sent only after the upload succeeds, using the uploaded
                    // URL. On upload failure or IOException nothing is saved and a toast says so.
                    QiniuImageUploader.uploadImage(mPlantsUri, true, "img/air/user/", this, new QiniuImageUploader.UploadCallback() {
                        @Override
                        public void onUploadSuccess(String imgUrl) {
                            uploadRecognizeResult(mDeviceId, name, imgUrl, finalEncyclopedia);
                        }

                        @Override
                        public void onUploadFailed() {
                            getUiDelegate().showShortToast(getString(R.string.operate_failed_try_again));
                        }
                    });
                } catch (IOException e) {
                    getUiDelegate().showShortToast(getString(R.string.operate_failed_try_again));
                }

            } else {
                uploadRecognizeResult(mDeviceId, name, img, encyclopedia);
            }
        }
    }

    private void uploadRecognizeResult(String deviceId, String name, String img, String encyclopedia) {
        // The request carries exactly these four fields, with the device id sent as the record id.
        Map<String, Object> params = new HashMap<>(4);
        params.put("id", deviceId);
        params.put("name", name);
        params.put("img", img);
        params.put("encyclopedicInformation", encyclopedia);
        RetrofitClient.getApiService()
                .updateHygrometerImage(params, getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new NetworkObserver<DataResponse>(this, true, getString(R.string.settings_save) + "...") {

                    @Override
                    public void onSuccess(DataResponse response) {
                        // On code 0 a success dialog appears and the activity finishes when it is
                        // dismissed; any other code does nothing here.
                        if (response.getRetCode() == 0) {
                            getUiDelegate().showToastDialog(getString(R.string.save_success), ToastDialog.Type.FINISH, new DialogInterface.OnDismissListener() {
                                @Override
                                public void onDismiss(DialogInterface dialog) {
                                    finish();
                                }
                            });
                        }
                    }

                });
    }


    /**
     * The dialog's thumbnail is copied from the background image when the dialog is built, which
     * is why the field is cleared after each use.
     */
    public void showRecognizeFailDialog() {
        CircleImageView civRecognizePlantsPic;
        Button btnRecognizePlantsConfirm;
        if (mRecognizeFailDialog == null) {
            mRecognizeFailDialog = new BaseDialog.Builder(this)
                    .setContentView(R.layout.dialog_recognize_plants_fail)
                    .setCancelable(false)
                    .create();
            civRecognizePlantsPic = mRecognizeFailDialog.findViewById(R.id.civ_recognize_plants_pic);
            btnRecognizePlantsConfirm = mRecognizeFailDialog.findViewById(R.id.btn_recognize_plants_confirm);
            Glide.with(getApplication())
                    .load(binding.iv8611PlantsBack.getDrawable())
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .placeholder(binding.iv8611PlantsBack.getDrawable())
                    .skipMemoryCache(false)
                    .into(civRecognizePlantsPic);
            // Clearing the field in finally makes the next failure build a fresh dialog even if
            // dismissing throws.
            btnRecognizePlantsConfirm.setOnClickListener(v -> {
                try {
                    if (mRecognizeFailDialog != null && mRecognizeFailDialog.isShowing()) {
                        mRecognizeFailDialog.dismiss();
                    }
                } catch (Exception e) {
                    LogUtils.debug("mLackWaterDialog:" + e);
                } finally {
                    mRecognizeFailDialog = null;
                }
            });
        }
        // A failure reported while the dialog is still visible does not show it a second time.
        if (!mRecognizeFailDialog.isShowing()) {
            mRecognizeFailDialog.show();
        }
    }

}
