package com.pritarel.smarthome.core.ui.home.devices;

import static com.pritarel.smarthome.core.ui.home.DeviceTestSupport.await;
import static com.pritarel.smarthome.core.ui.home.DeviceTestSupport.homeListIntent;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.elnorix.colorpickerdemo.colorpicker.view.ColorSeekView;
import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.constant.Constant;
import com.pritarel.smarthome.core.ui.home.DeviceTestSupport;
import com.pritarel.smarthome.core.ui.home.fragment.wp8629s.Device8629sSceneFragment;
import com.pritarel.smarthome.stub.cloud.CloudStandIn;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * wp8629s (Wi-Fi light, type 86292): opened as the home list opens a device, the screen turns to
 * the lamp mode the cloud reports (the scene page) with its brightness, and a tapped scene is sent
 * to the cloud.
 */
@RunWith(RobolectricTestRunner.class)
public class Device8629sTest {

    /**
     * Only passed to homeListIntent and addDevice. The light record itself is keyed by "d-86292".
     */
    private static final String MAC = "AA:BB:CC:86:29:02";

    private CloudStandIn cloud;

    @Before
    public void setUp() throws Exception {
        cloud = new CloudStandIn(0).start().pointAppHere();
        DeviceTestSupport.addDevice(cloud, "86292", MAC, "Light");
        // The scene part of the record: scene 2 at luminance 40. The first test expects that
        // luminance to survive the tap.
        Map<String, Object> scene = new LinkedHashMap<>();
        scene.put("circumstances", 2);
        scene.put("luminance", 40);
        Map<String, Object> light = new LinkedHashMap<>();
        light.put("equipmentState", 0);
        light.put("type", 1);
        light.put("circumstances", scene);
        // Type 1 together with this scene map is what makes the screen open on its scene page.
        cloud.store().table("light8621To8631").put("d-86292", light);
    }

    @After
    public void tearDown() {
        cloud.stop();
    }

    @Test
    public void opensTheReportedSceneAndSendsATappedScene() throws Exception {
        Activity activity = Robolectric.buildActivity(
                Constant.getActivityClass("86292").asSubclass(Activity.class),
                homeListIntent("86292", MAC, "Light")).setup().get();
        ViewPager2 pages = activity.findViewById(R.id.vp_device_8629s);
        // Page index 1 of the pager is the scene page, which the screen turns to once it has read
        // the reported type.
        await(() -> pages.getCurrentItem() == 1);
        // The scene fragment's view exists only after the pager has created that page, so the
        // search returns null until then and await keeps polling.
        View scene = await(() -> {
            for (Fragment page : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
                if (page instanceof Device8629sSceneFragment && page.getView() != null) {
                    return page.getView();
                }
            }
            return null;
        });
        TextView brightness = scene.findViewById(R.id.tv_8629s_brightness);
        await(() -> brightness.getText().toString().equals("40"));

        RecyclerView scenes = scene.findViewById(R.id.rv_8629s_scene);
        // Waits for the scene list to lay out at least one row, so that getChildAt(0) is not null.
        await(() -> scenes.getChildCount() > 0);
        Thread.sleep(350);
        scenes.getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        Map<String, Object> light = cloud.store().table("light8621To8631").get("d-86292");
        await(() -> ((Map<?, ?>) light.get("circumstances")).get("circumstances").equals(0));
        // Only the scene number changes. The luminance, the type and the shown brightness all stay
        // as reported.
        assertEquals(40, ((Map<?, ?>) light.get("circumstances")).get("luminance"));
        assertEquals(1, light.get("type"));
        assertEquals("40", brightness.getText().toString());
    }

    /**
     * The lamp reports colour 0,0,0, so the RGB page keeps showing its white; a brightness change
     * then sends that white, not black.
     */
    @Test
    public void aBrightnessChangeAfterABlackReportSendsTheColourShown() throws Exception {
        // A black colour at luminance 30 is written into the map setUp stored, before the activity
        // is built, so the screen loads it as its first report.
        Map<String, Object> colour = new LinkedHashMap<>();
        colour.put("r", 0);
        colour.put("g", 0);
        colour.put("b", 0);
        colour.put("luminance", 30);
        Map<String, Object> light = cloud.store().table("light8621To8631").get("d-86292");
        // Type 0 selects the colour mode, whose page holds the brightness bar found below.
        light.put("type", 0);
        light.put("colour", colour);
        Activity activity = Robolectric.buildActivity(
                Constant.getActivityClass("86292").asSubclass(Activity.class),
                homeListIntent("86292", MAC, "Light")).setup().get();
        // A progress of 30 shows that the bar has applied the reported luminance, so the touch
        // acts on loaded data.
        ColorSeekView bar = await(() -> {
            ColorSeekView view = activity.findViewById(R.id.mcv_8629s_brightness);
            return view != null && view.getProgress() == 30 ? view : null;
        });

        // A lone ACTION_UP, with down time, event time, position and meta state all 0, is the
        // release the bar reacts to by sending the colour.
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
        shadowOf(Looper.getMainLooper()).idle();

        // Polls until the red channel turns 255. Green and blue are then checked once, because the
        // colour map was replaced as a whole.
        await(() -> Integer.valueOf(255).equals(((Map<?, ?>) light.get("colour")).get("r")));
        Map<?, ?> sent = (Map<?, ?>) light.get("colour");
        assertEquals(255, sent.get("g"));
        assertEquals(255, sent.get("b"));
    }
}
