/*
 * Provides a ready-made DownloadConfirmListener that shows a confirm dialog and passes the user's
 * answer back to the SDK callback.
 */
package com.pritarel.smarthome.ad;

import android.app.Activity;

import com.qq.e.comm.compliance.DownloadConfirmListener;
import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.view.dialog.ConfirmDialog;

/**
 * Asks the user before an ad starts an app download. Off unless enabled.
 */
public class DownloadConfirmHelper {

    /**
     * A public static flag that other code reads and sets. The listener never checks it, so it
     * shows the dialog whenever it is invoked.
     */
    public static boolean enabled = false;

    /**
     * Each call builds a new dialog, and confirm and cancel map one-to-one onto the SDK callback's
     * methods.
     */
    public static DownloadConfirmListener listener = (activity, scenes, infoUrl, callBack) ->
            new ConfirmDialog.Builder(activity)
                    .setMessage(activity.getString(R.string.ad_download_confirm))
                    .setConfirmText(activity.getString(R.string.dialog_confirm))
                    .setCancelText(activity.getString(R.string.dialog_cancel))
                    .setListener(new ConfirmDialog.ConfirmDialogListener() {
                        @Override
                        public void onConfirm(android.app.Dialog dialog) {
                            callBack.onConfirm();
                        }

                        @Override
                        public void onCancel(android.app.Dialog dialog) {
                            callBack.onCancel();
                        }
                    })
                    .show();
}
