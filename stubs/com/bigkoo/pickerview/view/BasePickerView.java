// Stand-in for Android-PickerView (com.bigkoo.pickerview): a small replacement on Android's NumberPicker.
package com.bigkoo.pickerview.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;

import com.bigkoo.pickerview.configure.PickerOptions;

/**
 * Base of the pickers. A subclass puts its views into {@link #contentContainer}. In dialog mode
 * ({@link #isDialog()}) the container sits in a Dialog; otherwise it slides up at the bottom of
 * the activity's window (or of the options' decorView) over a dimmed backdrop.
 */
public class BasePickerView {
    protected Context context;
    protected ViewGroup contentContainer;
    protected PickerOptions mPickerOptions;
    /** The view that opened the picker, handed to the listeners (none here). */
    protected View clickView;

    private FrameLayout rootView;
    private Dialog mDialog;
    private boolean dialogCancelable = true;
    private Animation inAnim;

    public BasePickerView(Context context) {
        this.context = context;
    }

    /** Makes the container, in a Dialog or in a backdrop for the activity window. */
    protected void initViews() {
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
        contentContainer = new FrameLayout(context);
        if (isDialog()) {
            int margin = Math.round(30 * context.getResources().getDisplayMetrics().density);
            params.gravity = Gravity.CENTER;
            params.leftMargin = margin;
            params.rightMargin = margin;
            FrameLayout dialogView = new FrameLayout(context);
            dialogView.addView(contentContainer, params);
            mDialog = new Dialog(context);
            mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            mDialog.setContentView(dialogView);
            mDialog.setCancelable(dialogCancelable);
            Window window = mDialog.getWindow();
            if (window != null) {
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
        } else {
            rootView = new FrameLayout(context);
            int outside = mPickerOptions != null && mPickerOptions.outSideColor != -1 ? mPickerOptions.outSideColor : 0x60000000;
            rootView.setBackgroundColor(outside);
            rootView.setClickable(true);
            contentContainer.setClickable(true);
            rootView.addView(contentContainer, params);
        }
    }

    /** The slide-up of the container when shown at the bottom of the window. */
    protected void initAnim() {
        inAnim = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 1, Animation.RELATIVE_TO_SELF, 0);
        inAnim.setDuration(300);
    }

    /** The back key closes a picker shown in the window (a Dialog handles it itself). */
    protected void initEvents() {
        if (rootView != null) {
            rootView.setFocusableInTouchMode(true);
            rootView.setOnKeyListener((v, keyCode, event) -> {
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP && isShowing()) {
                    dismiss();
                    return true;
                }
                return keyCode == KeyEvent.KEYCODE_BACK;
            });
        }
    }

    /** Whether the back key closes the dialog, from the options' cancelable. */
    protected void setDialogOutSideCancelable() {
        dialogCancelable = mPickerOptions == null || mPickerOptions.cancelable;
        if (mDialog != null) {
            mDialog.setCancelable(dialogCancelable);
        }
    }

    /** Whether a touch outside the picker closes it. */
    protected void setOutSideCancelable(boolean isCancelable) {
        if (mDialog != null) {
            mDialog.setCanceledOnTouchOutside(isCancelable);
        }
        if (rootView != null) {
            rootView.setOnClickListener(isCancelable ? v -> dismiss() : null);
        }
    }

    public void show() {
        if (isDialog()) {
            if (mDialog != null) {
                mDialog.show();
            }
            return;
        }
        if (isShowing()) {
            return;
        }
        ViewGroup parent = mPickerOptions != null ? mPickerOptions.decorView : null;
        if (parent == null) {
            Activity activity = findActivity(context);
            if (activity == null) {
                throw new IllegalStateException("A picker outside dialog mode needs an Activity context or a decorView");
            }
            parent = (ViewGroup) activity.getWindow().getDecorView();
        }
        parent.addView(rootView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (inAnim != null) {
            contentContainer.startAnimation(inAnim);
        }
        rootView.requestFocus();
    }

    public boolean isShowing() {
        // In dialog mode this reports whether the Dialog is showing, while the library's isShowing
        // always returns false for a dialog picker.
        if (isDialog()) {
            return mDialog != null && mDialog.isShowing();
        }
        return rootView != null && rootView.getParent() != null;
    }

    /**
     * The container is removed at once here, with no slide-down, while the library plays an
     * out-animation before it removes the view.
     */
    public void dismiss() {
        if (isDialog()) {
            if (mDialog != null) {
                mDialog.dismiss();
            }
        } else if (isShowing()) {
            ((ViewGroup) rootView.getParent()).removeView(rootView);
        }
    }

    public View findViewById(int id) {
        return contentContainer.findViewById(id);
    }

    public boolean isDialog() {
        return false;
    }

    /** The Dialog in dialog mode, else null. */
    public Dialog getDialog() {
        return mDialog;
    }

    /** The container of the picker's views (its parent is a FrameLayout). */
    public ViewGroup getDialogContainerLayout() {
        return contentContainer;
    }

    private static Activity findActivity(Context c) {
        while (c instanceof ContextWrapper) {
            if (c instanceof Activity) {
                return (Activity) c;
            }
            c = ((ContextWrapper) c).getBaseContext();
        }
        return null;
    }
}
