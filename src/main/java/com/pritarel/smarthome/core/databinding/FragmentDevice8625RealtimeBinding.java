/*
 * Wraps the inflated fragment_device_8625_realtime layout in an object that holds direct
 * references to its root and nine child views. Either inflate overload builds the view tree and
 * passes it to bind, or a caller that already has the tree calls bind itself. bind looks up every
 * child by ID in a fixed order and only then calls the private constructor, so a half-built
 * instance never escapes. After construction the object holds only final references and does no
 * further work.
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
import com.xw.repo.BubbleSeekBar;

/**
 * Binds fragment_device_8625_realtime. None of the fields is null once bind returns.
 */
public final class FragmentDevice8625RealtimeBinding implements ViewBinding {
    /**
     * Root of the layout, kept private and exposed through getRoot; it is the very view object
     * bind received, cast to LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView iv8625ControllerPause;

    @NonNull
    public final ImageView iv8625ControllerSwitch;

    @NonNull
    public final ImageView iv8625RealtimeBack;

    @NonNull
    public final ImageView iv8625RealtimeConnectState;

    @NonNull
    public final ImageView ivDevice8625Font;

    @NonNull
    public final BubbleSeekBar sb8625Controller;

    @NonNull
    public final TextView tv8625ControllerPause;

    @NonNull
    public final TextView tv8625ControllerSwitch;

    @NonNull
    public final TextView tv8625RealtimeTitle;

    /**
     * Private, so instances come only from bind after every lookup has returned a non-null view;
     * the arguments are stored as given, with no checks of their own.
     */
    private FragmentDevice8625RealtimeBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView iv8625ControllerPause,
            @NonNull ImageView iv8625ControllerSwitch,
            @NonNull ImageView iv8625RealtimeBack,
            @NonNull ImageView iv8625RealtimeConnectState,
            @NonNull ImageView ivDevice8625Font,
            @NonNull BubbleSeekBar sb8625Controller,
            @NonNull TextView tv8625ControllerPause,
            @NonNull TextView tv8625ControllerSwitch,
            @NonNull TextView tv8625RealtimeTitle) {
        this.rootView = rootView;
        this.iv8625ControllerPause = iv8625ControllerPause;
        this.iv8625ControllerSwitch = iv8625ControllerSwitch;
        this.iv8625RealtimeBack = iv8625RealtimeBack;
        this.iv8625RealtimeConnectState = iv8625RealtimeConnectState;
        this.ivDevice8625Font = ivDevice8625Font;
        this.sb8625Controller = sb8625Controller;
        this.tv8625ControllerPause = tv8625ControllerPause;
        this.tv8625ControllerSwitch = tv8625ControllerSwitch;
        this.tv8625RealtimeTitle = tv8625RealtimeTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentDevice8625RealtimeBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent the inflater has no container to build layout params for the root, and
        // nothing is attached; the caller must place getRoot() into a hierarchy itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentDevice8625RealtimeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can build layout params for the root, and the
        // inflater's attach flag is always false. Attaching, when requested, is done by the
        // addView below, so the root is added to the parent at most once.
        View root = inflater.inflate(R.layout.fragment_device_8625_realtime, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentDevice8625RealtimeBinding bind(@NonNull View rootView) {
        // Holds the ID being looked up at each step; a failed lookup breaks out with this variable
        // still set to that ID, which the code after the block reports.
        int id;
        missingId: {
            id = R.id.iv_8625_controller_pause;
            // findChildViewById is generic, so the result is cast to the declared local type; a
            // view that carries this ID but is of another class fails with a ClassCastException,
            // not a null.
            ImageView iv8625ControllerPause = ViewBindings.findChildViewById(rootView, id);
            if (iv8625ControllerPause == null) {
                break missingId;
            }

            id = R.id.iv_8625_controller_switch;
            ImageView iv8625ControllerSwitch = ViewBindings.findChildViewById(rootView, id);
            if (iv8625ControllerSwitch == null) {
                break missingId;
            }

            id = R.id.iv_8625_realtime_back;
            ImageView iv8625RealtimeBack = ViewBindings.findChildViewById(rootView, id);
            if (iv8625RealtimeBack == null) {
                break missingId;
            }

            id = R.id.iv_8625_realtime_connect_state;
            ImageView iv8625RealtimeConnectState = ViewBindings.findChildViewById(rootView, id);
            if (iv8625RealtimeConnectState == null) {
                break missingId;
            }

            id = R.id.iv_device_8625_font;
            ImageView ivDevice8625Font = ViewBindings.findChildViewById(rootView, id);
            if (ivDevice8625Font == null) {
                break missingId;
            }

            id = R.id.sb_8625_controller;
            BubbleSeekBar sb8625Controller = ViewBindings.findChildViewById(rootView, id);
            if (sb8625Controller == null) {
                break missingId;
            }

            id = R.id.tv_8625_controller_pause;
            TextView tv8625ControllerPause = ViewBindings.findChildViewById(rootView, id);
            if (tv8625ControllerPause == null) {
                break missingId;
            }

            id = R.id.tv_8625_controller_switch;
            TextView tv8625ControllerSwitch = ViewBindings.findChildViewById(rootView, id);
            if (tv8625ControllerSwitch == null) {
                break missingId;
            }

            id = R.id.tv_8625_realtime_title;
            TextView tv8625RealtimeTitle = ViewBindings.findChildViewById(rootView, id);
            if (tv8625RealtimeTitle == null) {
                break missingId;
            }

            // Reached only when all nine lookups succeeded; the cast requires the layout's root to
            // be a LinearLayout, otherwise a ClassCastException is thrown here even though every
            // child was found.
            return new FragmentDevice8625RealtimeBinding((LinearLayout) rootView, iv8625ControllerPause, iv8625ControllerSwitch, iv8625RealtimeBack, iv8625RealtimeConnectState, ivDevice8625Font, sb8625Controller, tv8625ControllerPause, tv8625ControllerSwitch, tv8625RealtimeTitle);
        }
        // Runs only after a break. Lookups follow a fixed order, so only the first missing view is
        // reported: if the pause image exists but iv_8625_controller_switch does not, id still
        // holds R.id.iv_8625_controller_switch and that ID's full resource name ends the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
