/*
 * Binds a ColorSetAppointFragment to the views of its inflated layout. The constructor looks up
 * each view in source by resource id and writes it straight into a field of the fragment, and
 * unbind later clears those fields. The fragment's own code may use the fields only between these
 * two calls. So the binding has to be built after the layout is inflated, and unbind has to be
 * called once when that view is torn down. The only state kept here is the fragment reference,
 * which also records whether unbind has already run.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp8621c.setColor;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elnorix.colorpickerdemo.colorpicker.view.ColorSeekView;
import com.pritarel.smarthome.core.R;

public class ColorSetAppointFragment_ViewBinding implements Unbinder {

    /**
     * Holds the bound fragment, or null after unbind; unbind tests this to reject a second call.
     */
    private ColorSetAppointFragment colorSetAppointFragment;

    /**
     * Each findRequiredViewAsType call searches source's view tree. It throws, naming the quoted
     * field, if the id is missing or the view is not of the given class. A layout that drops or
     * retypes one of these views therefore fails here at bind time, not later as a null field.
     * Because the fields are assigned directly from this class, they must stay non-private and in
     * this package.
     */
    @UiThread
    public ColorSetAppointFragment_ViewBinding(ColorSetAppointFragment target,
                                               View source) {
        this.colorSetAppointFragment = target;
        target.mTvColorSetAppointDelete=Utils.findRequiredViewAsType(source,R.id.tv_color_set_appoints_delete,"field 'mTvColorSetAppointDelete'",TextView.class);
        target.mCsvColorSetAppointR=Utils.findRequiredViewAsType(source,R.id.csv_color_set_appoint_r,"field 'mCsvColorSetAppointR'",ColorSeekView.class);
        target.mTvColorSetAppointR=Utils.findRequiredViewAsType(source,R.id.tv_color_set_appoint_r,"field 'mTvColorSetAppointR'",TextView.class);
        target.mCsvColorSetAppointG=Utils.findRequiredViewAsType(source,R.id.csv_color_set_appoint_g,"field 'mCsvColorSetAppointG'",ColorSeekView.class);
        target.mTvColorSetAppointG=Utils.findRequiredViewAsType(source,R.id.tv_color_set_appoint_g,"field 'mTvColorSetAppointG'",TextView.class);
        target.mCsvColorSetAppointB=Utils.findRequiredViewAsType(source,R.id.csv_color_set_appoint_b,"field 'mCsvColorSetAppointB'",ColorSeekView.class);
        target.mTvColorSetAppointB=Utils.findRequiredViewAsType(source,R.id.tv_color_set_appoint_b,"field 'mTvColorSetAppointB'",TextView.class);
        target.mCsvColorSetAppointBrightness=Utils.findRequiredViewAsType(source,R.id.csv_color_set_appoint_brightness,"field 'mCsvColorSetAppointBrightness'",ColorSeekView.class);
        target.mTvColorSetAppointBrightness=Utils.findRequiredViewAsType(source,R.id.tv_color_set_appoint_brightness,"field 'mTvColorSetAppointBrightness'",TextView.class);
        target.mTvColorSetAppointOpenTime=Utils.findRequiredViewAsType(source,R.id.tv_color_set_appoint_open_time,"field 'mTvColorSetAppointOpenTime'",TextView.class);
        target.mTvColorSetAppointEndTime=Utils.findRequiredViewAsType(source,R.id.tv_color_set_appoint_end_time,"field 'mTvColorSetAppointEndTime'",TextView.class);
        target.mTvColorSetAppointRepeatTime=Utils.findRequiredViewAsType(source,R.id.tv_color_set_appoint_repeat_time,"field 'mTvColorSetAppointRepeatTime'",TextView.class);
        target.mTvColorSetAppointSave=Utils.findRequiredViewAsType(source,R.id.tv_color_set_appoint_save,"field 'mTvColorSetAppointSave'",TextView.class);
        target.mTvColorSetAppointLightMode=Utils.findRequiredViewAsType(source,R.id.tv_color_set_appoint_light_mode,"field 'mTvColorSetAppointLightMode'",TextView.class);
        // findRequiredView returns a plain View with no type check, so any view class carrying
        // this id satisfies the lookup.
        target.mLlColorSetAppointLightMode=Utils.findRequiredView(source,R.id.ll_color_set_appoint_light_mode,"field 'mLlColorSetAppointLightMode'");
    }


  @Override
  @CallSuper
  public void unbind() {
    ColorSetAppointFragment target =this.colorSetAppointFragment;
       if (target == null) throw new IllegalStateException("Bindings already cleared.");
      this.colorSetAppointFragment =null;
          target.mTvColorSetAppointDelete=null;
     target.mCsvColorSetAppointR=null;
     target.mTvColorSetAppointR=null;
     target.mCsvColorSetAppointG=null;
     target.mTvColorSetAppointG=null;
     target.mCsvColorSetAppointB=null;
     target.mTvColorSetAppointB=null;
     target.mCsvColorSetAppointBrightness=null;
     target.mTvColorSetAppointBrightness=null;
     target.mTvColorSetAppointOpenTime=null;
     target.mTvColorSetAppointEndTime=null;
     target.mTvColorSetAppointRepeatTime=null;
     target.mTvColorSetAppointSave=null;
     target.mTvColorSetAppointLightMode=null;
     target.mLlColorSetAppointLightMode=null;
  }
}
