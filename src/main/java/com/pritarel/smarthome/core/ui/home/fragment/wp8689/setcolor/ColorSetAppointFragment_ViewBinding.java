/*
 * Binds the seventeen views of the colour appointment editor to a ColorSetAppointFragment. The
 * constructor resolves each id under the root view into these fields. There are four ColorSeekView
 * sliders for red, green, blue and brightness, each with a TextView value label, plus a brightness
 * FrameLayout. TextViews cover delete, save, the open, end and repeat times, and the light mode
 * and its name, and one light mode row is kept as plain View. unbind refuses a second call, then
 * clears the fragment reference and all seventeen fields.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp8689.setcolor;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elnorix.colorpickerdemo.colorpicker.view.ColorSeekView;
import com.pritarel.smarthome.core.R;

public class ColorSetAppointFragment_ViewBinding implements Unbinder {
    private ColorSetAppointFragment target;

    /**
     * Runs on the main thread. Lookups happen in the order written, so if one id is missing, the
     * fields above it stay assigned when the IllegalStateException propagates.
     */
    @UiThread
    public ColorSetAppointFragment_ViewBinding(ColorSetAppointFragment target, View source) {
        this.target = target;

        target.mTvColorSetAppointDelete = Utils.findRequiredViewAsType(source, R.id.tv_color_set_appoints_delete, "field 'mTvColorSetAppointDelete'", TextView.class);
        // Each ColorSeekView slider is followed by its TextView label. The class argument must
        // match the field's type, or the lookup throws.
        target.mCsvColorSetAppointR = Utils.findRequiredViewAsType(source, R.id.csv_color_set_appoint_r, "field 'mCsvColorSetAppointR'", ColorSeekView.class);
        target.mTvColorSetAppointR = Utils.findRequiredViewAsType(source, R.id.tv_color_set_appoint_r, "field 'mTvColorSetAppointR'", TextView.class);
        target.mCsvColorSetAppointG = Utils.findRequiredViewAsType(source, R.id.csv_color_set_appoint_g, "field 'mCsvColorSetAppointG'", ColorSeekView.class);
        target.mTvColorSetAppointG = Utils.findRequiredViewAsType(source, R.id.tv_color_set_appoint_g, "field 'mTvColorSetAppointG'", TextView.class);
        target.mCsvColorSetAppointB = Utils.findRequiredViewAsType(source, R.id.csv_color_set_appoint_b, "field 'mCsvColorSetAppointB'", ColorSeekView.class);
        target.mTvColorSetAppointB = Utils.findRequiredViewAsType(source, R.id.tv_color_set_appoint_b, "field 'mTvColorSetAppointB'", TextView.class);
        target.mFlColorSetAppointBrightness = Utils.findRequiredViewAsType(source, R.id.fl_color_set_appoint_brightness, "field 'mFlColorSetAppointBrightness'", FrameLayout.class);
        target.mCsvColorSetAppointBrightness = Utils.findRequiredViewAsType(source, R.id.csv_color_set_appoint_brightness, "field 'mCsvColorSetAppointBrightness'", ColorSeekView.class);
        target.mTvColorSetAppointBrightness = Utils.findRequiredViewAsType(source, R.id.tv_color_set_appoint_brightness, "field 'mTvColorSetAppointBrightness'", TextView.class);
        target.mTvColorSetAppointOpenTime = Utils.findRequiredViewAsType(source, R.id.tv_color_set_appoint_open_time, "field 'mTvColorSetAppointOpenTime'", TextView.class);
        target.mTvColorSetAppointEndTime = Utils.findRequiredViewAsType(source, R.id.tv_color_set_appoint_end_time, "field 'mTvColorSetAppointEndTime'", TextView.class);
        target.mTvColorSetAppointRepeatTime = Utils.findRequiredViewAsType(source, R.id.tv_color_set_appoint_repeat_time, "field 'mTvColorSetAppointRepeatTime'", TextView.class);
        target.mTvColorSetAppointSave = Utils.findRequiredViewAsType(source, R.id.tv_color_set_appoint_save, "field 'mTvColorSetAppointSave'", TextView.class);
        target.mTvColorSetAppointLightMode = Utils.findRequiredViewAsType(source, R.id.tv_color_set_appoint_light_mode, "field 'mTvColorSetAppointLightMode'", TextView.class);
        // This label is found under tv_8621c_channel_hint rather than a color_set_appoint id, so
        // renaming ids in this layout must keep that one.
        target.mTvColorSetAppointLightModeName = Utils.findRequiredViewAsType(source, R.id.tv_8621c_channel_hint, "field 'mTvColorSetAppointLightModeName'", TextView.class);
        // The light mode row only has to exist, because findRequiredView does no cast.
        target.mLlColorSetAppointLightMode = Utils.findRequiredView(source, R.id.ll_color_set_appoint_light_mode, "field 'mLlColorSetAppointLightMode'");
    }

    @Override
    @CallSuper
    public void unbind() {
        ColorSetAppointFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // The null list must mirror all seventeen assignments above. A field left out keeps its
        // view referenced after unbind.
        target.mTvColorSetAppointDelete = null;
        target.mCsvColorSetAppointR = null;
        target.mTvColorSetAppointR = null;
        target.mCsvColorSetAppointG = null;
        target.mTvColorSetAppointG = null;
        target.mCsvColorSetAppointB = null;
        target.mTvColorSetAppointB = null;
        target.mFlColorSetAppointBrightness = null;
        target.mCsvColorSetAppointBrightness = null;
        target.mTvColorSetAppointBrightness = null;
        target.mTvColorSetAppointOpenTime = null;
        target.mTvColorSetAppointEndTime = null;
        target.mTvColorSetAppointRepeatTime = null;
        target.mTvColorSetAppointSave = null;
        target.mTvColorSetAppointLightMode = null;
        target.mTvColorSetAppointLightModeName = null;
        target.mLlColorSetAppointLightMode = null;
    }
}
