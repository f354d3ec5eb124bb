/*
 * Robolectric smoke test of visible controls on a 360×640 dp xxhdpi phone. Both tests build real
 * screens against a CloudStandIn, wait for their lists to fill, then walk the view tree with
 * check. check collects a line for every shown clickable view that has no size or draws no text,
 * hint, compound drawable or image. Faults are gathered across all screens and asserted once, so
 * one run lists them all. The first test logs in and seeds data so every tab of ShMainActivity has
 * content; the second opens each device type's activity with the intent the home list would send.
 */
package com.pritarel.smarthome.core.ui;

import static com.pritarel.smarthome.core.ui.SocialTestSupport.await;
import static com.pritarel.smarthome.core.ui.SocialTestSupport.login;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pritarel.smarthome.ShMainActivity;
import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.constant.Constant;
import com.pritarel.smarthome.core.ui.home.DeviceTestSupport;
import com.pritarel.smarthome.stub.cloud.CloudStandIn;
import com.pritarel.smarthome.stub.cloud.CloudStore;
import com.pritarel.smarthome.stub.cloud.HomeEndpoints;
import com.pritarel.smarthome.stub.cloud.SocialEndpoints;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * What a user sees on a phone: every view with a click listener on the main screen (each of its
 * tabs, after login) and on each device screen (opened as the home list opens it) has a size and
 * shows a word or a picture.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class ControlsTest {

    /** Every device type that Constant.getActivityClass opens (the README's list). */
    private static final String[] TYPES = {"1103", "1215", "1222", "1320", "3210", "3615", "3101", "3102",
            "3911", "3912", "3913", "3925", "3928", "6004", "6015", "6013", "3610", "6223", "6224", "6632",
            "6820", "6928", "6932", "6933", "8136", "8215", "8218", "86132", "8613", "86131", "8621", "86211",
            "8622", "86221", "8623", "8624", "86241", "86222", "8625", "86251", "8631", "8632", "8658", "8659",
            "8661", "8683", "8689", "86833", "3201", "3211", "3212", "32121", "3501", "3516", "3918", "3931",
            "6003", "6150", "3932", "6810", "6831", "6832", "6835", "8216", "8580", "8601", "8605", "8606",
            "8608", "86231", "86232", "86252", "8629", "86293", "86292", "8615", "86151", "86152", "8618",
            "86182", "8681", "8611", "86233", "8626", "8653", "8636", "6851", "86831", "86891", "8651", "86511",
            "8655", "86551", "8686"};

    private CloudStandIn cloud;

    @Before
    public void setUp() throws Exception {
        cloud = new CloudStandIn(0).start().pointAppHere();
    }

    @After
    public void tearDown() {
        cloud.stop();
    }

    /** In Chinese, the main screen shows all five tabs (mall and information too). */
    @Test
    @Config(qualifiers = "zh-rCN-w360dp-h640dp-xxhdpi")
    public void everyTabOfTheMainScreenShowsItsControls() throws Exception {
        // login and the seed helpers put an account, a home with one room and one device, a
        // message, an information article and a product on the server, so each tab's list has an
        // item to show.
        CloudStore.Account me = login(cloud, "13800000901");
        Map<String, Object> home = HomeEndpoints.seedHome(cloud.store(), me, "Sea house");
        String kitchen = HomeEndpoints.seedRoom(cloud.store(), me, String.valueOf(home.get("id")), "Kitchen");
        HomeEndpoints.seedDevice(cloud.store(), me, kitchen, "Desk fan", "1103", "AA:00:00:00:00:09");
        SocialEndpoints.seedMessage(cloud.store(), me, "Welcome home");
        SocialEndpoints.seedInformation(cloud.store(), "Filters", 1, "Change them yearly");
        SocialEndpoints.seedProduct(cloud.store(), "t1", "Air purifier filter");

        ShMainActivity main = Robolectric.buildActivity(ShMainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ShMainActivity.class)).setup().get();
        List<String> faults = new ArrayList<>();
        // The home tab is ready once its device list has at least one item on screen.
        await(() -> listed(main, R.id.alrv_homepage_device));
        check(main.getWindow().getDecorView(), "main/home", faults);

        int[] tabs = {R.id.rl_main_bottom_bar_msg, R.id.rl_main_bottom_bar_mall, R.id.rl_main_bottom_bar_info,
                R.id.rl_main_bottom_bar_personal};
        // lists runs parallel to tabs; 0 marks the personal tab, which has no list and is waited
        // for through its srl_personal view instead.
        int[] lists = {R.id.rv_msg, R.id.rv_shop, R.id.rv_info, 0};
        for (int i = 0; i < tabs.length; i++) {
            main.findViewById(tabs[i]).performClick();
            // Copied into a local because the lambda below needs an effectively final value.
            int list = lists[i];
            await(() -> list == 0 ? main.findViewById(R.id.srl_personal) != null : listed(main, list));
            check(main.getWindow().getDecorView(), "main/" + name(main.findViewById(tabs[i])), faults);
        }
        assertTrue("controls without size, word or picture:\n" + String.join("\n", faults), faults.isEmpty());
    }

    /** Each device screen as the home list opens it; a screen that does not open is a fault too. */
    @Test
    public void everyDeviceScreenShowsItsControls() throws Exception {
        List<String> faults = new ArrayList<>();
        for (String type : TYPES) {
            // Every type reuses the same mac; each addDevice call registers the device for the
            // type under test.
            String mac = "AA:BB:CC:00:00:01";
            DeviceTestSupport.addDevice(cloud, type, mac, "Dev " + type);
            Intent intent = DeviceTestSupport.homeListIntent(type, mac, "Dev " + type);
            try {
                ActivityController<? extends Activity> screen = Robolectric.buildActivity(
                        Constant.getActivityClass(type).asSubclass(Activity.class), intent).setup();
                // idle() runs only what is due now, without advancing the clock, so delayed work
                // on the screen is not waited for.
                shadowOf(Looper.getMainLooper()).idle();
                check(screen.get().getWindow().getDecorView(), "type " + type, faults);
                // The screen is taken down before the next type; when an exception is thrown
                // above, this step is skipped.
                screen.pause().stop().destroy();
            } catch (RuntimeException e) {
                faults.add("type " + type + ": fails while open (" + e + ")");
            }
        }
        assertTrue("controls without size, word or picture:\n" + String.join("\n", faults), faults.isEmpty());
    }

    /** Whether the list shows at least one item. */
    private static boolean listed(Activity screen, int list) {
        RecyclerView view = screen.findViewById(list);
        // isShown needs the list and all its ancestors visible and attached; a child count above
        // zero means at least one item view has been laid out.
        return view != null && view.isShown() && view.getChildCount() > 0;
    }

    /** Adds a line for each shown view with a click listener that has no size or shows nothing. */
    private static void check(View v, String screen, List<String> faults) {
        // An INVISIBLE or GONE view is skipped along with its whole subtree, so controls under a
        // hidden parent are never reported.
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        // Children of a clickable view are still visited, so a clickable row and a clickable child
        // inside it are reported separately.
        if (v.hasOnClickListeners()) {
            // Zero width or height counts as no size; this check comes first, so such a view is
            // not also reported for its content.
            if (v.getWidth() == 0 || v.getHeight() == 0) {
                faults.add(screen + ": " + name(v) + " (no size)");
            } else if (!shows(v)) {
                faults.add(screen + ": " + name(v) + " (no word or picture)");
            }
        }
        if (v instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) v;
            for (int i = 0; i < group.getChildCount(); i++) {
                check(group.getChildAt(i), screen, faults);
            }
        }
    }

    /** A word (or hint), a picture, or a shown child with one; any other kind of view draws itself. */
    private static boolean shows(View v) {
        if (v.getVisibility() != View.VISIBLE || v.getWidth() == 0 || v.getHeight() == 0) {
            return false;
        }
        if (v instanceof TextView) {
            // Any compound drawable counts as a picture even when the text is empty, as with an
            // icon-only TextView button.
            for (Drawable d : ((TextView) v).getCompoundDrawables()) {
                if (d != null) {
                    return true;
                }
            }
            TextView text = (TextView) v;
            // An empty field still passes if its hint is non-empty.
            return text.getText().length() > 0 || (text.getHint() != null && text.getHint().length() > 0);
        }
        if (v instanceof ImageView) {
            return ((ImageView) v).getDrawable() != null;
        }
        if (v instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) v;
            // A container passes if any descendant passes. A layout holding only an ImageView
            // without a drawable and an empty TextView fails as having no word or picture.
            for (int i = 0; i < group.getChildCount(); i++) {
                if (shows(group.getChildAt(i))) {
                    return true;
                }
            }
            return false;
        }
        // Other kinds of view, such as custom views, are taken to draw something of their own.
        return true;
    }

    private static String name(View v) {
        // Views with an id are named in messages by their resource entry name; views without one
        // (NO_ID is -1) fall back to their class name.
        return v.getId() > 0 ? v.getResources().getResourceEntryName(v.getId()) : v.getClass().getSimpleName();
    }
}
