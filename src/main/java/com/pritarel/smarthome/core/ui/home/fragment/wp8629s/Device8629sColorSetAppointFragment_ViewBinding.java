/*
 * Connects the appointment editing fragment's view fields to views found inside a given root view,
 * and later disconnects them. The constructor looks up each required id in source and writes the
 * typed view straight into the fragment's fields, so the layout must contain every id listed.
 * unbind clears those same fields and the stored target. The calls must come in order: construct
 * once, then unbind at most once.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp8629s;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.view.MyColorSeekView;

/**
 * <pre>
 *     desc   : 8629s 预约页面
 * </pre>
 */
public class Device8629sColorSetAppointFragment_ViewBinding implements Unbinder {
    /**
     * Held only so unbind can reach the fragment; it becomes null after unbind, and that null is
     * how a second unbind call is detected.
     */
    private Device8629sColorSetAppointFragment target;

    /**
     * Each lookup either returns a view of the requested class or throws, with the quoted field
     * description in the message. A layout missing any id, or using a different view class for it,
     * therefore fails here rather than at first use.
     */
    @UiThread
    public Device8629sColorSetAppointFragment_ViewBinding(Device8629sColorSetAppointFragment target,
                                                          View source) {
        this.target = target;
        //删除
        target.tvColorSetAppointDelete = Utils.findRequiredViewAsType(source,
                R.id.tv_8629s_color_set_appoints_delete, "field 'tvColorSetAppointDelete'", TextView.class);

        //R
        target.csvColorSetAppointR = Utils.findRequiredViewAsType(source,
                R.id.csv_8629s_color_set_appoint_r, "field 'csvColorSetAppointR'", MyColorSeekView.class);
        // Each colour channel (R, G, B, Y, W) pairs a MyColorSeekView with a TextView, and the
        // five pairs are bound the same way. A channel added to the layout needs one more pair
        // here and one more in unbind.
        target.tvColorSetAppointR = Utils.findRequiredViewAsType(source,
                R.id.tv_8629s_color_set_appoint_r, "field 'tvColorSetAppointR'", TextView.class);

        //G
        target.csvColorSetAppointG = Utils.findRequiredViewAsType(source,
                R.id.csv_8629s_color_set_appoint_g, "field 'csvColorSetAppointG'", MyColorSeekView.class);
        target.tvColorSetAppointG = Utils.findRequiredViewAsType(source,
                R.id.tv_8629s_color_set_appoint_g, "field 'tvColorSetAppointG'", TextView.class);

        //B
        target.csvColorSetAppointB = Utils.findRequiredViewAsType(source,
                R.id.csv_8629s_color_set_appoint_b, "field 'csvColorSetAppointB'", MyColorSeekView.class);
        target.tvColorSetAppointB = Utils.findRequiredViewAsType(source,
                R.id.tv_8629s_color_set_appoint_b, "field 'tvColorSetAppointB'", TextView.class);

        //Y
        target.csvColorSetAppointY = Utils.findRequiredViewAsType(source,
                R.id.csv_8629s_color_set_appoint_y, "field 'csvColorSetAppointY'", MyColorSeekView.class);
        target.tvColorSetAppointY = Utils.findRequiredViewAsType(source,
                R.id.tv_8629s_color_set_appoint_y, "field 'tvColorSetAppointY'", TextView.class);

        //W
        target.csvColorSetAppointW = Utils.findRequiredViewAsType(source,
                R.id.csv_8629s_color_set_appoint_w, "field 'csvColorSetAppointW'", MyColorSeekView.class);
        target.tvColorSetAppointW = Utils.findRequiredViewAsType(source,
                R.id.tv_8629s_color_set_appoint_w, "field 'tvColorSetAppointW'", TextView.class);

        //打开时间
        target.tvColorSetAppointOpenTime = Utils.findRequiredViewAsType(source,
                R.id.tv_8629s_color_set_appoint_open_time, "field 'tvColorSetAppointOpenTime'", TextView.class);

        //结束时间
        target.tvColorSetAppointEndTime = Utils.findRequiredViewAsType(source,
                R.id.tv_8629s_color_set_appoint_end_time, "field 'tvColorSetAppointEndTime'", TextView.class);

        //重复时间
        target.tvColorSetAppointRepeatTime = Utils.findRequiredViewAsType(source,
                R.id.tv_8629s_color_set_appoint_repeat_time, "field 'tvColorSetAppointRepeatTime'", TextView.class);

        //保存
        target.tvColorSetAppointSave = Utils.findRequiredViewAsType(source,
                R.id.tv_8629s_color_set_appoint_save, "field 'tvColorSetAppointSave'", TextView.class);

        //选择灯模式
        target.tvColorSetAppointLightMode = Utils.findRequiredViewAsType(source, R.id.tv_8629s_color_set_appoint_light_mode, "field 'tvColorSetAppointLightMode'", TextView.class);
        // findRequiredView takes no class, so this field receives a plain View whatever its type
        // in the layout.
        target.llColorSetAppointLightMode = Utils.findRequiredView(source, R.id.ll_8629s_color_set_appoint_light_mode, "field 'llColorSetAppointLightMode'");
        // This field is looked up by tv_8629s_channel_hint rather than an id with the
        // color_set_appoint prefix, so renaming that id in the layout breaks this binding.
        target.mTvColorSetAppointLightModeName = Utils.findRequiredViewAsType(source, R.id.tv_8629s_channel_hint, "field 'mTvColorSetAppointLightModeName'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        Device8629sColorSetAppointFragment target = this.target;
        // A null target means unbind already ran, so a second call throws instead of doing
        // nothing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared first, so any later unbind call fails the check above.
        this.target = null;

        // Every field set in the constructor is nulled here so the fragment stops referencing
        // views it no longer shows. A field bound above but left out here would keep its view
        // reachable for as long as the fragment lives.
        target.tvColorSetAppointDelete = null;

        target.csvColorSetAppointR = null;
        target.tvColorSetAppointR = null;

        target.csvColorSetAppointG = null;
        target.tvColorSetAppointG = null;

        target.csvColorSetAppointB = null;
        target.tvColorSetAppointB = null;

        target.csvColorSetAppointY = null;
        target.tvColorSetAppointY = null;

        target.csvColorSetAppointW = null;
        target.tvColorSetAppointW = null;

        target.tvColorSetAppointOpenTime = null;

        target.tvColorSetAppointEndTime = null;
        target.tvColorSetAppointRepeatTime = null;

        target.tvColorSetAppointSave = null;

        target.tvColorSetAppointLightMode = null;
        target.llColorSetAppointLightMode = null;
        target.mTvColorSetAppointLightModeName = null;
    }
}
