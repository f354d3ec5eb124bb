/*
 * Binds a frame-layout list row holding two text views, one for a country's dialing code and one
 * for its name, so callers reach them as fields instead of looking them up. Both inflate overloads
 * load the row's layout and pass it to bind. bind resolves each child by ID in a fixed order and
 * either builds an immutable holder or throws, naming the first ID it could not find.
 */
package com.pritarel.smarthome.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pritarel.smarthome.core.R;

/**
   * View Binding object for res/layout/item_phone_country_code.xml.
   */
  public final class ItemPhoneCountryCodeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatTextView countryCodeTv;

  @NonNull
  public final AppCompatTextView countryNameTv;

  private ItemPhoneCountryCodeBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatTextView countryCodeTv, @NonNull AppCompatTextView countryNameTv) {
    this.rootView = rootView;
    this.countryCodeTv = countryCodeTv;
    this.countryNameTv = countryNameTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPhoneCountryCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPhoneCountryCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets the inflater size the row from the parent's
    // layout parameters, while this method decides whether to attach it.
    View root = inflater.inflate(R.layout.item_phone_country_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPhoneCountryCodeBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up so a missing view can be reported by name.
        int id;
    missingId: {
      id = R.id.countryCodeTv;
      AppCompatTextView countryCodeTv = ViewBindings.findChildViewById(rootView, id);
      if (countryCodeTv == null) {
        break missingId;
      }

      id = R.id.countryNameTv;
      AppCompatTextView countryNameTv = ViewBindings.findChildViewById(rootView, id);
      if (countryNameTv == null) {
        break missingId;
      }

      return new ItemPhoneCountryCodeBinding((FrameLayout) rootView, countryCodeTv, countryNameTv);
    }
    // Reached only by a break, with id left on the first absent view; for example, if
    // countryCodeTv resolves but countryNameTv does not, the message names countryNameTv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
