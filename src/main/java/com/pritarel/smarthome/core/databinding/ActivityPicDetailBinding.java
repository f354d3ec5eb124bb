/*
 * Inflates the picture detail layout, a FrameLayout holding one ImageViewTouch, and exposes that
 * view through a final field. inflate hands the root to bind, which builds the instance only when
 * the view is found.
 */
package com.pritarel.smarthome.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pritarel.smarthome.core.R;

import it.sephiroth.android.library.imagezoom.ImageViewTouch;

public final class ActivityPicDetailBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageViewTouch ivtPicDetail;

  private ActivityPicDetailBinding(@NonNull FrameLayout rootView,
      @NonNull ImageViewTouch ivtPicDetail) {
    this.rootView = rootView;
    this.ivtPicDetail = ivtPicDetail;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPicDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPicDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach, so the parent only lends layout parameters; attachToParent
    // true needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.activity_pic_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPicDetailBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to the exception below.
    int id;
    missingId: {
      id = R.id.ivt_pic_detail;
      ImageViewTouch ivtPicDetail = ViewBindings.findChildViewById(rootView, id);
      if (ivtPicDetail == null) {
        break missingId;
      }

      // The cast requires the root to be a FrameLayout and runs only after ivt_pic_detail was
      // found.
      return new ActivityPicDetailBinding((FrameLayout) rootView, ivtPicDetail);
    }
    // With a single lookup, id always names ivt_pic_detail when this line is reached.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
