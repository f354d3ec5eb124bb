/*
 * Shows a centred update prompt with a title, a message, a cancel icon and a confirm button, on
 * the shared BaseDialogFragment builder. Both controls go through onClick. It always dismisses
 * first, then tells the listener which control was pressed. The text setters write straight into
 * views bound in the constructor, so they can be chained before the dialog is shown.
 */
package com.pritarel.smarthome.core.view.dialog;

import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.commons.base.BaseActivity;
import com.pritarel.smarthome.core.commons.base.BaseDialog;
import com.pritarel.smarthome.core.commons.base.BaseDialogFragment;

public class VersionUpdateDialog {

    /**
     * onConfirm comes from the confirm button and onCancel from the cancel icon. Both are called
     * after dismiss() has been requested.
     */
    public interface VersionUpdateListener {

        void onConfirm(Dialog dialog);

        void onCancel(Dialog dialog);
    }

    public static final class VersionUpdateBuilder
            extends BaseDialogFragment.Builder<VersionUpdateBuilder>
            implements View.OnClickListener {

        private TextView titleView;
        private TextView messageView;
        ImageView cancelView;
        Button confirmButton;

        private VersionUpdateListener listener;

        /**
         * No width or height is set here, so the size comes from the dialog_version_update layout
         * together with the base builder's defaults.
         */
        public VersionUpdateBuilder(BaseActivity activity) {
            super(activity);

            setContentView(R.layout.dialog_version_update);
            setAnimStyle(BaseDialog.AnimStyle.IOS);
            setGravity(Gravity.CENTER);

            titleView = findViewById(R.id.tv_update_app_title);
            messageView = findViewById(R.id.tv_update_app_msg);
            cancelView = findViewById(R.id.tv_update_app_cancel);
            confirmButton = findViewById(R.id.bt_update_app_commit);

            cancelView.setOnClickListener(this);
            confirmButton.setOnClickListener(this);
        }

        public VersionUpdateBuilder setTitle(CharSequence text) {

            titleView.setText(text);
            return this;
        }

        public VersionUpdateBuilder setMessage(CharSequence text) {
            messageView.setText(text);
            return this;
        }

        public VersionUpdateBuilder setListener(VersionUpdateListener listener) {
            this.listener = listener;
            return this;
        }

        @Override
        public void onClick(View v) {
            // Both registered views close the dialog whether or not a listener is set, so a
            // listener cannot keep the prompt open.
            if (v == cancelView || v == confirmButton) {
                dismiss();
            }

            // The listener is copied to a local, so the null check and the callback see the same
            // object.
            VersionUpdateListener listener = this.listener;
            if (listener != null) {
                if (v == confirmButton) {
                    listener.onConfirm(getDialog());
                } else if (v == cancelView) {
                    listener.onCancel(getDialog());
                }
            }
        }
    }
}
