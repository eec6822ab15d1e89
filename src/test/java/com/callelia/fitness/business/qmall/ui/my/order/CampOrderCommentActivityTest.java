/*
 * Opens the camp-order review screen the way the app does, by calling launchActivity from a plain
 * caller activity and building the screen from the intent it records. After a user is signed in
 * against an empty stub server, the test waits for the form's labels, sets one rating and a
 * comment, and taps the title bar's right view. It then waits for the screen to finish and expects
 * a "评论成功" toast. The server is started once for the class and stopped after it.
 */
package com.callelia.fitness.business.qmall.ui.my.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;

import com.callelia.fitness.OnScreen;
import com.callelia.fitness.R;
import com.callelia.fitness.business.feed.Shown;
import com.callelia.fitness.business.qmall.ui.my.order.vo.QMallOrderCampVO;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import stubserver.StubServer;

/** A camp order not yet reviewed opens the review form: three ratings and a comment, sent with 发送. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi") // a phone's screen, as the start command's
public class CampOrderCommentActivityTest {
    private static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        // No data is seeded: the review is sent into an empty directory and is still expected to
        // succeed.
        server = StubServer.start(new File("target/stub-data-" + System.nanoTime()));
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void aReviewIsSent() throws Exception {
        Shown.signIn("10001");
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get(); // the screen it is opened from
        QMallOrderCampVO order = new QMallOrderCampVO();
        order.setOrderNo("o1");
        // launchActivity starts nothing under Robolectric; it records an intent on the caller's
        // shadow, which the next line turns into the screen so it gets exactly the extras
        // launchActivity put in.
        CampOrderCommentActivity.launchActivity(caller, order);
        ActivityController<CampOrderCommentActivity> c = Robolectric.buildActivity(CampOrderCommentActivity.class,
                shadowOf(caller).getNextStartedActivity()).setup();
        View window = c.get().getWindow().getDecorView();
        // waitFor returns the window's text once "教练服务" appears, and the assertion prints that
        // text as its message when a label is missing.
        String seen = OnScreen.waitFor(window, "教练服务");
        assertTrue(seen, seen.contains("整体服务") && seen.contains("督导服务") && seen.contains("教练服务") && seen.contains("发送"));

        ((RatingBar) c.get().findViewById(R.id.overall_service_attitude_bar)).setRating(5);
        ((EditText) c.get().findViewById(R.id.comment_edit)).setText("老师很负责");
        OnScreen.tap(c.get().findViewById(R.id.title_right));
        // Finishing is the only sign the test uses that the send went through.
        Shown.until(() -> c.get().isFinishing());
        // The activity is taken through pause, stop and destroy so its lifecycle is ended before
        // the toast is checked.
        c.pause().stop().destroy();
        assertEquals("评论成功", ShadowToast.getTextOfLatestToast());
    }
}
