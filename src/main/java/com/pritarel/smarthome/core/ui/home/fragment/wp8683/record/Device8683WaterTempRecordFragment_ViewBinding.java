/*
 * Binds nine views into the fragment's fields and clears them on unbind. The views are a date
 * label, a radio group with its two buttons, an info container, a custom record view, and a paging
 * bar with up and down labels. The constructor runs on the UI thread against the inflated layout,
 * and unbind may run only once.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp8683.record;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.view.DeviceRecordView;

public class Device8683WaterTempRecordFragment_ViewBinding implements Unbinder {
    private Device8683WaterTempRecordFragment fragment;

    @UiThread
    public Device8683WaterTempRecordFragment_ViewBinding(Device8683WaterTempRecordFragment fragment, View source) {
        this.fragment = fragment;
        // Any missing id or wrong class makes the lookup throw with the quoted field name, so the
        // constructor never returns with one of these fields left unset.
        fragment.tvTypeTwoWeekMonth = Utils.findRequiredViewAsType(source, R.id.tv_type_two_date, "field 'tvTypeTwoWeekMonth'", TextView.class);
        // The group and its two buttons are looked up separately, so the fragment holds a
        // reference to the group and to each button.
        fragment.rgTypeTwoWeekMonth = Utils.findRequiredViewAsType(source, R.id.rg_type_two_week_month, "field 'rgTypeTwoWeekMonth'", RadioGroup.class);
        fragment.rbTypeTwoWeek = Utils.findRequiredViewAsType(source, R.id.rb_type_two_week, "field 'rbTypeTwoWeek'", RadioButton.class);
        fragment.rbTypeTwoMonth = Utils.findRequiredViewAsType(source, R.id.rb_type_two_month, "field 'rbTypeTwoMonth'", RadioButton.class);
        fragment.llDevice8626WaterTempRecordInfo = Utils.findRequiredViewAsType(source, R.id.ll_device_8626_water_temp_record_info, "field 'llDevice8626WaterTempRecordInfo'", LinearLayout.class);
        // DeviceRecordView is one of this app's view classes, and the type check passes only if
        // the view under this id is that class or a subclass.
        fragment.drvDevice8626WaterTempMove = Utils.findRequiredViewAsType(source, R.id.drv_device_8626_water_temp_move, "field 'drvDevice8626WaterTempMove'", DeviceRecordView.class);
        fragment.rlDevice8626WaterTempRecordPage = Utils.findRequiredViewAsType(source, R.id.rl_device_8626_water_temp_record_page, "field 'rlDevice8626WaterTempRecordPage'", RelativeLayout.class);
        fragment.tvDevice8626WaterTempRecordPageUp = Utils.findRequiredViewAsType(source, R.id.tv_device_8626_water_temp_record_page_up, "field 'tvDevice8626WaterTempRecordPageUp'", TextView.class);
        fragment.tvDevice8626WaterTempRecordPageDown = Utils.findRequiredViewAsType(source, R.id.tv_device_8626_water_temp_record_page_down, "field 'tvDevice8626WaterTempRecordPageDown'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        Device8683WaterTempRecordFragment target = this.fragment;
        // A null reference means unbind already ran, and throwing here keeps the clear one-shot.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.fragment = null;

        target.tvTypeTwoWeekMonth = null;
        target.rgTypeTwoWeekMonth = null;
        target.rbTypeTwoWeek = null;
        target.rbTypeTwoMonth = null;
        target.llDevice8626WaterTempRecordInfo = null;
        target.drvDevice8626WaterTempMove = null;
        target.rlDevice8626WaterTempRecordPage = null;
        target.tvDevice8626WaterTempRecordPageUp = null;
        target.tvDevice8626WaterTempRecordPageDown = null;
    }
}
