/*
 * Looks up the welcome screen's container and image views in a CoreWelcomeActivity's layout,
 * stores them in the activity's fields, and nulls those fields again when unbind() is called.
 * Construction binds once; unbind() may then run only once.
 */
package com.pritarel.smarthome.core;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class CoreWelcomeActivity_ViewBinding implements Unbinder {
    private CoreWelcomeActivity target;

    @UiThread
    public CoreWelcomeActivity_ViewBinding(CoreWelcomeActivity target) {
        // Searches the whole window from its decor view, so it must run after the activity has set
        // its content view, or the required lookups below throw.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CoreWelcomeActivity_ViewBinding(final CoreWelcomeActivity target, View source) {
        this.target = target;
        // Throws IllegalStateException, with the quoted field name in its message, if the id is
        // missing or the view is not a ViewGroup.
        target.container = Utils.findRequiredViewAsType(source, R.id.splash_container, "field 'container'", ViewGroup.class);
        target.reOpenApp = Utils.findRequiredViewAsType(source,R.id.iv_welcome,"field 'reOpenApp'",ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CoreWelcomeActivity target = this.target;
        // A null target means unbind() already ran, so a second call fails loudly instead of
        // passing silently.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.container = null;
            target.reOpenApp = null;
        }
    }
}
