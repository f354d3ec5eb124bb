/*
 * Binds a layout whose root is a LinearLayout to typed fields, so callers reach its views without
 * doing their own lookups. The inflate overloads build the view tree from the layout resource and
 * pass its root to bind. bind finds each required child by id in a fixed order and builds an
 * instance only when every lookup succeeds. A missing child stops the lookups and throws a
 * NullPointerException naming that id, so a returned binding never holds a null field. The
 * included date-selection section is wrapped in its own nested binding rather than kept as a bare
 * view.
 */
package com.pritarel.smarthome.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.view.DeviceRecordView;

/**
 * 设备的历史记录
 */
public final class ActivityDevice6933HistoryRecordsBinding implements ViewBinding {
    /**
     * Same object that bind received, cast to LinearLayout; getRoot hands it back so the caller
     * can show it or add it to a parent.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AppBarLayout abl6933Settings;

    @NonNull
    public final DeviceRecordView drvMove;

    /**
     * Holds a RecordSelectDateTypeTwoBinding over the included section, so that section's children
     * are reached through this nested binding rather than through fields declared here.
     */
    @NonNull
    public final RecordSelectDateTypeTwoBinding includeRecordSelectDateTypeTwo;

    @NonNull
    public final ImageView iv6933SettingsBack;

    @NonNull
    public final LinearLayout llDeviceRecordInfo;

    @NonNull
    public final RelativeLayout rlDeviceRecordPage;

    @NonNull
    public final Toolbar tb6933History;

    @NonNull
    public final TextView tv6933History;

    @NonNull
    public final TextView tvDeviceRecordPageDown;

    @NonNull
    public final TextView tvDeviceRecordPageUp;

    /**
     * Private, so instances come only from bind, which passes each argument only after its lookup
     * returned non-null.
     */
    private ActivityDevice6933HistoryRecordsBinding(@NonNull LinearLayout rootView,
            @NonNull AppBarLayout abl6933Settings, @NonNull DeviceRecordView drvMove,
            @NonNull RecordSelectDateTypeTwoBinding includeRecordSelectDateTypeTwo,
            @NonNull ImageView iv6933SettingsBack, @NonNull LinearLayout llDeviceRecordInfo,
            @NonNull RelativeLayout rlDeviceRecordPage, @NonNull Toolbar tb6933History,
            @NonNull TextView tv6933History, @NonNull TextView tvDeviceRecordPageDown,
            @NonNull TextView tvDeviceRecordPageUp) {
        this.rootView = rootView;
        this.abl6933Settings = abl6933Settings;
        this.drvMove = drvMove;
        this.includeRecordSelectDateTypeTwo = includeRecordSelectDateTypeTwo;
        this.iv6933SettingsBack = iv6933SettingsBack;
        this.llDeviceRecordInfo = llDeviceRecordInfo;
        this.rlDeviceRecordPage = rlDeviceRecordPage;
        this.tb6933History = tb6933History;
        this.tv6933History = tv6933History;
        this.tvDeviceRecordPageDown = tvDeviceRecordPageDown;
        this.tvDeviceRecordPageUp = tvDeviceRecordPageUp;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityDevice6933HistoryRecordsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityDevice6933HistoryRecordsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false returns the layout's own root rather than the parent,
        // which is what bind needs; a given parent still shapes the root's layout params.
        View root = inflater.inflate(R.layout.activity_device_6933_history_records, parent, false);
        if (attachToParent) {
            // Passing true with a null parent makes this call throw NullPointerException, so
            // attaching requires a non-null parent.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityDevice6933HistoryRecordsBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view id so a missing view can be reported by name.
        int id;
        // Each failed lookup breaks out of this labeled block, skipping the constructor and
        // reaching the throw with id still set to the view that was not found; only the first
        // missing id in this order is reported.
        missingId: {
            id = R.id.abl_6933_settings;
            AppBarLayout abl6933Settings = ViewBindings.findChildViewById(rootView, id);
            if (abl6933Settings == null) {
                break missingId;
            }

            id = R.id.drv_move;
            DeviceRecordView drvMove = ViewBindings.findChildViewById(rootView, id);
            if (drvMove == null) {
                break missingId;
            }

            id = R.id.include_record_select_date_type_two;
            // Typed as a plain View because only its presence is checked here; its children are
            // resolved by the nested bind on the next line.
            View includeRecordSelectDateTypeTwo = ViewBindings.findChildViewById(rootView, id);
            if (includeRecordSelectDateTypeTwo == null) {
                break missingId;
            }
            // The nested bind runs before the remaining lookups, so a view missing inside the
            // include throws from there before any later id here is checked.
            RecordSelectDateTypeTwoBinding binding_includeRecordSelectDateTypeTwo = RecordSelectDateTypeTwoBinding.bind(includeRecordSelectDateTypeTwo);

            id = R.id.iv_6933_settings_back;
            ImageView iv6933SettingsBack = ViewBindings.findChildViewById(rootView, id);
            if (iv6933SettingsBack == null) {
                break missingId;
            }

            id = R.id.ll_device_record_info;
            LinearLayout llDeviceRecordInfo = ViewBindings.findChildViewById(rootView, id);
            if (llDeviceRecordInfo == null) {
                break missingId;
            }

            id = R.id.rl_device_record_page;
            RelativeLayout rlDeviceRecordPage = ViewBindings.findChildViewById(rootView, id);
            if (rlDeviceRecordPage == null) {
                break missingId;
            }

            id = R.id.tb_6933_history;
            Toolbar tb6933History = ViewBindings.findChildViewById(rootView, id);
            if (tb6933History == null) {
                break missingId;
            }

            id = R.id.tv_6933_history;
            TextView tv6933History = ViewBindings.findChildViewById(rootView, id);
            if (tv6933History == null) {
                break missingId;
            }

            id = R.id.tv_device_record_page_down;
            TextView tvDeviceRecordPageDown = ViewBindings.findChildViewById(rootView, id);
            if (tvDeviceRecordPageDown == null) {
                break missingId;
            }

            id = R.id.tv_device_record_page_up;
            TextView tvDeviceRecordPageUp = ViewBindings.findChildViewById(rootView, id);
            if (tvDeviceRecordPageUp == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the layout's root is not a LinearLayout, and
            // that happens only after all lookups have passed.
            return new ActivityDevice6933HistoryRecordsBinding((LinearLayout) rootView, abl6933Settings,
                    drvMove, binding_includeRecordSelectDateTypeTwo, iv6933SettingsBack,
                    llDeviceRecordInfo, rlDeviceRecordPage, tb6933History, tv6933History,
                    tvDeviceRecordPageDown, tvDeviceRecordPageUp);
        }
        // getResourceName gives the package:type/entry form, so a missing drv_move view yields a
        // message ending in id/drv_move.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
