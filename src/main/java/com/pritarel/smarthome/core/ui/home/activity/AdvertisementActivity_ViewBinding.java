/*
 * Binds an AdvertisementActivity's text view and ad image view from its layout to the activity's
 * fields. unbind() clears both fields. The constructor binds once, and unbind() may then run only
 * once.
 */
package com.pritarel.smarthome.core.ui.home.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritarel.smarthome.core.R;

public class AdvertisementActivity_ViewBinding implements Unbinder {
    private AdvertisementActivity target;

    @UiThread
    public AdvertisementActivity_ViewBinding(AdvertisementActivity target) {
        // Searches the decor view, so the content view must be set before this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AdvertisementActivity_ViewBinding(AdvertisementActivity target, View source) {
        this.target = target;

        // Either lookup throws IllegalStateException naming the field if its id is missing or has
        // the wrong view type.
        target.tvNoShowAd = Utils.findRequiredViewAsType(source, R.id.tv_no_show_ad, "field 'tvNoShowAd'", TextView.class);
        target.ivAdPic = Utils.findRequiredViewAsType(source, R.id.iv_ad_pic, "field 'ivAdPic'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AdvertisementActivity target = this.target;
        // A null target shows unbind() already ran, so the call is rejected.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tvNoShowAd = null;
        target.ivAdPic = null;
    }
}
