/*
 * Wraps the views of the dialog_8651_select_species layout: a confirm button, a RecyclerView and
 * three text views, held in final fields under a FrameLayout root. inflate builds the layout and
 * hands its root to bind, which can also be used on an existing view. bind looks up the five
 * children in a fixed order and returns a new object only when all are found; the first absent one
 * ends the search with a NullPointerException naming it. getRoot returns the root; list contents
 * and click handling are set up by the caller.
 */
package com.pritarel.smarthome.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pritarel.smarthome.core.R;

public final class Dialog8651SelectSpeciesBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btn8651SelectSpeciesConfirm;

  /**
   * This field is typed as a TextView, so anything that binds or replaces the layout must keep
   * that ID on a TextView or a subclass of it.
   */
  @NonNull
  public final TextView iv8651SelectSpeciesSkip;

  @NonNull
  public final RecyclerView rv8651SelectSpecies;

  @NonNull
  public final TextView tv8651SelectSpeciesTip;

  @NonNull
  public final TextView tv8651SelectSpeciesTitle;

  private Dialog8651SelectSpeciesBinding(@NonNull FrameLayout rootView,
      @NonNull Button btn8651SelectSpeciesConfirm, @NonNull TextView iv8651SelectSpeciesSkip,
      @NonNull RecyclerView rv8651SelectSpecies, @NonNull TextView tv8651SelectSpeciesTip,
      @NonNull TextView tv8651SelectSpeciesTitle) {
    this.rootView = rootView;
    this.btn8651SelectSpeciesConfirm = btn8651SelectSpeciesConfirm;
    this.iv8651SelectSpeciesSkip = iv8651SelectSpeciesSkip;
    this.rv8651SelectSpecies = rv8651SelectSpecies;
    this.tv8651SelectSpeciesTip = tv8651SelectSpeciesTip;
    this.tv8651SelectSpeciesTitle = tv8651SelectSpeciesTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Dialog8651SelectSpeciesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Dialog8651SelectSpeciesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is given the parent for layout params but does not attach, so the returned view
    // is the layout root that bind expects; the view is added to the parent only when
    // attachToParent is true, and a null parent then throws at addView.
    View root = inflater.inflate(R.layout.dialog_8651_select_species, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Dialog8651SelectSpeciesBinding bind(@NonNull View rootView) {
    int id;
    // The five lookups run in order, and each first stores its ID; if rv_8651_select_species is
    // missing, the button and skip view are found, the break leaves id on the list, and the two
    // title and tip lookups are skipped.
    missingId: {
      id = R.id.btn_8651_select_species_confirm;
      Button btn8651SelectSpeciesConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btn8651SelectSpeciesConfirm == null) {
        break missingId;
      }

      id = R.id.iv_8651_select_species_skip;
      TextView iv8651SelectSpeciesSkip = ViewBindings.findChildViewById(rootView, id);
      if (iv8651SelectSpeciesSkip == null) {
        break missingId;
      }

      id = R.id.rv_8651_select_species;
      RecyclerView rv8651SelectSpecies = ViewBindings.findChildViewById(rootView, id);
      if (rv8651SelectSpecies == null) {
        break missingId;
      }

      id = R.id.tv_8651_select_species_tip;
      TextView tv8651SelectSpeciesTip = ViewBindings.findChildViewById(rootView, id);
      if (tv8651SelectSpeciesTip == null) {
        break missingId;
      }

      id = R.id.tv_8651_select_species_title;
      TextView tv8651SelectSpeciesTitle = ViewBindings.findChildViewById(rootView, id);
      if (tv8651SelectSpeciesTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the layout root is not a FrameLayout.
      return new Dialog8651SelectSpeciesBinding((FrameLayout) rootView, btn8651SelectSpeciesConfirm,
          iv8651SelectSpeciesSkip, rv8651SelectSpecies, tv8651SelectSpeciesTip,
          tv8651SelectSpeciesTitle);
    }
    // getResourceName gives the package, type and entry name of the missing ID, which is appended
    // to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
