/*
 * Shows a centred tip with an image, a text and a confirm button, sized as a fraction of the
 * screen. The constructor binds the views and routes the confirm button to onClick, which only
 * dismisses. The setters fill the bound views and skip the work when a view was not found. There
 * is no listener type. A caller that needs to react to confirm replaces the button's handler
 * through setClickListener.
 */
package com.pritarel.smarthome.core.view.dialog;

import android.graphics.Bitmap;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.DrawableRes;

import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.commons.base.BaseActivity;
import com.pritarel.smarthome.core.commons.base.BaseDialogFragment;
import com.pritarel.smarthome.core.commons.utils.ScreenUtils;

public class TipWithImageDialog {
    public static final class TipWithImageBuilder
            extends BaseDialogFragment.Builder<TipWithImageBuilder>
            implements View.OnClickListener {

        private Button confirmButton;
        private TextView tipView;
        private ImageView iconView;

        public TipWithImageBuilder(BaseActivity activity) {
            super(activity);

            setContentView(R.layout.dialog_tip_with_image);
            setGravity(Gravity.CENTER);

            // The size is a fixed share of the screen, 75% of the width and 45% of the height,
            // truncated by the int cast. For example, on a 1080 by 2340 screen this gives
            // 1080*0.75=810 and 2340*0.45=1053.
            int width = (int) (ScreenUtils.getScreenWidth(activity) * 0.75);
            int height = (int) (ScreenUtils.getScreenHeight(activity) * 0.45);
            setWidth(width);
            setHeight(height);

            confirmButton = findViewById(R.id.btn_confirm);
            tipView = findViewById(R.id.tv_tip);
            iconView = findViewById(R.id.iv_tip);

            // Goes through the public setClickListener, so the same path is used when a caller
            // later swaps in its own handler for the confirm button.
            setClickListener(R.id.btn_confirm, this);
        }

        public TipWithImageBuilder setIconRes(@DrawableRes int res) {
            if (iconView != null) {
                iconView.setImageResource(res);
            }
            return this;
        }

        public TipWithImageBuilder setIconBitmap(Bitmap bitmap) {
            // A null bitmap is ignored, so the image set earlier, or the one from the layout,
            // stays in place.
            if (iconView != null && bitmap != null) {
                iconView.setImageBitmap(bitmap);
            }
            return this;
        }

        public TipWithImageBuilder setTipText(String tip) {
            if (tipView != null) {
                tipView.setText(tip);
            }
            return this;
        }

        public TipWithImageBuilder setConfirmText(String text) {
            if (confirmButton != null) {
                confirmButton.setText(text);
            }
            return this;
        }

        /**
         * Setting a listener on a view replaces the previous one. Passing R.id.btn_confirm
         * therefore replaces this builder's own dismiss-on-confirm handler, and the new handler
         * must close the dialog itself. An id that is not in the layout is ignored.
         */
        public void setClickListener(int btnId, View.OnClickListener listener) {
            View btnView = findViewById(btnId);
            if (btnView != null) {
                btnView.setOnClickListener(listener);
            }
        }

        /**
         * Only the confirm button is compared here, and the click is not reported anywhere beyond
         * dismissing the dialog.
         */
        @Override
        public void onClick(View v) {
            if (v == confirmButton) {
                dismiss();
            }
        }
    }

}
