/*
 * Binds the trends settings screen to fields of the fragment. It covers the header title and
 * images, a nested scroll container, explanation text, four card sections, seven wheel pickers for
 * time, brightness, sunrise and sunset hour and minute and day brightness, and two end-action
 * icons. The constructor looks up each id in the inflated layout, casts it to the declared type
 * and assigns it to the fragment. unbind nulls all twenty fields again. The fragment can use these
 * fields only after construction and before the single allowed unbind.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp8681.light;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.view.ScrollConflictWheelView;

public class Device8681SetTrendsFragment_ViewBinding implements Unbinder {
    /**
     * The constructor sets this field and unbind clears it; a null value is how a repeated unbind
     * is detected.
     */
    private Device8681SetTrendsFragment target;

    @UiThread
    public Device8681SetTrendsFragment_ViewBinding(Device8681SetTrendsFragment target, View source) {
        // The constructor is annotated for the UI thread because it reads views from the inflated
        // layout and hands them to the fragment.
        this.target = target;

        target.mTvSetTrendsTitle = Utils.findRequiredViewAsType(source, R.id.tv_set_trends_title, "field 'mTvSetTrendsTitle'", TextView.class);
        target.mIvSetTrendsSunBg = Utils.findRequiredViewAsType(source, R.id.iv_set_trends_top, "field 'mIvSetTrendsSunBg'", ImageView.class);
        // The id is spelled NestedScrollView, and the field type is the androidx NestedScrollView.
        // The quoted string only feeds the error message when the lookup or cast fails.
        target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.NestedScrollView, "field 'nestedScrollView'", NestedScrollView.class);
        target.mIvSetTrendsSunriseOrSet = Utils.findRequiredViewAsType(source, R.id.iv_set_trends_top_sunrise, "field 'mIvSetTrendsSunriseOrSet'", ImageView.class);
        target.mIvSetTrendsDay = Utils.findRequiredViewAsType(source, R.id.iv_set_trends_top_day, "field 'mIvSetTrendsDay'", ImageView.class);
        target.mTvSetTrendsExplain = Utils.findRequiredViewAsType(source, R.id.tv_8629_set_trends_explain, "field 'mTvSetTrendsExplain'", TextView.class);
        target.mCvSetTrendsDay = Utils.findRequiredViewAsType(source, R.id.cv_8629_set_trends_day, "field 'mCvSetTrendsDay'", CardView.class);
        target.mCvSetTrendsDayBright = Utils.findRequiredViewAsType(source, R.id.cv_8629_set_trends_day_bright, "field 'mCvSetTrendsDayBright'", CardView.class);
        target.mCvSetTrendsTimeBright = Utils.findRequiredViewAsType(source, R.id.cv_8629_set_trends_time_bright, "field 'mCvSetTrendsTimeBright'", CardView.class);
        target.mCvSetTrendsEnd = Utils.findRequiredViewAsType(source, R.id.cv_8629_set_trends_end, "field 'mCvSetTrendsEnd'", CardView.class);
        target.mTvSetTrendsTimeBright = Utils.findRequiredViewAsType(source, R.id.tv_8629_set_trends_time_bright, "field 'mTvSetTrendsTimeBright'", TextView.class);
        // The seven wheel pickers are cast to the app's ScrollConflictWheelView, so the layout
        // must declare that class or a subclass at each id. Otherwise binding throws
        // IllegalStateException before any later field is assigned.
        target.mNpSetTrendsTime = Utils.findRequiredViewAsType(source, R.id.np_8629_set_trends_time, "field 'mNpSetTrendsTime'", ScrollConflictWheelView.class);
        target.mNpSetTrendsBright = Utils.findRequiredViewAsType(source, R.id.np_8629_set_trends_bright, "field 'mNpSetTrendsBright'", ScrollConflictWheelView.class);
        target.mNpSetTrendsDaySunriseHour = Utils.findRequiredViewAsType(source, R.id.np_8629_set_trends_day_sunrise_hour, "field 'mNpSetTrendsDaySunriseHour'", ScrollConflictWheelView.class);
        target.mNpSetTrendsDaySunriseMin = Utils.findRequiredViewAsType(source, R.id.np_8629_set_trends_day_sunrise_min, "field 'mNpSetTrendsDaySunriseMin'", ScrollConflictWheelView.class);
        target.mNpSetTrendsDaySunsetHour = Utils.findRequiredViewAsType(source, R.id.np_8629_set_trends_day_sunset_hour, "field 'mNpSetTrendsDaySunsetHour'", ScrollConflictWheelView.class);
        target.mNpSetTrendsDaySunsetMin = Utils.findRequiredViewAsType(source, R.id.np_8629_set_trends_day_sunset_min, "field 'mNpSetTrendsDaySunsetMin'", ScrollConflictWheelView.class);
        target.mNpSetTrendsDayBright = Utils.findRequiredViewAsType(source, R.id.np_8629_set_trends_day_bright, "field 'mNpSetTrendsDayBright'", ScrollConflictWheelView.class);
        // This is the last assignment. If an earlier lookup throws, this and the other remaining
        // fields keep their previous values, and the fragment is left partly bound.
        target.mIvSetTrendsEndClose = Utils.findRequiredViewAsType(source, R.id.iv_8629_set_trends_end_close, "field 'mIvSetTrendsEndClose'", ImageView.class);
        target.mIvSetTrendsEndKeep = Utils.findRequiredViewAsType(source, R.id.iv_8629_set_trends_end_keep, "field 'mIvSetTrendsEndKeep'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // unbind is marked CallSuper, so a subclass that overrides it must call this version, or
        // these twenty fields stay set.
        Device8681SetTrendsFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvSetTrendsTitle = null;
        target.mIvSetTrendsSunBg = null;
        target.nestedScrollView = null;
        target.mIvSetTrendsSunriseOrSet = null;
        target.mIvSetTrendsDay = null;
        target.mTvSetTrendsExplain = null;
        target.mCvSetTrendsDay = null;
        target.mCvSetTrendsDayBright = null;
        target.mCvSetTrendsTimeBright = null;
        target.mCvSetTrendsEnd = null;
        target.mTvSetTrendsTimeBright = null;
        target.mNpSetTrendsTime = null;
        target.mNpSetTrendsBright = null;
        target.mNpSetTrendsDaySunriseHour = null;
        target.mNpSetTrendsDaySunriseMin = null;
        target.mNpSetTrendsDaySunsetHour = null;
        target.mNpSetTrendsDaySunsetMin = null;
        target.mNpSetTrendsDayBright = null;
        target.mIvSetTrendsEndClose = null;
        target.mIvSetTrendsEndKeep = null;
    }
}
