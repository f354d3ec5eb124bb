/*
 * Attaches the single-color fragment's brightness label, picker image view and white switch icon
 * to its fields from the inflated layout, and detaches them on unbind. Construction must happen
 * once the layout exists, and unbind is allowed only once.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp8681.setColor;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elnorix.colorpickerdemo.colorpicker.view.MyColorPickerImageView;
import com.pritarel.smarthome.core.R;

public class SingleColorFragment_ViewBinding implements Unbinder {
    private SingleColorFragment target;

    @UiThread
    public SingleColorFragment_ViewBinding(SingleColorFragment target, View source) {
        this.target = target;

        target.mTvBrightNessDim = Utils.findRequiredViewAsType(source, R.id.textViewBrightNessDim, "field 'mTvBrightNessDim'", TextView.class);
        target.mMyPickerDim = Utils.findRequiredViewAsType(source, R.id.pikerImageViewDim, "field 'mMyPickerDim'", MyColorPickerImageView.class);
        target.mIvSingleColorWhiteSwitch = Utils.findRequiredViewAsType(source, R.id.ivSingleColorWhiteSwitch, "field 'mIvSingleColorWhiteSwitch'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SingleColorFragment target = this.target;
        // A null target means unbind already ran, so a repeated call fails fast instead of
        // silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // This is cleared before the fields, so the binding no longer references the fragment.
        this.target = null;

        target.mTvBrightNessDim = null;
        target.mMyPickerDim = null;
        target.mIvSingleColorWhiteSwitch = null;
    }
}
