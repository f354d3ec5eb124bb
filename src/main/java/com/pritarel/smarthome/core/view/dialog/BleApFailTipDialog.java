/*
 * Builds a message dialog on the shared dialog_message layout, filled with the Bluetooth set-up
 * failure title and text. The cancel button is hidden, so the confirm button is the only way the
 * dialog reacts to a tap, and it only closes the dialog. build is a plain alias of create.
 */
package com.pritarel.smarthome.core.view.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.commons.base.BaseDialog;
import com.pritarel.smarthome.core.commons.base.BaseDialogFragment;

/**
 * 配网失败提示: what to check when the Bluetooth network set-up failed; one button closes it.
 */
public class BleApFailTipDialog {

    public static final class DialogBuilder extends BaseDialogFragment.Builder<DialogBuilder> implements View.OnClickListener {

        public DialogBuilder(Context context) {
            super(context);
            setContentView(R.layout.dialog_message);
            ((TextView) findViewById(R.id.tv_dialog_message_title)).setText(R.string.ble_ap_fail_tip_title);
            ((TextView) findViewById(R.id.tv_dialog_message_message)).setText(R.string.ble_ap_fail_tip_message);
            // GONE rather than INVISIBLE, so the hidden button takes no space in the layout.
            findViewById(R.id.tv_dialog_message_cancel).setVisibility(View.GONE);
            findViewById(R.id.tv_dialog_message_confirm).setOnClickListener(this);
        }

        public BaseDialog build() {
            return create();
        }

        @Override
        public void onClick(View v) {
            // Tied only to the confirm button, which is the one click target the builder
            // registers.
            dismiss();
        }
    }
}
