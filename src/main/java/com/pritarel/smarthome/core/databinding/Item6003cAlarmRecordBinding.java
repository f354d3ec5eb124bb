/*
 * Holds the inflated item_6003c_alarm_record row together with the four text views it contains, so
 * an adapter or screen can set their text directly. Inflation goes through the same bind step as
 * an existing view: bind finds each child by id in a fixed order and either returns a fully
 * populated holder or throws naming the first id it could not find. No state is shared between
 * instances, and a binding is never re-pointed at another view.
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
 * Binds item_6003c_alarm_record. None of the fields is null once bind returns.
 */
public final class Item6003cAlarmRecordBinding implements ViewBinding {
    /**
     * Returned by getRoot; it is the same object passed to bind, cast to LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Each TextView field is non-null once the object exists, because the constructor is only
     * reached after every lookup succeeded.
     */
    @NonNull
    public final TextView tv6003cAlarmDecItem;

    @NonNull
    public final TextView tv6003cAlarmTitleItem;

    @NonNull
    public final TextView tv6003cRecordHourItem;

    @NonNull
    public final TextView tv6003cRecordMinItem;

    private Item6003cAlarmRecordBinding(@NonNull LinearLayout rootView,
            @NonNull TextView tv6003cAlarmDecItem,
            @NonNull TextView tv6003cAlarmTitleItem,
            @NonNull TextView tv6003cRecordHourItem,
            @NonNull TextView tv6003cRecordMinItem) {
        this.rootView = rootView;
        this.tv6003cAlarmDecItem = tv6003cAlarmDecItem;
        this.tv6003cAlarmTitleItem = tv6003cAlarmTitleItem;
        this.tv6003cRecordHourItem = tv6003cRecordHourItem;
        this.tv6003cRecordMinItem = tv6003cRecordMinItem;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static Item6003cAlarmRecordBinding inflate(@NonNull LayoutInflater inflater) {
        // Convenience form: the row is built detached, with no container to supply layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static Item6003cAlarmRecordBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates against parent for layout params but never lets the inflater attach, so root is
        // the row itself and not the parent.
        View root = inflater.inflate(R.layout.item_6003c_alarm_record, parent, false);
        // With attachToParent true and parent null, addView throws NullPointerException before
        // bind runs.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static Item6003cAlarmRecordBinding bind(@NonNull View rootView) {
        int id;
        // id is reassigned before each lookup, so when a break jumps out of this block it still
        // holds the id that failed.
        missingId: {
            id = R.id.tv_6003c_alarm_dec_item;
            TextView tv6003cAlarmDecItem = ViewBindings.findChildViewById(rootView, id);
            if (tv6003cAlarmDecItem == null) {
                break missingId;
            }

            id = R.id.tv_6003c_alarm_title_item;
            TextView tv6003cAlarmTitleItem = ViewBindings.findChildViewById(rootView, id);
            if (tv6003cAlarmTitleItem == null) {
                // Example: if the title view is missing, id holds R.id.tv_6003c_alarm_title_item
                // when this break runs, and the hour and minute views are not looked up.
                break missingId;
            }

            id = R.id.tv_6003c_record_hour_item;
            TextView tv6003cRecordHourItem = ViewBindings.findChildViewById(rootView, id);
            if (tv6003cRecordHourItem == null) {
                break missingId;
            }

            id = R.id.tv_6003c_record_min_item;
            TextView tv6003cRecordMinItem = ViewBindings.findChildViewById(rootView, id);
            if (tv6003cRecordMinItem == null) {
                break missingId;
            }

            // The root cast happens after all four children are found; a root that is not a
            // LinearLayout raises ClassCastException here.
            return new Item6003cAlarmRecordBinding((LinearLayout) rootView, tv6003cAlarmDecItem, tv6003cAlarmTitleItem, tv6003cRecordHourItem, tv6003cRecordMinItem);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // Missing children are reported by throwing, not by returning null, which keeps the
        // non-null promise of every public field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
