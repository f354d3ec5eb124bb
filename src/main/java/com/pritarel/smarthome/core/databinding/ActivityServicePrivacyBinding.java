/*
 * Binds the service and privacy agreement screen: a LinearLayout root holding a TitleBar from the
 * com.hjq.bar package and two text views. Both inflate overloads hand the new tree to bind, which
 * finds the three children by id and builds the instance. If a child is absent, bind instead
 * throws, naming the first one not found, so callers never receive a partly filled binding.
 */
package com.pritarel.smarthome.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.bar.TitleBar;
import com.pritarel.smarthome.core.R;

public final class ActivityServicePrivacyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TitleBar tbServicePrivacy;

  @NonNull
  public final TextView tvAgreementPrivacy;

  @NonNull
  public final TextView tvAgreementService;

  /**
   * Only bind calls this, after confirming that all three views are non-null.
   */
  private ActivityServicePrivacyBinding(@NonNull LinearLayout rootView,
      @NonNull TitleBar tbServicePrivacy, @NonNull TextView tvAgreementPrivacy,
      @NonNull TextView tvAgreementService) {
    this.rootView = rootView;
    this.tbServicePrivacy = tbServicePrivacy;
    this.tvAgreementPrivacy = tvAgreementPrivacy;
    this.tvAgreementService = tvAgreementService;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityServicePrivacyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When given, parent only supplies layout params during inflation; attaching is done separately
   * by addView, so bind receives the inflated root rather than the parent.
   */
  @NonNull
  public static ActivityServicePrivacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_service_privacy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The tree must have a LinearLayout root, because the result casts it; children are matched by
   * id anywhere below the root.
   */
  @NonNull
  public static ActivityServicePrivacyBinding bind(@NonNull View rootView) {
    // Looks up each required child; on the first missing one, breaks out with its id.
    int id;
    missingId: {
      id = R.id.tb_service_privacy;
      TitleBar tbServicePrivacy = ViewBindings.findChildViewById(rootView, id);
      if (tbServicePrivacy == null) {
        break missingId;
      }

      // If the title bar was found but this text is not, the break leaves id at
      // tv_agreement_privacy and the lookup for tv_agreement_service never runs.
      id = R.id.tv_agreement_privacy;
      TextView tvAgreementPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (tvAgreementPrivacy == null) {
        break missingId;
      }

      id = R.id.tv_agreement_service;
      TextView tvAgreementService = ViewBindings.findChildViewById(rootView, id);
      if (tvAgreementService == null) {
        break missingId;
      }

      return new ActivityServicePrivacyBinding((LinearLayout) rootView, tbServicePrivacy,
          tvAgreementPrivacy, tvAgreementService);
    }
    // The resource name is looked up only on failure, so the normal path pays nothing for it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
