/*
 * Binds a message list item: a FrameLayout root with ten required children for the title, content,
 * time, state icon and picture areas. inflate turns the layout resource into a view, adds it to a
 * parent only on request, and passes it to bind. bind looks up each child by id in a fixed order
 * and builds the binding only when every one is found. The first id that cannot be found stops the
 * lookups and is reported by resource name in a NullPointerException.
 */
package com.pritarel.smarthome.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pritarel.smarthome.core.R;

public final class ItemMsgBinding implements ViewBinding {
  /**
   * Kept private and handed out through getRoot with its FrameLayout type.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivMsgPhotoFrames;

  @NonNull
  public final ImageView ivMsgPic;

  @NonNull
  public final ImageView ivMsgState;

  @NonNull
  public final LinearLayout llMsg;

  /**
   * Although named like the LinearLayout fields, this is a RelativeLayout, and bind requires the
   * ll_msg_img view to have that type.
   */
  @NonNull
  public final RelativeLayout llMsgImg;

  @NonNull
  public final LinearLayout llMsgState;

  @NonNull
  public final RelativeLayout rlMsgPhotoFramesPic;

  @NonNull
  public final TextView tvMsgContent;

  @NonNull
  public final TextView tvMsgTime;

  @NonNull
  public final TextView tvMsgTitle;

  private ItemMsgBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivMsgPhotoFrames,
      @NonNull ImageView ivMsgPic, @NonNull ImageView ivMsgState, @NonNull LinearLayout llMsg,
      @NonNull RelativeLayout llMsgImg, @NonNull LinearLayout llMsgState,
      @NonNull RelativeLayout rlMsgPhotoFramesPic, @NonNull TextView tvMsgContent,
      @NonNull TextView tvMsgTime, @NonNull TextView tvMsgTitle) {
    this.rootView = rootView;
    this.ivMsgPhotoFrames = ivMsgPhotoFrames;
    this.ivMsgPic = ivMsgPic;
    this.ivMsgState = ivMsgState;
    this.llMsg = llMsg;
    this.llMsgImg = llMsgImg;
    this.llMsgState = llMsgState;
    this.rlMsgPhotoFramesPic = rlMsgPhotoFramesPic;
    this.tvMsgContent = tvMsgContent;
    this.tvMsgTime = tvMsgTime;
    this.tvMsgTitle = tvMsgTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMsgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMsgBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The root takes layout params from parent but is not attached here; attachToParent true needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.item_msg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMsgBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported in the exception below.
    int id;
    missingId: {
      id = R.id.iv_msg_photo_frames;
      // Each lookup searches rootView's children by id; a view of the wrong type fails the typed
      // assignment with ClassCastException rather than being reported as missing.
      ImageView ivMsgPhotoFrames = ViewBindings.findChildViewById(rootView, id);
      if (ivMsgPhotoFrames == null) {
        break missingId;
      }

      id = R.id.iv_msg_pic;
      ImageView ivMsgPic = ViewBindings.findChildViewById(rootView, id);
      if (ivMsgPic == null) {
        break missingId;
      }

      id = R.id.iv_msg_state;
      ImageView ivMsgState = ViewBindings.findChildViewById(rootView, id);
      if (ivMsgState == null) {
        break missingId;
      }

      id = R.id.ll_msg;
      LinearLayout llMsg = ViewBindings.findChildViewById(rootView, id);
      if (llMsg == null) {
        break missingId;
      }

      id = R.id.ll_msg_img;
      // ll_msg_img must resolve to a RelativeLayout even though its id starts with ll.
      RelativeLayout llMsgImg = ViewBindings.findChildViewById(rootView, id);
      if (llMsgImg == null) {
        break missingId;
      }

      id = R.id.ll_msg_state;
      LinearLayout llMsgState = ViewBindings.findChildViewById(rootView, id);
      if (llMsgState == null) {
        break missingId;
      }

      id = R.id.rl_msg_photo_frames_pic;
      RelativeLayout rlMsgPhotoFramesPic = ViewBindings.findChildViewById(rootView, id);
      if (rlMsgPhotoFramesPic == null) {
        break missingId;
      }

      id = R.id.tv_msg_content;
      TextView tvMsgContent = ViewBindings.findChildViewById(rootView, id);
      if (tvMsgContent == null) {
        break missingId;
      }

      id = R.id.tv_msg_time;
      TextView tvMsgTime = ViewBindings.findChildViewById(rootView, id);
      if (tvMsgTime == null) {
        break missingId;
      }

      id = R.id.tv_msg_title;
      TextView tvMsgTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMsgTitle == null) {
        break missingId;
      }

      // The root is cast only after all ten children are found, so a root that is not a
      // FrameLayout throws ClassCastException here.
      return new ItemMsgBinding((FrameLayout) rootView, ivMsgPhotoFrames, ivMsgPic, ivMsgState,
          llMsg, llMsgImg, llMsgState, rlMsgPhotoFramesPic, tvMsgContent, tvMsgTime, tvMsgTitle);
    }
    // Only the first missing child in lookup order is named: if iv_msg_pic and tv_msg_title are
    // both missing, id stops at iv_msg_pic and the message ends in id/iv_msg_pic.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
