/*
 * Binds the fragment_6851_set_appoint layout to typed final fields: a back image, three row
 * containers, a SwitchButton and seven text views. Both inflate overloads route through bind,
 * which resolves eleven required ids one after another and returns an instance only when all are
 * found. The failing id is tracked in a local so the thrown message names the first view the
 * layout lacks; checks after it are not run.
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
import com.pritarel.smarthome.core.view.SwitchButton;

/**
 * Instances are read-only holders. The fields are final and public, so callers use the views
 * directly, and the binding adds no behavior beyond getRoot and the factory methods.
 */
public final class Fragment6851SetAppointBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView iv6851SetAppointBack;

  @NonNull
  public final RelativeLayout rl6851AppointsSleep;

  @NonNull
  public final RelativeLayout rl6851SetAppointTime;

  @NonNull
  public final RelativeLayout rl6851SetAppointWeek;

  @NonNull
  public final SwitchButton swb6851SetAppointSleep;

  @NonNull
  public final TextView tv6815SetAppointSave;

  @NonNull
  public final TextView tv6851SetAppointDelete;

  @NonNull
  public final TextView tv6851SetAppointTime;

  @NonNull
  public final TextView tv6851SetAppointWeek;

  @NonNull
  public final TextView tv6851SetAppointWeekDes;

  @NonNull
  public final TextView tv6851SetAppointWeekSelect;

  /**
   * Private so the non-null guarantee holds: bind reaches this call only after all eleven lookups
   * returned a view.
   */
  private Fragment6851SetAppointBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView iv6851SetAppointBack, @NonNull RelativeLayout rl6851AppointsSleep,
      @NonNull RelativeLayout rl6851SetAppointTime, @NonNull RelativeLayout rl6851SetAppointWeek,
      @NonNull SwitchButton swb6851SetAppointSleep, @NonNull TextView tv6815SetAppointSave,
      @NonNull TextView tv6851SetAppointDelete, @NonNull TextView tv6851SetAppointTime,
      @NonNull TextView tv6851SetAppointWeek, @NonNull TextView tv6851SetAppointWeekDes,
      @NonNull TextView tv6851SetAppointWeekSelect) {
    this.rootView = rootView;
    this.iv6851SetAppointBack = iv6851SetAppointBack;
    this.rl6851AppointsSleep = rl6851AppointsSleep;
    this.rl6851SetAppointTime = rl6851SetAppointTime;
    this.rl6851SetAppointWeek = rl6851SetAppointWeek;
    this.swb6851SetAppointSleep = swb6851SetAppointSleep;
    this.tv6815SetAppointSave = tv6815SetAppointSave;
    this.tv6851SetAppointDelete = tv6851SetAppointDelete;
    this.tv6851SetAppointTime = tv6851SetAppointTime;
    this.tv6851SetAppointWeek = tv6851SetAppointWeek;
    this.tv6851SetAppointWeekDes = tv6851SetAppointWeekDes;
    this.tv6851SetAppointWeekSelect = tv6851SetAppointWeekSelect;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Fragment6851SetAppointBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params derived from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Fragment6851SetAppointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated with attachToRoot false because LayoutInflater would otherwise return the
    // parent, not the layout's top view that bind must receive. The parent is still passed so its
    // layout params apply to root.
    View root = inflater.inflate(R.layout.fragment_6851_set_appoint, parent, false);
    // A true flag needs a non-null parent here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Fragment6851SetAppointBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with its id for the error message.
    int id;
    missingId: {
      // Order matters only for the message. With both the switch and the delete text missing, the
      // scan stops at swb_6851_set_appoint_sleep, the fifth id, and that is the one reported.
      id = R.id.iv_6851_set_appoint_back;
      ImageView iv6851SetAppointBack = ViewBindings.findChildViewById(rootView, id);
      if (iv6851SetAppointBack == null) {
        break missingId;
      }

      id = R.id.rl_6851_appoints_sleep;
      RelativeLayout rl6851AppointsSleep = ViewBindings.findChildViewById(rootView, id);
      if (rl6851AppointsSleep == null) {
        break missingId;
      }

      id = R.id.rl_6851_set_appoint_time;
      RelativeLayout rl6851SetAppointTime = ViewBindings.findChildViewById(rootView, id);
      if (rl6851SetAppointTime == null) {
        break missingId;
      }

      id = R.id.rl_6851_set_appoint_week;
      RelativeLayout rl6851SetAppointWeek = ViewBindings.findChildViewById(rootView, id);
      if (rl6851SetAppointWeek == null) {
        break missingId;
      }

      id = R.id.swb_6851_set_appoint_sleep;
      // The generic lookup's result is cast to SwitchButton on assignment, so a view of another
      // class under this id throws ClassCastException rather than breaking out.
      SwitchButton swb6851SetAppointSleep = ViewBindings.findChildViewById(rootView, id);
      if (swb6851SetAppointSleep == null) {
        break missingId;
      }

      id = R.id.tv_6815_set_appoint_save;
      TextView tv6815SetAppointSave = ViewBindings.findChildViewById(rootView, id);
      if (tv6815SetAppointSave == null) {
        break missingId;
      }

      id = R.id.tv_6851_set_appoint_delete;
      TextView tv6851SetAppointDelete = ViewBindings.findChildViewById(rootView, id);
      if (tv6851SetAppointDelete == null) {
        break missingId;
      }

      id = R.id.tv_6851_set_appoint_time;
      TextView tv6851SetAppointTime = ViewBindings.findChildViewById(rootView, id);
      if (tv6851SetAppointTime == null) {
        break missingId;
      }

      id = R.id.tv_6851_set_appoint_week;
      TextView tv6851SetAppointWeek = ViewBindings.findChildViewById(rootView, id);
      if (tv6851SetAppointWeek == null) {
        break missingId;
      }

      id = R.id.tv_6851_set_appoint_week_des;
      TextView tv6851SetAppointWeekDes = ViewBindings.findChildViewById(rootView, id);
      if (tv6851SetAppointWeekDes == null) {
        break missingId;
      }

      id = R.id.tv_6851_set_appoint_week_select;
      TextView tv6851SetAppointWeekSelect = ViewBindings.findChildViewById(rootView, id);
      if (tv6851SetAppointWeekSelect == null) {
        break missingId;
      }

      // The cast requires the layout's top view to be a LinearLayout.
      return new Fragment6851SetAppointBinding((LinearLayout) rootView, iv6851SetAppointBack,
          rl6851AppointsSleep, rl6851SetAppointTime, rl6851SetAppointWeek, swb6851SetAppointSleep,
          tv6815SetAppointSave, tv6851SetAppointDelete, tv6851SetAppointTime, tv6851SetAppointWeek,
          tv6851SetAppointWeekDes, tv6851SetAppointWeekSelect);
    }
    // getResourceName expands the id to package:type/name form for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
