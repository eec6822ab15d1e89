/*
 * Drives the old own-sport add screen into its sport picker and back, signed in as user 10001.
 * Clicking the sport row must start the picker activity; the picker is then built from that same
 * intent, must show 返回 and 搜索, and must finish when its back button is clicked. Both controllers
 * are paused, stopped and destroyed at the end.
 */
package com.callelia.fitness;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.callelia.fitness.business.feed.Shown;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The old own-sport record opens its sport picker, which opens and goes back with its back button. */
@RunWith(RobolectricTestRunner.class)
public class PersonalSportPickerTest {

    @Test
    public void thePickerOpensAndGoesBack() throws Exception {
        Shown.signIn("10001");
        ActivityController<PersonalSportRecordAddActivity> add = Robolectric.buildActivity(PersonalSportRecordAddActivity.class).setup();
        add.get().findViewById(R.id.personal_sport_record_select_sport_rl).performClick();
        Intent pick = shadowOf(add.get()).getNextStartedActivity();
        assertEquals(PersonalSportSelectSportActivity.class.getName(), pick.getComponent().getClassName());

        // Robolectric only records the started intent, so the picker is built from the captured
        // intent to receive the extras the add screen put on it.
        ActivityController<PersonalSportSelectSportActivity> picker = Robolectric.buildActivity(PersonalSportSelectSportActivity.class, pick).setup();
        String seen = Shown.waitFor(picker.get(), "返回");
        assertTrue(seen, seen.contains("返回") && seen.contains("搜索"));
        picker.get().findViewById(R.id.personal_sport_select_sport_back_button).performClick();
        assertTrue(picker.get().isFinishing());
        picker.pause().stop().destroy();
        add.pause().stop().destroy();
    }
}
