/*
 * ViewModel of the welcome screen, created through its Factory with the hosting Activity. Building
 * it at once runs the certificate check, and observers get the outcome through
 * appHasCerErrorLiveData: false when a valid certificate is in place, true when none could be
 * obtained. The certificate request and the upload-token request sit in one CompositeDisposable
 * that onCleared clears, so no callback outlives the screen.
 */
package com.pritarel.smarthome;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.qq.e.ads.splash.SplashAD;
import com.pritarel.smarthome.core.AppContext;
import com.pritarel.smarthome.core.LoginManager;
import com.pritarel.smarthome.core.bean.QiNiuTokenBean;
import com.pritarel.smarthome.core.bean.QueryAppCertificateBean;
import com.pritarel.smarthome.core.commons.network.DataResponse;
import com.pritarel.smarthome.core.commons.network.RetrofitClient;
import com.pritarel.smarthome.core.commons.utils.DateUtils;
import com.pritarel.smarthome.core.commons.utils.PrefsUtils;
import com.pritarel.smarthome.core.commons.utils.RxSchedulers;
import com.pritarel.smarthome.core.constant.Constant;

import cert.CertConfig;
import crypto.CertificateUtils;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;
import logging.LogUtils;

/**
 * View model of the welcome screen: checks the HTTPS certificate of the selected server and
 * fetches the image upload token.
 */
public class VmWelcome extends ViewModel {

    /**
     * Held only for the window changes in hideSystemUI; the Factory passes it in.
     */
    private final Activity activity;
    /**
     * Has no value until the check finishes. When the stored certificate is still valid, the value
     * is set inside the constructor before any observer attaches, and LiveData delivers it when
     * one subscribes.
     */
    private final MutableLiveData<Boolean> appHasCerErrorLiveData = new MutableLiveData<>();
    private final CompositeDisposable disposables = new CompositeDisposable();

    public VmWelcome(Activity activity) {
        this.activity = activity;
        checkCertificate();
    }

    public LiveData<Boolean> getAppHasCerErrorLiveData() {
        return appHasCerErrorLiveData;
    }

    /**
     * A certificate whose valid time has not passed is used as it is. Otherwise a new one is
     * fetched, stored and loaded; when none can be had the error stays.
     */
    private void checkCertificate() {
        // The lab certificate is checked instead of the production one when the selected base URL
        // contains this text.
        boolean bLab = Constant.serverBaseUrl.contains("26082");
        String validTime = bLab ? CertConfig.labValidTime : CertConfig.validTime;
        // An empty validity string counts as no certificate, so a certificate that was never
        // loaded sends the check to the network.
        if (!TextUtils.isEmpty(validTime) && !DateUtils.isExpired(validTime)) {
            appHasCerErrorLiveData.setValue(false);
            return;
        }
        // The callbacks call setValue, which LiveData allows only on the main thread, so the
        // composed schedulers must deliver results there.
        disposables.add(RetrofitClient.getInstance().getApi().queryAppCertificate(null)
                .compose(RxSchedulers.applyIoMainObservable())
                .subscribe((DataResponse<QueryAppCertificateBean> response) -> {
                    QueryAppCertificateBean bean = response.getResult();
                    // A missing result, an empty validity or an expired one counts as failure, and
                    // nothing is stored, so the previous certificate state is left as it was.
                    if (bean == null || TextUtils.isEmpty(bean.getValidTime()) || DateUtils.isExpired(bean.getValidTime())) {
                        appHasCerErrorLiveData.setValue(true);
                        return;
                    }
                    // The bean must be saved before loadCertificate, because loadCertificate reads
                    // the stored copy; swapping these two lines would load the old certificate.
                    PrefsUtils.saveObjectToPrefs(AppContext.getInstance(), "appCertificate", "jsonObject", bean);
                    AppContext.getInstance().loadCertificate();
                    appHasCerErrorLiveData.setValue(false);
                }, e -> {
                    LogUtils.debug("queryAppCertificate--->" + e.getMessage());
                    // Network and parse errors also end in the error state; only the message is
                    // logged.
                    appHasCerErrorLiveData.setValue(true);
                }));
    }

    public void qiniuUploadToken() {
        disposables.add(fetchUploadToken());
    }

    /**
     * Fetches the upload token of the logged-in account, at the start and once a login completes
     * (ShAppContext.navigateAfterLogin); without a login there is none to fetch.
     */
    public static Disposable fetchUploadToken() {
        // Returns an already disposed Disposable, so callers can add the result to a
        // CompositeDisposable without a null check.
        if (LoginManager.getInstance().getLoginBean() == null) {
            return Disposables.disposed();
        }
        // Static and not tied to this ViewModel, so the caller owns the returned Disposable;
        // qiniuUploadToken puts it in this model's disposables.
        return RetrofitClient.getInstance().getApi().getQiniuUploadToken(LoginManager.getInstance().getToken())
                .compose(RxSchedulers.applyIoMainObservable())
                .subscribe((DataResponse<QiNiuTokenBean> response) -> {
                    if (response.getResult() != null) {
                        // The token is stored under the user account; a response without a result
                        // stores nothing.
                        CertificateUtils.putUploadToken(LoginManager.getInstance().getUserAccount(), response.getResult().getToken());
                    }
                }, e -> LogUtils.debug("qiniuUploadToken--->" + e.getMessage()));
    }

    /**
     * Full screen for the splash ad: hides the status and navigation bars.
     */
    public void hideSystemUI() {
        // The LAYOUT flags let content draw under the bars, the HIDE and FULLSCREEN flags hide
        // them, and IMMERSIVE_STICKY hides bars again on their own after the user swipes them in.
        activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }

    /**
     * Reports the shown splash ad's eCPM back to the ad SDK as the winning bid.
     */
    public void reportBiddingResult(SplashAD splashAD) {
        splashAD.setBidECPM(splashAD.getECPM());
    }

    @Override
    protected void onCleared() {
        disposables.clear();
    }

    public static class Factory implements ViewModelProvider.Factory {

        private final Activity activity;

        public Factory(Activity activity) {
            this.activity = activity;
        }

        @NonNull
        @Override
        @SuppressWarnings("unchecked")
        public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
            // Every requested class gets a VmWelcome, so this factory must be used only for
            // VmWelcome; any other class fails with a ClassCastException where the result is used.
            return (T) new VmWelcome(activity);
        }
    }
}
