/*
 * Helpers for the running app and for leaving it through links. Version code and name come from
 * the app's own PackageInfo, with -1 or an empty string when the lookup fails. openTaobao checks
 * whether a hard-coded package is installed. If it is, a confirm dialog opens that app's detail
 * screen with the URL as data; otherwise it falls back to openInBrowser, whose confirm dialog
 * sends an ACTION_VIEW intent through the application context. Cancelling either dialog does
 * nothing.
 */
package com.pritarel.smarthome.core.commons.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import com.pritarel.smarthome.core.AppContext;
import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.commons.base.BaseActivity;
import com.pritarel.smarthome.core.view.dialog.ConfirmDialog;
import logging.LogUtils;

/**
 * APP 相关工具类
 * </p>
 */
public class AppUtils {

    private static final String TAG = "e";


    /**
     * 判断是否已安装
     *
     * @param activity    activity
     * @param packageName 程序包名
     * @return true：已安装；false：未安装!
     */
    private static boolean isPackageInstalled(Activity activity, String packageName) {
        // A null or empty name is reported as not installed without asking the package manager.
        if (TextUtils.isEmpty(packageName)) {
            return false;
        }
        try {
            // With GET_UNINSTALLED_PACKAGES the lookup also finds packages that were removed but
            // kept their data; a missing package throws NameNotFoundException, which becomes
            // false.
            activity.getPackageManager().getApplicationInfo(packageName,
                    PackageManager.GET_UNINSTALLED_PACKAGES);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * 在浏览器中打开
     *
     * @param activity activity
     * @param url      要打开的地址
     */
    public static void openInBrowser(BaseActivity activity, String url) {
        new ConfirmDialog.Builder(activity).setTitle(activity.getString(R.string.dialog_title_prompt))
                .setMessage(activity.getString(R.string.dialog_go_out_browser_msg))
                .setConfirmText(activity.getString(R.string.dialog_confirm))
                .setCancelText(activity.getString(R.string.dialog_cancel))
                .setListener(new ConfirmDialog.ConfirmDialogListener() {
                    @Override
                    public void onConfirm(Dialog dialog) {
                        Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_VIEW);
                        // NEW_TASK is needed because the intent is started from the application
                        // context, which is not an Activity.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        Uri uri = Uri.parse(url);
                        intent.setData(uri);
                        AppContext.getInstance().startActivity(intent);
                    }

                    @Override
                    public void onCancel(Dialog dialog) {
                    }
                })
                .show();
    }

    /**
     * 获取当前程序的<i>versionCode</i>
     */
    public static long getVersionCode(Context context) {
        // -1 is returned if the package info can't be read.
        long code = -1;
        try {
            PackageInfo packageInfo = getPackageInfo(context);
            // From API 28 the long version code is used, which includes the major part; older
            // releases give the int versionCode widened to long.
            code = Build.VERSION.SDK_INT >= Build.VERSION_CODES.P ? packageInfo.getLongVersionCode() :packageInfo.versionCode;

        } catch (PackageManager.NameNotFoundException e) {
            LogUtils.error(TAG, "getVersionCode " + e.getMessage());
        }
        return code;
    }

    /**
     * 获取当前程序的<i>versionName</i>
     */
    public static String getVersionName(Context context) {
        // Stays empty if the lookup fails.
        String versionName = "";
        try {
            PackageInfo packageInfo = getPackageInfo(context);
            versionName = packageInfo.versionName;

        } catch (PackageManager.NameNotFoundException e) {
            LogUtils.error(TAG, "getVersionName " + e.getMessage());
        }
        return versionName;
    }

    /**
     * 获取程序包信息
     *
     * @param context 上下文
     * @return 版本信息
     */
    @SuppressLint("WrongConstant")
    private static PackageInfo getPackageInfo(Context context) throws PackageManager.NameNotFoundException {
        // Flags 0 fetch only the basic package info, which is enough for version code and name.
        return context.getApplicationContext().getPackageManager()
                .getPackageInfo(context.getApplicationContext().getPackageName(), 0);
    }

    public static void openTaobao(final BaseActivity activity, final String url) {
        // A null activity or an empty URL makes this a no-op, with no dialog shown.
        if (activity == null || TextUtils.isEmpty(url)) {
            return;
        }
        boolean isInstallTaoBao = isPackageInstalled(activity, "com.taobao.taobao");
        if (isInstallTaoBao) {
            new ConfirmDialog.Builder(activity).setTitle(activity.getString(R.string.dialog_title_prompt))
                    .setMessage(activity.getString(R.string.dialog_go_taobao_msg))
                    .setConfirmText(activity.getString(R.string.dialog_confirm))
                    .setCancelText(activity.getString(R.string.dialog_cancel))
                    .setListener(new ConfirmDialog.ConfirmDialogListener() {
                        @Override
                        public void onConfirm(Dialog dialog) {
                            // The launch intent only supplies a base; its action, target class and
                            // data are then overwritten so the URL opens on that app's detail
                            // screen.
                            Intent intent = activity.getPackageManager().getLaunchIntentForPackage("com.taobao.taobao");
                            intent.setAction(Intent.ACTION_VIEW);
                            String strComponent = "com.taobao.tao.detail.activity.DetailActivity";
                            intent.setClassName("com.taobao.taobao", strComponent);
                            intent.setData(Uri.parse(url));
                            activity.startActivity(intent);
                        }

                        @Override
                        public void onCancel(Dialog dialog) {
                        }
                    })
                    .show();
        } else {
            // Without the app installed, the URL goes through the browser confirm dialog instead.
            openInBrowser(activity, url);
        }
    }




}
