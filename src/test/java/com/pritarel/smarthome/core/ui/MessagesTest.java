/*
 * Checks the messages tab, which ShMainActivity shows for currentTab 1, against messages seeded
 * for the logged-in account. Opening the first row must set that message's read value to "1" in
 * the store and drop it from the list, while the other message stays "0". A second test attaches a
 * camera map without a picture under the key equipmen and expects the row to be listed with the
 * camera's typeName as its title. Each test gets its own CloudStandIn.
 */
package com.pritarel.smarthome.core.ui;

import static com.pritarel.smarthome.core.ui.SocialTestSupport.await;
import static com.pritarel.smarthome.core.ui.SocialTestSupport.login;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pritarel.smarthome.ShMainActivity;
import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.stub.cloud.CloudStandIn;
import com.pritarel.smarthome.stub.cloud.CloudStore;
import com.pritarel.smarthome.stub.cloud.SocialEndpoints;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The messages tab lists the unread messages; opening one marks it read and it leaves the list.
 */
@RunWith(RobolectricTestRunner.class)
public class MessagesTest {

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
    public void openingAnUnreadMessageMarksItRead() throws Exception {
        CloudStore.Account me = login(cloud, "13800000001");
        String first = SocialEndpoints.seedMessage(cloud.store(), me, "The filter needs cleaning");
        SocialEndpoints.seedMessage(cloud.store(), me, "The water is too warm");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShMainActivity.class).putExtra("currentTab", 1);

        ShMainActivity main = Robolectric.buildActivity(ShMainActivity.class, intent).setup().get();
        RecyclerView list = main.findViewById(R.id.rv_msg);
        // Both seeded messages are unread, so both are listed.
        await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        // The test takes row 0 to be the message seeded first, whose id is held in first.
        await(() -> list.findViewHolderForAdapterPosition(0)).itemView.performClick();

        // read is stored as the string "1", so the check compares strings.
        await(() -> "1".equals(cloud.store().table("messages").get(first).get("read")));
        await(() -> list.getAdapter().getItemCount() == 1);
        // The untouched message is found by its content because its id was not kept; "0" proves
        // that only the opened message was marked.
        assertEquals("0", cloud.store().table("messages").values().stream()
                .filter(m -> "The water is too warm".equals(m.get("content"))).findFirst().get().get("read"));
    }

    @Test
    public void aCameraMessageWithoutAPictureIsListed() throws Exception {
        CloudStore.Account me = login(cloud, "13800000001");
        String id = SocialEndpoints.seedMessage(cloud.store(), me, "Someone moved at home");
        // The map deliberately has no picture entry; the row must still be listed without one.
        Map<String, Object> camera = new LinkedHashMap<>();
        camera.put("id", "camera1");
        camera.put("type", "8215");
        camera.put("typeName", "Camera");
        // Attached to the seeded message under the key equipmen, spelled as it stands.
        cloud.store().table("messages").get(id).put("equipmen", camera);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShMainActivity.class).putExtra("currentTab", 1);

        ShMainActivity main = Robolectric.buildActivity(ShMainActivity.class, intent).setup().get();
        RecyclerView list = main.findViewById(R.id.rv_msg);
        await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        TextView title = await(() -> list.findViewHolderForAdapterPosition(0)).itemView.findViewById(R.id.tv_msg_title);
        // The title shows typeName rather than the message content.
        assertEquals("Camera", title.getText().toString());
    }
}
