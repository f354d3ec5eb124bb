/*
 * Gives typed access to the four text views of item_8218_back_light_record, under a RelativeLayout
 * root: start date, start time, value and value description. inflate produces the tree and hands
 * it to bind. bind finds the four views in that order and stores them through the private
 * constructor. If any is absent, bind stops at it and throws NullPointerException with its
 * resource name.
 */
package com.pritarel.smarthome.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pritarel.smarthome.core.R;

/**
 * Binds item_8218_back_light_record. None of the fields is null once bind returns.
 */
public final class Item8218BackLightRecordBinding implements ViewBinding {
    /**
     * The root itself is not looked up by id; bind uses the view it is given as root, after a cast
     * to RelativeLayout.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView tv8218BackLightRecordStartDate;

    @NonNull
    public final TextView tv8218BackLightRecordStartTime;

    @NonNull
    public final TextView tv8218BackLightRecordValue;

    @NonNull
    public final TextView tv8218BackLightValueDes;

    /**
     * Takes the views in the same order bind finds them and stores each in a final field, so the
     * references never change after construction.
     */
    private Item8218BackLightRecordBinding(@NonNull RelativeLayout rootView,
            @NonNull TextView tv8218BackLightRecordStartDate,
            @NonNull TextView tv8218BackLightRecordStartTime,
            @NonNull TextView tv8218BackLightRecordValue,
            @NonNull TextView tv8218BackLightValueDes) {
        this.rootView = rootView;
        this.tv8218BackLightRecordStartDate = tv8218BackLightRecordStartDate;
        this.tv8218BackLightRecordStartTime = tv8218BackLightRecordStartTime;
        this.tv8218BackLightRecordValue = tv8218BackLightRecordValue;
        this.tv8218BackLightValueDes = tv8218BackLightValueDes;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Shortcut for inflate(inflater, null, false), giving a root with no parent and no layout
     * params from one.
     */
    @NonNull
    public static Item8218BackLightRecordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static Item8218BackLightRecordBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here so inflate returns the inflated root; with true it
        // would return parent, which bind would then cast and search instead.
        View root = inflater.inflate(R.layout.item_8218_back_light_record, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static Item8218BackLightRecordBinding bind(@NonNull View rootView) {
        // Holds the id of the lookup in progress; the throw below reads it, so it must be set
        // before each findChildViewById call.
        int id;
        missingId: {
            id = R.id.tv_8218_back_light_record_start_date;
            TextView tv8218BackLightRecordStartDate = ViewBindings.findChildViewById(rootView, id);
            if (tv8218BackLightRecordStartDate == null) {
                break missingId;
            }

            id = R.id.tv_8218_back_light_record_start_time;
            TextView tv8218BackLightRecordStartTime = ViewBindings.findChildViewById(rootView, id);
            if (tv8218BackLightRecordStartTime == null) {
                break missingId;
            }

            // If the start date and time are found but the value view is absent, the break leaves
            // id at tv_8218_back_light_record_value and the value description is never looked up.
            id = R.id.tv_8218_back_light_record_value;
            TextView tv8218BackLightRecordValue = ViewBindings.findChildViewById(rootView, id);
            if (tv8218BackLightRecordValue == null) {
                break missingId;
            }

            id = R.id.tv_8218_back_light_value_des;
            TextView tv8218BackLightValueDes = ViewBindings.findChildViewById(rootView, id);
            if (tv8218BackLightValueDes == null) {
                break missingId;
            }

            return new Item8218BackLightRecordBinding((RelativeLayout) rootView, tv8218BackLightRecordStartDate, tv8218BackLightRecordStartTime, tv8218BackLightRecordValue, tv8218BackLightValueDes);
        }
        // Reached only through a break; a successful pass returns from inside the block.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
