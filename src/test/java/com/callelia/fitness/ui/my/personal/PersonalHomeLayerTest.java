/*
 * Opens another user's home page as a signed-in user and pushes the page's user info through the
 * observer bus by hand, as an EventBean. The page must then lay the user's remark over itself, and
 * a tap on the layer's background view must take it away. The server is started on a new directory
 * named with System.nanoTime(), so each run starts from a path no earlier run used.
 */
package com.callelia.fitness.ui.my.personal;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;

import com.callelia.fitness.OnScreen;
import com.callelia.fitness.R;
import com.callelia.fitness.business.feed.Shown;
import com.callelia.fitness.business.personal.vo.PersonalSpaceVO;
import com.callelia.fitness.util.observer.ClassConcrete;
import com.callelia.fitness.util.observer.EventBean;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.io.File;

import stubserver.StubServer;

/** A 达人's home page, seen the first time, lays their remark over the page; a tap on the shade takes it away. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi") // a phone's screen, as the start command's
public class PersonalHomeLayerTest {
    private static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = StubServer.start(new File("target/stub-data-" + System.nanoTime()));
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void theRemarkLayerShowsAndGoes() throws Exception {
        Shown.signIn("20001");
        // A plain Activity serves as the caller, so the intent that launchActivity starts can be
        // taken from its shadow and used to build the real page.
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        PersonalHomePageActivity.launchActivity(caller, "21");
        ActivityController<PersonalHomePageActivity> c = Robolectric.buildActivity(PersonalHomePageActivity.class,
                shadowOf(caller).getNextStartedActivity()).setup();
        View window = c.get().getWindow().getDecorView();
        // An empty string is contained in any text, so this call waits for no particular content,
        // and its result is not used.
        OnScreen.waitFor(window, "");
        PersonalSpaceVO user = new PersonalSpaceVO(); // the space info as the page's header hands it on
        user.setUserid("21");
        user.setNickname("跑步达人");
        user.setTarentoType(1);
        user.setTarentoDesc("马拉松完赛十次");
        // Event id 2 and the refresh_personal_user_info id address the page's listener. A
        // tarentoType of 1 together with a description is the case in which the layer is expected
        // to appear.
        ClassConcrete.getInstance().postDataUpdate(new EventBean(2, R.id.refresh_personal_user_info, user));
        String seen = OnScreen.waitFor(window, "马拉松完赛十次");
        assertTrue(seen, seen.contains("马拉松完赛十次"));

        // The tap goes to the layer's shade view, not to the remark text.
        OnScreen.tap(window.findViewById(R.id.layer_bg_view));
        // The window text is read once more after the tap. The assertion runs only after destroy,
        // so a failure still leaves the activity torn down.
        seen = OnScreen.waitFor(window, "");
        c.pause().stop().destroy();
        assertFalse(seen, seen.contains("马拉松完赛十次"));
    }
}
