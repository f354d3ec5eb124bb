/*
 * Builds a dialog with one text input on DialogInputBinding and hands the typed text to an
 * optional InputDialogListener. Both buttons are always visible, and their setters only change the
 * text. setContent sets the hint and setInputText the prefilled value, so a caller can show
 * guidance without filling the field. A tap dismisses the dialog first, then reports the button to
 * the listener.
 */
package com.pritarel.smarthome.core.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.pritarel.smarthome.core.commons.base.BaseDialogFragment;
import com.pritarel.smarthome.core.databinding.DialogInputBinding;

/**
 * 输入弹窗: a title, one input line and a confirm and a cancel button.
 */
public class InputDialog {

    public interface InputDialogListener {

        /**
         * Gets the field's text as it is at the moment of the tap; it may be empty and is never
         * trimmed here.
         */
        void onConfirm(Dialog dialog, String content);

        /**
         * The empty default means a listener only has to handle confirmation.
         */
        default void onCancel(Dialog dialog) {
        }
    }

    public static final class InputDialogBuilder extends BaseDialogFragment.Builder<InputDialogBuilder> implements View.OnClickListener {

        private final TextView titleView;
        private final EditText inputView;
        private final TextView cancelButton;
        private final TextView confirmButton;
        private InputDialogListener listener;

        public InputDialogBuilder(Context context) {
            super(context);
            DialogInputBinding binding = DialogInputBinding.inflate(LayoutInflater.from(context));
            setContentView(binding.getRoot());
            titleView = binding.tvDialogInputTitle;
            inputView = binding.etDialogInputInput;
            cancelButton = binding.tvDialogInputCancel;
            confirmButton = binding.tvDialogInputConfirm;
            cancelButton.setOnClickListener(this);
            confirmButton.setOnClickListener(this);
        }

        public InputDialogBuilder setTitle(CharSequence text) {
            titleView.setText(text);
            return this;
        }

        /**
         * The hint of the input line.
         */
        public InputDialogBuilder setContent(CharSequence text) {
            inputView.setHint(text);
            return this;
        }

        public InputDialogBuilder setInputText(CharSequence text) {
            // Unlike setContent this fills the field itself, so the value is what onConfirm
            // reports unless the user edits it.
            inputView.setText(text);
            return this;
        }

        /**
         * The input type of the input line (android.text.InputType).
         */
        public InputDialogBuilder setInputType(int type) {
            // Applied straight to the EditText, so a password type hides the prefilled text as
            // well as what the user types.
            inputView.setInputType(type);
            return this;
        }

        public InputDialogBuilder setConfirmText(CharSequence text) {
            confirmButton.setText(text);
            return this;
        }

        public InputDialogBuilder setCancelText(CharSequence text) {
            cancelButton.setText(text);
            return this;
        }

        public InputDialogBuilder setListener(InputDialogListener listener) {
            this.listener = listener;
            return this;
        }

        @Override
        public void onClick(View v) {
            // The dialog is dismissed even without a listener, so either button always closes it.
            dismiss();
            if (listener == null) {
                return;
            }
            if (v == confirmButton) {
                // Read after dismiss, at the moment of the tap, so it returns the final edited
                // text.
                listener.onConfirm(getDialog(), inputView.getText().toString());
            } else {
                listener.onCancel(getDialog());
            }
        }
    }
}
