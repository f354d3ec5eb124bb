/*
 * Exposes the fourteen views of the fragment_device_8622_set_interval layout as typed final
 * fields, among them an AppBarLayout with a Toolbar, a back icon, title and save text views, a
 * SwitchButton, three RelativeLayout rows and four value text views. Either inflate overload
 * creates the view tree and hands its root to bind. bind resolves each id in turn and builds the
 * binding only when every one is found; otherwise it throws with the name of the first missing id.
 * Nothing can change after construction, so a binding stays tied to the one view tree it was built
 * from.
 */
package com.pritarel.smarthome.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.view.SwitchButton;

/**
 * Typed handles to the views of R.layout.fragment_device_8622_set_interval. bind throws before
 * construction when one is absent, so no field is ever null.
 */
public final class FragmentDevice8622SetIntervalBinding implements ViewBinding {
  /**
   * Held privately and returned by getRoot; it is the same object bind received, cast to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout abl8621WifiSettingsInterval;

  @NonNull
  public final ImageView iv8621IntervalBack;

  /**
   * Declared as RelativeLayout rather than View, so the lookup in bind also checks the class and
   * fails if the layout puts another view type under this id.
   */
  @NonNull
  public final RelativeLayout rl8621WifiSettingsIntervalDuration;

  @NonNull
  public final RelativeLayout rl8621WifiSettingsIntervalFre;

  @NonNull
  public final RelativeLayout rl8621WifiSettingsIntervalTime;

  /**
   * SwitchButton comes from the core view package; the binding only holds the reference and sets
   * no listener or state on it.
   */
  @NonNull
  public final SwitchButton sb8621WifiSettingsInterval;

  @NonNull
  public final Toolbar tb8621WifiSettingsInterval;

  @NonNull
  public final TextView tv8621IntervalSave;

  @NonNull
  public final TextView tv8621IntervalTitle;

  @NonNull
  public final TextView tv8621WifiSettingsIntervalDuration;

  @NonNull
  public final TextView tv8621WifiSettingsIntervalFre;

  @NonNull
  public final TextView tv8621WifiSettingsIntervalNum;

  @NonNull
  public final TextView tv8621WifiSettingsIntervalTime;

  /**
   * Stores references only and validates nothing, because bind has already rejected every null
   * before calling it.
   */
  private FragmentDevice8622SetIntervalBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout abl8621WifiSettingsInterval,
      @NonNull ImageView iv8621IntervalBack,
      @NonNull RelativeLayout rl8621WifiSettingsIntervalDuration,
      @NonNull RelativeLayout rl8621WifiSettingsIntervalFre,
      @NonNull RelativeLayout rl8621WifiSettingsIntervalTime,
      @NonNull SwitchButton sb8621WifiSettingsInterval,
      @NonNull Toolbar tb8621WifiSettingsInterval,
      @NonNull TextView tv8621IntervalSave,
      @NonNull TextView tv8621IntervalTitle,
      @NonNull TextView tv8621WifiSettingsIntervalDuration,
      @NonNull TextView tv8621WifiSettingsIntervalFre,
      @NonNull TextView tv8621WifiSettingsIntervalNum,
      @NonNull TextView tv8621WifiSettingsIntervalTime) {
    this.rootView = rootView;
    this.abl8621WifiSettingsInterval = abl8621WifiSettingsInterval;
    this.iv8621IntervalBack = iv8621IntervalBack;
    this.rl8621WifiSettingsIntervalDuration = rl8621WifiSettingsIntervalDuration;
    this.rl8621WifiSettingsIntervalFre = rl8621WifiSettingsIntervalFre;
    this.rl8621WifiSettingsIntervalTime = rl8621WifiSettingsIntervalTime;
    this.sb8621WifiSettingsInterval = sb8621WifiSettingsInterval;
    this.tb8621WifiSettingsInterval = tb8621WifiSettingsInterval;
    this.tv8621IntervalSave = tv8621IntervalSave;
    this.tv8621IntervalTitle = tv8621IntervalTitle;
    this.tv8621WifiSettingsIntervalDuration = tv8621WifiSettingsIntervalDuration;
    this.tv8621WifiSettingsIntervalFre = tv8621WifiSettingsIntervalFre;
    this.tv8621WifiSettingsIntervalNum = tv8621WifiSettingsIntervalNum;
    this.tv8621WifiSettingsIntervalTime = tv8621WifiSettingsIntervalTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Satisfies ViewBinding by returning the LinearLayout that bind was given, never a parent
    // container.
    return rootView;
  }

  @NonNull
  public static FragmentDevice8622SetIntervalBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the returned root has no container, and no
    // layout params from one, until a caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDevice8622SetIntervalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching, because LayoutInflater would then return
    // parent instead of the layout root; the root is added separately so bind still receives it.
    // parent may be null only when attachToParent is false, since addView on a null parent throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_device_8622_set_interval, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDevice8622SetIntervalBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this labelled block and skips the return, so control lands on
    // the throw below. The order matters only for reporting: if both the toolbar and the save text
    // are absent, tb_8621_wifi_settings_interval is checked first and is the one named.
    missingId: {
      id = R.id.abl_8621_wifi_settings_interval;
      AppBarLayout abl8621WifiSettingsInterval = ViewBindings.findChildViewById(rootView, id);
      if (abl8621WifiSettingsInterval == null) {
        break missingId;
      }

      id = R.id.iv_8621_interval_back;
      ImageView iv8621IntervalBack = ViewBindings.findChildViewById(rootView, id);
      if (iv8621IntervalBack == null) {
        break missingId;
      }

      id = R.id.rl_8621_wifi_settings_interval_duration;
      // findChildViewById is generic, so the cast to RelativeLayout happens at this assignment,
      // and a view of the wrong class under this id raises ClassCastException here instead of
      // reaching the null check.
      RelativeLayout rl8621WifiSettingsIntervalDuration = ViewBindings.findChildViewById(rootView,
          id);
      if (rl8621WifiSettingsIntervalDuration == null) {
        break missingId;
      }

      id = R.id.rl_8621_wifi_settings_interval_fre;
      RelativeLayout rl8621WifiSettingsIntervalFre = ViewBindings.findChildViewById(rootView, id);
      if (rl8621WifiSettingsIntervalFre == null) {
        break missingId;
      }

      id = R.id.rl_8621_wifi_settings_interval_time;
      RelativeLayout rl8621WifiSettingsIntervalTime = ViewBindings.findChildViewById(rootView, id);
      if (rl8621WifiSettingsIntervalTime == null) {
        break missingId;
      }

      id = R.id.sb_8621_wifi_settings_interval;
      SwitchButton sb8621WifiSettingsInterval = ViewBindings.findChildViewById(rootView, id);
      if (sb8621WifiSettingsInterval == null) {
        break missingId;
      }

      id = R.id.tb_8621_wifi_settings_interval;
      Toolbar tb8621WifiSettingsInterval = ViewBindings.findChildViewById(rootView, id);
      if (tb8621WifiSettingsInterval == null) {
        break missingId;
      }

      id = R.id.tv_8621_interval_save;
      TextView tv8621IntervalSave = ViewBindings.findChildViewById(rootView, id);
      if (tv8621IntervalSave == null) {
        break missingId;
      }

      id = R.id.tv_8621_interval_title;
      TextView tv8621IntervalTitle = ViewBindings.findChildViewById(rootView, id);
      if (tv8621IntervalTitle == null) {
        break missingId;
      }

      id = R.id.tv_8621_wifi_settings_interval_duration;
      TextView tv8621WifiSettingsIntervalDuration = ViewBindings.findChildViewById(rootView, id);
      if (tv8621WifiSettingsIntervalDuration == null) {
        break missingId;
      }

      id = R.id.tv_8621_wifi_settings_interval_fre;
      TextView tv8621WifiSettingsIntervalFre = ViewBindings.findChildViewById(rootView, id);
      if (tv8621WifiSettingsIntervalFre == null) {
        break missingId;
      }

      id = R.id.tv_8621_wifi_settings_interval_num;
      TextView tv8621WifiSettingsIntervalNum = ViewBindings.findChildViewById(rootView, id);
      if (tv8621WifiSettingsIntervalNum == null) {
        break missingId;
      }

      id = R.id.tv_8621_wifi_settings_interval_time;
      TextView tv8621WifiSettingsIntervalTime = ViewBindings.findChildViewById(rootView, id);
      if (tv8621WifiSettingsIntervalTime == null) {
        break missingId;
      }

      // Reached only when all thirteen child lookups returned non-null; the cast additionally
      // requires the layout root itself to be a LinearLayout.
      return new FragmentDevice8622SetIntervalBinding((LinearLayout) rootView,
          abl8621WifiSettingsInterval, iv8621IntervalBack, rl8621WifiSettingsIntervalDuration,
          rl8621WifiSettingsIntervalFre, rl8621WifiSettingsIntervalTime, sb8621WifiSettingsInterval,
          tb8621WifiSettingsInterval, tv8621IntervalSave, tv8621IntervalTitle,
          tv8621WifiSettingsIntervalDuration, tv8621WifiSettingsIntervalFre,
          tv8621WifiSettingsIntervalNum, tv8621WifiSettingsIntervalTime);
    }
    // Runs only after a break. id holds the first absent view's id, and getResourceName turns it
    // into the package:id/entry text used in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
