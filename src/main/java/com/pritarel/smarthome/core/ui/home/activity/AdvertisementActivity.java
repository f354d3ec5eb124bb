/*
 * Shows a full-screen advertisement that arrives as the serializable "advertisement" extra. The
 * skip view closes the page. Tapping the picture opens the ad's url in a way chosen by its type
 * and then closes the page. Glide loads the image only when the bean carries a non-empty original
 * image url; otherwise the view keeps its layout content.
 */
package com.pritarel.smarthome.core.ui.home.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.bean.AdvertisementBean;
import com.pritarel.smarthome.core.commons.base.BaseActivity;
import com.pritarel.smarthome.core.commons.utils.AppUtils;
import com.pritarel.smarthome.core.databinding.ActivityAdvertisementBinding;

/**
 * @Description: 广告页
 */
public class AdvertisementActivity extends BaseActivity<ActivityAdvertisementBinding> {
    /**
     * Read once in initData and used later by the picture click; null when the extra is missing.
     */
    private AdvertisementBean mAdvertisementBean;

    @Override
    public void initData(Bundle savedInstanceState) {
        mAdvertisementBean = (AdvertisementBean) getIntent().getSerializableExtra("advertisement");
        if (mAdvertisementBean != null && mAdvertisementBean.getImg() != null && !TextUtils.isEmpty(mAdvertisementBean.getImg().getOriginal())) {
            Glide.with(this)
                    .load(mAdvertisementBean.getImg().getOriginal())
                    .into(new SimpleTarget<Drawable>() {
                        @Override
                        public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                            binding.ivAdPic.setImageDrawable(resource);
                        }
                    });
        }
    }

    @SuppressLint("CheckResult")
    @Override
    public void setListener() {
        rxClickById(R.id.tv_no_show_ad).subscribe(o -> finish());
        rxClickById(R.id.iv_ad_pic).subscribe(o -> {
            // Without a bean the tap does nothing and the page stays open.
            if (mAdvertisementBean != null) {
                String url = mAdvertisementBean.getUrl();
                // Type "1" opens a browser and "2" hands the url to the other AppUtils opener; any
                // other type opens nothing, but the page still closes.
                switch (mAdvertisementBean.getType()) {
                    case "1":
                        AppUtils.openInBrowser(activity, url);
                        break;
                    case "2":
                        AppUtils.openTaobao(activity, url);
                        break;
                }
                finish();
            }
        });
    }

    @Override
    public void setActivityState(Activity activity) {

    }

    @Override
    public void initView() {

    }

    @Override
    public int getTitleBarId() {
        return 0;
    }

    @Override
    public ActivityAdvertisementBinding createViewBinding() {
        return ActivityAdvertisementBinding.inflate(getLayoutInflater());
    }
}
