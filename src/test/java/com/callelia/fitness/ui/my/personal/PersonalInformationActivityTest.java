/*
 * Edits the nickname on the personal data screen by answering the edit screen's request with a
 * result, then saves. The test checks the outcome twice: in the toast that appears after the save,
 * and in the current user held by ApplicationEx.
 */
package com.callelia.fitness.ui.my.personal;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.callelia.fitness.R;
import com.callelia.fitness.business.feed.Shown;
import com.callelia.fitness.business.personal.PersonalInformationEditActivity;
import com.callelia.fitness.main.ApplicationEx;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/** The personal data: an edited nickname is sent to the server and kept once it agrees. */
@RunWith(RobolectricTestRunner.class)
public class PersonalInformationActivityTest {
    private static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = StubServer.start(Shown.data());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void sendsAndKeepsTheEditedNickname() throws Exception {
        Shown.signIn("10001");
        ActivityController<PersonalInformationActivity> c = Robolectric.buildActivity(PersonalInformationActivity.class).setup();
        PersonalInformationActivity screen = c.get();
        screen.findViewById(R.id.personal_data_nickname_linearlayout).performClick();
        // The nickname row starts the edit screen for a result. That request's intent is kept so
        // that receiveResult can answer the same request.
        Intent edit = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(PersonalInformationEditActivity.class.getName(), edit.getComponent().getClassName());
        // The type extra names the field that the info extra fills. Here it is the nickname field.
        shadowOf(screen).receiveResult(edit, Activity.RESULT_OK, new Intent().putExtra("type", "昵称").putExtra("info", "新名字"));

        screen.findViewById(R.id.personal_data_save_textview).performClick();
        // The save's answer arrives later than the click, so the test polls for the toast instead
        // of asserting at once.
        Shown.until(() -> "保存成功".equals(ShadowToast.getTextOfLatestToast()));
        // The nickname is read from the application's current user. The save must therefore update
        // that user, not just the text on screen.
        assertEquals("新名字", ApplicationEx.getInstance().getCurrentUser().getNickName());
        c.pause().stop().destroy();
    }
}
