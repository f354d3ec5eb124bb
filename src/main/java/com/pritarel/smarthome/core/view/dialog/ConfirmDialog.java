/*
 * Builds a two-button confirmation dialog on DialogMessageBinding and reports the button tapped to
 * an optional ConfirmDialogListener. The setters fill title, message and button texts, and several
 * of them are aliases kept side by side. Visibility follows the texts: an empty button text hides
 * that button, and create hides an empty title. A tap always dismisses the dialog before the
 * listener hears of it.
 */
package com.pritarel.smarthome.core.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.ColorRes;

import com.pritarel.smarthome.core.commons.base.BaseDialog;
import com.pritarel.smarthome.core.commons.base.BaseDialogFragment;
import com.pritarel.smarthome.core.databinding.DialogMessageBinding;

/**
 * 确认弹窗: title, message and a confirm and a cancel button.
 */
public class ConfirmDialog {

    /**
     * Button callbacks; a tap dismisses the dialog first.
     */
    public interface ConfirmDialogListener {

        void onConfirm(Dialog dialog);

        /**
         * Has an empty default body, so a caller that only cares about confirming may leave it
         * out.
         */
        default void onCancel(Dialog dialog) {
        }
    }

    public static final class Builder extends BaseDialogFragment.Builder<Builder> implements View.OnClickListener {

        private final TextView titleView;
        private final TextView messageView;
        private final TextView cancelButton;
        private final TextView confirmButton;
        private ConfirmDialogListener listener;

        /**
         * Visible only while the cancel button is, as setCancelText keeps their visibility equal.
         */
        private final View dividerView;

        public Builder(Context context) {
            super(context);
            DialogMessageBinding binding = DialogMessageBinding.inflate(LayoutInflater.from(context));
            setContentView(binding.getRoot());
            titleView = binding.tvDialogMessageTitle;
            messageView = binding.tvDialogMessageMessage;
            cancelButton = binding.tvDialogMessageCancel;
            confirmButton = binding.tvDialogMessageConfirm;
            dividerView = binding.vDialogMessageLine;
            cancelButton.setOnClickListener(this);
            confirmButton.setOnClickListener(this);
        }

        public Builder setTitle(CharSequence text) {
            titleView.setText(text);
            return this;
        }

        public Builder setMessage(CharSequence text) {
            messageView.setText(text);
            return this;
        }

        public Builder setContent(CharSequence text) {
            return setMessage(text);
        }

        /**
         * Empty text hides the button.
         */
        public Builder setConfirmText(CharSequence text) {
            confirmButton.setText(text);
            // A null or empty text gives GONE, anything else VISIBLE, so a button hidden earlier
            // can be shown again with a later non-empty text.
            confirmButton.setVisibility(text == null || text.length() == 0 ? View.GONE : View.VISIBLE);
            return this;
        }

        public Builder setPositiveButton(CharSequence text) {
            return setConfirmText(text);
        }

        public Builder setPositiveText(CharSequence text) {
            return setConfirmText(text);
        }

        /**
         * Empty text hides the button and the divider beside it.
         */
        public Builder setCancelText(CharSequence text) {
            cancelButton.setText(text);
            cancelButton.setVisibility(text == null || text.length() == 0 ? View.GONE : View.VISIBLE);
            // Copies the visibility that was just computed, so the divider never shows beside a
            // missing cancel button.
            dividerView.setVisibility(cancelButton.getVisibility());
            return this;
        }

        public Builder setNegativeButton(CharSequence text) {
            return setCancelText(text);
        }

        public Builder setNegativeText(CharSequence text) {
            return setCancelText(text);
        }

        public Builder setCancelTextWithColor(CharSequence text, @ColorRes int colorId) {
            // Sets the colour before the text and leaves visibility to setCancelText, so an empty
            // text still hides the button.
            cancelButton.setTextColor(getResources().getColor(colorId));
            return setCancelText(text);
        }

        public Builder setListener(ConfirmDialogListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder setDialogListener(ConfirmDialogListener listener) {
            return setListener(listener);
        }

        /**
         * An empty title is hidden.
         */
        @Override
        public BaseDialog create() {
            // Checked once at creation, so a title that was never set, or was set to null, takes
            // no space.
            if (titleView.getText().length() == 0) {
                titleView.setVisibility(View.GONE);
            }
            return super.create();
        }

        @Override
        public void onClick(View v) {
            // Dismisses before calling the listener, so a listener that closes the dialog again or
            // opens another one finds this one already closing.
            dismiss();
            if (listener == null) {
                return;
            }
            if (v == confirmButton) {
                listener.onConfirm(getDialog());
            } else {
                listener.onCancel(getDialog());
            }
        }
    }
}
