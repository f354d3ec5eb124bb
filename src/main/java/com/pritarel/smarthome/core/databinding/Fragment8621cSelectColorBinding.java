/*
 * Binds the fragment_8621c_select_color layout, whose root is a ConstraintLayout, to typed
 * references for nineteen required child views: three ColorSeekView controls, a ColorPickerView,
 * an AppBarLayout, an ImageView, two LinearLayout containers and eleven TextViews. inflate builds
 * the view tree from the layout resource and hands its root to bind. bind resolves every id under
 * that root in a fixed order and either returns one instance holding all nineteen views or throws
 * for the first id it cannot find. All fields are final and set only by the private constructor,
 * so a returned binding never changes which views it points to.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.elnorix.colorpickerdemo.colorpicker.view.ColorPickerView;
import com.elnorix.colorpickerdemo.colorpicker.view.ColorSeekView;
import com.pritarel.smarthome.core.R;

public final class Fragment8621cSelectColorBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout, so getRoot returns that type and bind casts its argument to it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout ablSelectCustomColor;

  @NonNull
  public final ColorSeekView csvBSelectCustomColor;

  @NonNull
  public final ColorSeekView csvGSelectCustomColor;

  @NonNull
  public final ColorSeekView csvRSelectCustomColor;

  /**
   * findChildViewById is generic, so in bind the view found under image_view_picker is cast to
   * ColorPickerView on assignment; a view of another type under that id throws ClassCastException
   * instead of the missing-view exception.
   */
  @NonNull
  public final ColorPickerView imageViewPicker;

  @NonNull
  public final ImageView ivSelectCustomColorBack;

  /**
   * Both LinearLayout containers are required as well, so if either id is absent from the layout
   * bind throws even when their children are still present.
   */
  @NonNull
  public final LinearLayout llSelectCustomColorRgb;

  @NonNull
  public final LinearLayout llSelectCustomColorRgbValue;

  /**
   * Each field is named after its layout id in camelCase, as bind's lookups show: the ids tvBlue
   * and tv_blue_value give the fields tvBlue and tvBlueValue, and the green and red pairs follow
   * the same pattern.
   */
  @NonNull
  public final TextView tvBlue;

  @NonNull
  public final TextView tvBlueValue;

  @NonNull
  public final TextView tvGreen;

  @NonNull
  public final TextView tvGreenValue;

  @NonNull
  public final TextView tvRed;

  @NonNull
  public final TextView tvRedValue;

  @NonNull
  public final TextView tvRgbShow;

  @NonNull
  public final TextView tvSelectCustomColorBCsv;

  @NonNull
  public final TextView tvSelectCustomColorConfirm;

  @NonNull
  public final TextView tvSelectCustomColorGCsv;

  @NonNull
  public final TextView tvSelectCustomColorRCsv;

  /**
   * Reached only from bind after all nineteen lookups succeed; the argument order matches the
   * field declarations.
   */
  private Fragment8621cSelectColorBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout ablSelectCustomColor, @NonNull ColorSeekView csvBSelectCustomColor,
      @NonNull ColorSeekView csvGSelectCustomColor, @NonNull ColorSeekView csvRSelectCustomColor,
      @NonNull ColorPickerView imageViewPicker, @NonNull ImageView ivSelectCustomColorBack,
      @NonNull LinearLayout llSelectCustomColorRgb,
      @NonNull LinearLayout llSelectCustomColorRgbValue, @NonNull TextView tvBlue,
      @NonNull TextView tvBlueValue, @NonNull TextView tvGreen, @NonNull TextView tvGreenValue,
      @NonNull TextView tvRed, @NonNull TextView tvRedValue, @NonNull TextView tvRgbShow,
      @NonNull TextView tvSelectCustomColorBCsv, @NonNull TextView tvSelectCustomColorConfirm,
      @NonNull TextView tvSelectCustomColorGCsv, @NonNull TextView tvSelectCustomColorRCsv) {
    this.rootView = rootView;
    this.ablSelectCustomColor = ablSelectCustomColor;
    this.csvBSelectCustomColor = csvBSelectCustomColor;
    this.csvGSelectCustomColor = csvGSelectCustomColor;
    this.csvRSelectCustomColor = csvRSelectCustomColor;
    this.imageViewPicker = imageViewPicker;
    this.ivSelectCustomColorBack = ivSelectCustomColorBack;
    this.llSelectCustomColorRgb = llSelectCustomColorRgb;
    this.llSelectCustomColorRgbValue = llSelectCustomColorRgbValue;
    this.tvBlue = tvBlue;
    this.tvBlueValue = tvBlueValue;
    this.tvGreen = tvGreen;
    this.tvGreenValue = tvGreenValue;
    this.tvRed = tvRed;
    this.tvRedValue = tvRedValue;
    this.tvRgbShow = tvRgbShow;
    this.tvSelectCustomColorBCsv = tvSelectCustomColorBCsv;
    this.tvSelectCustomColorConfirm = tvSelectCustomColorConfirm;
    this.tvSelectCustomColorGCsv = tvSelectCustomColorGCsv;
    this.tvSelectCustomColorRCsv = tvSelectCustomColorRCsv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Fragment8621cSelectColorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Fragment8621cSelectColorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the ConstraintLayout itself rather than the
    // parent, and bind can cast it; the parent only contributes layout params.
    View root = inflater.inflate(R.layout.fragment_8621c_select_color, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in the order of the ids below, so the reported id is the earliest missing one; if
   * tv_green_value and tvRed are both absent, the break happens at tv_green_value and only that
   * name appears.
   */
  @NonNull
  public static Fragment8621cSelectColorBinding bind(@NonNull View rootView) {
    // The first missing view leaves the block with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.abl_select_custom_color;
      AppBarLayout ablSelectCustomColor = ViewBindings.findChildViewById(rootView, id);
      if (ablSelectCustomColor == null) {
        break missingId;
      }

      id = R.id.csv_b_select_custom_color;
      ColorSeekView csvBSelectCustomColor = ViewBindings.findChildViewById(rootView, id);
      if (csvBSelectCustomColor == null) {
        break missingId;
      }

      id = R.id.csv_g_select_custom_color;
      ColorSeekView csvGSelectCustomColor = ViewBindings.findChildViewById(rootView, id);
      if (csvGSelectCustomColor == null) {
        break missingId;
      }

      id = R.id.csv_r_select_custom_color;
      ColorSeekView csvRSelectCustomColor = ViewBindings.findChildViewById(rootView, id);
      if (csvRSelectCustomColor == null) {
        break missingId;
      }

      id = R.id.image_view_picker;
      ColorPickerView imageViewPicker = ViewBindings.findChildViewById(rootView, id);
      if (imageViewPicker == null) {
        break missingId;
      }

      id = R.id.iv_select_custom_color_back;
      ImageView ivSelectCustomColorBack = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectCustomColorBack == null) {
        break missingId;
      }

      id = R.id.ll_select_custom_color_rgb;
      LinearLayout llSelectCustomColorRgb = ViewBindings.findChildViewById(rootView, id);
      if (llSelectCustomColorRgb == null) {
        break missingId;
      }

      id = R.id.ll_select_custom_color_rgb_value;
      LinearLayout llSelectCustomColorRgbValue = ViewBindings.findChildViewById(rootView, id);
      if (llSelectCustomColorRgbValue == null) {
        break missingId;
      }

      id = R.id.tvBlue;
      TextView tvBlue = ViewBindings.findChildViewById(rootView, id);
      if (tvBlue == null) {
        break missingId;
      }

      id = R.id.tv_blue_value;
      TextView tvBlueValue = ViewBindings.findChildViewById(rootView, id);
      if (tvBlueValue == null) {
        break missingId;
      }

      id = R.id.tvGreen;
      TextView tvGreen = ViewBindings.findChildViewById(rootView, id);
      if (tvGreen == null) {
        break missingId;
      }

      id = R.id.tv_green_value;
      TextView tvGreenValue = ViewBindings.findChildViewById(rootView, id);
      if (tvGreenValue == null) {
        break missingId;
      }

      id = R.id.tvRed;
      TextView tvRed = ViewBindings.findChildViewById(rootView, id);
      if (tvRed == null) {
        break missingId;
      }

      id = R.id.tv_red_value;
      TextView tvRedValue = ViewBindings.findChildViewById(rootView, id);
      if (tvRedValue == null) {
        break missingId;
      }

      id = R.id.tv_rgb_show;
      TextView tvRgbShow = ViewBindings.findChildViewById(rootView, id);
      if (tvRgbShow == null) {
        break missingId;
      }

      id = R.id.tv_select_custom_color_b_csv;
      TextView tvSelectCustomColorBCsv = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectCustomColorBCsv == null) {
        break missingId;
      }

      id = R.id.tv_select_custom_color_confirm;
      TextView tvSelectCustomColorConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectCustomColorConfirm == null) {
        break missingId;
      }

      id = R.id.tv_select_custom_color_g_csv;
      TextView tvSelectCustomColorGCsv = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectCustomColorGCsv == null) {
        break missingId;
      }

      id = R.id.tv_select_custom_color_r_csv;
      TextView tvSelectCustomColorRCsv = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectCustomColorRCsv == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails this cast with ClassCastException even after
      // all nineteen lookups succeed.
      return new Fragment8621cSelectColorBinding((ConstraintLayout) rootView, ablSelectCustomColor,
          csvBSelectCustomColor, csvGSelectCustomColor, csvRSelectCustomColor, imageViewPicker,
          ivSelectCustomColorBack, llSelectCustomColorRgb, llSelectCustomColorRgbValue, tvBlue,
          tvBlueValue, tvGreen, tvGreenValue, tvRed, tvRedValue, tvRgbShow, tvSelectCustomColorBCsv,
          tvSelectCustomColorConfirm, tvSelectCustomColorGCsv, tvSelectCustomColorRCsv);
    }
    // Converts the numeric id to its package:id/entry resource name so the exception text
    // identifies the XML id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
