/*
 * Binds the appointment list screen layout to five typed views: a back image, a RecyclerView, a
 * SmartRefreshLayout and two text views. Both inflate methods build the view tree and pass it to
 * bind. bind finds each view under the LinearLayout root in a fixed order and fails with the name
 * of the first one that is absent, so a returned binding never holds a null field.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.pritarel.smarthome.core.R;

public final class FragmentDevice8629sAppointsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView iv8629sColorAppointsBack;

  @NonNull
  public final RecyclerView rv8629sColorAppoints;

  @NonNull
  public final SmartRefreshLayout srl8629sColorAppoints;

  /**
   * Its name uses 8625l while the other fields use 8629s. bind looks it up with
   * R.id.tv_8625l_settings, so this field name and that ID must stay matched.
   */
  @NonNull
  public final TextView tv8625lSettings;

  @NonNull
  public final TextView tv8629sColorAppointAdd;

  private FragmentDevice8629sAppointsBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView iv8629sColorAppointsBack, @NonNull RecyclerView rv8629sColorAppoints,
      @NonNull SmartRefreshLayout srl8629sColorAppoints, @NonNull TextView tv8625lSettings,
      @NonNull TextView tv8629sColorAppointAdd) {
    this.rootView = rootView;
    this.iv8629sColorAppointsBack = iv8629sColorAppointsBack;
    this.rv8629sColorAppoints = rv8629sColorAppoints;
    this.srl8629sColorAppoints = srl8629sColorAppoints;
    this.tv8625lSettings = tv8625lSettings;
    this.tv8629sColorAppointAdd = tv8629sColorAppointAdd;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDevice8629sAppointsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDevice8629sAppointsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, and the parent only supplies layout params.
    // With attachToParent true and a null parent, the addView call below fails.
    View root = inflater.inflate(R.layout.fragment_device_8629s_appoints, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDevice8629sAppointsBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one breaks out and its ID is reported.
    int id;
    // id is set before each lookup so that, after a break, it names the view that was not found.
    // For example, a missing list leaves id at R.id.rv_8629s_color_appoints, and the last two
    // lookups never run.
    missingId: {
      id = R.id.iv_8629s_color_appoints_back;
      ImageView iv8629sColorAppointsBack = ViewBindings.findChildViewById(rootView, id);
      if (iv8629sColorAppointsBack == null) {
        break missingId;
      }

      id = R.id.rv_8629s_color_appoints;
      RecyclerView rv8629sColorAppoints = ViewBindings.findChildViewById(rootView, id);
      if (rv8629sColorAppoints == null) {
        break missingId;
      }

      id = R.id.srl_8629s_color_appoints;
      SmartRefreshLayout srl8629sColorAppoints = ViewBindings.findChildViewById(rootView, id);
      if (srl8629sColorAppoints == null) {
        break missingId;
      }

      id = R.id.tv_8625l_settings;
      TextView tv8625lSettings = ViewBindings.findChildViewById(rootView, id);
      if (tv8625lSettings == null) {
        break missingId;
      }

      id = R.id.tv_8629s_color_appoint_add;
      TextView tv8629sColorAppointAdd = ViewBindings.findChildViewById(rootView, id);
      if (tv8629sColorAppointAdd == null) {
        break missingId;
      }

      // All five views were found. The root is cast to LinearLayout here, and a root of any other
      // type throws ClassCastException.
      return new FragmentDevice8629sAppointsBinding((LinearLayout) rootView,
          iv8629sColorAppointsBack, rv8629sColorAppoints, srl8629sColorAppoints, tv8625lSettings,
          tv8629sColorAppointAdd);
    }
    // getResourceName needs the root's Resources to map the numeric ID back to its entry name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
