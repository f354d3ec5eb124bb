/*
 * Builds a centred, full-width confirmation popup with a title, a tip text, a close icon and a
 * confirm button, on top of the shared BaseDialogFragment builder. The constructor inflates the
 * layout and looks up the views at once, so the text setters can be called straight after
 * construction and before the dialog is shown. Both the close icon and the confirm button dismiss
 * the dialog. Only confirm reaches the listener, and it does so after dismissing.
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

/**
 * <pre>
 * 异常提示弹窗
 * </pre>
 */
public final class ExceptionTipDialog {
    public static final class ExceptionTipBuilder
            extends BaseDialogFragment.Builder<ExceptionTipBuilder> {

        private static final Handler mainHandler = new Handler(Looper.getMainLooper());

        TextView titleView;
        TextView tipView;

        private ExceptionTipListener listener;

        /**
         * Layout, placement and click wiring all happen here, so setTitle and setTip write into
         * real views as soon as the builder exists. MATCH_PARENT width with WRAP_CONTENT height
         * lets the length of the tip text decide how tall the popup grows.
         */
        public ExceptionTipBuilder(BaseActivity activity) {
            super(activity);

            setContentView(R.layout.dialog_device_8608_exception_tip);
            setGravity(Gravity.CENTER);
            setAnimStyle(BaseDialog.AnimStyle.BOTTOM);
            setWidth(WindowManager.LayoutParams.MATCH_PARENT);
            setHeight(WindowManager.LayoutParams.WRAP_CONTENT);

            titleView = findViewById(R.id.tv_8608_exception_title);
            tipView = findViewById(R.id.tv_8608_exception_tip);

            findViewById(R.id.iv_8608_exception_cancel).setOnClickListener(this::onCloseClick);
            findViewById(R.id.btn_8608_exception_confirm).setOnClickListener(this::onConfirmClick);

        }

        /**
         * Closing with the icon gives no callback, so a caller cannot tell it apart from the
         * dialog simply going away.
         */
        private void onCloseClick(View view) {
            dismiss();
        }

        private void onConfirmClick(View view) {
            dismiss();

            // The field is read into a local once, so the null check and the call both use the
            // same listener.
            ExceptionTipListener listener = this.listener;
            if (listener == null) {
                return;
            }

            // Runs after dismiss() has been called, and the Dialog argument is whatever
            // getDialog() returns at that point.
            listener.onConfirm(getDialog(), view);
        }

        public ExceptionTipBuilder setCancelable(boolean cancelable) {
            super.setCancelable(cancelable);
            return this;
        }

        /**
         * Resolves the resource with getString and then goes through setTip, so both entry points
         * fill the same view.
         */
        public ExceptionTipBuilder setTipRes(@StringRes int resId) {
            return setTip(getString(resId));
        }

        public ExceptionTipBuilder setTip(CharSequence text) {
            tipView.setText(text);
            return this;
        }

        public ExceptionTipBuilder setListener(ExceptionTipListener listener) {
            this.listener = listener;
            return this;
        }

        public ExceptionTipBuilder setTitleRes(@StringRes int resId) {
            return setTitle(getString(resId));
        }

        public ExceptionTipBuilder setTitle(CharSequence text) {
            titleView.setText(text);
            return this;
        }

    }

    /**
     * Receives only the confirm click, together with the dialog and the button view that was
     * pressed.
     */
    public interface ExceptionTipListener {
        void onConfirm(Dialog dialog, View view);
    }
}
