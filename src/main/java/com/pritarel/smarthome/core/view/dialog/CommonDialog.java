package com.pritarel.smarthome.core.view.dialog;

import android.content.Context;
import android.widget.TextView;

import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.commons.base.BaseDialog;
import com.pritarel.smarthome.core.commons.base.BaseDialogFragment;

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
            if (messageView == null) {
                setContentView(R.layout.dialog_common);
                messageView = findViewById(R.id.tv_common_message);
            }
            messageView.setText(text);
            return this;
        }

        public BaseDialog build() {
            return create();
        }
    }
}
