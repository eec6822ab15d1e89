/*
 * Opens the topic screen with topic id t1 and checks what it shows. The data comes from a local
 * stub server fed with two JSON files: one for the topic's details and one for its feeds. The
 * server is started once for the class. Each test waits for the network answer to reach the views,
 * then takes the activity through pause, stop and destroy.
 */
package com.callelia.fitness.business.topic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.callelia.fitness.R;
import com.callelia.fitness.business.feed.Shown;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;

import stubserver.StubServer;

/** A topic opens with its name and the number of people taking part, as the server tells them, and its feeds. */
@RunWith(RobolectricTestRunner.class)
public class TopicDetailActivityTest {
    private static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        // Naming the directory by the nano clock keeps each run's stub data apart from earlier
        // runs under target.
        File data = new File("target/stub-data-" + System.nanoTime());
        // The path under the data directory mirrors the request path the screen calls, so the stub
        // server answers that request with this file.
        File file = new File(data, "ws/fit/v44/community/getlabelinfo.json");
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), "{\"id\":\"t1\",\"name\":\"燃脂打卡\",\"count\":12,\"labelDetails\":\"每天打卡\"}"
                .getBytes(StandardCharsets.UTF_8));
        // No mkdirs here: this file shares the directory created for the topic file above.
        File feeds = new File(data, "ws/fit/v44/community/getlabelnote.json");
        Files.write(feeds.toPath(), ("[{\"id\":\"n1\",\"content\":\"今晚夜跑五公里\",\"username\":\"小王\",\"userid\":\"20\","
                + "\"createtime\":\"2026-12-15 10:00:00\"}]").getBytes(StandardCharsets.UTF_8));
        server = StubServer.start(data);
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void showsTheTopicFromTheServer() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TopicDetailActivity.class)
                .putExtra(TopicDetailActivity.BUNDLE_KEY_TOPICID, "t1");
        ActivityController<TopicDetailActivity> controller = Robolectric.buildActivity(TopicDetailActivity.class, intent).setup();
        TopicDetailActivity topic = controller.get();
        TextView joined = topic.findViewById(R.id.text_joinnum);
        // Each pass sleeps 50 ms of real time for the network thread, then advances the main
        // looper by 100 ms so posted callbacks run. The loop ends as soon as the count text is
        // non-empty.
        for (int i = 0; i < 6000 && joined.getText().length() == 0; i++) { // up to 5 minutes, a busy machine being slow
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        // The count of 12 in the stub JSON is the number this text must carry.
        assertEquals("已有12人参与", joined.getText().toString());
        assertEquals("燃脂打卡", ((TextView) topic.findViewById(R.id.text_name)).getText().toString());
        // Pausing, stopping and destroying in order releases the activity before the next test
        // opens a new one.
        controller.pause().stop().destroy();
    }

    @Test
    public void theTopicListsItsFeeds() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TopicDetailActivity.class)
                .putExtra(TopicDetailActivity.BUNDLE_KEY_TOPICID, "t1");
        ActivityController<TopicDetailActivity> controller = Robolectric.buildActivity(TopicDetailActivity.class, intent).setup();
        // The returned text is used as the failure message, so a miss shows what the screen held.
        String shown = Shown.waitFor(controller.get(), "今晚夜跑五公里");
        controller.pause().stop().destroy();
        assertTrue(shown, shown.contains("今晚夜跑五公里"));
    }
}
