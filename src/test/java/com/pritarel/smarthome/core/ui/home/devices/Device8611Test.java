/*
 * Drives the wp8611 hygrometer pages under Robolectric against a per-test CloudStandIn. setUp
 * registers the device and seeds its humidity state under MAC, a plant under the cloud id d-8611,
 * and hourly readings for today and yesterday. Tests open pages either from the home-list intent
 * or directly with btAddress and deviceId extras. They click or edit views, and wait with await
 * for labels, lists, charts, toasts or the cloud tables. Tests that log in set an empty upload
 * token, so a picked photo either fails to upload or, after the welcome page refetches the token,
 * is uploaded. tearDown clears the LoginManager singleton and stops the cloud.
 */
package com.pritarel.smarthome.core.ui.home.devices;

import static com.pritarel.smarthome.core.ui.home.DeviceTestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import com.pritarel.smarthome.ShWelcomeActivity;
import com.pritarel.smarthome.core.LoginManager;
import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.commons.utils.DateUtils;
import com.pritarel.smarthome.core.ui.home.DeviceTestSupport;
import com.pritarel.smarthome.core.ui.home.activity.wp8611.Device8611Activity;
import com.pritarel.smarthome.core.ui.home.activity.wp8611.Device8611HistoryRecordActivity;
import com.pritarel.smarthome.core.ui.home.activity.wp8611.Device8611IntelControlActivity;
import com.pritarel.smarthome.core.ui.home.activity.wp8611.Device8611RecognizePlantsActivity;
import com.pritarel.smarthome.core.ui.home.activity.wp8611.Device8611SetGrowRecordActivity;
import com.pritarel.smarthome.core.ui.login.AccountTestSupport;
import com.pritarel.smarthome.core.view.LineChartView;
import com.pritarel.smarthome.core.view.LineChartView2;
import com.pritarel.smarthome.core.view.SwitchButton;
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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import crypto.CertificateUtils;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * wp8611 (plant hygrometer behind a gateway), opened as the home list opens it: the realtime page
 * shows the humidity the cloud reports, the plant kept for it and today's readings, and the plant
 * screen opened from the avatar saves a new name; its plant picture opens the photo picker and its
 * toolbar arrow closes it. The settings page shows the humidity alarm the cloud keeps and its
 * switch sends it; the record screen lists the grow records and saves an edit with a new photo
 * (uploaded, its address saved with the record) or says so when the photo of an edit or a new
 * record fails to upload,
 * and its humidity page draws the readings kept for the chosen day; a record without a picture
 * opens the photo picker from its picture, and a pull on the grow records that the cloud answers
 * without a result ends. The intelligent control page (from the settings) lists
 * the home's watering devices and saves their switches, and shows its own switch and threshold
 * (underHumAlarmValue), not the settings page's alarm.
 */
@RunWith(RobolectricTestRunner.class)
public class Device8611Test {

    /**
     * Key of the state, readings and flowers tables and the btAddress extra.
     */
    private static final String MAC = "AA:BB:CC:86:11:01";

    private CloudStandIn cloud;

    @Before
    public void setUp() throws Exception {
        cloud = new CloudStandIn(0).start().pointAppHere();
        DeviceTestSupport.addDevice(cloud, "8611", MAC, "Hygrometer");
        // Humidity 45 is what the realtime page shows as 45%.
        Map<String, Object> state = new LinkedHashMap<>();
        state.put("humidity", 45);
        state.put("battery", 3);
        cloud.store().table("state8611").put(MAC, state);
        // The plant is keyed by the cloud id d-8611, not the MAC, and both its fields are checked
        // after a rename.
        Map<String, Object> plant = new LinkedHashMap<>();
        plant.put("name", "Monstera");
        plant.put("encyclopedicInformation", "A climbing plant.");
        cloud.store().table("plant8611").put("d-8611", plant);
        // Two readings today (08 at 40, 09 at 50) and one yesterday (09 at 70), so a chart of
        // today holds only 40 and 50.
        String today = DateUtils.formatNow("yyyy-MM-dd");
        Map<String, Object> readings = new LinkedHashMap<>();
        readings.put(today + " 08", 40);
        readings.put(today + " 09", 50);
        readings.put(DateUtils.addDays(today, "yyyy-MM-dd", -1) + " 09", 70);
        cloud.store().table("records8611").put(MAC, readings);
    }

    @After
    public void tearDown() {
        // The login lives on the LoginManager singleton, so it is cleared here to keep one test's
        // account out of the next.
        LoginManager.getInstance().clear();
        cloud.stop();
    }

    @Test
    public void realtimePageShowsHumidityAndPlantAndThePlantScreenSavesANewName() throws Exception {
        Device8611Activity activity = Robolectric.buildActivity(Device8611Activity.class,
                DeviceTestSupport.homeListIntent("8611", MAC, "Hygrometer")).setup().get();
        TextView humidity = activity.findViewById(R.id.tv_8611_realtime_humidity);
        TextView name = activity.findViewById(R.id.tv_8611_realtime_name);
        await(() -> "45%".equals(humidity.getText().toString()));
        assertEquals("Monstera", name.getText().toString());
        LineChartView chart = activity.findViewById(R.id.lcv_8611_realtime);
        // Yesterday's 70 is left out, so the chart holds exactly today's two readings in hour
        // order.
        await(() -> Arrays.asList(40f, 50f).equals(chart.getData()));

        activity.findViewById(R.id.civ_8611_realtime_avatar).performClick();
        // The avatar starts the plant screen; the test builds it from that same intent so it
        // carries the device's extras.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(Device8611RecognizePlantsActivity.class.getName(), next.getComponent().getClassName());

        Device8611RecognizePlantsActivity plants = Robolectric.buildActivity(Device8611RecognizePlantsActivity.class, next).setup().get();
        EditText plantName = plants.findViewById(R.id.et_8611_plants_name);
        EditText plantDec = plants.findViewById(R.id.et_8611_plants_dec);
        await(() -> "Monstera".equals(plantName.getText().toString()));
        assertEquals("A climbing plant.", plantDec.getText().toString());

        // Only the name is edited, so the save must keep the encyclopedic text unchanged in the
        // cloud.
        plantName.setText("Fern");
        plants.findViewById(R.id.tv_8611_plants_save).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        await(() -> "Fern".equals(cloud.store().table("plant8611").get("d-8611").get("name")));
        assertEquals("A climbing plant.", cloud.store().table("plant8611").get("d-8611").get("encyclopedicInformation"));
    }

    @Test
    public void thePlantPictureOpensThePhotoPickerAndTheToolbarArrowCloses() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Device8611RecognizePlantsActivity.class)
                .putExtra("deviceId", "d-8611");
        Device8611RecognizePlantsActivity plants = Robolectric.buildActivity(Device8611RecognizePlantsActivity.class, intent).setup().get();
        EditText plantName = plants.findViewById(R.id.et_8611_plants_name);
        await(() -> "Monstera".equals(plantName.getText().toString()));

        // The photo choice is offered only with external storage mounted, so the state is set
        // before the picture is clicked.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // This view, despite its name, is the plant picture: the click must not finish the page,
        // and it shows the dialog with the pick-photo button.
        plants.findViewById(R.id.iv_8611_plants_back).performClick();
        assertFalse(plants.isFinishing());
        await(() -> ShadowDialog.getLatestDialog().<View>findViewById(R.id.btn_pick_photo));
        Toolbar toolbar = plants.findViewById(R.id.tb_8611_plants);
        // The toolbar's navigation arrow is its ImageButton child; clicking it is what finishes
        // the page.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                toolbar.getChildAt(i).performClick();
            }
        }
        assertTrue(plants.isFinishing());
    }

    @Test
    public void aPlantWhoseNewPhotoFailsToUploadSaysSo() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Device8611RecognizePlantsActivity.class)
                .putExtra("deviceId", "d-8611");
        Device8611RecognizePlantsActivity plants = Robolectric.buildActivity(Device8611RecognizePlantsActivity.class, intent).setup().get();
        EditText plantName = plants.findViewById(R.id.et_8611_plants_name);
        await(() -> "Monstera".equals(plantName.getText().toString()));
        // Logged in, but with an empty upload token, so the picture upload fails.
        AccountTestSupport.login(cloud, "13800138000", "abc12345");
        CertificateUtils.putUploadToken(LoginManager.getInstance().getUserAccount(), "");
        // The picture view opens the picker, and pickPhoto supplies fern.jpg as the chosen image.
        DeviceTestSupport.pickPhoto(plants, plants.findViewById(R.id.iv_8611_plants_back), "fern.jpg");
        plantName.setText("Fern");
        plants.findViewById(R.id.tv_8611_plants_save).performClick();
        String failed = plants.getString(R.string.operate_failed_try_again);
        // The failure shows the retry toast, and the cloud keeps the old name, so a failed upload
        // also skips saving the rename.
        await(() -> failed.equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("Monstera", cloud.store().table("plant8611").get("d-8611").get("name"));
    }

    @Test
    public void settingsPageShowsTheHumidityAlarmAndTheSwitchSendsIt() throws Exception {
        Map<String, Object> settings = new LinkedHashMap<>();
        // Stored as strings: the alarm off and a threshold of 30, which the settings page shows as
        // 30%.
        settings.put("isHumAlarm", "0");
        settings.put("humAlarmValue", "30");
        cloud.store().table("settings8611").put("d-8611", settings);
        Device8611Activity activity = Robolectric.buildActivity(Device8611Activity.class,
                DeviceTestSupport.homeListIntent("8611", MAC, "Hygrometer")).setup().get();
        // The settings page is reached from the bottom bar of the same activity, so its views are
        // looked up on the activity itself.
        activity.findViewById(R.id.rl_device_bottom_bar_setting).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        TextView threshold = activity.findViewById(R.id.tv_8611_settings_threshold_value);
        await(() -> "30%".equals(threshold.getText().toString()));

        activity.findViewById(R.id.sb_8611_humidity_low).performClick();
        // Turning the switch on sends isHumAlarm 1 together with the threshold, which comes back
        // as the number 30 rather than the seeded string.
        await(() -> Integer.valueOf(1).equals(cloud.store().table("settings8611").get("d-8611").get("isHumAlarm")));
        assertEquals(30, cloud.store().table("settings8611").get("d-8611").get("humAlarmValue"));
    }

    @Test
    public void growRecordPageListsTheCloudsRecordsAndAnEditIsSaved() throws Exception {
        // The record's picture address before the edit; after a successful upload it is replaced
        // by the cloud's base URL plus the upload key.
        Map<String, Object> img = new LinkedHashMap<>();
        img.put("original", "img/air/user/leaf.jpg");
        Map<String, Object> record = new LinkedHashMap<>();
        record.put("id", "g1");
        record.put("deviceId", "d-8611");
        record.put("time", "2026-05-01 08:30:00");
        record.put("record", "Sprouted");
        record.put("img", img);
        cloud.store().table("grow8611").put("g1", record);
        Device8611Activity activity = Robolectric.buildActivity(Device8611Activity.class,
                DeviceTestSupport.homeListIntent("8611", MAC, "Hygrometer")).setup().get();
        activity.findViewById(R.id.rl_device_bottom_bar_record).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent recordsIntent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Device8611HistoryRecordActivity.class.getName(), recordsIntent.getComponent().getClassName());

        Device8611HistoryRecordActivity records = Robolectric.buildActivity(Device8611HistoryRecordActivity.class, recordsIntent).setup().get();
        TabLayout tabs = records.findViewById(R.id.tbl_device_8611_record);
        // Tab 1 holds the grow records; idling the main looper lets the tab switch build the list
        // before it is polled.
        tabs.getTabAt(1).select();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = records.findViewById(R.id.rv_8611_grow_records);
        // The single seeded record gives one row, whose text must match its record field.
        await(() -> list.getChildCount() == 1);
        TextView des = list.getChildAt(0).findViewById(R.id.tv_item_8611_grow_record_des);
        assertEquals("Sprouted", des.getText().toString());

        // The row's edit icon starts the editor with that record, whose text is shown in the
        // description field.
        list.getChildAt(0).findViewById(R.id.iv_item_8611_grow_record_edit).performClick();
        Intent edit = shadowOf(records).getNextStartedActivity();
        assertEquals(Device8611SetGrowRecordActivity.class.getName(), edit.getComponent().getClassName());
        Device8611SetGrowRecordActivity editor = Robolectric.buildActivity(Device8611SetGrowRecordActivity.class, edit).setup().get();
        TextView text = editor.findViewById(R.id.tet_8611_set_grow_record_dec);
        assertEquals("Sprouted", text.getText().toString());
        text.setText("Two leaves");
        // A new photo from the gallery is uploaded on save (after a start with a saved login, which
        // fetches the upload token) and its address is saved with the record.
        AccountTestSupport.login(cloud, "13800138000", "abc12345");
        CertificateUtils.putUploadToken(LoginManager.getInstance().getUserAccount(), "");
        Robolectric.buildActivity(ShWelcomeActivity.class).setup();
        await(() -> !CertificateUtils.getUploadToken(LoginManager.getInstance().getUserAccount()).isEmpty());
        DeviceTestSupport.pickPhoto(editor, editor.findViewById(R.id.tv_8611_set_grow_record_take_pic), "leaf.jpg");
        editor.findViewById(R.id.btn_8611_set_grow_record_save).performClick();
        await(() -> "Two leaves".equals(cloud.store().table("grow8611").get("g1").get("record")));
        // The cloud records each upload; the one made on save gives the key that the saved
        // record's picture address is built from.
        Object key = cloud.store().table("uploads").values().iterator().next().get("key");
        // The saved address is the cloud's base URL followed by that key, so the record no longer
        // points at the seeded picture.
        assertEquals(cloud.baseUrl() + key, ((Map<?, ?>) cloud.store().table("grow8611").get("g1").get("img")).get("original"));
    }

    @Test
    public void anEditWhoseNewPhotoFailsToUploadSaysSo() throws Exception {
        Map<String, Object> img = new LinkedHashMap<>();
        img.put("original", "img/air/user/leaf.jpg");
        Map<String, Object> record = new LinkedHashMap<>();
        record.put("id", "g1");
        record.put("deviceId", "d-8611");
        record.put("time", "2026-05-01 08:30:00");
        record.put("record", "Sprouted");
        record.put("img", img);
        cloud.store().table("grow8611").put("g1", record);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Device8611HistoryRecordActivity.class)
                .putExtra("btAddress", MAC).putExtra("deviceId", "d-8611");
        Device8611HistoryRecordActivity records = Robolectric.buildActivity(Device8611HistoryRecordActivity.class, intent).setup().get();
        ((TabLayout) records.findViewById(R.id.tbl_device_8611_record)).getTabAt(1).select();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = records.findViewById(R.id.rv_8611_grow_records);
        await(() -> list.getChildCount() == 1);
        list.getChildAt(0).findViewById(R.id.iv_item_8611_grow_record_edit).performClick();
        Device8611SetGrowRecordActivity editor = Robolectric.buildActivity(Device8611SetGrowRecordActivity.class,
                shadowOf(records).getNextStartedActivity()).setup().get();
        // Logged in, but with an empty upload token, so the picture upload fails.
        AccountTestSupport.login(cloud, "13800138000", "abc12345");
        CertificateUtils.putUploadToken(LoginManager.getInstance().getUserAccount(), "");
        DeviceTestSupport.pickPhoto(editor, editor.findViewById(R.id.tv_8611_set_grow_record_take_pic), "leaf.jpg");
        editor.findViewById(R.id.btn_8611_set_grow_record_save).performClick();
        String failed = editor.getString(R.string.operate_failed_try_again);
        await(() -> failed.equals(ShadowToast.getTextOfLatestToast()));
        // The retry toast shows and the record keeps its old text, so the text is not saved when
        // the photo fails.
        assertEquals("Sprouted", cloud.store().table("grow8611").get("g1").get("record"));
    }

    @Test
    public void aNewRecordWhosePhotoFailsToUploadSaysSo() throws Exception {
        // Opened without a record, so the editor creates a new one for d-8611.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Device8611SetGrowRecordActivity.class)
                .putExtra("deviceId", "d-8611");
        Device8611SetGrowRecordActivity editor = Robolectric.buildActivity(Device8611SetGrowRecordActivity.class, intent).setup().get();
        // Logged in, but with an empty upload token, so the picture upload fails.
        AccountTestSupport.login(cloud, "13800138000", "abc12345");
        CertificateUtils.putUploadToken(LoginManager.getInstance().getUserAccount(), "");
        DeviceTestSupport.pickPhoto(editor, editor.findViewById(R.id.civ_8611_set_grow_record_take_pic), "bud.jpg");
        ((TextView) editor.findViewById(R.id.tet_8611_set_grow_record_dec)).setText("Budding");
        editor.findViewById(R.id.btn_8611_set_grow_record_save).performClick();
        String failed = editor.getString(R.string.operate_failed_try_again);
        await(() -> failed.equals(ShadowToast.getTextOfLatestToast()));
        // With the upload failed, no record is created and the grow table stays empty.
        assertTrue(cloud.store().table("grow8611").isEmpty());
    }

    @Test
    public void humidityRecordPageDrawsTheReadingsOfToday() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Device8611HistoryRecordActivity.class)
                .putExtra("btAddress", MAC).putExtra("deviceId", "d-8611");
        Device8611HistoryRecordActivity records = Robolectric.buildActivity(Device8611HistoryRecordActivity.class, intent).setup().get();
        LineChartView2 chart = records.findViewById(R.id.lcv_8611_air_record);
        // The humidity tab is the page's first view, so today's readings of 40 and 50 are drawn
        // without selecting a tab.
        await(() -> Arrays.asList(40f, 50f).equals(chart.getData()));
    }

    @Test
    public void aPullAnsweredWithoutAResultEnds() throws Exception {
        // Counts each queryHyGrRecordList request, all answered without a result.
        AtomicInteger asked = MainLooper.answerWithoutResult(cloud, "queryHyGrRecordList");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Device8611HistoryRecordActivity.class)
                .putExtra("btAddress", MAC).putExtra("deviceId", "d-8611");
        Device8611HistoryRecordActivity records = Robolectric.buildActivity(Device8611HistoryRecordActivity.class, intent).setup().get();
        ((TabLayout) records.findViewById(R.id.tbl_device_8611_record)).getTabAt(1).select();
        // Selecting the grow tab makes the first request, which is counted before the pull starts.
        await(() -> asked.get() == 1);

        SmartRefreshLayout refresh = records.findViewById(R.id.srl_8611_grow_records);
        MainLooper.pullUntilAsked(refresh, asked);
        // Back in None means the pull ended although the answer carried no result.
        await(() -> refresh.getState() == RefreshState.None);
    }

    @Test
    public void intelligentControlListsTheHomesWateringDevicesAndSavesTheirSwitch() throws Exception {
        // A second device of type 8613 in the same home is the watering device the control page
        // should list.
        DeviceTestSupport.addDevice(cloud, "8613", "AA:BB:CC:86:13:01", "Balcony");
        Device8611Activity activity = Robolectric.buildActivity(Device8611Activity.class,
                DeviceTestSupport.homeListIntent("8611", MAC, "Hygrometer")).setup().get();
        activity.findViewById(R.id.rl_device_bottom_bar_setting).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The intelligent control card on the settings page starts the control page, built here
        // from that intent.
        activity.findViewById(R.id.cv_8611_settings_intelligent).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(Device8611IntelControlActivity.class.getName(), next.getComponent().getClassName());

        Device8611IntelControlActivity control = Robolectric.buildActivity(Device8611IntelControlActivity.class, next).setup().get();
        RecyclerView list = control.findViewById(R.id.rv_intel_control);
        // Only the 8613 device is listed: one row, named Balcony.
        await(() -> list.getChildCount() == 1);
        assertEquals("Balcony", ((TextView) list.getChildAt(0).findViewById(R.id.tv_item_8611_intel_control_name)).getText().toString());
        list.getChildAt(0).findViewById(R.id.ct_item_8611_intel_control).performClick();
        control.findViewById(R.id.btn_8611_intel_control_save).performClick();
        // The row's switch and the save store the device's entry under the hygrometer's MAC, keyed
        // by the 8613 cloud id, with isOpen read back as the long 1.
        await(() -> cloud.store().table("flowers8611").get(MAC).get("d-8613") != null);
        assertEquals(1L, ((Map<?, ?>) cloud.store().table("flowers8611").get(MAC).get("d-8613")).get("isOpen"));
    }

    @Test
    public void aGrowRecordWithoutAPictureOpensThePickerFromItsPicture() throws Exception {
        // A record with no img field, so its editor has no picture to show.
        Map<String, Object> record = new LinkedHashMap<>();
        record.put("id", "g2");
        record.put("deviceId", "d-8611");
        record.put("time", "2026-05-02 08:30:00");
        record.put("record", "Seedling");
        cloud.store().table("grow8611").put("g2", record);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Device8611HistoryRecordActivity.class)
                .putExtra("btAddress", MAC).putExtra("deviceId", "d-8611");
        Device8611HistoryRecordActivity records = Robolectric.buildActivity(Device8611HistoryRecordActivity.class, intent).setup().get();
        ((TabLayout) records.findViewById(R.id.tbl_device_8611_record)).getTabAt(1).select();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = records.findViewById(R.id.rv_8611_grow_records);
        await(() -> list.getChildCount() == 1);
        list.getChildAt(0).findViewById(R.id.iv_item_8611_grow_record_edit).performClick();
        Intent edit = shadowOf(records).getNextStartedActivity();
        Device8611SetGrowRecordActivity editor = Robolectric.buildActivity(Device8611SetGrowRecordActivity.class, edit).setup().get();

        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // The picture view of an editor without a photo opens the photo picker, given mounted
        // storage.
        editor.findViewById(R.id.civ_8611_set_grow_record_take_pic).performClick();
        await(() -> ShadowDialog.getLatestDialog().<View>findViewById(R.id.btn_pick_photo));
    }

    @Test
    public void intelligentControlShowsItsOwnThresholdNotTheSettingsAlarm() throws Exception {
        Map<String, Object> settings = new LinkedHashMap<>();
        // isOpen 1 checks the page's switch, while the alarm fields belong to the settings page
        // and must not feed this page's threshold.
        settings.put("isOpen", 1);
        settings.put("isHumAlarm", "1");
        settings.put("humAlarmValue", "30");
        cloud.store().table("settings8611").put("d-8611", settings);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Device8611IntelControlActivity.class)
                .putExtra("btAddress", MAC).putExtra("deviceId", "d-8611");
        Device8611IntelControlActivity control = Robolectric.buildActivity(Device8611IntelControlActivity.class, intent).setup().get();
        SwitchButton active = control.findViewById(R.id.swb_8611_intel_control);
        await(active::isChecked);
        TextView threshold = control.findViewById(R.id.tv_8611_control_threshold_value);
        // Without underHumAlarmValue the threshold reads 0%, not the alarm's 30%.
        assertEquals("0%", threshold.getText().toString());

        // With underHumAlarmValue added, a freshly built page is expected to show 55%.
        settings.put("underHumAlarmValue", "55");
        control = Robolectric.buildActivity(Device8611IntelControlActivity.class, intent).setup().get();
        TextView saved = control.findViewById(R.id.tv_8611_control_threshold_value);
        await(() -> "55%".equals(saved.getText().toString()));
    }
}
