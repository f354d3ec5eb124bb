/*
 * Shows a full-width bottom sheet of duration choices plus a cancel button, built on the shared
 * BaseDialogFragment builder. All the buttons wired in the constructor share one onClick. It
 * dismisses first when dismissOnClick is set, then hands the clicked view to the listener, which
 * tells the choices apart itself.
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
 * 选择持续时间弹窗
 */
public final class SelectDurationDialog {

    public static final class SelectDurationBuilder
            extends BaseDialogFragment.Builder<CommonDialog.Builder> implements View.OnClickListener {

        private static final Handler mainHandler = new Handler(Looper.getMainLooper());

        private boolean dismissOnClick = true;

        private SelectDurationListener listener;

        public SelectDurationBuilder(BaseActivity activity) {
            super(activity);
            setContentView(R.layout.dialog_select_duration);
            setGravity(Gravity.BOTTOM);
            setAnimStyle(BaseDialog.AnimStyle.BOTTOM);
            setWidth(WindowManager.LayoutParams.MATCH_PARENT);
            setHeight(WindowManager.LayoutParams.WRAP_CONTENT);

            // Five buttons are wired here, three fixed durations, a customize option and cancel.
            // Cancel reaches the listener like the others, so the caller has to recognise it by
            // its view id.
            findViewById(R.id.bt_select_duration_19).setOnClickListener(this);
            findViewById(R.id.bt_select_duration_60).setOnClickListener(this);
            findViewById(R.id.bt_select_duration_180).setOnClickListener(this);
            findViewById(R.id.bt_select_duration_customize).setOnClickListener(this);
            findViewById(R.id.bt_select_duration_cancel).setOnClickListener(this);

        }


        public SelectDurationBuilder setItemRes(@StringRes int resId) {
            return setItemText(getString(resId));
        }

        public SelectDurationBuilder setItemText(CharSequence text) {

            return this;
        }

        /**
         * Passing false keeps the sheet open after every click, including cancel. The listener is
         * then responsible for closing it.
         */
        public SelectDurationBuilder setDismissOnClick(boolean dismiss) {
            dismissOnClick = dismiss;
            return this;
        }

        public SelectDurationBuilder setListener(SelectDurationListener listener) {
            this.listener = listener;
            return this;
        }

        @Override
        public void onClick(View v) {
            // Dismissal comes before the callback, so the listener runs with the dialog already
            // closing.
            if (dismissOnClick) {
                dismiss();
            }

            // The field is copied to a local, so the null check and the call see the same
            // listener.
            SelectDurationListener listener = this.listener;
            if (listener == null) {
                return;
            }

            // The raw clicked view is passed on. The receiver compares view.getId() with the
            // bt_select_duration_ ids to decide which choice was made.
            listener.onItemClick(getDialog(), v);
        }
    }

    /**
     * A single callback for every button, with the dialog and the clicked view.
     */
    public interface SelectDurationListener {
        void onItemClick(Dialog dialog, View view);
    }
}
