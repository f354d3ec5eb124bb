/*
 * Keeps the LinearLayout root and the three TextViews of item_8621_water_records, which show a
 * date, a description and a time. inflate creates the view tree and hands its root to bind. bind
 * looks each TextView up by id in that order and constructs the binding only if all three are
 * found. If any is missing, bind throws a NullPointerException carrying the resource name of the
 * first absent id.
 */
package com.pritarel.smarthome.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pritarel.smarthome.core.R;

/**
 * Binds item_8621_water_records. None of the fields is null once bind returns.
 */
public final class Item8621WaterRecordsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tv8621WaterRecordDate;

    @NonNull
    public final TextView tv8621WaterRecordDes;

    @NonNull
    public final TextView tv8621WaterRecordTime;

    private Item8621WaterRecordsBinding(@NonNull LinearLayout rootView,
            @NonNull TextView tv8621WaterRecordDate,
            @NonNull TextView tv8621WaterRecordDes,
            @NonNull TextView tv8621WaterRecordTime) {
        this.rootView = rootView;
        this.tv8621WaterRecordDate = tv8621WaterRecordDate;
        this.tv8621WaterRecordDes = tv8621WaterRecordDes;
        this.tv8621WaterRecordTime = tv8621WaterRecordTime;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static Item8621WaterRecordsBinding inflate(@NonNull LayoutInflater inflater) {
        // Called with no parent, so the root is left detached and with no parent-derived layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static Item8621WaterRecordsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the inflater returns the item itself, not the parent, for bind
        // to search. attachToParent true then adds it by hand, which requires a non-null parent.
        View root = inflater.inflate(R.layout.item_8621_water_records, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static Item8621WaterRecordsBinding bind(@NonNull View rootView) {
        int id;
        // A break leaves id on the view just searched. Example: if only tv_8621_water_record_date
        // is absent, the very first check breaks, id names the date view, and neither of the other
        // two is looked up.
        missingId: {
            id = R.id.tv_8621_water_record_date;
            // findChildViewById walks the children of rootView; a rootView that is not a ViewGroup
            // gives null here.
            TextView tv8621WaterRecordDate = ViewBindings.findChildViewById(rootView, id);
            if (tv8621WaterRecordDate == null) {
                break missingId;
            }

            id = R.id.tv_8621_water_record_des;
            TextView tv8621WaterRecordDes = ViewBindings.findChildViewById(rootView, id);
            if (tv8621WaterRecordDes == null) {
                break missingId;
            }

            id = R.id.tv_8621_water_record_time;
            TextView tv8621WaterRecordTime = ViewBindings.findChildViewById(rootView, id);
            if (tv8621WaterRecordTime == null) {
                break missingId;
            }

            // Constructed only when all three views exist; the LinearLayout cast fails with a
            // ClassCastException on any other root type.
            return new Item8621WaterRecordsBinding((LinearLayout) rootView, tv8621WaterRecordDate, tv8621WaterRecordDes, tv8621WaterRecordTime);
        }
        // getResourceName turns the leftover id into a readable name for the error.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
