/*
 * Binds a LinearLayout-rooted layout that holds six WheelView columns, an inner LinearLayout and a
 * text view, giving each a final field. Control runs from inflate into bind, or into bind
 * directly. bind looks up eight ids in turn and stops with a named error at the first absent one.
 * Otherwise it passes all the views to the private constructor.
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

import com.contrarywind.view.WheelView;
import com.pritarel.smarthome.core.R;

public final class PopNumCombineLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WheelView options1;

  @NonNull
  public final WheelView options2;

  @NonNull
  public final WheelView options3;

  @NonNull
  public final WheelView options4;

  @NonNull
  public final WheelView options5;

  @NonNull
  public final WheelView options6;

  /**
   * Found through a child search, so this is a descendant of the root and never the root view
   * itself, even though both are LinearLayouts.
   */
  @NonNull
  public final LinearLayout optionspicker;

  @NonNull
  public final TextView tvSep;

  @NonNull
  public static PopNumCombineLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the tree unattached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopNumCombineLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout params to the inflater; attaching is done by
    // addView, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.pop_num_combine_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  private PopNumCombineLayoutBinding(@NonNull LinearLayout rootView, @NonNull WheelView options1,
      @NonNull WheelView options2, @NonNull WheelView options3, @NonNull WheelView options4,
      @NonNull WheelView options5, @NonNull WheelView options6,
      @NonNull LinearLayout optionspicker, @NonNull TextView tvSep) {
    this.rootView = rootView;
    this.options1 = options1;
    this.options2 = options2;
    this.options3 = options3;
    this.options4 = options4;
    this.options5 = options5;
    this.options6 = options6;
    this.optionspicker = optionspicker;
    this.tvSep = tvSep;
  }

  @NonNull
  public static PopNumCombineLayoutBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    missingId: {
      // The columns are checked options1 through options6, then optionspicker, then tv_sep; if
      // options3 and tv_sep are both missing, the message names options3 only.
      id = R.id.options1;
      WheelView options1 = ViewBindings.findChildViewById(rootView, id);
      if (options1 == null) {
        break missingId;
      }

      id = R.id.options2;
      WheelView options2 = ViewBindings.findChildViewById(rootView, id);
      if (options2 == null) {
        break missingId;
      }

      id = R.id.options3;
      WheelView options3 = ViewBindings.findChildViewById(rootView, id);
      if (options3 == null) {
        break missingId;
      }

      id = R.id.options4;
      WheelView options4 = ViewBindings.findChildViewById(rootView, id);
      if (options4 == null) {
        break missingId;
      }

      id = R.id.options5;
      WheelView options5 = ViewBindings.findChildViewById(rootView, id);
      if (options5 == null) {
        break missingId;
      }

      id = R.id.options6;
      WheelView options6 = ViewBindings.findChildViewById(rootView, id);
      if (options6 == null) {
        break missingId;
      }

      id = R.id.optionspicker;
      LinearLayout optionspicker = ViewBindings.findChildViewById(rootView, id);
      if (optionspicker == null) {
        break missingId;
      }

      id = R.id.tv_sep;
      TextView tvSep = ViewBindings.findChildViewById(rootView, id);
      if (tvSep == null) {
        break missingId;
      }

      // The root must be a LinearLayout here, not a FrameLayout as in the other bindings, or the
      // cast throws ClassCastException.
      return new PopNumCombineLayoutBinding((LinearLayout) rootView, options1, options2, options3,
          options4, options5, options6, optionspicker, tvSep);
    }
    // Throwing instead of returning keeps the guarantee that every WheelView field is non-null
    // once an instance exists.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
