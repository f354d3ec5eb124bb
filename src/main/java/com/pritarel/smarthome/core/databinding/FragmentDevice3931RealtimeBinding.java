/*
 * Gathers the 25 views of the fragment_device_3931_realtime layout into typed fields: five
 * ImageViews, one ProgressBarView, six RelativeLayouts and thirteen TextViews under a LinearLayout
 * root. Either inflate overload builds the tree and passes it to bind. bind looks each child up by
 * id in a fixed order, grouped by view type and then alphabetically by id, and builds the binding
 * only if all are present. bind also works on a tree inflated elsewhere whose root is a
 * LinearLayout. Instances keep references only; nothing is read from or written to the views here.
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
import com.pritarel.smarthome.core.view.ProgressBarView;

/**
 * Binds fragment_device_3931_realtime. None of the fields is null once bind returns.
 */
public final class FragmentDevice3931RealtimeBinding implements ViewBinding {
    /**
     * The view passed to bind, after its cast to LinearLayout; getRoot hands back this same
     * object.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * iv3931RealtimeAnion and iv3931RealtimeUv share name parts with the TextViews
     * tv3931RealtimeAnion and tv3931RealtimeUv; they are separate views under separate ids.
     */
    @NonNull
    public final ImageView iv3931RealtimeAnion;

    @NonNull
    public final ImageView iv3931RealtimeBack;

    @NonNull
    public final ImageView iv3931RealtimeBattery;

    @NonNull
    public final ImageView iv3931RealtimeConnectState;

    @NonNull
    public final ImageView iv3931RealtimeUv;

    /**
     * Its class is ProgressBarView from this module's view package; bind checks the class only
     * through the cast on assignment.
     */
    @NonNull
    public final ProgressBarView pb3931RealtimeItem;

    /**
     * First of six RelativeLayout fields whose name endings match six of the TextView fields; each
     * pair is two separate lookups, and either one missing stops bind.
     */
    @NonNull
    public final RelativeLayout rl3931RealtimeAqi;

    @NonNull
    public final RelativeLayout rl3931RealtimeCh2o;

    @NonNull
    public final RelativeLayout rl3931RealtimeCo2;

    @NonNull
    public final RelativeLayout rl3931RealtimeHumidity;

    @NonNull
    public final RelativeLayout rl3931RealtimeTemperature;

    @NonNull
    public final RelativeLayout rl3931RealtimeTvoc;

    /**
     * Thirteen TextView fields follow, in the same order bind looks them up and passes them on.
     */
    @NonNull
    public final TextView tv3931RealtimeAnion;

    @NonNull
    public final TextView tv3931RealtimeAqi;

    @NonNull
    public final TextView tv3931RealtimeCh2o;

    @NonNull
    public final TextView tv3931RealtimeCo2;

    @NonNull
    public final TextView tv3931RealtimeHumidity;

    /**
     * tv3931RealtimeItem, the ItemQuality, ItemUnit and ItemValue TextViews and pb3931RealtimeItem
     * share the Item name part and have no RelativeLayout counterpart among the fields.
     */
    @NonNull
    public final TextView tv3931RealtimeItem;

    @NonNull
    public final TextView tv3931RealtimeItemQuality;

    @NonNull
    public final TextView tv3931RealtimeItemUnit;

    @NonNull
    public final TextView tv3931RealtimeItemValue;

    @NonNull
    public final TextView tv3931RealtimeTemperature;

    @NonNull
    public final TextView tv3931RealtimeTitle;

    @NonNull
    public final TextView tv3931RealtimeTvoc;

    @NonNull
    public final TextView tv3931RealtimeUv;

    /**
     * Private, so instances come only from bind; its 26 parameters, the root and 25 views, are
     * stored in the order declared.
     */
    private FragmentDevice3931RealtimeBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView iv3931RealtimeAnion,
            @NonNull ImageView iv3931RealtimeBack,
            @NonNull ImageView iv3931RealtimeBattery,
            @NonNull ImageView iv3931RealtimeConnectState,
            @NonNull ImageView iv3931RealtimeUv,
            @NonNull ProgressBarView pb3931RealtimeItem,
            @NonNull RelativeLayout rl3931RealtimeAqi,
            @NonNull RelativeLayout rl3931RealtimeCh2o,
            @NonNull RelativeLayout rl3931RealtimeCo2,
            @NonNull RelativeLayout rl3931RealtimeHumidity,
            @NonNull RelativeLayout rl3931RealtimeTemperature,
            @NonNull RelativeLayout rl3931RealtimeTvoc,
            @NonNull TextView tv3931RealtimeAnion,
            @NonNull TextView tv3931RealtimeAqi,
            @NonNull TextView tv3931RealtimeCh2o,
            @NonNull TextView tv3931RealtimeCo2,
            @NonNull TextView tv3931RealtimeHumidity,
            @NonNull TextView tv3931RealtimeItem,
            @NonNull TextView tv3931RealtimeItemQuality,
            @NonNull TextView tv3931RealtimeItemUnit,
            @NonNull TextView tv3931RealtimeItemValue,
            @NonNull TextView tv3931RealtimeTemperature,
            @NonNull TextView tv3931RealtimeTitle,
            @NonNull TextView tv3931RealtimeTvoc,
            @NonNull TextView tv3931RealtimeUv) {
        // Assignments only; no view is changed, so the tree is exactly as bind found it.
        this.rootView = rootView;
        this.iv3931RealtimeAnion = iv3931RealtimeAnion;
        this.iv3931RealtimeBack = iv3931RealtimeBack;
        this.iv3931RealtimeBattery = iv3931RealtimeBattery;
        this.iv3931RealtimeConnectState = iv3931RealtimeConnectState;
        this.iv3931RealtimeUv = iv3931RealtimeUv;
        this.pb3931RealtimeItem = pb3931RealtimeItem;
        this.rl3931RealtimeAqi = rl3931RealtimeAqi;
        this.rl3931RealtimeCh2o = rl3931RealtimeCh2o;
        this.rl3931RealtimeCo2 = rl3931RealtimeCo2;
        this.rl3931RealtimeHumidity = rl3931RealtimeHumidity;
        this.rl3931RealtimeTemperature = rl3931RealtimeTemperature;
        this.rl3931RealtimeTvoc = rl3931RealtimeTvoc;
        this.tv3931RealtimeAnion = tv3931RealtimeAnion;
        this.tv3931RealtimeAqi = tv3931RealtimeAqi;
        this.tv3931RealtimeCh2o = tv3931RealtimeCh2o;
        this.tv3931RealtimeCo2 = tv3931RealtimeCo2;
        this.tv3931RealtimeHumidity = tv3931RealtimeHumidity;
        this.tv3931RealtimeItem = tv3931RealtimeItem;
        this.tv3931RealtimeItemQuality = tv3931RealtimeItemQuality;
        this.tv3931RealtimeItemUnit = tv3931RealtimeItemUnit;
        this.tv3931RealtimeItemValue = tv3931RealtimeItemValue;
        this.tv3931RealtimeTemperature = tv3931RealtimeTemperature;
        this.tv3931RealtimeTitle = tv3931RealtimeTitle;
        this.tv3931RealtimeTvoc = tv3931RealtimeTvoc;
        this.tv3931RealtimeUv = tv3931RealtimeUv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentDevice3931RealtimeBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attaching, so the root's layout params are not resolved
        // against any container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentDevice3931RealtimeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here; parent, if given, only supplies layout params to the
        // new root.
        View root = inflater.inflate(R.layout.fragment_device_3931_realtime, parent, false);
        // Attaching is done by hand, which needs a non-null parent; with attachToParent true and a
        // null parent, addView is called on null.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any addView, so a missing child throws while the root is already in
        // parent.
        return bind(root);
    }

    @NonNull
    public static FragmentDevice3931RealtimeBinding bind(@NonNull View rootView) {
        // Reassigned before each of the 25 lookups so that, at the error path, it names the view
        // that was not found.
        int id;
        // Any null lookup breaks out of this labelled block; the return at its end runs only when
        // all 25 views were found.
        missingId: {
            id = R.id.iv_3931_realtime_anion;
            // findChildViewById searches below rootView, not rootView itself, and returns null
            // when no view has the id; the assignment casts the result to the declared type.
            ImageView iv3931RealtimeAnion = ViewBindings.findChildViewById(rootView, id);
            if (iv3931RealtimeAnion == null) {
                break missingId;
            }

            id = R.id.iv_3931_realtime_back;
            ImageView iv3931RealtimeBack = ViewBindings.findChildViewById(rootView, id);
            if (iv3931RealtimeBack == null) {
                break missingId;
            }

            id = R.id.iv_3931_realtime_battery;
            ImageView iv3931RealtimeBattery = ViewBindings.findChildViewById(rootView, id);
            if (iv3931RealtimeBattery == null) {
                break missingId;
            }

            id = R.id.iv_3931_realtime_connect_state;
            ImageView iv3931RealtimeConnectState = ViewBindings.findChildViewById(rootView, id);
            if (iv3931RealtimeConnectState == null) {
                break missingId;
            }

            id = R.id.iv_3931_realtime_uv;
            ImageView iv3931RealtimeUv = ViewBindings.findChildViewById(rootView, id);
            if (iv3931RealtimeUv == null) {
                break missingId;
            }

            // A view of a class other than ProgressBarView under this id fails the assignment cast
            // with ClassCastException, not the missing-view error; the same applies to every typed
            // lookup here.
            id = R.id.pb_3931_realtime_item;
            ProgressBarView pb3931RealtimeItem = ViewBindings.findChildViewById(rootView, id);
            if (pb3931RealtimeItem == null) {
                break missingId;
            }

            // The six RelativeLayout lookups run before any TextView lookup, so if
            // rl_3931_realtime_co2 and tv_3931_realtime_uv are both missing, only
            // rl_3931_realtime_co2 is reported.
            id = R.id.rl_3931_realtime_aqi;
            RelativeLayout rl3931RealtimeAqi = ViewBindings.findChildViewById(rootView, id);
            if (rl3931RealtimeAqi == null) {
                break missingId;
            }

            id = R.id.rl_3931_realtime_ch2o;
            RelativeLayout rl3931RealtimeCh2o = ViewBindings.findChildViewById(rootView, id);
            if (rl3931RealtimeCh2o == null) {
                break missingId;
            }

            id = R.id.rl_3931_realtime_co2;
            RelativeLayout rl3931RealtimeCo2 = ViewBindings.findChildViewById(rootView, id);
            if (rl3931RealtimeCo2 == null) {
                break missingId;
            }

            id = R.id.rl_3931_realtime_humidity;
            RelativeLayout rl3931RealtimeHumidity = ViewBindings.findChildViewById(rootView, id);
            if (rl3931RealtimeHumidity == null) {
                break missingId;
            }

            id = R.id.rl_3931_realtime_temperature;
            RelativeLayout rl3931RealtimeTemperature = ViewBindings.findChildViewById(rootView, id);
            if (rl3931RealtimeTemperature == null) {
                break missingId;
            }

            id = R.id.rl_3931_realtime_tvoc;
            RelativeLayout rl3931RealtimeTvoc = ViewBindings.findChildViewById(rootView, id);
            if (rl3931RealtimeTvoc == null) {
                break missingId;
            }

            // TextView lookups begin here; the ImageView, ProgressBarView and RelativeLayout ids
            // have all been found by this point.
            id = R.id.tv_3931_realtime_anion;
            TextView tv3931RealtimeAnion = ViewBindings.findChildViewById(rootView, id);
            if (tv3931RealtimeAnion == null) {
                break missingId;
            }

            id = R.id.tv_3931_realtime_aqi;
            TextView tv3931RealtimeAqi = ViewBindings.findChildViewById(rootView, id);
            if (tv3931RealtimeAqi == null) {
                break missingId;
            }

            id = R.id.tv_3931_realtime_ch2o;
            TextView tv3931RealtimeCh2o = ViewBindings.findChildViewById(rootView, id);
            if (tv3931RealtimeCh2o == null) {
                break missingId;
            }

            id = R.id.tv_3931_realtime_co2;
            TextView tv3931RealtimeCo2 = ViewBindings.findChildViewById(rootView, id);
            if (tv3931RealtimeCo2 == null) {
                break missingId;
            }

            id = R.id.tv_3931_realtime_humidity;
            TextView tv3931RealtimeHumidity = ViewBindings.findChildViewById(rootView, id);
            if (tv3931RealtimeHumidity == null) {
                break missingId;
            }

            id = R.id.tv_3931_realtime_item;
            TextView tv3931RealtimeItem = ViewBindings.findChildViewById(rootView, id);
            if (tv3931RealtimeItem == null) {
                break missingId;
            }

            id = R.id.tv_3931_realtime_item_quality;
            TextView tv3931RealtimeItemQuality = ViewBindings.findChildViewById(rootView, id);
            if (tv3931RealtimeItemQuality == null) {
                break missingId;
            }

            id = R.id.tv_3931_realtime_item_unit;
            TextView tv3931RealtimeItemUnit = ViewBindings.findChildViewById(rootView, id);
            if (tv3931RealtimeItemUnit == null) {
                break missingId;
            }

            id = R.id.tv_3931_realtime_item_value;
            TextView tv3931RealtimeItemValue = ViewBindings.findChildViewById(rootView, id);
            if (tv3931RealtimeItemValue == null) {
                break missingId;
            }

            id = R.id.tv_3931_realtime_temperature;
            TextView tv3931RealtimeTemperature = ViewBindings.findChildViewById(rootView, id);
            if (tv3931RealtimeTemperature == null) {
                break missingId;
            }

            id = R.id.tv_3931_realtime_title;
            TextView tv3931RealtimeTitle = ViewBindings.findChildViewById(rootView, id);
            if (tv3931RealtimeTitle == null) {
                break missingId;
            }

            id = R.id.tv_3931_realtime_tvoc;
            TextView tv3931RealtimeTvoc = ViewBindings.findChildViewById(rootView, id);
            if (tv3931RealtimeTvoc == null) {
                break missingId;
            }

            // Last lookup; once it passes, all 25 views are known to exist.
            id = R.id.tv_3931_realtime_uv;
            TextView tv3931RealtimeUv = ViewBindings.findChildViewById(rootView, id);
            if (tv3931RealtimeUv == null) {
                break missingId;
            }

            // Arguments must follow the constructor's order exactly; thirteen TextViews and six
            // RelativeLayouts sit in same-typed runs, so swapping two of a kind compiles yet binds
            // views to the wrong fields. The cast throws ClassCastException if the root is not a
            // LinearLayout.
            return new FragmentDevice3931RealtimeBinding((LinearLayout) rootView, iv3931RealtimeAnion, iv3931RealtimeBack, iv3931RealtimeBattery, iv3931RealtimeConnectState, iv3931RealtimeUv, pb3931RealtimeItem, rl3931RealtimeAqi, rl3931RealtimeCh2o, rl3931RealtimeCo2, rl3931RealtimeHumidity, rl3931RealtimeTemperature, rl3931RealtimeTvoc, tv3931RealtimeAnion, tv3931RealtimeAqi, tv3931RealtimeCh2o, tv3931RealtimeCo2, tv3931RealtimeHumidity, tv3931RealtimeItem, tv3931RealtimeItemQuality, tv3931RealtimeItemUnit, tv3931RealtimeItemValue, tv3931RealtimeTemperature, tv3931RealtimeTitle, tv3931RealtimeTvoc, tv3931RealtimeUv);
        }
        // getResourceName gives the id in package:id/name form, so a missing tv_3931_realtime_tvoc
        // produces a message ending in id/tv_3931_realtime_tvoc.
        String missingId = rootView.getResources().getResourceName(id);
        // The failure is reported as a NullPointerException with that name appended, and no
        // binding is returned.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
