/*
 * Drives the information screens under Robolectric against a CloudStandIn whose store is seeded
 * with articles through SocialEndpoints. Each test logs an account in with
 * SocialTestSupport.login, builds the screen from an intent carrying the extras it reads, then
 * polls with await until a list's adapter or a store row reaches the expected state, because the
 * screens load their data asynchronously. The cloud field is started before and stopped after
 * every test, so each test starts from an empty store. The last test swaps one endpoint for a
 * failing handler to check that a refused reload still ends the pull-to-refresh and keeps the
 * list.
 */
package com.pritarel.smarthome.core.ui;

import static com.pritarel.smarthome.core.ui.SocialTestSupport.await;
import static com.pritarel.smarthome.core.ui.SocialTestSupport.login;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.pritarel.smarthome.ShMainActivity;
import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.ui.info.activity.AddInfoNoticeCommentActivity;
import com.pritarel.smarthome.core.ui.info.activity.DeviceTypeInfoActivity;
import com.pritarel.smarthome.core.ui.info.activity.InfoNoticeDetailActivity;
import com.pritarel.smarthome.core.ui.info.activity.SearchInfoActivity;
import com.pritarel.smarthome.stub.cloud.CloudError;
import com.pritarel.smarthome.stub.cloud.CloudStandIn;
import com.pritarel.smarthome.stub.cloud.CloudStore;
import com.pritarel.smarthome.stub.cloud.SocialEndpoints;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * The information tab lists the articles; a notice can be liked and commented on, and shows its
 * comments when opened; a device type lists its articles and the search finds them.
 */
@RunWith(RobolectricTestRunner.class)
public class InformationTest {

    /**
     * A new instance per test, created in setUp and stopped in tearDown, so seeded rows never
     * carry over to the next test.
     */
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
    public void feedListsArticlesAndANoticeIsLikedAndCommented() throws Exception {
        CloudStore.Account me = login(cloud, "13800000001");
        SocialEndpoints.seedInformation(cloud.store(), "Clean air at home", 1, "<p>Open the windows.</p>");
        String id = SocialEndpoints.seedInformation(cloud.store(), "Service notice", 1, "<p>Maintenance.</p>");
        // Extra currentTab 3 opens ShMainActivity on the tab that holds rv_info.
        Intent tab = new Intent(RuntimeEnvironment.getApplication(), ShMainActivity.class).putExtra("currentTab", 3);
        RecyclerView feed = Robolectric.buildActivity(ShMainActivity.class, tab).setup().get().findViewById(R.id.rv_info);
        // The null check comes first because the adapter may not be set yet when polling starts. A
        // count of 2 means both seeded articles are listed, the notice included.
        await(() -> feed.getAdapter() != null && feed.getAdapter().getItemCount() == 2);

        // The detail screen is built straight from the seeded id instead of tapping the feed, so
        // the feed check above proves only the listing.
        Intent detail = new Intent(RuntimeEnvironment.getApplication(), InfoNoticeDetailActivity.class)
                .putExtra("infoNoticeId", id).putExtra("infoNoticeTitle", "Service notice");
        InfoNoticeDetailActivity notice = Robolectric.buildActivity(InfoNoticeDetailActivity.class, detail).setup().get();
        notice.findViewById(R.id.tv_info_notice_detail_like).performClick();
        // row is fetched once and read again inside the awaits, so the checks rely on the endpoint
        // writing into this same map.
        Map<String, Object> row = cloud.store().table("information").get(id);
        // praises may be absent until the first like, hence the null check before looking for the
        // user id.
        await(() -> row.get("praises") != null && ((List<?>) row.get("praises")).contains(me.userId));

        Intent comment = new Intent(RuntimeEnvironment.getApplication(), AddInfoNoticeCommentActivity.class)
                .putExtra("infoNoticeId", id);
        AddInfoNoticeCommentActivity add = Robolectric.buildActivity(AddInfoNoticeCommentActivity.class, comment).setup().get();
        ((EditText) add.findViewById(R.id.et_add_info_notice_comment_content)).setText("Thanks for the notice");
        add.findViewById(R.id.tv_add_info_notice_comment_submit).performClick();
        // The whole reviews value is turned into a string so the text is found whatever shape each
        // review entry has; the size check below then rules out a duplicate post.
        await(() -> String.valueOf(row.get("reviews")).contains("Thanks for the notice"));
        assertEquals(1, ((List<?>) row.get("reviews")).size());

        // Opened again, the notice shows its comment at once.
        RecyclerView comments = Robolectric.buildActivity(InfoNoticeDetailActivity.class, detail).setup().get()
                .findViewById(R.id.rv_info_notice_detail_comment);
        await(() -> comments.getAdapter().getItemCount() == 1);
    }

    @Test
    public void deviceTypeInformationAndSearchFindTheirArticles() throws Exception {
        login(cloud, "13800000001");
        String id = SocialEndpoints.seedInformation(cloud.store(), "Filter care", 1, "<p>Rinse it.</p>");
        // Only this article is tagged with equipmentType t1; the second one is untagged, so the
        // type list must show 1 of the 2.
        cloud.store().table("information").get(id).put("equipmentType", "t1");
        SocialEndpoints.seedInformation(cloud.store(), "Clean air at home", 1, "<p>Open the windows.</p>");
        Intent type = new Intent(RuntimeEnvironment.getApplication(), DeviceTypeInfoActivity.class).putExtra("deviceTypeId", "t1");
        RecyclerView typeList = Robolectric.buildActivity(DeviceTypeInfoActivity.class, type).setup().get().findViewById(R.id.rv_device_type_info);
        await(() -> typeList.getAdapter() != null && typeList.getAdapter().getItemCount() == 1);

        SearchInfoActivity search = Robolectric.buildActivity(SearchInfoActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SearchInfoActivity.class)).setup().get();
        EditText box = search.findViewById(R.id.cet_search_info);
        box.setText("Clean");
        // The search runs on the editor's search action, as the keyboard key would fire it, and
        // "Clean" matches only one title.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        RecyclerView found = search.findViewById(R.id.rv_search_info);
        await(() -> found.getAdapter() != null && found.getAdapter().getItemCount() == 1);
    }

    @Test
    public void aRefusedDeviceTypeInformationListEndsThePullToRefresh() throws Exception {
        login(cloud, "13800000001");
        String id = SocialEndpoints.seedInformation(cloud.store(), "Filter care", 1, "<p>Rinse it.</p>");
        cloud.store().table("information").get(id).put("equipmentType", "t1");
        Intent type = new Intent(RuntimeEnvironment.getApplication(), DeviceTypeInfoActivity.class).putExtra("deviceTypeId", "t1");
        DeviceTypeInfoActivity typeInfo = Robolectric.buildActivity(DeviceTypeInfoActivity.class, type).setup().get();
        RecyclerView typeList = typeInfo.findViewById(R.id.rv_device_type_info);
        await(() -> typeList.getAdapter() != null && typeList.getAdapter().getItemCount() == 1);

        // Set by the handler, so the test knows the reload really reached the endpoint before it
        // checks the refresh state; otherwise None could simply be the state before the refresh
        // began.
        AtomicBoolean asked = new AtomicBoolean();
        // From here on, this path answers with a CloudError instead of the stored articles.
        cloud.on("vc-air-ws-1.0.2/api/air/queryInformation", request -> {
            asked.set(true);
            throw new CloudError(1, "Server busy");
        });
        SmartRefreshLayout refresh = typeInfo.findViewById(R.id.srl_device_type_info);
        refresh.autoRefresh();
        await(asked::get);
        // RefreshState.None is the idle state, so the layout must leave refreshing even though the
        // request failed.
        await(() -> refresh.getState() == RefreshState.None);
        // The article loaded earlier stays, because a failed reload does not clear the list.
        assertEquals(1, typeList.getAdapter().getItemCount());
    }
}
