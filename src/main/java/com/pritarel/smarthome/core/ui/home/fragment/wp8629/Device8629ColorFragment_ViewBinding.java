/*
 * Binds fourteen views of the color device screen to the fragment. They are six TextViews, two
 * ImageViews, a RadioGroup, two LinearLayouts and three MyColorSeekView bars. The constructor does
 * every lookup in source up front, so a layout missing any id fails before the fragment can use a
 * half-filled set of fields. Unbind nulls the same fourteen fields and drops the fragment, and a
 * second call throws IllegalStateException.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp8629;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.view.MyColorSeekView;

public class Device8629ColorFragment_ViewBinding implements Unbinder {
  private Device8629ColorFragment fragment;

  @UiThread
  public Device8629ColorFragment_ViewBinding(Device8629ColorFragment fragment, View source) {
    this.fragment = fragment;

    // The field name says RealtimeTitle while the id is tv_8629_color_title. The link between the
    // two exists only on this line and on the matching null in unbind.
    fragment.mTv8629RealtimeTitle = Utils.findRequiredViewAsType(source, R.id.tv_8629_color_title, "field 'mTv8629RealtimeTitle'", TextView.class);
    fragment.mIv8629ConnectState = Utils.findRequiredViewAsType(source, R.id.iv_8629_connect_state, "field 'mIv8629ConnectState'", ImageView.class);
    // The RadioGroup and the two mode layouts are bound independently. Nothing here ties the
    // checked button to which layout is shown; that is left to the fragment.
    fragment.mRgLightMode = Utils.findRequiredViewAsType(source, R.id.rg_8629_light_mode, "field 'mRgLightMode'", RadioGroup.class);
    fragment.mLayoutMode1 = Utils.findRequiredViewAsType(source, R.id.ll_8629_light_mode1, "field 'mLayoutMode1'", LinearLayout.class);
    fragment.mLayoutMode2 = Utils.findRequiredViewAsType(source, R.id.ll_8629_light_mode2, "field 'mLayoutMode2'", LinearLayout.class);
    fragment.tv8629ColorTemperature = Utils.findRequiredViewAsType(source, R.id.tv_8629_color_temperature, "field 'tv8629ColorTemperature'", TextView.class);
    fragment.tv8629ColorWarmLight = Utils.findRequiredViewAsType(source, R.id.tv_8629_color_warm_light, "field 'tv8629ColorWarmLight'", TextView.class);
    // MyColorSeekView comes from the app's own view package, not the color picker library used by
    // the seek bars in the other binders. The field must be declared with that type for the cast
    // to succeed.
    fragment.csv8629ColorWarmLight = Utils.findRequiredViewAsType(source, R.id.csv_8629_color_warm_light, "field 'csv8629ColorWarmLight'", MyColorSeekView.class);
    fragment.tv8629ColorWhiteLight = Utils.findRequiredViewAsType(source, R.id.tv_8629_color_white_light, "field 'tv8629ColorWhiteLight'", TextView.class);
    fragment.csv8629ColorWhiteLight = Utils.findRequiredViewAsType(source, R.id.csv_8629_color_white_light, "field 'csv8629ColorWhiteLight'", MyColorSeekView.class);
    fragment.tv8629ColorBrightness = Utils.findRequiredViewAsType(source, R.id.tv_8629_color_brightness, "field 'tv8629ColorBrightness'", TextView.class);
    fragment.csv8629ColorBrightness = Utils.findRequiredViewAsType(source, R.id.csv_8629_color_brightness, "field 'csv8629ColorBrightness'", MyColorSeekView.class);
    fragment.iv8629Switch = Utils.findRequiredViewAsType(source, R.id.iv_8629_switch, "field 'iv8629Switch'", ImageView.class);
    fragment.tv8629Switch = Utils.findRequiredViewAsType(source, R.id.tv_8629_switch, "field 'tv8629Switch'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Device8629ColorFragment fragment = this.fragment;
    if (fragment == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // From here on the binder holds no reference to the fragment. The fragment can then be garbage
    // collected even if this binder object is kept.
    this.fragment = null;

    fragment.mTv8629RealtimeTitle = null;
    fragment.mIv8629ConnectState = null;
    fragment.mRgLightMode = null;
    fragment.mLayoutMode1 = null;
    fragment.mLayoutMode2 = null;
    fragment.tv8629ColorTemperature = null;
    fragment.tv8629ColorWarmLight = null;
    fragment.csv8629ColorWarmLight = null;
    fragment.tv8629ColorWhiteLight = null;
    fragment.csv8629ColorWhiteLight = null;
    fragment.tv8629ColorBrightness = null;
    fragment.csv8629ColorBrightness = null;
    fragment.iv8629Switch = null;
    fragment.tv8629Switch = null;
  }
}
