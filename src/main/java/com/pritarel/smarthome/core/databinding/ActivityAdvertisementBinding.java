/*
 * Exposes the image view and text view of the advertisement layout through a holder whose root is
 * a LinearLayout. inflate creates the layout, optionally adds it to a parent, and passes it to
 * bind. bind finds the two children in a fixed order and throws, naming the first missing ID, when
 * either one is absent.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pritarel.smarthome.core.R;

public final class ActivityAdvertisementBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAdPic;

  @NonNull
  public final TextView tvNoShowAd;

  /**
   * Reached only from bind after both lookups have returned a view.
   */
  private ActivityAdvertisementBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivAdPic,
      @NonNull TextView tvNoShowAd) {
    this.rootView = rootView;
    this.ivAdPic = ivAdPic;
    this.tvNoShowAd = tvNoShowAd;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAdvertisementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAdvertisementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the addView below, so parent only affects the root's layout params. A
    // true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_advertisement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAdvertisementBinding bind(@NonNull View rootView) {
    int id;
    // Leaving this block by break skips the return and falls through to the exception with id
    // holding the lookup that failed.
    missingId: {
      id = R.id.iv_ad_pic;
      ImageView ivAdPic = ViewBindings.findChildViewById(rootView, id);
      if (ivAdPic == null) {
        break missingId;
      }

      id = R.id.tv_no_show_ad;
      TextView tvNoShowAd = ViewBindings.findChildViewById(rootView, id);
      if (tvNoShowAd == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new ActivityAdvertisementBinding((LinearLayout) rootView, ivAdPic, tvNoShowAd);
    }
    // For example, if tv_no_show_ad is absent, id still holds that ID and its resource name
    // appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
