/*
 * Wraps item_3911_wifi_work_record in a binding with a LinearLayout root and four TextViews. The
 * two inflate overloads share one path ending in bind, and bind can also wrap a tree inflated
 * elsewhere. bind looks the ids up one by one inside a labeled block and leaves the block only to
 * throw, so a returned binding always has every view.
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
 * Binds item_3911_wifi_work_record. None of the fields is null once bind returns.
 */
public final class Item3911WifiWorkRecordBinding implements ViewBinding {
    /**
     * The exact view passed to bind; getRoot hands it back, and it is what gets added to a parent.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tv3911RecordStartDate;

    @NonNull
    public final TextView tv3911RecordStartTime;

    @NonNull
    public final TextView tv3911RecordValue;

    @NonNull
    public final TextView tv3911ValueDes;

    private Item3911WifiWorkRecordBinding(@NonNull LinearLayout rootView,
            @NonNull TextView tv3911RecordStartDate,
            @NonNull TextView tv3911RecordStartTime,
            @NonNull TextView tv3911RecordValue,
            @NonNull TextView tv3911ValueDes) {
        this.rootView = rootView;
        this.tv3911RecordStartDate = tv3911RecordStartDate;
        this.tv3911RecordStartTime = tv3911RecordStartTime;
        this.tv3911RecordValue = tv3911RecordValue;
        this.tv3911ValueDes = tv3911ValueDes;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static Item3911WifiWorkRecordBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument form with a null parent and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static Item3911WifiWorkRecordBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is never passed to the inflater, because attaching there would return the
        // parent, and bind must get the root. A null parent with attachToParent true fails at
        // addView.
        View root = inflater.inflate(R.layout.item_3911_wifi_work_record, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static Item3911WifiWorkRecordBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Fields and lookups follow the same order; the id assigned last before a break is the
            // one named in the error.
            id = R.id.tv_3911_record_start_date;
            TextView tv3911RecordStartDate = ViewBindings.findChildViewById(rootView, id);
            if (tv3911RecordStartDate == null) {
                break missingId;
            }

            id = R.id.tv_3911_record_start_time;
            TextView tv3911RecordStartTime = ViewBindings.findChildViewById(rootView, id);
            if (tv3911RecordStartTime == null) {
                break missingId;
            }

            id = R.id.tv_3911_record_value;
            TextView tv3911RecordValue = ViewBindings.findChildViewById(rootView, id);
            if (tv3911RecordValue == null) {
                break missingId;
            }

            id = R.id.tv_3911_value_des;
            TextView tv3911ValueDes = ViewBindings.findChildViewById(rootView, id);
            if (tv3911ValueDes == null) {
                break missingId;
            }

            // The constructor is private, so this line is the only place an instance is created.
            return new Item3911WifiWorkRecordBinding((LinearLayout) rootView, tv3911RecordStartDate, tv3911RecordStartTime, tv3911RecordValue, tv3911ValueDes);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
