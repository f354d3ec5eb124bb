/*
 * Feedback contract a screen implements; the three showToastDialog forms add, in turn, a dismiss
 * listener and then a caller-chosen display time.
 */
package delegate;

import android.content.DialogInterface;

import com.pritarel.smarthome.core.view.dialog.ToastDialog;

/**
 * Short feedback: a ToastDialog of a given type (success, warning, ...), optionally with its own
 * duration and a listener for when it goes away, or a plain Android toast.
 */
public interface ToastOps {

    void showToastDialog(String message, ToastDialog.Type type);

    void showToastDialog(String message, ToastDialog.Type type, DialogInterface.OnDismissListener listener);

    /**
     * delayMillis is in milliseconds and comes together with the listener; the shorter forms leave
     * the display time to the implementation.
     */
    void showToastDialog(String message, ToastDialog.Type type, int delayMillis,
                         DialogInterface.OnDismissListener onDismissListener);

    void showLongToast(String message);

    void showShortToast(String message);
}
