/*
 * Exposes the six child views of the fragment_cct layout as typed fields, with a NestedScrollView
 * as the root rather than a plain layout. inflate builds the tree and delegates to bind. bind
 * resolves every view by id and throws at the first missing one, so a returned binding has all six
 * fields set.
 */
package com.pritarel.smarthome.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elnorix.colorpickerdemo.colorpicker.view.ColorTempView;
import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.view.MyColorSeekView;

public final class FragmentCctBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  /**
   * This field and csvCctBrightness share the same MyColorSeekView type; bind tells them apart
   * only by their ids.
   */
  @NonNull
  public final MyColorSeekView bWSvTemp;

  @NonNull
  public final MyColorSeekView csvCctBrightness;

  @NonNull
  public final LinearLayout llCctColorTemp;

  @NonNull
  public final ColorTempView tcvOrange;

  @NonNull
  public final TextView tvCctBrightness;

  @NonNull
  public final TextView tvCctValue;

  private FragmentCctBinding(@NonNull NestedScrollView rootView,
      @NonNull MyColorSeekView bWSvTemp, @NonNull MyColorSeekView csvCctBrightness,
      @NonNull LinearLayout llCctColorTemp, @NonNull ColorTempView tcvOrange,
      @NonNull TextView tvCctBrightness, @NonNull TextView tvCctValue) {
    this.rootView = rootView;
    this.bWSvTemp = bWSvTemp;
    this.csvCctBrightness = csvCctBrightness;
    this.llCctColorTemp = llCctColorTemp;
    this.tcvOrange = tcvOrange;
    this.tvCctBrightness = tvCctBrightness;
    this.tvCctValue = tvCctValue;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    // getRoot is typed as NestedScrollView, so callers get the scroll container without casting.
    return rootView;
  }

  @NonNull
  public static FragmentCctBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCctBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attach false whatever the caller asked; the addView below
    // performs any attach.
    View root = inflater.inflate(R.layout.fragment_cct, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCctBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // Lookups follow the order of the fields. With both MyColorSeekView views absent, the error
    // names R.id.bWSv_temp, because it is checked first.
    missingId: {
      id = R.id.bWSv_temp;
      MyColorSeekView bWSvTemp = ViewBindings.findChildViewById(rootView, id);
      if (bWSvTemp == null) {
        break missingId;
      }

      id = R.id.csv_cct_brightness;
      MyColorSeekView csvCctBrightness = ViewBindings.findChildViewById(rootView, id);
      if (csvCctBrightness == null) {
        break missingId;
      }

      id = R.id.ll_cct_color_temp;
      LinearLayout llCctColorTemp = ViewBindings.findChildViewById(rootView, id);
      if (llCctColorTemp == null) {
        break missingId;
      }

      id = R.id.tcv_orange;
      ColorTempView tcvOrange = ViewBindings.findChildViewById(rootView, id);
      if (tcvOrange == null) {
        break missingId;
      }

      id = R.id.tv_cct_brightness;
      TextView tvCctBrightness = ViewBindings.findChildViewById(rootView, id);
      if (tvCctBrightness == null) {
        break missingId;
      }

      id = R.id.tv_cct_value;
      TextView tvCctValue = ViewBindings.findChildViewById(rootView, id);
      if (tvCctValue == null) {
        break missingId;
      }

      // Casting to NestedScrollView throws ClassCastException if bind is given a view of another
      // type, even when all six children are present.
      return new FragmentCctBinding((NestedScrollView) rootView, bWSvTemp, csvCctBrightness,
          llCctColorTemp, tcvOrange, tvCctBrightness, tvCctValue);
    }
    // Reached only after a break, with id still set to the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
