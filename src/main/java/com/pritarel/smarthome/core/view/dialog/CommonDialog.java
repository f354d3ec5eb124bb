/*
 * Builds a loading dialog whose content comes from DialogLoadingBinding, with a changeable
 * message. The layout is inflated only on the first setMessage call, and build is a plain alias of
 * create.
 */
package com.pritarel.smarthome.core.view.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.TextView;

import com.pritarel.smarthome.core.commons.base.BaseDialog;
import com.pritarel.smarthome.core.commons.base.BaseDialogFragment;
import com.pritarel.smarthome.core.databinding.DialogLoadingBinding;

/**
 * 加载弹窗: a progress wheel and a message.
 */
public class CommonDialog {

    public static class Builder extends BaseDialogFragment.Builder<Builder> {

        private TextView messageView;

        public Builder(Context context) {
            super(context);
        }

        public Builder setMessage(CharSequence text) {
            // Inflates lazily: a builder that never gets a message never sets a content view here.
            // Later calls reuse the same TextView and only replace its text.
            if (messageView == null) {
                DialogLoadingBinding binding = DialogLoadingBinding.inflate(LayoutInflater.from(getContext()));
                setContentView(binding.getRoot());
                messageView = binding.tvDialogLoadingMessage;
            }
            messageView.setText(text);
            return this;
        }

        public BaseDialog build() {
            return create();
        }
    }
}
