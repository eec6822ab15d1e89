package com.callelia.fitness.business.thin;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.callelia.fitness.OnScreen;
import com.callelia.fitness.business.feed.Shown;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;

import stubserver.StubServer;

/**
 * The plan chat greets, asks its first question with its answers listed, and an answer brings the question it leads to
 * (one the data gives no answers lists none).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi") // a phone's screen, as the start command's
public class SiriPlanChooseActivityTest {
    private static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = StubServer.start(Shown.data("plan/v1/dialogue/homev2", "{\"greetingList\":[\"你好，我是小轻\"],"
                + "\"parallelList\":[{\"id\":\"q1\",\"pid\":\"\",\"content\":\"你的目标是？\",\"userType\":\"system\"}],"
                + "\"questionList\":[{\"id\":\"q2\",\"pid\":\"a2\",\"content\":\"你每周能运动几天？\",\"userType\":\"system\"}],"
                + "\"answerList\":[{\"id\":\"a1\",\"pid\":\"q1\",\"level\":1,\"content\":\"减脂\",\"userType\":\"user\"},"
                + "{\"id\":\"a2\",\"pid\":\"q1\",\"level\":1,\"content\":\"塑形\",\"userType\":\"user\"}]}"));
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void anAnswerBringsItsNextQuestion() throws Exception {
        Shown.signIn("10001");
        SiriPlanChooseActivity activity = Robolectric.buildActivity(SiriPlanChooseActivity.class).setup().get();
        String shown = Shown.waitFor(activity, "塑形");
        assertTrue(shown, shown.contains("你好，我是小轻\n") && shown.contains("你的目标是？\n") && shown.contains("减脂\n"));
        OnScreen.tap(OnScreen.shown(activity.getWindow().getDecorView(), "塑形"));
        shown = Shown.waitFor(activity, "你每周能运动几天？");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // its answers' turn
        assertTrue(shown, shown.contains("塑形\n你每周能运动几天？\n"));
    }

    @Test
    public void theLastAnswerLeavesNoChoiceToTapAgain() throws Exception {
        Shown.signIn("10001");
        SiriPlanChooseActivity activity = Robolectric.buildActivity(SiriPlanChooseActivity.class).setup().get();
        Shown.waitFor(activity, "塑形");
        OnScreen.tap(OnScreen.text(activity.choiceContainer, "减脂")); // leads to no question: the plans come next
        assertNull(OnScreen.text(activity.choiceContainer, "塑形")); // a second answer would ask for the plans again
    }
}
