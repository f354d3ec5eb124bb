/*
 * Binds eleven required views of the picture-record screen into fields of the fragment: the date
 * text and its two arrow views, the week/month radio group with its buttons, a DeviceRecordView,
 * and the record-info and paging views. unbind nulls the same eleven fields after clearing target.
 * Binding order matters only on failure, because a missing id stops the constructor at that
 * lookup.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp6851;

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

public class Device6851PictureRecordFragment_ViewBinding implements Unbinder {
    private Device6851PictureRecordFragment target;

    @UiThread
    public Device6851PictureRecordFragment_ViewBinding(Device6851PictureRecordFragment target, View source) {
        this.target = target;
        target.mTvDeviceRecordSelectDate = Utils.findRequiredViewAsType(source, R.id.tv_type_two_date, "field 'mTvDeviceRecordSelectDate'", TextView.class);
        // findRequiredView returns a plain View with no cast, so mDateRightIv and mDateLeftIv are
        // checked only for presence and not for any widget class.
        target.mDateRightIv = Utils.findRequiredView(source, R.id.iv_type_two_right, "field 'mDateRightIv'");
        target.mDateLeftIv = Utils.findRequiredView(source, R.id.iv_type_two_left, "field 'mDateLeftIv'");
        // The group and its two buttons are bound separately, and each button is searched from
        // source rather than from the group, so they resolve wherever they sit in the view tree.
        target.mRgDeviceRecordWeekMonth = Utils.findRequiredViewAsType(source, R.id.rg_type_two_week_month, "field 'mRgDeviceRecordWeekMonth'", RadioGroup.class);
        // DeviceRecordView is a project view class, and the cast check throws
        // IllegalStateException if drv_move is declared in the layout with another view type.
        target.mDrvMove = Utils.findRequiredViewAsType(source, R.id.drv_move, "field 'mDrvMove'", DeviceRecordView.class);
        target.llDeviceRecordInfo = Utils.findRequiredViewAsType(source, R.id.ll_device_record_info, "field 'llDeviceRecordInfo'", LinearLayout.class);
        target.rlDeviceRecordPage = Utils.findRequiredViewAsType(source, R.id.rl_device_record_page, "field 'rlDeviceRecordPage'", RelativeLayout.class);
        target.tvDeviceRecordPageUp = Utils.findRequiredViewAsType(source, R.id.tv_device_record_page_up, "field 'tvDeviceRecordPageUp'", TextView.class);
        target.tvDeviceRecordPageDown = Utils.findRequiredViewAsType(source, R.id.tv_device_record_page_down, "field 'tvDeviceRecordPageDown'", TextView.class);
        target.mRbTypeTwoWeek = Utils.findRequiredViewAsType(source, R.id.rb_type_two_week, "field 'mRbTypeTwoWeek'", RadioButton.class);
        target.mRbTypeTwoMonth = Utils.findRequiredViewAsType(source, R.id.rb_type_two_month, "field 'mRbTypeTwoMonth'", RadioButton.class);
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        Device6851PictureRecordFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The same eleven fields set in the constructor are cleared here. Because of @CallSuper, a
        // subclass of this binder that overrides unbind must call super.
        this.target = null;
        target.mTvDeviceRecordSelectDate = null;
        target.mDateRightIv = null;
        target.mDateLeftIv = null;
        target.mRgDeviceRecordWeekMonth = null;
        target.mDrvMove = null;
        target.llDeviceRecordInfo = null;
        target.rlDeviceRecordPage = null;
        target.tvDeviceRecordPageUp = null;
        target.tvDeviceRecordPageDown = null;
        target.mRbTypeTwoWeek = null;
        target.mRbTypeTwoMonth = null;
    }
}
