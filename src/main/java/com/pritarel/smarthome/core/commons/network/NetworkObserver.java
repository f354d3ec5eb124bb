/*
 * Base RxJava Observer for network calls made from a BaseActivity. onSubscribe can open a loading
 * or message dialog, and onNext passes each item to the subclass's onSuccess. onComplete or
 * onError then closes that dialog and disposes the subscription. A NetworkException is mapped by
 * retCode to confirm dialogs, preference writes or AppContext.updateAdaptState calls, and
 * onBusinessError is called for 406 and for unlisted codes. handleGlobalError applies a similar
 * mapping to the activity that ActivityHolder reports.
 */
package com.pritarel.smarthome.core.commons.network;

import logging.LogUtils;

import android.app.Activity;
import android.app.Dialog;
import android.text.TextUtils;

import com.pritarel.smarthome.core.AppContext;
import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.commons.base.BaseActivity;
import com.pritarel.smarthome.core.commons.utils.ActivityHolder;
import com.pritarel.smarthome.core.commons.utils.PrefsUtils;
import com.pritarel.smarthome.core.view.dialog.ConfirmDialog;
import com.pritarel.smarthome.core.view.dialog.ToastDialog;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.IOException;
import java.lang.ref.WeakReference;

public abstract class NetworkObserver<T> implements Observer<T> {
    /**
     * Held weakly so a pending request does not keep the activity alive; each UI step checks get()
     * for null first.
     */
    private final WeakReference<BaseActivity> activityRef;
    /**
     * When true, the dialog opened in onSubscribe is dismissed in onComplete or onError. It stays
     * false with the one-argument constructor.
     */
    private boolean showLoading;
    private Disposable disposable;
    /**
     * Text for the dialog opened in onSubscribe; when null or empty, the standard loading dialog
     * is used.
     */
    private String message;
    /**
     * Static, so every observer shares it. It holds when the throttled retCode 1 text in onError
     * was last seen, and returns to 0 when the toast dialog that text triggers is dismissed.
     */
    private static long lastToastTime;

    public NetworkObserver(BaseActivity activityRef) {
        this.activityRef = new WeakReference<>(activityRef);
    }

    public NetworkObserver(BaseActivity activityRef, boolean showLoading) {
        this.activityRef = new WeakReference<>(activityRef);
        this.showLoading = showLoading;
    }

    public NetworkObserver(BaseActivity activityRef, boolean showLoading, String message) {
        this.activityRef = new WeakReference<>(activityRef);
        this.showLoading = showLoading;
        this.message = message;
    }

    /**
     * Nulls the field after disposing, so a second call does nothing.
     */
    private void dispose() {
        if (disposable != null) {
            disposable.dispose();
            this.disposable = null;
        }
    }

    /**
     * Shows nothing unless ActivityHolder returns a BaseActivity. It always dismisses the tracked
     * dialog first, and errors that are not NetworkException stop there. Otherwise it maps retCode
     * like onError, but with no preference writes, no throttle and no onBusinessError.
     */
    public static void handleGlobalError(Throwable error) {
        Activity activity = ActivityHolder.getInstance().getActivity();
        if (activity instanceof BaseActivity) {
            BaseActivity mActivity = (BaseActivity) activity;
            mActivity.getUiDelegate().dismissDialog();
            if (error instanceof NetworkException) {
                NetworkException businessError = (NetworkException) error;
                switch (businessError.retCode) {
                    case 1003:
                        // Either button dismisses the dialog and calls updateAdaptState(true).
                        showConfirmDialog(mActivity, mActivity.getString(R.string.account_abnormal_re_register), new ConfirmDialog.ConfirmDialogListener() {
                            @Override
                            public void onConfirm(Dialog dialog) {
                                dialog.dismiss();
                                AppContext.getInstance().updateAdaptState(true);
                            }

                            @Override
                            public void onCancel(Dialog dialog) {
                                dialog.dismiss();
                                AppContext.getInstance().updateAdaptState(true);
                            }
                        });
                        break;
                    case 1007:
                        showMessageDialog(mActivity, R.string.account_does_not_exist);
                        break;
                    case 1008:
                        showMessageDialog(mActivity, R.string.pd_error);
                        break;
                    case 1009:
                        showMessageDialog(mActivity, R.string.original_pd_error);
                        break;
                    default:
                        // With retCode 1, the errorMessage text decides the result: one fixed text
                        // shows nothing, two others show the re-register confirm or
                        // server_exception. Any other code or text shows errorMessage as the
                        // title; for example, retCode 5 with "Busy" gives a dialog titled Busy.
                        if ((businessError.retCode == 1 && "页面失效，请重新刷新页面扫码".equals(businessError.errorMessage))) {
                            // no dialog for this message
                        } else if (businessError.retCode == 1 && ("null--------e:java.lang.NullPointerException").equals(businessError.errorMessage)) {
                            showConfirmDialog(mActivity, mActivity.getString(R.string.account_abnormal_re_register), new ConfirmDialog.ConfirmDialogListener() {
                                @Override
                                public void onConfirm(Dialog dialog) {
                                    dialog.dismiss();
                                    AppContext.getInstance().updateAdaptState(true);
                                }

                                @Override
                                public void onCancel(Dialog dialog) {
                                    dialog.dismiss();
                                    AppContext.getInstance().updateAdaptState(true);
                                }
                            });
                        } else if (businessError.retCode == 1 && "message:null--------e:java.lang.NullPointerException".equals(businessError.errorMessage)) {
                            showMessageDialog(mActivity, R.string.server_exception);
                        } else {
                            // For an exception built with the one-argument constructor,
                            // errorMessage, and so the title, is null.
                            String errMsg = businessError.errorMessage;
                            showConfirmDialog(mActivity, errMsg, new ConfirmDialog.ConfirmDialogListener() {
                                @Override
                                public void onConfirm(Dialog dialog) {
                                    dialog.dismiss();
                                }

                                @Override
                                public void onCancel(Dialog dialog) {
                                    dialog.dismiss();
                                }
                            });
                        }
                        break;
                }
            }
        }
    }

    /**
     * Non-cancelable single-button dialog with a string-resource title and empty content; both
     * callbacks only dismiss it.
     */
    private static void showMessageDialog(final BaseActivity activity, int titleRes) {
        new ConfirmDialog.Builder(activity)
                .setTitle(activity.getString(titleRes))
                .setConfirmText(activity.getString(R.string.dialog_confirm))
                .setContent("")
                .setCancelable(false)
                .setListener(new ConfirmDialog.ConfirmDialogListener() {
                    @Override
                    public void onConfirm(Dialog dialog) {
                        dialog.dismiss();
                    }

                    @Override
                    public void onCancel(Dialog dialog) {
                        dialog.dismiss();
                    }
                })
                .show();
    }

    /**
     * Same layout as showMessageDialog, but the caller gives the title text and the listener, so
     * the caller decides what the buttons do.
     */
    private static void showConfirmDialog(final BaseActivity activity, String title, ConfirmDialog.ConfirmDialogListener listener) {
        new ConfirmDialog.Builder(activity)
                .setTitle(title)
                .setConfirmText(activity.getString(R.string.dialog_confirm))
                .setContent("")
                .setCancelable(false)
                .setListener(listener)
                .show();
    }

    /**
     * Receives each item from onNext, on whichever thread the Observable delivers.
     */
    public abstract void onSuccess(T data);

    /**
     * Does nothing by default. onError calls it for 406 and for codes not listed in its switch,
     * except when the throttled toast path returns early.
     */
    public void onBusinessError(int retCode, String errorMessage) {
    }

    @Override
    public void onComplete() {
        // RxJava calls onComplete or onError, never both, so the dialog is dismissed once per
        // subscription by whichever runs.
        if (showLoading && activityRef != null && activityRef.get() != null) {
            activityRef.get().getUiDelegate().dismissDialog();
        }
        dispose();
    }

    @Override
    public void onError(@io.reactivex.annotations.NonNull Throwable error) {
        try {
            // If the activity is gone, no dialog or callback runs, but the subscription is still
            // disposed below.
            if (activityRef != null && activityRef.get() != null) {
                if (showLoading) {
                    activityRef.get().getUiDelegate().dismissDialog();
                }
                // Errors that are not NetworkException get no dialog and no onBusinessError call.
                if (error instanceof NetworkException) {
                    NetworkException businessError = (NetworkException) error;
                    switch (businessError.retCode) {
                        // 406 shows nothing here and goes straight to onBusinessError.
                        case 406:
                            onBusinessError(businessError.retCode, businessError.errorMessage);
                            break;
                        case 1003:
                            // Both flags are written false before the dialog appears, so they are
                            // reset even if the user never answers it.
                            PrefsUtils.putDataPref(activityRef.get(), "agree_declaration_terms", false);
                            PrefsUtils.putDataPref(activityRef.get(), "is_login", false);
                            showConfirmDialog(activityRef.get(), activityRef.get().getString(R.string.account_abnormal_re_register), new ConfirmDialog.ConfirmDialogListener() {
                                @Override
                                public void onConfirm(Dialog dialog) {
                                    dialog.dismiss();
                                    AppContext.getInstance().updateAdaptState(true);
                                }

                                @Override
                                public void onCancel(Dialog dialog) {
                                    dialog.dismiss();
                                    AppContext.getInstance().updateAdaptState(true);
                                }
                            });
                            break;
                        case 1007:
                            showMessageDialog(activityRef.get(), R.string.account_does_not_exist);
                            break;
                        case 1008:
                            showMessageDialog(activityRef.get(), R.string.pd_error);
                            break;
                        case 1009:
                            showMessageDialog(activityRef.get(), R.string.original_pd_error);
                            break;
                        default:
                            // Same text mapping as in handleGlobalError, plus one throttled text,
                            // and every path except the early return ends in onBusinessError.
                            if ((businessError.retCode == 1 && "页面失效，请重新刷新页面扫码".equals(businessError.errorMessage))) {
                                // no dialog for this message
                            } else if (businessError.retCode == 1 && "操作频率太高，请稍后再试！".equals(businessError.errorMessage)) {
                                // a second occurrence within 1.5 s shows a toast and stops here
                                if (0 != lastToastTime && (System.currentTimeMillis() - lastToastTime) < 1500) {
                                    // Dismissing the toast resets the timer and calls
                                    // updateAdaptState(false), while the re-register paths pass
                                    // true.
                                    activityRef.get().getUiDelegate().showToastDialog(businessError.errorMessage, ToastDialog.Type.ERROR, dialog -> {
                                        lastToastTime = 0;
                                        AppContext.getInstance().updateAdaptState(false);
                                    });
                                    // Returning here skips both onBusinessError and the dispose
                                    // call at the end of the try.
                                    return;
                                } else {
                                    lastToastTime = System.currentTimeMillis();
                                }
                            } else if (businessError.retCode == 1 && "null--------e:java.lang.NullPointerException".equals(businessError.errorMessage)) {
                                showConfirmDialog(activityRef.get(), activityRef.get().getString(R.string.account_abnormal_re_register), new ConfirmDialog.ConfirmDialogListener() {
                                    @Override
                                    public void onConfirm(Dialog dialog) {
                                        dialog.dismiss();
                                        AppContext.getInstance().updateAdaptState(true);
                                    }

                                    @Override
                                    public void onCancel(Dialog dialog) {
                                        dialog.dismiss();
                                        AppContext.getInstance().updateAdaptState(true);
                                    }
                                });
                            } else if (businessError.retCode == 1 && "message:null--------e:java.lang.NullPointerException".equals(businessError.errorMessage)) {
                                showMessageDialog(activityRef.get(), R.string.server_exception);
                            } else {
                                String errMsg = businessError.errorMessage;
                                showConfirmDialog(activityRef.get(), errMsg, new ConfirmDialog.ConfirmDialogListener() {
                                    @Override
                                    public void onConfirm(Dialog dialog) {
                                        dialog.dismiss();
                                    }

                                    @Override
                                    public void onCancel(Dialog dialog) {
                                        dialog.dismiss();
                                    }
                                });
                            }
                            // Runs after any dialog above, including for the fixed text that shows
                            // nothing.
                            onBusinessError(businessError.retCode, businessError.errorMessage);
                            break;
                    }
                } else if (error instanceof IOException) {
                    error.toString().contains("closed");
                }
            }
            // Disposes whether or not the activity was still reachable.
            dispose();
        } catch (Exception e) {
            // Any exception from the dialogs, the preference writes or a subclass's
            // onBusinessError is logged and not rethrown.
            LogUtils.error("Exception-->" + e.getMessage());
        }
    }


    @Override
    public void onSubscribe(@io.reactivex.annotations.NonNull Disposable disposable) {
        // Stored first so onComplete or onError can release it through dispose.
        this.disposable = disposable;
        // A non-empty message goes through showDialog, otherwise the generic loading dialog is
        // used. Either happens only when showLoading is set and the activity is reachable. Because
        // the UI delegate tracks one dialog, an already open dialog is shown again instead of a
        // new one.
        if (!TextUtils.isEmpty(message)) {
            if (showLoading && activityRef != null && activityRef.get() != null) {
                activityRef.get().getUiDelegate().showDialog(message);
            }
        } else {
            if (showLoading && activityRef != null && activityRef.get() != null) {
                activityRef.get().getUiDelegate().showLoadingDialog();
            }
        }
    }

    @Override
    public final void onNext(@io.reactivex.annotations.NonNull T data) {
        // Final, so subclasses handle items only through onSuccess; no dialog closes per item,
        // only on completion or error.
        onSuccess(data);
    }
}
