/*
 * Holds typed references to the views of fragment_device_1103_ranking_record, either by inflating
 * the layout or by binding an existing tree. The views are a SmartRefreshLayout, a top area, three
 * name/count/avatar groups, a RecyclerView and day, week and month RadioButtons. Control always
 * flows from inflate to bind, then to the private constructor. bind looks up sixteen ids one by
 * one and stops at the first one absent. A caller gets either a fully populated binding or an
 * exception naming the missing id, never a partial object.
 */
package com.pritarel.smarthome.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pritarel.smarthome.core.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Views of fragment_device_1103_ranking_record, rooted at a LinearLayout.
 */
public final class FragmentDevice1103RankingRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * SmartRefreshLayout is a third-party view; it is resolved first, so when it is missing the
   * error names srl_1103_ranking before anything else is checked.
   */
  @NonNull
  public final SmartRefreshLayout srl1103Ranking;

  /**
   * Typed as plain View, so any element type with this id is accepted and only the View API is
   * exposed.
   */
  @NonNull
  public final View llTop1103Ranking;

  /**
   * The first, second and third groups each bind a name TextView, a count TextView and a
   * CircleImageView. bind checks one group fully before the next, so a layout without the second
   * group reports tv_second_name_1103_ranking.
   */
  @NonNull
  public final TextView tvFirstName1103Ranking;

  @NonNull
  public final TextView tvFirstCount1103Ranking;

  /**
   * CircleImageView comes from the de.hdodenhof library; the cast in bind requires the layout
   * element to be that exact class or a subclass.
   */
  @NonNull
  public final CircleImageView civAvatarFirst1103Ranking;

  @NonNull
  public final TextView tvSecondName1103Ranking;

  @NonNull
  public final TextView tvSecondCount1103Ranking;

  @NonNull
  public final CircleImageView civAvatarSecond1103Ranking;

  @NonNull
  public final TextView tvThirdName1103Ranking;

  @NonNull
  public final TextView tvThirdCount1103Ranking;

  @NonNull
  public final CircleImageView civAvatarThird1103Ranking;

  /**
   * Only the RecyclerView reference is kept; its adapter and layout manager are set elsewhere, on
   * this field.
   */
  @NonNull
  public final RecyclerView rv1103Ranking;

  /**
   * The three RadioButtons are separate fields; nothing in this class groups them or keeps one
   * checked, so any exclusivity comes from the layout or the caller.
   */
  @NonNull
  public final RadioButton rbDay1103Ranking;

  @NonNull
  public final RadioButton rbWeek1103Ranking;

  @NonNull
  public final RadioButton rbMonth1103Ranking;

  /**
   * The parameter order matches bind's lookup order. Several parameters share a type, so a call
   * that swaps two TextViews would compile but bind the wrong views.
   */
  private FragmentDevice1103RankingRecordBinding(@NonNull LinearLayout rootView, @NonNull SmartRefreshLayout srl1103Ranking, @NonNull View llTop1103Ranking, @NonNull TextView tvFirstName1103Ranking, @NonNull TextView tvFirstCount1103Ranking, @NonNull CircleImageView civAvatarFirst1103Ranking, @NonNull TextView tvSecondName1103Ranking, @NonNull TextView tvSecondCount1103Ranking, @NonNull CircleImageView civAvatarSecond1103Ranking, @NonNull TextView tvThirdName1103Ranking, @NonNull TextView tvThirdCount1103Ranking, @NonNull CircleImageView civAvatarThird1103Ranking, @NonNull RecyclerView rv1103Ranking, @NonNull RadioButton rbDay1103Ranking, @NonNull RadioButton rbWeek1103Ranking, @NonNull RadioButton rbMonth1103Ranking) {
    this.rootView = rootView;
    this.srl1103Ranking = srl1103Ranking;
    this.llTop1103Ranking = llTop1103Ranking;
    this.tvFirstName1103Ranking = tvFirstName1103Ranking;
    this.tvFirstCount1103Ranking = tvFirstCount1103Ranking;
    this.civAvatarFirst1103Ranking = civAvatarFirst1103Ranking;
    this.tvSecondName1103Ranking = tvSecondName1103Ranking;
    this.tvSecondCount1103Ranking = tvSecondCount1103Ranking;
    this.civAvatarSecond1103Ranking = civAvatarSecond1103Ranking;
    this.tvThirdName1103Ranking = tvThirdName1103Ranking;
    this.tvThirdCount1103Ranking = tvThirdCount1103Ranking;
    this.civAvatarThird1103Ranking = civAvatarThird1103Ranking;
    this.rv1103Ranking = rv1103Ranking;
    this.rbDay1103Ranking = rbDay1103Ranking;
    this.rbWeek1103Ranking = rbWeek1103Ranking;
    this.rbMonth1103Ranking = rbMonth1103Ranking;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDevice1103RankingRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and with no parent layout params; the caller must place getRoot in a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDevice1103RankingRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never done by the inflater; with a parent and attachToParent true, addView
    // adds the root afterwards, and parent must not be null in that case.
    View root = inflater.inflate(R.layout.fragment_device_1103_ranking_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDevice1103RankingRecordBinding bind(@NonNull View rootView) {
    int id;
    // Each break leaves this labeled block with id set to the lookup that just failed. That is how
    // the throw below knows which view to report, without keeping a separate variable.
    missingId: {
      id = R.id.srl_1103_ranking;
      SmartRefreshLayout srl1103Ranking = ViewBindings.findChildViewById(rootView, id);
      if (srl1103Ranking == null) {
        break missingId;
      }

      id = R.id.ll_top_1103_ranking;
      View llTop1103Ranking = ViewBindings.findChildViewById(rootView, id);
      if (llTop1103Ranking == null) {
        break missingId;
      }

      id = R.id.tv_first_name_1103_ranking;
      TextView tvFirstName1103Ranking = ViewBindings.findChildViewById(rootView, id);
      if (tvFirstName1103Ranking == null) {
        break missingId;
      }

      id = R.id.tv_first_count_1103_ranking;
      TextView tvFirstCount1103Ranking = ViewBindings.findChildViewById(rootView, id);
      if (tvFirstCount1103Ranking == null) {
        break missingId;
      }

      id = R.id.civ_avatar_first_1103_ranking;
      CircleImageView civAvatarFirst1103Ranking = ViewBindings.findChildViewById(rootView, id);
      if (civAvatarFirst1103Ranking == null) {
        break missingId;
      }

      id = R.id.tv_second_name_1103_ranking;
      TextView tvSecondName1103Ranking = ViewBindings.findChildViewById(rootView, id);
      if (tvSecondName1103Ranking == null) {
        break missingId;
      }

      id = R.id.tv_second_count_1103_ranking;
      TextView tvSecondCount1103Ranking = ViewBindings.findChildViewById(rootView, id);
      if (tvSecondCount1103Ranking == null) {
        break missingId;
      }

      id = R.id.civ_avatar_second_1103_ranking;
      CircleImageView civAvatarSecond1103Ranking = ViewBindings.findChildViewById(rootView, id);
      if (civAvatarSecond1103Ranking == null) {
        break missingId;
      }

      id = R.id.tv_third_name_1103_ranking;
      TextView tvThirdName1103Ranking = ViewBindings.findChildViewById(rootView, id);
      if (tvThirdName1103Ranking == null) {
        break missingId;
      }

      id = R.id.tv_third_count_1103_ranking;
      TextView tvThirdCount1103Ranking = ViewBindings.findChildViewById(rootView, id);
      if (tvThirdCount1103Ranking == null) {
        break missingId;
      }

      id = R.id.civ_avatar_third_1103_ranking;
      CircleImageView civAvatarThird1103Ranking = ViewBindings.findChildViewById(rootView, id);
      if (civAvatarThird1103Ranking == null) {
        break missingId;
      }

      id = R.id.rv_1103_ranking;
      RecyclerView rv1103Ranking = ViewBindings.findChildViewById(rootView, id);
      if (rv1103Ranking == null) {
        break missingId;
      }

      id = R.id.rb_day_1103_ranking;
      RadioButton rbDay1103Ranking = ViewBindings.findChildViewById(rootView, id);
      if (rbDay1103Ranking == null) {
        break missingId;
      }

      id = R.id.rb_week_1103_ranking;
      RadioButton rbWeek1103Ranking = ViewBindings.findChildViewById(rootView, id);
      if (rbWeek1103Ranking == null) {
        break missingId;
      }

      id = R.id.rb_month_1103_ranking;
      RadioButton rbMonth1103Ranking = ViewBindings.findChildViewById(rootView, id);
      if (rbMonth1103Ranking == null) {
        break missingId;
      }

      // Reached only when all fifteen children were found; the cast still throws
      // ClassCastException if rootView is not a LinearLayout.
      return new FragmentDevice1103RankingRecordBinding((LinearLayout) rootView, srl1103Ranking, llTop1103Ranking, tvFirstName1103Ranking, tvFirstCount1103Ranking, civAvatarFirst1103Ranking, tvSecondName1103Ranking, tvSecondCount1103Ranking, civAvatarSecond1103Ranking, tvThirdName1103Ranking, tvThirdCount1103Ranking, civAvatarThird1103Ranking, rv1103Ranking, rbDay1103Ranking, rbWeek1103Ranking, rbMonth1103Ranking);
    }
    // Converts the failed numeric id to its resource name so the message is readable; an id
    // unknown to rootView's resources raises Resources.NotFoundException here instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
