/*
 * Provides typed fields for the twelve required views of the activity_8611_intelligent_control
 * layout, under a LinearLayout root. inflate turns the layout into views and calls bind. bind
 * checks each id in a fixed order and either passes all twelve views to the private constructor or
 * throws a NullPointerException naming the first id it could not find. Callers read the public
 * fields directly after binding.
 */
package com.pritarel.smarthome.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.view.SwitchButton;
import com.xw.repo.BubbleSeekBar;

/**
 * A view binding class for the layout <code>res/layout/activity_8611_intelligent_control.xml</code>.
 */
public final class Activity8611IntelligentControlBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is the same view passed to bind, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout abl8611IntelligentControl;

  /**
   * A seek bar from an external library. Like every field here it is matched by id alone; its Java
   * type comes from the declared field.
   */
  @NonNull
  public final BubbleSeekBar bsk8611IntelControlThreshold;

  @NonNull
  public final Button btn8611IntelControlBack;

  @NonNull
  public final Button btn8611IntelControlSave;

  @NonNull
  public final ImageView iv8611IntelControlBack;

  /**
   * Both this layout and ll8611IntelControlNo8613 are required, so bind fails if either id is
   * absent from the inflated layout.
   */
  @NonNull
  public final LinearLayout ll8611IntelControlHas8613;

  @NonNull
  public final LinearLayout ll8611IntelControlNo8613;

  @NonNull
  public final RecyclerView rvIntelControl;

  @NonNull
  public final SwitchButton swb8611IntelControl;

  @NonNull
  public final Toolbar tb8611IntelligentControl;

  @NonNull
  public final TextView tv8611ControlThresholdValue;

  @NonNull
  public final TextView tv8611IntelControlTitle;

  /**
   * Private, so instances come only from bind, which passes the views in the same order it looks
   * them up.
   */
  private Activity8611IntelligentControlBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout abl8611IntelligentControl,
      @NonNull BubbleSeekBar bsk8611IntelControlThreshold, @NonNull Button btn8611IntelControlBack,
      @NonNull Button btn8611IntelControlSave, @NonNull ImageView iv8611IntelControlBack,
      @NonNull LinearLayout ll8611IntelControlHas8613,
      @NonNull LinearLayout ll8611IntelControlNo8613, @NonNull RecyclerView rvIntelControl,
      @NonNull SwitchButton swb8611IntelControl, @NonNull Toolbar tb8611IntelligentControl,
      @NonNull TextView tv8611ControlThresholdValue, @NonNull TextView tv8611IntelControlTitle) {
    this.rootView = rootView;
    this.abl8611IntelligentControl = abl8611IntelligentControl;
    this.bsk8611IntelControlThreshold = bsk8611IntelControlThreshold;
    this.btn8611IntelControlBack = btn8611IntelControlBack;
    this.btn8611IntelControlSave = btn8611IntelControlSave;
    this.iv8611IntelControlBack = iv8611IntelControlBack;
    this.ll8611IntelControlHas8613 = ll8611IntelControlHas8613;
    this.ll8611IntelControlNo8613 = ll8611IntelControlNo8613;
    this.rvIntelControl = rvIntelControl;
    this.swb8611IntelControl = swb8611IntelControl;
    this.tb8611IntelligentControl = tb8611IntelligentControl;
    this.tv8611ControlThresholdValue = tv8611ControlThresholdValue;
    this.tv8611IntelControlTitle = tv8611IntelControlTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Activity8611IntelligentControlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Activity8611IntelligentControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false and attached manually below, so parent may be null only
    // when attachToParent is false.
    View root = inflater.inflate(R.layout.activity_8611_intelligent_control, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the new root whether or not it was attached.
    return bind(root);
  }

  @NonNull
  public static Activity8611IntelligentControlBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error path while id still
    // holds the id being searched.
    missingId: {
      id = R.id.abl_8611_intelligent_control;
      AppBarLayout abl8611IntelligentControl = ViewBindings.findChildViewById(rootView, id);
      if (abl8611IntelligentControl == null) {
        break missingId;
      }

      id = R.id.bsk_8611_intel_control_threshold;
      // findChildViewById is generic, so the declared type of the variable decides the cast. A
      // view with this id but of another class ends in a ClassCastException rather than a null.
      BubbleSeekBar bsk8611IntelControlThreshold = ViewBindings.findChildViewById(rootView, id);
      if (bsk8611IntelControlThreshold == null) {
        break missingId;
      }

      id = R.id.btn_8611_intel_control_back;
      Button btn8611IntelControlBack = ViewBindings.findChildViewById(rootView, id);
      if (btn8611IntelControlBack == null) {
        break missingId;
      }

      id = R.id.btn_8611_intel_control_save;
      Button btn8611IntelControlSave = ViewBindings.findChildViewById(rootView, id);
      if (btn8611IntelControlSave == null) {
        break missingId;
      }

      id = R.id.iv_8611_intel_control_back;
      ImageView iv8611IntelControlBack = ViewBindings.findChildViewById(rootView, id);
      if (iv8611IntelControlBack == null) {
        break missingId;
      }

      id = R.id.ll_8611_intel_control_has_8613;
      LinearLayout ll8611IntelControlHas8613 = ViewBindings.findChildViewById(rootView, id);
      if (ll8611IntelControlHas8613 == null) {
        break missingId;
      }

      id = R.id.ll_8611_intel_control_no_8613;
      LinearLayout ll8611IntelControlNo8613 = ViewBindings.findChildViewById(rootView, id);
      if (ll8611IntelControlNo8613 == null) {
        break missingId;
      }

      id = R.id.rv_intel_control;
      RecyclerView rvIntelControl = ViewBindings.findChildViewById(rootView, id);
      if (rvIntelControl == null) {
        break missingId;
      }

      id = R.id.swb_8611_intel_control;
      // A switch from the app's own view package, found by id like the others.
      SwitchButton swb8611IntelControl = ViewBindings.findChildViewById(rootView, id);
      if (swb8611IntelControl == null) {
        break missingId;
      }

      id = R.id.tb_8611_intelligent_control;
      Toolbar tb8611IntelligentControl = ViewBindings.findChildViewById(rootView, id);
      if (tb8611IntelligentControl == null) {
        break missingId;
      }

      id = R.id.tv_8611_control_threshold_value;
      TextView tv8611ControlThresholdValue = ViewBindings.findChildViewById(rootView, id);
      if (tv8611ControlThresholdValue == null) {
        break missingId;
      }

      id = R.id.tv_8611_intel_control_title;
      TextView tv8611IntelControlTitle = ViewBindings.findChildViewById(rootView, id);
      if (tv8611IntelControlTitle == null) {
        break missingId;
      }

      // Reached only after all twelve lookups have returned non-null views.
      return new Activity8611IntelligentControlBinding((LinearLayout) rootView,
          abl8611IntelligentControl, bsk8611IntelControlThreshold, btn8611IntelControlBack,
          btn8611IntelControlSave, iv8611IntelControlBack, ll8611IntelControlHas8613,
          ll8611IntelControlNo8613, rvIntelControl, swb8611IntelControl, tb8611IntelligentControl,
          tv8611ControlThresholdValue, tv8611IntelControlTitle);
    }
    // The resource name, in package:id/name form, makes the message show which id is missing from
    // the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
