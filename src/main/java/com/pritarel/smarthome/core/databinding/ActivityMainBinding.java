/*
 * Wraps the activity_main layout in an object whose fields point at its views, so callers reach
 * them without their own id lookups. Both inflate overloads create the view tree and then pass its
 * root to bind, and bind can also be called on a root that is already inflated. bind looks up each
 * required id under the root in a fixed order. It then either builds a binding with all eighteen
 * views present or throws on the first absent one. Every field is final and set once by the
 * private constructor, so a binding never changes after bind returns it.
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

/**
 * Instances come only from bind, since the constructor is private, and each one holds exactly the
 * views that bind found under a single root.
 */
public final class ActivityMainBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; bind casts the root to RelativeLayout, so a layout
   * with another root type fails with ClassCastException there.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout flMain;

  /**
   * The five bottom bar entries each have a RelativeLayout, an ImageView and a TextView; the
   * binding groups them only by name and stores no link between the three.
   */
  @NonNull
  public final ImageView ivMainBottomBarHomepage;

  @NonNull
  public final ImageView ivMainBottomBarInfo;

  @NonNull
  public final ImageView ivMainBottomBarMall;

  @NonNull
  public final ImageView ivMainBottomBarMsg;

  @NonNull
  public final ImageView ivMainBottomBarPersonal;

  @NonNull
  public final LinearLayout llMainBottomBar;

  @NonNull
  public final RelativeLayout rlMainBottomBarHomepage;

  @NonNull
  public final RelativeLayout rlMainBottomBarInfo;

  @NonNull
  public final RelativeLayout rlMainBottomBarMall;

  @NonNull
  public final RelativeLayout rlMainBottomBarMsg;

  @NonNull
  public final RelativeLayout rlMainBottomBarPersonal;

  @NonNull
  public final TextView tvMainBottomBarHomepage;

  @NonNull
  public final TextView tvMainBottomBarInfo;

  @NonNull
  public final TextView tvMainBottomBarMall;

  @NonNull
  public final TextView tvMainBottomBarMsg;

  @NonNull
  public final TextView tvMainBottomBarPersonal;

  @NonNull
  public final View vMainBottomBar;

  /**
   * Only stores references. bind has already checked every child view for null before calling
   * this, so no argument here arrives null from that path.
   */
  private ActivityMainBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout flMain,
      @NonNull ImageView ivMainBottomBarHomepage, @NonNull ImageView ivMainBottomBarInfo,
      @NonNull ImageView ivMainBottomBarMall, @NonNull ImageView ivMainBottomBarMsg,
      @NonNull ImageView ivMainBottomBarPersonal, @NonNull LinearLayout llMainBottomBar,
      @NonNull RelativeLayout rlMainBottomBarHomepage,
      @NonNull RelativeLayout rlMainBottomBarInfo, @NonNull RelativeLayout rlMainBottomBarMall,
      @NonNull RelativeLayout rlMainBottomBarMsg, @NonNull RelativeLayout rlMainBottomBarPersonal,
      @NonNull TextView tvMainBottomBarHomepage, @NonNull TextView tvMainBottomBarInfo,
      @NonNull TextView tvMainBottomBarMall, @NonNull TextView tvMainBottomBarMsg,
      @NonNull TextView tvMainBottomBarPersonal, @NonNull View vMainBottomBar) {
    this.rootView = rootView;
    this.flMain = flMain;
    this.ivMainBottomBarHomepage = ivMainBottomBarHomepage;
    this.ivMainBottomBarInfo = ivMainBottomBarInfo;
    this.ivMainBottomBarMall = ivMainBottomBarMall;
    this.ivMainBottomBarMsg = ivMainBottomBarMsg;
    this.ivMainBottomBarPersonal = ivMainBottomBarPersonal;
    this.llMainBottomBar = llMainBottomBar;
    this.rlMainBottomBarHomepage = rlMainBottomBarHomepage;
    this.rlMainBottomBarInfo = rlMainBottomBarInfo;
    this.rlMainBottomBarMall = rlMainBottomBarMall;
    this.rlMainBottomBarMsg = rlMainBottomBarMsg;
    this.rlMainBottomBarPersonal = rlMainBottomBarPersonal;
    this.tvMainBottomBarHomepage = tvMainBottomBarHomepage;
    this.tvMainBottomBarInfo = tvMainBottomBarInfo;
    this.tvMainBottomBarMall = tvMainBottomBarMall;
    this.tvMainBottomBarMsg = tvMainBottomBarMsg;
    this.tvMainBottomBarPersonal = tvMainBottomBarPersonal;
    this.vMainBottomBar = vMainBottomBar;
  }

  /**
   * The narrowed return type lets callers use the root as a RelativeLayout without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed to the inflater only so the root receives layout params from it.
   * Attaching is always false there, so the inflater returns the layout's own root rather than the
   * parent, which is what bind needs. When attachToParent is true, addView does the attaching
   * afterwards, so that case needs a non-null parent.
   */
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves each required view by id beneath rootView and throws NullPointerException naming the
   * first one that is absent. Each lookup's result is assigned to a typed local, so a view of the
   * wrong class under a correct id fails with ClassCastException instead.
   */
  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so a break out of this block leaves it holding the id that
    // failed. The code after the block turns that id into a readable name.
    missingId: {
      id = R.id.fl_main;
      FrameLayout flMain = ViewBindings.findChildViewById(rootView, id);
      if (flMain == null) {
        break missingId;
      }

      // Lookups run in this order, so if both iv_main_bottom_bar_info and tv_main_bottom_bar_msg
      // are missing, only iv_main_bottom_bar_info is named in the exception.
      id = R.id.iv_main_bottom_bar_homepage;
      ImageView ivMainBottomBarHomepage = ViewBindings.findChildViewById(rootView, id);
      if (ivMainBottomBarHomepage == null) {
        break missingId;
      }

      id = R.id.iv_main_bottom_bar_info;
      ImageView ivMainBottomBarInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivMainBottomBarInfo == null) {
        break missingId;
      }

      id = R.id.iv_main_bottom_bar_mall;
      ImageView ivMainBottomBarMall = ViewBindings.findChildViewById(rootView, id);
      if (ivMainBottomBarMall == null) {
        break missingId;
      }

      id = R.id.iv_main_bottom_bar_msg;
      ImageView ivMainBottomBarMsg = ViewBindings.findChildViewById(rootView, id);
      if (ivMainBottomBarMsg == null) {
        break missingId;
      }

      id = R.id.iv_main_bottom_bar_personal;
      ImageView ivMainBottomBarPersonal = ViewBindings.findChildViewById(rootView, id);
      if (ivMainBottomBarPersonal == null) {
        break missingId;
      }

      id = R.id.ll_main_bottom_bar;
      LinearLayout llMainBottomBar = ViewBindings.findChildViewById(rootView, id);
      if (llMainBottomBar == null) {
        break missingId;
      }

      id = R.id.rl_main_bottom_bar_homepage;
      RelativeLayout rlMainBottomBarHomepage = ViewBindings.findChildViewById(rootView, id);
      if (rlMainBottomBarHomepage == null) {
        break missingId;
      }

      id = R.id.rl_main_bottom_bar_info;
      RelativeLayout rlMainBottomBarInfo = ViewBindings.findChildViewById(rootView, id);
      if (rlMainBottomBarInfo == null) {
        break missingId;
      }

      id = R.id.rl_main_bottom_bar_mall;
      RelativeLayout rlMainBottomBarMall = ViewBindings.findChildViewById(rootView, id);
      if (rlMainBottomBarMall == null) {
        break missingId;
      }

      id = R.id.rl_main_bottom_bar_msg;
      RelativeLayout rlMainBottomBarMsg = ViewBindings.findChildViewById(rootView, id);
      if (rlMainBottomBarMsg == null) {
        break missingId;
      }

      id = R.id.rl_main_bottom_bar_personal;
      RelativeLayout rlMainBottomBarPersonal = ViewBindings.findChildViewById(rootView, id);
      if (rlMainBottomBarPersonal == null) {
        break missingId;
      }

      id = R.id.tv_main_bottom_bar_homepage;
      TextView tvMainBottomBarHomepage = ViewBindings.findChildViewById(rootView, id);
      if (tvMainBottomBarHomepage == null) {
        break missingId;
      }

      id = R.id.tv_main_bottom_bar_info;
      TextView tvMainBottomBarInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvMainBottomBarInfo == null) {
        break missingId;
      }

      id = R.id.tv_main_bottom_bar_mall;
      TextView tvMainBottomBarMall = ViewBindings.findChildViewById(rootView, id);
      if (tvMainBottomBarMall == null) {
        break missingId;
      }

      id = R.id.tv_main_bottom_bar_msg;
      TextView tvMainBottomBarMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvMainBottomBarMsg == null) {
        break missingId;
      }

      id = R.id.tv_main_bottom_bar_personal;
      TextView tvMainBottomBarPersonal = ViewBindings.findChildViewById(rootView, id);
      if (tvMainBottomBarPersonal == null) {
        break missingId;
      }

      id = R.id.v_main_bottom_bar;
      View vMainBottomBar = ViewBindings.findChildViewById(rootView, id);
      if (vMainBottomBar == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups above returned a view.
      return new ActivityMainBinding((RelativeLayout) rootView, flMain, ivMainBottomBarHomepage,
          ivMainBottomBarInfo, ivMainBottomBarMall, ivMainBottomBarMsg, ivMainBottomBarPersonal,
          llMainBottomBar, rlMainBottomBarHomepage, rlMainBottomBarInfo, rlMainBottomBarMall,
          rlMainBottomBarMsg, rlMainBottomBarPersonal, tvMainBottomBarHomepage, tvMainBottomBarInfo,
          tvMainBottomBarMall, tvMainBottomBarMsg, tvMainBottomBarPersonal, vMainBottomBar);
    }
    // Reached only through a break. getResourceName gives the package:type/entry form, so a
    // missing first view would read as package:id/fl_main in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
