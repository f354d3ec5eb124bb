/*
 * Static file helpers for app storage: copying streams and content URIs into files, building the
 * photo path, creating and deleting file trees, resolving a URI to a filesystem path, and showing
 * a saved photo in an ImageView. getPhotoPath and loadLocalImage share one photo directory under
 * Pictures in the app's external files directory, so a name saved through one is found by the
 * other. Path resolution relies on UriUtils for document type checks and data column lookups.
 */
package com.pritarel.smarthome.core.commons.utils;

import android.annotation.SuppressLint;
import android.content.ContentUris;
import android.content.Context;
import android.net.Uri;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.widget.ImageView;

import com.pritarel.smarthome.core.AppContext;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 文件工具类
 */
public class FileUtils {
  /**
   * Creates missing parent directories and deletes any existing destination before copying; if
   * either step fails, an IOException is thrown. copyStream then closes both the given input
   * stream and the new file stream.
   */
  public static void writeStreamToFile(final InputStream inputStream, File dest) throws IOException {
    final File parentFile = dest.getParentFile();

    if (!parentFile.exists()) {
      if (!parentFile.mkdirs()) {
        throw new IOException("parentFile mkdirs failed.");
      }
    }

    if (dest.exists()) {
      if (!dest.delete()) {
        throw new IOException("dest delete failed.");
      }
    }

    copyStream(inputStream, new BufferedOutputStream(new FileOutputStream(dest)));
  }

  /**
   * Copies in 8192-byte blocks until read returns -1. Both streams are closed in finally even when
   * the copy throws. Closing the buffered wrappers also closes the caller's streams, so neither
   * can be used afterwards.
   */
  public static void copyStream(final InputStream is, final OutputStream os) throws IOException {
    BufferedInputStream bis = null;
    BufferedOutputStream bos = null;
    try {
      bis = new BufferedInputStream(is);
      bos = new BufferedOutputStream(os);

      final byte[] block = new byte[8192];
      int len = 0;
      while ((len = bis.read(block)) != -1) {
        bos.write(block, 0, len);
      }
      bos.flush();
    } finally {
      if (bis != null) {
        bis.close();
      }
      if (bos != null) {
        bos.close();
      }
    }
  }

  /**
   * A file that already exists under that name is returned without copying, so a URI whose content
   * has changed keeps the old copy. Returns null when the URI cannot be opened for reading; an
   * IOException during the copy is printed and the File is still returned.
   */
  public static File copyUriToFile(Uri uri, String dstDir, String fileName, Context context) {
    File dataDir = context.getExternalFilesDir(dstDir);
    if (!dataDir.exists()) {
      dataDir.mkdir();
    }
    File file = new File(dataDir, fileName);
    if (file.exists()) {
      return file;
    }

    ParcelFileDescriptor parcelFileDescriptor = null;
    try {
      parcelFileDescriptor = context.getContentResolver().openFileDescriptor(uri, "r");
    } catch (FileNotFoundException e) {
      e.printStackTrace();
    }
    if (null == parcelFileDescriptor) {
      return null;
    }

    try {
      FileOutputStream fileOutputStream = new FileOutputStream(file);
      FileInputStream fileInputStream = new FileInputStream(parcelFileDescriptor.getFileDescriptor());
      byte[] buf = new byte[1024];
      int len;
      while (-1 != (len = fileInputStream.read(buf))) {
        fileOutputStream.write(buf, 0, len);
      }
      fileInputStream.close();
      fileOutputStream.flush();
      fileOutputStream.close();
    } catch (IOException e) {
      e.printStackTrace();
      return file;
    }

    return file;
  }

  /**
   * 保存照片的路径
   */
  public static String getPhotoPath(String bitmapName) {
    // The result looks like <external files dir>/Pictures/device_8215_photo/<bitmapName>; the
    // directory is created if missing, but the file is not.
    String dstDir = Environment.DIRECTORY_PICTURES + File.separator + "device_8215_photo";
    String path = AppContext.getInstance().getExternalFilesDir((String) null).getAbsolutePath()
        + File.separator + dstDir;
    File fileDir = new File(path);
    if (!fileDir.exists()) {
      fileDir.mkdirs();
    }
    return path + File.separator + bitmapName;
  }

  /**
   * 创建档案
   */
  public static boolean createFile(File destFile) {
    // Returns false when the file already exists, as createNewFile reports, or when an IOException
    // occurs; missing parents are created first.
    try {
      if (!destFile.getParentFile().exists()) {
        createDirectories(destFile.getParentFile());
      }
      return destFile.createNewFile();
    } catch (IOException e) {
      e.printStackTrace();
      return false;
    }

  }

  /**
   * Deletes children before their directory, because a non-empty directory cannot be deleted. A
   * null or empty listing deletes the directory at once, and a path that is neither a file nor a
   * directory is left alone. Failed deletes are ignored.
   */
  public static void deleteRecursively(File file) {
    if (file.isFile()) {
      file.delete();
      return;
    }

    if (file.isDirectory()) {
      File[] files = file.listFiles();
      if (files == null || files.length == 0) {
        file.delete();
        return;
      }

      for (File child : files) {
        deleteRecursively(child);
      }

      file.delete();
    }
  }

  /**
   * 获取FileProvider路径
   *
   * @param context 上下文
   * @param uri     文件路径
   */
  public static String getFileProviderPath(Context context, Uri uri) {
    if (uri != null) {
      String fileName;
      String uriPath = uri.toString();
      fileName = uriPath.substring(uriPath.lastIndexOf("/"));
      File file = new File(context.getExternalFilesDir(Environment.DIRECTORY_PICTURES),
          fileName);
      return file.getAbsolutePath();
    } else {
      return null;
    }
  }

  @SuppressLint("NewApi")
  public static String getPathFromUri(final Context context, final Uri uri) {
    // Document URIs are split by type: a media document id such as "image:42" passes "42" as the
    // _ID in the external images table, and a downloads id is appended to the public downloads
    // URI. Other document types, and schemes other than content and file, give null.
    if (DocumentsContract.isDocumentUri(context, uri)) {
      String docId = DocumentsContract.getDocumentId(uri);

      if (UriUtils.isMediaDocument(uri)) {
        String selection = MediaStore.Images.Media._ID + "=?";
        String[] selectionArgs = new String[]{docId.split(":")[1]};

        return UriUtils.getDataColumn(context, MediaStore.Images.Media.EXTERNAL_CONTENT_URI, selection, selectionArgs);
      } else if (UriUtils.isDownloadsDocument(uri)) {
        final Uri contentUri;
        // Long.valueOf throws for an id that is not a plain number, and that case ends in null
        // rather than an exception.
        try {
          contentUri = ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"),
              Long.valueOf(docId));
        } catch (NumberFormatException e) {
          return null;
        }
        return UriUtils.getDataColumn(context, contentUri, null, null);
      }
    } else if ("content".equalsIgnoreCase(uri.getScheme())) {
      // URIs from this app's own provider are mapped through getFileProviderPath; the authority is
      // the package name plus ".fileProvider", compared ignoring case. Other content URIs are
      // looked up by data column.
      String authority = context.getPackageName() + ".fileProvider";
      if (authority.equalsIgnoreCase(uri.getHost())) {
        return FileUtils.getFileProviderPath(context, uri);
      } else {
        return UriUtils.getDataColumn(context, uri, null, null);
      }
    } else if ("file".equals(uri.getScheme())) {
      return uri.getPath();
    }
    return null;
  }

  /**
   * Climbs to the first existing ancestor and creates each level on the way back. Only the last
   * mkdir result is returned, so false can also mean the directory already existed.
   */
  public static boolean createDirectories(File file) {
    if (!file.getParentFile().exists()) {
      createDirectories(file.getParentFile());
    }
    return file.mkdir();
  }

  /**
   * 加载本地图片，底层图片
   *
   * @return 是否加载成功
   */
  public static boolean loadLocalImage(Context context, ImageView ivImage, String bitmapName) {
    File file = new File(FileUtils.getPhotoPath(bitmapName));
    if (file.exists()) {
      // Both caches are skipped, so a photo rewritten under the same name is read from disk again.
      // The current drawable serves as placeholder, so the old image stays visible while loading.
      // When no file exists, the method returns false without touching the view.
      com.bumptech.glide.Glide.with(context).load(file)
          .skipMemoryCache(true)
          .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.NONE)
          .placeholder(ivImage.getDrawable())
          .into(ivImage);
      return true;
    }
    return false;
  }
}
