/*
 * Wraps the fragment_device_8629s_scene layout, whose root is a LinearLayout, in an object with
 * typed fields. The inflate overloads inflate the layout and pass its root to bind. bind finds
 * seven children by id and uses the root itself as the eighth field. It either returns a complete
 * binding or throws, naming the first id it could not resolve.
 */
package com.pritarel.smarthome.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.elnorix.colorpickerdemo.colorpicker.view.ColorSeekView;
import com.pritarel.smarthome.core.R;

public final class FragmentDevice8629sSceneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout aplSetColor;

  @NonNull
  public final ColorSeekView csv8629sBrightness;

  @NonNull
  public final ImageView iv8629sSceneBack;

  @NonNull
  public final ImageView iv8629sSceneConnectState;

  @NonNull
  public final LinearLayout ll8621cSceneTopLayout;

  @NonNull
  public final RecyclerView rv8629sScene;

  @NonNull
  public final TextView tv8629sBrightness;

  @NonNull
  public final TextView tv8629sScene;

  /**
   * Private, so bind is the only caller, after all lookups have succeeded.
   */
  private FragmentDevice8629sSceneBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout aplSetColor, @NonNull ColorSeekView csv8629sBrightness,
      @NonNull ImageView iv8629sSceneBack, @NonNull ImageView iv8629sSceneConnectState,
      @NonNull LinearLayout ll8621cSceneTopLayout, @NonNull RecyclerView rv8629sScene,
      @NonNull TextView tv8629sBrightness, @NonNull TextView tv8629sScene) {
    this.rootView = rootView;
    this.aplSetColor = aplSetColor;
    this.csv8629sBrightness = csv8629sBrightness;
    this.iv8629sSceneBack = iv8629sSceneBack;
    this.iv8629sSceneConnectState = iv8629sSceneConnectState;
    this.ll8621cSceneTopLayout = ll8621cSceneTopLayout;
    this.rv8629sScene = rv8629sScene;
    this.tv8629sBrightness = tv8629sBrightness;
    this.tv8629sScene = tv8629sScene;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDevice8629sSceneBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached root; the caller is responsible for adding it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDevice8629sSceneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is this layout's root, and the addView that
    // follows attaches it when requested; a true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_device_8629s_scene, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDevice8629sSceneBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, which becomes the reported id when the block is
    // exited by break.
    int id;
    // A break from any check skips construction and lands on the exception, so the return is
    // reached only when every looked-up child is present.
    missingId: {
      id = R.id.apl_set_color;
      // A view with this id but of another class causes ClassCastException at this assignment
      // rather than a break.
      AppBarLayout aplSetColor = ViewBindings.findChildViewById(rootView, id);
      if (aplSetColor == null) {
        break missingId;
      }

      id = R.id.csv_8629s_brightness;
      ColorSeekView csv8629sBrightness = ViewBindings.findChildViewById(rootView, id);
      if (csv8629sBrightness == null) {
        break missingId;
      }

      id = R.id.iv_8629s_scene_back;
      ImageView iv8629sSceneBack = ViewBindings.findChildViewById(rootView, id);
      if (iv8629sSceneBack == null) {
        break missingId;
      }

      id = R.id.iv_8629s_scene_connect_state;
      ImageView iv8629sSceneConnectState = ViewBindings.findChildViewById(rootView, id);
      if (iv8629sSceneConnectState == null) {
        break missingId;
      }

      // The top layout is the root view itself
      LinearLayout ll8621cSceneTopLayout = (LinearLayout) rootView;

      // This lookup has no separate id check for the top layout before it, since that field was
      // taken from the root without a search, which findChildViewById would not cover because it
      // looks only below the root.
      id = R.id.rv_8629s_scene;
      RecyclerView rv8629sScene = ViewBindings.findChildViewById(rootView, id);
      if (rv8629sScene == null) {
        break missingId;
      }

      id = R.id.tv_8629s_brightness;
      TextView tv8629sBrightness = ViewBindings.findChildViewById(rootView, id);
      if (tv8629sBrightness == null) {
        break missingId;
      }

      id = R.id.tv_8629s_scene;
      TextView tv8629sScene = ViewBindings.findChildViewById(rootView, id);
      if (tv8629sScene == null) {
        break missingId;
      }

      // Both rootView and ll8621cSceneTopLayout receive the same instance, so getRoot and that
      // field return one object.
      return new FragmentDevice8629sSceneBinding((LinearLayout) rootView, aplSetColor,
          csv8629sBrightness, iv8629sSceneBack, iv8629sSceneConnectState, ll8621cSceneTopLayout,
          rv8629sScene, tv8629sBrightness, tv8629sScene);
    }
    // Converts the numeric id into its full resource name, e.g. <package>:id/rv_8629s_scene when
    // the list view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
