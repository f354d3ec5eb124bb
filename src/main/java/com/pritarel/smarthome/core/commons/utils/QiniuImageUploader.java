/*
 * Uploads a picture chosen by Uri to Qiniu cloud storage and reports its public URL. The Uri is
 * resolved to a path; scoped-storage files are first copied into the app's pictures directory, and
 * the file may then be compressed with Luban. The object key is built from the upload directory,
 * the file's MD5, the current time in milliseconds and the original extension. An upload token is
 * made for the logged-in account. If the smarthome.upload system property is set, both the upload
 * and the returned URL use that host over http.
 */
package com.pritarel.smarthome.core.commons.utils;

import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;

import com.qiniu.android.common.FixedZone;
import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.UploadManager;
import com.qiniu.android.storage.UploadOptions;
import com.pritarel.smarthome.core.LoginManager;
import com.pritarel.smarthome.core.commons.base.BaseActivity;
import crypto.CertificateUtils;
import crypto.FileMd5Utils;
import logging.LogUtils;
import top.zibin.luban.Luban;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.List;

/**
 * 七牛云图片上传工具类
 */
public class QiniuImageUploader {
    /**用户头像上传路径*/
    public static final String USER_AVATAR_DIR = "img/air/user/";
    /**用户图片上传路径*/
    public static final String USER_IMAGE_DIR = "img/air/user/";

    private static final String TAG = "QiniuImageUploader";

    /**
     * System property naming the upload host as host:port, reached over http (e.g. the local cloud
     * stand-in), which then also serves the uploaded pictures; without it the given hosts stay.
     */
    public static final String UPLOAD_HOST_PROPERTY = "smarthome.upload";


    /**
     * 上传图片到七牛云
     *
     * @param imageUri       图片的Uri
     * @param isCompressIfBigger 该图片是否又必要进行压缩处理
     * @param fileDir        该图片需要上传到另七牛云的路径
     * @param activity       调用该方法的activity
     * @param callback       回调接口
     * @throws IOException 文件操作异常
     */
    public static void uploadImage(Uri imageUri, boolean isCompressIfBigger, String fileDir, final BaseActivity activity,
                                   final UploadCallback callback) throws IOException {
        String imgPath = FileUtils.getPathFromUri(activity, imageUri);
        // These early returns, like the empty-MD5 return below, never call the callback.
        if (TextUtils.isEmpty(imgPath) || TextUtils.isEmpty(fileDir)) {
            LogUtils.debug(TAG, "七牛云图片上传失败：图片的绝对路径或上传路径为空！");
            return;
        }
        //判断是否为SCOPED_STORAGE路径，如果为其他外部存储或内部存储路径，无需操作直接使用即可
        File imgFile;
        // Scoped-storage paths can't be opened as plain files, so the content is first copied
        // under the same file name.
        if (PhotoPicker.isScopedStoragePath(imgPath)) {
            int startIndex = imgPath.lastIndexOf("/");
            String fileName = imgPath.substring(startIndex + 1);
            //拷贝文件到应用专属目录，用以操作该文件
            imgFile = FileUtils.copyUriToFile(imageUri, Environment.DIRECTORY_PICTURES, fileName, activity);
        }else{
            imgFile = new File(imgPath);
        }

        if (isCompressIfBigger) {
            //压缩路径
            String zipPicturePath = activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES) + "/ZipPictures";
            File zipPictureFile = new File(zipPicturePath);
            if (!zipPictureFile.exists()) {
                // mkdir creates only the last directory level; its parent is the app's external
                // pictures directory.
                zipPictureFile.mkdir();
            }
            List<File> files = Luban.with(activity)
                .load(imgFile.getAbsolutePath())
                .setTargetDir(zipPicturePath)
                .get();
            // Only one path is loaded, so the first result is the compressed copy of that file.
            imgFile = files.get(0);
        }

        String fileMd5 = FileMd5Utils.getFileMd5(imgFile);
        if (TextUtils.isEmpty(fileMd5)){
            LogUtils.debug(TAG, "七牛云图片上传失败：图片文件md5值为空！");
            return;
        }
        //拼接图片名，格式为“文件夹路径+文件MD5码+分隔符+上传时间戳+文件扩展名”，如 "img/air/user/" + "eb0c4630c7dfa9c8bdccd74aecff60f0" + "/" + "1540971600315" + ".jpg"
        String fileName = fileMd5 + File.separator + DateUtils.getCurrentTimeMillis() + imgPath.substring(imgPath.lastIndexOf(".") < 0 ? imgPath.length() : imgPath.lastIndexOf("."));
        // The key already ends with the extension cut from the original path, e.g. ".jpg" for a
        // path ending in photo.jpg, or nothing when the path has no dot; adding the directory in
        // front gives keys such as img/air/user/<md5>/<millis>.jpg.
        fileName = fileDir.concat(fileName);
        //获取七牛云的上传凭证
        String token = null;
        try {
            // Spaces in the key, which can come from the directory or the extension, become
            // underscores.
            if (fileName.contains(" ")){
                fileName = fileName.replace(" ", "_");
            }
            // If making the token throws, the exception is only printed and the upload still runs
            // with a null token.
            token =  CertificateUtils.getUploadToken(LoginManager.getInstance().getUserAccount());
        }catch (Exception e){
            e.printStackTrace();
        }

        //开始上传
        String uploadHost = System.getProperty(UPLOAD_HOST_PROPERTY);
        // With the property set, uploads go to that single host over plain http; otherwise the
        // SDK's default zone setup applies.
        UploadManager uploadManager = TextUtils.isEmpty(uploadHost) ? new UploadManager() : new UploadManager(
                new Configuration.Builder().zone(new FixedZone(new String[]{uploadHost})).useHttps(false).build());
        String imageHost = TextUtils.isEmpty(uploadHost) ? "https://images.example/" : "http://" + uploadHost + "/";
        // The key passed to the completion handler is appended to imageHost to form the URL handed
        // to onUploadSuccess.
        uploadManager.put(imgFile, fileName, token, (key, info, response) -> {
            if (info.isOK()) {
                LogUtils.debug(TAG, "七牛云图片上传成功：" + imageHost + key);
                callback.onUploadSuccess(imageHost + key);
            }else{
                LogUtils.debug(TAG, "七牛云图片上传失败：" + response + "；" + key);
                callback.onUploadFailed();
            }
        }, new UploadOptions(new HashMap<>(1), null, false, null, null));
    }

    /**
     * Receives the outcome of an upload that was started; a failure carries no details beyond the
     * log line.
     */
    public interface UploadCallback{
        void onUploadSuccess(String fileUrl);
        void onUploadFailed();
    }
}
