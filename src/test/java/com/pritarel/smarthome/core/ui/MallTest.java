/*
 * Checks the mall tab end to end against a CloudStandIn with one product seeded under device type
 * t1. ShMainActivity opened on tab 2 must list it, and tapping the row must start
 * ShopDetailActivity with the product id. The test builds that screen from the captured intent and
 * waits for the product title loaded from the cloud. The cloud is started for each test and
 * stopped after it.
 */
package com.pritarel.smarthome.core.ui;

import static com.pritarel.smarthome.core.ui.SocialTestSupport.await;
import static com.pritarel.smarthome.core.ui.SocialTestSupport.login;
import static com.pritarel.smarthome.core.ui.SocialTestSupport.nextStarted;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pritarel.smarthome.ShMainActivity;
import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.ui.mall.activity.ShopDetailActivity;
import com.pritarel.smarthome.stub.cloud.CloudStandIn;
import com.pritarel.smarthome.stub.cloud.SocialEndpoints;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The mall tab lists the products of the first device type; a product opens its detail page.
 */
@RunWith(RobolectricTestRunner.class)
public class MallTest {

    private CloudStandIn cloud;

    @Before
    public void setUp() throws Exception {
        cloud = new CloudStandIn(0).start().pointAppHere();
    }

    @After
    public void tearDown() {
        cloud.stop();
    }

    @Test
    public void productListOpensTheProductDetail() throws Exception {
        login(cloud, "13800000001");
        String id = SocialEndpoints.seedProduct(cloud.store(), "t1", "Air purifier filter");
        Intent tab = new Intent(RuntimeEnvironment.getApplication(), ShMainActivity.class).putExtra("currentTab", 2);
        ShMainActivity main = Robolectric.buildActivity(ShMainActivity.class, tab).setup().get();

        // rv_shop is polled for because the tab's view may not be in the hierarchy right after
        // setup; await returns the view once it is non-null.
        RecyclerView products = await(() -> main.findViewById(R.id.rv_shop));
        await(() -> products.getAdapter() != null && products.getAdapter().getItemCount() == 1);
        // The view holder is polled too, since it exists only after a layout pass.
        await(() -> products.findViewHolderForAdapterPosition(0)).itemView.performClick();
        // The start is captured rather than launched, so the detail screen is built by hand from
        // this intent below.
        Intent detail = nextStarted();
        assertEquals(ShopDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(id, detail.getStringExtra(ShopDetailActivity.PARAMS_SHOP_ID));

        ShopDetailActivity page = Robolectric.buildActivity(ShopDetailActivity.class, detail).setup().get();
        TextView title = page.findViewById(R.id.tv_shop_detail_title);
        // contentEquals compares with the CharSequence that getText returns, which need not be a
        // String.
        await(() -> "Air purifier filter".contentEquals(title.getText()));
    }
}
