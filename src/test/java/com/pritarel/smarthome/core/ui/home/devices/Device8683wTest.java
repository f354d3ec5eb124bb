package com.pritarel.smarthome.core.ui.home.devices;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.tabs.TabLayout;
import com.pritarel.smarthome.core.LoginManager;
import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.ui.home.DeviceTestSupport;
import com.pritarel.smarthome.core.ui.home.HomeTestSupport;
import com.pritarel.smarthome.core.ui.home.activity.wp8683.Device8683RecordActivity;
import com.pritarel.smarthome.core.ui.home.activity.wp8683.Device8683SetFishRecordActivity;
import com.pritarel.smarthome.core.ui.home.activity.wp8683w.Device8683WifiActivity;
import com.pritarel.smarthome.core.ui.home.activity.wp8683w.Device8683WifiSetColorActivity;
import com.pritarel.smarthome.core.ui.login.AccountTestSupport;
import com.pritarel.smarthome.core.viewmodel.wp8683w.Activity8683WifiViewModel;
import com.pritarel.smarthome.MainLooper;
import com.pritarel.smarthome.stub.cloud.CloudStandIn;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import crypto.CertificateUtils;


import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * wp8683w (Wi-Fi fish tank, type "86831", cloud name "Blbs"): opened as the home list opens a
 * device, the realtime page shows the pump power and the power use the cloud holds for it, and a
 * new pump power is sent to the cloud and shown. A brightness change on the light's colour
 * temperature page keeps the lamp's colour. A pull on the pump record tab that the cloud answers
 * without a result ends, and a fish record whose photo fails to upload says so.
 */
@RunWith(RobolectricTestRunner.class)
public class Device8683wTest {

    private static final String TYPE = "86831";
    /**
     * Keys the realtime row in state8683ByMac and goes into the home-list intent.
     */
    private static final String MAC = "AA:BB:CC:86:83:01";

    private CloudStandIn cloud;

    @Before
    public void setUp() throws Exception {
        cloud = new CloudStandIn(0).start().pointAppHere();
        Map<String, Object> state = new LinkedHashMap<>();
        state.put("equipmentState", 0);
        state.put("isPump", 1);
        // kw 40 is shown as "40%" and electric 1.5 as "1.500", with three decimals.
        state.put("kw", 40);
        state.put("electric", 1.5);
        cloud.store().table("state8683ByMac").put(MAC, state);
    }

    @After
    public void tearDown() {
        cloud.stop();
    }

    @Test
    public void showsThePumpPowerAndSendsANewOne() throws Exception {
        Device8683WifiActivity activity = Robolectric.buildActivity(Device8683WifiActivity.class,
                DeviceTestSupport.homeListIntent(TYPE, MAC, "Fish tank")).setup().get();
        // Idling runs the tasks the activity queued while it was set up.
        shadowOf(Looper.getMainLooper()).idle();
        TextView power = activity.findViewById(R.id.tv_8683_realtime_oxy_pump_power);
        DeviceTestSupport.await(() -> "40%".equals(power.getText().toString()));
        assertEquals("1.500", ((TextView) activity.findViewById(R.id.tv_8683_realtime_power_consumption))
                .getText().toString());

        // updateBlbsKw(55) goes through the screen's own view model; the new power must be both
        // shown and stored as the Integer 55.
        new ViewModelProvider(activity).get(Activity8683WifiViewModel.class).updateBlbsKw(55);
        DeviceTestSupport.await(() -> "55%".equals(power.getText().toString()));
        assertEquals(55, cloud.store().table("state8683ByMac").get(MAC).get("kw"));
    }

    /** A brightness change on the colour temperature page keeps the lamp's current colour. */
    @Test
    public void aBrightnessChangeOnTheTemperaturePageKeepsTheLampColour() throws Exception {
        Map<String, Object> colour = DeviceTestSupport.lampColour(255, 249, 253, 40);
        DeviceTestSupport.addDevice(cloud, TYPE, MAC, "Fish tank");
        // computeIfAbsent keeps the settings row if addDevice already made one and creates it
        // otherwise, so adding the colour drops no other keys.
        Map<String, Object> settings = cloud.store().table("settings8683w").computeIfAbsent("d-86831", k -> new LinkedHashMap<>());
        settings.put("colour", colour);
        Device8683WifiActivity activity = Robolectric.buildActivity(Device8683WifiActivity.class,
                DeviceTestSupport.homeListIntent(TYPE, MAC, "Fish tank")).setup().get();
        TextView power = activity.findViewById(R.id.tv_8683_realtime_oxy_pump_power);
        DeviceTestSupport.await(() -> "40%".equals(power.getText().toString()));
        HomeTestSupport.click(activity.findViewById(R.id.cv_8683_realtime_light));
        // The colour screen is built from the intent the light card click recorded, so it carries
        // the device extras.
        Activity colors = Robolectric.buildActivity(Device8683WifiSetColorActivity.class,
                shadowOf(activity).getNextStartedActivity()).setup().get();
        DeviceTestSupport.releaseTemperaturePageBrightness(colors, 40);

        // savedColour reads the settings row's colour entry; red, green and blue must come back as
        // first stored.
        Map<?, ?> sent = DeviceTestSupport.savedColour(() -> (Map<?, ?>) settings.get("colour"));
        assertEquals(255, sent.get("r"));
        assertEquals(249, sent.get("g"));
        assertEquals(253, sent.get("b"));
    }

    /** The record page pulls by itself when it shows; that pull, answered without a result, ends. */
    @Test
    public void aPullAnsweredWithoutAResultEnds() throws Exception {
        // Each queryBlblFeedRecords request is answered without a result and counted.
        AtomicInteger asked = MainLooper.answerWithoutResult(cloud, "queryBlblFeedRecords");
        Activity records = Robolectric.buildActivity(Device8683RecordActivity.class,
                DeviceTestSupport.homeListIntent(TYPE, MAC, "Fish tank")).setup().get();
        ((TabLayout) records.findViewById(R.id.tb_8626_record)).getTabAt(1).select();
        // Selecting the tab at index 1 makes the page pull on its own; the count reaching 1 shows
        // that the request went out.
        DeviceTestSupport.await(() -> asked.get() == 1);

        SmartRefreshLayout refresh = records.findViewById(R.id.srl_8681_water_pump_record);
        // RefreshState.None means that pull ended rather than staying in its refreshing state.
        DeviceTestSupport.await(() -> refresh.getState() == RefreshState.None);
    }

    @Test
    public void aFishRecordWhosePhotoFailsToUploadSaysSo() throws Exception {
        // The editor is opened directly with only a deviceId extra, not through the home list.
        Device8683SetFishRecordActivity editor = Robolectric.buildActivity(Device8683SetFishRecordActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), Device8683SetFishRecordActivity.class)
                        .putExtra("deviceId", "d-8683")).setup().get();
        // Logged in, but with an empty upload token, so the picture upload fails.
        AccountTestSupport.login(cloud, "13800138000", "abc12345");
        CertificateUtils.putUploadToken(LoginManager.getInstance().getUserAccount(), "");
        // The photo is picked after login and after the token change, so the save's upload runs
        // with that account state.
        DeviceTestSupport.pickPhoto(editor, editor.findViewById(R.id.civ_8611_set_grow_record_take_pic), "guppy.jpg");
        editor.<EditText>findViewById(R.id.tet_8611_set_grow_record_dec).setText("Fed twice");
        editor.findViewById(R.id.btn_8611_set_grow_record_save).performClick();
        String failed = editor.getString(R.string.operate_failed_try_again);
        // ShadowToast reports only the latest toast, so the failure text must be the last toast
        // shown after the save.
        DeviceTestSupport.await(() -> failed.equals(ShadowToast.getTextOfLatestToast()));
    }
}
