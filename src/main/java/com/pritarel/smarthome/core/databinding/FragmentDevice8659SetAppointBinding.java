/*
 * Binds the fragment_device_8659_set_appoint layout: nine required child views and its
 * LinearLayout root. inflate builds the view tree and passes it to bind; bind can also wrap a tree
 * inflated elsewhere. bind finds each child by id in declaration order, constructs the binding
 * only when none is missing, and otherwise throws with the missing view's resource name. The
 * resulting fields are final and guaranteed non-null.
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
 * Views of fragment_device_8659_set_appoint, rooted at a LinearLayout.
 */
public final class FragmentDevice8659SetAppointBinding implements ViewBinding {
  /**
   * The root handed to bind, already cast; getRoot gives back this exact reference.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Like every public field here, set once from a successful lookup and never null afterwards.
   */
  @NonNull
  public final TextView tv8659OpenTime;

  @NonNull
  public final TextView tv8659CloseTime;

  @NonNull
  public final TextView tv8659RepeatTime;

  @NonNull
  public final TextView tv8659TimeDelete;

  @NonNull
  public final ImageView iv8659TimingSettingBack;

  @NonNull
  public final TextView tv8659TimingSettingSave;

  /**
   * Held as plain View, so bind accepts any view class with this id and callers get only View
   * methods without casting.
   */
  @NonNull
  public final View rl8659OpenTime;

  @NonNull
  public final View rl8659CloseTime;

  @NonNull
  public final View rl8659RepeatTime;

  /**
   * Private: instances come only from bind, after every argument has been checked.
   */
  private FragmentDevice8659SetAppointBinding(@NonNull LinearLayout rootView, @NonNull TextView tv8659OpenTime, @NonNull TextView tv8659CloseTime, @NonNull TextView tv8659RepeatTime, @NonNull TextView tv8659TimeDelete, @NonNull ImageView iv8659TimingSettingBack, @NonNull TextView tv8659TimingSettingSave, @NonNull View rl8659OpenTime, @NonNull View rl8659CloseTime, @NonNull View rl8659RepeatTime) {
    this.rootView = rootView;
    this.tv8659OpenTime = tv8659OpenTime;
    this.tv8659CloseTime = tv8659CloseTime;
    this.tv8659RepeatTime = tv8659RepeatTime;
    this.tv8659TimeDelete = tv8659TimeDelete;
    this.iv8659TimingSettingBack = iv8659TimingSettingBack;
    this.tv8659TimingSettingSave = tv8659TimingSettingSave;
    this.rl8659OpenTime = rl8659OpenTime;
    this.rl8659CloseTime = rl8659CloseTime;
    this.rl8659RepeatTime = rl8659RepeatTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDevice8659SetAppointBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is detached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDevice8659SetAppointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching is wanted; parent only supplies layout params, and
    // attaching happens in the next step.
    View root = inflater.inflate(R.layout.fragment_device_8659_set_appoint, parent, false);
    // parent must be non-null when this is true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDevice8659SetAppointBinding bind(@NonNull View rootView) {
    // Updated before each lookup so that, after a break, it still holds the id that could not be
    // found.
    int id;
    // A null lookup breaks out of the labeled block and skips the constructor; leaving the block
    // by its end therefore means a view was missing. Lookups run in order, so if several views are
    // missing the earliest is reported.
    missingId: {
      id = R.id.tv_8659_open_time;
      TextView tv8659OpenTime = ViewBindings.findChildViewById(rootView, id);
      if (tv8659OpenTime == null) {
        break missingId;
      }

      id = R.id.tv_8659_close_time;
      TextView tv8659CloseTime = ViewBindings.findChildViewById(rootView, id);
      if (tv8659CloseTime == null) {
        break missingId;
      }

      id = R.id.tv_8659_repeat_time;
      TextView tv8659RepeatTime = ViewBindings.findChildViewById(rootView, id);
      if (tv8659RepeatTime == null) {
        break missingId;
      }

      id = R.id.tv_8659_time_delete;
      TextView tv8659TimeDelete = ViewBindings.findChildViewById(rootView, id);
      if (tv8659TimeDelete == null) {
        break missingId;
      }

      // findChildViewById's generic return is assigned straight to ImageView; a view of another
      // class under this id fails with ClassCastException.
      id = R.id.iv_8659_timing_setting_back;
      ImageView iv8659TimingSettingBack = ViewBindings.findChildViewById(rootView, id);
      if (iv8659TimingSettingBack == null) {
        break missingId;
      }

      id = R.id.tv_8659_timing_setting_save;
      TextView tv8659TimingSettingSave = ViewBindings.findChildViewById(rootView, id);
      if (tv8659TimingSettingSave == null) {
        break missingId;
      }

      // Assigned to View, so this lookup can only fail on absence, not on the view's class.
      id = R.id.rl_8659_open_time;
      View rl8659OpenTime = ViewBindings.findChildViewById(rootView, id);
      if (rl8659OpenTime == null) {
        break missingId;
      }

      id = R.id.rl_8659_close_time;
      View rl8659CloseTime = ViewBindings.findChildViewById(rootView, id);
      if (rl8659CloseTime == null) {
        break missingId;
      }

      id = R.id.rl_8659_repeat_time;
      View rl8659RepeatTime = ViewBindings.findChildViewById(rootView, id);
      if (rl8659RepeatTime == null) {
        break missingId;
      }

      // All nine found; the cast throws ClassCastException if the layout root is not a
      // LinearLayout.
      return new FragmentDevice8659SetAppointBinding((LinearLayout) rootView, tv8659OpenTime, tv8659CloseTime, tv8659RepeatTime, tv8659TimeDelete, iv8659TimingSettingBack, tv8659TimingSettingSave, rl8659OpenTime, rl8659CloseTime, rl8659RepeatTime);
    }
    // getResourceName turns the id into its package:id/entry form for the message; it throws
    // Resources.NotFoundException if the id is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    // A required view that is absent makes bind fail immediately rather than leaving a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
