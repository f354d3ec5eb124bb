/*
 * Edits the user's avatar, nickname and sex, starting from a SocialInfoBean passed in the
 * launching intent. The avatar click opens the PhotoPicker dialog, which records camera or gallery
 * in onCameraClick. checkPermissions then asks for the missing camera or storage permission
 * through explanation dialogs and the permission launcher. The picker launcher returns an image
 * URI, which UCrop crops to a square; the crop result arrives in onActivityResult and is uploaded,
 * and the returned remote path becomes mAvatarPath. Confirm checks the nickname and sex, sends all
 * three values, updates the cached login bean and prefs, then posts REFRESH_USER_INFO and
 * finishes.
 */
package com.pritarel.smarthome.core.ui.personal.activity;

import logging.LogUtils;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.hjq.permissions.XXPermissions;
import com.trello.rxlifecycle3.android.ActivityEvent;
import com.pritarel.smarthome.core.LoginManager;
import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.bean.SocialInfoBean;
import com.pritarel.smarthome.core.commons.base.BaseActivity;
import com.pritarel.smarthome.core.commons.network.DataResponse;
import com.pritarel.smarthome.core.commons.network.NetworkObserver;
import com.pritarel.smarthome.core.commons.network.RetrofitClient;
import com.pritarel.smarthome.core.commons.utils.AppSettingsUtils;
import com.pritarel.smarthome.core.commons.utils.ImageLoader;
import com.pritarel.smarthome.core.commons.utils.PermissionCheckUtils;
import com.pritarel.smarthome.core.commons.utils.PhotoPicker;
import com.pritarel.smarthome.core.commons.utils.PrefsUtils;
import com.pritarel.smarthome.core.commons.utils.QiniuImageUploader;
import com.pritarel.smarthome.core.commons.utils.RxSchedulers;
import com.pritarel.smarthome.core.databinding.ActivitySocialInfoBinding;
import com.pritarel.smarthome.core.view.dialog.ConfirmDialog;
import com.pritarel.smarthome.core.view.dialog.ToastDialog;
import com.yalantis.ucrop.UCrop;
import com.yalantis.ucrop.UCropActivity;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 类描述:编辑个人资料
 */

public class SocialInfoActivity extends BaseActivity<ActivitySocialInfoBinding> {

    /**
     * Posted through EventBus, wrapped in a one-element String array, after a successful save and
     * just before this screen finishes.
     */
    public static final String REFRESH_USER_INFO = "SocialInfoActivity.REFRESH_USER_INFO";
    private static final String TAG = SocialInfoActivity.class.getSimpleName();
    /**
     * Sex code: 1 is man and 2 is woman, as the radio buttons map them. 3 is the unset value that
     * the confirm handler rejects with a prompt to pick one.
     */
    private int mSex = 3;
    private String mNickName;
    /**
     * Starts as the bean's original head image URL and is replaced only by a successful upload; it
     * is sent as headImgUrl.
     */
    private String mAvatarPath;
    private SocialInfoBean mSocialInfoBean;
    private ActivityResultLauncher<String[]> mPermissionLauncher;
    private ActivityResultLauncher<android.content.Intent> mSelectPictureLauncher;
    /**
     * Source chosen in the picker dialog (true means camera). It is read when looking up
     * permissions, in the permission callback, when launching the picker and when decoding its
     * result, so it must be set before checkPermissions runs.
     */
    private boolean onCameraClick = false;

    @Override
    public int getTitleBarId() {
        return R.id.tb_social_info;
    }

    @Override
    public ActivitySocialInfoBinding createViewBinding() {
        return ActivitySocialInfoBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initData(@Nullable Bundle bundle) {
        Bundle extras = getIntent().getExtras();
        // With no bean under "socialInfo" every field keeps its default, so mSex stays 3 until a
        // radio button is picked.
        mSocialInfoBean = extras.getParcelable("socialInfo");
        if (mSocialInfoBean != null) {
            if (mSocialInfoBean.getHeadImg() != null)
                mAvatarPath = mSocialInfoBean.getHeadImg().getOriginal();
            mNickName = mSocialInfoBean.getNickName();
            mSex = mSocialInfoBean.getSex();
            if (!TextUtils.isEmpty(mAvatarPath))
                ImageLoader.loadImageIntoDrawable(SocialInfoActivity.this, mAvatarPath, binding.civSocialInfoAvatar, R.mipmap.pic_personal, R.mipmap.pic_personal);
            if (!TextUtils.isEmpty(mNickName)) {
                binding.etSocialInfoNickname.setText(mNickName);
                binding.etSocialInfoNickname.setSelection(mNickName.length());
                binding.ivSocialInfoDelete.setVisibility(View.VISIBLE);
            }
            // Only 1 and 2 check a button; any other value leaves the group unchecked, and 3 then
            // blocks the confirm step.
            switch (mSex) {
                case 1:
                    binding.rgSocialInfoSex.check(R.id.rb_social_info_man);
                    break;
                case 2:
                    binding.rgSocialInfoSex.check(R.id.rb_social_info_woman);
                    break;
            }
        }
        // registerForActivityResult must be called before the activity reaches STARTED, so the
        // launchers are registered during initData and not on a click.
        initActivityLauncher();
    }

    // 获取请求权限，如果请求的权限被授予了，过滤掉
    private String[] getReqPermission(boolean isCamera) {
        // Only the permission for the chosen source is checked, and only while it is still denied.
        // The result therefore has zero or one entry, and an empty array means nothing needs
        // asking.
        List<String> permissionList = new ArrayList<>();
        if (isCamera) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_DENIED) {
                permissionList.add(Manifest.permission.CAMERA);
            }
        } else {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_DENIED) {
                permissionList.add(Manifest.permission.READ_EXTERNAL_STORAGE);
            }
        }
        int size = permissionList.size();
        String[] result = new String[size];
        for (int i = 0; i < size; i++) {
            result[i] = permissionList.get(i);
        }
        return result;
    }

    private void initActivityLauncher() {
        mPermissionLauncher = registerForActivityResult(new ActivityResultContracts.RequestMultiplePermissions(), new ActivityResultCallback<Map<String, Boolean>>() {
            @Override
            public void onActivityResult(Map<String, Boolean> result) {
                // The request holds just the permission for the current source, so only that entry
                // matters. A missing entry (null) takes the same denial path as a refusal.
                Boolean coarseLocationGranted = result.get(Manifest.permission.READ_EXTERNAL_STORAGE);
                if (onCameraClick) {
                    coarseLocationGranted = result.get(Manifest.permission.CAMERA);
                }
                if (coarseLocationGranted != null) {
                    if (coarseLocationGranted.equals(true)) {//全部同意后调用
                        permissionAgree();
                    } else {//只要有一个拒绝则调用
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
                // Any result code other than RESULT_OK is ignored, as is a null URI, so cancelling
                // the camera or gallery leaves the avatar unchanged.
                if (result.getResultCode() == Activity.RESULT_OK) {
                    // PhotoPicker is told whether the image came from the gallery (true) or the
                    // camera (false) and is given the returned intent.
                    Uri imageUri = PhotoPicker.getResultUri(!onCameraClick, result.getData());
                    if (imageUri != null) {
                        startCrop(imageUri);
                    }
                }
            }
        });
    }

    private void showSelectPhotoDialog() {
        PhotoPicker photoPicker = new PhotoPicker(this);
        // The callback's flag is stored before checkPermissions because every later step reads
        // onCameraClick.
        photoPicker.showPickDialog(isOnCameraClick -> {
            onCameraClick = isOnCameraClick;
            checkPermissions();
        });
    }

    private void startCrop(@NonNull Uri uri) {
        int white = ContextCompat.getColor(this, R.color.white);
        int black = ContextCompat.getColor(this, R.color.black);
        int translate = ContextCompat.getColor(this, R.color.transparent);
        UCrop.Options options = new UCrop.Options();
        // The crop output always goes to the same user_avatar.jpg in the app's external pictures
        // directory, so each crop overwrites the previous one.
        UCrop uCrop = UCrop.of(uri, Uri.fromFile(new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES), "user_avatar.jpg")));
        uCrop.withAspectRatio(1, 1);
        // UCrop takes one gesture setting per tab (scale, rotate, aspect ratio); only the rotate
        // tab gets NONE.
        options.setAllowedGestures(UCropActivity.ALL, UCropActivity.NONE, UCropActivity.ALL);
        options.setToolbarTitle(getString(R.string.ucrop_pic));
        options.setCropGridStrokeWidth(2);
        options.setCropFrameStrokeWidth(5);
        options.setMaxScaleMultiplier(3);
        options.setHideBottomControls(true);
        options.setShowCropGrid(true);
        options.setShowCropFrame(true);
        options.setToolbarWidgetColor(white);
        options.setDimmedLayerColor(translate);
        options.setToolbarColor(black);
        options.setCropGridColor(white);
        options.setCropFrameColor(white);
        uCrop.withOptions(options);
        // start(this) uses the older result mechanism with UCrop.REQUEST_CROP, which is why the
        // crop result arrives in onActivityResult and not in a launcher.
        uCrop.start(this);
    }

    private void zipAndUploadPic(Uri path) {//压缩并上传图片
        try {
            // Uploads under the "img/air/user/" prefix. On success the returned path becomes both
            // the avatar shown and the value later submitted. A failed upload keeps the previous
            // mAvatarPath and shows nothing.
            QiniuImageUploader.uploadImage(path, true, "img/air/user/", this, new QiniuImageUploader.UploadCallback() {
                @Override
                public void onUploadSuccess(String photoPath) {
                    mAvatarPath = photoPath;
                    ImageLoader.loadImageIntoDrawable(SocialInfoActivity.this, mAvatarPath, binding.civSocialInfoAvatar, R.mipmap.pic_personal, R.mipmap.pic_personal);
                }

                @Override
                public void onUploadFailed() {

                }
            });
        } catch (IOException e) {
            // An IOException while preparing the upload is only printed, and the avatar stays as
            // it was.
            e.printStackTrace();
        }
    }

    public void checkPermissions() {
        // Example: picking the gallery with storage already granted gives an empty array, so the
        // dialog is skipped and the picker opens at once.
        String[] permissions = getReqPermission(onCameraClick);
        if (permissions.length > 0) {
            // A missing camera permission always goes through the explanation dialog. A missing
            // storage permission does so only when PermissionCheckUtils says the device needs it;
            // otherwise the gallery opens without asking.
            if (!XXPermissions.isGranted(this, permissions) && (onCameraClick || !PermissionCheckUtils.isStoragePermissionNotRequired())) {
                showPerExplainDialog();
                return;
            }
        }
        permissionAgree();
    }

    private void showPerExplainDialog() {
        new ConfirmDialog
                .Builder(SocialInfoActivity.this)
                .setTitle(getString(R.string.permission_disagree_title))
                .setMessage(getString(R.string.recognize_plants_permission_des))
                .setConfirmText(getString(R.string.message_dialog_confirm))
                .setCancelable(false)
                .setCancelTextWithColor(getString(R.string.dialog_cancel), R.color.color_007aff)
                .setListener(new ConfirmDialog.ConfirmDialogListener() {
                    @Override
                    public void onConfirm(Dialog dialog) {
                        // The list is rebuilt when the user confirms instead of reusing the
                        // earlier array, so it reflects any grant made in the meantime.
                        mPermissionLauncher.launch(getReqPermission(onCameraClick));
                    }

                    // Cancelling only closes the dialog; no picker opens.
                    @Override
                    public void onCancel(Dialog dialog) {

                    }

                })
                .show();
    }

    /**
     * Both sources share one launcher, and its result handler tells them apart by onCameraClick.
     */
    private void permissionAgree() {
        if (onCameraClick) {
            mSelectPictureLauncher.launch(PhotoPicker.buildCaptureIntent());
        } else {
            mSelectPictureLauncher.launch(PhotoPicker.buildPickIntent(false));
        }
    }

    private void permissionDenied(List<String> permissions) {
        //只要有一个权限没允许时调用,如果多次权限,有一些允许了，就不会在弹出有些被拒绝的权限申请了，这时reqPermission.length == 0
        String[] permission = getReqPermission(onCameraClick);
        if (permission.length == 0) {
            permissionAgree();
        } else {
            // The loop stops at the first denied permission whose rationale may be shown. If none
            // qualifies, shouldShowRequest stays false and the user is pointed to settings.
            // shouldShowRequestPermissionRationale returns false once the user has chosen not to
            // be asked again, and that is what separates the two dialogs below.
            boolean shouldShowRequest = false;
            for (String ps : permission) {
                if (ContextCompat.checkSelfPermission(SocialInfoActivity.this, ps) == PackageManager.PERMISSION_DENIED) {
                    shouldShowRequest = shouldShowRequestPermissionRationale(ps);
                    if (shouldShowRequest) {
                        break;
                    }
                }
            }
            if (shouldShowRequest) {//说明用途后再次申请权限
                new ConfirmDialog
                        .Builder(SocialInfoActivity.this)
                        .setMessage(getString(R.string.recognize_plants_permission_des))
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
            } else {//不再提示申请时，引导去设置中开启权限
                new ConfirmDialog
                        .Builder(SocialInfoActivity.this)
                        .setMessage(getString(R.string.go_recognize_plants_permission_set))
                        .setConfirmText(getString(R.string.go_to_settings))
                        .setCancelTextWithColor(getString(R.string.dialog_cancel), R.color.color_007aff)
                        .setListener(new ConfirmDialog.ConfirmDialogListener() {
                            @Override
                            public void onConfirm(Dialog dialog) {
                                // Opens the system settings page for the app; nothing here
                                // rechecks the permission or reopens the picker when the user
                                // comes back.
                                AppSettingsUtils.openAppSettings(activity);
                            }

                            @Override
                            public void onCancel(Dialog dialog) {

                            }

                        })
                        .show();
            }
        }
    }

    @Override
    public void initView() {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable android.content.Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the crop request is handled here, since picker results come through
        // mSelectPictureLauncher. getOutput gives the URI of the file that startCrop told UCrop to
        // write.
        if (requestCode == UCrop.REQUEST_CROP && resultCode == Activity.RESULT_OK) {
            zipAndUploadPic(UCrop.getOutput(data));
        } else if (UCrop.RESULT_ERROR == resultCode) {
            LogUtils.debug(TAG, "UCrop Error:" + UCrop.getError(data));
            getUiDelegate().showToastDialog(getString(R.string.ucrop_error), ToastDialog.Type.WARN);
        }
    }

    @Override
    protected boolean statusBarDarkFont() {
        return true;
    }

    @SuppressLint("CheckResult")
    @Override
    public void setListener() {
        // As in ServicePrivacyActivity, the click subscriptions are not kept, hence the
        // CheckResult suppression.
        rxClickById(R.id.civ_social_info_avatar).subscribe(o -> showSelectPhotoDialog());

        binding.etSocialInfoNickname.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The delete icon shows only while the field has text; INVISIBLE keeps its layout
                // space, so the field does not shift.
                if (s.toString().length() > 0) {
                    binding.ivSocialInfoDelete.setVisibility(View.VISIBLE);
                } else {
                    binding.ivSocialInfoDelete.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        rxClickById(R.id.iv_social_info_delete).subscribe(o -> binding.etSocialInfoNickname.setText(""));

        // Any checked id other than the man button maps to 2, so once a button is picked mSex can
        // never return to 3.
        binding.rgSocialInfoSex.setOnCheckedChangeListener((group, checkedId) ->
                mSex = checkedId == R.id.rb_social_info_man ? 1 : 2);
        rxClickById(R.id.tv_social_info_comfirm).subscribe(o -> {
            // An empty nickname is reported first, then a missing sex. Only when both checks pass
            // is the request sent, with mAvatarPath as it currently stands.
            mNickName = getEditTextString(binding.etSocialInfoNickname);
            if (TextUtils.isEmpty(mNickName)) {
                getUiDelegate().showToastDialog(getString(R.string.input_social_info_nickname), ToastDialog.Type.WARN);
                return;
            }
            if (mSex == 3) {
                getUiDelegate().showToastDialog(getString(R.string.select_social_info_sex), ToastDialog.Type.WARN);
                return;
            }
            updateSocialInfo(mNickName, mSex, mAvatarPath);
        });
    }

    private void updateSocialInfo(final String nickName, final int sex, final String avatarUrl) {
        // headImgUrl carries the current mAvatarPath, whether it came from the original bean or
        // from a new upload.
        Map<String, Object> params = new HashMap<>(3);
        params.put("nickName", nickName);
        params.put("sex", sex);
        params.put("headImgUrl", avatarUrl);
        // The request runs on an IO thread, delivers results on the main thread and is disposed
        // when the activity is destroyed.
        RetrofitClient.getApiService().updateSocialInfo(params, getHttpRequestTag()).compose(RxSchedulers.applyIoMainObservable()).compose(this.<DataResponse>bindUntilEvent(ActivityEvent.DESTROY)).subscribe(new NetworkObserver<DataResponse>(this, true, getString(R.string.updating_social_info)) {
            @Override
            public void onSuccess(DataResponse dataResponse) {
                // Only retCode 0 counts as success, and this handler does nothing for other codes,
                // so the screen stays open. On success the toast is shown and the cached login
                // bean is updated immediately. The refresh event and finish wait for the toast's
                // callback.
                if (dataResponse.getRetCode() == 0) {
                    getUiDelegate().showToastDialog(getString(R.string.update_social_info_success), ToastDialog.Type.FINISH, dialog -> notifyRefreshAndFinish(dialog));
                    LoginManager.getInstance().getLoginBean().setNickName(nickName);
                    LoginManager.getInstance().getLoginBean().setSex(sex);
                    LoginManager.getInstance().getLoginBean().getHeadImg().setOriginal(avatarUrl);
                    // Saves the updated login bean so the stored copy matches the values the
                    // server accepted.
                    PrefsUtils.saveObjectToPrefs(SocialInfoActivity.this, "airdoctor_login", "user_info", LoginManager.getInstance().getLoginBean());
                }
            }

            // Runs only as the success toast's callback: it posts the refresh event first and then
            // finishes this screen.
            private void notifyRefreshAndFinish(DialogInterface dialog) {
                EventBus.getDefault().post(new String[]{REFRESH_USER_INFO});
                SocialInfoActivity.this.finish();
            }
        });
    }
}
