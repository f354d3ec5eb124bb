/*
 * Binds a SceneFragment to a back ImageView, a scene RecyclerView, a brightness ColorSeekView and
 * its TextView. The constructor fills the fields from source, and unbind nulls them again.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp8621c.setColor;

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

    private SceneFragment sceneFragment;

    @UiThread
    public SceneFragment_ViewBinding(SceneFragment target,
                                     View source) {
        this.sceneFragment = target;
     target.mIvSceneBack=Utils.findRequiredViewAsType(source,R.id.iv_8621c_scene_back,"field 'mIvSceneBack'",ImageView.class);
     target.mRv8621cScene=Utils.findRequiredViewAsType(source,R.id.rv_8621c_scene,"field 'mRv8621cScene'",RecyclerView.class);

     // This id is bound as a MyColorSeekView in RgbFragment's binding. Here it must resolve to a
     // ColorSeekView, or construction throws.
     target.colorSeekView=Utils.findRequiredViewAsType(source,R.id.blackWiteSelectView,"field 'colorSeekView'",ColorSeekView.class);
    target.tvBrightness=Utils.findRequiredViewAsType(source,R.id.tvBrightness,"field 'tvBrightness'",TextView.class);
    }


  /**
   * A repeat call throws, because the reference is cleared before the four fields.
   */
  @Override
  @CallSuper
  public void unbind() {
    SceneFragment target =this.sceneFragment;
       if (target == null) throw new IllegalStateException("Bindings already cleared.");
      this.sceneFragment =null;
          target.mIvSceneBack=null;
       target.mRv8621cScene=null;
     target.colorSeekView=null;
    target.tvBrightness=null;

  }
}
