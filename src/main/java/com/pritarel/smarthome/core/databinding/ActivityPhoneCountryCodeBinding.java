/*
 * Inflates the phone country-code layout and binds its app bar, back icon, RecyclerView, SideBar
 * and text view into final public fields. The one-argument inflate passes a null parent to the
 * three-argument inflate, which inflates R.layout.activity_phone_country_code without attaching,
 * adds the root to the parent only on request, and calls bind. bind checks the five views in order
 * and builds the instance only if all of them exist. The root must be a ConstraintLayout for the
 * final cast to succeed.
 */
package com.pritarel.smarthome.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.view.SideBar;

public final class ActivityPhoneCountryCodeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout abPhoneCountryCode;

  @NonNull
  public final ImageView ivPhoneCountryCodeBack;

  @NonNull
  public final RecyclerView rvPhoneCountryCode;

  @NonNull
  public final SideBar sbarPhoneCountryCode;

  @NonNull
  public final TextView tvPhoneCountryCode;

  /**
   * Stores references only; bind is the sole caller and has already checked each one for null.
   */
  private ActivityPhoneCountryCodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout abPhoneCountryCode, @NonNull ImageView ivPhoneCountryCodeBack,
      @NonNull RecyclerView rvPhoneCountryCode, @NonNull SideBar sbarPhoneCountryCode,
      @NonNull TextView tvPhoneCountryCode) {
    this.rootView = rootView;
    this.abPhoneCountryCode = abPhoneCountryCode;
    this.ivPhoneCountryCodeBack = ivPhoneCountryCodeBack;
    this.rvPhoneCountryCode = rvPhoneCountryCode;
    this.sbarPhoneCountryCode = sbarPhoneCountryCode;
    this.tvPhoneCountryCode = tvPhoneCountryCode;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPhoneCountryCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPhoneCountryCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach, so the parent only supplies layout parameters; with
    // attachToParent true, a null parent makes the addView below throw.
    View root = inflater.inflate(R.layout.activity_phone_country_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPhoneCountryCodeBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; a missing one breaks out to the exception below.
    int id;
    missingId: {
      // Lookups run in the constructor's argument order; if rv_phone_country_code is absent, id
      // still holds that id at the break, and the app bar and back icon found before it are
      // discarded.
      id = R.id.ab_phone_country_code;
      AppBarLayout abPhoneCountryCode = ViewBindings.findChildViewById(rootView, id);
      if (abPhoneCountryCode == null) {
        break missingId;
      }

      id = R.id.iv_phone_country_code_back;
      ImageView ivPhoneCountryCodeBack = ViewBindings.findChildViewById(rootView, id);
      if (ivPhoneCountryCodeBack == null) {
        break missingId;
      }

      id = R.id.rv_phone_country_code;
      RecyclerView rvPhoneCountryCode = ViewBindings.findChildViewById(rootView, id);
      if (rvPhoneCountryCode == null) {
        break missingId;
      }

      id = R.id.sbar_phone_country_code;
      SideBar sbarPhoneCountryCode = ViewBindings.findChildViewById(rootView, id);
      if (sbarPhoneCountryCode == null) {
        break missingId;
      }

      id = R.id.tv_phone_country_code;
      TextView tvPhoneCountryCode = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneCountryCode == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout, and it runs only
      // after all five views were found.
      return new ActivityPhoneCountryCodeBinding((ConstraintLayout) rootView, abPhoneCountryCode,
          ivPhoneCountryCodeBack, rvPhoneCountryCode, sbarPhoneCountryCode, tvPhoneCountryCode);
    }
    // Resolves the failing id, left in id by the last assignment before the break, to its resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
