/*
 * Binds the activity_search_add_device_type layout: a ClearEditText, back icon, RecyclerView,
 * AppCompat Toolbar and cancel text under a LinearLayout root. The inflate overloads produce the
 * view tree and delegate to bind, which resolves each child by id and builds the holder through
 * the private constructor. Any child not found makes bind throw a NullPointerException naming that
 * id instead of returning a partial binding.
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
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.view.ClearEditText;

public final class ActivitySearchAddDeviceTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as the app's own ClearEditText, so the layout must declare that class for this id or the
   * lookup fails with ClassCastException.
   */
  @NonNull
  public final ClearEditText cetSearchAddDeviceType;

  @NonNull
  public final ImageView ivSearchAddDeviceTypeBack;

  @NonNull
  public final RecyclerView rvSearchAddDeviceType;

  @NonNull
  public final Toolbar tbSearchInfo;

  @NonNull
  public final TextView tvSearchAddDeviceTypeCancel;

  private ActivitySearchAddDeviceTypeBinding(@NonNull LinearLayout rootView,
      @NonNull ClearEditText cetSearchAddDeviceType, @NonNull ImageView ivSearchAddDeviceTypeBack,
      @NonNull RecyclerView rvSearchAddDeviceType, @NonNull Toolbar tbSearchInfo,
      @NonNull TextView tvSearchAddDeviceTypeCancel) {
    this.rootView = rootView;
    this.cetSearchAddDeviceType = cetSearchAddDeviceType;
    this.ivSearchAddDeviceTypeBack = ivSearchAddDeviceTypeBack;
    this.rvSearchAddDeviceType = rvSearchAddDeviceType;
    this.tbSearchInfo = tbSearchInfo;
    this.tvSearchAddDeviceTypeCancel = tvSearchAddDeviceTypeCancel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchAddDeviceTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns an unattached root with no layout params taken from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchAddDeviceTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; attaching is done below so that bind gets the
    // layout root, not the parent.
    View root = inflater.inflate(R.layout.activity_search_add_device_type, parent, false);
    if (attachToParent) {
      // Requires parent to be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchAddDeviceTypeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // Five lookups run in fixed order; if cet_search_add_device_type is missing, the first break
    // fires with id still on it, and the other four ids are neither searched nor reported.
    missingId: {
      id = R.id.cet_search_add_device_type;
      ClearEditText cetSearchAddDeviceType = ViewBindings.findChildViewById(rootView, id);
      if (cetSearchAddDeviceType == null) {
        break missingId;
      }

      id = R.id.iv_search_add_device_type_back;
      ImageView ivSearchAddDeviceTypeBack = ViewBindings.findChildViewById(rootView, id);
      if (ivSearchAddDeviceTypeBack == null) {
        break missingId;
      }

      id = R.id.rv_search_add_device_type;
      RecyclerView rvSearchAddDeviceType = ViewBindings.findChildViewById(rootView, id);
      if (rvSearchAddDeviceType == null) {
        break missingId;
      }

      id = R.id.tb_search_info;
      Toolbar tbSearchInfo = ViewBindings.findChildViewById(rootView, id);
      if (tbSearchInfo == null) {
        break missingId;
      }

      id = R.id.tv_search_add_device_type_cancel;
      TextView tvSearchAddDeviceTypeCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchAddDeviceTypeCancel == null) {
        break missingId;
      }

      // The cast is unchecked: a root that is not a LinearLayout throws ClassCastException after
      // every child lookup has succeeded.
      return new ActivitySearchAddDeviceTypeBinding((LinearLayout) rootView,
          cetSearchAddDeviceType, ivSearchAddDeviceTypeBack, rvSearchAddDeviceType, tbSearchInfo,
          tvSearchAddDeviceTypeCancel);
    }
    // The message carries the full resource name, not the numeric id, of the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
