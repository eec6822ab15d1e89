/*
 * Exercises the profile editor for a signed-in user whose stored fields are set first, so the
 * screen opens on known values. The first test picks a city through CitySelectActivity. The row's
 * start-for-result intent is built into the selector, a search narrows its list, an item click
 * produces the result, and that result is fed back to the editor. The test then saves a nickname
 * that is too long, which must leave the editor open, and a short one, which must finish it and
 * update the current user. The second test turns the height wheel and confirms the picker.
 */
package com.callelia.fitness.qingplus.mine.personal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.aries.ui.view.title.TitleBarView;
import com.callelia.fitness.R;
import com.callelia.fitness.business.feed.Shown;
import com.callelia.fitness.db.UserModel;
import com.callelia.fitness.main.ApplicationEx;
import com.callelia.fitness.view.cityseletor.CitySelectActivity;
import com.callelia.fitness.view.wheel.widget.WheelView;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.time.Duration;

import stubserver.StubServer;

/**
 * Profile edit: a city found in the city list and a new nickname are saved; a nickname over 25 (a Chinese
 * character counts two) is not; the height picker turns from 120 to 250 cm.
 */
@RunWith(RobolectricTestRunner.class)
public class PersonalInformationEditActivityTest {

    private static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        // A new directory under target for each run, named by nanoTime, so no earlier run's files
        // share it.
        server = StubServer.start(new File("target/stub-data-" + System.nanoTime()));
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void savesTheNicknameAndTheCityChosenFromTheList() throws Exception {
        UserModel user = Shown.signIn("10001");
        user.setGender("女");
        user.setHeight(170);
        user.setCity("北京");
        // Stored before the editor is built, so the editor opens with these values.
        ApplicationEx.getInstance().getDBService().updateUser(user);
        PersonalInformationEditActivity edit = Robolectric.buildActivity(PersonalInformationEditActivity.class).setup().get();
        edit.findViewById(R.id.personal_data_city_linearlayout).performClick();
        // The city row starts the selector for a result; the same intent is passed back to
        // receiveResult so that the request and the reply match.
        Intent pick = shadowOf(edit).getNextStartedActivityForResult().intent;
        CitySelectActivity cities = Robolectric.buildActivity(CitySelectActivity.class, pick).setup().get();
        ((EditText) cities.findViewById(R.id.act_city_selector_search)).setText("杭");
        ListView list = cities.findViewById(R.id.act_city_selector_display);
        // Clicks position 1 of the list after the search has filtered it, with no row view; the
        // city it picks must come back as 杭州.
        list.performItemClick(null, 1, 0);
        // Delivers the selector's result intent to the editor as if the selector had finished with
        // RESULT_OK.
        shadowOf(edit).receiveResult(pick, Activity.RESULT_OK, shadowOf(cities).getResultIntent());

        EditText nickname = edit.findViewById(R.id.personal_data_nickname_edittext);
        View save = ((TitleBarView) edit.findViewById(R.id.titleBar)).getTextView(5);
        // Thirteen Chinese characters, each counting two, give 26, which is over the limit of 25,
        // so the save must be refused.
        nickname.setText("一二三四五六七八九十一二三");
        save.performClick();
        // Advances the main looper by two simulated seconds, so any delayed finish would have run
        // before the check that the editor is still open.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertFalse(edit.isFinishing());

        // Two characters count 4, well within the limit.
        nickname.setText("小红");
        save.performClick();
        Shown.until(edit::isFinishing);
        assertTrue(edit.isFinishing());
        // The saved profile is read from the application's current user, not from the screen's
        // fields.
        UserModel saved = ApplicationEx.getInstance().getCurrentUser();
        assertEquals("小红", saved.getNickName());
        assertEquals("杭州", saved.getCity());
    }

    @Test
    public void theHeightPickerSetsTheHeightTurnedTo() {
        UserModel user = Shown.signIn("10001");
        user.setHeight(170);
        ApplicationEx.getInstance().getDBService().updateUser(user);
        PersonalInformationEditActivity edit = Robolectric.buildActivity(PersonalInformationEditActivity.class).setup().get();
        edit.findViewById(R.id.personal_data_height_linearlayout).performClick();
        // The height row opens a dialog; the wheel and the confirm button are looked up in the
        // dialog's decor view.
        View picker = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        WheelView wheel = picker.findViewById(R.id.select_height_integer_wheel);
        // From the stored 170, five items on must read 175, so each item is one centimetre.
        wheel.setCurrentItem(wheel.getCurrentItem() + 5);
        picker.findViewById(R.id.select_pop_confirm_button).performClick();
        assertEquals("175", ((TextView) edit.findViewById(R.id.personal_data_height_textview)).getText().toString());
    }
}
