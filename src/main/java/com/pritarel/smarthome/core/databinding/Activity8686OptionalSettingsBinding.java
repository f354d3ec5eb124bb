/*
 * Binds the views of the activity_8686_optional_settings layout to typed final fields, so callers
 * avoid repeated id lookups. Either inflate overload inflates the layout and hands the root to
 * bind. bind looks up each required child by id and builds the binding only when every one is
 * present; otherwise it throws, naming the first missing id. Besides a toolbar, back image, title
 * text and save button, the fields form three groups of five (RelativeLayout, TextView and
 * AppCompatCheckBox) sharing the suffixes Type1 to Type5. An instance keeps only the view
 * references it was built with.
 */
package com.pritarel.smarthome.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.pritarel.smarthome.core.R;

/**
 * Every public field is final and set once by the private constructor, which only bind calls, so
 * each field refers to a view that was confirmed present under the root.
 */
public final class Activity8686OptionalSettingsBinding implements ViewBinding {
  /**
   * The root of the inflated layout, exposed through getRoot; it is the same object as
   * llTimeSettingsRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout abl8686OptionalSetting;

  @NonNull
  public final Button bt8686OptionalSettingSave;

  /**
   * The checkbox fields share the Type1 to Type5 suffixes with the RelativeLayout and TextView
   * groups below. Adding a sixth entry means adding a field, a constructor parameter, an
   * assignment and a lookup in bind, each kept in the same order.
   */
  @NonNull
  public final AppCompatCheckBox cb8686OptionalSettingType1;

  @NonNull
  public final AppCompatCheckBox cb8686OptionalSettingType2;

  @NonNull
  public final AppCompatCheckBox cb8686OptionalSettingType3;

  @NonNull
  public final AppCompatCheckBox cb8686OptionalSettingType4;

  @NonNull
  public final AppCompatCheckBox cb8686OptionalSettingType5;

  @NonNull
  public final ImageView iv8686OptionalSettingBack;

  /**
   * Not found by id: bind fills it by casting the root, so it and rootView are one object.
   */
  @NonNull
  public final LinearLayout llTimeSettingsRoot;

  @NonNull
  public final RelativeLayout rl8686OptionalSettingType1;

  @NonNull
  public final RelativeLayout rl8686OptionalSettingType2;

  @NonNull
  public final RelativeLayout rl8686OptionalSettingType3;

  @NonNull
  public final RelativeLayout rl8686OptionalSettingType4;

  @NonNull
  public final RelativeLayout rl8686OptionalSettingType5;

  @NonNull
  public final Toolbar tb8686OptionalSetting;

  @NonNull
  public final TextView tv8686OptionalSetting;

  @NonNull
  public final TextView tv8686OptionalSettingType1;

  @NonNull
  public final TextView tv8686OptionalSettingType2;

  @NonNull
  public final TextView tv8686OptionalSettingType3;

  @NonNull
  public final TextView tv8686OptionalSettingType4;

  @NonNull
  public final TextView tv8686OptionalSettingType5;

  /**
   * Private so that bind is the only way to build an instance. The parameter order must match the
   * arguments at the construction in bind, because many parameters share a type and a swap would
   * still compile.
   */
  private Activity8686OptionalSettingsBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout abl8686OptionalSetting, @NonNull Button bt8686OptionalSettingSave,
      @NonNull AppCompatCheckBox cb8686OptionalSettingType1,
      @NonNull AppCompatCheckBox cb8686OptionalSettingType2,
      @NonNull AppCompatCheckBox cb8686OptionalSettingType3,
      @NonNull AppCompatCheckBox cb8686OptionalSettingType4,
      @NonNull AppCompatCheckBox cb8686OptionalSettingType5,
      @NonNull ImageView iv8686OptionalSettingBack, @NonNull LinearLayout llTimeSettingsRoot,
      @NonNull RelativeLayout rl8686OptionalSettingType1,
      @NonNull RelativeLayout rl8686OptionalSettingType2,
      @NonNull RelativeLayout rl8686OptionalSettingType3,
      @NonNull RelativeLayout rl8686OptionalSettingType4,
      @NonNull RelativeLayout rl8686OptionalSettingType5, @NonNull Toolbar tb8686OptionalSetting,
      @NonNull TextView tv8686OptionalSetting, @NonNull TextView tv8686OptionalSettingType1,
      @NonNull TextView tv8686OptionalSettingType2, @NonNull TextView tv8686OptionalSettingType3,
      @NonNull TextView tv8686OptionalSettingType4, @NonNull TextView tv8686OptionalSettingType5) {
    this.rootView = rootView;
    this.abl8686OptionalSetting = abl8686OptionalSetting;
    this.bt8686OptionalSettingSave = bt8686OptionalSettingSave;
    this.cb8686OptionalSettingType1 = cb8686OptionalSettingType1;
    this.cb8686OptionalSettingType2 = cb8686OptionalSettingType2;
    this.cb8686OptionalSettingType3 = cb8686OptionalSettingType3;
    this.cb8686OptionalSettingType4 = cb8686OptionalSettingType4;
    this.cb8686OptionalSettingType5 = cb8686OptionalSettingType5;
    this.iv8686OptionalSettingBack = iv8686OptionalSettingBack;
    this.llTimeSettingsRoot = llTimeSettingsRoot;
    this.rl8686OptionalSettingType1 = rl8686OptionalSettingType1;
    this.rl8686OptionalSettingType2 = rl8686OptionalSettingType2;
    this.rl8686OptionalSettingType3 = rl8686OptionalSettingType3;
    this.rl8686OptionalSettingType4 = rl8686OptionalSettingType4;
    this.rl8686OptionalSettingType5 = rl8686OptionalSettingType5;
    this.tb8686OptionalSetting = tb8686OptionalSetting;
    this.tv8686OptionalSetting = tv8686OptionalSetting;
    this.tv8686OptionalSettingType1 = tv8686OptionalSettingType1;
    this.tv8686OptionalSettingType2 = tv8686OptionalSettingType2;
    this.tv8686OptionalSettingType3 = tv8686OptionalSettingType3;
    this.tv8686OptionalSettingType4 = tv8686OptionalSettingType4;
    this.tv8686OptionalSettingType5 = tv8686OptionalSettingType5;
  }

  /**
   * Satisfies ViewBinding; the return type is narrowed to LinearLayout because bind casts the root
   * to that type.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Activity8686OptionalSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is created with no layout params from a parent
    // and is left detached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Activity8686OptionalSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent but never attaches here, so the root can get layout params generated
    // from parent while attaching is left to the branch below.
    View root = inflater.inflate(R.layout.activity_8686_optional_settings, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the new root whether or not it was attached.
    return bind(root);
  }

  @NonNull
  public static Activity8686OptionalSettingsBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    missingId: {
      // Lookups run in field-name order. When one misses, id still holds that view's id as the
      // break leaves the block, and no later views are checked. For example, if only the third
      // checkbox is missing, the first four lookups succeed and the message names
      // cb_8686_optional_setting_type3.
      id = R.id.abl_8686_optional_setting;
      // findChildViewById is generic, so the assignment casts its result. A layout view with this
      // id but another class fails with ClassCastException rather than the missing-view exception.
      AppBarLayout abl8686OptionalSetting = ViewBindings.findChildViewById(rootView, id);
      if (abl8686OptionalSetting == null) {
        break missingId;
      }

      id = R.id.bt_8686_optional_setting_save;
      Button bt8686OptionalSettingSave = ViewBindings.findChildViewById(rootView, id);
      if (bt8686OptionalSettingSave == null) {
        break missingId;
      }

      id = R.id.cb_8686_optional_setting_type1;
      AppCompatCheckBox cb8686OptionalSettingType1 = ViewBindings.findChildViewById(rootView, id);
      if (cb8686OptionalSettingType1 == null) {
        break missingId;
      }

      id = R.id.cb_8686_optional_setting_type2;
      AppCompatCheckBox cb8686OptionalSettingType2 = ViewBindings.findChildViewById(rootView, id);
      if (cb8686OptionalSettingType2 == null) {
        break missingId;
      }

      id = R.id.cb_8686_optional_setting_type3;
      AppCompatCheckBox cb8686OptionalSettingType3 = ViewBindings.findChildViewById(rootView, id);
      if (cb8686OptionalSettingType3 == null) {
        break missingId;
      }

      id = R.id.cb_8686_optional_setting_type4;
      AppCompatCheckBox cb8686OptionalSettingType4 = ViewBindings.findChildViewById(rootView, id);
      if (cb8686OptionalSettingType4 == null) {
        break missingId;
      }

      id = R.id.cb_8686_optional_setting_type5;
      AppCompatCheckBox cb8686OptionalSettingType5 = ViewBindings.findChildViewById(rootView, id);
      if (cb8686OptionalSettingType5 == null) {
        break missingId;
      }

      id = R.id.iv_8686_optional_setting_back;
      ImageView iv8686OptionalSettingBack = ViewBindings.findChildViewById(rootView, id);
      if (iv8686OptionalSettingBack == null) {
        break missingId;
      }

      // The root is taken by cast rather than by id lookup, since findChildViewById searches below
      // rootView. A root that is not a LinearLayout throws ClassCastException here.
      LinearLayout llTimeSettingsRoot = (LinearLayout) rootView;

      id = R.id.rl_8686_optional_setting_type1;
      RelativeLayout rl8686OptionalSettingType1 = ViewBindings.findChildViewById(rootView, id);
      if (rl8686OptionalSettingType1 == null) {
        break missingId;
      }

      id = R.id.rl_8686_optional_setting_type2;
      RelativeLayout rl8686OptionalSettingType2 = ViewBindings.findChildViewById(rootView, id);
      if (rl8686OptionalSettingType2 == null) {
        break missingId;
      }

      id = R.id.rl_8686_optional_setting_type3;
      RelativeLayout rl8686OptionalSettingType3 = ViewBindings.findChildViewById(rootView, id);
      if (rl8686OptionalSettingType3 == null) {
        break missingId;
      }

      id = R.id.rl_8686_optional_setting_type4;
      RelativeLayout rl8686OptionalSettingType4 = ViewBindings.findChildViewById(rootView, id);
      if (rl8686OptionalSettingType4 == null) {
        break missingId;
      }

      id = R.id.rl_8686_optional_setting_type5;
      RelativeLayout rl8686OptionalSettingType5 = ViewBindings.findChildViewById(rootView, id);
      if (rl8686OptionalSettingType5 == null) {
        break missingId;
      }

      id = R.id.tb_8686_optional_setting;
      Toolbar tb8686OptionalSetting = ViewBindings.findChildViewById(rootView, id);
      if (tb8686OptionalSetting == null) {
        break missingId;
      }

      id = R.id.tv_8686_optional_setting;
      TextView tv8686OptionalSetting = ViewBindings.findChildViewById(rootView, id);
      if (tv8686OptionalSetting == null) {
        break missingId;
      }

      id = R.id.tv_8686_optional_setting_type1;
      TextView tv8686OptionalSettingType1 = ViewBindings.findChildViewById(rootView, id);
      if (tv8686OptionalSettingType1 == null) {
        break missingId;
      }

      id = R.id.tv_8686_optional_setting_type2;
      TextView tv8686OptionalSettingType2 = ViewBindings.findChildViewById(rootView, id);
      if (tv8686OptionalSettingType2 == null) {
        break missingId;
      }

      id = R.id.tv_8686_optional_setting_type3;
      TextView tv8686OptionalSettingType3 = ViewBindings.findChildViewById(rootView, id);
      if (tv8686OptionalSettingType3 == null) {
        break missingId;
      }

      id = R.id.tv_8686_optional_setting_type4;
      TextView tv8686OptionalSettingType4 = ViewBindings.findChildViewById(rootView, id);
      if (tv8686OptionalSettingType4 == null) {
        break missingId;
      }

      id = R.id.tv_8686_optional_setting_type5;
      TextView tv8686OptionalSettingType5 = ViewBindings.findChildViewById(rootView, id);
      if (tv8686OptionalSettingType5 == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null; rootView is cast again for the private
      // root field.
      return new Activity8686OptionalSettingsBinding((LinearLayout) rootView,
          abl8686OptionalSetting, bt8686OptionalSettingSave, cb8686OptionalSettingType1,
          cb8686OptionalSettingType2, cb8686OptionalSettingType3, cb8686OptionalSettingType4,
          cb8686OptionalSettingType5, iv8686OptionalSettingBack, llTimeSettingsRoot,
          rl8686OptionalSettingType1, rl8686OptionalSettingType2, rl8686OptionalSettingType3,
          rl8686OptionalSettingType4, rl8686OptionalSettingType5, tb8686OptionalSetting,
          tv8686OptionalSetting, tv8686OptionalSettingType1, tv8686OptionalSettingType2,
          tv8686OptionalSettingType3, tv8686OptionalSettingType4, tv8686OptionalSettingType5);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message. If
    // the id has no name in these resources, Resources.NotFoundException is thrown instead.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException matches the non-null contract declared on every field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
