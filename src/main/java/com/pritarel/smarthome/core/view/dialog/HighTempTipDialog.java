/*
 * Builds a centred, full-width popup with a title and a tip, plus three controls: a close icon, a
 * cancel button and a confirm button. The constructor inflates the layout and binds the views, so
 * the setters can be chained right away. Close and cancel only dismiss. Confirm dismisses unless
 * setAutoDismiss(false) was called, then hands the dialog and the button view to the listener.
 * With auto-dismiss off, the listener has to close the dialog itself, for example after it has
 * handled the warning.
 */
package com.pritarel.smarthome.core.view.dialog;

import android.app.Dialog;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.StringRes;

import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.commons.base.BaseActivity;
import com.pritarel.smarthome.core.commons.base.BaseDialog;
import com.pritarel.smarthome.core.commons.base.BaseDialogFragment;

public final class HighTempTipDialog {
    public static final class HighTempTipBuilder
            extends BaseDialogFragment.Builder<HighTempTipBuilder> {

        private static final Handler mainHandler = new Handler(Looper.getMainLooper());

        TextView titleView;
        TextView tipView;

        private HighTempTipListener listener;
        /**
         * Defaults to true, so confirm behaves like the other buttons unless a caller opts out.
         */
        private boolean autoDismiss = true;

        public HighTempTipBuilder(BaseActivity activity) {
            super(activity);

            setContentView(R.layout.dialog_device_8651_high_temp_tip);
            setGravity(Gravity.CENTER);
            setAnimStyle(BaseDialog.AnimStyle.BOTTOM);
            setWidth(WindowManager.LayoutParams.MATCH_PARENT);
            setHeight(WindowManager.LayoutParams.WRAP_CONTENT);

            titleView = findViewById(R.id.tv_high_temp_title);
            tipView = findViewById(R.id.tv_high_temp_tip);

            // Three separate handlers are bound here, but close and cancel end up doing the same
            // thing. Neither of them notifies the listener.
            findViewById(R.id.iv_high_temp_cancel).setOnClickListener(this::onCloseClick);
            findViewById(R.id.btn_high_temp_cancel).setOnClickListener(this::onCancelClick);
            findViewById(R.id.btn_high_temp_confirm).setOnClickListener(this::onConfirmClick);

        }

        private void onCloseClick(View view) {
            dismiss();
        }

        private void onCancelClick(View view) {
            dismiss();
        }

        private void onConfirmClick(View view) {
            // With autoDismiss false, the dialog stays on screen and only the listener call below
            // happens. The listener then decides whether to keep the dialog open or close it.
            if (autoDismiss) {
                dismiss();
            }

            // The listener is copied to a local, so the null check and the callback see the same
            // object even if setListener is called in between.
            HighTempTipListener listener = this.listener;
            if (listener == null) {
                return;
            }

            listener.onConfirm(getDialog(), view);
        }

        public HighTempTipBuilder setCancelable(boolean cancelable) {
            super.setCancelable(cancelable);
            return this;
        }

        /**
         * Resolves the resource with getString and goes through setTip, so both setters update the
         * same view.
         */
        public HighTempTipBuilder setTipRes(@StringRes int resId) {
            return setTip(getString(resId));
        }

        public HighTempTipBuilder setTip(CharSequence text) {
            tipView.setText(text);
            return this;
        }

        /**
         * False keeps the dialog open after confirm; close and cancel still dismiss it.
         */
        public HighTempTipBuilder setAutoDismiss(boolean autoDismiss) {
            this.autoDismiss = autoDismiss;
            return this;
        }

        public HighTempTipBuilder setListener(HighTempTipListener listener) {
            this.listener = listener;
            return this;
        }

        public HighTempTipBuilder setTitleRes(@StringRes int resId) {
            return setTitle(getString(resId));
        }

        public HighTempTipBuilder setTitle(CharSequence text) {
            titleView.setText(text);
            return this;
        }

    }

    /**
     * Called only for confirm, with the dialog from getDialog() and the confirm button view.
     */
    public interface HighTempTipListener {
        void onConfirm(Dialog dialog, View view);
    }
}
