/*
 * Shows one advertisement image passed in the intent and leaves on either of two taps. initData
 * reads an AdvertisementBean from the "advertisement" extra and loads its original image URL into
 * the ImageView with Glide. Tapping the image opens the ad's URL according to its type and closes
 * the screen, and tapping the skip text only closes it.
 */
package com.pritarel.smarthome.ui.home.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.pritarel.smarthome.R;
import com.pritarel.smarthome.bean.AdvertisementBean;
import com.pritarel.smarthome.commons.base.BaseActivity;
import com.pritarel.smarthome.lib.util.AppUtils;
import com.pritarel.smarthome.ui.webview.WebviewActivity;

/**
 * 广告页面
 */
public class AdvertisementActivity extends BaseActivity {
    /**
     * Null when the extra is missing; then no image loads and image taps do nothing.
     */
    private AdvertisementBean mAdvertisementBean;

    @BindView(R.id.tv_no_show_ad)
    TextView tvNoShowAd;
    @BindView(R.id.iv_ad_pic)
    ImageView ivAdPic;

    /**
     * Empty override, so the base class version of this call is not run for this screen.
     */
    @Override
    public void setActivityState(Activity activity) {

    }

    private void onNoShowAdClick(Object o) throws Exception {
        finish();
    }

    /**
     * Type "1" opens the URL in a detail screen of the external app checked below when that
     * package is installed, and in WebviewActivity otherwise. Type "2" always uses WebviewActivity
     * with a blank title. Any other type opens nothing but still closes the ad.
     */
    private void onAdClick(Object o) throws Exception {
        if (mAdvertisementBean != null) {
            String url = mAdvertisementBean.getUrl();// 跳转地址
            switch (mAdvertisementBean.getType()) {
                case "1":
                    if (AppUtils.isPackageInstalled(this, "com.taobao.taobao")) {
                        Intent launchIntent = getPackageManager().getLaunchIntentForPackage("com.taobao.taobao");
                        // Turns the package's launch intent into a VIEW intent aimed at a fixed
                        // activity class inside that package, with the ad URL as its data.
                        launchIntent.setAction(Intent.ACTION_VIEW);
                        launchIntent.setClassName("com.taobao.taobao", "com.taobao.tao.detail.activity.DetailActivity");
                        launchIntent.setData(Uri.parse(url));
                        startActivity(launchIntent);
                    } else {
                        Bundle bundle2Third = new Bundle();
                        bundle2Third.putString("title", "淘宝");
                        bundle2Third.putString("url", url);
                        startActivity(WebviewActivity.class, bundle2Third);
                    }
                    break;
                case "2":
                    Bundle bundle = new Bundle();
                    bundle.putString("title", " ");
                    bundle.putString("url", url);
                    startActivity(WebviewActivity.class, bundle);
                    break;
                default:
                    break;
            }
            finish();
        }
    }


    /**
     * Both taps go through rxClickById, and the returned subscriptions are not kept, which is what
     * the CheckResult suppression covers.
     */
    @SuppressLint("CheckResult")
    @Override
    public void setListener() {
        rxClickById(R.id.tv_no_show_ad).subscribe(this::onNoShowAdClick);
        rxClickById(R.id.iv_ad_pic).subscribe(this::onAdClick);
    }

    @Override
    public void initView() {

    }

    /**
     * Loads only when the bean, its img and a non-empty original URL are all present. The
     * SimpleTarget sets the drawable on ivAdPic itself once Glide delivers it.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        mAdvertisementBean = (AdvertisementBean) getIntent().getSerializableExtra("advertisement");
        if (mAdvertisementBean != null && mAdvertisementBean.getImg() != null && !TextUtils.isEmpty(mAdvertisementBean.getImg().getOriginal())) {
            Glide.with(this)
                    .load(mAdvertisementBean.getImg().getOriginal())
                    .into(new SimpleTarget<Drawable>() {
                        @Override
                        public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                            ivAdPic.setImageDrawable(resource);
                        }
                    });
        }
    }

    @Override
    public void handleMessage(Message msg) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_advertisement;
    }

    @Override
    public int getTitleBarId() {
        return 0;
    }
}
