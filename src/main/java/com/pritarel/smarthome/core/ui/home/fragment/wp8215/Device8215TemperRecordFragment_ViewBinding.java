/*
 * Connects nine views of Device8215TemperRecordFragment's record screen to the fragment, and
 * clears them again. The constructor looks up each id in the content view, checks it against the
 * field's declared class, and stores it on the fragment. unbind, allowed once, nulls all nine
 * fields.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp8215;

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

public class Device8215TemperRecordFragment_ViewBinding implements Unbinder
{
    private Device8215TemperRecordFragment boundFragment;
    
    @UiThread
    public Device8215TemperRecordFragment_ViewBinding(final Device8215TemperRecordFragment boundFragment, final View contentView) {
        this.boundFragment = boundFragment;
        // The date label and the week/month selector use the same ids and field names as in
        // Device8215MoveRecordFragment's binding, so both layouts must provide these four views.
        boundFragment.tvDeviceRecordSelectDate = Utils.findRequiredViewAsType(contentView, R.id.tv_type_two_date, "field 'tvDeviceRecordSelectDate'", TextView.class);
        boundFragment.rgDeviceRecordWeekMonth = Utils.findRequiredViewAsType(contentView, R.id.rg_type_two_week_month, "field 'rgDeviceRecordWeekMonth'", RadioGroup.class);
        boundFragment.rbTypeTwoWeek = Utils.findRequiredViewAsType(contentView, R.id.rb_type_two_week, "field 'rbTypeTwoWeek'", RadioButton.class);
        boundFragment.rbTypeTwoMonth = Utils.findRequiredViewAsType(contentView, R.id.rb_type_two_month, "field 'rbTypeTwoMonth'", RadioButton.class);
        boundFragment.llDeviceRecordInfo = Utils.findRequiredViewAsType(contentView, R.id.ll_device_record_info, "field 'llDeviceRecordInfo'", LinearLayout.class);
        // Must be a DeviceRecordView or a subclass. Any other class under drv_move makes the
        // lookup throw.
        boundFragment.drvMove = Utils.findRequiredViewAsType(contentView, R.id.drv_move, "field 'drvMove'", DeviceRecordView.class);
        // The page container and its two labels are looked up on their own, so each id must be
        // present in the layout whatever its visibility.
        boundFragment.rlDeviceRecordPage = Utils.findRequiredViewAsType(contentView, R.id.rl_device_record_page, "field 'rlDeviceRecordPage'", RelativeLayout.class);
        boundFragment.tvDeviceRecordPageUp = Utils.findRequiredViewAsType(contentView, R.id.tv_device_record_page_up, "field 'tvDeviceRecordPageUp'", TextView.class);
        boundFragment.tvDeviceRecordPageDown = Utils.findRequiredViewAsType(contentView, R.id.tv_device_record_page_down, "field 'tvDeviceRecordPageDown'", TextView.class);
    }
    
    @CallSuper
    @Override
    public void unbind() {
        final Device8215TemperRecordFragment boundFragment = this.boundFragment;
        if (boundFragment == null) {
            // Thrown when unbind runs a second time on the same binding.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.boundFragment = null;
        boundFragment.tvDeviceRecordSelectDate = null;
        boundFragment.rgDeviceRecordWeekMonth = null;
        boundFragment.rbTypeTwoWeek = null;
        boundFragment.rbTypeTwoMonth = null;
        boundFragment.llDeviceRecordInfo = null;
        boundFragment.drvMove = null;
        boundFragment.rlDeviceRecordPage = null;
        boundFragment.tvDeviceRecordPageUp = null;
        boundFragment.tvDeviceRecordPageDown = null;
    }
}
