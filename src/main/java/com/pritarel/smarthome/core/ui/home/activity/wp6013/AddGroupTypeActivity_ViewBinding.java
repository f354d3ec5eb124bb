/*
 * Binds ten views of the add-group-type screen from a view tree onto AddGroupTypeActivity fields,
 * and nulls the same ten fields on unbind. Every lookup is required. If an id is absent, or the
 * view there is not the stated class, ButterKnife's Utils throws IllegalStateException naming the
 * field from the description string, and construction stops partway with the earlier fields
 * already set.
 */
package com.pritarel.smarthome.core.ui.home.activity.wp6013;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritarel.smarthome.core.R;

public class AddGroupTypeActivity_ViewBinding implements Unbinder {
  private AddGroupTypeActivity target;

  @UiThread
  public AddGroupTypeActivity_ViewBinding(AddGroupTypeActivity target) {
    // The decor view holds whatever layout setContentView attached, so building this before the
    // content view is set makes the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddGroupTypeActivity_ViewBinding(AddGroupTypeActivity target, View source) {
    this.target = target;

    target.mIvBackAddGroupType =
        Utils.findRequiredViewAsType(source, R.id.iv_back_add_group_type, "field 'mIvBackAddGroupType'", ImageView.class);
    // This lookup uses findRequiredView without a type argument, so any View class at
    // rl_name_add_group_type is accepted and stored as a plain View.
    target.mRlNameAddGroupType =
        Utils.findRequiredView(source, R.id.rl_name_add_group_type, "field 'mRlNameAddGroupType'");
    target.mTvNameAddGroupType =
        Utils.findRequiredViewAsType(source, R.id.tv_name_add_group_type, "field 'mTvNameAddGroupType'", TextView.class);
    target.mLlChoosePhotoDevice =
        Utils.findRequiredViewAsType(source, R.id.ll_choose_8215_add_group_type, "field 'mLlChoosePhotoDevice'", LinearLayout.class);
    target.mIvChoosePhoto =
        Utils.findRequiredViewAsType(source, R.id.iv_choose_8215_add_group_type, "field 'mIvChoosePhoto'", ImageView.class);
    target.mLlChooseWaterDevice =
        Utils.findRequiredViewAsType(source, R.id.ll_choose_8613_add_group_type, "field 'mLlChooseWaterDevice'", LinearLayout.class);
    target.mIvChooseWaterDevice =
        Utils.findRequiredViewAsType(source, R.id.iv_choose_8613_add_group_type, "field 'mIvChooseWaterDevice'", ImageView.class);
    target.mBtnSaveAddGroupType =
        Utils.findRequiredViewAsType(source, R.id.btn_save_add_group_type, "field 'mBtnSaveAddGroupType'", Button.class);
    target.mLlChoose8218PhotoDevice =
        Utils.findRequiredViewAsType(source, R.id.ll_choose_8218_add_group_type, "field 'mLlChoose8218PhotoDevice'", LinearLayout.class);
    target.mIv8218Photo =
        Utils.findRequiredViewAsType(source, R.id.iv_choose_8218_add_group_type, "field 'mIv8218Photo'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddGroupTypeActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Clearing this.target first marks the binding as spent, so a repeated call hits the check
    // above. The order of the field resets below does not matter.
    this.target = null;
    target.mIvBackAddGroupType = null;
    target.mRlNameAddGroupType = null;
    target.mTvNameAddGroupType = null;
    target.mLlChoosePhotoDevice = null;
    target.mIvChoosePhoto = null;
    target.mLlChooseWaterDevice = null;
    target.mIvChooseWaterDevice = null;
    target.mBtnSaveAddGroupType = null;
    target.mLlChoose8218PhotoDevice = null;
    target.mIv8218Photo = null;
  }
}
