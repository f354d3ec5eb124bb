/*
 * Builds a centred tip dialog from dialog_low_power_tip that spans the window width and is as tall
 * as its content. The builder never sets the tip text itself. Its one confirm button only closes
 * the dialog, and build is a plain alias of create.
 */
package com.pritarel.smarthome.core.view.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.commons.base.BaseDialog;
import com.pritarel.smarthome.core.commons.base.BaseDialogFragment;

/**
 * <pre>
 * 低电量提示弹窗
 * </pre>
 * Centred tip with one text (tv_low_power_tip, which the caller fills through the created
 * dialog's findViewById) and a confirm button that closes it.
 */
public final class TipDialog {

    public static final class Builder extends BaseDialogFragment.Builder<Builder>
            implements View.OnClickListener {

        public Builder(Context context) {
            super(context);

            setContentView(R.layout.dialog_low_power_tip);
            setGravity(Gravity.CENTER);
            // MATCH_PARENT with WRAP_CONTENT height gives a full-width panel whose height follows
            // the text, and Gravity.CENTER places it in the middle of the screen.
            setWidth(WindowManager.LayoutParams.MATCH_PARENT);
            setHeight(WindowManager.LayoutParams.WRAP_CONTENT);

            // The confirm button is the only view registered, so onClick never needs to check
            // which view was tapped.
            findViewById(R.id.btn_low_power_tip_confirm).setOnClickListener(this);
        }

        public BaseDialog build() {
            return create();
        }

        @Override
        public void onClick(View view) {
            dismiss();
        }
    }
}
