/*
 * Binds four views of the scene screen to fields of the fragment, and clears them again. The
 * constructor fills the fields by looking up resource ids in source. Unbind nulls the same four
 * fields and succeeds only once, because the stored fragment reference is dropped on the first
 * call.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp8626.setColor;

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
  private SceneFragment fragment;

  @UiThread
  public SceneFragment_ViewBinding(SceneFragment fragment, View source) {
    this.fragment = fragment;

    fragment.mIvSceneBack = Utils.findRequiredViewAsType(source, R.id.iv_8621c_scene_back, "field 'mIvSceneBack'", ImageView.class);
    fragment.mRv8621cScene = Utils.findRequiredViewAsType(source, R.id.rv_8621c_scene, "field 'mRv8621cScene'", RecyclerView.class);
    // These ids, blackWiteSelectView and tvBrightness, are also used by the RGB screen's binder.
    // Each lookup is scoped to the source view passed in, so each fragment finds them only inside
    // its own layout.
    fragment.colorSeekView = Utils.findRequiredViewAsType(source, R.id.blackWiteSelectView, "field 'colorSeekView'", ColorSeekView.class);
    fragment.tvBrightness = Utils.findRequiredViewAsType(source, R.id.tvBrightness, "field 'tvBrightness'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SceneFragment fragment = this.fragment;
    if (fragment == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.fragment = null;

    fragment.mIvSceneBack = null;
    fragment.mRv8621cScene = null;
    fragment.colorSeekView = null;
    fragment.tvBrightness = null;
  }
}
