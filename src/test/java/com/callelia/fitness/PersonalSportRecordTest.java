/*
 * Checks the old own-sport flow from the list's add button to the finish screen, signed in as user
 * 10001 with a stored weight of 60 kg. The add screen is built from the intent the list started, a
 * value of 30 is typed, and 完成 is tapped. The intent that tap starts must target
 * SportFinishActivity and carry a serialized SportRecordModel under "sport_record", whose sport
 * name and calories are checked.
 */
package com.callelia.fitness;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import android.widget.TextView;

import com.callelia.fitness.business.feed.Shown;
import com.callelia.fitness.db.SportRecordModel;
import com.callelia.fitness.db.UserModel;
import com.callelia.fitness.main.ApplicationEx;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The old own-sport list adds a record of its default sport and hands it to the finish screen. */
@RunWith(RobolectricTestRunner.class)
public class PersonalSportRecordTest {

    @Test
    public void anAddedRecordGoesToTheFinishScreen() throws Exception {
        UserModel user = Shown.signIn("10001");
        // The weight is stored through the DB service before any screen is built, because the
        // expected calories at the end are worked from 60 kg.
        user.setCurrentWeight(60);
        ApplicationEx.getInstance().getDBService().updateUser(user);
        ActivityController<PersonalSportActivity> list = Robolectric.buildActivity(PersonalSportActivity.class).setup();
        list.get().findViewById(R.id.personal_sport_add_button).performClick();
        Intent add = shadowOf(list.get()).getNextStartedActivity();
        assertEquals(PersonalSportRecordAddActivity.class.getName(), add.getComponent().getClassName());

        ActivityController<PersonalSportRecordAddActivity> c = Robolectric.buildActivity(PersonalSportRecordAddActivity.class, add).setup();
        ((EditText) c.get().findViewById(R.id.personal_sport_record_add_value_editText)).setText("30");
        TextView complete = c.get().findViewById(R.id.personal_sport_record_add_complete_btn);
        assertEquals("完成", complete.getText().toString());
        // A real down and up through the window, rather than performClick, so the button is hit
        // where it is laid out.
        OnScreen.tap(complete);
        Intent finish = shadowOf(c.get()).getNextStartedActivity();
        c.pause().stop().destroy();
        list.pause().stop().destroy();
        assertEquals(SportFinishActivity.class.getName(), finish.getComponent().getClassName());
        SportRecordModel record = (SportRecordModel) finish.getSerializableExtra("sport_record");
        // No sport was picked on the add screen, so the record carries the screen's default sport.
        assertEquals("散步", record.getSportName());
        assertEquals(90, record.getCals()); // 30 minutes x 60 kg x 0.05
    }
}
