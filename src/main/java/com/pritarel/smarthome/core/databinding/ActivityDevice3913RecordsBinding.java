/*
 * Turns the activity_device_3913_records layout into an object with direct fields for its
 * RecyclerView, SmartRefreshLayout and TitleBar, plus the LinearLayout root. Control runs from
 * either inflate overload into bind, or straight into bind for a tree the caller already has. bind
 * checks the three views in order, builds the instance only when all are found, and otherwise
 * throws with the first missing view's resource name.
 */
package com.pritarel.smarthome.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.bar.TitleBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.pritarel.smarthome.core.R;

public final class ActivityDevice3913RecordsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView rvDevice3913Record;

    @NonNull
    public final SmartRefreshLayout srlDevice3913Record;

    @NonNull
    public final TitleBar tbDevice3913Record;

    /**
     * Reachable only through bind, which has already checked each view for null.
     */
    private ActivityDevice3913RecordsBinding(@NonNull LinearLayout rootView,
            @NonNull RecyclerView rvDevice3913Record,
            @NonNull SmartRefreshLayout srlDevice3913Record, @NonNull TitleBar tbDevice3913Record) {
        this.rootView = rootView;
        this.rvDevice3913Record = rvDevice3913Record;
        this.srlDevice3913Record = srlDevice3913Record;
        this.tbDevice3913Record = tbDevice3913Record;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityDevice3913RecordsBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no container layout params and stays unattached, so the
        // caller must attach it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityDevice3913RecordsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent shapes the root's layout params but is not attached by inflate. That keeps
        // the returned view the layout root, which bind needs; the manual addView below needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.activity_device_3913_records, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityDevice3913RecordsBinding bind(@NonNull View rootView) {
        // A missing required view breaks out with its ID kept for the error message.
        int id;
        missingId: {
            // Lookups stop at the first miss. If the list and the title bar are both missing,
            // rv_device_3913_record is the ID reported.
            id = R.id.rv_device_3913_record;
            RecyclerView rvDevice3913Record = ViewBindings.findChildViewById(rootView, id);
            if (rvDevice3913Record == null) {
                break missingId;
            }

            id = R.id.srl_device_3913_record;
            SmartRefreshLayout srlDevice3913Record = ViewBindings.findChildViewById(rootView, id);
            if (srlDevice3913Record == null) {
                break missingId;
            }

            id = R.id.tb_device_3913_record;
            TitleBar tbDevice3913Record = ViewBindings.findChildViewById(rootView, id);
            if (tbDevice3913Record == null) {
                break missingId;
            }

            // Built only after all three lookups succeed; the cast fails with ClassCastException
            // if the layout's root is not a LinearLayout.
            return new ActivityDevice3913RecordsBinding((LinearLayout) rootView,
                    rvDevice3913Record, srlDevice3913Record, tbDevice3913Record);
        }
        // The int ID from the failed step is turned into its package:type/name form, so the error
        // names the view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
