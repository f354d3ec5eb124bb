/*
 * Binds the item_8611_itelligent_control card layout to a holder of four child views: a checked
 * text view, a container and two text views. inflate creates the tree and passes its root to bind.
 * bind looks up each id in order and builds the holder only if all of them are present. Otherwise
 * it throws a NullPointerException with the resource name of the first missing id.
 */
package com.pritarel.smarthome.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckedTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pritarel.smarthome.core.R;

public final class Item8611ItelligentControlBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatCheckedTextView ctItem8611IntelControl;

  @NonNull
  public final LinearLayout llItem8611IntelControlSecond;

  @NonNull
  public final TextView tvItem8611IntelControlName;

  @NonNull
  public final TextView tvItem8611IntelControlSecond;

  private Item8611ItelligentControlBinding(@NonNull CardView rootView,
      @NonNull AppCompatCheckedTextView ctItem8611IntelControl,
      @NonNull LinearLayout llItem8611IntelControlSecond,
      @NonNull TextView tvItem8611IntelControlName,
      @NonNull TextView tvItem8611IntelControlSecond) {
    this.rootView = rootView;
    this.ctItem8611IntelControl = ctItem8611IntelControl;
    this.llItem8611IntelControlSecond = llItem8611IntelControlSecond;
    this.tvItem8611IntelControlName = tvItem8611IntelControlName;
    this.tvItem8611IntelControlSecond = tvItem8611IntelControlSecond;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static Item8611ItelligentControlBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no parent layout params are applied and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Item8611ItelligentControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so the call returns the item root. parent, if given, only
    // supplies layout params.
    View root = inflater.inflate(R.layout.item_8611_itelligent_control, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Item8611ItelligentControlBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be named in the exception.
    int id;
    // The first failed lookup leaves its id in id and breaks to the exception below. For example,
    // a missing name text skips the last lookup and the exception reports the name id.
    missingId: {
      id = R.id.ct_item_8611_intel_control;
      AppCompatCheckedTextView ctItem8611IntelControl = ViewBindings.findChildViewById(rootView, id);
      if (ctItem8611IntelControl == null) {
        break missingId;
      }

      id = R.id.ll_item_8611_intel_control_second;
      LinearLayout llItem8611IntelControlSecond = ViewBindings.findChildViewById(rootView, id);
      if (llItem8611IntelControlSecond == null) {
        break missingId;
      }

      id = R.id.tv_item_8611_intel_control_name;
      TextView tvItem8611IntelControlName = ViewBindings.findChildViewById(rootView, id);
      if (tvItem8611IntelControlName == null) {
        break missingId;
      }

      id = R.id.tv_item_8611_intel_control_second;
      TextView tvItem8611IntelControlSecond = ViewBindings.findChildViewById(rootView, id);
      if (tvItem8611IntelControlSecond == null) {
        break missingId;
      }

      return new Item8611ItelligentControlBinding((CardView) rootView, ctItem8611IntelControl,
          llItem8611IntelControlSecond, tvItem8611IntelControlName, tvItem8611IntelControlSecond);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
