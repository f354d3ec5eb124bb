/*
 * Tests two screens that need no cloud. Each is built with Robolectric from an Intent carrying the
 * extras it reads, and what it shows or returns is checked through its views and its shadow.
 */
package com.pritarel.smarthome.core.ui.home;

import static com.pritarel.smarthome.core.ui.home.HomeTestSupport.click;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.CheckBox;

import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.ui.home.activity.PicDetailActivity;
import com.pritarel.smarthome.core.ui.home.activity.TimeSettingsWeeklyRepetitonActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import it.sephiroth.android.library.imagezoom.ImageViewTouch;
import it.sephiroth.android.library.imagezoom.ImageViewTouchBase;

/**
 * The picture zoom screen and the weekly repetition picker.
 */
@RunWith(RobolectricTestRunner.class)
public class OtherHomeScreensTest {

    @Test
    public void thePictureShowsFittedToTheScreen() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PicDetailActivity.class)
                .putExtra("picPath", "file:///android_asset/none.png");
        PicDetailActivity activity = Robolectric.buildActivity(PicDetailActivity.class, intent).setup().get();

        ImageViewTouch picture = activity.findViewById(R.id.ivt_pic_detail);
        assertEquals(ImageViewTouchBase.DisplayType.FIT_TO_SCREEN, picture.getDisplayType());
    }

    @Test
    public void theChosenDaysComeBack() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TimeSettingsWeeklyRepetitonActivity.class)
                .putExtra(TimeSettingsWeeklyRepetitonActivity.REQUEST_DATA_SELECT_WEEK, new int[]{1, 0, 0, 0, 0, 0, 0});
        TimeSettingsWeeklyRepetitonActivity activity = Robolectric.buildActivity(
                TimeSettingsWeeklyRepetitonActivity.class, intent).setup().get();
        assertTrue(activity.<CheckBox>findViewById(R.id.cb_time_settings_weekly_repetion_mon).isChecked());

        // click() spaces the three clicks 350 ms apart so each one gets past the throttle. Monday
        // goes from 1 to 0 and Friday, at index 4, from 0 to 1, giving {0, 0, 0, 0, 1, 0, 0}.
        click(activity.findViewById(R.id.rl_time_settings_weekly_repetion_mon));
        click(activity.findViewById(R.id.rl_time_settings_weekly_repetion_fri));
        click(activity.findViewById(R.id.tv_time_settings_weekly_done));

        // The result is read from the shadow, because no calling activity receives it here.
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertArrayEquals(new int[]{0, 0, 0, 0, 1, 0, 0},
                shadowOf(activity).getResultIntent().getIntArrayExtra("weekRepetionArray"));
    }
}
