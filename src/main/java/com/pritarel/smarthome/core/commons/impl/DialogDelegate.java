/*
 * Gives one activity its UI helpers: toast dialogs, plain toasts, a single reusable message or
 * loading dialog, and null-tolerant view changes. The dialog field tracks at most one
 * CommonDialog. showDialog and showLoadingDialog build it only when the field is null and
 * otherwise show the existing one again. dismissDialog closes it and resets the field, so the next
 * show builds a new dialog. Toast dialogs are built on each call and are not tracked.
 */
package com.pritarel.smarthome.core.commons.impl;

import android.content.DialogInterface;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.commons.base.BaseActivity;
import com.pritarel.smarthome.core.commons.base.BaseDialog;
import com.pritarel.smarthome.core.commons.utils.ToastUtils;
import com.pritarel.smarthome.core.view.dialog.CommonDialog;
import com.pritarel.smarthome.core.view.dialog.ToastDialog;

import delegate.DialogOps;
import delegate.ToastOps;
import delegate.ViewOps;

import logging.LogUtils;

public class DialogDelegate implements DialogOps, ViewOps, ToastOps {

    private final static String TAG = "d";
    /**
     * Serves as the window context for every dialog here; plain toasts use its application context
     * instead.
     */
    public BaseActivity activity;
    /**
     * Null until a show method builds it, and null again after dismissDialog.
     */
    private BaseDialog dialog;

    public static DialogDelegate create(BaseActivity activity) {
        return new DialogDelegate(activity);
    }

    private DialogDelegate(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void showToastDialog(String message, ToastDialog.Type type) {
        // Duration and dismiss listener are left to the builder's defaults.
        new ToastDialog.Builder(activity)
                .setType(type)
                .setMessage(message)
                .show();
    }

    @Override
    public void showToastDialog(String message, ToastDialog.Type type, DialogInterface.OnDismissListener listener) {
        new ToastDialog.Builder(activity)
                .setType(type)
                .setMessage(message)
                .setOnDismissListener(listener)
                .show();
    }

    @Override
    public void showToastDialog(String message, ToastDialog.Type type, int delayMillis,
                                DialogInterface.OnDismissListener onDismissListener) {
        new ToastDialog.Builder(activity)
                .setType(type)
                .setMessage(message)
                .setDuration(delayMillis)
                .setOnDismissListener(onDismissListener)
                .show();
    }

    @Override
    public void showLongToast(String message) {
        // Plain toasts take the application context, while the dialogs in this class need the
        // activity itself.
        ToastUtils.showLongToast(activity.getApplicationContext(), message);
    }

    @Override
    public void showShortToast(String message) {
        ToastUtils.showShortToast(activity.getApplicationContext(), message);
    }

    @Override
    public void showDialog(String message) {
            try {
                // When a dialog already exists, the new message is ignored. For example,
                // showDialog("A") and then showDialog("B") without dismissDialog still shows "A".
                if (dialog == null) {
                    dialog = new CommonDialog.Builder(activity).setMessage(message).build();
                    dialog.setCanceledOnTouchOutside(false);
                }
                dialog.show();
            } catch (Exception e) {
                LogUtils.error(TAG, e.toString());
            }
    }

    @Override
    public void showDialog(String message, final DialogInterface.OnDismissListener onDismissListener) {
        try {
            if (dialog == null) {
                dialog = new CommonDialog.Builder(activity).setMessage(message).build();
                dialog.setCanceledOnTouchOutside(false);
                // The listener is attached only when the dialog is newly built; a reused dialog
                // keeps the listener it already had.
                dialog.setOnDismissListener(onDismissListener);
            }
            dialog.show();
        } catch (Exception e) {
            LogUtils.error(TAG, e.toString());
        }
    }

    @Override
    public void dismissDialog() {
        try {
            if (dialog != null) {
                dialog.dismiss();
            }
        } catch (Exception e) {
            LogUtils.error(TAG, e.toString());
        } finally {
            dialog = null;
        }
    }

    @Override
    public void showLoadingDialog() {
        try {
            // Shares the dialog field with showDialog, so dismissDialog closes this dialog too. If
            // a message dialog is already open, it is shown again instead of the loading text.
            // Unlike showDialog, it does not turn off cancel-on-outside-touch.
            if (dialog == null) {
                dialog = new CommonDialog.Builder(activity)
                        .setMessage(activity.getString(R.string.srl_header_loading_str))
                        .build();
            }
            dialog.show();
        } catch (Exception e) {
            LogUtils.error(TAG,e.toString());
        }
    }

    @Override
    public void enableView(View view) {
        if (null != view) {
            view.setEnabled(true);
        }
    }

    @Override
    public void disableView(View view) {
        if (null != view) {
            view.setEnabled(false);
        }
    }

    @Override
    public void showView(View view) {
        if (null != view) {
            view.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void hideView(View view) {
        if (null != view) {
            // INVISIBLE keeps the view's layout space; goneView releases it.
            view.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void goneView(View view) {
        if (null != view) {
            view.setVisibility(View.GONE);
        }
    }

    /**
     * Dark text for a button on the white theme, like the title beside it.
     */
    public void setButtonTheme(TextView view) {
        if (null != view) {
            view.setTextColor(Color.BLACK);
        }
    }

    /**
     * Drops the image shown, before another is set.
     */
    public void clearImage(ImageView view) {
        if (null != view) {
            view.setImageDrawable(null);
        }
    }

    /**
     * Lets a view fade out and in again and again (a running time that is counting).
     */
    public void blink(View view) {
        // Skips a view that already has any animation, so repeated calls do not restart the blink.
        if (null != view && view.getAnimation() == null) {
            // Fades alpha from 1 to 0.2 in 800 ms, then reverses and repeats without end. One full
            // fade out and back takes 1.6 s, and it continues until the view's animation is
            // cleared.
            android.view.animation.AlphaAnimation animation = new android.view.animation.AlphaAnimation(1f, 0.2f);
            animation.setDuration(800);
            animation.setRepeatMode(android.view.animation.Animation.REVERSE);
            animation.setRepeatCount(android.view.animation.Animation.INFINITE);
            view.startAnimation(animation);
        }
    }
}
