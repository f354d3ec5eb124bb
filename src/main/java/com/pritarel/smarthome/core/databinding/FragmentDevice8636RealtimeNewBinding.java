/*
 * Turns the inflated fragment_device_8636_realtime_new layout into one object that holds typed
 * references to thirty descendant views plus the root LinearLayout. Both inflate overloads build
 * the hierarchy from the layout resource, may add it to a parent, and then pass it to bind. bind
 * looks each required id up under that root in a fixed order and hands the results to the private
 * constructor. The first id that finds no view stops the lookups and becomes a
 * NullPointerException naming that resource. Once built, the object holds no other state: every
 * field is final and points into the tree that getRoot returns.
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
 * Binds fragment_device_8636_realtime_new. None of the fields is null once bind returns.
 */
public final class FragmentDevice8636RealtimeNewBinding implements ViewBinding {
    /**
     * The very object passed to bind, cast to LinearLayout there, so getRoot hands back the top of
     * the same tree that every other field points into.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * The seven fields declared as plain View need no cast at lookup, so bind accepts any widget
     * class under these ids; callers reach only View methods unless they cast, and a wrong cast
     * fails in the caller, not in bind.
     */
    @NonNull
    public final View cv8636RealtimeAc2201;

    @NonNull
    public final View cv8636RealtimeAc2202;

    @NonNull
    public final View cv8636RealtimeAc2203;

    @NonNull
    public final View cv8636RealtimeAc2204;

    @NonNull
    public final View cv8636RealtimeFeeder;

    @NonNull
    public final View cv8636RealtimeLight;

    @NonNull
    public final View cv8636RealtimeUsb5v;

    /**
     * For each ImageView field, the generic result of findChildViewById is cast to ImageView where
     * bind assigns it, so a view of an unrelated class under that id fails with ClassCastException
     * rather than the missing-id NullPointerException.
     */
    @NonNull
    public final ImageView iv8636RealtimeAc2201;

    @NonNull
    public final ImageView iv8636RealtimeAc2201Switch;

    @NonNull
    public final ImageView iv8636RealtimeAc2202;

    @NonNull
    public final ImageView iv8636RealtimeAc2202Switch;

    @NonNull
    public final ImageView iv8636RealtimeAc2203;

    @NonNull
    public final ImageView iv8636RealtimeAc2203Switch;

    @NonNull
    public final ImageView iv8636RealtimeAc2204;

    @NonNull
    public final ImageView iv8636RealtimeAc2204Switch;

    @NonNull
    public final ImageView iv8636RealtimeBack;

    @NonNull
    public final ImageView iv8636RealtimeConnectState;

    @NonNull
    public final ImageView iv8636RealtimeFeederFeed;

    @NonNull
    public final ImageView iv8636RealtimeLight;

    @NonNull
    public final ImageView iv8636RealtimeLightSwitch;

    @NonNull
    public final ImageView iv8636RealtimeUsb5v;

    @NonNull
    public final ImageView iv8636RealtimeUsb5vSwitch;

    /**
     * The TextView fields follow the same rule as the ImageView ones: they are checked for
     * presence by bind and cast to TextView on assignment.
     */
    @NonNull
    public final TextView tv8636RealtimeAc2201Title;

    @NonNull
    public final TextView tv8636RealtimeAc2202Title;

    @NonNull
    public final TextView tv8636RealtimeAc2203Title;

    @NonNull
    public final TextView tv8636RealtimeAc2204Title;

    @NonNull
    public final TextView tv8636RealtimeLightTitle;

    @NonNull
    public final TextView tv8636RealtimeTitle;

    @NonNull
    public final TextView tv8636RealtimeUsb5vTitle;

    @NonNull
    public final TextView tv8636RealtimeWaterTemp;

    /**
     * Private, so bind is the only way to get an instance, and every instance has passed all
     * thirty lookups. Many neighbouring parameters share a type, so an argument list that is out
     * of order against this signature still compiles and silently wires a view to the wrong field;
     * the call in bind must keep this exact order.
     */
    private FragmentDevice8636RealtimeNewBinding(@NonNull LinearLayout rootView,
            @NonNull View cv8636RealtimeAc2201,
            @NonNull View cv8636RealtimeAc2202,
            @NonNull View cv8636RealtimeAc2203,
            @NonNull View cv8636RealtimeAc2204,
            @NonNull View cv8636RealtimeFeeder,
            @NonNull View cv8636RealtimeLight,
            @NonNull View cv8636RealtimeUsb5v,
            @NonNull ImageView iv8636RealtimeAc2201,
            @NonNull ImageView iv8636RealtimeAc2201Switch,
            @NonNull ImageView iv8636RealtimeAc2202,
            @NonNull ImageView iv8636RealtimeAc2202Switch,
            @NonNull ImageView iv8636RealtimeAc2203,
            @NonNull ImageView iv8636RealtimeAc2203Switch,
            @NonNull ImageView iv8636RealtimeAc2204,
            @NonNull ImageView iv8636RealtimeAc2204Switch,
            @NonNull ImageView iv8636RealtimeBack,
            @NonNull ImageView iv8636RealtimeConnectState,
            @NonNull ImageView iv8636RealtimeFeederFeed,
            @NonNull ImageView iv8636RealtimeLight,
            @NonNull ImageView iv8636RealtimeLightSwitch,
            @NonNull ImageView iv8636RealtimeUsb5v,
            @NonNull ImageView iv8636RealtimeUsb5vSwitch,
            @NonNull TextView tv8636RealtimeAc2201Title,
            @NonNull TextView tv8636RealtimeAc2202Title,
            @NonNull TextView tv8636RealtimeAc2203Title,
            @NonNull TextView tv8636RealtimeAc2204Title,
            @NonNull TextView tv8636RealtimeLightTitle,
            @NonNull TextView tv8636RealtimeTitle,
            @NonNull TextView tv8636RealtimeUsb5vTitle,
            @NonNull TextView tv8636RealtimeWaterTemp) {
        this.rootView = rootView;
        this.cv8636RealtimeAc2201 = cv8636RealtimeAc2201;
        this.cv8636RealtimeAc2202 = cv8636RealtimeAc2202;
        this.cv8636RealtimeAc2203 = cv8636RealtimeAc2203;
        this.cv8636RealtimeAc2204 = cv8636RealtimeAc2204;
        this.cv8636RealtimeFeeder = cv8636RealtimeFeeder;
        this.cv8636RealtimeLight = cv8636RealtimeLight;
        this.cv8636RealtimeUsb5v = cv8636RealtimeUsb5v;
        this.iv8636RealtimeAc2201 = iv8636RealtimeAc2201;
        this.iv8636RealtimeAc2201Switch = iv8636RealtimeAc2201Switch;
        this.iv8636RealtimeAc2202 = iv8636RealtimeAc2202;
        this.iv8636RealtimeAc2202Switch = iv8636RealtimeAc2202Switch;
        this.iv8636RealtimeAc2203 = iv8636RealtimeAc2203;
        this.iv8636RealtimeAc2203Switch = iv8636RealtimeAc2203Switch;
        this.iv8636RealtimeAc2204 = iv8636RealtimeAc2204;
        this.iv8636RealtimeAc2204Switch = iv8636RealtimeAc2204Switch;
        this.iv8636RealtimeBack = iv8636RealtimeBack;
        this.iv8636RealtimeConnectState = iv8636RealtimeConnectState;
        this.iv8636RealtimeFeederFeed = iv8636RealtimeFeederFeed;
        this.iv8636RealtimeLight = iv8636RealtimeLight;
        this.iv8636RealtimeLightSwitch = iv8636RealtimeLightSwitch;
        this.iv8636RealtimeUsb5v = iv8636RealtimeUsb5v;
        this.iv8636RealtimeUsb5vSwitch = iv8636RealtimeUsb5vSwitch;
        this.tv8636RealtimeAc2201Title = tv8636RealtimeAc2201Title;
        this.tv8636RealtimeAc2202Title = tv8636RealtimeAc2202Title;
        this.tv8636RealtimeAc2203Title = tv8636RealtimeAc2203Title;
        this.tv8636RealtimeAc2204Title = tv8636RealtimeAc2204Title;
        this.tv8636RealtimeLightTitle = tv8636RealtimeLightTitle;
        this.tv8636RealtimeTitle = tv8636RealtimeTitle;
        this.tv8636RealtimeUsb5vTitle = tv8636RealtimeUsb5vTitle;
        this.tv8636RealtimeWaterTemp = tv8636RealtimeWaterTemp;
    }

    /**
     * Does no lookup and creates nothing, so repeated calls return the identical LinearLayout.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Passes a null parent, so the inflater has no ViewGroup from which to build layout params,
     * and the layout_ attributes on the root element are not applied.
     */
    @NonNull
    public static FragmentDevice8636RealtimeNewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent is handed to the inflater only so it can build layout params for the root;
     * attachToRoot is always false there, so the inflater returns the inflated root itself rather
     * than the parent, and that root is what bind needs.
     */
    @NonNull
    public static FragmentDevice8636RealtimeNewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_device_8636_realtime_new, parent, false);
        // When attachToParent is true the parent must be non-null; a null parent here throws
        // NullPointerException from addView before any binding happens.
        if (attachToParent) {
            parent.addView(root);
        }
        // If bind then throws, the root has already been added to the parent when attachToParent
        // was true, and it stays there.
        return bind(root);
    }

    /**
     * Works on any view tree, not only one built by inflate, as long as every id below exists
     * under rootView and the root itself is a LinearLayout.
     */
    @NonNull
    public static FragmentDevice8636RealtimeNewBinding bind(@NonNull View rootView) {
        // Declared outside the labeled block so that, after a break, it still holds the id whose
        // lookup just failed.
        int id;
        // Every break leaves this block and lands on the error path below; the successful path
        // returns from inside the block, so the code after it runs only on failure.
        missingId: {
            // Each step writes id before the lookup. Example: if the first three lookups succeed
            // and the fourth returns null, id still holds R.id.cv_8636_realtime_ac_220_4 when the
            // break happens, so the exception names that resource and none after it. Only the
            // first missing id is ever reported.
            id = R.id.cv_8636_realtime_ac_220_1;
            // findChildViewById returns null when no view under rootView carries the id, and each
            // null check below turns that into a break.
            View cv8636RealtimeAc2201 = ViewBindings.findChildViewById(rootView, id);
            if (cv8636RealtimeAc2201 == null) {
                break missingId;
            }

            id = R.id.cv_8636_realtime_ac_220_2;
            View cv8636RealtimeAc2202 = ViewBindings.findChildViewById(rootView, id);
            if (cv8636RealtimeAc2202 == null) {
                break missingId;
            }

            id = R.id.cv_8636_realtime_ac_220_3;
            View cv8636RealtimeAc2203 = ViewBindings.findChildViewById(rootView, id);
            if (cv8636RealtimeAc2203 == null) {
                break missingId;
            }

            id = R.id.cv_8636_realtime_ac_220_4;
            View cv8636RealtimeAc2204 = ViewBindings.findChildViewById(rootView, id);
            if (cv8636RealtimeAc2204 == null) {
                break missingId;
            }

            id = R.id.cv_8636_realtime_feeder;
            View cv8636RealtimeFeeder = ViewBindings.findChildViewById(rootView, id);
            if (cv8636RealtimeFeeder == null) {
                break missingId;
            }

            id = R.id.cv_8636_realtime_light;
            View cv8636RealtimeLight = ViewBindings.findChildViewById(rootView, id);
            if (cv8636RealtimeLight == null) {
                break missingId;
            }

            id = R.id.cv_8636_realtime_usb_5v;
            View cv8636RealtimeUsb5v = ViewBindings.findChildViewById(rootView, id);
            if (cv8636RealtimeUsb5v == null) {
                break missingId;
            }

            id = R.id.iv_8636_realtime_ac2201;
            ImageView iv8636RealtimeAc2201 = ViewBindings.findChildViewById(rootView, id);
            if (iv8636RealtimeAc2201 == null) {
                break missingId;
            }

            id = R.id.iv_8636_realtime_ac2201_switch;
            ImageView iv8636RealtimeAc2201Switch = ViewBindings.findChildViewById(rootView, id);
            if (iv8636RealtimeAc2201Switch == null) {
                break missingId;
            }

            id = R.id.iv_8636_realtime_ac2202;
            ImageView iv8636RealtimeAc2202 = ViewBindings.findChildViewById(rootView, id);
            if (iv8636RealtimeAc2202 == null) {
                break missingId;
            }

            id = R.id.iv_8636_realtime_ac2202_switch;
            ImageView iv8636RealtimeAc2202Switch = ViewBindings.findChildViewById(rootView, id);
            if (iv8636RealtimeAc2202Switch == null) {
                break missingId;
            }

            id = R.id.iv_8636_realtime_ac2203;
            ImageView iv8636RealtimeAc2203 = ViewBindings.findChildViewById(rootView, id);
            if (iv8636RealtimeAc2203 == null) {
                break missingId;
            }

            id = R.id.iv_8636_realtime_ac2203_switch;
            ImageView iv8636RealtimeAc2203Switch = ViewBindings.findChildViewById(rootView, id);
            if (iv8636RealtimeAc2203Switch == null) {
                break missingId;
            }

            id = R.id.iv_8636_realtime_ac2204;
            ImageView iv8636RealtimeAc2204 = ViewBindings.findChildViewById(rootView, id);
            if (iv8636RealtimeAc2204 == null) {
                break missingId;
            }

            id = R.id.iv_8636_realtime_ac2204_switch;
            ImageView iv8636RealtimeAc2204Switch = ViewBindings.findChildViewById(rootView, id);
            if (iv8636RealtimeAc2204Switch == null) {
                break missingId;
            }

            id = R.id.iv_8636_realtime_back;
            ImageView iv8636RealtimeBack = ViewBindings.findChildViewById(rootView, id);
            if (iv8636RealtimeBack == null) {
                break missingId;
            }

            id = R.id.iv_8636_realtime_connect_state;
            ImageView iv8636RealtimeConnectState = ViewBindings.findChildViewById(rootView, id);
            if (iv8636RealtimeConnectState == null) {
                break missingId;
            }

            id = R.id.iv_8636_realtime_feeder_feed;
            ImageView iv8636RealtimeFeederFeed = ViewBindings.findChildViewById(rootView, id);
            if (iv8636RealtimeFeederFeed == null) {
                break missingId;
            }

            id = R.id.iv_8636_realtime_light;
            ImageView iv8636RealtimeLight = ViewBindings.findChildViewById(rootView, id);
            if (iv8636RealtimeLight == null) {
                break missingId;
            }

            id = R.id.iv_8636_realtime_light_switch;
            ImageView iv8636RealtimeLightSwitch = ViewBindings.findChildViewById(rootView, id);
            if (iv8636RealtimeLightSwitch == null) {
                break missingId;
            }

            id = R.id.iv_8636_realtime_usb5v;
            ImageView iv8636RealtimeUsb5v = ViewBindings.findChildViewById(rootView, id);
            if (iv8636RealtimeUsb5v == null) {
                break missingId;
            }

            id = R.id.iv_8636_realtime_usb5v_switch;
            ImageView iv8636RealtimeUsb5vSwitch = ViewBindings.findChildViewById(rootView, id);
            if (iv8636RealtimeUsb5vSwitch == null) {
                break missingId;
            }

            id = R.id.tv_8636_realtime_ac2201_title;
            TextView tv8636RealtimeAc2201Title = ViewBindings.findChildViewById(rootView, id);
            if (tv8636RealtimeAc2201Title == null) {
                break missingId;
            }

            id = R.id.tv_8636_realtime_ac2202_title;
            TextView tv8636RealtimeAc2202Title = ViewBindings.findChildViewById(rootView, id);
            if (tv8636RealtimeAc2202Title == null) {
                break missingId;
            }

            id = R.id.tv_8636_realtime_ac2203_title;
            TextView tv8636RealtimeAc2203Title = ViewBindings.findChildViewById(rootView, id);
            if (tv8636RealtimeAc2203Title == null) {
                break missingId;
            }

            id = R.id.tv_8636_realtime_ac2204_title;
            TextView tv8636RealtimeAc2204Title = ViewBindings.findChildViewById(rootView, id);
            if (tv8636RealtimeAc2204Title == null) {
                break missingId;
            }

            id = R.id.tv_8636_realtime_light_title;
            TextView tv8636RealtimeLightTitle = ViewBindings.findChildViewById(rootView, id);
            if (tv8636RealtimeLightTitle == null) {
                break missingId;
            }

            id = R.id.tv_8636_realtime_title;
            TextView tv8636RealtimeTitle = ViewBindings.findChildViewById(rootView, id);
            if (tv8636RealtimeTitle == null) {
                break missingId;
            }

            id = R.id.tv_8636_realtime_usb5v_title;
            TextView tv8636RealtimeUsb5vTitle = ViewBindings.findChildViewById(rootView, id);
            if (tv8636RealtimeUsb5vTitle == null) {
                break missingId;
            }

            id = R.id.tv_8636_realtime_water_temp;
            TextView tv8636RealtimeWaterTemp = ViewBindings.findChildViewById(rootView, id);
            if (tv8636RealtimeWaterTemp == null) {
                break missingId;
            }

            // The cast throws ClassCastException when the root is not a LinearLayout, even after
            // every child lookup has succeeded.
            return new FragmentDevice8636RealtimeNewBinding((LinearLayout) rootView, cv8636RealtimeAc2201, cv8636RealtimeAc2202, cv8636RealtimeAc2203, cv8636RealtimeAc2204, cv8636RealtimeFeeder, cv8636RealtimeLight, cv8636RealtimeUsb5v, iv8636RealtimeAc2201, iv8636RealtimeAc2201Switch, iv8636RealtimeAc2202, iv8636RealtimeAc2202Switch, iv8636RealtimeAc2203, iv8636RealtimeAc2203Switch, iv8636RealtimeAc2204, iv8636RealtimeAc2204Switch, iv8636RealtimeBack, iv8636RealtimeConnectState, iv8636RealtimeFeederFeed, iv8636RealtimeLight, iv8636RealtimeLightSwitch, iv8636RealtimeUsb5v, iv8636RealtimeUsb5vSwitch, tv8636RealtimeAc2201Title, tv8636RealtimeAc2202Title, tv8636RealtimeAc2203Title, tv8636RealtimeAc2204Title, tv8636RealtimeLightTitle, tv8636RealtimeTitle, tv8636RealtimeUsb5vTitle, tv8636RealtimeWaterTemp);
        }
        // getResourceName gives the full name in package:type/entry form, so the message shows the
        // entry name of the id instead of a bare integer.
        String missingId = rootView.getResources().getResourceName(id);
        // The exception is a NullPointerException although nothing was dereferenced; callers that
        // catch it must treat it as a layout that lacks a required view.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
