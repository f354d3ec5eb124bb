/*
 * Gives typed access to the date, des and time text views of item_8136_work_record, rooted at a
 * LinearLayout. Both inflate overloads produce the view tree and pass it to bind. bind can also be
 * called directly on a tree inflated elsewhere. It either returns an instance whose fields point
 * at found views or throws NullPointerException naming the first absent id.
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
 * Binds item_8136_work_record. None of the fields is null once bind returns.
 */
public final class Item8136WorkRecordBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tv8136WorkRecordDate;

    @NonNull
    public final TextView tv8136WorkRecordDes;

    @NonNull
    public final TextView tv8136WorkRecordTime;

    /**
     * Private; only bind calls it, after every lookup has succeeded.
     */
    private Item8136WorkRecordBinding(@NonNull LinearLayout rootView,
            @NonNull TextView tv8136WorkRecordDate,
            @NonNull TextView tv8136WorkRecordDes,
            @NonNull TextView tv8136WorkRecordTime) {
        this.rootView = rootView;
        this.tv8136WorkRecordDate = tv8136WorkRecordDate;
        this.tv8136WorkRecordDes = tv8136WorkRecordDes;
        this.tv8136WorkRecordTime = tv8136WorkRecordTime;
    }

    /**
     * Returns the same LinearLayout that bind was given, so getRoot() and the view passed to bind
     * are one object.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Same as inflate(inflater, null, false): the root is neither attached nor given layout params
     * from a container.
     */
    @NonNull
    public static Item8136WorkRecordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static Item8136WorkRecordBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false even when attaching, so inflate returns this layout's root rather
        // than the parent.
        View root = inflater.inflate(R.layout.item_8136_work_record, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static Item8136WorkRecordBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in the order date, des, time and stop at the first null, so id ends as that
        // view's id. For example, if only des is missing, date is found, id becomes
        // tv_8136_work_record_des, and the break skips the time lookup.
        missingId: {
            id = R.id.tv_8136_work_record_date;
            TextView tv8136WorkRecordDate = ViewBindings.findChildViewById(rootView, id);
            if (tv8136WorkRecordDate == null) {
                break missingId;
            }

            id = R.id.tv_8136_work_record_des;
            TextView tv8136WorkRecordDes = ViewBindings.findChildViewById(rootView, id);
            if (tv8136WorkRecordDes == null) {
                break missingId;
            }

            id = R.id.tv_8136_work_record_time;
            TextView tv8136WorkRecordTime = ViewBindings.findChildViewById(rootView, id);
            if (tv8136WorkRecordTime == null) {
                break missingId;
            }

            return new Item8136WorkRecordBinding((LinearLayout) rootView, tv8136WorkRecordDate, tv8136WorkRecordDes, tv8136WorkRecordTime);
        }
        // Turns the int id back into its resource name so the message shows an id name rather than
        // a number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
