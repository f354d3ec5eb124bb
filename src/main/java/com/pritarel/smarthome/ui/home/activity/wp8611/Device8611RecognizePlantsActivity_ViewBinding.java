/*
 * Binds the five view fields of the plant screen by id from a root view and nulls them on unbind.
 * The one-argument constructor passes the activity window's decor view as root, so it must run
 * after the layout is set.
 */
package com.pritarel.smarthome.ui.home.activity.wp8611;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritarel.smarthome.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class Device8611RecognizePlantsActivity_ViewBinding implements Unbinder {
  private Device8611RecognizePlantsActivity target;

  @UiThread
  public Device8611RecognizePlantsActivity_ViewBinding(
      Device8611RecognizePlantsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Device8611RecognizePlantsActivity_ViewBinding(
      Device8611RecognizePlantsActivity target, View source) {
    // Target is kept so unbind can clear the same activity's fields later.
    this.target = target;

    // Each typed lookup fails when the id is absent or the view has a different class, and names
    // the quoted field in the error.
    target.civ8611PlantsHead = Utils.findRequiredViewAsType(source, R.id.civ_8611_plants_head, "field 'civ8611PlantsHead'", CircleImageView.class);
    target.et8611PlantsName = Utils.findRequiredViewAsType(source, R.id.et_8611_plants_name, "field 'et8611PlantsName'", EditText.class);
    target.et8611PlantsDec = Utils.findRequiredViewAsType(source, R.id.et_8611_plants_dec, "field 'et8611PlantsDec'", EditText.class);
    target.rv8611OtherPlants = Utils.findRequiredViewAsType(source, R.id.rv_8611_other_plants, "field 'rv8611OtherPlants'", RecyclerView.class);
    target.civ8611TakePicture = Utils.findRequiredViewAsType(source, R.id.civ_8611_take_picture, "field 'civ8611TakePicture'", CircleImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Device8611RecognizePlantsActivity target = this.target;
    // Guards against a second unbind, which throws because target is cleared right after this
    // check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity's view fields are null, so they must not be used once unbound.
    target.civ8611PlantsHead = null;
    target.et8611PlantsName = null;
    target.et8611PlantsDec = null;
    target.rv8611OtherPlants = null;
    target.civ8611TakePicture = null;
  }
}
