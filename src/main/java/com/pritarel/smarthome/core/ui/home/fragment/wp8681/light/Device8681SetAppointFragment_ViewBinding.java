/*
 * Connects fourteen views of the appointment editor to fields of the fragment: the delete and save
 * actions, the color temperature label, the warm, white and brightness seek bars with their value
 * labels, the open, end and repeat time labels, and the light mode label with its container. The
 * constructor fills the fields from the inflated layout, and unbind nulls the same fields, so the
 * fragment may read them only between these two calls. unbind works once and throws on any later
 * call.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp8681.light;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elnorix.colorpickerdemo.colorpicker.view.ColorSeekView;
import com.pritarel.smarthome.core.R;

public class Device8681SetAppointFragment_ViewBinding implements Unbinder {
    /**
     * This field is non-null only between the constructor and unbind.
     */
    private Device8681SetAppointFragment target;

    @UiThread
    public Device8681SetAppointFragment_ViewBinding(Device8681SetAppointFragment target, View source) {
        this.target = target;

        target.mTvColorSetAppointDelete = Utils.findRequiredViewAsType(source, R.id.tv_color_set_appoints_delete, "field 'mTvColorSetAppointDelete'", TextView.class);
        target.mTVColorSetCCT = Utils.findRequiredViewAsType(source, R.id.tv_8629_set_appoint_cct, "field 'mTVColorSetCCT'", TextView.class);
        // The seek bars here use ColorSeekView from the color picker package, not the
        // MyColorSeekView used by the color screen, so the layout must declare that class at these
        // ids.
        target.mCsvColorSetWarm = Utils.findRequiredViewAsType(source, R.id.csv_8629_set_appoint_warm, "field 'mCsvColorSetWarm'", ColorSeekView.class);
        target.mTvColorSetAppointWarm = Utils.findRequiredViewAsType(source, R.id.tv_8629_set_appoint_warm, "field 'mTvColorSetAppointWarm'", TextView.class);
        target.mCsvColorSetWhite = Utils.findRequiredViewAsType(source, R.id.csv_8629_set_appoint_white, "field 'mCsvColorSetWhite'", ColorSeekView.class);
        target.mTvColorSetAppointWhite = Utils.findRequiredViewAsType(source, R.id.tv_8629_set_appoint_white, "field 'mTvColorSetAppointWhite'", TextView.class);
        target.mCsvColorSetAppointBrightness = Utils.findRequiredViewAsType(source, R.id.csv_8629_set_appoint_brightness, "field 'mCsvColorSetAppointBrightness'", ColorSeekView.class);
        target.mTvColorSetAppointBrightness = Utils.findRequiredViewAsType(source, R.id.tv_8629_set_appoint_brightness, "field 'mTvColorSetAppointBrightness'", TextView.class);
        target.mTvColorSetAppointOpenTime = Utils.findRequiredViewAsType(source, R.id.tv_color_set_appoint_open_time, "field 'mTvColorSetAppointOpenTime'", TextView.class);
        target.mTvColorSetAppointEndTime = Utils.findRequiredViewAsType(source, R.id.tv_color_set_appoint_end_time, "field 'mTvColorSetAppointEndTime'", TextView.class);
        target.mTvColorSetAppointRepeatTime = Utils.findRequiredViewAsType(source, R.id.tv_color_set_appoint_repeat_time, "field 'mTvColorSetAppointRepeatTime'", TextView.class);
        target.mTvColorSetAppointSave = Utils.findRequiredViewAsType(source, R.id.tv_color_set_appoint_save, "field 'mTvColorSetAppointSave'", TextView.class);
        target.mTvColorSetAppointLightMode = Utils.findRequiredViewAsType(source, R.id.tv_color_set_appoint_light_mode, "field 'mTvColorSetAppointLightMode'", TextView.class);
        // The light mode container is looked up with findRequiredView and no cast, so any View
        // type is accepted at this id. A missing id still throws IllegalStateException.
        target.mLlColorSetAppointLightMode = Utils.findRequiredView(source, R.id.ll_color_set_appoint_light_mode, "field 'mLlColorSetAppointLightMode'");
    }

    @Override
    @CallSuper
    public void unbind() {
        // Reading target into a local lets the method clear the instance field before nulling the
        // fragment's fields. A repeated call then sees null and throws.
        Device8681SetAppointFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvColorSetAppointDelete = null;
        target.mTVColorSetCCT = null;
        target.mCsvColorSetWarm = null;
        target.mTvColorSetAppointWarm = null;
        target.mCsvColorSetWhite = null;
        target.mTvColorSetAppointWhite = null;
        target.mCsvColorSetAppointBrightness = null;
        target.mTvColorSetAppointBrightness = null;
        target.mTvColorSetAppointOpenTime = null;
        target.mTvColorSetAppointEndTime = null;
        target.mTvColorSetAppointRepeatTime = null;
        target.mTvColorSetAppointSave = null;
        target.mTvColorSetAppointLightMode = null;
        target.mLlColorSetAppointLightMode = null;
    }
}
