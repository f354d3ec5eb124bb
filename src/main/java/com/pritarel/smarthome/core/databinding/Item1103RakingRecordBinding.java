/*
 * Holds the views of one ranking row under a LinearLayout root: a position text, a circular
 * avatar, a name and a hit count. Either inflate overload inflates item_1103_raking_record and
 * hands the root to bind. bind resolves the four ids in declaration order and either builds the
 * holder or throws for the first id it cannot find.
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

import com.pritarel.smarthome.core.R;
import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Views of item_1103_raking_record, rooted at a LinearLayout.
 */
public final class Item1103RakingRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tv1103RankingNumber;

  /**
   * CircleImageView comes from the hdodenhof library; the binding keeps only the reference and
   * sets no image or border.
   */
  @NonNull
  public final CircleImageView civ1103RankingAvatar;

  @NonNull
  public final TextView tv1103RankingName;

  @NonNull
  public final TextView tv1103HitCount;

  /**
   * Called only from bind, after every argument has passed its null check, so the constructor
   * itself checks nothing.
   */
  private Item1103RakingRecordBinding(@NonNull LinearLayout rootView, @NonNull TextView tv1103RankingNumber, @NonNull CircleImageView civ1103RankingAvatar, @NonNull TextView tv1103RankingName, @NonNull TextView tv1103HitCount) {
    this.rootView = rootView;
    this.tv1103RankingNumber = tv1103RankingNumber;
    this.civ1103RankingAvatar = civ1103RankingAvatar;
    this.tv1103RankingName = tv1103RankingName;
    this.tv1103HitCount = tv1103HitCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Item1103RakingRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's layout_ attributes are not resolved against any container; the
    // three-argument overload lets a parent resolve them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Item1103RakingRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the row's root, which bind needs; if
    // attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.item_1103_raking_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Item1103RakingRecordBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each lookup, so on a break it names the view that was missing; the
    // views are checked in the order number, avatar, name, hit count.
    missingId: {
      id = R.id.tv_1103_ranking_number;
      TextView tv1103RankingNumber = ViewBindings.findChildViewById(rootView, id);
      if (tv1103RankingNumber == null) {
        break missingId;
      }

      id = R.id.civ_1103_ranking_avatar;
      // The found view is cast to CircleImageView on assignment, so a plain ImageView under this
      // id would throw ClassCastException here.
      CircleImageView civ1103RankingAvatar = ViewBindings.findChildViewById(rootView, id);
      if (civ1103RankingAvatar == null) {
        break missingId;
      }

      id = R.id.tv_1103_ranking_name;
      TextView tv1103RankingName = ViewBindings.findChildViewById(rootView, id);
      if (tv1103RankingName == null) {
        break missingId;
      }

      id = R.id.tv_1103_hit_count;
      TextView tv1103HitCount = ViewBindings.findChildViewById(rootView, id);
      if (tv1103HitCount == null) {
        break missingId;
      }

      // All four views were found; the cast requires the row root to be a LinearLayout.
      return new Item1103RakingRecordBinding((LinearLayout) rootView, tv1103RankingNumber, civ1103RankingAvatar, tv1103RankingName, tv1103HitCount);
    }
    // Only the first missing id in lookup order reaches the message; getResourceName gives its
    // package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
