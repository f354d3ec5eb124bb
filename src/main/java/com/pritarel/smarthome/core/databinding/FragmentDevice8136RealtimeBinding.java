/*
 * Holds an inflated layout's root plus eight child views, four ImageViews and four TextViews, as
 * final fields so callers reach them without further lookups. Either inflate overload creates the
 * tree and passes its root to bind. bind searches for each ID and continues only while lookups
 * succeed, then builds the instance through the private constructor. A missing view ends in a
 * NullPointerException naming that view's resource.
 */
package com.pritarel.smarthome.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pritarel.smarthome.core.R;

/**
 * Binds fragment_device_8136_realtime. None of the fields is null once bind returns.
 */
public final class FragmentDevice8136RealtimeBinding implements ViewBinding {
    /**
     * The object bind received, narrowed to LinearLayout so getRoot can return that type without a
     * cast at the call site.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView iv8136RealtimeBack;

    @NonNull
    public final ImageView iv8136RealtimeBattery;

    @NonNull
    public final ImageView iv8136RealtimeConnectState;

    @NonNull
    public final ImageView iv8136RealtimeOpenWork;

    @NonNull
    public final TextView tv8136RealtimeLastWorkTime;

    @NonNull
    public final TextView tv8136RealtimeTitle;

    @NonNull
    public final TextView tv8136RealtimeWorkTime;

    @NonNull
    public final TextView tv8136RealtimeWorkTimeTip;

    /**
     * Private so instances come only from bind, after every lookup succeeded; parameters follow
     * the same order bind checks them in.
     */
    private FragmentDevice8136RealtimeBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView iv8136RealtimeBack,
            @NonNull ImageView iv8136RealtimeBattery,
            @NonNull ImageView iv8136RealtimeConnectState,
            @NonNull ImageView iv8136RealtimeOpenWork,
            @NonNull TextView tv8136RealtimeLastWorkTime,
            @NonNull TextView tv8136RealtimeTitle,
            @NonNull TextView tv8136RealtimeWorkTime,
            @NonNull TextView tv8136RealtimeWorkTimeTip) {
        this.rootView = rootView;
        this.iv8136RealtimeBack = iv8136RealtimeBack;
        this.iv8136RealtimeBattery = iv8136RealtimeBattery;
        this.iv8136RealtimeConnectState = iv8136RealtimeConnectState;
        this.iv8136RealtimeOpenWork = iv8136RealtimeOpenWork;
        this.tv8136RealtimeLastWorkTime = tv8136RealtimeLastWorkTime;
        this.tv8136RealtimeTitle = tv8136RealtimeTitle;
        this.tv8136RealtimeWorkTime = tv8136RealtimeWorkTime;
        this.tv8136RealtimeWorkTimeTip = tv8136RealtimeWorkTimeTip;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentDevice8136RealtimeBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent, so no container layout params apply and nothing is attached; the caller
        // places getRoot() in a hierarchy itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentDevice8136RealtimeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the return value the layout's own root instead of parent, so bind
        // sees the LinearLayout; attachToParent true requires a non-null parent for addView.
        View root = inflater.inflate(R.layout.fragment_device_8136_realtime, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentDevice8136RealtimeBinding bind(@NonNull View rootView) {
        // Updated before each lookup, so when a break leaves the block it still holds the ID that
        // was not found.
        int id;
        missingId: {
            // IDs are checked alphabetically, iv_ before tv_; if the battery and title views were
            // both missing, iv_8136_realtime_battery would be reported because it comes first.
            id = R.id.iv_8136_realtime_back;
            ImageView iv8136RealtimeBack = ViewBindings.findChildViewById(rootView, id);
            if (iv8136RealtimeBack == null) {
                break missingId;
            }

            id = R.id.iv_8136_realtime_battery;
            ImageView iv8136RealtimeBattery = ViewBindings.findChildViewById(rootView, id);
            if (iv8136RealtimeBattery == null) {
                break missingId;
            }

            id = R.id.iv_8136_realtime_connect_state;
            ImageView iv8136RealtimeConnectState = ViewBindings.findChildViewById(rootView, id);
            if (iv8136RealtimeConnectState == null) {
                break missingId;
            }

            id = R.id.iv_8136_realtime_open_work;
            ImageView iv8136RealtimeOpenWork = ViewBindings.findChildViewById(rootView, id);
            if (iv8136RealtimeOpenWork == null) {
                break missingId;
            }

            id = R.id.tv_8136_realtime_last_work_time;
            TextView tv8136RealtimeLastWorkTime = ViewBindings.findChildViewById(rootView, id);
            if (tv8136RealtimeLastWorkTime == null) {
                break missingId;
            }

            id = R.id.tv_8136_realtime_title;
            TextView tv8136RealtimeTitle = ViewBindings.findChildViewById(rootView, id);
            if (tv8136RealtimeTitle == null) {
                break missingId;
            }

            id = R.id.tv_8136_realtime_work_time;
            TextView tv8136RealtimeWorkTime = ViewBindings.findChildViewById(rootView, id);
            if (tv8136RealtimeWorkTime == null) {
                break missingId;
            }

            id = R.id.tv_8136_realtime_work_time_tip;
            TextView tv8136RealtimeWorkTimeTip = ViewBindings.findChildViewById(rootView, id);
            if (tv8136RealtimeWorkTimeTip == null) {
                break missingId;
            }

            // Only reached with all eight views found; a root of another class throws
            // ClassCastException at this cast.
            return new FragmentDevice8136RealtimeBinding((LinearLayout) rootView, iv8136RealtimeBack, iv8136RealtimeBattery, iv8136RealtimeConnectState, iv8136RealtimeOpenWork, tv8136RealtimeLastWorkTime, tv8136RealtimeTitle, tv8136RealtimeWorkTime, tv8136RealtimeWorkTimeTip);
        }
        // Turns the numeric ID into its package:id/entry name so the exception message is
        // readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
