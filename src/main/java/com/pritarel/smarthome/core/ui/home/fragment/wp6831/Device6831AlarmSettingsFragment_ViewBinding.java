/*
 * Connects the alarm-settings screen's controls to the fragment and releases them on unbind. The
 * temp, co2, pm25 and humi groups each have a high row and a low row. Each row is made of a
 * SwitchButton, a SeekBar and a tips TextView. There is also a back icon and four containers
 * around the co2 and pm25 rows. The constructor looks up all 29 views on the UI thread in one
 * pass; unbind nulls the same 29 fields once and throws on a repeat call.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp6831;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.view.SwitchButton;

public class Device6831AlarmSettingsFragment_ViewBinding implements Unbinder {
    /**
     * Non-null only between construction and unbind; unbind reads it to reach the fields and
     * treats null as already released.
     */
    private Device6831AlarmSettingsFragment boundFragment;

    /**
     * SwitchButton is a view class from this project's view package, and it is found by id and
     * cast just like the platform widgets. A layout that lacks any of these ids, or holds a view
     * of another class under one, makes the constructor throw with the quoted field text.
     */
    @UiThread
    public Device6831AlarmSettingsFragment_ViewBinding(Device6831AlarmSettingsFragment fragment, View source) {
        this.boundFragment = fragment;
        fragment.mIv6831AlarmSettingsBack = Utils.findRequiredViewAsType(source, R.id.iv_6831_alarm_settings_back, "field 'mIv6831AlarmSettingsBack'", ImageView.class);
        // The temp, co2 and pm25 groups are fetched as switch, seek bar, then tips text, high row
        // before low. Each call writes its own field, so this order does not change the result.
        fragment.mSwb6831TempHigh = Utils.findRequiredViewAsType(source, R.id.swb_6831_temp_high, "field 'mSwb6831TempHigh'", SwitchButton.class);
        fragment.mSkb6831TempHigh = Utils.findRequiredViewAsType(source, R.id.skb_6831_temp_high, "field 'mSkb6831TempHigh'", SeekBar.class);
        fragment.mTv6831TempTipsHigh = Utils.findRequiredViewAsType(source, R.id.tv_6831_temp_tips_high, "field 'mTv6831TempTipsHigh'", TextView.class);
        fragment.mSwb6831TempLow = Utils.findRequiredViewAsType(source, R.id.swb_6831_temp_low, "field 'mSwb6831TempLow'", SwitchButton.class);
        fragment.mSkb6831TempLow = Utils.findRequiredViewAsType(source, R.id.skb_6831_temp_low, "field 'mSkb6831TempLow'", SeekBar.class);
        fragment.mTv6831TempTipsLow = Utils.findRequiredViewAsType(source, R.id.tv_6831_temp_tips_low, "field 'mTv6831TempTipsLow'", TextView.class);
        fragment.mSwb6831Co2High = Utils.findRequiredViewAsType(source, R.id.swb_6831_co2_high, "field 'mSwb6831Co2High'", SwitchButton.class);
        fragment.mSkb6831Co2High = Utils.findRequiredViewAsType(source, R.id.skb_6831_co2_high, "field 'mSkb6831Co2High'", SeekBar.class);
        fragment.mTv6831Co2TipsHigh = Utils.findRequiredViewAsType(source, R.id.tv_6831_co2_tips_high, "field 'mTv6831Co2TipsHigh'", TextView.class);
        fragment.mSwb6831Co2Low = Utils.findRequiredViewAsType(source, R.id.swb_6831_co2_low, "field 'mSwb6831Co2Low'", SwitchButton.class);
        fragment.mSkb6831Co2Low = Utils.findRequiredViewAsType(source, R.id.skb_6831_co2_low, "field 'mSkb6831Co2Low'", SeekBar.class);
        fragment.mTv6831Co2TipsLow = Utils.findRequiredViewAsType(source, R.id.tv_6831_co2_tips_low, "field 'mTv6831Co2TipsLow'", TextView.class);
        fragment.mSwb6831Pm25High = Utils.findRequiredViewAsType(source, R.id.swb_6831_pm25_high, "field 'mSwb6831Pm25High'", SwitchButton.class);
        fragment.mSkb6831Pm25High = Utils.findRequiredViewAsType(source, R.id.skb_6831_pm25_high, "field 'mSkb6831Pm25High'", SeekBar.class);
        fragment.mTv6831Pm25TipsHigh = Utils.findRequiredViewAsType(source, R.id.tv_6831_pm25_tips_high, "field 'mTv6831Pm25TipsHigh'", TextView.class);
        fragment.mSwb6831Pm25Low = Utils.findRequiredViewAsType(source, R.id.swb_6831_pm25_low, "field 'mSwb6831Pm25Low'", SwitchButton.class);
        fragment.mSkb6831Pm25Low = Utils.findRequiredViewAsType(source, R.id.skb_6831_pm25_low, "field 'mSkb6831Pm25Low'", SeekBar.class);
        fragment.mTv6831Pm25TipsLow = Utils.findRequiredViewAsType(source, R.id.tv_6831_pm25_tips_low, "field 'mTv6831Pm25TipsLow'", TextView.class);
        fragment.mSwb6831HumiHigh = Utils.findRequiredViewAsType(source, R.id.swb_6831_humi_high, "field 'mSwb6831HumiHigh'", SwitchButton.class);
        fragment.mSkb6831HumiHigh = Utils.findRequiredViewAsType(source, R.id.skb_6831_humi_high, "field 'mSkb6831HumiHigh'", SeekBar.class);
        // The humi group breaks that pattern: its low seek bar is fetched before the high tips
        // text. Every lookup is independent, so this is harmless, but the unbind list must stay in
        // step when fields are edited.
        fragment.mSkb6831HumiLow = Utils.findRequiredViewAsType(source, R.id.skb_6831_humi_low, "field 'mSkb6831HumiLow'", SeekBar.class);
        fragment.mTv6831HumiTipsHigh = Utils.findRequiredViewAsType(source, R.id.tv_6831_humi_tips_high, "field 'mTv6831HumiTipsHigh'", TextView.class);
        fragment.mSwb6831HumiLow = Utils.findRequiredViewAsType(source, R.id.swb_6831_humi_low, "field 'mSwb6831HumiLow'", SwitchButton.class);
        fragment.mTv6831HumiTipsLow = Utils.findRequiredViewAsType(source, R.id.tv_6831_humi_tips_low, "field 'mTv6831HumiTipsLow'", TextView.class);
        // findRequiredView returns a plain View with no cast, so the four cv containers are held
        // as View. Only the co2 and pm25 rows have a container here; none is fetched for temp or
        // humi.
        fragment.mCv6831Co2High = Utils.findRequiredView(source, R.id.cv_6831_co2_high, "field 'mCv6831Co2High'");
        fragment.mCv6831Co2Low = Utils.findRequiredView(source, R.id.cv_6831_co2_low, "field 'mCv6831Co2Low'");
        fragment.mCv6831Pm25High = Utils.findRequiredView(source, R.id.cv_6831_pm25_high, "field 'mCv6831Pm25High'");
        fragment.mCv6831Pm25Low = Utils.findRequiredView(source, R.id.cv_6831_pm25_low, "field 'mCv6831Pm25Low'");
    }

    @Override
    @CallSuper
    public void unbind() {
        Device6831AlarmSettingsFragment fragment = this.boundFragment;
        // Reached when unbind runs a second time: the first call already set boundFragment to
        // null.
        if (fragment == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // Cleared before the fields, so any later call to unbind is rejected by the guard.
            this.boundFragment = null;
            fragment.mIv6831AlarmSettingsBack = null;
            fragment.mSwb6831TempHigh = null;
            fragment.mSkb6831TempHigh = null;
            fragment.mTv6831TempTipsHigh = null;
            fragment.mSwb6831TempLow = null;
            fragment.mSkb6831TempLow = null;
            fragment.mTv6831TempTipsLow = null;
            fragment.mSwb6831Co2High = null;
            fragment.mSkb6831Co2High = null;
            fragment.mTv6831Co2TipsHigh = null;
            fragment.mSwb6831Co2Low = null;
            fragment.mSkb6831Co2Low = null;
            fragment.mTv6831Co2TipsLow = null;
            fragment.mSwb6831Pm25High = null;
            fragment.mSkb6831Pm25High = null;
            fragment.mTv6831Pm25TipsHigh = null;
            fragment.mSwb6831Pm25Low = null;
            fragment.mSkb6831Pm25Low = null;
            fragment.mTv6831Pm25TipsLow = null;
            fragment.mSwb6831HumiHigh = null;
            fragment.mSkb6831HumiHigh = null;
            // The humi fields are cleared in the same mixed order as in the constructor.
            fragment.mSkb6831HumiLow = null;
            fragment.mTv6831HumiTipsHigh = null;
            fragment.mSwb6831HumiLow = null;
            fragment.mTv6831HumiTipsLow = null;
            // The containers are cleared last, matching their place at the end of the constructor.
            fragment.mCv6831Co2High = null;
            fragment.mCv6831Co2Low = null;
            fragment.mCv6831Pm25High = null;
            fragment.mCv6831Pm25Low = null;
        }
    }
}
