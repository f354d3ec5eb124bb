/*
 * Links the activity's two @BindView fields to their views by resource id. The view from the given
 * root is looked up and cast to the field's type, and the activity is kept as the target. unbind
 * clears both fields and the target, and a second call throws because the target is already null.
 */
package com.pritarel.smarthome.ui.home.activity.apwifi;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritarel.smarthome.R;

public class SelectDeviceWifiActivity_ViewBinding implements Unbinder {
    private SelectDeviceWifiActivity target;

    @UiThread
    public SelectDeviceWifiActivity_ViewBinding(SelectDeviceWifiActivity selectDeviceWifiActivity) {
        // The window's decor view serves as the root for the view lookup.
        this(selectDeviceWifiActivity, selectDeviceWifiActivity.getWindow().getDecorView());
    }

    @Override
    @CallSuper
    public void unbind() {
        SelectDeviceWifiActivity selectDeviceWifiActivity = this.target;
        if (selectDeviceWifiActivity != null) {
            this.target = null;
            selectDeviceWifiActivity.tvSelectWifiTip = null;
            selectDeviceWifiActivity.ivSelectWifiTip = null;
            return;
        }
        // Reached only when unbind is called again after the bindings were already cleared.
        throw new IllegalStateException("Bindings already cleared.");
    }

    @UiThread
    public SelectDeviceWifiActivity_ViewBinding(SelectDeviceWifiActivity target, View source) {
        this.target = target;
        // A missing view or one of the wrong type makes the lookup throw, with the field name
        // given in the message.
        target.tvSelectWifiTip = Utils.findRequiredViewAsType(source, R.id.tv_select_device_wifi_tip, "field 'tvSelectWifiTip'", TextView.class);
        target.ivSelectWifiTip = Utils.findRequiredViewAsType(source, R.id.iv_select_device_wifi_tip, "field 'ivSelectWifiTip'", ImageView.class);
    }
}
