/*
 * Clears and measures the app's image caches. clearAllCache empties Glide's memory cache on the
 * calling thread and starts a new thread to empty Glide's disk cache. It then deletes a directory
 * path built from the external cache directory. getCacheSize sums the sizes of all files under the
 * Glide disk cache folder in the internal cache directory and formats the total with a unit from B
 * to TB.
 */
package com.pritarel.smarthome.core.commons.utils;

import android.content.Context;
import android.text.TextUtils;

import java.io.File;
import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * 缓存管理
 */
public class CacheManager {
  /**
   * glide缓存目录
   */
  private static final String GLIDE_DISK_CACHE_DIR_ID = "image_manager_disk_cache";
  private static CacheManager instance;

  /**
   * The shared instance is created on the first call and reused afterwards.
   */
  public static CacheManager getInstance() {
    if (instance == null) {
      instance = new CacheManager();
    }
    return instance;
  }

  //清除缓存的方法
  public void clearAllCache(Context context) {
    // The application context outlives any activity, so the background thread does not keep an
    // activity alive.
    Context context1 = context.getApplicationContext();

    clearGlideMemoryCache(context1);
    // Glide clears its disk cache only off the main thread, where a click calls this.
    new Thread(() -> clearGlideDiskCache(context1)).start();

    //清除自己的图片缓存文件夹
    String dir = context1.getExternalCacheDir() + GLIDE_DISK_CACHE_DIR_ID;
    // Passing true also removes the directory itself once its children are gone.
    deletePath(dir, true);
  }

  public void clearGlideMemoryCache(Context context) {
    if (context != null) {
      com.bumptech.glide.Glide.get(context.getApplicationContext()).clearMemory();
    }
  }

  public void clearGlideDiskCache(Context context) {
    if (context != null) {
      com.bumptech.glide.Glide.get(context.getApplicationContext()).clearDiskCache();
    }
  }

  public String getCacheSize(Context context) {
    String dir = context.getApplicationContext().getCacheDir() + "/" + GLIDE_DISK_CACHE_DIR_ID;
    try {
      // A missing folder is not an error here: getFolderSize gets a null listing and returns 0,
      // which formats as "0.0B". Any exception yields an empty string.
      return getFormatSize(getFolderSize(new File(dir)));
    } catch (Exception e) {
      e.printStackTrace();
      return "";
    }
  }

  /**
   * 递归删除文件夹以及文件
   */
  private void deletePath(String pathName, boolean isDeleteRoot) {
    // Deletes depth first. A directory is removed only when isDeleteRoot is true and it is empty
    // after its children are processed; every recursive call passes true. An empty or null path
    // does nothing, and exceptions are printed rather than thrown.
    if (!TextUtils.isEmpty(pathName)) {
      try {
        File file = new File(pathName);
        if (file.isDirectory()) {
          File[] files = file.listFiles();
          for (File file1 : files) {
            deletePath(file1.getAbsolutePath(), true);
          }
        }
        if (isDeleteRoot) {
          if (!file.isDirectory()) {
            file.delete();
          } else if (file.listFiles().length == 0) {
            file.delete();
          }
        }
      } catch (Exception e) {
        e.printStackTrace();
      }
    }
  }

  /**
   * 取得文件夹大小
   */
  private long getFolderSize(File file) throws Exception {
    long size = 0;
    try {
      // listFiles returns null for a path that is not a readable directory, and that counts as
      // size 0.
      File[] fileList = file.listFiles();
      if (fileList != null && fileList.length != 0) {
        for (File file1 : fileList) {
          if (file1.isDirectory()) {
            size = size + getFolderSize(file1);
          } else {
            size = size + file1.length();
          }
        }
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
    return size;
  }

  /**
   * Divides by 1024 until the value falls below one of the next unit, then rounds half up to two
   * decimals: 1,536,000 bytes is 1500 KB and then 1.46484375 MB, so the result is "1.46MB". Under
   * 1024 bytes the raw double is printed, so 512 gives "512.0B".
   */
  private static String getFormatSize(double size) {
    double kiloByte = size / 1024;
    if (kiloByte < 1) {
      return size + "B";
    }

    double megaByte = kiloByte / 1024;
    if (megaByte < 1) {
      // Going through Double.toString builds the BigDecimal from the printed decimal rather than
      // the exact binary value, so rounding follows the digits shown.
      BigDecimal result1 = new BigDecimal(Double.toString(kiloByte));
      return result1.setScale(2, RoundingMode.HALF_UP).toPlainString() + "KB";
    }

    double gigaByte = megaByte / 1024;
    if (gigaByte < 1) {
      BigDecimal result2 = new BigDecimal(Double.toString(megaByte));
      return result2.setScale(2, RoundingMode.HALF_UP).toPlainString() + "MB";
    }

    double teraBytes = gigaByte / 1024;
    if (teraBytes < 1) {
      BigDecimal result3 = new BigDecimal(Double.toString(gigaByte));
      return result3.setScale(2, RoundingMode.HALF_UP).toPlainString() + "GB";
    }
    BigDecimal result4 = new BigDecimal(teraBytes);
    return result4.setScale(2, RoundingMode.HALF_UP).toPlainString() + "TB";
  }
}
