/*
 * Holds typed references to every view the alarm settings layout must contain, so callers use
 * fields instead of repeated id lookups. Control runs from inflate, which builds the layout, to
 * bind, which finds each required view by id and hands them all to the private constructor. bind
 * checks the views one at a time in a fixed order and stops at the first absent one, throwing with
 * that view's resource name, so a returned binding never has an unset field. The object keeps only
 * these final references and no other state, and getRoot returns the same root view that was
 * bound.
 */
package com.pritarel.smarthome.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.view.SwitchButton;

/**
 * Final and with a private constructor, so the static inflate and bind methods are the only way to
 * obtain an instance.
 */
public final class FragmentDevice6831AlarmSettingsBinding implements ViewBinding {
    /**
     * The layout's root, exposed through getRoot; bind casts the given view to LinearLayout, so a
     * layout whose root is another type fails there with ClassCastException.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AppBarLayout abl6831AlarmSettings;

    /**
     * Cards exist only for the Co2 and Pm25 high and low pairs; the Humi and Temp rows have seek
     * bars, switches and tip texts but no card field.
     */
    @NonNull
    public final CardView cv6831Co2High;

    @NonNull
    public final CardView cv6831Co2Low;

    @NonNull
    public final CardView cv6831Pm25High;

    @NonNull
    public final CardView cv6831Pm25Low;

    @NonNull
    public final ImageView iv6831AlarmSettingsBack;

    /**
     * Seek bars come in high and low pairs for Co2, Humi, Pm25 and Temp, matching the switch and
     * tip text pairs below; each field is found by the id with the same words in snake case, e.g.
     * skb6831Co2High by R.id.skb_6831_co2_high.
     */
    @NonNull
    public final SeekBar skb6831Co2High;

    @NonNull
    public final SeekBar skb6831Co2Low;

    @NonNull
    public final SeekBar skb6831HumiHigh;

    @NonNull
    public final SeekBar skb6831HumiLow;

    @NonNull
    public final SeekBar skb6831Pm25High;

    @NonNull
    public final SeekBar skb6831Pm25Low;

    @NonNull
    public final SeekBar skb6831TempHigh;

    @NonNull
    public final SeekBar skb6831TempLow;

    /**
     * bind requires the view found for each swb_ id to be of this SwitchButton type; a view of
     * another class under that id fails with ClassCastException during lookup rather than reaching
     * the null check.
     */
    @NonNull
    public final SwitchButton swb6831Co2High;

    @NonNull
    public final SwitchButton swb6831Co2Low;

    @NonNull
    public final SwitchButton swb6831HumiHigh;

    @NonNull
    public final SwitchButton swb6831HumiLow;

    @NonNull
    public final SwitchButton swb6831Pm25High;

    @NonNull
    public final SwitchButton swb6831Pm25Low;

    @NonNull
    public final SwitchButton swb6831TempHigh;

    @NonNull
    public final SwitchButton swb6831TempLow;

    /**
     * Nine text views: a high and low tip text for each of Co2, Humi, Pm25 and Temp, plus the
     * realtime title.
     */
    @NonNull
    public final TextView tv6831Co2TipsHigh;

    @NonNull
    public final TextView tv6831Co2TipsLow;

    @NonNull
    public final TextView tv6831HumiTipsHigh;

    @NonNull
    public final TextView tv6831HumiTipsLow;

    @NonNull
    public final TextView tv6831Pm25TipsHigh;

    @NonNull
    public final TextView tv6831Pm25TipsLow;

    @NonNull
    public final TextView tv6831RealtimeTitle;

    @NonNull
    public final TextView tv6831TempTipsHigh;

    @NonNull
    public final TextView tv6831TempTipsLow;

    /**
     * Private so that only bind creates instances, and only after every argument has been found;
     * it stores each reference as given without checking it again.
     */
    private FragmentDevice6831AlarmSettingsBinding(@NonNull LinearLayout rootView,
            @NonNull AppBarLayout abl6831AlarmSettings, @NonNull CardView cv6831Co2High,
            @NonNull CardView cv6831Co2Low, @NonNull CardView cv6831Pm25High,
            @NonNull CardView cv6831Pm25Low, @NonNull ImageView iv6831AlarmSettingsBack,
            @NonNull SeekBar skb6831Co2High, @NonNull SeekBar skb6831Co2Low,
            @NonNull SeekBar skb6831HumiHigh, @NonNull SeekBar skb6831HumiLow,
            @NonNull SeekBar skb6831Pm25High, @NonNull SeekBar skb6831Pm25Low,
            @NonNull SeekBar skb6831TempHigh, @NonNull SeekBar skb6831TempLow,
            @NonNull SwitchButton swb6831Co2High, @NonNull SwitchButton swb6831Co2Low,
            @NonNull SwitchButton swb6831HumiHigh, @NonNull SwitchButton swb6831HumiLow,
            @NonNull SwitchButton swb6831Pm25High, @NonNull SwitchButton swb6831Pm25Low,
            @NonNull SwitchButton swb6831TempHigh, @NonNull SwitchButton swb6831TempLow,
            @NonNull TextView tv6831Co2TipsHigh, @NonNull TextView tv6831Co2TipsLow,
            @NonNull TextView tv6831HumiTipsHigh, @NonNull TextView tv6831HumiTipsLow,
            @NonNull TextView tv6831Pm25TipsHigh, @NonNull TextView tv6831Pm25TipsLow,
            @NonNull TextView tv6831RealtimeTitle, @NonNull TextView tv6831TempTipsHigh,
            @NonNull TextView tv6831TempTipsLow) {
        this.rootView = rootView;
        this.abl6831AlarmSettings = abl6831AlarmSettings;
        this.cv6831Co2High = cv6831Co2High;
        this.cv6831Co2Low = cv6831Co2Low;
        this.cv6831Pm25High = cv6831Pm25High;
        this.cv6831Pm25Low = cv6831Pm25Low;
        this.iv6831AlarmSettingsBack = iv6831AlarmSettingsBack;
        this.skb6831Co2High = skb6831Co2High;
        this.skb6831Co2Low = skb6831Co2Low;
        this.skb6831HumiHigh = skb6831HumiHigh;
        this.skb6831HumiLow = skb6831HumiLow;
        this.skb6831Pm25High = skb6831Pm25High;
        this.skb6831Pm25Low = skb6831Pm25Low;
        this.skb6831TempHigh = skb6831TempHigh;
        this.skb6831TempLow = skb6831TempLow;
        this.swb6831Co2High = swb6831Co2High;
        this.swb6831Co2Low = swb6831Co2Low;
        this.swb6831HumiHigh = swb6831HumiHigh;
        this.swb6831HumiLow = swb6831HumiLow;
        this.swb6831Pm25High = swb6831Pm25High;
        this.swb6831Pm25Low = swb6831Pm25Low;
        this.swb6831TempHigh = swb6831TempHigh;
        this.swb6831TempLow = swb6831TempLow;
        this.tv6831Co2TipsHigh = tv6831Co2TipsHigh;
        this.tv6831Co2TipsLow = tv6831Co2TipsLow;
        this.tv6831HumiTipsHigh = tv6831HumiTipsHigh;
        this.tv6831HumiTipsLow = tv6831HumiTipsLow;
        this.tv6831Pm25TipsHigh = tv6831Pm25TipsHigh;
        this.tv6831Pm25TipsLow = tv6831Pm25TipsLow;
        this.tv6831RealtimeTitle = tv6831RealtimeTitle;
        this.tv6831TempTipsHigh = tv6831TempTipsHigh;
        this.tv6831TempTipsLow = tv6831TempTipsLow;
    }

    /**
     * Narrows the View return type of ViewBinding to LinearLayout, so callers can use layout
     * methods without a cast.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and without attaching; with a null parent the inflater creates no
     * LayoutParams from the layout root's layout_ attributes until the root is added to some
     * container.
     */
    @NonNull
    public static FragmentDevice6831AlarmSettingsBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent may be null only when attachToParent is false; if attachToParent is true and parent
     * is null, parent.addView throws NullPointerException.
     */
    @NonNull
    public static FragmentDevice6831AlarmSettingsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the inflater returning the layout's own root, which bind needs,
        // while a non-null parent still supplies matching LayoutParams; attaching is then done by
        // hand below.
        View root = inflater.inflate(R.layout.fragment_device_6831_alarm_settings, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding runs after attaching, so if a required view is missing the exception is thrown
        // while the root is already a child of parent.
        return bind(root);
    }

    /**
     * Also usable on a root view that the caller inflated itself; rootView must be a LinearLayout
     * holding every required id below, or this throws.
     */
    @NonNull
    public static FragmentDevice6831AlarmSettingsBinding bind(@NonNull View rootView) {
        // Any missing view breaks out with its id for the error below.
        int id;
        // id always holds the id of the lookup being tried, so a break out of this block still
        // names the failed view; e.g. if cv_6831_co2_high is absent, the break leaves id equal to
        // R.id.cv_6831_co2_high and skips all later lookups.
        missingId: {
            id = R.id.abl_6831_alarm_settings;
            // findChildViewById is generic, so its result is cast to the declared variable type; a
            // view with this id but a different class throws ClassCastException, while null passes
            // the cast and reaches the check below.
            AppBarLayout ablAlarmSettings = ViewBindings.findChildViewById(rootView, id);
            if (ablAlarmSettings == null) {
                break missingId;
            }

            id = R.id.cv_6831_co2_high;
            CardView cvCo2High = ViewBindings.findChildViewById(rootView, id);
            if (cvCo2High == null) {
                break missingId;
            }

            id = R.id.cv_6831_co2_low;
            CardView cvCo2Low = ViewBindings.findChildViewById(rootView, id);
            if (cvCo2Low == null) {
                break missingId;
            }

            id = R.id.cv_6831_pm25_high;
            CardView cvPm25High = ViewBindings.findChildViewById(rootView, id);
            if (cvPm25High == null) {
                break missingId;
            }

            id = R.id.cv_6831_pm25_low;
            CardView cvPm25Low = ViewBindings.findChildViewById(rootView, id);
            if (cvPm25Low == null) {
                break missingId;
            }

            id = R.id.iv_6831_alarm_settings_back;
            ImageView ivAlarmSettingsBack = ViewBindings.findChildViewById(rootView, id);
            if (ivAlarmSettingsBack == null) {
                break missingId;
            }

            // Lookups run in this fixed order, so when several views are absent only the first one
            // in this order is reported.
            id = R.id.skb_6831_co2_high;
            SeekBar skb6831Co2High = ViewBindings.findChildViewById(rootView, id);
            if (skb6831Co2High == null) {
                break missingId;
            }

            id = R.id.skb_6831_co2_low;
            SeekBar skb6831Co2Low = ViewBindings.findChildViewById(rootView, id);
            if (skb6831Co2Low == null) {
                break missingId;
            }

            id = R.id.skb_6831_humi_high;
            SeekBar skb6831HumiHigh = ViewBindings.findChildViewById(rootView, id);
            if (skb6831HumiHigh == null) {
                break missingId;
            }

            id = R.id.skb_6831_humi_low;
            SeekBar skb6831HumiLow = ViewBindings.findChildViewById(rootView, id);
            if (skb6831HumiLow == null) {
                break missingId;
            }

            id = R.id.skb_6831_pm25_high;
            SeekBar skb6831Pm25High = ViewBindings.findChildViewById(rootView, id);
            if (skb6831Pm25High == null) {
                break missingId;
            }

            id = R.id.skb_6831_pm25_low;
            SeekBar skb6831Pm25Low = ViewBindings.findChildViewById(rootView, id);
            if (skb6831Pm25Low == null) {
                break missingId;
            }

            id = R.id.skb_6831_temp_high;
            SeekBar skb6831TempHigh = ViewBindings.findChildViewById(rootView, id);
            if (skb6831TempHigh == null) {
                break missingId;
            }

            id = R.id.skb_6831_temp_low;
            SeekBar skb6831TempLow = ViewBindings.findChildViewById(rootView, id);
            if (skb6831TempLow == null) {
                break missingId;
            }

            id = R.id.swb_6831_co2_high;
            SwitchButton swb6831Co2High = ViewBindings.findChildViewById(rootView, id);
            if (swb6831Co2High == null) {
                break missingId;
            }

            id = R.id.swb_6831_co2_low;
            SwitchButton swb6831Co2Low = ViewBindings.findChildViewById(rootView, id);
            if (swb6831Co2Low == null) {
                break missingId;
            }

            id = R.id.swb_6831_humi_high;
            SwitchButton swb6831HumiHigh = ViewBindings.findChildViewById(rootView, id);
            if (swb6831HumiHigh == null) {
                break missingId;
            }

            id = R.id.swb_6831_humi_low;
            SwitchButton swb6831HumiLow = ViewBindings.findChildViewById(rootView, id);
            if (swb6831HumiLow == null) {
                break missingId;
            }

            id = R.id.swb_6831_pm25_high;
            SwitchButton swb6831Pm25High = ViewBindings.findChildViewById(rootView, id);
            if (swb6831Pm25High == null) {
                break missingId;
            }

            id = R.id.swb_6831_pm25_low;
            SwitchButton swb6831Pm25Low = ViewBindings.findChildViewById(rootView, id);
            if (swb6831Pm25Low == null) {
                break missingId;
            }

            id = R.id.swb_6831_temp_high;
            SwitchButton swb6831TempHigh = ViewBindings.findChildViewById(rootView, id);
            if (swb6831TempHigh == null) {
                break missingId;
            }

            id = R.id.swb_6831_temp_low;
            SwitchButton swb6831TempLow = ViewBindings.findChildViewById(rootView, id);
            if (swb6831TempLow == null) {
                break missingId;
            }

            id = R.id.tv_6831_co2_tips_high;
            TextView tv6831Co2TipsHigh = ViewBindings.findChildViewById(rootView, id);
            if (tv6831Co2TipsHigh == null) {
                break missingId;
            }

            id = R.id.tv_6831_co2_tips_low;
            TextView tv6831Co2TipsLow = ViewBindings.findChildViewById(rootView, id);
            if (tv6831Co2TipsLow == null) {
                break missingId;
            }

            id = R.id.tv_6831_humi_tips_high;
            TextView tv6831HumiTipsHigh = ViewBindings.findChildViewById(rootView, id);
            if (tv6831HumiTipsHigh == null) {
                break missingId;
            }

            id = R.id.tv_6831_humi_tips_low;
            TextView tv6831HumiTipsLow = ViewBindings.findChildViewById(rootView, id);
            if (tv6831HumiTipsLow == null) {
                break missingId;
            }

            id = R.id.tv_6831_pm25_tips_high;
            TextView tv6831Pm25TipsHigh = ViewBindings.findChildViewById(rootView, id);
            if (tv6831Pm25TipsHigh == null) {
                break missingId;
            }

            id = R.id.tv_6831_pm25_tips_low;
            TextView tv6831Pm25TipsLow = ViewBindings.findChildViewById(rootView, id);
            if (tv6831Pm25TipsLow == null) {
                break missingId;
            }

            id = R.id.tv_6831_realtime_title;
            TextView tv6831RealtimeTitle = ViewBindings.findChildViewById(rootView, id);
            if (tv6831RealtimeTitle == null) {
                break missingId;
            }

            id = R.id.tv_6831_temp_tips_high;
            TextView tv6831TempTipsHigh = ViewBindings.findChildViewById(rootView, id);
            if (tv6831TempTipsHigh == null) {
                break missingId;
            }

            id = R.id.tv_6831_temp_tips_low;
            TextView tv6831TempTipsLow = ViewBindings.findChildViewById(rootView, id);
            if (tv6831TempTipsLow == null) {
                break missingId;
            }

            // Reached only when every lookup succeeded, so no argument is null; the arguments must
            // stay in the constructor's parameter order, since many share a type and a swap would
            // compile but bind the wrong views.
            return new FragmentDevice6831AlarmSettingsBinding((LinearLayout) rootView,
                    ablAlarmSettings, cvCo2High, cvCo2Low, cvPm25High, cvPm25Low,
                    ivAlarmSettingsBack, skb6831Co2High, skb6831Co2Low, skb6831HumiHigh,
                    skb6831HumiLow, skb6831Pm25High, skb6831Pm25Low, skb6831TempHigh,
                    skb6831TempLow, swb6831Co2High, swb6831Co2Low, swb6831HumiHigh, swb6831HumiLow,
                    swb6831Pm25High, swb6831Pm25Low, swb6831TempHigh, swb6831TempLow, tv6831Co2TipsHigh,
                    tv6831Co2TipsLow, tv6831HumiTipsHigh, tv6831HumiTipsLow, tv6831Pm25TipsHigh,
                    tv6831Pm25TipsLow, tv6831RealtimeTitle, tv6831TempTipsHigh, tv6831TempTipsLow);
        }
        // Reached only by a break; getResourceName returns the full package:type/entry name, e.g.
        // ending in id/tv_6831_temp_tips_low if that view was the one not found.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing instead of returning null means callers never hold a binding with some fields
        // missing.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
