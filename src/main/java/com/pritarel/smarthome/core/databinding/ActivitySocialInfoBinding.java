/*
 * Gives typed access to eight child views of the activity_social_info layout, which is rooted at a
 * LinearLayout. The inflate overloads inflate the layout and pass its root to bind. bind checks
 * each required child by id and then calls the private constructor, or throws a
 * NullPointerException naming the first absent id. The finished binding holds only final view
 * references.
 */
package com.pritarel.smarthome.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.bar.TitleBar;
import com.pritarel.smarthome.core.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ActivitySocialInfoBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts its argument to LinearLayout, so the layout's root must be
   * that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView civSocialInfoAvatar;

  @NonNull
  public final EditText etSocialInfoNickname;

  @NonNull
  public final ImageView ivSocialInfoDelete;

  @NonNull
  public final RadioButton rbSocialInfoMan;

  @NonNull
  public final RadioButton rbSocialInfoWoman;

  @NonNull
  public final RadioGroup rgSocialInfoSex;

  @NonNull
  public final TitleBar tbSocialInfo;

  @NonNull
  public final TextView tvSocialInfoComfirm;

  private ActivitySocialInfoBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView civSocialInfoAvatar, @NonNull EditText etSocialInfoNickname,
      @NonNull ImageView ivSocialInfoDelete, @NonNull RadioButton rbSocialInfoMan,
      @NonNull RadioButton rbSocialInfoWoman, @NonNull RadioGroup rgSocialInfoSex,
      @NonNull TitleBar tbSocialInfo, @NonNull TextView tvSocialInfoComfirm) {
    this.rootView = rootView;
    this.civSocialInfoAvatar = civSocialInfoAvatar;
    this.etSocialInfoNickname = etSocialInfoNickname;
    this.ivSocialInfoDelete = ivSocialInfoDelete;
    this.rbSocialInfoMan = rbSocialInfoMan;
    this.rbSocialInfoWoman = rbSocialInfoWoman;
    this.rgSocialInfoSex = rgSocialInfoSex;
    this.tbSocialInfo = tbSocialInfo;
    this.tvSocialInfoComfirm = tvSocialInfoComfirm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySocialInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must not be null, since root is added to it directly. With
   * false, a non-null parent only shapes the root's layout params.
   */
  @NonNull
  public static ActivitySocialInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned View the layout's own root rather than parent, so bind
    // searches the right tree.
    View root = inflater.inflate(R.layout.activity_social_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The eight lookups run in declaration order and stop at the first absent view. For example, if
   * the avatar and nickname views are present but iv_social_info_delete is missing, the block
   * exits with id set to R.id.iv_social_info_delete, and the radio and title views are never
   * searched.
   */
  @NonNull
  public static ActivitySocialInfoBinding bind(@NonNull View rootView) {
    // On a missing view, the block is left with id holding the id that was not found.
    int id;
    missingId: {
      id = R.id.civ_social_info_avatar;
      CircleImageView civSocialInfoAvatar = ViewBindings.findChildViewById(rootView, id);
      if (civSocialInfoAvatar == null) {
        break missingId;
      }

      id = R.id.et_social_info_nickname;
      EditText etSocialInfoNickname = ViewBindings.findChildViewById(rootView, id);
      if (etSocialInfoNickname == null) {
        break missingId;
      }

      id = R.id.iv_social_info_delete;
      ImageView ivSocialInfoDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivSocialInfoDelete == null) {
        break missingId;
      }

      id = R.id.rb_social_info_man;
      RadioButton rbSocialInfoMan = ViewBindings.findChildViewById(rootView, id);
      if (rbSocialInfoMan == null) {
        break missingId;
      }

      id = R.id.rb_social_info_woman;
      RadioButton rbSocialInfoWoman = ViewBindings.findChildViewById(rootView, id);
      if (rbSocialInfoWoman == null) {
        break missingId;
      }

      id = R.id.rg_social_info_sex;
      RadioGroup rgSocialInfoSex = ViewBindings.findChildViewById(rootView, id);
      if (rgSocialInfoSex == null) {
        break missingId;
      }

      id = R.id.tb_social_info;
      TitleBar tbSocialInfo = ViewBindings.findChildViewById(rootView, id);
      if (tbSocialInfo == null) {
        break missingId;
      }

      id = R.id.tv_social_info_comfirm;
      TextView tvSocialInfoComfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvSocialInfoComfirm == null) {
        break missingId;
      }

      return new ActivitySocialInfoBinding((LinearLayout) rootView, civSocialInfoAvatar,
          etSocialInfoNickname, ivSocialInfoDelete, rbSocialInfoMan, rbSocialInfoWoman,
          rgSocialInfoSex, tbSocialInfo, tvSocialInfoComfirm);
    }
    // getResourceName turns the numeric id into its readable resource name, so the message points
    // at the layout entry rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
