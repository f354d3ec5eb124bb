/*
 * Looks up twenty views in a Device8629SetTrendsFragment's layout with ButterKnife, stores them in
 * the fragment's fields, and clears them again later. The constructor takes the fragment and the
 * root View of its inflated layout. Each lookup finds a child by resource id and assigns the cast
 * result. It fails with IllegalStateException naming the field if the id is absent or the view has
 * another type. unbind runs once, after binding, and drops every reference the constructor set.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp8629;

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

public class Device8629SetTrendsFragment_ViewBinding implements Unbinder {
  /**
   * Set only between construction and unbind and null afterwards; unbind uses that null to detect
   * a repeated call.
   */
  private Device8629SetTrendsFragment target;

  /**
   * Must run on the main thread because it touches views. source has to contain every id below;
   * the first missing one aborts binding, and the fields assigned before it stay set.
   */
  @UiThread
  public Device8629SetTrendsFragment_ViewBinding(Device8629SetTrendsFragment target, View source) {
    this.target = target;

    target.mTvSetTrendsTitle = Utils.findRequiredViewAsType(source, R.id.tv_set_trends_title, "field 'mTvSetTrendsTitle'", TextView.class);
    // Field and id names differ here: mIvSetTrendsSunBg is read from iv_set_trends_top, and the
    // next line reads an id literally named NestedScrollView. Renaming a layout id means changing
    // the matching R.id constant here; the quoted text only feeds the error message.
    target.mIvSetTrendsSunBg = Utils.findRequiredViewAsType(source, R.id.iv_set_trends_top, "field 'mIvSetTrendsSunBg'", ImageView.class);
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.NestedScrollView, "field 'nestedScrollView'", NestedScrollView.class);
    target.mIvSetTrendsSunriseOrSet = Utils.findRequiredViewAsType(source, R.id.iv_set_trends_top_sunrise, "field 'mIvSetTrendsSunriseOrSet'", ImageView.class);
    target.mIvSetTrendsDay = Utils.findRequiredViewAsType(source, R.id.iv_set_trends_top_day, "field 'mIvSetTrendsDay'", ImageView.class);
    target.mTvSetTrendsExplain = Utils.findRequiredViewAsType(source, R.id.tv_8629_set_trends_explain, "field 'mTvSetTrendsExplain'", TextView.class);
    target.mCvSetTrendsDay = Utils.findRequiredViewAsType(source, R.id.cv_8629_set_trends_day, "field 'mCvSetTrendsDay'", CardView.class);
    target.mCvSetTrendsDayBright = Utils.findRequiredViewAsType(source, R.id.cv_8629_set_trends_day_bright, "field 'mCvSetTrendsDayBright'", CardView.class);
    target.mCvSetTrendsTimeBright = Utils.findRequiredViewAsType(source, R.id.cv_8629_set_trends_time_bright, "field 'mCvSetTrendsTimeBright'", CardView.class);
    target.mCvSetTrendsEnd = Utils.findRequiredViewAsType(source, R.id.cv_8629_set_trends_end, "field 'mCvSetTrendsEnd'", CardView.class);
    target.mTvSetTrendsTimeBright = Utils.findRequiredViewAsType(source, R.id.tv_8629_set_trends_time_bright, "field 'mTvSetTrendsTimeBright'", TextView.class);
    // All seven wheel pickers are typed as ScrollConflictWheelView, so a view under these ids that
    // is not one fails the type check at bind time.
    target.mNpSetTrendsTime = Utils.findRequiredViewAsType(source, R.id.np_8629_set_trends_time, "field 'mNpSetTrendsTime'", ScrollConflictWheelView.class);
    target.mNpSetTrendsBright = Utils.findRequiredViewAsType(source, R.id.np_8629_set_trends_bright, "field 'mNpSetTrendsBright'", ScrollConflictWheelView.class);
    target.mNpSetTrendsDaySunriseHour = Utils.findRequiredViewAsType(source, R.id.np_8629_set_trends_day_sunrise_hour, "field 'mNpSetTrendsDaySunriseHour'", ScrollConflictWheelView.class);
    target.mNpSetTrendsDaySunriseMin = Utils.findRequiredViewAsType(source, R.id.np_8629_set_trends_day_sunrise_min, "field 'mNpSetTrendsDaySunriseMin'", ScrollConflictWheelView.class);
    target.mNpSetTrendsDaySunsetHour = Utils.findRequiredViewAsType(source, R.id.np_8629_set_trends_day_sunset_hour, "field 'mNpSetTrendsDaySunsetHour'", ScrollConflictWheelView.class);
    target.mNpSetTrendsDaySunsetMin = Utils.findRequiredViewAsType(source, R.id.np_8629_set_trends_day_sunset_min, "field 'mNpSetTrendsDaySunsetMin'", ScrollConflictWheelView.class);
    target.mNpSetTrendsDayBright = Utils.findRequiredViewAsType(source, R.id.np_8629_set_trends_day_bright, "field 'mNpSetTrendsDayBright'", ScrollConflictWheelView.class);
    target.mIvSetTrendsEndClose = Utils.findRequiredViewAsType(source, R.id.iv_8629_set_trends_end_close, "field 'mIvSetTrendsEndClose'", ImageView.class);
    target.mIvSetTrendsEndKeep = Utils.findRequiredViewAsType(source, R.id.iv_8629_set_trends_end_keep, "field 'mIvSetTrendsEndKeep'", ImageView.class);
  }

  /**
   * Can be called once; a second call throws IllegalStateException because target was already set
   * to null.
   */
  @Override
  @CallSuper
  public void unbind() {
    Device8629SetTrendsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the stored target first makes any later call fail fast, while the local copy is
    // still used below to null the fields.
    this.target = null;

    // Nulling every field lets the fragment outlive its view hierarchy without keeping those views
    // reachable; fragment code that touches these fields after unbind gets null.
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
