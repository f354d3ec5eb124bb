/*
 * Screens call these to show a message, with an optional listener run when it is dismissed, to
 * show a loading state, or to dismiss the dialog that is up.
 */
package delegate;

import android.content.DialogInterface;

/**
 * The one progress/message dialog a screen shows at a time (DialogDelegate).
 */
public interface DialogOps {

    void showDialog(String message);

    void showDialog(String message, DialogInterface.OnDismissListener onDismissListener);

    void showLoadingDialog();

    void dismissDialog();
}
