/*
 * Lets the user take a photo with the camera or choose one from the image gallery, and turns the
 * returned result into Uris or file paths. An instance shows a bottom dialog. Its buttons either
 * report the chosen source to a PhotoPickCallback or launch the camera or gallery through the held
 * activity, tagged with REQUEST_CODE_TAKE_PHOTO or REQUEST_CODE_PICK_IMAGE. The static helpers
 * share state: the activity set by the constructor, and imagePath and imageUri, which
 * createTempImageUri fills before a capture and getResultUri reads afterwards. On API 29 and up
 * without legacy storage, gallery results are copied into Pictures so that a file path can be
 * returned.
 */
package com.pritarel.smarthome.core.commons.utils;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.pritarel.smarthome.core.AppContext;
import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.commons.base.BaseActivity;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class PhotoPicker implements View.OnClickListener {

    /**
     * Built once by createDialog and reused by every later show call.
     */
    private Dialog pickDialog = null;
    public static final String SD_CARD_MISSING_MESSAGE = "SD卡不存在，无法设置头像";
    /**
     * Filled by createTempImageUri. imagePath is the absolute path of the capture file, which
     * getResultUri reads back after the capture; imageUri is the Uri the camera intent is told to
     * write to.
     */
    public static Uri imageUri;
    public static String imagePath;
    /**
     * Passed to startActivityForResult so the activity's result handler can tell a camera return
     * from a gallery return.
     */
    public static final int REQUEST_CODE_TAKE_PHOTO = 6001; //拍照
    public static final int REQUEST_CODE_PICK_IMAGE = 6002; //相册
    /**
     * Static, so each new PhotoPicker replaces the activity used by every static helper. It is
     * held weakly, so get() returns null once that activity has been collected.
     */
    private static WeakReference<BaseActivity> activityRef;
    /**
     * When non-null, onClick only reports the chosen source to it and launches nothing.
     */
    private PhotoPickCallback callback;

    public static final String FILE_PROVIDER_SUFFIX = ".fileProvider";

    public PhotoPicker(final BaseActivity activity) {
        activityRef = new WeakReference<>(activity);
    }

    @SuppressLint("SetTextI18n")
    private void createDialog() {
        // Returns early after the first call so the same dialog and listeners are reused. The
        // window is made full width and content height, anchored to the bottom, and closes on a
        // touch outside.
        if (pickDialog != null) return;
        //创建Dialog,添加样式
        pickDialog = new Dialog(activityRef.get(), R.style.photo_pick_dialog);
        pickDialog.setContentView(R.layout.dialog_photo_pick);
        Window window = pickDialog.getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setGravity(Gravity.BOTTOM);
        window.setAttributes(layoutParams);
        pickDialog.setCanceledOnTouchOutside(true);

        //获取控件对象
        Button btnTakePhoto = pickDialog.findViewById(R.id.btn_take_photo);
        Button btnPickPhoto = pickDialog.findViewById(R.id.btn_pick_photo);
        Button btnCancel = pickDialog.findViewById(R.id.btn_cancel);

        // All three buttons route to onClick, which branches on the view id.
        btnTakePhoto.setOnClickListener(this);
        btnPickPhoto.setOnClickListener(this);
        btnCancel.setOnClickListener(this);
    }

    /**
     * Unlike buildPickIntent, this always asks for a single image and starts the chooser itself.
     */
    private static void startPickActivity() {
        Intent choosePictureIntent = new Intent(Intent.ACTION_PICK);
        choosePictureIntent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        activityRef.get().startActivityForResult(Intent.createChooser(choosePictureIntent, SmartHomeUtils.isChineseLanguage() ? "选择图片" : "Select Picture"), REQUEST_CODE_PICK_IMAGE);
    }

    /**
     * Deletes and recreates the capture file in the external cache dir, so each capture starts
     * from an empty file at the same path. It then records that path and its Uri in the shared
     * static fields.
     */
    public static Uri createTempImageUri() {
        File file = new File(activityRef.get().getExternalCacheDir(), "/xiaomei_temp.jpg");
        FileUtils.deleteRecursively(file);
        FileUtils.createFile(file);
        Uri uri = getFileUri(file);
        imagePath = file.getAbsolutePath();
        // Falls back to a Uri parsed from the raw path if getFileUri yields null.
        imageUri = uri == null ? Uri.parse(imagePath) : uri;
        return imageUri;
    }

    /**
     * For a capture, rebuilds a file Uri from the stored imagePath, or returns null if no temp
     * file was created. For a gallery pick on API 29+ without legacy storage, the content is
     * copied into Pictures and that copy's file Uri is returned, if the Uri resolves to a path.
     * Otherwise the intent's data is returned as is, which is null for a null intent.
     */
    public static Uri getResultUri(boolean pickFromGallery, Intent intent) {
        if (!pickFromGallery) {
            String imgPath = TextUtils.isEmpty(imagePath) ? "" : stripFilePrefix(imagePath);
            if (TextUtils.isEmpty(imgPath)) {
                return null;
            }
            return Uri.fromFile(new File(imgPath));
        }
        Uri result = intent == null ? null : intent.getData();

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && !Environment.isExternalStorageLegacy()) {
            String path = FileUtils.getPathFromUri(AppContext.getInstance(), result);
            if (TextUtils.isEmpty(path)) {
                return result;
            }
            // Keeps only the file name for the copy; for example, a path ending in /DCIM/a.jpg
            // gives a.jpg.
            String destPath = path.substring(path.lastIndexOf("/") + 1);
            File destFile = FileUtils.copyUriToFile(result, Environment.DIRECTORY_PICTURES, destPath, AppContext.getInstance());
            return Uri.fromFile(destFile);
        } else {
            return result;
        }
    }

    /**
     * Builds the same intent as startCamera but returns it instead of starting it. It returns null
     * after a toast when storage is not mounted.
     */
    public static Intent buildCaptureIntent() {
        if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            Toast.makeText(activityRef.get(), SD_CARD_MISSING_MESSAGE, Toast.LENGTH_LONG).show();
            return null;
        }

        Intent takePhotoIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        takePhotoIntent.addCategory(Intent.CATEGORY_DEFAULT);
        takePhotoIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        takePhotoIntent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);
        // The capture file must exist and imagePath must be set before the capture, so that
        // getResultUri(false, ...) can find the file afterwards.
        takePhotoIntent.putExtra(MediaStore.EXTRA_OUTPUT, createTempImageUri());
        return takePhotoIntent;
    }

    private void startCamera() {
        if (!isSdCardMounted()) {
            Toast.makeText(activityRef.get(), SD_CARD_MISSING_MESSAGE, Toast.LENGTH_LONG).show();
            return;
        }

        Intent takePhotoIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        takePhotoIntent.addCategory(Intent.CATEGORY_DEFAULT);
        takePhotoIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        takePhotoIntent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);
        takePhotoIntent.putExtra(MediaStore.EXTRA_OUTPUT, createTempImageUri());
        activityRef.get().startActivityForResult(takePhotoIntent, REQUEST_CODE_TAKE_PHOTO);
    }

    /**
     * The authority is the package name plus FILE_PROVIDER_SUFFIX. It must match a FileProvider
     * declared with that authority, or FileProvider rejects the file.
     */
    public static Uri getFileUri(File file) {
        return FileProvider.getUriForFile(AppContext.getInstance().getApplicationContext(),
                AppContext.getInstance().getPackageName() + FILE_PROVIDER_SUFFIX, file);
    }

    public static String stripFilePrefix(String imagePath) {
        return (!TextUtils.isEmpty(imagePath) && imagePath.contains("file://")) ? imagePath.replace("file://", "") : imagePath;
    }

    public boolean isSdCardMounted() {
        return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
    }

    @SuppressLint("MissingPermission")
    public void handleRequestCode(int requestCode) {
        // Any other code is ignored.
        if (requestCode == REQUEST_CODE_PICK_IMAGE) {
            pickImage();
        } else if (requestCode == REQUEST_CODE_TAKE_PHOTO) {
            startCamera();
        }
    }

    /**
     * Leaves in place any callback set by an earlier showPickDialog, so onClick keeps delegating
     * to it.
     */
    public void showDefaultPickDialog() {
        if (isSdCardMounted()) {
            createDialog();
            pickDialog.show();
        } else {
            Toast.makeText(activityRef.get(), SD_CARD_MISSING_MESSAGE, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * The callback is stored only when storage is mounted. Otherwise a toast is shown and no
     * dialog opens.
     */
    public void showPickDialog(PhotoPickCallback callback) {
        if (isSdCardMounted()) {
            this.callback = callback;
            createDialog();
            pickDialog.show();
        } else {
            Toast.makeText(activityRef.get(), SD_CARD_MISSING_MESSAGE, Toast.LENGTH_SHORT).show();
        }
    }

    public void pickImage() {
        startPickActivity();
    }

    public static Intent buildPickIntent(final boolean supportMultiResultsPick) {
        Intent choosePictureIntent = new Intent(Intent.ACTION_PICK);
        choosePictureIntent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        // With multiple results allowed, the picker may return ClipData, which getPathsFromIntent
        // reads. When the manufacturer is google, the action becomes ACTION_GET_CONTENT and the
        // image type is kept.
        if (supportMultiResultsPick) {
            choosePictureIntent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
            if (Build.MANUFACTURER.equalsIgnoreCase("google")) {
                choosePictureIntent.setAction(Intent.ACTION_GET_CONTENT);
            }
        }
        return Intent.createChooser(choosePictureIntent, SmartHomeUtils.isChineseLanguage() ? "选择图片" : "Select Picture");
    }

    /**
     * True only on API 29 and up for a non-empty path, and then only when storage is not legacy or
     * the path does not contain the package name. For example, on a legacy API 29 device a path
     * inside the app's package directory gives false.
     */
    public static boolean isScopedStoragePath(final String path) {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && !TextUtils.isEmpty(path) &&
                (!Environment.isExternalStorageLegacy() || !path.contains(AppContext.getInstance().getPackageName()));
    }

    /**
     * data must not be null. Multiple selections arrive as ClipData and only the first three items
     * are read, so five selected images give at most three paths. Scoped-storage paths are
     * replaced by copies in Pictures, and empty paths are dropped. A single selection uses getData
     * and is never copied.
     */
    public static List<String> getPathsFromIntent(Intent data) {
        List<String> paths = new ArrayList<>();
        if (data.getClipData() != null) {
            ClipData clipData = data.getClipData();
            int imageSize = Math.min(clipData.getItemCount(), 3);
            for (int i = 0; i < imageSize; i++) {
                ClipData.Item item = clipData.getItemAt(i);
                String result = FileUtils.getPathFromUri(AppContext.getInstance(), item.getUri());
                if (isScopedStoragePath(result)) {
                    String destPath = result.substring(result.lastIndexOf("/") + 1);
                    File destFile = FileUtils.copyUriToFile(item.getUri(), Environment.DIRECTORY_PICTURES, destPath, AppContext.getInstance());
                    result = destFile.getAbsolutePath();
                }
                if (!TextUtils.isEmpty(result)) {
                    paths.add(result);
                }
            }
        } else {
            String result = FileUtils.getPathFromUri(AppContext.getInstance(), data.getData());
            if (!TextUtils.isEmpty(result)) {
                paths.add(result);
            }
        }
        return paths;
    }

    @Override
    public void onClick(View v) {
        // Both source buttons dismiss the dialog after either handing the choice to the callback
        // (true means capture) or launching that source directly.
        int id = v.getId();
        if (id == R.id.btn_take_photo) {
            if (callback != null) {
                callback.onSourceSelected(true);
            } else {
                handleRequestCode(REQUEST_CODE_TAKE_PHOTO);
            }
            pickDialog.dismiss();
        } else if (id == R.id.btn_pick_photo) {
            if (callback != null) {
                callback.onSourceSelected(false);
            } else {
                handleRequestCode(REQUEST_CODE_PICK_IMAGE);
            }
            pickDialog.dismiss();
        } else if (id == R.id.btn_cancel) {
            pickDialog.dismiss();
        }
    }

    /**
     * Receives the user's choice when a callback was passed to showPickDialog, leaving the launch
     * to the implementer.
     */
    public interface PhotoPickCallback {
        void onSourceSelected(boolean isCapture);
    }
}
