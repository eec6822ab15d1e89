/*
 * Opens the my-challenge screen against a StubServer started on one data directory that each test
 * fills with its own answer. open() writes the getcurrchallenge answer into that directory before
 * launching the screen, so the answer a test passes is what its screen loads. One answer holds a
 * running challenge. The other has only hasHistory, which must switch the screen to its empty
 * layout.
 */
package com.callelia.fitness.business.m7exercise.bonus.activity;

import android.app.Activity;
import android.os.Looper;
import android.view.View;

import com.callelia.fitness.R;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.io.File;

import stubserver.StubServer;

import static com.callelia.fitness.business.feed.Shown.waitFor;
import static com.callelia.fitness.business.plan.MyChoosingCourseActivityTest.write;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The bonus arena's "my challenge" shows the running challenge, or its empty page when there is none. */
@RunWith(RobolectricTestRunner.class)
public class M7MyChallengeActivityTest {
    /**
     * Kept so that open() can write each test's answer into the directory the server was started
     * on.
     */
    private static File data;
    private static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        data = new File("target/stub-data-" + System.nanoTime());
        server = StubServer.start(data);
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    private static ActivityController<M7MyChallengeActivity> open(String answer) throws Exception {
        // Written before the launch, so the screen's request finds this test's answer.
        write(data, "task/v2/user/getcurrchallenge", answer);
        Activity property = Robolectric.buildActivity(Activity.class).setup().get();
        M7MyChallengeActivity.lauchActivity(property, 1); // as the property page's camp row opens it
        return Robolectric.buildActivity(M7MyChallengeActivity.class, shadowOf(property).getNextStartedActivity()).setup();
    }

    @Test
    public void theRunningChallengeIsShown() throws Exception {
        // The answer gives day 3 of 7 and 12.5 received, and the 挑战历史 text must show even though
        // hasHistory is 0.
        ActivityController<M7MyChallengeActivity> c = open("{\"hasHistory\":0,\"myChallengListDto\":{\"name\":\"7天早起\","
                + "\"currentDay\":3,\"totalDay\":7,\"receiveAmount\":12.5,\"startDate\":1700000000000,\"items\":[]}}");
        String shown = waitFor(c.get(), "7天早起");
        c.destroy();
        assertTrue(shown, shown.contains("/7天") && shown.contains("12.5元") && shown.contains("挑战历史"));
    }

    @Test
    public void withoutAChallengeTheEmptyPageShows() throws Exception {
        ActivityController<M7MyChallengeActivity> c = open("{\"hasHistory\":1}");
        // Polls until the data layout is gone, for at most 6000 turns of 50 ms or about 5 minutes,
        // then checks both layouts.
        for (int i = 0; i < 6000 && c.get().findViewById(R.id.m7_my_challenge_data_layout).getVisibility() != View.GONE; i++) { // up to 5 minutes, a busy machine being slow
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(View.VISIBLE, c.get().findViewById(R.id.m7_my_challenge_empty_layout).getVisibility());
        assertEquals(View.GONE, c.get().findViewById(R.id.m7_my_challenge_data_layout).getVisibility());
        // isShown is false when any ancestor is hidden, so the picture counts as gone with its
        // layout even if its own visibility is unchanged.
        assertFalse(c.get().findViewById(R.id.m7_my_challenge_pic).isShown()); // the challenge's views go with its layout
        c.destroy();
    }
}
