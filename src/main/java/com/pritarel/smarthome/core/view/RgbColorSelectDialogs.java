/*
 * Builds a full-width dialog anchored to the bottom of the screen, with modify, delete and cancel
 * buttons for a color entry. The constructor inflates the layout and connects all three buttons to
 * the builder's own onClick. That method can dismiss the dialog, then passes the dialog and the
 * clicked view to one shared listener, which is set through the fluent setters.
 */
package com.pritarel.smarthome.core.view;

import android.app.Dialog;
import android.view.View;
import android.view.WindowManager;

import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.commons.base.BaseActivity;
import com.pritarel.smarthome.core.commons.base.BaseDialog;
import com.pritarel.smarthome.core.commons.base.BaseDialogFragment;
import com.pritarel.smarthome.core.view.dialog.CommonDialog;

public class RgbColorSelectDialogs {

    public static final class RgbColorSelectDialog extends BaseDialogFragment.Builder<CommonDialog.Builder> implements
            View.OnClickListener {

        /**
         * One listener serves all three buttons and tells them apart by the clicked view. If it is
         * null, a click only dismisses the dialog, and only while autoDismiss is on.
         */
        private OnRgbDialogClickListener clickListener;
        /**
         * Defaults to true, so any button closes the dialog before the listener runs. Set it to
         * false to leave closing to the listener.
         */
        private boolean autoDismiss = true;

        public RgbColorSelectDialog(BaseActivity activity) {
            super(activity);

            setContentView(R.layout.dialog_select_add_rgb_color);
            setBottomMargin(80);
            setGravity(BaseDialog.Builder.POSITION_BOTTOM);

            setWidth(WindowManager.LayoutParams.MATCH_PARENT);
            setHeight(WindowManager.LayoutParams.WRAP_CONTENT);

            findViewById(R.id.btn_select_add_rgb_modify).setOnClickListener(this);
            findViewById(R.id.btn_select_add_rgb_delete).setOnClickListener(this);
            findViewById(R.id.bt_select_repetion_cancel).setOnClickListener(this);
        }

        public RgbColorSelectDialog setAutoDismiss(boolean auto) {
            autoDismiss = auto;
            return this;
        }

        public RgbColorSelectDialog setOnButtonClickListener(OnRgbDialogClickListener listener) {
            this.clickListener = listener;
            return this;
        }

        /**
         * Looks up the string resource and hands it to setTitleText. It returns the same builder
         * for chaining.
         */
        public RgbColorSelectDialog setTitleRes(int id) {
            return setTitleText(getString(id));
        }

        public RgbColorSelectDialog setTitleText(CharSequence text) {
            return this;
        }

        @Override
        public void onClick(View view) {
            // Dismissal comes first, so the listener runs on a dialog that has already been asked
            // to dismiss.
            if (autoDismiss) {
                dismiss();
            }
            if (clickListener == null) {
                return;
            }
            clickListener.onButtonClick(getDialog(), view);
        }
    }

    public interface OnRgbDialogClickListener {
        void onButtonClick(Dialog dialog, View view);
    }

}
