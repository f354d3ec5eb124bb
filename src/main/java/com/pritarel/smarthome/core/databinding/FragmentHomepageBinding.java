/*
 * Gives typed access to the homepage layout's views: a SmartRefreshLayout root plus ten
 * descendants found by resource ID. Either inflate overload builds the view tree and passes it to
 * bind. bind can also be called directly on a tree inflated elsewhere. bind finds every view
 * before calling the private constructor, so an instance exists only once all eleven references
 * are non-null; otherwise bind throws and returns nothing. All fields are final and are assigned
 * once.
 */
package com.pritarel.smarthome.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.pritarel.smarthome.core.R;

public final class FragmentHomepageBinding implements ViewBinding {
  /**
   * The layout's top-level view. It is the same object as srlHomepage, because bind uses the root
   * itself for that field.
   */
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final AppBarLayout ablHomepage;

  @NonNull
  public final CollapsingToolbarLayout ctlHomepage;

  @NonNull
  public final FrameLayout flHomepageDeviceRoom;

  @NonNull
  public final ImageView ivHomepageAddDevice;

  @NonNull
  public final LinearLayout llHomepageWeather;

  @NonNull
  public final SmartRefreshLayout srlHomepage;

  @NonNull
  public final TabLayout tblHomepageDeviceRoom;

  @NonNull
  public final TextView tvHomepageCity;

  @NonNull
  public final TextView tvHomepageHumidity;

  @NonNull
  public final TextView tvHomepageName;

  @NonNull
  public final TextView tvHomepageTemperature;

  /**
   * Private, so instances come only from bind, after every reference has been checked for null.
   */
  private FragmentHomepageBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull AppBarLayout ablHomepage, @NonNull CollapsingToolbarLayout ctlHomepage,
      @NonNull FrameLayout flHomepageDeviceRoom, @NonNull ImageView ivHomepageAddDevice,
      @NonNull LinearLayout llHomepageWeather, @NonNull SmartRefreshLayout srlHomepage,
      @NonNull TabLayout tblHomepageDeviceRoom, @NonNull TextView tvHomepageCity,
      @NonNull TextView tvHomepageHumidity, @NonNull TextView tvHomepageName,
      @NonNull TextView tvHomepageTemperature) {
    this.rootView = rootView;
    this.ablHomepage = ablHomepage;
    this.ctlHomepage = ctlHomepage;
    this.flHomepageDeviceRoom = flHomepageDeviceRoom;
    this.ivHomepageAddDevice = ivHomepageAddDevice;
    this.llHomepageWeather = llHomepageWeather;
    this.srlHomepage = srlHomepage;
    this.tblHomepageDeviceRoom = tblHomepageDeviceRoom;
    this.tvHomepageCity = tvHomepageCity;
    this.tvHomepageHumidity = tvHomepageHumidity;
    this.tvHomepageName = tvHomepageName;
    this.tvHomepageTemperature = tvHomepageTemperature;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  /**
   * Overload with no parent. The root's layout_ attributes from XML are not turned into layout
   * params, and the view is not attached anywhere; the caller must add getRoot() to a hierarchy.
   */
  @NonNull
  public static FragmentHomepageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, since the root is added with
   * parent.addView after inflation.
   */
  @NonNull
  public static FragmentHomepageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false. Passing parent still lets the inflater build layout
    // params from the root's XML attributes. Attaching is done separately below, so bind gets the
    // layout's root rather than the parent that inflate returns when it attaches.
    View root = inflater.inflate(R.layout.fragment_homepage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view tree whose root is a SmartRefreshLayout containing the required IDs. A
   * missing ID makes it throw NullPointerException carrying the resource name; a root of another
   * type throws ClassCastException.
   */
  @NonNull
  public static FragmentHomepageBinding bind(@NonNull View rootView) {
    // Look up each required child in order; on the first missing one, report its ID.
    int id;
    missingId: {
      id = R.id.abl_homepage;
      // findChildViewById is generic, so the assignment casts the found view to the declared type.
      // A view with the right ID but a different class fails here with ClassCastException instead
      // of being reported missing.
      AppBarLayout ablHomepage = ViewBindings.findChildViewById(rootView, id);
      if (ablHomepage == null) {
        break missingId;
      }

      id = R.id.ctl_homepage;
      CollapsingToolbarLayout ctlHomepage = ViewBindings.findChildViewById(rootView, id);
      if (ctlHomepage == null) {
        break missingId;
      }

      id = R.id.fl_homepage_device_room;
      FrameLayout flHomepageDeviceRoom = ViewBindings.findChildViewById(rootView, id);
      if (flHomepageDeviceRoom == null) {
        break missingId;
      }

      id = R.id.iv_homepage_add_device;
      ImageView ivHomepageAddDevice = ViewBindings.findChildViewById(rootView, id);
      if (ivHomepageAddDevice == null) {
        break missingId;
      }

      id = R.id.ll_homepage_weather;
      LinearLayout llHomepageWeather = ViewBindings.findChildViewById(rootView, id);
      if (llHomepageWeather == null) {
        break missingId;
      }

      // The refresh layout is the root itself, so it is taken by cast rather than searched for.
      // The cast runs before the remaining lookups, so a root of the wrong type fails here even if
      // later IDs are also missing.
      SmartRefreshLayout srlHomepage = (SmartRefreshLayout) rootView;

      id = R.id.tbl_homepage_device_room;
      TabLayout tblHomepageDeviceRoom = ViewBindings.findChildViewById(rootView, id);
      if (tblHomepageDeviceRoom == null) {
        break missingId;
      }

      id = R.id.tv_homepage_city;
      TextView tvHomepageCity = ViewBindings.findChildViewById(rootView, id);
      if (tvHomepageCity == null) {
        break missingId;
      }

      id = R.id.tv_homepage_humidity;
      TextView tvHomepageHumidity = ViewBindings.findChildViewById(rootView, id);
      if (tvHomepageHumidity == null) {
        break missingId;
      }

      id = R.id.tv_homepage_name;
      TextView tvHomepageName = ViewBindings.findChildViewById(rootView, id);
      if (tvHomepageName == null) {
        break missingId;
      }

      id = R.id.tv_homepage_temperature;
      TextView tvHomepageTemperature = ViewBindings.findChildViewById(rootView, id);
      if (tvHomepageTemperature == null) {
        break missingId;
      }

      return new FragmentHomepageBinding((SmartRefreshLayout) rootView, ablHomepage, ctlHomepage,
          flHomepageDeviceRoom, ivHomepageAddDevice, llHomepageWeather, srlHomepage,
          tblHomepageDeviceRoom, tvHomepageCity, tvHomepageHumidity, tvHomepageName,
          tvHomepageTemperature);
    }
    // Reached only by a break, while id still holds the ID that failed. getResourceName turns it
    // into a readable package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
