/*
 * Binds the activity_recognize_plants_layout layout to ten typed view fields plus its LinearLayout
 * root. inflate creates the view tree and passes its root to bind. bind finds each child by id in
 * a fixed order and builds the object only after all ten are found. The constructor is private, so
 * no instance can hold a null view. If any id has no matching view, bind throws a
 * NullPointerException with that id's resource name instead of returning a partial binding.
 * getRoot returns the same root that was passed to bind.
 */
package com.pritarel.smarthome.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.pritarel.smarthome.core.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ActivityRecognizePlantsLayoutBinding implements ViewBinding {
  /**
   * This is the layout's top view. bind's cast makes LinearLayout a requirement for any root given
   * to it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout abl8611Plants;

  @NonNull
  public final CircleImageView civ8611PlantsHead;

  @NonNull
  public final CircleImageView civ8611TakePicture;

  @NonNull
  public final EditText et8611PlantsDec;

  @NonNull
  public final EditText et8611PlantsName;

  @NonNull
  public final ImageView iv8611PlantsBack;

  @NonNull
  public final RecyclerView rv8611OtherPlants;

  @NonNull
  public final Toolbar tb8611Plants;

  @NonNull
  public final TextView tv8611PlantsSave;

  @NonNull
  public final TextView tv8611PlantsTitle;

  private ActivityRecognizePlantsLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout abl8611Plants, @NonNull CircleImageView civ8611PlantsHead,
      @NonNull CircleImageView civ8611TakePicture, @NonNull EditText et8611PlantsDec,
      @NonNull EditText et8611PlantsName, @NonNull ImageView iv8611PlantsBack,
      @NonNull RecyclerView rv8611OtherPlants, @NonNull Toolbar tb8611Plants,
      @NonNull TextView tv8611PlantsSave, @NonNull TextView tv8611PlantsTitle) {
    this.rootView = rootView;
    this.abl8611Plants = abl8611Plants;
    this.civ8611PlantsHead = civ8611PlantsHead;
    this.civ8611TakePicture = civ8611TakePicture;
    this.et8611PlantsDec = et8611PlantsDec;
    this.et8611PlantsName = et8611PlantsName;
    this.iv8611PlantsBack = iv8611PlantsBack;
    this.rv8611OtherPlants = rv8611OtherPlants;
    this.tb8611Plants = tb8611Plants;
    this.tv8611PlantsSave = tv8611PlantsSave;
    this.tv8611PlantsTitle = tv8611PlantsTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRecognizePlantsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // This is the one-argument form, for callers that attach the root themselves, such as when
    // passing it to an activity's setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRecognizePlantsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes the layout params here. Attaching is done by the
    // explicit addView below, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_recognize_plants_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRecognizePlantsLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Every lookup below writes id first. A break therefore carries the id of the first view not
    // found, and later views are not searched.
    missingId: {
      id = R.id.abl_8611_plants;
      // findChildViewById searches below rootView and returns null when no view has the id. It
      // does not throw, which is why each result is checked by hand.
      AppBarLayout abl8611Plants = ViewBindings.findChildViewById(rootView, id);
      if (abl8611Plants == null) {
        break missingId;
      }

      id = R.id.civ_8611_plants_head;
      CircleImageView civ8611PlantsHead = ViewBindings.findChildViewById(rootView, id);
      if (civ8611PlantsHead == null) {
        break missingId;
      }

      id = R.id.civ_8611_take_picture;
      CircleImageView civ8611TakePicture = ViewBindings.findChildViewById(rootView, id);
      if (civ8611TakePicture == null) {
        break missingId;
      }

      id = R.id.et_8611_plants_dec;
      EditText et8611PlantsDec = ViewBindings.findChildViewById(rootView, id);
      if (et8611PlantsDec == null) {
        break missingId;
      }

      id = R.id.et_8611_plants_name;
      EditText et8611PlantsName = ViewBindings.findChildViewById(rootView, id);
      if (et8611PlantsName == null) {
        break missingId;
      }

      id = R.id.iv_8611_plants_back;
      ImageView iv8611PlantsBack = ViewBindings.findChildViewById(rootView, id);
      if (iv8611PlantsBack == null) {
        break missingId;
      }

      id = R.id.rv_8611_other_plants;
      // The RecyclerView is only located here. Its adapter and layout manager are left for the
      // caller to set.
      RecyclerView rv8611OtherPlants = ViewBindings.findChildViewById(rootView, id);
      if (rv8611OtherPlants == null) {
        break missingId;
      }

      id = R.id.tb_8611_plants;
      Toolbar tb8611Plants = ViewBindings.findChildViewById(rootView, id);
      if (tb8611Plants == null) {
        break missingId;
      }

      id = R.id.tv_8611_plants_save;
      TextView tv8611PlantsSave = ViewBindings.findChildViewById(rootView, id);
      if (tv8611PlantsSave == null) {
        break missingId;
      }

      id = R.id.tv_8611_plants_title;
      TextView tv8611PlantsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tv8611PlantsTitle == null) {
        break missingId;
      }

      // The cast is unchecked until run time. A root that is not a LinearLayout throws
      // ClassCastException here even though every child was found.
      return new ActivityRecognizePlantsLayoutBinding((LinearLayout) rootView, abl8611Plants,
          civ8611PlantsHead, civ8611TakePicture, et8611PlantsDec, et8611PlantsName, iv8611PlantsBack,
          rv8611OtherPlants, tb8611Plants, tv8611PlantsSave, tv8611PlantsTitle);
    }
    // Reached only through a break, so id is always one of the ten looked-up ids, never an unset
    // value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
