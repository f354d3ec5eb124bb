/*
 * Holds the three TextViews of item_8621_feed_records, which show a date, a description and a
 * time, together with the LinearLayout root. inflate builds the view tree and passes its root to
 * bind. bind looks the three views up in that order and returns a binding only if every one
 * exists. Otherwise it throws, naming the first id it could not find.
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
 * Binds item_8621_feed_records. None of the fields is null once bind returns.
 */
public final class Item8621FeedRecordsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tv8621FeedRecordDate;

    @NonNull
    public final TextView tv8621FeedRecordDes;

    @NonNull
    public final TextView tv8621FeedRecordTime;

    private Item8621FeedRecordsBinding(@NonNull LinearLayout rootView,
            @NonNull TextView tv8621FeedRecordDate,
            @NonNull TextView tv8621FeedRecordDes,
            @NonNull TextView tv8621FeedRecordTime) {
        this.rootView = rootView;
        this.tv8621FeedRecordDate = tv8621FeedRecordDate;
        this.tv8621FeedRecordDes = tv8621FeedRecordDes;
        this.tv8621FeedRecordTime = tv8621FeedRecordTime;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static Item8621FeedRecordsBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the caller must attach getRoot() to a container and supply
        // any layout params itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static Item8621FeedRecordsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the inflater returns the item root rather than the parent. The
        // explicit addView below does the attaching, and bind always receives the item itself.
        View root = inflater.inflate(R.layout.item_8621_feed_records, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static Item8621FeedRecordsBinding bind(@NonNull View rootView) {
        int id;
        // id records the id of the lookup in progress, so a break leaves it on the missing view.
        // Example: if only tv_8621_feed_record_time is absent, the first two lookups pass and the
        // message names that third id.
        missingId: {
            id = R.id.tv_8621_feed_record_date;
            TextView tv8621FeedRecordDate = ViewBindings.findChildViewById(rootView, id);
            if (tv8621FeedRecordDate == null) {
                break missingId;
            }

            id = R.id.tv_8621_feed_record_des;
            TextView tv8621FeedRecordDes = ViewBindings.findChildViewById(rootView, id);
            if (tv8621FeedRecordDes == null) {
                break missingId;
            }

            id = R.id.tv_8621_feed_record_time;
            TextView tv8621FeedRecordTime = ViewBindings.findChildViewById(rootView, id);
            if (tv8621FeedRecordTime == null) {
                break missingId;
            }

            // The cast assumes the layout root is a LinearLayout; any other root type makes it
            // throw a ClassCastException.
            return new Item8621FeedRecordsBinding((LinearLayout) rootView, tv8621FeedRecordDate, tv8621FeedRecordDes, tv8621FeedRecordTime);
        }
        // Only reached through a break, with id still set to the view that was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
