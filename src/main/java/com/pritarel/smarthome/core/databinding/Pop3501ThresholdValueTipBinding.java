/*
 * Holds typed references to the nine child views of the pop_3501_threshold_value_tip layout under
 * a FrameLayout root: one Button, two ImageViews, a LinearLayout named llOxyRef and five
 * TextViews. inflate creates the view tree and calls bind. bind resolves each child by id, in the
 * order the fields are declared, and builds the binding only when all nine are found. Any missing
 * id ends bind with a NullPointerException naming that id, so a returned binding has no null
 * field.
 */
package com.pritarel.smarthome.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pritarel.smarthome.core.R;

public final class Pop3501ThresholdValueTipBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button bt3501Threshold;

  @NonNull
  public final ImageView iv3501ThresholdClose;

  @NonNull
  public final ImageView iv3501ThresholdTip;

  /**
   * llOxyRef is looked up on its own. The tv3501OxyRef text views are found from the root by their
   * own ids, so callers reach them without going through this container.
   */
  @NonNull
  public final LinearLayout llOxyRef;

  @NonNull
  public final TextView tv3501OxyRefTitle;

  @NonNull
  public final TextView tv3501OxyRefTitleValue;

  @NonNull
  public final TextView tv3501ThresholdValue;

  @NonNull
  public final TextView tv3501ThresholdValueMsg;

  @NonNull
  public final TextView tv3501ThresholdValueName;

  @NonNull
  public static Pop3501ThresholdValueTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Pop3501ThresholdValueTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params to the inflater. Attaching is done by addView below,
    // which throws NullPointerException when attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.pop_3501_threshold_value_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * This returns the FrameLayout root. When attachToParent was false, this is the view the caller
   * must attach or display itself.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * The constructor is private, so a binding can only come from bind after all nine lookups
   * succeeded.
   */
  private Pop3501ThresholdValueTipBinding(@NonNull FrameLayout rootView,
      @NonNull Button bt3501Threshold, @NonNull ImageView iv3501ThresholdClose,
      @NonNull ImageView iv3501ThresholdTip, @NonNull LinearLayout llOxyRef,
      @NonNull TextView tv3501OxyRefTitle, @NonNull TextView tv3501OxyRefTitleValue,
      @NonNull TextView tv3501ThresholdValue, @NonNull TextView tv3501ThresholdValueMsg,
      @NonNull TextView tv3501ThresholdValueName) {
    this.rootView = rootView;
    this.bt3501Threshold = bt3501Threshold;
    this.iv3501ThresholdClose = iv3501ThresholdClose;
    this.iv3501ThresholdTip = iv3501ThresholdTip;
    this.llOxyRef = llOxyRef;
    this.tv3501OxyRefTitle = tv3501OxyRefTitle;
    this.tv3501OxyRefTitleValue = tv3501OxyRefTitleValue;
    this.tv3501ThresholdValue = tv3501ThresholdValue;
    this.tv3501ThresholdValueMsg = tv3501ThresholdValueMsg;
    this.tv3501ThresholdValueName = tv3501ThresholdValueName;
  }

  @NonNull
  public static Pop3501ThresholdValueTipBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so a break leaves id at the view that failed. For example, if
    // only tv_3501_threshold_value_msg is absent, the first seven lookups succeed and the eighth
    // returns null. id still holds R.id.tv_3501_threshold_value_msg, and the break jumps past the
    // constructor call to the throw.
    missingId: {
      id = R.id.bt_3501_threshold;
      // The generic lookup takes its type from the variable, so a view with this id that is not a
      // Button throws ClassCastException rather than reaching the null check.
      Button bt3501Threshold = ViewBindings.findChildViewById(rootView, id);
      if (bt3501Threshold == null) {
        break missingId;
      }

      id = R.id.iv_3501_threshold_close;
      ImageView iv3501ThresholdClose = ViewBindings.findChildViewById(rootView, id);
      if (iv3501ThresholdClose == null) {
        break missingId;
      }

      id = R.id.iv_3501_threshold_tip;
      ImageView iv3501ThresholdTip = ViewBindings.findChildViewById(rootView, id);
      if (iv3501ThresholdTip == null) {
        break missingId;
      }

      id = R.id.ll_oxy_ref;
      LinearLayout llOxyRef = ViewBindings.findChildViewById(rootView, id);
      if (llOxyRef == null) {
        break missingId;
      }

      id = R.id.tv_3501_oxy_ref_title;
      TextView tv3501OxyRefTitle = ViewBindings.findChildViewById(rootView, id);
      if (tv3501OxyRefTitle == null) {
        break missingId;
      }

      id = R.id.tv_3501_oxy_ref_title_value;
      TextView tv3501OxyRefTitleValue = ViewBindings.findChildViewById(rootView, id);
      if (tv3501OxyRefTitleValue == null) {
        break missingId;
      }

      id = R.id.tv_3501_threshold_value;
      TextView tv3501ThresholdValue = ViewBindings.findChildViewById(rootView, id);
      if (tv3501ThresholdValue == null) {
        break missingId;
      }

      id = R.id.tv_3501_threshold_value_msg;
      TextView tv3501ThresholdValueMsg = ViewBindings.findChildViewById(rootView, id);
      if (tv3501ThresholdValueMsg == null) {
        break missingId;
      }

      id = R.id.tv_3501_threshold_value_name;
      TextView tv3501ThresholdValueName = ViewBindings.findChildViewById(rootView, id);
      if (tv3501ThresholdValueName == null) {
        break missingId;
      }

      // The root is cast to FrameLayout, so a tree with another root type fails here with
      // ClassCastException.
      return new Pop3501ThresholdValueTipBinding((FrameLayout) rootView, bt3501Threshold,
          iv3501ThresholdClose, iv3501ThresholdTip, llOxyRef, tv3501OxyRefTitle,
          tv3501OxyRefTitleValue, tv3501ThresholdValue, tv3501ThresholdValueMsg,
          tv3501ThresholdValueName);
    }
    // getResourceName converts the failing numeric id into its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
