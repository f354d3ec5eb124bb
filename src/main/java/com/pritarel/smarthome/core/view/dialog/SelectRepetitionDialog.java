/*
 * Shows a full-width bottom sheet of repetition choices, a one-off option, every day and
 * customize, plus cancel, on the shared BaseDialogFragment builder. All four buttons go through
 * one onClick. It dismisses first when dismissOnClick is set, then passes the clicked view to the
 * listener, which works out the choice from the view's id.
 */
package com.pritarel.smarthome.core.view.dialog;

import android.app.Dialog;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.StringRes;

import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.commons.base.BaseActivity;
import com.pritarel.smarthome.core.commons.base.BaseDialog;
import com.pritarel.smarthome.core.commons.base.BaseDialogFragment;

/**
 * 选择重复方案弹窗
 */
public final class SelectRepetitionDialog {

    public static final class SelectRepetitionBuilder
            extends BaseDialogFragment.Builder<SelectRepetitionBuilder> implements View.OnClickListener {

        private static final Handler mainHandler = new Handler(Looper.getMainLooper());

        private boolean dismissOnClick = true;

        private SelectRepetitionListener listener;

        public SelectRepetitionBuilder(BaseActivity activity) {
            super(activity);
            setContentView(R.layout.dialog_select_repetion);
            setGravity(Gravity.BOTTOM);
            setAnimStyle(BaseDialog.AnimStyle.BOTTOM);
            setWidth(WindowManager.LayoutParams.MATCH_PARENT);
            setHeight(WindowManager.LayoutParams.WRAP_CONTENT);

            // Cancel is registered with the same handler as the choices, so the listener is also
            // told about cancel and must check the view id to ignore it.
            findViewById(R.id.bt_select_repetion_one).setOnClickListener(this);
            findViewById(R.id.bt_select_repetion_every_day).setOnClickListener(this);
            findViewById(R.id.bt_select_repetion_customize).setOnClickListener(this);
            findViewById(R.id.bt_select_repetion_cancel).setOnClickListener(this);

        }


        public SelectRepetitionBuilder setItemRes(@StringRes int resId) {
            return setItemText(getString(resId));
        }

        public SelectRepetitionBuilder setItemText(CharSequence text) {

            return this;
        }

        /**
         * With false, no button closes the sheet on its own, so the listener must dismiss it.
         */
        public SelectRepetitionBuilder setDismissOnClick(boolean dismiss) {
            dismissOnClick = dismiss;
            return this;
        }

        public SelectRepetitionBuilder setListener(SelectRepetitionListener listener) {
            this.listener = listener;
            return this;
        }

        @Override
        public void onClick(View v) {
            // Dismissal happens before the callback, so the listener runs with the dialog already
            // closing.
            if (dismissOnClick) {
                dismiss();
            }

            // The listener is copied to a local before the null check, so the check and the call
            // use the same object.
            SelectRepetitionListener listener = this.listener;
            if (listener == null) {
                return;
            }

            // Forwards the clicked view unchanged. The receiver matches view.getId() against the
            // bt_select_repetion_ ids.
            listener.onItemClick(getDialog(), v);
        }
    }

    /**
     * A single callback for all four buttons, with the dialog and the clicked view.
     */
    public interface SelectRepetitionListener {
        void onItemClick(Dialog dialog, View view);
    }
}
