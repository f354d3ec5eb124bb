/*
 * Shows one image, given by the picPath extra, in a zoomable view that fits it to the screen; with
 * no extras or an empty path the view stays blank.
 */
package com.pritarel.smarthome.core.ui.home.activity;

import android.os.Bundle;
import android.text.TextUtils;

import com.pritarel.smarthome.core.commons.base.BaseActivity;
import com.pritarel.smarthome.core.commons.utils.ImageLoader;
import com.pritarel.smarthome.core.databinding.ActivityPicDetailBinding;

import it.sephiroth.android.library.imagezoom.ImageViewTouchBase;

/**
 * @Description: 图片放大页面
 */
public class PicDetailActivity extends BaseActivity<ActivityPicDetailBinding> {

    @Override
    public void initView() {
        binding.ivtPicDetail.setDisplayType(ImageViewTouchBase.DisplayType.FIT_TO_SCREEN);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null){
            // A missing key yields null, which isEmpty treats like an empty path, so no image is
            // loaded.
            String picPath = bundle.getString("picPath");
            if (!TextUtils.isEmpty(picPath)){
                ImageLoader.loadImage(this, picPath, binding.ivtPicDetail);
            }
        }
    }

    @Override
    public int getTitleBarId() {
        return 0;
    }

    @Override
    public void setListener() {

    }

    @Override
    public ActivityPicDetailBinding createViewBinding() {
        return ActivityPicDetailBinding.inflate(getLayoutInflater());
    }
}
