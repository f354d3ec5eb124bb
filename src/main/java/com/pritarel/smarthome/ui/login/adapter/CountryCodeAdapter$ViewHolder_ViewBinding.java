/*
 * Binds the country name and country code TextViews of one country-code row to the fields of its
 * ViewHolder. unbind nulls both fields and the target, and throws IllegalStateException if it is
 * called a second time.
 */
package com.pritarel.smarthome.ui.login.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritarel.smarthome.R;

public class CountryCodeAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CountryCodeAdapter.ViewHolder target;

  @UiThread
  public CountryCodeAdapter$ViewHolder_ViewBinding(CountryCodeAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Both lookups search only within the source view passed in, and throw if an id is missing or
    // its view is not a TextView.
    target.tvCountryName = Utils.findRequiredViewAsType(source, R.id.tv_country_name, "field 'tvCountryName'", TextView.class);
    target.tvCountryCode = Utils.findRequiredViewAsType(source, R.id.tv_country_code, "field 'tvCountryCode'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CountryCodeAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCountryName = null;
    target.tvCountryCode = null;
  }
}
