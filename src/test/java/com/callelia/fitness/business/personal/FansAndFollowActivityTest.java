/*
 * Opens the fans list and a private chat against a StubServer that holds one fan and an
 * auto-reply; the fan is 小红 with relation 1. The fans tests follow the fan back. One watches the
 * row text; the other rebinds the row to another user before the answer arrives, to check that the
 * answer changes the right data item. The chat test sends a message and reads the request the
 * server kept.
 */
package com.callelia.fitness.business.personal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.callelia.fitness.R;
import com.callelia.fitness.base.BaseRecyclerViewAdapter;
import com.callelia.fitness.business.feed.Shown;
import com.callelia.fitness.business.personal.viewholder.FansAndFollowViewHolder;
import com.callelia.fitness.business.personal.vo.DisplayUserVO;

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

import stubserver.StubServer;

/** Fans and follows, and a private chat (the other one's auto-reply first). */
@RunWith(RobolectricTestRunner.class)
public class FansAndFollowActivityTest {
    private static StubServer server;
    /**
     * The server's data folder; the chat test reads the sent message back from its kept/ files.
     */
    private static File data;

    @BeforeClass
    public static void startServer() throws Exception {
        data = Shown.data("ws/fit/newforum/follow/getfans",
                "[{\"id\":\"20\",\"nickname\":\"小红\",\"city\":\"杭州\",\"relation\":1}]",
                "ws/fit/v44/newforum/getreplycontent", "{\"content\":\"你好，我在训练\",\"timestamp\":1}");
        server = StubServer.start(data);
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void followingAFanBackMakesItMutual() throws Exception {
        Shown.signIn("10001");
        Application app = RuntimeEnvironment.getApplication();
        FansAndFollowActivity.launchFansActivity(app, "10001", "我");
        ActivityController<FansAndFollowActivity> c =
                Robolectric.buildActivity(FansAndFollowActivity.class, shadowOf(app).getNextStartedActivity()).setup();
        String shown = Shown.waitFor(c.get(), "小红");
        assertTrue(shown, shown.contains("我的粉丝") && shown.contains("杭州") && shown.contains("关注"));
        c.get().findViewById(R.id.follow_layout).performClick();
        shown = Shown.waitFor(c.get(), "互相关注");
        c.pause().stop().destroy();
        assertTrue(shown, shown.contains("互相关注"));
    }

    @Test
    @SuppressWarnings("unchecked")
    public void aFollowAnsweredAfterTheRowShowsAnotherUserChangesOnlyTheFollowedOne() throws Exception {
        Shown.signIn("10001");
        Application app = RuntimeEnvironment.getApplication();
        FansAndFollowActivity.launchFansActivity(app, "10001", "我");
        ActivityController<FansAndFollowActivity> c =
                Robolectric.buildActivity(FansAndFollowActivity.class, shadowOf(app).getNextStartedActivity()).setup();
        Shown.waitFor(c.get(), "小红");
        RecyclerView list = c.get().findViewById(R.id.recycler_view);
        // The data item behind the first row, whose relation the follow answer should change.
        DisplayUserVO fan = ((BaseRecyclerViewAdapter<DisplayUserVO>) list.getAdapter()).getData().get(0);
        FansAndFollowViewHolder row = (FansAndFollowViewHolder) list.getChildViewHolder(list.getChildAt(0));
        row.itemView.findViewById(R.id.follow_layout).performClick();
        DisplayUserVO other = new DisplayUserVO();
        other.setNickname("小明");
        // Calling bindData on the same holder points the row at other while the follow request is
        // still pending.
        row.bindData(1, other); // scrolled off before the answer: the row shows another user
        // Either outcome ends the wait, so an answer applied to the wrong user fails at the
        // asserts below rather than by timing out.
        Shown.until(() -> fan.getRelation() == 3 || other.getRelation() != 0);
        c.pause().stop().destroy();
        assertEquals(3, fan.getRelation());
        // other's relation was never set, so it must still read 0.
        assertEquals(0, other.getRelation());
    }

    @Test
    public void aPrivateMessageIsSentAndShown() throws Exception {
        Shown.signIn("10001");
        Application app = RuntimeEnvironment.getApplication();
        // The chat is with user 20, the fan's id in the server data.
        TalkActivity.launchActivityNewTaskUI(app, "20", "小红", "", "女");
        ActivityController<TalkActivity> c =
                Robolectric.buildActivity(TalkActivity.class, shadowOf(app).getNextStartedActivity()).setup();
        // The auto-reply must be shown before sending, since the kept request is checked as sent
        // after it.
        Shown.waitFor(c.get(), "你好，我在训练");
        ((EditText) c.get().findViewById(R.id.activity_char_input_ed)).setText("周末一起跑步吗");
        c.get().findViewById(R.id.activity_char_send_btn).performClick();
        String shown = Shown.waitFor(c.get(), "周末一起跑步吗");
        c.pause().stop().destroy();
        assertTrue(shown, shown.contains("你好，我在训练") && shown.contains("周末一起跑步吗"));
        // a message after the other one's auto-reply is sent as no reply
        assertTrue(new String(Files.readAllBytes(new File(data, "kept/%2Fws%2Ffit%2Fnewforum%2Fscrip%2Fsendscrip.json").toPath()),
                StandardCharsets.UTF_8).contains("\"isreply\":\"0\""));
    }
}
