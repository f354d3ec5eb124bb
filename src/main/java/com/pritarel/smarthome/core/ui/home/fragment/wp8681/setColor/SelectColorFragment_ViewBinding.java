/*
 * Connects the color-selection fragment to the views in its inflated layout, and later detaches
 * them. The constructor looks up eleven views under the given root by resource id and stores each
 * one into a matching field on the fragment. unbind clears the held fragment reference and nulls
 * those same eleven fields. The layout must be inflated before construction, and unbind may run
 * only once per binding.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp8681.setColor;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elnorix.colorpickerdemo.colorpicker.view.ColorPickerView;
import com.elnorix.colorpickerdemo.colorpicker.view.ColorSeekView;
import com.pritarel.smarthome.core.R;

public class SelectColorFragment_ViewBinding implements Unbinder {
    /**
     * The fragment whose fields are filled. unbind sets it to null, which makes a second unbind
     * call fail.
     */
    private SelectColorFragment target;

    @UiThread
    public SelectColorFragment_ViewBinding(SelectColorFragment target, View source) {
        this.target = target;

        // Each lookup searches source for the id, casts the match to the given class, and throws
        // IllegalStateException naming the quoted field if the view is absent or of another type.
        // A failure part way through leaves the earlier fields already set on the fragment.
        target.mColorRedSeekView = Utils.findRequiredViewAsType(source, R.id.csv_r_select_custom_color, "field 'mColorRedSeekView'", ColorSeekView.class);
        target.mColorGreenSeekView = Utils.findRequiredViewAsType(source, R.id.csv_g_select_custom_color, "field 'mColorGreenSeekView'", ColorSeekView.class);
        target.mColorBlueSeekView = Utils.findRequiredViewAsType(source, R.id.csv_b_select_custom_color, "field 'mColorBlueSeekView'", ColorSeekView.class);
        target.mImageViewPicker = Utils.findRequiredViewAsType(source, R.id.imageViewPicker, "field 'mImageViewPicker'", ColorPickerView.class);
        target.tvRedValue = Utils.findRequiredViewAsType(source, R.id.tvRedValue, "field 'tvRedValue'", TextView.class);
        target.tvGreenValue = Utils.findRequiredViewAsType(source, R.id.tvGreenValue, "field 'tvGreenValue'", TextView.class);
        target.tvBlueValue = Utils.findRequiredViewAsType(source, R.id.tvBlueValue, "field 'tvBlueValue'", TextView.class);
        target.tvRgbShow = Utils.findRequiredViewAsType(source, R.id.tvRgbShow, "field 'tvRgbShow'", TextView.class);
        target.mTvCsvRedValue = Utils.findRequiredViewAsType(source, R.id.tv_select_custom_color_r_csv, "field 'mTvCsvRedValue'", TextView.class);
        target.mTvCsvGreenValue = Utils.findRequiredViewAsType(source, R.id.tv_select_custom_color_g_csv, "field 'mTvCsvGreenValue'", TextView.class);
        target.mTvCsvBlueValue = Utils.findRequiredViewAsType(source, R.id.tv_select_custom_color_b_csv, "field 'mTvCsvBlueValue'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SelectColorFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling every view field means the fragment no longer holds views after its layout is
        // gone.
        target.mColorRedSeekView = null;
        target.mColorGreenSeekView = null;
        target.mColorBlueSeekView = null;
        target.mImageViewPicker = null;
        target.tvRedValue = null;
        target.tvGreenValue = null;
        target.tvBlueValue = null;
        target.tvRgbShow = null;
        target.mTvCsvRedValue = null;
        target.mTvCsvGreenValue = null;
        target.mTvCsvBlueValue = null;
    }
}
