/*
 * Binds the home-list row layout to typed fields, with a FrameLayout as the root. inflate builds
 * the view tree from R.layout.item_home_list and hands it to bind. bind finds the two text views
 * and the line view under that root and wraps them in one binding. The fields are final, so a
 * binding stays tied to the tree it was built from; callers show getRoot and fill the public
 * fields.
 */
package com.pritarel.smarthome.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pritarel.smarthome.core.R;

public final class ItemHomeListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvHomeListCount;

  @NonNull
  public final TextView tvHomeListHomeName;

  @NonNull
  public final View vHomeListLine;

  private ItemHomeListBinding(@NonNull FrameLayout rootView, @NonNull TextView tvHomeListCount,
      @NonNull TextView tvHomeListHomeName, @NonNull View vHomeListLine) {
    this.rootView = rootView;
    this.tvHomeListCount = tvHomeListCount;
    this.tvHomeListHomeName = tvHomeListHomeName;
    this.vHomeListLine = vHomeListLine;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. This way it returns the row's own root rather
    // than the parent, and parent only supplies layout parameters. Attaching, when asked, happens
    // separately with addView.
    View root = inflater.inflate(R.layout.item_home_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A break out of this labeled block means a lookup returned null, and id still holds the
    // identifier that failed. For example, if tv_home_list_count is found but
    // tv_home_list_home_name is not, the exception names tv_home_list_home_name.
    missingId: {
      id = R.id.tv_home_list_count;
      TextView tvHomeListCount = ViewBindings.findChildViewById(rootView, id);
      if (tvHomeListCount == null) {
        break missingId;
      }

      id = R.id.tv_home_list_home_name;
      TextView tvHomeListHomeName = ViewBindings.findChildViewById(rootView, id);
      if (tvHomeListHomeName == null) {
        break missingId;
      }

      id = R.id.v_home_list_line;
      View vHomeListLine = ViewBindings.findChildViewById(rootView, id);
      if (vHomeListLine == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the layout's root element is not a FrameLayout.
      return new ItemHomeListBinding((FrameLayout) rootView, tvHomeListCount, tvHomeListHomeName,
          vHomeListLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
