/*
 * Binds the scene fragment's back button, connection icon, scene list and a brightness slider with
 * its label from a root view. unbind clears those five fields. The constructor must run first, and
 * unbind at most once.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp8629s;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elnorix.colorpickerdemo.colorpicker.view.ColorSeekView;
import com.pritarel.smarthome.core.R;

/**
 * <pre>
 *     desc   : 8629s 场景页面
 * </pre>
 */
public class Device8629sSceneFragment_ViewBinding implements Unbinder {
    /**
     * The only state; its null value marks that unbind has already run.
     */
    private Device8629sSceneFragment target;

    @UiThread
    public Device8629sSceneFragment_ViewBinding(Device8629sSceneFragment target,
                                                View source) {
        // Each lookup below is required: a missing id or a wrong view class throws during
        // construction.
        this.target = target;
        target.ivBack = Utils.findRequiredViewAsType(source,
                R.id.iv_8629s_scene_back, "field 'ivBack'", ImageView.class);
        target.ivConnectState = Utils.findRequiredViewAsType(source,
                R.id.iv_8629s_scene_connect_state, "field 'ivConnectState'", ImageView.class);
        target.rvScene = Utils.findRequiredViewAsType(source,
                R.id.rv_8629s_scene, "field 'rvScene'", RecyclerView.class);
        //亮度
        target.csvBrightness = Utils.findRequiredViewAsType(source,
                R.id.csv_8629s_brightness, "field 'csvBrightness'", ColorSeekView.class);
        // Uses the same tv_8629s_brightness id as the RGB page; the lookup is limited to this
        // page's source view.
        target.tvBrightness = Utils.findRequiredViewAsType(source,
                R.id.tv_8629s_brightness, "field 'tvBrightness'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        Device8629sSceneFragment target = this.target;
        // A null target means the bindings were already cleared, so the call throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Clears every field the constructor set, so the fragment holds no views after unbind.
        target.ivBack = null;
        target.ivConnectState = null;
        target.rvScene = null;
        //亮度
        target.csvBrightness = null;
        target.tvBrightness = null;
    }
}
