/*
 * Binds the history-records views of a Device1222HistoryRecordsActivity on construction and clears
 * them on unbind. The two-argument constructor searches one source view for nine ids: seven typed
 * lookups and two plain-view lookups for the date arrows. A missing id or mismatched class throws
 * and leaves the remaining fields unset. unbind nulls the same nine fields in binding order, and
 * only the first call succeeds.
 */
package com.pritarel.smarthome.core.ui.home.activity.wp1222;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritarel.smarthome.core.R;

public class Device1222HistoryRecordsActivity_ViewBinding implements Unbinder {
    private Device1222HistoryRecordsActivity target;

    @UiThread
    public Device1222HistoryRecordsActivity_ViewBinding(Device1222HistoryRecordsActivity target) {
        // Searches the whole window, so the activity's layout must be set before this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public Device1222HistoryRecordsActivity_ViewBinding(Device1222HistoryRecordsActivity target, View source) {
        this.target = target;

        target.tvDeviceRecordSelectDate = Utils.findRequiredViewAsType(source, R.id.tv_type_two_date, "field 'tvDeviceRecordSelectDate'", TextView.class);
        // Typed as RadioGroup, so the view with this id must be one or the lookup throws.
        target.rgDeviceRecordWeekMonth = Utils.findRequiredViewAsType(source, R.id.rg_type_two_week_month, "field 'rgDeviceRecordWeekMonth'", RadioGroup.class);
        target.llDeviceRecordInfo = Utils.findRequiredViewAsType(source, R.id.ll_device_record_info, "field 'llDeviceRecordInfo'", LinearLayout.class);
        target.rlDeviceRecordPage = Utils.findRequiredViewAsType(source, R.id.rl_device_record_page, "field 'rlDeviceRecordPage'", RelativeLayout.class);
        target.tvDeviceRecordPageUp = Utils.findRequiredViewAsType(source, R.id.tv_device_record_page_up, "field 'tvDeviceRecordPageUp'", TextView.class);
        target.tvDeviceRecordPageDown = Utils.findRequiredViewAsType(source, R.id.tv_device_record_page_down, "field 'tvDeviceRecordPageDown'", TextView.class);
        target.iv1222SettingsBack = Utils.findRequiredViewAsType(source, R.id.iv_1222_settings_back, "field 'iv1222SettingsBack'", ImageView.class);
        // The two date arrows are fetched as plain views, with no class check beyond existence.
        target.dateRightIv = Utils.findRequiredView(source, R.id.iv_type_two_right, "field 'dateRightIv'");
        target.dateLeftIv = Utils.findRequiredView(source, R.id.iv_type_two_left, "field 'dateLeftIv'");
    }

    @Override
    @CallSuper
    public void unbind() {
        Device1222HistoryRecordsActivity target = this.target;
        // Because target is nulled just after this check, a second unbind throws rather than
        // clearing fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvDeviceRecordSelectDate = null;
        target.rgDeviceRecordWeekMonth = null;
        target.llDeviceRecordInfo = null;
        target.rlDeviceRecordPage = null;
        target.tvDeviceRecordPageUp = null;
        target.tvDeviceRecordPageDown = null;
        target.iv1222SettingsBack = null;
        target.dateRightIv = null;
        target.dateLeftIv = null;
    }
}
