/*
 * Binds the HSB color-picker layout: a ConstraintLayout root and thirteen descendants, including a
 * ColorPicker palette, a HueBar, a SaturationBar, a ValueBar, and several TextViews and
 * LinearLayouts. inflate creates the tree and passes it to bind. bind resolves each child by ID in
 * a fixed order and builds the binding only when all thirteen are found. A missing child makes
 * bind throw with that ID's resource name, so no partly filled binding is ever returned. The
 * fields only hold references; nothing here reads or changes the views' state.
 */
package com.pritarel.smarthome.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elnorix.colorpickerdemo.colorpicker.view.hsb.ColorPicker;
import com.elnorix.colorpickerdemo.colorpicker.view.hsb.HueBar;
import com.elnorix.colorpickerdemo.colorpicker.view.hsb.SaturationBar;
import com.elnorix.colorpickerdemo.colorpicker.view.hsb.ValueBar;
import com.pritarel.smarthome.core.R;

public final class FragmentHsbBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HueBar hbColorPickerHsbH;

  @NonNull
  public final ColorPicker hsb8621cCpColorPickerPalette;

  @NonNull
  public final LinearLayout ll8621cHsbShow;

  @NonNull
  public final LinearLayout llColorPickerModelHsbLayout;

  @NonNull
  public final SaturationBar sbColorPickerHsbS;

  /**
   * Its ID uses upper case, tv_8621c_hsb_B, while tvColorPickerHsbB uses tv_color_picker_hsb_b.
   * Resource names are case-sensitive, so renaming layout IDs must keep each spelling exactly or
   * bind reports the view missing.
   */
  @NonNull
  public final TextView tv8621cHsbB;

  @NonNull
  public final TextView tv8621cHsbH;

  @NonNull
  public final TextView tv8621cHsbS;

  @NonNull
  public final TextView tv8621cHsbShow;

  @NonNull
  public final TextView tvColorPickerHsbB;

  @NonNull
  public final TextView tvColorPickerHsbH;

  @NonNull
  public final TextView tvColorPickerHsbS;

  @NonNull
  public final ValueBar vbColorPickerHsbB;

  /**
   * Private, and bind is its only caller. The argument order must match the call in bind: many
   * parameters share the TextView type, so a swap would still compile and silently mix up the
   * fields.
   */
  private FragmentHsbBinding(@NonNull ConstraintLayout rootView, @NonNull HueBar hbColorPickerHsbH,
      @NonNull ColorPicker hsb8621cCpColorPickerPalette, @NonNull LinearLayout ll8621cHsbShow,
      @NonNull LinearLayout llColorPickerModelHsbLayout, @NonNull SaturationBar sbColorPickerHsbS,
      @NonNull TextView tv8621cHsbB, @NonNull TextView tv8621cHsbH, @NonNull TextView tv8621cHsbS,
      @NonNull TextView tv8621cHsbShow, @NonNull TextView tvColorPickerHsbB,
      @NonNull TextView tvColorPickerHsbH, @NonNull TextView tvColorPickerHsbS,
      @NonNull ValueBar vbColorPickerHsbB) {
    this.rootView = rootView;
    this.hbColorPickerHsbH = hbColorPickerHsbH;
    this.hsb8621cCpColorPickerPalette = hsb8621cCpColorPickerPalette;
    this.ll8621cHsbShow = ll8621cHsbShow;
    this.llColorPickerModelHsbLayout = llColorPickerModelHsbLayout;
    this.sbColorPickerHsbS = sbColorPickerHsbS;
    this.tv8621cHsbB = tv8621cHsbB;
    this.tv8621cHsbH = tv8621cHsbH;
    this.tv8621cHsbS = tv8621cHsbS;
    this.tv8621cHsbShow = tv8621cHsbShow;
    this.tvColorPickerHsbB = tvColorPickerHsbB;
    this.tvColorPickerHsbH = tvColorPickerHsbH;
    this.tvColorPickerHsbS = tvColorPickerHsbS;
    this.vbColorPickerHsbB = vbColorPickerHsbB;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHsbBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHsbBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so bind receives the ConstraintLayout root. parent, when given, only
    // supplies layout params from the root's XML attributes, and it must be non-null if
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_hsb, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHsbBinding bind(@NonNull View rootView) {
    // Look up each required child in order; on the first missing one, report its ID.
    int id;
    // The labeled block lets any failed lookup jump straight to the error path with id still set,
    // without nested ifs. Normal completion never falls out of the block, because it ends in a
    // return.
    missingId: {
      id = R.id.hb_color_picker_hsb_h;
      // The generic lookup casts to HueBar on assignment. A view with this ID but another class
      // throws ClassCastException rather than being reported missing.
      HueBar hbColorPickerHsbH = ViewBindings.findChildViewById(rootView, id);
      if (hbColorPickerHsbH == null) {
        break missingId;
      }

      id = R.id.hsb_8621c_cp_color_picker_palette;
      ColorPicker hsb8621cCpColorPickerPalette = ViewBindings.findChildViewById(rootView, id);
      if (hsb8621cCpColorPickerPalette == null) {
        break missingId;
      }

      id = R.id.ll_8621c_hsb_show;
      LinearLayout ll8621cHsbShow = ViewBindings.findChildViewById(rootView, id);
      if (ll8621cHsbShow == null) {
        break missingId;
      }

      id = R.id.ll_color_picker_model_hsb_layout;
      LinearLayout llColorPickerModelHsbLayout = ViewBindings.findChildViewById(rootView, id);
      if (llColorPickerModelHsbLayout == null) {
        break missingId;
      }

      id = R.id.sb_color_picker_hsb_s;
      SaturationBar sbColorPickerHsbS = ViewBindings.findChildViewById(rootView, id);
      if (sbColorPickerHsbS == null) {
        break missingId;
      }

      id = R.id.tv_8621c_hsb_B;
      TextView tv8621cHsbB = ViewBindings.findChildViewById(rootView, id);
      if (tv8621cHsbB == null) {
        break missingId;
      }

      id = R.id.tv_8621c_hsb_H;
      TextView tv8621cHsbH = ViewBindings.findChildViewById(rootView, id);
      if (tv8621cHsbH == null) {
        break missingId;
      }

      id = R.id.tv_8621c_hsb_S;
      TextView tv8621cHsbS = ViewBindings.findChildViewById(rootView, id);
      if (tv8621cHsbS == null) {
        break missingId;
      }

      id = R.id.tv_8621c_hsb_show;
      TextView tv8621cHsbShow = ViewBindings.findChildViewById(rootView, id);
      if (tv8621cHsbShow == null) {
        break missingId;
      }

      id = R.id.tv_color_picker_hsb_b;
      TextView tvColorPickerHsbB = ViewBindings.findChildViewById(rootView, id);
      if (tvColorPickerHsbB == null) {
        break missingId;
      }

      id = R.id.tv_color_picker_hsb_h;
      TextView tvColorPickerHsbH = ViewBindings.findChildViewById(rootView, id);
      if (tvColorPickerHsbH == null) {
        break missingId;
      }

      id = R.id.tv_color_picker_hsb_s;
      TextView tvColorPickerHsbS = ViewBindings.findChildViewById(rootView, id);
      if (tvColorPickerHsbS == null) {
        break missingId;
      }

      id = R.id.vb_color_picker_hsb_b;
      ValueBar vbColorPickerHsbB = ViewBindings.findChildViewById(rootView, id);
      if (vbColorPickerHsbB == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all thirteen lookups, so a missing child
      // is reported before a wrongly typed root.
      return new FragmentHsbBinding((ConstraintLayout) rootView, hbColorPickerHsbH,
          hsb8621cCpColorPickerPalette, ll8621cHsbShow, llColorPickerModelHsbLayout,
          sbColorPickerHsbS, tv8621cHsbB, tv8621cHsbH, tv8621cHsbS, tv8621cHsbShow,
          tvColorPickerHsbB, tvColorPickerHsbH, tvColorPickerHsbS, vbColorPickerHsbB);
    }
    // id holds the ID of the lookup that broke out. For example, if only the palette is absent,
    // the first lookup succeeds, the second breaks, and the message ends with
    // id/hsb_8621c_cp_color_picker_palette.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
