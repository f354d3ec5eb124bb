/*
 * Gives typed, non-null access to the thirty-six named children of the fragment_device_8629_color
 * layout, together with its LinearLayout root. The children are three MyColorSeekView controls,
 * each with add and sub ImageViews; a set of LinearLayout preset and mode rows; a RadioGroup; and
 * several TextViews. Both inflate overloads end in bind, which resolves the children by ID in the
 * order of the constructor's parameters. bind stops with a NullPointerException at the first ID
 * that is absent. The class attaches no listeners and sets no values; it only holds references, so
 * any links between a seek view and its buttons or labels are made by whoever holds the binding.
 */
package com.pritarel.smarthome.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.view.MyColorSeekView;

/**
 * Binds fragment_device_8629_color. None of the fields is null once bind returns.
 */
public final class FragmentDevice8629ColorBinding implements ViewBinding {
    /**
     * Set to the root given to bind after a LinearLayout cast, so getRoot returns exactly the view
     * bind was called with.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * One of three MyColorSeekView fields. Each shares a name stem with an add ImageView, a sub
     * ImageView and a TextView, but no code here ties them together.
     */
    @NonNull
    public final MyColorSeekView csv8629ColorBrightness;

    @NonNull
    public final MyColorSeekView csv8629ColorWarmLight;

    @NonNull
    public final MyColorSeekView csv8629ColorWhiteLight;

    @NonNull
    public final ImageView iv8629ColorBack;

    /**
     * The add and sub ImageViews come in pairs for brightness, warm light and white light: six
     * fields in all, each bound independently by its own ID.
     */
    @NonNull
    public final ImageView iv8629ColorBrightnessAdd;

    @NonNull
    public final ImageView iv8629ColorBrightnessSub;

    @NonNull
    public final ImageView iv8629ColorWarmLightAdd;

    @NonNull
    public final ImageView iv8629ColorWarmLightSub;

    @NonNull
    public final ImageView iv8629ColorWhiteLightAdd;

    @NonNull
    public final ImageView iv8629ColorWhiteLightSub;

    /**
     * Bound like any other child; nothing in this class reads or changes its state.
     */
    @NonNull
    public final ImageView iv8629ConnectState;

    @NonNull
    public final ImageView iv8629Switch;

    /**
     * The four ll8629Color rows and the thirteen ll8629Light rows are all required. A layout
     * missing any one of them makes bind throw, even if a caller never uses that row.
     */
    @NonNull
    public final LinearLayout ll8629ColorCloudy;

    @NonNull
    public final LinearLayout ll8629ColorLightCold;

    @NonNull
    public final LinearLayout ll8629ColorLightWarm;

    @NonNull
    public final LinearLayout ll8629ColorLightWhite;

    @NonNull
    public final LinearLayout ll8629LightCloud;

    @NonNull
    public final LinearLayout ll8629LightCustom1;

    @NonNull
    public final LinearLayout ll8629LightCustom2;

    @NonNull
    public final LinearLayout ll8629LightCustom3;

    @NonNull
    public final LinearLayout ll8629LightDay;

    @NonNull
    public final LinearLayout ll8629LightMode1;

    @NonNull
    public final LinearLayout ll8629LightMode2;

    @NonNull
    public final LinearLayout ll8629LightNight;

    @NonNull
    public final LinearLayout ll8629LightSunrise;

    @NonNull
    public final LinearLayout ll8629LightSunset;

    @NonNull
    public final LinearLayout ll8629LightWhiteBreath;

    @NonNull
    public final LinearLayout ll8629LightYellowBreath;

    @NonNull
    public final LinearLayout ll8629LightYellowWhiteGradient;

    /**
     * Stored as a RadioGroup, so callers can use its checked-state API directly. This class does
     * not relate it to the LinearLayout fields that share the light-mode name.
     */
    @NonNull
    public final RadioGroup rg8629LightMode;

    /**
     * Six TextViews end the parameter list. As with every field, their order here must match the
     * constructor call in bind, because the arguments are positional and several share a type.
     */
    @NonNull
    public final TextView tv8629ColorBrightness;

    @NonNull
    public final TextView tv8629ColorTemperature;

    @NonNull
    public final TextView tv8629ColorTitle;

    @NonNull
    public final TextView tv8629ColorWarmLight;

    @NonNull
    public final TextView tv8629ColorWhiteLight;

    @NonNull
    public final TextView tv8629Switch;

    /**
     * Thirty-seven positional parameters, many of the same type, so swapping two LinearLayout or
     * ImageView arguments in the call from bind would compile and silently mix up fields. Only
     * bind calls this, after every lookup has succeeded.
     */
    private FragmentDevice8629ColorBinding(@NonNull LinearLayout rootView,
            @NonNull MyColorSeekView csv8629ColorBrightness,
            @NonNull MyColorSeekView csv8629ColorWarmLight,
            @NonNull MyColorSeekView csv8629ColorWhiteLight,
            @NonNull ImageView iv8629ColorBack,
            @NonNull ImageView iv8629ColorBrightnessAdd,
            @NonNull ImageView iv8629ColorBrightnessSub,
            @NonNull ImageView iv8629ColorWarmLightAdd,
            @NonNull ImageView iv8629ColorWarmLightSub,
            @NonNull ImageView iv8629ColorWhiteLightAdd,
            @NonNull ImageView iv8629ColorWhiteLightSub,
            @NonNull ImageView iv8629ConnectState,
            @NonNull ImageView iv8629Switch,
            @NonNull LinearLayout ll8629ColorCloudy,
            @NonNull LinearLayout ll8629ColorLightCold,
            @NonNull LinearLayout ll8629ColorLightWarm,
            @NonNull LinearLayout ll8629ColorLightWhite,
            @NonNull LinearLayout ll8629LightCloud,
            @NonNull LinearLayout ll8629LightCustom1,
            @NonNull LinearLayout ll8629LightCustom2,
            @NonNull LinearLayout ll8629LightCustom3,
            @NonNull LinearLayout ll8629LightDay,
            @NonNull LinearLayout ll8629LightMode1,
            @NonNull LinearLayout ll8629LightMode2,
            @NonNull LinearLayout ll8629LightNight,
            @NonNull LinearLayout ll8629LightSunrise,
            @NonNull LinearLayout ll8629LightSunset,
            @NonNull LinearLayout ll8629LightWhiteBreath,
            @NonNull LinearLayout ll8629LightYellowBreath,
            @NonNull LinearLayout ll8629LightYellowWhiteGradient,
            @NonNull RadioGroup rg8629LightMode,
            @NonNull TextView tv8629ColorBrightness,
            @NonNull TextView tv8629ColorTemperature,
            @NonNull TextView tv8629ColorTitle,
            @NonNull TextView tv8629ColorWarmLight,
            @NonNull TextView tv8629ColorWhiteLight,
            @NonNull TextView tv8629Switch) {
        this.rootView = rootView;
        this.csv8629ColorBrightness = csv8629ColorBrightness;
        this.csv8629ColorWarmLight = csv8629ColorWarmLight;
        this.csv8629ColorWhiteLight = csv8629ColorWhiteLight;
        this.iv8629ColorBack = iv8629ColorBack;
        this.iv8629ColorBrightnessAdd = iv8629ColorBrightnessAdd;
        this.iv8629ColorBrightnessSub = iv8629ColorBrightnessSub;
        this.iv8629ColorWarmLightAdd = iv8629ColorWarmLightAdd;
        this.iv8629ColorWarmLightSub = iv8629ColorWarmLightSub;
        this.iv8629ColorWhiteLightAdd = iv8629ColorWhiteLightAdd;
        this.iv8629ColorWhiteLightSub = iv8629ColorWhiteLightSub;
        this.iv8629ConnectState = iv8629ConnectState;
        this.iv8629Switch = iv8629Switch;
        this.ll8629ColorCloudy = ll8629ColorCloudy;
        this.ll8629ColorLightCold = ll8629ColorLightCold;
        this.ll8629ColorLightWarm = ll8629ColorLightWarm;
        this.ll8629ColorLightWhite = ll8629ColorLightWhite;
        this.ll8629LightCloud = ll8629LightCloud;
        this.ll8629LightCustom1 = ll8629LightCustom1;
        this.ll8629LightCustom2 = ll8629LightCustom2;
        this.ll8629LightCustom3 = ll8629LightCustom3;
        this.ll8629LightDay = ll8629LightDay;
        this.ll8629LightMode1 = ll8629LightMode1;
        this.ll8629LightMode2 = ll8629LightMode2;
        this.ll8629LightNight = ll8629LightNight;
        this.ll8629LightSunrise = ll8629LightSunrise;
        this.ll8629LightSunset = ll8629LightSunset;
        this.ll8629LightWhiteBreath = ll8629LightWhiteBreath;
        this.ll8629LightYellowBreath = ll8629LightYellowBreath;
        this.ll8629LightYellowWhiteGradient = ll8629LightYellowWhiteGradient;
        this.rg8629LightMode = rg8629LightMode;
        this.tv8629ColorBrightness = tv8629ColorBrightness;
        this.tv8629ColorTemperature = tv8629ColorTemperature;
        this.tv8629ColorTitle = tv8629ColorTitle;
        this.tv8629ColorWarmLight = tv8629ColorWarmLight;
        this.tv8629ColorWhiteLight = tv8629ColorWhiteLight;
        this.tv8629Switch = tv8629Switch;
    }

    /**
     * Returns the LinearLayout root stored at construction, narrowing ViewBinding's View return
     * type so no cast is needed.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Leaves the inflated view unattached and without container LayoutParams; the caller is
     * responsible for placing it.
     */
    @NonNull
    public static FragmentDevice8629ColorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater is always told not to attach, so it returns the layout's root, and that root is
     * what bind receives. When attachToParent is true the view is appended through addView, which
     * needs parent to be non-null; with attachToParent false, parent serves only to shape
     * LayoutParams.
     */
    @NonNull
    public static FragmentDevice8629ColorBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_device_8629_color, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Runs thirty-six lookups in a fixed order inside the labelled block. The first null lookup
     * breaks out with id naming that child, and the lookups after it are never tried.
     */
    @NonNull
    public static FragmentDevice8629ColorBinding bind(@NonNull View rootView) {
        // Kept outside the block so its last value survives the break and can be turned into a
        // resource name below.
        int id;
        missingId: {
            id = R.id.csv_8629_color_brightness;
            // findChildViewById searches below rootView, not rootView itself, and returns null
            // rather than throwing when the ID is not found.
            MyColorSeekView csv8629ColorBrightness = ViewBindings.findChildViewById(rootView, id);
            if (csv8629ColorBrightness == null) {
                break missingId;
            }

            id = R.id.csv_8629_color_warm_light;
            MyColorSeekView csv8629ColorWarmLight = ViewBindings.findChildViewById(rootView, id);
            if (csv8629ColorWarmLight == null) {
                break missingId;
            }

            id = R.id.csv_8629_color_white_light;
            MyColorSeekView csv8629ColorWhiteLight = ViewBindings.findChildViewById(rootView, id);
            if (csv8629ColorWhiteLight == null) {
                break missingId;
            }

            id = R.id.iv_8629_color_back;
            ImageView iv8629ColorBack = ViewBindings.findChildViewById(rootView, id);
            if (iv8629ColorBack == null) {
                break missingId;
            }

            id = R.id.iv_8629_color_brightness_add;
            ImageView iv8629ColorBrightnessAdd = ViewBindings.findChildViewById(rootView, id);
            if (iv8629ColorBrightnessAdd == null) {
                break missingId;
            }

            id = R.id.iv_8629_color_brightness_sub;
            ImageView iv8629ColorBrightnessSub = ViewBindings.findChildViewById(rootView, id);
            if (iv8629ColorBrightnessSub == null) {
                break missingId;
            }

            id = R.id.iv_8629_color_warm_light_add;
            ImageView iv8629ColorWarmLightAdd = ViewBindings.findChildViewById(rootView, id);
            if (iv8629ColorWarmLightAdd == null) {
                break missingId;
            }

            id = R.id.iv_8629_color_warm_light_sub;
            ImageView iv8629ColorWarmLightSub = ViewBindings.findChildViewById(rootView, id);
            if (iv8629ColorWarmLightSub == null) {
                break missingId;
            }

            id = R.id.iv_8629_color_white_light_add;
            ImageView iv8629ColorWhiteLightAdd = ViewBindings.findChildViewById(rootView, id);
            if (iv8629ColorWhiteLightAdd == null) {
                break missingId;
            }

            id = R.id.iv_8629_color_white_light_sub;
            ImageView iv8629ColorWhiteLightSub = ViewBindings.findChildViewById(rootView, id);
            if (iv8629ColorWhiteLightSub == null) {
                break missingId;
            }

            id = R.id.iv_8629_connect_state;
            ImageView iv8629ConnectState = ViewBindings.findChildViewById(rootView, id);
            if (iv8629ConnectState == null) {
                break missingId;
            }

            id = R.id.iv_8629_switch;
            ImageView iv8629Switch = ViewBindings.findChildViewById(rootView, id);
            if (iv8629Switch == null) {
                break missingId;
            }

            id = R.id.ll_8629_color_cloudy;
            LinearLayout ll8629ColorCloudy = ViewBindings.findChildViewById(rootView, id);
            if (ll8629ColorCloudy == null) {
                break missingId;
            }

            id = R.id.ll_8629_color_light_cold;
            LinearLayout ll8629ColorLightCold = ViewBindings.findChildViewById(rootView, id);
            if (ll8629ColorLightCold == null) {
                break missingId;
            }

            id = R.id.ll_8629_color_light_warm;
            LinearLayout ll8629ColorLightWarm = ViewBindings.findChildViewById(rootView, id);
            if (ll8629ColorLightWarm == null) {
                break missingId;
            }

            id = R.id.ll_8629_color_light_white;
            LinearLayout ll8629ColorLightWhite = ViewBindings.findChildViewById(rootView, id);
            if (ll8629ColorLightWhite == null) {
                break missingId;
            }

            id = R.id.ll_8629_light_cloud;
            LinearLayout ll8629LightCloud = ViewBindings.findChildViewById(rootView, id);
            if (ll8629LightCloud == null) {
                break missingId;
            }

            id = R.id.ll_8629_light_custom_1;
            LinearLayout ll8629LightCustom1 = ViewBindings.findChildViewById(rootView, id);
            if (ll8629LightCustom1 == null) {
                break missingId;
            }

            id = R.id.ll_8629_light_custom_2;
            LinearLayout ll8629LightCustom2 = ViewBindings.findChildViewById(rootView, id);
            if (ll8629LightCustom2 == null) {
                break missingId;
            }

            id = R.id.ll_8629_light_custom_3;
            LinearLayout ll8629LightCustom3 = ViewBindings.findChildViewById(rootView, id);
            if (ll8629LightCustom3 == null) {
                break missingId;
            }

            id = R.id.ll_8629_light_day;
            LinearLayout ll8629LightDay = ViewBindings.findChildViewById(rootView, id);
            if (ll8629LightDay == null) {
                break missingId;
            }

            // ll_8629_light_mode1 and ll_8629_light_mode2 are separate required IDs from
            // rg_8629_light_mode, so all three must exist in the layout for bind to succeed.
            id = R.id.ll_8629_light_mode1;
            LinearLayout ll8629LightMode1 = ViewBindings.findChildViewById(rootView, id);
            if (ll8629LightMode1 == null) {
                break missingId;
            }

            id = R.id.ll_8629_light_mode2;
            LinearLayout ll8629LightMode2 = ViewBindings.findChildViewById(rootView, id);
            if (ll8629LightMode2 == null) {
                break missingId;
            }

            id = R.id.ll_8629_light_night;
            LinearLayout ll8629LightNight = ViewBindings.findChildViewById(rootView, id);
            if (ll8629LightNight == null) {
                break missingId;
            }

            id = R.id.ll_8629_light_sunrise;
            LinearLayout ll8629LightSunrise = ViewBindings.findChildViewById(rootView, id);
            if (ll8629LightSunrise == null) {
                break missingId;
            }

            id = R.id.ll_8629_light_sunset;
            LinearLayout ll8629LightSunset = ViewBindings.findChildViewById(rootView, id);
            if (ll8629LightSunset == null) {
                break missingId;
            }

            id = R.id.ll_8629_light_white_breath;
            LinearLayout ll8629LightWhiteBreath = ViewBindings.findChildViewById(rootView, id);
            if (ll8629LightWhiteBreath == null) {
                break missingId;
            }

            id = R.id.ll_8629_light_yellow_breath;
            LinearLayout ll8629LightYellowBreath = ViewBindings.findChildViewById(rootView, id);
            if (ll8629LightYellowBreath == null) {
                break missingId;
            }

            id = R.id.ll_8629_light_yellow_white_gradient;
            LinearLayout ll8629LightYellowWhiteGradient = ViewBindings.findChildViewById(rootView, id);
            if (ll8629LightYellowWhiteGradient == null) {
                break missingId;
            }

            // Lookup thirty of thirty-six: the RadioGroup comes after all seventeen LinearLayout
            // rows, so a missing row is reported before a missing RadioGroup.
            id = R.id.rg_8629_light_mode;
            RadioGroup rg8629LightMode = ViewBindings.findChildViewById(rootView, id);
            if (rg8629LightMode == null) {
                break missingId;
            }

            id = R.id.tv_8629_color_brightness;
            TextView tv8629ColorBrightness = ViewBindings.findChildViewById(rootView, id);
            if (tv8629ColorBrightness == null) {
                break missingId;
            }

            id = R.id.tv_8629_color_temperature;
            TextView tv8629ColorTemperature = ViewBindings.findChildViewById(rootView, id);
            if (tv8629ColorTemperature == null) {
                break missingId;
            }

            id = R.id.tv_8629_color_title;
            TextView tv8629ColorTitle = ViewBindings.findChildViewById(rootView, id);
            if (tv8629ColorTitle == null) {
                break missingId;
            }

            id = R.id.tv_8629_color_warm_light;
            TextView tv8629ColorWarmLight = ViewBindings.findChildViewById(rootView, id);
            if (tv8629ColorWarmLight == null) {
                break missingId;
            }

            id = R.id.tv_8629_color_white_light;
            TextView tv8629ColorWhiteLight = ViewBindings.findChildViewById(rootView, id);
            if (tv8629ColorWhiteLight == null) {
                break missingId;
            }

            id = R.id.tv_8629_switch;
            TextView tv8629Switch = ViewBindings.findChildViewById(rootView, id);
            if (tv8629Switch == null) {
                break missingId;
            }

            // Reached only when every lookup succeeded. The LinearLayout cast is the last step
            // that can fail, and it throws ClassCastException instead of the missing-ID error.
            return new FragmentDevice8629ColorBinding((LinearLayout) rootView, csv8629ColorBrightness, csv8629ColorWarmLight, csv8629ColorWhiteLight, iv8629ColorBack, iv8629ColorBrightnessAdd, iv8629ColorBrightnessSub, iv8629ColorWarmLightAdd, iv8629ColorWarmLightSub, iv8629ColorWhiteLightAdd, iv8629ColorWhiteLightSub, iv8629ConnectState, iv8629Switch, ll8629ColorCloudy, ll8629ColorLightCold, ll8629ColorLightWarm, ll8629ColorLightWhite, ll8629LightCloud, ll8629LightCustom1, ll8629LightCustom2, ll8629LightCustom3, ll8629LightDay, ll8629LightMode1, ll8629LightMode2, ll8629LightNight, ll8629LightSunrise, ll8629LightSunset, ll8629LightWhiteBreath, ll8629LightYellowBreath, ll8629LightYellowWhiteGradient, rg8629LightMode, tv8629ColorBrightness, tv8629ColorTemperature, tv8629ColorTitle, tv8629ColorWarmLight, tv8629ColorWhiteLight, tv8629Switch);
        }
        // For example, if ll_8629_light_custom_2 is absent, the first eighteen lookups pass, the
        // nineteenth breaks, the remaining seventeen are skipped, and the message ends with
        // ":id/ll_8629_light_custom_2". The String named missingId does not clash with the block
        // label, because Java keeps labels in a separate namespace.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing here instead of returning null means callers receive either a binding with all
        // thirty-six children set or an exception naming the first one missing.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
