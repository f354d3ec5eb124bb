/*
 * Builds a short-lived notice dialog with a type icon and a message from DialogToastBinding. It
 * cannot be cancelled by the user. Instead show schedules its own dismissal on the main looper
 * after duration milliseconds. setType picks the icon, setMessage the text, and setDuration has to
 * be called before show to take effect.
 */
package com.pritarel.smarthome.core.view.dialog;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.TextView;

import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.commons.base.BaseDialog;
import com.pritarel.smarthome.core.commons.base.BaseDialogFragment;
import com.pritarel.smarthome.core.databinding.DialogToastBinding;

/**
 * 提示弹窗: an icon for its type and a message; it closes itself after its duration.
 */
public class ToastDialog {

    public enum Type {
        FINISH, WARN, ERROR
    }

    public static final class Builder extends BaseDialogFragment.Builder<Builder> {

        private final TextView messageView;
        private final ImageView iconView;
        /**
         * Time in milliseconds from show to the automatic dismissal; 2000 unless setDuration
         * changes it.
         */
        private int duration = 2000;

        public Builder(Context context) {
            super(context);
            DialogToastBinding binding = DialogToastBinding.inflate(LayoutInflater.from(context));
            setContentView(binding.getRoot());
            // Back presses and outside taps are ignored, so the timer in show is what closes the
            // dialog.
            setCancelable(false);
            messageView = binding.tvDialogToastMessage;
            iconView = binding.ivDialogToastIcon;
        }

        public Builder setType(Type type) {
            // A null type throws NullPointerException in the switch; WARN and the unreachable
            // default share the warning icon.
            switch (type) {
                case FINISH:
                    iconView.setImageResource(R.drawable.ic_dialog_finish);
                    break;
                case ERROR:
                    iconView.setImageResource(R.drawable.ic_dialog_error);
                    break;
                case WARN:
                default:
                    iconView.setImageResource(R.drawable.ic_dialog_warning);
                    break;
            }
            return this;
        }

        public Builder setMessage(CharSequence text) {
            messageView.setText(text);
            return this;
        }

        public Builder setDuration(int duration) {
            // Read only inside show, so a change after show has no effect on a dialog already
            // shown.
            this.duration = duration;
            return this;
        }

        @Override
        public BaseDialog show() {
            BaseDialog dialog = super.show();
            // Runs on the main looper whatever thread show was called from. A zero or negative
            // duration dismisses at the next turn of the loop.
            new Handler(Looper.getMainLooper()).postDelayed(() -> {
                // Skips dismissal when the dialog was already closed by other code before the
                // timer ran.
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
            }, duration);
            return dialog;
        }
    }
}
