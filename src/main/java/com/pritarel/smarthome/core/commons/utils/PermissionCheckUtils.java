/*
 * Tells, by the running Android version, whether reading images still needs a storage permission;
 * from Android 13 (TIRAMISU) on it does not.
 */
package com.pritarel.smarthome.core.commons.utils;

import android.os.Build;

/**
 * 存储权限检查
 */
public class PermissionCheckUtils {

    /**
     * Android 13 起读取图片不再需要存储权限（系统图片选择器无需授权）
     */
    public static boolean isStoragePermissionNotRequired() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU;
    }
}
