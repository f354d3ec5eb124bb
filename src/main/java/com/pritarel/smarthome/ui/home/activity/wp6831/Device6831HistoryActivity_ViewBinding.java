/*
 * Binds the history page's back button and tab layout from the layout's views into the activity's
 * fields, and clears those fields again on unbind.
 */
package com.pritarel.smarthome.ui.home.activity.wp6831;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.pritarel.smarthome.R;

public class Device6831HistoryActivity_ViewBinding implements Unbinder {
    private Device6831HistoryActivity target;

    @UiThread
    public Device6831HistoryActivity_ViewBinding(Device6831HistoryActivity target) {
        // Uses the window's decor view as the search root, so the activity's content view must be
        // set before binding.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public Device6831HistoryActivity_ViewBinding(Device6831HistoryActivity target, View source) {
        this.target = target;

        // Throws if the id is missing or the view is not of that type, naming the field in the
        // message.
        target.mTb6831WiFiHistory = Utils.findRequiredViewAsType(source, R.id.tb_6831_wifi_history, "field 'mTb6831WiFiHistory'", TabLayout.class);
        target.mIv6831WiFiBack = Utils.findRequiredViewAsType(source, R.id.iv_6831_wifi_history_back, "field 'mIv6831WiFiBack'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        Device6831HistoryActivity target = this.target;
        // A second unbind throws, because the target reference is dropped on the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTb6831WiFiHistory = null;
        target.mIv6831WiFiBack = null;
    }
}
