/*
 * Binds the fragment_device_8626_realtime_new layout and keeps typed references to its 33 required
 * child views. Most of them come in three parallel sets, named 24v1, 24v2 and 5v, each with a
 * BubbleSeekBar, a container View, two ImageViews and three TextViews. Alongside those sets are a
 * light pair, water-related views, a scroll container and a title. Both inflate overloads inflate
 * R.layout.fragment_device_8626_realtime_new and pass the root to bind. bind resolves every id in
 * a fixed order and either builds the immutable binding through the private constructor or throws,
 * naming the first id it could not find.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pritarel.smarthome.core.R;
import com.xw.repo.BubbleSeekBar;

/**
 * Binds fragment_device_8626_realtime_new. None of the fields is null once bind returns.
 */
public final class FragmentDevice8626RealtimeNewBinding implements ViewBinding {
    /**
     * The view given to bind, narrowed to LinearLayout; it is exposed only through getRoot.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * BubbleSeekBar is from the com.xw.repo library; there is one per set, and bind leaves its
     * progress and settings as the layout defines them.
     */
    @NonNull
    public final BubbleSeekBar bsb8626Realtime24v1Port;

    @NonNull
    public final BubbleSeekBar bsb8626Realtime24v2Port;

    @NonNull
    public final BubbleSeekBar bsb8626Realtime5vPort;

    /**
     * The three container fields are typed View, so any view class under these ids is accepted,
     * whereas the BubbleSeekBar fields above fail with a ClassCastException for other classes.
     */
    @NonNull
    public final View cv8626Realtime24v1Port;

    @NonNull
    public final View cv8626Realtime24v2Port;

    @NonNull
    public final View cv8626Realtime5vPort;

    /**
     * Each set has two ImageViews, one named after the set and one with a Switch suffix; the light
     * views further down follow the same pair pattern.
     */
    @NonNull
    public final ImageView iv8626Realtime24v1Port;

    @NonNull
    public final ImageView iv8626Realtime24v1PortSwitch;

    @NonNull
    public final ImageView iv8626Realtime24v2Port;

    @NonNull
    public final ImageView iv8626Realtime24v2PortSwitch;

    @NonNull
    public final ImageView iv8626Realtime5vPort;

    @NonNull
    public final ImageView iv8626Realtime5vPortSwitch;

    @NonNull
    public final ImageView iv8626RealtimeConnectState;

    @NonNull
    public final ImageView iv8626RealtimeLight;

    @NonNull
    public final ImageView iv8626RealtimeLightSwitch;

    @NonNull
    public final ImageView iv8626RealtimeWaterSync;

    /**
     * The only child typed LinearLayout, so the view under ll_8626_realtime_water_cycle must be a
     * LinearLayout or a subclass of it.
     */
    @NonNull
    public final LinearLayout ll8626RealtimeWaterCycle;

    /**
     * Only the NestedScrollView itself is bound; its children are not reachable through this
     * binding unless they carry one of the listed ids.
     */
    @NonNull
    public final NestedScrollView nsv8626RealtimeWave;

    /**
     * Each set has three TextViews: the name, the power and the power title, each found under its
     * own id.
     */
    @NonNull
    public final TextView tv8626Realtime24v1PortName;

    @NonNull
    public final TextView tv8626Realtime24v1PortPower;

    @NonNull
    public final TextView tv8626Realtime24v1PortPowerTitle;

    @NonNull
    public final TextView tv8626Realtime24v2PortName;

    @NonNull
    public final TextView tv8626Realtime24v2PortPower;

    @NonNull
    public final TextView tv8626Realtime24v2PortPowerTitle;

    @NonNull
    public final TextView tv8626Realtime5vPortName;

    @NonNull
    public final TextView tv8626Realtime5vPortPower;

    @NonNull
    public final TextView tv8626Realtime5vPortPowerTitle;

    @NonNull
    public final TextView tv8626RealtimeLightTitle;

    @NonNull
    public final TextView tv8626RealtimeTitle;

    @NonNull
    public final TextView tv8626RealtimeWaterChanged;

    @NonNull
    public final TextView tv8626RealtimeWaterCycle;

    @NonNull
    public final TextView tv8626RealtimeWaterTemp;

    /**
     * Its id, tv_water_cleanliness, has no realtime prefix, but it is looked up in the same
     * subtree the same way, and the field name follows that id.
     */
    @NonNull
    public final TextView tvWaterCleanliness;

    /**
     * Stores its arguments and nothing more. Because instances come only from bind, which rejects
     * null lookups, the stored references are the views found in the tree passed to bind.
     */
    private FragmentDevice8626RealtimeNewBinding(@NonNull LinearLayout rootView,
            @NonNull BubbleSeekBar bsb8626Realtime24v1Port,
            @NonNull BubbleSeekBar bsb8626Realtime24v2Port,
            @NonNull BubbleSeekBar bsb8626Realtime5vPort,
            @NonNull View cv8626Realtime24v1Port,
            @NonNull View cv8626Realtime24v2Port,
            @NonNull View cv8626Realtime5vPort,
            @NonNull ImageView iv8626Realtime24v1Port,
            @NonNull ImageView iv8626Realtime24v1PortSwitch,
            @NonNull ImageView iv8626Realtime24v2Port,
            @NonNull ImageView iv8626Realtime24v2PortSwitch,
            @NonNull ImageView iv8626Realtime5vPort,
            @NonNull ImageView iv8626Realtime5vPortSwitch,
            @NonNull ImageView iv8626RealtimeConnectState,
            @NonNull ImageView iv8626RealtimeLight,
            @NonNull ImageView iv8626RealtimeLightSwitch,
            @NonNull ImageView iv8626RealtimeWaterSync,
            @NonNull LinearLayout ll8626RealtimeWaterCycle,
            @NonNull NestedScrollView nsv8626RealtimeWave,
            @NonNull TextView tv8626Realtime24v1PortName,
            @NonNull TextView tv8626Realtime24v1PortPower,
            @NonNull TextView tv8626Realtime24v1PortPowerTitle,
            @NonNull TextView tv8626Realtime24v2PortName,
            @NonNull TextView tv8626Realtime24v2PortPower,
            @NonNull TextView tv8626Realtime24v2PortPowerTitle,
            @NonNull TextView tv8626Realtime5vPortName,
            @NonNull TextView tv8626Realtime5vPortPower,
            @NonNull TextView tv8626Realtime5vPortPowerTitle,
            @NonNull TextView tv8626RealtimeLightTitle,
            @NonNull TextView tv8626RealtimeTitle,
            @NonNull TextView tv8626RealtimeWaterChanged,
            @NonNull TextView tv8626RealtimeWaterCycle,
            @NonNull TextView tv8626RealtimeWaterTemp,
            @NonNull TextView tvWaterCleanliness) {
        this.rootView = rootView;
        this.bsb8626Realtime24v1Port = bsb8626Realtime24v1Port;
        this.bsb8626Realtime24v2Port = bsb8626Realtime24v2Port;
        this.bsb8626Realtime5vPort = bsb8626Realtime5vPort;
        this.cv8626Realtime24v1Port = cv8626Realtime24v1Port;
        this.cv8626Realtime24v2Port = cv8626Realtime24v2Port;
        this.cv8626Realtime5vPort = cv8626Realtime5vPort;
        this.iv8626Realtime24v1Port = iv8626Realtime24v1Port;
        this.iv8626Realtime24v1PortSwitch = iv8626Realtime24v1PortSwitch;
        this.iv8626Realtime24v2Port = iv8626Realtime24v2Port;
        this.iv8626Realtime24v2PortSwitch = iv8626Realtime24v2PortSwitch;
        this.iv8626Realtime5vPort = iv8626Realtime5vPort;
        this.iv8626Realtime5vPortSwitch = iv8626Realtime5vPortSwitch;
        this.iv8626RealtimeConnectState = iv8626RealtimeConnectState;
        this.iv8626RealtimeLight = iv8626RealtimeLight;
        this.iv8626RealtimeLightSwitch = iv8626RealtimeLightSwitch;
        this.iv8626RealtimeWaterSync = iv8626RealtimeWaterSync;
        this.ll8626RealtimeWaterCycle = ll8626RealtimeWaterCycle;
        this.nsv8626RealtimeWave = nsv8626RealtimeWave;
        this.tv8626Realtime24v1PortName = tv8626Realtime24v1PortName;
        this.tv8626Realtime24v1PortPower = tv8626Realtime24v1PortPower;
        this.tv8626Realtime24v1PortPowerTitle = tv8626Realtime24v1PortPowerTitle;
        this.tv8626Realtime24v2PortName = tv8626Realtime24v2PortName;
        this.tv8626Realtime24v2PortPower = tv8626Realtime24v2PortPower;
        this.tv8626Realtime24v2PortPowerTitle = tv8626Realtime24v2PortPowerTitle;
        this.tv8626Realtime5vPortName = tv8626Realtime5vPortName;
        this.tv8626Realtime5vPortPower = tv8626Realtime5vPortPower;
        this.tv8626Realtime5vPortPowerTitle = tv8626Realtime5vPortPowerTitle;
        this.tv8626RealtimeLightTitle = tv8626RealtimeLightTitle;
        this.tv8626RealtimeTitle = tv8626RealtimeTitle;
        this.tv8626RealtimeWaterChanged = tv8626RealtimeWaterChanged;
        this.tv8626RealtimeWaterCycle = tv8626RealtimeWaterCycle;
        this.tv8626RealtimeWaterTemp = tv8626RealtimeWaterTemp;
        this.tvWaterCleanliness = tvWaterCleanliness;
    }

    /**
     * Returns the root that bind received, narrowed to LinearLayout, and the same object on every
     * call.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no container, so the root's layout parameters are not resolved against any
     * parent and the tree stays detached.
     */
    @NonNull
    public static FragmentDevice8626RealtimeNewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentDevice8626RealtimeNewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // False is passed even when attaching, because LayoutInflater would otherwise return the
        // parent rather than the layout root that bind expects. The parent is still passed so the
        // root's layout parameters are generated for it.
        View root = inflater.inflate(R.layout.fragment_device_8626_realtime_new, parent, false);
        // A non-null parent is required when attachToParent is true, since addView is called on it
        // without a check.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Makes 33 lookups among rootView's descendants in the order the fields are declared, and
     * reaches the constructor only if none of them returns null.
     */
    @NonNull
    public static FragmentDevice8626RealtimeNewBinding bind(@NonNull View rootView) {
        // Keeps the id of the latest lookup, so the error path can report which one failed.
        int id;
        // A break anywhere skips the return and falls through to the throw. For example, if
        // ll_8626_realtime_water_cycle, the 17th lookup, is absent, the message names that id and
        // the 16 views already found are discarded.
        missingId: {
            id = R.id.bsb_8626_realtime_24v1_port;
            // The lookup result is cast to BubbleSeekBar as it is assigned, so a different class
            // under this id throws ClassCastException instead of reaching the missing-view path.
            BubbleSeekBar bsb8626Realtime24v1Port = ViewBindings.findChildViewById(rootView, id);
            if (bsb8626Realtime24v1Port == null) {
                break missingId;
            }

            id = R.id.bsb_8626_realtime_24v2_port;
            BubbleSeekBar bsb8626Realtime24v2Port = ViewBindings.findChildViewById(rootView, id);
            if (bsb8626Realtime24v2Port == null) {
                break missingId;
            }

            id = R.id.bsb_8626_realtime_5v_port;
            BubbleSeekBar bsb8626Realtime5vPort = ViewBindings.findChildViewById(rootView, id);
            if (bsb8626Realtime5vPort == null) {
                break missingId;
            }

            id = R.id.cv_8626_realtime_24v1_port;
            View cv8626Realtime24v1Port = ViewBindings.findChildViewById(rootView, id);
            if (cv8626Realtime24v1Port == null) {
                break missingId;
            }

            id = R.id.cv_8626_realtime_24v2_port;
            View cv8626Realtime24v2Port = ViewBindings.findChildViewById(rootView, id);
            if (cv8626Realtime24v2Port == null) {
                break missingId;
            }

            id = R.id.cv_8626_realtime_5v_port;
            View cv8626Realtime5vPort = ViewBindings.findChildViewById(rootView, id);
            if (cv8626Realtime5vPort == null) {
                break missingId;
            }

            id = R.id.iv_8626_realtime_24v1_port;
            ImageView iv8626Realtime24v1Port = ViewBindings.findChildViewById(rootView, id);
            if (iv8626Realtime24v1Port == null) {
                break missingId;
            }

            id = R.id.iv_8626_realtime_24v1_port_switch;
            ImageView iv8626Realtime24v1PortSwitch = ViewBindings.findChildViewById(rootView, id);
            if (iv8626Realtime24v1PortSwitch == null) {
                break missingId;
            }

            id = R.id.iv_8626_realtime_24v2_port;
            ImageView iv8626Realtime24v2Port = ViewBindings.findChildViewById(rootView, id);
            if (iv8626Realtime24v2Port == null) {
                break missingId;
            }

            id = R.id.iv_8626_realtime_24v2_port_switch;
            ImageView iv8626Realtime24v2PortSwitch = ViewBindings.findChildViewById(rootView, id);
            if (iv8626Realtime24v2PortSwitch == null) {
                break missingId;
            }

            id = R.id.iv_8626_realtime_5v_port;
            ImageView iv8626Realtime5vPort = ViewBindings.findChildViewById(rootView, id);
            if (iv8626Realtime5vPort == null) {
                break missingId;
            }

            id = R.id.iv_8626_realtime_5v_port_switch;
            ImageView iv8626Realtime5vPortSwitch = ViewBindings.findChildViewById(rootView, id);
            if (iv8626Realtime5vPortSwitch == null) {
                break missingId;
            }

            id = R.id.iv_8626_realtime_connect_state;
            ImageView iv8626RealtimeConnectState = ViewBindings.findChildViewById(rootView, id);
            if (iv8626RealtimeConnectState == null) {
                break missingId;
            }

            id = R.id.iv_8626_realtime_light;
            ImageView iv8626RealtimeLight = ViewBindings.findChildViewById(rootView, id);
            if (iv8626RealtimeLight == null) {
                break missingId;
            }

            id = R.id.iv_8626_realtime_light_switch;
            ImageView iv8626RealtimeLightSwitch = ViewBindings.findChildViewById(rootView, id);
            if (iv8626RealtimeLightSwitch == null) {
                break missingId;
            }

            id = R.id.iv_8626_realtime_water_sync;
            ImageView iv8626RealtimeWaterSync = ViewBindings.findChildViewById(rootView, id);
            if (iv8626RealtimeWaterSync == null) {
                break missingId;
            }

            id = R.id.ll_8626_realtime_water_cycle;
            // A ViewGroup other than LinearLayout under this id fails with ClassCastException at
            // this assignment.
            LinearLayout ll8626RealtimeWaterCycle = ViewBindings.findChildViewById(rootView, id);
            if (ll8626RealtimeWaterCycle == null) {
                break missingId;
            }

            id = R.id.nsv_8626_realtime_wave;
            NestedScrollView nsv8626RealtimeWave = ViewBindings.findChildViewById(rootView, id);
            if (nsv8626RealtimeWave == null) {
                break missingId;
            }

            id = R.id.tv_8626_realtime_24v1_port_name;
            TextView tv8626Realtime24v1PortName = ViewBindings.findChildViewById(rootView, id);
            if (tv8626Realtime24v1PortName == null) {
                break missingId;
            }

            id = R.id.tv_8626_realtime_24v1_port_power;
            TextView tv8626Realtime24v1PortPower = ViewBindings.findChildViewById(rootView, id);
            if (tv8626Realtime24v1PortPower == null) {
                break missingId;
            }

            id = R.id.tv_8626_realtime_24v1_port_power_title;
            TextView tv8626Realtime24v1PortPowerTitle = ViewBindings.findChildViewById(rootView, id);
            if (tv8626Realtime24v1PortPowerTitle == null) {
                break missingId;
            }

            id = R.id.tv_8626_realtime_24v2_port_name;
            TextView tv8626Realtime24v2PortName = ViewBindings.findChildViewById(rootView, id);
            if (tv8626Realtime24v2PortName == null) {
                break missingId;
            }

            id = R.id.tv_8626_realtime_24v2_port_power;
            TextView tv8626Realtime24v2PortPower = ViewBindings.findChildViewById(rootView, id);
            if (tv8626Realtime24v2PortPower == null) {
                break missingId;
            }

            id = R.id.tv_8626_realtime_24v2_port_power_title;
            TextView tv8626Realtime24v2PortPowerTitle = ViewBindings.findChildViewById(rootView, id);
            if (tv8626Realtime24v2PortPowerTitle == null) {
                break missingId;
            }

            id = R.id.tv_8626_realtime_5v_port_name;
            TextView tv8626Realtime5vPortName = ViewBindings.findChildViewById(rootView, id);
            if (tv8626Realtime5vPortName == null) {
                break missingId;
            }

            id = R.id.tv_8626_realtime_5v_port_power;
            TextView tv8626Realtime5vPortPower = ViewBindings.findChildViewById(rootView, id);
            if (tv8626Realtime5vPortPower == null) {
                break missingId;
            }

            id = R.id.tv_8626_realtime_5v_port_power_title;
            TextView tv8626Realtime5vPortPowerTitle = ViewBindings.findChildViewById(rootView, id);
            if (tv8626Realtime5vPortPowerTitle == null) {
                break missingId;
            }

            id = R.id.tv_8626_realtime_light_title;
            TextView tv8626RealtimeLightTitle = ViewBindings.findChildViewById(rootView, id);
            if (tv8626RealtimeLightTitle == null) {
                break missingId;
            }

            id = R.id.tv_8626_realtime_title;
            TextView tv8626RealtimeTitle = ViewBindings.findChildViewById(rootView, id);
            if (tv8626RealtimeTitle == null) {
                break missingId;
            }

            id = R.id.tv_8626_realtime_water_changed;
            TextView tv8626RealtimeWaterChanged = ViewBindings.findChildViewById(rootView, id);
            if (tv8626RealtimeWaterChanged == null) {
                break missingId;
            }

            id = R.id.tv_8626_realtime_water_cycle;
            TextView tv8626RealtimeWaterCycle = ViewBindings.findChildViewById(rootView, id);
            if (tv8626RealtimeWaterCycle == null) {
                break missingId;
            }

            id = R.id.tv_8626_realtime_water_temp;
            TextView tv8626RealtimeWaterTemp = ViewBindings.findChildViewById(rootView, id);
            if (tv8626RealtimeWaterTemp == null) {
                break missingId;
            }

            // The last lookup, reached only after the other 32 have succeeded.
            id = R.id.tv_water_cleanliness;
            TextView tvWaterCleanliness = ViewBindings.findChildViewById(rootView, id);
            if (tvWaterCleanliness == null) {
                break missingId;
            }

            // The root is cast to LinearLayout only here, so a root of another class fails after
            // all the lookups. The 33 arguments must stay in constructor order, and since many
            // share the TextView or ImageView type, a swap would compile silently.
            return new FragmentDevice8626RealtimeNewBinding((LinearLayout) rootView, bsb8626Realtime24v1Port, bsb8626Realtime24v2Port, bsb8626Realtime5vPort, cv8626Realtime24v1Port, cv8626Realtime24v2Port, cv8626Realtime5vPort, iv8626Realtime24v1Port, iv8626Realtime24v1PortSwitch, iv8626Realtime24v2Port, iv8626Realtime24v2PortSwitch, iv8626Realtime5vPort, iv8626Realtime5vPortSwitch, iv8626RealtimeConnectState, iv8626RealtimeLight, iv8626RealtimeLightSwitch, iv8626RealtimeWaterSync, ll8626RealtimeWaterCycle, nsv8626RealtimeWave, tv8626Realtime24v1PortName, tv8626Realtime24v1PortPower, tv8626Realtime24v1PortPowerTitle, tv8626Realtime24v2PortName, tv8626Realtime24v2PortPower, tv8626Realtime24v2PortPowerTitle, tv8626Realtime5vPortName, tv8626Realtime5vPortPower, tv8626Realtime5vPortPowerTitle, tv8626RealtimeLightTitle, tv8626RealtimeTitle, tv8626RealtimeWaterChanged, tv8626RealtimeWaterCycle, tv8626RealtimeWaterTemp, tvWaterCleanliness);
        }
        // Converts the numeric id to its package:type/entry name; an id unknown to these resources
        // makes this call throw Resources.NotFoundException.
        String missingId = rootView.getResources().getResourceName(id);
        // The exception is unchecked and also escapes from both inflate overloads.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
