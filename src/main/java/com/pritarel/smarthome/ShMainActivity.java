/*
 * Main screen that, once initialized, asks the server for the newest version and shows an update
 * dialog the user cannot cancel when the installed version code is lower. showUpdateVersionDialog
 * runs the request on an IO thread and delivers the result on the main thread, dropping it if the
 * activity is destroyed. onSuccess reaches the dialog through the static openNoNetworkTip helper.
 * The dialog is built once and reused, and onDestroy dismisses it.
 */
package com.pritarel.smarthome;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.os.Bundle;

import com.trello.rxlifecycle3.android.ActivityEvent;
import com.pritarel.smarthome.core.AppContext;
import com.pritarel.smarthome.core.MainActivity;
import com.pritarel.smarthome.core.bean.VersionBean;
import com.pritarel.smarthome.core.commons.base.BaseDialog;
import com.pritarel.smarthome.core.commons.network.DataResponse;
import com.pritarel.smarthome.core.commons.network.NetworkObserver;
import com.pritarel.smarthome.core.commons.network.RetrofitClient;
import com.pritarel.smarthome.core.commons.utils.AppUtils;
import com.pritarel.smarthome.core.commons.utils.RxSchedulers;
import com.pritarel.smarthome.core.commons.utils.SmartHomeUtils;
import com.pritarel.smarthome.core.view.dialog.VersionUpdateDialog;

@SuppressLint("NonConstantResourceId")
public class ShMainActivity extends MainActivity
{
    /**
     * Created lazily on the first call to showNoNetworkTip and kept for the activity's lifetime.
     */
    private BaseDialog mNoNetworkTipDialog;

    private void showNoNetworkTip(boolean show, VersionBean versionBean)
    {
        // Because the dialog is built only once, a later call with a different VersionBean still
        // shows the first bean's title, message and URL.
        if (mNoNetworkTipDialog == null)
        {
            mNoNetworkTipDialog = new VersionUpdateDialog.VersionUpdateBuilder(activity)
                    .setCancelable(false)
                    .setTitle(getString(com.pritarel.smarthome.core.R.string.dialog_version_update_title) + versionBean.getVersionName())
                    .setMessage(getString(com.pritarel.smarthome.core.R.string.dialog_version_update_content, versionBean.getDescribe().replace("；", "；\n").replace(";", ";\n")))
                    .setListener(new VersionUpdateDialog.VersionUpdateListener()
                    {
                        @Override
                        public void onConfirm(Dialog dialog)
                        {
                            // Confirm opens the download URL in a browser without dismissing the
                            // dialog; since the dialog is not cancelable, only the cancel button
                            // closes it.
                            AppUtils.openInBrowser(ShMainActivity.this.activity, versionBean.getUrl());
                        }
                        @Override
                        public void onCancel(Dialog dialog)
                        {
                            dialog.dismiss();
                        }
                    }).create();
        }

        // The isShowing checks make repeated calls with the same flag do nothing.
        if (show)
        {
            if (!mNoNetworkTipDialog.isShowing())
            {
                mNoNetworkTipDialog.show();
            }
        }
        else
        {
            if (mNoNetworkTipDialog.isShowing())
            {
                mNoNetworkTipDialog.dismiss();
            }
        }
    }

    @Override
    public void initData(Bundle savedInstanceState)
    {
        super.initData(savedInstanceState);
        // Runs after the base class setup, so the version check starts once for each time the
        // activity is created.
        showUpdateVersionDialog();
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        if (mNoNetworkTipDialog != null)
        {
            mNoNetworkTipDialog.dismiss();
        }
    }

    public void showUpdateVersionDialog()
    {
        RetrofitClient.getApiService().queryNewestVersion(SmartHomeUtils.getLanguageCode(), getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .compose(activity.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new NetworkObserver<DataResponse<VersionBean>>(activity, false)
                {
                    @Override
                    public void onSuccess(DataResponse<VersionBean> response)
                    {
                        VersionBean versionBean = response.getResult();
                        if (versionBean != null)
                        {
                            // Version codes are compared as integers: with installed 12 and server
                            // "13" the dialog opens, while an equal or higher installed code does
                            // nothing. A null result is ignored.
                            if (AppUtils.getVersionCode(AppContext.getInstance()) < Integer.parseInt(versionBean.getVersionCode()))
                            {
                                openNoNetworkTip(ShMainActivity.this, true, versionBean);
                            }
                        }
                    }
                });
    }

    /**
     * Static helper that forwards to showNoNetworkTip on the given instance.
     */
    static void openNoNetworkTip(ShMainActivity thiz, boolean open, VersionBean versionBean)
    {
        thiz.showNoNetworkTip(open, versionBean);
    }
}
