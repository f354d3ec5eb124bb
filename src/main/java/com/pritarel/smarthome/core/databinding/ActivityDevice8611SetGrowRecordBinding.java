/*
 * Maps the activity_device_8611_set_grow_record layout onto ten public view fields under a
 * LinearLayout root. The fields are an AppBarLayout, a Toolbar, two ImageViews (one circular), an
 * EditText, a TextInputLayout, a Button and three TextViews. inflate creates the tree from that
 * layout and passes the root to bind. bind resolves every child in declaration order and throws on
 * the first missing one, so a returned object has each field filled, and getRoot yields the root
 * for placing on screen.
 */
package com.pritarel.smarthome.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textfield.TextInputLayout;
import com.pritarel.smarthome.core.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Built only by bind through the private constructor, so callers cannot supply their own views.
 */
public final class ActivityDevice8611SetGrowRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout abl8611Settings;

  @NonNull
  public final Button btn8611SetGrowRecordSave;

  /**
   * Typed as CircleImageView from an imported library. The view with this id must be that class or
   * a subclass, or the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final CircleImageView civ8611SetGrowRecordTakePic;

  @NonNull
  public final ImageView iv8611SetGrowRecordBack;

  @NonNull
  public final Toolbar tb8611SetGrowRecord;

  /**
   * Declared as EditText, so any EditText subclass in the layout satisfies the lookup.
   */
  @NonNull
  public final EditText tet8611SetGrowRecordDec;

  @NonNull
  public final TextInputLayout tl8611SetGrowRecord;

  @NonNull
  public final TextView tv8611SetGrowRecordSave;

  @NonNull
  public final TextView tv8611SetGrowRecordTakePic;

  @NonNull
  public final TextView tv8611SetGrowRecordTitle;

  /**
   * Stores each argument unchanged. Non-null holds because bind checks every lookup before
   * calling.
   */
  private ActivityDevice8611SetGrowRecordBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout abl8611Settings, @NonNull Button btn8611SetGrowRecordSave,
      @NonNull CircleImageView civ8611SetGrowRecordTakePic,
      @NonNull ImageView iv8611SetGrowRecordBack, @NonNull Toolbar tb8611SetGrowRecord,
      @NonNull EditText tet8611SetGrowRecordDec, @NonNull TextInputLayout tl8611SetGrowRecord,
      @NonNull TextView tv8611SetGrowRecordSave, @NonNull TextView tv8611SetGrowRecordTakePic,
      @NonNull TextView tv8611SetGrowRecordTitle) {
    this.rootView = rootView;
    this.abl8611Settings = abl8611Settings;
    this.btn8611SetGrowRecordSave = btn8611SetGrowRecordSave;
    this.civ8611SetGrowRecordTakePic = civ8611SetGrowRecordTakePic;
    this.iv8611SetGrowRecordBack = iv8611SetGrowRecordBack;
    this.tb8611SetGrowRecord = tb8611SetGrowRecord;
    this.tet8611SetGrowRecordDec = tet8611SetGrowRecordDec;
    this.tl8611SetGrowRecord = tl8611SetGrowRecord;
    this.tv8611SetGrowRecordSave = tv8611SetGrowRecordSave;
    this.tv8611SetGrowRecordTakePic = tv8611SetGrowRecordTakePic;
    this.tv8611SetGrowRecordTitle = tv8611SetGrowRecordTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDevice8611SetGrowRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the new root has no container-derived layout params and is attached
    // nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDevice8611SetGrowRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, which keeps its return value the new root. With
    // attachment it would return parent, and bind would search from the wrong view.
    View root = inflater.inflate(R.layout.activity_device_8611_set_grow_record, parent, false);
    // A true flag with a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDevice8611SetGrowRecordBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // Lookups run top to bottom and stop at the first null. If both the save Button and the title
    // are absent, id is btn_8611_set_grow_record_save when the block is left, so that name is
    // reported.
    missingId: {
      id = R.id.abl_8611_settings;
      // findChildViewById searches the root's descendants, not the root. A root that is not a
      // ViewGroup yields null here, and abl_8611_settings is reported.
      AppBarLayout abl8611Settings = ViewBindings.findChildViewById(rootView, id);
      if (abl8611Settings == null) {
        break missingId;
      }

      id = R.id.btn_8611_set_grow_record_save;
      Button btn8611SetGrowRecordSave = ViewBindings.findChildViewById(rootView, id);
      if (btn8611SetGrowRecordSave == null) {
        break missingId;
      }

      id = R.id.civ_8611_set_grow_record_take_pic;
      CircleImageView civ8611SetGrowRecordTakePic = ViewBindings.findChildViewById(rootView, id);
      if (civ8611SetGrowRecordTakePic == null) {
        break missingId;
      }

      id = R.id.iv_8611_set_grow_record_back;
      ImageView iv8611SetGrowRecordBack = ViewBindings.findChildViewById(rootView, id);
      if (iv8611SetGrowRecordBack == null) {
        break missingId;
      }

      id = R.id.tb_8611_set_grow_record;
      Toolbar tb8611SetGrowRecord = ViewBindings.findChildViewById(rootView, id);
      if (tb8611SetGrowRecord == null) {
        break missingId;
      }

      id = R.id.tet_8611_set_grow_record_dec;
      EditText tet8611SetGrowRecordDec = ViewBindings.findChildViewById(rootView, id);
      if (tet8611SetGrowRecordDec == null) {
        break missingId;
      }

      id = R.id.tl_8611_set_grow_record;
      TextInputLayout tl8611SetGrowRecord = ViewBindings.findChildViewById(rootView, id);
      if (tl8611SetGrowRecord == null) {
        break missingId;
      }

      id = R.id.tv_8611_set_grow_record_save;
      TextView tv8611SetGrowRecordSave = ViewBindings.findChildViewById(rootView, id);
      if (tv8611SetGrowRecordSave == null) {
        break missingId;
      }

      id = R.id.tv_8611_set_grow_record_take_pic;
      TextView tv8611SetGrowRecordTakePic = ViewBindings.findChildViewById(rootView, id);
      if (tv8611SetGrowRecordTakePic == null) {
        break missingId;
      }

      id = R.id.tv_8611_set_grow_record_title;
      TextView tv8611SetGrowRecordTitle = ViewBindings.findChildViewById(rootView, id);
      if (tv8611SetGrowRecordTitle == null) {
        break missingId;
      }

      // Reached only after all ten lookups succeed. The cast throws ClassCastException if the root
      // is not a LinearLayout.
      return new ActivityDevice8611SetGrowRecordBinding((LinearLayout) rootView, abl8611Settings,
          btn8611SetGrowRecordSave, civ8611SetGrowRecordTakePic, iv8611SetGrowRecordBack,
          tb8611SetGrowRecord, tet8611SetGrowRecordDec, tl8611SetGrowRecord, tv8611SetGrowRecordSave,
          tv8611SetGrowRecordTakePic, tv8611SetGrowRecordTitle);
    }
    // Resolves id, the last one tried, to its package:type/name string for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
