/*
 * Holds a typed reference into the item_time_settings_daily layout, which is a FrameLayout root
 * holding one TextView. inflate builds the view tree and calls bind, which finds the text view by
 * id. If the text view is absent, bind fails at once, so any binding it returns has both fields
 * set.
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

public final class ItemTimeSettingsDailyBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvTimeSettingsDailyTime;

  @NonNull
  public static ItemTimeSettingsDailyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTimeSettingsDailyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here, and attaching is done by addView below. That
    // call throws NullPointerException if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.item_time_settings_daily, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  private ItemTimeSettingsDailyBinding(@NonNull FrameLayout rootView,
      @NonNull TextView tvTimeSettingsDailyTime) {
    this.rootView = rootView;
    this.tvTimeSettingsDailyTime = tvTimeSettingsDailyTime;
  }

  @NonNull
  public static ItemTimeSettingsDailyBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets a failed lookup jump straight to the error path. At that point id
    // still holds the id that was not found.
    missingId: {
      id = R.id.tv_time_settings_daily_time;
      TextView tvTimeSettingsDailyTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeSettingsDailyTime == null) {
        break missingId;
      }

      // The root is cast to FrameLayout, so a root of another type fails here with
      // ClassCastException.
      return new ItemTimeSettingsDailyBinding((FrameLayout) rootView, tvTimeSettingsDailyTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
