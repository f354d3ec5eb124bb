/*
 * Binds the realtime readings layout, gathering seventeen child views under a LinearLayout root:
 * two ImageViews, a LineChartView, a ProgressBarView, four RelativeLayout containers and nine
 * TextViews. inflate builds the tree from R.layout.fragment_device_6810_realtime, attaches it to
 * parent only on request, and passes the root to bind. bind resolves each id in declaration order
 * and remembers the current id so a failure can be reported by name. It constructs the instance
 * only when all seventeen views are present. The instance keeps no other state and offers no
 * setters, so callers write to the views through the public fields.
 */
package com.pritarel.smarthome.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.view.LineChartView;
import com.pritarel.smarthome.core.view.ProgressBarView;

/**
 * Binds fragment_device_6810_realtime. None of the fields is null once bind returns.
 */
public final class FragmentDevice6810RealtimeBinding implements ViewBinding {
    /**
     * Private and read through getRoot. It is typed LinearLayout because bind casts the root it
     * receives to that class.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView iv6810ConnectState;

    @NonNull
    public final ImageView iv6810RealtimeBack;

    /**
     * LineChartView and ProgressBarView come from the app's own view package. The binding holds
     * them as they are and calls none of their methods.
     */
    @NonNull
    public final LineChartView lcv6810Realtime;

    @NonNull
    public final ProgressBarView pb6810RealtimeItem;

    /**
     * The four RelativeLayout fields and the four TextViews with matching suffixes (Particles,
     * Pm1, Pm10, Pm25) each have their own id and are looked up separately. Nothing here links a
     * container to its text.
     */
    @NonNull
    public final RelativeLayout rl6810RealtimeParticles;

    @NonNull
    public final RelativeLayout rl6810RealtimePm1;

    @NonNull
    public final RelativeLayout rl6810RealtimePm10;

    @NonNull
    public final RelativeLayout rl6810RealtimePm25;

    @NonNull
    public final TextView tv6810RealtimeItem;

    @NonNull
    public final TextView tv6810RealtimeItemQuality;

    @NonNull
    public final TextView tv6810RealtimeItemUnit;

    @NonNull
    public final TextView tv6810RealtimeItemValue;

    @NonNull
    public final TextView tv6810RealtimeParticles;

    @NonNull
    public final TextView tv6810RealtimePm1;

    @NonNull
    public final TextView tv6810RealtimePm10;

    @NonNull
    public final TextView tv6810RealtimePm25;

    @NonNull
    public final TextView tv6810RealtimeTitle;

    /**
     * Parameters arrive in the same order as the field declarations and the lookups in bind. Many
     * share a type, so swapping two same-typed arguments would still compile and bind the wrong
     * view to a field.
     */
    private FragmentDevice6810RealtimeBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView iv6810ConnectState,
            @NonNull ImageView iv6810RealtimeBack,
            @NonNull LineChartView lcv6810Realtime,
            @NonNull ProgressBarView pb6810RealtimeItem,
            @NonNull RelativeLayout rl6810RealtimeParticles,
            @NonNull RelativeLayout rl6810RealtimePm1,
            @NonNull RelativeLayout rl6810RealtimePm10,
            @NonNull RelativeLayout rl6810RealtimePm25,
            @NonNull TextView tv6810RealtimeItem,
            @NonNull TextView tv6810RealtimeItemQuality,
            @NonNull TextView tv6810RealtimeItemUnit,
            @NonNull TextView tv6810RealtimeItemValue,
            @NonNull TextView tv6810RealtimeParticles,
            @NonNull TextView tv6810RealtimePm1,
            @NonNull TextView tv6810RealtimePm10,
            @NonNull TextView tv6810RealtimePm25,
            @NonNull TextView tv6810RealtimeTitle) {
        // These are plain assignments only: no listener or state is set up, so the views stay
        // exactly as the layout inflated them.
        this.rootView = rootView;
        this.iv6810ConnectState = iv6810ConnectState;
        this.iv6810RealtimeBack = iv6810RealtimeBack;
        this.lcv6810Realtime = lcv6810Realtime;
        this.pb6810RealtimeItem = pb6810RealtimeItem;
        this.rl6810RealtimeParticles = rl6810RealtimeParticles;
        this.rl6810RealtimePm1 = rl6810RealtimePm1;
        this.rl6810RealtimePm10 = rl6810RealtimePm10;
        this.rl6810RealtimePm25 = rl6810RealtimePm25;
        this.tv6810RealtimeItem = tv6810RealtimeItem;
        this.tv6810RealtimeItemQuality = tv6810RealtimeItemQuality;
        this.tv6810RealtimeItemUnit = tv6810RealtimeItemUnit;
        this.tv6810RealtimeItemValue = tv6810RealtimeItemValue;
        this.tv6810RealtimeParticles = tv6810RealtimeParticles;
        this.tv6810RealtimePm1 = tv6810RealtimePm1;
        this.tv6810RealtimePm10 = tv6810RealtimePm10;
        this.tv6810RealtimePm25 = tv6810RealtimePm25;
        this.tv6810RealtimeTitle = tv6810RealtimeTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentDevice6810RealtimeBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes null and false, so the result is a detached tree and the attach branch of the
        // three-argument form is skipped.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentDevice6810RealtimeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false because with true the inflater returns parent instead of the new
        // root. bind would then search the wrong tree and cast a view that may not be a
        // LinearLayout.
        View root = inflater.inflate(R.layout.fragment_device_6810_realtime, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentDevice6810RealtimeBinding bind(@NonNull View rootView) {
        // Declared before the label so its value survives the break and is readable at the throw
        // below.
        int id;
        // A break from inside this block skips the return and falls through to building the error
        // message. The return is the block's only other exit.
        missingId: {
            // Worked case: if pb_6810_realtime_item is missing but the two ImageViews and the
            // chart are found, id is last set to pb_6810_realtime_item. The break fires there, and
            // the remaining thirteen lookups never run.
            id = R.id.iv_6810_connect_state;
            ImageView iv6810ConnectState = ViewBindings.findChildViewById(rootView, id);
            if (iv6810ConnectState == null) {
                break missingId;
            }

            id = R.id.iv_6810_realtime_back;
            ImageView iv6810RealtimeBack = ViewBindings.findChildViewById(rootView, id);
            if (iv6810RealtimeBack == null) {
                break missingId;
            }

            id = R.id.lcv_6810_realtime;
            // The lookup is generic over the target type. A view with this id that is not a
            // LineChartView therefore throws ClassCastException at this assignment instead of
            // producing null.
            LineChartView lcv6810Realtime = ViewBindings.findChildViewById(rootView, id);
            if (lcv6810Realtime == null) {
                break missingId;
            }

            id = R.id.pb_6810_realtime_item;
            ProgressBarView pb6810RealtimeItem = ViewBindings.findChildViewById(rootView, id);
            if (pb6810RealtimeItem == null) {
                break missingId;
            }

            id = R.id.rl_6810_realtime_particles;
            RelativeLayout rl6810RealtimeParticles = ViewBindings.findChildViewById(rootView, id);
            if (rl6810RealtimeParticles == null) {
                break missingId;
            }

            id = R.id.rl_6810_realtime_pm1;
            RelativeLayout rl6810RealtimePm1 = ViewBindings.findChildViewById(rootView, id);
            if (rl6810RealtimePm1 == null) {
                break missingId;
            }

            id = R.id.rl_6810_realtime_pm10;
            RelativeLayout rl6810RealtimePm10 = ViewBindings.findChildViewById(rootView, id);
            if (rl6810RealtimePm10 == null) {
                break missingId;
            }

            id = R.id.rl_6810_realtime_pm25;
            RelativeLayout rl6810RealtimePm25 = ViewBindings.findChildViewById(rootView, id);
            if (rl6810RealtimePm25 == null) {
                break missingId;
            }

            id = R.id.tv_6810_realtime_item;
            TextView tv6810RealtimeItem = ViewBindings.findChildViewById(rootView, id);
            if (tv6810RealtimeItem == null) {
                break missingId;
            }

            id = R.id.tv_6810_realtime_item_quality;
            TextView tv6810RealtimeItemQuality = ViewBindings.findChildViewById(rootView, id);
            if (tv6810RealtimeItemQuality == null) {
                break missingId;
            }

            id = R.id.tv_6810_realtime_item_unit;
            TextView tv6810RealtimeItemUnit = ViewBindings.findChildViewById(rootView, id);
            if (tv6810RealtimeItemUnit == null) {
                break missingId;
            }

            id = R.id.tv_6810_realtime_item_value;
            TextView tv6810RealtimeItemValue = ViewBindings.findChildViewById(rootView, id);
            if (tv6810RealtimeItemValue == null) {
                break missingId;
            }

            id = R.id.tv_6810_realtime_particles;
            TextView tv6810RealtimeParticles = ViewBindings.findChildViewById(rootView, id);
            if (tv6810RealtimeParticles == null) {
                break missingId;
            }

            id = R.id.tv_6810_realtime_pm1;
            TextView tv6810RealtimePm1 = ViewBindings.findChildViewById(rootView, id);
            if (tv6810RealtimePm1 == null) {
                break missingId;
            }

            id = R.id.tv_6810_realtime_pm10;
            TextView tv6810RealtimePm10 = ViewBindings.findChildViewById(rootView, id);
            if (tv6810RealtimePm10 == null) {
                break missingId;
            }

            id = R.id.tv_6810_realtime_pm25;
            TextView tv6810RealtimePm25 = ViewBindings.findChildViewById(rootView, id);
            if (tv6810RealtimePm25 == null) {
                break missingId;
            }

            id = R.id.tv_6810_realtime_title;
            TextView tv6810RealtimeTitle = ViewBindings.findChildViewById(rootView, id);
            if (tv6810RealtimeTitle == null) {
                break missingId;
            }

            // The only exit that returns a value. The arguments mirror the lookup order above.
            return new FragmentDevice6810RealtimeBinding((LinearLayout) rootView, iv6810ConnectState, iv6810RealtimeBack, lcv6810Realtime, pb6810RealtimeItem, rl6810RealtimeParticles, rl6810RealtimePm1, rl6810RealtimePm10, rl6810RealtimePm25, tv6810RealtimeItem, tv6810RealtimeItemQuality, tv6810RealtimeItemUnit, tv6810RealtimeItemValue, tv6810RealtimeParticles, tv6810RealtimePm1, tv6810RealtimePm10, tv6810RealtimePm25, tv6810RealtimeTitle);
        }
        // Resolves the numeric id to its resource name for the message. This call itself throws
        // Resources.NotFoundException if the id is unknown to rootView's resources.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
