/*
 * Binds the fragment_device_8661_set_appoint layout to nine typed fields. An inflate overload
 * builds the view tree, bind finds each required child by id, and the private constructor stores
 * them only once all are present. bind may also be used on a root inflated elsewhere, as long as
 * that root is a LinearLayout holding all nine ids. The first absent id stops the lookups and
 * becomes the message of a NullPointerException, so callers never receive a partly filled binding.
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
 * Views of fragment_device_8661_set_appoint, rooted at a LinearLayout.
 */
public final class FragmentDevice8661SetAppointBinding implements ViewBinding {
  /**
   * Kept only to be returned from getRoot; its type is fixed by the cast in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tv8661OpenTime;

  @NonNull
  public final TextView tv8661CloseTime;

  @NonNull
  public final TextView tv8661RepeatTime;

  @NonNull
  public final TextView tv8661TimeDelete;

  @NonNull
  public final TextView tv8661TimingSettingSave;

  @NonNull
  public final ImageView iv8661TimingSettingBack;

  /**
   * This field and the two after it are declared as plain View. The layout may use any view class
   * for those ids, and callers get only View methods such as setOnClickListener or setVisibility
   * on them.
   */
  @NonNull
  public final View rl8661OpenTime;

  @NonNull
  public final View rl8661CloseTime;

  @NonNull
  public final View rl8661RepeatTime;

  /**
   * Called only from bind, with nine non-null views in the same order as the fields. The order
   * matters because five arguments share the TextView type.
   */
  private FragmentDevice8661SetAppointBinding(@NonNull LinearLayout rootView, @NonNull TextView tv8661OpenTime, @NonNull TextView tv8661CloseTime, @NonNull TextView tv8661RepeatTime, @NonNull TextView tv8661TimeDelete, @NonNull TextView tv8661TimingSettingSave, @NonNull ImageView iv8661TimingSettingBack, @NonNull View rl8661OpenTime, @NonNull View rl8661CloseTime, @NonNull View rl8661RepeatTime) {
    this.rootView = rootView;
    this.tv8661OpenTime = tv8661OpenTime;
    this.tv8661CloseTime = tv8661CloseTime;
    this.tv8661RepeatTime = tv8661RepeatTime;
    this.tv8661TimeDelete = tv8661TimeDelete;
    this.tv8661TimingSettingSave = tv8661TimingSettingSave;
    this.iv8661TimingSettingBack = iv8661TimingSettingBack;
    this.rl8661OpenTime = rl8661OpenTime;
    this.rl8661CloseTime = rl8661CloseTime;
    this.rl8661RepeatTime = rl8661RepeatTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDevice8661SetAppointBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root is left detached and has no
    // container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDevice8661SetAppointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated with attach set to false, so inflate returns the layout root itself, which
    // bind needs. Attaching is then done by hand below, and attachToParent true with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.fragment_device_8661_set_appoint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDevice8661SetAppointBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block used as a jump target: any failed lookup breaks out here and falls through to
    // the throw after it.
    missingId: {
      id = R.id.tv_8661_open_time;
      TextView tv8661OpenTime = ViewBindings.findChildViewById(rootView, id);
      if (tv8661OpenTime == null) {
        break missingId;
      }

      id = R.id.tv_8661_close_time;
      TextView tv8661CloseTime = ViewBindings.findChildViewById(rootView, id);
      if (tv8661CloseTime == null) {
        break missingId;
      }

      id = R.id.tv_8661_repeat_time;
      TextView tv8661RepeatTime = ViewBindings.findChildViewById(rootView, id);
      if (tv8661RepeatTime == null) {
        break missingId;
      }

      id = R.id.tv_8661_time_delete;
      TextView tv8661TimeDelete = ViewBindings.findChildViewById(rootView, id);
      if (tv8661TimeDelete == null) {
        break missingId;
      }

      id = R.id.tv_8661_timing_setting_save;
      TextView tv8661TimingSettingSave = ViewBindings.findChildViewById(rootView, id);
      if (tv8661TimingSettingSave == null) {
        break missingId;
      }

      id = R.id.iv_8661_timing_setting_back;
      ImageView iv8661TimingSettingBack = ViewBindings.findChildViewById(rootView, id);
      if (iv8661TimingSettingBack == null) {
        break missingId;
      }

      id = R.id.rl_8661_open_time;
      // Declared as View, so unlike the TextView and ImageView lookups above, no cast is added and
      // only an absent id can make this step fail.
      View rl8661OpenTime = ViewBindings.findChildViewById(rootView, id);
      if (rl8661OpenTime == null) {
        break missingId;
      }

      id = R.id.rl_8661_close_time;
      View rl8661CloseTime = ViewBindings.findChildViewById(rootView, id);
      if (rl8661CloseTime == null) {
        break missingId;
      }

      id = R.id.rl_8661_repeat_time;
      View rl8661RepeatTime = ViewBindings.findChildViewById(rootView, id);
      if (rl8661RepeatTime == null) {
        break missingId;
      }

      // Reached only when all nine lookups returned views; the cast then requires the layout root
      // to be a LinearLayout.
      return new FragmentDevice8661SetAppointBinding((LinearLayout) rootView, tv8661OpenTime, tv8661CloseTime, tv8661RepeatTime, tv8661TimeDelete, tv8661TimingSettingSave, iv8661TimingSettingBack, rl8661OpenTime, rl8661CloseTime, rl8661RepeatTime);
    }
    // id still holds the value of the failed lookup, so the message names exactly one view: the
    // first one missing in the order above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
