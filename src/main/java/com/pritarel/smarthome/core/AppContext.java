/*
 * Sets up process-wide state when the application starts and keeps the running instance in a
 * static field for the rest of the app. onCreate runs the steps in order: it stores the instance,
 * configures AutoSize, resets the privacy agreement after an upgrade, and starts tracking the
 * resumed activity. It then picks the server base URL from a preference, loads the HTTPS
 * certificate into CertConfig, and calls the subclass's initAppComponents. Last, it initialises
 * the database and installs the RxJava error handler. Subclasses supply component setup,
 * post-login navigation and adapt-state updates.
 */
package com.pritarel.smarthome.core;

import cert.CertConfig;
import crypto.CertificateUtils;
import logging.LogUtils;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pritarel.smarthome.core.bean.LoginBean;
import com.pritarel.smarthome.core.bean.QueryAppCertificateBean;
import com.pritarel.smarthome.core.commons.utils.AppUtils;
import com.pritarel.smarthome.core.commons.utils.PrefsUtils;
import com.pritarel.smarthome.core.commons.utils.ActivityHolder;
import com.pritarel.smarthome.core.constant.Constant;
import com.pritarel.smarthome.core.greenDao.DaoSession;

import io.reactivex.exceptions.UndeliverableException;
import io.reactivex.plugins.RxJavaPlugins;

import java.io.IOException;
import java.net.SocketException;

import me.jessyan.autosize.AutoSizeConfig;
import me.jessyan.autosize.onAdaptListener;

public abstract class AppContext extends Application {

    public static boolean debugMode;
    /**
     * Set by onCreate through setInstance, so getInstance returns null before the application has
     * been created.
     */
    private static AppContext instance;

    /**
     * 是否检测隐私协议版本升级时，重签隐私协议的问题
     */
    private void resetAgreementOnVersionChange() {
        // The stored value defaults to 0, so a first launch with no stored version always resets
        // the agreement.
        long privAppVersionCode = 0;
        Object privAppVersionObj = PrefsUtils.getDataPref(this, "agree_declaration_app_version", 0L);
        // A stored value of any type other than Long is treated as version 0.
        if (privAppVersionObj instanceof Long) {
            privAppVersionCode = (long) privAppVersionObj;
        }
        long versionCode = AppUtils.getVersionCode(this);
        // Only a newer build resets. For example, stored 12 and current 13 clears the terms flag
        // and stores 13, while 13 against 13 changes nothing.
        if (versionCode > privAppVersionCode) {
            PrefsUtils.putDataPref(this, "agree_declaration_terms", Boolean.FALSE);
            PrefsUtils.putDataPref(this, "agree_declaration_app_version", versionCode);
        }
    }

    /**
     * 释放资源
     */
    public static void releaseResources() {
        // Static, so it can be called without the instance; it empties the login state and the
        // cached view models.
        LoginManager.getInstance().clear();
        ViewModelManager.getInstance().clear();
    }

    public static AppContext getInstance() {
        return instance;
    }

    /**
     * 设置Activity监听
     */
    private void registerLifecycleCallbacks() {
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle bundle) {

            }

            @Override
            public void onActivityStarted(@NonNull Activity activity) {

            }

            @Override
            public void onActivityResumed(@NonNull Activity activity) {
                // Only resume updates the holder, so it points at the most recently resumed
                // activity. The other callbacks do nothing.
                ActivityHolder.getInstance().setActivity(activity);
            }

            @Override
            public void onActivityPaused(@NonNull Activity activity) {

            }

            @Override
            public void onActivityStopped(@NonNull Activity activity) {

            }

            @Override
            public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle bundle) {

            }

            @Override
            public void onActivityDestroyed(@NonNull Activity activity) {

            }
        });
    }

    private static void setInstance(AppContext app) {
        instance = app;
    }

    /**
     * 配置适配规范
     */
    private void setupAutoSize() {
        // 360x640 dp is the starting design size; the listener replaces the design width before
        // every adaptation.
        AutoSizeConfig.getInstance().setDesignWidthInDp(360).setDesignHeightInDp(640).setOnAdaptListener(new onAdaptListener() {
            @Override
            public void onAdaptBefore(Object target, Activity activity) {
                // Screen width in pixels is divided by density to get dp. For example, 1080 px at
                // density 2.75 gives 392 dp, which falls below 400 and selects 360. A width of
                // 1600 px at density 2.0 gives 800 dp and selects 840.
                int widthDp = (int) (AutoSizeConfig.getInstance().getScreenWidth() / activity.getResources().getDisplayMetrics().density);
                // 按屏幕宽度(dp)选择设计稿宽度
                if (widthDp < 400) {
                    widthDp = 360;
                } else if (widthDp < 500) {
                    widthDp = 480;
                } else if (widthDp < 600) {
                    widthDp = 640;
                } else if (widthDp < 800) {
                    widthDp = 720;
                } else {
                    widthDp = 840;
                }
                AutoSizeConfig.getInstance().setDesignWidthInDp(widthDp);
            }

            @Override
            public void onAdaptAfter(Object target, Activity activity) {
            }
        });
    }

    /**
     * 初始化sdk
     */
    private void initSdk() {
        // DatabaseManager owns the database; getDaoSession reads it from there.
        DatabaseManager.getInstance().init(this);
    }

    public abstract void initAppComponents(Context context);

    @Deprecated
    public DaoSession getDaoSession() {
        return DatabaseManager.getInstance().getDatabase();
    }

    @Override
    public Resources getResources() {
        // When the font scale is not 1, fontScale is set to 1 on the configuration read from these
        // resources before passing it to createConfigurationContext. The same Resources object is
        // returned.
        Resources res = super.getResources();
        if (res != null) {
            if (res.getConfiguration().fontScale != 1) {//非默认值
                Configuration newConfig = res.getConfiguration();
                newConfig.fontScale = 1;    // 设置默认
                createConfigurationContext(newConfig);
            }
        }
        return res;
    }

    /**
     * Does nothing; the session always comes from DatabaseManager.
     */
    @Deprecated
    public void setDaoSession(DaoSession daoSession) {
    }

    /**
     * 用于刷新token
     */
    public void updateToken(String token) {
        // Without a logged-in bean the call is a no-op. Otherwise the token field is replaced and
        // the bean is stored back through setLoginBean.
        LoginBean loginBean = LoginManager.getInstance().getLoginBean();
        if (loginBean == null) return;
        loginBean.setTk(token);
        LoginManager.getInstance().setLoginBean(loginBean);
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // Must run first: loadCertificate reads its preferences through AppContext.getInstance(),
        // and it also depends on serverBaseUrl, which is assigned just before it.
        setInstance(this);

        // 初始化界面尺寸适配
        setupAutoSize();

        //如果app隐私协议版本更新，重签隐私协议
        resetAgreementOnVersionChange();

        // 设置Activity监听
        registerLifecycleCallbacks();

        //初始化服务器
        Constant.serverBaseUrl = Boolean.TRUE.equals((Boolean) PrefsUtils.getDataPref(this, "use_test_server", Boolean.FALSE)) ? "https://test-api.example:26082/"
                : "https://api.example:16082/";

        //读取本地证书
        loadCertificate();

        // 日志管理初始化
        LogUtils.init(false);

        // 初始化项目
        initAppComponents(this);

        // 初始化SDK
        initSdk();

        // RxJava错误处理
        setupRxJavaErrorHandler();
    }

    /**
     * 设置RxJava错误处理
     */
    private void setupRxJavaErrorHandler() {
        // Errors are first logged, then sorted by type: network and interruption errors are
        // dropped, and NullPointerException, IllegalArgumentException and IllegalStateException go
        // to the current thread's uncaught-exception handler. Any other type is only logged.
        RxJavaPlugins.setErrorHandler(e -> {
            LogUtils.debug("setRxJavaErrorHandler--->" + e.getMessage());
            if (e instanceof UndeliverableException) {
                // RxJava wraps errors that have no subscriber, so the cause is what gets
                // classified.
                e = e.getCause();
            }
            if (e instanceof IOException || e instanceof SocketException) {
                // 网络问题
                return;
            }
            if (e instanceof InterruptedException) {
                // 线程问题
                return;
            }
            // Re-raises programming errors through the thread's handler so they are reported as
            // crashes instead of being swallowed.
            if (e instanceof NullPointerException || e instanceof IllegalArgumentException) {
                // 触发bug回调
                Thread.currentThread().getUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
            } else if (e instanceof IllegalStateException) {
                // 触发bug回调
                Thread.currentThread().getUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
            }
        });
    }

    /**
     * 登录后跳转目标界面
     */
    public abstract void navigateAfterLogin(Activity activity, boolean bSplash);

    public abstract void updateAdaptState(boolean isNeedUpdate);

    /**
     * 加载Https证书
     */
    public void loadCertificate() {
        try {
            // Reads a cached certificate bean through getInstance, so this needs onCreate to have
            // set the instance.
            QueryAppCertificateBean appCertificate = (QueryAppCertificateBean) PrefsUtils.readObjectFromPrefs(AppContext.getInstance(), "appCertificate", "jsonObject");
            // The test server URL is the only one containing port 26082, so this selects the lab
            // certificate fields; serverBaseUrl must already be set.
            boolean bLab = Constant.serverBaseUrl.contains("26082");
            // A cached bean with a non-empty valid time replaces the stored certificate text and
            // valid time. Otherwise the value already held in CertConfig is decoded in place.
            if (appCertificate != null && !TextUtils.isEmpty(appCertificate.getValidTime())) {
                if (bLab) {
                    CertConfig.labValidTime = appCertificate.getValidTime();
                    CertConfig.labCertificate = CertificateUtils.decode(appCertificate.getText());
                } else {
                    CertConfig.validTime = appCertificate.getValidTime();
                    CertConfig.certificate = CertificateUtils.decode(appCertificate.getText());
                }
            } else {
                if (bLab) {
                    CertConfig.labCertificate = CertificateUtils.decode(CertConfig.labCertificate);
                } else {
                    CertConfig.certificate = CertificateUtils.decode(CertConfig.certificate);
                }
            }

            // Adds the PEM header and footer only when the header line is absent, so text that
            // already has them is left unchanged. Only the field chosen by bLab is touched.
            if (bLab && !CertConfig.labCertificate.contains("-----BEGIN CERTIFICATE-----\n"))
                CertConfig.labCertificate = "-----BEGIN CERTIFICATE-----\n".concat(CertConfig.labCertificate).concat("\n-----END CERTIFICATE-----");
            if (!bLab && !CertConfig.certificate.contains("-----BEGIN CERTIFICATE-----\n"))
                CertConfig.certificate = "-----BEGIN CERTIFICATE-----\n".concat(CertConfig.certificate).concat("\n-----END CERTIFICATE-----");
        } catch (Exception e) {
        }
    }
}
