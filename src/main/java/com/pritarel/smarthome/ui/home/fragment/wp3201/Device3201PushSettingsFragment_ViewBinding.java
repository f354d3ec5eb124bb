/*
 * Attaches the device's push-alert settings screen to its fragment: the constructor looks up each
 * view by ID in the inflated root and stores it in the matching fragment field, and unbind() later
 * clears those fields. ButterKnife's Utils.findRequiredViewAsType checks that each view is present
 * and has the expected type, so binding fails at once if the layout and the fragment disagree. The
 * binding holds the fragment only between these two calls, and a second unbind() is rejected.
 */
package com.pritarel.smarthome.ui.home.fragment.wp3201;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritarel.smarthome.R;
import com.pritarel.smarthome.view.SwitchButton;

/**
 * The binder is created once per inflated view. The fragment's own teardown must call unbind()
 * before those views are discarded.
 */
public class Device3201PushSettingsFragment_ViewBinding implements Unbinder {

    /**
     * Set by the constructor and reset to null by unbind(). Null therefore means the bindings have
     * already been cleared, and unbind() checks for that.
     */
    private Device3201PushSettingsFragment fragment;

    /**
     * Must run on the UI thread, with a root view whose hierarchy contains every ID below. It
     * fills 26 fragment fields: a back icon, a save text, and then, for each of four readings, a
     * high-alert group and a low-alert group.
     */
    @UiThread
    public Device3201PushSettingsFragment_ViewBinding(Device3201PushSettingsFragment fragment, View view) {
        this.fragment = fragment;
        // The quoted string only names the field in the exception that is thrown when the view is
        // missing or of the wrong class.
        fragment.mIv3201BackPush = Utils.findRequiredViewAsType(view, R.id.iv_3201_back_push_settings, "field 'mIv3201BackPush'", ImageView.class);
        fragment.mTv3201SavePush = Utils.findRequiredViewAsType(view, R.id.tv_3201_save_push_settings, "field 'mTv3201SavePush'", TextView.class);
        // Each alert group is three fields: a SwitchButton that enables it, a SeekBar for the
        // threshold and a TextView that shows the threshold value. The groups repeat in the order
        // PM, temperature, CO2 and humidity.
        fragment.mSwb3201PmHighPush = Utils.findRequiredViewAsType(view, R.id.swb_3201_pm_high_push, "field 'mSwb3201PmHighPush'", SwitchButton.class);
        fragment.mSkb3201PmHighPush = Utils.findRequiredViewAsType(view, R.id.skb_3201_pm_high_push, "field 'mSkb3201PmHighPush'", SeekBar.class);
        fragment.mTv3201PmValueHighPush = Utils.findRequiredViewAsType(view, R.id.tv_3201_pm_value_high_push, "field 'mTv3201PmValueHighPush'", TextView.class);
        fragment.mSwb3201PmLowPush = Utils.findRequiredViewAsType(view, R.id.swb_3201_pm_low_push, "field 'mSwb3201PmLowPush'", SwitchButton.class);
        fragment.mSkb3201PmLowPush = Utils.findRequiredViewAsType(view, R.id.skb_3201_pm_low_push, "field 'mSkb3201PmLowPush'", SeekBar.class);
        fragment.mTv3201PmValueLowPush = Utils.findRequiredViewAsType(view, R.id.tv_3201_pm_value_low_push, "field 'mTv3201PmValueLowPush'", TextView.class);
        fragment.mSwb3201TempHighPush = Utils.findRequiredViewAsType(view, R.id.swb_3201_temp_high_push, "field 'mSwb3201TempHighPush'", SwitchButton.class);
        fragment.mSkb3201TempHighPush = Utils.findRequiredViewAsType(view, R.id.skb_3201_temp_high_push, "field 'mSkb3201TempHighPush'", SeekBar.class);
        fragment.mTv3201TempValueHighPush = Utils.findRequiredViewAsType(view, R.id.tv_3201_temp_value_high_push, "field 'mTv3201TempValueHighPush'", TextView.class);
        fragment.mSwb3201TempLowPush = Utils.findRequiredViewAsType(view, R.id.swb_3201_temp_low_push, "field 'mSwb3201TempLowPush'", SwitchButton.class);
        fragment.mSkb3201TempLowPush = Utils.findRequiredViewAsType(view, R.id.skb_3201_temp_low_push, "field 'mSkb3201TempLowPush'", SeekBar.class);
        fragment.mTv3201TempValueLowPush = Utils.findRequiredViewAsType(view, R.id.tv_3201_temp_value_low_push, "field 'mTv3201TempValueLowPush'", TextView.class);
        fragment.mSwb3201Co2HighPush = Utils.findRequiredViewAsType(view, R.id.swb_3201_co2_high_push, "field 'mSwb3201Co2HighPush'", SwitchButton.class);
        fragment.mSkb3201Co2HighPush = Utils.findRequiredViewAsType(view, R.id.skb_3201_co2_high_push, "field 'mSkb3201Co2HighPush'", SeekBar.class);
        fragment.mTv3201Co2ValueHighPush = Utils.findRequiredViewAsType(view, R.id.tv_3201_co2_value_high_push, "field 'mTv3201Co2ValueHighPush'", TextView.class);
        fragment.mSwb3201Co2LowPush = Utils.findRequiredViewAsType(view, R.id.swb_3201_co2_low_push, "field 'mSwb3201Co2LowPush'", SwitchButton.class);
        fragment.mSkb3201Co2LowPush = Utils.findRequiredViewAsType(view, R.id.skb_3201_co2_low_push, "field 'mSkb3201Co2LowPush'", SeekBar.class);
        fragment.mTv3201Co2ValueLowPush = Utils.findRequiredViewAsType(view, R.id.tv_3201_co2_value_low_push, "field 'mTv3201Co2ValueLowPush'", TextView.class);
        fragment.mSwb3201HumiHighPush = Utils.findRequiredViewAsType(view, R.id.swb_3201_humidity_high_push, "field 'mSwb3201HumiHighPush'", SwitchButton.class);
        fragment.mSkb3201HumiHighPush = Utils.findRequiredViewAsType(view, R.id.skb_3201_humidity_high_push, "field 'mSkb3201HumiHighPush'", SeekBar.class);
        fragment.mTv3201HumiValueHighPush = Utils.findRequiredViewAsType(view, R.id.tv_3201_humidity_value_high_push, "field 'mTv3201HumiValueHighPush'", TextView.class);
        fragment.mSwb3201HumiLowPush = Utils.findRequiredViewAsType(view, R.id.swb_3201_humidity_low_push, "field 'mSwb3201HumiLowPush'", SwitchButton.class);
        fragment.mSkb3201HumiLowPush = Utils.findRequiredViewAsType(view, R.id.skb_3201_humidity_low_push, "field 'mSkb3201HumiLowPush'", SeekBar.class);
        fragment.mTv3201HumiValueLowPush = Utils.findRequiredViewAsType(view, R.id.tv_3201_humidity_value_low_push, "field 'mTv3201HumiValueLowPush'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        Device3201PushSettingsFragment fragment = this.fragment;
        // A repeated call finds the reference already null and throws instead of silently doing
        // nothing.
        if (fragment == null) throw new IllegalStateException("Bindings already cleared.");

        // The reference is dropped before the fields are cleared, so the guard above rejects any
        // later call even if the clearing below is interrupted.
        this.fragment = null;
        // The fields are nulled so the fragment stops holding views from a destroyed layout after
        // its view is torn down.
        fragment.mIv3201BackPush = null;
        fragment.mTv3201SavePush = null;
        fragment.mSwb3201PmHighPush = null;
        fragment.mSkb3201PmHighPush = null;
        fragment.mTv3201PmValueHighPush = null;
        fragment.mSwb3201PmLowPush = null;
        fragment.mSkb3201PmLowPush = null;
        fragment.mTv3201PmValueLowPush = null;
        fragment.mSwb3201TempHighPush = null;
        fragment.mSkb3201TempHighPush = null;
        fragment.mTv3201TempValueHighPush = null;
        fragment.mSwb3201TempLowPush = null;
        fragment.mSkb3201TempLowPush = null;
        fragment.mTv3201TempValueLowPush = null;
        fragment.mSwb3201Co2HighPush = null;
        fragment.mSkb3201Co2HighPush = null;
        fragment.mTv3201Co2ValueHighPush = null;
        fragment.mSwb3201Co2LowPush = null;
        fragment.mSkb3201Co2LowPush = null;
        fragment.mTv3201Co2ValueLowPush = null;
        fragment.mSwb3201HumiHighPush = null;
        fragment.mSkb3201HumiHighPush = null;
        fragment.mTv3201HumiValueHighPush = null;
        fragment.mSwb3201HumiLowPush = null;
        fragment.mSkb3201HumiLowPush = null;
        fragment.mTv3201HumiValueLowPush = null;
    }
}
