/*
 * Builds a message dialog on the shared dialog_message layout with fixed no-network texts and a
 * confirm button whose label is replaced by go_to_settings. Both buttons dismiss the dialog and
 * then tell an optional NoNetworkTipDialogListener which one was tapped. Any follow-up action
 * after confirming is left to the listener. build is a plain alias of create.
 */
package com.pritarel.smarthome.core.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.commons.base.BaseDialog;
import com.pritarel.smarthome.core.commons.base.BaseDialogFragment;

/**
 * 无网络提示: the phone is not on a usable network; confirm opens the Wi-Fi settings.
 */
public class NoNetworkTipDialog {

    /**
     * Button callbacks; a tap dismisses the dialog first.
     */
    public interface NoNetworkTipDialogListener {

        void onConfirm(Dialog dialog);

        /**
         * There is no default body here, unlike the other dialog listeners, so every
         * implementation must handle cancelling too.
         */
        void onCancel(Dialog dialog);
    }

    public static final class Builder extends BaseDialogFragment.Builder<Builder> implements View.OnClickListener {

        private final TextView cancelButton;
        private final TextView confirmButton;
        private NoNetworkTipDialogListener listener;

        public Builder(Context context) {
            super(context);
            setContentView(R.layout.dialog_message);
            ((TextView) findViewById(R.id.tv_dialog_message_title)).setText(R.string.no_network_tip_title);
            ((TextView) findViewById(R.id.tv_dialog_message_message)).setText(R.string.no_network_tip_message);
            cancelButton = findViewById(R.id.tv_dialog_message_cancel);
            confirmButton = findViewById(R.id.tv_dialog_message_confirm);
            // Only the confirm label changes; the cancel button keeps the text the layout gives
            // it.
            confirmButton.setText(R.string.go_to_settings);
            cancelButton.setOnClickListener(this);
            confirmButton.setOnClickListener(this);
        }

        public Builder setListener(NoNetworkTipDialogListener listener) {
            this.listener = listener;
            return this;
        }

        public BaseDialog build() {
            return create();
        }

        @Override
        public void onClick(View v) {
            // Dismissal comes first and does not depend on a listener, so the dialog closes even
            // when none was set.
            dismiss();
            if (listener == null) {
                return;
            }
            // Identity comparison with the stored button; any other tapped view counts as cancel.
            if (v == confirmButton) {
                listener.onConfirm(getDialog());
            } else {
                listener.onCancel(getDialog());
            }
        }
    }
}
