/*
 * Binds the views of the fragment_device_8629s_hsb layout to typed final fields, so callers reach
 * them without repeated findViewById calls. Both inflate methods end in bind, and a caller that
 * already has an inflated root can call bind directly. bind looks up thirteen required children by
 * resource id in a fixed order and builds the object only when all of them are found. The first
 * missing id aborts with an exception that names it. After construction the object holds plain
 * references and no other state.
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

public final class FragmentDevice8629sHsbBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, so callers cannot swap out the root.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HueBar hbColorPickerHsbH;

  @NonNull
  public final ColorPicker hsb8629sCpColorPickerPalette;

  @NonNull
  public final LinearLayout ll8629sHsbShow;

  @NonNull
  public final LinearLayout llColorPickerModelHsbLayout;

  @NonNull
  public final SaturationBar sbColorPickerHsbS;

  @NonNull
  public final TextView tv8629sHsbB;

  @NonNull
  public final TextView tv8629sHsbH;

  @NonNull
  public final TextView tv8629sHsbS;

  @NonNull
  public final TextView tv8629sHsbShow;

  @NonNull
  public final TextView tvColorPickerHsbB;

  @NonNull
  public final TextView tvColorPickerHsbH;

  @NonNull
  public final TextView tvColorPickerHsbS;

  @NonNull
  public final ValueBar vbColorPickerHsbB;

  /**
   * Private so that instances come only from bind, which has already checked that every argument
   * exists in one view tree; it only stores the references.
   */
  private FragmentDevice8629sHsbBinding(@NonNull ConstraintLayout rootView,
      @NonNull HueBar hbColorPickerHsbH, @NonNull ColorPicker hsb8629sCpColorPickerPalette,
      @NonNull LinearLayout ll8629sHsbShow, @NonNull LinearLayout llColorPickerModelHsbLayout,
      @NonNull SaturationBar sbColorPickerHsbS, @NonNull TextView tv8629sHsbB,
      @NonNull TextView tv8629sHsbH, @NonNull TextView tv8629sHsbS, @NonNull TextView tv8629sHsbShow,
      @NonNull TextView tvColorPickerHsbB, @NonNull TextView tvColorPickerHsbH,
      @NonNull TextView tvColorPickerHsbS, @NonNull ValueBar vbColorPickerHsbB) {
    this.rootView = rootView;
    this.hbColorPickerHsbH = hbColorPickerHsbH;
    this.hsb8629sCpColorPickerPalette = hsb8629sCpColorPickerPalette;
    this.ll8629sHsbShow = ll8629sHsbShow;
    this.llColorPickerModelHsbLayout = llColorPickerModelHsbLayout;
    this.sbColorPickerHsbS = sbColorPickerHsbS;
    this.tv8629sHsbB = tv8629sHsbB;
    this.tv8629sHsbH = tv8629sHsbH;
    this.tv8629sHsbS = tv8629sHsbS;
    this.tv8629sHsbShow = tv8629sHsbShow;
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
  public static FragmentDevice8629sHsbBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes have no container to build layout params from,
    // and the caller must add the returned root to a parent itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDevice8629sHsbBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false even when attaching, so inflate returns the layout root
    // rather than the parent. A non-null parent still supplies the root's layout params, and the
    // addView below does the attaching; parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_device_8629s_hsb, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDevice8629sHsbBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block and reassigned before each lookup, so after a break it
    // still holds the id that was not found.
    int id;
    // Any failed lookup breaks to the error path after this block, so reaching the return means
    // all thirteen views exist. Because the checks run in this order, when two ids are missing the
    // earlier one is reported.
    missingId: {
      id = R.id.hb_color_picker_hsb_h;
      // findChildViewById searches the root's descendants and returns null on no match. The result
      // type is inferred from the variable, so a view of another class carrying this id throws
      // ClassCastException instead of taking the break.
      HueBar hbColorPickerHsbH = ViewBindings.findChildViewById(rootView, id);
      if (hbColorPickerHsbH == null) {
        break missingId;
      }

      id = R.id.hsb_8629s_cp_color_picker_palette;
      ColorPicker hsb8629sCpColorPickerPalette = ViewBindings.findChildViewById(rootView, id);
      if (hsb8629sCpColorPickerPalette == null) {
        break missingId;
      }

      id = R.id.ll_8629s_hsb_show;
      LinearLayout ll8629sHsbShow = ViewBindings.findChildViewById(rootView, id);
      if (ll8629sHsbShow == null) {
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

      id = R.id.tv_8629s_hsb_B;
      TextView tv8629sHsbB = ViewBindings.findChildViewById(rootView, id);
      if (tv8629sHsbB == null) {
        break missingId;
      }

      id = R.id.tv_8629s_hsb_H;
      TextView tv8629sHsbH = ViewBindings.findChildViewById(rootView, id);
      if (tv8629sHsbH == null) {
        break missingId;
      }

      id = R.id.tv_8629s_hsb_S;
      TextView tv8629sHsbS = ViewBindings.findChildViewById(rootView, id);
      if (tv8629sHsbS == null) {
        break missingId;
      }

      id = R.id.tv_8629s_hsb_show;
      TextView tv8629sHsbShow = ViewBindings.findChildViewById(rootView, id);
      if (tv8629sHsbShow == null) {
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

      // This cast assumes that the layout's root element is a ConstraintLayout.
      return new FragmentDevice8629sHsbBinding((ConstraintLayout) rootView, hbColorPickerHsbH,
          hsb8629sCpColorPickerPalette, ll8629sHsbShow, llColorPickerModelHsbLayout,
          sbColorPickerHsbS, tv8629sHsbB, tv8629sHsbH, tv8629sHsbS, tv8629sHsbShow,
          tvColorPickerHsbB, tvColorPickerHsbH, tvColorPickerHsbS, vbColorPickerHsbB);
    }
    // getResourceName gives the full form, so a missing sb_color_picker_hsb_s is reported as
    // <package>:id/sb_color_picker_hsb_s.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here makes a layout without a required view fail at bind time, never later through a
    // null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
