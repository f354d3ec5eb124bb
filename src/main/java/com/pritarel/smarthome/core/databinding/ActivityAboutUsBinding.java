/*
 * Binds the activity_about_us layout, a RelativeLayout root holding a TitleBar and two TextViews,
 * to final fields. inflate loads the layout and passes the root to bind. bind requires all three
 * children, checked in the order title bar, version text, tvAboutUsIcp, and otherwise throws
 * naming the first absent id.
 */
package com.pritarel.smarthome.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.bar.TitleBar;
import com.pritarel.smarthome.core.R;

public final class ActivityAboutUsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TitleBar tbAboutUs;

  @NonNull
  public final TextView tvAboutUsAppVersion;

  @NonNull
  public final TextView tvAboutUsIcp;

  private ActivityAboutUsBinding(@NonNull RelativeLayout rootView, @NonNull TitleBar tbAboutUs,
      @NonNull TextView tvAboutUsAppVersion, @NonNull TextView tvAboutUsIcp) {
    this.rootView = rootView;
    this.tbAboutUs = tbAboutUs;
    this.tvAboutUsAppVersion = tvAboutUsAppVersion;
    this.tvAboutUsIcp = tvAboutUsIcp;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params. Attaching happens below and needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_about_us, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutUsBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    missingId: {
      // No field here is the root itself, so the root is used only through the cast at
      // construction. A root that is not a RelativeLayout throws ClassCastException there, after
      // all three lookups succeed.
      id = R.id.tb_about_us;
      TitleBar tbAboutUs = ViewBindings.findChildViewById(rootView, id);
      if (tbAboutUs == null) {
        break missingId;
      }

      id = R.id.tv_about_us_app_version;
      TextView tvAboutUsAppVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvAboutUsAppVersion == null) {
        break missingId;
      }

      id = R.id.tv_about_us_icp;
      TextView tvAboutUsIcp = ViewBindings.findChildViewById(rootView, id);
      if (tvAboutUsIcp == null) {
        break missingId;
      }

      return new ActivityAboutUsBinding((RelativeLayout) rootView, tbAboutUs, tvAboutUsAppVersion,
          tvAboutUsIcp);
    }
    // id holds the value last assigned before the break, so the message names the view that was
    // not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
