/*
 * Wraps the view tree of the fragment_device_8626_realtime layout and holds direct references to
 * its 21 required child views, so callers need no further id lookups. Construction runs only
 * through bind, which both inflate overloads end in: inflate builds the tree from
 * R.layout.fragment_device_8626_realtime, and bind checks each id in a fixed order before the
 * private constructor stores the results. Each instance is fixed once built, since every field is
 * final. A layout that lacks any listed id makes bind throw rather than return a partial object.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.view.SwitchButton;

/**
 * Binds fragment_device_8626_realtime. None of the fields is null once bind returns.
 */
public final class FragmentDevice8626RealtimeBinding implements ViewBinding {
    /**
     * The view handed to bind, narrowed to LinearLayout; it can be read only through getRoot.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final CardView cv8626Realtime24vPump;

    /**
     * Declared as plain View, unlike the CardView fields around it, so any view class placed under
     * this id is accepted; the CardView fields reject other classes.
     */
    @NonNull
    public final View cv8626RealtimeCleanliness;

    @NonNull
    public final CardView cv8626RealtimeGermicidalLamp;

    @NonNull
    public final View cv8626RealtimeLight;

    @NonNull
    public final View cv8626RealtimeOxy;

    @NonNull
    public final View cv8626RealtimePump;

    @NonNull
    public final View cv8626RealtimeTemp;

    @NonNull
    public final ImageView iv8626RealtimeBack;

    @NonNull
    public final ImageView iv8626RealtimeConnectState;

    /**
     * SwitchButton comes from the project's own view package; bind only finds and types these
     * switches and leaves their state exactly as the inflater set it.
     */
    @NonNull
    public final SwitchButton sv8626Realtime24vPump;

    @NonNull
    public final SwitchButton sv8626RealtimeGermicidalLamp;

    @NonNull
    public final SwitchButton sv8626RealtimeLight;

    @NonNull
    public final SwitchButton sv8626RealtimeOxy;

    @NonNull
    public final SwitchButton sv8626RealtimePump;

    @NonNull
    public final TextView tv8626Realtime24vPumpPower;

    @NonNull
    public final TextView tv8626RealtimeCleanliness;

    @NonNull
    public final TextView tv8626RealtimeGermicidalLampPower;

    @NonNull
    public final TextView tv8626RealtimePumpPower;

    @NonNull
    public final TextView tv8626RealtimeTitle;

    @NonNull
    public final TextView tv8626RealtimeWaterShortage;

    @NonNull
    public final TextView tv8626RealtimeWaterTemp;

    /**
     * Only assigns. All checks happen in bind, the sole caller, so a new field must be added to
     * the parameter list, the assignments and the call in bind in the same position.
     */
    private FragmentDevice8626RealtimeBinding(@NonNull LinearLayout rootView,
            @NonNull CardView cv8626Realtime24vPump,
            @NonNull View cv8626RealtimeCleanliness,
            @NonNull CardView cv8626RealtimeGermicidalLamp,
            @NonNull View cv8626RealtimeLight,
            @NonNull View cv8626RealtimeOxy,
            @NonNull View cv8626RealtimePump,
            @NonNull View cv8626RealtimeTemp,
            @NonNull ImageView iv8626RealtimeBack,
            @NonNull ImageView iv8626RealtimeConnectState,
            @NonNull SwitchButton sv8626Realtime24vPump,
            @NonNull SwitchButton sv8626RealtimeGermicidalLamp,
            @NonNull SwitchButton sv8626RealtimeLight,
            @NonNull SwitchButton sv8626RealtimeOxy,
            @NonNull SwitchButton sv8626RealtimePump,
            @NonNull TextView tv8626Realtime24vPumpPower,
            @NonNull TextView tv8626RealtimeCleanliness,
            @NonNull TextView tv8626RealtimeGermicidalLampPower,
            @NonNull TextView tv8626RealtimePumpPower,
            @NonNull TextView tv8626RealtimeTitle,
            @NonNull TextView tv8626RealtimeWaterShortage,
            @NonNull TextView tv8626RealtimeWaterTemp) {
        this.rootView = rootView;
        this.cv8626Realtime24vPump = cv8626Realtime24vPump;
        this.cv8626RealtimeCleanliness = cv8626RealtimeCleanliness;
        this.cv8626RealtimeGermicidalLamp = cv8626RealtimeGermicidalLamp;
        this.cv8626RealtimeLight = cv8626RealtimeLight;
        this.cv8626RealtimeOxy = cv8626RealtimeOxy;
        this.cv8626RealtimePump = cv8626RealtimePump;
        this.cv8626RealtimeTemp = cv8626RealtimeTemp;
        this.iv8626RealtimeBack = iv8626RealtimeBack;
        this.iv8626RealtimeConnectState = iv8626RealtimeConnectState;
        this.sv8626Realtime24vPump = sv8626Realtime24vPump;
        this.sv8626RealtimeGermicidalLamp = sv8626RealtimeGermicidalLamp;
        this.sv8626RealtimeLight = sv8626RealtimeLight;
        this.sv8626RealtimeOxy = sv8626RealtimeOxy;
        this.sv8626RealtimePump = sv8626RealtimePump;
        this.tv8626Realtime24vPumpPower = tv8626Realtime24vPumpPower;
        this.tv8626RealtimeCleanliness = tv8626RealtimeCleanliness;
        this.tv8626RealtimeGermicidalLampPower = tv8626RealtimeGermicidalLampPower;
        this.tv8626RealtimePumpPower = tv8626RealtimePumpPower;
        this.tv8626RealtimeTitle = tv8626RealtimeTitle;
        this.tv8626RealtimeWaterShortage = tv8626RealtimeWaterShortage;
        this.tv8626RealtimeWaterTemp = tv8626RealtimeWaterTemp;
    }

    /**
     * Returns the same instance on every call: the root bind received, not a copy.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent, the layout's root is inflated without a container to resolve its layout
     * parameters against and is never attached anywhere.
     */
    @NonNull
    public static FragmentDevice8626RealtimeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentDevice8626RealtimeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // False is always passed because LayoutInflater returns the parent itself when it
        // attaches, and bind needs the layout's own root; passing the parent still lets the root's
        // layout parameters be built for that container.
        View root = inflater.inflate(R.layout.fragment_device_8626_realtime, parent, false);
        // The parent must be non-null whenever attachToParent is true, since addView is called on
        // it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Searches rootView's descendants for each required id in declaration order and builds the
     * binding only when all 21 are found. It also works on a tree inflated elsewhere, provided the
     * root is a LinearLayout.
     */
    @NonNull
    public static FragmentDevice8626RealtimeBinding bind(@NonNull View rootView) {
        // Holds the id most recently looked up, so after a break it names exactly the lookup that
        // failed.
        int id;
        // Any break leaves the block past the return and falls into the error path. For example,
        // if the third lookup finds nothing, id is still cv_8626_realtime_germicidal_lamp and the
        // two views already found are dropped.
        missingId: {
            id = R.id.cv_8626_realtime_24v_pump;
            // The generic lookup is cast to the declared local type at this assignment, so a view
            // of another class under this id raises ClassCastException here instead of the
            // missing-view message.
            CardView cv8626Realtime24vPump = ViewBindings.findChildViewById(rootView, id);
            if (cv8626Realtime24vPump == null) {
                break missingId;
            }

            id = R.id.cv_8626_realtime_cleanliness;
            View cv8626RealtimeCleanliness = ViewBindings.findChildViewById(rootView, id);
            if (cv8626RealtimeCleanliness == null) {
                break missingId;
            }

            id = R.id.cv_8626_realtime_germicidal_lamp;
            CardView cv8626RealtimeGermicidalLamp = ViewBindings.findChildViewById(rootView, id);
            if (cv8626RealtimeGermicidalLamp == null) {
                break missingId;
            }

            id = R.id.cv_8626_realtime_light;
            View cv8626RealtimeLight = ViewBindings.findChildViewById(rootView, id);
            if (cv8626RealtimeLight == null) {
                break missingId;
            }

            id = R.id.cv_8626_realtime_oxy;
            View cv8626RealtimeOxy = ViewBindings.findChildViewById(rootView, id);
            if (cv8626RealtimeOxy == null) {
                break missingId;
            }

            id = R.id.cv_8626_realtime_pump;
            View cv8626RealtimePump = ViewBindings.findChildViewById(rootView, id);
            if (cv8626RealtimePump == null) {
                break missingId;
            }

            id = R.id.cv_8626_realtime_temp;
            View cv8626RealtimeTemp = ViewBindings.findChildViewById(rootView, id);
            if (cv8626RealtimeTemp == null) {
                break missingId;
            }

            id = R.id.iv_8626_realtime_back;
            ImageView iv8626RealtimeBack = ViewBindings.findChildViewById(rootView, id);
            if (iv8626RealtimeBack == null) {
                break missingId;
            }

            id = R.id.iv_8626_realtime_connect_state;
            ImageView iv8626RealtimeConnectState = ViewBindings.findChildViewById(rootView, id);
            if (iv8626RealtimeConnectState == null) {
                break missingId;
            }

            id = R.id.sv_8626_realtime_24v_pump;
            SwitchButton sv8626Realtime24vPump = ViewBindings.findChildViewById(rootView, id);
            if (sv8626Realtime24vPump == null) {
                break missingId;
            }

            id = R.id.sv_8626_realtime_germicidal_lamp;
            SwitchButton sv8626RealtimeGermicidalLamp = ViewBindings.findChildViewById(rootView, id);
            if (sv8626RealtimeGermicidalLamp == null) {
                break missingId;
            }

            id = R.id.sv_8626_realtime_light;
            SwitchButton sv8626RealtimeLight = ViewBindings.findChildViewById(rootView, id);
            if (sv8626RealtimeLight == null) {
                break missingId;
            }

            id = R.id.sv_8626_realtime_oxy;
            SwitchButton sv8626RealtimeOxy = ViewBindings.findChildViewById(rootView, id);
            if (sv8626RealtimeOxy == null) {
                break missingId;
            }

            id = R.id.sv_8626_realtime_pump;
            SwitchButton sv8626RealtimePump = ViewBindings.findChildViewById(rootView, id);
            if (sv8626RealtimePump == null) {
                break missingId;
            }

            id = R.id.tv_8626_realtime_24v_pump_power;
            TextView tv8626Realtime24vPumpPower = ViewBindings.findChildViewById(rootView, id);
            if (tv8626Realtime24vPumpPower == null) {
                break missingId;
            }

            id = R.id.tv_8626_realtime_cleanliness;
            TextView tv8626RealtimeCleanliness = ViewBindings.findChildViewById(rootView, id);
            if (tv8626RealtimeCleanliness == null) {
                break missingId;
            }

            id = R.id.tv_8626_realtime_germicidal_lamp_power;
            TextView tv8626RealtimeGermicidalLampPower = ViewBindings.findChildViewById(rootView, id);
            if (tv8626RealtimeGermicidalLampPower == null) {
                break missingId;
            }

            id = R.id.tv_8626_realtime_pump_power;
            TextView tv8626RealtimePumpPower = ViewBindings.findChildViewById(rootView, id);
            if (tv8626RealtimePumpPower == null) {
                break missingId;
            }

            id = R.id.tv_8626_realtime_title;
            TextView tv8626RealtimeTitle = ViewBindings.findChildViewById(rootView, id);
            if (tv8626RealtimeTitle == null) {
                break missingId;
            }

            id = R.id.tv_8626_realtime_water_shortage;
            TextView tv8626RealtimeWaterShortage = ViewBindings.findChildViewById(rootView, id);
            if (tv8626RealtimeWaterShortage == null) {
                break missingId;
            }

            id = R.id.tv_8626_realtime_water_temp;
            TextView tv8626RealtimeWaterTemp = ViewBindings.findChildViewById(rootView, id);
            if (tv8626RealtimeWaterTemp == null) {
                break missingId;
            }

            // The cast to LinearLayout happens only after every lookup succeeds, so a root of
            // another class throws ClassCastException at this point. Several arguments share a
            // type, so two swapped TextViews would still compile but would bind the wrong views.
            return new FragmentDevice8626RealtimeBinding((LinearLayout) rootView, cv8626Realtime24vPump, cv8626RealtimeCleanliness, cv8626RealtimeGermicidalLamp, cv8626RealtimeLight, cv8626RealtimeOxy, cv8626RealtimePump, cv8626RealtimeTemp, iv8626RealtimeBack, iv8626RealtimeConnectState, sv8626Realtime24vPump, sv8626RealtimeGermicidalLamp, sv8626RealtimeLight, sv8626RealtimeOxy, sv8626RealtimePump, tv8626Realtime24vPumpPower, tv8626RealtimeCleanliness, tv8626RealtimeGermicidalLampPower, tv8626RealtimePumpPower, tv8626RealtimeTitle, tv8626RealtimeWaterShortage, tv8626RealtimeWaterTemp);
        }
        // getResourceName renders the id as package:type/entry for the message, and it throws
        // Resources.NotFoundException if the id is unknown to these resources.
        String missingId = rootView.getResources().getResourceName(id);
        // Unchecked, so it also propagates out of both inflate overloads to whoever inflated the
        // layout.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
