/*
 * Gives dialog fragments a Builder that is BaseDialog.Builder under another name.
 */
package com.pritarel.smarthome.core.commons.base;

import android.content.Context;

import androidx.appcompat.app.AppCompatDialogFragment;

/**
 * Dialog fragment base of the app's dialog builders. Its Builder builds a BaseDialog like
 * BaseDialog.Builder does.
 */
public class BaseDialogFragment extends AppCompatDialogFragment {

    /**
     * Adds nothing; B keeps the self-typed chaining of its parent.
     */
    public static class Builder<B extends Builder> extends BaseDialog.Builder<B> {

        public Builder(Context context) {
            super(context);
        }
    }
}
