/*
 * Robolectric test of ad handling. An AdvertisementActivity is opened with a serialized
 * AdvertisementBean, and a banner fragment built on BaseBannerAndPopADFragment is attached to it.
 * The test waits for the no-ad callback and then presses skip. The fragment records that callback
 * in a field, which the test polls with SocialTestSupport.await.
 */
package com.pritarel.smarthome.core.ui;

import static com.pritarel.smarthome.core.ui.SocialTestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import com.pritarel.smarthome.adui.BaseBannerAndPopADFragment;
import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.bean.AdvertisementBean;
import com.pritarel.smarthome.core.ui.home.activity.AdvertisementActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Ads: the ad stand-in loads none, the banner screen goes on without one, and the advertisement
 * page closes on "skip".
 */
@RunWith(RobolectricTestRunner.class)
public class AdsTest {

    /**
     * A screen with a banner, as the app's ad fragments are made.
     */
    public static class BannerFragment extends BaseBannerAndPopADFragment {
        FrameLayout container;
        boolean noAd;

        @Override
        public ViewBinding createViewBinding(LayoutInflater inflater, ViewGroup parent) {
            // The fragment's only view is this FrameLayout; the lambda implements ViewBinding's
            // single getRoot method and returns it.
            container = new FrameLayout(inflater.getContext());
            return () -> container;
        }

        @Override
        public void initView() {
        }

        @Override
        public void initData(Bundle savedInstanceState) {
            // The banner is loaded into the root container, so whatever initAd adds becomes a
            // child of it.
            initAd(container);
        }

        @Override
        public void setListener() {
        }

        @Override
        public void onNoAD(com.qq.e.comm.util.AdError error) {
            // super runs first, so the base class finishes its own no-ad handling before the flag
            // lets the test go on.
            super.onNoAD(error);
            noAd = true;
        }
    }

    @Test
    public void noAdLoadsAndTheScreensGoOn() throws Exception {
        AdvertisementBean bean = new AdvertisementBean();
        bean.setType("1");
        bean.setUrl("https://example.com/");
        // The cast selects the Serializable overload of putExtra.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AdvertisementActivity.class).putExtra("advertisement", (java.io.Serializable) bean);
        AdvertisementActivity page = Robolectric.buildActivity(AdvertisementActivity.class, intent).setup().get();

        BannerFragment banner = new BannerFragment();
        // commitNow attaches the fragment synchronously, so it is in place before the wait starts.
        page.getSupportFragmentManager().beginTransaction().add(android.R.id.content, banner).commitNow();
        // noAd is autoboxed, and await returns once it is true.
        await(() -> banner.noAd);
        // Exactly one child is expected in the banner container even though no ad was loaded.
        assertEquals(1, banner.container.getChildCount());
        assertFalse(page.isFinishing());

        page.findViewById(R.id.tv_no_show_ad).performClick();
        // Finishing may happen through posted work, so the looper is driven until it is true.
        await(page::isFinishing);
        assertTrue(page.isFinishing());
    }
}
