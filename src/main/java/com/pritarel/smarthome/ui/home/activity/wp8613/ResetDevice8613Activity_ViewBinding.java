/*
 * Binds the confirmation checkbox and next-step text view from a view tree into
 * ResetDevice8613Activity's fields, and nulls them on unbind.
 */
package com.pritarel.smarthome.ui.home.activity.wp8613;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatCheckBox;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritarel.smarthome.R;

public class ResetDevice8613Activity_ViewBinding implements Unbinder {
    private ResetDevice8613Activity target;

    @UiThread
    public ResetDevice8613Activity_ViewBinding(ResetDevice8613Activity target) {
        // Uses the window's decor view as root, which requires the content view to be set first.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ResetDevice8613Activity_ViewBinding(ResetDevice8613Activity target, View source) {
        this.target = target;

        // Each lookup requires a view of that id and type; the quoted field name appears in the
        // error if one is absent.
        target.cbResetDeviceConfirm = Utils.findRequiredViewAsType(source, R.id.cb_reset_device_confirm, "field 'cbResetDeviceConfirm'", AppCompatCheckBox.class);
        target.tvResetDeviceNextStep = Utils.findRequiredViewAsType(source, R.id.tv_reset_device_next_step, "field 'tvResetDeviceNextStep'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ResetDevice8613Activity target = this.target;
        // unbind works once; a second call finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.cbResetDeviceConfirm = null;
        target.tvResetDeviceNextStep = null;
    }
}
