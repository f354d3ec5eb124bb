/*
 * Binds the Wi-Fi setup screen: a RelativeLayout root with two auto-complete fields, two images, a
 * TitleBar and three text views. Callers either use an inflate overload or pass an existing tree
 * to bind. Both routes end in bind, which finds each of the eight children by id before the
 * private constructor stores them. If any child is absent, bind throws a NullPointerException
 * naming its id, so every public field is non-null once an instance exists.
 */
package com.pritarel.smarthome.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.bar.TitleBar;
import com.pritarel.smarthome.core.R;

public final class ActivitySetWifiBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Auto-complete field for the network name; the binding sets no adapter on it, so it offers no
   * suggestions until its owner supplies one.
   */
  @NonNull
  public final AutoCompleteTextView atvSetWifiName;

  /**
   * Second auto-complete field, bound to id atv_set_wifi_pd.
   */
  @NonNull
  public final AutoCompleteTextView atvSetWifiPd;

  @NonNull
  public final ImageView ivSetWifiHidePd;

  @NonNull
  public final ImageView ivSetWifiNameSelect;

  @NonNull
  public final TitleBar tbSetWifi;

  @NonNull
  public final TextView tvSetWifiError;

  @NonNull
  public final TextView tvSetWifiNextStep;

  @NonNull
  public final TextView tvSetWifiNotSupport5g;

  /**
   * Assigns the nine references one to one; no checks run here, because bind has already stopped
   * on any null.
   */
  private ActivitySetWifiBinding(@NonNull RelativeLayout rootView,
      @NonNull AutoCompleteTextView atvSetWifiName, @NonNull AutoCompleteTextView atvSetWifiPd,
      @NonNull ImageView ivSetWifiHidePd, @NonNull ImageView ivSetWifiNameSelect,
      @NonNull TitleBar tbSetWifi, @NonNull TextView tvSetWifiError,
      @NonNull TextView tvSetWifiNextStep, @NonNull TextView tvSetWifiNotSupport5g) {
    this.rootView = rootView;
    this.atvSetWifiName = atvSetWifiName;
    this.atvSetWifiPd = atvSetWifiPd;
    this.ivSetWifiHidePd = ivSetWifiHidePd;
    this.ivSetWifiNameSelect = ivSetWifiNameSelect;
    this.tbSetWifi = tbSetWifi;
    this.tvSetWifiError = tvSetWifiError;
    this.tvSetWifiNextStep = tvSetWifiNextStep;
    this.tvSetWifiNotSupport5g = tvSetWifiNotSupport5g;
  }

  /**
   * Returns the root that was passed to bind, never one of its children.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and attachToParent false, so this path never calls addView.
   */
  @NonNull
  public static ActivitySetWifiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The attach step calls parent.addView, so a parent is needed whenever attachToParent is true;
   * with false, parent may be null and only affects the root's layout params.
   */
  @NonNull
  public static ActivitySetWifiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_set_wifi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view tree whose root is a RelativeLayout containing these eight ids, including a
   * layout inflated by other means.
   */
  @NonNull
  public static ActivitySetWifiBinding bind(@NonNull View rootView) {
    // Looks up each required child; on the first missing one, breaks out with its id.
    int id;
    missingId: {
      // Lookup order decides which id is reported: if both atv_set_wifi_name and tb_set_wifi were
      // absent, only atv_set_wifi_name would appear in the message, since it is checked first.
      id = R.id.atv_set_wifi_name;
      AutoCompleteTextView atvSetWifiName = ViewBindings.findChildViewById(rootView, id);
      if (atvSetWifiName == null) {
        break missingId;
      }

      id = R.id.atv_set_wifi_pd;
      AutoCompleteTextView atvSetWifiPd = ViewBindings.findChildViewById(rootView, id);
      if (atvSetWifiPd == null) {
        break missingId;
      }

      id = R.id.iv_set_wifi_hide_pd;
      ImageView ivSetWifiHidePd = ViewBindings.findChildViewById(rootView, id);
      if (ivSetWifiHidePd == null) {
        break missingId;
      }

      id = R.id.iv_set_wifi_name_select;
      ImageView ivSetWifiNameSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivSetWifiNameSelect == null) {
        break missingId;
      }

      id = R.id.tb_set_wifi;
      TitleBar tbSetWifi = ViewBindings.findChildViewById(rootView, id);
      if (tbSetWifi == null) {
        break missingId;
      }

      id = R.id.tv_set_wifi_error;
      TextView tvSetWifiError = ViewBindings.findChildViewById(rootView, id);
      if (tvSetWifiError == null) {
        break missingId;
      }

      id = R.id.tv_set_wifi_next_step;
      TextView tvSetWifiNextStep = ViewBindings.findChildViewById(rootView, id);
      if (tvSetWifiNextStep == null) {
        break missingId;
      }

      // Last lookup; when it succeeds, control reaches the return and the throw below is skipped.
      id = R.id.tv_set_wifi_not_support_5g;
      TextView tvSetWifiNotSupport5g = ViewBindings.findChildViewById(rootView, id);
      if (tvSetWifiNotSupport5g == null) {
        break missingId;
      }

      return new ActivitySetWifiBinding((RelativeLayout) rootView, atvSetWifiName, atvSetWifiPd,
          ivSetWifiHidePd, ivSetWifiNameSelect, tbSetWifi, tvSetWifiError, tvSetWifiNextStep,
          tvSetWifiNotSupport5g);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
