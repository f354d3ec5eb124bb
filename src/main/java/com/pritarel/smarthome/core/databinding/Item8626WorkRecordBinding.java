/*
 * Gives typed access to the date, time and value TextViews of the item_8626_work_record layout.
 * Either inflate overload builds the tree and passes it to bind. bind looks up the three views in
 * that order and returns a holder around the root LinearLayout, or throws, naming the first id
 * that is missing.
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
 * Binds item_8626_work_record. None of the fields is null once bind returns.
 */
public final class Item8626WorkRecordBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tv8626WorkRecordDate;

    @NonNull
    public final TextView tv8626WorkRecordTime;

    @NonNull
    public final TextView tv8626WorkRecordValue;

    /**
     * The constructor is private, so instances come only from bind, after all three views have
     * been found.
     */
    private Item8626WorkRecordBinding(@NonNull LinearLayout rootView,
            @NonNull TextView tv8626WorkRecordDate,
            @NonNull TextView tv8626WorkRecordTime,
            @NonNull TextView tv8626WorkRecordValue) {
        this.rootView = rootView;
        this.tv8626WorkRecordDate = tv8626WorkRecordDate;
        this.tv8626WorkRecordTime = tv8626WorkRecordTime;
        this.tv8626WorkRecordValue = tv8626WorkRecordValue;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static Item8626WorkRecordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static Item8626WorkRecordBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, when given, only shapes the layout params, because attachToRoot is false.
        // addView below performs any attaching, so the returned root is the layout's own root.
        View root = inflater.inflate(R.layout.item_8626_work_record, parent, false);
        // A true flag needs a non-null parent, because addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static Item8626WorkRecordBinding bind(@NonNull View rootView) {
        // The id is stored before each lookup, so after a break it names the missing view. For
        // example, with tv_8626_work_record_value missing, the date and time lookups pass and the
        // message names the value id.
        int id;
        missingId: {
            id = R.id.tv_8626_work_record_date;
            TextView tv8626WorkRecordDate = ViewBindings.findChildViewById(rootView, id);
            if (tv8626WorkRecordDate == null) {
                break missingId;
            }

            id = R.id.tv_8626_work_record_time;
            TextView tv8626WorkRecordTime = ViewBindings.findChildViewById(rootView, id);
            if (tv8626WorkRecordTime == null) {
                break missingId;
            }

            id = R.id.tv_8626_work_record_value;
            TextView tv8626WorkRecordValue = ViewBindings.findChildViewById(rootView, id);
            if (tv8626WorkRecordValue == null) {
                break missingId;
            }

            // The root must be a LinearLayout, or this cast throws ClassCastException.
            return new Item8626WorkRecordBinding((LinearLayout) rootView, tv8626WorkRecordDate, tv8626WorkRecordTime, tv8626WorkRecordValue);
        }
        // The missing id is turned into its full package:type/entry resource name for the
        // exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
