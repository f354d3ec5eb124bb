/*
 * Binds eight views of the fragment's appointment-editing screen into fields of the fragment.
 * These are text views for save, open time, start length, week and delete, a back image, and two
 * plain container views. Unbind sets the same eight fields back to null. The binder keeps the
 * fragment only between construction and the first unbind, and that reference gates a second
 * unbind.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp8136;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritarel.smarthome.core.R;

public class Device8136SetAppointFragment_ViewBinding implements Unbinder {
    private Device8136SetAppointFragment target;

    /**
     * Runs on the main thread and needs every id below under source. Each required lookup throws
     * IllegalStateException if an id is absent or a typed view does not match.
     */
    @UiThread
    public Device8136SetAppointFragment_ViewBinding(Device8136SetAppointFragment target, View source) {
        this.target = target;

        target.mTv8136SetAppointSave = Utils.findRequiredViewAsType(source, R.id.tv_8136_set_appoint_save, "field 'mTv8136SetAppointSave'", TextView.class);
        target.mIv8136SetAppointBack = Utils.findRequiredViewAsType(source, R.id.iv_8136_set_appoint_back, "field 'mIv8136SetAppointBack'", ImageView.class);
        target.mTv8136SetAppointOpenTime = Utils.findRequiredViewAsType(source, R.id.tv_8136_set_appoint_open_time, "field 'mTv8136SetAppointOpenTime'", TextView.class);
        target.mTv8136SetAppointStartLen = Utils.findRequiredViewAsType(source, R.id.tv_8136_set_appoint_start_len, "field 'mTv8136SetAppointStartLen'", TextView.class);
        target.mTv8136SetAppointWeek = Utils.findRequiredViewAsType(source, R.id.tv_8136_set_appoint_week, "field 'mTv8136SetAppointWeek'", TextView.class);
        target.mTv8136SetAppointDelete = Utils.findRequiredViewAsType(source, R.id.tv_8136_set_appoint_delete, "field 'mTv8136SetAppointDelete'", TextView.class);
        // The two row containers are bound as plain View, so only their presence is checked, not
        // their class.
        target.mRl8136SetAppointStartLen = Utils.findRequiredView(source, R.id.rl_8136_set_appoint_start_len, "field 'mRl8136SetAppointStartLen'");
        target.mRl8136SetAppointOpenTime = Utils.findRequiredView(source, R.id.rl_8136_set_appoint_open_time, "field 'mRl8136SetAppointOpenTime'");
    }

    /**
     * The first call clears the binder's reference and then every fragment field. Any later call
     * throws IllegalStateException instead of clearing again.
     */
    @Override
    @CallSuper
    public void unbind() {
        Device8136SetAppointFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTv8136SetAppointSave = null;
        target.mIv8136SetAppointBack = null;
        target.mTv8136SetAppointOpenTime = null;
        target.mTv8136SetAppointStartLen = null;
        target.mTv8136SetAppointWeek = null;
        target.mTv8136SetAppointDelete = null;
        target.mRl8136SetAppointStartLen = null;
        target.mRl8136SetAppointOpenTime = null;
    }
}
