/*
 * Wraps layout fragment_device_3201_timing_settings, exposing three TextViews and three plain View
 * fields that share the open, close and repeat stems, plus a back ImageView and two further
 * TextViews. The inflate overloads inflate without attaching, attach on request, then call bind.
 * bind resolves the nine IDs in order and returns an instance only when every one is found; the
 * first absent ID ends binding with a NullPointerException carrying its resource name. Instances
 * keep only view references.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pritarel.smarthome.core.R;

/**
 * Views of fragment_device_3201_timing_settings, rooted at a LinearLayout.
 */
public final class FragmentDevice3201TimingSettingsBinding implements ViewBinding {
  /**
   * Cast to LinearLayout inside bind; returned by getRoot with that type.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each TextView field is bound from the R.id with the matching snake-case name, for example
   * tv3201OpenTime from tv_3201_open_time.
   */
  @NonNull
  public final TextView tv3201OpenTime;

  @NonNull
  public final TextView tv3201CloseTime;

  @NonNull
  public final TextView tv3201RepeatTime;

  @NonNull
  public final ImageView iv3201TimingSettingBack;

  @NonNull
  public final TextView tv3201TimingSettingSave;

  @NonNull
  public final TextView tv3201TimeDelete;

  /**
   * The three rl fields are plain View, so any view class under their IDs binds without a cast
   * failure; callers cast if they need more than View methods.
   */
  @NonNull
  public final View rl3201OpenTime;

  @NonNull
  public final View rl3201CloseTime;

  @NonNull
  public final View rl3201RepeatTime;

  /**
   * Private, so every instance passes through bind's checks; parameter order must match the call
   * at the end of bind, since swapping two View or TextView arguments still compiles.
   */
  private FragmentDevice3201TimingSettingsBinding(@NonNull LinearLayout rootView, @NonNull TextView tv3201OpenTime, @NonNull TextView tv3201CloseTime, @NonNull TextView tv3201RepeatTime, @NonNull ImageView iv3201TimingSettingBack, @NonNull TextView tv3201TimingSettingSave, @NonNull TextView tv3201TimeDelete, @NonNull View rl3201OpenTime, @NonNull View rl3201CloseTime, @NonNull View rl3201RepeatTime) {
    this.rootView = rootView;
    this.tv3201OpenTime = tv3201OpenTime;
    this.tv3201CloseTime = tv3201CloseTime;
    this.tv3201RepeatTime = tv3201RepeatTime;
    this.iv3201TimingSettingBack = iv3201TimingSettingBack;
    this.tv3201TimingSettingSave = tv3201TimingSettingSave;
    this.tv3201TimeDelete = tv3201TimeDelete;
    this.rl3201OpenTime = rl3201OpenTime;
    this.rl3201CloseTime = rl3201CloseTime;
    this.rl3201RepeatTime = rl3201RepeatTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDevice3201TimingSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root's XML layout parameters are not resolved against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDevice3201TimingSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeps attachToRoot false so the returned view is the layout root that bind needs. Manual
    // attachment then needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_device_3201_timing_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDevice3201TimingSettingsBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves id holding the failed ID. For example, a layout lacking only
    // rl_3201_close_time passes the first seven lookups and reports R.id.rl_3201_close_time, and
    // rl_3201_repeat_time is never looked up.
    missingId: {
      id = R.id.tv_3201_open_time;
      TextView tv3201OpenTime = ViewBindings.findChildViewById(rootView, id);
      if (tv3201OpenTime == null) {
        break missingId;
      }

      id = R.id.tv_3201_close_time;
      TextView tv3201CloseTime = ViewBindings.findChildViewById(rootView, id);
      if (tv3201CloseTime == null) {
        break missingId;
      }

      id = R.id.tv_3201_repeat_time;
      TextView tv3201RepeatTime = ViewBindings.findChildViewById(rootView, id);
      if (tv3201RepeatTime == null) {
        break missingId;
      }

      id = R.id.iv_3201_timing_setting_back;
      ImageView iv3201TimingSettingBack = ViewBindings.findChildViewById(rootView, id);
      if (iv3201TimingSettingBack == null) {
        break missingId;
      }

      id = R.id.tv_3201_timing_setting_save;
      TextView tv3201TimingSettingSave = ViewBindings.findChildViewById(rootView, id);
      if (tv3201TimingSettingSave == null) {
        break missingId;
      }

      id = R.id.tv_3201_time_delete;
      TextView tv3201TimeDelete = ViewBindings.findChildViewById(rootView, id);
      if (tv3201TimeDelete == null) {
        break missingId;
      }

      id = R.id.rl_3201_open_time;
      View rl3201OpenTime = ViewBindings.findChildViewById(rootView, id);
      if (rl3201OpenTime == null) {
        break missingId;
      }

      id = R.id.rl_3201_close_time;
      View rl3201CloseTime = ViewBindings.findChildViewById(rootView, id);
      if (rl3201CloseTime == null) {
        break missingId;
      }

      id = R.id.rl_3201_repeat_time;
      View rl3201RepeatTime = ViewBindings.findChildViewById(rootView, id);
      if (rl3201RepeatTime == null) {
        break missingId;
      }

      // ClassCastException here if the view given to bind is not a LinearLayout.
      return new FragmentDevice3201TimingSettingsBinding((LinearLayout) rootView, tv3201OpenTime, tv3201CloseTime, tv3201RepeatTime, iv3201TimingSettingBack, tv3201TimingSettingSave, tv3201TimeDelete, rl3201OpenTime, rl3201CloseTime, rl3201RepeatTime);
    }
    // Only reached via break; the resource name makes the message identify the view rather than a
    // bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
