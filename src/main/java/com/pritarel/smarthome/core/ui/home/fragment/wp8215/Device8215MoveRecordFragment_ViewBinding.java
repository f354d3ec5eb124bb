/*
 * Binds the views of Device8215MoveRecordFragment's record screen: a date label, a week/month
 * radio group with its two buttons, a refresh layout and a list. The constructor resolves each
 * view from the content view and stores it on the fragment, with a class check on each. unbind
 * nulls the same six fields and may run only once.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp8215;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.view.recyclerView.AutoLoadRecyclerView;

public class Device8215MoveRecordFragment_ViewBinding implements Unbinder
{
    private Device8215MoveRecordFragment boundFragment;
    
    @UiThread
    public Device8215MoveRecordFragment_ViewBinding(final Device8215MoveRecordFragment boundFragment, final View contentView) {
        this.boundFragment = boundFragment;
        // The field name and the id it is bound to differ. The link between them exists only in
        // these lookups, so renaming either side means changing this line.
        boundFragment.tvDeviceRecordSelectDate = Utils.findRequiredViewAsType(contentView, R.id.tv_type_two_date, "field 'tvDeviceRecordSelectDate'", TextView.class);
        boundFragment.rgDeviceRecordWeekMonth = Utils.findRequiredViewAsType(contentView, R.id.rg_type_two_week_month, "field 'rgDeviceRecordWeekMonth'", RadioGroup.class);
        boundFragment.rbTypeTwoWeek = Utils.findRequiredViewAsType(contentView, R.id.rb_type_two_week, "field 'rbTypeTwoWeek'", RadioButton.class);
        boundFragment.rbTypeTwoMonth = Utils.findRequiredViewAsType(contentView, R.id.rb_type_two_month, "field 'rbTypeTwoMonth'", RadioButton.class);
        boundFragment.srlRecordInfo = Utils.findRequiredViewAsType(contentView, R.id.srl_record_info, "field 'srlRecordInfo'", SmartRefreshLayout.class);
        // Requested as AutoLoadRecyclerView. The view behind rv_record_info in this layout must be
        // that class or a subclass, or the type check throws.
        boundFragment.rvRecordInfo = Utils.findRequiredViewAsType(contentView, R.id.rv_record_info, "field 'rvRecordInfo'", AutoLoadRecyclerView.class);
    }
    
    @CallSuper
    @Override
    public void unbind() {
        final Device8215MoveRecordFragment boundFragment = this.boundFragment;
        // Reaching here means unbind already ran.
        if (boundFragment == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.boundFragment = null;
        boundFragment.tvDeviceRecordSelectDate = null;
        boundFragment.rgDeviceRecordWeekMonth = null;
        boundFragment.rbTypeTwoWeek = null;
        boundFragment.rbTypeTwoMonth = null;
        boundFragment.srlRecordInfo = null;
        boundFragment.rvRecordInfo = null;
    }
}
