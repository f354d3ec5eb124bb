/*
 * Binds the item_8611_recognize_plant card layout to a holder of its single text view. inflate
 * builds the tree and passes the root to bind, which either returns the holder or throws a
 * NullPointerException naming the missing id.
 */
package com.pritarel.smarthome.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pritarel.smarthome.core.R;

public final class Item8611RecognizePlantBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView tvItem8611RecognizePlant;

  private Item8611RecognizePlantBinding(@NonNull CardView rootView,
      @NonNull TextView tvItem8611RecognizePlant) {
    this.rootView = rootView;
    this.tvItem8611RecognizePlant = tvItem8611RecognizePlant;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static Item8611RecognizePlantBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Item8611RecognizePlantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is not attached during inflation, so the item root is returned. parent only
    // supplies layout params here, and it is attached below if asked, which requires parent to be
    // non-null.
    View root = inflater.inflate(R.layout.item_8611_recognize_plant, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Item8611RecognizePlantBinding bind(@NonNull View rootView) {
    // With only one view there is no labeled block, so a failed lookup throws right here.
    int id = R.id.tv_item_8611_recognize_plant;
    TextView tvItem8611RecognizePlant = ViewBindings.findChildViewById(rootView, id);
    if (tvItem8611RecognizePlant == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // A root that is not a CardView fails this cast with ClassCastException.
    return new Item8611RecognizePlantBinding((CardView) rootView, tvItem8611RecognizePlant);
  }
}
