/*
 * Binds SceneFragment's four view fields from an inflated layout and clears them again on unbind.
 * unbind may run once per binding, and a second call throws IllegalStateException.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp8683.setColor;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elnorix.colorpickerdemo.colorpicker.view.ColorSeekView;
import com.pritarel.smarthome.core.R;

public class SceneFragment_ViewBinding implements Unbinder {
  private SceneFragment target;

  @UiThread
  public SceneFragment_ViewBinding(SceneFragment target, View source) {
    this.target = target;

    // Field names here carry 8621c while the package says wp8683; lookups go only by the R.id
    // values, so the layout must contain these exact ids.
    target.mIvSceneBack = Utils.findRequiredViewAsType(source, R.id.iv_8621c_scene_back, "field 'mIvSceneBack'", ImageView.class);
    target.mRv8621cScene = Utils.findRequiredViewAsType(source, R.id.rv_8621c_scene, "field 'mRv8621cScene'", RecyclerView.class);
    // This is the same blackWiteSelectView id that RgbFragment binds; each binding searches only
    // its own source view, so the two do not clash.
    target.colorSeekView = Utils.findRequiredViewAsType(source, R.id.blackWiteSelectView, "field 'colorSeekView'", ColorSeekView.class);
    target.tvBrightness = Utils.findRequiredViewAsType(source, R.id.tvBrightness, "field 'tvBrightness'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SceneFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvSceneBack = null;
    target.mRv8621cScene = null;
    target.colorSeekView = null;
    target.tvBrightness = null;
  }
}
