/*
 * Builds and shows the app's dialogs. A Builder collects the content view, size, gravity,
 * animation, bottom offset, cancel behaviour and two listeners; create() then makes a BaseDialog
 * with the app dialog theme and copies all of them onto it and its window. Settings made after
 * create() have no effect until create() runs again. Because show() builds only when no dialog
 * exists yet, a Builder is normally filled, then shown, then dismissed.
 */
package com.pritarel.smarthome.core.commons.base;

import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.StringRes;
import androidx.annotation.StyleRes;
import androidx.appcompat.app.AppCompatDialog;

import com.pritarel.smarthome.core.R;

/**
 * The app's dialog: a plain AppCompatDialog that its Builder fills with a content view, size,
 * gravity and window animation.
 */
public class BaseDialog extends AppCompatDialog {

    /**
     * Window animation styles for setAnimStyle.
     */
    public interface AnimStyle {
        /**
         * Style resources that create() hands to the window's windowAnimations; any other style id
         * may be passed too.
         */
        int DEFAULT = R.style.DialogAnimation;
        int IOS = R.style.DialogAnimationIos;
        int BOTTOM = R.style.DialogAnimationBottom;
    }

    /**
     * The theme comes from the caller; Builder always passes BaseDialogTheme.
     */
    public BaseDialog(Context context, @StyleRes int themeResId) {
        super(context, themeResId);
    }

    /**
     * B is the concrete builder type, so each setter returns the subclass and calls can chain. The
     * unchecked cast holds only if a subclass names itself as B.
     */
    @SuppressWarnings("unchecked")
    public static class Builder<B extends Builder> {

        public static final int POSITION_BOTTOM = Gravity.BOTTOM;

        private final Context context;
        /**
         * Set by create() and replaced on each later create(). It is kept after dismiss, so show()
         * can reuse it.
         */
        private BaseDialog dialog;
        private View contentView;
        private int gravity = Gravity.CENTER;
        private int width = ViewGroup.LayoutParams.WRAP_CONTENT;
        private int height = ViewGroup.LayoutParams.WRAP_CONTENT;
        private int animStyle = AnimStyle.DEFAULT;
        private int bottomMargin;
        private boolean cancelable = true;
        private DialogInterface.OnDismissListener onDismissListener;
        private DialogInterface.OnShowListener onShowListener;

        public Builder(Context context) {
            this.context = context;
        }

        public B setContentView(@LayoutRes int layoutId) {
            // Inflated with no parent, so the layout's root loses its own layout_width and
            // layout_height; setWidth and setHeight size the window instead.
            return setContentView(LayoutInflater.from(context).inflate(layoutId, null, false));
        }

        public B setContentView(View view) {
            contentView = view;
            return (B) this;
        }

        public B setGravity(int gravity) {
            this.gravity = gravity;
            return (B) this;
        }

        public B setWidth(int width) {
            this.width = width;
            return (B) this;
        }

        public B setHeight(int height) {
            this.height = height;
            return (B) this;
        }

        public B setAnimStyle(@StyleRes int animStyle) {
            this.animStyle = animStyle;
            return (B) this;
        }

        /**
         * Offset in px from the window's bottom edge (for POSITION_BOTTOM).
         */
        public B setBottomMargin(int bottomMargin) {
            this.bottomMargin = bottomMargin;
            return (B) this;
        }

        public B setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return (B) this;
        }

        public B setOnDismissListener(DialogInterface.OnDismissListener listener) {
            onDismissListener = listener;
            return (B) this;
        }

        /**
         * Keeps a single listener; a second call replaces the first.
         */
        public B addOnShowListener(DialogInterface.OnShowListener listener) {
            onShowListener = listener;
            return (B) this;
        }

        /**
         * Needs setContentView first, since the view is looked up in contentView; the id must name
         * a TextView or the cast fails.
         */
        public B setText(@IdRes int id, CharSequence text) {
            ((TextView) findViewById(id)).setText(text);
            return (B) this;
        }

        public <V extends View> V findViewById(@IdRes int id) {
            return contentView.findViewById(id);
        }

        public Context getContext() {
            return context;
        }

        public Resources getResources() {
            return context.getResources();
        }

        public String getString(@StringRes int resId) {
            return context.getString(resId);
        }

        /**
         * The dialog built by create(), or null before that.
         */
        public BaseDialog getDialog() {
            return dialog;
        }

        public BaseDialog create() {
            // Each call makes a new dialog, and a dialog from an earlier create() is no longer
            // reachable through this Builder.
            dialog = new BaseDialog(context, R.style.BaseDialogTheme);
            dialog.setContentView(contentView);
            dialog.setCancelable(cancelable);
            // One flag drives both back-key cancel and cancel on touch outside the window.
            dialog.setCanceledOnTouchOutside(cancelable);
            dialog.setOnDismissListener(onDismissListener);
            dialog.setOnShowListener(onShowListener);
            Window window = dialog.getWindow();
            if (window != null) {
                WindowManager.LayoutParams params = window.getAttributes();
                params.width = width;
                params.height = height;
                params.gravity = gravity;
                params.windowAnimations = animStyle;
                // y is measured from the edge the gravity points at. With POSITION_BOTTOM a value
                // of 40 lifts the dialog 40 px above the bottom; with the default CENTER it moves
                // the dialog down from the centre.
                params.y = bottomMargin;
                window.setAttributes(params);
            }
            return dialog;
        }

        public BaseDialog show() {
            // Builds lazily, so calling show() again after dismiss() shows the same dialog with
            // its old settings.
            if (dialog == null) {
                create();
            }
            dialog.show();
            return dialog;
        }

        public void dismiss() {
            if (dialog != null) {
                dialog.dismiss();
            }
        }

        public boolean isShowing() {
            return dialog != null && dialog.isShowing();
        }
    }
}
