/*
 * Wraps an inflated layout holding an app bar, a toolbar, a back image, two text views and seven
 * day-suffixed sets of row layout, check box and text view, and exposes each as a typed final
 * field. Callers get an instance through inflate, which inflates the layout resource and hands its
 * root to bind, or through bind on a view they already have. bind looks up every required id below
 * the root and builds the binding only when all of them resolve; otherwise it throws, naming the
 * first id that was not found. The references are final, so an instance keeps the same views for
 * its whole lifetime.
 */
package com.pritarel.smarthome.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.pritarel.smarthome.core.R;

public final class ActivityTimeSettingsWeeklyRepetitonBinding implements ViewBinding {
  /**
   * The view given to bind, cast to LinearLayout; getRoot returns it, and llTimeSettingsRoot
   * refers to the very same object.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout ablTimeSettingsWeeklyRepetition;

  /**
   * The day fields run in alphabetical order of their suffix (Fri, Mon, Sat, Sun, Thur, Tue, Wed),
   * not weekday order, so code that maps them to days has to name each field instead of relying on
   * position.
   */
  @NonNull
  public final AppCompatCheckBox cbTimeSettingsWeeklyRepetionFri;

  @NonNull
  public final AppCompatCheckBox cbTimeSettingsWeeklyRepetionMon;

  @NonNull
  public final AppCompatCheckBox cbTimeSettingsWeeklyRepetionSat;

  @NonNull
  public final AppCompatCheckBox cbTimeSettingsWeeklyRepetionSun;

  @NonNull
  public final AppCompatCheckBox cbTimeSettingsWeeklyRepetionThur;

  @NonNull
  public final AppCompatCheckBox cbTimeSettingsWeeklyRepetionTue;

  @NonNull
  public final AppCompatCheckBox cbTimeSettingsWeeklyRepetionWed;

  @NonNull
  public final ImageView ivTimeSettingsWeeklyRepetitionBack;

  /**
   * Filled without an id lookup: bind passes the root view itself here, so this is the same object
   * as rootView and the result of getRoot().
   */
  @NonNull
  public final LinearLayout llTimeSettingsRoot;

  @NonNull
  public final RelativeLayout rlTimeSettingsWeeklyRepetionFri;

  @NonNull
  public final RelativeLayout rlTimeSettingsWeeklyRepetionMon;

  @NonNull
  public final RelativeLayout rlTimeSettingsWeeklyRepetionSat;

  @NonNull
  public final RelativeLayout rlTimeSettingsWeeklyRepetionSun;

  @NonNull
  public final RelativeLayout rlTimeSettingsWeeklyRepetionThur;

  @NonNull
  public final RelativeLayout rlTimeSettingsWeeklyRepetionTue;

  @NonNull
  public final RelativeLayout rlTimeSettingsWeeklyRepetionWed;

  @NonNull
  public final Toolbar tbTimeSettingsWeeklyRepetition;

  @NonNull
  public final TextView tvTimeSettingsWeeklyDone;

  @NonNull
  public final TextView tvTimeSettingsWeeklyRepetionFri;

  @NonNull
  public final TextView tvTimeSettingsWeeklyRepetionMon;

  @NonNull
  public final TextView tvTimeSettingsWeeklyRepetionSat;

  @NonNull
  public final TextView tvTimeSettingsWeeklyRepetionSun;

  @NonNull
  public final TextView tvTimeSettingsWeeklyRepetionThur;

  @NonNull
  public final TextView tvTimeSettingsWeeklyRepetionTue;

  @NonNull
  public final TextView tvTimeSettingsWeeklyRepetionWed;

  @NonNull
  public final TextView tvTimeSettingsWeeklyRepetition;

  /**
   * Private and positional, with bind as its only caller. Many parameters share a type (seven
   * check boxes, seven row layouts, nine text views), so swapping two arguments of the same type
   * still compiles but binds the wrong view to a field.
   */
  private ActivityTimeSettingsWeeklyRepetitonBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout ablTimeSettingsWeeklyRepetition,
      @NonNull AppCompatCheckBox cbTimeSettingsWeeklyRepetionFri,
      @NonNull AppCompatCheckBox cbTimeSettingsWeeklyRepetionMon,
      @NonNull AppCompatCheckBox cbTimeSettingsWeeklyRepetionSat,
      @NonNull AppCompatCheckBox cbTimeSettingsWeeklyRepetionSun,
      @NonNull AppCompatCheckBox cbTimeSettingsWeeklyRepetionThur,
      @NonNull AppCompatCheckBox cbTimeSettingsWeeklyRepetionTue,
      @NonNull AppCompatCheckBox cbTimeSettingsWeeklyRepetionWed,
      @NonNull ImageView ivTimeSettingsWeeklyRepetitionBack, @NonNull LinearLayout llTimeSettingsRoot,
      @NonNull RelativeLayout rlTimeSettingsWeeklyRepetionFri,
      @NonNull RelativeLayout rlTimeSettingsWeeklyRepetionMon,
      @NonNull RelativeLayout rlTimeSettingsWeeklyRepetionSat,
      @NonNull RelativeLayout rlTimeSettingsWeeklyRepetionSun,
      @NonNull RelativeLayout rlTimeSettingsWeeklyRepetionThur,
      @NonNull RelativeLayout rlTimeSettingsWeeklyRepetionTue,
      @NonNull RelativeLayout rlTimeSettingsWeeklyRepetionWed,
      @NonNull Toolbar tbTimeSettingsWeeklyRepetition, @NonNull TextView tvTimeSettingsWeeklyDone,
      @NonNull TextView tvTimeSettingsWeeklyRepetionFri,
      @NonNull TextView tvTimeSettingsWeeklyRepetionMon,
      @NonNull TextView tvTimeSettingsWeeklyRepetionSat,
      @NonNull TextView tvTimeSettingsWeeklyRepetionSun,
      @NonNull TextView tvTimeSettingsWeeklyRepetionThur,
      @NonNull TextView tvTimeSettingsWeeklyRepetionTue,
      @NonNull TextView tvTimeSettingsWeeklyRepetionWed,
      @NonNull TextView tvTimeSettingsWeeklyRepetition) {
    this.rootView = rootView;
    this.ablTimeSettingsWeeklyRepetition = ablTimeSettingsWeeklyRepetition;
    this.cbTimeSettingsWeeklyRepetionFri = cbTimeSettingsWeeklyRepetionFri;
    this.cbTimeSettingsWeeklyRepetionMon = cbTimeSettingsWeeklyRepetionMon;
    this.cbTimeSettingsWeeklyRepetionSat = cbTimeSettingsWeeklyRepetionSat;
    this.cbTimeSettingsWeeklyRepetionSun = cbTimeSettingsWeeklyRepetionSun;
    this.cbTimeSettingsWeeklyRepetionThur = cbTimeSettingsWeeklyRepetionThur;
    this.cbTimeSettingsWeeklyRepetionTue = cbTimeSettingsWeeklyRepetionTue;
    this.cbTimeSettingsWeeklyRepetionWed = cbTimeSettingsWeeklyRepetionWed;
    this.ivTimeSettingsWeeklyRepetitionBack = ivTimeSettingsWeeklyRepetitionBack;
    this.llTimeSettingsRoot = llTimeSettingsRoot;
    this.rlTimeSettingsWeeklyRepetionFri = rlTimeSettingsWeeklyRepetionFri;
    this.rlTimeSettingsWeeklyRepetionMon = rlTimeSettingsWeeklyRepetionMon;
    this.rlTimeSettingsWeeklyRepetionSat = rlTimeSettingsWeeklyRepetionSat;
    this.rlTimeSettingsWeeklyRepetionSun = rlTimeSettingsWeeklyRepetionSun;
    this.rlTimeSettingsWeeklyRepetionThur = rlTimeSettingsWeeklyRepetionThur;
    this.rlTimeSettingsWeeklyRepetionTue = rlTimeSettingsWeeklyRepetionTue;
    this.rlTimeSettingsWeeklyRepetionWed = rlTimeSettingsWeeklyRepetionWed;
    this.tbTimeSettingsWeeklyRepetition = tbTimeSettingsWeeklyRepetition;
    this.tvTimeSettingsWeeklyDone = tvTimeSettingsWeeklyDone;
    this.tvTimeSettingsWeeklyRepetionFri = tvTimeSettingsWeeklyRepetionFri;
    this.tvTimeSettingsWeeklyRepetionMon = tvTimeSettingsWeeklyRepetionMon;
    this.tvTimeSettingsWeeklyRepetionSat = tvTimeSettingsWeeklyRepetionSat;
    this.tvTimeSettingsWeeklyRepetionSun = tvTimeSettingsWeeklyRepetionSun;
    this.tvTimeSettingsWeeklyRepetionThur = tvTimeSettingsWeeklyRepetionThur;
    this.tvTimeSettingsWeeklyRepetionTue = tvTimeSettingsWeeklyRepetionTue;
    this.tvTimeSettingsWeeklyRepetionWed = tvTimeSettingsWeeklyRepetionWed;
    this.tvTimeSettingsWeeklyRepetition = tvTimeSettingsWeeklyRepetition;
  }

  /**
   * Satisfies ViewBinding by returning the stored root, which for this layout is also
   * llTimeSettingsRoot.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTimeSettingsWeeklyRepetitonBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, so the returned root is detached and the inflater has no
    // container from which to build the root's layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTimeSettingsWeeklyRepetitonBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false; the parent is still passed so the root gets layout
    // parameters generated by that container, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_time_settings_weekly_repetiton, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if a required view is missing, the exception is thrown with
    // the root already added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityTimeSettingsWeeklyRepetitonBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Labeled block: every break skips the constructor call and falls through to the error path
    // with id still set to the view that was not found.
    missingId: {
      // id is assigned before each lookup so that after a break it names the failed view. For
      // example, if only the Sun check box is absent, the app bar and the Fri, Mon and Sat check
      // boxes pass, id is left as R.id.cb_time_settings_weekly_repetion_sun, and that name goes
      // into the exception message.
      id = R.id.abl_time_settings_weekly_repetition;
      // findChildViewById searches the root's descendants and returns null when no view has the
      // id, which the following check turns into a break.
      AppBarLayout ablTimeSettingsWeeklyRepetition = ViewBindings.findChildViewById(rootView, id);
      if (ablTimeSettingsWeeklyRepetition == null) {
        break missingId;
      }

      id = R.id.cb_time_settings_weekly_repetion_fri;
      AppCompatCheckBox cbTimeSettingsWeeklyRepetionFri = ViewBindings.findChildViewById(rootView, id);
      if (cbTimeSettingsWeeklyRepetionFri == null) {
        break missingId;
      }

      id = R.id.cb_time_settings_weekly_repetion_mon;
      AppCompatCheckBox cbTimeSettingsWeeklyRepetionMon = ViewBindings.findChildViewById(rootView, id);
      if (cbTimeSettingsWeeklyRepetionMon == null) {
        break missingId;
      }

      id = R.id.cb_time_settings_weekly_repetion_sat;
      AppCompatCheckBox cbTimeSettingsWeeklyRepetionSat = ViewBindings.findChildViewById(rootView, id);
      if (cbTimeSettingsWeeklyRepetionSat == null) {
        break missingId;
      }

      id = R.id.cb_time_settings_weekly_repetion_sun;
      AppCompatCheckBox cbTimeSettingsWeeklyRepetionSun = ViewBindings.findChildViewById(rootView, id);
      if (cbTimeSettingsWeeklyRepetionSun == null) {
        break missingId;
      }

      id = R.id.cb_time_settings_weekly_repetion_thur;
      AppCompatCheckBox cbTimeSettingsWeeklyRepetionThur = ViewBindings.findChildViewById(rootView, id);
      if (cbTimeSettingsWeeklyRepetionThur == null) {
        break missingId;
      }

      id = R.id.cb_time_settings_weekly_repetion_tue;
      AppCompatCheckBox cbTimeSettingsWeeklyRepetionTue = ViewBindings.findChildViewById(rootView, id);
      if (cbTimeSettingsWeeklyRepetionTue == null) {
        break missingId;
      }

      id = R.id.cb_time_settings_weekly_repetion_wed;
      AppCompatCheckBox cbTimeSettingsWeeklyRepetionWed = ViewBindings.findChildViewById(rootView, id);
      if (cbTimeSettingsWeeklyRepetionWed == null) {
        break missingId;
      }

      id = R.id.iv_time_settings_weekly_repetition_back;
      ImageView ivTimeSettingsWeeklyRepetitonBack = ViewBindings.findChildViewById(rootView, id);
      if (ivTimeSettingsWeeklyRepetitonBack == null) {
        break missingId;
      }

      // The root doubles as llTimeSettingsRoot, so no lookup or null check is needed. The cast
      // throws ClassCastException if the root is not a LinearLayout, and that happens before any
      // of the later lookups run.
      LinearLayout llTimeSettingsRoot = (LinearLayout) rootView;

      // Row layouts are checked in the same alphabetical suffix order as the fields; when several
      // are missing, the first in this order is the one reported.
      id = R.id.rl_time_settings_weekly_repetion_fri;
      RelativeLayout rlTimeSettingsWeeklyRepetionFri = ViewBindings.findChildViewById(rootView, id);
      if (rlTimeSettingsWeeklyRepetionFri == null) {
        break missingId;
      }

      id = R.id.rl_time_settings_weekly_repetion_mon;
      RelativeLayout rlTimeSettingsWeeklyRepetionMon = ViewBindings.findChildViewById(rootView, id);
      if (rlTimeSettingsWeeklyRepetionMon == null) {
        break missingId;
      }

      id = R.id.rl_time_settings_weekly_repetion_sat;
      RelativeLayout rlTimeSettingsWeeklyRepetionSat = ViewBindings.findChildViewById(rootView, id);
      if (rlTimeSettingsWeeklyRepetionSat == null) {
        break missingId;
      }

      id = R.id.rl_time_settings_weekly_repetion_sun;
      RelativeLayout rlTimeSettingsWeeklyRepetionSun = ViewBindings.findChildViewById(rootView, id);
      if (rlTimeSettingsWeeklyRepetionSun == null) {
        break missingId;
      }

      id = R.id.rl_time_settings_weekly_repetion_thur;
      RelativeLayout rlTimeSettingsWeeklyRepetionThur = ViewBindings.findChildViewById(rootView, id);
      if (rlTimeSettingsWeeklyRepetionThur == null) {
        break missingId;
      }

      id = R.id.rl_time_settings_weekly_repetion_tue;
      RelativeLayout rlTimeSettingsWeeklyRepetionTue = ViewBindings.findChildViewById(rootView, id);
      if (rlTimeSettingsWeeklyRepetionTue == null) {
        break missingId;
      }

      id = R.id.rl_time_settings_weekly_repetion_wed;
      RelativeLayout rlTimeSettingsWeeklyRepetionWed = ViewBindings.findChildViewById(rootView, id);
      if (rlTimeSettingsWeeklyRepetionWed == null) {
        break missingId;
      }

      id = R.id.tb_time_settings_weekly_repetition;
      Toolbar tbTimeSettingsWeeklyRepetition = ViewBindings.findChildViewById(rootView, id);
      if (tbTimeSettingsWeeklyRepetition == null) {
        break missingId;
      }

      id = R.id.tv_time_settings_weekly_done;
      TextView tvTimeSettingsWeeklyDone = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeSettingsWeeklyDone == null) {
        break missingId;
      }

      id = R.id.tv_time_settings_weekly_repetion_fri;
      TextView tvTimeSettingsWeeklyRepetionFri = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeSettingsWeeklyRepetionFri == null) {
        break missingId;
      }

      id = R.id.tv_time_settings_weekly_repetion_mon;
      TextView tvTimeSettingsWeeklyRepetionMon = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeSettingsWeeklyRepetionMon == null) {
        break missingId;
      }

      id = R.id.tv_time_settings_weekly_repetion_sat;
      TextView tvTimeSettingsWeeklyRepetionSat = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeSettingsWeeklyRepetionSat == null) {
        break missingId;
      }

      id = R.id.tv_time_settings_weekly_repetion_sun;
      TextView tvTimeSettingsWeeklyRepetionSun = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeSettingsWeeklyRepetionSun == null) {
        break missingId;
      }

      id = R.id.tv_time_settings_weekly_repetion_thur;
      TextView tvTimeSettingsWeeklyRepetionThur = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeSettingsWeeklyRepetionThur == null) {
        break missingId;
      }

      id = R.id.tv_time_settings_weekly_repetion_tue;
      TextView tvTimeSettingsWeeklyRepetionTue = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeSettingsWeeklyRepetionTue == null) {
        break missingId;
      }

      id = R.id.tv_time_settings_weekly_repetion_wed;
      TextView tvTimeSettingsWeeklyRepetionWed = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeSettingsWeeklyRepetionWed == null) {
        break missingId;
      }

      // Last required view; getting past this check means all 26 lookups succeeded.
      id = R.id.tv_time_settings_weekly_repetition;
      TextView tvTimeSettingsWeeklyRepetition = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeSettingsWeeklyRepetition == null) {
        break missingId;
      }

      // The root is cast again and also passed as llTimeSettingsRoot, so both parameters receive
      // the same object. The arguments must follow the constructor's parameter order exactly.
      return new ActivityTimeSettingsWeeklyRepetitonBinding((LinearLayout) rootView,
          ablTimeSettingsWeeklyRepetition, cbTimeSettingsWeeklyRepetionFri,
          cbTimeSettingsWeeklyRepetionMon, cbTimeSettingsWeeklyRepetionSat,
          cbTimeSettingsWeeklyRepetionSun, cbTimeSettingsWeeklyRepetionThur,
          cbTimeSettingsWeeklyRepetionTue, cbTimeSettingsWeeklyRepetionWed,
          ivTimeSettingsWeeklyRepetitonBack, llTimeSettingsRoot, rlTimeSettingsWeeklyRepetionFri,
          rlTimeSettingsWeeklyRepetionMon, rlTimeSettingsWeeklyRepetionSat,
          rlTimeSettingsWeeklyRepetionSun, rlTimeSettingsWeeklyRepetionThur,
          rlTimeSettingsWeeklyRepetionTue, rlTimeSettingsWeeklyRepetionWed,
          tbTimeSettingsWeeklyRepetition, tvTimeSettingsWeeklyDone, tvTimeSettingsWeeklyRepetionFri,
          tvTimeSettingsWeeklyRepetionMon, tvTimeSettingsWeeklyRepetionSat,
          tvTimeSettingsWeeklyRepetionSun, tvTimeSettingsWeeklyRepetionThur,
          tvTimeSettingsWeeklyRepetionTue, tvTimeSettingsWeeklyRepetionWed,
          tvTimeSettingsWeeklyRepetition);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full resource
    // name of package, type and entry; for example, when the toolbar is missing, the name ends in
    // id/tb_time_settings_weekly_repetition.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means bind never hands back a binding with some fields
    // unset.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
