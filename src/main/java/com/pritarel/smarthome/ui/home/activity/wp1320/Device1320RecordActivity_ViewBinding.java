/*
 * Butter Knife binder that fills the activity's @BindView fields by ID from a view tree and clears
 * them again in unbind.
 */
package com.pritarel.smarthome.ui.home.activity.wp1320;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritarel.smarthome.R;

public class Device1320RecordActivity_ViewBinding implements Unbinder {
    private Device1320RecordActivity target;

    @UiThread
    public Device1320RecordActivity_ViewBinding(Device1320RecordActivity target) {
        // Uses the window's decor view as the root, so every bound ID must be found somewhere in
        // the activity's view hierarchy.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public Device1320RecordActivity_ViewBinding(Device1320RecordActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws, naming the field, when the ID is absent or the view has
        // another type. Each layout ID must therefore match its field's type.
        target.tvDevice1320RecordSelectDate = Utils.findRequiredViewAsType(source, R.id.tv_type_two_date, "field 'tvDevice1320RecordSelectDate'", TextView.class);
        target.rgDevice1320RecordWeekMonth = Utils.findRequiredViewAsType(source, R.id.rg_type_two_week_month, "field 'rgDevice1320RecordWeekMonth'", RadioGroup.class);
        target.rbTypeTwoWeek = Utils.findRequiredViewAsType(source, R.id.rb_type_two_week, "field 'rbTypeTwoWeek'", RadioButton.class);
        target.rbTypeTwoMonth = Utils.findRequiredViewAsType(source, R.id.rb_type_two_month, "field 'rbTypeTwoMonth'", RadioButton.class);
        target.rvDevice1320RecordList = Utils.findRequiredViewAsType(source, R.id.rv_device_1320_record_list, "field 'rvDevice1320RecordList'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        Device1320RecordActivity target = this.target;
        // A second unbind call throws, because the first call sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the activity's references to these views.
        target.tvDevice1320RecordSelectDate = null;
        target.rgDevice1320RecordWeekMonth = null;
        target.rbTypeTwoWeek = null;
        target.rbTypeTwoMonth = null;
        target.rvDevice1320RecordList = null;
    }
}
