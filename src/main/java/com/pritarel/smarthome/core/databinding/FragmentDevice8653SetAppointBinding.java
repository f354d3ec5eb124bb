/*
 * Wraps the fragment_device_8653_set_appoint layout in the same way: inflate builds the tree, bind
 * finds nine required child views beneath its LinearLayout root, and the private constructor
 * stores them in public final fields. Fields never change after construction, and bind throws on
 * the first missing id rather than returning a partial binding.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pritarel.smarthome.core.R;

public final class FragmentDevice8653SetAppointBinding implements ViewBinding {
  /**
   * Root of the tree, typed as LinearLayout here; getRoot returns it and bind casts to this type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView iv8653TimingSettingBack;

  @NonNull
  public final RelativeLayout rl8653CloseTime;

  @NonNull
  public final RelativeLayout rl8653OpenTime;

  @NonNull
  public final RelativeLayout rl8653RepeatTime;

  @NonNull
  public final TextView tv8653CloseTime;

  @NonNull
  public final TextView tv8653OpenTime;

  @NonNull
  public final TextView tv8653RepeatTime;

  @NonNull
  public final TextView tv8653TimeDelete;

  @NonNull
  public final TextView tv8653TimingSettingSave;

  /**
   * Reached only from bind, after all nine lookups have returned non-null views.
   */
  private FragmentDevice8653SetAppointBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView iv8653TimingSettingBack, @NonNull RelativeLayout rl8653CloseTime,
      @NonNull RelativeLayout rl8653OpenTime, @NonNull RelativeLayout rl8653RepeatTime,
      @NonNull TextView tv8653CloseTime, @NonNull TextView tv8653OpenTime,
      @NonNull TextView tv8653RepeatTime, @NonNull TextView tv8653TimeDelete,
      @NonNull TextView tv8653TimingSettingSave) {
    this.rootView = rootView;
    this.iv8653TimingSettingBack = iv8653TimingSettingBack;
    this.rl8653CloseTime = rl8653CloseTime;
    this.rl8653OpenTime = rl8653OpenTime;
    this.rl8653RepeatTime = rl8653RepeatTime;
    this.tv8653CloseTime = tv8653CloseTime;
    this.tv8653OpenTime = tv8653OpenTime;
    this.tv8653RepeatTime = tv8653RepeatTime;
    this.tv8653TimeDelete = tv8653TimeDelete;
    this.tv8653TimingSettingSave = tv8653TimingSettingSave;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so layout parameters on the root are not resolved against any
   * container.
   */
  @NonNull
  public static FragmentDevice8653SetAppointBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDevice8653SetAppointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed on to the inflater, so the result is the layout root itself;
    // a true flag then needs a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.fragment_device_8653_set_appoint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDevice8653SetAppointBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block on the first missing view; id then names that view.
    int id;
    // Any break jumps past the constructor call to the exception code. For example, if the three
    // RelativeLayouts exist but tv_8653_close_time does not, id still holds that id when the block
    // exits.
    missingId: {
      id = R.id.iv_8653_timing_setting_back;
      ImageView iv8653TimingSettingBack = ViewBindings.findChildViewById(rootView, id);
      if (iv8653TimingSettingBack == null) {
        break missingId;
      }

      id = R.id.rl_8653_close_time;
      RelativeLayout rl8653CloseTime = ViewBindings.findChildViewById(rootView, id);
      if (rl8653CloseTime == null) {
        break missingId;
      }

      id = R.id.rl_8653_open_time;
      RelativeLayout rl8653OpenTime = ViewBindings.findChildViewById(rootView, id);
      if (rl8653OpenTime == null) {
        break missingId;
      }

      id = R.id.rl_8653_repeat_time;
      RelativeLayout rl8653RepeatTime = ViewBindings.findChildViewById(rootView, id);
      if (rl8653RepeatTime == null) {
        break missingId;
      }

      id = R.id.tv_8653_close_time;
      TextView tv8653CloseTime = ViewBindings.findChildViewById(rootView, id);
      if (tv8653CloseTime == null) {
        break missingId;
      }

      id = R.id.tv_8653_open_time;
      TextView tv8653OpenTime = ViewBindings.findChildViewById(rootView, id);
      if (tv8653OpenTime == null) {
        break missingId;
      }

      id = R.id.tv_8653_repeat_time;
      TextView tv8653RepeatTime = ViewBindings.findChildViewById(rootView, id);
      if (tv8653RepeatTime == null) {
        break missingId;
      }

      id = R.id.tv_8653_time_delete;
      TextView tv8653TimeDelete = ViewBindings.findChildViewById(rootView, id);
      if (tv8653TimeDelete == null) {
        break missingId;
      }

      id = R.id.tv_8653_timing_setting_save;
      TextView tv8653TimingSettingSave = ViewBindings.findChildViewById(rootView, id);
      if (tv8653TimingSettingSave == null) {
        break missingId;
      }

      // Fails with ClassCastException if the layout's root element is not a LinearLayout.
      return new FragmentDevice8653SetAppointBinding((LinearLayout) rootView, iv8653TimingSettingBack,
          rl8653CloseTime, rl8653OpenTime, rl8653RepeatTime, tv8653CloseTime, tv8653OpenTime,
          tv8653RepeatTime, tv8653TimeDelete, tv8653TimingSettingSave);
    }
    // Converts the numeric id back to its resource name, so the exception message identifies which
    // view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
