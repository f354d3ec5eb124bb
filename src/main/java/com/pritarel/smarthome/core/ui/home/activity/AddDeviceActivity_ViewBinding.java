/*
 * Binds an AddDeviceActivity's views from its layout to the activity's fields. These are a
 * SmartRefreshLayout, the search panel with its label and progress image, and three RecyclerViews
 * for search results, categories and the devices in a category. unbind() clears all seven fields
 * and the target. Binding happens once in the constructor, and unbinding is allowed once.
 */
package com.pritarel.smarthome.core.ui.home.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.pritarel.smarthome.core.R;

public class AddDeviceActivity_ViewBinding implements Unbinder {
    private AddDeviceActivity target;

    @UiThread
    public AddDeviceActivity_ViewBinding(AddDeviceActivity target) {
        // Uses the window's decor view as the search root, which only works once the activity's
        // content view is set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AddDeviceActivity_ViewBinding(AddDeviceActivity target, View source) {
        this.target = target;

        // Throws IllegalStateException naming the field if the id is missing or its view is not a
        // SmartRefreshLayout.
        target.srlAddDevice = Utils.findRequiredViewAsType(source, R.id.srl_add_device, "field 'srlAddDevice'", SmartRefreshLayout.class);
        target.llAddDeviceBleSearch = Utils.findRequiredViewAsType(source, R.id.ll_add_device_ble_search, "field 'llAddDeviceBleSearch'", LinearLayout.class);
        target.tvAutomaticSearchDevices = Utils.findRequiredViewAsType(source, R.id.tv_automatic_search_devices, "field 'tvAutomaticSearchDevices'", TextView.class);
        target.ivAddDeviceBleSearching = Utils.findRequiredViewAsType(source, R.id.iv_add_device_ble_searching, "field 'ivAddDeviceBleSearching'", ImageView.class);
        // The three RecyclerViews are bound only as views. Adapters and layout managers are left
        // for the activity to set.
        target.rvAddDeviceBleSearch = Utils.findRequiredViewAsType(source, R.id.rv_add_device_ble_search, "field 'rvAddDeviceBleSearch'", RecyclerView.class);
        target.rvAddDeviceCategory = Utils.findRequiredViewAsType(source, R.id.rv_add_device_category, "field 'rvAddDeviceCategory'", RecyclerView.class);
        target.rvAddDeviceCategoryDevice = Utils.findRequiredViewAsType(source, R.id.rv_add_device_category_device, "field 'rvAddDeviceCategoryDevice'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AddDeviceActivity target = this.target;
        // Guards against a second unbind(), since this.target is null after the first call.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Clears all seven fields in the same set the constructor filled, so no view reference
        // stays on the activity.
        target.srlAddDevice = null;
        target.llAddDeviceBleSearch = null;
        target.tvAutomaticSearchDevices = null;
        target.ivAddDeviceBleSearching = null;
        target.rvAddDeviceBleSearch = null;
        target.rvAddDeviceCategory = null;
        target.rvAddDeviceCategoryDevice = null;
    }
}
