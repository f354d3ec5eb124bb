/*
 * Holds typed references to the views of the activity_device_3501_history_records layout, so
 * callers use fields instead of repeated ID lookups. Both inflate overloads build the view tree
 * and end in bind, and bind can also be called on a tree the caller already has. bind looks up ten
 * required views in a fixed order and wraps the included date selector in its own binding. It
 * throws as soon as one view is missing, so a built instance has every field set. The root must be
 * a LinearLayout, and the fields are final, so they never change after construction.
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

public final class ActivityDevice3501HistoryRecordsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AppBarLayout abl3501Settings;

    @NonNull
    public final DeviceRecordView drvMove;

    @NonNull
    public final RecordSelectDateTypeTwoBinding includeRecordSelectDateTypeTwo;

    @NonNull
    public final ImageView iv3501SettingsBack;

    @NonNull
    public final LinearLayout llDeviceRecordInfo;

    @NonNull
    public final RelativeLayout rlDeviceRecordPage;

    @NonNull
    public final Toolbar tb3501History;

    @NonNull
    public final TextView tv3501History;

    @NonNull
    public final TextView tvDeviceRecordPageDown;

    @NonNull
    public final TextView tvDeviceRecordPageUp;

    /**
     * Private, so every instance goes through bind, which checks that each argument was found
     * before it calls here.
     */
    private ActivityDevice3501HistoryRecordsBinding(@NonNull LinearLayout rootView,
            @NonNull AppBarLayout abl3501Settings, @NonNull DeviceRecordView drvMove,
            @NonNull RecordSelectDateTypeTwoBinding includeRecordSelectDateTypeTwo,
            @NonNull ImageView iv3501SettingsBack, @NonNull LinearLayout llDeviceRecordInfo,
            @NonNull RelativeLayout rlDeviceRecordPage, @NonNull Toolbar tb3501History,
            @NonNull TextView tv3501History, @NonNull TextView tvDeviceRecordPageDown,
            @NonNull TextView tvDeviceRecordPageUp) {
        this.rootView = rootView;
        this.abl3501Settings = abl3501Settings;
        this.drvMove = drvMove;
        this.includeRecordSelectDateTypeTwo = includeRecordSelectDateTypeTwo;
        this.iv3501SettingsBack = iv3501SettingsBack;
        this.llDeviceRecordInfo = llDeviceRecordInfo;
        this.rlDeviceRecordPage = rlDeviceRecordPage;
        this.tb3501History = tb3501History;
        this.tv3501History = tv3501History;
        this.tvDeviceRecordPageDown = tvDeviceRecordPageDown;
        this.tvDeviceRecordPageUp = tvDeviceRecordPageUp;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityDevice3501HistoryRecordsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityDevice3501HistoryRecordsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the root gets matching layout params. Passing false makes
        // inflate return the layout root and not the parent, so bind receives the right view.
        // Attaching is done by hand below, and setting attachToParent to true needs a non-null
        // parent because addView is called on it.
        View root = inflater.inflate(R.layout.activity_device_3501_history_records, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityDevice3501HistoryRecordsBinding bind(@NonNull View rootView) {
        // A missing required view breaks out with its ID kept for the error message.
        int id;
        // The checks run in the order below and stop at the first missing view. If both drv_move
        // and tv_3501_history are absent, only drv_move is named in the error.
        missingId: {
            id = R.id.abl_3501_settings;
            AppBarLayout abl3501Settings = ViewBindings.findChildViewById(rootView, id);
            if (abl3501Settings == null) {
                break missingId;
            }

            id = R.id.drv_move;
            DeviceRecordView drvMove = ViewBindings.findChildViewById(rootView, id);
            if (drvMove == null) {
                break missingId;
            }

            id = R.id.include_record_select_date_type_two;
            View includeRecordSelectDateTypeTwo = ViewBindings.findChildViewById(rootView, id);
            if (includeRecordSelectDateTypeTwo == null) {
                break missingId;
            }
            // The included layout's root is found as a plain View and handed to the nested
            // binding's bind, which resolves that layout's own children.
            RecordSelectDateTypeTwoBinding binding_includeRecordSelectDateTypeTwo = RecordSelectDateTypeTwoBinding.bind(includeRecordSelectDateTypeTwo);

            id = R.id.iv_3501_settings_back;
            ImageView iv3501SettingsBack = ViewBindings.findChildViewById(rootView, id);
            if (iv3501SettingsBack == null) {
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

            id = R.id.tb_3501_history;
            Toolbar tb3501History = ViewBindings.findChildViewById(rootView, id);
            if (tb3501History == null) {
                break missingId;
            }

            id = R.id.tv_3501_history;
            TextView tv3501History = ViewBindings.findChildViewById(rootView, id);
            if (tv3501History == null) {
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

            // Reached only after all ten lookups succeed; the cast throws ClassCastException if
            // the layout root is not a LinearLayout.
            return new ActivityDevice3501HistoryRecordsBinding((LinearLayout) rootView,
                    abl3501Settings, drvMove, binding_includeRecordSelectDateTypeTwo,
                    iv3501SettingsBack, llDeviceRecordInfo, rlDeviceRecordPage,
                    tb3501History, tv3501History, tvDeviceRecordPageDown,
                    tvDeviceRecordPageUp);
        }
        // Here id still holds the ID of the failed lookup. getResourceName expands it into its
        // full package:type/name form, so the message names the view rather than a raw number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
