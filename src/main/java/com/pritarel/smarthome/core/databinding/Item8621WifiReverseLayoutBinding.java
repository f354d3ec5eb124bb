/*
 * Keeps references to six views of item_8621_wifi_reverse_layout: two row views typed as plain
 * View, a SwitchButton and three TextViews. Either inflate overload builds the view tree and
 * forwards its root to bind. bind looks the children up one by one and stops at the first one it
 * cannot find, throwing a NullPointerException that names its id. Only when all six are present
 * does bind construct the binding. Its references are final, so the same views are returned for as
 * long as the binding lives.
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
import com.pritarel.smarthome.core.view.SwitchButton;

/**
 * Binds item_8621_wifi_reverse_layout. None of the fields is null once bind returns.
 */
public final class Item8621WifiReverseLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Typed as plain View, so callers need a cast for anything beyond View methods;
     * rlDeviceFeedTime is the same.
     */
    @NonNull
    public final View rlDeviceFeedFreq;

    @NonNull
    public final View rlDeviceFeedTime;

    /**
     * The lookup casts to the project's SwitchButton, so the view under sb_device_feed must be
     * that type, or bind throws a ClassCastException.
     */
    @NonNull
    public final SwitchButton sbDeviceFeed;

    @NonNull
    public final TextView tvDeviceFeedFreq;

    @NonNull
    public final TextView tvDeviceFeedTimeMethod;

    @NonNull
    public final TextView tvDeviceFeedTimePoint;

    /**
     * Only bind calls this constructor. Its arguments must follow the declared order, because
     * swapping two TextViews would compile but bind the wrong fields.
     */
    private Item8621WifiReverseLayoutBinding(@NonNull LinearLayout rootView,
            @NonNull View rlDeviceFeedFreq,
            @NonNull View rlDeviceFeedTime,
            @NonNull SwitchButton sbDeviceFeed,
            @NonNull TextView tvDeviceFeedFreq,
            @NonNull TextView tvDeviceFeedTimeMethod,
            @NonNull TextView tvDeviceFeedTimePoint) {
        this.rootView = rootView;
        this.rlDeviceFeedFreq = rlDeviceFeedFreq;
        this.rlDeviceFeedTime = rlDeviceFeedTime;
        this.sbDeviceFeed = sbDeviceFeed;
        this.tvDeviceFeedFreq = tvDeviceFeedFreq;
        this.tvDeviceFeedTimeMethod = tvDeviceFeedTimeMethod;
        this.tvDeviceFeedTimePoint = tvDeviceFeedTimePoint;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static Item8621WifiReverseLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached, without parent layout params; the caller places getRoot() in a
        // container later.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static Item8621WifiReverseLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false keeps the return value the item root, which bind
        // needs. The addView below attaches only on request and throws if attachToParent is true
        // with a null parent.
        View root = inflater.inflate(R.layout.item_8621_wifi_reverse_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static Item8621WifiReverseLayoutBinding bind(@NonNull View rootView) {
        int id;
        // id is set before each search, so a break carries the missing id out. Example: if both
        // row views and sb_device_feed are found but tv_device_feed_freq is not, id names the freq
        // view and the two remaining lookups are skipped.
        missingId: {
            id = R.id.rl_device_feed_freq;
            // Searches only below rootView; with a rootView that is not a ViewGroup, every lookup
            // returns null.
            View rlDeviceFeedFreq = ViewBindings.findChildViewById(rootView, id);
            if (rlDeviceFeedFreq == null) {
                break missingId;
            }

            id = R.id.rl_device_feed_time;
            View rlDeviceFeedTime = ViewBindings.findChildViewById(rootView, id);
            if (rlDeviceFeedTime == null) {
                break missingId;
            }

            id = R.id.sb_device_feed;
            SwitchButton sbDeviceFeed = ViewBindings.findChildViewById(rootView, id);
            if (sbDeviceFeed == null) {
                break missingId;
            }

            id = R.id.tv_device_feed_freq;
            TextView tvDeviceFeedFreq = ViewBindings.findChildViewById(rootView, id);
            if (tvDeviceFeedFreq == null) {
                break missingId;
            }

            id = R.id.tv_device_feed_time_method;
            TextView tvDeviceFeedTimeMethod = ViewBindings.findChildViewById(rootView, id);
            if (tvDeviceFeedTimeMethod == null) {
                break missingId;
            }

            id = R.id.tv_device_feed_time_point;
            TextView tvDeviceFeedTimePoint = ViewBindings.findChildViewById(rootView, id);
            if (tvDeviceFeedTimePoint == null) {
                break missingId;
            }

            // All six lookups succeeded; the cast throws a ClassCastException if the layout root
            // is not a LinearLayout.
            return new Item8621WifiReverseLayoutBinding((LinearLayout) rootView, rlDeviceFeedFreq, rlDeviceFeedTime, sbDeviceFeed, tvDeviceFeedFreq, tvDeviceFeedTimeMethod, tvDeviceFeedTimePoint);
        }
        // Reached only through a break; the id's resource name identifies the view missing from
        // the layout.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
