/*
 * Gives typed access to the views of the fragment_device_6851_pic_record layout, whose root is a
 * LinearLayout. The inflate overloads build the view tree and delegate to bind. bind resolves each
 * child by id in field order, wraps the include_record_select_date_type_two subtree in a
 * RecordSelectDateTypeTwoBinding, and hands the results to the private constructor. The first id
 * not found ends bind with a NullPointerException naming it, so no partly filled binding is ever
 * returned.
 */
package com.pritarel.smarthome.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.view.DeviceRecordView;

public final class FragmentDevice6851PicRecordBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final DeviceRecordView drvMove;

    /**
     * Holds the nested binding built from the include view, not the include view itself.
     */
    @NonNull
    public final RecordSelectDateTypeTwoBinding includeRecordSelectDateTypeTwo;

    @NonNull
    public final LinearLayout llDeviceRecordInfo;

    /**
     * Not looked up by id: bind assigns the root view itself, so this field and getRoot() return
     * the same object.
     */
    @NonNull
    public final LinearLayout llDeviceSettingsRoot;

    @NonNull
    public final RelativeLayout rlDeviceRecordPage;

    @NonNull
    public final TextView tvDeviceRecordPageDown;

    @NonNull
    public final TextView tvDeviceRecordPageUp;

    private FragmentDevice6851PicRecordBinding(@NonNull LinearLayout rootView,
            @NonNull DeviceRecordView drvMove,
            @NonNull RecordSelectDateTypeTwoBinding includeRecordSelectDateTypeTwo,
            @NonNull LinearLayout llDeviceRecordInfo, @NonNull LinearLayout llDeviceSettingsRoot,
            @NonNull RelativeLayout rlDeviceRecordPage, @NonNull TextView tvDeviceRecordPageDown,
            @NonNull TextView tvDeviceRecordPageUp) {
        this.rootView = rootView;
        this.drvMove = drvMove;
        this.includeRecordSelectDateTypeTwo = includeRecordSelectDateTypeTwo;
        this.llDeviceRecordInfo = llDeviceRecordInfo;
        this.llDeviceSettingsRoot = llDeviceSettingsRoot;
        this.rlDeviceRecordPage = rlDeviceRecordPage;
        this.tvDeviceRecordPageDown = tvDeviceRecordPageDown;
        this.tvDeviceRecordPageUp = tvDeviceRecordPageUp;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentDevice6851PicRecordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passing parent lets the root take layout parameters from it while the inflater does not
     * attach. parent must be non-null whenever attachToParent is true, because addView is then
     * called on it.
     */
    @NonNull
    public static FragmentDevice6851PicRecordBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_device_6851_pic_record, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentDevice6851PicRecordBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Before each lookup, id is set to the id being sought, so after a break it names the
        // missing view.
        missingId: {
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
            // Runs before the remaining lookups, so the nested binding is created even when a
            // later id in this layout is missing and bind goes on to throw.
            RecordSelectDateTypeTwoBinding binding_includeRecordSelectDateTypeTwo = RecordSelectDateTypeTwoBinding.bind(includeRecordSelectDateTypeTwo);

            id = R.id.ll_device_record_info;
            LinearLayout llDeviceRecordInfo = ViewBindings.findChildViewById(rootView, id);
            if (llDeviceRecordInfo == null) {
                break missingId;
            }

            // A cast rather than a lookup; a root of another type fails here with a
            // ClassCastException.
            LinearLayout llDeviceSettingsRoot = (LinearLayout) rootView;

            id = R.id.rl_device_record_page;
            RelativeLayout rlDeviceRecordPage = ViewBindings.findChildViewById(rootView, id);
            if (rlDeviceRecordPage == null) {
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

            return new FragmentDevice6851PicRecordBinding((LinearLayout) rootView, drvMove,
                    binding_includeRecordSelectDateTypeTwo, llDeviceRecordInfo,
                    llDeviceSettingsRoot, rlDeviceRecordPage, tvDeviceRecordPageDown,
                    tvDeviceRecordPageUp);
        }
        // Example: if every view but tv_device_record_page_up is present, id holds
        // R.id.tv_device_record_page_up and the message ends in ":id/tv_device_record_page_up".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
