/*
 * Provides typed fields for the activity_device_3918_record layout: a RecyclerView, a
 * SmartRefreshLayout and a TitleBar inside a LinearLayout root. Either inflate overload inflates
 * the layout and hands it to bind, and bind also accepts a tree the caller has already inflated.
 * bind resolves each child in turn and returns only a fully populated instance, throwing with the
 * first missing view's name otherwise.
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

public final class ActivityDevice3918RecordBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView rvDevice3918RecordList;

    @NonNull
    public final SmartRefreshLayout srlDevice3918Record;

    @NonNull
    public final TitleBar tbDevice3918Record;

    /**
     * Private, so the only way in is bind, which guarantees that none of these arguments is null.
     */
    private ActivityDevice3918RecordBinding(@NonNull LinearLayout rootView,
            @NonNull RecyclerView rvDevice3918RecordList,
            @NonNull SmartRefreshLayout srlDevice3918Record,
            @NonNull TitleBar tbDevice3918Record) {
        this.rootView = rootView;
        this.rvDevice3918RecordList = rvDevice3918RecordList;
        this.srlDevice3918Record = srlDevice3918Record;
        this.tbDevice3918Record = tbDevice3918Record;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityDevice3918RecordBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root gets no container layout params and is returned
        // unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityDevice3918RecordBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is left to the step below, so inflate returns the layout root for bind. That
        // step needs a non-null parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.activity_device_3918_record, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityDevice3918RecordBinding bind(@NonNull View rootView) {
        // A missing required view breaks out with its ID kept for the error message.
        int id;
        missingId: {
            // Checked first, so if this list and any later view are both absent,
            // rv_device_3918_record_list is named in the error.
            id = R.id.rv_device_3918_record_list;
            RecyclerView rvDevice3918RecordList = ViewBindings.findChildViewById(rootView, id);
            if (rvDevice3918RecordList == null) {
                break missingId;
            }

            id = R.id.srl_device_3918_record;
            SmartRefreshLayout srlDevice3918Record = ViewBindings.findChildViewById(rootView, id);
            if (srlDevice3918Record == null) {
                break missingId;
            }

            id = R.id.tb_device_3918_record;
            TitleBar tbDevice3918Record = ViewBindings.findChildViewById(rootView, id);
            if (tbDevice3918Record == null) {
                break missingId;
            }

            // The root cast throws ClassCastException when the layout's root is not a
            // LinearLayout.
            return new ActivityDevice3918RecordBinding((LinearLayout) rootView,
                    rvDevice3918RecordList, srlDevice3918Record, tbDevice3918Record);
        }
        // id holds whichever lookup failed, and getResourceName gives its package:type/name form
        // for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
