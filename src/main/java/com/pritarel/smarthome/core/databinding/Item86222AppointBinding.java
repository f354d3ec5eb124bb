/*
 * Gives typed access to the views of the item_86222_appoint layout, so callers skip repeated id
 * lookups. Both inflate overloads build the view tree and pass it to bind. bind looks up six child
 * views by id in a fixed order, then either builds the immutable holder or throws on the first id
 * it cannot find. getRoot returns the same LinearLayout that bind was given, so the layout's root
 * must be a LinearLayout.
 */
package com.pritarel.smarthome.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.view.SwitchButton;

/**
 * Binds item_86222_appoint. None of the fields is null once bind returns.
 */
public final class Item86222AppointBinding implements ViewBinding {
    /**
     * The root exactly as bind received it. It is exposed only through getRoot, which narrows the
     * ViewBinding return type from View to LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RelativeLayout rl86222AppointFeedFreq;

    @NonNull
    public final RelativeLayout rl86222AppointFeedTime;

    @NonNull
    public final SwitchButton sb86222AppointFeed;

    @NonNull
    public final TextView tv86222AppointFeedFreq;

    @NonNull
    public final TextView tv86222AppointFeedTimeMethod;

    @NonNull
    public final TextView tv86222AppointFeedTimePoint;

    /**
     * The constructor is private, so an instance exists only after bind has found every view.
     */
    private Item86222AppointBinding(@NonNull LinearLayout rootView,
            @NonNull RelativeLayout rl86222AppointFeedFreq,
            @NonNull RelativeLayout rl86222AppointFeedTime,
            @NonNull SwitchButton sb86222AppointFeed,
            @NonNull TextView tv86222AppointFeedFreq,
            @NonNull TextView tv86222AppointFeedTimeMethod,
            @NonNull TextView tv86222AppointFeedTimePoint) {
        this.rootView = rootView;
        this.rl86222AppointFeedFreq = rl86222AppointFeedFreq;
        this.rl86222AppointFeedTime = rl86222AppointFeedTime;
        this.sb86222AppointFeed = sb86222AppointFeed;
        this.tv86222AppointFeedFreq = tv86222AppointFeedFreq;
        this.tv86222AppointFeedTimeMethod = tv86222AppointFeedTimeMethod;
        this.tv86222AppointFeedTimePoint = tv86222AppointFeedTimePoint;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static Item86222AppointBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is passed here, so the root gets no layout params from a container until the
        // caller adds it somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static Item86222AppointBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can build layout params for root; attachToRoot
        // is always false. Attaching is left to the addView call below, which keeps root as the
        // layout's own root: inflating with true would return the parent instead.
        View root = inflater.inflate(R.layout.item_86222_appoint, parent, false);
        // When attachToParent is true, parent must be non-null because addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static Item86222AppointBinding bind(@NonNull View rootView) {
        // The id is assigned before each lookup, so after a failed lookup it still holds the id
        // that failed, and the message below names that id.
        int id;
        // Any break leaves this block, skips the return and falls through to the throw. Checks run
        // in a fixed order, so only the first missing view is reported. For example, if only
        // tv_86222_appoint_feed_freq is absent, the three lookups before it pass, the two after it
        // never run, and the exception names that id.
        missingId: {
            id = R.id.rl_86222_appoint_feed_freq;
            // findChildViewById searches only the views below rootView, never rootView itself. The
            // result is cast to the declared type, so a view of another class under this id fails
            // with ClassCastException.
            RelativeLayout rl86222AppointFeedFreq = ViewBindings.findChildViewById(rootView, id);
            if (rl86222AppointFeedFreq == null) {
                break missingId;
            }

            id = R.id.rl_86222_appoint_feed_time;
            RelativeLayout rl86222AppointFeedTime = ViewBindings.findChildViewById(rootView, id);
            if (rl86222AppointFeedTime == null) {
                break missingId;
            }

            id = R.id.sb_86222_appoint_feed;
            SwitchButton sb86222AppointFeed = ViewBindings.findChildViewById(rootView, id);
            if (sb86222AppointFeed == null) {
                break missingId;
            }

            id = R.id.tv_86222_appoint_feed_freq;
            TextView tv86222AppointFeedFreq = ViewBindings.findChildViewById(rootView, id);
            if (tv86222AppointFeedFreq == null) {
                break missingId;
            }

            id = R.id.tv_86222_appoint_feed_time_method;
            TextView tv86222AppointFeedTimeMethod = ViewBindings.findChildViewById(rootView, id);
            if (tv86222AppointFeedTimeMethod == null) {
                break missingId;
            }

            id = R.id.tv_86222_appoint_feed_time_point;
            TextView tv86222AppointFeedTimePoint = ViewBindings.findChildViewById(rootView, id);
            if (tv86222AppointFeedTimePoint == null) {
                break missingId;
            }

            // This cast throws ClassCastException if the root handed to bind is not a
            // LinearLayout.
            return new Item86222AppointBinding((LinearLayout) rootView, rl86222AppointFeedFreq, rl86222AppointFeedTime, sb86222AppointFeed, tv86222AppointFeedFreq, tv86222AppointFeedTimeMethod, tv86222AppointFeedTimePoint);
        }
        // getResourceName returns the full name in package:type/entry form, so the message ends
        // with id/ followed by the missing entry.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
