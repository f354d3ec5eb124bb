/*
 * Binds the record layout's views, including a nested binding for an included sub-layout, to typed
 * final fields. inflate builds the layout and passes its root to bind, which looks up each id in a
 * fixed order, builds the nested binding from the included view, and passes everything to the
 * private constructor. Binding stops at the first absent id and throws with its resource name, and
 * nothing is stored beyond these references.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.view.DeviceRecordView;

public final class FragmentDevice6831AriRecordBinding implements ViewBinding {
    /**
     * bind casts the given root to ConstraintLayout, so a layout with another root type fails
     * there with ClassCastException.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final DeviceRecordView drvMove;

    /**
     * Holds a binding rather than a View: the included layout's own views are reached through this
     * object's fields.
     */
    @NonNull
    public final RecordSelectDateTypeTwoBinding includeRecordSelectDateTypeTwo;

    @NonNull
    public final LinearLayout llDeviceRecordInfo;

    @NonNull
    public final RelativeLayout rlDeviceRecordPage;

    @NonNull
    public final TextView tvDeviceRecordPageDown;

    @NonNull
    public final TextView tvDeviceRecordPageUp;

    private FragmentDevice6831AriRecordBinding(@NonNull ConstraintLayout rootView,
            @NonNull DeviceRecordView drvMove,
            @NonNull RecordSelectDateTypeTwoBinding includeRecordSelectDateTypeTwo,
            @NonNull LinearLayout llDeviceRecordInfo, @NonNull RelativeLayout rlDeviceRecordPage,
            @NonNull TextView tvDeviceRecordPageDown, @NonNull TextView tvDeviceRecordPageUp) {
        this.rootView = rootView;
        this.drvMove = drvMove;
        this.includeRecordSelectDateTypeTwo = includeRecordSelectDateTypeTwo;
        this.llDeviceRecordInfo = llDeviceRecordInfo;
        this.rlDeviceRecordPage = rlDeviceRecordPage;
        this.tvDeviceRecordPageDown = tvDeviceRecordPageDown;
        this.tvDeviceRecordPageUp = tvDeviceRecordPageUp;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentDevice6831AriRecordBinding inflate(
            @NonNull LayoutInflater inflater) {
        // Same as the three-argument form with no parent and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentDevice6831AriRecordBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps the returned view as the layout's own root, while a non-null parent still
        // supplies LayoutParams; attaching is then done by hand, which requires parent to be
        // non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_device_6831_ari_record, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentDevice6831AriRecordBinding bind(@NonNull View rootView) {
        // Any missing view breaks out with its id for the error below.
        int id;
        missingId: {
            id = R.id.drv_move;
            DeviceRecordView drvMove = ViewBindings.findChildViewById(rootView, id);
            if (drvMove == null) {
                break missingId;
            }

            // The included layout is checked like any other view and then bound as its own
            // binding; anything that nested bind throws is not caught here, so it propagates
            // before the later lookups run.
            id = R.id.include_record_select_date_type_two;
            View includeRecordSelectDateTypeTwo = ViewBindings.findChildViewById(rootView, id);
            if (includeRecordSelectDateTypeTwo == null) {
                break missingId;
            }
            RecordSelectDateTypeTwoBinding binding_includeRecordSelectDateTypeTwo = RecordSelectDateTypeTwoBinding.bind(includeRecordSelectDateTypeTwo);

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

            // Reached only when every lookup found its view; the nested binding is passed in place
            // of the raw included view.
            return new FragmentDevice6831AriRecordBinding((ConstraintLayout) rootView, drvMove,
                    binding_includeRecordSelectDateTypeTwo, llDeviceRecordInfo, rlDeviceRecordPage,
                    tvDeviceRecordPageDown, tvDeviceRecordPageUp);
        }
        // E.g. if tv_device_record_page_up is absent, id still holds R.id.tv_device_record_page_up
        // and the message ends with that entry name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
