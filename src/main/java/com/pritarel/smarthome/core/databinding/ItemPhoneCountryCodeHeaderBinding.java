/*
 * Binds a header row whose root is itself a single text view holding a letter. Inflation loads the
 * layout and hands it to bind, which does no ID lookup. bind casts the root and stores it twice,
 * so rootView and letterTv refer to the same view.
 */
package com.pritarel.smarthome.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.pritarel.smarthome.core.R;

/**
   * View Binding object for res/layout/item_phone_country_code_header.xml.
   */
  public final class ItemPhoneCountryCodeHeaderBinding implements ViewBinding {
  @NonNull
  private final AppCompatTextView rootView;

  @NonNull
  public final AppCompatTextView letterTv;

  private ItemPhoneCountryCodeHeaderBinding(@NonNull AppCompatTextView rootView,
      @NonNull AppCompatTextView letterTv) {
    this.rootView = rootView;
    this.letterTv = letterTv;
  }

  @Override
  @NonNull
  public AppCompatTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPhoneCountryCodeHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPhoneCountryCodeHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_phone_country_code_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPhoneCountryCodeHeaderBinding bind(@NonNull View rootView) {
    // An explicit null check gives a NullPointerException labelled "rootView" rather than a
    // failure at the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the layout's root is not an AppCompatTextView.
    AppCompatTextView letterTv = (AppCompatTextView) rootView;

    return new ItemPhoneCountryCodeHeaderBinding((AppCompatTextView) rootView, letterTv);
  }
}
