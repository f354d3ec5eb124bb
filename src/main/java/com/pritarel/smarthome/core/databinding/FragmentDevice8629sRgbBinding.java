/*
 * Holds typed references to the seventeen required views of the fragment_device_8629s_rgb layout,
 * whose root is a NestedScrollView. The flow matches the other bindings here: either inflate
 * overload inflates the layout and hands the root to bind. bind resolves each child by id and
 * constructs the object only if none is absent. Otherwise it reports the first absent id by
 * resource name in an exception. Two of the fields are plain View, so any widget class satisfies
 * those lookups.
 */
package com.pritarel.smarthome.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elnorix.colorpickerdemo.colorpicker.view.MyColorPicker;
import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.view.MyColorPickerView;
import com.pritarel.smarthome.core.view.MyColorSeekView;

public final class FragmentDevice8629sRgbBinding implements ViewBinding {
  /**
   * Returned by getRoot; the scroll container is the single object the caller attaches to a
   * parent.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ImageView iv8629sRgbSwitch;

  @NonNull
  public final ImageView iv8629sSwitch;

  @NonNull
  public final LinearLayout ll8629sRbgShow;

  @NonNull
  public final LinearLayout llRbgSetColor;

  @NonNull
  public final MyColorPicker mcp8629sPicker;

  @NonNull
  public final MyColorSeekView mcv8629sBrightness;

  @NonNull
  public final MyColorPickerView mpvPicker;

  @NonNull
  public final RecyclerView rv8629sCustomColor;

  @NonNull
  public final TextView tv8629sBlueValue;

  @NonNull
  public final TextView tv8629sBrightness;

  @NonNull
  public final TextView tv8629sGreenValue;

  @NonNull
  public final TextView tv8629sRedValue;

  @NonNull
  public final TextView tvBlue;

  @NonNull
  public final TextView tvGreen;

  @NonNull
  public final TextView tvRed;

  @NonNull
  public final View v8629sRgbShow;

  @NonNull
  public final View v8629sRgbSwitchShow;

  /**
   * Reachable only through bind, so every field is non-null whenever an instance exists; the body
   * does nothing beyond assignment.
   */
  private FragmentDevice8629sRgbBinding(@NonNull NestedScrollView rootView,
      @NonNull ImageView iv8629sRgbSwitch, @NonNull ImageView iv8629sSwitch,
      @NonNull LinearLayout ll8629sRbgShow, @NonNull LinearLayout llRbgSetColor,
      @NonNull MyColorPicker mcp8629sPicker, @NonNull MyColorSeekView mcv8629sBrightness,
      @NonNull MyColorPickerView mpvPicker, @NonNull RecyclerView rv8629sCustomColor,
      @NonNull TextView tv8629sBlueValue, @NonNull TextView tv8629sBrightness,
      @NonNull TextView tv8629sGreenValue, @NonNull TextView tv8629sRedValue,
      @NonNull TextView tvBlue, @NonNull TextView tvGreen, @NonNull TextView tvRed,
      @NonNull View v8629sRgbShow, @NonNull View v8629sRgbSwitchShow) {
    this.rootView = rootView;
    this.iv8629sRgbSwitch = iv8629sRgbSwitch;
    this.iv8629sSwitch = iv8629sSwitch;
    this.ll8629sRbgShow = ll8629sRbgShow;
    this.llRbgSetColor = llRbgSetColor;
    this.mcp8629sPicker = mcp8629sPicker;
    this.mcv8629sBrightness = mcv8629sBrightness;
    this.mpvPicker = mpvPicker;
    this.rv8629sCustomColor = rv8629sCustomColor;
    this.tv8629sBlueValue = tv8629sBlueValue;
    this.tv8629sBrightness = tv8629sBrightness;
    this.tv8629sGreenValue = tv8629sGreenValue;
    this.tv8629sRedValue = tv8629sRedValue;
    this.tvBlue = tvBlue;
    this.tvGreen = tvGreen;
    this.tvRed = tvRed;
    this.v8629sRgbShow = v8629sRgbShow;
    this.v8629sRgbSwitchShow = v8629sRgbSwitchShow;
  }

  /**
   * Returns the exact view given to bind; no lookup or copy takes place.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDevice8629sRgbBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and no attach, so the result is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDevice8629sRgbBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the return value the layout root. The parent is used only
    // to generate layout params, and the conditional addView then performs the attach.
    View root = inflater.inflate(R.layout.fragment_device_8629s_rgb, parent, false);
    if (attachToParent) {
      // This call dereferences parent, so combining a true attachToParent with a null parent fails
      // here before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDevice8629sRgbBinding bind(@NonNull View rootView) {
    // Updated just before every lookup, so on a break it identifies the view that could not be
    // found.
    int id;
    // Each null lookup jumps past the constructor call to the exception at the end. The lookup
    // order decides which id appears in the message when several are missing.
    missingId: {
      id = R.id.iv_8629s_rgb_switch;
      // The returned generic is cast to ImageView at assignment, so a non-ImageView with this id
      // raises ClassCastException rather than the missing-id error.
      ImageView iv8629sRgbSwitch = ViewBindings.findChildViewById(rootView, id);
      if (iv8629sRgbSwitch == null) {
        break missingId;
      }

      id = R.id.iv_8629s_switch;
      ImageView iv8629sSwitch = ViewBindings.findChildViewById(rootView, id);
      if (iv8629sSwitch == null) {
        break missingId;
      }

      id = R.id.ll_8629s_rbg_show;
      LinearLayout ll8629sRbgShow = ViewBindings.findChildViewById(rootView, id);
      if (ll8629sRbgShow == null) {
        break missingId;
      }

      id = R.id.ll_rbg_set_color;
      LinearLayout llRbgSetColor = ViewBindings.findChildViewById(rootView, id);
      if (llRbgSetColor == null) {
        break missingId;
      }

      id = R.id.mcp_8629s_picker;
      MyColorPicker mcp8629sPicker = ViewBindings.findChildViewById(rootView, id);
      if (mcp8629sPicker == null) {
        break missingId;
      }

      id = R.id.mcv_8629s_brightness;
      MyColorSeekView mcv8629sBrightness = ViewBindings.findChildViewById(rootView, id);
      if (mcv8629sBrightness == null) {
        break missingId;
      }

      id = R.id.mpv_picker;
      MyColorPickerView mpvPicker = ViewBindings.findChildViewById(rootView, id);
      if (mpvPicker == null) {
        break missingId;
      }

      id = R.id.rv_8629s_custom_color;
      RecyclerView rv8629sCustomColor = ViewBindings.findChildViewById(rootView, id);
      if (rv8629sCustomColor == null) {
        break missingId;
      }

      id = R.id.tv_8629s_blue_value;
      TextView tv8629sBlueValue = ViewBindings.findChildViewById(rootView, id);
      if (tv8629sBlueValue == null) {
        break missingId;
      }

      id = R.id.tv_8629s_brightness;
      TextView tv8629sBrightness = ViewBindings.findChildViewById(rootView, id);
      if (tv8629sBrightness == null) {
        break missingId;
      }

      id = R.id.tv_8629s_green_value;
      TextView tv8629sGreenValue = ViewBindings.findChildViewById(rootView, id);
      if (tv8629sGreenValue == null) {
        break missingId;
      }

      id = R.id.tv_8629s_red_value;
      TextView tv8629sRedValue = ViewBindings.findChildViewById(rootView, id);
      if (tv8629sRedValue == null) {
        break missingId;
      }

      // These three ids use camel case rather than underscores, so the generated constants are
      // R.id.tvBlue, R.id.tvGreen and R.id.tvRed.
      id = R.id.tvBlue;
      TextView tvBlue = ViewBindings.findChildViewById(rootView, id);
      if (tvBlue == null) {
        break missingId;
      }

      id = R.id.tvGreen;
      TextView tvGreen = ViewBindings.findChildViewById(rootView, id);
      if (tvGreen == null) {
        break missingId;
      }

      id = R.id.tvRed;
      TextView tvRed = ViewBindings.findChildViewById(rootView, id);
      if (tvRed == null) {
        break missingId;
      }

      id = R.id.v_8629s_rgb_show;
      // Typed as plain View, so whatever widget carries this id passes, and only absence triggers
      // the break.
      View v8629sRgbShow = ViewBindings.findChildViewById(rootView, id);
      if (v8629sRgbShow == null) {
        break missingId;
      }

      id = R.id.v_8629s_rgb_switch_show;
      View v8629sRgbSwitchShow = ViewBindings.findChildViewById(rootView, id);
      if (v8629sRgbSwitchShow == null) {
        break missingId;
      }

      // The cast expects the layout's root element to be a NestedScrollView; any other root type
      // fails here after all children were found.
      return new FragmentDevice8629sRgbBinding((NestedScrollView) rootView, iv8629sRgbSwitch,
          iv8629sSwitch, ll8629sRbgShow, llRbgSetColor, mcp8629sPicker, mcv8629sBrightness,
          mpvPicker, rv8629sCustomColor, tv8629sBlueValue, tv8629sBrightness, tv8629sGreenValue,
          tv8629sRedValue, tvBlue, tvGreen, tvRed, v8629sRgbShow, v8629sRgbSwitchShow);
    }
    // Converts the last attempted id into its package:type/entry name for the message, e.g.
    // <package>:id/tvRed if that lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    // Raising immediately surfaces a layout and binding mismatch at bind time rather than on first
    // use of a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
