/*
 * Holds the LinearLayout root and three TextViews of item_8621_short_records, which show a date, a
 * description and a time. The inflate overloads build the view tree and forward its root to bind.
 * bind searches for each TextView by id, stops at the first that is absent, and throws a
 * NullPointerException with that id's resource name. When all three are present it returns a
 * binding whose references are final and never change.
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
 * Binds item_8621_short_records. None of the fields is null once bind returns.
 */
public final class Item8621ShortRecordsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tv8621ShortRecordDate;

    @NonNull
    public final TextView tv8621ShortRecordDes;

    @NonNull
    public final TextView tv8621ShortRecordTime;

    private Item8621ShortRecordsBinding(@NonNull LinearLayout rootView,
            @NonNull TextView tv8621ShortRecordDate,
            @NonNull TextView tv8621ShortRecordDes,
            @NonNull TextView tv8621ShortRecordTime) {
        this.rootView = rootView;
        this.tv8621ShortRecordDate = tv8621ShortRecordDate;
        this.tv8621ShortRecordDes = tv8621ShortRecordDes;
        this.tv8621ShortRecordTime = tv8621ShortRecordTime;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static Item8621ShortRecordsBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached and without parent layout params; attaching getRoot() is left to the
        // caller.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static Item8621ShortRecordsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false keeps the return value the item root, which bind needs. When
        // attachToParent is true, the root is added by hand, and a null parent then throws at
        // addView.
        View root = inflater.inflate(R.layout.item_8621_short_records, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static Item8621ShortRecordsBinding bind(@NonNull View rootView) {
        int id;
        // Setting id before each lookup means a break carries the missing id out of the block.
        // Example: if tv_8621_short_record_des is missing, the date lookup has passed, id equals
        // the des id, and the time view is never searched.
        missingId: {
            id = R.id.tv_8621_short_record_date;
            // Only the children of rootView are searched; a rootView that is not a ViewGroup makes
            // this return null.
            TextView tv8621ShortRecordDate = ViewBindings.findChildViewById(rootView, id);
            if (tv8621ShortRecordDate == null) {
                break missingId;
            }

            id = R.id.tv_8621_short_record_des;
            TextView tv8621ShortRecordDes = ViewBindings.findChildViewById(rootView, id);
            if (tv8621ShortRecordDes == null) {
                break missingId;
            }

            id = R.id.tv_8621_short_record_time;
            TextView tv8621ShortRecordTime = ViewBindings.findChildViewById(rootView, id);
            if (tv8621ShortRecordTime == null) {
                break missingId;
            }

            // All three views were found; the cast throws a ClassCastException if the layout root
            // is not a LinearLayout.
            return new Item8621ShortRecordsBinding((LinearLayout) rootView, tv8621ShortRecordDate, tv8621ShortRecordDes, tv8621ShortRecordTime);
        }
        // The numeric id becomes its resource name so the exception shows which view the layout
        // lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
