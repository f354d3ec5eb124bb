/*
 * Inflates or wraps the fragment_device_8621c_set_oxy layout and exposes ten of its views with ids
 * as final fields, among them a BubbleSeekBar and two SwitchButtons. Both inflate overloads end in
 * bind, and bind is the only caller of the private constructor, so every instance has passed
 * bind's checks. bind looks each view up in a fixed order and stops at the first one absent,
 * throwing a NullPointerException that names it, so callers must hand bind the root of this exact
 * layout.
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
import com.pritarel.smarthome.core.view.SwitchButton;
import com.xw.repo.BubbleSeekBar;

/**
 * Binds fragment_device_8621c_set_oxy. None of the fields is null once bind returns.
 */
public final class FragmentDevice8621cSetOxyBinding implements ViewBinding {
    /**
     * Kept private and handed out through getRoot; bind casts the view it receives to
     * LinearLayout, so this is the layout's top-level view.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final BubbleSeekBar bsb8621cSetOxy;

    @NonNull
    public final ImageView iv8621cSetOxyBack;

    @NonNull
    public final ImageView iv8621cSetOxySwitch;

    /**
     * Typed as plain View, as ll8621cSetOxyFeedCloseTime is, so only View-level calls such as
     * click listeners or visibility work on it without a cast.
     */
    @NonNull
    public final View ll8621cSetOxyAppoint;

    @NonNull
    public final View ll8621cSetOxyFeedCloseTime;

    @NonNull
    public final SwitchButton swb8621cSetOxyAppoint;

    @NonNull
    public final SwitchButton swb8621cSetOxyAutoFeed;

    @NonNull
    public final TextView tv8621cSetOxyAppointCount;

    @NonNull
    public final TextView tv8621cSetOxyFeedCloseTime;

    @NonNull
    public final TextView tv8621cSetOxySwitch;

    /**
     * Private, so bind is the only way to build one; it stores the references as given and checks
     * nothing itself.
     */
    private FragmentDevice8621cSetOxyBinding(@NonNull LinearLayout rootView,
            @NonNull BubbleSeekBar bsb8621cSetOxy,
            @NonNull ImageView iv8621cSetOxyBack,
            @NonNull ImageView iv8621cSetOxySwitch,
            @NonNull View ll8621cSetOxyAppoint,
            @NonNull View ll8621cSetOxyFeedCloseTime,
            @NonNull SwitchButton swb8621cSetOxyAppoint,
            @NonNull SwitchButton swb8621cSetOxyAutoFeed,
            @NonNull TextView tv8621cSetOxyAppointCount,
            @NonNull TextView tv8621cSetOxyFeedCloseTime,
            @NonNull TextView tv8621cSetOxySwitch) {
        this.rootView = rootView;
        this.bsb8621cSetOxy = bsb8621cSetOxy;
        this.iv8621cSetOxyBack = iv8621cSetOxyBack;
        this.iv8621cSetOxySwitch = iv8621cSetOxySwitch;
        this.ll8621cSetOxyAppoint = ll8621cSetOxyAppoint;
        this.ll8621cSetOxyFeedCloseTime = ll8621cSetOxyFeedCloseTime;
        this.swb8621cSetOxyAppoint = swb8621cSetOxyAppoint;
        this.swb8621cSetOxyAutoFeed = swb8621cSetOxyAutoFeed;
        this.tv8621cSetOxyAppointCount = tv8621cSetOxyAppointCount;
        this.tv8621cSetOxyFeedCloseTime = tv8621cSetOxyFeedCloseTime;
        this.tv8621cSetOxySwitch = tv8621cSetOxySwitch;
    }

    /**
     * Narrows ViewBinding.getRoot's View return type to LinearLayout; it is the same object bind
     * was given.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root gets no layout params from a parent and is attached
     * nowhere.
     */
    @NonNull
    public static FragmentDevice8621cSetOxyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentDevice8621cSetOxyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach, so parent, when given, only supplies layout
        // params for the root; attaching is done separately below.
        View root = inflater.inflate(R.layout.fragment_device_8621c_set_oxy, parent, false);
        // A true attachToParent needs a non-null parent, because addView is called on it directly;
        // with a null parent this line throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentDevice8621cSetOxyBinding bind(@NonNull View rootView) {
        // Holds the id of the lookup in progress, so after a break it names exactly the first view
        // that was missing.
        int id;
        // Each break jumps past the return to the error lines after the block; the return is
        // reached only when all ten lookups found a view.
        missingId: {
            id = R.id.bsb_8621c_set_oxy;
            // Lookups run in alphabetical order of the id names, so when several views are absent
            // the first in that order is the one reported.
            BubbleSeekBar bsb8621cSetOxy = ViewBindings.findChildViewById(rootView, id);
            if (bsb8621cSetOxy == null) {
                break missingId;
            }

            id = R.id.iv_8621c_set_oxy_back;
            ImageView iv8621cSetOxyBack = ViewBindings.findChildViewById(rootView, id);
            if (iv8621cSetOxyBack == null) {
                break missingId;
            }

            id = R.id.iv_8621c_set_oxy_switch;
            ImageView iv8621cSetOxySwitch = ViewBindings.findChildViewById(rootView, id);
            if (iv8621cSetOxySwitch == null) {
                break missingId;
            }

            id = R.id.ll_8621c_set_oxy_appoint;
            View ll8621cSetOxyAppoint = ViewBindings.findChildViewById(rootView, id);
            if (ll8621cSetOxyAppoint == null) {
                break missingId;
            }

            id = R.id.ll_8621c_set_oxy_feed_close_time;
            View ll8621cSetOxyFeedCloseTime = ViewBindings.findChildViewById(rootView, id);
            if (ll8621cSetOxyFeedCloseTime == null) {
                break missingId;
            }

            id = R.id.swb_8621c_set_oxy_appoint;
            SwitchButton swb8621cSetOxyAppoint = ViewBindings.findChildViewById(rootView, id);
            if (swb8621cSetOxyAppoint == null) {
                break missingId;
            }

            id = R.id.swb_8621c_set_oxy_auto_feed;
            SwitchButton swb8621cSetOxyAutoFeed = ViewBindings.findChildViewById(rootView, id);
            if (swb8621cSetOxyAutoFeed == null) {
                break missingId;
            }

            id = R.id.tv_8621c_set_oxy_appoint_count;
            TextView tv8621cSetOxyAppointCount = ViewBindings.findChildViewById(rootView, id);
            if (tv8621cSetOxyAppointCount == null) {
                break missingId;
            }

            id = R.id.tv_8621c_set_oxy_feed_close_time;
            TextView tv8621cSetOxyFeedCloseTime = ViewBindings.findChildViewById(rootView, id);
            if (tv8621cSetOxyFeedCloseTime == null) {
                break missingId;
            }

            id = R.id.tv_8621c_set_oxy_switch;
            TextView tv8621cSetOxySwitch = ViewBindings.findChildViewById(rootView, id);
            if (tv8621cSetOxySwitch == null) {
                break missingId;
            }

            // The cast runs only after every lookup has succeeded, so a root that is not a
            // LinearLayout shows up as ClassCastException only once all ids were found.
            return new FragmentDevice8621cSetOxyBinding((LinearLayout) rootView, bsb8621cSetOxy, iv8621cSetOxyBack, iv8621cSetOxySwitch, ll8621cSetOxyAppoint, ll8621cSetOxyFeedCloseTime, swb8621cSetOxyAppoint, swb8621cSetOxyAutoFeed, tv8621cSetOxyAppointCount, tv8621cSetOxyFeedCloseTime, tv8621cSetOxySwitch);
        }
        // getResourceName turns the int id into its full package:type/entry form; for example, a
        // missing back image yields <package>:id/iv_8621c_set_oxy_back.
        String missingId = rootView.getResources().getResourceName(id);
        // NullPointerException is unchecked, so callers of bind and inflate are not forced to
        // catch it.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
