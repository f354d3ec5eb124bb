/*
 * Holds direct references to the views of the fragment_device_6223e_realtime layout, so callers
 * read them from fields instead of repeating lookups. Callers get an instance from one of the
 * inflate methods, which build the view tree and pass it to bind, or they call bind on a tree that
 * is already inflated. bind finds each required child by id in a fixed order. It then either
 * returns a fully populated instance or throws with the name of the first id it could not find. An
 * instance holds only these view references, and getRoot returns the same LinearLayout that bind
 * received.
 */
package com.pritarel.smarthome.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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
 * Binds fragment_device_6223e_realtime. None of the fields is null once bind returns.
 */
public final class FragmentDevice6223eRealtimeBinding implements ViewBinding {
    /**
     * This is always the object that was passed to bind, cast to LinearLayout. bind is the only
     * code that creates an instance, through the private constructor.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button btPreventDismantlingAlarmConfirm;

    @NonNull
    public final ImageView iv6223PreventDismantlingAlarmBack;

    @NonNull
    public final ImageView iv6223eConnectState;

    @NonNull
    public final ImageView iv6223eRealtimeBack;

    /**
     * The field has the app's own LineChartView type, so the view with id lcv_6223e_realtime must
     * be that class or a subclass. Otherwise the assignment in bind throws ClassCastException at
     * run time.
     */
    @NonNull
    public final LineChartView lcv6223eRealtime;

    /**
     * The same type rule applies here: the view with id pb_6223e_realtime_item must be a
     * ProgressBarView, or bind fails with ClassCastException.
     */
    @NonNull
    public final ProgressBarView pb6223eRealtimeItem;

    /**
     * Co2, electronic cigarette, humidity, pm25 and temperature each have a RelativeLayout and a
     * TextView, looked up separately, so both must exist in the layout. Noise has only
     * tv6223eRealtimeNoise.
     */
    @NonNull
    public final RelativeLayout rl6223eRealtimeCo2;

    @NonNull
    public final RelativeLayout rl6223eRealtimeElectronicCigarette;

    @NonNull
    public final RelativeLayout rl6223eRealtimeHumidity;

    @NonNull
    public final RelativeLayout rl6223eRealtimePm25;

    @NonNull
    public final RelativeLayout rl6223eRealtimeTemperature;

    @NonNull
    public final TextView tv6223eRealtimeCo2;

    @NonNull
    public final TextView tv6223eRealtimeElectronicCigarette;

    @NonNull
    public final TextView tv6223eRealtimeHumidity;

    @NonNull
    public final TextView tv6223eRealtimeItem;

    @NonNull
    public final TextView tv6223eRealtimeItemUnit;

    @NonNull
    public final TextView tv6223eRealtimeItemValue;

    @NonNull
    public final TextView tv6223eRealtimeNoise;

    @NonNull
    public final TextView tv6223eRealtimePm25;

    @NonNull
    public final TextView tv6223eRealtimeTemperature;

    @NonNull
    public final TextView tv6223eRealtimeTitle;

    /**
     * The constructor is private, so instances come only from bind, which has already null-checked
     * every argument. The constructor itself performs no checks and only stores the references.
     */
    private FragmentDevice6223eRealtimeBinding(@NonNull LinearLayout rootView,
            @NonNull Button btPreventDismantlingAlarmConfirm,
            @NonNull ImageView iv6223PreventDismantlingAlarmBack,
            @NonNull ImageView iv6223eConnectState,
            @NonNull ImageView iv6223eRealtimeBack,
            @NonNull LineChartView lcv6223eRealtime,
            @NonNull ProgressBarView pb6223eRealtimeItem,
            @NonNull RelativeLayout rl6223eRealtimeCo2,
            @NonNull RelativeLayout rl6223eRealtimeElectronicCigarette,
            @NonNull RelativeLayout rl6223eRealtimeHumidity,
            @NonNull RelativeLayout rl6223eRealtimePm25,
            @NonNull RelativeLayout rl6223eRealtimeTemperature,
            @NonNull TextView tv6223eRealtimeCo2,
            @NonNull TextView tv6223eRealtimeElectronicCigarette,
            @NonNull TextView tv6223eRealtimeHumidity,
            @NonNull TextView tv6223eRealtimeItem,
            @NonNull TextView tv6223eRealtimeItemUnit,
            @NonNull TextView tv6223eRealtimeItemValue,
            @NonNull TextView tv6223eRealtimeNoise,
            @NonNull TextView tv6223eRealtimePm25,
            @NonNull TextView tv6223eRealtimeTemperature,
            @NonNull TextView tv6223eRealtimeTitle) {
        this.rootView = rootView;
        this.btPreventDismantlingAlarmConfirm = btPreventDismantlingAlarmConfirm;
        this.iv6223PreventDismantlingAlarmBack = iv6223PreventDismantlingAlarmBack;
        this.iv6223eConnectState = iv6223eConnectState;
        this.iv6223eRealtimeBack = iv6223eRealtimeBack;
        this.lcv6223eRealtime = lcv6223eRealtime;
        this.pb6223eRealtimeItem = pb6223eRealtimeItem;
        this.rl6223eRealtimeCo2 = rl6223eRealtimeCo2;
        this.rl6223eRealtimeElectronicCigarette = rl6223eRealtimeElectronicCigarette;
        this.rl6223eRealtimeHumidity = rl6223eRealtimeHumidity;
        this.rl6223eRealtimePm25 = rl6223eRealtimePm25;
        this.rl6223eRealtimeTemperature = rl6223eRealtimeTemperature;
        this.tv6223eRealtimeCo2 = tv6223eRealtimeCo2;
        this.tv6223eRealtimeElectronicCigarette = tv6223eRealtimeElectronicCigarette;
        this.tv6223eRealtimeHumidity = tv6223eRealtimeHumidity;
        this.tv6223eRealtimeItem = tv6223eRealtimeItem;
        this.tv6223eRealtimeItemUnit = tv6223eRealtimeItemUnit;
        this.tv6223eRealtimeItemValue = tv6223eRealtimeItemValue;
        this.tv6223eRealtimeNoise = tv6223eRealtimeNoise;
        this.tv6223eRealtimePm25 = tv6223eRealtimePm25;
        this.tv6223eRealtimeTemperature = tv6223eRealtimeTemperature;
        this.tv6223eRealtimeTitle = tv6223eRealtimeTitle;
    }

    /**
     * This narrows the ViewBinding return type from View to LinearLayout, so callers can use
     * LinearLayout methods on the root without a cast.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentDevice6223eRealtimeBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the root gets no layout parameters from a container and stays
        // unattached, and the caller decides where to add it.
        return inflate(inflater, null, false);
    }

    /**
     * parent may be null only when attachToParent is false. When attachToParent is true, parent is
     * dereferenced to add the view.
     */
    @NonNull
    public static FragmentDevice6223eRealtimeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false is passed even when attaching, because LayoutInflater returns the parent instead
        // of the inflated view when it attaches the view itself. Inflating detached keeps root
        // pointing at the layout's own top view, which bind needs. A non-null parent still
        // supplies the layout parameters.
        View root = inflater.inflate(R.layout.fragment_device_6223e_realtime, parent, false);
        if (attachToParent) {
            // The view is added before bind runs, so it is already inside the parent if bind then
            // throws for a missing id.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * rootView must be the top LinearLayout of this layout. With any other view type, the cast in
     * the return throws ClassCastException even if every child id was found.
     */
    @NonNull
    public static FragmentDevice6223eRealtimeBinding bind(@NonNull View rootView) {
        // id is declared outside the labelled block, so after a break it still holds the id of the
        // lookup that failed, and the error message reports that id.
        int id;
        // Each failed lookup breaks straight past the return to the throw. The return is reached
        // only when all twenty-one children were found.
        missingId: {
            // ViewBindings.findChildViewById searches the children of rootView and their
            // descendants but not rootView itself. None of these ids can therefore sit on the root
            // LinearLayout.
            id = R.id.bt_prevent_dismantling_alarm_confirm;
            Button btPreventDismantlingAlarmConfirm = ViewBindings.findChildViewById(rootView, id);
            if (btPreventDismantlingAlarmConfirm == null) {
                break missingId;
            }

            id = R.id.iv_6223_prevent_dismantling_alarm_back;
            ImageView iv6223PreventDismantlingAlarmBack = ViewBindings.findChildViewById(rootView, id);
            if (iv6223PreventDismantlingAlarmBack == null) {
                break missingId;
            }

            id = R.id.iv_6223e_connect_state;
            ImageView iv6223eConnectState = ViewBindings.findChildViewById(rootView, id);
            if (iv6223eConnectState == null) {
                break missingId;
            }

            id = R.id.iv_6223e_realtime_back;
            ImageView iv6223eRealtimeBack = ViewBindings.findChildViewById(rootView, id);
            if (iv6223eRealtimeBack == null) {
                break missingId;
            }

            id = R.id.lcv_6223e_realtime;
            LineChartView lcv6223eRealtime = ViewBindings.findChildViewById(rootView, id);
            if (lcv6223eRealtime == null) {
                break missingId;
            }

            id = R.id.pb_6223e_realtime_item;
            ProgressBarView pb6223eRealtimeItem = ViewBindings.findChildViewById(rootView, id);
            if (pb6223eRealtimeItem == null) {
                break missingId;
            }

            id = R.id.rl_6223e_realtime_co2;
            RelativeLayout rl6223eRealtimeCo2 = ViewBindings.findChildViewById(rootView, id);
            if (rl6223eRealtimeCo2 == null) {
                break missingId;
            }

            id = R.id.rl_6223e_realtime_electronic_cigarette;
            RelativeLayout rl6223eRealtimeElectronicCigarette = ViewBindings.findChildViewById(rootView, id);
            if (rl6223eRealtimeElectronicCigarette == null) {
                break missingId;
            }

            id = R.id.rl_6223e_realtime_humidity;
            RelativeLayout rl6223eRealtimeHumidity = ViewBindings.findChildViewById(rootView, id);
            if (rl6223eRealtimeHumidity == null) {
                break missingId;
            }

            id = R.id.rl_6223e_realtime_pm25;
            RelativeLayout rl6223eRealtimePm25 = ViewBindings.findChildViewById(rootView, id);
            if (rl6223eRealtimePm25 == null) {
                break missingId;
            }

            id = R.id.rl_6223e_realtime_temperature;
            RelativeLayout rl6223eRealtimeTemperature = ViewBindings.findChildViewById(rootView, id);
            if (rl6223eRealtimeTemperature == null) {
                break missingId;
            }

            // Lookups run in field order, so when several ids are absent only the first is
            // reported. For example, if both tv_6223e_realtime_co2 and tv_6223e_realtime_title are
            // gone, the break here leaves id set to tv_6223e_realtime_co2, and the title is never
            // checked.
            id = R.id.tv_6223e_realtime_co2;
            TextView tv6223eRealtimeCo2 = ViewBindings.findChildViewById(rootView, id);
            if (tv6223eRealtimeCo2 == null) {
                break missingId;
            }

            id = R.id.tv_6223e_realtime_electronic_cigarette;
            TextView tv6223eRealtimeElectronicCigarette = ViewBindings.findChildViewById(rootView, id);
            if (tv6223eRealtimeElectronicCigarette == null) {
                break missingId;
            }

            id = R.id.tv_6223e_realtime_humidity;
            TextView tv6223eRealtimeHumidity = ViewBindings.findChildViewById(rootView, id);
            if (tv6223eRealtimeHumidity == null) {
                break missingId;
            }

            id = R.id.tv_6223e_realtime_item;
            TextView tv6223eRealtimeItem = ViewBindings.findChildViewById(rootView, id);
            if (tv6223eRealtimeItem == null) {
                break missingId;
            }

            id = R.id.tv_6223e_realtime_item_unit;
            TextView tv6223eRealtimeItemUnit = ViewBindings.findChildViewById(rootView, id);
            if (tv6223eRealtimeItemUnit == null) {
                break missingId;
            }

            id = R.id.tv_6223e_realtime_item_value;
            TextView tv6223eRealtimeItemValue = ViewBindings.findChildViewById(rootView, id);
            if (tv6223eRealtimeItemValue == null) {
                break missingId;
            }

            id = R.id.tv_6223e_realtime_noise;
            TextView tv6223eRealtimeNoise = ViewBindings.findChildViewById(rootView, id);
            if (tv6223eRealtimeNoise == null) {
                break missingId;
            }

            id = R.id.tv_6223e_realtime_pm25;
            TextView tv6223eRealtimePm25 = ViewBindings.findChildViewById(rootView, id);
            if (tv6223eRealtimePm25 == null) {
                break missingId;
            }

            id = R.id.tv_6223e_realtime_temperature;
            TextView tv6223eRealtimeTemperature = ViewBindings.findChildViewById(rootView, id);
            if (tv6223eRealtimeTemperature == null) {
                break missingId;
            }

            id = R.id.tv_6223e_realtime_title;
            TextView tv6223eRealtimeTitle = ViewBindings.findChildViewById(rootView, id);
            if (tv6223eRealtimeTitle == null) {
                break missingId;
            }

            // The arguments follow the constructor's parameter order. Many of them share a type,
            // so two swapped arguments of the same type would still compile and would fill the
            // wrong fields.
            return new FragmentDevice6223eRealtimeBinding((LinearLayout) rootView, btPreventDismantlingAlarmConfirm, iv6223PreventDismantlingAlarmBack, iv6223eConnectState, iv6223eRealtimeBack, lcv6223eRealtime, pb6223eRealtimeItem, rl6223eRealtimeCo2, rl6223eRealtimeElectronicCigarette, rl6223eRealtimeHumidity, rl6223eRealtimePm25, rl6223eRealtimeTemperature, tv6223eRealtimeCo2, tv6223eRealtimeElectronicCigarette, tv6223eRealtimeHumidity, tv6223eRealtimeItem, tv6223eRealtimeItemUnit, tv6223eRealtimeItemValue, tv6223eRealtimeNoise, tv6223eRealtimePm25, tv6223eRealtimeTemperature, tv6223eRealtimeTitle);
        }
        // getResourceName turns the numeric id into its full name, of the form package:id/entry,
        // so the message shows the name used in the layout rather than a number.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing instead of returning null keeps the NonNull contract on bind. A broken layout
        // therefore fails at inflate or bind time rather than later, when a field is first used.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
