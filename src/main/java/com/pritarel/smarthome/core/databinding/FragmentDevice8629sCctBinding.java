/*
 * Binds the colour temperature screen layout, whose root is a NestedScrollView, to typed fields
 * for two colour seek views, a colour temperature view, a card and two text views. Both inflate
 * methods end in bind, which resolves each field in a fixed order under the root. bind throws on
 * the first view that is absent and names its resource. getRoot returns the scroll view itself, so
 * callers can attach it or return it to a host.
 */
package com.pritarel.smarthome.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elnorix.colorpickerdemo.colorpicker.view.ColorTempView;
import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.view.MyColorSeekView;

public final class FragmentDevice8629sCctBinding implements ViewBinding {
  /**
   * Outermost view of this layout. bind casts its argument to NestedScrollView, so it only accepts
   * a tree with that root type.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final MyColorSeekView csv8629SCctBrightness;

  @NonNull
  public final MyColorSeekView csv8629STemp;

  @NonNull
  public final ColorTempView ctv8629SOrange;

  @NonNull
  public final CardView cv8629SCctColorTemp;

  @NonNull
  public final TextView tv8629SCctValue;

  /**
   * The IDs mix 8629S and 8629s, so tv_8629S_cct_value and tv_8629s_cct_brightness are distinct
   * resource names, and each field name follows its own ID's case.
   */
  @NonNull
  public final TextView tv8629sCctBrightness;

  private FragmentDevice8629sCctBinding(@NonNull NestedScrollView rootView,
      @NonNull MyColorSeekView csv8629SCctBrightness, @NonNull MyColorSeekView csv8629STemp,
      @NonNull ColorTempView ctv8629SOrange, @NonNull CardView cv8629SCctColorTemp,
      @NonNull TextView tv8629SCctValue, @NonNull TextView tv8629sCctBrightness) {
    this.rootView = rootView;
    this.csv8629SCctBrightness = csv8629SCctBrightness;
    this.csv8629STemp = csv8629STemp;
    this.ctv8629SOrange = ctv8629SOrange;
    this.cv8629SCctColorTemp = cv8629SCctColorTemp;
    this.tv8629SCctValue = tv8629SCctValue;
    this.tv8629sCctBrightness = tv8629sCctBrightness;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDevice8629sCctBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attaching, so the caller places the returned root
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDevice8629sCctBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, and the parent only shapes the root's layout params. A true
    // attachToParent then requires a non-null parent for the addView call.
    View root = inflater.inflate(R.layout.fragment_device_8629s_cct, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDevice8629sCctBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one breaks out and its ID is reported.
    int id;
    // The lookups run from csv_8629S_cct_brightness to tv_8629s_cct_brightness. If, say, the card
    // is missing, the block is left at the fourth check with id equal to
    // R.id.cv_8629S_cct_color_temp.
    missingId: {
      id = R.id.csv_8629S_cct_brightness;
      MyColorSeekView csv8629SCctBrightness = ViewBindings.findChildViewById(rootView, id);
      if (csv8629SCctBrightness == null) {
        break missingId;
      }

      id = R.id.csv_8629S_temp;
      MyColorSeekView csv8629STemp = ViewBindings.findChildViewById(rootView, id);
      if (csv8629STemp == null) {
        break missingId;
      }

      id = R.id.ctv_8629S_orange;
      ColorTempView ctv8629SOrange = ViewBindings.findChildViewById(rootView, id);
      if (ctv8629SOrange == null) {
        break missingId;
      }

      id = R.id.cv_8629S_cct_color_temp;
      CardView cv8629SCctColorTemp = ViewBindings.findChildViewById(rootView, id);
      if (cv8629SCctColorTemp == null) {
        break missingId;
      }

      id = R.id.tv_8629S_cct_value;
      TextView tv8629SCctValue = ViewBindings.findChildViewById(rootView, id);
      if (tv8629SCctValue == null) {
        break missingId;
      }

      id = R.id.tv_8629s_cct_brightness;
      TextView tv8629sCctBrightness = ViewBindings.findChildViewById(rootView, id);
      if (tv8629sCctBrightness == null) {
        break missingId;
      }

      // All six views exist, so the constructor receives only non-null references and stores them
      // as they are.
      return new FragmentDevice8629sCctBinding((NestedScrollView) rootView, csv8629SCctBrightness,
          csv8629STemp, ctv8629SOrange, cv8629SCctColorTemp, tv8629SCctValue, tv8629sCctBrightness);
    }
    // The root's resources map id back to its entry name. The exception that follows means a
    // caller never gets a binding with some fields unset.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
