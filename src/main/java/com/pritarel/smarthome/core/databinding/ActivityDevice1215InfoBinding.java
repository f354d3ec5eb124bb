/*
 * Gives typed access to R.layout.activity_device_1215_info, a LinearLayout root with fourteen
 * required children: an AppBarLayout, a CardView, four FrameLayouts, an ImageView, an AppCompat
 * Toolbar and six TextViews. inflate builds the tree and passes its root to bind. bind looks up
 * each child by id in field order and stops at the first one absent, throwing with that id's
 * resource name. When all are found, it passes them, with the root, to the private constructor, so
 * a returned binding never holds a null field.
 */
package com.pritarel.smarthome.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.pritarel.smarthome.core.R;

public final class ActivityDevice1215InfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout abl1215;

  @NonNull
  public final CardView cv1215SettingsInterval;

  @NonNull
  public final FrameLayout flBrand;

  @NonNull
  public final FrameLayout flClassify;

  @NonNull
  public final FrameLayout flProductTime;

  @NonNull
  public final FrameLayout flType;

  @NonNull
  public final ImageView iv1215DetailInfoBack;

  /**
   * Typed as the AppCompat Toolbar, so the lookup in bind casts to
   * androidx.appcompat.widget.Toolbar; a view of another Toolbar class under tb_1215 would fail
   * that cast.
   */
  @NonNull
  public final Toolbar tb1215;

  @NonNull
  public final TextView tv1215Brand;

  @NonNull
  public final TextView tv1215Category;

  @NonNull
  public final TextView tv1215InfoTitle;

  @NonNull
  public final TextView tv1215ProductDate;

  @NonNull
  public final TextView tv1215Save;

  @NonNull
  public final TextView tv1215Type;

  @NonNull
  public static ActivityDevice1215InfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is neither attached nor given layout params by a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDevice1215InfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded, so the inflater returns the layout's own root, which bind
    // needs, and not parent.
    View root = inflater.inflate(R.layout.activity_device_1215_info, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * The argument order follows the fields and the lookups in bind. Swapping two arguments of the
   * same type, such as two FrameLayouts or two TextViews, would still compile but wire the wrong
   * views.
   */
  private ActivityDevice1215InfoBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout abl1215, @NonNull CardView cv1215SettingsInterval,
      @NonNull FrameLayout flBrand, @NonNull FrameLayout flClassify,
      @NonNull FrameLayout flProductTime, @NonNull FrameLayout flType,
      @NonNull ImageView iv1215DetailInfoBack, @NonNull Toolbar tb1215,
      @NonNull TextView tv1215Brand, @NonNull TextView tv1215Category,
      @NonNull TextView tv1215InfoTitle, @NonNull TextView tv1215ProductDate,
      @NonNull TextView tv1215Save, @NonNull TextView tv1215Type) {
    this.rootView = rootView;
    this.abl1215 = abl1215;
    this.cv1215SettingsInterval = cv1215SettingsInterval;
    this.flBrand = flBrand;
    this.flClassify = flClassify;
    this.flProductTime = flProductTime;
    this.flType = flType;
    this.iv1215DetailInfoBack = iv1215DetailInfoBack;
    this.tb1215 = tb1215;
    this.tv1215Brand = tv1215Brand;
    this.tv1215Category = tv1215Category;
    this.tv1215InfoTitle = tv1215InfoTitle;
    this.tv1215ProductDate = tv1215ProductDate;
    this.tv1215Save = tv1215Save;
    this.tv1215Type = tv1215Type;
  }

  /**
   * Fourteen lookups run in field order from abl_1215 to tv_1215_type. Each one searches below
   * rootView, and a view whose class differs from the declared local type fails with
   * ClassCastException rather than the missing-view message.
   */
  @NonNull
  public static ActivityDevice1215InfoBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; on the first miss, id holds the missing view's id.
    int id;
    missingId: {
      id = R.id.abl_1215;
      AppBarLayout abl1215 = ViewBindings.findChildViewById(rootView, id);
      if (abl1215 == null) {
        break missingId;
      }

      id = R.id.cv_1215_settings_interval;
      CardView cv1215SettingsInterval = ViewBindings.findChildViewById(rootView, id);
      if (cv1215SettingsInterval == null) {
        break missingId;
      }

      // The four FrameLayout lookups run back to back; if fl_brand and fl_type are both absent,
      // only fl_brand is named in the exception.
      id = R.id.fl_brand;
      FrameLayout flBrand = ViewBindings.findChildViewById(rootView, id);
      if (flBrand == null) {
        break missingId;
      }

      id = R.id.fl_classify;
      FrameLayout flClassify = ViewBindings.findChildViewById(rootView, id);
      if (flClassify == null) {
        break missingId;
      }

      id = R.id.fl_product_time;
      FrameLayout flProductTime = ViewBindings.findChildViewById(rootView, id);
      if (flProductTime == null) {
        break missingId;
      }

      id = R.id.fl_type;
      FrameLayout flType = ViewBindings.findChildViewById(rootView, id);
      if (flType == null) {
        break missingId;
      }

      id = R.id.iv_1215_detail_info_back;
      ImageView iv1215DetailInfoBack = ViewBindings.findChildViewById(rootView, id);
      if (iv1215DetailInfoBack == null) {
        break missingId;
      }

      id = R.id.tb_1215;
      Toolbar tb1215 = ViewBindings.findChildViewById(rootView, id);
      if (tb1215 == null) {
        break missingId;
      }

      // The six TextView lookups close the sequence, so they are reached only if every earlier
      // child was found.
      id = R.id.tv_1215_brand;
      TextView tv1215Brand = ViewBindings.findChildViewById(rootView, id);
      if (tv1215Brand == null) {
        break missingId;
      }

      id = R.id.tv_1215_category;
      TextView tv1215Category = ViewBindings.findChildViewById(rootView, id);
      if (tv1215Category == null) {
        break missingId;
      }

      id = R.id.tv_1215_info_title;
      TextView tv1215InfoTitle = ViewBindings.findChildViewById(rootView, id);
      if (tv1215InfoTitle == null) {
        break missingId;
      }

      id = R.id.tv_1215_product_date;
      TextView tv1215ProductDate = ViewBindings.findChildViewById(rootView, id);
      if (tv1215ProductDate == null) {
        break missingId;
      }

      id = R.id.tv_1215_save;
      TextView tv1215Save = ViewBindings.findChildViewById(rootView, id);
      if (tv1215Save == null) {
        break missingId;
      }

      id = R.id.tv_1215_type;
      TextView tv1215Type = ViewBindings.findChildViewById(rootView, id);
      if (tv1215Type == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout, even after all fourteen
      // children were found.
      return new ActivityDevice1215InfoBinding((LinearLayout) rootView, abl1215,
          cv1215SettingsInterval, flBrand, flClassify, flProductTime, flType, iv1215DetailInfoBack,
          tb1215, tv1215Brand, tv1215Category, tv1215InfoTitle, tv1215ProductDate, tv1215Save,
          tv1215Type);
    }
    // Reached only through a break. getResourceName gives the full name, so a missing tv_1215_save
    // produces a message ending in id/tv_1215_save.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
