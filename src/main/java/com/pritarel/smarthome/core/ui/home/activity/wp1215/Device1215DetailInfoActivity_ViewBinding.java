/*
 * Binds the detail-info views of a Device1215DetailInfoActivity and releases them on unbind. The
 * constructor finds six typed views, an image and five text views, plus four plain container
 * views, all under one source view; a missing id or wrong class makes construction throw before
 * the later fields are set. unbind clears the same ten fields in the same order and drops the
 * binding's reference to the activity.
 */
package com.pritarel.smarthome.core.ui.home.activity.wp1215;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritarel.smarthome.core.R;

public class Device1215DetailInfoActivity_ViewBinding implements Unbinder {
    private Device1215DetailInfoActivity target;

    @UiThread
    public Device1215DetailInfoActivity_ViewBinding(Device1215DetailInfoActivity target) {
        // Relies on the activity's content already being attached to its window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public Device1215DetailInfoActivity_ViewBinding(Device1215DetailInfoActivity target, View source) {
        this.target = target;

        target.backIv = Utils.findRequiredViewAsType(source, R.id.iv_1215_detail_info_back, "field 'backIv'", ImageView.class);
        target.saveTv = Utils.findRequiredViewAsType(source, R.id.tv_1215_save, "field 'saveTv'", TextView.class);
        target.categoryTv = Utils.findRequiredViewAsType(source, R.id.tv_1215_category, "field 'categoryTv'", TextView.class);
        target.brandTv = Utils.findRequiredViewAsType(source, R.id.tv_1215_brand, "field 'brandTv'", TextView.class);
        target.typeTv = Utils.findRequiredViewAsType(source, R.id.tv_1215_type, "field 'typeTv'", TextView.class);
        target.productDateTv = Utils.findRequiredViewAsType(source, R.id.tv_1215_product_date, "field 'productDateTv'", TextView.class);
        // The four container lookups only check that each view exists and perform no cast.
        target.flBrand = Utils.findRequiredView(source, R.id.fl_brand, "field 'flBrand'");
        target.flType = Utils.findRequiredView(source, R.id.fl_type, "field 'flType'");
        target.flClassify = Utils.findRequiredView(source, R.id.fl_classify, "field 'flClassify'");
        target.flProductTime = Utils.findRequiredView(source, R.id.fl_product_time, "field 'flProductTime'");
    }

    @Override
    @CallSuper
    public void unbind() {
        Device1215DetailInfoActivity target = this.target;
        // After the first unbind target is null, so calling unbind twice throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.backIv = null;
        target.saveTv = null;
        target.categoryTv = null;
        target.brandTv = null;
        target.typeTv = null;
        target.productDateTv = null;
        target.flBrand = null;
        target.flType = null;
        target.flClassify = null;
        target.flProductTime = null;
    }
}
