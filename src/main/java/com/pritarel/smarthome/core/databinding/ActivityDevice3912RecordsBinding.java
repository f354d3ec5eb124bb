/*
 * Wraps the activity_device_3912_records layout in an object that holds its LinearLayout root plus
 * a RecyclerView, a SmartRefreshLayout and a TitleBar. The inflate overloads create the view tree,
 * and bind resolves the three children in turn. No instance is built unless all three are found,
 * and no field changes afterwards.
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

public final class ActivityDevice3912RecordsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView rvDevice3912RecordList;

    @NonNull
    public final SmartRefreshLayout srlDevice3912Record;

    @NonNull
    public final TitleBar tbDevice3912Record;

    /**
     * Private, so instances come only from bind, after every lookup has returned a non-null view.
     */
    private ActivityDevice3912RecordsBinding(@NonNull LinearLayout rootView,
            @NonNull RecyclerView rvDevice3912RecordList,
            @NonNull SmartRefreshLayout srlDevice3912Record, @NonNull TitleBar tbDevice3912Record) {
        this.rootView = rootView;
        this.rvDevice3912RecordList = rvDevice3912RecordList;
        this.srlDevice3912Record = srlDevice3912Record;
        this.tbDevice3912Record = tbDevice3912Record;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityDevice3912RecordsBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent, so the root is inflated with no container layout params and is not
        // attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityDevice3912RecordsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_device_3912_records, parent, false);
        if (attachToParent) {
            // Runs only when attachToParent is true, and then needs a non-null parent. inflate was
            // told not to attach, so it returned the layout root rather than the parent.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityDevice3912RecordsBinding bind(@NonNull View rootView) {
        // A missing required view breaks out with its ID kept for the error message.
        int id;
        missingId: {
            // The first missing ID stops the checks. If the refresh layout and the title bar are
            // both gone, srl_device_3912_record is the one named.
            id = R.id.rv_device_3912_record_list;
            RecyclerView rvDevice3912RecordList = ViewBindings.findChildViewById(rootView, id);
            if (rvDevice3912RecordList == null) {
                break missingId;
            }

            id = R.id.srl_device_3912_record;
            SmartRefreshLayout srlDevice3912Record = ViewBindings.findChildViewById(rootView, id);
            if (srlDevice3912Record == null) {
                break missingId;
            }

            id = R.id.tb_device_3912_record;
            TitleBar tbDevice3912Record = ViewBindings.findChildViewById(rootView, id);
            if (tbDevice3912Record == null) {
                break missingId;
            }

            // The cast of the root throws ClassCastException if the inflated layout's root is not
            // a LinearLayout.
            return new ActivityDevice3912RecordsBinding((LinearLayout) rootView,
                    rvDevice3912RecordList, srlDevice3912Record, tbDevice3912Record);
        }
        // id is always set here, because every break comes right after an assignment to it.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
