/*
 * Binds seven views of the 8611 plant-recognition screen into the activity. They are a back icon,
 * two CircleImageViews for the plant head and for taking a picture, name and description
 * EditTexts, a RecyclerView of other plants and a save TextView. Construction fills each field
 * from the given root and unbind releases each one, after which the binding cannot be reused.
 */
package com.pritarel.smarthome.core.ui.home.activity.wp8611;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritarel.smarthome.core.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class Device8611RecognizePlantsActivity_ViewBinding implements Unbinder {
  private Device8611RecognizePlantsActivity target;

  @UiThread
  public Device8611RecognizePlantsActivity_ViewBinding(Device8611RecognizePlantsActivity target) {
    // With this constructor the search starts at the window's decor view, which covers the full
    // inflated layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Device8611RecognizePlantsActivity_ViewBinding(Device8611RecognizePlantsActivity target,
      View source) {
    this.target = target;

    target.mIv8611PlantsBack = Utils.findRequiredViewAsType(source, R.id.iv_8611_plants_back, "field 'mIv8611PlantsBack'", ImageView.class);
    // CircleImageView comes from the de.hdodenhof library; the lookup checks the found view
    // against that class, so the layout must declare that widget.
    target.civ8611PlantsHead = Utils.findRequiredViewAsType(source, R.id.civ_8611_plants_head, "field 'civ8611PlantsHead'", CircleImageView.class);
    target.mEt8611PlantsName = Utils.findRequiredViewAsType(source, R.id.et_8611_plants_name, "field 'mEt8611PlantsName'", EditText.class);
    target.mEt8611PlantsDec = Utils.findRequiredViewAsType(source, R.id.et_8611_plants_dec, "field 'mEt8611PlantsDec'", EditText.class);
    target.rv8611OtherPlants = Utils.findRequiredViewAsType(source, R.id.rv_8611_other_plants, "field 'rv8611OtherPlants'", RecyclerView.class);
    target.civ8611TakePicture = Utils.findRequiredViewAsType(source, R.id.civ_8611_take_picture, "field 'civ8611TakePicture'", CircleImageView.class);
    target.mTv8611PlantsSave = Utils.findRequiredViewAsType(source, R.id.tv_8611_plants_save, "field 'mTv8611PlantsSave'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Device8611RecognizePlantsActivity target = this.target;
    // Guards against a second unbind, which would find target already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIv8611PlantsBack = null;
    target.civ8611PlantsHead = null;
    target.mEt8611PlantsName = null;
    target.mEt8611PlantsDec = null;
    target.rv8611OtherPlants = null;
    target.civ8611TakePicture = null;
    target.mTv8611PlantsSave = null;
  }
}
