/*
 * Starts the stub server with a single answer for the recommend index: a banner followed by three
 * sections, types 10, 12 and 6, holding a diet feed, a plan and a hot topic. One test reads that
 * answer through CommunityService for a first and a later page. The other opens MainActivity on
 * the community tab and repeatedly idles, measures and lays out the whole window until the hot
 * topic's text appears. Only then does it check the meal summary, the topic title and the place of
 * the "see more" label.
 */
package com.callelia.fitness.business.community.fragment;

import static com.callelia.fitness.business.plan.PlanReadsTest.answer;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.callelia.fitness.business.community.remote.CommunityService;
import com.callelia.fitness.business.feed.Shown;
import com.callelia.fitness.qingplus.main.MainActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

import stubserver.StubServer;

/** The community's recommend feed: its banner, a diet feed with its meal tags, a plan picture and the hot topics. */
@RunWith(RobolectricTestRunner.class)
public class RecommendFeedRowsTest {
    private static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        // The answer's lastId is "9", which the later-page call below passes back.
        server = StubServer.start(Shown.data("plan/v1/home/index2", "{\"lastId\":\"9\","
                + "\"banner\":[{\"pic\":\"\",\"eventId\":\"b1\",\"jumpType\":0,\"params\":\"\"}],\"thinList\":["
                + "{\"type\":10,\"title\":\"\",\"array\":[{\"id\":\"51\",\"from\":\"diet\",\"username\":\"小明\",\"userid\":\"20002\","
                + "\"content\":\"今天的午餐\",\"mealItemList\":[{\"mealTime\":2,\"kcal\":350,\"name\":\"鸡胸肉\",\"amount\":\"100克\"}],"
                + "\"pic\":[],\"thumbnail\":[]}]},"
                + "{\"type\":12,\"title\":\"\",\"array\":[{\"id\":\"13\",\"name\":\"21天减脂\",\"pic\":\"\",\"type\":1}]},"
                + "{\"type\":6,\"title\":\"热门话题\",\"array\":[{\"id\":\"31\",\"name\":\"晒晒早餐\",\"picUrl\":\"\"}]}]}"));
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void aLaterPageAddsNoSectionAgain() throws Exception {
        // Page 1 yields the three sections in the answer's thinList.
        assertEquals(3, answer(new CommunityService().getRecommendIndex("10001", "", 1)).getThinList().size());
        // Page 2 is asked with the lastId "9" from page 1, and no section may be returned again.
        assertEquals(0, answer(new CommunityService().getRecommendIndex("10001", "9", 2)).getThinList().size());
    }

    @Test
    public void theFeedShowsTheMealTagsAndTheHotTopics() throws Exception {
        Shown.signIn("10001");
        // Tab position 2 is where this test expects the recommend feed to be shown.
        Intent intent = new Intent().putExtra(MainActivity.KEY_TAB_POS, 2);
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class, intent).setup();
        View root = c.get().getWindow().getDecorView();
        String shown = "";
        // as long as a busy machine takes (5 minutes at most, as Shown.waitFor), not a fixed 10 s; the page taller than its 4000
        for (long end = System.nanoTime() + 300_000_000_000L; !shown.contains("晒晒早餐") && System.nanoTime() < end; ) {
            Thread.sleep(50);
            // Runs main-looper work due within 100 ms, so answers delivered to the main thread
            // reach the views between passes.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            // Laying the window out at an exact 1080 × 16000 lets every row of the list be bound
            // and read, not just the rows a phone-sized window would show.
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(16000, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, 1080, 16000);
            // The screen text is rebuilt on every pass, so the loop stops as soon as the hot topic
            // row is laid out.
            shown = texts(root);
        }
        // The diet row must show its meal label and its total of 350 kcal, taken from the single
        // meal item in the answer.
        assertTrue(shown, shown.contains("午餐\n共摄入热量350千卡\n"));
        assertTrue(shown, shown.contains("热门话题\n") && shown.contains("晒晒早餐\n"));
        View more = root.findViewById(com.callelia.fitness.R.id.text_remark);
        // The "see more" label's top lying above the title's bottom puts both in one row.
        assertTrue(more.getTop() < root.findViewById(com.callelia.fitness.R.id.text_name).getBottom()); // 查看更多 in the title's row
        c.pause().stop().destroy();
    }

    private static String texts(View v) {
        // Walks the views depth first and appends each TextView's text followed by a newline. The
        // asserts can therefore match a whole text by its trailing newline.
        StringBuilder out = new StringBuilder(v instanceof TextView ? ((TextView) v).getText() + "\n" : "");
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            out.append(texts(((ViewGroup) v).getChildAt(i)));
        }
        return out.toString();
    }
}
