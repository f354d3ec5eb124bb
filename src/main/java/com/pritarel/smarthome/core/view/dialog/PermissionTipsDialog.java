/*
 * Builds a bottom sheet that explains why a permission is needed. It shows an icon, a title, a
 * message, a description line, a tappable link, and one or two buttons. The setters write into the
 * views bound in the constructor, except the link text, which is only stored. create() then hides
 * an empty title, refuses an empty message and turns the stored link into an underlined clickable
 * span before the base class builds the dialog. Button clicks go through onClick, which dismisses
 * first when dismissOnClick is set and then reports confirm or cancel. A link tap reports
 * onLinkClick without dismissing.
 */
package com.pritarel.smarthome.core.view.dialog;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.UnderlineSpan;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.StringRes;

import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.commons.base.BaseActivity;
import com.pritarel.smarthome.core.commons.base.BaseDialog;
import com.pritarel.smarthome.core.commons.base.BaseDialogFragment;
import com.pritarel.smarthome.core.commons.utils.ScreenUtils;

/**
 * 权限 tips 弹窗
 */
public class PermissionTipsDialog {

    /**
     * Three callbacks, one for each control: onConfirm and onCancel come from the two buttons
     * through onClick, and onLinkClick comes from the clickable span built in create().
     */
    public interface PermissionTipsListener {

        void onConfirm(Dialog dialog);

        void onCancel(Dialog dialog);

        void onLinkClick(Dialog dialog);
    }

    /**
     * Bottom sheet as wide as the screen. The link text is turned into a clickable span in
     * create(), so it must be set before create() is called; without it the link is empty.
     */
    public static final class PermissionTipsBuilder
            extends BaseDialogFragment.Builder<PermissionTipsBuilder>
            implements View.OnClickListener {

        private ImageView iconView;
        private TextView linkDescView;
        private TextView linkView;
        private TextView titleView;
        private TextView messageView;
        private View dividerView;
        private TextView cancelButton;
        private TextView confirmButton;

        /**
         * Starts as an empty string, so create() can always build a span, even when setLinkText
         * was never called.
         */
        private String linkText = "";
        /**
         * Applies only to the confirm and cancel buttons. Tapping the link never dismisses the
         * dialog.
         */
        private boolean dismissOnClick = true;
        private PermissionTipsListener listener;

        public PermissionTipsBuilder(BaseActivity activity) {
            super(activity);

            setContentView(R.layout.pop_request_permission_tips);
            setAnimStyle(BaseDialog.AnimStyle.IOS);
            setGravity(Gravity.BOTTOM);
            // Only the width is set, to the full screen width, so the height comes from the layout
            // and its content.
            setWidth(ScreenUtils.getScreenWidth(activity));

            iconView = findViewById(R.id.iv_msg_per_tips);
            linkDescView = findViewById(R.id.tv_link_desc_per_tips);
            linkView = findViewById(R.id.tv_link_per_tips);
            titleView = findViewById(R.id.tv_title_per_tips);
            messageView = findViewById(R.id.tv_msg_per_tips);
            cancelButton = findViewById(R.id.tv_cancel_per_tips);
            dividerView = findViewById(R.id.v_dialog_message_line);
            confirmButton = findViewById(R.id.tv_confirm_per_tips);

            cancelButton.setOnClickListener(this);
            confirmButton.setOnClickListener(this);
        }

        public PermissionTipsBuilder setTitleRes(@StringRes int resId) {
            return setTitle(getString(resId));
        }

        public PermissionTipsBuilder setTitle(CharSequence text) {
            titleView.setText(text);
            return this;
        }

        public PermissionTipsBuilder setCancelTextRes(@StringRes int resId) {
            return setCancelText(getContext().getText(resId));
        }

        /**
         * Non-empty text shows the cancel button and the divider, and gives confirm the right-hand
         * button background. Null or "" hides both and switches confirm to the single-button
         * background. For example, setCancelText("") leaves confirm alone using
         * message_dialog_one_button. Whichever of the two cancel setters runs last decides the
         * state.
         */
        public PermissionTipsBuilder setCancelText(CharSequence text) {
            cancelButton.setText(text);
            cancelButton.setVisibility(text != null && !"".equals(text.toString()) ? View.VISIBLE : View.GONE);
            dividerView.setVisibility(text != null && !"".equals(text.toString()) ? View.VISIBLE : View.GONE);
            confirmButton.setBackgroundResource(text != null && !"".equals(text.toString()) ? R.drawable.message_dialog_right_button : R.drawable.message_dialog_one_button);
            return this;
        }

        public PermissionTipsBuilder setCancelTextWithColor(CharSequence text, @ColorRes int colorId) {
            cancelButton.setText(text);
            // Same visibility and background rules as setCancelText, with the colour resource
            // resolved through getResources().getColor before it is applied.
            cancelButton.setTextColor(getResources().getColor(colorId));
            cancelButton.setVisibility(text != null && !"".equals(text.toString()) ? View.VISIBLE : View.GONE);
            dividerView.setVisibility(text != null && !"".equals(text.toString()) ? View.VISIBLE : View.GONE);
            confirmButton.setBackgroundResource(text != null && !"".equals(text.toString()) ? R.drawable.message_dialog_right_button : R.drawable.message_dialog_one_button);
            return this;
        }

        public PermissionTipsBuilder setConfirmTextRes(@StringRes int resId) {
            return setConfirmText(getContext().getText(resId));
        }

        /**
         * The text must be non-null, because toString() is called on it. An empty string hides the
         * whole bottom bar as well as the confirm button. A later non-empty call sets the text but
         * does not make them visible again.
         */
        public PermissionTipsBuilder setConfirmText(CharSequence text) {
            confirmButton.setText(text);

            if ("".equals(text.toString())) {
                findViewById(R.id.ll_dialog_bottom_layout).setVisibility(View.GONE);
                confirmButton.setVisibility(View.GONE);
            }

            return this;
        }

        public PermissionTipsBuilder setLinkDesc(CharSequence text) {
            linkDescView.setText(text);
            return this;
        }

        public PermissionTipsBuilder setIconRes(@DrawableRes int resId) {
            iconView.setImageResource(resId);
            return this;
        }

        public PermissionTipsBuilder setIconBitmap(Bitmap bitmap) {
            iconView.setImageBitmap(bitmap);
            return this;
        }

        public PermissionTipsBuilder setIconDrawable(Drawable drawable) {
            iconView.setImageDrawable(drawable);
            return this;
        }

        public PermissionTipsBuilder setLinkText(String text) {
            linkText = text;
            return this;
        }

        public PermissionTipsBuilder setMessageRes(@StringRes int resId) {
            return setMessage(getContext().getText(resId));
        }

        public PermissionTipsBuilder setMessage(CharSequence text) {
            messageView.setText(text);
            return this;
        }

        /**
         * The size is handed to TextView.setTextSize as is, so it is read in that method's default
         * unit.
         */
        public PermissionTipsBuilder setMessageTextSize(float size) {
            messageView.setTextSize(size);
            return this;
        }

        public PermissionTipsBuilder setDismissOnClick(boolean dismiss) {
            dismissOnClick = dismiss;
            return this;
        }

        public PermissionTipsBuilder setListener(PermissionTipsListener listener) {
            this.listener = listener;
            return this;
        }

        @Override
        public BaseDialog create() {
            // Reads back what the setters wrote. An unset or empty title is hidden so that it
            // takes no space.
            if ("".equals(titleView.getText().toString())) {
                titleView.setVisibility(View.GONE);
            }
            // A message is required. If setMessage or setMessageRes was never given non-empty
            // text, create() throws IllegalArgumentException instead of building the dialog.
            if ("".equals(messageView.getText().toString())) {
                throw new IllegalArgumentException("Dialog message not null");
            }

            // The span is built from linkText as it is at this moment. That is why setLinkText
            // only has an effect when it is called before create().
            applyLinkSpan(linkText);
            return super.create();
        }

        /**
         * 超链接
         */
        private void applyLinkSpan(String linkText) {
            // Both spans cover the whole string from 0 to its length, so the entire link text is
            // underlined and tappable. With an empty string the range is 0 to 0, and nothing is
            // clickable.
            int textLength = linkText.length();
            ClickableSpan clickableSpan = new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    // The listener field is read when the link is tapped, not when the span is
                    // built, so a listener set after create() still receives the callback.
                    if (listener != null) {
                        listener.onLinkClick(getDialog());
                    }
                }

                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    // Overriding updateDrawState without calling super replaces the span's default
                    // link styling with a fixed blue. The UnderlineSpan below supplies the
                    // underline.
                    ds.setColor(Color.parseColor("#007aff"));
                }
            };
            SpannableString spannableString = new SpannableString(linkText);
            spannableString.setSpan(clickableSpan, 0, textLength, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new UnderlineSpan(), 0, textLength, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            // A ClickableSpan only receives taps when the TextView has a LinkMovementMethod.
            // Without this line, the link would be drawn but never call onLinkClick.
            linkView.setMovementMethod(LinkMovementMethod.getInstance());
            // A fully transparent highlight stops the link from flashing a coloured background
            // while it is pressed.
            linkView.setHighlightColor(Color.parseColor("#00000000"));
            linkView.setText(spannableString);
        }

        /**
         * Only the two buttons are registered with this listener, and they are told apart by
         * identity. Dismissal happens before the callback, so the listener runs with the dialog
         * already closing.
         */
        @Override
        public void onClick(View v) {
            if (dismissOnClick) {
                dismiss();
            }

            if (listener != null) {
                if (v == confirmButton) {
                    listener.onConfirm(getDialog());
                } else if (v == cancelButton) {
                    listener.onCancel(getDialog());
                }
            }
        }
    }
}
